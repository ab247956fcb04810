/*
 * Shows the capacity and percent used of two storage-processor cache pools, each as two labels and
 * a two-slice pie chart. The constructor only builds the layout, with placeholder values. The
 * parent dialog then calls _setObjects, which stores the subsystem, both pools, the SnapView
 * feature and the dialog, fills both sides and registers network observers. Later change
 * notifications arrive in update, which refreshes the pools and redraws both sides. The owner must
 * call _deregisterAllObservers before discarding the panel; the dialog does this from its own
 * observer deregistration.
 */
package com.emc.navisphere.gui.plugins.manager.replication;

import MSBChart.Chart;
import MSBChart.FillStyle;
import MSBChart.PieDataSerie;
import MSBChart.PiePlotter;
import MSBChart.Title;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel class to display snapshot cache props
 * 
 */

public class ReplicationCachePropertiesPanel extends JPanel  implements INaviObserver  {
	
	//////////////
	// Members //
	//////////////
	private JEV_Subsystem 			_wObjectSubsystem 		= null;
	/**
	 * SP A pool as passed by the dialog; null when that SP has no cache pool, so refresh and
	 * observer registration check it first.
	 */
	private JNaviSnap_CachePool 			_wSPACachePool 		= null;	
	private JNaviSnap_CachePool 			_wSPBCachePool 		= null;
	private JNaviSnap_SnapViewFeature 	_wObjectSVFeature 		= null;
	private JNfxResourceManager 	        _rscMgr 			= null;
	/**
	 * Must not be null by the time _initializePanel runs, because setModifiedFlag is called on it
	 * outside any try block and a failure there escapes _setObjects before any observer is
	 * registered.
	 */
	private JNfxDialog _ParentDlg;
	
	/**
	 * Supplies the GB capacity conversion and the shared handling of observer return codes.
	 */
	private ReplicationUtilities 			_replicationUtils		= new ReplicationUtilities();
	
	//Add Observers
	private CIMObserverProperty _obsSessionChange;
	/**
	 * Each observer handle stays null when it was never registered or its registration failed, and
	 * _deregisterAllObservers uses that null to skip it.
	 */
	private CIMObserverProperty _obsCacheAChange;	
	private CIMObserverProperty _obsCacheBChange;
	
	
	// Pie chart data (used %, free %)
	double[] spAPieData;		
	/**
	 * Index 0 holds the used percentage and index 1 the remainder, rebuilt on every populate.
	 */
	double[] spBPieData;
	
	/**
	 * Slice colours in series order: red for used and blue for free, matching the legend icons set
	 * in jbInit.
	 */
	private FillStyle _style[] = {
		new FillStyle(Color.red),
		new FillStyle(Color.blue)
	};	
	/**
	 * One empty title shared by both charts.
	 */
	Title title = new Title("");
	
	/**
	 * Replaced with a fresh plotter each time a chart is rebuilt.
	 */
	PiePlotter plotSPA=new PiePlotter();
	PiePlotter plotSPB=new PiePlotter();
	
	BorderLayout borderLayout1 = new BorderLayout();
	Border border3;
	Border border5;
	JPanel jPanel9 = new JPanel();
	JPanel jPanelEast = new JPanel();
	JPanel jPanelWest = new JPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout10 = new BorderLayout();
	JPanel jPanelWCenter = new JPanel();
	BorderLayout borderLayout11 = new BorderLayout();
	JPanel jPanelWCSouth = new JPanel();
	JLabel jLabelUsedCacheSPA = new JLabel();
	JLabel jLabelFreeCacheSPA = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout23 = new BorderLayout();
	FlowLayout flowLayout2 = new FlowLayout();
	JPanel jPanelECenter = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	JPanel jPanelESouth = new JPanel();
	BorderLayout borderLayout9 = new BorderLayout();
	JLabel jLabelFreeCacheSPB = new JLabel();
	JLabel jLabelUsedCacheSPA1 = new JLabel();
	JLabel jLabelUsedCacheSPB = new JLabel();
	BorderLayout borderLayout15 = new BorderLayout();
	BorderLayout borderLayout29 = new BorderLayout();
	BorderLayout borderLayout210 = new BorderLayout();
	/**
	 * Field initializers run in textual order, so title and plotSPB are already set here; this
	 * chart is only a placeholder until the first populate replaces it.
	 */
	Chart jPanelSPBPie = new Chart(title,plotSPB, null, null);
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout8 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	JPanel jPanelWNorth = new JPanel();
	JLabel jLabelCapA = new JLabel();
	JPanel jPanelWCNorth = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JLabel jLabelCapAValue = new JLabel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout7 = new BorderLayout();
	JPanel jPanelECNorth = new JPanel();
	GridLayout gridLayout4 = new GridLayout();
	GridLayout gridLayout3 = new GridLayout();
	JPanel jPanelENorth = new JPanel();
	JLabel jLabelCapBValue = new JLabel();
	GridLayout gridLayout5 = new GridLayout();
	JLabel jLabelCapB = new JLabel();
	JLabel jLabelUsageB = new JLabel();
	JLabel jLabelUsageBValue = new JLabel();
	BorderLayout borderLayout16 = new BorderLayout();
	/**
	 * Placeholder SP A chart, built the same way and replaced on the first populate.
	 */
	Chart jPanelSPAPie = new Chart(title,plotSPA, null, null);
	JLabel jLabelUsageA = new JLabel();
	JLabel jLabelUsageAValue = new JLabel();
  JPanel jPanel3 = new JPanel();
	
	
	/**
	 * A failure in jbInit is only logged, so the panel can be left partly built.
	 */
	public ReplicationCachePropertiesPanel() {
		try {
			jbInit();
		}
		catch(Exception ex) {
			JNfxLog.ERROR("Exception caught in constructor " + ex.getMessage(),
									   "ReplicationCachePropertiesPanel");
		}
	}
	
