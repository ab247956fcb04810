/*
 * Picks a capabilities wrapper for an INaviObject by its CIM class name. An exact CIM_Capabilities
 * match gets a JCIM_Capabilities, and any other name goes to the SP endpoint and virtual port
 * capabilities factories. The shorter overloads fill in defaults for the four-argument Create,
 * which returns null when no factory claims the object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The capabilities of an element.<br>
 * This class will attempt to return instances of this class in this order<br>
                        1-Returns CIM_Capabilities if className matches<br>
                        2-Otherwise tries the subclass factories in turn
 */
	

public class JCIM_CapabilitiesFactory
{
	public static JCIM_Capabilities Create(INaviObject object) 
	{	
                return Create(object,false,null);
	}
		
    public static JCIM_Capabilities Create(INaviObject object,boolean initProps) 
	{
                return Create(object,initProps,null);
	}
    
    public static JCIM_Capabilities Create(INaviObject object,String[] propNames) 
	{
                // Passing property names turns initialisation on, so Create(obj, names) equals
                // Create(obj, true, names).
                return Create(object,true,propNames);
	}

    public static JCIM_Capabilities Create(INaviObject object,boolean initProps,String[] propNames) 
	{
		JCIM_Capabilities result=null;
		
        if (object.getInstanceName().getClassName().equals("CIM_Capabilities"))
        {
            result = new JCIM_Capabilities(object,initProps,propNames);
        
       	}else{


			        result = JClar_SPEndpointCapabilitiesFactory.Create(object,initProps,propNames);
        
       	}
       	// Each following step runs only while result is still null, so the first non-null wrapper
       	// is kept.
       	if(result==null){
			        result = JClar_VirtualPortCapabilitiesFactory.Create(object,initProps,propNames);
        
       	}
       	if(result==null){
			        result = JClar_SPEndpointCapabilitiesFactory.Create(object,initProps,propNames);
        
       	}
       	if(result==null){
			        result = JClar_VirtualPortCapabilitiesFactory.Create(object,initProps,propNames);
        
       	}

		return result;
	}

}
