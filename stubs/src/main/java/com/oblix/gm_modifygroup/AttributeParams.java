// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_modifygroup.AttributeParams (request), with only the members the web app uses.
package com.oblix.gm_modifygroup;

public class AttributeParams {
    private GenericAttribute[] genericAttribute;

    public void setGenericAttribute(GenericAttribute[] genericAttribute) {
        this.genericAttribute = genericAttribute;
    }
}
