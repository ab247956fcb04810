package com.emc.navisphere.sections.replicas.summary;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.xml.FxXmlReferenceInsert;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.chartingpanel.FxPieChartDataModel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.guitoolkit.viewblock.IFxViewBlockActionListener;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchQueryRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.QueryRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.query.IQueryResult;
import com.emc.navisphere.common.ActionToolTip;
import com.emc.navisphere.common.chart.INaviChartModel;
import com.emc.navisphere.common.chart.NaviChartSubscriber;
import com.emc.navisphere.gui.core.utilities.Format.CoreDecimalFormat;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.persistenceservice.IFxPersistable;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxCoreDecimalFormat;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.text.MessageFormat;

import org.w3c.dom.Node;

/**
 * Pie chart model for Reserved LUN Pool usage with two slices, used and unused. The slices show
 * either LUN counts or capacity in GB, and the chosen view is kept through IFxPersistable.
 */
public class RLPUsagePieChartModel extends FxPieChartDataModel implements INaviChartModel, IFxViewBlockActionListener,
		IFxPersistable {

	// private fields for keeping track of the current state of the view block menu option

	private final String TOOL_MENU_PERSISTENCE_KEY = "ClariionReplicasSummary_RLPViewBlock_Menu";
	/**
	 * Matches the two slice indices and the length of _strPieSliceTypes.
	 */
	private final int NUM_PIE_SLICES = 2;
	
	// Index of the "Used" pie slice
	protected static final int USED_INDEX = 0;

	// Index of the "Unused" pie slice
	protected static final int UNUSED_INDEX = 1;

	// Keys identifying the pie slices, in slice order
	protected static final String[] _strPieSliceTypes = new String[]
	{"used", "unused"};
	
	/**
	 * These action command strings are what _mapActionType accepts from the title menu.
	 */
	private static final String COUNT = "count";
	private static final String CAPACITY = "capacity";
	private final int COUNT_VIEWTYPE_INDEX = 0;
	private final int CAPACITY_VIEWTYPE_INDEX = 1;

	/**
	 * The values here are what gets persisted, and they are indexed by the *_VIEWTYPE_INDEX
	 * constants.
	 */
	private final String[] _strViewTypes = new String[] {"countViewType", "capacityViewType"};
	
	/**
	 * Starts on count. _initializeViewType switches to capacity only when that option was
	 * persisted.
	 */
	private int _currentViewType = COUNT_VIEWTYPE_INDEX;
	
	private String _persistedMenuOption = null;
	private FxViewBlockPane _viewBlockPane = null;
	FxLink _emptyRLPLink = null;
	
	/**
	 * Stays true until setPieChartValues has run, so the panel shows the link instead of an empty
	 * chart.
	 */
	private boolean _hideChart = true;
	private BatchQueryRequest _RLPUsageQuery = null;
	private FxResourceBundle _rscBundle = null;
	
	private IFxActionHandler	_handler;

	private NaviChartSubscriber _naviDialogListeneronChartModel = null;
	
	public RLPUsagePieChartModel(Node node) throws Exception {
		super(node);
	}
	
    public void initialize() {
        if (_rscBundle == null) {
            _rscBundle = FxResourceBundle
                    .getBundle("com.emc.navisphere.sections.replicas.resources.ReplicaSummary");
        }

        if (_viewBlockPane != null) {
        	_viewBlockPane.setTitle(_rscBundle.getString("REPLICAS_RLP_USAGE_TITLE_TEXT"));
        }
		
		// Colors of the used and unused pie slices
		setCustomColors( new int[] {12879763, 13032959 });

		// Hide the view block until we have valid data 
		if (_viewBlockPane != null) {
			_viewBlockPane.setVisible(false);			
		}
		
		/*
		 * get the message service and subscribe the chart subscriber to
		 * dialog and wizard messages
		 */
		IFxMessageService msgService = (IFxMessageService) FxServiceFactory
				.getService("MessageService");
		
		// Subscribes only when the service is found. unInitialize unsubscribes with the same
		// subscriber object.
		if (msgService != null) {
			_naviDialogListeneronChartModel = new NaviChartSubscriber(this);
			msgService.subscribe("NaviDialogOrWizard", _naviDialogListeneronChartModel);
		}
		
		super.initialize();
	}
	
	public void unInitialize() {
		
		setCustomColors(null);
		setLegendLabels(null);
		setToolTipValues(null);
		setChartDataValues(null);
		setDataValueUnits(null);
		
		_persistedMenuOption = null;
		_RLPUsageQuery = null;
		_rscBundle = null;
		_handler = null;
		
		// unsubscribe the chart subscriber from the MessageService
		if (_naviDialogListeneronChartModel != null) {
			IFxMessageService msgService = (IFxMessageService) FxServiceFactory
					.getService("MessageService");
			
			// The reference is cleared only after it has been unsubscribed. If the service is
			// missing it is kept.
			if (msgService != null) {
				msgService.unSubscribe(_naviDialogListeneronChartModel);
				_naviDialogListeneronChartModel = null;
			}
		}
		
		super.unInitialize();
	}
	
	public double[] loadData() {
			    
		long start_time = 0L;
		INaviObject scope;
        JEV_SPSubsystem ss;
        IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(RLPUsagePieChartModel.class.getName());

		// start_time stays 0 when the timer level is off, but logger.timer is still called below.
		if (logger.isLoggable(FxCoreLevel.TIMER))
		    start_time = System.currentTimeMillis();

		// Get the selected subsystem to query
		scope = NaviScope.getSelectedSubsystemScope();
	
		// With no selected subsystem, no new query is sent and _RLPUsageQuery keeps its previous
		// batch, or null before the first load.
		if( scope != null ) {
			ss = JEV_SPSubsystemFactory.Create( scope );
			if( ss != null ) {				
				_RLPUsageQuery = _createQueries(ss);
				_RLPUsageQuery.send();					
			}
		}
		
		// Must run before setPieChartValues so a persisted capacity option selects the capacity
		// properties.
		_initializeViewType();
		
		double[] values = setPieChartValues();

		// The pane was hidden in initialize and is shown only once the values have been set.
		notifyListeners();
		if (_viewBlockPane != null) {
			_viewBlockPane.setVisible(true);			
		}
		
		logger.timer("*** Loaded RLPPieChartModel Data", start_time);	
		
		return values;
	}
	
	@FxXmlReferenceInsert
	public void setREPLICAS_RLP_VIEWBLOCK(FxViewBlockPane pane) {
		_viewBlockPane = null;		
		_viewBlockPane = pane;
	}
	
	/**
	 * Called when a button is pushed in the View Block title area.  Updates the model
	 * based on the event and then notifies any listeners so that they can re-render
	 * themselves based on the event.
	 */	
	public void titleButtonPushed(ActionEvent event) {
	
		// Unknown or null commands map to -1 and leave the current view unchanged.
		int newViewType = _mapActionType(event.getActionCommand());
		
		if (newViewType >= 0) {
			_currentViewType = newViewType;
			// Kept in sync because _initializeViewType, on the next loadData, only ever switches
			// to capacity. Without this, a later reload would bring capacity back after the user
			// picked count.
			_persistedMenuOption = _strViewTypes[_currentViewType];
			// We need to update our values before we notify listeners
			setPieChartValues();
			super.notifyListeners();
		}
	}
	
	/**
	 * Map the actionCommand in the event to COUNT_VIEWTYPE_INDEX or
	 * CAPACITY_VIEWTYPE_INDEX. Return -1 if unknown.
	 */
	private int _mapActionType(String actionCommand)  {
		
		if ((actionCommand != null) && (actionCommand.equals(COUNT))) {
			return COUNT_VIEWTYPE_INDEX;
		} else if ((actionCommand != null) && (actionCommand.equals(CAPACITY))) {
			return CAPACITY_VIEWTYPE_INDEX;
		}
		
		return -1;
	}

	/**
	 * Creates the query for getting the data to be displayed by the model.  It
	 * queries the Used and Unused Reserved LUN Pool data and queries the appropriate properties for
	 * each, in two queries.
	 */
	
	private BatchQueryRequest _createQueries(JEV_SPSubsystem ss) {
	
		INaviInstanceName instanceName = null;
		
		BatchQueryRequest batch = new BatchQueryRequest();
		try {
			// On failure the error is logged and both requests are still built with a null
			// instance name.
			instanceName = ss.getInstanceName();
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "RLPUsagePieChartModel._createQueries: " + e);
		}
		
	    String   strSessionQuerySelect;
	    
	    // Used Reserved LUN Pool Count and Capacity	
	    strSessionQuerySelect = _rscBundle.getString("REPLICAS_RLP_USAGE_USED_COUNT_CAPACITY_QUERY_SELECT");
		// _parseRLPData matches results by property name, so the order of these requests does not
		// decide the slice.
		batch.addRequest(new QueryRequest(instanceName, strSessionQuerySelect));
		
	    // UnUsed Reserved LUN Pool Count and Capacity
	    strSessionQuerySelect = _rscBundle.getString("REPLICAS_RLP_USAGE_UNUSED_COUNT_CAPACITY_QUERY_SELECT");
		batch.addRequest(new QueryRequest(instanceName, strSessionQuerySelect));

		return batch;
	}
	
	/**
	 * Takes the query result and makes sure the model's values get appropriately
	 * set.  It also sets the legend labels, tool tip texts and units
	 * for the pie display.
	 */
	
	private double[] setPieChartValues() {
		
		double[]	chartValues = null;
		String[]	tipText = null;
		String[]	legendText = null;
		String		unitText = null;
		
		// Values come first because the tooltips format them.
		chartValues = _parseRLPData(_currentViewType);
		tipText = _getToolTipText(_currentViewType, chartValues);
		legendText = _getLegendText(_currentViewType);
		unitText = _getUnitText(_currentViewType);
		setLegendLabels(legendText);
		// The slice keys are the same strings that PieSliceActionHandler compares to pick the
		// target tab.
		setToolTipValues(new Object[] {new ActionToolTip(tipText[USED_INDEX], 
									_strPieSliceTypes[USED_INDEX]),
				new ActionToolTip(tipText[UNUSED_INDEX], 
						_strPieSliceTypes[UNUSED_INDEX])});
		setChartDataValues(chartValues);	
		
		// When both values are zero, the chart is hidden

		if ((chartValues[0] == 0.0) && (chartValues[1] == 0.0)) {
			_hideChart = true;
		} else {
			_hideChart = false;
		}
		setDataValueUnits(unitText);
		
		return chartValues;
	}

	/**
	 * Returns true when both the used and the unused reserved LUN pool values
	 * are zero, so that the panel shows other information instead of the chart
	 */
	
	public boolean shouldHidePieChart() {
		return _hideChart;
	}
	

	/** 
	 * Take the query results and go through them, retrieving the appropriate
	 * property values and placing them in the correct place in an array whose
	 * indexes match the order of the pie slices.   
	 */
	
	double[] _parseRLPData(int typeIndex) {
		// Any property that is missing, unreadable or for the other view leaves its slice at 0.
		// Both at 0 hides the chart.
		double[] readings = new double[] {0.0, 0.0};
		String    strPropName;
		INaviValue    propvalue;
		IQueryResult[][]  rawquery;
		// Keeps at most two decimals. Values are formatted and parsed back, so a capacity under
		// 0.005 GB becomes 0.
		FxCoreDecimalFormat dec_fmt = new FxCoreDecimalFormat("#####.##");
		
		
		if (_RLPUsageQuery != null) {
			rawquery = _RLPUsageQuery.getQueryResponse();
			if (rawquery != null && rawquery.length > 0) {
				for (int i = 0; i < rawquery.length; i++) {
					if (rawquery[i] != null && rawquery[i].length > 0) {	
						// Only the first row of each query result is read.
						INaviProperty[] props = rawquery[i][0].getProperties();
						if (props != null && props.length > 0) {
							for (int j = 0; j < props.length; j++) {
								strPropName = props[j].getName();
								propvalue   = props[j].getValue();
								
								try {   
									if (strPropName != null) {
										// Only the properties for the requested view are read, and
										// the rest are ignored.
										if ( (strPropName.equals("USED_LU_COUNT")) && typeIndex == COUNT_VIEWTYPE_INDEX) {
											readings[USED_INDEX] = propvalue.getAsUInt();
										} else if ((strPropName.equals("USED_LU_CAPACITY")) && typeIndex == CAPACITY_VIEWTYPE_INDEX) {
											// blocks of 512 bytes converted to GB
											readings[USED_INDEX] = Double.parseDouble(dec_fmt.format(
													(propvalue.getAsUInt64() * 512.0) / 0x40000000));
										} else if ((strPropName.equals("UNUSED_LU_COUNT")) && typeIndex == COUNT_VIEWTYPE_INDEX) {
											readings[UNUSED_INDEX] = propvalue.getAsUInt();
										} else if ((strPropName.equals("UNUSED_LU_CAPACITY_GB")) && typeIndex == CAPACITY_VIEWTYPE_INDEX) {
											//  UNUSED_LU_CAPACITY_GB is already in GB
											readings[UNUSED_INDEX] = Double.parseDouble(dec_fmt.format(propvalue.getAsDouble()));
										}
									}					  	 	
								} catch (Exception e) {
									// A failure affects only this property. The loop goes on, and
									// the slice keeps its earlier value.
									FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "RLPUsagePieChartModel._parseRLPData: " + e);
								}
							}
						}
					}
				}
			}	
		} else  {
			// Zeros are returned here, which hides the chart.
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, 
					"RLPUsagePieChartModel._parseRLPData: Reserved LUN Pool view block query returned null.");	
		}
		
		return readings; 
	}

	/**
	 * Any index other than count is treated as capacity, and the same holds in _getToolTipText and
	 * _getLegendText.
	 */
	String _getUnitText(int viewType) {		
		if (viewType == COUNT_VIEWTYPE_INDEX) {
			return _rscBundle.getString("REPLICAS_RLP_USAGE_COUNT_UNITS_TEXT");
		} else {
			return _rscBundle.getString("REPLICAS_RLP_USAGE_CAPACITY_UNITS_TEXT");			
		}
	}
	
	String[] _getToolTipText(int viewType, double[] stats) {
		// Indexed by USED_INDEX and UNUSED_INDEX.
		String[] text = new String[2];
		
		if (viewType == COUNT_VIEWTYPE_INDEX) {
			String toolTipFormat = _rscBundle.getString("REPLICAS_RLP_USAGE_USED_COUNT_TOOLTIP_FORMAT");
			// Counts are cast to int for the message, so any fraction is dropped.
			text[USED_INDEX] = new MessageFormat(toolTipFormat).
			format(new Object[] {new Integer((int)stats[USED_INDEX])});

			toolTipFormat = _rscBundle.getString("REPLICAS_RLP_USAGE_UNUSED_COUNT_TOOLTIP_FORMAT");
			text[UNUSED_INDEX] = new MessageFormat(toolTipFormat).
			format(new Object[] {new Integer((int)stats[UNUSED_INDEX])});
		} else {
			String toolTipFormat = _rscBundle.getString("REPLICAS_RLP_USAGE_USED_CAPACITY_TOOLTIP_FORMAT");
			text[USED_INDEX] = new MessageFormat(toolTipFormat).
			format(new Object[] {new Double(stats[USED_INDEX])});

			toolTipFormat = _rscBundle.getString("REPLICAS_RLP_USAGE_UNUSED_CAPACITY_TOOLTIP_FORMAT");
			text[UNUSED_INDEX] = new MessageFormat(toolTipFormat).
			format(new Object[] {new Double(stats[UNUSED_INDEX])});
		}
		
		return text;
	}
	
	String[] _getLegendText(int viewType) {
		
		String[] legend = new String[2];
		
		if (viewType == COUNT_VIEWTYPE_INDEX) {
			legend[USED_INDEX] = _rscBundle.getString("REPLICAS_RLP_USAGE_USED_COUNT_LEGEND_TEXT");
			legend[UNUSED_INDEX] = _rscBundle.getString("REPLICAS_RLP_USAGE_UNUSED_COUNT_LEGEND_TEXT");
		} else {
			legend[USED_INDEX] = _rscBundle.getString("REPLICAS_RLP_USAGE_USED_CAPACITY_LEGEND_TEXT");
			legend[UNUSED_INDEX] = _rscBundle.getString("REPLICAS_RLP_USAGE_UNUSED_CAPACITY_LEGEND_TEXT");
		}
		return legend;
	}
	
    /**
     * Never resets to count. A count choice relies on _currentViewType already holding it.
     */
    private void _initializeViewType() {
    
        // Set the title for the panel
        if (_viewBlockPane != null) {
        	_viewBlockPane.setTitle(_rscBundle
                .getString("REPLICAS_RLP_USAGE_TITLE_TEXT"));
        }
       
        // Restore the capacity view if that option was persisted
        if (_persistedMenuOption != null
        		&& _persistedMenuOption.length() > 0
                && _persistedMenuOption.equals(_strViewTypes[CAPACITY_VIEWTYPE_INDEX])) {
        	_currentViewType = CAPACITY_VIEWTYPE_INDEX;
        } 
    }
    
    

	protected double convertToGB(long capacityBlocks) {
        double  dGB = 0.0;
        dGB = CoreDecimalFormat.convertCapacity(capacityBlocks,
        CoreDecimalFormat.UNIT.UNIT_BLOCK, CoreDecimalFormat.UNIT.UNIT_GIGABYTE);
        return dGB;
    }

    /**
     * IFxPersistable related APIs here
     */
	
	/**
	 * Implementation of getIsSelfPersistance().
	 *
	 * @return boolean always false.
	 */
	public boolean getIsSelfPersistance() {
	    return false;
	}
	
	/**
	 * Implementation of getSettings(). Returns the settings of this model,
	 * holding the current view type.
	 *
	 * @return Serializable  Object specific to the settings associated to this
	 *         pie model.
	 */
	public Serializable getSettings() {
		
	    PersistMenuOptionSettings settings = new PersistMenuOptionSettings();
	    // Saves the view now shown, not _persistedMenuOption.
	    settings.setMenuOptionType(_strViewTypes[_currentViewType]);
	    return settings;
	}
	
	public boolean setSettings(Serializable settings) {
    	boolean fRet = false;
        // Settings of another type are ignored and false is returned, but the data is still
        // reloaded.
        if(settings != null && settings instanceof PersistMenuOptionSettings) {
            _persistedMenuOption = ((PersistMenuOptionSettings)settings).getMenuOptionType();
    		fRet = true;    		
    	}
        // Reloads so the restored option goes through _initializeViewType and is applied to the
        // values.
        loadData();
        notifyListeners();
    	return fRet;
	}
	
    /**
	 * Implementation of getPersistenceKey. Returns a unique key associated to
	 * these settings.
	 *
	 * @return String Key used to associate persistence settings to this
	 * 	model.
	 */
	public String getPersistenceKey() {
		return(TOOL_MENU_PERSISTENCE_KEY);
	}
	
	/**
     * Holds the persisted menu option
     */

	protected static final class PersistMenuOptionSettings implements Serializable {
		
		/**
		 * Null means nothing was chosen, so the model falls back to the count view.
		 */
		private String _strMenuOption = null;
		
        public void setMenuOptionType(String strMenuOption) {
            _strMenuOption = strMenuOption;
        }

        public String getMenuOptionType() {
            return _strMenuOption;
        }
    }
    
    /*
     * 
     * Pie slice action handler
     * 
     */
    public static class PieSliceActionHandler extends FxDefaultActionHandler {
     	 
     	 public PieSliceActionHandler() {
     	 }
     	 
     	 public PieSliceActionHandler(Node element) throws Exception {
                 super (element);
     	 }
                          
         public int getDisplayEffectMask(IFxActionSource[] sourceArray) {
                return 3;
         }
 	
         public void performAction(IFxActionSource[] sourceArray) {
     		IFxScopeService svcScope = (IFxScopeService) FxServiceFactory.getService("ScopeService");
     		// Navigation path: scope id, section, page, tab.
     		String[] _strSummaryNavInfo = new String[4];
     		_strSummaryNavInfo[0] =  svcScope.getCurrentScope().getScopeUniqueID();

     		if (svcScope.getCurrentScope() instanceof IMergedScope) {
    			_strSummaryNavInfo[1] = "DATA_PROTECTION";
    		} else {
    			_strSummaryNavInfo[1] = "DATA_PROTECTION";
    		}
     	
     		_strSummaryNavInfo[2] =  "RESERVED_LUN_POOL";
     		 
     		// Stays empty only when the first source is null.
     		_strSummaryNavInfo[3] = "";
     		 
     		 /*
     		  *  If the unused slice is the source, navigate to the free
     		  *  Reserved LUN Pool tab, otherwise to the allocated one
     		  */
     		 
     		 if (sourceArray != null && sourceArray.length > 0) {
     			 if (sourceArray[0] != null) {
     				// Any key other than "unused" leads to the allocated tab.
     				if (sourceArray[0].getKey().equals(_strPieSliceTypes[UNUSED_INDEX])) {
     					 _strSummaryNavInfo[3] = "TAB_FREE_RLP";     					
     				} else {
     					_strSummaryNavInfo[3] = "TAB_ALLOCATED_RLP";
     				}
     			}
     			
     			FxNavigationInformation over_there = new FxNavigationInformation(_strSummaryNavInfo);
     			FxNavigationInformation.requestCurrentSelection(over_there);
     		}
         }
     }
     
     /**
 	 * ActionSource class to identify the different slices of the pie chart.
 	 * 
 	 */
 	protected class pieSliceActionSource implements IFxActionSource {
 		private String _toolTip;
 		private String _key;
 
 		public pieSliceActionSource(String toolTip, String key) {
 			_toolTip = toolTip;
 			_key = key;
 		}
 
 		public String getKey() {
 			return _key;
 		}
 
 		public String toString() {
 			return _toolTip;
 		}
 	}

     
}
