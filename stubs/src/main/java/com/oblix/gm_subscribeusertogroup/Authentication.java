// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_subscribeusertogroup.Authentication (request), with only the members the web app uses.
package com.oblix.gm_subscribeusertogroup;

public class Authentication extends com.oblix.IdXml.Authentication {
}
