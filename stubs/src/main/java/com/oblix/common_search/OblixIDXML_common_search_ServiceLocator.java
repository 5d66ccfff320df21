// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_search.OblixIDXML_common_search_ServiceLocator (service locator), with only the members the web app uses.
package com.oblix.common_search;

import java.net.URL;

import javax.xml.rpc.ServiceException;

public class OblixIDXML_common_search_ServiceLocator {

    public OblixIDXMLPortType getOblixIDXML_common_search_Port(URL url) throws ServiceException {
        return new OblixIDXMLPortType(url);
    }
}
