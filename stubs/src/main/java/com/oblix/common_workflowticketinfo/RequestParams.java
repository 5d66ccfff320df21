// Stands in for the identity server's generated IdentityXML client class
// com.oblix.common_workflowticketinfo.RequestParams (request), with only the members the web app uses.
package com.oblix.common_workflowticketinfo;

public class RequestParams {
    private String workflowInstanceDn;
    private String workflowStepInstanceId;

    public void setWorkflowInstanceDn(String workflowInstanceDn) {
        this.workflowInstanceDn = workflowInstanceDn;
    }

    public void setWorkflowStepInstanceId(String workflowStepInstanceId) {
        this.workflowStepInstanceId = workflowStepInstanceId;
    }
}
