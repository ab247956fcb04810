package com.emc.navisphere.gui.common.base;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * JNfxJDialogWindowAdapter.java
 * <P>
 * Class for processing window events for modal dialogs.
 */
class JNfxJDialogWindowAdapter extends WindowAdapter {

    /**
     * Forwards the dialog's first open and each close request to its panel, which must be
     * non-null.
     */
    final JNfxJDialog dialog;

    public JNfxJDialogWindowAdapter(JNfxJDialog dialog)
    {
        this.dialog = dialog;
    }
    
    public void windowOpened(WindowEvent evt)
    {
        // invoke method to perform init operation in the panel 
        this.dialog.contentPanel.openWindow();
    }
    
    public void windowClosing(WindowEvent evt)
    {
        // notify the panel that the dialog is closing
        this.dialog.contentPanel.closeWindow();
    }
    
}
