package gov.zenleza.iamfw.webservices.http;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Reads identity server replies.
 */
public class HTTPResponseUtil {

	/**
	 * The trimmed text of the reply's first ObStatus and first ObTextMessage elements (null when
	 * absent). On an error the text message is the error's.
	 */
	public static HTTPQueryResponse getQueryResponse(InputStream in) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setValidating(false);
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document document = dbf.newDocumentBuilder().parse(in);
		return new HTTPQueryResponse(text(document, "ObStatus"), text(document, "ObTextMessage"));
	}

	private static String text(Document document, String tagName) {
		NodeList nodes = document.getElementsByTagName(tagName);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}
}
