package gov.zenleza.iamfw.webservices.util;

import java.security.SecureRandom;

/**
 * Makes passwords for approved self-registered users: ten letters and digits, always with at
 * least one of each, so that they pass the password rule.
 */
public class RandomPassword
{
    private static final String LETTERS = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "23456789";
    private static final SecureRandom random = new SecureRandom();

    public static String generateRandomPassword()
    {
        StringBuffer pwd = new StringBuffer();
        for (int i = 0; i < 8; i++) {
            pwd.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        pwd.append(DIGITS.charAt(random.nextInt(DIGITS.length())));
        pwd.append(DIGITS.charAt(random.nextInt(DIGITS.length())));
        return pwd.toString();
    }
}
