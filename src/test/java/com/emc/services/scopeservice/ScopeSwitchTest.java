package com.emc.services.scopeservice;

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
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncSecondaryMirrorImage;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.certificatevalidationservice.FxCertificateScope;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * Switching between two systems of a domain (the stand-in's first system and its second,
 * standin/array2.xml): once the second system's certificate is accepted for the session, as its
 * row's context menu does, the second system is selected and its own pages open. A mirror deleted on the
 * first system, its secondary image removed, is gone from the second system too; an asynchronous mirror made and deleted
 * is no longer counted by either system's mirror features.
 */
public class ScopeSwitchTest {
    @Test
    public void switchesToTheDomainsSecondSystem() throws Exception {
        // Opening a server socket on port 0 lets the system choose a free port; closing it at once
        // leaves that port for both servers to bind.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        // The child JVM runs with this JVM's java binary and class path, so it loads the same
        // ArrayStandIn; its arguments are address:port and a data file path resolved against the
        // working directory.
        Process second = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "standin.array.ArrayStandIn", "127.0.0.2:" + port,
            "stubs/src/main/resources/standin/array2.xml").inheritIO().start();
        try {
            Thread array = new Thread(() -> {
                try {
                    // Given only the port, unlike the child process; the connection loop below
                    // expects this server at 127.0.0.1.
                    ArrayStandIn.main(new String[] { portArg });
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            // As a daemon thread the server does not keep the JVM alive after the test; nothing
            // else stops it.
            array.setDaemon(true);
            array.start();
            // Each address must accept a TCP connection on the shared port before the application
            // starts; the probe socket is closed again at once.
            for (String address : new String[] { "127.0.0.1", "127.0.0.2" }) {
                waitFor(() -> {
                    try (Socket s = new Socket(address, Integer.parseInt(portArg))) {
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                });
            }

            // A fresh temporary user.home makes anything the application keeps under the home
            // directory start empty for this run.
            System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
            FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + port });
            // The first system's certificate prompt comes before the login dialog; the button is
            // only found once it is showing and enabled.
            AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
            // Clicks run on the event dispatch thread; invokeAndWait blocks until the click's
            // listeners have returned.
            SwingUtilities.invokeAndWait(accept::doClick);
            Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
            logIn(login, "admin", "admin123");
            FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
            // Both checks are needed, because a scope can be selected before the STORAGE section
            // of its pages has been built.
            waitFor(() -> layout.getSelectedScope() != null && layout.getSectionPanel().findSectionByKey("STORAGE") != null);
            assertEquals("StandInArray", layout.getSelectedScope().getDisplayBuilder().getLocalizedText());
            // the mail mirror: its secondary image removed and the mirror deleted on the first system
            JNavi_MirrorSource mail = JEV_SubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()).GetSyncRMFeature().Navi_MirrorFeatureHasSource(null)[0];
            // Index 0 takes the first source the sync feature reports and that source's first
            // secondary; the image is removed before the mirror is destroyed, and each step must
            // report success.
            assertTrue(((JNavi_SyncSecondaryMirrorImage) mail.Navi_MirrorSourceHasSecondary(null)[0]).RemoveImage().success());
            assertTrue(mail.Destroy(false).success());
            // an asynchronous mirror of LUN 1 made and deleted: MirrorView/A, which counted it, counts it no more
            JNavi_PMFeature async = JEV_SubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()).GetPMRMFeature();
            // Creates a mirror named books over the single LUN identifier given, then destroys the
            // first source the same feature lists, so both counts below read zero.
            assertTrue(async.CreateMirror("books", "", new String[] { "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:01" }, 0).success());
            assertTrue(async.Navi_MirrorFeatureHasSource(null)[0].Destroy(false).success());
            // mirrorCounts gives the sync count, a space, then the async count, so "0 0" means
            // neither feature counts a mirror on the first system.
            assertEquals("0 0", mirrorCounts());

            // the second system waits for its certificate; accepted for the session, it logs in
            IFxScopeService scopes = (IFxScopeService) FxServiceFactory.getService("ScopeService");
            // The first FxCertificateScope found is returned; null keeps waitFor polling until the
            // second system's scope, waiting on its certificate, has been added.
            FxCertificateScope pending = waitFor(() -> {
                for (IFxScope s : scopes.getAllScopes()) {
                    if (s instanceof FxCertificateScope) {
                        return (FxCertificateScope) s;
                    }
                }
                return null;
            });
            // Once the certificate is accepted, a scope whose display text is StandInArray2 must
            // appear among all scopes; the next wait finds it by that text.
            pending.getSecureSystem().acceptAllCertificates(false);
            IFxScope other = waitFor(() -> {
                for (IFxScope s : scopes.getAllScopes()) {
                    // Scopes without a display builder are skipped, so the text comparison never
                    // dereferences null.
                    if (s.getDisplayBuilder() != null && "StandInArray2".equals(s.getDisplayBuilder().getLocalizedText())) {
                        return s;
                    }
                }
                return null;
            });

            // switching to it shows the second system's sections and its LUNs
            assertEquals(6, rowsShownAt(other.getScopeUniqueID(), "STORAGE", "LUNS", "LUNS"));
            // assertSame requires the very scope object found above, not just one with the same
            // name.
            assertSame(other, layout.getSelectedScope());
            assertEquals("StandInArray2", layout.getSelectedScope().getDisplayBuilder().getLocalizedText());
            // both SPs of the second system, as the wizards list its addresses
            assertEquals("127.0.0.2, 127.1.0.2", WizardUtilities.getCIMOMAddresses((ICimomCluster) other));
            // the second system no longer knows the deleted mirror
            assertNull(JEV_SubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()).GetSyncRMFeature().Navi_MirrorFeatureHasSource(null));
            // The selected scope is now the second system, so these counts come from its features,
            // after its sync feature has returned null for its sources.
            assertEquals("0 0", mirrorCounts());
        } finally {
            // The child JVM is destroyed even when an assertion fails; the in-process server ends
            // with the JVM because it runs on a daemon thread.
            second.destroy();
        }
    }

    /** The selected system's mirror counts: MirrorView's, then MirrorView/A's. */
    private static String mirrorCounts() throws Exception {
        // Builds the wrappers from whichever subsystem scope is selected at call time, so the same
        // call reports the first system before the switch and the second system after it.
        JEV_Subsystem system = JEV_SubsystemFactory.Create(NaviScope.getSelectedSubsystemScope());
        JNavi_MirrorFeature sync = system.GetSyncRMFeature(), async = system.GetPMRMFeature();
        // Properties are read again before counting, so NumberOfMirrors reflects mirrors created
        // or destroyed since they were last read.
        sync.getNaviObject().refreshProperties(null);
        async.getNaviObject().refreshProperties(null);
        return sync.NumberOfMirrors() + " " + async.NumberOfMirrors();
    }

    /**
     * Fills every password field with the password and every other editable text field with the
     * user name, then clicks Login on the event dispatch thread.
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
        // The Login button is looked up only after the fields are set, and it counts only once it
        // is showing and enabled.
        AbstractButton loginButton = waitFor(() -> button(dialog, "Login"));
        SwingUtilities.invokeAndWait(loginButton::doClick);
    }

    /**
     * Holds the table last counted by rowsShownAt; a later call skips it, so a table still showing
     * from the previous page is not taken for the new one.
     */
    private static JTable _lastTable = null;

    /** Navigates as the section menus do and returns the rows of the table the new page then shows. */
    private static int rowsShownAt(Object... path) throws Exception {
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        // the page the login opens may still replace the one asked for: ask again, as a user clicks again
        for (int tries = 0; tries < 60; tries++) {
            // Navigation is requested at tries 0, 15, 30 and 45, once every 15 seconds of the
            // one-second loop and four times at most.
            if (tries % 15 == 0) {
                SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(path)));
            }
            for (Component c : components(frame)) {
                // Only a showing table with at least one row, other than the last one counted, is
                // accepted; an empty table keeps the loop waiting.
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

    /**
     * Returns the first showing window of the given type in Window.getWindows order, or null so
     * that waitFor keeps polling.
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
     * Matches labels and text components whose text contains the argument anywhere, not only at
     * its start, and only while they are showing.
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
     * The text must be equal; a hidden or disabled button is treated as absent, so waiting on it
     * lasts until it becomes usable.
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
     * Collects every descendant depth first, each parent before its children, without the root
     * itself; a null root gives an empty list.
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
     * Calls the condition up to 600 times, 100 ms apart, which is about 60 seconds plus the time
     * the calls take; null and Boolean.FALSE mean not yet, and any other value is returned. An
     * exception from the condition ends the wait at once.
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
