package com.emc.services.enterprisesectionservice.domains;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.enterprisesectionservice.Scopes.FxScopeAction;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * <pre>
 * The table model for a domain table
 * </pre>
 */
public class FxDomainTableModel extends FxDefaultTableModel {

    /**
     * The domain message subscriber object.
     */
    private DomainMessageSubscriber _domainMessageSubscriber = null;
    
    /**
     * The scope message subscriber object.
     */
    private ScopeMessageSubscriber _scopeMessageSubscriber = null;
    
    /**
     * Base name of the bundle used for both the headers and the tooltips.
     */
    private static String _resourceBundle = "com.emc.services.enterprisesectionservice.resources.enterprisesection";
    
    /**
     * The column resource bindle keys
     */
    protected String [] _columnHeaderResourceKey = {"DOMAIN_NAME_COL"};
    
    
    /**
     * Creates the table model with domain data.
     * @param arg0 - the table model node
     * @throws Exception
     */
    public FxDomainTableModel(Node arg0) throws Exception {
        super(arg0);
        
        // The single identifier key is also the bundle key for the first header. Adding a column
        // means extending this array, the header array and the tooltip array together.
        setColumnIdentifiers(_columnHeaderResourceKey);
        
        setHeaders(getTableHeaders());
        setHeaderToolTips(getTableHeaderToolTips());
    }

    /**
     * The table header tool tips.
     * @return an array of localized tool tips for a table header row.
     */
    private String[] getTableHeaderToolTips()
    {
        FxResourceBundle bundle = FxResourceBundle.getBundle(_resourceBundle);
        // One tooltip per column, so this array must stay the same length as the headers.
        String[] toolTips = { bundle.getString("DOMAIN_NAME_TOOL_TIP") };

        return toolTips;
    }
    
    /**
     * The table header.  The bundle is loaded from _resourceBundle.
     * @return an array of localized headers for a table header row.
     */
    private String[] getTableHeaders() {
        FxResourceBundle bundle = FxResourceBundle.getBundle(_resourceBundle);
        String[] headers = { bundle.getString(_columnHeaderResourceKey[0]) };
        
        return headers;
    }

    /**
     * Load the table data.
     * @return a List of FxTableRow objects
     * @see com.emc.guitoolkit.table.FxDefaultTableModel#loadData()
     */
    protected List<FxTableRow> loadData() {
        List<FxTableRow> rows = new ArrayList<FxTableRow>();
        IFxDomainService service = (IFxDomainService) FxServiceFactory.getService("DomainService");
        // A null result gives an empty list. Each domain becomes one row whose data object is a
        // WrappedDomain.
        IFxDomainScope[] domains = service.getAllDomains();
        
        if (domains != null) {
            for(int i=0;i<domains.length;i++){
                rows.add(getDomainRow(domains[i]));
            }
        }
        return rows;
    }
    
    /**
     * MVC pattern - update the domain table view based on the model.
     */
    public void initialize() {
        super.initialize();
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService"); 
        
        _domainMessageSubscriber = new DomainMessageSubscriber();
        // Domain create and delete messages come from DomainServiceMap, and domain refreshes come
        // from ScopeService. unInitialize must remove both subscriptions.
        messageService.subscribe("DomainServiceMap", _domainMessageSubscriber);
        
        _scopeMessageSubscriber = new ScopeMessageSubscriber();
        messageService.subscribe("ScopeService", _scopeMessageSubscriber);
    }

    public void unInitialize() {
    	super.unInitialize();
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        messageService.unSubscribe(_domainMessageSubscriber);
        // Both subscribers are cleared so that a later initialize subscribes new ones.
        _domainMessageSubscriber = null;
    	messageService.unSubscribe(_scopeMessageSubscriber);
        _scopeMessageSubscriber = null;    	
    }
    
    /**
     * Returns a new domain table row.
     * @param obj - object to get the domain row for.
     * @return the row.
     */
    private FxTableRow getDomainRow(IFxDomainScope obj){
        Object[] dataValues = new Object[1];
        if (obj !=null) {
            // A null domain still yields a row, with an empty cell and a wrapper around null.
            dataValues[0] = obj.getDisplayBuilder();
        }
        else{
        	dataValues[0] = "";
        }
        // Each call creates a new wrapper. Rows are later looked up with another new wrapper of
        // the same domain, not with this instance.
        return new FxTableRow(dataValues, new WrappedDomain(obj));
    }
    
