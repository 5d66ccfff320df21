/*
 * Calls the user-management web service over SOAP 1.1 through Apache Axis, on the client side.
 * Operation metadata is built once in a static table, and each public method passes its arguments
 * to invoke along with that operation's index in the table. The constructor records the bean, enum
 * and array type mappings in four parallel vectors. createCall copies the stub's cached settings
 * onto a fresh Call and registers those mappings on the first call only. An endpoint must be set
 * before any call, or invoke throws.
 */
package gov.zenleza.iamfw.webservices.user;

import gov.zenleza.iamfw.webservices.common.Attribute;
import gov.zenleza.iamfw.webservices.common.AuthMethod;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;

/**
 * Client stub for the UserMgr port (wrapped document/literal, operations in the service
 * namespace, parameters named as in UserMgr).
 */
public class UserMgrSoapBindingStub extends org.apache.axis.client.Stub implements UserMgr {

    /**
     * Namespace of the operation names and of the two array types.
     */
    private static final String NS = "http://iamfw.zenleza.gov/webservices/user";
    /**
     * Namespace of the user beans' XML types.
     */
    private static final String USER = "http://user.webservices.iamfw.zenleza.gov";
    /**
     * Namespace of Attribute and AuthMethod.
     */
    private static final String COMMON = "http://common.webservices.iamfw.zenleza.gov";
    private static final QName STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");
    private static final QName STRING_ARRAY = new QName(NS, "ArrayOf_xsd_string");
    private static final QName ATTRIBUTE_ARRAY = new QName(NS, "ArrayOf_tns1_Attribute");
    /**
     * Array entries travel as unqualified item elements.
     */
    private static final QName ITEM = new QName("", "item");

    /**
     * These are four parallel lists, where entry i of each describes one type mapping. They are
     * written only through add and read together in createCall, so they must stay the same length.
     */
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    /**
     * Position matters here. Each public method passes a fixed index into this table, so inserting
     * or reordering entries shifts every call after that point; getUsers with OrgInfo, for
     * example, uses index 11.
     */
    static OperationDesc[] _operations;

    static {
        Class s = String.class;
        _operations = new OperationDesc[] {
            operation("getAttributes", Attribute[].class, new String[] {"authToken", "appID"}, new Class[] {s, s}),
            operation("setUserProperty", String[].class, new String[] {"authToken", "userName", "appID", "attributeValue"}, new Class[] {s, s, s, String[].class}),
            operation("getUserProperty", String[].class, new String[] {"authToken", "userName", "appID"}, new Class[] {s, s, s}),
            operation("setAttributes", void.class, new String[] {"authToken", "uid", "user"}, new Class[] {s, s, User.class}),
            operation("getUser", User.class, new String[] {"authToken", "uid"}, new Class[] {s, s}),
            operation("addUser", s, new String[] {"authToken", "uid", "altId", "authMethod"}, new Class[] {s, s, s, AuthMethod.class}),
            operation("addUser", s, new String[] {"authToken", "uid", "altId", "commonPWord", "authMethod"}, new Class[] {s, s, s, s, AuthMethod.class}),
            operation("changeUserPassword", s, new String[] {"authToken", "uid", "oldPassword", "newPassword"}, new Class[] {s, s, s, s}),
            operation("deactivateUser", s, new String[] {"authToken", "uid"}, new Class[] {s, s}),
            operation("deleteUser", s, new String[] {"authToken", "uid"}, new Class[] {s, s}),
            operation("getUsers", String[].class, new String[] {"authToken", "accountInfo"}, new Class[] {s, AccountInfo.class}),
            operation("getUsers", String[].class, new String[] {"authToken", "orgInfo"}, new Class[] {s, OrgInfo.class}),
            operation("getUsers", String[].class, new String[] {"authToken", "contInfo"}, new Class[] {s, ContactInfo.class}),
        };
    }

