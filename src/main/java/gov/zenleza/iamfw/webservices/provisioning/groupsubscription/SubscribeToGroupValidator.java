/*
 * Decides whether a group-subscription request may go ahead by returning a list of error objects,
 * which is empty when it may. _validate runs the input checks on the token, the group and the
 * user, and adds one error for each check that fails. Only when that list is empty does validate
 * go on to the second stage. There, the token's user must be the target user or the group's owner,
 * the target user must not already be a member, and DoesGroupTicketExist must report no ticket. An
 * exception in either stage discards the errors collected so far and leaves error 701 on its own.
 */
package gov.zenleza.iamfw.webservices.provisioning.groupsubscription;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.coreid.DoesDeactivatedUserExist;
import gov.zenleza.iamfw.webservices.coreid.DoesGroupExist;
import gov.zenleza.iamfw.webservices.coreid.DoesGroupTicketExist;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.coreid.IsUserMemberOfGroup;
import gov.zenleza.iamfw.webservices.coreid.IsUserOwnerOfGroup;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates data contained in the incoming request for a group subscription.
 * If errors occur, the subscription is not attempted and the list of errors
 * found is returned.
 */
public class SubscribeToGroupValidator {

    /*
	 * Logging setup - get the logger for this class.
	 */
    private static IAMFWLogger logger = new IAMFWLogger(SubscribeToGroupValidator.class);

    /**
     * Created lazily. The validator holds no per-request fields, so one instance serves every
     * call.
     */
    private static SubscribeToGroupValidator validator = null;

    public static SubscribeToGroupValidator getInstance() {
        return (validator == null) ? (validator = new SubscribeToGroupValidator()) : validator;
    }

    private SubscribeToGroupValidator() {
    }

    /**
     * Validate the incoming request against the requirements for the
     * group subscription web service API.
     * 
     * @param request
     * @return List the list of errors caught during the validation. If errors
     *         are caught, they will also be logged.
     */
    public List validate(Request request) {
        logger.log(1, "SubscribeToGroupValidator :: validate()");

        // The input checks run first, and their list becomes the result. With a valid user, an
        // empty token and a group that the lookup reports missing, this returns errors 703 and
        // 706, and the remote checks below are skipped.
        List errorList = getInstance()._validate(request);

        if (errorList.isEmpty()) {
            /*
			 * Any exception during these checks replaces the collected
			 * errors with error 701.
			 */
            try {
                String userId = request.getUserId();
                String groupId = request.getGroupName();
                // The token is mapped back to its user id. If that id is null, the
                // equalsIgnoreCase call below throws and the request ends with error 701.
                String tokenUser = AuthMgrImpl.getInstance().getUserId(request.getToken());
                
                boolean isTokenUserValid = false;
                
                //First check to see if the user matches the token.
                if (tokenUser.equalsIgnoreCase(userId)) {
                    isTokenUserValid = true;
                }
                
                //if the user doesn't match the token, check to see if its the
                // group owner.
                if (isTokenUserValid == false) {
                    //check to see if the token name is the Group's Owner
                    //if not, report error 713.
                    isTokenUserValid = IsUserOwnerOfGroup.isUserOwnerOfGroup(tokenUser, groupId);
                }
                
                if (isTokenUserValid) {

                    // Membership is checked for the target user, not for the token's user. An
                    // existing member gets error 710, and no ticket lookup is made.
                    boolean isGroupMember = IsUserMemberOfGroup.isUserMemberOfGroup(userId, groupId);
                    if (!isGroupMember) {
                        // The DN lookup runs before the ticket check. If it throws, the catch
                        // below turns the result into error 701.
                        CommonService.getUserDN(userId);

                        // A ticket found for this user and group adds error 711. When there is
                        // none, the list stays empty and the subscription may proceed.
                        boolean ticketExists = DoesGroupTicketExist.doesGroupTicketExist(userId, groupId);

                        if (ticketExists) {
                            long code = 711;
                            logger.log(3, IAMFWErrorReader.getValue(code));
                            gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
                            errorList.add(errObj);
                        }
                    } else {
                        long code = 710;
                        logger.log(3, IAMFWErrorReader.getValue(code));
                        gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
                        errorList.add(errObj);
                    }

                } else {
                    // Reached when the token's user is neither the target user nor the group's
                    // owner.
                    long code = 713;
                    logger.log(3, IAMFWErrorReader.getValue(code));
                    gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
                    errorList.add(errObj);                                         
                }
            } catch (Exception e) {
                logger.log(3, e.getMessage(), e);

                errorList.clear(); // ditch previous error.

                // The caller receives a one-element list holding 701.
                long code = 701;
                gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
                errorList.add(errObj);
            }
        }

        return errorList;
    }

