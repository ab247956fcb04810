package com.emc.services.scopeservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.comparator.FxComparableComparator;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxSortableTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxDefaultTableSelectionListener;
import com.emc.guitoolkit.tablecontrol.FxTableButtonRulesValidator;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.certificatevalidationservice.FxCertificateScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.enterprisesectionservice.Scopes.FxScopeAction;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.utilities.FxTreeNode;
import com.emc.utilities.FxURLUtilities;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JComponent;

import org.w3c.dom.Node;

public class FxScopeSelectorTreeTableModel extends FxDefaultTableModel
{
    /**
	 * Scope service
	 */
	protected IFxScopeService _scopeService = null;
	/**
	 * Row list
	 */
	protected ArrayList<FxTableRow> _treeTableRowList = null;
	/**
	 *  MessageService
	 */
	protected IFxMessageService _msgService = null;
	/**
	 * Message subscriber
	 */
	protected ScopeMessageSubscriber _messageSubscriber = null;

    /**
     * Constructor.
     * @param config    infrastructure configuration node
     * @throws Exception when fails
     */
    public FxScopeSelectorTreeTableModel ( Node config )
    throws Exception
    {
        // super constructor
        super(config);

        // get scope service
        _scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");

        // set headers
        setHeaders(getTableHeaders());
        
		// get message service
		_msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
		// create and subscribe to subscriber
		_messageSubscriber = new ScopeMessageSubscriber();
		// This subscription is removed in unInitialize. Without that, the subscriber would keep
		// refreshing this model after cleanup.
		_msgService.subscribe("ScopeService", _messageSubscriber);
    }


	/**
	 * Returns the table column headers
	 * 
	 * @return column headers
	 */
	protected String[] getTableHeaders()
	{
		FxResourceBundle bundle = FxResourceBundle.getBundle("com.emc.services.scopeservice.resources.scopeselectordialog");
		return new String[]{	bundle.getString("SYSTEM_COL_HEADER"),
								bundle.getString("MODEL_COL_HEADER"),
								bundle.getString("IP_COL_HEADER"),
								bundle.getString("STATUS_COL_HEADER")};
	}

    /**
	 * Loads the data
	 * 
	 * @return arraylist of FxTableRows
	 */
	protected List<FxTableRow> loadData()
	{
		return getInitialScopes();
	}
	 
	/**
	 * get the initial scope
	 * 
	 * @return arraylist containing the initial scopes.
	 */
	private ArrayList<FxTableRow> getInitialScopes()
	{
		// create the treeTableRowList
		_treeTableRowList = new ArrayList<FxTableRow>();
		// get the root node
		FxTreeNode rootNode = _scopeService.getRootNodeScope();
		// add it to the list
		addScopeToList(rootNode);

		return _treeTableRowList;
	}
	 
	/**
	 * Add all of the nodes in the scopeTree to the list.
	 * 
	 * @param node node to add
	 */
	private void addScopeToList(FxTreeNode node)
	{
		// add the parent node if the node in the tree is a parent
		if ( node.getParent() instanceof FxTreeNode )
		{
			// A node whose parent is not an FxTreeNode is not given a row itself. Only its
			// descendants are visited.
			FxTableRow row = null;
			Object parent = null;
			// if the parent is the root
			if ( node.getParent() == _scopeService.getRootNodeScope() )
			{
				// Direct children of the root pass a null parent, which makes them top-level rows
				// in addScopeToTable.
				row = addScopeToTable(node.getUserObject(), parent);
			}
			else
			{
				row = addScopeToTable(node.getUserObject(),
				((FxTreeNode) node.getParent()).getUserObject());
			}
			if ( row != null )
			{
				_treeTableRowList.add(row);
			}
		}

		// now loop through the children and add them
		Enumeration enumeration = node.children();
		if ( enumeration != null )
		{
			while ( enumeration.hasMoreElements() )
			{
				Object child = enumeration.nextElement();
				if ( child instanceof FxTreeNode )
				{
					addScopeToList((FxTreeNode) child);
				}
			}
		}
	}
	 
