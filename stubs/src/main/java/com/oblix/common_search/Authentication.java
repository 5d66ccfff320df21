// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_search.Authentication (request), with only the members the web app uses.
package com.oblix.common_search;

public class Authentication extends com.oblix.IdXml.Authentication {
}
