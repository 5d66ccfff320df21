// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.Oblix (reply), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

public class Oblix {
    private String obStatus;
    private ObError obError;
    private ObConfirmation obConfirmation;

    public String getObStatus() {
        return obStatus;
    }

    public ObError getObError() {
        return obError;
    }

    public ObConfirmation getObConfirmation() {
        return obConfirmation;
    }
}
