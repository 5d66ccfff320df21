// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_searchdeactivatedusers.SearchParams (request), with only the members the web app uses.
package com.oblix.um_searchdeactivatedusers;

public class SearchParams {
    private SearchParamsCondition[] condition;

    public void setCondition(SearchParamsCondition[] condition) {
        this.condition = condition;
    }
}
