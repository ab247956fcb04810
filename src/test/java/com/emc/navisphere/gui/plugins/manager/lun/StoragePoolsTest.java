/*
 * Tests Create Storage Pool and pool refusals, logged in through StorageJobsTest and using its
 * window-search helpers. The first test finds the create dialog by its RAID1 combo box and creates
 * one pool with Apply and a second with OK, then checks their disks. The second test calls the
 * pool feature directly to read refusal reasons. The third trespasses a pool LUN, makes a snapshot
 * LUN and adds it to group db01, then finds it in that group's properties dialog. Swing state is
 * read and changed only through invokeAndWait or invokeLater, and widgets are found by polling all
 * open windows with waitFor.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import static com.emc.navisphere.gui.plugins.manager.lun.StorageJobsTest._subsystem;
import static com.emc.navisphere.gui.plugins.manager.lun.StorageJobsTest.button;
import static com.emc.navisphere.gui.plugins.manager.lun.StorageJobsTest.components;
import static com.emc.navisphere.gui.plugins.manager.lun.StorageJobsTest.show;
import static com.emc.navisphere.gui.plugins.manager.lun.StorageJobsTest.waitFor;
import static org.junit.Assert.*;
import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.Test;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupPropertyEnhancedDialog;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupUtility;
import com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolDialog;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_DLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;

/**
 * Logged in to the stand-in array (as StorageJobsTest logs in): pools made by the Create Storage
 * Pool dialog one after the other, a pool refused without disks or while it holds LUNs, and what
 * the LUN pages read of a trespassed pool LUN and of a snapshot mount point in a storage group.
 */
public class StoragePoolsTest {
    /**
     * Runs once before any test, because every test reads the imported _subsystem that this shared
     * login prepares.
     */
    @BeforeClass
    public static void logIn() throws Exception {
        StorageJobsTest.logIn();
    }

