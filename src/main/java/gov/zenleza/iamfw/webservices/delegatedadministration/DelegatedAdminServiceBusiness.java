/*
 * Carries out delegated administration against the identity server's web services: it finds the
 * groups a user owns, lists pending self-registration and group-subscription requests, approves or
 * rejects them, emails the outcome, and edits group owners and members. Read paths follow one
 * order: a workflow ticket search yields WorkFlowTicket records keyed by instance DN and step id;
 * each ticket is expanded by a SOAP ticket-info call and a raw HTTP request whose XML reply is
 * parsed with DOM; the filtered list is then paged by processOffsetNoOfRequests. Write paths
 * either post a save_changes form for a ticket or send a modify request to the group service.
 * Every call authenticates with the one service account from the property file, and every SOAP
 * call first runs registerSslProvider, which changes JVM-wide SSL settings.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.NVPair;

import com.oblix.common_workflowticketinfo.ObPanel;
import com.oblix.common_workflowticketinfo.ObWfTicketInfo;
import com.oblix.common_workflowticketinfo.OblixIDXML_common_workflowTicketInfo_ServiceLocator;
import com.oblix.common_workflowticketsearch.ObEntry;
import com.oblix.common_workflowticketsearch.ObTicketSearch;
import com.oblix.common_workflowticketsearch.OblixIDXML_common_workflowTicketSearch_ServiceLocator;
import com.oblix.gm_modifygroup.AttributeParams;
import com.oblix.gm_modifygroup.GenericAttribute;
import com.oblix.gm_modifygroup.OblixIDXML_gm_modifyGroup_ServiceLocator;
import com.oblix.gm_subscribeusertogroup.OblixIDXML_gm_subscribeUserToGroup_ServiceLocator;
import com.oblix.gm_usergroupsprofile.Authentication;
import com.oblix.gm_usergroupsprofile.Listofgroups;
import com.oblix.gm_usergroupsprofile.ObAttribute;
import com.oblix.gm_usergroupsprofile.ObDisplay;
import com.oblix.gm_usergroupsprofile.ObDn;
import com.oblix.gm_usergroupsprofile.ObGroup;
import com.oblix.gm_usergroupsprofile.ObLink;
import com.oblix.gm_usergroupsprofile.ObMyGroupsProfile;
import com.oblix.gm_usergroupsprofile.Oblix;
import com.oblix.gm_usergroupsprofile.OblixIDXMLPortType;
import com.oblix.gm_usergroupsprofile.OblixIDXML_gm_userGroupsProfile_ServiceLocator;
import com.oblix.gm_usergroupsprofile.Request;
import com.oblix.gm_usergroupsprofile.RequestParams;
import com.sun.net.ssl.internal.ssl.Provider;

import gov.zenleza.iamfw.webservices.constants.IAMFWConstants;
import gov.zenleza.iamfw.webservices.coreid.ModifyPassword;
import gov.zenleza.iamfw.webservices.dataobjects.ServiceAccount;
import gov.zenleza.iamfw.webservices.dataobjects.Subscriber;
import gov.zenleza.iamfw.webservices.dataobjects.SubscriberGroupDisplay;
import gov.zenleza.iamfw.webservices.dataobjects.WorkFlowTicket;
import gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.ApproveSubscribeToGroupPendingRequestsHandler;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.exception.DelegatedAdministrationServiceException;
import gov.zenleza.iamfw.webservices.http.HTTPClientUtil;
import gov.zenleza.iamfw.webservices.http.HTTPResponseData;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.SubscribeToGroupHandler;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.UnsubscribeFromGroupHandler;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response;
import gov.zenleza.iamfw.webservices.util.Email;
import gov.zenleza.iamfw.webservices.util.EmailText;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.LDAPOracleUtil;
import gov.zenleza.iamfw.webservices.util.RandomPassword;
import gov.zenleza.iamfw.webservices.util.SOAPRequests;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.mail.EmailException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Used as one shared instance obtained through getInstance. It holds no per-request instance
 * state, so all data moves through parameters and return values; the only shared state is the
 * static logger, the static instance and the process-wide SSL settings changed by
 * registerSslProvider. Failures are logged and rethrown wrapped in CoreIdException or
 * DelegatedAdministrationServiceException, so callers handle only those two types.
 */
public class DelegatedAdminServiceBusiness {
    /**
     * Every method writes its trace through this one static logger. In the code below, argument
     * dumps and BEGIN/END markers are logged at level 0, progress notes at level 1 and failures at
     * level 3.
     */
    private static IAMFWLogger logger = new IAMFWLogger(
            DelegatedAdminServiceBusiness.class);
    /**
     * Holds the instance handed out by getInstance; it stays null until the first call creates it.
     */
    private static DelegatedAdminServiceBusiness business = null;

