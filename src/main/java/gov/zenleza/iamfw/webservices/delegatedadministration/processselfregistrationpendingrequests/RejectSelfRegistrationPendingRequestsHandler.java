/*
 * Rejects a pending self-registration request on behalf of the caller identified by the request's
 * token. After the request validator passes, the handler resolves the caller's user id and
 * directory DN, parses the request id into a workflow ticket and loads the pending subscriber. It
 * then checks that the caller owns the subscriber's primary community and that the request type is
 * a user creation. Only when every check passes does the business layer reject the request;
 * failures are reported as coded errors on the response rather than thrown.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.dataobjects.Subscriber;
import gov.zenleza.iamfw.webservices.dataobjects.WorkFlowTicket;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceBusiness;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceHelper;
import gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Confirmation;
import gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RejectSelfRegistrationPendingRequestsHandler { 
    
    private static IAMFWLogger logger;
    private static RejectSelfRegistrationPendingRequestsHandler handler = null;
    
    static {
        logger = new IAMFWLogger (RejectSelfRegistrationPendingRequestsHandler.class);
    }
    
    private RejectSelfRegistrationPendingRequestsHandler() {}
    
    /**
     * Lazily creates the single shared instance on the first call and returns that same instance
     * afterwards.
     */
    public static RejectSelfRegistrationPendingRequestsHandler getInstance() {
        if (handler == null) {
            handler = new RejectSelfRegistrationPendingRequestsHandler();
        }
        return handler;
    }

    /**
     * The status ends as "0" after a successful reject, or "1" whenever errors were collected, in
     * which case the errors are copied into the response.
     */
    public Response rejectRegistration(Request request) {
        
        logger.log(0, "BEGIN: processPendingRequests");
        logger.log(0, "request: " + request);
        
        DelegatedAdminServiceBusiness business = DelegatedAdminServiceBusiness.getInstance();
        Response response = new Response();
        String userId = null;
        String userDn = null;
        List errorList = new ArrayList();
        try {
            response.setStatus("-1");
            
            logger.log(1,"validating request...");
            // The validator's list replaces the initial empty list, so later checks append to
            // whatever it returned; any validation error skips every remaining step.
            errorList = ProcessSelfRegistrationPendingRequestsValidator.validate(request);
            
            if (errorList == null || errorList.isEmpty()) {
                
                logger.log(1, "retrieving userId from token...");
                // Runs only after validation passed; an AuthenticationManagerException from this
                // lookup is reported as error 842 by the handler below.
                userId = AuthMgrImpl.getInstance().getUserId(request.getToken()) ;
                
                logger.log(1,"validating userId..." + userId);
                // Each lookup is nested under the previous one's success, so at most one of errors
                // 845, 846 and 852 is recorded.
                if (!StringUtil.isNullOrEmpty(userId)) {
                    
                    logger.log(1,"retrieving userdn...");
                    userDn = CommonService.getUserDN(userId);
                    
                    logger.log(1,"validating userDn..." + userDn);
                    if (!StringUtil.isNullOrEmpty(userDn)) {
                        
                        logger.log(1,"processing requestId...");
                        WorkFlowTicket wft = DelegatedAdminServiceHelper.processRequestId(request.getRequestId());
                        
                        logger.log(1, "retrieving pending subscriber info...");
                        // A null subscriber means the pending request details could not be loaded,
                        // and the else branch records error 852.
                        Subscriber subscriber = business.getPendingRegistrationSubscriberInfo(wft);
                        
                        if (subscriber != null) {
                            logger.log(1, "checking if the epaUserPrimaryCommunity (groupName) of  the workflow ticket is owned by the user...");
                            // The ownership and request-type checks are independent, so both
                            // errors can be reported together: a caller who does not own the
                            // group, on a ticket whose type is "Update User", gets errors 854 and
                            // 853 and no rejection.
                            if (!business.isGroupOwnedByUser(userDn, subscriber.getEpaUserPrimaryCommunity())) {
                                logger.log(0, "The request group is not owned by the user, userDn: "+userDn+" , group: "+ subscriber.getEpaUserPrimaryCommunity());
                                errorList.add(new Error(new Long(854L), 
                                        "The request group is not owned by the user. userDn: "+userDn+" , group: "+ subscriber.getEpaUserPrimaryCommunity()));
                            }
                            
                            logger.log(1, "checking  workflow ticket request type...");
                            // The comparison ignores case, so "create user" passes while any other
                            // type is refused.
                            if (!"Create User".equalsIgnoreCase(subscriber.getRequestType())){
                                logger.log(0, "The request type is invalid, requestType: "
                                        + subscriber.getRequestType());
                                errorList.add(new Error(new Long(853L), "The request type is invalid, requestType: " 
                                        + subscriber.getRequestType()));
                            }
                            
                            logger.log(1,"processing registration reject request...");
                            // Earlier failures skip this block, so this test sees only errors 854
                            // and 853 from the two checks above.
                            if (errorList == null || errorList.isEmpty()) {
                                // Passes "reject" as the action with the notify flag, message,
                                // loaded subscriber and token; the 8402 confirmation text and
                                // status "0" are set only after this call returns without
                                // throwing.
                                business.processSelfRegistrationPendingRequests(wft, "reject",request.getNotify().getNotifyUser(),request.getNotify().getNotifyUserMessage(),subscriber,request.getToken());
                                response.setConfirmation(new Confirmation(new Long(8402L), 
                                        IAMFWConfirmationReader.getValue(String.valueOf(8402L)), null,null ));
                                response.setStatus("0");
                            }
                        } else {
                            logger.log(0, "The pending self registration request details can't be retrieved, requestId: "+request.getRequestId());
                            errorList.add(new Error(new Long(852L),
                                "The pending self registration request details can't be retrieved, requestId: "+request.getRequestId()));
                        }
                    } else {
                        logger.log(0,"userDn is null or empty");
                        errorList.add(new Error(new Long(846L),
                            IAMFWErrorReader.getValue(846L)));
                    } 
                } else {
                    logger.log(0,"userId is null or empty");
                    errorList.add(new Error(new Long(845L),
                            IAMFWErrorReader.getValue(845L)));
                } 
            }
        } catch (AuthenticationManagerException ameEx) {
            logger.log(3, ameEx.getMessage(), ameEx);
            errorList.add(new Error(new Long(842L),
                IAMFWErrorReader.getValue(842L)));
        } catch(Exception ex) {
            logger.log(3, ex.getMessage(), ex);
            response.setStatus("1");
            errorList.add(new Error(new Long(849L),
                IAMFWErrorReader.getValue(849L)));

        } finally {
            // Runs on both normal and exceptional paths, so a response with errors always carries
            // status "1", replacing the initial "-1".
            if ((errorList != null) && (!errorList.isEmpty())) {
                response.setStatus("1");
    
                response.setErrors((Error[]) errorList.toArray(new Error[errorList.size()]));
            }
        }
        logger.log(0,"END: processPendingRequests");
      
        return response;
    }
}
