/*
 * Tests the getUsers overload that searches by contact criteria, with the mail field set to the
 * validEmailDomain constant. The three token tests expect an AxisFault for a missing or rejected
 * token. The null-criteria test expects a fault once a real token is in hand, and the positive
 * test only requires that the search does not fault.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.user.ContactInfo;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/**
 *  Test cases for the getUsers method of the user manager.
 */
public class GetUsersByContactInfoTestCase extends BasicTestCase 
{

    public GetUsersByContactInfoTestCase(String name)
    {
        super(name);
    }

    public void testGetUsersNullSecurityToken()
    {
        try 
        {            
            ContactInfo contactInfo = new ContactInfo();
            // Valid criteria are set even in the token tests so that the token is the only input
            // the server can reject.
            contactInfo.setMail(UnitTestConstants.validEmailDomain);
            userMgr.getUsers(UnitTestConstants.nullSecurityToken, contactInfo);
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
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.setMail(UnitTestConstants.validEmailDomain);
            userMgr.getUsers("", contactInfo);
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
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.setMail(UnitTestConstants.validEmailDomain);
            // A short non-empty string that is not an issued token passes the required-token check
            // and must fail later with the session-token message, as the long strings do in the
            // other search tests.
            userMgr.getUsers("welcome11", contactInfo);
            fail();
        } catch (RemoteException e)
        {
            assertTrue(e instanceof AxisFault);
            assertTrue(TestCasesUtil.isException((AxisFault) e,
                    new AuthenticationManagerException("Session token passed to the ObUserSession constructor is null or invalid.")));
        }
    }
    
    public void testGetUsersNullContactInfo() 
    {
        try 
        {   
            // Valid data in the contactInfo, which is not passed to getUsers.
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.setMail(UnitTestConstants.validEmailDomain);
                        
            // Authenticate to get a security token.
            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
            // Casting null selects the ContactInfo overload; without it the call would not
            // compile, as null fits the other getUsers overloads too.
            userMgr.getUsers(securityToken, (ContactInfo) null);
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
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.setMail(UnitTestConstants.validEmailDomain);
            
            // Authenticate to get a security token.
            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
            // The returned ids are not inspected, so this passes for any result, empty included,
            // as long as no RemoteException is thrown.
            userMgr.getUsers(securityToken, contactInfo);
        }
        catch (RemoteException e)
        {
            fail(e.getMessage());
        }
    } 
}
