/*
 * Thin subclass of JEV_DPECabinetAuto whose four constructors forward the INaviObject,
 * forceRefresh flag and props array unchanged; it declares no members of its own, so all behaviour
 * is inherited.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DPECabinet extends JEV_DPECabinetAuto
{
    public JEV_DPECabinet(INaviObject naviObject)
    {
        super(naviObject);
    }


    public JEV_DPECabinet(INaviObject naviObject, boolean forceRefresh)
     {
         super(naviObject, forceRefresh);
     }


 public JEV_DPECabinet(INaviObject naviObject, String []props)
    {
        super(naviObject, props);
    }


 public JEV_DPECabinet(INaviObject naviObject, boolean forceRefresh, String []props)
    {
        super(naviObject, forceRefresh, props);
    }

   };
