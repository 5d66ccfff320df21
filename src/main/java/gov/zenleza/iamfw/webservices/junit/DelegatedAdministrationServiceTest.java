package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.dataobjects.Subscriber;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.BasicUserProfile;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify;

import java.rmi.RemoteException;

/**
 * Tests the pending-request queries of delegatedAdministrationService. Each negative test passes
 * only if the Response has status "1" and its error list holds one expected code. The positive
 * test expects status "0" and a confirmation code. The service, authMgr and selfService come from
 * BasicTestCase.
 */
public class DelegatedAdministrationServiceTest extends BasicTestCase {
	public DelegatedAdministrationServiceTest(String name) {
		super(name);

	}
	
	
	
	/**
	 * A null request must come back as a status "1" error response carrying code 803. A null
	 * response, any other status or an empty error list leaves the flag false and fails the
	 * assertion.
	 */
	public void testGetSelfRegistrationPendingRequestsNullRequest(){
		boolean nullRequest = false;
		Response response = null;
		
		try{
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(null);
			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						// Every error code is unboxed here, so an error entry with a null code
						// would throw NullPointerException instead of failing the assertion. Codes
						// other than the expected one are ignored; the test only needs the
						// expected code to appear somewhere in the list.
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 803 :
							nullRequest = true;
							break;
						default:
							break;
						}
					}
				}
			}
			
			assertTrue(nullRequest);			
		}catch(RemoteException e){
			// A RemoteException from the service becomes a test failure with its message. Other
			// runtime exceptions escape and are reported as test errors.
			fail(e.getMessage());	
		}
	}
	
	
	
	public void testGetSelfRegistrationPendingRequestsNullToken(){
		boolean nullToken = false;
		Response response = null;
		
		try{
			// A token from UnitTestConstants.nullToken, with a valid group, count and offset, must
			// give code 801. The empty-token case below expects the same code.
			Request request = new Request(UnitTestConstants.nullToken, "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 801 :
							nullToken = true;
							break;
						default:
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
	
	
	public void testGetSelfRegistrationPendingRequestsEmptyToken(){
		boolean emptyToken = false;
		Response response = null;
		
		try{
			Request request = new Request("", "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 801 :
							emptyToken = true;
							break;
						default:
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
	
	public void testGetSelfRegistrationPendingRequestsInvalidToken(){
		boolean invalidToken = false;
		Response response = null;
		
		try{
			// This token string is not issued by authMgr; for the self-registration query it must
			// give code 802. The subscribe-to-group query expects 822 for the same string.
			Request request = new Request("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB", "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 802 :
							invalidToken = true;
							break;
						default:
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
	
	public void testGetSelfRegistrationPendingRequestsInvalidOffSet(){
		boolean invalidOffSet = false;
		Response response = null;
		
		try{
			// A real token from authMgr is used so that only the offset is out of range. Code 810
			// is expected.
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			Request request = new Request(validToken, "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.invalidOffSet);
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 810:
							invalidOffSet = true;
							break;
						default:
							break;
						}
					}
				}
			}
			
			assertTrue(invalidOffSet);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	
	public void testGetSelfRegistrationPendingRequestsInvalidNoOfRequests(){
		boolean invalidNoOfRequests = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// With a valid token and offset, only the request count is out of range; code 807 is
			// expected.
			Request request = new Request(validToken, "eSc", UnitTestConstants.invalidNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 807:
							invalidNoOfRequests = true;
							break;
						default:
							break;
						}
					}
				}
			}
			
			assertTrue(invalidNoOfRequests);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	
	public void testGetSelfRegistrationPendingRequestsNullGroupName(){
		boolean nullGroupName = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// A null group name and an empty one both expect code 804.
			Request request = new Request(validToken, UnitTestConstants.nullGroupName, UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 804 :
							nullGroupName = true;
							break;
						default:
							break;
						}
					}
				}
			}
			
			assertTrue(nullGroupName);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	public void testGetSelfRegistrationPendingRequestsEmptyGroupName(){
		boolean emptyGroupName = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			Request request = new Request(validToken, "", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 804 :
							emptyGroupName = true;
							break;
						default:
							break;
						}
					}
				}
			}
			
			assertTrue(emptyGroupName);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	
	public void testGetSelfRegistrationPendingRequestsInvalidGroupName(){
		boolean invalidGroupName = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// "XYZ" stands for a group that does not exist; code 811 is expected.
			Request request = new Request(validToken, "XYZ", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 811 :
							invalidGroupName = true;
							break;
						default:
							break;
						}
					}
				}
			}
			
			assertTrue(invalidGroupName);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	
	public void testGetSelfRegistrationPendingRequestsValidTokenAndGroupNotOwnedByUser(){
		boolean notGroupOwner = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// The authenticated user must not own the "dba" group; the service is expected to
			// answer with code 808 instead of listing requests.
			Request request = new Request(validToken, "dba", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 808:
							notGroupOwner = true;
							break;
						default:
							break;
						}
					}
				}
			}
			
			assertTrue(notGroupOwner);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	
	public void testGetSelfRegistrationPendingRequests(){
		boolean requests = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// A user is registered with approval required before the query, so a pending
			// self-registration can exist when the query runs. The register result is not checked;
			// the assertion rests only on the later query.
			Notify notify = new Notify(UnitTestConstants.notifyCommunityManager, "", UnitTestConstants.notifyEpaContactPerson, "", UnitTestConstants.notifyUser, "");
	    	BasicUserProfile userProfile = new BasicUserProfile(UnitTestConstants.acceptEpaPrivacyStatment, "Springfield", "USA", "jane.doe@mail.example", "community.manager@mail.example", "Jane", "Ann", "Doe", "12345", "IL", "100 Main St", "(555) 555-0100");
			gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request registerRequest = new gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request(UnitTestConstants.approvalRequiredTrue, notify, userProfile);
			//register the user.			
			selfService.register(registerRequest);
			Request request = new Request(validToken, "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(request);
			// Passes only when the status is "0" and the confirmation code is 8000. Any other
			// status, a null confirmation or another code leaves the flag false.
			if(response != null && "0".equalsIgnoreCase(response.getStatus())){
				if(response.getConfirmation() != null){
					switch (response.getConfirmation().getConfirmationCode().intValue()) {
					case 8000:
						requests = true;
						break;
					default:
						break;
					}
					// Any listed subscriber whose primary community is not "eSc" (ignoring case)
					// turns the flag back to false and ends the scan. Null entries are skipped. A
					// null or empty list leaves the 8000 result standing.
					if(response.getSubscriberList() != null && response.getSubscriberList().length > 0){
						for(int i=0; i<response.getSubscriberList().length; i++){
							Subscriber subscriber = response.getSubscriberList()[i];
							if(subscriber != null){
								if(!("eSc".equalsIgnoreCase(subscriber.getEpaUserPrimaryCommunity()))){
									requests = false;
									break;
								}
							}
						}
					}
				}
			}
			
			assertTrue(requests);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	//Unit tests for getSubscribeToGroupPendingRequests method.
	public void testGetSubscribeToGroupPendingRequestsNullRequest(){
		boolean nullRequest = false;
		Response response = null;
		
		try{
			// The subscribe-to-group query uses the same Request and Response types and must also
			// answer a null request with code 803.
			response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(null);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 803 :
							nullRequest = true;
							break;
						default:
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
	
	
	public void testGetSubscribeToGroupPendingRequestsEmptyRequest(){
		boolean emptyRequest = false;
		Response response = null;
		
		try{
			// The no-argument Request leaves token, group, count and offset unset. Any one of 801,
			// 804, 807 or 810 passes, so the test does not depend on which field the service
			// checks first.
			Request request = new Request();
			response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
							case 801 : 
							case 804 :
							case 807 :
							case 810 :
								emptyRequest = true;
								break;
							default:
								break;
						}
					}
				}
			}
			
			assertTrue(emptyRequest);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}
	}
		

	public void testGetSubscribeToGroupPendingRequestsNullToken(){
		boolean nullToken = false;
		Response response = null;
		
		try{
			// Here the token is a literal null rather than UnitTestConstants.nullToken; code 801
			// is still expected.
			Request request = new Request(null, "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 801 :
							nullToken = true;
							break;
						default:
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
	
	
	public void testGetSubscribeToGroupPendingRequestsEmptyToken(){
		boolean emptyToken = false;
		Response response = null;
		
		try{
			Request request = new Request("", "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 801 :
							emptyToken = true;
							break;
						default:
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
	
	public void testGetSubscribeToGroupPendingRequestsInvalidToken(){
		boolean invalidToken = false;
		Response response = null;
		
		try{
			// For this query an unrecognised token must give code 822, not the 802 expected by the
			// self-registration query.
			Request request = new Request("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB", "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 822 :
							invalidToken = true;
							break;
						default:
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
	
	public void testGetSubscribeToGroupPendingRequestsInvalidOffSet(){
		boolean invalidOffSet = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// The offset alone is out of range, with a token from authMgr; code 810 is expected,
			// as for the self-registration query.
			Request request = new Request(validToken, "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.invalidOffSet);
			response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 810:
							invalidOffSet = true;
							break;
						default:
							break;
						}
					}
				}
			}
			
			assertTrue(invalidOffSet);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	
	public void testGetSubscribeToGroupPendingRequestsInvalidNoOfRequests(){
		boolean invalidNoOfRequests = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// The request count alone is out of range; code 807 is expected.
			Request request = new Request(validToken, "eSc", UnitTestConstants.invalidNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 807:
							invalidNoOfRequests = true;
							break;
						default:
							break;
						}
					}
				}
			}
			
			assertTrue(invalidNoOfRequests);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	public void testGetSubscribeToGroupPendingRequestsInvalidGroupName(){
		boolean invalidGroupName = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// "XYZ" is treated as an unknown group here too; code 811 is expected.
			Request request = new Request(validToken, "XYZ", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 811 :
							invalidGroupName = true;
							break;
						default:
							break;
						}
					}
				}
			}
			
			assertTrue(invalidGroupName);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	
	
	public void testGetSubscribeToGroupPendingRequestsNullGroupName(){
		boolean nullGroupName = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// A null group name with a valid token must give code 804, the same code the
			// self-registration query uses.
			Request request = new Request(validToken, UnitTestConstants.nullGroupName, UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 804:
							nullGroupName = true;
							break;
						default:
							break;
						}
					}
				}
			}
			
			assertTrue(nullGroupName);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	 
}
