// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.GenericAttribute (request), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

public class GenericAttribute {
    private String attrName;
    private String attrOperation;
    private String[] attrNewValue;

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public void setAttrOperation(String attrOperation) {
        this.attrOperation = attrOperation;
    }

    public void setAttrNewValue(String[] attrNewValue) {
        this.attrNewValue = attrNewValue;
    }

    public String getAttrNewValue(int i) {
        return attrNewValue[i];
    }
}
