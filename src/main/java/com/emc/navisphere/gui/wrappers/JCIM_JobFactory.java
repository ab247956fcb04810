package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

///////////////////////////////////////////////////////////
//  Class: JCIM_JobFactory
///////////////////////////////////////////////////////////

public class JCIM_JobFactory
{
    /**
     * With no extra arguments, callRefresh is false. The includeProperties-only overload below
     * forces callRefresh to true.
     */
    public static JCIM_Job Create(INaviObject aNaviObj)
    {
        return Create(aNaviObj,false,null);
    }

    public static JCIM_Job Create(INaviObject aNaviObj,boolean callRefresh)
    {    return Create(aNaviObj,callRefresh,null);  }


    public static JCIM_Job Create(INaviObject aNaviObj,String[] includeProperties)
    {
        return Create(aNaviObj,true,includeProperties);
    }


    public static JCIM_Job Create(INaviObject aNaviObj,boolean callRefresh,String[] includeProperties)
    {
        JCIM_Job rv=null;
        // aNaviObj and its instance name must be non-null, or this line throws
        // NullPointerException. The class-name match below is exact and case-sensitive.
        String test=aNaviObj.getInstanceName().getClassName();

        //
        // First class test
        //
        if(test.equals("CIM_Job"))
        {
            rv=new JCIM_Job(aNaviObj,callRefresh,includeProperties);
        }

        //
        // If it's not the base class it may be a derivative
        //

        // There are one or more derivative classes so search them for the correct derivative

        if(rv==null)
        {
            // When the name is not exactly "CIM_Job", the concrete-job factory decides instead.
            rv=JCIM_ConcreteJobFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ConcreteJobFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        // Returns null when neither check recognises the class name.
        return rv;
    }

}
