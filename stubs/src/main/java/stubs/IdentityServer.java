// Stands in for the identity server: its user and group service-center applications at the two
// action URLs of iamfw.properties. It answers the IdentityXML requests of the com.oblix.* ports,
// the raw XML posts of the web app (provisioning subscribe/unsubscribe, util.SOAPRequests) and
// the workflowSaveProvideInfo form posts, all from the in-memory directory and an in-memory store
// of pending workflow tickets.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.RDN;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Serves each HTTP post in one synchronized handle call, so the ticket map and directory writes
 * never interleave. A body starting with "<" is parsed as XML and answer dispatches on its
 * function value. Any other body is read as a form for provideInfo. Every reply is a Reply
 * element: ObStatus 0 on success, or ObStatus 1 with the exception message on failure, sent as
 * HTTP 200 for XML and 400 for forms. Creating a user or subscribing or unsubscribing a member
 * only files a pending Ticket, addressed by its id and the fixed step STEP. The directory changes
 * only when a later workflowSaveProvideInfo post approves that ticket, while reject just drops it.
 */
class IdentityServer implements HttpHandler {

    /** Marks a deactivated user: common_search skips such entries, searchDeactivatedUsers finds only them. */
    static final String DEACTIVATED_ATTR = "accountstatus";
    static final String DEACTIVATED = "deactivated";
    static final String CREATE_USER = "Create User";
    static final String STEP = "2";
    static final String SOAP_ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";

    static class Ticket {
        String id, app, type, workflow, target, subject, date, userDn, groupDn;
        boolean subscribe;
        Map<String, String> attrs = new LinkedHashMap<String, String>();
    }

    private final InMemoryDirectoryServer ds;
    private final Properties props;
    private final String users, groups, instances, userApp, groupApp;
    private final Map<String, Ticket> tickets = new LinkedHashMap<String, Ticket>();

    IdentityServer(InMemoryDirectoryServer ds, Properties props) {
        this.ds = ds;
        this.props = props;
        users = props.getProperty("ldap.base.user.dn");
        groups = props.getProperty("ldap.base.group.dn");
        instances = props.getProperty("oblix.workflowinstancesdn");
        userApp = props.getProperty("coreid.usermanager.application");
        groupApp = props.getProperty("coreid.groupmanager.application");
    }

