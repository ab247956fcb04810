package com.emc.navisphere.gui.plugins.manager.replication;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;

/**
 * Logged in to the stand-in array, the Configure Reserved LUN Pool dialog (Data Protection > Reserved LUN Pool)
 * changes the pool through the array: a change that fails after one that was applied leaves the dialog open.
 */
public class ReplicationCacheConfigureJobsTest {
    @BeforeClass
    public static void logIn() throws Exception {
        SystemJobsStandInTest.logIn();
    }

    @Test
    public void changeThatFailsAfterAnAppliedOneKeepsTheDialogOpen() throws Exception {
        navigate("DATA_PROTECTION", "RESERVED_LUN_POOL");
        click(waitFor(() -> button(null, "Configure")));
        Window dialog = waitFor(() -> window("Configure Reserved LUN Pool"));
        // Add LUN with an available LUN, Apply, Yes: the pool takes it
        String added = addLun(dialog, null);
        try {
            click(waitFor(() -> button(dialog, "Apply")));
            click(waitFor(() -> button(null, "Yes")));
            Window done = waitFor(() -> windowWith("The reserved LUN pool was changed."));
            SwingUtilities.invokeAndWait(done::dispose);
            // the dialog reads the pool again
            SwingUtilities.invokeAndWait(() -> { });
            waitFor(() -> {
                for (Component c : SystemJobsStandInTest.components(dialog)) {
                    if (c instanceof ReplicationCacheConfigureGlobalPanel) {
                        return c.getCursor().getType() == Cursor.DEFAULT_CURSOR;
                    }
                }
                return null;
            });
            waitFor(() -> tableWith(dialog, false, added));
            // the LUN taken out of the pool and added again, OK, Yes: nothing to change
            JTable pool = tableWith(dialog, false, added);
            for (int r = 0; r < pool.getRowCount(); r++) {
                if (added.equals(String.valueOf(pool.getValueAt(r, 0)))) {
                    pressRow(pool, r);
                }
            }
            click(waitFor(() -> button(dialog, "Remove LUN")));
            addLun(dialog, added);
            click(waitFor(() -> button(dialog, "OK")));
            click(waitFor(() -> button(null, "Yes")));
            Window message = waitFor(() -> windowWith("The reserved LUN pool could not be changed."));
            SwingUtilities.invokeAndWait(message::dispose);
            boolean[] open = new boolean[1];
            SwingUtilities.invokeAndWait(() -> open[0] = dialog.isShowing());
            assertTrue("dialog closed after the failed change", open[0]);
        } finally {
            SwingUtilities.invokeAndWait(dialog::dispose);
            INaviObject system = NaviScope.getSelectedSubsystemScope();
            JNaviSnap_CachePool pool = JNaviSnap_SnapViewFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance()
                .getSubsystemFeatureByName(system, "NaviSnap_SnapViewFeature")).NaviSnap_FeatureHasCachePool(null)[0];
            for (JEV_LUN lun : JEV_SPSubsystemFactory.Create(system).EV_HasLUN(new String[] { "Name", "WWN" })) {
                if (added.equals(lun.Name())) {
                    assertTrue(pool.RemoveLUList(new String[] { lun.WWN() }, true).success());
                }
            }
        }
    }

    /** Selects the available LUN (the first, for null) and presses Add LUN (Yes to the question about vault disks, if asked). */
    private static String addLun(Window dialog, String name) throws Exception {
        JTable available = waitFor(() -> tableWith(dialog, true, name));
        int row = 0;
        while (name != null && !name.equals(String.valueOf(available.getValueAt(row, 0)))) {
            row++;
        }
        String lun = String.valueOf(available.getValueAt(row, 0));
        pressRow(available, row);
        click(waitFor(() -> button(dialog, "Add LUN")));
        waitFor(() -> {
            AbstractButton yes = button(null, "Yes");
            if (yes != null) {
                SwingUtilities.invokeAndWait(yes::doClick);
            }
            return tableWith(dialog, false, lun);
        });
        return lun;
    }

    /** The dialog's table of available LUNs (Name, Capacity, Drive Type) or of the pool's LUNs, holding the LUN (any, for null). */
    private static JTable tableWith(Window dialog, boolean available, String lun) {
        for (Component c : SystemJobsStandInTest.components(dialog)) {
            JTable t = c instanceof JTable && ((JTable) c).getColumnCount() > 2 ? (JTable) c : null;
            for (int r = 0; t != null && t.getColumnName(2).startsWith("Drive") == available && r < t.getRowCount(); r++) {
                if (lun == null || lun.equals(String.valueOf(t.getValueAt(r, 0)))) {
                    return t;
                }
            }
        }
        return null;
    }
}
