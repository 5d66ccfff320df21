// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_usergroupsprofile.RequestParams (request), with only the members the web app uses.
package com.oblix.gm_usergroupsprofile;

public class RequestParams {
    private String proxysourceuid;
    private String showOwnerOfGroups;

    public void setProxysourceuid(String proxysourceuid) {
        this.proxysourceuid = proxysourceuid;
    }

    public void setShowOwnerOfGroups(String showOwnerOfGroups) {
        this.showOwnerOfGroups = showOwnerOfGroups;
    }
}
