// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_modifygroup.OblixIDXML_gm_modifyGroup_ServiceLocator (service locator), with only the members the web app uses.
package com.oblix.gm_modifygroup;

import java.net.URL;

import javax.xml.rpc.ServiceException;

public class OblixIDXML_gm_modifyGroup_ServiceLocator {

    public OblixIDXMLPortType getOblixIDXML_gm_modifyGroup_Port(URL url) throws ServiceException {
        return new OblixIDXMLPortType(url);
    }
}