    /**
     * Runs the input checks in the fixed order token, group, user, so several failures can be
     * reported together. A null request yields only error 702, and an exception that escapes the
     * group lookup skips the user checks.
     */
    public List _validate(Request request) {
        List errorList = new ArrayList();

        try {
            // Make sure the requestObj is not null
            if (request != null) {
                //Begin checks

                //**Token
                //token must not be null
                String token = request.getToken();
                // An absent or empty token adds 703. A token whose validation by AuthMgrImpl
                // throws adds 704, and checking continues with the group.
                if (!StringUtil.isNullOrEmpty(token)) {
                    try {
                        AuthMgrImpl.getInstance().validate(token);
                    } catch (Exception e) {
                        //unable to validate token.
                        long code = 704;
                        logger.log(3, IAMFWErrorReader.getValue(code));
                        gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
                        errorList.add(errObj);
                    }
                } else { // token is null
                    long code = 703;
                    logger.log(3, IAMFWErrorReader.getValue(code));
                    gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
                    errorList.add(errObj);
                }

                request.getNotify();

                //**Group
                String groupId = request.getGroupName();
                boolean groupExists = false;
                if (!StringUtil.isNullOrEmpty(groupId)) {
                    try {
                        groupExists = DoesGroupExist.doesGroupExist(groupId);
                        // A false result from the lookup adds 706, and checking continues with the
                        // user.
                        if (!groupExists) {
                            //Group does not exist
                            long code = 706;
                            logger.log(3, IAMFWErrorReader.getValue(code));
                            gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
                            errorList.add(errObj);
                        }
                    } catch (Exception e) {
                        // The lookup's exception is rethrown to the outer catch. That catch drops
                        // earlier errors, such as 703, and reports 701 alone.
                        throw e;
                    }
                } else {
                    long code = 705;
                    logger.log(3, IAMFWErrorReader.getValue(code));
                    gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
                    errorList.add(errObj);
                }

                //**User
                String userId = request.getUserId();

                //User must exist and must not be deactivated
                if (!StringUtil.isNullOrEmpty(userId)) {
                    // The deactivated-user lookup comes first. A deactivated user gets 708, and
                    // the active-user lookup runs only when this first lookup returns false.
                    boolean userExists = DoesDeactivatedUserExist.doesDeactivatedUserExist(userId);
                    if (!userExists) { // user is not deactivated
                        userExists = DoesUserExist.doesUserExist(userId);
                        // Error 709 is added when neither lookup finds the user.
                        if (!userExists) { // user does not exists
                            long code = 709;
                            logger.log(3, IAMFWErrorReader.getValue(code));
                            gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
                            errorList.add(errObj);
                        }
                    } else { // user is deactivated
                        long code = 708;
                        logger.log(3, IAMFWErrorReader.getValue(code));
                        gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
                        errorList.add(errObj);
                    }
                } else {
                    // A missing user id adds 707. If the token and the group name are empty as
                    // well, the list holds 703, 705 and 707 in that order.
                    long code = 707;
                    logger.log(3, IAMFWErrorReader.getValue(code));
                    gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
                    errorList.add(errObj);
                }

            } else {
                // Request param object is null
                long code = 702;
                // A null request gets this error only, because every other check needs the
                // request's fields.
                logger.log(3, IAMFWErrorReader.getValue(code));
                gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
                errorList.add(errObj);
            }
        } catch (Exception e) {
            logger.log(3, e.getMessage(), e);

            errorList.clear(); // ditch previous error.

            // An exception from any lookup in the outer try, such as the user lookup after 706 was
            // already added, ends with 701 as the single error.
            long code = 701;
            gov.zenleza.iamfw.webservices.common.Error errObj = new gov.zenleza.iamfw.webservices.common.Error(new Long(code), IAMFWErrorReader.getValue(code));
            errorList.add(errObj);
        }

        return errorList;
    }
}
