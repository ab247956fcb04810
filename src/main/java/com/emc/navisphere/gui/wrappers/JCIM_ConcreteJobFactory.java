package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Base Job class<br>
 * This class will attempt to return instances of this class in this order<br>
                        1-Returns CIM_ConcreteJob if className matches<br>
                        2-Otherwise tries the subclass factory
 */
	

public class JCIM_ConcreteJobFactory
{
	/**
	 * Uses initProps false and no property list.
	 */
	public static JCIM_ConcreteJob Create(INaviObject object) 
	{	
                return Create(object,false,null);
	}
		
    public static JCIM_ConcreteJob Create(INaviObject object,boolean initProps) 
	{
                return Create(object,initProps,null);
	}
    
    public static JCIM_ConcreteJob Create(INaviObject object,String[] propNames) 
	{
                // Supplying propNames always sets initProps to true.
                return Create(object,true,propNames);
	}

    public static JCIM_ConcreteJob Create(INaviObject object,boolean initProps,String[] propNames) 
	{
		JCIM_ConcreteJob result=null;
		
        // The class name must match exactly, including case. object must not be null.
        if (object.getInstanceName().getClassName().equals("CIM_ConcreteJob"))
        {
            result = new JCIM_ConcreteJob(object,initProps,propNames);
        
       	}
       	if(result==null){


		        // Reached only on a name mismatch. A null from JNaviAutoTiering_TaskFactory is
		        // returned as it is.
		        result = JNaviAutoTiering_TaskFactory.Create(object,initProps,propNames);
        
       	}

		return result;
	}

}
