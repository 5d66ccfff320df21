/*
 * Checks a change-password request field by field and returns every problem it finds as a list of
 * Error objects, or an empty list when nothing fails. The checks do not stop each other. The
 * token, user id, both passwords and the notify block are each checked in turn, so one request can
 * collect several codes. Some checks call AuthMgrImpl, DoesUserExist, DoesDeactivatedUserExist and
 * PasswordFactory. An AuthenticationManagerException or CoreIdException from those calls
 * propagates to the caller and is not added to the list.
 */
package gov.zenleza.iamfw.webservices.selfservice.changepassword;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.coreid.DoesDeactivatedUserExist;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.coreid.PasswordFactory;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Request;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangePasswordValidator {

	private static IAMFWLogger logger = new IAMFWLogger(ChangePasswordValidator.class);
	
	/**
	 * Returns a new list on every call; a null request yields only error 641, because no field can
	 * be read.
	 */
	public static List validate(Request request) throws AuthenticationManagerException, CoreIdException {
		logger.log(0,"BEGIN: validate");
		logger.log(0,"request: " + request);
		List errorList = new ArrayList();
		// validate request
		logger.log(1,"validating request...");
		if(request == null) {
			logger.log(0,"request is null");
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(641), IAMFWErrorReader.getValue(641)));
		} else {
			// validate token
			logger.log(1,"validating token...");
			// A missing token gives 642 and skips the AuthMgrImpl call; a token that is present
			// but fails AuthMgrImpl validation gives 643.
			if(StringUtil.isNullOrEmpty(request.getToken())) {
				logger.log(0,"token is null or empty");
				errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(642), IAMFWErrorReader.getValue(642)));
			} else if(!AuthMgrImpl.getInstance().validate(request.getToken())) {
				logger.log(0,"token is invalid");
				errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(643), IAMFWErrorReader.getValue(643)));
			}
			// validate userId
			logger.log(1,"validating request.userId...");
			if(StringUtil.isNullOrEmpty(request.getUserId())) {
				logger.log(0,"userId is null or empty");
				errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(644), IAMFWErrorReader.getValue(644)));
			} else {
				// check if user does not exist
				logger.log(1,"validating if user exists...");
				// The existence check and the deactivation check both run whatever the other
				// returns, and each adds its own code, 645 or 646.
				if(!DoesUserExist.doesUserExist(request.getUserId())) {
					logger.log(0,"user doesn't exist");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(645), IAMFWErrorReader.getValue(645)));
				}
				// check if user exists and has been deactivated
				logger.log(1,"validating if user is deactivated...");
				if(DoesDeactivatedUserExist.doesDeactivatedUserExist(request.getUserId())) {
					logger.log(0,"user is deactivated");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(646), IAMFWErrorReader.getValue(646)));
				}
			}
			// validate oldPassword
			logger.log(1,"validating request.oldPassword...");
			// This flag and validNewPassword are set only when the value is present and passes
			// PasswordFactory.validatePassword. The sameness check needs both, so it never
			// compares a null or already rejected password.
			boolean validOldPassword = false;
			if(StringUtil.isNullOrEmpty(request.getOldPassword())) {
				logger.log(0,"oldPassword is null or empty");
				errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(647), IAMFWErrorReader.getValue(647)));
			} else {
				// validate password string is valid EPA password
				logger.log(1,"validating if oldPassword is a valid EPA password...");
				// The old password must meet the same PasswordFactory format rules as the new one,
				// otherwise error 648 is added.
				if(PasswordFactory.validatePassword(request.getOldPassword())) {
					validOldPassword = true;
				} else {
					logger.log(0,"oldPassword is not a valid EPA password");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(648), IAMFWErrorReader.getValue(648)));
				}
			}
			// validate newPassword
			logger.log(1,"validating request.newPassword...");
			boolean validNewPassword = false;
			if(StringUtil.isNullOrEmpty(request.getNewPassword())) {
				logger.log(0,"newPassword is null or empty");
				errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(649), IAMFWErrorReader.getValue(649)));
			} else {
				// validate password string is valid EPA password
				logger.log(1,"validating if newPassword is a valid EPA password...");
				// A present new password that fails PasswordFactory.validatePassword gives 650,
				// and the sameness check below is then skipped.
				if(PasswordFactory.validatePassword(request.getNewPassword())) {
					validNewPassword = true;
				} else {
					logger.log(0,"newPassword is not a valid EPA password");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(650), IAMFWErrorReader.getValue(650)));
				}
			}
			// validate if old password & new password are the same
			if(validOldPassword && validNewPassword && request.getOldPassword().equalsIgnoreCase(request.getNewPassword())) {
				// The comparison ignores case, so an old password "Secret1" and a new password
				// "secret1" count as the same and add 651.
				logger.log(0,"oldPassword & newPassword are the same");
				errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(651), IAMFWErrorReader.getValue(651)));
			}
			// validate notify
			logger.log(1,"validating notify...");
			// A null notify gives 652, and a null notifyUser flag inside it gives 653.
			if(request.getNotify() == null) {
				logger.log(0,"notify is null");
				errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(652), IAMFWErrorReader.getValue(652)));
			} else {
				// validate notifyUser
				logger.log(1,"validating notify.notifyUser...");
				if(request.getNotify().getNotifyUser() == null) {
					logger.log(0,"notifyUser is null");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(653), IAMFWErrorReader.getValue(653)));
				} else {
					// validate notifyUserMessage
					logger.log(1,"validating notify.notifyUser.notifyUserMessage...");
					// notifyUser is a Boolean object; the null check above comes first so that
					// unboxing it here cannot fail. A true flag with an empty message is logged
					// and adds no error.
					if(request.getNotify().getNotifyUser() && StringUtil.isNullOrEmpty(request.getNotify().getNotifyUserMessage())) {
						logger.log(0,"notifyUserMessage is null or empty");
					}
				}
			}
		}
		logger.log(0,"END: validate");
		return errorList;
	}
	
}
