package com.emc.services.enterprisesectionservice.Dashboard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.xml.FxXmlReferenceInsert;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.services.certificatevalidationservice.FxCertificateScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.enterprisesectionservice.Alerts.FxNavigateToAlertsForSystemAction;
import com.emc.services.enterprisesectionservice.Scopes.FxScopeAction;
import com.emc.services.enterprisesectionservice.Scopes.FxScopesTableModel;
import com.emc.services.scopeservice.FxDefaultScopeDisplayStatus;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeDisplayStatus;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.FxTreeNode;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

/**
 * The table model for the Systems list ViewBlock, used in the Dashboard part of the Enterprise Section.
 * This is an extension of the FxScopesTableModel class.
 */
public final class FxSystemsViewBlockTableModel extends FxScopesTableModel
{
	// Columns to be displayed in table  
	private static final int SCOPE_NAME_COL = 0;
	/**
	 * These indices must keep the same order as getResourceKeys, the header tooltips, the row
	 * values and every class type array.
	 */
	private static final int SCOPE_DOMAIN_COL = SCOPE_NAME_COL + 1;
	private static final int SCOPE_STATUS_COL = SCOPE_DOMAIN_COL + 1;
	private static final int SCOPE_MODEL_COL = SCOPE_STATUS_COL + 1;

	// Max number of systems to be shown in viewblock table
	private static int MAX_SYSTEMS_SHOWN = 10;
	
	/** Viewblock on which the table is located, 
	 * defined in xml as ENTERPRISE_SYSTEMS_VIEWBLOCK 
	 */
	protected FxViewBlockPane _systemsVB = null;

