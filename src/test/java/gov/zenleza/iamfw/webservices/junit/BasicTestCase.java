/*
 * Shared JUnit 3 base for the web service suites. Before every test method, setUp derives one
 * endpoint address per service from UnitTestConstants.endpoint, asks each service locator for a
 * client stub, and leaves the seven stubs in protected fields that subclass tests call directly.
 * All stubs share one base address, so switching servers means changing only that constant.
 * printErrors is a console helper that dumps an array of service Error records under a method
 * name.
 */
package gov.zenleza.iamfw.webservices.junit;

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

import junit.framework.TestCase;

public class BasicTestCase extends TestCase {

    /**
     * The stub fields stay null until setUp assigns them. Since JUnit calls setUp before each test
     * method, every test works with freshly built stubs.
     */
    protected AuthMgr authMgr;
    protected UserMgr userMgr;
    protected GroupMgr groupMgr;
    protected SelfService selfService;
    protected UserService userService;
    protected ProvisioningService provisioningService;
    protected DelegatedAdministrationService delegatedAdministrationService;

    public BasicTestCase(String name) {
        super(name);
    }
    
    /**
     * Overrides TestCase.setUp, so a subclass that overrides it again must call super.setUp or its
     * stub fields stay null.
     */
    public void setUp() {
        try {
            
            String endpoint = UnitTestConstants.endpoint;
            
            // Removes one trailing slash so the service names can be appended with their own
            // slash. For example, base/ becomes base and then base/AuthMgr, not base//AuthMgr.
            // Only one slash is stripped, and a null endpoint throws here and is wrapped in a
            // RuntimeException below.
            if(endpoint.endsWith("/"))
                endpoint = endpoint.substring(0, (endpoint.length()-1));
            
            String endpointAddress;
        
            /* AuthMgr */
            endpointAddress = endpoint + "/AuthMgr";
            // Each locator gets its address before its getter is called, so the stub it returns is
            // bound to that address. The same order is repeated for every service below.
            AuthMgrServiceLocator authMgrServiceLocator = new AuthMgrServiceLocator();
            authMgrServiceLocator.setAuthMgrEndpointAddress(endpointAddress);
            authMgr = authMgrServiceLocator.getAuthMgr();
            
            /* UserMgr */
            endpointAddress = endpoint + "/UserMgr";
            UserMgrServiceLocator userMgrServiceLocator = new UserMgrServiceLocator();
            userMgrServiceLocator.setUserMgrEndpointAddress(endpointAddress);
            userMgr = userMgrServiceLocator.getUserMgr();
            
            /* GroupMgr */
            endpointAddress = endpoint + "/GroupMgr";
            GroupMgrServiceLocator groupMgrServiceLocator = new GroupMgrServiceLocator();
            groupMgrServiceLocator.setGroupMgrEndpointAddress(endpointAddress);
            groupMgr = groupMgrServiceLocator.getGroupMgr();
            
            /* SelfService */
            endpointAddress = endpoint + "/SelfService";
            SelfServiceServiceLocator selfServiceServiceLocator = new SelfServiceServiceLocator();
            selfServiceServiceLocator.setSelfServiceEndpointAddress(endpointAddress);
            selfService = selfServiceServiceLocator.getSelfService();
            
            /* UserService */
            endpointAddress = endpoint + "/UserService";
            UserServiceServiceLocator userServiceServiceLocator = new UserServiceServiceLocator();
            userServiceServiceLocator.setUserServiceEndpointAddress(endpointAddress);
            userService = userServiceServiceLocator.getUserService();
            
            /* ProvisioningService */
            endpointAddress = endpoint + "/ProvisioningService";
            ProvisioningServiceServiceLocator provisioningServiceServiceLocator = new ProvisioningServiceServiceLocator();
            provisioningServiceServiceLocator.setProvisioningServiceEndpointAddress(endpointAddress);
            provisioningService = provisioningServiceServiceLocator.getProvisioningService();
            
            /* DelegatedAdministrationService */
            endpointAddress = endpoint + "/DelegatedAdministrationService";
            DelegatedAdministrationServiceServiceLocator delegatedAdministrationServiceServiceLocator = new DelegatedAdministrationServiceServiceLocator();
            delegatedAdministrationServiceServiceLocator.setDelegatedAdministrationServiceEndpointAddress(endpointAddress);
            delegatedAdministrationService = delegatedAdministrationServiceServiceLocator.getDelegatedAdministrationService();
            
        } catch (Exception e) {
            // A stub that cannot be built ends the test here, with this cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * A null array prints only the method name, and an empty one prints the same. Otherwise each
     * entry prints its code and message in array order.
     */
    public void printErrors(String methodName, gov.zenleza.iamfw.webservices.common.Error[] errors) {
        System.out.println("methodName: " + methodName);
        if(errors!=null) {
            for (int i = 0; i < errors.length; i++) {
                // The type is written in full because a bare Error would resolve to
                // java.lang.Error, which is not imported over.
                gov.zenleza.iamfw.webservices.common.Error error = errors[i];
                System.out.println("Error code: " + error.getErrorCode());
                System.out.println("Error message: " + error.getErrorMessage());
            }
        }
    }

}
