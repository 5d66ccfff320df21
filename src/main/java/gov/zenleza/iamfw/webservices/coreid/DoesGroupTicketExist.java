package gov.zenleza.iamfw.webservices.coreid;

import gov.zenleza.iamfw.webservices.dataobjects.WorkFlowTicket;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceBusiness;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;

import java.util.List;

/**
 * <p>The DoesGroupTicketExist class is provided as a convenience method for determining if a
 * request to subscribe a user to a group is pending.</p>
 */
public class DoesGroupTicketExist extends CommonService {

    /**
     * <p>Returns true if a pending group ticket targets the group (ignoring case) and would add
     * the user's DN to its members.</p>
     */
    public static boolean doesGroupTicketExist(String userId, String groupName) throws CoreIdException {
        DelegatedAdminServiceBusiness business = DelegatedAdminServiceBusiness.getInstance();
        String userDn = getUserDN(userId);
        List tickets = business.workflowTicketSearchPendingGroupMembers(new Integer(0), new Integer(0));
        for (int i = 0; userDn != null && i < tickets.size(); i++) {
            WorkFlowTicket ticket = (WorkFlowTicket) tickets.get(i);
            WorkFlowTicket info = business.getPendingGroupSubscriptionWorkflowTicketInfo(
                    ticket.getWorkflowInstanceDn(), ticket.getWorkflowStepInstanceId());
            if (info != null && info.getRequestedFor() != null && info.getRequestedFor().equalsIgnoreCase(groupName)) {
                List newMembers = business.getApproveGroupMemberSubscriptionInfo(ticket);
                for (int j = 0; newMembers != null && j < newMembers.size(); j++) {
                    if (userDn.equalsIgnoreCase((String) newMembers.get(j))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
