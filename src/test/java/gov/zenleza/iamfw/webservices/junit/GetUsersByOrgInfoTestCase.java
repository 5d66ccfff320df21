/*
 * Tests the getUsers overload that searches by organization criteria, using an OrgInfo whose
 * organization list holds one name. The token tests build valid criteria and vary only the token.
 * They expect SECURITY_TOKEN_REQUIRED for a null or empty token and the session-token message for
 * a non-empty one that is not accepted. The last two tests log in with the valid test credentials
 * before searching.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.user.OrgInfo;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/**
 *  Test cases for the getUsers method of the user manager.
 */
public class GetUsersByOrgInfoTestCase extends BasicTestCase 
{

    public GetUsersByOrgInfoTestCase(String name)
    {
        super(name);
    }

    public void testGetUsersNullSecurityToken()
    {
        try 
        {
            OrgInfo orgInfo = new OrgInfo();
            // The organization setter takes an array, so the one value is wrapped in a one-element
            // array.
            String[] organization = { "EPA" };  
            orgInfo.setOrganization(organization);
                        
            // With a null token the call must fault before the criteria matter; the fail below
            // runs only if it returns.
            userMgr.getUsers(UnitTestConstants.nullSecurityToken, orgInfo);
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
            OrgInfo orgInfo = new OrgInfo();
            String[] organization = { "EPA" };  
            orgInfo.setOrganization(organization);
            
            userMgr.getUsers("", orgInfo);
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
            OrgInfo orgInfo = new OrgInfo();
            String[] organization = { "EPA" };  
            orgInfo.setOrganization(organization);
            
            userMgr.getUsers("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB",
                    orgInfo);
            // fail throws an Error outside RemoteException, so the catch below never hides it.
            fail();
        }  catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e,
                    new AuthenticationManagerException("Session token passed to the ObUserSession constructor is null or invalid.")));
        }
    }
    
    public void testGetUsersNullOrgInfo()
    {
        try 
        {
            // Valid data in the orgInfo, which is not passed to getUsers.
            OrgInfo orgInfo = new OrgInfo();
            String[] organization = { "EPA" };  
            orgInfo.setOrganization(organization);
            
            // Authenticate to get a security token.
            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
            // The OrgInfo built above is left unused; the cast picks this overload over the
            // AccountInfo and ContactInfo ones, which a bare null would also match.
            userMgr.getUsers(securityToken, (OrgInfo) null);
            fail();
        } catch (RemoteException e)
        {
            // Only the fault type is checked, not the exception name.
            assertTrue(e instanceof AxisFault);
        }
    }

    public void testGetUsers()
    {
        try
        {
            OrgInfo orgInfo = new OrgInfo();
            String[] organization = { "EPA" };  
            orgInfo.setOrganization(organization);
            
            // Authenticate to get a security token.
            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
            // Only the absence of a fault is checked; unlike the account-info search test, the
            // result array is discarded.
            userMgr.getUsers(securityToken, orgInfo);
        }
        catch (RemoteException e)
        {
            // fail is given the fault message so the report shows why the server call failed.
            fail(e.getMessage());
        }
    }   
}
