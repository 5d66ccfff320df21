// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_usergroupsprofile.ObDn (reply), with only the members the web app uses.
package com.oblix.gm_usergroupsprofile;

public class ObDn {
    private ObLink[] obLink;

    public ObLink[] getObLink() {
        return obLink;
    }
}
