/*
 * Runs the set-user-property operation. It validates the request with SetUserPropertyValidator,
 * reads the attribute's current values through LDAPOracleUtil, replaces them with the request's
 * values and returns a Response. The finally block settles the status: any error from validation
 * or from the directory ends with status "1" and the errors attached.
 */
package gov.zenleza.iamfw.webservices.userservice.setuserproperty;

import gov.zenleza.iamfw.webservices.common.Confirmation;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.LDAPOracleUtil;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

public class SetUserPropertyHandler {

	/**
	 * Created on the first getInstance call and reused afterwards. The handler keeps no other
	 * state.
	 */
	private static SetUserPropertyHandler setUserPropertyHandler = null;
	private static IAMFWLogger logger = new IAMFWLogger(SetUserPropertyHandler.class);

	private SetUserPropertyHandler() {
	}

	public static SetUserPropertyHandler getInstance() {
		return setUserPropertyHandler == null ? (setUserPropertyHandler = new SetUserPropertyHandler())
				: setUserPropertyHandler;
	}

	/**
	 * <code>setUserProperty</code> replaces the values of the named attribute of the user in the
	 * directory and returns the values it had before (an empty array when it had none).
	 */
	public Response setUserProperty(Request request) {

		logger.log(0, "BEGIN: setUserProperty");
		logger.log(0, "request: " + request);

		Response response = new Response();
		List errorList = new ArrayList();

		try {
			// Stays "-1" until the update succeeds ("0") or the finally block finds errors ("1").
			response.setStatus("-1");

			// Replaces the initial list. The catch blocks below then add to the validator's list
			// when validate returned, or to the initial empty one when validate threw.
			errorList = SetUserPropertyValidator.validate(request);

			if (errorList == null || errorList.isEmpty()) {
				LDAPOracleUtil util = LDAPOracleUtil.getInstance();
				// The current values are read before the write so the response can return what the
				// attribute held. Reading after setUserAttributeValues would return the new values
				// instead.
				response.setAttrValue(util.getUserAttributeValues(
						util.getUserById(request.getUserId()), request.getAttrName()));
				util.setUserAttributeValues(request.getUserId(), request.getAttrName(),
						request.getAttrValue());
				// The number 3600 serves both as the confirmation code and, as the string "3600",
				// as the key for its text.
				response.setConfirmation(new Confirmation(new Long(3600L),
						IAMFWConfirmationReader.getValue(String.valueOf(3600L))));
				response.setStatus("0");
			}
		} catch (AuthenticationManagerException ee) {
			// An AuthenticationManagerException from the validator's token check ends up here with
			// code 363, the same code the validator gives an invalid token.
			logger.log(3, ee.getMessage(), ee);
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(363L),
					IAMFWErrorReader.getValue(363L)));
		} catch (NamingException e) {
			logger.log(3, e.getMessage(), e);
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(360L),
					IAMFWErrorReader.getValue(360L)));
		} finally {
			// Runs for validation errors and caught exceptions alike. If the write fails after the
			// old values were read, the response keeps those values next to the error and status
			// "1".
			if (errorList != null && !errorList.isEmpty()) {
				response.setErrors((gov.zenleza.iamfw.webservices.common.Error[]) errorList
						.toArray(new gov.zenleza.iamfw.webservices.common.Error[errorList.size()]));
				response.setStatus("1");
			}
		}

		logger.log(0, "END: setUserProperty");
		return response;
	}
}
