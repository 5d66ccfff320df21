/*
 * Validates a forgot-user request and returns all errors found, or an empty list when it is valid.
 * The email must be present and pass Apache Commons GenericValidator.isEmail, and the notify block
 * and its notifyUser flag must both be present. The email and notify checks run independently, so
 * one request can collect codes from both.
 */
package gov.zenleza.iamfw.webservices.selfservice.forgotuser;

import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Request;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.validator.GenericValidator;

public class ForgotUserValidator {

	private static IAMFWLogger logger = new IAMFWLogger(ForgotUserValidator.class);
	
	public static List validate(Request request) throws CoreIdException {
		logger.log(0,"BEGIN: validate");
		logger.log(0,"request: " + request);
		List errorList = new ArrayList();
		// validate request
		logger.log(1,"validating request...");
		// A null request yields only error 661, because no field can be read.
		if(request == null) {
			logger.log(0,"request is null");
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(661), IAMFWErrorReader.getValue(661)));
		} else {
			// validate email
			logger.log(1,"validating request.email...");
			// Presence is checked first so isEmail never receives a null or empty value; an empty
			// email gives 662 and a malformed one gives 663.
			if(StringUtil.isNullOrEmpty(request.getEmail())) {
				logger.log(0,"email is null or empty");
				errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(662), IAMFWErrorReader.getValue(662)));
			} else {
				// validate if email is valid
				if(!GenericValidator.isEmail(request.getEmail())) {
					logger.log(0,"invalid email");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(663), IAMFWErrorReader.getValue(663)));
				}
			}
			// validate notify
			logger.log(1,"validating notify...");
			// A null notify gives 664, and a null notifyUser flag inside it gives 665.
			if(request.getNotify() == null) {
				logger.log(0,"notify is null");
				errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(664), IAMFWErrorReader.getValue(664)));
			} else {
				// validate notifyUser
				logger.log(1,"validating notify.notifyUser...");
				if(request.getNotify().getNotifyUser() == null) {
					logger.log(0,"notifyUser is null");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(665), IAMFWErrorReader.getValue(665)));
				} else {
					// validate notifyUserMessage
					logger.log(1,"validating notify.notifyUser.notifyUserMessage...");
					// notifyUser is a Boolean object that is unboxed here only after the null
					// check above; a true flag with an empty message is logged and adds no error.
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
