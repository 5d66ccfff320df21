/*
 * Checks a set-user-property request before SetUserPropertyHandler touches the directory. It
 * returns every problem found as a list of Error objects, empty when the request passes. Token,
 * user id, attribute name and values are each checked on their own, so one request can yield
 * several errors. The token and user checks consult the authentication manager and the directory.
 */
package gov.zenleza.iamfw.webservices.userservice.setuserproperty;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Request;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SetUserPropertyValidator {

  private static IAMFWLogger logger = new IAMFWLogger(SetUserPropertyValidator.class);

  /**
   * Returns a new list on every call, never null. An AuthenticationManagerException from token
   * validation is not caught here and goes to the caller.
   */
  public static List validate(Request request) throws AuthenticationManagerException {

    logger.log(0, "BEGIN: validate");
    logger.log(0, "request: " + request);

    List errorList = new ArrayList();
    try {
      // A null request yields only error 361, since none of the field checks can run.
      if (request == null) {
        logger.log(0, "request is null");
        errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(361L), IAMFWErrorReader.getValue(361L)));
      }
      else {
        // Presence is tested first and only then is the service asked, so an empty token gives 362
        // without a call to validate.
        if (StringUtil.isNullOrEmpty(request.getToken())) {
          logger.log(0, "token is null or empty");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(362L), IAMFWErrorReader.getValue(362L)));
        }
        else if (!AuthMgrImpl.getInstance().validate(request.getToken())) {
          logger.log(0, "token is invalid");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(363L), IAMFWErrorReader.getValue(363L)));
        }

        // The existence lookup runs only for a non-empty userId; a user not found gives 365.
        if (StringUtil.isNullOrEmpty(request.getUserId())) {
          logger.log(0, "userId is null or empty");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(364L), IAMFWErrorReader.getValue(364L)));
        }
        else if (!DoesUserExist.doesUserExist(request.getUserId())) {
          logger.log(0, "user doesn't exist");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(365L), IAMFWErrorReader.getValue(365L)));
        }

        if (StringUtil.isNullOrEmpty(request.getAttrName())) {
          logger.log(0, "attrName is null or empty");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(366L), IAMFWErrorReader.getValue(366L)));
        }

        // Only null is rejected. An empty array passes, and the update then removes the attribute.
        if (request.getAttrValue() == null) {
          logger.log(0, "attrValue is null");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(367L), IAMFWErrorReader.getValue(367L)));
        }
      }
    }
    catch (CoreIdException e) {
      // A CoreIdException from the user lookup skips the remaining checks. attrName and attrValue
      // go unchecked, and only error 360 is added to what was already collected.
      logger.log(3, e);
      errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(360L), IAMFWErrorReader.getValue(360L)));
    }
    logger.log(0, "END: validate");
    return errorList;
  }
}
