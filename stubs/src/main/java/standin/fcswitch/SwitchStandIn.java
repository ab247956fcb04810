/*
 * Stand-in for an FC switch (a device we don't have): answers the web pages the capture's switch
 * collector fetches over HTTP (port 80) and the telnet session it runs (port 23), from a data folder.
 * Start (ports below 1024 need root): java -cp "target/classes:target/lib/*" standin.fcswitch.SwitchStandIn
 * <address> [folder]. The folder (default: the class path's standin/fcswitch) holds switch.properties
 * (user, password, prompt), the pages under their names, and per command "<command>.txt" with its output;
 * a file changed there is served changed.
 */
package standin.fcswitch;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import com.sun.net.httpserver.HttpServer;

public class SwitchStandIn {
    private final File _folder;
    private final Properties _settings = new Properties();

    public SwitchStandIn(File folder) throws IOException {
        _folder = folder;
        try (InputStream in = open("switch.properties")) {
            _settings.load(in);
        }
    }

    public static void main(String[] args) throws IOException {
        new SwitchStandIn(args.length > 1 ? new File(args[1]) : null).start(args[0], 80, 23);
    }

    /** Serves the pages and the telnet session on the address's two ports. */
    public void start(String address, int httpPort, int telnetPort) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(address, httpPort), 0);
        http.createContext("/", exchange -> {
            byte[] page = read(exchange.getRequestURI().getPath().substring(1));
            exchange.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : page.length);
            if (page != null) {
                exchange.getResponseBody().write(page);
            }
            exchange.close();
        });
        http.start();
        ServerSocket telnet = new ServerSocket(telnetPort, 5, InetAddress.getByName(address));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = telnet.accept();
                    new Thread(() -> session(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "switch telnet");
        accept.setDaemon(true);
        accept.start();
        System.out.println("Switch stand-in on " + address + " (http " + httpPort + ", telnet " + telnetPort + ")");
    }

    /** One telnet session: login, then each command's output followed by the prompt, until exit. */
    private void session(Socket client) {
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String prompt = _settings.getProperty("prompt");
            while (true) {
                write(out, "\r\nlogin: ");
                String user = readLine(in);
                write(out, "Password: ");
                String password = readLine(in);
                if (user == null || password == null) {
                    return;
                }
                if (user.equals(_settings.getProperty("user")) && password.equals(_settings.getProperty("password"))) {
                    break;
                }
                write(out, "\r\nLogin incorrect\r\n");
            }
            write(out, "\r\n" + prompt);
            String command;
            while ((command = readLine(in)) != null && !command.equals("exit")) {
                byte[] output = command.isEmpty() ? new byte[0] : read(command + ".txt");
                String text = output == null ? command + ": command not found"
                        : new String(output, StandardCharsets.ISO_8859_1);
                write(out, "\r\n" + text.replace("\r\n", "\n").replace("\n", "\r\n") + "\r\n" + prompt);
            }
        } catch (IOException e) {
            // the collector closed the session
        }
    }

    /** Reads a line, leaving out carriage returns and telnet option negotiation. */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int b;
        while ((b = in.read()) != -1) {
            if (b == 255) {
                int verb = in.read();
                if (verb >= 251 && verb <= 254) {
                    in.read();
                } else if (verb == 250) {
                    while ((b = in.read()) != -1 && b != 240) {
                        // subnegotiation up to IAC SE
                    }
                }
            } else if (b == '\n') {
                return line.toString();
            } else if (b != '\r') {
                line.append((char) b);
            }
        }
        return null;
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private InputStream open(String name) throws IOException {
        if (_folder != null) {
            File f = new File(_folder, name);
            return f.isFile() ? new FileInputStream(f) : null;
        }
        return name.contains("..") ? null : SwitchStandIn.class.getResourceAsStream("/standin/fcswitch/" + name);
    }

    private byte[] read(String name) throws IOException {
        try (InputStream in = open(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toByteArray();
        }
    }
}
