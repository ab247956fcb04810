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
 * This class contains the implementation of the table model data to be used for displaying systems
 * within the Enterprise Section on the summary dashboard.
 */
public final class FxSystemsViewBlockTableModel extends FxScopesTableModel
{
    // meta data
    private static final int SCOPE_NAME_COL = 0;
    private static final int SCOPE_DOMAIN_COL = 1;
    private static final int SCOPE_STATUS_COL = 2;
    private static final int SCOPE_MODEL_COL = 3;

    /**
     * This static value is shared by all instances and by FxSystemSeverityFilter.
     */
    private static int MAX_SYSTEMS_SHOWN = 10;
    
    protected FxViewBlockPane _systemsVB = null;
    
    public FxSystemsViewBlockTableModel(Node node) throws Exception
    {
        super(node);
        
        // look up max systems shown and if it is different, then will use it
        IFxRuntimePropertiesService rpps = (IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");
        // Each construction overwrites the shared limit, passing the current value as the default,
        // so the last model built sets the limit for all.
        MAX_SYSTEMS_SHOWN = rpps.getRuntimeProperty("MAX_SYSTEM_SHOWS_DASHBOARD_VB", MAX_SYSTEMS_SHOWN);
    }
    
    /**
     * Method to get the headers for the columns as a string array.
     * 
     * @return _columnsHeader - a string array of headers.
     */
    @Override
    protected String[] getTableHeaders()
    {
        FxResourceBundle res = getResourceBundle();

        // Header order must match the column index constants: name, domain, status, model.
        return new String[] { res.getString(getResourceKeys()[SCOPE_NAME_COL]),
                             res.getString(getResourceKeys()[SCOPE_DOMAIN_COL]), res.getString(getResourceKeys()[SCOPE_STATUS_COL]),
                             res.getString(getResourceKeys()[SCOPE_MODEL_COL]) };

    }

    /**
     * Method to get the resource keys for each column header as a string array.
     * 
     * @return _resourceKeys - the keys to each column header.
     */
    @Override
    protected String[] getResourceKeys()
    {
        return new String[] { "SYSTEM_COL_HEADER", "DOMAIN_COL_HEADER", "STATUS_COL_HEADER", "MODEL_COL_HEADER" };
    }

    /**
     * Method to get the column header tool tips.
     * 
     * @return _ columnHeadersToolTips - the tool tips associated with each column header.
     */
    @Override
    protected String[] getTableHeaderToolTips()
    {
        FxResourceBundle res = getResourceBundle();

        // Tooltips must be in the same order as the headers.
        return new String[] { res.getString("NAME_COL_HEADER_TOOLTIP"), res.getString("DOMAIN_COL_HEADER_TOOLTIP"),
                             res.getString("STATUS_COL_HEADER_TOOLTIP"), res.getString("MODEL_COL_HEADER_TOOLTIP") };
    }
    
    /**
     * Load data, but also update the number of items in the view block (before sort).
     */
    @Override
    protected List<FxTableRow> loadData()
    {
        // call super to get the list back
        List<FxTableRow> list = super.loadData();
        
        // update the title
        this.setVBTitle(list.size());
        
        // The title reflects the full loaded count, before the filter hides rows beyond
        // MAX_SYSTEMS_SHOWN.
        return list;
    }
    
    /**
     * Override the method to check for the scope of the type certificate.
     */
    @Override
    protected IFxExtendedActionSource getWrappedActionObj(IFxScope scope)
    {
        if (scope instanceof FxCertificateScope)
        {
            // Certificate scopes serve as their own action source instead of being wrapped by the
            // superclass.
            return (IFxExtendedActionSource)scope;
        }
        else
        {
            return super.getWrappedActionObj(scope);
        }
    }
    
    /**
     * Method to generate a table row from a storage system scope.
     * 
     * @param scope - the scope of the row that needs to be generated
     * @param firstLast - a boolean to determine if it is the first or last element in the tree.
     * @return tableRow - the newly created table row
     */
    @Override
    protected FxTableRow getScopeRow(IFxScope scope, boolean firstLast)
    {
        // get the tree node for the scope.
        IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
        // Rows are built from the flyweight held in the scope tree, not from the passed scope. A
        // scope absent from the tree gives a null row.
        FxTreeNode actualNodeForChild = scopeService.getRootNodeScope().getTreeNode(scope);
        FxTableRow tableRow = null;
        if (null != actualNodeForChild)
        {
            IFxScope scopeFlyweight = (IFxScope)actualNodeForChild.getUserObject();
            Object domain = null;
            // The tree parent is taken as the domain when it is an IFxDomainScope; otherwise the
            // domain service is asked.
            if (actualNodeForChild.getParent() instanceof FxTreeNode)
            {
                domain = ((FxTreeNode)actualNodeForChild.getParent()).getUserObject();
            }

            // get domain
            if (null == domain || !(domain instanceof IFxDomainScope))
            {
    
                // get the domain from the domain service
                IFxDomainService domainService = (IFxDomainService)FxServiceFactory.getService("DomainService");
                if (domainService != null)
                {
                    domain = domainService.getDomainforScope(scopeFlyweight);
                }
            }
    
            // create the row
            Object[] rowObj = new Object[4];
            // The row is keyed by the wrapped action object, the same wrapping updateScopeStatus
            // uses to find it with getRow.
            IFxExtendedActionSource linkObj = getWrappedActionObj(scope);
            rowObj[0] = new FxActionInformation(scopeFlyweight, new MenuLinkActionHandler());
            if (domain != null)
            {
                rowObj[1] = ((IFxScope)domain).getDisplayBuilder().getLocalizedText();
            }
            else
            {
                // A single space keeps the domain cell non-empty when no domain is found.
                rowObj[1] = " ";
            }
            IFxScopeDisplayStatus status = scopeFlyweight.getScopeDisplayStatus();
            // Activating the status cell opens the alerts view filtered to this system.
            rowObj[2] = new FxActionInformation(status, new FxNavigateToAlertsForSystemAction());
    
            // determine the table row for the scope object.
            Class<?> nameCellClassType = FxLabel.class;
            Class<?> statusCellClassType = FxLabel.class;
    
            // check to see if it is a hyperlink or not.
            if (FxDefaultScopeDisplayStatus.scopeHasAlerts(scopeFlyweight))
            {
                // The status cell is a link only when the scope has alerts.
                statusCellClassType = FxLink.class;
            }
    
            // use the display scope model, falling back to the scope model
            Object modelObj = scopeFlyweight.getPropertyValue("DISPLAY_SCOPE_MODEL");
            // SCOPE_MODEL is used only when DISPLAY_SCOPE_MODEL is null.
            if (null == modelObj)
            {
                modelObj = scopeFlyweight.getPropertyValue("SCOPE_MODEL");
            }
            rowObj[3] = modelObj;
            tableRow = new FxTableRow(rowObj, linkObj);
            
            // now determine if it is a link or not.
            nameCellClassType = FxLabel.class;
            Object navStackObj = scopeFlyweight.getPropertyValue("SYSTEM_SECTION_NAVIGATION_STACK");
            // The name is a link only when the scope has a navigation stack and its state lacks
            // bits 2 and 8 but contains bit 1.
            if (null != navStackObj && FxGUIConstants.doesNotContainEffect(2L, scopeFlyweight.getScopeState()) && 
                            FxGUIConstants.doesNotContainEffect(8L, scopeFlyweight.getScopeState()) &&
                            FxGUIConstants.containsEffect(1L, scopeFlyweight.getScopeState()))
            {
                nameCellClassType = FxLink.class;
            }
    
            // now require the status to be visible otherwise label
            tableRow.setClassTypes(new Class[] { nameCellClassType, FxLabel.class, statusCellClassType, FxLabel.class });
        }
        else
        {
            // cannot create a table row as no object the flyweight tree
        }

        return tableRow;
    }
    
    /**
     * Get the title and update the viewblock.
     */
    private void setVBTitle(int elementCount)
    {
        // get the resource bundle
        String title = null;
        FxResourceBundle bundle = FxResourceBundle.getBundle("com.emc.services.enterprisesectionservice.resources.enterprisesection");

        // based on the count, use the number in the table
        if(elementCount > MAX_SYSTEMS_SHOWN)
        {
            title = bundle.getFormattedString("ENTERPRISE_SYSTEM_VIEWBLOCK_TITLE_COUNT_TEXT", new Object[] { MAX_SYSTEMS_SHOWN, elementCount });
        }
        else
        {
            title = bundle.getString("ENTERPRISE_SYSTEM_VIEWBLOCK_TITLE_TEXT");
        }

        final String vbTitle = title;
        
        // The title is worked out now but applied later on the Swing event queue. Nothing is set
        // until a view block has been injected.
        if(null != _systemsVB)
        {
            // add work to swing to initialize component instead of changing title immediately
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
     * Method to insert the viewBlock from XML
     * 
     * @param viewBlock
     *            - the view block to set
     */
    @FxXmlReferenceInsert
    public void setENTERPRISE_SYSTEMS_VIEWBLOCK(FxViewBlockPane viewBlock)
    {
        _systemsVB = viewBlock;
    }
    
    /**
     * Overrite to update the view block as you add.
     */
    @Override
    synchronized protected void addScope(IFxScope scope, boolean first)
    {
        super.addScope(scope, first);
        // Reads the row count after the superclass change, so the title shows the new total.
        this.setVBTitle(this.getActualModel().getRowCount());
    }
    
    /**
     * Overrite to update the view block as you delete.
     */
    @Override
    synchronized protected void deleteScope(IFxScope scope)
    {
        super.deleteScope(scope);
        // Reads the row count after removal, so the title shows the reduced total.
        this.setVBTitle(this.getActualModel().getRowCount());
    }

    @Override
    protected void updateScopeStatus(IFxScope updatedScope)
    {
        // Scopes without a row are ignored, and only the status column is refreshed.
        FxTableRow aRow = this.getRow(this.getWrappedActionObj(updatedScope));
        if (null != aRow)
            super.updateScopeStatusColumn(updatedScope, aRow, SCOPE_STATUS_COL);
    }

    /**
     * Overridden to set the display unit type column.
     */
    @Override
    protected void setColumnClassType(FxTableRow row, Class<?> nameCellClassType, Class<?> statusCellClassType)
    {
        // now require the status to be visible otherwise label
        row.setClassTypes(new Class[] { nameCellClassType, FxLabel.class, statusCellClassType, FxLabel.class });
    }
    
    /**
     * This class implements a custom table filter that hides the rows
     * beyond the maximum number of systems shown.
     */
    public static class FxSystemSeverityFilter extends FxTableFilter
    {
        public FxSystemSeverityFilter(Node node) throws Exception
        {
            super(node);
        }

        public boolean isValueFiltered(Object value)
        {
            boolean result = false;

            int column = this.getColumnIndex();

            int row = this.getRowIndex();

            // Hides rows at index MAX_SYSTEMS_SHOWN and above, tested on column 0 only. With a
            // limit of 10, rows 0 to 9 stay visible.
            if (column == 0 && row > (MAX_SYSTEMS_SHOWN - 1))
            {
                return true;
            }
            return result;
        }
    }
    
    public static class FxSystemTable extends FxDefaultTable
    {
        public FxSystemTable(Node node) throws Exception
        {
            super(node);
            // Sorting is disabled, so rows keep the model's order.
            setSortingEnabled(false);
        }

        @Override
        public void initialize()
        {
            int preferredColWidth = 140;
            getColumnModel().getColumn(0).setPreferredWidth(preferredColWidth);
            getColumnModel().getColumn(1).setPreferredWidth(preferredColWidth);
            super.initialize();
        }        
        
        /**
         * For overall status column, include the resource status if available.
         * For name, include the full name of the scope.
         */
        @Override
        protected String getCellToolTip(int row, int col, JComponent renderer)
        {
            String tip =null;
            // Columns are matched by header name rather than by index.
            if (getModel().getColumnName(2).equals(getColumnName(col)))
            {
                // The mode is switched to TRUNCATED only for this lookup, then restored.
                CELL_TOOLTIP_MODE currentMode = getToolTipMode();
                setToolTipMode(CELL_TOOLTIP_MODE.TRUNCATED);
                tip = super.getCellToolTip(row, col, renderer);
                setToolTipMode(currentMode);
            }
            else if (getModel().getColumnName(0).equals(getColumnName(col)))
            {
                // For the name column the tip comes from the scope's display builder. It is null
                // when the row's data object is not an FxScopeAction.
                CELL_TOOLTIP_MODE currentMode = getToolTipMode();
                setToolTipMode(CELL_TOOLTIP_MODE.TRUNCATED_AND_RENDERER);
                FxTableRow aRow = (FxTableRow) getRowAt(row);
                // ok now we know it is the system table
                // so the action object is the display object
                if (aRow.getDataObject() != null && aRow.getDataObject() instanceof FxScopeAction)
                {
                    IFxScope aScope = ((FxScopeAction) aRow.getDataObject()).getScope();
                    if (aScope != null && aScope.getDisplayBuilder() != null)
                    {
                        tip = aScope.getDisplayBuilder().getToolTip();
                    }
                }
                setToolTipMode(currentMode);
            }
            else
            {
                tip = super.getCellToolTip(row, col, renderer);
            }
            
            return tip;
        }
        
    }

}
