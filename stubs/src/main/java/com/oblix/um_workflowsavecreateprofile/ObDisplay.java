// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.ObDisplay (reply), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

public class ObDisplay {
    private ObDn obDn;

    public ObDn getObDn() {
        return obDn;
    }
}
