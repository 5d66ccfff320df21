/*
 * Checks a request to process a pending self-registration and returns a list of Error objects,
 * which is empty when nothing is wrong. The token must be non-empty and accepted by AuthMgrImpl.
 * The requestId must parse through DelegatedAdminServiceHelper.processRequestId into a ticket with
 * both a workflow instance DN and a step instance id. The notify block and its notifyUser flag
 * must be present. After the null-request test the checks run independently, so several errors can
 * come back at once.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.dataobjects.WorkFlowTicket;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceHelper;
import gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProcessSelfRegistrationPendingRequestsValidator {

	private static IAMFWLogger logger = new IAMFWLogger(ProcessSelfRegistrationPendingRequestsValidator.class);
	
	public static List validate(Request request) throws AuthenticationManagerException {
		logger.log(0, "BEGIN: validate");
		logger.log(0, "request: " + request);
		
		List errorList = new ArrayList();

		
		// A null request yields only error 843, since every later check reads from the request.
		if (request == null) {
			logger.log(0, "request is null");
			errorList.add(new Error(new Long(843),IAMFWErrorReader.getValue(843)));
		} else {

			if (StringUtil.isNullOrEmpty(request.getToken())) {
				logger.log(0, "token is null or empty");
				errorList.add(new Error(new Long(841),IAMFWErrorReader.getValue(841)));
			} else if (!AuthMgrImpl.getInstance().validate(request.getToken())) {
				logger.log(0, "token is invalid");
				errorList.add(new Error(new Long(842),IAMFWErrorReader.getValue(842)));
			}

			
			if (StringUtil.isNullOrEmpty(request.getRequestId())) {
				logger.log(0, "requestId is null or empty");
				errorList.add(new Error(new Long(850),IAMFWErrorReader.getValue(850)));
			} else {
				WorkFlowTicket wft = DelegatedAdminServiceHelper.processRequestId(request.getRequestId());
				
				// Error 851 covers a null ticket or one missing either part; the handler depends
				// on this check before it parses the same requestId again.
				if (wft == null || StringUtil.isNullOrEmpty(wft.getWorkflowInstanceDn()) ||
						StringUtil.isNullOrEmpty(wft.getWorkflowStepInstanceId())) {
					logger.log(0, "requestId is invalid");
					errorList.add(new Error(new Long(851),IAMFWErrorReader.getValue(851)));
				}
			}
			
			// A missing notify block adds 844 and skips the notifyUser check.
			if (request.getNotify() == null) {
				logger.log(0, "notify is null");
				errorList.add(new Error(new Long(844),IAMFWErrorReader.getValue(844)));
			} else {				
				if (request.getNotify().getNotifyUser() == null) {
					logger.log(0, "notifyUser is null");
					errorList.add(new Error(new Long(858),IAMFWErrorReader.getValue(858)));
				} else {
					if (request.getNotify().getNotifyUser().booleanValue() && StringUtil.isNullOrEmpty(request.getNotify().getNotifyUserMessage())) {
						logger.log(0, "notifyUserMessage is null or empty");
					}
				}
			}
		}
		logger.log(0, "END: validate");

		return errorList;
	}
}
