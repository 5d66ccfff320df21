package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.dataobjects.Subscriber;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.BasicUserProfile;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify;

import java.rmi.RemoteException;

/**
 * Each test makes one service call and passes only if a specific numeric code comes back. Status
 * "1" is checked against the error list and status "0" against the confirmation code. authMgr,
 * delegatedAdministrationService, provisioningService and selfService are not declared here, so
 * they come from BasicTestCase.
 */
public class DelegatedAdministrationServiceTest extends BasicTestCase {
	
	public void testGetSubscribeToGroupPendingRequestsEmptyGroupName() {
		boolean emptyGroupName = false;
		try {
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			Request request = new Request(validToken, "", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			Response response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			// The flag is set only when the status is "1" and at least one error carries 804. Any
			// other status, a null response, or an empty error list leaves it false, so assertTrue
			// fails.
			if (response != null && "1".equalsIgnoreCase(response.getStatus())) {
				if (response.getErrors() != null && response.getErrors().length > 0) {
					for (int i = 0; i < response.getErrors().length; i++) {
						// Codes other than the expected one are ignored. The loop does not stop at
						// a match, so one matching entry among several errors is enough. An error
						// whose code is null throws NullPointerException, which the
						// RemoteException handler does not catch.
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
			// Only RemoteException becomes a test failure. Any other exception propagates and is
			// reported as an error.
			fail(e.getMessage());
		}
	}	
	
	public void testGetSubscribeToGroupPendingRequestsGroupNotOwnedByUser() {
		boolean notGroupOwner = false;
		try {
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// The same authenticated user asks for pending requests of "dba", and 828 is expected
			// here.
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
	
	public void testGetSubscribeToGroupPendingRequests() {
		boolean requests = false;
		try {
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			// A subscription is made first so that "eSc" has a pending request to list. Its
			// response is not checked, so a failed subscription shows up only through the query
			// below.
			gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify notify = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify(UnitTestConstants.notifyGroupManager, "", UnitTestConstants.notifyUser, "");
			gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request subscribeRequest = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request(validToken, "eSc", notify, UnitTestConstants.validUserId);
			provisioningService.subscribeToGroup(subscribeRequest);
			// The group name must match the one subscribed to above, or the subscriber check below
			// cannot hold.
			Request request = new Request(validToken, "eSc", UnitTestConstants.validNoOfRequests, UnitTestConstants.validOffSet);
			Response response = delegatedAdministrationService.getSubscribeToGroupPendingRequests(request);
			if (response != null && "0".equalsIgnoreCase(response.getStatus())) {
				if (response.getConfirmation() != null) {
					// Code 8200 sets the flag. The subscriber loop can then only clear it.
					switch (response.getConfirmation().getConfirmationCode().intValue()) {
					case 8200:
						requests = true;
						break;
					default:
						break;
					}
					// A null or empty subscriber list leaves the 8200 result standing. Null
					// entries are skipped. Each remaining entry must name "eSc", compared without
					// regard to case.
					if (response.getSubscriberList() != null && response.getSubscriberList().length > 0) {
						for (int i=0; i < response.getSubscriberList().length; i++) {
							Subscriber subscriber = response.getSubscriberList()[i];
							if (subscriber != null) {
								if (!"eSc".equalsIgnoreCase(subscriber.getRequestedFor())) {
									requests = false;
									// The first subscriber for another group decides the result,
									// so the rest are not examined.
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
	
	public void testApproveSelfRegistrationPendingRequestsNullRequest() {
		boolean nullRequest = false;
		try {
			// The whole request is null here, not just one field. 843 is expected, the same code
			// the reject call gives for a null request.
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService.approveSelfRegistrationPendingRequests(null);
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
	
	public void testApproveSelfRegistrationPendingRequestsNullToken() {
		boolean nullToken = false;
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			// The request id is null as well, so other errors may be listed too. Only the presence
			// of 841 matters.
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
	
	public void testApproveSelfRegistrationPendingRequestsEmptyToken() {
		boolean emptyToken = false;
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			// An empty token is expected to give the same code, 841, as a null token.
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
	
	public void testApproveSelfRegistrationPendingRequestsInvalidToken() {
		boolean invalidToken = false;
		try {
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			// This literal token was not issued by authMgr in this run, and the test expects 842
			// for it. The request id is null, so only the presence of 842 is tested.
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
	
	public void testApproveSelfRegistrationPendingRequestsNullRequestId() {
		boolean nullRequestId = false;
		try {
			// From here on a real token is used, so any error comes from the request id rather
			// than the token.
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			// A null request id with a valid token is expected to give 850.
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
	
	public void testApproveSelfRegistrationPendingRequestsEmptyRequestId() {
		boolean emptyRequestId = false;
		try {
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			// An empty request id gives the same code, 850, as a null one.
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
	
	public void testApproveSelfRegistrationPendingRequestsInvalidRequestId() {
		boolean invalidRequestId = false;
		try {
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			// "junk" is expected to give 851. The next test expects 852 for "123456.2", so the
			// service reports these two ids with different codes.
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
	
	public void testApproveSelfRegistrationPendingRequestsNotFoundRequestId() {
		boolean notFoundRequestId = false;
		try {
			String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
			approveNotify.setNotifyUser(Boolean.FALSE);
			// This id gets 852, not the 851 given for "junk".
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
	
	public void testApproveSelfRegistrationPendingRequests() {
		boolean approveSelfRegistration = false;
		try {
			// The timestamp goes into both the email address and the last name, so each run
			// registers a user that differs from earlier runs.
			long currentTimeMillis = System.currentTimeMillis();
			gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request request = new gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request();
			// With approval required, the registration is expected to come back as a pending user
			// whose request id feeds the approve call below.
			request.setApprovalRequired(Boolean.TRUE);
			// All notifications are turned off for the registration, as they are for every approve
			// call in this class.
			Notify notify = new Notify();
			notify.setNotifyCommunityManager(Boolean.FALSE);
			notify.setNotifyEpaContactPerson(Boolean.FALSE);
			notify.setNotifyUser(Boolean.FALSE);
			request.setNotify(notify);
			BasicUserProfile userProfile = new BasicUserProfile();
			userProfile.setAcceptEpaPrivacyStatment(Boolean.TRUE);
			userProfile.setCity("Springfield");
			userProfile.setEmailAddress(new StringBuffer().append("Jane_").append(currentTimeMillis).append("Test@mail.example").toString());
			userProfile.setEpaContactEmail("contact.person@mail.example");
			userProfile.setEpaUserPrimaryCommunity("esc");
			userProfile.setFirstName("Jane");
			userProfile.setLastName(new StringBuffer().append(currentTimeMillis).append("Test").toString());
			userProfile.setPostalCode("12345");
			userProfile.setState("VA");
			userProfile.setStreetAddess("100 Example St");
			userProfile.setTelephoneNumber("(000) 000-0000");
			request.setUserProfile(userProfile);
			gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response response = null;
			response = selfService.register(request);
			// Each step only proceeds when the one before returned what it needs: status "0", a
			// confirmation, a pending user and a request id. A break at any point leaves the flag
			// false and fails without a message.
			if (response != null && "0".equalsIgnoreCase(response.getStatus())) {
				if (response.getConfirmation() != null) {
					if (response.getConfirmation().getRegisteredPendingUser() != null) {
						if (response.getConfirmation().getRegisteredPendingUser().getRequestId() != null) {
							// The token is fetched only after registration succeeds and is used to
							// approve the request id just returned.
							String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
							gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
							approveNotify.setNotifyUser(Boolean.FALSE);
							gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request approveRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(validToken, approveNotify, response.getConfirmation().getRegisteredPendingUser().getRequestId());
							gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response approveResponse = delegatedAdministrationService.approveSelfRegistrationPendingRequests(approveRequest);
							if (approveResponse != null && "0".equalsIgnoreCase(approveResponse.getStatus())) {
								if (approveResponse.getConfirmation() != null) {
									// Only confirmation code 8401 counts as a successful approval.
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
			assertTrue(approveSelfRegistration);
		} catch (RemoteException e) {
			fail(e.getMessage());
		}
	}	
	
	public void testRejectSelfRegistrationPendingRequestsNullRequest() {
		boolean nullRequest = false;
		try {
			// Reject returns the same response type as approve, and a null request is expected to
			// give the same code, 843.
			gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response response = delegatedAdministrationService.rejectSelfRegistrationPendingRequests(null);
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
}
