/*
 * Subscribes a user to a group by posting a hand-built SOAP request over HTTPClient to a remote
 * group service, then parsing the reply into a local-schema Response. The connection settings, the
 * service login and password, and the user and group DN lookups come from CommonService, which
 * this class extends. subscribeUser opens the connection, writes the envelope with the escaped
 * user and group DNs, posts it and hands the reply stream to ProvisioningBusiness. Any exception
 * instead yields a Response holding error 701 and status "1". main makes one sample call.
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

public class SubscribeToGroup extends CommonService {
	/*
	 * Logging setup - get the logger.
	 */
	private static IAMFWLogger logger = new IAMFWLogger(SubscribeToGroup.class);
	   

	/**
	 * Subscribe a user to a group through the CoreID group service center.
	 * @param userId
	 * @param groupCN
	 * @return Response; on failure it carries error 701 and status "1".
	 */
	static gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response subscribeUser(String userId, String groupCN) {
		logger.log(1, "Entering SubscribeToGroup.subscribeUser()");
		gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response response = new gov.zenleza.iamfw.webservices.provisioning.groupsubscription.localschema.Response();
		
		HTTPConnection con=null;		
		try{
            CookieModule.setCookiePolicyHandler(null);
			  // The protocol match ignores case, so "HTTPS" also takes the TLS branch. Any other
			  // value opens a plain connection to the same host and port.
			  if("https".equalsIgnoreCase(COREID_PROTOCOL)){
                    // These system properties are JVM-wide settings rather than options of this
                    // one connection. The trust store path is read from the property reader on
                    // every call.
                    System.setProperty("javax.net.ssl.trustStore", IAMFWPropertyReader.getValue("ssl.kestore"));
                    System.setProperty("java.protocol.handler.pkgs","com.sun.net.ssl.internal.www.protocol");
                    // Security.addProvider returns -1 without adding anything when a provider of
                    // the same name is already installed, so repeating this on each call does not
                    // stack providers.
                    Security.addProvider(new Provider());       
                    // If the configured port is not numeric, parseInt throws, the catch below
                    // runs, and the caller gets error 701.
                    con = new HTTPConnection (COREID_PROTOCOL, COREID_HOST, Integer.parseInt(COREID_PORT));
              } 
              else {
            	   con = new HTTPConnection (COREID_HOST, Integer.parseInt(COREID_PORT));
              }
	
            // create the request document as a String
	    StringBuffer sb = new StringBuffer();
	    sb.append("<?xml version=\"1.0\"?>");
	    sb.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:oblix=\"http://www.oblix.com\">");
	    sb.append("<SOAP-ENV:Body>");
        sb.append("<oblix:authentication xmlns:oblix=\"http://www.oblix.com\" type=\"basic\">");
	    sb.append("<oblix:login>" + LOGIN + "</oblix:login>");
	    sb.append("<oblix:password>" + PASSWORD + "</oblix:password>");
	    sb.append("</oblix:authentication>");
	    sb.append("<oblix:request application=\"groupservcenter\" function=\"subscribeUserToGroup\"  mode=\"dataonly\">");	    
	    sb.append("<oblix:params>");
		
        //add the dn prefix
        String dn = getUserDN(userId);
		// The user is sent as the DN looked up from the id, escaped so that markup characters
		// cannot break the envelope: a DN containing x&y is sent as x&amp;y. A null DN becomes the
		// text "null" through concatenation.
		sb.append("<oblix:param name=\"proxysourceuid\">" + escapeXml(dn));
		sb.append("</oblix:param>");
		//add the group cn prefix
		String cn = getGroupDN(groupCN);
		// The uid parameter carries the group's DN, not the plain group name the caller passed in.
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
	logger.log(1, "Posting subscribeUserToGroup request for user " + userId + ", group " + groupCN);
        // The post target is the action URL from the property reader. The reply stream is parsed
        // with the flag false, where UnsubscribeFromGroup passes true.
        HTTPResponse result = con.Post(IAMFWPropertyReader.getValue("coreid.groupmanager.application.actionurl"), sb.toString(), nvp);
	    InputStream istr = result.getInputStream();
	    response = ProvisioningBusiness.getInstance().parse(istr, false);
	    
		}catch(Exception e){
			logger.log(3, e.getMessage(), e);
			// Any exception from building, sending or parsing collapses into the single code 701,
			// whose message comes from IAMFWErrorReader.
			long code=701;
			gov.zenleza.iamfw.webservices.common.Error err = new gov.zenleza.iamfw.webservices.common.Error(new Long(code),IAMFWErrorReader.getValue(code));
			gov.zenleza.iamfw.webservices.common.Error err2[] = new gov.zenleza.iamfw.webservices.common.Error[1];
			err2[0]=err;
			response.setConfirmation(null);
			response.setErrors(err2);
			response.setStatus("1"); // error
		}finally{
			// The finally block stops the connection after both success and failure. con is still
			// null when the failure happened before the connection was created, which is why it is
			// checked first.
			if(con !=null){
				con.stop();
				con=null;
			}
		}
		return response;
	}
	
	/**
	 * Replaces the five XML-special characters with entities. For example, a<b&c becomes
	 * a&lt;b&amp;c. Null in gives null out.
	 */
	private static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer out = new StringBuffer(s.length());
		// Each character is looked at once and replaced at most once, so text that already
		// contains an entity is escaped again: &amp; becomes &amp;amp;, and it's becomes
		// it&apos;s.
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
	 * Subscribe a sample user to a sample group.
	 * @param args
	 */

	public static void main(String[] args) {
        // The returned Response is discarded. subscribeUser reports its own failures as error
        // responses, so this catch sees only exceptions thrown outside that handling.
        try {
			String userId = "test_user";
			String groupId = "esc";
			SubscribeToGroup.subscribeUser(userId, groupId);
        } catch(Exception e) {
            e.printStackTrace();
        }
	}
}
