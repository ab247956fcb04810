/*
 * Drives the whole event monitor program through its Swing windows and its utility classes,
 * against an ArrayStandIn serving a local port. logIn runs once, before any test: it starts
 * ArrayStandIn, starts the program pointed at that port, logs in and keeps the selected scope id.
 * The tests then share that one logged-in program and its windows. They run in name order, so
 * their letter prefixes set the sequence: templates saved by earlier tests stay in the program's
 * state. The static helpers find components by their text across all open windows, click through
 * invokeLater and poll with waitFor, which gives each expected window or value up to 60 s to
 * appear.
 */
package com.emc.navisphere.gui.plugins.eventmonitor;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.listmenu.FxListMenuItem;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.gui.jnfx.framework.JNfxPluginManager;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.gui.plugins.eventmonitor.base.AdvancedEventSelection;
import com.emc.navisphere.gui.plugins.eventmonitor.base.NewConnectHomePanel;
import com.emc.navisphere.gui.plugins.eventmonitor.base.PagingPanel;
import com.emc.navisphere.gui.plugins.eventmonitor.emwizard.EmWizardData;
import com.emc.navisphere.gui.plugins.eventmonitor.groupthreshold.GroupNode;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.Range;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.StringMap;
import com.emc.navisphere.gui.plugins.eventmonitor.template.CustomRspnsData;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateData;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.helpservice.IFxHelpService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * The event monitor against the stand-in array: the template dialog refuses a template without a
 * valid name; a template with an e-mail and an SNMP response is saved, exported to a file and
 * imported back with the same responses, and one's paging by modem, custom and connect home responses are
 * exported and applied to a monitor with their settings; the wizard's script leads through the chosen monitoring type
 * and responses, and finishing it applies the template with its group threshold to the SP's monitor;
 * quiet mode is set and shown; the monitors' table leads to the agent's response log, sends a test event and
 * shows the agent's message files.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EventMonitorTemplatesTest {
    /**
     * Local port that ArrayStandIn listens on; the program's connection URL is built from it.
     */
    private static int _port;
    /**
     * Unique id of the scope that was selected after login; navigation targets are built on it. A
     * non-null value also marks that logIn has already run in this JVM.
     */
    private static String _scopeId;

    /**
     * Runs logIn with null, so that ArrayStandIn uses its own data.
     */
    @BeforeClass
    public static void logIn() throws Exception {
        logIn(null);
    }

    /** Starts the stand-in array on this data file (null: its own data) and the program, and logs in. */
    static void logIn(String data) throws Exception {
        // once in a program: a rerun of a failed test (surefire, same JVM) finds it logged in
        if (_scopeId != null) {
            // Later calls leave the running program and its login untouched.
            return;
        }
        // Binding port 0 lets the system pick a free port; the socket is closed again at once so
        // that ArrayStandIn can bind that same port.
        try (ServerSocket s = new ServerSocket(0)) {
            _port = s.getLocalPort();
        }
        // ArrayStandIn gets the port as its first argument, and the data file as its second only
        // when one is given.
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(data == null ? new String[] { String.valueOf(_port) } : new String[] { String.valueOf(_port), data });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // As a daemon thread, ArrayStandIn does not keep the JVM alive after the tests end.
        array.setDaemon(true);
        array.start();
        // The program may only start once a TCP connection to the port succeeds; each failed
        // attempt returns false and waitFor tries again.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", _port)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        // A fresh temporary home directory keeps settings and logs apart from the user's;
        // h_helpIdsOfBundlesReachPages later reads the application log from below this same
        // user.home.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + _port });
        // The "Temporarily accept" button has to be pressed before the login dialog appears.
        click(waitFor(() -> buttonShown("Temporarily accept")));
        Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
        // Fills in the user and password fields found by fill.
        fill(login, "admin", "admin123");
        click(waitFor(() -> button(login, "Login")));
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // The ternary yields null, and so keeps waitFor polling, until a scope is selected and the
        // SETTINGS section exists; runTask and monitorTable navigate below that section.
        _scopeId = waitFor(() -> layout.getSelectedScope() != null
            && layout.getSectionPanel().findSectionByKey("SETTINGS") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
    }

    /**
     * With the feature box selected and every text field starting with "Template" emptied,
     * pressing OK must bring up the name refusal, which is then closed.
     */
    @Test
    public void a_templateWithoutNameIsRefused() throws Exception {
        runTask("New Template");
        Component label = waitFor(() -> textShown("Template name:"));
        Window dialog = SwingUtilities.getWindowAncestor(label);
        // Fields are changed on the event thread, as Swing requires.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(dialog)) {
                if (c instanceof JTextField && ((JTextField) c).getText().startsWith("Template")) {
                    ((JTextField) c).setText("");
                } else if (c instanceof JCheckBox && "Basic array features".equals(((JCheckBox) c).getText())) {
                    ((JCheckBox) c).setSelected(true);
                }
            }
        });
        // The refusal is a separate message box, so its OK button is looked up in that box's own
        // window.
        click(waitFor(() -> button(dialog, "OK")));
        Component refusal = waitFor(() -> textShown("Enter a template name"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(refusal), "OK")));
    }

    /**
     * Saves Ops1 with an e-mail and an SNMP response, exports it, deletes it, imports the file and
     * exports again; both exported files must be equal byte for byte. It also checks that a file
     * carrying a disallowed name is refused.
     */
    @Test
    public void b_templateWithTwoResponsesIsExportedAndImportedBack() throws Exception {
        EmTemplateData data = new EmTemplateData();
        data.setTemplateVersion(2);
        data.setTemplateName("Ops1");
        data.setBasicFeature(true);
        data.setEmail(true);
        data.setEmailTo("ops@example.com");
        data.setEmailFrom("array@example.com");
        data.setEmailSubject("Array event");
        data.setEmailServer("mail.example.com");
        data.setEmailMessage("Event on the array");
        data.setSNMP(true);
        data.setSNMPHost("127.0.0.1");
        data.setSNMPCommunity("public");
        // data.saveData shows a confirmation box that must be closed; saveConfirmed runs it on its
        // own thread and closes the box.
        saveConfirmed("The template was saved.", () -> data.saveData());

        EmUtil util = new EmUtil();
        File first = Files.createTempDirectory("tpl").toFile();
        // exportTemplate returns null on success and writes the template as <name>.tpl into the
        // given folder.
        assertNull(util.exportTemplate(util.getProfileByName("Ops1"), first.getPath()));
        String exported = new String(Files.readAllBytes(new File(first, "Ops1.tpl").toPath()));
        assertTrue(exported, exported.contains("Response EMail") && exported.contains("SendTo ops@example.com")
            && exported.contains("Message Event on the array"));
        assertTrue(exported, exported.contains("Response SNMP") && exported.contains("Community public"));

        // Removing the profile first makes sure the following export can only find the imported
        // copy.
        util.removeProfileByName("Ops1");
        assertNull(util.getProfileByName("Ops1"));
        saveConfirmed("The template was saved.", () -> util.importTemplate(new File(first, "Ops1.tpl")));
        File second = Files.createTempDirectory("tpl").toFile();
        assertNull(util.exportTemplate(util.getProfileByName("Ops1"), second.getPath()));
        assertEquals(exported, new String(Files.readAllBytes(new File(second, "Ops1.tpl").toPath())));

        // A template file whose name is not allowed is refused with the rule for names.
        File bad = new File(second, "Bad.tpl");
        // The replacement changes every "Ops1" in the text, giving a name that starts with a
        // digit.
        Files.write(bad.toPath(), exported.replace("Ops1", "1bad").getBytes());
        // The import shows its refusal in a message box, so it runs on its own thread while this
        // thread closes the box.
        Thread t = new Thread(() -> util.importTemplate(bad));
        t.start();
        Component refusal = waitFor(() -> textShown("Enter a template name of up to 38"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(refusal), "OK")));
        // Waits at most 60 s for the import thread to finish, then checks that no profile of that
        // name was stored.
        t.join(60000);
        assertNull(util.getProfileByName("1bad"));
    }

    /**
     * Reads the plugin manager's private list by reflection; a plugin whose classInstance field is
     * non-null counts as started, under its class's simple name.
     */
    @Test
    public void c_startupPluginsStartedAtLogin() throws Exception {
        java.lang.reflect.Field f = JNfxPluginManager.class.getDeclaredField("_pluginClasses");
        f.setAccessible(true);
        List<String> started = new ArrayList<String>();
        for (Object plugin : (List<?>) f.get(JNfxPluginManager.getInstance())) {
            java.lang.reflect.Field instance = plugin.getClass().getDeclaredField("classInstance");
            instance.setAccessible(true);
            if (instance.get(plugin) != null) {
                started.add(instance.get(plugin).getClass().getSimpleName());
            }
        }
        assertTrue(started.toString(), started.contains("EventMonitorStartup") && started.contains("GatewayStartup"));
    }

    /**
     * First walks the wizard's state machine page by page, then fills the wizard's data and saves
     * it. The saved template must then sit in the configuration of the spa-standin monitor with
     * both responses and with one event range that carries the group's threshold and interval.
     */
    @Test
    public void d_wizardAppliesTemplateWithGroupThresholdToMonitor() throws Exception {
        EmWizardData wizard = new EmWizardData();
        StateMachine steps = wizard.getStateMachine();
        List<String> path = new ArrayList<String>();
        // Each entry is the selection list passed with one getNext call. The third passes
        // DistMonitoring and returns distMonitoring; the seventh passes Email and SNMP and returns
        // mail; the eighth passes SNMP alone and returns snmp; the tenth returns null after
        // summary.
        String[][] inputs = {{}, {}, {"DistMonitoring"}, {}, {}, {}, {"Email", "SNMP"}, {"SNMP"}, {}, {}};
        for (String[] input : inputs) {
            path.add(steps.getNext(true, new ArrayList<String>(java.util.Arrays.asList(input))));
        }
        assertEquals(java.util.Arrays.asList("templateType", "emType", "distMonitoring", "eventCategory", "eventSeverity",
            "responseType", "mail", "snmp", "summary", null), path);

        wizard.setTemplateVersion(2);
        wizard.setTemplateName("Wiz1");
        wizard.setMonitoringType(1);
        // The monitors the template is applied to; here only the host spa-standin.
        ArrayList<StringMap> monitors = new ArrayList<StringMap>();
        monitors.add(new StringMap("spa-standin", "StandInArray"));
        wizard.setDistHostSubMap(monitors);
        wizard.setBasicFeature(true);
        wizard.addSeverity(3);
        // The group whose threshold and interval reappear in the saved event range.
        GroupNode errors = new GroupNode("Basic array features", 3, 1);
        errors.setThreshold(3);
        errors.setInterval(5);
        wizard.setGroupThresholdList(new ArrayList<GroupNode>(java.util.Arrays.asList(errors)));
        wizard.setEmail(true);
        wizard.setEmailTo("ops@example.com");
        wizard.setEmailFrom("array@example.com");
        wizard.setEmailServer("mail.example.com");
        wizard.setEmailMessage("Event on the array");
        wizard.setSNMP(true);
        wizard.setSNMPHost("127.0.0.1");
        wizard.setSNMPCommunity("public");
        // the summary page: its name line keeps a space between the label and the name
        assertTrue(wizard.getProfileSummary().contains("Template name: Wiz1\n"));
        saveConfirmed("The template was made and applied to the monitors.", () -> wizard.saveData());

        EmUtil util = new EmUtil();
        INaviObject profile = util.getProfileInConfig(util.getEmconfig(util.getEmSaByHostName("spa-standin")), "Wiz1");
        assertNotNull(profile);
        // Two responses: the e-mail and the SNMP one set above.
        assertEquals(2, util.getResponses(profile).length);
        List<?> ranges = util.getEventDescRanges(profile);
        assertEquals(1, ranges.size());
        Range range = (Range) ranges.get(0);
        // Min and max are printed in upper-case hex, followed by threshold/interval; "3/5" matches
        // setThreshold(3) and setInterval(5) on the group.
        assertEquals("8000-BFFF 3/5", Long.toHexString(range.getMinAsInt()).toUpperCase() + "-"
            + Long.toHexString(range.getMaxAsInt()).toUpperCase() + " " + range.getThreshold() + "/" + range.getInterval());
    }

    /**
     * After holding responses back for 30 minutes, the status read from EmUtil must be 30.
     */
    @Test
    public void e_quietModeIsSetAndShown() throws Exception {
        runTask("Quiet Mode");
        holdResponsesBack();
        assertEquals(30, new EmUtil().getQuietModeStatus());
    }

    /** In the quiet mode dialog showing, holds the responses back for 30 minutes (confirmed), and closes it. */
    static void holdResponsesBack() throws Exception {
        // The dialog is found through its hold button, and the later Apply and OK buttons are
        // looked up in that same window.
        Component hold = waitFor(() -> buttonShown("Hold responses back for"));
        Window dialog = SwingUtilities.getWindowAncestor(hold);
        click((AbstractButton) hold);
        click(waitFor(() -> button(dialog, "Apply")));
        // Apply asks for confirmation in a separate box; Yes in that box is what sets quiet mode.
        Component question = waitFor(() -> textShown("will be held back"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(question), "Yes")));
        waitFor(() -> textShown("Responses are held back for 30 more minutes."));
        click(waitFor(() -> button(dialog, "OK")));
    }

    /**
     * Uses the spa-standin row of the monitors' table twice. The response log must show both a
     * sent SNMP trap and a failed mail. Send Test Event must then raise the agent's event count by
     * exactly one.
     */
    @Test
    public void f_monitorRowLeadsToResponseLogAndTestEvent() throws Exception {
        JTable table = monitorTable();
        Component log = contextMenu(table, "spa-standin", "View Response Log", "SNMP trap to 127.0.0.1 sent");
        assertTrue(((JTextComponent) log).getText().contains("failed (SMTP server not reachable)"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(log), "OK")));

        INaviObject spa = new EmUtil().getEmSaByHostName("spa-standin");
        // The count is read before the test event is sent. The wait ends only on before + 1; any
        // other count keeps it waiting until the 60 s run out.
        int before = numberOfEvents(spa);
        Component question = contextMenu(table, "spa-standin", "Send Test Event", "Send a test event");
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(question), "Yes")));
        waitFor(() -> numberOfEvents(spa) == before + 1);
    }

    /**
     * Chooses Message Files... for spa-standin, opens the first file listed, and checks its text
     * and the title of its window.
     */
    @Test
    public void g_monitorRowLeadsToMessageFiles() throws Exception {
        Component list = contextMenu(monitorTable(), "spa-standin", "Message Files...", "ops_email.txt");
        // textShown matches a JList through its first element, so index 0 is the entry that was
        // found.
        SwingUtilities.invokeAndWait(() -> ((JList<?>) list).setSelectedIndex(0));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(list), "OK")));
        Component file = waitFor(() -> textShown("Disk 0_0_4 faulted"));
        assertTrue(((JTextComponent) file).getText().startsWith("To: ops@example.test"));
        // the text is shown first, then the title names the host
        waitFor(() -> "spa-standin -- ops_email.txt".equals(((java.awt.Frame) SwingUtilities.getWindowAncestor(file)).getTitle()));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(file), "OK")));
    }

    /**
     * The help ids that dialogs take from their bundles (folders, template tabs, connectivity status and initiators,
     * SAS port, software install, remote support, search, domain name, storage assignment) and the customer contact
     * dialog's id are topics of the help map: the help service hands the browser a page for each, none is without one.
     */
    @Test
    public void h_helpIdsOfBundlesReachPages() throws Exception {
        // Each entry is "bundle:key,key,...". The part before the first colon names the bundle,
        // and each key after it is looked up there to give one help topic.
        String[] keys = { "Folders:Create_Folder,Folder_Properties_-_General_Tab,Folder_Properties_-_LUNs_Tab,Add_LUNs_to_Selected_Folders",
            "EmPropertyRsc:GENERAL_TAB_HELP,EMAIL_TAB_HELP,PAGING_TAB_HELP,SNMP_TAB_HELP,CUSTOM_TAB_HELP,EMC_PHONE_HOME_TAB_HELP,EMC_CONNECT_HOME_TAB_HELP",
            "EventMonitorRsc:VERSION_OPTION_DLG_TITLE_STR,SELECT_HOST_HELP_STR,CONNECTEMC_DETAILS_STR_HELP,ADV_EVENT_CODE_STR_HELP",
            "ConnectivityStatusRsc:HOST_INITIATOR_TAB_HELP,MIRROR_INITIATOR_TAB_HELP,SANCOPY_INITIATOR_TAB_HELP,CONNECTIVITY_STATUS_BROWSE_HOST_HELP_ID,"
                + "INITIATOR_INFO_HELP_ID,INITIATOR_INFO_ENG_HELP_ID,REGISTER_INITIATOR_HELP_ID,Group_Edit_Initiators",
            "SWInstall:SWINSTALL_DIALOG_HELP,SWINSTALL_CONFIRMATION_DIALOG_HELP,SWINSTALL_DETAILS_DIALOG_HELP,JNFX_SUBSYS_SELECTION_HELP_TOPIC,"
                + "Software Operation Progress History,Online Disk Firmware Upgrade Progress History",
            "PortPropertiesRsc:SASPORT_STR_HELP_TOPIC", "EMCSecureRemoteSupport:MANAGE_ACU_CONFIG_PAGE",
            "SearchViews:SEARCH_NOT_SUPPORTED_ON_THESES_STORAGE_SYSTEMS", "Directory:DIRECTORY_DIALOG_SET_DOMAIN_NAME_TITLE",
            "StorageAssignmentWizard:SELECT_STORAGE_SYSTEM_HELP_ID" };
        List<String> topics = new ArrayList<>();
        for (String bundle : keys) {
            for (String key : bundle.substring(bundle.indexOf(':') + 1).split(",")) {
                topics.add(new JNfxResourceManager(bundle.substring(0, bundle.indexOf(':'))).getString(key));
            }
        }
        // This topic is used as it stands, without a bundle lookup.
        topics.add("ManageCustomerContactHelp");
        IFxHelpService help = (IFxHelpService) FxServiceFactory.getService("HelpService");
        File log = new File(System.getProperty("user.home"), "emc/nst/newlogs/ApplicationLog.html");
        // no browser here: the help service logs the page it could not hand over, or that it had none
        for (String topic : topics) {
            // Counts are taken before each call. The log only grows, so a larger count afterwards
            // can only come from this topic's request.
            int launches = count(log, "Launching URL fails"), pages = count(log, "help/en_US/integrated/");
            help.showHelpForTopic(topic);
            // Waits for the new failed launch, then requires that a page path below
            // help/en_US/integrated/ was logged with it.
            waitFor(() -> count(log, "Launching URL fails") > launches);
            assertTrue(topic, count(log, "help/en_US/integrated/") > pages);
        }
    }

    /**
     * A template's paging by modem, custom and connect home responses keep their settings: the export
     * writes them, and Apply Template carries them to SP A's monitor.
     */
    @Test
    public void i_pagingCustomAndConnectHomeResponsesAreKept() throws Exception {
        // Saves Ops2 with paging by modem, connect home by modem and one custom response, then
        // exports it and copies it to the spa-standin monitor.
        EmTemplateData data = new EmTemplateData();
        data.setTemplateVersion(2);
        data.setTemplateName("Ops2");
        data.setBasicFeature(true);
        data.setPaging(true);
        data.setPagingUseModem(true);
        data.setPagingPhoneNumber("5550100");
        data.setPagingMessageNumber("5550101");
        data.setPagingPort("3");
        data.setEMCConnectHome(true);
        data.setPhoneUseModem(true);
        CustomRspnsData script = new CustomRspnsData("Notify");
        script.setProgram("/opt/ops/notify.sh");
        script.setParameter("-q");
        script.setMessage("Event on the array");
        data.addCustomResponse(script);
        saveConfirmed("The template was saved.", () -> data.saveData());

        EmUtil util = new EmUtil();
        File dir = Files.createTempDirectory("tpl").toFile();
        assertNull(util.exportTemplate(util.getProfileByName("Ops2"), dir.getPath()));
        String exported = new String(Files.readAllBytes(new File(dir, "Ops2.tpl").toPath()));
        // The export separates lines with \r\n; the connect home block must begin with its
        // response line, an opening brace and then UseModem Yes.
        assertTrue(exported, exported.contains("PhoneNr 5550100") && exported.contains("Port 3")
            && exported.contains("Response ClariiPhone\r\n{\r\nUseModem Yes") && exported.contains("Response Notify"));

        // copyProfileToMonitor returns true on success; the copy is then read back from the
        // monitor's own configuration.
        assertTrue(util.copyProfileToMonitor("Ops2", util.getEmSaByHostName("spa-standin")));
        INaviObject copy = util.getProfileInConfig(util.getEmconfig(util.getEmSaByHostName("spa-standin")), "Ops2");
        // Three responses: paging, connect home and the custom script.
        assertEquals(3, util.getResponses(copy).length);
        assertEquals("5550100", util.getResponseByType(copy, 1).getPropertyValueByName("PhoneNumber"));
        // The copy's ImagePath joins the quoted program and its parameter with one space:
        // /opt/ops/notify.sh and -q give "/opt/ops/notify.sh" -q.
        assertEquals("\"/opt/ops/notify.sh\" -q", util.getResponseByType(copy, 4).getPropertyValueByName("ImagePath"));
    }

    /**
     * A version 1 template with both connect home and phone set must be refused with a message
     * box, and must not be stored.
     */
    @Test
    public void j_refusedVersion1TemplateIsNotWritten() throws Exception {
        EmTemplateData data = new EmTemplateData();
        data.setTemplateVersion(1);
        data.setTemplateName("Ops3");
        data.setBasicFeature(true);
        data.setEMCConnectHome(true);
        data.setPhone(true);
        // saveData blocks while its refusal box is open, so it runs on its own thread.
        Thread t = new Thread(() -> data.saveData());
        t.start();
        Component refusal = waitFor(() -> textShown("only one phone home response"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(refusal), "OK")));
        t.join(60000);
        assertTrue("Ops3 written", new EmUtil().getProfileByName("Ops3") == null);
    }

    /**
     * The panel first shows the model with connect home on. After the model is turned off, the
     * panel is shown again and written back, and connect home must stay off.
     */
    @Test
    public void k_connectHomeBoxFollowsModelTurnedOff() throws Exception {
        EmTemplateData data = new EmTemplateData();
        data.setEMCConnectHome(true);
        data.setPhoneUseModem(true);
        // Panel creation, display and write-back all run on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            NewConnectHomePanel panel = new NewConnectHomePanel();
            panel.setDataModel(data);
            panel.updateDisplay();
            data.setEMCConnectHome(false);
            panel.updateDisplay();
            panel.updateDataModel(false);
        });
        assertFalse(data.getEMCConnectHome());
    }

    /**
     * Switching the paging panel to the radio button that was not selected, typing a phone number
     * and writing back must keep the paging port of 3 already in the model.
     */
    @Test
    public void l_pagingModemSettingsKeptWhenMailSwitchedToModem() throws Exception {
        EmTemplateData data = new EmTemplateData();
        data.setPagingUseModem(false);
        data.setPagingPort("3");
        SwingUtilities.invokeAndWait(() -> {
            PagingPanel panel = new PagingPanel();
            panel.setDataModel(data);
            panel.updateDisplay();
            for (Component c : components(panel)) {
                // Only the first unselected radio button is clicked; the break stops after it.
                if (c instanceof JRadioButton && !((JRadioButton) c).isSelected()) {
                    ((JRadioButton) c).doClick();
                    break;
                }
            }
            panel.getJTextFieldPhone().setText("5550100");
            panel.updateDataModel(false);
        });
        assertEquals("3", data.getPagingPort());
    }

    /**
     * Editing the single code 12 must merge it with 10-11 below and 13-15 above into 10-15, and
     * leave 20-22 alone. The input list is deliberately out of order.
     */
    @Test
    public void m_editedCodeMergesWithBothNeighbours() throws Exception {
        ArrayList<Range> ranges = new ArrayList<Range>(java.util.Arrays.asList(new Range(0x13, 0x15, 2, 1, 0),
            new Range(0x10, 0x11, 2, 1, 0), new Range(0x20, 0x22, 2, 1, 0), new Range(0x12, 0x12, 1, 1, 0)));
        List<String> found = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            AdvancedEventSelection dialog = new AdvancedEventSelection();
            dialog.setSelectedEventCodes(ranges);
            try {
                // _editCode is private and is reached by reflection; its three int arguments are
                // passed here as 2, 1 and 0.
                java.lang.reflect.Method edit = AdvancedEventSelection.class.getDeclaredMethod("_editCode",
                    String.class, int.class, int.class, int.class);
                edit.setAccessible(true);
                edit.invoke(dialog, "12", 2, 1, 0);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            for (Object r : dialog.getSelectedEventCodes()) {
                // Long.toHexString prints lower case without leading zeros, so 0x10 becomes "10".
                found.add(Long.toHexString(((Range) r).getMinAsInt()) + "-" + Long.toHexString(((Range) r).getMaxAsInt()));
            }
        });
        // Only the set of ranges is checked, not the order the dialog returns them in.
        java.util.Collections.sort(found);
        assertEquals(java.util.Arrays.asList("10-15", "20-22"), found);
    }

    private static int count(File file, String text) throws Exception {
        // split treats text as a regular expression, so callers pass text without regex
        // metacharacters. With limit -1 the result has one element more than there are matches,
        // for example 3 for two matches. That constant offset cancels out, because callers compare
        // only counts of the same file over time.
        return new String(Files.readAllBytes(file.toPath()), "UTF-8").split(text, -1).length;
    }

    /** The event monitors' table of Settings > Event Notification, once it lists SP A's agent. */
    static JTable monitorTable() throws Exception {
        // Polls up to 300 times at 200 ms, that is 60 s. On every tenth pass it navigates to
        // DOMAIN and then back to EVENT_NOTIFICATION, so the page is rebuilt roughly every 2 s.
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        for (int i = 0; i < 300; i++) {
            if (i % 10 == 0) {
                nav.navigateToScope(new FxNavigationInformation(new Object[] {_scopeId, "SETTINGS", "DOMAIN"}));
                nav.navigateToScope(new FxNavigationInformation(new Object[] {_scopeId, "SETTINGS", "EVENT_NOTIFICATION"}));
            }
            Thread.sleep(200);
            for (Component c : components(frame)) {
                // Only a showing table that already has a spa-standin row in column 0 is accepted.
                if (c instanceof JTable && c.isShowing() && rowOf((JTable) c, "spa-standin") >= 0) {
                    return (JTable) c;
                }
            }
        }
        // fail throws, so the null after it is never returned.
        fail("no event monitor listed");
        return null;
    }

    /**
     * Returns the first row whose column 0 text contains the given text, or -1. String.valueOf
     * turns a null cell into "null" rather than throwing.
     */
    static int rowOf(JTable table, String text) {
        for (int r = 0; r < table.getRowCount(); r++) {
            if (String.valueOf(table.getValueAt(r, 0)).contains(text)) {
                return r;
            }
        }
        return -1;
    }

    /**
     * Right-clicks the row showing this text and chooses the context menu's item (again while the
     * text the item leads to has not shown: the table may have reloaded its rows meanwhile).
     */
    static Component contextMenu(JTable table, String row, String item, String result) throws Exception {
        // Up to five rounds. Each round chooses the item again and then polls its result for 10 s,
        // 100 times at 100 ms.
        for (int attempt = 0; attempt < 5; attempt++) {
            chooseMenuItem(table, row, item);
            for (int i = 0; i < 100; i++) {
                Component shown = textShown(result);
                if (shown != null) {
                    return shown;
                }
                Thread.sleep(100);
            }
        }
        fail(item + " did not lead to " + result);
        return null;
    }

    /** Right-clicks the row showing this text and chooses the context menu's item. */
    static void chooseMenuItem(JTable table, String row, String item) throws Exception {
        // A right-button MOUSE_PRESSED with its popup trigger flag set, dispatched 5 pixels inside
        // the row's first cell, opens the table's context menu.
        SwingUtilities.invokeAndWait(() -> {
            java.awt.Rectangle cell = table.getCellRect(rowOf(table, row), 0, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                java.awt.event.InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3));
        });
        // Menu items are AbstractButtons, so buttonShown finds the item in the popup's window.
        click(waitFor(() -> buttonShown(item)));
    }

    /**
     * Asks the agent for its number of events, passing numberOfEvents and forcePoll as inputs, and
     * reads the value from the first output parameter.
     */
    static int numberOfEvents(INaviObject emsa) throws Exception {
        ParamArrayList out = new ParamArrayList();
        emsa.executeMethod("GetNumberOfEvents", new INaviActualParameter[] {new Param("numberOfEvents", 0),
            new Param("forcePoll", true)}, out);
        return ((INaviActualParameter) out.get(0)).getValue().getAsInt();
    }

    /** Runs a save that reports its success in a message box, and closes that box. */
    private static void saveConfirmed(String message, Callable<Boolean> save) throws Exception {
        // A one-element array lets the lambda hand its result back to this thread.
        Boolean[] saved = new Boolean[1];
        Thread t = new Thread(() -> {
            try {
                saved[0] = save.call();
            } catch (Exception e) {
                // An exception counts as a failed save, so the assertion below fails with FALSE.
                saved[0] = Boolean.FALSE;
            }
        });
        t.start();
        Component done = waitFor(() -> textShown(message));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(done), "OK")));
        // If the save does not end within 60 s, saved[0] may still be null, which also fails the
        // assertion.
        t.join(60000);
        assertEquals(Boolean.TRUE, saved[0]);
    }

    /**
     * Opens Settings > Event Notification and presses the task with this title, as a user does (the
     * page is opened anew until the task is enabled).
     */
    static void runTask(String title) throws Exception {
        // Polls for at most 60 s. Every tenth pass navigates away and back, so the task list is
        // rebuilt until the task is showing and enabled.
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        FxListMenuItem task = null;
        for (int i = 0; i < 300 && task == null; i++) {
            if (i % 10 == 0) {
                nav.navigateToScope(new FxNavigationInformation(new Object[] {_scopeId, "SETTINGS", "DOMAIN"}));
                nav.navigateToScope(new FxNavigationInformation(new Object[] {_scopeId, "SETTINGS", "EVENT_NOTIFICATION"}));
            }
            Thread.sleep(200);
            // The scan goes on through all components, so when several match, the last one found
            // is kept.
            for (Component c : components(frame)) {
                if (c instanceof FxListMenuItem && c.isShowing() && c.isEnabled()
                    && title.equals(((FxListMenuItem) c).getTitle())) {
                    task = (FxListMenuItem) c;
                }
            }
        }
        assertNotNull(title, task);
        FxListMenuItem item = task;
        // invokeLater returns at once. A modal dialog opened by the press runs its own event loop,
        // and invokeAndWait would keep this thread waiting until that dialog closed.
        SwingUtilities.invokeLater(() -> item.dispatchEvent(new MouseEvent(item, MouseEvent.MOUSE_PRESSED,
            System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    private static void fill(Window dialog, String user, String password) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // JPasswordField is a JTextField too, so it has to be tested first; every other
            // editable text field gets the user name.
            for (Component c : components(dialog)) {
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText(password);
                } else if (c instanceof JTextField && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText(user);
                }
            }
        });
    }

    static void click(AbstractButton button) {
        // Clicking later on the event thread keeps the test thread free to handle any modal box
        // the click opens.
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Returns the first showing window of the given type, or null.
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
     * Looks at all windows for a showing component whose text contains the given text, not only
     * starts with it. For a JList, only its first element counts.
     */
    static Component textShown(String start) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                String text = c instanceof JLabel ? ((JLabel) c).getText()
                    : c instanceof JTextComponent ? ((JTextComponent) c).getText()
                    : c instanceof JList && ((JList<?>) c).getModel().getSize() > 0 ? String.valueOf(((JList<?>) c).getModel().getElementAt(0)) : null;
                if (text != null && c.isShowing() && text.contains(start)) {
                    return c;
                }
            }
        }
        return null;
    }

    private static AbstractButton buttonShown(String text) {
        for (Window w : Window.getWindows()) {
            AbstractButton b = button(w, text);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /**
     * Only a showing, enabled button whose text equals the given text exactly is returned.
     */
    static AbstractButton button(Window w, String text) {
        for (Component c : components(w)) {
            if (c instanceof AbstractButton && c.isShowing() && c.isEnabled()
                && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    /**
     * Collects all components below root, depth first, with each parent listed before its
     * children. A null root, such as a missing window ancestor, gives an empty list.
     */
    static List<Component> components(Container root) {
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
     * Calls the condition up to 600 times, 100 ms apart. The first value that is neither null nor
     * FALSE is returned, so a condition can hand back the component it found.
     */
    static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        fail("condition not met in 60 s");
        return null;
    }
}
