package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.interfaces.INaviValue;

/**
 * Interface definition for CIMOM Batch Requests
 */
public interface IBatchRequest
{

    /**
     * Send the requests
     *
     */
    public void send() ;
    
    
    /**
     * Add a request to the batch request
     *
     * @param  req - IRequest to add to batch
     */
    public void addRequest(IRequest req) ;
    
    /**
     * Add a request to the batch request
     *
     * @param  req - array of IRequest to add to batch
     */
    public void addRequest(IRequest[] req) ;
    
    /**
     * Return the set of requests in this Batch Request
     *
     * @return Array of IRequest for this Batch Request
     */
    public IRequest[] getRequests() ;

    /**
     * Return all NaviValues for this Batch
     *
     * @return two dimensional array of INaviValue, one row per request
     */
    public INaviValue[][] getResponseValues() ;
    
} //  E N D   C L A S S