    @Test
    public void secondPoolOfTheCreateDialogAfterApplyGetsTheDisksChosenAutomatically() throws Exception {
        // The names of pools that already exist are saved first, so that afterwards only the pools
        // this test made are picked out and destroyed.
        JNaviProvision_ThinFeature thin = _subsystem.getThinFeature();
        List<String> before = new ArrayList<String>();
        for (JNaviProvision_ThinPool p : thin.NaviProvision_ThinFeatureHasThinPools(new String[] { "niceName" })) {
            before.add(p.niceName());
        }
        show(new CreateStoragePoolDialog(), _subsystem.getNaviObject(), new INaviObject[] { _subsystem.getNaviObject() });
        // RAID1: two of the four free disks, chosen automatically; Apply makes the pool and keeps the dialog open
        JComboBox raid = waitFor(() -> {
            // Scans every window's components and returns null when nothing matches yet.
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    // The type, showing and enabled checks are part of the loop bound, so any
                    // component that is not a showing, enabled JComboBox runs zero iterations.
                    for (int i = 0; c instanceof JComboBox && c.isShowing() && c.isEnabled() && i < ((JComboBox) c).getItemCount(); i++) {
                        if ("RAID1".equals(((JComboBox) c).getItemAt(i))) {
                            return (JComboBox) c;
                        }
                    }
                }
            }
            return null;
        });
        // Later lookups of the disk table and buttons are limited to this dialog, the window that
        // holds the combo box.
        Window dialog = SwingUtilities.getWindowAncestor(raid);
        // The selection is made on the event thread, and the disk list changes only afterwards, so
        // the next line polls for it.
        SwingUtilities.invokeAndWait(() -> raid.setSelectedItem("RAID1"));
        // The list is returned once exactly two disks show, for example two of four free disks
        // chosen for RAID1. disksShown is called a second time to get the returned value.
        List<String> first = waitFor(() -> disksShown(dialog).size() == 2 ? disksShown(dialog) : null);
        create(dialog, "Apply");
        // the refresh chooses the two disks left, as a new dialog would; OK makes the second pool of them
        List<String> second = waitFor(() -> {
            // Only the first disk of the earlier choice is checked. For example, first = [disk 1,
            // disk 2] and shown = [disk 3, disk 4] passes, while [disk 1, disk 3] keeps waiting.
            List<String> shown = disksShown(dialog);
            return shown.size() == 2 && !shown.contains(first.get(0)) ? shown : null;
        });
        create(dialog, "OK");
        // Each pool missing from the earlier list is one this test made. Its disk names are
        // recorded and the pool is destroyed at once, so the pools are gone before any assert
        // below can fail.
        List<List<String>> made = new ArrayList<List<String>>();
        for (JNaviProvision_ThinPool p : thin.NaviProvision_ThinFeatureHasThinPools(new String[] { "niceName" })) {
            if (!before.contains(p.niceName())) {
                List<String> disks = new ArrayList<String>();
                for (JEV_DiskDevice d : p.NaviProvision_ThinPoolHasDisks(new String[] { "Name" })) {
                    disks.add(d.getNaviObject().getPropertyValueByName("Name"));
                }
                made.add(disks);
                assertTrue(p.DestroyThinPool(false).success());
            }
        }
        // There must be exactly two new pools of two disks each. One of them must hold every disk
        // the refreshed dialog showed, and first and second go into the failure message.
        assertEquals(2, made.size());
        assertTrue(made.toString(), made.get(0).size() == 2 && made.get(1).size() == 2);
        assertTrue(made.toString() + first + second, made.get(0).containsAll(second) || made.get(1).containsAll(second));
    }

    @Test
    public void poolWithoutDisksAndDeleteOfAPoolHoldingALunAreRefused() throws Exception {
        JNaviProvision_ThinFeature thin = _subsystem.getThinFeature();
        // The pool count is taken first so the last line can check that neither refused call added
        // or removed a pool.
        int pools = thin.NaviProvision_ThinFeatureHasThinPools(new String[] { "niceName" }).length;
        // Only the reason given for an empty disk array is checked here. The other arguments are
        // passed exactly as written.
        assertEquals("A storage pool needs disks; none were chosen.", thin.CreateStoragePoolRockies("No Disks", "", new INaviInstanceName[0],
            new long[] { 0, 3, 0 }, new long[] { 0, -1, 0 }, 70, null, 1, 60, 80, 20, 30, false, false, false, 0, 2, 0, 0).why());
        // Pools > Delete of Pool 0, which holds Pool LUN 5: the reason the delete action shows
        JNaviProvision_ThinPool pool0 = null;
        // Keeps the pool named Pool 0, and a later match would replace an earlier one. If none
        // matches, pool0 stays null.
        for (JNaviProvision_ThinPool p : thin.NaviProvision_ThinFeatureHasThinPools(new String[] { "niceName" })) {
            pool0 = "Pool 0".equals(p.niceName()) ? p : pool0;
        }
        assertEquals("The storage pool holds LUNs; delete them first.", pool0.DestroyThinPool(false).why());
        // Compared with the count taken at the start.
        assertEquals(pools, thin.NaviProvision_ThinFeatureHasThinPools(new String[] { "niceName" }).length);
    }

    @Test
    public void trespassedPoolLunCountsItAndItsMountPointShowsInTheStorageGroupWithItsId() throws Exception {
        // The first pool LUN that the subsystem lists through EV_HasMLU. The test relies on at
        // least one existing.
        JEV_DLU lun = JEV_DLUFactory.Create(CIMAPI.NaviValuesToNaviObjects(
            _subsystem.getNaviObject().associators("EV_HasMLU", "EV_DLU", null))[0], true);
        // The trespass total before the two moves.
        long trespasses = lun.getSumofExplicitTrespasses();
        // Sends one trespass to SP 2 and one back to SP 1, each as its own batch request. The sum
        // should grow by two, for example from 5 to 7.
        for (int sp : new int[] { 2, 1 }) {
            BatchMethodRequest trespass = new BatchMethodRequest();
            trespass.addRequest(new MethodRequest(lun.getNaviObject().getInstanceName(), "Trespass",
                new INaviActualParameter[] { new Param("SPToUse", sp) }));
            trespass.send();
        }
        // the Statistics tab's Trespasses, read again as its Refresh reads them
        lun.getNaviObject().refreshProperties(new String[] { "ExplicitTrespasses_SPA", "ExplicitTrespasses_SPB" });
        // Compared against the refreshed properties, not the total read earlier.
        assertEquals(trespasses + 2, lun.getSumofExplicitTrespasses());
        String name = "Pools SMP " + System.currentTimeMillis();  // a name of its own: a rerun in the program makes another
        // The snapshot LUN is made from this LUN's WWN and default owner, through the first object
        // the MLU association returns.
        assertTrue(lun.NaviProvision_ThinPoolHasMLUs(null)[0].CreateSnapLUWithNumber(lun.WWN(), name, new long[] { -1 },
            lun.DefaultOwner(), 1L, false).success());
        INaviObject smp = null;
        // Finds the new snapshot LUN among the subsystem's EV_SnapLU objects by its unique name.
        for (INaviObject o : CIMAPI.NaviValuesToNaviObjects(_subsystem.getNaviObject().associators("EV_HasSnapLUList", "EV_SnapLU", null))) {
            smp = name.equals(o.getPropertyValueByName("Name")) ? o : smp;
        }
        // Adds the snapshot LUN to storage group db01 through the virtual array feature, and
        // requires success.
        assertTrue(JEV_VirtualArrayFeatureFactory.Create(StorageGroupUtility.getVAFeature(_subsystem.getNaviObject()))
            .GetVirtualArrayByName("db01").AddLUs(new JEV_LU[] { JEV_LUFactory.Create(smp) }).Success());
        INaviObject db01 = null;
        // The db01 group object is looked up among the user-defined groups so the properties
        // dialog can be opened on it.
        for (INaviObject sg : StorageGroupUtility.getUserDefinedStorageGroups(_subsystem.getNaviObject())) {
            db01 = "db01".equals(sg.getPropertyValueByName("Name")) ? sg : db01;
        }
        // db01's Properties, LUNs tab: the mount point among its LUNs, with its number
        show(new StorageGroupPropertyEnhancedDialog(1, db01, _subsystem.getNaviObject()), db01, null);
        // The LUN number the array assigned. The row must show it in column 1 next to the name in
        // column 0.
        String id = smp.getPropertyValueByName("LUNumber");
        JTable selected = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // Only showing windows are searched, so tables left in hidden windows are skipped.
                for (Component c : w.isShowing() ? components(w) : new ArrayList<Component>()) {
                    for (int r = 0; c instanceof JTable && r < ((JTable) c).getRowCount(); r++) {
                        if (name.equals(String.valueOf(((JTable) c).getValueAt(r, 0))) && id.equals(String.valueOf(((JTable) c).getValueAt(r, 1)))) {
                            return (JTable) c;
                        }
                    }
                }
            }
            return null;
        });
        // The click is queued with invokeLater so that closing the dialog does not block this test
        // thread.
        SwingUtilities.invokeLater(button(SwingUtilities.getWindowAncestor(selected), "Cancel")::doClick);
    }

    /** The disks the dialog's disk table lists. */
    private static List<String> disksShown(Window dialog) throws Exception {
        // Reads column 0 of each showing table on the event thread and keeps only cells containing
        // Disk, so other rows and hidden tables are left out.
        List<String> disks = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(dialog)) {
                for (int r = 0; c instanceof JTable && c.isShowing() && r < ((JTable) c).getRowCount(); r++) {
                    String cell = String.valueOf(((JTable) c).getValueAt(r, 0));
                    if (cell.contains("Disk")) {
                        disks.add(cell);
                    }
                }
            }
        });
        return disks;
    }

    /** Presses Apply or OK, confirms, and closes the message that the pool was made. */
    private static void create(Window dialog, String press) throws Exception {
        // The button is awaited because the dialog may still be building it. The click is queued
        // with invokeLater, so a confirmation that opens does not block this thread.
        AbstractButton b = waitFor(() -> button(dialog, press));
        SwingUtilities.invokeLater(b::doClick);
        // Yes answers the confirmation that the click opens.
        AbstractButton yes = waitFor(() -> button(null, "Yes"));
        SwingUtilities.invokeLater(yes::doClick);
        Window message = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : w.isShowing() ? components(w) : new ArrayList<Component>()) {
                    // matches needs the whole text to fit, so any pool name passes, for example
                    // "The storage pool Pool 3 was created."
                    if (c instanceof JTextArea && ((JTextArea) c).getText().matches("The storage pool .* was created\\.")) {
                        return w;
                    }
                }
            }
            return null;
        });
        // Closing the message with OK lets the next step find the dialog again.
        AbstractButton ok = waitFor(() -> button(message, "OK"));
        SwingUtilities.invokeLater(ok::doClick);
    }
}
