/*
 * Concrete wrapper for EV_ATFLunInformationRecord objects that adds nothing to
 * JEV_ATFLunInformationRecordAuto; its constructors only forward the object, the createNow flag
 * and the attribute list.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ATFLunInformationRecord extends JEV_ATFLunInformationRecordAuto
{
    public JEV_ATFLunInformationRecord( INaviObject object )
    {
        super( object );
    }
    public JEV_ATFLunInformationRecord( INaviObject object, boolean createNow )
    {
        super( object, createNow );
    }
    public JEV_ATFLunInformationRecord( INaviObject object, String[] attributes )
    {
        super( object, attributes );
    }
    public JEV_ATFLunInformationRecord( INaviObject object, boolean createNow, String[] attributes )
    {
        super( object, createNow, attributes );
    }
}
