package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;

/**
 * UserMgr changeUserPassword: the new password signs in, then the old one is put back.
 */
public class ChangeUserPasswordTestCase extends BasicTestCase {

    public ChangeUserPasswordTestCase(String name) {
        super(name);
    }

    public void testChangeUserPassword() throws Exception {
        String token = authMgr.authenticate("jdoe", "welcome1", AuthMethod.password);
        userMgr.changeUserPassword(token, "jdoe", "welcome1", "welcome2");
        assertNotNull(authMgr.authenticate("jdoe", "welcome2", AuthMethod.password));
        userMgr.changeUserPassword(token, "jdoe", "welcome2", "welcome1");
    }
}
