package com.emc.navisphere.sections.replicas;

import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.buttonShown;
import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.rowsShownAt;
import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.waitFor;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.plugins.manager.lun.LUNPropertiesSnapshotsPage;
import com.emc.navisphere.gui.plugins.manager.lun.LunActionsHelper;
import com.emc.navisphere.gui.plugins.mirrorview.Wizard.MirrorviewHelper;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLService;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeatureFactory;
import com.emc.services.applayout.FxDefaultLayoutService;

/**
 * Logged in to the stand-in array: a consistency group's row on the Mirrors page fractures and
 * synchronizes the group's mirrors (its buttons were bound to no page), a SAN Copy session's
 * Duplicate button is enabled for the selected session and duplicates it (it stayed disabled), a mirror's
 * Remove button stays disabled for several images selected at once, and
 * the LUNs of the data file are offered for mirroring (only those linked by hand or made in the
 * program were).
 */
public class MirrorGroupAndSanCopyJobsTest {
    private static INaviObject _system;
    private static String _scopeId;

    @BeforeClass
    public static void logIn() throws Exception {
        ReplicaSettingsAndGroupsTest.logInToStandIn();
        _system = NaviScope.getSelectedSubsystemScope();
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        _scopeId = waitFor(() -> layout.getSectionPanel().findSectionByKey("DATA_PROTECTION") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
    }

    @Test
    public void groupRowFracturesAndSynchronizesItsMirrors() throws Exception {
        // the group the Create Consistency Group task makes: named, with the mail mirror as its member
        JNavi_SyncFeature mirrors = JNavi_SyncFeatureFactory.Create(
            SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_system, "Navi_SyncFeature"));
        assertTrue(mirrors.CreateMirrorGroup("page group", "", 1).success());
        JNavi_MirrorGroup group = null;
        for (JNavi_MirrorGroup g : mirrors.Navi_MirrorFeatureHasMirrorGroups(null)) {
            group = "page group".equals(g.Name()) ? g : group;
        }
        JNavi_MirrorSource mail = mirrors.Navi_MirrorFeatureHasSource(null)[0];
        assertTrue(group.AddMember(mail.MirrorWWN(), "", "").success());

        rowsShownAt(_scopeId, "DATA_PROTECTION", "MIRRORS");
        JTable table = DataProtectionPagesTest._lastTable;
        waitFor(() -> selectRow(table, "page group"));
        pressAndConfirm("Fracture");
        group.getNaviObject().refreshProperties(null);
        assertEquals(1, group.GroupCondition());
        assertEquals(3, mail.Navi_MirrorSourceHasSecondary(null)[0].ImageCondition());
        pressAndConfirm("Synchronize");
        group.getNaviObject().refreshProperties(null);
        assertEquals(0, group.GroupState());
        assertEquals(2, mail.Navi_MirrorSourceHasSecondary(null)[0].ImageCondition());
    }

    @Test
    public void selectedSessionIsDuplicated() throws Exception {
        JTable table = sessionsShown();
        waitFor(() -> selectRow(table, "nightly backup"));
        pressAndConfirm("Duplicate");
        JNaviSC_SCFeature sanCopy = JEV_SubsystemFactory.Create(_system).GetSCFeature();
        JNaviSC_SCCopyDescriptor copy = null;
        for (JNaviSC_SCCopyDescriptor d : sanCopy.NaviSC_FeatureHasCopyDescriptor(null)) {
            copy = "nightly backup_copy".equals(d.userName()) ? d : copy;
        }
        assertEquals(0, copy.srcLUNNum());
        assertEquals(1, copy.NaviSC_SCCopyDescriptorHasDestination(null).length);
    }

    @Test
    public void sessionPropertiesApplyKeepsANewThrottle() throws Exception {
        // Properties, a new throttle, Apply, Yes (it failed reading the granularity item "64 KB": nothing changed)
        assertEquals(9, applyNewThrottle("nightly backup").initialThrottle());
    }

    @Test
    public void sessionOfLun2KeepsItsSourceWhenANewThrottleIsApplied() throws Exception {
        // LUN 2's session as the LUN menu makes it (source LUN number 0: a LUN of this system), blocks 64 to 2111:
        // Apply of a new throttle sends them as they are (the source read as new: start block and length sent as 0)
        createSessionToLun0("lun two copy", 2, 64, 2048);
        JNaviSC_SCCopyDescriptor session = applyNewThrottle("lun two copy");
        assertEquals(64, session.startBlockAddr());
        assertEquals(2048, session.userLength());
    }

