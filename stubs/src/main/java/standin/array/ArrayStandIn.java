/*
 * Stand-in for the storage array that the framework program manages: the CIM-XML server (CIMOM)
 * each storage processor runs, reached over HTTPS with "POST /" (CIMMethod, CIMObject, CIMOperation,
 * Authorization headers; namespace root/emc/navisphere). It serves one small array from a data file
 * (default: class-path resource standin/array.xml): EnumerateInstances(+Names), GetInstance,
 * Associators(+Names), References(+Names), getclass, heartbeat and the observer/notification
 * registrations, single requests and MULTIREQ batches, the extrinsic LogIn (MD2 digest of
 * user:password:scope checked against the users of the data file) and methods the data file maps
 * to the instances of a class (e.g. getAllDirectoryEntries). Everything else answers "not supported".
 *
 * Start: java standin.array.ArrayStandIn <port> [datafile]   (TLS on 127.0.0.1:<port>, self-signed
 * certificate made at start; "${port}" in the data file stands for that port).
 */
package standin.array;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.security.auth.x500.X500Principal;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ArrayStandIn
{
    /** One CIM instance: class, key (UniqueKeyFromObject) and properties name -> {type, value}. */
    static class Instance
    {
        String _className;
        String _key;
        Map<String, String[]> _properties = new LinkedHashMap<String, String[]>();
    }

    /** One association link (followed both ways). */
    static class Link
    {
        String _assoc;
        Instance _from;
        Instance _to;
    }

    private final Map<String, String> _superClasses = new HashMap<String, String>();
    private final Map<String, Instance> _instances = new LinkedHashMap<String, Instance>();
    private final List<Link> _links = new ArrayList<Link>();
    private final Map<String, String> _methods = new HashMap<String, String>();
    private final List<Element> _users = new ArrayList<Element>();

    public static void main(String[] args) throws Exception
    {
        if (args.length < 1) {
            System.err.println("usage: ArrayStandIn <port> [datafile]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        InputStream data = args.length > 1 ? new java.io.FileInputStream(new File(args[1]))
            : ArrayStandIn.class.getResourceAsStream("/standin/array.xml");
        if (data == null) {
            throw new IOException("data file standin/array.xml not found on the class path");
        }
        ArrayStandIn array = new ArrayStandIn(data, port);
        SSLServerSocket server = (SSLServerSocket) _createSSLContext().getServerSocketFactory()
            .createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("ArrayStandIn: " + array._instances.size() + " instances, "
            + array._links.size() + " links, listening on https://127.0.0.1:" + port);
        while (true) {
            final Socket socket = server.accept();
            Thread t = new Thread(() -> array._serve(socket), "ArrayStandIn-" + socket.getPort());
            t.setDaemon(true);
            t.start();
        }
    }

    /** Key pair and self-signed certificate made at start. */
    private static SSLContext _createSSLContext() throws Exception
    {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair kp = kpg.generateKeyPair();
        X500Principal name = new X500Principal("CN=127.0.0.1, OU=CLARiiON, O=ArrayStandIn");
        X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
        gen.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        gen.setIssuerDN(name);
        gen.setSubjectDN(name);
        gen.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
        gen.setNotAfter(new Date(System.currentTimeMillis() + 3650L * 86400000L));
        gen.setPublicKey(kp.getPublic());
        gen.setSignatureAlgorithm("SHA256withRSA");
        Certificate cert = gen.generate(kp.getPrivate());
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        char[] pw = "standin".toCharArray();
        ks.setKeyEntry("array", kp.getPrivate(), pw, new Certificate[] {cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Reads the data file. */
    public ArrayStandIn(InputStream data, int port) throws Exception
    {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data).getDocumentElement();
        for (Element e : _children(root, null)) {
            String tag = e.getTagName();
            if (tag.equals("user")) {
                _users.add(e);
            } else if (tag.equals("class")) {
                String[] chain = e.getAttribute("chain").trim().split("\\s+");
                for (int i = 0; i + 1 < chain.length; i++) {
                    _superClasses.put(chain[i].toLowerCase(Locale.ROOT), chain[i + 1]);
                }
            } else if (tag.equals("instance")) {
                Instance inst = new Instance();
                inst._className = e.getAttribute("class");
                inst._key = e.getAttribute("key");
                inst._properties.put("UniqueKeyFromObject", new String[] {"string", inst._key});
                for (Element p : _children(e, "p")) {
                    String value = p.getTextContent().trim().replace("${port}", String.valueOf(port));
                    inst._properties.put(p.getAttribute("name"), new String[] {p.getAttribute("type"), value});
                }
                _instances.put(inst._key, inst);
            } else if (tag.equals("method")) {
                _methods.put(e.getAttribute("name").toLowerCase(Locale.ROOT), e.getAttribute("returns"));
            }
        }
        for (Element e : _children(root, "assoc")) {
            for (String from : _words(e.getAttribute("from"))) {
                for (String to : _words(e.getAttribute("to"))) {
                    _link(e.getAttribute("name"), from, to);
                    _link(e.getAttribute("reverse"), to, from);
                }
            }
        }
    }

    private void _link(String names, String from, String to)
    {
        for (String name : _words(names)) {
            Link l = new Link();
            l._assoc = name;
            l._from = _instances.get(from);
            l._to = _instances.get(to);
            if (l._from == null || l._to == null) {
                throw new IllegalArgumentException("association " + name + ": unknown key " + from + " or " + to);
            }
            _links.add(l);
        }
    }

    // ------------------------------------------------------------------ HTTP

    /** Answers requests on one connection until the client closes it (keep-alive). */
    private void _serve(Socket socket)
    {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                String startLine = _readLine(in);
                if (startLine == null) {
                    return;
                }
                if (startLine.isEmpty()) {
                    continue;
                }
                int length = 0;
                for (String h = _readLine(in); h != null && !h.isEmpty(); h = _readLine(in)) {
                    int colon = h.indexOf(':');
                    if (colon > 0 && h.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                        length = Integer.parseInt(h.substring(colon + 1).trim());
                    }
                }
                byte[] body = in.readNBytes(length);
                String reply;
                int status = 200;
                if (!startLine.startsWith("POST ")) {
                    status = 501;
                    reply = "";
                } else {
                    try {
                        reply = answer(new String(body, StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        System.out.println("ArrayStandIn: bad request: " + e);
                        status = 400;
                        reply = "";
                    }
                }
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n"
                    + "Content-Type: application/xml; charset=\"utf-8\"\r\n"
                    + "CIMOperation: MethodResponse\r\n"
                    + "Content-Length: " + bytes.length + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.US_ASCII));
                out.write(bytes);
                out.flush();
                if (status == 501) {
                    return;
                }
            }
        } catch (IOException e) {
            // connection closed by the client
        }
    }

    private static String _readLine(InputStream in) throws IOException
    {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return (c == -1 && line.size() == 0) ? null : line.toString(StandardCharsets.ISO_8859_1);
    }

    // ------------------------------------------------------------------ CIM-XML

    /** Answers one CIM-XML message (SIMPLEREQ or MULTIREQ) with the matching response message. */
    public String answer(String request) throws Exception
    {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new org.xml.sax.InputSource(new java.io.StringReader(request)));
        Element message = _children(doc.getDocumentElement(), "MESSAGE").get(0);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n");
        sb.append("<CIM CIMVERSION=\"2.0\" DTDVERSION=\"2.0\"><MESSAGE ID=\"")
            .append(_esc(message.getAttribute("ID"))).append("\" PROTOCOLVERSION=\"1.0\">");
        List<Element> multi = _children(message, "MULTIREQ");
        boolean isMulti = !multi.isEmpty();
        sb.append(isMulti ? "<MULTIRSP>" : "");
        for (Element simple : _children(isMulti ? multi.get(0) : message, "SIMPLEREQ")) {
            sb.append("<SIMPLERSP>");
            for (Element call : _children(simple, null)) {
                _call(call, sb);
            }
            sb.append("</SIMPLERSP>\n");
        }
        sb.append(isMulti ? "</MULTIRSP>" : "").append("</MESSAGE></CIM>\n");
        return sb.toString();
    }

    private void _call(Element call, StringBuilder sb)
    {
        String name = call.getAttribute("NAME");
        boolean intrinsic = call.getTagName().equalsIgnoreCase("IMETHODCALL");
        Map<String, Element> params = new HashMap<String, Element>();
        for (Element p : _children(call, null)) {
            if (p.getTagName().endsWith("PARAMVALUE")) {
                params.put(p.getAttribute("NAME").trim().toLowerCase(Locale.ROOT), p);
            } else if (p.getTagName().equals("LOCALINSTANCEPATH")) {
                params.put("objectname", p);
            }
        }
        Instance target = _find(params.get("objectname"));
        String className = _className(params.get("classname"));
        System.out.println("ArrayStandIn: " + name + " " + (target != null ? target._key : className != null ? className : ""));
        if (intrinsic) {
            sb.append("<IMETHODRESPONSE NAME=\"").append(_esc(name)).append("\">");
            _intrinsic(name.toLowerCase(Locale.ROOT), params, target, sb);
            sb.append("</IMETHODRESPONSE>");
        } else {
            sb.append("<METHODRESPONSE NAME=\"").append(_esc(name)).append("\">");
            _extrinsic(name, params, sb);
            sb.append("</METHODRESPONSE>");
        }
    }

    private void _intrinsic(String method, Map<String, Element> params, Instance target, StringBuilder sb)
    {
        String className = _className(params.get("classname"));
        String assoc = _className(params.get("assocclass"));
        String result = _className(params.get("resultclass"));
        boolean names = method.endsWith("names");
        List<Instance> found = new ArrayList<Instance>();
        switch (method) {
        case "enumerateinstances":
        case "enumerateinstancenames":
            for (Instance i : _instances.values()) {
                if (_isA(i._className, className)) {
                    found.add(i);
                }
            }
            break;
        case "getinstance":
        case "associators":
        case "associatornames":
        case "references":
        case "referencenames":
            if (target == null) {
                sb.append("<ERROR CODE=\"6\" DESCRIPTION=\"CIM_ERR_NOT_FOUND\"/>");
                return;
            }
            if (method.equals("getinstance")) {
                found.add(target);
            }
            if (method.startsWith("references")) {
                sb.append("<IRETURNVALUE>");
                for (Link l : _links) {
                    if ((l._from == target || l._to == target) && _isA(l._assoc, result)) {
                        _reference(l, names, sb);
                    }
                }
                sb.append("</IRETURNVALUE>");
                return;
            }
            for (Link l : _links) {
                Instance other = l._from == target ? l._to : l._to == target ? l._from : null;
                if (method.startsWith("associator") && other != null && _isA(l._assoc, assoc)
                    && _isA(other._className, result) && !found.contains(other)) {
                    found.add(other);
                }
            }
            break;
        case "getclass":
            StringBuilder chain = new StringBuilder();
            for (String c = className; c != null; c = _superClasses.get(c.toLowerCase(Locale.ROOT))) {
                chain.append(chain.length() > 0 ? "," : "").append(c);
            }
            String sup = _superClasses.get(String.valueOf(className).toLowerCase(Locale.ROOT));
            sb.append("<IRETURNVALUE><CLASS NAME=\"").append(_esc(className)).append('"')
                .append(sup != null ? " SUPERCLASS=\"" + _esc(sup) + "\"" : "")
                .append(" ClassHierarchy=\"").append(_esc(chain.toString())).append("\"/></IRETURNVALUE>");
            return;
        case "heartbeat":
        case "registernotificationchannel":
        case "registerobserver":
        case "deregisterobserver":
            sb.append("<IRETURNVALUE TYPE=\"uint32\"><VALUE>0</VALUE></IRETURNVALUE>");
            return;
        default:
            sb.append("<ERROR CODE=\"7\" DESCRIPTION=\"CIM_ERR_NOT_SUPPORTED\"/>");
            return;
        }
        sb.append("<IRETURNVALUE>");
        for (Instance i : found) {
            if (names) {
                _instanceName(i, sb);
            } else {
                _namedInstance(i, sb);
            }
        }
        sb.append("</IRETURNVALUE>");
    }

    private void _extrinsic(String method, Map<String, Element> params, StringBuilder sb)
    {
        String returns = _methods.get(method.toLowerCase(Locale.ROOT));
        if (method.equalsIgnoreCase("LogIn")) {
            String digest = _value(params.get("uniqueidentifier"));
            String scope = _value(params.get("scope"));
            Element user = null;
            for (Element u : _users) {
                String text = u.getAttribute("name") + ":" + u.getAttribute("password") + ":" + scope;
                if (_md2(text).equalsIgnoreCase(String.valueOf(digest).trim())) {
                    user = u;
                }
            }
            _error(method, user != null, user != null ? "" : "wrong user name or password", sb);
            if (user != null) {
                sb.append("<PARAMVALUE NAME=\"role\" TYPE=\"sint32\"><VALUE>").append(_esc(user.getAttribute("role")))
                    .append("</VALUE></PARAMVALUE><PARAMVALUE NAME=\"scope\" TYPE=\"sint32\"><VALUE>")
                    .append(_esc(scope)).append("</VALUE></PARAMVALUE>");
            }
        } else if (returns != null) {
            sb.append("<RETURNVALUE><VALUE.ARRAY>");
            for (Instance i : _instances.values()) {
                if (_isA(i._className, returns)) {
                    _namedInstance(i, sb);
                }
            }
            sb.append("</VALUE.ARRAY></RETURNVALUE>");
        } else {
            _error(method, false, method + " is not supported by the stand-in array", sb);
        }
    }

    /** Method result object (EV_ERROR) with Success and Why. */
    private static void _error(String method, boolean success, String why, StringBuilder sb)
    {
        Instance e = new Instance();
        e._className = "EV_ERROR";
        e._key = method + ".result";
        e._properties.put("Success", new String[] {"boolean", String.valueOf(success)});
        e._properties.put("Who", new String[] {"string", "ArrayStandIn"});
        e._properties.put("Why", new String[] {"string", why});
        sb.append("<RETURNVALUE>");
        _namedInstance(e, sb);
        sb.append("</RETURNVALUE>");
    }

    private static void _instanceName(Instance i, StringBuilder sb)
    {
        sb.append("<INSTANCENAME CLASSNAME=\"").append(_esc(i._className))
            .append("\"><KEYBINDING NAME=\"UniqueKeyFromObject\"><KEYVALUE VALUETYPE=\"string\">")
            .append(_esc(i._key)).append("</KEYVALUE></KEYBINDING></INSTANCENAME>");
    }

    private static void _namedInstance(Instance i, StringBuilder sb)
    {
        sb.append("<VALUE.NAMEDINSTANCE>");
        _instanceName(i, sb);
        sb.append("<INSTANCE CLASSNAME=\"").append(_esc(i._className)).append("\">");
        for (Map.Entry<String, String[]> p : i._properties.entrySet()) {
            String type = p.getValue()[0];
            String value = p.getValue()[1];
            if (type.endsWith("[]")) {
                type = type.substring(0, type.length() - 2);
                sb.append("<PROPERTY.ARRAY NAME=\"").append(_esc(p.getKey())).append("\" TYPE=\"").append(type)
                    .append("\"><VALUE.ARRAY>");
                for (String v : value.isEmpty() ? new String[0] : value.split(",")) {
                    sb.append("<VALUE>").append(_esc(v.trim())).append("</VALUE>");
                }
                sb.append("</VALUE.ARRAY></PROPERTY.ARRAY>");
            } else {
                sb.append("<PROPERTY NAME=\"").append(_esc(p.getKey())).append("\" TYPE=\"").append(type)
                    .append("\"><VALUE>").append(_esc(value)).append("</VALUE></PROPERTY>");
            }
        }
        sb.append("</INSTANCE></VALUE.NAMEDINSTANCE>");
    }

    /** An association instance (or its name) with references to both ends. */
    private static void _reference(Link l, boolean nameOnly, StringBuilder sb)
    {
        Instance a = new Instance();
        a._className = l._assoc;
        a._key = l._assoc + ":" + l._from._key + ":" + l._to._key;
        if (nameOnly) {
            _instanceName(a, sb);
            return;
        }
        StringBuilder body = new StringBuilder();
        _namedInstance(a, body);
        int end = body.lastIndexOf("</INSTANCE>");
        StringBuilder refs = new StringBuilder();
        String[] roles = {"Antecedent", "Dependent"};
        Instance[] ends = {l._from, l._to};
        for (int k = 0; k < 2; k++) {
            refs.append("<PROPERTY.REFERENCE NAME=\"").append(roles[k]).append("\" REFERENCECLASS=\"")
                .append(_esc(ends[k]._className)).append("\"><VALUE.REFERENCE>");
            _instanceName(ends[k], refs);
            refs.append("</VALUE.REFERENCE></PROPERTY.REFERENCE>");
        }
        sb.append(body.insert(end, refs));
    }

    // ------------------------------------------------------------------ helpers

    /** True if className is wanted or one of its subclasses (no wanted class: always). */
    private boolean _isA(String className, String wanted)
    {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        for (String c = className; c != null; c = _superClasses.get(c.toLowerCase(Locale.ROOT))) {
            if (c.equalsIgnoreCase(wanted)) {
                return true;
            }
        }
        return false;
    }

    /** The instance an ObjectName parameter (INSTANCENAME with key bindings) refers to. */
    private Instance _find(Element param)
    {
        if (param == null) {
            return null;
        }
        NodeList keys = param.getElementsByTagName("KEYVALUE");
        for (int k = 0; k < keys.getLength(); k++) {
            Instance i = _instances.get(keys.item(k).getTextContent().trim());
            if (i != null) {
                return i;
            }
        }
        return null;
    }

    private static String _className(Element param)
    {
        if (param == null) {
            return null;
        }
        NodeList names = param.getElementsByTagName("CLASSNAME");
        String name = names.getLength() > 0 ? ((Element) names.item(0)).getAttribute("NAME") : param.getTextContent();
        return name.trim().isEmpty() ? null : name.trim();
    }

    private static String _value(Element param)
    {
        return param == null ? null : param.getTextContent().trim();
    }

    private static List<Element> _children(Element parent, String tag)
    {
        List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tag == null || ((Element) n).getTagName().equalsIgnoreCase(tag))) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static String[] _words(String s)
    {
        return s == null || s.trim().isEmpty() ? new String[0] : s.trim().split("\\s+");
    }

    static String _md2(String text)
    {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD2").digest(text.getBytes(StandardCharsets.US_ASCII))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String _esc(String s)
    {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
