package gov.zenleza.iamfw.webservices.junit;

import gov.zenleza.iamfw.webservices.common.AuthMethod;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Request;
import gov.zenleza.iamfw.webservices.delegatedadministration.getpendingrequests.localschema.Response;
import gov.zenleza.iamfw.webservices.selfservice.register.localschema.Notify;

import java.rmi.RemoteException;

/**
 * Tests for the delegated administration service's group member and group owner calls. authMgr and
 * delegatedAdministrationService are not declared here, so they come from BasicTestCase. Most
 * tests sign in with UnitTestConstants.validUserId, and they rely on server data: the user must
 * own group "eSc" but not "dba", and user "sampleuser" must exist.
 */
public class DelegatedAdministrationServiceTest extends BasicTestCase {

  /**
   * The requesting user is expected not to own group "dba", so removing "portal" from it should
   * fail with code 892. The add-owner test below uses the same group but expects a different code,
   * 912.
   */
  public void testRemoveGroupMemberGroupNotOwnedByRequestingUser() {
    boolean notGroupOwner=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(validToken, "dba", notify, "portal");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = delegatedAdministrationService.removeGroupMember(request);
      // A failed call is recognised as status "1" with a non-empty error list. Any other status,
      // or a null or empty error list, leaves the flag false and the assertion fails.
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        // Every error is scanned, so 892 may appear anywhere in the list. Other codes are ignored
        // rather than failing the test.
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 892 :
              notGroupOwner = true;
              break;
          }
        }
      }
      assertTrue(notGroupOwner);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  public void testRemoveGroupMember() {
    boolean removeMember=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      // make sure the user is a member before removing it
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request removeGroupMemberRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(validToken, "eSc", notify, "sampleuser");
      // The add's response is ignored. If the member is already present the add may fail, but the
      // group still ends up with the member that the removal below needs.
      delegatedAdministrationService.addGroupMember(removeGroupMemberRequest);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Request(validToken, "eSc", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupmember.localschema.Response response = delegatedAdministrationService.removeGroupMember(request);
      // Success is recognised as status "0" with a confirmation present. The error list is not
      // checked on this path.
      if (response != null && "0".equalsIgnoreCase(response.getStatus()) && response.getConfirmation() != null) {
        // Only confirmation code 8800 counts as a successful removal. Any other code leaves
        // removeMember false.
        switch (response.getConfirmation().getConfirmationCode().intValue()) {
          case 8800 :
            removeMember = true;
            break;
        }
      }
      assertTrue(removeMember);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }

  /**
   * The whole request is null, so no token is obtained and code 903 is expected.
   */
  public void testAddGroupOwnerNullRequest() {
    boolean nullRequest=false;
    try{
      // A null request is expected to come back as an error response, not as a RemoteException. A
      // RemoteException would end in fail() instead.
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(null);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && "1".equalsIgnoreCase(response.getStatus())
        && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 903 :
              nullRequest = true;
              break;
          }
        }
      }
      assertTrue(nullRequest);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * The token comes from UnitTestConstants.nullToken, and code 901 is expected. The empty-token
   * test below expects the same code.
   */
  public void testAddGroupOwnerNullToken() {
    boolean nullToken=false;
    try{
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(UnitTestConstants.nullToken, "eSc", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && "1".equalsIgnoreCase(response.getStatus())
        && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 901 :
              nullToken = true;
              break;
          }
        }
      }
      assertTrue(nullToken);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  public void testAddGroupOwnerEmptyToken() {
    boolean emptyToken=false;
    try{
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      // An empty token is expected to be rejected with the same code, 901, as the null token.
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request("", "eSc", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && "1".equalsIgnoreCase(response.getStatus())
        && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 901 :
              emptyToken = true;
              break;
          }
        }
      }
      assertTrue(emptyToken);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }

  public void testAddGroupOwnerInvalidToken() {
    boolean invalidToken=false;
    try{
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      // A non-empty token that the service is expected not to accept. Unlike the null and empty
      // cases, this expects code 902.
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request("x5Ez+mibO0Xem2PWBqCyoQoWXBRfxVjzJmAgYSq4KyE1zAGeGlciXgwTony1ymf+yTlOxLW+/ytP+o6WFz1KilFDK7H5gSn/optOkDxUp0HPIpMj3iZ5tzzegololq8iSwb6GX5zD9iY7BFdX1idtdgT+gyAU4GxoEDjmUzEzK7KQnB8PM2Ej90NRIgFr7+24kzzZc0PbGNUVFIIOt9MifsCafQMmRhdYNNe1mbWXA1M9WPfVBBBQfVVMon5S1bB", "eSc", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 902 :
              invalidToken = true;
              break;
          }
        }
      }
      assertTrue(invalidToken);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * A null group name and an empty one both expect code 904, while an unknown name expects 905.
   */
  public void testAddGroupOwnerNullGroupName() {
    boolean nullGroupName=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      // The token here is real, so the group name check is the one expected to fail.
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, UnitTestConstants.nullGroupName, notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 904 :
              nullGroupName = true;
              break;
          }
        }
      }
      assertTrue(nullGroupName);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  public void testAddGroupOwnerEmptyGroupName() {
    boolean emptyGroupName=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 904 :
              emptyGroupName = true;
              break;
          }
        }
      }
      assertTrue(emptyGroupName);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * "XYZ" is expected not to name an existing group, which gives code 905 rather than the 904 used
   * for a missing name.
   */
  public void testAddGroupOwnerInvalidGroupName() {
    boolean invalidGroupName=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "XYZ", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 905 :
              invalidGroupName = true;
              break;
          }
        }
      }
      assertTrue(invalidGroupName);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * A null owner id and an empty one both expect code 906, while an unknown id expects 907.
   */
  public void testAddGroupOwnerNullGroupOwnerId() {
    boolean nullGroupOwnerId=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "eSc", notify, UnitTestConstants.nullGroupOwnerId);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 906 :
              nullGroupOwnerId = true;
              break;
          }
        }
      }
      assertTrue(nullGroupOwnerId);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  public void testAddGroupOwnerEmptyGroupOwnerId() {
    boolean emptyGroupOwnerId=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "eSc", notify, "");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 906 :
              emptyGroupOwnerId = true;
              break;
          }
        }
      }
      assertTrue(emptyGroupOwnerId);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * "xyz" is expected not to name an existing user, which gives code 907. If such a user existed
   * on the server, this test would fail.
   */
  public void testAddGroupOwnerInvalidGroupOwnerId() {
    boolean invalidGroupOwnerId=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "eSc", notify, "xyz");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 907 :
              invalidGroupOwnerId = true;
              break;
          }
        }
      }
      assertTrue(invalidGroupOwnerId);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Only the second add's response is checked. The first add's result is ignored, because code 908
   * is expected on the second add either way.
   */
  public void testAddGroupOwnerAlreadyExists() {
    boolean userAlreadyOwner=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request removeGroupOwnerRequest = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "eSc", notify, "sampleuser");
      // The removal's response is ignored. It only moves "sampleuser" toward a non-owner state
      // before the two adds.
      delegatedAdministrationService.removeGroupOwner(removeGroupOwnerRequest);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "eSc", notify, "sampleuser");
      // the second add of the same owner must be rejected
      delegatedAdministrationService.addGroupOwner(request);
      // The same request object is sent twice, so both adds name the same group and owner.
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response1 =  delegatedAdministrationService.addGroupOwner(request);
      if (response1 != null && "1".equalsIgnoreCase(response1.getStatus()) && response1.getErrors() != null && response1.getErrors().length > 0) {
        for (int i=0; i<response1.getErrors().length; i++) {
          switch (response1.getErrors()[i].getErrorCode().intValue()) {
            case 908 :
              userAlreadyOwner = true;
              break;
          }
        }
      }
      assertTrue(userAlreadyOwner);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
  /**
   * Group "dba" is expected not to be owned by the requesting user, so this add should fail with
   * code 912.
   */
  public void testAddGroupOwnerGroupNotOwnedByRequestingUser() {
    boolean notGroupOwner=false;
    try{
      String validToken = authMgr.authenticate(UnitTestConstants.validUserId, UnitTestConstants.validUserPassword, AuthMethod.password);
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify notify = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Notify(UnitTestConstants.notifyGroupManager,"",UnitTestConstants.notifyUser,"");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request request = new gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Request(validToken, "dba", notify, "sampleuser");
      gov.zenleza.iamfw.webservices.delegatedadministration.groupowner.localschema.Response response =  delegatedAdministrationService.addGroupOwner(request);
      if (response != null && "1".equalsIgnoreCase(response.getStatus()) && response.getErrors() != null && response.getErrors().length > 0) {
        for (int i=0; i<response.getErrors().length; i++) {
          switch (response.getErrors()[i].getErrorCode().intValue()) {
            case 912 :
              notGroupOwner = true;
              break;
          }
        }
      }
      assertTrue(notGroupOwner);
    }
    catch (RemoteException e) {
      fail(e.getMessage());
    }
  }
}