    @Test
    public void sessionOfAnSPBLunKeepsItsLengthAndRunsToComplete() throws Exception {
        // LUN 1 (SP B's) to LUN 0, the whole LUN (length 0, as the program sends it): the session is SP B's (it was SP A's),
        // Apply of a new throttle keeps its length (it set it to 0) and, started, it completes (it stayed Active 0%)
        createSessionToLun0("lun one copy", 1, 0, 0);
        JNaviSC_SCCopyDescriptor session = applyNewThrottle("lun one copy");
        assertEquals(2, session.currentOwner());
        assertEquals(209715200, session.length());
        JTable table = sessionsShown();
        waitFor(() -> selectRow(table, "lun one copy"));
        pressAndConfirm("Start");
        waitFor(() -> {
            session.refreshProperties(new String[] { "sessionStatus", "percentComplete", "blocksCopiedCount", "completionTime" });
            return session.sessionStatus() == 1;
        });
        assertEquals(100, session.percentComplete());
        assertEquals(209715200, session.blocksCopiedCount());
        assertNotEquals(0, session.completionTime());
        // Pause on the session just completed (its row not refreshed) is refused: it stays complete (it was paused at 100%)
        pressAndConfirm("Pause");
        session.refreshProperties(new String[] { "sessionStatus" });
        assertEquals(1, session.sessionStatus());
        // leaves the sessions page: the sessions a later test makes are listed when it is shown again
        rowsShownAt(_scopeId, "DATA_PROTECTION", "MIRRORS");
    }