	/**
	 * jPanel9 holds the SP A half (west) and the SP B half (east) side by side; each half has
	 * capacity and usage labels on top, the pie in the middle and the legend below.
	 */
	void jbInit() throws Exception {						
		_rscMgr = new JNfxResourceManager("Replication");
		
		// Titled etched borders name the two halves; border3 goes on the SP A panel and border5 on
		// the SP B panel.
		border3 = new TitledBorder(
		BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
		_rscMgr.getString("SV_CACHE_PROP_STR_SPA_CACHE_USAGE"));
		
		
		border5 = new TitledBorder(
		BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
		_rscMgr.getString("SV_CACHE_PROP_STR_SPB_CACHE_USAGE"));

		
		
    this.setLayout(borderLayout1);
		this.setPreferredSize(new Dimension(300, 260));
		this.setToolTipText("");
		jPanel9.setLayout(gridLayout5);
		jPanelEast.setLayout(borderLayout10);
		jPanelEast.setBorder(border5);
		jPanelWest.setLayout(borderLayout5);
		jPanelWest.setBorder(border3);
		jPanelWest.setToolTipText("");
		jPanelWCenter.setLayout(borderLayout11);
		jPanelWCSouth.setLayout(borderLayout3);
		jLabelUsedCacheSPA.setIcon(_rscMgr.getIcon("JNFX_ICON_SNAP_LEGEND_RED"));
		jLabelUsedCacheSPA.setText(_rscMgr.getString("SV_CACHE_PROP_STR_USED_CACHE"));
		jLabelFreeCacheSPA.setIcon(_rscMgr.getIcon("JNFX_ICON_SNAP_LEGEND_BLUE"));
		jLabelFreeCacheSPA.setText(_rscMgr.getString("SV_CACHE_PROP_STR_FREE_CACHE"));
		jPanelECenter.setLayout(borderLayout6);
		jPanelESouth.setLayout(borderLayout9);
		jLabelFreeCacheSPB.setText(_rscMgr.getString("SV_CACHE_PROP_STR_FREE_CACHE"));
		jLabelFreeCacheSPB.setIcon(_rscMgr.getIcon("JNFX_ICON_SNAP_LEGEND_BLUE"));
		jLabelUsedCacheSPB.setText(_rscMgr.getString("SV_CACHE_PROP_STR_USED_CACHE"));
		jLabelUsedCacheSPB.setIcon(_rscMgr.getIcon("JNFX_ICON_SNAP_LEGEND_RED"));
		jPanelSPBPie.setPreferredSize(new Dimension(100, 100));
		jPanelSPBPie.setLayout(borderLayout4);
		jPanel1.setLayout(borderLayout8);
		gridLayout2.setColumns(1);
		gridLayout2.setHgap(5);
		gridLayout2.setRows(2);
		gridLayout2.setVgap(5);
		jPanelWNorth.setLayout(gridLayout2);
		jLabelCapA.setText(_rscMgr.getString("SV_CACHE_PROP_STR_CAPACITY"));
		jPanelWCNorth.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		gridLayout1.setHgap(5);
		gridLayout1.setRows(2);
		gridLayout1.setVgap(5);
		jPanel2.setLayout(borderLayout7);
		jPanelECNorth.setLayout(gridLayout4);
		gridLayout4.setColumns(1);
		gridLayout4.setHgap(5);
		gridLayout4.setRows(2);
		gridLayout4.setVgap(5);
		gridLayout3.setColumns(1);
		gridLayout3.setHgap(5);
		gridLayout3.setRows(2);
		gridLayout3.setVgap(5);
		jPanelENorth.setLayout(gridLayout3);
		// Placeholder text, overwritten once _populateSPCacheSizeControls succeeds for the SP B
		// side.
		jLabelCapBValue.setText("2.000");
		gridLayout5.setColumns(2);
		borderLayout8.setHgap(5);
		borderLayout7.setHgap(5);
		jLabelCapB.setText(_rscMgr.getString("SV_CACHE_PROP_STR_CAPACITY"));
		jLabelUsageB.setText(_rscMgr.getString("SV_CACHE_PROP_STR_USAGE"));
		jLabelUsageBValue.setText("0");
		jPanelSPAPie.setLayout(borderLayout16);
		jLabelUsageA.setText(_rscMgr.getString("SV_CACHE_PROP_STR_USAGE"));
		jLabelUsageAValue.setText("0");
    jPanel3.add(jPanel9, null);
		jPanelEast.add(jPanelECenter,BorderLayout.CENTER);
		jPanelECenter.add(jPanelSPBPie,BorderLayout.NORTH);
		jPanelEast.add(jPanelESouth,BorderLayout.SOUTH);
		jPanelESouth.add(jLabelFreeCacheSPB, BorderLayout.WEST);
		jPanelESouth.add(jLabelUsedCacheSPB,BorderLayout.SOUTH);
		jPanelEast.add(jPanel2, BorderLayout.NORTH);
		jPanelECNorth.add(jLabelCapB, null);
		jPanelECNorth.add(jLabelUsageB, null);
    // jPanel3 keeps the default flow layout of JPanel, so the two halves sit at the top of this
    // panel at their preferred size.
    add(jPanel3, BorderLayout.NORTH);
		jPanel2.add(jPanelENorth, BorderLayout.CENTER);
		jPanel2.add(jPanelECNorth, BorderLayout.WEST);
		jPanelENorth.add(jLabelCapBValue, null);
		jPanelENorth.add(jLabelUsageBValue, null);
		jPanelESouth.add(jLabelUsedCacheSPB,BorderLayout.SOUTH);
		jPanel9.add(jPanelWest, null);
		jPanelWest.add(jPanelWCenter,BorderLayout.CENTER);
		jPanelWCenter.add(jPanelWCSouth,BorderLayout.SOUTH);
		jPanelWCSouth.add(jLabelFreeCacheSPA,BorderLayout.CENTER);
		jPanelWCSouth.add(jLabelUsedCacheSPA,BorderLayout.SOUTH);
		// The initial chart sits in NORTH, but every rebuilt chart is added at CENTER.
		jPanelWCenter.add(jPanelSPAPie,BorderLayout.NORTH);
		jPanelWest.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(jPanelWNorth, BorderLayout.WEST);
		jPanelWNorth.add(jLabelCapA, null);
		jPanelWNorth.add(jLabelUsageA, null);
		jPanel1.add(jPanelWCNorth, BorderLayout.CENTER);
		jPanelWCNorth.add(jLabelCapAValue, null);
		jPanelWCNorth.add(jLabelUsageAValue, null);
		jPanel9.add(jPanelEast, null);
	}
	
