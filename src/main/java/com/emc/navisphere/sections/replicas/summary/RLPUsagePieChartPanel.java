package com.emc.navisphere.sections.replicas.summary;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.chartingpanel.FxPieChartDataModel;
import com.emc.guitoolkit.chartingpanel.FxPieChartPanel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.persistenceservice.IFxPersistable;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.io.Serializable;

import org.w3c.dom.Node;

/**
 * Pie chart panel that replaces the chart with a link to the Reserved LUN Pool page while the
 * model reports both values as zero.
 */
public class RLPUsagePieChartPanel extends FxPieChartPanel implements IFxPersistable
{
	private RLPUsagePieChartModel _rlpPieChartDataModel = null;
	private FxPanel _rlpLinkPanel = null;
	
	/**
	 * Zero arg constructor
	 */
	public RLPUsagePieChartPanel() {
	}

	public RLPUsagePieChartPanel(FxPieChartDataModel model) {
		super(model);
	}
	
	public RLPUsagePieChartPanel(Node element) throws Exception {
		super(element);
		// The model is cached only by this constructor. With the other constructors it stays null,
		// so the persistence methods return null or false.
		_rlpPieChartDataModel = (RLPUsagePieChartModel)getChartDataModel();
	}
	
	// Called when the model changes
	public void modelChanged() {
		
		// The model must be an RLPUsagePieChartModel, or this cast fails.
		if (((RLPUsagePieChartModel)getChartDataModel()).shouldHidePieChart()) {
			
			// Need to display alternate view block contents
			if (_rlpLinkPanel == null) {
				FxLink link;
				
				// If there is already a Chart Viewer, hide it and create a link
				if (getChartViewer() != null) {
					getChartViewer().setVisible(false);
				}
				_rlpLinkPanel = new FxPanel();
				
				link = _createEmptyRLPLink();
				_rlpLinkPanel.setName("RLPLinkPanel");
			
				// Put the link in the center of a panel at the top
				_rlpLinkPanel.setLayout(new BorderLayout());
				_rlpLinkPanel.add(link, BorderLayout.CENTER);
				// Placed at the top, while the hidden chart viewer keeps its own place.
				add(_rlpLinkPanel, BorderLayout.NORTH);
				revalidate();
			}
		}
		else {
			// If there is a link, remove it and show the chart
			if (_rlpLinkPanel != null) {
				remove(_rlpLinkPanel);
				_rlpLinkPanel = null;
			}
			// If there is already a Chart Viewer, show it
			if (getChartViewer() != null) {
				getChartViewer().setVisible(true);
			}
			// Called only when the chart is shown, so the chart is not redrawn while the link is
			// displayed.
			super.modelChanged();
		}

	}

	private FxLink _createEmptyRLPLink() {
		
		FxResourceBundle rscBundle;
		FxLink linkRet = null;
		
		rscBundle = FxResourceBundle
        .getBundle("com.emc.navisphere.sections.replicas.resources.ReplicaSummary");

		linkRet = new FxLink();
		linkRet.setText(rscBundle.getString("REPLICAS_RLP_USAGE_EMPTY_RLP_TEXT"));
		linkRet.initialize();
		linkRet.setActionHandler(new _emptyRLPLinkHandler());
		
		return linkRet;
	}
	
	private class _emptyRLPLinkHandler extends FxDefaultActionHandler {
    	 public _emptyRLPLinkHandler() {
    	 }
    	 public _emptyRLPLinkHandler(Node element) throws Exception {
    	     super (element);
    	 }
    	 public int getDisplayEffectMask(IFxActionSource[] sourceArray) {
    	     return 3;
        }
    	 /**
    	  * The link always opens the allocated tab.
    	  */
    	 public void performAction(IFxActionSource[] sourceArray) {
    		IFxScopeService svcScope = (IFxScopeService) FxServiceFactory.getService("ScopeService");
    		IFxScope thescope = svcScope.getCurrentScope();
    		
    		String[] navInfo = new String[4];

    		if (thescope instanceof IMergedScope) {
    	    	navInfo[0] = thescope.getScopeUniqueID();
    	   		navInfo[1] = "DATA_PROTECTION";
    	    	navInfo[2] = "RESERVED_LUN_POOL";
    	    	navInfo[3] = "TAB_ALLOCATED_RLP";
    		} else {
    	    	navInfo[0] = thescope.getScopeUniqueID();
    	   		navInfo[1] = "DATA_PROTECTION";
    	    	navInfo[2] = "RESERVED_LUN_POOL";
    	    	navInfo[3] = "TAB_ALLOCATED_RLP";
    		}
    		
 			FxNavigationInformation nav_replicas_summary = new FxNavigationInformation(navInfo);
  			// Table selection user data, with no value
 			nav_replicas_summary.setUserData("FX_TABLE_SELECT", null);
  			FxNavigationInformation.requestCurrentSelection(nav_replicas_summary);
     	 }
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
	 * Implementation of getSettings(). Returns the settings of the pie data model.
	 *
	 * @return Serializable  Object specific to the settings associated to the
	 * data model.
	 */
	
	public Serializable getSettings() {
		
		Serializable settings = null;
		
		// Delegate to the pie chart model
		if ((_rlpPieChartDataModel != null) && (_rlpPieChartDataModel instanceof RLPUsagePieChartModel)) {
			settings =  _rlpPieChartDataModel.getSettings();
		}
		
		return settings;
	}
	
	
	public boolean setSettings(Serializable settings_obj) {
    	Serializable settings = settings_obj;
		
		// Delegate to the pie chart model
		if ((_rlpPieChartDataModel != null) && (_rlpPieChartDataModel instanceof RLPUsagePieChartModel)) {
			// Delegates to the model, which also reloads its data.
			boolean fRet = _rlpPieChartDataModel.setSettings(settings);
			return fRet;
		} 
		return false;

	}
	/**
	 * Implementation of getPersistenceKey. Returns the persistence key of
	 * the pie data model.
	 *
	 * @return String Key used to associate persistence settings to this
	 *         panel.
	 */
	public String getPersistenceKey() {
		// Null when the panel was built without a cached model.
		if (_rlpPieChartDataModel instanceof RLPUsagePieChartModel) {
			return _rlpPieChartDataModel.getPersistenceKey();
		} else {
			return null;
		}
	}
}
