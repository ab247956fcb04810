/*
 * Runs a unified system with both nodes answering. The file node's ArrayStandIn runs in a separate
 * JVM process fed unified-file.xml, and the block node's runs on a daemon thread here on a free
 * port. The test waits until both accept connections, then starts FxSwingApplication against the
 * block node, accepts each node's certificate prompt and logs in. It polls until the selected
 * MergedScope has a FILE section and a logged-in file node, then asserts that the block node is
 * logged in and the system is not degraded. The waiting and window-search helpers come from
 * UnifiedSystemTest.
 */
package com.emc.navisphere.mergedScope.login;

import static com.emc.navisphere.mergedScope.login.UnifiedSystemTest.*;
import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.applayout.FxDefaultLayoutService;

import standin.array.ArrayStandIn;

/**
 * A unified system whose file node answers (standin/unified-file.xml on 127.0.0.39:443, the
 * address the block node's data names): the login joins the file node too, and the merged system
 * is not degraded.
 */
public class UnifiedSystemFileNodeTest {
    @Test
    public void unifiedSystemJoinsItsFileNode() throws Exception {
        // the file node in a process of its own (a stand-in's address is one per process)
        Process file = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
            System.getProperty("java.class.path"), "standin.array.ArrayStandIn", "127.0.0.39:443",
            "stubs/src/main/resources/standin/unified-file.xml").inheritIO().start();
        try {
            int port;
            // Binding port 0 has the OS pick a free port, which is released again before the
            // server thread binds it.
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            final String portArg = "127.0.0.3:" + port;
            Thread array = new Thread(() -> {
                try {
                    ArrayStandIn.main(new String[] { portArg, "stubs/src/main/resources/standin/unified.xml" });
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            array.setDaemon(true);
            array.start();
            // Each address is split at the colon into host and port and probed with a plain
            // connect until it succeeds, so the application never starts before both servers
            // listen.
            for (String address : new String[] { portArg, "127.0.0.39:443" }) {
                waitFor(() -> {
                    try (Socket s = new Socket(address.split(":")[0], Integer.parseInt(address.split(":")[1]))) {
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                });
            }

            // Points user.home at a new, empty temporary directory before the application starts.
            System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
            FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://" + portArg });
            AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
            SwingUtilities.invokeAndWait(accept::doClick);
            logIn(waitFor(() -> firstWindow(FxLoginDialog.class)), "admin", "admin123");
            // the file node's own certificate
            AbstractButton acceptFile = waitFor(() -> buttonShown("Temporarily accept"));
            SwingUtilities.invokeAndWait(acceptFile::doClick);

            FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
            // the merged view (its Unified section) with the file node logged in
            MergedScope unified = waitFor(() -> layout.getSelectedScope() instanceof MergedScope
                && layout.getSectionPanel().findSectionByKey("FILE") != null
                && ((MergedScope) layout.getSelectedScope()).getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE)
                ? (MergedScope) layout.getSelectedScope() : null);
            assertTrue(unified.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.BLOCK));
            assertFalse(unified.isDegraded());
        } finally {
            // Ends the separate process; the in-JVM server thread is a daemon, so it does not keep
            // the JVM alive.
            file.destroy();
        }
    }
}
