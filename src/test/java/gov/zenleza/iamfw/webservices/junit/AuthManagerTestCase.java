/*
 * Exercises the authentication manager web service through authMgr, which is inherited from
 * BasicTestCase. It covers five operations: authenticate, centralAuth, getUserId, validate and
 * centralValidate. Each negative test passes one missing, empty or wrong argument and calls fail()
 * if the call returns. Its catch block then requires an AxisFault that TestCasesUtil.isException
 * matches to an expected AuthenticationManagerException or CoreIdException. Positive tests expect
 * the call to return and turn any RemoteException into a failure. Token tests chain calls: a token
 * from authenticate or centralAuth is passed on to getUserId, validate or centralValidate, so they
 * need the account in UnitTestConstants to authenticate.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/**
 * JUnit 3 style case: the runner finds each public void test* method by reflection, and every test
 * reaches the service only through the inherited authMgr field.
 */
public class AuthManagerTestCase extends BasicTestCase 
{

  /**
   * Passes the test name up to BasicTestCase; in JUnit 3 that name picks which test method an
   * instance runs.
   */
  public AuthManagerTestCase(String name) {
		super(name);
	}

  /*
   * test case for authenticate web service
   */
  public void testAuthenticateNullUserId(){
    try {
      // Only the user id is bad here; the password and method are valid, so the expected fault
      // points at the user id check alone.
      authMgr.authenticate(UnitTestConstants.nullUserId,
                           UnitTestConstants.validUserPassword,
                           AuthMethod.password);    
      // Reached only if authenticate returns normally; fail() throws an assertion error, which the
      // RemoteException handler below does not catch, so the test fails.
      fail();
    } 
    catch (RemoteException e) {
      // AxisFault is a RemoteException subclass; if this assertion fails it throws before the cast
      // on the next line is reached.
      assertTrue(e instanceof AxisFault);
      // Null and empty ids are both expected to map to USER_IDENTIFIER_REQUIRED, as the next test
      // checks.
      assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.USER_IDENTIFIER_REQUIRED));
    }
  }
  
  public void testAuthenticateEmptyUserId(){
    try{
      // An empty id is expected to be rejected like null rather than looked up as a user name.
      authMgr.authenticate("",
                           UnitTestConstants.validUserPassword,
                           AuthMethod.password);
      fail();
    }

    catch (RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.USER_IDENTIFIER_REQUIRED));
    }
  }
  
  public void testAuthenticateNullUserCredential(){
    try{
      // The id and method are valid, so the expected fault isolates the null password check.
      authMgr.authenticate(UnitTestConstants.validUserId,
                           UnitTestConstants.nullUserPassword,
                           AuthMethod.password);
      fail();
    }
    catch (RemoteException e) {
    
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.USER_CREDENTIAL_REQUIRED));
    }
  }

  public void testAuthenticateEmptyUserCredential(){
    try{
      // An empty password must give the same USER_CREDENTIAL_REQUIRED error as a null one.
      authMgr.authenticate(UnitTestConstants.validUserId,
                           "",
                           AuthMethod.password);
      fail();
    }
    catch (RemoteException e) {
    
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.USER_CREDENTIAL_REQUIRED));
    }
  }
  
  public void testAuthenticateNullAuthenticationMethod(){
		try{
        // A null AuthMethod, with a valid id and password, is expected to yield
        // AUTH_METHOD_REQUIRED.
        authMgr.authenticate(UnitTestConstants.validUserId,
                             UnitTestConstants.validUserPassword,
                             null);
        fail();
		}
		catch (RemoteException e) {
    
          assertTrue(e instanceof AxisFault);
          assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.AUTH_METHOD_REQUIRED));
		}
	}

  public void testAuthenticateInvalidUserId(){
    try {
      // The id is present but unknown, so it passes the required-field checks; the test expects
      // the user lookup's CoreIdException.USER_NOT_FOUND to come back through the fault.
      authMgr.authenticate("InvalidUserId",
                           UnitTestConstants.validUserPassword,
                           AuthMethod.password);
      fail();
    }
    catch (RemoteException e) {

        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_NOT_FOUND));
    }
  }

  public void testAuthenticateInvalidUserCredential(){
    try {
      // A known user with a wrong password.
      authMgr.authenticate(UnitTestConstants.validUserId,
                           "welcome11",
                           AuthMethod.password);
      fail();
    }
    catch (RemoteException e) {

        assertTrue(e instanceof AxisFault);
        // The expected exception is built from a message that embeds the same validUserId used in
        // the call, so the two stay in step if the constant changes.
        assertTrue(TestCasesUtil.isException((AxisFault)e, new AuthenticationManagerException("User " + UnitTestConstants.validUserId + " failed authentication.")));
    }
  } 

  public void testAuthenticateDigestAuthentiationMethod(){
    try {
      // Digest is expected to succeed with the same plain password; the returned token is not
      // used.
      authMgr.authenticate(UnitTestConstants.validUserId,
                           UnitTestConstants.validUserPassword,
                           AuthMethod.digest);
      // Marks the success path only; the actual check is that no RemoteException arrived.
      assertTrue(true);
    }
    catch (RemoteException e) {
        // getFaultString reads the text out of the AxisFault, so the failure report shows the
        // service's reason.
        fail(TestCasesUtil.getFaultString((AxisFault)e));
    }
	}

  public void testAuthenticateCertificateAuthentiationMethod(){
    try {
      // Certificate method with the same id and password is expected to succeed.
      authMgr.authenticate(UnitTestConstants.validUserId,
                           UnitTestConstants.validUserPassword,
                           AuthMethod.certificate);
      assertTrue(true);
    }
    catch (RemoteException e) {
        fail(TestCasesUtil.getFaultString((AxisFault)e));
    }
	}

  public void testAuthenticateXkmsAuthentiationMethod(){
    try {
      // The xkms method is expected to succeed with the same inputs.
      authMgr.authenticate(UnitTestConstants.validUserId,
                           UnitTestConstants.validUserPassword,
                           AuthMethod.xkms);
      assertTrue(true);
    }
    catch (RemoteException e) {
        fail(TestCasesUtil.getFaultString((AxisFault)e));
    }
	}

  public void testAuthenticateHmacAuthentiationMethod(){
    try {
      // The hmac method is expected to succeed; testCentralAuthNullClientHost and later tests
      // depend on hmac being accepted.
      authMgr.authenticate(UnitTestConstants.validUserId,
                           UnitTestConstants.validUserPassword,
                           AuthMethod.hmac);
      assertTrue(true);
    }
    catch (RemoteException e) {
        fail(TestCasesUtil.getFaultString((AxisFault)e));
    }
	}

	public void testAuthenticatePasswordAuthentiationMethod(){
		try {
      // Password method, the baseline success case for authenticate.
      authMgr.authenticate(UnitTestConstants.validUserId,
                           UnitTestConstants.validUserPassword,
                           AuthMethod.password);
      assertTrue(true);
    }
    catch (RemoteException e) {
        // This is the only test that prints the stack trace before failing, leaving the full trace
        // on the console.
        e.printStackTrace();
        fail(TestCasesUtil.getFaultString((AxisFault)e));
    }
  }



   /*
    * test case for centralAuth web service
    * the client host IP address must have permission for testing
    */

  public void testCentralAuthNullUserId(){
    try {
      // centralAuth adds a client host address and a resource URI; both stay valid here, so only
      // the null user id is under test.
      authMgr.centralAuth(UnitTestConstants.nullUserId,
                          UnitTestConstants.validUserPassword,
                          AuthMethod.password,
                          "203.0.113.27",
                          UnitTestConstants.validResourceURI
                          );    
      fail();
    } 
    catch (RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.USER_IDENTIFIER_REQUIRED));
    }
  }
  
  public void testCentralAuthEmptyUserId(){
    try{
      // An empty id with every other centralAuth argument valid; the expected error matches the
      // authenticate case.
      authMgr.centralAuth("",
                          UnitTestConstants.validUserPassword,
                          AuthMethod.password,
                          "203.0.113.27",
                          UnitTestConstants.validResourceURI);
      fail();
    }

    catch (RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.USER_IDENTIFIER_REQUIRED));
    }
  }
  
  public void testCentralAuthNullUserCredential(){
    try{
      // A null password with host and URI valid is expected to give USER_CREDENTIAL_REQUIRED.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          UnitTestConstants.nullUserPassword,
                          AuthMethod.password,
                          "203.0.113.27",
                          UnitTestConstants.validResourceURI);
      fail();
    }
    catch (RemoteException e) {
    
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.USER_CREDENTIAL_REQUIRED));
    }
  }

  public void testCentralAuthEmptyUserCredential(){
    try{
      // An empty password is expected to be rejected the same way as null.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          "",
                          AuthMethod.password,
                          "203.0.113.27",
                          UnitTestConstants.validResourceURI);
      fail();
    }
    catch (RemoteException e) {
    
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.USER_CREDENTIAL_REQUIRED));
    }
  }
  
  public void testCentralAuthNullAuthenticationMethod(){
    try{
        // A null method is expected to give AUTH_METHOD_REQUIRED, as it does for authenticate.
        authMgr.centralAuth(UnitTestConstants.validUserId,
                            UnitTestConstants.validUserPassword,
                            null,
                            "203.0.113.27",
                            UnitTestConstants.validResourceURI);              
        fail();
    }
    catch (RemoteException e) {
    
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.AUTH_METHOD_REQUIRED));
    }
  }

  public void testCentralAuthInvalidUserId(){
    try {
      // An unknown id is expected to surface CoreIdException.USER_NOT_FOUND through centralAuth as
      // well.
      authMgr.centralAuth("InvalidUserId",
                          UnitTestConstants.validUserPassword,
                          AuthMethod.password,
                          "203.0.113.27",
                          UnitTestConstants.validResourceURI);
      fail();
    }
    catch (RemoteException e) {

        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_NOT_FOUND));
    }
  }

  public void testCentralAuthInvalidUserCredential(){
    try {
      // A wrong password is expected to give the same "failed authentication" message as in
      // testAuthenticateInvalidUserCredential.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          "welcome11",
                          AuthMethod.password,
                          "203.0.113.27",
                          UnitTestConstants.validResourceURI);
      fail();
    }
    catch (RemoteException e) {

        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, new AuthenticationManagerException("User " + UnitTestConstants.validUserId + " failed authentication.")));
    }
  } 

  public void testCentralAuthDigestAuthentiationMethod(){
    try {
      // Digest via centralAuth with a valid host and URI is expected to return a token without a
      // fault.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          UnitTestConstants.validUserPassword,
                          AuthMethod.digest,
                          "203.0.113.27",
                          UnitTestConstants.validResourceURI);
      assertTrue(true);
    }
    catch (RemoteException e) {
        fail(TestCasesUtil.getFaultString((AxisFault)e));
    }
  }

  public void testCentralAuthCertificateAuthentiationMethod(){
    try {
      // Certificate method through centralAuth is expected to succeed.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          UnitTestConstants.validUserPassword,
                          AuthMethod.certificate,
                          "203.0.113.27",
                          UnitTestConstants.validResourceURI);
      assertTrue(true);
    }
    catch (RemoteException e) {
        fail(TestCasesUtil.getFaultString((AxisFault)e));
    }
  }

  public void testCentralAuthXkmsAuthentiationMethod(){
    try {
      // The xkms method through centralAuth is expected to succeed.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          UnitTestConstants.validUserPassword,
                          AuthMethod.xkms,
                          "203.0.113.27",
                          UnitTestConstants.validResourceURI);
      assertTrue(true);
    }
    catch (RemoteException e) {
        fail(TestCasesUtil.getFaultString((AxisFault)e));
    }
  }

  public void testCentralAuthHmacAuthentiationMethod(){
    try {
      // hmac through centralAuth is expected to succeed; the client host and URI tests below use
      // hmac for that reason.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          UnitTestConstants.validUserPassword,
                          AuthMethod.hmac,
                          "203.0.113.27",
                          UnitTestConstants.validResourceURI);
      assertTrue(true);
    }
    catch (RemoteException e) {
        fail(TestCasesUtil.getFaultString((AxisFault)e));
    }
  }

  public void testCentralAuthNullClientHost(){
    try {
      // The method is hmac, already shown to be accepted above, so the expected fault isolates the
      // null client host check.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          UnitTestConstants.validUserPassword,
                          AuthMethod.hmac,
                          UnitTestConstants.nullClientHost,
                          UnitTestConstants.validResourceURI);
      fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.CLIENT_HOST_REQUIRED));
    }
  }

  public void testCentralAuthEmptyClientHost(){
    try {
      // An empty host string is expected to give CLIENT_HOST_REQUIRED, like null.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          UnitTestConstants.validUserPassword,
                          AuthMethod.hmac,
                          "",
                          UnitTestConstants.validResourceURI);
      fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.CLIENT_HOST_REQUIRED));
    }
  }
  
  public void testCentralAuthNullResourceURI(){
    try {
      // All other arguments are valid, so the expected RESOURCE_URI_REQUIRED isolates the null
      // URI.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          UnitTestConstants.validUserPassword,
                          AuthMethod.hmac,
                          "203.0.113.27",
                          UnitTestConstants.nullResourceURI);
      fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.RESOURCE_URI_REQUIRED));
    }
  }
  
   public void testCentralAuthEmptyResourceURI(){
    try {
      // An empty URI is expected to be rejected like a null one.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          UnitTestConstants.validUserPassword,
                          AuthMethod.hmac,
                          "203.0.113.27",
                          "");
      fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.RESOURCE_URI_REQUIRED));
    }
  }

   public void testCentralAuthInvalidResourceURI(){
    try {
      // The URI is present but is expected to be refused as not protected.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          UnitTestConstants.validUserPassword,
                          AuthMethod.hmac,
                          "203.0.113.27",
                          "//iam.example:81/iam/iamfw/unprotected");
      fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        // The expected message embeds the same URI literal as the call, so both strings must
        // change together.
        assertTrue(TestCasesUtil.isException((AxisFault)e, new AuthenticationManagerException("The default resource //iam.example:81/iam/iamfw/unprotected is not protected.")));
    }
  }
  
  public void testCentralAuthValidResourceURI(){
    try {
      // With password as the method, this is the baseline that the other centralAuth tests vary
      // one argument at a time.
      authMgr.centralAuth(UnitTestConstants.validUserId,
                          UnitTestConstants.validUserPassword,
                          AuthMethod.password,
                          "203.0.113.27",
                          UnitTestConstants.validResourceURI);
      assertTrue(true);
    }
    catch (RemoteException e) {
        fail(TestCasesUtil.getFaultString((AxisFault)e));
    }
  }

  /*
   * test cases for getUserId web service
   */
  
  
    public void testGetUserIdNullSecurityToken(){
    try {
          // getUserId takes only a token; null is expected to give SECURITY_TOKEN_REQUIRED.
          authMgr.getUserId(UnitTestConstants.nullSecurityToken);          
          fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }
  }

    public void testGetUserIdEmptySecurityToken(){
    try {
          // An empty token is expected to be rejected like null.
          authMgr.getUserId("");
          fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }
  }

  public void testGetUserIdInvalidSecurityToken(){
    try {
        // An opaque token that the service is expected to refuse. The same literal is reused in
        // testValidateInvalidSecurityToken and testCentralValidateInvalidSecurityToken.
        authMgr.getUserId("x5Ez+mibO0Xej9HKSzXkyDzIHJBpaRlsAkVjIAc8UsM7vDTcImzhPtnVpsv7lnn+wNhDeUU+/sxG+m0NIn8MicSQN1Q2aCx/lobFhYrIl3LEIvLx9bH6crfearngps3rYsi9CG1aE0eT2CRaF4jvjzhJ+ltTT7XovVBsgNaOyD5PHrT9ME4Mj19ONMkQv9+63buaGy9NcSGBHMMCWt8SccyMjjTUyAspLWUt7ouIMI3K4SCoVLJFEqVOAlt9J1vN");
        fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        // The expected exception is matched by its message text, which must equal what the service
        // reports for a bad token.
        assertTrue(TestCasesUtil.isException((AxisFault)e, new AuthenticationManagerException("Session token passed to the ObUserSession constructor is null or invalid.")));
    }
  }

  public void testGetUserIdValidSecurityToken(){
    try {
      // A fresh token is issued first, so the lookup runs against a session created in this same
      // test.
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
                                          UnitTestConstants.validUserPassword,
                                          AuthMethod.password);
      String userId = authMgr.getUserId(token);
      
      // The comparison ignores case, so an id returned in a different case still passes.
      assertTrue(userId.equalsIgnoreCase(UnitTestConstants.validUserId));
    } 
    catch (RemoteException e) {
        fail(e.getMessage());
    }
  }
  
  public void testGetUserIdCentralAuth(){
    try {
      // Checks that a token issued by centralAuth is accepted by getUserId. Success means only
      // that no fault was thrown; the returned id is not compared.
      String token = authMgr.centralAuth(UnitTestConstants.validUserId,
                                         UnitTestConstants.validUserPassword,
                                         AuthMethod.password,
                                         "203.0.113.27",
                                         UnitTestConstants.validResourceURI);      

      authMgr.getUserId(token);
    } 
    catch (RemoteException e) {
        fail(e.getMessage());
    }
  }

  /*
   * test Case for validate webservice
   */

  public void testValidateNullSecurityToken(){
    try {
          // validate with a null token is expected to fail before any session lookup, with
          // SECURITY_TOKEN_REQUIRED.
          authMgr.validate(UnitTestConstants.nullSecurityToken);          
          fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }
  }

  public void testValidateEmptySecurityToken(){
    try {
          // An empty token is expected to be rejected the same way as null.
          authMgr.validate("");
          fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }
  }

   public void testValidateInvalidSecurityToken(){
    try {
        // The same opaque token as in the getUserId test is expected to give the same message
        // here.
        authMgr.validate("x5Ez+mibO0Xej9HKSzXkyDzIHJBpaRlsAkVjIAc8UsM7vDTcImzhPtnVpsv7lnn+wNhDeUU+/sxG+m0NIn8MicSQN1Q2aCx/lobFhYrIl3LEIvLx9bH6crfearngps3rYsi9CG1aE0eT2CRaF4jvjzhJ+ltTT7XovVBsgNaOyD5PHrT9ME4Mj19ONMkQv9+63buaGy9NcSGBHMMCWt8SccyMjjTUyAspLWUt7ouIMI3K4SCoVLJFEqVOAlt9J1vN");
        fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, new AuthenticationManagerException("Session token passed to the ObUserSession constructor is null or invalid.")));
    }
  }

  public void testValidateValidSecurityToken(){
    try {
        // A token from authenticate is used so validate checks a session created in this test.
        String token = authMgr.authenticate(UnitTestConstants.validUserId,
                                            UnitTestConstants.validUserPassword,
                                            AuthMethod.password);
                
        // validate returns a boolean, and a token just issued must yield true.
        assertTrue(authMgr.validate(token));
    }
    catch (RemoteException e) {
        fail(e.getMessage());
    }
  }
  
  public void testValidateCentralAuth(){
    try {
        // Shows that a token from centralAuth is also accepted by the plain validate call.
        String token = authMgr.centralAuth(UnitTestConstants.validUserId,
                                           UnitTestConstants.validUserPassword,
                                           AuthMethod.password,
                                           "203.0.113.27",
                                           UnitTestConstants.validResourceURI);
                
        assertTrue(authMgr.validate(token));
    }
    catch (RemoteException e) {
        fail(e.getMessage());
    }
  }

  /*
   * test case for centralValidate web service
   */
  
  public void testCentralValidateNullSecurityToken(){
    try {
          // centralValidate takes a token, a client host and a resource URI. With the host and URI
          // valid, a null token is expected to give SECURITY_TOKEN_REQUIRED.
          authMgr.centralValidate(UnitTestConstants.nullSecurityToken,
                                  "203.0.113.27",
                                  UnitTestConstants.validResourceURI);          
          fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }
  }

  public void testCentralValidateEmptySecurityToken(){
    try {
          // An empty token with a valid host and URI is expected to be rejected like null.
          authMgr.centralValidate("",
                                  "203.0.113.27",
                                  UnitTestConstants.validResourceURI);
          fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }
  }

   public void testCentralValidateInvalidSecurityToken(){
    try {
        // An unrecognized token is expected to give the same bad-token message as validate and
        // getUserId.
        authMgr.centralValidate("x5Ez+mibO0Xej9HKSzXkyDzIHJBpaRlsAkVjIAc8UsM7vDTcImzhPtnVpsv7lnn+wNhDeUU+/sxG+m0NIn8MicSQN1Q2aCx/lobFhYrIl3LEIvLx9bH6crfearngps3rYsi9CG1aE0eT2CRaF4jvjzhJ+ltTT7XovVBsgNaOyD5PHrT9ME4Mj19ONMkQv9+63buaGy9NcSGBHMMCWt8SccyMjjTUyAspLWUt7ouIMI3K4SCoVLJFEqVOAlt9J1vN",
                                "203.0.113.27",
                                UnitTestConstants.validResourceURI);
        fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, new AuthenticationManagerException("Session token passed to the ObUserSession constructor is null or invalid.")));
    }
  }


   public void testCentralValidateNullResurceURI(){
    try {
      // A real token is issued first so the token check passes and the null URI is the only
      // failing input.
      String token = authMgr.centralAuth(UnitTestConstants.validUserId,
                                         UnitTestConstants.validUserPassword,
                                         AuthMethod.password,
                                         "203.0.113.27",
                                         UnitTestConstants.validResourceURI);

      // Same host as at issue time; only the URI is null.
      authMgr.centralValidate(token,
                              "203.0.113.27",
                              UnitTestConstants.nullResourceURI);
      fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.RESOURCE_URI_REQUIRED));
    }
  }

 public void testCentralValidateEmptyResurceURI(){
    try {
      // A valid token and host, paired with an empty URI, are expected to give
      // RESOURCE_URI_REQUIRED.
      String token = authMgr.centralAuth(UnitTestConstants.validUserId,
                                         UnitTestConstants.validUserPassword,
                                         AuthMethod.password,
                                         "203.0.113.27",
                                         UnitTestConstants.validResourceURI);
                                         
      authMgr.centralValidate(token,
                              "203.0.113.27",
                              "");
      fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.RESOURCE_URI_REQUIRED));
    }
  }

  public void testCentralValidateInvalidResurceURI(){
    try {
        String token = authMgr.centralAuth(UnitTestConstants.validUserId,
                                           UnitTestConstants.validUserPassword,
                                           AuthMethod.password,
                                           "203.0.113.27",
                                           UnitTestConstants.validResourceURI);

        // The token was issued for validResourceURI; validating it against a different URI is
        // expected to be refused.
        authMgr.centralValidate(token,
                                "203.0.113.27",
                                "//iam.example:81/iam/iamfw/unprotected");
        fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        // The message differs from centralAuth's invalid-URI case: it reads "Validation failed due
        // to invalid resource: " then the URI and a trailing period.
        assertTrue(TestCasesUtil.isException((AxisFault)e, new AuthenticationManagerException("Validation failed due to invalid resource: //iam.example:81/iam/iamfw/unprotected.")));
    }
  }

  public void testCentralValidateNullClientHost(){
    try {
        String token = authMgr.centralAuth(UnitTestConstants.validUserId,
                                           UnitTestConstants.validUserPassword,
                                           AuthMethod.password,
                                           "203.0.113.27",
                                           UnitTestConstants.validResourceURI);

        // A valid token and URI with a null host are expected to give CLIENT_HOST_REQUIRED.
        authMgr.centralValidate(token,
                                UnitTestConstants.nullClientHost,
                                UnitTestConstants.validResourceURI);
        fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.CLIENT_HOST_REQUIRED));
    }
  }
  
  public void testCentralValidateEmptyClientHost(){
    try {
        String token = authMgr.centralAuth(UnitTestConstants.validUserId,
                                           UnitTestConstants.validUserPassword,
                                           AuthMethod.password,
                                           "203.0.113.27",
                                           UnitTestConstants.validResourceURI);
                                           
        // An empty host is expected to be rejected the same way as null.
        authMgr.centralValidate(token, "", UnitTestConstants.validResourceURI);
        fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.CLIENT_HOST_REQUIRED));
    }
  }

  public void testCentralValidateInvalidClientHost(){
    try {
        // The token is issued for host 203.0.113.27.
        String token = authMgr.centralAuth(UnitTestConstants.validUserId,
                                           UnitTestConstants.validUserPassword,
                                           AuthMethod.password,
                                           "203.0.113.27",
                                           UnitTestConstants.validResourceURI);

        authMgr.centralValidate(token,
                                "203.0.113.0",
                                UnitTestConstants.validResourceURI);
        fail();
    }
    catch (RemoteException e) {
        assertTrue(e instanceof AxisFault);
        assertTrue(TestCasesUtil.isException((AxisFault)e, new AuthenticationManagerException("Invalid Client Host address.")));
    }
  }
  
  
  public void testCentralValidate(){
    try {
        // The token is issued with the same host and URI that the validate call below uses.
        String token = authMgr.centralAuth(UnitTestConstants.validUserId,
                                           UnitTestConstants.validUserPassword,
                                           AuthMethod.password,
                                           "203.0.113.27",
                                           UnitTestConstants.validResourceURI);
                                           
        // The host and URI match those given at issue time, so centralValidate is expected to
        // return without a fault; its return value is not inspected.
        authMgr.centralValidate(token,
                                "203.0.113.27",
                                UnitTestConstants.validResourceURI);
    }
    catch (RemoteException e) {
        // Any fault, including one from the centralAuth call above, fails the test with the
        // exception's message.
        fail(e.getMessage());
    }
  }

}
