/*
 * Offers preallocated exceptions for user-management argument checks, each created once at class
 * load and reused on every throw.
 */
package gov.zenleza.iamfw.webservices.exception;

/**
 * Raised when a user-management argument is missing or invalid.
 */
public class UserManagerException extends Exception
{
    public static final UserManagerException FIRST_NAME_REQUIRED = new UserManagerException("The first name is required.");
    public static final UserManagerException LAST_NAME_REQUIRED = new UserManagerException("The last name is required.");
    public static final UserManagerException USER_CREDENTIAL_REQUIRED = new UserManagerException("The user credential is required.");
    public static final UserManagerException AUTHENTICATION_TYPE_REQUIRED = new UserManagerException("The authentication type is required.");
    /**
     * Same message as the matching CoreIdException constant, but a distinct type, so callers can
     * tell which layer rejected the identifier.
     */
    public static final UserManagerException INVALID_EPA_IDENTIFIER = new UserManagerException("The user identifier is not of the form first_last.");

    public UserManagerException(String message)
    {
        super(message);
    }
}
