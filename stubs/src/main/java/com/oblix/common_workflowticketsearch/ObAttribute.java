// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketsearch.ObAttribute (reply), with only the members the web app uses.
package com.oblix.common_workflowticketsearch;

public class ObAttribute {
    private String obattrName;
    private ObDisplay[] obDisplay;

    public String getObattrName() {
        return obattrName;
    }

    public ObDisplay[] getObDisplay() {
        return obDisplay;
    }
}
