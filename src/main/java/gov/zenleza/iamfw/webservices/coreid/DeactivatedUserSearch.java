/*
 * Searches a user manager web service for deactivated user records and returns their user IDs. The
 * static search method checks its inputs and, for https, points the JVM at an SSL trust store. It
 * then builds an authentication block and a request whose conditions come from the AttributeList,
 * and sends both through the generated service locator's port. A non-zero reply status becomes a
 * CoreIdException, while a success yields the first "uid" value found in each returned entry. URL,
 * remote and service-setup failures are logged and rethrown as CoreIdException, and main runs one
 * sample search.
 */
package gov.zenleza.iamfw.webservices.coreid;

import com.oblix.um_searchdeactivatedusers.Authentication;
import com.oblix.um_searchdeactivatedusers.ObAttribute;
import com.oblix.um_searchdeactivatedusers.ObDeactivateUser;
import com.oblix.um_searchdeactivatedusers.ObEntry;
import com.oblix.um_searchdeactivatedusers.ObError;
import com.oblix.um_searchdeactivatedusers.Oblix;
import com.oblix.um_searchdeactivatedusers.OblixIDXMLPortType;
import com.oblix.um_searchdeactivatedusers.OblixIDXML_um_searchDeactivatedUsers_ServiceLocator;
import com.oblix.um_searchdeactivatedusers.Request;
import com.oblix.um_searchdeactivatedusers.RequestParams;
import com.oblix.um_searchdeactivatedusers.SearchParams;
import com.oblix.um_searchdeactivatedusers.SearchParamsCondition;
import com.sun.net.ssl.internal.ssl.Provider;

import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import javax.xml.rpc.ServiceException;

/**
 * <p>The DeactivatedUserSearch class is provided for searching deactivated user records 
 * using the given attributes and search operations.</p>
 */
public class DeactivatedUserSearch extends CommonService {

    /**
     * Shared by all calls; used only to log the three checked failure types before they are
     * wrapped.
     */
    private static IAMFWLogger logger = new IAMFWLogger(DeactivatedUserSearch.class);

    public DeactivatedUserSearch() {}
    
