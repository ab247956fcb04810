/*
 * Starts the program against ArrayStandIn once per JVM, logs in, and then drives replica features
 * two ways: through the wrapper objects that reach the array, and through the program's own
 * dialogs, wizard data and rule helpers. logInToStandIn fills the static _system scope, which each
 * test reads and which also lets the method return at once when it is called again. Swing work is
 * posted to the event thread, and the tests poll with waitFor until a window, button or value
 * appears. Several tests leave objects behind on the array, so a later test sees any groups,
 * sessions or snapshots made before it.
 */
package com.emc.navisphere.sections.replicas;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLService;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_ConsistencyGroup;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCDestination;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_PMGroup;
import com.emc.navisphere.gui.wrappers.JNavi_PMGroupFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Rule;
import com.emc.navisphere.gui.wrappers.JRule_Feature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeatureFactory;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.plugins.managerwizards.RAIDConfigHelper;
import com.emc.navisphere.gui.plugins.managerwizards.ReplicaRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.NaviRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.sections.replicas.vnxSnapshots.CopyVNXSnapshotDialog;
import com.emc.navisphere.sections.replicas.vnxSnapshots.CopyVNXSnapshotPanel;
import com.emc.navisphere.sections.replicas.vnxSnapshots.StorageGroupTableWidget;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotProperties.VNXSnapshotPropertiesDialog;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.INfxRefreshListener;
import com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.createSnapshotConsistencyGroupWizard.CreateSnapshotCGWizardData;
import com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard.SnapshotMountPointConfigurationWizardData;
import com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard.SnapshotMountPointSpecifyNameStep;
import com.emc.services.applayout.FxDefaultLayoutService;

import standin.array.ArrayStandIn;

/**
 * Logged in to the stand-in array: the SAN Copy Settings dialog's calls change one SP's value,
 * the Create Snapshot Mount Point dialog's storage group table lists the system's storage group,
 * and the Create Consistency Group wizard's Finish makes a group holding the chosen LUN, which its
 * Members tab removes again; the MirrorView wizard's storage page offers storage for each source LUN and
 * its mirror joins the wizard's consistency group; a SAN Copy session keeps its destinations; a snapshot's
 * Copy dialog turns dirty on the user's changes and has the tables refreshed once the copy is made, a
 * snapshot's expiration is sent in UTC, and renaming a snapshot in its Properties keeps its expiration.
 */
public class ReplicaSettingsAndGroupsTest {
    /**
     * The selected storage system's scope; null until login finishes, and used as the "already
     * logged in" flag.
     */
    private static INaviObject _system;

