/*
 * Shows and edits a RAID group's power-saving settings in a Swing panel. It covers the
 * storage-system-wide setting, with a link that opens the system dialog, a checkbox to allow
 * savings, the disks' eligibility and the group's details. Values come from the shared `_rgUtil`
 * of the owning dialog and from the subsystem's power-saving feature, which is fetched from a
 * cache on each population. Data is loaded lazily by `onSelected`, then again by the refresh
 * button's background worker and by the network observer's `update` callback. The checkbox
 * listener records the user's choice so the dialog can compare it against the last loaded or
 * applied value.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.SpringLayoutGrid;
import com.emc.navisphere.gui.plugins.manager.misc.StorageSystemPowerSavingsDialog;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_PowerSavingFeature;
import com.emc.navisphere.gui.wrappers.JEV_PowerSavingFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.border.TitledBorder;

/**
 * Acts as an observer, so the system-wide label can be rebuilt when the subsystem's global
 * power-saving property changes.
 */
public class RaidGroupPowerSavingsGeneralTab extends JPanel implements INaviObserver {

	// ---------------------- Variables ---------------------

    private RaidGroupUtil _rgUtil;
    private RaidGroupPowerSavingsDialog _psDialog;

    private JLabel _idLabel = new JLabel();
    private JLabel _idValue = new JLabel();
    private JLabel _typeLabel = new JLabel();
    private JLabel _typeValue = new JLabel();
    private JLabel _driveLabel = new JLabel();
    private JLabel _driveValue = new JLabel();
    private JLabel _diskPSLabel = new JLabel();
    private JLabel _diskPsCapableYes = new JLabel();
    /**
     * Shown in the status panel only while the disks are not eligible. Clicking it switches the
     * owning dialog to tab index 1, and any failure becomes an internal-error message box instead
     * of propagating.
     */
    private JNfxLink _diskPsCapableNo = new JNfxLink(){
    	public void handleClick() {
    		try {
    	   		_psDialog.setTopTab(1);
    		} 
    		catch (Exception e) { 
    			JNfxMessageBox.showInternalErrorMessage("Storage System Power Savings dialog");
    		}				
    	}
    };

    /**
     * Opens the storage-system dialog modeless for `_objectSubsystem`, which the constructor must
     * have set, passing the same subsystem as the only selected object.
     */
    private JNfxLink _psLinkLabel = new JNfxLink() {
		public void handleClick() {
			try {
	    		StorageSystemPowerSavingsDialog d = new StorageSystemPowerSavingsDialog(_objectSubsystem);
    			INaviObject [] objs = { _objectSubsystem };
    			d.showModelessWindow(_objectSubsystem, objs, false);
			}
			catch(Exception e) {
    			JNfxMessageBox.showInternalErrorMessage("Storage System Power Savings dialog");
			}    	
    	}
    };
    
    /**
     * Guards `onSelected` so the costly first load runs once. Later reloads come only from refresh
     * or the observer.
     */
    private boolean _isInitialized = false;
    private JCheckBox _psCheckBox = new JCheckBox();
    private boolean _isAllowPowerSavings = false;
    /**
     * Baseline checkbox value from the last load or apply. Comparing `_isAllowPowerSavings` with
     * it tells whether the user changed anything.
     */
    private boolean _orgAllowPowerSavings;
    /**
     * Written by both `_populatePowerSettings` and `_populatePowerSavingStatus`, and each rereads
     * it from `_rgUtil`.
     */
    private boolean _isDisksPSCapable;
    private JButton _refreshButton =  new JButton();
    private JLabel _psLabel = new JLabel();
    private JPanel _psStatusPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        
	// storage system object
	private INaviObject _objectSubsystem;
	
    private String _systemPSEnabled;
    private String _systemPSDisabled;
    private String _clickDisable;
    private String _clickEnable;
    private boolean _isSystemPsEnabled;

    // property feature that contains power saving properties
	private JEV_PowerSavingFeature _psFeature;    
	/**
	 * Raw feature object used for observer registration, while `_psFeature` wraps it for typed
	 * calls. Both stay null until `_populateSystemPowerSettings` finds the feature.
	 */
	private INaviObject _feature;
    // properties change listener
    private CIMObserverProperty _psFeatureObserver;
    
    // ResourceManager object
    private JNfxResourceManager _rscMgr;
    
    // -------------------------- CTOR --------------------------
        
