/*
 * Remote interface for user management calls, declared in the java.rmi.Remote style that JAX-RPC
 * uses for service endpoints, so every method can throw RemoteException. Each operation takes an
 * authentication token as its first argument. addUser has forms with and without a common
 * password, and getUsers is overloaded on the kind of criteria object passed.
 */
package gov.zenleza.iamfw.webservices.user;

import gov.zenleza.iamfw.webservices.common.Attribute;
import gov.zenleza.iamfw.webservices.common.AuthMethod;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface UserMgr extends Remote {
    public Attribute[] getAttributes(String authToken, String appID)  throws RemoteException;
    public String[] setUserProperty(String authToken, String userName, String appID, String[] attributeValue)  throws RemoteException;
	public String[] getUserProperty(String authToken, String userName, String appID)  throws RemoteException;
    public void setAttributes(String authToken, String uid, User user)  throws RemoteException;
    public User getUser(String authToken, String uid)  throws RemoteException;
    public String addUser(String authToken, String uid, String altId, AuthMethod authMethod)  throws RemoteException;
    public String addUser(String authToken, String uid, String altId, String commonPWord, AuthMethod authMethod)  throws RemoteException;
    public String changeUserPassword(String authToken, String uid, String oldPassword, String newPassword)  throws RemoteException;
    public String deactivateUser(String authToken, String uid)  throws RemoteException;
    public String deleteUser(String authToken, String uid)  throws RemoteException;
    /**
     * Which getUsers overload runs is fixed at compile time by the declared type of the criteria
     * argument: account, organisation or contact details.
     */
    public String[] getUsers(String authToken, AccountInfo accountInfo)  throws RemoteException;
    public String[] getUsers(String authToken, OrgInfo orgInfo)  throws RemoteException;
    public String[] getUsers(String authToken, ContactInfo contInfo)  throws RemoteException;
}
