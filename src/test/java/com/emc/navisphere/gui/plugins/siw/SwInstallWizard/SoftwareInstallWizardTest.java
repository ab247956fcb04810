/*
 * Drives the running Swing application through its software wizards, clicking and reading
 * components as a user would, against an array server run by ArrayStandIn and a SupportSite
 * server, both started once by logIn. logIn also logs in and stores the selected scope, which task
 * puts first in every navigation path. Tests find windows, buttons, texts and tables by walking
 * the component tree and wait on each outcome with waitFor, polling up to 60 s. The array's data
 * file and the software installed so far are shared by all tests, so the alphabetical run order
 * decides what each test finds.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;


import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.listmenu.FxListMenuItem;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RevisionChecker;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;
import standin.supportsite.SupportSite;

/**
 * Install Software on the stand-in array: a package bundle made here (a list file naming two package
 * files whose names carry their revisions) passes the tool-version check (one of another release, made for other
 * hardware, is refused), is transferred to the
 * array and read by it, the array's installation rules run on the stand-in's data (a busy SP fails
 * the processor utilization rule), and the status page reports the array's history of the install. A plan's software already on the
 * array is offered by the pre-staged page, and a sequential bundle is installed in its passes. Prepare for Installation
 * downloads the build's bundle from the support site stand-in and plans with it. A hot fix is installed from a file and, listed
 * by the support site stand-in's catalog, downloaded from it and installed. Then, in engineering
 * mode (Ctrl+Shift+F12 and its password), Uninstall Software removes the package again.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SoftwareInstallWizardTest {
    /**
     * Scope unique ID of the scope selected after login; task puts it first in every navigation
     * path, and logIn sets it as its last step, so a non-null value means the whole login
     * finished.
     */
    private static String _scope;
    /**
     * XML file passed to ArrayStandIn; it starts as one include of the bundled resource, and the
     * tests that add instances to it write that plain form back before they end, so later tests
     * see the default array.
     */
    private static File _data;
    /**
     * Port the array server listens on and the application connects to;
     * preStagedSoftwareIsInstalledOrOtherChosen also sends package files straight to it.
     */
    private static int _port;

    /**
     * Starts both servers, then the application pointed at them, and logs in through the login
     * dialog; every test relies on this having finished.
     */
    @BeforeClass
    public static void logIn() throws Exception {
        // once in a program: a rerun of a failed test (surefire, same JVM) finds it logged in
        if (_scope != null) {
            return;
        }
        // Binding port 0 lets the system hand out a free port; the socket is closed again so
        // ArrayStandIn can bind the same number.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        _port = port;
        _data = File.createTempFile("array", ".xml");
        Files.write(_data.toPath(), "<array><include resource=\"/standin/array.xml\"/></array>".getBytes("UTF-8"));
        // Runs ArrayStandIn.main in its own thread so this method goes on whatever main blocks on;
        // the daemon flag keeps that thread from holding the JVM open at the end.
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { portArg, _data.getPath() });
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so any failure is wrapped.
                throw new IllegalStateException(e);
            }
        });
        array.setDaemon(true);
        array.start();
        // A connection succeeds only once the server accepts; a refused one returns false, which
        // waitFor treats as not yet, so this polls for up to 60 s.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        // A fresh home directory: setting user.home to it before the application starts puts its
        // settings file and its log, read later by several tests, in this directory, away from any
        // earlier run.
        File home = Files.createTempDirectory("fxhome").toFile();
        // SupportSite serves the directory that holds users.txt on the class path; port 0 lets it
        // take a free port, and its base URL is read back below.
        SupportSite site = new SupportSite(new File(SoftwareInstallWizardTest.class.getResource("/standin/supportsite/users.txt").toURI()).getParentFile());
        site.start(0);
        // The settings file turns on the test environment and sets WebserviceURL to the
        // SupportSite's /catalog path.
        Files.write(new File(home, "EMCCOLUe2e").toPath(), ("testEnvironment true\nWebserviceURL " + site.getBaseURL() + "/catalog\n").getBytes("UTF-8"));
        System.setProperty("user.home", home.getPath());
        // connectionURLOverride sends the application to the array server over https on the port
        // picked above.
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + port });
        // The first prompt is answered with Temporarily accept; a null container makes button
        // search every window.
        click(waitFor(() -> button(null, "Temporarily accept")));
        // The login dialog is found by its type, not by a text, among the showing windows.
        Window login = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FxLoginDialog && w.isShowing()) {
                    return w;
                }
            }
            return null;
        });
        // Filled on the event thread: each password field gets the password and each editable text
        // field the user name.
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
        // Waits until a scope is selected and the section panel holds SERVICE_TASKS, the section
        // task navigates into; only then is the scope ID returned and stored.
        _scope = waitFor(() -> layout.getSelectedScope() != null
            && layout.getSectionPanel().findSectionByKey("SERVICE_TASKS") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
    }

    /** The mode text continueIfDegraded writes holds the texts the software page and its helper look for. */
    @Test
    public void degradedModeTextsMeet() {
        // Texts the install wizard writes for each mode, under the keys
        // SWINSTALL_DETAILS_STR_<mode>_MODE.
        com.emc.navisphere.gui.common.utilities.JNfxResourceManager written = new com.emc.navisphere.gui.common.utilities.JNfxResourceManager("SWInstall");
        com.emc.utilities.i18n.FxResourceBundle system = com.emc.utilities.i18n.FxResourceBundle.getBundle("com.emc.navisphere.sections.system.resources.system");
        // For DEGRADE the keys are SWINSTALL_DETAILS_STR_DEGRADE_MODE here and
        // JNFX_STR_DEGRADE_MODE in the other two bundles; only the written text is upper-cased, so
        // the two looked-for texts match only where their letters are upper case as stored.
        for (String mode : new String[] { "DEGRADE", "PEERDOWN" }) {
            String text = written.getString("SWINSTALL_DETAILS_STR_" + mode + "_MODE").toUpperCase();
            assertTrue(text.contains(new com.emc.navisphere.gui.common.utilities.JNfxResourceManager("StorageSystemProperties").getString("JNFX_STR_" + mode + "_MODE")));
            assertTrue(text.contains(system.getString("JNFX_STR_" + mode + "_MODE")));
        }
    }

    /** Download Disk Firmware with the sign-in cancelled: the failure says why in words, not by its error key. */
    @Test
    public void diskFirmwareDownloadWithoutSignInSaysWhy() throws Exception {
        // Removes any earlier download of the firmware file from the repository's Downloads
        // folder, so this run starts with no file there.
        Files.deleteIfExists(new File(com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation.getRepositoryBaseLocation(), "Downloads/DiskFW_SAS300-A002.ndu").toPath());
        task("Download Disk Firmware", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("These disk firmware packages on the support site"));
        // its Learn more opens the page of downloading, and its help was set up when it opened
        Component link = waitFor(() -> text(wizard, "Learn more"));
        // A MOUSE_RELEASED event at (1,1) with a click count of 1, dispatched on the event thread,
        // acts as the click on the link.
        SwingUtilities.invokeAndWait(() -> link.dispatchEvent(new java.awt.event.MouseEvent(link, java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false)));
        // The application's log, under the home set in logIn; which help page was opened is read
        // from it.
        File log = new File(System.getProperty("user.home"), "emc/nst/newlogs/ApplicationLog.html");
        // Polls until the log names the downloading help page; a false result keeps waitFor
        // polling.
        assertNotNull(waitFor(() -> new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("help/en_US/integrated/download_software.htm")));
        // Read once more after the page appears: the log must not hold the help setup failure.
        assertFalse(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("DownloadDialog: Could not initialize help."));
        click(waitFor(() -> button(wizard, "Next >")));
        // The sign-in window is known by its enabled Sign In button.
        Window signIn = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && button(w, "Sign In") != null) {
                    return w;
                }
            }
            return null;
        });
        // Cancelling sign-in makes the download fail, and the failure window's text starts with
        // the file name.
        click(button(signIn, "Cancel"));
        Window failed = waitFor(() -> windowWith("Downloading DiskFW_SAS300-A002.ndu failed:"));
        // The message must end in words, so a bare error key fails here.
        assertTrue(((JTextComponent) text(failed, "Downloading")).getText().endsWith("failed: You are not signed in to the support site."));
        click(waitFor(() -> button(failed, "OK")));
        click(waitFor(() -> button(wizard, "Finish")));
    }

    /**
     * Install Software's start page and its Choose the Software page: Learn more hands the browser the help page of
     * the install options (the log names it).
     */
    @Test
    public void installOptionsLearnMoreOpensItsHelpPage() throws Exception {
        task("Install Software", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard installs software"));
        File log = new File(System.getProperty("user.home"), "emc/nst/newlogs/ApplicationLog.html");
        // The start page shows first, so Next is clicked only while the page's text is not
        // showing; the file page needs one Next.
        for (String page : new String[] { "This wizard installs software", "Add the software package files to install." }) {
            if (text(wizard, page) == null) {
                click(waitFor(() -> button(wizard, "Next >")));
            }
            waitFor(() -> text(wizard, page));
            // Counts earlier opens of the page: split with limit -1 keeps trailing empty pieces,
            // so the piece count is one more than the occurrences, e.g. a log naming the page
            // twice gives 3.
            int opened = new String(Files.readAllBytes(log.toPath()), "UTF-8").split("help/en_US/integrated/install_software.htm", -1).length;
            Component link = waitFor(() -> text(wizard, "Learn more"));
            SwingUtilities.invokeAndWait(() -> link.dispatchEvent(new java.awt.event.MouseEvent(link, java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false)));
            // Passes only when the count grows after the click, so the start page's entry does not
            // satisfy the file page.
            assertNotNull(waitFor(() -> new String(Files.readAllBytes(log.toPath()), "UTF-8").split("help/en_US/integrated/install_software.htm", -1).length > opened));
        }
        // The help page itself must exist, relative to the working directory.
        assertTrue(new File("help/en_US/integrated/install_software.htm").isFile());
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    /** Install Software's start page shown again after Next and Back holds its storage system panel once. */
    @Test
    public void startPageShownAgainHoldsItsPanelOnce() throws Exception {
        task("Install Software", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard installs software"));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Add the software package files to install.")));
        click(waitFor(() -> button(wizard, "< Back")));
        // Waits for both an enabled Next and the start text, so the page is back before anything
        // is counted.
        assertNotNull(waitFor(() -> button(wizard, "Next >") != null ? text(wizard, "This wizard installs software") : null));
        // Gives late additions to the page two seconds to land, so a panel added a second time is
        // counted.
        Thread.sleep(2000);
        long[] shown = new long[1];
        // Counted on the event thread; String.valueOf turns a null label text into "null", so
        // startsWith never meets a null.
        SwingUtilities.invokeAndWait(() -> shown[0] = components(wizard).stream().filter(c -> c instanceof JLabel && c.isShowing()
            && String.valueOf(((JLabel) c).getText()).startsWith("This wizard installs software")).count());
        assertEquals(1, shown[0]);
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    /** Every help id of the help bundles names a topic of the help map whose page exists. */
    @Test
    public void helpIdsReachPages() throws Exception {
        // The help map is read once; each help id's value is looked for in it as a target
        // attribute followed by a url attribute.
        String map = new String(Files.readAllBytes(new File("help/en_US/integrated/integrated-map.xml").toPath()), "UTF-8");
        for (String bundle : new String[] { "USMGeneralUIHelpRsc", "ServiceabilityUIHelpRsc" }) {
            java.util.ResourceBundle ids = java.util.ResourceBundle.getBundle(bundle);
            // Every key of both bundles is checked, and the key is the assertion message, so a
            // failure names it.
            for (String id : ids.keySet()) {
                // The url attribute must follow the target attribute after exactly one space, or
                // the id counts as unmapped.
                java.util.regex.Matcher page = java.util.regex.Pattern.compile("target=\"" + ids.getString(id) + "\" url=\"([^\"]+)\"").matcher(map);
                // The url is resolved against help/en_US/integrated and must name an existing
                // file.
                assertTrue(id, page.find() && new File("help/en_US/integrated", page.group(1)).isFile());
            }
        }
    }

    @Test
    public void busyProcessorFailsTheUtilizationRule() throws Exception {
        // SP A gets 90000 busy and 10000 idle ticks: 90000 of 100000 is 90%, the figure the rule's
        // message shows below; SP B keeps the default data.
        Files.write(_data.toPath(), ("<array><include resource=\"/standin/array.xml\"/><instance class=\"EV_SPDevice\" key=\"sp.a\">"
            + "<p name=\"SPBusyTicks\" type=\"uint32\">90000</p><p name=\"SPIdleTicks\" type=\"uint32\">10000</p></instance></array>").getBytes("UTF-8"));
        Window wizard = addBundle();
        click(waitFor(() -> button(wizard, "Next >")));
        // The planning rules pass; the utilization rule runs on the next page.
        assertNotNull(waitFor(() -> text(wizard, "All rules passed.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The storage processors are too busy for the installation.")));
        assertNotNull(text(wizard, "Utilization of SP A: 90%, SP B: 9%"));
        SwingUtilities.invokeAndWait(wizard::dispose);
        // The plain data is written back so later tests see idle processors.
        Files.write(_data.toPath(), "<array><include resource=\"/standin/array.xml\"/></array>".getBytes("UTF-8"));
    }

    /** Install Software's file page refuses a bundle of release 04.30, made for other hardware than the array's model SI-100. */
    @Test
    public void bundleForOtherHardwareIsRefused() throws Exception {
        File bundle = bundle("04.30.000.5", 130, "");
        task("Install Software", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard installs software"));
        click(waitFor(() -> button(wizard, "Next >")));
        add(wizard, bundle);
        // The refusal's text starts with the bundle's full path.
        Window refusal = waitFor(() -> windowWith(bundle.getPath() + " is not made for the hardware model of this storage system."));
        click(waitFor(() -> button(refusal, "OK")));
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    @Test
    public void packageIsTransferredAndTheRulesRun() throws Exception {
        Window wizard = addBundle();
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "All rules passed.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The processor utilization check passed.")));
        // Next after the utilization check leads to the poll rate page.
        click(waitFor(() -> button(wizard, "Next >")));
        // the stand-in's hosts are logged in: the installation waits their path polling between the SPs
        assertNotNull(waitFor(() -> text(wizard, "Enter how often the hosts check their paths")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "These packages will be installed:")));
        assertNotNull(text(wizard, "The installation waits 360 seconds between the storage processors"));
        click(waitFor(() -> button(wizard, "Next >")));
        // the status page: the array's history of the operation, its packages and its result
        assertNotNull(waitFor(() -> text(wizard, "<html>The operation completed successfully.")));
        // The status page lists both packages of the bundle by name.
        assertNotNull(text(wizard, "VNX-Block-Base"));
        assertNotNull(text(wizard, "VNX-Block-Compression"));
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "Finish")));
        // the install's events are in SP A's event log
        task("SP A Event Log", "SYSTEM", "MONITORING_AND_ALERTS");
        // Opening the event log first asks a question, answered Yes; a null container searches all
        // windows.
        click(waitFor(() -> button(null, "Yes")));
        // The event table is known by its first row, whose column 4 holds the message of the
        // install's start.
        JTable events = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() > 0
                        && "Install started successfully".equals(((JTable) c).getValueAt(0, 4))) {
                        return (JTable) c;
                    }
                }
            }
            return null;
        });
        // Column 7 names the SP the event came from.
        assertEquals("SP A", events.getValueAt(0, 7));
        // Closes the window that holds the event table.
        SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(events)::dispose);
    }

    /** The poll rate page: a number pasted too long for the field's number leaves Next disabled. */
    @Test
    public void pollRateTooLongForANumberDisablesNext() throws Exception {
        Window wizard = addBundle();
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "All rules passed.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The processor utilization check passed.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Enter how often the hosts check their paths")));
        // The first showing editable text field on the page is the poll rate field.
        JTextField delay = waitFor(() -> {
            for (Component c : components(wizard)) {
                if (c instanceof JTextField && c.isShowing() && ((JTextField) c).isEditable()) {
                    return (JTextField) c;
                }
            }
            return null;
        });
        // With the default value Next is enabled; button finds only enabled buttons, so null below
        // means disabled.
        assertNotNull(waitFor(() -> button(wizard, "Next >")));
        // Eleven digits exceed the largest int, 2147483647, which has ten.
        SwingUtilities.invokeAndWait(() -> delay.setText("12345678901"));
        // Checked right after setText returns on the event thread, with no wait, so Next must
        // already be disabled by then.
        assertNull(button(wizard, "Next >"));
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    /** Install Software's file page: a file that is no bundle is refused, then a bundle of two packages is taken. */
    private static Window addBundle() throws Exception {
        File bundle = bundle(102);
        // Sixteen zero bytes under a bundle's name in the same directory: not a zip, so extraction
        // fails.
        File broken = new File(bundle.getParentFile(), "Broken-05.33.000.5.102.pbu");
        Files.write(broken.toPath(), new byte[16]);
        task("Install Software", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard installs software"));
        click(waitFor(() -> button(wizard, "Next >")));
        // The broken file goes first, and its refusal must be closed before the real bundle is
        // added.
        for (File file : new File[] { broken, bundle }) {
            add(wizard, file);
            if (file == broken) {
                Window refusal = waitFor(() -> windowWith("The contents of the installation file could not be extracted."));
                click(waitFor(() -> button(refusal, "OK")));
            }
        }
        assertNotNull(waitFor(() -> text(wizard, "Click Next to continue.")));
        return wizard;
    }

    /** A package bundle of two packages, Base of the build and Compression of the next. */
    public static File bundle(int build) throws Exception {
        return bundle("05.33.000.5", build, "");
    }

    /** A package bundle: its list file (with the lines given) and two packages, Base of the build and Compression of the next. */
    private static File bundle(String release, int build, String lines) throws Exception {
        // A new temporary directory for each call, so bundles of the same release and build never
        // overwrite each other.
        File dir = Files.createTempDirectory("pkg").toFile();
        // %03d pads the build to three digits: build 5 gives .005, build 102 stays .102.
        File pkg = new File(dir, String.format("VNX-Block-Base-%s.%03d.pkg", release, build));
        // The packages hold only zero bytes, 4096 for Base and 2048 for Compression.
        Files.write(pkg.toPath(), new byte[4096]);
        // Compression carries the next build: bundle(117) gives Base .117 and Compression .118,
        // the revisions sequentialBundleIsInstalledInItsPasses reads back.
        File pkg2 = new File(dir, String.format("VNX-Block-Compression-%s.%03d.pkg", release, build + 1));
        Files.write(pkg2.toPath(), new byte[2048]);
        File lst = new File(dir, String.format("VNX-Block-%s.%03d.lst", release, build));
        // Format line, then the extra lines, then one File line per package with the name quoted;
        // extra lines must end in a newline, as the sequential mode line does.
        Files.write(lst.toPath(), ("ListFileFormatVersion = 2.0\n" + lines + "File = \"" + pkg.getName() + "\"\nFile = \"" + pkg2.getName() + "\"\n").getBytes("UTF-8"));
        // The bundle takes the list file's name with .pbu in place of .lst.
        File bundle = new File(dir, String.format("VNX-Block-%s.%03d.pbu", release, build));
        // Each file becomes an entry named by its file name alone, list file first;
        // try-with-resources closes the zip, which writes its directory.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(bundle))) {
            for (File f : new File[] { lst, pkg, pkg2 }) {
                zip.putNextEntry(new ZipEntry(f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
        return bundle;
    }

    /** The file page's Add... takes the file. */
    public static void add(Window wizard, File file) throws Exception {
        click(waitFor(() -> button(wizard, "Add...")));
        choose(file);
    }

    /** The file chooser showing takes the file. */
    public static void choose(File file) throws Exception {
        // Searched in all windows, as the chooser sits in a window of its own.
        JFileChooser chooser = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JFileChooser && c.isShowing()) {
                        return (JFileChooser) c;
                    }
                }
            }
            return null;
        });
        // Posted with invokeLater: approving can open a modal dialog, such as the refusal in
        // addBundle, and the runnable would not return until that dialog closed, leaving this
        // thread unable to close it.
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(file);
            // Both selections are set, so the chooser returns this file whether it is read through
            // getSelectedFile or getSelectedFiles.
            chooser.setSelectedFiles(new File[] { file });
            chooser.approveSelection();
        });
    }

    /** Prepare for Installation, "Check the system only": the bundle of the build, the health check, the planning rules, the manual checks, then the plan is saved. */
    private static File prepare(int build) throws Exception {
        File bundle = bundle(build);
        task("Prepare for Installation", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard prepares an installation"));
        // Check the system only skips the download steps, so the file page comes next.
        click(waitFor(() -> button(wizard, "Check the system only")));
        click(waitFor(() -> button(wizard, "Next >")));
        add(wizard, bundle);
        // Each page's text is awaited before its Next: file page, health check, planning rules,
        // poll rate, manual checks.
        for (String page : new String[] { "Click Next to continue.", "The system passed the health check. Click Next to continue.", "All rules passed.", "Enter how often the hosts check their paths", "Click Next when the checks are done." }) {
            assertNotNull(waitFor(() -> text(wizard, page)));
            click(waitFor(() -> button(wizard, "Next >")));
        }
        assertNotNull(waitFor(() -> text(wizard, "The installation plan is saved in the software repository.")));
        click(waitFor(() -> button(wizard, "Finish")));
        // Returned so callers can compare the plan's saved path with it.
        return bundle;
    }

    /** Prepare for Installation, "Check the system only", writes the plan Express Install reads: the software chosen, the planning rules done. */
    @Test
    public void planCheckedOnlyHoldsTheSoftwareAndTheRules() throws Exception {
        File bundle = prepare(110);
        // Reads the plan saved for the array's serial, the same serial later tests write and
        // delete plans for.
        SWInstallPlanningInfo plan = new SWInstallPlanningFileHandler("APM00000000001").readInfoFromFile();
        // The first file selection must be the bundle's path exactly as it was added.
        assertEquals(bundle.getPath(), ((SWInstallPlanningInfo.FileInfo) plan.fileSelectionInfo.fileSelections.get(0)).path);
        assertTrue(plan.planningRulesInfo.rulesCompleted);
        // Deleted so Install Software in later tests does not open on this plan.
        SWInstallPlanningFileHandler.deletePlanningInfoFile("APM00000000001");
    }

    /** Prepare for Installation's health check: a host logged in to SP A only fails it until its Override box is checked. */
    @Test
    public void hostOnOneSPFailsTheHealthCheckUntilOverridden() throws Exception {
        // Marks web01's target map entry as not logged in; the health check then finds web01 on SP
        // A only.
        Files.write(_data.toPath(), ("<array><include resource=\"/standin/array.xml\"/><instance class=\"EV_TargetMapEntry\" key=\"tme.web01.1\">"
            + "<p name=\"IsLoggedIn\" type=\"boolean\">false</p></instance></array>").getBytes("UTF-8"));
        task("Prepare for Installation", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard prepares an installation"));
        click(waitFor(() -> button(wizard, "Check the system only")));
        click(waitFor(() -> button(wizard, "Next >")));
        add(wizard, bundle(113));
        assertNotNull(waitFor(() -> text(wizard, "Click Next to continue.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The health check found problems")));
        // Next stays disabled while the host fails.
        assertNull(button(wizard, "Next >"));
        // The host table is the showing table with two rows.
        JTable hosts = waitFor(() -> {
            for (Component c : components(wizard)) {
                if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == 2) {
                    return (JTable) c;
                }
            }
            return null;
        });
        // Column 1 holds the host name; web01 is row 0, or else row 1.
        int web01 = "web01".equals(hosts.getValueAt(0, 1)) ? 0 : 1;
        // a double click on the host tells why it fails: the SP it is logged in to
        SwingUtilities.invokeLater(() -> {
            hosts.setRowSelectionInterval(web01, web01);
            // A MOUSE_CLICKED with click count 2 at (5,5), after selecting the row, acts as the
            // double click; it is posted without waiting because it opens a modal message.
            hosts.dispatchEvent(new java.awt.event.MouseEvent(hosts, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        });
        click(waitFor(() -> button(windowWith("web01: The host is logged in to SP A only."), "OK")));
        // Column 2 is the Override box; checking it for web01 must enable Next.
        SwingUtilities.invokeAndWait(() -> hosts.setValueAt(true, web01, 2));
        assertNotNull(waitFor(() -> button(wizard, "Next >")));
        click(button(wizard, "Cancel"));
        // The plain data is written back so later health checks pass.
        Files.write(_data.toPath(), "<array><include resource=\"/standin/array.xml\"/></array>".getBytes("UTF-8"));
    }

    /** A rule's revision range as written in RevisionChecker's example ("a - b") holds its bounds and what lies between. */
    @Test
    public void revisionRangeHoldsItsBounds() {
        // Both ends are full revisions: 003 lies on the lower bound, 005 inside, and 010 just past
        // the upper bound 009.
        String range = "04.32.000.1.003 - 04.32.000.1.009";
        assertTrue(RevisionChecker.isRevSupported("04.32.000.1.003", range));
        assertTrue(RevisionChecker.isRevSupported("04.32.000.1.005", range));
        assertFalse(RevisionChecker.isRevSupported("04.32.000.1.010", range));
    }

    /** Install Software with a plan: Express install, preselected, runs every step to the end, and the array has the plan's packages. */
    @Test
    public void expressInstallRunsThePlan() throws Exception {
        // The plan from prepare(111) names a bundle with Base .111 and Compression .112.
        prepare(111);
        task("Install Software", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard installs software"));
        // With a saved plan the start page offers Express install and has it selected.
        assertTrue(waitFor(() -> button(wizard, "Express install: the wizard runs every step with the recommended settings.")).isSelected());
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The wizard installs the software with the settings below.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The wizard has run every step of the installation.")));
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "Finish")));
        // A second Install Software opens only to read the array's software list.
        task("Install Software", "SERVICE_TASKS", "SOFTWARE");
        Window install = waitFor(() -> windowWith("This wizard installs software"));
        click(waitFor(() -> button(install, "Custom install: choose the packages and each step yourself.")));
        click(waitFor(() -> button(install, "Next >")));
        // The list table is the one whose first column holds the Compression package.
        JTable list = waitFor(() -> tableWith(install, "VNX-Block-Compression"));
        // Column 1 is the installed revision: build 111 plus one.
        assertEquals("05.33.000.5.112", list.getValueAt(row(list, "VNX-Block-Compression"), 1));
        SwingUtilities.invokeAndWait(install::dispose);
    }

    /**
     * A plan naming a bundle whose packages are on the array (transferred there before): Custom Install
     * shows the pre-staged page, "Choose other software" goes to the file page, and the software on the
     * array is installed; installed again so, the status page and the software list show its packages once.
     */
    @Test
    public void preStagedSoftwareIsInstalledOrOtherChosen() throws Exception {
        // Build 115: Base .115 and Compression .116.
        File bundle = bundle(115);
        // Each .pkg file is sent with an HTTP PUT to the array's /temp/sa/ path, as if transferred
        // before; the list file and the bundle are not sent.
        for (File pkg : bundle.getParentFile().listFiles((d, n) -> n.endsWith(".pkg"))) {
            new com.emc.navisphere.commapi.http.client.JNfxHTTPClient(60).sendPut("https://127.0.0.1:" + _port + "/temp/sa/" + pkg.getName(), "", pkg, null);
        }
        // A plan built by hand: no SP reboot and one file selection, the bundle's path.
        SWInstallPlanningInfo plan = new SWInstallPlanningInfo();
        plan.fileSelectionInfo.requiresSPReboot = false;
        plan.fileSelectionInfo.addFileSelection(new SWInstallPlanningInfo.FileInfo(bundle.getPath()));
        try {
            // Two passes install the same software twice, so the second shows whether a repeat
            // lists its packages once.
            for (int pass = 0; pass < 2; pass++) {
                // Written at the start of each pass, so both passes start with the plan.
                new SWInstallPlanningFileHandler("APM00000000001").writeInfoToFile(plan);
                task("Install Software", "SERVICE_TASKS", "SOFTWARE");
                Window wizard = waitFor(() -> windowWith("This wizard installs software"));
                click(waitFor(() -> button(wizard, "Next >")));
                // The first pass also tries Choose other software: answering No to the question
                // that follows opens the file page, and Back returns to the pre-staged choice.
                if (pass == 0) {
                    click(waitFor(() -> button(wizard, "Choose other software to install")));
                    click(waitFor(() -> button(wizard, "Next >")));
                    click(waitFor(() -> button(null, "No")));
                    assertNotNull(waitFor(() -> button(wizard, "Add...")));
                    click(waitFor(() -> button(wizard, "< Back")));
                }
                click(waitFor(() -> button(wizard, "Install the software that is already on the storage system")));
                click(waitFor(() -> button(wizard, "Next >")));
                assertNotNull(waitFor(() -> text(wizard, "All rules passed.")));
                click(waitFor(() -> button(wizard, "Next >")));
                assertNotNull(waitFor(() -> text(wizard, "The processor utilization check passed.")));
                click(waitFor(() -> button(wizard, "Next >")));
                assertNotNull(waitFor(() -> text(wizard, "Enter how often the hosts check their paths")));
                click(waitFor(() -> button(wizard, "Next >")));
                assertNotNull(waitFor(() -> text(wizard, "These packages will be installed:")));
                click(waitFor(() -> button(wizard, "Next >")));
                assertNotNull(waitFor(() -> text(wizard, "<html>The operation completed successfully.")));
                // Exactly one label on the status page reads the Compression package's name.
                assertEquals(1, components(wizard).stream().filter(c -> c instanceof JLabel && "VNX-Block-Compression".equals(((JLabel) c).getText())).count());
                click(waitFor(() -> button(wizard, "Next >")));
                click(waitFor(() -> button(wizard, "Finish")));
            }
            // With no plan, Next on the start page leads to the array's software list.
            SWInstallPlanningFileHandler.deletePlanningInfoFile("APM00000000001");
            task("Install Software", "SERVICE_TASKS", "SOFTWARE");
            Window install = waitFor(() -> windowWith("This wizard installs software"));
            click(waitFor(() -> button(install, "Next >")));
            JTable list = waitFor(() -> tableWith(install, "VNX-Block-Compression"));
            // The Compression package must fill exactly one row of the list.
            assertEquals(1, java.util.stream.IntStream.range(0, list.getRowCount()).filter(r -> "VNX-Block-Compression".equals(list.getValueAt(r, 0))).count());
            SwingUtilities.invokeAndWait(install::dispose);
        } finally {
            // Runs on failure too, so no later Install Software opens on this plan.
            SWInstallPlanningFileHandler.deletePlanningInfoFile("APM00000000001");
        }
    }

    /** Custom Install of a sequential bundle (NduInstallMode sequential) installs its packages one pass each. */
    @Test
    public void sequentialBundleIsInstalledInItsPasses() throws Exception {
        // The extra list line sets NduInstallMode to sequential; build 117 gives Base .117 and
        // Compression .118.
        File bundle = bundle("05.33.000.5", 117, "NduInstallMode = \"sequential\"\n");
        task("Install Software", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard installs software"));
        click(waitFor(() -> button(wizard, "Next >")));
        add(wizard, bundle);
        assertNotNull(waitFor(() -> text(wizard, "Click Next to continue.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The wizard installs this software in several parts.")));
        click(waitFor(() -> button(wizard, "Next >")));
        // Two parts for the two packages; the page is read as it reaches 2 of 2.
        assertNotNull(waitFor(() -> text(wizard, "Installing part 2 of 2")));
        assertNotNull(waitFor(() -> text(wizard, "Parts installed: 2 of 2")));
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "Finish")));
        task("Install Software", "SERVICE_TASKS", "SOFTWARE");
        Window install = waitFor(() -> windowWith("This wizard installs software"));
        click(waitFor(() -> button(install, "Next >")));
        JTable list = waitFor(() -> tableWith(install, "VNX-Block-Compression"));
        // Both revisions are read back, one for each package.
        assertEquals("05.33.000.5.117", list.getValueAt(row(list, "VNX-Block-Base"), 1));
        assertEquals("05.33.000.5.118", list.getValueAt(row(list, "VNX-Block-Compression"), 1));
        SwingUtilities.invokeAndWait(install::dispose);
    }

    @Test
    public void uninstallRemovesThePackage() throws Exception {
        // Turns on engineering mode through DiskConvertWizardTest's helper before Uninstall
        // Software is asked for; sorting last by name, this runs after the tests that install the
        // Base package it removes.
        com.emc.navisphere.gui.plugins.siw.DiskConvert.DiskConvertWizardTest.engineeringMode();
        task("Uninstall Software", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard removes software"));
        click(waitFor(() -> button(wizard, "Next >")));
        // The installed software table, known by the Base package in its first column.
        JTable installed = waitFor(() -> tableWith(wizard, "VNX-Block-Base"));
        SwingUtilities.invokeAndWait(() -> installed.setRowSelectionInterval(row(installed, "VNX-Block-Base"), row(installed, "VNX-Block-Base")));
        // The add button is known by its tooltip, not a text, and is polled for until it is
        // enabled after the selection.
        AbstractButton add = waitFor(() -> {
            for (Component c : components(wizard)) {
                if (c instanceof AbstractButton && c.isEnabled() && "Add the selected package to the software to remove".equals(((AbstractButton) c).getToolTipText())) {
                    return (AbstractButton) c;
                }
            }
            return null;
        });
        click(add);
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Enter how often the hosts check their paths")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "These packages will be removed:")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "<html>The operation completed successfully.")));
        // The status page names the operation Uninstall.
        assertNotNull(text(wizard, "Uninstall"));
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "Finish")));
        // the array's software list no longer holds the package
        task("Install Software", "SERVICE_TASKS", "SOFTWARE");
        Window install = waitFor(() -> windowWith("This wizard installs software"));
        click(waitFor(() -> button(install, "Next >")));
        // Waits for the list by a package that stays, so the list is loaded before the Base
        // package's absence is checked.
        JTable list = waitFor(() -> tableWith(install, "VNX-Block-Operating-Environment"));
        assertEquals(-1, row(list, "VNX-Block-Base"));
        SwingUtilities.invokeAndWait(install::dispose);
    }

    @Test
    public void hotFixIsDownloadedFromTheSupportSiteAndInstalled() throws Exception {
        // The hot fix file the download must create in the repository's Downloads folder; deleted
        // first, so only a fresh download passes.
        File downloaded = new File(com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation.getRepositoryBaseLocation(), "Downloads/VNX-Block-HotFix-05.33.000.5.052.ndu");
        Files.deleteIfExists(downloaded.toPath());
        task("Install Hotfix", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard installs a hot fix"));
        click(waitFor(() -> button(wizard, "Download a hot fix and install it")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The hot fixes the support site offers")));
        click(waitFor(() -> button(wizard, "Next >")));
        // Signs in if asked, then waits until the file exists.
        signInAndWaitFor(downloaded);
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Connected to the storage system")));
        click(waitFor(() -> button(wizard, "Next >")));
        // the downloaded file is transferred to the array: its row's status reads Done
        assertNotNull(waitFor(() -> {
            for (Component c : components(wizard)) {
                // Only a showing one-row table counts; its column 1 cell holds a JLabel whose text
                // is the transfer status.
                Object status = c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == 1 ? ((JTable) c).getValueAt(0, 1) : null;
                if (status instanceof JLabel && "Done".equals(((JLabel) status).getText())) {
                    return c;
                }
            }
            return null;
        }));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "All rules passed.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "These packages will be installed:")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "<html>The operation completed successfully.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The hot fix is installed on StandInArray")));
        click(waitFor(() -> button(wizard, "Finish")));
    }

    @Test
    public void hotFixIsInstalled() throws Exception {
        File fix = new File(Files.createTempDirectory("fix").toFile(), "VNX-Block-HotFix-05.33.000.5.052.ndu");
        Files.write(fix.toPath(), new byte[4096]);
        task("Install Hotfix", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard installs a hot fix"));
        click(waitFor(() -> button(wizard, "Install a hot fix already downloaded")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Connected to the storage system")));
        click(waitFor(() -> button(wizard, "Next >")));
        add(wizard, fix);
        assertNotNull(waitFor(() -> text(wizard, "Click Next to continue.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "All rules passed.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "These packages will be installed:")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "<html>The operation completed successfully.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The hot fix is installed on StandInArray")));
        click(waitFor(() -> button(wizard, "Finish")));
    }

    @Test
    public void hotFixWizardCancelledBeforeInstallingLeavesNoResumeMessage() throws Exception {
        task("Install Hotfix", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard installs a hot fix"));
        click(waitFor(() -> button(wizard, "Install a hot fix already downloaded")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Connected to the storage system")));
        click(waitFor(() -> button(wizard, "Next >")));
        // Cancel on the file page, before any install starts.
        click(waitFor(() -> button(wizard, "Cancel")));
        // A false result keeps waitFor polling, so this lasts until the wizard is hidden.
        waitFor(() -> !wizard.isShowing());
        // Two seconds for a message that would follow the close to show.
        Thread.sleep(2000);
        // No showing window may hold a text starting with the raw key.
        assertNull(windowWith("TO_RESUME_INSTALL_NOTIFICATION"));
    }

    /** Prepare for Installation, "Download the software and check the system": the file page takes the build's downloaded bundle, and the plan is saved. */
    @Test
    public void planDownloadsTheBundleAndChecksTheSystem() throws Exception {
        // The bundle the download writes for build 102; deleted with the hot fix file so the
        // download must run now.
        File downloaded = new File(com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation.getRepositoryBaseLocation(), "Downloads/VNX-Block-05.33.000.5.102.pbu");
        Files.deleteIfExists(downloaded.toPath());
        Files.deleteIfExists(new File(downloaded.getParentFile(), "VNX-Block-HotFix-05.33.000.5.052.ndu").toPath());
        task("Prepare for Installation", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard prepares an installation"));
        click(waitFor(() -> button(wizard, "Next >")));
        // Model SI-100 and revision 05.33.000.5.050, picked by hand.
        pickSoftware(wizard, "050");
        click(waitFor(() -> button(wizard, "Next >")));
        // The option names build 102 as both the latest build and the latest release.
        click(waitFor(() -> button(wizard, "Install the latest build: 05.33.000.5.102, which is also the latest release")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "These software packages on the support site apply to the storage system.")));
        click(waitFor(() -> button(wizard, "Next >")));
        signInAndWaitFor(downloaded);
        click(waitFor(() -> button(wizard, "Next >")));
        // The page tells where to add the downloaded files; the file page follows.
        assertNotNull(waitFor(() -> text(wizard, "Add them on the file page of Prepare for Installation or Install Software.")));
        click(waitFor(() -> button(wizard, "Next >")));
        // The downloaded bundle itself is added, so the plan names it.
        add(wizard, downloaded);
        for (String page : new String[] { "Click Next to continue.", "The system passed the health check. Click Next to continue.", "All rules passed.", "Enter how often the hosts check their paths", "Click Next when the checks are done." }) {
            assertNotNull(waitFor(() -> text(wizard, page)));
            click(waitFor(() -> button(wizard, "Next >")));
        }
        assertNotNull(waitFor(() -> text(wizard, "The installation plan is saved in the software repository.")));
        click(waitFor(() -> button(wizard, "Finish")));
        SWInstallPlanningFileHandler.deletePlanningInfoFile("APM00000000001");
    }

    /** Prepare for Installation, for a model and revision picked by hand: the software choice reads its texts, no raw key. */
    @Test
    public void planningSoftwareChoiceShowsNoRawKey() throws Exception {
        task("Prepare for Installation", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard prepares an installation"));
        click(waitFor(() -> button(wizard, "Next >")));
        pickSoftware(wizard, "050");
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> button(wizard, "I choose the software myself")));
        // Every showing label and button text is checked; one holding upper-case letters or digits
        // joined by underscores, such as SWINSTALL_DETAILS_STR, fails with the text as message.
        for (Component c : components(wizard)) {
            String text = c instanceof JLabel ? ((JLabel) c).getText() : c instanceof AbstractButton ? ((AbstractButton) c).getText() : null;
            // (?s) lets the dots match across the lines of html texts; SI-100 and 05.33.000.5.050
            // do not match, as they hold no underscore.
            assertFalse(text, c.isShowing() && text != null && text.matches("(?s).*\\b[A-Z0-9]+(_[A-Z0-9]+)+\\b.*"));
        }
        // The label joins model and revision, then a line about the release.
        assertNotNull(text(wizard, "<html>SI-100 - 05.33.000.5.050<br>The storage system runs the latest release."));
        click(button(wizard, "Cancel"));
    }

    /** The planning wizard's "I pick the software": the model SI-100 and the revision 05.33.000.5.<build>. */
    static void pickSoftware(Window wizard, String build) throws Exception {
        click(waitFor(() -> button(wizard, "I pick the software")));
        // SI-100 goes to the model box and 33 to whichever showing box lists it; each wait lasts
        // until a showing combo box offers the item.
        for (String item : new String[] { "SI-100", "33" }) {
            waitFor(() -> {
                for (Component c : components(wizard)) {
                    JComboBox<?> box = c instanceof JComboBox && c.isShowing() ? (JComboBox<?>) c : null;
                    for (int i = 0; box != null && i < box.getItemCount(); i++) {
                        // Items are compared by their string form.
                        if (item.equals(String.valueOf(box.getItemAt(i)))) {
                            final int index = i;
                            // The box is changed on the event thread and true ends the wait; null,
                            // while no box lists the item yet, keeps waitFor polling.
                            SwingUtilities.invokeAndWait(() -> box.setSelectedIndex(index));
                            return true;
                        }
                    }
                }
                return null;
            });
        }
        // Every showing editable text field gets the build, e.g. "050" for revision
        // 05.33.000.5.050.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(wizard)) {
                if (c instanceof JTextField && c.isShowing() && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText(build);
                }
            }
        });
    }

    /** Signs in to the support site stand-in when it asks (once a program), then waits for the downloaded file. */
    static void signInAndWaitFor(File downloaded) throws Exception {
        // Returns the sign-in window if one shows, else whether the file exists: false keeps
        // polling, and true ends the wait when no sign-in was asked and the file came.
        Object found = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && button(w, "Sign In") != null) {
                    return w;
                }
            }
            return downloaded.isFile();
        });
        // Only a window needs filling; a Boolean result means no sign-in was asked.
        if (found instanceof Window) {
            // Fills the password field and each editable text field with the site account.
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : components((Window) found)) {
                    if (c instanceof JPasswordField) {
                        ((JPasswordField) c).setText("secret1");
                    } else if (c instanceof JTextField && ((JTextField) c).isEditable()) {
                        ((JTextField) c).setText("support@site.test");
                    }
                }
            });
            click(button((Window) found, "Sign In"));
        }
        // Waits for the download in either case; a Boolean TRUE passes assertTrue.
        assertTrue(waitFor(downloaded::isFile));
    }

    /**
     * Opens the task whose menu text starts with title, under the section keys given, by
     * navigating there and clicking its menu item.
     */
    static void task(String title, String... path) throws Exception {
        // The navigation path is the scope ID followed by the keys, e.g. {scope, SERVICE_TASKS,
        // SOFTWARE}.
        Object[] full = new Object[path.length + 1];
        full[0] = _scope;
        System.arraycopy(path, 0, full, 1, path.length);
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        FxListMenuItem item = null;
        // the page the login opens may still replace the one asked for: ask again, as a user clicks again
        for (int tries = 0; item == null && tries < 600; tries++) {
            // Navigates at tries 0, 150, 300 and 450, every 15 s at 100 ms a try, within 60 s in
            // all.
            if (tries % 150 == 0) {
                SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(full)));
            }
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    // An item matches when showing, enabled and holding a text starting with the
                    // title; the last match found in the scan is kept.
                    if (c instanceof FxListMenuItem && c.isShowing() && c.isEnabled() && text((Container) c, title) != null) {
                        item = (FxListMenuItem) c;
                    }
                }
            }
            Thread.sleep(100);
        }
        assertNotNull(item);
        // Clicked later on the event thread, as the task may open a modal window.
        SwingUtilities.invokeLater(item::handleClick);
    }

    /**
     * Returns the first showing window holding a showing label or text component whose text starts
     * with textStart, or null; it checks once and does not wait.
     */
    static Window windowWith(String textStart) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && text(w, textStart) != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * With a null container every window is searched by this same method; otherwise only in's
     * tree. Only showing, enabled buttons whose text equals label exactly count, so null also
     * means a disabled button.
     */
    static AbstractButton button(Container in, String label) {
        for (Window w : in == null ? Window.getWindows() : new Window[0]) {
            AbstractButton b = button(w, label);
            if (b != null) {
                return b;
            }
        }
        // For a null container components returns an empty list, so this loop then finds nothing.
        for (Component c : components(in)) {
            if (c instanceof AbstractButton && c.isShowing() && c.isEnabled() && label.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    /**
     * The click is posted, not waited on, so a modal dialog it opens cannot block this thread;
     * callers wait for the click's effect.
     */
    static void click(AbstractButton button) {
        // Fails at once on null, e.g. a button that button did not return because it was disabled.
        assertNotNull(button);
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Returns the first showing table with exactly rows rows, or null.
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
     * Returns the first showing table whose column 0 holds firstColumn in some row, or null.
     */
    private static JTable tableWith(Container in, String firstColumn) {
        for (Component c : components(in)) {
            if (c instanceof JTable && c.isShowing() && row((JTable) c, firstColumn) >= 0) {
                return (JTable) c;
            }
        }
        return null;
    }

    /**
     * Index of the first row whose column 0 equals firstColumn, or -1, which
     * uninstallRemovesThePackage asserts for the removed package.
     */
    private static int row(JTable table, String firstColumn) {
        for (int r = 0; r < table.getRowCount(); r++) {
            if (firstColumn.equals(table.getValueAt(r, 0))) {
                return r;
            }
        }
        return -1;
    }

    /**
     * Looks only at labels and text components, by prefix, so html labels are matched with their
     * leading <html>.
     */
    static Component text(Container in, String start) {
        for (Component c : components(in)) {
            String text = c instanceof JLabel ? ((JLabel) c).getText()
                : c instanceof JTextComponent ? ((JTextComponent) c).getText() : null;
            if (text != null && c.isShowing() && text.startsWith(start)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Depth-first list of every descendant of root, each before its children, root itself left
     * out; null gives an empty list.
     */
    static List<Component> components(Container root) {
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

    /**
     * Calls condition up to 600 times, 100 ms apart, about 60 s, and returns its first value that
     * is neither null nor Boolean.FALSE.
     */
    static <T> T waitFor(Callable<T> condition) throws Exception {
        RuntimeException thrown = null;
        for (int i = 0; i < 600; i++) {
            T value = null;
            try {
                value = condition.call();
            } catch (RuntimeException e) {  // read while the program still builds it (a table's columns): looked at again
                // Kept as the cause of the final failure; checked exceptions are not caught and
                // end the wait at once.
                thrown = e;
            }
            // Lets a condition return either a Boolean or the object it found.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        // After 600 tries the last runtime exception, if any, is attached as the cause.
        throw new AssertionError("condition not met in 60 s", thrown);
    }
}
