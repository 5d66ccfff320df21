/*
 * Signals a failed delegated-administration step and can wrap the underlying exception as its
 * cause, so the original failure stays reachable.
 */
package gov.zenleza.iamfw.webservices.exception;

/**
 * Raised when a delegated-administration back-end step fails.
 */
public class DelegatedAdministrationServiceException extends Exception
{
    public DelegatedAdministrationServiceException(String message)
    {
        super(message);
    }

    public DelegatedAdministrationServiceException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
