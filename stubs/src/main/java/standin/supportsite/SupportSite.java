/*
 * Stand-in for the vendor's support web site (a server we don't have), which PowerlinkServices
 * talks to for sign-in, catalogs and software downloads. A plain HTTP server on 127.0.0.1 that
 * serves what a folder holds:
 *
 *   users.txt                 one "user password" pair a line: the accounts that may sign in
 *   catalogs/<component>.<type>.<locale>.<release>.xml
 *                             the catalogs (the same names as the client's local catalogs, any case);
 *                             "${site}" in them stands for this site's base URL
 *   files/...                 the downloadable files, at <site>/files/...
 *   entitlements.txt          one "serial statusId" pair a line: the support contract status of a
 *                             system (10000: supported by the vendor, another number: by a partner)
 *
 * Requests, in the forms that config/Powerlink/Powerlink.xml gives the client:
 *   POST /auth      an XML body with <user> and <password>; answers JSON with SUCCESS, VALID_USER
 *                   and a TOKEN (the client's session cookie) or FAILED
 *   GET  /logoff    ends the session of the cookie sent
 *   POST /catalog   a SOAP body with <component>, <catType>, <locale> and <release>; answers the
 *                   catalog Base64-encoded in a downloadUpdatesResponse envelope
 *   GET  /files/x   the file for a signed-in session; otherwise a redirect to the sign-in page
 *                   that sets the ACTSESSION cookie, as the real site does
 *   GET  /          redirects to the site's home page /home (the redirector to the site's domain,
 *                   reached through the proxy stand-in)
 *   POST /contractRestApp/contract/serialnumberstatus
 *                   for a signed-in session, an XML body with <serialNumber>; answers the status of
 *                   entitlements.txt in <serialNumberStatusBean><statusId>, or no bean if unknown
 *
 * Start: java -cp "target/classes:target/lib/*" standin.supportsite.SupportSite <port> <folder> [<secure port>]
 * Point the program at it with the settings file ~/EMCCOLUe2e (see README). With a secure port the
 * same site is also served over HTTPS (a self-signed certificate made for each host name asked for),
 * where "${site}" and the redirects name the host the request names (a vendor address reached
 * through the proxy stand-in's tunnel).
 */
