/*
 * Exercises the user service's isOutsideAffiliate call through tests that use the userService and
 * authMgr fields inherited from BasicTestCase. Each failure test builds a Request that breaks one
 * rule, expects a RemoteException that is an AxisFault, and matches it against the message
 * IAMFWErrorReader returns for a numeric code. The token tests send a fixed user id, and the user
 * id tests first get a real token from authMgr, so each test varies one field. The two success
 * tests take user ids and expected Boolean results from TestConstants.
 */
package gov.zenleza.iamfw.webservices.junit.userservicetestcase;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.junit.BasicTestCase;
import gov.zenleza.iamfw.webservices.junit.TestCasesUtil;
import gov.zenleza.iamfw.webservices.junit.UnitTestConstants;
import gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class IsOutSideAffiliateTestCase extends BasicTestCase
{
    /**
     * Passes the given test name to BasicTestCase unchanged.
     */
    public IsOutSideAffiliateTestCase(String name)
    {
        super(name);
    }

    // cover null request exception:
    public void testGetUserNullRequest()
    {
        try
        {
            // A null request must be refused; fail() is reached only if the call returns normally,
            // meaning the service accepted it.
            userService.isOutsideAffiliate(null);
            fail();
        }
        catch (RemoteException e)
        {
            // The type is checked before the cast so that a RemoteException of another kind fails
            // this assertion instead of throwing ClassCastException on the next line.
            assertTrue(e instanceof AxisFault);
            // TestCasesUtil.isException compares the fault with an Exception carrying
            // IAMFWErrorReader's text for code 281, so the test depends on that message staying
            // the same.
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(281L))));
        }
    }

    // cover invalid token exceptions:
    public void testGetUserNullSecurityToken()
    {
        try
        {
            Request request = new Request();
            // Null and empty tokens both expect code 282, while a non-empty token the service
            // refuses expects 283.
            request.setToken(UnitTestConstants.nullSecurityToken);
            request.setUserId("SAMPLE_USER2");
            userService.isOutsideAffiliate(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(282L))));
        }
    }

    public void testGetUserEmptySecurityToken()
    {
        try
        {
            Request request = new Request();
            request.setToken("");
            request.setUserId("SAMPLE_USER2");
            userService.isOutsideAffiliate(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(282L))));
        }
    }

    public void testGetUserInvalidSecurityToken()
    {
        try
        {
            Request request = new Request();
            // A long non-empty token literal that the service must not accept; because it is
            // present, the expected code is 283, not the missing-token 282.
            request.setToken("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB");
            request.setUserId("SAMPLE_USER2");
            userService.isOutsideAffiliate(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(283L))));
        }
    }

    // cover null user identifier exception:
    public void testGetUserNullUserIdentifier()
    {
        try
        {
            // get a valid token:
            String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            Request request = new Request();
            request.setToken(token);
            request.setUserId(UnitTestConstants.nullUserId);
            userService.isOutsideAffiliate(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(284L))));
        }
    }

    // cover empty user identifier exception:
    public void testGetUserEmptyUserIdentifier()
    {
        try
        {
            // get a valid token:
            String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            Request request = new Request();
            request.setToken(token);
            // An empty user id expects the same code 284 as a null one.
            request.setUserId("");
            userService.isOutsideAffiliate(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(284L))));
        }
    }

    public void testGetUserInvalidUserIdentifier()
    {
        try
        {
            // get a valid token:
            String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            Request request = new Request();
            request.setToken(token);
            // A user id that is present but names no user expects code 285 rather than 284.
            request.setUserId("InvalidUserId");
            userService.isOutsideAffiliate(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(285L))));
        }
    }

    // cover successful run:
    public void testNotOutsideAffiliate()
    {
        try
        {
            // get a valid token:
            String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            Request request = new Request();
            request.setToken(token);
            request.setUserId(TestConstants.notOutsideAffiliateUserId);
            Response response = userService.isOutsideAffiliate(request);

            // The Boolean constant is compared by value with the response's flag, so a false
            // result is required for the not-outside-affiliate user id.
            assertEquals(TestConstants.isOutsideAffiliate_False, response.getOutsideAffiliate());
        }
        catch (RemoteException e)
        {
            // Any RemoteException raised in the try block turns into a test failure carrying its
            // message.
            fail(e.getMessage());
        }
    }

    // cover successful run:
    public void testisOutsideAffiliate()
    {
        try
        {
            // get a valid token:
            String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            Request request = new Request();
            request.setToken(token);
            request.setUserId(TestConstants.isOutsideAffiliateUserId);
            Response response = userService.isOutsideAffiliate(request);

            // Same path as the previous test, but the user id from TestConstants must produce
            // true.
            assertEquals(TestConstants.isOutsideAffiliate_True, response.getOutsideAffiliate());
        }
        catch (RemoteException e)
        {
            fail(e.getMessage());
        }
    }

    public static void main(String[] args)
    {
    }

}
