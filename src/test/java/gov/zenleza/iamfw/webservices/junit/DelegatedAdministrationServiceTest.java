/*
 * Runs the delegated administration web service against a live server and checks the codes in its
 * replies. Each test builds one request, or first sets up server state through the self-service,
 * provisioning or delegated administration calls, then reads the response. A failure reply is read
 * as status "1" plus an errors array, scanned for one expected error code. A success reply is read
 * as status "0" plus a confirmation code. A RemoteException from any call becomes a JUnit failure
 * carrying its message. Tests that change group membership, ownership or pending requests first
 * put the server into the state they need, so they do not rely on the order they run in.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.dataobjects.Subscriber;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.BasicUserProfile;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify;

import java.rmi.RemoteException;

/**
 * Declares no fields of its own. authMgr, delegatedAdministrationService, selfService,
 * provisioningService and printErrors are not declared in this class, so they come from
 * BasicTestCase. Every test here calls a real server, so it needs the groups eSc and dba and the
 * fixed user ids to exist there.
 */
public class DelegatedAdministrationServiceTest extends BasicTestCase {
	/**
	 * Hands the test name to BasicTestCase, which decides which test method the instance runs.
	 */
	public DelegatedAdministrationServiceTest(String name) {
		super(name);

	}
	
	
	
	/**
	 * Passes a null request to getSelfRegistrationPendingRequests. With no request there is no
	 * token, group name or paging to check, so the only code looked for is 803, which this suite
	 * uses for a missing request in both pending-request lists.
	 */
	public void testGetSelfRegistrationPendingRequestsNullRequest(){
		// Starts false, so any path that never reaches a matching error code ends in a failed
		// assertion rather than a pass.
		boolean nullRequest = false;
		Response response = null;
		
		try{
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(null);
			// Only a reply with status "1" is examined. A null reply or a status "0" reply skips
			// the scan and leaves the flag false. The status test appears twice; together they
			// pass exactly when one alone would.
			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && "1".equalsIgnoreCase(response.getStatus())){
				// A null or empty errors array skips the loop. The failure reply must carry at
				// least one error for the test to pass.
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						// The break inside the switch leaves only the switch, so the loop goes on
						// through every error. The flag is never set back to false, so the order
						// of errors does not matter. Example: errors 801 then 803 give i=0 falls
						// to default, i=1 sets the flag, and the assertion passes.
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
			
			// The assertion sits inside the try, so a failed assertion is not caught by the
			// RemoteException handler and reaches the runner as an assertion failure.
			assertTrue(nullRequest);			
		}catch(RemoteException e){
			// Only RemoteException is turned into fail(). Any other exception thrown by the stubs,
			// such as a runtime error from a null field, leaves the test as an error, not a
			// failure.
			fail(e.getMessage());	
		}
	}
	
	
	
