/*
 * Lets a client call register, changePassword and forgotUser remotely through the shared
 * LocalSchemaSoapBindingStub base. A static array fixes the order of the operations. The
 * constructors pass that array and the service key to the base, then declare each nested bean
 * type. Every operation method calls the inherited invoke with its array index and casts the
 * answer to that operation's Response class.
 */
package gov.zenleza.iamfw.webservices.selfservice;

import gov.zenleza.iamfw.webservices.common.LocalSchemaSoapBindingStub;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.description.OperationDesc;

/**
 * Client stub for the SelfService port (wrapped document/literal). The operations and types
 * match SelfServiceSoapBindingSkeleton.
 */
public class SelfServiceSoapBindingStub extends LocalSchemaSoapBindingStub implements SelfService {

    private static final String SERVICE = "selfservice";

    /**
     * Order matters: indexes 0, 1 and 2 below refer to register, changePassword and forgotUser in
     * this array, so entries must not be reordered or inserted without changing those indexes.
     */
    static OperationDesc[] _operations;

    static {
        _operations = new OperationDesc[] {
            operation(SERVICE, "register", "register", gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request.class, gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response.class),
            operation(SERVICE, "changePassword", "changepassword", gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Request.class, gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Response.class),
            operation(SERVICE, "forgotUser", "forgotuser", gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Request.class, gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Response.class),
        };
    }

    public SelfServiceSoapBindingStub() throws org.apache.axis.AxisFault {
        // Hands a null Service to the base constructor.
        this(null);
    }

    public SelfServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service)
            throws org.apache.axis.AxisFault {
        this(service);
        // Assigned after chaining because this(...) must be the constructor's first statement.
        super.cachedEndpoint = endpointURL;
    }

    public SelfServiceSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(service, SERVICE, _operations);
        // The first argument names the operation package of each nested type. Notify appears three
        // times because each operation package has its own Notify class.
        bean("register", "Notify", gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify.class);
        bean("register", "BasicUserProfile", gov.zenleza.iamfw.webservices.selfservice.register.localschema.BasicUserProfile.class);
        bean("register", "Confirmation", gov.zenleza.iamfw.webservices.selfservice.register.localschema.Confirmation.class);
        bean("register", "PendingUser", gov.zenleza.iamfw.webservices.selfservice.register.localschema.PendingUser.class);
        bean("register", "User", gov.zenleza.iamfw.webservices.selfservice.register.localschema.User.class);
        bean("changepassword", "Notify", gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Notify.class);
        // The last registration below uses a full QName because that type lives in the groupowner
        // delegated-administration namespace rather than a self-service package.
        bean("forgotuser", "Notify", gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Notify.class);
        // ChangePasswordHandler answers with the groupowner Confirmation.
        bean(new QName("http://localschema.groupowner.delegatedadministration.webservices.iamfw.zenleza.gov", "Confirmation"), gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Confirmation.class);
    }

    public gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response register(gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request request) throws RemoteException {
        // Index 0 must stay aligned with register's position in _operations; the cast throws
        // ClassCastException if the base returns another type.
        return (gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response) invoke(0, request);
    }

    public gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Response changePassword(gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Response) invoke(1, request);
    }

    public gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Response forgotUser(gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Response) invoke(2, request);
    }
}
