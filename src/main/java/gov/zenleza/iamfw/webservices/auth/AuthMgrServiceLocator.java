/*
 * Creates Axis client stubs for the single AuthMgr port. It keeps a mutable endpoint address,
 * which starts at a localhost default and is changed through setAuthMgrEndpointAddress or
 * setEndpointAddress. Each stub is built from the address current at call time together with this
 * service object, then given the port name held in the WSDD name field. The generic getPort and
 * setEndpointAddress overloads route the name "AuthMgr" onto these same methods.
 */
package gov.zenleza.iamfw.webservices.auth;

import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;

public class AuthMgrServiceLocator extends org.apache.axis.client.Service implements
        gov.zenleza.iamfw.webservices.auth.AuthMgrService {

    public AuthMgrServiceLocator() {
    }

    public AuthMgrServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public AuthMgrServiceLocator(String wsdlLoc, javax.xml.namespace.QName sName)
            throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for AuthMgr
    private java.lang.String AuthMgr_address = "http://localhost:8080/iamfw/services/AuthMgr";

    /**
     * Returns the address that later getAuthMgr() calls will use, not the address of any stub
     * already created.
     */
    public java.lang.String getAuthMgrAddress() {
        return AuthMgr_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String AuthMgrWSDDServiceName = "AuthMgr";

    public java.lang.String getAuthMgrWSDDServiceName() {
        return AuthMgrWSDDServiceName;
    }

    /**
     * Affects only stubs created after the change, since the name is read when each stub is built.
     */
    public void setAuthMgrWSDDServiceName(java.lang.String name) {
        AuthMgrWSDDServiceName = name;
    }

    public gov.zenleza.iamfw.webservices.auth.AuthMgr getAuthMgr()
            throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            // A malformed address set earlier surfaces here, wrapped as a ServiceException.
            endpoint = new java.net.URL(AuthMgr_address);
        } catch (java.net.MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getAuthMgr(endpoint);
    }

    public gov.zenleza.iamfw.webservices.auth.AuthMgr getAuthMgr(java.net.URL portAddress)
            throws javax.xml.rpc.ServiceException {
        try {
            AuthMgrSoapBindingStub _stub = new AuthMgrSoapBindingStub(portAddress, this);
            _stub.setPortName(getAuthMgrWSDDServiceName());
            return _stub;
        } catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub yields null instead of an exception, so callers
            // such as getPort(QName, Class) may pass null on.
            return null;
        }
    }

    public void setAuthMgrEndpointAddress(java.lang.String address) {
        AuthMgr_address = address;
    }

    /**
     * For the given interface, get the stub implementation. If this service has no port for the
     * given interface, then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface)
            throws javax.xml.rpc.ServiceException {
        try {
            // Matches AuthMgr itself or any interface that extends it; a null argument throws
            // inside this test and is wrapped by the catch below.
            if (gov.zenleza.iamfw.webservices.auth.AuthMgr.class.isAssignableFrom(serviceEndpointInterface)) {
                AuthMgrSoapBindingStub _stub = new AuthMgrSoapBindingStub(new java.net.URL(AuthMgr_address), this);
                _stub.setPortName(getAuthMgrWSDDServiceName());
                return _stub;
            }
        } catch (Throwable t) {
            // Also wraps a malformed stored address or an AxisFault from the stub constructor.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  "
                + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation. If this service has no port for the
     * given interface, then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface)
            throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, e.g. a QName in any namespace with local part "AuthMgr"
        // returns getAuthMgr(); other names fall back to the interface lookup, and that stub is
        // renamed to the given port.
        if ("AuthMgr".equals(inputPortName)) {
            return getAuthMgr();
        } else {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub)_stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/auth",
                "AuthMgrService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Built once on the first call and reused, holding one QName in the auth namespace.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/auth",
                    "AuthMgr"));
        }
        return ports.iterator();
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address)
            throws javax.xml.rpc.ServiceException {

        // Exact, case-sensitive match; "authmgr" is rejected as unknown.
        if ("AuthMgr".equals(portName)) {
            setAuthMgrEndpointAddress(address);
        } else { // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port"
                    + portName);
        }
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address)
            throws javax.xml.rpc.ServiceException {
        // The namespace is ignored; a null portName throws NullPointerException.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