    /**
     * Private so that getInstance is the only way to obtain an object. The class keeps no instance
     * fields, so there is nothing to initialize here.
     */
    private DelegatedAdminServiceBusiness() {

    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call. Callers such as the service handlers reach the business methods only through this
     * accessor.
     */
    public static DelegatedAdminServiceBusiness getInstance() {
        if (business == null) {
            business = new DelegatedAdminServiceBusiness();
        }
        return business;
    }

    /**
     * Switches the JVM to the configured trust store and the com.sun SSL protocol handlers only
     * when the coreid.protocol property equals https; any other value leaves SSL settings
     * untouched. Because it sets system properties and installs a security provider, the effect is
     * process-wide and outlives the call. Each SOAP method calls it before building its port, so
     * the settings are in place before the first connection. Security.addProvider does not add a
     * provider whose name is already installed, so repeated calls do not stack providers.
     */
    public static void registerSslProvider() {
        logger.log(0, "BEGIN: registerSslProvider");
        // Compared ignoring case, so HTTPS and https both turn the SSL setup on; a missing
        // property compares unequal and skips it.
        String protocol = IAMFWPropertyReader.getValue("coreid.protocol");
        if ("https".equalsIgnoreCase(protocol)) {
            // The trust store path is read from the property key spelled ssl.kestore; the key must
            // match the property file exactly for the lookup to find it.
            System.setProperty("javax.net.ssl.trustStore", IAMFWPropertyReader.getValue("ssl.kestore"));
            // Registers the package prefix that java.net.URL searches for protocol handlers, so
            // https URLs created after this call use the com.sun handlers.
            System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");
            Security.addProvider(new Provider());
        }
        logger.log(0, "END: registerSslProvider");
    }

    /**
     * Builds the credentials for the user-groups-profile service from the service account in the
     * property file. The four methods below do exactly the same for the other services; they exist
     * separately only because each generated service package declares its own Authentication
     * class, so any change to how credentials are obtained has to be repeated in all five.
     */
    public Authentication getUserGroupsProfileAuthentication() {
        logger.log(0, "BEGIN: getUserGroupsProfileAuthentication");
        // A new credentials object is built on every call; nothing is cached between requests.
        Authentication auth = new Authentication();
        //Get service account info from property file.
        ServiceAccount serviceAccount = IAMFWPropertyReader.getServiceAccount();
        auth.setLogin(serviceAccount.getLogin());
        auth.setPassword(serviceAccount.getPassword());
        auth.setDomain(serviceAccount.getDomain());
        logger.log(0, "END: getUserGroupsProfileAuthentication");
        return auth;
    }

    /**
     * Same service-account login, password and domain, typed for the workflow ticket search
     * service used by both pending-ticket searches.
     */
    public com.oblix.common_workflowticketsearch.Authentication getWorkflowTicketSearchAuthentication() {
        logger.log(0, "BEGIN: getWorkflowTicketSearchAuthentication");
        com.oblix.common_workflowticketsearch.Authentication auth = new com.oblix.common_workflowticketsearch.Authentication();
        //Get service account info from property file.
        ServiceAccount serviceAccount = IAMFWPropertyReader.getServiceAccount();
        auth.setLogin(serviceAccount.getLogin());
        auth.setPassword(serviceAccount.getPassword());
        auth.setDomain(serviceAccount.getDomain());
        logger.log(0, "END: getWorkflowTicketSearchAuthentication");
        return auth;
    }

    /**
     * Same service-account credentials, typed for the ticket-info service used by the three
     * ticket-info lookups.
     */
    public com.oblix.common_workflowticketinfo.Authentication getWorkflowTicketInfoAuthentication() {
        logger.log(0, "BEGIN: getWorkflowTicketInfoAuthentication");
        com.oblix.common_workflowticketinfo.Authentication auth = new com.oblix.common_workflowticketinfo.Authentication();
        //Get service account info from property file.
        ServiceAccount serviceAccount = IAMFWPropertyReader.getServiceAccount();
        auth.setLogin(serviceAccount.getLogin());
        auth.setPassword(serviceAccount.getPassword());
        auth.setDomain(serviceAccount.getDomain());
        logger.log(0, "END: getWorkflowTicketInfoAuthentication");
        return auth;
    }

    /**
     * Same service-account credentials, typed for the subscribeUserToGroup operation.
     */
    public com.oblix.gm_subscribeusertogroup.Authentication getSubscribeUserToGroupAuthentication() {
        logger.log(0, "BEGIN: getSubscribeUserToGroupAuthentication");
        com.oblix.gm_subscribeusertogroup.Authentication auth = new com.oblix.gm_subscribeusertogroup.Authentication();
        //Get service account info from property file.
        ServiceAccount serviceAccount = IAMFWPropertyReader.getServiceAccount();
        auth.setLogin(serviceAccount.getLogin());
        auth.setPassword(serviceAccount.getPassword());
        auth.setDomain(serviceAccount.getDomain());
        logger.log(0, "END: getSubscribeUserToGroupAuthentication");
        return auth;
    }

    /**
     * Same service-account credentials, typed for the modify-group operation used to add or remove
     * owners and members.
     */
    public com.oblix.gm_modifygroup.Authentication getModifyGroupAuthentication() {
        logger.log(0, "BEGIN: getModifyGroupAuthentication");
        com.oblix.gm_modifygroup.Authentication auth = new com.oblix.gm_modifygroup.Authentication();
        //Get service account info from property file.
        ServiceAccount serviceAccount = IAMFWPropertyReader.getServiceAccount();
        auth.setLogin(serviceAccount.getLogin());
        auth.setPassword(serviceAccount.getPassword());
        auth.setDomain(serviceAccount.getDomain());
        logger.log(0, "END: getModifyGroupAuthentication");
        return auth;
    }

    /**
     * Convenience form that passes a null list, so the three-argument version fetches the user's
     * owned groups from the service on every call. A null or empty DN or group name returns false
     * without any remote call; a service failure propagates as CoreIdException.
     */
    public boolean isGroupOwnedByUser(String userDn, String groupName)
            throws CoreIdException {
        logger.log(0, "BEGIN: isGroupOwnedByUser");
        logger.log(0, "userDn: " + userDn);
        logger.log(0, "groupName: " + groupName);
        boolean status = false;
        //Check if userDn or groupName is null or empty.
        if (!StringUtil.isNullOrEmpty(userDn)
                && !StringUtil.isNullOrEmpty(groupName)) {
            status = isGroupOwnedByUser(userDn, groupName, null);
        }
        logger.log(0, "BEGIN: isGroupOwnedByUser");
        return status;
    }

    /**
     * Answers whether groupName appears, ignoring case, among the group names the user owns.
     * Callers checking several groups can fetch getGroupsOwnedByUser once and pass the list in,
     * saving one service round trip per check. Only a null list triggers a fetch, so an empty list
     * simply yields false with no call. Items that are null, not Strings or empty are skipped.
     * Example: the list [Admins, Users] with groupName users returns true; with groupName staff it
     * returns false.
     */
    public boolean isGroupOwnedByUser(String userDn, String groupName,
            List groupsOwnedByUser) throws CoreIdException {
        logger.log(0, "BEGIN: isGroupOwnedByUser");
        logger.log(0, "userDn: " + userDn);
        logger.log(0, "groupName: " + groupName);
        logger.log(0, "groupsOwnedByUser: " + groupsOwnedByUser);
        boolean status = false;
        //Check if userDn or groupName is null or empty.
        if (!StringUtil.isNullOrEmpty(userDn)
                && !StringUtil.isNullOrEmpty(groupName)) {
            //Get a list of groups owned by the user.
            if (groupsOwnedByUser == null) {
                // The fetch can throw CoreIdException, which propagates to the caller unchanged.
                groupsOwnedByUser = getGroupsOwnedByUser(userDn);
            }
            if (groupsOwnedByUser != null) {
                //Loop through list of groups owned by user, 
                //comparing each group name with groupName passed to method.
                for (int i = 0; i < groupsOwnedByUser.size(); i++) {
                    Object item = groupsOwnedByUser.get(i);
                    if (item != null && item instanceof String) {
                        String itemGroupName = (String) item;
                        //Check if the group found matches the one passed in.
                        if (!StringUtil.isNullOrEmpty(itemGroupName)
                                && itemGroupName.equalsIgnoreCase(groupName)) {
                            status = true;
                        }
                    }
                }
            }
        }
        logger.log(0, "BEGIN: isGroupOwnedByUser");
        return status;
    }

    /**
     * Returns the display names of the groups the user owns, as reported by the
     * user-groups-profile service. A null or empty DN returns null without a call; otherwise the
     * result is a list, empty when the user owns nothing. Names are trimmed and kept in reply
     * order, duplicates included. Any failure, including a non-zero status, reaches the caller as
     * a CoreIdException whose message says the groups could not be fetched.
     */
    public List getGroupsOwnedByUser(String userDn) throws CoreIdException {
        logger.log(0, "BEGIN: getGroupsOwnedByUser");
        logger.log(0, "userDn: " + userDn);
        List groups = null;
        if (!StringUtil.isNullOrEmpty(userDn)) {
            try {
                // Created before the remote call, so a successful reply that lists no owned groups
                // returns an empty list rather than null.
                groups = new ArrayList();
                //Register SSL Provider.
                logger.log(1, "registering ssl provider...");
                registerSslProvider();
                logger.log(1, "setting gm_usergroupsprofile request params...");
                RequestParams requestParams = new RequestParams();
                // The user's DN goes in as proxysourceuid and showOwnerOfGroups is set to true;
                // the reply is then read only from its ObOwnerOfGroups section below.
                requestParams.setProxysourceuid(userDn);
                requestParams.setShowOwnerOfGroups("true");
                logger.log(1, "creating gm_usergroupsprofile request...");
                Request request = new Request();
                // Function, application and version select the operation on the server; every SOAP
                // request in this class fills the same three fields, with NPWSDL1.0 as the
                // version.
                request.setFunction("userGroupsProfile");
                request.setApplication("groupservcenter");
                request.setVersion("NPWSDL1.0");
                request.setParams(requestParams);
                logger.log(1, "invoking gm_usergroupsprofile service...");
                OblixIDXML_gm_userGroupsProfile_ServiceLocator loc = new OblixIDXML_gm_userGroupsProfile_ServiceLocator();
                // The endpoint is the group manager URL constant; the locator only binds the
                // generated port to it, and the remote call happens on the next statement.
                OblixIDXMLPortType port = loc.getOblixIDXML_gm_userGroupsProfile_Port(new URL(
                        IAMFWConstants.GROUP_MGR_URL));
                Oblix oblix = port.oblixIDXML_gm_userGroupsProfile(
                        getUserGroupsProfileAuthentication(), request);
                logger.log(1, "retrieving groups owned by user...");
                // A status of "0", after trimming whitespace, is the only value treated as
                // success; a null reply or null status falls to the else branch and throws.
                if (oblix != null && oblix.getObStatus() != null
                        && "0".equals(oblix.getObStatus().trim())) {
                    ObMyGroupsProfile obMyGroupsProfile = oblix.getObMyGroupsProfile();
                    if (obMyGroupsProfile != null) {
                        // The reply is walked through groups list, group, attribute, display, DN
                        // and link, with a null check at each level, so a missing branch is
                        // skipped rather than failing the whole read.
                        Listofgroups[] obOwnerOfGroupsArray = obMyGroupsProfile.getObOwnerOfGroups();
                        if (obOwnerOfGroupsArray != null) {
                            for (int obOwnerOfGroupsArrayIndex = 0; obOwnerOfGroupsArrayIndex < obOwnerOfGroupsArray.length; obOwnerOfGroupsArrayIndex++) {
                                ObGroup[] obGroup = obOwnerOfGroupsArray[obOwnerOfGroupsArrayIndex].getObGroup();
                                if (obGroup != null) {
                                    for (int obGroupIndex = 0; obGroupIndex < obGroup.length; obGroupIndex++) {
                                        ObAttribute[] obAttributeArray = obGroup[obGroupIndex].getObAttribute();
                                        if (obAttributeArray != null) {
                                            for (int obAttributeArrayIndex = 0; obAttributeArrayIndex < obAttributeArray.length; obAttributeArrayIndex++) {
                                                if (obAttributeArray[obAttributeArrayIndex] != null) {
                                                    ObDisplay[] obDisplayArray = obAttributeArray[obAttributeArrayIndex].getObDisplay();
                                                    if (obDisplayArray != null) {
                                                        for (int obDisplayArrayIndex = 0; obDisplayArrayIndex < obDisplayArray.length; obDisplayArrayIndex++) {
                                                            ObDisplay obDisplay = obDisplayArray[obDisplayArrayIndex];
                                                            if (obDisplay != null) {
                                                                ObDn obDn = obDisplay.getObDn();
                                                                if (obDn != null) {
                                                                    ObLink[] obLinkArray = obDn.getObLink();
                                                                    if (obLinkArray != null) {
                                                                        for (int obLinkArrayIndex = 0; obLinkArrayIndex < obLinkArray.length; obLinkArrayIndex++) {
                                                                            ObLink obLink = obLinkArray[obLinkArrayIndex];
                                                                            if (obLink != null) {
                                                                                // The link's display name, not its DN, is the group
                                                                                // name collected; isGroupOwnedByUser compares
                                                                                // callers' group names against these values.
                                                                                String groupName = obLink.getObdisplayName();
                                                                                if (!StringUtil.isNullOrEmpty(groupName)) {
                                                                                    groups.add(groupName.trim());
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    logger.log(3, "Unable to get groups owned by user, invalid oblix status.");
                    // Thrown inside the try, so the catch below wraps it again; callers see the
                    // generic message with this exception as the cause.
                    throw new CoreIdException(
                            "Unable to get groups owned by user, invalid oblix status.");
                }
            } catch (Exception e) {
                logger.log(3, "Unable to get groups owned by user", e);
                throw new CoreIdException("Unable to get groups owned by user", e);
            }
        }
        logger.log(0, "END: getGroupsOwnedByUser");
        return groups;
    }

    /**
     * Lists the pending self-registration requests whose subscriber's primary community equals
     * groupName, ignoring case. The ticket search returns every pending registration ticket, each
     * ticket is expanded into a Subscriber with two more remote calls, then filtered, then paged,
     * so cost grows with the total number of pending tickets rather than with the page size. A
     * null or empty group name returns an empty list without any call; any failure is rethrown as
     * DelegatedAdministrationServiceException.
     */
    public List getPendingRegistrationSubscribers(String groupName,
            Integer noOfRequests, Integer offSet)
            throws DelegatedAdministrationServiceException {
        logger.log(0, "BEGIN: getPendingRegistrationSubscribers");
        logger.log(0, "groupName: " + groupName);
        logger.log(0, "noOfRequests: " + noOfRequests);
        // Returned empty when groupName is missing; once filtering runs, the paged result replaces
        // this list.
        List requests = new ArrayList();
        if (!StringUtil.isNullOrEmpty(groupName)) {
            try {
                //Search worflow tickets for pending registrations.
                logger.log(1, "searching workflow tickets...");
                // noOfRequests and offSet are passed along but the search only logs them; paging
                // happens after filtering below, so offsets count matching subscribers rather than
                // raw tickets.
                List results = workflowTicketSearchPendingRegistration(
                        noOfRequests, offSet);
                logger.log(1, "checking tickets whose epaprimarycommunity matches group...");
                //Loop through results and filter results that only match the 
                //groupName param comparing the epaprimarycommunity attribute.
                for (int i = 0; i < results.size(); i++) {
                    // The cast relies on workflowTicketSearchPendingRegistration filling its list
                    // only with WorkFlowTicket objects, which it does.
                    WorkFlowTicket result = (WorkFlowTicket) results.get(i);
                    // Returns null for a ticket whose reply holds no ObNew panel, and such tickets
                    // are skipped; a failure on any one ticket throws and ends the whole listing
                    // instead of skipping that ticket.
                    Subscriber subscriber = getPendingRegistrationSubscriberInfo(result);
                    if (subscriber != null
                            && groupName.equalsIgnoreCase(subscriber.getEpaUserPrimaryCommunity())) {
                        //Only add the subscriber for pending requests with matching groupName
                        requests.add(subscriber);
                    }
                }
                //Process the offset and noOfRequests parameters.
                requests = processOffsetNoOfRequests(requests, noOfRequests,
                        offSet);
            } catch (Exception e) {
                logger.log(3, "Unable to get pending registration subscribers", e);
                throw new DelegatedAdministrationServiceException(
                        "Unable to get pending registration subscribers", e);
            }
        }
        logger.log(0, "END: getPendingRegistrationSubscribers");
        return requests;
    }

    /**
     * Searches the user service for pending incoming workflow tickets and returns one
     * WorkFlowTicket per ticket link whose href yields both an instance DN and a step id. Only the
     * ticket id, instance DN and step id are filled; the remaining fields come later from the
     * ticket-info call. An empty list means the search succeeded but found nothing usable; a bad
     * status or any other failure throws CoreIdException.
     */
    public List workflowTicketSearchPendingRegistration(Integer noOfRequests,
            Integer offSet) throws CoreIdException {
        logger.log(0, "BEGIN: workflowTicketSearchPendingRegistration");
        logger.log(0, "noOfRequests: " + noOfRequests);
        logger.log(0, "offSet: " + offSet);
        // Built before the call so that a successful search with no entries returns an empty list.
        List results = new ArrayList();
        try {
            //Register SSL Provider.
            logger.log(1, "registering ssl provider...");
            registerSslProvider();
            logger.log(1, "setting common_workflowticketsearch request params...");
            com.oblix.common_workflowticketsearch.RequestParams requestParams = new com.oblix.common_workflowticketsearch.RequestParams();
            // Target application, ticket type and request type together select pending incoming
            // tickets of the user service; the group-member search differs only in naming
            // groupservcenter here and in using the group manager URL.
            requestParams.setTargetApplication("userservcenter");
            requestParams.setTicketType("WfPendingTickets");
            requestParams.setRequestType("incomingRequests");
            logger.log(1, "creating common_workflowticketsearch request...");
            com.oblix.common_workflowticketsearch.Request request = new com.oblix.common_workflowticketsearch.Request();
            request.setFunction("workflowTicketSearch");
            request.setApplication("userservcenter");
            request.setVersion("NPWSDL1.0");
            request.setParams(requestParams);
            logger.log(1, "invoking common_workflowticketsearch service...");
            OblixIDXML_common_workflowTicketSearch_ServiceLocator loc = new OblixIDXML_common_workflowTicketSearch_ServiceLocator();
            // Registration tickets are searched at the user manager URL; the group-member search
            // uses the group manager URL instead.
            com.oblix.common_workflowticketsearch.OblixIDXMLPortType port = loc.getOblixIDXML_common_workflowTicketSearch_Port(new URL(
                    IAMFWConstants.USER_MGR_URL));
            com.oblix.common_workflowticketsearch.Oblix oblix = port.oblixIDXML_common_workflowTicketSearch(
                    getWorkflowTicketSearchAuthentication(), request);
            logger.log(1, "retrieving workflow ticket info...");
            if (oblix != null && oblix.getObStatus() != null
                    && "0".equals(oblix.getObStatus().trim())) {
                ObTicketSearch obTicketSearch = oblix.getObTicketSearch();
                if (obTicketSearch != null) {
                    ObEntry[] obEntries = obTicketSearch.getObEntry();
                    if (obEntries != null) {
                        for (int obEntriesIndex = 0; obEntriesIndex < obEntries.length; obEntriesIndex++) {
                            com.oblix.common_workflowticketsearch.ObAttribute[] obAttributes = null;
                            // A null entry leaves obAttributes null, so that entry is skipped by
                            // the check below.
                            if (obEntries[obEntriesIndex] != null) {
                                obAttributes = obEntries[obEntriesIndex].getObAttribute();
                            }
                            if (obAttributes != null) {
                                for (int obAttributesIndex = 0; obAttributesIndex < obAttributes.length; obAttributesIndex++) {
                                    // Only the obticketid attribute of each entry is used; all
                                    // other attributes of the entry are ignored here.
                                    if (obAttributes[obAttributesIndex] != null
                                            && "obticketid".equalsIgnoreCase(obAttributes[obAttributesIndex].getObattrName())) {
                                        com.oblix.common_workflowticketsearch.ObAttribute obTicketId = obAttributes[obAttributesIndex];
                                        if (obTicketId != null) {
                                            com.oblix.common_workflowticketsearch.ObDisplay[] obDisplays = obTicketId.getObDisplay();
                                            if (obDisplays != null) {
                                                for (int obDisplaysIndex = 0; obDisplaysIndex < obDisplays.length; obDisplaysIndex++) {
                                                    if (obDisplays[obDisplaysIndex] != null
                                                            && obDisplays[obDisplaysIndex].getObDn() != null) {
                                                        com.oblix.common_workflowticketsearch.ObLink[] obLinkArray = obDisplays[obDisplaysIndex].getObDn().getObLink();
                                                        if (obLinkArray != null) {
                                                            for (int obLinkArrayIndex = 0; obLinkArrayIndex < obLinkArray.length; obLinkArrayIndex++) {
                                                                // The link's display name becomes the ticket id, and
                                                                // its href is parsed by the helper into the instance
                                                                // DN and step id that every later call for this
                                                                // ticket needs.
                                                                String obDisplayName = obLinkArray[obLinkArrayIndex].getObdisplayName();
                                                                String obHref = obLinkArray[obLinkArrayIndex].getObhref();
                                                                String workflowInstanceDn = DelegatedAdminServiceHelper.getWorkflowInstanceDn(obHref);
                                                                String workflowStepInstanceId = DelegatedAdminServiceHelper.getWorkflowStepInstanceId(obHref);
                                                                // A link for which either key comes back empty is
                                                                // dropped rather than added half-filled, because the
                                                                // ticket-info and form requests cannot be built
                                                                // without both keys.
                                                                if (!StringUtil.isNullOrEmpty(workflowInstanceDn)
                                                                        && !StringUtil.isNullOrEmpty(workflowStepInstanceId)) {
                                                                    // One entry can yield several tickets when its
                                                                    // obticketid attribute carries several displays or
                                                                    // links; each becomes a separate WorkFlowTicket and
                                                                    // is expanded separately downstream.
                                                                    WorkFlowTicket result = new WorkFlowTicket();
                                                                    result.setTicketId(obDisplayName);
                                                                    result.setWorkflowInstanceDn(workflowInstanceDn);
                                                                    result.setWorkflowStepInstanceId(workflowStepInstanceId);
                                                                    results.add(result);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Thrown inside the try, so the catch below wraps it in a second CoreIdException
                // with the generic message.
                logger.log(3, "Unable to get pending registration tickets, invalid oblix status.");
                throw new CoreIdException(
                        "Unable to get pending registration tickets, invalid oblix status.");
            }
        } catch (Exception e) {
            logger.log(3, "Unable to get pending registration tickets", e);
            throw new CoreIdException(
                    "Unable to get pending registration tickets", e);
        }
        logger.log(0, "END: workflowTicketSearchPendingRegistration");
        return results;
    }

    /**
     * Turns one pending registration ticket into a Subscriber: a raw SOAP request to the user
     * service returns the registration form, which is parsed into the subscriber's attributes; the
     * helper then sets the user type, and a ticket-info call adds request type, target, date and
     * request id. Returns null for a null ticket or a reply with no ObNew panel. A failed request
     * throws with the HTTP reason line when a response is available.
     */
    public Subscriber getPendingRegistrationSubscriberInfo(WorkFlowTicket ticket)
            throws CoreIdException {
        logger.log(0, "BEGIN: getPendingRegistrationSubscriberInfo");
        logger.log(0, "ticket: " + ticket);
        HTTPConnection con = null;
        Subscriber subscriber = null;
        if (ticket != null) {
            try {
                logger.log(1, "retrieving pending ticket subscriber info...");
                // The connection is opened here and released in the finally block on every path,
                // including the exceptions thrown inside the try.
                con = HTTPClientUtil.getHTTPConnection();
                // The body is a hand-built SOAP envelope, so the content type is set to text/xml
                // as the only extra header.
                NVPair[] params = { new NVPair("Content-Type", "text/xml") };
                // The envelope is built from the ticket's two keys and the service account, so the
                // same service credentials are used as for the SOAP stubs.
                String request = SOAPRequests.getUserServCenterRequest(
                        ticket.getWorkflowInstanceDn(),
                        ticket.getWorkflowStepInstanceId(),
                        IAMFWPropertyReader.getServiceAccount());
                // Posts the envelope over the connection opened above; the success flag and the
                // raw response come back together in HTTPResponseData.
                HTTPResponseData httpResponseData = HTTPClientUtil.executeHttpRequest(
                        "userservcenter", params, request, con);
                if (httpResponseData.isQuerySuccess()) {
                    HTTPResponse httpResponse = httpResponseData.getResponseData();
                    if (httpResponse != null) {
                        logger.log(1, "parsing http response subscriber info...");
                        // Parsing reads the response stream and closes it, so the response cannot
                        // be read a second time afterwards.
                        subscriber = parsePendingRegistrationSubscriberInfoResponse(httpResponse);
                        if (subscriber != null) {
                            // Runs before the ticket info is merged, so it sees only the
                            // attributes parsed from the form.
                            DelegatedAdminServiceHelper.setUserType(subscriber);
                            logger.log(1, "retrieving pending ticket info...");
                            // A second remote call per ticket, this time through the SOAP
                            // ticket-info operation, keyed by the same instance DN and step id as
                            // the form request.
                            WorkFlowTicket wft = getPendingRegistrationWorkflowTicketInfo(
                                    ticket.getWorkflowInstanceDn(),
                                    ticket.getWorkflowStepInstanceId());
                            //Set additional info retrieved from the workflow ticket info
                            if (wft != null) {
                                subscriber.setRequestType(wft.getWorkflowRequestType());
                                subscriber.setRequestedFor(wft.getRequestedFor());
                                subscriber.setDateRequested(wft.getDateRequested());
                                subscriber.setRequestId(wft.getTicketId());
                            }
                        }
                    } else {
                        logger.log(3, "The response from pending registration tickets was null");
                        throw new CoreIdException(
                                "The response from pending registration tickets was null.");
                    }
                } else {
                    // When the request failed, the response, if present, supplies the HTTP reason
                    // line used as the exception message.
                    HTTPResponse httpResponse = httpResponseData.getResponseData();
                    if (httpResponse != null) {
                        logger.log(3, "httpResponse.getReasonLine()");
                        throw new CoreIdException(
                                httpResponse.getReasonLine());
                    } else {
                        logger.log(3, "The request to process pending registration tickets was not successful.");
                        throw new CoreIdException(
                                "The request to process pending registration tickets was not successful.");
                    }
                }
            } catch (Exception e) {
                logger.log(3, "Unable to get pending registration subscriber info", e);
                throw new CoreIdException(
                        "Unable to get pending registration subscriber info",
                        e);
            } finally {
                // Runs on success and failure alike, so the connection opened for this ticket does
                // not outlive the method.
                HTTPClientUtil.stopHTTPConnection(con);
            }
        }
        logger.log(0, "END: getPendingRegistrationSubscriberInfo");
        return subscriber;
    }

    /**
     * Fetches the details of one workflow ticket from the user service's ticket-info operation.
     * The returned ticket carries the two keys passed in; the other fields are filled from
     * attributes found on its panels and stay null when absent. Empty keys return null without a
     * call; a non-zero status or any other failure throws CoreIdException.
     */
    public WorkFlowTicket getPendingRegistrationWorkflowTicketInfo(
            String workflowInstanceDn, String workflowStepInstanceId)
            throws CoreIdException {
        logger.log(0, "BEGIN: getPendingRegistrationWorkflowTicketInfo");
        logger.log(0, "workflowInstanceDn: " + workflowInstanceDn);
        logger.log(0, "workflowStepInstanceId: "
                + workflowStepInstanceId);
        WorkFlowTicket workFlowTicket = null;
        if (!StringUtil.isNullOrEmpty(workflowInstanceDn)
                && !StringUtil.isNullOrEmpty(workflowStepInstanceId)) {
            try {
                //Register SSL Provider.
                logger.log(1, "registering ssl provider...");
                registerSslProvider();
                logger.log(1, "setting common_workflowticketinfo request params...");
                // The ticket is identified by the same two keys that the search extracted from the
                // link href.
                com.oblix.common_workflowticketinfo.RequestParams requestParams = new com.oblix.common_workflowticketinfo.RequestParams();
                requestParams.setWorkflowInstanceDn(workflowInstanceDn);
                requestParams.setWorkflowStepInstanceId(workflowStepInstanceId);
                logger.log(1, "creating common_workflowticketinfo request...");
                com.oblix.common_workflowticketinfo.Request request = new com.oblix.common_workflowticketinfo.Request();
                request.setFunction("workflowTicketInfo");
                request.setApplication("userservcenter");
                request.setVersion("NPWSDL1.0");
                request.setParams(requestParams);
                logger.log(1, "invoking common_workflowticketinfo service...");
                OblixIDXML_common_workflowTicketInfo_ServiceLocator serviceLocator = new OblixIDXML_common_workflowTicketInfo_ServiceLocator();
                com.oblix.common_workflowticketinfo.OblixIDXMLPortType port = serviceLocator.getOblixIDXML_common_workflowTicketInfo_Port(new URL(
                        IAMFWConstants.USER_MGR_URL));
                com.oblix.common_workflowticketinfo.Oblix oblix = port.oblixIDXML_common_workflowTicketInfo(
                        getWorkflowTicketInfoAuthentication(), request);
                logger.log(1, "retrieving workflow ticket info...");
                if (oblix != null && oblix.getObStatus() != null
                        && "0".equals(oblix.getObStatus().trim())) {
                    // Created only after a successful status, so a failed call does not return a
                    // partly filled ticket; it throws instead.
                    workFlowTicket = new WorkFlowTicket();
                    workFlowTicket.setWorkflowInstanceDn(workflowInstanceDn);
                    workFlowTicket.setWorkflowStepInstanceId(workflowStepInstanceId);
                    ObWfTicketInfo obWfTicketInfo = oblix.getObWfTicketInfo();
                    if (obWfTicketInfo != null) {
                        logger.log(0, "obWfTicketInfo.getObRequestInfo()" + obWfTicketInfo.getObRequestInfo());
                        // Each panel's attributes are scanned in turn; when the same attribute
                        // name appears on several panels, the value from the last one wins.
                        ObPanel[] obPanelArray = obWfTicketInfo.getObPanel();
                        if (obPanelArray != null) {
                            for (int obPanelArrayIndex = 0; obPanelArrayIndex < obPanelArray.length; obPanelArrayIndex++) {
                                com.oblix.common_workflowticketinfo.ObAttribute[] obAttributeArray = obPanelArray[obPanelArrayIndex].getObAttribute();
                                if (obAttributeArray != null) {
                                    for (int obAttributeArrayIndex = 0; obAttributeArrayIndex < obAttributeArray.length; obAttributeArrayIndex++) {
                                        if (obAttributeArray[obAttributeArrayIndex] != null) {
                                            String obAttrName = obAttributeArray[obAttributeArrayIndex].getObattrName();
                                            // Only the first display of each attribute is read,
                                            // and an attribute without a text value in that
                                            // display is skipped.
                                            if (obAttributeArray[obAttributeArrayIndex].getObDisplay(0) != null
                                                    && obAttributeArray[obAttributeArrayIndex].getObDisplay(0).getObTextS() != null
                                                    && obAttributeArray[obAttributeArrayIndex].getObDisplay(0).getObTextS().getObValue() != null
                                                    && obAttributeArray[obAttributeArrayIndex].getObDisplay(0).getObTextS() != null) {
                                                String obValue = obAttributeArray[obAttributeArrayIndex].getObDisplay(0).getObTextS().getObValue();
                                                // Maps ticket attributes by name, ignoring case:
                                                // obticketid to ticket id, obwftypename to request
                                                // type, obworkflowname to workflow name,
                                                // obdatecreated to date requested, obtargetdn to
                                                // requested-for and obcurrentdn to requested-by. Any
                                                // other attribute name is ignored.
                                                if ("obticketid".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setTicketId(obValue);
                                                } else if ("obwftypename".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setWorkflowRequestType(obValue);
                                                } else if ("obworkflowname".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setWorkflowName(obValue);
                                                } else if ("obdatecreated".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setDateRequested(obValue);
                                                } else if ("obtargetdn".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setRequestedFor(obValue);
                                                } else if ("obcurrentdn".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setRequestedBy(obValue);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    logger.log(3, "Unable to get workflow ticket info, invalid oblix status.");
                    throw new CoreIdException(
                            "Unable to get workflow ticket info, invalid oblix status.");
                }
            } catch (Exception e) {
                logger.log(3, "Unable to get workflow ticket info", e);
                throw new CoreIdException(
                        "Unable to get workflow ticket info", e);
            }
        }
        logger.log(0, "END: getPendingRegistrationWorkflowTicketInfo");
        return workFlowTicket;
    }

    /**
     * Parses the raw XML reply of the registration request into a Subscriber. It looks only inside
     * ObNew elements, reads each ObAttribute's obattrName and the text of its ObValue children,
     * and copies known attribute names onto the subscriber. Returns null for a null response or
     * one with no ObNew panel. The input stream is closed in the finally block, and a close
     * failure is only logged.
     */
    public Subscriber parsePendingRegistrationSubscriberInfoResponse(
            HTTPResponse response) throws DelegatedAdministrationServiceException {
        logger.log(0, "BEGIN: parsePendingRegistrationSubscriberInfoResponse");
        logger.log(0, "response: " + response);
        Subscriber subscriber = null;
        InputStream inputStream = null;
        if (response != null) {
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // DTD validation is off, and the two features stop the parser from loading
                // external general and parameter entities named in the reply.
                dbf.setValidating(false);
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                DocumentBuilder parser = dbf.newDocumentBuilder();
                // The stream variable is declared outside the try so the finally block can close
                // it even when parsing throws.
                inputStream = response.getInputStream();
                Document document = parser.parse(inputStream);
                if (document != null) {
                    logger.log(1, "retrieving subscriber info...");
                    // getElementsByTagName searches all descendants in document order, so ObPanel,
                    // ObAttribute and ObValue elements are found at any depth below each ObNew.
                    NodeList obNewNodeList = document.getElementsByTagName("ObNew");
                    if (obNewNodeList != null) {
                        for (int obNewNodeListIndex = 0; obNewNodeListIndex < obNewNodeList.getLength(); obNewNodeListIndex++) {
                            Element obNewElement = (Element) obNewNodeList.item(obNewNodeListIndex);
                            if (obNewElement != null) {
                                NodeList obPanelNodeList = obNewElement.getElementsByTagName("ObPanel");
                                if (obPanelNodeList != null) {
                                    for (int obPanelNodeListIndex = 0; obPanelNodeListIndex < obPanelNodeList.getLength(); obPanelNodeListIndex++) {
                                        Element obPanelElement = (Element) obPanelNodeList.item(obPanelNodeListIndex);
                                        if (obPanelElement != null) {
                                            // A fresh Subscriber is created for each panel, so
                                            // when several panels exist the returned object holds
                                            // only the attributes of the last panel read.
                                            subscriber = new Subscriber();
                                            NodeList obAttributeNodeList = obPanelElement.getElementsByTagName("ObAttribute");
                                            if (obAttributeNodeList != null) {
                                                for (int obAttributeNodeListIndex = 0; obAttributeNodeListIndex < obAttributeNodeList.getLength(); obAttributeNodeListIndex++) {
                                                    Element obAttributeElement = (Element) obAttributeNodeList.item(obAttributeNodeListIndex);
                                                    if (obAttributeElement != null) {
                                                        Node attrNode = null;
                                                        // The attribute name comes from the element's
                                                        // obattrName XML attribute; without it attrNode
                                                        // stays null and every value of that element is
                                                        // skipped by the check below.
                                                        if (obAttributeElement.hasAttributes()) {
                                                            NamedNodeMap nnm = obAttributeElement.getAttributes();
                                                            attrNode = nnm.getNamedItem("obattrName");
                                                        }
                                                        // An attribute can carry several ObValue children;
                                                        // each one is matched by the same name, so the last
                                                        // value overwrites earlier ones.
                                                        NodeList obValueNodeList = obAttributeElement.getElementsByTagName("ObValue");
                                                        if (obValueNodeList != null) {
                                                            for (int obValueNodeListIndex = 0; obValueNodeListIndex < obValueNodeList.getLength(); obValueNodeListIndex++) {
                                                                Element obValueElement = (Element) obValueNodeList.item(obValueNodeListIndex);
                                                                // Only the first child node is read, which is the
                                                                // text node when ObValue holds plain text; an empty
                                                                // ObValue has no children and is skipped.
                                                                if (obValueElement != null
                                                                        && obValueElement.hasChildNodes()
                                                                        && obValueElement.getFirstChild() != null
                                                                        && attrNode != null) {
                                                                    // Attribute names are compared ignoring case, and
                                                                    // unknown names are ignored. Example: an ObAttribute
                                                                    // with obattrName sn and an ObValue holding abc sets
                                                                    // the last name to abc.
                                                                    if ("cn".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setUserCN(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("sn".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setLastName(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("givenname".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setFirstName(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("mail".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setEmailAddress(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("street".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setStreetAddress(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("l".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setCity(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("st".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setState(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("postalcode".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setPostalCode(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("displayName".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setDisplayName(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("telephonenumber".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setTelephoneNumber(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("epasponsorfullname".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setEpaContactName(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("epasponsoremail".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setEpaContactEmail(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("epasponsorphonenumber".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setEpaContactPhone(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("epaisoutsideaffiliate".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setEpaIsOutsideAffiliate(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("uid".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setUserId(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("epaforwardemailaddress".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setEpaForwardEmailAddress(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("userpassword".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setPassword(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("epaUserPrimaryCommunity".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setEpaUserPrimaryCommunity(obValueElement.getFirstChild().getNodeValue());
                                                                    } else if ("epaCountryCode".equalsIgnoreCase(attrNode.getNodeValue())) {
                                                                        subscriber.setCountry(obValueElement.getFirstChild().getNodeValue());
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                logger.log(3, 
                        "Unable to parse pending registration subscriber info response",
                        e);
                throw new DelegatedAdministrationServiceException(
                        "Unable to parse pending registration subscriber info response",
                        e);
            } finally {
                // Closed here rather than in the try so it is released on parse errors too; a
                // close error is logged and not rethrown, so an already parsed subscriber is still
                // returned.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        logger.log(3, e);
                    }
                }
            }
        }
        logger.log(0, "END: parsePendingRegistrationSubscriberInfoResponse");
        return subscriber;
    }

    /**
     * Lists pending group-subscription requests for groupName. Each ticket from the group-service
     * search is expanded into zero or more Subscribers, one per requested user not already in the
     * group; those whose requestedFor equals groupName, ignoring case, are kept and the result is
     * paged. A null or empty group name returns an empty list without any remote call; any failure
     * is rethrown as DelegatedAdministrationServiceException.
     */
    public List getPendingGroupMembers(String groupName, Integer noOfRequests,
            Integer offSet) throws DelegatedAdministrationServiceException {
        logger.log(0, "BEGIN: getPendingGroupMembers");
        logger.log(0, "groupName: " + groupName);
        logger.log(0, "noOfRequests: " + noOfRequests);
        List requests = new ArrayList();
        if (!StringUtil.isNullOrEmpty(groupName)) {
            try {
                //Search worflow tickets for pending group subscription requests.
                logger.log(1, "searching pending group subscriptions workflow tickets...");
                // The paging arguments are only logged by the search; they are applied after
                // filtering, so offsets count matching subscribers.
                List results = workflowTicketSearchPendingGroupMembers(
                        noOfRequests, offSet);
                //Loop through results and keep only the subscribers whose 
                //requestedFor matches the groupName param.
                for (int i = 0; i < results.size(); i++) {
                    WorkFlowTicket result = (WorkFlowTicket) results.get(i);
                    logger.log(1, "retrieving pending group subscriptions subscriber info...");
                    // Each call makes a ticket-info request, a form request and one directory
                    // lookup per requested user, so the listing cost grows with every pending
                    // ticket in the group service.
                    List subscriberList = getPendingGroupMemberSubscriberInfo(result);
                    // A ticket whose keys are empty yields null and is skipped; a failure on any
                    // ticket throws and ends the whole listing.
                    if (subscriberList != null) {
                        for (int j = 0; j < subscriberList.size(); j++) {
                            Subscriber subscriber = (Subscriber) subscriberList.get(j);
                            if (subscriber != null
                                    && groupName.equalsIgnoreCase(subscriber.getRequestedFor())) {
                                requests.add(subscriber);
                            }
                        }
                    }
                }
                //Process the offset and noOfRequests parameters.
                requests = processOffsetNoOfRequests(requests, noOfRequests,
                        offSet);
            } catch (Exception e) {
                logger.log(3, "Unable to get pending group members", e);
                throw new DelegatedAdministrationServiceException(
                        "Unable to get pending group members", e);
            }
        }
        logger.log(0, "END: getPendingGroupMembers");
        return requests;
    }

    /**
     * Returns the page of totalRequests that starts at offSet and holds at most noOfRequests
     * items, or every item from offSet onward when noOfRequests is 0. Null or empty input, a null
     * or negative parameter, or an offset past the end gives a new empty list. A non-empty page is
     * a subList view backed by totalRequests, so changes to either list show in the other.
     */
    public List processOffsetNoOfRequests(List totalRequests,
            Integer noOfRequests, Integer offSet) {
        logger.log(0, "BEGIN: processOffsetNoOfRequests");
        logger.log(0, "totalRequests: " + totalRequests);
        logger.log(0, "noOfRequests: " + noOfRequests);
        logger.log(0, "offSet: " + offSet);
        List requests = new ArrayList();
        // offSet may equal the size: subList then returns an empty view instead of throwing, so
        // that case needs no separate branch.
        if (totalRequests != null && totalRequests.size() > 0
                && noOfRequests != null && offSet != null
                && noOfRequests.intValue() >= 0 && offSet.intValue() >= 0
                && offSet.intValue() <= totalRequests.size()) {
            int offSetValue = offSet.intValue();
            int noOfRequestsValue = noOfRequests.intValue();
            int totalRequestsSize = totalRequests.size();
            logger.log(0, "offSetValue: " + offSetValue);
            logger.log(0, "noOfRequestsValue: " + noOfRequestsValue);
            logger.log(0, "totalRequestsSize: " + totalRequestsSize);
            //Return the requests starting at the offset; all of them if noOfRequests = 0
            if (noOfRequestsValue > 0) {
                // When the count reaches or exceeds the list size, the page simply runs from the
                // offset to the end. Example: 10 items, offset 3, count 15 gives items 3 to 9.
                if (noOfRequestsValue >= totalRequestsSize) {
                    requests = totalRequests.subList(offSetValue, totalRequestsSize);
                } else {
                    // Otherwise the end is capped at the list size. Example: 10 items, offset 8,
                    // count 4 gives items 8 and 9; offset 3, count 4 gives items 3 to 6.
                    if ((offSetValue + noOfRequestsValue) >= totalRequestsSize) {
                        requests = totalRequests.subList(offSetValue, totalRequestsSize);
                    } else {
                        requests = totalRequests.subList(offSetValue,
                                (offSetValue + noOfRequestsValue));
                    }
                }
            } else if (noOfRequestsValue == 0) {
                requests = totalRequests.subList(offSetValue, totalRequestsSize);
            }
        }
        logger.log(0, "END: processOffsetNoOfRequests");
        return requests;
    }

    /**
     * Same search as workflowTicketSearchPendingRegistration, aimed at the group service:
     * groupservcenter as target application and the group manager URL as endpoint. Returns one
     * ticket per link whose href yields an instance DN and a step id; the paging arguments are
     * only logged. A bad status or any other failure throws CoreIdException.
     */
    public List workflowTicketSearchPendingGroupMembers(Integer noOfRequests,
            Integer offSet) throws CoreIdException {
        logger.log(0, "BEGIN: workflowTicketSearchPendingGroupMembers");
        logger.log(0, "noOfRequests: " + noOfRequests);
        logger.log(0, "offSet: " + offSet);
        List results = new ArrayList();
        try {
            //Register SSL Provider.
            logger.log(1, "registering ssl provider...");
            registerSslProvider();
            logger.log(1, "setting common_workflowticketsearch request params...");
            com.oblix.common_workflowticketsearch.RequestParams requestParams = new com.oblix.common_workflowticketsearch.RequestParams();
            // Selecting groupservcenter here, together with the request's application below, is
            // what makes this search return group-subscription tickets instead of registrations.
            requestParams.setTargetApplication("groupservcenter");
            requestParams.setTicketType("WfPendingTickets");
            requestParams.setRequestType("incomingRequests");
            logger.log(1, "creating common_workflowticketsearch request...");
            com.oblix.common_workflowticketsearch.Request request = new com.oblix.common_workflowticketsearch.Request();
            request.setFunction("workflowTicketSearch");
            request.setApplication("groupservcenter");
            request.setVersion("NPWSDL1.0");
            request.setParams(requestParams);
            logger.log(1, "invoking common_workflowticketsearch service...");
            OblixIDXML_common_workflowTicketSearch_ServiceLocator loc = new OblixIDXML_common_workflowTicketSearch_ServiceLocator();
            com.oblix.common_workflowticketsearch.OblixIDXMLPortType port = loc.getOblixIDXML_common_workflowTicketSearch_Port(new URL(
                    IAMFWConstants.GROUP_MGR_URL));
            // The status check and the entry walk that follow are identical to the registration
            // search.
            com.oblix.common_workflowticketsearch.Oblix oblix = port.oblixIDXML_common_workflowTicketSearch(getWorkflowTicketSearchAuthentication(), request);
            logger.log(1, "retrieving workflow ticket info: ticketId, workflowInstanceDn " +
            		"and workflowStepInstanceId...");
            if (oblix != null && oblix.getObStatus() != null
                    && "0".equals(oblix.getObStatus().trim())) {
                ObTicketSearch obTicketSearch = oblix.getObTicketSearch();
                if (obTicketSearch != null) {
                    ObEntry[] obEntries = obTicketSearch.getObEntry();
                    if (obEntries != null) {
                        for (int obEntriesIndex = 0; obEntriesIndex < obEntries.length; obEntriesIndex++) {
                            com.oblix.common_workflowticketsearch.ObAttribute[] obAttributes = null;
                            if (obEntries[obEntriesIndex] != null) {
                                obAttributes = obEntries[obEntriesIndex].getObAttribute();
                            }
                            if (obAttributes != null) {
                                for (int obAttributesIndex = 0; obAttributesIndex < obAttributes.length; obAttributesIndex++) {
                                    if (obAttributes[obAttributesIndex] != null
                                            && "obticketid".equalsIgnoreCase(obAttributes[obAttributesIndex].getObattrName())) {
                                        com.oblix.common_workflowticketsearch.ObAttribute obTicketId = obAttributes[obAttributesIndex];
                                        if (obTicketId != null) {
                                            com.oblix.common_workflowticketsearch.ObDisplay[] obDisplays = obTicketId.getObDisplay();
                                            if (obDisplays != null) {
                                                for (int obDisplaysIndex = 0; obDisplaysIndex < obDisplays.length; obDisplaysIndex++) {
                                                    if (obDisplays[obDisplaysIndex] != null
                                                            && obDisplays[obDisplaysIndex].getObDn() != null) {
                                                        com.oblix.common_workflowticketsearch.ObLink[] obLinkArray = obDisplays[obDisplaysIndex].getObDn().getObLink();
                                                        if (obLinkArray != null) {
                                                            for (int obLinkArrayIndex = 0; obLinkArrayIndex < obLinkArray.length; obLinkArrayIndex++) {
                                                                // As in the registration search, the display name
                                                                // becomes the ticket id and the href supplies both
                                                                // keys; links missing either key are dropped.
                                                                String obDisplayName = obLinkArray[obLinkArrayIndex].getObdisplayName();
                                                                String obHref = obLinkArray[obLinkArrayIndex].getObhref();
                                                                String workflowInstanceDn = DelegatedAdminServiceHelper.getWorkflowInstanceDn(obHref);
                                                                String workflowStepInstanceId = DelegatedAdminServiceHelper.getWorkflowStepInstanceId(obHref);
                                                                if (!StringUtil.isNullOrEmpty(workflowInstanceDn) 
                                                                        && !StringUtil.isNullOrEmpty(workflowStepInstanceId)) {
                                                                    WorkFlowTicket result = new WorkFlowTicket();
                                                                    result.setTicketId(obDisplayName);
                                                                    result.setWorkflowInstanceDn(workflowInstanceDn);
                                                                    result.setWorkflowStepInstanceId(workflowStepInstanceId);
                                                                    results.add(result);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                logger.log(3, "Unable to get pending group member tickets, invalid oblix status.");
                throw new CoreIdException(
                        "UUnable to get pending group member tickets, invalid oblix status.");
            }
        } catch (Exception e) {
            logger.log(3, "Unable to get pending group member tickets", e);
            throw new CoreIdException(
                    "Unable to get pending group member tickets", e);
        }
        logger.log(0, "END: workflowTicketSearchPendingGroupMembers");
        return results;
    }

    /**
     * Expands one pending group-subscription ticket into Subscribers. It first fetches the ticket
     * info; if that returns null because a key is empty, no HTTP request is made and null is
     * returned. Otherwise it requests the subscription form from the group service, keeps the
     * requested users not already in the group, and looks each one up in the directory to build a
     * Subscriber that carries the ticket's date.
     */
    public List getPendingGroupMemberSubscriberInfo(WorkFlowTicket ticket)
            throws CoreIdException {
        logger.log(0, "BEGIN: getPendingGroupMemberSubscriberInfo");
        logger.log(0, "ticket: " + ticket);
        HTTPConnection con = null;
        List subscriberList = null;
        List nonExistingUserList = null;
        if (ticket != null) {
            try {
                logger.log(1, "retrieving pending group member ticket info...");
                // Fetched before the form request because getSubscriberList copies the ticket's
                // date onto every subscriber it builds.
                WorkFlowTicket wft = getPendingGroupSubscriptionWorkflowTicketInfo(
                        ticket.getWorkflowInstanceDn(),
                        ticket.getWorkflowStepInstanceId());
                if (wft != null) {
                    logger.log(1, "retrieving pending group member subscriber info...");
                    con = HTTPClientUtil.getHTTPConnection();
                    NVPair[] params = { new NVPair("Content-Type", "text/xml") };
                    // Built with the same user-service request builder as for registrations, but
                    // sent to groupservcenter below.
                    String request = SOAPRequests.getUserServCenterRequest(
                            ticket.getWorkflowInstanceDn(),
                            ticket.getWorkflowStepInstanceId(),
                            IAMFWPropertyReader.getServiceAccount());
                    HTTPResponseData httpResponseData = HTTPClientUtil.executeHttpRequest(
                            "groupservcenter", params, request, con);
                    if (httpResponseData.isQuerySuccess()) {
                        HTTPResponse httpResponse = httpResponseData.getResponseData();
                        if (httpResponse != null) {
                            // Yields the DNs of requested users who are not already members; an
                            // empty list leads to an empty subscriber list rather than null.
                            nonExistingUserList = parseAndProcessPendingGroupMemberSubscriberInfoResponse(httpResponse);
                            subscriberList = getSubscriberList(
                                    nonExistingUserList, wft);
                        } else {
                            // Thrown inside the try, so the catch below wraps it in a
                            // CoreIdException with the generic message.
                            throw new CoreIdException(
                                    "The response from pending group member tickets was null.");
                        }
                    } else {
                        HTTPResponse httpResponse = httpResponseData.getResponseData();
                        if (httpResponse != null) {
                            throw new CoreIdException(
                                    httpResponse.getReasonLine());
                        } else {
                            throw new CoreIdException(
                                    "The request to process pending group member tickets was not successful.");
                        }
                    }
                }
            } catch (Exception e) {
                logger.log(3, "Unable to get pending group member subscriber info", e);
                throw new CoreIdException("Unable to get pending group member subscriber info", e);
            } finally {
                // Stopped on every path; when the ticket-info lookup returns null, no connection
                // was opened and con is still null here.
                HTTPClientUtil.stopHTTPConnection(con);
            }
        }
        logger.log(0, "END: getPendingGroupMemberSubscriberInfo");
        return subscriberList;
    }

    /**
     * Ticket-info lookup for the group service; it fills the same fields from the same attribute
     * names as getPendingRegistrationWorkflowTicketInfo, differing only in application name,
     * endpoint and messages. Empty keys return null without a call; a non-zero status or other
     * failure throws CoreIdException.
     */
    public WorkFlowTicket getPendingGroupSubscriptionWorkflowTicketInfo(
            String workflowInstanceDn, String workflowStepInstanceId)
            throws CoreIdException {
        logger.log(0, "BEGIN: getPendingGroupMemberWorkflowTicketInfo");
        logger.log(0, "workflowInstanceDn: " + workflowInstanceDn);
        logger.log(0, "workflowStepInstanceId: "
                + workflowStepInstanceId);
        WorkFlowTicket workFlowTicket = null;
        if (!StringUtil.isNullOrEmpty(workflowInstanceDn)
                && !StringUtil.isNullOrEmpty(workflowStepInstanceId)) {
            try {
                //Register SSL Provider.
                logger.log(1, "registering ssl provider...");
                registerSslProvider();
                logger.log(1, "setting common_workflowticketinfo request params...");
                com.oblix.common_workflowticketinfo.RequestParams requestParams = new com.oblix.common_workflowticketinfo.RequestParams();
                requestParams.setWorkflowInstanceDn(workflowInstanceDn);
                requestParams.setWorkflowStepInstanceId(workflowStepInstanceId);
                logger.log(1, "creating common_workflowticketinfo request...");
                com.oblix.common_workflowticketinfo.Request request = new com.oblix.common_workflowticketinfo.Request();
                request.setFunction("workflowTicketInfo");
                request.setApplication("groupservcenter");
                request.setVersion("NPWSDL1.0");
                request.setParams(requestParams);
                logger.log(1, "invoking common_workflowticketinfo service...");
                OblixIDXML_common_workflowTicketInfo_ServiceLocator serviceLocator = new OblixIDXML_common_workflowTicketInfo_ServiceLocator();
                com.oblix.common_workflowticketinfo.OblixIDXMLPortType port = serviceLocator.getOblixIDXML_common_workflowTicketInfo_Port(new URL(
                        IAMFWConstants.GROUP_MGR_URL));
                // The group manager endpoint is used because this ticket was found by the
                // group-service search.
                com.oblix.common_workflowticketinfo.Oblix oblix = port.oblixIDXML_common_workflowTicketInfo(getWorkflowTicketInfoAuthentication(), request);
                logger.log(1, "retrieving workflow ticket details...");
                if (oblix != null && oblix.getObStatus() != null
                        && "0".equals(oblix.getObStatus().trim())) {
                    // Created only after a successful status, keyed by the two values passed in,
                    // so its keys are set even when no panel attributes follow.
                    workFlowTicket = new WorkFlowTicket();
                    workFlowTicket.setWorkflowInstanceDn(workflowInstanceDn);
                    workFlowTicket.setWorkflowStepInstanceId(workflowStepInstanceId);
                    ObWfTicketInfo obWfTicketInfo = oblix.getObWfTicketInfo();
                    if (obWfTicketInfo != null) {
                        logger.log(0, "obWfTicketInfo.getObRequestInfo()" + obWfTicketInfo.getObRequestInfo());
                        ObPanel[] obPanelArray = obWfTicketInfo.getObPanel();
                        if (obPanelArray != null) {
                            for (int obPanelArrayIndex = 0; obPanelArrayIndex < obPanelArray.length; obPanelArrayIndex++) {
                                com.oblix.common_workflowticketinfo.ObAttribute[] obAttributeArray = obPanelArray[obPanelArrayIndex].getObAttribute();
                                if (obAttributeArray != null) {
                                    for (int obAttributeArrayIndex = 0; obAttributeArrayIndex < obAttributeArray.length; obAttributeArrayIndex++) {
                                        if (obAttributeArray[obAttributeArrayIndex] != null) {
                                            String obAttrName = obAttributeArray[obAttributeArrayIndex].getObattrName();
                                            if (obAttributeArray[obAttributeArrayIndex].getObDisplay(0) != null
                                                    && obAttributeArray[obAttributeArrayIndex].getObDisplay(0).getObTextS() != null
                                                    && obAttributeArray[obAttributeArrayIndex].getObDisplay(0).getObTextS().getObValue() != null
                                                    && obAttributeArray[obAttributeArrayIndex].getObDisplay(0).getObTextS() != null) {
                                                String obValue = obAttributeArray[obAttributeArrayIndex].getObDisplay(0).getObTextS().getObValue();
                                                // Same name-to-field mapping as the user-service
                                                // lookup; unknown attribute names are ignored and
                                                // the last occurrence of a name wins.
                                                if ("obticketid".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setTicketId(obValue);
                                                } else if ("obwftypename".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setWorkflowRequestType(obValue);
                                                } else if ("obworkflowname".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setWorkflowName(obValue);
                                                } else if ("obdatecreated".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setDateRequested(obValue);
                                                } else if ("obtargetdn".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setRequestedFor(obValue);
                                                } else if ("obcurrentdn".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setRequestedBy(obValue);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    logger.log(3, "Unable to get pending group member workflow ticket info, invalid oblix status.");
                    throw new CoreIdException(
                            "Unable to get pending group member workflow ticket info, invalid oblix status.");
                }
            } catch (Exception e) {
                logger.log(3, "Unable to get pending group member workflow ticket info", e);
                throw new CoreIdException(
                        "Unable to get pending group member workflow ticket info",
                        e);
            }
        }
        logger.log(0, "END: getPendingGroupMemberWorkflowTicketInfo");
        return workFlowTicket;
    }

    /**
     * Parses the group-subscription form reply into the DNs of requested users who are not already
     * members. Every ObValue text under ObExisting goes to the existing list and every one under
     * ObNew to the requested list, regardless of attribute name; the result is the requested list
     * minus the existing one, compared ignoring case. Example: existing [uid=a, uid=b] and new
     * [UID=B, uid=c] gives [uid=c]. A null response returns an empty list.
     */
    public List parseAndProcessPendingGroupMemberSubscriberInfoResponse(
            HTTPResponse response) throws DelegatedAdministrationServiceException {
        logger.log(0, "BEGIN: parseAndProcessPendingGroupMemberSubscriberInfoResponse");
        logger.log(0, "response: " + response);
        InputStream inputStream = null;
        // Three lists: values read under ObExisting, values read under ObNew, and their
        // difference, which is the only one returned.
        List existingUsersList = new ArrayList();
        List newUsersList = new ArrayList();
        List nonExistingUsersList = new ArrayList();
        if (response != null) {
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                dbf.setValidating(false);
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                DocumentBuilder parser = dbf.newDocumentBuilder();
                inputStream = response.getInputStream();
                Document document = parser.parse(inputStream);
                //Process existing users
                logger.log(1, "retrieving existing users...");
                // Unlike the registration parser, attribute names are not checked here; every text
                // value inside the section counts as a user DN.
                NodeList obExistingNodeList = document.getElementsByTagName("ObExisting");
                if (obExistingNodeList != null) {
                    for (int obExistingNodeListIndex = 0; obExistingNodeListIndex < obExistingNodeList.getLength(); obExistingNodeListIndex++) {
                        Element obExistingElement = (Element) obExistingNodeList.item(obExistingNodeListIndex);
                        if (obExistingElement != null) {
                            NodeList obPanelNodeList = obExistingElement.getElementsByTagName("ObPanel");
                            if (obPanelNodeList != null) {
                                for (int obPanelNodeListIndex = 0; obPanelNodeListIndex < obPanelNodeList.getLength(); obPanelNodeListIndex++) {
                                    Element obPanelElement = (Element) obPanelNodeList.item(obPanelNodeListIndex);
                                    if (obPanelElement != null) {
                                        NodeList obAttributeNodeList = obPanelElement.getElementsByTagName("ObAttribute");
                                        if (obAttributeNodeList != null) {
                                            for (int obAttributeNodeListIndex = 0; obAttributeNodeListIndex < obAttributeNodeList.getLength(); obAttributeNodeListIndex++) {
                                                Element obAttributeElement = (Element) obAttributeNodeList.item(obAttributeNodeListIndex);
                                                if (obAttributeElement != null) {
                                                    NodeList obValueNodeList = obAttributeElement.getElementsByTagName("ObValue");
                                                    if (obValueNodeList != null) {
                                                        for (int obValueNodeListIndex = 0; obValueNodeListIndex < obValueNodeList.getLength(); obValueNodeListIndex++) {
                                                            Element obValueElement = (Element) obValueNodeList.item(obValueNodeListIndex);
                                                            if (obValueElement != null
                                                                    && obValueElement.hasChildNodes()
                                                                    && obValueElement.getFirstChild() != null) {
                                                                existingUsersList.add(obValueElement.getFirstChild().getNodeValue());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //Process new users
                logger.log(1, "retrieving new users...");
                // Read after the existing section, but order does not matter because the
                // difference is computed only once both lists are complete.
                NodeList obNewNodeList = document.getElementsByTagName("ObNew");
                if (obNewNodeList != null) {
                    for (int obNewNodeListIndex = 0; obNewNodeListIndex < obNewNodeList.getLength(); obNewNodeListIndex++) {
                        Element obNewElement = (Element) obNewNodeList.item(obNewNodeListIndex);
                        if (obNewElement != null) {
                            NodeList obPanelNodeList = obNewElement.getElementsByTagName("ObPanel");
                            if (obPanelNodeList != null) {
                                for (int obPanelNodeListIndex = 0; obPanelNodeListIndex < obPanelNodeList.getLength(); obPanelNodeListIndex++) {
                                    Element obPanelElement = (Element) obPanelNodeList.item(obPanelNodeListIndex);
                                    if (obPanelElement != null) {
                                        NodeList obAttributeNodeList = obPanelElement.getElementsByTagName("ObAttribute");
                                        if (obAttributeNodeList != null) {
                                            for (int obAttributeNodeListIndex = 0; obAttributeNodeListIndex < obAttributeNodeList.getLength(); obAttributeNodeListIndex++) {
                                                Element obAttributeElement = (Element) obAttributeNodeList.item(obAttributeNodeListIndex);
                                                if (obAttributeElement != null) {
                                                    NodeList obValueNodeList = obAttributeElement.getElementsByTagName("ObValue");
                                                    if (obValueNodeList != null) {
                                                        for (int obValueNodeListIndex = 0; obValueNodeListIndex < obValueNodeList.getLength(); obValueNodeListIndex++) {
                                                            Element obValueElement = (Element) obValueNodeList.item(obValueNodeListIndex);
                                                            if (obValueElement != null
                                                                    && obValueElement.hasChildNodes()
                                                                    && obValueElement.getFirstChild() != null) {
                                                                newUsersList.add(obValueElement.getFirstChild().getNodeValue());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //Filter non existing users from new users
                logger.log(1, "filtering non existing users...");
                // The order of the new list is kept and duplicates in it are not removed; each new
                // entry costs one pass over the existing list.
                for (int i = 0; i < newUsersList.size(); i++) {
                    boolean newUserExists = false;
                    String newUser = (String) newUsersList.get(i);
                    //Loop through existing users and compare the new user with the user just extracted
                    for (int j = 0; j < existingUsersList.size(); j++) {
                        String exitingUser = (String) existingUsersList.get(j);
                        if (newUser.equalsIgnoreCase(exitingUser)) {
                           newUserExists = true;
                           break;
                        }
                    }
                    // Added only when no existing entry matched, so a user already in the group is
                    // not returned as pending.
                    if (!newUserExists) {
                       nonExistingUsersList.add(newUser);
                    }
                }
            } catch (Exception e) {
                logger.log(3, "Unable to parse pending group member subscriber info response", e);
                throw new DelegatedAdministrationServiceException(
                        "Unable to parse pending group member subscriber info response",
                        e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        logger.log(3, e);
                    }
                }
            }
        }
        logger.log(0, "END: parseAndProcessPendingGroupMemberSubscriberInfoResponse");
        return nonExistingUsersList;
    }

    /**
     * Builds Subscribers for the given user DNs through directory lookups with LDAPOracleUtil. For
     * each non-empty DN it resolves the user id, stores it on the shared ticket, and asks the
     * directory for a subscriber built from that ticket, so setUserId has to precede
     * getSubscriber. The ticket object is reused and overwritten on each pass. Returns an empty
     * list when either argument is null; any lookup failure throws
     * DelegatedAdministrationServiceException.
     */
    private List getSubscriberList(List nonExistingUsersList,
            WorkFlowTicket workFlowTicket) throws DelegatedAdministrationServiceException {
        logger.log(0, "BEGIN: getSubscriberList");
        logger.log(0, "nonExistingUsersList: " + nonExistingUsersList);
        logger.log(0, "workFlowTicket: " + workFlowTicket);
        List subscriberList = new ArrayList();
        LDAPOracleUtil oid = null;
        //Merge non existing users and their workflow ticket info
        logger.log(1, "merging non existing users and their workflow ticket info...");
        if (nonExistingUsersList != null && workFlowTicket != null) {
            try {
                // Fetched once per call and reused for every DN in the list.
                oid = LDAPOracleUtil.getInstance();
                for (int i = 0; i < nonExistingUsersList.size(); i++) {
                    String userDN = (String) nonExistingUsersList.get(i);
                    // Null or empty entries in the DN list are skipped without a lookup.
                    if (!StringUtil.isNullOrEmpty(userDN)) {
                        String userId = null;
                        if (oid != null) {
                            userId = oid.getUserId(userDN);
                            // The trimmed id goes onto the ticket for the directory lookup, while
                            // the subscriber below receives the value as returned.
                            workFlowTicket.setUserId(userId.trim());
                        }
                        if (oid != null) {
                            // getSubscriber receives the whole ticket with the user id just set; a
                            // null subscriber is left out of the result.
                            Subscriber subscriber = oid.getSubscriber(workFlowTicket);
                            if (subscriber != null) {
                                // The request date comes from the ticket info, not from the
                                // directory, so every subscriber from one ticket shares it.
                                subscriber.setRequestedDate(workFlowTicket.getDateRequested());
                                subscriber.setUserId(userId);
                                subscriberList.add(subscriber);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                logger.log(3, "Unable to get subscriber list", e);
                throw new DelegatedAdministrationServiceException(
                        "Unable to get subscriber list", e);
            }
        }
        logger.log(0, "END: getSubscriberList");
        return subscriberList;
    }

    /**
     * Ticket-info lookup against the group service used when approving a member; it behaves like
     * getPendingGroupSubscriptionWorkflowTicketInfo, with its own log and error messages. Empty
     * keys return null without a call; a non-zero status or any other failure throws
     * CoreIdException.
     */
    public WorkFlowTicket getApproveGroupMemberWorkflowTicketInfo(
            String workflowInstanceDn, String workflowStepInstanceId)
            throws CoreIdException {
        logger.log(0, "BEGIN: getApproveGroupMemberWorkflowTicketInfo");
        logger.log(0, "workflowInstanceDn: " + workflowInstanceDn);
        logger.log(0, "workflowStepInstanceId: "
                + workflowStepInstanceId);
        WorkFlowTicket workFlowTicket = null;
        if (!StringUtil.isNullOrEmpty(workflowInstanceDn)
                && !StringUtil.isNullOrEmpty(workflowStepInstanceId)) {
            logger.log(1, "retrieving approve group member ticket info...");
            try {
                //Register SSL Provider.
                logger.log(1, "registering ssl provider...");
                registerSslProvider();
                logger.log(1, "setting common_workflowticketinfo request params...");
                com.oblix.common_workflowticketinfo.RequestParams requestParams = new com.oblix.common_workflowticketinfo.RequestParams();
                requestParams.setWorkflowInstanceDn(workflowInstanceDn);
                requestParams.setWorkflowStepInstanceId(workflowStepInstanceId);
                logger.log(1, "creating common_workflowticketinfo request...");
                com.oblix.common_workflowticketinfo.Request request = new com.oblix.common_workflowticketinfo.Request();
                request.setFunction("workflowTicketInfo");
                request.setApplication("groupservcenter");
                request.setVersion("NPWSDL1.0");
                request.setParams(requestParams);
                logger.log(1, "invoking common_workflowticketinfo service...");
                OblixIDXML_common_workflowTicketInfo_ServiceLocator serviceLocator = new OblixIDXML_common_workflowTicketInfo_ServiceLocator();
                com.oblix.common_workflowticketinfo.OblixIDXMLPortType port = serviceLocator.getOblixIDXML_common_workflowTicketInfo_Port(new URL(
                        IAMFWConstants.GROUP_MGR_URL));
                com.oblix.common_workflowticketinfo.Oblix oblix = port.oblixIDXML_common_workflowTicketInfo(
                        getWorkflowTicketInfoAuthentication(), request);
                logger.log(1, "retrieving workflow ticket info...");
                if (oblix != null && oblix.getObStatus() != null
                        && "0".equals(oblix.getObStatus().trim())) {
                    // Keys are set as soon as the status is good, so a reply without panels still
                    // yields a usable ticket for the approval post.
                    workFlowTicket = new WorkFlowTicket();
                    workFlowTicket.setWorkflowInstanceDn(workflowInstanceDn);
                    workFlowTicket.setWorkflowStepInstanceId(workflowStepInstanceId);
                    ObWfTicketInfo obWfTicketInfo = oblix.getObWfTicketInfo();
                    if (obWfTicketInfo != null) {
                        logger.log(0, "obWfTicketInfo.getObRequestInfo()" + obWfTicketInfo.getObRequestInfo());
                        ObPanel[] obPanelArray = obWfTicketInfo.getObPanel();
                        if (obPanelArray != null) {
                            for (int obPanelArrayIndex = 0; obPanelArrayIndex < obPanelArray.length; obPanelArrayIndex++) {
                                com.oblix.common_workflowticketinfo.ObAttribute[] obAttributeArray = obPanelArray[obPanelArrayIndex].getObAttribute();
                                if (obAttributeArray != null) {
                                    for (int obAttributeArrayIndex = 0; obAttributeArrayIndex < obAttributeArray.length; obAttributeArrayIndex++) {
                                        if (obAttributeArray[obAttributeArrayIndex] != null) {
                                            String obAttrName = obAttributeArray[obAttributeArrayIndex].getObattrName();
                                            if (obAttributeArray[obAttributeArrayIndex].getObDisplay(0) != null
                                                    && obAttributeArray[obAttributeArrayIndex].getObDisplay(0).getObTextS() != null
                                                    && obAttributeArray[obAttributeArrayIndex].getObDisplay(0).getObTextS().getObValue() != null
                                                    && obAttributeArray[obAttributeArrayIndex].getObDisplay(0).getObTextS() != null) {
                                                String obValue = obAttributeArray[obAttributeArrayIndex].getObDisplay(0).getObTextS().getObValue();
                                                if ("obticketid".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setTicketId(obValue);
                                                } else if ("obwftypename".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setWorkflowRequestType(obValue);
                                                } else if ("obworkflowname".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setWorkflowName(obValue);
                                                } else if ("obdatecreated".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setDateRequested(obValue);
                                                } else if ("obtargetdn".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setRequestedFor(obValue);
                                                } else if ("obcurrentdn".equalsIgnoreCase(obAttrName)) {
                                                    workFlowTicket.setRequestedBy(obValue);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    logger.log(3, "Unable to get workflow ticket info, invalid oblix status.");
                    throw new CoreIdException(
                            "Unable to get workflow ticket info, invalid oblix status.");
                }
            } catch (Exception e) {
                logger.log(3, "Unable to get workflow ticket info", e);
                throw new CoreIdException(
                        "Unable to get workflow ticket info", e);
            }
        }
        logger.log(0, "END: getApproveGroupMemberWorkflowTicketInfo");
        return workFlowTicket;
    }

    /**
     * Converts a request id string into a ticket with the helper and delegates to the
     * WorkFlowTicket overload; the helper's result is a ticket, since
     * unsubscribeUserFromGroupWithAutoApproval passes it where a WorkFlowTicket is required. A
     * null ticket from the helper yields null.
     */
    public WorkFlowTicket getApproveGroupMemberWorkflowTicketInfo(
            String requestId) throws CoreIdException {
        logger.log(0, "BEGIN: getApproveGroupMemberWorkflowTicketInfo");
        logger.log(0, "requestId: " + requestId);
        WorkFlowTicket workFlowTicket = getApproveGroupMemberWorkflowTicketInfo(DelegatedAdminServiceHelper.processRequestId(requestId));
        logger.log(0, "END: getApproveGroupMemberWorkflowTicketInfo");
        return workFlowTicket;
    }

    /**
     * A null ticket returns null; otherwise its two keys go to the main overload, which also
     * returns null when either key is empty.
     */
    public WorkFlowTicket getApproveGroupMemberWorkflowTicketInfo(WorkFlowTicket wft)
            throws CoreIdException {
        logger.log(0, "BEGIN: getApproveGroupMemberWorkflowTicketInfo");
        logger.log(0, "wft: " + wft);
        WorkFlowTicket workFlowTicket = null;
        if (wft != null) {
            workFlowTicket = getApproveGroupMemberWorkflowTicketInfo(wft.getWorkflowInstanceDn(), wft.getWorkflowStepInstanceId());
        }
        logger.log(0, "END: getApproveGroupMemberWorkflowTicketInfo");
        return workFlowTicket;
    }

    /**
     * Requests the group-subscription form for a ticket and returns the DNs of requested users not
     * already in the group, as plain strings rather than Subscribers. A null ticket returns null;
     * an unsuccessful request throws with the HTTP reason line when a response is available; the
     * connection is released in the finally block on every path.
     */
    public List getApproveGroupMemberSubscriptionInfo(WorkFlowTicket ticket)
            throws CoreIdException {
        logger.log(0, "BEGIN: getApproveGroupMemberSubscriptionInfo");
        logger.log(0, "ticket: " + ticket);
        HTTPConnection con = null;
        List subscriberList = null;
        if (ticket != null) {
            try {
                logger.log(1, "retrieving approve group member subscription info...");
                con = HTTPClientUtil.getHTTPConnection();
                NVPair[] params = { new NVPair("Content-Type", "text/xml") };
                // Built with getRequest, while the pending listings use getUserServCenterRequest;
                // both take the same ticket keys and service account.
                String request = SOAPRequests.getRequest(
                        ticket.getWorkflowInstanceDn(),
                        ticket.getWorkflowStepInstanceId(),
                        IAMFWPropertyReader.getServiceAccount());
                HTTPResponseData httpResponseData = HTTPClientUtil.executeHttpRequest(
                        "groupservcenter", params, request, con);
                if (httpResponseData.isQuerySuccess()) {
                    HTTPResponse httpResponse = httpResponseData.getResponseData();
                    if (httpResponse != null) {
                        // The returned list is the difference of new and existing members computed
                        // by the parser, without any directory lookup.
                        subscriberList = parseAndProcessApproveGroupMemberSubscriptionInfoResponse(httpResponse);
                    } else {
                        throw new CoreIdException(
                                "The response from approve group member tickets was null.");
                    }
                } else {
                    HTTPResponse httpResponse = httpResponseData.getResponseData();
                    if (httpResponse != null) {
                        throw new CoreIdException(
                                httpResponse.getReasonLine());
                    } else {
                        throw new CoreIdException(
                                "The request to process approve group member tickets was not successful.");
                    }
                }
            } catch (Exception e) {
                logger.log(3, "Unable to get approve group member subscriber info", e);
                throw new CoreIdException(
                        "Unable to get approve group member subscriber info",
                        e);
            } finally {
                HTTPClientUtil.stopHTTPConnection(con);
            }
        }
        logger.log(0, "END: getApproveGroupMemberSubscriptionInfo");
        return subscriberList;
    }

    /**
     * Same parsing and filtering as parseAndProcessPendingGroupMemberSubscriberInfoResponse: all
     * ObValue texts under ObExisting form one list, those under ObNew another, and the result is
     * the new entries missing from the existing ones, compared ignoring case. A null response
     * gives an empty list; the stream is closed in the finally block.
     */
    public List parseAndProcessApproveGroupMemberSubscriptionInfoResponse(
            HTTPResponse response) throws DelegatedAdministrationServiceException {
        logger.log(0, "BEGIN: parseAndProcessApproveGroupMemberSubscriptionInfoResponse");
        logger.log(0, "response: " + response);
        InputStream inputStream = null;
        List existingGroupMembersList = new ArrayList();
        List newGroupMembersList = new ArrayList();
        List nonExistingGroupMembersList = new ArrayList();
        if (response != null) {
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                dbf.setValidating(false);
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                DocumentBuilder parser = dbf.newDocumentBuilder();
                inputStream = response.getInputStream();
                Document document = parser.parse(inputStream);
                //Process existing group members
                logger.log(1, "retrieving existing group members...");
                NodeList obExistingNodeList = document.getElementsByTagName("ObExisting");
                if (obExistingNodeList != null) {
                    for (int obExistingNodeListIndex = 0; obExistingNodeListIndex < obExistingNodeList.getLength(); obExistingNodeListIndex++) {
                        Element obExistingElement = (Element) obExistingNodeList.item(obExistingNodeListIndex);
                        if (obExistingElement != null) {
                            NodeList obPanelNodeList = obExistingElement.getElementsByTagName("ObPanel");
                            if (obPanelNodeList != null) {
                                for (int obPanelNodeListIndex = 0; obPanelNodeListIndex < obPanelNodeList.getLength(); obPanelNodeListIndex++) {
                                    Element obPanelElement = (Element) obPanelNodeList.item(obPanelNodeListIndex);
                                    if (obPanelElement != null) {
                                        NodeList obAttributeNodeList = obPanelElement.getElementsByTagName("ObAttribute");
                                        if (obAttributeNodeList != null) {
                                            for (int obAttributeNodeListIndex = 0; obAttributeNodeListIndex < obAttributeNodeList.getLength(); obAttributeNodeListIndex++) {
                                                Element obAttributeElement = (Element) obAttributeNodeList.item(obAttributeNodeListIndex);
                                                if (obAttributeElement != null) {
                                                    NodeList obValueNodeList = obAttributeElement.getElementsByTagName("ObValue");
                                                    if (obValueNodeList != null) {
                                                        for (int obValueNodeListIndex = 0; obValueNodeListIndex < obValueNodeList.getLength(); obValueNodeListIndex++) {
                                                            Element obValueElement = (Element) obValueNodeList.item(obValueNodeListIndex);
                                                            if (obValueElement != null
                                                                    && obValueElement.hasChildNodes()
                                                                    && obValueElement.getFirstChild() != null) {
                                                                existingGroupMembersList.add(obValueElement.getFirstChild().getNodeValue());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //Process new group members
                logger.log(1, "retrieving new group members...");
                NodeList obNewNodeList = document.getElementsByTagName("ObNew");
                if (obNewNodeList != null) {
                    for (int obNewNodeListIndex = 0; obNewNodeListIndex < obNewNodeList.getLength(); obNewNodeListIndex++) {
                        Element obNewElement = (Element) obNewNodeList.item(obNewNodeListIndex);
                        if (obNewElement != null) {
                            NodeList obPanelNodeList = obNewElement.getElementsByTagName("ObPanel");
                            if (obPanelNodeList != null) {
                                for (int obPanelNodeListIndex = 0; obPanelNodeListIndex < obPanelNodeList.getLength(); obPanelNodeListIndex++) {
                                    Element obPanelElement = (Element) obPanelNodeList.item(obPanelNodeListIndex);
                                    if (obPanelElement != null) {
                                        NodeList obAttributeNodeList = obPanelElement.getElementsByTagName("ObAttribute");
                                        if (obAttributeNodeList != null) {
                                            for (int obAttributeNodeListIndex = 0; obAttributeNodeListIndex < obAttributeNodeList.getLength(); obAttributeNodeListIndex++) {
                                                Element obAttributeElement = (Element) obAttributeNodeList.item(obAttributeNodeListIndex);
                                                if (obAttributeElement != null) {
                                                    NodeList obValueNodeList = obAttributeElement.getElementsByTagName("ObValue");
                                                    if (obValueNodeList != null) {
                                                        for (int obValueNodeListIndex = 0; obValueNodeListIndex < obValueNodeList.getLength(); obValueNodeListIndex++) {
                                                            Element obValueElement = (Element) obValueNodeList.item(obValueNodeListIndex);
                                                            if (obValueElement != null
                                                                    && obValueElement.hasChildNodes()
                                                                    && obValueElement.getFirstChild() != null) {
                                                                newGroupMembersList.add(obValueElement.getFirstChild().getNodeValue());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //Filter non existing group members from new group members
                logger.log(1, "filtering non existing group members...");
                // Each requested member is kept only if no existing member matches it ignoring
                // case; order and duplicates of the new list are preserved.
                for (int i = 0; i < newGroupMembersList.size(); i++) {
                    boolean newUserExists = false;
                    String newUser = (String) newGroupMembersList.get(i);
                    //Loop through existing users and compare the new user with the user just extracted
                    for (int j = 0; j < existingGroupMembersList.size(); j++) {
                        String exitingUser = (String) existingGroupMembersList.get(j);
                        if (newUser.equalsIgnoreCase(exitingUser)) {
                           newUserExists = true;
                           break;
                        }
                    }
                    if (!newUserExists) {
                       nonExistingGroupMembersList.add(newUser);
                    }
                }
            } catch (Exception e) {
                logger.log(3, "Unable to parse approve group member subscriber info response", e);
                throw new DelegatedAdministrationServiceException(
                        "Unable to parse approve group member subscriber info response",
                        e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        logger.log(3, e);
                    }
                }
            }
        }
        logger.log(0, "END: parseAndProcessApproveGroupMemberSubscriptionInfoResponse");
        return nonExistingGroupMembersList;
    }

    /**
     * Acts on a pending group-service ticket by posting the service-account credentials, the
     * workflowSaveProvideInfo program and requestType save_changes, with action as the attribute
     * value. A null ticket does nothing. Only a non-null response that reports failure throws; a
     * null response counts as success. All exceptions, including the one thrown here, are
     * rewrapped in CoreIdException.
     */
    public void processGroupMemberSubscription(WorkFlowTicket wft,
            String action) throws CoreIdException {
        logger.log(0, "BEGIN: processGroupMemberSubscription");
        logger.log(0, "wft: " + wft);
        logger.log(0, "action: " + action);
        try {
            if (wft != null) {
                ServiceAccount sa = IAMFWPropertyReader.getServiceAccount();
                // Credentials travel as form fields in this post rather than through a SOAP
                // authentication object.
                NVPair[] form_data = { new NVPair("login",
                        sa.getLogin()), new NVPair("password",
                        sa.getPassword()), new NVPair(
                        "ObLoginDomain", sa.getDomain()),
                        new NVPair(
                                "program",
                                "workflowSaveProvideInfo"),
                        new NVPair("workflowInstanceDn",
                                wft.getWorkflowInstanceDn()),
                        new NVPair(
                                "workflowStepInstanceId",
                                wft.getWorkflowStepInstanceId()),
                        new NVPair("requestType",
                                "save_changes"),
                        new NVPair("attribute", action) };
                // This overload takes no connection argument, unlike the form and registration
                // requests that open and stop their own.
                HTTPResponseData rspData = HTTPClientUtil.executeHttpRequest(
                        "groupservcenter", form_data, null);
                // Thrown inside the try, so the catch below wraps it once more in a
                // CoreIdException.
                if (rspData != null && !rspData.isQuerySuccess()) {
                    logger.log(3, "Unable to process group member subscription");
                    throw new CoreIdException(
                            "Unable to process group member subscription");
                }
            }
        } catch (Exception e) {
            logger.log(3, e);
            throw new CoreIdException(e);
        }
        logger.log(0, "END: processGroupMemberSubscription");
    }

    /**
     * Unsubscription tickets are acted on with the same save_changes post as subscriptions, so
     * this simply delegates.
     */
    public void processGroupMemberUnsubscription(WorkFlowTicket wft,
            String action) throws CoreIdException {
        logger.log(0, "BEGIN: processGroupMemberUnsubscription");
        logger.log(0, "wft: " + wft);
        logger.log(0, "action: " + action);
        processGroupMemberSubscription(wft, action);
        logger.log(0, "END: processGroupMemberUnsubscription");
    }

    /**
     * Emails the subscriber about an approved or rejected group request when notifyUser is true
     * and subscriber, action and groupName are all present; otherwise it does nothing. Any action
     * other than approve or reject sends nothing. A non-empty notifyUserMsg replaces the template
     * text but not the subject. Only EmailException is converted; other runtime exceptions pass
     * through unchanged.
     */
    public void processGroupMemberRequestsNotify(String action,
            Boolean notifyUser, String notifyUserMsg, Subscriber subscriber,
            String groupName) throws DelegatedAdministrationServiceException {
        logger.log(0, "BEGIN: processGroupMemberRequestsNotify");
        logger.log(0, "action: " + action);
        logger.log(0, "notifyUser: " + notifyUser);
        logger.log(0, "notifyUserMsg: " + notifyUserMsg);
        logger.log(0, "subscriber: " + subscriber);
        logger.log(0, "groupName: " + groupName);
        // notifyUser is checked for null first because comparing a null Boolean with true would
        // unbox it and throw a NullPointerException.
        if (subscriber != null && notifyUser != null && notifyUser == true
                && !StringUtil.isNullOrEmpty(action)
                && !StringUtil.isNullOrEmpty(groupName)) {
            logger.log(1, "sending email notification...");
            try {
                String from = IAMFWPropertyReader.getValue("email.fromaddress");
                // The forwarding address wins when set; the primary mail address is used only when
                // the forwarding one is null or empty.
                String to = (StringUtil.isNullOrEmpty(subscriber.getEpaForwardEmailAddress())) ? 
						subscriber.getEmailAddress() : 
						subscriber.getEpaForwardEmailAddress();
                String message = "";
                if ("approve".equalsIgnoreCase(action)) {
                    logger.log(1, "sending approval email notification...");
                    // The group name appears in single quotes inside the subject line, for both
                    // approval and rejection.
                    String subject = "EPA Portal '"
                            + groupName + "' "
                            + "community access request approved";
                    if (!StringUtil.isNullOrEmpty(notifyUserMsg)) {
                        message = notifyUserMsg;
                    } else {
                        // The default text is built from the subscriber's display name and the
                        // group name.
                        message = EmailText.getAccessRequestApprovedEmailText(
                                subscriber.getDisplayName(), groupName);
                    }
                    // The null argument between recipient and subject is passed the same way in
                    // every send in this class.
                    Email.sendEmail(from, to, null, subject, message);
                } else if ("reject".equalsIgnoreCase(action)) {
                    logger.log(1, "sending rejection email notification...");
                    String subject = "EPA Portal '"
                            + groupName + "' "
                            + "community access request rejected";
                    if (!StringUtil.isNullOrEmpty(notifyUserMsg)) {
                        message = notifyUserMsg;
                    } else {
                        message = EmailText.getAccessRequestRejectedEmailText(
                                subscriber.getDisplayName(), groupName);
                    }
                    Email.sendEmail(from, to, null, subject, message);
                }
            } catch (EmailException e) {
                logger.log(3, "Unable to notify user" + e);
                throw new DelegatedAdministrationServiceException(
                        "Unable to notify user", e);
            }
        }
        logger.log(0, "END: processGroupMemberRequestsNotify");
    }

    /**
     * Completes a pending self-registration: first the action, then the notification. The order
     * matters because approval replaces the subscriber's password with a random one, which the
     * default approval email then includes. If the action throws, the method exits before any
     * email is sent.
     */
    public void processSelfRegistrationPendingRequests(WorkFlowTicket wft,
            String action, Boolean notifyUser, String notifyUserMsg,
            Subscriber subscriber, String token)
            throws DelegatedAdministrationServiceException {
        logger.log(0, "BEGIN: processSelfRegistrationPendingRequests");
        logger.log(0, "wft: " + wft);
        logger.log(0, "action: " + action);
        logger.log(0, "notifyUser: " + notifyUser);
        logger.log(0, "notifyUserMsg: " + notifyUserMsg);
        logger.log(0, "subscriber: " + subscriber);
        // The token is logged only as a placeholder, never its value; the same pattern is used
        // wherever a token is logged.
        logger.log(0, "token: " + (token != null ? "[hidden]" : null));
        //Process request action.
        logger.log(1, "processing registration request action...");
        processSelfRegistrationPendingRequestsAction(wft, action, subscriber, token);
        //Process request notification
        logger.log(1, "processing registration notification...");
        processSelfRegistrationPendingRequestsNotify(action, notifyUser,
                notifyUserMsg, subscriber);
        logger.log(0, "END: processSelfRegistrationPendingRequests");
    }

    /**
     * Posts the save_changes form for the ticket to the user service. On a successful approve it
     * puts the user into the primary community unless that community is one of the configured
     * self-registration communities or the user is already a member, then replaces the password
     * with a random one and stores it on the subscriber. A reject only posts the form. A missing
     * ticket, subscriber or action does nothing; all failures become
     * DelegatedAdministrationServiceException.
     */
    public void processSelfRegistrationPendingRequestsAction(
            WorkFlowTicket wft, String action, Subscriber subscriber,
            String token) throws DelegatedAdministrationServiceException {
        logger.log(0, "BEGIN: processSelfRegistrationPendingRequestsAction");
        logger.log(0, "wft: " + wft);
        logger.log(0, "action: " + action);
        logger.log(0, "subscriber: " + subscriber);
        logger.log(0, "token: " + (token != null ? "[hidden]" : null));
        HTTPConnection con = null;
        if (wft != null && subscriber != null
                && !StringUtil.isNullOrEmpty(action)) {
            try {
                con = HTTPClientUtil.getHTTPConnection();
                ServiceAccount sa = IAMFWPropertyReader.getServiceAccount();
                // Eight fields, the same ones processGroupMemberSubscription posts; only the
                // target application differs.
                NVPair[] params = new NVPair[8];
                params[0] = new NVPair("login", sa.getLogin());
                params[1] = new NVPair("password", sa.getPassword());
                params[2] = new NVPair("ObLoginDomain",
                        sa.getDomain());
                params[3] = new NVPair("program",
                        "workflowSaveProvideInfo");
                params[4] = new NVPair("workflowInstanceDn",
                        wft.getWorkflowInstanceDn());
                params[5] = new NVPair("workflowStepInstanceId",
                        wft.getWorkflowStepInstanceId());
                params[6] = new NVPair("requestType",
                        "save_changes");
                params[7] = new NVPair("attribute", action);
                logger.log(1, "saving the request changes...");
                // Uses this method's own connection, which the finally block stops.
                HTTPResponseData httpResponseData = HTTPClientUtil.executeHttpRequest("userservcenter", params, null, con);
                // A null result skips both the approval steps and the error branch, so the method
                // returns without doing anything more.
                if (httpResponseData != null) {
                    if (httpResponseData.isQuerySuccess()) {
                        logger.log(0, "httpResponseData.isQuerySuccess(): " + 
                                httpResponseData.isQuerySuccess());
                        // Only approve has follow-up work; reject ends after the successful post.
                        if ("approve".equalsIgnoreCase(action)) {
                            // Communities listed here are skipped by the subscription step below.
                            List selfRegistrationCommunities = IAMFWPropertyReader.getSelfRegistrationCommunities();
                            SubscriberGroupDisplay sgd = null;
                            boolean isDefaultAccessGroup = false;
                            logger.log(1, "selfRegistrationCommunities...");
                            //Check whether the user's primary community is one of 
                            //the configured self registration communities.
                            if (selfRegistrationCommunities != null && selfRegistrationCommunities.size() > 0) {
                                for (int j = 0; j < selfRegistrationCommunities.size(); j++) {
                                    sgd = (SubscriberGroupDisplay) selfRegistrationCommunities.get(j);
                                    if (sgd != null && sgd.getGroupCN().equalsIgnoreCase(subscriber.getEpaUserPrimaryCommunity())) {
                                        isDefaultAccessGroup = true;
                                    }
                                }
                            }
                            logger.log(1, "isDefaultAccessGroup...");
                            //Otherwise subscribe the user to the primary community 
                            //unless already a member.
                            if (!isDefaultAccessGroup) {
                                LDAPOracleUtil.getInstance();
                                String userDN = DelegatedAdminServiceHelper.getUserDn(subscriber.getUserId());
                                // The user DN is derived from the user id by the helper, and the
                                // membership check runs with the service account.
                                boolean groupMember = DelegatedAdminServiceHelper.isMemberOfGroup(userDN, subscriber.getEpaUserPrimaryCommunity(), sa);
                                if (!groupMember) {
                                    logger.log(1, "subscribeNewUserToPrimaryCommunity...");
                                    subscribeUserToGroupWithAutoApproval(
                                            subscriber.getUserId(),
                                            subscriber.getEpaUserPrimaryCommunity(), 
                                            token);
                                }
                            }
                            //Replace the password with a new random one.
                            logger.log(1, "update password...");
                            // Done for every approval, after any community subscription; the
                            // subscriber's current password is passed as the old one together with
                            // REPLACE_ALL.
                            String randomPwd = RandomPassword.generateRandomPassword();
                            ModifyPassword.setPassword(subscriber.getUserId(), 
                                    subscriber.getPassword(), randomPwd, "REPLACE_ALL");
                            // Stored back on the subscriber so
                            // processSelfRegistrationPendingRequestsNotify can put it into the
                            // approval email.
                            subscriber.setPassword(randomPwd);
                        }
                    } else {
                        // On an unsuccessful post the HTTP reason line becomes the message; the
                        // catch below then wraps this exception again.
                        String errorMsg = httpResponseData.getResponseData().getReasonLine();
                        logger.log(3, errorMsg);
                        throw new DelegatedAdministrationServiceException(errorMsg);
                    }
                }
            } catch (Exception e) {
                logger.log(3, "Unable to process pending self registration request" + e);
                // Every failure, including the reason-line exception above and a failed
                // subscription or password change, ends here with the same outer message.
                throw new DelegatedAdministrationServiceException("Unable to process pending self registration request", e);
            } finally {
                // Stopped on every path; if getHTTPConnection itself failed, con is still null
                // here.
                HTTPClientUtil.stopHTTPConnection(con);
            }
        }
        logger.log(0, "END: processSelfRegistrationPendingRequestsAction");
    }
    
	/**
	 * Adds a user to a group in two steps: it files a subscription request through
	 * SubscribeToGroupHandler with the caller's token, then approves that request through
	 * ApproveSubscribeToGroupPendingRequestsHandler with user notification off. The first step
	 * must return status 0 and a request id, otherwise CoreIdException is thrown before any
	 * approval. The approval counts as failed only when its status is 1; any other status or a
	 * null reply is accepted.
	 */
	public void subscribeUserToGroupWithAutoApproval(
			String userId, String groupName, String token) throws CoreIdException {
		logger.log(0, "END: subscribeUserToGroupWithAutoApproval");
		logger.log(0, "userId: " + userId);
		logger.log(0, "groupName: " + groupName);
		logger.log(0, "token: " + (token != null ? "[hidden]" : null));
		logger.log(1, "adding group member with auto approval...");
		gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request request = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request();
		Notify notify = new Notify();
		notify.setNotifyUser(new Boolean(false));
		request.setToken(token);
		request.setUserId(userId);
		request.setGroupName(groupName);
		// The handler is called in-process with a request object; the caller's token is passed
		// through unchanged.
		Response response = SubscribeToGroupHandler.getInstance().subscribeToGroup(request);
        // All four conditions are needed because the request id read below sits inside the
        // confirmation's request info.
        if (response == null || !"0".equalsIgnoreCase(response.getStatus())
				|| response.getConfirmation() == null 
				|| response.getConfirmation().getRequestInfo() == null) {
			throw new CoreIdException(
					"Unable to add group member with auto approval");
		}
		logger.log(1, "approving group member with auto approval...");
		gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request requestGM = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request();
		gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify notifyGM = new gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify();
		notifyGM.setNotifyUser(new Boolean(false));
		requestGM.setToken(token);
		requestGM.setNotify(notifyGM);
		// The request id from the first step's confirmation is what ties this approval to the
		// subscription just filed.
		requestGM.setRequestId(response.getConfirmation().getRequestInfo().getRequestId());
		gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response responseGM = ApproveSubscribeToGroupPendingRequestsHandler.getInstance().approveGroupMember(requestGM);
        // Only status 1 counts as failure here, unlike the first step, which requires status 0.
        if (responseGM != null && "1".equalsIgnoreCase(responseGM.getStatus())) {
            throw new CoreIdException("Unable to approve group member with auto approval");            
        } else {
			logger.log(0, "END: subscribeUserToGroupWithAutoApproval");
		}
	}
	
	/**
	 * Removes a user from a group in two steps: UnsubscribeFromGroupHandler files the removal
	 * request, which must come back with status 0 and a request id; that id is turned into a
	 * ticket by the helper and approved through the save_changes post with action approve. A
	 * failure in the second step surfaces as CoreIdException from processGroupMemberSubscription.
	 */
	public void unsubscribeUserFromGroupWithAutoApproval(String userId, String groupName, 
			String token) throws CoreIdException {
        logger.log(0, "END: unsubscribeUserFromGroupWithAutoApproval");
        logger.log(0, "userId: " + userId);
        logger.log(0, "groupName: " + groupName);
        logger.log(0, "token: " + (token != null ? "[hidden]" : null));
        logger.log(1, "removing group member with auto approval...");
        gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request request = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request();
        Notify notify = new Notify();
        notify.setNotifyUser(new Boolean(false));
        request.setToken(token);
        request.setUserId(userId);
        request.setGroupName(groupName);
        // The caller's token goes into the request unchanged, as in the subscribe path.
        Response response = UnsubscribeFromGroupHandler.getInstance().unsubscribeFromGroup(request);
        if (response == null || !"0".equalsIgnoreCase(response.getStatus())
                || response.getConfirmation() == null 
                || response.getConfirmation().getRequestInfo() == null) {
            throw new CoreIdException(
                    "Unable to remove group member with auto approval");
        } else {
            logger.log(1, "removing group member with auto approval...");
            // The request id is converted straight into a ticket and approved, so no separate
            // ticket search is needed.
            processGroupMemberUnsubscription(DelegatedAdminServiceHelper.processRequestId(
                    response.getConfirmation().getRequestInfo().getRequestId()),
                    "approve");
            logger.log(0, "END: unsubscribeUserFromGroupWithAutoApproval");
        }
    }

    /**
     * Emails the registrant about an approved or rejected registration when notifyUser is true and
     * subscriber and action are present. The subject names the subscriber's primary community. The
     * default approval text is built from first and last name, community, user id and the
     * subscriber's current password, so it has to run after the action step has stored the new
     * password. A custom notifyUserMsg replaces the whole body. Only approve and reject send
     * anything.
     */
    public void processSelfRegistrationPendingRequestsNotify(String action,
            Boolean notifyUser, String notifyUserMsg, Subscriber subscriber)
            throws DelegatedAdministrationServiceException {
        logger.log(0, "BEGIN: processSelfRegistrationPendingRequestsNotify");
        logger.log(0, "action: " + action);
        logger.log(0, "notifyUser: " + notifyUser);
        logger.log(0, "notifyUserMsg: " + notifyUserMsg);
        logger.log(0, "subscriber: " + subscriber);
        // notifyUser is checked for null before the comparison with true, which would otherwise
        // unbox a null Boolean and throw.
        if (notifyUser != null && notifyUser == true && subscriber != null
                && !StringUtil.isNullOrEmpty(action)) {
            logger.log(1, "sending email notification...");
            try {
                String from = IAMFWPropertyReader.getValue("email.fromaddress");
                // The forwarding address takes priority over the primary mail address, as in the
                // group notification.
                String to = (StringUtil.isNullOrEmpty(subscriber
                        .getEpaForwardEmailAddress())) ? subscriber
                        .getEmailAddress() : subscriber
                        .getEpaForwardEmailAddress();
                String message = "";
                if ("approve".equalsIgnoreCase(action)) {
                    logger.log(1, "sending approval email notification...");
                    String subject = "EPA Portal '"
                            + subscriber.getEpaUserPrimaryCommunity() + "' "
                            + "community access request approved";
                    if (!StringUtil.isNullOrEmpty(notifyUserMsg)) {
                        message = notifyUserMsg;
                    } else {
                        message = EmailText.getAccessApprovalToUserEmailText(
                                subscriber.getFirstName() + " "
                                        + subscriber.getLastName(),
                                subscriber.getEpaUserPrimaryCommunity(),
                                subscriber.getUserId(),
                                subscriber.getPassword());
                    }
                    Email.sendEmail(from, to, null, subject, message);
                } else if ("reject".equalsIgnoreCase(action)) {
                    logger.log(1, "sending rejection email notification...");
                    String subject = "EPA Portal '"
                            + subscriber.getEpaUserPrimaryCommunity() + "' "
                            + "community access request rejected";
                    if (!StringUtil.isNullOrEmpty(notifyUserMsg)) {
                        message = notifyUserMsg;
                    } else {
                        // The rejection text omits user id and password, since no account details
                        // are passed to it.
                        message = EmailText.getAccessRejectedToUserEmailText(
                                subscriber.getFirstName() + " "
                                        + subscriber.getLastName(),
                                subscriber.getEpaUserPrimaryCommunity());
                    }
                    Email.sendEmail(from, to, null, subject, message);
                }
            } catch (EmailException e) {
                logger.log(3, "Unable to notify user" + e);
                throw new DelegatedAdministrationServiceException(
                        "Unable to notify user", e);
            }
        }
        logger.log(0, "END: processSelfRegistrationPendingRequestsNotify");
    }

	/**
	 * Local test entry point; it builds a five-element list to show subList behavior at the
	 * boundary that processOffsetNoOfRequests relies on.
	 */
	public static void main(String[] args) {
		String requestId = "workflowInstanceDn=obwfinstanceid%3D34262ff4ec3901290000CD8054c46962%2CobcontainerId%3DworkflowInstances%2Co%3DOblix%2Cdc%3Depa%2Cdc%3Dgov,workflowStepInstanceId=2";
	    DelegatedAdminServiceBusiness.getInstance();
		List list = new ArrayList();
		list.add(null);
		list.add(null);
		list.add(null);
		list.add(null);
		list.add(null);
        int offSet = 5;
        int noOfRecords = 6;
       
        // Prints 0: with five elements and offset 5, subList(5, 5) is an empty view rather than an
        // error, which is why processOffsetNoOfRequests accepts an offset equal to the size.
        System.out.print(list.subList(offSet, list.size()).size());
		try {
			String groupDn = "cn=esc,cn=portal.070426.111515.226745000,cn=Groups,dc=epa,dc=gov";
			String ownerDn = "cn=jdoe,cn=Users,dc=epa,dc=gov";
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Subscribes the user DN to the group DN through the group service's subscribeUserToGroup
     * operation, sending the group DN as uid and the user DN as proxysourceuid. Empty inputs skip
     * the call. A reply whose status is not 0 throws; a null reply is not treated as an error. All
     * exceptions are wrapped in CoreIdException.
     */
    public void subscribeUserToGroup(String groupDn, String userDn)
            throws CoreIdException {
        logger.log(0, "BEGIN: subscribeUserToGroup");
        logger.log(0, "groupDn: " + groupDn);
        logger.log(0, "userDn: " + userDn);
        if (!StringUtil.isEmpty(groupDn) && !StringUtil.isEmpty(userDn)) {
            try {
                //Register SSL Provider.
                logger.log(1, "registering ssl provider...");
                registerSslProvider();
                logger.log(1, "setting gm_subscribeusertogroup request params...");
                com.oblix.gm_subscribeusertogroup.RequestParams requestParams = new com.oblix.gm_subscribeusertogroup.RequestParams();
                requestParams.setUid(groupDn);
                requestParams.setProxysourceuid(userDn);
                logger.log(1, "creating gm_subscribeusertogroup request...");
                com.oblix.gm_subscribeusertogroup.Request request = new com.oblix.gm_subscribeusertogroup.Request();
                request.setApplication("groupservcenter");
                request.setFunction("subscribeUserToGroup");
                request.setVersion("NPWSDL1.0");
                request.setParams(requestParams);
                logger.log(1, "invoking gm_subscribeusertogroup service...");
                OblixIDXML_gm_subscribeUserToGroup_ServiceLocator serviceLocator = new OblixIDXML_gm_subscribeUserToGroup_ServiceLocator();
                com.oblix.gm_subscribeusertogroup.OblixIDXMLPortType port = serviceLocator.getOblixIDXML_gm_subscribeUserToGroup_Port(new URL(
                        IAMFWConstants.GROUP_MGR_URL));
                com.oblix.gm_subscribeusertogroup.Oblix oblix = port.oblixIDXML_gm_subscribeUserToGroup(
                        getSubscribeUserToGroupAuthentication(), request);
                // The status is compared without trimming here, so only an exact 0 counts as
                // success.
                if (oblix != null && !"0".equalsIgnoreCase(oblix.getObStatus())) {
                    logger.log(3, "Unable to subscribe user to group. Oblix error, status code: "
                            + oblix.getObStatus());
                    throw new CoreIdException(
                            "Unable to subscribe user to group. Oblix error, status code: "
                                    + oblix.getObStatus());
                }
            } catch (Exception e) {
                logger.log(3, "Unable to subscribe user to group", e);
                // Also wraps the status exception thrown just above, so its message with the
                // status code becomes the cause.
                throw new CoreIdException("Unable to subscribe user to group", e);
            }
        }
        logger.log(0, "END: subscribeUserToGroup");
    }

    /**
     * Adds ownerDn to the group's owner attribute with a single modifyGroup ADD operation. Empty
     * DNs skip the call; a status other than 0 throws, a null reply does not. The three methods
     * below build the same request, differing only in attribute name, owner or uniquemember, and
     * operation, ADD or DELETE.
     */
    public void addOwnerToGroup(String groupDn, String ownerDn)
            throws CoreIdException {
        logger.log(0, "BEGIN: addOwnerToGroup");
        logger.log(0, "groupDn: " + groupDn);
        logger.log(0, "ownerDn: " + ownerDn);
        if (!StringUtil.isEmpty(groupDn) && !StringUtil.isEmpty(ownerDn)) {
            try {
                //Register SSL Provider.
                logger.log(1, "registering ssl provider...");
                registerSslProvider();
                logger.log(1, "setting OblixIDXML_gm_modifyGroup request params...");
                com.oblix.gm_modifygroup.RequestParams requestParams = new com.oblix.gm_modifygroup.RequestParams();
                // One GenericAttribute carries the attribute name, the new values and the
                // operation.
                GenericAttribute attribute = new GenericAttribute();
                attribute.setAttrName("owner");
                attribute.setAttrNewValue(new String[] { ownerDn });
                attribute.setAttrOperation("ADD");
                GenericAttribute[] attributeArray = { attribute };
                AttributeParams attrParams = new AttributeParams();
                attrParams.setGenericAttribute(attributeArray);
                requestParams.setUid(groupDn);
                // noOfFields is 1 to match the one-element attribute array; adding a second
                // attribute to the request would need this count raised too.
                requestParams.setNoOfFields(new BigInteger("1"));
                requestParams.setAttributeParams(attrParams);
                logger.log(1, "creating gm_modifygroup request...");
                com.oblix.gm_modifygroup.Request request = new com.oblix.gm_modifygroup.Request();
                request.setApplication("groupservcenter");
                request.setFunction("modifyGroup");
                request.setVersion("NPWSDL1.0");
                request.setParams(requestParams);
                logger.log(1, "invoking gm_modifygroup service...");
                OblixIDXML_gm_modifyGroup_ServiceLocator serviceLocator = new OblixIDXML_gm_modifyGroup_ServiceLocator();
                com.oblix.gm_modifygroup.OblixIDXMLPortType port = serviceLocator.getOblixIDXML_gm_modifyGroup_Port(new URL(
                        IAMFWConstants.GROUP_MGR_URL));
                com.oblix.gm_modifygroup.Oblix oblix = port.oblixIDXML_gm_modifyGroup(
                        getModifyGroupAuthentication(), request);
                // Same status rule as subscribeUserToGroup: any status other than 0 throws with
                // the code in the message.
                if (oblix != null && !"0".equalsIgnoreCase(oblix.getObStatus())) {
                    logger.log(3, "Unable to add owner to a group. Oblix error, status code: "
                            + oblix.getObStatus());
                    throw new CoreIdException(
                            "Unable to add owner to a group. Oblix error, status code: "
                                    + oblix.getObStatus());
                }
            } catch (Exception e) {
                logger.log(3, "Unable to add owner to a group", e);
                throw new CoreIdException("Unable to add owner to a group", e);
            }
        }
        logger.log(0, "END: addOwnerToGroup");
    }

    /**
     * Deletes ownerDn from the group's owner attribute; the request matches addOwnerToGroup except
     * for the DELETE operation.
     */
    public void removeOwnerFromGroup(String groupDn, String ownerDn)
            throws CoreIdException {
        logger.log(0, "BEGIN: removeOwnerFromGroup");
        logger.log(0, "groupDn: " + groupDn);
        logger.log(0, "ownerDn: " + ownerDn);
        if (!StringUtil.isEmpty(groupDn) && !StringUtil.isEmpty(ownerDn)) {
            try {
                //Register SSL Provider.
                logger.log(1, "registering ssl provider...");
                registerSslProvider();
                logger.log(1, "setting OblixIDXML_gm_modifyGroup request params...");
                com.oblix.gm_modifygroup.RequestParams requestParams = new com.oblix.gm_modifygroup.RequestParams();
                GenericAttribute attribute = new GenericAttribute();
                attribute.setAttrName("owner");
                attribute.setAttrNewValue(new String[] { ownerDn });
                attribute.setAttrOperation("DELETE");
                GenericAttribute[] attributeArray = { attribute };
                AttributeParams attrParams = new AttributeParams();
                attrParams.setGenericAttribute(attributeArray);
                requestParams.setUid(groupDn);
                requestParams.setNoOfFields(new BigInteger("1"));
                requestParams.setAttributeParams(attrParams);
                logger.log(1, "creating gm_modifygroup request...");
                com.oblix.gm_modifygroup.Request request = new com.oblix.gm_modifygroup.Request();
                request.setApplication("groupservcenter");
                request.setFunction("modifyGroup");
                request.setVersion("NPWSDL1.0");
                request.setParams(requestParams);
                logger.log(1, "invoking gm_modifygroup service...");
                OblixIDXML_gm_modifyGroup_ServiceLocator serviceLocator = new OblixIDXML_gm_modifyGroup_ServiceLocator();
                com.oblix.gm_modifygroup.OblixIDXMLPortType port = serviceLocator.getOblixIDXML_gm_modifyGroup_Port(new URL(
                        IAMFWConstants.GROUP_MGR_URL));
                com.oblix.gm_modifygroup.Oblix oblix = port.oblixIDXML_gm_modifyGroup(
                        getModifyGroupAuthentication(), request);
                if (oblix != null && !"0".equalsIgnoreCase(oblix.getObStatus())) {
                    logger.log(3, "Unable to remove owner from a group. Oblix error, status code: "
                            + oblix.getObStatus());
                    throw new CoreIdException(
                            "Unable to remove owner from a group. Oblix error, status code: "
                                    + oblix.getObStatus());
                }
            } catch (Exception e) {
                logger.log(3, "Unable to remove owner from a group", e);
                throw new CoreIdException("Unable to remove owner from a group", e);
            }
        }
        logger.log(0, "END: removeOwnerFromGroup");
    }

    /**
     * Adds the given DN to the group's uniquemember attribute with one modifyGroup ADD; the
     * parameter named ownerDn holds the DN to add as member. Empty DNs skip the call and a status
     * other than 0 throws.
     */
    public void addMemberToGroup(String groupDn, String ownerDn)
            throws CoreIdException {
        logger.log(0, "BEGIN: addMemberToGroup");
        logger.log(0, "groupDn: " + groupDn);
        logger.log(0, "ownerDn: " + ownerDn);
        if (!StringUtil.isEmpty(groupDn) && !StringUtil.isEmpty(ownerDn)) {
            try {
                //Register SSL Provider.
                logger.log(1, "registering ssl provider...");
                registerSslProvider();
                logger.log(1, "setting OblixIDXML_gm_modifyGroup request params...");
                com.oblix.gm_modifygroup.RequestParams requestParams = new com.oblix.gm_modifygroup.RequestParams();
                GenericAttribute attribute = new GenericAttribute();
                attribute.setAttrName("uniquemember");
                attribute.setAttrNewValue(new String[] { ownerDn });
                attribute.setAttrOperation("ADD");
                GenericAttribute[] attributeArray = { attribute };
                AttributeParams attrParams = new AttributeParams();
                attrParams.setGenericAttribute(attributeArray);
                requestParams.setUid(groupDn);
                requestParams.setNoOfFields(new BigInteger("1"));
                requestParams.setAttributeParams(attrParams);
                logger.log(1, "creating gm_modifygroup request...");
                com.oblix.gm_modifygroup.Request request = new com.oblix.gm_modifygroup.Request();
                request.setApplication("groupservcenter");
                request.setFunction("modifyGroup");
                request.setVersion("NPWSDL1.0");
                request.setParams(requestParams);
                logger.log(1, "invoking gm_modifygroup service...");
                OblixIDXML_gm_modifyGroup_ServiceLocator serviceLocator = new OblixIDXML_gm_modifyGroup_ServiceLocator();
                com.oblix.gm_modifygroup.OblixIDXMLPortType port = serviceLocator.getOblixIDXML_gm_modifyGroup_Port(new URL(
                        IAMFWConstants.GROUP_MGR_URL));
                com.oblix.gm_modifygroup.Oblix oblix = port.oblixIDXML_gm_modifyGroup(
                        getModifyGroupAuthentication(), request);
                if (oblix != null && !"0".equalsIgnoreCase(oblix.getObStatus())) {
                    logger.log(3, "Unable to add member to a group. Oblix error, status code: "
                            + oblix.getObStatus());
                    throw new CoreIdException(
                            "Unable to add member to a group. Oblix error, status code: "
                                    + oblix.getObStatus());
                }
            } catch (Exception e) {
                logger.log(3, "Unable to add member to a group", e);
                throw new CoreIdException("Unable to add member to a group", e);
            }
        }
        logger.log(0, "END: addMemberToGroup");
    }

    /**
     * Deletes the given DN from the group's uniquemember attribute; the request matches
     * addMemberToGroup except for the DELETE operation.
     */
    public void removeMemberFromGroup(String groupDn, String ownerDn)
            throws CoreIdException {
        logger.log(0, "BEGIN: removeMemberFromGroup");
        logger.log(0, "groupDn: " + groupDn);
        logger.log(0, "ownerDn: " + ownerDn);
        if (!StringUtil.isEmpty(groupDn) && !StringUtil.isEmpty(ownerDn)) {
            try {
                //Register SSL Provider.
                logger.log(1, "registering ssl provider...");
                registerSslProvider();
                logger.log(1, "setting OblixIDXML_gm_modifyGroup request params...");
                com.oblix.gm_modifygroup.RequestParams requestParams = new com.oblix.gm_modifygroup.RequestParams();
                GenericAttribute attribute = new GenericAttribute();
                attribute.setAttrName("uniquemember");
                attribute.setAttrNewValue(new String[] { ownerDn });
                attribute.setAttrOperation("DELETE");
                GenericAttribute[] attributeArray = { attribute };
                AttributeParams attrParams = new AttributeParams();
                attrParams.setGenericAttribute(attributeArray);
                requestParams.setUid(groupDn);
                requestParams.setNoOfFields(new BigInteger("1"));
                requestParams.setAttributeParams(attrParams);
                logger.log(1, "creating gm_modifygroup request...");
                com.oblix.gm_modifygroup.Request request = new com.oblix.gm_modifygroup.Request();
                request.setApplication("groupservcenter");
                request.setFunction("modifyGroup");
                request.setVersion("NPWSDL1.0");
                request.setParams(requestParams);
                logger.log(1, "invoking gm_modifygroup service...");
                OblixIDXML_gm_modifyGroup_ServiceLocator serviceLocator = new OblixIDXML_gm_modifyGroup_ServiceLocator();
                com.oblix.gm_modifygroup.OblixIDXMLPortType port = serviceLocator.getOblixIDXML_gm_modifyGroup_Port(new URL(
                        IAMFWConstants.GROUP_MGR_URL));
                com.oblix.gm_modifygroup.Oblix oblix = port.oblixIDXML_gm_modifyGroup(
                        getModifyGroupAuthentication(), request);
                if (oblix != null && !"0".equalsIgnoreCase(oblix.getObStatus())) {
                    logger.log(3, "Unable to remove member from a group. Oblix error, status code: "
                            + oblix.getObStatus());
                    throw new CoreIdException(
                            "Unable to remove member from a group. Oblix error, status code: "
                                    + oblix.getObStatus());
                }
            } catch (Exception e) {
                logger.log(3, "Unable to remove member from a group", e);
                throw new CoreIdException("Unable to remove member from a group", e);
            }
        }
        logger.log(0, "END: removeMemberFromGroup");
    }
}
