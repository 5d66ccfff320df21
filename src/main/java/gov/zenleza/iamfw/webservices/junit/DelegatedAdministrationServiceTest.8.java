package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify;

import java.rmi.RemoteException;

/**
 * Tests for the delegated administration service: adding and removing group owners and the error
 * codes returned for bad or missing input.
 */
public class DelegatedAdministrationServiceTest extends BasicTestCase {

	/**
	 * Removes testowner from eSc before adding it back, so the add runs from the same starting
	 * state whether or not an earlier run left testowner as an owner. The test changes shared
	 * server state: it leaves testowner as an owner of eSc.
	 */
	public void testAddGroupOwner() {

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

			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.addGroupOwner(request);

			// Success is status "0" with a confirmation. An error status or a missing confirmation
			// leaves addOwner false, so the test fails instead of throwing.
			if (response != null && "0".equalsIgnoreCase(response.getStatus())
					&& response.getConfirmation() != null) {
				switch (response.getConfirmation().getConfirmationCode().intValue()) {
				// 9000 is the confirmation code this test expects for a completed add. Any other
				// code, including a different success code, fails the assertion.
				case 9000:
					addOwner = true;
					break;
				}
			}

			assertTrue(addOwner);
		}

		catch (RemoteException e) {
			// Only RemoteException is turned into a failure with its message. Other exceptions
			// from the service, or from authenticate, escape and report as test errors.
			fail(e.getMessage());
		}

	}

	/**
	 * Passes null instead of a Request. The service is expected to answer with error 923 in the
	 * response rather than throw, so no request objects are built here.
	 */
	public void testRemoveGroupOwnerNullRequest() {
		boolean nullRequest = false;

		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(null);

			// Failure is status "1" with a non-empty error array. The length check keeps the loop
			// from running over an empty array.
			if (response != null && "1".equalsIgnoreCase(response.getStatus())
					&& "1".equalsIgnoreCase(response.getStatus())
					&& response.getErrors() != null
					&& response.getErrors().length > 0) {
				// The service may return several errors. The test passes if any of them carries
				// the expected code, whatever the others are and in whatever order they come.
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
	 * Runs without authenticating. The token comes from UnitTestConstants.nullToken, and the
	 * expected code 921 is the same one the empty-token test expects.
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
	 * An empty token must give the same 921 as a null token, so both cases are treated as "no
	 * token" and not as an invalid one.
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
	 * The token is a fixed non-empty literal that was not issued by authenticate in this run. It
	 * must be rejected with 922, as distinct from 921 for a missing token.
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
	 * From here on, each test authenticates first so the token check passes and the expected error
	 * comes from the field under test.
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
	 * An empty group name must give 924, the same code as a null group name.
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
	 * "XYZ" is a non-empty group name that the test expects the service not to recognise. It
	 * yields 925, as distinct from 924 for a missing name.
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
	 * A null owner id gives 926. The group is eSc, the same group the success tests use, so only
	 * the owner id differs from a valid request.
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
	 * An empty owner id must give 926, the same code as a null owner id.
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
	 * "xyz" is a non-empty owner id that the test expects the service not to find. It yields 927,
	 * as distinct from 926 for a missing id.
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
	 * The flag name aside, this test expects 928 when testowner is removed from dba. It depends on
	 * testowner not being an owner of dba on the server.
	 */
	public void testRemoveGroupOwnerUserNotGroupOwner() {
		boolean userAlreadyOwner = false;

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

			if (removeGroupOwnerResponse != null && "1".equalsIgnoreCase(removeGroupOwnerResponse.getStatus())
					&& removeGroupOwnerResponse.getErrors() != null
					&& removeGroupOwnerResponse.getErrors().length > 0) {
				for (int i = 0; i < removeGroupOwnerResponse.getErrors().length; i++) {
					switch (removeGroupOwnerResponse.getErrors()[i].getErrorCode().intValue()) {
					case 928:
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
	 * Uses the same token and group, dba, as the previous test but a different owner id, "portal".
	 * The service is expected to report 932 here rather than 928, so the owner id decides which of
	 * the two codes comes back.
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
	 * Adds testowner to eSc first and ignores that response, so there is an owner to remove even
	 * if the add test ran earlier or did not run at all. The test leaves testowner removed from
	 * eSc.
	 */
	public void testRemoveGroupOwner() {
		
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
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request removeGroupOwnerRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "eSc", notify, "testowner");
			// add the owner to eSc so it can be removed afterwards
			delegatedAdministrationService.addGroupOwner(removeGroupOwnerRequest);
			// Construct the remove request
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(
					validToken, "eSc", notify, "testowner");

			// Send request
			gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response = delegatedAdministrationService
					.removeGroupOwner(request);

			// Success is status "0" with a confirmation, checked the same way as in the add test.
			if (response != null && "0".equalsIgnoreCase(response.getStatus())
					&& response.getConfirmation() != null) {
				switch (response.getConfirmation().getConfirmationCode().intValue()) {
				// 9200 is the confirmation code this test expects for a completed removal, as
				// distinct from 9000 for an add.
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