    public RaidGroupPowerSavingsGeneralTab(RaidGroupPowerSavingsDialog psDialog, INaviObject objectSubsystem) {
    	// With a null dialog nothing is built and the exception is only logged, so the caller
    	// still receives an empty panel.
    	try {
    		if (psDialog != null) {
	    		_psDialog = psDialog;   		
	    		// The RAID-group helper is shared with the owning dialog rather than created here,
	    		// so both read the same group object.
	    		_rgUtil = psDialog.rgUtil;
	    		_objectSubsystem = objectSubsystem;    		    		  		
	    		jbInit();
    		}
    		else {
    			throw new Exception("Raid Group Power Saving General Tab Failed");
    		}
    	} 
    	catch (Exception e) {
    		JNfxLog.handleException(e, "RaidGroupPowerSavingsGeneralTab");    		
    	}    	
    }
    
    // -------------------------- Methods --------------------------

    void jbInit() throws Exception { 			   				
    	_rscMgr =  new JNfxResourceManager("PowerSavings");
    	
    	_systemPSEnabled = _rscMgr.getString("PS_STR_STORAGE_SYSTEM_PS_ENABLED");
    	_systemPSDisabled = _rscMgr.getString("PS_STR_STORAGE_SYSTEM_PS_DISABLED");
    	_clickDisable = _rscMgr.getString("PS_STR_CLICK_DISABLE");
    	_clickEnable =  _rscMgr.getString("PS_STR_CLICK_ENABLE");
    	
    	_diskPsCapableYes.setText(_rscMgr.getString("PS_STR_YES"));
    	_diskPsCapableNo.setLinkText(_rscMgr.getString("PS_STR_NO"));
    	_diskPSLabel.setText(_rscMgr.getString("PS_STR_RG_PS_ELIGIBLE"));
    	_idLabel.setText(_rscMgr.getString("PS_STR_RG_ID"));
    	_typeLabel.setText(_rscMgr.getString("PS_STR_RG_TYPE"));
    	_driveLabel.setText(_rscMgr.getString("PS_STR_DRIVE_TYPE"));
    	
    	// Placeholders remain until `_populateRgDetails` runs on first selection.
    	_idValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
    	_typeValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
    	_driveValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
    	
    	// Default link text until the real system state is read. `_psLabel` stays empty until
    	// then.
    	_psLinkLabel.setLinkText(_clickEnable);
    	
    	JPanel systemPanel = new JPanel(new GridLayout(2,1, 0,0));
    	
    	JPanel systemLabelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    	systemLabelPanel.add(_psLabel);
    	
    	JPanel systemLinkPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    	systemLinkPanel.add(_psLinkLabel);
    	
    	systemPanel.add(systemLabelPanel);
    	systemPanel.add(systemLinkPanel);
    	
    	systemPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134,134,134)),
    			  			_rscMgr.getString("PS_STR_STORAGE_SYSTEM_POWER_SETTINGS")));    		
    	
		JPanel allowPanel = new JPanel(new FlowLayout(FlowLayout.LEADING)); 
		_psCheckBox.setText(_rscMgr.getString("PS_STR_ALLOW_POWER_SAVINGS"));
		allowPanel.add(_psCheckBox);
		allowPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134,134,134)),
	  			_rscMgr.getString("PS_STR_RG_POWER_SETTINGS")));
		_psCheckBox.addItemListener(new CheckBoxListener());

		_psStatusPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134,134,134)),
	  			_rscMgr.getString("PS_STR_RG_PS_STATUS")));
		_psStatusPanel.add(_diskPSLabel);		
		// The "No" link is the initial second slot. `_populatePowerSavingStatus` swaps it for the
		// plain "Yes" label when the disks are capable.
		_psStatusPanel.add(_diskPsCapableNo);               

		JPanel detailsPanel = new JPanel(new SpringLayout());
		detailsPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134,134,134)),
	  			_rscMgr.getString("PS_STR_RG_DETAILS")));
		detailsPanel.add(_idLabel);
		detailsPanel.add(_idValue);
		detailsPanel.add(_typeLabel);
		detailsPanel.add(_typeValue);
		detailsPanel.add(_driveLabel);
		detailsPanel.add(_driveValue);		
        // The grid of 3 rows by 2 columns must match the six components added above, in
        // label/value order. Adding a pair needs the row count raised.
        SpringLayoutGrid.makeCompactGrid(detailsPanel,
                				        3, 2,//rows cols
                					    6, 0,		// inset X
                					    6, 0);      // inset Y        		
		        
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        _refreshButton.setText(_rscMgr.getString("PS_STR_REFRESH"));

        _refreshButton.addActionListener(
        		new ActionListener() {
        			public void actionPerformed(ActionEvent e) {
        					_refreshActionPerformed();
        			}
        		});
        		
	    buttonPanel.add(_refreshButton); 
		    
		// add components to main panel    
	    	        		        	
		this.setLayout(new SpringLayout());
	    this.add(systemPanel);
	   	this.add(allowPanel);
	   	this.add(_psStatusPanel);
	   	this.add(detailsPanel);
	   	this.add(buttonPanel);
        // The five rows match the five panels just added, top to bottom.
        SpringLayoutGrid.makeCompactGrid(this,
    					   5, 1,//rows cols
    					   6, 0,		// inset X
    					   6, 0);      // inset Y
    	      	
      	JNfxHelp helpInstance = JNfxHelp.getInstance();	    
    	String s = _rscMgr.getString("PS_STR_RG_GENERAL_HELP");
    	// Help is registered only when both the singleton and a non-empty help key exist.
    	// Otherwise a message goes to stderr and the panel works without help.
    	if(helpInstance != null && s.length() > 0) {
    		helpInstance.registerComponent(this, s);
    	}
    	else {
	    	System.err.println("RaidGroupPowerSavingsGeneralTab: Could not initialize help.");
    	}     	
   }
	  
    /**
     * Populates the tab the first time it is selected.
     */
    public void onSelected() {
    	// The wait cursor brackets the synchronous load, and the flag is set only after
    	// `populateData` returns.
    	if (!_isInitialized) {
            _psDialog.setWaitCursor(true);
            populateData();
            _psDialog.setWaitCursor(false);
            _isInitialized = true;
        }
    }

    public void populateData(){
    	// Must run first, because it sets `_feature` and `_psFeature`, which `setObservers` and
    	// the refresh worker depend on.
    	_populateSystemPowerSettings();
        _populatePowerSettings();
    	_populatePowerSavingStatus();
        _populateRgDetails();                	
    }
    
    public void update(
		    INaviObject subject,
		    INaviObject asuObject,
		    CIMObserverProperty naviprop) 
    {    	
    	// All three arguments are ignored. Any notification rebuilds every section, which also
    	// resets the checkbox to the stored value.
    	populateData();
    }
    
    public void setObservers() {
    	
        INaviProperty [] properties = new INaviProperty[1];
        
    	// register system power saving observer    	          
        if (null != _psFeature) {
        	// `_psFeature` is non-null only after a population found the feature, so calling this
        	// before `onSelected` registers nothing. The single watched property is
        	// `IsGlobalPowerSavingEnabled`.
        	properties[0] = _feature.getPropertyByName("IsGlobalPowerSavingEnabled");
        	_psFeatureObserver = new CIMObserverProperty(1, properties, "", this);
        	_feature.registerNetworkObserver(_psFeatureObserver);
        }    	
    }
    
    public void deregisterObservers() {
    	// Deregisters only when both the feature and an observer exist, so calling it without a
    	// prior `setObservers` does nothing.
    	if (null != _feature) {
        	if (null != _psFeatureObserver) {
        		_feature.deregisterNetworkObserver(_psFeatureObserver);
        	}
    	}    	
    }   
    
    private void _populateSystemPowerSettings() {
   		// Looked up anew on each population. When the lookup returns null, the labels and
   		// `_psFeature` keep their previous values.
   		_feature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_objectSubsystem, "EV_PowerSavingFeature");

    	if (_feature != null) {
    		_psFeature = JEV_PowerSavingFeatureFactory.Create(_feature);
			try {
				// If the read throws, the exception is logged and `_isSystemPsEnabled` and both
				// labels keep their earlier values.
				_isSystemPsEnabled = _psFeature.IsGlobalPowerSavingEnabled();
				_psLabel.setText(_isSystemPsEnabled? _systemPSEnabled : _systemPSDisabled);
				_psLinkLabel.setLinkText(_isSystemPsEnabled? _clickDisable : _clickEnable);
			} catch (Exception e) {
	    		JNfxLog.handleException(e, "IsGlobalPowerSavingEnabled() in RaidGroupPowerSavingsGeneralTab._populateSystemPowerSettings()");
			}  		
    	} 	
    }

    private void _populatePowerSettings() {
        // Each population, including one triggered by refresh or the observer, replaces any
        // unsaved checkbox change with the stored value and resets the baseline. After this,
        // `isUserChangedAllowPowerSavings` reports false.
        _isAllowPowerSavings = _rgUtil.getRgUserDefinedPowerSavings();
        _psCheckBox.setSelected(_isAllowPowerSavings);
        _orgAllowPowerSavings = _isAllowPowerSavings;
        
        _isDisksPSCapable = _rgUtil.getDisksPowerSavingCapable();
        // The box is disabled only when the disks are not capable and savings are off; if savings
        // are already on it stays enabled so they can be turned off. Otherwise it is enabled
        // again.
        if (!_isDisksPSCapable && !_isAllowPowerSavings) {
        	// disks not power saving capable and power savings not allowed
        	_psCheckBox.setEnabled(false);
        	_psCheckBox.setToolTipText(_rscMgr.getString("PS_STR_MESSAGE_NOT_ALLOW_PS"));        	
        } 
        else {
        	_psCheckBox.setEnabled(true);
        	_psCheckBox.setToolTipText(null);
        }
    }
    
    /**
     * Rereads eligibility independently of `_populatePowerSettings`, so the status line matches
     * the latest value even if it is called alone.
     */
    private void _populatePowerSavingStatus() {
        _isDisksPSCapable = _rgUtil.getDisksPowerSavingCapable();
        if (_isDisksPSCapable) {
        	// The panel is cleared and the label re-added so the second slot can be swapped.
        	// `revalidate` and `repaint` are needed because the children change after the panel is
        	// displayed.
        	_psStatusPanel.removeAll();
        	_psStatusPanel.add(_diskPSLabel);
        	_psStatusPanel.add(_diskPsCapableYes);
        }
        else {
        	_psStatusPanel.removeAll();
        	_psStatusPanel.add(_diskPSLabel);
        	_psStatusPanel.add(_diskPsCapableNo);        	
        }
        _psStatusPanel.revalidate();
        _psStatusPanel.repaint();
    }
    
    private void _populateRgDetails() {
    	_idValue.setText(_rgUtil.getRgID());
    	_typeValue.setText(_rgUtil.getRgTypeAsString());
    	// The drive-type text is derived from the group object itself rather than from a property
    	// string held in `_rgUtil`.
    	_driveValue.setText(DiskUtils.getDriveTypesAsString(_rgUtil.getRg()));
    }
    
    private void _refreshActionPerformed() {
    	
    	// Property refreshes run in doInBackground, and the widgets are rebuilt in done() from the
    	// refreshed values. _psFeature is refreshed only when populateData has set it.
    	FxCoreSwingWorker w = new FxCoreSwingWorker() {
    		
    	    public Object doInBackground() {
    	        // The wait cursor is turned on here and turned off in `done`, so it spans both the
    	        // background refresh and the repopulation.
    	        _psDialog.setWaitCursor(true);
    	        
    	        // refresh PS property...
    	        String [] properties = {"IsGlobalPowerSavingEnabled"};
    	        if (_psFeature != null) {
    	        	_psFeature.refreshProperties(properties);
    	        }
    	        
    	        // refresh RG property
        	    String [] properties2 = 
      			  { "RAIDGroupID", 
    				"RAIDType", 
    				"RGUserDefinedPowerSaving",
    				"IsRGHardwarePowerSavingEligible" };
    	    	// Refreshes these four named properties on the group object returned by
    	    	// `_rgUtil.getRg()`, so the following `populateData` reads updated values.
    	    	_rgUtil.getRg().refreshProperties(properties2);                    	
    	    	
    	        return null;
    	    }
    	        
    	    public void done() {
                // Runs after `doInBackground` finishes and rebuilds every section from the
                // refreshed values, discarding any unsaved checkbox change.
                populateData();
                _psDialog.setWaitCursor(false);
    	    }
    	}; 
    	// execute the worker
    	w.execute();    	
    }  
        
    // --------------------- Accessors -----------------------
    
    public boolean isSystemPowerSavingsEnabled() {
    	// Reflects the last successful read in `_populateSystemPowerSettings`, and is false before
    	// any population.
    	return _isSystemPsEnabled;
    }
    
    public boolean isOriginalAllowPowerSavings() {
        // Holds the value from the last load or the last `updateTabValues` call, not necessarily
        // the value stored on the system.
        return _orgAllowPowerSavings;
    }
      
    public boolean isAllowPowerSavings() {
        return _isAllowPowerSavings;
    }
    
    public boolean isRGDisksPowerSavingCapable() {
        // Holds whichever populate method ran last, and is false before first selection.
        return _isDisksPSCapable;
    }
    
    public boolean isUserChangedAllowPowerSavings() {
        // For example, a stored value of false that the user then checks gives true != false, so
        // this returns true until `updateTabValues` or a reload resets the baseline.
        return (_isAllowPowerSavings != _orgAllowPowerSavings);
    }
    
    public void updateTabValues() {
        // Call after the new value has been applied, so the current choice becomes the baseline
        // and the change test returns false.
        _orgAllowPowerSavings = _isAllowPowerSavings;
    }
    
    // ------------------ Inner Classes ---------------------    
    private class CheckBoxListener implements ItemListener {    	  
    	public void itemStateChanged(ItemEvent e) {
    		// Any state other than DESELECTED counts as selected. Events also fire when
    		// `_populatePowerSettings` changes the selection programmatically, which sets the same
    		// value being loaded.
    		if (e.getSource() == _psCheckBox) {
    			if (e.getStateChange() == ItemEvent.DESELECTED) {
    				_isAllowPowerSavings = false;
    			} else {
    				_isAllowPowerSavings = true;
    			}
    		}
    	}//end of itemStateChanged	
    }
}
