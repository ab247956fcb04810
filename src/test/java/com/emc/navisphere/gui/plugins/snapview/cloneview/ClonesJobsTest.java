package com.emc.navisphere.gui.plugins.snapview.cloneview;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.menu.FxMenu;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest;
import com.emc.navisphere.gui.plugins.managerwizards.BindInfo;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAllocationUtility;
import com.emc.navisphere.gui.plugins.snapview.localreplicawizard.LocalReplicaConfigWizardData;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLService;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.sections.replicas.vnxSnapshots.CIMVNXSnapshotRelatedDummyObject;
import com.emc.services.menumanager.IFxMenuService;

/**
 * Logged in to the stand-in array, the clone jobs open from the Clones page, its tasks and the LUN menu, and the
 * array answers them from its data: two LUNs made here are offered as clone private LUNs and become them, a LUN
 * that a clone group uses is refused as a source, a clone's Properties shows the clone; a snapshot consistency
 * group's menu opens its properties; a reserved LUN's Properties opens the LUN's properties; a LUN added to the
 * reserved LUN pool and removed again leaves it unchanged, and the message says why.
 */
public class ClonesJobsTest {
    @BeforeClass
    public static void logIn() throws Exception {
        SystemJobsStandInTest.logIn();
    }

    @Test
    public void clonePrivateLunsThenCloneGroups() throws Exception {
        JEV_SPSubsystem system = JEV_SPSubsystemFactory.Create(NaviScope.getSelectedSubsystemScope());
        CloneFeatureWrapper feature = CloneViewUtility.GetCloneFeature(new SubsystemWrapper(system.getNaviObject()));
        // two LUNs bound here are available to the clones (the data file names none of them)
        JEV_RAIDGroup rg = system.getRaidGroupFeature().EV_HasRAIDGroup(new String[] { "RAIDGroupID" })[0];
        String[] wwns = new String[2];
        for (int i = 0; i < 2; i++) {
            BindInfo info = new BindInfo();
            assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, system, rg, rg.RAIDType(), 4194304L));
            assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(0), "Private " + i, rg, system, info));
            wwns[i] = lunNamed(system, "Private " + i).WWN();
        }
        assertTrue(available(feature).toString(), available(feature).contains("Private 1"));
        assertFalse(available(feature).contains("LUN 0"));
        // Clone Private LUNs (its task) and the call of its OK: they are no longer available
        task("Clone Private LUNs", "DATA_PROTECTION", "CLONES");
        Window cpl = waitFor(() -> window("Clone Private LUNs - "));
        assertTrue(new ErrorWrapper(feature.ModifyCPL(true, wwns[0], wwns[1])).getSuccess());
        SwingUtilities.invokeAndWait(cpl::dispose);
        feature.refreshProperties(null);
        assertEquals(wwns[1], feature.GetSPB_LUID());
        assertFalse(available(feature).contains("Private 1"));
        // Create Clone Group (its task) opens, no longer refused as at its maximum
        task("Create Clone Group", "DATA_PROTECTION", "CLONES");
        SwingUtilities.invokeAndWait(waitFor(() -> window("Create Clone Group"))::dispose);
        // the LUN menu's Create Clone Group... on LUN 0, the source of a clone group: refused
        IFxActionSource[] lun0 = { (IFxActionSource) lunNamed(system, "LUN 0").getNaviObject().getInstanceName() };
        FxMenu menu = ((IFxMenuService) FxServiceFactory.getService("MenuService")).getMenu(lun0);
        menu.setMenuSource(lun0);
        SwingUtilities.invokeLater(menuItem(menu, "Create Clone Group...")::doClick);
        Window refusal = waitFor(() -> windowShowing("The LUN LUN 0 is not available for a clone group."));
        click(button(refusal, "OK"));
        assertFalse(feature.isLUAvailable(new LunWrapper(lunNamed(system, "LUN 0").getNaviObject())));
    }

    @Test
    public void cloneWizardNamesTheGroupWithinTheLimitWhenItsNameIsTaken() throws Exception {
        JEV_SPSubsystem system = JEV_SPSubsystemFactory.Create(NaviScope.getSelectedSubsystemScope());
        CloneFeatureWrapper feature = CloneViewUtility.GetCloneFeature(new SubsystemWrapper(system.getNaviObject()));
        // a LUN whose name (53 characters) and "_CloneGroup" make the 64 characters a group's name may have, and a
        // group of another LUN that has that name already
        String name = "Ledger of the finance department, quarterly copy 2026";
        JEV_RAIDGroup rg = system.getRaidGroupFeature().EV_HasRAIDGroup(new String[] { "RAIDGroupID" })[0];
        for (String lun : new String[] { name, "Ledger copy" }) {
            BindInfo info = new BindInfo();
            assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, system, rg, rg.RAIDType(), 4194304L));
            assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(0), lun, rg, system, info));
        }
        JEV_LUN ledger = lunNamed(system, name);
        String copy = lunNamed(system, "Ledger copy").WWN();
        assertTrue(new ErrorWrapper(feature.CreateCloneView(name + "_CloneGroup", "", 60, true, false, 1, new String[] { copy })).getSuccess());
        // the Clone Wizard's Finish for the LUN names its group within the limit (it named it with 65 characters)
        LocalReplicaConfigWizardData wizard = new LocalReplicaConfigWizardData("CLONE_WIZARD_START");
        wizard.putWizardData("storage system", system);
        wizard.putWizardData("SourceLUs", new ArrayList<Object>(Arrays.asList(ledger)));
        wizard.putWizardData("createReplicas", Boolean.TRUE);
        String key = ledger.WWN().toLowerCase();
        wizard.putWizardData("replicaLUNNamesHash", new Hashtable<Object, Object>(Collections.singletonMap(key, "Ledger clone")));
        wizard.putWizardData("StoragePool", new Hashtable<Object, Object>(
            Collections.singletonMap(key, WizardLUNAllocationUtility.getRAIDGroupList(system)[1])));
        wizard.putWizardData("cloneFeatureWrapper", feature);
        wizard.performCloneOperations(feature);
        List<String> groups = new ArrayList<String>();
        for (CloneViewWrapper group : feature.GetCloneViews()) {
            String source = group.GetSourceLUN() == null ? "" : group.GetSourceLUN().getWWN();
            if (source.equalsIgnoreCase(ledger.WWN())) {
                groups.add(group.GetCloneViewName());
            }
            if (source.equalsIgnoreCase(ledger.WWN()) || source.equalsIgnoreCase(copy)) {
                assertTrue(new ErrorWrapper(group.DestroyCloneView()).getSuccess());
            }
        }
        assertEquals("[" + name.substring(0, 52) + "_CloneGroup]", groups.toString());
    }

    @Test
    public void clonePropertiesShowTheClone() throws Exception {
        navigate("DATA_PROTECTION", "CLONES");
        JTable clones = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : SystemJobsStandInTest.components(w)) {
                    if (c instanceof com.jidesoft.grid.TreeTable && c.isShowing() && ((JTable) c).getRowCount() > 0) {
                        return (JTable) c;
                    }
                }
            }
            return null;
        });
        // LUN 1 added to the group of LUN 0 as its clone at the low rate (2), shown under it
        JEV_SPSubsystem system = JEV_SPSubsystemFactory.Create(NaviScope.getSelectedSubsystemScope());
        CloneViewWrapper group = CloneViewUtility.GetCloneFeature(new SubsystemWrapper(system.getNaviObject())).GetCloneViews()[0];
        assertTrue(new ErrorWrapper(group.AddClone(1, new String[] { lunNamed(system, "LUN 1").WWN() }, 1, 0, 2, 0, 0, 0)).getSuccess());
        click(waitFor(() -> (AbstractButton) SystemJobsStandInTest.components(SwingUtilities.getWindowAncestor(clones)).stream()
            .filter(c -> c instanceof AbstractButton && c.isShowing() && "Refresh".equals(((AbstractButton) c).getToolTipText()))
            .findFirst().orElse(null)));
        waitFor(() -> {
            SwingUtilities.invokeAndWait(() -> ((com.jidesoft.grid.TreeTable) clones).expandRow(0, true));
            return clones.getRowCount() > 1;
        });
        pressRow(clones, 1);
        click(waitFor(() -> button(null, "Properties")));
        Window properties = waitFor(() -> window("Clone Group Properties"));
        JTabbedPane tabs = waitFor(() -> (JTabbedPane) SystemJobsStandInTest.components(properties).stream()
            .filter(c -> c instanceof JTabbedPane && ((JTabbedPane) c).getTabCount() == 3).findFirst().orElse(null));
        assertEquals("Clone 1", tabs.getTitleAt(tabs.getSelectedIndex()));
        // the General tab reads the group's quiesce threshold (it read 0: the stand-in's groups kept none)
        assertEquals("60", waitFor(() -> SystemJobsStandInTest.components(properties).stream().filter(c -> c instanceof ClonePropertiesGeneralTab)
            .map(c -> ((ClonePropertiesGeneralTab) c).getStrQuiesceThreshold()).filter("60"::equals).findFirst().orElse(null)));
        // the clone tab shows the rate it was added with (it showed Medium), and its Apply's call sets a new one (it was refused)
        ClonePropertiesCloneTab cloneTab = (ClonePropertiesCloneTab) SystemJobsStandInTest.components(properties).stream()
            .filter(c -> c instanceof ClonePropertiesCloneTab).findFirst().orElse(null);
        waitFor(() -> cloneTab.getSyncDelayType() == 2);
        assertTrue(new ErrorWrapper(cloneTab.getPassedClone().SetProperties(1, 0, 0, 0)).getSuccess());
        cloneTab.getPassedClone().refreshProperties(null);
        assertEquals(0, cloneTab.getPassedClone().GetSyncDelayType());
        SwingUtilities.invokeAndWait(properties::dispose);
    }

    @Test
    public void cloneTabKeepsAnUnappliedRateWhenTheCloneChanges() throws Exception {
        // clone private LUNs (the rates can be chosen only with them), and a group of its own whose clone has the low rate (2)
        JEV_SPSubsystem system = JEV_SPSubsystemFactory.Create(NaviScope.getSelectedSubsystemScope());
        SubsystemWrapper subsystem = new SubsystemWrapper(system.getNaviObject());
        CloneFeatureWrapper feature = CloneViewUtility.GetCloneFeature(subsystem);
        JEV_RAIDGroup rg = system.getRaidGroupFeature().EV_HasRAIDGroup(new String[] { "RAIDGroupID" })[0];
        String[] wwns = new String[4];
        for (int i = 0; i < 4; i++) {
            BindInfo info = new BindInfo();
            assertTrue(WizardLUNAllocationUtility.initialiseBindInfo(info, system, rg, rg.RAIDType(), 4194304L));
            assertEquals("", WizardLUNAllocationUtility.bindLUN((String) info.strLUNIDs.get(0), "Rate " + i, rg, system, info));
            wwns[i] = lunNamed(system, "Rate " + i).WWN();
        }
        assertTrue(new ErrorWrapper(feature.ModifyCPL(true, wwns[0], wwns[1])).getSuccess());
        assertTrue(new ErrorWrapper(feature.CreateCloneView("Rate group", "", 60, true, false, 1, new String[] { wwns[2] })).getSuccess());
        CloneViewWrapper group = Arrays.stream(feature.GetCloneViews()).filter(g -> "Rate group".equals(g.GetCloneViewName())).findFirst().get();
        assertTrue(new ErrorWrapper(group.AddClone(1, new String[] { wwns[3] }, 1, 0, 2, 0, 0, 0)).getSuccess());
        CloneWrapper clone = group.GetClones()[0];
        feature.refreshProperties(null);
        // the clone tab, High chosen and not applied, then a notice of the clone refreshes the tab
        ClonePropertiesCloneTab[] tab = new ClonePropertiesCloneTab[1];
        int[] chosen = new int[2];
        SwingUtilities.invokeAndWait(() -> {
            try {
                tab[0] = new ClonePropertiesCloneTab(new ClonePropertiesDialog(false), clone, group, subsystem, feature);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            tab[0].jRadioButtonHigh.doClick();
            tab[0].update(clone.getCIMObject(), clone.getCIMObject(), new CIMObserverProperty(1, null, null, tab[0]));
            // High is still chosen and still the change to apply (the refresh put Low back)
            chosen[0] = tab[0].jRadioButtonHigh.isSelected() ? 0 : -1;
            chosen[1] = tab[0].hasChange() ? tab[0].getChangedSyncDelayType() : -1;
        });
        tab[0].deRegisterObserver();
        assertTrue(new ErrorWrapper(group.DestroyCloneView()).getSuccess());
        assertArrayEquals(new int[] { 0, 0 }, chosen);
    }

    @Test
    public void cloneGroupKeepsANewQuiesceThreshold() throws Exception {
        // the Properties dialog's Apply (it was refused: SetProperties not supported), read again as a reopen does
        SubsystemWrapper system = new SubsystemWrapper(NaviScope.getSelectedSubsystemScope());
        CloneViewWrapper group = CloneViewUtility.GetCloneFeature(system).GetCloneViews()[0];
        assertTrue(new ErrorWrapper(group.SetProperties(group.GetCloneViewName(), group.GetCloneViewDescription(), 95, false)).getSuccess());
        assertEquals(95, CloneViewUtility.GetCloneFeature(system).GetCloneViews()[0].GetSyncTransTime());
        assertTrue(new ErrorWrapper(group.SetProperties(group.GetCloneViewName(), group.GetCloneViewDescription(), 60, false)).getSuccess());
    }

    @Test
    public void reservedLunTakenOutOfThePoolIsOfferedAgain() throws Exception {
        INaviObject system = NaviScope.getSelectedSubsystemScope();
        JNaviSnap_CachePool pool = JNaviSnap_SnapViewFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance()
            .getSubsystemFeatureByName(system, "NaviSnap_SnapViewFeature")).NaviSnap_FeatureHasCachePool(null)[0];
        String[] lun = { lunNamed(JEV_SPSubsystemFactory.Create(system), "Reserved LUN 11").WWN() };
        assertTrue(pool.RemoveLUList(lun, true).success());
        navigate("DATA_PROTECTION", "RESERVED_LUN_POOL");
        click(waitFor(() -> button(null, "Configure")));
        // the Configure dialog's available LUNs (Name, Capacity, Drive Type) hold it (it was never offered again)
        Window dialog = waitFor(() -> window("Configure Reserved LUN Pool"));
        waitFor(() -> {
            for (Component c : SystemJobsStandInTest.components(dialog)) {
                for (int r = 0; c instanceof JTable && ((JTable) c).getColumnCount() > 2 && ((JTable) c).getColumnName(2).startsWith("Drive") && r < ((JTable) c).getRowCount(); r++) {
                    if (String.valueOf(((JTable) c).getValueAt(r, 0)).contains("Reserved LUN 11")) {
                        return true;
                    }
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(dialog::dispose);
        assertTrue(pool.AddLUList(lun, true).success());
    }

    @Test
    public void reservedLunAddedAndRemovedAgainTellsWhyThePoolIsNotChanged() throws Exception {
        navigate("DATA_PROTECTION", "RESERVED_LUN_POOL");
        click(waitFor(() -> button(null, "Configure")));
        Window dialog = waitFor(() -> window("Configure Reserved LUN Pool"));
        // Add LUN with an available LUN (Yes to the question about vault disks, if asked), Remove LUN with it, OK, Yes
        JTable available = waitFor(() -> tableWith(dialog, true, null));
        String lun = String.valueOf(available.getValueAt(0, 0));
        pressRow(available, 0);
        click(waitFor(() -> button(dialog, "Add LUN")));
        JTable pool = waitFor(() -> {
            AbstractButton yes = button(null, "Yes");
            if (yes != null) {
                SwingUtilities.invokeAndWait(yes::doClick);
            }
            return tableWith(dialog, false, lun);
        });
        for (int r = 0; r < pool.getRowCount(); r++) {
            if (lun.equals(String.valueOf(pool.getValueAt(r, 0)))) {
                pressRow(pool, r);
            }
        }
        click(waitFor(() -> button(dialog, "Remove LUN")));
        click(waitFor(() -> button(dialog, "OK")));
        click(waitFor(() -> button(null, "Yes")));
        Window message = waitFor(() -> windowWith("The reserved LUN pool could not be changed."));
        assertEquals("The reserved LUN pool could not be changed. There is no change to apply.",
            ((JTextComponent) text(message, "The reserved")).getText());
        SwingUtilities.invokeAndWait(message::dispose);
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    /** The Configure dialog's table of available LUNs (Name, Capacity, Drive Type) or of the pool's LUNs, holding the LUN (any, for null). */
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

    @Test
    public void consistencyGroupMenuOpensItsProperties() throws Exception {
        // a snapshot consistency group of pool LUN 5 (Create Consistency Group's call), its menu's Properties
        INaviObject system = NaviScope.getSelectedSubsystemScope();
        JEMC_UEM_AdvancedSnapsBLService snaps = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(
            SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(system, "EMC_UEM_AdvancedSnapsBLService"));
        assertEquals(0, snaps.CreateCG(new String[] { "5" }, "Nightly", "", false, new JEMC_UEM_Error[1]));
        IFxActionSource[] group = { (IFxActionSource) CIMVNXSnapshotRelatedDummyObject.getCGbyName("Nightly").getInstanceName() };
        FxMenu menu = ((IFxMenuService) FxServiceFactory.getService("MenuService")).getMenu(group);
        menu.setMenuSource(group);
        SwingUtilities.invokeLater(menuItem(menu, "Properties")::doClick);
        SwingUtilities.invokeAndWait(waitFor(() -> windowShowing("Nightly"))::dispose);
    }

    @Test
    public void reservedLunPropertiesOpenTheLun() throws Exception {
        navigate("DATA_PROTECTION", "RESERVED_LUN_POOL");
        JTable free = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : SystemJobsStandInTest.components(w)) {
                    if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() > 0
                        && String.valueOf(((JTable) c).getValueAt(0, 0)).contains("Reserved LUN")) {
                        return (JTable) c;
                    }
                }
            }
            return null;
        });
        pressRow(free, 0);
        click(waitFor(() -> button(null, "Properties")));
        // the LUN's properties, its name in the General tab, which is filled to its end: the default owner SP A chosen
        Window properties = waitFor(() -> windowShowing("Reserved LUN 10"));
        waitFor(() -> {
            boolean[] chosen = { false };
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : SystemJobsStandInTest.components(properties)) {
                    chosen[0] |= c instanceof JRadioButton && "SP A".equals(((JRadioButton) c).getText()) && ((JRadioButton) c).isSelected();
                }
            });
            return chosen[0];
        });
        SwingUtilities.invokeAndWait(properties::dispose);
    }

    private static JMenuItem menuItem(FxMenu menu, String text) {
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
                return (JMenuItem) c;
            }
        }
        return null;
    }

    /** The showing window with a text field or area that shows the text. */
    private static Window windowShowing(String text) {
        for (Window w : Window.getWindows()) {
            for (Component c : w.isShowing() ? SystemJobsStandInTest.components(w) : new ArrayList<Component>()) {
                if (c instanceof JTextComponent && c.isShowing() && text.equals(((JTextComponent) c).getText())) {
                    return w;
                }
            }
        }
        return null;
    }

    private static List<String> available(CloneFeatureWrapper feature) throws Exception {
        List<String> names = new ArrayList<String>();
        for (LunWrapper lun : feature.GetAvailableLUs()) {
            names.add(lun.getCIMObject().getPropertyValueByName("Name"));
        }
        return names;
    }

    private static JEV_LUN lunNamed(JEV_SPSubsystem system, String name) throws Exception {
        for (JEV_LUN lun : system.EV_HasLUN(new String[] { "Name", "WWN" })) {
            if (name.equals(lun.Name())) {
                return lun;
            }
        }
        return null;
    }
}
