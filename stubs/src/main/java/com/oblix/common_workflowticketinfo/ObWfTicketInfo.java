// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketinfo.ObWfTicketInfo (reply), with only the members the web app uses.
package com.oblix.common_workflowticketinfo;

public class ObWfTicketInfo {
    private String obRequestInfo;
    private ObPanel[] obPanel;

    public String getObRequestInfo() {
        return obRequestInfo;
    }

    public ObPanel[] getObPanel() {
        return obPanel;
    }
}
