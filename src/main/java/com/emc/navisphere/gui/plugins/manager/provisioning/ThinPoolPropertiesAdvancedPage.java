/*
 * Builds and backs the advanced tab of a thin pool property dialog, stacking an alert-threshold
 * row, an EFD cache checkbox, a snapshot panel and a compression-savings label in a grid. It is
 * constructed with its parent dialog and lays out its controls at once. setObject must then supply
 * the pool before populateData fills the controls from it, removing any section whose feature the
 * subsystem lacks. Combo, key and checkbox events mark both the page and the parent dialog as
 * modified. The hasUserModified, validation and confirmation methods let a caller learn what
 * changed and whether it is valid, and cleanUp detaches listeners and drops references.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.compression.CompressionHelper;
import com.emc.navisphere.gui.plugins.manager.misc.EFDProvisioningModel;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

/**
 * Listens to its own controls: action events from the threshold combo and the EFD checkbox, and
 * key releases from the combo's editor.
 */
public class ThinPoolPropertiesAdvancedPage extends JPanel implements ActionListener, KeyListener
{
    private JPanel _panelMain         = new JPanel();
    protected JPanel _panelContainer     = new JPanel();
    private JPanel _panelAlerts       = new JPanel();
    private JPanel _panelEFDCache     = new JPanel();
    protected JPanel _panelCompression = new JPanel();
    protected JPanel _panelSnapshots = new JPanel();
    
    protected JCheckBox _cbEFDCacheEnabled = new JCheckBox();
    protected JLabel _jlblCompression = new JLabel();

    //Frame used for formatting the panel componentes
    private FlowLayout _compressionLayout = new FlowLayout( FlowLayout.LEFT );
    private FlowLayout _efdCacheLayout   = new FlowLayout( FlowLayout.LEFT );
    
    private JLabel _jLabelAlertLbl   = new JLabel();
    protected JComboBox _jComboPercentFullThreshold =  new JComboBox();
    private JLabel _jLabelAlertUnit = new JLabel();
    
    private ThinPoolPropertyDialog _parentDiag = null;
    private JNfxResourceManager _rscMgr  = null;
    private IFxCoreLogger _logger     = null;
    private JNaviProvision_ThinPool _wThinPool = null;
    /**
     * Threshold last read from the pool; -1 means it could not be read, and it is also the value
     * getSelectedThreshold returns for unparsable text.
     */
    private long _longPercentFullThreshold = -1;
    boolean _currentEFDCSetting = false;
    
    /**
     * Set by any user edit and by the hasUserModified checks; while true, populateData and
     * updateAdvancedPage leave the controls untouched so edits are not overwritten.
     */
    private boolean _bIsDirtyPage     = false;
    /**
     * Becomes true after the first populateData pass, so that call fills the controls only once;
     * updateAdvancedPage refreshes only after it.
     */
    private boolean _bInitialized     = false;
    /**
     * Cached result of the advanced snapshot feature check in _populateSnapshots; it stays false
     * until then, so hasUserModifiedSnapshotSetting reports no change before population.
     */
    private boolean _isAdvSnapsSupported = false;       
    
    //Advanced Snapshot page
    protected ThinPoolSnapshotPanel thinPoolSnapshotPanel = null; 
       
    // indicates whether or not the snap panel has been initialized
    private boolean _snapPanelHasBeenInitialized = false; 
    
	private GridBagLayout _mainGridbagLayout = new GridBagLayout();
	protected GridBagConstraints _gbc = new GridBagConstraints();
    /**
     * Row counters for _panelContainer; only _gridYPosition advances, one row per section.
     */
    private int _gridXPosition = 0;
    private int _gridYPosition = 0;

