/*
 * Searches the identity server's user directory through its common search SOAP port. searchEntries
 * turns each non-null attribute value into one condition that uses the caller's match operation.
 * It sends the conditions for the user manager application under the service account inherited
 * from CommonService and returns the raw entries. search reduces those entries to their uid
 * values, and View also reads searchEntries directly.
 */
package gov.zenleza.iamfw.webservices.coreid;

import com.oblix.common_search.Authentication;
import com.oblix.common_search.ObAttribute;
import com.oblix.common_search.ObEntry;
import com.oblix.common_search.Oblix;
import com.oblix.common_search.OblixIDXML_common_search_ServiceLocator;
import com.oblix.common_search.Request;
import com.oblix.common_search.RequestParams;
import com.oblix.common_search.SearchParams;
import com.oblix.common_search.SearchParamsCondition;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>The CommonSearch class is provided for searching active user records with the identity
 * server's common search.</p>
 */
public class CommonSearch extends CommonService {

    /**
     * One operation code is copied into every condition of a search, so a single search cannot mix
     * exact and substring matching.
     */
    public static final String EXACT_MATCH = "OEM";
    public static final String SUBSTRING_MATCH = "OSM";

    /**
     * <p>Every non-null value of every attribute in the <code>AttributeList</code> becomes a
     * search condition with the given operation (OEM exact, OSM substring, OBW begins with, OEW
     * ends with); a user must meet them all. Returns the user IDs ("uid" values) found.</p>
     */
    public static List search(AttributeList searchAttrs, String searchOperation) throws CoreIdException {
        // The list keeps the reply's entry order and does not remove duplicate IDs.
        ObEntry[] entries = searchEntries(searchAttrs, searchOperation);
        List searchResults = new ArrayList();
        for (int i = 0; i < entries.length; i++) {
            ObAttribute[] attributes = entries[i].getObAttribute();
            for (int j = 0; attributes != null && j < attributes.length; j++) {
                String[] values = attributes[j].getObValue();
                // Attribute names match ignoring case, and only the first uid value is kept. An
                // entry without a uid adds nothing, so the list can be shorter than the entries.
                if ("uid".equalsIgnoreCase(attributes[j].getObattrName()) && values != null && values.length > 0) {
                    searchResults.add(values[0]);
                }
            }
        }
        return searchResults;
    }

    /**
     * <p>Runs the search and returns the matching entries with all their attributes.</p>
     */
    static ObEntry[] searchEntries(AttributeList searchAttrs, String searchOperation) throws CoreIdException {
        // Both checks run before any request is built, so a missing argument never reaches the
        // server.
        if (searchAttrs == null) {
            throw CoreIdException.SEARCH_ATTRIBUTES_REQUIRED;
        }
        if (StringUtil.isNullOrEmpty(searchOperation)) {
            throw CoreIdException.SEARCH_OPERATION_REQUIRED;
        }
        List conditions = new ArrayList();
        String[] names = searchAttrs.getNames();
        for (int i = 0; i < names.length; i++) {
            String[] values = searchAttrs.getValues(names[i]);
            // Null values are skipped. For example, uid = {"jdoe", null} with OEM gives one
            // condition, uid OEM jdoe, and an empty AttributeList gives an empty condition array.
            for (int j = 0; values != null && j < values.length; j++) {
                if (values[j] != null) {
                    SearchParamsCondition condition = new SearchParamsCondition();
                    condition.setSearchAttr(names[i]);
                    condition.setSearchOperation(searchOperation);
                    condition.setSearchString(values[j]);
                    conditions.add(condition);
                }
            }
        }
        SearchParams searchParams = new SearchParams();
        searchParams.setCondition((SearchParamsCondition[]) conditions.toArray(new SearchParamsCondition[conditions.size()]));
        RequestParams requestParams = new RequestParams();
        requestParams.setShowAllResults("true");
        requestParams.setSearchParams(searchParams);
        Request request = new Request();
        request.setFunction("search");
        // Same text as IAMFWConstants.USER_MGR_APP, written out here.
        request.setApplication("userservcenter");
        request.setVersion("NPWSDL1.0");
        request.setMode("dataonly");
        request.setParams(requestParams);
        Authentication authentication = new Authentication();
        authentication.setLogin(LOGIN);
        authentication.setPassword(PASSWORD);
        authentication.setDomain(DOMAIN);
        Oblix oblix;
        try {
            oblix = new OblixIDXML_common_search_ServiceLocator().getOblixIDXML_common_search_Port(
                    new URL(USER_MANAGER_URL)).oblixIDXML_common_search(authentication, request);
        } catch (Exception e) {
            // Malformed URL, transport and SOAP failures all become a CoreIdException that keeps
            // the cause.
            throw new CoreIdException(e.getMessage(), e);
        }
        // Only status "0" counts as success. A null reply or any other status throws the shared
        // SEARCH_OPERATION_ERROR, which does not carry the server's status.
        if (oblix == null || !"0".equals(oblix.getObStatus())) {
            throw CoreIdException.SEARCH_OPERATION_ERROR;
        }
        // No matches gives an empty array rather than null, so callers such as View can test the
        // length directly.
        if (oblix.getObSearch() == null || oblix.getObSearch().getObEntry() == null) {
            return new ObEntry[0];
        }
        return oblix.getObSearch().getObEntry();
    }
}
