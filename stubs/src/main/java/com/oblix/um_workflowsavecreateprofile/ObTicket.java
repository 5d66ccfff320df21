// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.ObTicket (reply), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

public class ObTicket {
    private ObDisplay[] obDisplay;

    public ObDisplay[] getObDisplay() {
        return obDisplay;
    }
}
