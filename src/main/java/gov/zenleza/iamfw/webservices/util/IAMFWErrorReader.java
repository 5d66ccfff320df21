package gov.zenleza.iamfw.webservices.util;

import java.util.Properties;

/**
 * Gives the text of each error code, from iamfw-errors.properties on the classpath.
 */
public class IAMFWErrorReader
{
    private static final Properties texts = IAMFWPropertyReader.load("iamfw-errors.properties");

    public static String getValue(long code)
    {
        return texts.getProperty(String.valueOf(code));
    }
}
