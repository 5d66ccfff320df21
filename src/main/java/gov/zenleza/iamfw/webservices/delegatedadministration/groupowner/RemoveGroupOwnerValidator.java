/*
 * Checks a remove-group-owner request and collects every problem it finds as a list of Error
 * objects, instead of stopping at the first one. The token is checked for presence and then with
 * AuthMgrImpl. The group name and user id are each checked for presence and then for existence
 * through DoesGroupExist and DoesUserExist. Ownership is checked only when both were found, and
 * the notify block and its two flags must be present. An empty list means the request passed;
 * failing lookups throw AuthenticationManagerException or CoreIdException to the caller instead of
 * adding errors.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.groupowner;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.DoesGroupExist;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.coreid.IsUserOwnerOfGroup;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RemoveGroupOwnerValidator {

	private static IAMFWLogger logger = new IAMFWLogger(RemoveGroupOwnerValidator.class);

	/**
	 * Returns a new list that is never null, so callers test isEmpty() to see whether the request
	 * passed.
	 */
	public static List validate(Request request) throws AuthenticationManagerException, CoreIdException {
		logger.log(0, "BEGIN: validate");
		logger.log(0, "request: " + request);
		
		List errorList = new ArrayList();

		logger.log(1, "validating request...");

		// A null request yields only error 923, and every other check is skipped because each one
		// would read from the request.
		if (request == null) {
			logger.log(0, "request is null");
			errorList.add(new Error(new Long(923),IAMFWErrorReader.getValue(923)));
		} else {

			logger.log(1, "validating token...");
			if (StringUtil.isNullOrEmpty(request.getToken())) {
				logger.log(0, "token is null or empty");
				errorList.add(new Error(new Long(921),IAMFWErrorReader.getValue(921)));
			} else if (!AuthMgrImpl.getInstance().validate(request.getToken())) {
				logger.log(0, "token is invalid");
				errorList.add(new Error(new Long(922),IAMFWErrorReader.getValue(922)));
			}

			logger.log(1, "validating request.groupName...");
			// Set only after the group is confirmed to exist; the ownership check below reads it.
			boolean groupExists = false;
			if (StringUtil.isNullOrEmpty(request.getGroupName())) {
				logger.log(0, "group is null or empty");
				errorList.add(new Error(new Long(924),IAMFWErrorReader.getValue(924)));
			} else {
				logger.log(1, "validating if group exists...");
				if (DoesGroupExist.doesGroupExist(request.getGroupName()))
					groupExists = true;
				else {
					logger.log(0, "group doesn't exist");
					errorList.add(new Error(new Long(925),IAMFWErrorReader.getValue(925)));
				}
			}

			logger.log(1, "validating request.userId...");
			// Set only after the user is confirmed to exist; the ownership check reads it together
			// with groupExists.
			boolean userExists = false;
			if (StringUtil.isNullOrEmpty(request.getUserId())) {
				logger.log(0, "userId is null or empty");
				errorList.add(new Error(new Long(926),IAMFWErrorReader.getValue(926)));
			} else {
				logger.log(1, "validating if user exists...");
				if (DoesUserExist.doesUserExist(request.getUserId()))
					userExists = true;
				else {
					logger.log(0, "user doesn't exist");
					errorList.add(new Error(new Long(927),IAMFWErrorReader.getValue(927)));
				}
			}

			logger.log(1, "validating request.userId's group ownership...");
			// The ownership lookup runs only when both the group and the user were found, so an
			// unknown group gives 925 alone rather than 925 plus 928.
			if (groupExists && userExists && !IsUserOwnerOfGroup.isUserOwnerOfGroup(request.getUserId(), request.getGroupName())) {
				logger.log(0, "user not a group owner");
				errorList.add(new Error(new Long(928),IAMFWErrorReader.getValue(928)));
			}
			
			logger.log(1, "validating notify...");
			// A missing notify block adds 933 and skips both flag checks inside it.
			if (request.getNotify() == null) {
				logger.log(0, "notify is null");
				errorList.add(new Error(new Long(933),IAMFWErrorReader.getValue(933)));
			} else {
				logger.log(1, "validating notify.notifyUser...");
				if (request.getNotify().getNotifyUser() == null) {
					logger.log(0, "notifyUser is null");
					errorList.add(new Error(new Long(934),IAMFWErrorReader.getValue(934)));
				} else {
					logger.log(1, "validating notify.notifyUser.notifyUserMessage...");
					if (request.getNotify().getNotifyUser().booleanValue() && StringUtil.isNullOrEmpty(request.getNotify().getNotifyUserMessage())) {
						logger.log(0, "notifyUserMessage is null or empty");
					}
				}
				
				logger.log(1, "validating notify.notifyGroupManager...");
				// This check is independent of the notifyUser result, so a notify block missing
				// both flags reports 934 and 935 together.
				if (request.getNotify().getNotifyGroupManager() == null) {
					logger.log(0, "notifyGroupManager is null");
					errorList.add(new Error(new Long(935),IAMFWErrorReader.getValue(935)));
				} else {
					logger.log(1, "validating notify.notifyGroupManager.notifyGroupManagerMessage...");
					if (request.getNotify().getNotifyGroupManager().booleanValue() && StringUtil.isNullOrEmpty(request.getNotify().getNotifyGroupManagerMessage())) {
						logger.log(0, "notifyGroupManagerMessage is null or empty");
					}
				}
			}
		}
		logger.log(0, "END: validate");

		return errorList;
	}

}
