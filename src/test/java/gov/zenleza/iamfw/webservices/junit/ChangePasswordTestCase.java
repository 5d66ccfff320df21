/*
 * Exercises the remote changeUserPassword operation through the authMgr and userMgr clients
 * inherited from BasicTestCase. Each negative test logs in with the valid user's password, then
 * passes one bad argument (security token, user id, old credential or new credential). It then
 * checks the returned AxisFault against an expected exception with TestCasesUtil.isException. The
 * two positive tests share server-side state: testChangePassword moves the account to "welcome2",
 * and testChangePasswordBack logs in with that password and restores the original, which every
 * other test's login relies on.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.exception.UserManagerException;

import org.apache.axis.AxisFault;
import org.junit.FixMethodOrder;
import org.junit.runners.MethodSorters;

/**
 * Each test logs in as the valid user, then calls changeUserPassword with one argument null, empty
 * or wrong and expects a specific fault. testChangePasswordBack only passes if testChangePassword
 * has already changed the password to "welcome2"; the tests run in name order, so it restores the
 * password right after that change.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class  ChangePasswordTestCase extends BasicTestCase  {

  /**
   * The name is handed straight to BasicTestCase; nothing else is set up in this class.
   */
  public ChangePasswordTestCase(String name) {
    super(name);
  }

  /*
   * Null argument tests
   */

  public void testChangePasswordNullSecurityToken() {
    // The login only shows the account can authenticate; its returned token is ignored because the
    // call under test must receive a null one.
    try {
      authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      userMgr.changeUserPassword(UnitTestConstants.nullSecurityToken, UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, "welcome2");
      // Reaching this line means the service accepted the bad argument, so the test fails; every
      // negative test below ends the same way.
      fail();
    } catch (java.rmi.RemoteException e) {
      // Checked before the cast on the next line, so any other RemoteException type fails this
      // assertion instead of throwing ClassCastException.
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e,
          AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }
  }

  public void testChangePasswordEmptySecurityToken() {
    try {
      authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      // An empty token is expected to give the same SECURITY_TOKEN_REQUIRED fault as a null one,
      // so null and empty are treated alike.
      userMgr.changeUserPassword("", UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, "welcome2");
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e,
          AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }
  }
  
  public void testChangePasswordInvalidSecurityToken() {
    try {
      authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      // The token is non-empty but was not issued by the login above, so the expected failure
      // concerns its validity rather than its presence.
      userMgr.changeUserPassword("x5Ez+mibO0Xej9HKSzXkyDzIHJBpaRlsAkVjIAc8UsM7vDTcImzhPtnVpsv7lnn+wNhDeUU+/sxG+m0NIn8MicSQN1Q2aCx/lobFhYrIl3LEIvLx9bH6crfearngps3rYsi9CG1aE0eT2CRaF4jvjzhJ+ltTT7XovVBsgNaOyD5PHrT9ME4Mj19ONMkQv9+63buaGy9NcSGBHMMCWt8SccyMjjTUyAspLWUt7ouIMI3K4SCoVLJFEqVOAlt9J1vN", UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, "welcome2");
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      // The expected exception is built from a fixed message, so this assertion depends on the
      // exact text the service reports for an unusable session token.
      assertTrue(TestCasesUtil.isException((AxisFault)e,
          new AuthenticationManagerException("Session token passed to the ObUserSession " +
          "constructor is null or invalid.")));
    }
  }
  
  public void testChangePasswordNullUserIdentifier() {
    try {
      // From here on a real token is passed, so the only bad argument is the one named in the
      // test.
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      userMgr.changeUserPassword(token, UnitTestConstants.nullUserId, 
        UnitTestConstants.validUserPassword, "welcome2");
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      // A missing user id is reported through CoreIdException, not through the
      // UserManagerException codes used for the old credential below.
      assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_ID_REQUIRED));
    }
  }
  
  public void testChangePasswordEmptyUserIdentifier() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      userMgr.changeUserPassword(token, "", 
        UnitTestConstants.validUserPassword, "welcome2");
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_ID_REQUIRED));
    }
  }
  
  public void testChangePasswordInvalidUserIdentifier() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      // "InvalidUserId" is non-empty, so it passes the required check, and the lookup must find no
      // account, giving USER_NOT_FOUND.
      userMgr.changeUserPassword(token, "InvalidUserId", 
        UnitTestConstants.validUserPassword, "welcome2");
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_NOT_FOUND));
    }
  }

  public void testChangePasswordNullOldCredential() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      userMgr.changeUserPassword(token, UnitTestConstants.validUserId, 
        UnitTestConstants.nullUserPassword, "welcome2");
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      // Null and empty old credentials are expected to share USER_CREDENTIAL_REQUIRED.
      assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.USER_CREDENTIAL_REQUIRED));
    }
  }
  
  public void testChangePasswordEmptyOldCredential() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      userMgr.changeUserPassword(token, UnitTestConstants.validUserId, 
        "", "welcome2");
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, UserManagerException.USER_CREDENTIAL_REQUIRED));
    }
  }
  
  public void testChangePasswordInvalidOldCredential() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      // "welcome11" is present but wrong, so this test reaches the service's verification of the
      // old password rather than its presence check.
      userMgr.changeUserPassword(token, UnitTestConstants.validUserId, 
        "welcome11", "welcome2");
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      // The expected message embeds the user id: for an id of u it reads "User u failed
      // authentication.", so it changes whenever the constant does.
      assertTrue(TestCasesUtil.isException((AxisFault)e,
          new UserManagerException("User " + UnitTestConstants.validUserId + " failed authentication.")));
    }
  }
  
  public void testChangePasswordNullNewCredential() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      userMgr.changeUserPassword(token, UnitTestConstants.validUserId, 
        UnitTestConstants.validUserPassword, UnitTestConstants.nullUserPassword);
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      // A missing new credential is a CoreIdException, unlike a missing old credential, which is a
      // UserManagerException.
      assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.NEW_CREDENTIAL_REQUIRED));
    }
  }
  
  public void testChangePasswordEmptyNewCredential() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      userMgr.changeUserPassword(token, UnitTestConstants.validUserId, 
        UnitTestConstants.validUserPassword, "");
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.NEW_CREDENTIAL_REQUIRED));
    }
  }
  
  public void testChangePassword() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      // This call, and the one in testChangePasswordBack, are the only ones here meant to succeed;
      // this one leaves the password as "welcome2" until that restore runs.
      userMgr.changeUserPassword(token, UnitTestConstants.validUserId, 
        UnitTestConstants.validUserPassword, "welcome2");
    } catch (java.rmi.RemoteException e) {
      // Any fault fails the test with the server's message and leaves the password unchanged, so
      // testChangePasswordBack's login with "welcome2" then fails too.
      fail(e.getMessage());
    }
  }
  
  public void testChangePasswordBack() {
    // Wait between the two password changes.
    try {
      // If the sleep is interrupted, the exception is swallowed and the change goes ahead after a
      // shorter wait.
      Thread.sleep(10000);
    } catch (Exception ex) {}
    
    try {
      // The login succeeds only if testChangePassword has already set "welcome2"; otherwise the
      // test fails here and the account keeps its original password.
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          "welcome2", AuthMethod.password);
      // If this restore fails, the account stays on "welcome2" and later logins with
      // validUserPassword fail before reaching the check they mean to test.
      userMgr.changeUserPassword(token, UnitTestConstants.validUserId, 
        "welcome2", UnitTestConstants.validUserPassword);
    } catch (java.rmi.RemoteException e) {
      fail(e.getMessage());
    }
  }
  
}
