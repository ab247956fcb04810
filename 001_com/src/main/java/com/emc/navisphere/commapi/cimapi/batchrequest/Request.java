package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;

/**
 * This is a class implementing the Request Interface.    
 */
public abstract class Request implements IRequest{
    
    protected INaviValue _response[] = null;
    
    public Request()
    {
	
    }
    
    /**
     * This will set the response values of the request.
     * @param response This is the value to be set as the response from the server.
     */
    public void postRequest( INaviValue response[] )
    {
	// The array is stored as given; later changes to it by the caller show through.
	_response = response;
    }  
    
    /**
     * This will get the response values from a batch request.
     * @return The resulting INaviValues of the request against the server.
     */
    public INaviValue[] getResponseValues()
    {
	return _response;
    }
    
    /**
     * This will get the response objects from a batch request.
     * @return The resulting INaviObjects of the request against the server, or null if there is no response.
     */
    public INaviObject[] getResponseObjects()
    {
	INaviObject objects[] = null;
	// A null or empty response both give null rather than an empty array.
	if( _response != null && _response.length > 0 )
	{
	    objects = CIMAPI.NaviValuesToNaviObjects(_response);
	}
	return objects;
    }
    
    public String getRequestLocation()
    {
        String instr = null;
        
        // Each link in the chain can be missing (instance name, cluster, active CIMOM), and any
        // missing link gives null. Otherwise this is the active CIMOM's secure URL.
        INaviInstanceName instName = this.getInstanceName();
        
        if (instName != null) {
            ICimomCluster cluster = instName.getCimomCluster();
            if (cluster != null) {
                ICimom cimom = cluster.getActiveCimom();
                
                if (cimom != null) {
                    instr = cimom.getSecureURLasString();
                }
            }
        }
        
        return instr;
    }    
}
