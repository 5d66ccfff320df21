package gov.zenleza.iamfw.webservices.util;

/**
 * String checks shared by the validators.
 */
public class StringUtil
{
    public static boolean isNullOrEmpty(String s)
    {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(String s)
    {
        return s == null || s.trim().length() == 0;
    }

    /**
     * True when the value holds a character other than a letter, a digit, a space or one of
     * "@._-'".
     */
    public static boolean isSpecialCharacter(String s)
    {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!Character.isLetterOrDigit(c) && " @._-'".indexOf(c) < 0) {
                return true;
            }
        }
        return false;
    }
}
