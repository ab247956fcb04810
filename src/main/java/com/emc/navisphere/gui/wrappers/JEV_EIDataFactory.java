/*
 * Builds JEV_EIData wrappers only for objects whose instance class name is exactly EV_EIData, and
 * returns null for any other class. The three shorter overloads fill in defaults and delegate to
 * the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/***
 * class JEV_EIDataFactory
 * 
 * Class for creating JEV_EIData wrappers for EV_EIData objects
 * 
 */

public class JEV_EIDataFactory
{

    static public JEV_EIData Create( INaviObject op )
    {
        return Create (op, false, null );
    }    

    static public JEV_EIData Create( INaviObject op, boolean fPropsFilledIn )
    {
        return Create (op, fPropsFilledIn, null );
    }    

    /**
     * Supplying a property list implies true for fPropsFilledIn, while the one- and two-argument
     * forms pass null properties.
     */
    static public JEV_EIData Create( INaviObject op, String[] astrWantedProperties )
    {
        return Create (op, true, astrWantedProperties );
    }    

    
    static public JEV_EIData Create( INaviObject op, boolean fPropsFilledIn, String[] astrWantedProperties )
    {
        JEV_EIData returnValue = null;
        
        // The comparison is case-sensitive. A null op throws NullPointerException rather than
        // returning null.
        if (op.getInstanceName().getClassName().equals("EV_EIData"))
           returnValue = new JEV_EIData(op, fPropsFilledIn, astrWantedProperties);

        return returnValue;        
    }    

}
