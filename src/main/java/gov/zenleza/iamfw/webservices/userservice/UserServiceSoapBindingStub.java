/*
 * Acts as the client-side proxy for the UserService port. Each interface method sends its request
 * through the inherited invoke with a fixed index into the static _operations table, then casts
 * the reply to that operation's Response class. The table is built once when the class loads. The
 * constructor passes the table and the service name to the base class and registers two further
 * bean classes, UserProfile and User. The indices used by the seven methods must stay in step with
 * the array order, because a mismatch would send a request under another operation's descriptor.
 */
package gov.zenleza.iamfw.webservices.userservice;

import gov.zenleza.iamfw.webservices.common.LocalSchemaSoapBindingStub;

import java.rmi.RemoteException;

import org.apache.axis.description.OperationDesc;

/**
 * Client stub for the UserService port (wrapped document/literal). The operations and types
 * match UserServiceSoapBindingSkeleton.
 */
public class UserServiceSoapBindingStub extends LocalSchemaSoapBindingStub implements UserService {

    /**
     * This service name goes both into every operation descriptor and into the base constructor.
     */
    private static final String SERVICE = "userservice";

    /**
     * Descriptors are indexed 0 to 6 in declaration order, and the call invoke(n, ...) in each
     * method selects entry n.
     */
    static OperationDesc[] _operations;

    static {
        // Each entry names the operation, the lowercase package segment its classes live under
        // (for example getuser for getUser), and its Request and Response classes.
        _operations = new OperationDesc[] {
            operation(SERVICE, "setUserProperty", "setuserproperty", gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Request.class, gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Response.class),
            operation(SERVICE, "getUserProperty", "getuserproperty", gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Request.class, gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Response.class),
            operation(SERVICE, "getUser", "getuser", gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Request.class, gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Response.class),
            operation(SERVICE, "isEmployee", "isemployee", gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Request.class, gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Response.class),
            operation(SERVICE, "isInsideAffiliate", "isinsideaffiliate", gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Request.class, gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Response.class),
            operation(SERVICE, "isOutsideAffiliate", "isoutsideaffiliate", gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Request.class, gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Response.class),
            operation(SERVICE, "searchUser", "searchuser", gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request.class, gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response.class),
        };
    }

    public UserServiceSoapBindingStub() throws org.apache.axis.AxisFault {
        // Delegates with a null service; no endpoint is set on this path.
        this(null);
    }

    public UserServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service)
            throws org.apache.axis.AxisFault {
        this(service);
        // This is assigned after this(service) returns, so it replaces any endpoint the base
        // constructor may have set.
        super.cachedEndpoint = endpointURL;
    }

    public UserServiceSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(service, SERVICE, _operations);
        // Registers two extra classes by package segment and XML type name, using the same segment
        // naming as the operation table.
        bean("getuser", "UserProfile", gov.zenleza.iamfw.webservices.userservice.getuser.localschema.UserProfile.class);
        bean("searchuser", "User", gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.User.class);
    }

    public gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Response setUserProperty(gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Request request) throws RemoteException {
        // Index 0 is the setUserProperty entry in _operations. The cast throws ClassCastException
        // if the reply deserializes to any other class.
        return (gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Response) invoke(0, request);
    }

    public gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Response getUserProperty(gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Response) invoke(1, request);
    }

    public gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Response getUser(gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Request request) throws RemoteException {
        // Index 2 matches the getUser entry; every method follows the table's order from 0 to 6.
        return (gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Response) invoke(2, request);
    }

    public gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Response isEmployee(gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Response) invoke(3, request);
    }

    public gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Response isInsideAffiliate(gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Response) invoke(4, request);
    }

    public gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Response isOutsideAffiliate(gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Response) invoke(5, request);
    }

    public gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response searchUser(gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request) throws RemoteException {
        // Index 6 is the last table entry, so a new operation means appending to _operations and
        // using index 7 in its method.
        return (gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response) invoke(6, request);
    }
}
