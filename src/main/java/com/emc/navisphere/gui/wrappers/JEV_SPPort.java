/*
 * Gives SP port wrappers a natural ordering, first by SPID and then by PortID, using getters
 * inherited from JEV_SPPortAuto. The constructors only forward to the superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SPPort 
    extends JEV_SPPortAuto
    implements Comparable
{
    public JEV_SPPort(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_SPPort(INaviObject naviObject, boolean loadProperties)
    {
        super(naviObject, loadProperties);
    }

    public JEV_SPPort(INaviObject naviObject, String[] loadProperties)
    {
        super(naviObject, loadProperties);
    }

    public JEV_SPPort(INaviObject naviObject, boolean loadProperties, String[] loadArgs)
    {
        super(naviObject, loadProperties, loadArgs);
    }
    
    /**
     * Example: SPID 0, PortID 3 against SPID 1, PortID 0 gives -1, because SPID decides before
     * PortID is compared.
     */
    public int compareTo(Object o)
    {
        // An argument of another type throws ClassCastException here, outside the try. A null
        // argument passes the cast, and the NullPointerException it then raises is caught, giving
        // 0.
        JEV_SPPort to = (JEV_SPPort)o;
        
        try
        {
            if (SPID() < to.SPID())
                return (-1);
            else if (SPID() > to.SPID())
                return (1);
            else if (PortID() < to.PortID())
                return (-1);
            else if (PortID() > to.PortID())
                return (1);
            else
                return (0);
        }
        catch (Exception e)
        {
            // ports whose IDs cannot be read are treated as equal
            return (0);
        }
    }
}
