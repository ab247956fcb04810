/*
 * JUnit tests that start the ArrayStandIn server on a free local port, log the real Swing
 * application in to it, and then drive LUN, RAID group, pool, folder, storage group, compression,
 * migration, meta LUN, hot spare and deduplication operations through the program's own wrappers,
 * helpers, dialogs and panels. The one-time logIn leaves the logged-in system in the static
 * _subsystem, which every test reads and which also lets a rerun in the same JVM skip the login.
 * Tests find windows, buttons, labels, tables and trees by walking the live component tree with
 * components, polling through waitFor until the program has built what they look for. Clicks that
 * open a modal confirmation are sent with invokeLater, so the test thread stays free to find and
 * click that confirmation. Names that carry System.currentTimeMillis, and settings set back at the
 * end, let later tests and reruns find the array as they expect it.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.common.table.TableUtilities;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.plugins.compression.CompressionHelper;
import com.emc.navisphere.gui.plugins.manager.Folder.FolderPropertiesDialog;
import com.emc.navisphere.gui.plugins.manager.Folder.SelectFoldersDialog;
import com.emc.navisphere.gui.plugins.manager.Folder.SelectFoldersPanel;
import com.emc.navisphere.gui.plugins.manager.Folder.FolderActionsHelper;
import com.emc.navisphere.gui.plugins.manager.LUNMigration.LUNMigrationUtility;
import com.emc.navisphere.gui.plugins.manager.LUNMigration.MigrationObjsPerSubsys;
import com.emc.navisphere.gui.plugins.manager.LUNMigration.StartMigrationPanel;
import com.emc.navisphere.gui.plugins.manager.accesslogix.SelectStorageGroup;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupPropertyEnhancedDialog;
import com.emc.navisphere.gui.plugins.mappedraid.ALUPropertiesGeneralTab;
import com.emc.navisphere.gui.plugins.mappedraid.ALUPropertyDialog;
import com.emc.navisphere.gui.plugins.mappedraid.LunWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDALUWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDActions;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDFeatureWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;
import com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard.ExpandStorageWizardData;
import com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard.SelectLUToExpandStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupUtility;
import com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolAdvancedPanel;
import com.emc.navisphere.gui.plugins.manager.provisioning.ExpandThinPoolDialog;
import com.emc.navisphere.gui.plugins.manager.provisioning.ProvisioningRulesHelper;
import com.emc.navisphere.gui.plugins.managerwizards.BindInfo;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.NaviRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAllocationUtility;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAssignmentUtility;
import com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard.StorageAllocationWizardData;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_DLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_SnapLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALUFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualLUN;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionSession;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSession;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Folder;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNavi_FolderConfigFeature;
import com.emc.navisphere.gui.wrappers.JNavi_FolderConfigFeatureFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.utilities.i18n.FxResourceBundle;
import com.emc.navisphere.gui.common.command.CommandResultType;
import com.emc.navisphere.gui.plugins.manager.deduplication.DeduplicationSummaryModel;
import com.emc.navisphere.gui.plugins.manager.deduplication.command.DeduplicationCommandFactory;
import com.emc.navisphere.gui.plugins.manager.hotsparepolicy.HotSparePolicy;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.plugins.manager.hotsparepolicy.HotSparePolicyButtonsActionListener;
import com.emc.navisphere.gui.plugins.manager.hotsparepolicy.HotSparePolicyTableWidget;
import com.emc.navisphere.gui.plugins.manager.hotsparepolicy.HotSparePolicyUtil;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicy;

import standin.array.ArrayStandIn;

/**
 * Logged in to the stand-in array, the Storage jobs change the array through the program's own
 * classes: a LUN bound in a RAID group as the create-LUN wizard binds it, then deleted as the
 * LUN table's Delete does; a RAID group made from the disks the provisioning feature offers, then
 * destroyed; a folder created and removed as the folder actions do.
 */
public class StorageJobsTest {
    /**
     * The logged-in system that every test works on. It stays null until logIn has finished once
     * in this JVM, and once it is set, a later logIn returns at once.
     */
    static JEV_SPSubsystem _subsystem;

