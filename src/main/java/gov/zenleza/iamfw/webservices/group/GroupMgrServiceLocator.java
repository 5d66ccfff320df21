/*
 * Client-side Axis service locator that hands out SOAP stubs for the GroupMgr port. It keeps one
 * mutable endpoint address and WSDD port name. getGroupMgr and getPort create a new
 * GroupMgrSoapBindingStub bound to that address on every call, so a changed address applies only
 * to stubs created afterwards. Port lookup by QName dispatches on the local part only, and
 * GroupMgr is the only port it recognizes.
 */
package gov.zenleza.iamfw.webservices.group;

public class GroupMgrServiceLocator extends org.apache.axis.client.Service implements gov.zenleza.iamfw.webservices.group.GroupMgrService {

    public GroupMgrServiceLocator() {
    }


    public GroupMgrServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public GroupMgrServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for GroupMgr
    private java.lang.String GroupMgr_address = "http://localhost:8080/iamfw/services/GroupMgr";

    public java.lang.String getGroupMgrAddress() {
        return GroupMgr_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String GroupMgrWSDDServiceName = "GroupMgr";

    public java.lang.String getGroupMgrWSDDServiceName() {
        return GroupMgrWSDDServiceName;
    }

    public void setGroupMgrWSDDServiceName(java.lang.String name) {
        GroupMgrWSDDServiceName = name;
    }

    public gov.zenleza.iamfw.webservices.group.GroupMgr getGroupMgr() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed address is not rejected when it is set; it surfaces here as a
            // ServiceException wrapping the MalformedURLException.
            endpoint = new java.net.URL(GroupMgr_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getGroupMgr(endpoint);
    }

    public gov.zenleza.iamfw.webservices.group.GroupMgr getGroupMgr(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            gov.zenleza.iamfw.webservices.group.GroupMgrSoapBindingStub _stub = new gov.zenleza.iamfw.webservices.group.GroupMgrSoapBindingStub(portAddress, this);
            _stub.setPortName(getGroupMgrWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub yields null rather than an exception, so
            // callers of this overload must check for null.
            return null;
        }
    }

    public void setGroupMgrEndpointAddress(java.lang.String address) {
        GroupMgr_address = address;
    }


    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Accepts GroupMgr or any type that extends or implements it; a null argument makes
            // isAssignableFrom throw NullPointerException, which the catch below wraps.
            if (gov.zenleza.iamfw.webservices.group.GroupMgr.class.isAssignableFrom(serviceEndpointInterface)) {
                gov.zenleza.iamfw.webservices.group.GroupMgrSoapBindingStub _stub = new gov.zenleza.iamfw.webservices.group.GroupMgrSoapBindingStub(new java.net.URL(GroupMgr_address), this);
                _stub.setPortName(getGroupMgrWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Any failure here, including a malformed address, comes back as a ServiceException
            // wrapping the cause.
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached when the given interface is not GroupMgr-compatible.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part of the QName is compared. A GroupMgr port returns the default stub
        // regardless of the class argument, while any other name gets the class-based stub
        // relabelled with the full QName.
        if ("GroupMgr".equals(inputPortName)) {
            return getGroupMgr();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/group", "GroupMgrService");
    }

    private java.util.HashSet ports = null;

    /**
     * Built once on first call and then reused; it holds the single GroupMgr port in the group
     * namespace.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://iamfw.zenleza.gov/webservices/group", "GroupMgr"));
        }
        return ports.iterator();
    }

    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// Only the GroupMgr port name is recognized; any other name, including null, throws.
if ("GroupMgr".equals(portName)) {
            setGroupMgrEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Uses only the local part, so the QName's namespace is ignored; a null QName throws
        // NullPointerException.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