    public synchronized void handle(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), "UTF-8").trim();
        boolean xml = body.startsWith("<");
        int code = 200;
        String reply;
        try {
            reply = xml ? answer(body) : provideInfo(form(body));
        } catch (Exception e) {
            System.out.println("identity: failed: " + e);
            code = xml ? 200 : 400;
            reply = "<Reply><ObStatus>1</ObStatus><ObError><ObTextMessage>" + esc(String.valueOf(e.getMessage()))
                    + "</ObTextMessage></ObError></Reply>";
        }
        byte[] bytes = reply.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private String answer(String body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(body))).getDocumentElement();
        if ("Envelope".equals(root.getLocalName()) && !SOAP_ENVELOPE.equals(root.getNamespaceURI())) {
            throw new Exception("Not a SOAP envelope: " + root.getNamespaceURI());
        }
        String function = p(root, "function");
        System.out.println("identity: " + function);
        if ("search".equals(function) || "searchDeactivatedUsers".equals(function)) {
            return search(root, "searchDeactivatedUsers".equals(function));
        } else if ("workflowSaveCreateProfile".equals(function)) {
            Ticket t = newTicket(userApp, CREATE_USER);
            t.workflow = p(root, "obWorkflowName");
            for (String kind : new String[] {"genericAttribute", "passwordAttribute"}) {
                for (Element a : all(root, kind)) {
                    if (p(a, "attrNewValue") != null) {
                        t.attrs.put(p(a, "attrName"), p(a, "attrNewValue"));
                    }
                }
            }
            t.target = t.attrs.get("epaUserPrimaryCommunity");
            t.subject = new DN(new RDN("cn", String.valueOf(t.attrs.get("cn"))), new DN(users)).toString();
            return ok(confirmation(t));
        } else if ("subscribeUserToGroup".equals(function) || "unsubscribeUserFromGroup".equals(function)) {
            SearchResultEntry g = group(p(root, "uid"));
            SearchResultEntry u = user(p(root, "proxysourceuid"));
            Ticket t = newTicket(groupApp, function.startsWith("sub") ? "Subscribe User to Group" : "Unsubscribe User from Group");
            t.subscribe = function.startsWith("sub");
            t.groupDn = g.getDN();
            t.target = g.getAttributeValue("cn");
            t.userDn = t.subject = u.getDN();
            return ok(confirmation(t));
        } else if ("workflowTicketSearch".equals(function)) {
            String app = p(root, "targetApplication");
            StringBuilder sb = new StringBuilder();
            for (Ticket t : tickets.values()) {
                if (t.app.equalsIgnoreCase(app == null ? p(root, "application") : app)) {
                    sb.append("<ObEntry><ObAttribute obattrName=\"obticketid\"><ObDisplay><ObDn>").append(link(t))
                            .append("</ObDn></ObDisplay></ObAttribute>").append(text("obtargetdn", t.target))
                            .append(text("obwftypename", t.type)).append("</ObEntry>");
                }
            }
            return ok("<ObTicketSearch>" + sb + "</ObTicketSearch>");
        } else if ("workflowTicketInfo".equals(function)) {
            Ticket t = ticket(p(root, "workflowInstanceDn"), p(root, "workflowStepInstanceId"));
            return ok("<ObWfTicketInfo><ObRequestInfo>" + esc(t.type) + "</ObRequestInfo><ObPanel>"
                    + text("obticketid", t.id + "." + STEP) + text("obwftypename", t.type)
                    + text("obworkflowname", t.workflow) + text("obdatecreated", t.date)
                    + text("obtargetdn", t.target) + text("obcurrentdn", t.subject) + "</ObPanel></ObWfTicketInfo>");
        } else if ("workflowTicketDetail".equals(function)) {
            Ticket t = ticket(p(root, "workflowInstanceDn"), p(root, "workflowStepInstanceId"));
            if (t.groupDn == null) {
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> a : t.attrs.entrySet()) {
                    sb.append(values(a.getKey(), Arrays.asList(a.getValue())));
                }
                return ok("<ObNew><ObPanel>" + sb + "</ObPanel></ObNew>");
            }
            Entry g = ds.getEntry(t.groupDn);
            List<String> now = g.hasAttribute("uniquemember") ? Arrays.asList(g.getAttributeValues("uniquemember"))
                    : new ArrayList<String>();
            List<String> after = new ArrayList<String>();
            for (String m : now) {
                if (t.subscribe || !sameDn(m, t.userDn)) {
                    after.add(m);
                }
            }
            if (t.subscribe && !has(g, "uniquemember", t.userDn)) {
                after.add(t.userDn);
            }
            return ok("<ObExisting><ObPanel>" + values("uniquemember", now) + "</ObPanel></ObExisting><ObNew><ObPanel>"
                    + values("uniquemember", after) + "</ObPanel></ObNew>");
        } else if ("userGroupsProfile".equals(function)) {
            StringBuilder sb = new StringBuilder();
            for (SearchResultEntry g : ds.search(groups, SearchScope.SUB, "(objectClass=groupOfUniqueNames)").getSearchEntries()) {
                if (has(g, "owner", p(root, "proxysourceuid"))) {
                    sb.append("<ObGroup><ObAttribute obattrName=\"cn\"><ObDisplay><ObDn><ObLink obhref=\"")
                            .append(esc(g.getDN())).append("\" obdisplayName=\"").append(esc(g.getAttributeValue("cn")))
                            .append("\"/></ObDn></ObDisplay></ObAttribute></ObGroup>");
                }
            }
            return ok("<ObMyGroupsProfile><ObOwnerOfGroups>" + sb + "</ObOwnerOfGroups></ObMyGroupsProfile>");
        } else if ("modifyGroup".equals(function)) {
            String groupDn = group(p(root, "uid")).getDN();
            for (Element a : all(root, "genericAttribute")) {
                for (Element v : all(a, "attrNewValue")) {
                    change(groupDn, p(a, "attrName"), v.getTextContent(), "ADD".equalsIgnoreCase(p(a, "attrOperation")));
                }
            }
            return ok("");
        } else if ("memberOfAGroup".equals(function) || "ownerOfAGroup".equals(function)) {
            SearchResultEntry g = findGroup(p(root, "uid"));
            return message(g != null && has(g, function.startsWith("member") ? "uniquemember" : "owner", p(root, "proxysourceuid")));
        } else if ("groupExists".equals(function)) {
            return message(findGroup(p(root, "uid")) != null);
        } else if ("modifyPassword".equals(function)) {
            SearchResultEntry u = user(p(root, "uid"));
            String old = p(root, "oldPassword");
            if (old != null && !old.equals(u.getAttributeValue("userpassword"))) {
                throw new Exception("The old password is not the user's password.");
            }
            ds.modify(u.getDN(), new Modification(ModificationType.REPLACE, "userpassword", p(root, "newPassword")));
            return message(true);
        }
        throw new Exception("Unknown function: " + function);
    }

    /** common_search (OEM exact, OSM substring, OBW begins with, OEW ends with) and searchDeactivatedUsers. */
    private String search(Element root, boolean deactivated) throws Exception {
        List<Filter> and = new ArrayList<Filter>();
        and.add(Filter.createEqualityFilter("objectClass", "person"));
        Filter marker = Filter.createEqualityFilter(DEACTIVATED_ATTR, DEACTIVATED);
        and.add(deactivated ? marker : Filter.createNOTFilter(marker));
        for (Element c : all(root, "condition")) {
            String attr = p(c, "searchAttr"), op = String.valueOf(p(c, "searchOperation")).toUpperCase(), s = p(c, "searchString");
            if (ds.search(users, SearchScope.SUB, Filter.createPresenceFilter(attr)).getEntryCount() == 0) {
                throw new Exception("Invalid search attribute: " + attr);
            }
            if ("OEM".equals(op)) {
                and.add(Filter.createEqualityFilter(attr, s));
            } else if ("OSM".equals(op) || "OBW".equals(op) || "OEW".equals(op)) {
                and.add(Filter.createSubstringFilter(attr, "OBW".equals(op) ? s : null,
                        "OSM".equals(op) ? new String[] {s} : null, "OEW".equals(op) ? s : null));
            } else {
                throw new Exception("Invalid search operation: " + op);
            }
        }
        List<SearchResultEntry> found = ds.search(users, SearchScope.SUB, Filter.createANDFilter(and)).getSearchEntries();
        String limit = p(root, "noOfRecords");
        if (!"true".equalsIgnoreCase(p(root, "showAllResults")) && limit != null && Integer.parseInt(limit.trim()) < found.size()) {
            found = found.subList(0, Integer.parseInt(limit.trim()));
        }
        StringBuilder sb = new StringBuilder();
        for (SearchResultEntry e : found) {
            sb.append("<ObEntry>");
            for (com.unboundid.ldap.sdk.Attribute a : e.getAttributes()) {
                if (!a.getName().equalsIgnoreCase("userpassword") && !a.getName().equalsIgnoreCase("objectClass")) {
                    sb.append(values(a.getName(), Arrays.asList(a.getValues())));
                }
            }
            sb.append("</ObEntry>");
        }
        String element = deactivated ? "ObDeactivateUser" : "ObSearch";
        return ok("<" + element + ">" + sb + "</" + element + ">");
    }

    /** The workflowSaveProvideInfo form: approve or reject a pending ticket. */
    private String provideInfo(Map<String, String> form) throws Exception {
        if (!"workflowSaveProvideInfo".equals(form.get("program"))) {
            throw new Exception("Unknown program: " + form.get("program"));
        }
        Ticket t = ticket(form.get("workflowInstanceDn"), form.get("workflowStepInstanceId"));
        String action = form.get("attribute");
        System.out.println("identity: " + action + " " + t.type + " " + t.id);
        if ("approve".equalsIgnoreCase(action)) {
            if (t.groupDn == null) {
                Entry e = new Entry(t.subject);
                e.addAttribute("objectClass", "top", "person", "organizationalPerson", "inetOrgPerson");
                for (Map.Entry<String, String> a : t.attrs.entrySet()) {
                    e.addAttribute(a.getKey(), a.getValue());
                }
                ds.add(e);
            } else {
                change(t.groupDn, "uniquemember", t.userDn, t.subscribe);
            }
        } else if (!"reject".equalsIgnoreCase(action)) {
            throw new Exception("Unknown action: " + action);
        }
        tickets.remove(t.id);
        return ok("");
    }

    private Ticket newTicket(String app, String type) {
        Ticket t = new Ticket();
        t.id = UUID.randomUUID().toString().replace("-", "");
        t.app = app;
        t.type = type;
        t.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        tickets.put(t.id, t);
        System.out.println("identity: new ticket " + t.id + "." + STEP + " " + type);
        return t;
    }

    /** The pending ticket at obwfinstanceid=<id>,<oblix.workflowinstancesdn>, step STEP. */
    private Ticket ticket(String instanceDn, String step) throws Exception {
        Ticket t = instanceDn == null ? null : tickets.get(rdnValue(instanceDn));
        if (t == null || !STEP.equals(step)) {
            throw new Exception("No pending workflow ticket " + instanceDn + ", step " + step + ".");
        }
        return t;
    }

    private String link(Ticket t) throws Exception {
        String href = props.getProperty(t.app.equals(userApp) ? "coreid.usermanager.application.actionurl"
                : "coreid.groupmanager.application.actionurl") + "?program=workflowTicketInfo&workflowInstanceDn="
                + URLEncoder.encode("obwfinstanceid=" + t.id + "," + instances, "UTF-8") + "&workflowStepInstanceId=" + STEP;
        return "<ObLink obhref=\"" + esc(href) + "\" obdisplayName=\"" + t.id + "." + STEP + "\"/>";
    }

    private String confirmation(Ticket t) throws Exception {
        return "<ObConfirmation><ObTicket><ObDisplay><ObDn>" + link(t) + "</ObDn></ObDisplay></ObTicket></ObConfirmation>";
    }

    private SearchResultEntry findGroup(String dn) throws LDAPException {
        List<SearchResultEntry> r = ds.search(groups, SearchScope.SUB, Filter.createANDFilter(
                Filter.createEqualityFilter("objectClass", "groupOfUniqueNames"),
                Filter.createEqualityFilter("cn", rdnValue(dn)))).getSearchEntries();
        return r.isEmpty() ? null : r.get(0);
    }

    private SearchResultEntry group(String dn) throws Exception {
        SearchResultEntry g = findGroup(dn);
        if (g == null) {
            throw new Exception("No such group: " + dn + ".");
        }
        return g;
    }

    private SearchResultEntry user(String dn) throws Exception {
        List<SearchResultEntry> r = ds.search(users, SearchScope.SUB, Filter.createANDFilter(
                Filter.createEqualityFilter("objectClass", "person"),
                Filter.createEqualityFilter("cn", rdnValue(dn)))).getSearchEntries();
        if (r.isEmpty()) {
            throw new Exception("No such user: " + dn + ".");
        }
        return r.get(0);
    }

    /** Adds or removes one DN in a group's owner or uniquemember attribute. */
    private void change(String groupDn, String attr, String dn, boolean add) throws LDAPException {
        String found = null;
        String[] current = ds.getEntry(groupDn).getAttributeValues(attr);
        for (int i = 0; current != null && i < current.length; i++) {
            if (sameDn(current[i], dn)) {
                found = current[i];
            }
        }
        if (add && found == null) {
            ds.modify(groupDn, new Modification(ModificationType.ADD, attr, dn));
        } else if (!add && found != null) {
            ds.modify(groupDn, new Modification(ModificationType.DELETE, attr, found));
        }
    }

    private static boolean has(Entry e, String attr, String dn) {
        String[] current = e.getAttributeValues(attr);
        for (int i = 0; dn != null && current != null && i < current.length; i++) {
            if (sameDn(current[i], dn)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameDn(String a, String b) {
        try {
            return new DN(a).equals(new DN(b));
        } catch (LDAPException e) {
            return a.equalsIgnoreCase(b);
        }
    }

    private static String rdnValue(String dn) throws LDAPException {
        return dn.indexOf('=') < 0 ? dn : new DN(dn).getRDN().getAttributeValues()[0];
    }

    /** A request value: a param element of that name, an element of that name, or an attribute of the request element. */
    private static String p(Element root, String name) {
        for (Element e : all(root, null)) {
            String local = e.getNodeName().substring(e.getNodeName().indexOf(':') + 1);
            if (local.equalsIgnoreCase("param") && name.equalsIgnoreCase(e.getAttribute("name")) || local.equalsIgnoreCase(name)) {
                return e.getTextContent();
            }
            if (local.equalsIgnoreCase("request") && e.hasAttribute(name)) {
                return e.getAttribute(name);
            }
        }
        return null;
    }

    /** The element and its descendants named name (all of them for null), in document order. */
    private static List<Element> all(Element root, String name) {
        List<Element> list = new ArrayList<Element>();
        NodeList nodes = root.getElementsByTagName("*");
        for (int i = -1; i < nodes.getLength(); i++) {
            Element e = i < 0 ? root : (Element) nodes.item(i);
            if (name == null || e.getNodeName().substring(e.getNodeName().indexOf(':') + 1).equalsIgnoreCase(name)) {
                list.add(e);
            }
        }
        return list;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static String ok(String content) {
        return "<Reply><ObStatus>0</ObStatus>" + content + "</Reply>";
    }

    private static String message(boolean value) {
        return ok("<ObTextMessage>" + value + "</ObTextMessage>");
    }

    private static String text(String name, String value) {
        return "<ObAttribute obattrName=\"" + name + "\"><ObDisplay><ObTextS><ObValue>" + esc(String.valueOf(value))
                + "</ObValue></ObTextS></ObDisplay></ObAttribute>";
    }

    private static String values(String name, List<String> values) {
        StringBuilder sb = new StringBuilder("<ObAttribute obattrName=\"" + esc(name) + "\">");
        for (String v : values) {
            sb.append("<ObValue>").append(esc(v)).append("</ObValue>");
        }
        return sb.append("</ObAttribute>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