	/**
	 * Method for parents to pass in subsystem.
	 */
	public void _setObjects(
	JEV_Subsystem objectSubsystem, 
	JNaviSnap_CachePool objectSPACache, 
	JNaviSnap_CachePool objectSPBCache,
	JNaviSnap_SnapViewFeature objectSVFeature,
	JNfxDialog ParentDlg)
	{
		// All references are stored before _initializePanel and _registerObservers run, because
		// both read these fields.
		_wObjectSubsystem = objectSubsystem;
		_wSPACachePool = objectSPACache;
		_wSPBCachePool = objectSPBCache;
		_wObjectSVFeature = objectSVFeature;
		_ParentDlg = ParentDlg;
		_initializePanel();
		_registerObservers();
	}
	
	/**
	 * The Update method
	 * @param old_object  Old NaviObject.
	 * @param new_object  New NaviObject
	 * @param prop  CIM object properties
	 */
	public void update(INaviObject old_object, INaviObject new_object, CIMObserverProperty prop)
	{//update
		// type 1 is the change notification the observers are registered with
		if(prop.getType() == 1) { 

			// Notifications without a new object are ignored.
			if(new_object != null) { 
				// Any of the three observers refreshes both sides, not only the side whose pool
				// changed.
				if ( prop.isMatch(_obsSessionChange) ||
					 prop.isMatch(_obsCacheAChange) ||
					 prop.isMatch(_obsCacheBChange) )
			{
				// Properties are refreshed first so the populate calls below read current capacity
				// and usage values.
				if(_wSPACachePool != null)
					_wSPACachePool.refreshProperties(null);
				if(_wSPBCachePool != null)
				_wSPBCachePool.refreshProperties(null);
				// The populate calls catch their own exceptions, so the cursor is reset whenever
				// they are reached.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				_populateSPCacheSizeControls(_wSPACachePool);
				_populateSPCacheSizeControls(_wSPBCachePool);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			}
		}

	}
	
	/**
	 * Common utility for registering the observers
	 */
	private void _registerObservers() {
		
		try
		{
	  
		// Pool observers are created with no property list, while the session observer below
		// watches only NumberOfSessions.
		INaviValue returnCode;
			// A true result from handleObserverError drops the observer, so
			// _deregisterAllObservers skips it. The next registration still runs. An SP without
			// a cache pool gets no observer.
			if(_wSPACachePool != null) {
			// A true result from handleObserverError clears the handle, so a failed observer is
			// never deregistered later.
			_obsCacheAChange = new CIMObserverProperty(1, null,
							null, this);
			returnCode = _wSPACachePool.registerNetworkObserver(_obsCacheAChange);
			if(_replicationUtils.handleObserverError(returnCode,
								 "Cache SP A Change observer registration failure.",
								 "SnapView Cache Properties Panel")) {
				_obsCacheAChange = null;
			}  
			}

			if(_wSPBCachePool != null) {
			_obsCacheBChange = new CIMObserverProperty(1, null,
							null, this);
			returnCode = _wSPBCachePool.registerNetworkObserver(_obsCacheBChange);
			if(_replicationUtils.handleObserverError(returnCode,
								 "Cache SP B  Change observer registration failure.",
								 "SnapView Cache Properties Panel")) {
				_obsCacheBChange = null;
			}  
			}
			
			INaviProperty[] wpropsChange = new INaviProperty[1];
			// A null feature throws here and is caught by the general handler below; the cache
			// observers registered above stay in place.
			wpropsChange[0] = _wObjectSVFeature.getNaviObject().getPropertyByName(
					"NumberOfSessions");
			_obsSessionChange= new CIMObserverProperty( 1, wpropsChange, null, this );

			returnCode =  _wObjectSVFeature.registerNetworkObserver(_obsSessionChange);

			if(_replicationUtils.handleObserverError(returnCode,
				"Session Change observer registration failure.",
				"SnapView Cache Properties Panel")) {
				_obsSessionChange= null;
			}
		}
		catch(NaviAPIException naviEx) {
			JNfxLog.ERROR(
				"Exception caught in _registerObservers() " +
				naviEx.getMessage(), 
				"ReplicationCachePropertiesPanel");                      
		}
		catch(Exception ex) {
			JNfxLog.ERROR(
				"Exception caught in _registerObservers() " +
				ex.getMessage(), 
				"ReplicationCachePropertiesPanel");                      		   
		}
		   
	}//_registerObservers
		
	
	/**
	 * Deregisters each observer whose handle is non-null. Only NaviAPIException is caught here,
	 * and one thrown stops the remaining deregistrations; other exceptions reach the caller, which
	 * in the dialog catches and logs them.
	 */
	public void _deregisterAllObservers()
	{
		// Deregister observers
		try
		{

			INaviValue returnCode;
		 
			// A handle is non-null only if its object existed at registration, so the matching
			// feature or pool reference is present as long as it has not been changed since.
			if(_obsSessionChange != null)
			{
				returnCode = _wObjectSVFeature.deregisterNetworkObserver(_obsSessionChange);
				
				_replicationUtils.handleObserverError(returnCode,
						"Session Change observer deregister failure.", 
						"SnapView Cache Properties Panel");
			}
			if(_obsCacheAChange != null)
			{
				returnCode = _wSPACachePool.deregisterNetworkObserver(_obsCacheAChange);
				
				_replicationUtils.handleObserverError(returnCode,
						"Cache Change observer deregister failure.", 
						"SnapView Cache Properties Panel");
			}
			if(_obsCacheBChange != null)
			{
				returnCode = _wSPBCachePool.deregisterNetworkObserver(_obsCacheBChange);
				
				_replicationUtils.handleObserverError(returnCode,
						"Cache Change observer deregister failure.", 
						"SnapView Cache Properties Panel");
			}
		}
		catch(NaviAPIException naviEx) {
			JNfxLog.ERROR(
				"Exception caught in _deregisterObservers() " +
				naviEx.getMessage(), "ReplicationCachePropertiesPanel");            
		}
		
	}//_deregisterAllObservers

	/**
	 * Precondition: _ParentDlg is set. Each populate call places its pool by owner SP, not by
	 * argument position.
	 */
	private void _initializePanel()
	{ 
		_ParentDlg.setModifiedFlag(true);
		_populateSPCacheSizeControls(_wSPACachePool); 
		_populateSPCacheSizeControls(_wSPBCachePool); 

	}//_initilizePanel
	
	private void _populateSPCacheSizeControls(JNaviSnap_CachePool objectSPCache)
	{//_populateSPCacheSizeControls
		try{
			// If PercentUsed has a fraction, the int cast drops it, so 37.8 becomes 37.
			double snap_cacheCapacity = _replicationUtils.getSnapCacheCapacityInGB(objectSPCache);
			int snap_percentCache = (int)objectSPCache.PercentUsed();
			
			// Up to three decimals with trailing zeros dropped and no limit on integer digits: 2.5
			// gives "2.5 GB", 1.23456 gives "1.235 GB" and 1234.5 gives "1234.5 GB".
			DecimalFormat dee = new DecimalFormat("###.### GB");
			// Whole number only; with the appended suffix 37 is shown as "37 %".
			DecimalFormat perc = new DecimalFormat("0");
			
			// The side is chosen from the pool's own OwnerSP, so a pool passed in the SP A
			// position still lands on the SP B side unless its owner is 1.
			int snap_OwnerSP = (int)objectSPCache.OwnerSP();
			
			// owner 1 is SP A, anything else is shown as SP B
			if(snap_OwnerSP == 1) {				
				jLabelCapAValue.setText(dee.format(snap_cacheCapacity));
				jLabelUsageAValue.setText(perc.format(snap_percentCache) + " %");

				// For 37 percent used the slices are {37, 63}.
				spAPieData= new double []
				{	
					snap_percentCache,
					100 - snap_percentCache
				};
				
				PieDataSerie pds=new PieDataSerie(spAPieData,_style);
			
				pds.valueFont = null;
				
				// The old chart is removed and a new chart and plotter are built instead of
				// updating the existing series, so each refresh shows exactly one series.
				jPanelWCenter.remove(jPanelSPAPie);
				plotSPA = new PiePlotter();
				jPanelSPAPie = new Chart(title,plotSPA, null, null);
				jPanelSPAPie.setLayout(borderLayout16);
				jPanelSPAPie.addSerie(pds);
				jPanelWCenter.add(jPanelSPAPie,BorderLayout.CENTER);
				jPanelSPAPie.repaint();
				jPanelWCenter.repaint();
			}
			else{
				jLabelCapBValue.setText(dee.format(snap_cacheCapacity));
				jLabelUsageBValue.setText(perc.format(snap_percentCache) + " %");

				spBPieData = new double []
				{	
					snap_percentCache,
					100 - snap_percentCache
				};
				
				PieDataSerie pds=new PieDataSerie(spBPieData,_style);
				pds.valueFont = null;
				
				jPanelECenter.remove(jPanelSPBPie);
				plotSPB = new PiePlotter();
				jPanelSPBPie = new Chart(title,plotSPB, null, null);
				// The SP B chart gets the same 100 by 100 preferred size that jbInit gave its
				// placeholder.
				jPanelSPBPie.setPreferredSize(new Dimension(100, 100));
				jPanelSPBPie.setLayout(borderLayout4);
				jPanelSPBPie.addSerie(pds);
				jPanelECenter.add(jPanelSPBPie,BorderLayout.CENTER);
				jPanelSPBPie.repaint();
				jPanelECenter.repaint();

				}										  
			}catch(Exception ex) {
			    // A null pool ends here, at the latest when PercentUsed is called, so that side
			    // keeps its previous text and chart.
			    JNfxLog.ERROR(
			        "Exception caught in _populateSPCacheSizeControls() " +
			        ex.getMessage(), 
					"ReplicationCachePropertiesPanel");                      		   
		   }
	}//_populateSPCacheSizeControls
}
