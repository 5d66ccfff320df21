/*
 * Holds the fixed inputs and expected results shared by the user service tests in this package.
 */
package gov.zenleza.iamfw.webservices.junit.userservicetestcase;

public class TestConstants
{
    // attribute names used by the user property tests:
    public static final String nullAttrName = null;
    public static final String emptyAttrName = "";
    public static final String validAttrName = "l";

    /**
     * Typed as String[] because attribute values travel as an array; the setUserProperty tests
     * pass it to send a null value list.
     */
    public static final String[] nullAttrValue = null;

    public static final String validUserId = "SAMPLE_USER2";

    // user ids for the employee and affiliate checks (employeetype E, C or none in the directory):
	public static final String isEmployeeUserId = "jdoe";
	public static final String notEmployeeUserId = "testuser";
	public static final String isInsideAffiliateUserId = "testuser";
	public static final String notInsideAffiliateUserId = "jdoe";
	public static final String isOutsideAffiliateUserId = "sampleuser";
	public static final String notOutsideAffiliateUserId = "testowner";

	/**
	 * new Boolean(String) gives true only for "true" ignoring case; tests compare these by value,
	 * so distinct instances still match the response.
	 */
	public static final Boolean isEmployee_True = new Boolean("true");
	public static final Boolean isEmployee_False = new Boolean("false");

	public static final Boolean isInsideAffiliate_True = new Boolean("true");
	public static final Boolean isInsideAffiliate_False = new Boolean("false");

	public static final Boolean isOutsideAffiliate_True = new Boolean("true");
	public static final Boolean isOutsideAffiliate_False = new Boolean("false");

    // for setUserPropertyTestCase
    public static final String city = "lancaster";
    /**
     * oldAttrValue wraps city in a one-element array; newAttrValue is the single value the
     * setUserProperty tests send.
     */
    public static final String[] oldAttrValue = {city};
    public static final String[] newAttrValue = {"springfield"};

}
