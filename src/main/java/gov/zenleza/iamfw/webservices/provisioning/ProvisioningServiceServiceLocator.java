/*
 * Client-side service locator for the provisioning port. It keeps an endpoint address and a port
 * name, both changeable through setters, and each getter builds a new
 * ProvisioningServiceSoapBindingStub bound to this service with those values. The QName and
 * port-list methods describe the one port for JAX-RPC lookups. Changing the address affects only
 * stubs created afterwards.
 */
package gov.zenleza.iamfw.webservices.provisioning;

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

public class ProvisioningServiceServiceLocator extends Service implements ProvisioningServiceService {

    public ProvisioningServiceServiceLocator() {
    }


    public ProvisioningServiceServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public ProvisioningServiceServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for ProvisioningService
    private String ProvisioningService_address = "http://localhost:8080/iamfw/services/ProvisioningService";

    /**
     * Returns a local host address until setProvisioningServiceEndpointAddress or
     * setEndpointAddress replaces it.
     */
    public String getProvisioningServiceAddress() {
        return ProvisioningService_address;
    }

    // The WSDD service name defaults to the port name.
    private String ProvisioningServiceWSDDServiceName = "ProvisioningService";

    public String getProvisioningServiceWSDDServiceName() {
        return ProvisioningServiceWSDDServiceName;
    }

    public void setProvisioningServiceWSDDServiceName(String name) {
        ProvisioningServiceWSDDServiceName = name;
    }

    public ProvisioningService getProvisioningService() throws ServiceException {
       URL endpoint;
        try {
            // A malformed address is reported as a ServiceException wrapping the
            // MalformedURLException, before any stub is built.
            endpoint = new URL(ProvisioningService_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getProvisioningService(endpoint);
    }

    public ProvisioningService getProvisioningService(URL portAddress) throws ServiceException {
        try {
            // Each call creates a new stub, and the port name set on it is the WSDD service name,
            // which defaults to ProvisioningService.
            ProvisioningServiceSoapBindingStub _stub = new ProvisioningServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getProvisioningServiceWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // An AxisFault from stub construction yields null rather than an exception, so callers
            // must check the result.
            return null;
        }
    }

    public void setProvisioningServiceEndpointAddress(String address) {
        ProvisioningService_address = address;
    }


    // Use to get a proxy class for ProvisioningService
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Any subtype of ProvisioningService is accepted, and a null class makes
            // isAssignableFrom throw, which the catch turns into a ServiceException.
            if (ProvisioningService.class.isAssignableFrom(serviceEndpointInterface)) {
                ProvisioningServiceSoapBindingStub _stub = new ProvisioningServiceSoapBindingStub(new URL(ProvisioningService_address), this);
                _stub.setPortName(getProvisioningServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Wraps every failure, including a malformed address or a stub fault, in a
            // ServiceException.
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        // Without a port name, this falls back to lookup by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so any namespace with the local name
        // ProvisioningService returns the default stub with the configured address.
        if ("ProvisioningService".equals(inputPortName)) {
            return getProvisioningService();
        }
        else  {
            // For any other local name, the stub is built by interface and then renamed to the
            // requested port.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://iamfw.zenleza.gov/webservices/provisioning", "ProvisioningServiceService");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        // The set is built on the first request and holds the single port QName afterwards.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://iamfw.zenleza.gov/webservices/provisioning", "ProvisioningService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        // Only the port name ProvisioningService is recognised, and any other name, null included,
        // throws.
        if ("ProvisioningService".equals(portName)) {
            setProvisioningServiceEndpointAddress(address);
        }
        else { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // A null QName throws NullPointerException here.
        setEndpointAddress(portName.getLocalPart(), address);
    }
}
