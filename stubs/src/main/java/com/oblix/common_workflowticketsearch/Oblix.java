// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketsearch.Oblix (reply), with only the members the web app uses.
package com.oblix.common_workflowticketsearch;

public class Oblix {
    private String obStatus;
    private ObTicketSearch obTicketSearch;
    private ObError obError;

    public String getObStatus() {
        return obStatus;
    }

    public ObTicketSearch getObTicketSearch() {
        return obTicketSearch;
    }

    public ObError getObError() {
        return obError;
    }
}
