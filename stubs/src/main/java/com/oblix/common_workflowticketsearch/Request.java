// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketsearch.Request (request), with only the members the web app uses.
package com.oblix.common_workflowticketsearch;

public class Request extends com.oblix.IdXml.Request {
    private RequestParams params;

    public void setParams(RequestParams params) {
        this.params = params;
    }
}
