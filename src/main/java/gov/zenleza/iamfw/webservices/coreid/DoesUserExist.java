package gov.zenleza.iamfw.webservices.coreid;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.List;

/**
 * <p>The DoesUserExist class is provided as a convenience method for determining if an active
 * user with the given user ID exists.</p>
 */
public class DoesUserExist extends CommonService {

    /**
     * <p>Returns true if exactly one active user has the user ID, false if none has. More than
     * one throws USER_NOT_UNIQUE.</p>
     */
    public static boolean doesUserExist(String userId) throws CoreIdException {
        if (StringUtil.isNullOrEmpty(userId)) {
            throw CoreIdException.USER_ID_REQUIRED;
        }
        AttributeList searchAttrs = new AttributeList();
        searchAttrs.putAttribute("uid", new String[] { userId });
        List searchResults = UserSearch.search(searchAttrs, CommonSearch.EXACT_MATCH);
        if (searchResults.size() > 1) {
            throw CoreIdException.USER_NOT_UNIQUE;
        }
        return searchResults.size() == 1;
    }
}
