/*
 * Carries out a remove-owner request in order. RemoveGroupOwnerValidator checks it first. The
 * caller's user ID and DN are then resolved from the token, and the caller must own the group.
 * Only then is DelegatedAdminServiceBusiness asked to remove the named owner. It uses the same
 * Request and Response types as the add-owner handler. Failures and exceptions become Error
 * entries in the Response. The status reads "0" with confirmation 9200 on success and "1" when
 * errors were collected.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.groupowner;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceBusiness;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Confirmation;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes an owner from a group. The request indicates the group name, the user ID of the owner to remove
 * and the single sign-on token of the requesting user, who must own the group.
 * 
 *
 */
public class RemoveGroupOwnerHandler {

    private static IAMFWLogger logger = new IAMFWLogger(RemoveGroupOwnerHandler.class);
    /**
     * Single shared instance, built on the first getInstance call and returned on every later one.
     */
    private static RemoveGroupOwnerHandler handler = null;

    private RemoveGroupOwnerHandler() {}

    public static RemoveGroupOwnerHandler getInstance() {
        if(handler == null) {
            handler = new RemoveGroupOwnerHandler();
        }
        return handler;
    }

    public Response removeGroupOwner(Request request) {
        logger.log(0, "BEGIN: removeGroupOwner");
        logger.log(0, "request: " + request);

        DelegatedAdminServiceBusiness business = DelegatedAdminServiceBusiness.getInstance();

        Response response = new Response();
        List errorList = new ArrayList();

        String userId = null;
        String userDn = null;

        try {
            // Preset to "-1". Success replaces it with "0", and the finally block replaces it with
            // "1" when errors exist.
            response.setStatus("-1");

            logger.log(1, "validating request...");
            // The validator's list replaces the fresh one, and any entry in it skips every later
            // step.
            errorList = RemoveGroupOwnerValidator.validate(request);

            if(errorList == null || errorList.isEmpty()) {
                logger.log(1, "retrieving userId from token...");
                // The ID resolved here belongs to the requesting user; the owner being removed
                // comes from request.getUserId().
                userId = AuthMgrImpl.getInstance().getUserId(request.getToken());

                logger.log(1, "validating userId..." + userId);
                if(StringUtil.isNullOrEmpty(userId)) {
                    logger.log(0, "userId is null or empty");
                    errorList.add(new Error(new Long(930), IAMFWErrorReader.getValue(930L)));
                }

                logger.log(1, "retrieving userdn...");
                // The DN is resolved only from a non-empty ID. An empty ID leaves userDn null, so
                // both 930 and 931 are added.
                if (!StringUtil.isNullOrEmpty(userId)) {
                    userDn = CommonService.getUserDN(userId);
                }
                logger.log(1, "validating userDn..." + userDn);
                if(StringUtil.isNullOrEmpty(userDn)) {
                    logger.log(0, "userDn is null or empty");
                    errorList.add(new Error(new Long(931), IAMFWErrorReader.getValue(931L)));
                }

                logger.log(1, "retrieving userOwnedGroupsList, check if userOwnedGroupsList contains groupName...");
                if(!StringUtil.isNullOrEmpty(userDn)) {
                    // The caller must own the group; otherwise 932 is added and nothing is
                    // removed.
                    if (!business.isGroupOwnedByUser(userDn,  request.getGroupName())) {
                        logger.log(0, userDn + "is not the owner of the group: " + request.getGroupName());
                        errorList.add(new Error(new Long(932), IAMFWErrorReader.getValue(932L)));
                    }
                }

                logger.log(1, "removing group owner...");
                // The removal runs only when none of 930, 931 or 932 was added. Both DNs are
                // resolved here, at the time of the call.
                if(errorList == null || errorList.isEmpty()) {
                    business.removeOwnerFromGroup(CommonService.getGroupDN(request.getGroupName()), CommonService.getUserDN(request.getUserId()));
                    response.setConfirmation(new Confirmation(new Long(9200), IAMFWConfirmationReader.getValue(String.valueOf(9200))));
                    response.setStatus("0");
                }
            }
        } catch(AuthenticationManagerException amEx) {
            // AuthenticationManagerException, thrown either during validation or while reading the
            // token, becomes 922.
            logger.log(3, amEx.getMessage(), amEx);
            errorList.add(new Error(new Long(922), IAMFWErrorReader.getValue(922L)));
        } catch(Exception ex) {
            // Any other exception, including a CoreIdException from a lookup, becomes 929.
            logger.log(3, ex.getMessage(), ex);
            errorList.add(new Error(new Long(929), IAMFWErrorReader.getValue(929L)));
        } finally {
            // Runs on every path and copies all collected errors into the response with status
            // "1".
            if(errorList != null && !errorList.isEmpty()) {
                response.setErrors((Error[])errorList.toArray(new Error[errorList.size()]));
                response.setStatus("1");
            }
        }
        logger.log(0, "END: removeGroupOwner");
        return response;
    }

    public static void main(String[] args) {


    }
}
