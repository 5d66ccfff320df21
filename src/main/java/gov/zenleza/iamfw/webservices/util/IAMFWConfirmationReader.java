package gov.zenleza.iamfw.webservices.util;

import java.util.Properties;

/**
 * Gives the text of each confirmation code, from iamfw-confirmations.properties on the classpath.
 */
public class IAMFWConfirmationReader
{
    private static final Properties texts = IAMFWPropertyReader.load("iamfw-confirmations.properties");

    public static String getValue(String key)
    {
        return texts.getProperty(key);
    }
}
