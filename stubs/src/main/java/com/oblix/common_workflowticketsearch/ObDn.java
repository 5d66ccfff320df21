// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketsearch.ObDn (reply), with only the members the web app uses.
package com.oblix.common_workflowticketsearch;

public class ObDn {
    private ObLink[] obLink;

    public ObLink[] getObLink() {
        return obLink;
    }
}
