package gov.zenleza.iamfw.webservices.coreid;

import gov.zenleza.iamfw.webservices.dataobjects.Subscriber;
import gov.zenleza.iamfw.webservices.delegatedadministration.DelegatedAdminServiceBusiness;
import gov.zenleza.iamfw.webservices.exception.DelegatedAdministrationServiceException;

import java.util.List;

/**
 * <p>The DoesRegistrationTicketExist class is provided as a convenience method for determining if
 * a self-registration request for an e-mail address and community is pending.</p>
 */
public class DoesRegistrationTicketExist extends CommonService {

    /**
     * <p>Returns true if a pending registration ticket asks for the community (its
     * epaUserPrimaryCommunity) for the e-mail address (its epaforwardemailaddress), ignoring
     * case.</p>
     */
    public static boolean doesRegistrationTicketExist(String emailAddress, String community)
            throws DelegatedAdministrationServiceException {
        List subscribers = DelegatedAdminServiceBusiness.getInstance().getPendingRegistrationSubscribers(
                community, new Integer(0), new Integer(0));
        for (int i = 0; i < subscribers.size(); i++) {
            Subscriber subscriber = (Subscriber) subscribers.get(i);
            if (emailAddress != null && emailAddress.equalsIgnoreCase(subscriber.getEpaForwardEmailAddress())) {
                return true;
            }
        }
        return false;
    }
}
