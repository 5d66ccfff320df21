/*
 * Checks an add-group-member request and returns every problem found as a list of numbered Error
 * objects, each message looked up by its code in IAMFWErrorReader. A null request yields only
 * error 863. Otherwise the token, group name, user id and notify settings are checked in turn, and
 * their errors accumulate instead of stopping at the first one. The group and user existence
 * results feed the membership check, which runs only when both exist. An empty list means the
 * request passed, and AddGroupMemberHandler goes on to its ownership check only in that case;
 * exceptions from the lookups propagate to it.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.groupmember;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.DoesGroupExist;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.coreid.IsUserMemberOfGroup;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AddGroupMemberValidator
{
  private static IAMFWLogger logger = new IAMFWLogger(AddGroupMemberValidator.class);
  /**
   * Validates the request, its token, group, user, group membership
   * and notify settings.
   * @param request the add group member request
   * @return the list of errors found
   * @throws AuthenticationManagerException
   * @throws CoreIdException
   */
  public static List validate(Request request) throws AuthenticationManagerException, CoreIdException
  {
    logger.log(0, "BEGIN: validate");
    logger.log(0, "request: "+request);
    // Starts empty and is returned as is, so the result is never null and callers can test isEmpty
    // directly.
    List errorList = new ArrayList();
    // Both flags stay false unless a lookup confirms existence, which keeps the membership query
    // from running against a missing or unchecked group or user.
    boolean isGroupExists = false;
    boolean isUserExists = false;

    logger.log(1, "validating request...");
    if (request == null)
    {
      /*
       * If the request is null then
       * returns error as follows.
       */
      logger.log(0, "request is null");
      errorList.add(new Error(new Long(863L), IAMFWErrorReader.getValue(863L)));
    }
    else
    {
      logger.log(1, "validating token...");
      // An empty token gives 861 and skips the validity call; a non-empty token that fails
      // validation gives 862. In both cases the remaining fields are still checked.
      if (StringUtil.isNullOrEmpty(request.getToken()))
      {
        /*
         * If the request.token is null or empty then
         * returns error as follows.
         */
        logger.log(0, "token is null or empty");
        errorList.add(new Error(new Long(861L), IAMFWErrorReader.getValue(861L)));
      }
      else if (!AuthMgrImpl.getInstance().validate(request.getToken()))
      {
        /*
         * If the token associated with the request is invalid then
         * returns error as follows.
         */
        logger.log(0, "token is invalid");
        errorList.add(new Error(new Long(862L), IAMFWErrorReader.getValue(862L)));
      }

      logger.log(1, "validating request.groupName...");
      if (StringUtil.isNullOrEmpty(request.getGroupName()))
      {
        /*
         * If the request.groupName is null or empty then
         * returns error as follows.
         */
        logger.log(0, "group is null or empty");
        errorList.add(new Error(new Long(864L), IAMFWErrorReader.getValue(864L)));
      }
      else
      {
        logger.log(1, "validating if group exists...");
        // Existence lookups may throw CoreIdException, which leaves this method instead of
        // becoming an entry in the list.
        isGroupExists = DoesGroupExist.doesGroupExist(request.getGroupName());
        if(isGroupExists)
        {
          //No action to be taken as group exists
        }
        else
        {
          logger.log(0, "group doesn't exist");
          errorList.add(new Error(new Long(865L), IAMFWErrorReader.getValue(865L)));
        }
      }

      logger.log(1, "validating request.userId...");
      if (StringUtil.isNullOrEmpty(request.getUserId()))
      {
        /*
         * If the request.userId is null or empty then
         * returns error as follows.
         */
        logger.log(0, "userId is null or empty");
        errorList.add(new Error(new Long(866L), IAMFWErrorReader.getValue(866L)));
      }
      else
      {
        logger.log(1, "validating if user exists...");
        isUserExists = DoesUserExist.doesUserExist(request.getUserId());
        if(isUserExists)
        {
          //No action to be taken as user exists
        }
        else
        {
          logger.log(0, "user doesn't exist");
          errorList.add(new Error(new Long(867L), IAMFWErrorReader.getValue(867L)));
        }
      }

      logger.log(1, "validating request.userId's group membership...");
      // Example: a valid token, a blank group name, an existing user and a null notify produce
      // errors 864 and 873. isGroupExists stays false, so the membership query is skipped.
      if(isGroupExists && isUserExists)
      {
        if(IsUserMemberOfGroup.isUserMemberOfGroup(request.getUserId(), request.getGroupName()))
        {
          logger.log(0, "user already a group member");
          errorList.add(new Error(new Long(868L), IAMFWErrorReader.getValue(868L)));
        }
      }
      logger.log(1, "validating notify...");
      // A null notify yields 873 and skips both flag checks, so 874 and 875 can appear only when
      // notify is present.
      if(request.getNotify() == null)
      {
        logger.log(0, "notify is null");
        errorList.add(new Error(new Long(873L), IAMFWErrorReader.getValue(873L)));
      }
      else
      {
        logger.log(1, "validating notify.notifyUser...");
        // The flag is tested for null here before the condition below unboxes it, so that
        // condition cannot throw NullPointerException.
        if(request.getNotify().getNotifyUser() == null)
        {
          logger.log(0, "notifyUser is null");
          errorList.add(new Error(new Long(874L), IAMFWErrorReader.getValue(874L)));
        }
        else
        {
          logger.log(1, "validating notify.notifyUser.notifyUserMessage...");
          // A true flag with an empty message is logged but adds no error, so it does not fail
          // validation.
          if(request.getNotify().getNotifyUser() && StringUtil.isNullOrEmpty(request.getNotify().getNotifyUserMessage()))
          {
          logger.log(0, "notifyUserMessage is null or empty");
          }
        }

        logger.log(1, "validating notify.notifyGroupManager...");
        if(request.getNotify().getNotifyGroupManager() == null)
        {
          logger.log(0, "notifyGroupManager is null");
          errorList.add(new Error(new Long(875L), IAMFWErrorReader.getValue(875L)));
        }
        else
        {
          logger.log(1, "validating notify.notifyGroupManager.notifyGroupManagerMessage...");
          // Follows the same rule as the user message: the case is logged and no error is added.
          if(request.getNotify().getNotifyGroupManager() && StringUtil.isNullOrEmpty(request.getNotify().getNotifyGroupManagerMessage()))
          {
          logger.log(0, "notifyGroupManagerMessage is null or empty");
          }
        }
      }
    }
    logger.log(0, "END: validate");
    return errorList;
  }
}
