package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This is a grouping of ManagedElements that are known to share some common characteristics.<br>
 * This class will attempt to return instances of this class in this order<br>
                        1-Returns CIM_Collection if className matches<br>
                        2-Otherwise tries the subclass factory
 */
	

public class JCIM_CollectionFactory
{
	public static JCIM_Collection Create(INaviObject object) 
	{	
                // Uses initProps false and no property list.
                return Create(object,false,null);
	}
		
    public static JCIM_Collection Create(INaviObject object,boolean initProps) 
	{
                return Create(object,initProps,null);
	}
    
    public static JCIM_Collection Create(INaviObject object,String[] propNames) 
	{
                // Supplying propNames always sets initProps to true.
                return Create(object,true,propNames);
	}

    public static JCIM_Collection Create(INaviObject object,boolean initProps,String[] propNames) 
	{
		JCIM_Collection result=null;
		
        // The class name must match exactly, including case. object must not be null.
        if (object.getInstanceName().getClassName().equals("CIM_Collection"))
        {
            result = new JCIM_Collection(object,initProps,propNames);
        
       	}
       	if(result==null){


		        // Reached only when the name did not match. A null from the subclass factory is
		        // returned as it is.
		        result = JCIM_SystemSpecificCollectionFactory.Create(object,initProps,propNames);
        
       	}

		return result;
	}

}
