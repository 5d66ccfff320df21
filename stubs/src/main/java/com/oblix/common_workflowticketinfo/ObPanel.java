// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketinfo.ObPanel (reply), with only the members the web app uses.
package com.oblix.common_workflowticketinfo;

public class ObPanel {
    private ObAttribute[] obAttribute;

    public ObAttribute[] getObAttribute() {
        return obAttribute;
    }
}
