/*
 * Batches associator queries into combined CIMXML posts. addRequest admits only AssociatorRequest
 * instances. The base class send groups them by location and post size, then hands each group to
 * loadObjects on a pool thread. loadObjects concatenates each request's XML, completes the post
 * and returns one response row per request, which the base worker posts back in order.
 * getNaviObjects then flattens all rows into a single object array.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.BatchCIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMMultiRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Implementation for batching AssociatorName requests
 */
public class BatchAssociatorRequest extends BatchRequest
{
    
    /**
     * Send the requested objects
     */
    protected INaviValue[][] loadObjects(Collection reqSet)
    {
        INaviValue[][] nVal = null ;
        
        // A null or empty set yields null, so the calling worker posts no responses.
        if ((reqSet != null) && (reqSet.size() > 0)) 
        {
            StringBuffer cmpoundPost = new StringBuffer() ;
            INaviInstanceName nInstName = null ;
            
            // build the request
            //
            Iterator iter = reqSet.iterator() ;
            while (iter.hasNext())
            {
                // addRequest lets only AssociatorRequest into the batch, so every element of a set
                // built from it casts here.
                AssociatorRequest gReq = (AssociatorRequest) iter.next() ;
                cmpoundPost.append(gReq.getXML()) ;
                
                // Only the first request's instance name is sent along with the whole post.
                if (nInstName == null)
                {
                    nInstName = gReq.getInstanceName() ;
                }
            } 
            
            String xmlPost = CIMMultiRequest.finishRequest(cmpoundPost.toString()) ;
            
            // Send request
            //
            nVal = BatchCIMAPI.sendAssociatorRequests(xmlPost, nInstName) ;

        }
        
        return nVal ;
            
    }        
    
    /**
     * Add a request to the batch 
     *
     * @param  req  Request to be added to this BatchRequest
     */
    public void addRequest(IRequest req)
    {
        if ((req != null) && (req instanceof AssociatorRequest))
        {
            super.addRequest(req) ;
        }
    }  
    
    /**
     * return the NaviObject Array response for this Request
     *
     * @return INaviObject array
     */
    public INaviObject[] getNaviObjects()
    {
        INaviObject[] nObj = null ;
        ArrayList retObjs = new ArrayList() ;

	INaviValue[][] nVal = getResponseValues() ;
        if (nVal != null) {

	    for (int i = 0; i < nVal.length; i++) {
		INaviValue[] nv = nVal[i];

		// A request that got no response leaves a null row, which adds no objects.
		if (nv != null) {
		    Collections.addAll(retObjs,
				       CIMAPI.NaviValuesToNaviObjects(nv));
		}
	    }

	    nObj = new INaviObject[retObjs.size()];
	    retObjs.toArray(nObj);
        }
        return nObj ;
    }    
            
    
} //  E N D   C L A S S
