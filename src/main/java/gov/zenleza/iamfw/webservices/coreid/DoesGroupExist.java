package gov.zenleza.iamfw.webservices.coreid;

import gov.zenleza.iamfw.webservices.constants.IAMFWConstants;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.SOAPRequests;
import gov.zenleza.iamfw.webservices.util.StringUtil;

/**
 * <p>The DoesGroupExist class is provided as a convenience method for determining if a group
 * exists. Group names are compared without regard to case.</p>
 */
public class DoesGroupExist extends CommonService {

    public static boolean doesGroupExist(String groupName) throws CoreIdException {
        if (StringUtil.isNullOrEmpty(groupName)) {
            throw CoreIdException.GROUP_ID_REQUIRED;
        }
        return "true".equalsIgnoreCase(query(IAMFWConstants.GROUP_MGR_APP, SOAPRequests.getRequest(null,
                getGroupDN(groupName), "groupExists", IAMFWPropertyReader.getServiceAccount())));
    }
}
