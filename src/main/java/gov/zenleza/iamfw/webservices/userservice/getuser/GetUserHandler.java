/*
 * Serves a get-user request: GetUserValidator.validate checks it, and only when that returns no
 * errors is the user's attribute list fetched through View.view and copied into a UserProfile on
 * the Response. The two checked exception types come back as Error entries rather than being
 * thrown. Status is "-1" while working, "0" on success and "1" once any error is present. The
 * handler keeps only static fields, so the instance from getInstance can serve every call. main
 * and the display methods run four sample requests and print the outcomes.
 */
package gov.zenleza.iamfw.webservices.userservice.getuser;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.coreid.View;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Response;
import gov.zenleza.iamfw.webservices.userservice.getuser.localschema.UserProfile;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;

import java.util.ArrayList;
import java.util.List;

public class GetUserHandler {

	private static GetUserHandler getUserHandler = null;
	private static IAMFWLogger logger = new IAMFWLogger(GetUserHandler.class);

	private GetUserHandler() {

	}

	public static GetUserHandler getInstance() {
		// Creates the instance on the first call and hands back that same one afterwards.
		return getUserHandler == null ? (getUserHandler = new GetUserHandler())
				: getUserHandler;
	}

	/**
	 * <code>getUser</code> used for retrieving profile information for the
	 * user.
	 * 
	 * @param request
	 * @return Response
	 */
	public Response getUser(Request request) {

		logger.log(0, "BEGIN: getUser");
		logger.log(0, "request: " + request);

		Response response = new Response();
		// Starts as an empty list so the catch blocks can still append when validate throws before
		// its result is assigned here.
		List errorList = new ArrayList();
		UserProfile userProfile = new UserProfile();

		try {

			// Holds only until the try ends: success sets "0", and the finally block sets "1"
			// whenever errors exist.
			response.setStatus("-1");

			// validate
			errorList = GetUserValidator.validate(request);

			// Any validation error skips the lookup: a list holding only 324 leaves the profile
			// unset, and finally turns it into a one-element Error array with status "1".
			if (errorList == null || errorList.isEmpty()) {

				// Get the user Profile information from the CoreId
				AttributeList attributeList = View.view(request
						.getUserId());
				
				// copy the attributes into the profile
				if (attributeList.hasAttribute("givenname")) {
					// Each attribute is copied only when present, so a missing one leaves that
					// profile field null; getValues supplies every value of the attribute as a
					// string array.
					userProfile.setFirstName(attributeList.getAttribute(
							"givenname").getValues());
				}
				if (attributeList.hasAttribute("sn")) {
					userProfile.setLastName(attributeList.getAttribute("sn")
							.getValues());
				}
				if (attributeList.hasAttribute("epaforwardemailaddress")) {
					userProfile.setEpaForwardEmailAddress(attributeList
							.getAttribute("epaforwardemailaddress").getValues());
				}
				if (attributeList.hasAttribute("street")) {
					userProfile.setStreetAddress(attributeList.getAttribute(
							"street").getValues());
				}
				if (attributeList.hasAttribute("l")) {
					userProfile
							.setCity(attributeList.getAttribute("l").getValues());
				}
				if (attributeList.hasAttribute("epaCountryCode")) {
					userProfile.setCountry(attributeList.getAttribute(
							"epaCountryCode").getValues());
				}
				if (attributeList.hasAttribute("st")) {
					userProfile
							.setState(attributeList.getAttribute("st").getValues());
				}
				if (attributeList.hasAttribute("postalcode")) {
					userProfile.setPostalCode(attributeList.getAttribute(
							"postalcode").getValues());
				}
				if (attributeList.hasAttribute("telephonenumber")) {
					userProfile.setTelephoneNumber(attributeList.getAttribute(
							"telephonenumber").getValues());
				}

				// Profile and status "0" are set only after all copies finish, so a
				// CoreIdException from View.view leaves no profile on the response.
				response.setUserProfile(userProfile);

				response.setStatus("0");

			}
		} catch (AuthenticationManagerException ee) {
			logger.log(3, ee.getMessage(), ee);
			// Authentication failures escaping the validator become 323, the same code the
			// validator gives a rejected token.
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(323L),
					IAMFWErrorReader.getValue(323L)));
		} catch (CoreIdException e) {
			logger.log(3, e.getMessage(), e);
			// The validator catches its own CoreIdException, so this one comes from View.view and
			// becomes 320.
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(320L),
					IAMFWErrorReader.getValue(320L)));

		} finally {
			// Runs after validation errors and after either catch, so every error source ends up
			// in one array with status "1".
			if (errorList != null && !errorList.isEmpty()) {
				response
						.setErrors((gov.zenleza.iamfw.webservices.common.Error[]) errorList.toArray(new gov.zenleza.iamfw.webservices.common.Error[errorList
								.size()]));
				response.setStatus("1");
			}
		}

		logger.log(0, "END: getUser");
		return response;
	}

	/*************************** Test Program **************************************/

	public static void main(String[] args) {

		try {
			System.out.println("TEST 1");
			GetUserHandler getUserHandler = new GetUserHandler();
			Request request = null;
			// A null request yields only the validator's error 321.
			getUserHandler.display(request);

			System.out.println("TEST 2");
			String token = "rBnSlHw80tFU50odMcBkJnop7cfl4sDNNP9Sz0Odes+VeXdApa4Jyh7hbnIEswXsnGyD6i2ERbe1qOdfNLQS7rMRjgRfRlxTrE+KOm0KnKwdO+oCDI8d4mHcqS3cdirhhAiszl3qGP/KQCiTsM99/SLQYcfb2dZti8HqWFdwinuBzwDLhKUB0UixK/V/1CZGuSd69xjfvMFglql0UTfEk87g3/HY22FnnCZR7I5brLsi69T+FtX3UCb1lzPYJkXE";
			String userId = "SAMPLE_TEST";
			request = new Request();
			request.setToken(token);
			request.setUserId(userId);
			// The outcome depends on whether the token passes and the user exists in the
			// directory.
			getUserHandler.display(request);

			System.out.println("TEST 3");
			request.setUserId("ttt");
			getUserHandler.display(request);

			System.out.println("TEST 4");
			// With both fields null the validator reports 322 and 324 together, because it checks
			// token and user id independently.
			request.setToken(null);
			request.setUserId(null);
			getUserHandler.display(request);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void display(Request request) {
		// Prints profile fields when no error array is set, otherwise one "code : message" line
		// per error.
		Response response = getUser(request);

		System.out.println("Status: " + response.getStatus());

		if (response.getErrors() == null) {
			System.out.println("No Error");

			try {
				UserProfile userProfile = response.getUserProfile();

				System.out.println("First Name: \t");
				display(userProfile.getFirstName());

				System.out.println("Last Name: ");
				display(userProfile.getLastName());

				System.out.println("Email: \t\t");
				display(userProfile.getEpaForwardEmailAddress());

				System.out.println("address: \t");
				display(userProfile.getStreetAddress());

				System.out.println("City: \t\t");
				display(userProfile.getCity());

				System.out.println("Country: \t\t");
				display(userProfile.getCountry());

				System.out.println("state: \t\t");
				display(userProfile.getState());

				System.out.println("Postal: \t");
				display(userProfile.getPostalCode());

				System.out.println("telephone:");
				display(userProfile.getTelephoneNumber());
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			for (int i = 0; i < response.getErrors().length; i++) {
				String message = response.getErrors()[i].getErrorMessage();
				Long code = response.getErrors()[i].getErrorCode();
				System.out.println(code + " : " + message);
			}
		}
	}

	private void display(String[] temp) {
		// An absent attribute arrives as null and prints one null line instead of failing on
		// length.
		if (temp == null) {
			System.out.println("\t null");
			return;
		}
		for (int i = 0; i < temp.length; i++) {
			System.out.println("\t" + temp[i]);
		}
	}
}
