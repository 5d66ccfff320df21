/*
 * Checks a subscribe-to-group request before the handler acts on it, returning a list of coded
 * errors that is empty when the request is acceptable. The token, request id and notify settings
 * are checked independently, so one call can report several problems, and only a null request
 * stops the remaining checks.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.dataobjects.WorkFlowTicket;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceHelper;
import gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProcessSubscribeToGroupPendingRequestsValidator {
    
    private static IAMFWLogger logger;
    
    static {
        logger = new IAMFWLogger (ProcessSubscribeToGroupPendingRequestsValidator.class);
    }
    
    /**
     * Always returns a list and never null. A token refused by the authentication manager gives
     * 942, while an AuthenticationManagerException thrown by it propagates to the caller. For
     * example, an empty token, an empty request id and a null notify give errors 941, 950 and 944.
     */
    public static List validate(Request request) throws AuthenticationManagerException {
        logger.log(0,"BEGIN: validate");
        logger.log(0,"request: " + request);
        

        List errorList = new ArrayList();

        if (request == null) {
            logger.log(0,"request is null");
            errorList.add(new Error(new Long(943L),
                IAMFWErrorReader.getValue(943L)));
        } else {

            logger.log(1,"validating token...");
            if (StringUtil.isNullOrEmpty(request.getToken())) {
                logger.log(0,"token is null or empty");
                errorList.add(new Error(new Long(941L),
                    IAMFWErrorReader.getValue(941L)));
            } else if (!(AuthMgrImpl.getInstance().validate(request.getToken()))) {
                logger.log(0,"token is invalid");
                errorList.add(new Error(new Long(942L),
                    IAMFWErrorReader.getValue(942L)));
            }
            
            if (StringUtil.isNullOrEmpty(request.getRequestId())) {
                logger.log(0,"requestId is null or empty");
                errorList.add(new Error(new Long(950L),
                    IAMFWErrorReader.getValue(950L)));
            } else {
                // The request id must parse into a ticket carrying both a workflow instance DN and
                // a step instance id; anything else gives error 951.
                WorkFlowTicket wft = DelegatedAdminServiceHelper.processRequestId(request.getRequestId());
                if (wft==null || StringUtil.isNullOrEmpty(wft.getWorkflowInstanceDn()) || StringUtil.isNullOrEmpty(wft.getWorkflowStepInstanceId())) {
                    logger.log(0,"requestId is invalid");
                    errorList.add(new Error(new Long(951L),
                        IAMFWErrorReader.getValue(951L)));
                }
                
            }
            
            // Each notify condition is checked only when the one before it passes, so at most one
            // of errors 944 and 954 is recorded.
            if (request.getNotify() == null) {
                logger.log(0,"notify is null");
                errorList.add(new Error(new Long(944L),
                    IAMFWErrorReader.getValue(944L)));
            } else if (request.getNotify().getNotifyUser() == null) {
                logger.log(0,"notifyUser is null");
                errorList.add(new Error(new Long(954L),
                    IAMFWErrorReader.getValue(954L)));
            } else if (request.getNotify().getNotifyUser()) {
                // An empty message while notification is on is only logged and is not added as an
                // error.
                if (StringUtil.isNullOrEmpty(request.getNotify().getNotifyUserMessage())) {
                    logger.log(0,"notifyUserMessage is null or empty");
                }
            }

        }
        logger.log(0,"END: validate");

        return errorList;
    }
}
