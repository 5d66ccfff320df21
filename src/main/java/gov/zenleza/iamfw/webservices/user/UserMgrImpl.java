/*
 * Carries out the user-management operations on the server side. The public methods do their work
 * inside try blocks whose catch passes the exception to fault. The private helpers form the shared
 * path: exists validates the token and uid and asks the identity server about the user, and
 * checkUser turns a missing user into an error. set writes one directory attribute, put gathers
 * non-null search criteria, search runs all three getUsers variants, and create adds a new
 * directory entry.
 */
package gov.zenleza.iamfw.webservices.user;

import gov.zenleza.iamfw.webservices.auth.AuthMgrImpl;
import gov.zenleza.iamfw.webservices.common.Attribute;
import gov.zenleza.iamfw.webservices.common.AttributeList;
import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.coreid.CommonSearch;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.coreid.ModifyPassword;
import gov.zenleza.iamfw.webservices.coreid.UserSearch;
import gov.zenleza.iamfw.webservices.coreid.View;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.exception.UserManagerException;
import gov.zenleza.iamfw.webservices.util.LDAPOracleUtil;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.rmi.RemoteException;
import java.util.List;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

/**
 * The UserMgr service deployed in server-config.wsdd. Every operation checks the token through
 * AuthMgrImpl first, then its arguments, and reports a failure as a RemoteException carrying the
 * message, which the client reads from the fault string. Reads go through the identity server
 * (coreid); writes go to the directory through LDAPOracleUtil. A deactivated user carries the
 * identity server's marker accountstatus=deactivated, which hides it from its searches.
 */
public class UserMgrImpl implements UserMgr {

    /**
     * These are shared exception instances, so every throw reuses one object. Its stack trace is
     * the one captured when the class was initialized, and only its message matters once fault
     * wraps it.
     */
    private static final UserManagerException USER_NOT_FOUND_ADD = new UserManagerException(
            "The user identifier was not found in the repository.  Use one of the addUser methods to add a user.");
    private static final UserManagerException ATTRIBUTE_NAME_REQUIRED = new UserManagerException("The attribute name is required.");

    public UserMgrImpl() {
    }

    /**
     * The second argument is the user id. Null for an unknown user.
     */
    public Attribute[] getAttributes(String authToken, String uid) throws RemoteException {
        try {
            // The token and uid are checked before anything else. An unknown or inactive user
            // gives null here, not a fault.
            if (!exists(authToken, uid)) {
                return null;
            }
            AttributeList attributes = View.view(uid);
            // The presized Attribute array lets the result be cast to Attribute[].
            return (Attribute[]) attributes.toArray(new Attribute[attributes.size()]);
        } catch (Exception e) {
            // Validation errors and lookup failures alike become a RemoteException carrying their
            // message.
            throw fault(e);
        }
    }

    /**
     * appID names the attribute; returns its values as stored afterwards.
     */
    public String[] setUserProperty(String authToken, String userName, String appID, String[] attributeValue)
            throws RemoteException {
        try {
            checkUser(authToken, userName);
            // This is checked after the user, so an unknown user is reported ahead of a missing
            // attribute name.
            if (StringUtil.isNullOrEmpty(appID)) {
                throw ATTRIBUTE_NAME_REQUIRED;
            }
            set(userName, appID, attributeValue);
            // The user is read again after the write, so the result shows what the identity server
            // now holds. A null attributeValue is written as an empty array.
            return View.view(userName).getValues(appID);
        } catch (Exception e) {
            throw fault(e);
        }
    }

    /**
     * appID names the attribute; null when the user has none.
     */
    public String[] getUserProperty(String authToken, String userName, String appID) throws RemoteException {
        try {
            checkUser(authToken, userName);
            if (StringUtil.isNullOrEmpty(appID)) {
                throw ATTRIBUTE_NAME_REQUIRED;
            }
            return View.view(userName).getValues(appID);
        } catch (Exception e) {
            throw fault(e);
        }
    }

