/*
 * Factory contract that reports the endpoint address and returns UserService proxies, either for
 * the default address or for a URL the caller gives.
 */
package gov.zenleza.iamfw.webservices.userservice;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface UserServiceService extends Service {
    public String getUserServiceAddress();

    public UserService getUserService() throws ServiceException;

    public UserService getUserService(URL portAddress) throws ServiceException;
}
