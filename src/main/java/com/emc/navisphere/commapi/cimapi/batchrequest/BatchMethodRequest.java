/*
 * Batches MethodRequests into one CIM-XML message for a chosen target server. loadObjects collects
 * each request's XML fragment and its out-parameter list in request order. It sends both, with the
 * first request's instance name, through BatchCIMAPI.sendMethodRequest. addRequest accepts only
 * MethodRequest.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.BatchCIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMMultiRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;

import java.util.Collection;
import java.util.Iterator;

/**
 * Build a collection of method request to be sent
 * 
 */
public class BatchMethodRequest extends BatchRequest {

	/**
	 * Null unless it is set through the constructor or setTargetServer; it is passed to the sender
	 * unchanged.
	 */
	private String _targetServer = null;

	public BatchMethodRequest() {
		this(null);
	}

	public BatchMethodRequest(String targetServerStr) {
		super();
		_targetServer = targetServerStr;
	}

	public void setTargetServer(String targetServerStr) {
		_targetServer = targetServerStr;
	}

	@Override
	protected INaviValue[][] loadObjects(Collection<IRequest> _requests) {
		INaviValue[][] result = null;
		if ((_requests != null) && (_requests.size() > 0)) {
			StringBuffer sb = new StringBuffer();
			INaviInstanceName instanceName = null;
			Iterator ii = _requests.iterator();
			MethodRequest request;
			ParamArrayList[] parameters = null;
			// Index i holds the out-parameter list of the i-th request, in the same order as the
			// XML fragments.
			parameters = new ParamArrayList[_requests.size()];
			int index = 0;
			while (ii.hasNext()) {
				request = ((MethodRequest) ii.next());
				parameters[index++] = request.getOutParameters();
				sb.append(request.getXML());
				// Only the first request's instance name is sent.
				if (instanceName == null) {
					instanceName = request.getInstanceName();
				}
			}
			String xml = CIMMultiRequest.finishRequest(sb.toString());
			result = BatchCIMAPI.sendMethodRequest(_targetServer, xml,
					instanceName, parameters);
		}

		return result;
	}

	@Override
	public void addRequest(IRequest request) {
		if ((request != null) && (request instanceof MethodRequest)) {
			super.addRequest(request);
		}
	}

}
