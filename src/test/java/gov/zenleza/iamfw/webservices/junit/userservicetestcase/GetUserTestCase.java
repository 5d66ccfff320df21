/*
 * Exercises the remote getUser operation in the same pattern. Each negative test sends a Request
 * with a null, empty or bad token or user id. It then expects an AxisFault matching the
 * IAMFWErrorReader message for one code from 321 to 325. Tests that need a good token authenticate
 * first with the UnitTestConstants credentials through the inherited authMgr. The positive test
 * fetches SAMPLE_TEST2 and checks the city values in the returned profile.
 */
package gov.zenleza.iamfw.webservices.junit.userservicetestcase;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.junit.BasicTestCase;
import gov.zenleza.iamfw.webservices.junit.TestCasesUtil;
import gov.zenleza.iamfw.webservices.junit.UnitTestConstants;
import gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class GetUserTestCase extends BasicTestCase
{

	public GetUserTestCase(String name)
	{
		super(name);
	} //constructor

	public void testGetUserNullRequest()
	{
		try
		{
			userService.getUser(null);
			// fail() raises an assertion error that the RemoteException catch does not take, so a
			// normal return still fails the test.
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(321L))));
		}
	}

	public void testGetUserNullSecurityToken()
	{
		try
		{

			Request request = new Request();
			// The user id is valid, isolating the token check; the null constant and the empty
			// string both expect code 322.
			request.setToken(UnitTestConstants.nullSecurityToken);
			request.setUserId("SAMPLE_TEST2");

			userService.getUser(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(322L))));
		}
	}

	public void testGetUserEmptySecurityToken()
	{
		try
		{

			Request request = new Request();
			request.setToken("");
			request.setUserId("SAMPLE_TEST2");
			userService.getUser(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(322L))));
		}
	}

	public void testGetUserInvalidSecurityToken()
	{
		try
		{

			Request request = new Request();
			// A non-empty token the service should reject, reported as 323 rather than the
			// missing-token 322.
			request.setToken("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB");
			request.setUserId("SAMPLE_TEST2");
			userService.getUser(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(323L))));
		}
	}

	public void testGetUserNullUserIdentifier()
	{
		try
		{
			// Logging in first gets the request past the token checks so the null user id is what
			// fails. Null and empty ids share 324, and a fault from authenticate would also be
			// checked against that code.
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setUserId(UnitTestConstants.nullUserId);
			userService.getUser(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(324L))));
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
			userService.getUser(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(324L))));
		}
	}

	public void testGetUserInvalidUserIdentifier()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			// An id not expected to exist gives 325, distinct from the missing-id 324.
			request.setUserId("InvalidUserId");
			userService.getUser(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(325L))));
		}
	}

	public void testGetUser()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setUserId("SAMPLE_TEST2");
			Response response = userService.getUser(request);
			// getUserProfile() is called again for the bound and for each element. Every city
			// entry must equal "lancaster" ignoring case, and an empty city array makes no
			// assertion.
			for (int I = 0; I < response.getUserProfile().getCity().length; I++)
			{
				assertTrue(response.getUserProfile().getCity()[I].equalsIgnoreCase("lancaster"));
			}

		}
		catch (RemoteException e)
		{
			// Only real remote faults reach here, since the assertion errors thrown inside the try
			// are not RemoteExceptions.
			fail(e.getMessage());
		}
	}

	public static void main(String[] args)
	{
	}

}
