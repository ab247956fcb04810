package com.emc.navisphere.sections.replicas;

import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupPropertyEnhancedDialog;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupPropertyEnhancedLUNsTab;
import com.emc.navisphere.gui.plugins.manager.lun.StorageJobsTest;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.plugins.snapview.SnapshotPropertiesPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.sections.replicas.summary.RLPUsagePieChartPanel;
import com.emc.navisphere.sections.replicas.summary.ReplicationPieChartModel;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.services.applayout.FxDefaultLayoutService;

/**
 * Data Protection's SnapView jobs against the stand-in array: the summary's count links and the reserved
 * LUN pool chart open their pages, the replication chart counts the replicated LUNs, and the SnapView tabs' buttons start a session's rollback, show its
 * properties and activate, add to a storage group and destroy a snapshot.
 */
public class SnapViewJobsTest {
    private static final String LUN1 = "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:01";

    private static String _scope;

    @BeforeClass
    public static void logIn() throws Exception {
        StorageJobsTest.logIn();
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        _scope = waitFor(() -> layout.getSelectedScope() != null && layout.getSectionPanel().findSectionByKey("DATA_PROTECTION") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
    }

    @Test
    public void summaryLinksOpenTheirPages() throws Exception {
        String scope = _scope;
        // each count link (before: no source, or section REPLICAS, which opened the system's start page)
        String[][] links = { { "SnapView sessions", "[DATA_PROTECTION, SNAPSHOTS, SNAPVIEW_SNAPSHOTS_TAB, TAB_SESSIONS]" },
            { "Clones", "[DATA_PROTECTION, CLONES" }, { "Synchronous mirrors", "[DATA_PROTECTION, MIRRORS" },
            { "SAN Copy sessions", "[DATA_PROTECTION, SAN_COPY, SANCOPY_SESSIONS]" }, { "Snapshots", "[DATA_PROTECTION, SNAPSHOTS, VNX_SNAPSHOTS]" } };
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        for (String[] link : links) {
            SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(new Object[] { scope, "DATA_PROTECTION", "REPLICAS_SUMMARY" })));
            FxLink count = waitFor(() -> {
                for (Component c : components(((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer())) {
                    for (int r = 0; c instanceof JTable && c.isShowing() && ((JTable) c).getColumnCount() == 2 && r < ((JTable) c).getRowCount(); r++) {
                        if (((JTable) c).getValueAt(r, 0) instanceof FxLink && link[0].equals(((JLabel) ((JTable) c).getValueAt(r, 1)).getText())) {
                            return (FxLink) ((JTable) c).getValueAt(r, 0);
                        }
                    }
                }
                return null;
            });
            SwingUtilities.invokeAndWait(count::doClick);
            assertTrue(link[0], waitFor(() -> pageShown().startsWith(link[1]) ? true : null));
        }
        // the reserved LUN pool chart's free slice opens the reserved LUN pool page
        SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(new Object[] { scope, "DATA_PROTECTION", "REPLICAS_SUMMARY" })));
        // the chart may show before its slices are filled, and a refresh replaces its model: use the slices the wait found
        Object[][] slices = new Object[1][];
        RLPUsagePieChartPanel chart = waitFor(() -> {
            RLPUsagePieChartPanel c = (RLPUsagePieChartPanel) shown(RLPUsagePieChartPanel.class);
            return c != null && c.getChartDataModel() != null && (slices[0] = c.getChartDataModel().getToolTipValues()) != null ? c : null;
        });
        SwingUtilities.invokeAndWait(() -> chart.getActionHandler().performAction(new IFxActionSource[] { (IFxActionSource) slices[0][1] }));
        assertTrue(waitFor(() -> pageShown().startsWith("[DATA_PROTECTION, RESERVED_LUN_POOL") ? true : null));
        // the Snapshots page offers no SnapView Summary task (no class performs it)
        assertNull(textShown("SnapView Summary"));
    }

    @Test
    public void sessionButtonsStartRollbackAndShowProperties() throws Exception {
        JNaviSnap_SnapViewFeature feature = SnapViewUtility.getSVFeature(JEV_SubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()));
        assertTrue(feature.StartSession(new String[] { LUN1 }, "rollme", true, false).success());
        tab("TAB_SESSIONS", 3, "rollme");
        press("Properties");
        JTabbedPane pages = (JTabbedPane) waitFor(() -> shown(JTabbedPane.class, "Statistics"));
        assertEquals("LUNs", pages.getTitleAt(0));
        press("Cancel");
        waitFor(() -> pages.isShowing() ? null : true);
        // Start Rollback at the medium flush rate: the session rolls back, its flush delay 100
        press("Start Rollback");
        press("OK");
        answer("will be rolled back", "Yes");
        answer("Success", "OK");
        JNaviSnap_Session session = feature.GetSessionByName("rollme");
        assertTrue(session.IsRollBackInProgress());
        assertEquals("100", session.RollBackFlushDelay());
    }

    @Test
    public void rollbackTabOkAtTheSessionsOwnFlushRateAsksNothing() throws Exception {
        JNaviSnap_SnapViewFeature feature = SnapViewUtility.getSVFeature(JEV_SubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()));
        assertTrue(feature.StartSession(new String[] { LUN1 }, "slowroll", true, false).success());
        assertTrue(feature.GetSessionByName("slowroll").StartRollBack("low").success());
        tab("TAB_SESSIONS", 3, "slowroll");
        press("Properties");
        JTabbedPane pages = (JTabbedPane) waitFor(() -> shown(JTabbedPane.class, "Rollback"));
        SwingUtilities.invokeAndWait(() -> pages.setSelectedIndex(pages.indexOfTab("Rollback")));
        // the tab shows the session's rate (delay 1000000) as Low; Low chosen again, OK changes nothing
        // (it asked to confirm that the flush rate becomes Low)
        AbstractButton low = waitFor(() -> buttonShown("Low") != null && buttonShown("Low").isSelected() ? buttonShown("Low") : null);
        SwingUtilities.invokeAndWait(low::doClick);
        press("OK");
        waitFor(() -> pages.isShowing() ? null : true);
        assertNull(textShown("will be changed"));
    }

    @Test
    public void snapshotButtonsActivateAddToGroupAndDestroy() throws Exception {
        JNaviSnap_SnapViewFeature feature = SnapViewUtility.getSVFeature(JEV_SubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()));
        assertTrue(feature.StartSession(new String[] { LUN1 }, "hourly", true, false).success());
        // Create Snapshot's call (CreateSnapshotPanel): a snapshot of LUN 1, listed on the Snapshots tab
        assertTrue(feature.CreateSnapShot(LUN1, "snap1", true).success());
        // (the table's empty column is hidden)
        JTable snapshots = tab("TAB_SNAPVIEW_SNAPSHOTS", 7, "snap1");
        assertEquals("snap1 LUN 1 Inactive", row(snapshots));
        // Create Snapshot without a name: the message gives the name's limit (it read "{0}")
        press("Create Snapshot");
        press("OK");
        answer("Enter a snapshot name of at most 64 characters.", "OK");
        press("Cancel");
        // Source LUNs lists LUN 1 (a snapshot's source) with its session hourly, whose Properties open from there
        JTable sources = tab("TAB_SOURCE_LUNS", 4, "LUN 1");
        SwingUtilities.invokeAndWait(() -> ((com.jidesoft.grid.TreeTable) sources).expandRow(sources.getSelectedRow(), true));
        select(sources, "hourly");
        press("Properties");
        JTabbedPane pages = (JTabbedPane) waitFor(() -> shown(JTabbedPane.class, "Statistics"));
        press("Cancel");
        waitFor(() -> pages.isShowing() ? null : true);
        tab("TAB_SNAPVIEW_SNAPSHOTS", 7, "snap1");
        // Activate on session hourly (the dialog lists the sessions of LUN 1)
        press("Activate");
        JTable offered = waitFor(() -> {
            JTable t = (JTable) shown(JTable.class, null);
            return t != null && t != snapshots && t.getRowCount() > 0 ? t : null;
        });
        SwingUtilities.invokeAndWait(() -> offered.setRowSelectionInterval(0, 0));
        press("OK");
        answer("will be activated", "Yes");
        answer("Success", "OK");
        JEV_LU source = feature.GetSessionByName("hourly").NaviSnap_SessionHasSourceLU(null)[0];
        JNaviSnap_SnapShot snap = feature.GetSLUsByLUN(source)[0];
        assertArrayEquals(new String[] { "hourly" }, snap.SessionNameList());
        // Add to Storage Group db01 (then the snapshot's Properties list the group)
        press("Add to Storage Group");
        JNfxSelectionPanel groups = (JNfxSelectionPanel) waitFor(() -> shown(JNfxSelectionPanel.class));
        waitFor(() -> groups.getAvailableTable().getRowCount() == 1 ? true : null);
        SwingUtilities.invokeAndWait(() -> {
            groups.getAvailableTable().setRowSelectionInterval(0, 0);
            groups.selectButton_actionPerformed(null);
        });
        press("OK");
        answer("Add these LUNs", "Yes");
        // db01 holds LUN 1, the snapshot's source
        answer("A storage group chosen holds the source LUN of a snapshot added", "Yes");
        answer("The storage groups were changed.", "OK");
        JEV_VirtualArrayFeature access = (JEV_VirtualArrayFeature) SnapViewUtility.getFeature(JEV_SubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()), 2);
        assertEquals("db01", access.GetUserDefinedVAListForLU(snap.WWN())[0].Name());
        // db01's Properties > LUNs lists the snapshot (reading its LU failed and listed none of the group's LUNs)
        INaviObject db01 = access.GetUserDefinedVAListForLU(snap.WWN())[0].getNaviObject();
        SwingUtilities.invokeAndWait(() -> {
            try {
                new StorageGroupPropertyEnhancedDialog(1, db01, NaviScope.getSelectedSubsystemScope()).showModelessWindow(db01, null, false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        Window properties = waitFor(() -> {
            Component luns = shown(StorageGroupPropertyEnhancedLUNsTab.class);
            for (Component c : luns == null ? new java.util.ArrayList<Component>() : components((java.awt.Container) luns)) {
                for (int r = 0; c instanceof JTable && ((JTable) c).getColumnCount() > 0 && r < ((JTable) c).getRowCount(); r++) {
                    if ("snap1".equals(String.valueOf(((JTable) c).getValueAt(r, 0)))) {
                        return SwingUtilities.getWindowAncestor(luns);
                    }
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(properties::dispose);
        // Destroy: the snapshot is gone
        press("Destroy");
        answer("will be destroyed", "Yes");
        answer("Success", "OK");
        assertNull(feature.GetSLUsByLUN(source));
    }

    @Test
    public void snapshotRenamedAfterAnApplyWithTheSameNameTellsTheResult() throws Exception {
        JNaviSnap_SnapViewFeature feature = SnapViewUtility.getSVFeature(JEV_SubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()));
        assertTrue(feature.CreateSnapShot(LUN1, "snapA", true).success());
        tab("TAB_SNAPVIEW_SNAPSHOTS", 7, "snapA");
        press("Properties");
        Component panel = waitFor(() -> shown(SnapshotPropertiesPanel.class));
        Window dialog = SwingUtilities.getWindowAncestor(panel);
        JTextField name = waitFor(() -> {
            JTextField[] field = new JTextField[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : components((java.awt.Container) panel)) {
                    if (c instanceof JTextField && "snapA".equals(((JTextField) c).getText())) {
                        field[0] = (JTextField) c;
                    }
                }
            });
            return field[0];
        });
        // Apply with the name as it was (a key typed and taken back), then Apply with a new name
        rename(dialog, name, "snapA");
        waitFor(() -> apply(dialog, false));
        rename(dialog, name, "snapB");
        answer("will be renamed snapB", "Yes");
        // the rename's result is shown (it was not, after the first Apply)
        answer("Success", "OK");
        SwingUtilities.invokeAndWait(dialog::dispose);
        for (JNaviSnap_SnapShot snap : feature.NaviSnap_FeatureHasSnapShot(null)) {
            if ("snapB".equals(snap.Name())) {
                assertTrue(snap.Destroy(true).success());
            }
        }
    }

    /** Types the name into the snapshot's name field as a user does, and presses Apply. */
    private static void rename(Window dialog, JTextField name, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            name.setText(text);
            for (KeyListener l : name.getKeyListeners()) {
                l.keyTyped(new KeyEvent(name, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, 'x'));
            }
        });
        SwingUtilities.invokeLater(waitFor(() -> apply(dialog, true))::doClick);
    }

    /** The dialog's Apply button once it is enabled (true) or disabled (false), read on the event thread. */
    private static AbstractButton apply(Window dialog, boolean enabled) throws Exception {
        AbstractButton[] apply = new AbstractButton[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(dialog)) {
                if (c instanceof AbstractButton && "Apply".equals(((AbstractButton) c).getText()) && c.isEnabled() == enabled) {
                    apply[0] = (AbstractButton) c;
                }
            }
        });
        return apply[0];
    }

    @Test
    public void replicationChartShowsNoUnreplicatedLunsWhenAllAreReplicated() throws Exception {
        // LUN 0 (clone source and mirror source), LUN 2 (mirror source) and pool LUN 5 (snapshot source) are
        // replicated; a session on LUN 1 replicates the last of the 4 public LUNs
        JNaviSnap_SnapViewFeature feature = SnapViewUtility.getSVFeature(JEV_SubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()));
        assertTrue(feature.StartSession(new String[] { LUN1 }, "everything", true, false).success());
        try {
            // the summary's replication chart, made and loaded as its page does
            ReplicationPieChartModel chart = new ReplicationPieChartModel(null);
            SwingUtilities.invokeAndWait(chart::initialize);
            double[] slices = chart.loadData();
            // the slice of LUNs without replicas is empty (it showed all 4 LUNs)
            assertEquals(0.0, slices[0], 0.0);
            assertEquals(4.0, slices[1] + slices[2] + slices[3], 0.0);
        } finally {
            assertTrue(feature.GetSessionByName("everything").StopSession().success());
        }
    }

    /**
     * The table of the SnapView tab (known by its number of columns), opened as the section menus do and
     * refreshed as its Refresh control does, with the row named selected.
     */
    private static JTable tab(String key, int columns, String row) throws Exception {
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        SwingUtilities.invokeAndWait(() -> nav.navigateToScope(
            new FxNavigationInformation(new Object[] { _scope, "DATA_PROTECTION", "SNAPSHOTS", "SNAPVIEW_SNAPSHOTS_TAB", key })));
        FxDefaultTable table = waitFor(() -> {
            for (Component c : components(((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer())) {
                if (c instanceof FxDefaultTable && c.isShowing() && ((JTable) c).getColumnCount() == columns) {
                    return (FxDefaultTable) c;
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(table::refresh);
        return select(table, row);
    }

    /** Selects the row named once the table lists it. */
    private static JTable select(JTable table, String row) throws Exception {
        return waitFor(() -> {
            boolean[] found = new boolean[1];
            SwingUtilities.invokeAndWait(() -> {
                for (int r = 0; r < table.getRowCount() && !found[0]; r++) {
                    Object name = table.getValueAt(r, 0);
                    if (found[0] = row.equals(name instanceof JLabel ? ((JLabel) name).getText() : String.valueOf(name))) {
                        table.setRowSelectionInterval(r, r);
                    }
                }
            });
            return found[0] ? table : null;
        });
    }

    /** The texts of the first row's name, source LUN and state cells. */
    private static String row(JTable table) throws Exception {
        return waitFor(() -> {
            String[] cells = new String[1];
            SwingUtilities.invokeAndWait(() -> cells[0] = table.getRowCount() == 0 ? null : ((JLabel) table.getValueAt(0, 0)).getText() + " "
                + ((JLabel) table.getValueAt(0, 4)).getText() + " " + ((JLabel) table.getValueAt(0, 5)).getText());
            return cells[0];
        });
    }

    /** Presses a button of the page (it may open a modal dialog). */
    static void press(String text) throws Exception {
        SwingUtilities.invokeLater(waitFor(() -> buttonShown(text))::doClick);
    }

    /** Answers the message that shows the text with its button, and waits until the message has gone. */
    private static void answer(String text, String button) throws Exception {
        Window message = SwingUtilities.getWindowAncestor(waitFor(() -> textShown(text)));
        for (Component c : components(message)) {
            if (c instanceof AbstractButton && c.isShowing() && button.equals(((AbstractButton) c).getText())) {
                SwingUtilities.invokeLater(((AbstractButton) c)::doClick);
            }
        }
        waitFor(() -> message.isShowing() ? null : true);
    }

    /** The page the navigation shows (its keys after the scope). */
    private static String pageShown() {
        FxNavigationInformation now = ((IFxNavigationService) FxServiceFactory.getService("NavigationService")).getCurrentItem();
        return now.subList(1, now.size()).toString();
    }

    static Component shown(Class<?> type) {
        return shown(type, null);
    }

    /** A showing component of the type (a tabbed pane: with that tab) in any window. */
    private static Component shown(Class<?> type, String tab) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                if (type.isInstance(c) && c.isShowing() && (tab == null || ((JTabbedPane) c).indexOfTab(tab) >= 0)
                    && (w != ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer() || type != JTable.class)) {
                    return c;
                }
            }
        }
        return null;
    }
}
