package com.emc.navisphere.gui.plugins.eventmonitor;

import static com.emc.navisphere.gui.plugins.eventmonitor.EventMonitorTemplatesTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.eventmonitor.base.SnmpPanel;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;

/**
 * Settings > Event Notification's template tasks against the stand-in, whose SP A monitor holds a template
 * MyOps and MyDay that differ from the management server's: Resolve Template Conflicts lists them, deletes MyOps
 * from the monitor, renames MyDay, and finds no conflict then; New Template Based On makes a template from MyOps.
 * The system is named OpsArray: SP A's response log and events name it, and Clear empties its event log.
 * The centralized monitor on 192.0.2.81 is set to monitor the system, which its Properties, opened then, list; they offer log
 * files up to 100 MB (its host's agent, found by the monitor's host ID, is of revision 6.30.0). A template's
 * SNMP Test is logged by SP A's agent; its Properties offer log files up to 100 MB (the agent's revision 7.33.3).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EventNotificationTasksTest {

    /**
     * Runs once before every test. The logged-in state it builds lives for the whole class, so a
     * test sees any changes an earlier test made.
     */
    @BeforeClass
    public static void logInWithConflict() throws Exception {
        // The file exists only to hand its path to logIn; its contents are written right after.
        File data = File.createTempFile("array", ".xml");
        // The data declares server templates MyOps and MyDay, linked from em.profiles, and monitor
        // copies of both on spa-standin flagged Conflict true, linked from emconfig.spa. The last
        // assoc lists both monitor keys in one space-separated to attribute. The monitor's MyDay
        // sets several log flags that the server's MyDay, which holds only a name, leaves unset.
        Files.write(data.toPath(), ("<array><include resource=\"/standin/centralmonitor.xml\"/>"
            + "<instance class=\"EV_ExpandableSubsystem\" key=\"subsystem\"><p name=\"Name\" type=\"string\">OpsArray</p></instance>"
            + "<instance class=\"NaviLegacy_AgentInfo\" key=\"legacy.agent.81\"><p name=\"Revision\" type=\"string\">6.30.0</p></instance>"
            + "<instance class=\"EM_EventProfile\" key=\"profile.MyOps\"><p name=\"ProfileName\" type=\"string\">MyOps</p>"
            + "<p name=\"Version\" type=\"string\">2</p><p name=\"EventsLoggedToSystemLog\" type=\"boolean\">false</p>"
            + "<p name=\"IsCompoundMode\" type=\"boolean\">false</p></instance>"
            + "<assoc name=\"EMPI_HasEventProfile\" from=\"em.profiles\" to=\"profile.MyOps\"/>"
            + "<instance class=\"EM_EventProfile\" key=\"monitor.spa-standin.MyOps\"><p name=\"ProfileName\" type=\"string\">MyOps</p>"
            + "<p name=\"Version\" type=\"string\">2</p><p name=\"HostName\" type=\"string\">spa-standin</p>"
            + "<p name=\"Conflict\" type=\"boolean\">true</p></instance>"
            + "<instance class=\"EM_EventProfile\" key=\"profile.MyDay\"><p name=\"ProfileName\" type=\"string\">MyDay</p></instance>"
            + "<assoc name=\"EMPI_HasEventProfile\" from=\"em.profiles\" to=\"profile.MyDay\"/>"
            + "<instance class=\"EM_EventProfile\" key=\"monitor.spa-standin.MyDay\"><p name=\"ProfileName\" type=\"string\">MyDay</p>"
            + "<p name=\"Version\" type=\"uint32\">2</p><p name=\"HostName\" type=\"string\">spa-standin</p>"
            + "<p name=\"EventsLoggedToSystemLog\" type=\"boolean\">true</p><p name=\"EventsLoggedToEventLog\" type=\"boolean\">false</p>"
            + "<p name=\"AppliedStatus\" type=\"boolean\">true</p><p name=\"IsCompoundMode\" type=\"boolean\">false</p>"
            + "<p name=\"Conflict\" type=\"boolean\">true</p></instance>"
            + "<assoc name=\"EM_HasProfile\" from=\"emconfig.spa\" to=\"monitor.spa-standin.MyOps monitor.spa-standin.MyDay\"/></array>").getBytes("UTF-8"));
        // Must finish before any test, because each dialog and EmUtil lookup reads the model
        // loaded from this file.
        logIn(data.getPath());
    }

    @Test
    public void a_conflictIsListedAndDeletedFromTheMonitor() throws Exception {
        // The conflict dialog first lists every conflict, then asks how to resolve each one in
        // turn, MyOps first and MyDay second.
        runTask("Resolve Template Conflicts");
        // waitFor retries the lookup until a component shows the text. Its window is the listing
        // dialog.
        Window dialog = SwingUtilities.getWindowAncestor(waitFor(() -> textShown("Template MyOps on spa-standin")));
        click(waitFor(() -> button(dialog, "OK")));
        // Each conflict gets its own dialog, found by its text, so the buttons below are looked up
        // in that window only.
        Window how = SwingUtilities.getWindowAncestor(waitFor(() -> textShown("The template MyOps on spa-standin differs")));
        click(waitFor(() -> button(how, "Delete the template from the monitor")));
        click(waitFor(() -> button(how, "OK")));
        // the second conflict: the monitor's MyDay is renamed MyDay2, which the management server keeps too
        Window rename = SwingUtilities.getWindowAncestor(waitFor(() -> textShown("The template MyDay on spa-standin differs")));
        click(waitFor(() -> button(rename, "Rename the monitor's template")));
        // Taken only after the rename choice is clicked. It is the first enabled text field in the
        // dialog, and waitFor keeps polling until one exists.
        JTextField name = (JTextField) waitFor(() -> components(rename).stream()
            .filter(c -> c instanceof JTextField && c.isEnabled()).findFirst().orElse(null));
        // Swing components are changed on the event thread. invokeAndWait returns only once the
        // text is set, so OK then sees MyDay2.
        SwingUtilities.invokeAndWait(() -> name.setText("MyDay2"));
        click(waitFor(() -> button(rename, "OK")));
        Component done = waitFor(() -> textShown("The template conflicts were resolved."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(done), "OK")));
        // The three lookups go from host name to monitor to its config. A null result means the
        // config no longer holds a template of that name.
        EmUtil util = new EmUtil();
        assertNull(util.getProfileInConfig(util.getEmconfig(util.getEmSaByHostName("spa-standin")), "MyOps"));
        assertNull(util.getProfileInConfig(util.getEmconfig(util.getEmSaByHostName("spa-standin")), "MyDay"));
        assertNotNull(util.getProfileInConfig(util.getEmconfig(util.getEmSaByHostName("spa-standin")), "MyDay2"));
        // The renamed template must also exist on the server, not only on the monitor.
        assertNotNull(util.getProfileByName("MyDay2"));

        // Running the task again proves the resolution was stored: with nothing left in conflict,
        // only the no-conflict message appears.
        runTask("Resolve Template Conflicts");
        Component none = waitFor(() -> textShown("No template conflicts were found."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(none), "OK")));
    }

    @Test
    public void b_newTemplateBasedOnAnother() throws Exception {
        runTask("New Template Based On");
        // Searches every window for a showing combo box whose selection is MyOps. That is the
        // chooser of the template to copy.
        Component choice = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    // String.valueOf turns a null selection into "null", so an empty combo box
                    // never matches.
                    if (c instanceof JComboBox && c.isShowing() && "MyOps".equals(String.valueOf(((JComboBox<?>) c).getSelectedItem()))) {
                        return c;
                    }
                }
            }
            return null;
        });
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(choice), "OK")));
        // The new template's dialog is found by the component showing MyOps1.
        Window dialog = SwingUtilities.getWindowAncestor(waitFor(() -> textShown("MyOps1")));
        // Ticks every enabled check box labelled Basic array features, doing so on the event
        // thread before OK is pressed.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(dialog)) {
                if (c instanceof JCheckBox && c.isEnabled() && "Basic array features".equals(((JCheckBox) c).getText())) {
                    ((JCheckBox) c).setSelected(true);
                }
            }
        });
        click(waitFor(() -> button(dialog, "OK")));
        Component saved = waitFor(() -> textShown("The template was saved."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(saved), "OK")));
        // Success is judged by the server holding a template named MyOps1, not by the dialog
        // alone.
        assertNotNull(new EmUtil().getProfileByName("MyOps1"));
    }

    @Test
    public void c_spEventLogNamesTheSystemAndIsCleared() throws Exception {
        JTable monitors = monitorTable();
        // contextMenu picks the menu item on the spa-standin row and waits for the given text. The
        // expected log line includes the system name OpsArray read from the data file.
        Component log = contextMenu(monitors, "spa-standin", "View Response Log", "on OpsArray: SNMP trap to 127.0.0.1 sent");
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(log), "OK")));
        // View Events shows the events of the monitors chosen
        SwingUtilities.invokeAndWait(() -> monitors.setRowSelectionInterval(rowOf(monitors, "spa-standin"), rowOf(monitors, "spa-standin")));
        chooseMenuItem(monitors, "spa-standin", "View Events");
        // Matches only a showing table of exactly 8 rows whose first row's Storage System column
        // reads OpsArray. This is the viewer before Clear.
        JTable events = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == 8
                        && "OpsArray".equals(((JTable) c).getValueAt(0, ((JTable) c).getColumnModel().getColumnIndex("Storage System")))) {
                        return (JTable) c;
                    }
                }
            }
            return null;
        });
        Window viewer = SwingUtilities.getWindowAncestor(events);
        // Clear asks for confirmation, then reports Success. Each dialog is found by its text and
        // answered in that order.
        click(waitFor(() -> button(viewer, "Clear")));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(waitFor(() -> textShown("All events will be removed"))), "Yes")));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(waitFor(() -> textShown("Success"))), "OK")));
        // Waits for the viewer itself to empty before checking the server-side count.
        waitFor(() -> events.getRowCount() == 0);
        INaviObject spa = new EmUtil().getEmSaByHostName("spa-standin");
        // numberOfEvents counts the events SP A holds, so this proves the log was cleared on the
        // server, not just in the table.
        assertEquals(0, numberOfEvents(spa));
        // Closes the viewer so its window is no longer among the showing windows searched later.
        SwingUtilities.invokeAndWait(viewer::dispose);
        // new events still come
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(contextMenu(monitors, "spa-standin", "Send Test Event", "Send a test event")), "Yes")));
        // Exactly one event is expected: the test event, arriving after the clear.
        waitFor(() -> numberOfEvents(spa) == 1);
    }

    @Test
    public void d_centralMonitorKeepsTheSystemItMonitors() throws Exception {
        JTable monitors = monitorTable();
        // Opens the centralized monitor's Monitor Systems dialog from its row in the monitor
        // table.
        chooseMenuItem(monitors, "192.0.2.81", "Monitor Systems...");
        // The system chooser is the showing combo box whose selection is OpsArray. It is compared
        // with equals, so only that exact selection matches.
        Component choice = waitFor(() -> java.util.Arrays.stream(Window.getWindows()).flatMap(w -> components(w).stream())
            .filter(c -> c instanceof JComboBox && c.isShowing() && "OpsArray".equals(((JComboBox<?>) c).getSelectedItem())).findFirst().orElse(null));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(choice), "OK")));
        // the monitor's hosts are the system's addresses, read again when its Properties open
        Window properties = SwingUtilities.getWindowAncestor(contextMenu(monitors, "192.0.2.81", "Properties...", "Wait for the network"));
        waitFor(() -> components(properties).stream().anyMatch(c -> c instanceof JTable && c.isShowing() && rowOf((JTable) c, "127.0.0.1") >= 0));
        // Checks the log size combo box's first item. Integer.valueOf(100).equals is false for
        // items that are not Integers, such as strings.
        waitFor(() -> components(properties).stream().anyMatch(c -> c instanceof JComboBox && Integer.valueOf(100).equals(((JComboBox<?>) c).getItemAt(0))));
        // Cancel closes Properties without saving, leaving the monitor as it is.
        click(waitFor(() -> button(properties, "Cancel")));
    }

    @Test
    public void e_snmpTestIsLoggedAndPropertiesOfferLargeLogs() throws Exception {
        runTask("New Template");
        Window dialog = SwingUtilities.getWindowAncestor(waitFor(() -> textShown("Template name:")));
        // The SNMP settings panel is found by its type inside the New Template dialog.
        SnmpPanel snmp = (SnmpPanel) waitFor(() -> components(dialog).stream().filter(c -> c instanceof SnmpPanel).findFirst().orElse(null));
        SwingUtilities.invokeAndWait(() -> {
            // Selects the SNMP tab, on the event thread, before filling in the host and community.
            JTabbedPane tabs = (JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class, snmp);
            tabs.setSelectedIndex(tabs.indexOfTab("SNMP"));
            snmp.getJTextFieldHost().setText("nms.ops.test");
            snmp.getJTextFieldCommunity().setText("opstrap");
        });
        // Test asks which host should send the response before it runs.
        click(waitFor(() -> button(dialog, "Test")));
        // the host to test on: SP A, of the agents offered
        JComboBox<?> host = (JComboBox<?>) waitFor(() -> java.util.Arrays.stream(Window.getWindows()).flatMap(w -> components(w).stream())
            .filter(c -> c instanceof JComboBox && c.isShowing() && java.util.stream.IntStream.range(0, ((JComboBox<?>) c).getItemCount()).anyMatch(i -> "spa-standin".equals(((JComboBox<?>) c).getItemAt(i))))
            .findFirst().orElse(null));
        // The chooser must sit in a dialog titled Select Host. The cast assumes its window is a
        // java.awt.Dialog.
        assertEquals("Select Host", ((java.awt.Dialog) SwingUtilities.getWindowAncestor(host)).getTitle());
        SwingUtilities.invokeAndWait(() -> host.setSelectedItem("spa-standin"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(host), "OK")));
        // Waits for the sent confirmation and answers it.
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(waitFor(() -> textShown("The test response was sent."))), "OK")));
        // The template is never saved. Only the test response matters here, so the dialog is
        // closed.
        SwingUtilities.invokeAndWait(dialog::dispose);
        // The response log entry must name the host and community typed above, nms.ops.test and
        // opstrap.
        Component log = contextMenu(monitorTable(), "spa-standin", "View Response Log", "Test response: SNMP trap to nms.ops.test, community opstrap sent");
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(log), "OK")));

        // Opens SP A's Properties and waits for its Largest log file label.
        Window properties = SwingUtilities.getWindowAncestor(contextMenu(monitorTable(), "spa-standin", "Properties...", "Largest log file"));
        // The same first-item check as for the centralized monitor, now on SP A's agent.
        waitFor(() -> components(properties).stream().anyMatch(c -> c instanceof JComboBox && Integer.valueOf(100).equals(((JComboBox<?>) c).getItemAt(0))));
        click(waitFor(() -> button(properties, "Cancel")));
    }
}
