/*
 * Drives the whole Swing management program end to end against an in-process array server. A
 * one-time class setup starts the server on a daemon thread at a free port and waits until it
 * accepts connections. It then launches the program pointed at that server, accepts the
 * certificate prompt, submits the login dialog and waits for a selected scope. Each test reaches a
 * page through the navigation service with the stored scope, clicks a task item, and steers
 * dialogs by finding components by window title, button label, text start, table row count or
 * field value. Nearly every lookup goes through waitFor, which polls a condition every 100 ms for
 * up to 60 s, so the tests tolerate windows that the program fills asynchronously. Many tests
 * check a change by reopening the same task and reading back what the server now returns, so the
 * tests share one server's state and the static scope.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.listmenu.FxListMenuItem;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.gui.plugins.gateway.JGatewayMenuItem;
import com.emc.navisphere.gui.plugins.gateway.JGatewayTree;
import com.emc.navisphere.gui.plugins.gateway.JGatewayTreeNode;
import com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo.ImportVSIWizard;
import com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo.ImportVSIWizardData;
import com.emc.navisphere.gui.plugins.utilities.ipControl;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * The System, Hosts and Settings jobs against the stand-in array, reached at a second loopback address
 * (at 127.0.0.1 the program treats the system as its own gateway and keeps DNS read-only): the SP event
 * log, its time filter and a saved log file; the SP network name and the refusal of an invalid IP
 * address; a DNS server; the failover, host availability (its issues) and back-end bus speed reset wizards; Legacy Management; the iSCSI ports and a ping from one; call home settings;
 * the domain's time settings and master, the cache properties; an ESX server's virtual server import; a host's
 * operating system and the hosts of its storage group.
 */
public class SystemJobsStandInTest {
    /**
     * Unique ID of the scope selected after login; null until setup finishes. It serves both as
     * the first element of every path that navigate builds and as the flag that makes a repeated
     * setup call return at once.
     */
    private static String _scope;

    /**
     * Writes a temporary data file that includes the bundled array description and adds one legacy
     * agent record, then starts everything at the second loopback address with a free port and a
     * login. The file is passed to the server by its path, so it must still exist when the server
     * reads it.
     */
    @BeforeClass
    public static void logIn() throws Exception {
        // the shipped data, and a legacy agent at an address that /etc/hosts names: the dialog that finds an
        // agent asks for its host name, which at a documentation address waits on DNS
        File data = File.createTempFile("array", ".xml");
        // The agent's IPAddress and Revision values are exactly what the Legacy Management test
        // later expects in the Add Storage Systems table, and its key is the host name that the
        // agent lookup resolves. The bytes are written as UTF-8 to match the text of the markup.
        Files.write(data.toPath(), ("<array><include resource=\"/standin/array.xml\"/>"
            + "<instance class=\"NaviLegacy_AgentInfo\" key=\"legacy.agent.local\"><p name=\"IPAddress\" type=\"string\">127.0.0.1</p>"
            + "<p name=\"Name\" type=\"string\">legacy09</p><p name=\"Revision\" type=\"string\">6.7.0</p></instance></array>").getBytes("UTF-8"));
        // Port 0 asks the overload to pick a free port, and true asks it to fill and submit the
        // login dialog.
        logIn("127.0.0.2", data.getPath());
    }

    /** Starts the stand-in array at the address with the data file, starts the program at it and logs in. */
    public static void logIn(String address, String data) throws Exception {
        // Port 0 makes the full overload pick a free port, and true makes it fill and submit the
        // login dialog.
        logIn(address, 0, data, true);
    }

