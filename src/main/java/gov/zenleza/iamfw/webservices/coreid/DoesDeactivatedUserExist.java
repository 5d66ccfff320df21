package gov.zenleza.iamfw.webservices.coreid;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.util.List;

/**
 * <p>The DoesDeactivatedUserExist class is provided as a convenience method for
 * determining if a deactivated user with the given user ID exists.</p>
 */
public class DoesDeactivatedUserExist extends CommonService {
    
    /** 
     * <p>The doesDeactivatedUserExist method is provided as a convenience method for determining if                                
     * a deactivated user with the given user ID exists</p>                                              
     *    
     * <p>If a deactivated user with the given user ID exists, a value of true is returned. If a 
     * deactivated user with the given user ID does not exist, a value of false is returned. If the 
     * result of the user ID search is not unique, an Exception is thrown.</p>                                                                           
     * 
     * @param    userId         String  
     * 
     * @return   exists         boolean
     *                                    
     * @throws   CoreIdException
     */
    public static boolean doesDeactivatedUserExist(String userId) throws CoreIdException {
        // check for null input parameters
        if (StringUtil.isNullOrEmpty(userId)) {
            // Rejected before any remote search is made.
            throw CoreIdException.USER_ID_REQUIRED;
        }
        
        AttributeList searchAttrs = new AttributeList();
        searchAttrs.putAttribute("uid", new String[] { userId });
        // The result holds the uid values of the matching deactivated entries.
        List searchResults = DeactivatedUserSearch.search(searchAttrs, "OEM");
        
        // Only exactly one match returns true. Several matches throw rather than reporting that
        // the user exists.
        if (searchResults.size() == 0) {
            return false;
        } else if (searchResults.size() > 1) {
            throw CoreIdException.USER_NOT_UNIQUE;
        } else {
            return true;
        }
    }

}
