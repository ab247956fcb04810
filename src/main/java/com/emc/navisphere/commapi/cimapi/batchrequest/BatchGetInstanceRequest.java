/*
 * Batches GetInstanceRequests into one CIM-XML message and sends it through BatchCIMAPI, along
 * with the instance names in request order. The constructors skip null objects and names, and
 * addRequest accepts only GetInstanceRequest. mergeAndSendRequest merges requests for the same
 * instance into one, sends the merged batch, and then gives each original request the pooled
 * object for its instance name. The getNaviObjects methods turn the replies into objects, one
 * object per request.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.BatchCIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMMultiRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.Value;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Request to build a get Instance request that builds multiple GetInstance
 * into an Request
 *
 */
public class BatchGetInstanceRequest extends BatchRequest {
    protected static IFxCoreLogger _logger;

    public BatchGetInstanceRequest () {
	super ();
    }

    static {
        _logger = FxCoreLogManager.getInstance ().getCoreLogger (
              "com.emc.navisphere.commapi.cimapi.batchrequest"
              + ".BatchGetInstanceRequest");
    }

    public BatchGetInstanceRequest (INaviInstanceName[] instanceNames) {
	super ();
	if (instanceNames != null) {
	    for (int ii = 0; ii < instanceNames.length; ii++) {
		if (instanceNames[ii] != null) {
		    addInstance (instanceNames[ii], null);
		}

	    }
	}

    }

    public BatchGetInstanceRequest (INaviObject[] objects) {
	super ();
	if (objects != null) {
	    for (int ii = 0; ii < objects.length; ii++) {
		if (objects[ii] != null) {
		    addInstance (objects[ii].getInstanceName (), null);
		}

	    }
	}
    }

    public BatchGetInstanceRequest (INaviObject[] objects, String[] properties) {
	super ();
	if (objects != null) {
	    for (int ii = 0; ii < objects.length; ii++) {
		if (objects[ii] != null) {
		    addInstance (objects[ii].getInstanceName (), properties);
		}

	    }
	}
    }

    /**
     * Null names are ignored, so a batch may hold fewer requests than the input array had entries.
     */
    protected void addInstance (INaviInstanceName instanceName, String[] properties) {
	if (instanceName != null) {
	    addRequest (new GetInstanceRequest (instanceName, properties));
	}
    }

    @Override
    protected INaviValue[][] loadObjects (Collection<IRequest> _requests) {
	INaviValue[][] result = null;
	if ((_requests != null) && (_requests.size () > 0)) {
	    StringBuffer sb = new StringBuffer ();
	    // Names are stored in the same order as the XML fragments are appended, so position i
	    // names the i-th request in the message.
	    INaviInstanceName[] instanceNames = new INaviInstanceName[_requests.size ()];
	    Iterator ii = _requests.iterator ();
	    GetInstanceRequest request;
	    int index = 0;
	    while (ii.hasNext ()) {
		request = ((GetInstanceRequest) ii.next ());
		sb.append (request.getXML ());
		instanceNames[index++] = request.getInstanceName ();
	    }
	    String xml = CIMMultiRequest.finishRequest (sb.toString ());
	    result = BatchCIMAPI.sendGetInstanceRequests (xml, instanceNames);
	}

	return result;
    }

    public INaviObject[] getNaviObjects () {
        INaviObject[] targetObjects = null;
	// Sized to the request count. Each request that returned exactly one object fills the next
	// slot, and the rest stay null. With three requests where the second returned none, the result
	// is [a, c, null].
	INaviObject[] result = new INaviObject[_requests.size ()];
	Iterator ii = _requests.iterator ();
	IRequest request;
	int index = 0;
        while (ii.hasNext ()) {
            request = (IRequest) ii.next ();
            targetObjects = request.getResponseObjects ();
            // only single-object responses are collected, packed at the front
            if (targetObjects != null && targetObjects.length == 1) {
                result[index++] = targetObjects[0];
            }
        }
        return result;
    }

    public static INaviObject[] getNaviObjects (INaviValue[][] values) {
	INaviObject[] result = null;
	INaviValue[] manyValues = null;
	INaviValue[] aValue = null;
	if (values != null) {
	    manyValues = new INaviValue[values.length];
	    for (int ii = 0; ii < values.length; ii++) {
		aValue = values[ii];
		// Only the first value of each row is used, so every row must be non-null and non-empty.
		manyValues[ii] = aValue[0];
	    }

	    result = CIMAPI.NaviValuesToNaviObjects (manyValues);

	}

	return result;
    }

    @Override
    public void addRequest (IRequest request) {
	if ((request != null) && (request instanceof GetInstanceRequest)) {
	    super.addRequest (request);
	}
    }

    public void mergeAndSendRequest () {
	// Keyed by instance name, so merging depends on the equals and hashCode of the name objects.
	HashMap map = new HashMap ();
	GetInstanceRequest source;
	GetInstanceRequest target;
	Iterator ii = _requests.iterator ();
	while (ii.hasNext ()) {
	    source = (GetInstanceRequest) ii.next ();
	    target = (GetInstanceRequest) map.get (source.getInstanceName ());
	    if (target == null) {
		// The first request for a name is cloned, so adding properties later changes the clone
		// rather than the caller's request.
		map.put (source.getInstanceName (),
			 source.clone ());
	    } else {
		// A later request for the same name only adds its property names. Requests A(x), A(y) and
		// B become A(x, y) and B.
		target.addProperties (source.getProperties ());
	    }
	}
	BatchGetInstanceRequest request = new BatchGetInstanceRequest ();
	// The merged batch keeps this batch's priority.
	request.setPriority (_nRequestPriority);
	request.addRequest (map.values ());
	request.send ();
	INaviObject object = null;
	ObjectPool pool = ObjectPool.getInstance ();
	// Every original request, including duplicates, is answered with the pool's object for its
	// instance name, wrapped as a single Value.
	ii = _requests.iterator ();
	while (ii.hasNext ()) {
	    source = (GetInstanceRequest) ii.next ();
	    object = pool.getObject (source.getInstanceName ());
	    source.postRequest (new INaviValue[] {new Value(object)
	    });
	}
    }

}
