// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_searchdeactivatedusers.ObEntry (reply), with only the members the web app uses.
package com.oblix.um_searchdeactivatedusers;

public class ObEntry {
    private ObAttribute[] obAttribute;

    public ObAttribute[] getObAttribute() {
        return obAttribute;
    }
}
