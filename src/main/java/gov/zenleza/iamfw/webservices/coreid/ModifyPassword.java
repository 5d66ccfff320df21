package gov.zenleza.iamfw.webservices.coreid;

import gov.zenleza.iamfw.webservices.constants.IAMFWConstants;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.SOAPRequests;
import gov.zenleza.iamfw.webservices.util.StringUtil;

/**
 * <p>The ModifyPassword class is provided for replacing a user's password.</p>
 */
public class ModifyPassword extends CommonService {

    /**
     * <p>Replaces the password of the user, whose current password must be oldPassword when one
     * is given. Returns "true" on success; a failure throws CoreIdException.</p>
     */
    public static String setPassword(String userId, String oldPassword, String newPassword, String mode)
            throws CoreIdException {
        if (StringUtil.isNullOrEmpty(userId)) {
            throw CoreIdException.USER_ID_REQUIRED;
        }
        if (StringUtil.isNullOrEmpty(newPassword)) {
            throw CoreIdException.NEW_CREDENTIAL_REQUIRED;
        }
        return query(IAMFWConstants.USER_MGR_APP, SOAPRequests.getRequest(IAMFWConstants.USER_MGR_APP, "modifyPassword",
                new String[] { "uid", getUserDN(userId), "oldPassword", oldPassword, "newPassword", newPassword, "mode", mode },
                IAMFWPropertyReader.getServiceAccount()));
    }
}