	/**
	 * Add the children to the right list
	 * 
	 * @param object     object user object from tree node
	 * @param parentObj  parent user object
	 * @return the tablerow to add at top level, or null if none
	 */
	protected FxTableRow addScopeToTable(Object object, Object parentObj)
	{
		FxTableRow tablerow = null;
		// if this a valid scope
		if ( object instanceof IFxScope )
		{
			// check if the scope is hidden then return
			if ( isScopeHidden((IFxScope) object) )
			{
				return null;
			}
			// check if the parent scope is hidden then return
			if ( parentObj instanceof IFxScope )
			{
				// A child of a hidden scope is dropped as well. A grandchild is not stopped here:
				// its parent has no row, so it reaches the missing-parent log below.
				if ( isScopeHidden((IFxScope) parentObj) )
				{
					return null;	
				}
			}
			
			// wrap the scope before adding it to the row
			IFxExtendedActionSource actionObj = getWrappedActionObj((IFxScope) object);
			IFxExtendedActionSource wrappedParentObj = null;
			if ( parentObj instanceof IFxScope )
			{
				wrappedParentObj = getWrappedActionObj((IFxScope) parentObj);
			}
			// check if the scope is present in  the row list
			FxTableRow samerow = null;
			// if its the root
			if ( parentObj == null )
			{
				// A top-level scope already in the list is not added a second time.
				samerow = getRow(_treeTableRowList, actionObj);
				if ( samerow == null )
				{
					IFxDisplayBuilder db = ((IFxDisplayable) object).getDisplayBuilder();
					tablerow = new FxTableRow(new Object[]{db}, actionObj);
				}
			}
			else
			{
				// get the build value
				IFxDisplayBuilder db = ((IFxDisplayable) object).getDisplayBuilder();
				// get the parent row
				FxTableRow parentRow = getRow(_treeTableRowList, wrappedParentObj);
				// set this row to null
				samerow = null;

				// build the row data
                
                IFxScope scopeValue =  (IFxScope)object;
                
                // There are four cells, in the same order as the headers: system, model, IP,
                // status.
                Object[] rowData = new Object[4];
                
                rowData[0] = scopeValue.getDisplayBuilder();
				
                // The display model is preferred, with a fallback to the plain model. The cell may
                // still end up null.
                Object productModel = scopeValue.getPropertyValue("DISPLAY_SCOPE_MODEL");
                if ( productModel == null )
                {
                    productModel = scopeValue.getPropertyValue("SCOPE_MODEL");
                }
                rowData[1] = productModel;
                
                Object url = scopeValue.getPropertyValue("SCOPE_URL");
                // Only URL values are shown, with any IPv6 host decoded. Anything else, including
                // null, shows as an empty string.
                if ( url != null && url instanceof URL )
                {
                    url = FxURLUtilities.decodeIPv6Host((URL)url);
                    rowData[2] = url;
                }
                else
                {
                    rowData[2] = "";
                }
                
                if ( scopeValue.getScopeDisplayStatus() != null )
                {
                    rowData[3] = scopeValue.getScopeDisplayStatus().getDisplayBuilder();
                }
                else
                {
                    rowData[3] = "";
                }
                
		        // Child rows are attached to their parent row and are never returned. Only
		        // top-level rows go into _treeTableRowList.
		        FxTableRow childRow = new FxTableRow(rowData, actionObj);

				// if samerow is not null then dont do anything
				if ( samerow == null && parentRow != null )
				{
					// add the table row as a child of the parent 
					parentRow.addChild(childRow);
				}
				else if ( parentRow == null )
				{
					// When the parent row is missing, the child is logged and dropped rather than
					// promoted to top level.
					FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Adition of " + db.getLocalizedText() + " scope failed as its parent does not exist");
				}
			}
		}
		// child rows are held by their parent, only top-level rows are returned
		return tablerow;
	}

