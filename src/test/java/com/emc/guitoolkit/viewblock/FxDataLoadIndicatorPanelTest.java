/*
 * Builds the data load indicator panel with all three flags false and checks that it starts hidden
 * with no icon on its label.
 */
package com.emc.guitoolkit.viewblock;

import static org.junit.Assert.assertEquals;

import com.emc.core.servicemgr.BareServiceManager;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The data loading indicator as built, before any loader reports a state.
 */
public class FxDataLoadIndicatorPanelTest {
    @Test
    public void panelBuiltWithTheIndicatorOffIsHiddenAndShowsNoIcon() throws Exception {
        BareServiceManager.ensure();
        final String[] shown = new String[1];
        // The panel is built and read on the event thread, and the result is carried out through
        // the array.
        SwingUtilities.invokeAndWait(() -> {
            FxDataLoadIndicatorPanel panel = new FxDataLoadIndicatorPanel(false, false, false);
            // Both facts are joined into one string, so one assertion reports both.
            shown[0] = panel.isVisible() + " " + (panel._iconTextLabel.getIcon() != null);
        });
        assertEquals("false false", shown[0]);
    }
}
