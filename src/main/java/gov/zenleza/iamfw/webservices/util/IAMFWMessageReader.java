package gov.zenleza.iamfw.webservices.util;

import java.util.Properties;

/**
 * Gives the text of each message key, from iamfw-messages.properties on the classpath.
 */
public class IAMFWMessageReader
{
    private static final Properties texts = IAMFWPropertyReader.load("iamfw-messages.properties");

    public static String getValue(String key)
    {
        return texts.getProperty(key);
    }
}
