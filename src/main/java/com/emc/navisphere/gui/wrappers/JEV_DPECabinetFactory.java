/*
 * Chooses the wrapper for a cabinet object by its CIM class name. EV_DPECabinet gets a
 * JEV_DPECabinet, and anything else goes to JEV_ExpandableCabinetFactory with the same arguments.
 * The shorter overloads fill in defaults and reach the three-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DPECabinetFactory
{
    public static JEV_DPECabinet Create(INaviObject nv)
    {
       return Create(nv, false, null);
    }

    public static JEV_DPECabinet Create(INaviObject nv, boolean populate)
    {
       return Create(nv, populate, null);
    }

    /**
     * Supplying perm forces populate to true; the overloads without perm pass a null perm.
     */
    public static JEV_DPECabinet Create(INaviObject nv, String[] perm)
    {
       return Create(nv, true, perm);
    }

    public static JEV_DPECabinet Create(INaviObject    nv, 
                                         boolean        populate, 
                                         String[]       perm)
    {
        JEV_DPECabinet rv = null;
        // nv must be non-null with an instance name. The match is an exact, case-sensitive
        // comparison, so any other class name falls through.
        if (nv.getInstanceName().getClassName().equals("EV_DPECabinet"))
        {
           rv = new JEV_DPECabinet (nv, populate, perm);
        }

        if (rv == null)
        {
           rv = JEV_ExpandableCabinetFactory.Create(nv, populate, perm);
        }
        return rv;
    }
}
