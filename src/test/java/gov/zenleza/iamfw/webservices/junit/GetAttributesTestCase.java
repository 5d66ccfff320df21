/*
 * Runs the user manager's getAttributes operation against a live service. The token cases pass a
 * null, empty or unparseable token without logging in, and the user-id cases log in first and pass
 * a null, empty or unknown id. Each fault case requires the RemoteException to be an AxisFault and
 * matches it through TestCasesUtil.isException, either against a constant or against an exception
 * built from the expected message. main runs only the positive test through the JUnit text runner.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.Attribute;
import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;

import junit.framework.TestResult;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import org.apache.axis.AxisFault;

/**
 * The token tests run without logging in. The user-id tests log in as the valid user and read
 * attributes for the given id.
 */
public class  GetAttributesTestCase extends BasicTestCase  {

  /**
   * The name picks which test method this instance runs once it is added to a suite, as main does.
   */
  public GetAttributesTestCase(String name) {
    super(name);
  }

  /*
   * Null argument tests
   */

  public void testGetAttributesNullSecurityToken() {
    try {
      // fail() is reached only if the call returns normally, which would mean the null token was
      // accepted.
      userMgr.getAttributes(UnitTestConstants.nullSecurityToken, UnitTestConstants.validUserId);
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      // The cast is only reached once the instanceof check above has passed.
      assertTrue(TestCasesUtil.isException((AxisFault)e,
          AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }
  }

  public void testGetAttributesEmptySecurityToken() {
    try {
      userMgr.getAttributes("", UnitTestConstants.validUserId);
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e,
          AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }
  }

  public void testGetAttributesInvalidSecurityToken() {
    try {
      // This case builds its expected exception from the server's message text, while the null and
      // empty cases use a constant.
      userMgr.getAttributes("x5Ez+mibO0Xez5WJItRhhZyTWLKliBykOvPyOLp8NoB4jCCtXnkuXxhZaui8cdg+cRqTpHZ+/reN+d8LJn6ZfeISC0O6tDb/vyvQbLwFb0YQFsVo8rX2haoqpxmiuv9bOcn4DX2nQ2gN9TBbK0jsdkvC+dcRX9IhmGGldYqShU3YPuW2MC6Df18LBFqKy2+05ccwUh9DdSLJBCBLEl6VgxpRweMOoArqHWQj0yyXJK6U0IFxRXIBWbBOTot9I6pV",
          UnitTestConstants.validUserId);
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e,
          new AuthenticationManagerException("Session token passed to the ObUserSession " +
          "constructor is null or invalid.")));
    }
  }
  
  
  public void testGetAttributesNullUserIdentifier() {
    try {
      // The login must succeed for the expected fault to concern the user id. A failed login
      // throws its own fault into the catch, and the assertion fails there.
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      userMgr.getAttributes(token, UnitTestConstants.nullUserId);
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      // A null id and an empty id are both expected to give USER_ID_REQUIRED.
      assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_ID_REQUIRED));
    }
  }

  public void testGetAttributesEmptyUserIdentifier() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      userMgr.getAttributes(token, "");
      fail();
    } catch (java.rmi.RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_ID_REQUIRED));
    }
  }

  public void testGetAttributesInvalidUserIdentifier() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      // Unlike deactivate and change-password, an unknown user id does not fault here.
      // getAttributes returns null, and any RemoteException fails the test.
      Attribute[] attributes = userMgr.getAttributes(token, "InvalidUserId");
      assertTrue(attributes == null);
    } catch (java.rmi.RemoteException e) {
      fail(e.getMessage());
    }
  }

  /*
   * Non-error tests
   */
  
  public void testGetAttributes() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId,
          UnitTestConstants.validUserPassword, AuthMethod.password);
      Attribute[] attributes = userMgr.getAttributes(token, UnitTestConstants.validUserId);
      // Only a non-null result is checked. The contents are not examined, so an empty array also
      // passes.
      assertTrue(attributes != null);
    } catch (java.rmi.RemoteException e) {
      fail(e.getMessage());
    }
  }

  /**
   * Runs the getAttributes test and prints its result.
   */
  public static void main(String[] args) {
     try { 
       TestSuite testSuite = new TestSuite();
       testSuite.addTest(new GetAttributesTestCase("testGetAttributes"));
       // TestRunner.run prints the outcome to standard output as well as returning it.
       TestResult testResult = TestRunner.run(testSuite);
     } catch (Exception e) {
         // Exception is caught before Throwable, so the second handler sees only errors and other
         // non-Exception throwables.
         e.printStackTrace();
     } catch (Throwable t) {
         t.printStackTrace();  
     }
  }
  
}
