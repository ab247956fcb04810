package com.emc.navisphere.sections.replicas;

import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.buttonShown;
import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.components;
import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.rowsShownAt;
import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.textShown;
import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.waitFor;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLService;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.sections.replicas.vnxSnapshots.CIMVNXSnapshotRelatedDummyObject;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXRestoreFromSourceDialog;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.services.applayout.FxDefaultLayoutService;

/**
 * Logged in to the stand-in array: data protection jobs whose dialogs found nothing to work on in the
 * stand-in's data (a consistency group's snapshot to restore from).
 */
public class DataProtectionGapsTest {
    @BeforeClass
    public static void logIn() throws Exception {
        ReplicaSettingsAndGroupsTest.logInToStandIn();
    }

    @Test
    public void consistencyGroupIsRestoredFromItsSnapshot() throws Exception {
        restoreGroup("restore group");
    }

    @Test
    public void consistencyGroupSnapshotRowShowsItsSource() throws Exception {
        // a group of pool LUN 5 and its snapshot (Create Consistency Group's and the group's Create Snapshot's calls)
        String name = "gannet " + System.currentTimeMillis();
        JEMC_UEM_AdvancedSnapsBLService snaps = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(
            VNXSnapshotHelper.getAdvancedSnapsFeatureObject(NaviScope.getSelectedSubsystemScope()));
        assertEquals(0, snaps.CreateCG(new String[] { "5" }, name, "", false, new JEMC_UEM_Error[1]));
        assertEquals(0, snaps.CreateSnap(name, 2, name + " snap", "", null, false, true, false, false, false, false,
            new JEMC_UEM_Error[1]));
        // under the group on Snapshots, the snapshot's row shows its source, the member LUN (its columns were blank)
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        rowsShownAt(layout.getSelectedScope().getScopeUniqueID(), "DATA_PROTECTION", "SNAPSHOTS", "VNX_SNAPSHOTS");
        JTable table = DataProtectionPagesTest._lastTable;
        assertEquals("Pool LUN 5", waitFor(() -> {
            String[] cells = new String[1];
            SwingUtilities.invokeAndWait(() -> {
                for (int r = 0; r < table.getRowCount(); r++) {
                    if (name.equals(((JLabel) table.getValueAt(r, 0)).getText())) {
                        ((com.jidesoft.grid.TreeTable) table).expandRow(r, true);
                    } else if ((name + " snap").equals(((JLabel) table.getValueAt(r, 0)).getText())) {
                        cells[0] = ((JLabel) table.getValueAt(r, 11)).getText();
                    }
                }
            });
            return cells[0];
        }));
    }

    /** Makes the group (of pool LUN 5) and its snapshot, restores it from that snapshot in its Restore dialog; the group. */
    public static INaviObject restoreGroup(String name) throws Exception {
        // the group and its snapshot as Create Consistency Group and the group's Create Snapshot make them
        JEMC_UEM_AdvancedSnapsBLService snaps = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(
            VNXSnapshotHelper.getAdvancedSnapsFeatureObject(NaviScope.getSelectedSubsystemScope()));
        assertEquals(0, snaps.CreateCG(new String[] { "5" }, name, "", false, new JEMC_UEM_Error[1]));
        assertEquals(0, snaps.CreateSnap(name, 2, name + " snap", "", null, false, true, false, false, false, false,
            new JEMC_UEM_Error[1]));
        INaviObject group = CIMVNXSnapshotRelatedDummyObject.getCGbyName(name);
        VNXRestoreFromSourceDialog dialog = new VNXRestoreFromSourceDialog(NaviScope.getSelectedSubsystemScope(), group);
        SwingUtilities.invokeLater(() -> dialog.showModalContainer(dialog.getTitle()));
        JTable table = waitFor(() -> restoreTableWithRows(dialog.getTitle()));
        SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1));
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("OK"))::doClick);
        waitFor(() -> textShown("The snapshot was restored."));
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("OK"))::doClick);
        return group;
    }

    /** The table of the window of that title once it lists rows. */
    private static JTable restoreTableWithRows(String title) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() > 0
                    && title.equals(w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle() : null)) {
                    return (JTable) c;
                }
            }
        }
        return null;
    }
}