	/**
	 * Shared by all instances; used to check the CIMOM version before the compression section is
	 * shown.
	 */
	private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     ** The constructor
     **
     ** @params parentDialog   This is a reference to the parent Dialog that
     **                        holds all the pages.  This is needed for updating
     **                        the page data.
     ** @params resourceManager UI Properties
     */
    public ThinPoolPropertiesAdvancedPage(ThinPoolPropertyDialog parentDialog, JNfxResourceManager resourceManager)
    {
        _parentDiag = parentDialog;
        _rscMgr = resourceManager;
        try
        {
            // _logger is only assigned inside onInit, so a failure before that assignment is
            // swallowed without a log entry.
            jbInit();
        }
        catch(Exception ex)
        {
            if (_logger != null)
                _logger.exception(ex);
        }
    }

    /**
     ** The constructor
     **
     ** @params parentDialog   This is a reference to the parent Dialog that
     **                        holds all the pages.  This is needed for updating
     **                        the page data.
     */
    public ThinPoolPropertiesAdvancedPage(ThinPoolPropertyDialog parentDialog)
    {
        _parentDiag = parentDialog;
        // Takes the resource manager from the parent dialog's rscMgr field, so the parent must
        // have it set before building this page.
        _rscMgr = _parentDiag.rscMgr;
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            if (_logger != null)
                _logger.exception(ex);
        }
    }

    /*********************************************************
    /*** jbInit
    /*
    /*** descrip: Method called when the Default page loads
    /*
    /*** input: none
    /*
    /*** output: none
    /**********************************************************
    */
    public void jbInit() throws Exception
    {
        onInit();
    }

    /*********************************************************
    /*** onInit
    /*
    /*** descrip: Method called when the Advanced page loads
    /*
    /*** input: none
    /*
    /*** output: none
    /**********************************************************
    */
    public void onInit() throws Exception
    {
        FxCoreLogManager logMgr = FxCoreLogManager.getInstance();
        // The logger is keyed by the runtime class name, so a subclass logs under its own name.
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

        Border eBorder = BorderFactory.createEtchedBorder
        (Color.white, new Color(148, 145, 140));

        BorderLayout borderLayout1 = new BorderLayout();
        
        // The negative top inset of the inner empty border pulls each section's content 5 pixels
        // up toward its title.
        CompoundBorder alertBorder = BorderFactory.createCompoundBorder
        (new TitledBorder(eBorder, _rscMgr.getString("THINPOOL_STR_ADVANCED_ALERTS")), 
        		BorderFactory.createEmptyBorder(-5, 0, 0, 0));
        
        CompoundBorder efdCacheBorder = BorderFactory.createCompoundBorder
        (new TitledBorder(eBorder, _rscMgr.getString("THINPOOL_STR_ADVANCED_EFD_CACHE")), 
        		BorderFactory.createEmptyBorder(-5, 0, 0, 0));
        
        CompoundBorder compressionBorder = BorderFactory.createCompoundBorder
        (new TitledBorder(eBorder, _rscMgr.getString("THINPOOL_STR_ADVANCED_COMPRESSION")),
        		BorderFactory.createEmptyBorder(-5, 0, 0, 0));
        
        CompoundBorder vnxSnapshotsBorder = BorderFactory.createCompoundBorder
        (new TitledBorder(eBorder, _rscMgr.getString("THINPOOL_STR_ADVANCED_VNX_SNAPSHOTS")),
        		BorderFactory.createEmptyBorder(-5, 0, 0, 0));
        

        // LAYOUT
        this.setLayout(borderLayout1);
        _panelMain.setBorder(BorderFactory.createLineBorder(null,0));
        _panelMain.setLayout(new BorderLayout());
        _panelAlerts.setBorder(alertBorder);
        _panelAlerts.setLayout(new FlowLayout( FlowLayout.LEFT ));
        _panelEFDCache.setLayout(_efdCacheLayout);
        _panelCompression.setLayout(_compressionLayout);
        
        _panelContainer.setLayout(_mainGridbagLayout);
        _jLabelAlertLbl.setText(_rscMgr.getString("THINPOOL_STR_ADVANCED_ALERTS_PERCENT_FULL_THRESHOLD"));
        _jLabelAlertUnit.setText(_rscMgr.getString("THINPOOL_STR_ADVANCED_ALERTS_PERCENT_FULL_THRESHOLD_UNIT"));
        _initComboPercentFullThreshold();

        // layout the panel container
        _gbc.fill = GridBagConstraints.BOTH;
        // REMAINDER width with weightx 1 makes each section span the full row and stretch
        // horizontally; the rows end up as alerts 0, EFD cache 1, snapshots 2, compression 3.
        _gbc.gridwidth = GridBagConstraints.REMAINDER;
        _gbc.weightx = 1;
        // Both counters are still zero here, so the alerts row lands at grid cell 0,0; the later
        // sections only bump gridy.
        _gbc.gridx = _gridYPosition;
        _gbc.gridy = _gridXPosition;

        // add the main panel to the window
        this.add(_panelMain);
        
        //Alerts Panel
        _panelContainer.add(_panelAlerts, _gbc);
        _panelAlerts.add(_jLabelAlertLbl);
        _panelAlerts.add(_jComboPercentFullThreshold);
        _panelAlerts.add(_jLabelAlertUnit);
        
        //EFD Cache Panel
        _gridYPosition++;
        _gbc.gridy = _gridYPosition;
        _cbEFDCacheEnabled.setText(_rscMgr.getString("THINPOOL_STR_ADVANCED_EFD_CACHE_ENABLED"));
        _panelEFDCache.setBorder(efdCacheBorder);
        _panelEFDCache.add(_cbEFDCacheEnabled);       
        _panelContainer.add(_panelEFDCache, _gbc);
        
        //Snapshots Panel
        _gridYPosition++;
        _gbc.gridy = _gridYPosition;
        // The panel is created through the overridable factory and initialized before it joins the
        // grid; setObject and the delegating getters below rely on this field being set here.
        thinPoolSnapshotPanel = createSnapshotPanel();
        thinPoolSnapshotPanel.initialize();
        _panelContainer.add(thinPoolSnapshotPanel, _gbc);
        
        
        //Compression Panel
        _gridYPosition++;
        _gbc.gridy = _gridYPosition;
        _panelCompression.setBorder(compressionBorder);
        _panelCompression.add(_jlblCompression);
        _panelContainer.add(_panelCompression, _gbc);
        
        // Placing the container at NORTH keeps the rows packed at the top instead of stretching to
        // the page height.
        _panelMain.add(_panelContainer, BorderLayout.NORTH);

        // Listeners are attached last, after the combo has been filled, so building the item list
        // does not mark the page modified.
        _addControlAdapters();
    }
    
    /**
     ** Creates the snapshot panel; subclasses may supply their own.
     */
    protected ThinPoolSnapshotPanel createSnapshotPanel()
    {
    	return new ThinPoolSnapshotPanel(_parentDiag);
    }
   

    private void _addControlAdapters()
    {
        _jComboPercentFullThreshold.addActionListener(this);
        //need to add a key listener to jcombobox because its keylistener is hidden in its editor
        _jComboPercentFullThreshold.getEditor().getEditorComponent().addKeyListener(this);
        // Editable so users can type values beyond the 50 to 80 presets, and so setSelectedItem
        // can show text that is not in the list.
        _jComboPercentFullThreshold.setEditable(true);
        _cbEFDCacheEnabled.addActionListener(this);
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        // Combo events count only while the parent allows listener processing, which
        // updateAdvancedPage switches off while it rewrites the combo; checkbox clicks always
        // count.
        if ((_parentDiag.canProcessListener() && actionEvent.getSource() == _jComboPercentFullThreshold) ||
            actionEvent.getSource() == _cbEFDCacheEnabled)
        {
            _parentDiag.setModifiedFlag(true);
            _bIsDirtyPage = true;
        }
    }

    public void keyTyped(KeyEvent keyEvent)
    {
    }

    public void keyPressed(KeyEvent keyEvent)
    {
    }

    public void keyReleased(KeyEvent keyEvent)
    {
        // Any key release in the editor, including navigation keys, marks the page modified;
        // whether the value truly changed is settled later by hasUserModifiedAlert.
        if (keyEvent.getSource() == _jComboPercentFullThreshold.getEditor().getEditorComponent())
        {
            _parentDiag.setModifiedFlag(true);
            _bIsDirtyPage = true;
        }
    }

    /*********************************************************
    /*** setObject
    /*
    /*** descrip: Set the object used to populate the tab
    /*
    /*** input: JNaviProvision_ThinPool object
    /*
    /*** output: none
    /**********************************************************
    */
    public void setObject(JNaviProvision_ThinPool storageObject)
    {
        _wThinPool = storageObject;
        // The snapshot panel gets the same pool; it must already exist, so this call works only
        // after onInit has run.
        thinPoolSnapshotPanel.setObject(_wThinPool);
    }

    /*********************************************************
    /*** populateData
    /*
    /*** descrip: populate the data table
    /*
    /*** input: none
    /*
    /*** output: none
    /**********************************************************
    */
    public void populateData()
    {
        // The page may have been populated once (_bInitialized=true)
        // If so, we have to check if the user has modified the page
        // or not.  If modified, the page should not be updated.
        if(!_bInitialized && !_bIsDirtyPage)
        {
            // Each populate step catches and logs its own exceptions, so a failure in one section
            // still lets the rest fill and the flag be set.
            _populateAlerts();
            _populateEFDCache();
            _populateCompression();
            _populateSnapshots();
            _bInitialized = true;
        }
    }

    private void _populateAlerts()
    {
        try
        {
            // Any failure reading the pool falls back to the -1 sentinel.
            _longPercentFullThreshold = _wThinPool.freeSpaceThreshold();
        }
        catch(Exception e)
        {
            _logger.exception(e);
            _longPercentFullThreshold = -1;
        }
                
    	if(_longPercentFullThreshold == -1)
        {
    		// With the sentinel, the combo shows the resource's unavailable text instead of a
    		// number.
    		_jComboPercentFullThreshold.setSelectedItem(_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"));
        }
        else
        {
            String strPercentFullThreshold = String.valueOf(_longPercentFullThreshold);
            // The value may lie outside the four presets; the editable combo displays it anyway.
            _jComboPercentFullThreshold.setSelectedItem(strPercentFullThreshold);
        }
    }
    
    private void _populateEFDCache()
    {
        try
        {
            TopLevelObjectManager _tlo = TopLevelObjectManager.getInstance();
            
            // When the subsystem lacks the EFD cache feature, the whole section is removed and the
            // checkbox keeps its default unchecked state.
            if( false == (new EFDProvisioningModel(_tlo.getSubsystem(_wThinPool.getInstanceName())).isEFDCacheFeatureEnabled()) )
            {
            	_panelContainer.remove(_panelEFDCache);
            	return;
            }
            
            // state 3 means the EFD cache is enabled
            if ( 3L == _wThinPool.EFDCacheState() )
                _cbEFDCacheEnabled.setSelected(true);
            else
                _cbEFDCacheEnabled.setSelected(false);
        }
        catch(Exception e)
        {
            // On failure the checkbox is left as it was.
            _logger.exception(e);
        }
    }
    
    private void _populateCompression()
    {
        try
        {
            // The section is dropped when the CIMOM is older than the version checked here or the
            // subsystem reports no LUN compression feature.
            if ( false == _versionManager.IsCimomAtLeastDoradoVersion( _parentDiag.getSubsystem().getNaviObject() )
                || null == new CompressionHelper().GetLUNCompressionFeature(_parentDiag.getSubsystem()) )
            {
				_panelContainer.remove(_panelCompression);
				return;
			}
            
            // Refreshes only the compressionSavings property, so the value read next is current.
            _wThinPool.refreshProperties(new String[]{"compressionSavings"});
            long savings = _wThinPool.compressionSavings();

            final String msg;
            
            // A negative savings value shows the not-available text; otherwise the formatted
            // capacity fills the message's first placeholder.
            if( savings < 0 )
            	msg = _rscMgr.getString("THINPOOL_STR_ADVANCED_COMPRESSION_SAVINGS_NA");
			else msg = MessageFormat.format( _rscMgr.getString( "THINPOOL_STR_ADVANCED_COMPRESSION_SAVINGS" )
			                               , JNfxConversions.formatCapacity( savings, 2, true ) );

            _jlblCompression.setText(msg);
        }
        catch(Exception e)
        {
            _logger.exception(e);
        }
    }
    
    private void _populateSnapshots()
    {    	
    	try
        {
    		// Reset before the check so that a failure leaves snapshot support off.
    		_isAdvSnapsSupported = false;	
    		
    		try
    		{
    			_isAdvSnapsSupported = VNXSnapshotHelper.isADvancedSnapsFeatureEnabled(_parentDiag.getSubsystem().getNaviObject());
    		}
    		catch(Exception e)
    		{
    			_logger.exception(e);
    			_isAdvSnapsSupported = false;
    		}
    		
    		if( false == _isAdvSnapsSupported )
            {
    			// Removing the panel from the grid without clearing the field keeps the delegating
    			// getters working; hasUserModifiedSnapshotSetting then reports false because the
    			// flag is false.
    			_panelContainer.remove(thinPoolSnapshotPanel);
    			return;
            }
    		else
    		{
    			// The panel receives the pool again here, in addition to setObject, before it
    			// populates.
    			thinPoolSnapshotPanel.setThinPoolObject(_wThinPool);
    			thinPoolSnapshotPanel.populate();
    		}    			
        }
        catch(Exception e)
        {
            _logger.exception(e);
        }
    }
    


    private void _initComboPercentFullThreshold()
    {
        if(_jComboPercentFullThreshold != null)
        {
            _jComboPercentFullThreshold.removeAllItems();
            // Adds the four presets 50, 60, 70 and 80.
            for(int i=50;i<=80;i=i+10)
            {
                _jComboPercentFullThreshold.addItem(String.valueOf(i));
            }
        }
    }
    
    /**
     * Check if the value in the combo box is different from the saved percent full threshold. 
     */
    public boolean hasUserModifiedAlert()
    {
        if(_bIsDirtyPage)
        {
            // Example: the pool threshold is 70 and the user types 7, then 70; the page is dirty,
            // but 70 equals the stored value, so this returns false.
            if ( (_longPercentFullThreshold != this.getSelectedThreshold()) )
            {
                return true;
            }
            else
            {
                // Clears the flag for the whole page, including a flag set by EFD cache or
                // snapshot edits, so those are checked on their own by the other hasUserModified
                // methods.
                resetDirtyPage();
            }
        }
        return false;
    }
    
    /**
     * Check if the EFD cache check box differs from the pool's current EFD cache state. 
     */
    public boolean hasUserModifiedEFDCSetting()
    {    	
        boolean isEFDCEnabled = false;
        try
        {
        	// Reads the pool's current state rather than a cached one, so a change on the array
        	// since population also counts as a difference.
        	if ( 3L == _wThinPool.EFDCacheState() )
            {
        		isEFDCEnabled = true;
            }
        	
            if ( isEFDCEnabled != this.getEFDCSelected() )
            {
            	// A difference also marks the page dirty, which keeps updateAdvancedPage from
            	// overwriting the checkbox.
            	_bIsDirtyPage = true;
                return true;
            }            
        }
        catch (Exception e)
        {
            // On failure the setting is treated as unchanged.
            _logger.exception(e);
        }        
        
        return false;
    }
    
    public boolean hasUserModifiedSnapshotSetting()
    {    	
        if( false == _isAdvSnapsSupported)
        {
        	return false;
        }
        
        try
        {           
            // Any one of the four snapshot-panel checks is enough; they short-circuit in the order
            // shown.
            if ( thinPoolSnapshotPanel.hasPoolSpaceCBBeenModified() ||
            	 thinPoolSnapshotPanel.hasPoolSpaceValuesBeenModified() ||
            	 thinPoolSnapshotPanel.hasSnapshotSpaceValuesBeenModified() ||
            	 thinPoolSnapshotPanel.hasSnapSpaceCBBeenModified() )            	
            {
            	_bIsDirtyPage = true;
                return true;
            }            
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }        
        
        return false;
    }
    
    /**
     * Mark the page as not dirty.
     */
    public void resetDirtyPage()
    {
        _bIsDirtyPage = false;
    }

    /**
     * Check if the page is dirty.
     */
    public boolean isAdvancedPageDirty()
    {
        return _bIsDirtyPage;
    }
    
    public String getDataValidationErrors()
    {         	
        long threshold = this.getSelectedThreshold();
        
        // -1 comes from empty, non-numeric or overflowing text; all three messages get the bounds
        // 1 and 84 as arguments.
        if(threshold == -1)
        {
            String msg = _rscMgr.getString("THINPOOL_STR_ADVANCED_ALERTS_ERROR_PERCENT_FULL_THRESHOLD_INVALID");
            msg = new MessageFormat(msg).format(new Object[] {1, 84});
            return msg;
        }
        else if(threshold < 1)
        {
            // Only zero (typed as 0 or 00) reaches here, because a minus sign counts as a
            // non-digit and yields -1; for example, "-5" gets the invalid message, not the minimum
            // one.
            String msg = _rscMgr.getString("THINPOOL_STR_ADVANCED_ALERTS_ERROR_PERCENT_FULL_THRESHOLD_MIN");
            msg = new MessageFormat(msg).format(new Object[] {1, 84});
            return msg;
        }
        else if(threshold > 84)
        {
            // Example: 90 exceeds 84 and returns the maximum message, while 84 itself passes and
            // the method yields null.
            String msg = _rscMgr.getString("THINPOOL_STR_ADVANCED_ALERTS_ERROR_PERCENT_FULL_THRESHOLD_MAX");
            msg = new MessageFormat(msg).format(new Object[] {1, 84});
            return msg;
        }
        return null;
    }
    
    public String getSnapshotPoolSpaceErrors()
    {
    	String errorMsg = null;
    	   	
        long [] limits = getPoolSpaceLimits();
        
        // A null array means there are no limits to check; otherwise the first limit must be
        // strictly below the second, so {70, 80} passes while {80, 80} and {90, 80} produce the
        // error.
        if ( null == limits || (limits[0] < limits[1]) )
        {
        	//Good
        }
        else
        if ( limits[0] >= limits[1] )
        {
        	errorMsg = _rscMgr.getString("THINPOOL_STR_ADVANCED_SNAP_POOL_THRESHOLD_INVALID");
        }                
        
        return errorMsg;
    }
    
    public String getSnapshotSpaceErrors()
    {
    	String errorMsg = null;
    	        
        // Same rule as the pool-space check, applied to the snapshot-space limits.
        long [] limits = getSnapshotSpaceLimits();
        
        if ( null == limits || (limits[0] < limits[1]) )
        {
        	//Good
        }
        else
        if ( limits[0] >= limits[1] )
        {
        	errorMsg = _rscMgr.getString("THINPOOL_STR_ADVANCED_SNAPSHOT_THRESHOLD_INVALID");
        }                

        return errorMsg;
    }
    
    public String getThreshholdConfirmationString() 
    {
 	   String msg = _rscMgr.getString("THINPOOL_STR_ADVANCED_MSG_CONFIRM_THRESHOLD");
 	   // Fills the placeholder with the parsed threshold, which is -1 for unparsable text, so the
 	   // message shows a valid number only when getDataValidationErrors returns null.
 	   msg = new MessageFormat(msg).format(new Object[] {getSelectedThreshold()});
       return msg;
    }
 
    public String getEFDCConfirmationString() 
    {
 	   String msg = _rscMgr.getString("THINPOOL_STR_ADVANCED_MSG_CONFIRM_EFD");
       return msg;
    }
    
    public String getSnapshotConfirmationString() 
    {
 	   String msg = _rscMgr.getString("THINPOOL_STR_ADVANCED_MSG_CONFIRM_SNAPSHOTS");
       return msg;
    }

    public long getSelectedThreshold()
    {
        // Calls toString on the selected item, which for typed text is the editor's string.
        String value = _jComboPercentFullThreshold.getSelectedItem().toString();
        
        boolean digitCheck = false;
        // Any character outside 0-9, including a space, a sign or a decimal point, makes the text
        // invalid; "75" parses to 75, while "7.5", " 75" and "" give -1.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(value);
        while (m.find()) 
        {
        	digitCheck = true;
        }
        
        if(value.length() > 0 && !digitCheck)
        {
            try
            {
                // Digits alone can still overflow a long (more than 19 digits), which lands in the
                // catch.
                return Long.valueOf(value);
            }
            catch(NumberFormatException nfe)
            {
                _logger.exception(nfe);
                return -1;
            }
        }
        else
        {
            return -1;
        }
    }
    
    public boolean getEFDCSelected()
    {
    	return _cbEFDCacheEnabled.isSelected();
    }

    /**
     * Update the advanced page with new values from the newly associated ThinPool object.
     *
     */
    public void updateAdvancedPage()
    {
        // Refreshes only after the first population and while the user has no pending edits;
        // compression and snapshots are not refreshed here.
        if(!_bIsDirtyPage && _bInitialized)
        {
            // disable action listener
            _parentDiag.enableProcessListener(false);

            // Listener processing is off while these run, so the combo's setSelectedItem event is
            // not taken as a user edit; setSelected on the checkbox fires no action event.
            _populateAlerts();     
            _populateEFDCache();

            // Enable action listener
            _parentDiag.enableProcessListener(true);
        }
    }


    /*********************************************************
    /*** cleanUp
    /*
    /*** Releases listeners and references held by the page
    /*
    /*** input: none
    /*
    /*** output: none
    /**********************************************************
    */
    protected void cleanUp()
    {
        if ( _jComboPercentFullThreshold != null )
        {
            // Listeners are removed before the combo reference is nulled, because the editor is
            // reached through the combo.
            _jComboPercentFullThreshold.removeActionListener(this);
            //the key listener was registered on the combo box editor
            _jComboPercentFullThreshold.getEditor().getEditorComponent().removeKeyListener(this);
            _cbEFDCacheEnabled.removeActionListener(this);
        }
        
        // Once these fields are nulled, every other method that touches them fails, so the page
        // cannot be reused after cleanUp.
        _rscMgr     = null;
        _parentDiag = null;
        _logger     = null;
        _wThinPool  = null;
        _jComboPercentFullThreshold = null;
        
        thinPoolSnapshotPanel = null;
    }
    
    
    
    
    // ************************************************************************* 
    // VNX Snapshots support ********************************** START ***********
    // ************************************************************************* 
    
    /**
     * The Advanced page panel holds all the data, but can be asked like this to return
     * the relevant data.
     */
    public boolean isPoolCBSelected()
    {
    	// This and the three getters below need thinPoolSnapshotPanel, which is set in onInit and
    	// nulled by cleanUp.
    	return thinPoolSnapshotPanel.isPoolCBSelected();
    }
    
    /**
     * The Advanced page panel holds all the data, but can be asked like this to return
     * the relevant data.
     */
    public boolean isSnapshotCBSelected()
    {
    	return thinPoolSnapshotPanel.isSnapshotCBSelected();
    }
    
    /**
     * The Advanced page panel holds all the data, but can be asked like this to return
     * the relevant data.
     */
    public long[] getPoolSpaceLimits()
    {
    	return thinPoolSnapshotPanel.getPoolSpaceLimits();
    }
    
    /**
     * The Advanced page panel holds all the data, but can be asked like this to return
     * the relevant data.
     */
    public long[] getSnapshotSpaceLimits()
    {
    	return thinPoolSnapshotPanel.getSnapshotSpaceLimits();
    }
       
    // ************************************************************************* 
    // VNX Snapshots support ********************************** END *************
    // ************************************************************************* 

}
