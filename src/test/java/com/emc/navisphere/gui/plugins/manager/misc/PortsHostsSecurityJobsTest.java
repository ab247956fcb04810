package com.emc.navisphere.gui.plugins.manager.misc;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxProgressTableRowEntry;
import com.emc.navisphere.gui.plugins.manager.vsi.VSIPropertiesDialog;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.services.enterprisesectionservice.Scopes.FxScopeLoginButtonActionHandler;

/**
 * The port, host, virtual machine and security jobs against the stand-in array of
 * SystemJobsStandInTest: Settings > Network's ports (properties by role, LED flashing, trace
 * route), a host's Faults, Update Now and agent contact, a virtual machine's and a vCenter's properties, a host
 * removed from its storage group, the classic CLI and the enterprise Login button.
 */
public class PortsHostsSecurityJobsTest {

    @BeforeClass
    public static void logIn() throws Exception {
        SystemJobsStandInTest.logIn();
    }

    @Test
    public void portPropertiesOpenByTheirRole() throws Exception {
        navigate("SETTINGS", "NETWORK");
        // Waits for the network page's port table, which is built after navigate returns.
        JTable ports = waitFor(() -> table(null, 8));
        // Both texts must be whole cells of one row, so this picks SP A's Fibre Channel port and
        // not another SP's.
        menu(ports, row(ports, "SP A", "Fibre Channel"), "Properties...");
        Window fc = waitFor(() -> window("Fibre Channel Port Properties"));
        assertNotNull(waitFor(() -> text(fc, "50:06:01:60:88:60:00:01:50:06:01:60:08:60:00:01")));
        // its initiators: the records logged in to port 0 (db01, web01, StandInArray2), none of them logged out
        assertEquals("3", waitFor(() -> labelAfter(fc, "Defined initiators:")));
        assertEquals("0", labelAfter(fc, "Initiators not logged in:"));
        // the iSCSI port by its number on the SP, as the iSCSI Ports dialog names it (Port 2)
        menu(ports, row(ports, "SP A", "2", "iSCSI"), "Properties...");
        Window iscsi = waitFor(() -> window("iSCSI Port Properties"));
        assertNotNull(waitFor(() -> text(iscsi, "iqn.1992-04.com.standin:apm00000000001.a2")));
        // Swing windows are disposed on the event dispatch thread; closing them keeps later
        // lookups of showing windows from finding these.
        SwingUtilities.invokeAndWait(() -> {
            fc.dispose();
            iscsi.dispose();
        });
    }

    @Test
    public void backEndPortPropertiesShowItsBusSpeeds() throws Exception {
        navigate("SETTINGS", "NETWORK");
        JTable ports = waitFor(() -> table(null, 8));
        menu(ports, row(ports, "SP B", "Back end"), "Properties...");
        // The window title names the back-end port of SP B that the chosen row stands for.
        Window port = waitFor(() -> window("SP B Back-End Port 0 (SP B logical port 0)"));
        // The speeds table of that window: column 1 of its first two rows holds the speeds
        // checked.
        JTable speeds = waitFor(() -> table(port, 2));
        assertEquals("6 Gb/s", speeds.getValueAt(0, 1));
        assertEquals("6 Gb/s", speeds.getValueAt(1, 1));
        SwingUtilities.invokeAndWait(port::dispose);
    }

    @Test
    public void flexPortLedsKeepTheStateAsked() throws Exception {
        navigate("SETTINGS", "NETWORK");
        JTable ports = waitFor(() -> table(null, 8));
        // The row index is kept, as both LED jobs and both checks act on the same port.
        int fc = row(ports, "SP B", "Fibre Channel");
        menu(ports, fc, "Flash LEDs On");
        answer("The operation was completed.", "OK");
        // refreshed asks the array for IsFlashing again, so the check proves the array took the
        // state, not that the table shows it.
        assertEquals("true", refreshed(objectAt(ports, fc), "IsFlashing"));
        menu(ports, fc, "Flash LEDs Off");
        answer("The operation was completed.", "OK");
        assertEquals("false", refreshed(objectAt(ports, fc), "IsFlashing"));
    }

