// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.ObError (reply), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

public class ObError {
    private String[] obTextMessage;

    public String[] getObTextMessage() {
        return obTextMessage;
    }
}
