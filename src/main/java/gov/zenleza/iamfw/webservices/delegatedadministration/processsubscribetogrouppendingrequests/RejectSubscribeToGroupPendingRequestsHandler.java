/*
 * Handles a request to reject a pending group-subscription workflow request on behalf of the
 * caller identified by the token. rejectGroupMember validates the input, resolves the caller's
 * user id and DN, loads the workflow ticket, and checks that the caller owns the group named in
 * the ticket. Each failed check appends an error, and later checks that depend on it are skipped.
 * Only when no errors remain does it reject the first pending member through
 * DelegatedAdminServiceBusiness, optionally notify that member, and set a confirmation. Every
 * outcome passes through the finally block, which marks the response failed and attaches any
 * collected errors.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.dataobjects.Subscriber;
import gov.zenleza.iamfw.webservices.dataobjects.WorkFlowTicket;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceBusiness;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceHelper;
import gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Confirmation;
import gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify;
import gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.LDAPUtil;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * For the Workflow approval module.
 * 1) Validate the input parameters
 * 2) Reject the new members, if authorized.
 *
 */
public class RejectSubscribeToGroupPendingRequestsHandler {

	private static IAMFWLogger logger = new IAMFWLogger(RejectSubscribeToGroupPendingRequestsHandler.class);
	/**
	 * Lazily created single instance shared by all callers of getInstance; the handler keeps no
	 * per-request state in fields.
	 */
	private static RejectSubscribeToGroupPendingRequestsHandler handler = null;
	private RejectSubscribeToGroupPendingRequestsHandler(){}

	public static RejectSubscribeToGroupPendingRequestsHandler getInstance() {
	    if (handler == null) {
	        handler = new RejectSubscribeToGroupPendingRequestsHandler();
	    }
	    return handler;
	}

