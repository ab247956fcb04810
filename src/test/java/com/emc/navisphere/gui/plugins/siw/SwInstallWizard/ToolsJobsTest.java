package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import static com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareInstallWizardTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

/**
 * Tools on the stand-in array that no page named before: System > System Information > Search opens the search
 * dialog on the system, whose basic search finds the system's disks by name; Service Tasks > Software > Download
 * Software opens the planning wizard in its download mode, which reads the support site's software catalog and downloads
 * the latest build, picked for the connected system or chosen by hand.
 */
public class ToolsJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        logIn();
    }

    @Test
    public void searchOnTheSystemFindsItsDisks() throws Exception {
        searchFindsTheDisks("SYSTEM", "SYSTEM_INFORMATION");
    }

    /** The Search task of the page at the path: its basic search for "Bus 0" finds the system's 14 disks. */
    static void searchFindsTheDisks(String... path) throws Exception {
        task("Search", path);
        Window search = waitFor(() -> windowWith("Find:"));
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(search)) {
                if (c instanceof JTextField && c.isShowing() && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText("Bus 0");
                    break;
                }
            }
        });
        click(waitFor(() -> button(search, "Search")));
        assertNotNull(waitFor(() -> text(search, "14 items")));
        SwingUtilities.invokeAndWait(search::dispose);
    }

    /** The wizard picks for the connected system: it passes the default installation rules (nst/InstallRules.jar). */
    @Test
    public void downloadSoftwareForTheConnectedSystem() throws Exception {
        Window wizard = downloadSoftware();
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Connected to the storage system")));
        click(waitFor(() -> button(wizard, "Next >")));
        downloadsTheLatestBuild(wizard, "Install the latest build: 05.33.000.5.102, which is also the latest release");
    }

    /** A model and an older revision picked by hand, the software chosen by hand: the catalog's newer build is listed. */
    @Test
    public void downloadSoftwareChosenByHand() throws Exception {
        Window wizard = downloadSoftware();
        pickSoftware(wizard, "040");
        click(waitFor(() -> button(wizard, "Next >")));
        downloadsTheLatestBuild(wizard, "I choose the software myself");
    }

    /** Opens Download Software, which reads the support site's software catalog, at its choice of how the software is picked. */
    private static Window downloadSoftware() throws Exception {
        task("Download Software", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("<html>This wizard downloads software from the support site"));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Choose how the software is picked.")));
        return wizard;
    }

    /**
     * Takes the choice, then the list of the site's packages (the build's and the hot fix, none downloaded before): the
     * latest build's bundle is downloaded into the repository.
     */
    private static void downloadsTheLatestBuild(Window wizard, String choice) throws Exception {
        File downloaded = new File(SMSRepositoryLocation.getRepositoryBaseLocation(), "Downloads/VNX-Block-05.33.000.5.102.pbu");
        Files.deleteIfExists(downloaded.toPath());
        Files.deleteIfExists(new File(downloaded.getParentFile(), "VNX-Block-HotFix-05.33.000.5.052.ndu").toPath());
        click(waitFor(() -> button(wizard, choice)));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "These software packages on the support site apply to the storage system.")));
        click(waitFor(() -> button(wizard, "Next >")));
        signInAndWaitFor(downloaded);
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "Finish")));
    }
}
