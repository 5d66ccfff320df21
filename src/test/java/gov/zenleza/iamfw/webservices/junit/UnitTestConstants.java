/*
 * Holds the fixed inputs used by the web service JUnit tests. For most service arguments it gives
 * a null, an empty, a valid and often an invalid value, so a test can pick the case it needs. Some
 * valid values, such as the endpoint, admin account and resource URI, are read through
 * IAMFWPropertyReader when the class is first initialised, so those property keys must resolve
 * before any test reads a field. The rest are literals. Every field is public static final, and
 * the Integer and Boolean values are boxed objects rather than primitives.
 */
package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;

/**
 * No instance is needed because every member is a static constant. Static initialisers run in
 * declaration order, so the property lookups happen top to bottom on first use of the class.
 */
public class UnitTestConstants
{

	// Constants for End Point(s)
	public static final String endpoint = IAMFWPropertyReader.getValue("webservices.endpoint");

	// Constants for Admin Account
	public static final String nullUserId = null;
	/**
	 * Null and empty are kept as separate inputs. Null stands for an argument that is absent, and
	 * the empty string for one that is present but blank.
	 */
	public static final String emptyUserId = "";
	// To run junit test cases, valid admin account and password should be in Identity Store.
	public static final String validUserId = IAMFWPropertyReader.getValue("webservices.junit.account.userid");
	
	public static final String invalidUserId = "InvalidUserId";
	public static final String nullUserPassword = null;
	public static final String emptyUserPassword = "";

	/**
	 * Read from configuration together with the user id above. The two keys together name the
	 * account the tests sign in with.
	 */
	public static final String validUserPassword = IAMFWPropertyReader.getValue("webservices.junit.account.password");
	public static final String validChangePassword = "<new-password>";
	
	public static final String invalidUserPassword = "welcome11";


	// Constants for authenticate service
	public static final String nullResourceURI = null;
	public static final String emptyResourceURI = "";
	/**
	 * Unlike validResourceURI, this is a literal and is not read from properties.
	 */
	public static final String invalidResourceURI = "//host1.example:81/iam/iamfw/unprotected";
	public static final String validResourceURI= IAMFWPropertyReader.getValue("authenticate.ResourceURI");
	public static final String nullClientHost = null;
	public static final String emptyClientHost = "";
	public static final String validClientHost = "203.0.113.10";
	/**
	 * The valid and invalid client hosts differ only in the last octet, 10 against 0.
	 */
	public static final String invalidClientHost = "203.0.113.0";
	public static final String nullSecurityToken = null;
	public static final String emptySecurityToken = "";
	/**
	 * A fixed literal used as a token that is neither null nor empty.
	 */
	public static final String invalidSecurityToken = "x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB";

	// Constants for createPrivateUser service
	public static final String nullGroupId = null;
	public static final String emptyGroupId = "";
	/**
	 * This is the valid group id with one character added, AIR_USER against AIR_USER1, so it
	 * covers a name that matches an existing one as a prefix.
	 */
	public static final String invalidGroupId = "AIR_USER1";
	// To run junit test cases, valid group should be in Identity Store.
	public static final String validGroupId = "AIR_USER";
	public static final String nullFirstName = null;
	public static final String emptyFirstName = "";
	public static final String validFirstName = "IAM";
	public static final String nullLastName = null;
	public static final String emptyLastName = "";
	public static final String validLastName = "Test";
	/**
	 * The mail domain comes from configuration, so it follows whatever the properties file holds.
	 */
	public static final String validEmailDomain = IAMFWPropertyReader.getValue("email.forwarding.domain");
	public static final String nullToken = null;
	public static final String emptyToken = "";

	// Constants for getGroups service
	public static final String nullGroupName = null;
	public static final String emptyGroupName = "";
	public static final String validGroupName = "eSc";
	public static final String invalidGroupName = "XYZ";
	/**
	 * A second group name, kept apart from the valid and invalid pair.
	 */
	public static final String dbaGroupName = "dba";

	// Constants for sendRequest service
	public static final Integer validNoOfRequests = new Integer(0);
	/**
	 * The valid and invalid counts are 0 and -1, one step either side of the sign boundary.
	 */
	public static final Integer invalidNoOfRequests = new Integer(-1);

	// Constants for getRequests and getGroupRequests service
	public static final Integer validOffSet = new Integer(0);
	/**
	 * Offsets use the same pair as the request counts: 0 is valid and -1 is invalid.
	 */
	public static final Integer invalidOffSet = new Integer(-1);
	
	//Constants for retrieveEvaluationApprovers service
	public static final Boolean approvalRequiredTrue = Boolean.TRUE;
	
	//Constants for notifyCommunityManager service
	public static final Boolean notifyCommunityManager = Boolean.FALSE;
	/**
	 * The flag is FALSE and the message is empty, so these notify inputs carry no message text.
	 */
	public static final String notifyCommunityManagerMessage = "";
	
	//Constants for notifyEpaContactPerson service
	public static final Boolean notifyEpaContactPerson = Boolean.FALSE;
	public static final String notifyEpaContactPersonMessage = "";
	
