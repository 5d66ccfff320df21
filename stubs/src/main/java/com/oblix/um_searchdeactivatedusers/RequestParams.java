// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_searchdeactivatedusers.RequestParams (request), with only the members the web app uses.
package com.oblix.um_searchdeactivatedusers;

import java.math.BigInteger;

public class RequestParams {
    private SearchParams searchParams;
    private String showAllResults;
    private BigInteger noOfFields;

    public void setSearchParams(SearchParams searchParams) {
        this.searchParams = searchParams;
    }

    public void setShowAllResults(String showAllResults) {
        this.showAllResults = showAllResults;
    }

    public void setNoOfFields(BigInteger noOfFields) {
        this.noOfFields = noOfFields;
    }
}
