/*
 * Query request that tells listeners when its results arrive. The listener given to the
 * constructor is kept in a list, and postRequest first stores the results through QueryRequest and
 * then passes them to each listener in order.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.util.query.INfxQueryBatchRequestListener;
import com.emc.navisphere.commapi.util.query.IQueryResult;

import java.util.ArrayList;
import java.util.Iterator;

public class SearchQueryRequest extends QueryRequest
{

    /**
     * Filled only by the constructor in this class, so it holds the one listener given there.
     */
    protected ArrayList<INfxQueryBatchRequestListener> _listenerlist = new ArrayList<INfxQueryBatchRequestListener>() ;

    public SearchQueryRequest( INaviInstanceName instanceName, String strQuery,INfxQueryBatchRequestListener listener)
    {
        super(instanceName,strQuery) ;
        _listenerlist.add(listener) ;
    }

    public void postRequest(IQueryResult[] results) 
    {
        // Must run before the loop so getQueryResponse returns the results just posted.
        super.postRequest(results);
        // update listeners.
        Iterator<INfxQueryBatchRequestListener> it = _listenerlist.iterator() ;
        for( ; it.hasNext(); ){
            it.next().update(super.getQueryResponse()) ;
        }
    }

}