    /** Starts the stand-in array and the program and logs in, once for the class (a rerun keeps them). */
    @BeforeClass
    public static void logInToStandIn() throws Exception {
        // MirrorGroupAndSanCopyJobsTest calls this method directly, so without this check a second
        // array and a second program would be started in the same JVM.
        if (_system != null) {
            return;
        }
        // Port 0 makes the OS pick a free port; the socket is closed at once, so ArrayStandIn can
        // bind that same number next.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        // ArrayStandIn.main runs on its own thread so the test thread can go on to start the
        // program; any failure inside it is rethrown unchecked on that thread only.
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { portArg });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // A daemon thread does not keep the JVM alive once the tests end.
        array.setDaemon(true);
        array.start();
        // Polls until a TCP connect succeeds, meaning the array is listening; returning false
        // keeps waitFor polling.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        // user.home points at a new empty temp directory, so whatever the program reads or writes
        // under it starts empty on every run.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        // The override points the program's connection at the local port chosen above.
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + port });
        // The first prompt after start-up has to be accepted before the login dialog appears.
        AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
        SwingUtilities.invokeAndWait(accept::doClick);
        Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
        // The login dialog's fields are filled on the event thread: the password field and any
        // editable text field, which is taken to be the user name.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(login)) {
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText("admin123");
                } else if (c instanceof JTextField && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText("admin");
                }
            }
        });
        AbstractButton loginButton = waitFor(() -> buttonShown("Login"));
        SwingUtilities.invokeAndWait(loginButton::doClick);
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // A selected scope shows that login finished and the main layout is built; only then can
        // the subsystem scope be read.
        waitFor(() -> layout.getSelectedScope() != null);
        _system = waitFor(NaviScope::getSelectedSubsystemScope);
    }

    @Test
    public void sanCopySettingsApplyChangesTheValueOfOneSP() throws Exception {
        // the calls the settings dialog's Apply makes (SP A = 1, SP B = 2), then the values it shows on reopening
        JNaviSC_SCFeature feature = JEV_SubsystemFactory.Create(_system).GetSCFeature();
        // The second argument picks the SP (1 is SP A, 2 is SP B): the concurrent session limit is
        // set on SP B and the buffer size on SP A.
        assertTrue(feature.SetConcurrentSessionMax(6, 2).success());
        assertTrue(feature.SetDefaultBufferSize(512, 1).success());
        feature.getNaviObject().refreshProperties(null);
        // Each array holds SP A then SP B, so only the targeted entry changed: SP B's limit is now
        // 6 and SP A's buffer is now 512, while SP A's limit stays 4 and SP B's buffer stays 1024.
        assertEquals("[4, 6]", Arrays.toString(feature.concurrentCommandLimit()));
        assertEquals("[512, 1024]", Arrays.toString(feature.defaultBufsize()));
    }

    @Test
    public void mountPointStorageGroupTableListsTheStorageGroups() throws Exception {
        JEV_SPSubsystem system = JEV_SPSubsystemFactory.Create(_system);
        StorageGroupTableWidget[] widget = new StorageGroupTableWidget[1];
        // The widget is a Swing component, so it is built on the event thread; its table fills
        // later, which is why the cell is polled below.
        SwingUtilities.invokeAndWait(() -> widget[0] = new StorageGroupTableWidget(system));
        JTable rows = widget[0].getTableControl().getTable();
        assertEquals("db01", waitFor(() -> {
            String[] cell = new String[1];
            // The row count and cell are read on the event thread. The result stays null until
            // exactly one row is shown, so waitFor keeps polling until then.
            SwingUtilities.invokeAndWait(() -> cell[0] = rows.getRowCount() == 1
                ? ((JLabel) rows.getValueAt(0, 0)).getText() : null);
            return cell[0];
        }));
        SwingUtilities.invokeAndWait(() -> rows.setRowSelectionInterval(0, 0));
        // validate only accepts the widget once a row is selected; the selected row's storage
        // group is then read back.
        assertTrue(widget[0].validate(new String[1]));
        assertEquals("db01", widget[0].getStorageGroup().Name());
    }

    @Test
    public void createdConsistencyGroupHoldsTheChosenLUN() throws Exception {
        // The wizard data is filled with the same keys its pages store; memberLUNIDs holds LUN
        // numbers as strings, here pool LUN 5.
        CreateSnapshotCGWizardData wizard = new CreateSnapshotCGWizardData("VNX_CREATE_GROUP");
        wizard.putWizardData("storage system", _system);
        wizard.putWizardData("name", "by hand");
        wizard.putWizardData("description", "");
        wizard.putWizardData("memberLUNIDs", new String[] { "5" });
        wizard.createCG();
        // createCG writes its outcome into a text document, not a return value, so the test reads
        // the whole document and looks for the success sentence.
        String results = wizard.getResultsDocument().getText(0, wizard.getResultsDocument().getLength());
        assertTrue(results, results.contains("The consistency group by hand was created with its LUNs."));
        // the pool LUN's Properties > Snapshots reads its group by the member association
        JEV_MLU lun = JEV_MLUFactory.Create(
            JEV_SPSubsystemFactory.Create(_system).GetLUByWWN("60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:05").getNaviObject(), true);
        JEMC_UEM_ConsistencyGroup[] groups = lun.EMC_UEM_CGToMemberLUAssoc(new String[] { "ElementName" });
        assertEquals("by hand", groups[0].getNaviObject().getPropertyByName("ElementName").getValue().getAsString());
        // the group's Members tab, emptied and applied, removes the LUN from the group
        JEMC_UEM_AdvancedSnapsBLService snaps = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(
            VNXSnapshotHelper.getAdvancedSnapsFeatureObject(_system));
        // A return of 0 means success; after removal the member association of the LUN returns
        // null, not an empty array.
        assertEquals(0, snaps.RemoveMembersFromCG("by hand", new String[] { "5" }, new JEMC_UEM_Error[1]));
        assertNull(lun.EMC_UEM_CGToMemberLUAssoc(new String[] { "ElementName" }));
    }

    @Test
    public void consistencyGroupFinishWithoutItsMemberListSaysTheGroupWasNotCreated() throws Exception {
        // the summary page was not entered going forward, so no member list was stored
        CreateSnapshotCGWizardData wizard = new CreateSnapshotCGWizardData("VNX_CREATE_GROUP");
        wizard.putWizardData("storage system", _system);
        wizard.putWizardData("name", "no member list");
        wizard.putWizardData("description", "");
        // Without the memberLUNIDs key, createCG reports failure in the results document instead
        // of making a group with no members.
        wizard.createCG();
        String results = wizard.getResultsDocument().getText(0, wizard.getResultsDocument().getLength());
        assertTrue(results, results.contains("The consistency group could not be created."));
    }

    @Test
    public void mountPointNameProposedForALongNamedLunKeepsTo64Characters() throws Exception {
        JEV_SPSubsystem system = JEV_SPSubsystemFactory.Create(_system);
        JEV_LU lun = system.GetLUByWWN("60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:05");
        String name = lun.Name();
        // an 80-character LUN name
        lun.SetName(String.join("", Collections.nCopies(10, "Pool LUN")));
        // The finally block puts the LUN's old name back, so later tests that look LUNs up by name
        // still find it.
        try {
            // The MLU wrapper is refreshed so it carries the new long name before the wizard reads
            // it.
            JEV_MLU source = JEV_MLUFactory.Create(lun.getNaviObject(), true);
            source.getNaviObject().refreshProperties(null);
            SnapshotMountPointConfigurationWizardData wizard = new SnapshotMountPointConfigurationWizardData();
            wizard.putWizardData("storage system", system);
            wizard.putWizardData("SourceLUs", new ArrayList<Object>(Arrays.asList(source)));
            SnapshotMountPointSpecifyNameStep step = new SnapshotMountPointSpecifyNameStep();
            step.setDataModel(wizard);
            step.setResources(new JNfxResourceManager("com.emc.navisphere.sections.replicas.vnxSnapshotsWizards"
                + ".snapshotMountPointConfigurationWizard.resources.SnapshotMountPointConfigurationWizard"));
            // the step's name table as it is filled when the step is entered going forward
            Method fill = SnapshotMountPointSpecifyNameStep.class.getDeclaredMethod("_populateTable");
            fill.setAccessible(true);
            String[] proposed = new String[1];
            SwingUtilities.invokeAndWait(() -> {
                // getEditorComponent builds the step's components first; without them the table
                // has nothing to fill.
                step.getEditorComponent();
                try {
                    fill.invoke(step);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                // The proposed name is column 1 of the only single-row table in the step.
                for (Component c : components(step)) {
                    if (c instanceof JTable && ((JTable) c).getRowCount() == 1) {
                        proposed[0] = String.valueOf(((JTable) c).getValueAt(0, 1));
                    }
                }
            });
            // the name check of the step refuses more than 64 characters
            assertTrue(proposed[0], proposed[0].length() <= 64);
            // The name keeps the start of the LUN name and the "_mp1" suffix, so only the middle
            // is cut to fit.
            assertTrue(proposed[0], proposed[0].startsWith("Pool LUN") && proposed[0].endsWith("_mp1"));
        } finally {
            lun.SetName(name);
        }
    }

    @Test
    public void imageLunRuleOffersStorageForEachSourceLunAndTheGroupHoldsTheMirror() throws Exception {
        // the MirrorView wizard's storage page with LUN 0 and LUN 1: per LUN the RAID groups and pools with room for it
        JEV_SPSubsystem system = JEV_SPSubsystemFactory.Create(_system);
        ArrayList<Object> luns = new ArrayList<Object>(Arrays.asList(
            system.GetLUByWWN("60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:00"),
            system.GetLUByWWN("60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:01")));
        // The result holds one entry per source LUN, in the order given; entry 1 belongs to LUN 1
        // and lists the RAID group and pool ids that have room for it.
        ArrayList<?> offered = RAIDConfigHelper.computeFilteredImageRaidGroupsForLUs(luns, system);
        assertEquals(2, offered.size());
        assertEquals("[0, 1, Thin Pool  0, Thin Pool  1]", Arrays.toString((String[]) offered.get(1)));
        // computeImageRaidGroupsForLUs returns one chosen id per LUN; here both choose 0.
        assertEquals("[0, 0]", Arrays.toString(RAIDConfigHelper.computeImageRaidGroupsForLUs(luns, system)));
        // the wizard's consistency group, with the mirror added to it (Mirrors lists it under the group)
        JNavi_SyncFeature mirrors = JNavi_SyncFeatureFactory.Create(
            SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_system, "Navi_SyncFeature"));
        assertTrue(mirrors.CreateMirrorGroup("by hand", "", 1).success());
        // Index 0 is taken as this group, which holds only while no earlier group exists on the
        // feature.
        JNavi_MirrorGroup group = mirrors.Navi_MirrorFeatureHasMirrorGroups(null)[0];
        JNavi_MirrorSource mirror = mirrors.Navi_MirrorFeatureHasSource(null)[0];
        assertTrue(group.AddMember(mirror.MirrorWWN(), "", "").success());
        // The mirror's properties are refreshed so OwnerGroupID shows the membership just added.
        mirror.getNaviObject().refreshProperties(null);
        assertEquals(group.GroupID(), mirror.OwnerGroupID());
    }

    @Test
    public void imageLunRuleAnswersMinusOneForALunThatFitsNowhere() throws Exception {
        // LUNs of 209,715,200 blocks and of more than any RAID group or pool holds: the second reads -1 (Unavailable)
        JEV_SPSubsystem system = JEV_SPSubsystemFactory.Create(_system);
        RuleResultInfo info = new RuleResultInfo();
        // The size arguments are comma-separated, one value per LUN. The second LUN, 9999999999
        // blocks, fits nowhere, so the filter list at index 1 is just "-1".
        ReplicaRuleHelper.runFilterRGSImageLUNRule(system, info, "209715200,9999999999", "209715200,9999999999");
        assertEquals("[-1]", Arrays.toString((String[]) info.getFilterIDs().get(1)));
        // The same two LUNs through the full image rule: index 1 of the chosen ids is again -1.
        ReplicaRuleHelper.runImageLUNRule(system, info, "209715200,9999999999", "1,1", "5,5", "209715200,9999999999", "EV_LUN,EV_LUN", "1,1", "16,16");
        assertEquals("-1", info.getIDs()[1]);
    }

    @Test
    public void asynchronousGroupReadsNormalWithItsScheduleAndMembersImage() throws Exception {
        // the wizard's asynchronous group (updates every 2 hours): Normal, its period; a member's image is its mirror's secondary
        JNavi_PMFeature pm = JNavi_PMFeatureFactory.Create(
            SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_system, "Navi_PMFeature"));
        // The last two arrays pair an update setting with a period in seconds; 7200 s is the 2
        // hours the group reads back below.
        assertTrue(pm.CreateMirrorGroup("books group", "", 1, 1, new String[] { "1" }, new String[] { "7200" }).success());
        // The group comes back as a generic mirror group and is re-wrapped as a PM group to reach
        // GroupCondition and UpdatePeriods.
        JNavi_PMGroup group = JNavi_PMGroupFactory.Create(pm.Navi_MirrorFeatureHasMirrorGroups(null)[0].getNaviObject());
        assertEquals(1, group.GroupCondition());
        assertEquals("[7200]", Arrays.toString(group.UpdatePeriods()));
        JNavi_MirrorSource mirror = JNavi_SyncFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance()
            .getSubsystemFeatureByName(_system, "Navi_SyncFeature")).Navi_MirrorFeatureHasSource(null)[0];
        // The member is added with the mirror's source image WWN; the member then reports the
        // image WWN the array holds for it.
        assertTrue(group.AddMember(mirror.MirrorWWN(), mirror.SourceImageWWN(), "").success());
        assertEquals("50:06:01:60:80:00:00:00:50:06:01:60:80:00:00:02", group.Navi_MirrorGroupHasMembers(null)[0].ImageWWN());
    }

    @Test
    public void cloneLunRuleOffersStorageForEachSourceLun() throws Exception {
        // the clone wizard's storage page with LUN 0 and LUN 1: per LUN the RAID groups and pools with room for it
        JEV_SPSubsystem system = JEV_SPSubsystemFactory.Create(_system);
        ArrayList<Object> luns = new ArrayList<Object>(Arrays.asList(
            system.GetLUByWWN("60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:00"),
            system.GetLUByWWN("60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:01")));
        // The clone helper returns one storage list per LUN, so two LUNs give two entries, and a
        // chosen id of 0 for each.
        assertEquals(2, RAIDConfigHelper.computeFilteredCloneRaidGroupsForLUs(luns, system).size());
        assertEquals("[0, 0]", Arrays.toString(RAIDConfigHelper.computeCloneRaidGroupsForLUs(luns, system)));
    }

    @Test
    public void reservedLunRuleRefusesWhereNoRaidGroupHasRoom() throws Exception {
        // reserved LUNs larger than any RAID group's free space: none bound, each slot -1 with the reason
        JEV_SPSubsystem system = JEV_SPSubsystemFactory.Create(_system);
        // The size 9999999999 is larger than any RAID group's free space, so every slot is
        // refused.
        ReplicaRuleHelper.runReservedLUNRule(system, new RuleResultInfo(), 9999999999L, "0", true, "");
        assertEquals("[-1, -1]", Arrays.toString(new RuleResultInfo().getIDs()));
        // The reason is read from the static defaultMsg list, where the rule puts its message.
        assertEquals("No RAID group has the free space the reserved LUN needs.", RuleResultInfo.defaultMsg.get(0));
    }

    @Test
    public void storageGroupRuleOfAddToStorageGroupPasses() throws Exception {
        // Add to Storage Group's confirmation runs the CustomerRule package's storage group rule
        JRule_Feature rules = NaviRuleHelper.GetRuleFeature(JEV_SubsystemFactory.Create(_system));
        // The rule is looked up by package name, then by rule name, in the array's rule feature.
        JNavi_Rule rule = NaviRuleHelper.GetRuleByName(NaviRuleHelper.GetRulePackageByName(rules, "CustomerRule"), "Navi_SGAddLUsRule");
        // runRuleSync waits for the result. The XML parameter names the storage group by WWN, and
        // the outcome is read from the static resultCode.
        NaviRuleHelper.runRuleSync(rule, "<RuleParameter SGWWN= \"60:06:01:60:90:00:00:00:00:00:00:00:00:00:00:01\" > </RuleParameter>", new RuleResultInfo());
        assertEquals(NaviRuleHelper.PASSED, RuleResultInfo.resultCode);
    }

    @Test
    public void sanCopySessionKeepsItsDestinations() throws Exception {
        // the SAN Copy wizard's Finish with two destinations: the session's Properties list both
        JNaviSC_SCFeature sanCopy = JEV_SubsystemFactory.Create(_system).GetSCFeature();
        // The per-destination arrays run in parallel, one slot for each of the two destination
        // WWNs.
        assertTrue(sanCopy.CreateCopyDescriptor("two copies", false, 0, "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:02", "", 2,
            true, 0, 0, 6, 2, 1000, 0, true, true, 0, new String[] { "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:00",
            "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:01" }, new String[] { "", "" }, new long[] { 0, 0 },
            new boolean[] { true, true }, new long[] { 0, 0 }, false, new long[1], 4, new long[] { 4, 4 }).success());
        JNaviSC_SCCopyDescriptor session = null;
        // The loop keeps the last descriptor whose user name matches, or null if there is none.
        for (JNaviSC_SCCopyDescriptor d : sanCopy.NaviSC_FeatureHasCopyDescriptor(null)) {
            session = d.userName().equals("two copies") ? d : session;
        }
        JNaviSC_SCDestination[] destinations = session.NaviSC_SCCopyDescriptorHasDestination(new String[] { "destWWN", "userConnectionType" });
        assertEquals(2, destinations.length);
        // Destinations come back in the order they were given, so index 1 is the second WWN.
        assertEquals("60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:01", destinations[1].destWWN());
        // The session is removed so that later session lists, and tests that count sessions, do
        // not include it.
        assertTrue(session.RemoveDescriptor().success());
    }

    @Test
    public void sanCopySessionMessagesReadAsShown() throws Exception {
        // Delete's message, and those of Duplicate, Trespass, Mark and Unmark, shown as they are (all selected sessions)
        JNfxResourceManager texts = new JNfxResourceManager("DataMover");
        // DataMover is the SAN Copy message bundle; the key names the text shown after Delete.
        assertEquals("The selected sessions were removed.", texts.getString("DM_SESSIONS_REMOVE_STR_SUCCESS"));
        for (String key : new String[] { "DUPLICATE", "TRESPASS", "MARK", "UNMARK" }) {
            // Each key is built as DM_SESSIONS_<action>_STR_SUCCESS; a "{" would be a placeholder
            // shown unfilled.
            assertFalse(key, texts.getString("DM_SESSIONS_" + key + "_STR_SUCCESS").contains("{"));
        }
    }

    @Test
    public void copyDialogTurnsDirtyOnlyWhenTheNumberOfCopiesChanges() throws Exception {
        // Copy on pool LUN 5's snapshot: opened, nothing changed, the page is clean; choosing another number of copies makes it dirty
        CopyVNXSnapshotDialog dialog = new CopyVNXSnapshotDialog(snapshotOfPoolLun5("daily"));
        // The dialog is modal and would block the calling thread, so it is shown from a later
        // event-thread task while the test thread polls for it.
        SwingUtilities.invokeLater(() -> dialog.showModalContainer(dialog.getTitle()));
        CopyVNXSnapshotPanel panel = waitFor(() -> copyPanelShown(dialog.getTitle()));
        JComboBox<?> copies = waitFor(() -> {
            JComboBox<?>[] combo = new JComboBox<?>[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : components(panel)) {
                    // The number-of-copies combo is the one with more than one item whose first
                    // item is "2".
                    if (c instanceof JComboBox && ((JComboBox<?>) c).getItemCount() > 1 && "2".equals(((JComboBox<?>) c).getItemAt(0))) {
                        combo[0] = (JComboBox<?>) c;
                    }
                }
            });
            return combo[0];
        });
        boolean[] dirty = new boolean[2];
        // The check, the change and the cancel all run in one event-thread task, so no other event
        // can change the dirty flag between the two reads.
        SwingUtilities.invokeAndWait(() -> {
            dirty[0] = panel.getIsPageDirty();
            copies.setSelectedIndex(1);
            dirty[1] = panel.getIsPageDirty();
            dialog.onCancelButton();
        });
        assertFalse(dirty[0]);
        assertTrue(dirty[1]);
    }

    @Test
    public void copyIsListedWhenTheDialogRefreshesTheTables() throws Exception {
        // Copy on pool LUN 5's snapshot with a name, OK, Yes: when the dialog has the snapshot tables refreshed, the copy is there
        String name = "copy " + System.currentTimeMillis();
        CopyVNXSnapshotDialog dialog = new CopyVNXSnapshotDialog(snapshotOfPoolLun5("daily"));
        // Refresh callbacks may come from another thread, so the list is synchronized.
        List<Boolean> listed = Collections.synchronizedList(new ArrayList<Boolean>());
        boolean[] copyDone = new boolean[1];
        // Each time the dialog asks for a refresh, the listener records whether the copy was
        // already confirmed and the new snapshot exists. A refresh before the copy records false.
        INfxRefreshListener table = () -> {
            try {
                listed.add(copyDone[0] && snapshotOfPoolLun5(name) != null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        dialog.addListener(new ArrayList<INfxRefreshListener>(Collections.singletonList(table)));
        SwingUtilities.invokeLater(() -> dialog.showModalContainer(dialog.getTitle()));
        CopyVNXSnapshotPanel panel = waitFor(() -> copyPanelShown(dialog.getTitle()));
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(panel)) {
                if (c instanceof JTextField) {
                    ((JTextField) c).setText(name);
                    // setText sends no key events, so the field's key listeners are called by hand
                    // with a release, to make the dialog notice the name.
                    for (java.awt.event.KeyListener typed : c.getKeyListeners()) {
                        typed.keyReleased(new KeyEvent(c, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_Y, 'y'));
                    }
                }
            }
        });
        SwingUtilities.invokeLater(waitFor(() -> buttonIn(dialog.getTitle(), "OK"))::doClick);
        SwingUtilities.invokeLater(waitFor(() -> buttonIn("Confirm: " + dialog.getTitle(), "Yes"))::doClick);
        // the copy's message (the copy is made) closed with OK, until the dialog has the tables refreshed
        waitFor(() -> {
            Component copied = DataProtectionPagesTest.textShown("The snapshot was copied: " + name);
            AbstractButton ok = copied == null ? null : buttonIn(((java.awt.Dialog) SwingUtilities.getWindowAncestor(copied)).getTitle(), "OK");
            if (ok != null) {
                copyDone[0] = true;
                SwingUtilities.invokeLater(ok::doClick);
            }
            return !listed.isEmpty();
        });
        // Exactly one entry, true: the dialog asked for a refresh once, and only after the copy
        // existed.
        assertEquals(Arrays.asList(true), listed);
    }

    @Test
    public void snapshotKeptForAnHourExpiresAnHourFromNowInAHalfHourZone() throws Exception {
        // a snapshot's Properties, expiration after 1 hour, the client in a zone 5:30 ahead of UTC: the time sent (UTC) is an hour from now
        TimeZone zone = TimeZone.getDefault();
        // The JVM-wide default zone is changed, so the finally block below restores it even if the
        // assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            long now = System.currentTimeMillis();
            // "1h" is the expiration as the Properties dialog passes it; the result starts with a
            // 14-digit yyyyMMddHHmmss time.
            String expires = VNXSnapshotHelper.getInstance()._convertToDateTime("1h");
            java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Parsed as UTC, the time must lie within 60000 ms of now plus 3600000 ms; a time
            // written in local time would be off by the zone offset of 5:30.
            assertEquals(now + 3600000L, utc.parse(expires.substring(0, 14)).getTime(), 60000L);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void renamingASnapshotKeepsItsExpiration() throws Exception {
        // a snapshot of pool LUN 5 kept for 100 hours; its Properties, only the name changed, Apply: the expiration is the one it had
        String name = "kept " + System.currentTimeMillis();
        JEMC_UEM_AdvancedSnapsBLService snaps = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(
            VNXSnapshotHelper.getAdvancedSnapsFeatureObject(_system));
        // The snapshot is created with a "100h" expiration, and a return of 0 means success; its
        // stored expiration is read back below as the expected value.
        assertEquals(0, snaps.CreateSnap("5", 1, name, "", "100h", false, true, false, false, false, false, new JEMC_UEM_Error[1]));
        long expires = snapshotOfPoolLun5(name).getPropertyByName("EMCExpirationDate").getValue().getAsDateTime();
        VNXSnapshotPropertiesDialog dialog = new VNXSnapshotPropertiesDialog(snapshotOfPoolLun5(name));
        // shown as the snapshot table's Properties shows it (the dialog's own title is set only as it is built)
        SwingUtilities.invokeLater(() -> dialog.showModalContainer("Snapshot Properties"));
        // The name field is the showing text component whose text equals the snapshot's current
        // name.
        JTextComponent nameField = waitFor(() -> {
            JTextComponent[] field = new JTextComponent[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    for (Component c : components(w)) {
                        if (c instanceof JTextComponent && c.isShowing() && name.equals(((JTextComponent) c).getText())) {
                            field[0] = (JTextComponent) c;
                        }
                    }
                }
            });
            return field[0];
        });
        SwingUtilities.invokeAndWait(() -> {
            nameField.setText(name + " renamed");
            // Both a typed and a released event go to each key listener, so the dialog registers
            // the edit that setText alone does not report.
            for (java.awt.event.KeyListener typed : nameField.getKeyListeners()) {
                typed.keyTyped(new KeyEvent(nameField, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, 'd'));
                typed.keyReleased(new KeyEvent(nameField, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_D, 'd'));
            }
        });
        SwingUtilities.invokeLater(waitFor(() -> buttonIn("Snapshot Properties", "Apply"))::doClick);
        // Apply ends with a message; its OK is clicked so the message closes before the dialog is
        // cancelled.
        Component changed = waitFor(() -> DataProtectionPagesTest.textShown("The snapshot was changed."));
        for (Component c : components(SwingUtilities.getWindowAncestor(changed))) {
            if (c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText())) {
                SwingUtilities.invokeLater(((AbstractButton) c)::doClick);
            }
        }
        SwingUtilities.invokeAndWait(dialog::onCancelButton);
        // The renamed snapshot must still carry the expiration read before the edit.
        assertEquals(expires, snapshotOfPoolLun5(name + " renamed").getPropertyByName("EMCExpirationDate").getValue().getAsDateTime());
    }

    /** The snapshot of that name of pool LUN 5, or null. */
    private static INaviObject snapshotOfPoolLun5(String name) throws Exception {
        // The pool LUN is looked up by its WWN, and its snapshots are read through the source
        // association.
        INaviObject lun = JEV_SPSubsystemFactory.Create(_system)
            .GetLUByWWN("60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:05").getNaviObject();
        INaviObject[] snaps = CIMAPI.NaviValuesToNaviObjects(lun.associators("EMC_UEM_SourceLUToSnapAssoc", "EMC_UEM_Snap", null));
        // associators may give null, so the loop checks it before using length; the first snapshot
        // whose ElementName matches is returned.
        for (int i = 0; snaps != null && i < snaps.length; i++) {
            if (name.equals(snaps[i].getPropertyValueByName("ElementName"))) {
                return snaps[i];
            }
        }
        return null;
    }

    /** The enabled button of that text in the shown window of that title. */
    private static AbstractButton buttonIn(String title, String text) {
        // Only showing dialogs whose title matches exactly are searched, and within them only
        // enabled, showing buttons with this exact text; the first one found wins.
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof java.awt.Dialog && title.equals(((java.awt.Dialog) w).getTitle())) {
                for (Component c : components(w)) {
                    if (c instanceof AbstractButton && c.isShowing() && c.isEnabled()
                        && text.equals(((AbstractButton) c).getText())) {
                        return (AbstractButton) c;
                    }
                }
            }
        }
        return null;
    }

    /** The Copy panel of the window of that title once it shows. */
    private static CopyVNXSnapshotPanel copyPanelShown(String title) {
        // Returns null until the titled dialog is showing and its copy panel is laid out, which
        // lets waitFor poll it.
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof java.awt.Dialog && title.equals(((java.awt.Dialog) w).getTitle())) {
                for (Component c : components(w)) {
                    if (c instanceof CopyVNXSnapshotPanel && c.isShowing()) {
                        return (CopyVNXSnapshotPanel) c;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first showing window of the given class, or null.
     */
    private static Window firstWindow(Class<?> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return w;
            }
        }
        return null;
    }

    /**
     * Searches every window, not one dialog, for a showing, enabled button with exactly this text;
     * a disabled button counts as absent.
     */
    private static AbstractButton buttonShown(String text) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                if (c instanceof AbstractButton && c.isShowing() && c.isEnabled()
                    && text.equals(((AbstractButton) c).getText())) {
                    return (AbstractButton) c;
                }
            }
        }
        return null;
    }

    /**
     * Collects every descendant depth-first, parent before its children; the root itself is not
     * included.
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
     * Calls the condition up to 600 times, 100 ms apart, about 60 s in all. A value counts as met
     * when it is neither null nor Boolean.FALSE: returning "db01" ends the wait at once, while
     * returning false keeps polling.
     */
    private static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        // fail throws an AssertionError, so the test stops here on timeout.
        fail("condition not met in 60 s");
        return null;
    }
}
