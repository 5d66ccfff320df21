// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_search.Oblix (reply), with only the members the web app uses.
package com.oblix.common_search;

public class Oblix {
    private String obStatus;
    private ObSearch obSearch;

    public String getObStatus() {
        return obStatus;
    }

    public ObSearch getObSearch() {
        return obSearch;
    }
}
