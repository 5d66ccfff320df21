/*
 * Finds a user id from an email address. ForgotUserValidator checks the request first. UserSearch
 * is then queried with the email as the "mail" attribute, and the first id returned is placed in
 * the response with confirmation 6600 and status "0". Failures go into one error list, and the
 * finally block copies that list into the response with status "1".
 */
package gov.zenleza.iamfw.webservices.selfservice.forgotuser;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.common.Confirmation;
import gov.zenleza.iamfw.webservices.coreid.UserSearch;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Request;
import gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ForgotUserHandler {

	private static IAMFWLogger logger = new IAMFWLogger(ForgotUserHandler.class);
	
	/**
	 * Shared instance created on first use; the handler keeps no per-request fields.
	 */
	private static ForgotUserHandler handler = null;
	
	private ForgotUserHandler() {
	}
	
	/**
	 * Creates the instance on the first call and returns that same instance after that.
	 */
	public static ForgotUserHandler getInstance() {
		if(handler == null) {
			handler = new ForgotUserHandler();
		}
		return handler;
	}


	/**
	 * Forgot user service handler method
	 * @param request
	 * @return the response
	 */
	
	public Response forgotUser(Request request) {
		logger.log(0,"BEGIN: forgotUser");
		logger.log(0,"request: " + request);
		Response response = new Response();
		// The validator's result replaces this list; it stays non-null so the catch blocks have a
		// list to add to if validate throws.
		List errorList = new ArrayList();
		try {
			// set default status
			response.setStatus("-1");
			// validate request
			logger.log(1,"validating request...");
			errorList = ForgotUserValidator.validate(request);
			if(errorList == null || errorList.isEmpty()) {
				// look up the user Id by email
				logger.log(1,"retrieving userId...");
				// Starts empty so that a null or empty search result leads to error 667.
				String userId = "";
				AttributeList searchAttrs = new AttributeList();
				searchAttrs.putAttribute("mail", new String[]{request.getEmail()});
				String searchOperation = "OEM";
				// The search returns user ids as strings, and only the first is used; if several
				// accounts share the email, the first id in the returned order is the one sent
				// back.
				List userList = UserSearch.search(searchAttrs, searchOperation);
				if(userList != null) {
					// The loop reads index 0 and breaks, so an empty list simply leaves userId
					// empty.
					for(int i = 0; i < userList.size(); i++){
						userId = (String)userList.get(i);
						break;
					}
				}
				if(!StringUtil.isNullOrEmpty(userId)){
					response.setUserId(userId);
					// set success confirmation
					response.setConfirmation(new Confirmation(new Long(6600), IAMFWConfirmationReader.getValue(String.valueOf(6600))));
					// set status
					response.setStatus("0");
				}
				else{
					logger.log(0,"The user doesn't exist");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(667), IAMFWErrorReader.getValue(667)));	
				}
			}
		} catch(CoreIdException e) {
			logger.log(3,e.getMessage(),e);
			// A CoreIdException's own message becomes the text of error 666; any other exception
			// uses the text configured for 666.
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(666), e.getMessage()));
		} catch(Exception e) {
			logger.log(3,e.getMessage(),e);
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(666), IAMFWErrorReader.getValue(666)));
		} finally {
			// set errors
			if(errorList != null && !errorList.isEmpty()) {
				// Runs on every path, so validator errors, the not-found error and exception
				// errors all reach the response with status "1".
				response.setErrors((gov.zenleza.iamfw.webservices.common.Error[])errorList.toArray(new gov.zenleza.iamfw.webservices.common.Error[errorList.size()]));
				// set status
				response.setStatus("1");
			}
		}
		logger.log(0,"END: forgotUser");
		return response;
	}

}
