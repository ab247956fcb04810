package com.emc.navisphere.gui.plugins.manager.raidgroup;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;

/**
 * Logged in to the stand-in array, a RAID group's Properties (as the RAID group's menu opens it) shows the group
 * as it is: a group whose operation priority the array does not report opens unchanged.
 */
public class RaidGroupPropertiesJobsTest {
    @BeforeClass
    public static void logIn() throws Exception {
        SystemJobsStandInTest.logIn();
    }

    @Test
    public void propertiesOfAGroupWithoutAPriorityOpenUnchanged() throws Exception {
        INaviObject rg = JEV_SPSubsystemFactory.Create(NaviScope.getSelectedSubsystemScope())
            .getRaidGroupFeature().GetRAIDGroupByNumber(0).getNaviObject();
        RaidGroupPropertiesDialog dialog = new RaidGroupPropertiesDialog();
        SwingUtilities.invokeLater(() -> {
            try {
                dialog.showModelessWindow(rg, new INaviObject[] { rg }, false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // the General tab shows the priority the array does not report as Medium
        Window window = waitFor(() -> dialog.isShowing() ? SwingUtilities.getWindowAncestor(dialog) : null);
        try {
            waitFor(() -> {
                for (Component c : components(window)) {
                    if (c instanceof JComboBox && c.isShowing() && "Medium".equals(((JComboBox<?>) c).getSelectedItem())) {
                        return true;
                    }
                }
                return null;
            });
            Object[] apply = new Object[1];
            SwingUtilities.invokeAndWait(() -> apply[0] = button(window, "Apply"));
            assertNull("Apply enabled with nothing changed", apply[0]);
        } finally {
            SwingUtilities.invokeAndWait(window::dispose);
        }
    }
}
