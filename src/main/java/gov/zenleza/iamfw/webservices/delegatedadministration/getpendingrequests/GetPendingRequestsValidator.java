/*
 * Checks a get-pending-requests Request and collects every problem as an Error, each built from a
 * numeric code and the text IAMFWErrorReader returns for it, rather than stopping at the first
 * failure. Both pending-request handlers call validate first and go on only when the list is
 * empty.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.DoesGroupExist;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class does all the validation of the get pending requests requests
 * 
 */
public class GetPendingRequestsValidator {
	
	private static IAMFWLogger logger =
		new IAMFWLogger(GetPendingRequestsValidator.class);

	/**
	 * Always returns a non-null list, and an empty list means the request passed. The checks are
	 * independent, so an empty token and an empty group name give two entries, 801 then 804, in
	 * that order.
	 */
	public static List validate(Request request) throws
	AuthenticationManagerException, CoreIdException {
		logger.log(0, "BEGIN: validate");
		logger.log(0, "request: " + request);
		List errorList = new ArrayList();
		logger.log(1, "validating request...");
		// A null request yields only 803 and skips every other check, so no getter is called on
		// null.
		if(request == null){
			logger.log(0, "request is null");
			errorList.add(new Error( new Long(803),
										 IAMFWErrorReader.getValue(803)));
				
		} else {
			logger.log(1, "validating token...");
			if(StringUtil.isNullOrEmpty(request.getToken())){
				logger.log(0, "token is null or empty");
				errorList.add(new Error( new Long(801),
						IAMFWErrorReader.getValue(801)));
			} else if(!AuthMgrImpl.getInstance().validate(request.getToken())){
				logger.log(0, "token is invalid");
				errorList.add(new Error( new Long(802),
						IAMFWErrorReader.getValue(802)));
			}
			logger.log(1, "validating request.getGroupName...");
			if(StringUtil.isNullOrEmpty(request.getGroupName())){
				logger.log(0, "group is null or empty");
				errorList.add(new Error( new Long(804),
						IAMFWErrorReader.getValue(804)));
			} else {
				// The existence lookup runs only for a non-empty name; a CoreIdException is logged
				// and rethrown, so the caller gets it instead of an error list.
				try {
				 	if(!DoesGroupExist.doesGroupExist(request.getGroupName()))
					{
						logger.log(0, "group doesn't exist");
				   		errorList.add(new Error( new Long(811),
				   			IAMFWErrorReader.getValue(811)));
					}
				} catch (CoreIdException cide){
					logger.log(3, cide);
					throw cide;
				}
			}
			logger.log(1, "validating request.noOfRequests...");
		    // Null counts and offsets are allowed and zero passes; only a negative value such as
		    // -3 adds 807, or 810 for the offset below.
		    if(request.getNoOfRequests() != null){
		       if(request.getNoOfRequests().intValue() < 0) {
		       	logger.log(0, "noOfRequests is less than 0");
		        errorList.add(new Error( new Long(807),
									IAMFWErrorReader.getValue(807)));
		       }
		    }
		    logger.log(1, "validating request.offSet...");
		    if(request.getOffSet() != null){
		       if(request.getOffSet().intValue() < 0){
		       	logger.log(0, "offset is less than 0");
		        errorList.add(new Error( new Long(810),
									IAMFWErrorReader.getValue(810)));
		       }
		    }

		}	
		logger.log(0, "END: validate");
		return errorList;
	}
}
