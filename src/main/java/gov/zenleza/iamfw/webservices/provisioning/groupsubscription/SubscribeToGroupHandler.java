/*
 * Entry point for a group-subscription request. It runs the validator and, only when no errors
 * come back, asks SubscribeToGroup to perform the subscription. Otherwise it returns the
 * validation errors in a Response with a null confirmation and status "1".
 */
package gov.zenleza.iamfw.webservices.provisioning.groupsubscription;

import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Request;

import java.util.List;

/**
 * Handles the incoming request by calling the validation method and then
 * SubscribeToGroup to carry out the subscription.
 */
public class SubscribeToGroupHandler {

    private static IAMFWLogger logger = new IAMFWLogger(SubscribeToGroupHandler.class);

    /**
     * Singleton, created on the first getInstance call and returned unchanged on every later call.
     */
    private static SubscribeToGroupHandler subscribeToGroupHandler = null;

    private SubscribeToGroupHandler() {
    }

    public static SubscribeToGroupHandler getInstance() {
        return (subscribeToGroupHandler == null) ? (subscribeToGroupHandler = new SubscribeToGroupHandler()) : subscribeToGroupHandler;
    }

    public gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response subscribeToGroup(Request req) {
        gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response response = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response();

        // validate returns a list that is never null, and it is empty only when every check
        // passed, so isEmpty alone decides whether the subscription is attempted.
        List errorList = SubscribeToGroupValidator.getInstance().validate(req);
        if (errorList.isEmpty()) {
            String userid = req.getUserId();
            String group = req.getGroupName();
            response = SubscribeToGroup.subscribeUser(userid, group);
        } else {
            // The list elements are cast to the shared Error type and copied in order. For
            // example, three validation failures give a three-element error array on the response.
            gov.zenleza.iamfw.webservices.common.Error err[] = new gov.zenleza.iamfw.webservices.common.Error[errorList.size()];
            for (int i = 0; i < err.length; i++) {
                err[i] = (gov.zenleza.iamfw.webservices.common.Error) errorList.get(i);
            }

            response.setConfirmation(null);
            response.setErrors(err);
            response.setStatus("1"); // error
        }

        return response;
    }
}