	/**
	 * Reject the subscription of a group
	 *
	 * @param request
	 * @return
	 */
	public Response rejectGroupMember(Request request) {
		logger.log(0, "BEGIN: rejectGroupMember");
		logger.log(0, "request: " + request);
		DelegatedAdminServiceBusiness business = DelegatedAdminServiceBusiness.getInstance();
		Response response = new Response();
		String userId = null;
		String userDn = null;
		Subscriber subscriber = null;
		String newGroupMember = null;
		LDAPUtil ldapUtil = LDAPUtil.getInstance();
		// Replaced by the validator's result at the start of the try; every later check appends to
		// that list, and the finally block reads it to decide the outcome.
		List errorList = new ArrayList();
		try {

			//set the status to failure
			response.setStatus("-1");
			// The status starts at -1; it becomes 0 only after a successful rejection, and the
			// finally block overwrites it with 1 whenever any error was collected.
			logger.log(1, "validating request...");
			// Validate the input fields
			errorList = ProcessSubscribeToGroupPendingRequestsValidator.validate(request);
			// Everything below runs only if the input fields passed validation; otherwise the
			// validator's errors are returned as they are.
			if(errorList == null || errorList.isEmpty())
			{
				logger.log(1, "retrieving userId from token...");
				userId = AuthMgrImpl.getInstance().getUserId(request.getToken());
				logger.log(1, "validating userId..." + userId);
				// Checks after this one still run when it fails, so several errors can be reported
				// together: an empty userId skips the DN lookup, which adds 946 too, and then the
				// ticket is not loaded, which adds 957, giving errors 945, 946 and 957.
				if (StringUtil.isNullOrEmpty(userId)) {
					logger.log(0, "userId is null or empty");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(945L),
							IAMFWErrorReader.getValue(945L)));
				}
				logger.log(1, "retrieving userdn...");
				if (!StringUtil.isNullOrEmpty(userId))
					userDn = CommonService.getUserDN(userId);
				logger.log(1, "validating userDn..." + userDn);
				if (StringUtil.isNullOrEmpty(userDn)) {
					logger.log(0, "userDn is null or empty");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(946L),
							IAMFWErrorReader.getValue(946L)));
				}

				//Existence of the workflow ticket
				WorkFlowTicket wft = null;
				// The ticket is looked up by request id only if the caller was resolved; a missing
				// ticket, or one without a requestedFor group, adds 957.
				if (errorList == null || errorList.isEmpty())
					wft = business.getApproveGroupMemberWorkflowTicketInfo(request.getRequestId());
				if (wft == null || StringUtil.isNullOrEmpty(wft.getRequestedFor())) {
					logger.log(0, "requestedFor is null or empty");
					logger.log(0, "workflow ticket doesn't exist");
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(957L),
							IAMFWErrorReader.getValue(957L)));
				}

				//User needs to be owner of the group.
				logger.log(1, "retrieving userOwnedGroupsList, check if userOwnedGroupsList contains groupName...");
				// Ownership is checked against the group in the ticket's requestedFor, and only
				// when both the ticket and the caller's DN are present, so a failed earlier step
				// does not also report 953.
				if(wft !=null && !StringUtil.isNullOrEmpty(userDn) && !business.isGroupOwnedByUser(userDn, wft.getRequestedFor())){
					logger.log(0, userDn + "is not the owner of the group: " + wft.getRequestedFor());
					errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(953L),
							IAMFWErrorReader.getValue(953L)));
				}

				//Do the job
				if (errorList == null || errorList.isEmpty()) {
					// Yields the members still pending on this ticket; only the first entry is
					// used, as the DN of the member being rejected, and an empty or null list is
					// reported as 956.
					List nonExistingGroupMembersList = business.getApproveGroupMemberSubscriptionInfo(wft);
					if(nonExistingGroupMembersList !=null && nonExistingGroupMembersList.size() > 0)
					{
						newGroupMember = (String)nonExistingGroupMembersList.get(0);
						logger.log(0, "Reject group member subscription, newGroupMemberDn: " + newGroupMember);
						// The rejection is applied before the notification; if a later step
						// throws, the rejection has already run but the response still reports
						// error 949 with status 1.
						business.processGroupMemberSubscription(wft, "reject");
						logger.log(1, "retrieving subscriber...");
						// request.getNotify() must be non-null here; a null Notify throws inside
						// the try and ends as error 949. The subscriber is fetched from LDAP only
						// when the member should be notified, so otherwise it stays null.
						if (!StringUtil.isNullOrEmpty(newGroupMember) && request.getNotify().getNotifyUser())
							subscriber = ldapUtil.getUser(DelegatedAdminServiceHelper.getUserId(newGroupMember));
						// Receives the notify flag, the optional message and the possibly null
						// subscriber, together with the group name taken from the ticket.
						business.processGroupMemberRequestsNotify("reject", request.getNotify().getNotifyUser(), request.getNotify().getNotifyUserMessage(), subscriber, wft.getRequestedFor());
						// The confirmation carries code 9402 and the rejected member's user id,
						// derived from the member DN by DelegatedAdminServiceHelper.
						response.setConfirmation(new Confirmation(
								new Long (9402L),
								IAMFWConfirmationReader.getValue(String.valueOf(9402L)),
								DelegatedAdminServiceHelper.getUserId(newGroupMember)));
						response.setStatus("0");
					}
					else
					{
						logger.log(0, "User already a group member");
						errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(956L),
								IAMFWErrorReader.getValue(956L)));
					}
				}
			}
		} catch (AuthenticationManagerException e) {
			// An AuthenticationManagerException raised in the try maps to error 942; any other
			// exception maps to 949. Both are logged with their stack trace.
			logger.log(3, e.getMessage(), e);
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(942L),
					IAMFWErrorReader.getValue(942L)));
		} catch (Exception e) {
			logger.log(3, e.getMessage(), e);
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(949L),
					IAMFWErrorReader.getValue(949L)));
		}finally{
			// Runs on every path, including after a caught exception: a non-empty error list sets
			// status 1 and copies the errors into the response array.
			if(errorList != null && !errorList.isEmpty()){
				response.setStatus("1");
				response.setErrors((gov.zenleza.iamfw.webservices.common.Error[])errorList.toArray(new gov.zenleza.iamfw.webservices.common.Error[errorList.size()]));
			}
		}
		logger.log(0, "END: rejectGroupMember");
		return response;
	}

	/**
	 * Runs one rejection from the command line with a fixed token and workflow request id,
	 * notification switched off, and prints the resulting response.
	 */
	public static void main(String[] args){
		String token = "EQsS39atA6036nkx6G1spdYMh5k8Xx+pq9W/zIb8O8jVD/oE7GYoE24YsYwhY12vVblAbdxOPyes699TJxopIatVnP1VMHkXzMbLVyMcatXGMXzEUr8cDjRFxp298oSKlBDrKUKScRw/B2drorFhAq4nbjlDFW4ZoYq38sZUP5r7MH1DDRyuMLFlE5L8gAc+8KFMwdFC8Z7GmPouLmMz/yv7l4fQwmN1VdSLPDKb52XmO7xCkaug49EYiiG/DS6R";
		String requestId = "workflowInstanceDn=obwfinstanceid%3D1e7976e4ec6a01290000CD837d700000%2CobcontainerId%3DworkflowInstances%2Co%3DOblix%2Cdc%3Depa%2Cdc%3Dgov,workflowStepInstanceId=2";
		Notify notify = new Notify(Boolean.FALSE, null);
		Request request = new Request(token, notify, requestId);
		try{
			Response response = RejectSubscribeToGroupPendingRequestsHandler.getInstance().rejectGroupMember(request);

			System.out.println(response);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
