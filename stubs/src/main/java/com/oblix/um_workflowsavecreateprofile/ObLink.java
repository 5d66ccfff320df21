// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.ObLink (reply), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

public class ObLink {
    private String obhref;
    private String obdisplayName;

    public String getObhref() {
        return obhref;
    }

    public String getObdisplayName() {
        return obdisplayName;
    }
}
