/*
 * Checks an is-employee request and returns the errors it finds, as a new list that is empty when
 * the request is acceptable. The token and the user id are checked independently, so one request
 * can yield two errors. A lookup failure adds error 240 to whatever is already collected.
 * AuthenticationManagerException is not caught here and propagates to the caller.
 */
package gov.zenleza.iamfw.webservices.userservice.isemployee;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Request;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class IsEmployeeValidator {

  private static IAMFWLogger logger = new IAMFWLogger(IsEmployeeValidator.class);

  public static List validate(Request request) throws AuthenticationManagerException {

    logger.log(0, "BEGIN: validate");
    logger.log(0, "request: " + request);

    List errorList = new ArrayList();
    try {
      // A null request yields only error 241 and skips every field check.
      if (request == null) {
        logger.log(0, "request is null");
        errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(241L), IAMFWErrorReader.getValue(241L)));
      }
      else {
        if (StringUtil.isNullOrEmpty(request.getToken())) {
          logger.log(0, "token is null or empty");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(242L), IAMFWErrorReader.getValue(242L)));
        }
        else if (!AuthMgrImpl.getInstance().validate(request.getToken())) {
          logger.log(0, "token is invalid");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(243L), IAMFWErrorReader.getValue(243L)));
        }

        if (StringUtil.isNullOrEmpty(request.getUserId())) {
          logger.log(0, "userId is null or empty");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(244L), IAMFWErrorReader.getValue(244L)));
        }
        else if (!DoesUserExist.doesUserExist(request.getUserId())) {
          logger.log(0, "user doesn't exist");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(245L), IAMFWErrorReader.getValue(245L)));
        }
      }
    }
    catch (CoreIdException e) {
      // Errors found before the failure stay in the list alongside 240.
      logger.log(3, e);
      errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(240L), IAMFWErrorReader.getValue(240L)));
    }
    logger.log(0, "END: validate");
    return errorList;
  }
}
