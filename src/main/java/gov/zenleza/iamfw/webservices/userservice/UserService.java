/*
 * Declares the remote contract for seven user operations, each taking one request object and
 * returning one response object whose types come from that operation's own localschema package.
 * The locator returns stubs typed by this interface, and the skeleton both implements it and
 * forwards each call to another implementation of it. As java.rmi.Remote requires, every method
 * declares RemoteException.
 */
package gov.zenleza.iamfw.webservices.userservice;

import gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Request;
import gov.zenleza.iamfw.webservices.userservice.setuserproperty.localschema.Response;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface UserService extends Remote {
    /**
     * Only the setuserproperty Request and Response are imported, because every operation package
     * reuses the simple names Request and Response; the other six methods therefore spell out
     * their full type names.
     */
    public Response setUserProperty(Request request) throws RemoteException;
    public gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Response getUserProperty(gov.zenleza.iamfw.webservices.userservice.getuserproperty.localschema.Request request) throws RemoteException;
    public gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Response getUser(gov.zenleza.iamfw.webservices.userservice.getuser.localschema.Request request) throws RemoteException;
    public gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Response isEmployee(gov.zenleza.iamfw.webservices.userservice.isemployee.localschema.Request request) throws RemoteException;
    public gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Response isInsideAffiliate(gov.zenleza.iamfw.webservices.userservice.isinsideaffiliate.localschema.Request request) throws RemoteException;
    public gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Response isOutsideAffiliate(gov.zenleza.iamfw.webservices.userservice.isoutsideaffiliate.localschema.Request request) throws RemoteException;
    public gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Response searchUser(gov.zenleza.iamfw.webservices.userservice.searchuser.localschema.Request request) throws RemoteException;
}
