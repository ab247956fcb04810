/*
 * Supplies the dashboard alerts view block with a four-column table of severity, originating
 * system, description and date. The superclass loads the alert rows; this class shapes each row
 * and keeps the view block title showing how many alerts exist. The title is refreshed after every
 * loadData, after alert post-processing, and on initialize, with the last two queued on the EDT.
 * MAX_ALERTS_SHOWN is static and shared by every instance and by FxAlertSeverityFilter, which
 * hides the rows beyond it.
 */
package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.xml.FxXmlReferenceInsert;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxFilterableTableModel;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.services.alertservice.FxAlertViewBlockPane;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.alertservice.IFxAlertService;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.grid.IFilterableTableModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Node;

public final class FxAlertsViewBlockTableModel extends FxAlertTableModel 
{
	
	/**
	 * Overwritten by every constructor from the runtime property, with the current value as
	 * fallback, so the most recently built model sets the limit for all.
	 */
	private static int MAX_ALERTS_SHOWN = 10;
	
	/**
	 * One shared handler serves the system link of every row.
	 */
	protected static FxNavigateToAlertsForSystemAction _handler = new FxNavigateToAlertsForSystemAction();
	
	/**
	 * Injected through setENTERPRISE_ALERTS_VIEWBLOCK; until it is set, title updates compute the
	 * text but do not apply it.
	 */
	private FxAlertViewBlockPane _alertsVB = null;
	