    /**
     * Maps a Java class to its XML type, and any class not listed is treated as a user bean. For
     * example, OrgInfo's class name cut after its last dot gives the type OrgInfo in the USER
     * namespace.
     */
    private static QName type(Class cls) {
        if (cls == String.class) {
            return STRING;
        } else if (cls == String[].class) {
            return STRING_ARRAY;
        } else if (cls == Attribute[].class) {
            return ATTRIBUTE_ARRAY;
        } else if (cls == AuthMethod.class) {
            return new QName(COMMON, "AuthMethod");
        }
        // User, AccountInfo, OrgInfo, ContactInfo
        return new QName(USER, cls.getName().substring(cls.getName().lastIndexOf('.') + 1));
    }

    /**
     * Builds one wrapped document/literal operation. Each name and class pair becomes an
     * unqualified IN parameter outside the SOAP header, typed through type.
     */
    private static OperationDesc operation(String name, Class returnClass, String[] names, Class[] classes) {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        for (int i = 0; i < names.length; i++) {
            oper.addParameter(new ParameterDesc(new QName("", names[i]), ParameterDesc.IN, type(classes[i]), classes[i], false, false));
        }
        // A void operation gets AXIS_VOID and no return class, so invoke hands back its response
        // without conversion.
        if (returnClass == void.class) {
            oper.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
        } else {
            oper.setReturnType(type(returnClass));
            oper.setReturnClass(returnClass);
            // The result element is the operation name plus Return, for example getUserReturn.
            oper.setReturnQName(new QName("", name + "Return"));
        }
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        return oper;
    }

    /**
     * Uses a new default Axis service and sets no endpoint, so invoke throws NoEndPointException
     * until one is set.
     */
    public UserMgrSoapBindingStub() throws org.apache.axis.AxisFault {
        this(null);
    }

