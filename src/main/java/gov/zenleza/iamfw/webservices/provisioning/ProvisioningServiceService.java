package gov.zenleza.iamfw.webservices.provisioning;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * JAX-RPC service view whose getters all return the ProvisioningService port.
 */
public interface ProvisioningServiceService extends Service {
    public String getProvisioningServiceAddress();

    public ProvisioningService getProvisioningService() throws ServiceException;

    public ProvisioningService getProvisioningService(URL portAddress) throws ServiceException;
}
