package gov.zenleza.iamfw.webservices.group;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.coreid.DoesGroupExist;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.exception.GroupManagerException;
import gov.zenleza.iamfw.webservices.util.LDAPOracleUtil;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.rmi.RemoteException;

/**
 * The GroupMgr service deployed in server-config.wsdd. Checks the token through AuthMgrImpl, then
 * the arguments, and reports a failure as a RemoteException carrying the message. Static and
 * dynamic groups are read alike.
 */
public class GroupMgrImpl implements GroupMgr {

    public GroupMgrImpl() {
    }

    /**
     * The user ids of the group's members.
     */
    public String[] getGroupMembers(String token, String groupName, GroupType type) throws RemoteException {
        try {
            AuthMgrImpl.getInstance().validate(token);
            if (StringUtil.isNullOrEmpty(groupName)) {
                throw CoreIdException.GROUP_ID_REQUIRED;
            }
            if (type == null) {
                throw GroupManagerException.GROUP_TYPE_REQUIRED;
            }
            if (!DoesGroupExist.doesGroupExist(groupName)) {
                throw CoreIdException.GROUP_NOT_FOUND;
            }
            LDAPOracleUtil oid = LDAPOracleUtil.getInstance();
            String[] members = oid.getGroupMembers(CommonService.getGroupDN(groupName));
            String[] uids = new String[members == null ? 0 : members.length];
            for (int i = 0; i < uids.length; i++) {
                uids[i] = oid.getUserId(members[i]);
            }
            return uids;
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * The names of the groups where the user (an id, not a DN) is a member or an owner.
     */
    public String[] getUserGroups(String token, String userId, GroupRole role) throws RemoteException {
        try {
            AuthMgrImpl.getInstance().validate(token);
            if (StringUtil.isNullOrEmpty(userId)) {
                throw CoreIdException.USER_ID_REQUIRED;
            }
            if (role == null) {
                throw GroupManagerException.GROUP_ROLE_REQUIRED;
            }
            if (!DoesUserExist.doesUserExist(userId)) {
                throw CoreIdException.USER_NOT_FOUND;
            }
            return LDAPOracleUtil.getInstance().searchGroupByAttribute(role == GroupRole.owner ? "owner" : "uniquemember",
                    CommonService.getUserDN(userId));
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }
}
