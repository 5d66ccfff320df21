/*
 * Gives the authentication checks one checked exception type with a fixed message for each
 * missing-argument case, as shared constants that callers throw directly instead of building new
 * instances.
 */
package gov.zenleza.iamfw.webservices.exception;

/**
 * Raised when a sign-in, a token or a resource check fails.
 */
public class AuthenticationManagerException extends Exception
{
    /**
     * Each constant is a single instance made when the class loads, so every throw reuses it and
     * its stack trace records that load, not the throwing call.
     */
    public static final AuthenticationManagerException SECURITY_TOKEN_REQUIRED = new AuthenticationManagerException("The security token is required.");
    public static final AuthenticationManagerException USER_IDENTIFIER_REQUIRED = new AuthenticationManagerException("The user identifier is required.");
    public static final AuthenticationManagerException USER_CREDENTIAL_REQUIRED = new AuthenticationManagerException("The user credential is required.");
    public static final AuthenticationManagerException AUTH_METHOD_REQUIRED = new AuthenticationManagerException("The authentication method is required.");
    public static final AuthenticationManagerException CLIENT_HOST_REQUIRED = new AuthenticationManagerException("The client host is required.");
    public static final AuthenticationManagerException RESOURCE_URI_REQUIRED = new AuthenticationManagerException("The resource URI is required.");

    public AuthenticationManagerException(String message)
    {
        super(message);
    }
}
