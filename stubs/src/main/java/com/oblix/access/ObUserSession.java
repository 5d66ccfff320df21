// Stands in for the access server and its client SDK session class (ObUserSession), used by
// auth.AuthMgrImpl in the web app's JVM. It checks a password by an LDAP bind as the user's DN at
// the directory named by iamfw.properties (ldap.url, ldap.base.user.dn), keeps the sessions in
// memory under opaque tokens with their user and client host, and says whether a resource is
// protected (iamfw.properties: authenticate.protectedresources, separated by spaces).
package com.oblix.access;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;
import javax.naming.ldap.Rdn;

public class ObUserSession {

    private static final Map<String, ObUserSession> SESSIONS = new ConcurrentHashMap<String, ObUserSession>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static Properties settings;

    private final String token;
    private final String userId;
    private final String location;

    /** Signs the user in; location is the client host, or null when none is bound. */
    public ObUserSession(String userId, String password, String location) throws ObAccessException {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, setting("ldap.url"));
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, "cn=" + Rdn.escapeValue(userId) + "," + setting("ldap.base.user.dn"));
        env.put(Context.SECURITY_CREDENTIALS, password == null ? "" : password);
        try {
            new InitialDirContext(env).close();
        } catch (NamingException e) {
            throw new ObAccessException("User " + userId + " failed authentication.");
        }
        byte[] bytes = new byte[96];
        RANDOM.nextBytes(bytes);
        this.token = Base64.getEncoder().encodeToString(bytes);
        this.userId = userId;
        this.location = location;
        SESSIONS.put(token, this);
    }

    /** Looks up the live session a token names. */
    public ObUserSession(String token) throws ObAccessException {
        ObUserSession session = token == null ? null : SESSIONS.get(token);
        if (session == null) {
            throw new ObAccessException("Session token passed to the ObUserSession constructor is null or invalid.");
        }
        this.token = session.token;
        this.userId = session.userId;
        this.location = session.location;
    }

    public String getSessionToken() {
        return token;
    }

    public String getUserIdentity() {
        return userId;
    }

    public String getLocation() {
        return location;
    }

    public static boolean isProtected(String resource) {
        String list = setting("authenticate.protectedresources");
        return list != null && Arrays.asList(list.trim().split("\\s+")).contains(resource);
    }

    private static synchronized String setting(String key) {
        if (settings == null) {
            Properties p = new Properties();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            InputStream in = cl == null ? null : cl.getResourceAsStream("iamfw.properties");
            if (in == null) {
                in = ObUserSession.class.getClassLoader().getResourceAsStream("iamfw.properties");
            }
            try {
                if (in != null) {
                    p.load(in);
                    in.close();
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            settings = p;
        }
        return settings.getProperty(key);
    }
}
