package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * 
 * SpPropertiesStatisticsTab
 * 
 * Retrieves storage processor stats from a storage processor
 * and displays them on the UI. 
 * 
 * The data is populated the first time the tab is selected.
 * Utilization, bandwidth and throughput are calculated locally.
 *
 */
public class SpPropertiesStatisticsTab extends JPanel {

	// Current data fetched
	protected StatData _currentData = new StatData();

	// Previous data fetched
	private StatData _prevData = new StatData();

	/**
	 * Set after the first call that finds no new poll. From then on, unchanged polls redisplay
	 * _prevData instead of the question-mark string.
	 */
	private boolean _isQsMarkDisplayed = false;

	// Utilization related member vars - needed for calculations
	private double _lastPollSecs;

	private long _blocksRead;

	private long _blocksWritten;

	private int _numberReads;

	private int _numberWrites;

	private int _busyTicks;

	private int _idleTicks;

	private JNfxTable _statisticsTabTable = new JNfxTable();

	protected JNfxTableModel _statisticsTabTableModel = new JNfxTableModel();

	private boolean _isInitialized = false;

	protected JNfxResourceManager _rscMgr = null;

	// Reference to the properties dialog
	private SpPropertiesDialog _spDlg = null;

	private SpPropertiesUtility _spUtil = null;

	private INaviObject _objsys = null;
	
	/**
	 * Leaves _spDlg and _spUtil null, so onSelected does nothing until the tab is initialized
	 * through initializeUI.
	 */
	public SpPropertiesStatisticsTab() {

	}

	public SpPropertiesStatisticsTab(SpPropertiesDialog spdlg) {
		super();
		initializeUI(spdlg);
	}

	protected void initializeUI(SpPropertiesDialog spdlg) {
			

	        _rscMgr = new JNfxResourceManager("SPProperties");
			
            try {
            	// Called first so that _logger is non-null when the catch block below logs. If
            	// spdlg is null, the exception is only logged. The tab is then left empty with
            	// _spDlg null, so onSelected never loads data.
            	_getLogger();

                if (spdlg == null) {
                    throw new IllegalArgumentException(
                            "Statistics Tab creation Failed");
                }
          
                // _objsys must be assigned before isSPCacheEnabled() is called, because the
                // version check queries it. _isSPCacheEnabled must be set before any call to
                // _updateUI, _setAllCurrentData or _copyStatData, since all of them branch on it.
                _objsys = spdlg._objectSubSystem;
                _spDlg = spdlg;
                _spUtil = spdlg.spUtil;
                _isSPCacheEnabled = isSPCacheEnabled();

                // Initialize member vars - needed for utilization calculations
                _populateMemberVar();
                
	            jbInit();
	            
	        } catch (Exception ex) {
	        	_logger.exception(ex);
	        }
	}
	
	/**
	 * Lazy load logger only when necessary
	 */
	protected IFxCoreLogger _getLogger()
	{
		if( _logger == null )
		{
			FxCoreLogManager.getInstance();
			_logger = FxCoreLogManager.getCoreLogger( getClass().getName() );
		}
		
		return _logger;
	}

