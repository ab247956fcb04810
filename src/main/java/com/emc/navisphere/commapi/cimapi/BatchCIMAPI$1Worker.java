/*
 * Posts an observer batch request to the given URL on a worker thread through
 * BatchCIMAPI._connectToHTTPServer. The parsed results go into a local list that is then
 * discarded, and errors are only logged.
 */
package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.gui.core.utilities.CoreNamedRunnable;
import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;

import java.util.ArrayList;

class BatchCIMAPI$1Worker extends CoreNamedRunnable
{
	
	final String url;
	final String request;
	
	public BatchCIMAPI$1Worker(String url1,String request1 ) {
		super("BatchCIMAPI::sendObserverRequests");
		url = url1;
		request= request1;
	}

	public void run() {
        ArrayList outerResults = new ArrayList();
        try {
            // The method-call overload is used, but it ignores its extra arguments and parses the
            // reply.
            BatchCIMAPI._connectToHTTPServer(url, request, outerResults, null, false, null, 0);
        } catch (Exception ex) {
            BatchCIMAPI._logger.log(CoreLevel.ERROR, "_connectToHTTPServer Error", ex);
        }
	}
	

}
