/*
 * Drives the Navisphere Swing GUI through JUnit to check SAN Copy jobs end to end: storage group
 * port connections, creating a session from a LUN, and a session's Status dialog. The @BeforeClass
 * login waits for the DATA_PROTECTION section and keeps the selected scope's ID in a static field
 * that every test passes to rowsShownAt. Each test opens a page, invokes a row's menu item or
 * button, and works the resulting dialog through shared helpers that poll with waitFor. Each test
 * ends by pressing Cancel on its last dialog. systemShownIn reads the storage system column from a
 * Status dialog tab.
 */
package com.emc.navisphere.sections.replicas;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemHardwareJobsTest.choose;
import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.field;
import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.components;
import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.rowsShownAt;
import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.waitFor;
import static com.emc.navisphere.sections.replicas.MirrorGroupAndSanCopyJobsTest.pressAndConfirm;
import static com.emc.navisphere.sections.replicas.MirrorGroupAndSanCopyJobsTest.selectRow;
import static com.emc.navisphere.sections.replicas.SnapViewJobsTest.press;
import static com.emc.navisphere.sections.replicas.SnapViewJobsTest.shown;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.plugins.sancopy.SessionStatusCopyTab;
import com.emc.navisphere.gui.plugins.sancopy.SessionStatusDestinationTab;
import com.emc.navisphere.gui.plugins.sancopy.SessionStatusSourceTab;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.services.applayout.FxDefaultLayoutService;

/**
 * Logged in to the stand-in array: a storage group's SAN Copy Connections lists the SAN Copy system logged in to
 * the array and keeps a port connected (it listed none), a LUN's Create SAN Copy Session takes a destination LUN
 * and creates the session, and a session's Status shows the system of its source and destination (Unknown before).
 */
public class SanCopyConnectionsJobsTest {
    /**
     * Set once by logIn and shared by all tests; it stays null until the DATA_PROTECTION section
     * appears.
     */
    private static String _scopeId;

