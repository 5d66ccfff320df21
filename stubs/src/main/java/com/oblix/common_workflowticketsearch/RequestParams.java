// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketsearch.RequestParams (request), with only the members the web app uses.
package com.oblix.common_workflowticketsearch;

public class RequestParams {
    private String targetApplication;
    private String ticketType;
    private String requestType;

    public void setTargetApplication(String targetApplication) {
        this.targetApplication = targetApplication;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
