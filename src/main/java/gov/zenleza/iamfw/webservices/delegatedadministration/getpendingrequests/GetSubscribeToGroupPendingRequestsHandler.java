/*
 * Serves the group-subscription variant of the pending-requests service. It takes the same steps
 * as the self-registration handler but uses its own error codes: shared validation, token to user
 * id, user id to DN, an ownership check on the named group, then a fetch of pending group members
 * limited by count and offset. Errors gather in one list that the finally block copies into the
 * response with status "1". A completed fetch sets status "0", and "-1" marks any other ending.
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
 * getSubscribeToGroupPendingRequests web service
 * 
 */
public class GetSubscribeToGroupPendingRequestsHandler {
	
	private static IAMFWLogger logger =
		new IAMFWLogger(GetSubscribeToGroupPendingRequestsHandler.class);
	
	private static GetSubscribeToGroupPendingRequestsHandler handler = null;
	
	private GetSubscribeToGroupPendingRequestsHandler(){
		
	}
	
	/**
	 * Creates the shared handler lazily on first call; no request data is kept on it, only in
	 * locals of getPendingGroupMembers.
	 */
	public static GetSubscribeToGroupPendingRequestsHandler getInstance(){
		if(handler == null){
		   handler = new GetSubscribeToGroupPendingRequestsHandler();
		}
		return handler;
	}
	
	/**
	 * This method retrieves the pending group subscription requests for a group
	 * owned by the requesting user
	 */
	public Response getPendingGroupMembers(Request request) {
		logger.log(0, "BEGIN: getPendingGroupMembers");
		logger.log(0, "request: " + request);
		
		DelegatedAdminServiceBusiness dataAccess = 
			DelegatedAdminServiceBusiness.getInstance();
		Response response = new Response();
		String userId = null;
		String userDn = null;
		List subscriberList = null;
		// Starts as an empty list so the catch blocks can still add an error when validate throws
		// before its result is assigned.
		List errorList = new ArrayList();
		try{
			//Initialise the status to -1 so that an outcome other than
			//confirmation or error is recognisable
			response.setStatus("-1");
			logger.log(1, "validating request...");
			errorList = GetPendingRequestsValidator.validate(request);
			// Any validation error skips every lookup below and is returned as is, with status
			// "1".
			if(errorList == null || errorList.isEmpty()){
				logger.log(1, "retrieving userId from token...");
				userId = AuthMgrImpl.getInstance().getUserId(request.getToken());
				logger.log(1, "validating userId..." + 
						   userId);
				// An empty user id gives 825 and, because the DN lookup is then skipped, 826 as
				// well; ownership is not checked.
				if(StringUtil.isNullOrEmpty(userId)){
					logger.log(0, "userId is null or empty");
					errorList.add(new Error( new Long(825),
							IAMFWErrorReader.getValue(825)));
				}
				logger.log(1, "retrieving userdn...");
				if(!StringUtil.isNullOrEmpty(userId)){
					userDn = CommonService.getUserDN(userId);
				}
				logger.log(1, "validating userDn..." + 
						   userDn);
				if(StringUtil.isNullOrEmpty(userDn)){
					logger.log(0, "userDn is null or empty");
					errorList.add(new Error( new Long(826),
							IAMFWErrorReader.getValue(826)));
				}
				logger.log(1, "retrieving userOwnedGroupsList, check if userOwnedGroupsList contains groupName...");
				if(!StringUtil.isNullOrEmpty(userDn)){
		    	   if(!dataAccess.isGroupOwnedByUser(userDn, request.getGroupName())){
		    		   logger.log(0, userDn + "is not the owner of the group: " + request.getGroupName());
		    	 	   errorList.add(new Error( new Long(828),
		   			   IAMFWErrorReader.getValue(828)));
			        }
				}
				logger.log(1, "retrieving group subscription tickets,  return the tickets whose requestedFor is in userOwnedGroups...");
				// Checked again because the user id, DN and ownership steps may have added errors;
				// with any error no members are fetched.
				if(errorList == null || errorList.isEmpty()){
					subscriberList = dataAccess.getPendingGroupMembers(request.getGroupName(), request.getNoOfRequests(), request.getOffSet());
					if(subscriberList != null){
					   response.setSubscriberList((Subscriber[])subscriberList.toArray(new Subscriber[subscriberList.size()]));
					   response.setConfirmation(new Confirmation(new Long(8200), IAMFWConfirmationReader.getValue(String.valueOf(8200))));
					   logger.log(0, "Group subscription pending requests: " + subscriberList.size());
					} else {
						logger.log(0, "No group subscription pending requests");
					}
					response.setStatus("0");
				}
			}
		}catch (AuthenticationManagerException ame) {
			logger.log(3, ame.getMessage(), ame);
			errorList.add(new Error( new Long(822),
			IAMFWErrorReader.getValue(822)));
		}catch (Exception e) {
			logger.log(3, e.getMessage(), e);
			errorList.add(new Error( new Long(829),
			IAMFWErrorReader.getValue(829)));
		} finally {
			// Runs on every path, keeping errors gathered before an exception together with the
			// catch block's entry.
			if(errorList != null && !errorList.isEmpty()){
			   response.setStatus("1");
			   response.setErrors((Error[])errorList.toArray(new Error[errorList.size()]));
			}
		}
		logger.log(0, "END: getPendingGroupMembers");
		return response;
	}
}
