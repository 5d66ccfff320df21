// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_modifygroup.Oblix (reply), with only the members the web app uses.
package com.oblix.gm_modifygroup;

public class Oblix {
    private String obStatus;

    public String getObStatus() {
        return obStatus;
    }
}
