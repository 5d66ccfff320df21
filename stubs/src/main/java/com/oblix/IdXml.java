// Stands in for the SOAP plumbing of the identity server's generated IdentityXML clients
// (com.oblix.*): a port posts its Authentication and Request to the identity-server stand-in
// (stubs.IdentityServer) as XML whose elements are named after the beans' fields, and reads the
// reply's elements and attributes (ObStatus, ObAttribute obattrName=..., ObValue, ...) into the
// port's reply classes, matching names without regard to case.
package com.oblix;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class IdXml {

    /** The service account fields every package's Authentication carries. */
    public static class Authentication {
        private String login;
        private String password;
        private String domain;

        public void setLogin(String login) {
            this.login = login;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }
    }

    /** The fields every package's Request carries besides its params. */
    public static class Request {
        private String function;
        private String application;
        private String version;
        private String mode;

        public void setFunction(String function) {
            this.function = function;
        }

        public void setApplication(String application) {
            this.application = application;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }

    private final URL url;

    protected IdXml(URL url) {
        this.url = url;
    }

    protected Object call(Object authentication, Object request, Class replyClass) throws RemoteException {
        // The body is a bare IdentityXML document built from the beans' fields, with no SOAP
        // envelope, unlike a JAX-RPC SOAP client, which wraps each call in one.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><IdentityXML>");
        write(sb, "authentication", authentication);
        write(sb, "request", request);
        sb.append("</IdentityXML>");
        try {
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            OutputStream out = con.getOutputStream();
            out.write(sb.toString().getBytes("UTF-8"));
            out.close();
            // Any status of 300 or more becomes a RemoteException that names only the code and the
            // URL, without reading the reply body. A JAX-RPC client would instead report the fault
            // text the server returned.
            if (con.getResponseCode() >= 300) {
                throw new RemoteException("HTTP " + con.getResponseCode() + " from " + url);
            }
            InputStream in = con.getInputStream();
            try {
                return read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement(),
                        replyClass);
            } finally {
                in.close();
            }
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    private static void write(StringBuilder sb, String name, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Object[]) {
            for (Object item : (Object[]) value) {
                write(sb, name, item);
            }
            return;
        }
        sb.append('<').append(name).append('>');
        if (value instanceof String || value instanceof BigInteger) {
            sb.append(value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        } else {
            try {
                for (Field f : fields(value.getClass())) {
                    write(sb, f.getName(), f.get(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        sb.append("</").append(name).append('>');
    }

    private static Object read(Element e, Class c) throws Exception {
        if (c == String.class) {
            return e.getTextContent();
        }
        Object o = c.newInstance();
        for (Field f : fields(c)) {
            List<Element> kids = children(e, f.getName());
            Class t = f.getType();
            if (t.isArray() && !kids.isEmpty()) {
                Object a = Array.newInstance(t.getComponentType(), kids.size());
                for (int i = 0; i < kids.size(); i++) {
                    Array.set(a, i, read(kids.get(i), t.getComponentType()));
                }
                f.set(o, a);
            } else if (t == String.class) {
                String v = attribute(e, f.getName());
                f.set(o, v != null || kids.isEmpty() ? v : kids.get(0).getTextContent());
            } else if (!t.isArray() && !kids.isEmpty()) {
                f.set(o, read(kids.get(0), t));
            }
        }
        return o;
    }

    private static List<Field> fields(Class c) {
        List<Field> list = new ArrayList<Field>();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static List<Element> children(Element e, String name) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName(n.getNodeName()).equalsIgnoreCase(name)) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static String attribute(Element e, String name) {
        NamedNodeMap map = e.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            if (localName(map.item(i).getNodeName()).equalsIgnoreCase(name)) {
                return map.item(i).getNodeValue();
            }
        }
        return null;
    }

    private static String localName(String name) {
        return name.substring(name.indexOf(':') + 1);
    }
}
