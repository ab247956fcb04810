package com.emc.navisphere.gui.plugins.manager.misc;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.guitoolkit.listmenu.FxListMenuItem;

/**
 * The jobs offered only in states of the system that the shipped data has not: against the stand-in
 * array with standin/psm.xml (a K10 system whose persistent storage manager needs initializing), the
 * system marked faulted with a faulted battery.
 */
public class SystemStatesJobsTest {

    @BeforeClass
    public static void logIn() throws Exception {
        // The temporary file includes the shipped resource and then adds the subsystem and
        // battery.a instances with IsFaulted set to true, the battery also with the state string
        // Faulted.
        File data = File.createTempFile("psm", ".xml");
        Files.write(data.toPath(), ("<array><include resource=\"/standin/psm.xml\"/>"
            + "<instance class=\"EV_ExpandableSubsystem\" key=\"subsystem\"><p name=\"IsFaulted\" type=\"boolean\">true</p></instance>"
            + "<instance class=\"EV_BatteryDevice\" key=\"battery.a\"><p name=\"IsFaulted\" type=\"boolean\">true</p>"
            + "<p name=\"StateString\" type=\"string\">Faulted</p></instance></array>").getBytes("UTF-8"));
        // Logs in to the given address with the temporary file as the array's data, once for the
        // whole class.
        SystemJobsStandInTest.logIn("127.0.0.23", data.getPath());
    }

    @Test
    public void initializeArrayBindsThePsmLunAndIsNoLongerOffered() throws Exception {
        task("Initialize Array", "SYSTEM", "SYSTEM_INFORMATION");
        // waitFor polls until the dialog with this title is open and returns the window, so later
        // lookups are scoped to it.
        Window dialog = waitFor(() -> window("Bind Persistent Storage Manager LUN"));
        // the RAID types the free disks of the SP enclosure allow, RAID 5 chosen
        assertNotNull(waitFor(() -> {
            // Returning null for every non-matching component keeps waitFor polling until a combo
            // box in the dialog has Raid5 selected.
            for (Component c : components(dialog)) {
                if (c instanceof JComboBox && "Raid5".equals(((JComboBox<?>) c).getSelectedItem())) {
                    return c;
                }
            }
            return null;
        }));
        // the PSM LUN's row shows its size, number and RAID group
        assertNotNull(waitFor(() -> text(dialog, "LUN ID: 223")));
        click(waitFor(() -> button(dialog, "OK")));
        // The bind is only started after Yes on this confirmation, and the success window below
        // must be closed with OK.
        Window confirm = waitFor(() -> windowWith("The private LUN for the Persistent Storage Manager will be bound."));
        click(button(confirm, "Yes"));
        assertNotNull(waitFor(() -> text(window("Success: Bind Persistent Storage Manager LUN"), "The Persistent Storage Manager LUN 223 was bound. Success")));
        click(buttonIn("Success: Bind Persistent Storage Manager LUN", "OK"));
        // Waiting for the dialog to close keeps the RAID group table from being read before the
        // bind has finished.
        waitFor(() -> !dialog.isShowing());
        // the LUN's 2048 MB are taken from its RAID group's free capacity as blocks (2048 a MB)
        navigate("STORAGE", "STORAGE_POOLS", "RAIDGROUPS");
        JTable groups = waitFor(() -> table(null, 3));
        // A US integer format parses the grouped block counts, for example "4,194,304" to 4194304.
        // String.valueOf covers cells that are not strings.
        NumberFormat blocks = NumberFormat.getIntegerInstance(Locale.US);
        // The difference between columns 6 and 7 of row 2 must equal 2048 MB × 2048 blocks =
        // 4194304 blocks.
        assertNotNull(waitFor(() -> blocks.parse(String.valueOf(groups.getValueAt(2, 6))).longValue()
            - blocks.parse(String.valueOf(groups.getValueAt(2, 7))).longValue() == 2048L * 2048));
        // the manager is initialized: the page, opened again, offers the job no more
        navigate("SYSTEM", "HARDWARE");
        // Leaving for another page and coming back makes the System Information page list its
        // tasks again from the current state.
        navigate("SYSTEM", "SYSTEM_INFORMATION");
        // Both conditions are needed: Classic CLI showing proves the task list has loaded, so the
        // absence of Initialize Array is not just an empty page.
        assertNotNull(waitFor(() -> item("Enable or Disable Classic CLI") && !item("Initialize Array")));
    }

