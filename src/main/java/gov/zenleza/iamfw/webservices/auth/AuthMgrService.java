/*
 * Declares the JAX-RPC service view for AuthMgr: its configured address, and a stub built from
 * that address or from an explicit URL.
 */
package gov.zenleza.iamfw.webservices.auth;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface AuthMgrService extends Service {

    public java.lang.String getAuthMgrAddress();

    public gov.zenleza.iamfw.webservices.auth.AuthMgr getAuthMgr() throws ServiceException;

    public gov.zenleza.iamfw.webservices.auth.AuthMgr getAuthMgr(URL portAddress)
            throws ServiceException;
}
