/*
 * Declares JUnit 3 test methods named after directory lookups such as users, groups, owners,
 * members, subscribers and attributes. Each of them calls fail with a fixed message and does
 * nothing else, so every test in the class is reported as a failure when run. setUp is overridden
 * with an empty body, so the superclass setUp is not called before these tests, while tearDown
 * still defers to the superclass.
 */
package gov.zenleza.iamfw.webservices.junit;

public class LDAPOracleUtilTest extends BasicTestCase 
{

	/**
	 * The name picks the test method this instance runs and is passed on to BasicTestCase.
	 */
	public LDAPOracleUtilTest(String name) 
	{
		super(name);
	}

	/**
	 * @see junit.framework.TestCase#setUp()
	 */
	public void setUp() 
	{
	}

	/**
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception 
	{
		// Delegating keeps the superclass cleanup running after each test, even though setUp does
		// no work here.
		super.tearDown();
	}

	public void testLDAPOracleUtil() 
	{
		// Each test body ends by calling fail, so none of them reaches further code.
		fail("Not yet implemented");
	}

	public void testGetContext() 
	{
		fail("Not yet implemented");
	}

	public void testClose() 
	{
		fail("Not yet implemented");
	}

	public void testGetUserDn() 
	{
		fail("Not yet implemented");
	}

	public void testGetUserId() 
	{
		fail("Not yet implemented");
	}

	public void testGetGroupMembers() 
	{
		fail("Not yet implemented");
	}

	public void testGetGroupOwners() 
	{
		fail("Not yet implemented");
	}

	public void testGetUserById() 
	{
		fail("Not yet implemented");
	}

	public void testGetUserByDn() 
	{
		fail("Not yet implemented");
	}

	public void testSearchUserByAttribute() 
	{
		fail("Not yet implemented");
	}

	public void testSearchGroupByAttribute() 
	{
		fail("Not yet implemented");
	}

	public void testDoesUserExistById() 
	{
		fail("Not yet implemented");
	}

	public void testDoesUserExistByDn() 
	{
		fail("Not yet implemented");
	}

	public void testDoesGroupExist() 
	{
		fail("Not yet implemented");
	}

	public void testGetUserAttributeValue() 
	{
		fail("Not yet implemented");
	}

	public void testSetUserAttributeValue() 
	{
		fail("Not yet implemented");
	}

	public void testGetGroupAttributeValue() 
	{
		fail("Not yet implemented");
	}

	public void testSetGroupAttributeValue() 
	{
		fail("Not yet implemented");
	}

	public void testAddOwnerStringString() 
	{
		fail("Not yet implemented");
	}

	public void testAddOwnerGroupString() 
	{
		fail("Not yet implemented");
	}

	public void testRemoveOwnerStringString() 
	{
		fail("Not yet implemented");
	}

	public void testRemoveOwnerGroupString() 
	{
		fail("Not yet implemented");
	}

	public void testAddMemberStringString() 
	{
		fail("Not yet implemented");
	}

	public void testAddMemberGroupString() 
	{
		fail("Not yet implemented");
	}

	public void testRemoveMemberStringString() 
	{
		fail("Not yet implemented");
	}

	public void testRemoveMemberGroupString() 
	{
		fail("Not yet implemented");
	}

	public void testIsGroupOwnerStringStringBoolean() 
	{
		fail("Not yet implemented");
	}

	public void testIsGroupOwnerGroupStringBoolean() 
	{
		fail("Not yet implemented");
	}

	public void testIsGroupMemberStringStringBoolean() 
	{
		fail("Not yet implemented");
	}

	public void testIsGroupMemberGroupStringBoolean() 
	{
		fail("Not yet implemented");
	}

	public void testGetGroup() 
	{
		fail("Not yet implemented");
	}

	public void testGetSubscriberString() 
	{
		fail("Not yet implemented");
	}

	public void testGetSubscriberWorkFlowTicket() 
	{
		fail("Not yet implemented");
	}

	public void testGetUserType() 
	{
		fail("Not yet implemented");
	}

	public void testSetUserType() 
	{
		fail("Not yet implemented");
	}

}
