/*
 * Handles an unsubscribe-from-group request. It runs UnsubscribeFromGroupValidator first. Only
 * when the validator reports no errors does it pass the user ID and group name to
 * UnsubscribeFromGroup and return that call's response. Otherwise it returns a response with the
 * validation errors, no confirmation and status "1".
 */
package gov.zenleza.iamfw.webservices.provisioning.groupsubscription;

import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request;

import java.util.List;

public class UnsubscribeFromGroupHandler {
	
	private static IAMFWLogger logger = new IAMFWLogger(UnsubscribeFromGroupHandler.class);
	private static UnsubscribeFromGroupHandler unsubscribeFromGroupHandler = null;
		
	/***
	 * Private constructor
	 */
	private UnsubscribeFromGroupHandler () {
		
	}
	
	/***
	 * Get instance of UnsubscribeFromGroupHandler class
	 * @return Instance of UnsubscribeFromGroupHandler class
	 */
	public static UnsubscribeFromGroupHandler getInstance () {
		
		// Creates the shared instance on the first call and returns that same object on every
		// later call.
		return (unsubscribeFromGroupHandler == null ? unsubscribeFromGroupHandler = new UnsubscribeFromGroupHandler() : unsubscribeFromGroupHandler);
	}
	
	/***
	 * Unsubscribe from group
	 * @param request Request object
	 * @return Response object
	 */
	public gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response unsubscribeFromGroup (Request request) {

		gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response response = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response ();
		response.setStatus("1");

		// Validate request
		List errorList = UnsubscribeFromGroupValidator.getInstance ().validate (request);

		// Check error list
		if (errorList.isEmpty ()) {
			String userId = request.getUserId ();
			String groupId = request.getGroupName ();
            // On this path the response built above is discarded and replaced by the one
            // UnsubscribeFromGroup returns, so its status comes from that call.
            response = UnsubscribeFromGroup.unsubscribeFromGroup (userId, groupId);    
		} else {
			// Copies the validator's raw list into a typed array; the cast holds because the
			// validator adds only Error objects.
			Error[] errors = new Error[errorList.size ()];
			for (int i=0; i<errors.length; i++) {
				errors[i] = (Error)errorList.get (i);
			}
			response.setConfirmation (null);
			response.setErrors (errors);
            response.setStatus("1");            
		}
		
		return response;
	}
}
