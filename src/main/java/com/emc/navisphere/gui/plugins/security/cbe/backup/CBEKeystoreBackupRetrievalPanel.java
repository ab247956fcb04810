package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.guitoolkit.component.FxPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

/**
 * Panel for the Keystore Backup Retrieval Dialog.
 */
public class CBEKeystoreBackupRetrievalPanel extends FxPanel
{

    public CBEKeystoreBackupRetrievalPanel()
    {
        // BorderLayout is needed because every wizard step is added at NORTH, and panel swaps put
        // the replacement back at NORTH.
        super.setPreferredSize(new Dimension(400, 400));
        super.setLayout(new BorderLayout());
    }

    /**
     * Called when the panel is initialized.
     */
    public void initialize()
    {
        super.initialize();
        // Each call adds a new KeyAvailable panel, so it relies on unInitialize having cleared the
        // previous one.
        add(CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.KeyAvailable), BorderLayout.NORTH);
    }

    /**
     * Called when the panel is uninitialized.
     */
    public void unInitialize()
    {
        super.unInitialize();
        // Clearing here stops a later initialize from stacking a second step panel on top of the
        // old one.
        removeAll();
    }

}
