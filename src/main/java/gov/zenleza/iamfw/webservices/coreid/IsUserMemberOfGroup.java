package gov.zenleza.iamfw.webservices.coreid;

import gov.zenleza.iamfw.webservices.constants.IAMFWConstants;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.SOAPRequests;

/**
 * <p>The IsUserMemberOfGroup class is provided as a convenience method for determining if a
 * user's DN is among the uniquemember DNs of a group.</p>
 */
public class IsUserMemberOfGroup extends CommonService {

    public static boolean isUserMemberOfGroup(String userId, String groupName) throws CoreIdException {
        return "true".equalsIgnoreCase(query(IAMFWConstants.GROUP_MGR_APP, SOAPRequests.getRequest(getUserDN(userId),
                getGroupDN(groupName), "memberOfAGroup", IAMFWPropertyReader.getServiceAccount())));
    }
}
