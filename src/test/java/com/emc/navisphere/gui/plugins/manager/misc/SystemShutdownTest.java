/*
 * An end-to-end UI test that starts ArrayStandIn on a free local port, launches the Swing
 * application against it, logs in, and then drives the shutdown task and the SP A properties page
 * as a user would. The helpers search the component trees of every open window by title, label
 * text or button text, and waitFor polls each check until it succeeds. The test sets _scope once
 * the layout is ready, and task reads it, so every task call must come after that.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.listmenu.FxListMenuItem;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * System > Shut Down and Power Off against a stand-in array of the type the task is offered for
 * (standin/poweroff.xml): confirmed, the array powers its SPs off, and SP A's properties then show it
 * not present.
 */
public class SystemShutdownTest {
    /**
     * Unique ID of the scope selected after login; task puts it first in every navigation path.
     */
    private static String _scope;

    @Test
    public void shutdownPowersTheSPsOff() throws Exception {
        int port;
        // Port 0 makes the system choose a free port; the socket closes at once so the server
        // thread can bind that number.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        System.setProperty("standin.address", "127.0.0.47");
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { portArg, "stubs/src/main/resources/standin/poweroff.xml" });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // A daemon thread lets the JVM exit while the server loop is still running.
        array.setDaemon(true);
        array.start();
        // A new connection is tried on each poll, and a refusal yields false, so the application
        // only starts once the server is accepting connections.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.47", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        // A fresh temporary directory gives the application an empty home directory on every run.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.47:" + port });
        // The window holding this button is not known yet, so a null window makes button search
        // every window.
        click(waitFor(() -> button(null, "Temporarily accept")));
        Window login = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FxLoginDialog && w.isShowing()) {
                    return w;
                }
            }
            return null;
        });
        // The fields are filled on the event thread; the password field is tested first because
        // JPasswordField is also a JTextField.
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
        // The ternary yields null until there is a selected scope and a SYSTEM section, and
        // waitFor treats null as not yet met.
        _scope = waitFor(() -> layout.getSelectedScope() != null
            && layout.getSectionPanel().findSectionByKey("SYSTEM") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
        waitFor(() -> NaviDomain.isScopeLoggedIn(NaviDomain.getRootDomain()));

        task("Shut Down and Power Off", "SYSTEM", "SYSTEM_INFORMATION");
        Window warning = waitFor(() -> window("Shut Down and Power Off"));
        // text matches by prefix, so only the opening of the warning must agree.
        assertNotNull(text(warning, "Shutting down system StandInArray stops all I/O"));
        click(button(warning, "Yes"));
        Window result = waitFor(() -> window("Shut Down and Power Off: StandInArray"));
        // The result window can appear before its message, so the text is polled as well.
        assertNotNull(waitFor(() -> text(result, "The system is shutting down and will power off.")));
        click(button(result, "OK"));

        task("SP A Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window sp = waitFor(() -> window("SP A Properties"));
        // the General page's rows: label, value
        assertNotNull(waitFor(() -> {
            for (Component c : components(sp)) {
                if (c instanceof JTable && c.isShowing()) {
                    JTable rows = (JTable) c;
                    for (int r = 0; r < rows.getRowCount(); r++) {
                        if ("State".equals(String.valueOf(rows.getValueAt(r, 0)))) {
                            // When the State row is found with another value, null keeps polling
                            // until the page shows "Not present".
                            return "Not present".equals(String.valueOf(rows.getValueAt(r, 1))) ? rows : null;
                        }
                    }
                }
            }
            return null;
        }));
    }

    /**
     * Opens the page at {_scope, path...}, then clicks the list menu item whose subtree has text
     * starting with title; for example ("SP A Properties", "SYSTEM", "SYSTEM_INFORMATION")
     * navigates to {_scope, "SYSTEM", "SYSTEM_INFORMATION"}.
     */
    private static void task(String title, String... path) throws Exception {
        Object[] full = new Object[path.length + 1];
        full[0] = _scope;
        System.arraycopy(path, 0, full, 1, path.length);
        SwingUtilities.invokeAndWait(() -> ((IFxNavigationService) FxServiceFactory.getService("NavigationService"))
            .navigateToScope(new FxNavigationInformation(full)));
        // clicked on the event thread as a user clicks it; an item the page replaced is asked for again
        AtomicBoolean clicked = new AtomicBoolean();
        waitFor(() -> {
            // Each poll posts a fresh search and gives it 500 ms before the flag is read; once the
            // flag is set, no later pass clicks again.
            SwingUtilities.invokeLater(() -> {
                for (Window w : Window.getWindows()) {
                    for (Component c : components(w)) {
                        if (!clicked.get() && c instanceof FxListMenuItem && c.isShowing() && c.isEnabled()
                            && text((Container) c, title) != null) {
                            clicked.set(true);
                            ((FxListMenuItem) c).handleClick();
                        }
                    }
                }
            });
            Thread.sleep(500);
            return clicked.get();
        });
    }

    private static Window window(String titlePart) {
        for (Window w : Window.getWindows()) {
            // a modeless window is a frame, a modal one a dialog
            String title = w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
            if (w.isShowing() && title != null && title.contains(titlePart)) {
                return w;
            }
        }
        return null;
    }

    /**
     * Returns the first showing label or text component, in depth-first order, whose text begins
     * with start, or null.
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
     * The label must match exactly, and the button must be showing and enabled; a null window
     * means every window is searched in Window.getWindows() order.
     */
    private static AbstractButton button(Window in, String label) {
        List<Window> windows = new ArrayList<Window>();
        if (in != null) {
            windows.add(in);
        } else {
            for (Window w : Window.getWindows()) {
                windows.add(w);
            }
        }
        for (Window w : windows) {
            for (Component c : components(w)) {
                if (c instanceof AbstractButton && c.isShowing() && c.isEnabled()
                    && label.equals(((AbstractButton) c).getText())) {
                    return (AbstractButton) c;
                }
            }
        }
        return null;
    }

    private static void click(AbstractButton button) {
        // A missing button fails here at once instead of later at a confusing step.
        assertNotNull(button);
        // The click is queued and not awaited, so callers poll for its effects.
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Lists the descendants of root in pre-order, with root itself left out; every Swing component
     * is a Container, so the recursion reaches all levels.
     */
    private static List<Component> components(Container root) {
        List<Component> all = new ArrayList<Component>();
        for (Component c : root.getComponents()) {
            all.add(c);
            if (c instanceof Container) {
                all.addAll(components((Container) c));
            }
        }
        return all;
    }

    /**
     * Runs condition up to 600 times, 100 ms apart (about 60 s); a result counts as met when it is
     * non-null and not Boolean.FALSE, so finders and boolean checks share this method.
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
        // The last runtime exception, if any, becomes the cause, to show why the final attempts
        // failed.
        throw new AssertionError("condition not met in 60 s", thrown);
    }
}