	// determines if the CIMOM supports SP Cache properties
	protected boolean isSPCacheEnabled() {
		
		// if the cimom supports sp caching then the property page will display more properties
		JNfxVersionManager verMgr = JNfxVersionManager.getInstance();
		// The capability value 16 is passed through as is. The result picks which of the two
		// layouts jbInit builds and whether dirty pages are shown as an amount or a percentage.
		return verMgr.doesCimomSupport( _objsys, 16);
	}

	
	// Initializes the main panel
	private void jbInit() throws Exception {

		// build outer panel
		this.setLayout(new GridBagLayout());
		_systemPanel.setLayout(new GridBagLayout());

		// Cache-capable systems get two titled panels: system state on top, performance rates
		// below. Other systems get one untitled panel listing every field, in the row order given
		// by StatFields.
		if( true == isSPCacheEnabled() )
		{
			// create the titled borders
			_titledBorderSystem = new TitledBorder( _rscMgr.getString("SP_STR_STATISTICS_PAGE_SYSTEM_BORDER_TITLE") );
			_titledBorderPerformance = new TitledBorder( _rscMgr.getString("SP_STR_STATISTICS_PAGE_PERFORMANCE_BORDER_TITLE") );
			
			// put the labels on titled borders
			_systemPanel.setBorder(_titledBorderSystem);
			_performancePanel.setBorder(_titledBorderPerformance);
			_performancePanel.setLayout( new GridBagLayout() );
			
			// -------------------------------   LEFT COLUMN --------------------------------
			
			// ****************    LOGGING STATE ************
			GridBagConstraints gbc = null;
			
			// Logging State Field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			FxLabel label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_LOGGING_STATE_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Logging State Value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_loggingStateValue.setText( _currentData.loggingState );
			_systemPanel.add( _loggingStateValue, gbc );
			
			// ****************    CPU Utilization ************
			// Cpu Uitilization Field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_CPU_UTILIZATION_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Cpu Utilization Value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 1;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_cpuUtilizationValue.setText( _currentData.utilization );
			_systemPanel.add( _cpuUtilizationValue, gbc );
			
			// ****************    Storage Processor Dirty Pages ************
			// Storage Processor Dirty Pages  Field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_DIRTY_PAGES_AMOUNT_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Dirty Pages Value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 2;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_spCacheDirtyPagesValue.setText( _currentData.dirtyPages );
			_systemPanel.add( _spCacheDirtyPagesValue, gbc );			
			
			// Left Padding Row
			gbc = new GridBagConstraints();
			// The padding row has weighty 1 and weightx 0. It takes the leftover height inside the
			// panel so the label rows stay packed at the top.
			JPanel p = new JPanel();
			gbc.gridx = 0;
			gbc.gridy = 3;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0;
			gbc.weighty = 1;
			_systemPanel.add( p, gbc);
			
			// Right Padding Row
			gbc = new GridBagConstraints();
			p = new JPanel();  // right padding
			gbc.gridx = 1;
			gbc.gridy = 3;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0;
			gbc.weighty = 1;
			_systemPanel.add( p, gbc);
			
			// --------------------------------- RIGHT COLUMN --------------------------------------------
			
			// ****************    Read Throughput ************
			// Read Throughput field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_READ_THROUGHPUT_LABEL" ) );
			_performancePanel.add( label, gbc );

			// Read Throughput value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_readThroughput.setText( _currentData.readThroughput );
			_performancePanel.add( _readThroughput, gbc );
			
			// ****************    Write Throughput ************
			// Write Throughput field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_WRITE_THROUGHPUT_LABEL" ) );
			_performancePanel.add( label, gbc );

			// Write Throughput value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 1;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_writeThroughput.setText( _currentData.writeThroughput );
			_performancePanel.add( _writeThroughput, gbc );			
			
			// ****************    Read Bandwidth ************
			// Read Bandwidth field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_READ_BANDWIDTH_LABEL" ) );
			_performancePanel.add( label, gbc );

			// Read Bandwidth value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 2;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_readBandwidth.setText( _currentData.readBandwidth );
			_performancePanel.add( _readBandwidth, gbc );			
			
			// ****************    Write Bandwidth ************
			// Write Bandwidth field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 3;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_WRITE_BANDWIDTH_LABEL" ) );
			_performancePanel.add( label, gbc );

			// Write Bandwidth value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 3;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_writeBandwidth.setText( _currentData.writeBandwidth );
			_performancePanel.add( _writeBandwidth, gbc );	

			// Left Padding Row
			gbc = new GridBagConstraints();
			p = new JPanel();
			gbc.gridx = 0;
			gbc.gridy = 4;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0;
			gbc.weighty = 1;
			_performancePanel.add( p, gbc );

			// Right Padding Row
			gbc = new GridBagConstraints();
			p = new JPanel(); // right padding
			gbc.gridx = 1;
			gbc.gridy = 4;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0;
			gbc.weighty = 1;
			_performancePanel.add( p, gbc );
			
			// Add _systemPanel and _performancePanel to the overall layout

			// Add the _systemPanel
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			gbc.weighty = 0;
			this.add( _systemPanel, gbc );
			
			// Add the _performancePanel
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			gbc.weighty = 0;
			this.add( _performancePanel, gbc );
			
			// Bottom Padding Panel
			gbc = new GridBagConstraints();
			JPanel p2 = new JPanel();
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0;
			gbc.weighty = 1;
			this.add( p2, gbc);
			
			
		}

		else
		{
			
			// Titled border not needed
			
			// Layout for the components
			GridBagConstraints gbc = null;
			
			// Logging State Field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			FxLabel label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_LOGGING_STATE_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Logging State Value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_loggingStateValue.setText( _currentData.loggingState );
			_systemPanel.add( _loggingStateValue, gbc );	
			
			// Read Cache Hit Ratio field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_READ_CACHE_HIT_RATIO_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Read Cache Hit Ratio value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 1;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_readCacheHitRatio.setText( _currentData.readCacheHitRatio );
			_systemPanel.add( _readCacheHitRatio, gbc );			
			
			
			// Read Throughput field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_READ_THROUGHPUT_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Read Throughput value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 2;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_readThroughput.setText( _currentData.readThroughput );
			_systemPanel.add( _readThroughput, gbc );	
			
			// Read Bandwidth field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 3;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_READ_BANDWIDTH_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Read Bandwidth value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 3;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_readBandwidth.setText( _currentData.readBandwidth );
			_systemPanel.add( _readBandwidth, gbc );			
			
			
			// Write Cache Hit Ratio field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 4;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_WRITE_CACHE_HIT_RATIO_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Write Cache Hit Ratio value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 4;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_writeCacheHitRatio.setText( _currentData.writeCacheHitRatio );
			_systemPanel.add( _writeCacheHitRatio, gbc );		
						
			// Write Throughput field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 5;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_WRITE_THROUGHPUT_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Write Throughput value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 5;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_writeThroughput.setText( _currentData.writeThroughput );
			_systemPanel.add( _writeThroughput, gbc );			
			
			// Write Bandwidth field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 6;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_WRITE_BANDWIDTH_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Write Bandwidth value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 6;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_writeBandwidth.setText( _currentData.writeBandwidth );
			_systemPanel.add( _writeBandwidth, gbc );
			
			// Write Cache Pages field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 7;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_WRITE_CACHE_PAGES_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Write Cache Pages value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 7;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_numberOfWriteCachePages.setText( _currentData.numberOfPages );
			_systemPanel.add( _numberOfWriteCachePages, gbc );		
			
			// Unassigned Pages field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 8;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_UNASSIGNED_PAGES_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Unasssigned Pages value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 8;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_numberOfUnassignedPages.setText( _currentData.numberOfUnassignedPages );
			_systemPanel.add( _numberOfUnassignedPages, gbc );		
			
			// Utilization field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 9;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_UTILIZATION_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Utilization value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 9;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_cpuUtilizationValue.setText( _currentData.loggingState );
			_systemPanel.add( _cpuUtilizationValue, gbc );		
			
			
			// Dirty Pages field
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 10;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			label = new FxLabel();
			label.setText( _rscMgr.getString( "SP_STR_STATISTICS_PAGE_DIRTY_PAGES_LABEL" ) );
			_systemPanel.add( label, gbc );

			// Dirty Pages value
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 10;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			_spCacheDirtyPagesValue.setText( _currentData.loggingState );
			_systemPanel.add( _spCacheDirtyPagesValue, gbc );			

			// Left Padding Row
			gbc = new GridBagConstraints();
			JPanel p = new JPanel();
			gbc.gridx = 0;
			gbc.gridy = 11;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0;
			gbc.weighty = 1;
			_systemPanel.add( p, gbc);
			
			// Right Padding Row
			gbc = new GridBagConstraints();
			p = new JPanel();  // right padding
			gbc.gridx = 1;
			gbc.gridy = 11;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0;
			gbc.weighty = 1;
			_systemPanel.add( p, gbc);
			
			// Add the _systemPanel
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			gbc.weighty = 1;
			this.add( _systemPanel, gbc );			
		}

	}

