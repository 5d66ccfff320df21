// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_usergroupsprofile.ObGroup (reply), with only the members the web app uses.
package com.oblix.gm_usergroupsprofile;

public class ObGroup {
    private ObAttribute[] obAttribute;

    public ObAttribute[] getObAttribute() {
        return obAttribute;
    }
}
