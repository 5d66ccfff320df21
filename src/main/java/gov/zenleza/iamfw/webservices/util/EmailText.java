/*
 * Builds the plain-text bodies of the access-request and registration result mails by string
 * concatenation. A null argument shows up as the word null.
 */
package gov.zenleza.iamfw.webservices.util;

/**
 * Bodies of the mails sent when a request is approved or rejected and the approver gave no
 * message of its own.
 */
public class EmailText
{
    public static String getAccessRequestApprovedEmailText(String displayName, String groupName)
    {
        // For displayName "D" and groupName "G" this returns "Dear D," and two line breaks, then
        // "Your request for access to the 'G' community has been approved." and a final line
        // break.
        return "Dear " + displayName + ",\n\nYour request for access to the '" + groupName
                + "' community has been approved.\n";
    }

    public static String getAccessRequestRejectedEmailText(String displayName, String groupName)
    {
        return "Dear " + displayName + ",\n\nYour request for access to the '" + groupName
                + "' community has been rejected.\n";
    }

    public static String getAccessApprovalToUserEmailText(String fullName, String community,
            String userId, String password)
    {
        return "Dear " + fullName + ",\n\nYour registration for the '" + community
                + "' community has been approved.\n\nUser id: " + userId + "\nPassword: " + password
                + "\n\nPlease change your password when you first sign in.\n";
    }

    public static String getAccessRejectedToUserEmailText(String fullName, String community)
    {
        return "Dear " + fullName + ",\n\nYour registration for the '" + community
                + "' community has been rejected.\n";
    }
}
