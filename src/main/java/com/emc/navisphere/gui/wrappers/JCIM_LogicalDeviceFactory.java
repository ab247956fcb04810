/*
 * Chooses which Java wrapper to build for an INaviObject by an exact match on its CIM class name.
 * The four-argument Create checks for CIM_LogicalDevice itself and otherwise asks sub-factories in
 * a fixed order, keeping the first non-null result. The shorter overloads only fill in defaults:
 * callRefresh is false when only the object is given and true when only includeProperties is
 * given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

///////////////////////////////////////////////////////////
//  Class: JCIM_LogicalDeviceFactory
///////////////////////////////////////////////////////////

public class JCIM_LogicalDeviceFactory
{
    public static JCIM_LogicalDevice Create(INaviObject aNaviObj)
    {
        return Create(aNaviObj,false,null);
    }

    public static JCIM_LogicalDevice Create(INaviObject aNaviObj,boolean callRefresh)
    {    return Create(aNaviObj,callRefresh,null);  }


    public static JCIM_LogicalDevice Create(INaviObject aNaviObj,String[] includeProperties)
    {
        return Create(aNaviObj,true,includeProperties);
    }


    public static JCIM_LogicalDevice Create(INaviObject aNaviObj,boolean callRefresh,String[] includeProperties)
    {
        JCIM_LogicalDevice rv=null;
        // A null aNaviObj or a null class name makes this step throw NullPointerException; a name
        // that no branch matches yields null.
        String test=aNaviObj.getInstanceName().getClassName();

        //
        // First class test
        //
        if(test.equals("CIM_LogicalDevice"))
        {
            rv=new JCIM_LogicalDevice(aNaviObj,callRefresh,includeProperties);
        }

        //
        // If it's not the base class it may be a derivative
        //

        // There are one or more derivative classes so search them for the correct derivative

        if(rv==null)
        {
            rv=JCIM_StorageExtentFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_LogicalPortFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JClar_VirtualPortFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_LogicalPortFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        return rv;
    }

}