	private static final String _strAlertBundle = "com.emc.services.alertservice.resources.alerts"; 
	
	
	public FxAlertsViewBlockTableModel(Node node) throws Exception
	{
		super(node);
		
		setHeaders(getTableHeaders());
		setHeaderToolTip(getTableHeaderTooltips());
		
		IFxRuntimePropertiesService runtimePropertiesService = 
			(IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");
		
		MAX_ALERTS_SHOWN = runtimePropertiesService.getRuntimeProperty("MAX_ALERT_SHOWS_DASHBOARD_ALERTVB", MAX_ALERTS_SHOWN);
	}
	
    private IFxDisplayable[] getTableHeaders()
    {
    	FxResourceDisplayBuilder severityHeader = new FxResourceDisplayBuilder("SEVERITY", "com.emc.services.enterprisesectionservice.resources.enterprisesection", 4L);
    	FxResourceDisplayBuilder originatingSystemHeader = new FxResourceDisplayBuilder("originatingSystem", "com.emc.services.enterprisesectionservice.resources.enterprisesection", 4L);
    	FxResourceDisplayBuilder descriptionHeader = new FxResourceDisplayBuilder("description", "com.emc.services.enterprisesectionservice.resources.enterprisesection", 4L);
    	FxResourceDisplayBuilder dateTimeHeader = new FxResourceDisplayBuilder("TIMEDATE", "com.emc.services.enterprisesectionservice.resources.enterprisesection", 4L);

    	
    	return (new IFxDisplayable[] {
    			severityHeader,  
    			originatingSystemHeader,
    			descriptionHeader, 
    			dateTimeHeader });
    }
    
    private IFxDisplayable[] getTableHeaderTooltips()
    {
    	// Uses the same resource keys as the headers and differs only in the last display
    	// argument.
    	FxResourceDisplayBuilder severityHeader = new FxResourceDisplayBuilder("SEVERITY", "com.emc.services.enterprisesectionservice.resources.enterprisesection", 2L);
    	FxResourceDisplayBuilder originatingSystemHeader = new FxResourceDisplayBuilder("originatingSystem", "com.emc.services.enterprisesectionservice.resources.enterprisesection", 2L);
    	FxResourceDisplayBuilder descriptionHeader = new FxResourceDisplayBuilder("description", "com.emc.services.enterprisesectionservice.resources.enterprisesection", 2L);
    	FxResourceDisplayBuilder dateTimeHeader = new FxResourceDisplayBuilder("TIMEDATE", "com.emc.services.enterprisesectionservice.resources.enterprisesection", 2L);

    	
    	return (new IFxDisplayable[] {
    			severityHeader,  
    			originatingSystemHeader,
    			descriptionHeader, 
    			dateTimeHeader });
    }	

	public void initialize()
	{
	    super.initialize();
	    // The flag is set only after the base initialization finishes, and then a title refresh is
	    // queued on the EDT.
	    _isInitialized = true;
        getThreadService().runInEDT(new updateAlertCountWorker());
	}
	
	public void unInitialize()
	{
	    super.unInitialize();	 
	}
	
	@FxXmlReferenceInsert
	public synchronized void setENTERPRISE_ALERTS_VIEWBLOCK(FxAlertViewBlockPane alertVB)
	{
	    _alertsVB = alertVB;
	}
	
	@Override
	protected List<FxTableRow> loadData() 
	{	    
 	    // Refreshes the title after each load, on whichever thread calls loadData.
 	    List<FxTableRow> rowsList = super.loadData();
 	    
 	    updateAlertsCounts();
	    
	    return rowsList;
	}

	
	@Override
	protected FxTableRow getAlertRow(IFxAlert alert) 
	{
		//order is severity, system, description, date
		Object[] rowValues = getAlertValues(alert);
		FxTableRow row = new FxTableRow( rowValues, getWrappedActionObj(alert));
		
		// When the system value is an action, that column is declared as a link so it renders as
		// clickable text.
		if (rowValues[1] instanceof FxActionInformation)
		{
			row.setClassTypes(new Class[]{
		    		FxLabel.class,
		    		FxLink.class,
		    		FxLabel.class});
		}
		
		return row;
	}
	
	@Override
	protected void alertMsgsPostProc() 
	{
		super.alertMsgsPostProc();		
		
		getThreadService().runInEDT(new updateAlertCountWorker());
	}

	@Override
	public Class<?> getColumnClass(int columnIndex)
	{
		// Column 3 holds Date objects built in getAlertValues, so it reports Date for sorting and
		// rendering.
		if (columnIndex == 3)
		{
			return Date.class;
		}
		
		return super.getColumnClass(columnIndex);
	}
		
	@Override
	protected Object[] getAlertValues(IFxAlert alert)
	{
	    Object[] vals = null;
           
		String description = "";
		// If the description cannot be read, the cell shows an empty string instead of failing the
		// whole row.
		try {
			description = alert.getDescription();
		} catch (Exception e) {			
		}
		
		// get system name
		String systemName = alert.getOriginatingSystemName();
		
    	FxActionInformation actionInfo = null;
    	
    	// The system column is shown as a link only when the alert has a scope
    	if (alert.getAlertScope() != null)
    	{
    		FxDefaultDisplayBuilder model = new FxDefaultDisplayBuilder(systemName);
    		actionInfo = new FxActionInformation(model, FxAlertsViewBlockTableModel._handler);
    	}
        
        String label = alert.getSeverity().getResourceKey();
        // Wraps the severity with the alert resource bundle and level so the severity cell can be
        // localized and ordered by level.
        IFxAlert.FxSeverityLevel alertSevLevel = new IFxAlert.FxSeverityLevel(label, "com.emc.services.alertservice.resources.alerts", -1L, alert.getSeverity().getLevel(), alert);
        
				
		vals = new Object[] {		
				alertSevLevel,
				(actionInfo != null) ? actionInfo : systemName,
				description,
				new Date(alert.getDateTime())
			};
		return vals;
			
	}
	
	   /**
     * Updates the number of alerts for enterprise 'Alerts' section.
     */
    private void updateAlertsCounts( )
    {
        int allAlerts = 0; 
        
        IFxAlertService alertSvc = getAlertService();
        if (alertSvc != null)
        {
            allAlerts = alertSvc.getAlertCount();
            
            FxResourceBundle bundle = FxResourceBundle.getBundle(
                    "com.emc.services.enterprisesectionservice.resources.enterprisesection");
            String title = null;
            
            // With a limit of 10 and 25 alerts, the title is formatted with {10, 25}; with 10 or
            // fewer alerts, the plain title is used.
            if (allAlerts > MAX_ALERTS_SHOWN)
            {
                title = bundle.getFormattedString(
                    "ENTERPRISE_ALERTS_VIEWBLOCK_TITLE_COUNT_TEXT", 
                    new Object[]{MAX_ALERTS_SHOWN, allAlerts});
            } else {
                title = bundle.getString(
                    "ENTERPRISE_ALERTS_VIEWBLOCK_TITLE_TEXT"
                	);
            }            	           
            
            if (_alertsVB != null)
            {
            	_alertsVB.setTitle(title);
            }
        }        
    }
    
    /**
     * Lets title updates be queued on the EDT through the thread service.
     */
    private class updateAlertCountWorker implements Runnable
    {
        public void run()
        {
            updateAlertsCounts( );
        }
    }


    public static class FxAlertSeverityFilter extends FxTableFilter
    {
        public FxAlertSeverityFilter(Node xml) throws Exception {
            super(xml);
        }
        
        @Override
	    public boolean isValueFiltered(Object value) 
	    {
	    	boolean filtered = false;
	    	
	    	// Only column 0 is tested, and rows from index MAX_ALERTS_SHOWN onward are filtered;
	    	// with a limit of 10, rows 0 to 9 stay visible.
	    	if (this.getColumnIndex() == 0 && getRowIndex() > MAX_ALERTS_SHOWN - 1) {
	    		filtered = true;
	    	}
	    	return filtered;
	    }
    }
    
    /**
     * Keeps the user's filters across an uninitialize and initialize cycle by copying them out and
     * adding them back.
     */
    public static class FxAlertFilterModel extends FxFilterableTableModel
    {
    	private List<IFilterableTableModel.FilterItem> _filters;
        
        public FxAlertFilterModel(IFxTableModel tableModel)
        {
            super(tableModel);
        }
        
        public FxAlertFilterModel(Node node) throws Exception
        {
            super(node);
        }
        
        @Override
        public void initialize()
        {          	
            // If no filter has been set and there are filters saved
            // at the last uninitialize, restore them.
            if(!hasFilter())
            {
	            // Saved filters are restored only when none is active, so filters set since then
	            // are not overwritten.
	            if (_filters != null)
	            {
	                for (IFilterableTableModel.FilterItem filterItem : _filters)
	                    addFilter(filterItem);
	                
	                // Marks the restored filters as applied before the base initialize runs.
	                setFiltersApplied(true);
	            }	
            } 
            
            super.initialize(); 
        }
        
        @Override
        public void unInitialize()
        {
            
            // Saves off the filter items for the next time around.
            //
            _filters = new ArrayList<IFilterableTableModel.FilterItem>(getFilterItems());
                                    
            super.unInitialize();
        }
    }
   
    public static class FxAlertViewBlockTable extends FxDefaultTable
    {
    	public FxAlertViewBlockTable(Node node) throws Exception
    	{
    		super(node);
    		// Sorting is disabled so the rows keep the model order, which the row-index filter
    		// relies on to hide all but the first rows.
    		setSortingEnabled(false);
    	}
    }
	
}
