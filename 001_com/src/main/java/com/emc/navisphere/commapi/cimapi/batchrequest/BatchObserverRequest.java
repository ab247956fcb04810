package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.IObserverManager;
import com.emc.navisphere.commapi.services.indicationManager.IndicationManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * Implementation for batching observer register / unregister requests
 */
public class BatchObserverRequest extends BatchRequest
{
    
    
    /**
     * The mode is fixed at construction and decides which request type addRequest accepts.
     */
    boolean _bUnRegister = false ;
    
    /**
     * The no-argument form builds a register batch.
     */
    public BatchObserverRequest()
    {
        
        
    }
    
    public BatchObserverRequest(boolean bUnregister)
    {
        super() ;
        
        _bUnRegister = bUnregister ;
	
	// Unregister batches run their loaders at minimum thread priority.
	if (_bUnRegister)
	{
	    setPriority(Thread.MIN_PRIORITY);
	}
    }


    /**
     * An empty batch starts no worker. Otherwise the worker's run() calls send(), which blocks
     * that worker until every loader has finished.
     */
    public void sendInBackground()
    {
	if ((_requests != null) && (_requests.size() > 0))
	{
	    new BatchObserverRequest$1Worker(this).execute();
	}
    }

    
    
    /**
     * Add a request to the batch 
     *
     * @param  req  Request to be added to this BatchRequest
     */
    public void addRequest(IRequest req)
    {
        boolean bAdd = false ;
        if (req != null)
        {
            // Only the request type that matches the mode is kept, so the casts in register() and
            // unRegister() hold.
            if (_bUnRegister && (req instanceof UnRegisterObserverRequest)) {
		bAdd = true;
	    }
	    else if (!_bUnRegister && (req instanceof ObserverRequest)) {
		bAdd = true;
	    }
        }
        
        if (bAdd)
        {
            super.addRequest(req) ;
        }
    }  
    
    /**
     * Primary load method for send pool Threads
     * to batch requests for IObservers
     *
     * @param reqSet Request Collection
     */
    protected INaviValue[][] loadObjects(Collection reqSet)
    {
       
            
        if ((reqSet != null) && (reqSet.size() > 0))
        {
            // There are no response values. Nothing is posted back to the individual requests.
            if (_bUnRegister) {
		unRegister(reqSet);
	    }
	    else
	    {
		register(reqSet);
	    }
            
        }

	// Dummy - to satisfy this methods signature - not used.
	return (INaviValue [][]) null;
    }  
    
    
    protected void unRegister(Collection reqSet)
    {
	int i = 0 ;
	
	CIMObserverProperty[] obsProps = new CIMObserverProperty[reqSet.size()] ;

	// build the request
	//
	Iterator iter = reqSet.iterator() ;
	while (iter.hasNext())
	{
	    UnRegisterObserverRequest gReq = (UnRegisterObserverRequest) iter.next() ;
	    // All properties are collected first, so every request in this set is unsubscribed with a
	    // single call.
	    obsProps[i++] = gReq.getObserverProperty() ;
	} 

        IndicationManager.getInstance().unsubscribe(obsProps) ;
    }
    
    protected void register(Collection reqSet)
    {
        int i = 0 ;
	
	CIMObserverProperty[] obsProps = new CIMObserverProperty[reqSet.size()] ;

	// build the request
	//
	Iterator iter = reqSet.iterator() ;
	while (iter.hasNext())
	{
	    ObserverRequest gReq = (ObserverRequest) iter.next() ;
	    // The index advances for every request even when there is no manager, so the array has
	    // exactly one entry per request.
	    obsProps[i] = gReq.getObserverProperty() ;
            IObserverManager obsMgr = gReq.getManager() ;
            
            if (obsMgr != null)
            {
                // The observer entry is recorded with its manager before the whole set is
                // subscribed.
                obsMgr.addObserverEntry(gReq.getInstanceName(), obsProps[i]) ;   
            }
            i++ ;
	} 

        // This is one subscribe call for the whole set.
        IndicationManager.getInstance().subscribe(obsProps) ;
    }
    
    
    
    
} //  E N D   C L A S S
