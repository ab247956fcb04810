package com.emc.guitoolkit.chartingpanel;

import RalriTia.BaseChart;
import RalriTia.ChartViewer;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.viewblock.IFxViewBlockActionListener;
import com.emc.services.helpservice.IFxHasHelpSupport;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

/**
 * A abstract GUI interface for charts.
 */
public abstract class FxAbstractChartPanel<T extends FxAbstractChartModel> extends FxPanel
		implements IFxLoader, IFxViewBlockActionListener, IFxHasHelpSupport {

	// The data model for the chart
	private T _dataModel = null;

	// the location of the additional text panel
	private int _nAdditionalPanelLocation = SwingConstants.TOP;

	// The location of the chart legend
	private int _nLegendLocation = SwingConstants.LEFT;

	// This panel will hold any additional component
	private FxPanel _additionalPanel = null;

	/**
	 * List of all the registered data loaders.
	 */
	private List<IFxLoader> _loaderList = new ArrayList<IFxLoader>();

	/**
	 * The current loading state for the chart.
	 */
	private LOADING_STATE _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;

	// help topic
	private String _helpTopic = null;

	// chart panel width
	private int _nChartWidth = -1;

	// chart panel height
	private int _nChartHeight = -1;

	// chart viewer
	private ChartViewer _viewer = null;

	// resize adapter
	private ResizeAdapter _resizeAdapter = null;

	// action handler
	private IFxActionHandler _actionHandler = null;

	private Component _additionalcomponent = null;

	/**
	 * Used when the XML has no chartBorder attribute; setChartBorder() ignores negative values.
	 */
	private int _nBorder = 10;
	
	/**
	 * Set by subclasses when they build a chart; invalidate() compares its size with the viewer's,
	 * and null skips that check.
	 */
	protected BaseChart _baseChart = null;

	/**
	 * Creates a FxAbstractChartPanel from a XML node
	 * 
	 * @param chartNode
	 *            The chart panel XML node
	 * @throws Exception
	 *             If instance creation fails
	 */
	public FxAbstractChartPanel(Node chartNode) throws Exception {
		// With a null node every field keeps its default and no data model is set; one must be
		// supplied before initialize(), which calls into it directly.
		if (null != chartNode) {
			// get the data model
			_dataModel = (T) FxXMLLoader.getObject(chartNode, "datamodel",
					FxAbstractChartModel.class);

			if (_dataModel == null) {
				throw new Exception("Data model cannot be null");
			}

			// A negative attribute value is ignored and the default of 10 kept.
			setChartBorder(FxXMLLoader.getAttributeValueAsInt(chartNode,
					"chartBorder", _nBorder));

			// get additional component if there is one
			setAdditionalComponent(FxXMLLoader.getObject(chartNode,
					"additionalComponent", Component.class));

			// check additional panel text location
			String strLocation = FxXMLLoader.getAttributeValue(chartNode,
					"additionalPanelLocation");

			// Only the exact lowercase values "bottom" and "top" are recognised; anything else
			// keeps TOP.
			if (strLocation != null) {
				if (strLocation.equals("bottom")) {
					setAdditionalPanelLocation(SwingConstants.BOTTOM);
				} else if (strLocation.equals("top")) {
					setAdditionalPanelLocation(SwingConstants.TOP);
				}
			}

			// check for action handler
			setActionHandler(FxDefaultActionHandler.getActionHandler(chartNode));

			setHelpTopic(FxXMLLoader.getAttributeValue(chartNode, "helpTopic"));

			// Width and height default to -1; only when both stay -1 does initialize() size the
			// chart from its viewer through ResizeAdapter.
			setChartWidth(FxXMLLoader.getAttributeValueAsInt(chartNode,
					"width", -1));

			setChartHeight(FxXMLLoader.getAttributeValueAsInt(chartNode,
					"height", -1));
			
			String legendLocation = FxXMLLoader.getAttributeValue(chartNode, "legendlocation");

			// Only "left" and "right" are recognised; anything else keeps LEFT.
			if(legendLocation != null){
				if(legendLocation.equals("left")){
					setLegendLocation(SwingConstants.LEFT);
				}else if(legendLocation.equals("right")){
					setLegendLocation(SwingConstants.RIGHT);
				}
			}
		}
	}

	/**
	 * Creates a FxAbstractChartPanel without a data model.
	 */
	public FxAbstractChartPanel() {

	}

	/**
	 * Creates a FxAbstractChartPanel from a data model.
	 * 
	 * @param dataModel
	 */
	public FxAbstractChartPanel(T dataModel) {
		_dataModel = dataModel;
	}

	/**
	 * Set the location of the chart legend
	 * 
	 * @param location
	 */
	public void setLegendLocation(int location){
		// -1 is accepted alongside LEFT and RIGHT; any other value throws and leaves the location
		// unchanged.
		if(location == SwingConstants.LEFT || location == SwingConstants.RIGHT || location == -1){
			_nLegendLocation = location;
		}else{
			throw new IllegalArgumentException("Invalid Legend Location");
		}
	}
	
	/**
	 * Returns the chart viewer
	 * 
	 * @return
	 */
	protected ChartViewer getChartViewer(){
		return _viewer;
	}
	
	
	/**
	 * The location of the chart legend
	 * 
	 * @return
	 */
	
	public int getLegendLocation(){
		return _nLegendLocation;
	}
	
	/**
	 * Sets the location of additional panel
	 * 
	 * @param location
	 */
	public void setAdditionalPanelLocation(int location) {
		// Only TOP and BOTTOM are allowed, matching the NORTH and SOUTH slots used by
		// updateAdditionalPanel().
		if (location == SwingConstants.BOTTOM
				|| location == SwingConstants.TOP) {
			_nAdditionalPanelLocation = location;
		} else {
			throw new IllegalArgumentException("Invalid Panel Location");
		}
	}

	/**
	 * @return location of the additional text
	 */
	public int getAdditionalTextPanelLocation() {
		return _nAdditionalPanelLocation;
	}

	/**
	 * @return data model for the chart
	 */
	public T getChartDataModel() {
		return _dataModel;
	}

	/**
	 * Sets the chart panel width
	 * 
	 * @param nChartWidth
	 */
	public void setChartWidth(int nChartWidth) {
		_nChartWidth = nChartWidth;
	}

	/**
	 * @return the chart panel width
	 */
	public int getChartWidth() {
		return _nChartWidth;
	}

	/**
	 * Sets the chart panel height
	 * 
	 * @param nChartHeight
	 */
	public void setChartHeight(int nChartHeight) {
		_nChartHeight = nChartHeight;
	}

	/**
	 * @return the chart panel height
	 */
	public int getChartHeight() {
		return _nChartHeight;
	}

	/**
	 * Returns the help topic
	 */
	public String getHelpTopic() {
		return _helpTopic;
	}

	/**
	 * Sets the help topic
	 * 
	 * @param helpTopic
	 */
	public void setHelpTopic(String helpTopic) {
		_helpTopic = helpTopic;
	}

	/**
	 * sublclasses implement and call just before adding this panel to the GUI
	 * >>USES RalriTia<<
	 */
	protected abstract void buildChart();

	/**
	 * Starts loading the data model and sets up the chart viewer.
	 */
	@Override
	public void initialize() {

		// Call parent class initialize() first.
		super.initialize();

		// ask the data model to start loading data asynchornously. When the
		// data is loaded, it will notify this panel
		_dataModel.initialize();

		// This class requires a border layout.
		this.setLayout(new BorderLayout());

		// The viewer exists only between initialize() and unInitialize(); getChartViewer() returns
		// null otherwise.
		_viewer = new ChartViewer();
		add(_viewer , BorderLayout.CENTER);

		// register to the data model
		_dataModel.registerDataLoader(this);

		// create ResizeAdapter
		if (getChartWidth() == -1 && getChartHeight() == -1) {
			// attach the component adapter only if the width and the height is
			// not specified
			_resizeAdapter = new ResizeAdapter();
			// Attached only when both width and height are -1; setting either one disables
			// resize-driven rebuilds.
			_viewer.addComponentListener(_resizeAdapter);
		}
	}

	/**
	 * sublclasses implement and call just before removing this panel to the GUI
	 */
	@Override
	public void unInitialize() {

		// Call parent class unInitialize() first.
		super.unInitialize();

		// Removed so a resize after unInitialize() cannot rebuild a chart whose viewer is gone.
		if (_resizeAdapter != null) {
			_viewer.removeComponentListener(_resizeAdapter);
			_resizeAdapter = null;
		}

		// Reset so the next SYNC_DATA_COMPLETE after a new initialize() is a change and triggers
		// modelChanged().
		_currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
		// The model drops its worker here, so a load still in progress no longer reaches this
		// panel.
		_dataModel.unInitialize();

		// No longer want to receive data loading notifications.
		_dataModel.deregisterDataLoaders(this);

		// With the viewer null, invalidate() skips its size check.
		_viewer = null;

		removeAll();

		_currentLoadingState = LOADING_STATE.NOT_APPLICABLE;

		_baseChart = null;
	}

	/**
	 * This method will add a panel which will contain additional component
	 */
	private void updateAdditionalPanel() {
		// Removing the previous panel keeps repeated rebuilds from stacking panels.
		if (_additionalPanel != null) {
			remove(_additionalPanel);
			_additionalPanel = null;
		}

		// get additional panel text and insert
		if (getAdditionalComponent() != null) {
			_additionalPanel = new FxPanel(new BorderLayout());

			_additionalPanel.setName("additionalPanel");
			_additionalPanel.setLayout(new BorderLayout());

			_additionalPanel.add(getAdditionalComponent(), BorderLayout.CENTER);

			// add to panel
			if (getAdditionalTextPanelLocation() == SwingConstants.BOTTOM) {
				add(_additionalPanel, BorderLayout.SOUTH);
			} else {
				// Every location other than BOTTOM, including the TOP default, goes here.
				add(_additionalPanel, BorderLayout.NORTH);
			}
		}

		// revalidate() runs invalidate(), which may rebuild the chart if its size differs from the
		// viewer's.
		revalidate();
	}

	/**
	 * @return additional component for the chart
	 */
	public Component getAdditionalComponent() {
		return _additionalcomponent;
	}

	/**
	 * @param comp
	 *            additional component to be added to the chart
	 */
	public void setAdditionalComponent(Component comp) {
		_additionalcomponent = comp;
	}

	/**
	 * When this panel or view block no longer needs to be notified when the
	 * data model has loaded it's required data, it needs to deregister itself
	 * as a data loader.
	 * 
	 * @param loader
	 *            The data loader.
	 */
	public void deregisterDataLoaders(IFxLoader loader) {
		_loaderList.remove(loader);
	}

	/**
	 * Called by the data model to notify all interested parties when loading
	 * has changed.
	 * 
	 * @param currentState
	 *            The current loading state.
	 * @param timeStamp
	 *            The date and time when the current loading state.
	 */
	public void notifyLoadingChanged(LOADING_STATE currentState, Date timeStamp) {
		// Only notify the loaders if this is an actual state change.
		if (currentState != _currentLoadingState) {
			// modelChanged() only queues the rebuild, so the loaders below may be notified before
			// the chart is redrawn.
			if (currentState == LOADING_STATE.SYNC_DATA_COMPLETE) {
				modelChanged();
			}

			_currentLoadingState = currentState;

			// Notify the loaders of this state change.
			FxLoadingUtils.notifyLoaders(_loaderList, _currentLoadingState,
					timeStamp);
		}
	}

	/**
	 * Called when the data model has provided a new set of data to use. The
	 * default implementation updates the additional panel and rebuilds the
	 * chart on the event dispatch thread; sub-classes may override it.
	 */
	@SuppressWarnings("unchecked")
	protected void modelChanged() {
		// Completion with null data values leaves the chart as it was.
		if (getChartDataModel().getChartDataValues() != null) {

			// this should be call in main thread
			SwingUtilities.invokeLater(new Runnable() {

				// Deferred to the event dispatch thread, since notifications can arrive from the
				// loading worker's thread and Swing components must be changed on that thread.
				@Override
				public void run() {
					// update additional panel
					updateAdditionalPanel();
					// data is ready, build the chart...
					buildChart();
				}
			});
		}
	}

	/**
	 * Get the current loading state of the data model.
	 * 
	 * @return The current loading state.
	 */
	public LOADING_STATE getLoadingState() {
		return _currentLoadingState;
	}

	/**
	 * Register this data loader, such as a toolkit component.
	 * 
	 * @param loader
	 *            The component that wants to receive state change
	 *            notifications
	 */
	public void registerDataLoader(IFxLoader loader) {
		_loaderList.add(loader);
	}

	/**
	 * Overrides of IFxViewBlockActionListener interface method.
	 * 
	 * Handles button pushes on the view block. For the refresh button, the
	 * model should reload it data. For other buttons, it just forwards the event
	 * to the data model, so the fitler button will work.
	 * 
	 * @param event
	 *            The action event of the button pushed.
	 */
	public void titleButtonPushed(ActionEvent event) {
		// Exact, case-sensitive match. Refresh reloads even when loadRows is false.
		if (event.getActionCommand().equals("Refresh")) {
			_dataModel.refresh();
		} else {
			// Other commands are dropped unless the data model also listens for view block
			// actions.
			if (getChartDataModel() instanceof IFxViewBlockActionListener) {
				IFxViewBlockActionListener listener = (IFxViewBlockActionListener) getChartDataModel();
				listener.titleButtonPushed(event);
			}
		}
	}

	/**
	 * Sets the action handler for this panel
	 * 
	 * @param actionHandler
	 */
	public void setActionHandler(IFxActionHandler actionHandler) {
		_actionHandler = actionHandler;
	}

	/**
	 * @return the action handler
	 */
	public IFxActionHandler getActionHandler() {
		return _actionHandler;
	}

	/**
	 * @return chart border value
	 */
	public int getChartBorder() {
		return _nBorder;
	}

	/**
	 * Sets the border for this chart
	 * 
	 * @param nBorder
	 */
	public void setChartBorder(int nBorder) {
		// Negative values are ignored; 0 is accepted.
		if (nBorder > -1) {
			_nBorder = nBorder;
		}
	}
	
	/**
	 * The guards skip the rebuild before data arrives and after unInitialize() clears the viewer
	 * and chart.
	 */
	@Override
	public void invalidate() {
		
		// rebuild the chart when its size no longer matches the viewer
		if(getChartDataModel().getChartDataValues() != null && _baseChart != null && _viewer != null){
			// Rebuilds only when the last chart's size differs from the viewer's, e.g. a 400x300
			// chart in a 500x300 viewer; equal sizes skip it.
			if(_baseChart.getHeight() != _viewer.getHeight() || _baseChart.getWidth() != _viewer.getWidth()){
				buildChart();
			}
		}
		super.invalidate();
	}

	/**
	 * Custom Component ResizeAdapter to resize the chart accordingly
	 */
	private class ResizeAdapter extends ComponentAdapter {
		public void componentResized(ComponentEvent event) {
			
			// rebuild the chart only if the data is available 
			if (getChartDataModel().getChartDataValues() != null) {
				buildChart();
			}
			
			// data not loaded yet, the chart will be built after data is ready
			
		}
	}

}
