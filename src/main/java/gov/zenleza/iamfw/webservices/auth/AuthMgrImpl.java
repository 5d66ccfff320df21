/*
 * Signs users in and answers questions about their sessions through one shared instance. Sign-in
 * runs checkCredentials, then signIn, which confirms that the user exists before it opens an
 * ObUserSession and returns that session's token. Every later call turns the token back into a
 * session through getSession, and validate, getUserId and centralValidate read from it. The
 * central variants add a client host and a protected resource: centralAuth binds the host into the
 * session, and centralValidate compares the host against it.
 */
package gov.zenleza.iamfw.webservices.auth;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.coreid.DoesUserExist;
import gov.zenleza.iamfw.webservices.exception.AuthenticationManagerException;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import com.oblix.access.ObAccessException;
import com.oblix.access.ObUserSession;

/**
 * Signs users in through the access server and checks its session tokens. The in-process callers
 * use it directly; the AuthMgr service (AuthMgrSoapBindingImpl) forwards to it. Every AuthMethod
 * checks the password alike.
 */
public class AuthMgrImpl {

    private static IAMFWLogger logger = new IAMFWLogger(AuthMgrImpl.class);

    /**
     * Created eagerly when the class loads. The instance holds no per-user state, so every caller
     * can share it.
     */
    private static AuthMgrImpl instance = new AuthMgrImpl();

    private AuthMgrImpl() {
    }

    public static AuthMgrImpl getInstance() {
        return instance;
    }

    /**
     * True for a live session; an unknown token throws instead of returning false.
     */
    public boolean validate(String token) throws AuthenticationManagerException {
        // getSession throws for an empty or rejected token, so reaching the return means the token
        // produced a session.
        getSession(token);
        return true;
    }

    public String getUserId(String token) throws AuthenticationManagerException {
        return getSession(token).getUserIdentity();
    }

    public String authenticate(String userId, String password, AuthMethod authMethod)
            throws AuthenticationManagerException, CoreIdException {
        // The checks run in the order userId, password, authMethod, so a call missing all three
        // reports USER_IDENTIFIER_REQUIRED.
        checkCredentials(userId, password, authMethod);
        // A null client host leaves this session unbound to any host.
        return signIn(userId, password, null);
    }

    /**
     * The form the services use, with the method's value, e.g. "password".
     */
    public String authenticate(String userId, String password, String authMethod)
            throws AuthenticationManagerException, CoreIdException {
        // A null method value stays null, so checkCredentials reports AUTH_METHOD_REQUIRED and
        // fromValue is never given null.
        return authenticate(userId, password, authMethod == null ? null : AuthMethod.fromValue(authMethod));
    }

    /**
     * Signs in for a protected resource; the token is bound to the client host.
     */
    public String centralAuth(String userId, String password, AuthMethod authMethod, String clientHost,
            String resource) throws AuthenticationManagerException, CoreIdException {
        // The credentials are checked before the host and resource, so a missing password is
        // reported ahead of a missing host.
        checkCredentials(userId, password, authMethod);
        if (StringUtil.isNullOrEmpty(clientHost)) {
            throw AuthenticationManagerException.CLIENT_HOST_REQUIRED;
        }
        if (StringUtil.isNullOrEmpty(resource)) {
            throw AuthenticationManagerException.RESOURCE_URI_REQUIRED;
        }
        // The resource is checked before any session is opened, so an unprotected resource never
        // leads to a sign-in.
        if (!ObUserSession.isProtected(resource)) {
            throw new AuthenticationManagerException("The default resource " + resource + " is not protected.");
        }
        return signIn(userId, password, clientHost);
    }

    public boolean centralValidate(String token, String clientHost, String resource)
            throws AuthenticationManagerException {
        // The token is resolved first, so a bad token is reported even when the resource or host
        // is also missing. Here the resource is checked before the host, the reverse of
        // centralAuth.
        ObUserSession session = getSession(token);
        if (StringUtil.isNullOrEmpty(resource)) {
            throw AuthenticationManagerException.RESOURCE_URI_REQUIRED;
        }
        if (StringUtil.isNullOrEmpty(clientHost)) {
            throw AuthenticationManagerException.CLIENT_HOST_REQUIRED;
        }
        if (!ObUserSession.isProtected(resource)) {
            throw new AuthenticationManagerException("Validation failed due to invalid resource: " + resource + ".");
        }
        // This is an exact, case-sensitive string comparison with the location the session
        // reports. A host written differently from the one given to centralAuth fails.
        if (!clientHost.equals(session.getLocation())) {
            throw new AuthenticationManagerException("Invalid Client Host address.");
        }
        return true;
    }

    /**
     * Empty means null or empty as StringUtil judges it, and the first failing check wins.
     */
    private void checkCredentials(String userId, String password, AuthMethod authMethod)
            throws AuthenticationManagerException {
        if (StringUtil.isNullOrEmpty(userId)) {
            throw AuthenticationManagerException.USER_IDENTIFIER_REQUIRED;
        }
        if (StringUtil.isNullOrEmpty(password)) {
            throw AuthenticationManagerException.USER_CREDENTIAL_REQUIRED;
        }
        if (authMethod == null) {
            throw AuthenticationManagerException.AUTH_METHOD_REQUIRED;
        }
    }

    private String signIn(String userId, String password, String clientHost)
            throws AuthenticationManagerException, CoreIdException {
        // Existence is checked first, so an unknown user gets CoreIdException.USER_NOT_FOUND
        // rather than a message from the session layer.
        if (!DoesUserExist.doesUserExist(userId)) {
            throw CoreIdException.USER_NOT_FOUND;
        }
        try {
            return new ObUserSession(userId, password, clientHost).getSessionToken();
        } catch (ObAccessException e) {
            // Only sign-in failures are logged here. The caller receives the same message.
            logger.log(1, e.getMessage());
            throw new AuthenticationManagerException(e.getMessage());
        }
    }

    /**
     * An empty token is rejected before ObUserSession is touched. Otherwise a new session object
     * is built from the token on every call, and none is cached.
     */
    private ObUserSession getSession(String token) throws AuthenticationManagerException {
        if (StringUtil.isNullOrEmpty(token)) {
            throw AuthenticationManagerException.SECURITY_TOKEN_REQUIRED;
        }
        try {
            return new ObUserSession(token);
        } catch (ObAccessException e) {
            throw new AuthenticationManagerException(e.getMessage());
        }
    }
}
