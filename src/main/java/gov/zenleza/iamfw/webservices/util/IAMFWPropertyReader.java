/*
 * Reads iamfw.properties once when the class loads and answers lookups from it. It also gives the
 * other readers in the package the same load routine for their own files. Beyond plain lookups, it
 * builds a service account from three settings and parses the comma-separated community list into
 * display objects.
 */
package gov.zenleza.iamfw.webservices.util;

import gov.zenleza.iamfw.webservices.dataobjects.ServiceAccount;
import gov.zenleza.iamfw.webservices.dataobjects.SubscriberGroupDisplay;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Reads the settings file iamfw.properties from the classpath.
 */
public class IAMFWPropertyReader
{
    private static final Properties settings = load("iamfw.properties");

    /**
     * Loads a properties file from the classpath; a missing file gives no entries.
     */
    static Properties load(String resource)
    {
        // A missing resource returns this empty Properties, so every lookup on it yields null.
        Properties p = new Properties();
        try {
            InputStream in = IAMFWPropertyReader.class.getClassLoader().getResourceAsStream(resource);
            if (in != null) {
                p.load(in);
                in.close();
            }
        } catch (java.io.IOException e) {
            // Wrapped as unchecked so it can leave the static initializers that call load; a class
            // whose initializer throws it fails to initialize.
            throw new IllegalStateException("Unable to read " + resource, e);
        }
        return p;
    }

    public static String getValue(String key)
    {
        return settings.getProperty(key);
    }

    public static ServiceAccount getServiceAccount()
    {
        return new ServiceAccount(getValue("serviceaccount.login"),
                getValue("serviceaccount.password"), getValue("serviceaccount.domain"));
    }

    /**
     * The communities of selfregistration.communities, each given as cn:display name.
     */
    public static List getSelfRegistrationCommunities()
    {
        List communities = new ArrayList();
        // selfregistration.communities must be set. Example: "water:Water Programs, air" yields cn
        // "water" named "Water Programs" and cn "air" named "air".
        StringTokenizer st = new StringTokenizer(getValue("selfregistration.communities"), ",");
        while (st.hasMoreTokens()) {
            // The limit of 2 splits only at the first colon, so "a:b:c" gives cn "a" and name
            // "b:c".
            String[] community = st.nextToken().trim().split(":", 2);
            SubscriberGroupDisplay sgd = new SubscriberGroupDisplay();
            sgd.setGroupCN(community[0]);
            sgd.setGroupName(community.length > 1 ? community[1] : community[0]);
            communities.add(sgd);
        }
        return communities;
    }

    /**
     * The display name of a configured community, or the cn itself when it is not configured.
     */
    public static String getCommunityDisplayName(String communityCn)
    {
        // Re-parses the setting on each call. The first cn that matches without regard to case
        // wins, and a null cn matches none and comes back as null.
        List communities = getSelfRegistrationCommunities();
        for (int i = 0; i < communities.size(); i++) {
            SubscriberGroupDisplay sgd = (SubscriberGroupDisplay) communities.get(i);
            if (sgd.getGroupCN().equalsIgnoreCase(communityCn)) {
                return sgd.getGroupName();
            }
        }
        return communityCn;
    }
}
