/*
 * Exercises JNfxSimulator end to end and on its own. The first test starts a separate Java process
 * listening on a free port and boots the Swing application. It records heartbeat and LUN answers
 * with mode 1, kills the process, changes the session id and port number, and expects mode 2 to
 * give the same LUN names for the same URL. The other two tests call the response store directly
 * against a temporary folder. They show that mode 3 adds to what mode 1 stored, and that a local
 * address saved in mode 1 comes back under the key URL.
 */
package com.emc.navisphere.gui.jnfx.simulation;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.services.certificatevalidationservice.FxCertificateValidationService;

/**
 * The CIM simulator records the array's answers of a session in learn mode and plays them back in a
 * later session (its own session id and port number) with the array stopped.
 */
public class JNfxSimulatorTest {
    @Test
    public void sessionLearnedPlaysBackWithTheArrayStopped() throws Exception {
        int port;
        // Binding port 0 lets the system choose a free port; the socket is closed at once so the
        // child process can bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // the stand-in array in a process of its own, so that it can be stopped
        Process array = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
            System.getProperty("java.class.path"), "standin.array.ArrayStandIn", String.valueOf(port)).inheritIO().start();
        final int arrayPort = port;
        try {
            // Polls until a TCP connection to the child process succeeds, so the application does
            // not start before the port is listening; waitFor treats false as not yet.
            waitFor(() -> {
                try (Socket s = new Socket("127.0.0.1", arrayPort)) {
                    return true;
                } catch (Exception e) {
                    return false;
                }
            });
            // Files the application writes under the home folder go to a fresh temporary folder
            // for this run.
            System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
            FxSwingApplication.main(new String[] { "-PconnectionRequired=false" });
            // waitFor keeps retrying while getService returns null.
            waitFor(() -> FxServiceFactory.getService("NaviSimulationService"));
            File demo = Files.createTempDirectory("demo").toFile();
            // The same URL is used for learning and for playback, so the recorded answers are
            // looked up under it.
            String url = "https://127.0.0.1:" + port;

            JNfxSimulator learn = new JNfxSimulator();
            learn.startup(FxServiceFactory.getInstance(), null);
            learn.setsimulationFileAsFile(demo);
            // Mode 1 records the answers into the demo folder; mode 2 below plays them back from
            // it.
            learn.setsimulationMode(1);
            learn.init();
            // the array's certificate, accepted for the session
            Thread accept = new Thread(() -> {
                try {
                    // Polls up to 60 seconds for a showing button labelled Temporarily accept and
                    // clicks it on the event thread. If none appears, the AssertionError from
                    // waitFor is caught by the Throwable handler, and the thread simply ends.
                    AbstractButton button = waitFor(() -> buttonShown("Temporarily accept"));
                    SwingUtilities.invokeAndWait(button::doClick);
                } catch (Throwable e) {
                    // no certificate question
                }
            });
            // As a daemon thread it cannot keep the JVM alive while it is still polling.
            accept.setDaemon(true);
            accept.start();
            ((FxCertificateValidationService) FxServiceFactory.getService("CertificateValidationService"))
                .validateInitialSystem(new URL(url), true);
            assertTrue(reachable(url));
            List<String> learned = lunNames(url);
            assertTrue(learned.contains("LUN 2"));

            // destroy followed by waitFor means the process has exited, so no later answer can
            // come from it.
            array.destroy();
            array.waitFor();
            // a later session: its own session id and port number, no simulation yet
            CIMAPI.getInstance().setSimulatorInfo(4711, 0, "");
            CIMAPI.getInstance().setPortNumber(CIMAPI.getInstance().getPortNumber() + 1);

            JNfxSimulator playback = new JNfxSimulator();
            playback.startup(FxServiceFactory.getInstance(), null);
            playback.setsimulationFileAsFile(demo);
            playback.setsimulationMode(2);
            playback.init();
            // the connect step's heartbeat (it carries the port number) and the LUNs, from the session learned
            assertTrue(reachable(url));
            // List.equals compares element by element, so the names must match in content and in
            // order.
            assertEquals(learned, lunNames(url));
        } finally {
            // Runs on every path, so an assertion failure before the earlier destroy does not
            // leave the process running.
            array.destroy();
        }
    }

    @Test
    public void appendModeKeepsWhatWasLearnedForAHost() throws Exception {
        // None of these simulators has startup or init called on it; only the response store
        // backed by the folder is used.
        File demo = Files.createTempDirectory("demo").toFile();
        String url = "https://10.0.0.1:443";
        JNfxSimulator learn = new JNfxSimulator();
        learn.setsimulationFileAsFile(demo);
        learn.setsimulationMode(1);
        learn.putResponse(url, "first", "A");
        JNfxSimulator append = new JNfxSimulator();
        append.setsimulationFileAsFile(demo);
        // Mode 3 lets a second simulator on the same folder add an answer for the same host while
        // the first answer stays.
        append.setsimulationMode(3);
        append.putResponse(url, "second", "B");
        JNfxSimulator playback = new JNfxSimulator();
        playback.setsimulationFileAsFile(demo);
        playback.setsimulationMode(2);
        // A third, separate simulator reads both answers back, which shows they were written to
        // the folder and not only held in one instance.
        assertEquals("A", playback.getResponse(url, "first"));
        assertEquals("B", playback.getResponse(url, "second"));
    }

    @Test
    public void localAddressIsKeptWhileLearning() {
        JNfxSimulator learn = new JNfxSimulator();
        learn.setsimulationMode(1);
        learn.saveLocalIP("10.0.0.2");
        assertEquals("10.0.0.2", learn.getResonse("URL"));
    }

    private static boolean reachable(String url) throws Exception {
        // A null result, or a result whose value is null, counts as unreachable.
        INaviValue beat = CIMAPI.getInstance().heartBeat(url, true, 4, null);
        return beat != null && beat.getValue() != null;
    }

    private static List<String> lunNames(String url) throws Exception {
        List<String> names = new ArrayList<String>();
        INaviValue[] luns = CIMAPI.getInstance().enumerateInstances("EV_LUN", new String[] { "Name" }, new String[] { url });
        for (INaviValue lun : luns) {
            // Each enumerated instance contributes its Name property, in the order
            // enumerateInstances returns them.
            names.add(lun.getAsObject().getPropertyValueByName("Name"));
        }
        return names;
    }

    /**
     * Searches every window, hidden ones included, but returns only a button that is showing and
     * whose text matches exactly. Returning null when none matches keeps waitFor polling.
     */
    private static AbstractButton buttonShown(String text) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                if (c instanceof AbstractButton && c.isShowing() && text.equals(((AbstractButton) c).getText())) {
                    return (AbstractButton) c;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first list of all descendants of root, not including root itself.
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
     * Calls condition up to 600 times, 100 ms apart, for about 60 seconds in total. Any non-null
     * result other than Boolean.FALSE ends the wait and is returned, so one helper waits for both
     * booleans and objects. An exception from the condition propagates at once.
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
