/*
 * Serves the provisioning operations on the server side by passing each incoming Request unchanged
 * to a handler fetched per call and returning that handler's Response as is.
 */
package gov.zenleza.iamfw.webservices.provisioning;

import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.SubscribeToGroupHandler;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.UnsubscribeFromGroupHandler;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response;

import java.rmi.RemoteException;

/**
 * Server implementation behind ProvisioningServiceSoapBindingSkeleton: each operation goes to its
 * handler.
 */
public class ProvisioningServiceSoapBindingImpl implements ProvisioningService {

    /**
     * Holds no state of its own, so any RemoteException from the handler reaches the caller
     * directly.
     */
    public Response subscribeToGroup(Request request) throws RemoteException {
        return SubscribeToGroupHandler.getInstance().subscribeToGroup(request);
    }

    public Response unsubscribeFromGroup(Request request) throws RemoteException {
        return UnsubscribeFromGroupHandler.getInstance().unsubscribeFromGroup(request);
    }
}
