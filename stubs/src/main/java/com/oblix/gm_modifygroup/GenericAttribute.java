// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_modifygroup.GenericAttribute (request), with only the members the web app uses.
package com.oblix.gm_modifygroup;

public class GenericAttribute {
    private String attrName;
    private String[] attrNewValue;
    private String attrOperation;

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public void setAttrNewValue(String[] attrNewValue) {
        this.attrNewValue = attrNewValue;
    }

    public void setAttrOperation(String attrOperation) {
        this.attrOperation = attrOperation;
    }
}
