package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import static com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareInstallWizardTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.listmenu.FxListMenuItem;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.CulhamDownloadWizardData;
import com.emc.navisphere.service.svccommon.appupdate.appUpdate.NSTAppUpdateEvent;
import com.emc.navisphere.service.svccommon.appupdate.appUpdate.NSTAppUpdateEventFactory;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTAutoUpdateService;

/**
 * Jobs no page named before, on the stand-in array and the support site stand-in: Settings > Domain > Search
 * searches the domain; Preferences > Auto Update > Launch the Tool opens the launch dialog, which checks the site
 * (the tool installs on Windows only), after which Check for Updates still opens; Service Tasks > Software >
 * Download Unified Software reads the site's unified catalog for the model and revision chosen and downloads the
 * latest release's block package into the repository.
 */
public class ToolsLaunchJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        logIn();
    }

    @Test
    public void searchOnTheDomainFindsItsSystemsDisks() throws Exception {
        ToolsJobsTest.searchFindsTheDisks("SETTINGS", "DOMAIN");
    }

    @Test
    public void launchTheToolOpensTheLaunchDialogAndLeavesTheUpdateCheck() throws Exception {
        click(waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof AbstractButton && c.isShowing() && "Preferences".equals(((AbstractButton) c).getToolTipText())) {
                        return (AbstractButton) c;
                    }
                }
            }
            return null;
        }));
        Window preferences = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JTabbedPane && c.isShowing() && ((JTabbedPane) c).indexOfTab("Auto Update") >= 0) {
                        SwingUtilities.invokeLater(() -> ((JTabbedPane) c).setSelectedIndex(((JTabbedPane) c).indexOfTab("Auto Update")));
                        return w;
                    }
                }
            }
            return null;
        });
        clickItem(preferences, "Launch the Tool");
        Window launch = waitFor(() -> windowWith("Navisphere Service Taskbar Is Not Installed"));
        // the dialog checks the site from the launch events' first state (it kept its empty first page before)
        assertNotNull(waitFor(() -> text(launch, "Navisphere Service Taskbar (NST) cannot be installed on this operating system.")));
        click(waitFor(() -> button(launch, "Cancel")));
        // the dialog gives the service back in the background: its update events, its flag, then their state
        INSTAutoUpdateService service = (INSTAutoUpdateService) FxServiceFactory.getService("WebservicesCatalogService");
        waitFor(() -> !service.isDialogLaunched() && service.getEventFactory() instanceof NSTAppUpdateEventFactory
            && service.getCurrentEvent() instanceof NSTAppUpdateEvent);
        // the update service has its update events again: the update check opens (it cast them to the launch's before)
        clickItem(preferences, "Check for Updates");
        Window update = waitFor(() -> windowWith("You are running Navisphere Service Taskbar"));
        click(waitFor(() -> button(update, "Close")));
        click(waitFor(() -> button(preferences, "Cancel")));
    }

    @Test
    public void downloadUnifiedSoftwareDownloadsTheLatestRelease() throws Exception {
        File downloaded = new File(CulhamDownloadWizardData.getDownloadRepository(), "2026-06/VNX-Block-Base-05.33.000.5.102.pkg");
        Files.deleteIfExists(downloaded.toPath());
        task("Download Unified Software", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("Choose the storage system whose software you download."));
        // a block system of model VNX5200 running 05.33 build 51
        choose(wizard, "Model:", "VNX5200");
        click(waitFor(() -> button(wizard, "Block only")));
        choose(wizard, "Block software revision:", "05.33");
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(wizard)) {
                if (c instanceof JTextField && c.isShowing() && "0".equals(((JTextField) c).getText())) {
                    ((JTextField) c).setText("51");
                }
            }
        });
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "<html>The storage system runs 05.33.***.*.51.")));
        assertNotNull(button(wizard, "The latest release (05.33.000.5.102)"));
        click(waitFor(() -> button(wizard, "Next >")));
        // the recommended release's files: its box chosen
        JTable files = waitFor(() -> {
            for (Component c : components(wizard)) {
                if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == 1) {
                    return (JTable) c;
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(() -> files.editCellAt(0, 0));
        click(waitFor(() -> {
            for (Component c : components(files)) {
                if (c instanceof JCheckBox && c.isShowing()) {
                    return (JCheckBox) c;
                }
            }
            return null;
        }));
        assertNotNull(waitFor(() -> text(wizard, "Total size of the chosen files: 114")));
        click(waitFor(() -> button(wizard, "Next >")));
        signInAndWaitFor(downloaded);
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The downloaded files are in " + CulhamDownloadWizardData.getDownloadRepository())));
        click(waitFor(() -> button(wizard, "Finish")));
    }

    /** Clicks the list item of that text in the window. */
    private static void clickItem(Window in, String title) throws Exception {
        FxListMenuItem item = waitFor(() -> {
            for (Component c : components(in)) {
                if (c instanceof FxListMenuItem && c.isShowing() && c.isEnabled() && text((FxListMenuItem) c, title) != null) {
                    return (FxListMenuItem) c;
                }
            }
            return null;
        });
        SwingUtilities.invokeLater(item::handleClick);
    }

    /** Chooses the item in the combo box that follows the label of that text. */
    private static void choose(Window in, String label, String item) throws Exception {
        waitFor(() -> {
            Component after = text(in, label);
            for (Component c : after == null ? new Component[0] : after.getParent().getComponents()) {
                if (c instanceof JComboBox && c.isShowing() && ((JComboBox<?>) c).getItemCount() > 1) {
                    SwingUtilities.invokeAndWait(() -> ((JComboBox<?>) c).setSelectedItem(item));
                    return item.equals(((JComboBox<?>) c).getSelectedItem());
                }
            }
            return false;
        });
    }
}
