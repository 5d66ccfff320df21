/*
 * Checks a getUserProperty request and returns the list of errors found, which is empty when the
 * request passes. A null request yields error 341 alone. Otherwise the token, userId and attrName
 * are each checked on their own, so several errors can be reported at once.
 */
package gov.zenleza.iamfw.webservices.userservice.getuserproperty;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Request;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GetUserPropertyValidator {

  private static IAMFWLogger logger = new IAMFWLogger(GetUserPropertyValidator.class);

  /**
   * An AuthenticationManagerException from token validation is not caught here; it goes to the
   * caller, which reports it as 343.
   */
  public static List validate(Request request) throws AuthenticationManagerException {

    logger.log(0, "BEGIN: validate");
    logger.log(0, "request: " + request);

    List errorList = new ArrayList();
    try {
      if (request == null) {
        logger.log(0, "request is null");
        errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(341L), IAMFWErrorReader.getValue(341L)));
      }
      else {
        // Only a non-empty token is sent to AuthMgrImpl: an empty token gives 342, a rejected one
        // gives 343.
        if (StringUtil.isNullOrEmpty(request.getToken())) {
          logger.log(0, "token is null or empty");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(342L), IAMFWErrorReader.getValue(342L)));
        }
        else if (!AuthMgrImpl.getInstance().validate(request.getToken())) {
          logger.log(0, "token is invalid");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(343L), IAMFWErrorReader.getValue(343L)));
        }

        // Existence is checked only for a non-empty userId: an empty one gives 344, an unknown one
        // gives 345.
        if (StringUtil.isNullOrEmpty(request.getUserId())) {
          logger.log(0, "userId is null or empty");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(344L), IAMFWErrorReader.getValue(344L)));
        }
        else if (!DoesUserExist.doesUserExist(request.getUserId())) {
          logger.log(0, "user doesn't exist");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(345L), IAMFWErrorReader.getValue(345L)));
        }

        // Checked even when earlier checks failed, so a request missing its token, userId and
        // attrName returns 342, 344 and 346 together.
        if (StringUtil.isNullOrEmpty(request.getAttrName())) {
          logger.log(0, "attrName is null or empty");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(346L), IAMFWErrorReader.getValue(346L)));
        }
      }
    }
    catch (CoreIdException e) {
      logger.log(3, e);
      errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(340L), IAMFWErrorReader.getValue(340L)));
    }
    logger.log(0, "END: validate");
    return errorList;
  }
}
