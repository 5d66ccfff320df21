// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.AttributeParams (request), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

public class AttributeParams {
    private PasswordAttribute[] passwordAttribute;
    private GenericAttribute[] genericAttribute;

    public void setPasswordAttribute(PasswordAttribute[] passwordAttribute) {
        this.passwordAttribute = passwordAttribute;
    }

    public GenericAttribute[] getGenericAttribute() {
        return genericAttribute;
    }

    public void setGenericAttribute(GenericAttribute[] genericAttribute) {
        this.genericAttribute = genericAttribute;
    }
}
