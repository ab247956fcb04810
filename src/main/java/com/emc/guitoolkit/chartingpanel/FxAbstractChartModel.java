package com.emc.guitoolkit.chartingpanel;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Node;

/**
 * This abstract class models data to be used with the FxAbstractChartPanel.
 */
public abstract class FxAbstractChartModel<DataValueType, ToolTipType> implements IFxLoader {

	/**
	 * The array of custom colors.
	 */
	private int[] _colorsArray = null;

	/**
	 * The title for the chart.
	 */
	private String _title = null;

	/**
	 * The labels used in the Legend. The position of the labels in the array
	 * corresponds to the position of the data values in each of the datasets.
	 */
	private String[] _legends = null;

	/**
	 * The units used for the data values, example (MB, Seconds)
	 */
	private String _dataValueUnits = null;

	/**
	 * An object the represents the data values for the chart.
	 */
	private DataValueType _chartDataValues = null;

	/**
	 * An object the represents tool tip values for the chart.
	 */
	private ToolTipType _toolTipValue = null;

	/**
	 * SwingWorker handling loading data asynchronously;
	 * 
	 */
	private MyWorker _initSwingWorker = null;

	/**
	 * List of all the registered data loaders.
	 */
	private List<IFxLoader> _loaderList = new ArrayList<IFxLoader>();

	/**
	 * current state
	 */
	private LOADING_STATE _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;

	/**
	 * When false, initialize() starts no load and the loaders hear nothing until refresh() or
	 * notifyListeners() is called. Defaults to true, also when built from XML without a loadRows
	 * attribute.
	 */
	private boolean _bLoadDataOnInitialize = true;
	
	/**
	 * sync obj for synchronizedObj
	 */
	private Object _syncInitSwingWorker = new Object();

	/**
	 * Only stores the value; loaders are not notified. Pair it with notifyListeners() when data is
	 * set directly rather than through loadData().
	 */
	public void setChartDataValues(DataValueType dataValue) {
		this._chartDataValues = dataValue;
	}

	public FxAbstractChartModel() {

	}

	/**
	 * Reads only the loadRows attribute, defaulting to true.
	 */
	public FxAbstractChartModel(Node modelNode) throws Exception {
		_bLoadDataOnInitialize = FxXMLLoader.getAttributeValueAsBoolean(
				modelNode, "loadRows", true);
	}

	public void setLoadDataOnInitialize(boolean bLoadData) {
		_bLoadDataOnInitialize = bLoadData;
	}

	public boolean getLoadDataOnInitialize() {
		return _bLoadDataOnInitialize;
	}

	/**
	 * Called by the chart panel prior to notifying the loaders because its time
	 * to load
	 */
	public void initialize() {
		if (_bLoadDataOnInitialize) {
			// Replacing the worker under the lock makes any earlier worker stale, so its done()
			// discards its result.
			synchronized (_syncInitSwingWorker) {
				_initSwingWorker = new MyWorker(this.getClass().toString());
			}
			_initSwingWorker.execute();
		}
	}

	/**
	 * This method should be implemented when loading data in this framework to
	 * make sure all the ToolKits components benefit from this feature.
	 */
	public DataValueType loadData() {
		// do nothing
		return null;
	}

	/**
	 * Called by the chart panel prior to removing itself from the parent panel.
	 */
	public void unInitialize() {

		// Dropping the reference makes a still-running worker's done() discard its result. Chart
		// data values are kept.
		synchronized (_syncInitSwingWorker) {
			if (_initSwingWorker != null) {
				_initSwingWorker = null;
			}
		}

		_dataValueUnits = null;
		// Back to NOT_APPLICABLE so the next LOADING_SYNC_DATA counts as a change and reaches the
		// loaders.
		_currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
	}

	/**
	 * @return array of custom colors
	 */
	public int[] getCustomColors() {
		return _colorsArray;
	}

	/**
	 * Set an array of custom colors. The number of colors should NEVER exceeds
	 * the maximum number of data groups.
	 * 
	 * @param colorsArray
	 */
	public void setCustomColors(int[] colorsArray) {
		_colorsArray = colorsArray;
	}

	/**
	 * @return title for the chart
	 */
	public String getTitle() {
		return _title;
	}

	/**
	 * Set a title for the chart.
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		_title = title;
	}

	/**
	 * @return labels that are used in the Legend
	 */
	public String[] getLegendLabels() {
		return _legends;
	}

	/**
	 * Set labels that are used in the Legend. The position of the labels in the
	 * array corresponds to the position of the data values in each of the
	 * datasets.
	 * 
	 * @param legendLabels
	 */
	public void setLegendLabels(String[] legendLabels) {
		_legends = legendLabels;
	}

	/**
	 * @return data value units
	 */
	public String getDataValueUnits() {
		return _dataValueUnits;
	}

	/**
	 * @param dataValueUnits
	 */
	public void setDataValueUnits(String dataValueUnits) {
		_dataValueUnits = dataValueUnits;
	}

	/**
	 * Tells the data model to notify all interested parties to load data from
	 * backend and update the chart accordingly.
	 */
	public void refresh() {
		// Starts a load even when loadRows is false; a worker still running from an earlier call
		// becomes stale.
		synchronized (_syncInitSwingWorker) {
			_initSwingWorker = new MyWorker(this.getClass().toString());
		}
		_initSwingWorker.execute();
	}

