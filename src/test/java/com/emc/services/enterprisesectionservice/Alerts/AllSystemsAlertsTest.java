package com.emc.services.enterprisesectionservice.Alerts;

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
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.alertservice.IFxAlertService;
import com.emc.services.allscopesscopeservice.IFxAllScopesScopeService;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * The all-systems scope of a system whose data raises alerts (the stand-in's second system, with a
 * faulted disk): the dashboard's systems link opens the Systems section; the alerts table lists the
 * array's alerts with their texts and domain, the severity filter
 * narrows it, and an alert's details are exported to a file.
 */
public class AllSystemsAlertsTest {
    /**
     * Static, so it is shared by every caller in the JVM. It is set before any startup step runs,
     * so a later call returns at once even when the first call failed partway.
     */
    private static boolean _started;

    @Test
    public void alertsOfTheArrayAreListedFilteredAndExported() throws Exception {
        startAndLogIn();

        // the all-systems dashboard shows the array's alerts in the data file's words
        IFxAllScopesScopeService allScopes = (IFxAllScopesScopeService) FxServiceFactory.getService("AllScopesScopeService");
        // The all-systems scope may not exist right after login, so its ID is polled until it is
        // non-null.
        String allId = waitFor(() -> allScopes.getAllScopesScope() == null ? null : allScopes.getAllScopesScope().getScopeUniqueID());
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        // The navigation target is the scope ID followed by the name of the section to open.
        nav.navigateToScope(new FxNavigationInformation(new Object[] { allId, "DASHBOARD" }));
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        // Picks out the dashboard's alerts table by shape: four columns, two rows and a cell with
        // the faulted-disk text.
        JTable dashboard = waitFor(() -> table(frame, 4, "Disk Bus 0 Enclosure 0 Disk 10 is faulted."));
        assertTrue(cellText(dashboard, "System StandInArray2 has no hot spare disk.") >= 0);
        // the systems view block's link opens the Systems section, which lists the system (its serial number)
        FxLink showAll = (FxLink) waitFor(() -> {
            for (Component c : components(frame)) {
                if (c instanceof FxLink && c.isShowing() && "FXSystemShowAll".equals(c.getName())) {
                    return c;
                }
            }
            return null;
        });
        // The link's handler is called directly on the event thread with a null event, rather than
        // through a click.
        SwingUtilities.invokeAndWait(() -> showAll.getActionHandler().performAction(null));
        waitFor(() -> {
            for (Component c : components(frame)) {
                // The Systems section table is recognized by its nine columns and a cell
                // containing the serial number; the test only waits for it and does not keep it.
                if (c instanceof JTable && c.isShowing() && ((JTable) c).getColumnCount() == 9
                    && cellText((JTable) c, "APM00000000002") >= 0) {
                    return c;
                }
            }
            return null;
        });

        // the alerts section lists them too, and its severity filter "Critical" hides the warning
        nav.navigateToScope(new FxNavigationInformation(new Object[] { allId, "ALERTS" }));
        JTable table = waitFor(() -> table(frame, 7, "System StandInArray2 has no hot spare disk."));
        // Column 2 of the row holding the hot-spare alert is that alert's domain.
        assertEquals("Local domain", table.getValueAt(cellText(table, "System StandInArray2 has no hot spare disk."), 2));
        JComboBox<?> severities = (JComboBox<?>) waitFor(() -> {
            for (Component c : components(frame)) {
                // The severity filter is the showing combo box with five entries. Selecting index
                // 1 below is expected to leave a single row.
                if (c instanceof JComboBox && c.isShowing() && ((JComboBox<?>) c).getItemCount() == 5) {
                    return c;
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(() -> severities.setSelectedIndex(1));
        // Waiting for exactly one row confirms the filter has been applied before the remaining
        // row is checked.
        waitFor(() -> table.getRowCount() == 1);
        assertTrue(cellText(table, "Disk Bus 0 Enclosure 0 Disk 10 is faulted.") >= 0);

        // the details of the critical alert, exported as the details dialog's Save does
        IFxAlert critical = ((IFxAlertService) FxServiceFactory.getService("AlertService")).getAlerts(IFxAlert.FxSeverityLevel.CRITICAL)[0];
        File file = File.createTempFile("alert", ".txt");
        FxAlertsDetailsDlg[] dialog = new FxAlertsDetailsDlg[1];
        // The dialog is built on the event thread and handed to the exporter, whose export() must
        // return true.
        SwingUtilities.invokeAndWait(() -> dialog[0] = new FxAlertsDetailsDlg(critical));
        assertTrue(new FxAlertsDetailsExporter(file, dialog[0]).export());
        // The exported file is read with the platform's default charset.
        String text = new String(Files.readAllBytes(file.toPath()));
        assertTrue(text, text.contains("System : StandInArray2"));
        assertTrue(text, text.contains("Recommended action : Replace disk Bus 0 Enclosure 0 Disk 10."));
        assertTrue(text, text.contains("Event Code : 0x701"));
    }

    /** Starts the stand-in's second system and the program and logs in, once a JVM: a rerun goes on from there. */
    public static void startAndLogIn() throws Exception {
        if (_started) {
            return;
        }
        _started = true;
        int port;
        // A throwaway socket on port 0 yields a free port number, released when the try block
        // closes it so the server can bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        // The property is set before the server thread starts, and both the connection check and
        // the program's URL use 127.0.0.2.
        System.setProperty("standin.address", "127.0.0.2");
        Thread array = new Thread(() -> {
            try {
                // Gets the port and the data file describing the system. It runs on a daemon
                // thread so it ends with the JVM.
                ArrayStandIn.main(new String[] { portArg, "stubs/src/main/resources/standin/array2.xml" });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        array.setDaemon(true);
        array.start();
        // Polls until a TCP connection succeeds, so the program never starts before the server is
        // listening.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.2", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });

        // A fresh temporary user.home keeps settings saved by earlier runs out of the test.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        // connectionURLOverride points the program at the server's HTTPS port.
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.2:" + port });
        // The first prompt must be answered with Temporarily accept before the login dialog is
        // looked for.
        AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
        SwingUtilities.invokeAndWait(accept::doClick);
        Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
        // On the event thread, the password field gets admin123 and every other editable text
        // field gets admin.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(login)) {
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText("admin123");
                } else if (c instanceof JTextField && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText("admin");
                }
            }
        });
        AbstractButton loginButton = waitFor(() -> buttonShown("Login"));
        SwingUtilities.invokeAndWait(loginButton::doClick);
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // Login counts as finished once the layout service reports a selected scope.
        waitFor(() -> layout.getSelectedScope() != null);
    }

    /** The table shown with that many columns, two rows and a cell holding the text. */
    private static JTable table(Container frame, int columns, String text) {
        for (Component c : components(frame)) {
            if (c instanceof JTable && c.isShowing() && ((JTable) c).getColumnCount() == columns
                && ((JTable) c).getRowCount() == 2 && cellText((JTable) c, text) >= 0) {
                return (JTable) c;
            }
        }
        return null;
    }

    /**
     * Scans rows, then the columns within each row, and returns the index of the first row with a
     * cell whose String.valueOf contains the text, or -1. A null cell reads as "null".
     */
    private static int cellText(JTable table, String text) {
        for (int row = 0; row < table.getRowCount(); row++) {
            for (int col = 0; col < table.getColumnCount(); col++) {
                if (String.valueOf(table.getValueAt(row, col)).contains(text)) {
                    return row;
                }
            }
        }
        return -1;
    }

    /**
     * Window.getWindows lists every window the JVM knows of, so only showing windows of the given
     * type count.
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
     * Only a button that is showing, enabled and has exactly this text qualifies, so a button that
     * is still disabled is waited out.
     */
    private static AbstractButton buttonShown(String text) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                if (c instanceof AbstractButton && c.isShowing() && c.isEnabled()
                    && text.equals(((AbstractButton) c).getText())) {
                    return (AbstractButton) c;
                }
            }
        }
        return null;
    }

    /**
     * Collects the whole tree below root in depth-first order, each parent before its children,
     * without root itself.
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
     * Each check runs on the event thread through invokeAndWait. An exception from the condition
     * comes back wrapped in an IllegalStateException.
     */
    private static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            List<T> value = new ArrayList<T>();
            SwingUtilities.invokeAndWait(() -> {
                try {
                    value.add(condition.call());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            // A null or Boolean.FALSE result means "not yet", and any other value, Boolean.TRUE
            // included, is returned. 600 tries with 100 ms sleeps give roughly the 60 s limit.
            if (value.get(0) != null && !Boolean.FALSE.equals(value.get(0))) {
                return value.get(0);
            }
            Thread.sleep(100);
        }
        fail("condition not met in 60 s");
        return null;
    }
}
