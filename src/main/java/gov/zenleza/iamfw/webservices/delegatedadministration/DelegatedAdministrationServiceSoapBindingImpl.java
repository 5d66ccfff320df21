/*
 * Implements the DelegatedAdministrationService operations on the server side. Each method passes
 * its request unchanged to one handler class and returns that handler's response as it is. Every
 * method takes the same two steps: it fetches the handler through its static getInstance, then
 * calls the one handler method that matches the operation. Nothing here validates, logs or
 * catches, so a RemoteException or runtime exception thrown by a handler passes straight through.
 * The two pending-request queries share the getpendingrequests Request and Response types, while
 * the approve/reject and add/remove pairs each share their own localschema types.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration;

import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.GetSelfRegistrationPendingRequestsHandler;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.GetSubscribeToGroupPendingRequestsHandler;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.AddGroupMemberHandler;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.RemoveGroupMemberHandler;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.AddGroupOwnerHandler;
import gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.RemoveGroupOwnerHandler;
import gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.ApproveSelfRegistrationPendingRequestsHandler;
import gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.RejectSelfRegistrationPendingRequestsHandler;
import gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.ApproveSubscribeToGroupPendingRequestsHandler;
import gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.RejectSubscribeToGroupPendingRequestsHandler;

import java.rmi.RemoteException;

/**
 * Server implementation behind DelegatedAdministrationServiceSoapBindingSkeleton: each operation
 * goes to its handler.
 */
public class DelegatedAdministrationServiceSoapBindingImpl implements DelegatedAdministrationService {

    /**
     * The request object is passed on untouched; this method and
     * getSubscribeToGroupPendingRequests take the same Request type and differ only in the handler
     * they select.
     */
    public Response getSelfRegistrationPendingRequests(Request req) throws RemoteException {
        return GetSelfRegistrationPendingRequestsHandler.getInstance().getPendingRegistrations(req);
    }

    public Response getSubscribeToGroupPendingRequests(Request req) throws RemoteException {
        return GetSubscribeToGroupPendingRequestsHandler.getInstance().getPendingGroupMembers(req);
    }

    /**
     * Approve and reject share the processselfregistrationpendingrequests Request and Response
     * types, so a client reads the same Response shape from either and only the handler chosen
     * here differs.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response approveSelfRegistrationPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request req) throws RemoteException {
        return ApproveSelfRegistrationPendingRequestsHandler.getInstance().approveRegistration(req);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response rejectSelfRegistrationPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request req) throws RemoteException {
        return RejectSelfRegistrationPendingRequestsHandler.getInstance().rejectRegistration(req);
    }

    /**
     * The same approve/reject pairing as above, using the processsubscribetogrouppendingrequests
     * types and their own pair of handlers.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response approveSubscribeToGroupPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request req) throws RemoteException {
        return ApproveSubscribeToGroupPendingRequestsHandler.getInstance().approveGroupMember(req);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response rejectSubscribeToGroupPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request req) throws RemoteException {
        return RejectSubscribeToGroupPendingRequestsHandler.getInstance().rejectGroupMember(req);
    }

    /**
     * Add and remove take the same groupmember Request type, so the operation the client calls,
     * not the request content, fixes which handler runs.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response addGroupMember(gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request) throws RemoteException {
        return AddGroupMemberHandler.getInstance().addGroupMember(request);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response removeGroupMember(gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request) throws RemoteException {
        return RemoveGroupMemberHandler.getInstance().removeGroupMember(request);
    }

    /**
     * Owner operations mirror the member ones but use the groupowner types and separate handlers.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response addGroupOwner(gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request) throws RemoteException {
        return AddGroupOwnerHandler.getInstance().addGroupOwner(request);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response removeGroupOwner(gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request) throws RemoteException {
        return RemoveGroupOwnerHandler.getInstance().removeGroupOwner(request);
    }
}
