/*
 * Runs two SelfService jobs on seeded accounts: changePassword for testowner and forgotUser by
 * email address. The password test moves welcome1 to welcome2, proves the new one signs in, then
 * moves it back so testowner keeps its seeded password.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Notify;
import gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Request;

/**
 * changePassword and forgotUser of SelfService, on seeded users.
 */
public class SelfServiceJobsTest extends BasicTestCase {

    public SelfServiceJobsTest(String name) {
        super(name);
    }

    public void testChangePasswordThenSignIn() throws Exception {
        String token = authMgr.authenticate("testowner", "welcome1", AuthMethod.password);
        Notify notify = new Notify(Boolean.FALSE, "");
        // Going by the values, the arguments are token, new password, notify, old password and
        // user id.
        assertEquals("0", selfService.changePassword(new Request(token, "welcome2", notify, "welcome1", "testowner")).getStatus());
        assertNotNull(authMgr.authenticate("testowner", "welcome2", AuthMethod.password));
        // Swaps the passwords back; if an earlier assertion fails, this step never runs and
        // testowner stays on welcome2.
        assertEquals("0", selfService.changePassword(new Request(token, "welcome1", notify, "welcome2", "testowner")).getStatus());
    }

    public void testForgotUser() throws Exception {
        gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Notify notify =
            new gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Notify(Boolean.FALSE, "");
        assertEquals("jsmith", selfService.forgotUser(new gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Request("john.smith@mail.example", notify)).getUserId());
        // An address with no matching user returns error 667 as its first error instead of a user
        // id.
        assertEquals(667L, selfService.forgotUser(new gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Request("nobody@mail.example", notify)).getErrors()[0].getErrorCode().longValue());
    }
}
