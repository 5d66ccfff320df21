// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketsearch.ObTextS (reply), with only the members the web app uses.
package com.oblix.common_workflowticketsearch;

public class ObTextS {
    private String obValue;

    public String getObValue() {
        return obValue;
    }
}
