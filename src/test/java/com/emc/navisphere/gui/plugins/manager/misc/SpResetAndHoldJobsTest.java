package com.emc.navisphere.gui.plugins.manager.misc;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Reset and Hold of an SP's context menu against the stand-in array with standin/sphold.xml (subsystem type 911). */
public class SpResetAndHoldJobsTest {

    @Test
    public void spBIsResetAndHeld() throws Exception {
        SystemJobsStandInTest.logIn("127.0.0.71", "stubs/src/main/resources/standin/sphold.xml");
        hardwareComponents();
        JTable parts = waitFor(() -> {
            JTable t = table(null, 16);
            // Only a table that already lists SP B is taken; returning null keeps waitFor polling
            // while the page loads.
            return t != null && SystemHardwareJobsTest.row(t, "SP B") >= 0 ? t : null;
        });
        SystemHardwareJobsTest.choose(parts, "SP B", "Reset and Hold SP");
        assertNotNull(waitFor(() -> text(window("Confirm: Reset and Hold SP"), "Reset SP B and hold it in reset")));
        click(buttonIn("Confirm: Reset and Hold SP", "Yes"));
        click(waitFor(() -> buttonIn("Warning: Reset and Hold SP", "Yes")));
        assertNotNull(waitFor(() -> text(window("Success: Reset and Hold SP"), "Reset SP B and hold it in reset:")));
        click(buttonIn("Success: Reset and Hold SP", "OK"));
        // the page's Refresh reads the SP again, as a user sees it held
        click(waitFor(() -> (AbstractButton) components(SwingUtilities.getWindowAncestor(parts)).stream()
            .filter(c -> c instanceof AbstractButton && c.isShowing() && "Refresh".equals(((AbstractButton) c).getToolTipText()))
            .findFirst().orElse(null)));
        // Column 1 holds the state, and the row of SP B is looked up again on each poll.
        waitFor(() -> "Held in Reset".equals(parts.getValueAt(SystemHardwareJobsTest.row(parts, "SP B"), 1)));
    }
}
