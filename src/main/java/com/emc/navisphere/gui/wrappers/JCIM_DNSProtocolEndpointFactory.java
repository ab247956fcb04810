/*
 * Picks a DNS protocol endpoint wrapper by CIM class name: an exact CIM_DNSProtocolEndpoint match
 * is wrapped directly, and any other name goes to JClar_DNSProtocolEndpointFactory. The shorter
 * overloads supply defaults for the four-argument Create, which may return null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class will attempt to return instances of this class in this order<br>
                        1-Returns CIM_DNSProtocolEndpoint if className matches<br>
                        2-Otherwise tries the subclass factory
 */
	

public class JCIM_DNSProtocolEndpointFactory
{
	public static JCIM_DNSProtocolEndpoint Create(INaviObject object) 
	{	
                return Create(object,false,null);
	}
		
    public static JCIM_DNSProtocolEndpoint Create(INaviObject object,boolean initProps) 
	{
                return Create(object,initProps,null);
	}
    
    public static JCIM_DNSProtocolEndpoint Create(INaviObject object,String[] propNames) 
	{
                // Supplying property names forces initProps to true.
                return Create(object,true,propNames);
	}

    public static JCIM_DNSProtocolEndpoint Create(INaviObject object,boolean initProps,String[] propNames) 
	{
		JCIM_DNSProtocolEndpoint result=null;
		
        if (object.getInstanceName().getClassName().equals("CIM_DNSProtocolEndpoint"))
        {
            result = new JCIM_DNSProtocolEndpoint(object,initProps,propNames);
        
       	}else{


			        result = JClar_DNSProtocolEndpointFactory.Create(object,initProps,propNames);
        
       	}
       	// After a direct match, result is already non-null, so this call runs only when the
       	// subclass factory returned null, and it asks that same factory again.
       	if(result==null){


			        result = JClar_DNSProtocolEndpointFactory.Create(object,initProps,propNames);
        
       	}

		return result;
	}

}
