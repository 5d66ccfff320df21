/*
 * Remote interface of the provisioning port, where each method takes a group subscription request
 * and returns a Response, with failures reported as RemoteException.
 */
package gov.zenleza.iamfw.webservices.provisioning;

import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ProvisioningService extends Remote {
    public Response subscribeToGroup(Request request) throws RemoteException;
    public Response unsubscribeFromGroup(Request request) throws RemoteException;
}
