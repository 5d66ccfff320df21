/*
 * Checks an inside-affiliate request and returns its problems as a list of Error entries, which is
 * empty when the request passes. The token and the user id are checked independently, so one
 * request can yield two errors; for example, an empty token with an unknown user gives 262 and
 * then 265. A CoreIdException from the user lookup is caught and recorded as 260, while token
 * validation through AuthMgrImpl can throw AuthenticationManagerException, which passes up to the
 * caller.
 */
package gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Request;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * IsInsideAffiliateValidator
 */
public class IsInsideAffiliateValidator {

  // fields
  private static IAMFWLogger logger;

  static {
    logger = new IAMFWLogger(IsInsideAffiliateValidator.class);
  }

  // local methods

  /**
   * validate
   */
  public static List validate(Request request) throws AuthenticationManagerException {
    logger.log(0, "BEGIN: validate");
    logger.log(0, "request: " + request);

    // declare error list
    List errorList = new ArrayList();

    // Only CoreIdException is caught here. An AuthenticationManagerException leaves the method and
    // discards the errors collected so far.
    try {
      logger.log(1, "validating request...");

      // if request is null
      if (request == null) {
        logger.log(0, "request is null");

        // A null request gets this one error and no further checks.
        errorList.add(new Error(new Long(261L), IAMFWErrorReader.getValue(261L)));
      } else {
        logger.log(1, "validating token...");

        // if token is null or empty
        if (StringUtil.isNullOrEmpty(request.getToken())) {
          logger.log(0, "token is null or empty");

          errorList.add(new Error(new Long(262L), IAMFWErrorReader.getValue(262L)));
        } else {
          // if token is not valid
          if (!AuthMgrImpl.getInstance().validate(request.getToken())) {
            logger.log(0, "token is invalid");

            errorList.add(new Error(new Long(263L), IAMFWErrorReader.getValue(263L)));
          }
        }

        // The user id is checked whatever the token check found, so both errors can appear
        // together.
        logger.log(1, "validating request.userId...");

        // if user id is null or emtpy
        if (StringUtil.isNullOrEmpty(request.getUserId())) {
          logger.log(0, "userId is null or empty");

          errorList.add(new Error(new Long(264L), IAMFWErrorReader.getValue(264L)));
        } else {
          logger.log(1, "validating if user exists...");

          // if user does not exist
          if (!DoesUserExist.doesUserExist(request.getUserId())) {
            logger.log(0, "user doesn't exist");

            errorList.add(new Error(new Long(265L), IAMFWErrorReader.getValue(265L)));
          }
        }
      }
    } catch (CoreIdException e) {
      logger.log(3, e);

      errorList.add(new Error(new Long(260L), IAMFWErrorReader.getValue(260L)));
    }

    logger.log(0, "END: validate");
    // Never null; the handler treats an empty list as success.
    return errorList;
  }

}
