// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_searchdeactivatedusers.ObAttribute (reply), with only the members the web app uses.
package com.oblix.um_searchdeactivatedusers;

public class ObAttribute {
    private String obattrName;
    private String[] obValue;

    public String getObattrName() {
        return obattrName;
    }

    public String[] getObValue() {
        return obValue;
    }
}
