// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.ObConfirmation (reply), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

public class ObConfirmation {
    private ObTicket obTicket;

    public ObTicket getObTicket() {
        return obTicket;
    }
}
