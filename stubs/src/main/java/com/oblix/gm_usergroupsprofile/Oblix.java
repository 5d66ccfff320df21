// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_usergroupsprofile.Oblix (reply), with only the members the web app uses.
package com.oblix.gm_usergroupsprofile;

public class Oblix {
    private String obStatus;
    private ObMyGroupsProfile obMyGroupsProfile;

    public String getObStatus() {
        return obStatus;
    }

    public ObMyGroupsProfile getObMyGroupsProfile() {
        return obMyGroupsProfile;
    }
}
