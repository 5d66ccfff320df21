// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketsearch.ObError (reply), with only the members the web app uses.
package com.oblix.common_workflowticketsearch;

public class ObError {
    private String[] obTextMessage;

    public String[] getObTextMessage() {
        return obTextMessage;
    }
}
