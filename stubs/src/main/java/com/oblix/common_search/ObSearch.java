// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_search.ObSearch (reply), with only the members the web app uses.
package com.oblix.common_search;

public class ObSearch {
    private ObEntry[] obEntry;

    public ObEntry[] getObEntry() {
        return obEntry;
    }
}
