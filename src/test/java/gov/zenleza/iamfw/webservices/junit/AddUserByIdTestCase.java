/*
 * Exercises the UserMgr.addUser call that takes a prepared user identifier, over SOAP, through the
 * stubs that BasicTestCase builds in setUp. Each negative test passes one bad argument: a null,
 * empty or unaccepted token, a null, empty or malformed identifier, a null or empty credential, or
 * a null authentication method. It then expects the call to throw, and checks that the
 * RemoteException is an AxisFault matching a given error constant through
 * TestCasesUtil.isException. Tests that need a live session first call authMgr.authenticate with
 * the constant valid user. The positive test adds a user whose identifier comes from
 * ExternalUIDFactory and expects that identifier back.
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
 * Inherits authMgr and userMgr from BasicTestCase, which are rebuilt before each test method.
 */
public class AddUserByIdTestCase extends BasicTestCase {
	
    /**
     * JUnit 3 uses the name given here to pick which test method this instance runs.
     */
    public AddUserByIdTestCase(String name) {
        super(name);
    }
    
    /**
     * Every argument except the token is valid, so the expected SECURITY_TOKEN_REQUIRED fault
     * points at the token.
     */
    public void testAddUserNullSecurityToken() {

        try {

            String addUserId = ExternalUIDFactory.getUID("IAM", "Test");

            String returnedUserId = userMgr.addUser(UnitTestConstants.nullSecurityToken,
                                                    addUserId,
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);
            
            // Reached only if addUser returns normally. fail() throws a JUnit assertion error,
            // which the RemoteException catch below cannot take, so the test ends as failed.
            fail();

        } catch (CoreIdException e) {
            // A CoreIdException thrown as a checked exception counts as a failure, because the
            // expected errors must arrive as SOAP faults.
            fail(e.getMessage());
        } catch (RemoteException e) {
            // The assertion runs before the cast on the next line, so a RemoteException of another
            // kind fails the test instead of raising ClassCastException.
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
        }
    }
    
    public void testAddUserEmptySecurityToken() {

        try {

            String addUserId = ExternalUIDFactory.getUID("IAM", "Test");

            // An empty token is expected to give the same SECURITY_TOKEN_REQUIRED fault as a null
            // one.
            String returnedUserId = userMgr.addUser("",
                                                    addUserId,
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (CoreIdException e) {
            fail(e.getMessage());
        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
        }
    }
    
    public void testAddUserInvalidSecurityToken() {

        // A fixed token string that was not obtained from authMgr in this test, so the service is
        // expected to reject it as a session.
        String securityToken = "x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB";
        
        try {

            String addUserId = ExternalUIDFactory.getUID("IAM", "Test");

            String returnedUserId = userMgr.addUser(securityToken,
                                                    addUserId,
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (CoreIdException e) {
            fail(e.getMessage());
        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            // Unlike the other tests, the expected error is built from literal message text rather
            // than taken from a shared constant.
            assertTrue(TestCasesUtil.isException((AxisFault)e, new AuthenticationManagerException("Session token passed to the ObUserSession constructor is null or invalid.")));
        }
    }
    
    public void testAddUserNullUserIdentifier() {

        try {

            String addUserId = ExternalUIDFactory.getUID("IAM", "Test");

            // A real session is opened first so that only the identifier is wrong. If authenticate
            // itself throws a RemoteException, it lands in the same catch and the fault check
            // fails.
            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            // The identifier is the nullUserId constant, and USER_ID_REQUIRED is expected.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    UnitTestConstants.nullUserId,
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (CoreIdException e) {
            fail(e.getMessage());
        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_ID_REQUIRED));
        }
    }
    
    public void testAddUserEmptyUserIdentifier() {

        try {

            String addUserId = ExternalUIDFactory.getUID("IAM", "Test");

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            // An empty identifier is expected to give the same USER_ID_REQUIRED fault as a null
            // one.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    "",
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (CoreIdException e) {
            fail(e.getMessage());
        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_ID_REQUIRED));
        }
    }

    public void testAddUserInvalidUserIdentifier() {

        try {

            String addUserId = ExternalUIDFactory.getUID("IAM", "Test");

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            // A non-empty identifier is expected to give INVALID_EPA_IDENTIFIER rather than
            // USER_ID_REQUIRED, which tells a malformed identifier apart from a missing one.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    "InvalidUserId",
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (CoreIdException e) {
            fail(e.getMessage());
        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.INVALID_EPA_IDENTIFIER));
        }
    }
    
    public void testAddUserNullCredential() {

        try {

            String addUserId = ExternalUIDFactory.getUID("IAM", "Test");

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            // The token and identifier are valid, and the nullUserPassword constant must give
            // USER_CREDENTIAL_REQUIRED.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    addUserId,
                                                    UnitTestConstants.nullUserPassword,
                                                    AuthMethod.password);

            fail();

        } catch (CoreIdException e) {
            fail(e.getMessage());
        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.USER_CREDENTIAL_REQUIRED));
        }
    }

    public void testAddUserEmptyCredential() {

        try {

            String addUserId = ExternalUIDFactory.getUID("IAM", "Test");

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            // An empty credential is expected to give the same USER_CREDENTIAL_REQUIRED fault as a
            // null one.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    addUserId,
                                                    "",
                                                    AuthMethod.password);

            fail();

        } catch (CoreIdException e) {
            fail(e.getMessage());
        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.USER_CREDENTIAL_REQUIRED));
        }
    }

    public void testAddUserNullAuthenticationMethod() {

        try {

            // A fresh identifier is generated so that an existing user cannot be the cause of the
            // fault.
            String addUserId = ExternalUIDFactory.getUID("IAM", "Test");

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
	                                             		UnitTestConstants.validUserPassword,
	                                             		AuthMethod.password);

            // Only the method is missing here, so the missing authentication method is the fault.
            String returnedUserId = userMgr.addUser(securityToken,
                                                    addUserId,
                                                    UnitTestConstants.validUserPassword,
                                                    null);

            fail();

        } catch (CoreIdException e) {
            fail(e.getMessage());
        } catch (RemoteException e) {
            assertTrue(e instanceof AxisFault); 
            assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.AUTHENTICATION_TYPE_REQUIRED));
        }
    }

    public void testAddUser() {

        try {

            // The identifier is generated from the names IAM and Test and printed, so the user
            // created on the server can be found in the test output.
            String addUserId = ExternalUIDFactory.getUID("IAM", "Test");
            System.out.println(addUserId);

            String securityToken = authMgr.authenticate(UnitTestConstants.validUserId,
                                                        UnitTestConstants.validUserPassword,
                                                        AuthMethod.password);

            String returnedUserId = userMgr.addUser(securityToken,
                                                    addUserId,
                                                    UnitTestConstants.validUserPassword,
                                                    AuthMethod.password);

            // The comparison ignores case, so an identifier returned in different letter case
            // still passes.
            assertTrue(addUserId.equalsIgnoreCase(returnedUserId));

        } catch (CoreIdException e) {
            fail(e.getMessage());
        } catch (RemoteException e) {
            // The stack trace is printed before failing, because fail only carries the message
            // into the JUnit report.
            e.printStackTrace();
            fail(e.getMessage());
        }
    }
    
}
