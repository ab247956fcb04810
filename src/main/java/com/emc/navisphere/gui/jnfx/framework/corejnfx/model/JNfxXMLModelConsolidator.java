/*
 * Extends XMLModelConsolidator so that inserting tree nodes first gathers CIM requests from any
 * listener that implements the nested JNfxPreLoader interface. Instance requests are merged and
 * sent at priority 10 before listeners are notified. Observer requests are sent in the background
 * at priority 9 afterwards.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model;

import com.emc.navisphere.commapi.cimapi.batchrequest.BatchGetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.gui.core.model.modelwrappers.XMLModelConsolidator;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.event.TreeModelListener;

public class JNfxXMLModelConsolidator
    extends XMLModelConsolidator {

	/**
	 * Each constructor only passes its configuration source (a path, a stream or several streams)
	 * to XMLModelConsolidator.
	 */
	public JNfxXMLModelConsolidator(String xmlConfigFile)
	throws Exception {
		super(xmlConfigFile);
	}

	public JNfxXMLModelConsolidator(InputStream xmlConfigStream)
	throws Exception {
		super(xmlConfigStream);
	}

    public JNfxXMLModelConsolidator(InputStream[] xmlConfigStreams) throws Exception {
        super(xmlConfigStreams);
    }

    protected void fireTreeNodesInserted(Object source, Object[] path,
                                         int[] childIndices, Object[] children) {
      Collection<IRequest>  instanceRequests = new ArrayList<IRequest> ();
      Collection<IRequest>  observerRequests = new ArrayList<IRequest> ();
        Object[] listeners = listenerList.getListenerList();
        // Class/listener pairs are read from the last pair back to the first; only
        // TreeModelListener entries that are also JNfxPreLoaders add requests.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
          if (listeners[i] == TreeModelListener.class) {
            TreeModelListener listener = (TreeModelListener)listeners[i + 1];
            if (listener instanceof JNfxPreLoader) {
              ( (JNfxPreLoader) listener).appendRequests(children,
                  instanceRequests, observerRequests);
            }
          }
        }
        BatchGetInstanceRequest batch = new BatchGetInstanceRequest();
        batch.setPriority(10);
        batch.addRequest(instanceRequests);
        // Sending instance requests before super.fireTreeNodesInserted lets the fetch start before
        // any listener reacts to the new children.
        batch.mergeAndSendRequest();
        super.fireTreeNodesInserted(source, path, childIndices,
                                    children);
        BatchObserverRequest btachObserverRequest = new BatchObserverRequest();
        btachObserverRequest.setPriority(9);
        btachObserverRequest.addRequest(observerRequests);
        btachObserverRequest.sendInBackground();
    }

    /**
     * Implemented by listeners that can name the requests needed for newly inserted children; the
     * caller supplies both collections and then sends whatever was appended to them.
     */
    public static interface JNfxPreLoader {
        public void appendRequests(Object[] children,
                                   Collection<IRequest>  instanceRequests,
                                   Collection<IRequest>  observerRequests
                                   );

    }
}
