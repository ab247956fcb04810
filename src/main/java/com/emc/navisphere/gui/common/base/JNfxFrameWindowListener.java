package com.emc.navisphere.gui.common.base;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * JNfxFrameWindowListener.java
 * <P>
 * Class for processing window events for static frames.
 */
class JNfxFrameWindowListener extends WindowAdapter {

    /**
     * Forwards the frame's first open and each close request to the panel. contentPanel must be
     * set before these events arrive.
     */
    final JNfxFrame    frame;

    public JNfxFrameWindowListener(JNfxFrame frame)
    {
        this.frame = frame;
    }
    
    public void windowOpened(WindowEvent evt)
    {
        // invoke method to perform init operation in the panel 
        this.frame.contentPanel.openWindow();
    }
    
    public void windowClosing(WindowEvent evt)
    {
        // notify the panel that the frame is closing
        this.frame.contentPanel.closeWindow();
    }
    
}
