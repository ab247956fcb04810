/*
 * A concrete wrapper for EV_EIData objects that adds nothing to JEV_EIDataAuto: its four
 * constructors forward their arguments unchanged, and JEV_EIDataFactory instantiates this class
 * rather than the base.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/***
 * class JEV_EIData
 * 
 * Class representing EV_EIData objects
 * 
 */

public class JEV_EIData extends JEV_EIDataAuto
{
    public JEV_EIData( INaviObject naviObject )
    {
       super( naviObject);
    }

    
    public JEV_EIData( INaviObject naviObject, boolean fPropsFilledIn )
    {
       super(naviObject, fPropsFilledIn );
    }

    public JEV_EIData(  INaviObject naviObject, String[] astrWantedProperties )
    {
       super(naviObject, astrWantedProperties );
    }

    
    public JEV_EIData(  INaviObject naviObject, boolean fPropsFilledIn, String[] astrWantedProperties )
    {
       super( naviObject, fPropsFilledIn, astrWantedProperties );
    }
}