	/**
	 * @return the chart data values.
	 */
	public DataValueType getChartDataValues() {
		return _chartDataValues;
	}

	/**
	 * @return the tooltip values.
	 */
	public ToolTipType getToolTipValues() {
		return _toolTipValue;
	}

	/**
	 * @param toolTipValues
	 */
	public void setToolTipValues(ToolTipType toolTipValues) {
		this._toolTipValue = toolTipValues;
	}

	/**
	 * When a data loader, such as a toolkit component, no longer needs to be
	 * notified when this data model has loaded it's required data, it needs to
	 * deregister itself as a data loader.
	 * 
	 * @param loader
	 *            The data loader.
	 */
	public void deregisterDataLoaders(IFxLoader loader) {
		_loaderList.remove(loader);
	}

	/**
	 * Called to notify all registered loads of a loading change.
	 * 
	 * @param currentState
	 *            The state of the loading process.
	 * @param timeStamp
	 *            The time when the current state was detected.
	 */
	public void notifyLoadingChanged(LOADING_STATE currentState, Date timeStamp) {
		// Only notify the loaders if this is an actual state change.
		if (currentState != _currentLoadingState) {
			// A repeated state is swallowed, so two overlapping loads send LOADING_SYNC_DATA only
			// once.
			_currentLoadingState = currentState;

			// Notify the loaders of this state change.
			FxLoadingUtils.notifyLoaders(_loaderList, _currentLoadingState,
					timeStamp);
		}
	}

	/**
	 * Get the current loading state of this data model.
	 * 
	 * @return The current loading state.
	 */
	public LOADING_STATE getLoadingState() {
		return _currentLoadingState;
	}

	/**
	 * Register a data loader, such as a toolkit component.
	 * 
	 * @param loader
	 *            The component that wants to receive state change
	 *            notifications.
	 */
	public void registerDataLoader(IFxLoader loader) {
		// Duplicates are not filtered; a loader registered twice is notified twice, and
		// deregistering removes one entry.
		_loaderList.add(loader);
	}

	/**
	 * Custom SwingWorker implementation which loads the chart data.
	 * 
	 */
	private class MyWorker extends FxCoreSwingWorker {

		protected long _lStart = 0;
		protected IFxCoreLogger _logger = null;
		private String callingClass = null;

		public MyWorker(String callingClass) {
			this.callingClass = callingClass;
		}
		
		/**
		 * Loaders see LOADING_SYNC_DATA before loadData() is called, from the same thread that
		 * runs it.
		 */
		public Object doInBackground() {

			_logger = FxCoreLogManager
					.getCoreLogger("com.emc.guitoolkit.chartingpanel.FxAbstractChartModel");

			// The start time is only captured when TIMER logging is on; otherwise 0 is passed to
			// timer().
			if (_logger.isLoggable(FxCoreLevel.TIMER)) {
				_lStart = System.currentTimeMillis();
			}

			// Notify all the loaders that a loading is happening.
			notifyLoadingChanged(LOADING_STATE.LOADING_SYNC_DATA, new Date());

			Object obj = null;

			// Build and initialize model data.
			obj = loadData();

			return obj;
		}

		public void done() {
			
			boolean bValidTask = false;
			
			synchronized (_syncInitSwingWorker) {
				// Only the current worker may publish; one replaced by refresh() or cleared by
				// unInitialize() is ignored.
				if (_initSwingWorker == this) {
					bValidTask = true;
				}
			}

			if (bValidTask) {
				// Get the resulting object.
				Object obj = getObject();
	
				// A null result with no data already set sends no SYNC_DATA_COMPLETE, leaving the
				// state at LOADING_SYNC_DATA. The default loadData() always returns null, so
				// subclasses must override it or set data beforehand.
				if (obj != null) {
					// valid data, set the data
					setChartDataValues((DataValueType)obj);
					
					// Notify all the loaders that the data is now available.
					notifyLoadingChanged(LOADING_STATE.SYNC_DATA_COMPLETE, new Date());

				} else if (getChartDataValues() != null) {
					// data already set, consider it loaded
					notifyLoadingChanged(LOADING_STATE.SYNC_DATA_COMPLETE, new Date());
				}
				StringBuffer sbMsg = new StringBuffer();
				sbMsg.append(this.callingClass);
				// No separator: the message reads like "class a.b.FooLoad Chart Model Data".
				sbMsg.append("Load Chart Model Data");
	
				_logger.timer(sbMsg.toString(), _lStart);
			}
		}
	}

	/**
	 * Notifies the registered loaders of a loading cycle that completes at once.
	 */
	public void notifyListeners() {

		// One timestamp for both states. If the state is already LOADING_SYNC_DATA, the first call
		// is swallowed and only completion is sent.
		Date dateNow = new Date();
		notifyLoadingChanged(LOADING_STATE.LOADING_SYNC_DATA, dateNow);
		notifyLoadingChanged(LOADING_STATE.SYNC_DATA_COMPLETE, dateNow);
	}

}
