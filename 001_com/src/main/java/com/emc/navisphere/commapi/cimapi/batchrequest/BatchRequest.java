package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.core.utilities.CoreNamedRunnable;
import com.emc.navisphere.gui.core.utilities.CoreThreadPool;
import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.core.utilities.logger.ICoreLogger;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Class: BatchRequest
 *
 * Implementation abstract for Batching of CIM Operations - This is essentually the Batch/Send Poolbehavior -
 * the actual batching implementations are in inheriting classes.
 *
*/
public abstract class BatchRequest implements IBatchRequest
{

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // V A R I A B L E   M E M B E R S
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    /** The set of requests to be batched to CIMOM */
    protected ArrayList _requests = new ArrayList() ;

    // Determine if we have a Mixed Location Request
    //
    protected boolean _bMixedLocationRequest = false ;
    
    /** Request Batch priority */
    protected int _nRequestPriority = Thread.NORM_PRIORITY ;
    
    /**
     * The logger is shared by all batches, including the inner loader class.
     */
    protected static ICoreLogger _logger = CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest");

    // Bytes subtracted from the maximum post size for the request header
    //
    protected static int HEADER_BYTES_TO_SUBTRACT =
	    JNfxRunEnvironment.getRuntimeProperty("BatchRequestHeaderBytesToSubtract", 1000);

    // Post size used when the cluster reports none
    //
    protected static int DEFAULT_MAX_HTTP_POST_SIZE =
	    JNfxRunEnvironment.getRuntimeProperty("BatchRequestDefaultMaxHttpPostSize", 100000);

    // Number of Threads in the BatchRequest Thread Pool
    //
    protected static int BATCH_REQUEST_POOL_SIZE =
	    JNfxRunEnvironment.getRuntimeProperty("BatchRequestPoolSize", 5);

    // Maximum size the Post is allowed to be.  If any Profile allows a larger post reset it to this value
    //
    protected static int MAX_POST_SIZE =
	    JNfxRunEnvironment.getRuntimeProperty("BatchRequestMaxPostSize", 1000000);

    /** Cached BatchRequest Pool shared by all BatchRequests */
    protected static CoreThreadPool _batchPool = null ;

