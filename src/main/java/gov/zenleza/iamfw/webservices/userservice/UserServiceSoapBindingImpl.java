/*
 * Serves the UserService SOAP port by forwarding each of its seven operations, unchanged, to the
 * handler for that operation and returning the handler's response as it comes back. No state lives
 * here. Each call fetches its handler through getInstance, so any state belongs to the handlers.
 * Request and response types come from each operation's own localschema package, so the simple
 * names Request and Response stand for different classes in every method.
 */
package gov.zenleza.iamfw.webservices.userservice;

import gov.zenleza.iamfw.webservices.userservice.getuser.GetUserHandler;
import gov.zenleza.iamfw.webservices.userservice.getuserproperty.GetUserPropertyHandler;
import gov.zenleza.iamfw.webservices.userservice.isemployee.IsEmployeeHandler;
import gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.IsInsideAffiliateHandler;
import gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.IsOutsideAffiliateHandler;
import gov.zenleza.iamfw.webservices.userservice.searchuser.SearchUserHandler;
import gov.zenleza.iamfw.webservices.userservice.setuserproperty.SetUserPropertyHandler;

import java.rmi.RemoteException;

/**
 * Server implementation behind UserServiceSoapBindingSkeleton: each operation goes to its handler.
 */
public class UserServiceSoapBindingImpl implements UserService {

    public gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Response setUserProperty(gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Request request) throws RemoteException {
        // The handler is looked up through getInstance on every call rather than held in a field
        // of this class.
        return SetUserPropertyHandler.getInstance().setUserProperty(request);
    }

    public gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Response getUserProperty(gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Request request) throws RemoteException {
        // GetUserPropertyHandler reports validation, token and directory lookup failures in the
        // response's status and errors instead of throwing, so a client gets those failures as a
        // normal reply.
        return GetUserPropertyHandler.getInstance().getUserProperty(request);
    }

    /**
     * Each method has the same one-line shape: fetch the operation's handler and return its result
     * directly.
     */
    public gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Response getUser(gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Request request) throws RemoteException {
        return GetUserHandler.getInstance().getUser(request);
    }

    public gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Response isEmployee(gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Request request) throws RemoteException {
        return IsEmployeeHandler.getInstance().isEmployee(request);
    }

    public gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Response isInsideAffiliate(gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Request request) throws RemoteException {
        return IsInsideAffiliateHandler.getInstance().isInsideAffiliate(request);
    }

    public gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Response isOutsideAffiliate(gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Request request) throws RemoteException {
        return IsOutsideAffiliateHandler.getInstance().isOutsideAffiliate(request);
    }

    public gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response searchUser(gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request) throws RemoteException {
        // Because the class implements UserService, any operation added to that interface must
        // also get a forwarding method here.
        return SearchUserHandler.getInstance().searchUser(request);
    }
}