	/**
	 * Returns true if the scope is hidden
	 * 
	 * @param scope scope		IFxScope
	 * @return		true if the scope is hidden
	 */
	private boolean isScopeHidden(IFxScope scope)
	{
		// A null scope counts as hidden, so it never gets a row.
		boolean isHidden = true;
		// a missing scope counts as hidden
		if ( scope != null )
		{
			long scopeFeatureMask = scope.getScopeFeatureMask();
			// Whether a scope is hidden depends only on effect 4 being present in its feature
			// mask.
			isHidden = FxGUIConstants.containsEffect(4L, scopeFeatureMask);
		}
		return isHidden;
	}

	/**
	 * Returns a wrapped IFxExtendedActionSource obj
	 * 
	 * @param scObj scope object to be wrapped
	 * @return		IFxExtended a wrapped actionsource oject
	 */
	protected IFxExtendedActionSource getWrappedActionObj(IFxScope scObj)
	{
		// A new wrapper is made on every call, so rows can never be found by identity. Lookups
		// rely on the equals below.
		class ScopeAction implements IFxExtendedActionSource
		{
			IFxScope scObj = null;

			public ScopeAction(IFxScope scObj)
			{
				this.scObj = scObj;
			}

			public Object getActionObject()
			{
				return this.scObj;
			}

			public String getKey()
			{
				return "SCOPE_MENU";
			}

			/**
			 * Two wrappers of the same scope compare equal. getRow calls a.equals(b), which
			 * becomes b.equals(a.scObj), which becomes a.scObj.equals(b.scObj), so the scopes' own
			 * equals decides. A null src matches only a wrapper around a null scope.
			 */
			public boolean equals(Object src)
			{
				if ( null == src )
				{
					return (scObj == null);
				}
				return (src.equals(scObj));
			}

			public int hashCode()
			{
				return (scObj == null) ? 0 : scObj.hashCode();
			}
		}
		return new ScopeAction(scObj);
	}

	/**
	 * Returns the row corresponding to the input object in the provided row list.
	 * 
	 * @param rowList rowList
	 * @param objIn   Object
	 * @return        the row corresponding to the input object 
	 */
	public FxTableRow getRow(List<?> rowList, Object objIn)
	{
		FxTableRow rowFound = null;
		if ( rowList != null )
		{
			for (int rowIndex = 0; rowIndex < rowList.size(); rowIndex++)
			{
				Object obj = rowList.get(rowIndex);
				FxTableRow row = (FxTableRow) obj;
				if ( row != null )
				{
					Object rowObject = row.getDataObject();
					if ( rowObject != null )
					{
						if ( rowObject.equals(objIn) )
						{
							rowFound = row;
							break;
						}
					}

					// When this row's data object does not match, its children are searched in
					// turn, so a scope is found at any depth. The loop stops at the first match,
					// so a duplicate deeper in the tree is never returned.
					rowFound = getRow(row.getChildren(), objIn);
				}

				if ( rowFound != null )
				{
					break;
				}
			}
		}

		return rowFound;
	}

	/**
	 * For cleanup
	 */
	public void unInitialize()
	{
		super.unInitialize();
		_msgService.unSubscribe(_messageSubscriber);
	}

	/**
	 * Subscriber to refresh data
	 */
	public class ScopeMessageSubscriber extends FxMessageSubscriber
	{
		public ScopeMessageSubscriber()
		{
			// Notifications are delivered on the event dispatch thread, so the refresh can touch
			// Swing state directly.
			super(-1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
		}
		
		public synchronized void onProcessMessage(IFxMessage message)
		{
			if ( null == message )
			{
				return;
			}
			// Any non-null message from the scope service causes a full refresh. The message
			// content is not inspected.
			FxScopeSelectorTreeTableModel.this.refreshData();	
		}
	}
	
