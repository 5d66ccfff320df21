// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_usergroupsprofile.Listofgroups (reply), with only the members the web app uses.
package com.oblix.gm_usergroupsprofile;

public class Listofgroups {
    private ObGroup[] obGroup;

    public ObGroup[] getObGroup() {
        return obGroup;
    }
}
