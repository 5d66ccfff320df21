/*
 * Extends the shared error-and-status response with one Confirmation field, so a single object can
 * carry errors, a status string and a confirmation together.
 */
package gov.zenleza.iamfw.webservices.provisioning.groupsubscription;

import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Confirmation;

import java.io.Serializable;

public class Response extends gov.zenleza.iamfw.webservices.common.Response implements Serializable {
    
    private Confirmation confirmation;

    public Response() {
    }

    /**
     * The errors and the status go to the parent constructor, and the confirmation is stored here.
     */
    public Response(gov.zenleza.iamfw.webservices.common.Error[] errors, String status, Confirmation confirmation) {
        super(errors, status);
        this.confirmation = confirmation;
    }
    public Confirmation getConfirmation() {
        return confirmation;
    }
    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }
}
