package com.emc.navisphere.gui.common.base;

import com.emc.navisphere.gui.common.utilities.JNfxDesktopPane;

import java.beans.PropertyVetoException;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * JNfxInternalFrameListener.java
 * <P>
 * Class for processing internal frame events from
 * internal frames.
 */
class JNfxInternalFrameListener extends InternalFrameAdapter {

    final JNfxInternalFrame frame;

    public JNfxInternalFrameListener(JNfxInternalFrame frame)
    {
        this.frame = frame;
    }
    
    /**
     * contentPanel is never null here, since this listener is only added when the content is a
     * JNfxPanel.
     */
    public void internalFrameOpened(InternalFrameEvent evt)
    {
        // invoke method to perform init operation in the panel 
        this.frame.contentPanel.openWindow();
    }
    /**
     * Assumes the frame is a JNfxInternalFrame inside a JNfxDesktopPane; modal frames skip the
     * desktop size check.
     */
    public void internalFrameActivated(InternalFrameEvent evt)
    {
        if (!((JNfxInternalFrame)(evt.getInternalFrame())).isModal())
            ((JNfxDesktopPane)(evt.getInternalFrame().getParent())).checkDesktopSize(); 
    }
    /**
     * With DO_NOTHING_ON_CLOSE, skipping the panel notification leaves a blocked frame open.
     */
    public void internalFrameClosing(InternalFrameEvent evt)
    {
        // only do this if we won't be closing a blocked window
        if (!((JNfxInternalFrame)(evt.getInternalFrame())).isBlocked()) {

            // notify the panel that the frame is closing
            this.frame.contentPanel.closeWindow();
        }
    }
    public void internalFrameDeiconified(InternalFrameEvent evt)
    {

        // setIcon with the frame's current state returns without firing again, so this handler
        // does not recurse.
        if (!(((JNfxInternalFrame)(evt.getInternalFrame())).isBlocked())) {
            if (!evt.getInternalFrame().isIcon())
            {
                // re-apply the deiconified state and refresh the frame
                try {
                    evt.getInternalFrame().setIcon(false);
                    evt.getInternalFrame().updateUI();
                } catch (PropertyVetoException ex) {
            // do nothing
                }
            }
        }
    }
    public void internalFrameIconified(InternalFrameEvent evt)
    {

        // Same pattern as deiconify: applies the state only when it already matches.
        if (!(((JNfxInternalFrame)(evt.getInternalFrame())).isBlocked())) {
            if (evt.getInternalFrame().isIcon())
            {
                // re-apply the iconified state and refresh the frame
                try {
                    evt.getInternalFrame().setIcon(true);
                    evt.getInternalFrame().updateUI();
                } catch (PropertyVetoException ex) {
            // do nothing
                }
            }
        }
    }
}
