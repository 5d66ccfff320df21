package gov.zenleza.iamfw.webservices.coreid;

/**
 * <p>The PasswordFactory class holds the password rule: at least eight characters, with at least
 * one letter and one digit.</p>
 */
public class PasswordFactory {

    public static boolean validatePassword(String password) {
        return password != null && password.length() >= 8 && password.matches(".*[A-Za-z].*")
                && password.matches(".*[0-9].*");
    }
}