	protected void _populateMemberVar() {
		_blocksRead = _spUtil.getFrontEndBlocksRead();
		_blocksWritten = _spUtil.getFrontEndBlocksWritten();
		_numberReads = _spUtil.getFrontEndReadCount();
		_numberWrites = _spUtil.getFrontEndWriteCount();
		_busyTicks = _spUtil.getSPBusyTicks();
		_idleTicks = _spUtil.getSPIdleTicks();
		_lastPollSecs = _spUtil.getPollTimeComplete();
	}

	public void onSelected() {

		// Only populate the pages if it's not already intiailized
		if (!_isInitialized && _spDlg != null) {

			_spDlg.setWaitCursor(true);
			populateData();
			_spDlg.setWaitCursor(false);

			// Once initialized, do not re-intialize again
			_isInitialized = true;
		}
	}

	// Update the UI after the stat data is put into the current data field
	protected void _updateUI() {
		
		// Every value label is updated, including the cache hit ratio and page labels that the
		// cache layout never adds to a panel. Updating an unattached label has no visible effect.
		_loggingStateValue.setText( _currentData.loggingState );
		_cpuUtilizationValue.setText( _currentData.utilization );
	
		// dirty pages
		if( _isSPCacheEnabled )
			_spCacheDirtyPagesValue.setText( _currentData.dirtyPages );
		else
			_spCacheDirtyPagesValue.setText( _currentData.percentDirtyPages );
		
		_readThroughput.setText( _currentData.readThroughput );
		_writeThroughput.setText( _currentData.writeThroughput );
		_readBandwidth.setText( _currentData.readBandwidth );
		_writeBandwidth.setText( _currentData.writeBandwidth );
		_readCacheHitRatio.setText( _currentData.readCacheHitRatio );
		_writeCacheHitRatio.setText( _currentData.writeCacheHitRatio );
		_numberOfWriteCachePages.setText( _currentData.numberOfPages );
		_numberOfUnassignedPages.setText( _currentData.numberOfUnassignedPages );
		
	}

