package com.emc.navisphere.gui.plugins.siw.culham;

import static com.emc.uniman.login.FileSystemLoginTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareInstallWizardTest;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * Service Tasks > Software > Prepare for Unified Installation on a unified system whose file node
 * answers (standin/unified.xml, standin/unified-file.xml on 127.0.0.39:443): "Block and file
 * software" runs the block part's checks (CulhamBlockPlanningInterface.xml: a block bundle, health
 * check, planning rules, manual checks), whose last step starts the file part's health check
 * (CulhamFileHealthCheckInterface.xml), which takes a package folder made by hand, runs the data
 * file's checks and ends on the preparation result. Install Unified Software, block software only,
 * then installs the block part's plan by Express install (CulhamBlockUpgradeInterface.xml).
 */
public class UnifiedFilePreparationTest {
    @Test
    public void blockAndFilePreparationEndsOnTheFileResult() throws Exception {
        // The package made here, version 8.1.9-3, is chosen later on the file part's package page,
        // and the final file page expects that version.
        File upg = upgradePackage("8.1.9-3");
        Process file = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
            System.getProperty("java.class.path"), "standin.array.ArrayStandIn", "127.0.0.39:443",
            "stubs/src/main/resources/standin/unified-file.xml").inheritIO().start();
        try {
            int port;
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
            // Waits until both servers accept TCP connections; each address is split at its colon
            // into host and port.
            for (String address : new String[] { portArg, "127.0.0.39:443" }) {
                waitFor(() -> {
                    try (Socket s = new Socket(address.split(":")[0], Integer.parseInt(address.split(":")[1]))) {
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                });
            }

            System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
            FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://" + portArg });
            AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
            SwingUtilities.invokeAndWait(accept::doClick);
            logIn(waitFor(() -> firstWindow(FxLoginDialog.class)), "admin", "admin123");
            // A second certificate prompt follows the login and is accepted the same way.
            AbstractButton acceptFile = waitFor(() -> buttonShown("Temporarily accept"));
            SwingUtilities.invokeAndWait(acceptFile::doClick);
            FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
            // Waits until the selected scope is a MergedScope whose FILE node reports that it is
            // logged in; until then the lambda yields null and polling goes on.
            MergedScope unified = waitFor(() -> layout.getSelectedScope() instanceof MergedScope
                && ((MergedScope) layout.getSelectedScope()).getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE)
                ? (MergedScope) layout.getSelectedScope() : null);

            // the page the login opens may still replace the one asked for: ask again until it shows
            IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
            Component task = null;
            // Up to 20 tries, 3 s apart, ask for SERVICE_TASKS > SOFTWARE of the unified scope and
            // stop once the task title shows; the loop asserts nothing, and openTask comes after
            // it.
            for (int i = 0; i < 20 && task == null; i++) {
                SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(
                    new Object[] { unified.getScopeUniqueID(), "SERVICE_TASKS", "SOFTWARE" })));
                Thread.sleep(3000);
                task = textShown("Prepare for Unified Installation");
            }
            openTask("Prepare for Unified Installation");
            // both parts: the block part's checks, then its last step hands over to the file part
            assertTrue(waitFor(() -> (JRadioButton) buttonShown("Block and file software")).isSelected());
            next();
            JRadioButton checkOnly = waitFor(() -> (JRadioButton) buttonShown("Check the system only"));
            SwingUtilities.invokeAndWait(checkOnly::doClick);
            next();
            // The 120 passed to bundle reappears in the package name that the install wizard
            // reports at its end.
            SoftwareInstallWizardTest.add(null, SoftwareInstallWizardTest.bundle(120));
            next();
            assertNotNull(waitFor(() -> textShown("The system passed the health check. Click Next to continue.")));
            next();
            assertNotNull(waitFor(() -> textShown("All rules passed.")));
            next();
            assertNotNull(waitFor(() -> textShown("Enter how often the hosts check their paths")));
            next();
            assertNotNull(waitFor(() -> textShown("the file storage and every host have paths")));
            next();
            assertNotNull(waitFor(() -> textShown("The block software is prepared. Click Next to prepare the file software.")));
            next();
            choosePackage(upg);
            next();
            // The file part's checks fill a table, so the first check is looked for as a cell, and
            // the summary then counts 3 checks.
            assertNotNull(waitFor(() -> cellShown("Storage: check the free space of the root file system")));
            assertNotNull(waitFor(() -> textShown("3 checks run.")));
            next();
            assertNotNull(waitFor(() -> textShown("File software from version 7.1.47.5 to version 8.1.9-3")));
            // the block part's plan: Install Unified Software, block software only, installs it by Express install
            SwingUtilities.invokeAndWait(waitFor(() -> buttonShown("Finish"))::doClick);
            openTask("Install Unified Software");
            SwingUtilities.invokeAndWait(waitFor(() -> buttonShown("Block software only"))::doClick);
            // Next and Yes go through invokeLater, so the test thread stays free to find the Yes
            // button that the Next click brings up.
            SwingUtilities.invokeLater(waitFor(() -> buttonShown("Next >"))::doClick);
            SwingUtilities.invokeLater(waitFor(() -> buttonShown("Yes"))::doClick);
            // Express install must be preselected for the block-only plan.
            assertTrue(waitFor(() -> buttonShown("Express install: the wizard runs every step with the recommended settings.")).isSelected());
            next();
            assertNotNull(waitFor(() -> textShown("The wizard installs the software with the settings below.")));
            next();
            assertNotNull(waitFor(() -> textShown("The wizard has run every step of the installation.")));
            next();
            assertNotNull(waitFor(() -> textShown("Block software packages installed:<br>VNX-Block-05.33.000.5.120.pbu")));
        } finally {
            // Destroying the child process is needed because, unlike the daemon thread, it would
            // outlive the test JVM.
            file.destroy();
        }
    }
}
