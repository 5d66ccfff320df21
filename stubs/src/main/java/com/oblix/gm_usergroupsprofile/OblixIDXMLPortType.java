// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_usergroupsprofile.OblixIDXMLPortType (port), with only the members the web app uses.
package com.oblix.gm_usergroupsprofile;

import java.net.URL;
import java.rmi.RemoteException;

public class OblixIDXMLPortType extends com.oblix.IdXml {

    OblixIDXMLPortType(URL url) {
        super(url);
    }

    public Oblix oblixIDXML_gm_userGroupsProfile(Authentication authentication, Request request) throws RemoteException {
        return (Oblix) call(authentication, request, Oblix.class);
    }
}
