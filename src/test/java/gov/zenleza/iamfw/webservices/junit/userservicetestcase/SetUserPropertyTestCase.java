/*
 * Tests the user service's setUserProperty call, which takes a token, a user id, an attribute name
 * and an array of attribute values. Each failure test breaks one field, catches the
 * RemoteException, requires it to be an AxisFault and matches it against IAMFWErrorReader's
 * message for one of the codes 361 to 367. Tests that must get past the token check first obtain a
 * real token from the inherited authMgr, then send it with the attribute name "l" and the value
 * array from TestConstants. The last test sends a complete request and checks each value in the
 * response.
 */
package gov.zenleza.iamfw.webservices.junit.userservicetestcase;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.junit.BasicTestCase;
import gov.zenleza.iamfw.webservices.junit.TestCasesUtil;
import gov.zenleza.iamfw.webservices.junit.UnitTestConstants;
import gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class SetUserPropertyTestCase extends BasicTestCase
{
    public SetUserPropertyTestCase(String name)
    {
        super(name);
    }

    // cover null request exception:
    public void testGetUserNullRequest()
    {
        try
        {
            // A null request must be refused with code 361; fail() runs only if the call returns
            // normally.
            userService.setUserProperty(null);
            fail();
        }
        catch (RemoteException e)
        {
            // Checking the type before the cast keeps a different RemoteException from surfacing
            // as ClassCastException.
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(361L))));
        }
    }

    // cover invalid token error code exceptions:
    public void testsetUserPropertyNullSecurityToken()
    {
        try
        {
            Request request = new Request();
            // Every field except the token is filled, so the null token alone should cause the
            // failure, expected as code 362.
            request.setToken(UnitTestConstants.nullSecurityToken);
            request.setUserId("SAMPLE_USER2");
            request.setAttrName("l");
            request.setAttrValue(TestConstants.newAttrValue);
            userService.setUserProperty(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(362L))));
        }
    }

    public void testsetUserPropertyEmptySecurityToken()
    {
        try
        {
            Request request = new Request();
            // An empty token maps to the same code 362 as a null one.
            request.setToken("");
            request.setUserId("SAMPLE_USER2");
            request.setAttrName("l");
            request.setAttrValue(TestConstants.newAttrValue);
            userService.setUserProperty(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(362L))));
        }
    }

    public void testsetUserPropertyInvalidSecurityToken()
    {
        try
        {
            Request request = new Request();
            // A non-empty literal token the service must refuse; it expects code 363, separate
            // from the missing-token code 362.
            request.setToken("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB");
            request.setUserId("SAMPLE_USER2");
            request.setAttrName("l");
            request.setAttrValue(TestConstants.newAttrValue);
            userService.setUserProperty(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(363L))));
        }
    }

    // cover null user identifier error code exceptions:
    public void testsetUserPropertyNullUserIdentifier()
    {
        try
        {
            // get a valid token:
            String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            Request request = new Request();
            request.setToken(token);
            request.setAttrName("l");
            // A null user id expects code 364, the same code the empty user id test below expects.
            request.setUserId(UnitTestConstants.nullUserId);
            request.setAttrValue(TestConstants.newAttrValue);
            userService.setUserProperty(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(364L))));
        }
    }

    public void testsetUserPropertyEmptyUserIdentifier()
    {
        try
        {
            // get a valid token:
            String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            Request request = new Request();
            request.setToken(token);
            request.setAttrName("l");
            request.setUserId("");
            request.setAttrValue(TestConstants.newAttrValue);
            userService.setUserProperty(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(364L))));
        }
    }

    public void testsetUserPropertyInvalidUserIdentifier()
    {
        try
        {
            // get a valid token:
            String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            Request request = new Request();
            request.setToken(token);
            request.setAttrName("l");
            // A user id that is non-empty but matches no user expects code 365 instead of 364.
            request.setUserId("InvalidUserId");
            request.setAttrValue(TestConstants.newAttrValue);
            userService.setUserProperty(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(365L))));
        }
    }

    // cover null attribute name error code exceptions:
    public void testsetUserPropertyNullAttributeName()
    {
        try
        {
            // get a valid token:
            String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            Request request = new Request();
            request.setToken(token);
            // nullAttrName is a null String, so this test and the empty-name test share code 366.
            request.setAttrName(TestConstants.nullAttrName);
            request.setUserId("SAMPLE_USER2");
            request.setAttrValue(TestConstants.newAttrValue);
            userService.setUserProperty(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(366L))));
        }
    }

    public void testsetUserPropertyEmptyAttributeName()
    {
        try
        {
            // get a valid token:
            String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            Request request = new Request();
            request.setToken(token);
            // An empty attribute name yields 366 like the null one, not a separate code.
            request.setAttrName("");
            request.setAttrValue(TestConstants.newAttrValue);
            request.setUserId("SAMPLE_USER2");
            userService.setUserProperty(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(366L))));
        }
    }

    // cover null attribute value error code exception:
    public void testsetUserPropertyNullAttributeValue()
    {
        try
        {
            // get a valid token:
            String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            Request request = new Request();
            request.setToken(token);
            request.setAttrName("l");
            request.setUserId("SAMPLE_USER2");
            // nullAttrValue is a null String array, not an array that holds null, and is expected
            // to produce code 367.
            request.setAttrValue(TestConstants.nullAttrValue);
            userService.setUserProperty(request);
            fail();
        }
        catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, new Exception(IAMFWErrorReader.getValue(367L))));
        }
    }

    public void testsetUserProperty()
    {
        try
        {
            // get a valid token:
            String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

            Request request = new Request();
            request.setToken(token);
            request.setAttrName("l");
            request.setAttrValue(TestConstants.newAttrValue);
            request.setUserId("SAMPLE_USER2");
            Response response = userService.setUserProperty(request);

            // Each element of the returned array must equal "lancaster" ignoring case; an empty
            // array passes with no assertion, and a null array throws NullPointerException, which
            // the RemoteException catch does not handle, so the test errors instead of failing.
            for (int I = 0; I < response.getAttrValue().length; I++)
            {
                assertTrue(response.getAttrValue()[I].equalsIgnoreCase("lancaster"));
            }
        }
        catch (RemoteException e)
        {
            // Any RemoteException raised in the try block fails the test with its message.
            fail(e.getMessage());
        }
    }

    public static void main(String[] args)
    {
    }
}