	//Constants for notifyUser service
	public static final Boolean notifyUser = Boolean.FALSE;
	public static final String notifyUserMessage = "";
	
	//Constants for notifyGroupManager service
	public static final Boolean notifyGroupManager = Boolean.FALSE;
	public static final String notifyGroupManagerMessage = "";

	//Constant for submitRequest service
	public static final Boolean acceptEpaPrivacyStatment = Boolean.TRUE;

	//Constants for createPrivateUser service
	public static final String city = "Arlington";
	public static final String country = "USA";
	public static final String emailAddress = "JaneDoe@mail.example";
	public static final String epaContactEmail = "john.smith@mail.example";
	public static final String epaUserPrimaryCommunityCN = "john";
	public static final String epaUserPrimaryCommunityDisplayName = "john";
	public static final String firstName = "Jane";
	public static final String lastName = "Doe";
	public static final String postalCode = "22201";
	public static final String state = "VA";
	public static final String streetAddess = "100 Main St";
	public static final String telephoneNumber = "(555) 555-0100";
	
	// Constants for deleteGroupMember service
	public static final String nullGroupMemberId = null;
	public static final String emptyGroupMemberId = "";
	public static final String portalGroupMemberId = "portal";
	public static final String validGroupMemberId = "jsmith";
	public static final String invalidGroupMemberId = "xyz";

	// Constants for deleteGroupOwner service
	public static final String nullGroupOwnerId = null;
	public static final String emptyGroupOwnerId = "";
	public static final String portalGroupOwnerId = "portal";
	public static final String validGroupOwnerId = "jsmith";
	public static final String invalidGroupOwnerId = "xyz";
	
	// Constants for deleteRequest service
	public static final String nullRequestId = null;
	public static final String emptyRequestId = "";
	public static final String invalidRequestId = "junk";
	/**
	 * Unlike invalidRequestId, this value is numeric with a dotted part. That separates an id that
	 * is malformed from one that is well formed but absent.
	 */
	public static final String notFoundRequestId = "123456.2";

	// Constants for changePassword Service
	public static final String cpValidUserId = "jsmith";
	public static final String cpNullUserId = null;
	public static final String cpEmptyUserId = "";
	public static final String cpValidOldPassword = "<old-password>";
	public static final String cpNullOldPassword = null;
	public static final String cpEmptyOldPassword = "";
	public static final String cpInvalidOldPassword = "xyz";
	public static final String cpValidNewPassword = "<new-password>";
	public static final String cpNullNewPassword = null;
	public static final String cpEmptyNewPassword = "";
	public static final String cpInvalidNewPassword = "xyz";
	
	// Constants for Search User Service
	public static final Integer suValidNoOfRecords = new Integer(1);
	/**
	 * For record counts the boundary sits one higher than for request counts: 1 is valid and 0 is
	 * invalid, where validNoOfRequests accepts 0.
	 */
	public static final Integer suInvalidNoOfRecords = new Integer(0);
	/**
	 * The Integer type allows a null count, which a primitive int could not hold.
	 */
	public static final Integer suNullNoOfRecords = null;

	// Constants for Search operations
	public static final String suValidSearchOperationOSM = "OSM";
	public static final String suValidSearchOperationOBW = "OBW";
	public static final String suValidSearchOperationOEW = "OEW";
	public static final String suValidSearchOperationOEM = "OEM";	
	public static final String suInvalidSearchOperation = "xyz";
	public static final String suNullSearchOperation = null;
	/**
	 * Null, empty and an unknown code each give a different bad operation next to the four valid
	 * codes.
	 */
	public static final String suEmptySearchOperation = "";

	// Constants for Search strings
	public static final String suValidSearchStringExactMatch = "oc4jiam";
	/**
	 * Each partial search string is cut from the exact-match value oc4jiam. 4j comes from the
	 * middle, oc4j is its first four characters and iam its last three, so every kind of partial
	 * match can hit the same entry.
	 */
	public static final String suValidSearchStringSubString = "4j";
	public static final String suValidSearchStringBeginsWith = "oc4j";
	public static final String suValidSearchStringEndsWith = "iam";
	public static final String suNullSearchString = null;
	public static final String suEmptySearchString = "";

	// Constants for suValidShowAllResults
	public static final Boolean suValidShowAllResultsTrue = Boolean.TRUE;
	public static final Boolean suValidShowAllResultsFalse = Boolean.FALSE;
	/**
	 * As a Boolean object, the show-all flag has a third state, null, besides TRUE and FALSE.
	 */
	public static final Boolean suNullShowAllResults = null;

	// Constants for Search attribute
	public static final String suValidSearchAttribute = "uid";
	/**
	 * Like the other invalid literals, xyz is used as a value that differs from the valid one,
	 * here uid.
	 */
	public static final String suInvalidSearchAttribute = "xyz";
	public static final String suNullSearchAttribute = null;
	public static final String suEmptySearchAttribute = "";

}
