/*
 * Checks a self-service registration request one profile field at a time and collects an Error for
 * each failed field instead of stopping at the first. Each field's checks run in a fixed order,
 * and the first failing check adds that field's code, with its message looked up through
 * IAMFWErrorReader. A field that passes all its checks is written back trimmed into the same
 * BasicUserProfile, so the caller's request object changes. The contact email and the primary
 * community are also looked up in LDAP through the shared LDAPOracleUtil instance. Any exception
 * along the way throws away the collected errors and returns a single 601 error.
 */
package gov.zenleza.iamfw.webservices.selfservice.register;

import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.BasicUserProfile;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.LDAPOracleUtil;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import oracle.ldap.util.User;

public class RegisterValidator {

	/**
	 * Shared by all callers; level 1 is used here for tracing input and level 3 for every error
	 * message.
	 */
	private static IAMFWLogger logger = new IAMFWLogger(RegisterValidator.class);
	/**
	 * Created on the first getInstance call and reused after that; the private constructor means
	 * no other instance can be made.
	 */
	private static RegisterValidator validator = null;

	public static RegisterValidator getInstance() {
		if (validator == null) {
			validator = new RegisterValidator();
		}

		return validator;
	}

	private RegisterValidator() {
	}

	/**
	 * Returns an empty list when every check passes; otherwise one Error per failing field, in
	 * field order. A null request gives only 602 and a null profile gives only 609.
	 */
	public List validate(Request request) {
		logger.log(1, "RegisterValidator :: validate()");

		List errorList = new ArrayList();
		// Reused by every branch; only the value set just before each Error is built matters.
		long errorCode = 0;

		try {
			if (request != null) {

				BasicUserProfile basicUserProfile = request.getUserProfile();
				if (basicUserProfile != null) {
					logger.log(1, "First name :" + basicUserProfile.getFirstName());
					logger.log(1, "Last name :" + basicUserProfile.getLastName());
					logger.log(1, "Email address :" + basicUserProfile.getEmailAddress());
					logger.log(1, "Street address :" + basicUserProfile.getStreetAddess());
					logger.log(1, "City :" + basicUserProfile.getCity());
					logger.log(1, "State :" + basicUserProfile.getState());
					logger.log(1, "Country :" + basicUserProfile.getCountry());
					logger.log(1, "Postal code :" + basicUserProfile.getPostalCode());
					logger.log(1, "Telephone number :" + basicUserProfile.getTelephoneNumber());
					logger.log(1, "EPA contact email :" + basicUserProfile.getEpaContactEmail());
					logger.log(1, "EPA user primary community :" + basicUserProfile.getEpaUserPrimaryCommunity());
					logger.log(1, "Accepted privacy statement :" + basicUserProfile.getAcceptEpaPrivacyStatment());


					// Name rules: present, only ASCII letters or underscore once trimmed, at most
					// 50 characters once trimmed. Every failure uses 610, so the caller cannot
					// tell which rule failed. For example, "Mary Ann" fails because the space is
					// not allowed.
					if (StringUtil.isNullOrEmpty(basicUserProfile.getFirstName())) {
						errorCode = 610L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (hasImproperCharacter(basicUserProfile.getFirstName().trim())) {
						errorCode = 610L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (basicUserProfile.getFirstName().trim().length() > 50) {
						errorCode = 610L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else {
						// The trimmed value is stored only when all three checks pass, so a
						// rejected name keeps its original spacing.
						basicUserProfile.setFirstName(basicUserProfile.getFirstName().trim());
					}

					// Same three rules as the first name, reported as 611.
					if (StringUtil.isNullOrEmpty(basicUserProfile.getLastName())) {
						errorCode = 611L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (hasImproperCharacter(basicUserProfile.getLastName().trim())) {
						errorCode = 611L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (basicUserProfile.getLastName().trim().length() > 50) {
						errorCode = 611L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else {
						basicUserProfile.setLastName(basicUserProfile.getLastName().trim());
					}

					if (StringUtil.isNullOrEmpty(basicUserProfile.getEmailAddress())) {
						errorCode = 612L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (StringUtil.isSpecialCharacter(basicUserProfile.getEmailAddress())) {
						errorCode = 612L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (basicUserProfile.getEmailAddress().trim().length() > 50) {
						errorCode = 612L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (!basicUserProfile.getEmailAddress().matches(".+@.+\\..+")) {
						errorCode = 612L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else {
						basicUserProfile.setEmailAddress(basicUserProfile.getEmailAddress().trim());
					}

					// Street address: present, passes the StringUtil special-character check, and
					// at most 50 characters once trimmed; any failure gives 613.
					if (StringUtil.isNullOrEmpty(basicUserProfile.getStreetAddess())) {
						errorCode = 613L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (StringUtil.isSpecialCharacter(basicUserProfile.getStreetAddess())) {
						errorCode = 613L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (basicUserProfile.getStreetAddess().trim().length() > 50) {
						errorCode = 613L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else {
						basicUserProfile.setStreetAddess(basicUserProfile.getStreetAddess().trim());
					}

					// City follows the same pattern as the street address, reported as 614.
					if (StringUtil.isNullOrEmpty(basicUserProfile.getCity())) {
						errorCode = 614L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (StringUtil.isSpecialCharacter(basicUserProfile.getCity())) {
						errorCode = 614L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (basicUserProfile.getCity().trim().length() > 50) {
						errorCode = 614L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else {
						basicUserProfile.setCity(basicUserProfile.getCity().trim());
					}

					// Country is limited to two characters, and this length is measured on the
					// value before it is trimmed.
					if (StringUtil.isNullOrEmpty(basicUserProfile.getCountry())) {
						errorCode = 623L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (StringUtil.isSpecialCharacter(basicUserProfile.getCountry())) {
						errorCode = 623L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (basicUserProfile.getCountry().length() > 2) {
						errorCode = 623L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else {
						basicUserProfile.setCountry(basicUserProfile.getCountry().trim());
					}

					// State is checked before the postal code but after the country. Its
					// 30-character limit is also measured before trimming.
					if (StringUtil.isNullOrEmpty(basicUserProfile.getState())) {
						errorCode = 615L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (StringUtil.isSpecialCharacter(basicUserProfile.getState())) {
						errorCode = 615L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (basicUserProfile.getState().length() > 30) {
						errorCode = 615L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else {
						basicUserProfile.setState(basicUserProfile.getState().trim());
					}

					// Postal characters are checked before the length, so a value with a bad
					// character and too many characters still gives one 616.
					if (StringUtil.isNullOrEmpty(basicUserProfile.getPostalCode())) {
						errorCode = 616L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (!isPostalCodeCorrect(basicUserProfile.getPostalCode())) {
						errorCode = 616L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (basicUserProfile.getPostalCode().trim().length() > 30) {
						errorCode = 616L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else {
						basicUserProfile.setPostalCode(basicUserProfile.getPostalCode().trim());
					}

					// Here the length is checked before the characters, unlike the postal code;
					// either failure gives one 617.
					String phoneNumber = basicUserProfile.getTelephoneNumber();
					if (StringUtil.isNullOrEmpty(phoneNumber)) {
						errorCode = 617L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (phoneNumber.trim().length() > 30) {
						errorCode = 617L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (!isInternationalPhoneNumberCorrect(phoneNumber)) {
						errorCode = 617L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else {
						basicUserProfile.setTelephoneNumber(basicUserProfile.getTelephoneNumber().trim());
					}

					// Contact email checks run in this order: present, special characters, address
					// format, domain, length, then an LDAP lookup. Only a domain mismatch has its
					// own code, 622; every other failure here gives 618.
					String epaContactEmail = basicUserProfile.getEpaContactEmail();
					if (StringUtil.isNullOrEmpty(epaContactEmail)) {
						errorCode = 618L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (StringUtil.isSpecialCharacter(epaContactEmail)) {
						errorCode = 618L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (!epaContactEmail.matches(".+@.+\\..+")) {
						errorCode = 618L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (!epaContactEmail.endsWith("@" + IAMFWPropertyReader.getValue("email.epaemaildomain"))
							&& !epaContactEmail.endsWith("@" + IAMFWPropertyReader.getValue("email.epaemailepadomain"))) {
						// Both configured domains are logged so a rejection can be traced back to
						// the environment settings.
						logger.log(1, "Current environment domain : " + IAMFWPropertyReader.getValue("email.epaemaildomain"));
						logger.log(1, "Current environment domain : " + IAMFWPropertyReader.getValue("email.epaemailepadomain"));

						errorCode = 622L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (epaContactEmail.trim().length() > 50) {
						errorCode = 618L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else {
						// The trimmed address is saved on the profile before the lookup, so the
						// LDAP search uses the same value that is stored.
						epaContactEmail = basicUserProfile.getEpaContactEmail().trim();
						basicUserProfile.setEpaContactEmail(epaContactEmail);

						//Verify a user exists in LDAP.
						LDAPOracleUtil oid = LDAPOracleUtil.getInstance();
						try {
							if (oid == null) {
								throw new Exception("The instance of LDAPOracleUtil is null.");
							}

							String searchAttr = "mail";
							String searchValue = epaContactEmail;

							// The search matches on the LDAP "mail" attribute. If no user comes
							// back, the result is 604, not an exception.
							User user = oid.searchUserByAttribute(searchAttr, searchValue);
							if (user == null) {
								logger.log(1, "Validate : validate(), the user returned from LDAP search for " + searchAttr + " with value " + searchValue + " is null.");
								errorCode = 604L;
								logger.log(3, IAMFWErrorReader.getValue(errorCode));
								Error error
										= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
								errorList.add(error);
							}
						} catch (Exception e) {
							// The error is wrapped and rethrown to the outer catch. An LDAP
							// failure therefore replaces every error collected so far with the
							// single 601.
							throw new Exception(e.getMessage(), e);
						}
						//*** END - Verify a user exists in LDAP. ***	
					}

					// Community is present and passes the special-character check, and it is
					// trimmed before its LDAP check runs.
					if (StringUtil.isNullOrEmpty(basicUserProfile.getEpaUserPrimaryCommunity())) {
						errorCode = 619L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else if (StringUtil.isSpecialCharacter(basicUserProfile.getEpaUserPrimaryCommunity())) {
						errorCode = 619L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					} else {
						basicUserProfile.setEpaUserPrimaryCommunity(basicUserProfile.getEpaUserPrimaryCommunity().trim());

						LDAPOracleUtil oid = null;
						try {
							oid = LDAPOracleUtil.getInstance();
							if (oid == null) {
								throw new Exception("The instance of LDAPOracleUtil is null.");
							}

							// CommonService maps the community value to a group DN, and
							// doesGroupExist checks that DN in LDAP. A missing group gives 706,
							// while an exception during the mapping or the search ends up as 601.
							String groupDN = CommonService.getGroupDN(basicUserProfile.getEpaUserPrimaryCommunity());
							logger.log(1, "The user profile EPA primary community argument maps to groupDN : " + groupDN + ".");

							if (oid.doesGroupExist(groupDN)) {
								logger.log(1, "The group search for groupDN : " + groupDN + " was successful.");
							} else {
								logger.log(1, "The user profile EPA primary community argument with groupDN : " + groupDN + " does not exist in the system.");

								errorCode = 706L;
								logger.log(3, IAMFWErrorReader.getValue(errorCode));
								Error error
										= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
								errorList.add(error);
							}
						} catch (Exception e) {
							throw new Exception(e.getMessage(), e);
						}
					}

					// The privacy statement must be explicitly true; both a null value and false
					// give 621.
					if (basicUserProfile.getAcceptEpaPrivacyStatment() != null) {
						if (basicUserProfile.getAcceptEpaPrivacyStatment().booleanValue() == false) {
							errorCode = 621L;
							logger.log(3, IAMFWErrorReader.getValue(errorCode));
							Error error
									= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
							errorList.add(error);
						}
					} else {
						errorCode = 621L;
						logger.log(3, IAMFWErrorReader.getValue(errorCode));
						Error error
								= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
						errorList.add(error);
					}
				} else {
					errorCode = 609L;
					logger.log(3, IAMFWErrorReader.getValue(errorCode));
					Error error
							= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
					errorList.add(error);
				}
			} else {
				errorCode = 602L;
				logger.log(3, IAMFWErrorReader.getValue(errorCode));
				Error error
						= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
				errorList.add(error);
			}
		} catch (Exception e) {
			logger.log(3, e.getMessage(), e);
			errorList.clear();
			errorCode = 601L;

			Error error
					= new Error(new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
			errorList.add(error);
		}


		return errorList;
	}

	// Allows letters, digits, space and the characters ( ) + - .
	public static boolean isInternationalPhoneNumberCorrect(String phoneNumber) {
		boolean isInternationalPhoneNumberCorrect = true;

		for (int i = 0; i < phoneNumber.length(); i++) {
			int chNum = (int) phoneNumber.charAt(i);

			// A character fails only when it lies outside every allowed range and is none of the
			// listed single codes.
			if (((chNum < 65) || (chNum > 90)) && ((chNum < 97) || (chNum > 122)) && (chNum != 40) && (chNum != 41) && (chNum != 43) && (chNum != 45) && (chNum != 46) && (chNum != 32) && ((chNum < 48) || (chNum > 57))) {
				isInternationalPhoneNumberCorrect = false;
				// The first bad character settles the result, so the loop stops there.
				break;
			}
		}

		return isInternationalPhoneNumberCorrect;
	}

	// Allows letters, digits, space and hyphen.
	public static boolean isPostalCodeCorrect(String postalCode) {
		boolean isPostalCodeCorrect = true;

		for (int i = 0; i < postalCode.length(); i++) {
			int chNum = (int) postalCode.charAt(i);

			if (((chNum < 65) || (chNum > 90)) && ((chNum < 97) || (chNum > 122)) && (chNum != 45) && (chNum != 32) && ((chNum < 48) || (chNum > 57))) {
				isPostalCodeCorrect = false;
				break;
			}
		}

		return isPostalCodeCorrect;
	}

	// True if the string contains anything other than letters and underscore.
	private static boolean hasImproperCharacter(String testString) {
		boolean result = false;

		for (int i = 0; i < testString.length(); i++) {
			int chNum = (int) testString.charAt(i);
			if (((chNum < 65) || (chNum > 90)) && ((chNum < 97) || (chNum > 122)) && chNum != 95) {
				result = true;
				break;
			}
		}

		return result;
	}
}
