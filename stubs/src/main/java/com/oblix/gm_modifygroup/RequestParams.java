// Stands in for the identity server's generated IdentityXML client class
// com.oblix.gm_modifygroup.RequestParams (request), with only the members the web app uses.
package com.oblix.gm_modifygroup;

import java.math.BigInteger;

public class RequestParams {
    private String uid;
    private BigInteger noOfFields;
    private AttributeParams attributeParams;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNoOfFields(BigInteger noOfFields) {
        this.noOfFields = noOfFields;
    }

    public void setAttributeParams(AttributeParams attributeParams) {
        this.attributeParams = attributeParams;
    }
}
