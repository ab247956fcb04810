package com.emc.guitoolkit.table;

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
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * The Tools button of a table's view block (Storage > LUNs) opens its menu; Choose Columns... opens
 * the column chooser, whose choice shows and hides the table's columns.
 */
public class TableToolsColumnChooserTest {
    @Test
    public void toolsMenuChoosesTheTableColumns() throws Exception {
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
        // A daemon thread does not keep the JVM running after the test ends.
        array.setDaemon(true);
        array.start();
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });

        // A fresh home directory keeps the application's user files away from the real home.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + port });
        AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
        SwingUtilities.invokeAndWait(accept::doClick);
        Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
        logIn(login, "admin", "admin123");
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // The lambda returns null until a scope is selected and the STORAGE section exists, so
        // waitFor keeps polling; after that it returns the scope id.
        String scopeId = waitFor(() -> layout.getSelectedScope() != null
            && layout.getSectionPanel().findSectionByKey("STORAGE") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
        rowsShownAt(scopeId, "STORAGE", "LUNS", "LUNS");
        JTable luns = _lastTable;
        // The table starts with State shown and RAID Type hidden, so the chooser's changes can be
        // seen below.
        assertTrue(columnShown(luns, "State"));
        assertFalse(columnShown(luns, "RAID Type"));

        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        AbstractButton tools = (AbstractButton) waitFor(() -> {
            for (Component c : components(frame)) {
                if (c instanceof FxDefaultViewBlockToolButton && c.isShowing()) {
                    return c;
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(tools::doClick);
        AbstractButton choose = waitFor(() -> buttonShown("Choose Columns..."));
        // invokeLater lets the test thread carry on without waiting for a click whose handler may
        // not return while the chooser is open.
        SwingUtilities.invokeLater(choose::doClick);
        Window chooser = waitFor(() -> firstWindow(FxTableColumnChooserDialog.class));
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(chooser)) {
                if (c instanceof JCheckBox) {
                    JCheckBox box = (JCheckBox) c;
                    if (box.getText().equals("RAID Type")) {
                        box.setSelected(true);
                    } else if (box.getText().equals("State")) {
                        box.setSelected(false);
                    }
                }
            }
        });
        AbstractButton ok = waitFor(() -> button(chooser, "OK"));
        SwingUtilities.invokeAndWait(ok::doClick);
        // columnShown gives Boolean.FALSE until the change applies, and waitFor treats that as not
        // yet met.
        waitFor(() -> columnShown(luns, "RAID Type"));
        assertFalse(columnShown(luns, "State"));
    }

    /**
     * Checks the table's current view columns by header name, so hidden columns do not count.
     */
    private static boolean columnShown(JTable table, String name) {
        for (int i = 0; i < table.getColumnCount(); i++) {
            if (name.equals(table.getColumnName(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * JPasswordField extends JTextField, so it is tested first. Only an editable plain text field
     * receives the user name.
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
     * Holds the table that rowsShownAt found last; that table is skipped on the next call, so a
     * stale page is not taken for the new one.
     */
    private static JTable _lastTable = null;

    /** Navigates as the section menus do and returns the rows of the table the new page then shows. */
    private static int rowsShownAt(Object... path) throws Exception {
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        // the page the login opens may still replace the one asked for: ask again, as a user clicks again
        for (int tries = 0; tries < 60; tries++) {
            if (tries % 15 == 0) {
                SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(path)));
            }
            for (Component c : components(frame)) {
                if (c instanceof JTable && c != _lastTable && c.isShowing() && ((JTable) c).getRowCount() > 0) {
                    _lastTable = (JTable) c;
                    return _lastTable.getRowCount();
                }
            }
            Thread.sleep(1000);
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("no rows shown in 60 s");
        return 0;
    }

    private static Window firstWindow(Class<?> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return w;
            }
        }
        return null;
    }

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

    /**
     * Searches every window, so a button in any open dialog or popup is found.
     */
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
     * Only a showing, enabled button whose text equals text exactly counts; the first one in
     * search order is returned.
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
     * Collects every descendant depth-first, each container before its children. A null root gives
     * an empty list.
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
     * Calls condition up to 600 times, 100 ms apart, about 60 seconds in all. A result that is
     * neither null nor Boolean.FALSE is returned, so callers can use the found object. Otherwise
     * the test fails.
     */
    private static <T> T waitFor(Callable<T> condition) throws Exception {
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
