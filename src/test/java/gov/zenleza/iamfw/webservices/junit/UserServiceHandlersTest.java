/*
 * Checks UserService handlers, each of which takes a Request object and returns a Response that
 * carries either the result or errors. Each classification test asserts one user who matches, one
 * who does not, and an empty token that yields that operation's own error code: 242, 262 or 282.
 * The property test writes a value for jsmith and reads it back, and the search test checks how
 * the record limit interacts with showAllResults.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.userservice.UserService;

/**
 * UserService operations against the seeded directory:
 * employeetype E (jdoe) marks an employee, C (testuser) an inside affiliate; sampleuser is an
 * outside affiliate, testowner is not. Errors come back in the Response.
 */
public class UserServiceHandlersTest extends BasicTestCase {

    public UserServiceHandlersTest(String name) {
        super(name);
    }

    /**
     * Signs in anew on every call, so each assertion in a test uses its own token.
     */
    private String token() throws Exception {
        return authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
    }

    public void testIsEmployee() throws Exception {
        UserService s = userService;
        assertEquals(Boolean.TRUE, s.isEmployee(new gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Request(token(), "jdoe")).getEmployee());
        assertEquals(Boolean.FALSE, s.isEmployee(new gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Request(token(), "testuser")).getEmployee());
        // An empty token gives error 242 in the Response rather than an exception.
        assertEquals(242L, s.isEmployee(new gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Request("", "jdoe")).getErrors()[0].getErrorCode().longValue());
    }

    public void testIsInsideAffiliate() throws Exception {
        UserService s = userService;
        assertEquals(Boolean.TRUE, s.isInsideAffiliate(new gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Request(token(), "testuser")).getInsideAffiliate());
        assertEquals(Boolean.FALSE, s.isInsideAffiliate(new gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Request(token(), "jdoe")).getInsideAffiliate());
        assertEquals(262L, s.isInsideAffiliate(new gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Request("", "jdoe")).getErrors()[0].getErrorCode().longValue());
    }

    public void testIsOutsideAffiliate() throws Exception {
        UserService s = userService;
        assertEquals(Boolean.TRUE, s.isOutsideAffiliate(new gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Request(token(), "sampleuser")).getOutsideAffiliate());
        assertEquals(Boolean.FALSE, s.isOutsideAffiliate(new gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Request(token(), "testowner")).getOutsideAffiliate());
        assertEquals(282L, s.isOutsideAffiliate(new gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Request("", "testowner")).getErrors()[0].getErrorCode().longValue());
    }

    public void testSetThenGetUserProperty() throws Exception {
        // Argument order here is token, attribute name, values, user id, unlike the UserMgr form;
        // the Response is ignored and the read below is the only check.
        userService.setUserProperty(new gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Request(token(), "l", new String[] {"Reston"}, "jsmith"));
        String[] got = userService.getUserProperty(new gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Request(token(), "l", "jsmith")).getAttrValue();
        // Exactly one value must come back, so setting l has to replace any earlier values rather
        // than add to them.
        assertEquals(1, got.length);
        assertEquals("Reston", got[0]);
    }

    public void testSearchUserSubStringAndRecordLimit() throws Exception {
        // The limit is 1 and showAllResults is FALSE, so only one of the users matching "sample"
        // may come back.
        gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request r = new gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request(token(), new Integer(1), "uid", "OSM", "sample", Boolean.FALSE);
        assertEquals(1, userService.searchUser(r).getUsers().length);
        // Mutates the same request object; with showAllResults TRUE the limit of 1 no longer caps
        // the results, and more than one user is expected.
        r.setShowAllResults(Boolean.TRUE);
        assertTrue(userService.searchUser(r).getUsers().length > 1);
    }
}
