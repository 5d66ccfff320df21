/*
 * Base class for the client stubs of services whose every operation takes one Request bean and
 * returns one Response bean. A subclass builds its OperationDesc array with operation, passes it
 * to the constructor, and then reaches the service through invoke by array index. The constructor,
 * and bean calls from subclasses, queue type mappings in four parallel vectors. createCall
 * registers those mappings on the stub's first call only, so every bean must be queued before that
 * first call.
 */
package gov.zenleza.iamfw.webservices.common;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;

/**
 * Base of the client stubs for the wrapped document/literal ports of http://iamfw.zenleza.gov/webservices/<service>
 * whose Request/Response types live in http://localschema.<pkg>.<service>.webservices.iamfw.zenleza.gov.
 */
public abstract class LocalSchemaSoapBindingStub extends org.apache.axis.client.Stub {

    /**
     * The namespace of the shared Confirmation and Error types.
     */
    private static final String COMMON = "http://common.webservices.iamfw.zenleza.gov";

    /**
     * The four vectors grow together in bean, so one index gives a QName, its class and its two
     * factories.
     */
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    /**
     * serviceName names the service in both the schema namespace and the operation namespace. The
     * invoke index selects an entry in operations.
     */
    private final String serviceName;
    private final OperationDesc[] operations;

    /**
     * The package comes before the service, so schema("auth", "x") puts x ahead of auth in the
     * namespace.
     */
    protected static String schema(String service, String pkg) {
        return "http://localschema." + pkg + "." + service + ".webservices.iamfw.zenleza.gov";
    }

    protected static OperationDesc operation(String service, String name, String pkg, Class request, Class response) {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        // The single parameter is always named request and typed as the Request of the service and
        // package schema.
        oper.addParameter(new ParameterDesc(new QName("", "request"), ParameterDesc.IN,
                new QName(schema(service, pkg), "Request"), request, false, false));
        oper.setReturnType(new QName(schema(service, pkg), "Response"));
        oper.setReturnClass(response);
        oper.setReturnQName(new QName("", name + "Return"));
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        return oper;
    }

    /** Registers each operation's Request/Response bean and the common Confirmation and Error. */
    protected LocalSchemaSoapBindingStub(javax.xml.rpc.Service service, String serviceName, OperationDesc[] operations) {
        // A null service is replaced by a new default Axis Service.
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
        this.serviceName = serviceName;
        this.operations = operations;
        // Registers the Request and Response of each operation by their described QName and Java
        // class.
        for (int i = 0; i < operations.length; i++) {
            bean(operations[i].getParameter(0).getTypeQName(), operations[i].getParameter(0).getJavaType());
            bean(operations[i].getReturnType(), operations[i].getReturnClass());
        }
        // Confirmation and Error are registered by the common namespace, and Error.class here is
        // the class in this package.
        bean(new QName(COMMON, "Confirmation"), Confirmation.class);
        bean(new QName(COMMON, "Error"), Error.class);
    }

    /** Registers the bean type <name> of package <pkg>.localschema of this service. */
    protected void bean(String pkg, String name, Class cls) {
        // Must run before the first invoke, because createCall registers the queued mappings only
        // on the first call.
        bean(new QName(schema(serviceName, pkg), name), cls);
    }

    protected void bean(QName qName, Class cls) {
        // The first class registered under a QName is kept, and later ones are ignored. Operations
        // that share a service and package therefore map Request and Response to the first
        // operation's classes.
        if (cachedSerQNames.contains(qName)) {
            return;
        }
        cachedSerQNames.add(qName);
        cachedSerClasses.add(cls);
        cachedSerFactories.add(org.apache.axis.encoding.ser.BeanSerializerFactory.class);
        cachedDeserFactories.add(org.apache.axis.encoding.ser.BeanDeserializerFactory.class);
    }

    /**
     * Copies the cached stub settings and properties onto each new Call.
     */
    protected org.apache.axis.client.Call createCall() throws RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // firstCall() is true only once per stub, so the lock lets exactly one call register
            // the queued mappings, in the order they were added.
            synchronized (this) {
                if (firstCall()) {
                    // The encoding style must be set before the serializers are registered.
                    _call.setEncodingStyle(null);
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        _call.registerTypeMapping((Class) cachedSerClasses.get(i), (QName) cachedSerQNames.get(i),
                                (Class) cachedSerFactories.get(i), (Class) cachedDeserFactories.get(i), false);
                    }
                }
            }
            return _call;
        } catch (Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * index selects the entry in operations that the subclass built.
     */
    protected Object invoke(int index, Object request) throws RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(operations[index]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        // Stops Axis from writing xsi:type attributes on the elements it sends.
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The operation namespace is built from serviceName, so it must match the deployed
        // service's name.
        _call.setOperationName(new QName("http://iamfw.zenleza.gov/webservices/" + serviceName, operations[index].getName()));
        setRequestHeaders(_call);
        setAttachments(_call);
        // The request is the only argument and goes out as the wrapped request element.
        Object _resp = _call.invoke(new Object[] {request});
        if (_resp instanceof RemoteException) {
            throw (RemoteException) _resp;
        }
        extractAttachments(_call);
        return _resp;
    }
}
