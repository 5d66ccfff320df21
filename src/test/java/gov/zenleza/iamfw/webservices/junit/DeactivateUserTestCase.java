/*
 * Exercises the remote deactivateUser operation with bad and good arguments and checks each
 * returned AxisFault with TestCasesUtil.isException. The token tests call the service without
 * logging in, because the bad token is itself the argument under test. The user id tests log in as
 * the valid user and pass a bad id. The positive test creates a fresh account with addUser, logs
 * in as that account and deactivates it with its own token, so the shared valid user is never
 * deactivated.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;

import org.apache.axis.AxisFault;

public class  DeactivateUserTestCase extends BasicTestCase  {

  public DeactivateUserTestCase(String name) {
    super(name);
  }

  /*
   * Null argument tests
   */

  public void testDeactivateUserNullSecurityToken() {
    try {
      // No login is made; the service is expected to refuse the null token with
      // SECURITY_TOKEN_REQUIRED even though the user id is valid.
      userMgr.deactivateUser(UnitTestConstants.nullSecurityToken, UnitTestConstants.validUserId);
      fail();
    } catch (java.rmi.RemoteException e) {
      // Checked before the cast on the next line, so any other RemoteException type fails this
      // assertion instead of throwing ClassCastException.
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e,
          AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }
  }

  public void testDeactivateUserEmptySecurityToken() {
    try {
      userMgr.deactivateUser("", UnitTestConstants.validUserId);
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e,
          AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }
  }
  
  public void testDeactivateUserInvalidSecurityToken() {
    try {
      // The token is non-empty but was not issued by any login, so the expected fault is the one
      // for an unusable session, matched by its exact message text.
      userMgr.deactivateUser("x5Ez+mibO0Xez5WJItRhhZyTWLKliBykOvPyOLp8NoB4jCCtXnkuXxhZaui8cdg+cRqTpHZ+/reN+d8LJn6ZfeISC0O6tDb/vyvQbLwFb0YQFsVo8rX2haoqpxmiuv9bOcn4DX2nQ2gN9TBbK0jsdkvC+dcRX9IhmGGldYqShU3YPuW2MC6Df18LBFqKy2+05ccwUh9DdSLJBCBLEl6VgxpRweMOoArqHWQj0yyXJK6U0IFxRXIBWbBOTot9I6pV",
          UnitTestConstants.validUserId);
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e,
          new AuthenticationManagerException("Session token passed to the ObUserSession " +
          "constructor is null or invalid.")));
    }
  }
  
  public void testDeactivateUserNullUserIdentifier() {
    try {
      // The login yields a real token, so the user id check is the only one that can reject the
      // call.
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      userMgr.deactivateUser(token, UnitTestConstants.nullUserId);
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_ID_REQUIRED));
    }
  }
  
  public void testDeactivateUserEmptyUserIdentifier() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      userMgr.deactivateUser(token, "");
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_ID_REQUIRED));
    }
  }
  
  public void testDeactivateUserInvalidUserIdentifier() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      // "InvalidUserId" passes the required check but matches no account, so the expected fault is
      // USER_NOT_FOUND rather than USER_ID_REQUIRED.
      userMgr.deactivateUser(token, "InvalidUserId");
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_NOT_FOUND));
    }
  }
  
  public void testDeactivateUser() {
    try {
      // A user added here logs in and then deactivates itself with its own session. Each run adds
      // a new one, so a later run does not find its account already deactivated.
      String adminToken = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      // addUser returns the id the service assigned to the new account; both the next login and
      // the deactivation use that id.
      String addedUserId = userMgr.addUser(adminToken, "IAM", "Deactivated",
          UnitTestConstants.validUserPassword, AuthMethod.password);
      String token = authMgr.authenticate(addedUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      String userId = userMgr.deactivateUser(token, addedUserId);
      // deactivateUser returns the id of the account it deactivated, compared without regard to
      // case so that a difference only in letter case still passes.
      assertTrue(userId.equalsIgnoreCase(addedUserId));
    } catch (java.rmi.RemoteException e) {
      // Any fault from adding, logging in or deactivating fails the test with the server's
      // message.
      fail(e.getMessage());
    }
  }
  
}