    /**
     * The pool is created on first use and shared by every batch. shutdownBatchRequestPool()
     * clears it, so the next call builds a new pool.
     */
    public static synchronized CoreThreadPool getBatchPoolInstance()
    {
        if (_batchPool == null)
        {
            _batchPool = new CoreThreadPool(BATCH_REQUEST_POOL_SIZE, BATCH_REQUEST_POOL_SIZE) ;
        }
        
        return _batchPool ;
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // C O N S T R U C T O R  &  I N I T I A L I S A T I O N
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    /**
     * Constructor - sets priority of the Request set
     * (MAX_PRIORITY, MIN_PRIORITY, NORM_PRIORITY)
     */
    public BatchRequest(int nPriority)
    {
        _nRequestPriority = nPriority ;
    }

    /**
     * Constructor
     */
    public BatchRequest()
    {
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // I M P L E M E N T A T I O N
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    /**
     * Set the Priority of threads in this Requests
     */
    public void setPriority(int nPriority)
    {
        _nRequestPriority = nPriority ;
    }

    /**
     * Return all NaviValue responses for this Batch
     *
     * @return two dimensional array of INaviValue, one row per request
     */
    public INaviValue[][] getResponseValues()
    {
	// Rows follow the order of _requests. A row is whatever that request holds, which may be null
	// if nothing was posted to it.
	INaviValue[][] solutionValues = null;
	
	Iterator RequestListIter = _requests.iterator();

	solutionValues = new INaviValue[_requests.size()][];
	int nSolutionIndex = 0;
	while (RequestListIter.hasNext())
	{
	    IRequest request = (IRequest) RequestListIter.next() ;
	    INaviValue[] oneValue = request.getResponseValues();
	    solutionValues[nSolutionIndex++] = oneValue;
	}
    
	return solutionValues;
    }

    /**
     * Add a request to the batch
     *
     * @param  req  Request to be added to this BatchRequest
     */
    public void addRequest(IRequest req)
    {
        // A duplicate, as judged by equals(), is ignored.
        if ((req != null) && (!_requests.contains(req)))
        {
            String reqLocation = req.getRequestLocation() ;

            // A request with no location is never added to the batch.
            if (reqLocation != null)
            {
                _requests.add(req) ;
                
                // This is set once any request's location differs from the first request's, and it
                // is never cleared. It only changes how send() groups requests.
                if (!_bMixedLocationRequest  && _requests.size() > 1  
                    && !reqLocation.equals(((IRequest) _requests.get(0)).getRequestLocation()))
                {
                    _bMixedLocationRequest = true ;
                }
            }
        }
    }

    /**
     * Add a group of Requests to the batch
     *
     * @param  req  array of IRequest to be added to this BatchRequest
     */
    public void addRequest(IRequest[] req)
    {
        if (req != null)
        {
            for (int i = 0 ; i < req.length ; i++)
            {
                addRequest(req[i]) ;
            }
        }
    }

    /**
     * Add a Collection of Requests to the batch
     *
     * @param  col group of requests to be added to this BatchRequest
     */
    public void addRequest(Collection col)
    {
        if (col != null)
        {
            Iterator iter = col.iterator() ;
            while (iter.hasNext())
            {
                Object cObj = iter.next() ;
                if (cObj instanceof IRequest)
                {
                    addRequest((IRequest) cObj) ;
                }
            }
        }
    }

    /**Separate the requests to groups from different locations. */
    protected Collection getMixedRequests()
    {
        ArrayList batchRequest = new ArrayList() ;
        HashMap locationGroups = new HashMap() ;


        // Requests are grouped by location, keeping insertion order within each group. The order
        // of the groups themselves follows HashMap iteration and is not defined.
        if (_bMixedLocationRequest)
        {
            for (int x = 0 ; x < _requests.size() ; x++)
            {
                IRequest req = (IRequest) _requests.get(x) ;
                String location = req.getRequestLocation() ;
                if (location != null)
                {
                    Collection locationGroup = (Collection) locationGroups.get(location) ;
                    if (locationGroup == null)
                    {
                        locationGroup = new ArrayList() ;
                        locationGroup.add(req) ;
                        locationGroups.put(location, locationGroup) ;
                    }
                    else
                    {
                        locationGroup.add(req) ;
                    }
                }
            }
        }
        else
        {
            // In a single-location batch, the whole list is one group. The empty key only serves
            // as a map key.
            locationGroups.put("", _requests) ;
        }

        Iterator locationIter = locationGroups.values().iterator() ;
        while (locationIter.hasNext())
        {
            Collection location = (Collection) locationIter.next() ;
            // Each location group is then cut into post-sized sets. Each set becomes one loader.
            batchRequest.addAll(split(location)) ;
        }

        return batchRequest ;
    }
 

    /**
     * Return the Maximum number of bytes allowed on a post
     *
     * @return  max size for an XML request
     */
    public static int getMaxPostRequestSize(IRequest req)
    {
        // The request must have an instance name with a cluster.
        int maxPostSize = req.getInstanceName().getCimomCluster().getMaxPostRequestSize() ;

        // A reported size of 0 means the default applies. With the default properties, that is
        // 100000.
        if (maxPostSize == 0)
        {
            maxPostSize = DEFAULT_MAX_HTTP_POST_SIZE ;
        } 
	else if (maxPostSize > MAX_POST_SIZE)
        {
            // Anything larger is capped. With the default properties, a report of 2000000 becomes
            // 1000000.
            return MAX_POST_SIZE ;
        }

        return maxPostSize ;
    }
    
    
    /**
     * Return the array of requests in this BatchRequest
     *
     * @return Array of IRequest for this batch
     */
    public IRequest[] getRequests()
    {
	IRequest[] iReqs = new IRequest[_requests.size()];
	_requests.toArray(iReqs);
        return iReqs;
    }

    /**
     * Send the requested objects
     */
    public void send()
    {
        if ((_requests != null) && (_requests.size() > 0))
        {
	    if (_logger.isLoggable(CoreLevel.INFO)) {
		_logger.log(CoreLevel.INFO, "BatchRequest::Send  " + this.getClass().getName() + "  " + _requests.size());
	    }

            // Each element of this collection is one set, sent by one loader.
            Collection batchRequest = getMixedRequests() ;
            Iterator iter = batchRequest.iterator() ;
            
            // Thread Pool for the Batch Requests

	    Collection loadValues = new ArrayList();

            while (iter.hasNext())
            {
                Collection reqSet = (Collection) iter.next() ;
                loadValues loader = new loadValues(reqSet) ;
                loadValues.add(loader);
                // All sets are submitted before the wait begins, so they can run concurrently, up
                // to the pool size.
                getBatchPoolInstance().execute(loader) ;
            }

	    //Wait for all tasks to complete
	    //
	    boolean IsDone = false;
	    // This call blocks until every loader has finished, or until the sending thread is
	    // interrupted, polling every 250 ms. A loader sets
	    // its done flag even when loading fails, so the loop always ends once every loader has
	    // run.
	    while (!IsDone) {
		int nDone = 0;
		//Count the leading loaders that have posted their values back
		Iterator loaders = loadValues.iterator();
		// Counting stops at the first loader that is not done. The count therefore equals the
		// total only when all loaders are done.
		while (loaders.hasNext() && ((loadValues) loaders.next()).isDone()) {
		    nDone++;
		}

		if (nDone != loadValues.size()) {
		    //Sleep before trying again
		    try {
			Thread.currentThread();
			// An interrupted sleep restores the interrupt status and ends the wait.
			Thread.sleep(250);
		    }
		    catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return;
		    }
		    catch (Exception e) {
			_logger.log(CoreLevel.INFO, "BatchError", e);
		    }
		}
		else {
		    IsDone = true;
		}
	    }
        }
    }

    /**
     * Send the requested objects (batchable)
     *
     * @param  reqSet - collection of BatchRequests
     * @return Work of BatchRequest completed
     */
    protected abstract INaviValue[][] loadObjects(Collection reqSet) ;

    /**
     * Split Requests into manageable groups.
     */
    public static Collection split(Collection requests)
    {
        Collection result = new ArrayList() ;

        int nSize = 0 ;
        if (requests != null)
        {
            Iterator iter = requests.iterator() ;

            // The first group is added before any request is examined.
            Vector reqGroup = new Vector() ;
            result.add(reqGroup) ;

            int nCurSize = 0 ;
            
            while (iter.hasNext())
            {
                IRequest curReq = (IRequest) iter.next() ;

                // Get the maximum group size from the first request
                //
                if (nSize == 0)
                {
                    // The budget comes from the first request only. With the default properties
                    // and a reported size of 0, it is 100000 - 1000 = 99000.
                    nSize = getMaxPostRequestSize(curReq) - HEADER_BYTES_TO_SUBTRACT ;
                }

                int nReqLen = curReq.getRequestLength() ;

                // Check total requests length to maximum post size
                //
                if (((nCurSize + nReqLen) > nSize) && !reqGroup.isEmpty())
                {
                    // For example, with a budget of 99000 and requests of 40000 each, the first
                    // two total 80000. The third would reach 120000, so it opens a new group and
                    // the count restarts at 40000.
                    reqGroup = new Vector() ;
                    result.add(reqGroup) ;
                    reqGroup.add(curReq) ;
                    
                    if (_logger.isLoggable(CoreLevel.INFO))
                    {
                        _logger.log(CoreLevel.INFO, "Batch Size ************** " + nCurSize + "  " + curReq.getClass().getName()) ;
                    }
                    nCurSize = nReqLen ;
                }
                else
                {
                    reqGroup.add(curReq) ;
                    nCurSize += nReqLen ;
                }

            }

        } // End having requests to split

        return result ;
    }

     public static synchronized void shutdownBatchRequestPool()
    {
        if( _batchPool != null)
        { 
           _batchPool.shutdownCoreThreadPool();
           // Clearing the reference lets getBatchPoolInstance() create a fresh pool later.
           _batchPool = null;
        }
    }

    /**
     *  Inner class loadValues - thread worker class
     */
    protected class loadValues extends CoreNamedRunnable
    {

        // Return Request recponse Values with return
        //
        protected INaviValue[][] _requestValues = (INaviValue[][]) null ;
        
        // Worker subgroup batched requests for CIMOM
        //
        protected Collection _requestSet = null ;
        
        // Is this runnable done processing
        //
        protected volatile boolean _bDone = false ;

	public String toString()
	{
	    String classMember = "";
	    // For associator batches, the association name of the batch's first request is added to
	    // the description.
	    if (BatchRequest.this instanceof BatchAssociatorRequest)
	    {
		AssociatorRequest assocRequest = 
		    (AssociatorRequest) BatchRequest.this._requests.get(0);
		classMember = assocRequest.getAssociationName() + " *";
	    }

	    return BatchRequest.this.getClass().getSimpleName() + "     " +
		BatchRequest.this._requests.size() + "      " + 
		BatchRequest.this._nRequestPriority+ "    " + 
		classMember;
	}

        /**
         * Constructor - set sub group request batches
         */
        public loadValues(Collection reqSet)
        {
            super("BatchRequest::loadValues") ;
            // Loader threads take the batch's priority at construction, so setPriority() only
            // affects loaders created afterwards.
            setPriority(_nRequestPriority) ;
            _requestSet = reqSet ;
        }

        /**
         * Determine if All requests processed
         *
         * @return boolean done
         */
        public boolean isDone()
        {
            return _bDone ;
        }

	/**
	 * Return Values of the requests
	 * 
	 * @return INaviValue[][]
	 */
	public INaviValue[][] getValues() {
	    return _requestValues;
	}

        /**
         * Start Executing Batch Request
         */
        public void run()
        {
            try
            {
                // A failed load is logged, and _requestValues stays null, so nothing is posted.
                _requestValues = loadObjects(_requestSet) ;
            }
            catch (Exception e)
            {
                _logger.log(CoreLevel.WARNING, "BatchError", e);
            }
            //
            // Post values back to requests and release memory
            //
            if (_requestValues != null)
            {
                try
                {
                    Iterator iter = _requestSet.iterator() ;
                    int i = 0 ;
                    while (iter.hasNext())
                    {
                        IRequest req = (IRequest) iter.next() ;
                        // Rows are matched to requests by position. If there are fewer rows than
                        // requests, the remaining requests get no response and an error is logged
                        // for each.
                        if (_requestValues.length > i)
                        {
                            req.postRequest(_requestValues[i]) ;
                            // The row is dropped once it has been posted, releasing it.
                            _requestValues[i] = null ;
                            i++ ;
                        }
                        else
                        {
                            _logger.log(CoreLevel.ERROR, "Missing Request Value") ;
                        }
                    }
                }
                catch (Exception e)
                {
                     _logger.log(CoreLevel.ERROR, "BatchError", e);
                }

            }
            // This is set on every path, including failure, so send() can stop waiting.
            _bDone = true ;
        } // End Run

    } //   E N D   I N N E R   C L A S S

} //  E N D   C L A S S
