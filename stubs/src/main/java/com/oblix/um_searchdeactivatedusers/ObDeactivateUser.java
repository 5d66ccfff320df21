// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_searchdeactivatedusers.ObDeactivateUser (reply), with only the members the web app uses.
package com.oblix.um_searchdeactivatedusers;

public class ObDeactivateUser {
    private ObEntry[] obEntry;

    public ObEntry[] getObEntry() {
        return obEntry;
    }
}
