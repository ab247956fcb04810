/*
 * Stand-in for the storage array that the framework program manages: the CIM-XML server (CIMOM)
 * each storage processor runs, reached over HTTPS with "POST /" (CIMMethod, CIMObject, CIMOperation,
 * Authorization headers; namespace root/emc/navisphere). It serves one small array from a data file
 * (default: class-path resource standin/array.xml): EnumerateInstances(+Names), GetInstance,
 * Associators(+Names), References(+Names), getclass, heartbeat and the observer/notification
 * registrations (change notices pushed on the notification channel for the instances the data file's notice
 * elements move, and addition, removal and change notices for those that notify="true" methods make, destroy or change), ExecuteQuery (CQL: SELECT of properties, OBJECTPATH(), COUNT() and SUM() over the classes
 * of FROM, joined through association classes by firstref/secondref, WHERE conditions joined by
 * AND), single requests and MULTIREQ batches, the extrinsic LogIn (MD2 digest of
 * user:password:scope checked against the users of the data file and the accounts its login element
 * names, which its methods can add, change and remove) and methods the data file maps
 * to the instances of a class, as the return value (e.g. getAllDirectoryEntries) or as the array
 * out-parameter the data file names after a successful result (e.g. GetRealTimeMetrics), methods
 * that answer a property of their object (e.g. GetMaxFrontEndAllowedSpeedInMbps), that find one
 * instance by a property (e.g. GetLUByWWN), methods whose out-parameters are the
 * arrays of one property over the instances of a class (e.g. GetSnapSources), and methods
 * the data file declares as changes (do="create|destroy|modify", or "read" for none): they add, remove
 * or change instances and associations for real, from the method's parameters, and answer with the
 * out-parameters and result values they declare (see the data file's header comment); a probe of such a
 * method asks on this machine whether a host answers (ping and trace route from an SP's port), a forward
 * sends the call on to the stand-in of another system (the other side of a mirror).
 * GET of a path answers with the file of that path the data file holds (e.g. a backup the array
 * made for download), or with a file the data file renders from the instances it holds (e.g. a
 * configuration capture). A POST to a form path the data file declares is a form login checked
 * against its instances; with an ssh element it also runs an SSH server taking their passwords
 * (the file server's control station, data file fileserver.xml). Everything else answers "not supported".
 *
 * Start: java [-Dstandin.address=127.0.0.x] [-Dstandin.addressB=127.0.0.y] standin.array.ArrayStandIn [address:]<port> [datafile]   (TLS
 * on 127.0.0.1:<port>, or the loopback address given, self-signed certificate made at start; "${port}" in
 * the data file stands for that port; the same array also answers as SP B's CIMOM at SP B's address, "${addressB}"
 * in the data file: standin.addressB, or the loopback address one up in the second number, 127.1.0.1 for
 * 127.0.0.1). A second system listens on another loopback address, with its
 * own data file. A data file given by path is read again when it changes (its instances and
 * associations then replace those held).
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
        /** The address whose connections are served this instance (attribute at=), or null: every address. */
        String _at;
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
    /** Class -> association (class hides="Assoc"): the instances it links to by it are not enumerated. */
    private final Map<String, String> _hides = new HashMap<String, String>();
    /** Class -> property (class descending="Property"): Associators answer its instances from the highest value down. */
    private final Map<String, String> _descending = new HashMap<String, String>();
    private final Map<String, Instance> _instances = new LinkedHashMap<String, Instance>();
    private final List<Link> _links = new ArrayList<Link>();
    /** Associations declared with via= (assoc from="Class" via="words"): followed from the instances they give now. */
    private final List<Element> _vias = new ArrayList<Element>();
    /** The instances a change made once per value of a parameter (each=) made: its "new" when answered. */
    private final List<Instance> _made = new ArrayList<Instance>();
    private final Map<String, String> _methods = new HashMap<String, String>();
    private final Map<String, String> _outParams = new HashMap<String, String>();
    private final Map<String, Element> _lists = new HashMap<String, Element>();
    private final Map<String, List<Element>> _changes = new HashMap<String, List<Element>>();
    private final Map<String, Element> _computed = new HashMap<String, Element>();
    private final Map<String, String> _where = new HashMap<String, String>();
    private final Map<String, Element> _reads = new HashMap<String, Element>();
    private final List<Element> _files = new ArrayList<Element>();
    private final List<Element> _users = new ArrayList<Element>();
    private Element _login;
    private final List<Element> _forms = new ArrayList<Element>();
    private Element _ssh;
    /** Elements notice: the changes made every few seconds to the observed instances of a class, pushed as change notices. */
    private final List<Element> _notices = new ArrayList<Element>();
    /** Client session and SP address -> the connections it registered as notification channels. */
    private final Map<String, List<OutputStream>> _channels = new HashMap<String, List<OutputStream>>();
    /** Client session and SP address -> the keys of the instances it observes for changes. */
    private final Map<String, java.util.Set<String>> _observed = new HashMap<String, java.util.Set<String>>();
    /** Client session and SP address -> "Addition|Removal key classes" of the instances it observes for objects added or removed. */
    private final Map<String, java.util.Set<String>> _watched = new HashMap<String, java.util.Set<String>>();
    /** The control station's disk (files copied in by SCP), a temporary folder. */
    private java.nio.file.Path _disk;
    private final List<Element> _commands = new ArrayList<Element>();
    /** Methods declared with cli= (command lines sent to the array) and files declared with zip=. */
    private final Map<String, Element> _clis = new HashMap<String, Element>();
    private final List<Element> _zips = new ArrayList<Element>();
    /** False when the data file's root says cim="no": then only its files and forms are served. */
    private boolean _cim = true;
    private final int _port;
    /** The data file given at start, and its modification time when last read (null: the class-path resource). */
    private File _dataFile;
    private long _dataTime;
    /** The address the stand-in listens on and names in its object paths: 127.0.0.1, -Dstandin.address or the address of the port argument. */
    private static String ADDRESS = System.getProperty("standin.address", "127.0.0.1");
    /** SP B's address (${addressB}), where the stand-in listens too: -Dstandin.addressB, or ADDRESS's loopback twin (see main). */
    private static String ADDRESS_B = System.getProperty("standin.addressB", ADDRESS);
    /** The address the connection being served reached. */
    private static final ThreadLocal<String> REACHED = new ThreadLocal<String>();
    /** The client session and SP address a RegisterNotificationChannel on this connection named: the channel once answered. */
    private static final ThreadLocal<String> CHANNEL = new ThreadLocal<String>();

    public static void main(String[] args) throws Exception
    {
        if (args.length < 1) {
            System.err.println("usage: ArrayStandIn [address:]<port> [datafile]");
            System.exit(2);
        }
        if (args[0].contains(":")) {
            ADDRESS = args[0].substring(0, args[0].lastIndexOf(':'));
        }
        int port = Integer.parseInt(args[0].substring(args[0].lastIndexOf(':') + 1));
        // SP B answers at an address of its own (the program tells the SPs apart by their addresses): by
        // default the loopback address one up in the second number (127.0.0.1: 127.1.0.1)
        String[] n = ADDRESS.split("\\.");
        ADDRESS_B = System.getProperty("standin.addressB", n.length == 4 && n[0].equals("127")
            ? "127." + (Integer.parseInt(n[1]) + 1) % 256 + "." + n[2] + "." + n[3] : ADDRESS);
        InputStream data = args.length > 1 ? new java.io.FileInputStream(new File(args[1]))
            : ArrayStandIn.class.getResourceAsStream("/standin/array.xml");
        if (data == null) {
            throw new IOException("data file standin/array.xml not found on the class path");
        }
        ArrayStandIn array = new ArrayStandIn(data, port);
        if (args.length > 1) {
            array._dataFile = new File(args[1]);
            array._dataTime = array._dataFile.lastModified();
        }
        // 127.0.0.1, or the loopback address given (the program treats a system it reaches at 127.0.0.1
        // as its own gateway; a second system needs an address of its own)
        if (array._ssh != null) {
            array._startSsh(ADDRESS);
        }
        for (Element notice : array._notices) {
            array._startNotices(notice);
        }
        SSLContext context = _createSSLContext();
        SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory()
            .createServerSocket(port, 50, InetAddress.getByName(ADDRESS));
        System.out.println("ArrayStandIn: " + array._instances.size() + " instances, "
            + array._links.size() + " links, listening on https://" + ADDRESS + ":" + port);
        if (array._cim && !ADDRESS_B.equals(ADDRESS)) {
            // SP B's CIMOM: the same array, answered at SP B's address
            try {
                SSLServerSocket serverB = (SSLServerSocket) context.getServerSocketFactory()
                    .createServerSocket(port, 50, InetAddress.getByName(ADDRESS_B));
                System.out.println("ArrayStandIn: SP B listening on https://" + ADDRESS_B + ":" + port);
                Thread b = new Thread(() -> {
                    try {
                        _accept(array, serverB);
                    } catch (IOException e) {
                        System.out.println("ArrayStandIn: SP B: " + e);
                    }
                }, "ArrayStandIn-SPB");
                b.setDaemon(true);
                b.start();
            } catch (IOException e) {
                System.out.println("ArrayStandIn: SP B not served at " + ADDRESS_B + ": " + e);
            }
        }
        _accept(array, server);
    }

    /** Serves each connection the server socket accepts on a thread of its own. */
    private static void _accept(ArrayStandIn array, SSLServerSocket server) throws IOException
    {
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
        X500Principal name = new X500Principal("CN=" + ADDRESS + ", OU=CLARiiON, O=ArrayStandIn");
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
        _port = port;
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data).getDocumentElement();
        _cim = !root.getAttribute("cim").equals("no");
        List<Element> elements = _included(root);
        for (Element e : elements) {
            String tag = e.getTagName();
            if (tag.equals("user")) {
                _users.add(e);
            } else if (tag.equals("login")) {
                _login = e;
            } else if (tag.equals("class")) {
                String[] chain = e.getAttribute("chain").trim().split("\\s+");
                for (int i = 0; i + 1 < chain.length; i++) {
                    _superClasses.put(chain[i].toLowerCase(Locale.ROOT), chain[i + 1]);
                }
                if (e.hasAttribute("hides")) {
                    _hides.put(chain[0].toLowerCase(Locale.ROOT), e.getAttribute("hides"));
                }
                if (e.hasAttribute("descending")) {
                    _descending.put(chain[0].toLowerCase(Locale.ROOT), e.getAttribute("descending"));
                }
            } else if (tag.equals("instance")) {
                Instance inst = _instances.containsKey(e.getAttribute("key")) ? _instances.get(e.getAttribute("key")) : new Instance();
                inst._className = e.getAttribute("class");
                inst._key = e.getAttribute("key");
                inst._at = e.hasAttribute("at") ? e.getAttribute("at").replace("${address}", ADDRESS).replace("${addressB}", ADDRESS_B) : inst._at;
                inst._properties.put("UniqueKeyFromObject", new String[] {"string", inst._key});
                for (Element p : _children(e, "p")) {
                    String value = _clock(p.getTextContent().trim().replace("${port}", String.valueOf(port)).replace("${address}", ADDRESS).replace("${addressB}", ADDRESS_B));
                    // live="true": the text is kept and expanded again at each request (the instance as target)
                    inst._properties.put(p.getAttribute("name"), p.hasAttribute("live") ? new String[] {p.getAttribute("type"), value, value}
                        : new String[] {p.getAttribute("type"), value});
                }
                _instances.put(inst._key, inst);
            } else if (tag.equals("remove")) {
                // a state without instances of the included data (e.g. a system not yet in a domain)
                _instances.keySet().removeAll(java.util.Arrays.asList(_words(e.getAttribute("keys"))));
            } else if (tag.equals("method") && e.hasAttribute("cli")) {
                _clis.put(e.getAttribute("name").toLowerCase(Locale.ROOT), e);
            } else if (tag.equals("file") && e.hasAttribute("zip")) {
                _zips.add(e);
            } else if (tag.equals("method") && (e.hasAttribute("unused") || e.getAttribute("value").contains("${"))) {
                _computed.put(e.getAttribute("name").toLowerCase(Locale.ROOT), e);
            } else if (tag.equals("method") && e.hasAttribute("do")) {
                for (String name : _words(e.getAttribute("name"))) {
                    _changes.computeIfAbsent(name.toLowerCase(Locale.ROOT), k -> new ArrayList<Element>()).add(e);
                }
            } else if (tag.equals("file") && e.hasAttribute("post")) {
                _forms.add(e);
            } else if (tag.equals("file")) {
                _files.add(e);
            } else if (tag.equals("form")) {
                _forms.add(e);
            } else if (tag.equals("notice")) {
                _notices.add(e);
            } else if (tag.equals("ssh")) {
                _ssh = e;
                _commands.addAll(_children(e, "command"));
            } else if (tag.equals("method") && (e.hasAttribute("find") || e.hasAttribute("value") || !_children(e, "out").isEmpty())) {
                _reads.put(e.getAttribute("name").toLowerCase(Locale.ROOT), e);
            } else if (tag.equals("method") && (e.hasAttribute("linked") || e.hasAttribute("contains") || e.hasAttribute("value"))) {
                _lists.put(e.getAttribute("name").toLowerCase(Locale.ROOT), e);
            } else if (tag.equals("method")) {
                _methods.put(e.getAttribute("name").toLowerCase(Locale.ROOT), e.getAttribute("returns"));
                _where.put(e.getAttribute("name").toLowerCase(Locale.ROOT), e.getAttribute("where"));
                if (e.hasAttribute("out")) {
                    _outParams.put(e.getAttribute("name").toLowerCase(Locale.ROOT), e.getAttribute("out"));
                }
            }
        }
        for (Element e : elements) {
            if (!e.getTagName().equals("assoc")) {
                continue;
            }
            if (e.hasAttribute("via")) {
                _vias.add(e);
                continue;
            }
            for (String from : _words(e.getAttribute("from"))) {
                for (String to : _words(e.getAttribute("to"))) {
                    _link(e.getAttribute("name"), from, to);
                    _link(e.getAttribute("reverse"), to, from);
                }
            }
        }
        // ${of:words.Property}, ${count:words} in a property: the value the data file gives it (e.g. the system's name in its events)
        for (Instance i : _instances.values()) {
            for (String[] v : i._properties.values()) {
                v[1] = v[1].contains("${of:") || v[1].contains("${count:") ? _expand(v[1], new HashMap<String, Element>(), i) : v[1];
            }
        }
        _digests();
    }

    /**
     * Replaces ${time} and ${time-N} by the array's clock at start (seconds as the array counts
     * them: Unix time plus the 2001-to-2070 offset the client subtracts), less N seconds.
     */
    private static String _clock(String value)
    {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{time(?:-(\\d+))?\\}").matcher(value);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long now = System.currentTimeMillis() / 1000 + 2177452800L;
            m.appendReplacement(sb, String.valueOf(now - (m.group(1) != null ? Long.parseLong(m.group(1)) : 0)));
        }
        m.appendTail(sb);
        return sb.toString();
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
            REACHED.set(s.getLocalAddress().getHostAddress());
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
                boolean chunked = false;
                for (String h = _readLine(in); h != null && !h.isEmpty(); h = _readLine(in)) {
                    int colon = h.indexOf(':');
                    if (colon > 0 && h.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                        length = Integer.parseInt(h.substring(colon + 1).trim());
                    }
                    chunked |= h.toLowerCase().matches("transfer-encoding:\\s*chunked\\s*");
                }
                byte[] body = chunked ? _readChunked(in) : in.readNBytes(length);
                String reply;
                byte[] zip = startLine.startsWith("GET ") ? _zip(startLine.split(" ")[1]) : null;
                int status = 200;
                StringBuilder cookie = new StringBuilder();
                Element form = startLine.startsWith("POST ") ? _form(startLine.split(" ")[1]) : null;
                if (form != null && form.getTagName().equals("file")) {
                    reply = _filePost(form, new String(body, StandardCharsets.UTF_8));
                } else if (form != null) {
                    status = _formPost(form, new String(body, StandardCharsets.UTF_8), cookie);
                    reply = "";
                } else if (startLine.startsWith("POST ") && !_cim) {
                    status = 404;
                    reply = "";
                } else if (startLine.startsWith("PUT ")) {
                    status = _put(startLine.split(" ")[1], body);
                    reply = "";
                } else if (zip != null) {
                    reply = "";
                } else if (startLine.startsWith("GET ")) {
                    reply = _get(startLine.split(" ")[1]);
                    status = reply != null ? 200 : 404;
                    reply = reply != null ? reply : "";
                } else if (!startLine.startsWith("POST ")) {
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
                byte[] bytes = zip != null ? zip : reply.getBytes(StandardCharsets.UTF_8);
                String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n"
                    + "Content-Type: application/xml; charset=\"utf-8\"\r\n"
                    + "CIMOperation: MethodResponse\r\n" + cookie
                    + "Content-Length: " + bytes.length + "\r\n\r\n";
                synchronized (out) {
                    out.write(head.getBytes(StandardCharsets.US_ASCII));
                    out.write(bytes);
                    out.flush();
                }
                if (CHANNEL.get() != null) {
                    // the client now reads change notices on this connection
                    synchronized (this) {
                        _channels.computeIfAbsent(CHANNEL.get(), k -> new ArrayList<OutputStream>()).add(out);
                    }
                    CHANNEL.remove();
                }
                if (status == 501) {
                    return;
                }
            }
        } catch (IOException e) {
            // connection closed by the client
        }
    }

    /**
     * Every "every" seconds of a notice element: sets its p values (expanded, the instance as target)
     * on each observed instance of its class and pushes a change notice to the sessions observing it.
     */
    private void _startNotices(Element notice)
    {
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(Long.parseLong(notice.getAttribute("every")) * 1000);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (this) {
                    for (Map.Entry<String, java.util.Set<String>> o : _observed.entrySet()) {
                        List<OutputStream> outs = _channels.get(o.getKey());
                        for (String key : o.getValue()) {
                            Instance inst = _instances.get(key);
                            if (outs == null || inst == null || !_isA(inst._className, notice.getAttribute("class"))) {
                                continue;
                            }
                            StringBuilder changed = new StringBuilder();
                            for (Element p : _children(notice, "p")) {
                                String[] old = _property(inst, p.getAttribute("name"));
                                String value = _expand(p.getTextContent().trim(), new HashMap<String, Element>(), inst);
                                inst._properties.put(p.getAttribute("name"), new String[] {old != null ? old[0] : p.getAttribute("type"), value});
                                changed.append("<VALUE>").append(_esc(p.getAttribute("name"))).append("</VALUE>");
                            }
                            _push(o.getKey(), "Navi_ChangeIndication", inst, null, changed);
                        }
                    }
                }
            }
        }, "ArrayStandIn-notices");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Before an instance is destroyed: each session observing an instance linked to it for the removal of its class
     * gets a removal notice (Instance the observed one, AssociatedInstance the destroyed one), as the array tells that
     * an object is gone (the client then forgets it); one observing it for relationships left, a leave relationship notice.
     */
    private synchronized void _removed(Instance gone, String... kinds)
    {
        for (String kind : kinds) {
            for (Map.Entry<String, java.util.Set<String>> w : _watched.entrySet()) {
                for (String entry : w.getValue()) {
                    String[] e = entry.split(" ", 3);
                    Instance inst = _instances.get(e[1]);
                    if (e[0].equals(kind) && inst != null && (e[2].isEmpty() || java.util.Arrays.stream(e[2].split(",")).anyMatch(c -> _isA(gone._className, c)))
                        && _links.stream().anyMatch(l -> l._from == inst && l._to == gone)) {
                        _push(w.getKey(), "Navi_" + e[0] + "Indication", inst, gone, null);
                    }
                }
            }
        }
    }

    /**
     * Pushes an indication to the channels of a client session: the instance (with the SP's address as its CIMOM,
     * host), an addition's or removal's associated instance (created or destroyed with it), else the properties changed.
     */
    private void _push(String session, String indication, Instance inst, Instance associated, CharSequence changed)
    {
        List<OutputStream> outs = _channels.get(session);
        if (outs == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n");
        sb.append("<CIM CIMVERSION=\"2.0\" DTDVERSION=\"2.0\"><MESSAGE ID=\"0\" PROTOCOLVERSION=\"1.0\"><EXPMESSAGE>")
            .append("<INSTANCE CLASSNAME=\"").append(indication).append("\">");
        for (Instance i : associated != null ? new Instance[] {inst, associated} : new Instance[] {inst}) {
            StringBuilder named = new StringBuilder();
            _namedInstance(i, named);
            sb.append("<PROPERTY NAME=\"").append(i == inst ? "Instance" : "AssociatedInstance").append("\" TYPE=\"object\">")
                .append("<VALUE.OBJECTWITHPATH><INSTANCEPATH><NAMESPACEPATH><HOST>")
                .append(session.substring(session.indexOf(' ') + 1)).append(':').append(_port)
                .append("</HOST></NAMESPACEPATH></INSTANCEPATH>")
                .append(named, "<VALUE.NAMEDINSTANCE>".length(), named.length() - "</VALUE.NAMEDINSTANCE>".length())
                .append("</VALUE.OBJECTWITHPATH></PROPERTY>");
        }
        sb.append(associated == null ? "<PROPERTY.ARRAY NAME=\"ChangedItems\" TYPE=\"string\"><VALUE.ARRAY>" + changed + "</VALUE.ARRAY></PROPERTY.ARRAY>"
            : "<PROPERTY NAME=\"" + (indication.contains("Addition") ? "ObjectCreated" : "ObjectDestroyed") + "\" TYPE=\"boolean\"><VALUE>true</VALUE></PROPERTY>")
            .append("</INSTANCE></EXPMESSAGE></MESSAGE></CIM>\n");
        byte[] body = sb.toString().getBytes(StandardCharsets.UTF_8);
        String head = "POST /CIMListener HTTP/1.1\r\nContent-Type: application/xml; charset=\"utf-8\"\r\n"
            + "CIMExport: MethodRequest\r\nTransfer-Encoding: chunked\r\n\r\n" + Integer.toHexString(body.length) + "\r\n";
        for (OutputStream out : new ArrayList<OutputStream>(outs)) {
            try {
                synchronized (out) {
                    out.write(head.getBytes(StandardCharsets.US_ASCII));
                    out.write(body);
                    out.write("\r\n0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                }
            } catch (IOException e) {
                outs.remove(out);
            }
        }
    }

    /**
     * A change declared with notify="true" is pushed to the clients observing it: the instance it created or
     * destroyed to those observing the target for additions or removals of its class (or for relationships it
     * enters or leaves: enter/leave relationship notices), each instance it modified
     * (with the properties its p elements name) to those observing that instance for changes.
     */
    private void _notify(Instance target, Instance created, List<Instance> gone, List<Instance> modified, Element decl)
    {
        StringBuilder items = new StringBuilder();
        for (Element p : _children(decl, "p")) {
            items.append("<VALUE>").append(_esc(p.getAttribute("name"))).append("</VALUE>");
        }
        for (Map.Entry<String, java.util.Set<String>> w : _watched.entrySet()) {
            for (String entry : w.getValue()) {
                String[] e = entry.split(" ", 3);
                for (Instance i : target == null || !e[1].equals(target._key) ? new ArrayList<Instance>()
                    : e[0].matches("Addition|EnterRelationship") ? (created != null ? java.util.Collections.singletonList(created) : new ArrayList<Instance>()) : gone) {
                    if (e[2].isEmpty() || java.util.Arrays.stream(e[2].split(",")).anyMatch(c -> _isA(i._className, c))) {
                        _push(w.getKey(), "Navi_" + e[0] + "Indication", target, i, null);
                    }
                }
            }
        }
        for (Map.Entry<String, java.util.Set<String>> o : _observed.entrySet()) {
            for (Instance i : modified) {
                if (o.getValue().contains(i._key)) {
                    _push(o.getKey(), "Navi_ChangeIndication", i, null, items);
                }
            }
        }
    }

    /** A body sent in chunks (each a hexadecimal size line, its bytes and a line end; size 0 ends). */
    private byte[] _readChunked(InputStream in) throws IOException
    {
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        for (String size = _readLine(in); size != null; size = _readLine(in)) {
            int n = Integer.parseInt(size.replaceFirst(";.*", "").trim(), 16);
            if (n == 0) {
                for (String t = _readLine(in); t != null && !t.isEmpty(); t = _readLine(in)) {
                    // trailer lines
                }
                break;
            }
            body.write(in.readNBytes(n));
            _readLine(in);
        }
        return body.toByteArray();
    }

    /**
     * Keeps the body of a PUT as a file at its path on the stand-in's disk (a temporary folder,
     * made at the first PUT when there is none), where <each folder> elements list it: 201.
     */
    private synchronized int _put(String path, byte[] body) throws IOException
    {
        System.out.println("ArrayStandIn: PUT " + path + " (" + body.length + " bytes)");
        if (_disk == null) {
            _disk = java.nio.file.Files.createTempDirectory("standin-disk");
        }
        java.nio.file.Path file = _disk.resolve(path.replaceFirst("^[a-z]+://[^/]*", "").replaceAll("/+", "/").replaceFirst("^/", ""));
        java.nio.file.Files.createDirectories(file.getParent());
        java.nio.file.Files.write(file, body);
        return 201;
    }

    /** The text of the file the data file serves at path (GET), or null. */
    private synchronized String _get(String path)
    {
        System.out.println("ArrayStandIn: GET " + path);
        return _file(path.replaceAll("/+", "/"));
    }

    /**
     * Starts the SSH server the data file's ssh element declares on its port of the address: it
     * accepts the passwords of the instances of its class (properties named by "fields": user
     * and password), with the key exchange, host key and MAC algorithms of older SSH clients.
     */
    private void _startSsh(String address) throws IOException
    {
        org.apache.sshd.server.SshServer sshd = org.apache.sshd.server.SshServer.setUpDefaultServer();
        sshd.setHost(address);
        sshd.setPort(Integer.parseInt(_ssh.getAttribute("port")));
        org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider keys = new org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider();
        keys.setAlgorithm("RSA");
        sshd.setKeyPairProvider(keys);
        sshd.setKeyExchangeFactories(org.apache.sshd.common.NamedFactory.setUpTransformedFactories(false,
            java.util.Arrays.asList(org.apache.sshd.common.kex.BuiltinDHFactories.dhg14, org.apache.sshd.common.kex.BuiltinDHFactories.dhgex,
                org.apache.sshd.common.kex.BuiltinDHFactories.dhg1), org.apache.sshd.server.ServerBuilder.DH2KEX));
        sshd.setSignatureFactories(new ArrayList<>(java.util.Arrays.asList(org.apache.sshd.common.signature.BuiltinSignatures.rsa)));
        sshd.setMacFactories(new ArrayList<>(java.util.Arrays.asList(org.apache.sshd.common.mac.BuiltinMacs.hmacsha1)));
        String[] fields = _words(_ssh.getAttribute("fields"));
        sshd.setPasswordAuthenticator((user, password, session) -> {
            synchronized (this) {
                System.out.println("ArrayStandIn: SSH login " + user);
                for (Instance i : _instances(_ssh.getAttribute("class"))) {
                    String[] u = _property(i, fields[0]);
                    String[] p = _property(i, fields[1]);
                    if (u != null && p != null && u[1].equals(user) && p[1].equals(password)) {
                        return true;
                    }
                }
                return false;
            }
        });
        org.apache.sshd.server.command.CommandFactory commands = (channel, line) -> new org.apache.sshd.server.command.Command() {
            private InputStream _in;
            private OutputStream _out;
            private org.apache.sshd.server.ExitCallback _exit;
            public void setInputStream(InputStream in) { _in = in; }
            public void setOutputStream(OutputStream out) { _out = out; }
            public void setErrorStream(OutputStream err) { }
            public void setExitCallback(org.apache.sshd.server.ExitCallback exit) { _exit = exit; }
            public void destroy(org.apache.sshd.server.channel.ChannelSession session) { }
            public void start(org.apache.sshd.server.channel.ChannelSession session, org.apache.sshd.server.Environment env)
            {
                new Thread(() -> {
                    int status = 1;
                    try {
                        Element served = _commandFor(line);
                        if (served != null && served.hasAttribute("session")) {
                            status = _session(served, _in, _out);
                        } else {
                            StringBuilder reply = new StringBuilder();
                            status = _command(line, _in, reply);
                            _out.write(reply.toString().getBytes(StandardCharsets.UTF_8));
                            _out.flush();
                        }
                    } catch (Exception e) {
                        System.out.println("ArrayStandIn: SSH " + line + ": " + e);
                    }
                    _exit.onExit(status);
                }, "ArrayStandIn-ssh").start();
            }
        };
        // files copied in by SCP land on the stand-in's disk (a temporary folder), in the folder the
        // copy names, made when missing
        java.nio.file.Path disk = java.nio.file.Files.createTempDirectory("standin-disk");
        _disk = disk;
        sshd.setFileSystemFactory(new org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory(disk));
        org.apache.sshd.server.command.CommandFactory scp = new org.apache.sshd.scp.server.ScpCommandFactory.Builder()
            .withDelegate(commands).build();
        sshd.setCommandFactory((channel, line) -> {
            if (line.startsWith("scp ")) {
                java.nio.file.Files.createDirectories(disk.resolve(line.substring(line.lastIndexOf(' ') + 1).replaceAll("^[\"/]+|\"$", "")));
            }
            return scp.createCommand(channel, line);
        });
        sshd.start();
        System.out.println("ArrayStandIn: SSH on " + address + ":" + sshd.getPort());
    }

    /** The fields of a form body (name=value&..., URL-encoded). */
    private static Map<String, String> _fields(String body) throws IOException
    {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                    java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /**
     * Answers a POST to a file the data file declares with post="true": the file rendered from the
     * instances (as on GET), each form field standing as ${name} for its value.
     */
    private synchronized String _filePost(Element file, String body) throws IOException
    {
        Map<String, String> fields = _fields(body);
        System.out.println("ArrayStandIn: POST " + file.getAttribute("path") + " " + fields);
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new IOException(e);
        }
        Map<String, Element> params = new HashMap<String, Element>();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            Element e = doc.createElement("field");
            e.setTextContent(f.getValue());
            params.put(f.getKey().toLowerCase(Locale.ROOT), e);
        }
        StringBuilder sb = new StringBuilder();
        _render(file, null, sb, params, file.hasAttribute("text"));
        return sb.toString();
    }

    /** The form the data file declares for a POST to path (query ignored), or null. */
    private Element _form(String path)
    {
        for (Element f : _forms) {
            if (path.split("\\?")[0].endsWith(f.getAttribute("path"))) {
                return f;
            }
        }
        return null;
    }

    /**
     * Answers a form POST: the first instance of the form's class whose properties equal the
     * fields it names ("field=Property ...") succeeds (200, with the form's cookie expanded for
     * that instance as Set-Cookie); with several forms for one path, the first form that has such
     * an instance; none refuses it (401).
     */
    private synchronized int _formPost(Element form, String body, StringBuilder cookie) throws IOException
    {
        Map<String, String> fields = _fields(body);
        System.out.println("ArrayStandIn: POST " + form.getAttribute("path") + " " + fields.keySet());
        for (Element f : _forms) {
            if (!f.getTagName().equals("form") || !f.getAttribute("path").equals(form.getAttribute("path"))) {
                continue;
            }
            for (Instance i : _instances(f.getAttribute("class"))) {
                boolean match = true;
                for (String w : _words(f.getAttribute("fields"))) {
                    String[] prop = _property(i, w.substring(w.indexOf('=') + 1));
                    match &= prop != null && prop[1].equals(fields.get(w.substring(0, w.indexOf('='))));
                }
                if (match) {
                    if (f.hasAttribute("cookie")) {
                        cookie.append("Set-Cookie: ").append(_expand(f.getAttribute("cookie"), new HashMap<String, Element>(), i)).append("\r\n");
                    }
                    return 200;
                }
            }
        }
        return 401;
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
    public synchronized String answer(String request) throws Exception
    {
        _reloadIfChanged();
        // live properties: their text expanded now (e.g. a count of the instance's links as they are); a value
        // changed so is pushed as a change notice to the sessions observing the instance
        for (Instance i : _instances.values()) {
            StringBuilder changed = new StringBuilder();
            for (Map.Entry<String, String[]> p : i._properties.entrySet()) {
                if (p.getValue().length > 2) {
                    String value = _expand(p.getValue()[2], new HashMap<String, Element>(), i);
                    changed.append(value.equals(p.getValue()[1]) ? "" : "<VALUE>" + _esc(p.getKey()) + "</VALUE>");
                    p.getValue()[1] = value;
                }
            }
            for (Map.Entry<String, java.util.Set<String>> o : _observed.entrySet()) {
                if (changed.length() > 0 && o.getValue().contains(i._key)) {
                    _push(o.getKey(), "Navi_ChangeIndication", i, null, changed);
                }
            }
        }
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

    /**
     * When the data file given at start has changed since it was read (e.g. an enclosure added, as a
     * user cables one), its instances and associations replace those held (changes the methods made
     * are dropped); a file that does not parse leaves them as they are.
     */
    private void _reloadIfChanged()
    {
        if (_dataFile == null || _dataFile.lastModified() == _dataTime) {
            return;
        }
        _dataTime = _dataFile.lastModified();
        try (InputStream in = new java.io.FileInputStream(_dataFile)) {
            ArrayStandIn fresh = new ArrayStandIn(in, _port);
            _instances.clear();
            _instances.putAll(fresh._instances);
            _links.clear();
            _links.addAll(fresh._links);
            _vias.clear();
            _vias.addAll(fresh._vias);
            System.out.println("ArrayStandIn: data file read again: " + _instances.size() + " instances, " + _links.size() + " links");
        } catch (Exception e) {
            System.out.println("ArrayStandIn: data file not read again: " + e);
        }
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
                if (_isA(i._className, className) && !_hidden(i)) {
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
            for (Element v : _vias) {
                boolean named = assoc == null || assoc.isEmpty();
                for (String n : _words(v.getAttribute("name"))) {
                    named |= n.equalsIgnoreCase(assoc);
                }
                if (method.startsWith("associator") && named && _isA(target._className, v.getAttribute("from"))) {
                    for (Instance other : _ends(v.getAttribute("via"), new HashMap<String, Element>(), target, null)) {
                        if (_isA(other._className, result) && !found.contains(other)) {
                            found.add(other);
                        }
                    }
                }
            }
            // instances of a class declared with descending="Property": from the highest value down (e.g. a RAID group's partitions by offset)
            String by = found.isEmpty() ? null : _descending.get(found.get(0)._className.toLowerCase(Locale.ROOT));
            if (by != null && found.stream().allMatch(i -> _property(i, by) != null)) {
                found.sort((a, b) -> Long.compare(Long.parseLong("0" + _property(b, by)[1]), Long.parseLong("0" + _property(a, by)[1])));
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
        case "executequery":
            sb.append("<IRETURNVALUE>");
            _query(_value(params.get("query")), sb);
            sb.append("</IRETURNVALUE>");
            return;
        case "registernotificationchannel":
            CHANNEL.set(_value(params.get("clientsessionid")) + " " + REACHED.get());
            sb.append("<IRETURNVALUE TYPE=\"uint32\"><VALUE>0</VALUE></IRETURNVALUE>");
            return;
        case "registerobserver":
        case "deregisterobserver":
            if (target != null && "Change".equalsIgnoreCase(_value(params.get("indicationtype")))) {
                java.util.Set<String> keys = _observed.computeIfAbsent(_value(params.get("clientsessionid")) + " " + REACHED.get(),
                    k -> new java.util.HashSet<String>());
                if (method.equals("registerobserver")) {
                    keys.add(target._key);
                } else {
                    keys.remove(target._key);
                }
            } else if (target != null && String.valueOf(_value(params.get("indicationtype"))).matches("Addition|Removal|EnterRelationship|LeaveRelationship")) {
                // observed for objects added or removed, or relationships entered or left (of the classes of its filter)
                java.util.Set<String> keys = _watched.computeIfAbsent(_value(params.get("clientsessionid")) + " " + REACHED.get(),
                    k -> new java.util.HashSet<String>());
                String entry = _value(params.get("indicationtype")) + " " + target._key + " " + (params.containsKey("indicationfilter") ? String.join(",", _values(params.get("indicationfilter"))) : "");
                if (method.equals("registerobserver")) {
                    keys.add(entry);
                } else {
                    keys.remove(entry);
                }
            }
            sb.append("<IRETURNVALUE TYPE=\"uint32\"><VALUE>0</VALUE></IRETURNVALUE>");
            return;
        case "heartbeat":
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
            Instance account = _account(String.valueOf(digest).trim());
            if (account != null) {
                user = (Element) _login.cloneNode(false);
                user.setAttribute("role", _mapped(_login.getAttribute("roles"), _loginValue(account, "role"), true));
            }
            _error(method, user != null, user != null ? "" : "wrong user name or password", sb);
            if (user != null) {
                sb.append("<PARAMVALUE NAME=\"role\" TYPE=\"sint32\"><VALUE>").append(_esc(user.getAttribute("role")))
                    .append("</VALUE></PARAMVALUE><PARAMVALUE NAME=\"scope\" TYPE=\"sint32\"><VALUE>")
                    .append(_esc(scope)).append("</VALUE></PARAMVALUE>");
            }
        } else if (_clis.containsKey(method.toLowerCase(Locale.ROOT))) {
            _cli(_clis.get(method.toLowerCase(Locale.ROOT)), method, params, sb);
        } else if (_lists.containsKey(method.toLowerCase(Locale.ROOT)) && _lists.get(method.toLowerCase(Locale.ROOT)).hasAttribute("value")) {
            String[] p = _property(_find(params.get("objectname")), _lists.get(method.toLowerCase(Locale.ROOT)).getAttribute("value"));
            sb.append("<RETURNVALUE TYPE=\"").append(p != null ? p[0] : "string").append("\"><VALUE>")
                .append(p != null ? _esc(p[1]) : "").append("</VALUE></RETURNVALUE>");
        } else if (_lists.containsKey(method.toLowerCase(Locale.ROOT)) && _lists.get(method.toLowerCase(Locale.ROOT)).hasAttribute("contains")) {
            Element decl = _lists.get(method.toLowerCase(Locale.ROOT));
            String[] list = _property(_find(params.get("objectname")), decl.getAttribute("contains"));
            String value = _paramValue(params, decl.getAttribute("param"), "");
            boolean found = list != null && java.util.Arrays.asList(list[1].split("\\s*,\\s*")).contains(value);
            for (Instance i : decl.hasAttribute("via") ? _ends("target>" + decl.getAttribute("via"), params, _find(params.get("objectname")), null)
                : new ArrayList<Instance>()) {
                String[] p = _property(i, decl.getAttribute("contains"));
                found |= p != null && p[1].equalsIgnoreCase(value);
            }
            sb.append("<RETURNVALUE TYPE=\"boolean\"><VALUE>").append(found).append("</VALUE></RETURNVALUE>");
        } else if (_lists.containsKey(method.toLowerCase(Locale.ROOT))) {
            _list(_lists.get(method.toLowerCase(Locale.ROOT)), params, sb);
        } else if (_computed.containsKey(method.toLowerCase(Locale.ROOT)) && _computed.get(method.toLowerCase(Locale.ROOT)).hasAttribute("value")) {
            Element e = _computed.get(method.toLowerCase(Locale.ROOT));
            String value = "<VALUE>" + _esc(_expand(e.getAttribute("value"), params, _find(params.get("objectname")))) + "</VALUE>";
            String type = e.hasAttribute("type") ? e.getAttribute("type") : "string";
            if (e.hasAttribute("out")) {
                _error(method, true, "", sb);
                sb.append("<PARAMVALUE NAME=\"").append(_esc(e.getAttribute("out"))).append("\" TYPE=\"").append(type).append("\">")
                    .append(value).append("</PARAMVALUE>");
            } else {
                sb.append("<RETURNVALUE TYPE=\"").append(type).append("\">").append(value).append("</RETURNVALUE>");
            }
        } else if (_computed.containsKey(method.toLowerCase(Locale.ROOT))) {
            Element e = _computed.get(method.toLowerCase(Locale.ROOT));
            String[] cp = e.getAttribute("unused").split("\\.");
            sb.append("<RETURNVALUE TYPE=\"uint32\"><VALUE.ARRAY>");
            for (long n = 0; n < Long.parseLong(e.getAttribute("below")); n++) {
                boolean used = false;
                for (Instance i : _instances.values()) {
                    String[] v = _property(i, cp[1]);
                    used |= _isA(i._className, cp[0]) && v != null && v[1].equals(String.valueOf(n));
                }
                sb.append(used ? "" : "<VALUE>" + n + "</VALUE>");
            }
            sb.append("</VALUE.ARRAY></RETURNVALUE>");
        } else if (_changes.containsKey(method.toLowerCase(Locale.ROOT)) && _declared(method, params)) {
            _changeEach(method, params, sb);
        } else if (_reads.containsKey(method.toLowerCase(Locale.ROOT))) {
            _read(method, _reads.get(method.toLowerCase(Locale.ROOT)), params, sb);
        } else if (returns != null && _outParams.containsKey(method.toLowerCase(Locale.ROOT))) {
            _error(method, true, "", sb);
            sb.append("<PARAMVALUE NAME=\"").append(_esc(_outParams.get(method.toLowerCase(Locale.ROOT))))
                .append("\"><VALUE.ARRAY>");
            for (Instance i : _instances.values()) {
                if (_isA(i._className, returns) && _matches(i, _where.get(method.toLowerCase(Locale.ROOT)))) {
                    _namedInstance(i, sb);
                }
            }
            sb.append("</VALUE.ARRAY></PARAMVALUE>");
        } else if (returns != null) {
            sb.append("<RETURNVALUE><VALUE.ARRAY>");
            for (Instance i : _instances.values()) {
                if (_isA(i._className, returns) && _matches(i, _where.get(method.toLowerCase(Locale.ROOT)))) {
                    _namedInstance(i, sb);
                }
            }
            sb.append("</VALUE.ARRAY></RETURNVALUE>");
        } else {
            _error(method, false, method + " is not supported by the stand-in array", sb);
        }
    }

    /**
     * A method the data file declares with linked=: the instances of class "returns" (those linked to
     * the target, when linked="true") that pass its filter elements; without count= or next= the
     * first of them is the return value (with array="true": all of them, as an array). A filter applies when
     * bit "bit" of parameter "mode" is set (or always, without mode): property between the values of
     * parameters "from" and "to" (taken as unsigned numbers of "bits" bits, when given), containing the text of "contains", or equal to one of the values of
     * "in". count= names the out-parameter that gets their number; otherwise they are walked from index
     * "start" (a parameter) downwards, at most "size" (a parameter) of them go into out-parameter "out",
     * and "next" gets the index to go on from (-1 at the end).
     */
    private void _list(Element decl, Map<String, Element> params, StringBuilder sb)
    {
        Instance target = _find(params.get("objectname"));
        List<Instance> all = new ArrayList<Instance>();
        for (Instance i : _instances.values()) {
            boolean linked = false;
            for (Link l : _links) {
                linked |= l._from == target && l._to == i || l._to == target && l._from == i;
            }
            if (_isA(i._className, decl.getAttribute("returns")) && (linked || !"true".equals(decl.getAttribute("linked")))) {
                all.add(i);
            }
        }
        if (!decl.hasAttribute("count") && !decl.hasAttribute("next")) {
            boolean array = "true".equals(decl.getAttribute("array"));
            sb.append(array ? "<RETURNVALUE><VALUE.ARRAY>" : "<RETURNVALUE>");
            for (Instance i : all) {
                if (_passes(i, decl, params)) {
                    _namedInstance(i, sb);
                    if (!array) {
                        break;
                    }
                }
            }
            sb.append(array ? "</VALUE.ARRAY></RETURNVALUE>" : "</RETURNVALUE>");
            return;
        }
        _error(decl.getAttribute("name"), true, "", sb);
        if (decl.hasAttribute("count")) {
            sb.append("<PARAMVALUE NAME=\"").append(_esc(decl.getAttribute("count")))
                .append("\" TYPE=\"uint32\"><VALUE>").append(all.size()).append("</VALUE></PARAMVALUE>");
            return;
        }
        int index = Math.min(Integer.parseInt(_paramValue(params, decl.getAttribute("start"), "-1")), all.size() - 1);
        int size = Integer.parseInt(_paramValue(params, decl.getAttribute("size"), "100"));
        List<Instance> page = new ArrayList<Instance>();
        for (; index >= 0 && page.size() < size; index--) {
            if (_passes(all.get(index), decl, params)) {
                page.add(all.get(index));
            }
        }
        sb.append("<PARAMVALUE NAME=\"").append(_esc(decl.getAttribute("next"))).append("\" TYPE=\"sint32\"><VALUE>")
            .append(index).append("</VALUE></PARAMVALUE><PARAMVALUE NAME=\"").append(_esc(decl.getAttribute("out")))
            .append("\"><VALUE.ARRAY>");
        for (Instance i : page) {
            _namedInstance(i, sb);
        }
        sb.append("</VALUE.ARRAY></PARAMVALUE>");
    }

    private boolean _passes(Instance inst, Element decl, Map<String, Element> params)
    {
        for (Element f : _children(decl, "filter")) {
            if (f.hasAttribute("mode")
                && (Long.parseLong(_paramValue(params, f.getAttribute("mode"), "0")) & Long.parseLong(f.getAttribute("bit"))) == 0) {
                continue;
            }
            String[] p = _property(inst, f.getAttribute("property"));
            String value = p != null ? p[1] : "";
            String from = _paramValue(params, f.getAttribute("from"), "");
            String to = _paramValue(params, f.getAttribute("to"), "");
            if (f.hasAttribute("bits") && !from.isEmpty() && !to.isEmpty()) {
                long mask = (1L << Integer.parseInt(f.getAttribute("bits"))) - 1;
                from = String.valueOf(Long.parseLong(from) & mask);
                to = String.valueOf(Long.parseLong(to) & mask);
            }
            if (f.hasAttribute("from") && (!_compare(value, ">=", from) || !_compare(value, "<=", to))) {
                return false;
            }
            if (f.hasAttribute("contains")
                && !value.toLowerCase(Locale.ROOT).contains(_paramValue(params, f.getAttribute("contains"), "").toLowerCase(Locale.ROOT))) {
                return false;
            }
            Element in = f.hasAttribute("in") ? params.get(f.getAttribute("in").toLowerCase(Locale.ROOT)) : null;
            boolean listed = in == null;
            for (int k = 0; in != null && k < in.getElementsByTagName("VALUE").getLength(); k++) {
                listed |= in.getElementsByTagName("VALUE").item(k).getTextContent().trim().equals(value);
            }
            if (!listed) {
                return false;
            }
        }
        return true;
    }

    private static String _paramValue(Map<String, Element> params, String name, String otherwise)
    {
        Element param = params.get(name.toLowerCase(Locale.ROOT));
        String value = param != null ? _value(param) : null;
        return value != null && !value.isEmpty() ? value : otherwise;
    }

    // ------------------------------------------------------------------ changes

    /**
     * A method the data file declares with do="create|destroy|modify" (the first one whose "on" class
     * fits the target): create adds an instance of "class" with key "key", destroy removes the target
     * (or the instances "what" names) with its links, modify changes the properties of the target (or
     * of the instances "what" names; none: refused) its p elements name,
     * read changes nothing; link/unlink elements add or remove associations. A declaration whose "on"
     * class fits the target is taken before one without "on".
     */
    /**
     * A declared change whose declaration names each="param" (an array parameter): made once per value
     * of that parameter, the parameter then holding that one value; answered as a single change of
     * the declaration (its result and out children), "new" being all the instances the changes made.
     */
    private void _changeEach(String method, Map<String, Element> params, StringBuilder sb)
    {
        String each = "";
        Element decl = null;
        Instance target = _find(params.get("objectname"));
        for (Element e : _changes.get(method.toLowerCase(Locale.ROOT))) {
            boolean fits = _sent(e, params) && (!e.hasAttribute("targetHas") || target != null && _matches(target, e.getAttribute("targetHas")))
                && (!e.hasAttribute("on") || target != null && _isA(target._className, e.getAttribute("on")));
            decl = e.hasAttribute("each") && fits ? e : decl;
            each = e.hasAttribute("each") && fits ? e.getAttribute("each").toLowerCase(Locale.ROOT) : each;
        }
        // each="name=text": the text's values (expanded, split at commas) as the array parameter name
        // (a call sent on by another stand-in brings the value it was made with, under that name)
        if (each.contains("=") && !params.containsKey(each.substring(0, each.indexOf('=')))) {
            Element list = (Element) params.get("objectname").cloneNode(false);
            list.setAttribute("NAME", decl.getAttribute("each").split("=", 2)[0]);
            for (String v : _expand(decl.getAttribute("each").split("=", 2)[1], params, target).split(",")) {
                list.appendChild(list.getOwnerDocument().createElement("VALUE")).setTextContent(v.trim());
            }
            params = new HashMap<String, Element>(params);
            each = each.substring(0, each.indexOf('='));
            params.put(each, list);
        } else if (each.contains("=")) {
            each = each.substring(0, each.indexOf('='));
        }
        // several words: array parameters walked together, the first one's values counting
        String[] words = _words(each);
        if (words.length == 0 || !params.containsKey(words[0])) {
            _change(method, params, sb);
            return;
        }
        java.util.Set<String> before = new java.util.HashSet<String>(_instances.keySet());
        List<Instance> made = new ArrayList<Instance>();
        for (int k = 0; k < _values(params.get(words[0])).size(); k++) {
            Map<String, Element> one = new HashMap<String, Element>(params);
            for (String w : words) {
                if (params.containsKey(w) && k < _values(params.get(w)).size()) {
                    Element single = (Element) params.get(w).cloneNode(false);
                    single.setTextContent(_values(params.get(w)).get(k));
                    one.put(w, single);
                }
            }
            _change(method, one, new StringBuilder());
            int n = made.size();
            for (Instance i : _instances.values()) {
                if (!before.contains(i._key) && !made.contains(i)) {
                    made.add(i);
                }
            }
            // else="Property=value": a value whose change made nothing counts in "new" as an instance with that value
            if (made.size() == n && decl.hasAttribute("else")) {
                made.add(new Instance());
                made.get(n)._properties.put(decl.getAttribute("else").split("=", 2)[0], new String[] {"string", decl.getAttribute("else").split("=", 2)[1]});
            }
        }
        // answered as a single change (result="type:value", result and out children), "new" being
        // all the instances the changes made
        _made.addAll(made);
        _success(decl, method, params, _find(params.get("objectname")), null, sb);
        _made.clear();
    }

    /** A do-method a run= names, made now on the same call, or (declared with after="N") N seconds later, the answer not waiting. */
    private void _run(String run, Map<String, Element> params)
    {
        long after = Long.parseLong("0" + _changes.get(run.toLowerCase(Locale.ROOT)).get(0).getAttribute("after"));
        if (after == 0) {
            _changeEach(run, params, new StringBuilder());
            return;
        }
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(after * 1000);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (this) {
                _changeEach(run, params, new StringBuilder());
            }
        }, "ArrayStandIn-" + run);
        t.setDaemon(true);
        t.start();
    }

    /** Whether a change declaration of the method fits its target (its "on" class, or one without "on"), else other declarations answer it. */
    private boolean _declared(String method, Map<String, Element> params)
    {
        Instance target = _find(params.get("objectname"));
        boolean fits = false;
        for (Element e : _changes.get(method.toLowerCase(Locale.ROOT))) {
            fits |= !e.hasAttribute("on") || target != null && _isA(target._className, e.getAttribute("on"));
        }
        return fits || !_reads.containsKey(method.toLowerCase(Locale.ROOT)) && !_methods.containsKey(method.toLowerCase(Locale.ROOT));
    }

    /** A declaration with if="param" is taken only when the call sends that parameter. */
    private static boolean _sent(Element decl, Map<String, Element> params)
    {
        return !decl.hasAttribute("if") || params.containsKey(decl.getAttribute("if").toLowerCase(Locale.ROOT));
    }

    private void _change(String method, Map<String, Element> params, StringBuilder sb)
    {
        Instance target = _find(params.get("objectname"));
        Element decl = null;
        // targetHas="Property=value ...": taken only for a target with those values, before the others
        for (Element e : _changes.get(method.toLowerCase(Locale.ROOT))) {
            if (decl == null && target != null && e.hasAttribute("targetHas") && _isA(target._className, e.getAttribute("on"))
                && _matches(target, e.getAttribute("targetHas")) && _sent(e, params)) {
                decl = e;
            }
        }
        for (Element e : _changes.get(method.toLowerCase(Locale.ROOT))) {
            if (decl == null && target != null && e.hasAttribute("on") && !e.hasAttribute("targetHas") && _isA(target._className, e.getAttribute("on")) && _sent(e, params)) {
                decl = e;
            }
        }
        for (Element e : _changes.get(method.toLowerCase(Locale.ROOT))) {
            if (decl == null && !e.hasAttribute("on") && _sent(e, params)) {
                decl = e;
            }
        }
        if (decl == null) {
            _error(method, false, method + " is not supported on this object by the stand-in array", sb);
            return;
        }
        if (decl.hasAttribute("x509") && _x509(params.get(decl.getAttribute("x509").toLowerCase(Locale.ROOT)), "").isEmpty()) {
            _error(method, false, "The certificates could not be read.", sb);
            return;
        }
        // refuse="text": refused when the text, expanded, is not empty (e.g. a pool that holds LUNs)
        if (decl.hasAttribute("refuse") && !_expand(decl.getAttribute("refuse"), params, target).isEmpty()) {
            _refuse(decl, method, "the array refused this change", sb);
            return;
        }
        // when="text": made only when the text, expanded, is not empty (e.g. a check for each value of each=)
        if (decl.hasAttribute("when") && _expand(decl.getAttribute("when"), params, target).isEmpty()) {
            _success(decl, method, params, target, null, sb);
            return;
        }
        String what = decl.getAttribute("do");
        Instance created = null;
        List<Instance> changed = new ArrayList<Instance>();
        if (what.equals("create")) {
            created = new Instance();
            created._className = decl.getAttribute("class");
            created._key = _expand(decl.getAttribute("key"), params, target);
            if (_instances.containsKey(created._key)) {
                _refuse(decl, method, "an object with this number or name already exists", sb);
                return;
            }
            created._properties.put("UniqueKeyFromObject", new String[] {"string", created._key});
            _instances.put(created._key, created);
            changed.add(created);
        } else if (!what.equals("destroy") && !what.equals("read")) {
            changed.addAll(_ends(decl.hasAttribute("what") ? decl.getAttribute("what") : "target", params, target, null));
            if (changed.isEmpty()) {
                _refuse(decl, method, "no such object", sb);
                return;
            }
        }
        for (Element e : _children(decl, null)) {
            if (e.getTagName().equals("p")) {
                for (Instance i : e.hasAttribute("of") ? _ends(e.getAttribute("of"), params, target, created) : changed) {
                    if (_matches(i, _expand(e.getAttribute("where"), params, target))) {
                        _setProperty(i, e, params, target);
                    }
                }
            } else if (e.getTagName().equals("probe")) {
                _probe(e, params, target, changed.isEmpty() ? target : changed.get(0));
            } else if (e.getTagName().equals("ping")) {
                _ping(e, params, target, created);
            } else if (e.getTagName().equals("settings")) {
                _settings(_value(params.get(e.getAttribute("param").toLowerCase(Locale.ROOT))),
                    e.hasAttribute("of") ? _ends(e.getAttribute("of"), params, target, created) : changed);
            } else if (e.getTagName().endsWith("link")) {
                for (Instance from : _ends(e.getAttribute("from"), params, target, created)) {
                    for (Instance to : _ends(e.getAttribute("to"), params, target, created)) {
                        if (!_matches(to, _expand(e.getAttribute("where"), params, target))) {
                            continue;
                        } else if (e.getTagName().equals("unlink")) {
                            _links.removeIf(l -> (l._from == from && l._to == to || l._from == to && l._to == from)
                                && _isA(l._assoc, e.getAttribute("assoc")));
                        } else {
                            _link(e.getAttribute("assoc"), from._key, to._key);
                            _link(e.getAttribute("reverse"), to._key, from._key);
                        }
                    }
                }
            }
        }
        if (what.equals("destroy")) {
            List<Instance> gone = _ends(decl.hasAttribute("what") ? decl.getAttribute("what") : "target", params, target, null);
            for (String assoc : _words(decl.getAttribute("cascade"))) {
                for (Instance i : new ArrayList<Instance>(gone)) {
                    for (Link l : _links) {
                        if (l._from == i && _isA(l._assoc, assoc) && !gone.contains(l._to)) {
                            gone.add(l._to);
                        }
                    }
                }
            }
            // the notices first, while the instances gone still link to each other (a connection to its paths); the
            // relationships left before the removals: a client that reads the object of such a notice forgets it only at its removal
            for (String kind : new String[] {"LeaveRelationship", "Removal"}) {
                for (Instance i : gone) {
                    _removed(i, kind);
                }
            }
            for (Instance i : gone) {
                _instances.remove(i._key, i);
                _links.removeIf(l -> l._from == i || l._to == i);
            }
            changed = gone;
        }
        if ("true".equals(decl.getAttribute("notify"))) {
            _notify(target, created, what.equals("destroy") ? changed : new ArrayList<Instance>(),
                created == null && !what.equals("destroy") ? changed : new ArrayList<Instance>(), decl);
        }
        _digests();
        // run="M ...": those do-methods made next on the same call (not on a call another stand-in sent on)
        for (String run : params.containsKey("standinforwarded") ? new String[0] : _words(decl.getAttribute("run"))) {
            _run(run, params);
        }
        for (Element f : _children(decl, "forward")) {
            if (!params.containsKey("standinforwarded")) {
                _forward(method, params, _expand(f.getAttribute("to"), params, target));
            }
        }
        if (created != null && decl.getAttribute("returns").equals("new")) {
            sb.append("<RETURNVALUE>");
            _namedInstance(created, sb);
            sb.append("</RETURNVALUE>");
            return;
        }
        for (Element r : _children(decl, "return")) {
            // of="words": the first instance the words give (where=: of those with these values), none: no return value;
            // with array="true": all of them, as an array
            boolean array = "true".equals(r.getAttribute("array"));
            sb.append(array ? "<RETURNVALUE><VALUE.ARRAY>" : "");
            for (Instance i : r.hasAttribute("of") ? _ends(r.getAttribute("of"), params, target, created) : new ArrayList<Instance>()) {
                if (_matches(i, _expand(r.getAttribute("where"), params, target))) {
                    sb.append(array ? "" : "<RETURNVALUE>");
                    _namedInstance(i, sb);
                    sb.append(array ? "" : "</RETURNVALUE>");
                    if (!array) {
                        break;
                    }
                }
            }
            sb.append(array ? "</VALUE.ARRAY></RETURNVALUE>" : "");
            if (r.hasAttribute("of")) {
                return;
            }
            // with element children (<each> as in a file): the text they render (type "x[]": one value per line of it)
            StringBuilder lines = new StringBuilder();
            boolean rendered = !_children(r, null).isEmpty();
            if (rendered) {
                _render(r, target, lines, params, true);
            }
            String text = rendered ? lines.toString().trim() : _expand(r.getTextContent().trim(), params, target);
            if (r.hasAttribute("index")) {
                // index="N" (expanded): the N-th (from 0) of its comma-separated values, empty when it has fewer
                String[] values = text.split(",", -1);
                int n = Integer.parseInt(_expand(r.getAttribute("index"), params, target).trim());
                text = n < values.length ? values[n].trim() : "";
            }
            if (r.getAttribute("type").endsWith("[]")) {
                sb.append("<RETURNVALUE TYPE=\"").append(r.getAttribute("type").replace("[]", "")).append("\"><VALUE.ARRAY>");
                for (String v : text.isEmpty() ? new String[0] : text.split(rendered ? "\\s*\n\\s*" : ",")) {
                    sb.append("<VALUE>").append(_esc(v.trim())).append("</VALUE>");
                }
                sb.append("</VALUE.ARRAY></RETURNVALUE>");
                return;
            }
            sb.append("<RETURNVALUE TYPE=\"").append(r.hasAttribute("type") ? r.getAttribute("type") : "string").append("\"><VALUE>")
                .append(_esc(text)).append("</VALUE></RETURNVALUE>");
            _outs(decl, params, target, created, sb);
            return;
        }
        _success(decl, method, params, target, created, sb);
        if (created != null && decl.hasAttribute("out")) {
            sb.append("<PARAMVALUE NAME=\"").append(_esc(decl.getAttribute("out"))).append("\">");
            _namedInstance(created, sb);
            sb.append("</PARAMVALUE>");
        }
    }

    /**
     * A forward element of a change: after the change, the same call (method, object path and
     * parameters) is sent to the stand-ins at the comma-separated address:port list "to" gives (the
     * other systems of a connection, which keep their own part of the same objects, e.g. both sides of
     * a mirror), marked so that they do not send it on. A peer that does not answer is left out.
     */
    private void _forward(String method, Map<String, Element> params, String to)
    {
        StringBuilder call = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><CIM CIMVERSION=\"2.0\" DTDVERSION=\"2.0\">"
            + "<MESSAGE ID=\"1\" PROTOCOLVERSION=\"1.0\"><SIMPLEREQ><METHODCALL NAME=\"" + _esc(method) + "\">");
        for (String peer : to.trim().isEmpty() ? new String[0] : to.trim().split("\\s*,\\s*")) {
            try {
                if (call.indexOf("StandInForwarded") < 0) {
                    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
                    t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
                    for (Element p : params.values()) {
                        java.io.StringWriter w = new java.io.StringWriter();
                        t.transform(new javax.xml.transform.dom.DOMSource(p), new javax.xml.transform.stream.StreamResult(w));
                        call.append(w);
                    }
                    call.append("<PARAMVALUE NAME=\"StandInForwarded\"><VALUE>true</VALUE></PARAMVALUE></METHODCALL></SIMPLEREQ></MESSAGE></CIM>");
                }
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(null, new javax.net.ssl.TrustManager[] {new javax.net.ssl.X509TrustManager() {
                    public void checkClientTrusted(java.security.cert.X509Certificate[] c, String a) { }
                    public void checkServerTrusted(java.security.cert.X509Certificate[] c, String a) { }
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() { return new java.security.cert.X509Certificate[0]; }
                }}, null);
                try (Socket s = ctx.getSocketFactory().createSocket()) {
                    s.connect(new java.net.InetSocketAddress(peer.substring(0, peer.lastIndexOf(':')),
                        Integer.parseInt(peer.substring(peer.lastIndexOf(':') + 1))), 2000);
                    s.setSoTimeout(10000);
                    byte[] body = call.toString().getBytes(StandardCharsets.UTF_8);
                    OutputStream out = s.getOutputStream();
                    out.write(("POST / HTTP/1.1\r\nHost: " + peer + "\r\nContent-Type: application/xml; charset=\"utf-8\"\r\n"
                        + "CIMOperation: MethodCall\r\nCIMMethod: " + method + "\r\nContent-Length: " + body.length + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                    out.write(body);
                    out.flush();
                    System.out.println("ArrayStandIn: " + method + " sent on to " + peer + ": " + _readLine(new BufferedInputStream(s.getInputStream())));
                }
            } catch (Exception e) {
                System.out.println("ArrayStandIn: " + method + " not sent on to " + peer + ": " + e);
            }
        }
    }

    /**
     * A probe element of a change: asks on this machine whether the host that parameter "host" names
     * answers (InetAddress.isReachable, each try waiting at most parameter "timeout" ms), "count" times
     * (at most 30), with the time to live of parameter "ttl"; with hops="param=v,w" and that parameter
     * holding one of the values, the tries raise the time to live from 1 until the host answers (a
     * route). Each try adds an instance of "class" (key: the owner's key, "." and the try's number),
     * linked from the owner (the new or changed instance) by "assoc", its p children given ${index}
     * (from 1), ${elapsed} (ms), ${ttl} and ${answered} (true/false) besides the call's parameters.
     */
    private void _probe(Element probe, Map<String, Element> params, Instance target, Instance owner)
    {
        String host = _paramValue(params, probe.getAttribute("host"), "");
        int count = Math.min(30, Integer.parseInt("0" + _paramValue(params, probe.getAttribute("count"), "1").replaceAll("\\D", "")));
        int timeout = Integer.parseInt("0" + _paramValue(params, probe.getAttribute("timeout"), "1000").replaceAll("\\D", ""));
        String[] hops = probe.getAttribute("hops").split("=", 2);
        boolean route = hops.length == 2 && java.util.Arrays.asList(hops[1].split(",")).contains(_paramValue(params, hops[0], ""));
        int ttl = Integer.parseInt("0" + _paramValue(params, probe.getAttribute("ttl"), "64").replaceAll("\\D", ""));
        for (int k = 1; k <= count && owner != null; k++) {
            long start = System.nanoTime();
            boolean answered;
            try {
                answered = InetAddress.getByName(host).isReachable(null, route ? k : Math.max(1, ttl), Math.max(1, timeout));
            } catch (IOException | IllegalArgumentException x) {
                answered = false;
            }
            Map<String, Element> one = new HashMap<String, Element>(params);
            String[][] values = {{"index", "" + k}, {"elapsed", "" + (System.nanoTime() - start) / 1000000},
                {"ttl", "" + (route ? k : ttl)}, {"answered", "" + answered}};
            for (String[] v : values) {
                Element param = probe.getOwnerDocument().createElement("PARAMVALUE");
                param.setTextContent(v[1]);
                one.put(v[0], param);
            }
            Instance r = new Instance();
            r._className = probe.getAttribute("class");
            r._key = owner._key + "." + k;
            r._properties.put("UniqueKeyFromObject", new String[] {"string", r._key});
            _instances.put(r._key, r);
            for (Element p : _children(probe, "p")) {
                if (_matches(r, _expand(p.getAttribute("where"), one, target))) {
                    _setProperty(r, p, one, target);
                }
            }
            _link(probe.getAttribute("assoc"), owner._key, r._key);
            if (route && answered) {
                break;
            }
        }
    }

    /**
     * A ping element of a change: the addresses in property "property" of the instances "of" names
     * stop answering pings on this machine (answers="false"; an SP held in reset) or answer them
     * again ("true"). The addresses held are a set of this machine's nftables (table ip standin)
     * whose ICMP echo requests and TCP echo connections, the two ways InetAddress.isReachable asks,
     * are dropped; this needs root and the nft tool, else it is only reported.
     */
    private void _ping(Element ping, Map<String, Element> params, Instance target, Instance created)
    {
        for (Instance i : _ends(ping.getAttribute("of"), params, target, created)) {
            String[] v = _property(i, ping.getAttribute("property"));
            String script;
            try {
                String address = InetAddress.getByName(_expand(v == null ? "" : v[1], params, target)).getHostAddress();
                script = ping.getAttribute("answers").equals("false")
                    ? "table ip standin { set held { type ipv4_addr; }; chain input { type filter hook input priority 0; }; }\n"
                        + "flush chain ip standin input\n"
                        + "add rule ip standin input ip daddr @held icmp type echo-request drop\n"
                        + "add rule ip standin input ip daddr @held tcp dport 7 drop\n"
                        + "add element ip standin held { " + address + " }\n"
                    : "table ip standin { set held { type ipv4_addr; }; }\ndelete element ip standin held { " + address + " }\n";
                Process nft = new ProcessBuilder("nft", "-f", "-").redirectErrorStream(true).start();
                try (OutputStream in = nft.getOutputStream()) {
                    in.write(script.getBytes(StandardCharsets.UTF_8));
                }
                String out = new String(nft.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (nft.waitFor() != 0 && ping.getAttribute("answers").equals("false")) {
                    System.err.println("The address " + address + " still answers pings: " + out.trim());
                }
            } catch (IOException | InterruptedException x) {
                System.err.println("The pings of " + (v == null ? "" : v[1]) + " were not changed: " + x);
            }
        }
    }

    /**
     * The successful result of a declared method: the result object with its "result" children as
     * further properties (or, with result="type:value", that value), then its "out" children as out-parameters (the text, or with class= all
     * instances of that class).
     */
    private void _success(Element decl, String method, Map<String, Element> params, Instance target, Instance created, StringBuilder sb)
    {
        StringBuilder result = new StringBuilder();
        _error(method, true, "", result);
        if (decl.hasAttribute("resultClass")) {
            result = new StringBuilder(result.toString().replace("\"EV_ERROR\"", "\"" + _esc(decl.getAttribute("resultClass")) + "\""));
        }
        StringBuilder extra = new StringBuilder();
        // a multiple error lists the errors of its parts (ExtendedErrors: one for each instance the call changed), none of them failed
        if (decl.getAttribute("resultClass").equals("EV_MultiError")) {
            extra.append("<PROPERTY.ARRAY NAME=\"ExtendedErrors\" TYPE=\"object\"><VALUE.ARRAY>");
            for (Instance i : _ends(decl.hasAttribute("what") ? decl.getAttribute("what") : "target", params, target, created)) {
                Instance part = new Instance();
                part._className = "EV_ExtendedError";
                part._key = method + ".result." + i._key;
                part._properties.put("Success", new String[] {"boolean", "true"});
                part._properties.put("OperationalDetails", new String[] {"string", _property(i, "Name") != null ? _property(i, "Name")[1] : i._key});
                part._properties.put("Why", new String[] {"string", ""});
                _namedInstance(part, extra);
            }
            extra.append("</VALUE.ARRAY></PROPERTY.ARRAY>");
        }
        for (Element r : _children(decl, "result")) {
            extra.append("<PROPERTY NAME=\"").append(_esc(r.getAttribute("name"))).append("\" TYPE=\"")
                .append(r.hasAttribute("type") ? r.getAttribute("type") : "string").append("\"><VALUE>")
                .append(_esc(_expand(r.getTextContent().trim(), params, target))).append("</VALUE></PROPERTY>");
        }
        if (decl.hasAttribute("result")) {
            String[] r = decl.getAttribute("result").split(":", 2);
            sb.append("<RETURNVALUE TYPE=\"").append(_esc(r[0])).append("\"><VALUE>").append(_esc(r[1])).append("</VALUE></RETURNVALUE>");
        } else {
            sb.append(result.insert(result.lastIndexOf("</INSTANCE>"), extra));
        }
        _outs(decl, params, target, created, sb);
    }

    /** The "out" children of a declared method as out-parameters (see _success). */
    private void _outs(Element decl, Map<String, Element> params, Instance target, Instance created, StringBuilder sb)
    {
        for (Element o : _children(decl, "out")) {
            Instance found = null;
            // find= with of="words": among the instances the words give (e.g. a store's own templates)
            for (Instance i : !o.hasAttribute("find") ? new ArrayList<Instance>()
                : o.hasAttribute("of") ? _ends(o.getAttribute("of"), params, target, created) : _instances.values()) {
                String[] p = _property(i, o.getAttribute("where"));
                Element param = params.get(o.getAttribute("param").toLowerCase(Locale.ROOT));
                if (found == null && _isA(i._className, o.getAttribute("find")) && p != null && param != null
                    && p[1].equalsIgnoreCase(_value(param))) {
                    found = i;
                }
            }
            if (o.hasAttribute("find") && found == null) {
                continue;
            }
            sb.append("<PARAMVALUE NAME=\"").append(_esc(o.getAttribute("name"))).append('"');
            if (found != null && o.getAttribute("type").equals("reference")) {
                sb.append(" PARAMTYPE=\"reference\"><VALUE.REFERENCE>");
                _instanceName(found, sb);
                sb.append("</VALUE.REFERENCE></PARAMVALUE>");
            } else if (found != null) {
                sb.append(">");
                _namedInstance(found, sb);
                sb.append("</PARAMVALUE>");
            } else if (o.hasAttribute("x509")) {
                sb.append("><VALUE.ARRAY>");
                for (Instance i : _x509(params.get(o.getAttribute("x509").toLowerCase(Locale.ROOT)), o.getAttribute("class"))) {
                    _namedInstance(i, sb);
                }
                sb.append("</VALUE.ARRAY></PARAMVALUE>");
            } else if (o.hasAttribute("of")) {
                sb.append("><VALUE.ARRAY>");
                for (Instance i : _ends(o.getAttribute("of"), params, target, created)) {
                    _namedInstance(i, sb);
                }
                sb.append("</VALUE.ARRAY></PARAMVALUE>");
            } else if (o.hasAttribute("class")) {
                sb.append(o.hasAttribute("property") ? " TYPE=\"" + _esc(o.getAttribute("type")) + "\"" : "").append("><VALUE.ARRAY>");
                for (Instance i : _instances.values()) {
                    String[] p = _property(i, o.getAttribute("property"));
                    if (!_matches(i, _expand(o.getAttribute("where"), params, target))) {
                        continue;
                    } else if (_isA(i._className, o.getAttribute("class")) && !o.hasAttribute("property")) {
                        _namedInstance(i, sb);
                    } else if (_isA(i._className, o.getAttribute("class")) && p != null) {
                        sb.append("<VALUE>").append(_esc(_expand(p[1], params, target))).append("</VALUE>");
                    }
                }
                sb.append("</VALUE.ARRAY></PARAMVALUE>");
            } else if (o.getAttribute("type").endsWith("[]")) {
                sb.append(" TYPE=\"").append(o.getAttribute("type").replace("[]", "")).append("\"><VALUE.ARRAY>");
                // each="words": one value per instance the words give, the text expanded with it as the target
                for (Instance i : o.hasAttribute("each") ? _ends(o.getAttribute("each"), params, target, created) : new ArrayList<Instance>()) {
                    sb.append("<VALUE>").append(_esc(_expand(o.getTextContent().trim(), params, i))).append("</VALUE>");
                }
                // with element children (<each> as in a file): one value per line of the text they render
                StringBuilder lines = new StringBuilder();
                if (!_children(o, null).isEmpty()) {
                    _render(o, target, lines, params, true);
                }
                for (String v : o.hasAttribute("each") ? new String[0] : lines.length() > 0 ? lines.toString().split("\n")
                    : _expand(o.getTextContent().trim(), params, target).split(",")) {
                    sb.append(v.isEmpty() ? "" : "<VALUE>" + _esc(v.trim()) + "</VALUE>");
                }
                sb.append("</VALUE.ARRAY></PARAMVALUE>");
            } else if (!_children(o, null).isEmpty()) {
                // with element children (<each> as in a file): the text they render
                StringBuilder text = new StringBuilder();
                _render(o, target, text, params, true);
                sb.append(" TYPE=\"").append(o.hasAttribute("type") ? o.getAttribute("type") : "string").append("\"><VALUE>")
                    .append(_esc(text.toString().trim())).append("</VALUE></PARAMVALUE>");
            } else {
                sb.append(" TYPE=\"").append(o.hasAttribute("type") ? o.getAttribute("type") : "string").append("\"><VALUE>")
                    .append(_esc(_expand(o.getTextContent().trim(), params, target))).append("</VALUE></PARAMVALUE>");
            }
        }
    }

    /**
     * The X.509 certificates a parameter holds (Base64 of PEM or DER data) as instances of the class:
     * Subject, issuer, serial, startDate, expirationDate, friendlyName, usage, purpose, sha1Fingerprint,
     * md5Fingerprint, privKey, trusted. None when the parameter holds no certificate.
     */
    private static List<Instance> _x509(Element param, String className)
    {
        List<Instance> certs = new ArrayList<Instance>();
        try {
            byte[] data = java.util.Base64.getMimeDecoder().decode(String.valueOf(_value(param)).trim());
            for (java.security.cert.Certificate c : java.security.cert.CertificateFactory.getInstance("X.509")
                .generateCertificates(new java.io.ByteArrayInputStream(data))) {
                java.security.cert.X509Certificate x = (java.security.cert.X509Certificate) c;
                Instance i = new Instance();
                i._className = className;
                i._key = className + "." + x.getSerialNumber().toString(16);
                String[][] props = {{"Subject", x.getSubjectX500Principal().getName()}, {"issuer", x.getIssuerX500Principal().getName()},
                    {"serial", x.getSerialNumber().toString(16)}, {"startDate", String.valueOf(x.getNotBefore())},
                    {"expirationDate", String.valueOf(x.getNotAfter())}, {"friendlyName", x.getSubjectX500Principal().getName().replaceAll("^CN=([^,]*).*", "$1")},
                    {"usage", x.getBasicConstraints() >= 0 ? "CA" : "End entity"}, {"purpose", "Server authentication"},
                    {"sha1Fingerprint", _digest("SHA-1", x.getEncoded())}, {"md5Fingerprint", _digest("MD5", x.getEncoded())}};
                for (String[] pv : props) {
                    i._properties.put(pv[0], new String[] {"string", pv[1]});
                }
                i._properties.put("privKey", new String[] {"boolean", "false"});
                i._properties.put("trusted", new String[] {"boolean", "true"});
                certs.add(i);
            }
        } catch (Exception e) {
            certs.clear();
        }
        return certs;
    }

    private static String _digest(String algorithm, byte[] data) throws Exception
    {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance(algorithm).digest(data)) {
            hex.append(hex.length() > 0 ? ":" : "").append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** Sets the property the login element names "digest" on each account: MD2 of user:password:scope. */
    private void _digests()
    {
        for (Instance i : _instances.values()) {
            if (_login != null && _isA(i._className, _login.getAttribute("class"))) {
                String text = _loginValue(i, "user") + ":" + _loginValue(i, "password") + ":" + _loginValue(i, "scope");
                i._properties.put(_login.getAttribute("digest"), new String[] {"string", _md2(text)});
            }
        }
    }

    /** The account whose digest is the one LogIn was sent, or null. */
    private Instance _account(String digest)
    {
        for (Instance i : _instances.values()) {
            if (_login != null && _isA(i._className, _login.getAttribute("class"))
                && _loginValue(i, "digest").equalsIgnoreCase(digest)) {
                return i;
            }
        }
        return null;
    }

    /** value translated by a map "a=b c=d" (a to b, or back b to a); unmapped values stay. */
    private static String _mapped(String map, String value, boolean back)
    {
        for (String pair : map.contains(";") ? map.split(";") : _words(map)) {
            String[] ab = pair.split("=", 2);
            if (ab.length == 2 && ab[back ? 1 : 0].equalsIgnoreCase(value)) {
                return ab[back ? 0 : 1];
            }
        }
        return value;
    }

    /** The value of the account property that the login element's attribute names. */
    private String _loginValue(Instance account, String attribute)
    {
        String[] v = _property(account, _login.getAttribute(attribute));
        return v == null ? "" : v[1];
    }

    /** Sets property p of inst: from parameter "param" when sent (with empty="keep": sent not empty), else (no param) from the p's text. */
    private void _setProperty(Instance inst, Element p, Map<String, Element> params, Instance target)
    {
        Element param = p.hasAttribute("param") ? params.get(p.getAttribute("param").toLowerCase(Locale.ROOT)) : null;
        if (p.hasAttribute("param") && (param == null || "keep".equals(p.getAttribute("empty")) && String.join("", _values(param)).isEmpty())) {
            return;
        }
        String text = p.getTextContent().trim();
        for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{this\\.(\\w+)").matcher(text); m.find(); m.reset(text)) {
            String[] v = _property(inst, m.group(1));
            text = text.replace("${this." + m.group(1) + "}", v == null ? "" : v[1]).replace("${this." + m.group(1), "${" + (v == null ? "0" : v[1]));
        }
        String value = param != null ? String.join(p.hasAttribute("join") ? p.getAttribute("join") : ",", _values(param)) : _expand(text, params, target);
        value = _mapped(_expand(p.getAttribute("map"), params, target), value, false);
        value = p.hasAttribute("word") ? (value.trim().split("\\s+", -1)[Integer.parseInt(p.getAttribute("word"))]) : value;
        String name = _expand(p.getAttribute("name"), params, target);
        String[] old = _property(inst, name);
        if (name.equals("UniqueKeyFromObject") && !value.equals(inst._key)) {
            // a new key (a LUN migrated in another's place takes its key): the instance is found by it, the
            // clients told that the object of the old key is gone (else they keep it and take it for the next of that key)
            _removed(inst, "LeaveRelationship", "Removal");
            _instances.remove(inst._key, inst);
            _instances.put(inst._key = value, inst);
        }
        String type = p.hasAttribute("type") ? p.getAttribute("type") : old != null ? old[0] : "string";
        if (old != null) {
            old[0] = type;
            old[1] = value;
        } else {
            // live="true": kept as the data file's live properties are (its text expanded again at each request)
            inst._properties.put(name, p.hasAttribute("live") ? new String[] {type, value, p.getTextContent().trim()} : new String[] {type, value});
        }
    }

    /**
     * The instances a link end names: "new" (the created one), "target", "word>Assoc" (those the
     * instances of word link to by that association; "word<Assoc": those linking to them), "a&b" (those both a and b give), "a!b" (those a gives and b does not), "@param" (the instances the
     * parameter refers to, or with by="Class.Property" those whose property equals one of its values)
     * or instance keys (with ${...} expanded).
     */
    private List<Instance> _ends(String words, Map<String, Element> params, Instance target, Instance created)
    {
        List<Instance> ends = new ArrayList<Instance>();
        for (String w : _words(words)) {
            if (w.contains("!")) {
                // "a!b": those a gives that b does not give
                List<Instance> but = _ends(w.substring(w.lastIndexOf('!') + 1), params, target, created);
                for (Instance i : _ends(w.substring(0, w.lastIndexOf('!')), params, target, created)) {
                    if (!but.contains(i)) {
                        ends.add(i);
                    }
                }
            } else if (w.contains("&")) {
                List<Instance> both = _ends(w.substring(w.indexOf('&') + 1), params, target, created);
                for (Instance i : _ends(w.substring(0, w.indexOf('&')), params, target, created)) {
                    if (both.contains(i)) {
                        ends.add(i);
                    }
                }
            } else if (w.equals("new") || w.equals("target")) {
                Instance i = w.equals("new") ? created : target;
                if (i != null) {
                    ends.add(i);
                } else if (w.equals("new")) {
                    ends.addAll(_made);
                }
            } else if (w.contains(">") || w.contains("<")) {
                // "word<Assoc": the instances that link to those of word by that association
                int at = Math.max(w.lastIndexOf('>'), w.lastIndexOf('<'));
                boolean back = w.charAt(at) == '<';
                List<Instance> from = _ends(w.substring(0, at), params, target, created);
                for (Link l : _links) {
                    Instance near = back ? l._to : l._from;
                    Instance far = back ? l._from : l._to;
                    if (from.contains(near) && _isA(l._assoc, w.substring(at + 1)) && !ends.contains(far)) {
                        ends.add(far);
                    }
                }
            } else if (w.startsWith("@")) {
                String[] name = w.substring(1).split(":", 2);
                ends.addAll(_instances(params.get(name[0].toLowerCase(Locale.ROOT)), name.length > 1 ? name[1] : null));
            } else if (_instances.containsKey(_expand(w, params, target))) {
                ends.add(_instances.get(_expand(w, params, target)));
            } else {
                // a class name: all its instances
                for (Instance i : _instances.values()) {
                    if (_isA(i._className, w)) {
                        ends.add(i);
                    }
                }
            }
        }
        return ends;
    }

    /** The instances a parameter refers to (key values), or with by = Class.Property those matching its values. */
    private List<Instance> _instances(Element param, String by)
    {
        List<Instance> found = new ArrayList<Instance>();
        if (param == null) {
            return found;
        }
        NodeList keys = param.getElementsByTagName("KEYVALUE");
        for (int k = 0; by == null && k < keys.getLength(); k++) {
            Instance i = _instances.get(keys.item(k).getTextContent().trim());
            if (i != null) {
                found.add(i);
            }
        }
        if (by != null) {
            String[] cp = by.split("\\.");
            List<String> values = _values(param);
            for (Instance i : _instances.values()) {
                String[] v = _property(i, cp[1]);
                if (_isA(i._className, cp[0]) && v != null && values.contains(v[1])) {
                    found.add(i);
                }
            }
        }
        return found;
    }

    /** Whether an instance of a class declared with hides= links to this one by that association. */
    private boolean _hidden(Instance i)
    {
        if (i._at != null && REACHED.get() != null && !i._at.equals(REACHED.get())) {
            return true;
        }
        for (Link l : _links) {
            String assoc = _hides.get(l._from._className.toLowerCase(Locale.ROOT));
            if (l._to == i && assoc != null && _isA(l._assoc, assoc)) {
                return true;
            }
        }
        return false;
    }

    /** The instances of a class (and its subclasses). */
    private List<Instance> _instances(String className)
    {
        List<Instance> found = new ArrayList<Instance>();
        for (Instance i : _instances.values()) {
            if (_isA(i._className, className)) {
                found.add(i);
            }
        }
        return found;
    }

    /** The VALUE texts of a parameter (one for a single value, each of an array; of references: their keys). */
    private static List<String> _values(Element param)
    {
        List<String> values = new ArrayList<String>();
        NodeList v = param.getElementsByTagName("VALUE");
        for (int k = 0; k < v.getLength(); k++) {
            values.add(v.item(k).getTextContent().trim());
        }
        NodeList keys = param.getElementsByTagName("KEYVALUE");
        for (int k = 0; v.getLength() == 0 && k < keys.getLength(); k++) {
            values.add(keys.item(k).getTextContent().trim());
        }
        // an empty array holds no value (e.g. a template's event descriptions when it has none)
        if (v.getLength() == 0 && keys.getLength() == 0 && param.getElementsByTagName("VALUE.ARRAY").getLength() == 0) {
            values.add(param.getTextContent().trim());
        }
        return values;
    }

    /**
     * Expands ${name} (a parameter's value), ${target.Property} (the target's property) and
     * ${next:Class.Property} (one more than the highest value of that property among the class's instances).
     */
    private String _expand(String text, Map<String, Element> params, Instance target)
    {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{([^{}]*)\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        boolean found = false;
        while (m.find()) {
            found = true;
            m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(_resolve(m.group(1), params, target)));
        }
        m.appendTail(sb);
        // nested ${...} (e.g. ${target.Line${index}}): the inner ones first
        return found && sb.indexOf("${") >= 0 ? _expand(sb.toString(), params, target) : sb.toString();
    }

    /** The value of one ${...} expression; "x*y", "x/y", "x+y", "x-y" compute on the numbers x and y give. */
    private String _resolve(String name, Map<String, Element> params, Instance target)
    {
        String value = "";
        java.util.regex.Matcher calc = java.util.regex.Pattern.compile("(.+?)\\s*([*/+-])\\s*(.+)").matcher(name);
        if (name.startsWith("date:")) {
            // ${date:pattern}: the array's clock now, in that date pattern; ${date:pattern@x}: the array's time x gives (as ${time})
            String[] at = name.substring(5).split("@", 2);
            value = new java.text.SimpleDateFormat(at[0]).format(at.length < 2 ? new Date()
                : new Date(1000 * (Long.parseLong("0" + _resolve(at[1], params, target).replaceAll("\\D.*", "")) - 2177452800L)));
        } else if (name.startsWith("hex:")) {
            String n = name.substring(4).matches("\\d+") ? name.substring(4) : _resolve(name.substring(4), params, target);
            value = Long.toHexString(Long.parseLong("0" + n.replaceAll("\\D.*", "")));
        } else if (name.matches("[^~]+~.+")) {
            // ${param~regex}: the regex's first group (or its match) in the parameter's value (in the text itself when it names none);
            // ${param~regex~replacement}: the value with each match replaced
            String in = name.substring(0, name.indexOf('~'));
            String[] regex = name.substring(name.indexOf('~') + 1).split("~", 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(regex[0])
                .matcher(in.matches("[A-Za-z][\\w.:]*") ? _resolve(in, params, target) : in);
            value = regex.length > 1 ? m.replaceAll(regex[1]) : !m.find() ? "" : m.group(m.groupCount() > 0 ? 1 : 0);
        } else if (name.startsWith("of:")) {
            // ${of:words.Property}: that property of the instances the words give, comma-separated
            List<String> values = new ArrayList<String>();
            for (Instance i : _ends(name.substring(3, name.lastIndexOf('.')), params, target, null)) {
                String[] v = _property(i, name.substring(name.lastIndexOf('.') + 1));
                values.add(v == null ? "" : v[1]);
            }
            value = String.join(",", values);
        } else if (name.startsWith("size:")) {
            // ${size:path}: the number of bytes of the file the stand-in serves at that path
            try {
                byte[] zip = _zip(name.substring(5));
                String text = zip == null ? _file(name.substring(5)) : null;
                value = String.valueOf(zip != null ? zip.length : text != null ? text.getBytes(StandardCharsets.UTF_8).length : 0);
            } catch (IOException e) {
                value = "0";
            }
        } else if (calc.matches()) {
            String l = calc.group(1).matches("\\d+") ? calc.group(1) : _resolve(calc.group(1), params, target);
            long x = Long.parseLong("0" + l.replaceAll("\\D.*", ""));
            String y = calc.group(3).matches("\\d+") ? calc.group(3) : _resolve(calc.group(3), params, target);
            long n = Long.parseLong("0" + y.replaceAll("\\D.*", ""));
            char op = calc.group(2).charAt(0);
            value = String.valueOf(op == '*' ? x * n : op == '/' ? (n == 0 ? 0 : x / n) : op == '+' ? x + n : x - n);
        } else if (name.startsWith("count:") || name.startsWith("sum:") || name.startsWith("max:") || name.startsWith("min:")) {
            // ${count:Class?Property=value}: only the instances with that value; ${count:words}: of the instances words with > or < give
            String where = name.contains("?") ? name.substring(name.indexOf('?') + 1) : "";
            String[] spec = name.substring(name.indexOf(':') + 1).replaceFirst("\\?.*", "").split(":", 2);
            String[] by = spec.length > 1 ? spec[1].split("\\.", 3) : null;
            String[] pp = spec[0].matches(".*[<>].*") ? spec : (spec[0] + (by != null && by.length > 2 ? "." + by[2] : "")).split("\\.");
            long sum = 0;
            Long most = null;
            Element param = params.get(pp[0].toLowerCase(Locale.ROOT));
            for (Instance i : param != null ? _instances(param, by != null ? by[0] + "." + by[1] : null)
                : pp[0].matches(".*[<>].*") ? _ends(pp[0], params, target, null) : _instances(pp[0])) {
                if (!_matches(i, where)) {
                    continue;
                }
                String[] v = pp.length > 1 ? _property(i, pp[1]) : null;
                long n = pp.length == 1 ? 1 : v != null && v[1].matches("\\d+") ? Long.parseLong(v[1]) : 0;
                sum += n;
                most = most == null || (name.startsWith("max:") ? n > most : n < most) ? n : most;
            }
            // ${max:...}, ${min:...}: the highest, lowest value of the property among them (empty for none)
            value = name.startsWith("m") ? (most == null ? "" : String.valueOf(most)) : String.valueOf(sum);
        } else if (name.startsWith("lookup:")) {
            String[] q = name.substring(7).split("[.?=]", 4);
            String key = q[3].matches("'.*'") ? q[3].substring(1, q[3].length() - 1) : _resolve(q[3], params, target);
            for (Instance i : _instances.values()) {
                String[] k = _property(i, q[2].replaceFirst("[<>]$", ""));
                String[] v = _property(i, q[1]);
                // Key>=x, Key<=x: the key's number at least, at most x
                boolean fits = k != null && (q[2].matches(".+[<>]") ? _compare(k[1], q[2].substring(q[2].length() - 1) + "=", key) : k[1].equals(key));
                if (value.isEmpty() && _isA(i._className, q[0]) && fits && v != null) {
                    value = v[1];
                }
            }
        } else if (name.startsWith("next:")) {
            String[] cp = name.substring(5).split("\\.");
            long max = -1;
            // ${next:word>Assoc.Property}: among the instances the words give (e.g. one storage group's virtual LUNs)
            boolean words = cp[0].contains(">");
            for (Instance i : words ? _ends(cp[0], params, target, null) : _instances.values()) {
                String[] v = _property(i, cp[1]);
                if ((words || _isA(i._className, cp[0])) && v != null && v[1].matches("\\d{1,9}")) {
                    max = Math.max(max, Long.parseLong(v[1]));
                }
            }
            value = String.valueOf(max + 1);
        } else if (name.matches("time(-\\d+)?")) {
            value = _clock("${" + name + "}");
        } else if (name.startsWith("target.")) {
            String[] v = target == null ? null : _property(target, name.substring(7));
            value = v == null ? "" : v[1];
        } else if (params.containsKey(name.toLowerCase(Locale.ROOT))) {
            value = String.join(",", _values(params.get(name.toLowerCase(Locale.ROOT))));
        } else if (name.equals("address") || name.equals("addressB") || name.equals("port")) {
            value = name.equals("address") ? ADDRESS : name.equals("addressB") ? ADDRESS_B : String.valueOf(_port);
        }
        return value;
    }

    /** True if inst has each Property=value of the space-separated conditions (none: always). */
    private static boolean _matches(Instance inst, String conditions)
    {
        for (String c : _words(conditions)) {
            String[] pv = c.split("=", 2);
            // Property>=n, Property<=n: the property's number at least, at most n
            String op = pv[0].matches(".+[<>]") ? pv[0].substring(pv[0].length() - 1) + "=" : "=";
            String[] v = _property(inst, op.length() > 1 ? pv[0].substring(0, pv[0].length() - 1) : pv[0]);
            if (v == null || (op.length() > 1 ? !_compare(v[1], op, pv[1]) : !v[1].equals(pv[1]))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A method the data file declares with "value" (returns that property of the instance it is
     * called on), with "find" (returns the first instance of that class whose property "where"
     * equals the parameter "param"; nothing when none does) or with out elements
     * (after a successful result, each out-parameter is the array of one property over the
     * instances of a class).
     */
    private void _read(String method, Element decl, Map<String, Element> params, StringBuilder sb)
    {
        if (decl.hasAttribute("value")) {
            Instance target = _find(params.get("objectname"));
            String[] p = target == null ? null : _property(target, decl.getAttribute("value"));
            if (p != null && p[0].endsWith("[]")) {
                sb.append("<RETURNVALUE TYPE=\"").append(p[0], 0, p[0].length() - 2).append("\"><VALUE.ARRAY>");
                for (String v : p[1].isEmpty() ? new String[0] : p[1].split(",")) {
                    sb.append("<VALUE>").append(_esc(v.trim())).append("</VALUE>");
                }
                sb.append("</VALUE.ARRAY></RETURNVALUE>");
            } else if (p != null) {
                sb.append("<RETURNVALUE TYPE=\"").append(p[0]).append("\"><VALUE>").append(_esc(p[1])).append("</VALUE></RETURNVALUE>");
            }
            return;
        }
        if (decl.hasAttribute("find")) {
            String wanted = _value(params.get(decl.getAttribute("param").toLowerCase(Locale.ROOT)));
            for (Instance i : _instances.values()) {
                String[] p = _property(i, decl.getAttribute("where"));
                if (_isA(i._className, decl.getAttribute("find")) && p != null && p[1].equalsIgnoreCase(String.valueOf(wanted))) {
                    sb.append("<RETURNVALUE>");
                    _namedInstance(i, sb);
                    sb.append("</RETURNVALUE>");
                    return;
                }
            }
            return;
        }
        _error(method, true, "", sb);
        for (Element out : _children(decl, "out")) {
            sb.append("<PARAMVALUE NAME=\"").append(_esc(out.getAttribute("name"))).append("\" TYPE=\"")
                .append(_esc(out.getAttribute("type"))).append("\"><VALUE.ARRAY>");
            for (Instance i : _instances.values()) {
                String[] p = _property(i, out.getAttribute("property"));
                if (_isA(i._className, out.getAttribute("class")) && p != null) {
                    sb.append("<VALUE>").append(_esc(p[1])).append("</VALUE>");
                }
            }
            sb.append("</VALUE.ARRAY></PARAMVALUE>");
        }
    }

    /**
     * Applies a settings document sent as a string parameter (<Settings><Property>value</Property>...):
     * each element under its root sets the property of that name of the given instances.
     */
    private void _settings(String xml, List<Instance> instances)
    {
        if (xml == null || !xml.startsWith("<")) {
            return;
        }
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new org.xml.sax.InputSource(new java.io.StringReader(xml))).getDocumentElement();
            for (Element setting : _children(root, null)) {
                for (Instance i : instances) {
                    String[] old = _property(i, setting.getTagName());
                    if (old != null) {
                        old[1] = setting.getTextContent().trim();
                    } else {
                        i._properties.put(setting.getTagName(), new String[] {"string", setting.getTextContent().trim()});
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println("ArrayStandIn: settings not understood: " + ex);
        }
    }

    /**
     * The data file's file whose path the requested path ends with: its content rendered from the
     * instances held now (each "each" element repeated for every instance of its class, ${target.Property}
     * in texts and attributes that instance's property), or its plain text when it holds no
     * elements; null when no file fits.
     */
    private String _file(String path)
    {
        for (Element f : _files) {
            if (path.endsWith(f.getAttribute("path")) && _children(f, null).isEmpty()) {
                return f.getTextContent().trim();
            } else if (path.endsWith(f.getAttribute("path"))) {
                StringBuilder sb = new StringBuilder(f.hasAttribute("text") ? "" : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                _render(f, null, sb, new HashMap<String, Element>(), f.hasAttribute("text"));
                return sb.toString();
            }
        }
        return null;
    }

    private void _render(Element parent, Instance inst, StringBuilder sb)
    {
        _render(parent, inst, sb, new HashMap<String, Element>(), false);
    }

    /**
     * Renders the children of parent for the instance inst: each element "each" repeated for every
     * instance of its class (with "where", those whose properties have the values it names, after
     * expansion); ${...} expanded with params; raw: texts not escaped (plain-text output).
     */
    private void _render(Element parent, Instance inst, StringBuilder sb, Map<String, Element> params, boolean raw)
    {
        boolean chosen = false;
        boolean any = false;
        for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).hasAttribute("else")) {
                // <each else="true">: rendered once when no earlier <each class> sibling rendered an instance
                if (!any) {
                    _render((Element) n, inst, sb, params, raw);
                }
            } else if (n instanceof Element && ((Element) n).hasAttribute("folder")) {
                _renderFiles((Element) n, inst, sb, params, raw);
            } else if (n instanceof Element && ((Element) n).getTagName().equals("cli")) {
                _cliOutput(_expand(((Element) n).getAttribute("line"), params, inst), inst, sb, params);
            } else if (n instanceof Element && ((Element) n).hasAttribute("values")) {
                // <each values="name=text">: repeated for each value of the text (expanded, split at commas; empty ones left out), ${name} that value
                String[] nv = ((Element) n).getAttribute("values").split("=", 2);
                for (String v : _expand(nv[1], params, inst).split(",")) {
                    Map<String, Element> named = new HashMap<String, Element>(params);
                    named.put(nv[0].toLowerCase(Locale.ROOT), n.getOwnerDocument().createElement(nv[0]));
                    named.get(nv[0].toLowerCase(Locale.ROOT)).setTextContent(v.trim());
                    if (!v.trim().isEmpty()) {
                        _render((Element) n, inst, sb, named, raw);
                    }
                }
            } else if (n instanceof Element && ((Element) n).getTagName().equals("each")) {
                // first="true": only the first instance that fits, and none once an earlier first="true" sibling rendered one
                boolean first = ((Element) n).getAttribute("first").equals("true");
                for (Instance i : first && chosen ? new ArrayList<Instance>() : new ArrayList<Instance>(_instances.values())) {
                    if (_isA(i._className, ((Element) n).getAttribute("class"))
                        && _matches(i, _expand(((Element) n).getAttribute("where"), params, inst)) && !(first && chosen)) {
                        _render((Element) n, i, sb, params, raw);
                        chosen |= first;
                        any = true;
                    }
                }
            } else if (n instanceof Element) {
                Element e = (Element) n;
                sb.append('<').append(e.getTagName());
                for (int k = 0; k < e.getAttributes().getLength(); k++) {
                    org.w3c.dom.Node a = e.getAttributes().item(k);
                    sb.append(' ').append(a.getNodeName()).append("=\"").append(_esc(_expand(a.getNodeValue(), params, inst))).append('"');
                }
                sb.append('>');
                _render(e, inst, sb, params, raw);
                sb.append("</").append(e.getTagName()).append('>');
            } else if (n instanceof org.w3c.dom.Text) {
                String text = _expand(n.getNodeValue(), params, inst);
                sb.append(raw ? text : _esc(text));
            }
        }
    }

    /**
     * Renders an <each folder="..."> element once for every file copied into that folder of the
     * control station's disk, ${file} standing for the file's name.
     */
    private void _renderFiles(Element each, Instance inst, StringBuilder sb, Map<String, Element> params, boolean raw)
    {
        java.io.File[] files = _disk == null ? null : _disk.resolve(each.getAttribute("folder").replaceFirst("^/+", "")).toFile().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            Map<String, Element> named = new HashMap<String, Element>(params);
            named.put("file", each.getOwnerDocument().createElement("file"));
            named.get("file").setTextContent(files[i].getName());
            _render(each, inst, sb, named, raw);
        }
    }

    /**
     * The data file's command element for a command line run over SSH (a leading "sudo " dropped: the
     * control station runs it as its superuser): the one whose "line" it is or whose "pattern" (a
     * regular expression) it matches; null when none is.
     */
    private Element _commandFor(String line)
    {
        return _commandFor(line, _commands);
    }

    private static Element _commandFor(String line, List<Element> commands)
    {
        String run = line.trim().replaceFirst("^sudo ", "");
        for (Element c : commands) {
            if (c.getAttribute("line").trim().equals(run) || (c.hasAttribute("pattern") && run.matches(c.getAttribute("pattern")))) {
                return c;
            }
        }
        return null;
    }

    /**
     * Answers a command run over SSH with the data file's command element for it: without "select",
     * its own text rendered as plain text (${line} standing for the command line); with "select", the
     * command's standard input is read as an XML document, its element named by "select" picks the
     * reply child whose "when" equals its text, and that reply is rendered as plain text, each
     * element of the input standing as ${name} for its text. No fitting command or reply: exit 127.
     */
    private int _command(String line, InputStream in, StringBuilder out) throws Exception
    {
        Element c = _commandFor(line);
        Map<String, Element> params = new HashMap<String, Element>();
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        params.put("line", doc.createElement("line"));
        params.get("line").setTextContent(line.trim().replaceFirst("^sudo ", ""));
        if (c != null && !c.hasAttribute("select")) {
            System.out.println("ArrayStandIn: SSH " + line);
            synchronized (this) {
                _render(c, null, out, params, true);
            }
            return 0;
        } else if (c != null) {
            String reply = _reply(c, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in), params);
            if (reply != null) {
                System.out.println("ArrayStandIn: SSH " + line + " " + _value(params.get(c.getAttribute("select").toLowerCase(Locale.ROOT))));
                out.append(reply);
                return 0;
            }
        }
        System.out.println("ArrayStandIn: SSH " + line + ": no reply");
        return 127;
    }

    /**
     * The reply of a command element to one XML request (null when none fits): its reply child, or
     * that of the command whose line "replies" names, whose "when" equals the text of the request's
     * element named by "select", rendered as plain text with each element of the request standing as
     * ${name} for its text; the do-methods its "run" names are made first.
     */
    private String _reply(Element c, Document request, Map<String, Element> params)
    {
        NodeList all = request.getElementsByTagName("*");
        for (int k = all.getLength() - 1; k >= 0; k--) {
            params.put(((Element) all.item(k)).getTagName().toLowerCase(Locale.ROOT), (Element) all.item(k));
        }
        String selected = _value(params.get(c.getAttribute("select").toLowerCase(Locale.ROOT)));
        Element replies = c.hasAttribute("replies") ? _commandFor(c.getAttribute("replies")) : c;
        synchronized (this) {
            for (Element reply : _children(replies, "reply")) {
                if (reply.getAttribute("when").equals(selected)) {
                    for (String run : _words(reply.getAttribute("run"))) {
                        _run(run, params);
                    }
                    StringBuilder out = new StringBuilder();
                    _render(reply, null, out, params, true);
                    return out.toString();
                }
            }
        }
        return null;
    }

    /**
     * A command with "session" serves XML requests until its input ends: each request (one XML
     * document) is answered as its reply's length on a line and the reply. Replies taken from a
     * command that answers in <method ...> blocks (the program's response simulator) are the body of
     * the last block, the state once the request's work is done.
     */
    private int _session(Element c, InputStream in, OutputStream out) throws Exception
    {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            request.write(b);
            String text = request.toString("UTF-8");
            java.util.regex.Matcher root = java.util.regex.Pattern.compile("<([A-Za-z_][\\w.-]*)").matcher(text);
            if (b != '>' || !root.find() || !text.trim().endsWith("</" + root.group(1) + ">")) {
                continue;
            }
            request.reset();
            String reply = _reply(c, DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new org.xml.sax.InputSource(new java.io.StringReader(text))), new HashMap<String, Element>());
            System.out.println("ArrayStandIn: SSH session " + (reply != null ? "answered" : "no reply"));
            if (reply == null) {
                return 127;
            }
            if (reply.contains("<method")) {
                reply = reply.substring(reply.indexOf('>', reply.lastIndexOf("<method")) + 1, reply.lastIndexOf("</method>"));
            }
            out.write((reply.length() + "\n" + reply).getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
        return 0;
    }

    /**
     * A method declared with cli="param" (command lines sent to the array, each word a value of that
     * array parameter): the command child whose "line" the words joined by spaces are (or whose
     * "pattern" they match) answers with its text rendered as plain text (${line}: the command line,
     * the target the object called) as the string out-parameter "out" after a successful result; the
     * do-methods its "run" names are made on that object first (one declared with after="N" N seconds
     * later, answering at once). No command fits: a failed result.
     */
    private void _cli(Element decl, String method, Map<String, Element> params, StringBuilder sb)
    {
        String line = String.join(" ", _values(params.get(decl.getAttribute("cli").toLowerCase(Locale.ROOT))));
        Element c = _commandFor(line, _children(decl, "command"));
        System.out.println("ArrayStandIn: command " + line + (c == null ? ": not supported" : ""));
        if (c == null) {
            _error(method, false, line + ": not a supported command", sb);
            return;
        }
        Map<String, Element> named = _withLine(params, line);
        for (String run : _words(c.getAttribute("run"))) {
            _run(run, named);
        }
        StringBuilder out = new StringBuilder();
        _render(c, _find(params.get("objectname")), out, named, true);
        _error(method, true, "", sb);
        sb.append("<PARAMVALUE NAME=\"").append(_esc(decl.getAttribute("out"))).append("\" TYPE=\"string\"><VALUE>")
            .append(_esc(out.toString())).append("</VALUE></PARAMVALUE>");
    }

    /** <cli line="..."/> in a rendered file: the output of that command line of the data file's cli methods (nothing changed). */
    private void _cliOutput(String line, Instance inst, StringBuilder sb, Map<String, Element> params)
    {
        for (Element decl : _clis.values()) {
            Element c = _commandFor(line, _children(decl, "command"));
            if (c != null) {
                _render(c, inst, sb, _withLine(params, line), true);
                return;
            }
        }
    }

    private static Map<String, Element> _withLine(Map<String, Element> params, String line)
    {
        Map<String, Element> named = new HashMap<String, Element>(params);
        try {
            named.put("line", DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("line"));
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
        named.get("line").setTextContent(line);
        return named;
    }

    /**
     * The zip the data file's file with zip="true" whose path the requested path ends with makes
     * (null when none fits): one entry for each of its entry children ("name" expanded), its text
     * rendered as plain text from the instances held now (${path}: the requested path).
     */
    private synchronized byte[] _zip(String path) throws IOException
    {
        for (Element f : _zips) {
            if (!path.endsWith(f.getAttribute("path"))) {
                continue;
            }
            Map<String, Element> params = new HashMap<String, Element>();
            params.put("path", f.getOwnerDocument().createElement("path"));
            params.get("path").setTextContent(path);
            System.out.println("ArrayStandIn: GET " + path + " (zip)");
            return _zipOf(f, params);
        }
        return null;
    }

    /** The zip of the element's entry children; an entry with zip="true" is itself a zip of its entries. */
    private byte[] _zipOf(Element f, Map<String, Element> params) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (Element entry : _children(f, "entry")) {
                StringBuilder text = new StringBuilder();
                if (!entry.hasAttribute("zip")) {
                    _render(entry, null, text, params, true);
                }
                zip.putNextEntry(new java.util.zip.ZipEntry(_expand(entry.getAttribute("name"), params, null)));
                zip.write(entry.hasAttribute("zip") ? _zipOf(entry, params) : text.toString().getBytes(StandardCharsets.ISO_8859_1));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /**
     * A refused change: with a <refused type value class>why</refused> child (a method whose result is
     * a number), that value as the result and the error (an instance of the class with Success false,
     * ErrorCode, Severity 6 and Why) as out-parameter "error", as the array answers; without type, the
     * failed result object with ErrorCode value and the text as Why; else the failed result object.
     */
    private static void _refuse(Element decl, String method, String why, StringBuilder sb)
    {
        for (Element r : _children(decl, "refused")) {
            // without type (a method whose result is the error object): the failed result, its ErrorCode the value
            if (!r.hasAttribute("type")) {
                StringBuilder failed = new StringBuilder();
                _error(method, false, r.getTextContent().trim(), failed);
                sb.append(failed.insert(failed.lastIndexOf("</INSTANCE>"), "<PROPERTY NAME=\"ErrorCode\" TYPE=\"uint32\"><VALUE>"
                    + _esc(r.getAttribute("value")) + "</VALUE></PROPERTY>"));
                return;
            }
            Instance e = new Instance();
            e._className = r.getAttribute("class");
            e._key = method + ".result";
            e._properties.put("Success", new String[] {"boolean", "false"});
            e._properties.put("ErrorCode", new String[] {r.getAttribute("type"), r.getAttribute("value")});
            e._properties.put("Severity", new String[] {"uint32", "6"});
            e._properties.put("Why", new String[] {"string", r.getTextContent().trim()});
            sb.append("<RETURNVALUE TYPE=\"").append(_esc(r.getAttribute("type"))).append("\"><VALUE>").append(_esc(r.getAttribute("value")))
                .append("</VALUE></RETURNVALUE><PARAMVALUE NAME=\"error\"><VALUE.ARRAY>");
            _namedInstance(e, sb);
            sb.append("</VALUE.ARRAY></PARAMVALUE>");
            return;
        }
        _error(method, false, why, sb);
    }

    /** Method result object (EV_ERROR) with Success and Why (and ErrorCode 0 on success). */
    private static void _error(String method, boolean success, String why, StringBuilder sb)
    {
        Instance e = new Instance();
        e._className = "EV_ERROR";
        e._key = method + ".result";
        e._properties.put("Success", new String[] {"boolean", String.valueOf(success)});
        if (success) {
            e._properties.put("ErrorCode", new String[] {"uint32", "0"});
        }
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
            // ${now}: the array's clock at each read (e.g. an SP's SystemTime)
            String value = p.getValue()[1].replace("${now}", _clock("${time}"));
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

    // ------------------------------------------------------------------ CQL

    private static final java.util.regex.Pattern QUERY = java.util.regex.Pattern.compile(
        "(?is)\\s*SELECT\\s+(?:FIRST\\s+\\d+\\s+)?(.*?)\\s+FROM\\s+(.*?)(?:\\s+WHERE\\s+(.*))?");
    private static final java.util.regex.Pattern CONDITION = java.util.regex.Pattern.compile(
        "(?s)\\s*(.+?)\\s*(!=|<>|<=|>=|=|<|>|(?i:\\blike\\b))\\s*(.+?)\\s*");

    /** Answers a CQL query with one VALUE.OBJECTWITHPATH per row (one row for COUNT). */
    void _query(String query, StringBuilder sb)
    {
        java.util.regex.Matcher m = QUERY.matcher(query == null ? "" : query);
        if (!m.matches()) {
            sb.append("<ERROR CODE=\"15\" DESCRIPTION=\"CIM_ERR_INVALID_QUERY\"/>");
            return;
        }
        List<String> from = new ArrayList<String>();
        for (String c : m.group(2).split(",")) {
            from.add(c.trim());
        }
        List<String[]> conditions = new ArrayList<String[]>();
        if (m.group(3) != null) {
            for (String c : m.group(3).split("(?i)\\s+AND\\s+")) {
                java.util.regex.Matcher cm = CONDITION.matcher(c);
                if (cm.matches()) {
                    conditions.add(new String[] {cm.group(1), cm.group(2), cm.group(3)});
                }
            }
        }
        // association classes: FROM classes whose firstref/secondref the WHERE clause binds
        Map<String, String[]> joins = new HashMap<String, String[]>();
        for (String[] c : conditions) {
            String[] left = c[0].split("\\.");
            if (left.length == 2 && left[1].matches("(?i)firstref|secondref")) {
                String[] ends = joins.computeIfAbsent(left[0].toLowerCase(Locale.ROOT), k -> new String[2]);
                ends[left[1].equalsIgnoreCase("firstref") ? 0 : 1] = _objectPathClass(c[2]);
            }
        }
        List<String> classes = new ArrayList<String>();
        for (String c : from) {
            if (!joins.containsKey(c.toLowerCase(Locale.ROOT))) {
                classes.add(c);
            }
        }
        List<Map<String, Instance>> rows = new ArrayList<Map<String, Instance>>();
        _bind(classes, 0, new LinkedHashMap<String, Instance>(), joins, conditions, rows);
        List<String> select = new ArrayList<String>();
        for (String item : m.group(1).split(",(?![^(]*\\))")) {
            select.add(item.trim());
        }
        if (!select.isEmpty() && select.get(0).toUpperCase(Locale.ROOT).startsWith("COUNT(")) {
            Instance counts = new Instance();
            counts._className = "CIM_Query";
            for (String item : select) {
                String[] expr = _alias(item);
                String arg = expr[0].substring(expr[0].indexOf('(') + 1, expr[0].lastIndexOf(')')).trim();
                if (expr[0].toUpperCase(Locale.ROOT).startsWith("SUM(")) {
                    counts._properties.put(expr[1], _sum(arg, rows));
                    continue;
                }
                java.util.Set<Instance> counted = new java.util.LinkedHashSet<Instance>();
                for (Map<String, Instance> row : rows) {
                    if (_operand(arg, row) != null) {
                        counted.add(row.get(arg.split("\\.")[0].toLowerCase(Locale.ROOT)));
                    }
                }
                counts._properties.put(expr[1], new String[] {"uint32", String.valueOf(counted.size())});
            }
            _objectWithPath(null, counts, sb);
            return;
        }
        for (Map<String, Instance> row : rows) {
            Instance result = new Instance();
            result._className = "CIM_Query";
            Instance path = null;
            StringBuilder refs = new StringBuilder();
            for (String item : select) {
                String[] expr = _alias(item);
                String refClass = _objectPathClass(expr[0]);
                if (refClass != null) {
                    Instance target = row.get(refClass.toLowerCase(Locale.ROOT));
                    refs.append("<PROPERTY.REFERENCE NAME=\"").append(_esc(expr[1])).append("\"><VALUE.REFERENCE>");
                    _instanceName(target, refs);
                    refs.append("</VALUE.REFERENCE></PROPERTY.REFERENCE>");
                    continue;
                }
                Instance owner = row.get(expr[0].split("\\.")[0].toLowerCase(Locale.ROOT));
                String[] value = owner == null ? null : _property(owner, expr[0].substring(expr[0].indexOf('.') + 1));
                result._properties.put(expr[1], value != null ? value : new String[] {"string", ""});
                path = path == null ? owner : path;
            }
            StringBuilder one = new StringBuilder();
            _objectWithPath(path, result, one);
            int end = one.lastIndexOf("</INSTANCE>");
            sb.append(one.insert(end, refs));
        }
    }

    /** Tries every instance of classes[i] (and its subclasses) for the rows that meet all conditions. */
    private void _bind(List<String> classes, int i, Map<String, Instance> row, Map<String, String[]> joins,
                       List<String[]> conditions, List<Map<String, Instance>> rows)
    {
        if (i == classes.size()) {
            for (Map.Entry<String, String[]> join : joins.entrySet()) {
                String[] ends = join.getValue();
                if (ends[0] == null || ends[1] == null) {
                    continue;
                }
                Instance first = row.get(ends[0].toLowerCase(Locale.ROOT));
                Instance second = row.get(ends[1].toLowerCase(Locale.ROOT));
                boolean linked = false;
                for (Link l : _links) {
                    linked |= l._from == first && l._to == second && _isA(l._assoc, join.getKey());
                }
                if (!linked) {
                    return;
                }
            }
            for (String[] c : conditions) {
                if (!c[0].matches("(?i).*\\.(firstref|secondref)") && !_compare(_operand(c[0], row), c[1], _operand(c[2], row))) {
                    return;
                }
            }
            rows.add(new LinkedHashMap<String, Instance>(row));
            return;
        }
        String className = classes.get(i);
        for (Instance inst : _instances.values()) {
            if (_isA(inst._className, className)) {
                row.put(className.toLowerCase(Locale.ROOT), inst);
                _bind(classes, i + 1, row, joins, conditions, rows);
            }
        }
        row.remove(className.toLowerCase(Locale.ROOT));
    }

    /** The text of 'literal', a number, or Class.Property of the row (null if the row lacks it). */
    /** SUM(Class.Property) over the rows (uint64), or SUM(Class.Property/divisor) (real64). */
    private String[] _sum(String arg, List<Map<String, Instance>> rows)
    {
        String[] parts = arg.split("/");
        double sum = 0;
        for (Map<String, Instance> row : rows) {
            String v = _operand(parts[0], row);
            sum += v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        }
        return parts.length > 1 ? new String[] {"real64", String.valueOf(sum / Double.parseDouble(parts[1].trim()))}
            : new String[] {"uint64", String.valueOf((long) sum)};
    }

    private String _operand(String operand, Map<String, Instance> row)
    {
        String o = operand.trim();
        if (o.startsWith("'") && o.endsWith("'") && o.length() >= 2) {
            return o.substring(1, o.length() - 1);
        }
        int dot = o.indexOf('.');
        if (dot < 0) {
            return o;
        }
        Instance inst = row.get(o.substring(0, dot).toLowerCase(Locale.ROOT));
        String[] value = inst == null ? null : _property(inst, o.substring(dot + 1));
        return value == null ? null : value[1];
    }

    private static boolean _compare(String left, String op, String right)
    {
        if (left == null || right == null) {
            return op.equals("!=") || op.equals("<>");
        }
        if (op.equalsIgnoreCase("like")) {
            // the pattern matches anywhere in the value; % and * stand for any text, _ and ? for one character
            StringBuilder regex = new StringBuilder();
            for (char c : right.toLowerCase(Locale.ROOT).toCharArray()) {
                regex.append(c == '%' || c == '*' ? ".*" : c == '_' || c == '?' ? "." : java.util.regex.Pattern.quote(String.valueOf(c)));
            }
            return left.toLowerCase(Locale.ROOT).matches("(?s).*" + regex + ".*");
        }
        int cmp;
        try {
            cmp = Double.compare(Double.parseDouble(left), Double.parseDouble(right));
        } catch (NumberFormatException e) {
            cmp = left.compareToIgnoreCase(right);
        }
        switch (op) {
        case "=": return cmp == 0;
        case "!=": case "<>": return cmp != 0;
        case "<": return cmp < 0;
        case ">": return cmp > 0;
        case "<=": return cmp <= 0;
        default: return cmp >= 0;
        }
    }

    /** {type, value} of a property, its name matched without regard to case. */
    private static String[] _property(Instance inst, String name)
    {
        for (Map.Entry<String, String[]> p : inst._properties.entrySet()) {
            if (p.getKey().equalsIgnoreCase(name)) {
                return p.getValue();
            }
        }
        return null;
    }

    /** {expression, name}: "x AS y" gives y, "C.p" gives p. */
    private static String[] _alias(String item)
    {
        String[] parts = item.split("(?i)\\s+AS\\s+");
        String name = parts.length > 1 ? parts[1].trim() : parts[0].trim();
        return new String[] {parts[0].trim(), name};
    }

    /** The class of OBJECTPATH(Class), or null for other expressions. */
    private static String _objectPathClass(String expr)
    {
        String e = expr.trim();
        return e.toUpperCase(Locale.ROOT).startsWith("OBJECTPATH(") && e.endsWith(")")
            ? e.substring(e.indexOf('(') + 1, e.length() - 1).trim() : null;
    }

    /** A query row: the path of the instance it came from (none for counts) and its values. */
    private void _objectWithPath(Instance path, Instance values, StringBuilder sb)
    {
        sb.append("<VALUE.OBJECTWITHPATH>");
        if (path != null) {
            sb.append("<INSTANCEPATH><NAMESPACEPATH><HOST>").append(ADDRESS).append(":").append(_port)
                .append("</HOST><LOCALNAMESPACEPATH><NAMESPACE NAME=\"root\"/><NAMESPACE NAME=\"emc\"/>")
                .append("<NAMESPACE NAME=\"navisphere\"/></LOCALNAMESPACEPATH></NAMESPACEPATH>");
            _instanceName(path, sb);
            sb.append("</INSTANCEPATH>");
        }
        StringBuilder inst = new StringBuilder();
        _namedInstance(values, inst);
        int start = inst.indexOf("<INSTANCE ");
        sb.append(inst, start, inst.lastIndexOf("</VALUE.NAMEDINSTANCE>")).append("</VALUE.OBJECTWITHPATH>");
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

    /**
     * The elements of a data file, each <include resource="..."/> (a class-path data file) replaced
     * by the elements of that file, so that a second system's data can start from the first's.
     */
    private static List<Element> _included(Element root) throws Exception
    {
        List<Element> list = new ArrayList<Element>();
        for (Element e : _children(root, null)) {
            if (e.getTagName().equals("include")) {
                InputStream in = ArrayStandIn.class.getResourceAsStream(e.getAttribute("resource"));
                if (in == null) {
                    throw new IOException("included data file " + e.getAttribute("resource") + " not found");
                }
                list.addAll(_included(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement()));
            } else {
                list.add(e);
            }
        }
        return list;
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
