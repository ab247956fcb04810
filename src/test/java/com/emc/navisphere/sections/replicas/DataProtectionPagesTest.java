package com.emc.navisphere.sections.replicas;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.gui.plugins.managerwizards.RAIDConfigHelper;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLService;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.plugins.utilities.SelectServerPageUtil;
import com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.attachWizard.AttachWizardData;
import com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.attachWizard.AttachWizardResultStep;
import com.emc.navisphere.gui.plugins.mirrorview.Wizard.MirrorviewSelectSourcePage;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviClone_Clone;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneView;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeatureFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.ManageConnectionsDialog;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.ManageConnectionsPanel;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.PeriodicMirrorSecondaryImagePropPanel;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.SyncMirrorPropPanel;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.SyncViewUtility;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SyncSecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SyncMirrorSource;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.FolderLUFilter;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.plugins.manager.replication.ReplicationUtilities;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.plugins.snapview.cloneview.AddCloneDialog;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneFeatureWrapper;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.plugins.snapview.cloneview.ClonePropertiesDialog;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewUtility;
import com.emc.navisphere.gui.plugins.snapview.localreplicawizard.LocalReplicaConfigWizardData;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAllocationUtility;
import com.emc.navisphere.gui.plugins.mirrorview.Wizard.MirrorviewWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard.SnapshotMountPointConfigurationWizardData;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.sections.replicas.clones.ClonesHelper;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.VNXSnapshotTableWidget;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotProperties.VNXSourceSnapshotTableWidget;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * Logged in to the stand-in array, the Data Protection pages list the replicas of the data file
 * (summary counts by kind, snapshot sources, clone groups, mirrors, SAN Copy sessions, free reserved LUNs), and the calls
 * the replica buttons make change them on the array: a snapshot created by name is found on its
 * LUN and removed again, a clone is added to its group and fractures, a mirror's secondary image
 * fractures and is promoted, a SAN Copy session is created, started and paused, a LUN joins the reserved LUN pool; the LUN
 * trees of the replica dialogs list the system's folders and storage groups with their LUNs; a snapshot
 * is attached to the host's mount point of its source.
 */
