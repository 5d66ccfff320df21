package gov.zenleza.iamfw.webservices.coreid;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;

import java.util.List;

/**
 * <p>The UserSearch class is provided for searching active user records; deactivated ones are
 * searched with DeactivatedUserSearch.</p>
 */
public class UserSearch extends CommonService {

    /**
     * <p>Returns the user IDs ("uid" values) of the active users meeting every condition made
     * from the attributes and the search operation, as CommonSearch.search does.</p>
     */
    public static List search(AttributeList searchAttrs, String searchOperation) throws CoreIdException {
        return CommonSearch.search(searchAttrs, searchOperation);
    }
}
