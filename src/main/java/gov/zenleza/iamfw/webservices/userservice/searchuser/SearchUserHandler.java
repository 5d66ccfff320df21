/*
 * Handles a user search request: it validates the request, then queries the common_search web
 * service and maps the returned entries to User objects in a Response with a status, a
 * confirmation or a list of errors. searchUser is the entry point. It calls
 * SearchUserValidator.validate, and only when that yields no errors does it call search. search
 * registers the SSL provider, builds the common_search request, authenticates with the configured
 * service account, and parses each entry's uid and displayName. Any failure inside search is
 * wrapped in a CoreIdException, which searchUser turns into error 221.
 */
package gov.zenleza.iamfw.webservices.userservice.searchuser;

import com.oblix.common_search.Authentication;
import com.oblix.common_search.ObAttribute;
import com.oblix.common_search.ObEntry;
import com.oblix.common_search.Oblix;
import com.oblix.common_search.OblixIDXMLPortType;
import com.oblix.common_search.OblixIDXML_common_search_ServiceLocator;
import com.oblix.common_search.RequestParams;
import com.oblix.common_search.SearchParams;
import com.oblix.common_search.SearchParamsCondition;
import com.sun.net.ssl.internal.ssl.Provider;

import gov.zenleza.iamfw.webservices.common.Confirmation;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.constants.IAMFWConstants;
import gov.zenleza.iamfw.webservices.dataobjects.ServiceAccount;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response;
import gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.User;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.math.BigInteger;
import java.net.URL;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is the handler class for search user service
 */
public class SearchUserHandler {

	/**
	 * local class variables
	 */
	private static IAMFWLogger logger =
		new IAMFWLogger(SearchUserHandler.class);
	/**
	 * Shared instance, created lazily by getInstance; the class keeps no per-request state.
	 */
	private static SearchUserHandler handler = null;

	/**
	 * constructor
	 */
	private SearchUserHandler() {
	}

	/**
	 * Get instance of the SearchUserHandler.
	 *
	 * @return SearchUserHandler
	 */
	public static SearchUserHandler getInstance() {

		// Created on the first call; every later call returns the same instance.
		if (handler == null) {
			handler = new SearchUserHandler();
		}

		return handler;
	}

	/**
	 * Search user on the basis of displayname or uid.
	 *
	 * @param request
	 * @return Response
	 */
	public Response searchUser(Request request) {

		logger.log(
			0,
			"BEGIN: searchUser");
		logger.log(0, "request: " + request);

		Response response = new Response();
		// Initialized before the try so the catch blocks can add to it even when validate throws
		// before returning its own list.
		List<Error> errorList = new ArrayList<Error>();

		try {

			// Placeholder status: it becomes "0" on success, or "1" in the finally block when any
			// error was collected.
			response.setStatus(
				"-1");

			/**
			 * Validate request.
			 */
			logger.log(1, "validating request...");

			// Besides returning errors, validate may write a default noOfRecords of 1 into the
			// request, which search then reads.
			errorList = SearchUserValidator.validate(request);

			logger.log(1, "search user...");

			// search runs only when validation found nothing; otherwise the finally block copies
			// the validation errors into the response.
			if (errorList == null || errorList.isEmpty()) {

				User[] users = search(request);
				response.setUsers(users);

				response.setConfirmation(
					new Confirmation(
						new Long(2200L),
						IAMFWConfirmationReader.getValue(String.valueOf(2200L))));

				response.setStatus(
					"0");
			}
		}
		catch(AuthenticationManagerException e) {
			logger.log(3, e.getMessage(), e);
			// An exception from token validation maps to 224, the same code the validator uses for
			// a rejected token.
			errorList.add(
				new Error(
					new Long(224L),
					IAMFWErrorReader.getValue(224L)));
		}
		catch(Exception e) {
			logger.log(3, e.getMessage(), e);
			// Catches everything else, including the CoreIdException wrapping any failure in
			// search, and reports 221.
			errorList.add(
				new Error(
					new Long(221L),
					IAMFWErrorReader.getValue(221L)));
		}
		finally {

			// Runs after success or after either catch, so any collected error forces status "1"
			// and publishes the errors.
			if (errorList != null && !errorList.isEmpty()) {
				response.setErrors(errorList.toArray(new Error[errorList.size()]));
				response.setStatus(
					"1");
			}
		}

		logger.log(
			0,
			"END: searchUser");
		return response;
	}

