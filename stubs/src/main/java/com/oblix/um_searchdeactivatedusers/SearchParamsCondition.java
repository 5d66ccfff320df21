// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_searchdeactivatedusers.SearchParamsCondition (request), with only the members the web app uses.
package com.oblix.um_searchdeactivatedusers;

public class SearchParamsCondition {
    private String searchAttr;
    private String searchOperation;
    private String searchString;

    public void setSearchAttr(String searchAttr) {
        this.searchAttr = searchAttr;
    }

    public void setSearchOperation(String searchOperation) {
        this.searchOperation = searchOperation;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }
}
