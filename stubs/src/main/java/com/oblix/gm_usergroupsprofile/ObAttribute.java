// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_usergroupsprofile.ObAttribute (reply), with only the members the web app uses.
package com.oblix.gm_usergroupsprofile;

public class ObAttribute {
    private ObDisplay[] obDisplay;

    public ObDisplay[] getObDisplay() {
        return obDisplay;
    }
}
