// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_usergroupsprofile.ObLink (reply), with only the members the web app uses.
package com.oblix.gm_usergroupsprofile;

public class ObLink {
    private String obdisplayName;

    public String getObdisplayName() {
        return obdisplayName;
    }
}
