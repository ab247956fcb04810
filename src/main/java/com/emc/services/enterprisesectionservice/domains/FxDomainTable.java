package com.emc.services.enterprisesectionservice.domains;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.services.domainservice.IFxDomainScope;

import org.w3c.dom.Node;

/**
 * <pre>
 * When a scope message is received via the messaging service the same row is selected if its data object is changed.
 * </pre>
 */
public class FxDomainTable extends FxDefaultTable {

    /**
     * The scope message subscriber object.
     */
    private ScopeMessageSubscriber _scopeMessageSubscriber = null;
    
    /**
     * The constructor.
     * @param arg0 - the node
     * @throws Exception
     */
    public FxDomainTable(Node arg0) throws Exception {
        super(arg0);
    }

    /**
     * Initializes the table and subscribes to scope messages.
     */
    public void initialize() {
        super.initialize();
        // The subscriber created here is the same object that unInitialize unsubscribes.
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService"); 
        
        _scopeMessageSubscriber = new ScopeMessageSubscriber();
        messageService.subscribe("ScopeService", _scopeMessageSubscriber);
    }
    
    public void unInitialize() {
    	super.unInitialize();
    	IFxMessageService messageService = (IFxMessageService) FxServiceFactory
    			.getService("MessageService");
    	messageService.unSubscribe(_scopeMessageSubscriber);
    	// Cleared so that a later initialize creates and subscribes a fresh subscriber.
    	_scopeMessageSubscriber = null;
    }

    /**
     * On new data action, we want to make sure we maintain the table selection. This is not done automatically once the model 
     * is reloaded.
     */
    private class ScopeMessageSubscriber extends FxMessageSubscriber
    {
        /**
         * The constructor for the scope messages.  All domain messages are processed on EDT.
         */
        public ScopeMessageSubscriber ()
        {
            // message ids 32 and 64
            super (96L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        /**
         * Remove the selection and reselect the selected row if the data object has changed.
         * @see com.emc.core.services.messageservice.IFxMessageSubscriber#onProcessMessage(com.emc.core.services.messageservice.IFxMessage)
         */
        public void onProcessMessage (IFxMessage message)
        {
            if (null == message)
            {
                return;
            }

            // The 96 passed to the constructor is 32 | 64, the two ids accepted here.
            if(message.getId()==32L || message.getId()==64L ){
            	Object payload = message.getPayload();            	
            	if(payload!=null && payload instanceof IFxDomainScope){
	            	int selectedRowIndex = getSelectedRow();
	            	// The instanceof check also skips a null result, for example when no row is
	            	// selected.
	            	if(getRowAt(selectedRowIndex) instanceof FxTableRow){
	            		FxTableRow row = (FxTableRow)getRowAt(selectedRowIndex);
	            		// The row's WrappedDomain delegates equals to the payload, so this matches
	            		// when the payload equals the wrapped domain. Clearing and reselecting the
	            		// same row restores a selection that a model reload does not keep.
	            		if(row.getDataObject().equals(payload)){
	            			clearSelection();
	            			setSelectedRow(row);
	            		}
	            	}
            	}
            }
        }
    }
    
}
