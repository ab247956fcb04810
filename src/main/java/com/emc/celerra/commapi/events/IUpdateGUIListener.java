package com.emc.celerra.commapi.events;

/**
 * The <code>IUpdateGUIListener</code> interface is implemented by
 * listeners that are called to update the GUI when
 * UpdateGUIEvents are fired.
 */
public interface IUpdateGUIListener 
{	 
    /**
     * Called once per fired event; its event type tells which stage fired.
     */
    void updateGUI(UpdateGUIEvent e);
}
