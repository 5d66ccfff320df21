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
import java.util.HashSet;
import java.util.Set;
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
                for (Set<String> seen = new HashSet<String>();; print(mail.getReceivedMessages(), seen)) {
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

    /** Prints each message not printed before (the received list is ordered by mailbox, not by time). */
    private static void print(MimeMessage[] messages, Set<String> seen) {
        for (MimeMessage m : messages) {
            try {
                if (seen.add(m.getMessageID())) {
                    System.out.println("MAIL from " + Arrays.toString(m.getFrom()) + " to "
                            + Arrays.toString(m.getAllRecipients()) + "\nSubject: " + m.getSubject()
                            + "\n" + GreenMailUtil.getBody(m) + "\n----");
                }
            } catch (Exception e) {
                System.out.println("MAIL (unreadable): " + e);
            }
        }
    }
}
