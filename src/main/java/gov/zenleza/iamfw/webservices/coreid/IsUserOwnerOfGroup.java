package gov.zenleza.iamfw.webservices.coreid;

import gov.zenleza.iamfw.webservices.constants.IAMFWConstants;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.SOAPRequests;

/**
 * <p>The IsUserOwnerOfGroup class is provided as a convenience method for determining if a
 * user's DN is among the owner DNs of a group.</p>
 */
public class IsUserOwnerOfGroup extends CommonService {

    public static boolean isUserOwnerOfGroup(String userId, String groupName) throws CoreIdException {
        return "true".equalsIgnoreCase(query(IAMFWConstants.GROUP_MGR_APP, SOAPRequests.getRequest(getUserDN(userId),
                getGroupDN(groupName), "ownerOfAGroup", IAMFWPropertyReader.getServiceAccount())));
    }
}
