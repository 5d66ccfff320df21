/*
 * Carries out an add-owner request in order. AddGroupOwnerValidator checks it first. The caller's
 * user ID and DN are then resolved from the token, and the caller must already own the group. Only
 * then is DelegatedAdminServiceBusiness asked to add the new owner. Every problem, including
 * exceptions, becomes an Error entry in the Response instead of being thrown. The status reads "0"
 * on success with confirmation 9000 and "1" whenever errors were collected.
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
 * Adds an owner to a group. The request indicates the group name, the user ID of the new owner,
 * the single sign-on token of the requesting user and the notification settings.
 * The requesting user must own the group.
 *
 */
public class AddGroupOwnerHandler {

    private static IAMFWLogger logger = new IAMFWLogger(AddGroupOwnerHandler.class);
    /**
     * Shared instance that getInstance creates on its first call; every later call returns the
     * same object.
     */
    private static AddGroupOwnerHandler handler = null;

    private AddGroupOwnerHandler() {}

    public static AddGroupOwnerHandler getInstance() {
        if(handler == null) {
            handler = new AddGroupOwnerHandler();
        }
        return handler;
    }

    public Response addGroupOwner(Request request) {
        logger.log(0, "BEGIN: addGroupOwner");
        logger.log(0, "request: " + request);

        DelegatedAdminServiceBusiness business = DelegatedAdminServiceBusiness.getInstance();

        Response response = new Response();
        List errorList = new ArrayList();

        String userId = null;
        String userDn = null;

        try {
            // Preset to "-1". It is replaced by "0" on success or by "1" in the finally block when
            // errors exist.
            response.setStatus("-1");

            logger.log(1, "validating request...");
            // The validator's list replaces the fresh one. Any validation error skips all
            // remaining steps, and those errors go straight to the finally block.
            errorList = AddGroupOwnerValidator.validate(request);

            if(errorList == null || errorList.isEmpty()) {
                logger.log(1, "retrieving userId from token...");
                // This is the requesting user's ID taken from the token, not request.getUserId(),
                // which names the new owner.
                userId = AuthMgrImpl.getInstance().getUserId(request.getToken());

                logger.log(1, "validating userId..." + userId);
                if(StringUtil.isNullOrEmpty(userId)) {
                    logger.log(0, "userId is null or empty");
                    errorList.add(new Error(new Long(910), IAMFWErrorReader.getValue(910L)));
                }

                logger.log(1, "retrieving userdn...");
                // The DN is looked up only for a non-empty ID. Otherwise userDn stays null, so an
                // empty ID adds both 910 and 911.
                if (!StringUtil.isNullOrEmpty(userId)) {
                    userDn = CommonService.getUserDN(userId);
                }
                logger.log(1, "validating userDn..." + userDn);
                if(StringUtil.isNullOrEmpty(userDn)) {
                    logger.log(0, "userDn is null or empty");
                    errorList.add(new Error(new Long(911), IAMFWErrorReader.getValue(911L)));
                }

                logger.log(1, "retrieving userOwnedGroupsList, check if userOwnedGroupsList contains groupName...");
                if(!StringUtil.isNullOrEmpty(userDn)) {
                    // The caller must already own the group; otherwise 912 is added and no change
                    // is made.
                    if (!business.isGroupOwnedByUser(userDn,  request.getGroupName())) {
                        logger.log(0, userDn + "is not the owner of the group: " + request.getGroupName());
                        errorList.add(new Error(new Long(912), IAMFWErrorReader.getValue(912L)));
                    }
                }

                logger.log(1, "adding group owner...");
                // The write happens only when none of 910, 911 or 912 was added. The group and
                // new-owner DNs are resolved here, at the time of the write.
                if(errorList == null || errorList.isEmpty()) {
                    business.addOwnerToGroup(CommonService.getGroupDN(request.getGroupName()), CommonService.getUserDN(request.getUserId()));
                    response.setConfirmation(new Confirmation(new Long(9000), IAMFWConfirmationReader.getValue(String.valueOf(9000))));
                    response.setStatus("0");
                }
            }
        } catch(AuthenticationManagerException amEx) {
            // An AuthenticationManagerException from validation or from reading the token becomes
            // 902, the same code the validator uses for an invalid token.
            logger.log(3, amEx.getMessage(), amEx);
            errorList.add(new Error(new Long(902), IAMFWErrorReader.getValue(902L)));
        } catch(Exception ex) {
            // Any other exception, for example a CoreIdException from a lookup, becomes 909.
            logger.log(3, ex.getMessage(), ex);
            errorList.add(new Error(new Long(909), IAMFWErrorReader.getValue(909L)));
        } finally {
            // Runs on every path, so errors from validation, the caller checks or a catch block
            // all end up in the response with status "1".
            if(errorList != null && !errorList.isEmpty()) {
                response.setErrors((Error[])errorList.toArray(new Error[errorList.size()]));
                response.setStatus("1");
            }
        }
        logger.log(0, "END: addGroupOwner");
        return response;
    }

    public static void main(String[] args) {


    }
}
