// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_searchdeactivatedusers.Oblix (reply), with only the members the web app uses.
package com.oblix.um_searchdeactivatedusers;

public class Oblix {
    private String obStatus;
    private ObError obError;
    private ObDeactivateUser obDeactivateUser;

    public String getObStatus() {
        return obStatus;
    }

    public ObError getObError() {
        return obError;
    }

    public ObDeactivateUser getObDeactivateUser() {
        return obDeactivateUser;
    }
}
