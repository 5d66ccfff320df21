// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketsearch.Authentication (request), with only the members the web app uses.
package com.oblix.common_workflowticketsearch;

public class Authentication extends com.oblix.IdXml.Authentication {
}
