/*
 * Serves the self-registration variant of the pending-requests service. It validates the Request,
 * resolves the caller's user id from the token and then the user DN, confirms the caller owns the
 * named group, and only then fetches pending self-registration subscribers for that group with the
 * requested count and offset. Every failure becomes an Error in one list instead of an exception
 * to the caller, and the finally block turns a non-empty list into the response's errors with
 * status "1". Status "0" marks a completed lookup and "-1" any other ending.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Confirmation;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.dataobjects.Subscriber;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceBusiness;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class acts as the handler for the business components for the 
 * getSelfRegistrationPendingRequests web service
 * 
 */
public class GetSelfRegistrationPendingRequestsHandler {
	
	private static IAMFWLogger logger =
		new IAMFWLogger(GetSelfRegistrationPendingRequestsHandler.class);
	
	private static GetSelfRegistrationPendingRequestsHandler handler = null;
	
	private GetSelfRegistrationPendingRequestsHandler(){
		
	}
	
	/**
	 * Creates the shared handler lazily on first call; it holds no per-request state, since
	 * everything lives in locals of getPendingRegistrations.
	 */
	public static GetSelfRegistrationPendingRequestsHandler getInstance(){
		if(handler == null){
		  handler = new GetSelfRegistrationPendingRequestsHandler();
		}
		return handler;
	}
	
	
	/**
	 * This method retrieves the pending self registration requests for a group
	 * owned by the requesting user
	 */
	public Response getPendingRegistrations(Request request) {
		logger.log(0, "BEGIN: getPendingRegistrations");
		logger.log(0, "request: " + request);
		
		DelegatedAdminServiceBusiness dataAccess = 
			DelegatedAdminServiceBusiness.getInstance();
		Response response = new Response();
		String userId = null;
		String userDn = null;
		List subscriberList = null;
		// Starts as an empty list so the catch blocks can add to it even when validate throws
		// before its result is assigned.
		List errorList = new ArrayList();
		
		try{
			//Initialise the status to -1 so that an outcome other than
			//confirmation or error is recognisable
			response.setStatus("-1");
			logger.log(1, "validating request...");
			// When validation reports errors, all lookups below are skipped and those errors are
			// returned with status "1".
			errorList = GetPendingRequestsValidator.validate(request);
			if(errorList == null || errorList.isEmpty()){
				logger.log(1, "retrieving userId from token...");
				userId = AuthMgrImpl.getInstance().getUserId(request.getToken());
				logger.log(1, "validating userId..." + 
						   userId);
				if(StringUtil.isNullOrEmpty(userId)){
					logger.log(0, "userId is null or empty");
					errorList.add(new Error( new Long(805),
							IAMFWErrorReader.getValue(805)));
				}
				logger.log(1, "retrieving userdn...");
				// A missing user id leaves userDn null, so one bad token yields both 805 and 806,
				// and the ownership check is skipped.
				if(!StringUtil.isNullOrEmpty(userId)){
					userDn = CommonService.getUserDN(userId);
				}
				logger.log(1, "validating userDn..." + 
						   userDn);
				if(StringUtil.isNullOrEmpty(userDn)){
					logger.log(0, "userDn is null or empty");
					errorList.add(new Error( new Long(806),
							IAMFWErrorReader.getValue(806)));
				}
				logger.log(1, "retrieving userOwnedGroupsList, check if userOwnedGroupsList contains groupName...");
				if(!StringUtil.isNullOrEmpty(userDn)){
		    	   if(!dataAccess.isGroupOwnedByUser(userDn, request.getGroupName())){
		    		   logger.log(0, userDn + "is not the owner of the group: " + request.getGroupName());
		    	 	   errorList.add(new Error( new Long(808),
		   			   IAMFWErrorReader.getValue(808)));
			        }
				}
				logger.log(1, "retrieving pending self registration tickets, return the tickets whose epaprimarycommunity is in userOwnedGroups...");
				// Checked again because the user id, DN and ownership steps may have added errors;
				// any of them means no subscribers are fetched and status stays "-1" until the
				// finally block sets "1".
				if(errorList == null || errorList.isEmpty()){
	                 subscriberList =  dataAccess.getPendingRegistrationSubscribers(request.getGroupName(), request.getNoOfRequests(), request.getOffSet());
					if(subscriberList != null){
					   response.setSubscriberList((Subscriber[])subscriberList.toArray(new Subscriber[subscriberList.size()]));
					   response.setConfirmation(new Confirmation(new Long(8000), IAMFWConfirmationReader.getValue(String.valueOf(8000))));
			    	   logger.log(0, "Self registration pending requests: " + subscriberList.size());
				    }else{
				       response.setConfirmation(new Confirmation(new Long(8000), "No self registration pending requests"));
				       logger.log(0, "No self registration pending requests");
				    } 
				   response.setStatus("0");
				}
		    }
		}catch (AuthenticationManagerException ame) {
			logger.log(3, ame.getMessage(), ame);
			errorList.add(new Error( new Long(802),
					IAMFWErrorReader.getValue(802)));
		}catch (Exception e) {
			logger.log(3, e.getMessage(), e);
			errorList.add(new Error( new Long(809),
			                         IAMFWErrorReader.getValue(809)));
		}finally{
			// Runs on every path, so errors gathered before an exception are kept along with the
			// catch block's entry.
			if(errorList != null && !errorList.isEmpty()){
			   response.setErrors((Error[])errorList.toArray(new Error[errorList.size()]));
			   response.setStatus("1");
			}
		}
		logger.log(0, "END: getPendingRegistrations");
		return response;
	}
}
