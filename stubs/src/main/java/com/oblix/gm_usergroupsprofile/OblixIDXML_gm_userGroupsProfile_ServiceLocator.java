// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_usergroupsprofile.OblixIDXML_gm_userGroupsProfile_ServiceLocator (service locator), with only the members the web app uses.
package com.oblix.gm_usergroupsprofile;

import java.net.URL;

import javax.xml.rpc.ServiceException;

public class OblixIDXML_gm_userGroupsProfile_ServiceLocator {

    public OblixIDXMLPortType getOblixIDXML_gm_userGroupsProfile_Port(URL url) throws ServiceException {
        return new OblixIDXMLPortType(url);
    }
}
