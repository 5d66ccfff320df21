/*
 * Collects every problem with a get-user request as Error entries instead of stopping at the first
 * one. A null request yields only 321. Otherwise the token and the user id are checked
 * independently, so one request can carry both a token error and a user-id error. An empty list
 * means the request passed.
 */
package gov.zenleza.iamfw.webservices.userservice.getuser;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Request;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GetUserValidator {

  private static IAMFWLogger logger = new IAMFWLogger(GetUserValidator.class);

  /**
   * The list is empty, not null, on success; an AuthenticationManagerException from the token
   * check escapes to the caller, while a CoreIdException is turned into error 320.
   */
  public static List validate(Request request) throws AuthenticationManagerException {

    logger.log(0, "BEGIN: validate");
    logger.log(0, "request: " + request);

    List errorList = new ArrayList();
    try {

      logger.log(1, "validating request...");
      if (request == null) {
        logger.log(0, "request is null");
        errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(321L), IAMFWErrorReader
            .getValue(321L)));
      }
      else {

        logger.log(1, "validating token...");
        if (StringUtil.isNullOrEmpty(request.getToken())) {
          logger.log(0, "token is null or empty");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(322L), IAMFWErrorReader
              .getValue(322L)));
        }
        else {
          // Only a non-empty token reaches AuthMgrImpl; a false result adds 323.
          boolean ret = AuthMgrImpl.getInstance().validate(request.getToken());
          if (ret == false) {
            logger.log(0, "token is invalid");
            errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(323L), IAMFWErrorReader
                .getValue(323L)));
          }
        }

        logger.log(1, "validating request.userId...");
        if (StringUtil.isNullOrEmpty(request.getUserId())) {
          logger.log(0, "userId is null or empty");
          errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(324L), IAMFWErrorReader
              .getValue(324L)));
        }
        else {
          logger.log(1, "validating if user exists...");
          // The lookup runs even after a rejected token, so a bad token and an unknown user give
          // 323 then 325.
          if (!DoesUserExist.doesUserExist(request.getUserId())) {
            logger.log(0, "user doesn't exist");
            errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(325L), IAMFWErrorReader
                .getValue(325L)));
          }
        }
      }
    }
    catch (CoreIdException e) {
      logger.log(3, e);
      // Appended after whatever was already collected, for example 323 then 320.
      errorList.add(new gov.zenleza.iamfw.webservices.common.Error(new Long(320L), IAMFWErrorReader
          .getValue(320L)));
    }
    logger.log(0, "END: validate");
    return errorList;
  }

}
