// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_subscribeusertogroup.OblixIDXMLPortType (port), with only the members the web app uses.
package com.oblix.gm_subscribeusertogroup;

import java.net.URL;
import java.rmi.RemoteException;

public class OblixIDXMLPortType extends com.oblix.IdXml {

    OblixIDXMLPortType(URL url) {
        super(url);
    }

    public Oblix oblixIDXML_gm_subscribeUserToGroup(Authentication authentication, Request request) throws RemoteException {
        return (Oblix) call(authentication, request, Oblix.class);
    }
}
