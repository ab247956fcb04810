/*
 * Groups AssociatorRequests and sends them as one CIM-XML message. loadObjects concatenates each
 * request's fragment, wraps the result with finishRequest, and sends it through BatchCIMAPI.
 * getNaviObjects flattens the per-request response rows into a single array of objects.
 * buildBatchRequest creates one request per object, all sharing the same association, result class
 * and property list.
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
 * Request to build an association request that builds multiple AssociatorRequest
 * into an Request
 *
 */
public class BatchAssociatorRequest extends BatchRequest {

    @Override
    protected INaviValue[][] loadObjects (Collection<IRequest> _requests) {
	INaviValue[][] result = null;
	if ((_requests != null) && (_requests.size () > 0)) {
	    StringBuffer sb = new StringBuffer ();
	    INaviInstanceName instanceName = null;
	    Iterator ii = _requests.iterator ();
	    AssociatorRequest request;
	    while (ii.hasNext ()) {
		// The cast relies on addRequest below admitting only AssociatorRequest instances.
		request = ((AssociatorRequest) ii.next ());
		sb.append (request.getXML ());
		// Only the first request's instance name is passed to the sender.
		if (instanceName == null) {
		    instanceName = request.getInstanceName ();
		}

	    }
	    String xml = CIMMultiRequest.finishRequest (sb.toString ());
	    result = BatchCIMAPI.sendAssociatorRequests (xml, instanceName);
	}

	return result;
    }

    @Override
    public void addRequest (IRequest request) {
	if ((request != null) && (request instanceof AssociatorRequest)) {
	    super.addRequest (request);
	}
    }

    public INaviObject[] getNaviObjects () {
	INaviObject[] result = null;
	ArrayList naviObjectList = new ArrayList ();
	INaviValue[][] responses = getResponseValues ();
	// Returns null when there are no response rows at all, but an empty array when rows exist and
	// none hold objects.
	if (responses != null) {
	    INaviValue[] anObjectsResponses;
	    for (int ii = 0; ii < responses.length; ii++) {
		anObjectsResponses = responses[ii];
		// Null rows are skipped, so the result length is the total number of objects returned, not
		// the number of requests.
		if (anObjectsResponses != null) {
		    Collections.addAll (naviObjectList, CIMAPI.NaviValuesToNaviObjects (anObjectsResponses));
		}
	    }
	    result = new INaviObject[naviObjectList.size ()];
	    naviObjectList.toArray (result);
	}
	return result;
    }

    public static BatchAssociatorRequest buildBatchRequest (INaviObject[] objects,
								   String associationName,
								   String resultClass,
								   String[] requestedProperties) {
	BatchAssociatorRequest result = new BatchAssociatorRequest ();
	// A null or empty array gives an empty batch. An object with a null instance name, or a null
	// associationName, makes the AssociatorRequest constructor throw.
	if (objects != null && objects.length > 0) {
	    for (int ii = 0; ii < objects.length; ii++) {
		result.addRequest (new AssociatorRequest (objects[ii].getInstanceName (),
							  associationName, resultClass, requestedProperties));
	    }
	}
	return result;
    }
}
