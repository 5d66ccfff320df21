/*
 * The owner of esc signs in and asks ProvisioningService to remove testuser from that group,
 * passing null for the third request argument. The group is given as "eSc", which the test expects
 * to be accepted with status "0".
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response;

/**
 * ProvisioningService unsubscribeFromGroup of a member of esc, asked by the group's owner.
 */
public class UnsubscribeFromGroupTest extends BasicTestCase {

    public UnsubscribeFromGroupTest(String name) {
        super(name);
    }

    public void testUnsubscribeFromGroup() throws Exception {
        String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
        Response response = provisioningService.unsubscribeFromGroup(new Request(token, "eSc", null, "testuser"));
        assertEquals("0", response.getStatus());
        // The request id must be two runs of word characters joined by one dot, such as "abc.123".
        assertTrue(response.getConfirmation().getRequestInfo().getRequestId().matches("\\w+\\.\\w+"));
    }
}
