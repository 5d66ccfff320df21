/*
 * Declares the remote contract for delegated administration of users and groups: listing pending
 * self-registration and group-subscription requests, approving or rejecting them, and adding or
 * removing group members and owners. Each operation takes a request type from its own localschema
 * package and returns that package's response type, so the full class names select the message
 * pair. Every method declares java.rmi.RemoteException, which JAX-RPC requires of methods on a
 * java.rmi.Remote endpoint interface; callers see transport or fault errors through it.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration;

import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response;

public interface DelegatedAdministrationService extends java.rmi.Remote {
    /**
     * Both listing operations use the imported getpendingrequests Request and Response types, so
     * they take identical input and differ only in which kind of pending request they return.
     */
    public Response getSelfRegistrationPendingRequests(Request req) throws java.rmi.RemoteException;
    public Response getSubscribeToGroupPendingRequests(Request req) throws java.rmi.RemoteException;
    /**
     * Approve and reject take the same request and response types, so the method called, not any
     * request field visible here, chooses the action.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response approveSelfRegistrationPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request req) throws java.rmi.RemoteException;
    public gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response rejectSelfRegistrationPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request req) throws java.rmi.RemoteException;
    public gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response approveSubscribeToGroupPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request req) throws java.rmi.RemoteException;
    public gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response rejectSubscribeToGroupPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request req) throws java.rmi.RemoteException;
	public gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response addGroupMember(gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request) throws java.rmi.RemoteException;
	public gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response removeGroupMember(gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request) throws java.rmi.RemoteException;
	public gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response addGroupOwner(gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request) throws java.rmi.RemoteException;
	public gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response removeGroupOwner(gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request) throws java.rmi.RemoteException;
}
