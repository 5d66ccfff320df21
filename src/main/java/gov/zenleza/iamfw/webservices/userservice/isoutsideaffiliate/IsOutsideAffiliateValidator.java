/*
 * Checks an IsOutsideAffiliate request and returns every problem found as a list of Error objects,
 * rather than stopping at the first one. A null request yields only code 281. Otherwise the token
 * is checked for presence and then for validity through AuthMgrImpl, and separately the userId is
 * checked for presence and then for existence through DoesUserExist. A CoreIdException adds code
 * 280, while an AuthenticationManagerException propagates to the caller.
 */
package gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Request;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * handles all the validations for IsOutsideAffiliate.
 * 
 */
public class IsOutsideAffiliateValidator {

	private static IAMFWLogger logger = new IAMFWLogger(IsOutsideAffiliateValidator.class);

  /**
   * validates the request passed in for IsOutsideAffiliate request.
   * 
   * @param request the request to validate.
   * 
   * @return a list of errors that occured
   * 
   * @throws AuthenticationManagerException
   */
  public static List validate(Request request) throws AuthenticationManagerException {
  	
    logger.log(0, "BEGIN: validate");
    logger.log(0, "request: " + request);

    // Returned non-null on every path that does not throw; an empty list means the request passed
    // every check.
    List errorList = new ArrayList();
    try {
		logger.log(1, "validating request...");
    
      if (request == null) {
      	logger.log(0, "request is null");
        errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(281L), IAMFWErrorReader.getValue(281L)));
      }
      else {
		  logger.log(1, "validating token...");
        if (StringUtil.isNullOrEmpty(request.getToken())) {
        	logger.log(0, "token is null or empty");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(282L), IAMFWErrorReader.getValue(282L)));
        }
        else if (!AuthMgrImpl.getInstance().validate(request.getToken())) {
        	logger.log(0, "token is invalid");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(283L), IAMFWErrorReader.getValue(283L)));
        }
		// The userId checks run whatever the token outcome, so one call can return both a token
		// error and a userId error, e.g. 282 and 284.
		logger.log(1, "validating request.userId...");
        if (StringUtil.isNullOrEmpty(request.getUserId())) {
        	logger.log(0, "userId is null or empty");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(284L), IAMFWErrorReader.getValue(284L)));
        }
        else {
			logger.log(1, "validating if user exists...");
          if (!DoesUserExist.doesUserExist(request.getUserId())) {
          	logger.log(0, "user doesn't exist");
            errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(285L), IAMFWErrorReader.getValue(285L)));
          }
        }
      }
    }
 
    catch (CoreIdException ciE) {
		logger.log(3, ciE);
      // Errors added before the exception are kept; e.g. an invalid token followed by a failed
      // existence lookup returns codes 283 and 280.
      errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(280L), IAMFWErrorReader.getValue(280L)));
    }
    logger.log(0, "END: validate");
    return errorList;
  }
}
