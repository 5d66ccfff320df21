package gov.zenleza.iamfw.webservices.delegatedadministration.groupmember;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceBusiness;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Confirmation;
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
 * Removes a user from a group on behalf of the caller named by the token. It follows the add flow,
 * using codes 890–892 for the caller, 882 and 889 for exceptions, and 8800 to confirm.
 */
public class RemoveGroupMemberHandler
{
  private static IAMFWLogger logger = new IAMFWLogger(RemoveGroupMemberHandler.class);
  private static RemoveGroupMemberHandler handler = null;

  /**
   *Enforce the Singleton Pattern.
   */
  private RemoveGroupMemberHandler()
  {
  }

  public static RemoveGroupMemberHandler getInstance()
  {
    if (handler == null)
    {
      handler = new RemoveGroupMemberHandler();
    }
    
    return handler;
  }

  /**
   * This is the main method to remove a member from a group.
   *
   * 1. Validates the request.
   *
   * 2. Retrieves the userId from the token.
   *
   * 3. Retrieves the userdn from the userId retrieved from the token.
   *
   * 4. Checks whether userdn owns the group; if not, returns an error response.
   * 5. If yes, removes request.userId from the group and returns a success response.
   *
   * @param request the remove group member request
   * @return the response
   */
  public Response removeGroupMember(Request request)
  {
    logger.log(0, "BEGIN: removeGroupMember");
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
      // removal.
      errorList = RemoveGroupMemberValidator.validate(request);

      if(errorList != null && !errorList.isEmpty())
      {
        /*
         * If the validation fails then returns error response.
         */
      }
      else
      {
        logger.log(1, "retrieving userId from token...");
        // The caller comes from the token. request.userId is the member being removed, not the
        // caller.
        userId = AuthMgrImpl.getInstance().getUserId(request.getToken());

        logger.log(1, "validating userId..." + userId);
        // Processing goes on after this error. An empty userId leaves userDn null, so the reply
        // carries both 890 and 891.
        if(StringUtil.isNullOrEmpty(userId))
        {
          logger.log(0, "userId is null or empty");
          errorList.add(new Error(new Long(890L), IAMFWErrorReader.getValue(890L)));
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
          errorList.add(new Error(new Long(891L), IAMFWErrorReader.getValue(891L)));
        }

        logger.log(1, "retrieving userOwnedGroupsList, check if userOwnedGroupsList contains groupName...");
        // Ownership is checked only when the caller's DN was found. An unresolved caller gets 891
        // but never also 892.
        if(!StringUtil.isNullOrEmpty(userDn))
        {
          if(!business.isGroupOwnedByUser(userDn, request.getGroupName()))
          {
            logger.log(0, userDn+"is not the owner of the group: "+request.getGroupName());
            errorList.add(new Error(new Long(892L), IAMFWErrorReader.getValue(892L)));
          }
        }

        logger.log(1, "removing group member...");
        // The group changes only when none of 890, 891 or 892 was added.
        if(errorList == null || errorList.isEmpty())
        {
          business.removeMemberFromGroup(CommonService.getGroupDN(request.getGroupName()), CommonService.getUserDN(request.getUserId()));
          confirmation = new Confirmation(new Long(8800L),
                                          IAMFWConfirmationReader.getValue(String.valueOf(
              8800L)));
          response.setConfirmation(confirmation);
          response.setStatus("0");
        }
      }
    }
    catch (AuthenticationManagerException e)
    {
      // An authentication failure at any step maps to 882.
      logger.log(3, e.getMessage(), e);
      errorList.add(new Error(new Long(882L), IAMFWErrorReader.getValue(882L)));
    }
    catch (Exception e)
    {
      // Any other failure, including exceptions from the validator, maps to 889.
      logger.log(3, e.getMessage(), e);
      errorList.add(new Error(new Long(889L), IAMFWErrorReader.getValue(889L)));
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
    logger.log(0, "END: removeGroupMember");
    return response;
  }

  /**
   * This is the main method for stand alone testing.
   * @param args
   */
  public static void main(String[] args)
  {
  }
}