    @Test
    public void dpePropertiesShowItsSpeeds() throws Exception {
        hardwareComponents();
        JTable parts = waitFor(() -> {
            JTable t = table(null, 17);
            // Returning null until the table has a DPE row makes waitFor retry while the hardware
            // list is still filling.
            return t != null && SystemHardwareJobsTest.row(t, "DPE") >= 0 ? t : null;
        });
        openRow(parts, SystemHardwareJobsTest.row(parts, "DPE"));
        Window dpe = waitFor(() -> window("StandInArray - DPE Properties"));
        JTable rows = waitFor(() -> table(dpe, 4));
        assertEquals("6 Gbps", rows.getValueAt(0, 1));
        assertEquals("6 Gbps", rows.getValueAt(1, 1));
        // Disposing on the event thread closes the properties window so later window lookups by
        // title do not find it.
        SwingUtilities.invokeAndWait(dpe::dispose);
    }

    @Test
    public void faultsListTheFaultedPartsOfTheSystem() throws Exception {
        task("Faults", "SYSTEM", "MONITORING_AND_ALERTS");
        Window faults = waitFor(() -> window("Faults"));
        JTextComponent report = (JTextComponent) waitFor(() -> text(faults, "StandInArray"));
        // The whole trimmed report must match, so the battery added in the data file is the only
        // fault listed after the array name.
        assertEquals("StandInArray\nEnclosure SPE Battery A: Faulted", report.getText().trim());
        SwingUtilities.invokeAndWait(faults::dispose);
    }

    @Test
    public void faultsDialogKeepsItsKindWhenAHostsFaultsDialogIsMadeBeforeItReads() throws Exception {
        // A second dialog of another kind is built before the first is shown. The test then
        // requires the first dialog to still report the system's faults. Checked exceptions are
        // wrapped because a Runnable cannot throw them.
        SwingUtilities.invokeAndWait(() -> {
            try {
                JNfxFaultsDialog all = new JNfxFaultsDialog(null, JNfxFaultsDialog.ALL);
                new JNfxFaultsDialog(null, JNfxFaultsDialog.SERVER_FAULTS);
                all.showModelessWindow(null, null, false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        Window faults = waitFor(() -> window("Faults"));
        JTextComponent report = (JTextComponent) waitFor(() -> text(faults, "StandInArray"));
        assertEquals("StandInArray\nEnclosure SPE Battery A: Faulted", report.getText().trim());
        SwingUtilities.invokeAndWait(faults::dispose);
    }

    @Test
    public void alpaChangeSetsThePortsScsiId() throws Exception {
        Window sp = SystemHardwareJobsTest.spATab("ALPA");
        // Change... reads the SCSI ID of port 0 from the SP (its preferred loop ID), and sets the one typed
        click(waitFor(() -> button(sp, "Change...")));
        // The field holding 0 is the port's current SCSI ID. It lives in a window of its own, so
        // every open window is searched.
        JTextField id = waitFor(() -> shownField("0"));
        SwingUtilities.invokeAndWait(() -> id.setText("12"));
        click(button(SwingUtilities.getWindowAncestor(id), "OK"));
        click(button(waitFor(() -> windowWith("The SP must reboot")), "Yes"));
        // Waiting for the field to stop showing means the change dialog has closed before
        // Change... is pressed again.
        waitFor(() -> !id.isShowing());
        click(waitFor(() -> button(sp, "Change...")));
        // Reopening with 12 in the field shows that the typed value was kept. Cancel then leaves
        // it unchanged.
        JTextField again = waitFor(() -> shownField("12"));
        click(button(SwingUtilities.getWindowAncestor(again), "Cancel"));
        SwingUtilities.invokeAndWait(sp::dispose);
        // only the port's SCSI ID: the system keeps its serial number
        task("System Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window props = waitFor(() -> window("StandInArray - Storage System Properties"));
        assertNotNull(waitFor(() -> field(props, "APM00000000001")));
        SwingUtilities.invokeAndWait(props::dispose);
    }

    private static JTextField shownField(String value) {
        // Returns the first matching field over all windows, or null, so that waitFor retries.
        for (Window w : Window.getWindows()) {
            JTextField f = field(w, value);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Whether the page shows the task of the title. */
    static boolean item(String title) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                // Only items that are showing count, so a task of a page that is not on screen
                // does not match.
                if (c instanceof FxListMenuItem && c.isShowing() && text((FxListMenuItem) c, title) != null) {
                    return true;
                }
            }
        }
        return false;
    }
}
