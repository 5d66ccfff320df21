/*
 * Remote interface of the self-service SOAP endpoint with three operations, register,
 * changePassword and forgotUser. Each takes its own schema Request type and returns the matching
 * Response, and any of them may fail with RemoteException.
 */
package gov.zenleza.iamfw.webservices.selfservice;

import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SelfService extends Remote {
    public Response register(Request request) throws RemoteException;
    public gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Response changePassword(gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Request request) throws RemoteException;
    public gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Response forgotUser(gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Request request) throws RemoteException;
}
