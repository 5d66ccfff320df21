/*
 * Lets a client call the two group-subscription operations by listing them in a fixed-order array
 * and handing that array, with the service key, to the shared LocalSchemaSoapBindingStub base. It
 * also declares the bean types nested inside Request and Response. Each operation method calls the
 * inherited invoke with its array index and casts the result back to Response.
 */
package gov.zenleza.iamfw.webservices.provisioning;

import gov.zenleza.iamfw.webservices.common.LocalSchemaSoapBindingStub;

import java.rmi.RemoteException;

import org.apache.axis.description.OperationDesc;

/**
 * Client stub for the ProvisioningService port (wrapped document/literal). The operations and types
 * match ProvisioningServiceSoapBindingSkeleton.
 */
public class ProvisioningServiceSoapBindingStub extends LocalSchemaSoapBindingStub implements ProvisioningService {

    private static final String SERVICE = "provisioning";

    /**
     * Array position is the operation's identity: invoke(0, …) and invoke(1, …) below rely on
     * subscribeToGroup being first and unsubscribeFromGroup second, so reordering or inserting
     * entries misroutes calls.
     */
    static OperationDesc[] _operations;

    static {
        _operations = new OperationDesc[] {
            operation(SERVICE, "subscribeToGroup", "groupsubscription", gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request.class, gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response.class),
            operation(SERVICE, "unsubscribeFromGroup", "groupsubscription", gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request.class, gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response.class),
        };
    }

    public ProvisioningServiceSoapBindingStub() throws org.apache.axis.AxisFault {
        // Passes a null Service up to the base constructor; callers needing a specific Service use
        // the other constructors.
        this(null);
    }

    public ProvisioningServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service)
            throws org.apache.axis.AxisFault {
        this(service);
        // Assigned after chaining, since this(...) must be the first statement of a Java
        // constructor.
        super.cachedEndpoint = endpointURL;
    }

    public ProvisioningServiceSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(service, SERVICE, _operations);
        // Only the nested types appear here: Notify sits in Request, Confirmation in Response, and
        // RequestInfo in Confirmation. Request and Response themselves are given to operation
        // above.
        bean("groupsubscription", "Notify", gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify.class);
        bean("groupsubscription", "Confirmation", gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Confirmation.class);
        bean("groupsubscription", "RequestInfo", gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.RequestInfo.class);
    }

    public gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response subscribeToGroup(gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response) invoke(0, request);
    }

    public gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response unsubscribeFromGroup(gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response) invoke(1, request);
    }
}
