/*
 * Runs a minimal HTTP proxy on a loopback port that records each request line and answers 200 with
 * the body ok. It then fills the proxy panel's host and port fields with that port and confirms.
 * Confirming must send one check request through the proxy and write NSTProxyConfig into a
 * temporary user.home. A later network-client request must go through the same proxy. The recorded
 * request lines, in order, prove each step.
 */
package com.emc.navisphere.service.svccommon.networkclient;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Test;

import com.emc.core.servicemgr.BareServiceManager;

/** Proxy settings typed on the Proxy Server page are checked through the proxy, kept, and used by the network client. */
public class ProxySettingsPanelTest {
    @Test(timeout = 60000)
    public void typedProxyIsKeptAndUsed() throws Exception {
        // user.home is moved to a temporary folder before the service manager starts, so the saved
        // proxy file lands there and the real home folder is untouched.
        File home = Files.createTempDirectory("proxyhome").toFile();
        System.setProperty("user.home", home.getPath());
        BareServiceManager.ensure();
        List<String> requests = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 picks a free port; the backlog is 10, and binding to loopback keeps the proxy
        // local.
        ServerSocket proxy = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread server = new Thread(() -> {
            while (true) {
                try (Socket s = proxy.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
                    requests.add(in.readLine());
                    // Skips the headers up to the empty line; readLine returns null at end of
                    // stream, and calling isEmpty on it throws, which ends the thread through the
                    // catch.
                    while (!in.readLine().isEmpty()) {
                    }
                    OutputStream out = s.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes("ISO-8859-1"));
                    out.flush();
                } catch (Exception e) {
                    return;
                }
            }
        });
        // Daemon, so the accept loop cannot keep the JVM alive after the test.
        server.setDaemon(true);
        server.start();

        JNfxProxySettingsPanel panel = new JNfxProxySettingsPanel();
        List<Component> all = new ArrayList<Component>();
        _collect(panel.getProxySettingsPanel(), all);
        List<JTextField> fields = new ArrayList<JTextField>();
        for (Component c : all) {
            // Each check box is clicked once to flip its state; the saved file must then contain
            // UseProxyServer true.
            if (c instanceof JCheckBox) {
                ((JCheckBox) c).doClick();
            } else if (c instanceof JTextField) {
                fields.add((JTextField) c);
            }
        }
        // The first two text fields in component order are taken as host and port.
        fields.get(0).setText("127.0.0.1");
        fields.get(1).setText("" + proxy.getLocalPort());
        panel.confirmProxySettings();

        // The first recorded line belongs to the confirmation's check request, which a proxy
        // receives with an absolute URL.
        assertTrue(requests.toString(), requests.get(0).startsWith("GET http://www.company.example"));
        String saved = new String(Files.readAllBytes(new File(home, "NSTProxyConfig").toPath()), "ISO-8859-1");
        assertTrue(saved, saved.contains("UseProxyServer true") && saved.contains("HTTPProxyPort " + proxy.getLocalPort()));

        // A request to another host made afterwards must reach the same proxy, showing that the
        // client uses the kept settings.
        JNfxResponseObject response = JNfxNetworkClient.getInstance()
                .invokeWebRequest(new JNfxRequestObject("http://catalog.test/list", "GET"));
        assertEquals(200, response.getRespCode());
        assertTrue(requests.toString(), requests.get(1).startsWith("GET http://catalog.test/list"));
        proxy.close();
    }

    private static void _collect(Container c, List<Component> all) {
        for (Component child : c.getComponents()) {
            all.add(child);
            if (child instanceof Container) {
                _collect((Container) child, all);
            }
        }
    }
}
