package com.emc.navisphere.gui.plugins.security;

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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.menu.FxMenu;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.jnfx.framework.toolbar.JNfxSearchBox;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.menumanager.IFxMenuService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * The framework program connects to the stand-in array, refuses a wrong password with its own message,
 * logs in with the data file's user, opens the system's window, lists the array's objects on the
 * Storage pages and finds a LUN by its name with the toolbar's search box, whose result row offers the LUN's properties
 * (their Statistics page computed from the counters of the data's LUNs).
 */
public class StandInArrayLoginTest {
    @Test
    public void loginOpensSystemWindowWithStoragePages() throws Exception {
        int port;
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
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });

        // A fresh temporary home for each run means any files the client keeps under the user's
        // home start empty.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + port });

        // The client asks about the server's certificate before it shows the login dialog, so
        // Temporarily accept must be clicked first.
        AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
        SwingUtilities.invokeAndWait(accept::doClick);
        Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
        // each text and control of the login dialog in its own place: the notice below the LDAP check box
        Component notice = waitFor(() -> textShown("Authorized users only."));
        Component ldap = waitFor(() -> textShown("Use LDAP"));
        // Compares screen coordinates: the notice's top must be at or below the check box's bottom
        // edge. For example, a box at y=200 with height 20 needs the notice at y of 220 or more.
        assertTrue(notice.getLocationOnScreen().y >= ldap.getLocationOnScreen().y + ldap.getHeight());
        // The refusal dialog is closed through its own OK button, found in the window that holds
        // the message, so the same login dialog can be filled again.
        logIn(login, "admin", "wrong");
        Component refusal = waitFor(() -> textShown("Authentication failed"));
        AbstractButton ok = waitFor(() -> button(SwingUtilities.getWindowAncestor(refusal), "OK"));
        SwingUtilities.invokeAndWait(ok::doClick);

        logIn(login, "admin", "admin123");
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // Login counts as done once a scope is selected and its STORAGE section exists; the
        // scope's unique ID is then the first element of every navigation path.
        String scopeId = waitFor(() -> layout.getSelectedScope() != null
            && layout.getSectionPanel().findSectionByKey("STORAGE") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
        assertEquals("APM00000000001", scopeId);
        assertNotNull(layout.getSectionPanel().findSectionByKey("SYSTEM"));

        // Each page must show a different table, because rowsShownAt skips the table it returned
        // last.
        assertEquals(6, rowsShownAt(scopeId, "STORAGE", "LUNS", "LUNS"));
        assertEquals(14, rowsShownAt(scopeId, "STORAGE", "DISKS"));
        assertEquals(2, rowsShownAt(scopeId, "STORAGE", "STORAGE_POOLS", "THINPOOLS"));
        assertEquals(2, rowsShownAt(scopeId, "STORAGE", "STORAGE_POOLS", "RAIDGROUPS"));

        // the summary's storage object counts come from the array's answers to CQL count queries
        rowsShownAt(scopeId, "STORAGE", "STORAGE_SUMMARY");
        // Reads _lastTable, the summary table just found, and returns column 0 of the row whose
        // column 1 mentions Disks; null keeps waitFor polling while the rows fill.
        assertEquals("14", waitFor(() -> {
            for (int row = 0; row < _lastTable.getRowCount(); row++) {
                if (String.valueOf(_lastTable.getValueAt(row, 1)).contains("Disks")) {
                    return String.valueOf(_lastTable.getValueAt(row, 0));
                }
            }
            return null;
        }));

        // the toolbar's search box finds a LUN of the data file by its name
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        // Only a search box that is showing in the main frame counts.
        JNfxSearchBox box = (JNfxSearchBox) waitFor(() -> {
            for (Component c : components(frame)) {
                if (c instanceof JNfxSearchBox && c.isShowing()) {
                    return c;
                }
            }
            return null;
        });
        // Runs on the event thread: it selects the LUNs entry, types the name into the text field,
        // then clicks every JButton inside the box to start the search.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(box)) {
                if (c instanceof JComboBox) {
                    JComboBox<?> combo = (JComboBox<?>) c;
                    for (int i = 0; i < combo.getItemCount(); i++) {
                        if (String.valueOf(combo.getItemAt(i)).equals("LUNs")) {
                            combo.setSelectedIndex(i);
                        }
                    }
                } else if (c instanceof JTextField) {
                    ((JTextField) c).setText("LUN 2");
                }
            }
            for (Component c : components(box)) {
                if (c instanceof JButton) {
                    ((JButton) c).doClick();
                }
            }
        });
        // The search result is taken to be any showing table, in any window, with exactly one row
        // and more than one column.
        JTable results = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == 1
                        && ((JTable) c).getColumnCount() > 1) {
                        return (JTable) c;
                    }
                }
            }
            return null;
        });
        assertEquals("LUN 2", String.valueOf(results.getValueAt(0, 0)));
        // its kind and its system are headed and read in words
        assertEquals("Type", results.getColumnName(1));
        assertEquals("LUN", String.valueOf(results.getValueAt(0, 1)));
        assertEquals("Storage System", results.getColumnName(2));
        // the found LUN's context menu (keyed by its class) offers its properties dialog, enabled
        IFxActionSource[] found = { (IFxActionSource) ((JNfxTableModel) results.getModel()).getItemData(0) };
        FxMenu menu = ((IFxMenuService) FxServiceFactory.getService("MenuService")).getMenu(found);
        menu.setMenuSource(found);
        JMenuItem properties = (JMenuItem) menu.getMenuComponent(0);
        assertTrue(properties.getText().equals("LUN properties") && properties.isEnabled());
        // which opens the LUN's properties, their Statistics page computed from the LUN's counters
        SwingUtilities.invokeLater(properties::doClick);
        // Scans every showing window's tables for a Utilization row whose value ends in %, so a
        // value without % keeps the wait going.
        assertEquals("18.97%", waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JTable && w.isShowing()) {
                        JTable table = (JTable) c;
                        for (int row = 0; row < table.getRowCount(); row++) {
                            if ("Utilization".equals(String.valueOf(table.getValueAt(row, 0)))
                                && String.valueOf(table.getValueAt(row, 1)).endsWith("%")) {
                                return String.valueOf(table.getValueAt(row, 1));
                            }
                        }
                    }
                }
            }
            return null;
        }));
    }

    /**
     * The password field is tested first because JPasswordField is also a JTextField; any other
     * editable text field gets the user name. The method then waits for an enabled Login button.
     */
    private static void logIn(Window dialog, String user, String password) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(dialog)) {
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText(password);
                } else if (c instanceof JTextField && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText(user);
                }
            }
        });
        AbstractButton loginButton = waitFor(() -> button(dialog, "Login"));
        SwingUtilities.invokeAndWait(loginButton::doClick);
    }

    /**
     * The table rowsShownAt returned last. The next call skips it, so a page still showing the
     * previous table is not counted again, and the summary check reads it directly.
     */
    private static JTable _lastTable = null;

    /** Navigates as the section menus do and returns the rows of the table the new page then shows. */
    private static int rowsShownAt(Object... path) throws Exception {
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        // the page the login opens may still replace the one asked for: ask again, as a user clicks again
        for (int tries = 0; tries < 60; tries++) {
            // Navigation is issued at tries 0, 15, 30 and 45, which is every 15 s, while the frame
            // is checked every second, for up to 60 tries.
            if (tries % 15 == 0) {
                SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(path)));
            }
            for (Component c : components(frame)) {
                // A table with no rows yet is passed over, so the returned count is the first
                // non-zero one seen.
                if (c instanceof JTable && c != _lastTable && c.isShowing() && ((JTable) c).getRowCount() > 0) {
                    _lastTable = (JTable) c;
                    return _lastTable.getRowCount();
                }
            }
            Thread.sleep(1000);
        }
        // fail throws, so this return only satisfies the compiler.
        fail("no rows shown in 60 s");
        return 0;
    }

    /**
     * Returns null when no such window shows, so waitFor keeps polling.
     */
    private static Window firstWindow(Class<?> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return w;
            }
        }
        return null;
    }

    /**
     * Matches a showing label or text component whose text contains the string anywhere; the first
     * hit in window order wins.
     */
    private static Component textShown(String start) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                String text = c instanceof JLabel ? ((JLabel) c).getText()
                    : c instanceof JTextComponent ? ((JTextComponent) c).getText() : null;
                if (text != null && c.isShowing() && text.contains(start)) {
                    return c;
                }
            }
        }
        return null;
    }

    private static AbstractButton buttonShown(String text) {
        for (Window w : Window.getWindows()) {
            AbstractButton b = button(w, text);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /**
     * Only a showing, enabled button with exactly this text matches, so a disabled button keeps
     * waitFor polling until it becomes clickable.
     */
    private static AbstractButton button(Window w, String text) {
        for (Component c : components(w)) {
            if (c instanceof AbstractButton && c.isShowing() && c.isEnabled()
                && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    /**
     * Collects every descendant in depth-first pre-order, leaving out the root itself; a null root
     * gives an empty list.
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
     * Calls the condition up to 600 times, 100 ms apart, for about 60 s. Any non-null value other
     * than Boolean.FALSE is returned, so a Boolean condition waits for true. Only the last
     * RuntimeException is kept, as the cause of the timeout error.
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
