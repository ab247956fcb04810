/*
 * Stand-in for an HTTP proxy server on the way to the vendor's web sites (servers we don't have).
 * The program sends its web requests to the proxy that its proxy settings name (Preferences >
 * Proxy Server); this one forwards every plain HTTP request, whatever host it names, to one site on
 * this machine (the support site stand-in), so the vendor addresses fixed in the code reach it.
 * A request without a path is sent for "/". A secure tunnel (CONNECT), whatever host it names, is
 * joined to the site's HTTPS address when one is given (the support site stand-in's secure port),
 * else refused.
 *
 * Start: java -cp "target/classes:target/lib/*" standin.proxy.ProxyStandIn <port> <site URL> [<secure site host:port>]
 */
package standin.proxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ProxyStandIn {
    /** host:port of the site's HTTPS server that tunnels are joined to, or null. */
    private static String _secure;

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: ProxyStandIn <port> <site URL> [<secure site host:port>]");
            System.exit(1);
        }
        URL site = new URL(args[1]);
        _secure = args.length > 2 ? args[2] : null;
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
        System.out.println("Proxy stand-in on 127.0.0.1:" + server.getLocalPort() + ", forwarding to " + site);
        while (true) {
            Socket client = server.accept();
            new Thread(() -> _forward(client, site)).start();
        }
    }

    private static void _forward(Socket client, URL site) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String[] request = _line(in).split(" ");
            StringBuilder head = new StringBuilder();
            int length = 0;
            for (String line = _line(in); !line.isEmpty(); line = _line(in)) {
                String name = line.substring(0, Math.max(0, line.indexOf(':'))).trim();
                if (name.equalsIgnoreCase("Content-Length")) {
                    length = Integer.parseInt(line.substring(line.indexOf(':') + 1).trim());
                }
                if (!name.equalsIgnoreCase("Host") && !name.equalsIgnoreCase("Connection") && !name.toLowerCase().startsWith("proxy-")) {
                    head.append(line).append("\r\n");
                }
            }
            OutputStream out = c.getOutputStream();
            if (request.length == 3 && request[0].equals("CONNECT") && _secure != null) {
                _tunnel(c, request[1]);
                return;
            }
            if (request.length < 3 || request[0].equals("CONNECT")) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            URL target = new URL(request[1]);
            String path = target.getFile().isEmpty() ? "/" : target.getFile();
            System.out.println("ProxyStandIn: " + request[0] + " " + request[1] + " -> " + site + path);
            byte[] body = in.readNBytes(length);
            try (Socket s = new Socket(site.getHost(), site.getPort())) {
                OutputStream up = s.getOutputStream();
                up.write((request[0] + " " + path + " HTTP/1.1\r\nHost: " + site.getHost() + ":" + site.getPort() + "\r\n" + head
                    + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                up.write(body);
                up.flush();
                s.getInputStream().transferTo(out);
            }
        } catch (IOException e) {
            System.err.println("ProxyStandIn: " + e);
        }
    }

    /** Joins the client's tunnel to the site's HTTPS server: bytes are passed both ways until either side closes. */
    private static void _tunnel(Socket client, String asked) throws IOException {
        System.out.println("ProxyStandIn: CONNECT " + asked + " -> " + _secure);
        try (Socket s = new Socket(_secure.substring(0, _secure.lastIndexOf(':')), Integer.parseInt(_secure.substring(_secure.lastIndexOf(':') + 1)))) {
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            Thread up = new Thread(() -> {
                try {
                    client.getInputStream().transferTo(s.getOutputStream());
                    s.shutdownOutput();
                } catch (IOException e) {
                    // either side closed
                }
            });
            up.start();
            s.getInputStream().transferTo(client.getOutputStream());
        }
    }

    private static String _line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }
}
