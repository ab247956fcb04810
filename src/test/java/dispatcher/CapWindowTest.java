/*
 * Drives the cap window end to end: each test calls probe, which fills a fresh working directory
 * with the two collect zips and a dispatcher.jar of the resources, then starts Probe in a child
 * JVM with a job name and the path of stubs/bin/navicli.exe. Probe starts Dispatcher in that JVM,
 * waits for windows, finds labels, fields and buttons by their text by walking the component tree,
 * and prints what it sees to standard output. probe reads that output back from out.txt for the
 * test to check; the settings test also reads the saved cap.cfg through the dir field. Probe ends
 * with exit 0, or with 1 and a stack trace on any Throwable, which probe turns into a failed
 * assertion.
 */
package dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cap.CapMainReport;
import cap.wizard.CapWizard;
import cap.ftp.CAP_FTPSettings;
import cap.ftp.FTPSiteInfo;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Actions;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The cap window ("Dispatcher cap", needs a display, e.g. Xvfb), run in a child JVM whose working
 * directory holds the two hand-made SP collect zips and dispatcher.jar (the templates): it builds a
 * Cap from the zips and shows their SPs and LUNs; a value changed in Settings is kept.
 */
public class CapWindowTest {
    /**
     * A fresh temporary folder for each test, holding the working directory that probe creates.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by probe and read afterwards by settingsKeepChangedValue to find cap.cfg.
     */
    private File dir;

