/*
 * Runs Install Disk Firmware and then Disk Firmware Operation Progress through the Swing
 * application against an ArrayStandIn server on a free local port. logIn starts the server and the
 * application once, logs in and stores the selected scope's id in _scope; task puts that id in
 * front of each navigation path, so logIn must have run first. Every lookup polls the live
 * component trees of Window.getWindows() through waitFor, and the test moves through the wizard in
 * page order, waiting for each page's text before pressing Next.
 */
package com.emc.navisphere.gui.plugins.siw.odfu;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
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
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * Install Disk Firmware on the stand-in array: the prepare step runs the array's rules and the trial
 * run of each firmware file the array holds, the selection lists the file that is newer than the
 * disks with the disks it qualifies, and the upgrade ends on the finish page with the disks upgraded.
 */
public class DiskFirmwareWizardTest {
    /**
     * Unique id of the scope selected after login; it stays null until logIn succeeds, and being
     * static it lasts as long as the class does, which the early return in logIn relies on.
     */
    private static String _scope;

    @BeforeClass
    public static void logIn() throws Exception {
        // once in a program: a rerun of a failed test (surefire, same JVM) finds it logged in
        if (_scope != null) {
            return;
        }
        int port;
        // Port 0 lets the OS choose a free port; the socket is closed again so that ArrayStandIn
        // can bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { portArg });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        array.setDaemon(true);
        array.start();
        // The application is started only once a TCP connect to the server succeeds.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + port });
        click(waitFor(() -> button(null, "Temporarily accept")));
        Window login = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FxLoginDialog && w.isShowing()) {
                    return w;
                }
            }
            return null;
        });
        // JPasswordField is tested first because it extends JTextField; the other editable fields
        // get the user name.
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
        // The scope id is taken only after both the selected scope and the SERVICE_TASKS section
        // exist.
        _scope = waitFor(() -> layout.getSelectedScope() != null
            && layout.getSectionPanel().findSectionByKey("SERVICE_TASKS") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
    }

    @Test
    public void prepareQualifiesTheFirmwareAndTheUpgradeRuns() throws Exception {
        task("Install Disk Firmware", "SERVICE_TASKS", "SOFTWARE");
        // The wizard window is the one showing text that starts with "Choose where the disk
        // firmware".
        Window wizard = waitFor(() -> windowWith("Choose where the disk firmware"));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Click Next to continue.")));
        click(waitFor(() -> button(wizard, "Next >")));
        // Wizard tables are told apart by row count: the 1-row table lists the firmware file and
        // the 14-row table lists the disks it qualifies.
        JTable files = waitFor(() -> table(wizard, 1));
        assertEquals("DISK300_A002.fdf", String.valueOf(files.getValueAt(0, 1)));
        JTable disks = waitFor(() -> table(wizard, 14));
        assertEquals("A001", String.valueOf(disks.getValueAt(0, 3)));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Firmware files (1/1)")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "The disk firmware upgrade of StandInArray completed.")));
        // A text starting with 14, the disk count, on the finish page confirms that every listed
        // disk was upgraded.
        assertNotNull(waitFor(() -> text(wizard, "14")));
        // The wizard is disposed on the event thread before the progress task is opened.
        SwingUtilities.invokeAndWait(wizard::dispose);
        // Disk Firmware Operation Progress shows the completed upgrade (one upgrade a run: the disks then hold the new firmware)
        task("Disk Firmware Operation Progress", "SERVICE_TASKS", "SOFTWARE");
        Window dialog = waitFor(() -> windowWith("Started:"));
        assertNotNull(waitFor(() -> text(dialog, "DISK300_A002.fdf")));
        assertNotNull(waitFor(() -> text(dialog, "Complete")));
        assertEquals("Disk Firmware Operation Progress - StandInArray",
            ((java.awt.Frame) SwingUtilities.getWindowAncestor(text(dialog, "Started:"))).getTitle());
        click(waitFor(() -> button(dialog, "OK")));
    }

    static void task(String title, String... path) throws Exception {
        // full holds the scope id followed by the path, for example {_scope, "SERVICE_TASKS",
        // "SOFTWARE"}.
        Object[] full = new Object[path.length + 1];
        full[0] = _scope;
        System.arraycopy(path, 0, full, 1, path.length);
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        FxListMenuItem item = null;
        // the page the login opens may still replace the one asked for: ask again, as a user clicks again
        for (int tries = 0; item == null && tries < 600; tries++) {
            // The navigation request is sent again every 150 tries, that is at 0, 15, 30 and 45 s;
            // the tries in between only look for the menu item.
            if (tries % 150 == 0) {
                SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(full)));
            }
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    // Every window is scanned, so when several items match, the last one found
                    // wins.
                    if (c instanceof FxListMenuItem && c.isShowing() && c.isEnabled() && text((Container) c, title) != null) {
                        item = (FxListMenuItem) c;
                    }
                }
            }
            Thread.sleep(100);
        }
        assertNotNull(item);
        // handleClick is queued with invokeLater so that a window it opens cannot block the test
        // thread.
        SwingUtilities.invokeLater(item::handleClick);
    }

    /**
     * Returns the first showing window holding a text that starts with textStart, or null, which
     * makes waitFor keep polling.
     */
    static Window windowWith(String textStart) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && text(w, textStart) != null) {
                return w;
            }
        }
        return null;
    }

    static AbstractButton button(Container in, String label) {
        // With a null container each open window is searched in turn; otherwise the array is empty
        // and only the given container is searched.
        for (Window w : in == null ? Window.getWindows() : new Window[0]) {
            AbstractButton b = button(w, label);
            if (b != null) {
                return b;
            }
        }
        for (Component c : components(in)) {
            if (c instanceof AbstractButton && c.isShowing() && c.isEnabled() && label.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    static void click(AbstractButton button) {
        assertNotNull(button);
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Returns the first showing table with exactly that many rows, so a table still filling up is
     * passed over until its count matches.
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
     * The match is a prefix of the raw text of a JLabel or a JTextComponent, so a text beginning
     * with <html> matches only a start that includes that tag.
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

    private static List<Component> components(Container root) {
        List<Component> all = new ArrayList<Component>();
        // A null root gives an empty list, so callers can pass a window not yet found.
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
     * Polls up to 600 times, 100 ms apart, about 60 s; a value that is non-null and not
     * Boolean.FALSE ends the wait, and a timeout fails the test.
     */
    static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        fail("condition not met in 60 s");
        return null;
    }
}
