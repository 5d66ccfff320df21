/*
 * Tests the user manager's search by account criteria, the getUsers overload that takes an
 * AccountInfo. Every call except the null-criteria one passes an AccountInfo with a single first
 * name, so in the token tests the token is the only bad input. The null-criteria and positive
 * tests log in with the valid test credentials first. Fault cases must end in an AxisFault, and
 * the positive case must return at least one entry.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.user.AccountInfo;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/**
 *  Test cases for the getUsers method of the user manager.
 */
public class GetUsersByAccountInfoTestCase extends BasicTestCase 
{

    public GetUsersByAccountInfoTestCase(String name)
    {
        super(name);
    }

    public void testGetUsersNullSecurityToken()
    {
        try 
        {
            AccountInfo accountInfo = new AccountInfo();
            // setFirstName takes an array, so the single name is wrapped in a one-element array.
            String[] firstName = { "John" };
            accountInfo.setFirstName(firstName);  
            userMgr.getUsers(UnitTestConstants.nullSecurityToken, accountInfo);
            // fail throws an Error that the RemoteException catch does not trap, so a normal
            // return fails the test.
            fail();
        } catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
        }
    }
    
    public void testGetsUserEmptySecurityToken()
    {
        try 
        {
            AccountInfo accountInfo = new AccountInfo();
            String[] firstName = { "John" };
            accountInfo.setFirstName(firstName);  
            userMgr.getUsers("", accountInfo); 
            fail();
        } catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
        }
    }
    
    public void testGetUsersInvalidSecurityToken()
    {
        try 
        {
            AccountInfo accountInfo = new AccountInfo();
            String[] firstName = { "John" };
            accountInfo.setFirstName(firstName);            

            // A non-empty token passes the required-token check, so the expected fault is the
            // session-token rejection rather than SECURITY_TOKEN_REQUIRED.
            userMgr.getUsers("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB",
                    accountInfo);
            fail();
        } catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e,
                    new AuthenticationManagerException("Session token passed to the ObUserSession constructor is null or invalid.")));
        }
    } 
    
    public void testGetUsersNullAccountInfo() 
    {
        try 
        {
            // Valid data in the accountInfo, which is not passed to getUsers.
            AccountInfo accountInfo = new AccountInfo();
            String[] firstName = { "John" };
            accountInfo.setFirstName(firstName);            
            
            // Authenticate to get a security token.
            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
            // The cast picks the AccountInfo overload; a bare null would be ambiguous, since
            // userMgr.getUsers also takes ContactInfo and OrgInfo.
            userMgr.getUsers(securityToken, (AccountInfo) null);
            fail();
        } catch (RemoteException e)
        {
            // Only the fault type is checked, not the exception name.
            assertTrue(e instanceof AxisFault);
        }
    }

    public void testGetUsersAccountInfo()
    {
        try 
        {
            AccountInfo accountInfo = new AccountInfo();
            String[] firstName = { "John" };
            accountInfo.setFirstName(firstName);            
            
            // Authenticate to get a security token.
            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
            // Passes only when the search returns a non-null array with at least one entry, so the
            // test data must hold a user matching this first name.
            String[] users = userMgr.getUsers(securityToken, accountInfo);
            assertTrue((users != null) && (users.length > 0));
        } 
        catch (RemoteException e)
        {
            // The stack trace is printed before failing so the full fault detail is kept, since
            // fail records only the message.
            e.printStackTrace();
            fail(e.getMessage());
        }
    }
}