    @BeforeClass
    public static void logIn() throws Exception {
        ReplicaSettingsAndGroupsTest.logInToStandIn();
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // The lambda yields null until the section exists, so waitFor's result is the scope ID
        // read only after that section is found.
        _scopeId = waitFor(() -> layout.getSectionPanel().findSectionByKey("DATA_PROTECTION") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
    }

    @Test
    public void storageGroupKeepsTheSanCopyPortConnected() throws Exception {
        rowsShownAt(_scopeId, "HOSTS", "STORAGEGROUPS");
        // Read right after rowsShownAt, because a later call replaces this shared table.
        JTable groups = DataProtectionPagesTest._lastTable;
        choose(groups, "db01", "SAN Copy Connections");
        JTable ports = (JTable) waitFor(() -> shown(JTable.class));
        // Column 0 holds the connected check box and column 1 the port name; row 0 must be Port 0
        // before it is ticked.
        waitFor(() -> ports.getRowCount() == 2 && "Port 0".equals(ports.getValueAt(0, 1)));
        // Run on the event thread with invokeAndWait, so the model change is done before OK is
        // pressed.
        SwingUtilities.invokeAndWait(() -> ports.setValueAt(Boolean.TRUE, 0, 0));
        pressAndConfirm("OK");
        waitFor(() -> !ports.isShowing());
        // Reopening rereads the connections, so a ticked row 0 shows the change was kept, and an
        // unticked row 1 shows only that port changed.
        choose(groups, "db01", "SAN Copy Connections");
        JTable again = (JTable) waitFor(() -> shown(JTable.class));
        waitFor(() -> again.getRowCount() == 2 && Boolean.TRUE.equals(again.getValueAt(0, 0)));
        assertEquals(Boolean.FALSE, again.getValueAt(1, 0));
        press("Cancel");
        waitFor(() -> !again.isShowing());
    }

    @Test
    public void sessionIsCreatedFromTheLunMenu() throws Exception {
        rowsShownAt(_scopeId, "STORAGE", "LUNS", "LUNS");
        choose(DataProtectionPagesTest._lastTable, "LUN 2", "Create SAN Copy Session");
        // an incremental session
        JComboBox<?> type = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    for (int i = 0; c instanceof JComboBox && c.isShowing() && i < ((JComboBox<?>) c).getItemCount(); i++) {
                        if ("Incremental".equals(((JComboBox<?>) c).getItemAt(i))) {
                            return (JComboBox<?>) c;
                        }
                    }
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(() -> type.setSelectedItem("Incremental"));
        press("Select Destination...");
        // LUN 0: of LUN 2's SP and no smaller
        JNfxSelectionPanel luns = (JNfxSelectionPanel) waitFor(() -> shown(JNfxSelectionPanel.class));
        // Exactly one LUN must be offered before row 0 is picked.
        waitFor(() -> luns.getAvailableTable().getRowCount() == 1);
        SwingUtilities.invokeAndWait(() -> {
            luns.getAvailableTable().setRowSelectionInterval(0, 0);
            // Invokes the panel's select action directly with a null event to move the chosen row
            // across.
            luns.selectButton_actionPerformed(null);
        });
        press("OK");
        waitFor(() -> !luns.isShowing());
        pressAndConfirm("OK");
        JNaviSC_SCCopyDescriptor session = null;
        // Keeps the last descriptor whose source WWN matches the string expected for the LUN the
        // session was created from. If none matches, session stays null and the next assertion
        // fails with a NullPointerException.
        for (JNaviSC_SCCopyDescriptor d : JEV_SubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()).GetSCFeature()
            .NaviSC_FeatureHasCopyDescriptor(null)) {
            session = "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:02".equals(d.srcWWN()) ? d : session;
        }
        // LUN 0's
        assertEquals("60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:00", session.NaviSC_SCCopyDescriptorHasDestination(null)[0].destWWN());
        // The session's user name is the row key that selectRow looks for on the sessions page.
        String name = session.userName();
        rowsShownAt(_scopeId, "DATA_PROTECTION", "SAN_COPY", "SANCOPY_SESSIONS");
        assertTrue(waitFor(() -> selectRow(DataProtectionPagesTest._lastTable, name)));
        // its Status shows the source's system (an incremental session's source read nothing: Unknown)
        press("Status");
        assertEquals("StandInArray", waitFor(() -> systemShownIn(SessionStatusSourceTab.class)));
        press("Cancel");
        // started, its Status > Copy tab reads the bandwidth of its link, 1.544 Mbit/s as created (it read 0)
        assertTrue(session.Activate(false, 0, new long[1]).success());
        press("Status");
        // Passes once the Copy tab is showing and the field helper finds 1.544 in it.
        waitFor(() -> shown(SessionStatusCopyTab.class) != null && field((Container) shown(SessionStatusCopyTab.class), "1.544") != null);
        press("Cancel");
    }

    @Test
    public void statusShowsTheSystemOfSourceAndDestination() throws Exception {
        rowsShownAt(_scopeId, "DATA_PROTECTION", "SAN_COPY", "SANCOPY_SESSIONS");
        JTable sessions = DataProtectionPagesTest._lastTable;
        // Uses a session already named nightly backup on the logged-in array, not the one created
        // in the other test.
        waitFor(() -> selectRow(sessions, "nightly backup"));
        press("Status");
        assertEquals("StandInArray", waitFor(() -> systemShownIn(SessionStatusSourceTab.class)));
        assertEquals("StandInArray", waitFor(() -> systemShownIn(SessionStatusDestinationTab.class)));
        press("Cancel");
    }

    /** The Storage System (third) column of the first row of the status dialog's tab, null before it shows. */
    private static Object systemShownIn(Class<?> tab) {
        // Scans every window. A tab counts only if its window is showing, so a tab in a closed
        // dialog is skipped. The first row of the first non-empty table in the first matching tab
        // is returned.
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                if (tab.isInstance(c) && w.isShowing()) {
                    for (Component t : components((Container) c)) {
                        if (t instanceof JTable && ((JTable) t).getRowCount() > 0) {
                            // Index 2 is the third column, the Storage System column.
                            return ((JTable) t).getValueAt(0, 2);
                        }
                    }
                }
            }
        }
        return null;
    }
}
