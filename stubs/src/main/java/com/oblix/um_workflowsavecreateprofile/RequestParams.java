// Stands in for the identity server's generated IdentityXML client class
// com.oblix.um_workflowsavecreateprofile.RequestParams (request), with only the members the web app uses.
package com.oblix.um_workflowsavecreateprofile;

import java.math.BigInteger;

public class RequestParams {
    private String obDomainName;
    private String obWorkflowName;
    private BigInteger noOfFields;
    private AttributeParams attributeParams;

    public void setObDomainName(String obDomainName) {
        this.obDomainName = obDomainName;
    }

    public void setObWorkflowName(String obWorkflowName) {
        this.obWorkflowName = obWorkflowName;
    }

    public void setNoOfFields(BigInteger noOfFields) {
        this.noOfFields = noOfFields;
    }

    public AttributeParams getAttributeParams() {
        return attributeParams;
    }

    public void setAttributeParams(AttributeParams attributeParams) {
        this.attributeParams = attributeParams;
    }
}
