// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketsearch.ObEntry (reply), with only the members the web app uses.
package com.oblix.common_workflowticketsearch;

public class ObEntry {
    private ObAttribute[] obAttribute;

    public ObAttribute[] getObAttribute() {
        return obAttribute;
    }
}
