/*
 * Exercises the remote getUserProperty operation through the userService and authMgr fields
 * inherited from BasicTestCase. Each negative test builds a Request with one bad part and expects
 * the call to throw. The thrown AxisFault must then match, via TestCasesUtil.isException, the
 * message IAMFWErrorReader holds for one code between 341 and 346. Tests that need a good token
 * first log in with the UnitTestConstants credentials, so they depend on that login working. The
 * one positive test reads attribute "l" of user SAMPLE_TEST2.
 */
package gov.zenleza.iamfw.webservices.junit.userservicetestcase;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.junit.BasicTestCase;
import gov.zenleza.iamfw.webservices.junit.TestCasesUtil;
import gov.zenleza.iamfw.webservices.junit.UnitTestConstants;
import gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class GetUserPropertyTestCase extends BasicTestCase
{

	public GetUserPropertyTestCase(String name)
	{
		super(name);
	} //constructor

	public void testGetUserNullRequest()
	{
		try
		{
			userService.getUserProperty(null);
			// fail() throws an assertion error, not a RemoteException, so it escapes the catch
			// below and fails the test whenever the service returns normally.
			fail();
		}
		catch (RemoteException e)
		{
			// If this check fails the test stops here, so the cast on the next statement never
			// meets a RemoteException of another type.
			assertTrue(e instanceof AxisFault);
			// The expected text is looked up by code rather than written out, so the test follows
			// whatever message IAMFWErrorReader holds for 341.
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(341L))));
		}
	}

	public void testGetUserPropertyNullSecurityToken()
	{
		try
		{

			Request request = new Request();
			// User and attribute are valid here, so only the token can cause the fault; null and
			// empty tokens share code 342.
			request.setToken(UnitTestConstants.nullSecurityToken);
			request.setUserId("SAMPLE_TEST2");
			request.setAttrName("l");
			userService.getUserProperty(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(342L))));
		}
	}

	public void testGetUserPropertyEmptySecurityToken()
	{
		try
		{

			Request request = new Request();
			request.setToken("");
			request.setUserId("SAMPLE_TEST2");
			request.setAttrName("l");
			userService.getUserProperty(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(342L))));
		}
	}

	public void testGetUserPropertyInvalidSecurityToken()
	{
		try
		{

			Request request = new Request();
			// A non-empty token the service is expected to reject, which is reported as 343 and
			// not as the missing-token code 342.
			request.setToken("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB");
			request.setUserId("SAMPLE_TEST2");
			request.setAttrName("l");
			userService.getUserProperty(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(343L))));
		}
	}

	public void testGetUserPropertyNullUserIdentifier()
	{
		try
		{
			// A real token lets the request past the token checks so the user id is what fails. A
			// RemoteException from authenticate itself would also land in the catch and be
			// compared against 344.
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setAttrName("l");
			request.setUserId(UnitTestConstants.nullUserId);
			userService.getUserProperty(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(344L))));
		}
	}

	public void testGetUserPropertyEmptyUserIdentifier()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setAttrName("l");
			request.setUserId("");
			userService.getUserProperty(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(344L))));
		}
	}

	public void testGetUserPropertyInvalidUserIdentifier()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setAttrName("l");
			// A non-empty id that is not expected to exist gives 345, separate from the missing-id
			// code 344 used for null and empty ids.
			request.setUserId("InvalidUserId");
			userService.getUserProperty(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(345L))));
		}
	}

	public void testGetUserPropertyNullAttributeName()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			// Token and user are valid, so only the attribute name is at fault; null and empty
			// names both map to 346.
			request.setAttrName(TestConstants.nullAttrName);
			request.setUserId("SAMPLE_TEST2");
			userService.getUserProperty(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(346L))));
		}
	}

	public void testGetUserPropertyEmptyAttributeName()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setAttrName("");
			request.setUserId("SAMPLE_TEST2");
			userService.getUserProperty(request);
			fail();
		}
		catch (RemoteException e)
		{
			assertTrue(e instanceof AxisFault);
			assertTrue(TestCasesUtil.isException(
				(AxisFault) e,
				new Exception(IAMFWErrorReader.getValue(346L))));
		}
	}

	public void testGetUserProperty()
	{
		try
		{
			String token = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);

			Request request = new Request();
			request.setToken(token);
			request.setAttrName("l");
			request.setUserId("SAMPLE_TEST2");
			Response response = userService.getUserProperty(request);

			// Every value of the attribute must equal "lancaster" ignoring case. An empty array
			// runs no assertion and the test passes.
			for (int I = 0; I < response.getAttrValue().length; I++)
			{
				assertTrue(response.getAttrValue()[I].equalsIgnoreCase("lancaster"));
			}

		}
		catch (RemoteException e)
		{
			// Any remote fault, including one from authenticate, fails the test with the fault's
			// own message.
			fail(e.getMessage());
		}
	}

	public static void main(String[] args)
	{
	}

}
