package gov.zenleza.iamfw.webservices.util;

import java.util.Properties;

/**
 * Gives the text of each e-mail text key, from iamfw-emails.properties on the classpath.
 */
public class IAMFWEmailReader
{
    private static final Properties texts = IAMFWPropertyReader.load("iamfw-emails.properties");

    public static String getValue(String key)
    {
        return texts.getProperty(key);
    }
}
