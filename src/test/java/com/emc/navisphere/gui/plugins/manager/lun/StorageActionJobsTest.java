/*
 * Drives storage jobs as a user would, after the same login as StorageJobsTest, and shares its
 * _subsystem. press navigates to a page, selects a row and clicks a button. answer waits for a
 * message and clicks its reply until it closes. shown finds the window displaying a given text.
 * Each test then checks the result on the model through the wrapper classes or raw associations.
 * All tests share one session, and several undo what they change: tiering is turned off again,
 * RAID groups 2 and 10 are destroyed, and the LUN's policy is set a second time.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import static com.emc.navisphere.gui.plugins.manager.lun.StorageJobsTest._subsystem;
import static com.emc.navisphere.gui.plugins.manager.lun.StorageJobsTest.button;
import static com.emc.navisphere.gui.plugins.manager.lun.StorageJobsTest.components;
import static com.emc.navisphere.gui.plugins.manager.lun.StorageJobsTest.waitFor;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.plugins.manager.misc.DiskHelperClass;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Task;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

/**
 * The storage jobs the pool, RAID group, LUN and disk pages name, pressed as a user presses them (logged in to
 * the stand-in array as StorageJobsTest logs in).
 */
public class StorageActionJobsTest {

    @BeforeClass
    public static void logIn() throws Exception {
        // Reuses StorageJobsTest's login, so _subsystem and the GUI are the ones that class set
        // up.
        StorageJobsTest.logIn();
    }

