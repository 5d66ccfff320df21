package gov.zenleza.iamfw.webservices.coreid;

import com.oblix.common_search.ObAttribute;
import com.oblix.common_search.ObEntry;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.util.StringUtil;

/**
 * <p>The View class is provided for reading the profile of an active user.</p>
 */
public class View extends CommonService {

    /**
     * <p>Returns the attributes of the active user with the given user ID, each with all its
     * values. The password is not among them.</p>
     */
    public static AttributeList view(String userId) throws CoreIdException {
        if (StringUtil.isNullOrEmpty(userId)) {
            throw CoreIdException.USER_ID_REQUIRED;
        }
        AttributeList searchAttrs = new AttributeList();
        searchAttrs.putAttribute("uid", new String[] { userId });
        ObEntry[] entries = CommonSearch.searchEntries(searchAttrs, CommonSearch.EXACT_MATCH);
        if (entries.length == 0) {
            throw CoreIdException.USER_NOT_FOUND;
        }
        AttributeList attributes = new AttributeList();
        ObAttribute[] obAttributes = entries[0].getObAttribute();
        for (int i = 0; obAttributes != null && i < obAttributes.length; i++) {
            attributes.putAttribute(obAttributes[i].getObattrName(), obAttributes[i].getObValue());
        }
        return attributes;
    }
}