    /** Runs Probe in a child JVM in a new working directory; returns its output. */
    private String probe(String job) throws Exception {
        dir = tmp.newFolder();
        for (String sp : new String[] {"SPA", "SPB"}) {
            File zip = new File(getClass().getResource("/spcollect/" + sp + "_TEST0001_data.zip").toURI());
            Files.copy(zip.toPath(), new File(dir, zip.getName()).toPath());
        }
        // Two getParent calls climb from the template to the resources directory, whose regular
        // files all become resources/ entries of dispatcher.jar, with forward slashes in their
        // names.
        Path res = new File(getClass().getResource("/resources/templates/styleDefault.xsl").toURI()).toPath().getParent().getParent();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(dir, "dispatcher.jar")));
             Stream<Path> files = Files.walk(res)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                jar.putNextEntry(new ZipEntry("resources/" + res.relativize(p).toString().replace(File.separatorChar, '/')));
                jar.write(Files.readAllBytes(p));
            }
        }
        // The child runs Probe's main with the job name and the navicli.exe path resolved against
        // this JVM's working directory; no headless flag is given, since the window must really
        // show.
        ProcessBuilder child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Duser.home=" + dir, "-cp", System.getProperty("java.class.path"), Probe.class.getName(), job,
            new File("stubs/bin/navicli.exe").getAbsolutePath());
        // the command-line stand-in keeps the array's changes in the test's own store
        child.environment().put("NAVICLI_FILES", new File(dir, "navicli").getPath());
        // Output and errors go to out.txt in the working directory.
        Process p = child.directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt")).start();
        // A time limit applies because a window can keep the child running; after 120 seconds it
        // is killed, and out.txt is still read so the message shows how far it got.
        boolean done = p.waitFor(120, TimeUnit.SECONDS);
        if (!done) {
            p.destroyForcibly();
        }
        String out = new String(Files.readAllBytes(new File(dir, "out.txt").toPath()), "ISO-8859-1");
        // Checked before exitValue, which throws IllegalThreadStateException for a process that
        // has not ended.
        assertTrue("child JVM did not end: " + out, done);
        // The whole output is the message, so a failing job shows the stack trace Probe printed.
        assertEquals(out, 0, p.exitValue());
        return out;
    }

    @Test
    public void showsSpsAndLunsOfCollectZips() throws Exception {
        String out = probe("report");
        // The SP part lies between the === SP and === LUN Info headers Probe prints, so these
        // checks cannot be met by text from the LUN report.
        String sp = out.substring(out.indexOf("=== SP"), out.indexOf("=== LUN Info"));
        assertTrue(sp, sp.contains("TEST0001") && sp.contains("CX3-20") && sp.contains("127.0.0.2"));
        String lun = out.substring(out.indexOf("=== LUN Info"));
        assertTrue(lun, lun.contains("LUN 1") && lun.contains("DATA2"));
    }

    @Test
    public void settingsKeepChangedValue() throws Exception {
        String out = probe("settings");
        // Both lines are printed by the settings job: the value after OK and the value the dialog
        // shows when opened again.
        assertTrue(out, out.contains("archive after OK: archive2") && out.contains("archive shown again: archive2"));
        // cap.cfg is expected in the working directory, holding the new archive path.
        String cfg = new String(Files.readAllBytes(new File(dir, "cap.cfg").toPath()), "ISO-8859-1");
        assertTrue(cfg, cfg.contains("archivePath=") && cfg.contains("archive2"));
    }

    @Test
    public void installWizardRefusesWrongAddressThenChecksTheArraysDisks() throws Exception {
        String out = probe("install");
        // The install job first gives an SP A address the serial cannot be read from and expects
        // to stay on the address page, then a reachable one, after which the disk warning is
        // printed.
        assertTrue(out, out.contains("Could not retrieve storage system serial from 127.0.0.9")
            && out.contains("address page still shown"));
        assertTrue(out, out.contains("WARNING: 2 unbound disks and 7 disks with bound LUNs have been detected."));
    }

    @Test
    public void configurationReviewRefusesWrongAddressThenListsTheArray() throws Exception {
        String out = probe("review");
        assertTrue(out, out.contains("refused: Please fix the following errors:")
            && out.contains("Could not retrieve storage system serial from 127.0.0.9"));
        // After the refused address and a corrected one, the list must hold exactly TEST0002 and
        // Next must lead to the Collect Host Data page.
        assertTrue(out, out.contains("arrays: [TEST0002]") && out.contains("next page: Collect Host Data"));
    }

    @Test
    public void logAssessmentCountsTheCollectsEvents() throws Exception {
        String out = probe("assessment");
        // \b after the count stops 2 from matching the start of a longer number.
        assertTrue(out, out.contains("Healthcheck") && out.matches("(?s).*Drive Hard Media Errors\\(920\\):\\s+2\\b.*"));
    }

    /** The child: runs "Dispatcher cap" and works the window as a user does. */
    public static class Probe {
        /**
         * Polls up to 150 times at 200 ms, about 30 seconds, for a showing window of the type;
         * windows that exist but are hidden are passed over.
         */
        static Window waitFor(Class<?> type) throws Exception {
            for (int i = 0; i < 150; i++) {
                for (Window w : Window.getWindows()) {
                    if (type.isInstance(w) && w.isShowing()) {
                        return w;
                    }
                }
                Thread.sleep(200);
            }
            // Thrown when no window appears in time; main prints it and exits with 1.
            throw new AssertionError("no " + type.getSimpleName());
        }

        /**
         * Depth-first walk adding each showing descendant of the type; it still descends into
         * hidden containers, but isShowing is false under a hidden parent, so nothing there is
         * added.
         */
        static void collect(Container c, Class<?> type, List<Component> found) {
            for (Component child : c.getComponents()) {
                if (type.isInstance(child) && child.isShowing()) {
                    found.add(child);
                }
                if (child instanceof Container) {
                    collect((Container) child, type, found);
                }
            }
        }

        /** The text field or combo box labelled with this text (label above or beside it). */
        static Component field(Container c, String label) {
            List<Component> labels = new ArrayList<Component>();
            collect(c, JLabel.class, labels);
            for (Component l : labels) {
                // String.valueOf turns a null label text into the string null so equals cannot
                // throw; trim lets a padded label match.
                if (label.equals(String.valueOf(((JLabel) l).getText()).trim())) {
                    // Climbs from the label's parent outward and returns the first field in the
                    // smallest enclosing container holding any; text fields are collected before
                    // combo boxes, so within one container a text field wins.
                    for (Container p = l.getParent(); p != null; p = p.getParent()) {
                        List<Component> fields = new ArrayList<Component>();
                        collect(p, JTextField.class, fields);
                        collect(p, JComboBox.class, fields);
                        if (!fields.isEmpty()) {
                            return fields.get(0);
                        }
                    }
                }
            }
            // Thrown on the event thread when called from set, so it reaches the caller wrapped by
            // invokeAndWait.
            throw new AssertionError("no field " + label);
        }

        static void set(Container c, String label, String value) throws Exception {
            // invokeAndWait runs the lookup and change on the event thread and returns only when
            // done, so the next step sees the new value; errors come back wrapped in
            // InvocationTargetException.
            SwingUtilities.invokeAndWait(() -> {
                Component f = field(c, label);
                // For a non-editable combo box setSelectedItem changes the selection only to an
                // item equal to one in its list; any other component is taken to be a text field.
                if (f instanceof JComboBox) {
                    ((JComboBox<?>) f).setSelectedItem(value);
                } else {
                    ((JTextField) f).setText(value);
                }
            });
        }

        /** Presses the shown button with this text in any window, once there is one. */
        static void press(String text) throws Exception {
            // Searches every window, so buttons of message boxes are found as well as the
            // wizard's; a disabled button with the text is passed over and looked for again on the
            // next try.
            for (int i = 0; i < 150; i++) {
                for (Window w : Window.getWindows()) {
                    List<Component> buttons = new ArrayList<Component>();
                    collect(w, AbstractButton.class, buttons);
                    for (Component b : buttons) {
                        if (text.equals(((AbstractButton) b).getText()) && b.isEnabled()) {
                            // Queued with invokeLater so this thread is not held if the click
                            // opens a modal dialog; the one-second sleep follows before the caller
                            // goes on.
                            SwingUtilities.invokeLater(((AbstractButton) b)::doClick);
                            Thread.sleep(1000);
                            return;
                        }
                    }
                }
                Thread.sleep(200);
            }
            throw new AssertionError("no button " + text);
        }

        /** The text of the first shown label or button containing this text, once there is one. */
        static String label(String part) throws Exception {
            // Up to 300 tries at 200 ms, about a minute; buttons count as well as labels, and the
            // first text containing part is returned, so callers can both wait for a page and
            // print a message.
            for (int i = 0; i < 300; i++) {
                for (Window w : Window.getWindows()) {
                    List<Component> labels = new ArrayList<Component>();
                    collect(w, JLabel.class, labels);
                    collect(w, AbstractButton.class, labels);
                    for (Component l : labels) {
                        // The list mixes labels and buttons, so the text is read through the
                        // matching type.
                        String text = l instanceof JLabel ? ((JLabel) l).getText() : ((AbstractButton) l).getText();
                        if (text != null && text.contains(part)) {
                            return text;
                        }
                    }
                }
                Thread.sleep(200);
            }
            throw new AssertionError("no label " + part);
        }

        /** Fills the registration page and the run settings page, and goes on to the address page. */
        static void register(Window wizard) throws Exception {
            set(wizard, "Engagement Type", "CSI Task Number");
            set(wizard, "Engagement Number:", "1234567");
            set(wizard, "User's First Name:", "Ann");
            set(wizard, "User's Last Name:", "Tester");
            set(wizard, "Company Name:", "Acme");
            set(wizard, "Email Address:", "ann@acme.example");
            set(wizard, "Site ID:", "S1");
            set(wizard, "Site Name:", "Lab");
            set(wizard, "Activity Type", "New Install");
            // The first Next leaves the registration page; waiting for the Max Run Time label
            // confirms the run settings page before the second Next.
            press("Next");
            label("Max Run Time (minutes):");
            press("Next");
            // Returns only once the address page shows, so callers can fill in the SP addresses.
            label("SP A Address:");
        }

        /**
         * The first showing text field of the content pane is taken as the archive path, so the
         * test depends on that field coming first.
         */
        static JTextField archiveField(JDialog settings) {
            List<Component> fields = new ArrayList<Component>();
            collect(settings.getContentPane(), JTextField.class, fields);
            return (JTextField) fields.get(0);
        }

        static JDialog openSettings(CapMainReport window) throws Exception {
            // Queued on the event thread, so this thread is not held if the dialog is modal.
            SwingUtilities.invokeLater(window::showSettingsDialog);
            // waitFor returns the first showing JDialog of any kind; a half-second pause follows
            // before its fields are read.
            JDialog d = (JDialog) waitFor(JDialog.class);
            Thread.sleep(500);
            return d;
        }

        /** Dispatcher (default package) as the user starts it. */
        static void dispatch(String... args) throws Exception {
            // A class in the default package cannot be imported from a named package, so
            // Dispatcher is loaded by name and main is called through reflection; the cast to
            // Object passes args as the one String[] argument instead of spreading it as varargs.
            Class.forName("Dispatcher").getMethod("main", String[].class).invoke(null, (Object) args);
        }

        public static void main(String[] args) {
            // Every outcome ends with System.exit, because the window's event thread would keep
            // the JVM alive after run returns.
            try {
                run(args);
            } catch (Throwable t) {
                // the cap window sends System.err to its own log
                t.printStackTrace(System.out);
                // Exit code 1 makes probe's exit-value assertion fail, with this stack trace in
                // out.txt.
                System.exit(1);
            }
            System.exit(0);
        }

        static void run(String[] args) throws Exception {
            // The working directory probe gave the child, holding the zips and dispatcher.jar.
            File dir = new File(".").getAbsoluteFile();
            if (args[0].equals("assessment")) {
                // the SPs' collects (with their event logs) from the command-line stand-in
                String[] spcollect = {"spcollect"}, list = {"managefiles", "-list"};
                // The steps are spcollect on both SPs, a pause, a file list on both, a pause, and
                // another list; a null step sleeps 3.5 seconds and breaks out of the address loop,
                // so each pause happens once, not once per SP.
                for (String[] cmd : new String[][] {spcollect, null, list, null, list}) {
                    for (String ip : new String[] {"127.0.0.1", "127.0.0.2"}) {
                        if (cmd == null) {
                            Thread.sleep(3500);
                            break;
                        }
                        // Each command line is the navicli.exe path from args[1], -h, the SP
                        // address and the command words; inheritIO sends its output to this JVM's
                        // output, which is out.txt.
                        List<String> line = new ArrayList<String>(java.util.Arrays.asList(args[1], "-h", ip));
                        line.addAll(java.util.Arrays.asList(cmd));
                        new ProcessBuilder(line).inheritIO().start().waitFor();
                    }
                }
                List<String> zips = new ArrayList<String>();
                // NAVICLI_FILES, set by probe, holds the files the command-line program kept;
                // every file ending in _data.zip at any depth is copied here by its bare name, and
                // Files.copy throws if two share a name.
                try (Stream<Path> files = Files.walk(new File(System.getenv("NAVICLI_FILES")).toPath())) {
                    for (Path z : (Iterable<Path>) files.filter(f -> f.toString().endsWith("_data.zip"))::iterator) {
                        Files.copy(z, new File(dir, z.getFileName().toString()).toPath());
                        zips.add(z.getFileName().toString());
                    }
                }
                // Set before Dispatcher starts in this JVM, so the run sees
                // standin.mergelogs.MergeLogs as mergelogs.class.
                System.setProperty("mergelogs.class", "standin.mergelogs.MergeLogs");
                List<String> cap = new ArrayList<String>(zips);
                // cap goes first, so the zips found follow as its arguments in walk order.
                cap.add(0, "cap");
                dispatch(cap.toArray(new String[0]));
                waitFor(CapMainReport.class);
                Thread.sleep(3000);
                // The named action of CapMainReport.APPL is fired on the event thread with a new
                // object as the event source.
                SwingUtilities.invokeLater(() -> Actions.find(CapMainReport.APPL, "Storage System Log Assessment")
                    .actionPerformed(new ActionEvent(new Object(), ActionEvent.ACTION_PERFORMED, "")));
                // Waits until a label or button with Report Type shows, then pauses two seconds
                // before reading the text areas.
                label("Report Type");
                Thread.sleep(2000);
                List<Component> areas = new ArrayList<Component>();
                for (Window w : Window.getWindows()) {
                    collect(w, JTextArea.class, areas);
                }
                // The first text area found over all windows is printed; the test expects the
                // assessment's event counts in it.
                System.out.println(((JTextArea) areas.get(0)).getText());
            } else if (args[0].equals("install") || args[0].equals("review")) {
                // Saved before Dispatcher starts so the window uses them: the navicli path from
                // args[1] and the classic default mode.
                CAP_Settings.setNaviCliPath(args[1]);
                CAP_Settings.setDefaultMode(SpCollectParams.DEFAULT_CLASSIC);
                CAP_Settings.getSettings().saveSettings();
                dispatch("cap");
                CapMainReport window = (CapMainReport) waitFor(CapMainReport.class);
                boolean install = args[0].equals("install");
                // install opens the install process wizard and review the site assessment wizard;
                // register fills the pages both share up to the address page.
                SwingUtilities.invokeLater(install ? window::showInstallProcessWizard : window::showSiteAssessmentWizard);
                Window wizard = waitFor(CapWizard.class);
                register(wizard);
                set(wizard, "SP A Address:", "127.0.0.9");
                set(wizard, "SP B Address:", "127.0.0.2");
                if (install) {
                    // With the rejected SP A address, Next must leave the wizard on the address
                    // page, which is looked for after three seconds and reported.
                    press("Next");
                    Thread.sleep(3000);
                    label("SP A Address:");
                    System.out.println("address page still shown");
                    set(wizard, "SP A Address:", "127.0.0.1");
                    press("Next");
                    // Prints the unbound-disk warning text, waiting until it shows after the
                    // corrected address.
                    System.out.println(label("unbound disks"));
                    // Abort leaves the wizard so the job can end.
                    press("Abort");
                } else {
                    // Add with the rejected address brings up an error box, whose text is printed
                    // and whose OK is pressed before the address is corrected.
                    press("Add");
                    System.out.println("refused: " + label("Please fix the following errors:"));
                    press("OK");
                    set(wizard, "SP A Address:", "127.0.0.1");
                    press("Add");
                    List<Component> lists = new ArrayList<Component>();
                    collect(wizard, JList.class, lists);
                    // Waits up to ten seconds for the first list in the wizard to gain an entry
                    // after the second Add, then prints every entry.
                    for (int i = 0; i < 50 && ((JList<?>) lists.get(0)).getModel().getSize() == 0; i++) {
                        Thread.sleep(200);
                    }
                    ListModel<?> arrays = ((JList<?>) lists.get(0)).getModel();
                    List<Object> names = new ArrayList<Object>();
                    for (int i = 0; i < arrays.getSize(); i++) {
                        names.add(arrays.getElementAt(i));
                    }
                    System.out.println("arrays: " + names);
                    press("Next");
                    System.out.println("next page: " + label("Collect Host Data"));
                }
            } else if (args[0].equals("report")) {
                // Opens the window with both zips as arguments, as a user would pass them.
                dispatch("cap", "SPA_TEST0001_data.zip", "SPB_TEST0001_data.zip");
                CapMainReport window = (CapMainReport) waitFor(CapMainReport.class);
                for (String report : new String[] {"SP", "LUN Info"}) {
                    // displayReport runs on the event thread and is waited for; the editor pane's
                    // text is read after a three-second pause.
                    SwingUtilities.invokeAndWait(() -> window.getReportManager().displayReport(report));
                    Thread.sleep(3000);
                    // Each report is printed under a === header that the test uses to cut the
                    // output apart.
                    System.out.println("=== " + report + "\n" + window.getDisplayPane().getEditorPane().getText());
                }
            } else {
                // The CLI paths must name existing .exe files; the Forward tab needs a site.
                File cli = new File(dir, "navicli.exe"), sec = new File(dir, "naviseccli.exe");
                // createNewFile makes an empty file, and returns false without error if one
                // already exists.
                cli.createNewFile();
                sec.createNewFile();
                CAP_Settings.setNaviCliPath(cli.getPath());
                CAP_Settings.setSecureCliPath(sec.getPath());
                // The corporate repository is set to the SYR site name, and a site of that name is
                // saved to the FTP list as well.
                CAP_Settings.setCorpRepository(FTPSiteInfo.SYR);
                CAP_Settings.getSettings().saveSettings();
                FTPSiteInfo syr = new FTPSiteInfo();
                syr.setSiteName(FTPSiteInfo.SYR);
                ArrayList<FTPSiteInfo> sites = new ArrayList<FTPSiteInfo>();
                sites.add(syr);
                CAP_FTPSettings.setFTPDestList(sites);
                CAP_FTPSettings.saveSettings();

                dispatch("cap");
                CapMainReport window = (CapMainReport) waitFor(CapMainReport.class);
                JDialog settings = openSettings(window);
                String archive = new File(dir, "archive2").getPath();
                // Set on the event thread and waited for, so the OK click queued below comes after
                // the new text.
                SwingUtilities.invokeAndWait(() -> archiveField(settings).setText(archive));
                List<Component> buttons = new ArrayList<Component>();
                collect(settings.getContentPane(), AbstractButton.class, buttons);
                // Every button named OK in the dialog's content pane is clicked through the event
                // queue.
                for (Component b : buttons) {
                    if ("OK".equals(((AbstractButton) b).getText())) {
                        SwingUtilities.invokeLater(((AbstractButton) b)::doClick);
                    }
                }
                // Waits up to ten seconds for the dialog to close after OK.
                for (int i = 0; i < 50 && settings.isShowing(); i++) {
                    Thread.sleep(200);
                }
                // Prints only the file name, so the temporary folder's absolute path does not
                // affect the check.
                System.out.println("archive after OK: " + new File(CAP_Settings.getArchivePath()).getName());
                // A newly opened dialog must show the saved path in its first text field.
                JDialog again = openSettings(window);
                System.out.println("archive shown again: " + new File(archiveField(again).getText()).getName());
            }
        }
    }
}
