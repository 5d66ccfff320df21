/*
 * Static helpers for delegated administration. They turn workflow request ids and hrefs into
 * WorkFlowTicket values, build and split LDAP-style user DNs, and classify a Subscriber's user
 * type from its boolean-string flags. They also check group membership through an HTTP SOAP call
 * and query the workflow ticket search web service for pending group-subscription tickets. No
 * instance state is kept; the only shared member is the logger, and most methods log at level 0 on
 * entry and exit. Hrefs returned by getSubscribeToGroupTickets carry query strings that
 * getWorkflowInstanceDn and getWorkflowStepInstanceId can read, while parseRequestId and
 * processRequestId build a WorkFlowTicket from two other request-id formats.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration;

import HTTPClient.NVPair;

import com.oblix.common_workflowticketsearch.Authentication;
import com.oblix.common_workflowticketsearch.ObAttribute;
import com.oblix.common_workflowticketsearch.ObDisplay;
import com.oblix.common_workflowticketsearch.ObEntry;
import com.oblix.common_workflowticketsearch.ObError;
import com.oblix.common_workflowticketsearch.ObLink;
import com.oblix.common_workflowticketsearch.ObTicketSearch;
import com.oblix.common_workflowticketsearch.Oblix;
import com.oblix.common_workflowticketsearch.OblixIDXMLPortType;
import com.oblix.common_workflowticketsearch.OblixIDXML_common_workflowTicketSearch_ServiceLocator;
import com.oblix.common_workflowticketsearch.Request;
import com.oblix.common_workflowticketsearch.RequestParams;
import com.sun.net.ssl.internal.ssl.Provider;

import gov.zenleza.iamfw.webservices.constants.IAMFWConstants;
import gov.zenleza.iamfw.webservices.dataobjects.ServiceAccount;
import gov.zenleza.iamfw.webservices.dataobjects.Subscriber;
import gov.zenleza.iamfw.webservices.dataobjects.WorkFlowTicket;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.http.HTTPClientUtil;
import gov.zenleza.iamfw.webservices.http.HTTPQueryResponse;
import gov.zenleza.iamfw.webservices.http.HTTPResponseData;
import gov.zenleza.iamfw.webservices.http.HTTPResponseUtil;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWMessageReader;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.SOAPRequests;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

public class DelegatedAdminServiceHelper 
{
    /**
     * Shared by every static method; level 0 is used for tracing and level 3 for failures.
     */
    private static IAMFWLogger logger = new IAMFWLogger(DelegatedAdminServiceHelper.class);
    
    /**
     * Manual entry point: it calls DelegatedAdminServiceBusiness.getInstance() first, then runs
     * processRequestId on a sample id of the form instance.step and prints the stack trace of any
     * exception.
     */
    public static void main(String[] args)
    {
        DelegatedAdminServiceBusiness.getInstance();
        try{
        processRequestId("10069d0cf0670129000022C17d700000.2");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Writes each Subscriber field to the trace log, one line per attribute keyed by its
     * LDAP-style name. The password is masked and never read, and a null subscriber logs only the
     * begin and end markers.
     */
    public static void printSubscriber(Subscriber subscriber)
    {
        logger.log(0, "BEGIN: printSubscriber");

        if (subscriber != null)
        {
            logger.log(0, "cn: " + subscriber.getUserCN());
            logger.log(0, "sn: " + subscriber.getLastName());
            logger.log(0, "givenname: " + subscriber.getFirstName());
            logger.log(0, "mail: " + subscriber.getEmailAddress());
            logger.log(0, "street: " + subscriber.getStreetAddress());
            logger.log(0, "l: " + subscriber.getCity());
            logger.log(0, "st: " + subscriber.getState());
            logger.log(0, "postalcode: " + subscriber.getPostalCode());
            logger.log(0, "displayName: " + subscriber.getDisplayName());
            logger.log(0, "telephonenumber: " + subscriber.getTelephoneNumber());
            logger.log(0, "epasponsorfullname: " + subscriber.getEpaContactName());
            logger.log(0, "epasponsoremail: " + subscriber.getEpaContactEmail());
            logger.log(0, "epasponsorphonenumber: " + subscriber.getEpaContactPhone());
            logger.log(0, "epaisoutsideaffiliate: " + subscriber.getEpaIsOutsideAffiliate());
            logger.log(0, "uid: " + subscriber.getUserId());
            logger.log(0, "epaforwardemailaddress: " + subscriber.getEpaForwardEmailAddress());
            logger.log(0, "userpassword: ********");
            logger.log(0, "epaUserPrimaryCommunity: " + subscriber.getEpaUserPrimaryCommunity());
            logger.log(0, "Date Requested: " + subscriber.getDateRequested());
            logger.log(0, "Request Type: " + subscriber.getRequestType());
            logger.log(0, "Requested For: " + subscriber.getRequestedFor());
            logger.log(0, "Request Id: " + subscriber.getRequestId());
        }

        logger.log(0, "END: printSubscriber");
    }
    
    /**
     * Pulls the workflowInstanceDn parameter out of an href query string split on '&'. The first
     * piece that starts with that name and splits into exactly two parts on '=' wins, and the loop
     * stops. Its value is URL-decoded as UTF-8, so for 'x=1&workflowInstanceDn=cn%3Dabc' the
     * result is 'cn=abc'. Returns null for a null href or when no piece qualifies.
     */
    public static String getWorkflowInstanceDn(String obHref)
    {
        logger.log(0, "BEGIN: getWorkflowInstanceDn");
        logger.log(0, "obHref: " + obHref);
        
        String workflowInstanceDn = null;
        if (obHref != null)
        {
            String[] array = obHref.split("&");
            for (int i=0; i<array.length; i++)
            {
                if (array[i] != null && array[i].startsWith("workflowInstanceDn"))
                {
                    // Exactly two parts are required, so a raw value that itself holds '=' is
                    // skipped; DN values must arrive percent-encoded.
                    String[] arrayDn = array[i].split("=");
                    if (arrayDn != null && arrayDn.length == 2)
                    {
                        // The raw value is assigned first so it stays in place, undecoded, if
                        // decoding throws.
                        workflowInstanceDn = arrayDn[1];
                        try {
                            workflowInstanceDn = URLDecoder.decode(arrayDn[1], "UTF-8");
                        }
                        catch (UnsupportedEncodingException e){
                            logger.log(3, "Unable to decode workflowInstanceDn: " + workflowInstanceDn, e);
                        }
                        
                        break;
                    }                    
                }
            }
        }
        
        logger.log(0, "workflowInstanceDn: " + workflowInstanceDn);
        logger.log(0, "END: getWorkflowInstanceDn");
        return workflowInstanceDn;
    }    
    
    /**
     * Uses the same query-string scan as getWorkflowInstanceDn, but with no break and no decoding.
     * Every qualifying workflowStepInstanceId piece overwrites the previous one, so the last match
     * is returned, or null when there is none.
     */
    public static String getWorkflowStepInstanceId(String obHref)
    {
        logger.log(0, "BEGIN: getWorkflowStepInstanceId");
        logger.log(0, "obHref: " + obHref);
        
        String workflowStepInstanceId = null;
        if (obHref != null)
        {
            String[] array = obHref.split("&");
            for (int i=0; i<array.length; i++)
            {
                if (array[i] != null && array[i].startsWith("workflowStepInstanceId"))
                {
                    String[] arrayId = array[i].split("=");
                    if (arrayId != null && arrayId.length == 2)
                    {
                        workflowStepInstanceId = arrayId[1];
                    }                    
                }
            }
        }
        logger.log(0, "getWorkflowStepInstanceId: " + workflowStepInstanceId);
        logger.log(0, "END: getWorkflowInstanceDn");
        return workflowStepInstanceId;
    }

    /**
     * Maps the first flag equal to 'true' (case-insensitive) to a label read from the message
     * bundle, checking in the order public user, employee, inside affiliate, outside affiliate. A
     * subscriber flagged both employee and outside affiliate therefore gets the employee label. A
     * null subscriber or no true flag yields null.
     */
    public static String getUserType(Subscriber subscriber)
    {
        logger.log(0, "BEGIN: getUserType");

        String userType = null;
        
        if (subscriber != null)
        {
            
            if ("true".equalsIgnoreCase(subscriber.getEpaIsPublicUser()))
            {
                userType = IAMFWMessageReader.getValue("epa.public.user");
            }
            else if ("true".equalsIgnoreCase(subscriber.getEpaIsEmployee()))
            {
                userType = IAMFWMessageReader.getValue("epa.employee");
            }
            else if ("true".equalsIgnoreCase(subscriber.getEpaIsInsideAffiliate()))
            {
                userType = IAMFWMessageReader.getValue("epa.inside.affiliate");                
            }
            else if ("true".equalsIgnoreCase(subscriber.getEpaIsOutsideAffiliate()))
            {
                userType = IAMFWMessageReader.getValue("epa.outside.affiliate");                
            }
        }

        logger.log(0, "END: getUserType");
        return userType;
    }
    
    /**
     * Stores getUserType's result on the subscriber; a null subscriber is left alone.
     */
    public static void setUserType(Subscriber subscriber)
    {
        logger.log(0, "BEGIN: setUserType");

        String userType = null;
        
        if (subscriber != null)
        {
            subscriber.setUserType(getUserType(subscriber));
        }

        logger.log(0, "END: setUserType");
    }
    
    /**
     * Asks the group service over HTTP whether userDN belongs to the group whose DN is 'cn=' plus
     * primaryCommunity plus the configured group base DN. Returns true only when the parsed
     * response status is '0' and its text message is 'true' ignoring case; any other status or
     * message gives false. Exceptions are logged and rethrown, and once the response stream has
     * been obtained it is closed in every case.
     */
    public static boolean isMemberOfGroup(String userDN, String primaryCommunity, ServiceAccount serviceAccount)
    throws Exception
    {
        boolean isMember = false;

        InputStream is = null;
        try
        {
            // A single name/value pair carrying the XML content type is passed along with the SOAP
            // text.
            NVPair form_data[] = new NVPair[1];
            form_data[0] = new NVPair("Content-Type", "text/xml");
    
            String groupDN = "cn=" + primaryCommunity + "," + IAMFWPropertyReader.getValue("ldap.base.group.dn");
            String soapRequestText = SOAPRequests.getRequest(userDN, groupDN, "memberOfAGroup", serviceAccount);
            HTTPResponseData rspData = HTTPClientUtil.executeHttpRequest("groupservcenter", form_data, soapRequestText);
            is = rspData.getResponseData().getInputStream();
            // The stream is parsed into a status and a text message here, before the finally block
            // closes it.
            HTTPQueryResponse hqr = HTTPResponseUtil.getQueryResponse(is);
            
            if ("0".equals(hqr.getStatus()))
            {
                if ("true".equalsIgnoreCase(hqr.getTextMessage())) 
                {
                    isMember = true;
                }               
            }            
        }
        catch (Exception e)
        {
            logger.log(3, e.getMessage(), e);
            throw e;
        }

        finally
        {
            if (is != null)
            {
                is.close();
            }
        }
        
        logger.log(0, "is " + userDN + " Memeber of " + primaryCommunity + " -- " + isMember);
        
        return isMember;
    }
    
    /**
     * Public entry that fixes the search to pending incoming-request tickets of the group manager
     * application. userCommonName is not passed on, so filtering relies only on
     * userOwnedGroupsList.
     */
    public static List getSubscribeToGroupTickets(String userCommonName, List userOwnedGroupsList)
        throws Exception
    {
        return getSubscribeToGroupTickets(
                "WfPendingTickets",
                "incomingRequests",
                IAMFWConstants.GROUP_MGR_APP,
                userOwnedGroupsList);
    }
    
    /**
     * First checks that the ticket type, request type and application name are non-empty and that
     * the application is the user manager or group manager constant, throwing a plain Exception
     * otherwise. It then calls the workflow ticket search service with the configured service
     * account. For each returned entry whose obtargetdn display value is in userOwnedGroupsList,
     * it collects the href of the first link of each obticketid display. A status other than '0'
     * yields an empty list after its error messages are logged; any exception is logged and
     * rethrown.
     */
    private static List getSubscribeToGroupTickets(String ticketType, String requestType, String applicationName, List userOwnedGroupsList)
        throws Exception
    {
    	if (StringUtil.isNullOrEmpty(ticketType))
		{
    		throw new Exception("The ticket type is null or empty.");
		}
    	logger.log(0, "getSubscribeToGroupTickets(), ticketType=" + ticketType);
    	
    	if (StringUtil.isNullOrEmpty(requestType))
		{
    		throw new Exception("The request type is null or empty.");
		}
    	logger.log(0, "getSubscribeToGroupTickets(), requestType=" + requestType);
    	
		if (StringUtil.isNullOrEmpty(applicationName))
		{
			throw new Exception("The application name is null or empty.");
		}
		logger.log(0, "getSubscribeToGroupTickets(), applicationName=" + applicationName);
		
    	if (!(applicationName.equalsIgnoreCase(IAMFWConstants.USER_MGR_APP) ||
    		applicationName.equalsIgnoreCase(IAMFWConstants.GROUP_MGR_APP)))
    	{
    		throw new Exception("The application name " + applicationName + "is invalid.");
    	}
    	
        // Collects the ticket links of the matching tickets.
        List ticketList = new ArrayList();

        // Invoke the workflowTicketSearchclient.
        try {
			// Configure SSL when CoreID is reached over https
			String protocol = IAMFWPropertyReader.getValue("coreid.protocol");
			// These settings are process-wide: the trust store property, the URL handler package
			// and the added security provider affect every later connection in the JVM, and they
			// are applied again on each call.
			if("https".equalsIgnoreCase(protocol))
			{
				System.setProperty("javax.net.ssl.trustStore", IAMFWPropertyReader.getValue("ssl.kestore"));
	            System.setProperty("java.protocol.handler.pkgs","com.sun.net.ssl.internal.www.protocol");
	            Security.addProvider(new Provider());
			}					
			
			OblixIDXML_common_workflowTicketSearch_ServiceLocator loc = new OblixIDXML_common_workflowTicketSearch_ServiceLocator();			
			// The endpoint is the user manager URL only when the application name matches the
			// configured user manager application name. Any other accepted name, including the
			// group manager constant, goes to the group manager URL.
			String url = (applicationName.equalsIgnoreCase(IAMFWPropertyReader.getValue("coreid.usermanager.application")) ? 
					IAMFWConstants.USER_MGR_URL : 
					IAMFWConstants.GROUP_MGR_URL);
            OblixIDXMLPortType port = loc.getOblixIDXML_common_workflowTicketSearch_Port(new URL(url));			

            Authentication myauth = new Authentication();
        	
			// Credentials come from configuration on every call, not from the caller.
			ServiceAccount serviceAccount = IAMFWPropertyReader.getServiceAccount();
            myauth.setLogin(serviceAccount.getLogin());
            myauth.setPassword(serviceAccount.getPassword());
            myauth.setDomain(serviceAccount.getDomain());
            
            Request myrequest = new Request();
            myrequest.setFunction("workflowTicketSearch");
            myrequest.setApplication(applicationName);
            // The request names the search function and interface version; the target application,
            // ticket type and request type travel in the params.
            myrequest.setVersion("NPWSDL1.0");

        	RequestParams myparams = new RequestParams();
	        myparams.setTargetApplication(applicationName);
        	myparams.setTicketType(ticketType);
	        myparams.setRequestType(requestType);
        	myrequest.setParams(myparams);
        	
        	Oblix output = port.oblixIDXML_common_workflowTicketSearch(myauth, myrequest);
            // Status '0' is the service's success code, and only this branch reads the ticket
            // search entries.
            if ("0".equalsIgnoreCase(output.getObStatus()))
            {
				logger.log(0, "WFTicketSearchClient returned error status " + output.getObStatus() + ".");
                
                ObTicketSearch obTicketSearch = output.getObTicketSearch();
                if (obTicketSearch != null)
                {
                	ObEntry[] obEntries = obTicketSearch.getObEntry();
                	if (obEntries != null)
					{
                		for (int i=0; i<obEntries.length; i++)
						{
                			ObAttribute[] obAttributes = obEntries[i].getObAttribute();
                			if (obAttributes != null)
							{
    	            			ObAttribute obtargetdn = null;
    	            			ObAttribute obticketid = null;
                				// If an entry holds several attributes with the same name, the
                				// last one is kept.
                				for (int j=0; j<obAttributes.length; j++)
								{
        	            			if (obAttributes[j].getObattrName().equals("obtargetdn"))
									{
    	                				obtargetdn = obAttributes[j];
									}
    	            				else if (obAttributes[j].getObattrName().equals("obticketid"))
									{
    	            				    obticketid = obAttributes[j];	                				    
									}
								}
                				
                				if (obtargetdn != null)
								{
									ObDisplay[] obDisplays = obtargetdn.getObDisplay();
									// Only the first display of the target DN attribute is
									// compared against the owned groups.
									if ((obDisplays[0].getObTextS() != null) &&
										(obDisplays[0].getObTextS().getObValue() != null))
									{
										String obvalue = obDisplays[0].getObTextS().getObValue();						
										// A null owned-groups list matches nothing, so the result
										// is an empty list rather than an error.
										if (userOwnedGroupsList != null && userOwnedGroupsList.contains(obvalue))
										{
	        		            			if (obticketid != null)
											{
	            			    				obDisplays = obticketid.getObDisplay();
	            			    				if (obDisplays != null)
												{
	            			    					// One href is added per display of the ticket id
	            			    					// attribute, taken from the first link of its DN;
	            			    					// duplicates across entries are kept.
	            			    					for (int l=0; l<obDisplays.length; l++)
													{
	            			    						ObLink[] obLinkArray = obDisplays[l].getObDn().getObLink();
	            			    						if (obLinkArray[0] != null)
														{
	                			    						ticketList.add(obLinkArray[0].getObhref());
														}
													}
												}	                				    
	    	                				}
										}
									}
								}								
							}
                			else
							{
    							logger.log(0, "WFTicketSearchClient returned a null ObAttribute array.");
							}
						}                		
					}
                	else
					{
						logger.log(0, "WFTicketSearchClient returned a null ObEntry array.");
					}	
                }
                else
				{
					logger.log(0, "WFTicketSearchClient returned a null ObTicketSearch object.");
				}	                
            }
			else
			{
				logger.log(0, "WFTicketSearchClient returned error status " + output.getObStatus() + ".");
		
 				ObError obError = output.getObError();
				if (obError != null) 
				{
					String[] errorMessage = obError.getObTextMessage();
				    // Logs the error messages from last to first, each preceded by its one-based
				    // position.
				    for (int i = errorMessage.length; i > 0 ; i--)
				    {
				    	logger.log(0, "length " + i);
				    	logger.log(0, errorMessage[i-1]);
				    }			
				}
				else
				{
					logger.log(0, "WFTicketSearchClient returned no error.");
				}	
			}
		}
		catch (Exception e) 
		{
			logger.log(3, "Error in executing the WorkflowTicketSearch Web Service", e);				
			throw e;
		}
			
		return ticketList;
    }

    /**
     * Parses a request id of exactly two comma-separated parts, 'workflowInstanceDn=<encoded dn>'
     * then 'workflowStepInstanceId=<id>', with names matched case-insensitively. The DN value is
     * URL-decoded, and both values must end up non-empty or null is returned. For instance
     * 'workflowInstanceDn=a%3Db,workflowStepInstanceId=7' gives DN 'a=b' and step id '7'.
     */
    public static WorkFlowTicket parseRequestId(String requestId)
    {
        logger.log(0, "BEGIN: parseRequestId");
        logger.log(0, "requestId: " + requestId);
        
        WorkFlowTicket workFlowTicket = null;
        
        String workflowInstanceDnValue = null;
        String workflowInstanceStepIdValue = null;

        if (!StringUtil.isNullOrEmpty(requestId))
        {
            // Splitting on ',' and '=' happens before decoding, so a DN containing either
            // character must be percent-encoded or the part counts fail and null is returned.
            String[] workflowStrings = requestId.split(",");
            if (workflowStrings != null && workflowStrings.length == 2)
            {
                // workflowInstanceDn
                String[] workflowInstanceDnStrings = workflowStrings[0].split("=");
                if (workflowInstanceDnStrings != null && workflowInstanceDnStrings.length == 2)
                {
                    if ("workflowInstanceDn".equalsIgnoreCase(workflowInstanceDnStrings[0]))
                    {
                        try {
                            workflowInstanceDnValue = URLDecoder.decode(workflowInstanceDnStrings[1], "UTF-8");
                        }
                        catch (UnsupportedEncodingException e){
                            logger.log(3, "Unable to decode workflowInstanceDn: " + workflowInstanceDnStrings[1], e);
                        }
                                               
                    }
                }
                
                // workflowStepInstanceId
                String[] workflowInstanceStepIdStrings = workflowStrings[1].split("=");
                if (workflowInstanceStepIdStrings != null && workflowInstanceStepIdStrings.length == 2)
                {
                    if ("workflowStepInstanceId".equalsIgnoreCase(workflowInstanceStepIdStrings[0]))
                    {
                        workflowInstanceStepIdValue = workflowInstanceStepIdStrings[1];
                    }
                }
                
                // build object
                if (!StringUtil.isNullOrEmpty(workflowInstanceDnValue) 
                    && !StringUtil.isNullOrEmpty(workflowInstanceStepIdValue))
                {
                    workFlowTicket = new WorkFlowTicket();
                    workFlowTicket.setWorkflowInstanceDn(workflowInstanceDnValue);
                    workFlowTicket.setWorkflowStepInstanceId(workflowInstanceStepIdValue);
                }                
            }
        }
        
        logger.log(0, "END: parseRequestId");
        return workFlowTicket;        
    }
    
    /**
     * Builds a WorkFlowTicket from the compact form '<instance id>.<step id>', splitting at the
     * first '.'. Everything after it is the step id, and the part before becomes
     * 'obwfinstanceid=<instance id>,' followed by the configured workflow instances base DN. For
     * 'abc.2' the step id is '2' and the DN is 'obwfinstanceid=abc,' plus that base. An id with no
     * '.' or with nothing after it returns null.
     */
    public static WorkFlowTicket processRequestId(String requestId)
    {
        logger.log(0, "BEGIN: processRequestId");
        logger.log(0, "requestId: " + requestId);
        
        WorkFlowTicket workFlowTicket = null;
        
        String workflowInstanceDnValue = null;
        String workflowInstanceStepIdValue = null;

        if (!StringUtil.isNullOrEmpty(requestId))
        {
            int index = requestId.indexOf(".");
            // A found index is always below the length, so a trailing '.' is rejected only by the
            // non-empty check on the step id below.
            if (index != -1 && requestId.length() > index)
            {
                workflowInstanceStepIdValue = requestId.substring(index + 1);            
                // The DN string always starts with the fixed prefix and is never empty, so only
                // the step id can fail the check below.
                workflowInstanceDnValue = "obwfinstanceid=" + requestId.substring(0, index) +
                    "," + IAMFWPropertyReader.getValue("oblix.workflowinstancesdn");    
                    
                // build object
                if (!StringUtil.isNullOrEmpty(workflowInstanceDnValue) 
                    && !StringUtil.isNullOrEmpty(workflowInstanceStepIdValue))
                {
                    logger.log(0, "workflowInstanceDn: " + workflowInstanceDnValue);
                    logger.log(0, "workflowInstanceStepId: " + workflowInstanceStepIdValue);
                    
                    workFlowTicket = new WorkFlowTicket();
                    workFlowTicket.setWorkflowInstanceDn(workflowInstanceDnValue);
                    workFlowTicket.setWorkflowStepInstanceId(workflowInstanceStepIdValue);
                }                
            }
        }
        
        if (workFlowTicket != null)
        {
            logger.log(0, "workflowInstanceDn: " + workFlowTicket.getWorkflowInstanceDn());
            logger.log(0, "workflowInstanceStepId: " + workFlowTicket.getWorkflowStepInstanceId());            
        }
        
        
        logger.log(0, "END: processRequestId");
        return workFlowTicket;        
    }    
    
    /**
     * Builds 'cn=<userId>,' plus the configured user base DN, inserting the id as given. A null or
     * empty id throws the shared USER_ID_REQUIRED exception instead of returning.
     */
    public static String getUserDn(String userId)
        throws CoreIdException
    {
        String userDn = null;
        if (!StringUtil.isNullOrEmpty(userId))
        {
            logger.log(0, "userId: " + userId);
            userDn = "cn=" + userId + "," + IAMFWPropertyReader.getValue("ldap.base.user.dn");
            logger.log(0, "userDn: " + userDn);
        }
        else
        {
            throw CoreIdException.USER_ID_REQUIRED;
        }

        return userDn;
    }

    /**
     * Reverses getUserDn for simple DNs by returning the value after '=' in the first
     * comma-separated component, so 'cn=jdoe,ou=people' gives 'jdoe'. A null or empty DN, or a
     * first component without '=', yields an empty string, never null. Only the text between the
     * first and second '=' is kept.
     */
    public static String getUserId(String userDn)
    {
        String userId = "";
        if (!StringUtil.isNullOrEmpty(userDn))
        {
            logger.log(0, "userDn: " + userDn);

            String[] dmArray = userDn.split(",");
            if (dmArray != null && dmArray.length > 0)
            {
                String[] cnArray = dmArray[0].split("=");
                if (cnArray != null && cnArray.length > 1)
                {           
                    userId = cnArray[1];
                }
            }
            logger.log(0, "userId: " + userId);
        }

        return userId;
    }    
}
