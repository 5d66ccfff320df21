// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_subscribeusertogroup.RequestParams (request), with only the members the web app uses.
package com.oblix.gm_subscribeusertogroup;

public class RequestParams {
    private String uid;
    private String proxysourceuid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setProxysourceuid(String proxysourceuid) {
        this.proxysourceuid = proxysourceuid;
    }
}
