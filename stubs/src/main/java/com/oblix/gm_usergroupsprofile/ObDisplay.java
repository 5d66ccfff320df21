// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_usergroupsprofile.ObDisplay (reply), with only the members the web app uses.
package com.oblix.gm_usergroupsprofile;

public class ObDisplay {
    private ObDn obDn;

    public ObDn getObDn() {
        return obDn;
    }
}
