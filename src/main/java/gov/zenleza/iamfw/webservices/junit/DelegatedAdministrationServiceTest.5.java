package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;

import java.rmi.RemoteException;

/**
 * Every test calls live services through fields inherited from BasicTestCase and relies on fixed
 * data: the user "sampleuser" and the group "eSc". A test passes only when the expected code
 * appears in the response. A RemoteException is turned into a test failure rather than an error.
 */
public class DelegatedAdministrationServiceTest extends BasicTestCase {

    public void testRejectSubscribeToGroupPendingRequestsNotFoundRequestId() {
        boolean notFoundRequestId = false;

        try {
            String validToken =
                authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify rejectNotify =
                new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
            // Notifications are switched off in every request, so the calls ask the service not to
            // notify the user.
            rejectNotify.setNotifyUser(Boolean.FALSE);
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request rejectRequest =
                new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request (validToken, rejectNotify, "123456.2");
            gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response response =
                delegatedAdministrationService.rejectSubscribeToGroupPendingRequests(rejectRequest);

            // Only a status of "1" is searched for error codes. A null response or any other
            // status leaves the flag false, and the test fails.
            if ((response != null) && ("1".equalsIgnoreCase(response.getStatus())) && ("1".equalsIgnoreCase(response.getStatus()))) {
                if ((response.getErrors() != null) && (response.getErrors().length > 0)) {
                    for (int i = 0; i < response.getErrors().length; i++) {
                        // The loop does not stop at the first match, and codes other than 949 and
                        // 957 are ignored. One matching entry anywhere in the array is enough to
                        // pass.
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

    public void testRejectSubscribeToGroupPendingRequests() {
        boolean rejectGroupSubscription = false;

        try {
            String validToken =
                authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
            gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request request =
                new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request();
            gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify notify =
                new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify();
            // Both the group manager and user notifications are off for the unsubscribe, subscribe
            // and resubscribe calls that share this request.
            notify.setNotifyGroupManager(Boolean.FALSE);
            notify.setNotifyUser(Boolean.FALSE);

            // One request object serves the unsubscribe, subscribe and resubscribe calls, so all
            // three act on the same group and user. Changing a field here changes all three.
            request.setNotify(notify);
            request.setToken(validToken);
            request.setGroupName("eSc");
            request.setUserId("sampleuser");

            // Unsubscribing first means the subscribe below starts from a non-member and yields a
            // fresh pending request to reject. The response is kept only to decide afterwards
            // whether the user had been a member.
            gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response response =
                provisioningService.unsubscribeFromGroup(request);

            gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response subscribeResponse =
                provisioningService.subscribeToGroup(request);

            // Status "0" is the success case here. Without a request id in the confirmation, no
            // reject is sent and the test fails at the final assertion.
            if ((subscribeResponse != null) && ("0".equalsIgnoreCase(subscribeResponse.getStatus()))) {
                if ((subscribeResponse.getConfirmation() != null) &&
                    (subscribeResponse.getConfirmation().getRequestInfo() != null) &&
                    (subscribeResponse.getConfirmation().getRequestInfo().getRequestId() != null)) {
                    gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request rejectRequest =
                        new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request ();
                    gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify rejectNotify =
                        new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
                    rejectNotify.setNotifyUser(Boolean.FALSE);
                    rejectRequest.setNotify(rejectNotify);
                    rejectRequest.setToken(validToken);
                    // The reject must name the exact request id returned by the subscribe. Any
                    // other id would take the not-found path tested in the first method.
                    rejectRequest.setRequestId(subscribeResponse.getConfirmation().getRequestInfo().getRequestId());

                    gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response rejectResponse =
                        delegatedAdministrationService.rejectSubscribeToGroupPendingRequests(rejectRequest);

                    if ((rejectResponse != null) && ("0".equalsIgnoreCase(rejectResponse.getStatus()))) {
                        if (rejectResponse.getConfirmation() != null) {
                            // Only confirmation code 9401 counts as a successful reject; any other
                            // code leaves the flag false. getConfirmationCode() is unboxed here,
                            // so a null code throws NullPointerException, which the
                            // RemoteException catch does not handle.
                            switch (rejectResponse.getConfirmation().getConfirmationCode().intValue()) {
                                case 9401:
                                    rejectGroupSubscription = true;
                                    break;
                            }
                        }
                    }
                    // Errors are printed whether or not the reject succeeded, so a failing run
                    // still shows what the service reported.
                    if (rejectResponse != null) {
                        printErrors("testApproveSubscribeToGroupPendingRequests", rejectResponse.getErrors());
                    }
                }
            }

            // Subscribe errors are printed even when no request id came back, which is the usual
            // reason the reject is never attempted.
            if (subscribeResponse != null) {
                printErrors("testApproveSubscribeToGroupPendingRequests", subscribeResponse.getErrors());
            }

            // restore the original membership if the user was subscribed before the test
            if ((response != null) && ("0".equalsIgnoreCase(response.getStatus()))) {
                gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response resubscribeResponse =
                    provisioningService.subscribeToGroup(request);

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
                        approveRequest.setRequestId(resubscribeResponse.getConfirmation().getRequestInfo().getRequestId());

                        // The approve result is not checked, so a failed restore never changes
                        // this test's outcome. The group membership could then stay removed for
                        // later runs.
                        delegatedAdministrationService.approveSubscribeToGroupPendingRequests(approveRequest);
                    }
                }
            }

            // The assertion comes after the restore block on purpose. A failed assertTrue throws,
            // so moving it earlier would skip the restore whenever the reject step failed.
            assertTrue(rejectGroupSubscription);
        } catch (RemoteException e) {
            fail(e.getMessage());
        }
    }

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

    public void testAddGroupMemberNullToken () {
        boolean nullToken = false;

        try {
            gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify =
                new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify (UnitTestConstants.notifyGroupManager, "", UnitTestConstants.notifyUser, "");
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

    public void testAddGroupMemberNullGroupName () {
        boolean nullGroupName = false;

        try {
            // A real token from authenticate means only the group name is wrong. A token error
            // would otherwise be reported and 864 would not be found.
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

}
