/*
 * Answers getUserProperty requests. It validates the request, then reads the named attribute of
 * the identified user through LDAPOracleUtil and returns the values with a confirmation. The
 * response status becomes "0" on success, or "1" when any error was collected. Validation, token
 * and lookup failures travel in the response instead of being thrown. getInstance creates one
 * handler lazily, and it keeps no per-request state.
 */
package gov.zenleza.iamfw.webservices.userservice.getuserproperty;

import gov.zenleza.iamfw.webservices.common.Confirmation;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.LDAPOracleUtil;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

public class GetUserPropertyHandler {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static GetUserPropertyHandler getUserPropertyHandler = null;
	private static IAMFWLogger logger = new IAMFWLogger(GetUserPropertyHandler.class);

	private GetUserPropertyHandler() {
	}

	public static GetUserPropertyHandler getInstance() {
		return getUserPropertyHandler == null ? (getUserPropertyHandler = new GetUserPropertyHandler())
				: getUserPropertyHandler;
	}

	/**
	 * <code>getUserProperty</code> returns the values of the named attribute of the user, read
	 * from the directory (an empty array when the user has none).
	 */
	public Response getUserProperty(Request request) {

		logger.log(0, "BEGIN: getUserProperty");
		logger.log(0, "request: " + request);

		Response response = new Response();
		// Starts as an empty list so that the catch blocks can add to it even when validate throws
		// before returning a list.
		List errorList = new ArrayList();

		try {
			// This initial status is replaced by "0" after a successful lookup, or by "1" in the
			// finally block when errors exist.
			response.setStatus("-1");

			// Replaces the list with the validator's. For example, an empty token plus a missing
			// attrName give errors 342 and 346; the lookup is then skipped and the finally block
			// sets status "1".
			errorList = GetUserPropertyValidator.validate(request);

			if (errorList == null || errorList.isEmpty()) {
				LDAPOracleUtil util = LDAPOracleUtil.getInstance();
				// Finds the user entry by id first, then reads the requested attribute's values
				// from that entry.
				response.setAttrValue(util.getUserAttributeValues(
						util.getUserById(request.getUserId()), request.getAttrName()));
				// Uses confirmation code 3400, whose message is read with the code as a string
				// key.
				response.setConfirmation(new Confirmation(new Long(3400L),
						IAMFWConfirmationReader.getValue(String.valueOf(3400L))));
				response.setStatus("0");
			}
		} catch (AuthenticationManagerException ee) {
			logger.log(3, ee.getMessage(), ee);
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(343L),
					IAMFWErrorReader.getValue(343L)));
		} catch (NamingException e) {
			logger.log(3, e.getMessage(), e);
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(340L),
					IAMFWErrorReader.getValue(340L)));
		} finally {
			// Runs on every path, so both validation errors and caught exceptions end with the
			// errors array filled and status "1".
			if (errorList != null && !errorList.isEmpty()) {
				response.setErrors((gov.zenleza.iamfw.webservices.common.Error[]) errorList
						.toArray(new gov.zenleza.iamfw.webservices.common.Error[errorList.size()]));
				response.setStatus("1");
			}
		}

		logger.log(0, "END: getUserProperty");
		return response;
	}
}
