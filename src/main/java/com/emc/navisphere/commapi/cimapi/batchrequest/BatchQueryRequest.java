/*
 * Sends a set of query requests as one combined CIM request and hands each request its own
 * results. The XML of every request is joined together, sent once under the first request's
 * instance name, and the reply is split back into pieces. Piece i goes to request i. Each piece is
 * parsed, and its results are posted straight to its request. loadObjects then returns null, so
 * the base class's positional posting step does nothing. getQueryResponse later gathers each
 * request's results in the order the requests were added.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.BatchCIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMMultiRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.query.IQueryResult;
import com.emc.navisphere.commapi.util.query.QueryResultParser;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Collection;
import java.util.Iterator;

public class BatchQueryRequest extends BatchRequest
{		
	protected INaviValue[][] loadObjects(Collection<IRequest> requestSet)
	{		
		INaviValue[][] requestValues = null;		
		if ( requestSet != null && requestSet.size() > 0  )
		{			
			StringBuffer sbRequest = new StringBuffer();
			INaviInstanceName instanceName = null;			
			// The cast holds because this class's addRequest only queues QueryRequest instances.
			for ( QueryRequest req : (Collection<QueryRequest>)(Collection)requestSet )
			{
				sbRequest.append(req.getXML());
				// Only the first request's instance name is kept, and the whole combined request
				// is sent with it.
				if ( instanceName == null )
				{
					instanceName = req.getInstanceName();
				}
			}
									
			StringBuffer sbResponse = BatchCIMAPI.sendQueryRequests(CIMMultiRequest.finishRequest(sbRequest.toString()), instanceName);
			QueryResultParser xreader = new QueryResultParser();
			
			Collection cResponse = BatchCIMAPI.simpleSplit(sbResponse.toString());
			String xmlData = null;
			
			Object []responses = cResponse.toArray();
			Object []requests = requestSet.toArray();
			
			QueryRequest q = null;						
			// Pieces are paired with requests by position, so piece i is taken as the answer to
			// the i-th request of the set.
			for ( int i=0; i < responses.length; i++ )
			{		
				xmlData = (String)responses[i];
				q = (QueryRequest)requests[i];
				
				try
				{
					xreader.readXML(xmlData);
					q.postRequest(xreader.getResults());
				}catch(Exception e)
				{
					JNfxLog.DEBUG("Exception parsing XML data", "BatchQueryRequest.loadObjects()");	
				}									
			}
		}
		// This is always null, because results were already posted inside the loop.
		return requestValues;
	}
	
	public void addRequest(IRequest req)
	{
		// Requests of any other type are dropped without notice.
		if ( req != null && req instanceof QueryRequest )
		{
			super.addRequest(req);
		}
	}		
	
	/**
	 * Query results are read through getQueryResponse, not here.
	 */
	public INaviValue[][] getResponseValues()
	{
		INaviValue[][] values = null;		
		
		return values;
	}
	
	public IQueryResult[][] getQueryResponse()
	{
		IQueryResult[][] values = null;		
		Iterator i = this._requests.iterator();
		
		// There is one row per queued request, in the order they were added.
		IQueryResult[][] naviValArray = new IQueryResult[this._requests.size()][];
		int nCount = 0;
		while( i.hasNext() )
		{
			QueryRequest req = (QueryRequest)i.next();
			naviValArray[nCount++] = req.getQueryResponse();
		}
		
		return naviValArray;
	}			
}
