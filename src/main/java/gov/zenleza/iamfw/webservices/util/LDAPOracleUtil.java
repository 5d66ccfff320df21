/*
 * Reads and changes users and groups in an LDAP directory through JNDI, using settings from
 * IAMFWPropertyReader for the server, bind identity and base DNs. Every method that reaches the
 * directory opens its own bound context through getContext and closes it in a finally block, so
 * the singleton keeps no connection between calls. User entries are found by searching for uid
 * under the user base, but written, added and deleted at cn=<uid> under that base. An entry's cn
 * and uid must therefore agree, which addUser ensures. Attribute values are read as strings, with
 * byte arrays decoded as UTF-8.
 */
package gov.zenleza.iamfw.webservices.util;

import gov.zenleza.iamfw.webservices.dataobjects.Subscriber;
import gov.zenleza.iamfw.webservices.dataobjects.WorkFlowTicket;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.LdapName;

import oracle.ldap.util.User;

/**
 * Reads users and groups from the directory at ldap.url, bound as ldap.bind.dn. Users are
 * cn=<uid>,<ldap.base.user.dn>; groups list their owners and members as user DNs.
 */
public class LDAPOracleUtil {

    /**
     * Created eagerly. The class has no instance fields, so one instance serves all callers.
     */
    private static LDAPOracleUtil instance = new LDAPOracleUtil();

    private LDAPOracleUtil() {
    }

    public static LDAPOracleUtil getInstance() {
        return instance;
    }

