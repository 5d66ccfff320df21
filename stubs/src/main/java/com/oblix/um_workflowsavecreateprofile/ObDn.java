// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.ObDn (reply), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

public class ObDn {
    private ObLink[] obLink;

    public ObLink[] getObLink() {
        return obLink;
    }
}
