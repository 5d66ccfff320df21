/*
 * Client-side Axis service that creates UserMgr SOAP stubs. The endpoint address starts as a
 * localhost URL and can be replaced through setUserMgrEndpointAddress or setEndpointAddress. Each
 * stub is built from the address held at that moment and takes the current WSDD service name as
 * its port name. Only one port, UserMgr, is known; other port names are rejected or resolved by
 * interface type.
 */
package gov.zenleza.iamfw.webservices.user;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;

public class UserMgrServiceLocator extends org.apache.axis.client.Service implements UserMgrService {

    public UserMgrServiceLocator() {
    }


    public UserMgrServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public UserMgrServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for UserMgr
    private String UserMgr_address = "http://localhost:8080/iamfw/services/UserMgr";

    public String getUserMgrAddress() {
        return UserMgr_address;
    }

    // The WSDD service name defaults to the port name.
    private String UserMgrWSDDServiceName = "UserMgr";

    public String getUserMgrWSDDServiceName() {
        return UserMgrWSDDServiceName;
    }

    public void setUserMgrWSDDServiceName(String name) {
        UserMgrWSDDServiceName = name;
    }

    /**
     * A malformed address shows up here as a ServiceException, not when the address is set.
     */
    public UserMgr getUserMgr() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(UserMgr_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getUserMgr(endpoint);
    }

    /**
     * Returns null instead of throwing when the stub constructor fails with an AxisFault, so
     * callers must check the result.
     */
    public UserMgr getUserMgr(URL portAddress) throws ServiceException {
        try {
            UserMgrSoapBindingStub _stub = new UserMgrSoapBindingStub(portAddress, this);
            _stub.setPortName(getUserMgrWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setUserMgrEndpointAddress(String address) {
        UserMgr_address = address;
    }


    // Use to get a proxy class for UserMgr
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        // Matches when the requested type is UserMgr or one of its supertypes, such as Remote. Any
        // failure while building the stub, a malformed address included, is wrapped in a
        // ServiceException.
        try {
            if (UserMgr.class.isAssignableFrom(serviceEndpointInterface)) {
                UserMgrSoapBindingStub _stub = new UserMgrSoapBindingStub(new URL(UserMgr_address), this);
                _stub.setPortName(getUserMgrWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        // A null port name falls back to lookup by interface. A local part of "UserMgr" ignores
        // both the interface and the namespace and uses the configured address.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        if ("UserMgr".equals(inputPortName)) {
            return getUserMgr();
        }
        else  {
            // Any other name still needs a UserMgr-compatible interface, and the stub is then
            // relabelled with the full requested port name.
            Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://iamfw.zenleza.gov/webservices/user", "UserMgrService");
    }

    /**
     * Built on the first getPorts call and reused after that.
     */
    private HashSet ports = null;

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://iamfw.zenleza.gov/webservices/user", "UserMgr"));
        }
        return ports.iterator();
    }

    public void setEndpointAddress(String portName, String address) throws ServiceException {
        // Only the local name "UserMgr" is accepted, and the next stub that getUserMgr() or
        // getPort creates uses the new address.
        if ("UserMgr".equals(portName)) {
            setUserMgrEndpointAddress(address);
        }
         else  {
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }
}
