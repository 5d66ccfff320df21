/*
 * Runs JUnit 3 tests against the group manager's getGroupMembers and getUserGroups remote calls,
 * made through the groupMgr field, with authMgr supplying a token from a password login wherever
 * the token check must pass. Each negative test breaks one argument (a null, empty or unaccepted
 * token, id, group type or role) and expects a RemoteException that is an AxisFault matching a
 * given service exception by TestCasesUtil.isException. The two positive tests pass as long as the
 * call returns; the returned data is never checked. main builds a suite from this class and runs
 * it with the text runner.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.exception.GroupManagerException;
import gov.zenleza.iamfw.webservices.group.GroupRole;
import gov.zenleza.iamfw.webservices.group.GroupType;

import java.rmi.RemoteException;

import junit.framework.TestResult;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import org.apache.axis.AxisFault;

/***
 * <p><b>Description:</b>
 * This is a JUnit test case for the group manager web service
 * </p>
 * @see junit.framework.TestCase
 */

public class GroupManagerTestCase extends BasicTestCase
{
    /**
     * JUnit 3 names each test instance after the test method it runs, and that name is handed on
     * to BasicTestCase.
     */
    public GroupManagerTestCase(String name)
    {
        super (name);
    }

    public void testGetGroupMembersNullSecurityToken()
    {
        try
        {
            // The group id and type here are the same valid values the positive test uses, so the
            // expected fault can only come from the null token.
            this.groupMgr.getGroupMembers(UnitTestConstants.nullSecurityToken, "AIR_USER" , GroupType.staticGroup);
            // fail throws AssertionFailedError, an Error rather than a RemoteException, so it
            // passes the catch below and fails the test whenever the call returns normally.
            this.fail();
        }
        catch (RemoteException exception)
        {
            // If this check fails, assertTrue throws before the cast on the next line runs, so a
            // non-Axis fault ends as an assertion failure rather than a ClassCastException.
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
        }

    }

    public void testGetGroupMembersEmptySecurityToken()
    {
        try
        {
            // An empty token is expected to give the same SECURITY_TOKEN_REQUIRED fault as a null
            // one.
            this.groupMgr.getGroupMembers("","AIR_USER", GroupType.staticGroup);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
        }
    }

