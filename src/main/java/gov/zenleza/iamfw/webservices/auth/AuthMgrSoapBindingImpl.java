/*
 * Adapts AuthMgrImpl's checked exceptions to the RemoteException signatures of the AuthMgr
 * interface. Each method calls the shared singleton and returns its result unchanged.
 */
package gov.zenleza.iamfw.webservices.auth;

import gov.zenleza.iamfw.webservices.common.AuthMethod;

import java.rmi.RemoteException;

/**
 * The AuthMgr service deployed in server-config.wsdd: forwards every operation to AuthMgrImpl and
 * reports a failure as a RemoteException carrying its message, which the client reads from the
 * fault string.
 */
public class AuthMgrSoapBindingImpl implements AuthMgr {

    public boolean validate(String token) throws RemoteException {
        try {
            return AuthMgrImpl.getInstance().validate(token);
        } catch (Exception e) {
            // Catching Exception also wraps runtime failures. The original exception is kept as
            // the cause, while only its message text travels in the fault.
            throw new RemoteException(e.getMessage(), e);
        }
    }

    public String getUserId(String token) throws RemoteException {
        try {
            return AuthMgrImpl.getInstance().getUserId(token);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    public String authenticate(String userId, String password, AuthMethod authMethod)
            throws RemoteException {
        try {
            // The AuthMethod overload is the one called, so no string conversion happens and a
            // null method goes straight to checkCredentials.
            return AuthMgrImpl.getInstance().authenticate(userId, password, authMethod);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    public String centralAuth(String userId, String password, AuthMethod authMethod, String clientHost,
            String resource) throws RemoteException {
        try {
            return AuthMgrImpl.getInstance().centralAuth(userId, password, authMethod, clientHost, resource);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    public boolean centralValidate(String token, String clientHost, String resource)
            throws RemoteException {
        try {
            return AuthMgrImpl.getInstance().centralValidate(token, clientHost, resource);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }
}
