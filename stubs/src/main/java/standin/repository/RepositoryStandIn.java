/*
 * Stand-in for the corporate repository's file manager web service (a server we don't have),
 * which SyrMain and the cap window's Corporate Repository items call (cynoNia.SyrCommand and its
 * subclasses): HTTP POST of URL-encoded forms to <service>/<operation>, HTTP basic authentication.
 * It keeps one folder, a subfolder per array serial number, and answers
 *   ListWithChecksum (sn)             one line per file of the serial: name,size,M/d/yyyy h:mm:ss a,CRC-32
 *   GetFile (sn, FileName)            the file's bytes
 *   UploadFileWithChecksum (sn, FileName, offset, size, control, checksum, Content)
 *                                     writes the chunk at its offset (control 1 or 3 starts the
 *                                     file) when its CRC-32 matches; replies <Status>true|false</Status>
 * Start: java -cp "target/classes:target/lib/*" standin.repository.RepositoryStandIn <port> <folder> [user] [password]
 * (user and password default to cap / cap123); point the client at it with
 * -Dsyr.service=http://127.0.0.1:<port>/syrfilemgr/syrfilemgr.asmx
 */
package standin.repository;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class RepositoryStandIn {
    private final File _root;

    RepositoryStandIn(File root) {
        _root = root;
    }

    /** Starts the service on 127.0.0.1:port (0: a free port); returns it running. */
    public static HttpServer start(int port, File root, final String user, final String password) throws IOException {
        root.mkdirs();
        final RepositoryStandIn service = new RepositoryStandIn(root);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        HttpContext context = server.createContext("/", exchange -> service.handle(exchange));
        context.setAuthenticator(new BasicAuthenticator("repository") {
            public boolean checkCredentials(String u, String p) {
                return user.equals(u) && password.equals(p);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]), args.length > 2 ? args[2] : "cap",
            args.length > 3 ? args[3] : "cap123");
        System.out.println("Repository stand-in on http://127.0.0.1:" + server.getAddress().getPort()
            + "/syrfilemgr/syrfilemgr.asmx serving " + new File(args[1]).getAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String operation = path.substring(path.lastIndexOf('/') + 1);
        Map<String, byte[]> form = form(readAll(exchange.getRequestBody()));
        String sn = text(form, "sn");
        byte[] reply;
        int code = 200;
        if (sn.isEmpty() || sn.contains("..") || sn.contains("/") || text(form, "FileName").contains("/")) {
            code = 400;
            reply = "sn and a plain FileName are required\n".getBytes();
        } else if (operation.equals("ListWithChecksum")) {
            reply = list(new File(_root, sn)).getBytes("ISO-8859-1");
        } else if (operation.equals("GetFile")) {
            File f = new File(new File(_root, sn), text(form, "FileName"));
            code = f.isFile() ? 200 : 404;
            reply = f.isFile() ? Files.readAllBytes(f.toPath()) : ("no file " + f.getName() + "\n").getBytes();
        } else if (operation.equals("UploadFileWithChecksum")) {
            reply = ("<?xml version=\"1.0\"?>\n<UploadResult><Status>" + upload(sn, form) + "</Status></UploadResult>\n").getBytes();
        } else {
            code = 404;
            reply = ("unknown operation " + operation + "\n").getBytes();
        }
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static String list(File dir) throws IOException {
        StringBuilder b = new StringBuilder();
        File[] files = dir.listFiles(File::isFile);
        if (files == null)
            return "";
        Arrays.sort(files);
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy h:mm:ss a", Locale.US);
        for (File f : files) {
            CRC32 crc = new CRC32();
            crc.update(Files.readAllBytes(f.toPath()));
            b.append(f.getName()).append(',').append(f.length()).append(',').append(df.format(new Date(f.lastModified())))
                .append(',').append(crc.getValue()).append('\n');
        }
        return b.toString();
    }

    private boolean upload(String sn, Map<String, byte[]> form) throws IOException {
        byte[] content = form.getOrDefault("Content", new byte[0]);
        CRC32 crc = new CRC32();
        crc.update(content);
        try {
            if (Long.parseLong(text(form, "checksum")) != crc.getValue() || Integer.parseInt(text(form, "size")) != content.length)
                return false;
            long offset = Long.parseLong(text(form, "offset"));
            int control = Integer.parseInt(text(form, "control"));
            File dir = new File(_root, sn);
            dir.mkdirs();
            try (RandomAccessFile out = new RandomAccessFile(new File(dir, text(form, "FileName")), "rw")) {
                if (control == 1 || control == 3)
                    out.setLength(0);
                out.seek(offset);
                out.write(content);
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String text(Map<String, byte[]> form, String name) throws IOException {
        byte[] v = form.get(name);
        return v == null ? "" : new String(v, "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;)
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** An application/x-www-form-urlencoded body as name -> bytes (values may be binary). */
    private static Map<String, byte[]> form(byte[] body) throws IOException {
        Map<String, byte[]> form = new HashMap<String, byte[]>();
        int start = 0;
        for (int i = 0; i <= body.length; i++) {
            if (i == body.length || body[i] == '&') {
                int eq = start;
                while (eq < i && body[eq] != '=')
                    eq++;
                if (i > start)
                    form.put(new String(decode(body, start, eq), "UTF-8"), decode(body, Math.min(eq + 1, i), i));
                start = i + 1;
            }
        }
        return form;
    }

    /** Percent and '+' decoding of body[from, to). */
    private static byte[] decode(byte[] body, int from, int to) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = from; i < to; i++) {
            if (body[i] == '+') {
                out.write(' ');
            } else if (body[i] == '%' && i + 2 < to) {
                out.write(Integer.parseInt(new String(body, i + 1, 2), 16));
                i += 2;
            } else {
                out.write(body[i]);
            }
        }
        return out.toByteArray();
    }
}
