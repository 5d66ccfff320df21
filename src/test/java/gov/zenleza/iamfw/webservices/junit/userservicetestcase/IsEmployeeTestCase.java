/*
 * Exercises the remote isEmployee operation; though most methods are named testGetUser..., each
 * one calls userService.isEmployee. Negative tests expect an AxisFault whose message matches the
 * IAMFWErrorReader text for one code from 241 to 245. Null and empty values of the same field
 * share one code. Two positive tests authenticate and query the user ids TestConstants gives for a
 * non-employee and an employee. Each then compares the returned employee value with the matching
 * TestConstants constant.
 */
package gov.zenleza.iamfw.webservices.junit.userservicetestcase;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.junit.BasicTestCase;
import gov.zenleza.iamfw.webservices.junit.TestCasesUtil;
import gov.zenleza.iamfw.webservices.junit.UnitTestConstants;
import gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class IsEmployeeTestCase extends BasicTestCase
{

	public IsEmployeeTestCase(String name)
	{
		super(name);
	} //constructor

	public void testGetUserNullRequest()
	{
		try
		{
			userService.isEmployee(null);
			fail();
		}
		catch (RemoteException e)
		{
			// Checked before the cast on the next statement, so a RemoteException of another type
			// fails here instead of with a ClassCastException.
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(241L))));
		}
	}

	public void testGetUserNullSecurityToken()
	{
		try
		{

			Request request = new Request();
			// Only the token is bad in this request; null and empty tokens both expect 242.
			request.setToken(UnitTestConstants.nullSecurityToken);
			request.setUserId("SAMPLE_TEST2");
			userService.isEmployee(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(242L))));
		}
	}

	public void testGetUserEmptySecurityToken()
	{
		try
		{

			Request request = new Request();
			request.setToken("");
			request.setUserId("SAMPLE_TEST2");
			userService.isEmployee(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(242L))));
		}
	}

	public void testGetUserInvalidSecurityToken()
	{
		try
		{

			Request request = new Request();
			// A non-empty token the service should refuse gives 243, distinct from the
			// missing-token 242.
			request.setToken("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB");
			request.setUserId("SAMPLE_TEST2");
			userService.isEmployee(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(243L))));
		}
	}

	public void testGetUserNullUserIdentifier()
	{
		try
		{
			// A real login gets past the token checks so the null id is what fails; a
			// RemoteException from authenticate would also be compared against 244.
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setUserId(UnitTestConstants.nullUserId);
			userService.isEmployee(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(244L))));
		}
	}

	public void testGetUserEmptyUserIdentifier()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setUserId("");
			userService.isEmployee(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(244L))));
		}
	}

	public void testGetUserInvalidUserIdentifier()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setUserId("InvalidUserId");
			// A non-empty but unknown id gives 245, while null and empty ids give 244.
			userService.isEmployee(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(245L))));
		}
	}

	public void testNotEmployee()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			// TestConstants is not imported, so it is resolved from this package. The id it
			// supplies must name a known user, or the call would fault instead of returning.
			request.setUserId(TestConstants.notEmployeeUserId);
			Response response = userService.isEmployee(request);
			// The expected constant is given first, so a mismatch is reported with the
			// TestConstants value as the expected one.
			assertEquals(TestConstants.isEmployee_False, response.getEmployee());

		}
		catch (RemoteException e)
		{
			fail(e.getMessage());
		}
	}

	public void testIsEmployee()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setUserId(TestConstants.isEmployeeUserId);
			Response response = userService.isEmployee(request);
			// Counterpart of testNotEmployee; the two tests pass together only if the service
			// tells the two TestConstants ids apart.
			assertEquals(TestConstants.isEmployee_True, response.getEmployee());

		}
		catch (RemoteException e)
		{
			// Any remote fault, including one from authenticate, fails the test with the fault's
			// message.
			fail(e.getMessage());
		}
	}

	public static void main(String[] args)
	{
	}

}
