package com.emc.navisphere.gui.plugins.manager.misc;

import static com.emc.navisphere.gui.plugins.manager.misc.PortsHostsSecurityJobsTest.answer;
import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.navisphere.gui.plugins.siw.DiskConvert.DiskConvertWizardTest;
import com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner.SpinField;

/**
 * The SP, storage system and hardware jobs of System against the stand-in array with standin/spservice.xml (a
 * system whose SPs can be shut down one at a time, with a foreign enclosure and an NVRAM card from another
 * system): the System Information tasks and the context menus of the Hardware component table's rows.
 */
public class SystemHardwareJobsTest {

    @BeforeClass
    public static void logIn() throws Exception {
        SystemJobsStandInTest.logIn("127.0.0.57", "stubs/src/main/resources/standin/spservice.xml");
    }

    @Test
    public void spShutDownReadsNotPresent() throws Exception {
        task("Shut Down SP B", "SYSTEM", "SYSTEM_INFORMATION");
        assertNotNull(waitFor(() -> text(window("Confirm: Shut Down SP"), "SP B will be shut down. It stays down until it is powered on again.")));
        click(buttonIn("Confirm: Shut Down SP", "Yes"));
        click(waitFor(() -> buttonIn("Success: Shut Down SP", "OK")));
        task("SP B Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window sp = waitFor(() -> window("SP B Properties"));
        // the rows' values come when the page has read the SP
        assertNotNull(waitFor(() -> "Not present".equals(value(sp, 1))));
        SwingUtilities.invokeAndWait(sp::dispose);
    }

    @Test
    public void spStatisticsComeWithTheSpsChangeNotices() throws Exception {
        Window sp = spATab("Statistics");
        // the page's values come with the change notices the stand-in pushes for the observed SP
        assertNotNull(waitFor(() -> {
            List<Component> all = components(sp);
            // The value is taken to be the component right after the Utilization: label in the
            // window's component order; a missing label gives index -1, and a ? marks a value not
            // yet received.
            int at = all.indexOf(text(sp, "Utilization:"));
            return at >= 0 && !"?".equals(((JLabel) all.get(at + 1)).getText());
        }));
        SwingUtilities.invokeAndWait(sp::dispose);
    }

    @Test
    public void spDateAndTimeIsSetAndReadAgain() throws Exception {
        task("SP A Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window sp = waitFor(() -> window("SP A Properties"));
        JSpinner time = waitFor(() -> (JSpinner) components(sp).stream().filter(c -> c instanceof JSpinner).findFirst().orElse(null));
        // The date is parsed to the minute in the default time zone; the check after reopening
        // needs the spinner to give back an equal Date.
        Date set = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-06-15 10:20");
        SwingUtilities.invokeAndWait(() -> time.setValue(set));
        click(waitFor(() -> button(sp, "Apply")));
        // Apply first asks for confirmation and then reports the result; both dialogs must be
        // answered before the window is disposed.
        click(waitFor(() -> buttonIn("Confirm: SP A Properties", "Yes")));
        click(waitFor(() -> buttonIn("Message: SP A Properties", "OK")));
        SwingUtilities.invokeAndWait(sp::dispose);
        task("SP A Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window again = waitFor(() -> window("SP A Properties"));
        // A freshly opened dialog reads the time again, so an equal spinner value shows that the
        // set time was kept.
        assertNotNull(waitFor(() -> components(again).stream().anyMatch(c -> c instanceof JSpinner && set.equals(((JSpinner) c).getValue()))));
        SwingUtilities.invokeAndWait(again::dispose);
    }

    @Test
    public void alpaTabShowsThePortsScsiId() throws Exception {
        Window sp = spATab("ALPA");
        // port 0 of SP A (Fibre Channel) at its preferred loop ID
        JTable ids = waitFor(() -> table(sp, 1));
        // Column 1 of the first row is expected to read 0.
        assertEquals("0", ids.getValueAt(0, 1));
        SwingUtilities.invokeAndWait(sp::dispose);
    }

    @Test
    public void agentTabShowsTheAgentsRevisionAndContact() throws Exception {
        Window sp = spATab("Agent");
        // the SP agent found by its host connection's ID, with the system's agent revision
        assertNotNull(waitFor(() -> field(sp, "Storage Operations")));
        assertNotNull(waitFor(() -> text(sp, "7.33.3")));
        SwingUtilities.invokeAndWait(sp::dispose);
    }

    @Test
    public void customerContactKeepsTheChangedCity() throws Exception {
        task("Customer Contact", "SYSTEM", "SYSTEM_INFORMATION");
        // The city field is found by its current text, in whichever showing window holds it.
        JTextField city = waitFor(() -> contactField("Springfield"));
        SwingUtilities.invokeAndWait(() -> city.setText("Hopkinton"));
        click(button(SwingUtilities.getWindowAncestor(city), "Update"));
        // Waiting for the field to hide lets the second task open a new dialog rather than find
        // the old field.
        waitFor(() -> !city.isShowing());
        task("Customer Contact", "SYSTEM", "SYSTEM_INFORMATION");
        JTextField again = waitFor(() -> contactField("Hopkinton"));
        click(button(SwingUtilities.getWindowAncestor(again), "Cancel"));
    }

    @Test
    public void resumesOfTheSanPcABatteryAndAManagementModuleShowTheirParts() throws Exception {
        task("SAN PC Resume", "SYSTEM", "SYSTEM_INFORMATION");
        Window pc = waitFor(() -> window("Resume: StandInArray - Personality Card"));
        // Resume rows are read by index in column 1: row 0 here, and row 3 for the battery and the
        // management module.
        assertNotNull(waitFor(() -> "100-520-215".equals(value(pc, 0))));
        close(pc);
        component("Enclosure SPE Battery B", "Resume");
        Window battery = waitFor(() -> window("Resume: StandInArray - Enclosure SPE Battery B"));
        assertNotNull(waitFor(() -> "AC1B00000002".equals(value(battery, 3))));
        close(battery);
        component("SP B Management Module", "Management Module Resume");
        Window module = waitFor(() -> window("Resume: StandInArray - Management Module B"));
        assertNotNull(waitFor(() -> "CF2MM0000002".equals(value(module, 3))));
        close(module);
    }

    @Test
    public void cpuModulePropertiesNameTheModuleBesideItsState() throws Exception {
        component("SP A CPU Module", "CPU Module Properties");
        Window module = waitFor(() -> window("StandInArray - SP A CPU Module Properties"));
        assertNotNull(waitFor(() -> text(module, "SP A CPU Module: Present")));
        close(module);
    }

    @Test
    public void dpeRowAndPropertiesShowItsState() throws Exception {
        hardwareComponents();
        JTable parts = waitFor(() -> {
            JTable t = table(null, 18);
            return t != null && row(t, "DPE") >= 0 ? t : null;
        });
        // String.valueOf lets a cell that is not a string compare by its text.
        assertEquals("Present", String.valueOf(parts.getValueAt(row(parts, "DPE"), 1)));
        openRow(parts, row(parts, "DPE"));
        Window dpe = waitFor(() -> window("StandInArray - DPE Properties"));
        assertNotNull(waitFor(() -> text(dpe, "DPE: Present")));
        SwingUtilities.invokeAndWait(dpe::dispose);
    }

    @Test
    public void batteryTestTimeIsKept() throws Exception {
        component("Enclosure SPE Battery A", "Battery Test Time");
        Window dialog = waitFor(() -> window("Enclosure SPE Battery A Battery Test Time"));
        SpinField day = waitFor(() -> (SpinField) field(dialog, "Sunday"));
        // The field is found reading Sunday, is set to 2 and, once reopened, is found reading
        // Tuesday; so the field counts days from Sunday as 0.
        SwingUtilities.invokeAndWait(() -> day.setValue(2));
        click(button(dialog, "OK"));
        click(waitFor(() -> buttonIn("Confirm: Battery Test Time", "Yes")));
        assertNotNull(waitFor(() -> text(window("Success: Battery Test Time"), "New battery test time: Success")));
        click(buttonIn("Success: Battery Test Time", "OK"));
        // The dialog must close before the job is opened again, or the lookup of the new dialog by
        // its title could find the old one.
        waitFor(() -> !dialog.isShowing());
        component("Enclosure SPE Battery A", "Battery Test Time");
        Window again = waitFor(() -> window("Enclosure SPE Battery A Battery Test Time"));
        assertNotNull(waitFor(() -> field(again, "Tuesday")));
        SwingUtilities.invokeAndWait(again::dispose);
    }

    @Test
    public void enclosureAndIoModuleLedsFlash() throws Exception {
        component("Bus 0 Enclosure 0", "Flash LEDs On");
        // Flash On answers with a Success dialog and Flash Off with a Message dialog; each is
        // awaited by its own title.
        click(waitFor(() -> buttonIn("Success: Flash LEDs On", "OK")));
        component("SP A I/O Module 0", "Flash LEDs Off");
        assertNotNull(waitFor(() -> text(window("Message: Flash LEDs Off"), "The operation was completed.")));
        click(buttonIn("Message: Flash LEDs Off", "OK"));
    }

    @Test
    public void foreignEnclosurePropertiesShowItsTypeAndState() throws Exception {
        hardwareComponents();
        JTable parts = waitFor(() -> {
            JTable t = table(null, 18);
            return t != null && row(t, "Bus 1 Enclosure 0") >= 0 ? t : null;
        });
        openRow(parts, row(parts, "Bus 1 Enclosure 0"));
        Window enclosure = waitFor(() -> window("Bus 1 Enclosure 0 Properties"));
        // bypassed, as the list says; its drive type and enclosure type by name
        assertNotNull(waitFor(() -> text(enclosure, "Bus 1 Enclosure 0: Needs attention")));
        JTable rows = waitFor(() -> table(enclosure, 4));
        // Row 2 holds the drive type and row 3 the enclosure type, both read in column 1.
        assertEquals("SAS", rows.getValueAt(2, 1));
        assertEquals("Disk array enclosure", rows.getValueAt(3, 1));
        SwingUtilities.invokeAndWait(enclosure::dispose);
    }

    @Test
    public void foreignEnclosureIsBroughtOnline() throws Exception {
        component("Bus 1 Enclosure 0", "Bring Enclosure Online");
        // The dialog title carries the enclosure's serial number, so the same title finds it both
        // times.
        click(waitFor(() -> buttonIn("Bring Enclosure 0 Online (serial number FCNCH0970042)", "OK")));
        // No brings nothing online: the dialog stays, and OK asks again
        Window confirm = waitFor(() -> window("Confirm: Bring Enclosure Online"));
        click(waitFor(() -> button(confirm, "No")));
        // Waiting for the confirmation to hide keeps the second OK from reaching the old dialog.
        waitFor(() -> !confirm.isShowing());
        click(waitFor(() -> buttonIn("Bring Enclosure 0 Online (serial number FCNCH0970042)", "OK")));
        click(waitFor(() -> buttonIn("Confirm: Bring Enclosure Online", "Yes")));
        assertNotNull(waitFor(() -> text(window("Message: Bring Enclosure Online"), "Enclosure 1 is online.")));
        click(buttonIn("Message: Bring Enclosure Online", "OK"));
        JTable parts = waitFor(() -> table(null, 18));
        // Once online, the table lists the enclosure as Bus 1 Enclosure 1, and the wait ends when
        // that row appears.
        waitFor(() -> row(parts, "Bus 1 Enclosure 1") >= 0);
    }

    @Test
    public void nvramCardOfAnotherSystemIsInitialized() throws Exception {
        component("NVRAM Card 0", "Initialize NVRAM Card");
        // The warning must name the card as belonging to another system; Yes goes on with the
        // initialization.
        assertNotNull(waitFor(() -> text(window("Warning: Initialize NVRAM Card"), "The NVRAM card belongs to another storage system.")));
        click(buttonIn("Warning: Initialize NVRAM Card", "Yes"));
        assertNotNull(waitFor(() -> text(window("Initialize NVRAM Card (Succeeded)"), "The NVRAM card was initialized.")));
        click(buttonIn("Initialize NVRAM Card (Succeeded)", "OK"));
    }

    @Test
    public void classicCliIsDisabledAndOfferedAgain() throws Exception {
        task("Enable or Disable Classic CLI", "SYSTEM", "SYSTEM_INFORMATION");
        // After the first run disables the CLI, the second run must offer Enable, which is
        // declined with No.
        click(waitFor(() -> buttonIn("Confirm: Disable CLI", "Yes")));
        click(waitFor(() -> buttonIn("Message: Disable CLI", "OK")));
        task("Enable or Disable Classic CLI", "SYSTEM", "SYSTEM_INFORMATION");
        click(waitFor(() -> buttonIn("Confirm: Enable CLI", "No")));
    }

    @Test
    public void engineeringModeChangesTheWwnSeedAndDisablesAccessLogix() throws Exception {
        DiskConvertWizardTest.engineeringMode();

        task("Change WWN Seed", "SYSTEM", "SYSTEM_INFORMATION");
        Window seed = waitFor(() -> window("StandInArray Change WWN Seed"));
        JTextField value = waitFor(() -> field(seed, ""));
        SwingUtilities.invokeAndWait(() -> {
            value.setText("0x2C3D");
            // setText fires no key events, so a key release is dispatched, as typing would give
            // it, for handlers that react to keys.
            value.dispatchEvent(new KeyEvent(value, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_D, 'D'));
        });
        click(waitFor(() -> button(seed, "OK")));
        click(waitFor(() -> buttonIn("Warning: Change WWN Seed", "Yes")));
        click(waitFor(() -> buttonIn("Message: Change WWN Seed", "OK")));
        waitFor(() -> !seed.isShowing());
        task("Change WWN Seed", "SYSTEM", "SYSTEM_INFORMATION");
        Window again = waitFor(() -> window("StandInArray Change WWN Seed"));
        // The reopened dialog must show the seed that was stored.
        assertNotNull(waitFor(() -> text(again, "0x2C3D")));
        SwingUtilities.invokeAndWait(again::dispose);

        task("Change Part Number", "SYSTEM", "SYSTEM_INFORMATION");
        Window part = waitFor(() -> window("StandInArray Change Part Number"));
        JTextField number = waitFor(() -> field(part, ""));
        // one more than the number shown (a rerun changes it again); after Apply the dialog shows it
        String changed = String.valueOf(Long.parseLong(((JLabel) waitFor(() -> text(part, "9"))).getText()) + 1);
        SwingUtilities.invokeAndWait(() -> {
            number.setText(changed);
            number.dispatchEvent(new KeyEvent(number, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_1, '1'));
        });
        click(waitFor(() -> button(part, "Apply")));
        click(waitFor(() -> buttonIn("Confirm: Change Part Number", "Yes")));
        click(waitFor(() -> buttonIn("Message: Change Part Number", "OK")));
        // This yields null rather than false until a label holds the new number, so waitFor keeps
        // polling and assertNotNull sees true.
        assertNotNull(waitFor(() -> text(part, changed) instanceof JLabel ? true : null));
        SwingUtilities.invokeAndWait(part::dispose);

        task("Disable Access Logix", "SYSTEM", "SYSTEM_INFORMATION");
        // The confirmation's title names the system; Yes disables data access control.
        click(waitFor(() -> buttonIn("Disable Data Access Control - StandInArray", "Yes")));
        click(waitFor(() -> buttonIn("Message: Disable Data Access Control", "OK")));
        task("Disable Access Logix", "SYSTEM", "SYSTEM_INFORMATION");
        // A second attempt must fail, since access control is now off.
        assertNotNull(waitFor(() -> text(window("Error: Disable Data Access Control"), "Data access control is not enabled")));
        click(buttonIn("Error: Disable Data Access Control", "OK"));
    }

    @Test
    public void wwnSeedOfTheUpperHalfIsSet() throws Exception {
        DiskConvertWizardTest.engineeringMode();
        task("Change WWN Seed", "SYSTEM", "SYSTEM_INFORMATION");
        Window seed = waitFor(() -> window("StandInArray Change WWN Seed"));
        // a seed other than the one shown (a rerun changes it again)
        String changed = waitFor(() -> text(seed, "0x")) == text(seed, "0x8000002C") ? "0x8000002D" : "0x8000002C";
        JTextField value = waitFor(() -> field(seed, ""));
        SwingUtilities.invokeAndWait(() -> {
            value.setText(changed);
            value.dispatchEvent(new KeyEvent(value, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_C, 'C'));
        });
        click(waitFor(() -> button(seed, "OK")));
        click(waitFor(() -> buttonIn("Warning: Change WWN Seed", "Yes")));
        click(waitFor(() -> buttonIn("Message: Change WWN Seed", "OK")));
        waitFor(() -> !seed.isShowing());
        task("Change WWN Seed", "SYSTEM", "SYSTEM_INFORMATION");
        Window again = waitFor(() -> window("StandInArray Change WWN Seed"));
        // Reopened, the dialog must show the chosen upper-half seed.
        assertNotNull(waitFor(() -> text(again, changed)));
        SwingUtilities.invokeAndWait(again::dispose);
    }

    @Test
    public void invalidWwnSeedLeavesTheDialogOpen() throws Exception {
        DiskConvertWizardTest.engineeringMode();
        task("Change WWN Seed", "SYSTEM", "SYSTEM_INFORMATION");
        Window seed = waitFor(() -> window("StandInArray Change WWN Seed"));
        JTextField value = waitFor(() -> field(seed, ""));
        // G is not a hexadecimal digit, so OK must reject the seed.
        SwingUtilities.invokeAndWait(() -> value.setText("0x2G"));
        click(waitFor(() -> button(seed, "OK")));
        answer("The new WWN seed is not a valid hexadecimal number.", "OK");
        // the entry can be corrected
        boolean[] open = {false};
        // The window state and the text are read on the event thread; the one-element array
        // carries the result out of the lambda, which cannot assign a local variable.
        SwingUtilities.invokeAndWait(() -> open[0] = seed.isShowing() && "0x2G".equals(value.getText()));
        assertTrue(open[0]);
        SwingUtilities.invokeAndWait(seed::dispose);
    }

    @Test
    public void invalidPartNumberLeavesTheDialogOpen() throws Exception {
        DiskConvertWizardTest.engineeringMode();
        task("Change Part Number", "SYSTEM", "SYSTEM_INFORMATION");
        Window part = waitFor(() -> window("StandInArray Change Part Number"));
        JTextField number = waitFor(() -> field(part, ""));
        // The x makes the part number invalid.
        SwingUtilities.invokeAndWait(() -> number.setText("12x"));
        click(waitFor(() -> button(part, "OK")));
        answer("The new part number is not valid.", "OK");
        // the entry can be corrected
        boolean[] open = {false};
        SwingUtilities.invokeAndWait(() -> open[0] = part.isShowing() && "12x".equals(number.getText()));
        assertTrue(open[0]);
        SwingUtilities.invokeAndWait(part::dispose);
    }

    /** Opens System > Hardware > Enclosures and Modules, right-clicks the named row and chooses the menu item. */
    private static void component(String name, String item) throws Exception {
        // The page is opened again each time, and a table is taken only once it lists the named
        // row.
        hardwareComponents();
        JTable parts = waitFor(() -> {
            JTable t = table(null, 18);
            return t != null && row(t, name) >= 0 ? t : null;
        });
        choose(parts, name, item);
    }

    /** Right-clicks the table's row named (first column) and chooses the menu item. */
    public static void choose(JTable parts, String name, String item) throws Exception {
        // a popup trigger over the row, as a right click gives it, every 5 s until the menu shows (a refresh of
        // the page just then takes the menu away); the item is chosen once the menu shows
        int[] polls = {0};
        // the row's menu (shown for the table, with the row selected) lies in the window's layers, or in a
        // window of its own where it does not fit
        JMenuItem choice = waitFor(() -> {
            // The first poll and every 50th after it send a trigger: polls 0, 50 and 100 do, while
            // polls 1 to 49 only look for the menu.
            if (polls[0]++ % 50 == 0) {
                SwingUtilities.invokeAndWait(() -> {
                    // The row is scrolled into view and pressed 5 pixels inside its first cell,
                    // with the popup-trigger flag and the third button, as a right press gives.
                    Rectangle cell = parts.getCellRect(row(parts, name), 0, true);
                    parts.scrollRectToVisible(cell);
                    parts.dispatchEvent(new MouseEvent(parts, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3));
                });
            }
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    // A menu counts only if this table invoked it while the named row is selected,
                    // so a menu opened for another row is not used.
                    if (c instanceof JPopupMenu && c.isShowing() && ((JPopupMenu) c).getInvoker() == parts
                        && parts.getSelectedRow() == row(parts, name)) {
                        for (Component i : ((JPopupMenu) c).getComponents()) {
                            // Only an enabled item with exactly this text is chosen.
                            if (i instanceof JMenuItem && i.isEnabled() && item.equals(((JMenuItem) i).getText())) {
                                return (JMenuItem) i;
                            }
                        }
                    }
                }
            }
            return null;
        });
        // doClick runs later on the event thread, so if the item opens a modal dialog, the test
        // thread is not held until that dialog closes.
        SwingUtilities.invokeLater(choice::doClick);
    }

    /** Closes a resume with its OK button, as a user does (the program then lets the next resume open). */
    private static void close(Window resume) throws Exception {
        click(button(resume, "OK"));
        waitFor(() -> !resume.isShowing());
    }

    /** The value of a row of the window's 14-row table (a resume, SP properties), null before it shows. */
    private static Object value(Window w, int row) {
        JTable t = table(w, 14);
        // The value comes from column 1 of the given row; callers poll until the table exists.
        return t != null ? t.getValueAt(row, 1) : null;
    }

    private static JTextField contactField(String value) {
        for (Window w : Window.getWindows()) {
            // Hidden windows are skipped, and the first showing window with a field of that text
            // is used.
            JTextField f = w.isShowing() ? field(w, value) : null;
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    static int row(JTable table, String name) {
        for (int r = 0; r < table.getRowCount(); r++) {
            // The first column's text must match exactly, and a null cell reads as the text null;
            // -1 means no row, which callers test with >= 0.
            if (name.equals(String.valueOf(table.getValueAt(r, 0)))) {
                return r;
            }
        }
        return -1;
    }

    /** SP A's Properties, opened from the system page, on the tab named. */
    static Window spATab(String tab) throws Exception {
        task("SP A Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window sp = waitFor(() -> window("SP A Properties"));
        // The tabbed pane is found by the named tab it contains.
        JTabbedPane tabs = waitFor(() -> (JTabbedPane) components(sp).stream()
            .filter(c -> c instanceof JTabbedPane && ((JTabbedPane) c).indexOfTab(tab) >= 0).findFirst().orElse(null));
        // The tab is selected on the event thread, and the window is returned with that tab
        // chosen; callers dispose of it.
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab(tab)));
        return sp;
    }
}
