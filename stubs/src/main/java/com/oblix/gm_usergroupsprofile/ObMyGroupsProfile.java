// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_usergroupsprofile.ObMyGroupsProfile (reply), with only the members the web app uses.
package com.oblix.gm_usergroupsprofile;

public class ObMyGroupsProfile {
    private Listofgroups[] obOwnerOfGroups;

    public Listofgroups[] getObOwnerOfGroups() {
        return obOwnerOfGroups;
    }
}
