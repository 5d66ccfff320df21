/*
 * Local-schema Response subtype that adds no fields or behaviour.
 */
package gov.zenleza.iamfw.webservices.provisioning.groupsubscription;

public class SubscribeToGroupResponse extends gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response {
}
