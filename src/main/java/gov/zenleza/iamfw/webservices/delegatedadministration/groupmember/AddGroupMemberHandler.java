package gov.zenleza.iamfw.webservices.delegatedadministration.groupmember;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceBusiness;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Confirmation;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a user to a group on behalf of the caller named by the token. Status is "0" on success and
 * "1" once any error is collected.
 */
public class AddGroupMemberHandler
{
  private static IAMFWLogger logger = new IAMFWLogger(AddGroupMemberHandler.class);
  private static AddGroupMemberHandler handler = null;

  /**
   *Enforce the Singleton Pattern.
   */
  private AddGroupMemberHandler()
  {
  }

  public static AddGroupMemberHandler getInstance()
  {
    if (handler == null)
    {
      handler = new AddGroupMemberHandler();
    }
    return handler;
  }

  /**
   * This is the main method to add a member to a group.
   *
   * 1. Validates the request.
   *   1.a. If the request is null then returns an error response.
   *   1.b. If the request.token is null or empty then returns an error response.
   *   1.c. If the token associated with the request is invalid then returns an error response.
   *   1.d. If the request.groupName is null or empty then returns an error response.
   *   1.e. If the request.userId is null or empty then returns an error response.
   *   1.f. If the userId already exists in the group then returns an error response.
   *
   * 2. Retrieves the userId from the token.
   *
   * 3. Retrieves the userdn from the userId retrieved from the token.
   *
   * 4. Checks whether userdn owns the group; if not, returns an error response.
   * 5. If yes, adds request.userId to the group and returns a success response.
   *
   * @param request the add group member request
   * @return the response
   */
  public Response addGroupMember(Request request)
  {
    logger.log(0, "BEGIN: addGroupMember");
    logger.log(0, "request: " + request);

    DelegatedAdminServiceBusiness business = DelegatedAdminServiceBusiness.getInstance();
    Response response = new Response();
    List errorList = new ArrayList();
    //Final confirmation to be returned
    Confirmation confirmation = null;
    //User Id of the sender
    String userId = null;
    //User DN of the sender
    String userDn = null;

    try
    {
      // Starting value. It is replaced by "0" on success or by "1" in the finally block.
      response.setStatus("-1");

      logger.log(1, "validating request...");
      // The validator's list replaces this one. Any error in it skips the caller lookup and the
      // change.
      errorList = AddGroupMemberValidator.validate(request);

      if(errorList != null && !errorList.isEmpty())
      {
        /*
         * If the validation fails then returns error response.
         */
      }
      else
      {
        logger.log(1, "retrieving userId from token...");
        // The caller comes from the token. request.userId is the member being added, not the
        // caller.
        userId = AuthMgrImpl.getInstance().getUserId(request.getToken());

        logger.log(1, "validating userId..." + userId);
        // Processing goes on after this error. An empty userId leaves userDn null, so the reply
        // carries both 870 and 871.
        if(StringUtil.isNullOrEmpty(userId))
        {
          logger.log(0, "userId is null or empty");
          errorList.add(new Error(new Long(870L), IAMFWErrorReader.getValue(870L)));
        }

        logger.log(1, "retrieving userdn...");
        if(!StringUtil.isNullOrEmpty(userId))
        {
          userDn = CommonService.getUserDN(userId);
        }
        logger.log(1, "validating userDn..." + userDn);
        if(StringUtil.isNullOrEmpty(userDn))
        {
          logger.log(0, "userDn is null or empty");
          errorList.add(new Error(new Long(871L), IAMFWErrorReader.getValue(871L)));
        }

        logger.log(1, "retrieving userOwnedGroupsList, check if userOwnedGroupsList contains groupName...");
        // Ownership is checked only when the caller's DN was found. An unresolved caller gets 871
        // but never also 872.
        if(!StringUtil.isNullOrEmpty(userDn))
        {
          if(!business.isGroupOwnedByUser(userDn, request.getGroupName()))
          {
            logger.log(0, userDn+"is not the owner of the group: "+request.getGroupName());
            errorList.add(new Error(new Long(872L), IAMFWErrorReader.getValue(872L)));
          }
        }

        logger.log(1, "adding group member...");
        // The group changes only when none of 870, 871 or 872 was added.
        if(errorList == null || errorList.isEmpty())
        {
          // Group name and target userId are both turned into DNs before the business call.
          business.addMemberToGroup(CommonService.getGroupDN(request.getGroupName()), CommonService.getUserDN(request.getUserId()));
          confirmation = new Confirmation(new Long(8600L),
                                          IAMFWConfirmationReader.getValue(String.valueOf(
              8600L)));
          response.setConfirmation(confirmation);
          response.setStatus("0");
        }
      }
    }
    catch (AuthenticationManagerException e)
    {
      // An authentication failure at any step maps to 862, the same code the validator uses for an
      // invalid token.
      logger.log(3, e.getMessage(), e);
      errorList.add(new Error(new Long(862L), IAMFWErrorReader.getValue(862L)));
    }
    catch (Exception e)
    {
      // Any other failure, including CoreIdException from the validator, maps to 869.
      logger.log(3, e.getMessage(), e);
      errorList.add(new Error(new Long(869L), IAMFWErrorReader.getValue(869L)));
    }
    finally
    {
      // Errors from validation, lookups or exceptions all end here as an array with status "1".
      if (errorList != null && !errorList.isEmpty())
      {
        response.setErrors( (Error[]) errorList.toArray(new Error[errorList.size()]));
        response.setStatus("1");
      }
    }
    logger.log(0, "END: addGroupMember");
    return response;
  }

  /**
   * This is the main method for stand alone testing.
   * @param args
   */
  public static void main(String[] args)
  {
    //Input Parameters
    String token = "FPztlDL/TLa+OMfj9VgflTbjjlS7bfhuqkj3oRItVHeaURVES20ALD6Ci+TdcQZIcyiT5BqitpEfM4P1OAlrj60njkeQkQ2XDkh7C+ibTkb/KVkAYpOLVuYMCyiRhW0rhDsQE/2qFG5EK/xqPnDPdQ98JPjdGOIQ4aWzZlk4zwXudJh9rue+vwDgBjY9+V8Pvh71k81ik0SxuvyhX5h7WDhwOnRXEB94Um2mRfePobU=";
    String groupName = "esc";
    String userId = "sample_user01";
    AddGroupMemberHandler handler = AddGroupMemberHandler.getInstance();
    Request request = new Request();
    Notify notify = new Notify();

    request.setToken(token);
    request.setGroupName(groupName);
    request.setUserId(userId);
    request.setNotify(notify);
    Response response = handler.addGroupMember(request);
    System.out.println(response.getStatus());
  }
}