    @Test
    public void sessionsTableShowsTheOwnerSP() throws Exception {
        // nightly backup is SP A's (currentOwner 1, as the session Properties count it): it read SP B
        JTable table = sessionsShown();
        waitFor(() -> selectRow(table, "nightly backup"));
        String[] owner = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            for (int c = 0; c < table.getColumnCount(); c++) {
                Object cell = "Owner".equals(table.getColumnName(c)) ? table.getValueAt(table.getSelectedRow(), c) : null;
                owner[0] = cell == null ? owner[0] : cell instanceof JLabel ? ((JLabel) cell).getText() : String.valueOf(cell);
            }
        });
        assertEquals("SP A", owner[0]);
    }

    @Test
    public void poolLunSnapshotsTabCountsTheSnapshotsItLists() throws Exception {
        // pool LUN 5's Properties > Snapshots, then a snapshot made as Create Snapshot makes it: the number of
        // snapshots follows (it read 1 always)
        INaviObject lun = null;
        for (INaviObject o : CIMAPI.NaviValuesToNaviObjects(_system.associators("EV_HasMLU", "EV_DLU", null))) {
            lun = "5".equals(o.getPropertyValueByName("LUNumber")) ? o : lun;
        }
        INaviObject[] selected = { lun };
        SwingUtilities.invokeAndWait(() -> LunActionsHelper.bringUpLUNPropertyDialog(selected));
        LUNPropertiesSnapshotsPage page = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : DataProtectionPagesTest.components(w)) {
                    if (c instanceof LUNPropertiesSnapshotsPage && w.isShowing()) {
                        return (LUNPropertiesSnapshotsPage) c;
                    }
                }
            }
            return null;
        });
        JTabbedPane tabs = (JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class, page);
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedComponent(page));
        JEMC_UEM_AdvancedSnapsBLService snaps = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(
            SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_system, "EMC_UEM_AdvancedSnapsBLService"));
        assertEquals(0, snaps.CreateSnap("5", 0, "counted", "", "", true, true, false, false, false, false, new JEMC_UEM_Error[1]));
        String count = String.valueOf(lun.associators("EMC_UEM_BaseLUToSnapAssoc", "EMC_UEM_Snap", null).length);
        assertNotNull(waitFor(() -> DataProtectionPagesTest.components(page).stream()
            .filter(c -> c instanceof JLabel && count.equals(((JLabel) c).getText())).findFirst().orElse(null)));
        SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(page)::dispose);
    }

    /** The SAN Copy sessions table once shown: the table read before when it is that page's (its Source LUN column tells). */
    static JTable sessionsShown() throws Exception {
        DataProtectionPagesTest._lastTable = null;
        return waitFor(() -> {
            rowsShownAt(_scopeId, "DATA_PROTECTION", "SAN_COPY", "SANCOPY_SESSIONS");
            JTable table = DataProtectionPagesTest._lastTable;
            for (int c = 0; c < table.getColumnCount(); c++) {
                if ("Source LUN".equals(table.getColumnName(c))) {
                    return table;
                }
            }
            return null;
        });
    }

    /** The session's Properties: a throttle 3 up, Apply, Yes; the session as it is then. */
    static JNaviSC_SCCopyDescriptor applyNewThrottle(String name) throws Exception {
        JTable table = sessionsShown();
        waitFor(() -> selectRow(table, name));
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("Properties"))::doClick);
        JComboBox<?> throttle = (JComboBox<?>) waitFor(() -> DataProtectionPagesTest.components(SwingUtilities.getWindowAncestor(
            buttonShown("Cancel"))).stream().filter(c -> c instanceof JComboBox && "6".equals(String.valueOf(((JComboBox<?>) c).getSelectedItem())))
            .findFirst().orElse(null));
        SwingUtilities.invokeAndWait(() -> throttle.setSelectedIndex(throttle.getSelectedIndex() + 3));
        applyAndSave();
        SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(throttle)::dispose);
        JNaviSC_SCCopyDescriptor session = null;
        for (JNaviSC_SCCopyDescriptor d : JEV_SubsystemFactory.Create(_system).GetSCFeature().NaviSC_FeatureHasCopyDescriptor(null)) {
            session = name.equals(d.userName()) ? d : session;
        }
        return session;
    }

    /** The open Properties dialog's Apply, Yes, then OK on the saved message. */
    private static void applyAndSave() throws Exception {
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("Apply"))::doClick);
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("Yes"))::doClick);
        Window saved = SwingUtilities.getWindowAncestor(waitFor(() -> DataProtectionPagesTest.textShown("The session properties are saved.")));
        SwingUtilities.invokeLater(((AbstractButton) DataProtectionPagesTest.components(saved).stream()
            .filter(c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText())).findFirst().get())::doClick);
        waitFor(() -> !saved.isShowing());
    }

    @Test
    public void ownerAppliedInPropertiesStaysWhenTheThrottleIsAppliedNext() throws Exception {
        // a session's Properties: the other SP as owner, Apply; then a new throttle, Apply: the session stays with the
        // new owner (the second Apply moved it back)
        rowsShownAt(_scopeId, "DATA_PROTECTION", "MIRRORS");
        createSessionToLun0("owner copy", 2, 0, 0);
        JTable table = sessionsShown();
        waitFor(() -> selectRow(table, "owner copy"));
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("Properties"))::doClick);
        JComboBox<?> owner = (JComboBox<?>) waitFor(() -> DataProtectionPagesTest.components(SwingUtilities.getWindowAncestor(
            buttonShown("Cancel"))).stream().filter(c -> c instanceof JComboBox && ((JComboBox<?>) c).getItemCount() == 2
            && "SP A".equals(((JComboBox<?>) c).getItemAt(0)) && "SP B".equals(((JComboBox<?>) c).getItemAt(1))).findFirst().orElse(null));
        JComboBox<?> throttle = (JComboBox<?>) waitFor(() -> DataProtectionPagesTest.components(SwingUtilities.getWindowAncestor(owner))
            .stream().filter(c -> c instanceof JComboBox && "6".equals(String.valueOf(((JComboBox<?>) c).getSelectedItem())))
            .findFirst().orElse(null));
        int[] before = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            before[0] = owner.getSelectedIndex() + 1;
            owner.setSelectedIndex(2 - before[0]);
        });
        applyAndSave();
        SwingUtilities.invokeAndWait(() -> throttle.setSelectedIndex(throttle.getSelectedIndex() + 3));
        applyAndSave();
        SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(owner)::dispose);
        JNaviSC_SCCopyDescriptor session = null;
        for (JNaviSC_SCCopyDescriptor d : JEV_SubsystemFactory.Create(_system).GetSCFeature().NaviSC_FeatureHasCopyDescriptor(null)) {
            session = "owner copy".equals(d.userName()) ? d : session;
        }
        assertEquals(9, session.initialThrottle());
        assertEquals(3 - before[0], session.currentOwner());
    }

    @Test
    public void statusOfASessionRunToCompleteStaysUnchanged() throws Exception {
        // a session started, its Status open while it runs, then it completes: OK and Apply stay disabled (the
        // completion marked the dialog changed)
        rowsShownAt(_scopeId, "DATA_PROTECTION", "MIRRORS");
        createSessionToLun0("status copy", 2, 0, 0);
        JTable table = sessionsShown();
        waitFor(() -> selectRow(table, "status copy"));
        pressAndConfirm("Start");
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("Status"))::doClick);
        com.emc.navisphere.gui.plugins.sancopy.SessionStatusDialog status = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : DataProtectionPagesTest.components(w)) {
                    if (c instanceof com.emc.navisphere.gui.plugins.sancopy.SessionStatusDialog && c.isShowing()) {
                        return (com.emc.navisphere.gui.plugins.sancopy.SessionStatusDialog) c;
                    }
                }
            }
            return null;
        });
        // the completion reaches the open dialog: its progress bar shows 100
        waitFor(() -> DataProtectionPagesTest.components(status).stream()
            .anyMatch(c -> c instanceof javax.swing.JProgressBar && ((javax.swing.JProgressBar) c).getValue() == 100));
        boolean[] modified = new boolean[1];
        SwingUtilities.invokeAndWait(() -> modified[0] = status.isModified());
        SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(status)::dispose);
        assertFalse(modified[0]);
    }

    @Test
    public void sessionStatusDetailsCloseWhenTheirSessionIsRemoved() throws Exception {
        // a session's status details open, the session removed: the details close (they stayed open)
        createSessionToLun0("details copy", 2, 0, 0);
        JNaviSC_SCCopyDescriptor session = null;
        for (JNaviSC_SCCopyDescriptor d : JEV_SubsystemFactory.Create(_system).GetSCFeature().NaviSC_FeatureHasCopyDescriptor(null)) {
            session = "details copy".equals(d.userName()) ? d : session;
        }
        JNaviSC_SCCopyDescriptor shown = session;
        SwingUtilities.invokeLater(() -> {
            try {
                new com.emc.navisphere.gui.plugins.sancopy.SessionStatusDetailsDialog(JEV_SubsystemFactory.Create(_system), shown,
                    "details copy").showModelessWindow(shown.getNaviObject(), new INaviObject[] { shown.getNaviObject() }, false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        Window details = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : DataProtectionPagesTest.components(w)) {
                    if (c instanceof com.emc.navisphere.gui.plugins.sancopy.SessionStatusDetailsPanel && c.isShowing()) {
                        return w;
                    }
                }
            }
            return null;
        });
        assertTrue(session.RemoveDescriptor().success());
        waitFor(() -> !details.isShowing());
    }

    @Test
    public void startOfTwoSessionsIsReportedInOneMessage() throws Exception {
        // two sessions selected, Start, Yes: one message names both (a message came for each, the first naming one)
        rowsShownAt(_scopeId, "DATA_PROTECTION", "MIRRORS");
        createSessionToLun0("first start", 2, 0, 0);
        createSessionToLun0("second start", 2, 0, 0);
        JTable table = sessionsShown();
        waitFor(() -> selectRow(table, "second start"));
        int[] second = new int[1];
        SwingUtilities.invokeAndWait(() -> second[0] = table.getSelectedRow());
        waitFor(() -> selectRow(table, "first start"));
        SwingUtilities.invokeAndWait(() -> table.addRowSelectionInterval(second[0], second[0]));
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("Start"))::doClick);
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("Yes"))::doClick);
        Component message = waitFor(() -> DataProtectionPagesTest.textShown("was started."));
        String text = message instanceof JLabel ? ((JLabel) message).getText() : ((JTextComponent) message).getText();
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("OK"))::doClick);
        waitFor(() -> buttonShown("OK") == null);
        assertTrue(text, text.contains("first start") && text.contains("second start"));
    }

    @Test
    public void lunsOfTheDataFileAreOfferedForMirroring() throws Exception {
        // pool LUN 5 and LUN 1 are the data file's, LUN 2 is the mail mirror's
        StringBuilder offered = new StringBuilder();
        for (JEV_LU lu : JEV_SPSubsystemFactory.Create(_system).GetAnyRMFeature().Navi_MirrorFeatureHasAvailableLUs(new String[] { "Name" })) {
            offered.append(lu.Name()).append(';');
        }
        assertTrue(offered.toString(), offered.toString().contains("Pool LUN 5;"));
        assertTrue(offered.toString(), offered.toString().contains("LUN 1;"));
        assertFalse(offered.toString(), offered.toString().contains("LUN 2;"));
    }

    @Test
    public void takenShortGroupNameGetsANumberedOne() throws Exception {
        // the mirror wizard's group name when a group of that short name exists: the name and a number (it threw)
        JNavi_SyncFeature mirrors = JNavi_SyncFeatureFactory.Create(
            SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_system, "Navi_SyncFeature"));
        assertTrue(mirrors.CreateMirrorGroup("db group", "", 1).success());
        assertEquals("db group_0", MirrorviewHelper.uniqueGroupNameGenerator(mirrors, "db group"));
    }

    @Test
    public void removeStaysDisabledForBothImagesSelectedAtOnce() throws Exception {
        // the mail mirror's images (primary and secondary) listed below the mirrors, none selected: Remove is disabled
        // (the mirrors table: not the images table; a group's mirrors are listed under it)
        DataProtectionPagesTest._lastTable = null;
        JTable mirrors = waitFor(() -> {
            rowsShownAt(_scopeId, "DATA_PROTECTION", "MIRRORS");
            JTable table = DataProtectionPagesTest._lastTable;
            return "Image".equals(table.getColumnName(0)) ? null : table;
        });
        waitFor(() -> {
            SwingUtilities.invokeAndWait(() -> {
                for (int r = 0; r < mirrors.getRowCount(); r++) {
                    ((com.jidesoft.grid.TreeTable) mirrors).expandRow(r, true);
                }
            });
            return selectRow(mirrors, "Mail mirror");
        });
        JTable images = waitFor(() -> {
            for (Component c : DataProtectionPagesTest.components(SwingUtilities.getWindowAncestor(mirrors))) {
                if (c instanceof JTable && c != mirrors && c.isShowing() && ((JTable) c).getRowCount() == 2
                    && "Image".equals(((JTable) c).getColumnName(0))) {
                    return (JTable) c;
                }
            }
            return null;
        });
        AbstractButton remove = (AbstractButton) DataProtectionPagesTest.components(SwingUtilities.getWindowAncestor(images)).stream()
            .filter(c -> c instanceof AbstractButton && c.isShowing() && "Remove".equals(((AbstractButton) c).getText())).findFirst().get();
        boolean[] enabled = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            images.clearSelection();
            enabled[0] = remove.isEnabled();
        });
        assertFalse(enabled[0]);
        // both images selected at once: Remove stays disabled (it was enabled, the first image deciding)
        SwingUtilities.invokeAndWait(() -> images.setRowSelectionInterval(0, 1));
        SwingUtilities.invokeAndWait(() -> enabled[0] = remove.isEnabled());
        assertFalse(enabled[0]);
    }

    /** Selects the row whose first column shows the name; true once done. */
    static boolean selectRow(JTable table, String name) throws Exception {
        boolean[] found = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < table.getRowCount(); r++) {
                Object cell = table.getValueAt(r, 0);
                if (name.equals(cell instanceof JLabel ? ((JLabel) cell).getText() : String.valueOf(cell).trim())) {
                    table.setRowSelectionInterval(r, r);
                    found[0] = true;
                }
            }
        });
        return found[0];
    }

    /** Presses the page's button, answers Yes to its confirmation and closes the result message. */
    static void pressAndConfirm(String button) throws Exception {
        SwingUtilities.invokeLater(waitFor(() -> buttonShown(button))::doClick);
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("Yes"))::doClick);
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("OK"))::doClick);
        waitFor(() -> buttonShown("OK") == null);
    }

    /** A session from this system's LUN of that number to LUN 0, as the LUN menu makes it (source LUN number 0). */
    private void createSessionToLun0(String name, int lun, long startBlock, long length) throws Exception {
        assertTrue(JEV_SubsystemFactory.Create(_system).GetSCFeature().CreateCopyDescriptor(name, false, 0,
            "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:0" + lun, "", 0, true, startBlock, length, 6, 1, 0, 0, true, true, 65536,
            new String[] { "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:00" }, new String[] { "" }, new long[] { 0 },
            new boolean[] { true }, new long[] { 0 }, false, new long[1], 4, new long[] { 4 }).success());
    }
}
