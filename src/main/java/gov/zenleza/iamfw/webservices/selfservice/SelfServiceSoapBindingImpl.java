/*
 * Serves the three self-service operations on the server side, passing each request unchanged to
 * the matching handler fetched per call and returning its response as is.
 */
package gov.zenleza.iamfw.webservices.selfservice;

import gov.zenleza.iamfw.webservices.selfservice.changepassword.ChangePasswordHandler;
import gov.zenleza.iamfw.webservices.selfservice.forgotuser.ForgotUserHandler;
import gov.zenleza.iamfw.webservices.selfservice.register.RegisterHandler;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Request;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Response;

import java.rmi.RemoteException;

/**
 * Server implementation behind SelfServiceSoapBindingSkeleton: each operation goes to its handler.
 */
public class SelfServiceSoapBindingImpl implements SelfService {

    /**
     * Only the register types are imported. changePassword and forgotUser use fully qualified
     * names because each operation's package declares its own Request and Response classes, and
     * Java allows only one import per simple name.
     */
    public Response register(Request request) throws RemoteException {
        return RegisterHandler.getInstance().register(request);
    }

    public gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Response changePassword(gov.zenleza.iamfw.webservices.selfservice.changepassword.localschema.Request request) throws RemoteException {
        return ChangePasswordHandler.getInstance().changePassword(request);
    }

    public gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Response forgotUser(gov.zenleza.iamfw.webservices.selfservice.forgotuser.localschema.Request request) throws RemoteException {
        return ForgotUserHandler.getInstance().forgotUser(request);
    }
}