	/**
	 * Returns the scope object embedded in the objInstance.
	 * 
	 * @param objInstance any object
	 * @return scope object embedded in the passed instance, else null.
	 */
	private static IFxScope getScopeObject(Object objInstance)
	{
		IFxScope scObj = null;
		
		if ( objInstance instanceof IFxScope )
		{
			scObj = (IFxScope)objInstance;
		}
		else if ( objInstance instanceof IFxExtendedActionSource )
		{
			// FxScopeAction exposes its scope through getScope rather than through
			// getActionObject.
			if ( objInstance instanceof FxScopeAction )
			{
				scObj = ((FxScopeAction)objInstance).getScope();
			}
			else
			{
				Object actObj = ((IFxExtendedActionSource)objInstance).getActionObject();
				if ( actObj instanceof IFxScope )
				{
					scObj = (IFxScope)actObj;
				}
			}
		}
		
		return scObj;
	}
    
    /**
     * Inner class FxScopeSelectorTreeTable.
     */
	public static class FxScopeSelectorTreeTable extends FxDefaultTable
	{
        /**
         * Constructor.
         * @param config infrastructure configuration node
         * @throws Exception when fails
         */
		 public FxScopeSelectorTreeTable(Node config)
		 throws Exception
         {
             super(config);
         }


         /************************* FxDefaultTable **************************/
         
         /**
         * Post construction seetup 
         */
    	public void initialize()
    	{
    		super.initialize();
    		// set the comparator
    		FxSortableTableModel sortableModel = FxSortableTableModel.getSortableModel(getModel());
    		if ( sortableModel != null )
    		{
    			// Column 2 is the IP column, given the header order in getTableHeaders.
    			sortableModel.setComparator(FxComparableComparator.getInstance(), 2);
    		}
    	}

		/**
		 * Returns the tooltip text for a cell identified through row and column.
		 *  
		 * @param row			row index of cell.
		 * @param column		column index of cell.
		 * @param renderer		renderer used to render cell.
		 * @return				tooltip text.
		 */
	 	protected String getCellToolTip (int row, int column, JComponent renderer)
		{
			String toolTipText = null;
			
			Object scObjList[] = null;
			
			// The IP column is matched by header name instead of by index. That way it is still
			// found after the user reorders columns.
			String scopeIdHeader = getModel().getColumnName(2);
			if ( scopeIdHeader.equals( getColumnName(column) ) )
			{
				// temporarily switch the tooltip mode for this column
			    CELL_TOOLTIP_MODE oldMode = getToolTipMode();
				// The earlier mode is put back right after the call, so only IP cells use the
				// truncated-and-renderer tooltip.
				setToolTipMode(CELL_TOOLTIP_MODE.TRUNCATED_AND_RENDERER);
				toolTipText =  super.getCellToolTip(row, column, renderer);
				setToolTipMode(oldMode);
			}
			else
			{
				toolTipText =  super.getCellToolTip(row, column, renderer);
			}
			
			return toolTipText;
		}

	}
	
	/**
	 * Action handler class to handle add and remove scope buttons.
	 */
	public static class ScopeSelectorButtonActionHandler extends FxDefaultTableSelectionListener
	{
	   /**
	    * Constructor.
	    * 
	    * @param nodeConfiguration node configuration.
	    * @throws Exception when fails
	    */
	   public ScopeSelectorButtonActionHandler(Node nodeConfiguration)
	   throws Exception
	   {
		   super(nodeConfiguration);
	   }
	   
	   /****************** IFxActionListener ******************/
	   
