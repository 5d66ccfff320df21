/*
 * Checks a request to remove a user from a group and collects every problem as an Error, which
 * holds a numeric code and the text IAMFWErrorReader gives for that code. A null request yields
 * one error. Otherwise the token, group name, user ID, membership and notify flags are each
 * checked in turn, so several errors can come back together. An empty list means the request
 * passed. AuthenticationManagerException and CoreIdException are not caught here, so they reach
 * the caller.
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

public class RemoveGroupMemberValidator {

    private static IAMFWLogger logger = new IAMFWLogger(RemoveGroupMemberValidator.class);

    /**Validates a request to remove a member from a group.
     * The request carries the group name, the member's user ID, the single sign-on token and the notification settings.
     * 
     * @param request Request
     * @return errorList List
     * @throws AuthenticationManagerException
     * @throws CoreIdException
     */
    public static List validate(Request request) throws AuthenticationManagerException, CoreIdException {

        logger.log(0, "BEGIN: validate");
        logger.log(0, "request: " + request);

        // Errors are added in check order, and the list is returned even when every check fails.
        List errorList = new ArrayList();

        logger.log(1, "validating request...");
        // A null request adds only 883 and skips every other check, because each later check reads
        // a field of the request.
        if (request == null) {
            logger.log(0, "request is null");
            errorList.add(new Error(new Long(883), IAMFWErrorReader.getValue(883L)));
        } else {

            logger.log(1, "validating token...");
            // An empty token adds 881 and never reaches AuthMgrImpl, and the else-if keeps token
            // problems to one error. A token failure does not stop the checks that follow, so
            // field errors are still reported with it.
            if (StringUtil.isNullOrEmpty(request.getToken())) {
                logger.log(0, "token is null or empty");
                errorList.add(new Error(new Long(881), IAMFWErrorReader.getValue(881L)));
            } else if (!AuthMgrImpl.getInstance().validate(request.getToken())) {
                logger.log(0, "token is invalid");
                errorList.add(new Error(new Long(882), IAMFWErrorReader.getValue(882L)));
            }

            logger.log(1, "validating request.groupName...");
            // Set only when the name is present and the lookup finds the group; together with
            // bUserExists it gates the membership check.
            boolean bGroupExists = false;
            if (StringUtil.isNullOrEmpty(request.getGroupName())) {
                logger.log(0, "group is null or empty");
                errorList.add(new Error(new Long(884), IAMFWErrorReader.getValue(884L)));
            } else {
                logger.log(1, "validating if group exists...");
                if (DoesGroupExist.doesGroupExist(request.getGroupName())) {
                    bGroupExists = true;
                } else {
                    logger.log(0, "group doesn't exist");
                    errorList.add(new Error(new Long(885), IAMFWErrorReader.getValue(885L)));
                }
            }

            logger.log(1, "validating request.userId...");
            // Same pattern as the group: an empty ID gives 886, an unknown user gives 887, and
            // only a found user sets the flag.
            boolean bUserExists = false;
            if (StringUtil.isNullOrEmpty(request.getUserId())) {
                logger.log(0, "userId is null or empty");
                errorList.add(new Error(new Long(886), IAMFWErrorReader.getValue(886L)));
            } else {
                logger.log(1, "validating if user exists...");
                if (DoesUserExist.doesUserExist(request.getUserId())) {
                    bUserExists = true;
                } else {
                    logger.log(0, "user doesn't exist");
                    errorList.add(new Error(new Long(887), IAMFWErrorReader.getValue(887L)));
                }
            }

            logger.log(1, "validating request.userId's group membership...");
            // Membership is looked up only when both lookups succeeded, so a missing group or user
            // reports 885 or 887 without also adding 888. Example: an empty token, an unknown
            // group, a known user and complete notify settings return 881 then 885, and this block
            // is skipped.
            if(bGroupExists && bUserExists) {
                if(!IsUserMemberOfGroup.isUserMemberOfGroup(request.getUserId(), request.getGroupName())) {
                    logger.log(0, "user not a group member");
                    errorList.add(new Error(new Long(888), IAMFWErrorReader.getValue(888L)));
                }
            }
            
            logger.log(1, "validating notify...");
            // A null notify object adds 893 and skips both flag checks inside it.
            if (request.getNotify() == null) {
                logger.log(0, "notify is null");
                errorList.add(new Error(new Long(893), IAMFWErrorReader.getValue(893L)));
            }else {

                logger.log(1, "validating notify.notifyUser...");
                // The flag is compared with null, so it is an object. Null adds 894, and the
                // unboxing below only runs once null is ruled out.
                if (request.getNotify().getNotifyUser() == null) {
                    logger.log(0, "notifyUser is null");
                    errorList.add(new Error(new Long(894), IAMFWErrorReader.getValue(894L)));
                }else {
                    logger.log(1, "validating notify.notifyUser.notifyUserMessage...");

                    // When notifyUser is true, an empty message is logged but adds no error, so it
                    // does not make the request fail.
                    if (request.getNotify().getNotifyUser()) {
                        if(StringUtil.isNullOrEmpty(request.getNotify().getNotifyUserMessage())) {
                            logger.log(0, "notifyUserMessage is null or empty");
                        }
                    }
                }

                logger.log(1, "validating notify.notifyGroupManager...");
                // Handled like notifyUser: null adds 895, and an empty message with the flag set
                // is only logged.
                if(request.getNotify().getNotifyGroupManager() == null) {
                    logger.log(0, "notifyGroupManager is null");
                    errorList.add(new Error(new Long(895), IAMFWErrorReader.getValue(895L)));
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