	// Refreshes the data and updates the labels
	public void populateData() {

		try {

			_populateStatData();
			_updateUI();

		} catch (Exception ex) {
			_logger.exception( ex );
		}
	}

	private void _populateStatData() {

		String notApplicable = _rscMgr.getString( "SP_STR_NOT_APPLICABLE" );
		String naString = _rscMgr.getString( "SP_STR_UNAVAILABLE" );
		String qsMark = _rscMgr.getString( "SP_STR_QUESTIONMARK" );
		String statReset = _rscMgr.getString( "SP_STR_STAT_RESET" );
		int fieldID = -1;

		// If the SP isn't supported, blank out all the data
		if( !_spUtil.getIsSPSupported()) {
			// This does not return. If logging is on, the branch below still runs and overwrites
			// these fields. If logging is off, they are overwritten with the unavailable string.
			_setAllCurrentData(notApplicable);
		}

		// Is SP logging enabled? If so, populate remaining data.
		if( _spUtil.getLoggingState() )
		{
			_currentData.loggingState = _rscMgr.getString("SP_STR_ENABLE");

			// All data should be displayed as a question marks
			// if statistics polling is not complete yet.
			double pollSecs = _spUtil.getPollTimeComplete();

			// An unchanged completion time means the array has not produced a new sample since the
			// last call, so deltas cannot be computed. The first such call fills every field with
			// the question-mark string. Later calls, once the flag is set, restore the last
			// computed sample from _prevData instead. Either way the baselines are left untouched.
			if (pollSecs == _lastPollSecs) {
			
				// If question marks already displayed, then
				// do not need to re-display them.
				// Otherwise,  re-display the question marks.
				if (_isQsMarkDisplayed) {
					_copyStatData(_prevData, _currentData);
				} else {
					_setAllCurrentData(qsMark);
				}
				_isQsMarkDisplayed = true;
				return;
			}

			// Front-End Blocks Read
			long blocksRead = _spUtil.getFrontEndBlocksRead();

			// Front-End Blocks Written
			long blocksWritten = _spUtil.getFrontEndBlocksWritten();

			// Front-End Read Count
			int numberReads = _spUtil.getFrontEndReadCount();

			// Front-End Write Count
			int numberWrites = _spUtil.getFrontEndWriteCount();

			// Busy Ticks
			int busyTicks = _spUtil.getSPBusyTicks();

			// Idle Ticks
			int idleTicks = _spUtil.getSPIdleTicks();
			
			
			// Calculate the deltas
			long deltaBlocksRead = blocksRead - _blocksRead;
			long deltaBlocksWritten = blocksWritten - _blocksWritten;
			int deltaNumberReads = numberReads - _numberReads;
			int deltaNumberWrites = numberWrites - _numberWrites;
			int deltaBusyTicks = busyTicks - _busyTicks;
			int deltaIdleTicks = idleTicks - _idleTicks;
			double deltaSecs = pollSecs - _lastPollSecs;

			// Sanity check
			if (deltaBlocksRead < 0 || deltaBlocksWritten < 0
					|| deltaNumberReads < 0 || deltaNumberWrites < 0
					|| deltaBusyTicks < 0 || deltaIdleTicks < 0) {

				// The counters went backwards (e.g. after a reset),
				// so the numbers are invalid.
				_setAllCurrentData(statReset);
				_blocksRead = 0;
				_blocksWritten = 0;
				_numberReads = 0;
				_numberWrites = 0;
				_busyTicks = 0;
				_idleTicks = 0;
				return;

			}

			// --- Utilization
			// Get SP utilization (busy ticks / (busy ticks + idle ticks)
			if ((deltaBusyTicks + deltaIdleTicks) != 0) {

				// The expression is evaluated in double arithmetic, so the fractional part of the
				// percentage is kept. For example, 1 busy tick and 2 idle ticks give 100 / 3,
				// which is shown as 33.33.
				double tmpUtil = 100.0 * deltaBusyTicks
						/ (deltaBusyTicks + deltaIdleTicks);

				// Keep SP utilization within 0..100%
				if (tmpUtil > 100.0) {
					tmpUtil = 100.0;
				}

				if (tmpUtil < 0.0) {
					tmpUtil = 0.0;
				}

				String percent = _rscMgr.getString("SP_STR_PCT_FMT");
				MessageFormat pctFormat = new MessageFormat(percent);
				Object[] pctFormatArgs = { _getFormatData(tmpUtil) };
				_currentData.utilization = pctFormat.format(pctFormatArgs);
				
			} else {
				_currentData.utilization = "0";
			}
			
			
			// -- Read/Write Bandwidth & Write Throughput
			if (deltaSecs != 0) {
				
				// Bandwidth is calculated in KBytes/s
				// One block is 512 bytes

				// Read Bandwidth
				double rawReadBandwidth = (deltaBlocksRead * 0.512) / (deltaSecs);
				
				// Read Throughput
				double rawReadThroughput = deltaNumberReads / deltaSecs;
				
				// Write Bandwidth
				double rawWriteBandwidth = (deltaBlocksWritten * .512) / (deltaSecs);
				
				// Write Throughput 
				double rawWriteThroughput = (deltaNumberWrites)/ (deltaSecs);
				
				// Format the bandwidth and throughputs into 2 decimal places
				_currentData.readBandwidth = _getFormatData(rawReadBandwidth);
				_currentData.readThroughput = _getFormatData(rawReadThroughput);
				_currentData.writeBandwidth = _getFormatData(rawWriteBandwidth);
				_currentData.writeThroughput = _getFormatData(rawWriteThroughput);
				
			}

			else {

				// Avoid dividing by zero; set these values to zero.
				_currentData.readBandwidth = "0";
				_currentData.readThroughput = "0";
				_currentData.writeBandwidth = "0";
				_currentData.writeThroughput = "0";

			}

			// Update our internal variables
			_blocksRead = _spUtil.getFrontEndBlocksRead();
			_blocksWritten = _spUtil.getFrontEndBlocksWritten();
			_numberReads = _spUtil.getFrontEndReadCount();
			_numberWrites = _spUtil.getFrontEndWriteCount();
			_busyTicks = _spUtil.getSPBusyTicks();
			_idleTicks = _spUtil.getSPIdleTicks();
			_lastPollSecs = pollSecs;

			// -- Read Cache Hit Ratio
			int tmpInt = _spUtil.getReadCacheHitRatio();
			_currentData.readCacheHitRatio = _rscMgr.getString( "SP_STR_NOT_APPLICABLE" );

			// -1 marks a ratio the SP did not report. The field then keeps the not-applicable
			// string set just above.
			if (tmpInt != -1) {

				String percent = _rscMgr.getString("SP_STR_PCT_FMT");
				MessageFormat pctFormat = new MessageFormat(percent);
				Object[] pctFormatArgs = { new Integer(tmpInt) };
				_currentData.readCacheHitRatio = pctFormat.format(pctFormatArgs);
			}

			// -- Write Cache Hit Ratio
			tmpInt = _spUtil.getWriteCacheHitRatio();
			_currentData.writeCacheHitRatio = _rscMgr.getString( "SP_STR_NOT_APPLICABLE" );

			if (tmpInt != -1) {

				String percent = _rscMgr.getString("SP_STR_PCT_FMT");
				MessageFormat pctFormat = new MessageFormat(percent);
				Object[] pctFormatArgs = { new Integer(tmpInt) };
				_currentData.writeCacheHitRatio = pctFormat.format(pctFormatArgs);
			}

			// -- Write Cache Pages
			tmpInt = _spUtil.getNumberOfWritePages();
			_currentData.numberOfPages = Integer.toString(tmpInt);

			// -- Unassigned Pages
			tmpInt = _spUtil.getNumberOfUnassignedPages();
			_currentData.numberOfUnassignedPages = Integer.toString(tmpInt);

			// -- Percent Dirty Pages
			if( _isSPCacheEnabled ) 
			{
				_currentData.dirtyPages = _spUtil.getDirtyCachePageAmount();
			}
			else 
			{
				tmpInt = _spUtil.getPercentDirtyPages();
				String percent = _rscMgr.getString("SP_STR_PCT_FMT");
				MessageFormat pctFormat = new MessageFormat(percent);
				Object[] pctFormatArgs = { new Integer(tmpInt) };
				_currentData.percentDirtyPages = pctFormat.format(pctFormatArgs);
			}
			
			// make backup copy of current data
			_copyStatData(_currentData, _prevData);

		} else {

			// Logging is not enabled. Display default values.
			_currentData.loggingState = _rscMgr.getString("SP_STR_DISABLED");
			_setAllCurrentData(naString);
		}
	}

