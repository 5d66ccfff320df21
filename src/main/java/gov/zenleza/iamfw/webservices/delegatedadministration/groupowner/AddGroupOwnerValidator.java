/*
 * Checks a request to add an owner to a group and collects every problem as an Error with a
 * numeric code and its text from IAMFWErrorReader. A null request yields one error. Otherwise the
 * token, group name, user ID, existing ownership and notify flags are each checked, so several
 * errors can be returned together. An empty list means the request passed.
 * AuthenticationManagerException and CoreIdException are not caught, so they reach the caller.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration.groupowner;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Error;
import gov.zenleza.iamfw.webservices.coreid.DoesGroupExist;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.coreid.IsUserOwnerOfGroup;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**Validates a request to add an owner to a group.
 * The request carries the group name, the user ID of the new owner, the single sign-on token
 * and the notification settings.
 * 
 * 
 */
public class AddGroupOwnerValidator {

    private static IAMFWLogger logger = new IAMFWLogger(AddGroupOwnerValidator.class);

    /**
     * Returns a list that is never null. Errors appear in check order, from 901 to 915.
     */
    public static List validate(Request request) throws AuthenticationManagerException, CoreIdException {

        logger.log(0, "BEGIN: validate");
        logger.log(0, "request: " + request);

        List errorList = new ArrayList();

        logger.log(1, "validating request...");
        // A null request adds only 903, because every later check reads a field of the request.
        if (request == null) {
            logger.log(0, "request is null");
            errorList.add(new Error(new Long(903), IAMFWErrorReader.getValue(903L)));
        } else {

            logger.log(1, "validating token...");
            // An empty token adds 901 without calling AuthMgrImpl, and the else-if caps token
            // problems at one error. The remaining checks still run after a token failure.
            if (StringUtil.isNullOrEmpty(request.getToken())) {
                logger.log(0, "token is null or empty");
                errorList.add(new Error(new Long(901), IAMFWErrorReader.getValue(901L)));
            } else if (!AuthMgrImpl.getInstance().validate(request.getToken())) {
                logger.log(0, "token is invalid");
                errorList.add(new Error(new Long(902), IAMFWErrorReader.getValue(902L)));
            }

            logger.log(1, "validating request.groupName...");
            // True only when a name was given and the group was found; it gates the ownership
            // check with bUserExists.
            boolean bGroupExists = false;
            if (StringUtil.isNullOrEmpty(request.getGroupName())) {
                logger.log(0, "group is null or empty");
                errorList.add(new Error(new Long(904), IAMFWErrorReader.getValue(904L)));
            } else {
                logger.log(1, "validating if group exists...");
                if (DoesGroupExist.doesGroupExist(request.getGroupName())) {
                    bGroupExists = true;
                } else {
                    logger.log(0, "group doesn't exist");
                    errorList.add(new Error(new Long(905), IAMFWErrorReader.getValue(905L)));
                }
            }

            logger.log(1, "validating request.userId...");
            boolean bUserExists = false;
            // An empty ID adds 906 and an unknown user adds 907; only a found user sets
            // bUserExists.
            if (StringUtil.isNullOrEmpty(request.getUserId())) {
                logger.log(0, "userId is null or empty");
                errorList.add(new Error(new Long(906), IAMFWErrorReader.getValue(906L)));
            } else {
                logger.log(1, "validating if user exists...");
                if (DoesUserExist.doesUserExist(request.getUserId())) {
                    bUserExists = true;
                } else {
                    logger.log(0, "user doesn't exist");
                    errorList.add(new Error(new Long(907), IAMFWErrorReader.getValue(907L)));
                }
            }

            logger.log(1, "validating request.userId's group ownership...");
            // Ownership is checked only when both lookups succeeded, so a missing group or user
            // never also produces 908.
            if(bGroupExists && bUserExists) {
                // The error is raised when the user already owns the group, since the request
                // would add them again. Example: a valid token, an existing group, an existing
                // user who already owns it and complete notify settings return just 908.
                if(IsUserOwnerOfGroup.isUserOwnerOfGroup(request.getUserId(), request.getGroupName())) {
                    logger.log(0, "user already a group owner");
                    errorList.add(new Error(new Long(908), IAMFWErrorReader.getValue(908L)));
                }
            }

            logger.log(1, "validating notify...");
            // A null notify object adds 913 and skips both flag checks.
            if (request.getNotify() == null) {
                logger.log(0, "notify is null");
                errorList.add(new Error(new Long(913), IAMFWErrorReader.getValue(913L)));
            }else {

                logger.log(1, "validating notify.notifyUser...");
                // The flag is an object compared with null. Null adds 914, and the unboxing in the
                // next check runs only after null is excluded.
                if (request.getNotify().getNotifyUser() == null) {
                    logger.log(0, "notifyUser is null");
                    errorList.add(new Error(new Long(914), IAMFWErrorReader.getValue(914L)));
                }else {
                    logger.log(1, "validating notify.notifyUser.notifyUserMessage...");

                    // With notifyUser true, an empty message is only logged and adds no error.
                    if (request.getNotify().getNotifyUser()) {
                        if(StringUtil.isNullOrEmpty(request.getNotify().getNotifyUserMessage())) {
                            logger.log(0, "notifyUserMessage is null or empty");
                        }
                    }
                }

                logger.log(1, "validating notify.notifyGroupManager...");
                // Checked like notifyUser: null adds 915, and an empty message with the flag set
                // is only logged.
                if(request.getNotify().getNotifyGroupManager() == null) {
                    logger.log(0, "notifyGroupManager is null");
                    errorList.add(new Error(new Long(915), IAMFWErrorReader.getValue(915L)));
                }else {
                    logger.log(1, "validating notify.notifyGroupManager.notifyGroupManagerMessage...");

                    if (request.getNotify().getNotifyGroupManager()) {
                        if(StringUtil.isNullOrEmpty(request.getNotify().getNotifyGroupManagerMessage())) {
                            logger.log(0, "notifyGroupManagerMessage is null or empty");
                        }
                    }
                }
            }
        }
        logger.log(0, "END: validate");
        return errorList;
    }
}