    /**
     * Adds domains as they are created.
     */
    private class DomainMessageSubscriber extends FxMessageSubscriber
    {
        /**
         * The constructor for the domain messages.  All message processing is done on EDT.
         */
        public DomainMessageSubscriber ()
        {
            // message ids 4 (created) and 8 (deleted)
            super (12L, 
                    IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
            
        }

        /**
         * Add the created domains to the table and remove deleted domains.
         * @see com.emc.core.services.messageservice.IFxMessageSubscriber#onProcessMessage(com.emc.core.services.messageservice.IFxMessage)
         */
        public void onProcessMessage (IFxMessage message)
        {
            if (null == message)
            {
                return;
            }
            
            // The 12 passed to the constructor is 4 | 8, create and delete. Payloads of any other
            // type are ignored.
            if(message.getPayload() instanceof IFxDomainScope){
                IFxDomainScope domain = (IFxDomainScope)message.getPayload();
	            if(4L ==message.getId()){
	               FxTableRow row = getDomainRow((IFxDomainScope)message.getPayload());
	               addRow(row);
	            }
	            if(8L==message.getId()){
	                deleteDomain(domain);
	            }
            }
        }
    }
    
    /**
     * Remove the scope from the domains view.
     * @param domain - the domain to delete
     */
    private void deleteDomain(IFxDomainScope domain){
        // Rows are matched by identity of the wrapped domain, not by equals.
        for(int i=0;i<getRowCount();i++){
            FxTableRow row = getRowAt(i);
            if(row!=null && 
                    row.getDataObject() instanceof WrappedDomain && 
                    ((WrappedDomain)row.getDataObject()).getScope()==domain ){
                removeRow(i);
            }
        }
    }
    
    /**
     * Keeps the domain rows up-to-date when their scopes change.
     */
    private class ScopeMessageSubscriber extends FxMessageSubscriber
    {
        /**
         * The constructor for the scope messages.  All domain messages are processed on EDT.
         */
        public ScopeMessageSubscriber ()
        {
            // message ids 16, 32 and 64
            super (112L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        /**
         * Refresh the row of the domain in the message payload.
         * @see com.emc.core.services.messageservice.IFxMessageSubscriber#onProcessMessage(com.emc.core.services.messageservice.IFxMessage)
         */
        public void onProcessMessage (IFxMessage message)
        {
            if (null == message)
            {
                return;
            }
            
            // The 112 passed to the constructor is 16 | 32 | 64. The row is looked up with a fresh
            // wrapper of the payload domain.
            if(message.getPayload() instanceof IFxDomainScope){
                IFxDomainScope domain = (IFxDomainScope)message.getPayload();
                FxTableRow row = getRow(new WrappedDomain(domain));
                if (row != null) {
                	FxTableRow temp = getDomainRow(domain);
                    if(temp!=null){
                        // The existing row object is kept, and only its cell values and class
                        // types are replaced from a freshly built row.
                        row.setDataObjects(temp.getDataObjects());
                        row.setClassTypes(temp.getClassTypes());
                        int rowIndex = getRowIndex(row);
                        // -1 means the row is no longer in the model, so no update event is fired.
                        if(rowIndex!=-1) {
                        	fireTableRowsUpdated(rowIndex,rowIndex);
                        }
                    }
                }
            }
        }
    }
    
    
    /**
     * Unlike FxScopeAction, the action object is the domain scope itself rather than its base
     * object, and the key is fixed. The properties handler checks for this type to pick the domain
     * property.
     */
    public static class WrappedDomain extends FxScopeAction{
        
        /**
         * Wraps the scope.
         * @param scObj - the scope to be wrapped
         */
        public WrappedDomain(IFxDomainScope scObj) {
            super(scObj);
        }
        
        /**
         * Returns the wrapped scope.
         * @return the wrapped object.
         */
        @Override
        public Object getActionObject(){
        	return getScope();
        }
        
        /**
         * Returns SCOPE_MENU for the key.
         * @see com.emc.services.enterprisesectionservice.Scopes.FxScopeAction#getKey()
         */
        public String getKey() {
            return "SCOPE_MENU";
        }
    }
    
}
