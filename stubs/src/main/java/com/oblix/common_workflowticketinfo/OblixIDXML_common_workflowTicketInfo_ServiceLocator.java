// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketinfo.OblixIDXML_common_workflowTicketInfo_ServiceLocator (service locator), with only the members the web app uses.
package com.oblix.common_workflowticketinfo;

import java.net.URL;

import javax.xml.rpc.ServiceException;

public class OblixIDXML_common_workflowTicketInfo_ServiceLocator {

    public OblixIDXMLPortType getOblixIDXML_common_workflowTicketInfo_Port(URL url) throws ServiceException {
        return new OblixIDXMLPortType(url);
    }
}