	// Format the double into a two decimal places
	protected String _getFormatData(double value) {
		
		String formatData = null;
		DecimalFormat df = null;
		
		// Two fixed decimals with at least one integer digit. For example, 0.5 becomes "0.50" and
		// 1234.567 becomes "1234.57".
		df = new DecimalFormat("#0.00");
		
		formatData = df.format(value);
		
		// in case we have a null pointer
		if( null == formatData )
			formatData = "";
		
		return formatData; 
		
	}

	/**
	 * loggingState is not assigned here, so callers set it separately. Only the dirty-page field
	 * for the current mode is written.
	 */
	private void _setAllCurrentData(String s) {

		// Assign the string to all of the fields for current data
		_currentData.readCacheHitRatio = s;
		_currentData.readThroughput = s;
		_currentData.readBandwidth = s;
		_currentData.writeCacheHitRatio = s;
		_currentData.writeThroughput = s;
		_currentData.writeBandwidth = s;
		_currentData.numberOfPages = s;
		_currentData.numberOfUnassignedPages = s;
		_currentData.utilization = s;
		
		if( _isSPCacheEnabled )
			_currentData.dirtyPages = s;
		else
			_currentData.percentDirtyPages = s;
	}

	/**
	 * Field-by-field copy of the String references; Strings are immutable, so the two objects do
	 * not share mutable state. loggingState is not copied, and only the dirty-page field for the
	 * current mode is transferred.
	 */
	private void _copyStatData(StatData sd1, StatData sd2) {

		// sd1 is copied directly over to sd2

		sd2.readCacheHitRatio = sd1.readCacheHitRatio;
		sd2.readThroughput = sd1.readThroughput;
		sd2.readBandwidth = sd1.readBandwidth;
		sd2.writeCacheHitRatio = sd1.writeCacheHitRatio;
		sd2.writeThroughput = sd1.writeThroughput;
		sd2.writeBandwidth = sd1.writeBandwidth;
		sd2.numberOfPages = sd1.numberOfPages;
		sd2.numberOfUnassignedPages = sd1.numberOfUnassignedPages;
		sd2.utilization = sd1.utilization;
		
		if( _isSPCacheEnabled )
			sd2.dirtyPages = sd1.dirtyPages;
		else
			sd2.percentDirtyPages = sd1.percentDirtyPages;
	}