	   /**
	     * On table selection, it sets the remove button correctly; other buttons are enabled.
	     *
	     * @param selectedRows    selected table rows.
	     * @param component       registered component.
	     */
		public void tableSelectionChanged(FxTableRow[] selectedRows,Component component)
		{
			boolean setRemoveActn = true;
			
			// component can be null, for instance if the dialog is losing selection
			if ( component != null )
			{
				String buttonKey = getKey();

				if (( buttonKey != null ) && ( buttonKey.equalsIgnoreCase("REMOVE_SYSTEM") ))
				{
					// unless exactly one row is selected the remove button should be disabled.
					if ( (selectedRows == null) || (selectedRows.length != 1) )
					{
						setRemoveActn = false;
					}
					else
					{
						FxTableRow actionSrcs[] = selectedRows;
						if ( (actionSrcs != null) && ( actionSrcs.length > 0 ) )
						{
							for ( FxTableRow actionSrc : actionSrcs )
							{
								IFxScope scObj = FxScopeSelectorTreeTableModel.getScopeObject(actionSrc.getDataObject());
	
								// Certificate, domain and all-scopes scopes cannot be removed,
								// even when one is the only selected row.
								if (( scObj instanceof FxCertificateScope ) || ( scObj instanceof IFxDomainScope ) || (scObj instanceof IFxAllScopesScope))
								{
									setRemoveActn = false;
									break;
								}
								
							}
						}
					}
				}
				
				// Buttons other than REMOVE_SYSTEM keep the default of true and are always enabled
				// here.
				component.setEnabled(setRemoveActn);
			}
			
		}
                
        /*
         * Perform actions on Add and Remove Button
         */
        @Override
        public void performAction ( IFxActionSource[] actionObjs )
        {
            Object evtSrc = getKey();
            if ( ( evtSrc != null ) && (( evtSrc.toString() ).equalsIgnoreCase("ADD_SYSTEM") ))
            {
            	// Launch connection sequence.
                IFxLoginService loginService = ( IFxLoginService ) FxServiceFactory.getService( "LoginService" );
                loginService.launchConnectionSequence();
            }
            else if ( ( evtSrc != null ) && (( evtSrc.toString() ).equalsIgnoreCase("REMOVE_SYSTEM") ))
            {
            	if ( (actionObjs != null) && (actionObjs.length > 0) )
    			{
    				for ( int i=0; i<actionObjs.length; i++ )
    				{
    					IFxScope scObj = FxScopeSelectorTreeTableModel.getScopeObject(actionObjs[i]);
    					if ( scObj != null )
    					{
    						try
    						{
    							scObj.requestRemovalofScope();						
    						}
    						catch (Exception e)
    						{
    							// A failed removal is logged, and the remaining scopes are still
    							// processed.
    							FxCoreLogManager.getCoreLogger(this).exception(e);
    						}      	
    					}
    				}
    			}
            }
        }

        /**
		 * Computes button action display mask.
		 * 
		 * @param actionSrc			action source
		 * @return					button display mask
		 */
		public int getDisplayEffectMask(IFxActionSource [] actionSrc)
		{
			if ( (getKey() != null) && getKey().equalsIgnoreCase("ADD_SYSTEM"))
			{
				// need to collectively compute the add button action mask based on rules.
				FxTableButtonRulesValidator rulesValidator = new FxTableButtonRulesValidator("ALLOW_ADD_ACTION");
	          	// Result 3 is returned when the ALLOW_ADD_ACTION rules pass, and 0 otherwise.
	          	if ( rulesValidator.validateRules() )
	          	{
	          		return 3;
	          	}
	          	
				return 0;
			}
			else if ( (getKey() != null) && getKey().equalsIgnoreCase("REMOVE_SYSTEM"))
			{
				// rules for enabling this action
				FxTableButtonRulesValidator rulesValidator = new FxTableButtonRulesValidator("ALLOW_REMOVE_ACTION");
	          	if ( rulesValidator.validateRules() )
	          	{
	          		// only allow single selection and enable Button
	          		if ( (this.getTableControl() != null) && (this.getTableControl().getTable() != null)
	          			&& (this.getTableControl().getTable().getSelectedRowCount() == 1) )
	          		{
	          			return 3;
	          		}
	          		// The remove rules pass but the selection is not exactly one row, so 2 is
	          		// returned instead of 3. Result 0 means the rules failed.
	          		return 2;
	          	}
	          	
				return 0;
			}
				
			// Keys other than ADD_SYSTEM and REMOVE_SYSTEM, including a null key, use the
			// inherited mask.
			return super.getDisplayEffectMask(actionSrc);
		}
	}
}
