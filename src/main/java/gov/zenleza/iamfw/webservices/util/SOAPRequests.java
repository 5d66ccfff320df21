package gov.zenleza.iamfw.webservices.util;

import gov.zenleza.iamfw.webservices.constants.IAMFWConstants;
import gov.zenleza.iamfw.webservices.dataobjects.ServiceAccount;

/**
 * Builds the XML requests posted to the identity server's action URLs (with HTTPClientUtil and
 * the header Content-Type: text/xml): the service account, then a request element naming the
 * application and function, with one param element per value.
 */
public class SOAPRequests
{
    /**
     * Asks the group service center about a user DN and a group DN; operation is memberOfAGroup,
     * ownerOfAGroup or groupExists. The reply's text message ("true"/"false") is read with
     * HTTPResponseUtil.getQueryResponse.
     */
    public static String getRequest(String userDn, String groupDn, String operation, ServiceAccount sa)
    {
        return getRequest(IAMFWConstants.GROUP_MGR_APP, operation, new String[] {"proxysourceuid", userDn, "uid", groupDn}, sa);
    }

    /**
     * Asks for a group workflow ticket's members: ObExisting holds the group's members now, ObNew
     * the members once the ticket is approved.
     */
    public static String getRequest(String workflowInstanceDn, String workflowStepInstanceId, ServiceAccount sa)
    {
        return getRequest(IAMFWConstants.GROUP_MGR_APP, "workflowTicketDetail", new String[] {"workflowInstanceDn",
                workflowInstanceDn, "workflowStepInstanceId", workflowStepInstanceId}, sa);
    }

    /**
     * Asks for a workflow ticket's data: for a registration, ObNew holds the new user's
     * attributes; for a group ticket, as getRequest(String, String, ServiceAccount).
     */
    public static String getUserServCenterRequest(String workflowInstanceDn, String workflowStepInstanceId,
            ServiceAccount sa)
    {
        return getRequest(IAMFWConstants.USER_MGR_APP, "workflowTicketDetail", new String[] {"workflowInstanceDn",
                workflowInstanceDn, "workflowStepInstanceId", workflowStepInstanceId}, sa);
    }

    /**
     * A request for the function with the given name/value pairs; pairs with a null value are
     * left out.
     */
    public static String getRequest(String application, String function, String[] params, ServiceAccount sa)
    {
        StringBuffer sb = new StringBuffer("<?xml version=\"1.0\"?>");
        sb.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>");
        sb.append("<authentication type=\"basic\"><login>" + escape(sa.getLogin()) + "</login><password>"
                + escape(sa.getPassword()) + "</password><domain>" + escape(sa.getDomain()) + "</domain></authentication>");
        sb.append("<request application=\"" + application + "\" function=\"" + function
                + "\" version=\"NPWSDL1.0\" mode=\"dataonly\"><params>");
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                sb.append("<param name=\"" + params[i] + "\">" + escape(params[i + 1]) + "</param>");
            }
        }
        sb.append("</params></request></SOAP-ENV:Body></SOAP-ENV:Envelope>");
        return sb.toString();
    }

    private static String escape(String s)
    {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
