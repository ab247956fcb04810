package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;

/**
 * Interface definition for CIMOM Requests and batched requests
 */
public interface IRequest
{
    /**
     * Return the location this request is posted to; requests
     * with the same location can be batched together.
     *
     *@return String location of the request, or null
     */
    public String getRequestLocation();


    /**
     * Post the Request (and set response for caller)
     *
     * @param  response INaviValue array of response for instance.
     */
    public void postRequest(INaviValue[] response) ;
    
    /**
     * Return the NaviValue for the response to this request
     *
     * @return INaviValue array
     */
    public INaviValue[] getResponseValues() ;
    
    /**
     * Return the NaviObject for the response to this request
     *
     * @return INaviObject array
     */
    public INaviObject[] getResponseObjects() ;
    
    /**
     * Return the instance name
     *
     * @return INaviInstanceName
     */
    public INaviInstanceName getInstanceName() ;

    /**
     * Return the Request Length
     *
     * @return int length of Request
     */
    public int getRequestLength() ;
    


} //  E N D   C L A S S
