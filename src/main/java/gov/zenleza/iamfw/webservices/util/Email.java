/*
 * Sends one plain-text mail through Commons Email, with the SMTP host and port read from the
 * settings on every call.
 */
package gov.zenleza.iamfw.webservices.util;

import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.SimpleEmail;

/**
 * Sends plain-text mail through the SMTP server of the settings (email.smtp.host, email.smtp.port).
 */
public class Email
{
    public static void sendEmail(String from, String to, String cc, String subject, String body)
        throws EmailException
    {
        SimpleEmail email = new SimpleEmail();
        email.setHostName(IAMFWPropertyReader.getValue("email.smtp.host"));
        // A missing or non-numeric email.smtp.port fails here with a NumberFormatException before
        // anything is sent.
        email.setSmtpPort(Integer.parseInt(IAMFWPropertyReader.getValue("email.smtp.port")));
        email.setFrom(from);
        email.addTo(to);
        // The cc is optional: null or empty adds no copy recipient.
        if (!StringUtil.isNullOrEmpty(cc)) {
            email.addCc(cc);
        }
        email.setSubject(subject);
        email.setMsg(body);
        email.send();
    }
}
