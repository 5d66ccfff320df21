/*
 * Exercises the remote isInsideAffiliate operation; most methods keep testGetUser... names but
 * each calls userService.isInsideAffiliate. Negative tests send a Request with no body or with a
 * null, empty or bad token or user id. They expect an AxisFault matching the IAMFWErrorReader
 * message for one code from 261 to 265. Two positive tests authenticate and query the
 * TestConstants ids for a user outside and inside the affiliate group. Each compares the returned
 * flag with the matching TestConstants value.
 */
package gov.zenleza.iamfw.webservices.junit.userservicetestcase;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.junit.BasicTestCase;
import gov.zenleza.iamfw.webservices.junit.TestCasesUtil;
import gov.zenleza.iamfw.webservices.junit.UnitTestConstants;
import gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class IsInsideAffiliateTestCase extends BasicTestCase
{

	public IsInsideAffiliateTestCase(String name)
	{
		super(name);
	} //constructor

	public void testGetUserNullRequest()
	{
		try
		{
			userService.isInsideAffiliate(null);
			// fail() throws an assertion error that the RemoteException catch below does not
			// handle, so a normal return fails the test.
			fail();
		}
		catch (RemoteException e)
		{
			// If this fails the test stops, so the cast on the next statement only ever sees an
			// AxisFault.
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(261L))));
		}
	}

	public void testGetUserNullSecurityToken()
	{
		try
		{

			Request request = new Request();
			// Only the token is bad here; the null constant and the empty string below both expect
			// 262.
			request.setToken(UnitTestConstants.nullSecurityToken);
			request.setUserId("SAMPLE_TEST2");
			userService.isInsideAffiliate(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(262L))));
		}
	}

	public void testGetUserEmptySecurityToken()
	{
		try
		{

			Request request = new Request();
			request.setToken("");
			request.setUserId("SAMPLE_TEST2");
			userService.isInsideAffiliate(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(262L))));
		}
	}

	public void testGetUserInvalidSecurityToken()
	{
		try
		{

			Request request = new Request();
			// A non-empty token the service should refuse, reported as 263 rather than the
			// missing-token 262.
			request.setToken("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB");
			request.setUserId("SAMPLE_TEST2");
			userService.isInsideAffiliate(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(263L))));
		}
	}

	public void testGetUserNullUserIdentifier()
	{
		try
		{
			// A real login moves the request past the token checks so the null id is what fails. A
			// RemoteException from authenticate would also be compared against 264.
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setUserId(UnitTestConstants.nullUserId);
			userService.isInsideAffiliate(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(264L))));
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
			userService.isInsideAffiliate(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(264L))));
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
			// An id not expected to exist gives 265, while null and empty ids share 264.
			userService.isInsideAffiliate(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(265L))));
		}
	}

	public void testNotInsideAffiliate()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			// The id must name a user the service knows, or the call faults and the test fails
			// through the catch.
			request.setUserId(TestConstants.notInsideAffiliateUserId);
			Response response = userService.isInsideAffiliate(request);
			// The expected constant comes first, so a mismatch reports the TestConstants value as
			// the expected one.
			assertEquals(TestConstants.isInsideAffiliate_False, response.getInsideAffiliate());

		}
		catch (RemoteException e)
		{
			fail(e.getMessage());
		}
	}

	public void testIsInsideAffiliate()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setUserId(TestConstants.isInsideAffiliateUserId);
			Response response = userService.isInsideAffiliate(request);
			// Paired with testNotInsideAffiliate; both pass only when the service returns
			// different values for the two TestConstants ids.
			assertEquals(TestConstants.isInsideAffiliate_True, response.getInsideAffiliate());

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