	/**
	 * Constructor for FxSystemsViewBlockTableModel.
	 * @param xml the DOM node for this FxXmlObject 
	 * @throws Exception
	 */
	public FxSystemsViewBlockTableModel(Node xml) throws Exception 
	{
	    super(xml);
		// Get maximum number of systems to be shown in viewblock
		IFxRuntimePropertiesService runtimePropertiesService = 
	            (IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");
		// The field is static, so each new model overwrites the cap for all instances and for
		// FxSystemSeverityFilter. The current value is passed as the fallback.
		MAX_SYSTEMS_SHOWN = runtimePropertiesService.getRuntimeProperty("MAX_SYSTEM_SHOWS_DASHBOARD_VB", MAX_SYSTEMS_SHOWN);
	}
	
	// data retrieval methods
	//---------------
    @Override
    protected String[] getTableHeaders() 
    {
        FxResourceBundle frb =  getResourceBundle();

        // Map resource strings to array of header names
        return new String[]
                          {
        		frb.getString(getResourceKeys()[SCOPE_NAME_COL]),
        		frb.getString(getResourceKeys()[SCOPE_DOMAIN_COL]),
        		frb.getString(getResourceKeys()[SCOPE_STATUS_COL]),
        		frb.getString(getResourceKeys()[SCOPE_MODEL_COL]) 
                          };
    }

    @Override
    protected String[] getResourceKeys() 
    {
        return new String[]
                          {  "SYSTEM_COL_HEADER",
                			"DOMAIN_COL_HEADER",
                			"STATUS_COL_HEADER",
                			"MODEL_COL_HEADER"
                		};
    }

    @Override
    protected String[] getTableHeaderToolTips() 
    {
        FxResourceBundle frb = getResourceBundle();

        // Map resource strings to array of header tooltips
        return new String[]
                         {
                             frb.getString("NAME_COL_HEADER_TOOLTIP"),
                             frb.getString("DOMAIN_COL_HEADER_TOOLTIP"),
                             frb.getString("STATUS_COL_HEADER_TOOLTIP"),
                             frb.getString("MODEL_COL_HEADER_TOOLTIP")
                         };
    }

    /**
     * Loads the scopes which are to be displayed in the table.
     * Also updates the ViewBlock title, which is done on the event dispatch thread.
     */
    @Override
    protected List<FxTableRow> loadData() 
    {
    	List<FxTableRow> rowsForAddingToTable = super.loadData();
    	// The title gets the full row count, not the capped number shown.
    	setVBTitle(rowsForAddingToTable.size());
    	return rowsForAddingToTable;
    }

     
    /**
     * Return the ActionSource that should be wrapped for this scope.
     * Certificate scopes are returned themselves; all other scopes use
     * the wrapper provided by the superclass.
     * 
     * @param scope the {@link com.emc.services.scopeservice.IFxScope} for which the rows are being retrieved. 
     * @return appropriate action for scope selection
     */
    @Override
    protected IFxExtendedActionSource getWrappedActionObj(IFxScope scope)
    {
    	// Certificate scopes act as their own action source. getScopeRow and updateScopeStatus
    	// both go through here, so row lookups find the same key the row was built with.
    	if ( scope instanceof FxCertificateScope )
    		return (IFxExtendedActionSource)scope;
    	else
    		return super.getWrappedActionObj(scope);
     }

    /**
     * Build the table row for the given scope.
     * If Navigation to the scope is configured then make the name column a link using {@link FxLink}
     * If the scope has alerts then make the status column a link using {@link FxLink}
     * 
     * @param scope the {@link com.emc.services.scopeservice.IFxScope} for which the row is being built. 
     * @param isNavigatable not used by this model.
     * @return the {@link com.emc.guitoolkit.table.FxTableRow} that can be added to the table, or null if the scope is not in the scope tree.
     */
    @Override
    protected FxTableRow getScopeRow(IFxScope scope, boolean isNavigatable)
    {
        IFxScopeService scopeService = 
            (IFxScopeService)FxServiceFactory.getService("ScopeService");

        // A scope missing from the scope tree gets no node, and the method then returns null.
        FxTreeNode currentNode = scopeService.getRootNodeScope().getTreeNode(scope);
        FxTableRow row = null;
        Class nameColClass = null;

        if (null != currentNode)
        {
        	IFxScope scopeForRow = null;

        	// Row values come from the tree node's user object, while the action object comes from
        	// the scope passed in.
        	scopeForRow = (IFxScope)currentNode.getUserObject();

        	Object parent = null;
        	if ( currentNode.getParent() instanceof FxTreeNode )
        		parent = ((FxTreeNode)currentNode.getParent()).getUserObject();

        	// use domain scope, if any, as parent
        	if ( ( null == parent ) || ( !( parent instanceof IFxDomainScope ))) {
        		// If the tree parent is not a domain scope, the domain service is asked instead.
        		// If that service is unavailable, the parent stays as found.
        		IFxDomainService domainService = 
        			(IFxDomainService)FxServiceFactory.getService("DomainService");
        		if ( null != domainService )
        			parent = domainService.getDomainforScope(scopeForRow);
        	}

        	// populate the row
        	Object[] rowValues = new Object[4];

        	IFxExtendedActionSource actionObj = getWrappedActionObj(scope);

        	rowValues[SCOPE_NAME_COL] = new FxActionInformation( scopeForRow, new MenuLinkActionHandler() );

        	if ( null != parent )
        		rowValues[SCOPE_DOMAIN_COL] = ( (IFxScope)parent ).getDisplayBuilder().getLocalizedText();
        	else
        		rowValues[SCOPE_DOMAIN_COL] = " ";

        	IFxScopeDisplayStatus scopeStatus = scopeForRow.getScopeDisplayStatus();
        	rowValues[SCOPE_STATUS_COL] = new FxActionInformation( scopeStatus, new FxNavigateToAlertsForSystemAction() );
        	// The status cell renders as a link only while the scope has alerts.
        	Class statusColClass = FxDefaultScopeDisplayStatus.scopeHasAlerts(scopeForRow) ? FxLink.class : FxLabel.class;

        	// DISPLAY_SCOPE_MODEL takes precedence. If both properties are missing, the cell holds
        	// null.
        	Object dispModel = scopeForRow.getPropertyValue("DISPLAY_SCOPE_MODEL");
        	if ( null == dispModel )
            	dispModel = scopeForRow.getPropertyValue("SCOPE_MODEL");

        	rowValues[SCOPE_MODEL_COL] = dispModel;
        	
        	row = new FxTableRow(rowValues,  actionObj);

        	nameColClass = FxLabel.class;
        	// the name is a link if navigation is configured and the scope state has
        	// neither effect 2 nor effect 8 but has effect 1
        	if ( ( null != scopeForRow.getPropertyValue("SYSTEM_SECTION_NAVIGATION_STACK") ) && 
        			FxGUIConstants.doesNotContainEffect(2L, scopeForRow.getScopeState()) &&
        			FxGUIConstants.doesNotContainEffect(8L, scopeForRow.getScopeState())  &&
        			FxGUIConstants.containsEffect(1L, scopeForRow.getScopeState())  
        	) 
        	{
						nameColClass = FxLink.class;
        	}

        	// The order must match the columns and setColumnClassType below.
        	row.setClassTypes( new Class[] {
        			nameColClass, 
        			FxLabel.class, 
        			statusColClass, 
        					FxLabel.class} );

        }

        return row;
    }

    /**
     * Change the viewblock title depending on number of systems 
     * @param requiredCount the requiredCount
     */
    private void setVBTitle(int requiredCount)
    {
		FxResourceBundle frb =  FxResourceBundle.getBundle("com.emc.services.enterprisesectionservice.resources.enterprisesection");

    	final String vbTitle;
    	// The count form is used only when rows exceed the cap. For example, with a cap of 10 and
    	// 25 rows it is formatted with (10, 25), while exactly 10 rows gives the plain title.
    	if (requiredCount > MAX_SYSTEMS_SHOWN)
			vbTitle = frb.getFormattedString("ENTERPRISE_SYSTEM_VIEWBLOCK_TITLE_COUNT_TEXT", 
					new Object[] { Integer.valueOf(MAX_SYSTEMS_SHOWN), Integer.valueOf(requiredCount)});
    	else
			vbTitle  = frb.getString("ENTERPRISE_SYSTEM_VIEWBLOCK_TITLE_TEXT");

    	// Until the viewblock is injected from xml, title changes are dropped. The update is
    	// posted to the event dispatch thread because loadData and the synchronized add/delete
    	// paths can run elsewhere.
    	if (null != _systemsVB)
    	{
    		SwingUtilities.invokeLater(new FxCoreNamedRunnable("FxSystemsViewBlockTableModel:setVBTitle") 
    		{
    			@Override
    			public void run()
    			{
        			_systemsVB.setTitle(vbTitle);            			
    			}
    		});
    	}
    }

    /**
     * Class side handler to set the viewblock for systems list
     * @param viewBlock the viewBlock
     */
    @FxXmlReferenceInsert()
    public void setENTERPRISE_SYSTEMS_VIEWBLOCK(FxViewBlockPane viewBlock) {
    	_systemsVB = viewBlock;
    }

    @Override
    protected synchronized void addScope(IFxScope scope, boolean issueEvent) {
    	// The count is read from the actual model after the row change, so it includes rows hidden
    	// by the filter.
    	super.addScope(scope, issueEvent);

    	// Tell Viewblock to update the title
    	setVBTitle(getActualModel().getRowCount());
    }
	
    @Override
    protected synchronized void deleteScope(IFxScope scope) {
    	super.deleteScope(scope);

    	// Tell Viewblock to update the title
    	setVBTitle(getActualModel().getRowCount());
    }

    @Override
    protected void updateScopeStatus(IFxScope changedScope)
    {
        // The row is found by the wrapped action object, so this lookup must use the same wrapping
        // as getScopeRow.
        FxTableRow row = getRow(getWrappedActionObj(changedScope));

        if (null != row)
            super.updateScopeStatusColumn(changedScope, row, SCOPE_STATUS_COL);
    }

    @Override
	protected void setColumnClassType(FxTableRow row, Class<?> scopeNameClass, Class<?> statusClass)
    {
        row.setClassTypes(new Class[] { scopeNameClass, FxLabel.class, statusClass, FxLabel.class} );
    }


    /**
     * This class is the filter used for the filtered column of the Systems viewblock table.
     * It filters out any rows after the given limit.
     */
    public static class FxSystemSeverityFilter extends FxTableFilter
    {
        public FxSystemSeverityFilter(Node xml) throws Exception { super(xml);	}

        public boolean isValueFiltered(Object value)
        {
            boolean filtered = false;

            // Only the name column is checked. Rows at index MAX_SYSTEMS_SHOWN and above are
            // filtered, so a cap of 10 keeps rows 0 to 9.
            if ((getColumnIndex() == SCOPE_NAME_COL)&&(getRowIndex() > (MAX_SYSTEMS_SHOWN - 1)))
            {
                filtered = true;
            }
            return filtered;
        }
    }

    /**
     * This class extends the FxDefaultTable so we can configure truncated tooltips
     */
    public static class FxSystemTable extends FxDefaultTable
    {
    	public FxSystemTable(Node xml) throws Exception
    	{
    		super(xml);
        	// The filter works by row index, so row order decides which systems are hidden.
        	setSortingEnabled(false);	// disable sorting
    	}

        @Override
        public void initialize() {
        	final int SYSTEM_INDEX = 0;
        	final int DOMAIN_INDEX = 1;

        	// Widths are set before the base initialize runs.
        	getColumnModel().getColumn(SYSTEM_INDEX).setPreferredWidth(140);
        	getColumnModel().getColumn(DOMAIN_INDEX).setPreferredWidth(140);
    		super.initialize();
        }

    	@Override
    	protected String getCellToolTip(int row, int col, JComponent comp)
    	{    		
        	// Columns are matched by header name rather than view index, so this relies on the
        	// status and name headers being distinct.
        	final String statusColName = getModel().getColumnName(2);
    		String cellToolTipText = null;
	        CELL_TOOLTIP_MODE oldMode = null;
    		if ( statusColName.equals( getColumnName(col) ) ){	// get base class to show truncated text
    			// The mode is switched only for this call and then restored, so other columns keep
    			// their own mode.
    			oldMode = getToolTipMode();
    			setToolTipMode(CELL_TOOLTIP_MODE.TRUNCATED);
    			cellToolTipText = super.getCellToolTip(row, col, comp);
    			setToolTipMode(oldMode);
    		}
    		else
    		{
    			// name column shows the scope's own tooltip
            	final String nameColName = getModel().getColumnName(0);
    			if ( nameColName.equals( getColumnName(col) ) ) {
    				// This mode stays set after the call returns.
    				setToolTipMode(FxDefaultTable.CELL_TOOLTIP_MODE.TRUNCATED_AND_RENDERER);
    				FxTableRow tableRow = (FxTableRow)getRowAt(row);
    				if ( null != tableRow ) {
    					if ( null != tableRow.getDataObject() ) {
    						// Only FxScopeAction data objects supply a tooltip. Any other data
    						// object leaves the tooltip null.
    						if( tableRow.getDataObject() instanceof FxScopeAction) {
    		    				FxScopeAction actionObj = (FxScopeAction)tableRow.getDataObject();
    		    				IFxScope scope = actionObj.getScope();
								if ( null != scope ) {
									if ( null != scope.getDisplayBuilder() ) {
										cellToolTipText = scope.getDisplayBuilder().getToolTip();
									}
								}
	    					}
    					}
    				}
    			}
        		else
        		{
        			// default for other columns
        			cellToolTipText = super.getCellToolTip(row, col, comp);
        		}
    		}
    		return cellToolTipText;
    	}

    }

}
