/*
 * Answers an is-employee request. The validator checks the request first, and only when it reports
 * no errors does the handler read the user's employeetype values, set the employee flag and attach
 * a confirmation. The status becomes "0" on success. The finally block turns any collected errors
 * into the response's error array with status "1". Authentication and lookup exceptions become
 * error codes instead of propagating.
 */
package gov.zenleza.iamfw.webservices.userservice.isemployee;

import gov.zenleza.iamfw.webservices.common.Confirmation;
import gov.zenleza.iamfw.webservices.coreid.View;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;

import java.util.ArrayList;
import java.util.List;

public class IsEmployeeHandler {

	/**
	 * Lazily created instance; getInstance creates it on the first call and hands back the stored
	 * one afterwards.
	 */
	private static IsEmployeeHandler isEmployeeHandler = null;
	private static IAMFWLogger logger = new IAMFWLogger(IsEmployeeHandler.class);

	private IsEmployeeHandler() {
	}

	public static IsEmployeeHandler getInstance() {
		return isEmployeeHandler == null ? (isEmployeeHandler = new IsEmployeeHandler())
				: isEmployeeHandler;
	}

	/**
	 * <code>isEmployee</code> answers TRUE when one of the user's employeetype values is "E"
	 * (as "C" marks an inside affiliate in IsInsideAffiliateHandler).
	 */
	public Response isEmployee(Request request) {

		logger.log(0, "BEGIN: isEmployee");
		logger.log(0, "request: " + request);

		Response response = new Response();
		List errorList = new ArrayList();

		try {
			// This is the starting value before the outcome is known. The success path overwrites
			// it with "0", and any collected error makes the finally block set "1".
			response.setStatus("-1");

			// Replaces the local list, so errors added later go into the validator's list. If
			// validate throws, the original empty list receives them instead.
			errorList = IsEmployeeValidator.validate(request);

			if (errorList == null || errorList.isEmpty()) {
				String[] employeeTypes = View.view(request.getUserId()).getValues("employeetype");
				Boolean employee = Boolean.FALSE;
				// A null array leaves the flag FALSE. Matching ignores case and keeps scanning
				// after a hit, so {"C", "e"} gives TRUE.
				for (int i = 0; employeeTypes != null && i < employeeTypes.length; i++) {
					if ("E".equalsIgnoreCase(employeeTypes[i])) {
						employee = Boolean.TRUE;
					}
				}
				response.setEmployee(employee);
				// Uses confirmation code 2400, with its text looked up by the code's string form
				// "2400".
				response.setConfirmation(new Confirmation(new Long(2400L),
						IAMFWConfirmationReader.getValue(String.valueOf(2400L))));
				response.setStatus("0");
			}
		} catch (AuthenticationManagerException ee) {
			logger.log(3, ee.getMessage(), ee);
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(243L),
					IAMFWErrorReader.getValue(243L)));
		} catch (CoreIdException e) {
			logger.log(3, e.getMessage(), e);
			errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(240L),
					IAMFWErrorReader.getValue(240L)));
		} finally {
			// Runs after either catch as well, so an error 243 or 240 added there also sets status
			// "1".
			if (errorList != null && !errorList.isEmpty()) {
				response.setErrors((gov.zenleza.iamfw.webservices.common.Error[]) errorList
						.toArray(new gov.zenleza.iamfw.webservices.common.Error[errorList.size()]));
				response.setStatus("1");
			}
		}

		logger.log(0, "END: isEmployee");
		return response;
	}
}
