// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.Authentication (request), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

public class Authentication extends com.oblix.IdXml.Authentication {
}
