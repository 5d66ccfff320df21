// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.PasswordAttribute (request), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

public class PasswordAttribute {
    private String attrOperation;
    private String attrName;
    private String attrNewValue;
    private String attrConfirmValue;

    public void setAttrOperation(String attrOperation) {
        this.attrOperation = attrOperation;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public void setAttrNewValue(String attrNewValue) {
        this.attrNewValue = attrNewValue;
    }

    public void setAttrConfirmValue(String attrConfirmValue) {
        this.attrConfirmValue = attrConfirmValue;
    }
}
