package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * DHCP protocol end point. It represents a DHCP client binding on this end point.<br>
 * This class will attempt to return instances of this class in this order<br>
                        1-Returns CIM_DHCPProtocolEndpoint if className matches<br>
                        2-Otherwise tries the subclass factory
 */
	

public class JCIM_DHCPProtocolEndpointFactory
{
	public static JCIM_DHCPProtocolEndpoint Create(INaviObject object) 
	{	
                // Uses initProps false and no property list.
                return Create(object,false,null);
	}
		
    public static JCIM_DHCPProtocolEndpoint Create(INaviObject object,boolean initProps) 
	{
                return Create(object,initProps,null);
	}
    
    public static JCIM_DHCPProtocolEndpoint Create(INaviObject object,String[] propNames) 
	{
                // A property list always implies initProps true.
                return Create(object,true,propNames);
	}

    public static JCIM_DHCPProtocolEndpoint Create(INaviObject object,boolean initProps,String[] propNames) 
	{
		JCIM_DHCPProtocolEndpoint result=null;
		
        // The class name must match exactly, including case. object must not be null.
        if (object.getInstanceName().getClassName().equals("CIM_DHCPProtocolEndpoint"))
        {
            result = new JCIM_DHCPProtocolEndpoint(object,initProps,propNames);
        
       	}
       	if(result==null){


		        // Tried only after the name check fails. A null from it means no wrapper fits, and
		        // that null is returned.
		        result = JClar_DHCPProtocolEndpointFactory.Create(object,initProps,propNames);
        
       	}

		return result;
	}

}