public class DataProtectionPagesTest {
    @Test
    public void pagesListReplicasAndReplicaJobsChangeThem() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { portArg });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        array.setDaemon(true);
        array.start();
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });

        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + port });
        AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
        SwingUtilities.invokeAndWait(accept::doClick);
        Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
        logIn(login, "admin", "admin123");
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        String scopeId = waitFor(() -> layout.getSelectedScope() != null
            && layout.getSectionPanel().findSectionByKey("DATA_PROTECTION") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);

        // a snapshot created by name on pool LUN 5 (the create dialog's call, kept for 2 days) shows its creation time, source LUN and expiration
        INaviObject system = NaviScope.getSelectedSubsystemScope();
        JEMC_UEM_AdvancedSnapsBLService snaps = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(
            SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(system, "EMC_UEM_AdvancedSnapsBLService"));
        JEMC_UEM_Error[] errors = new JEMC_UEM_Error[1];
        assertEquals(0, snaps.CreateSnap("5", 0, "handmade", "by hand", "2d", true, true, false, false, false, false, errors));

        // a SnapView session started by name on LUN 1 (Create Snapshot's call on a RAID group LUN)
        JNaviSnap_SnapViewFeature snapSessions = SnapViewUtility.getSVFeature(JEV_SubsystemFactory.Create(system));
        assertTrue(snapSessions.StartSession(new String[] { "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:01" }, "nightly", true, false).success());

        // summary: one row per replica kind, counted by the bundle's queries on the array
        assertEquals(6, rowsShownAt(scopeId, "DATA_PROTECTION", "REPLICAS_SUMMARY"));
        assertEquals("1", countShownFor(_lastTable, "SnapView sessions"));
        assertEquals("1", countShownFor(_lastTable, "Synchronous mirrors"));
        assertEquals("1", countShownFor(_lastTable, "SAN Copy sessions"));
        assertEquals(1, rowsShownAt(scopeId, "DATA_PROTECTION", "SNAPSHOTS", "VNX_SNAPSHOTS"));
        JTable snapshotPage = _lastTable;
        SwingUtilities.invokeAndWait(() -> ((com.jidesoft.grid.TreeTable) snapshotPage).expandRow(0, true));
        assertEquals("Pool LUN 5", waitFor(() -> {
            String[] cells = new String[1];
            SwingUtilities.invokeAndWait(() -> {
                for (int r = 0; r < snapshotPage.getRowCount(); r++) {
                    if ("handmade".equals(((JLabel) snapshotPage.getValueAt(r, 0)).getText())
                        && !((JLabel) snapshotPage.getValueAt(r, 1)).getText().isEmpty()) {
                        cells[0] = ((JLabel) snapshotPage.getValueAt(r, 11)).getText();
                    }
                }
            });
            return cells[0];
        }));
        String[] times = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < snapshotPage.getRowCount(); r++) {
                if ("handmade".equals(((JLabel) snapshotPage.getValueAt(r, 0)).getText())
                    && !((JLabel) snapshotPage.getValueAt(r, 1)).getText().isEmpty()) {
                    times[0] = ((JLabel) snapshotPage.getValueAt(r, 1)).getText();
                    times[1] = ((JLabel) snapshotPage.getValueAt(r, 8)).getText();
                }
            }
        });
        // 2 days after its creation (the column was blank: the array's snapshots had no expiration date)
        assertEquals(java.time.LocalDate.parse(times[0].substring(0, 10)).plusDays(2).toString(), String.valueOf(times[1]).replaceFirst(" .*", ""));
        // Snapshots > SnapView > Sessions lists the session with its state and, under it, its source LUN; stopped, it is gone
        assertEquals(1, rowsShownAt(scopeId, "DATA_PROTECTION", "SNAPSHOTS", "SNAPVIEW_SNAPSHOTS_TAB", "TAB_SESSIONS"));
        JTable sessionPage = _lastTable;
        SwingUtilities.invokeAndWait(() -> ((com.jidesoft.grid.TreeTable) sessionPage).expandRow(0, true));
        assertEquals("nightly Normal LUN 1", waitFor(() -> {
            String[] cells = new String[1];
            SwingUtilities.invokeAndWait(() -> cells[0] = sessionPage.getRowCount() == 2 ? sessionPage.getValueAt(0, 0) + " "
                + ((JLabel) sessionPage.getValueAt(0, 2)).getText() + " " + sessionPage.getValueAt(1, 0) : null);
            return cells[0];
        }));
        assertTrue(snapSessions.NaviSnap_FeatureHasSession(null)[0].StopSession().success());
        assertNull(snapSessions.NaviSnap_FeatureHasSession(null));
        assertEquals(1, rowsShownAt(scopeId, "DATA_PROTECTION", "CLONES"));
        // the clone group's source LUN 0 shows its drive type (the LUN texts had none for DriveType: "null")
        JTable clonesTable = _lastTable;
        assertEquals("SAS", waitFor(() -> ((JLabel) clonesTable.getValueAt(0, 9)).getText()));
        assertEquals(1, rowsShownAt(scopeId, "DATA_PROTECTION", "MIRRORS"));
        assertEquals("Mail mirror", ((JLabel) _lastTable.getValueAt(0, 0)).getText());
        assertEquals(1, rowsShownAt(scopeId, "DATA_PROTECTION", "SAN_COPY", "SANCOPY_SESSIONS"));
        assertEquals(2, rowsShownAt(scopeId, "DATA_PROTECTION", "RESERVED_LUN_POOL"));

        // snapshot: the one created by name is listed on the LUN, removed
        JEV_LU lun = JEV_SPSubsystemFactory.Create(system).GetLUByWWN("60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:05");
        assertEquals(2, lun.getNaviObject().associators("EMC_UEM_SourceLUToSnapAssoc", "EMC_UEM_Snap", null).length);
        assertEquals(0, snaps.RemoveSnap("handmade", errors));
        assertEquals(1, lun.getNaviObject().associators("EMC_UEM_SourceLUToSnapAssoc", "EMC_UEM_Snap", null).length);

        // pool LUN Properties > Snapshots: the LUN's snapshot table (built from its table definition) lists the snapshot
        VNXSnapshotTableWidget[] snapTable = new VNXSnapshotTableWidget[1];
        SwingUtilities.invokeAndWait(() -> snapTable[0] = new VNXSnapshotTableWidget(lun.getNaviObject()));
        JTable snapRows = snapTable[0].getTableControl().getTable();
        assertEquals("daily Ready", waitFor(() -> {
            String[] row = new String[1];
            SwingUtilities.invokeAndWait(() -> row[0] = snapRows.getRowCount() == 1
                ? ((JLabel) snapRows.getValueAt(0, 0)).getText() + " " + snapRows.getValueAt(0, 2) : null);
            return row[0];
        }));

        // snapshot Properties > Source: the snapshot's source table (its table definition) lists pool LUN 5
        INaviObject daily = CIMAPI.NaviValuesToNaviObjects(
            lun.getNaviObject().associators("EMC_UEM_SourceLUToSnapAssoc", "EMC_UEM_Snap", null))[0];
        VNXSourceSnapshotTableWidget[] sourceTable = new VNXSourceSnapshotTableWidget[1];
        SwingUtilities.invokeAndWait(() -> sourceTable[0] = new VNXSourceSnapshotTableWidget(daily));
        JTable sourceRows = sourceTable[0].getTableControl().getTable();
        assertEquals("Pool LUN 5", waitFor(() -> {
            String[] cell = new String[1];
            SwingUtilities.invokeAndWait(() -> cell[0] = sourceRows.getRowCount() == 1 ? String.valueOf(sourceRows.getValueAt(0, 0)) : null);
            return cell[0];
        }));

        // the clone wizard's storage page finds the chosen RAID group by the name it shows ("RAID Group " and its number)
        assertEquals("RAID Group 1", RAIDConfigHelper.computeRAIDGroupName(1L));
        // Clone Wizard's Finish: LUN 1 gets a clone group and a clone bound on RAID group 1
        JEV_SPSubsystem spSystem = JEV_SPSubsystemFactory.Create(system);
        JEV_LU lun1 = spSystem.GetLUByWWN("60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:01");
        String lun1Key = lun1.WWN().toLowerCase();
        LocalReplicaConfigWizardData cloneWizard = new LocalReplicaConfigWizardData("CLONE_WIZARD_START");
        cloneWizard.putWizardData("storage system", spSystem);
        cloneWizard.putWizardData("SourceLUs", new ArrayList<Object>(Arrays.asList(lun1)));
        cloneWizard.putWizardData("createReplicas", Boolean.TRUE);
        cloneWizard.putWizardData("replicaLUNNamesHash", new Hashtable<Object, Object>(Collections.singletonMap(lun1Key, "LUN 1_clone1")));
        cloneWizard.putWizardData("StoragePool", new Hashtable<Object, Object>(
            Collections.singletonMap(lun1Key, WizardLUNAllocationUtility.getRAIDGroupList(spSystem)[1])));
        CloneFeatureWrapper cloneFeature = CloneViewUtility.GetCloneFeature(system);
        cloneWizard.putWizardData("cloneFeatureWrapper", cloneFeature);
        int cloneResult = cloneWizard.performCloneOperations(cloneFeature);
        assertTrue(resultsOf(cloneWizard), resultsOf(cloneWizard).contains("Added clone LUN 1_clone1 to clone group LUN 1_CloneGroup."));
        assertEquals(resultsOf(cloneWizard), 0, cloneResult);
        // then the MirrorView wizard's source LUN page lists the system's LUNs, the clone LUN the wizard bound too
        MirrorviewSelectSourcePage sourcePage = new MirrorviewSelectSourcePage();
        MirrorviewWizardData sourceData = new MirrorviewWizardData();
        sourceData.putWizardData("storage system", spSystem);
        sourcePage.setDataModel(sourceData);
        java.lang.reflect.Method populate = MirrorviewSelectSourcePage.class.getDeclaredMethod("_populateTable");
        populate.setAccessible(true);
        populate.invoke(sourcePage);
        List<String> mirrorable = new ArrayList<String>();
        for (Object lu : sourcePage.getFilteredObjects()) {
            mirrorable.add(((INaviObject) lu).getPropertyValueByName("Name"));
        }
        assertTrue(mirrorable.toString(), mirrorable.contains("LUN 1_clone1"));

        // clone: LUN 1 (the size of the group's source) is added to the group as its clone, then fractured
        JNaviClone_CloneView[] groups = ClonesHelper.getCloneViewWrappers(
            ClonesHelper.getCloneViewFeature(JEV_SubsystemFactory.Create(system)));
        assertNull(groups[0].NaviClone_ViewHasClones(null));
        groups[0].AddClone(1, new String[] { "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:01" }, 1, 0, 0, 2, 0, 0);
        JNaviClone_Clone clone = groups[0].NaviClone_ViewHasClones(null)[0];
        assertFalse(clone.IsFractured());
        clone.FractureClone();
        clone.getNaviObject().refreshProperties(null);
        assertTrue(clone.IsFractured());
        // the group's Properties (the clone table's Properties button) shows words on its General, Source and
        // Clone tabs, not the keys of its bundle
        INaviObject group = groups[0].getNaviObject();
        SwingUtilities.invokeAndWait(() -> {
            try {
                new ClonePropertiesDialog(true).showModelessWindow(group, new INaviObject[] { group }, false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JTabbedPane cloneTabs = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JTabbedPane && c.isShowing() && ((JTabbedPane) c).getTabCount() == 3) {
                        return (JTabbedPane) c;
                    }
                }
            }
            return null;
        });
        List<String> rawKeys = new ArrayList<String>();
        for (int i = 0; i < cloneTabs.getTabCount(); i++) {
            rawKeys.add(cloneTabs.getTitleAt(i));
        }
        for (Component c : components(cloneTabs)) {
            rawKeys.add(c instanceof JLabel ? ((JLabel) c).getText() : c instanceof AbstractButton ? ((AbstractButton) c).getText() : null);
            if (c instanceof JComponent && ((JComponent) c).getBorder() instanceof TitledBorder) {
                rawKeys.add(((TitledBorder) ((JComponent) c).getBorder()).getTitle());
            }
        }
        rawKeys.removeIf(text -> text == null || !text.matches("[A-Z][A-Z0-9]*(_[A-Z0-9]+)+"));
        assertEquals("[]", rawKeys.toString());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(cloneTabs).dispose());
        // Remove Clone: the clone LUN (once the wizard's clone group of LUN 1 is deleted) is available to the clone feature again
        for (JNaviClone_CloneView view : ClonesHelper.getCloneViewWrappers(ClonesHelper.getCloneViewFeature(JEV_SubsystemFactory.Create(system)))) {
            assertTrue(!"LUN 1_CloneGroup".equals(view.CloneViewName()) || view.DestroyCloneView(1).success());
        }
        assertTrue(clone.RemoveClone().success());
        List<String> available = new ArrayList<String>();
        for (Object lu : cloneFeature.GetAvailableLUs()) {
            available.add(((com.emc.navisphere.gui.plugins.snapview.cloneview.LunWrapper) lu).getCIMObject().getPropertyValueByName("Name"));
        }
        assertTrue(available.toString(), available.contains("LUN 1"));
        // Add Clone on the group lists LUN 1 by folder, under Databases (the LUN filter got its columns only after it was
        // wired to the LUN tree, whose filler column read it before: a NullPointerException on the event thread)
        List<Throwable> uncaught = new ArrayList<Throwable>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        SwingUtilities.invokeAndWait(() -> {
            try {
                new AddCloneDialog().showModelessWindow(group, new INaviObject[] { group }, false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JNfxTreeTable addCloneLuns = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JNfxTreeTable && c.isShowing() && ((JTable) c).getColumnCount() >= 5 && ((JTable) c).getRowCount() == 6) {
                        return (JNfxTreeTable) c;
                    }
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(() -> addCloneLuns.getTree().expandRow(0));
        assertEquals("1", waitFor(() -> addCloneLuns.getRowCount() == 7 && "LUN 1".equals(String.valueOf(addCloneLuns.getValueAt(1, 0)).trim())
            ? String.valueOf(addCloneLuns.getValueAt(1, 1)) : null));
        assertEquals("[]", uncaught.toString());
        Thread.setDefaultUncaughtExceptionHandler(null);
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(addCloneLuns).dispose());
        // with LUN 1's clone group deleted (above), the Clone Wizard's Finish with the clone on a pool binds the clone LUN
        // in the pool and adds it
        LocalReplicaConfigWizardData poolClone = new LocalReplicaConfigWizardData("CLONE_WIZARD_START");
        poolClone.putWizardData("storage system", spSystem);
        poolClone.putWizardData("SourceLUs", new ArrayList<Object>(Arrays.asList(lun1)));
        poolClone.putWizardData("createReplicas", Boolean.TRUE);
        poolClone.putWizardData("replicaLUNNamesHash", new Hashtable<Object, Object>(Collections.singletonMap(lun1Key, "LUN 1 pool clone")));
        poolClone.putWizardData("StoragePool", new Hashtable<Object, Object>(
            Collections.singletonMap(lun1Key, WizardLUNAllocationUtility.getAllThinPoolObjs(spSystem)[1])));
        poolClone.putWizardData("cloneFeatureWrapper", cloneFeature);
        int poolCloneResult = poolClone.performCloneOperations(cloneFeature);
        assertTrue(resultsOf(poolClone), resultsOf(poolClone).contains("Added clone LUN 1 pool clone"));
        assertEquals(resultsOf(poolClone), 0, poolCloneResult);

        // mirror: the secondary image fractures (administratively fractured)
        JNavi_MirrorFeature syncFeature = JNavi_MirrorFeatureFactory.Create(
            SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(system, "Navi_SyncFeature"));
        JNavi_MirrorSource mirror = syncFeature.Navi_MirrorFeatureHasSource(null)[0];
        // a mirror's parameters (Mirror Properties, Create Remote Mirror) read their own bundle: plain labels, the
        // "All" required images last, the default quiesce threshold
        SyncMirrorPropPanel parameters = new SyncMirrorPropPanel(new JPanel(), syncFeature, new SyncViewUtility());
        parameters.initialize();
        List<String> labels = new ArrayList<String>();
        for (Component c : components(parameters)) {
            if (c instanceof JLabel) {
                labels.add(((JLabel) c).getText());
            }
        }
        assertTrue(labels.toString(), labels.containsAll(Arrays.asList("Minimum required images:", "Quiesce threshold (seconds):")));
        JComboBox required = parameters.getMinimumRequiredImagesCombo();
        assertEquals("All", required.getItemAt(required.getItemCount() - 1));
        assertEquals("60", parameters.getQuiesceString());
        JNavi_SecondaryMirrorImage image = mirror.Navi_MirrorSourceHasSecondary(null)[0];
        assertEquals(2, image.ImageCondition());
        image.Fracture();
        image.getNaviObject().refreshProperties(null);
        assertEquals(3, image.ImageCondition());
        // Mirror Properties' OK: the mirror's description and threshold and the image's recovery policy are kept
        JNavi_SyncMirrorSource syncMirror = (JNavi_SyncMirrorSource) mirror;
        assertTrue(syncMirror.SetProperties("Mail mirror", "Mail LUN", 0, 120, 1, true, 0, 0, syncMirror.IsDomino()).success());
        assertTrue(((JNavi_SyncSecondaryMirrorImage) image).SetProperties("Manual", "High", "SPA").success());
        mirror.getNaviObject().refreshProperties(null);
        image.getNaviObject().refreshProperties(null);
        assertEquals("Mail LUN 120 Manual", mirror.Description() + " " + syncMirror.SynchronizationDelay() + " " + image.RecoveryPolicyAsString());
        // mirror: the secondary image promoted (on the system holding it) becomes the mirror's source image
        String sourceWWN = mirror.SourceImageWWN();
        String imageWWN = image.ImageWWN();
        assertTrue(((JNavi_SyncSecondaryMirrorImage) image).Promote().success());
        mirror.getNaviObject().refreshProperties(null);
        image.getNaviObject().refreshProperties(null);
        assertEquals(imageWWN, mirror.SourceImageWWN());
        assertEquals(sourceWWN, image.ImageWWN());

        // SAN Copy: a session made as the wizard's finish makes it is listed; starting a session makes it active
        // SAN Copy wizard: the link bandwidth is checked against the array's front-end speed, and the
        // finish refreshes the array's SnapView feature
        assertTrue(new DataMoverHelper().validateLinkBandwidth(JEV_SubsystemFactory.Create(system), 1.544));
        assertNotNull(DataMoverHelper.getArrraySVFeature(JEV_SubsystemFactory.Create(system)));
        JNaviSC_SCFeature sanCopy = JEV_SubsystemFactory.Create(system).GetSCFeature();
        sanCopy.CreateCopyDescriptor("by hand", false, 0, "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:02", "", 2,
            true, 0, 0, 6, 1, 1000, 0, true, true, 0, new String[] { "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:00" },
            new String[] { "" }, new long[] { 0 }, new boolean[] { true }, new long[] { 0 }, false, new long[1], 0, new long[] { 0 });
        JNaviSC_SCCopyDescriptor[] sessions = sanCopy.NaviSC_FeatureHasCopyDescriptor(null);
        assertEquals(2, sessions.length);
        JNaviSC_SCCopyDescriptor session = sessions[0];
        assertEquals(2, session.sessionStatus());
        session.Activate(false, 0, new long[1]);
        session.getNaviObject().refreshProperties(null);
        assertEquals(1898577940L, session.sessionStatus());
        // paused, it is in the state Resume reads as paused
        session.Pause();
        session.getNaviObject().refreshProperties(null);
        assertEquals(1898577942L, session.sessionStatus());

        // reserved LUN pool: Configure adds a LUN (by WWN) to the pool, where it is listed as free
        JNaviSnap_CachePool pool = SnapViewUtility.getSVFeature(JEV_SubsystemFactory.Create(system))
            .NaviSnap_FeatureHasCachePool(null)[0];
        assertTrue(pool.AddLUList(new String[] { "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:01" }, true).success());
        assertEquals(3, pool.NaviSnap_CacheHasLU(null).length);

        // Add Clone's LUN tree: the folders of the system, a folder's LUNs once it is expanded
        FolderSelectionPanel folderPanel = lunPanel(system, new FolderTreeTableXMLModel(system));
        JTree folders = folderPanel.getSelectionTreetable().getTree();
        // (LUN 1, now in the reserved LUN pool, is a private LUN)
        assertEquals("[Databases, Mail, Private LUNs, SP A, SP B, Unowned LUNs]", waitFor(() -> rowsOf(folders, 6)));
        SwingUtilities.invokeAndWait(() -> folders.expandRow(0));
        assertEquals("[Databases, LUN 0, Mail, Private LUNs, SP A, SP B, Unowned LUNs]", waitFor(() -> rowsOf(folders, 7)));
        assertEquals("0", waitFor(() -> "0".equals(folderPanel.getSelectionTreetable().getValueAt(1, 1)) ? "0" : null));

        // the snapshot and clone wizards' source LUNs: the storage groups, each with its LUNs
        JTree sgTree = lunPanel(system, new FolderTreeTableXMLModel(system,
            "/treetable/wizardselection/nodes/wizardselectiontreetablenodes.xml", "treetable/wizardselection/treetabledisplaybuilders"))
            .getSelectionTreetable().getTree();
        SwingUtilities.invokeAndWait(() -> sgTree.expandRow(0));
        waitFor(() -> rowsOf(sgTree, 2));
        SwingUtilities.invokeAndWait(() -> sgTree.expandRow(1));
        assertEquals("[Storage Groups, db01, LUN 0, LUN 1, Pool LUN 5]", waitFor(() -> rowsOf(sgTree, 5)));

        // Snapshot mount point wizard's Finish: pool LUN 5 gets its mount point, listed as a snapshot LU
        SnapshotMountPointConfigurationWizardData mountWizard = new SnapshotMountPointConfigurationWizardData();
        mountWizard.putWizardData("storage system", spSystem);
        mountWizard.putWizardData("SourceLUs", new ArrayList<Object>(Arrays.asList(JEV_MLUFactory.Create(lun.getNaviObject(), true))));
        mountWizard.putWizardData("replicaLUNNamesHash", new Hashtable<Object, Object>(
            Collections.singletonMap(lun.WWN().toLowerCase(), "Pool LUN 5_mp1")));
        mountWizard.performSnapshotOperations();
        assertTrue(resultsOf(mountWizard), resultsOf(mountWizard).contains("Mount point Pool LUN 5_mp1"));
        assertEquals("Pool LUN 5_mp1", spSystem.EV_HasSnapLUList(new String[] { "Name" })[0].Name());

        // MirrorView wizard's Finish (the system mirrors to itself here): the secondary image LUN is
        // bound, the mirror of LUN 0 made and the image added to it
        JEV_LU lun0 = spSystem.GetLUByWWN("60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:00");
        String lun0Key = lun0.WWN().toLowerCase();
        MirrorviewWizardData mirrorWizard = new MirrorviewWizardData();
        mirrorWizard.putWizardData("storage system", spSystem);
        mirrorWizard.putWizardData("Secondary", spSystem);
        mirrorWizard.putWizardData("MirrorType", "Synchronous");
        mirrorWizard.putWizardData("Syncrate", "Medium");
        mirrorWizard.putWizardData("connection type", Integer.valueOf(1));
        mirrorWizard.putWizardData("SourceLUs", new ArrayList<Object>(Arrays.asList(lun0)));
        mirrorWizard.putWizardData("MirrorName", new Hashtable<Object, Object>(Collections.singletonMap(lun0Key, "Mirror of db01 LUN 0")));
        mirrorWizard.putWizardData("ImageLUNName", new Hashtable<Object, Object>(Collections.singletonMap(lun0Key, "Image of db01 LUN 0")));
        mirrorWizard.putWizardData("StoragePool", new Hashtable<Object, Object>(
            Collections.singletonMap(lun0Key, WizardLUNAllocationUtility.getRAIDGroupList(spSystem)[1])));
        int mirrorResult = mirrorWizard.performReplication();
        assertTrue(resultsOf(mirrorWizard), resultsOf(mirrorWizard).contains("Added the secondary image of Mirror of db01 LUN 0."));
        assertEquals(resultsOf(mirrorWizard), 0, mirrorResult);
        // asynchronous: the array's reserved LUN rule binds two reserved LUNs for the source on each side,
        // then the mirror is made on the asynchronous feature and its image added
        MirrorviewWizardData asyncWizard = new MirrorviewWizardData();
        for (String key : new String[] { "storage system", "Secondary", "Syncrate", "connection type", "SourceLUs", "ImageLUNName", "StoragePool" }) {
            asyncWizard.putWizardData(key, mirrorWizard.getWizardData(key));
        }
        asyncWizard.putWizardData("MirrorType", "Asynchronous");
        asyncWizard.putWizardData("UpdateInterval", "60");
        asyncWizard.putWizardData("MirrorName", new Hashtable<Object, Object>(Collections.singletonMap(lun0Key, "Async mirror of db01 LUN 0")));
        int free = pool.NaviSnap_CacheHasLU(null).length;
        int asyncResult = asyncWizard.performReplication();
        assertTrue(resultsOf(asyncWizard), resultsOf(asyncWizard).contains("Added the secondary image of Async mirror of db01 LUN 0."));
        assertEquals(resultsOf(asyncWizard), 0, asyncResult);
        // of the four reserved LUNs added to the pool, the source LUN's two are allocated to it (the image LUN's stay free)
        assertEquals(free + 2, pool.NaviSnap_CacheHasLU(null).length);
        assertEquals(2, pool.NaviSnap_CachePoolHasAllocatedCache(null)[0].NaviSnap_CacheHasLU(null).length);
        // the pool properties list the allocation: the SnapView feature counts it as a session, its size is its reserved LUNs'
        JNaviSnap_SnapViewFeature snapView = SnapViewUtility.getSVFeature(JEV_SubsystemFactory.Create(system));
        snapView.getNaviObject().refreshProperties(null);
        assertEquals(1, snapView.NumberOfSessions());
        assertTrue(ReplicationUtilities.getSnapCacheCapacityInBlocks(pool.NaviSnap_CachePoolHasAllocatedCache(null)[0]) > 0);
        // the asynchronous image reads in sync (so it can be removed); LUN 0, the mirrors' primary, is no longer offered
        assertEquals("In Sync", JNavi_MirrorFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
            system, "Navi_PMFeature")).Navi_MirrorFeatureHasSource(null)[0].Navi_MirrorSourceHasSecondary(null)[0].ImageStateAsString());
        for (JEV_LU offered : spSystem.GetAnyRMFeature().Navi_MirrorFeatureHasAvailableLUs(new String[] { "WWN" })) {
            assertNotEquals(lun0.WWN(), offered.WWN());
        }

        // Attach Snapshot wizard's Finish: with pool LUN 5's mount point in db01's storage group, snapshot daily
        // is attached to it (the host as the wizard's host step lists it)
        JEV_Server db01 = null;
        for (JEV_Server host : new SelectServerPageUtil().getMultiDomainServerList()) {
            db01 = "db01".equals(host.HostName()) ? host : db01;
        }
        JEV_SnapLU mountPoint = spSystem.EV_HasSnapLUList(new String[] { "Name", "LUNumber" })[0];
        // web01 has no mount point of pool LUN 5: the array refuses, and the wizard says so
        JEV_Server web01 = null;
        for (JEV_Server host : new SelectServerPageUtil().getMultiDomainServerList()) {
            web01 = "web01".equals(host.HostName()) ? host : web01;
        }
        AttachWizardData refusedAttach = new AttachWizardData(daily);
        refusedAttach.putWizardData("SnapObject", daily);
        refusedAttach.putWizardData("servers", new ArrayList<Object>(Arrays.asList(web01)));
        refusedAttach.putWizardData("originalSnapName", "daily");
        refusedAttach.putWizardData("CreateCopy", Boolean.FALSE);
        assertNotEquals(resultsOf(refusedAttach), 0, refusedAttach.performSnapshotAttachOperation());
        assertTrue(resultsOf(refusedAttach), resultsOf(refusedAttach).contains("no snapshot mount point"));
        assertFalse(resultsOf(refusedAttach), resultsOf(refusedAttach).contains("The snapshot was attached."));
        new JEV_VirtualArray(CIMAPI.NaviValuesToNaviObjects(
            db01.getNaviObject().associators("EV_HasEVServerList", "EV_VirtualArray", null))[0]).AddLUs(new JEV_LU[] { mountPoint });
        AttachWizardData attachWizard = new AttachWizardData(daily);
        attachWizard.putWizardData("SnapObject", daily);
        attachWizard.putWizardData("servers", new ArrayList<Object>(Arrays.asList(db01)));
        attachWizard.putWizardData("originalSnapName", "daily");
        attachWizard.putWizardData("CreateCopy", Boolean.FALSE);
        AttachWizardResultStep resultStep = new AttachWizardResultStep();
        resultStep.setDataModel(attachWizard);
        SwingUtilities.invokeAndWait(resultStep::getEditorComponent);
        assertEquals(resultsOf(attachWizard), 0, attachWizard.performSnapshotAttachOperation());
        // the result page's host access table: db01 reaches the snapshot through its mount point
        java.lang.reflect.Field hostTable = AttachWizardResultStep.class.getDeclaredField("_hostAccessText");
        hostTable.setAccessible(true);
        String hosts = ((JTextComponent) hostTable.get(null)).getText();
        assertTrue(hosts, hosts.contains("db01"));
        assertTrue(resultsOf(attachWizard), resultsOf(attachWizard).contains("The snapshot was attached."));
        daily.refreshProperties(null);
        assertEquals(String.valueOf(mountPoint.LUNumber()), daily.getPropertyValueByName("EMCAttachedLUNNumber"));
        assertEquals("daily", CIMAPI.NaviValuesToNaviObjects(mountPoint.getNaviObject().associators(
            "EMC_UEM_SnapToSnapLUAssoc", "EMC_UEM_Snap", null))[0].getPropertyValueByName("ElementName"));

        // Storage > LUNs > Snapshot Mount Points: with daily detached, the selected mount point's Attach opens the
        // dialog listing its source's snapshots; OK (no copy) attaches daily to it
        assertEquals(0, snaps.DetachSnap("daily", new String[] { String.valueOf(mountPoint.LUNumber()) }, false, false, errors));
        assertEquals(1, rowsShownAt(scopeId, "STORAGE", "LUNS", "SNAPSHOT_MOUNT_POINTS"));
        JTable mountPoints = _lastTable;
        SwingUtilities.invokeAndWait(() -> mountPoints.setRowSelectionInterval(0, 0));
        SwingUtilities.invokeAndWait(waitFor(() -> buttonShown("Attach"))::doClick);
        SwingUtilities.invokeAndWait(waitFor(() -> buttonShown("Create a copy of the snapshot and attach the copy"))::doClick);
        SwingUtilities.invokeAndWait(waitFor(() -> buttonShown("OK"))::doClick);
        SwingUtilities.invokeAndWait(waitFor(() -> buttonShown("Yes"))::doClick);
        waitFor(() -> textShown("Snapshot daily was attached."));
        SwingUtilities.invokeAndWait(waitFor(() -> buttonShown("OK"))::doClick);
        daily.refreshProperties(null);
        assertEquals(String.valueOf(mountPoint.LUNumber()), daily.getPropertyValueByName("EMCAttachedLUNNumber"));
    }

    @Test
    public void periodicImageWhoseIntervalIsClearedGetsTheDefaultPeriod() throws Exception {
        // an asynchronous image updated at the start of the last update plus an interval the user cleared
        long[] period = new long[1];
        SwingUtilities.invokeAndWait(() -> {
            PeriodicMirrorSecondaryImagePropPanel update = new PeriodicMirrorSecondaryImagePropPanel(new JPanel());
            update.getBeginLastButton().doClick();
            update.getStartOfLastUpdateField().setText("");
            period[0] = update.getUpdatePeriod();
        });
        assertEquals(15 * 60, period[0]);
    }

    @Test
    public void periodicImageWhoseLastUpdateHasNoStartTimeShowsNoDuration() throws Exception {
        String[] duration = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            PeriodicMirrorSecondaryImagePropPanel update = new PeriodicMirrorSecondaryImagePropPanel(new JPanel());
            // no last update known: the not-available text
            update.setUpdateStatus(100, 0, 0);
            duration[0] = update.getDurationOfLastText().getText();
            // the last update ended on the 20th of December 2025; its start is not known (0)
            update.setUpdateStatus(100, 0, 1766188800000L);
            duration[1] = update.getDurationOfLastText().getText();
        });
        assertEquals(duration[0], duration[1]);
    }

    @Test
    public void connectedRowOfTheTwoColumnConnectionsTableSetsTheButtons() throws Exception {
        // a management server older than 6.9.0: the tables show name and status only; a row connected on both SPs
        // is selected in the connected table
        Boolean[] connectDisconnect = new Boolean[2];
        SwingUtilities.invokeAndWait(() -> {
            try {
                ManageConnectionsDialog dialog = new ManageConnectionsDialog(new SyncViewUtility(), null) {
                    public void ConnectSetEnabled(boolean enabled) {
                        connectDisconnect[0] = enabled;
                    }
                    public void DisconnectSetEnabled(boolean enabled) {
                        connectDisconnect[1] = enabled;
                    }
                };
                ManageConnectionsPanel panel = new ManageConnectionsPanel(dialog, new SyncViewUtility(), null, new SyncViewUtility(), 1);
                java.lang.reflect.Field field = ManageConnectionsPanel.class.getDeclaredField("_enabledTable");
                field.setAccessible(true);
                JNfxTable connected = (JNfxTable) field.get(panel);
                java.lang.reflect.Method initList = ManageConnectionsPanel.class.getDeclaredMethod("_initList", JNfxTable.class);
                initList.setAccessible(true);
                initList.invoke(panel, connected);
                ((JNfxTableModel) connected.getModel()).addRow(new String[] { "Remote",
                    new JNfxResourceManager("ManageMirrorViewConnections").getString("MANAGE_RM_FC_BOTH") });
                connected.setRowSelectionInterval(0, 0);
                panel._setButtonStates();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(Boolean.FALSE, connectDisconnect[0]);
        assertEquals(Boolean.TRUE, connectDisconnect[1]);
    }

    /** The text of a wizard's results page. */
    private static String resultsOf(JNfxWizardData wizard) throws Exception {
        return wizard.getResultsDocument().getText(0, wizard.getResultsDocument().getLength());
    }

    /** A LUN selection panel (name and ID columns) wired to the model as the replica dialogs wire it. */
    private static FolderSelectionPanel lunPanel(INaviObject system, FolderTreeTableXMLModel model) throws Exception {
        FolderSelectionPanel panel = new FolderSelectionPanel();
        DefaultCoreSortedTreeModel sorted = new DefaultCoreSortedTreeModel(model.getPopulatedModel());
        FolderLUFilter filter = new FolderLUFilter();
        String[] columns = { "Name", "ID" };
        filter.setDisplayColumns(columns);
        SwingUtilities.invokeAndWait(() -> {
            panel.setObjectsWire(system, sorted, filter);
            panel.setHeader(columns);
        });
        return panel;
    }

    /** The labels of the tree's rows once it shows the given number of rows, else null. */
    private static String rowsOf(JTree tree, int rows) throws Exception {
        List<String> labels = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < tree.getRowCount(); r++) {
                labels.add(tree.getPathForRow(r).getLastPathComponent().toString().trim());
            }
        });
        return labels.size() == rows ? labels.toString() : null;
    }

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
        AbstractButton loginButton = waitFor(() -> button(dialog, "Login"));
        SwingUtilities.invokeAndWait(loginButton::doClick);
    }

    static JTable _lastTable = null;

    /** Navigates as the section menus do and returns the rows of the table the new page then shows. */
    static int rowsShownAt(Object... path) throws Exception {
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        // the page the login opens may still replace the one asked for: ask again, as a user clicks again
        for (int tries = 0; tries < 60; tries++) {
            if (tries % 15 == 0) {
                SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(path)));
            }
            for (Component c : components(frame)) {
                if (c instanceof JTable && c != _lastTable && c.isShowing() && ((JTable) c).getRowCount() > 0) {
                    _lastTable = (JTable) c;
                    return _lastTable.getRowCount();
                }
            }
            Thread.sleep(1000);
        }
        fail("no rows shown in 60 s");
        return 0;
    }

    /** The text of the first column in the row whose second column shows the label. */
    private static String countShownFor(JTable table, String label) throws Exception {
        String[] count = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < table.getRowCount(); r++) {
                if (((JLabel) table.getValueAt(r, 1)).getText().contains(label)) {
                    count[0] = ((JLabel) table.getValueAt(r, 0)).getText();
                }
            }
        });
        return count[0];
    }

    private static Window firstWindow(Class<?> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return w;
            }
        }
        return null;
    }

    static Component textShown(String start) {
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

    static AbstractButton buttonShown(String text) {
        for (Window w : Window.getWindows()) {
            AbstractButton b = button(w, text);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    private static AbstractButton button(Window w, String text) {
        for (Component c : components(w)) {
            if (c instanceof AbstractButton && c.isShowing() && c.isEnabled()
                && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    static List<Component> components(Container root) {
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

    static <T> T waitFor(Callable<T> condition) throws Exception {
        RuntimeException thrown = null;
        for (int i = 0; i < 600; i++) {
            T value = null;
            try {
                value = condition.call();
            } catch (RuntimeException e) {  // read while the program still builds it (a table's columns): looked at again
                thrown = e;
            }
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("condition not met in 60 s", thrown);
    }
}
