/*
 * Declares the remote authentication operations the SOAP stubs implement: issuing a token from
 * credentials, checking a token or reading its user id, and central variants that also take a
 * client host and resource; every call may throw RemoteException.
 */
package gov.zenleza.iamfw.webservices.auth;

import gov.zenleza.iamfw.webservices.common.AuthMethod;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface AuthMgr extends Remote {

    public boolean validate(String token) throws RemoteException;

    public String getUserId(String token) throws RemoteException;

    public String authenticate(String userId, String authenticator, AuthMethod authMethod)
            throws RemoteException;

    String centralAuth(String userId, String password, AuthMethod authMethod, String clientHost,
            String resource) throws RemoteException;

    public boolean centralValidate(String token, String clientHost, String resource)
            throws RemoteException;
}
