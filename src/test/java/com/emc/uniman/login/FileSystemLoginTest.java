package com.emc.uniman.login;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarOutputStream;
import org.junit.Test;

import com.emc.celerra.startup.util.ConnectionManager;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CelerraRepositoryXMLHandler;
import com.emc.core.main.FxSwingApplication;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.listmenu.FxListMenuItem;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.services.certificatevalidationservice.FxX509TrustManager;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.uniman.CelerraScope;

import standin.array.ArrayStandIn;

/**
 * The framework program connects to the stand-in file server (HTTPS and SSH on the ports the file
 * side uses, on an address of its own), refuses a wrong password, logs in with the data file's user
 * and shows the file system's name, model and serial number from the data file in its System section;
 * its health check wizard (the XML API through config/CUS, copied to the control station and run)
 * takes a package folder made by hand, runs the data file's checks to their results and shows the
 * upgrade's estimates from the data file's tasks.
 */
public class FileSystemLoginTest {
    /**
     * An address of its own in the loopback range keeps this server apart from any server
     * listening on 127.0.0.1.
     */
    private static final String HOST = "127.0.0.29";

    @Test
    public void loginShowsFileSystemInformation() throws Exception {
        // The resource URL's path is passed on as a file path, so the data file has to exist as a
        // plain file on the class path.
        String data = ArrayStandIn.class.getResource("/standin/fileserver.xml").getPath();
        Thread server = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { HOST + ":443", data });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        server.setDaemon(true);
        server.start();
        waitFor(() -> {
            try (Socket s = new Socket(HOST, 443)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });

        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        // The override names no port, so the HTTPS default 443, where the server listens, is used.
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://" + HOST });

        AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
        SwingUtilities.invokeAndWait(accept::doClick);
        Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
        // The wrong password comes first; the dialog stays open after the refusal, so the same
        // window is filled in again below.
        logIn(login, "nasadmin", "wrong");
        Component refusal = waitFor(() -> textShown("Authentication failed"));
        // The OK button is searched for only in the window that holds the refusal text; if that
        // text has no window ancestor, the search sees no components and waitFor keeps polling.
        AbstractButton ok = waitFor(() -> button(SwingUtilities.getWindowAncestor(refusal), "OK"));
        SwingUtilities.invokeAndWait(ok::doClick);

        logIn(login, "nasadmin", "nasadmin1");
        // The login dialog hides once the login succeeds, and that is what this waits for.
        waitFor(() -> !login.isShowing());
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        // the page shows the values once the scope properties service has read them; open it again until then
        Component model = null;
        // Up to 20 navigations, 3 seconds apart, for about 60 seconds; the loop ends as soon as
        // the model text is shown.
        for (int i = 0; i < 20 && model == null; i++) {
            // The path's first element is the host, followed by the section key and the page key.
            nav.navigateToScope(new FxNavigationInformation(new Object[] { HOST, "SYSTEM", "SYSTEM_DETAILS" }));
            Thread.sleep(3000);
            model = textShown("FS-240");
        }
        assertNotNull(model);
        // The name and serial number are shown on the same page once the model is.
        assertNotNull(waitFor(() -> textShown("filer-cs0")));
        assertNotNull(waitFor(() -> textShown("FSN00291735")));

        // the health check, without ./cut_simulator: the XML API through config/CUS copied to the
        // control station; the package step takes a package folder made by hand
        File upg = upgradePackage("8.1.9-3");
        // The SOFTWARE page lists the Health Check task, which openTask finds by its text.
        nav.navigateToScope(new FxNavigationInformation(new Object[] { HOST, "SYSTEM", "SOFTWARE" }));
        openTask("Health Check");
        // the start step shows the configuration the control station answers
        assertNotNull(waitFor(() -> cellShown("FSN00291735")));
        next();
        choosePackage(upg);
        // Each call to next waits for an enabled Next > button, so it also waits until the step
        // lets the wizard move on.
        next();
        assertNotNull(waitFor(() -> cellShown("Storage: check the free space of the root file system")));
        // The counted text ties the results to the data file's three checks.
        assertNotNull(waitFor(() -> textShown("3 checks run.")));
        next();
        assertNotNull(waitFor(() -> textShown("The upgrade takes about 27 minutes.")));
    }

    @Test
    public void versionWithAnEmptyModeIsRead() throws Exception {
        // a control station that answers "mode=" with no value: "8.1;"
        String[] versionAndMode = new CelerraScope(new FxDefaultDisplayBuilder(HOST)).setVersionAndMode("8.1;");
        // With nothing after the semicolon, the mode comes back as an empty string, not null.
        assertEquals("8.1", versionAndMode[0]);
        assertEquals("", versionAndMode[1]);
    }

    @Test
    public void rootRoleIsNamedInTheReadableRoles() {
        // Only operator is turned into its readable form; root stays as given.
        assertEquals("root,Operator", LoginUtil.convertNasRolesToUserReadable("root,operator"));
    }

    @Test
    public void loginUtilKeepsTheCertificateValidation() {
        // The default hostname verifier is JVM-wide, so this checks its state after construction,
        // whichever code set it.
        new LoginUtil();
        assertTrue(HttpsURLConnection.getDefaultHostnameVerifier() instanceof FxX509TrustManager);
    }

