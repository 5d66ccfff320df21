// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_search.RequestParams (request), with only the members the web app uses.
package com.oblix.common_search;

import java.math.BigInteger;

public class RequestParams {
    private String showAllResults;
    private BigInteger noOfRecords;
    private SearchParams searchParams;

    public void setShowAllResults(String showAllResults) {
        this.showAllResults = showAllResults;
    }

    public void setNoOfRecords(BigInteger noOfRecords) {
        this.noOfRecords = noOfRecords;
    }

    public void setSearchParams(SearchParams searchParams) {
        this.searchParams = searchParams;
    }
}
