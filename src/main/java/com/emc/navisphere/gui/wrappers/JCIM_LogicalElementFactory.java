/*
 * Maps an INaviObject to the most specific wrapper available under JCIM_LogicalElement by
 * comparing its CIM class name. An exact CIM_LogicalElement match builds the base wrapper. Any
 * other name is offered to the job, enabled-element and resource-pool factories in turn, and the
 * first one that returns non-null decides the result. The overloads that omit callRefresh or
 * includeProperties funnel into the four-argument form with defaults.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

///////////////////////////////////////////////////////////
//  Class: JCIM_LogicalElementFactory
///////////////////////////////////////////////////////////

public class JCIM_LogicalElementFactory
{
    public static JCIM_LogicalElement Create(INaviObject aNaviObj)
    {
        return Create(aNaviObj,false,null);
    }

    public static JCIM_LogicalElement Create(INaviObject aNaviObj,boolean callRefresh)
    {    return Create(aNaviObj,callRefresh,null);  }


    /**
     * Supplying includeProperties alone turns callRefresh on, unlike the one-argument form, which
     * turns it off.
     */
    public static JCIM_LogicalElement Create(INaviObject aNaviObj,String[] includeProperties)
    {
        return Create(aNaviObj,true,includeProperties);
    }


    public static JCIM_LogicalElement Create(INaviObject aNaviObj,boolean callRefresh,String[] includeProperties)
    {
        JCIM_LogicalElement rv=null;
        // The comparison uses String.equals, so case and exact spelling matter; a null object or a
        // null class name throws NullPointerException here.
        String test=aNaviObj.getInstanceName().getClassName();

        //
        // First class test
        //
        if(test.equals("CIM_LogicalElement"))
        {
            rv=new JCIM_LogicalElement(aNaviObj,callRefresh,includeProperties);
        }

        //
        // If it's not the base class it may be a derivative
        //

        // There are one or more derivative classes so search them for the correct derivative

        if(rv==null)
        {
            // Tried first among the sub-factories, so for a name that JCIM_JobFactory accepts, its
            // result wins before the other factories are asked.
            rv=JCIM_JobFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_EnabledLogicalElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            // Reached only when both earlier factories have returned null.
            rv=JCIM_ResourcePoolFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_EnabledLogicalElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_EnabledLogicalElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_JobFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_EnabledLogicalElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_EnabledLogicalElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_EnabledLogicalElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_EnabledLogicalElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_EnabledLogicalElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_EnabledLogicalElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_EnabledLogicalElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_EnabledLogicalElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_EnabledLogicalElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        // Null when neither the base name nor any sub-factory matched, so callers must check for
        // it before use.
        return rv;
    }

}