    /**
     * <p>The search method is provided for searching deactivated user records with the given set of
     * attributes and search operation. Every non-null value of every attribute in the
     * <code>AttributeList</code> argument becomes a search condition using the given search
     * operation. The search results contain the user IDs ("uid" values) of the matching
     * deactivated user records.</p>
     * 
     * @param     searchAttrs         AttributeList
     * @param     searchOperation     String
     * 
     * @return    searchResults       List
     *  
     * @throws    CoreIdException
     */
    public static List search(AttributeList searchAttrs, String searchOperation)
            throws CoreIdException {
        // check for null input parameters
        if (searchAttrs == null) {
            // Both checks run before any system property is set or any network call is made, so
            // bad input leaves the JVM unchanged.
            throw CoreIdException.SEARCH_ATTRIBUTES_REQUIRED;
        }

        if (StringUtil.isNullOrEmpty(searchOperation)) {
            throw CoreIdException.SEARCH_OPERATION_REQUIRED;
        }

        // set up SSL security
        if ("https".equalsIgnoreCase(COREID_PROTOCOL)) {
            // These are JVM-wide settings: every later HTTPS connection in the process uses this
            // trust store and handler package, not just this search.
            System.setProperty("javax.net.ssl.trustStore", 
                    IAMFWPropertyReader.getValue("ssl.kestore"));
            System.setProperty("java.protocol.handler.pkgs", 
                    "com.sun.net.ssl.internal.www.protocol");
            // Runs on every https call; Security.addProvider returns -1 without adding when a
            // provider of the same name is already installed, so repeated searches do not stack
            // providers.
            Security.addProvider(new Provider());
        }

        try {
            // create CoreID Authentication
            Authentication authentication = new Authentication();
            authentication.setLogin(LOGIN);
            authentication.setPassword(PASSWORD);
            authentication.setDomain(DOMAIN);
            // create CoreID Request
            Request request = new Request();
            // Function, application, version and mode are fixed strings sent with every search;
            // changing any of them changes which remote operation is requested.
            request.setFunction("searchDeactivatedUsers");
            request.setApplication("userservcenter");
            request.setVersion("NPWSDL1.0");
            request.setMode("dataonly");

            // create CoreID SearchParamsCondition array from AttributeList
            List conditionsList = new ArrayList();
            // One condition is made per non-null value, and all conditions share the same
            // operation; null value arrays and null entries are skipped. For example uid -> {"a",
            // null} and cn -> {"b"} give two conditions, (uid, a) and (cn, b).
            String[] searchAttrNames = searchAttrs.getNames();
            for (int i = 0; i < searchAttrNames.length; i++) {
                String[] searchAttrValues = searchAttrs.getValues(searchAttrNames[i]);
                if (searchAttrValues != null) {
                    for (int j = 0; j < searchAttrValues.length; j++) {
                        if (searchAttrValues[j] != null) {
                            SearchParamsCondition condition = new SearchParamsCondition();
                            condition.setSearchAttr(searchAttrNames[i]);
                            condition.setSearchOperation(searchOperation);
                            condition.setSearchString(searchAttrValues[j]);
                            conditionsList.add(condition);
                        }
                    }
                }
            }   
            // The list is copied in order into the typed array the generated bean takes.
            SearchParamsCondition[] conditions = 
                new SearchParamsCondition[conditionsList.size()];
            for (int i = 0; i < conditions.length; i++) {
                conditions[i] = (SearchParamsCondition)conditionsList.get(i);
            }
            
            // set the search params for the coreid request
            SearchParams searchParams = new SearchParams();
            // An empty AttributeList, or one holding only null values, is still sent, with zero
            // conditions.
            searchParams.setCondition(conditions);
            
            // setup the request params for the coreid request
            RequestParams requestParams = new RequestParams();
            requestParams.setSearchParams(searchParams);
            requestParams.setShowAllResults("true");
            // Counts conditions, not attributes: the two-condition example above sends noOfFields
            // 2.
            requestParams.setNoOfFields(new BigInteger(Integer.toString(conditions.length)));
            request.setParams(requestParams);
            
            // do the search
            OblixIDXML_um_searchDeactivatedUsers_ServiceLocator service = 
                new OblixIDXML_um_searchDeactivatedUsers_ServiceLocator();
            OblixIDXMLPortType port = 
                service.getOblixIDXML_um_searchDeactivatedUsers_Port(new URL(USER_MANAGER_URL));
            Oblix oblix = port.oblixIDXML_um_searchDeactivatedUsers(authentication, request);
            String status = oblix.getObStatus();

            // collect the uid of each entry returned by the coreid request
            List searchResults = new ArrayList();
            // Any status other than the string "0" is treated as failure.
            if (!status.equals("0")) {
                // the CoreID operation failed
                String error = CoreIdException.SEARCH_OPERATION_ERROR.getMessage();
                ObError obError = oblix.getObError();
                if (obError != null) {
                    // The server's first text message replaces the generic error text when an
                    // error block is present.
                    error = obError.getObTextMessage()[0];
                }
                throw new CoreIdException(error);
            } else {
                // the CoreID operation succeeded
                ObDeactivateUser obDeactivateUser = oblix.getObDeactivateUser();
                // Entries with no usable "uid" attribute (missing, no values, or a null first
                // value) add nothing, so the list can be shorter than the number of entries. Only
                // the first value of each uid attribute is kept.
                ObEntry[] obEntries = obDeactivateUser.getObEntry();
                if (obEntries != null) {
                    for (int i = 0; i < obEntries.length; i++) {
                        ObEntry obEntry = obEntries[i];
                        ObAttribute[] obAttributes = obEntry.getObAttribute();
                        for (int j = 0; j < obAttributes.length; j++) {
                            ObAttribute obAttribute = obAttributes[j];
                            String attrName = obAttribute.getObattrName();
                            String[] attrValues = obAttribute.getObValue();
                            if (attrName.equals("uid") && attrValues != null && 
                                    attrValues.length > 0 && attrValues[0] != null) {
                                searchResults.add(attrValues[0]);
                            }
                        }
                    }
                }
            }

            // The list is empty, not null, when nothing matches.
            return searchResults;
        } catch (MalformedURLException e) {
            // Each checked failure is logged with its cause and rethrown as CoreIdException with
            // the same message, so callers handle one exception type.
            logger.log(3, e.getMessage(), e);
            throw new CoreIdException(e.getMessage(), e);
        } catch (RemoteException e) {
            logger.log(3, e.getMessage(), e);
            throw new CoreIdException(e.getMessage(), e);
        } catch (ServiceException e) {
            logger.log(3, e.getMessage(), e);
            throw new CoreIdException(e.getMessage(), e);
        }
    }
    
    /**
     * Sample run: searches for the single uid "IAM_Test1" with operation "OEM" and prints each
     * returned ID; any exception is printed rather than rethrown.
     */
    public static void main(String[] args) {
        try {
            AttributeList attributeList = new AttributeList();
            attributeList.putAttribute("uid", new String[] { "IAM_Test1" });
            List userList = DeactivatedUserSearch.search(attributeList, "OEM");
            for (int i = 0; i < userList.size(); i++) {
                System.out.println((String)userList.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
