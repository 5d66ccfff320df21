/*
 * Checks a search request and returns every problem found, as a list of error codes with their
 * messages, instead of stopping at the first one. The token is checked through AuthMgrImpl, and an
 * exception from it propagates to the caller. The method also changes the request: when no record
 * limit is given and showAllResults is not true, it writes a default of 1. An empty list means the
 * request is valid.
 */
package gov.zenleza.iamfw.webservices.userservice.searchuser;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the validator for the searchuser request.
 */
public class SearchUserValidator {

	/**
	 * class variables
	 */
	private static IAMFWLogger logger =
		new IAMFWLogger(SearchUserValidator.class);

	public SearchUserValidator() {
	}

	/**
	 * This method takes Request object and validates it.
	 *
	 * @param request Request
	 * @return List Error objects
	 */
	public static List validate(Request request) throws AuthenticationManagerException {

		logger.log(
			0,
			"BEGIN: validate");
		logger.log(0, "request: " + request);

		// Each failed check appends one Error, so one request can yield several codes, for example
		// 225 and 228 together.
		List<Error> errorList = new ArrayList<Error>();

		logger.log(
			1,
			"validating request...");

		/**
		 * validate request
		 */
		if (request == null) {

			// A null request yields only error 222; no other field is checked.
			logger.log(0, "request is null");
			errorList.add(
				new Error(
					new Long(222L),
					IAMFWErrorReader.getValue(222L)));
		}
		else {

			logger.log(
				1,
				"validating token...");

			/**
			 * validate token
			 */
			if (StringUtil.isNullOrEmpty(request.getToken())) {

				// An empty token yields 223, and AuthMgrImpl is not consulted.
				logger.log(0, "token is null or empty");
				errorList.add(
					new Error(
						new Long(223L),
						IAMFWErrorReader.getValue(223L)));
			}
			else if (!AuthMgrImpl.getInstance().validate(request.getToken())) {

				// The token was rejected; 224 is the same code the handler reports when token
				// validation throws.
				logger.log(0, "token is invalid");
				errorList.add(
					new Error(
						new Long(224L),
						IAMFWErrorReader.getValue(224L)));
			}

			logger.log(
				1,
				"validating searchAttribute...");

			/**
			 * validate search attribute
			 */
			if (StringUtil.isNullOrEmpty(request.getSearchAttribute())) {

				logger.log(0, "searchAttribute is null or empty");
				errorList.add(
					new Error(
						new Long(225L),
						IAMFWErrorReader.getValue(225L)));
			}

			logger.log(
				1,
				"validating searchOperation...");

			/**
			 * validate search operation
			 */
			if (StringUtil.isNullOrEmpty(request.getSearchOperation())) {

				logger.log(0, "searchOperation is null or empty");
				errorList.add(
					new Error(
						new Long(226L),
						IAMFWErrorReader.getValue(226L)));
			}
			else if (!"OSM".equalsIgnoreCase(request.getSearchOperation()) &&
					 !"OBW".equalsIgnoreCase(request.getSearchOperation()) &&
					 !"OEW".equalsIgnoreCase(request.getSearchOperation()) &&
					 !"OEM".equalsIgnoreCase(request.getSearchOperation())) {

				// Only OSM, OBW, OEW and OEM are accepted, ignoring case, so "osm" passes and
				// "XYZ" gives 227.
				logger.log(0, "invalid searchOperation: " + request.getSearchOperation());
				errorList.add(
					new Error(
						new Long(227L),
						IAMFWErrorReader.getValue(227L)));
			}

			logger.log(
				1,
				"validating searchString...");

			/**
			 * validate search string
			 */
			if (StringUtil.isNullOrEmpty(request.getSearchString())) {

				logger.log(0, "searchString is null or empty");
				errorList.add(
					new Error(
						new Long(228L),
						IAMFWErrorReader.getValue(228L)));
			}
			else if (request.getSearchString().length() < 3) {

				// Example: "ab" gives 230, while "abc" passes.
				logger.log(0, "searchString is less than 3 characters");
				errorList.add(
					new Error(
						new Long(230L),
						IAMFWErrorReader.getValue(230L)));
			}

			logger.log(
				1,
				"validating showAllResults...");

			/**
			 * validate showAllResults
			 */
			if (request.getShowAllResults() == null ||
				request.getShowAllResults().booleanValue() == false) {

				// The record limit is checked only in this branch; with showAllResults true the
				// limit is neither defaulted nor checked.
				logger.log(0, "showAllResults is null or false");

				logger.log(
					1,
					"validating noOfRecords...");

				/**
				 * validate no of records, set default if it is null
				 */
				if (request.getNoOfRecords() == null) {

					logger.log(0, "noOfRecords is null");
					// Written back into the request, so the handler sends a limit of 1.
					request.setNoOfRecords(new Integer(1));
				}
				/**
				 * if no of records is less than 1, report an error
				 */
				else  if (request.getNoOfRecords().intValue() < 1) {

					// Zero or a negative limit gives 229; 1 and above pass.
					logger.log(0, "noOfRecords is less than IAMFWConstants.DEFAULT_NO_OF_RECORDS");
					errorList.add(
						new Error(
							new Long(229L),
							IAMFWErrorReader.getValue(229L)));
				}
			}
		}

		logger.log(
			0,
			"END: validate");
		// Never null; a null request still returns a list holding error 222.
		return errorList;
	}
}
