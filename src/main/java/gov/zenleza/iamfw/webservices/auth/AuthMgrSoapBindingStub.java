/*
 * Calls the remote AuthMgr service from a client. Each public method packs its arguments into an
 * array and hands it to invoke with a fixed index into _operations, which describes each
 * operation's parameters and return element. invoke builds a fresh Call through createCall, which
 * copies the stub's cached settings onto it. On the first call only, createCall registers the enum
 * mapping for AuthMethod. invoke then sends the message and returns the response, which the public
 * method casts or converts.
 */
package gov.zenleza.iamfw.webservices.auth;

import gov.zenleza.iamfw.webservices.common.AuthMethod;

import javax.xml.namespace.QName;

import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;

/**
 * Client stub for the AuthMgr port (wrapped document/literal, operations in the service
 * namespace).
 */
public class AuthMgrSoapBindingStub extends org.apache.axis.client.Stub implements AuthMgr {

    /**
     * Qualifies every operation name in invoke.
     */
    private static final String NS = "http://iamfw.zenleza.gov/webservices/auth";
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";
    /**
     * The same QName types the authMethod parameters and keys the enum mapping in createCall, so
     * both must stay identical.
     */
    private static final QName AUTH_METHOD = new QName("http://common.webservices.iamfw.zenleza.gov", "AuthMethod");

    /**
     * The array order is the contract with the index each public method passes: validate 0,
     * getUserId 1, authenticate 2, centralAuth 3, centralValidate 4. Reordering the entries sends
     * arguments to the wrong operation.
     */
    static OperationDesc[] _operations;

    static {
        _operations = new OperationDesc[] {
            operation("validate", "boolean", boolean.class, new String[] {"token"}),
            operation("getUserId", "string", String.class, new String[] {"token"}),
            operation("authenticate", "string", String.class, new String[] {"userId", "password", "authMethod"}),
            operation("centralAuth", "string", String.class,
                    new String[] {"userId", "password", "authMethod", "clientHost", "resource"}),
            operation("centralValidate", "boolean", boolean.class, new String[] {"token", "clientHost", "resource"}),
        };
    }

    /**
     * returnType names an XML Schema simple type, e.g. "boolean" becomes xsd:boolean. The return
     * element is the operation name plus "Return", e.g. validateReturn.
     */
    private static OperationDesc operation(String name, String returnType, Class returnClass, String[] params) {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        for (int i = 0; i < params.length; i++) {
            // The type is chosen by parameter name, so a parameter not named exactly authMethod is
            // described as a string.
            boolean method = "authMethod".equals(params[i]);
            oper.addParameter(new ParameterDesc(new QName("", params[i]), ParameterDesc.IN,
                    method ? AUTH_METHOD : new QName(XSD, "string"), method ? AuthMethod.class : String.class,
                    false, false));
        }
        oper.setReturnType(new QName(XSD, returnType));
        oper.setReturnClass(returnClass);
        oper.setReturnQName(new QName("", name + "Return"));
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        return oper;
    }

    public AuthMgrSoapBindingStub() throws org.apache.axis.AxisFault {
        // A null service makes the other constructor create a default Axis Service.
        this(null);
    }

    public AuthMgrSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service)
            throws org.apache.axis.AxisFault {
        this(service);
        // The endpoint is set after delegating, so the service is set up first. Without an
        // endpoint, invoke fails with NoEndPointException.
        super.cachedEndpoint = endpointURL;
    }

    public AuthMgrSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
    }

    /**
     * Each invocation gets a new Call carrying the session flag, credentials, endpoint, timeout,
     * port and properties cached on the stub.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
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
            // firstCall() is true only once per stub, so the lock makes the check and the
            // registration a single step and the mapping is registered once.
            synchronized (this) {
                if (firstCall()) {
                    // The encoding style must be set before the serializers are registered.
                    _call.setEncodingStyle(null);
                    _call.registerTypeMapping(AuthMethod.class, AUTH_METHOD,
                            org.apache.axis.encoding.ser.EnumSerializerFactory.class,
                            org.apache.axis.encoding.ser.EnumDeserializerFactory.class, false);
                }
            }
            return _call;
        } catch (Throwable _t) {
            // AxisFault is a RemoteException, so setup failures still fit the interface's
            // signatures.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    private Object invoke(int index, Object[] args) throws java.rmi.RemoteException {
        // The endpoint is checked before any Call is built.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[index]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        // Turning multi-reference encoding off keeps every value inline in the message.
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName(NS, _operations[index].getName()));
        setRequestHeaders(_call);
        setAttachments(_call);
        // The argument order must match the parameter order in the operation's descriptor.
        Object _resp = _call.invoke(args);
        // A RemoteException returned as the response is thrown rather than handed back as a
        // result.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        return _resp;
    }

    /**
     * A Boolean is unboxed directly. Any other response form goes through JavaUtils.convert first.
     */
    private static boolean toBoolean(Object _resp) {
        if (_resp instanceof Boolean) {
            return ((Boolean) _resp).booleanValue();
        }
        return ((Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, boolean.class)).booleanValue();
    }

    public boolean validate(String token) throws java.rmi.RemoteException {
        return toBoolean(invoke(0, new Object[] {token}));
    }

    public String getUserId(String token) throws java.rmi.RemoteException {
        // The response for getUserId is expected to be a String, so it is cast directly.
        return (String) invoke(1, new Object[] {token});
    }

    public String authenticate(String userId, String password, AuthMethod authMethod)
            throws java.rmi.RemoteException {
        return (String) invoke(2, new Object[] {userId, password, authMethod});
    }

    public String centralAuth(String userId, String password, AuthMethod authMethod, String clientHost,
            String resource) throws java.rmi.RemoteException {
        return (String) invoke(3, new Object[] {userId, password, authMethod, clientHost, resource});
    }

    public boolean centralValidate(String token, String clientHost, String resource)
            throws java.rmi.RemoteException {
        return toBoolean(invoke(4, new Object[] {token, clientHost, resource}));
    }
}