    /**
     * Starts the array and the application and logs in, in an order each step depends on: the
     * array must accept connections before the application is pointed at it, the certificate
     * prompt must be accepted before the login dialog appears, and the domain is read only after
     * Login is clicked. Every step waits through waitFor, so a step that never happens fails with
     * "timed out" after about 60 seconds.
     */
    @BeforeClass
    public static void logIn() throws Exception {
        // once in a program: a rerun of a failed test (surefire, same JVM) finds it logged in
        if (_subsystem != null) {
            return;
        }
        // Binding port 0 lets the operating system pick a free port. Try-with-resources closes the
        // socket before the array binds the same number, so only the number is kept.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        // The array's main runs on its own thread. A failure there is rethrown unchecked on that
        // thread, so the test thread sees it only as a connection that never succeeds in the wait
        // below.
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { portArg });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // As a daemon, the array thread does not keep the JVM running once the tests end.
        array.setDaemon(true);
        array.start();
        // Polls until a plain TCP connection to the chosen port is accepted. A refused connection
        // returns null, which waitFor treats as not ready yet; true ends the wait.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return null;
            }
        });
        // Points user.home at a new temporary directory before the application starts, so code
        // that reads that property finds an empty directory on each run.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        // Starts the application with its connection URL overridden to the local port chosen
        // above.
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + port });
        // Searches every window for the first showing, enabled button with exactly this text. The
        // click is sent on the event thread and awaited.
        AbstractButton accept = waitFor(() -> button(null, "Temporarily accept"));
        SwingUtilities.invokeAndWait(accept::doClick);
        // Finds the login dialog by its type once it is showing, whatever its title.
        Window login = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FxLoginDialog && w.isShowing()) {
                    return w;
                }
            }
            return null;
        });
        // JPasswordField extends JTextField, so the password field has to be matched first;
        // otherwise it would also receive the user name. The isEditable check leaves read-only
        // text fields in the dialog untouched.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(login)) {
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText("admin123");
                } else if (c instanceof JTextField && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText("admin");
                }
            }
        });
        // The search is limited to the login dialog, so a Login button in another window cannot be
        // clicked by mistake.
        AbstractButton loginButton = waitFor(() -> button(login, "Login"));
        SwingUtilities.invokeAndWait(loginButton::doClick);
        // the domain lists the system once the login is through
        _subsystem = waitFor(() -> {
            // The first listed system is taken, and an empty list keeps the wait going. A
            // NullPointerException, thrown while the domain is still being filled, is turned into
            // null and so also means not ready.
            try {
                JEV_SPSubsystem[] systems = WizardUtilities.getAllDomainNonExpressRGSubsystems();
                return systems.length > 0 ? systems[0] : null;
            } catch (NullPointerException e) {
                return null;
            }
        });
    }

    /**
     * Fills the wizard's data with the same keys its pages would fill and calls performAllocation
     * directly. The folder is created beforehand, so the allocation's own attempt to create it is
     * refused. The test then needs both the LUN in db01 (isLUNinVAWire answers 1) and the overall
     * result allocationFailure. The finally block removes the LUN and the folder whether or not
     * the asserts pass, so a rerun finds neither.
     */
    @Test
    public void createLunsWizardKeepsTheFolderFailureWhenTheServerGetsItsLun() throws Exception {
        // the Create LUNs wizard's Finish: one LUN bound in a RAID group, a new folder the array refuses (one of that
        // name was made meanwhile) and the LUN assigned to db01, whose assignment goes through
        JEV_RAIDGroup rg = _subsystem.getRaidGroupFeature().EV_HasRAIDGroup(new String[] { "RAIDGroupID", "RAIDType" })[0];
        // Folder operations go through the feature that the subsystem feature cache looks up by
        // name. The same lookup recurs in every folder test below.
        JNavi_FolderConfigFeature folders = JNavi_FolderConfigFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance()
            .getSubsystemFeatureByName(_subsystem.getNaviObject(), "Navi_FolderConfigFeature"));
        folders.CreateFolder("Allocation Folder");
        // The storage group is looked up by name through the virtual array feature. Its servers
        // are then read over the EV_HasEVServerList association, with three host properties
        // fetched.
        JEV_VirtualArray db01 = JEV_VirtualArrayFeatureFactory.Create(StorageGroupUtility.getVAFeature(_subsystem.getNaviObject()))
            .GetVirtualArrayByName("db01");
        INaviObject[] hosts = CIMAPI.NaviValuesToNaviObjects(db01.getNaviObject().associators("EV_HasEVServerList", "EV_Server",
            new String[] { "HostName", "IPAddress", "HostID" }));
        StorageAllocationWizardData wizard = new StorageAllocationWizardData();
        wizard.putWizardData("storage system", _subsystem);
        wizard.putWizardData("RAIDGroup", rg);
        wizard.putWizardData("RAIDType", rg.RAIDType());
        wizard.putWizardData("numLUNs", 1);
        // The capacity is in blocks: at 512 bytes a block, 2097152 blocks are 1,073,741,824 bytes,
        // 1 GiB.
        wizard.putWizardData("capacity", 2097152L);
        wizard.putWizardData("LUNNameList", new ArrayList<Object>(List.of("Allocated LUN")));
        // Together these two flags make the allocation bind a RAID group LUN rather than a pool
        // LUN.
        wizard.putWizardData(StorageAllocationWizardData.CREATING_POOL_LUN, Boolean.FALSE);
        wizard.putWizardData(StorageAllocationWizardData.CREATING_RG_LUN, Boolean.TRUE);
        wizard.putWizardData("NewFolder", "Allocation Folder");
        // Only the first host of db01 goes into the server table, so the allocation assigns the
        // LUN to that host's storage group.
        wizard.putWizardData("serverinfo", WizardLUNAssignmentUtility.buildServerTable(
            new ArrayList<Object>(List.of(com.emc.navisphere.gui.wrappers.JEV_ServerFactory.Create(hosts[0]))), _subsystem.getNaviObject()));
        // Both asserts sit inside try, so the cleanup in finally also runs when either of them
        // fails.
        try {
            int result = wizard.performAllocation();
            // lunNamed reads the LUN list again, so it sees the LUN the allocation just bound. If
            // that LUN is missing, lunNamed returns null and this line throws a
            // NullPointerException instead of failing an assert.
            assertEquals(1, StorageGroupUtility.isLUNinVAWire(db01.getNaviObject(), lunNamed("Allocated LUN").getNaviObject()));
            assertEquals(StorageAllocationWizardData.allocationFailure, result);
        } finally {
            // Looked up again because the allocation may have stopped before binding. With no such
            // LUN, only the folder is destroyed.
            JEV_LUN lun = lunNamed("Allocated LUN");
            if (lun != null) {
                // The LUN is taken out of db01 first and then unbound through the same helper the
                // LUN table's Delete uses.
                db01.RemoveLUs(new JEV_LU[] { JEV_LUFactory.Create(lun.getNaviObject()) });
                LunActionsHelper.unbindLun(new INaviObject[] { lun.getNaviObject() }, true, LunActionsHelper.DELETE_SNAPSHOTS);
            }
            folders.DestroyFolder("Allocation Folder");
        }
    }

    @Test
    public void lunBoundInRaidGroupThenDeleted() throws Exception {
        // Takes the first RAID group listed, with only RAIDGroupID fetched; the type and counts
        // are read through later calls.
        JEV_RAIDGroup rg = _subsystem.getRaidGroupFeature().EV_HasRAIDGroup(new String[] { "RAIDGroupID" })[0];
        // The LUN count before the bind; both the bind and the delete are checked against it.
        long luns = rg.NumberOfLUNs();
        BindInfo info = new BindInfo();
        // initialiseBindInfo fills info for this group, its type and 20971520 blocks (10 GiB at
        // 512 bytes), including the free LUN numbers in strLUNIDs. It returns false when the group
        // cannot take such a LUN.
        assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, _subsystem, rg, rg.RAIDType(), 20971520L));
        // The first free number offered is used for both binds below and later for the rebind.
        String id = (String) info.strLUNIDs.get(0);
        // bindLUN returns an empty string on success and an error text otherwise, so the second
        // bind with the same number must return a non-empty string.
        assertEquals("", WizardLUNAllocationUtility.bindLUN(id, "Test LUN", rg, _subsystem, info));
        // the array refuses a second LUN with the same number
        assertNotEquals("", WizardLUNAllocationUtility.bindLUN(id, "Other LUN", rg, _subsystem, info));

        // lunNamed fetches only Name, Capacity, LUNNumber and WWN. That is why RawCapacity needs
        // the explicit refresh below.
        JEV_LUN lun = lunNamed("Test LUN");
        assertNotNull("new LUN not listed", lun);
        assertEquals(20971520L, lun.Capacity());
        // its raw capacity follows the RAID type: RAID 5 over the group's three disks, 3/2 of it
        lun.getNaviObject().refreshProperties(new String[] { "RawCapacity" });
        // Worked through: 20971520 × 3 / 2 = 31457280 blocks of raw space.
        assertEquals(20971520L * 3 / 2, lun.RawCapacity());
        // The first folder listed is used, whichever it is. Its LU count is read before the LUN is
        // added, so the delete can be checked against it later.
        JNavi_Folder folder = JNavi_FolderConfigFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance()
            .getSubsystemFeatureByName(_subsystem.getNaviObject(), "Navi_FolderConfigFeature"))
            .Navi_FolderConfigFeatureHasFolders(new String[] { "numberOfLUsInfolder" })[0];
        long inFolder = folder.numberOfLUsInfolder();
        // Folders take a LUN by its WWN; success() reports whether the array accepted it.
        assertTrue(folder.AddLU(lun.WWN()).success());
        // The number from BindInfo is a decimal string, so it is parsed before it is compared with
        // the LUN's number.
        assertEquals(Long.parseLong(id), lun.LUNNumber());
        // raidGroup lists the groups again, because rg's NumberOfLUNs was fetched before the bind
        // and would still show the old count.
        assertEquals(luns + 1, raidGroup(rg.RAIDGroupID()).NumberOfLUNs());

        // An empty error buffer from unbindLun means every LUN passed to it was deleted.
        DeleteResults results = LunActionsHelper.unbindLun(new INaviObject[] { lun.getNaviObject() }, true,
            LunActionsHelper.DELETE_SNAPSHOTS);
        assertEquals("", results.getStrErrorBuff().toString());
        assertNull("deleted LUN still listed", lunNamed("Test LUN"));
        // The folder object holds the count it read earlier, so it is refreshed before the count
        // is compared.
        folder.refreshProperties(new String[] { "numberOfLUsInfolder" });
        // Deleting the LUN also takes it out of the folder, so the count returns to its value
        // before AddLU.
        assertEquals(inFolder, folder.numberOfLUsInfolder());
        assertEquals(luns, raidGroup(rg.RAIDGroupID()).NumberOfLUNs());
        // the array's removal notice makes the program forget it: a LUN bound with its number again is new, and deleted
        waitFor(() -> ObjectPool.getInstance().isInPool(lun.getNaviObject()) ? null : true);
        // Reuses the same number and the same BindInfo. The first bind of this name would clash
        // with the pooled object if the wait above were skipped.
        assertEquals("", WizardLUNAllocationUtility.bindLUN(id, "Other LUN", rg, _subsystem, info));
        // Looked up by name, because the earlier lun object belongs to the LUN that was deleted.
        results = LunActionsHelper.unbindLun(new INaviObject[] { lunNamed("Other LUN").getNaviObject() }, true, LunActionsHelper.DELETE_SNAPSHOTS);
        assertEquals("", results.getStrErrorBuff().toString());
    }

    @Test
    public void raid5NotOfferedAboveItsMaximumDiskCount() throws Exception {
        // RAID 5 comes first in the list and takes at most 16 disks on the array
        String raid5 = _subsystem.getValidRaidTypes(16)[0];
        assertFalse(java.util.Arrays.asList(_subsystem.getValidRaidTypes(17)).contains(raid5));
    }

    @Test
    public void raidGroupFromFreeDisksThenDestroyed() throws Exception {
        // Only Name is fetched for the available disks. Three are needed: two for the group and
        // one for the expansion later.
        JEV_DiskDevice[] free = _subsystem.getProvisionFeature().GetAvailableDisks(new String[] { "Name" }, 1);
        assertTrue(free.length >= 3);
        JEV_RAIDGroupFeature feature = _subsystem.getRaidGroupFeature();
        // The first free group number; the new group is found by this number below.
        long id = feature.GetAvailableRAIDGroupIDs()[0];
        // The group count before the new group exists. It is passed to the Summary check, which
        // waits for the chart title to show it.
        int groups = feature.EV_HasRAIDGroup(new String[] { "RAIDGroupID" }).length;
        // Shows Storage > Summary and waits until its chart title reads the count before creation.
        // The later call with groups + 1 then has to see the title change.
        summaryRaidGroupChartTitle(groups);
        // Creates the group on the first two free disks under number id. The type argument given
        // here is read back through RAIDType in the asserts below.
        assertTrue(feature.CreateRAIDGroupWithPowerSavingSetting(new JEV_DiskDevice[] { free[0], free[1] }, id, 0, true, 3L, false).Success());

        JEV_RAIDGroup created = null;
        // Walks the whole list and keeps the last group whose number equals id; created stays null
        // if none matches.
        for (JEV_RAIDGroup rg : feature.EV_HasRAIDGroup(new String[] { "RAIDGroupID", "NumberOfDisks", "RAIDType", "WillBeRemoved" })) {
            created = rg.RAIDGroupID() == id ? rg : created;
        }
        assertNotNull("new RAID group not listed", created);
        // the Create LUNs wizard lists its RAID type; Properties shows it is destroyed with its last LUN
        assertEquals("RAID1", JNfxConversions.getBitmapRAIDTypeAsString(created.RAIDType()));
        assertTrue(created.WillBeRemoved());
        // the RAID type rules answer whether it can be expanded (Properties' expansion and priority)
        assertFalse(feature.CanRaidGroupExpand(3L));
        // Two disks now belong to the group, so the available list is shorter by exactly two.
        assertEquals(2L, created.NumberOfDisks());
        assertEquals(free.length - 2, _subsystem.getProvisionFeature().GetAvailableDisks(new String[] { "Name" }, 1).length);
        // Storage Pools > RAID Groups shows the group, which has no LUNs, in blocks as the columns' headers say
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        SwingUtilities.invokeAndWait(() -> ((IFxNavigationService) FxServiceFactory.getService("NavigationService")).navigateToScope(
            new FxNavigationInformation(new Object[] { layout.getSelectedScope().getScopeUniqueID(), "STORAGE", "STORAGE_POOLS", "RAIDGROUPS" })));
        // LogicalCapacity was not among the fetched properties, so it is read now, before it is
        // formatted.
        created.refreshProperties(new String[] { "LogicalCapacity" });
        // The table cell holds the capacity with grouping separators, so the number is formatted
        // the same way; for example 1048576 becomes "1,048,576". waitFor keeps polling until a
        // matching row appears.
        assertEquals(new java.text.DecimalFormat("#,##0").format(created.LogicalCapacity()), waitFor(() -> {
            for (Component c : components(((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer())) {
                // The loop condition doubles as the filter: only showing tables with more than six
                // columns are scanned. The group is matched by column 0 compared as text, and
                // column 6 is returned.
                for (int r = 0; c instanceof JTable && c.isShowing() && ((JTable) c).getColumnCount() > 6 && r < ((JTable) c).getRowCount(); r++) {
                    if (String.valueOf(id).equals(String.valueOf(((JTable) c).getValueAt(r, 0)))) {
                        return ((JTable) c).getValueAt(r, 6);
                    }
                }
            }
            return null;
        }));
        // Storage > Summary, visited again, counts the new group in its chart's title
        summaryRaidGroupChartTitle(groups + 1);
        // expanded onto a third disk as the RAID group's expansion dialog does: RAID 1 keeps half the raw capacity
        assertTrue(created.ExpandToDisks(new JEV_DiskDevice[] { free[2] }, false).Success());
        // The three properties the asserts read are fetched together after the expansion.
        created.refreshProperties(new String[] { "NumberOfDisks", "RawCapacity", "LogicalCapacity" });
        assertEquals(3L, created.NumberOfDisks());
        // The logical capacity must be half the raw capacity; for example, a raw capacity of 300
        // blocks gives 150.
        assertEquals(created.RawCapacity() / 2, created.LogicalCapacity());

        // Destroy succeeds on the group, which has no LUNs.
        assertTrue(created.Destroy().Success());
        // The literal 2 is the number of groups expected after the destroy.
        assertEquals(2, feature.EV_HasRAIDGroup(new String[] { "RAIDGroupID" }).length);
    }

    @Test
    public void disksReadTheirSpeeds() throws Exception {
        // as the disk Properties and a pool's disk details read them: 6 Gbps disks
        JEV_DiskDevice disk = _subsystem.getProvisionFeature().GetAvailableDisks(new String[] { "CurrentSpeed", "MaximumSpeed" }, 1)[0];
        assertEquals("6 Gbps", DiskUtils.getCurrentSpeedAsString(disk.getNaviObject()));
        assertEquals("6 Gbps", DiskUtils.getMaxSpeedAsString(disk.getNaviObject()));
    }

    @Test
    public void folderCreatedThenDestroyed() throws Exception {
        JNavi_FolderConfigFeature feature = JNavi_FolderConfigFeatureFactory.Create(SubsystemFeatureCacheManager
            .getInstance().getSubsystemFeatureByName(_subsystem.getNaviObject(), "Navi_FolderConfigFeature"));
        // A new name is accepted, while the same name a second time is refused.
        assertTrue(feature.CreateFolder("Web").success());
        assertFalse("a second folder of the same name", feature.CreateFolder("Web").success());
        // Seven folders are listed while "Web" exists.
        assertEquals(7, feature.Navi_FolderConfigFeatureHasFolders(new String[] { "folderName" }).length);
        assertTrue(feature.DestroyFolder("Web").success());
        // Every remaining folder is checked by name, so a "Web" left anywhere in the list fails.
        for (JNavi_Folder f : feature.Navi_FolderConfigFeatureHasFolders(new String[] { "folderName" })) {
            assertNotEquals("Web", f.folderName());
        }
    }

    @Test
    public void lunPropertiesShowValuesAndSendRename() throws Exception {
        // LUN 2 is renamed here and named back at the end; the other tests rely on finding it by
        // this name.
        JEV_LUN lun = lunNamed("LUN 2");
        // The dialog is opened on the event thread. The waits below then poll until its labels are
        // built.
        SwingUtilities.invokeAndWait(() -> LunActionsHelper.bringUpLUNPropertyDialog(new INaviObject[] { lun.getNaviObject() }));
        // 104857600 blocks of 512 bytes, owned by SP A
        assertNotNull(waitFor(() -> labelShown("50 GB (53,687,091,200 bytes)")));
        assertNotNull(labelShown("SP A"));
        assertNotNull(labelShown("User capacity:"));
        // The name field is looked for in the window holding the "SP A" label, as the text field
        // whose text is "LUN 2".
        JTextField name = waitFor(() -> {
            for (Component c : components(SwingUtilities.getWindowAncestor(labelShown("SP A")))) {
                if (c instanceof JTextField && "LUN 2".equals(((JTextField) c).getText())) {
                    return (JTextField) c;
                }
            }
            return null;
        });
        // setText fires no key events, so a KEY_RELEASED event is handed to every key listener by
        // hand. Listeners that react to typing then see the change.
        SwingUtilities.invokeAndWait(() -> {
            name.setText("Renamed LUN");
            for (java.awt.event.KeyListener l : name.getKeyListeners()) {
                l.keyReleased(new java.awt.event.KeyEvent(name, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0, 0, 'x'));
            }
        });
        // Apply is looked for only in the properties dialog, and only once it is enabled.
        AbstractButton apply = waitFor(() -> button(SwingUtilities.getWindowAncestor(name), "Apply"));
        // invokeLater, because the click opens a modal confirmation. invokeAndWait would block the
        // test thread until that confirmation closed, and the test could never click Yes.
        SwingUtilities.invokeLater(apply::doClick);
        // the confirmation's first button goes on
        AbstractButton yes = waitFor(() -> button(null, "Yes"));
        // The click is not awaited either; waitFor then polls the LUN list until the new name
        // appears.
        SwingUtilities.invokeLater(yes::doClick);
        assertNotNull(waitFor(() -> lunNamed("Renamed LUN")));
        assertTrue(lun.SetName("LUN 2").Success());  // named back, its dialog closed: the other tests, and a rerun in the program, find LUN 2
        // getWindowAncestor(name) is evaluated on the test thread, and dispose then runs on the
        // event thread.
        SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(name)::dispose);
    }

    @Test
    public void poolLunRenamedAsItsPropertiesRenameIt() throws Exception {
        // Takes the first pool LUN reached through the EV_HasMLU association, as an EV_DLU. Its
        // current name is kept so it can be set back.
        INaviObject poolLun = CIMAPI.NaviValuesToNaviObjects(
            _subsystem.getNaviObject().associators("EV_HasMLU", "EV_DLU", new String[] { "Name" }))[0];
        String name = poolLun.getPropertyValueByName("Name");
        // the General tab of a pool LUN renames it through its DLU
        JEV_DLU lun = JEV_DLUFactory.Create(poolLun, true);
        assertTrue(lun.SetName("Renamed Pool LUN").Success());
        // Refreshed so that Name reads the array's value after the rename.
        lun.refreshProperties(new String[] { "Name" });
        assertEquals("Renamed Pool LUN", lun.Name());
        // Sets the first name back, so tests that take the first pool LUN see it unchanged.
        assertTrue(lun.SetName(name).Success());
    }

    @Test
    public void snapshotMountPointAndItsPoolLunReadWhatTheirPropertiesShow() throws Exception {
        // No property names are passed to the association here (null); the wrapper reads what the
        // asserts need.
        JEV_DLU lun = JEV_DLUFactory.Create(CIMAPI.NaviValuesToNaviObjects(
            _subsystem.getNaviObject().associators("EV_HasMLU", "EV_DLU", null))[0], true);
        // the pool LUN's Statistics tab reads its SPs' counters
        assertTrue(lun.getAvgofPerformanceTimestamp() > 0);
        assertEquals(0L, lun.getSumofReads());
        // made as the Create Snapshot Mount Point dialog makes it, "Allow automatic deletion" ticked; a name of its own, as a rerun makes another
        String name = "Test SMP " + System.currentTimeMillis();
        // The mount point is created in the first pool that holds this LUN, using the LUN's WWN
        // and default owner. The arguments follow the dialog named in the existing comment.
        assertTrue(lun.NaviProvision_ThinPoolHasMLUs(null)[0].CreateSnapLUWithNumber(lun.WWN(), name, new long[] { -1 },
            lun.DefaultOwner(), 1L, false).success());
        JEV_SnapLU smp = null;
        // Walks every snapshot LU and keeps the last one with the new name. If none matches, smp
        // stays null and the next line throws a NullPointerException.
        for (INaviObject o : CIMAPI.NaviValuesToNaviObjects(_subsystem.getNaviObject().associators("EV_HasSnapLUList", "EV_SnapLU", null))) {
            smp = name.equals(o.getPropertyValueByName("Name")) ? JEV_SnapLUFactory.Create(o, true) : smp;
        }
        // its General tab: the option ticked, its allocation owner, no operation in progress
        assertNotEquals(0L, smp.HarvestPriority());
        assertEquals(lun.DefaultOwner(), smp.AllocationOwner());
        // The expected text is read from the program's resource bundle, so the test follows that
        // bundle's wording.
        assertEquals(FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot").getString("OPS_TYPE_INVALID"),
            smp.getOpsTypeAsString());
        // added to db01's storage group, its storage groups (an array) give its host LUN ID as the LUN's Snapshots tab reads it
        JEV_VirtualArray db01 = JEV_VirtualArrayFeatureFactory.Create(StorageGroupUtility.getVAFeature(_subsystem.getNaviObject()))
            .GetVirtualArrayByName("db01");
        // Added through the LU wrapper of the mount point's object.
        assertTrue(db01.AddLUs(new JEV_LU[] { JEV_LUFactory.Create(smp.getNaviObject()) }).Success());
        // The mount point must belong to exactly one storage group, the one it was just added to.
        JEV_VirtualArray[] groups = smp.GetVirtualArrayList();
        assertEquals(1, groups.length);
        String hostLunId = null;
        // The host LUN id is taken from the group's virtual LUN whose FlareLUNWWN matches the
        // mount point's WWN, compared without case. The last match wins.
        for (JEV_VirtualLUN vlu : groups[0].EV_HasVLUList(new String[] { "FlareLUNWWN", "VirtualLUNNumber" })) {
            hostLunId = smp.WWN().equalsIgnoreCase(vlu.getNaviObject().getPropertyValueByName("FlareLUNWWN"))
                ? vlu.getNaviObject().getPropertyValueByName("VirtualLUNNumber") : hostLunId;
        }
        assertNotNull("no host LUN ID", hostLunId);
    }

    @Test
    public void lunPropertiesHostsTabListsTheHostsOfItsStorageGroups() throws Exception {
        // LUN 0 is in db01's storage group: its Hosts tab lists db01 (the tab was empty without its tree files)
        JEV_LUN lun = lunNamed("LUN 0");
        // Opens LUN 0's properties on the event thread; the waits below poll for the parts it
        // builds.
        SwingUtilities.invokeAndWait(() -> LunActionsHelper.bringUpLUNPropertyDialog(new INaviObject[] { lun.getNaviObject() }));
        // Only showing windows whose title contains "LUN 0" are searched, for the tabbed pane that
        // has a "Hosts" tab.
        JTabbedPane tabs = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : w.isShowing() && titled(w).contains("LUN 0") ? components(w) : new ArrayList<Component>()) {
                    if (c instanceof JTabbedPane && ((JTabbedPane) c).indexOfTab("Hosts") >= 0) {
                        return (JTabbedPane) c;
                    }
                }
            }
            return null;
        });
        // The tab is selected on the event thread, which is what makes the tab build its table.
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Hosts")));
        // The hosts table is the one with three columns whose first is "Host". It is taken only
        // once it has rows, so the reads below do not see an empty table.
        JTable hosts = waitFor(() -> {
            for (Component c : components(SwingUtilities.getWindowAncestor(tabs))) {
                if (c instanceof JTable && ((JTable) c).getColumnCount() == 3 && "Host".equals(((JTable) c).getColumnName(0))
                    && ((JTable) c).getRowCount() > 0) {
                    return (JTable) c;
                }
            }
            return null;
        });
        // trim removes padding around the host name in the cell.
        assertEquals("db01", String.valueOf(hosts.getValueAt(0, 0)).trim());
        assertEquals("10.1.1.11", hosts.getValueAt(0, 1));
        // the details: db01's storage entry of the LUN (its datastore); its VMware virtual machine's row, chosen
        // as the keyboard chooses it, shows db01's with the virtual machine's disk on the LUN
        assertNotNull(waitFor(() -> labelShown("datastore1")));
        // The tree table is the one whose first column is "Host". findFirst gives null if there is
        // none, which would make the wait below fail.
        com.emc.navisphere.gui.common.treetable.JNfxTreeTable tree = (com.emc.navisphere.gui.common.treetable.JNfxTreeTable) components(
            SwingUtilities.getWindowAncestor(tabs)).stream().filter(c -> c instanceof com.emc.navisphere.gui.common.treetable.JNfxTreeTable
            && "Host".equals(((JTable) c).getColumnName(0))).findFirst().orElse(null);
        // db01's virtual machines are read as it expands (which selects the first row again)
        JTable disks = waitFor(() -> {
            SwingUtilities.invokeAndWait(() -> {
                if (tree.getRowCount() == 1) {
                    tree.getTree().expandRow(0);
                } else if (tree.getSelectedRow() != 1) {
                    tree.changeSelection(1, 0, false, false);
                }
            });
            return (JTable) components(SwingUtilities.getWindowAncestor(tabs)).stream().filter(c -> c instanceof JTable && c.isShowing()
                && ((JTable) c).getColumnCount() == 5 && ((JTable) c).getRowCount() == 1).findFirst().orElse(null);
        });
        assertEquals("Hard disk 1", disks.getValueAt(0, 0));
        // The panel titled "Hypervisor db01" is found by its TitledBorder.
        assertNotNull(components(SwingUtilities.getWindowAncestor(tabs)).stream().filter(c -> c instanceof JComponent
            && ((JComponent) c).getBorder() instanceof TitledBorder
            && "Hypervisor db01".equals(((TitledBorder) ((JComponent) c).getBorder()).getTitle())).findFirst().orElse(null));
        assertNotNull(labelShown("datastore1"));
        SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(tabs)::dispose);
    }

    @Test
    public void addToFolderAndFolderPropertiesShowTheirTexts() throws Exception {
        // Add to Folder of LUN 0: the folder lists' border; a folder's Properties: its labels and tabs
        INaviObject lun = lunNamed("LUN 0").getNaviObject();
        // show opens the dialog modeless on the event thread, with LUN 0 as its object and as its
        // only data item.
        show(new SelectFoldersDialog(JEV_LUFactory.Create(lun, true), _subsystem), lun, new INaviObject[] { lun });
        // The dialog is found by its exact title, which holds the system's name and the LUN's
        // name.
        Window select = waitFor(() -> window("StandInArray - LUN 0 - Select Folders"));
        // The border title must appear on some component inside the dialog; waitFor polls until it
        // has been built.
        assertNotNull(waitFor(() -> {
            for (Component c : components(select)) {
                if (c instanceof JComponent && ((JComponent) c).getBorder() instanceof TitledBorder
                    && "Folders of the LUN".equals(((TitledBorder) ((JComponent) c).getBorder()).getTitle())) {
                    return c;
                }
            }
            return null;
        }));
        SwingUtilities.invokeAndWait(select::dispose);
        // Walks every folder and keeps the last one named "Databases".
        JNavi_Folder databases = null;
        for (JNavi_Folder f : JNavi_FolderConfigFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
            _subsystem.getNaviObject(), "Navi_FolderConfigFeature")).Navi_FolderConfigFeatureHasFolders(new String[] { "folderName" })) {
            databases = "Databases".equals(f.folderName()) ? f : databases;
        }
        // Opened with 0 as the first argument, as are the other Properties tests that look at its
        // general labels.
        show(new FolderPropertiesDialog(0, databases, _subsystem), databases.getNaviObject(), null);
        Window properties = waitFor(() -> window("StandInArray - Databases - Folder Properties"));
        assertNotNull(waitFor(() -> labelShown("Folder name:")));
        assertNotNull(labelShown("Folder type:"));
        assertNotNull(labelShown("User"));
        // The tab holder must have a "LUNs" tab.
        assertNotNull(components(properties).stream().filter(c -> c instanceof JTabbedPane && ((JTabbedPane) c).indexOfTab("LUNs") >= 0)
            .findFirst().orElse(null));
        SwingUtilities.invokeAndWait(properties::dispose);
    }

    @Test
    public void folderPropertiesTitleIgnoresTheRenameOfAnotherFolder() throws Exception {
        // Both folders are looked up in one pass over the list, keeping the last match for each
        // name.
        JNavi_Folder databases = null, mail = null;
        for (JNavi_Folder f : JNavi_FolderConfigFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
            _subsystem.getNaviObject(), "Navi_FolderConfigFeature")).Navi_FolderConfigFeatureHasFolders(new String[] { "folderName", "FolderKey" })) {
            databases = "Databases".equals(f.folderName()) ? f : databases;
            mail = "Mail".equals(f.folderName()) ? f : mail;
        }
        FolderPropertiesDialog dialog = new FolderPropertiesDialog(0, databases, _subsystem);
        show(dialog, databases.getNaviObject(), null);
        Window properties = waitFor(() -> window("StandInArray - Databases - Folder Properties"));
        INaviObject other = mail.getNaviObject();
        // Hands the dialog an update about the Mail folder instead of its own, on the event
        // thread, as an observer notice would. The title must still name Databases.
        SwingUtilities.invokeAndWait(() -> dialog.update(other, other, new CIMObserverProperty(1, null, null, dialog)));
        assertEquals("StandInArray - Databases - Folder Properties", titled(properties));
        SwingUtilities.invokeAndWait(properties::dispose);
    }

    @Test
    public void lunChosenInTheFolderLunsTabByItsPathIsOneToAdd() throws Exception {
        // the selection panel's row for LUN 2 carries its CIM path: the Databases folder's LUNs tab counts it as added
        JNavi_Folder databases = null;
        for (JNavi_Folder f : JNavi_FolderConfigFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
            _subsystem.getNaviObject(), "Navi_FolderConfigFeature")).Navi_FolderConfigFeatureHasFolders(new String[] { "folderName" })) {
            databases = "Databases".equals(f.folderName()) ? f : databases;
        }
        // This dialog is opened with 1 as its first argument, and the test then looks for its LUNs
        // tab.
        show(new FolderPropertiesDialog(1, databases, _subsystem), databases.getNaviObject(), null);
        Window properties = waitFor(() -> window("StandInArray - Databases - Folder Properties"));
        // The tab is found by its type once the dialog has built it. The selection panel inside it
        // is then taken directly, because the tab already exists.
        com.emc.navisphere.gui.plugins.manager.Folder.FolderPropertiesLunTab tab = waitFor(() -> (com.emc.navisphere.gui.plugins.manager.Folder.FolderPropertiesLunTab)
            components(properties).stream().filter(c -> c instanceof com.emc.navisphere.gui.plugins.manager.Folder.FolderPropertiesLunTab).findFirst().orElse(null));
        FolderSelectionPanel panel = (FolderSelectionPanel) components(tab).stream().filter(c -> c instanceof FolderSelectionPanel).findFirst().get();
        // The instance name, that is the CIM path, is what the added row carries as its user
        // object.
        Object path = lunNamed("LUN 2").getNaviObject().getInstanceName();
        CompletableFuture<Boolean> changed = new CompletableFuture<Boolean>();
        // The row is added and hasChange read in the same event-thread task, so nothing else runs
        // between them. The future carries the answer out of the lambda.
        SwingUtilities.invokeAndWait(() -> {
            panel.getSelectedItemsTableModel().addRow(new Object[] { "LUN 2", "2", "", "" },
                new com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject("LUN 2", path, null));
            changed.complete(tab.hasChange());
        });
        // The dialog is disposed before the assert, so a failing assert does not leave it open.
        SwingUtilities.invokeAndWait(properties::dispose);
        assertTrue("LUN 2 chosen for the folder", changed.get());
    }

    @Test
    public void lunHostsPageHostWithNoAttachedServerShowsNoDriveOfTheHostBefore() throws Exception {
        // the Hosts page of older arrays: db01 (attached server) chosen, then a host row with none: no drive, no Update
        LunPropertiesHostsPage page = new LunPropertiesHostsPage(new LunPropertyDialog(), lunNamed("LUN 0").getNaviObject(),
            _subsystem.getNaviObject());
        String[] shown = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            page.onSetActive();
            // The recorded text is the label's text, with " Update" added when the update button
            // is enabled.
            shown[0] = page.jLabelPhysDevName.getText() + (page.jButtonUpdateHostInfo.isEnabled() ? " Update" : "");
            com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel model =
                (com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel) page._hostsTable.getModel();
            // The added host row has "nohost" and empty fields, and the system object as its row
            // data.
            model.addRow(new Object[] { "nohost", "", "" }, _subsystem.getNaviObject());
            // Selects the new last row, then calls the click handler with a null event, as a mouse
            // click would after selecting the row.
            page._hostsTable.setRowSelectionInterval(model.getRowCount() - 1, model.getRowCount() - 1);
            page.hostsTable_mouseClicked(null);
            shown[1] = page.jLabelPhysDevName.getText() + (page.jButtonUpdateHostInfo.isEnabled() ? " Update" : "");
            page.onClose();
        });
        assertTrue(shown[0], shown[0].endsWith(" Update"));
        // An exact "Unknown", with no " Update" suffix, means the label shows no drive and the
        // button is disabled.
        assertEquals("Unknown", shown[1]);
    }

    @Test
    public void folderAndLunSelectedTogetherAreNotAllUserFolders() throws Exception {
        INaviObject databases = null;
        // Keeps the Navi object of the last folder named "Databases".
        for (JNavi_Folder f : JNavi_FolderConfigFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
            _subsystem.getNaviObject(), "Navi_FolderConfigFeature")).Navi_FolderConfigFeatureHasFolders(new String[] { "folderName" })) {
            databases = "Databases".equals(f.folderName()) ? f.getNaviObject() : databases;
        }
        // A selection holding only this folder counts as all user folders, while adding LUN 0 to
        // it must change the answer.
        assertTrue(FolderActionsHelper.AllUserDefinedFolders(new INaviObject[] { databases }));
        assertFalse(FolderActionsHelper.AllUserDefinedFolders(new INaviObject[] { databases, lunNamed("LUN 0").getNaviObject() }));
    }

    @Test
    public void folderMadeWhileAddToFolderIsOpenIsNotOneTheLunLeaves() throws Exception {
        JNavi_FolderConfigFeature feature = JNavi_FolderConfigFeatureFactory.Create(SubsystemFeatureCacheManager
            .getInstance().getSubsystemFeatureByName(_subsystem.getNaviObject(), "Navi_FolderConfigFeature"));
        // The panel is built for LUN 0 and, on the event thread, reads the LUN's folders and fills
        // its controls before the new folder exists.
        SelectFoldersPanel panel = new SelectFoldersPanel(JEV_LUFactory.Create(lunNamed("LUN 0").getNaviObject(), true), _subsystem,
            new JNfxResourceManager("Folders"));
        SwingUtilities.invokeAndWait(() -> {
            panel.getFoldersForLun();
            panel.populateControls();
        });
        // The folder is created after the panel was filled, so the panel did not know it when it
        // was filled.
        assertTrue(feature.CreateFolder("Made").success());
        try {
            // The new folder is put into the panel's available table through the same call the
            // panel uses for folders it learns about.
            for (JNavi_Folder f : feature.Navi_FolderConfigFeatureHasFolders(new String[] { "folderName", "FolderKey" })) {
                if ("Made".equals(f.folderName())) {
                    SwingUtilities.invokeAndWait(() -> panel.addFolderToAviaTable(f.getNaviObject()));
                }
            }
            CompletableFuture<Boolean> operated = new CompletableFuture<Boolean>();
            // invokeLater, because the operation may open a modal confirmation. Its result is
            // completed into the future once the event-thread task returns.
            SwingUtilities.invokeLater(() -> operated.complete(panel.operateFoldersToBeAddedRemoved()));
            // If the operation ends without a confirmation, a new unshown button is returned to
            // end the wait, and clicking it does nothing. Otherwise the wait returns the showing
            // "Yes" button.
            AbstractButton yes = waitFor(() -> operated.isDone() ? new javax.swing.JButton() : button(null, "Yes"));
            SwingUtilities.invokeLater(yes::doClick);
            // Waits at most 60 seconds for the result, which must be false.
            assertFalse("the LUN taken out of a folder it was never in", operated.get(60, TimeUnit.SECONDS));
        } finally {
            // The folder is destroyed even when the asserts fail, so a rerun can create it again.
            feature.DestroyFolder("Made");
        }
    }

    /**
     * Titles only Dialogs and Frames; other windows get "". String.valueOf turns a null title into
     * "null", so the caller's equals check never throws.
     */
    private static String titled(Window w) {
        return w instanceof java.awt.Dialog ? String.valueOf(((java.awt.Dialog) w).getTitle())
            : w instanceof java.awt.Frame ? String.valueOf(((java.awt.Frame) w).getTitle()) : "";
    }

    /**
     * Returns the first showing window with exactly this title, or null, which lets waitFor keep
     * polling.
     */
    private static Window window(String title) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && title.equals(titled(w))) {
                return w;
            }
        }
        return null;
    }

    @Test
    public void storageGroupCreatedHostConnectedLunAddedRemovedThenDeleted() throws Exception {
        INaviObject subsystem = _subsystem.getNaviObject();
        JEV_VirtualArrayFeature feature = JEV_VirtualArrayFeatureFactory.Create(StorageGroupUtility.getVAFeature(subsystem));
        // Before creation the name must not be taken, and afterwards it must be.
        assertFalse(feature.IsVANameADuplicate("Test SG"));
        int groups = StorageGroupUtility.getUserDefinedStorageGroups(subsystem).length;
        // One creation tag, from the feature, is used for both create calls.
        String[] tag = { feature.GenerateCreationTag() };
        assertTrue(feature.CreateVirtualArray(new String[] { "Test SG" }, new JEV_VirtualLUN[0], tag, false).Success());
        assertTrue(feature.IsVANameADuplicate("Test SG"));
        // The second create uses the same name and the same tag, and must fail.
        assertFalse("a second group of the same name",
            feature.CreateVirtualArray(new String[] { "Test SG" }, new JEV_VirtualLUN[0], tag, false).Success());
        JEV_VirtualArray sg = feature.GetVirtualArrayByName("Test SG");
        // The user group count must rise by exactly one.
        assertEquals(groups + 1, StorageGroupUtility.getUserDefinedStorageGroups(subsystem).length);

        // the Hosts tab of the group's properties connects the host chosen from the available ones
        SwingUtilities.invokeAndWait(() -> {
            try {
                new StorageGroupPropertyEnhancedDialog(2, sg.getNaviObject(), subsystem).showModelessWindow(sg.getNaviObject(), null, false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Takes the first showing selection panel in any window.
        JNfxSelectionPanel hosts = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JNfxSelectionPanel && c.isShowing()) {
                        return (JNfxSelectionPanel) c;
                    }
                }
            }
            return null;
        });
        // the hosts not connected to a storage group: web01 (db01 is in storage group db01)
        waitFor(() -> hosts.getAvailableTable().getRowCount() == 1 ? hosts : null);
        Thread.sleep(2000);
        assertEquals("web01", String.valueOf(hosts.getAvailableTable().getValueAt(0, 0)));
        SwingUtilities.invokeAndWait(() -> {
            // Selects row 0 and runs the select button's handler with a null event on the event
            // thread. This moves the host into the selected table.
            hosts.getAvailableTable().setRowSelectionInterval(0, 0);
            hosts.selectButton_actionPerformed(null);
        });
        assertEquals(1, hosts.getSelectedTable().getRowCount());
        AbstractButton ok = waitFor(() -> button(SwingUtilities.getWindowAncestor(hosts), "OK"));
        // OK opens a modal confirmation, so it is clicked with invokeLater and the Yes button is
        // then looked for in any window.
        SwingUtilities.invokeLater(ok::doClick);
        AbstractButton yes = waitFor(() -> button(null, "Yes"));
        // Scans every label and text component of the confirmation's window; none of them may
        // mention another storage group connection.
        assertFalse("web01 taken as connected to another group", components(SwingUtilities.getWindowAncestor(yes)).stream().anyMatch(c -> String.valueOf(
            c instanceof javax.swing.JLabel ? ((javax.swing.JLabel) c).getText() : c instanceof javax.swing.text.JTextComponent ? ((javax.swing.text.JTextComponent) c).getText() : "")
            .contains("already connected to another storage group")));
        SwingUtilities.invokeLater(yes::doClick);
        // Polls the group's connected servers until at least one is listed.
        INaviObject[] connected = waitFor(() -> {
            INaviObject[] servers = CIMAPI.NaviValuesToNaviObjects(sg.getNaviObject().associators("EV_HasEVServerList", "EV_Server", new String[] { "HostName" }));
            return servers.length > 0 ? servers : null;
        });
        assertEquals("web01", connected[0].getPropertyValueByName("HostName"));
        // the Expand LUN wizard's host step finds the system web01 uses through the group
        com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard.ExpandStorageWizardData expand =
            new com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard.ExpandStorageWizardData();
        // The wizard data gets a server list holding only web01's server wrapper under
        // WizardUtilities' key. getStorageSystem must then find the system through the group.
        expand.putWizardData(WizardUtilities.KEY_SEVER_LIST, new ArrayList<Object>(List.of(com.emc.navisphere.gui.wrappers.JEV_ServerFactory.Create(connected[0]))));
        assertTrue(WizardUtilities.getStorageSystem(expand, false));
        SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(hosts)::dispose);  // closed, so that a rerun in the program finds its own

        // a LUN is added to the group and removed again, as the LUN's Add to Storage Group does
        JEV_LUN lun = lunNamed("LUN 1");
        // The same one-element array is used for the add and the remove.
        JEV_LU[] lus = { JEV_LUFactory.Create(lun.getNaviObject()) };
        assertTrue(sg.AddLUs(lus).Success());
        // isLUNinVAWire answers 1 when the LUN is in the group and 0 when it is not, as the two
        // asserts show.
        assertEquals(1, StorageGroupUtility.isLUNinVAWire(sg.getNaviObject(), lun.getNaviObject()));
        // with the group's first host LUN id, whatever ids other groups use
        assertEquals("0", CIMAPI.NaviValuesToNaviObjects(sg.getNaviObject().associators("EV_HasVLUList", "EV_VirtualLUN",
            new String[] { "VirtualLUNNumber" }))[0].getPropertyValueByName("VirtualLUNNumber"));
        assertTrue(sg.RemoveLUs(lus).Success());
        assertEquals(0, StorageGroupUtility.isLUNinVAWire(sg.getNaviObject(), lun.getNaviObject()));

        // After the rename the old name finds no group, and the group is deleted by the WWName
        // read through its new name.
        assertTrue(sg.RenameVirtualArray("Renamed SG").Success());
        assertNull(feature.GetVirtualArrayByName("Test SG"));
        assertTrue(feature.DeleteVirtualArray(feature.GetVirtualArrayByName("Renamed SG").WWName()).Success());
    }

    @Test
    public void lunAddedByItsStorageGroupDialogIsConfirmedByNameAndGetsAHostLunId() throws Exception {
        JEV_LUN lun = null;
        // Walks the LUNs and keeps the last one numbered 2, whatever its name.
        for (JEV_LUN l : _subsystem.EV_HasLUN(new String[] { "Name", "LUNNumber" })) {
            lun = l.LUNNumber() == 2 ? l : lun;
        }
        INaviObject added = lun.getNaviObject(), db01 = null;
        // Keeps the last user storage group named "db01".
        for (INaviObject sg : StorageGroupUtility.getUserDefinedStorageGroups(_subsystem.getNaviObject())) {
            db01 = "db01".equals(sg.getPropertyValueByName("Name")) ? sg : db01;
        }
        INaviObject group = db01;
        // the LUN's Add to Storage Group dialog: db01 chosen, OK, the confirmation, Yes
        SelectStorageGroup dialog = new SelectStorageGroup(null, new ArrayList<INaviObject>(List.of(group)));
        show(dialog, added, new INaviObject[] { added });
        JNfxSelectionPanel groups = waitFor(() -> {
            for (Component c : components(dialog)) {
                if (c instanceof JNfxSelectionPanel && ((JNfxSelectionPanel) c).getAvailableTable().getRowCount() == 1) {
                    return (JNfxSelectionPanel) c;
                }
            }
            return null;
        });
        // A fixed two-second pause after the panel appears, before its row is selected and moved.
        Thread.sleep(2000);
        SwingUtilities.invokeAndWait(() -> {
            groups.getAvailableTable().setRowSelectionInterval(0, 0);
            groups.selectButton_actionPerformed(null);
        });
        // The OK button is found on the test thread, and its click is queued with invokeLater
        // because it leads to a modal confirmation.
        SwingUtilities.invokeLater(waitFor(() -> button(SwingUtilities.getWindowAncestor(groups), "OK"))::doClick);
        String name = added.getPropertyValueByName("Name");
        // The confirmation text is matched exactly in a text component and must end with the LUN's
        // current name.
        assertNotNull(waitFor(() -> textShown("Add these LUNs to the storage group db01: " + name)));
        SwingUtilities.invokeLater(waitFor(() -> button(null, "Yes"))::doClick);
        // The window of the completion message is taken. Its OK is found at once, without waiting,
        // and clicked with invokeLater.
        Window done = SwingUtilities.getWindowAncestor(waitFor(() -> textShown("The storage groups were changed.")));
        SwingUtilities.invokeLater(button(done, "OK")::doClick);

        // the group's LUN list (its Properties, LUNs tab) shows the host LUN ID the array gave the LUN
        show(new StorageGroupPropertyEnhancedDialog(1, group, _subsystem.getNaviObject()), group, null);
        // Looks for a showing five-column table that has a row for the LUN and whose column 4 is
        // headed "Host LUN ID".
        JTable luns = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    for (int r = 0; c instanceof JTable && c.isShowing() && ((JTable) c).getColumnCount() == 5 && r < ((JTable) c).getRowCount(); r++) {
                        if (name.equals(((JTable) c).getValueAt(r, 0)) && "Host LUN ID".equals(((JTable) c).getColumnName(4))) {
                            return (JTable) c;
                        }
                    }
                }
            }
            return null;
        });
        String hostLunId = "";
        // Keeps column 4 of the last row for the LUN, turned into text; for example a host LUN id
        // of 3 gives "3".
        for (int r = 0; r < luns.getRowCount(); r++) {
            hostLunId = name.equals(luns.getValueAt(r, 0)) ? String.valueOf(luns.getValueAt(r, 4)) : hostLunId;
        }
        // The id must be one or more digits; the message shows what was read.
        assertTrue(hostLunId, hostLunId.matches("\\d+"));
        SwingUtilities.invokeLater(button(SwingUtilities.getWindowAncestor(luns), "Cancel")::doClick);
    }

    @Test
    public void poolCreatedAfterItsRuleExpandedThenDestroyed() throws Exception {
        JNaviProvision_ThinFeature thin = _subsystem.getThinFeature();
        // The pool count before creation; the destroy is checked against it.
        int pools = thin.NaviProvision_ThinFeatureHasThinPools(new String[] { "niceName" }).length;
        // the pool dialog runs the array's pool creation rule first
        RuleResultInfo rule = new RuleResultInfo();
        // runThinPoolCreationRule returns null on success and fills rule with the result code and
        // messages, of which there must be exactly one.
        assertNull(ProvisioningRulesHelper.runThinPoolCreationRule(_subsystem, rule, "", "1", "5", true, false, true));
        assertEquals(NaviRuleHelper.PASSED, rule.getResultCode());
        assertEquals("the results of the rule asked only", 1, rule.getAllMessages().size());

        // CapacityInBlocks is fetched for the disks so that their total can be summed below.
        JEV_DiskDevice[] free = _subsystem.getProvisionFeature().GetAvailableDisks(new String[] { "Name", "CapacityInBlocks" }, 1);
        INaviInstanceName[] disks = new INaviInstanceName[3];
        long capacity = 0;
        // Takes the first three free disks' instance names and sums their capacities; for example
        // three disks of 100 blocks each give 300.
        for (int i = 0; i < 3; i++) {
            disks[i] = free[i].getNaviObject().getInstanceName();
            capacity += Long.parseLong(free[i].getNaviObject().getPropertyValueByName("CapacityInBlocks"));
        }
        // RAID1 in the performance tier as the dialog sends it: no width; deduplication rate High
        assertTrue(thin.CreateStoragePoolRockies("Test Pool", "made by the test", new INaviInstanceName[] { disks[0], disks[1] },
            new long[] { 0, 3, 0 }, new long[] { 0, -1, 0 }, 70, null, 1, 60, 80, 20, 30, false, false, false, 0, 3, 0, 0).success());
        // testPool reads the pool list again and finds the pool by its name.
        JNaviProvision_ThinPool created = testPool(thin);
        assertNotNull("new pool not listed", created);
        // The deduplication rate sent at creation is read back as 3.
        assertEquals(3, created.dedupThrottle());
        // expanded by a third disk as the Expand dialog does
        assertTrue(created.ExpandThinPoolInyo2(new INaviInstanceName[] { disks[2] }, false, 0, new long[] { 3 }, new long[] { 2 }, false).success());
        // The pool list is read again after the expansion. Its total must be half the three disks'
        // raw sum; for example 300 blocks give 150.
        assertEquals(capacity / 2, testPool(thin).totalCapacity());

        // The pool is destroyed and the count must be back to the one before creation.
        assertTrue(created.DestroyThinPool(false).success());
        assertEquals(pools, thin.NaviProvision_ThinFeatureHasThinPools(new String[] { "niceName" }).length);
    }

    @Test
    public void poolRateChosenInTheCreateDialogIsSentAfterARefresh() throws Exception {
        // the Create Storage Pool dialog sets its deduplication section up at each refresh (after Apply)
        SwingUtilities.invokeAndWait(() -> assertEquals(3, new CreateStoragePoolAdvancedPanel(1, false, _subsystem.getNaviObject()) {
            {
                initDedupPanel(false);
                for (Component c : components(this)) {
                    // setSelectedItem leaves a non-editable combo box unchanged when "High" is not
                    // one of its items, so only the rate combo takes the value.
                    if (c instanceof JComboBox) {
                        ((JComboBox<?>) c).setSelectedItem("High");
                    }
                }
                // The second setup call plays the refresh after Apply; the rate chosen must
                // survive it and read 3.
                initDedupPanel(false);
            }
        }.getDedupRate()));
    }

    @Test
    public void poolExpandChoosesTheDisksAutomaticallyAndCanBeCancelled() throws Exception {
        INaviObject pool = null;
        // Keeps the last pool named "Pool 1".
        for (JNaviProvision_ThinPool p : _subsystem.getThinFeature().NaviProvision_ThinFeatureHasThinPools(new String[] { "niceName" })) {
            pool = "Pool 1".equals(p.niceName()) ? p.getNaviObject() : pool;
        }
        INaviObject expanded = pool;
        // The dialog is opened on the event thread; a checked exception is rethrown unchecked so
        // that invokeAndWait reports it.
        SwingUtilities.invokeAndWait(() -> {
            try {
                new ExpandThinPoolDialog().showModelessWindow(expanded, new INaviObject[] { expanded }, false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Automatic, as the dialog opens: the disks for the tier's count (RAID 1, 2 SAS disks) are listed for OK
        Window dialog = SwingUtilities.getWindowAncestor(waitFor(() -> button(null, "Manual")));
        // Polls for a two-row table headed "Disk" and reads its first cell as text.
        String first = waitFor(() -> {
            for (Component c : components(dialog)) {
                if (c instanceof JTable && ((JTable) c).getRowCount() == 2 && "Disk".equals(((JTable) c).getColumnName(0))) {
                    return String.valueOf(((JTable) c).getValueAt(0, 0));
                }
            }
            return null;
        });
        assertTrue(first, first.startsWith("Bus 0 Enclosure 0 Disk"));
        assertNotNull(waitFor(() -> button(dialog, "OK")));
        AbstractButton cancel = waitFor(() -> button(dialog, "Cancel"));
        // Cancel opens no confirmation, so its click is awaited with invokeAndWait.
        SwingUtilities.invokeAndWait(cancel::doClick);
    }

    @Test
    public void poolLunBoundAsTheWizardBindsItRaisesThePoolsTotalSubscriptionThenDeleted() throws Exception {
        JNaviProvision_ThinPool pool = null;
        // Keeps the last pool named "Pool 0", with its name and total capacity fetched.
        for (JNaviProvision_ThinPool p : _subsystem.getThinFeature().NaviProvision_ThinFeatureHasThinPools(new String[] { "niceName", "totalCapacity" })) {
            pool = "Pool 0".equals(p.niceName()) ? p : pool;
        }
        // the pool Properties' General tab shows it: the capacity of the pool's LUNs
        long before = pool.getTotalSubscribedCapacity();
        assertTrue(before > 0);
        BindInfo info = new BindInfo();
        // initializeThinBindInfo fills info for the pool, its RAID type and 41943040 blocks (20
        // GiB at 512 bytes), including the free LUN numbers.
        assertTrue(WizardLUNAllocationUtility.initializeThinBindInfo(info, _subsystem, pool, pool.raidType(), 41943040L));
        String id = (String) info.strLUNIDs.get(0);
        // An empty string means the bind succeeded; the pool's subscription must then rise by
        // exactly 41943040 blocks.
        assertEquals("", WizardLUNAllocationUtility.bindPoolLUNRockies(id, "Test Pool LUN", pool, _subsystem, 41943040L, info, 0, false));
        assertEquals(before + 41943040L, pool.getTotalSubscribedCapacity());
        INaviObject made = null;
        // Keeps the last pool LUN named "Test Pool LUN".
        for (INaviObject mlu : CIMAPI.NaviValuesToNaviObjects(
            _subsystem.getNaviObject().associators("EV_HasMLU", "EV_MLU", new String[] { "Name" }))) {
            made = "Test Pool LUN".equals(mlu.getPropertyValueByName("Name")) ? mlu : made;
        }
        assertTrue("a pool LUN cannot be added to a storage group", LunActionsHelper.canLUNAddToStorageGroups(made));
        // Worked through: with before at 41943040 and a total capacity of 167772160, the expected
        // value is 100 × 83886080 / 167772160 = 50.0, within 0.001.
        assertEquals(100.0 * (before + 41943040L) / pool.totalCapacity(), pool.getPercentSubscribed(), 0.001);

        // deleted as the LUN table's Delete does: the subscription drops again
        INaviObject created = null;
        // Looks the pool LUN up again by name before it is deleted.
        for (INaviObject mlu : CIMAPI.NaviValuesToNaviObjects(
            _subsystem.getNaviObject().associators("EV_HasMLU", "EV_MLU", new String[] { "Name" }))) {
            created = "Test Pool LUN".equals(mlu.getPropertyValueByName("Name")) ? mlu : created;
        }
        DeleteResults results = LunActionsHelper.unbindLun(new INaviObject[] { created }, true, LunActionsHelper.DELETE_SNAPSHOTS);
        assertEquals("", results.getStrErrorBuff().toString());
        // Deleting the LUN brings the subscription back to its value before the bind.
        assertEquals(before, pool.getTotalSubscribedCapacity());
        // made again with its number, the pool LUN is a new one, which can be deleted
        INaviObject gone = created;
        // Waits until the deleted object has left the object pool, then binds the same number
        // again under another name.
        waitFor(() -> ObjectPool.getInstance().isInPool(gone) ? null : true);
        assertEquals("", WizardLUNAllocationUtility.bindPoolLUNRockies(id, "Other Pool LUN", pool, _subsystem, 41943040L, info, 0, false));
        // Finds the new LUN by its name; created keeps the deleted one's object if none matches.
        for (INaviObject mlu : CIMAPI.NaviValuesToNaviObjects(
            _subsystem.getNaviObject().associators("EV_HasMLU", "EV_MLU", new String[] { "Name" }))) {
            created = "Other Pool LUN".equals(mlu.getPropertyValueByName("Name")) ? mlu : created;
        }
        assertEquals("", LunActionsHelper.unbindLun(new INaviObject[] { created }, true, LunActionsHelper.DELETE_SNAPSHOTS).getStrErrorBuff().toString());
    }

    @Test
    public void compressionTurnedOnPausedWithTheFeatureThenStopped() throws Exception {
        // The LU wrapper of LUN 1, created with true as its second argument.
        JEV_LU lu = JEV_LUFactory.Create(lunNamed("LUN 1").getNaviObject(), true);
        CompressionHelper helper = new CompressionHelper();
        // The helper finds the LU's system and, through it, the compression feature.
        JNavi_LUNCompressionFeature feature = helper.GetLUNCompressionFeature(helper.GetSubsystem(lu));
        assertTrue(feature.IsSupported());
        // as the Turn On Compression dialog starts it: into pool 0 at medium rate
        assertTrue(feature.StartCompression(lu.WWN(), 0, 2).success());
        // Only Operation and CompressionState are fetched. UserVisibleState turns them into the
        // text the program shows.
        JNavi_LUNCompressionSession session = lu.Navi_LUNCompressionSessionHasLU(new String[] { "Operation", "CompressionState" })[0];
        assertEquals("Compressing", session.UserVisibleState());
        // Pausing the whole feature must mark the feature paused and show the LUN's session as
        // paused.
        assertTrue(feature.PauseCompressionFeature().success());
        // The flag is refreshed before it is read, because the feature object holds the value it
        // read earlier.
        feature.refreshProperties(new String[] { "IsFeaturePaused" });
        assertTrue(feature.IsFeaturePaused());
        // The session is listed again to get its state after the feature pause.
        session = lu.Navi_LUNCompressionSessionHasLU(new String[] { "Operation", "CompressionState" })[0];
        assertEquals("Compression paused", session.UserVisibleState());
        assertTrue(feature.ResumeCompressionFeature().success());
        // Resuming the feature and then stopping the session must leave the LU with no sessions at
        // all (null).
        assertTrue(session.StopCompressionSession().success());
        assertNull(lu.Navi_LUNCompressionSessionHasLU(null));
    }

    @Test
    public void compressionOfAPoolLunReadsCompressedPausedThenDecompressedWhenStopped() throws Exception {
        // Takes the first pool LUN as an LU wrapper, with Name and WWN fetched.
        JEV_LU lu = JEV_LUFactory.Create(CIMAPI.NaviValuesToNaviObjects(
            _subsystem.getNaviObject().associators("EV_HasMLU", "EV_MLU", new String[] { "Name", "WWN" }))[0], true);
        CompressionHelper helper = new CompressionHelper();
        JNavi_LUNCompressionFeature feature = helper.GetLUNCompressionFeature(helper.GetSubsystem(lu));
        // the Compression tab's Turn On first runs the customer compression rule on the LUN: it passes
        assertEquals("", helper.checkCustomRule(lu).toString());
        assertEquals(NaviRuleHelper.PASSED, RuleResultInfo.resultCode);
        // the Compression tab's Turn On, then Pause: the LUN reads compressed, so the tab says the compression was paused
        assertTrue(feature.StartCompression(lu.WWN(), 0, 2).success());
        JNavi_LUNCompressionSession session = lu.Navi_LUNCompressionSessionHasLU(new String[] { "Operation", "CompressionState" })[0];
        // This test pauses the session, where the test above paused the whole feature.
        assertTrue(session.PauseCompressionSession().success());
        // IsCompressed is refreshed at each step, because the wrapper keeps the last value it
        // read.
        lu.refreshProperties(new String[] { "IsCompressed" });
        assertTrue(lu.IsCompressed());
        session.refreshProperties(new String[] { "Operation", "CompressionState" });
        assertEquals("Compression paused", session.UserVisibleState());
        assertTrue(session.ResumeCompressionSession().success());
        // turned off: the pool LUN is decompressed, and no longer reads compressed
        assertTrue(session.StopCompressionSession().success());
        lu.refreshProperties(new String[] { "IsCompressed" });
        assertFalse(lu.IsCompressed());
        // Stopping starts a new decompressing session, so the session is listed again rather than
        // reusing the old object.
        session = lu.Navi_LUNCompressionSessionHasLU(new String[] { "Operation", "CompressionState" })[0];
        assertEquals("Decompressing", session.UserVisibleState());
        assertTrue(session.PauseCompressionSession().success());
        session.refreshProperties(new String[] { "Operation", "CompressionState" });
        assertEquals("Decompression paused", session.UserVisibleState());
        // resumed, the decompression ends: its session goes, the LUN stays uncompressed
        assertTrue(session.ResumeCompressionSession().success());
        // Waits until the LU lists no compression session; the non-null lu only ends the wait.
        waitFor(() -> lu.Navi_LUNCompressionSessionHasLU(null) == null ? lu : null);
        lu.refreshProperties(new String[] { "IsCompressed" });
        assertFalse(lu.IsCompressed());
        // turned on again, the compression ends: its session reads Compressed, all done, the LUN compressed, the feature
        // counting it; then turned off
        feature.refreshProperties(new String[] { "NumberOfTotalCompressionSessions" });
        long sessions = feature.NumberOfTotalCompressionSessions();
        assertTrue(feature.StartCompression(lu.WWN(), 0, 2).success());
        // Polls the first session, with PercentComplete fetched, until it reads "Compressed".
        JNavi_LUNCompressionSession done = waitFor(() -> {
            JNavi_LUNCompressionSession s = lu.Navi_LUNCompressionSessionHasLU(new String[] { "Operation", "CompressionState", "PercentComplete" })[0];
            return "Compressed".equals(s.UserVisibleState()) ? s : null;
        });
        assertEquals(100, done.PercentComplete());
        lu.refreshProperties(new String[] { "IsCompressed" });
        assertTrue(lu.IsCompressed());
        feature.refreshProperties(new String[] { "NumberOfTotalCompressionSessions" });
        assertEquals(sessions + 1, feature.NumberOfTotalCompressionSessions());
        assertTrue(done.StopCompressionSession().success());
        // Stopping the completed session ends with the LU listing no session.
        waitFor(() -> lu.Navi_LUNCompressionSessionHasLU(null) == null ? lu : null);
    }

    @Test
    public void lunTrespassedToTheOtherSpAndBack() throws Exception {
        JEV_LUN lun = lunNamed("LUN 1");
        // as the LUN's context menu Trespass sends it: to SP A for the LUN SP B owns, then back to SP B
        for (int sp : new int[] { 1, 2 }) {
            // A single-request batch that calls the LUN's Trespass method with the SP number as
            // SPToUse.
            BatchMethodRequest trespass = new BatchMethodRequest();
            trespass.addRequest(new MethodRequest(lun.getNaviObject().getInstanceName(), "Trespass",
                new INaviActualParameter[] { new Param("SPToUse", sp) }));
            trespass.send();
            // The first value of the first response holds the call's status, which ErrorWrapper
            // reads.
            assertTrue(new ErrorWrapper(trespass.getResponseValues()[0][0]).getSuccess());
            // CurrentOwner is refreshed after the call, since lunNamed did not fetch it.
            lun.getNaviObject().refreshProperties(new String[] { "CurrentOwner" });
            assertEquals(sp, lun.CurrentOwner());
            // the LUN is in its SP's folder only
            for (JNavi_Folder f : JNavi_FolderConfigFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance()
                .getSubsystemFeatureByName(_subsystem.getNaviObject(), "Navi_FolderConfigFeature"))
                .Navi_FolderConfigFeatureHasFolders(new String[] { "FolderKey" })) {
                // Only folders whose key is exactly "1" or "2" are checked, since matches needs
                // the whole key to match.
                if (f.FolderKey().matches("[12]")) {
                    // A null answer, meaning no LUs, counts as an empty folder.
                    JEV_LU[] in = f.Navi_FolderHasLUs(new String[] { "Name" });
                    boolean listed = false;
                    for (JEV_LU l : in == null ? new JEV_LU[0] : in) {
                        listed |= "LUN 1".equals(l.Name());
                    }
                    // LUN 1 must be listed in the folder whose key equals the new owner's number,
                    // and must not be listed in the other.
                    assertEquals("SP folder " + f.FolderKey(), f.FolderKey().equals(String.valueOf(sp)), listed);
                }
            }
        }
    }

    @Test
    public void migrationStartedListedForTheSummaryThenCancelled() throws Exception {
        JEV_LUN source = lunNamed("LUN 0");
        JEV_LUN destination = lunNamed("LUN 1");
        JNavi_LUNMigrationFeature feature = LUNMigrationUtility.getLUNMigrationFeature(_subsystem.getNaviObject());
        assertTrue(feature.IsSupported());
        // Starts a migration from LUN 0 to LUN 1, with 1 as the third argument.
        assertTrue(feature.StartMigration(source.WWN(), destination.WWN(), 1).success());
        // the summary dialog's list of the system's migrations
        MigrationObjsPerSubsys migrations = new MigrationObjsPerSubsys(_subsystem);
        migrations.fetchMigrationObjectsWire();
        JNavi_LUNMigrationSession session = (JNavi_LUNMigrationSession) migrations.wMigrations.get(source.WWN());
        assertNotNull("migration not listed", session);
        assertEquals(destination.WWN(), session.DestinationWWN());
        // The status is cast to int for the conversion into the shown text.
        assertEquals("Migrating", LUNMigrationUtility.migrationStateToString((int) session.MigrationSessionStatus()));
        // neither LUN of a running migration is offered for another one, both are again once it is cancelled
        assertFalse(availableForMigration(feature).contains(source.WWN()) || availableForMigration(feature).contains(destination.WWN()));
        assertTrue(session.CancelMigrationSession().success());
        assertTrue(availableForMigration(feature).contains(source.WWN()) && availableForMigration(feature).contains(destination.WWN()));
        // A new list object is fetched, because the earlier one keeps the map it read before the
        // cancel.
        migrations = new MigrationObjsPerSubsys(_subsystem);
        migrations.fetchMigrationObjectsWire();
        assertTrue(migrations.wMigrations.isEmpty());
        // the Start Migration dialog offers for LUN 2 no LUN of storage group db01, and a LUN in no folder
        // and no storage group under the system folder of the SP that owns it
        JEV_RAIDGroup rg = raidGroup(0);
        BindInfo info = new BindInfo();
        assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, _subsystem, rg, rg.RAIDType(), 104857600L));
        String free = "Free LUN " + System.currentTimeMillis();  // a name of its own: a rerun in the program binds another
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(0), free, rg, _subsystem, info));
        StartMigrationPanel panel = new StartMigrationPanel();
        // The panel is set up for LUN 2 and the migration feature, off the event thread.
        panel.setObjectsWire(_subsystem, lunNamed("LUN 2"), feature);
        // Every initially offered destination is checked, and none may be LUN 0.
        for (JEV_LU lu : panel.getInitialDestLUs()) {
            assertNotEquals("a LUN in a storage group offered", "LUN 0", lu.Name());
        }
        JTree tree = null;
        // Takes the tree of the last folder selection panel in the panel.
        for (Component c : components(panel)) {
            tree = c instanceof FolderSelectionPanel ? ((FolderSelectionPanel) c).getSelectionTreetable().getTree() : tree;
        }
        JTree folders = tree;
        // The SP folders are expanded in this order; then the new free LUN must appear among the
        // tree's rows.
        expandFolders(folders, "SP B", "SP A");
        waitFor(() -> rowsOf(folders).contains(free) ? true : null);
    }

    @Test
    public void migrationRunsToItsEnd() throws Exception {
        JEV_RAIDGroup rg = raidGroup(0);
        String run = " " + System.currentTimeMillis();  // names of their own: a rerun in the program binds others
        // Binds two LUNs in RAID group 0, of 2097152 and 4194304 blocks. Each is named by its size
        // followed by the run suffix.
        for (long blocks : new long[] { 2097152L, 4194304L }) {
            BindInfo info = new BindInfo();
            assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, _subsystem, rg, rg.RAIDType(), blocks));
            assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(0), blocks + run, rg, _subsystem, info));
        }
        JEV_LUN source = lunNamed(2097152L + run);
        // The group's LUN count after both binds; the migration must lower it by one.
        long luns = raidGroup(0).NumberOfLUNs();
        JNavi_LUNMigrationFeature feature = LUNMigrationUtility.getLUNMigrationFeature(_subsystem.getNaviObject());
        // Migrates the smaller LUN onto the larger one.
        assertTrue(feature.StartMigration(source.WWN(), lunNamed(4194304L + run).WWN(), 1).success());
        // the summary's list reads it half done, then no more; the source LUN is on the destination's space, the destination gone
        waitFor(() -> {
            JNavi_LUNMigrationSession session = migration(source.WWN());
            return session != null && session.MigrationSessionPercentComplete() == 50 ? true : null;
        });
        waitFor(() -> migration(source.WWN()) == null ? true : null);
        // Looked up again by the source's name: it keeps the source's WWN but now has the
        // destination's 4194304 blocks.
        JEV_LUN moved = lunNamed(2097152L + run);
        assertEquals(source.WWN(), moved.WWN());
        assertEquals(4194304L, moved.Capacity());
        assertNull(lunNamed(4194304L + run));
        assertEquals(luns - 1, raidGroup(0).NumberOfLUNs());
        // The moved LUN is deleted, and an empty error buffer means it went.
        assertEquals("", LunActionsHelper.unbindLun(new INaviObject[] { moved.getNaviObject() }, true, LunActionsHelper.DELETE_SNAPSHOTS)
            .getStrErrorBuff().toString());
    }

    /**
     * Fetches a new list on each call. It returns null when the array lists no migration for that
     * source WWN, which waitFor reads as not yet.
     */
    private static JNavi_LUNMigrationSession migration(String sourceWWN) throws Exception {
        MigrationObjsPerSubsys migrations = new MigrationObjsPerSubsys(_subsystem);
        migrations.fetchMigrationObjectsWire();
        return (JNavi_LUNMigrationSession) migrations.wMigrations.get(sourceWWN);
    }

    @Test
    public void defaultOwnerSetAsPropertiesSetsIt() throws Exception {
        // Properties > General's Apply: the default owner chosen (2: SP B) is the one the page reads back
        JEV_LUN lun = lunNamed("LUN 2");
        // The default owner is set to 2, read back after a refresh, and then set back to 1.
        assertTrue(lun.SetDefaultOwner(2).Success());
        lun.getNaviObject().refreshProperties(new String[] { "DefaultOwner" });
        assertEquals(2L, lun.DefaultOwner());
        assertTrue(lun.SetDefaultOwner(1).Success());
    }

    @Test
    public void lunOnTheVaultDisksReadsSo() throws Exception {
        // Clone Private LUNs, the write intent log and the replication cache warn of it: LUN 0's RAID group has the vault disks
        assertTrue(com.emc.navisphere.gui.plugins.utilities.LunUtility.isOnVaultDrive(new JEV_LU[] { lunNamed("LUN 0") }));
    }

    /** Expands the folders of those labels (the lower ones first, so the rows above stay put), again until they are open. */
    private static void expandFolders(JTree folders, String... labels) throws Exception {
        // Waits until each label's row exists before expanding it. The expansion is retried on the
        // event thread up to 50 times, 100 ms apart, until isExpanded reports it open. If it never
        // opens, the loop ends without failing, and the caller's later wait does the failing. The
        // one-element array carries the flag out of the lambda.
        for (String label : labels) {
            int row = waitFor(() -> rowsOf(folders).indexOf(label) >= 0 ? rowsOf(folders).indexOf(label) : null);
            boolean[] open = new boolean[1];
            for (int i = 0; i < 50 && !open[0]; i++) {
                Thread.sleep(i == 0 ? 0 : 100);
                SwingUtilities.invokeAndWait(() -> {
                    folders.expandRow(row);
                    open[0] = folders.isExpanded(row);
                });
            }
        }
    }

    @Test
    public void storageGroupLunsTabOffersTheLunsInNoStorageGroupMetaLunIncluded() throws Exception {
        // Binds a base LUN and a part LUN with the first two free numbers of the same BindInfo.
        JEV_RAIDGroup rg = raidGroup(0);
        BindInfo info = new BindInfo();
        assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, _subsystem, rg, rg.RAIDType(), 2097152L));
        String run = " " + System.currentTimeMillis();  // names of their own: a rerun in the program binds others
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(0), "Offered Base" + run, rg, _subsystem, info));
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(1), "Offered Part" + run, rg, _subsystem, info));
        MappedRAIDFeatureWrapper feature = MappedRAIDUtility.getMappedRAIDFeature(_subsystem.getNaviObject());
        // Makes a meta LUN of 4194304 blocks from the base LUN, with the part LUN as its
        // component.
        assertTrue(feature.createALU("Offered Meta" + run, 0, 4194304L, lunNamed("Offered Base" + run).WWN(), 4, false, false, 0, 2, false, false,
            new String[] { lunNamed("Offered Part" + run).WWN() }).getSuccess());
        // Keeps the last user storage group named "db01".
        INaviObject db01 = null;
        for (INaviObject sg : StorageGroupUtility.getUserDefinedStorageGroups(_subsystem.getNaviObject())) {
            db01 = "db01".equals(sg.getPropertyValueByName("Name")) ? sg : db01;
        }
        // db01's Properties, LUNs tab, default filter: the folders of the SPs offer the meta LUN (in no storage group);
        // the folders of the unowned and the private LUNs (the meta LUN's components) are not shown
        show(new StorageGroupPropertyEnhancedDialog(1, db01, _subsystem.getNaviObject()), db01, null);
        // Takes the first showing folder selection panel whose tree has been built.
        FolderSelectionPanel panel = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof FolderSelectionPanel && c.isShowing() && ((FolderSelectionPanel) c).getSelectionTreetable().getTree() != null) {
                        return (FolderSelectionPanel) c;
                    }
                }
            }
            return null;
        });
        JTree folders = panel.getSelectionTreetable().getTree();
        expandFolders(folders, "SP B", "SP A");
        // Polls up to 100 times, 100 ms apart, for the meta LUN's row. The assert after it prints
        // the rows when the row never appears.
        for (int i = 0; i < 100 && !rowsOf(folders).contains("Offered Meta" + run); i++) {
            Thread.sleep(100);
        }
        assertTrue(rowsOf(folders).toString(), rowsOf(folders).contains("Offered Meta" + run));
        assertFalse(rowsOf(folders).toString(), rowsOf(folders).contains("Unowned LUNs") || rowsOf(folders).contains("Private LUNs")
            || rowsOf(folders).contains("Offered Part" + run));
        // Cancel is found without waiting, and its click is queued.
        SwingUtilities.invokeLater(button(SwingUtilities.getWindowAncestor(panel), "Cancel")::doClick);
    }

    @Test
    public void lunOfAStorageGroupMadeAMetaLunLeavesTheGroupTheMetaLunInItsPlace() throws Exception {
        JEV_RAIDGroup rg = raidGroup(0);
        BindInfo info = new BindInfo();
        assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, _subsystem, rg, rg.RAIDType(), 2097152L));
        String run = " " + System.currentTimeMillis();  // names of their own: a rerun in the program binds others
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(0), "Grouped Base" + run, rg, _subsystem, info));
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(1), "Grouped Part" + run, rg, _subsystem, info));
        JEV_LUN base = lunNamed("Grouped Base" + run);
        JEV_VirtualArray db01 = JEV_VirtualArrayFeatureFactory.Create(StorageGroupUtility.getVAFeature(_subsystem.getNaviObject()))
            .GetVirtualArrayByName("db01");
        // The base LUN is put in db01 before the meta LUN is made from it.
        assertTrue(db01.AddLUs(new JEV_LU[] { JEV_LUFactory.Create(base.getNaviObject()) }).Success());
        assertTrue(MappedRAIDUtility.getMappedRAIDFeature(_subsystem.getNaviObject()).createALU("Grouped Meta" + run, 0, 4194304L, base.WWN(),
            4, false, false, 0, 2, false, false, new String[] { lunNamed("Grouped Part" + run).WWN() }).getSuccess());
        // db01's Properties, LUNs tab: its LUNs list the meta LUN in the base LUN's place
        List<String> names = new ArrayList<String>();
        // The group's LUs are read through the EV_HasLU association, by name.
        for (INaviObject lu : CIMAPI.NaviValuesToNaviObjects(db01.getNaviObject().associators("EV_HasLU", "EV_LU", new String[] { "Name" }))) {
            names.add(lu.getPropertyValueByName("Name"));
        }
        assertTrue(names.toString(), names.contains("Grouped Meta" + run) && !names.contains("Grouped Base" + run));
    }

    @Test
    public void destroyOfMetaLunsIsDisabledWhenAPlainLunIsSelectedWithAMetaLun() throws Exception {
        JEV_RAIDGroup rg = raidGroup(0);
        BindInfo info = new BindInfo();
        assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, _subsystem, rg, rg.RAIDType(), 2097152L));
        String run = " " + System.currentTimeMillis();  // names of their own: a rerun in the program binds others
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(0), "Chosen Base" + run, rg, _subsystem, info));
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(1), "Chosen Part" + run, rg, _subsystem, info));
        MappedRAIDFeatureWrapper feature = MappedRAIDUtility.getMappedRAIDFeature(_subsystem.getNaviObject());
        // The base LUN's WWN is kept, because the meta LUN is found by it in the ALU list.
        String wwn = lunNamed("Chosen Base" + run).WWN();
        assertTrue(feature.createALU("Chosen Meta" + run, 0, 4194304L, wwn, 4, false, false, 0, 2, false, false,
            new String[] { lunNamed("Chosen Part" + run).WWN() }).getSuccess());
        MappedRAIDALUWrapper meta = null;
        // Keeps the last ALU with the base LUN's WWN.
        for (MappedRAIDALUWrapper alu : feature.getALUs()) {
            meta = wwn.equals(alu.getWWN()) ? alu : meta;
        }
        // the meta LUN and LUN 2 selected together: the meta LUNs' Destroy is shown disabled
        MappedRAIDActions destroy = new MappedRAIDActions();
        // The action is the meta LUNs' Destroy, named by its menu item key.
        destroy.setKey("MAPPED_RAID_ALU_DESTROY_MENU_ITEM_ID");
        // The selection holds the meta LUN's instance name and LUN 2's, both cast to
        // IFxActionSource; the mask expected for this mixed selection is 2.
        assertEquals(2, destroy.getDisplayEffectMask(new IFxActionSource[] { (IFxActionSource) meta.getObject().getInstanceName(),
            (IFxActionSource) lunNamed("LUN 2").getNaviObject().getInstanceName() }));
    }

    @Test
    public void metaLunPropertiesCapacityFieldShowsTheCurrentCapacityWithMinChosen() throws Exception {
        JEV_RAIDGroup rg = raidGroup(0);
        BindInfo info = new BindInfo();
        assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, _subsystem, rg, rg.RAIDType(), 2097152L));
        String run = " " + System.currentTimeMillis();  // names of their own: a rerun in the program binds others
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(0), "Sized Base" + run, rg, _subsystem, info));
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(1), "Sized Part" + run, rg, _subsystem, info));
        MappedRAIDFeatureWrapper feature = MappedRAIDUtility.getMappedRAIDFeature(_subsystem.getNaviObject());
        String wwn = lunNamed("Sized Base" + run).WWN();
        // a meta LUN of 1 GB (its base LUN's) over 2 GB of LUNs
        assertTrue(feature.createALU("Sized Meta" + run, 0, 2097152L, wwn, 4, false, false, 0, 2, false, false,
            new String[] { lunNamed("Sized Part" + run).WWN() }).getSuccess());
        MappedRAIDALUWrapper meta = null;
        for (MappedRAIDALUWrapper alu : feature.getALUs()) {
            meta = wwn.equals(alu.getWWN()) ? alu : meta;
        }
        // Its concrete LU is what the properties dialog is opened on.
        INaviObject lu = JNaviALU_ALUFactory.Create(meta.getObject()).NaviALU_ALUHasConcreteLU(null)[0].getNaviObject();
        // its Properties, General tab: the minimum (its current capacity) is chosen, and the capacity field shows it, 1 GB
        ALUPropertyDialog dialog = new ALUPropertyDialog();
        show(dialog, lu, new INaviObject[] { lu });
        // The capacity field is private, so it is read through reflection once setAccessible has
        // lifted the access check.
        java.lang.reflect.Field field = ALUPropertiesGeneralTab.class.getDeclaredField("UserCapacityTextField");
        field.setAccessible(true);
        String[] shown = new String[1];
        // Each poll reads the field of every general tab in the dialog on the event thread. It
        // keeps the last text read and returns it once it is non-empty.
        waitFor(() -> {
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : components(dialog)) {
                    try {
                        shown[0] = c instanceof ALUPropertiesGeneralTab ? ((JTextField) field.get(c)).getText() : shown[0];
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
            return shown[0] == null || shown[0].isEmpty() ? null : shown[0];
        });
        // The dialog is disposed before the assert, so a failing assert does not leave it open.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(dialog).dispose());
        assertEquals("1", shown[0]);
    }

    /** The WWNs of the LUNs the migration feature offers. */
    private static List<String> availableForMigration(JNavi_LUNMigrationFeature feature) throws Exception {
        // Lists the WWNs of every LU the feature offers, fetching only WWN.
        List<String> wwns = new ArrayList<String>();
        for (JEV_LU lu : feature.Navi_LUNMigrationFeatureHasAvailableLUs(new String[] { "WWN" })) {
            wwns.add(lu.WWN());
        }
        return wwns;
    }

    /** The labels of a tree's rows. */
    private static List<String> rowsOf(JTree tree) throws Exception {
        // Reads the rows on the event thread, trimming the text of each row's last path component.
        List<String> labels = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < tree.getRowCount(); r++) {
                labels.add(tree.getPathForRow(r).getLastPathComponent().toString().trim());
            }
        });
        return labels;
    }

    @Test
    public void lunExpandedByAnEqualLunIntoAStripedMetaLun() throws Exception {
        JEV_RAIDGroup rg = _subsystem.getRaidGroupFeature().EV_HasRAIDGroup(new String[] { "RAIDGroupID" })[0];
        BindInfo info = new BindInfo();
        // Binds two LUNs of 2097152 blocks each in the first RAID group; the second is expected
        // among the striping candidates.
        assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, _subsystem, rg, rg.RAIDType(), 2097152L));
        String run = " " + System.currentTimeMillis();  // names of their own: a rerun in the program binds others
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(0), "Base LUN" + run, rg, _subsystem, info));
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(1), "Added LUN" + run, rg, _subsystem, info));
        JEV_LUN base = lunNamed("Base LUN" + run);
        JEV_LUN added = lunNamed("Added LUN" + run);

        // as the Expand Storage wizard checks the LUN, offers the LUNs for a striped expansion and creates the meta LUN
        MappedRAIDFeatureWrapper feature = MappedRAIDUtility.getMappedRAIDFeature(_subsystem.getNaviObject());
        String[] problem = new String[1];
        // canLUBeExpanded fills problem[0] with the reason when it says no; that reason is the
        // assert's message.
        assertTrue(problem[0], feature.canLUBeExpanded(base.getNaviObject(), problem, true));
        boolean offered = false;
        // Expansion type 0 lists the candidates. The equal LUN must be among them, and LUN 2 must
        // never be offered.
        for (JEV_LUN lun : feature.getAvailableExpansionLUNs(0, new LunWrapper(base.getNaviObject()))) {
            offered |= added.WWN().equals(lun.WWN());
            assertNotEquals("a LUN of another capacity offered for striping", "LUN 2", lun.Name());
        }
        assertTrue("the equal LUN is not offered", offered);
        // Creates the meta LUN of 3145728 blocks on the base LUN.
        assertTrue(feature.createALU("Meta Test" + run, 0, 3145728L, base.WWN(), 4, false, false, 0, 2, false, false,
            new String[] { added.WWN() }).getSuccess());
        MappedRAIDALUWrapper meta = null;
        // The meta LUN is found by the base LUN's WWN, since the meta LUN takes that WWN over.
        for (MappedRAIDALUWrapper alu : feature.getALUs()) {
            meta = base.WWN().equals(alu.getWWN()) ? alu : meta;
        }
        assertNotNull("meta LUN not listed", meta);
        assertEquals("Meta Test" + run, meta.getName());
        assertEquals(3145728L, meta.getCapacity());
        assertEquals("Ready", MappedRAIDUtility.ALUStateToString(meta.getCurrentState()));
        // its properties' current owner is the default owner sent
        assertEquals("SP A", MappedRAIDUtility.getSPAsString((int) meta.getCurrentOwner()));
        // and so does the LUN table's Current Owner column, of its concrete LU; its element size is its LUNs'
        INaviObject lu = JNaviALU_ALUFactory.Create(meta.getObject()).NaviALU_ALUHasConcreteLU(null)[0].getNaviObject();
        assertEquals("SP A", TableUtilities.getPropertyValueStringForDisplay(lu, "CurrentOwner"));
        assertEquals(128L, meta.getComponentLUNElementSize());
        // the LUN table's Add to Storage Group takes it
        assertTrue(LunActionsHelper.canLUNAddToStorageGroups(lu));
        // A component LUN must not be addable to a storage group.
        assertFalse("a component LUN offered", LunActionsHelper.canLUNAddToStorageGroups(added.getNaviObject()));

        // Storage > LUNs lists the meta LUN, and its component LUNs no longer
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // Navigation runs on the event thread to Storage > LUNs under the selected scope.
        SwingUtilities.invokeAndWait(() -> ((IFxNavigationService) FxServiceFactory.getService("NavigationService")).navigateToScope(
            new FxNavigationInformation(new Object[] { layout.getSelectedScope().getScopeUniqueID(), "STORAGE", "LUNS", "LUNS" })));
        // with its State, its ALU's (the table leaves a meta LUN's State to MetaLUNStateAsynLoader; it was blank)
        // read on the event thread, which lays the table's columns out
        List<Object> names = waitFor(() -> {
            List<List<Object>> found = new ArrayList<List<Object>>();
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : components(((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer())) {
                    List<Object> rows = new ArrayList<Object>();
                    for (int r = 0; c instanceof JTable && c.isShowing() && ((JTable) c).getColumnCount() > 2 && r < ((JTable) c).getRowCount(); r++) {
                        rows.add(String.valueOf(((JTable) c).getValueAt(r, 0)));
                        rows.add(String.valueOf(((JTable) c).getValueAt(r, 0)) + ": " + ((JTable) c).getValueAt(r, 2));
                    }
                    if (rows.contains("Meta Test" + run + ": Ready")) {
                        found.add(rows);
                    }
                }
            });
            return found.isEmpty() ? null : found.get(0);
        });
        // The list of the matched table must not name either component LUN.
        assertFalse(names.toString(), names.contains("Added LUN" + run) || names.contains("Base LUN" + run));
        // and its Drive Type (a column the column chooser shows), its ALU's (MetaLUNDriveTypeAsynLoader; it was blank)
        assertEquals("SAS", waitFor(() -> {
            Object[] type = new Object[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : components(((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer())) {
                    javax.swing.table.TableModel m = c instanceof JTable && c.isShowing() ? ((JTable) c).getModel() : null;
                    for (int r = 0, col = 0; m != null && r < m.getRowCount(); r++, col = 0) {
                        while (col < m.getColumnCount() && !"Drive Type".equals(m.getColumnName(col))) col++;
                        type[0] = col < m.getColumnCount() && ("Meta Test" + run).equals(String.valueOf(m.getValueAt(r, 0))) && !"".equals(m.getValueAt(r, col)) ? m.getValueAt(r, col) : type[0];
                    }
                }
            });
            return type[0];
        }));
    }

    @Test
    public void concatenatedExpansionOffersTheLunsOfTheSourcesRedundancy() throws Exception {
        JEV_RAIDGroupFeature feature = _subsystem.getRaidGroupFeature();
        // Takes the first three free disks for a new group under the first free number.
        JEV_DiskDevice[] free = _subsystem.getProvisionFeature().GetAvailableDisks(new String[] { "Name" }, 1);
        long id = feature.GetAvailableRAIDGroupIDs()[0];
        // a RAID 0 group (no parity, no mirror) with two LUNs, as Create RAID Group and Create LUN make them
        assertTrue(feature.CreateRAIDGroupWithPowerSavingSetting(new JEV_DiskDevice[] { free[0], free[1], free[2] }, id, 0, true, 4L, false).Success());
        JEV_RAIDGroup rg = feature.GetRAIDGroupByNumber(id);
        BindInfo info = new BindInfo();
        // Binds two LUNs of 2097152 blocks each, with the first two free numbers.
        assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, _subsystem, rg, rg.RAIDType(), 2097152L));
        String run = " " + System.currentTimeMillis();
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(0), "Striped A" + run, rg, _subsystem, info));
        assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(1), "Striped B" + run, rg, _subsystem, info));
        // the Expand Storage wizard's concatenated expansion (type 1) offers a RAID 5 LUN the redundant LUN 2 (RAID 1), not
        // the RAID 0 LUNs, and a RAID 0 LUN the other RAID 0 LUN, not LUN 2
        MappedRAIDFeatureWrapper alu = MappedRAIDUtility.getMappedRAIDFeature(_subsystem.getNaviObject());
        List<String> offered = new ArrayList<String>();
        // Expansion type 1 lists the candidates for LUN 1 and then for the first new LUN; the
        // names are compared.
        for (JEV_LUN lun : alu.getAvailableExpansionLUNs(1, new LunWrapper(lunNamed("LUN 1").getNaviObject()))) {
            offered.add(lun.Name());
        }
        assertTrue(offered.toString(), offered.contains("LUN 2") && !offered.contains("Striped B" + run));
        offered.clear();
        for (JEV_LUN lun : alu.getAvailableExpansionLUNs(1, new LunWrapper(lunNamed("Striped A" + run).getNaviObject()))) {
            offered.add(lun.Name());
        }
        assertTrue(offered.toString(), offered.contains("Striped B" + run) && !offered.contains("LUN 2"));
        // Both new LUNs are unbound; the group created above is not destroyed here.
        LunActionsHelper.unbindLun(new INaviObject[] { lunNamed("Striped A" + run).getNaviObject(), lunNamed("Striped B" + run).getNaviObject() },
            true, LunActionsHelper.DELETE_SNAPSHOTS);
    }

    @Test
    public void hotSparePolicyListedThenChangedToCustom() throws Exception {
        // the Hot Spare Policy page's table, as System > Hardware shows it for the chosen system
        waitFor(NaviScope::getSelectedSubsystemScope);
        HotSparePolicyTableWidget[] widget = new HotSparePolicyTableWidget[1];
        // The widget is built on the event thread from the page's layout file.
        SwingUtilities.invokeAndWait(() -> widget[0] = new HotSparePolicyTableWidget("NSTlayout/LoggedIn/storage/hotsparepolicy.xml", null));
        FxTableControl control = widget[0].getTableControl();
        // Waits for exactly one row, whose column 4 holds the policy object itself.
        HotSparePolicy policy = waitFor(() -> control.getTable().getRowCount() == 1
            ? (HotSparePolicy) control.getTable().getModel().getValueAt(0, 4) : null);
        assertTrue(policy.isRecommendedHotSparePolicy());
        assertEquals(1, policy.getReservedDiskNumber());
        // Custom, 1 per 5 disks, then Apply
        policy.setCustomDiskDenominator(5);
        HotSparePolicyButtonsActionListener apply = new HotSparePolicyButtonsActionListener();
        apply.setTableControl(control);
        // Apply runs on the event thread with a null event.
        SwingUtilities.invokeAndWait(() -> apply.performAction(null));
        // The saved policy is read back from the array, and its first entry is checked.
        JNavi_HotSparePolicy saved = HotSparePolicyUtil.getNaviHotSparePolicies(_subsystem.getNaviObject()).get(0);
        assertEquals(5L, saved.CDiskDenom());
        assertEquals(3L, saved.ReservedAmount());
        assertTrue(new HotSparePolicy(saved).isCustomHotSparePolicy());
        // Modify(-1) must succeed on the saved policy.
        assertTrue(saved.Modify(-1).success());
    }

    @Test
    public void deduplicationTurnedOnForAPoolLunListedInTheSummaryThenOff() throws Exception {
        // Takes the first pool LUN, fetching Name.
        INaviObject poolLun = CIMAPI.NaviValuesToNaviObjects(
            _subsystem.getNaviObject().associators("EV_HasMLU", "EV_MLU", new String[] { "Name" }))[0];
        JEV_MLU lun = JEV_MLUFactory.Create(poolLun);
        DeduplicationSummaryModel summary = new DeduplicationSummaryModel(_subsystem);
        // Before the turn-on, the summary must list nothing.
        assertTrue(summary.loadTableData().isEmpty());
        // as the LUN's context menu Deduplication > Turn On runs it
        assertEquals(CommandResultType.Success, DeduplicationCommandFactory.getInstance().getTurnOnDedupOnLunCmd(lun).execute().getResultType());
        lun.getNaviObject().refreshProperties(new String[] { "CurrentDedupState" });
        // After a refresh, CurrentDedupState must read 2.
        assertEquals(2L, lun.CurrentDedupState());
        // The summary's first row names "Pool 0" as its first data object.
        assertEquals("Pool 0", summary.loadTableData().get(0).getDataObjects()[0]);
        assertEquals(CommandResultType.Success, DeduplicationCommandFactory.getInstance().getTurnOffDedupOnLunCmd(lun).execute().getResultType());
        assertTrue(summary.loadTableData().isEmpty());
    }

    @Test
    public void deduplicatedLunLeftCheckedIsNotTurningDeduplicationOn() throws Exception {
        // Waits until a system scope is selected before the command runs.
        waitFor(NaviScope::getSelectedSubsystemScope);
        JEV_MLU lun = JEV_MLUFactory.Create(CIMAPI.NaviValuesToNaviObjects(
            _subsystem.getNaviObject().associators("EV_HasMLU", "EV_MLU", new String[] { "Name" }))[0]);
        // Turned on first, so the model starts from a LUN that is already deduplicated.
        assertEquals(CommandResultType.Success, DeduplicationCommandFactory.getInstance().getTurnOnDedupOnLunCmd(lun).execute().getResultType());
        try {
            lun.getNaviObject().refreshProperties(new String[] { "IsDedupEnabled" });
            // the Deduplication tab's box as its refresh sets it from the LUN, left checked
            LunPropertiesDedupPageModel model = new LunPropertiesDedupPageModel(lun, null, null);
            model.setIsDedupOptionChecked(lun.IsDedupEnabled());
            assertTrue(model.getIsDedupOptionChecked());
            // the properties dialog then asks no leading-owner question for a turn-on
            assertFalse(model.isDedupOptionChangedToTurnOn());
        } finally {
            // Turned off in finally, whatever the asserts did, without checking the result.
            DeduplicationCommandFactory.getInstance().getTurnOffDedupOnLunCmd(lun).execute();
        }
    }

    @Test
    public void poolLunExpandedFromItsPoolAsItsExpandDialogExpandsIt() throws Exception {
        JEV_MLU lun = JEV_MLUFactory.Create(CIMAPI.NaviValuesToNaviObjects(
            _subsystem.getNaviObject().associators("EV_HasMLU", "EV_MLU", new String[] { "Capacity" }))[0]);
        // The pool is the first one that holds the LUN, with freeCapacity fetched.
        JNaviProvision_ThinPool pool = lun.NaviProvision_ThinPoolHasMLUs(new String[] { "freeCapacity" })[0];
        long capacity = lun.Capacity(), free = pool.freeCapacity();
        // one GB more, thresholds not ignored, not forced
        assertTrue(lun.ExpandSizeInyo(capacity + 2097152L, false, false).Success());
        lun.refreshProperties(new String[] { "Capacity" });
        pool.refreshProperties(new String[] { "freeCapacity" });
        assertEquals(capacity + 2097152L, lun.Capacity());
        assertEquals(free - 2097152L, pool.freeCapacity());
        // past the pool's percent full threshold: the low space warning the dialog asks about, the LUN left as it is
        assertNotNull(LunActionsHelper.CheckForThresholdWarning(lun.ExpandSizeInyo(capacity + free, false, false)));
        lun.refreshProperties(new String[] { "Capacity" });
        assertEquals(capacity + 2097152L, lun.Capacity());
    }

    @Test
    public void raidGroupPartitionsFollowItsLunsAndDefragmentMovesThemTogether() throws Exception {
        JEV_RAIDGroupFeature feature = _subsystem.getRaidGroupFeature();
        // RAID group 1 is used.
        JEV_RAIDGroup rg = feature.GetRAIDGroupByNumber(1);
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            // A new BindInfo each time, so the second-to-last free number is chosen again after
            // the first bind has used its own.
            BindInfo info = new BindInfo();
            assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, _subsystem, rg, rg.RAIDType(), 20971520L));
            // numbers near the top, apart from the other tests' LUNs
            ids[i] = (String) info.strLUNIDs.get(info.strLUNIDs.size() - 2);
            assertEquals("", WizardLUNAllocationUtility.bindLUN(ids[i], "Partition LUN " + i, rg, _subsystem, info));
        }
        rg.refreshProperties(new String[] { "LargestUnboundSegmentSize" });
        // The largest free segment after both binds.
        long largest = rg.LargestUnboundSegmentSize();
        // Deleting the first LUN frees space that is not next to the free space after the second
        // LUN.
        LunActionsHelper.unbindLun(new INaviObject[] { lunNamed("Partition LUN 0").getNaviObject() }, true, LunActionsHelper.DELETE_SNAPSHOTS);
        // its space is not next to the free space after the second LUN: the largest segment stays that
        rg.refreshProperties(new String[] { "LargestUnboundSegmentSize" });
        assertEquals(largest, rg.LargestUnboundSegmentSize());
        // as the Partitions tab reads them, from the last partition: the free space, the second LUN after the first's freed space,
        // reserved LUNs 11 and 10, LUN 2
        INaviObject[] partitions = CIMAPI.NaviValuesToNaviObjects(rg.getNaviObject().associators("EV_HasRAIDGroupPartition", "", new String[] { "Offset", "LUNNumber" }));
        // Six partitions before the defragmentation.
        assertEquals(6, partitions.length);
        assertEquals(ids[1], partitions[1].getPropertyValueByName("LUNNumber"));
        // Worked through: 146800640 + 20971520 = 167772160, the offset of the second LUN after the
        // first LUN's freed space.
        assertEquals(String.valueOf(146800640L + 20971520L), partitions[1].getPropertyValueByName("Offset"));
        // The group's own type can be defragmented, and type 6 cannot.
        assertTrue(feature.CanRaidGroupDefrag(rg.RAIDType()) && !feature.CanRaidGroupDefrag(6));
        assertTrue(rg.Defragment().Success());
        partitions = CIMAPI.NaviValuesToNaviObjects(rg.getNaviObject().associators("EV_HasRAIDGroupPartition", "", new String[] { "Offset", "LUNNumber" }));
        // The defragmentation joins the freed space, leaving five partitions, with the second LUN
        // moved down to offset 146800640.
        assertEquals(5, partitions.length);
        assertEquals("146800640", partitions[1].getPropertyValueByName("Offset"));
        // The first listed partition now starts at 167772160, where the moved LUN ends.
        assertEquals(String.valueOf(146800640L + 20971520L), partitions[0].getPropertyValueByName("Offset"));
        LunActionsHelper.unbindLun(new INaviObject[] { lunNamed("Partition LUN 1").getNaviObject() }, true, LunActionsHelper.DELETE_SNAPSHOTS);
        // the last LUN's space joins the free space after it
        rg.refreshProperties(new String[] { "LargestUnboundSegmentSize", "RGFreeSpace" });
        // After the second LUN is deleted, the group's free space is all one segment.
        assertEquals(rg.RGFreeSpace(), rg.LargestUnboundSegmentSize());
    }

    @Test
    public void hotSpareRaidGroupBindsItsHotSpareLun() throws Exception {
        JEV_RAIDGroupFeature feature = _subsystem.getRaidGroupFeature();
        JEV_DiskDevice[] free = _subsystem.getProvisionFeature().GetAvailableDisks(new String[] { "Name" }, 1);
        long id = feature.GetAvailableRAIDGroupIDs()[0];
        // as Create RAID Group's Hot Spare configuration does: a group of one disk, then its LUN of the highest free number
        assertTrue(feature.CreateRAIDGroupWithPowerSavingSetting(new JEV_DiskDevice[] { free[0] }, id, 0, true, 6L, false).Success());
        JEV_RAIDGroup rg = feature.GetRAIDGroupByNumber(id);
        // The highest number in the array's list of free LUN numbers is the one bound.
        long[] numbers = _subsystem.GetAvailableLUNIDs();
        long number = numbers[numbers.length - 1];
        // The LUN is named after its number, so it can be found by name below.
        assertTrue(rg.BindHotSpareLUN(number, 1, false, "Hot spare " + number).Success());
        JEV_LUN lun = lunNamed("Hot spare " + number);
        rg.refreshProperties(new String[] { "LogicalCapacity", "NumberOfLUNs" });
        // The hot spare LUN takes the group's whole logical capacity and is its only LUN.
        assertEquals(rg.LogicalCapacity(), lun.Capacity());
        assertEquals(1L, rg.NumberOfLUNs());
        // deleted, the group goes with its last LUN
        LunActionsHelper.unbindLun(new INaviObject[] { lun.getNaviObject() }, true, LunActionsHelper.DELETE_SNAPSHOTS);
        assertNull(feature.GetRAIDGroupByNumber(id));
    }

    @Test
    public void lunCacheSettingsOfItsPropertiesAreKept() throws Exception {
        JEV_LUN lun = lunNamed("LUN 1");
        // as the Properties dialog applies them (CIMOM 6.30 or later): write cache off, FAST Cache on
        INaviActualParameter[] settings = { new Param("ReadCacheEnabled", true), new Param("WriteCacheEnabled", false),
            new Param("MaxVerifyTimeInHours", 12), new Param("EFDCacheSetting", 3) };
        assertTrue(new ErrorWrapper(lun.getNaviObject().executeMethod("ChangeAllBindParametersA", settings, new com.emc.navisphere.commapi.util.ParamArrayList())).getSuccess());
        // The two properties are refreshed and read as raw strings, "false" and "3".
        lun.getNaviObject().refreshProperties(new String[] { "IsWriteCacheEnabled", "EFDCacheState" });
        assertEquals("false", lun.getNaviObject().getPropertyValueByName("IsWriteCacheEnabled"));
        assertEquals("3", lun.getNaviObject().getPropertyValueByName("EFDCacheState"));
        // The same array is sent again with the write cache entry and the EFD cache entry
        // replaced.
        settings[1] = new Param("WriteCacheEnabled", true);
        settings[3] = new Param("EFDCacheSetting", 5);
        assertTrue(new ErrorWrapper(lun.getNaviObject().executeMethod("ChangeAllBindParametersA", settings, new com.emc.navisphere.commapi.util.ParamArrayList())).getSuccess());
    }

    @Test
    public void createLunAcceptsNineNumberedNamesWithTheLongestBaseName() throws Exception {
        String[] error = new String[1];
        // The panel is built and used on the event thread, and the error text is passed out
        // through the array.
        SwingUtilities.invokeAndWait(() -> {
            // the Create LUN dialog's name panel: "Name" chosen, the name field, then the starting number
            BindLUNNameUtilityPanel panel = new BindLUNNameUtilityPanel();
            List<JTextField> fields = new ArrayList<JTextField>();
            AbstractButton userName = null;
            // The components walk visits the buttons and fields in tree order. The first button is
            // taken as the "Name" choice, the first text field as the name and the second as the
            // starting number.
            for (Component c : components(panel)) {
                if (c instanceof AbstractButton && userName == null) {
                    userName = (AbstractButton) c;
                } else if (c instanceof JTextField) {
                    fields.add((JTextField) c);
                }
            }
            userName.doClick();
            // 9 LUNs from 1 end in "_9": 62 + 2 = 64 characters, the limit
            fields.get(0).setText(new String(new char[62]).replace('\0', 'L'));
            fields.get(1).setText("1");
            // An empty result from areLUNNamesValid for 9 LUNs means every name is accepted.
            error[0] = panel.areLUNNamesValid(9).toString();
        });
        assertEquals("", error[0]);
    }

    /**
     * Returns the last pool named "Test Pool", or null if there is none.
     */
    private static JNaviProvision_ThinPool testPool(JNaviProvision_ThinFeature thin) throws Exception {
        JNaviProvision_ThinPool found = null;
        for (JNaviProvision_ThinPool pool : thin.NaviProvision_ThinFeatureHasThinPools(new String[] { "niceName", "totalCapacity" })) {
            found = "Test Pool".equals(pool.niceName()) ? pool : found;
        }
        return found;
    }

    /**
     * Only showing windows are searched. The text must equal a text component's whole text, not
     * just part of it.
     */
    private static Component textShown(String text) {
        for (Window w : Window.getWindows()) {
            for (Component c : w.isShowing() ? components(w) : new ArrayList<Component>()) {
                if (c instanceof javax.swing.text.JTextComponent && text.equals(((javax.swing.text.JTextComponent) c).getText())) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Opens the panel's window modeless on the event thread and waits for the call to return. A
     * checked exception is rethrown unchecked, so invokeAndWait passes it on as an
     * InvocationTargetException.
     */
    static void show(com.emc.navisphere.gui.common.base.JNfxPanel dialog, INaviObject object, INaviObject[] data) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                dialog.showModelessWindow(object, data, false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * A label matches only when it is showing and its text is exactly equal; windows are searched
     * in the order getWindows gives them.
     */
    private static Component labelShown(String text) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                if (c instanceof javax.swing.JLabel && c.isShowing() && text.equals(((javax.swing.JLabel) c).getText())) {
                    return c;
                }
            }
        }
        return null;
    }

    private static String summaryRaidGroupChartTitle(int groups) throws Exception {
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // Each poll keeps the last showing collapsible pane title that starts with "RAID groups
        // with". If there is none, it navigates to Storage > Summary on the event thread and tries
        // again. It ends when the title ends with " of N)"; for example, groups 2 needs " of 2)".
        return waitFor(() -> {
            String shown = null;
            for (Component c : components(((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer())) {
                String title = c instanceof com.jidesoft.pane.CollapsiblePane && c.isShowing() ? ((com.jidesoft.pane.CollapsiblePane) c).getTitle() : null;
                shown = title != null && title.startsWith("RAID groups with") ? title : shown;
            }
            if (shown == null) {  // Storage > Summary, once the login has selected the system's scope
                SwingUtilities.invokeAndWait(() -> ((IFxNavigationService) FxServiceFactory.getService("NavigationService")).navigateToScope(
                    new FxNavigationInformation(new Object[] { layout.getSelectedScope().getScopeUniqueID(), "STORAGE", "STORAGE_SUMMARY" })));
            }
            return shown != null && shown.endsWith(" of " + groups + ")") ? shown : null;
        });
    }

    /**
     * Lists the groups again with RAIDGroupID and NumberOfLUNs fetched, so the count is current.
     * It returns null for an unknown id.
     */
    private static JEV_RAIDGroup raidGroup(long id) throws Exception {
        for (JEV_RAIDGroup rg : _subsystem.getRaidGroupFeature().EV_HasRAIDGroup(new String[] { "RAIDGroupID", "NumberOfLUNs" })) {
            if (rg.RAIDGroupID() == id) {
                return rg;
            }
        }
        return null;
    }

    /**
     * Fetches Name, Capacity, LUNNumber and WWN and returns the first LUN with that exact name, or
     * null.
     */
    private static JEV_LUN lunNamed(String name) throws Exception {
        for (JEV_LUN lun : _subsystem.EV_HasLUN(new String[] { "Name", "Capacity", "LUNNumber", "WWN" })) {
            if (name.equals(lun.Name())) {
                return lun;
            }
        }
        return null;
    }

    @Test
    public void expandWizardLunStepAddsTheHostsLunsOnTheEventThread() throws Exception {
        // the expand wizard from the task bar: db01's host chosen, the step listing the LUNs to expand shown
        JEV_VirtualArray db01 = JEV_VirtualArrayFeatureFactory.Create(StorageGroupUtility.getVAFeature(_subsystem.getNaviObject()))
            .GetVirtualArrayByName("db01");
        ExpandStorageWizardData data = new ExpandStorageWizardData();
        data.putWizardData("storage system", _subsystem);
        // The wizard data gets db01's first server, with its IP address fetched, as its only
        // server.
        data.putWizardData("servers", new ArrayList<Object>(List.of(db01.EV_HasEVServer(new String[] { "IPAddress" })[0])));
        // A proxy navigator answers false to every boolean method and null to everything else, so
        // the step can run without a wizard around it.
        data.setWizardNavigator((WizardNavigator) Proxy.newProxyInstance(WizardNavigator.class.getClassLoader(),
            new Class<?>[] { WizardNavigator.class }, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null));
        SelectLUToExpandStep step = new SelectLUToExpandStep();
        step.setDataModel(data);
        CompletableFuture<Boolean> addedOnEventThread = new CompletableFuture<Boolean>();
        // The insert listener goes on every table model in the step's editor before updateDisplay
        // runs, so the first row added is observed. The listener records whether that insert came
        // on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(step.getEditorComponent())) {
                if (c instanceof JTable) {
                    ((JTable) c).getModel().addTableModelListener(e -> {
                        if (e.getType() == TableModelEvent.INSERT) {
                            addedOnEventThread.complete(SwingUtilities.isEventDispatchThread());
                        }
                    });
                }
            }
            step.updateDisplay();
        });
        // Waits at most 60 seconds for the first insert.
        assertTrue(addedOnEventThread.get(60, TimeUnit.SECONDS));
    }

    /**
     * Calls check up to 600 times, 100 ms apart, about 60 seconds in all, and returns its first
     * non-null value. A RuntimeException counts as not ready, and the last one becomes the timeout
     * error's cause. A checked exception from check, or an Error such as an AssertionError, ends
     * the wait at once.
     */
    static <T> T waitFor(Callable<T> check) throws Exception {
        RuntimeException thrown = null;
        for (int i = 0; i < 600; i++) {
            T value = null;
            try {
                value = check.call();
            } catch (RuntimeException e) {  // read while the program still builds it (a table's columns): looked at again
                thrown = e;
            }
            if (value != null) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out", thrown);
    }

    /**
     * With a null window every window is searched; otherwise only that one. A button matches only
     * when it is showing, enabled and its text is exactly equal.
     */
    static AbstractButton button(Window only, String text) {
        for (Window w : Window.getWindows()) {
            for (Component c : only == null || only == w ? components(w) : new ArrayList<Component>()) {
                if (c instanceof AbstractButton && c.isShowing() && c.isEnabled()
                    && text.equals(((AbstractButton) c).getText())) {
                    return (AbstractButton) c;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, each component before its children. Every descendant of root is listed, root
     * itself excluded.
     */
    static List<Component> components(Container root) {
        List<Component> all = new ArrayList<Component>();
        for (Component c : root.getComponents()) {
            all.add(c);
            if (c instanceof Container) {
                all.addAll(components((Container) c));
            }
        }
        return all;
    }
}
