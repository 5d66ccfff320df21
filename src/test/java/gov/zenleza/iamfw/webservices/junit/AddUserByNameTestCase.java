/*
 * Exercises the name-based overload of UserMgr.addUser, which takes a first and last name instead
 * of an identifier and returns the identifier the service assigns. Its negative tests follow the
 * identifier-based suite: one argument is null, empty or an unaccepted token, and the resulting
 * AxisFault must match a given error constant. A session from authMgr.authenticate is opened first
 * whenever the token itself is not under test. testAddUser checks that the returned identifier
 * equals, ignoring case, what ExternalUIDFactory.getUID gives for the same names. The last test
 * checks the identifier returned for a name pair that is a prefix of an existing user's name.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.exception.UserManagerException;
import gov.zenleza.iamfw.webservices.user.ExternalUIDFactory;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/**
 * Uses the same inherited stubs as the identifier-based suite, but calls the addUser overload with
 * five arguments.
 */
public class AddUserByNameTestCase extends BasicTestCase {
	
    /**
     * JUnit 3 runs the test method named by this argument.
     */
    public AddUserByNameTestCase(String name) {
        super(name);
    }
    
    /**
     * The names, credential and method are valid, so the expected SECURITY_TOKEN_REQUIRED fault
     * points at the null token.
     */
    public void testAddUserNullSecurityToken() {

        try {

            // No identifier is generated here, because this overload takes the names and the
            // service derives the identifier from them.
            String returnedUserId = userMgr.addUser(UnitTestConstants.nullSecurityToken,
                                                    "IAM",
                                                    "Test",
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);
            
            // fail() throws an assertion error that the RemoteException catch cannot take, so a
            // call that returns normally fails the test.
            fail();

        } catch (RemoteException e) {
            // The check runs before the cast on the next line, so a RemoteException that is not an
            // AxisFault fails cleanly instead of raising ClassCastException.
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
        }
    }
    
    public void testAddUserEmptySecurityToken() {

        try {

            // An empty token is expected to give the same fault as a null one.
            String returnedUserId = userMgr.addUser("",
                                                    "IAM",
                                                    "Test",
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
        }
    }
    
    public void testAddUserInvalidSecurityToken() {

        // A fixed token string not obtained from authMgr here, so the service is expected to
        // reject it as a session.
        String securityToken = "x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB";
        
        try {

            String returnedUserId = userMgr.addUser(securityToken,
                                                    "IAM",
                                                    "Test",
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            // The expected error is built from literal message text rather than from a shared
            // constant like the other tests use.
            assertTrue(TestCasesUtil.isException((AxisFault)e, new AuthenticationManagerException("Session token passed to the ObUserSession constructor is null or invalid.")));
        }
    }
    
    public void testAddUserNullFirstName() {

        try {

            // A valid session is opened first so that only the first name is at fault. A
            // RemoteException from authenticate would reach the same catch and fail the fault
            // check.
            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            // The first name is the nullFirstName constant, and FIRST_NAME_REQUIRED is expected.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    UnitTestConstants.nullFirstName,
                                                    "Test",
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.FIRST_NAME_REQUIRED));
        }
    }

    public void testAddUserEmptyFirstName() {

        try {

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            // An empty first name is expected to give the same FIRST_NAME_REQUIRED fault as a null
            // one.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    "",
                                                    "Test",
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.FIRST_NAME_REQUIRED));
        }
    }

    public void testAddUserNullLastName() {

        try {

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            // The first name is valid and the last name is the nullLastName constant, so
            // LAST_NAME_REQUIRED is expected.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    "IAM",
                                                    UnitTestConstants.nullLastName,
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.LAST_NAME_REQUIRED));
        }
    }

    public void testAddUserEmptyLastName() {

        try {

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            // An empty last name is expected to give the same LAST_NAME_REQUIRED fault as a null
            // one.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    "IAM",
                                                    "",
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.LAST_NAME_REQUIRED));
        }
    }

    public void testAddUserNullCredential() {

        try {

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            // Both names are valid, so a null credential must give USER_CREDENTIAL_REQUIRED.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    "IAM",
                                                    "Test",
                                                    UnitTestConstants.nullUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.USER_CREDENTIAL_REQUIRED));
        }
    }

    public void testAddUserEmptyCredential() {

        try {

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            // An empty credential is expected to give the same fault as a null one.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    "IAM",
                                                    "Test",
                                                    "",
                                                    AuthMethod.password);

            fail();

        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.USER_CREDENTIAL_REQUIRED));
        }
    }

    public void testAddUserNullAuthenticationMethod() {

        try {

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
	                                             		UnitTestConstants.validUserPassword,
	                                             		AuthMethod.password);

            // Only the authentication method is missing, so AUTHENTICATION_TYPE_REQUIRED is
            // expected.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    "IAM",
                                                    "Test",
                                                    UnitTestConstants.validUserPassword,
                                                    null);

            fail();

        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.AUTHENTICATION_TYPE_REQUIRED));
        }
    }

    public void testAddUser() {

        try {

            // The expected identifier is computed locally from the same names, IAM and Test, that
            // are passed to addUser, so the test ties the service's naming to
            // ExternalUIDFactory.getUID.
            String addUserId = ExternalUIDFactory.getUID("IAM", "Test");

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            String returnedUserId = userMgr.addUser(securityToken,
                                                    "IAM",
                                                    "Test",
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            // The comparison ignores case, so only the spelling of the returned identifier has to
            // agree with the factory's.
            assertTrue(addUserId.equalsIgnoreCase(returnedUserId));

        } catch (CoreIdException e) {
            fail(e.getMessage());
        } catch (RemoteException e) {
            // The trace is printed because fail only passes the message on to the JUnit report.
            e.printStackTrace();
            fail(e.getMessage());
        }
    }

    /**
     * Declares throws Exception and has no catch, so any fault from authenticate or addUser ends
     * the test as an error. It expects the names Sample and Use to come back as exactly
     * Sample_Use, with the parts joined by an underscore and nothing appended.
     */
    public void testAddUserNamePrefixOfAnother() throws Exception {
        String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);
        // The directory holds Sample_User: it begins with Sample_Use, but no number follows.
        assertEquals("Sample_Use", userMgr.addUser(securityToken, "Sample", "Use",
                                                   UnitTestConstants.validUserPassword, AuthMethod.password));
    }
}