    /**
     * Replaces the attributes of each part of user that is given; a null value removes the
     * attribute. A null user changes nothing.
     */
    public void setAttributes(String authToken, String uid, User user) throws RemoteException {
        try {
            if (!exists(authToken, uid)) {
                // Unlike getAttributes and getUser, an unknown user here is an error that points
                // the caller at addUser.
                throw USER_NOT_FOUND_ADD;
            }
            // This is tested after exists, so even a null user still needs a valid token and a
            // known uid.
            if (user == null) {
                return;
            }
            // When AccountInfo is given, givenname and sn are both rewritten; a null first or last
            // name clears that attribute.
            if (user.getAccountInfo() != null) {
                set(uid, "givenname", user.getAccountInfo().getFirstName());
                set(uid, "sn", user.getAccountInfo().getLastName());
            }
            if (user.getOrgInfo() != null) {
                set(uid, "o", user.getOrgInfo().getOrganization());
                set(uid, "ou", user.getOrgInfo().getOrganizationalUnit());
            }
            if (user.getContactInfo() != null) {
                // The single mail string is wrapped into a one-element array; a null mail clears
                // the attribute.
                String mail = user.getContactInfo().getMail();
                set(uid, "mail", mail == null ? null : new String[] {mail});
            }
        } catch (Exception e) {
            throw fault(e);
        }
    }

    /**
     * Null for an unknown user.
     */
    public User getUser(String authToken, String uid) throws RemoteException {
        try {
            if (!exists(authToken, uid)) {
                return null;
            }
            AttributeList a = View.view(uid);
            // getValues gives null for an absent attribute, so mail and userId are guarded. Only
            // their first values are used, and the uid argument stands in when the entry has no
            // uid.
            String[] mail = a.getValues("mail");
            String[] userId = a.getValues("uid");
            return new User(new AccountInfo(a.getValues("givenname"), a.getValues("sn")),
                    new ContactInfo(mail == null ? null : mail[0]),
                    new OrgInfo(a.getValues("o"), a.getValues("ou")), userId == null ? uid : userId[0]);
        } catch (Exception e) {
            throw fault(e);
        }
    }

    /**
     * The third argument is the new user's password.
     */
    public String addUser(String authToken, String uid, String password, AuthMethod authMethod)
            throws RemoteException {
        try {
            // The token is checked first, then the uid's format, then the credential. The first
            // and last names are derived from the uid rather than supplied.
            AuthMgrImpl.getInstance().validate(authToken);
            if (!ExternalUIDFactory.isValidExternalUID(uid)) {
                throw UserManagerException.INVALID_EPA_IDENTIFIER;
            }
            // authMethod is only checked for presence and is not passed on to create.
            checkCredential(password, authMethod);
            return create(uid, ExternalUIDFactory.getFirstName(uid), ExternalUIDFactory.getLastName(uid), password);
        } catch (Exception e) {
            throw fault(e);
        }
    }

    /**
     * Called as (token, firstName, lastName, password, method); the new uid is
     * ExternalUIDFactory.getUID(firstName, lastName). ExternalCNFactory.getCN checks the names;
     * its lowercase name is not used, since the directory names every user cn=uid.
     */
    public String addUser(String authToken, String firstName, String lastName, String password,
            AuthMethod authMethod) throws RemoteException {
        try {
            AuthMgrImpl.getInstance().validate(authToken);
            ExternalCNFactory.getCN(firstName, lastName);
            checkCredential(password, authMethod);
            // The uid is derived from the names only after the names and the credential have
            // passed their checks.
            return create(ExternalUIDFactory.getUID(firstName, lastName), firstName, lastName, password);
        } catch (Exception e) {
            throw fault(e);
        }
    }

    public String changeUserPassword(String authToken, String uid, String oldPassword, String newPassword)
            throws RemoteException {
        try {
            checkUser(authToken, uid);
            // Checks run in this order: known user, old password present, new password present,
            // then authentication with the old password. All of them come before ModifyPassword is
            // called.
            if (StringUtil.isNullOrEmpty(oldPassword)) {
                throw UserManagerException.USER_CREDENTIAL_REQUIRED;
            }
            if (StringUtil.isNullOrEmpty(newPassword)) {
                throw CoreIdException.NEW_CREDENTIAL_REQUIRED;
            }
            AuthMgrImpl.getInstance().authenticate(uid, oldPassword, "password");
            // REPLACE_ALL is passed through as ModifyPassword's mode, and its return value becomes
            // the operation's result.
            return ModifyPassword.setPassword(uid, oldPassword, newPassword, "REPLACE_ALL");
        } catch (Exception e) {
            throw fault(e);
        }
    }

    public String deactivateUser(String authToken, String uid) throws RemoteException {
        try {
            checkUser(authToken, uid);
            set(uid, "accountstatus", new String[] {"deactivated"});
            return uid;
        } catch (Exception e) {
            throw fault(e);
        }
    }

    public String deleteUser(String authToken, String uid) throws RemoteException {
        try {
            checkUser(authToken, uid);
            // Removes the directory entry once the user is known; the uid is returned as
            // confirmation.
            LDAPOracleUtil.getInstance().deleteUser(uid);
            return uid;
        } catch (Exception e) {
            throw fault(e);
        }
    }

