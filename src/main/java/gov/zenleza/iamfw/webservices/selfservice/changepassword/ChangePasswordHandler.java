/*
 * Runs the change-password operation and always returns a Response rather than throwing for the
 * failures it catches. ChangePasswordValidator first checks the request fields. AuthMgrImpl then
 * turns the token into a user id, which must match the requested user id, and re-authenticates
 * with the old password. Only then does ModifyPassword.setPassword run. Each failure is added to
 * one error list instead of returning early, and the finally block copies any errors into the
 * response with status "1". Success sets confirmation 6400 and status "0".
 */
package gov.zenleza.iamfw.webservices.selfservice.changepassword;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.coreid.ModifyPassword;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Confirmation;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Request;
import gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangePasswordHandler {
	
	private static IAMFWLogger logger = new IAMFWLogger(ChangePasswordHandler.class);
	
	/**
	 * Shared instance created on first use; the handler has no instance fields, so every caller
	 * can use the same object.
	 */
	private static ChangePasswordHandler handler = null;
	
	private ChangePasswordHandler() {
	}
	
	/**
	 * Creates the instance on the first call and returns that same instance on later calls.
	 */
	public static ChangePasswordHandler getInstance() {
		if(handler == null) {
			handler = new ChangePasswordHandler();
		}
		return handler;
	}

	/**
	 * Change password service handler method
	 * @param request
	 * @return the response
	 */
	 
	public Response changePassword(Request request) {
		logger.log(0,"BEGIN: changePassword");
		logger.log(0,"request: " + request);
		Response response = new Response();
		// The validator's list replaces this one below; this empty list is what the catch blocks
		// add to if validate throws first.
		List errorList = new ArrayList();
		String userId = null;
		try {
			// set default status
			response.setStatus("-1");
			// validate request
			logger.log(1,"validating request...");
			// Any validator error skips everything after it: the token lookup, the
			// re-authentication and the password change run only when this list is empty.
			errorList = ChangePasswordValidator.validate(request);
			if(errorList == null || errorList.isEmpty()) {
				// retrieve userId from authentication manager
				logger.log(1,"retrieving userId from token...");
				// If this lookup throws AuthenticationManagerException, the first catch below
				// reports it as error 643.
				userId = AuthMgrImpl.getInstance().getUserId(request.getToken());
				// validate if user id is empty
				logger.log(1,"validating userId..." + userId);
				if(StringUtil.isNullOrEmpty(userId)) {
					logger.log(0,"userId is null or empty");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(654), IAMFWErrorReader.getValue(654)));
				} else {
				// validate if token.userId matches request.userId
				logger.log(1,"validating token.userId matches request.userId...");
				// The comparison ignores case, so a token whose user is "JSmith" is accepted for a
				// request naming "jsmith".
				if(userId.equalsIgnoreCase(request.getUserId())) {
					// validate user's old password by authenticating with it
					logger.log(1,"validating userId and oldPassword...");
					// A wrong old password shows up as an exception from authenticate; any
					// exception here becomes error 656 and never reaches the outer catch blocks.
					try {
						AuthMgrImpl.getInstance().authenticate(request.getUserId(), request.getOldPassword(), "password");
					} catch(Exception e) {
						logger.log(0,"invalid userId and oldPassword");
						errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(656), IAMFWErrorReader.getValue(656)));
					}
				} else {
					logger.log(0,"token.userId doesn't match request.userId");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(655), IAMFWErrorReader.getValue(655)));
				}
				}
				// This is checked again because the user-id and old-password steps above may have
				// added errors after validation passed.
				if(errorList == null || errorList.isEmpty()) {
					// setPassword reports its result as a string; only "true" in any case counts
					// as success, and any other value, null included, gives error 657.
					logger.log(1,"changing password...");
					// change password
					if("true".equalsIgnoreCase(ModifyPassword.setPassword(request.getUserId(), request.getOldPassword(),
							request.getNewPassword(), "REPLACE_ALL"))) {
						// set success confirmation
						response.setConfirmation(new Confirmation(new Long(6400), IAMFWConfirmationReader.getValue(String.valueOf(6400))));
						// set status
						response.setStatus("0");
					} else {
						logger.log(0,"password was not changed");
						errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(657), IAMFWErrorReader.getValue(657)));
					}
				}
			}
		} catch(AuthenticationManagerException e) {
			// Token lookup and authentication failures not caught inside the method map to error
			// 643.
			logger.log(3,e.getMessage(),e);
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(643), IAMFWErrorReader.getValue(643)));
		} catch(Exception e) {
			// Any other exception maps to error 657, including the CoreIdException the validator
			// can throw.
			logger.log(3,e.getMessage(),e);
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(657), IAMFWErrorReader.getValue(657)));
		} finally {
			// set errors
			if(errorList != null && !errorList.isEmpty()) {
				// This runs on every path, so errors from validation, the checks or the catch
				// blocks all reach the response, and status "1" replaces any earlier value.
				response.setErrors((gov.zenleza.iamfw.webservices.common.Error[])errorList.toArray(new gov.zenleza.iamfw.webservices.common.Error[errorList.size()]));
				// set status
				response.setStatus("1");
			}
		}
		logger.log(0,"END: changePassword");
		return response;
	}
	
}
