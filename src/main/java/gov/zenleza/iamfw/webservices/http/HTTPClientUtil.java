/*
 * Sends HTTP POST requests to a server whose protocol, host and port come from
 * IAMFWPropertyReader. The target path is chosen by matching the application argument against the
 * configured group-manager and user-manager names. Each result is wrapped in an HTTPResponseData,
 * where a status of 300 or more counts as unsuccessful. Any failure while connecting or posting is
 * logged and rethrown as CoreIdException. Callers either let the three-argument executeHttpRequest
 * open and stop its own connection, or get one from getHTTPConnection and pass it to the
 * four-argument overload, which stops it in its finally block.
 */
package gov.zenleza.iamfw.webservices.http;

import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ModuleException;
import HTTPClient.NVPair;

import com.sun.net.ssl.internal.ssl.Provider;

import gov.zenleza.iamfw.webservices.dataobjects.ServiceAccount;
import gov.zenleza.iamfw.webservices.exception.CoreIdException;
import gov.zenleza.iamfw.webservices.logging.IAMFWLogger;
import gov.zenleza.iamfw.webservices.util.IAMFWPropertyReader;
import gov.zenleza.iamfw.webservices.util.StringUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.security.Security;

public class HTTPClientUtil {

	private static IAMFWLogger logger =new IAMFWLogger(HTTPClientUtil.class);
		   	
	/**
	 * Opens a fresh connection for this one call and always stops it before returning. The port is
	 * parsed before the try block, so a missing or non-numeric coreid.port escapes as
	 * NumberFormatException rather than CoreIdException.
	 */
	public static HTTPResponseData executeHttpRequest(String application,NVPair[] params,String request) throws CoreIdException {
		String protocol = IAMFWPropertyReader.getValue("coreid.protocol");
		String hostName = IAMFWPropertyReader.getValue("coreid.host");
		int port = Integer.parseInt(IAMFWPropertyReader.getValue("coreid.port"));
		
		// The application name is compared ignoring case. If it matches neither configured name,
		// actionUrl stays empty and the check below throws CoreIdException.
		String  actionUrl = "";
		if (IAMFWPropertyReader.getValue("coreid.groupmanager.application").equalsIgnoreCase(application)) {
			actionUrl = IAMFWPropertyReader.getValue("coreid.groupmanager.application.actionurl");
		}
		else if (IAMFWPropertyReader.getValue("coreid.usermanager.application").equalsIgnoreCase(application)) {
			actionUrl = IAMFWPropertyReader.getValue("coreid.usermanager.application.actionurl");
		}
	    
		HTTPResponseData rspData = new HTTPResponseData();
	    HTTPConnection con = null;
	    HTTPResponse rsp=null;
		if(StringUtil.isNullOrEmpty(hostName)){
			throw new CoreIdException("hostName is Null or Empty");
		}		
		// Only null is rejected here; an empty array passes and is posted as it is.
		if(params ==null){
			throw new CoreIdException("params is Null or Empty");
		}
		if(StringUtil.isNullOrEmpty(actionUrl)){
			throw new CoreIdException("actionUrl is Null or Empty");
		}
		
		logger.log(0,"***********HTTP Request Input - Begin ***********************");
		logger.log(0,"hostName    : "+hostName);
		logger.log(0,"port        : "+port);
		logger.log(0,"actionUrl   : "+actionUrl);
		logger.log(0,"application : "+application);
		logger.log(0,"request     : "+request);
		logger.log(0,"***********HTTP Request Input - End ***********************");
	    try {
	    	// This is a static, library-wide setting, so it affects every HTTPClient connection in
	    	// the JVM, not only this one.
	    	CookieModule.setCookiePolicyHandler(null);
	   
	    	// These system properties are JVM-wide and are set again on every https call. A
	    	// repeated Security.addProvider for an already-installed provider returns -1 and adds
	    	// nothing.
	    	if ("https".equalsIgnoreCase(protocol)) {
	    		// Use the configured trust store for SSL connections
	    		System.setProperty("javax.net.ssl.trustStore", IAMFWPropertyReader.getValue("ssl.kestore"));
	    		System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");		
	    		
	    		Security.addProvider(
	    				new Provider());
	        
	            // Passing the protocol makes the connection use https; the else branch uses the
	            // library's default protocol.
	            con = new HTTPConnection(protocol,hostName,port);
	        }
	        else {
	        	con = new HTTPConnection(hostName,port);               
	        }
	        // The timeout is in milliseconds: 300000 ms is five minutes.
	        con.setTimeout(300000);
	        
	        
	        // With a non-empty request body, the (file, data, headers) overload of Post is used,
	        // so params become request headers. Otherwise params are sent as encoded form fields.
	        if(!StringUtil.isNullOrEmpty(request)){
	        	rsp = con.Post(actionUrl, request, params);
	        }
	        else{
	        	rsp = con.Post(actionUrl, params);
	        }
	        logger.log(0,"***********HTTP Request Output - Begin ***********************");
	        logger.log(0, rsp);
	        logger.log(0, "***********HTTP Request Output - End ***********************");
	        
	        // A redirect also counts as failure: 302 gives false, 200 gives true. The body is
	        // turned into text with the platform default charset.
	        if (rsp.getStatusCode() >= 300)  {
	            rspData.setQuerySuccess(false);
	            logger.log(0,"Received Error: "+rsp.getReasonLine());
	            logger.log(0,new String(rsp.getData()));
	            
	        }
	        else{
	        	rspData.setQuerySuccess(true); 
	        	logger.log(0,new String(rsp.getData()));
	        }  
	        
	        
	        
	        // The response is stored on both branches, so callers can still read the status and
	        // body after a failure.
	        rspData.setResponseData(rsp);
	        
	    } catch(IOException e) {
	    	logger.log(3,e.getMessage(),e);
	    	throw new CoreIdException("Error in executing the HTTP Request",e);	    	
	    } catch (ModuleException e) {
	    	logger.log(3,e.getMessage(),e);
	    	throw new CoreIdException("Error in executing the HTTP Request",e);
	    } catch (Exception e){
	    	logger.log(3,e.getMessage(),e);
	    	throw new CoreIdException("Error in executing the HTTP Request",e);
	    } finally{	    	
	    	// con stays null only when an exception happened before the connection was created.
	    	if (con != null){
	    		con.stop();
	    	}
	    }
	    
	    return rspData;	  
	}
	
