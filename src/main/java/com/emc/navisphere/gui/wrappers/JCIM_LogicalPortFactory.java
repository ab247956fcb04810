package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

///////////////////////////////////////////////////////////
//  Class: JCIM_LogicalPortFactory
///////////////////////////////////////////////////////////

public class JCIM_LogicalPortFactory
{
    public static JCIM_LogicalPort Create(INaviObject aNaviObj)
    {
        return Create(aNaviObj,false,null);
    }

    public static JCIM_LogicalPort Create(INaviObject aNaviObj,boolean callRefresh)
    {    return Create(aNaviObj,callRefresh,null);  }


    public static JCIM_LogicalPort Create(INaviObject aNaviObj,String[] includeProperties)
    {
        return Create(aNaviObj,true,includeProperties);
    }


    public static JCIM_LogicalPort Create(INaviObject aNaviObj,boolean callRefresh,String[] includeProperties)
    {
        JCIM_LogicalPort rv=null;
        // aNaviObj, its instance name and the class name must all be non-null. Matching is exact
        // and case-sensitive.
        String test=aNaviObj.getInstanceName().getClassName();

        //
        // First class test
        //
        if(test.equals("CIM_LogicalPort"))
        {
            rv=new JCIM_LogicalPort(aNaviObj,callRefresh,includeProperties);
        }

        //
        // If it's not the base class it may be a derivative
        //

        // There are one or more derivative classes so search them for the correct derivative

        if(rv==null)
        {
            // When the name is not exactly "CIM_LogicalPort", the network-port factory decides
            // instead.
            rv=JCIM_NetworkPortFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_NetworkPortFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        // Returns null when no check recognises the class name.
        return rv;
    }

}
