/*
 * Holds two shared, preallocated errors for a missing group type or role, and each throw reuses
 * the same instance created at class load.
 */
package gov.zenleza.iamfw.webservices.exception;

/**
 * Raised when a group-management argument is missing.
 */
public class GroupManagerException extends Exception
{
    public static final GroupManagerException GROUP_TYPE_REQUIRED = new GroupManagerException("The group type is required.");
    public static final GroupManagerException GROUP_ROLE_REQUIRED = new GroupManagerException("The group role is required.");

    public GroupManagerException(String message)
    {
        super(message);
    }
}
