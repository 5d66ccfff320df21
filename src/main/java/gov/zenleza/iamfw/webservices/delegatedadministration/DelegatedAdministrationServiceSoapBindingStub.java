/*
 * Client-side proxy for the DelegatedAdministrationService port. Each interface method forwards
 * its request to the inherited invoke with a fixed index into the static _operations table, then
 * casts the returned object to that operation's Response type. The static initializer builds the
 * table once per class load, pairing each operation name with a schema name and its request and
 * response classes. The constructors hand the table and the service name to
 * LocalSchemaSoapBindingStub, then register the nested Notify, Confirmation and Subscriber bean
 * types. The array order and the invoke indices must stay in step, because the index is the only
 * link between a Java method and its operation description.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration;

import gov.zenleza.iamfw.webservices.common.LocalSchemaSoapBindingStub;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.description.OperationDesc;

/**
 * Client stub for the DelegatedAdministrationService port (wrapped document/literal). The operations and types
 * match DelegatedAdministrationServiceSoapBindingSkeleton.
 */
public class DelegatedAdministrationServiceSoapBindingStub extends LocalSchemaSoapBindingStub implements DelegatedAdministrationService {

    /**
     * Service name passed both to every operation description and to the superclass constructor,
     * so all ten operations are declared under the same service.
     */
    private static final String SERVICE = "delegatedadministration";

    /**
     * Package-private and filled by the static block before any constructor can run; entry n is
     * the description that invoke(n, ...) uses.
     */
    static OperationDesc[] _operations;

    static {
        // The order defines the indices: getSelfRegistrationPendingRequests is 0 and
        // removeGroupOwner is 9. Inserting an entry anywhere but the end shifts every later index
        // and makes the stub methods below call the wrong operation. The third argument names the
        // schema package whose Request and Response classes follow it, and the first two
        // operations reuse the same getpendingrequests classes.
        _operations = new OperationDesc[] {
            operation(SERVICE, "getSelfRegistrationPendingRequests", "getpendingrequests", gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request.class, gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response.class),
            operation(SERVICE, "getSubscribeToGroupPendingRequests", "getpendingrequests", gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request.class, gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response.class),
            operation(SERVICE, "approveSelfRegistrationPendingRequests", "processselfregistrationpendingrequests", gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request.class, gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response.class),
            operation(SERVICE, "rejectSelfRegistrationPendingRequests", "processselfregistrationpendingrequests", gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request.class, gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response.class),
            operation(SERVICE, "approveSubscribeToGroupPendingRequests", "processsubscribetogrouppendingrequests", gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request.class, gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response.class),
            operation(SERVICE, "rejectSubscribeToGroupPendingRequests", "processsubscribetogrouppendingrequests", gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request.class, gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response.class),
            operation(SERVICE, "addGroupMember", "groupmember", gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request.class, gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response.class),
            operation(SERVICE, "removeGroupMember", "groupmember", gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request.class, gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response.class),
            operation(SERVICE, "addGroupOwner", "groupowner", gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request.class, gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response.class),
            operation(SERVICE, "removeGroupOwner", "groupowner", gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request.class, gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response.class),
        };
    }

    /**
     * Delegates with a null Service, so the superclass receives null and no endpoint is cached by
     * this constructor.
     */
    public DelegatedAdministrationServiceSoapBindingStub() throws org.apache.axis.AxisFault {
        this(null);
    }

    public DelegatedAdministrationServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service)
            throws org.apache.axis.AxisFault {
        // Java requires this(service) to come first, so cachedEndpoint is assigned only after the
        // superclass setup and all bean registrations have finished.
        this(service);
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Passes the service name and operation table to the superclass, then registers the types that
     * appear inside the request and response beans.
     */
    public DelegatedAdministrationServiceSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(service, SERVICE, _operations);
        // Each call pairs a schema name and a local type name with a class. The four process,
        // member and owner schemas each get their own Notify and Confirmation classes, and because
        // these local names repeat across schemas, the schema argument keeps the registrations
        // apart.
        bean("processselfregistrationpendingrequests", "Notify", gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Notify.class);
        bean("processselfregistrationpendingrequests", "Confirmation", gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Confirmation.class);
        bean("processsubscribetogrouppendingrequests", "Notify", gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Notify.class);
        bean("processsubscribetogrouppendingrequests", "Confirmation", gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Confirmation.class);
        bean("groupmember", "Notify", gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify.class);
        bean("groupmember", "Confirmation", gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Confirmation.class);
        bean("groupowner", "Notify", gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify.class);
        bean("groupowner", "Confirmation", gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Confirmation.class);
        // Subscriber belongs to the shared dataobjects namespace, so it is registered with an
        // explicit QName rather than a schema name.
        bean(new QName("http://dataobjects.webservices.iamfw.zenleza.gov", "Subscriber"), gov.zenleza.iamfw.webservices.dataobjects.Subscriber.class);
    }

    /**
     * Index 0 selects the first _operations entry. The cast assumes the call returned this
     * operation's Response class; any other object fails with ClassCastException.
     */
    public gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response getSelfRegistrationPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response) invoke(0, request);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response getSubscribeToGroupPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request request) throws RemoteException {
        // Uses the same request and response classes as index 0; only the index, and so the table
        // entry chosen, separates the two queries.
        return (gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response) invoke(1, request);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response approveSelfRegistrationPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request request) throws RemoteException {
        // Indices 2 and 3 both map to processselfregistrationpendingrequests entries, so swapping
        // them would silently exchange approve and reject.
        return (gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response) invoke(2, request);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response rejectSelfRegistrationPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.delegatedadministration.processselfregistrationpendingrequests.localschema.Response) invoke(3, request);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response approveSubscribeToGroupPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request request) throws RemoteException {
        // Indices 4 and 5 are the group-subscription approve/reject pair, in the same order as the
        // self-registration pair above.
        return (gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response) invoke(4, request);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response rejectSubscribeToGroupPendingRequests(gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.delegatedadministration.processsubscribetogrouppendingrequests.localschema.Response) invoke(5, request);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response addGroupMember(gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request) throws RemoteException {
        // Indices 6 and 7 are the groupmember add/remove pair, in the same add-then-remove order.
        return (gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response) invoke(6, request);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response removeGroupMember(gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response) invoke(7, request);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response addGroupOwner(gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response) invoke(8, request);
    }

    public gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response removeGroupOwner(gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request) throws RemoteException {
        // Index 9 is the last of the ten entries. Traced: removeGroupOwner calls invoke(9), which
        // picks the tenth description, removeGroupOwner under groupowner.
        return (gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response) invoke(9, request);
    }
}
