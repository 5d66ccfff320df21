/*
 * Checks UserManager.setAttributes through the userMgr and authMgr clients from BasicTestCase.
 * Each error test first authenticates UnitTestConstants.validUserId and fetches that user, so a
 * real User object is sent and only one argument is bad. It then expects an AxisFault whose fault
 * text, as extracted by TestCasesUtil.isException, equals the message of a given exception. The
 * success test writes an organizational unit, reads it back and restores the old value; main runs
 * that test alone.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.exception.UserManagerException;
import gov.zenleza.iamfw.webservices.user.User;

import java.rmi.RemoteException;

import junit.framework.TestResult;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import org.apache.axis.AxisFault;

public class SetAttributesTestCase extends BasicTestCase {

  /**
   * JUnit constructor
   * @param name the test name
   */
	public SetAttributesTestCase(String name) {
		super(name);
	}

  /**
   * Tests UserManager.setAttributes() method with null security token
   */
  public void testSetAttributesNullSecurityToken() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      User user = userMgr.getUser(token, UnitTestConstants.validUserId);
      userMgr.setAttributes(UnitTestConstants.nullSecurityToken, "InvalidUserId", user);
      // Reaching this line means setAttributes returned normally. fail() then throws an assertion
      // error that the RemoteException catch below does not catch, so the test fails.
      fail();
    }
    catch (RemoteException e) {
      // The cast on the next line depends on this check passing first.
      assertTrue(e instanceof AxisFault);
      // isException takes the text between ": " and the closing ";" of the fault message and
      // compares it, ignoring case, with the exception's message. A fault message without that
      // shape gives null, which never matches.
      assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
    }    
  }

  /**
  * Tests UserManager.setAttributes() method with empty security token
  */
 public void testSetAttributesEmptySecurityToken() {
   try {
     String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
     User user = userMgr.getUser(token, UnitTestConstants.validUserId);
     // An empty token expects the same SECURITY_TOKEN_REQUIRED message as the null token above.
     userMgr.setAttributes("", "InvalidUserId", user);
     fail();
   }
   catch (RemoteException e) {
     assertTrue(e instanceof AxisFault);
     assertTrue(TestCasesUtil.isException((AxisFault)e, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
   }    
 }

  /**
   * Tests UserManager.setAttributes() method with invalid security token
   */
  public void testSetAttributesInvalidSecurityToken() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      User user = userMgr.getUser(token, UnitTestConstants.validUserId);
      userMgr.setAttributes("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB", "InvalidUserId", user);
      fail();
    }
    catch (RemoteException e) {
      assertTrue(e instanceof AxisFault);
      // The expected text is the message of a newly built exception, so it must equal the server's
      // wording exactly, apart from case.
      assertTrue(TestCasesUtil.isException((AxisFault)e, new AuthenticationManagerException("Session token passed to the ObUserSession constructor is null or invalid.")));
    }    
  }


  /**
   * Tests UserManager.setAttributes() method with null user identifier
   */
  public void testSetAttributesNullUserIdentifier() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      User user = userMgr.getUser(token, UnitTestConstants.validUserId);
      // The token is the live one here, so only the null identifier is wrong; the expected message
      // comes from CoreIdException.USER_ID_REQUIRED.
      userMgr.setAttributes(token, UnitTestConstants.nullUserId, user);
      fail();
    }
    catch (RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_ID_REQUIRED));
    }    
  }

  /**
   * Tests UserManager.setAttributes() method with empty user identifier
   */
  public void testSetAttributesEmptyUserIdentifier() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      User user = userMgr.getUser(token, UnitTestConstants.validUserId);
      userMgr.setAttributes(token, "", user);
      fail();
    }
    catch (RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, CoreIdException.USER_ID_REQUIRED));
    }    
  }

  /**
   * Tests UserManager.setAttributes() method with invalid user identifier
   */
  public void testSetAttributesInvalidUserIdentifier() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      User user = userMgr.getUser(token, UnitTestConstants.validUserId);
      // A valid token with an identifier the test expects to be absent from the repository; the
      // wording must again match the server's text apart from case.
      userMgr.setAttributes(token, "InvalidUserId", user);
      fail();
    }
    catch (RemoteException e) {
      assertTrue(e instanceof AxisFault);
      assertTrue(TestCasesUtil.isException((AxisFault)e, new UserManagerException("The user identifier was not found in the repository.  Use one of the addUser methods to add a user.")));
    }    
  }

  /**
   * Tests UserManager.setAttributes() method
   */
  public void testSetAttributes() {
    try {
      String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      User user = userMgr.getUser(token, UnitTestConstants.validUserId);
      // The original value is kept so that the account can be restored after the check.
      String[] originalValue = user.getOrgInfo().getOrganizationalUnit();
      String[] testValue =  { "Organizational Unit Test" };
      user.getOrgInfo().setOrganizationalUnit(testValue);
      userMgr.setAttributes(token, UnitTestConstants.validUserId, user);
      // Reloads the user from the service instead of reading the local object, so the assertion
      // checks what was stored.
      user = userMgr.getUser(token, UnitTestConstants.validUserId);
      String[] getValue = user.getOrgInfo().getOrganizationalUnit();
      // Compares only the first element. The test passes when the stored array is non-null,
      // non-empty and starts with the test value.
      assertTrue(getValue != null && getValue.length > 0 && getValue[0].equals(testValue[0]));
      // The restore runs only when the assertion above passed, because a failed assertion ends the
      // method.
      user.getOrgInfo().setOrganizationalUnit(originalValue);
      userMgr.setAttributes(token, UnitTestConstants.validUserId, user);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }    
  }   

  /**
   * Standalone executor
   * @param args an array of command-line arguments
   */
  public static void main (String[] args) {
    try {
      TestSuite testSuite = new TestSuite();
      // The suite holds this one test method, so the standalone run covers only testSetAttributes.
      testSuite.addTest(new SetAttributesTestCase("testSetAttributes"));
      TestResult testResult = TestRunner.run(testSuite);
    }
    catch (Exception e) {
      // Exception is caught before Throwable; both branches only print the stack trace.
      e.printStackTrace();
    }
    catch (Throwable e) {
      e.printStackTrace();
    }
   }
  }