    @Test
    public void poolTieringOnRelocationStartedAtTheRateChosenStoppedThenTieringOff() throws Exception {
        // Looked up before the GUI work, so the same wrapper can be queried after each step.
        JNaviProvision_ThinPool pool = pool("Pool 1");
        press("Pool 1", "Tiering On", "STORAGE", "STORAGE_POOLS", "THINPOOLS");
        answer("Auto-tiering is turned on for these storage pools", "Yes");
        answer("Auto-tiering was turned on.", "OK");
        // The ternary turns false into null, so waitFor keeps polling until tiering reports on.
        assertTrue(waitFor(() -> AutoTieringHelper.isAutoTieringOn(pool) ? true : null));

        press("Pool 1", "Start Relocation", "STORAGE", "STORAGE_POOLS", "THINPOOLS");
        Window start = waitFor(() -> shown("Data relocation starts on these storage pools"));
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(start)) {
                if (c instanceof JComboBox) {
                    JComboBox<?> combo = (JComboBox<?>) c;
                    // For each combo box: Medium becomes High, 8 becomes 2, and anything else is
                    // reset to its own selection. The asserts below check what the task stored for
                    // those choices.
                    combo.setSelectedItem("Medium".equals(combo.getSelectedItem()) ? "High" : "8".equals(combo.getSelectedItem()) ? "2" : combo.getSelectedItem());
                }
            }
        });
        // invokeLater lets a modal message opened by the click run without blocking this thread,
        // which must answer it.
        SwingUtilities.invokeLater(button(start, "OK")::doClick);
        answer("Data relocation was started.", "OK");
        // Takes the first of the pool's tasks. The association is read after the start, so the new
        // task is included.
        JNaviAutoTiering_Task task = pool.NaviStorage_HasAutoTieringTask(null)[0];
        assertTrue(new AutoTieringHelper().isRelocationTaskActive(task));
        assertEquals("3", task.getNaviObject().getPropertyValueByName("throttleRate"));
        assertEquals("120", task.getNaviObject().getPropertyValueByName("durationMinutes"));

        press("Pool 1", "Stop Relocation", "STORAGE", "STORAGE_POOLS", "THINPOOLS");
        answer("Data relocation stops on these storage pools", "Yes");
        answer("Data relocation was stopped.", "OK");
        // After Stop, the association returns null rather than an empty array.
        assertNull(pool.NaviStorage_HasAutoTieringTask(null));

        press("Pool 1", "Tiering Off", "STORAGE", "STORAGE_POOLS", "THINPOOLS");
        answer("Auto-tiering is turned off for these storage pools", "Yes");
        answer("Auto-tiering was turned off.", "OK");
        assertFalse(AutoTieringHelper.isAutoTieringOn(pool));
    }

    @Test
    public void poolNotExpandingRefusesCancelExpansion() throws Exception {
        // Pool 0 is not being expanded, so the job answers with a message naming the pool instead
        // of cancelling.
        press("Pool 0", "Cancel Expansion", "STORAGE", "STORAGE_POOLS", "THINPOOLS");
        answer("Pool 0: The storage pool is not being expanded.", "OK");
    }

    @Test
    public void createLunDialogFindsItsGroupsPoolsAndSizesAndNamesALunByItsNumber() throws Exception {
        // what the Create LUN dialog of a RAID group or pool reads: the groups of a RAID type, the pool by name,
        // the largest LUN each takes for the number of LUNs asked
        JEV_RAIDGroup[] groups = _subsystem.getRaidGroupFeature().EV_HasRAIDGroup(
            new String[] { "RAIDGroupID", "LegalRAIDTypes", "LargestUnboundSegmentSize" });
        // The helpers take raw objects, so each wrapper's object is collected in the same order.
        INaviObject[] rgs = new INaviObject[groups.length];
        for (int i = 0; i < groups.length; i++) {
            rgs[i] = groups[i].getNaviObject();
        }
        // Group 1 must be offered for RAID type 3.
        assertTrue(BindUtility.GetRaidGroups(_subsystem.getNaviObject(), rgs, 3).contains("1"));
        long[] size = new long[1];
        // Expected to be half of groups[1]'s largest unbound segment; a 1000 segment gives 500.
        // This assumes groups[1] is the group numbered 1.
        assertEquals(groups[1].LargestUnboundSegmentSize() / 2,
            _subsystem.getRaidGroupFeature().GetMaxBindCapacityPerLUNValue(1, 2, 3, 0, 128, size));
        JNaviProvision_ThinPool pool = _subsystem.getThinFeature().GetThinPoolByName("Pool 1");
        // Refreshed first, so freeCapacity is read from the array, not from a cached value.
        pool.refreshProperties(new String[] { "freeCapacity" });
        // Half the free capacity: 1000 free gives 500.
        assertEquals(pool.freeCapacity() / 2, BindUtility.getActualSupportedLUNSize(pool, 2));
        // The label pattern fills in the number: 4 gives LUN 4.
        assertEquals("LUN 4", new MessageFormat(new JNfxResourceManager("BindLun").getString("BIND_STR_LUN_LABEL")).format(new Object[] { "4" }));
    }

    @Test
    public void createLunDialogListsRaidGroupNumbersInNumberOrder() throws Exception {
        // RAID 1 groups 2 and 10 made of free disks: the Create LUN dialog's RAID group list shows 2 before 10
        JEV_RAIDGroupFeature feature = _subsystem.getRaidGroupFeature();
        // At least four free disks are needed for the two groups below.
        JEV_DiskDevice[] free = _subsystem.getProvisionFeature().GetAvailableDisks(new String[] { "Name" }, 1);
        // Group 2 is created first and group 10 second, so creation order alone cannot account for
        // the result.
        assertTrue(feature.CreateRAIDGroupWithPowerSavingSetting(new JEV_DiskDevice[] { free[0], free[1] }, 2L, 0, true, 3L, false).Success());
        assertTrue(feature.CreateRAIDGroupWithPowerSavingSetting(new JEV_DiskDevice[] { free[2], free[3] }, 10L, 0, true, 3L, false).Success());
        // The try starts only after both creations succeed, so the finally block always finds both
        // groups to destroy.
        try {
            JEV_RAIDGroup[] groups = feature.EV_HasRAIDGroup(new String[] { "RAIDGroupID", "LegalRAIDTypes" });
            INaviObject[] rgs = new INaviObject[groups.length];
            for (int i = 0; i < groups.length; i++) {
                rgs[i] = groups[i].getNaviObject();
            }
            Vector<?> ids = BindUtility.GetRaidGroups(_subsystem.getNaviObject(), rgs, 3);
            // A plain string sort would put "10" before "2", so this order holds only if the ids
            // are sorted as numbers. The message prints the whole list on failure.
            assertTrue(String.valueOf(ids), ids.indexOf("2") >= 0 && ids.indexOf("2") < ids.indexOf("10"));
        } finally {
            // Runs even when the order check fails, leaving the shared system as it was.
            assertTrue(feature.GetRAIDGroupByNumber(2L).Destroy().Success());
            assertTrue(feature.GetRAIDGroupByNumber(10L).Destroy().Success());
        }
    }

    @Test
    public void raidGroupPowerSavingsAllowed() throws Exception {
        press("1", "Power Savings", "STORAGE", "STORAGE_POOLS", "RAIDGROUPS");
        AbstractButton allow = waitFor(() -> button(null, "Allow power savings"));
        // The check box is clicked and the change applied before OK is looked up in the same
        // window.
        SwingUtilities.invokeAndWait(allow::doClick);
        // invokeLater, because OK opens a confirmation that answer must then handle.
        SwingUtilities.invokeLater(button(SwingUtilities.getWindowAncestor(allow), "OK")::doClick);
        answer("These changes will be applied.", "Yes");
        answer("Success", "OK");
        // Reads the RAID groups fresh from the association each time and returns group 1's
        // power-saving value. Null keeps waitFor polling until group 1 is reported.
        assertEquals("true", waitFor(() -> {
            for (INaviObject rg : CIMAPI.NaviValuesToNaviObjects(_subsystem.getRaidGroupFeature().getNaviObject()
                .associators("EV_HasRAIDGroup", "EV_RAIDGroup", new String[] { "RAIDGroupID", "RGUserDefinedPowerSaving" }))) {
                if ("1".equals(rg.getPropertyValueByName("RAIDGroupID"))) {
                    return rg.getPropertyValueByName("RGUserDefinedPowerSaving");
                }
            }
            return null;
        }));
    }

    @Test
    public void diskCopiedToAHotSpareOnceSecondTimeRefused() throws Exception {
        // The first available disk. It is copied below and not put back.
        INaviObject disk = _subsystem.getProvisionFeature().GetAvailableDisks(new String[] { "Name" }, 1)[0].getNaviObject();
        // its confirmation key was written with a soft hyphen: the key itself showed
        assertEquals("Disk " + disk.getPropertyValueByName("Name") + ": Its data is copied to a hot spare, which then takes its place.",
            MessageFormat.format(new JNfxResourceManager("DiskProperties").getString("PROACTIVE_CONFIRMATION_FORMAT"),
                disk.getPropertyValueByName("Name"), new JNfxResourceManager("DiskProperties").getString("PROACTIVE_MEG_CONFIRM")));
        // as Copy to Hot Spare sends it once confirmed: the copy starts, a second one is refused
        assertTrue(new ErrorWrapper(disk.executeMethod("InitiateProactiveSpare", new INaviActualParameter[0], null)).getSuccess());
        // Refreshed so isCopying reads the new sparing flag, not the value from before the copy.
        disk.refreshProperties(new String[] { "IsDiskProactiveSparing" });
        assertTrue(DiskHelperClass.isCopying(disk));
        // The same call again must fail, and its reason is checked word for word.
        ErrorWrapper again = new ErrorWrapper(disk.executeMethod("InitiateProactiveSpare", new INaviActualParameter[0], null));
        assertFalse(again.getSuccess());
        assertEquals("The disk is already being copied to a hot spare.", again.Why());
    }

    @Test
    public void poolLunTieringPolicySetFromItsMenuIsKept() throws Exception {
        // The first LUN the system reports through EV_HasMLU.
        INaviObject lun = CIMAPI.NaviValuesToNaviObjects(_subsystem.getNaviObject().associators("EV_HasMLU", "EV_MLU", new String[] { "Name" }))[0];
        // Tiering Policy > Lowest available tier
        SwingUtilities.invokeLater(() -> LunActionsHelper.doActionSetAutoTieringPolicy(new INaviObject[] { lun }, 2, 2));
        // Each call asks for confirmation, then reports success. Both are answered in turn.
        answer("The tiering policy will be set to Lowest available tier.", "Yes");
        answer("The tiering policy was set.", "OK");
        // Both values are refreshed, since the job sets both.
        lun.refreshProperties(new String[] { "AutoTieringPolicy", "TierPlacementPreference" });
        assertEquals("2", lun.getPropertyValueByName("AutoTieringPolicy"));
        assertEquals("2", lun.getPropertyValueByName("TierPlacementPreference"));
        // A second change, to 3 and 3. Its confirmation is matched only by its common start.
        SwingUtilities.invokeLater(() -> LunActionsHelper.doActionSetAutoTieringPolicy(new INaviObject[] { lun }, 3, 3));
        answer("The tiering policy will be set to", "Yes");
        answer("The tiering policy was set.", "OK");
    }

    /**
     * Returns null when no pool has that name, which makes the caller's later use fail.
     */
    private static JNaviProvision_ThinPool pool(String name) throws Exception {
        for (JNaviProvision_ThinPool p : _subsystem.getThinFeature().NaviProvision_ThinFeatureHasThinPools(new String[] { "niceName" })) {
            if (name.equals(p.niceName())) {
                return p;
            }
        }
        return null;
    }

    /** Opens the page, selects the row whose first column reads row, and presses the button. */
    private static void press(String row, String buttonText, String... path) throws Exception {
        // Navigation needs the selected scope's id first, then the page path. For example,
        // "STORAGE", "STORAGE_POOLS", "THINPOOLS" gives {scope id, STORAGE, STORAGE_POOLS,
        // THINPOOLS}.
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        Object[] at = new Object[path.length + 1];
        at[0] = layout.getSelectedScope().getScopeUniqueID();
        System.arraycopy(path, 0, at, 1, path.length);
        // Run on the event thread and waited for, so the page starts loading before the search.
        SwingUtilities.invokeAndWait(() -> ((IFxNavigationService) FxServiceFactory.getService("NavigationService"))
            .navigateToScope(new FxNavigationInformation(at)));
        // Polled until a row matches and its button is found. A null result keeps waitFor waiting
        // for the page to fill.
        AbstractButton pressed = waitFor(() -> {
            AbstractButton[] found = new AbstractButton[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : components(((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer())) {
                    // Only showing tables are searched, row by row, so tables of pages already
                    // left are skipped.
                    for (int r = 0; c instanceof JTable && c.isShowing() && r < ((JTable) c).getRowCount(); r++) {
                        Object value = ((JTable) c).getValueAt(r, 0);
                        // First-column cells may be JLabels or plain values. Both are read as
                        // trimmed text before comparing.
                        if (row.equals((value instanceof JLabel ? ((JLabel) value).getText() : String.valueOf(value)).trim())) {
                            ((JTable) c).setRowSelectionInterval(r, r);
                            // The button is looked up only after the row is selected. If several
                            // rows match, the last one wins.
                            found[0] = button(null, buttonText);
                        }
                    }
                }
            });
            return found[0];
        });
        // invokeLater, so a modal dialog opened by the button does not block the caller, which
        // goes on to answer it.
        SwingUtilities.invokeLater(pressed::doClick);
    }

    /** Waits for the message starting with text and answers it with the button. */
    private static void answer(String text, String buttonText) throws Exception {
        // First the window showing the text, then the reply button inside it.
        Window message = waitFor(() -> shown(text));
        AbstractButton answer = waitFor(() -> button(message, buttonText));
        SwingUtilities.invokeLater(answer::doClick);
        // Returns only once that window is hidden or no longer the one showing the text.
        // Otherwise, when two messages in a row share the same start, as with "The tiering policy
        // was set.", the next answer could click the old window again.
        waitFor(() -> message.isShowing() && shown(text) == message ? null : true);
    }

    private static Window shown(String text) {
        for (Window w : Window.getWindows()) {
            // Hidden windows contribute no components, so closed dialogs never match.
            for (Component c : w.isShowing() ? components(w) : new java.util.ArrayList<Component>()) {
                // Only text fields and labels are read. Other components give null and are
                // skipped.
                String shown = c instanceof JTextComponent ? ((JTextComponent) c).getText() : c instanceof JLabel ? ((JLabel) c).getText() : null;
                // A prefix match, so callers may pass just the start of a long message.
                if (shown != null && c.isShowing() && shown.startsWith(text)) {
                    return w;
                }
            }
        }
        return null;
    }
}
