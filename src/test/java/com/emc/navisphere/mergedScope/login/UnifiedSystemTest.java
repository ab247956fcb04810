/*
 * Starts ArrayStandIn with unified.xml on a daemon thread bound to a free port and launches
 * FxSwingApplication against it. It then drives the GUI through its components: the certificate
 * prompt, the login dialog, and the degraded-state message with its OK button. Afterwards it reads
 * the selected MergedScope from the layout service, checks its sections and node login states, and
 * counts the rows on the LUN page. The static helpers walk the component tree to find showing
 * windows, texts and enabled buttons, and waitFor polls them; UnifiedSystemFileNodeTest reuses
 * logIn, firstWindow, buttonShown and waitFor.
 */
package com.emc.navisphere.mergedScope.login;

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

import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * A unified system (the stand-in's standin/unified.xml: a block node and a file node) logs in as one
 * merged system: with its file node unreachable, the login error tells of the degraded state, and the
 * merged scope opens with the unified layout's sections, its block node logged in (its LUNs listed)
 * and its file node not.
 */
public class UnifiedSystemTest {
    @Test
    public void unifiedSystemOpensItsMergedViewDegradedWithoutItsFileNode() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        System.setProperty("standin.address", "127.0.0.3");
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { portArg, "stubs/src/main/resources/standin/unified.xml" });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        array.setDaemon(true);
        array.start();
        // Polls with a real connect because start returns before the server is listening.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.3", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });

        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.3:" + port });
        AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
        SwingUtilities.invokeAndWait(accept::doClick);
        Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
        logIn(login, "admin", "admin123");

        // the file node does not answer: the degraded-state message
        Component degraded = waitFor(() -> textShown("The login to one part of the system failed."));
        // Searches only the window holding the message, so an OK button in another window is never
        // clicked.
        AbstractButton ok = waitFor(() -> button(SwingUtilities.getWindowAncestor(degraded), "OK"));
        SwingUtilities.invokeAndWait(ok::doClick);

        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // The scope may still be of another type, or the FILE section missing, while the layout is
        // built; the null result keeps waitFor polling.
        MergedScope unified = waitFor(() -> layout.getSelectedScope() instanceof MergedScope
            && layout.getSectionPanel().findSectionByKey("FILE") != null ? (MergedScope) layout.getSelectedScope() : null);
        assertNotNull(layout.getSectionPanel().findSectionByKey("STORAGE"));
        assertTrue(unified.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.BLOCK));
        assertFalse(unified.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE));
        assertEquals(6, rowsShownAt(unified.getScopeUniqueID(), "STORAGE", "LUNS", "LUNS"));
    }

    /**
     * Fills the dialog on the event thread: each JPasswordField gets the password and each other
     * editable JTextField the user name, so field order does not matter. It then waits for a
     * showing, enabled Login button and clicks it on the event thread.
     */
    static void logIn(Window dialog, String user, String password) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(dialog)) {
                // JPasswordField is a JTextField, so it is tested first; otherwise it would
                // receive the user name.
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
     * The table returned last; the next rowsShownAt call skips it so that it waits for the newly
     * opened page's table, even while the old one still shows.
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
        // fail throws AssertionError, so the return is never reached.
        fail("no rows shown in 60 s");
        return 0;
    }

    /**
     * Returns the first showing window of that class in Window.getWindows order, or null so that
     * waitFor keeps polling.
     */
    static Window firstWindow(Class<?> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return w;
            }
        }
        return null;
    }

    /**
     * Matches when a label's or text component's text contains the string anywhere; only showing
     * components count, and the first match over all windows wins.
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

    static AbstractButton buttonShown(String text) {
        for (Window w : Window.getWindows()) {
            AbstractButton b = button(w, text);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /**
     * The text must match exactly, and disabled buttons are skipped, so callers wait until the
     * button can act.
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
     * Collects every descendant of root depth-first, each parent before its children, with root
     * itself left out; a null root gives an empty list.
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
     * A value counts as met when it is non-null and not Boolean.FALSE, so one helper serves both
     * boolean conditions and objects that must appear. For example, 600 polls with 100 ms sleeps
     * give about 60 s plus the time the conditions take. An exception thrown by the condition is
     * not caught and ends the wait at once.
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
