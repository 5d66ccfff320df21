package gov.zenleza.iamfw.webservices.provisioning.groupsubscription;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.DoesDeactivatedUserExist;
import gov.zenleza.iamfw.webservices.coreid.DoesGroupExist;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.coreid.IsUserMemberOfGroup;
import gov.zenleza.iamfw.webservices.coreid.IsUserOwnerOfGroup;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * Validator to validate request sent to UnSubscribe Service
 */
public class UnsubscribeFromGroupValidator {

	private static IAMFWLogger logger = new IAMFWLogger(UnsubscribeFromGroupValidator.class);
	private static UnsubscribeFromGroupValidator validator = null;

		/***
		 * Get instance of UnsubscribeFromGroupValidator class
		 * @return Instance of UnsubscribeFromGroupValidator class
		 */
		public static UnsubscribeFromGroupValidator getInstance () {
		
			return (validator == null ? validator = new UnsubscribeFromGroupValidator () : validator);
		}
	
		/***
		 * Private constructor
		 */
		private UnsubscribeFromGroupValidator () {
		}
	
	/***
	 * Validate request sent to Unsubscribe From Group Service
	 * @param request Request object
	 * @return List List of Error object
	 */
	public List validate (Request request) {
		
		logger.log (1, "UnsubscribeFromGroupValidator :: validate()");
		// Call internal validate
		List errorList = _validate (request);
		
		// Authorization runs only when _validate reported nothing. At this point the token is
		// valid and both the user and the group exist.
		if (errorList.isEmpty ()) { 
			try {
				
				String userId = request.getUserId ();
				String groupId = request.getGroupName ();
				// The IDs are compared case-insensitively. A caller may remove their own
				// membership; removing anyone else's requires being the group owner.
				String tokenUserId = AuthMgrImpl.getInstance().getUserId (request.getToken ());
				boolean isTokenUserValid = false;
				if (tokenUserId.equalsIgnoreCase (userId)) {
					isTokenUserValid = true;
				}
				// If the user IDs are different		
				else {
					// Check whether the user method caller is group owner or not
					isTokenUserValid = IsUserOwnerOfGroup.isUserOwnerOfGroup (tokenUserId, groupId);
				}
						
				
				// Membership is checked only for an authorized caller, so an unauthorized request
				// reports 714 alone, never 712.
				if (isTokenUserValid) {
					
					// Check whether the user is member of that group or not
					boolean isUserMemberOfGroup = IsUserMemberOfGroup.isUserMemberOfGroup (userId, groupId);

					// If the user is not member of group, add error
					if (!isUserMemberOfGroup) {
						long errorCode = 712L;
						logger.log (3, IAMFWErrorReader.getValue (errorCode));
						Error error = new Error (new Long (errorCode), IAMFWErrorReader.getValue (errorCode));
						errorList.add (error);
					}
				} else {
					long errorCode = 714L;
					logger.log (3, IAMFWErrorReader.getValue (errorCode));
					Error error = new Error (new Long(errorCode), IAMFWErrorReader.getValue(errorCode));
					errorList.add(error);
				}
				
			}
			catch (Exception e) {
			    // Any exception here discards the errors gathered so far. The caller then receives
			    // exactly one error, 701.
			    logger.log (3, e.getMessage(), e);

			    errorList.clear ();
			    
			    long errorCode = 701L;
			    Error provisioningError = new Error (new Long (errorCode), IAMFWErrorReader.getValue (errorCode));
			    errorList.add (provisioningError);
			}
		}
		
		return errorList;
	}
	
	/***
	 * Validate request sent to Unsubscribe From Group Service
	 * @param request Request object
	 * @return List List of Error Object
	 */
	public List _validate (Request request) {
        
		// Every field is checked rather than stopping at the first failure. A single request can
		// return several codes, in the order token, group, user.
		List errorList = new ArrayList ();
        
		try {
			// Only validate fields if request is not null
			if (request != null) {
                
				// Validate token
				String token = request.getToken ();
                
				// If token is not null or empty
				if (!StringUtil.isNullOrEmpty (token)) {
					// A rejected token is recorded as 704 instead of being thrown, so group and
					// user are still validated.
					try {
					    AuthMgrImpl.getInstance ().validate (token);
					}
					catch (Exception e) {
						long errorCode = 704L;
						logger.log (3, IAMFWErrorReader.getValue (errorCode));
						Error error = new Error (new Long (errorCode), IAMFWErrorReader.getValue (errorCode) );
						errorList.add (error);
					}
				} else {
					long errorCode = 703L;
					logger.log (3, IAMFWErrorReader.getValue (errorCode));
					Error error = new Error (new Long (errorCode), IAMFWErrorReader.getValue (errorCode) );
					errorList.add (error);
				}
                
				// Notify value is read but not validated
				request.getNotify ();

				// Validate group id
				String groupId = request.getGroupName ();
                
				boolean doesGroupExist = false;
                
				// If group id is not null or empty
				if (!StringUtil.isNullOrEmpty (groupId)) {
					
					// Lookup failures are rethrown to the outer catch, which replaces all
					// collected errors with 701.
					try {
						// Check whether the group exists or not
						doesGroupExist = DoesGroupExist.doesGroupExist (groupId);

						// If group does not exist, add error
						if (!doesGroupExist) {
							long errorCode = 706L;
							logger.log (3, IAMFWErrorReader.getValue (errorCode));
							Error error = new Error (new Long (errorCode), IAMFWErrorReader.getValue (errorCode));
							errorList.add (error);
						}
					}
					catch (Exception e) {
						// Re-throw exception to the outer handler
						throw e;
					}
				} else {
					long errorCode = 705L;
					logger.log (3, IAMFWErrorReader.getValue (errorCode));                    
					Error error = new Error (new Long (errorCode), IAMFWErrorReader.getValue (errorCode));
					errorList.add (error);                    
				}

				// Validate user id            
				String userId = request.getUserId ();

				// If user name is not null or empty
				if (!StringUtil.isNullOrEmpty (userId)) {
					// Check whether the user exists or not
					
					if (DoesDeactivatedUserExist.doesDeactivatedUserExist (userId)) {
						long errorCode = 708L;
						logger.log (3, IAMFWErrorReader.getValue (errorCode));                    
						Error error = new Error (new Long (errorCode), IAMFWErrorReader.getValue (errorCode));
						errorList.add (error);  
					} else if (!DoesUserExist.doesUserExist (userId)) {
						long errorCode = 709L;
						logger.log (3, IAMFWErrorReader.getValue (errorCode));                    
						Error error = new Error (new Long (errorCode), IAMFWErrorReader.getValue (errorCode));
						errorList.add (error);                        
					}                        
				} else {
					long errorCode = 707L;
					logger.log (3, IAMFWErrorReader.getValue (errorCode));                    
					Error error = new Error (new Long (errorCode), IAMFWErrorReader.getValue (errorCode));
					errorList.add (error);    
				}
			} else {
				// A null request yields only 702; none of the field checks run.
				long errorCode = 702L;
				logger.log (3, IAMFWErrorReader.getValue (errorCode));
				Error error = new Error (new Long (errorCode), IAMFWErrorReader.getValue (errorCode) );
				errorList.add (error);
				
			}
		} catch (Exception e) {
			logger.log (3, e.getMessage(), e);
		    
			// Partial results are dropped, so an exception always produces a list holding only
			// 701.
			errorList.clear();
		    
			long errorCode = 701L;
			Error error = new Error (new Long (errorCode), IAMFWErrorReader.getValue (errorCode));
			errorList.add (error);
		}
		
		return errorList;
	}
	
}
