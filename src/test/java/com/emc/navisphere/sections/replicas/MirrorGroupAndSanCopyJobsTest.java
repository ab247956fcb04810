package com.emc.navisphere.sections.replicas;

import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.buttonShown;
import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.rowsShownAt;
import static com.emc.navisphere.sections.replicas.DataProtectionPagesTest.waitFor;
import static org.junit.Assert.*;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeatureFactory;
import com.emc.services.applayout.FxDefaultLayoutService;

/**
 * Logged in to the stand-in array: a consistency group's row on the Mirrors page fractures and
 * synchronizes the group's mirrors (its buttons were bound to no page), a SAN Copy session's
 * Duplicate button is enabled for the selected session and duplicates it (it stayed disabled), and
 * the LUNs of the data file are offered for mirroring (only those linked by hand or made in the
 * program were).
 */
public class MirrorGroupAndSanCopyJobsTest {
    private static INaviObject _system;
    private static String _scopeId;

    @BeforeClass
    public static void logIn() throws Exception {
        ReplicaSettingsAndGroupsTest.logInToStandIn();
        _system = NaviScope.getSelectedSubsystemScope();
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        _scopeId = waitFor(() -> layout.getSectionPanel().findSectionByKey("DATA_PROTECTION") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
    }

    @Test
    public void groupRowFracturesAndSynchronizesItsMirrors() throws Exception {
        // the group the Create Consistency Group task makes: named, with the mail mirror as its member
        JNavi_SyncFeature mirrors = JNavi_SyncFeatureFactory.Create(
            SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_system, "Navi_SyncFeature"));
        assertTrue(mirrors.CreateMirrorGroup("page group", "", 1).success());
        JNavi_MirrorGroup group = null;
        for (JNavi_MirrorGroup g : mirrors.Navi_MirrorFeatureHasMirrorGroups(null)) {
            group = "page group".equals(g.Name()) ? g : group;
        }
        JNavi_MirrorSource mail = mirrors.Navi_MirrorFeatureHasSource(null)[0];
        assertTrue(group.AddMember(mail.MirrorWWN(), "", "").success());

        rowsShownAt(_scopeId, "DATA_PROTECTION", "MIRRORS");
        JTable table = DataProtectionPagesTest._lastTable;
        waitFor(() -> selectRow(table, "page group"));
        pressAndConfirm("Fracture");
        group.getNaviObject().refreshProperties(null);
        assertEquals(1, group.GroupCondition());
        assertEquals(3, mail.Navi_MirrorSourceHasSecondary(null)[0].ImageCondition());
        pressAndConfirm("Synchronize");
        group.getNaviObject().refreshProperties(null);
        assertEquals(0, group.GroupState());
        assertEquals(2, mail.Navi_MirrorSourceHasSecondary(null)[0].ImageCondition());
    }

    @Test
    public void selectedSessionIsDuplicated() throws Exception {
        rowsShownAt(_scopeId, "DATA_PROTECTION", "SAN_COPY", "SANCOPY_SESSIONS");
        JTable table = DataProtectionPagesTest._lastTable;
        waitFor(() -> selectRow(table, "nightly backup"));
        pressAndConfirm("Duplicate");
        JNaviSC_SCFeature sanCopy = JEV_SubsystemFactory.Create(_system).GetSCFeature();
        JNaviSC_SCCopyDescriptor copy = null;
        for (JNaviSC_SCCopyDescriptor d : sanCopy.NaviSC_FeatureHasCopyDescriptor(null)) {
            copy = "nightly backup_copy".equals(d.userName()) ? d : copy;
        }
        assertEquals(0, copy.srcLUNNum());
        assertEquals(1, copy.NaviSC_SCCopyDescriptorHasDestination(null).length);
    }

    @Test
    public void sessionPropertiesApplyKeepsANewThrottle() throws Exception {
        // Properties, a new throttle, Apply, Yes (it failed reading the granularity item "64 KB": nothing changed);
        // the sessions table may be the one the Duplicate test read (and is then the one it reads)
        DataProtectionPagesTest._lastTable = null;
        rowsShownAt(_scopeId, "DATA_PROTECTION", "SAN_COPY", "SANCOPY_SESSIONS");
        JTable table = DataProtectionPagesTest._lastTable;
        waitFor(() -> selectRow(table, "nightly backup"));
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("Properties"))::doClick);
        JComboBox<?> throttle = (JComboBox<?>) waitFor(() -> DataProtectionPagesTest.components(SwingUtilities.getWindowAncestor(
            buttonShown("Cancel"))).stream().filter(c -> c instanceof JComboBox && "6".equals(String.valueOf(((JComboBox<?>) c).getSelectedItem())))
            .findFirst().orElse(null));
        SwingUtilities.invokeAndWait(() -> throttle.setSelectedIndex(throttle.getSelectedIndex() + 3));
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("Apply"))::doClick);
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("Yes"))::doClick);
        Window saved = SwingUtilities.getWindowAncestor(waitFor(() -> DataProtectionPagesTest.textShown("The session properties are saved.")));
        SwingUtilities.invokeLater(((AbstractButton) DataProtectionPagesTest.components(saved).stream()
            .filter(c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText())).findFirst().get())::doClick);
        waitFor(() -> !saved.isShowing());
        SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(throttle)::dispose);
        DataProtectionPagesTest._lastTable = null;
        JNaviSC_SCCopyDescriptor session = null;
        for (JNaviSC_SCCopyDescriptor d : JEV_SubsystemFactory.Create(_system).GetSCFeature().NaviSC_FeatureHasCopyDescriptor(null)) {
            session = "nightly backup".equals(d.userName()) ? d : session;
        }
        assertEquals(9, session.initialThrottle());
    }

    @Test
    public void lunsOfTheDataFileAreOfferedForMirroring() throws Exception {
        // pool LUN 5 and LUN 1 are the data file's, LUN 2 is the mail mirror's
        StringBuilder offered = new StringBuilder();
        for (JEV_LU lu : JEV_SPSubsystemFactory.Create(_system).GetAnyRMFeature().Navi_MirrorFeatureHasAvailableLUs(new String[] { "Name" })) {
            offered.append(lu.Name()).append(';');
        }
        assertTrue(offered.toString(), offered.toString().contains("Pool LUN 5;"));
        assertTrue(offered.toString(), offered.toString().contains("LUN 1;"));
        assertFalse(offered.toString(), offered.toString().contains("LUN 2;"));
    }

    /** Selects the row whose first column shows the name; true once done. */
    static boolean selectRow(JTable table, String name) throws Exception {
        boolean[] found = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < table.getRowCount(); r++) {
                Object cell = table.getValueAt(r, 0);
                if (name.equals(cell instanceof JLabel ? ((JLabel) cell).getText() : String.valueOf(cell).trim())) {
                    table.setRowSelectionInterval(r, r);
                    found[0] = true;
                }
            }
        });
        return found[0];
    }

    /** Presses the page's button, answers Yes to its confirmation and closes the result message. */
    static void pressAndConfirm(String button) throws Exception {
        SwingUtilities.invokeLater(waitFor(() -> buttonShown(button))::doClick);
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("Yes"))::doClick);
        SwingUtilities.invokeLater(waitFor(() -> buttonShown("OK"))::doClick);
        waitFor(() -> buttonShown("OK") == null);
    }
}
