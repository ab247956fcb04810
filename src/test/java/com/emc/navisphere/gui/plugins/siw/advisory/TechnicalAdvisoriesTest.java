/*
 * Drives the whole Swing application against a local ArrayStandIn server and a SupportSite server,
 * then checks the Technical Advisories table; a second test checks AdvisoryFilter alone, with no
 * GUI. The GUI test starts both servers and writes a settings file into a fresh home directory. It
 * then starts the application, accepts the certificate prompt, logs in and navigates to the
 * all-scopes page. Every later step finds its component by polling the live component trees of
 * Window.getWindows() through waitFor, so the steps must run in this order: each waitFor holds the
 * test thread until the screen is in the state the next step relies on.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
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
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryElement;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AffectedScopeType;
import com.emc.services.allscopesscopeservice.IFxAllScopesScopeService;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;
import standin.supportsite.SupportSite;

/**
 * All systems > Advisories > Technical Advisories, logged in to the stand-in array with the support
 * site stand-in's advisories: the first open lists each advisory once, the System and Status filters
 * narrow the table, the Status column reads each one's status, and a double-click shows an advisory's details
 * (which marks it read).
 */
public class TechnicalAdvisoriesTest {

    @Test
    public void advisoriesAreListedFilteredAndShown() throws Exception {
        int port;
        // Port 0 lets the OS choose a free port; the try block closes the socket so that
        // ArrayStandIn can bind the same port.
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
        // As a daemon thread the server does not keep the JVM alive once the tests end.
        array.setDaemon(true);
        array.start();
        // Holds the application back until a TCP connect to the port succeeds; a refused connect
        // returns false, and waitFor tries again every 100 ms.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        File home = Files.createTempDirectory("fxhome").toFile();
        SupportSite site = new SupportSite(new File(TechnicalAdvisoriesTest.class.getResource("/standin/supportsite/users.txt").toURI()).getParentFile());
        site.start(0);
        // The EMCCOLUe2e file turns on the test environment and points the web service catalog at
        // the SupportSite server; user.home is set only after the file exists and before the
        // application starts, so the application finds it there.
        Files.write(new File(home, "EMCCOLUe2e").toPath(), ("testEnvironment true\nWebserviceURL " + site.getBaseURL() + "/catalog\n").getBytes("UTF-8"));
        System.setProperty("user.home", home.getPath());
        // the advisories' read marks of earlier runs are kept in the repository's catalog
        Files.deleteIfExists(new File(com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation.getRepositoryBaseLocation(), "AdvisoryCatalog.xml").toPath());
        // connectionURLOverride sends the application to the local server over https on the chosen
        // port.
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + port });
        // button(null, ...) searches every open window; click only queues doClick on the event
        // thread, so the following waitFor is what waits for the login dialog.
        click(waitFor(() -> button(null, "Temporarily accept")));
        Window login = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FxLoginDialog && w.isShowing()) {
                    return w;
                }
            }
            return null;
        });
        // JPasswordField is tested first because it is itself a JTextField; the else branch
        // therefore fills only the other editable text fields, with the user name.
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
        // Login counts as done once the layout has a selected scope and a SERVICE_TASKS section;
        // navigating any earlier could be replaced by the page the login opens.
        waitFor(() -> layout.getSelectedScope() != null && layout.getSectionPanel().findSectionByKey("SERVICE_TASKS") != null);
        IFxAllScopesScopeService allScopes = (IFxAllScopesScopeService) FxServiceFactory.getService("AllScopesScopeService");
        // The all-scopes scope can be null at first, so the lambda returns null, which means keep
        // waiting, instead of dereferencing it.
        String allId = waitFor(() -> allScopes.getAllScopesScope() == null ? null : allScopes.getAllScopesScope().getScopeUniqueID());
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(new Object[] { allId, "TAND" })));

        // the site's two advisories, once each
        JTable table = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    // The advisory table is recognised by its shape: showing, 10 columns and
                    // exactly 2 rows. A list that held an advisory twice would never match, and
                    // waitFor would fail after 60 s.
                    if (c instanceof JTable && c.isShowing() && ((JTable) c).getColumnCount() == 10 && ((JTable) c).getRowCount() == 2) {
                        return (JTable) c;
                    }
                }
            }
            return null;
        });
        Window main = SwingUtilities.getWindowAncestor(table);
        // the Status column reads the status (its icon is a blank placeholder)
        assertEquals("Unread", String.valueOf(table.getValueAt(0, 0)));
        // System: the connected system keeps both; Status: none is read yet
        select(main, 2, 1);
        // waitFor(table::getRowCount) returns as soon as the count is nonzero, so this asserts the
        // count at that moment rather than waiting for it to become 2.
        assertEquals(2, waitFor(table::getRowCount).intValue());
        // Item 2 of the Status box leaves no rows while no advisory is read; item 0 brings both
        // back.
        select(main, 4, 2);
        waitFor(() -> table.getRowCount() == 0);
        select(main, 4, 0);
        waitFor(() -> table.getRowCount() == 2);
        // a double-click shows the advisory's details
        SwingUtilities.invokeAndWait(() -> {
            // The first row is selected before the event is sent, so the double-click handler acts
            // on that row.
            table.changeSelection(0, 0, false, false);
            Rectangle cell = table.getCellRect(0, 0, true);
            // A MOUSE_CLICKED event with click count 2, at a point 5 pixels inside cell (0, 0),
            // acts as the double-click; dispatchEvent delivers it at once on the event thread.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 5, cell.y + 5, 2, false, MouseEvent.BUTTON1));
        });
        // The details window is matched by title whether it is a Frame or a Dialog; any other
        // window yields a null title and is skipped.
        Window details = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && "Advisory Details".equals(w instanceof Frame ? ((Frame) w).getTitle()
                    : w instanceof Dialog ? ((Dialog) w).getTitle() : null)) {
                    return w;
                }
            }
            return null;
        });
        JTable shown = waitFor(() -> {
            for (Component c : components(details)) {
                if (c instanceof JTable && ((JTable) c).getRowCount() == 10) {
                    return (JTable) c;
                }
            }
            return null;
        });
        // Row 2, column 1 of the 10-row details table must equal column 2 of the advisory's row in
        // the list.
        assertEquals(table.getValueAt(0, 2), shown.getValueAt(2, 1));
        click(waitFor(() -> button(details, "OK")));
        // select runs through invokeAndWait, queued after the OK doClick, so the details window is
        // closed first; the Read filter then keeps only the advisory just opened.
        select(main, 4, 2);
        waitFor(() -> table.getRowCount() == 1);
        assertEquals("Read", String.valueOf(table.getValueAt(0, 0)));
    }

    /** A file system advisory whose System Version names release 7.0 after a word is listed for the VNX Gateway too. */
    @Test
    public void fileAdvisoryOfRelease7IsAlsoListedForTheGateway() {
        // The entry carries a System Version element that reads "Version 7.0.35" and has the
        // file-system scope type; the filter's list must then hold two entries, the second with
        // the gateway scope constant.
        AdvisoryEntry advisory = new AdvisoryEntry("TA-2026-003");
        AdvisoryElement version = new AdvisoryElement();
        version.setName(AdvisoryFilter.SYSTEM_VERSION);
        version.setValue("Version 7.0.35");
        advisory.addAdvisoryElement(version);
        advisory.setAffectedScope(AffectedScopeType.CELERRA);
        List<AdvisoryEntry> listed = new AdvisoryFilter(Collections.singletonList(advisory)).getAdvisories();
        assertEquals(2, listed.size());
        assertEquals(AdvisoryFilter.VNX_GATEWAY, listed.get(1).getAffectedScope());
    }

    /** Selects item index of the n-th combo box of the window (0 scope, 1 search, 2 System, 3 Category, 4 Status). */
    private static void select(Window window, int n, int index) throws Exception {
        // Only combo boxes that are showing are counted, in depth-first component order; k++ == n
        // is true for exactly the n-th one. An n past the last box changes nothing and raises no
        // error.
        SwingUtilities.invokeAndWait(() -> {
            int k = 0;
            for (Component c : components(window)) {
                if (c instanceof JComboBox && c.isShowing() && k++ == n) {
                    ((JComboBox<?>) c).setSelectedIndex(index);
                }
            }
        });
    }

    private static AbstractButton button(Container in, String label) {
        // With a null container this loop recurses into each open window and returns the first
        // match; with a container the array is empty, so only that container's subtree is
        // searched.
        for (Window w : in == null ? Window.getWindows() : new Window[0]) {
            AbstractButton b = button(w, label);
            if (b != null) {
                return b;
            }
        }
        for (Component c : components(in)) {
            // A match needs the exact label text and a button that is showing and enabled, so a
            // disabled Next is not returned and waitFor keeps polling.
            if (c instanceof AbstractButton && c.isShowing() && c.isEnabled() && label.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    private static void click(AbstractButton button) {
        assertNotNull(button);
        // invokeLater keeps the test thread free when the click opens a modal dialog, which would
        // block an invokeAndWait until the dialog closed.
        SwingUtilities.invokeLater(button::doClick);
    }

    private static List<Component> components(Container root) {
        List<Component> all = new ArrayList<Component>();
        // A null root gives an empty list, so callers can pass a window that has not been found
        // yet.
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
     * Polls up to 600 times with a 100 ms sleep, about 60 s; a value is taken when it is non-null
     * and not Boolean.FALSE, so the same method waits on boolean conditions and on lookups that
     * return an object. On timeout fail throws, so the final return is never reached.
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