	/**
	 * Holds display-ready strings, not numbers, so values can be copied between samples and
	 * assigned straight to labels. dirtyPages is used in cache mode and percentDirtyPages
	 * otherwise.
	 */
	protected class StatData {
		public String loggingState;
		public String readCacheHitRatio;
		public String readThroughput;
		public String readBandwidth;
		public String writeCacheHitRatio;
		public String writeThroughput;
		public String writeBandwidth;
		public String numberOfPages;
		public String numberOfUnassignedPages;
		public String percentDirtyPages;
		public String dirtyPages;
		public String utilization;
	};

	/**
	 * The indices match the row order (gridy 0 through 10) of the non-cache layout in jbInit. Keep
	 * the two in step if rows are added or reordered.
	 */
	public static class StatFields {
		public static final int LOGGING_STATE = 0;
		public static final int READ_CACHE_HIT_RATIO = 1;
		public static final int READ_THROUGHPUT = 2;
		public static final int READ_BANDWIDTH = 3;
		public static final int WRITE_CACHE_HIT_RATIO = 4;
		public static final int WRITE_THROUGHPUT = 5;
		public static final int WRITE_BANDWIDTH = 6;
		public static final int WRITE_CACHE_PAGES = 7;
		public static final int UNASSIGNED_PAGES = 8;
		public static final int UTILIZATION = 9;
		public static final int DIRTY_PAGES = 10;
	}

	JScrollPane jsp;

	JPanel tablePanel = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	BorderLayout borderLayout2 = new BorderLayout();

	Border border1;

	private IFxCoreLogger _logger = null;
	private JPanel _systemPanel = new JPanel();
	private JPanel _performancePanel = new JPanel();
	private TitledBorder _titledBorderSystem = null;
	private TitledBorder _titledBorderPerformance = null;
	private FxLabel _loggingStateValue = new FxLabel();
	private FxLabel _cpuUtilizationValue = new FxLabel();
	private FxLabel _spCacheDirtyPagesValue = new FxLabel();
	private FxLabel _readThroughput = new FxLabel();
	private FxLabel _writeThroughput = new FxLabel();
	private FxLabel _readBandwidth = new FxLabel();
	private FxLabel _writeBandwidth = new FxLabel();
	private FxLabel _readCacheHitRatio = new FxLabel();
	private FxLabel _writeCacheHitRatio = new FxLabel();
	private FxLabel _numberOfWriteCachePages = new FxLabel();
	private FxLabel _numberOfUnassignedPages = new FxLabel();
	private boolean _isSPCacheEnabled = false;
}