	/**
	 * Search user on the basis of displayname or uid based on the search
	 * attribute, operation, and string.
	 *
	 * @param request
	 * @return User[]
	 */
	public User[] search(Request request) throws CoreIdException {

		logger.log(
			0,
			"BEGIN: search");
		logger.log(0, "request: " + request);

		List<User> results = new ArrayList<User>();
		User[] users = null;

		// A null request skips the service call and returns null.
		if (request != null) {

			try {

				/**
				 * Register SSL provider.
				 */
				logger.log(
					1,
					"registering ssl provider...");

				// Repeated on every search; see registerSslProvider for what this changes
				// process-wide.
				registerSslProvider();

				/**
				 * Set params for the common_search request.
				 */
				logger.log(
					1,
					"setting common_search request params...");

				RequestParams params = new RequestParams();

				// When showAllResults is true, "true" is sent and noOfRecords is omitted;
				// otherwise the record limit below is sent instead.
				if (request.getShowAllResults() != null &&
					request.getShowAllResults().booleanValue()) {

					params.setShowAllResults(
						"true");
				}

				if ((request.getShowAllResults() == null ||
				 	 request.getShowAllResults().booleanValue() == false) &&
				 	request.getNoOfRecords() != null) {

					// Example: showAllResults null and noOfRecords null; the validator set 1, so
					// BigInteger 1 is sent.
					params.setNoOfRecords(
						new BigInteger(request.getNoOfRecords().toString()));
				}

				/**
				 * Set search conditions for the common_search request.
				 */
				SearchParamsCondition searchParamsCondition = new SearchParamsCondition();
				searchParamsCondition.setSearchAttr(request.getSearchAttribute());
				searchParamsCondition.setSearchOperation(request.getSearchOperation());
				searchParamsCondition.setSearchString(request.getSearchString());

				// Exactly one condition is sent, built from the request's attribute, operation and
				// string.
				SearchParamsCondition[] searchParamsConditions = new SearchParamsCondition[]{searchParamsCondition};

				/**
				 * Set search params for the common_search request.
				 */
				SearchParams searchParams = new SearchParams();
				searchParams.setCondition(searchParamsConditions);

				params.setSearchParams(searchParams);

				/**
				 * Create common_search request.
				 */
				logger.log(
					1,
					"creating common_search request...");

				com.oblix.common_search.Request oblixRequest = new com.oblix.common_search.Request();
				oblixRequest.setFunction("search");
				oblixRequest.setApplication("userservcenter");
				oblixRequest.setVersion("NPWSDL1.0");
				oblixRequest.setMode("dataonly");
				oblixRequest.setParams(params);

				/**
				 * Prepare common_search service for the invocation.
				 */
				logger.log(
					1,
					"invoking common_search service...");

				OblixIDXML_common_search_ServiceLocator service = new OblixIDXML_common_search_ServiceLocator();
				// The endpoint comes from a constant; a malformed URL throws here and is wrapped
				// by the catch below.
				OblixIDXMLPortType port = service.getOblixIDXML_common_search_Port(new URL(IAMFWConstants.USER_MGR_URL));

				/**
				 * Invoke common_search service.
				 */
				Oblix oblix = port.oblixIDXML_common_search(getCommonSearchAuthentication(), oblixRequest);

				/**
				 * Parse the oblix response and retrieve the user information.
				 */
				logger.log(
					1,
					"retrieving user info...");

				// The service must report status "0" after trimming, so " 0 " passes while a null
				// response or any other value fails.
				if (oblix == null || oblix.getObStatus() == null ||
					!"0".equals(oblix.getObStatus().trim())) {

					logger.log(
						3,
						"Unable to search user, invalid oblix status.");

					// Thrown inside the try, so the catch below logs it again and wraps it in a
					// new CoreIdException.
					throw new CoreIdException("Unable to search user, invalid oblix status.");
				}

				// A response with no search section or no entries yields an empty array, not null.
				if (oblix != null && oblix.getObSearch() != null) {

					ObEntry[] obEntries = oblix.getObSearch().getObEntry();

					if (obEntries != null) {

				    	for (int obEntriesIndex=0; obEntriesIndex<obEntries.length; obEntriesIndex++) {

				    		ObEntry obEntry = obEntries[obEntriesIndex];

				    		if (obEntry != null) {

				    			ObAttribute[] obAttributes = obEntry.getObAttribute();

								// An entry with a null attribute array produces no User.
								if (obAttributes != null) {

									User user = new User();

									for (int obAttributesIndex=0; obAttributesIndex<obAttributes.length; obAttributesIndex++) {

										ObAttribute obAttribute = obAttributes[obAttributesIndex];

										if (obAttribute != null) {

											String attributeName = obAttribute.getObattrName();
											String[] obValues = obAttribute.getObValue();
											String obValue = "";

											// Attributes with no name or no value array are
											// skipped.
											if (StringUtil.isNullOrEmpty(attributeName) || obValues == null) {
												continue;
											}

											// Only the last value is kept; for values ["a","b"]
											// the result is "b".
											for (int obValuesIndex=0; obValuesIndex<obValues.length; obValuesIndex++) {
												obValue = obValues[obValuesIndex];
											}

											// If the last value is null or empty, the attribute is
											// skipped even when earlier values were not.
											if (StringUtil.isNullOrEmpty(obValue)) {
												continue;
											}

											// Names are matched ignoring case; attributes other
											// than uid and displayName are ignored.
											if ("uid".equalsIgnoreCase(attributeName)) {
												user.setUid(obValue);
											}
											else if ("displayName".equalsIgnoreCase(attributeName)) {
												user.setDisplayName(obValue);
											}
										}
									}

									// Added even when neither uid nor displayName was found.
									results.add(user);
								}
							}
				    	}
					}
				}

				// Empty array when nothing matched; null is returned only for a null request.
				users = results.toArray(new User[results.size()]);
			}
			catch(Exception e) {

				logger.log(3, "Unable to search user", e);
				throw new CoreIdException("Unable to search user", e);
			}
		}

		logger.log(
			0,
			"END: search");
		return users;
	}

