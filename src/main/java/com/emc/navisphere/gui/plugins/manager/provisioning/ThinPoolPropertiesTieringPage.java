/*
 * A Swing panel for a thin pool's properties dialog that shows auto tiering status and per-tier
 * capacity and relocation estimates, and lets the user switch the pool between manual and
 * scheduled relocation. setObject supplies the pool and subsystem, and must be called before
 * setAPIs and populateData, because both dereference those references. setAPIs loads the array
 * data into private snapshot objects and registers observers. populateData then copies those
 * snapshots into the labels and the table. Observer callbacks and updateTieringPage repeat the
 * load on a background worker and repopulate when it finishes. Combo edits set a dirty flag that
 * hasUserModified, getConfirmationString and setAutoTiering use, in that order, to apply the
 * chosen mode.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.misc.AutoTieringManagementDialog;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Feature;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationEstimate;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationSchedule;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationScheduleFactory;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Schedule;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Task;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_TierInfo;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_TierRelocationEstimate;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

/**
 * <p>
 * Title: ThinPoolPropertiesTieringPage.java
 * </p>
 * 
 * <p>
 * Description: Tier Status and management Tab in ThinPool Properties dialog
 * </p>
 *
 */
public class ThinPoolPropertiesTieringPage 
					extends FxPanel implements ActionListener, INaviObserver
{
	// Instance Variables
	/**
	 * Main panel for Tiers Tab
	 */
	private FxPanel _panelMain = new FxPanel();

	/**
	 * Panel for Tier Status
	 */
	private FxPanel _panelTierStatus = new FxPanel();
	
	/**
	 * Tier status detail panel
	 */
	private FxPanel _panelTierStatus2 = new FxPanel();
		
	/**
	 * Panel for relocation schedule
	 */
	private FxPanel _panelRelocationSchedule = new FxPanel();
		
	/**
	 * Table for tiers information
	 */
	private FxDefaultTable _tableTiersTable = new FxDefaultTable(false);

	/**
	 * Model behind the tiers table. In onInit its headers are set to localized strings while its
	 * column identifiers are the raw resource keys.
	 */
	private FxDefaultTableModel _tableModelTiersTable = new FxDefaultTableModel();

	/**
	 * Panel for tiers table
	 */
	private FxPanel _panelTiersTable = new FxPanel();

	/**
	 * scrollpane for tiers table
	 */
	private FxScrollPane _scrollPaneTiersTable =  new FxScrollPane();
	
	/**
	 * Caption for the auto tiering row. The TSL labels are captions placed in grid column 0, and
	 * the TSD labels and the combo hold values in grid column 1, as laid out in onInit.
	 */
	private FxLabel _labelTSLAutoTiering = new FxLabel();

	/**
	 * Combo box to display and set the auto tiering option 
	 */
	private FxComboBox _comboTSDAutoTiering = null;
	
	/**
	 * Caption for the pool-wide amount of data estimated to move to a lower tier.
	 */
	private FxLabel _labelTSLMoveDown = new FxLabel();
	
	/**
	 * Value for the move-down row: the helper's formatted size from the pool estimate, or the
	 * not-available text when no estimate was loaded.
	 */
	private FxLabel _labelTSDMoveDown = new FxLabel();
		
	/**
	 * Caption for the pool-wide amount of data estimated to move to a higher tier.
	 */
	private FxLabel _labelTSLMoveUp = new FxLabel();
	
	/**
	 * Value for the move-up row, filled the same way as the move-down value.
	 */
	private FxLabel _labelTSDMoveUp = new FxLabel();
	
	/**
	 * Caption for the relocation status row.
	 */
	private FxLabel _labelTSLDataRelocationStatus = new FxLabel();
	
	/**
	 * Shows _strDataRelocationStatus as resolved by the last load.
	 */
	private FxLabel _labelTSDDataRelocationStatus = new FxLabel();
	
	/**
	 * Caption for data moved within a tier, hidden together with its value when the CIMOM version
	 * check fails.
	 */
	private FxLabel _labelTSLMoveWithin = new FxLabel();
	
	/**
	 * Value for the move-within row. It is 0 whenever the CIMOM version check fails, which is also
	 * when the row is hidden.
	 */
	private FxLabel _labelTSDMoveWithin = new FxLabel();
	
	/**
	 * Opens the auto tiering management dialog. It sits in grid column 2 of row 0, beside the
	 * combo.
	 */
	private FxButton _relocationScheduleButton = new FxButton();
	
	/**
	 * Caption for the estimated relocation time.
	 */
	private FxLabel _labelTSLRelocTime = new FxLabel();
	
	/**
	 * Shows the estimate's completion time: a CIM datetime string converted to minutes and then
	 * formatted as hours by the helper.
	 */
	private FxLabel _labelTSDRelocTime = new FxLabel();
			
	/**
	 * Connection to AutoTiering_Feature
	 */
	private JNaviAutoTiering_Feature _wATFeature = null;

	/**
	 * Is Tiering available on the box, is it on for the pool,
	 * and which mode did the user select?
	 */
	private boolean _isAutoTieringSupported = false;
	/**
	 * True only when tiering is supported and the helper reports it on for this pool. It is
	 * cleared on each reload and set to the applied mode after a successful setAutoTiering, so it
	 * always holds the array-side state that edits are compared against.
	 */
	private boolean _isAutoTieringEnabled = false;
	/**
	 * Mode chosen in the combo: index 1 (scheduled) means true and index 0 (manual) means false.
	 * It is re-read from the combo only in _populateAutoTieringStatus and hasUserModified, not on
	 * each combo event.
	 */
	private boolean _isAutomaticSelected = false;
		
	/**
	 * Data relocation status shown on the page
	 */
	private String _strDataRelocationStatus = null;
	
	/**
	 * Tier names matched exactly against the array's nice name to pick a localized label. A tier
	 * matching none of the three keeps the not-available text in its name cell.
	 */
	private final String EXTREME_PERFORMANCE = "Extreme Performance";
	private final String PERFORMANCE = "Performance";
	private final String CAPACITY = "Capacity";
	
	/**
     * Bundle with the auto tiering status strings
     */
    private FxResourceBundle _bundle =
        FxResourceBundle.getBundle("AutoTiering");
	
	/**
	 * Observer manager to setup and base code callbacks
	 */
	private ObserverManager _observerManager = null;	

	/**
	 * Main pool property page
	 */
	private ThinPoolPropertyDialog _parentDiag = null;
	
	/**
	 * Resource manager for this class
	 */
	private JNfxResourceManager _rscMgr = null;	
	
	/**
	 * logger
	 */
	private IFxCoreLogger _logger = null;

	/**
	 * provide the info on the thin pool
	 */
	private JNaviProvision_ThinPool _wThinPool = null;
	
	/**
	 * Subsystem whose CIMOM version decides whether move-within values are read and shown. It is
	 * dereferenced by the load and by both populate methods, so it must be set through setObject
	 * first.
	 */
	private JEV_SPSubsystem _parentSubsystem = null;
	
	/**
	 * Process-wide version manager, used only for the CIMOM version check on _parentSubsystem.
	 */
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	
	// Members for handling the dirty page
	/**
	 * indicates that a change has been made on the current 
	 * page but not saved yet
	 */
	private boolean _bIsDirtyPage = false;
		
	/**
	 * Pool-wide estimate copied from the first relocation estimate instance. It is null when none
	 * exists, when the read failed, or when tiering is unsupported.
	 */
	private RelocationEstimate _relocationEstimate = null;
	/**
	 * Per-tier estimates, matched to tier rows by tierID. The array is dropped whole if any
	 * element fails to read.
	 */
	private TierRelocationEstimate[] _tierRelocationEstimate = null;
	/**
	 * Tier rows, sorted by the helper's order comparator before copying. A null value makes the
	 * table show a single row of not-available cells.
	 */
	private TierInfo[] _tierInfo = null;
	
	/**
	 * Helper used to fetch the feature and default schedule, decide relocation status and format
	 * sizes and times.
	 */
	private AutoTieringHelper _atHelper = new AutoTieringHelper();
	/**
	 * Comparator that sorts the fetched tier info, so table rows follow the tiers' order rather
	 * than the order the array returned.
	 */
	private AutoTieringHelper.TierInfoOrderComparator _tierInfoComparator = new AutoTieringHelper.TierInfoOrderComparator();
	
	// Constructors
	/**
	 * ThinPoolPropertiesTieringPage
	 * @param poolPropDiag 
	 * @param rscMgr 
	 */
	public ThinPoolPropertiesTieringPage(ThinPoolPropertyDialog poolPropDiag,
				JNfxResourceManager rscMgr) 
	{
		// Both references are stored before jbInit, because onInit reads every caption from
		// _rscMgr.
		_parentDiag = poolPropDiag;
		_rscMgr = rscMgr;
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			// _logger is assigned at the start of onInit, so it is null here only when the failure
			// happens before that assignment, and then the exception is dropped silently.
			if (_logger!=null)
			{
				_logger.exception(e);
			}
		}
	}
	
	 /**
     * Construct a tiering page using the parent dialog's resource manager
     * @param poolPropDiag parent properties dialog
     */
    public ThinPoolPropertiesTieringPage(ThinPoolPropertyDialog poolPropDiag) 
    {
    	// The dialog is dereferenced outside the try block, so a null dialog throws from this
    	// constructor instead of being logged.
    	_parentDiag = poolPropDiag;
    	_rscMgr = _parentDiag.rscMgr;
        try {
            jbInit();
        } catch (Exception e) {
            if (_logger!=null)
            {
                _logger.exception( e );
            }
        }
    }
	
	// Public Methods
	/**
	 * This method performs UI intialization of components
	 */
	public void jbInit() throws Exception 
	{
		// All layout work is delegated to onInit.
		onInit();
	}

	/**
	 * Method to initialize a manager specific UI attributes.
	 * 
	 * @throws Exception
	 */
	public void onInit() throws Exception 
	{
		// Get the logger
		FxCoreLogManager.getInstance();
		// Per-class logger. The catch blocks in _getAutoTieringData call it without a null check,
		// so it must be set before any load.
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		
		// Zero-width line border, which draws nothing. It only replaces the main panel's default
		// border.
		Border emptyBorder = BorderFactory.createLineBorder(null, 0);
		
		// Etched, titled border around the status section. The inner empty border's top inset of
		// -5 pulls the grid up under the title text.
		CompoundBorder statusBorder = 
			BorderFactory.createCompoundBorder(new TitledBorder(
					BorderFactory.createEtchedBorder(Color.white, new Color(
							148, 145, 140)), _rscMgr.getString("THINPOOL_STR_TIER_STATUS")), BorderFactory.createEmptyBorder(-5, 0, 0, 0));
		
		// Same etched style for the tier details table, with no extra inner inset.
		CompoundBorder tierDetailsBorder = 
			BorderFactory.createCompoundBorder(new TitledBorder(
					BorderFactory.createEtchedBorder(Color.white, new Color(
							148, 145, 140)), _rscMgr.getString("THINPOOL_STR_TIER_DETAILS")), BorderFactory.createEmptyBorder(0, 0, 0, 0));
		
		this.setLayout( new BorderLayout() );
				
		_panelMain.setLayout(new BorderLayout());
		_panelMain.setBorder(emptyBorder);
		
		_panelTierStatus.setBorder(statusBorder);
		_panelTierStatus.setLayout(new BorderLayout());
		_panelTierStatus2.setLayout(new GridBagLayout());
		_panelRelocationSchedule.setLayout(new BorderLayout());
		
		_labelTSLAutoTiering.setText(_rscMgr.getString("THINPOOL_STR_TIER_AUTO_TIERING"));
		_labelTSLDataRelocationStatus.setText(_rscMgr.getString("THINPOOL_STR_TIER_DATA_RELOCATION_STATUS"));
		_labelTSLMoveDown.setText(_rscMgr.getString("THINPOOL_STR_TIER_DATA_MOVE_DOWN"));
		_labelTSLMoveUp.setText(_rscMgr.getString("THINPOOL_STR_TIER_DATA_MOVE_UP"));
		_labelTSLMoveWithin.setText(_rscMgr.getString("THINPOOL_STR_TIER_DATA_MOVE_WITHIN"));
		_labelTSLRelocTime.setText(_rscMgr.getString("THINPOOL_STR_TIER_DATA_RELOC_TIME"));
		_relocationScheduleButton.setText(_rscMgr.getString("THINPOOL_STR_TIER_RELOCATION_SCHEDULE_BUTTON"));
		_relocationScheduleButton.setMnemonic(_rscMgr.getString("THINPOOL_STR_TIER_RELOCATION_SCHEDULE_BUTTON_MNEMONIC"));
		
		// Item order is relied on elsewhere: index 0 is manual and index 1 is scheduled, in
		// _populateAutoTieringStatus and in hasUserModified.
		String sItems[] = new String[] {_rscMgr.getString("THINPOOL_STR_TIER_MANUAL"), _rscMgr.getString("THINPOOL_STR_TIER_SCHEDULED")};
		_comboTSDAutoTiering = new FxComboBox(sItems);
		// Disabled until _populateAutoTieringStatus finds tiering supported.
		_comboTSDAutoTiering.setEnabled(false);
		_comboTSDAutoTiering.setEditable(false);
		
		// The main panel fills the centre of this page's BorderLayout.
		this.add(_panelMain);
					
		// Composite Main Panel	
		_panelMain.add( _panelTierStatus, BorderLayout.NORTH );
		// The table panel takes all space left below the status section.
		_panelMain.add( _panelTiersTable, BorderLayout.CENTER );
		
		// Composite Tier Status top right _panelTierStatus
		_panelTierStatus.add( _panelTierStatus2, BorderLayout.WEST );
		
		// Tier status labels and values laid out side by side
		GridBagConstraints c = new GridBagConstraints();
		// One GridBagConstraints object is reused for every cell, so each later field change
		// carries over to the following adds until it is reset.
		c.anchor = GridBagConstraints.WEST;
		c.ipadx = 4;
		c.ipady = 0;
		c.gridx = 0; 
		c.gridy = 0; 
		_panelTierStatus2.add(_labelTSLAutoTiering, c);
		c.gridy = 1;
		// Rows 1 to 5 get 3 pixels of internal vertical padding, while row 0 keeps 0 so the
		// caption lines up with the combo.
		c.ipady = 3;
		_panelTierStatus2.add(_labelTSLDataRelocationStatus, c);
		c.gridy = 2;
		_panelTierStatus2.add(_labelTSLMoveDown, c);
		c.gridy = 3;
		_panelTierStatus2.add(_labelTSLMoveUp, c);
		c.gridy = 4;
		_panelTierStatus2.add(_labelTSLMoveWithin, c);
		c.gridy = 5;
		_panelTierStatus2.add(_labelTSLRelocTime, c);
		
		// Value column, starting at row 0 with no padding for the combo.
		c.gridx = 1;
		c.gridy = 0;
		c.ipady = 0;
		_panelTierStatus2.add(_comboTSDAutoTiering, c);
		
		_panelRelocationSchedule.add(_relocationScheduleButton, BorderLayout.EAST);
		// The button panel goes in column 2, still on row 0 because gridy was not changed, and is
		// anchored to the line end.
		c.anchor = GridBagConstraints.LINE_END;
		c.gridx = 2;
		_panelTierStatus2.add(_panelRelocationSchedule, c);
		
		// Anchor, column, row and padding are all reset here, because the button's settings would
		// otherwise carry over to the value labels in rows 1 to 5.
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 1;
		c.gridy = 1;
		c.ipady = 3;
		_panelTierStatus2.add(_labelTSDDataRelocationStatus, c);
		c.gridy = 2;
		_panelTierStatus2.add(_labelTSDMoveDown, c);
		c.gridy = 3;
		_panelTierStatus2.add(_labelTSDMoveUp, c);
		c.gridy = 4;
		_panelTierStatus2.add(_labelTSDMoveWithin, c);
		c.gridy = 5;
		_panelTierStatus2.add(_labelTSDRelocTime, c);

		// Composite Tiers Info center _panelTiersTable		
		_tableModelTiersTable.setHeaders( new String[] {
				_rscMgr.getString("THINPOOL_STR_TIER_NAME"),
				_rscMgr.getString("THINPOOL_STR_TIER_FREE_CAPACITY"),
				_rscMgr.getString("THINPOOL_STR_TIER_ALLOCATED_CAPACITY"),
				_rscMgr.getString("THINPOOL_STR_TIER_TOTAL_CAPACITY"),
				_rscMgr.getString("THINPOOL_STR_TIER_MOVE_DOWN"),
				_rscMgr.getString("THINPOOL_STR_TIER_MOVE_UP"),
				_rscMgr.getString("THINPOOL_STR_TIER_MOVE_WITHIN"),
				_rscMgr.getString("THINPOOL_STR_TIER_RAID_CONFIG")
				});
		// Identifiers are the resource keys, kept apart from the localized headers above.
		// hideColumn is later called with the localized header text.
		_tableModelTiersTable.setColumnIdentifiers( new String[] { 
				"THINPOOL_STR_TIER_NAME",
				"THINPOOL_STR_TIER_FREE_CAPACITY",
				"THINPOOL_STR_TIER_ALLOCATED_CAPACITY",
				"THINPOOL_STR_TIER_TOTAL_CAPACITY",
				"THINPOOL_STR_TIER_MOVE_DOWN",
				"THINPOOL_STR_TIER_MOVE_UP",
				"THINPOOL_STR_TIER_MOVE_WITHIN",
				"THINPOOL_STR_TIER_RAID_CONFIG"
				} );
		_panelTiersTable.setLayout( new BorderLayout() );
		_panelTiersTable.setBorder(tierDetailsBorder);		
		_panelTiersTable.add( _scrollPaneTiersTable, BorderLayout.CENTER );
		_scrollPaneTiersTable.getViewport().add( _tableTiersTable  );
		_tableTiersTable.setModel( _tableModelTiersTable );
		// 650 by 130 with all eight columns. _populateTieringData narrows it to 450 when the three
		// move columns are hidden.
		_tableTiersTable.setPreferredSize(new Dimension(650,130));
		// Sorting is off so rows keep the comparator's tier order. _populateTieringData sets this
		// again on every refresh.
		_tableTiersTable.setSortable(false);

		
		// Both controls report to actionPerformed, which tells them apart by event source. cleanUp
		// removes both registrations.
		_comboTSDAutoTiering.addActionListener( this ); 
		_relocationScheduleButton.addActionListener( this );
		
	}

	/* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
    @Override
    public void actionPerformed( ActionEvent e )
    {
        // A combo event counts as an edit only when the parent dialog's canProcessListener returns
        // true. Otherwise the else-if below also fails for the combo, and the event is ignored.
        if( _parentDiag.canProcessListener() && e.getSource() == _comboTSDAutoTiering )
        {
        	// The parent's modified flag and this page's flag are both raised. hasUserModified
        	// later checks whether the selection really differs from the loaded state.
        	_parentDiag.setModifiedFlag( true );
        	_bIsDirtyPage = true;
        }
        // The button is disabled while the management dialog is being opened
        else if( e.getSource() == _relocationScheduleButton )
        {
        	try {
	        	// The button stays disabled while the management dialog is built and shown, and is
	        	// re-enabled after showModelessContainer returns.
	        	_relocationScheduleButton.setEnabled(false);
	        	INaviObject[] _viewObjects = new INaviObject[1];
	        	// The dialog is opened on the subsystem currently selected in the global scope,
	        	// not on this page's pool or _parentSubsystem.
	        	_viewObjects[0] = NaviScope.getSelectedSubsystemScope();
	        	AutoTieringManagementDialog MgmtDialog = new AutoTieringManagementDialog();
		        MgmtDialog.setViewObject(_viewObjects[0]);
		        MgmtDialog.showModelessContainer( MgmtDialog.getTitle() );
		        _relocationScheduleButton.setEnabled(true);
        	} catch (Exception ex) {
	           	if (_logger!=null)
	           	{
	           		_logger.exception(ex);
	           	}	
        	}
        }
        
    }
    
    /**
     * Sets the thin pool and CIMOM object instances for this page
     * @param pool ThinPool instance
     * @param parentSubsystem Subsystem instance
     */
    public void setObject( JNaviProvision_ThinPool pool, JEV_SPSubsystem parentSubsystem  ) 
    {
        // Must run before setAPIs and populateData, which both dereference these references.
        _wThinPool = pool;
        _parentSubsystem = parentSubsystem;
    }
    
    /**
     * Runs the load on the calling thread, then registers observers. The order matters because the
     * load is what fetches _wATFeature, and registration returns early without it.
     */
    public void setAPIs()
    {
    	// Load the tiering data
        _getAutoTieringData();
        
        // Register Observer
        _registerObservers();
    }
    
    /**
     * Reads only the cached snapshots and flags. Called before setAPIs, the status panel stays
     * hidden and the table shows one not-available row.
     */
    public void populateData()
    {
        _populateAutoTieringStatus();
        _populateTieringData();
    }
    
    private void _registerObservers()
    {
        // Without a feature instance there are no properties to observe.
        if ( _wATFeature == null )
        {
        	// With no feature, _observerManager stays null, so cleanUp has nothing to deregister
        	// and the page never refreshes on its own.
        	return;
        }
        
        // We will establish our global observer manager here.
        _observerManager = new ObserverManager();

        // We link up our properties that we wish to drive updates from.
        INaviProperty[] _props = new INaviProperty[2];
        
        // In this window we will rebuild for these two changes
        _props[0] = _wATFeature.getNaviObject().getPropertyByName ("isRelocationActivityAllowed");
        
        // This property confirms our tiering feature
        _props[1] = _wATFeature.getNaviObject().getPropertyByName ("isAutoTieringSupported");

        // Make our observer request, now we can recieve callbacks
        BatchObserverRequest request = new BatchObserverRequest();
        // One request covers both properties on the feature instance, with this page as the
        // observer, so both properties lead to update callbacks.
        request.addRequest(new ObserverRequest(_wATFeature.getInstanceName(), _props, this, 
                1, _observerManager));
        // Sent in the background so setAPIs does not wait for the registration to complete.
        request.sendInBackground();
    }
    
    /**
    * Get the tiering data defined for this class' attributes.
    * 
    */
    private void _getAutoTieringData()
    {
    	// Snapshots are cleared first, so a reload that fails partway cannot show values left from
    	// an earlier load. _isAutoTieringSupported is not cleared here, and keeps its earlier
    	// value when no feature can be fetched.
    	_isAutoTieringEnabled = false;
    	_relocationEstimate = null;
    	_tierRelocationEstimate = null;
    	_strDataRelocationStatus = null;
    	_tierInfo = null;
    	
        // Get the AutoTieringFeature instance
        if ( _wATFeature == null )
        {
        	// Fetched once and cached in the field. Later reloads reuse the same feature instance.
        	_wATFeature = _atHelper.workerGetAutoTieringFeature();
        }	
                	
          if ( _wATFeature != null ) 
          {
	            // Check whether auto tiering is supported on the array
	            try {
	                _isAutoTieringSupported = _wATFeature.isAutoTieringSupported();
	            } catch (Exception e) {
	            	// A failed support check is treated as unsupported, which hides the status
	            	// panel and the move columns.
	            	_logger.exception(e);
	                _isAutoTieringSupported = false;
	            }
          }
          
          // Tier Internal Info
          JNaviAutoTiering_TierInfo[] hasTierInfo = null;

          // Tier info is read whether or not tiering is supported, so non-tiering pools still get
          // capacity rows.
          hasTierInfo = _wThinPool.NaviStorage_HasTierInfo(null);

          if (hasTierInfo != null && hasTierInfo.length > 0)
          {
        	  // Sorted in place before copying, so the index i below already follows the tier
        	  // order.
        	  Arrays.sort(hasTierInfo, _tierInfoComparator);
        	  _tierInfo = new TierInfo[hasTierInfo.length];
              
          	// One failing getter discards the entire array, and the table falls back to its single
          	// not-available row.
          	try
              {
              for (int i = 0; i < hasTierInfo.length; i++)
              {
            	_tierInfo[i] = new TierInfo();
                _tierInfo[i].description = hasTierInfo[i].description();
                _tierInfo[i].freeCapacity = hasTierInfo[i].freeCapacity();
          	    _tierInfo[i].consumedCapacity = hasTierInfo[i].consumedCapacity();
          	    _tierInfo[i].niceName = hasTierInfo[i].niceName();
          	    _tierInfo[i].order = hasTierInfo[i].order();
          	    _tierInfo[i].tierID = hasTierInfo[i].tierID();
          	    _tierInfo[i].totalCapacity = hasTierInfo[i].totalCapacity();
          	    _tierInfo[i].raidType = hasTierInfo[i].raidType();	  
          	    // raidModulus is read only when the dialog reports MRT support. Otherwise it is
          	    // set to -1, which fails the greater-than-zero test in _populateTieringData, so
          	    // only the plain RAID name is shown.
          	    if (_parentDiag.isMRTSupported())
                {
          	    	_tierInfo[i].raidModulus = hasTierInfo[i].raidModulus();
                } else {
                	_tierInfo[i].raidModulus = -1;
                }
              }
              }
              catch (Exception e)
              {
            	  _tierInfo = null;
            	  _logger.exception( "Unexpected exception getting TierInfo: ", e);
              }
          }  
          
          if (_isAutoTieringSupported)
          {
              // The helper decides whether this specific pool has tiering on, separately from
              // array-wide support.
              _isAutoTieringEnabled = _atHelper.isAutoTieringOn(_wThinPool);

              // get RelocationEstimate for the pool
              JNaviAutoTiering_RelocationEstimate[] hasRelocEst = null;
              JNaviAutoTiering_TierRelocationEstimate[] hasTierReloctioEst = null;
              hasRelocEst = _wThinPool.NaviStorage_HasRelocationEstimate(null);
              
              // Only the first estimate instance is used. Any further instances are ignored.
              if (hasRelocEst != null && 0 != hasRelocEst.length)
              {             
            	_relocationEstimate = new RelocationEstimate();
            	try 
                {
                _relocationEstimate.dataToBeMovedDown = hasRelocEst[0].dataToBeMovedDown();
                _relocationEstimate.dataToBeMovedUp = hasRelocEst[0].dataToBeMovedUp();
                // Move-within is read only from a CIMOM that passes the version check. Otherwise
                // it is forced to 0, matching the hidden row and column.
                if (_versionManager.IsCimomAtLeastDoradoVersion(_parentSubsystem.getNaviObject()))
                {
                	_relocationEstimate.dataToBeMovedWithin = hasRelocEst[0].dataToBeMovedWithin();
                } else
                {
                	_relocationEstimate.dataToBeMovedWithin = 0;
                }              
                
                _relocationEstimate.estTimeToComplete = hasRelocEst[0].estTimeToComplete();
                
                hasRelocEst[0].updateTime();
                } catch (Exception e) {
                	// Make sure that we don't have any data...
                	_relocationEstimate = null;
                	_logger.exception( "Unexpected error in RelocationEstimate: ", e);
                }
              }
              
              // get TierRelocationEstimate for the pool
              // we have to attach to the path we got from the 
              // NaviAutoTiering_RelocationEstimate Object.              
              if ( hasRelocEst != null && hasRelocEst.length > 0 )
              {
            	  // Per-tier estimates are reached through the first pool estimate instance, so
            	  // none exist without it. They are still fetched if the pool estimate's fields
            	  // failed to read above.
            	  hasTierReloctioEst = hasRelocEst[0].NaviAutoTiering_RelocationEstimateHasTiers(null);
              }
              
              if (hasTierReloctioEst != null && hasTierReloctioEst.length > 0)
              {
            	  // One holder is created per returned instance, in the array's order. Matching to
            	  // tiers happens later by tierID.
            	  _tierRelocationEstimate = new TierRelocationEstimate[hasTierReloctioEst.length];
            	try
                {
                for (int i = 0; i < hasTierReloctioEst.length; i++)
                {
                  _tierRelocationEstimate[i] = new TierRelocationEstimate();
                  _tierRelocationEstimate[i].dataToBeMovedDown = hasTierReloctioEst[i].dataToBeMovedDown();
                  _tierRelocationEstimate[i].dataToBeMovedUp = hasTierReloctioEst[i].dataToBeMovedUp();
                  if (_versionManager.IsCimomAtLeastDoradoVersion(_parentSubsystem.getNaviObject()))
                  {
                	  _tierRelocationEstimate[i].dataToBeMovedWithin = hasTierReloctioEst[i].dataToBeMovedWithin();
                  } else
                  {
                	  _tierRelocationEstimate[i].dataToBeMovedWithin = 0;
                  }
                                              
                  // tierID is the only link to a TierInfo row. An estimate whose ID matches no
                  // tier is never displayed.
                  _tierRelocationEstimate[i].tierID = hasTierReloctioEst[i].tierID();
                }
                }
            	catch (Exception e)
                 {
            	  _logger.exception( "Unexpected exception getting tierRelocationEstimate: ", e);
            	  // Dropping the array makes every tier's three move columns show not-available.
            	  _tierRelocationEstimate = null;
            	 }
              }
                
              // The helper's status string is mapped to this page's own text. Enabled becomes
              // "relocating" when the pool's task is active, paused gets its own text, and any
              // other helper value is displayed unchanged.
              _strDataRelocationStatus = _atHelper.determineRelocationStatus(_wATFeature);
              if (_strDataRelocationStatus == _bundle.getString("AUTOTIERING_STATUS_ENABLED"))
              {
            	  _strDataRelocationStatus = _rscMgr.getString("THINPOOL_STR_TIER_DATA_RELOCATION_STATUS_ENABLED");  
            	  
                  // Relocation is enabled; show "relocating" if the pool's task is active
                  JNaviAutoTiering_Task[] hasATTask = null;

                  // Only the first auto tiering task of the pool is checked for activity.
                  hasATTask = _wThinPool.NaviStorage_HasAutoTieringTask(null);
                  if (hasATTask != null && hasATTask.length > 0)
                  {
                	  
                	  JNaviAutoTiering_Task hasRelTask = hasATTask[0];
                	  hasRelTask.getInstanceName();
                	  if (_atHelper.isRelocationTaskActive(hasRelTask))
                	  {
                		  _strDataRelocationStatus = _rscMgr.getString("THINPOOL_STR_TIER_DATA_RELOCATION_STATUS_RELOCATING");
                	  }
                  }
              } else if (_strDataRelocationStatus == _bundle.getString("AUTOTIERING_STATUS_PAUSED"))
              {
            	  _strDataRelocationStatus = _rscMgr.getString("THINPOOL_STR_TIER_DATA_RELOCATION_STATUS_PAUSED");
              }
          }
          else 
          {
        	  // Unsupported arrays get the disabled text, although _populateAutoTieringStatus
        	  // hides the panel that would show it.
        	  _strDataRelocationStatus = _rscMgr.getString("THINPOOL_STR_TIER_DATA_RELOCATION_STATUS_DISABLED");
          }
    }
    
    /**
     * To display auto tiering status and relocation task info
     */
    private void _populateAutoTieringStatus()
    {
        // The data has been loaded already; values that are missing
        // are displayed as not available.
        if ( !_isAutoTieringSupported )
        {
        	// Hides the whole status section, including the combo and the schedule button. The
        	// rest of the method is skipped.
        	_panelTierStatus.setVisible(false);
        	return;
        }
        _panelTierStatus.setVisible(true);
        
        if ( _isAutoTieringEnabled )
        {
        	// Index 1 is scheduled. _isAutomaticSelected is synced to the loaded state, so
        	// setAutoTiering and getConfirmationString start from no change.
        	_comboTSDAutoTiering.setSelectedIndex(1);
        	_isAutomaticSelected = true;
        }
        else
        {
        	_comboTSDAutoTiering.setSelectedIndex(0);
        	_isAutomaticSelected = false;
        }
        
        _comboTSDAutoTiering.setEnabled(_isAutoTieringSupported);
        
        if ( _relocationEstimate != null )
        {
	        // Pool estimate values are byte counts, formatted as GB strings by the helper.
	        _labelTSDMoveDown.setText(_atHelper.formatBytesToGBString(_relocationEstimate.dataToBeMovedDown));
	        _labelTSDMoveUp.setText(_atHelper.formatBytesToGBString(_relocationEstimate.dataToBeMovedUp));
	        _labelTSDMoveWithin.setText(_atHelper.formatBytesToGBString(_relocationEstimate.dataToBeMovedWithin));
	           
	        // estTimeToComplete is a CIM datetime string. It is converted to minutes, and the
	        // minutes are formatted as an hours string.
	        _labelTSDRelocTime.setText(_atHelper.formatEstTimeHoursString(_atHelper.convertCIMDateTimeToMinutes(_relocationEstimate.estTimeToComplete)));	        
        }
        else
        {
        	// With no estimate, all four value labels show the same not-available text.
        	_labelTSDMoveDown.setText(_rscMgr.getString("THINPOOL_STR_TIER_DATA_NOTAVAILABLE"));
	        _labelTSDMoveUp.setText(_rscMgr.getString("THINPOOL_STR_TIER_DATA_NOTAVAILABLE"));
	        _labelTSDMoveWithin.setText(_rscMgr.getString("THINPOOL_STR_TIER_DATA_NOTAVAILABLE"));
	        _labelTSDRelocTime.setText(_rscMgr.getString("THINPOOL_STR_TIER_DATA_NOTAVAILABLE"));        	
        }
        
        // Text resolved during the load, such as enabled, relocating, paused or disabled.
        _labelTSDDataRelocationStatus.setText(_strDataRelocationStatus);
        
        // On an older CIMOM the move-within value is always 0, so both the caption and the value
        // are hidden.
        if (!_versionManager.IsCimomAtLeastDoradoVersion(_parentSubsystem.getNaviObject()))
        {
        	_labelTSLMoveWithin.setVisible(false);
        	_labelTSDMoveWithin.setVisible(false);
        }
    }
    
    
    /**
     * Populate per-tier data
     */
    private void _populateTieringData()
    {
    	// Hide the columns that do not apply to this array
    	if ( !_isAutoTieringSupported )
    	{
    		// For non AT arrays remove these
    		_tableTiersTable.hideColumn(_rscMgr.getString("THINPOOL_STR_TIER_MOVE_DOWN"));
    		// Columns are hidden by their localized header text, so these strings must match the
    		// headers set in onInit.
    		_tableTiersTable.hideColumn(_rscMgr.getString("THINPOOL_STR_TIER_MOVE_UP"));
    		_tableTiersTable.hideColumn(_rscMgr.getString("THINPOOL_STR_TIER_MOVE_WITHIN"));
    		// The narrower width matches the five remaining columns, and the columns are resized
    		// to fit.
    		_tableTiersTable.setPreferredSize(new Dimension(450,130));
    		_tableTiersTable.setAutoResizeMode(_tableTiersTable.AUTO_RESIZE_ALL_COLUMNS);
    	}
    	
    	if (!_versionManager.IsCimomAtLeastDoradoVersion(_parentSubsystem.getNaviObject()))
    	{
    		// On an older CIMOM the move-within column is hidden even when tiering is supported,
    		// matching the hidden status row.
    		_tableTiersTable.hideColumn(_rscMgr.getString("THINPOOL_STR_TIER_MOVE_WITHIN"));
    	}
    	

    	_tableTiersTable.setSortable(false);
        
    	// Existing rows are cleared so that each refresh rebuilds the table instead of appending
    	// to it.
    	_tableModelTiersTable.clear(); 
    	String	strDisplayTemp = _rscMgr.getString("THINPOOL_STR_TIER_DATA_NOTAVAILABLE");
    	
    	if (_tierInfo != null)
    	{    	    
            for ( int i = 0; i < _tierInfo.length ; i++ ) 
            {
              // Each row starts from a sorted TierInfo and looks up its per-tier estimate.
              TierInfo hasTIResult = _tierInfo[i];
              TierRelocationEstimate hasTTRResult = null;
              
              if (_tierRelocationEstimate != null )
              {          
	              for ( int x = 0; x < _tierRelocationEstimate.length ; x++ ) 
	              {
	                  // Linear search by tierID, and the first match wins. With no match,
	                  // hasTTRResult stays null and the three move cells show not-available.
	                  if (hasTIResult.tierID == _tierRelocationEstimate[x].tierID )
	                  {
	                	hasTTRResult = _tierRelocationEstimate[x];
	                    break;
	                  }
	              }
              }
              
              // The name cell defaults to not-available and is replaced only for the three known
              // tier names.
              String strtierDisplay = strDisplayTemp;
              
              if (hasTIResult.niceName == null || hasTIResult.niceName.isEmpty())
              {
            	  // An empty nice name falls back to the description. This writes into the cached
            	  // TierInfo, so the fallback persists until the next load.
            	  hasTIResult.niceName = hasTIResult.description;
              }
              
              // Localize the known tier names
              if (hasTIResult.niceName.equals(EXTREME_PERFORMANCE))
              {
            	  strtierDisplay = _rscMgr.getString("THINPOOL_STR_TIER_NAME_EXTREME_PERFORMANCE");
              } else if (hasTIResult.niceName.equals(PERFORMANCE))
              {
            	  strtierDisplay = _rscMgr.getString("THINPOOL_STR_TIER_NAME_PERFORMANCE");
              } else if (hasTIResult.niceName.equals(CAPACITY))
              {
            	  strtierDisplay = _rscMgr.getString("THINPOOL_STR_TIER_NAME_CAPACITY");
              }
              
              // Only the first RAID type of the tier is displayed
              String raidCellValue = JNfxConversions.getEnumRAIDTypeAsString(hasTIResult.raidType[0]);
              // raidModulus is above zero only with MRT support. For example, a modulus of 5 with
              // getNumParityDisks returning 1 formats the RAID name, "4" and "1" into the display
              // pattern, since data disks equal the modulus minus the parity disks.
              if (hasTIResult.raidModulus > 0)
              {
              	String raidConfigOutput = _rscMgr.getString("THINPOOL_STR_RAID_CONFIG_DISPLAY");
            	MessageFormat mf = new MessageFormat(raidConfigOutput);
            	int parityDisks = StoragePoolModel.getNumParityDisks((int)hasTIResult.raidType[0], (int)hasTIResult.raidModulus);
              	Object[] output = new Object[] { raidCellValue, String.valueOf(hasTIResult.raidModulus - parityDisks), String.valueOf(parityDisks)};
              	raidCellValue = mf.format(output);
              }
              
              // Capacities are converted from blocks and move amounts from bytes, through
              // different helper methods. The eight cells follow the column order set in onInit.
              _tableModelTiersTable.addRow(new String[] {
        	          strtierDisplay,
        			  _atHelper.blocksToGBString(hasTIResult.freeCapacity) ,
        			  _atHelper.blocksToGBString(hasTIResult.consumedCapacity),
        			  _atHelper.blocksToGBString(hasTIResult.totalCapacity),
        			  (hasTTRResult != null ? _atHelper.bytesToGBString(hasTTRResult.dataToBeMovedDown) : strDisplayTemp), 
        			  (hasTTRResult != null ? _atHelper.bytesToGBString(hasTTRResult.dataToBeMovedUp) : strDisplayTemp),
        	          (hasTTRResult != null ? _atHelper.bytesToGBString(hasTTRResult.dataToBeMovedWithin) : strDisplayTemp),
        	          raidCellValue} );
            }
    	}
    	else
    	{
            // Without tier info, exactly one row of eight not-available cells is added, one for
            // each column.
            _tableModelTiersTable.addRow(new String[] {
            		strDisplayTemp,
            		strDisplayTemp,
            		strDisplayTemp,
            		strDisplayTemp,
            		strDisplayTemp,
            		strDisplayTemp,
            		strDisplayTemp,
            		strDisplayTemp} );    		
    	}
    	
    }

    /**
     * Indicates whether the user has made any changes on this
     * page.
     */
	public boolean hasUserModified() 
	{
		// Only pages touched through the combo are checked. The mode is re-read from the combo
		// index and compared with the loaded state. For example, switching to scheduled and back
		// to manual on a manual pool returns false and clears the dirty flag.
		if ( _bIsDirtyPage )
		{        
			// check whether the auto tiering data is dirty
			if (_comboTSDAutoTiering.getSelectedIndex() == 1)
			{
				_isAutomaticSelected = true;
			}
			else
			{
				_isAutomaticSelected = false;
			}
	    
			if (_isAutomaticSelected != _isAutoTieringEnabled)
			{
				// The page stays dirty while the selection differs from the loaded state.
				return true;
			}
			else
			{
				// reset dirty flag
				resetDirtyPage();
			}			
		}
		
		// Also reached when the page was never edited.
		return false;
	}
	
	public void resetDirtyPage()
	{
		// Clears only this page's flag. The parent dialog's modified flag raised in
		// actionPerformed is left as it is.
		this._bIsDirtyPage = false;
	}
	
	/**
	 * indicates whether the user has made a change on the current page
	 * @return true if user has edited this page
	 */
	public boolean isTieringPageDirty( )
	{
		// Raw flag, without the comparison that hasUserModified makes.
		return _bIsDirtyPage;
	}
    
    /**
     * Reflects _isAutomaticSelected, which is updated from the combo only in hasUserModified. That
     * method must run first for the message to match the current selection.
     */
    public String getConfirmationString ()
    {
        String sConfirmMsg = null;
        
        if (_isAutomaticSelected)
        {
        	// Scheduled mode was selected, so the message confirms adding the default schedule.
        	sConfirmMsg = _rscMgr.getString( "THINPOOL_STR_TIERING_MSG_CONFIRM_SCHEDULED" );
        }
        else
        {
        	sConfirmMsg = _rscMgr.getString( "THINPOOL_STR_TIERING_MSG_CONFIRM_MANUAL" );
        }        
        return sConfirmMsg;
    }
	
    /**
     * Reload the tiering data in the background and refresh the page
     */
    public void updateTieringPage ()
    {
        // Snapshots are cleared before the worker starts. The background load resets them again
        // before fetching.
        _tierInfo= null;
        _tierRelocationEstimate = null;
        _relocationEstimate = null;
        
        FxCoreSwingWorker fxSw = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
            	// The network reads of the load happen off the calling thread.
            	_getAutoTieringData();
                return null;
            }

            public void done()
            {
            	// Both populate steps run only after the background load has finished, so they see
            	// the new snapshots.
            	_populateAutoTieringStatus();
            	_populateTieringData();
            }
        };
        fxSw.execute();
    }    
    
    /**
     * Applies _isAutomaticSelected to the pool and returns null on success, or an error text from
     * the array or an exception. Scheduled mode adds the helper's default schedule, looked up from
     * a freshly fetched feature rather than the cached one. Manual mode removes the pool's
     * relocation schedules.
     */
    public String setAutoTiering()
    {
        JNavi_Error error = null;
            
        try {
        	if (_isAutomaticSelected)
        	{
	                // Add the default schedule to the pool
	                error = _wThinPool.AddTieringForPool(new JNaviAutoTiering_RelocationSchedule[]
	                                                                             {_atHelper.workerGetDefaultSchedule(_atHelper.workerGetAutoTieringFeature())}); 	            
        	}
        	else
        	{
                	// Manual mode: remove all relocation schedules from the pool
                	JNaviAutoTiering_Schedule[] _scheduleInstances = null;
            		// A raw Vector collects relocation schedule wrappers. It is then turned into a
            		// relocation schedule array and passed as the base schedule type.
            		Vector scheduleCount = new Vector();
            		_scheduleInstances = _wThinPool.NaviStorage_HasSchedule(null);
            		
            		// If the pool has no schedules, no remove call is made, error stays null and
            		// the method reports success.
            		if (_scheduleInstances != null && _scheduleInstances.length > 0)
            		{
	            		for (int i = 0; i < _scheduleInstances.length; i++)
	            		{
	            			// Schedules are filtered by CIM class name. Schedules of any other
	            			// class stay on the pool.
	            			if (_scheduleInstances[i].getInstanceName().getClassName().equals("NaviAutoTiering_RelocationSchedule"))
	            			{
	            				// Each matching instance is rebuilt as a relocation schedule
	            				// wrapper through the factory.
	            				scheduleCount.add(JNaviAutoTiering_RelocationScheduleFactory.Create(_scheduleInstances[i].getNaviObject()));
	            			}
	            		}
	            		
	            		error = _wThinPool.RemoveTieringForPool(
	            				(JNaviAutoTiering_Schedule[]) scheduleCount.toArray(new JNaviAutoTiering_RelocationSchedule[0]));
            		}
        	}
            
            
        } catch (Exception ex) {
           	// Any failure while calling the array is returned as its localized message, and the
           	// loaded state is left unchanged.
           	return ex.getLocalizedMessage();
        }
    	        
        // Check the result returned by the array
        try {
            // A null error, as in manual mode with no schedules, counts as success.
            if (error != null && !error.success())
            {
            	// The array's explanation is returned as the error text, and the loaded state is
            	// left unchanged.
            	return error.why();
            }
        } catch (Exception ex) {
           	return ex.getLocalizedMessage();
        }
        
        // Finally reset the Auto Tiering State on the data above
	    _isAutoTieringEnabled = _isAutomaticSelected;
    	// On success the loaded state now equals the applied mode, so hasUserModified reports no
    	// change until the user edits again.
    	return null;  
    } 
   
    /**
     * cleanUp any resources which this page may have referenced or listeners who
     * may have listened in.
     * 
     */
    protected void cleanUp()
    {
    	// Listeners and observers are detached before references are dropped. After this, most
    	// methods would dereference the nulled fields, so the page must not be used again.
    	if ( _comboTSDAutoTiering != null )
	        _comboTSDAutoTiering.removeActionListener ( this );
    	if ( _relocationScheduleButton != null )
    		_relocationScheduleButton.removeActionListener ( this );
    	if (_observerManager != null)
       	 	_observerManager.deregisterAllObservers();
    	
    	// Resource manager, dialog, logger, pool, table and snapshots are all released here.
    	_rscMgr = null;
    	_parentDiag = null;
    	_logger = null;
    	_wThinPool = null;
    	_tableTiersTable = null;
    	_tableModelTiersTable = null;
    	_comboTSDAutoTiering = null;
		_tierInfo = null;
		_tierRelocationEstimate = null;
		_relocationEstimate = null;
		_atHelper = null;
    }
    
    /**
     * Observer callback for the two properties registered on the feature.
     */
    public void update(INaviObject naviObject, INaviObject naviObject1, CIMObserverProperty cimobserverproperty)
    {
        // Any exception from the callback is logged, and the page keeps its current data.
        try
        {
        	// Reload the page when an observed property changes
            if (naviObject != null && cimobserverproperty.getType() == 1)
            {
            	// Only type-1 property events with a non-null object trigger a full background
            	// reload. Other event types are ignored.
            	updateTieringPage();
            }
        } catch(Exception exception)
        {
            if(_logger != null)
                _logger.exception(exception);
        }
    }
	
	// Inner Classes
    private class RelocationEstimate
	{
	    /**
	     * Pool-wide estimate. The three amounts are byte counts, as formatted by
	     * formatBytesToGBString.
	     */
	    long dataToBeMovedUp;
	    long dataToBeMovedDown;
	    long dataToBeMovedWithin;
	    /**
	     * CIM datetime string, converted to minutes only when it is displayed.
	     */
	    String estTimeToComplete;
	}
	    
	/**
	 * Copy of one tier's capacities, RAID data and order, filled in _getAutoTieringData and read
	 * when building table rows. Capacities are block counts, as formatted by blocksToGBString.
	 */
	private class TierInfo
	{
	    /**
	     * Key used to match this tier to its TierRelocationEstimate.
	     */
	    long tierID;
	    String description;
	    /**
	     * Replaced by the description when empty, and then compared with the three known tier
	     * names.
	     */
	    String niceName;
	    /**
	     * Copied from the array but not read by this panel.
	     */
	    long order;
	    long totalCapacity;
	    long consumedCapacity; // Allocated LUNS
	    long freeCapacity;
	    /**
	     * Only index 0 is displayed and used for the parity calculation.
	     */
	    long[] raidType;
	    /**
	     * -1 when MRT is unsupported. Any value at or below zero suppresses the data and parity
	     * disk breakdown.
	     */
	    long raidModulus;
	}
	    
	/**
	 * Per-tier estimate amounts in bytes, keyed by tierID to join with TierInfo rows when the
	 * table is built.
	 */
	private class TierRelocationEstimate
	{            
	    long tierID;
	    long dataToBeMovedUp;
	    long dataToBeMovedDown;
	    /**
	     * 0 when the CIMOM version check fails, matching the hidden move-within column.
	     */
	    long dataToBeMovedWithin;
	}
}
