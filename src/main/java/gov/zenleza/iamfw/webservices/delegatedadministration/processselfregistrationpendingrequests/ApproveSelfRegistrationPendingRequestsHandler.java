/*
 * Approves a pending self-registration request on behalf of the caller identified by the token.
 * approveRegistration first runs ProcessSelfRegistrationPendingRequestsValidator. It then resolves
 * the token to a user id and a user DN, turns requestId into a WorkFlowTicket and loads the
 * pending Subscriber. Before approving through DelegatedAdminServiceBusiness, it requires that the
 * caller owns the subscriber's primary community group and that the request type is "Create User".
 * Every problem goes into one error list, and the finally block turns any non-empty list into
 * status "1" with the errors attached. Status "0" with a confirmation carrying the subscriber's
 * password and user id means success.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.dataobjects.Subscriber;
import gov.zenleza.iamfw.webservices.dataobjects.WorkFlowTicket;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceBusiness;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceHelper;
import gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Confirmation;
import gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify;
import gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ApproveSelfRegistrationPendingRequestsHandler {

	private static IAMFWLogger logger = new IAMFWLogger(ApproveSelfRegistrationPendingRequestsHandler.class);
	
	/**
	 * Shared instance, created on the first getInstance call.
	 */
	private static ApproveSelfRegistrationPendingRequestsHandler handler = null;
	
	/**
	 * Private, so instances come only from getInstance.
	 */
	private ApproveSelfRegistrationPendingRequestsHandler() {}
	
	public static ApproveSelfRegistrationPendingRequestsHandler getInstance() {
		if (handler == null)
			handler = new ApproveSelfRegistrationPendingRequestsHandler();
		
		return handler;
	}
	
	/**
	 * Each precondition is nested inside the previous one, so the first missing piece (userId,
	 * then userDn, then subscriber) stops further work and adds its own error code.
	 */
	public Response approveRegistration(Request request) {
		logger.log(0, "BEGIN: approveRegistration");
		logger.log(0, "request: " + request);
		
		DelegatedAdminServiceBusiness business = DelegatedAdminServiceBusiness.getInstance();
		Response response = new Response();
		String userId = null;
		String userDn = null;
		
		List errorList = new ArrayList();
		
		try {

			// Starting status; the success branch sets it to "0" and the finally block sets it to
			// "1" whenever errors were collected.
			response.setStatus("-1");
			
			logger.log(1, "validating request...");
			// Replaces the empty list with the validator's result; any validator errors skip all
			// processing and are reported by the finally block.
			errorList = ProcessSelfRegistrationPendingRequestsValidator.validate(request);
			
			if ((errorList == null) || errorList.isEmpty()) {
				logger.log(1, "retrieving userId from token...");
				// An empty user id for the token adds error 845, and an empty DN below adds 846.
				userId = AuthMgrImpl.getInstance().getUserId(request.getToken());
				
				logger.log(1, "validating userId..." + userId);
				if (!StringUtil.isNullOrEmpty(userId)) {
					
					logger.log(1, "retrieving userdn...");
					userDn = CommonService.getUserDN(userId);
					
					logger.log(1, "validating userDn..." + userDn);
					if (!StringUtil.isNullOrEmpty(userDn)) {
			
						logger.log(1, "processing requestId...");
						// The requestId is parsed again here; the validator has already checked
						// that it yields both a workflow instance DN and a step instance id.
						WorkFlowTicket wft = DelegatedAdminServiceHelper.processRequestId(request.getRequestId());
						
						logger.log(1, "retrieving pending subscriber info...");
						// A null subscriber means the pending request could not be loaded, giving
						// error 852 with the requestId in the message.
						Subscriber subscriber = business.getPendingRegistrationSubscriberInfo(wft);
						
						if (subscriber != null) {
							logger.log(1, "checking if the epaUserPrimaryCommunity (groupName) of  the workflow ticket is owned by the user...");
							// The ownership and request-type checks both run, so 854 and 853 can
							// be reported together; their messages are built inline with the DN,
							// group and type rather than read from IAMFWErrorReader.
							if (!business.isGroupOwnedByUser(userDn, subscriber.getEpaUserPrimaryCommunity())) {
								logger.log(0, "The request group is not owned by the user, userDn: " + userDn + " , group: " + subscriber.getEpaUserPrimaryCommunity());
								errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(854), "The request group is not owned by the user. userDn: " + userDn + " , group: " + subscriber.getEpaUserPrimaryCommunity()));
							}
							
							logger.log(1, "checking  workflow ticket request type..." );
							if (!"Create User".equalsIgnoreCase(subscriber.getRequestType())) {
								logger.log(0, "The request type is invalid, requestType: " + subscriber.getRequestType());
								errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(853), "The request type is invalid, requestType: " + subscriber.getRequestType()));
							}	
							
							logger.log(1, "processing registration approval request..." );
							// Approves only when neither check above added an error.
							if ((errorList == null) || errorList.isEmpty()) {
								
								// getNotify() cannot be null here, because the validator reports
								// error 844 for a missing notify and that list would have skipped
								// this branch.
								business.processSelfRegistrationPendingRequests(wft, "approve", request.getNotify().getNotifyUser(), request.getNotify().getNotifyUserMessage(), subscriber, request.getToken());
								
								// Confirmation 8401 takes its text from IAMFWConfirmationReader by
								// string key and returns the subscriber's password and user id to
								// the caller.
								response.setConfirmation(new Confirmation(new Long(8401),IAMFWConfirmationReader.getValue(String.valueOf(8401)), subscriber.getPassword(), subscriber.getUserId()));
								response.setStatus("0");
							}
						} else {
							logger.log(0, "The pending self registration request details can't be retrieved, requestId: " + request.getRequestId());
							errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(852), "The pending self registration request details can't be retrieved, requestId: " + request.getRequestId()));
						}
					} else {
						logger.log(0, "userDn is null or empty");
						errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(846),IAMFWErrorReader.getValue(846)));
					}
				} else {
					logger.log(0, "userId is null or empty");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(845),IAMFWErrorReader.getValue(845)));
				}
			}
		} 
		catch(AuthenticationManagerException e) {
			logger.log(3, e.getMessage(), e);
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(842), IAMFWErrorReader.getValue(842)));
		}
		catch(Exception e) {
			logger.log(3, e.getMessage(), e);
			// Any other failure, including one during approval itself, gives error 849.
			response.setStatus("1");
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(849),IAMFWErrorReader.getValue(849)));
		} finally {

			// Runs on every path, so a failure added anywhere above, even after partial progress,
			// ends with status "1" and the collected errors as an Error array.
			if ((errorList != null) && !errorList.isEmpty()) {
				response.setStatus("1");
				response.setErrors((gov.zenleza.iamfw.webservices.common.Error[]) errorList.toArray(new gov.zenleza.iamfw.webservices.common.Error[errorList.size()]));
			}
		}
		
		logger.log(0, "END: approveRegistration");
		return response;
	}
	
	/**
	 * Builds a sample request with notifyUser false and no message, runs it through the shared
	 * handler and prints only the resulting status.
	 */
	public static void main(String args[]) {
		Request request = new Request();
		Notify notify = new Notify();
		notify.setNotifyUser(new Boolean(false));
		String token = "xGK5g86/P6FvFgtzZ95/m3rRo9N78ax7s1JoZxiShDqJLx6tEmeaMqS9RpaUurzxP3GYvgyARhMZiAMR8VZhQOV53gqbz05sOQV80sWiIpYde6PZNSP9RWe3YAHI8YI4iW/4njd65U1tqm5YvhOU1UTtK6czE5F8FaL0qdJA7USH69Br99EyKReYo7PUcfTmSz7Flq+r28yybTQF21lmgPZgMVJZjxvTxS4vum+HxoUoc5tTjf0a6TBkN7anE9oL";
		String requestId = "workflowInstanceDn=obwfinstanceid%3Dc1416188f0b70129000034AC7d700000%2CobcontainerId%3DworkflowInstances%2Co%3DOblix%2Cdc%3Depa%2Cdc%3Dgov,workflowStepInstanceId=2";
		
		
		request.setToken(token);
		request.setRequestId(requestId);
		request.setNotify(notify);
		
		Response response = ApproveSelfRegistrationPendingRequestsHandler.getInstance().approveRegistration(request);
		
		System.out.println(response.getStatus());
	}

	
}
