/*
 * Selection panel that hands its listener to the base panel and runs an empty setup step.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;

public class CreateEnableSelectionPanel extends JNfxSelectionPanel {

    /**
     * Creates a new CreateEnableSelectionPanel object.
     */
    public CreateEnableSelectionPanel(JNfxSelectionPanelListener listener) {
        super(listener);

        // Any exception from setup is ignored, so construction always completes.
        try {
            jbInit();
        }
        catch (Exception ex) {
        }
    }

    private void jbInit() throws Exception {
    }
}