	/**
	 * Uses a connection from the caller and sets no SSL properties or cookie policy itself,
	 * relying on getHTTPConnection for those. con must be non-null, since setTimeout runs before
	 * any check. The connection is stopped in finally, so each one serves a single request.
	 */
	public static HTTPResponseData executeHttpRequest(String application,NVPair[] params,String request,HTTPConnection con) throws CoreIdException {
		
		String  actionUrl = "";	    	
		con.setTimeout(300000);
		
		if (IAMFWPropertyReader.getValue("coreid.groupmanager.application").equalsIgnoreCase(application)) {
			actionUrl = IAMFWPropertyReader.getValue("coreid.groupmanager.application.actionurl");
		}
		else if (IAMFWPropertyReader.getValue("coreid.usermanager.application").equalsIgnoreCase(application)) {
			actionUrl = IAMFWPropertyReader.getValue("coreid.usermanager.application.actionurl");
		}
		HTTPResponseData rspData = new HTTPResponseData();
	    HTTPResponse rsp=null;
		if(params ==null){
			throw new CoreIdException("params is Null or Empty");
		}
		if(StringUtil.isNullOrEmpty(actionUrl)){
			throw new CoreIdException("actionUrl is Null or Empty");
		}
		
		logger.log(0,"actionUrl   : "+actionUrl);
		logger.log(0,"application : "+application);
		logger.log(0,"request     : "+request);
	    try {
	        if(!StringUtil.isNullOrEmpty(request)){
	        	rsp = con.Post(actionUrl, request, params);
	        }
	        else{
	        	rsp = con.Post(actionUrl, params);
	        }
	        logger.log(0,"***********HTTP Request Output - Begin ***********************");
	        logger.log(0, rsp);
	        logger.log(0, "***********HTTP Request Output - End ***********************");
	        
	        if (rsp.getStatusCode() >= 300)  {
	            rspData.setQuerySuccess(false);
	            logger.log(0,"Received Error: "+rsp.getReasonLine());
	            logger.log(0,new String(rsp.getData()));
	            
	        }
	        else{
	        	rspData.setQuerySuccess(true); 
	        	logger.log(0,new String(rsp.getData()));
	        }  
	        rspData.setResponseData(rsp);
	        
	    } catch(IOException e) {
	    	logger.log(3,e.getMessage(),e);
	    	throw new CoreIdException("Error in executing the HTTP Request",e);	    	
	    } catch (ModuleException e) {
	    	logger.log(3,e.getMessage(),e);
	    	throw new CoreIdException("Error in executing the HTTP Request",e);
	    } catch (Exception e){
	    	logger.log(3,e.getMessage(),e);
	    	throw new CoreIdException("Error in executing the HTTP Request",e);
	    } finally{	    	
	    	if (con != null){
	    		con.stop();
	    	}
	    }
	    
	    return rspData;
	    
	}
	
