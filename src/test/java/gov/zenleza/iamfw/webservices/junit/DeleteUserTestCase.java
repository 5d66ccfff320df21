package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;

/**
 * UserMgr deleteUser on a user added for the test: afterwards getUser no longer finds it.
 */
public class DeleteUserTestCase extends BasicTestCase {

    public DeleteUserTestCase(String name) {
        super(name);
    }

    public void testDeleteUser() throws Exception {
        String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
        String userId = userMgr.addUser(token, "Delete", "Test", UnitTestConstants.validUserPassword, AuthMethod.password);
        assertTrue(userId.equalsIgnoreCase(userMgr.deleteUser(token, userId)));
        assertNull(userMgr.getUser(token, userId));
    }
}
