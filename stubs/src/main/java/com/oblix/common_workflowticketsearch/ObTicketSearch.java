// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketsearch.ObTicketSearch (reply), with only the members the web app uses.
package com.oblix.common_workflowticketsearch;

public class ObTicketSearch {
    private ObEntry[] obEntry;

    public ObEntry[] getObEntry() {
        return obEntry;
    }
}
