/*
 * Holds a raw HTTPResponse and a success flag, both set by HTTPClientUtil, which treats any status
 * below 300 as success.
 */
package gov.zenleza.iamfw.webservices.http;

import HTTPClient.HTTPResponse;

public class HTTPResponseData {

	public HTTPResponse responseData;
	public boolean isQuerySuccess;
	public boolean isQuerySuccess() {
		return isQuerySuccess;
	}
	public void setQuerySuccess(boolean isQuerySuccess) {
		this.isQuerySuccess = isQuerySuccess;
	}
	public HTTPResponse getResponseData() {
		return responseData;
	}
	public void setResponseData(HTTPResponse responseData) {
		this.responseData = responseData;
	}
	
	
}
