/*
 * Drives the whole Swing application against an ArrayStandIn server started in this JVM, opening
 * each service task from the navigation and clicking through its wizard as a user would. logIn
 * runs once per JVM. It picks a free port, copies the array's data file to a temporary file,
 * starts the server, starts the application aimed at it, logs in and records the selected scope,
 * which task puts at the head of every navigation path. Each UI lookup is a polling search over
 * every window's component tree (waitFor with text, button, table or windowWith), and clicks are
 * queued on the event thread, so every step waits for its effect. Tests that change the array
 * rewrite the shared data file through writeData and restore the original in finally, because
 * later tests read the same file.
 */
package com.emc.navisphere.service.svccommon;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.listmenu.FxListMenuItem;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard.DAEInstallationWizardData;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * Service tasks on a live capture of the stand-in array: the system reports (capture through the
 * SP's agent, issues added to it, with the registration's file metadata), the SP collect of the
 * diagnostic files (the array's commands through its command-line feature), the configuration
 * capture saved for the viewer, the readiness check's rules computed from the capture, the DAE
 * installation wizard's recommended addresses and its wait for the new enclosure (cabled by adding
 * it to the stand-in's data file), and the I/O module installation wizard's slots (the stand-in's
 * data file of a system whose SPs take I/O modules), and the registration's customer data saved as
 * typed in, and a saved registration sent by e-mail.
 */
public class ServiceTasksStandInTest {
    /**
     * Scope unique ID of the system selected after login. Non-null marks the login as done, and
     * the ID heads every path that task navigates.
     */
    private static String _scope;
    /**
     * Temporary copy of the data file that ArrayStandIn serves; tests change the array by
     * rewriting this file.
     */
    private static File _data;

    @BeforeClass
    public static void logIn() throws Exception {
        // once in a program: a rerun of a failed test (surefire, same JVM) finds it logged in
        if (_scope != null) {
            return;
        }
        // Port 0 asks the system for a free port. The socket is closed again so that ArrayStandIn
        // can bind the same number.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        // Working on a copy leaves the data file under stubs unchanged, whatever the tests write.
        _data = File.createTempFile("iomodules", ".xml");
        Files.copy(new File("stubs/src/main/resources/standin/iomodules.xml").toPath(), _data.toPath(),
            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The server runs inside this JVM on a daemon thread, so it does not keep the JVM alive
        // once the tests end; a startup failure ends only that thread.
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { portArg, _data.getPath() });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        array.setDaemon(true);
        array.start();
        // Polls until a TCP connection to the port succeeds, which means the server is listening.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        // user.home points at a new temporary directory before the application starts, so whatever
        // the application resolves from that property belongs to this run.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        // The application connects over https to the loopback port chosen above.
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + port });
        // With no container given, button searches every window; this prompt is clicked before the
        // test looks for the login dialog.
        click(waitFor(() -> button(null, "Temporarily accept")));
        Window login = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FxLoginDialog && w.isShowing()) {
                    return w;
                }
            }
            return null;
        });
        // JPasswordField extends JTextField, so it is tested first; every other editable text
        // field gets the user name.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(login)) {
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText("admin123");
                } else if (c instanceof JTextField && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText("admin");
                }
            }
        });
        click(waitFor(() -> button(login, "Login")));
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // Waits until a scope is selected and the service tasks section exists, then keeps the
        // scope's ID.
        _scope = waitFor(() -> layout.getSelectedScope() != null
            && layout.getSectionPanel().findSectionByKey("SERVICE_TASKS") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
    }

    @Test
    public void systemReportsFromLiveCapture() throws Exception {
        // Opens a task by its title, under the scope, the section key and the group key.
        task("System Reports", "SERVICE_TASKS", "DIAGNOSTICS");
        Window wizard = waitFor(() -> windowWith("This wizard makes reports"));
        click(waitFor(() -> button(wizard, "Next >")));
        // The wizard shows the saved capture's path in a text component, which is recognised by
        // the file name's ending.
        Component path = waitFor(() -> {
            for (Component c : components(wizard)) {
                if (c instanceof JTextComponent && ((JTextComponent) c).getText().endsWith("EMC-UEM-Telemetry.xml")) {
                    return c;
                }
            }
            return null;
        });
        String capture = new String(Files.readAllBytes(new File(((JTextComponent) path).getText()).toPath()), "UTF-8");
        assertTrue(capture.contains(">spa-standin</CLAR:NetworkName>"));
        // the disks' logical state by its name, as the issue rules read and report it
        assertTrue(capture.contains("<CLAR:DiskState>Enabled</CLAR:DiskState>"));
        // An issues container shows that the issues were written into the capture.
        assertTrue(capture.contains("CLAR:Issues"));
        assertTrue(capture.contains(">Registration Utility</FILEMETADATA:FileCreator>"));
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    @Test
    public void diagnosticFilesCollectedFromTheArray() throws Exception {
        System.setProperty("mergelogs.class", "standin.mergelogs.MergeLogs");
        task("Collect Diagnostic Files", "SERVICE_TASKS", "DIAGNOSTICS");
        Window wizard = waitFor(() -> windowWith("This wizard collects the diagnostic files"));
        click(waitFor(() -> button(wizard, "Next >")));
        // the SP collect is watched every 20 s (HealthcheckRules.xml): start, its zip, the download
        String prefix = "The diagnostic files are saved in this zip file: ";
        // 3000 tenths of a second: up to five minutes for the collect to finish and show the zip's
        // path.
        Component saved = waitFor(() -> text(wizard, prefix), 3000);
        // The zip's path is the text that follows the fixed prefix.
        File zip = new File(((JTextComponent) saved).getText().substring(prefix.length()).trim());
        String entries = "";
        String report = "";
        String merged = "";
        // Gathers every entry name, one per line, and reads the report and the merged log as
        // ISO-8859-1 text.
        try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(zip)) {
            for (java.util.zip.ZipEntry e : java.util.Collections.list(z.entries())) {
                entries += e.getName() + "\n";
                if (e.getName().endsWith("DiagnosticData.txt")) {
                    report = new String(z.getInputStream(e).readAllBytes(), "ISO-8859-1");
                } else if (e.getName().endsWith("mergedlogs.txt")) {
                    merged = new String(z.getInputStream(e).readAllBytes(), "ISO-8859-1");
                }
            }
        }
        // the entries' paths are relative to the run's folder; the merged log holds both SPs' events
        assertFalse(entries, ("\n" + entries).contains("\n/"));
        assertTrue(merged, merged.contains("SP A booted") && merged.contains("SP B booted"));
        // The group captures the word after "SPA_A-", and \1 demands the same word again after the
        // underscore. A fixed field follows, then a run of digits, dashes or underscores, then the
        // _data.zip suffix. (?s) lets .* span the other entry lines.
        assertTrue(entries, entries.matches("(?s).*/SPA_A-(\\w+)_\\1_3e9_[-_\\d]+_data\\.zip\n.*"));
        assertTrue(report, report.contains("SP Identifier:       A"));
        assertTrue(report, report.contains("data capture completed successfully"));
        // SP B answers at its own address: its collect, and its event log in the report
        assertTrue(entries, entries.matches("(?s).*/SPB_B-(\\w+)_\\1_3ea_[-_\\d]+_data\\.zip\n.*"));
        assertTrue(report, report.contains("SP B (2580) SP B booted"));
        // the run's issues page lists the issues it found
        File[] runs = new File(com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation.getRepositoryBaseLocation(), "workingLocations")
            .listFiles((d, n) -> n.endsWith(".HCK"));
        // listFiles gives no order of its own; after sorting by name, the last folder is taken as
        // this run's.
        java.util.Arrays.sort(runs);
        String issues = new String(Files.readAllBytes(new File(runs[runs.length - 1], "IssuesSeverity.htm").toPath()), "UTF-8");
        assertTrue(issues, issues.contains("Checking the system completed in"));
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    @Test
    public void arrayConfigurationCapturedForTheViewer() throws Exception {
        // Starts one second early so that a file whose modification time is stored at coarser
        // resolution still passes the >= check below.
        long start = System.currentTimeMillis() - 1000;
        task("Array Configuration", "SERVICE_TASKS", "DIAGNOSTICS");
        // The capture dialog is whichever window shows a button whose text starts with the capture
        // option's wording.
        Window dialog = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof AbstractButton && c.isShowing() && ((AbstractButton) c).getText().startsWith("Capture the current configuration")) {
                        return w;
                    }
                }
            }
            return null;
        });
        click(waitFor(() -> button(dialog, "OK")));
        // the capture is saved in the repository, and the viewer shows it through ArrayConfig.xsl
        File repository = new File(com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation.getRepositoryBaseLocation());
        // Walks the whole CXF tree and takes the first capture written since the task started.
        File saved = waitFor(() -> {
            for (File f : Files.walk(new File(repository, "CXF").toPath()).map(java.nio.file.Path::toFile).toArray(File[]::new)) {
                if (f.getName().endsWith("EMC-UEM-Telemetry.xml") && f.lastModified() >= start) {
                    return f;
                }
            }
            return null;
        });
        java.io.StringWriter page = new java.io.StringWriter();
        // Applies the repository's stylesheet to the saved capture, writing the resulting page
        // into memory.
        javax.xml.transform.TransformerFactory.newInstance()
            .newTransformer(new javax.xml.transform.stream.StreamSource(Files.newInputStream(new File(repository, "ArrayConfig.xsl").toPath())))
            .transform(new javax.xml.transform.stream.StreamSource(Files.newInputStream(saved.toPath())), new javax.xml.transform.stream.StreamResult(page));
        assertTrue(page.toString(), page.toString().contains(">spa-standin<"));
        assertTrue(page.toString(), page.toString().contains(">DISK300<"));
        // the browser's address is the repository's own ArrayConfig.html
        String url = com.emc.navisphere.service.svccommon.arrayConfig.ViewConfigXmlFile.getURL(saved.getPath());
        // The URL, cut off at its query string, must name an existing file.
        assertTrue(url, new File(new java.net.URI(url.substring(0, url.indexOf('?')))).isFile());
    }

    @Test
    public void readinessCheckFromLiveCapture() throws Exception {
        task("Upgrade Readiness Check", "SERVICE_TASKS", "DIAGNOSTICS");
        Window wizard = waitFor(() -> windowWith("This wizard checks whether the system is ready"));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The configuration has been captured.")));
        click(waitFor(() -> button(wizard, "Next >")));
        // Picks the upgrade path whose button text starts with "Block to unified".
        click(waitFor(() -> {
            for (Component c : components(wizard)) {
                if (c instanceof AbstractButton && c.isShowing() && ((AbstractButton) c).getText().startsWith("Block to unified")) {
                    return (AbstractButton) c;
                }
            }
            return null;
        }));
        click(waitFor(() -> button(wizard, "Next >")));
        // Both rules of the chosen path passed.
        assertNotNull(waitFor(() -> text(wizard, "2 of 2 rules passed.")));
        // the reports are written into the repository's folder of the system
        File reports = new File(com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation.getRepositoryBaseLocation(), "SystemConfigurations/APM00000000004");
        // Takes the newest report of this rule set by modification time, since earlier runs leave
        // theirs in place.
        File report = waitFor(() -> java.util.Arrays.stream(reports.listFiles((d, n) -> n.endsWith("_Report_B2U-SI-100.html")))
            .max(java.util.Comparator.comparingLong(File::lastModified)).orElse(null));
        // the memory of the system's SPs, as the capture gives it from the array's data (8192 MB)
        assertTrue(new String(Files.readAllBytes(report.toPath()), "UTF-8").contains("SI-100 with 8GB memory"));
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    @Test
    public void daeWizardRecommendsAddressesAndFindsTheCabledEnclosure() throws Exception {
        task("Install Disk Enclosure", "SERVICE_TASKS", "HARDWARE_SERVICE");
        Window wizard = waitFor(() -> windowWith("<html>This wizard guides you"));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "1. Check the system.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The wizard checks whether")));
        click(waitFor(() -> button(wizard, "Next >")));
        // The inventory table is the one showing a single row.
        waitFor(() -> table(wizard, 1));
        // Back to the analysis, which runs again, and on to the inventory
        click(waitFor(() -> button(wizard, "< Back")));
        assertNotNull(waitFor(() -> text(wizard, "The wizard checks whether")));
        AbstractButton next = waitFor(() -> button(wizard, "Next >"));
        // its rule list once
        long[] rows = new long[1];
        // Counts, on the event thread, the showing labels with that text; one means the rule list
        // was not duplicated.
        SwingUtilities.invokeAndWait(() -> rows[0] = components(wizard).stream().filter(c -> c instanceof JLabel
            && c.isShowing() && "Storage processors managed".equals(((JLabel) c).getText())).count());
        assertEquals(1, rows[0]);
        click(next);
        JTable inventory = waitFor(() -> table(wizard, 1));
        assertEquals("Bus 0 Enclosure 0 DAE (15 disks)", String.valueOf(inventory.getValueAt(0, 0)).trim());
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "DAE (15 disks)")));
        click(waitFor(() -> button(wizard, "Next >")));
        // The address table is the one showing two rows.
        JTable addresses = waitFor(() -> table(wizard, 2));
        assertEquals("Bus 1 Enclosure 0", String.valueOf(addresses.getValueAt(0, 0)).trim());
        assertEquals("Bus 0 Enclosure 1", String.valueOf(addresses.getValueAt(1, 0)).trim());
        // Bus 1 Enclosure 0 first, then Back from the address step and on with Bus 0 Enclosure 1
        SwingUtilities.invokeAndWait(() -> addresses.setRowSelectionInterval(0, 0));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Click Next to continue.")));
        click(waitFor(() -> button(wizard, "< Back")));
        JTable again = waitFor(() -> table(wizard, 2));
        SwingUtilities.invokeAndWait(() -> again.setRowSelectionInterval(1, 1));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Click Next to continue.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Do not connect any cables yet.")));
        click(waitFor(() -> button(wizard, "Next >")));
        // Kept so that finally can restore the data file for the other tests.
        String original = new String(Files.readAllBytes(_data.toPath()), "UTF-8");
        try {
            // the user cables the new enclosure's LCC A, then its LCC B: the stand-in reads its data again
            assertNotNull(waitFor(() -> text(wizard, "Waiting")));
            // SP A's cable is the first connection, SP B's the second
            assertNotNull(text(wizard, "Connection 1"));
            // the wizard's cable counts before the cabling (its monitor takes them at its first look)
            JNfxWizardStep cabling = waitFor(() -> {
                for (Component c : components(wizard)) {
                    if (c instanceof JNfxWizardStep && c.isShowing()) {
                        return (JNfxWizardStep) c;
                    }
                }
                return null;
            });
            // One connection on bus 0 is counted before any cabling.
            assertEquals(1, ((DAEInstallationWizardData) cabling.getDataModel()).getDAEArrayHelper().getInitialConnectionsCount(0));
            // A new enclosure named Bus 0 Enclosure 1, tied to the subsystem and carrying only its
            // LCC A, with its resume alongside.
            String enclosure = "<instance class=\"EV_DAECabinet\" key=\"dae.0_1\"><p name=\"Name\" type=\"string\">Bus 0 Enclosure 1</p>"
                + "<p name=\"BusID\" type=\"uint32\">0</p><p name=\"EnclosureID\" type=\"uint32\">8</p>"
                + "<p name=\"NaviCabinetType\" type=\"uint32\">5</p><p name=\"Location\" type=\"uint32\">1</p>"
                + "<p name=\"CurrentSpeed\" type=\"uint32\">6</p><p name=\"NumberOfDisks\" type=\"uint32\">15</p></instance>"
                + "<assoc name=\"EV_HasCabinet\" from=\"subsystem\" to=\"dae.0_1\"/>" + lcc("a", 0)
                // the enclosure's resume, which the wizard reads once the enclosure is managed again
                + "<instance class=\"EV_Resume\" key=\"resume.dae.0_1\"><p name=\"ResumeType\" type=\"uint32\">3</p>"
                + "<p name=\"EnclosureID\" type=\"uint32\">8</p><p name=\"DeviceNumber\" type=\"uint32\">1</p>"
                + "<p name=\"BusID\" type=\"uint32\">0</p><p name=\"EMCSerialNumber\" type=\"string\">DAE0100001</p></instance>";
            // cabled only once the monitor has its starting counts: Next comes on after its first pass
            waitFor(() -> button(wizard, "Next >"));
            // Inserted before the original's closing </array>, so each write is the original plus
            // the parts cabled so far.
            writeData(original.replace("</array>", enclosure + "</array>"));
            assertNotNull(waitFor(() -> text(wizard, "Connected")));
            click(waitFor(() -> button(wizard, "Next >")));
            assertNotNull(waitFor(() -> text(wizard, "Waiting")));
            assertNotNull(text(wizard, "Connection 2"));
            // The second write holds both LCCs, so the second connection appears.
            writeData(original.replace("</array>", enclosure + lcc("b", 1) + "</array>"));
            assertNotNull(waitFor(() -> text(wizard, "Connected")));
            click(waitFor(() -> button(wizard, "Next >")));
            assertNotNull(waitFor(() -> text(wizard, "The new enclosure is at the address you chose.")));
            click(waitFor(() -> button(wizard, "Next >")));
            // the post-installation rules, then the summary
            assertNotNull(waitFor(() -> text(wizard, "The wizard checks the system with the new disk enclosure")));
            click(waitFor(() -> button(wizard, "Next >")));
            Component summary = waitFor(() -> {
                for (Component c : components(wizard)) {
                    if (c instanceof JTextComponent && c.isShowing() && ((JTextComponent) c).getText().contains("New enclosure found")) {
                        return c;
                    }
                }
                return null;
            });
            assertTrue(((JTextComponent) summary).getText().matches("(?s).*New enclosure found\\s*-+\\s*Bus 0 Enclosure 1.*"));
            // the analysis once, and the last address chosen only
            assertEquals(2, ((JTextComponent) summary).getText().split("System analysis").length);
            assertFalse(((JTextComponent) summary).getText().contains("Bus 1 Enclosure 0"));
        } finally {
            // Restores the data file whatever failed, then closes the wizard.
            writeData(original);
            SwingUtilities.invokeAndWait(wizard::dispose);
        }
    }

    @Test
    public void daeWizardNamesTheSPPortOfTheFirstEnclosureOfABus() throws Exception {
        task("Install Disk Enclosure", "SERVICE_TASKS", "HARDWARE_SERVICE");
        Window wizard = waitFor(() -> windowWith("<html>This wizard guides you"));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "1. Check the system.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The wizard checks whether")));
        click(waitFor(() -> button(wizard, "Next >")));
        waitFor(() -> table(wizard, 1));
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "DAE (15 disks)")));
        click(waitFor(() -> button(wizard, "Next >")));
        JTable addresses = waitFor(() -> table(wizard, 2));
        // Chooses the first recommended address, which the step then gives as enclosure 0.
        SwingUtilities.invokeAndWait(() -> addresses.setRowSelectionInterval(0, 0));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Click Next to continue.")));
        // the address step tells how to set the chosen enclosure number on the new enclosure
        assertNotNull(text(wizard, "Set the address of the new DAE (15 disks) to enclosure 0:"));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Do not connect any cables yet.")));
        click(waitFor(() -> button(wizard, "Next >")));
        // enclosure 0 of bus 1 is cabled to the SP's back-end port of the bus (the system's flex ports)
        assertNotNull(waitFor(() -> text(wizard, "Bus 1, enclosure SP A: Onboard port 1")));
        // the SP A status line and the Flash Lights button lie wholly within the wizard at the size it opens
        for (Component c : new Component[] { text(wizard, "SP A status:"), text(wizard, "Waiting"), button(wizard, "Flash Lights") }) {
            boolean[] in = new boolean[1];
            // Each control must have a width and show all of it. The check runs on the event
            // thread and is polled for up to ten seconds while the layout settles.
            waitFor(() -> { SwingUtilities.invokeAndWait(() -> in[0] = c.getWidth() > 0 && ((javax.swing.JComponent) c).getVisibleRect().width == c.getWidth()); return in[0]; }, 100);
        }
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    /** Replaces the stand-in's data file at once (the stand-in never reads it half written). */
    private static void writeData(String content) throws Exception {
        // The content is written in full to a sibling file first, then moved over the data file in
        // one step; keeping both in the same directory lets the move be atomic.
        File next = new File(_data.getPath() + ".next");
        Files.write(next.toPath(), content.getBytes("UTF-8"));
        Files.move(next.toPath(), _data.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING,
            java.nio.file.StandardCopyOption.ATOMIC_MOVE);
    }

    /**
     * Builds one LCC of the new enclosure, with side a or b in its key and the given device
     * suffix.
     */
    private static String lcc(String side, int suffix) {
        return "<instance class=\"EV_LCCDevice\" key=\"lcc.0_1_" + side + "\"><p name=\"BusID\" type=\"uint32\">0</p>"
            + "<p name=\"DeviceSuffix\" type=\"uint32\">" + suffix + "</p></instance>";
    }

    @Test
    public void ioModuleWizardListsTheEmptySlots() throws Exception {
        task("Install I/O Module", "SERVICE_TASKS", "HARDWARE_SERVICE");
        Window wizard = waitFor(() -> windowWith("This wizard guides you through installing I/O modules"));
        click(waitFor(() -> button(wizard, "Next >")));
        // the system checks run first, as a wizard of their own (its buttons above this one's)
        assertNotNull(waitFor(() -> windowWith("Health Check")));
        // The nested check wizard and this one both show a Next button. Of all enabled, showing
        // Next buttons in every window, the topmost on screen is clicked.
        for (String step : new String[] { "Manual Checks", "Enter how often", "SP A I/O Module 0 (8 Gb Fibre)" }) {
            click(waitFor(() -> {
                List<AbstractButton> next = new ArrayList<AbstractButton>();
                for (Window w : Window.getWindows()) {
                    for (Component c : components(w)) {
                        if (c instanceof AbstractButton && c.isShowing() && c.isEnabled() && "Next >".equals(((AbstractButton) c).getText())) {
                            next.add((AbstractButton) c);
                        }
                    }
                }
                // Sorted by screen y in ascending order, so the first button is the highest one.
                next.sort((a, b) -> a.getLocationOnScreen().y - b.getLocationOnScreen().y);
                return next.isEmpty() ? null : next.get(0);
            }));
            assertNotNull(waitFor(() -> windowWith(step)));
            // the delay step hands its delay back with Next only (its Finish closed both wizards)
            assertNull(button(null, "Finish"));
        }
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "Install I/O modules")));
        click(waitFor(() -> button(wizard, "Next >")));
        // The slot table is the one showing four rows; column 1 holds the slot and column 2 its
        // state.
        JTable slots = waitFor(() -> table(wizard, 4));
        assertEquals("I/O Module 1", slots.getValueAt(0, 1));
        assertEquals("Empty", slots.getValueAt(0, 2));
        assertEquals("I/O Module 4", slots.getValueAt(3, 1));
        // a module type chosen for slot 1 and the slot checked (its check mark is drawn on the slot's picture)
        SwingUtilities.invokeAndWait(() -> {
            // The module type in column 4 is set before the check box in column 0.
            slots.setValueAt("8 Gb Fibre", 0, 4);
            slots.setValueAt(Boolean.TRUE, 0, 0);
        });
        click(waitFor(() -> button(wizard, "Next >")));
        // button finds this option only once the next page is showing.
        assertNotNull(waitFor(() -> button(wizard, "The hardware is installed.")));
        // the page names the slots chosen on the page before; it lists none itself
        assertNotNull(text(wizard, "Install the I/O modules in the slots you chose"));
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    @Test
    public void registrationSavesTheCustomerDataTypedIn() throws Exception {
        task("Register System", "SERVICE_TASKS", "REGISTRATION");
        Window wizard = waitFor(() -> windowWith("This wizard registers the storage system"));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Postal code:")));
        // nanoTime makes the company name unique, so the file search below finds this run's data
        // and not an earlier registration's.
        String company = "Acme Storage " + System.nanoTime();
        String[][] typed = { { "Company name:", company }, { "First name:", "Jane" }, { "Last name:", "Doe" },
            { "E-mail:", "jane@acme.test" }, { "Phone:", "5550100" }, { "Address line 1:", "1 Main Street" },
            { "City:", "Springfield" } };
        for (String[] t : typed) {
            type(wizard, t[0], t[1]);
        }
        // a required field left empty (also one kept from an earlier registration): Next stays disabled
        type(wizard, "Postal code:", "");
        // button returns only enabled buttons, so null means Next is disabled or absent.
        assertNull(button(wizard, "Next >"));
        type(wizard, "Postal code:", "35004");
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Site ID:")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Connect home")));
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "The customer")));
        type(wizard, "Name:", "Jane Doe");
        type(wizard, "E-mail:", "jane@acme.test");
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The registration is ready.")));
        // Searches every working folder for the CustomerData.xml that holds this run's company
        // name.
        File saved = waitFor(() -> {
            File[] dirs = new File(com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation.getRepositoryBaseLocation(), "workingLocations").listFiles();
            for (File d : dirs == null ? new File[0] : dirs) {
                File f = new File(d, "CustomerData.xml");
                if (f.isFile() && new String(Files.readAllBytes(f.toPath()), "UTF-8").contains(company)) {
                    return f;
                }
            }
            return null;
        });
        String xml = new String(Files.readAllBytes(saved.toPath()), "UTF-8");
        assertTrue(xml.contains("<ARRAY_REG:GivenName type=\"Property\">Jane</ARRAY_REG:GivenName>"));
        assertTrue(xml.contains("<ARRAY_REG:ZipPostal type=\"Property\">35004</ARRAY_REG:ZipPostal>"));
        // the registration file, encrypted with config/RSAPublic.key, opens with the key pair's private half
        File config = waitFor(() -> new File(saved.getParentFile(), "Registration.config").length() > 0 ? new File(saved.getParentFile(), "Registration.config") : null);
        // The regex keeps only the text between the line ending in "KEY-----" and "-----END",
        // which is the key body that RSAUtil reads.
        java.security.PrivateKey key = com.emc.navisphere.service.svccommon.utils.RSAUtil.getPrivateKeyFromString(new String(
            Files.readAllBytes(new File("stubs/registration/RSAPrivate.pem").toPath()), "UTF-8").replaceAll("(?s).*KEY-----\n(.*)-----END.*", "$1"));
        String blocks = new String(Files.readAllBytes(config.toPath()), "UTF-8");
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        // The file is a run of fixed 172-character Base64 blocks. Each block is decoded and
        // decrypted on its own, and the plain parts are joined into one zip. substring throws if
        // the length is not a multiple of 172.
        for (int i = 0; i < blocks.length(); i += 172) {
            zip.write(com.emc.navisphere.service.svccommon.utils.RSAUtil.decrypt(java.util.Base64.getDecoder().decode(blocks.substring(i, i + 172)), key));
        }
        // The zip's first entry must hold the company name.
        try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(zip.toByteArray()))) {
            z.getNextEntry();
            assertTrue(new String(z.readAllBytes(), "UTF-8").contains(company));
        }
        // sent, the wizard ends with the system registered: Register System then asks whether to register it again
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Choose how to send the registration")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The registration was sent.")));
        click(waitFor(() -> button(wizard, "Finish")));
        // The task is opened again after Finish to see the system as registered.
        task("Register System", "SERVICE_TASKS", "REGISTRATION");
        Window again = waitFor(() -> windowWith("This wizard registers the storage system"));
        click(waitFor(() -> button(again, "Next >")));
        assertNotNull(waitFor(() -> windowWith("The system is already registered. Register it again?")));
        click(waitFor(() -> button(null, "No")));
    }

    /** Send Saved Activity Details by e-mail: the mail client (the cmd stand-in, on the tests' PATH) keeps the message naming the file. */
    @Test
    public void savedRegistrationIsSentByEmail() throws Exception {
        // A file name with spaces checks that the path reaches the mail message unchanged.
        File saved = new File(Files.createTempDirectory("reg").toFile(), "Site 9 Registration.config");
        Files.write(saved.toPath(), "registration".getBytes("UTF-8"));
        // MAILTO_FILE names the file into which the mail command writes its message.
        File mail = new File(System.getenv("MAILTO_FILE"));
        task("Send Saved Activity Details", "SERVICE_TASKS", "REGISTRATION");
        Window wizard = waitFor(() -> windowWith("This wizard sends a saved registration file"));
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "Browse...")));
        // Drives the file chooser that Browse... opens, through the software install wizard test's
        // helper.
        com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareInstallWizardTest.choose(saved);
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "Send it by e-mail")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The registration was sent.")));
        // Waits until the mail command has written the file.
        String sent = waitFor(() -> mail.isFile() ? new String(Files.readAllBytes(mail.toPath()), "UTF-8") : null);
        assertTrue(sent, sent.contains("Subject: Storage System Registration") && sent.contains(saved.getPath()));
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    @Test
    public void ioModuleReplacedWhileItsSPIsHeldInReset() throws Exception {
        String original = new String(Files.readAllBytes(_data.toPath()), "UTF-8");
        // Adds an I/O module instance for SP A with the given device state, so the wizard has a
        // module to list.
        writeData(original.replace("</array>", "<instance class=\"EV_IOModuleDevice\" key=\"iom.a0\">"
            + "<p name=\"DeviceState\" type=\"uint32\">4</p></instance></array>"));
        task("Replace I/O Module", "SERVICE_TASKS", "HARDWARE_SERVICE");
        Window wizard = waitFor(() -> windowWith("This wizard guides you through replacing"));
        try {
            // Any enabled Next in any window is clicked, because these steps open in windows of
            // their own.
            for (String step : new String[] { "Health Check", "Manual Checks", "Enter how often", "Select Faulted Hardware" }) {
                click(waitFor(() -> button(null, "Next >")));
                assertNotNull(waitFor(() -> windowWith(step)));
            }
            // The hardware tree, once it shows more than one row.
            javax.swing.JTree tree = waitFor(() -> {
                for (Component c : components(wizard)) {
                    if (c instanceof javax.swing.JTree && c.isShowing() && ((javax.swing.JTree) c).getRowCount() > 1) {
                        return (javax.swing.JTree) c;
                    }
                }
                return null;
            });
            assertEquals("SP A I/O Module 0 (8 Gb Fibre)", String.valueOf(tree.getPathForRow(1).getLastPathComponent()));
            // Selects row 1, then sends a press, a release and a click five pixels inside the
            // row's bounds, as a mouse click would.
            SwingUtilities.invokeAndWait(() -> {
                tree.setSelectionRow(1);
                java.awt.Rectangle r = tree.getRowBounds(1);
                for (int id : new int[] { java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED, java.awt.event.MouseEvent.MOUSE_CLICKED }) {
                    tree.dispatchEvent(new java.awt.event.MouseEvent(tree, id, 0, 0, r.x + 5, r.y + 5, 1, false));
                }
            });
            click(waitFor(() -> button(wizard, "Next >")));
            assertNotNull(waitFor(() -> text(wizard, "Read this before")));
            click(waitFor(() -> button(wizard, "Next >")));
            assertNotNull(waitFor(() -> windowWith("SP A will be taken offline")));
            click(waitFor(() -> button(null, "Yes")));
            // held in reset: write caching off, and the SP's management address no longer answers
            assertNotNull(waitFor(() -> text(wizard, "The storage processor is ready for the replacement.")));
            // The loopback address must not answer within one second while the SP is held in
            // reset.
            assertFalse(java.net.InetAddress.getByName("127.0.0.1").isReachable(1000));
            click(waitFor(() -> button(wizard, "Next >")));
            // Restores the array's data before the replacement is confirmed.
            writeData(original);
            click(waitFor(() -> button(wizard, "The hardware is replaced.")));
            click(waitFor(() -> button(wizard, "Next >")));
            click(waitFor(() -> button(null, "Yes")));
            // the peer reboots it: it answers again, and the new module is checked
            assertNotNull(waitFor(() -> text(wizard, "The replaced hardware was verified.")));
            assertTrue(java.net.InetAddress.getByName("127.0.0.1").isReachable(1000));
            click(waitFor(() -> button(wizard, "Finish")));
            assertNotNull(waitFor(() -> text(wizard, "The hardware was replaced.")));
        } finally {
            writeData(original);
            // Deletes the nftables table named standin, whatever state the test ended in, and
            // waits for the command to finish.
            new ProcessBuilder("nft", "delete", "table", "ip", "standin").start().waitFor();
            SwingUtilities.invokeAndWait(wizard::dispose);
        }
    }

    /** Types into the text field beside the label, as a user does (the steps check their fields on key release). */
    private static void type(Container in, String label, String value) throws Exception {
        // The label is found first; the field is the one on the same row.
        Component l = waitFor(() -> text(in, label));
        // A field counts as being on the label's row when their vertical centres differ by at most
        // half the field's height. For example, a 20-pixel field centred 8 pixels off still
        // matches.
        JTextField field = waitFor(() -> {
            int y = l.getLocationOnScreen().y + l.getHeight() / 2;
            for (Component c : components(in)) {
                if (c instanceof JTextField && c.isShowing() && c.isEnabled()
                    && Math.abs(c.getLocationOnScreen().y + c.getHeight() / 2 - y) <= c.getHeight() / 2) {
                    return (JTextField) c;
                }
            }
            return null;
        });
        // setText fires no key events, so each key listener is given a key release by hand after
        // the text is set.
        SwingUtilities.invokeAndWait(() -> {
            field.setText(value);
            for (java.awt.event.KeyListener k : field.getKeyListeners()) {
                k.keyReleased(new java.awt.event.KeyEvent(field, java.awt.event.KeyEvent.KEY_RELEASED,
                    System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_UNDEFINED, java.awt.event.KeyEvent.CHAR_UNDEFINED));
            }
        });
    }

    private static void task(String title, String... path) throws Exception {
        // The navigation path is the login's scope followed by the given keys.
        Object[] full = new Object[path.length + 1];
        full[0] = _scope;
        System.arraycopy(path, 0, full, 1, path.length);
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        int[] tries = { 0 };
        FxListMenuItem item = waitFor(() -> {
            // the page the login opens may still replace the one asked for: ask again, as a user clicks again
            if (tries[0]++ % 150 == 0) {
                SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(full)));
            }
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    // Each menu item is searched as a container for a label or text component
                    // starting with the title.
                    if (c instanceof FxListMenuItem && c.isShowing() && c.isEnabled() && text((Container) c, title) != null) {
                        return (FxListMenuItem) c;
                    }
                }
            }
            return null;
        });
        // Queued on the event thread and not awaited; callers then wait for the wizard's window.
        SwingUtilities.invokeLater(item::handleClick);
    }

    /**
     * Returns the first showing window that holds a label or text component whose trimmed text
     * starts with the given words. HTML labels are matched on their raw text, markup included.
     */
    private static Window windowWith(String textStart) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && text(w, textStart) != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * With a container, returns its enabled, showing button with exactly that label. With null,
     * every window is searched in turn and the first match wins.
     */
    private static AbstractButton button(Container in, String label) {
        for (Window w : in == null ? Window.getWindows() : new Window[0]) {
            AbstractButton b = button(w, label);
            if (b != null) {
                return b;
            }
        }
        // For null, components returns an empty list, so this loop does work only when a container
        // is given.
        for (Component c : components(in)) {
            if (c instanceof AbstractButton && c.isShowing() && c.isEnabled() && label.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    /**
     * Fails at once on null, so click(waitFor(...)) needs no separate check; the click itself is
     * queued on the event thread.
     */
    private static void click(AbstractButton button) {
        assertNotNull(button);
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Tables are told apart only by their row count.
     */
    private static JTable table(Container in, int rows) {
        for (Component c : components(in)) {
            if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == rows) {
                return (JTable) c;
            }
        }
        return null;
    }

    /**
     * Reads text only from labels and text components, trims it and matches its start.
     */
    private static Component text(Container in, String start) {
        for (Component c : components(in)) {
            String text = c instanceof JLabel ? ((JLabel) c).getText()
                : c instanceof JTextComponent ? ((JTextComponent) c).getText() : null;
            if (text != null && c.isShowing() && text.trim().startsWith(start)) {
                return c;
            }
        }
        return null;
    }

    /**
     * A depth-first list of every descendant, each container before its children; null gives an
     * empty list.
     */
    private static List<Component> components(Container root) {
        List<Component> all = new ArrayList<Component>();
        if (root == null) {
            return all;
        }
        for (Component c : root.getComponents()) {
            all.add(c);
            if (c instanceof Container) {
                all.addAll(components((Container) c));
            }
        }
        return all;
    }

    private static <T> T waitFor(Callable<T> condition) throws Exception {
        // 600 tenths of a second: up to one minute.
        return waitFor(condition, 600);
    }

    private static <T> T waitFor(Callable<T> condition, int tenths) throws Exception {
        for (int i = 0; i < tenths; i++) {
            T value = condition.call();
            // null and Boolean.FALSE mean "not yet", and any other value is returned, so a
            // condition can answer with the object it found or with true.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        // Integer division, so 3000 tenths reports 300 s. fail always throws; the return after it
        // only satisfies the compiler.
        fail("condition not met in " + tenths / 10 + " s");
        return null;
    }
}
