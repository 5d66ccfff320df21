/*
 * Checks how the user search web service answers good and bad search requests, from the client
 * side. Each search test builds a searchuser Request, or sends none, and passes it to the
 * inherited userService. Failure cases require status "1" and look for one numeric error code
 * among the returned errors. Success cases require status "0", a non-null confirmation and at
 * least one user. From the null-search-string test onward, each test first gets a token from the
 * inherited authMgr by password authentication, so those tests need that login to succeed.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;

import java.rmi.RemoteException;

/**
 * userService and authMgr are not declared here, so they come from BasicTestCase or above it. The
 * class declares no fields of its own, and each test keeps its flag, request and response in
 * locals.
 */
public class UserServiceTest extends BasicTestCase {

	/**
	 * Forwards the test name unchanged to BasicTestCase.
	 */
	public UserServiceTest(String name) {
		super(name);
	}


	public void testGetUserProperty() {
		fail("Not yet implemented");
	}

	public void testSetUserProperty() {
		fail("Not yet implemented");
	}

	public void testGetUser() {
		fail("Not yet implemented");
	}

	public void testIsEmployee() {
		fail("Not yet implemented");
	}

	public void testIsInsideAffiliate() {
		fail("Not yet implemented");
	}

	public void testIsOutsideAffiliate() {
		fail("Not yet implemented");
	}
	/**
	 * Needs no authentication, since the request itself is absent.
	 */
	public void testSearchUserNullRequest() {
		boolean nullRequest = false;
		try {
			// Passes null in place of a Request, so the service must return an error response
			// rather than throw a RemoteException for this test to pass.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(null);
			// The errors are read only when the status is "1" and the errors array is non-empty. A
			// null status makes equalsIgnoreCase return false, so the flag stays false and the
			// assertion below fails.
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					// Each error code is unboxed with intValue and compared as an int. The scan
					// never stops at a match, so a 222 anywhere in the array sets the flag and any
					// other codes beside it are ignored. For example, errors [223, 222] leave the
					// flag false on the first pass and set it on the second.
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 222:
						nullRequest = true;
						break;
					default:
						break;
					}
				}
			}
			// A null response also skips the scan and lands here with the flag false.
			assertTrue(nullRequest);
		} catch (RemoteException e) {
			// Turns a RemoteException from the call into an ordinary test failure that carries its
			// message.
			fail(e.getMessage());
		}
	}

	public void testSearchUserNullToken() {
		boolean nullToken = false;

		try {
			// Sends UnitTestConstants.nullToken in the first argument, which the authenticated
			// tests fill with a real token. The other five arguments are the same ones most later
			// tests send.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					UnitTestConstants.nullToken,
					UnitTestConstants.suValidNoOfRecords, "uid", "OBW",
					"oc4jiam", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					// Expects 223, the code the empty-token test below also expects, so a null
					// token and an empty one must be reported with the same code.
					case 223:
						nullToken = true;
						break;
					default:
						break;
					}
				}
			}
			assertTrue(nullToken);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserEmptyToken() {
		boolean emptyToken = false;

		try {
			// Differs from the null-token request only in its first argument, which is the empty
			// string.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					"", UnitTestConstants.suValidNoOfRecords, "uid", "OBW",
					"oc4jiam", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 223:
						emptyToken = true;
						break;
					default:
						break;
					}
				}
			}
			// Passes only if some returned error carries 223, whatever else is in the array.
			assertTrue(emptyToken);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserInvalidToken() {
		boolean invalidToken = false;

		try {
			// Sends a fixed literal token string that was not obtained from authMgr. Unlike the
			// null and empty cases, this one expects code 224, so the service has to report a
			// token that is present but rejected differently from a missing one.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					"x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB",
					UnitTestConstants.suValidNoOfRecords, "uid", "OBW",
					"oc4jiam", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 224:
						invalidToken = true;
						break;
					default:
						break;
					}
				}
			}
			assertTrue(invalidToken);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserNullSearchString() {
		boolean nullSearchString = false;

		try {
			// Gets a token from a real login first, so that the token checks pass and only the
			// value under test can produce the expected error.
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// The fifth argument is the one the search-string tests vary. Here it is
			// suNullSearchString, and the code expected is 228.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "uid",
					"OBW", UnitTestConstants.suNullSearchString,
					UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 228:
						nullSearchString = true;
						break;
					default:
						break;
					}
				}
			}
			assertTrue(nullSearchString);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserEmptySearchString() {
		boolean emptySearchString = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Same request as the null-search-string test except that the fifth argument is the
			// empty string. It expects the same code, 228.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "uid",
					"OBW", "", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 228:
						emptySearchString = true;
						break;
					default:
						break;
					}
				}
			}
			// Fails if 228 is missing, even if the response holds other errors.
			assertTrue(emptySearchString);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserNullSearchAttribute() {
		boolean nullSearchAttribute = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// The third argument is the one the attribute tests vary. Here it gets
			// suNullSearchAttribute, and code 225 is expected.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords,
					UnitTestConstants.suNullSearchAttribute, "OBW",
					"oc4jiam", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 225:
						nullSearchAttribute = true;
						break;
					default:
						break;
					}
				}
			}
			assertTrue(nullSearchAttribute);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserEmptySearchAttribute() {
		boolean emptySearchAttribute = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Empty third argument, with the same expected code, 225, as the null case above.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "",
					"OBW", "oc4jiam", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 225:
						emptySearchAttribute = true;
						break;
					default:
						break;
					}
				}
			}
			assertTrue(emptySearchAttribute);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserInvalidSearchAttribute() {
		boolean invalidSearchAttribute = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Sends "xyz" as the third argument and expects 221, not the 225 used for null or
			// empty. The service must therefore report an unknown value differently from a missing
			// one.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "xyz",
					"OBW", "oc4jiam", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 221:
						invalidSearchAttribute = true;
						break;
					default:
						break;
					}
				}
			}
			assertTrue(invalidSearchAttribute);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserInvalidSearchOperation() {
		boolean invalidSearchOperation = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Sends "xyz" as the fourth argument, the one the operation tests vary, and expects
			// 227, a different code from the 226 expected for null or empty.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "uid",
					"xyz", "oc4jiam",
					UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 227:
						invalidSearchOperation = true;
						break;
					default:
						break;
					}
				}
			}
			assertTrue(invalidSearchOperation);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserNullSearchOperation() {
		boolean nullSearchOperation = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Sends suNullSearchOperation as the fourth argument and expects 226.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "uid",
					UnitTestConstants.suNullSearchOperation, "oc4jiam",
					UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 226:
						nullSearchOperation = true;
						break;
					default:
						break;
					}
				}
			}
			assertTrue(nullSearchOperation);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserEmptySearchOperation() {
		boolean emptySearchOperation = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Empty fourth argument; expects the same 226 as the null case.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "uid",
					"", "oc4jiam", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 226:
						emptySearchOperation = true;
						break;
					default:
						break;
					}
				}
			}
			assertTrue(emptySearchOperation);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserInvalidNoOfRecords() {
		boolean invalidNoOfRecords = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Sends suInvalidNoOfRecords together with suValidShowAllResultsFalse and the "OEM"
			// code, and expects 229. Most other tests send the True show-all constant instead.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suInvalidNoOfRecords,
					"uid", "OEM", "oc4jiam",
					UnitTestConstants.suValidShowAllResultsFalse);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				for (int i = 0; i < response.getErrors().length; i++) {
					switch (response.getErrors()[i].getErrorCode().intValue()) {
					case 229:
						invalidNoOfRecords = true;
						break;
					default:
						break;
					}
				}
			}
			assertTrue(invalidNoOfRecords);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserNullShowAllResultsAndNullNoOfRecords() {
		boolean nullShowAllResultsAndNullNoOfRecords = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Both the record-count and show-all arguments get the constants named for null, yet
			// this is a success case. The service must accept the request and return users, not
			// reject either value.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suNullNoOfRecords, "uid",
					"OEM", "oc4jiam", UnitTestConstants.suNullShowAllResults);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			// On the success path only the status, the confirmation and the users array are
			// checked; the errors array is never read.
			if (response != null && "0".equalsIgnoreCase(response.getStatus())
					&& response.getConfirmation() != null
					&& response.getUsers() != null) {
				// The loop body runs at most once, and only if users has an element, so it amounts
				// to a length check. Users of length 0 leave the flag false and the assertion
				// fails; length 3 sets the flag at i = 0 and breaks out.
				for (int i = 0; i < response.getUsers().length; i++) {
					nullShowAllResultsAndNullNoOfRecords = true;
					break;
				}
			}
			assertTrue(nullShowAllResultsAndNullNoOfRecords);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserShowAllResultsFalse() {
		boolean showAllResultsFalse = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Valid record count with suValidShowAllResultsFalse and the "OEM" code. The test
			// passes only if the service still returns at least one user.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "uid",
					"OEM", "oc4jiam",
					UnitTestConstants.suValidShowAllResultsFalse);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "0".equalsIgnoreCase(response.getStatus())
					&& response.getConfirmation() != null
					&& response.getUsers() != null) {
				for (int i = 0; i < response.getUsers().length; i++) {
					showAllResultsFalse = true;
					break;
				}
			}
			assertTrue(showAllResultsFalse);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserSearchOperationSubStringMatch() {
		boolean searchOperationSubStringMatch = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Searches with operation "OSM" and the string "4j", which occurs inside "oc4jiam",
			// the value most other tests search for. The test passes only if at least one user
			// comes back.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "uid",
					"OSM", "4j", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "0".equalsIgnoreCase(response.getStatus())
					&& response.getConfirmation() != null
					&& response.getUsers() != null) {
				for (int i = 0; i < response.getUsers().length; i++) {
					searchOperationSubStringMatch = true;
					break;
				}
			}
			assertTrue(searchOperationSubStringMatch);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserSearchOperationExactMatch() {
		boolean searchOperationExactMatch = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Operation "OEM" with the full string "oc4jiam" and the True show-all constant.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "uid",
					"OEM", "oc4jiam", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "0".equalsIgnoreCase(response.getStatus())
					&& response.getConfirmation() != null
					&& response.getUsers() != null) {
				for (int i = 0; i < response.getUsers().length; i++) {
					searchOperationExactMatch = true;
					break;
				}
			}
			assertTrue(searchOperationExactMatch);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserSearchOperationBeginsWith() {
		boolean searchOperationBeginsWith = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Operation "OBW" with "oc4j", the leading characters of "oc4jiam". At least one user
			// is required.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "uid",
					"OBW", "oc4j", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "0".equalsIgnoreCase(response.getStatus())
					&& response.getConfirmation() != null
					&& response.getUsers() != null) {
				for (int i = 0; i < response.getUsers().length; i++) {
					searchOperationBeginsWith = true;
					break;
				}
			}
			assertTrue(searchOperationBeginsWith);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUserSearchOperationEndsWith() {
		boolean searchOperationEndsWith = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Operation "OEW" with "iam", the trailing characters of "oc4jiam". It needs the same
			// non-empty users result as the other success cases.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "uid",
					"OEW", "iam", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "0".equalsIgnoreCase(response.getStatus())
					&& response.getConfirmation() != null
					&& response.getUsers() != null) {
				for (int i = 0; i < response.getUsers().length; i++) {
					searchOperationEndsWith = true;
					break;
				}
			}
			assertTrue(searchOperationEndsWith);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

	public void testSearchUser() {
		boolean searchUser = false;

		try {
			String validToken = authMgr.authenticate(
					UnitTestConstants.validUserId,
					UnitTestConstants.validUserPassword,
					AuthMethod.password);
			// Sends the same six arguments as testSearchUserSearchOperationExactMatch and checks
			// the same success conditions.
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(
					validToken, UnitTestConstants.suValidNoOfRecords, "uid",
					"OEM", "oc4jiam", UnitTestConstants.suValidShowAllResultsTrue);
			gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response response = userService
					.searchUser(request);
			if (response != null && "0".equalsIgnoreCase(response.getStatus())
					&& response.getConfirmation() != null
					&& response.getUsers() != null) {
				for (int i = 0; i < response.getUsers().length; i++) {
					searchUser = true;
					break;
				}
			}
			// Fails on an error status, a null confirmation, a null users array or zero users
			// alike.
			assertTrue(searchUser);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}

}