    @Test
    public void traceRouteFromSpBReachesTheTypedHost() throws Exception {
        task("SP B Trace Route", "SETTINGS", "NETWORK");
        Window trace = waitFor(() -> window("Trace Route"));
        typeTarget(trace, "127.0.0.2");
        click(waitFor(() -> button(trace, "Start")));
        // The results area is found by its opening text, then polled until the route output names
        // the typed address.
        Component results = waitFor(() -> text(trace, "Sending packets"));
        assertTrue(waitFor(() -> ((JTextArea) results).getText().contains("127.0.0.2")));
        SwingUtilities.invokeAndWait(trace::dispose);
    }

    @Test
    public void hostFaultsReadTheHostsState() throws Exception {
        navigate("HOSTS", "HOSTLIST");
        JTable hosts = waitFor(() -> table(null, 5));
        menu(hosts, row(hosts, "web01"), "Faults...");
        Component faults = waitFor(() -> text(windowWith("web01"), "web01"));
        // The Faults text puts the host's name on one line and its state on the next.
        assertEquals("web01\nNormal", ((JTextArea) faults).getText());
        click(button(SwingUtilities.getWindowAncestor(faults), "OK"));
    }

    @Test
    public void hostUpdateNowPollsItsAgent() throws Exception {
        navigate("HOSTS", "HOSTLIST");
        JTable hosts = waitFor(() -> table(null, 5));
        int esx02 = row(hosts, "esx02");
        menu(hosts, esx02, "Update Now");
        answer("Ask the host's agent for its current information?", "Yes");
        // LastPollTime is re-read from the array until it holds a value after the poll.
        assertNotNull(waitFor(() -> refreshed(objectAt(hosts, esx02), "LastPollTime")));
    }

    @Test
    public void hostAgentContactChangedOnlyInLetterCaseIsSent() throws Exception {
        navigate("HOSTS", "HOSTLIST");
        JTable hosts = waitFor(() -> table(null, 5));
        // to capitals and back: each opening finds the contact the agent took last
        for (String[] change : new String[][] {{"Pat Doe", "PAT DOE"}, {"PAT DOE", "Pat Doe"}}) {
            // Each pass opens the properties again, so field(host, change[0]) finds the contact
            // only if the agent took the previous change; on the second pass "PAT DOE" must be
            // there.
            openRow(hosts, row(hosts, "db01"));
            Window host = waitFor(() -> window("db01 - Host Properties"));
            JTabbedPane tabs = waitFor(() -> (JTabbedPane) components(host).stream()
                .filter(c -> c instanceof JTabbedPane && ((JTabbedPane) c).indexOfTab("Agent") >= 0).findFirst().orElse(null));
            SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Agent")));
            JTextField contact = waitFor(() -> field(host, change[0]));
            // type also dispatches a key release, so the dialog treats the new text as an edit.
            type(contact, change[1]);
            click(waitFor(() -> button(host, "OK")));
            answer("These settings of the agent on db01 will change:", "Yes");
            answer("The agent settings were changed.", "OK");
            // The dialog must close before the next pass, or window("db01 - Host Properties")
            // could find the closing one.
            waitFor(() -> !host.isShowing());
        }
    }

    @Test
    public void hostAgentChangeDeclinedAfterAnApplyIsNotSent() throws Exception {
        navigate("HOSTS", "HOSTLIST");
        JTable hosts = waitFor(() -> table(null, 5));
        int db01 = row(hosts, "db01");
        // The agent's configuration object is taken before the dialog opens, so its description
        // can be re-read from the array after the declined change.
        INaviObject agent = HostPropUtils.getRemoteAgentConfig(HostPropUtils.getAttachedServer(objectAt(hosts, db01)));
        openRow(hosts, db01);
        Window host = waitFor(() -> window("db01 - Host Properties"));
        JTabbedPane tabs = waitFor(() -> (JTabbedPane) components(host).stream()
            .filter(c -> c instanceof JTabbedPane && ((JTabbedPane) c).indexOfTab("Agent") >= 0).findFirst().orElse(null));
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Agent")));
        // The description field is found by the text the agent holds for it.
        JTextField description = (JTextField) waitFor(() -> text(host, "Database server"));
        type(description, "Database server 2");
        click(waitFor(() -> button(host, "Apply")));
        answer("These settings of the agent on db01 will change:", "Yes");
        answer("The agent settings were changed.", "OK");
        // a further change, declined at OK: nothing is sent and the dialog stays open
        type(description, "Database server 3");
        click(waitFor(() -> button(host, "OK")));
        answer("These settings of the agent on db01 will change:", "No");
        // The OK button still found after answering No shows that the dialog stayed open.
        waitFor(() -> button(host, "OK"));
        // Read from the array: the applied value, so the declined change was not sent.
        assertEquals("Database server 2", refreshed(agent, "HostDescription"));
        // the description as it was (the other tests find it)
        type(description, "Database server");
        click(button(host, "OK"));
        answer("These settings of the agent on db01 will change:", "Yes");
        answer("The agent settings were changed.", "OK");
        waitFor(() -> !host.isShowing());
    }

