// Stands in for the outside systems the web app talks to, started together and running until
// stopped: the LDAP directory (UnboundID's in-memory server, seeded from seed.ldif), the mail
// server (GreenMail SMTP; each message received is printed) and the identity server
// (IdentityServer, over HTTP). Hosts, ports and paths come from iamfw.properties: the path given
// as the first argument, else src/main/resources/iamfw.properties or ../src/main/resources/...
package stubs;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldif.LDIFReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Properties;

import javax.mail.internet.MimeMessage;

public class StandIns {

    public static void main(String[] args) throws Exception {
        File file = new File(args.length > 0 ? args[0] : "src/main/resources/iamfw.properties");
        if (!file.exists()) {
            file = new File("../src/main/resources/iamfw.properties");
        }
        Properties props = new Properties();
        InputStream in = new FileInputStream(file);
        props.load(in);
        in.close();

        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(
                new DN(props.getProperty("ldap.base.user.dn")).getParent());
        config.setSchema(null);
        config.setGenerateOperationalAttributes(false);
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
                new URI(props.getProperty("ldap.url")).getPort()));
        InMemoryDirectoryServer ds = new InMemoryDirectoryServer(config);
        ds.importFromLDIF(true, new LDIFReader(StandIns.class.getResourceAsStream("/seed.ldif")));
        ds.startListening();

        final GreenMail mail = new GreenMail(new ServerSetup(Integer.parseInt(props.getProperty("email.smtp.port")),
                null, ServerSetup.PROTOCOL_SMTP));
        mail.start();
        Thread printer = new Thread(new Runnable() {
            public void run() {
                for (int seen = 0;; seen = print(mail.getReceivedMessages(), seen)) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        printer.setDaemon(true);
        printer.start();

        HttpServer http = HttpServer.create(new InetSocketAddress(Integer.parseInt(props.getProperty("coreid.port"))), 0);
        IdentityServer identity = new IdentityServer(ds, props);
        http.createContext(props.getProperty("coreid.usermanager.application.actionurl"), identity);
        http.createContext(props.getProperty("coreid.groupmanager.application.actionurl"), identity);
        http.start();
        System.out.println("Stand-ins started: LDAP " + props.getProperty("ldap.url") + ", SMTP port "
                + props.getProperty("email.smtp.port") + ", identity server http://localhost:" + props.getProperty("coreid.port"));
    }

    private static int print(MimeMessage[] messages, int seen) {
        for (; seen < messages.length; seen++) {
            try {
                System.out.println("MAIL from " + Arrays.toString(messages[seen].getFrom()) + " to "
                        + Arrays.toString(messages[seen].getAllRecipients()) + "\nSubject: " + messages[seen].getSubject()
                        + "\n" + GreenMailUtil.getBody(messages[seen]) + "\n----");
            } catch (Exception e) {
                System.out.println("MAIL (unreadable): " + e);
            }
        }
        return seen;
    }
}
