/*
 * Carries failures of identity lookups. Shared constants cover fixed argument, lookup and search
 * errors, and the constructors that take a cause keep an underlying directory or server error
 * attached to the new exception.
 */
package gov.zenleza.iamfw.webservices.exception;

/**
 * Raised when the identity server or the directory cannot answer, or an identity argument is
 * missing or malformed.
 */
public class CoreIdException extends Exception
{
    /**
     * Shared instances are created at class load, so throwing one reuses the same object, with the
     * same message and stack trace on every throw.
     */
    public static final CoreIdException USER_ID_REQUIRED = new CoreIdException("The user identifier is required.");
    public static final CoreIdException USER_NOT_FOUND = new CoreIdException("The user identifier was not found in the repository.");
    public static final CoreIdException USER_NOT_UNIQUE = new CoreIdException("More than one user has this user identifier.");
    public static final CoreIdException INVALID_EPA_IDENTIFIER = new CoreIdException("The user identifier is not of the form first_last.");
    public static final CoreIdException FIRST_NAME_REQUIRED = new CoreIdException("The first name is required.");
    public static final CoreIdException LAST_NAME_REQUIRED = new CoreIdException("The last name is required.");
    public static final CoreIdException SEARCH_ATTRIBUTES_REQUIRED = new CoreIdException("The search attributes are required.");
    public static final CoreIdException SEARCH_OPERATION_REQUIRED = new CoreIdException("The search operation is required.");
    public static final CoreIdException SEARCH_OPERATION_ERROR = new CoreIdException("The search could not be completed.");
    public static final CoreIdException GROUP_ID_REQUIRED = new CoreIdException("The group identifier is required.");
    public static final CoreIdException GROUP_NOT_FOUND = new CoreIdException("The group identifier was not found in the repository.");
    public static final CoreIdException NEW_CREDENTIAL_REQUIRED = new CoreIdException("The new user credential is required.");

    public CoreIdException(String message)
    {
        super(message);
    }

    /**
     * Keeps the wrapped failure as the cause.
     */
    public CoreIdException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * With only a cause, Throwable sets the message to the cause's toString, or to null if the
     * cause is null.
     */
    public CoreIdException(Throwable cause)
    {
        super(cause);
    }
}
