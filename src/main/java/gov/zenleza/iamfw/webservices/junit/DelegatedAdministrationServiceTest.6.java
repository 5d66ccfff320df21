package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify;

import java.rmi.RemoteException;

/**
 * authMgr and delegatedAdministrationService are not declared here and come from BasicTestCase.
 * Each test passes only when the service response carries one expected status and code. A
 * RemoteException from any call becomes a failure with its message.
 */
public class DelegatedAdministrationServiceTest extends BasicTestCase {
	
	/**
	 * Checks that adding a user who is already in the group is refused with error 868.
	 */
	public void testAddGroupMemberAlreadyExists() {

		boolean userAlreadyMember = false;
		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword, AuthMethod.password); //Get authentication token.
			
			// The same Notify values are used by every request in this class. The empty strings
			// are passed as they stand.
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
			
			
			// The response is ignored, so this works whether or not jdoe is already in eSc. It
			// only makes sure the first add below starts from a non-member, so that the second add
			// is the one that must fail with 868.
			delegatedAdministrationService.removeGroupMember(removeGroupMemberRequest);
			
			//Add user.
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(
				                                      validToken, 
													  "eSc",
													  notify,
													  "jdoe");
			
			
			// The same request object is sent twice. This first add must succeed for the second to
			// count as a duplicate, but its response is not checked.
			delegatedAdministrationService.addGroupMember(request); 
			
			//Try to add user again.
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response1 = 
				delegatedAdministrationService.addGroupMember(request);						
			
			// Every condition must hold. A null response, a status other than "1", or a null or
			// empty error list leaves the flag false, and the assertion fails. The expected code
			// only has to appear somewhere among the errors; other codes alongside it are ignored.
			if (response1 != null &&
					"1".equalsIgnoreCase(response1.getStatus()) &&
					response1.getErrors() != null &&
					response1.getErrors().length > 0) {
				for (int i = 0; i < response1.getErrors().length; i++) {
					// The break leaves only the switch, so the loop keeps scanning every error.
					// The flag can only turn true, so the outcome is the same. An entry whose
					// error code is null throws a NullPointerException, which is not caught here,
					// so the test ends as an error rather than a failure.
					switch (response1.getErrors()[i].getErrorCode().intValue()) {
						case 868:
							//User already member.
							userAlreadyMember = true;
							break;
					}//switch.
				}//for.	
			}//if.

		// The assertion sits inside the try, so its failure is not turned into the RemoteException
		// message by the catch below.
		assertTrue(userAlreadyMember);	
			
			
		} catch (RemoteException e) {

			// Only RemoteException is caught. Assertion errors and runtime exceptions pass through
			// to JUnit unchanged.
			fail(e.getMessage());
		}
	
	}
	
	
	/**
	 * Checks that adding jdoe to dba with the valid user's token is refused with 872. The test
	 * relies on that user not owning dba.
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
			
		
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.addGroupMember(request);						
			
			if (response != null &&
					"1".equalsIgnoreCase(response.getStatus()) &&
					response.getErrors() != null &&
					response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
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
	 * Checks that a fresh add returns confirmation 8600. Afterwards jdoe stays in eSc, because
	 * nothing here removes him.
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
			
			
			// The removal result is ignored. It only clears jdoe from eSc so the add below can get
			// the 8600 confirmation even if an earlier run or test left him a member.
			delegatedAdministrationService.removeGroupMember(removeGroupMemberRequest);
			
			//Add user.
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = 
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(
				                                      validToken, 
													  "eSc",
													  notify,
													  "jdoe");
			
			
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.addGroupMember(request);						
			
			// Success means status "0" plus a confirmation. A status "1" response with errors is
			// not examined, so any refusal fails the assertion below.
			if (response != null &&
					"0".equalsIgnoreCase(response.getStatus()) &&
					response.getConfirmation() != null) {
				switch (response.getConfirmation().getConfirmationCode().intValue()) {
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
		// The whole request is null, so no token is obtained first. The service must answer with a
		// response carrying 883. A thrown RemoteException fails the test instead.
		boolean nullRequest = false;
		
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = 
				delegatedAdministrationService.removeGroupMember(null);						
			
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
	 * UnitTestConstants.nullToken is used in place of an authenticated token, so no authenticate
	 * call is made before the remove.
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
						// Empty and null tokens are both expected to give 881. The two tests
						// differ only in the token passed.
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
	
	public void testRemoveGroupMemberInvalidToken()
	{
		boolean invalidToken = false;
		
		
		  
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
				new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager, 
				"",
				UnitTestConstants.notifyUser, 
				"");
			
			
			// A fixed literal is sent instead of a token from authenticate. The service must
			// report it with 882, not with 881, which the null and empty token tests expect.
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
	 * The test authenticates first, so the token is valid and the group name is the only field
	 * under test.
	 */
	public void testRemoveGroupMemberNullGroupName()
	{
		boolean nullGroupName = false;
		 
		try {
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
						// An empty group name is expected to give the same 884 as the null group
						// name test.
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
	 * The test expects "XYZ" to be refused with 885. Group name and member id are otherwise the
	 * same as in the other remove tests.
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
	
	

	
	
	public void testRemoveGroupMemberNullGroupMemberId() {

		// Only the member id is replaced, here with UnitTestConstants.nullGroupMemberId. The token
		// and group match the other eSc tests.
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
						// An empty member id is expected to give the same 886 as the null member
						// id test.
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
	 * The test expects "xyz" as the member id to be refused with 887, while the token and group
	 * are the ones used elsewhere.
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
	
	
	
	public void testRemoveGroupMemberUserNotGroupMember() {

		boolean userAlreadyMember = false;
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
			
		
			// This passes only if jdoe is not a member of dba. No test in this class adds him
			// there, since the add in testAddGroupMemberGroupNotOwnedByRequestingUser is expected
			// to be refused with 872.
			gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response removeGroupMemberResponse = 
				delegatedAdministrationService.removeGroupMember(removeGroupMemberRequest);						
			
			if (removeGroupMemberResponse != null &&
					"1".equalsIgnoreCase(removeGroupMemberResponse.getStatus()) &&
					removeGroupMemberResponse.getErrors() != null &&
					removeGroupMemberResponse.getErrors().length > 0) {
				for (int i = 0; i < removeGroupMemberResponse.getErrors().length; i++) {
					switch (removeGroupMemberResponse.getErrors()[i].getErrorCode().intValue()) {
						case 888:
							//User not member.
							userAlreadyMember = true;
							break;
					}//switch.
				}//for.	
			}//if.

		assertTrue(userAlreadyMember);	
			
			
		} catch (RemoteException e) {

			fail(e.getMessage());
		}
	
	}	
	
	
	

	
	

}
