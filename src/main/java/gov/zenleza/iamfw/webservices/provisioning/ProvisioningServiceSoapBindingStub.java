package gov.zenleza.iamfw.webservices.provisioning;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;

/**
 * Client stub for the ProvisioningService port (wrapped document/literal). The operations and types
 * match ProvisioningServiceSoapBindingSkeleton.
 */
public class ProvisioningServiceSoapBindingStub extends org.apache.axis.client.Stub implements ProvisioningService {

    private static final String NS = "http://iamfw.zenleza.gov/webservices/provisioning";
    private static final String COMMON = "http://common.webservices.iamfw.zenleza.gov";

    private java.util.Vector cachedSerClasses = new java.util.Vector();
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    static OperationDesc[] _operations;

    static {
        _operations = new OperationDesc[] {
            operation("subscribeToGroup", "groupsubscription", gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request.class, gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response.class),
            operation("unsubscribeFromGroup", "groupsubscription", gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request.class, gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response.class),
        };
    }

    /** The types of package <pkg>.localschema live in http://localschema.<pkg>.provisioning.webservices.iamfw.zenleza.gov. */
    private static String schema(String pkg) {
        return "http://localschema." + pkg + ".provisioning.webservices.iamfw.zenleza.gov";
    }

    private static OperationDesc operation(String name, String pkg, Class request, Class response) {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        oper.addParameter(new ParameterDesc(new QName("", "request"), ParameterDesc.IN,
                new QName(schema(pkg), "Request"), request, false, false));
        oper.setReturnType(new QName(schema(pkg), "Response"));
        oper.setReturnClass(response);
        oper.setReturnQName(new QName("", name + "Return"));
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        return oper;
    }

    public ProvisioningServiceSoapBindingStub() throws org.apache.axis.AxisFault {
        this(null);
    }

    public ProvisioningServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service)
            throws org.apache.axis.AxisFault {
        this(service);
        super.cachedEndpoint = endpointURL;
    }

    public ProvisioningServiceSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
        for (int i = 0; i < _operations.length; i++) {
            bean(_operations[i].getParameter(0).getTypeQName(), _operations[i].getParameter(0).getJavaType());
            bean(_operations[i].getReturnType(), _operations[i].getReturnClass());
        }
        bean(new QName(schema("groupsubscription"), "Notify"), gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Notify.class);
        bean(new QName(schema("groupsubscription"), "Confirmation"), gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Confirmation.class);
        bean(new QName(schema("groupsubscription"), "RequestInfo"), gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.RequestInfo.class);
        bean(new QName(COMMON, "Confirmation"), gov.zenleza.iamfw.webservices.common.Confirmation.class);
        bean(new QName(COMMON, "Error"), gov.zenleza.iamfw.webservices.common.Error.class);
    }

    private void bean(QName qName, Class cls) {
        if (cachedSerQNames.contains(qName)) {
            return;
        }
        cachedSerQNames.add(qName);
        cachedSerClasses.add(cls);
        cachedSerFactories.add(org.apache.axis.encoding.ser.BeanSerializerFactory.class);
        cachedDeserFactories.add(org.apache.axis.encoding.ser.BeanDeserializerFactory.class);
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

    private Object invoke(int index, Object request) throws RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[index]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName(NS, _operations[index].getName()));
        setRequestHeaders(_call);
        setAttachments(_call);
        Object _resp = _call.invoke(new Object[] {request});
        if (_resp instanceof RemoteException) {
            throw (RemoteException) _resp;
        }
        extractAttachments(_call);
        return _resp;
    }

    public gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response subscribeToGroup(gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response) invoke(0, request);
    }

    public gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response unsubscribeFromGroup(gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request request) throws RemoteException {
        return (gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response) invoke(1, request);
    }
}
