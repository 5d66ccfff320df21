/*
 * Exercises the changePassword operation of the selfService client inherited from BasicTestCase,
 * with one JUnit 3 test method per input case. Each failure test builds a Request with one field
 * null, empty or wrong, calls the service, and scans the returned error array for one expected
 * code. A failure test passes only when the response status is "1" and that code is present. Tests
 * that need a live token first call authMgr.authenticate for testuser. The success test changes
 * the password and then changes it back with the same token.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Request;
import gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Response;

import java.rmi.RemoteException;

/**
 * Tests for selfService.changePassword. Each failure test passes only if the returned error list
 * holds one expected code; the success test also changes the password back. Request takes token,
 * new password, notify (always null here), old password, then user id.
 */
public class SelfServiceTest extends BasicTestCase {
	
	/**
	 * The name goes to the JUnit base class, which uses it to pick the test method to run, as the
	 * main method of SetAttributesTestCase does with "testSetAttributes".
	 */
	public SelfServiceTest(String name) {
		super(name);
	}
	
	public void testRegister() {
		
	}
	
	public void testChangePasswordNullRequest() {
		// Stays false unless the expected code is seen; the final assertion checks only this flag.
		boolean nullRequest = false;

		try {
			// Passes a null request, not a Request with null fields; success means code 641
			// appears in the error list.
			Response response = selfService.changePassword(null);

			// Every guard must hold before the errors are read: a non-null response, status "1",
			// and a non-null, non-empty error array. If any guard fails, the flag stays false and
			// the assertion below fails instead of the test throwing. The loop visits every error
			// and the default branch ignores other codes, so extra errors in the same response do
			// not break the test.
			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 641 :
							nullRequest = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(nullRequest);
		}
		catch(RemoteException e) {
			// A transport or service fault arrives as RemoteException and is turned into a test
			// failure carrying its message.
			fail(e.getMessage());
		}
	}

