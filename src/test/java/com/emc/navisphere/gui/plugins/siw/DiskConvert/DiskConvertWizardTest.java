package com.emc.navisphere.gui.plugins.siw.DiskConvert;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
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
import com.emc.services.modeservice.FxModeService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * Convert Disks (engineering mode) on the stand-in array of standin/diskconvert.xml: the conversion
 * firmware the array holds qualifies in a trial run for the two disks of its part number, passes the
 * rules, converts both disks and the report counts them.
 */
public class DiskConvertWizardTest {
    /**
     * Scope unique ID of the logged-in system, set once by logIn. Non-null means the client
     * already runs in this JVM, and task puts it first in every navigation path.
     */
    private static String _scope;

    @BeforeClass
    public static void logIn() throws Exception {
        // once in a program: a rerun of a failed test (surefire, same JVM) finds it logged in
        if (_scope != null) {
            return;
        }
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { portArg, "stubs/src/main/resources/standin/diskconvert.xml" });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        array.setDaemon(true);
        array.start();
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + port });
        // A null container makes button search every window, since the certificate prompt belongs
        // to no window the test holds yet.
        click(waitFor(() -> button(null, "Temporarily accept")));
        Window login = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FxLoginDialog && w.isShowing()) {
                    return w;
                }
            }
            return null;
        });
        // The password field is checked first because JPasswordField is also a JTextField; any
        // other editable field gets the user name.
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
        // Login counts as done once the selected scope has a SERVICE_TASKS section, the section
        // task navigates into.
        _scope = waitFor(() -> layout.getSelectedScope() != null
            && layout.getSectionPanel().findSectionByKey("SERVICE_TASKS") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
    }

    @Test
    public void bothDisksAreConverted() throws Exception {
        engineeringMode();
        task("Convert Disks", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("Choose where the disk firmware"));
        // The option to go on with the conversion already on the system must already be selected;
        // the test relies on that and does not choose it.
        assertTrue(waitFor(() -> button(wizard, "Go on with the conversion already on the system")).isSelected());
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Qualify the firmware")));
        click(waitFor(() -> button(wizard, "Next >")));
        // The files table is the showing table with a single row whose second column starts with
        // DISK300J_B001; selecting that row picks the firmware for the next step.
        JTable files = waitFor(() -> {
            for (Component c : components(wizard)) {
                if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == 1
                    && String.valueOf(((JTable) c).getValueAt(0, 1)).startsWith("DISK300J_B001")) {
                    return (JTable) c;
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(() -> files.setRowSelectionInterval(0, 0));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "All rules passed.")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Complete")));
        click(waitFor(() -> button(wizard, "Next >")));
        // Matched with contains, not with the prefix match that text uses, because the count sits
        // inside a longer report.
        assertNotNull(waitFor(() -> {
            for (Component c : components(wizard)) {
                if (c instanceof JTextComponent && ((JTextComponent) c).getText().contains("Disks converted: 2")) {
                    return c;
                }
            }
            return null;
        }));
        // Closes a message through an OK button found in any window; Finish then closes the
        // wizard.
        click(waitFor(() -> button(null, "OK")));
        click(waitFor(() -> button(wizard, "Finish")));
    }

    /**
     * Builds the path as _scope followed by the given keys. For example, task(title,
     * SERVICE_TASKS, SOFTWARE) navigates to [scope, SERVICE_TASKS, SOFTWARE].
     */
    private static void task(String title, String... path) throws Exception {
        Object[] full = new Object[path.length + 1];
        full[0] = _scope;
        System.arraycopy(path, 0, full, 1, path.length);
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        FxListMenuItem item = null;
        // the page the login opens may still replace the one asked for: ask again, as a user clicks again
        for (int tries = 0; item == null && tries < 600; tries++) {
            // Navigation is issued at tries 0, 150, 300 and 450, which is every 15 s, while items
            // are scanned every 100 ms for up to 60 s. A scan keeps the last matching item in
            // window order.
            if (tries % 150 == 0) {
                SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(full)));
            }
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof FxListMenuItem && c.isShowing() && c.isEnabled() && text((Container) c, title) != null) {
                        item = (FxListMenuItem) c;
                    }
                }
            }
            Thread.sleep(100);
        }
        assertNotNull(item);
        // The click is posted and not waited for; callers find the wizard it opens with waitFor.
        SwingUtilities.invokeLater(item::handleClick);
    }

    /**
     * Returns the first showing window holding a label or text component that starts with
     * textStart, or null so polling continues.
     */
    private static Window windowWith(String textStart) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && text(w, textStart) != null) {
                return w;
            }
        }
        return null;
    }

    /** Enters engineering mode as the program does: Ctrl+Shift+F12 and the mode's password. */
    public static void engineeringMode() throws Exception {
        FxModeService modes = (FxModeService) FxServiceFactory.getService("ModeService");
        if (modes.getMode("ENG_MODE").isModeActive()) {  // a rerun in the same program: Ctrl+Shift+F12 would leave it
            return;
        }
        // Sends Ctrl+Shift+F12 straight to the mode service's key dispatcher, with a new panel as
        // the event source.
        SwingUtilities.invokeLater(() -> modes.dispatchKeyEvent(new KeyEvent(new javax.swing.JPanel(), KeyEvent.KEY_PRESSED,
            0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_F12, KeyEvent.CHAR_UNDEFINED)));
        JPasswordField password = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JPasswordField && c.isShowing() && text(w, "Enter the password of Engineering Mode") != null) {
                        return (JPasswordField) c;
                    }
                }
            }
            return null;
        });
        // The password is read from the mode itself, and the final wait returns once the mode
        // reports itself active.
        SwingUtilities.invokeAndWait(() -> password.setText(modes.getMode("ENG_MODE").getModePassword()));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(password), "OK")));
        waitFor(() -> modes.getMode("ENG_MODE").isModeActive());
    }

    private static AbstractButton button(Container in, String label) {
        // With a null container, each window is searched in turn by calling this method with that
        // window. Otherwise only the container's descendants are searched, for a showing, enabled
        // button whose text equals the label.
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

    /**
     * Asserts that the button was found and posts the click, returning before the click is
     * handled; the caller's next waitFor waits for its effect.
     */
    private static void click(AbstractButton button) {
        assertNotNull(button);
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Prefix match: the text of a showing label or text component must start with the given
     * string.
     */
    private static Component text(Container in, String start) {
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
     * Collects every descendant in depth-first pre-order without the root; null gives an empty
     * list, which the null branch of button relies on.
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

    /**
     * Polls up to 600 times, 100 ms apart. Any non-null value other than Boolean.FALSE is
     * returned, and the last RuntimeException becomes the cause of the timeout error.
     */
    private static <T> T waitFor(Callable<T> condition) throws Exception {
        RuntimeException thrown = null;
        for (int i = 0; i < 600; i++) {
            T value = null;
            try {
                value = condition.call();
            } catch (RuntimeException e) {  // read while the program still builds it (a table's columns): looked at again
                thrown = e;
            }
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("condition not met in 60 s", thrown);
    }
}