	/**
	 * Builds the same connection as the three-argument executeHttpRequest but sends nothing. The
	 * caller owns the result and must release it through the four-argument executeHttpRequest or
	 * stopHTTPConnection.
	 */
	public static HTTPConnection getHTTPConnection() throws CoreIdException {
		
		String protocol = IAMFWPropertyReader.getValue("coreid.protocol");
		String hostName = IAMFWPropertyReader.getValue("coreid.host");
		int port = Integer.parseInt(IAMFWPropertyReader.getValue("coreid.port"));
		
		HTTPConnection con = null;
	    
		if(StringUtil.isNullOrEmpty(hostName)){
			throw new CoreIdException("hostName is Null or Empty");
		}		
		
		logger.log(0,"***********HTTP Request Input - Begin ***********************");
		logger.log(0,"hostName    : "+hostName);
		logger.log(0,"port        : "+port);
		logger.log(0,"***********HTTP Request Input - End ***********************");
	    try {
	    	CookieModule.setCookiePolicyHandler(null);
	   
	    	if ("https".equalsIgnoreCase(protocol)) {
	    		// Use the configured trust store for SSL connections
	    		System.setProperty("javax.net.ssl.trustStore", IAMFWPropertyReader.getValue("ssl.kestore"));
	    		System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");		
	    		
	    		Security.addProvider(
	    				new Provider());
	            con = new HTTPConnection(protocol,hostName,port);
	        }
	        else {
	        	con = new HTTPConnection(hostName,port);               
	        }
	        con.setTimeout(300000);	        	         
	    } catch(IOException e) {
	    	logger.log(3,e.getMessage(),e);
	    	throw new CoreIdException("Error in executing the HTTP Request",e);
	    } catch (Exception e){
	    	logger.log(3,e.getMessage(),e);
	    	throw new CoreIdException("Error in executing the HTTP Request",e);
	    } 
	    
	    return con;	    
	}
	
	/**
	 * Does nothing when con is null, so it can run after a failed or skipped setup.
	 */
	public static void stopHTTPConnection(HTTPConnection con){
		if (con != null){
			con.stop();
		}
		
		con =null;
	}
	
	
    /**
     * Manual check: logs in with the configured service account and posts a fixed form. It
     * succeeds only if "userservcenter" matches a configured application name; otherwise
     * executeHttpRequest throws CoreIdException.
     */
    public static void main(String[] args) {
        try {
        	ServiceAccount sa = IAMFWPropertyReader.getServiceAccount();
        	// Some values are URL-decoded here, so the pairs hold plain text before being passed
        	// in.
        	NVPair[] form_data = new NVPair[]{
        			new NVPair("login", sa.getLogin()),
					new NVPair("password", sa.getPassword()),
					new NVPair("ObLoginDomain", sa.getDomain()),
					new NVPair("program", "mainDelegateAdmin"),
					new NVPair("tab_id","Employess"),
					new NVPair("obattr", "carLicense"),
					new NVPair("whichPath", URLDecoder.decode("cn%3DUsers%2C%20dc%3Depa%2Cdc%3Dgov","UTF-8")),
					new NVPair("whichRight", URLDecoder.decode("DELEGATE%2BWRITE","UTF-8")),
					new NVPair("modified", "false"),
					new NVPair("selected_delegate", "true"),
					new NVPair("selected_propagate", "true"),
					new NVPair("newresourceFilter", ""),
					new NVPair("oldResourceFilter", ""),
					new NVPair("resource", ""),
					new NVPair("b4_virtual_parent_domain", ""),
					new NVPair("parent_domain", URLDecoder.decode("dc%3Depa%2Cdc%3Dgov","UTF-8")),
					new NVPair("parent_resource", ""),
					new NVPair("choiceResourceFilter0", ""),
					new NVPair("appenddata", "false"),
					new NVPair("curtime", ""+System.currentTimeMillis()),
					new NVPair("from_selector", "true"),
					new NVPair("selected_person_uid", "Sample_User"),
        	};
        	
        	
        	// A null request selects the form-data Post, so all these pairs are sent as form
        	// fields.
        	HTTPResponseData rspData= HTTPClientUtil.executeHttpRequest("userservcenter", form_data, null);
        	if (rspData != null && !rspData.isQuerySuccess()){
        		System.out.println("rspData != null && !rspData.isQuerySuccess()");
        	}else{
        		// Prints the body as text on success; any exception, including CoreIdException, is
        		// caught below and its stack trace printed.
        		System.out.println(rspData.getResponseData().getText());
        	}
        	
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
	}
	
}