    public UserMgrSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service)
            throws org.apache.axis.AxisFault {
        // The service constructor has to run first; the endpoint is stored after it.
        this(service);
        super.cachedEndpoint = endpointURL;
    }

    public UserMgrSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
        // The four user beans use the bean factories, stored as classes, and take their XML type
        // from type.
        Class[] beans = {User.class, AccountInfo.class, OrgInfo.class, ContactInfo.class};
        for (int i = 0; i < beans.length; i++) {
            add(beans[i], type(beans[i]), org.apache.axis.encoding.ser.BeanSerializerFactory.class,
                    org.apache.axis.encoding.ser.BeanDeserializerFactory.class);
        }
        // Attribute is typed in the common namespace, which type does not produce for this single
        // class.
        add(Attribute.class, new QName(COMMON, "Attribute"), org.apache.axis.encoding.ser.BeanSerializerFactory.class,
                org.apache.axis.encoding.ser.BeanDeserializerFactory.class);
        add(AuthMethod.class, type(AuthMethod.class), org.apache.axis.encoding.ser.EnumSerializerFactory.class,
                org.apache.axis.encoding.ser.EnumDeserializerFactory.class);
        // The arrays use factory instances built with the component type and the item element, so
        // each entry is written as an item element of that type.
        add(String[].class, STRING_ARRAY, new org.apache.axis.encoding.ser.ArraySerializerFactory(STRING, ITEM),
                new org.apache.axis.encoding.ser.ArrayDeserializerFactory());
        add(Attribute[].class, ATTRIBUTE_ARRAY,
                new org.apache.axis.encoding.ser.ArraySerializerFactory(new QName(COMMON, "Attribute"), ITEM),
                new org.apache.axis.encoding.ser.ArrayDeserializerFactory());
    }

    /**
     * Appends to all four lists at once, which keeps index i pointing at the same mapping in each.
     */
    private void add(Class cls, QName qName, Object serFactory, Object deserFactory) {
        cachedSerClasses.add(cls);
        cachedSerQNames.add(qName);
        cachedSerFactories.add(serFactory);
        cachedDeserFactories.add(deserFactory);
    }

    /**
     * Each call gets a new Call that inherits the stub's session flag, credentials, endpoint,
     * timeout, port name and custom properties.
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
            synchronized (this) {
                // firstCall returns true only once per stub. Holding the lock makes a concurrent
                // caller wait until the mappings are registered before it gets its Call.
                if (firstCall()) {
                    // The encoding style must be set before the serializers are registered.
                    _call.setEncodingStyle(null);
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        Class cls = (Class) cachedSerClasses.get(i);
                        QName qName = (QName) cachedSerQNames.get(i);
                        Object x = cachedSerFactories.get(i);
                        // Bean and enum entries hold factory classes while the array entries hold
                        // factory instances, and registerTypeMapping has an overload for each.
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
            // Any failure, even an Error, is rethrown as an AxisFault, which is a RemoteException.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * index selects the operation in _operations, and args must follow that operation's parameter
     * order.
     */
    private Object invoke(int index, Object[] args) throws RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[index]);
        _call.setUseSOAPAction(true);
        // A SOAPAction header is sent with an empty value.
        _call.setSOAPActionURI("");
        // A null encoding style means literal, in line with the operations' use.
        _call.setEncodingStyle(null);
        // xsi:type stays on: the server tells the three getUsers apart by the type of the criteria.
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The wrapper element is the operation name qualified with NS.
        _call.setOperationName(new QName(NS, _operations[index].getName()));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = _call.invoke(args);
        // Axis can hand back a fault as the return value. It is rethrown here so the server's
        // message reaches the caller.
        if (_resp instanceof RemoteException) {
            throw (RemoteException) _resp;
        }
        extractAttachments(_call);
        Class returnClass = _operations[index].getReturnClass();
        // There is nothing to convert for a null response, a void operation, or a result already
        // of the declared class. Otherwise JavaUtils.convert reshapes the result, such as a
        // deserialized collection into the declared array type.
        if (_resp == null || returnClass == null || returnClass.isInstance(_resp)) {
            return _resp;
        }
        return org.apache.axis.utils.JavaUtils.convert(_resp, returnClass);
    }

    public Attribute[] getAttributes(String authToken, String appID) throws RemoteException {
        return (Attribute[]) invoke(0, new Object[] {authToken, appID});
    }

    public String[] setUserProperty(String authToken, String userName, String appID, String[] attributeValue) throws RemoteException {
        return (String[]) invoke(1, new Object[] {authToken, userName, appID, attributeValue});
    }

    public String[] getUserProperty(String authToken, String userName, String appID) throws RemoteException {
        return (String[]) invoke(2, new Object[] {authToken, userName, appID});
    }

    public void setAttributes(String authToken, String uid, User user) throws RemoteException {
        // Index 3 is void, so the returned null is dropped.
        invoke(3, new Object[] {authToken, uid, user});
    }

    public User getUser(String authToken, String uid) throws RemoteException {
        return (User) invoke(4, new Object[] {authToken, uid});
    }

    /**
     * Indexes 5 and 6 tell the two addUser overloads apart by their parameter count.
     */
    public String addUser(String authToken, String uid, String altId, AuthMethod authMethod) throws RemoteException {
        return (String) invoke(5, new Object[] {authToken, uid, altId, authMethod});
    }

    public String addUser(String authToken, String uid, String altId, String commonPWord, AuthMethod authMethod) throws RemoteException {
        return (String) invoke(6, new Object[] {authToken, uid, altId, commonPWord, authMethod});
    }

    public String changeUserPassword(String authToken, String uid, String oldPassword, String newPassword) throws RemoteException {
        return (String) invoke(7, new Object[] {authToken, uid, oldPassword, newPassword});
    }

    public String deactivateUser(String authToken, String uid) throws RemoteException {
        return (String) invoke(8, new Object[] {authToken, uid});
    }

    public String deleteUser(String authToken, String uid) throws RemoteException {
        return (String) invoke(9, new Object[] {authToken, uid});
    }

    /**
     * Indexes 10 to 12 share the name getUsers and differ only in the criteria bean's type.
     */
    public String[] getUsers(String authToken, AccountInfo accountInfo) throws RemoteException {
        return (String[]) invoke(10, new Object[] {authToken, accountInfo});
    }

    public String[] getUsers(String authToken, OrgInfo orgInfo) throws RemoteException {
        return (String[]) invoke(11, new Object[] {authToken, orgInfo});
    }

    public String[] getUsers(String authToken, ContactInfo contInfo) throws RemoteException {
        return (String[]) invoke(12, new Object[] {authToken, contInfo});
    }
}
