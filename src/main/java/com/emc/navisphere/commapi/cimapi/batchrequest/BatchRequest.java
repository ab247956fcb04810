/*
 * Holds a set of requests, sends them in size-limited groups on a shared thread pool, and waits
 * for all of them. Callers add requests and then call send. send groups the requests by location,
 * splits each group so it fits under a post-size limit, and hands each part to a loadValues task
 * run by the pool service. Each task calls the subclass's loadObjects and posts the returned rows
 * to its requests by position. It then marks itself done, and send polls for that flag. Size
 * limits and pool size come from runtime properties, with defaults.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreThreadPool;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public abstract class BatchRequest implements IBatchRequest
{	
	protected ArrayList<IRequest> _requests = new ArrayList<IRequest>();
	/**
	 * Set to true once an added request's location differs from the first request's location,
	 * ignoring case. Nothing here sets it back to false.
	 */
	protected boolean _bMixedLocationRequest = false;
	protected int _nRequestPriority = Thread.NORM_PRIORITY;
	protected static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger("com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest");
	/**
	 * Subtracted from the post limit in split, to leave room for the request envelope.
	 */
	protected static int HEADER_BYTES_TO_SUBTRACT = JNfxRunEnvironment.getRuntimeProperty("BatchRequestHeaderBytesToSubtract", 1000);
	/**
	 * Used when the instance has no cluster, or when the cluster reports a limit of 0.
	 */
	protected static int DEFAULT_MAX_HTTP_POST_SIZE = JNfxRunEnvironment.getRuntimeProperty("BatchRequestDefaultMaxHttpPostSize", 100000);
	protected static int BATCH_REQUEST_POOL_SIZE = JNfxRunEnvironment.getRuntimeProperty("BatchRequestPoolSize", 10);
	/**
	 * Upper cap on any limit the cluster reports.
	 */
	protected static int MAX_POST_SIZE = JNfxRunEnvironment.getRuntimeProperty("BatchRequestMaxPostSize", 1000000);	
	
	public BatchRequest(int nPriority)
	{
		_nRequestPriority = nPriority;
	}
	
	public BatchRequest()
	{
	}
	
	public void setPriority(int nPriority)
	{
		_nRequestPriority = nPriority;
	}
	
	public INaviValue[][] getResponseValues()
	{
		INaviValue[][] values = null;
		
		Iterator i = this._requests.iterator();		
		// Row i holds the values of the i-th added request.
		INaviValue[][] naviValArray = new INaviValue[this._requests.size()][];
		int nCount = 0;
		while( i.hasNext() )
		{
			IRequest req = (IRequest)i.next();
			naviValArray[nCount++] = req.getResponseValues();						
		}		
		
		return naviValArray;
	}
	
	public void addRequest(IRequest req)
	{
		if ( req != null )
		{
			// Duplicates, by equals, are ignored. A request with a null location is never queued.
			if ( !_requests.contains(req) )
			{
				String requestLocation = req.getRequestLocation();
				if ( requestLocation != null )
				{
					_requests.add(req);
					
					// Each new request is compared only with the first queued request.
					if ( _bMixedLocationRequest == false 
						 &&
						 _requests.size() > 1 
						 &&
					 	 requestLocation.equalsIgnoreCase( _requests.get(0).getRequestLocation() ) == false
					 	)
					{
						_bMixedLocationRequest = true;
					}
				}			
			}
		}
	}
		
	public void addRequest(IRequest[] reqArray)
	{
		if ( reqArray != null )
		{
			for ( int i=0; i < reqArray.length; i++ )
			{
				this.addRequest(reqArray[i]);
			}
		}
	}
	
	public void addRequest(Collection col)
	{
		if ( col != null )
		{
			Iterator i = col.iterator();
			Object obj = null;
			while(i.hasNext())
			{
				obj = i.next();
				if ( obj instanceof IRequest )
				{
					this.addRequest((IRequest)obj);
				}
			}
		}		
	}
	
	protected Collection<Collection<IRequest>> getMixedRequests()
	{				
		// Returns one collection per size-limited part. With mixed locations, requests are grouped
		// under their exact location string, so a group holds only requests with that same string.
		// Each group is then split by size. The groups come out in HashMap order.
		ArrayList returnList = new ArrayList();
		Map<String, Collection<IRequest>> reqMap = new HashMap<String, Collection<IRequest>>();

		if ( _bMixedLocationRequest )
		{
			
			for ( int i=0; i < _requests.size(); i++  )
			{
				IRequest req = _requests.get(i);
				String requestLocation = req.getRequestLocation();
				if ( requestLocation != null )
				{
					Collection<IRequest> colRequests = reqMap.get(requestLocation);
					if ( colRequests == null )
					{
						colRequests = new ArrayList<IRequest>();
						colRequests.add(req);
						reqMap.put(requestLocation, colRequests);
					}
					else
					{
						colRequests.add(req);
					}
				}
			}						 
		}
		else
		{				
			// When nothing is mixed, the whole list is a single group. The empty string is only a
			// map key.
			reqMap.put("", _requests);		
		}
		
		Iterator<Collection<IRequest>> i = reqMap.values().iterator();
		Collection<IRequest> col = null;
		while( i.hasNext() )
		{
			col = i.next();
			returnList.addAll(split(col));
		}
		
		return returnList;										
	}
	
	/**
	 * With the default properties, a cluster limit of 0 gives 100000 and a limit of 2000000 is
	 * capped to 1000000. A limit of 50000 is returned as it is.
	 */
	public static int getMaxPostRequestSize(IRequest request)
	{
		int size = 0;

		if (request.getInstanceName().getCimomCluster() != null)
		{
			size = request.getInstanceName().getCimomCluster().getMaxPostRequestSize();
		}
		
		if (size == 0)
		{
			size = DEFAULT_MAX_HTTP_POST_SIZE;
		}
		else if (size > MAX_POST_SIZE)
		{
			size = MAX_POST_SIZE;
		}
		
		return size;
	}

	public IRequest[] getRequests()
	{
		IRequest [] requestArray = new IRequest[_requests.size()];
		_requests.toArray(requestArray);
		return requestArray;
	}

	/**
	 * Blocks the caller, polling every 250 ms until every submitted group reports done or the
	 * caller is interrupted.
	 */
	public void send()
	{		
		if ( _requests != null && _requests.size() > 0 )
		{
			if ( _logger.isLoggable(FxCoreLevel.INFO) )
			{
				_logger.log(FxCoreLevel.INFO, "BatchRequest::Send  " + this.getClass().getName() + "  " + _requests.size());
			}
			
			loadValues subRequest = null;
			Collection coll = new ArrayList();
			Collection<Collection<IRequest>> mixedRequests =   getMixedRequests();
			Iterator<Collection<IRequest>> i = mixedRequests.iterator();
			Collection<IRequest> col = null;
			while( i.hasNext() )
			{
				col = i.next();
				
				// The task joins the wait list before the service is looked up. If the service is
				// missing, the loop breaks with that task never run. The wait loop below then ends
				// because the service lookup returns null.
				subRequest = new loadValues(col);
				coll.add(subRequest);
				
				BatchRequest.BatchPoolService bpService = (BatchRequest.BatchPoolService)FxServiceFactory.getService(BatchRequest.BatchPoolService.SERVICE_NAME);
				if ( bpService == null )				
				{
					break;										
				}

				bpService.execute(subRequest);
			}
			
			//Wait for all threads to complete.
			Iterator<loadValues> iSubReq = null; 
			boolean bCompleted = false;
			while ( bCompleted != true )
			{
				int nCounter = 0;
				iSubReq = coll.iterator();
				// Counts finished tasks from the front and stops at the first unfinished one. So
				// nCounter equals the list size only when all tasks are done.
				while ( iSubReq.hasNext() && iSubReq.next().isDone() )
				{
					++nCounter;
				}			

				// Stop waiting once the pool service is gone.
				if ( nCounter == coll.size() || FxServiceFactory.getService(BatchRequest.BatchPoolService.SERVICE_NAME) == null )
				{
					bCompleted = true;
				}
				else
				{
					try
					{
						Thread.currentThread().sleep(250);
					}catch(InterruptedException e)
					{
						// Restores the interrupt flag and returns without waiting for the tasks
						// still running.
						Thread.currentThread().interrupt();
						return;
					}catch(Exception e)
					{
						_logger.log(FxCoreLevel.INFO, "BatchError",e );
					}
				}
			}							
		}
	}
	
	/**
	 * One pool task per part. _bDone is volatile so the thread polling in send sees it.
	 */
	protected class loadValues extends FxCoreNamedRunnable
	{
		protected INaviValue[][] _requestValues = null;
		protected Collection _requestSet = null;
		protected volatile boolean _bDone = false; 
	
		public String toString()
		{
			String strTemp = "";
			// Reads the association name from the first request of the whole batch, not from this
			// task's part.
			if (BatchRequest.this instanceof BatchAssociatorRequest) {
				AssociatorRequest aRequest = (AssociatorRequest) BatchRequest.this._requests.get(0);
				strTemp = aRequest.getAssociationName() + " *";
			}						
			return BatchRequest.this.getClass().getSimpleName() + "     " + BatchRequest.this._requests.size() + "      " + BatchRequest.this._nRequestPriority + "    " + strTemp;
		}
		
		public loadValues(Collection requestSet)
		{
			super("BatchRequest::loadValues");	
			// Uses the batch's priority at the time the task is built. A later setPriority does
			// not change tasks already built.
			setPriority(_nRequestPriority);			
			_requestSet = requestSet;
		}
		
		public void run()
		{				
			try{					
				// The exception is caught so that _bDone is still set below. Otherwise send would
				// keep polling for this task.
				_requestValues = loadObjects(_requestSet);						
			}catch(Exception e)
			{
				_logger.log(FxCoreLevel.WARNING, "BatchError", e );
			}
						
			// Null means no rows are posted here, as happens when the subclass posts results
			// itself or loadObjects fails.
			if ( _requestValues != null )
			{
				try{
					Iterator i = _requestSet.iterator();
					int nCount = 0;
					IRequest req = null;
					
					//It should be fixed size array for the number of requests.
					while ( i.hasNext() )
					{
						req = (IRequest)i.next();
						if ( _requestValues.length > nCount )
						{
							req.postRequest(_requestValues[nCount]);	
							// The row is cleared once posted, so the array no longer holds it.
							_requestValues[nCount] = null;	
							
							// nCount moves on only when a row is posted. Each request past the end
							// of the array logs one error.
							++nCount;
						}
						else
						{
							//The response held fewer values than there are requests.
							_logger.log(FxCoreLevel.ERROR, "Missing Request Value");
						}
					}					
				}catch(Exception e)
				{
					_logger.log(FxCoreLevel.ERROR, "BatchError", e );
				}				
			}	
			
			_bDone = true;
		}
		
		public boolean isDone(){return _bDone;}
		public INaviValue[][] getValues(){return _requestValues;}		
	}
	
    protected abstract INaviValue[][] loadObjects(Collection<IRequest> requestSet);

	/**
	 * Packs requests greedily, in iteration order, under the first request's post limit. For
	 * example, with a 99000 limit, lengths 60000, 50000 and 30000 give [60000] and [50000, 30000].
	 * A request over the limit gets a group to itself. An empty set yields one empty group, and
	 * null yields none.
	 */
	public static Collection<Collection> split(Collection requestSet)
	{			
		Collection parts = new ArrayList();		
		int nMaxPostSize = 0;
		
		if ( requestSet != null )
		{
			Iterator i = requestSet.iterator();
			int nCurrentRequestSize = 0;
			Vector vCurrentGroup = new Vector();
			parts.add(vCurrentGroup);
					
			while ( i.hasNext() )
			{
				IRequest request = (IRequest)i.next();
				if ( nMaxPostSize == 0 )
				{
					// The limit is read once, from the first request. Every later request in the
					// set is measured against it.
					nMaxPostSize = getMaxPostRequestSize(request) - HEADER_BYTES_TO_SUBTRACT;
				}
				
				int nLength = request.getRequestLength();
								
				//If adding this request to the group makes it greater than the maximum post size,
				//then thats the end of this group.	
				if ( (nCurrentRequestSize + nLength) > nMaxPostSize && !vCurrentGroup.isEmpty() )
				{
					vCurrentGroup = new Vector();
					parts.add(vCurrentGroup);
					vCurrentGroup.add(request);
					
					if ( _logger.isLoggable(FxCoreLevel.INFO) )
					{
						// Logs the size of the group just closed and the type of the request that
						// opens the next one.
						_logger.log(FxCoreLevel.INFO, "Batch Size ************** " + nCurrentRequestSize + "  " + request.getClass().getName() ); 
					}
					
					nCurrentRequestSize = nLength;
				}
				else
				{
					vCurrentGroup.add(request);
					nCurrentRequestSize += nLength;
				}
			}
		}				 					
					
		return parts;
	}
	
	/**
	 * Service that owns the thread pool used by send. startup creates the pool and shutDown
	 * discards it. While there is no pool, execute drops tasks.
	 */
	public static class BatchPoolService implements IFxService
	{
		public final static String SERVICE_NAME = "BatchPoolService";
		private FxCoreThreadPool _pool = null;
		
		/**
		 * This has a void return type, so it is an ordinary method, not a constructor.
		 */
		public void BatchPoolService()
		{}
		
		public void startup(IFxServiceManager manager, Map<String, String> parms)
		{
			// Both size arguments come from BatchRequestPoolSize, which defaults to 10.
			_pool = new FxCoreThreadPool(BATCH_REQUEST_POOL_SIZE, BATCH_REQUEST_POOL_SIZE);
		}
		
		public FxCoreThreadPool getPool()
		{
			return _pool;
		}
		
		public void execute(Runnable runnable)
		{
			if ( _pool != null )
			{
				_pool.execute(runnable);
			}
		}
		
		public void shutDown()
		{
			if ( _pool != null )
			{
				_pool.shutdownNow();
				// Setting the pool to null makes later execute calls do nothing.
				_pool = null;
			}
		}
		public String getName()
		{
			return SERVICE_NAME;
		}
	}
}