	public void testChangePasswordNullToken() {
		boolean nullToken = false;

		try {
			// Only the token is bad here, taken from UnitTestConstants.nullToken; the other fields
			// are the usual testuser values.
			Request request = new Request(UnitTestConstants.nullToken, "welcome2", null, "welcome1", "testuser");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 642 :
							nullToken = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(nullToken);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}

	public void testChangePasswordEmptyToken() {
		boolean emptyToken = false;

		try {
			// An empty token must produce the same code, 642, as the null token above.
			Request request = new Request("", "welcome2", null, "welcome1", "testuser");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 642 :
							emptyToken = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(emptyToken);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}

	public void testChangePasswordInvalidToken() {
		boolean invalidToken = false;

		try {
			// A fixed, non-empty token string that was not obtained from authMgr.authenticate; the
			// expected code is 643, not the 642 used for null or empty tokens.
			Request request = new Request("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB", "welcome2", null, "welcome1", "testuser");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 643 :
							invalidToken = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(invalidToken);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}

	public void testChangePasswordNullUserId() {
		boolean nullUserId = false;

		try {
			// The token is empty as well as the user id. Only code 644 is looked for, so a token
			// error in the same response still lets this test pass.
			Request request = new Request("", "welcome2", null, "welcome1", UnitTestConstants.cpNullUserId);
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 644 :
							nullUserId = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(nullUserId);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}

	public void testChangePasswordEmptyUserId() {
		boolean emptyUserId = false;

		try {
			// An empty user id shares code 644 with the null case above.
			Request request = new Request("", "welcome2", null, "welcome1", "");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 644 :
							emptyUserId = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(emptyUserId);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}
	
	public void testChangePasswordEmptyUserDoesNotExist() {
		boolean userDoesNotExist = false;

		try {
			// A non-empty id that the test expects the service not to know; code 645 is expected.
			Request request = new Request("", "welcome2", null, "welcome1", "InvalidUserId");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 645 :
							userDoesNotExist = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(userDoesNotExist);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}

	public void testChangePasswordNullOldPassword() {
		boolean nullOldPassword = false;

		try {
			// The old password comes from UnitTestConstants.cpNullOldPassword; code 647 is
			// expected and is shared with the empty case below.
			Request request = new Request("", "welcome2", null, UnitTestConstants.cpNullOldPassword, "testuser");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 647 :
							nullOldPassword = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(nullOldPassword);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}

	public void testChangePasswordEmptyOldPassword() {
		boolean emptyOldPassword = false;

		try {
			Request request = new Request("", "welcome2", null, "", "testuser");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 647 :
							emptyOldPassword = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(emptyOldPassword);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}
	
	public void testChangePasswordInvalidOldPassword() {
		boolean invalidOldPassword = false;

		try {
			// The old password is present but differs from the one testuser authenticates with
			// elsewhere; expects 648, distinct from the 647 for a missing one.
			Request request = new Request("", "welcome2", null, "xyz", "testuser");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 648 :
							invalidOldPassword = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(invalidOldPassword);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}
	
	public void testChangePasswordNullNewPassword() {
		boolean nullNewPassword = false;

		try {
			// The new password comes from UnitTestConstants.cpNullNewPassword; code 649 is shared
			// with the empty new password test.
			Request request = new Request("", UnitTestConstants.cpNullNewPassword, null, "welcome1", "testuser");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 649 :
							nullNewPassword = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(nullNewPassword);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}
	
	public void testChangePasswordEmptyNewPassword() {
		boolean emptyNewPassword = false;

		try {
			Request request = new Request("", "", null, "welcome1", "testuser");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 649 :
							emptyNewPassword = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(emptyNewPassword);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}

	public void testChangePasswordInvalidNewPassword() {
		boolean invalidNewPassword = false;

		try {
			// A non-empty new password that the test expects to be rejected with 650, separate
			// from the 649 given for a missing one.
			Request request = new Request("", "xyz", null, "welcome1", "testuser");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 650 :
							invalidNewPassword = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(invalidNewPassword);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}
	
	public void testChangePasswordSameOldAndNewPasswords() {
		boolean samePasswords = false;

		try {
			// The new and old password arguments are the same value; code 651 is expected.
			Request request = new Request("", "welcome1", null, "welcome1", "testuser");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 651 :
							samePasswords = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(samePasswords);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}

	public void testChangePasswordAuthFailure() {
		boolean authFailure = false;

		try {
			// A live token for testuser, so the token field holds a real value instead of the
			// empty string used by the earlier tests.
			String validToken = authMgr.authenticate("testuser", "welcome1", AuthMethod.password);
			// The old and new password arguments are swapped relative to testChangePassword, so
			// the old-password value is not the one just used to authenticate; code 656 is
			// expected.
			Request request = new Request(validToken, "welcome1", null, "welcome2", "testuser");
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 656 :
							authFailure = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(authFailure);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}
	
	public void testChangePasswordInvalidUserRequest() {
		boolean invalidUserRequest = false;

		try {
			String validToken = authMgr.authenticate("testuser", "welcome1", AuthMethod.password);
			// The token was issued for testuser, but the request names
			// UnitTestConstants.validUserId; code 655 is expected.
			Request request = new Request(validToken, "welcome1", null, "welcome2", UnitTestConstants.validUserId);
			Response response = selfService.changePassword(request);

			if(response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
				for(int i = 0; i < response.getErrors().length; i++) {
					switch(response.getErrors()[i].getErrorCode().intValue()) {
						case 655 :
							invalidUserRequest = true;
							break;
						default :
							break;
					}
				}
			}

			assertTrue(invalidUserRequest);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}
	
	public void testChangePassword() {
		boolean changePassword = false;

		try {
			String validToken = authMgr.authenticate("testuser", "welcome1", AuthMethod.password);
			// The old password is the one used to authenticate and the new one differs. Success
			// needs status "0", a confirmation, and confirmation code 6400.
			Request request = new Request(validToken, "welcome2", null, "welcome1", "testuser");
			Response response = selfService.changePassword(request);

			// Unlike the failure tests, this test does not read the error array. A status other
			// than "0" or a missing confirmation skips both the code check and the restore, and
			// leaves the flag false.
			if(response != null && "0".equalsIgnoreCase(response.getStatus()) && response.getConfirmation() != null) {
				switch(response.getConfirmation().getConfirmationCode().intValue()) {
					case 6400 :
						changePassword = true;
						break;
					default :
						break;
				}

				// Restoring the password back to what it was
				Request newRequest = new Request(validToken, "welcome1", null, "welcome2", "testuser");
				// Reuses the same token, and the second call's status must be "0". This runs
				// whenever the first change succeeded, even with a confirmation code other than
				// 6400, so the password is put back before the flag is asserted.
				assertEquals("0", selfService.changePassword(newRequest).getStatus());
			}

			assertTrue(changePassword);
		}
		catch(RemoteException e) {
			fail(e.getMessage());
		}	
	}
}
