/*
 * Approves a pending request to join a group, acting for the caller identified by the request's
 * token. After the request validator passes, it resolves the caller's user id and directory DN,
 * loads the workflow ticket whose requestedFor value names the group, and checks that the caller
 * owns that group. The business layer then supplies the members not yet in the group: the first
 * becomes the new member, the subscription is approved, and a notification is sent, with that
 * member's directory record when notification is requested. Errors accumulate in one list that
 * decides the final status.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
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

public class ApproveSubscribeToGroupPendingRequestsHandler {
    
    private static IAMFWLogger logger;
    private static ApproveSubscribeToGroupPendingRequestsHandler handler = null;
    
    static {
        logger = new IAMFWLogger (ApproveSubscribeToGroupPendingRequestsHandler.class);
    }
    
    private ApproveSubscribeToGroupPendingRequestsHandler() {}
    
    /**
     * Lazily creates the single shared instance on the first call and returns that same instance
     * afterwards.
     */
    public static ApproveSubscribeToGroupPendingRequestsHandler getInstance() {
        if (handler == null) {
            handler = new ApproveSubscribeToGroupPendingRequestsHandler();
        }
        return handler;
    }

    /**
     * On success, returns status "0" with confirmation 9401 naming the new member's user id;
     * otherwise returns status "1" with every collected error.
     */
    public Response approveGroupMember(Request request) {
        
        logger.log(0, "BEGIN: approveGroupMember");
        logger.log(0, "request: " + request);
        
        DelegatedAdminServiceBusiness business = DelegatedAdminServiceBusiness.getInstance();
        Response response = new Response();
        String userId = null;
        String userDn = null;
        Subscriber subscriber = null;
        String newGroupMember = null;
        LDAPUtil oid = LDAPUtil.getInstance();
        List errorList = new ArrayList();
        try {
            response.setStatus("-1");
            
            logger.log(1,"validating request...");
            errorList = ProcessSubscribeToGroupPendingRequestsValidator.validate(request);
            
            if (errorList == null || errorList.isEmpty()) {
                
                logger.log(1,"retrieving userId from token...");
                userId = AuthMgrImpl.getInstance().getUserId(request.getToken());
                
                logger.log(1,"validating userId..." + userId);
                // The user id and DN checks are not nested, so an empty user id records 945 and,
                // because the DN lookup is then skipped, 946 as well.
                if (StringUtil.isNullOrEmpty(userId)) {
                    logger.log(0,"userId is null or empty");
                    errorList.add(new Error(new Long(945L),
                            IAMFWErrorReader.getValue(945L)));
                }
                
                logger.log(1,"retrieving userdn...");
                if (!StringUtil.isNullOrEmpty(userId)) {
                    userDn = CommonService.getUserDN(userId);
                }
                
                logger.log(1,"validating userDn..." + userDn);
                if (StringUtil.isNullOrEmpty(userDn)) {
                    logger.log(0,"userDn is null or empty");
                    errorList.add(new Error(new Long(946L),
                            IAMFWErrorReader.getValue(946L)));
                } 
                
                WorkFlowTicket wft = null;
                // The ticket is loaded only when no error has been recorded; otherwise wft stays
                // null, which also records 957. For example, an empty user id yields errors 945,
                // 946 and 957 together.
                if (errorList == null || errorList.isEmpty()) {
                    wft = business.getApproveGroupMemberWorkflowTicketInfo(request.getRequestId());
                }
                
                // requestedFor is used below as the group name for both the ownership check and
                // the notification.
                if (wft == null || StringUtil.isNullOrEmpty(wft.getRequestedFor())) {
                    logger.log(0, "requestedFor is null or empty");
                    logger.log(0, "workflow ticket doesn't exist");
                    errorList.add(new Error(new Long(957L),
                            IAMFWErrorReader.getValue(957L)));
                } 
                
                logger.log(1, "retrieving userOwnedGroupsList, check if userOwnedGroupsList contains groupName...");
                // Skipped when the ticket or DN is missing, because those cases already hold an
                // error.
                if (wft !=null && !StringUtil.isNullOrEmpty(userDn) && !business.isGroupOwnedByUser(userDn, wft.getRequestedFor())){
                    logger.log(0, userDn + "is not the owner of the group: "+ wft.getRequestedFor());
                    errorList.add(new Error(new Long(953L),
                        IAMFWErrorReader.getValue(953L)));
                }
                if (errorList == null || errorList.isEmpty()) {
                    // A null or empty list is read as the user already being a member and gives
                    // error 956; otherwise only the first entry is used, as the new member's DN.
                    List nonExistingGroupMembersList = business.getApproveGroupMemberSubscriptionInfo(wft);
                    
                    if (nonExistingGroupMembersList !=null && nonExistingGroupMembersList.size() > 0 ) {
                       newGroupMember = (String) nonExistingGroupMembersList.get(0);
                        logger.log(0,"Approve group member subscrption, newGroupMemberDn: " + newGroupMember);
                        // Runs before the notification steps, so an exception thrown by them is
                        // reported as 949 after this call has already returned.
                        business.processGroupMemberSubscription(wft, "approve");
                        
                        logger.log(1, "retrieving subscriber...");
                        // getNotifyUser() is unboxed here. The directory record is fetched only
                        // when notification is requested; otherwise a null subscriber goes to the
                        // notifier.
                        if (!StringUtil.isNullOrEmpty(newGroupMember) && request.getNotify().getNotifyUser()) {
                            subscriber = oid.getUser(DelegatedAdminServiceHelper.getUserId(newGroupMember));
                        }
                        business.processGroupMemberRequestsNotify("approve", request.getNotify().getNotifyUser(), 
                                request.getNotify().getNotifyUserMessage(), subscriber, wft.getRequestedFor());
                        // The confirmation's third value is the user id derived from the new
                        // member's DN.
                        response.setConfirmation(new Confirmation(new Long(9401L), 
                                IAMFWConfirmationReader.getValue(String.valueOf(9401L)),DelegatedAdminServiceHelper.getUserId(newGroupMember) ));
                        response.setStatus("0");
                    } else {
                        logger.log(0, "User already a group member");
                        errorList.add(new Error(new Long(956L),
                            IAMFWErrorReader.getValue(956L)));
                    }
                }
            }
        } catch (AuthenticationManagerException ameEx) {
            // An authentication failure anywhere in the block is reported as error 942, and the
            // finally block then sets status "1".
            logger.log(3, ameEx.getMessage(), ameEx);
            errorList.add(new Error(new Long(942L),
                IAMFWErrorReader.getValue(942L)));
        } catch(Exception ex) {
            // Other exceptions become error 949; the status is set by the finally block.
            logger.log(3, ex.getMessage(), ex);
            errorList.add(new Error(new Long(949L),
                IAMFWErrorReader.getValue(949L)));

        } finally {
            // Runs on both normal and exceptional paths, so a response with errors always carries
            // status "1".
            if ((errorList != null) && (!errorList.isEmpty())) {
                response.setStatus("1");
    
                response.setErrors((Error[]) errorList.toArray(new Error[errorList.size()]));
            }
        }
        logger.log(0,"END: approveGroupMember");
      
        return response;
    }
    
    /**
     * Runs one approval from the command line with a fixed token and request id, then prints the
     * resulting status.
     */
    public static void main(String[] args) {
        
       String token = "<TOKEN>";
       String requestId = "workflowInstanceDn=obwfinstanceid%3D7c0db2c0f0700129000022DC7d700000%2CobcontainerId%3DworkflowInstances%2Co%3DOblix%2Cdc%3Depa%2Cdc%3Dgov,workflowStepInstanceId=2";
         
       // Notification is off with no message, so no directory lookup for the new member is made.
       Notify notify = new Notify(Boolean.FALSE, null);
       
       Request request = new Request(token,notify,requestId);
       
       try {
    	   
         Response response =   ApproveSubscribeToGroupPendingRequestsHandler.getInstance().approveGroupMember(request);
         // Only the status is printed; any errors stay on the response.
         System.out.println(response.getStatus());
       } catch(Exception ex) {
         ex.printStackTrace();
       }
    }
}
