/*
 * Round-trips attributes of the test account through UserMgr: one test writes the city under
 * attribute l, the other reads uid back. Both sign in first and pass the token to each call.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;

/**
 * UserMgr setUserProperty and getUserProperty, where the third argument names the attribute.
 */
public class UserPropertyTestCase extends BasicTestCase {

    public UserPropertyTestCase(String name) {
        super(name);
    }

    public void testSetUserProperty() throws Exception {
        String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
        // The returned array holds the values now stored for l, and only its first element is
        // checked against the city.
        String[] values = userMgr.setUserProperty(token, UnitTestConstants.validUserId, "l", new String[] {UnitTestConstants.city});
        assertEquals(UnitTestConstants.city, values[0]);
    }

    public void testGetUserProperty() throws Exception {
        String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
        String[] values = userMgr.getUserProperty(token, UnitTestConstants.validUserId, "uid");
        // Compared without regard to case, since the stored uid may differ in case from the login
        // id.
        assertTrue(UnitTestConstants.validUserId.equalsIgnoreCase(values[0]));
    }
}
