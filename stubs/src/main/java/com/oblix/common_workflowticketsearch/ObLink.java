// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketsearch.ObLink (reply), with only the members the web app uses.
package com.oblix.common_workflowticketsearch;

public class ObLink {
    private String obhref;
    private String obdisplayName;

    public String getObhref() {
        return obhref;
    }

    public String getObdisplayName() {
        return obdisplayName;
    }
}
