package com.emc.services.enterprisesectionservice.domains;

import static com.emc.uniman.login.FileSystemLoginTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.services.allscopesscopeservice.IFxAllScopesScopeService;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * All systems > Domains of a system managed remotely (the stand-in on 127.0.0.2): the domain row's
 * Properties button opens the domain's properties with the gateway address and the logged-in user.
 */
public class AllSystemsDomainsTest {
    @Test
    public void domainPropertiesShowTheGatewayAndUser() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        System.setProperty("standin.address", "127.0.0.2");
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { portArg, "stubs/src/main/resources/standin/array2.xml" });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        array.setDaemon(true);
        array.start();
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.2", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });

        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.2:" + port });
        AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
        SwingUtilities.invokeAndWait(accept::doClick);
        logIn(waitFor(() -> firstWindow(FxLoginDialog.class)), "admin", "admin123");
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        waitFor(() -> layout.getSelectedScope() != null);

        IFxAllScopesScopeService allScopes = (IFxAllScopesScopeService) FxServiceFactory.getService("AllScopesScopeService");
        String allId = waitFor(() -> allScopes.getAllScopesScope() == null ? null : allScopes.getAllScopesScope().getScopeUniqueID());
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        // the page the login opens may still replace the one asked for: ask again until it shows
        JTable domains = null;
        for (int i = 0; i < 20 && domains == null; i++) {
            SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(new Object[] { allId, "DOMAINS" })));
            Thread.sleep(3000);
            for (Component c : components(frame)) {
                if (c instanceof FxDomainTable && c.isShowing() && ((JTable) c).getRowCount() == 1) {
                    domains = (JTable) c;
                }
            }
        }
        assertEquals("Local domain", String.valueOf(domains.getValueAt(0, 0)));
        JTable table = domains;
        SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(0, 0));
        AbstractButton properties = waitFor(() -> buttonShown("Properties"));
        SwingUtilities.invokeLater(properties::doClick);
        Component gateway = waitFor(() -> textShown("Gateway IP address:"));
        assertNotNull(gateway);
        assertNotNull(waitFor(() -> textShown("127.0.0.2")));
        assertNotNull(textShown("Administrator"));
    }
}
