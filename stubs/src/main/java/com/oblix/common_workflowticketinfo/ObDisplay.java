// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketinfo.ObDisplay (reply), with only the members the web app uses.
package com.oblix.common_workflowticketinfo;

public class ObDisplay {
    private ObTextS obTextS;

    public ObTextS getObTextS() {
        return obTextS;
    }
}
