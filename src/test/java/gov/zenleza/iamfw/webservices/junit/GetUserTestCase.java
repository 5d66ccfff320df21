/*
 * Tests the user manager's single-user lookup through an Axis web-service client, using the
 * userMgr and authMgr fields inherited from BasicTestCase. Each negative test makes one call that
 * must fault, then checks that the RemoteException is an AxisFault carrying the expected
 * exception. The tests that need a real token first call authMgr.authenticate with the valid test
 * credentials and pass the returned token to getUser. A fault case fails if the call returns
 * normally; the positive cases fail on any RemoteException.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.user.User;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/**
 * GetUser test cases for the user manager.
 */
public class GetUserTestCase extends BasicTestCase 
{   
    public GetUserTestCase(String name)
    {
        super(name);
    }
    
    public void testGetUserNullSecurityToken()
    {
        try 
        {
            userMgr.getUser(UnitTestConstants.nullSecurityToken, UnitTestConstants.validUserId);
            // fail throws AssertionFailedError, an Error rather than a RemoteException, so it
            // escapes the catch below and the test fails whenever getUser returns normally.
            fail();
        } 
        catch (RemoteException e) 
        {
            // Checking the type first means the cast on the next line is reached only for an
            // AxisFault; any other RemoteException fails this assertion instead of throwing
            // ClassCastException.
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
        } 
    }  
    
    public void testGetUserEmptySecurityToken()
    {
        try 
        {
            userMgr.getUser("", UnitTestConstants.validUserId);
            fail();
        } 
        catch (RemoteException e) 
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
        }
    }

    public void testGetUserInvalidSecurityToken()
    {
        try 
        {
            // A non-empty token gets past the required-token check that the null and empty cases
            // trip, so the expected fault here is built from an exception carrying the
            // session-token message for isException to compare against.
            userMgr.getUser("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB",
                    UnitTestConstants.validUserId);
            fail();
        } 
        catch (RemoteException e) 
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault)e,
                    new AuthenticationManagerException("Session token passed to the ObUserSession constructor is null or invalid.")));
        }
    }
    
    public void testGetUserNullUserIdentifier()
    {
        try 
        {
            // First authenticate to get a security token.
            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);            
            // The token comes from a real login, so the null user id is the only bad input; the
            // empty-id test below expects the same USER_ID_REQUIRED fault.
            userMgr.getUser(securityToken, UnitTestConstants.nullUserId);
            fail();
        } 
        catch (RemoteException e) 
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_ID_REQUIRED));
        }
    }
    
    public void testGetUserEmptyUserIdentifier()
    {
        try 
        {
            // First authenticate to get a security token.
            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);            
            userMgr.getUser(securityToken, "");
            fail();
        } 
        catch (RemoteException e) 
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_ID_REQUIRED));
        }
    }
    
    /**
     * An unknown user id is not treated as an error: the call must return normally with null, and
     * any fault fails the test.
     */
    public void testGetUserInvalidUserIdentifier()
    {
        try 
        {        
            // Authenticate with a valid userid and password to get a valid security token.
            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
            // Get the user whose userId is not valid.
            User user = userMgr.getUser(securityToken, "InvalidUserId"); 
            // This will return null if user is not found.
            assertTrue(user == null);
        } 
        catch (RemoteException e) 
        {
            // An exception here means the test has failed.
            fail(e.getMessage());
        }
    }
    
    public void testGetUser()
    {
        try 
        {        
            // Authenticate with a valid userid and password to get a valid security token.
            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
            // Get the user.
            User user = userMgr.getUser(securityToken, UnitTestConstants.validUserId);
            // A null user would throw NullPointerException here, which the RemoteException catch
            // does not handle, so JUnit reports an error; equalsIgnoreCase accepts the id back in
            // any letter case.
            assertTrue(user.getUserId().equalsIgnoreCase(UnitTestConstants.validUserId));
        } 
        catch (RemoteException e) 
        {
            // An exception here means the test has failed.
            fail(e.getMessage());
        }
    }
    
    public static void main(String[] args) 
    {
        try
        {
            // Runs the one positive test directly on a fresh instance, without a JUnit runner.
            new GetUserTestCase("testGetUser").testGetUser();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        catch (Throwable e)
        {
            // A failed assertion is an Error, not an Exception, so it reaches this second handler
            // and is printed instead of leaving main as an uncaught throwable.
            e.printStackTrace();
        }
    }
}
