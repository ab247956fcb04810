package com.emc.navisphere.gui.plugins.eventmonitor;

import static com.emc.navisphere.gui.plugins.eventmonitor.EventMonitorTemplatesTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.siw.DiskConvert.DiskConvertWizardTest;

/**
 * The row menus of Settings > Event Notification's monitor details against the stand-in, whose SP A monitor
 * uses the templates Ops and Old (src/test/resources/event-monitor-templates.xml): a template's Properties,
 * Stop Using, Delete and (in engineering mode) Swap Template; the monitored system's Apply Template, Send Test
 * Event, Quiet Mode and Stop Monitoring.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EventMonitorRowJobsTest {

    @BeforeClass
    public static void logInWithTemplates() throws Exception {
        logIn("src/test/resources/event-monitor-templates.xml");
    }

    @Test
    public void a_templatePropertiesOpen() throws Exception {
        // Ops, or on a rerun after the swap (surefire reruns failed tests after the class) Old, which took its place
        String template = inMonitor("Ops") != null ? "Ops" : "Old";
        Component name = contextMenu(details("Templates", template), template, "Properties...", "Template name:");
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(name), "Cancel")));
    }

    @Test
    public void b_applyTemplateToTheMonitoredSystem() throws Exception {
        chooseMenuItem(details("Monitored Systems", "StandInArray"), "StandInArray", "Apply Template...");
        // the templates SP A's monitor does not use yet: Spare
        Component choice = waitFor(() -> java.util.Arrays.stream(Window.getWindows()).flatMap(w -> components(w).stream())
            .filter(c -> c instanceof JComboBox && c.isShowing() && "Spare".equals(((JComboBox<?>) c).getSelectedItem())).findFirst().orElse(null));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(choice), "OK")));
        waitFor(() -> inMonitor("Spare") != null);
    }

    @Test
    public void c_sendTestEventForTheMonitoredSystem() throws Exception {
        INaviObject spa = new EmUtil().getEmSaByHostName("spa-standin");
        int before = numberOfEvents(spa);
        Component question = contextMenu(details("Monitored Systems", "StandInArray"), "StandInArray", "Send Test Event", "Send a test event");
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(question), "Yes")));
        waitFor(() -> numberOfEvents(spa) == before + 1);
    }

    @Test
    public void c_quietModeForTheMonitoredSystem() throws Exception {
        // one quiet mode dialog for each SP's monitor: SP A's holds its responses back, SP B's is cancelled
        contextMenu(details("Monitored Systems", "StandInArray"), "StandInArray", "Quiet Mode...", "Responses are sent.");
        holdResponsesBack();
        assertEquals(30, new EmUtil().getQuietModeStatus());
        Component second = waitFor(() -> textShown("Responses are sent."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(second), "Cancel")));
    }

    @Test
    public void d_stopMonitoringOfTheSPsOwnSystemIsRefused() throws Exception {
        Component refusal = contextMenu(details("Monitored Systems", "StandInArray"), "StandInArray", "Stop Monitoring",
            "managed by the host of this event monitor");
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(refusal), "OK")));
    }

    @Test
    public void e_stopUsingTakesTheTemplateOffTheMonitor() throws Exception {
        chooseMenuItem(details("Templates", "Old"), "Old", "Stop Using");
        waitFor(() -> inMonitor("Old") == null);
        assertNotNull(new EmUtil().getProfileByName("Old"));
    }

    @Test
    public void f_deleteRemovesTheTemplate() throws Exception {
        JTable templates = details("Templates", "Spare");
        Component question = contextMenu(templates, "Spare", "Delete", "although it is applied to monitored systems");
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(question), "Yes")));
        waitFor(() -> new EmUtil().getProfileByName("Spare") == null && inMonitor("Spare") == null);
        // the tab showing lists it no more
        waitFor(() -> {
            int[] row = new int[1];
            SwingUtilities.invokeAndWait(() -> row[0] = rowOf(templates, "Spare"));
            return row[0] < 0;
        });
    }

    @Test
    public void g_swapTemplateInEngineeringMode() throws Exception {
        DiskConvertWizardTest.engineeringMode();
        Component current = contextMenu(details("Templates", "Ops"), "Ops", "Swap Template...", "Current template:");
        Window dialog = SwingUtilities.getWindowAncestor(current);
        // Old (a stored template other than Ops, offered once the choices are read; Spare is one too until its test
        // has run again, since surefire reruns failed tests after the class), with Ops's responses copied to it,
        // takes Ops's place on the monitor
        JComboBox<?> choices = (JComboBox<?>) waitFor(() -> components(dialog).stream().filter(c -> c instanceof JComboBox
            && ((DefaultComboBoxModel<?>) ((JComboBox<?>) c).getModel()).getIndexOf("Old") >= 0).findFirst().orElse(null));
        SwingUtilities.invokeAndWait(() -> choices.setSelectedItem("Old"));
        click(waitFor(() -> button(dialog, "OK")));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(waitFor(() -> textShown("The template Ops will be replaced with Old"))), "Yes")));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(waitFor(() -> textShown("The template was saved."))), "OK")));
        waitFor(() -> inMonitor("Ops") == null && inMonitor("Old") != null);
        assertNull(textShown("The template was not swapped"));
    }

    /** SP A's monitor's copy of the template, or null. */
    private static INaviObject inMonitor(String template) throws Exception {
        EmUtil util = new EmUtil();
        return util.getProfileInConfig(util.getEmconfig(util.getEmSaByHostName("spa-standin")), template);
    }

    /**
     * The tab of SP A's monitor's details once it lists this row (the monitor is chosen anew until then, in the
     * monitors' table showing then: the page is opened only when none shows).
     */
    private static JTable details(String tab, String row) throws Exception {
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        JTable[] monitors = new JTable[1];
        for (int i = 0; i < 300; i++) {
            if (i % 25 == 0) {
                monitors[0] = shown(frame, "spa-standin", null);
                monitors[0] = monitors[0] != null ? monitors[0] : monitorTable();
                SwingUtilities.invokeAndWait(() -> {
                    monitors[0].setRowSelectionInterval(rowOf(monitors[0], "spb-standin"), rowOf(monitors[0], "spb-standin"));
                    monitors[0].setRowSelectionInterval(rowOf(monitors[0], "spa-standin"), rowOf(monitors[0], "spa-standin"));
                    for (Component c : components(frame)) {
                        if (c instanceof JTabbedPane && c.isShowing() && ((JTabbedPane) c).indexOfTab(tab) >= 0) {
                            ((JTabbedPane) c).setSelectedIndex(((JTabbedPane) c).indexOfTab(tab));
                        }
                    }
                });
            }
            Thread.sleep(200);
            JTable table = shown(frame, row, monitors[0]);
            if (table != null) {
                return table;
            }
        }
        fail(tab + " does not list " + row);
        return null;
    }

    /** The showing table, other than this one, that lists this row. */
    private static JTable shown(Container frame, String row, JTable other) {
        for (Component c : components(frame)) {
            if (c instanceof JTable && c != other && c.isShowing() && rowOf((JTable) c, row) >= 0) {
                return (JTable) c;
            }
        }
        return null;
    }
}
