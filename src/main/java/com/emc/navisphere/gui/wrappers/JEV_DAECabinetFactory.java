/*
 * Chooses which cabinet wrapper to build from the wrapped object's class name, with shorter
 * overloads filling defaults: no extra arguments means fGet false and saT null, while passing saT
 * alone sets fGet true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DAECabinetFactory
{
    public static JEV_DAECabinet Create(INaviObject naviObject)
    {
        return(Create(naviObject, false, null));
    }

    public static JEV_DAECabinet Create(INaviObject naviObject, boolean fGet)
    {
        return(Create(naviObject, fGet, null));
    }

    public static JEV_DAECabinet Create(INaviObject naviObject, String[] saT)
    {
        return(Create(naviObject, true, saT));
    }

    public static JEV_DAECabinet Create(INaviObject naviObject, boolean fGet, String[] saT)
    {
        JEV_DAECabinet oDAECab = null;
        String ClassName = naviObject.getInstanceName().getClassName();

        // The match is exact and case-sensitive; a null naviObject throws at getInstanceName, and
        // null is returned when both subclass factories yield null.
        if(ClassName.equals("EV_DAECabinet"))
        {
            oDAECab = new JEV_DAECabinet(naviObject, fGet, saT);
        }
        else
        {
            // fall back to the subclass factories
            oDAECab = JEV_DPECabinetFactory.Create(naviObject, fGet, saT);
            if(oDAECab == null)
                oDAECab = JEV_K1CabinetFactory.Create(naviObject, fGet, saT);
        }
        return(oDAECab);
    }

}