package standin.supportsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SupportSite {
    private final File _folder;
    private final Set<String> _sessions = new HashSet<String>();
    private HttpServer _server;
    private String _base;

    public SupportSite(File folder) {
        _folder = folder;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: SupportSite <port> <folder> [<secure port>]");
            System.exit(1);
        }
        SupportSite site = new SupportSite(new File(args[1]));
        site.start(Integer.parseInt(args[0]));
        if (args.length > 2) {
            site._startSecure(Integer.parseInt(args[2]));
        }
        System.out.println("Support site stand-in on " + site.getBaseURL() + ", serving " + args[1]);
    }

    public void start(int port) throws IOException {
        _server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        _base = "http://127.0.0.1:" + _server.getAddress().getPort();
        _server.createContext("/", this::_handle);
        _server.start();
    }

    /**
     * The same site over HTTPS on another port. Its certificates are made here, self-signed, one for
     * each host name a client asks for (SNI), as a site serving that host presents.
     */
    private void _startSecure(int port) throws Exception {
        java.security.KeyPairGenerator kpg = java.security.KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        java.security.KeyPair kp = kpg.generateKeyPair();
        Map<String, java.security.cert.X509Certificate> certs = new HashMap<String, java.security.cert.X509Certificate>();
        javax.net.ssl.X509ExtendedKeyManager keys = new javax.net.ssl.X509ExtendedKeyManager() {
            public String chooseEngineServerAlias(String type, java.security.Principal[] issuers, javax.net.ssl.SSLEngine engine) {
                for (javax.net.ssl.SNIServerName n : ((javax.net.ssl.ExtendedSSLSession) engine.getHandshakeSession()).getRequestedServerNames()) {
                    if (n instanceof javax.net.ssl.SNIHostName) {
                        return ((javax.net.ssl.SNIHostName) n).getAsciiName();
                    }
                }
                return "localhost";
            }
            public synchronized java.security.cert.X509Certificate[] getCertificateChain(String host) {
                try {
                    if (!certs.containsKey(host)) {
                        javax.security.auth.x500.X500Principal name = new javax.security.auth.x500.X500Principal("CN=" + host + ", O=Support site stand-in");
                        org.bouncycastle.x509.X509V3CertificateGenerator gen = new org.bouncycastle.x509.X509V3CertificateGenerator();
                        gen.setSerialNumber(java.math.BigInteger.valueOf(System.nanoTime()));
                        gen.setIssuerDN(name);
                        gen.setSubjectDN(name);
                        gen.setNotBefore(new java.util.Date(System.currentTimeMillis() - 86400000L));
                        gen.setNotAfter(new java.util.Date(System.currentTimeMillis() + 3650L * 86400000L));
                        gen.setPublicKey(kp.getPublic());
                        gen.setSignatureAlgorithm("SHA256withRSA");
                        certs.put(host, gen.generate(kp.getPrivate()));
                    }
                    return new java.security.cert.X509Certificate[] { certs.get(host) };
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            public java.security.PrivateKey getPrivateKey(String host) {
                return kp.getPrivate();
            }
            public String[] getServerAliases(String type, java.security.Principal[] issuers) {
                return null;
            }
            public String chooseServerAlias(String type, java.security.Principal[] issuers, java.net.Socket socket) {
                return null;
            }
            public String[] getClientAliases(String type, java.security.Principal[] issuers) {
                return null;
            }
            public String chooseClientAlias(String[] type, java.security.Principal[] issuers, java.net.Socket socket) {
                return null;
            }
        };
        javax.net.ssl.SSLContext ctx = javax.net.ssl.SSLContext.getInstance("TLS");
        ctx.init(new javax.net.ssl.KeyManager[] { keys }, null, null);
        HttpsServer secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(ctx));
        secure.createContext("/", this::_handle);
        secure.start();
        System.out.println("Support site stand-in also on https://127.0.0.1:" + port);
    }

    /** This site's base URL as the request reached it: over HTTPS, the host the request names. */
    private String _site(HttpExchange ex) {
        return ex instanceof HttpsExchange ? "https://" + ex.getRequestHeaders().getFirst("Host") : _base;
    }

    public void stop() {
        _server.stop(0);
    }

    public String getBaseURL() {
        return _base;
    }

    private void _handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(_readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (path.equals("/auth")) {
                _auth(ex, body);
            } else if (path.equals("/logoff")) {
                String session = _session(ex);
                synchronized (_sessions) {
                    _sessions.remove(session);
                }
                _send(ex, 200, "text/html", "<html><body>Signed out</body></html>".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/catalog")) {
                _catalog(ex, body);
            } else if (path.startsWith("/files/")) {
                _file(ex, path.substring("/files/".length()));
            } else if (path.equals("/contractRestApp/contract/serialnumberstatus")) {
                _entitlement(ex, body);
            } else if (path.equals("/")) {
                ex.getResponseHeaders().add("Location", _site(ex) + "/home");
                _send(ex, 302, "text/html", new byte[0]);
            } else if (path.equals("/home") || path.equals("/signin")) {
                _send(ex, 200, "text/html", "<html><body>Please sign in</body></html>".getBytes(StandardCharsets.UTF_8));
            } else {
                _send(ex, 404, "text/html", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            _send(ex, 500, "text/html", ("<html><body>system error " + e + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void _auth(HttpExchange ex, String body) throws IOException {
        String user = _element(body, "user");
        String password = _element(body, "password");
        Map<String, String> users = _users();
        String reply;
        if (user != null && password != null && password.equals(users.get(user))) {
            String token = UUID.randomUUID().toString();
            synchronized (_sessions) {
                _sessions.add(token);
            }
            reply = "{\"status\":\"SUCCESS\",\"VALID_USER\":true,\"token\":\"" + token + "\"}";
        } else {
            reply = "{\"status\":\"FAILED\",\"message\":\"bad username or password\"}";
        }
        _send(ex, 200, "application/json", reply.getBytes(StandardCharsets.UTF_8));
    }

    private void _catalog(HttpExchange ex, String body) throws IOException {
        String name = _element(body, "component") + "." + _element(body, "catType") + "."
            + _element(body, "locale") + "." + _element(body, "release") + ".xml";
        File file = _catalogFile(name);
        if (file == null) {
            System.err.println("SupportSite: no catalog " + name);
            String fault = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>"
                + "<SOAP-ENV:Fault><faultstring>No catalog " + name + "</faultstring></SOAP-ENV:Fault></SOAP-ENV:Body></SOAP-ENV:Envelope>";
            _send(ex, 500, "text/xml", fault.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String catalog = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("${site}", _site(ex));
        String encoded = Base64.getEncoder().encodeToString(catalog.getBytes(StandardCharsets.UTF_8));
        String reply = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser-root=\"urn:catalog\">"
            + "<SOAP-ENV:Body><ser-root:downloadUpdatesResponse><downloadUpdatesOUT><encodedXML>" + encoded
            + "</encodedXML></downloadUpdatesOUT></ser-root:downloadUpdatesResponse></SOAP-ENV:Body></SOAP-ENV:Envelope>";
        _send(ex, 200, "text/xml", reply.getBytes(StandardCharsets.UTF_8));
    }

    private void _file(HttpExchange ex, String name) throws IOException {
        boolean signedIn;
        synchronized (_sessions) {
            signedIn = _sessions.contains(_session(ex));
        }
        if (!signedIn) {
            ex.getResponseHeaders().add("Set-Cookie", "ACTSESSION=" + UUID.randomUUID() + "; Path=/");
            ex.getResponseHeaders().add("Location", _site(ex) + "/signin");
            _send(ex, 302, "text/html", new byte[0]);
            return;
        }
        File file = new File(new File(_folder, "files"), name);
        if (name.contains("..") || !file.isFile()) {
            _send(ex, 404, "text/html", "<html><body>invalid link</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        _send(ex, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    private void _entitlement(HttpExchange ex, String body) throws IOException {
        boolean signedIn;
        synchronized (_sessions) {
            signedIn = _sessions.contains(_session(ex));
        }
        if (!signedIn) {
            _send(ex, 401, "text/html", "<html><body>Please sign in</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String serial = _element(body, "serialNumber");
        String status = null;
        File file = new File(_folder, "entitlements.txt");
        if (file.isFile()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 2 && parts[0].equals(serial)) {
                    status = parts[1];
                }
            }
        }
        System.out.println("SupportSite: entitlement of " + serial + ": " + (status == null ? "unknown" : status));
        String bean = status == null ? "" : "<serialNumberStatusBean><statusId>" + status + "</statusId></serialNumberStatusBean>";
        _send(ex, 200, "application/xml", ("<serialNumberStatusResponse>" + bean + "</serialNumberStatusResponse>").getBytes(StandardCharsets.UTF_8));
    }

    /** The catalog file of that name; the client sends locales in either case, so case is ignored. */
    private File _catalogFile(String name) {
        File[] files = new File(_folder, "catalogs").listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.getName().equalsIgnoreCase(name)) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The session token of the request's ngssosession cookie, or null. */
    private static String _session(HttpExchange ex) {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies == null) {
            return null;
        }
        Matcher m = Pattern.compile("ngssosession=([^;\\s]+)").matcher(cookies);
        return m.find() ? m.group(1) : null;
    }

    private Map<String, String> _users() throws IOException {
        Map<String, String> users = new HashMap<String, String>();
        File file = new File(_folder, "users.txt");
        if (file.isFile()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 2 && !parts[0].startsWith("#")) {
                    users.put(parts[0], parts[1]);
                }
            }
        }
        return users;
    }

    private static String _element(String xml, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + ">([^<]*)</(?:\\w+:)?" + name + ">").matcher(xml);
        if (!m.find()) {
            return null;
        }
        return m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
            .replace("&apos;", "'").replace("&amp;", "&");
    }

    private static byte[] _readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void _send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }
}
