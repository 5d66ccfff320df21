/*
 * Exercises self-registration end to end: register submits a profile asking for community esc
 * through selfService, and process wraps the returned pending request id, with a fresh token for
 * the test account, into a request for delegatedAdministrationService. The approve test expects
 * status "0", then error 605 on an identical second registration, then confirmation 8401 and a
 * working sign-in with the returned credentials. The reject test expects confirmation 8402 and no
 * user afterwards.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.BasicUserProfile;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify;
import gov.zenleza.iamfw.webservices.user.ExternalUIDFactory;

/**
 * A complete registration through SelfService, then its approval or rejection by the owner of the
 * requested community (the test account owns esc).
 */
public class SelfRegistrationTest extends BasicTestCase {

    public SelfRegistrationTest(String name) {
        super(name);
    }

    private gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response register(String first, String last) throws Exception {
        BasicUserProfile profile = new BasicUserProfile(Boolean.TRUE, "Arlington", "US", first + "." + last + "@home.example",
                "contact.person@mail.example", "esc", first, last, "22201", "VA", "1 Main St", "(555) 555-0199");
        return selfService.register(new gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request(Boolean.TRUE,
                new Notify(Boolean.FALSE, "", Boolean.FALSE, "", Boolean.FALSE, ""), profile));
    }

    /**
     * Authenticates again on each call and carries that token inside the Request, where the reject
     * test reads it back with getToken.
     */
    private Request process(String requestId) throws Exception {
        String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
        return new Request(token, new gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify(Boolean.FALSE, ""), requestId);
    }

    public void testRegisterThenApprove() throws Exception {
        gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response registered = register("Anna", "Approve");
        assertEquals("0", registered.getStatus());
        // Repeats the same names while the first request is still pending and expects 605 as the
        // first error code, not a second confirmation.
        assertEquals(605L, register("Anna", "Approve").getErrors()[0].getErrorCode().longValue());
        gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response approved =
            delegatedAdministrationService.approveSelfRegistrationPendingRequests(process(registered.getConfirmation().getRegisteredPendingUser().getRequestId()));
        assertEquals(8401L, approved.getConfirmation().getConfirmationCode().longValue());
        assertNotNull(authMgr.authenticate(approved.getConfirmation().getUserId(), approved.getConfirmation().getPassword(), AuthMethod.password));
    }

    public void testRegisterThenReject() throws Exception {
        // Derived from the same names passed to register before anything is submitted, so the
        // final lookup checks the id tied to Rita Reject.
        String userId = ExternalUIDFactory.getUID("Rita", "Reject");
        gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response registered = register("Rita", "Reject");
        Request request = process(registered.getConfirmation().getRegisteredPendingUser().getRequestId());
        assertEquals(8402L, delegatedAdministrationService.rejectSelfRegistrationPendingRequests(request).getConfirmation().getConfirmationCode().longValue());
        // Reuses the token carried in the rejected request instead of signing in again.
        assertNull(userMgr.getUser(request.getToken(), userId));
    }
}
