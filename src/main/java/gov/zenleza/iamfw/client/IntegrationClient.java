/*
 * Runs a command-line walk-through against an IAM server whose endpoint is the first program
 * argument. It authenticates with a password, prints whether the returned token validates, then
 * submits a self-registration request through SelfService. It prints either the confirmation
 * details or each error the server returns. All failures, including a missing argument, are caught
 * at the end and printed as stack traces.
 */
package gov.zenleza.iamfw.client;

import gov.zenleza.iamfw.webservices.auth.AuthMgr;
import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.selfservice.SelfService;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.BasicUserProfile;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response;

public class IntegrationClient {

    public IntegrationClient() {
    }

    public static void main(String[] args) {

        try {

            IAMLocator iamLocator = IAMLocator.getInstance(args[0]);

            AuthMgr authMgr = iamLocator.getAuthMgr();
            // The returned string is the token that validate checks on the next line; that result
            // is printed as true or false.
            String token = authMgr.authenticate("Sample_User", "PASSWORD_PLACEHOLDER", AuthMethod.password);
            System.out.println(authMgr.validate(token));

            SelfService selfService = iamLocator.getSelfService();

            Request request = new Request();
            // Approval is requested, and all three notification flags below are set to FALSE.
            request.setApprovalRequired(Boolean.TRUE);

            Notify notify = new Notify();
            notify.setNotifyCommunityManager(Boolean.FALSE);
            notify.setNotifyEpaContactPerson(Boolean.FALSE);
            notify.setNotifyUser(Boolean.FALSE);

            request.setNotify(notify);

            BasicUserProfile userProfile = new BasicUserProfile();
            userProfile.setAcceptEpaPrivacyStatment(Boolean.TRUE);
            userProfile.setCity("Arlington");
            userProfile.setEmailAddress("Sample_Test20@mail.example");
            userProfile.setEpaContactEmail("contact.person@mail.example");
            userProfile.setEpaUserPrimaryCommunity("esc");
            userProfile.setFirstName("Sample");
            userProfile.setLastName("Test20");
            userProfile.setPostalCode("22201");
            userProfile.setState("VA");
            userProfile.setStreetAddess("123 Example St");
            userProfile.setTelephoneNumber("(000) 000-0000");

            request.setUserProfile(userProfile);

            Response response = null;

            response = selfService.register(request);

            if (response != null) {
                // Status "0" is treated as success; any other value, including null, goes to the
                // error branch.
                if ("0".equalsIgnoreCase(response.getStatus())) {
                    if (response.getConfirmation() != null) {
                        System.out.println("Confirmation code: "
                                + response.getConfirmation().getConfirmationCode());
                        System.out.println("Confirmation message: "
                                + response.getConfirmation().getConfirmationMessage());
                        // A confirmation may carry a registered user, a pending user, or both;
                        // each is checked for null separately, so either, both or neither block
                        // may print.
                        if (response.getConfirmation().getRegisteredUser() != null) {
                            System.out.println("Registered userId: "
                                    + response.getConfirmation().getRegisteredUser().getUserId());
                            System.out.println("Registered user password: "
                                    + response.getConfirmation().getRegisteredUser().getPassword());
                        }
                        if (response.getConfirmation().getRegisteredPendingUser() != null) {
                            System.out.println("RequestId: "
                                    + response.getConfirmation().getRegisteredPendingUser().getRequestId());
                        }
                    }
                } else {
                    if (response.getErrors() != null) {
                        // Each error element is printed as a code and message pair; a null errors
                        // array prints nothing.
                        for (int i = 0; i < response.getErrors().length; i++) {
                            gov.zenleza.iamfw.webservices.common.Error error = response.getErrors()[i];
                            System.out.println("Error code: " + error.getErrorCode());
                            System.out.println("Error message: " + error.getErrorMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