	/**
	 * Register ssl provider for ssl communication.
	 */
	public static void registerSslProvider() {

		logger.log(
			0,
			"BEGIN: registerSslProvider");

		// The SSL setup below runs only when coreid.protocol is "https", compared ignoring case.
		String protocol = IAMFWPropertyReader.getValue("coreid.protocol");

		if ("https".equalsIgnoreCase(protocol)) {
			// These system properties are JVM-wide and affect every connection in the process, not
			// just this service call.
			System.setProperty("javax.net.ssl.trustStore", IAMFWPropertyReader.getValue("ssl.kestore"));
			System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");
			// Security.addProvider returns -1 without adding when a provider of the same name is
			// already installed, so repeated calls do not stack providers.
			Security.addProvider(new Provider());
		}

		logger.log(
			0,
			"END: registerSslProvider");
	}

	 /**
     * Gets authentication for invoking common_search service.
     *
     * @return Authentication
     */
	public Authentication getCommonSearchAuthentication() {

		logger.log(
			0,
			"BEGIN: getCommonSearchAuthentication");

		Authentication auth = new Authentication();

		// Credentials come from the configured service account, read again on each search.
		ServiceAccount serviceAccount = IAMFWPropertyReader.getServiceAccount();
		auth.setLogin(serviceAccount.getLogin());
		auth.setPassword(serviceAccount.getPassword());
		auth.setDomain(serviceAccount.getDomain());

		logger.log(
			0,
			"END: getCommonSearchAuthentication");

		return auth;
	}

	/**
	 * This is the starting point for testing my methods
	 * @param args String[]
	 */
	public static void main(String[] args) {

		try {

			Request request = new Request();

			request.setSearchAttribute("uid");

			request.setSearchString("sampleuser");
			request.setSearchOperation("OSM");

			SearchUserHandler srh = SearchUserHandler.getInstance();
			// Calls search directly, so the validator, including the token check, is skipped.
			User[] users = srh.search(request);

			if (users != null) {

				for (int i=0; i<users.length; i++) {

					if (users[i] != null) {
						System.out.println("uid: " + users[i].getUid());
						System.out.println("displayname: " + users[i].getDisplayName());
					}
				}
			}
		}
		catch(CoreIdException e) {
			e.printStackTrace();
		}
	}
}