    /**
     * Users with these first (givenname) and last (sn) names.
     */
    public String[] getUsers(String authToken, AccountInfo accountInfo) throws RemoteException {
        // The criteria are built before any token check; search does that check. A null
        // AccountInfo, or one with both names null, leaves the criteria empty, and search rejects
        // it.
        AttributeList criteria = new AttributeList();
        if (accountInfo != null) {
            put(criteria, "givenname", accountInfo.getFirstName());
            put(criteria, "sn", accountInfo.getLastName());
        }
        // Names must match exactly.
        return search(authToken, accountInfo, criteria, CommonSearch.EXACT_MATCH);
    }

    /**
     * Users with this organization (o) and unit (ou).
     */
    public String[] getUsers(String authToken, OrgInfo orgInfo) throws RemoteException {
        AttributeList criteria = new AttributeList();
        if (orgInfo != null) {
            put(criteria, "o", orgInfo.getOrganization());
            put(criteria, "ou", orgInfo.getOrganizationalUnit());
        }
        return search(authToken, orgInfo, criteria, CommonSearch.EXACT_MATCH);
    }

    /**
     * Users whose mail contains the given text, e.g. a mail domain.
     */
    public String[] getUsers(String authToken, ContactInfo contInfo) throws RemoteException {
        AttributeList criteria = new AttributeList();
        if (contInfo != null) {
            // The mail is wrapped as a one-value array. A null mail adds nothing, so the search is
            // rejected.
            put(criteria, "mail", contInfo.getMail() == null ? null : new String[] {contInfo.getMail()});
        }
        return search(authToken, contInfo, criteria, CommonSearch.SUBSTRING_MATCH);
    }

    private String[] search(String authToken, Object info, AttributeList criteria, String operation)
            throws RemoteException {
        try {
            // An invalid token is reported before missing criteria.
            AuthMgrImpl.getInstance().validate(authToken);
            if (info == null || criteria.isEmpty()) {
                throw CoreIdException.SEARCH_ATTRIBUTES_REQUIRED;
            }
            // operation selects exact or substring matching, and the matching uids are copied into
            // a String[].
            List uids = UserSearch.search(criteria, operation);
            return (String[]) uids.toArray(new String[uids.size()]);
        } catch (Exception e) {
            throw fault(e);
        }
    }

    private static String create(String uid, String firstName, String lastName, String password)
            throws Exception {
        // true makes attribute ids case-insensitive within this set.
        Attributes attributes = new BasicAttributes(true);
        attributes.put("givenname", firstName);
        attributes.put("sn", lastName);
        // The password goes to the directory unchanged as userpassword.
        attributes.put("userpassword", password);
        LDAPOracleUtil.getInstance().addUser(uid, attributes);
        return uid;
    }

    private static void checkCredential(String password, AuthMethod authMethod) throws UserManagerException {
        // authMethod is checked first, so when both are missing the caller is told the
        // authentication type is required.
        if (authMethod == null) {
            throw UserManagerException.AUTHENTICATION_TYPE_REQUIRED;
        }
        if (StringUtil.isNullOrEmpty(password)) {
            throw UserManagerException.USER_CREDENTIAL_REQUIRED;
        }
    }

    /**
     * Checks the token and that the uid is given; true when the user is active.
     */
    private static boolean exists(String authToken, String uid) throws Exception {
        AuthMgrImpl.getInstance().validate(authToken);
        // This runs after the token check, so a bad token is reported even when the uid is empty.
        if (StringUtil.isNullOrEmpty(uid)) {
            throw CoreIdException.USER_ID_REQUIRED;
        }
        return DoesUserExist.doesUserExist(uid);
    }

    private static void checkUser(String authToken, String uid) throws Exception {
        if (!exists(authToken, uid)) {
            throw CoreIdException.USER_NOT_FOUND;
        }
    }

    private static void set(String uid, String name, String[] values) throws Exception {
        // null becomes an empty array, the form setAttributes uses to clear an attribute.
        LDAPOracleUtil.getInstance().setUserAttributeValues(uid, name, values == null ? new String[0] : values);
    }

    private static void put(AttributeList criteria, String name, String[] values) {
        // Skipping nulls keeps the criteria empty when nothing was given, which search treats as
        // an error.
        if (values != null) {
            criteria.putAttribute(name, values);
        }
    }

    private static RemoteException fault(Exception e) {
        // The message becomes the SOAP fault string the client reads, and the original exception
        // is kept as the cause.
        return new RemoteException(e.getMessage(), e);
    }
}
