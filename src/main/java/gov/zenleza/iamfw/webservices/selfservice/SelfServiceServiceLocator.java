/*
 * Builds Axis client stubs for the SelfService port. Each stub is a SelfServiceSoapBindingStub
 * pointed at a stored address and named with a stored port name. Both values are mutable instance
 * state, so a change affects only stubs created afterwards.
 */
package gov.zenleza.iamfw.webservices.selfservice;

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

public class SelfServiceServiceLocator extends Service implements SelfServiceService {

    public SelfServiceServiceLocator() {
    }


    public SelfServiceServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public SelfServiceServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for SelfService
    private String SelfService_address = "http://localhost:8080/iamfw/services/SelfService";

    /**
     * This is the address used by getSelfService() and getPort(Class); it changes only through
     * setSelfServiceEndpointAddress or setEndpointAddress.
     */
    public String getSelfServiceAddress() {
        return SelfService_address;
    }

    // The WSDD service name defaults to the port name.
    private String SelfServiceWSDDServiceName = "SelfService";

    /**
     * Every stub this locator creates is given this name as its port name.
     */
    public String getSelfServiceWSDDServiceName() {
        return SelfServiceWSDDServiceName;
    }

    public void setSelfServiceWSDDServiceName(String name) {
        SelfServiceWSDDServiceName = name;
    }

    public SelfService getSelfService() throws ServiceException {
       URL endpoint;
        try {
            // The stored address is parsed on each call, so a malformed address set earlier
            // surfaces here as a ServiceException wrapping the MalformedURLException.
            endpoint = new URL(SelfService_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getSelfService(endpoint);
    }

    public SelfService getSelfService(URL portAddress) throws ServiceException {
        try {
            SelfServiceSoapBindingStub _stub = new SelfServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getSelfServiceWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // An AxisFault from building the stub yields null instead of an exception, so callers
            // must check the result.
            return null;
        }
    }

    public void setSelfServiceEndpointAddress(String address) {
        SelfService_address = address;
    }


    // Use to get a proxy class for SelfService
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Accepts SelfService or any subinterface of it; any other class falls through to the
            // ServiceException below.
            if (SelfService.class.isAssignableFrom(serviceEndpointInterface)) {
                SelfServiceSoapBindingStub _stub = new SelfServiceSoapBindingStub(new URL(SelfService_address), this);
                _stub.setPortName(getSelfServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Any failure is wrapped in a ServiceException, including a malformed stored address
            // or the NullPointerException that isAssignableFrom throws for a null class.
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
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // A port named SelfService is served from the stored address whatever interface is passed,
        // and a failed stub comes back as null here.
        if ("SelfService".equals(inputPortName)) {
            return getSelfService();
        }
        else  {
            // Any other name still needs a SelfService-compatible class, and the resulting stub is
            // renamed to the full requested QName.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://iamfw.zenleza.gov/webservices/selfservice", "SelfServiceService");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        // The set is built once, on first use, and holds only the SelfService port QName.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://iamfw.zenleza.gov/webservices/selfservice", "SelfService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        
// SelfService is the only known port name; any other name, null included, is rejected.
if ("SelfService".equals(portName)) {
            setSelfServiceEndpointAddress(address);
        }
        else { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // Only the local part is matched, so the QName's namespace is ignored, and a null QName
        // throws NullPointerException.
        setEndpointAddress(portName.getLocalPart(), address);
    }
}