    /**
     * The same on the port given (0: a free one); without login (a system whose security is not initialized),
     * the program opens the system at once.
     */
    static void logIn(String address, int fixedPort, String data, boolean login) throws Exception {
        // once in a program: a rerun of a failed test (surefire, same JVM) finds it logged in
        if (_scope != null) {
            // Nothing is reset before returning, so a test run after this point sees whatever
            // state earlier tests left on the server.
            return;
        }
        // A nonzero fixedPort wins. Otherwise the port the OS gave the probe socket is used; for
        // example, an OS choice of 50123 becomes portArg "50123".
        int port = fixedPort;
        // The probe socket is bound and closed even when fixedPort is given; only its local port
        // number is kept.
        try (ServerSocket s = new ServerSocket(0)) {
            port = port != 0 ? port : s.getLocalPort();
        }
        final String portArg = String.valueOf(port);
        // The bind address reaches the server as a system property rather than an argument. It is
        // set before the thread starts, so it is already present when ArrayStandIn.main runs.
        System.setProperty("standin.address", address);
        // The server's main runs on its own thread so that setup can continue. A checked exception
        // from it is rethrown unchecked, which ends only that thread, not the test.
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { portArg, data });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // A daemon thread does not keep the JVM alive once the tests are done.
        array.setDaemon(true);
        array.start();
        // Polls until a TCP connect to the server's address and port succeeds, and closes each
        // probe socket at once. A failed connect returns false, so waitFor tries again for up to
        // 60 s before it fails setup.
        waitFor(() -> {
            try (Socket s = new Socket(address, Integer.parseInt(portArg))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        // Points the program's home directory at a fresh temporary folder, so its per-user files
        // start empty on each run. The SP files test later finds the transfer folder field by this
        // same path.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        // Starts the program against the server over https through the connection URL override.
        // This call must return for setup to go on to the prompts below.
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://" + address + ":" + port });
        // The certificate prompt is searched across all windows because null is passed as the
        // container; accepting it temporarily lets the connection go ahead.
        click(waitFor(() -> button(null, "Temporarily accept")));
        // With login false the dialog stays null, and components(null) is empty, so the fill step
        // below does nothing.
        Window dialog = !login ? null : waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FxLoginDialog && w.isShowing()) {
                    return w;
                }
            }
            return null;
        });
        // Runs on the event thread, as Swing edits must. The JPasswordField test comes first
        // because a password field is also a JTextField; in the other order the password field
        // would receive the user name. Only editable text fields get the user name.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(dialog)) {
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText("admin123");
                } else if (c instanceof JTextField && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText("admin");
                }
            }
        });
        // Login is clicked only when the dialog was looked for; without a login the program opens
        // the system on its own.
        if (login) {
            click(waitFor(() -> button(dialog, "Login")));
        }
        // The layout service is fetched from the service registry by name and cast to its concrete
        // type, which gives access to the selected scope and the section panel.
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // The scope is stored only when a scope is selected and the section panel already has a
        // SETTINGS section, that is, once the main window is laid out. A null result tells waitFor
        // to keep polling.
        _scope = waitFor(() -> layout.getSelectedScope() != null
            && layout.getSectionPanel().findSectionByKey("SETTINGS") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
        // the actions refuse until the domain of the login is logged in, which follows the login
        waitFor(() -> NaviDomain.isScopeLoggedIn(NaviDomain.getRootDomain()));
        // A fixed five-second pause after the domain check, during which no condition is polled,
        // before the first test runs.
        Thread.sleep(5000);
    }

    /**
     * Opens SP A's event log, checks its newest entry, narrows the list with the time filter, and
     * then opens a log file that the test writes itself in the viewer's file format.
     */
    @Test
    public void eventViewerListsFiltersByTimeAndOpensSavedLog() throws Exception {
        task("SP A Event Log", "SYSTEM", "MONITORING_AND_ALERTS");
        // A prompt comes before the viewer. It is found by its Yes button in any window, because
        // its title is not checked.
        click(waitFor(() -> button(null, "Yes")));
        Window viewer = waitFor(() -> window("Event Log for StandInArray - SPA"));
        // Waiting for exactly 8 rows waits until all of SP A's events are loaded; column 4 holds
        // the description.
        JTable events = waitFor(() -> table(viewer, 8));
        assertEquals("User admin logged in", events.getValueAt(0, 4));

        // the last 24 hours hold 3 of SP A's 8 events
        click(waitFor(() -> button(viewer, "Filter...")));
        Window filter = waitFor(() -> window("Event Log Filter"));
        // The time-range combo is told apart from the others by having exactly four items, and
        // index 1 picks its second choice. Every four-item combo in the dialog would be set the
        // same way.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(filter)) {
                if (c instanceof JComboBox && ((JComboBox<?>) c).getItemCount() == 4) {
                    ((JComboBox<?>) c).setSelectedIndex(1);
                }
            }
        });
        // The OK button is looked up directly without waiting, because the filter window is
        // already showing.
        click(button(filter, "OK"));
        // The viewer keeps its window while its table reloads, so the wait is for a 3-row table in
        // that same window.
        assertNotNull(waitFor(() -> table(viewer, 3)));
        SwingUtilities.invokeAndWait(viewer::dispose);

        // The file holds serialized String arrays: one array of 15 columns for each event, then a
        // one-element array as the end marker. Column 4 is the description that is checked after
        // the file is opened.
        File saved = File.createTempFile("spb", ".log");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(saved))) {
            out.writeObject(new String[] {"2026-11-30", "09:00:00", "0x71268005", "Power supply A faulted", "HandArray",
                "Enclosure SPE Power A", "SP B", "spb-hand", "Agent", "System", "System", "N/A", "N/A", "N/A", "Error"});
            out.writeObject(new String[] {"EOF"});
        }
        // This task opens a file chooser titled Open Log File rather than a viewer.
        task("Open Event Log File", "SYSTEM", "MONITORING_AND_ALERTS");
        Window chooser = waitFor(() -> window("Open Log File"));
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(chooser)) {
                // The chooser's showing text field is its file-name box, and the path typed there
                // is what Open then loads.
                if (c instanceof JTextField && c.isShowing()) {
                    ((JTextField) c).setText(saved.getPath());
                }
            }
        });
        click(button(chooser, "Open"));
        // The viewer for a file is titled with the file's name, which here is a temporary name
        // with the .log suffix.
        Window file = waitFor(() -> window(saved.getName()));
        // the window is made off the event thread: its columns may follow its first row
        waitFor(() -> table(file, 1) != null && "Power supply A faulted".equals(table(file, 1).getValueAt(0, 4)));
        SwingUtilities.invokeAndWait(file::dispose);
    }

    /**
     * Collects every label, every button text and every combo item of the event log filter dialog.
     * It expects a readable category name and no text shaped like a resource key.
     */
    @Test
    public void eventLogFilterShowsNoRawKeys() throws Exception {
        task("SP A Event Log", "SYSTEM", "MONITORING_AND_ALERTS");
        click(waitFor(() -> button(null, "Yes")));
        Window viewer = waitFor(() -> window("Event Log for StandInArray - SPA"));
        click(waitFor(() -> button(viewer, "Filter...")));
        Window filter = waitFor(() -> window("Event Log Filter"));
        List<String> texts = new ArrayList<String>();
        // Both windows are disposed inside the same event-thread task that reads the texts, so
        // neither is left open when an assertion below fails.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(filter)) {
                if (c instanceof JLabel) {
                    texts.add(((JLabel) c).getText());
                } else if (c instanceof AbstractButton) {
                    texts.add(((AbstractButton) c).getText());
                } else if (c instanceof JComboBox) {
                    for (int i = 0; i < ((JComboBox<?>) c).getItemCount(); i++) {
                        texts.add(String.valueOf(((JComboBox<?>) c).getItemAt(i)));
                    }
                }
            }
            filter.dispose();
            viewer.dispose();
        });
        assertTrue(texts.contains("I/O marshalling"));
        for (String text : texts) {
            // A raw key here is an upper-case word followed by one or more underscore parts. For
            // example, CAT_IO matches, while "I/O marshalling" and "Filter..." do not. Null texts
            // are skipped because a button's text may be null.
            assertFalse(text, text != null && text.matches("[A-Z][A-Z0-9]*(_[A-Za-z0-9]+)+"));
        }
    }

    /**
     * Renames SP A through its network properties and confirms the name is kept. On the way it
     * types an invalid first address number and expects the refusal without a change being sent.
     */
    @Test
    public void spNetworkNameIsChangedAndInvalidAddressRefused() throws Exception {
        task("SP A Network", "SETTINGS", "NETWORK");
        Window sp = waitFor(() -> window("StandInArray - SP A Properties"));
        JTextField name = waitFor(() -> field(sp, "spa-standin"));
        // setText alone does not fire key listeners. The key-released event that follows lets the
        // dialog see an edit and enable Apply.
        SwingUtilities.invokeAndWait(() -> name.setText("spa-renamed"));
        name.dispatchEvent(new java.awt.event.KeyEvent(name, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0,
            java.awt.event.KeyEvent.VK_D, 'd'));
        // Apply leads to two confirmations and then a message. Each one is waited for in turn,
        // because each appears only after the one before it is answered.
        click(waitFor(() -> button(sp, "Apply")));
        click(waitFor(() -> buttonIn("Confirm: SP A Properties", "Yes")));
        click(waitFor(() -> buttonIn("Confirm: Change SP Network Name", "Yes")));
        click(waitFor(() -> buttonIn("Message: SP A Properties", "OK")));

        // an address whose first number is 0 is refused before anything is sent
        click(waitFor(() -> button(sp, "Properties...")));
        Window port = waitFor(() -> window("Network Settings"));
        JTextField firstNumber = waitFor(() -> field(port, "127"));
        SwingUtilities.invokeAndWait(() -> firstNumber.setText("0"));
        firstNumber.dispatchEvent(new java.awt.event.KeyEvent(firstNumber, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0,
            java.awt.event.KeyEvent.VK_0, '0'));
        click(button(port, "OK"));
        // The refusal dialog's text must start with the message shown; a component with other text
        // does not match.
        Window refusal = waitFor(() -> window("Invalid IP Address"));
        assertNotNull(text(refusal, "The address is not a valid IP address."));
        click(button(refusal, "OK"));
        // Both dialogs are cancelled, so only the name change reaches the server.
        click(button(port, "Cancel"));
        click(waitFor(() -> button(sp, "Cancel")));
        // Waits until the properties dialog is gone, so the window found next is a freshly opened
        // one rather than this one.
        waitFor(() -> !sp.isShowing());

        task("SP A Network", "SETTINGS", "NETWORK");
        Window again = waitFor(() -> window("StandInArray - SP A Properties"));
        // The reopened dialog reads the name back from the server, so finding the new name shows
        // that the rename was stored.
        assertNotNull(waitFor(() -> field(again, "spa-renamed")));
        click(button(again, "Cancel"));
    }

    /**
     * Adds a second DNS server and checks that it is stored after the one that was already there.
     */
    @Test
    public void dnsServerIsAdded() throws Exception {
        task("DNS", "SETTINGS", "NETWORK");
        Window dns = waitFor(() -> window("DNS Configuration"));
        // The existing server showing in a list means the configuration has been read.
        waitFor(() -> list(dns, "127.0.0.53"));
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(dns)) {
                // The entry box is the first editable text field whose text is not the domain
                // name; the break keeps the other fields unchanged.
                if (c instanceof JTextField && ((JTextField) c).isEditable() && !"standin.example".equals(((JTextField) c).getText())) {
                    ((JTextField) c).setText("127.0.0.54");
                    break;
                }
            }
        });
        click(button(dns, "Add"));
        // The list must show the new server before OK, which confirms that Add took the typed
        // value.
        waitFor(() -> list(dns, "127.0.0.54"));
        click(button(dns, "OK"));
        click(waitFor(() -> buttonIn("Confirm: DNS Configuration", "Yes")));
        waitFor(() -> !dns.isShowing());

        task("DNS", "SETTINGS", "NETWORK");
        Window again = waitFor(() -> window("DNS Configuration"));
        JList<?> servers = waitFor(() -> list(again, "127.0.0.53"));
        // Two entries with the new one at index 1 means the server was appended, not put in place
        // of the first.
        assertEquals(2, servers.getModel().getSize());
        assertEquals("127.0.0.54", servers.getModel().getElementAt(1));
        SwingUtilities.invokeAndWait(again::dispose);
    }

    /**
     * Steps the failover wizard through host, storage system and initiator type to its summary,
     * then applies the settings and expects the success line.
     */
    @Test
    public void failoverWizardStepsToSummary() throws Exception {
        task("Failover Setup Wizard", "HOSTS", "HOSTLIST");
        Window wizard = waitFor(() -> windowWith("This wizard sets the failover mode"));
        click(waitFor(() -> button(wizard, "Next >")));
        JTable hosts = waitFor(() -> table(wizard, 5));
        Thread.sleep(2000); // the host table is filled again once the operating systems are read
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < hosts.getRowCount(); row++) {
                // String.valueOf turns a null cell into "null" instead of throwing; every row
                // whose first column is db01 gets selected.
                if ("db01".equals(String.valueOf(hosts.getValueAt(row, 0)))) {
                    hosts.changeSelection(row, 0, false, false);
                }
            }
        });
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Select the storage systems host")));
        // The single-row table is the list of storage systems connected to the chosen host.
        JTable systems = waitFor(() -> table(wizard, 1));
        SwingUtilities.invokeAndWait(() -> systems.changeSelection(0, 0, false, false));
        // A fixed one-second pause after the selection; no condition is polled before Next is
        // pressed.
        Thread.sleep(1000);
        click(waitFor(() -> button(wizard, "Next >")));
        // The initiator-type combo is found by showing its prompt as the selected item. Index 1
        // then picks the first real choice after that prompt.
        JComboBox<?> type = waitFor(() -> {
            for (Component c : components(wizard)) {
                if (c instanceof JComboBox && c.isShowing() && "<Select the initiator type>".equals(((JComboBox<?>) c).getSelectedItem())) {
                    return (JComboBox<?>) c;
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(() -> type.setSelectedIndex(1));
        click(button(wizard, "Next >"));
        assertNotNull(waitFor(() -> text(wizard, "These settings will be made:")));
        click(button(wizard, "Next >"));
        click(waitFor(() -> buttonIn("Confirm: Failover Setup Wizard", "Yes")));
        // The expected text starts with a newline, because the result area begins with one.
        assertNotNull(waitFor(() -> text(wizard, "\nUpdating StandInArray...The settings were made.")));
        click(waitFor(() -> button(wizard, "Finish")));
    }

    /**
     * Runs the host availability check on the only storage system and reads the first error and a
     * later warning from the five issues it reports.
     */
    @Test
    public void hostAvailabilityWizardStepsToItsResult() throws Exception {
        task("Host High Availability", "HOSTS", "HOSTLIST");
        Window wizard = waitFor(() -> window("Host Availability Wizard"));
        click(waitFor(() -> button(wizard, "Next >")));
        JTable systems = waitFor(() -> table(wizard, 1));
        SwingUtilities.invokeAndWait(() -> systems.changeSelection(0, 0, false, false));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Click Finish to check the host availability of storage system StandInArray (ID APM")));
        click(button(wizard, "Finish"));
        // The results title lists both addresses of the system, so a prefix match on it waits for
        // the check to finish.
        assertNotNull(waitFor(() -> text(wizard, "Host availability issues of storage system StandInArray (127.0.0.2, 127.1.0.2)")));
        // the array checks the paths of the data file's hosts: the ESX hosts have none, db01 and web01 one HBA port each
        JTable issues = waitFor(() -> table(wizard, 5));
        assertEquals("Error", String.valueOf(issues.getValueAt(0, 0)));
        // trim strips any spaces around the cell text before it is compared.
        assertEquals("Host esx01 (10.1.3.11) has no initiator logged in to the storage system.", issues.getValueAt(0, 1).toString().trim());
        assertEquals("Warning", String.valueOf(issues.getValueAt(3, 0)));
        assertEquals("Host db01 (10.1.1.11) has only one HBA connected to the storage system.", issues.getValueAt(3, 1).toString().trim());
        click(waitFor(() -> button(wizard, "Finish")));
    }

    /**
     * Removes the second agent of the first gateway and checks, after reopening, that only the
     * first agent is left.
     */
    @Test
    public void legacyManagementListsTheGatewaysAgentsAndKeepsOneRemoved() throws Exception {
        task("Legacy Management", "SETTINGS", "DOMAIN");
        Window legacy = waitFor(() -> window("Legacy Management"));
        JGatewayTreeNode gateway = waitFor(() -> gateway(legacy));
        assertEquals("gw01 (192.0.2.60, 192.0.2.61)", gateway.getNodeInfo().getLabel());
        assertEquals(2, gateway.getChildCount());
        JGatewayTreeNode agent = (JGatewayTreeNode) gateway.getChildAt(1);
        assertEquals("legacy02 (192.0.2.72)", agent.getNodeInfo().getLabel());
        // the agent's context menu item Remove Storage Systems, confirmed, then OK
        SwingUtilities.invokeLater(() -> new JGatewayMenuItem(JGatewayMenuItem.REMOVE_AGENTS, new JGatewayTreeNode[] {agent}).doClick());
        click(waitFor(() -> buttonIn("Confirm: Remove Storage Systems", "Yes")));
        // Waits until the tree node itself drops to one child, which happens once the removal is
        // done.
        waitFor(() -> gateway.getChildCount() == 1);
        click(button(legacy, "OK"));
        waitFor(() -> !legacy.isShowing());

        task("Legacy Management", "SETTINGS", "DOMAIN");
        Window again = waitFor(() -> window("Legacy Management"));
        // A new tree is read from the server on reopening, so the remaining child shows what was
        // stored.
        JGatewayTreeNode kept = waitFor(() -> gateway(again));
        assertEquals(1, kept.getChildCount());
        assertEquals("legacy01 (192.0.2.71)", ((JGatewayTreeNode) kept.getChildAt(0)).getNodeInfo().getLabel());
        click(button(again, "Cancel"));
    }

    /**
     * Checks that Add Gateways offers the domain's systems, and that Add Storage Systems finds the
     * legacy agent from the data file when its address is typed and Enter is released.
     */
    @Test
    public void legacyManagementOffersTheDomainsSystemsAndFindsTheAgentAtTheAddressTyped() throws Exception {
        task("Legacy Management", "SETTINGS", "DOMAIN");
        Window legacy = waitFor(() -> window("Legacy Management"));
        JGatewayTreeNode gateway = waitFor(() -> gateway(legacy));
        // Add Gateways... offers the systems of the domain's directory
        SwingUtilities.invokeLater(() -> new JGatewayMenuItem(JGatewayMenuItem.ADD_GATEWAYS, new JGatewayTreeNode[] {gateway}).doClick());
        Window gateways = waitFor(() -> window("Add Gateways"));
        // The gateway dialog's table is expected to hold two rows; the second row's first column
        // names the second system of the domain.
        assertEquals("StandInArray2", String.valueOf(waitFor(() -> table(gateways, 2)).getValueAt(1, 0)));
        SwingUtilities.invokeAndWait(gateways::dispose);
        // a gateway's Add Storage Systems... finds the legacy agent at the address typed
        SwingUtilities.invokeLater(() -> new JGatewayMenuItem(JGatewayMenuItem.ADD_AGENTS, new JGatewayTreeNode[] {gateway}).doClick());
        Window agents = waitFor(() -> window("Add Storage Systems"));
        // The address control is the ipControl that holds exactly four text fields, one for each
        // part of the address.
        ipControl address = (ipControl) waitFor(() -> {
            for (Component c : components(agents)) {
                if (c instanceof ipControl && components((ipControl) c).stream().filter(f -> f instanceof JTextField).count() == 4) {
                    return c;
                }
            }
            return null;
        });
        // the address typed and Enter released in its last part, on the event thread as typing is
        SwingUtilities.invokeLater(() -> {
            address.setIpAddress("127.0.0.1");
            // reduce keeps the last element of the stream, so last is the fourth address field.
            // Its key listeners are called directly instead of dispatching the event.
            JTextField last = (JTextField) components(address).stream().filter(f -> f instanceof JTextField).reduce((a, b) -> b).get();
            java.awt.event.KeyEvent enter = new java.awt.event.KeyEvent(last, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0, java.awt.event.KeyEvent.VK_ENTER, '\n');
            for (java.awt.event.KeyListener l : last.getKeyListeners()) {
                l.keyReleased(enter);
            }
        });
        // The one-row table holds the agent that was found. Column 1 is its address and column 2
        // its revision, both as the data file gives them.
        JTable selected = waitFor(() -> table(agents, 1));
        assertEquals("127.0.0.1", selected.getValueAt(0, 1));
        assertEquals("6.7.0", selected.getValueAt(0, 2));
        SwingUtilities.invokeAndWait(agents::dispose);
        SwingUtilities.invokeAndWait(legacy::dispose);
    }

    /** The first gateway of the Legacy Management tree, once the tree is read. */
    private static JGatewayTreeNode gateway(Window legacy) {
        // Returns the first child of the tree's root only once the root has children, so it stays
        // null until the tree is read, which lets waitFor poll on it. Of several gateway trees,
        // the first one with children wins.
        for (Component c : components(legacy)) {
            Object root = c instanceof JGatewayTree ? ((JGatewayTree) c).getModel().getRoot() : null;
            if (root instanceof JGatewayTreeNode && ((JGatewayTreeNode) root).getChildCount() > 0) {
                return (JGatewayTreeNode) ((JGatewayTreeNode) root).getChildAt(0);
            }
        }
        return null;
    }

    /**
     * Opens the first disk's properties from the hardware page and reads its capacity on the first
     * tab and an error count on the second.
     */
    @Test
    public void diskPropertiesShowTheDiskAndItsErrorCounts() throws Exception {
        navigate("SYSTEM", "HARDWARE");
        // The 14-row table is the disk list, and Properties is looked for in every window.
        JTable disks = waitFor(() -> table(null, 14));
        SwingUtilities.invokeAndWait(() -> disks.changeSelection(0, 0, false, false));
        click(waitFor(() -> button(null, "Properties")));
        Window disk = waitFor(() -> window("Bus 0 Enclosure 0 Disk 0_0_0"));
        // Row 2 of the 17-row table is the capacity, with the size in GB and in bytes, as the
        // dialog formats it.
        assertEquals("268.403 GB   (288,195,870,720 bytes)", waitFor(() -> table(disk, 17)).getValueAt(2, 1));
        // The second tab is picked by its index rather than its title.
        SwingUtilities.invokeAndWait(() -> ((javax.swing.JTabbedPane) components(disk).stream()
            .filter(c -> c instanceof javax.swing.JTabbedPane).findFirst().get()).setSelectedIndex(1));
        assertEquals("3", waitFor(() -> table(disk, 4)).getValueAt(2, 1));
        SwingUtilities.invokeAndWait(disk::dispose);
    }

    /**
     * Opens three rows of the Enclosures and Modules list: the first, the fifth and the tenth.
     * Each opens a different kind of properties dialog, which is closed before the next one opens.
     */
    @Test
    public void componentPropertiesShowTheEnclosureAndBatteryStates() throws Exception {
        hardwareComponents();
        JTable parts = waitFor(() -> table(null, 16));
        openRow(parts, 0);
        Window enclosure = waitFor(() -> window("StandInArray - Bus 0 Enclosure 0 Properties"));
        assertEquals("Disk array enclosure", waitFor(() -> table(enclosure, 2)).getValueAt(1, 1));
        SwingUtilities.invokeAndWait(enclosure::dispose);
        openRow(parts, 4);
        Window battery = waitFor(() -> window("StandInArray - Enclosure SPE Battery B Properties"));
        assertNotNull(waitFor(() -> text(battery, "Enclosure SPE Battery B: Testing")));
        SwingUtilities.invokeAndWait(battery::dispose);
        openRow(parts, 9);
        Window module = waitFor(() -> window("StandInArray - SP A I/O Module 0 Properties"));
        assertEquals("Fibre Channel", waitFor(() -> table(module, 1)).getValueAt(0, 1));
        SwingUtilities.invokeAndWait(module::dispose);
    }

    /**
     * Turns on power savings for the whole system and checks, after reopening, that the box is
     * ticked.
     */
    @Test
    public void powerSavingsAreEnabledForTheSystem() throws Exception {
        task("Power Savings", "SYSTEM", "SYSTEM_INFORMATION");
        Window dialog = waitFor(() -> window("StandInArray - Power Savings"));
        waitFor(() -> text(dialog, "30")); // the system's idle time: the settings are read
        // The box starts unticked in the data file. It is ticked on the server after this test, so
        // the first assertion holds only when no earlier test in the same server run has enabled
        // it.
        AbstractButton enable = button(dialog, "Enable storage system power savings");
        assertFalse(enable.isSelected());
        click(enable);
        click(waitFor(() -> button(dialog, "OK")));
        click(waitFor(() -> buttonIn("Confirm: Storage System Power Savings", "Yes")));
        waitFor(() -> !dialog.isShowing());

        task("Power Savings", "SYSTEM", "SYSTEM_INFORMATION");
        Window again = waitFor(() -> window("StandInArray - Power Savings"));
        waitFor(() -> text(again, "30"));
        assertTrue(button(again, "Enable storage system power savings").isSelected());
        SwingUtilities.invokeAndWait(again::dispose);
    }

    /**
     * Allows the first RAID group, declines the confirmation, then allows the second one instead.
     * It expects the next confirmation to list only the second group.
     */
    @Test
    public void powerSavingsConfirmOnlyTheRaidGroupsStillChanged() throws Exception {
        task("Power Savings", "SYSTEM", "SYSTEM_INFORMATION");
        Window dialog = waitFor(() -> window("StandInArray - Power Savings"));
        JTable groups = waitFor(() -> table(dialog, 2));
        // Column 1 holds a button whose text names the group, and the regex keeps only its number;
        // for example, "RAID Group 12 (idle)" gives "12". Text with no match comes back whole.
        String first = ((AbstractButton) groups.getValueAt(0, 1)).getText().replaceAll(".*RAID Group (\\d+).*", "$1");
        // the first group is allowed, not confirmed, then put back while the second is allowed
        SwingUtilities.invokeAndWait(() -> groups.setValueAt(Boolean.TRUE, 0, 0));
        click(button(dialog, "OK"));
        click(waitFor(() -> buttonIn("Confirm: Storage System Power Savings", "No")));
        // Waits until the declined confirmation is gone, so the window found after the next OK is
        // a new one.
        waitFor(() -> window("Confirm: Storage System Power Savings") == null);
        SwingUtilities.invokeAndWait(() -> {
            groups.setValueAt(Boolean.FALSE, 0, 0);
            groups.setValueAt(Boolean.TRUE, 1, 0);
        });
        click(button(dialog, "OK"));
        Window confirm = waitFor(() -> window("Confirm: Storage System Power Savings"));
        StringBuilder shown = new StringBuilder();
        // Gathers the text of every label and text component of the confirmation, one per line;
        // other components add empty lines.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(confirm)) {
                shown.append(c instanceof JLabel ? ((JLabel) c).getText()
                    : c instanceof JTextComponent ? ((JTextComponent) c).getText() : "").append('\n');
            }
        });
        assertTrue(shown.toString(), shown.indexOf("RAID group ") >= 0);
        // The colon after the number keeps group 1 from matching group 12's line; "RAID group 1:"
        // is not found inside "RAID group 12:".
        assertTrue(shown.toString(), shown.indexOf("RAID group " + first + ":") < 0);
        click(button(confirm, "No"));
        waitFor(() -> !confirm.isShowing());
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    /**
     * The report is found by its opening words and then compared whole, so any extra line would
     * fail the check.
     */
    @Test
    public void faultsReportTheSystemWorkingNormally() throws Exception {
        task("Faults", "SYSTEM", "MONITORING_AND_ALERTS");
        Window faults = waitFor(() -> window("Faults"));
        JTextComponent report = (JTextComponent) waitFor(() -> text(faults, "The storage systems"));
        assertEquals("The storage systems are working normally.", report.getText());
        SwingUtilities.invokeAndWait(faults::dispose);
    }

    /**
     * Runs SP Collect on SP B, transfers the zip it leaves, checks the file's size and contents,
     * and then deletes the files from the SP.
     */
    @Test
    public void spCollectLeavesItsFileOnTheSpAndFilesAreDeleted() throws Exception {
        task("SP B Collect", "SYSTEM", "SYSTEM_INFORMATION");
        click(waitFor(() -> buttonIn("Confirm: SP Collect", "Yes")));
        click(waitFor(() -> buttonIn("Success: SP Collect", "OK")));
        task("SP B Files", "SYSTEM", "SYSTEM_INFORMATION");
        Window files = waitFor(() -> window("File Transfer Manager - SP B"));
        JTable table = waitFor(() -> table(files, 1));
        // The collected file is named with the system's serial, the SP and a number, as in
        // APM00000000001_SPB_123_data.zip.
        assertTrue(((String) table.getValueAt(0, 0)).matches("APM00000000001_SPB_\\d+_data\\.zip"));
        SwingUtilities.invokeAndWait(() -> table.changeSelection(0, 0, false, false));
        // the file transferred is as long as the list says
        File folder = Files.createTempDirectory("spfiles").toFile();
        // The destination field is the one that shows the home folder set during setup. It is
        // pointed at a new temporary folder so the copy lands somewhere known.
        SwingUtilities.invokeAndWait(() -> field(files, System.getProperty("user.home")).setText(folder.getPath()));
        click(waitFor(() -> button(files, "Transfer")));
        click(waitFor(() -> buttonIn("Confirm: Transfer Files", "Yes")));
        // The copy keeps the name that is listed in column 0 of the table.
        File copy = new File(folder, (String) table.getValueAt(0, 0));
        waitFor(() -> text(files, "The files were transferred."));
        // Both sides are compared as strings, so a numeric size cell and the file's long length
        // match by their text.
        assertEquals(String.valueOf(copy.length()), String.valueOf(table.getValueAt(0, 1)));
        // the zip holds SP B's configuration
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(copy)) {
            // The bytes are decoded with the platform charset; the check only needs the SP line to
            // be present.
            assertTrue(new String(zip.getInputStream(zip.getEntry("SPB_cfg_info.txt")).readAllBytes()).contains("SP Identifier:       B"));
        }
        click(waitFor(() -> button(files, "Delete")));
        click(waitFor(() -> buttonIn("Confirm: Delete Files", "Yes")));
        click(waitFor(() -> buttonIn("Message: Delete Files", "OK")));
        // Waiting for an empty table waits until the deleted files are gone from the list.
        waitFor(() -> table(files, 0));
        SwingUtilities.invokeAndWait(files::dispose);
    }

    /**
     * Reboots SP A after its confirmation and its warning, and expects a success message that
     * names the SP.
     */
    @Test
    public void spRebootIsSentAfterTheWarning() throws Exception {
        task("Reboot SP A", "SYSTEM", "SYSTEM_INFORMATION");
        click(waitFor(() -> buttonIn("Confirm: Reboot SP", "Yes")));
        click(waitFor(() -> buttonIn("Warning: Reboot SP", "Yes")));
        Window result = waitFor(() -> window("Success: Reboot SP"));
        assertNotNull(text(result, "Reboot SP A:"));
        click(button(result, "OK"));
    }

    /**
     * Opens db01's properties from the host list and checks its address, operating system, Update
     * prompt, storage tab and agent tab. It then opens the ESX host's properties.
     */
    @Test
    public void hostPropertiesOpenFromTheHostList() throws Exception {
        navigate("HOSTS", "HOSTLIST");
        // The host list is the showing five-row table whose first row is db01, searched across all
        // windows.
        JTable hosts = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == 5
                        && "db01".equals(String.valueOf(((JTable) c).getValueAt(0, 0)))) {
                        return (JTable) c;
                    }
                }
            }
            return null;
        });
        openRow(hosts, 0);
        Window host = waitFor(() -> window("db01 - Host Properties"));
        assertNotNull(waitFor(() -> text(host, "10.1.1.11")));
        // its operating system, linked as its HBA records give it
        assertNotNull(waitFor(() -> text(host, "Linux")));
        assertEquals("StandInArray", waitFor(() -> table(host, 1)).getValueAt(0, 0));
        // Update asks before it polls the host's agent (the UpdateNow bundle's words, not its keys), then polls it
        click(button(host, "Update"));
        Window prompt = waitFor(() -> window("Update Host Information"));
        assertNotNull(waitFor(() -> text(prompt, "Ask the host's agent for its current information?")));
        assertNotNull(button(prompt, "Rescan the host's devices as well"));
        click(button(prompt, "Yes"));
        Window done = waitFor(() -> window("Message: Update Host Information"));
        assertNotNull(waitFor(() -> text(done, "The host information was updated.")));
        click(button(done, "OK"));
        // its Storage tab: the host LUN ID of each LUN of its storage group
        javax.swing.JTabbedPane tabs = waitFor(() -> (javax.swing.JTabbedPane) components(host).stream()
            .filter(c -> c instanceof javax.swing.JTabbedPane && ((javax.swing.JTabbedPane) c).indexOfTab("Storage") >= 0)
            .findFirst().orElse(null));
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Storage")));
        JTable luns = waitFor(() -> table(host, 3));
        // Column 2 is headed Host LUN ID, and row 1 is LUN 1 with host ID 1.
        assertEquals("Host LUN ID", luns.getColumnName(2));
        assertEquals("LUN 1", String.valueOf(luns.getValueAt(1, 0)));
        assertEquals("1", String.valueOf(luns.getValueAt(1, 2)));
        // and its storage group with the hosts connected to it
        JTable groups = waitFor(() -> {
            JTable t = table(host, 1);
            return t != null && "Hosts".equals(t.getColumnName(2)) ? t : null;
        });
        assertEquals("db01", groups.getValueAt(0, 2));
        // its Agent tab: the settings its agent reports (not "Not supported")
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Agent")));
        assertNotNull(waitFor(() -> text(host, "Database server")));
        SwingUtilities.invokeAndWait(host::dispose);
        // an ESX host's General tab: the operating system of its attached server
        openRow(hosts, 1);
        Window esx = waitFor(() -> window("esx01 - Host Properties"));
        assertNotNull(waitFor(() -> text(esx, "VMware ESXi 7.0")));
        SwingUtilities.invokeAndWait(esx::dispose);
    }

    /**
     * Opens a virtual machine from db01's Virtual Machines tab and checks its system, its address,
     * and the device and datastore of its one LUN.
     */
    @Test
    public void virtualMachinePropertiesOpenFromTheHypervisorHost() throws Exception {
        navigate("HOSTS", "HOSTLIST");
        JTable hosts = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == 5
                        && "db01".equals(String.valueOf(((JTable) c).getValueAt(0, 0)))) {
                        return (JTable) c;
                    }
                }
            }
            return null;
        });
        openRow(hosts, 0);
        Window host = waitFor(() -> window("db01 - Host Properties"));
        javax.swing.JTabbedPane tabs = waitFor(() -> (javax.swing.JTabbedPane) components(host).stream()
            .filter(c -> c instanceof javax.swing.JTabbedPane && ((javax.swing.JTabbedPane) c).indexOfTab("Virtual Machines") >= 0)
            .findFirst().orElse(null));
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Virtual Machines")));
        // the VM name in the first column is a link to the VM's properties
        openRow(waitFor(() -> table(host, 1)), 0);
        Window vm = waitFor(() -> window("app01.standin.example(db01) - Virtual Machine Properties"));
        assertNotNull(waitFor(() -> text(vm, "Linux 5.10")));
        assertNotNull(text(vm, "10.1.2.21"));
        // its Storage tab: the LUN of its disk, with the device and datastore db01's agent reports for it
        javax.swing.JTabbedPane vmTabs = waitFor(() -> (javax.swing.JTabbedPane) components(vm).stream()
            .filter(c -> c instanceof javax.swing.JTabbedPane && ((javax.swing.JTabbedPane) c).indexOfTab("Storage") >= 0)
            .findFirst().orElse(null));
        SwingUtilities.invokeAndWait(() -> vmTabs.setSelectedIndex(vmTabs.indexOfTab("Storage")));
        // The LUN table is the showing one-row table whose column 2 is headed Datastore.
        JTable vmLuns = waitFor(() -> (JTable) components(vm).stream().filter(c -> c instanceof JTable && c.isShowing()
            && ((JTable) c).getRowCount() == 1 && "Datastore".equals(((JTable) c).getColumnName(2))).findFirst().orElse(null));
        assertEquals("Device", vmLuns.getColumnName(1));
        assertEquals("naa.60060160000000000000000000000000", vmLuns.getValueAt(0, 1));
        assertEquals("datastore1", vmLuns.getValueAt(0, 2));
        SwingUtilities.invokeAndWait(vm::dispose);
        SwingUtilities.invokeAndWait(host::dispose);
    }

    /**
     * Builds the import wizard directly and runs it. The first ESX password is refused and the
     * retry with the right one succeeds, and then the server's import is checked.
     */
    @Test
    public void esxServerIsImportedAfterItsWrongPasswordIsRefused() throws Exception {
        // the quick form of Import Virtual Server Information: storage system, ESX servers, summary, results
        ImportVSIWizard quick = new ImportVSIWizard(new ImportVSIWizardData(""));
        // The wizard is shown modeless on the event thread through invokeLater, and any checked
        // exception from it is rethrown unchecked there.
        SwingUtilities.invokeLater(() -> {
            try {
                quick.showModelessWindow(null, null, false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        Window wizard = waitFor(() -> window("Import Virtual Server Information"));
        JTable systems = waitFor(() -> table(wizard, 1));
        SwingUtilities.invokeAndWait(() -> systems.changeSelection(0, 0, false, false));
        click(waitFor(() -> button(wizard, "Next >")));
        // db01 (a hypervisor) and the ESX servers, not web01 (its agent's system is Windows)
        JTable available = waitFor(() -> table(wizard, 4));
        // pressRow sends mouse events, so the table's mouse listeners run as well as its
        // selection; row 3 is expected to be esx03.
        pressRow(available, 3);
        assertEquals("esx03", available.getValueAt(3, 0));
        // The button that opens the credentials dialog has empty text; button() takes the first
        // showing, enabled button whose text is empty.
        click(waitFor(() -> button(wizard, "")));
        // Each round fills the credentials dialog that is showing. The error's Retry brings it
        // back for the second round.
        for (String password : new String[] { "guessed", "esx03-secret" }) {
            Window login = waitFor(() -> window("ESX Server Credentials"));
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : components(login)) {
                    if (c instanceof JTextField) {
                        ((JTextField) c).setText(c instanceof JPasswordField ? password : "root");
                        c.dispatchEvent(new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0, 0, 'x'));
                    }
                }
            });
            click(waitFor(() -> button(login, "OK")));
            if (password.equals("guessed")) {
                // A refused login shows this message in an error window titled Server Login.
                assertNotNull(waitFor(() -> text(window("Error: Server Login"), "The server could not be reached")));
                click(buttonIn("Error: Server Login", "Retry"));
            }
        }
        // The three-row table means the chosen server has been added to the wizard's list.
        waitFor(() -> table(wizard, 3));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Storage System: StandInArray\n\nESX servers without a vCenter server")));
        click(button(wizard, "Finish"));
        assertNotNull(waitFor(() -> components(wizard).stream().filter(c -> c instanceof JTextComponent
            && ((JTextComponent) c).getText().contains("esx03: The ESX server was imported.")).findFirst().orElse(null)));
        click(waitFor(() -> button(wizard, "Finish")));
    }

    /**
     * Runs the bus reset wizard's checks on the array. The data file's sessions make one check
     * fail, so Next leaves the wizard on the same page.
     */
    @Test
    public void busResetWizardChecksRefuseActiveReplicationSessions() throws Exception {
        task("Reset Back-End Bus", "SERVICE_TASKS", "HARDWARE_SERVICE");
        Window wizard = waitFor(() -> windowWith("This wizard sets the speed of the back-end buses"));
        click(waitFor(() -> button(wizard, "Next >")));
        JTable systems = waitFor(() -> table(wizard, 1));
        assertEquals("StandInArray", systems.getValueAt(0, 0));
        SwingUtilities.invokeAndWait(() -> systems.changeSelection(0, 0, false, false));
        click(waitFor(() -> button(wizard, "Next >")));
        // The progress text shows that all four checks have run.
        assertNotNull(waitFor(() -> text(wizard, "4 of 4 checks done")));
        // the data file's snapshot and SAN Copy sessions fail the sessions check: the wizard stays
        click(button(wizard, "Next >"));
        // A fixed two-second pause. Finding the page title after it shows that the wizard did not
        // step on.
        Thread.sleep(2000);
        assertNotNull(text(wizard, "Check Storage System"));
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    /**
     * Reads the average and current watts from the Environment tab of the system properties.
     */
    @Test
    public void systemPropertiesShowTheInputPower() throws Exception {
        task("System Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window props = waitFor(() -> window("StandInArray - Storage System Properties"));
        javax.swing.JTabbedPane tabs = waitFor(() -> (javax.swing.JTabbedPane) components(props).stream()
            .filter(c -> c instanceof javax.swing.JTabbedPane && ((javax.swing.JTabbedPane) c).indexOfTab("Environment") >= 0)
            .findFirst().orElse(null));
        // the dialog shows its first tab once its data is read: the Environment tab is chosen until it
        // shows the average and current watts as the array reports them
        waitFor(() -> {
            // Callable.call may throw checked exceptions, so invokeAndWait can be called inside
            // the condition; the tab is chosen again on each poll.
            SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Environment")));
            return text(props, "598 W") != null && text(props, "612 W") != null;
        });
        SwingUtilities.invokeAndWait(props::dispose);
    }

    /**
     * Adds a CHAP user for web01's initiator and checks, after reopening, that the second row
     * holds it.
     */
    @Test
    public void chapUserIsAddedForAnInitiator() throws Exception {
        task("iSCSI Users", "SETTINGS", "SECURITY");
        Window users = waitFor(() -> window("StandInArray - CHAP User Accounts"));
        assertEquals("db01-chap", waitFor(() -> table(users, 1)).getValueAt(0, 1));
        click(button(users, "Add..."));
        Window add = waitFor(() -> window("StandInArray - Add CHAP User"));
        // The loop keeps overwriting last, so the last showing password field in tree order, the
        // confirm field, is returned.
        JPasswordField confirm = waitFor(() -> {
            JPasswordField last = null;
            for (Component c : components(add)) {
                last = c instanceof JPasswordField && c.isShowing() ? (JPasswordField) c : last;
            }
            return last;
        });
        // Every password field gets the same secret so that it and its confirmation agree. The
        // editable combo's editor text field gets the initiator name.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(add)) {
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText("web01secret12");
                } else if (c instanceof JComboBox && ((JComboBox<?>) c).isEditable()) {
                    ((JTextField) ((JComboBox<?>) c).getEditor().getEditorComponent()).setText("iqn.1991-05.com.example:web01");
                }
            }
        });
        // The key release on the confirm field lets the dialog compare the two fields and enable
        // OK.
        confirm.dispatchEvent(new java.awt.event.KeyEvent(confirm, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0,
            java.awt.event.KeyEvent.VK_2, '2'));
        click(waitFor(() -> button(add, "OK")));
        click(waitFor(() -> buttonIn("Confirm: Add CHAP User", "Yes")));
        // The result dialog is found by its text rather than its title.
        Window done = waitFor(() -> windowWith("The operation was completed."));
        click(button(done, "OK"));
        waitFor(() -> !add.isShowing());
        SwingUtilities.invokeAndWait(users::dispose);

        task("iSCSI Users", "SETTINGS", "SECURITY");
        Window again = waitFor(() -> window("StandInArray - CHAP User Accounts"));
        assertEquals("iqn.1991-05.com.example:web01", waitFor(() -> table(again, 2)).getValueAt(1, 1));
        SwingUtilities.invokeAndWait(again::dispose);
    }

    /**
     * Reads the single iSCSI initiator connection: its name, its kind, its CHAP user, the SP port
     * it uses and the target address.
     */
    @Test
    public void iscsiInitiatorListsTheSystemsConnections() throws Exception {
        task("iSCSI Initiators", "HOSTS", "HOSTLIST");
        Window initiators = waitFor(() -> window("StandInArray - iSCSI Initiators"));
        JTable connections = waitFor(() -> table(initiators, 1));
        assertEquals("site2-mirror", connections.getValueAt(0, 0));
        assertEquals("Connection specific", connections.getValueAt(0, 1));
        assertEquals("site2-chap", connections.getValueAt(0, 2));
        // the connection goes out through SP A's iSCSI port to the second site's portal
        assertEquals("SP A Port 2 Virtual Port 0", connections.getValueAt(0, 3));
        assertEquals("192.0.2.20", connections.getValueAt(0, 4));
        SwingUtilities.invokeAndWait(initiators::dispose);
    }

    /**
     * Lists SP A's and SP B's iSCSI ports and opens SP A's port properties, where its name and
     * alias are shown.
     */
    @Test
    public void iscsiPortsListThePortsOfEachSpWithTheirProperties() throws Exception {
        task("iSCSI Ports", "SETTINGS", "NETWORK");
        Window ports = waitFor(() -> window("iSCSI Ports"));
        // SP A, its port 2, SP B, its port 2
        JTable tree = waitFor(() -> table(ports, 4));
        assertEquals("iqn.1992-04.com.standin:apm00000000001.b2", tree.getValueAt(3, 2));
        // Row 1 is SP A's port, so Properties opens that port and the a2 name is expected.
        pressRow(tree, 1);
        click(waitFor(() -> button(ports, "Properties")));
        Window properties = waitFor(() -> window("iSCSI Port Properties"));
        assertNotNull(waitFor(() -> text(properties, "iqn.1992-04.com.standin:apm00000000001.a2")));
        assertNotNull(field(properties, "StandInArray.a2"));
        click(waitFor(() -> button(properties, "Cancel")));
        SwingUtilities.invokeAndWait(ports::dispose);
    }

    /**
     * Pings a typed address from SP B's iSCSI port and waits for four replies in the output.
     */
    @Test
    public void pingFromAnIscsiPortAsksTheTypedHost() throws Exception {
        task("iSCSI Ports", "SETTINGS", "NETWORK");
        Window ports = waitFor(() -> window("iSCSI Ports"));
        JTable tree = waitFor(() -> table(ports, 4));
        // Row 3 is SP B's port; the ping window's title names the port.
        pressRow(tree, 3);
        click(waitFor(() -> button(ports, "Ping")));
        Window ping = waitFor(() -> window("Port 2 - Ping"));
        typeTarget(ping, "127.0.0.1");
        click(waitFor(() -> button(ping, "Start")));
        // four tries, each answered by this machine
        Component results = waitFor(() -> text(ping, "Sending packets..."));
        // A split with limit -1 keeps trailing empty pieces, so the count is one more than the
        // number of times the address appears. Five pieces means four replies; for example, "aXbX"
        // split on X gives a, b and an empty piece for two matches.
        waitFor(() -> ((JTextComponent) results).getText().split("127\\.0\\.0\\.1", -1).length == 5);
        SwingUtilities.invokeAndWait(ping::dispose);
        SwingUtilities.invokeAndWait(ports::dispose);
    }

    /**
     * Changes the email server of Call Home and checks, after reopening, that the SPs report the
     * new server.
     */
    @Test
    public void callHomeChangesTheEmailServerOnTheSps() throws Exception {
        task("Call Home", "SYSTEM", "SYSTEM_INFORMATION");
        Window callHome = waitFor(() -> window("Call Home"));
        JTextField server = waitFor(() -> field(callHome, "mail.example.com"));
        // The text and the key release are sent together in one event-thread task, so Apply is
        // enabled after the value is in place.
        SwingUtilities.invokeAndWait(() -> {
            server.setText("smtp.example.org");
            server.dispatchEvent(new java.awt.event.KeyEvent(server, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0,
                java.awt.event.KeyEvent.VK_G, 'g'));
        });
        click(waitFor(() -> button(callHome, "Apply")));
        click(waitFor(() -> button(null, "Yes")));
        // the result message, then the records read back from the array
        click(waitFor(() -> buttonIn("Message: Call Home", "OK")));
        // The message title also contains Call Home. Waiting for it to close, and then for the
        // dialog to close, leaves only the reopened dialog to match later.
        waitFor(() -> window("Message: Call Home") == null);
        click(waitFor(() -> button(callHome, "Cancel")));
        waitFor(() -> !callHome.isShowing());
        task("Call Home", "SYSTEM", "SYSTEM_INFORMATION");
        Window again = waitFor(() -> window("Call Home"));
        assertNotNull(waitFor(() -> field(again, "smtp.example.org")));
        click(button(again, "Cancel"));
    }

    /**
     * Shows the domain's time servers and their key, then adds a third server with its key and
     * checks that both are kept.
     */
    @Test
    public void timeSettingsShowTheDomainsServersAndKeepAChange() throws Exception {
        task("Time Settings", "SETTINGS", "DOMAIN");
        // A domain message comes before the time settings each time this task opens.
        click(waitFor(() -> buttonIn("Message: Domain", "OK")));
        Window ntp = waitFor(() -> window("Time Settings"));
        assertNotNull(waitFor(() -> field(ntp, "127.0.0.123")));
        assertNotNull(field(ntp, "secret7"));
        SwingUtilities.invokeAndWait(() -> {
            List<JTextField> cells = new ArrayList<JTextField>();
            for (Component c : components(ntp)) {
                if (c instanceof JTextField && c.isShowing() && ((JTextField) c).isEditable()) {
                    cells.add((JTextField) c);
                }
            }
            // The editable, showing text fields are taken in tree order. If fewer than nine exist,
            // get throws, which invokeAndWait passes back as a failure of the test.
            cells.get(6).setText("127.0.0.125");
            cells.get(7).setText("3");
            cells.get(8).setText("key3");
        });
        click(button(ntp, "OK"));
        click(waitFor(() -> buttonIn("Confirm: Time Settings", "Yes")));
        // Applying also raises an authentication warning, which must be accepted before the result
        // message appears.
        click(waitFor(() -> buttonIn("Warning: Authentication", "Yes")));
        click(waitFor(() -> buttonIn("Message: Time Settings", "OK")));
        waitFor(() -> !ntp.isShowing());

        task("Time Settings", "SETTINGS", "DOMAIN");
        click(waitFor(() -> buttonIn("Message: Domain", "OK")));
        Window again = waitFor(() -> window("Time Settings"));
        assertNotNull(waitFor(() -> field(again, "127.0.0.125")));
        assertNotNull(field(again, "key3"));
        SwingUtilities.invokeAndWait(again::dispose);
    }

    /**
     * Checks the system cache settings and that a low watermark change is kept. It then reads the
     * cache sizes on SP A's Cache tab.
     */
    @Test
    public void cachePropertiesShowTheCacheSettingsOfTheSystemAndItsSps() throws Exception {
        task("System Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window props = waitFor(() -> window("StandInArray - Storage System Properties"));
        javax.swing.JTabbedPane tabs = waitFor(() -> (javax.swing.JTabbedPane) components(props).stream()
            .filter(c -> c instanceof javax.swing.JTabbedPane && ((javax.swing.JTabbedPane) c).indexOfTab("Cache") >= 0)
            .findFirst().orElse(null));
        // the dialog shows its first tab once its data is read: the Cache tab is chosen until it shows
        JTable watermarks = waitFor(() -> {
            SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Cache")));
            return field(props, "60") != null && text(props, "Low watermark (%)") != null ? table(props, 4) : null;
        });
        assertEquals("87", watermarks.getValueAt(0, 1));
        // a change is kept (the General tab, applied with it, reads the system's UUID base)
        JTextField low = field(props, "60");
        SwingUtilities.invokeAndWait(() -> {
            low.setText("40");
            for (java.awt.event.KeyListener k : low.getKeyListeners()) {
                k.keyReleased(new java.awt.event.KeyEvent(low, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0, 0, java.awt.event.KeyEvent.CHAR_UNDEFINED));
            }
        });
        click(button(props, "OK"));
        click(waitFor(() -> buttonIn("Confirm: Storage System Properties", "Yes")));
        click(waitFor(() -> buttonIn("Message: Storage System Properties", "OK")));
        waitFor(() -> !props.isShowing());
        task("System Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window again = waitFor(() -> window("StandInArray - Storage System Properties"));
        javax.swing.JTabbedPane tabsAgain = waitFor(() -> (javax.swing.JTabbedPane) components(again).stream()
            .filter(c -> c instanceof javax.swing.JTabbedPane && ((javax.swing.JTabbedPane) c).indexOfTab("Cache") >= 0)
            .findFirst().orElse(null));
        assertNotNull(waitFor(() -> {
            SwingUtilities.invokeAndWait(() -> tabsAgain.setSelectedIndex(tabsAgain.indexOfTab("Cache")));
            return field(again, "40");
        }));
        SwingUtilities.invokeAndWait(again::dispose);

        task("SP A Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window sp = waitFor(() -> window("StandInArray - SP A Properties"));
        javax.swing.JTabbedPane spTabs = waitFor(() -> (javax.swing.JTabbedPane) components(sp).stream()
            .filter(c -> c instanceof javax.swing.JTabbedPane && ((javax.swing.JTabbedPane) c).indexOfTab("Cache") >= 0)
            .findFirst().orElse(null));
        // The SP's eight-row cache table appears once its tab is chosen; row 2 is polled before
        // row 5 is read, so the values are loaded.
        JTable cache = waitFor(() -> {
            SwingUtilities.invokeAndWait(() -> spTabs.setSelectedIndex(spTabs.indexOfTab("Cache")));
            return table(sp, 8);
        });
        waitFor(() -> "1024 MB".equals(cache.getValueAt(2, 1)));
        assertEquals("2048 MB", cache.getValueAt(5, 1));
        SwingUtilities.invokeAndWait(sp::dispose);
    }

    /**
     * Checks that the Cache tab offers the RAID 3 write buffer box once the watermark settings are
     * shown.
     */
    @Test
    public void cachePropertiesOfferTheRaid3WriteBuffer() throws Exception {
        task("System Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window props = waitFor(() -> window("StandInArray - Storage System Properties"));
        javax.swing.JTabbedPane tabs = waitFor(() -> (javax.swing.JTabbedPane) components(props).stream()
            .filter(c -> c instanceof javax.swing.JTabbedPane && ((javax.swing.JTabbedPane) c).indexOfTab("Cache") >= 0)
            .findFirst().orElse(null));
        assertNotNull(waitFor(() -> {
            SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Cache")));
            // Returns null until the watermark label shows, then the showing button with that
            // label, or null if it is absent.
            return text(props, "Low watermark") == null ? null : components(props).stream()
                .filter(c -> c instanceof AbstractButton && c.isShowing() && "RAID 3 write buffer".equals(((AbstractButton) c).getText()))
                .findFirst().orElse(null);
        }));
        SwingUtilities.invokeAndWait(props::dispose);
    }

    /**
     * Empties the read cache field on the Memory tab and sends it a focus-gained event. The test
     * passes when no exception comes back from the event-thread task, since invokeAndWait would
     * rethrow it.
     */
    @Test
    public void memoryPageTakesTheFocusInAnEmptiedReadCacheField() throws Exception {
        task("System Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window props = waitFor(() -> window("StandInArray - Storage System Properties"));
        javax.swing.JTabbedPane tabs = waitFor(() -> (javax.swing.JTabbedPane) components(props).stream()
            .filter(c -> c instanceof javax.swing.JTabbedPane && ((javax.swing.JTabbedPane) c).indexOfTab("Memory") >= 0)
            .findFirst().orElse(null));
        // The read cache field is the one showing 1024, found after the Memory tab is chosen on
        // each poll.
        JTextField readCache = waitFor(() -> {
            SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Memory")));
            return field(props, "1024");
        });
        // the user empties the field, leaves it and comes back to it
        SwingUtilities.invokeAndWait(() -> {
            readCache.setText("");
            for (java.awt.event.FocusListener l : readCache.getFocusListeners()) {
                l.focusGained(new java.awt.event.FocusEvent(readCache, java.awt.event.FocusEvent.FOCUS_GAINED));
            }
        });
        SwingUtilities.invokeAndWait(props::dispose);
    }

    /**
     * Makes the first listed system the domain master and checks, after reopening, that its
     * address is shown and no missing-master text appears.
     */
    @Test
    public void selectMasterKeepsTheAddressOfTheNewMaster() throws Exception {
        task("Select Master", "SETTINGS", "DOMAIN");
        Window master = waitFor(() -> window("Select Master"));
        JTable systems = waitFor(() -> table(master, 1));
        SwingUtilities.invokeAndWait(() -> systems.changeSelection(0, 0, false, false));
        click(waitFor(() -> button(master, "OK")));
        click(waitFor(() -> buttonIn("Confirm: Select Master", "Yes")));
        click(waitFor(() -> buttonIn("Message: Select Master", "OK")));
        SwingUtilities.invokeAndWait(master::dispose);

        task("Select Master", "SETTINGS", "DOMAIN");
        Window again = waitFor(() -> window("Select Master"));
        waitFor(() -> table(again, 1));
        // The first part of the master's address shows in a field of its own.
        assertNotNull(waitFor(() -> field(again, "127")));
        assertNull(text(again, "The domain has no master."));
        SwingUtilities.invokeAndWait(again::dispose);
    }

    /** Types the target address of a ping or trace route window, as a user does. */
    static void typeTarget(Window ping, String address) throws Exception {
        // The first showing ipControl2 in the window is the target box. Its text field gets the
        // address, and then a key release is sent so the window's listeners treat it as typed.
        ipControl2 target = waitFor(() -> {
            for (Component c : components(ping)) {
                if (c instanceof ipControl2 && c.isShowing()) {
                    return (ipControl2) c;
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(() -> target.getTextField().setText(address));
        target.getTextField().dispatchEvent(new java.awt.event.KeyEvent(target.getTextField(),
            java.awt.event.KeyEvent.KEY_RELEASED, 0, 0, java.awt.event.KeyEvent.VK_1, '1'));
    }

    /** Navigates to the page as the section menus do. */
    public static void navigate(String... path) throws Exception {
        // Puts the stored scope in front of the given path; for example, ("SETTINGS", "NETWORK")
        // becomes {scope, "SETTINGS", "NETWORK"}. It relies on setup having set the scope, and it
        // navigates on the event thread.
        Object[] full = new Object[path.length + 1];
        full[0] = _scope;
        System.arraycopy(path, 0, full, 1, path.length);
        SwingUtilities.invokeAndWait(() -> ((IFxNavigationService) FxServiceFactory.getService("NavigationService"))
            .navigateToScope(new FxNavigationInformation(full)));
    }

    /** Opens System > Hardware > Enclosures and Modules. */
    static void hardwareComponents() throws Exception {
        navigate("SYSTEM", "HARDWARE");
        // Runs once without polling, and picks the tab in every showing tabbed pane that has it;
        // if the page is not yet built, nothing is selected.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof javax.swing.JTabbedPane && c.isShowing()
                        && ((javax.swing.JTabbedPane) c).indexOfTab("Enclosures and Modules") >= 0) {
                        ((javax.swing.JTabbedPane) c).setSelectedIndex(((javax.swing.JTabbedPane) c).indexOfTab("Enclosures and Modules"));
                    }
                }
            }
        });
    }

    /** Navigates to the page as the section menus do and clicks the task named. */
    public static void task(String title, String... path) throws Exception {
        navigate(path);
        // the item is found and clicked on the event thread, as a user clicks it: an item the page
        // replaced or whose display effect is being worked out again is asked for again
        java.util.concurrent.atomic.AtomicBoolean clicked = new java.util.concurrent.atomic.AtomicBoolean();
        // Each poll posts a search to the event thread, sleeps 500 ms and then reads the flag.
        // With waitFor's own 100 ms sleep, each try takes about 600 ms, so up to 600 tries give
        // about 6 minutes. The flag check inside the loop keeps a second matching item from being
        // clicked.
        waitFor(() -> {
            SwingUtilities.invokeLater(() -> {
                for (Window w : Window.getWindows()) {
                    for (Component c : components(w)) {
                        if (!clicked.get() && c instanceof FxListMenuItem && c.isShowing() && c.isEnabled()
                            && text((Container) c, title) != null) {
                            clicked.set(true);
                            ((FxListMenuItem) c).handleClick();
                        }
                    }
                }
            });
            Thread.sleep(500);
            return clicked.get();
        });
    }

    /** Presses and releases the mouse on a row's second cell, as a user selects a row. */
    public static void pressRow(JTable table, int row) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // The point used is 5 pixels in from the top-left corner of column 1, counting cell
            // spacing. Press and release are both sent inside one event-thread task, with button 1
            // held and a click count of 1.
            java.awt.Rectangle cell = table.getCellRect(row, 1, true);
            for (int id : new int[] {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED}) {
                table.dispatchEvent(new java.awt.event.MouseEvent(table, id, System.currentTimeMillis(),
                    java.awt.event.InputEvent.BUTTON1_DOWN_MASK, cell.x + 5, cell.y + 5, 1, false, java.awt.event.MouseEvent.BUTTON1));
            }
        });
    }

    /** Double-clicks a row, as a user opens the object of a row. */
    static void openRow(JTable table, int row) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // The row is selected first. Then a single MOUSE_CLICKED event with a click count of 2
            // is sent at column 0, which listeners that read getClickCount take as a double-click;
            // no press or release is sent.
            table.changeSelection(row, 0, false, false);
            java.awt.Rectangle cell = table.getCellRect(row, 0, true);
            table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, cell.x + 5, cell.y + 5, 2, false, java.awt.event.MouseEvent.BUTTON1));
        });
    }

    /**
     * Returns the first showing dialog or frame whose title contains the given part, in the order
     * of Window.getWindows. Other windows have no title here and are skipped. Because the match is
     * on a substring, "Message: Call Home" also matches "Call Home".
     */
    public static Window window(String titlePart) {
        for (Window w : Window.getWindows()) {
            // a modeless window is a frame, a modal one a dialog
            String title = w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
            if (w.isShowing() && title != null && title.contains(titlePart)) {
                return w;
            }
        }
        return null;
    }

    /**
     * Returns the first showing window in which some label or text component begins with the given
     * text, or null, so waitFor can poll on it.
     */
    public static Window windowWith(String textStart) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && text(w, textStart) != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * Returns null when no window matches, so a waitFor around it keeps polling until the dialog
     * appears.
     */
    static AbstractButton buttonIn(String titlePart, String label) {
        Window w = window(titlePart);
        return w != null ? button(w, label) : null;
    }

    /**
     * With null it searches each window in turn. With a container, the window loop runs over an
     * empty array and only that container is searched. A match must be showing and enabled and
     * have exactly the label, so waiting for a button also waits until it is enabled.
     */
    public static AbstractButton button(Container in, String label) {
        for (Window w : in == null ? Window.getWindows() : new Window[0]) {
            AbstractButton b = button(w, label);
            if (b != null) {
                return b;
            }
        }
        for (Component c : components(in)) {
            if (c instanceof AbstractButton && c.isShowing() && c.isEnabled() && label.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    /**
     * doClick is queued on the event thread and this method returns at once. The test is therefore
     * not blocked by a modal dialog that the click opens, and callers wait for its result
     * themselves.
     */
    public static void click(AbstractButton button) {
        assertNotNull(button);
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * The row count must match exactly, which is how the tests wait for a table to be filled. A
     * null container searches every window, as button() does.
     */
    public static JTable table(Container in, int rows) {
        for (Window w : in == null ? Window.getWindows() : new Window[0]) {
            JTable t = table(w, rows);
            if (t != null) {
                return t;
            }
        }
        for (Component c : components(in)) {
            if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == rows) {
                return (JTable) c;
            }
        }
        return null;
    }

    /**
     * Matches a showing text field whose whole text equals the value; password fields count too. A
     * null container yields an empty search, so the result is null.
     */
    public static JTextField field(Container in, String value) {
        for (Component c : components(in)) {
            if (c instanceof JTextField && c.isShowing() && value.equals(((JTextField) c).getText())) {
                return (JTextField) c;
            }
        }
        return null;
    }

    /**
     * A list matches when it is showing and any model element equals the value; the loop test
     * skips components that are not lists.
     */
    private static JList<?> list(Container in, String value) {
        for (Component c : components(in)) {
            JList<?> l = c instanceof JList ? (JList<?>) c : null;
            for (int i = 0; l != null && c.isShowing() && i < l.getModel().getSize(); i++) {
                if (value.equals(l.getModel().getElementAt(i))) {
                    return l;
                }
            }
        }
        return null;
    }

    /**
     * Only labels and text components are read, and the match is on the start of their text, so a
     * long message is found by its opening words.
     */
    public static Component text(Container in, String start) {
        for (Component c : components(in)) {
            String text = c instanceof JLabel ? ((JLabel) c).getText()
                : c instanceof JTextComponent ? ((JTextComponent) c).getText() : null;
            if (text != null && c.isShowing() && text.startsWith(start)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Gathers the whole component tree below root depth-first, each parent before its children.
     * The order matters where the tests take the last or the n-th match. Null yields an empty
     * list, which makes lookups with a null container find nothing.
     */
    public static List<Component> components(Container root) {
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

    /**
     * Calls the condition up to 600 times with 100 ms sleeps, about 60 s plus the time the calls
     * take. A value counts as met when it is not null and not Boolean.FALSE, so a Boolean
     * condition waits for true and an object condition waits for something to be found.
     */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
        RuntimeException thrown = null;
        for (int i = 0; i < 600; i++) {
            T value = null;
            try {
                value = condition.call();
            } catch (RuntimeException e) {  // read while the program still builds it (a table's columns): looked at again
                // Only runtime exceptions are kept, and a later null result does not clear them,
                // so the failure's cause may come from an earlier try. Checked exceptions, such as
                // those from invokeAndWait inside a condition, end the wait at once.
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
