package gov.zenleza.iamfw.webservices.group;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This is the interface for getting information about groups.
 * 
 */
public interface GroupMgr extends Remote {
    /**
     * Gets all the users that are in this group.
     * 
     * @param token Authentication token
     * @param groupName
     * @param type
     * @return String[] that contains all the users that are in this group.
     * @throws RemoteException
     */
    public String[] getGroupMembers(String token, String groupName, GroupType type)
            throws RemoteException;
    
    /**
     * Returns groups for the user at userDn, filtered by role; the token authenticates the caller,
     * as in getGroupMembers.
     */
    public String[] getUserGroups(String token, String userDn, GroupRole role) 
    throws RemoteException;
}
