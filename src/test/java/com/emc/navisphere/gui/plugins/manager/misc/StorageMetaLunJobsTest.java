/*
 * Checks that an offline meta LUN, first read as Shut down, comes back as Ready after Bring Online
 * from its context menu, once the dirty-cache confirmation and the success message are answered.
 * Each read of the state reopens Storage > LUNs and takes the first showing table, in any window,
 * that lists the named LUN. answer and luns are package-visible helpers.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemHardwareJobsTest.choose;
import static com.emc.navisphere.gui.plugins.manager.misc.SystemHardwareJobsTest.row;
import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A meta LUN's Bring Online, against the stand-in with an offline meta LUN (src/test/resources/offline-metalun.xml).
 */
public class StorageMetaLunJobsTest {

    @BeforeClass
    public static void logIn() throws Exception {
        SystemJobsStandInTest.logIn("127.0.0.2", "src/test/resources/offline-metalun.xml");
    }

    @Test
    public void offlineMetaLunBroughtOnline() throws Exception {
        assertEquals("Shut down", metaLunState());
        choose(metaLuns(), "Meta Offline", "Bring Online");
        answer("Clearing the dirty cache loses the data in it for these LUNs:", "Yes");
        answer("Success", "OK");
        // metaLunState navigates again on each poll, so the page is reread until it reports Ready;
        // mapping any other state to null keeps waiting.
        assertEquals("Ready", waitFor(() -> "Ready".equals(metaLunState()) ? "Ready" : null));
    }

    static void answer(String message, String label) throws Exception {
        // The window is looked up twice, so this polls until a window with the message exists and
        // has the labelled button.
        click(waitFor(() -> windowWith(message) != null ? button(windowWith(message), label) : null));
    }

    private static JTable metaLuns() throws Exception {
        return luns("Meta Offline");
    }

    /** Storage > LUNs, opened again, the table that lists the LUN named. */
    static JTable luns(String name) throws Exception {
        navigate("STORAGE", "LUNS", "LUNS");
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JTable && c.isShowing() && row((JTable) c, name) >= 0) {
                        return (JTable) c;
                    }
                }
            }
            return null;
        });
    }

    private static String metaLunState() throws Exception {
        JTable luns = metaLuns();
        return waitFor(() -> {
            // Column 2 holds the state; a null or empty cell means the row is not filled in yet.
            Object state = luns.getValueAt(row(luns, "Meta Offline"), 2);
            return state == null || state.toString().isEmpty() ? null : state.toString();
        });
    }
}
