/*
 * Three cases exercise the download wizard: a full run of the program against locally started
 * servers, the message for a refused connection, and the release notes link against a slow HTTP
 * server. The full run starts the support site, then the array server on HOST:443 in a daemon
 * thread, waits until that port accepts, and empties the release's upgrade folder before the
 * application starts, so the files compared at the end come from this download. After login it
 * navigates to the software scope, walks the wizard pages with next, signs in to the site and
 * checks the downloaded bytes and checksum.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import static com.emc.uniman.login.FileSystemLoginTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.DownloadWizardData;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download.DownloadableView;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.LearnMoreLabel;
import com.emc.core.main.FxSwingApplication;
import com.emc.core.servicemgr.BareServiceManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;
import standin.supportsite.SupportSite;

import com.sun.net.httpserver.HttpServer;

/**
 * System > Software > Download Software on the stand-in file server: the support site stand-in's
 * file software catalog and compatibility list give the file system's configuration the release
 * 8.1.9-3, and after signing in to the site its package and image are downloaded into the
 * repository's upgrade package folder with their SHA-256 checksums.
 * The cases run by name, so the wizard's run comes first and starts the program and the support
 * site settings before the other cases use them.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FileSystemDownloadWizardTest {
    private static final String HOST = "127.0.0.29";

    @Test
    public void downloadsTheReleaseOfTheCompatibilityList() throws Exception {
        File siteFolder = new File(SupportSite.class.getResource("/standin/supportsite/users.txt").toURI()).getParentFile();
        SupportSite site = new SupportSite(siteFolder);
        // Starting on port 0 lets the site take any free port; the catalog address below is then
        // built from getBaseURL.
        site.start(0);
        File home = Files.createTempDirectory("fxhome").toFile();
        // The settings file in the new home sets testEnvironment and points WebserviceURL at the
        // site's catalog.
        Files.write(new File(home, "EMCCOLUe2e").toPath(),
            ("testEnvironment true\nWebserviceURL " + site.getBaseURL() + "/catalog\n").getBytes());
        // user.home must point at the new home before the application starts.
        System.setProperty("user.home", home.getPath());
        String data = ArrayStandIn.class.getResource("/standin/fileserver.xml").getPath();
        // The server runs in its own thread so the test can go on while it serves; being a daemon,
        // it does not keep the JVM alive afterwards.
        Thread server = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { HOST + ":443", data });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        server.setDaemon(true);
        server.start();
        // Each try opens and at once closes a socket to port 443; any failure counts as not ready
        // yet.
        waitFor(() -> {
            try (Socket s = new Socket(HOST, 443)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        File upg = new File(CelerraFileHandler.getCelerraRepositoryLocation(), "8.1.9-3.upg");
        // listFiles returns null when the folder does not exist, which becomes an empty array so
        // the loop does nothing.
        for (File f : upg.listFiles() == null ? new File[0] : upg.listFiles()) {
            f.delete();
        }

        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://" + HOST });
        AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
        // The click runs on the event thread, and invokeAndWait holds the test until it has run.
        SwingUtilities.invokeAndWait(accept::doClick);
        Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
        logIn(login, "nasadmin", "nasadmin1");
        waitFor(() -> !login.isShowing());
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        Component task = null;
        // Navigation is retried at most 20 times, 3 s apart (about 60 s), ending early once the
        // Download Software text is shown.
        for (int i = 0; i < 20 && task == null; i++) {
            nav.navigateToScope(new FxNavigationInformation(new Object[] { HOST, "SYSTEM", "SOFTWARE" }));
            Thread.sleep(3000);
            task = textShown("Download Software");
        }
        openTask("Download Software");
        assertNotNull(waitFor(() -> cellShown("CX4-240")));
        next();
        // the compatibility list holds the connected configuration, which is chosen
        assertNotNull(waitFor(() -> textShown("Choose the configuration for which to find software")));
        next();
        assertTrue(waitFor(() -> buttonShown("Latest release")).isSelected());
        next();
        assertNotNull(waitFor(() -> cellShown("pkg_8.1.9-3.tar")));
        assertNotNull(cellShown("FS_8.1.9-3.iso"));
        next();

        // the download step asks for the support site's user before it starts
        JPasswordField password = waitFor(() -> {
            // Scans every window for a showing password field; null means none has been found yet.
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JPasswordField && c.isShowing()) {
                        return (JPasswordField) c;
                    }
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(() -> {
            password.setText("secret1");
            // JPasswordField extends JTextField, hence the exclusion; walking up from the field's
            // parent fills the first showing plain text field in the nearest enclosing container,
            // the user field of the same form.
            for (Container form = password.getParent(); form != null; form = form.getParent()) {
                for (Component c : components(form)) {
                    if (c instanceof JTextField && !(c instanceof JPasswordField) && c.isShowing()) {
                        ((JTextField) c).setText("support@site.test");
                        return;
                    }
                }
            }
        });
        AbstractButton signInButton = waitFor(() -> buttonShown("Sign In"));
        // The sign-in click also runs on the event thread before the wizard moves on.
        SwingUtilities.invokeAndWait(signInButton::doClick);
        next();
        assertNotNull(waitFor(() -> textShown("The files are in")));

        File pkg = new File(upg, "pkg_8.1.9-3.tar");
        // The package must match the site's file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(siteFolder, "files/pkg_8.1.9-3.tar").toPath()), Files.readAllBytes(pkg.toPath()));
        assertTrue(new File(upg, "FS_8.1.9-3.iso").isFile());
        // The checksum file's trimmed text must equal this fixed SHA-256 hex digest.
        assertEquals("d3ec4e8d9a16828111c2ca7049c62bde028a370cb50c38fe4d1ab249a570adb1",
            new String(Files.readAllBytes(new File(upg, "pkg_8.1.9-3.tar.checksumsha256").toPath())).trim());
        site.stop();
        // the other tests of the host start from a repository without a package
        for (File f : upg.listFiles()) {
            f.delete();
        }
        // The folder is deleted only after its files, since a directory must be empty to be
        // deleted.
        upg.delete();
    }

    /** A download that the server refuses reports the refusal, not a missing route. */
    @Test
    public void refusedConnectionIsReportedAsRefused() throws Exception {
        BareServiceManager.ensure();
        // Binding port 0 and then closing the socket leaves a port that nothing listens on, so the
        // connect below gets a real ConnectException.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int port = closed.getLocalPort();
        closed.close();
        ConnectException refused = null;
        try (Socket s = new Socket("127.0.0.1", port)) {
            // fail throws an AssertionError, not a ConnectException, so a connection that succeeds
            // ends the test.
            fail("nothing listens on " + port);
        } catch (ConnectException e) {
            refused = e;
        }
        assertEquals("The support site refused the connection.", new DownloadableView().createExceptionMessage(refused));
    }

    /**
     * The selection step's release notes link while the site is slow to send the notes: the
     * window stays live, and the notes still arrive in the folder.
     */
    @Test
    public void releaseNotesLinkLeavesTheWindowLiveWhileTheNotesAreSlow() throws Exception {
        BareServiceManager.ensure();
        File home = Files.createTempDirectory("fxhome").toFile();
        // This settings file has no WebserviceURL; the notes address is passed to the link
        // directly.
        Files.write(new File(home, "EMCCOLUe2e").toPath(), "testEnvironment true\n".getBytes());
        System.setProperty("user.home", home.getPath());
        byte[] notes = "release notes of 8.1.9-3".getBytes();
        HttpServer slowSite = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slowSite.createContext("/", exchange -> {
            try {
                // The handler waits 6 s before answering, twice the 3 s the event thread is
                // allowed below.
                Thread.sleep(6000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.getResponseHeaders().set("Content-Type", "application/pdf");
            // The exact length is sent, so the client knows when the body is complete.
            exchange.sendResponseHeaders(200, notes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(notes);
            }
        });
        slowSite.start();
        File folder = Files.createTempDirectory("notes").toFile();
        CutHost host = new CutHost();
        host.setLogger(Logger.getLogger(FileSystemDownloadWizardTest.class));
        DownloadWizardData data = new DownloadWizardData("DOWNLOAD_WIZARD", host, "Download Software",
            "/wizards/cut/CelerraDownloadWizard.xml", "CelerraDownloadWizard", null);
        JLabel[] link = new JLabel[1];
        // The label is created on the event thread, and the array carries it out of the lambda.
        SwingUtilities.invokeAndWait(() -> link[0] = LearnMoreLabel.showReleaseNotes("Release notes",
            "http://127.0.0.1:" + slowSite.getAddress().getPort() + "/files/notes.pdf", folder.getPath(), data));
        // invokeLater lets the test thread keep running while the click is dispatched; a release
        // at (1,1) with click count 1 acts as a single click.
        SwingUtilities.invokeLater(() -> link[0].dispatchEvent(
            new MouseEvent(link[0], MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
        // The pause gives the click time to start fetching the notes before the event thread is
        // timed.
        Thread.sleep(500);
        long start = System.currentTimeMillis();
        // The empty task can only run once the event thread is free; had the click waited for the
        // 6 s response, this would take more than the 3000 ms the assertion allows.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue("the event thread waited for the notes", System.currentTimeMillis() - start < 3000);
        File pdf = new File(folder, "notes.pdf");
        // The notes arrive in the background; the test waits until the file has all their bytes.
        waitFor(() -> pdf.length() == notes.length);
        assertArrayEquals(notes, Files.readAllBytes(pdf.toPath()));
        // stop(0) shuts the server down without waiting for open exchanges.
        slowSite.stop(0);
    }
}
