/*
 * Builds one shared base URL (scheme, host, port) for an IAM server and hands out SOAP client
 * stubs for seven services by adding a fixed "/iamfw/services/<Name>" path to it. getInstance
 * parses a caller's endpoint string, fills in a port when none is given, and creates the single
 * static instance on the first call; every later getInstance call returns that same instance,
 * whatever arguments it receives. Each service getter builds a fresh generated locator, points it
 * at the composed address and asks it for the stub, so no stub is cached here.
 */
package gov.zenleza.iamfw.client;

import gov.zenleza.iamfw.webservices.auth.AuthMgr;
import gov.zenleza.iamfw.webservices.auth.AuthMgrServiceLocator;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdministrationService;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdministrationServiceServiceLocator;
import gov.zenleza.iamfw.webservices.group.GroupMgr;
import gov.zenleza.iamfw.webservices.group.GroupMgrServiceLocator;
import gov.zenleza.iamfw.webservices.provisioning.ProvisioningService;
import gov.zenleza.iamfw.webservices.provisioning.ProvisioningServiceServiceLocator;
import gov.zenleza.iamfw.webservices.selfservice.SelfService;
import gov.zenleza.iamfw.webservices.selfservice.SelfServiceServiceLocator;
import gov.zenleza.iamfw.webservices.user.UserMgr;
import gov.zenleza.iamfw.webservices.user.UserMgrServiceLocator;
import gov.zenleza.iamfw.webservices.userservice.UserService;
import gov.zenleza.iamfw.webservices.userservice.UserServiceServiceLocator;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

public class IAMLocator {

    private URL host;

    /**
     * Created lazily by the three-argument getInstance and never replaced afterward.
     */
    private static IAMLocator iamLocator;

    /**
     * Fallback ports, used only in the catch branches of getInstance(String).
     */
    private static int defaultHTTPPort = 80;

    private static int defaultHTTPsPort = 443;

    public static IAMLocator getInstance(String endpoint) throws MalformedURLException {

        URL serviceURL = new URL(endpoint);
        int iamport = serviceURL.getPort();

        String protocol = serviceURL.getProtocol();
        // Any protocol other than https (case-insensitive) is rebuilt as plain http.
        String scheme = protocol.equalsIgnoreCase("https") ? "https" : "http";

        if (iamport != -1) {
            return getInstance(scheme, serviceURL.getHost(), iamport);
        }

        if (protocol.equalsIgnoreCase("http")) {
            iamport = serviceURL.getDefaultPort();
            try {
                return getInstance(scheme, serviceURL.getHost(), iamport);
            } catch (Exception e) {
                // Reached only if the first attempt throws; retries with the fixed port 80
                // instead.
                return getInstance(scheme, serviceURL.getHost(), defaultHTTPPort);
            }
        } else if (protocol.equalsIgnoreCase("https")) {
            iamport = serviceURL.getDefaultPort();
            try {
                return getInstance(scheme, serviceURL.getHost(), iamport);
            } catch (Exception e) {
                return getInstance(scheme, serviceURL.getHost(), defaultHTTPsPort);
            }
        } else {
            // For other protocols the -1 port is passed on unchanged, with the http scheme.
            return getInstance(scheme, serviceURL.getHost(), iamport);
        }
    }

    public static IAMLocator getInstance(String host, int port) throws MalformedURLException {
        return getInstance("http", host, port);
    }

    private static IAMLocator getInstance(String scheme, String host, int port)
            throws MalformedURLException {
        // First call wins: once iamLocator is set, the scheme, host and port given here are
        // ignored.
        return ((iamLocator == null) ? (iamLocator = new IAMLocator(scheme, host, port)) : iamLocator);
    }

    private IAMLocator(String host, int port) throws MalformedURLException {
        this("http", host, port);
    }

    private IAMLocator(String scheme, String host, int port) throws MalformedURLException {
        // The URL is built by string concatenation, so host must be a bare host name without
        // scheme or path.
        this.host = new URL(scheme + "://" + host + ":" + Integer.toString(port));
    }

    public AuthMgr getAuthMgr() throws ServiceException {
        String endpointAddress = host.toExternalForm() + "/iamfw/services/AuthMgr";
        AuthMgrServiceLocator locator = new AuthMgrServiceLocator();
        locator.setAuthMgrEndpointAddress(endpointAddress);
        return locator.getAuthMgr();
    }

    public UserMgr getUserManager() throws ServiceException {
        String endpointAddress = host.toExternalForm() + "/iamfw/services/UserMgr";
        UserMgrServiceLocator locator = new UserMgrServiceLocator();
        locator.setUserMgrEndpointAddress(endpointAddress);
        return locator.getUserMgr();
    }

    public GroupMgr getGroupManager() throws ServiceException {
        String endpointAddress = host.toExternalForm() + "/iamfw/services/GroupMgr";
        GroupMgrServiceLocator locator = new GroupMgrServiceLocator();
        locator.setGroupMgrEndpointAddress(endpointAddress);
        return locator.getGroupMgr();
    }

    public SelfService getSelfService() throws ServiceException {
        String endpointAddress = host.toExternalForm() + "/iamfw/services/SelfService";
        SelfServiceServiceLocator locator = new SelfServiceServiceLocator();
        locator.setSelfServiceEndpointAddress(endpointAddress);
        return locator.getSelfService();
    }

    public ProvisioningService getProvisioningService() throws ServiceException {
        String endpointAddress = host.toExternalForm() + "/iamfw/services/ProvisioningService";
        ProvisioningServiceServiceLocator locator = new ProvisioningServiceServiceLocator();
        locator.setProvisioningServiceEndpointAddress(endpointAddress);
        return locator.getProvisioningService();
    }

    public DelegatedAdministrationService getDelegatedAdministrationService()
            throws ServiceException {
        String endpointAddress = host.toExternalForm() + "/iamfw/services/DelegatedAdministrationService";
        DelegatedAdministrationServiceServiceLocator locator = new DelegatedAdministrationServiceServiceLocator();
        locator.setDelegatedAdministrationServiceEndpointAddress(endpointAddress);
        return locator.getDelegatedAdministrationService();
    }

    public UserService getUserService() throws ServiceException {
        String endpointAddress = host.toExternalForm() + "/iamfw/services/UserService";
        UserServiceServiceLocator locator = new UserServiceServiceLocator();
        locator.setUserServiceEndpointAddress(endpointAddress);
        // As in the other getters, a new locator is made per call, so each call returns a separate
        // stub bound to the current base address.
        return locator.getUserService();
    }
}
