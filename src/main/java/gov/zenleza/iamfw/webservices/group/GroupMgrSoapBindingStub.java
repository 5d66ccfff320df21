/*
 * Client proxy for the group service that turns each GroupMgr call into a SOAP 1.1 request through
 * the Axis runtime. The static block builds one operation descriptor per method, and the
 * constructor records type mappings for the two enumerations and the string array. createCall
 * copies the stub's cached settings onto a fresh Call and registers those mappings on the first
 * call, then invoke sends the arguments and converts the reply. An endpoint must be set before any
 * method is called, or invoke throws NoEndPointException.
 */
package gov.zenleza.iamfw.webservices.group;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;

/**
 * Client stub for the GroupMgr port (wrapped document/literal, operations in the service
 * namespace, parameters named as in GroupMgr).
 */
public class GroupMgrSoapBindingStub extends org.apache.axis.client.Stub implements GroupMgr {

    /**
     * NS is the namespace of the operation names and the array type. GROUP is a separate namespace
     * that holds the two enumeration types, and it matches the QName that GroupType and GroupRole
     * set on their type descriptions.
     */
    private static final String NS = "http://iamfw.zenleza.gov/webservices/group";
    private static final String GROUP = "http://group.webservices.iamfw.zenleza.gov";
    private static final QName STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");
    private static final QName STRING_ARRAY = new QName(NS, "ArrayOf_xsd_string");
    private static final QName GROUP_TYPE = new QName(GROUP, "GroupType");
    private static final QName GROUP_ROLE = new QName(GROUP, "GroupRole");

    /**
     * Four parallel lists filled by add, where entry i of each describes one type mapping, so they
     * must always be appended together.
     */
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    static OperationDesc[] _operations;

    static {
        // Array position is the index that invoke receives: 0 for getGroupMembers and 1 for
        // getUserGroups. Reordering the array breaks the public methods below.
        _operations = new OperationDesc[] {
            operation("getGroupMembers", new String[] {"token", "groupName", "type"}, GROUP_TYPE, GroupType.class),
            operation("getUserGroups", new String[] {"token", "userDn", "role"}, GROUP_ROLE, GroupRole.class),
        };
    }

    /** Two string parameters, then the enumeration; the result is a String[]. */
    private static OperationDesc operation(String name, String[] names, QName lastType, Class lastClass) {
        // Parameter names become unqualified element names in the request, and the reply element
        // is the operation name plus Return, for example getUserGroupsReturn.
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        oper.addParameter(new ParameterDesc(new QName("", names[0]), ParameterDesc.IN, STRING, String.class, false, false));
        oper.addParameter(new ParameterDesc(new QName("", names[1]), ParameterDesc.IN, STRING, String.class, false, false));
        oper.addParameter(new ParameterDesc(new QName("", names[2]), ParameterDesc.IN, lastType, lastClass, false, false));
        oper.setReturnType(STRING_ARRAY);
        oper.setReturnClass(String[].class);
        oper.setReturnQName(new QName("", name + "Return"));
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        return oper;
    }

    public GroupMgrSoapBindingStub() throws org.apache.axis.AxisFault {
        this(null);
    }

    public GroupMgrSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service)
            throws org.apache.axis.AxisFault {
        this(service);
        // Set after the delegated constructor has run, so the stored endpoint is the one invoke
        // requires to be non-null.
        super.cachedEndpoint = endpointURL;
    }

    public GroupMgrSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
        add(GroupType.class, GROUP_TYPE, org.apache.axis.encoding.ser.EnumSerializerFactory.class,
                org.apache.axis.encoding.ser.EnumDeserializerFactory.class);
        add(GroupRole.class, GROUP_ROLE, org.apache.axis.encoding.ser.EnumSerializerFactory.class,
                org.apache.axis.encoding.ser.EnumDeserializerFactory.class);
        // Each array string is written as an unqualified item element of type xsd:string. These
        // factories are instances rather than classes, which createCall handles in its else
        // branch.
        add(String[].class, STRING_ARRAY, new org.apache.axis.encoding.ser.ArraySerializerFactory(STRING, new QName("", "item")),
                new org.apache.axis.encoding.ser.ArrayDeserializerFactory());
    }

    private void add(Class cls, QName qName, Object serFactory, Object deserFactory) {
        cachedSerClasses.add(cls);
        cachedSerQNames.add(qName);
        cachedSerFactories.add(serFactory);
        cachedDeserFactories.add(deserFactory);
    }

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
            // Locked so two threads cannot both run the first-call registration, and firstCall
            // reports true only once for this stub.
            synchronized (this) {
                if (firstCall()) {
                    // The encoding style must be set before the serializers are registered.
                    _call.setEncodingStyle(null);
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        Class cls = (Class) cachedSerClasses.get(i);
                        QName qName = (QName) cachedSerQNames.get(i);
                        Object x = cachedSerFactories.get(i);
                        // Enum mappings were stored as factory classes and the array mapping as
                        // factory instances, so each form goes to its own registerTypeMapping
                        // overload.
                        if (x instanceof Class) {
                            _call.registerTypeMapping(cls, qName, (Class) x, (Class) cachedDeserFactories.get(i), false);
                        } else {
                            _call.registerTypeMapping(cls, qName, (org.apache.axis.encoding.SerializerFactory) x,
                                    (org.apache.axis.encoding.DeserializerFactory) cachedDeserFactories.get(i), false);
                        }
                    }
                }
            }
            return _call;
        } catch (Throwable _t) {
            // Any failure, checked or not, is reported as an AxisFault that wraps the original.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    private Object invoke(int index, Object[] args) throws RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[index]);
        // A SOAPAction header is sent but left empty, and no encoding style is set because the
        // operations use literal style.
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        // Multi-ref serialization is off, so each value is written inline where it appears.
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName(NS, _operations[index].getName()));
        setRequestHeaders(_call);
        setAttachments(_call);
        // Axis may return a fault as the result object instead of throwing it, and that case is
        // rethrown here.
        Object _resp = _call.invoke(args);
        if (_resp instanceof RemoteException) {
            throw (RemoteException) _resp;
        }
        extractAttachments(_call);
        Class returnClass = _operations[index].getReturnClass();
        // A null reply or one already of the return class passes through unchanged, and anything
        // else is converted to String[] by JavaUtils.
        if (_resp == null || returnClass == null || returnClass.isInstance(_resp)) {
            return _resp;
        }
        return org.apache.axis.utils.JavaUtils.convert(_resp, returnClass);
    }

    public String[] getGroupMembers(String token, String groupName, GroupType type) throws RemoteException {
        // Argument order must match the parameter descriptors built for index 0.
        return (String[]) invoke(0, new Object[] {token, groupName, type});
    }

    public String[] getUserGroups(String token, String userDn, GroupRole role) throws RemoteException {
        return (String[]) invoke(1, new Object[] {token, userDn, role});
    }
}
