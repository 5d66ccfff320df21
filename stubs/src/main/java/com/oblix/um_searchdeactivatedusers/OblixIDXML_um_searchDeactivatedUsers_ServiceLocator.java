// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_searchdeactivatedusers.OblixIDXML_um_searchDeactivatedUsers_ServiceLocator (service locator), with only the members the web app uses.
package com.oblix.um_searchdeactivatedusers;

import java.net.URL;

import javax.xml.rpc.ServiceException;

public class OblixIDXML_um_searchDeactivatedUsers_ServiceLocator {

    public OblixIDXMLPortType getOblixIDXML_um_searchDeactivatedUsers_Port(URL url) throws ServiceException {
        return new OblixIDXMLPortType(url);
    }
}
