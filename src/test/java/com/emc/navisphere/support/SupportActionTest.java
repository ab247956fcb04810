/*
 * Checks that SupportAction reports the redirect target's scheme and host as the connect domain,
 * with the HTTP traffic going through a loopback socket that acts as the proxy. Before
 * BareServiceManager.ensure() and the call, user.home is pointed at a fresh temporary directory
 * holding an NSTProxyConfig that names that socket for both HTTP and SSL.
 */
package com.emc.navisphere.support;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Test;

import com.emc.core.servicemgr.BareServiceManager;

/** The support check finds the entitlement service's domain from the redirector's redirect, through the kept proxy settings. */
public class SupportActionTest {
    @Test(timeout = 60000)
    public void connectDomainIsTheRedirectTargetWithoutItsPath() throws Exception {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the socket off
        // other interfaces.
        ServerSocket proxy = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        File home = Files.createTempDirectory("supporthome").toFile();
        System.setProperty("user.home", home.getPath());
        String port = "" + proxy.getLocalPort();
        Files.write(new File(home, "NSTProxyConfig").toPath(), ("UseProxyServer true\nHTTPProxyHost 127.0.0.1\nHTTPProxyPort "
                + port + "\nSSLProxyHost 127.0.0.1\nSSLProxyPort " + port + "\n").getBytes("ISO-8859-1"));
        Thread server = new Thread(() -> {
            while (true) {
                try (Socket s = proxy.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
                    String request = in.readLine();
                    // Skips the request headers up to the blank line that ends them, so the reply
                    // is written only after the whole request has been read.
                    while (!in.readLine().isEmpty()) {
                    }
                    String reply = request.contains("redirector.example")
                            ? "HTTP/1.1 302 Found\r\nLocation: http://connect.test/app/start\r\nContent-Length: 0\r\n"
                            : "HTTP/1.1 200 OK\r\nContent-Length: 2\r\n";
                    OutputStream out = s.getOutputStream();
                    out.write((reply + "Connection: close\r\n\r\n" + (reply.contains("200") ? "ok" : "")).getBytes("ISO-8859-1"));
                    out.flush();
                } catch (Exception e) {
                    // accept throws once the socket is closed at the end of the test, which ends
                    // this thread.
                    return;
                }
            }
        });
        // Daemon, so the loop cannot keep the JVM alive.
        server.setDaemon(true);
        server.start();
        BareServiceManager.ensure();

        assertEquals("http://connect.test", new SupportAction().getUEMConnectDomain());
        proxy.close();
    }
}
