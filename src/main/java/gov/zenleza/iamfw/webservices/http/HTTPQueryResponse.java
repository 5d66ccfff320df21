package gov.zenleza.iamfw.webservices.http;

/**
 * The status and text message of an identity server reply to a query, as read by
 * HTTPResponseUtil.getQueryResponse.
 */
public class HTTPQueryResponse {

	private String status;
	private String textMessage;

	public HTTPQueryResponse(String status, String textMessage) {
		this.status = status;
		this.textMessage = textMessage;
	}

	public String getStatus() {
		return status;
	}

	public String getTextMessage() {
		return textMessage;
	}
}
