/*
 * Action event that carries a caller-supplied object ID string, read back through getObjectID.
 */
package com.emc.navisphere.gui.common.utilities;

import java.awt.event.ActionEvent;

public class JNfxOutlookBarEvent extends ActionEvent
{
    private String objID;

    public JNfxOutlookBarEvent(Object oSource, String strObjID)
    {
        // Every event gets id 0 and the same command string, so only the object ID tells events
        // apart.
        super(oSource, 0, "Clicked_Button");
        objID = strObjID;
    }

    public String getObjectID()
    {
        return objID;
    }

}