    private DirContext getContext() throws NamingException {
        Hashtable env = new Hashtable();
        // Each call opens a new connection with simple authentication as ldap.bind.dn.
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, IAMFWPropertyReader.getValue("ldap.url"));
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, IAMFWPropertyReader.getValue("ldap.bind.dn"));
        env.put(Context.SECURITY_CREDENTIALS, IAMFWPropertyReader.getValue("ldap.bind.password"));
        return new InitialDirContext(env);
    }

    /**
     * The value of the DN's first RDN, which is the uid for user entries.
     */
    public String getUserId(String userDn) throws NamingException {
        // LdapName numbers RDNs from the right, so index size - 1 is the leftmost one.
        // "cn=u1,ou=people,o=org" has size 3, and getRdn(2) is cn=u1, giving "u1".
        LdapName name = new LdapName(userDn);
        return String.valueOf(name.getRdn(name.size() - 1).getValue());
    }

    public User getUserByDn(String dn) throws NamingException {
        DirContext ctx = getContext();
        try {
            // Only a missing entry maps to null; other naming errors reach the caller after the
            // context is closed.
            return new User(ctx.getAttributes(dn));
        } catch (NameNotFoundException e) {
            return null;
        } finally {
            ctx.close();
        }
    }

    public User getUserById(String uid) throws NamingException {
        return searchUserByAttribute("uid", uid);
    }

    /**
     * The first user whose attribute equals the value, or null.
     */
    public User searchUserByAttribute(String attr, String value) throws NamingException {
        DirContext ctx = getContext();
        try {
            SearchControls sc = new SearchControls();
            sc.setSearchScope(SearchControls.SUBTREE_SCOPE);
            // The value is bound to filter argument {0} for JNDI to encode, while attr becomes
            // part of the filter text. The search covers the whole subtree below
            // ldap.base.user.dn.
            NamingEnumeration results = ctx.search(IAMFWPropertyReader.getValue("ldap.base.user.dn"),
                    "(" + attr + "={0})", new Object[] {value}, sc);
            if (!results.hasMore()) {
                return null;
            }
            // Only the first match is used, so when several entries share the value, the
            // directory's return order decides.
            SearchResult sr = (SearchResult) results.next();
            results.close();
            return new User(sr.getAttributes());
        } finally {
            ctx.close();
        }
    }

    public String getUserAttributeValue(User user, String attr) throws NamingException {
        Attribute a = user.getAttributes().get(attr);
        // Only the first value is read. A missing attribute gives null, and a binary value is
        // decoded as UTF-8.
        Object v = a == null ? null : a.get();
        return v instanceof byte[] ? new String((byte[]) v, java.nio.charset.StandardCharsets.UTF_8) : (String) v;
    }

    public boolean doesGroupExist(String groupDn) throws NamingException {
        DirContext ctx = getContext();
        try {
            // Only cn is requested, since the call serves only to learn whether the entry exists.
            // A missing DN gives false, and other errors propagate.
            ctx.getAttributes(groupDn, new String[] {"cn"});
            return true;
        } catch (NameNotFoundException e) {
            return false;
        } finally {
            ctx.close();
        }
    }

    /**
     * The owner DNs, or null when the group has none.
     */
    public String[] getGroupOwners(String groupDn) throws NamingException {
        DirContext ctx = getContext();
        try {
            Attribute owners = ctx.getAttributes(groupDn, new String[] {"owner"}).get("owner");
            if (owners == null) {
                return null;
            }
            // One slot per owner value, each cast to String.
            String[] dns = new String[owners.size()];
            for (int i = 0; i < dns.length; i++) {
                dns[i] = (String) owners.get(i);
            }
            return dns;
        } finally {
            ctx.close();
        }
    }

    /**
     * The ticket's user as a Subscriber carrying the ticket's request type, target, date and id;
     * null when the user is not in the directory.
     */
    public Subscriber getSubscriber(WorkFlowTicket wft) throws NamingException {
        // getUserById searches by uid. When no user matches, toSubscriber gives null and the
        // ticket fields are not copied.
        Subscriber subscriber = toSubscriber(getUserById(wft.getUserId()));
        if (subscriber != null) {
            subscriber.setRequestType(wft.getWorkflowRequestType());
            subscriber.setRequestedFor(wft.getRequestedFor());
            subscriber.setDateRequested(wft.getDateRequested());
            subscriber.setRequestId(wft.getTicketId());
        }
        return subscriber;
    }

    /**
     * Maps directory attributes to Subscriber fields one by one, taking the first value of each.
     * Any attribute the entry lacks leaves its field null.
     */
    Subscriber toSubscriber(User u) throws NamingException {
        if (u == null) {
            return null;
        }
        Subscriber s = new Subscriber();
        s.setUserCN(getUserAttributeValue(u, "cn"));
        s.setLastName(getUserAttributeValue(u, "sn"));
        s.setFirstName(getUserAttributeValue(u, "givenname"));
        s.setEmailAddress(getUserAttributeValue(u, "mail"));
        s.setStreetAddress(getUserAttributeValue(u, "street"));
        s.setCity(getUserAttributeValue(u, "l"));
        s.setState(getUserAttributeValue(u, "st"));
        s.setPostalCode(getUserAttributeValue(u, "postalcode"));
        s.setDisplayName(getUserAttributeValue(u, "displayName"));
        s.setTelephoneNumber(getUserAttributeValue(u, "telephonenumber"));
        s.setEpaContactName(getUserAttributeValue(u, "epasponsorfullname"));
        s.setEpaContactEmail(getUserAttributeValue(u, "epasponsoremail"));
        s.setEpaContactPhone(getUserAttributeValue(u, "epasponsorphonenumber"));
        s.setEpaIsOutsideAffiliate(getUserAttributeValue(u, "epaisoutsideaffiliate"));
        s.setUserId(getUserAttributeValue(u, "uid"));
        s.setEpaForwardEmailAddress(getUserAttributeValue(u, "epaforwardemailaddress"));
        s.setEpaUserPrimaryCommunity(getUserAttributeValue(u, "epaUserPrimaryCommunity"));
        s.setCountry(getUserAttributeValue(u, "epaCountryCode"));
        return s;
    }

    public String[] getUserAttributeValues(User user, String attr) throws NamingException {
        Attribute a = user.getAttributes().get(attr);
        // A missing attribute gives a zero-length array rather than null. That is what lets the
        // set-user-property response report no previous values as an empty array.
        String[] values = new String[a == null ? 0 : a.size()];
        for (int i = 0; i < values.length; i++) {
            Object v = a.get(i);
            values[i] = v instanceof byte[] ? new String((byte[]) v, java.nio.charset.StandardCharsets.UTF_8) : (String) v;
        }
        return values;
    }

    /**
     * Replaces every value of the user's attribute; no values removes it.
     */
    public void setUserAttributeValues(String uid, String attr, String[] values) throws NamingException {
        // A BasicAttribute made this way is unordered and drops repeated values, so {"x","x"} is
        // stored as one value. A null array fails at values.length, which the validator's null
        // check keeps from happening.
        javax.naming.directory.BasicAttribute a = new javax.naming.directory.BasicAttribute(attr);
        for (int i = 0; i < values.length; i++) {
            a.add(values[i]);
        }
        DirContext ctx = getContext();
        try {
            // REPLACE_ATTRIBUTE swaps every existing value for the new set, and an empty set
            // removes the attribute from the entry. The DN is cn=<uid> under ldap.base.user.dn,
            // the same form addUser creates.
            ctx.modifyAttributes("cn=" + uid + "," + IAMFWPropertyReader.getValue("ldap.base.user.dn"),
                    new javax.naming.directory.ModificationItem[] {
                        new javax.naming.directory.ModificationItem(DirContext.REPLACE_ATTRIBUTE, a)});
        } finally {
            ctx.close();
        }
    }

    /**
     * Adds the user cn=<uid> as an inetOrgPerson with the given attributes.
     */
    public void addUser(String uid, javax.naming.directory.Attributes attributes) throws NamingException {
        // The objectClass values go into the caller's Attributes, replacing any objectClass, cn or
        // uid it already held. cn and uid both get the uid, so later lookups by either find the
        // entry.
        javax.naming.directory.BasicAttribute oc = new javax.naming.directory.BasicAttribute("objectClass", "top");
        oc.add("person");
        oc.add("organizationalPerson");
        oc.add("inetOrgPerson");
        attributes.put(oc);
        attributes.put("cn", uid);
        attributes.put("uid", uid);
        DirContext ctx = getContext();
        try {
            // The context returned for the new entry is closed at once, since only the creation is
            // needed.
            ctx.createSubcontext("cn=" + uid + "," + IAMFWPropertyReader.getValue("ldap.base.user.dn"), attributes).close();
        } finally {
            ctx.close();
        }
    }

    public void deleteUser(String uid) throws NamingException {
        DirContext ctx = getContext();
        try {
            // Removes the entry at cn=<uid> under the user base; the name must match the cn given
            // at creation.
            ctx.destroySubcontext("cn=" + uid + "," + IAMFWPropertyReader.getValue("ldap.base.user.dn"));
        } finally {
            ctx.close();
        }
    }

    /**
     * The member DNs (uniquemember), or null when the group has none.
     */
    public String[] getGroupMembers(String groupDn) throws NamingException {
        DirContext ctx = getContext();
        try {
            Attribute members = ctx.getAttributes(groupDn, new String[] {"uniquemember"}).get("uniquemember");
            // A group without uniquemember gives null, not an empty array. The loop condition
            // checks dns, so that case skips the copy.
            String[] dns = members == null ? null : new String[members.size()];
            for (int i = 0; dns != null && i < dns.length; i++) {
                dns[i] = (String) members.get(i);
            }
            return dns;
        } finally {
            ctx.close();
        }
    }

    /**
     * The cn of every group whose attribute equals the value, e.g. owner or uniquemember and a DN.
     */
    public String[] searchGroupByAttribute(String attr, String value) throws NamingException {
        DirContext ctx = getContext();
        try {
            SearchControls sc = new SearchControls();
            sc.setSearchScope(SearchControls.SUBTREE_SCOPE);
            // Only cn is returned per hit, and the search runs over the subtree below
            // ldap.base.group.dn.
            sc.setReturningAttributes(new String[] {"cn"});
            NamingEnumeration results = ctx.search(IAMFWPropertyReader.getValue("ldap.base.group.dn"),
                    "(" + attr + "={0})", new Object[] {value}, sc);
            java.util.List names = new java.util.ArrayList();
            while (results.hasMore()) {
                names.add(((SearchResult) results.next()).getAttributes().get("cn").get());
            }
            // No match gives an empty array. Each name is the first cn value of its group.
            return (String[]) names.toArray(new String[names.size()]);
        } finally {
            ctx.close();
        }
    }
}
