/*
 * Builds the snapshot panel on the event thread after the shared storage login, fills it with the
 * values of a new pool and then disables all of its controls. A recursive walk then records the
 * enabled flag of each JSpinner nested in the panel. The test expects exactly four spinners, none
 * of them enabled.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.navisphere.gui.plugins.manager.lun.StorageJobsTest;

/** The snapshot auto-delete limits of a new pool in the Create Storage Pool dialog. */
public class ThinPoolSnapshotPanelTest {
    @BeforeClass
    public static void logIn() throws Exception {
        StorageJobsTest.logIn();
    }

    @Test
    public void disablingThePanelDisablesTheLimitSpinnersOfASelectedLimit() throws Exception {
        // The list is filled on the event thread and read only after invokeAndWait has returned.
        List<Boolean> enabled = new ArrayList<Boolean>();
        SwingUtilities.invokeAndWait(() -> {
            ThinPoolSnapshotPanel panel = new ThinPoolSnapshotPanel();
            panel.initialize();
            // a new pool: the pool space limit is selected, its spinners enabled
            panel.populate();
            panel.enableAllControls(false);
            spinners(panel, enabled);
        });
        // The message of assertFalse shows every flag, so a failure names which spinners stayed
        // enabled.
        assertEquals(4, enabled.size());
        assertFalse(enabled.toString(), enabled.contains(Boolean.TRUE));
    }

    private static void spinners(Container c, List<Boolean> enabled) {
        for (Component child : c.getComponents()) {
            // A JSpinner is recorded without descending into it, so the editor components inside
            // it are never visited.
            if (child instanceof JSpinner) {
                enabled.add(child.isEnabled());
            } else if (child instanceof Container) {
                spinners((Container) child, enabled);
            }
        }
    }
}
