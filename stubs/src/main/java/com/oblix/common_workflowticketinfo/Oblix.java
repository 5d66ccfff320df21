// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketinfo.Oblix (reply), with only the members the web app uses.
package com.oblix.common_workflowticketinfo;

public class Oblix {
    private String obStatus;
    private ObWfTicketInfo obWfTicketInfo;

    public String getObStatus() {
        return obStatus;
    }

    public ObWfTicketInfo getObWfTicketInfo() {
        return obWfTicketInfo;
    }
}
