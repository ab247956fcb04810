package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This is an class that represents the settings for domainNameResolution.<br>
 * This class will attempt to return instances of this class in this order<br>
                        1-Returns CIM_DNSSettingData if className matches<br>
                        2-Otherwise tries the subclass factory
 */
	

public class JCIM_DNSSettingDataFactory
{
	public static JCIM_DNSSettingData Create(INaviObject object) 
	{	
                // Uses initProps false and no property list.
                return Create(object,false,null);
	}
		
    public static JCIM_DNSSettingData Create(INaviObject object,boolean initProps) 
	{
                return Create(object,initProps,null);
	}
    
    public static JCIM_DNSSettingData Create(INaviObject object,String[] propNames) 
	{
                // Supplying propNames always sets initProps to true.
                return Create(object,true,propNames);
	}

    public static JCIM_DNSSettingData Create(INaviObject object,boolean initProps,String[] propNames) 
	{
		JCIM_DNSSettingData result=null;
		
        // The class name must match exactly, including case. object must not be null.
        if (object.getInstanceName().getClassName().equals("CIM_DNSSettingData"))
        {
            result = new JCIM_DNSSettingData(object,initProps,propNames);
        
       	}
       	if(result==null){


		        // Reached only on a name mismatch. A null from JClar_DNSAssignmentFactory is
		        // returned as it is.
		        result = JClar_DNSAssignmentFactory.Create(object,initProps,propNames);
        
       	}

		return result;
	}

}