    public void testGetGroupMembersInvalidSecurityToken()
    {
        try
        {
            this.groupMgr.getGroupMembers("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB","AIR_USER", GroupType.staticGroup);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            // Unlike the other cases, the expected exception is a new instance carrying a message
            // string instead of a predefined constant.
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, new AuthenticationManagerException("Session token passed to the ObUserSession constructor is null or invalid.")));
        }
    }

    public void testGetGroupMembersNullGroupId()
    {
        try
        {
            // A real login comes first so the token check passes and the group id check is the one
            // that fails; if authenticate itself throws, the same catch runs and the
            // GROUP_ID_REQUIRED assertion fails.
            String securityToken = this.authMgr.authenticate(UnitTestConstants.validUserId,UnitTestConstants.validUserPassword,AuthMethod.password);
            this.groupMgr.getGroupMembers(securityToken,UnitTestConstants.nullGroupId, GroupType.staticGroup);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, CoreIdException.GROUP_ID_REQUIRED));
        }
    }

    public void testGetGroupMembersEmptyGroupId()
    {
        try
        {
            String securityToken = this.authMgr.authenticate(UnitTestConstants.validUserId,UnitTestConstants.validUserPassword,AuthMethod.password);
            // Empty and null group ids are both expected to give GROUP_ID_REQUIRED.
            this.groupMgr.getGroupMembers(securityToken, "", GroupType.staticGroup);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, CoreIdException.GROUP_ID_REQUIRED));
        }
    }

    public void testGetGroupMembersInvalidGroupId()
    {
        try
        {
            String securityToken = this.authMgr.authenticate(UnitTestConstants.validUserId,UnitTestConstants.validUserPassword,AuthMethod.password);
            // The id differs from the group used elsewhere and is expected to give
            // GROUP_NOT_FOUND, not a required-argument fault.
            this.groupMgr.getGroupMembers(securityToken, "AIR_USER1", GroupType.staticGroup);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, CoreIdException.GROUP_NOT_FOUND));
        }
    }

    public void testGetGroupMembersNullGroupType()
    {
        try
        {
            String securityToken = this.authMgr.authenticate(UnitTestConstants.validUserId,UnitTestConstants.validUserPassword,AuthMethod.password);
            // Token and group id are valid here, so only the missing type can give
            // GROUP_TYPE_REQUIRED.
            this.groupMgr.getGroupMembers(securityToken, "AIR_USER", null);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, GroupManagerException.GROUP_TYPE_REQUIRED));
        }
    }

    public void testGetGroupMembers()
    {
        try
        {
            String securityToken = this.authMgr.authenticate(UnitTestConstants.validUserId,UnitTestConstants.validUserPassword,AuthMethod.password);
            // The negative tests pass staticGroup, but this call uses dynamicGroup; the result is
            // discarded, so any normal return passes.
            groupMgr.getGroupMembers(securityToken,"AIR_USER", GroupType.dynamicGroup);
        }
        catch (RemoteException exception)
        {
        	// Passing the fault message to fail puts the service's reason in the test report.
        	this.fail(exception.getMessage());
        }
    }

    public void testGetUserGroupsNullSecurityToken()
    {
        try
        {
            // Token checks on getUserGroups follow the same pattern as on getGroupMembers: null
            // and empty tokens are expected to give SECURITY_TOKEN_REQUIRED.
            this.groupMgr.getUserGroups(UnitTestConstants.nullSecurityToken, "AIR_USER", GroupRole.member);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
        }
    }

    public void testGetUserGroupsEmptySecurityToken()
    {
        try
        {
            this.groupMgr.getUserGroups("", "AIR_USER", GroupRole.member);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, AuthenticationManagerException.SECURITY_TOKEN_REQUIRED));
        }
    }

    public void testGetUserGroupsInvalidSecurityToken()
    {
        try
        {
            this.groupMgr.getUserGroups("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB", "AIR_USER", GroupRole.member);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, new AuthenticationManagerException("Session token passed to the ObUserSession constructor is null or invalid.")));
        }
    }

    public void testGetUserGroupsNullUserId()
    {
        try
        {
            String securityToken = this.authMgr.authenticate(UnitTestConstants.validUserId,UnitTestConstants.validUserPassword,AuthMethod.password);
            // The login succeeds, so the expected USER_ID_REQUIRED fault must come from the null
            // user id.
            this.groupMgr.getUserGroups(securityToken, UnitTestConstants.nullUserId, GroupRole.member);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, CoreIdException.USER_ID_REQUIRED));
        }
    }

    public void testGetUserGroupsEmptyUserId()
    {
        try
        {
            String securityToken = this.authMgr.authenticate(UnitTestConstants.validUserId,UnitTestConstants.validUserPassword,AuthMethod.password);
            this.groupMgr.getUserGroups(securityToken, "", GroupRole.member);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, CoreIdException.USER_ID_REQUIRED));
        }
    }

    public void testGetUserGroupsInvalidUserId()
    {
        try
        {
            String securityToken = this.authMgr.authenticate(UnitTestConstants.validUserId,UnitTestConstants.validUserPassword,AuthMethod.password);
            // The user id is expected to be unknown to the service and so gives USER_NOT_FOUND.
            this.groupMgr.getUserGroups(securityToken, "InvalidUserId", GroupRole.member);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, CoreIdException.USER_NOT_FOUND));
        }
    }

    public void testGetUserGroupsNullGroupRole()
    {
        try
        {
            String securityToken = this.authMgr.authenticate(UnitTestConstants.validUserId,UnitTestConstants.validUserPassword,AuthMethod.password);
            // The logged-in user's own id is valid here, leaving the null role as the only bad
            // argument.
            this.groupMgr.getUserGroups(securityToken, UnitTestConstants.validUserId, null);
            this.fail();
        }
        catch (RemoteException exception)
        {
            this.assertTrue(exception instanceof AxisFault);
            this.assertTrue(TestCasesUtil.isException((AxisFault) exception, GroupManagerException.GROUP_ROLE_REQUIRED));
        }
    }

   public void testGetUserGroups()
    {
        try
        {
            String securityToken = this.authMgr.authenticate(UnitTestConstants.validUserId,UnitTestConstants.validUserPassword,AuthMethod.password);
            // Asks for the groups in which the logged-in user itself is a member; the result is
            // not inspected.
            groupMgr.getUserGroups(securityToken, UnitTestConstants.validUserId, GroupRole.member);
        }
        catch (RemoteException exception)
        {
        	this.fail(exception.getMessage());
        }
    }

    public static void main(String[] args)
    {
        try
        {
            TestSuite suite = new TestSuite();
            // addTestSuite gathers every public no-argument method whose name begins with test
            // into one instance each.
            suite.addTestSuite(GroupManagerTestCase.class);

            // A TestSuite run records failures and errors in result instead of throwing them, and
            // TestRunner prints them.
            TestResult result = TestRunner.run(suite);
        }
        catch (Exception e)
        {
            // Exceptions thrown while building or running the suite are printed and main returns
            // normally.
            e.printStackTrace();
        }
        catch (Throwable e)
        {
            // Reached only for Errors and other Throwables that are not Exceptions, which are
            // printed the same way.
            e.printStackTrace();
        }
    }


}
