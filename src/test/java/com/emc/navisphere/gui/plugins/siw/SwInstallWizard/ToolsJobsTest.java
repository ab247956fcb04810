package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import static com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareInstallWizardTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tools on the stand-in array that no page named before: System > System Information > Search opens the search
 * dialog on the system, whose basic search finds the system's disks by name; Service Tasks > Software > Download
 * Software opens the planning wizard in its download mode, which reads the support site's software catalog.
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

    @Test
    public void downloadSoftwareReadsTheSupportSiteCatalog() throws Exception {
        task("Download Software", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard prepares an installation"));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Choose how the software is picked.")));
        click(waitFor(() -> button(wizard, "Cancel")));
    }
}
