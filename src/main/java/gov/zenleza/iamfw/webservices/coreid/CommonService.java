package gov.zenleza.iamfw.webservices.coreid;

import HTTPClient.NVPair;

import gov.zenleza.iamfw.webservices.constants.IAMFWConstants;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.http.HTTPClientUtil;
import gov.zenleza.iamfw.webservices.http.HTTPQueryResponse;
import gov.zenleza.iamfw.webservices.http.HTTPResponseUtil;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>The CommonService class holds the identity server settings and service account shared by
 * the coreid classes, builds user and group DNs, and posts their queries to the identity
 * server.</p>
 */
public class CommonService {

    protected static final String COREID_PROTOCOL = IAMFWPropertyReader.getValue("coreid.protocol");
    protected static final String COREID_HOST = IAMFWPropertyReader.getValue("coreid.host");
    protected static final String COREID_PORT = IAMFWPropertyReader.getValue("coreid.port");
    protected static final String LOGIN = IAMFWPropertyReader.getServiceAccount().getLogin();
    protected static final String PASSWORD = IAMFWPropertyReader.getServiceAccount().getPassword();
    protected static final String DOMAIN = IAMFWPropertyReader.getServiceAccount().getDomain();
    protected static final String USER_MANAGER_URL = IAMFWConstants.USER_MGR_URL;

    public CommonService() {}

    /**
     * <p>Returns "cn=&lt;userId&gt;,&lt;ldap.base.user.dn&gt;", or null for a null or empty
     * user ID.</p>
     */
    public static String getUserDN(String userId) {
        return StringUtil.isNullOrEmpty(userId) ? null
                : "cn=" + userId + "," + IAMFWPropertyReader.getValue("ldap.base.user.dn");
    }

    /**
     * <p>Returns "cn=&lt;groupName&gt;,&lt;ldap.base.group.dn&gt;", or null for a null or empty
     * group name.</p>
     */
    public static String getGroupDN(String groupName) {
        return StringUtil.isNullOrEmpty(groupName) ? null
                : "cn=" + groupName + "," + IAMFWPropertyReader.getValue("ldap.base.group.dn");
    }

    /**
     * <p>Posts a request built by SOAPRequests to the given application and returns the text
     * message of the reply. A status other than "0" throws a CoreIdException with that text.</p>
     */
    protected static String query(String application, String request) throws CoreIdException {
        InputStream in = null;
        try {
            NVPair[] headers = { new NVPair("Content-Type", "text/xml") };
            in = HTTPClientUtil.executeHttpRequest(application, headers, request).getResponseData().getInputStream();
            HTTPQueryResponse response = HTTPResponseUtil.getQueryResponse(in);
            if (!"0".equals(response.getStatus())) {
                throw new CoreIdException(response.getTextMessage());
            }
            return response.getTextMessage();
        } catch (CoreIdException e) {
            throw e;
        } catch (Exception e) {
            throw new CoreIdException(e.getMessage(), e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                // the reply has been read
            }
        }
    }
}
