package gov.zenleza.iamfw.webservices.util;

import gov.zenleza.iamfw.webservices.dataobjects.Subscriber;

import javax.naming.NamingException;

/**
 * Looks up users in the directory as Subscribers; the directory access is LDAPOracleUtil's.
 */
public class LDAPUtil {

    private static LDAPUtil instance = new LDAPUtil();

    private LDAPUtil() {
    }

    public static LDAPUtil getInstance() {
        return instance;
    }

    /**
     * The user with this uid, or null when there is none.
     */
    public Subscriber getUser(String userId) throws NamingException {
        LDAPOracleUtil oid = LDAPOracleUtil.getInstance();
        return oid.toSubscriber(oid.getUserById(userId));
    }
}