    @Test
    public void updateAllHostsFollowsThePollToItsEnd() throws Exception {
        task("Update All Hosts", "HOSTS", "HOSTLIST");
        Window dialog = waitFor(() -> windowWith("Poll asks the agents"));
        click(waitFor(() -> button(dialog, "Poll")));
        answer("Ask the hosts' agents for their current information?", "Yes");
        JTable status = waitFor(() -> table(dialog, 1));
        // The lambda gives null rather than false until column 2 of the first row starts with
        // "Succeeded".
        assertTrue(waitFor(() -> String.valueOf(status.getValueAt(0, 2)).startsWith("Succeeded") ? true : null));
        // all the system's hosts the server feature polls: db01, web01, esx01 and esx02 (esx03 is not polled)
        JNfxProgressTableRowEntry entry = null;
        // Scans every column of the first row and keeps the last progress entry found; entry stays
        // null if no cell holds one.
        for (int c = 0; c < status.getColumnCount(); c++) {
            entry = status.getValueAt(0, c) instanceof JNfxProgressTableRowEntry ? (JNfxProgressTableRowEntry) status.getValueAt(0, c) : entry;
        }
        // Maximum and complete both equal the four polled hosts, so the poll ran to its end.
        assertEquals(4, entry.getMaximum());
        assertEquals(4, entry.getComplete());
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    @Test
    public void iscsiConnectionAddedGoesOutThroughThePortChosen() throws Exception {
        task("iSCSI Initiators", "HOSTS", "HOSTLIST");
        Window initiators = waitFor(() -> window("StandInArray - iSCSI Initiators"));
        click(waitFor(() -> button(initiators, "Add...")));
        Window add = waitFor(() -> window("StandInArray - Add Connection"));
        JTable paths = waitFor(() -> table(add, 1));
        // The first showing text field not inside the table (a cell editor's field is) gets the
        // connection's name; editCellAt then starts editing row 0's port column so its button
        // exists.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(add)) {
                if (c instanceof JTextField && c.isShowing() && !(c.getParent() instanceof JTable)) {
                    ((JTextField) c).setText("vault-link7");
                    break;
                }
            }
            paths.editCellAt(0, 1);
        });
        // the row's port button opens the choice of SP ports: SP B's
        SwingUtilities.invokeLater(() -> ((javax.swing.JButton) paths.getEditorComponent()).doClick());
        Window ports = waitFor(() -> window("Select Target Ports"));
        JTable choice = waitFor(() -> table(ports, 2));
        // Ticks column 0 of row 1 in the port choice, the port of SP B.
        SwingUtilities.invokeAndWait(() -> choice.setValueAt(Boolean.TRUE, 1, 0));
        click(button(ports, "OK"));
        SwingUtilities.invokeAndWait(() -> {
            // Fills row 0's address and description columns, then selects the row for Add.
            paths.setValueAt("198.51.100.77", 0, 2);
            paths.setValueAt("vault B", 0, 3);
            paths.changeSelection(0, 0, false, false);
        });
        click(waitFor(() -> button(add, "Add")));
        click(waitFor(() -> button(add, "OK")));
        answer("These targets are on systems", "OK");
        answer("The connection will be added.", "Yes");
        answer("The connection was added.", "OK");
        // the open list adds it on the array's notices (connection and path entered)
        JTable connections = waitFor(() -> table(initiators, 2));
        // The new connection is found by its name and address together.
        int row = row(connections, "vault-link7", "198.51.100.77");
        // The port column names the SP B port chosen in Select Target Ports.
        assertEquals("SP B Port 2 Virtual Port 0", connections.getValueAt(row, 3));
        assertEquals("198.51.100.77", connections.getValueAt(row, 4));
        assertEquals("vault B", connections.getValueAt(row, 5));
        // deleted again (the other tests of this system find its one connection): the open list drops it on the array's notices
        SwingUtilities.invokeAndWait(() -> connections.changeSelection(row, 0, false, false));
        click(waitFor(() -> button(initiators, "Delete")));
        answer("No managed target system is left for these connections.", "Yes");
        answer("The connections were deleted.", "OK");
        // Waits until the list, on the array's notice, is back to its one connection.
        waitFor(() -> connections.getRowCount() == 1);
        SwingUtilities.invokeAndWait(initiators::dispose);
    }

    @Test
    public void virtualMachineAndVCenterOpenFromTheHostsDetails() throws Exception {
        navigate("HOSTS", "HOSTLIST");
        JTable hosts = waitFor(() -> table(null, 5));
        // Choosing the esx01 row makes the details panes read that host's virtual machines.
        pressRow(hosts, row(hosts, "esx01"));
        // the host's virtual machines are read after the row is chosen (another one-row table may show first)
        JTable vms = waitFor(() -> tableStarting("mail01"));
        menu(vms, 0, "Properties...");
        Window vm = waitFor(() -> window("mail01.standin.example(esx01) - Virtual Machine Properties"));
        // its pages change nothing: OK closes it
        click(waitFor(() -> button(vm, "OK")));
        waitFor(() -> !vm.isShowing());
        // the vCenter polling the host: its credentials are checked and its description kept
        SwingUtilities.invokeAndWait(() -> ((JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class, vms)).setSelectedIndex(1));
        JTable servers = waitFor(() -> tableStarting("192.0.2.51"));
        menu(servers, 0, "Credentials...");
        Window credentials = waitFor(() -> windowWith("vCenter of the lab cluster"));
        // Fields are told apart by type: JPasswordField is a JTextField, so it is tested first and
        // gets the password, an editable text field the user name, and the remaining text
        // component the description.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(credentials)) {
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText("vc01-secret");
                } else if (c instanceof JTextField && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText("administrator");
                } else if (c instanceof javax.swing.text.JTextComponent && !(c instanceof JTextField)) {
                    ((javax.swing.text.JTextComponent) c).setText("vCenter of lab B");
                }
            }
        });
        click(button(credentials, "OK"));
        answer("The description of the vCenter server was changed.", "OK");
        // The description is re-read from the array to prove it was kept.
        assertEquals("vCenter of lab B", refreshed(objectAt(servers, 0), "Description"));
    }

    @Test
    public void esxServerAddedAndRefreshedBeforeApplyIsNoLongerPending() throws Exception {
        navigate("HOSTS", "HOSTLIST");
        // The dialog is built for the selected system and opened directly rather than through a
        // menu.
        INaviObject system = com.emc.navisphere.commapi.util.NaviScope.getSelectedSubsystemScope();
        VSIPropertiesDialog properties = new VSIPropertiesDialog(system);
        // showModelessWindow runs on the event dispatch thread; its checked exception is wrapped,
        // since the lambda cannot throw it.
        SwingUtilities.invokeLater(() -> {
            try {
                properties.showModelessWindow(system, new INaviObject[] { system }, false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        Window dialog = waitFor(() -> window("Virtual Server Properties"));
        try {
            JTabbedPane tabs = waitFor(() -> (JTabbedPane) components(dialog).stream()
                .filter(c -> c instanceof JTabbedPane && ((JTabbedPane) c).indexOfTab("ESX Servers") >= 0).findFirst().orElse(null));
            SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("ESX Servers")));
            JNfxSelectionPanel select = (JNfxSelectionPanel) waitFor(() -> components(dialog).stream()
                .filter(c -> c instanceof JNfxSelectionPanel && c.isShowing()).findFirst().orElse(null));
            // esx03, not polled yet, added with its account
            pressRow(select.getAvailableTable(), row(select.getAvailableTable(), "esx03"));
            click(select.getSelectButton());
            Window login = waitFor(() -> window("ESX Server Credentials"));
            SwingUtilities.invokeAndWait(() -> {
                // Each text field is filled by type, a JPasswordField getting the password, and a
                // key release is sent so the dialog handles the text as typed.
                for (Component c : components(login)) {
                    if (c instanceof JTextField) {
                        ((JTextField) c).setText(c instanceof JPasswordField ? "esx03-secret" : "root");
                        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, 0, 0, 'x'));
                    }
                }
            });
            click(waitFor(() -> button(login, "OK")));
            // row waits until esx03 has moved to the selected table.
            row(select.getSelectedTable(), "esx03");
            // A one-element array lets the lambda store the flag read on the event dispatch thread
            // and return it to the waiting thread.
            boolean[] modified = new boolean[1];
            waitFor(() -> {
                SwingUtilities.invokeAndWait(() -> modified[0] = properties.isModified());
                return modified[0];
            });
            // Refresh before Apply: esx03 is offered again and nothing is left to apply
            click(waitFor(() -> button(dialog, "Refresh")));
            // After Refresh esx03 must be back among the available servers.
            row(select.getAvailableTable(), "esx03");
            waitFor(() -> {
                SwingUtilities.invokeAndWait(() -> modified[0] = properties.isModified());
                return !modified[0];
            });
        } finally {
            // Disposed in finally, so a failed step does not leave the dialog showing for later
            // tests.
            SwingUtilities.invokeAndWait(dialog::dispose);
        }
    }

    @Test
    public void hostRemovedFromItsStorageGroupIsGone() throws Exception {
        navigate("HOSTS", "STORAGEGROUPS");
        JTable groups = waitFor(() -> table(null, 1));
        // the table has one column: the row is selected as a click on it does
        SwingUtilities.invokeAndWait(() -> groups.changeSelection(0, 0, false, false));
        // The group's hosts table is the showing one-row table other than the groups table itself.
        JTable hosts = waitFor(() -> tableBesides(groups, 1));
        menu(hosts, 0, "Remove");
        answer("The host db01 will be removed.", "Yes");
        answer("The host db01 was removed from the storage group.", "OK");
        // The group is read from the array after the removal was answered.
        INaviObject group = objectAt(groups, 0);
        // The assertion expects associators to give null once the group holds no server.
        assertNull(group.associators("EV_HasEVServerList", "EV_Server", null));
        // connected again through Connect Hosts (the other tests of this system find it): the array's answer reads as a success
        click(waitFor(() -> button(null, "Connect Hosts")));
        // The host selection panel is looked for in the window showing "Show hosts:".
        JNfxSelectionPanel select = (JNfxSelectionPanel) waitFor(() -> components(windowWith("Show hosts:")).stream()
            .filter(c -> c instanceof JNfxSelectionPanel).findFirst().orElse(null));
        pressRow(select.getAvailableTable(), row(select.getAvailableTable(), "db01"));
        click(select.getSelectButton());
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(select), "OK")));
        answer("Connect these hosts to the storage group:", "Yes");
        Component message = waitFor(() -> text(windowWith("Connect hosts"), "Connect hosts"));
        // The result text is trimmed before it is compared, so surrounding whitespace does not
        // count.
        assertEquals("Connect hosts\nSuccess", ((JTextComponent) message).getText().trim());
        click(button(SwingUtilities.getWindowAncestor(message), "OK"));
    }

    @Test
    public void classicCliIsDisabledAndEnabledAgain() throws Exception {
        // The same task disables and then enables the classic CLI, so the setting ends as it began
        // for the other tests.
        task("Classic CLI", "SETTINGS", "SECURITY");
        answer("The classic command line interface will be disabled.", "Yes");
        answer("The classic CLI setting was changed.", "OK");
        task("Classic CLI", "SETTINGS", "SECURITY");
        answer("The classic command line interface will be enabled.", "Yes");
        answer("The classic CLI setting was changed.", "OK");
    }

    @Test
    public void enterpriseLoginButtonHasItsKey() throws Exception {
        // Reads the enterprise section layout from the classpath and builds the login handler from
        // the first actionhandler element whose classname ends with the handler's class name; the
        // loop stops once one is built.
        org.w3c.dom.Document layout = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
            getClass().getResourceAsStream("/config/services/enterprisesection/enterprise-section-service.xml"));
        org.w3c.dom.NodeList handlers = layout.getElementsByTagName("actionhandler");
        FxScopeLoginButtonActionHandler login = null;
        for (int i = 0; login == null && i < handlers.getLength(); i++) {
            if (((org.w3c.dom.Element) handlers.item(i)).getAttribute("classname").endsWith("FxScopeLoginButtonActionHandler")) {
                login = new FxScopeLoginButtonActionHandler(handlers.item(i));
            }
        }
        // an emptied selection no longer throws, and a selection's mask is worked out for the login
        javax.swing.JButton button = new javax.swing.JButton();
        // An empty row array stands for a selection that was emptied.
        login.tableSelectionChanged(new FxTableRow[0], button);
        assertEquals("LOGIN_SYSTEM", login.getKey());
    }

    /** Presses the right button on a row, as a user opens its context menu, and chooses the item. */
    private static void menu(JTable table, int row, String item) throws Exception {
        // The row is selected first so the context menu acts on it.
        pressRow(table, row);
        SwingUtilities.invokeAndWait(() -> {
            // The press goes 5 pixels inside the row's first cell with button 3 and the
            // popup-trigger flag set, as a right click carries.
            Rectangle cell = table.getCellRect(row, 0, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3));
        });
        // The menu item is looked up as a button by its label in any window, as JMenuItem is a
        // button.
        click(waitFor(() -> button(null, item)));
    }

    /** Replaces the text of a field and releases a key in it, as a user types. */
    private static void type(JTextField field, String text) throws Exception {
        // Runs on the event dispatch thread, where Swing components are changed.
        SwingUtilities.invokeAndWait(() -> {
            field.setText(text);
            // The key release lets listeners that react to typing see the new text, which setText
            // alone does not trigger for key listeners.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_E, 'E'));
        });
    }

    /** Answers the message or question showing this text with the button named. */
    static void answer(String text, String label) throws Exception {
        // The message window is found by its text, then the named button in it is clicked.
        Window message = waitFor(() -> windowWith(text));
        click(waitFor(() -> button(message, label)));
    }

    /** The first row whose cells hold all these texts. */
    static int row(JTable table, String... texts) throws Exception {
        // Each row's cells are joined as "|a|b|" so a text matches only a whole cell: the row SP
        // A, 2, iSCSI gives "|SP A|2|iSCSI|", which holds "|2|", while a cell "Port 2" does not.
        return waitFor(() -> {
            for (int r = 0; r < table.getRowCount(); r++) {
                StringBuilder cells = new StringBuilder("|");
                for (int c = 0; c < table.getColumnCount(); c++) {
                    cells.append(table.getValueAt(r, c)).append('|');
                }
                boolean all = true;
                for (String text : texts) {
                    all &= cells.indexOf("|" + text + "|") >= 0;
                }
                if (all) {
                    return r;
                }
            }
            // Null while no row matches yet, so the wait goes on.
            return null;
        });
    }

    /** A table showing with this many rows other than the one given. */
    static JTable tableBesides(JTable other, int rows) {
        // Scans every window and returns the first match, or null when none shows yet.
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                if (c instanceof JTable && c != other && c.isShowing() && ((JTable) c).getRowCount() == rows) {
                    return (JTable) c;
                }
            }
        }
        return null;
    }

    /** The showing one-row table whose first cell is this text. */
    private static JTable tableStarting(String first) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                // The first cell is compared through String.valueOf, so a null cell reads as
                // "null" and never throws.
                if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == 1
                    && first.equals(String.valueOf(((JTable) c).getValueAt(0, 0)))) {
                    return (JTable) c;
                }
            }
        }
        return null;
    }

    /** The text of the label that follows the label of this text. */
    private static String labelAfter(Container in, String label) {
        // Relies on the order components lists them in, where a value label follows its caption
        // label.
        java.util.List<Component> all = components(in);
        for (int i = 0; i + 1 < all.size(); i++) {
            if (all.get(i) instanceof JLabel && label.equals(((JLabel) all.get(i)).getText()) && all.get(i + 1) instanceof JLabel) {
                return ((JLabel) all.get(i + 1)).getText();
            }
        }
        return null;
    }

    private static INaviObject objectAt(JTable table, int row) {
        // The table model's row holds an instance name; the object pool gives the object managed
        // for it.
        FxTableRow[] rows = ((IFxTableModel) table.getModel()).getRowsAt(new int[] {row});
        return ObjectPool.getInstance().getOrCreateObject((INaviInstanceName) rows[0].getDataObject());
    }

    /** The property as the array holds it now. */
    private static String refreshed(INaviObject object, String property) throws Exception {
        // Only the one property is refreshed before it is read.
        object.refreshProperties(new String[] {property});
        return object.getPropertyValueByName(property);
    }
}
