/*
 * Builds Axis client proxies for UserService. Each locator holds a mutable endpoint string,
 * defaulting to a local address, and a WSDD port name. Both getUserService and getPort turn that
 * address into a URL, build a UserServiceSoapBindingStub with this locator as its service, and set
 * the port name on it. setEndpointAddress changes only stubs created afterwards, so it must be
 * called before fetching a proxy. UserService is the only known port name.
 */
package gov.zenleza.iamfw.webservices.userservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class UserServiceServiceLocator extends Service implements UserServiceService {

    public UserServiceServiceLocator() {
    }


    public UserServiceServiceLocator(EngineConfiguration config) {
        super(config);
    }

    /**
     * Loads service metadata from the given WSDL location and service QName; the endpoint field
     * still starts at its default, because field initializers run after super.
     */
    public UserServiceServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for UserService
    private String UserService_address = "http://localhost:8080/iamfw/services/UserService";

    public String getUserServiceAddress() {
        return UserService_address;
    }

    // The WSDD service name defaults to the port name.
    private String UserServiceWSDDServiceName = "UserService";

    public String getUserServiceWSDDServiceName() {
        return UserServiceWSDDServiceName;
    }

    public void setUserServiceWSDDServiceName(String name) {
        UserServiceWSDDServiceName = name;
    }

    public UserService getUserService() throws ServiceException {
       URL endpoint;
        try {
            // A bad address, for example one set without a scheme, only fails here as a
            // ServiceException wrapping MalformedURLException, not when it was set.
            endpoint = new URL(UserService_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getUserService(endpoint);
    }

    public UserService getUserService(URL portAddress) throws ServiceException {
        try {
            UserServiceSoapBindingStub _stub = new UserServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getUserServiceWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // When the stub constructor raises AxisFault, the caller gets null rather than an
            // exception, so results of both getUserService methods need a null check.
            return null;
        }
    }

    public void setUserServiceEndpointAddress(String address) {
        UserService_address = address;
    }


    /**
     * Filled lazily by getPorts on its first call and reused afterwards.
     */
    private HashSet ports = null;

    /**
     * For the given interface, get the stub implementation. If this service has
     * no port for the given interface, then ServiceException is thrown.
     */
	public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Accepts UserService or any subinterface of it; a null class throws
            // NullPointerException here, which the catch below wraps.
            if (UserService.class.isAssignableFrom(serviceEndpointInterface)) {
                UserServiceSoapBindingStub _stub = new UserServiceSoapBindingStub(new URL(UserService_address), this);
                _stub.setPortName(getUserServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Any failure while building the URL or the stub, including a malformed address, is
            // rethrown as ServiceException.
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation. If this service has
     * no port for the given interface, then ServiceException is thrown.
     */
	public Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the namespace is ignored; a match goes through
        // getUserService with the stored address and ignores serviceEndpointInterface.
        if ("UserService".equals(inputPortName)) {
            return getUserService();
        }
        else  {
            // For any other name the stub is still resolved by interface and then renamed to the
            // requested port; a non-UserService interface throws inside getPort first.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://iamfw.zenleza.gov/webservices/userservice", "UserServiceService");
    }

    /**
     * Holds exactly one port QName, the UserService port.
     */
    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://iamfw.zenleza.gov/webservices/userservice", "UserService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        // Port names are matched case-sensitively and exactly.
        if ("UserService".equals(portName)) {
            setUserServiceEndpointAddress(address);
        }
        else { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
	public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // Only the local part of the QName is used; its namespace is dropped.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
