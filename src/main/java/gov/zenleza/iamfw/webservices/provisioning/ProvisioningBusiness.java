/*
 * Turns the identity server's XML reply to a group subscription change into a Response. It parses
 * the stream, checks the first ObStatus and ObLink elements, and fills either a confirmation
 * carrying the request id or a single error, with the readers supplying the message text for each
 * code. One instance is shared through getInstance.
 */
package gov.zenleza.iamfw.webservices.provisioning;

import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Confirmation;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.RequestInfo;
import gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response;
import gov.zenleza.iamfw.webservices.util.IAMFWConfirmationReader;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the identity server's reply to a subscribeUserToGroup or unsubscribeUserFromGroup post.
 */
public class ProvisioningBusiness
{
    private static IAMFWLogger logger = new IAMFWLogger(ProvisioningBusiness.class);

    private static ProvisioningBusiness provisioningBusiness;

    public static ProvisioningBusiness getInstance()
    {
        // Created on first use, and because the class has no instance fields, every instance
        // behaves the same.
        return provisioningBusiness == null ? (provisioningBusiness = new ProvisioningBusiness()) : provisioningBusiness;
    }

    /**
     * Status "0" with the new ticket's id (the obdisplayName of the reply's ObLink) as the
     * request id, confirmation 7200 for an unsubscription and 7000 for a subscription; otherwise
     * status "1" with error 701.
     */
    public Response parse(InputStream in, boolean unsubscribe) throws Exception
    {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // External entities are turned off, so parsing the reply does not pull in outside files or
        // URLs.
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        Document document = dbf.newDocumentBuilder().parse(in);
        NodeList status = document.getElementsByTagName("ObStatus");
        NodeList links = document.getElementsByTagName("ObLink");
        Response response = new Response();
        // Success needs all three: an ObStatus element, its trimmed text equal to 0, and at least
        // one ObLink. For example, status 0 with no link falls to the error branch.
        if (status.getLength() > 0 && "0".equals(status.item(0).getTextContent().trim()) && links.getLength() > 0) {
            // For example, unsubscribe true gives code 7200, and its message is read from the
            // confirmation resource under the key "7200".
            long code = unsubscribe ? 7200 : 7000;
            response.setConfirmation(new Confirmation(new Long(code), IAMFWConfirmationReader.getValue(String.valueOf(code)),
                    new RequestInfo(((Element) links.item(0)).getAttribute("obdisplayName"))));
            response.setStatus("0");
        } else {
            NodeList messages = document.getElementsByTagName("ObTextMessage");
            logger.log(3, messages.getLength() > 0 ? messages.item(0).getTextContent() : "no ObStatus 0 in the reply");
            response.setErrors(new gov.zenleza.iamfw.webservices.common.Error[] {
                new gov.zenleza.iamfw.webservices.common.Error(new Long(701), IAMFWErrorReader.getValue(701)) });
            response.setStatus("1");
        }
        return response;
    }
}
