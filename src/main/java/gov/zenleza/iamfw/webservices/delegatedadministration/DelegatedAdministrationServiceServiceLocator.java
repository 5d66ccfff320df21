/*
 * Locates and builds client stubs for the delegated administration SOAP endpoint on top of the
 * Apache Axis client Service. It keeps two mutable per-instance settings, the endpoint address and
 * the port name, and every stub-building path reads them at call time. A later setEndpointAddress
 * or setDelegatedAdministrationServiceWSDDServiceName therefore affects only stubs created
 * afterwards. The lookups by class, by port QName, or with no argument all end up building a
 * DelegatedAdministrationServiceSoapBindingStub bound to this locator.
 */
package gov.zenleza.iamfw.webservices.delegatedadministration;

/**
 * This is the <code>class</code> that implements your interface
 * using Apache Axis.
 */
public class DelegatedAdministrationServiceServiceLocator extends org.apache.axis.client.Service implements gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdministrationServiceService {

    public DelegatedAdministrationServiceServiceLocator() {
    }


    public DelegatedAdministrationServiceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public DelegatedAdministrationServiceServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for DelegatedAdministrationService
    private java.lang.String DelegatedAdministrationService_address = "http://localhost:8080/iamfw/services/DelegatedAdministrationService";

    /**
     * Returns the current address, which the setters may have replaced since construction.
     */
    public java.lang.String getDelegatedAdministrationServiceAddress() {
        return DelegatedAdministrationService_address;
    }

	// The WSDD service name defaults to the port name.
	private java.lang.String DelegatedAdministrationServiceWSDDServiceName = "DelegatedAdministrationService";

	public java.lang.String getDelegatedAdministrationServiceWSDDServiceName() {
		return DelegatedAdministrationServiceWSDDServiceName;
	}

	public void setDelegatedAdministrationServiceWSDDServiceName(
		java.lang.String name) {
		DelegatedAdministrationServiceWSDDServiceName = name;
	}

	public gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdministrationService getDelegatedAdministrationService()
		throws javax.xml.rpc.ServiceException {
		java.net.URL endpoint;
		try {
			// The address is parsed on every call, so an invalid address stored through a setter
			// only fails here, wrapped in a ServiceException.
			endpoint = new java.net.URL(DelegatedAdministrationService_address);
		} catch (java.net.MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
		return getDelegatedAdministrationService(endpoint);
	}

	public gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdministrationService getDelegatedAdministrationService(
		java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
		try {
			// Passing this locator as the stub's service ties the stub to this instance's Axis
			// configuration.
			gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdministrationServiceSoapBindingStub _stub =
				new gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdministrationServiceSoapBindingStub(
					portAddress,
					this);
			// The port name is read now, so stubs already returned keep whatever name was set when
			// they were built.
			_stub.setPortName(getDelegatedAdministrationServiceWSDDServiceName());
			return _stub;
		} catch (org.apache.axis.AxisFault e) {
			// A failure to build the stub returns null rather than throwing, so callers of this
			// overload must check for null.
			return null;
		}
	}

	public void setDelegatedAdministrationServiceEndpointAddress(
		java.lang.String address) {
		DelegatedAdministrationService_address = address;
	}


	/**
	 * For the given interface, get the stub implementation.
	 * If this service has no port for the given interface,
	 * then ServiceException is thrown.
	 */
	public java.rmi.Remote getPort(Class serviceEndpointInterface)
		throws javax.xml.rpc.ServiceException {
		try {
			// Matches when the given class is DelegatedAdministrationService or a subtype of it;
			// passing java.rmi.Remote.class does not match. A null class makes isAssignableFrom
			// throw inside the try.
			if (gov
				.zenleza
				.iamfw
				.webservices
				.delegatedadministration
				.DelegatedAdministrationService
				.class
				.isAssignableFrom(
					serviceEndpointInterface)) {
				gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdministrationServiceSoapBindingStub _stub =
					new gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdministrationServiceSoapBindingStub(
						new java.net.URL(DelegatedAdministrationService_address),
						this);
				_stub.setPortName(getDelegatedAdministrationServiceWSDDServiceName());
				return _stub;
			}
		} catch (java.lang.Throwable t) {
			// Any failure, including a bad address or a null class, reaches the caller as a
			// ServiceException wrapping the cause.
			throw new javax.xml.rpc.ServiceException(t);
		}
		// Reached only when the class is unrelated to DelegatedAdministrationService.
		throw new javax.xml.rpc.ServiceException(
			"There is no stub implementation for the interface:  "
				+ (serviceEndpointInterface == null
					? "null"
					: serviceEndpointInterface.getName()));
	}

	/**
	 * For the given interface, get the stub implementation.
	 * If this service has no port for the given interface,
	 * then ServiceException is thrown.
	 */
	public java.rmi.Remote getPort(
		javax.xml.namespace.QName portName,
		Class serviceEndpointInterface)
		throws javax.xml.rpc.ServiceException {
		// With no port name, lookup falls back to matching by interface class alone.
		if (portName == null) {
			return getPort(serviceEndpointInterface);
		}
		java.lang.String inputPortName = portName.getLocalPart();
		// Only the local part is compared, so a QName with any namespace and local part
		// DelegatedAdministrationService takes this path.
		if ("DelegatedAdministrationService".equals(inputPortName)) {
			return getDelegatedAdministrationService();
		} else {
			// For any other name, the stub is built by class and then given the caller's QName as
			// its port name. If the class lookup fails, its exception propagates before the cast.
			java.rmi.Remote _stub = getPort(serviceEndpointInterface);
			((org.apache.axis.client.Stub) _stub).setPortName(portName);
			return _stub;
		}
	}

	public javax.xml.namespace.QName getServiceName() {
		return new javax.xml.namespace.QName(
			"http://iamfw.zenleza.gov/webservices/delegatedadministration",
			"DelegatedAdministrationServiceService");
	}

	/**
	 * Built lazily on the first getPorts call and reused afterwards; it only ever holds the single
	 * service port.
	 */
	private java.util.HashSet ports = null;

	public java.util.Iterator getPorts() {
		if (ports == null) {
			ports = new java.util.HashSet();
			ports.add(
				new javax.xml.namespace.QName(
					"http://iamfw.zenleza.gov/webservices/delegatedadministration",
					"DelegatedAdministrationService"));
		}
		return ports.iterator();
	}

	/**
	* Set the endpoint address for the specified port name.
	*/
	public void setEndpointAddress(java.lang.String portName, java.lang.String address)
		throws javax.xml.rpc.ServiceException {
		
// The match is exact and case-sensitive; any other port name is rejected and the stored address
// stays unchanged.
if ("DelegatedAdministrationService".equals(portName)) {
	setDelegatedAdministrationServiceEndpointAddress(address);
}
		else
{ // Unknown Port Name
	throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
}
    }

	/**
	* Set the endpoint address for the specified port name.
	*/
	public void setEndpointAddress(
		javax.xml.namespace.QName portName,
		java.lang.String address)
		throws javax.xml.rpc.ServiceException {
		// Only the local part of the QName is used, so the namespace has no effect on which port
		// is updated.
		setEndpointAddress(portName.getLocalPart(), address);
	}

}
