package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;

import java.rmi.RemoteException;

/**
 * Tests for the delegated administration web service that approve or reject group subscription
 * pending requests and check the error and confirmation codes that come back.
 */
public class DelegatedAdministrationServiceTest extends BasicTestCase {

	/**
	 * Approving with a null request id must yield error code 950.
	 */
	public void testApproveSubscribeToGroupPendingRequestsNullRequestId(){
		boolean nullRequestId = false;
		try{
			// A real token is obtained so that the request id is the only invalid field.
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
			// User notification is switched off for every request these tests send.
			approveNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request (validToken,approveNotify,UnitTestConstants.nullRequestId); 
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService.approveSubscribeToGroupPendingRequests(approveRequest);
			// Only an error response (status "1") is inspected. A null response or any other
			// status leaves the flag false and fails the test.
			if (response != null && "1".equalsIgnoreCase(response.getStatus()))
			{
				// Repeats the outer status check and also guards against a null or empty errors
				// array, either of which leaves the flag false.
				if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length>0)
				{
					// Every error is scanned, so the test passes when 950 appears anywhere in the
					// list, even alongside other codes.
					for (int i=0;i<response.getErrors().length;i++)
					{
						// Codes other than 950 are ignored. A null error code throws
						// NullPointerException, which is not caught here.
						switch(response.getErrors()[i].getErrorCode().intValue()){
							case 950:
								nullRequestId = true;
								break;
						}
					}
				}
			}
			// The flag is set only by a matching code, so every other outcome fails here.
			assertTrue(nullRequestId);
		}catch(RemoteException e){
			// A transport failure is reported as a test failure carrying the remote message.
			fail(e.getMessage());
		}
	}

	/**
	 * An empty request id must yield the same code 950 as a null one.
	 */
	public void testApproveSubscribeToGroupPendingRequestsEmptyRequestId(){
		boolean emptyRequestId = false;
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request (validToken,approveNotify,"");
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService.approveSubscribeToGroupPendingRequests(approveRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus()))
			{
				if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length>0)
				{
					for (int i=0;i<response.getErrors().length;i++)
					{
						switch(response.getErrors()[i].getErrorCode().intValue()){
							case 950:
								emptyRequestId = true;
								break;
						}
					}
				}
			}
			assertTrue(emptyRequestId);
		}catch(RemoteException e){
			fail(e.getMessage());
		}
	}

	/**
	 * The request id "junk" must yield 951, which is distinct from the 950 returned for a missing
	 * id.
	 */
	public void testApproveSubscribeToGroupPendingRequestsInvalidRequestId(){
		boolean invalidRequestId = false;
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request (validToken,approveNotify,"junk");
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService.approveSubscribeToGroupPendingRequests(approveRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus()))
			{
				if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length>0)
				{
					for (int i=0;i<response.getErrors().length;i++)
					{
						switch(response.getErrors()[i].getErrorCode().intValue()){
							case 951:
								invalidRequestId = true;
								break;
						}
					}
				}
			}
			assertTrue(invalidRequestId);
		}catch(RemoteException e){
			fail(e.getMessage());
		}
	}
	
	
	/**
	 * Unlike "junk", which draws 951, the id "123456.2" must draw one of the not-found codes.
	 */
	public void testApproveSubscribeToGroupPendingRequestsNotFoundRequestId(){
		/* either error code 949 or 957 counts as a not found request id */
		boolean notFoundRequestId = false;
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request (validToken,approveNotify,"123456.2"); 
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService.approveSubscribeToGroupPendingRequests(approveRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus()))
			{
				if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length>0)
				{
					for (int i=0;i<response.getErrors().length;i++)
					{
						switch(response.getErrors()[i].getErrorCode().intValue()){
							case 949:
								notFoundRequestId = true;
								break;
							case 957:
								notFoundRequestId = true;
								break;
						}
					}
				}
			}
			assertTrue(notFoundRequestId);
		}catch(RemoteException e){
			fail(e.getMessage());
		}
	}
	
	/**
	 * Round trip: subscribe sampleuser to group "eSc" to get a pending request, then approve it
	 * and expect confirmation code 9401.
	 */
	public void testApproveSubscribeToGroupPendingRequests(){
		boolean approveGroupSubscription = false;
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request request = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request();
			gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify notify = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify();	
			notify.setNotifyGroupManager(Boolean.FALSE);
			notify.setNotifyUser(Boolean.FALSE);				
			request.setNotify(notify);
			request.setToken(validToken);
			request.setGroupName("eSc");
			request.setUserId("sampleuser");
			// Removes any existing subscription first, so the subscribe below creates a new
			// pending request. Its response is ignored, so a user who was not subscribed does not
			// fail the test.
			provisioningService.unsubscribeFromGroup(request);
			// The same request object is used for both calls, so group, user and notify flags
			// match between unsubscribe and subscribe.
			gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response subscribeResponse = provisioningService.subscribeToGroup(request);
			if (subscribeResponse != null &&  "0".equalsIgnoreCase(subscribeResponse.getStatus()))
			{
				// The approve step runs only when subscribe returned status "0" and a request id.
				// Otherwise the flag stays false and the assertion fails, after the subscribe
				// errors are printed.
				if (subscribeResponse !=null && subscribeResponse.getConfirmation()!= null && subscribeResponse.getConfirmation().getRequestInfo() != null && subscribeResponse.getConfirmation().getRequestInfo().getRequestId() != null)
				{
					gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request ();
					gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
					approveNotify.setNotifyUser(Boolean.FALSE);
					approveRequest.setNotify(approveNotify);
					approveRequest.setToken(validToken);
					// Approves exactly the pending request that the subscribe call above created.
					approveRequest.setRequestId(subscribeResponse.getConfirmation().getRequestInfo().getRequestId());					
					gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response approveResponse = delegatedAdministrationService.approveSubscribeToGroupPendingRequests(approveRequest);
					if (approveResponse != null &&  "0".equalsIgnoreCase(approveResponse.getStatus()))
					{
						if (approveResponse != null && approveResponse.getConfirmation() != null)
						{
							// Only confirmation code 9401 counts as approval. Any other code, or a
							// status other than "0", leaves the flag false. A null confirmation
							// code throws NullPointerException, which is not a RemoteException, so
							// the test ends with an error instead of a failure.
							switch(approveResponse.getConfirmation().getConfirmationCode().intValue()){
								case 9401:
									approveGroupSubscription = true;
									break;
							}
						}
					}
					// Errors from both calls are printed before the assertion, so a failing run
					// still shows what the services reported.
					if (approveResponse != null)
					{
						printErrors("testApproveSubscribeToGroupPendingRequests",approveResponse.getErrors());
					}
				}
			}
			if (subscribeResponse != null)
			{
				printErrors("testApproveSubscribeToGroupPendingRequests",subscribeResponse.getErrors());
			}
			assertTrue(approveGroupSubscription);
		}catch(RemoteException e){
			fail(e.getMessage());
		}
	}
	
	/**
	 * A null request object, with no token or id at all, must yield error code 943. No
	 * authentication is done first.
	 */
	public void testRejectSubscribeToGroupPendingRequestsNullRequest(){
		boolean nullRequest = false;
		try{
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService.rejectSubscribeToGroupPendingRequests(null);
			if (response != null && "1".equalsIgnoreCase(response.getStatus()))
			{
				if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length>0)
				{
					for (int i=0;i<response.getErrors().length;i++)
					{
						switch(response.getErrors()[i].getErrorCode().intValue()){
							case 943:
								nullRequest = true;
								break;
						}
					}
				}
			}
			assertTrue(nullRequest);
		}catch(RemoteException e){
			fail(e.getMessage());
		}
	}

	/**
	 * Both the token and the request id are null. The test passes only if 941 is among the
	 * reported errors, whatever the service also reports for the id.
	 */
	public void testRejectSubscribeToGroupPendingRequestsNullToken(){
		boolean nullToken = false;
		try{
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
			rejectNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request (UnitTestConstants.nullToken,rejectNotify,UnitTestConstants.nullRequestId); 
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService.rejectSubscribeToGroupPendingRequests(rejectRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus()))
			{
				if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length>0)
				{
					for (int i=0;i<response.getErrors().length;i++)
					{
						switch(response.getErrors()[i].getErrorCode().intValue()){
							case 941:
								nullToken = true;
								break;
						}
					}
				}
			}
			assertTrue(nullToken);
		}catch(RemoteException e){
			fail(e.getMessage());
		}
	}

	/**
	 * An empty token must draw the same 941 as a null one. The request id is null here as well.
	 */
	public void testRejectSubscribeToGroupPendingRequestsEmptyToken(){
		boolean emptyToken = false;
		try{
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
			rejectNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request ("",rejectNotify,UnitTestConstants.nullRequestId); 
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService.rejectSubscribeToGroupPendingRequests(rejectRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus()))
			{
				if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length>0)
				{
					for (int i=0;i<response.getErrors().length;i++)
					{
						switch(response.getErrors()[i].getErrorCode().intValue()){
							case 941:
								emptyToken = true;
								break;
						}
					}
				}
			}
			assertTrue(emptyToken);
		}catch(RemoteException e){
			fail(e.getMessage());
		}
	}

	/**
	 * The fixed token string was not obtained from authMgr in this run and must be rejected with
	 * 942, distinct from the 941 for a missing token.
	 */
	public void testRejectSubscribeToGroupPendingRequestsInvalidToken(){
		boolean invalidToken = false;
		try{
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
			rejectNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request ("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB",rejectNotify,UnitTestConstants.nullRequestId); 
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService.rejectSubscribeToGroupPendingRequests(rejectRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus()))
			{
				if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length>0)
				{
					for (int i=0;i<response.getErrors().length;i++)
					{
						switch(response.getErrors()[i].getErrorCode().intValue()){
							case 942:
								invalidToken = true;
								break;
						}
					}
				}
			}
			assertTrue(invalidToken);
		}catch(RemoteException e){
			fail(e.getMessage());
		}
	}

	/**
	 * Rejecting with a null request id gives 950, the same code the approve path uses.
	 */
	public void testRejectSubscribeToGroupPendingRequestsNullRequestId(){
		boolean nullRequestId = false;
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
			rejectNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request (validToken,rejectNotify,UnitTestConstants.nullRequestId); 
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService.rejectSubscribeToGroupPendingRequests(rejectRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus()))
			{
				if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length>0)
				{
					for (int i=0;i<response.getErrors().length;i++)
					{
						switch(response.getErrors()[i].getErrorCode().intValue()){
							case 950:
								nullRequestId = true;
								break;
						}
					}
				}
			}
			assertTrue(nullRequestId);
		}catch(RemoteException e){
			fail(e.getMessage());
		}
	}

	/**
	 * Rejecting with an empty request id also gives 950.
	 */
	public void testRejectSubscribeToGroupPendingRequestsEmptyRequestId(){
		boolean emptyRequestId = false;
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
			rejectNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request (validToken,rejectNotify,""); 
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService.rejectSubscribeToGroupPendingRequests(rejectRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus()))
			{
				if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length>0)
				{
					for (int i=0;i<response.getErrors().length;i++)
					{
						switch(response.getErrors()[i].getErrorCode().intValue()){
							case 950:
								emptyRequestId = true;
								break;
						}
					}
				}
			}
			assertTrue(emptyRequestId);
		}catch(RemoteException e){
			fail(e.getMessage());
		}
	}

	/**
	 * Rejecting with the request id "junk" gives 951, matching the approve path.
	 */
	public void testRejectSubscribeToGroupPendingRequestsInvalidRequestId(){
		boolean invalidRequestId = false;
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
			rejectNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request (validToken,rejectNotify,"junk"); 
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService.rejectSubscribeToGroupPendingRequests(rejectRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus()))
			{
				if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length>0)
				{
					for (int i=0;i<response.getErrors().length;i++)
					{
						switch(response.getErrors()[i].getErrorCode().intValue()){
							case 951:
								invalidRequestId = true;
								break;
						}
					}
				}
			}
			assertTrue(invalidRequestId);
		}catch(RemoteException e){
			fail(e.getMessage());
		}
	}
}
