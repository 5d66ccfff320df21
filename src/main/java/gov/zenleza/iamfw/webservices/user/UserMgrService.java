/*
 * JAX-RPC service view that hands out UserMgr proxies, either at the configured address or at a
 * given URL.
 */
package gov.zenleza.iamfw.webservices.user;

import java.net.URL;

public interface UserMgrService extends javax.xml.rpc.Service {

    public String getUserMgrAddress();

    public UserMgr getUserMgr() throws javax.xml.rpc.ServiceException;

    public UserMgr getUserMgr(URL portAddress) throws javax.xml.rpc.ServiceException;
}
