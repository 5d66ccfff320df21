// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.OblixIDXML_um_workflowSaveCreateProfile_ServiceLocator (service locator), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

import java.net.URL;

import javax.xml.rpc.ServiceException;

public class OblixIDXML_um_workflowSaveCreateProfile_ServiceLocator {

    public OblixIDXMLPortType getOblixIDXML_um_workflowSaveCreateProfile_Port(URL url) throws ServiceException {
        return new OblixIDXMLPortType(url);
    }
}
