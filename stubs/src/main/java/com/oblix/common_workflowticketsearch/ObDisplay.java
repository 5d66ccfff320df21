// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketsearch.ObDisplay (reply), with only the members the web app uses.
package com.oblix.common_workflowticketsearch;

public class ObDisplay {
    private ObTextS obTextS;
    private ObDn obDn;

    public ObTextS getObTextS() {
        return obTextS;
    }

    public ObDn getObDn() {
        return obDn;
    }
}