	/**
	 * Sends a request whose token is UnitTestConstants.nullToken while the community, count and
	 * offset use the valid constants, so the token is the only field the test means to be wrong.
	 * It expects 801.
	 */
	public void testGetSelfRegistrationPendingRequestsNullToken(){
		boolean nullToken = false;
		Response response = null;
		
		try{
			// The Request constructor is called with token, group name, number of requests and
			// offset in that order, as the other tests in this group also show.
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
			
			// Passes when any error in the reply is 801. Other errors beside it do not fail the
			// test.
			assertTrue(nullToken);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}
	}
	
	
	/**
	 * Same as the null-token case with an empty string as the token. The test expects the same
	 * code 801, so null and empty tokens are reported alike.
	 */
	public void testGetSelfRegistrationPendingRequestsEmptyToken(){
		boolean emptyToken = false;
		Response response = null;
		
		try{
			// An empty string, not null, so this covers the check for an empty token as distinct
			// from a missing one.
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
	
	/**
	 * Uses a fixed literal as the token instead of one from authMgr.authenticate, with the other
	 * fields valid. The expected code is 802, which sets an unusable token apart from the 801 for
	 * a null or empty one.
	 */
	public void testGetSelfRegistrationPendingRequestsInvalidToken(){
		boolean invalidToken = false;
		Response response = null;
		
		try{
			// The same literal is used by every invalid-token test in this class, for each service
			// method.
			Request request = new Request("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB", "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(request);
			// This test checks the status only once, unlike the two tests before it; the outcome
			// is the same.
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
	
	/**
	 * Signs in as UnitTestConstants.validUserId so the token passes, then sends
	 * UnitTestConstants.invalidOffSet with a valid count and community. The offset is then the
	 * only bad field, and the test expects 810.
	 */
	public void testGetSelfRegistrationPendingRequestsInvalidOffSet(){
		boolean invalidOffSet = false;
		Response response = null;
		
		try{
			// A real token is needed so the service gets past its token check and reaches the
			// paging check. If authentication fails with a RemoteException, the test fails with
			// that message.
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
			
			// Passes on 810 anywhere in the errors array.
			assertTrue(invalidOffSet);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	
	/**
	 * Same setup as the offset test, but with UnitTestConstants.invalidNoOfRequests and a valid
	 * offset. It expects 807, the code this suite uses for a bad number of requests in both
	 * pending-request lists.
	 */
	public void testGetSelfRegistrationPendingRequestsInvalidNoOfRequests(){
		boolean invalidNoOfRequests = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// Third argument is the count and fourth the offset; swapping them would make this
			// test send a bad offset instead.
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
	
	
	/**
	 * Valid token and paging with UnitTestConstants.nullGroupName as the community. It expects
	 * 804.
	 */
	public void testGetSelfRegistrationPendingRequestsNullGroupName(){
		boolean nullGroupName = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// The group name is the second constructor argument.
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
			
			// Passes on 804 anywhere in the errors.
			assertTrue(nullGroupName);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	/**
	 * Empty-string group name with everything else valid. The test expects the same 804 as for a
	 * null name.
	 */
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
	
	
	/**
	 * Sends the group name "XYZ", which the test expects the server not to have, and expects 811.
	 * An unknown group thus gets a different code from a missing one (804).
	 */
	public void testGetSelfRegistrationPendingRequestsInvalidGroupName(){
		boolean invalidGroupName = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// Any real group named XYZ on the server would make this test fail.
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
	
	
	/**
	 * Asks for the pending self-registrations of dba as the validUserId account. The test expects
	 * 808, so it depends on that account not owning dba on the server, while the success test
	 * below depends on it owning eSc.
	 */
	public void testGetSelfRegistrationPendingRequestsValidTokenAndGroupNotOwnedByUser(){
		boolean notGroupOwner = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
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
	
	
	/**
	 * Registers a user with approval required, then lists the pending self-registrations of eSc.
	 * It passes when the reply has status "0", confirmation code 8000, and every non-null
	 * subscriber in the list has eSc as primary community, ignoring case.
	 */
	public void testGetSelfRegistrationPendingRequests(){
		boolean requests = false;
		Response response = null;
		
		try{
			// The token is taken before the registration, which does not need one.
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// Notification flags come from UnitTestConstants, and the text arguments are empty
			// strings.
			Notify notify = new Notify(UnitTestConstants.notifyCommunityManager, "", UnitTestConstants.notifyEpaContactPerson, "", UnitTestConstants.notifyUser, "");
	    	// A fixed profile, so repeated runs send the same e-mail address. The result of the
	    	// registration is not checked here; the test only reads the list afterwards.
	    	BasicUserProfile userProfile = new BasicUserProfile(UnitTestConstants.acceptEpaPrivacyStatment, "Springfield", "USA", "jane.doe@mail.example", "community.manager@mail.example", "Jane", "Ann", "Doe", "12345", "IL", "100 Main St", "(555) 555-0100");
			// Built with UnitTestConstants.approvalRequiredTrue. The test then looks for the
			// result among pending requests rather than among users.
			gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request registerRequest = new gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request(UnitTestConstants.approvalRequiredTrue, notify, userProfile);
			//register the user.			
			selfService.register(registerRequest);
			// Lists eSc with the valid count and offset, the same values that let the earlier
			// tests reach their later checks.
			Request request = new Request(validToken, "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			response = delegatedAdministrationService.getSelfRegistrationPendingRequests(request);
			// The success path needs status "0"; a failure reply leaves the flag false.
			if(response != null && "0".equalsIgnoreCase(response.getStatus())){
				// A null confirmation skips both the code check and the list check, and the test
				// fails.
				if(response.getConfirmation() != null){
					// Only 8000 sets the flag; any other code leaves it false, and the list check
					// below can then only keep it false.
					switch (response.getConfirmation().getConfirmationCode().intValue()) {
					case 8000:
						requests = true;
						break;
					default:
						break;
					}
					// A null or empty list leaves the flag as set by the code check, so 8000 with
					// no subscribers passes. Otherwise the first non-null subscriber outside eSc
					// resets the flag and stops the loop; "esc" or "ESC" pass because of
					// equalsIgnoreCase. Null entries are skipped.
					if(response.getSubscriberList() != null && response.getSubscriberList().length > 0){
						for(int i=0; i<response.getSubscriberList().length; i++){
							Subscriber subscriber = response.getSubscriberList()[i];
							if(subscriber != null){
								// Reads getEpaUserPrimaryCommunity, the field this suite uses for
								// the community of a pending registration.
								if(!("eSc".equalsIgnoreCase(subscriber.getEpaUserPrimaryCommunity()))){
									requests = false;
									break;
								}
							}
						}
					}
				}
			}
			
			// Fails when the code was not 8000 or when any listed subscriber belongs to another
			// community.
			assertTrue(requests);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}		
	}
	
	//Unit tests for getSubscribeToGroupPendingRequests method.
	public void testGetSubscribeToGroupPendingRequestsNullRequest(){
		// Passes a null request to getSubscribeToGroupPendingRequests and expects 803, the same
		// code as for a null self-registration request.
		boolean nullRequest = false;
		Response response = null;
		
		try{
			// Unlike the self-registration variant, the status is checked once here.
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
	
	
	/**
	 * Sends a Request built with the no-argument constructor, so token, group name, count and
	 * offset are all left unset. The test does not pin one code: it passes if any of 801, 804, 807
	 * or 810 appears, so it holds whichever of those checks the service reports.
	 */
	public void testGetSubscribeToGroupPendingRequestsEmptyRequest(){
		boolean emptyRequest = false;
		Response response = null;
		
		try{
			// The no-argument constructor leaves every field at its default.
			Request request = new Request();
			response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			if(response != null && "1".equalsIgnoreCase(response.getStatus())){
				if(response.getErrors() != null && response.getErrors().length > 0){
					for(int i=0; i<response.getErrors().length; i++){
						switch (response.getErrors()[i].getErrorCode().intValue()) {
							// The four cases fall through to one assignment. 801 is the token
							// code, 804 the group-name code, 807 the count code and 810 the offset
							// code, as the single-field tests in this class expect.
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
			
			// A reply carrying only some other code, or no errors, fails the test.
			assertTrue(emptyRequest);			
		}catch(RemoteException e){
			fail(e.getMessage());	
		}
	}
		

	/**
	 * Sends a literal null token, not UnitTestConstants.nullToken as the self-registration test
	 * does, with a valid community and paging. It expects 801.
	 */
	public void testGetSubscribeToGroupPendingRequestsNullToken(){
		boolean nullToken = false;
		Response response = null;
		
		try{
			// The token is the first argument; the rest match the valid values used by the success
			// test.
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
	
	
	/**
	 * Empty-string token with valid other fields; expects the same 801 as the null token.
	 */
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
	
	/**
	 * Fixed-literal token with valid other fields. The expected code is 822, not the 802 that
	 * getSelfRegistrationPendingRequests gives for the same token, so the two lists report an
	 * unusable token with different codes.
	 */
	public void testGetSubscribeToGroupPendingRequestsInvalidToken(){
		boolean invalidToken = false;
		Response response = null;
		
		try{
			// Same literal as the other invalid-token tests.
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
	
	/**
	 * Real token from authMgr with UnitTestConstants.invalidOffSet; expects 810, the same offset
	 * code as the self-registration list.
	 */
	public void testGetSubscribeToGroupPendingRequestsInvalidOffSet(){
		boolean invalidOffSet = false;
		Response response = null;
		
		try{
			// Authentication comes first so the token check passes and the offset is reached.
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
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
	
	
	/**
	 * Real token with UnitTestConstants.invalidNoOfRequests; expects 807, as for the
	 * self-registration list.
	 */
	public void testGetSubscribeToGroupPendingRequestsInvalidNoOfRequests(){
		boolean invalidNoOfRequests = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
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
	
	/**
	 * Real token with the group name "XYZ"; expects 811, the same unknown-group code as the
	 * self-registration list. The test relies on no group XYZ existing.
	 */
	public void testGetSubscribeToGroupPendingRequestsInvalidGroupName(){
		boolean invalidGroupName = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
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
	
	
	
	/**
	 * Real token with UnitTestConstants.nullGroupName; expects 804.
	 */
	public void testGetSubscribeToGroupPendingRequestsNullGroupName(){
		boolean nullGroupName = false;
		Response response = null;
		
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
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
	 

	
	/**
	 * Real token with an empty group name; expects 804. The response here is declared inside the
	 * try, since it is not needed afterwards.
	 */
	public void testGetSubscribeToGroupPendingRequestsEmptyGroupName() {
		boolean emptyGroupName = false;
		try {
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			Request request = new Request(validToken, "", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			Response response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			// Status "1" and a non-empty errors array are both required before any code is read.
			if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
				if (response.getErrors() != null && response.getErrors().length > 0) {
					for (int i = 0; i < response.getErrors().length; i++) {
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 804:
							emptyGroupName = true;
							break;
						default:
							break;
						}
					}
				}
			}
			assertTrue(emptyGroupName);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}	
	
	/**
	 * Real token with the group dba; expects 828, not the 808 the self-registration list gives for
	 * the same group. It depends on the validUserId account not owning dba.
	 */
	public void testGetSubscribeToGroupPendingRequestsGroupNotOwnedByUser() {
		boolean notGroupOwner = false;
		try {
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			Request request = new Request(validToken, "dba", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			Response response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
				if (response.getErrors() != null && response.getErrors().length > 0) {
					for (int i = 0; i < response.getErrors().length; i++) {
						switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 828:
							notGroupOwner = true;
							break;
						default:
							break;
						}
					}
				}
			}
			assertTrue(notGroupOwner);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}	
	
	/**
	 * Subscribes the validUserId account to eSc, then lists eSc's pending subscription requests.
	 * It passes on status "0" with confirmation 8200 when every non-null listed subscriber has eSc
	 * as requested group, ignoring case.
	 */
	public void testGetSubscribeToGroupPendingRequests() {
		boolean requests = false;
		try {
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// Notification flags come from UnitTestConstants; the text arguments are empty.
			gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify notify = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify(UnitTestConstants.notifyGroupManager, "", UnitTestConstants.notifyUser, "");
			// Asks to add UnitTestConstants.validUserId to eSc with the same token that owns the
			// list being read.
			gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request subscribeRequest = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request(validToken, "eSc", notify, UnitTestConstants.validUserId);
			// The subscribe result is not checked. If it fails, the list may hold no entries, and
			// a reply of 8200 with an empty list still passes.
			provisioningService.subscribeToGroup(subscribeRequest);
			Request request = new Request(validToken, "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			Response response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			// Success path only: status "0".
			if (response != null && "0".equalsIgnoreCase(response.getStatus())) {
				if (response.getConfirmation() != null) {
					// 8200 is the only code that sets the flag.
					switch (response.getConfirmation().getConfirmationCode().intValue()) {
					case 8200:
						requests = true;
						break;
					default:
						break;
					}
					// Same rule as the self-registration list: the first non-null subscriber for
					// another group resets the flag and stops the loop; null entries are skipped.
					if (response.getSubscriberList() != null && response.getSubscriberList().length > 0) {
						for (int i=0; i < response.getSubscriberList().length; i++) {
							Subscriber subscriber = response.getSubscriberList()[i];
							if (subscriber != null) {
								// Reads getRequestedFor, which holds the group a subscription
								// request targets, instead of the primary community used for
								// registrations.
								if (!"eSc".equalsIgnoreCase(subscriber.getRequestedFor())) {
									requests = false;
									break;
								}
							}
						}
					}
				}
			}
			assertTrue(requests);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}
	
	/**
	 * Passes a null request to approveSelfRegistrationPendingRequests and expects 843. This
	 * approve/reject family uses 841 null or empty token, 842 unusable token, 843 null request,
	 * 850 null or empty id, 851 malformed id and 852 unknown id.
	 */
	public void testApproveSelfRegistrationPendingRequestsNullRequest() {
		boolean nullRequest = false;
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService.approveSelfRegistrationPendingRequests(null);
			// Two nested status checks; the inner one is always true once the outer one is.
			if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
				if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
					// A failure reply without errors leaves the flag false.
					if (response.getErrors() != null && response.getErrors().length > 0) {
						for (int i = 0; i < response.getErrors().length; i++) {
							switch (response.getErrors()[i].getErrorCode().intValue()) {
							case 843:
								nullRequest = true;
								break;
							default:
								break;
							}
						}
					}
				}
			}
			assertTrue(nullRequest);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}
	
	/**
	 * Approves with UnitTestConstants.nullToken and UnitTestConstants.nullRequestId. Both fields
	 * are bad, but the test only looks for 841, so a reply that also lists 850 still passes.
	 */
	public void testApproveSelfRegistrationPendingRequestsNullToken() {
		boolean nullToken = false;
		try {
			// The processselfregistrationpendingrequests Notify, a different type from the
			// register Notify imported at the top of the file.
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			// Turns off the notice to the user, the only notify flag these tests set.
			approveNotify.setNotifyUser(Boolean.FALSE);
			// The constructor takes token, notify and request id in that order.
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(UnitTestConstants.nullToken, approveNotify, UnitTestConstants.nullRequestId);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService.approveSelfRegistrationPendingRequests(approveRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
				if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
					if (response.getErrors() != null && response.getErrors().length > 0) {
						for (int i = 0; i < response.getErrors().length; i++) {
							switch (response.getErrors()[i].getErrorCode().intValue()) {
							case 841:
								nullToken = true;
								break;
							default:
								break;
							}
						}
					}
				}
			}
			assertTrue(nullToken);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}
	
	/**
	 * Empty-string token with a null request id; expects 841, as for a null token.
	 */
	public void testApproveSelfRegistrationPendingRequestsEmptyToken() {
		boolean emptyToken = false;
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request("", approveNotify, UnitTestConstants.nullRequestId);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService.approveSelfRegistrationPendingRequests(approveRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
				if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
					if (response.getErrors() != null && response.getErrors().length > 0) {
						for (int i = 0; i < response.getErrors().length; i++) {
							switch (response.getErrors()[i].getErrorCode().intValue()) {
							case 841:
								emptyToken = true;
								break;
							default:
								break;
							}
						}
					}
				}
			}
			assertTrue(emptyToken);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}
	
	/**
	 * Fixed-literal token with a null request id; expects 842. The reply may also carry an id
	 * error, which the scan ignores.
	 */
	public void testApproveSelfRegistrationPendingRequestsInvalidToken() {
		boolean invalidToken = false;
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB", approveNotify, UnitTestConstants.nullRequestId);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService.approveSelfRegistrationPendingRequests(approveRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
				if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
					if (response.getErrors() != null && response.getErrors().length > 0) {
						for (int i = 0; i < response.getErrors().length; i++) {
							switch (response.getErrors()[i].getErrorCode().intValue()) {
							case 842:
								invalidToken = true;
								break;
							default:
								break;
							}
						}
					}
				}
			}
			assertTrue(invalidToken);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}
	
	/**
	 * Real token from authMgr with UnitTestConstants.nullRequestId; expects 850.
	 */
	public void testApproveSelfRegistrationPendingRequestsNullRequestId() {
		boolean nullRequestId = false;
		try {
			// A valid token moves the service past its token checks to the request-id check.
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(validToken, approveNotify, UnitTestConstants.nullRequestId);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService.approveSelfRegistrationPendingRequests(approveRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
				if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
					if (response.getErrors() != null && response.getErrors().length > 0) {
						for (int i = 0; i < response.getErrors().length; i++) {
							switch (response.getErrors()[i].getErrorCode().intValue()) {
							case 850:
								nullRequestId = true;
								break;
							default:
								break;
							}
						}
					}
				}
			}
			assertTrue(nullRequestId);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}
	
	/**
	 * Real token with an empty-string request id; expects the same 850 as for a null id.
	 */
	public void testApproveSelfRegistrationPendingRequestsEmptyRequestId() {
		boolean emptyRequestId = false;
		try {
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(validToken, approveNotify, "");
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService.approveSelfRegistrationPendingRequests(approveRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
				if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
					if (response.getErrors() != null && response.getErrors().length > 0) {
						for (int i = 0; i < response.getErrors().length; i++) {
							switch (response.getErrors()[i].getErrorCode().intValue()) {
							case 850:
								emptyRequestId = true;
								break;
							default:
								break;
							}
						}
					}
				}
			}
			assertTrue(emptyRequestId);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}
	
	/**
	 * Real token with the request id "junk"; expects 851, the code the test uses for an id that
	 * cannot be read as one.
	 */
	public void testApproveSelfRegistrationPendingRequestsInvalidRequestId() {
		boolean invalidRequestId = false;
		try {
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(validToken, approveNotify, "junk");
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService.approveSelfRegistrationPendingRequests(approveRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
				if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
					if (response.getErrors() != null && response.getErrors().length > 0) {
						for (int i = 0; i < response.getErrors().length; i++) {
							switch (response.getErrors()[i].getErrorCode().intValue()) {
							case 851:
								invalidRequestId = true;
								break;
							default:
								break;
							}
						}
					}
				}
			}
			assertTrue(invalidRequestId);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}
	
	/**
	 * Real token with "123456.2", a dotted numeric id that the test expects the server not to
	 * have. It expects 852, so an unknown id gets a different code from the malformed one (851).
	 */
	public void testApproveSelfRegistrationPendingRequestsNotFoundRequestId() {
		boolean notFoundRequestId = false;
		try {
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(validToken, approveNotify, "123456.2");
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService.approveSelfRegistrationPendingRequests(approveRequest);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
				if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
					if (response.getErrors() != null && response.getErrors().length > 0) {
						for (int i = 0; i < response.getErrors().length; i++) {
							switch (response.getErrors()[i].getErrorCode().intValue()) {
							case 852:
								notFoundRequestId = true;
								break;
							default:
								break;
							}
						}
					}
				}
			}
			assertTrue(notFoundRequestId);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}
	
	/**
	 * Registers a new user with approval required, then approves the pending request with the id
	 * from the registration confirmation. It passes only when registration returns status "0" with
	 * a request id and approval returns status "0" with confirmation 8401.
	 */
	public void testApproveSelfRegistrationPendingRequests() {
		boolean approveSelfRegistration = false;
		try {
			long currentTimeMillis = System.currentTimeMillis();
			gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request request = new gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request();
			// Makes the registration a pending request that approve can act on.
			request.setApprovalRequired(Boolean.TRUE);
			// All three register notifications are turned off.
			Notify notify = new Notify();
			notify.setNotifyCommunityManager(Boolean.FALSE);
			notify.setNotifyEpaContactPerson(Boolean.FALSE);
			notify.setNotifyUser(Boolean.FALSE);
			request.setNotify(notify);
			// The profile is built with setters instead of the long constructor used earlier.
			BasicUserProfile userProfile = new BasicUserProfile();
			userProfile.setAcceptEpaPrivacyStatment(Boolean.TRUE);
			userProfile.setCity("Springfield");
			userProfile.setEmailAddress("Jane_" + currentTimeMillis + "Test@mail.example");
			userProfile.setEpaContactEmail("contact.person@mail.example");
			// The lower-case community "esc"; elsewhere the suite compares communities without
			// regard to case.
			userProfile.setEpaUserPrimaryCommunity("esc");
			userProfile.setFirstName("Jane");
			userProfile.setLastName(currentTimeMillis + "Test");
			userProfile.setPostalCode("12345");
			userProfile.setState("VA");
			userProfile.setStreetAddess("100 Example St");
			userProfile.setTelephoneNumber("(000) 000-0000");
			request.setUserProfile(userProfile);
			gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response response = null;
			// The response is assigned here and read only through the nested checks below.
			response = selfService.register(request);
			// Each level of nesting guards the next getter: a failed registration, a missing
			// confirmation, a missing pending user or a missing request id all leave the flag
			// false instead of throwing.
			if (response != null && "0".equalsIgnoreCase(response.getStatus())) {
				if (response.getConfirmation() != null) {
					if (response.getConfirmation().getRegisteredPendingUser() != null) {
						if (response.getConfirmation().getRegisteredPendingUser().getRequestId() != null) {
							// The token is obtained only after the registration succeeded, since
							// register did not need one.
							String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
							gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
							approveNotify.setNotifyUser(Boolean.FALSE);
							// The request id from the registration reply ties the approval to the
							// user registered above.
							gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(validToken, approveNotify, response.getConfirmation().getRegisteredPendingUser().getRequestId());
							gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response approveResponse = delegatedAdministrationService.approveSelfRegistrationPendingRequests(approveRequest);
							// The approval must also answer status "0".
							if (approveResponse != null && "0".equalsIgnoreCase(approveResponse.getStatus())) {
								if (approveResponse.getConfirmation() != null) {
									// 8401 is the only code accepted for approval; the reject test
									// expects 8402 for the same kind of request.
									switch (approveResponse.getConfirmation().getConfirmationCode().intValue()) {
									case 8401:
										approveSelfRegistration = true;
										break;
									default:
										break;
									}
								}
							}
						}
					}
				}
			}
			// Any break in the chain, registration or approval, ends here as a failed assertion.
			assertTrue(approveSelfRegistration);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}	
	
	/**
	 * Passes a null request to rejectSelfRegistrationPendingRequests and expects 843, the same
	 * null-request code as approve.
	 */
	public void testRejectSelfRegistrationPendingRequestsNullRequest() {
		boolean nullRequest = false;
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService.rejectSelfRegistrationPendingRequests(null);
			// The two nested status checks behave as one.
			if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
				if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
					if (response.getErrors() != null && response.getErrors().length > 0) {
						for (int i = 0; i < response.getErrors().length; i++) {
							switch (response.getErrors()[i].getErrorCode().intValue()) {
							case 843:
								nullRequest = true;
								break;
							default:
								break;
							}
						}
					}
				}
			}
			assertTrue(nullRequest);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}


    /**
     * Rejects with UnitTestConstants.nullToken and a null request id. The test expects 841, as
     * approve does, and ignores any other code beside it.
     */
    public void testRejectSelfRegistrationPendingRequestsNullToken() {
        boolean nullToken = false;
        try {
            // Setup request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
            rejectNotify.setNotifyUser(Boolean.FALSE);
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(
                    UnitTestConstants.nullToken, rejectNotify,
                    UnitTestConstants.nullRequestId);
            // Reject the request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService
                    .rejectSelfRegistrationPendingRequests(rejectRequest);
            // The status, duplicate status and errors checks are joined into one condition, which
            // passes in the same cases as the nested form used above.
            if (response != null && /* Result = Failed */
            "1".equalsIgnoreCase(response.getStatus()) &&
            "1".equalsIgnoreCase(response.getStatus())
                    && response.getErrors() != null
                    && response.getErrors().length > 0) {
                for (int i = 0; i < response.getErrors().length; i++) {
                    switch (response.getErrors()[i].getErrorCode().intValue()) {
                    case 841:
                        nullToken = true;
                        break;
                    // An empty default: other codes pass through the switch without effect.
                    default:
                    }
                }
            }
            assertTrue(nullToken);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Reject with an empty-string token; expects 841.
     */
    public void testRejectSelfRegistrationPendingRequestsEmptyToken() {
        boolean emptyToken = false;
        try {
            // Setup request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
            rejectNotify.setNotifyUser(Boolean.FALSE);
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(
                    "", rejectNotify,
                    UnitTestConstants.nullRequestId);
            // Reject the request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService
                    .rejectSelfRegistrationPendingRequests(rejectRequest);
            if (response != null && /* Result = Failed */
            "1".equalsIgnoreCase(response.getStatus()) &&
            "1".equalsIgnoreCase(response.getStatus())
                    && response.getErrors() != null
                    && response.getErrors().length > 0) {
                for (int i = 0; i < response.getErrors().length; i++) {
                    switch (response.getErrors()[i].getErrorCode().intValue()) {
                    case 841:
                        emptyToken = true;
                        break;
                    default:
                    }
                }
            }
            assertTrue(emptyToken);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Reject with the fixed-literal token; expects 842, as approve does for the same token.
     */
    public void testRejectSelfRegistrationPendingRequestsInvalidToken() {
        boolean invalidToken = false;
        try {
            // Setup request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
            rejectNotify.setNotifyUser(Boolean.FALSE);
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(
                    "x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB",
                    rejectNotify,
                    UnitTestConstants.nullRequestId);
            // Reject the request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService
                    .rejectSelfRegistrationPendingRequests(rejectRequest);
            if (response != null && /* Result = Failed */
            "1".equalsIgnoreCase(response.getStatus()) &&
            "1".equalsIgnoreCase(response.getStatus())
                    && response.getErrors() != null
                    && response.getErrors().length > 0) {
                for (int i = 0; i < response.getErrors().length; i++) {
                    switch (response.getErrors()[i].getErrorCode().intValue()) {
                    case 842:
                        invalidToken = true;
                        break;
                    default:
                    }
                }
            }
            assertTrue(invalidToken);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Reject with a real token and UnitTestConstants.nullRequestId; expects 850.
     */
    public void testRejectSelfRegistrationPendingRequestsNullRequestId() {
        boolean nullRequestId = false;
        try {
            // A real token lets the service reach the request-id check.
            String validToken = authMgr.authenticate(
                    UnitTestConstants.validUserId,
                    UnitTestConstants.validUserPassword, AuthMethod.password);
            // Setup request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
            rejectNotify.setNotifyUser(Boolean.FALSE);
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(
                    validToken, rejectNotify,
                    UnitTestConstants.nullRequestId);
            // Reject the request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService
                    .rejectSelfRegistrationPendingRequests(rejectRequest);
            if (response != null && /* Result = Failed */
            "1".equalsIgnoreCase(response.getStatus()) &&
            "1".equalsIgnoreCase(response.getStatus())
                    && response.getErrors() != null
                    && response.getErrors().length > 0) {
                for (int i = 0; i < response.getErrors().length; i++) {
                    switch (response.getErrors()[i].getErrorCode().intValue()) {
                    case 850:
                        nullRequestId = true;
                        break;
                    default:
                    }
                }
            }
            assertTrue(nullRequestId);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Reject with a real token and an empty-string id; expects 850.
     */
    public void testRejectSelfRegistrationPendingRequestsEmptyRequestId() {
        boolean emptyRequestId = false;
        try {
            String validToken = authMgr.authenticate(
                    UnitTestConstants.validUserId,
                    UnitTestConstants.validUserPassword, AuthMethod.password);
            // Setup request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
            rejectNotify.setNotifyUser(Boolean.FALSE);
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(
                    validToken, rejectNotify, "");
            // Reject the request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService
                    .rejectSelfRegistrationPendingRequests(rejectRequest);
            if (response != null && /* Result = Failed */
            "1".equalsIgnoreCase(response.getStatus()) &&
            "1".equalsIgnoreCase(response.getStatus())
                    && response.getErrors() != null
                    && response.getErrors().length > 0) {
                for (int i = 0; i < response.getErrors().length; i++) {
                    switch (response.getErrors()[i].getErrorCode().intValue()) {
                    case 850:
                        emptyRequestId = true;
                        break;
                    default:
                    }
                }
            }
            assertTrue(emptyRequestId);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Reject with a real token and the id "junk"; expects 851.
     */
    public void testRejectSelfRegistrationPendingRequestsInvalidRequestId() {
        boolean invalidRequestId = false;
        try {
            String validToken = authMgr.authenticate(
                    UnitTestConstants.validUserId,
                    UnitTestConstants.validUserPassword, AuthMethod.password);
            // Setup request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
            rejectNotify.setNotifyUser(Boolean.FALSE);
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(
                    validToken, rejectNotify, "junk");
            // Reject the request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService
                    .rejectSelfRegistrationPendingRequests(rejectRequest);
            if (response != null && /* Result = Failed */
            "1".equalsIgnoreCase(response.getStatus()) &&
            "1".equalsIgnoreCase(response.getStatus())
                    && response.getErrors() != null
                    && response.getErrors().length > 0) {
                for (int i = 0; i < response.getErrors().length; i++) {
                    switch (response.getErrors()[i].getErrorCode().intValue()) {
                    case 851:
                        invalidRequestId = true;
                        break;
                    default:
                    }
                }
            }
            assertTrue(invalidRequestId);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Reject with a real token and "123456.2", which the test expects not to exist; expects 852.
     */
    public void testRejectSelfRegistrationPendingRequestsNotFoundRequestId() {
        boolean notFoundRequestId = false;
        try {
            String validToken = authMgr.authenticate(
                    UnitTestConstants.validUserId,
                    UnitTestConstants.validUserPassword, AuthMethod.password);
            // Setup request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
            rejectNotify.setNotifyUser(Boolean.FALSE);
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(
                    validToken, rejectNotify, "123456.2");
            // Reject the request
            gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService
                    .rejectSelfRegistrationPendingRequests(rejectRequest);
            if (response != null && /* Result = Failed */
            "1".equalsIgnoreCase(response.getStatus()) &&
            "1".equalsIgnoreCase(response.getStatus())
                    && response.getErrors() != null
                    && response.getErrors().length > 0) {
                for (int i = 0; i < response.getErrors().length; i++) {
                    switch (response.getErrors()[i].getErrorCode().intValue()) {
                    case 852:
                        notFoundRequestId = true;
                        break;
                    default:
                    }
                }
            }
            assertTrue(notFoundRequestId);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Registers a new pending user, then rejects that request with the id from the registration
     * reply. It passes on status "0" with confirmation 8402.
     */
    public void testRejectSelfRegistrationPendingRequests() {
        boolean rejectSelfRegistration = false;
        try {
            // The clock value makes each run's e-mail address and last name differ, as in the
            // approve test.
            long currentTimeMillis = System.currentTimeMillis();
            // Send self registration request
            gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request request = new gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request();
            // Approval required, so the registration yields a pending request to reject.
            request.setApprovalRequired(Boolean.TRUE);
            // This test names the register Notify type in full, though it is the same type as the
            // imported Notify.
            gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify notify = new gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify();
            notify.setNotifyCommunityManager(Boolean.FALSE);
            notify.setNotifyEpaContactPerson(Boolean.FALSE);
            notify.setNotifyUser(Boolean.FALSE);
            request.setNotify(notify);
            gov.zenleza.iamfw.webservices.selfservice.register.localschema.BasicUserProfile userProfile = new gov.zenleza.iamfw.webservices.selfservice.register.localschema.BasicUserProfile();
            userProfile.setAcceptEpaPrivacyStatment(Boolean.TRUE);
            userProfile.setCity("Arlington");
            userProfile.setEmailAddress("Tester_" + currentTimeMillis + "Test@corp.example");
            userProfile.setEpaContactEmail("contact.person@corp.example");
            userProfile.setEpaUserPrimaryCommunity("esc");
            userProfile.setFirstName("Tester");
            userProfile.setLastName(currentTimeMillis + "Test");
            userProfile.setPostalCode("22201");
            userProfile.setState("VA");
            userProfile.setStreetAddess("100 Main St");
            userProfile.setTelephoneNumber("(000) 000-0000");
            request.setUserProfile(userProfile);
            gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response response = null;
            response = selfService.register(request);
            // One condition replaces the nested checks: any missing part of the registration reply
            // skips the reject and leaves the flag false.
            if (response != null && /* Result = Success */
            "0".equalsIgnoreCase(response.getStatus()) &&
            response.getConfirmation() != null
                    && response.getConfirmation().getRegisteredPendingUser() != null
                    && response.getConfirmation().getRegisteredPendingUser()
                            .getRequestId() != null) {
                // The token is taken only once the registration has produced a request id.
                String validToken = authMgr.authenticate(
                        UnitTestConstants.validUserId,
                        UnitTestConstants.validUserPassword,
                        AuthMethod.password);
                // Setup request
                gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
                rejectNotify.setNotifyUser(Boolean.FALSE);
                // Rejects exactly the request just created.
                gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(
                        validToken, rejectNotify, response.getConfirmation()
                                .getRegisteredPendingUser().getRequestId());
                // Reject the request
                gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response rejectResponse = delegatedAdministrationService
                        .rejectSelfRegistrationPendingRequests(rejectRequest);
                // The reject must answer status "0" with a confirmation.
                if (rejectResponse != null && /* Result = Success */
                "0".equalsIgnoreCase(rejectResponse.getStatus())
                        && rejectResponse.getConfirmation() != null) {
                    switch (rejectResponse.getConfirmation()
                            .getConfirmationCode().intValue()) {
                    // 8402 is the only code accepted for rejection.
                    case 8402:
                        rejectSelfRegistration = true;
                        break;
                    default:
                    }
                }
            }
            // Fails if registration or rejection fell short at any step.
            assertTrue(rejectSelfRegistration);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Passes a null request to approveSubscribeToGroupPendingRequests and expects 943. The group
     * approve/reject family uses 941 null or empty token, 942 unusable token, 943 null request,
     * 950 null or empty id, 951 malformed id, and 949 or 957 for an unknown id.
     */
    public void testApproveSubscribeToGroupPendingRequestsNullRequest() {
        boolean nullRequest = false;
        try {
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService
                    .approveSubscribeToGroupPendingRequests(null);
            if (response != null && /* Result = Failed */
            "1".equalsIgnoreCase(response.getStatus()) &&
            "1".equalsIgnoreCase(response.getStatus())
                    && response.getErrors() != null
                    && response.getErrors().length > 0) {
                for (int i = 0; i < response.getErrors().length; i++) {
                    switch (response.getErrors()[i].getErrorCode().intValue()) {
                    case 943:
                        nullRequest = true;
                        break;
                    default:
                    }
                }
            }
            assertTrue(nullRequest);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Approve with UnitTestConstants.nullToken and a null request id; expects 941.
     */
    public void testApproveSubscribeToGroupPendingRequestsNullToken() {
        boolean nullToken = false;
        try {
            // Setup request
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
            // The processsubscribetogrouppendingrequests Notify, with only the user notice set.
            approveNotify.setNotifyUser(Boolean.FALSE);
            // Constructor order is token, notify, request id, as for the self-registration
            // variant.
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request(
                    UnitTestConstants.nullToken, approveNotify,
                    UnitTestConstants.nullRequestId);
            // Approve the request
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService
                    .approveSubscribeToGroupPendingRequests(approveRequest);
            if (response != null && /* Result = Failed */
            "1".equalsIgnoreCase(response.getStatus()) &&
            "1".equalsIgnoreCase(response.getStatus())
                    && response.getErrors() != null
                    && response.getErrors().length > 0) {
                for (int i = 0; i < response.getErrors().length; i++) {
                    switch (response.getErrors()[i].getErrorCode().intValue()) {
                    case 941:
                        nullToken = true;
                        break;
                    default:
                    }
                }
            }
            assertTrue(nullToken);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Approve with an empty-string token; expects 941.
     */
    public void testApproveSubscribeToGroupPendingRequestsEmptyToken() {
        boolean emptyToken = false;
        try {
            // Setup request
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
            approveNotify.setNotifyUser(Boolean.FALSE);
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request(
                    "", approveNotify, UnitTestConstants.nullRequestId);
            // Approve the request
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService
                    .approveSubscribeToGroupPendingRequests(approveRequest);
            if (response != null && /* Result = Failed */
            "1".equalsIgnoreCase(response.getStatus()) &&
            "1".equalsIgnoreCase(response.getStatus())
                    && response.getErrors() != null
                    && response.getErrors().length > 0) {
                for (int i = 0; i < response.getErrors().length; i++) {
                    switch (response.getErrors()[i].getErrorCode().intValue()) {
                    case 941:
                        emptyToken = true;
                        break;
                    default:
                    }
                }
            }
            assertTrue(emptyToken);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Approve with the fixed-literal token; expects 942.
     */
    public void testApproveSubscribeToGroupPendingRequestsInvalidToken() {
        boolean invalidToken = false;
        try {
            // Setup request
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
            approveNotify.setNotifyUser(Boolean.FALSE);
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request(
                    "x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB",
                    approveNotify, UnitTestConstants.nullRequestId);
            // Approve the request
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService
                    .approveSubscribeToGroupPendingRequests(approveRequest);
            if (response != null && /* Result = Failed */
            "1".equalsIgnoreCase(response.getStatus()) &&
            "1".equalsIgnoreCase(response.getStatus())
                    && response.getErrors() != null
                    && response.getErrors().length > 0) {
                for (int i = 0; i < response.getErrors().length; i++) {
                    switch (response.getErrors()[i].getErrorCode().intValue()) {
                    case 942:
                        invalidToken = true;
                        break;
                    default:
                    }
                }
            }
            assertTrue(invalidToken);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }


/**
 * Tests for the delegated administration web service that approve or reject group subscription
 * pending requests and check the error and confirmation codes that come back.
 */

	public void testApproveSubscribeToGroupPendingRequestsNullRequestId(){
		// Approve a group request with a real token and UnitTestConstants.nullRequestId; expects
		// 950.
		boolean nullRequestId = false;
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request (validToken,approveNotify,UnitTestConstants.nullRequestId); 
			gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response = delegatedAdministrationService.approveSubscribeToGroupPendingRequests(approveRequest);
			// The inner if repeats the status check and adds the errors checks; both must hold.
			if (response != null && "1".equalsIgnoreCase(response.getStatus()))
			{
				if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length>0)
				{
					for (int i=0;i<response.getErrors().length;i++)
					{
						// The switch has no default; codes other than 950 leave the flag
						// unchanged.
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
	 * Approve with a real token and an empty id; expects 950.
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
	 * Approve with a real token and the id "junk"; expects 951.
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
	 * Approve with a real token and "123456.2", which the test expects the server not to hold.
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
						// The flag is set by either code, so the test holds whichever of the two
						// the service reports, or both.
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
	 * Unsubscribes the fixed user from eSc, subscribes it again, and approves the resulting
	 * pending request. It passes on status "0" with confirmation 9401 from the approval, and
	 * prints the errors of both replies before asserting.
	 */
	public void testApproveSubscribeToGroupPendingRequests(){
		boolean approveGroupSubscription = false;
		try{
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// One groupsubscription Request is filled by setters and then used for both the
			// unsubscribe and the subscribe.
			gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request request = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request();
			gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify notify = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify();	
			// Both notices are off.
			notify.setNotifyGroupManager(Boolean.FALSE);
			notify.setNotifyUser(Boolean.FALSE);				
			request.setNotify(notify);
			request.setToken(validToken);
			request.setGroupName("eSc");
			// The fixed id "sampleuser" is the user whose subscription is requested.
			request.setUserId("sampleuser");
			// Removes any current membership first and ignores the result, so the following
			// subscribe runs from the same starting state on every run.
			provisioningService.unsubscribeFromGroup(request);
			// Its reply carries the id of the pending request to approve.
			gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response subscribeResponse = provisioningService.subscribeToGroup(request);
			// Only a status "0" subscribe reply leads to the approval.
			if (subscribeResponse != null &&  "0".equalsIgnoreCase(subscribeResponse.getStatus()))
			{
				// A missing confirmation, request info or id skips the approval and leaves the
				// flag false.
				if (subscribeResponse !=null && subscribeResponse.getConfirmation()!= null && subscribeResponse.getConfirmation().getRequestInfo() != null && subscribeResponse.getConfirmation().getRequestInfo().getRequestId() != null)
				{
					// The approve request is built with setters; its notify has only the user
					// notice turned off.
					gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request ();
					gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
					approveNotify.setNotifyUser(Boolean.FALSE);
					approveRequest.setNotify(approveNotify);
					approveRequest.setToken(validToken);
					// Approves the exact request just created by subscribeToGroup.
					approveRequest.setRequestId(subscribeResponse.getConfirmation().getRequestInfo().getRequestId());					
					gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response approveResponse = delegatedAdministrationService.approveSubscribeToGroupPendingRequests(approveRequest);
					if (approveResponse != null &&  "0".equalsIgnoreCase(approveResponse.getStatus()))
					{
						if (approveResponse != null && approveResponse.getConfirmation() != null)
						{
							// 9401 is the only code that sets the flag.
							switch(approveResponse.getConfirmation().getConfirmationCode().intValue()){
								case 9401:
									approveGroupSubscription = true;
									break;
							}
						}
					}
					// Errors of the approval are printed whatever its status, so a failing run
					// shows them.
					if (approveResponse != null)
					{
						printErrors("testApproveSubscribeToGroupPendingRequests",approveResponse.getErrors());
					}
				}
			}
			// The subscribe reply's errors are printed too, even when the approval was never
			// tried.
			if (subscribeResponse != null)
			{
				printErrors("testApproveSubscribeToGroupPendingRequests",subscribeResponse.getErrors());
			}
			// Asserts only after both printErrors calls, so the errors appear in the output of a
			// failing run.
			assertTrue(approveGroupSubscription);
		}catch(RemoteException e){
			fail(e.getMessage());
		}
	}
	
	/**
	 * Passes a null request to rejectSubscribeToGroupPendingRequests and expects 943, the same
	 * code as approve.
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
	 * Reject with UnitTestConstants.nullToken and a null request id; expects 941.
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
	 * Reject with an empty-string token; expects 941.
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
	 * Reject with the fixed-literal token; expects 942.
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
	 * Reject with a real token and a null request id; expects 950.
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
	 * Reject with a real token and an empty id; expects 950.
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
	 * Reject with a real token and the id "junk"; expects 951.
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


    /**
     * Reject with a real token and "123456.2", which the test expects not to exist. Either 949 or
     * 957 passes, as in the approve variant.
     */
    public void testRejectSubscribeToGroupPendingRequestsNotFoundRequestId() {
        boolean notFoundRequestId = false;

        try {
            String validToken =
                authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify rejectNotify =
                new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
            rejectNotify.setNotifyUser(Boolean.FALSE);
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request rejectRequest =
                new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request (validToken, rejectNotify, "123456.2");
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response =
                delegatedAdministrationService.rejectSubscribeToGroupPendingRequests(rejectRequest);

            // The duplicate status check passes in the same cases as a single one.
            if ((response != null) && ("1".equalsIgnoreCase(response.getStatus())) && ("1".equalsIgnoreCase(response.getStatus()))) {
                if ((response.getErrors() != null) && (response.getErrors().length > 0)) {
                    for (int i = 0; i < response.getErrors().length; i++) {
                        switch (response.getErrors()[i].getErrorCode().intValue()) {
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
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Unsubscribes the fixed user from eSc, subscribes it again, and rejects the pending request.
     * It passes on status "0" with confirmation 9401 from the reject. Afterwards it puts the user
     * back into eSc when the unsubscribe succeeded.
     */
    public void testRejectSubscribeToGroupPendingRequests() {
        boolean rejectGroupSubscription = false;

        try {
            String validToken =
                authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
            gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request request =
                new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request();
            gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify notify =
                new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify();
            // Both notices are off for unsubscribe, subscribe and, later, resubscribe.
            notify.setNotifyGroupManager(Boolean.FALSE);
            notify.setNotifyUser(Boolean.FALSE);

            request.setNotify(notify);
            request.setToken(validToken);
            request.setGroupName("eSc");
            // The same user and group serve all three calls on this request object.
            request.setUserId("sampleuser");

            // Unlike the approve test, the unsubscribe reply is kept: its status decides the
            // restore below.
            gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response response =
                provisioningService.unsubscribeFromGroup(request);

            // Creates the pending request that will be rejected.
            gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response subscribeResponse =
                provisioningService.subscribeToGroup(request);

            // A failed subscribe skips the reject; the flag stays false.
            if ((subscribeResponse != null) && ("0".equalsIgnoreCase(subscribeResponse.getStatus()))) {
                if ((subscribeResponse.getConfirmation() != null) &&
                    (subscribeResponse.getConfirmation().getRequestInfo() != null) &&
                    (subscribeResponse.getConfirmation().getRequestInfo().getRequestId() != null)) {
                    // The reject request is built with setters, like the approve request in the
                    // test above.
                    gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request rejectRequest =
                        new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request ();
                    gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify rejectNotify =
                        new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
                    rejectNotify.setNotifyUser(Boolean.FALSE);
                    rejectRequest.setNotify(rejectNotify);
                    rejectRequest.setToken(validToken);
                    // The reject must name the exact request id returned by the subscribe. Any
                    // other id would take the not-found path tested in
                    // testRejectSubscribeToGroupPendingRequestsNotFoundRequestId.
                    rejectRequest.setRequestId(subscribeResponse.getConfirmation().getRequestInfo().getRequestId());

                    gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response rejectResponse =
                        delegatedAdministrationService.rejectSubscribeToGroupPendingRequests(rejectRequest);

                    // The reject must answer status "0" with a confirmation.
                    if ((rejectResponse != null) && ("0".equalsIgnoreCase(rejectResponse.getStatus()))) {
                        if (rejectResponse.getConfirmation() != null) {
                            switch (rejectResponse.getConfirmation().getConfirmationCode().intValue()) {
                                // 9401 is the only code that sets the flag here.
                                case 9401:
                                    rejectGroupSubscription = true;
                                    break;
                            }
                        }
                    }
                    // Reject errors are printed whatever the outcome.
                    if (rejectResponse != null) {
                        printErrors("testApproveSubscribeToGroupPendingRequests", rejectResponse.getErrors());
                    }
                }
            }

            // Subscribe errors are printed even when no reject was sent.
            if (subscribeResponse != null) {
                printErrors("testApproveSubscribeToGroupPendingRequests", subscribeResponse.getErrors());
            }

            // restore the original membership if the user was subscribed before the test
            if ((response != null) && ("0".equalsIgnoreCase(response.getStatus()))) {
                // Resubscribes with the same request object, giving a new pending request id.
                gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response resubscribeResponse =
                    provisioningService.subscribeToGroup(request);

                // Restoring needs a status "0" reply that carries a request id.
                if ((resubscribeResponse != null) && ("0".equalsIgnoreCase(resubscribeResponse.getStatus()))) {
                    if ((resubscribeResponse.getConfirmation() != null) &&
                        (resubscribeResponse.getConfirmation().getRequestInfo() != null) &&
                        (resubscribeResponse.getConfirmation().getRequestInfo().getRequestId() != null)) {
                        gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request approveRequest =
                            new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request ();
                        gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify approveNotify =
                            new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
                        approveNotify.setNotifyUser(Boolean.FALSE);
                        approveRequest.setNotify(approveNotify);
                        approveRequest.setToken(validToken);
                        // Approves the new request, which adds the user back.
                        approveRequest.setRequestId(resubscribeResponse.getConfirmation().getRequestInfo().getRequestId());

                        // The result of this approval is not checked; the test outcome depends
                        // only on the reject.
                        delegatedAdministrationService.approveSubscribeToGroupPendingRequests(approveRequest);
                    }
                }
            }

            // Asserts after the restore, so the restore runs even when the reject did not give
            // 9401.
            assertTrue(rejectGroupSubscription);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Passes a null request to addGroupMember and expects 863. This add-member family uses 861
     * null or empty token, 862 unusable token, 863 null request, 864 null or empty group, 865
     * unknown group, 866 null or empty member id, 867 unknown member, 868 already a member and 872
     * group not owned.
     */
    public void testAddGroupMemberNullRequest () {
        boolean nullRequest = false;

        try {
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response =
                delegatedAdministrationService.addGroupMember(null);

            if ((response != null) && ("1".equalsIgnoreCase(response.getStatus())) && ("1".equalsIgnoreCase(response.getStatus()))) {
                if ((response.getErrors() != null) && (response.getErrors().length > 0)) {
                    for (int i = 0; i < response.getErrors().length; i++) {
                        switch (response.getErrors()[i].getErrorCode().intValue()) {
                            case 863:
                                nullRequest = true;
                                break;
                        }
                    }
                }
            }
            assertTrue(nullRequest);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Adds "sampleuser" to eSc with UnitTestConstants.nullToken and expects 861.
     */
    public void testAddGroupMemberNullToken () {
        boolean nullToken = false;

        try {
            // groupmember Notify: group manager flag, empty text, user flag, empty text, in that
            // order.
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify (UnitTestConstants.notifyGroupManager, "", UnitTestConstants.notifyUser, "");
            // groupmember Request: token, group name, notify, member id.
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request (UnitTestConstants.nullToken, "eSc", notify, "sampleuser");

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response =
                delegatedAdministrationService.addGroupMember(request);

            if ((response != null) && ("1".equalsIgnoreCase(response.getStatus())) && ("1".equalsIgnoreCase(response.getStatus()))) {
                if ((response.getErrors() != null) && (response.getErrors().length > 0)) {
                    for (int i = 0; i < response.getErrors().length; i++) {
                        switch (response.getErrors()[i].getErrorCode().intValue()) {
                            case 861:
                                nullToken = true;
                                break;
                        }
                    }
                }
            }
            assertTrue(nullToken);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Add-member with an empty-string token; expects 861.
     */
    public void testAddGroupMemberEmptyToken () {
        boolean emptyToken = false;

        try {
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify (UnitTestConstants.notifyGroupManager, "", UnitTestConstants.notifyUser, "");
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request ("", "eSc", notify, "sampleuser");

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response =
                delegatedAdministrationService.addGroupMember(request);

            if ((response != null) && ("1".equalsIgnoreCase(response.getStatus())) && ("1".equalsIgnoreCase(response.getStatus()))) {
                if ((response.getErrors() != null) && (response.getErrors().length > 0)) {
                    for (int i = 0; i < response.getErrors().length; i++) {
                        switch (response.getErrors()[i].getErrorCode().intValue()) {
                            case 861:
                                emptyToken = true;
                                break;
                        }
                    }
                }
            }
            assertTrue(emptyToken);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Add-member with the fixed-literal token; expects 862.
     */
    public void testAddGroupMemberInvalidToken () {
        boolean invalidToken = false;

        try {
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify (UnitTestConstants.notifyGroupManager, "", UnitTestConstants.notifyUser, "");
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request ("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB",
                    "eSc", notify, "sampleuser");

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response =
                delegatedAdministrationService.addGroupMember(request);

            if ((response != null) && ("1".equalsIgnoreCase(response.getStatus()))) {
                if ((response.getErrors() != null) && (response.getErrors().length > 0)) {
                    for (int i = 0; i < response.getErrors().length; i++) {
                        switch (response.getErrors()[i].getErrorCode().intValue()) {
                            case 862:
                                invalidToken = true;
                                break;
                        }
                    }
                }
            }
            assertTrue(invalidToken);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Real token with UnitTestConstants.nullGroupName; expects 864.
     */
    public void testAddGroupMemberNullGroupName () {
        boolean nullGroupName = false;

        try {
            // The token comes from authMgr so the group-name check is reached.
            String validToken =
                authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify (UnitTestConstants.notifyGroupManager, "", UnitTestConstants.notifyUser, "");
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request (validToken, UnitTestConstants.nullGroupName, notify, "sampleuser");

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response =
                delegatedAdministrationService.addGroupMember(request);

            if ((response != null) && ("1".equalsIgnoreCase(response.getStatus()))) {
                if ((response.getErrors() != null) && (response.getErrors().length > 0)) {
                    for (int i = 0; i < response.getErrors().length; i++) {
                        switch (response.getErrors()[i].getErrorCode().intValue()) {
                            case 864:
                                nullGroupName = true;
                                break;
                        }
                    }
                }
            }
            assertTrue(nullGroupName);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Real token with an empty group name; expects 864.
     */
    public void testAddGroupMemberEmptyGroupName () {
        boolean emptyGroupName = false;

        try {
            String validToken =
                authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify (UnitTestConstants.notifyGroupManager, "", UnitTestConstants.notifyUser, "");
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request (validToken, "", notify, "sampleuser");

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response =
                delegatedAdministrationService.addGroupMember(request);

            if ((response != null) && ("1".equalsIgnoreCase(response.getStatus()))) {
                if ((response.getErrors() != null) && (response.getErrors().length > 0)) {
                    for (int i = 0; i < response.getErrors().length; i++) {
                        switch (response.getErrors()[i].getErrorCode().intValue()) {
                            case 864:
                                emptyGroupName = true;
                                break;
                        }
                    }
                }
            }
            assertTrue(emptyGroupName);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Real token with the group "XYZ"; expects 865, relying on no such group existing.
     */
    public void testAddGroupMemberInvalidGroupName () {
        boolean invalidGroupName = false;

        try {
            String validToken =
                authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify (UnitTestConstants.notifyGroupManager, "", UnitTestConstants.notifyUser, "");
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request (validToken, "XYZ", notify, "sampleuser");

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response =
                delegatedAdministrationService.addGroupMember(request);

            if ((response != null) && ("1".equalsIgnoreCase(response.getStatus()))) {
                if ((response.getErrors() != null) && (response.getErrors().length > 0)) {
                    for (int i = 0; i < response.getErrors().length; i++) {
                        switch (response.getErrors()[i].getErrorCode().intValue()) {
                            case 865:
                                invalidGroupName = true;
                                break;
                        }
                    }
                }
            }
            assertTrue(invalidGroupName);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Real token, group eSc, member id UnitTestConstants.nullGroupMemberId; expects 866.
     */
    public void testAddGroupMemberNullGroupMemberId () {
        boolean nullGroupMemberId = false;

        try {
            String validToken =
                authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify (UnitTestConstants.notifyGroupManager, "", UnitTestConstants.notifyUser, "");
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request (validToken, "eSc", notify, UnitTestConstants.nullGroupMemberId);

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response =
                delegatedAdministrationService.addGroupMember(request);

            if ((response != null) && ("1".equalsIgnoreCase(response.getStatus()))) {
                if ((response.getErrors() != null) && (response.getErrors().length > 0)) {
                    for (int i = 0; i < response.getErrors().length; i++) {
                        switch (response.getErrors()[i].getErrorCode().intValue()) {
                            case 866:
                                nullGroupMemberId = true;
                                break;
                        }
                    }
                }
            }
            assertTrue(nullGroupMemberId);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Real token, group eSc, empty member id; expects 866.
     */
    public void testAddGroupMemberEmptyGroupMemberId () {
        boolean emptyGroupMemberId = false;

        try {
            String validToken =
                authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify (UnitTestConstants.notifyGroupManager, "", UnitTestConstants.notifyUser, "");
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request (validToken, "eSc", notify, "");

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response =
                delegatedAdministrationService.addGroupMember(request);

            if ((response != null) && ("1".equalsIgnoreCase(response.getStatus()))) {
                if ((response.getErrors() != null) && (response.getErrors().length > 0)) {
                    for (int i = 0; i < response.getErrors().length; i++) {
                        switch (response.getErrors()[i].getErrorCode().intValue()) {
                            case 866:
                                emptyGroupMemberId = true;
                                break;
                        }
                    }
                }
            }
            assertTrue(emptyGroupMemberId);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Real token, group eSc, member id "xyz"; expects 867, relying on no user xyz existing.
     */
    public void testAddGroupMemberInvalidGroupMemberId () {
        boolean invalidGroupMemberId = false;

        try {
            String validToken =
                authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify (UnitTestConstants.notifyGroupManager, "", UnitTestConstants.notifyUser, "");
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request (validToken, "eSc", notify, "xyz");

            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response =
                delegatedAdministrationService.addGroupMember(request);

            if ((response != null) && ("1".equalsIgnoreCase(response.getStatus()))) {
                if ((response.getErrors() != null) && (response.getErrors().length > 0)) {
                    for (int i = 0; i < response.getErrors().length; i++) {
                        switch (response.getErrors()[i].getErrorCode().intValue()) {
                            case 867:
                                invalidGroupMemberId = true;
                                break;
                        }
                    }
                }
            }
            assertTrue(invalidGroupMemberId);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }


	
	/**
	 * Removes the fixed user from eSc, adds it, then adds it again and expects 868 from the second
	 * add. The first two calls make sure the user is a member before the second add, whatever
	 * state earlier runs left.
	 */
	public void testAddGroupMemberAlreadyExists() {

		boolean userAlreadyMember = false;
		try {
			// The validUserId account must be able to manage eSc for the setup calls to work.
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword, AuthMethod.password); //Get authentication token.
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
						new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, "",
																	UnitTestConstants.notifyUser, "");
			//Remove user if he is already a member.																
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request removeGroupMemberRequest = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(
				                                      validToken, 
													  "eSc",
													  notify,
													  "jdoe");
			
			
			// The remove result is ignored; it fails harmlessly when the user is not a member.
			delegatedAdministrationService.removeGroupMember(removeGroupMemberRequest);
			
			//Add user.
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(
				                                      validToken, 
													  "eSc",
													  notify,
													  "jdoe");
			
			
			// The first add's result is ignored; only the second add's reply is read.
			delegatedAdministrationService.addGroupMember(request); 
			
			//Try to add user again.
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response1 = 
				delegatedAdministrationService.addGroupMember(request);						
			
			// The failure reply must have status "1" and at least one error.
			if (response1 != null &&
					"1".equalsIgnoreCase(response1.getStatus()) &&
					response1.getErrors() != null &&
					response1.getErrors().length > 0) {
				for (int i = 0; i < response1.getErrors().length; i++) {
					switch (response1.getErrors()[i].getErrorCode().intValue()) {
						// Only 868 sets the flag.
						case 868:
							//User already member.
							userAlreadyMember = true;
							break;
					}//switch.
				}//for.	
			}//if.

		// Passes when the repeated add reports 868. The user is left a member of eSc.
		assertTrue(userAlreadyMember);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}
	
	}
	
	
	/**
	 * Asks to add the fixed user to dba and expects 872, so the validUserId account must not own
	 * dba on the server.
	 */
	public void testAddGroupMemberGroupNotOwnedByRequestingUser() {

		boolean notGroupOwner = false;
		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword, AuthMethod.password); //Get authentication token.
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
						new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, "",
																	UnitTestConstants.notifyUser, "");
			//Add group member.																
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(
				                                      validToken, 
													  "dba",
													  notify,
													  "jdoe");
			
		
			// The reply is read directly; there is no setup call.
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.addGroupMember(request);						
			
			if (response != null &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					response.getErrors() != null &&
					response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
						// Only 872 sets the flag.
						case 872:
							//Not group owner.
							notGroupOwner = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(notGroupOwner);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}
	
	}
	
	/**
	 * Removes the fixed user from eSc, then adds it and expects status "0" with confirmation 8600.
	 * The preceding remove makes the add a real change on every run.
	 */
	public void testAddGroupMember() {

		boolean addMember = false;
		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword, AuthMethod.password); //Get authentication token.
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
						new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, "",
																	UnitTestConstants.notifyUser, "");
			//Remove user if he is already a member.																
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request removeGroupMemberRequest = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(
				                                      validToken, 
													  "eSc",
													  notify,
													  "jdoe");
			
			
			// The remove result is ignored.
			delegatedAdministrationService.removeGroupMember(removeGroupMemberRequest);
			
			//Add user.
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(
				                                      validToken, 
													  "eSc",
													  notify,
													  "jdoe");
			
			
			// This add's reply decides the test.
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.addGroupMember(request);						
			
			// A failure reply or a missing confirmation leaves the flag false.
			if (response != null &&
					"0".equalsIgnoreCase(response.getStatus()) &&
					response.getConfirmation() != null) {
				switch (response.getConfirmation().getConfirmationCode().intValue()) {
					// Only 8600 sets the flag. The user is left a member of eSc afterwards.
					case 8600:
						//Member added.
						addMember = true;
						break;
				}//switch.
			}//if.

		assertTrue(addMember);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}
	
	}


	//removeGroupMember
	
	public void testRemoveGroupMemberNullRequest()
	{
		// Passes a null request to removeGroupMember and expects 883. This remove-member family
		// uses 881 null or empty token, 882 unusable token, 883 null request, 884 null or empty
		// group, 885 unknown group, 886 null or empty member id, 887 unknown member, 888 not a
		// member and 892 group not owned.
		boolean nullRequest = false;
		
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.removeGroupMember(null);						
			
			// The status appears twice in the condition; the pair behaves as a single check.
			if (response != null &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					response.getErrors() != null &&
					response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 883:
							//Null Request.
							nullRequest = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(nullRequest);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}

	}
	
	
	/**
	 * Remove-member with UnitTestConstants.nullToken for the fixed user in eSc; expects 881.
	 */
	public void testRemoveGroupMemberNullToken()
	{
		boolean nullToken = false;
		
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, 
				"",
				UnitTestConstants.notifyUser, 
				"");
			
			
			// Request order is token, group, notify, member id.
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(UnitTestConstants.nullToken, 
				"eSc", notify, "jdoe");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.removeGroupMember(request);						
			
			if (response != null &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					response.getErrors() != null &&
					response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 881:
							//Null token
							nullToken = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(nullToken);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}

	}
	
	
	/**
	 * Remove-member with an empty-string token; expects 881.
	 */
	public void testRemoveGroupMemberEmptyToken()
	{
		boolean emptyToken = false;
		
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, 
				"",
				UnitTestConstants.notifyUser, 
				"");
			
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request("", 
				"eSc", notify, "jdoe");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.removeGroupMember(request);						
			
			if (response != null &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					response.getErrors() != null &&
					response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 881:
							//Empty token.
							emptyToken = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(emptyToken);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}

	}	
	
	/**
	 * Remove-member with the fixed-literal token; expects 882.
	 */
	public void testRemoveGroupMemberInvalidToken()
	{
		boolean invalidToken = false;
		
		
		  
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, 
				"",
				UnitTestConstants.notifyUser, 
				"");
			
			
			// The two concatenated literals join into the same string used by the other
			// invalid-token tests.
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmU"
				+ "zEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB", 
				"eSc", notify, "jdoe");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.removeGroupMember(request);						
			
			if (response != null &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					response.getErrors() != null &&
					response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 882:
							//Invalid token.
							invalidToken = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(invalidToken);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}

	}	
	
	
	/**
	 * Real token with UnitTestConstants.nullGroupName; expects 884.
	 */
	public void testRemoveGroupMemberNullGroupName()
	{
		boolean nullGroupName = false;
		 
		try {
			// A real token lets the service get past the token checks.
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword, AuthMethod.password); //Get authentication token.
			
			 
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
					new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, "",
																UnitTestConstants.notifyUser, "");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(validToken, 
				                                              UnitTestConstants.nullGroupName,
																notify, "jdoe");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.removeGroupMember(request);						
			
			if (response != null &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					response.getErrors() != null &&
					response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 884:
							//Null group name.
							nullGroupName = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(nullGroupName);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}

	}	
	
	
	/**
	 * Real token with an empty group name; expects 884.
	 */
	public void testRemoveGroupMemberEmptyGroupName() {

		boolean emptyGroupName = false;
		 
		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword, AuthMethod.password); //Get authentication token.
			
			 
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
					new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, "",
																UnitTestConstants.notifyUser, "");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(validToken, 
				                                              "",
																notify, "jdoe");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.removeGroupMember(request);						
			
			if (response != null &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					response.getErrors() != null &&
					response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 884:
							//Empty group name.
							emptyGroupName = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(emptyGroupName);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}

	}
	

	
	/**
	 * Real token with the group "XYZ"; expects 885, relying on no such group existing.
	 */
	public void testRemoveGroupMemberInvalidGroupName() {

		boolean invalidGroupName = false;
		 
		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword, AuthMethod.password); //Get authentication token.
			
			 
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
					new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, "",
																UnitTestConstants.notifyUser, "");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(validToken, 
				                                              "XYZ",
																notify, "jdoe");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.removeGroupMember(request);						
			
			if (response != null &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					response.getErrors() != null &&
					response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 885:
							//Invalid group name.
							invalidGroupName = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(invalidGroupName);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}

	}	
	
	

	
	
	/**
	 * Real token, group eSc, member id UnitTestConstants.nullGroupMemberId; expects 886.
	 */
	public void testRemoveGroupMemberNullGroupMemberId() {

		boolean nullGroupMemberId = false;
		 
		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword, AuthMethod.password); //Get authentication token.
			
			 
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
					new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, "",
																UnitTestConstants.notifyUser, "");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(validToken, 
				                                              "eSc",
																notify, UnitTestConstants.nullGroupMemberId);						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.removeGroupMember(request);						
			
			if (response != null &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					response.getErrors() != null &&
					response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 886:
							//Null group member id.
							nullGroupMemberId = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(nullGroupMemberId);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}

	}	
	
	
	/**
	 * Real token, group eSc, empty member id; expects 886.
	 */
	public void testRemoveGroupMemberEmptyGroupMemberId() {

		boolean emptyGroupMemberId = false;
		 
		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword, AuthMethod.password); //Get authentication token.
			
			 
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
					new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, "",
																UnitTestConstants.notifyUser, "");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(validToken, 
				                                              "eSc",
																notify, "");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.removeGroupMember(request);						
			
			if (response != null &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					response.getErrors() != null &&
					response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 886:
							//Empty group member id...
							emptyGroupMemberId = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(emptyGroupMemberId);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}

	}	
	
	
	
	/**
	 * Real token, group eSc, member id "xyz"; expects 887, relying on no user xyz existing.
	 */
	public void testRemoveGroupMemberInvalidGroupMemberId() {

		boolean invalidGroupMemberId = false;
		 
		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword, AuthMethod.password); //Get authentication token.
			
			 
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
					new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, "",
																UnitTestConstants.notifyUser, "");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(validToken, 
				                                              "eSc",
																notify, "xyz");						
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.removeGroupMember(request);						
			
			if (response != null &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					response.getErrors() != null &&
					response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
						case 887:
							//Invalid group member id.
							invalidGroupMemberId = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(invalidGroupMemberId);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}

	}		
	
	
	
	/**
	 * Removes the fixed user from dba and expects 888. Unlike the add-member tests, there is no
	 * setup call, so the test relies on that user not being a member of dba on the server.
	 */
	public void testRemoveGroupMemberUserNotGroupMember() {

		boolean userNotMember = false;
		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword, AuthMethod.password); //Get authentication token.
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
						new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, "",
																	UnitTestConstants.notifyUser, "");
			//Remove user															
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request removeGroupMemberRequest = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(
				                                      validToken, 
													  "dba",
													  notify,
													  "jdoe");
			
		
			// The only call in the test; its reply decides the outcome.
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response removeGroupMemberResponse = 
				delegatedAdministrationService.removeGroupMember(removeGroupMemberRequest);						
			
			if (removeGroupMemberResponse != null &&
					"1".equalsIgnoreCase(removeGroupMemberResponse.getStatus()) &&
					removeGroupMemberResponse.getErrors() != null &&
					removeGroupMemberResponse.getErrors().length > 0) {
				for (int i = 0; i < removeGroupMemberResponse.getErrors().length; i++) {
					switch (removeGroupMemberResponse.getErrors()[i].getErrorCode().intValue()) {
						// Only 888 sets the flag.
						case 888:
							//User not member.
							userNotMember = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(userNotMember);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}
	
	}	
	
	
	

	
	



  /**
   * Removes "portal" from dba and expects 892. The same group gives 888 in the test above for
   * another user, so which code appears depends on the server's data for dba and these users.
   */
  public void testRemoveGroupMemberGroupNotOwnedByRequestingUser() {
    boolean notGroupOwner=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      // Group dba and member "portal"; no setup call is made.
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(validToken, "dba", notify, "portal");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = delegatedAdministrationService.removeGroupMember(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            // Only 892 sets the flag.
            case 892 :
              notGroupOwner = true;
              break;
          }
        }
      }
      assertTrue(notGroupOwner);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Adds "sampleuser" to eSc, then removes it and expects status "0" with confirmation 8800.
   */
  public void testRemoveGroupMember() {
    boolean removeMember=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      // make sure the user is a member before removing it
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request addGroupMemberRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(validToken, "eSc", notify, "sampleuser");
      // The add result is ignored; if the user is already a member, the add fails and the remove
      // still has a member to remove.
      delegatedAdministrationService.addGroupMember(addGroupMemberRequest);
      // A second request object with the same values is used for the remove.
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(validToken, "eSc", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = delegatedAdministrationService.removeGroupMember(request);
      // A failure reply or missing confirmation leaves the flag false.
      if (response != null && "0".equalsIgnoreCase(response.getStatus()) && response.getConfirmation() != null) {
        switch (response.getConfirmation().getConfirmationCode().intValue()) {
          // Only 8800 sets the flag. The user is left outside eSc afterwards.
          case 8800 :
            removeMember = true;
            break;
        }
      }
      assertTrue(removeMember);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }

  /**
   * Passes a null request to addGroupOwner and expects 903. This add-owner family uses 901 null or
   * empty token, 902 unusable token, 903 null request, 904 null or empty group, 905 unknown group,
   * 906 null or empty owner id, 907 unknown owner, 908 already an owner and 912 group not owned.
   */
  public void testAddGroupOwnerNullRequest() {
    boolean nullRequest=false;
    try{
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(null);
      // The doubled status check is the same as one check.
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && "1".equalsIgnoreCase(response.getStatus())
        && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 903 :
              nullRequest = true;
              break;
          }
        }
      }
      assertTrue(nullRequest);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Add-owner with UnitTestConstants.nullToken for "sampleuser" in eSc; expects 901.
   */
  public void testAddGroupOwnerNullToken() {
    boolean nullToken=false;
    try{
      // groupowner Notify, built in the same argument order as the groupmember one.
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      // groupowner Request: token, group, notify, owner id.
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(UnitTestConstants.nullToken, "eSc", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && "1".equalsIgnoreCase(response.getStatus())
        && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 901 :
              nullToken = true;
              break;
          }
        }
      }
      assertTrue(nullToken);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Add-owner with an empty-string token; expects 901.
   */
  public void testAddGroupOwnerEmptyToken() {
    boolean emptyToken=false;
    try{
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request("", "eSc", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && "1".equalsIgnoreCase(response.getStatus())
        && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 901 :
              emptyToken = true;
              break;
          }
        }
      }
      assertTrue(emptyToken);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }

  /**
   * Add-owner with the fixed-literal token; expects 902.
   */
  public void testAddGroupOwnerInvalidToken() {
    boolean invalidToken=false;
    try{
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB", "eSc", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 902 :
              invalidToken = true;
              break;
          }
        }
      }
      assertTrue(invalidToken);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Real token with UnitTestConstants.nullGroupName; expects 904.
   */
  public void testAddGroupOwnerNullGroupName() {
    boolean nullGroupName=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, UnitTestConstants.nullGroupName, notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 904 :
              nullGroupName = true;
              break;
          }
        }
      }
      assertTrue(nullGroupName);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Real token with an empty group name; expects 904.
   */
  public void testAddGroupOwnerEmptyGroupName() {
    boolean emptyGroupName=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 904 :
              emptyGroupName = true;
              break;
          }
        }
      }
      assertTrue(emptyGroupName);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Real token with the group "XYZ"; expects 905.
   */
  public void testAddGroupOwnerInvalidGroupName() {
    boolean invalidGroupName=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "XYZ", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 905 :
              invalidGroupName = true;
              break;
          }
        }
      }
      assertTrue(invalidGroupName);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Real token, group eSc, owner id UnitTestConstants.nullGroupOwnerId; expects 906.
   */
  public void testAddGroupOwnerNullGroupOwnerId() {
    boolean nullGroupOwnerId=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "eSc", notify, UnitTestConstants.nullGroupOwnerId);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 906 :
              nullGroupOwnerId = true;
              break;
          }
        }
      }
      assertTrue(nullGroupOwnerId);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Real token, group eSc, empty owner id; expects 906.
   */
  public void testAddGroupOwnerEmptyGroupOwnerId() {
    boolean emptyGroupOwnerId=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "eSc", notify, "");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 906 :
              emptyGroupOwnerId = true;
              break;
          }
        }
      }
      assertTrue(emptyGroupOwnerId);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Real token, group eSc, owner id "xyz"; expects 907, relying on no user xyz existing.
   */
  public void testAddGroupOwnerInvalidGroupOwnerId() {
    boolean invalidGroupOwnerId=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "eSc", notify, "xyz");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 907 :
              invalidGroupOwnerId = true;
              break;
          }
        }
      }
      assertTrue(invalidGroupOwnerId);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Removes "sampleuser" as owner of eSc, adds it, then adds it again and expects 908. The remove
   * and first add make sure the user is an owner before the second add.
   */
  public void testAddGroupOwnerAlreadyExists() {
    boolean userAlreadyOwner=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request removeGroupOwnerRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "eSc", notify, "sampleuser");
      // The remove result is ignored; it fails harmlessly when the user is not an owner.
      delegatedAdministrationService.removeGroupOwner(removeGroupOwnerRequest);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "eSc", notify, "sampleuser");
      // the second add of the same owner must be rejected
      delegatedAdministrationService.addGroupOwner(request);
      // Same request object as the first add, so the second add repeats it exactly.
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response1 =  delegatedAdministrationService.addGroupOwner(request);
      if (response1 != null && "1".equalsIgnoreCase(response1.getStatus()) && response1.getErrors() != null && response1.getErrors().length > 0) {
        for (int i=0; i<response1.getErrors().length; i++) {
          switch (response1.getErrors()[i].getErrorCode().intValue()) {
            // Only 908 sets the flag. The user is left an owner of eSc.
            case 908 :
              userAlreadyOwner = true;
              break;
          }
        }
      }
      assertTrue(userAlreadyOwner);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Asks to add "sampleuser" as owner of dba and expects 912, relying on the validUserId account
   * not owning dba.
   */
  public void testAddGroupOwnerGroupNotOwnedByRequestingUser() {
    boolean notGroupOwner=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "dba", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            // Only 912 sets the flag.
            case 912 :
              notGroupOwner = true;
              break;
          }
        }
      }
      assertTrue(notGroupOwner);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }

/**
 * Tests for the delegated administration service: adding and removing group owners and the error
 * codes returned for bad or missing input.
 */

	public void testAddGroupOwner() {

		// testAddGroupOwner removes "testowner" as owner of eSc, then adds it and expects status
		// "0" with confirmation 9000.
		boolean addOwner = false;

		try {
			// Authenticate
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId, UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,
					"", UnitTestConstants.notifyUser, "");
			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request removeGroupOwnerRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "eSc", notify, "testowner");
			// remove the owner from eSc so it can be added afterwards
			delegatedAdministrationService.removeGroupOwner(removeGroupOwnerRequest);
			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "eSc", notify, "testowner");

			// This add's reply decides the test; the preceding remove's reply is ignored.
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.addGroupOwner(request);

			// A failure reply or missing confirmation leaves the flag false.
			if (response != null && "0".equalsIgnoreCase(response.getStatus())
					&& response.getConfirmation() != null) {
				switch (response.getConfirmation().getConfirmationCode().intValue()) {
				// Only 9000 sets the flag. "testowner" is left an owner of eSc.
				case 9000:
					addOwner = true;
					break;
				}
			}

			assertTrue(addOwner);
		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}

	}

	/**
	 * Passes a null request to removeGroupOwner and expects 923. This remove-owner family uses 921
	 * null or empty token, 922 unusable token, 923 null request, 924 null or empty group, 925
	 * unknown group, 926 null or empty owner id, 927 unknown owner, 928 not an owner and 932 group
	 * not owned.
	 */
	public void testRemoveGroupOwnerNullRequest() {
		boolean nullRequest = false;

		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(null);

			// The duplicate status check is the same as one.
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 923:
						nullRequest = true;
						break;
					}
				}
			}

			assertTrue(nullRequest);
		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Remove-owner with UnitTestConstants.nullToken for "testowner" in eSc; expects 921.
	 */
	public void testRemoveGroupOwnerNullToken() {
		boolean nullToken = false;

		try {
			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,
					"", UnitTestConstants.notifyUser, "");

			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					UnitTestConstants.nullToken, "eSc", notify, "testowner");

			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(request);

			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 921:
						nullToken = true;
						break;
					}
				}
			}

			assertTrue(nullToken);
		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Remove-owner with an empty-string token; expects 921.
	 */
	public void testRemoveGroupOwnerEmptyToken() {
		boolean emptyToken = false;

		try {
			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,
					"", UnitTestConstants.notifyUser, "");
			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					"", "eSc", notify, "testowner");

			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(request);

			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 921:
						emptyToken = true;
						break;
					}
				}
			}

			assertTrue(emptyToken);
		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Remove-owner with the fixed-literal token; expects 922.
	 */
	public void testRemoveGroupOwnerInvalidToken() {

		boolean invalidToken = false;

		try {
			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,
					"", UnitTestConstants.notifyUser, "");
			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					"x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB",
					"eSc", notify, "testowner");

			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(request);

			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 922:
						invalidToken = true;
						break;
					}
				}
			}

			assertTrue(invalidToken);

		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Real token with UnitTestConstants.nullGroupName; expects 924.
	 */
	public void testRemoveGroupOwnerNullGroupName() {

		boolean nullGroupName = false;

		try {

			// Authenticate
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId, UnitTestConstants.validUserPassword,
					AuthMethod.password);

			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,
					"", UnitTestConstants.notifyUser, "");
			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, UnitTestConstants.nullGroupName, notify, "testowner");

			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(request);

			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 924:
						nullGroupName = true;
						break;
					}
				}
			}

			assertTrue(nullGroupName);

		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Real token with an empty group name; expects 924.
	 */
	public void testRemoveGroupOwnerEmptyGroupName() {

		boolean emptyGroupName = false;

		try {

			// Authenticate
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId, UnitTestConstants.validUserPassword,
					AuthMethod.password);

			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,
					"", UnitTestConstants.notifyUser, "");
			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "", notify, "testowner");

			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(request);

			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 924:
						emptyGroupName = true;
						break;
					}
				}
			}

			assertTrue(emptyGroupName);

		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Real token with the group "XYZ"; expects 925.
	 */
	public void testRemoveGroupOwnerInvalidGroupName() {

		boolean invalidGroupName = false;

		try {

			// Authenticate
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId, UnitTestConstants.validUserPassword,
					AuthMethod.password);

			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,
					"", UnitTestConstants.notifyUser, "");
			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "XYZ", notify, "testowner");

			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(request);

			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 925:
						invalidGroupName = true;
						break;
					}
				}
			}

			assertTrue(invalidGroupName);

		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Real token, group eSc, owner id UnitTestConstants.nullGroupOwnerId; expects 926.
	 */
	public void testRemoveGroupOwnerNullGroupOwnerId() {

		boolean nullGroupOwnerId = false;

		try {

			// Authenticate
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId, UnitTestConstants.validUserPassword,
					AuthMethod.password);

			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,
					"", UnitTestConstants.notifyUser, "");
			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "eSc", notify, UnitTestConstants.nullGroupOwnerId);

			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(request);

			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 926:
						nullGroupOwnerId = true;
						break;
					}
				}
			}

			assertTrue(nullGroupOwnerId);

		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Real token, group eSc, empty owner id; expects 926.
	 */
	public void testRemoveGroupOwnerEmptyGroupOwnerId() {

		boolean emptyGroupOwnerId = false;

		try {

			// Authenticate
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId, UnitTestConstants.validUserPassword,
					AuthMethod.password);

			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,
					"", UnitTestConstants.notifyUser, "");
			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "eSc", notify, "");

			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(request);

			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 926:
						emptyGroupOwnerId = true;
						break;
					}
				}
			}

			assertTrue(emptyGroupOwnerId);

		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Real token, group eSc, owner id "xyz"; expects 927, relying on no user xyz existing.
	 */
	public void testRemoveGroupOwnerInvalidGroupOwnerId() {

		boolean invalidGroupOwnerId = false;

		try {

			// Authenticate
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId, UnitTestConstants.validUserPassword,
					AuthMethod.password);

			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,
					"", UnitTestConstants.notifyUser, "");
			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "eSc", notify, "xyz");

			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(request);

			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 927:
						invalidGroupOwnerId = true;
						break;
					}
				}
			}

			assertTrue(invalidGroupOwnerId);

		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * This test expects 928 when testowner is removed from dba. It depends on
	 * testowner not being an owner of dba on the server.
	 */
	public void testRemoveGroupOwnerUserNotGroupOwner() {
		// Starts false; only a 928 in the remove reply changes it.
		boolean userNotOwner = false;

		try {
			// Authenticate
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId, UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,
					"", UnitTestConstants.notifyUser, "");
			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request removeGroupOwnerRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "dba", notify, "testowner");
			// try to remove a user who does not own dba
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response removeGroupOwnerResponse = delegatedAdministrationService
					.removeGroupOwner(removeGroupOwnerRequest);

			// Only a status "1" reply with errors is scanned.
			if (removeGroupOwnerResponse != null && "1".equalsIgnoreCase(removeGroupOwnerResponse.getStatus())
					&& removeGroupOwnerResponse.getErrors() != null
					&& removeGroupOwnerResponse.getErrors().length > 0) {
				for (int i = 0; i < removeGroupOwnerResponse.getErrors().length; i++) {
					switch (removeGroupOwnerResponse.getErrors()[i].getErrorCode().intValue()) {
					case 928:
						userNotOwner = true;
						break;
					}
				}
			}

			assertTrue(userNotOwner);
		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Removes "portal" as owner of dba and expects 932. The same group gives 928 in the test above
	 * for "testowner", so the code depends on the server's data for dba and these users.
	 */
	public void testRemoveGroupOwnerGroupNotOwnedByRequestingUser() {

		boolean notGroupOwner = false;

		try {

			// Authenticate
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId, UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(
					UnitTestConstants.notifyGroupManager, "",
					UnitTestConstants.notifyUser, "");
			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "dba", notify, "portal");
			// Send request
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(request);

			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					// Only 932 sets the flag.
					case 932:
						notGroupOwner = true;
						break;
					}
				}
			}

			assertTrue(notGroupOwner);

		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Adds "testowner" as owner of eSc, then removes it and expects status "0" with confirmation
	 * 9200.
	 */
	public void testRemoveGroupOwner() {
		
		// Stays false unless the remove answers 9200.
		boolean removeOwner = false;
		
		try {

			// Authenticate
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId, UnitTestConstants.validUserPassword,
					AuthMethod.password);
			
			// Construct notify object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,
					"", UnitTestConstants.notifyUser, "");

			// Construct request object
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request addGroupOwnerRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "eSc", notify, "testowner");
			// add the owner to eSc so it can be removed afterwards
			delegatedAdministrationService.addGroupOwner(addGroupOwnerRequest);
			// Construct the remove request
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "eSc", notify, "testowner");

			// Send request
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(request);

			// A failure reply or missing confirmation leaves the flag false.
			if (response != null && "0".equalsIgnoreCase(response.getStatus())
					&& response.getConfirmation() != null) {
				switch (response.getConfirmation().getConfirmationCode().intValue()) {
				// Only 9200 sets the flag. "testowner" is left without ownership of eSc, the
				// opposite of what testAddGroupOwner leaves.
				case 9200:
					removeOwner = true;
					break;
				}
			}

			assertTrue(removeOwner);

		}

		catch (RemoteException e) {
			fail(e.getMessage());
		}
		
	}

}
