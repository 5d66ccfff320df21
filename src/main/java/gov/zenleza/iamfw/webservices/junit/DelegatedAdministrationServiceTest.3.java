package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;

import java.rmi.RemoteException;

/**
 * Tests for the delegated administration service. Each test sends one request and passes only if
 * the reply carries the expected error or confirmation code. The delegatedAdministrationService,
 * selfService and authMgr fields are inherited from BasicTestCase.
 */
public class DelegatedAdministrationServiceTest extends BasicTestCase {

    /**
     * Both the token and the request id are null. The test requires only that the missing token is
     * reported as 841; a request id error in the same reply does not matter.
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
            // The flag can only be set when the response is non-null, its status is "1" and the
            // errors array has at least one entry. A null reply, a success, or a failure with no
            // errors leaves the flag false, so the assertion fails.
            if (response != null && /* Result = Failed */
            "1".equalsIgnoreCase(response.getStatus()) &&
            "1".equalsIgnoreCase(response.getStatus())
                    && response.getErrors() != null
                    && response.getErrors().length > 0) {
                for (int i = 0; i < response.getErrors().length; i++) {
                    // An error entry whose code is null throws NullPointerException here. That
                    // exception is not a RemoteException, so it escapes the catch and the test
                    // ends in error rather than failure.
                    switch (response.getErrors()[i].getErrorCode().intValue()) {
                    // Any other codes in the list are ignored. The test passes as long as one
                    // entry carries this code, even if the service reports further problems in the
                    // same reply.
                    case 841:
                        nullToken = true;
                        break;
                    default:
                    }
                }
            }
            assertTrue(nullToken);
        } catch (RemoteException e) {
            // A transport failure is reported as a test failure with the remote message. It is
            // never taken as the expected rejection.
            fail(e.getMessage());
        }
    }

    /**
     * An empty token must produce the same 841 as a null token, so the service has to treat null
     * and empty alike.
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
     * A non-empty token the service will not accept must be reported as 842. That code is kept
     * distinct from the 841 for a missing token.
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
     * A valid token is obtained first so the token check passes. This makes the null request id
     * the failure under test, and it must come back as 850.
     */
    public void testRejectSelfRegistrationPendingRequestsNullRequestId() {
        boolean nullRequestId = false;
        try {
            // The token is fetched through a real password login with the configured test user, so
            // this test depends on that account being able to authenticate.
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
     * An empty request id must produce the same 850 as a null one.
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
     * An id such as "junk" must be reported as 851, a code kept separate from the 850 for a
     * missing id.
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
     * Unlike "junk", this id must get past the 851 check and be reported as 852. So the id has to
     * be one the service accepts in form but cannot find among pending requests.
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
     * End-to-end case. It registers a new self-registration that needs approval, then rejects it
     * using the request id from the registration reply. The rejection must confirm with code 8402.
     */
    public void testRejectSelfRegistrationPendingRequests() {
        boolean rejectSelfRegistration = false;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // Send self registration request
            gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request request = new gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request();
            // Approval is required, so the reply is expected to describe a pending user with a
            // request id. Without that id there is nothing to reject.
            request.setApprovalRequired(Boolean.TRUE);
            gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify notify = new gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify();
            // Every notify flag in this class is set to false. Both the register request and the
            // reject requests carry one.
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
            // The register call counts as successful only with status "0" and a non-null request
            // id. Otherwise the reject step is skipped and the test fails on the final assertion,
            // without showing the registration errors.
            if (response != null && /* Result = Success */
            "0".equalsIgnoreCase(response.getStatus()) &&
            response.getConfirmation() != null
                    && response.getConfirmation().getRegisteredPendingUser() != null
                    && response.getConfirmation().getRegisteredPendingUser()
                            .getRequestId() != null) {
                // The token is obtained only after registration succeeds; it is used for the
                // reject call alone.
                String validToken = authMgr.authenticate(
                        UnitTestConstants.validUserId,
                        UnitTestConstants.validUserPassword,
                        AuthMethod.password);
                // Setup request
                gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify rejectNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify();
                rejectNotify.setNotifyUser(Boolean.FALSE);
                // The request id is taken directly from the registration confirmation. The reject
                // call must target that same pending request.
                gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request rejectRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request(
                        validToken, rejectNotify, response.getConfirmation()
                                .getRegisteredPendingUser().getRequestId());
                // Reject the request
                gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response rejectResponse = delegatedAdministrationService
                        .rejectSelfRegistrationPendingRequests(rejectRequest);
                // On this path only status "0" with a confirmation passes. Any errors in the
                // reject reply are not examined, so a failed rejection shows up only as a false
                // assertion.
                if (rejectResponse != null && /* Result = Success */
                "0".equalsIgnoreCase(rejectResponse.getStatus())
                        && rejectResponse.getConfirmation() != null) {
                    // A confirmation with a null code throws NullPointerException here. The catch
                    // below does not handle it, so the test ends in error rather than failure.
                    switch (rejectResponse.getConfirmation()
                            .getConfirmationCode().intValue()) {
                    case 8402:
                        rejectSelfRegistration = true;
                        break;
                    default:
                    }
                }
            }
            // The flag stays false unless both the registration and the rejection succeed.
            assertTrue(rejectSelfRegistration);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

    /**
     * A null request object, rather than a request with null fields, must be reported as 943.
     */
    public void testApproveSubscribeToGroupPendingRequestsNullRequest() {
        boolean nullRequest = false;
        try {
            // null is passed straight to the service, so the check must happen inside the service
            // before any field is read.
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
     * The approve path numbers its token errors 941 and 942, where the reject path uses 841 and
     * 842. As in the reject tests, the request id is also null, and only the token error is
     * required.
     */
    public void testApproveSubscribeToGroupPendingRequestsNullToken() {
        boolean nullToken = false;
        try {
            // Setup request
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify approveNotify = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
            approveNotify.setNotifyUser(Boolean.FALSE);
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
     * An empty token must give the same 941 as a null token on the approve path.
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
     * A non-empty token the service will not accept must be reported as 942 on the approve path,
     * separate from the 941 for a missing token.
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

}
