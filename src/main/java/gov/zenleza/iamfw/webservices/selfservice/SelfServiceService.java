/*
 * Client-side JAX-RPC view of the self-service endpoint, exposing its address and SelfService
 * proxies for the stored address or a given URL.
 */
package gov.zenleza.iamfw.webservices.selfservice;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface SelfServiceService extends Service {
    public String getSelfServiceAddress();

    public SelfService getSelfService() throws ServiceException;

    public SelfService getSelfService(URL portAddress) throws ServiceException;
}
