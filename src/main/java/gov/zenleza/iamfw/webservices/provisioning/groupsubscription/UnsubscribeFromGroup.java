/*
 * Removes a user from a group by sending a SOAP unsubscribe request over HTTPClient to the remote
 * group service, then turning the reply into a local-schema Response. The connection settings, the
 * service credentials and the user and group DN lookups come from CommonService, which this class
 * extends. unsubscribeFromGroup opens the connection, builds and posts the envelope, and parses
 * the reply with ProvisioningBusiness. Any exception instead yields error 701 with status "1" and
 * a null confirmation. escapeXml protects the two DN values, and main runs one sample removal.
 */
package gov.zenleza.iamfw.webservices.provisioning.groupsubscription;

import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.NVPair;

import com.sun.net.ssl.internal.ssl.Provider;

import gov.zenleza.iamfw.webservices.coreid.CommonService;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.provisioning.ProvisioningBusiness;
import gov.zenleza.iamfw.webservices.util.IAMFWErrorReader;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;

import java.io.InputStream;
import java.security.Security;

public class UnsubscribeFromGroup extends CommonService {
	/*
	 * Logging setup - get the logger.
	 */
	private static IAMFWLogger logger = new IAMFWLogger(UnsubscribeFromGroup.class);

    	/**
	 * Remove a user from a group through the CoreID group service center.
	 * @param userId
	 * @param groupCN
	 * @return Response; on failure it carries error 701 and status "1".
	 */
	public static gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response unsubscribeFromGroup(String userId, String groupCN) {
		logger.log(1, "Entering UnsubscribeFromGroup.unsubscribeUserFromGroup()");
		gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response response = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response();
		
		try{
            CookieModule.setCookiePolicyHandler(null);

            // create connection to CoreID
            HTTPConnection con=null;
              // Same protocol choice as for subscribing: a case-insensitive match on "https" opens
              // a TLS connection, and any other value opens a plain one.
              if("https".equalsIgnoreCase(COREID_PROTOCOL)){
                    // These are process-wide system properties, not settings of this connection
                    // alone.
                    System.setProperty("javax.net.ssl.trustStore", IAMFWPropertyReader.getValue("ssl.kestore"));
                    System.setProperty("java.protocol.handler.pkgs","com.sun.net.ssl.internal.www.protocol");
                    // Once a provider with this name is installed, addProvider returns -1 and
                    // leaves the provider list unchanged, so repeated calls add no duplicates.
                    Security.addProvider(new Provider());    
                    // A port value that is not numeric makes parseInt throw, and the method
                    // returns error 701.
                    con = new HTTPConnection (COREID_PROTOCOL, COREID_HOST, Integer.parseInt(COREID_PORT));
              } 
              else {
            	   con = new HTTPConnection (COREID_HOST, Integer.parseInt(COREID_PORT));
              }
	    StringBuffer sb = new StringBuffer();
	    sb.append("<?xml version=\"1.0\"?>");
	    sb.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:oblix=\"http://www.oblix.com\">");
	    sb.append("<SOAP-ENV:Body>");
        sb.append("<oblix:authentication xmlns:oblix=\"http://www.oblix.com\" type=\"basic\">");
	    sb.append("<oblix:login>" + LOGIN + "</oblix:login>");
	    sb.append("<oblix:password>" + PASSWORD + "</oblix:password>");
	    sb.append("</oblix:authentication>");
    // This envelope differs from the subscribe request only in the function name,
    // unsubscribeUserFromGroup.
    sb.append("<oblix:request application=\"groupservcenter\" function=\"unsubscribeUserFromGroup\"  mode=\"dataonly\">");	
	    sb.append("<oblix:params>");
        //add the dn prefix
        String dn = getUserDN(userId);    
		// The user's DN is escaped before insertion, so a DN containing a<b is sent as a&lt;b.
		sb.append("<oblix:param name=\"proxysourceuid\">" + escapeXml(dn));
		sb.append("</oblix:param>");
		//add the group cn prefix
		String cn = getGroupDN(groupCN);    
		// The group is identified by its DN, not by the name the caller passed in.
		sb.append("<oblix:param name=\"uid\">" + escapeXml(cn));
		sb.append("</oblix:param>");
        
	    sb.append("</oblix:params>");
	    sb.append("</oblix:request>");
	    sb.append("</SOAP-ENV:Body>");
	    sb.append("</SOAP-ENV:Envelope>");
 
	    NVPair[] nvp = new NVPair[2];
	    nvp[0] = new NVPair("Content-Type", "text/xml");
	    nvp[1] = new NVPair("Content-Length", Integer.toString(sb.toString().length()));

	// the request document holds the service password, so only its target is logged
	logger.log(1, "Posting unsubscribeUserFromGroup request for user " + userId + ", group " + groupCN);
        HTTPResponse result = con.Post(IAMFWPropertyReader.getValue("coreid.groupmanager.application.actionurl"), sb.toString(), nvp);
	    InputStream istr = result.getInputStream();
	    // The reply is parsed with the flag true, where the subscribe path passes false.
	    response = ProvisioningBusiness.getInstance().parse(istr, true);
	    // The connection is stopped only once the reply has been parsed.
	    con.stop();
		}catch(Exception e){
			logger.log(3, e.getMessage(), e);
			// Error 701 is the single code for any exception raised in the try block, and its text
			// comes from IAMFWErrorReader.
			long code=701;
			gov.zenleza.iamfw.webservices.common.Error err = new gov.zenleza.iamfw.webservices.common.Error(new Long(code),IAMFWErrorReader.getValue(code));
			gov.zenleza.iamfw.webservices.common.Error err2[] = new gov.zenleza.iamfw.webservices.common.Error[1];
			err2[0]=err;
			response.setConfirmation(null);
			response.setErrors(err2);
			response.setStatus("1"); // error
		}
		return response;
	}

	/**
	 * Same entity replacement as in SubscribeToGroup. For example, x"y becomes x&quot;y, and null
	 * stays null.
	 */
	private static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer out = new StringBuffer(s.length());
		// Each character is replaced at most once in a single pass, so &lt; in the input becomes
		// &amp;lt; and x"y becomes x&quot;y.
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Remove a sample user from a sample group.
	 * @param args
	 */
	public static void main(String[] args) {
        try {
			String userId = "sample_user";
			String groupId = "ESC";
			// The Response is ignored. Failures inside unsubscribeFromGroup come back as error
			// responses, not as exceptions to this catch.
			UnsubscribeFromGroup.unsubscribeFromGroup(userId, groupId);
        } catch(Exception e) {
            e.printStackTrace();
        }
	}

}