    @Test
    public void connectionManagerKeepsTheCertificateValidation() {
        ConnectionManager.getInstance();
        assertTrue(HttpsURLConnection.getDefaultHostnameVerifier() instanceof FxX509TrustManager);
    }

    /**
     * A folder <version>.upg made by hand: software package (with its install manager), image, checksums; the
     * repository's record of the package chosen for the host by an earlier test is removed.
     */
    public static File upgradePackage(String version) throws Exception {
        // Removing the repository's XML record makes the package step find no package; delete
        // returns false when there is no record, and that result is ignored.
        new File(CelerraFileHandler.getCelerraRepositoryLocation(), CelerraRepositoryXMLHandler.xmlFileName).delete();
        // Each call gets a new temporary directory, so the folder never holds files from an
        // earlier call.
        File upg = new File(Files.createTempDirectory("upgrade").toFile(), version + ".upg");
        upg.mkdirs();
        File pkg = new File(upg, "pkg_" + version + ".tar");
        try (TarOutputStream tar = new TarOutputStream(new FileOutputStream(pkg))) {
            byte[] installManager = "install manager".getBytes();
            TarEntry entry = new TarEntry("install_mgr_" + version + ".tar.gz");
            // The entry size must equal the number of bytes written before closeEntry, which the
            // tar stream checks.
            entry.setSize(installManager.length);
            tar.putNextEntry(entry);
            tar.write(installManager);
            tar.closeEntry();
        }
        File iso = new File(upg, "FS_" + version + ".iso");
        // The image is 4096 zero bytes.
        Files.write(iso.toPath(), new byte[4096]);
        for (File f : new File[] { pkg, iso }) {
            // Each file's SHA-256 is written next to it in a .checksumsha256 file, as the hex
            // digits of the digest read as a positive number.
            byte[] sum = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(f.toPath()));
            Files.write(new File(f.getPath() + ".checksumsha256").toPath(), new BigInteger(1, sum).toString(16).getBytes());
        }
        return upg;
    }

    /** Opens the task of that name on the page shown. */
    public static void openTask(String name) throws Exception {
        Component task = waitFor(() -> textShown(name));
        // The label found by its text sits inside a list menu item; the item, not the label,
        // carries the mouse listeners that open the task.
        Component item = SwingUtilities.getAncestorOfClass(FxListMenuItem.class, task);
        SwingUtilities.invokeAndWait(() -> {
            // A press at 0,0 with one click is handed straight to each listener on the event
            // dispatch thread instead of being posted to the event queue.
            MouseEvent press = new MouseEvent(item, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false);
            for (MouseListener l : item.getMouseListeners()) {
                l.mousePressed(press);
            }
        });
    }

    /** On the package step (no package in the repository yet): Next browses to the folder. */
    public static void choosePackage(File upg) throws Exception {
        // This message shows that the repository has no package, which upgradePackage arranged by
        // deleting its record.
        assertNotNull(waitFor(() -> textShown("No upgrade package was found")));
        AbstractButton browse = waitFor(() -> buttonShown("Next >"));
        // This uses invokeLater, not invokeAndWait, because the click opens a modal file chooser,
        // and waiting for the click to return would block this thread until the dialog closed.
        SwingUtilities.invokeLater(browse::doClick);
        JFileChooser chooser = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JFileChooser && c.isShowing()) {
                        return (JFileChooser) c;
                    }
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(() -> {
            // Selecting the folder and approving it closes the chooser and lets the click's
            // handler continue.
            chooser.setSelectedFile(upg);
            chooser.approveSelection();
        });
        // The wizard then shows the chosen folder's absolute path.
        assertNotNull(waitFor(() -> textShown(upg.getAbsolutePath())));
    }

    public static void next() throws Exception {
        AbstractButton next = waitFor(() -> buttonShown("Next >"));
        SwingUtilities.invokeAndWait(next::doClick);
    }

    /**
     * Password fields get the password and other editable text fields get the user name, on the
     * event dispatch thread, before Login is clicked.
     */
    public static void logIn(Window dialog, String user, String password) throws Exception {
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

    public static Window firstWindow(Class<?> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return w;
            }
        }
        return null;
    }

    public static Component textShown(String start) {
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
     * Returns the first showing table that has a cell whose String.valueOf equals the text
     * exactly; a null cell compares as the string null.
     */
    public static JTable cellShown(String text) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                if (c instanceof JTable && c.isShowing()) {
                    JTable t = (JTable) c;
                    for (int row = 0; row < t.getRowCount(); row++) {
                        for (int col = 0; col < t.getColumnCount(); col++) {
                            if (text.equals(String.valueOf(t.getValueAt(row, col)))) {
                                return t;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public static AbstractButton buttonShown(String text) {
        for (Window w : Window.getWindows()) {
            AbstractButton b = button(w, text);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /**
     * Hidden or disabled buttons count as absent, which lets waitFor wait for a button to become
     * usable.
     */
    public static AbstractButton button(Window w, String text) {
        for (Component c : components(w)) {
            if (c instanceof AbstractButton && c.isShowing() && c.isEnabled()
                && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    /**
     * A depth-first list of all descendants, root excluded; null gives an empty list.
     */
    public static List<Component> components(Container root) {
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
     * Polls 600 times, 100 ms apart, for about 60 seconds; null and Boolean.FALSE mean not yet.
     */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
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
