package com.emc.services.loginservice;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.core.main.FxSwingApplication;

import standin.array.ArrayStandIn;

/**
 * Logged in to the stand-in array, the Preferences show their tabs' texts (Repository, Auto Update's
 * tasks); a preference changed there is written when Logout (Yes) ends the
 * program, whose services shut down while the array's observers are still deregistered.
 */
public class LogoutTest {
    @Test
    public void logoutEndsProgramAndKeepsPreferences() throws Exception {
        // Port 0 yields a free port, released when the try block closes the socket so the server
        // can bind it.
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
        // Daemon, so the server thread cannot keep the JVM alive.
        array.setDaemon(true);
        array.start();
        // Polls until a TCP connection succeeds, so the program never starts before the server is
        // listening.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        File home = Files.createTempDirectory("fxhome").toFile();
        // Set before the program starts, which is why the saved preferences are read from under
        // home afterwards.
        System.setProperty("user.home", home.getPath());
        // the program ends with System.exit: the test's JVM records it instead
        CountDownLatch exited = new CountDownLatch(1);
        System.setSecurityManager(new SecurityManager() {
            // Permits everything, so exit is the only call intercepted.
            public void checkPermission(Permission perm) {
            }
            // Counting down before throwing lets the test thread see the exit even though the
            // exception stops the exiting thread.
            public void checkExit(int status) {
                exited.countDown();
                throw new SecurityException("exit " + status);
            }
        });
        try {
            logOutAfterChangingPreference(port, exited);
        } finally {
            // Removed in finally whether or not the run passed. The manager's own checkPermission
            // allows this reset.
            System.setSecurityManager(null);
        }
        // Fade in views was toggled and confirmed with OK, so the file written at exit must hold
        // fadingEnabled=false.
        String kept = new String(Files.readAllBytes(new File(home, "emc/nst/RuntimeProperties.properties").toPath()));
        assertTrue(kept, kept.contains("fadingEnabled=false"));
    }

    private static void logOutAfterChangingPreference(int port, CountDownLatch exited) throws Exception {
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + port });
        click("Temporarily accept");
        // The login window is found as the window containing a showing password field.
        Window login = waitFor(() -> {
            Component c = shown(JPasswordField.class, null);
            return c == null ? null : SwingUtilities.getWindowAncestor(c);
        });
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(login)) {
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText("admin123");
                } else if (c instanceof JTextField && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText("admin");
                }
            }
        });
        click("Login");
        // A showing Logout button, matched by text or tool tip, means the login has finished.
        waitFor(() -> shown(AbstractButton.class, "Logout"));

        click("Preferences");
        // The preferences dialog is recognized by its showing tabbed pane that has an Auto Update
        // tab.
        JTabbedPane tabs = (JTabbedPane) waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JTabbedPane && c.isShowing() && ((JTabbedPane) c).indexOfTab("Auto Update") >= 0) {
                        return c;
                    }
                }
            }
            return null;
        });
        // A tab's content only shows once the tab is selected, and shown() matches showing
        // components only. So each tab is selected before its label is waited for.
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Repository")));
        assertNotNull(waitFor(() -> shown(JLabel.class, "Repository location:")));
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Auto Update")));
        assertNotNull(waitFor(() -> shown(JLabel.class, "Check for Updates")));
        // General must be selected before its Fade in views button can be found.
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("General")));
        click("Fade in views");
        click("OK");

        // Logout, then Yes on the confirmation, ends the program through System.exit, which the
        // security manager catches.
        click("Logout");
        click("Yes");
        // Waits up to 60 s; await returns false if the latch was never counted down.
        assertTrue("the program did not end", exited.await(60, TimeUnit.SECONDS));
    }

    /**
     * Waits for a showing button matching the text or tool tip, then queues its click on the event
     * thread and returns without waiting, so a dialog the click opens does not hold up the test
     * thread.
     */
    private static void click(String text) throws Exception {
        AbstractButton b = (AbstractButton) waitFor(() -> shown(AbstractButton.class, text));
        SwingUtilities.invokeLater(b::doClick);
    }

    /** A showing component of the type whose text or tool tip is the text (any, for null). */
    private static Component shown(Class<?> type, String text) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                // With a non-null text, only buttons and labels can match; any other component
                // type never does.
                if (type.isInstance(c) && c.isShowing() && (text == null
                    || c instanceof AbstractButton && (text.equals(((AbstractButton) c).getText())
                        || text.equals(((AbstractButton) c).getToolTipText()))
                    || c instanceof JLabel && text.equals(((JLabel) c).getText()))) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first list of every component below root, each parent before its children, without
     * root itself.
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

    private static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            // Runs the condition on the test thread. A null or Boolean.FALSE result means "keep
            // waiting", and 600 tries with 100 ms sleeps give roughly the 60 s limit.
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
