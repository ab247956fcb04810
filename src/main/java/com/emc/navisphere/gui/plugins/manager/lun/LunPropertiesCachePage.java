/*
 * Builds the cache tab of a LUN properties dialog and keeps it in step with the LUN. The tab has
 * read, write and EFD cache checkboxes, an overall Enable Caching box, idle-delay and write-aside
 * text fields, and two read-only statistics tables. initializeUI first decides whether caching is
 * administered at SP level. That choice shapes the layout, the write-aside range and the
 * statistics rows, which jbInit and _initializeControls then build. On the first onSetActive,
 * populateControls reads LUN properties into paired baseline and new-value fields and pushes them
 * into the controls; _bProcessListener is lowered meanwhile and is shared with the checkbox
 * listener and the text-field documents. On save, isDataValid checks the text fields,
 * buildConfirmationString reads the controls back and lists what differs from the baseline, and
 * refreshChanges makes the new values the baseline.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxValidateDocument;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.misc.EFDProvisioningModel;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Property reads go through the LUN and subsystem objects given to setObject, so setObject has to
 * run before the page is first shown and populateControls runs.
 */
public class LunPropertiesCachePage extends JPanel
{
	/**
	 * Parent dialog: asked for the subsystem object in the version checks, handed to each
	 * ValidateDocument, and told about edits by the checkbox listener.
	 */
	private LunPropertyDialog _objParent = null;
	Border border2;
	TitledBorder titledBorder1;
	TitledBorder titledBorderEFDStats = null;
	Border border1;
	JPanel spCacheStatsPanel = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel efdCacheStatsPanel = new JPanel();
	JPanel cacheStatsContainerPanel = new JPanel();
	protected JCheckBox jCheckReadCache = new JCheckBox();
	protected JCheckBox jCheckWriteCache = new JCheckBox();
	protected JCheckBox jCheckEnableCaching = new JCheckBox();
	protected JCheckBox jCheckEFDCache = new JCheckBox();
	Border border3;
	JPanel spCacheScrollPanel = new JPanel();
	JPanel efdCacheScrollPanel = new JPanel();
	JScrollPane jScrollPaneSPStats = new JScrollPane();
	JScrollPane jScrollPaneEFDStats = new JScrollPane();
	Border border4;
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	protected JLabel jLabelIdleDelay = new JLabel();
	/**
	 * Created in jbInit rather than here, because its document needs _objParent, which is only
	 * known once initializeUI has run.
	 */
	protected JTextField jTextIdleDelayTime = null;
	JPanel jPanel6 = new JPanel();
	protected JLabel jLabelWriteAsideSize = new JLabel();	
	protected JTextField jTextWriteAsideSize = null;
	protected JNfxTable jTableCacheStats = new JNfxTable();
	protected JNfxTable jTableEFDCacheStats = new JNfxTable();
	
	/**
	 * Inclusive bounds. The idle-delay document and isDataValid both use them; in SP mode the
	 * idle-delay field is not placed on the page but is still validated.
	 */
	private static final int IDLE_DELAY_MAX_VALUE = 254;
	private static final int WRITE_ASIDE_MAX_VALUE = 65534;
	private static final int IDLE_DELAY_MIN_VALUE = 0;
	private static final int WRITE_ASIDE_MIN_VALUE = 16;
	/**
	 * Write-aside bounds used when _isSPCacheEnabled is true; jbInit copies either this pair or
	 * the LUN-level pair into maxWriteAside/minWriteAside.
	 */
	private static final int MCC_WRITE_ASIDE_MAX_VALUE = 65536;
	private static final int MCC_WRITE_ASIDE_MIN_VALUE = 0;	
	/**
	 * The range isDataValid enforces for write-aside. It starts as the LUN-level pair (16..65534)
	 * and becomes 0..65536 in jbInit when caching is administered at SP level.
	 */
	private int maxWriteAside = WRITE_ASIDE_MAX_VALUE;
	private int minWriteAside = WRITE_ASIDE_MIN_VALUE;
	
	private JNfxResourceManager _rscMgr = null;
			
	/* The current values are the previous settings and are used as a check to
	 * see whether anything has changed
	 */
	private boolean _bCurrentReadCacheEnabled = false;
	private boolean _bCurrentWriteCacheEnabled = false;
	private boolean _bCurrentEFDCacheEnabled = false;
	private int _iCurrentWriteAsideSize = 0;
	private int _iCurrentIdleDelay = 0;

	/* Values taken from the controls
	 */
	private boolean _bReadCacheEnabled = false;
	/**
	 * Filled from the LUN by _refreshData and from the controls by _updateData(true). The public
	 * getters return these, so they match the controls only after buildConfirmationString has run.
	 */
	private boolean _bWriteCacheEnabled = false;
	private boolean _bEFDCacheEnabled = false;
	private int _iWriteAsideSize = 0;
	private int _iIdleDelay = 0;

	
	/**
	 * When false, populateControls hides the idle-delay and write-aside label and field;
	 * setEngineeringMode(true) shows them again.
	 */
	protected boolean _engineeringMode = false;

	/**
	 * Set through setPiranhaFlag. When true, _subsystemTypeCanChangeCacheSettings returns false
	 * and populateControls disables the read, write and Enable Caching boxes.
	 */
	private boolean _isPiranha = false;
		
	private INaviObject _objectLun = null;

	private SubsystemInfo _subsystemInfo = null;

	private INaviObject _objectSubsystem = null;

	/**
	 * Computed in setObject from the subsystem. In engineering mode it disables the two text
	 * fields; in populateControls it disables the write and Enable Caching boxes.
	 */
	private boolean _isSingleSPBigfoot = false;
				
	// String to put in the control if the property is not supported
	protected String _strNA = "";	

	// Set to true when the user clicks on one of the cache checkboxes
	private boolean _bIsPageDirty = false;

	// Tells whether widgets have been initialized
	protected boolean _bInitialized = false;
	
	// Table models for Cache Stats Tables
	protected JNfxTableModel _tableModel = null;
	protected JNfxTableModel _efdCacheTableModel = null;

	/**
	 * Lowered while populateControls writes values into the controls and raised afterwards. The
	 * checkbox listener checks it before marking the page dirty, and ValidateDocument exposes it
	 * to the text-field documents.
	 */
	private boolean _bProcessListener = true;
		
	
	// Whether the LUN supports each kind of cache
	protected boolean _bIsReadCacheSupported = false;	
	protected boolean _bIsEFDCacheSupported = false;	
	protected boolean _bIsWriteCacheSupported = false;
	
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout2 = new GridLayout();
	GridLayout gridLayout3 = new GridLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	private long _nPrevPollTime = 0;
	/**
	 * True when caching is administered at SP level rather than per LUN. It is decided once in
	 * initializeUI, before jbInit, and drives the labels, the write-aside range, which fields are
	 * laid out and which statistics rows exist.
	 */
	protected boolean _isSPCacheEnabled=false;
	
	
    /**Construct panel*/
    public LunPropertiesCachePage() {
		
    }
    /**
     * The no-argument constructor skips this. The text fields, the resource manager and the
     * borders created in jbInit then stay null until a subclass calls initializeUI itself.
     */
    public LunPropertiesCachePage(LunPropertyDialog objParent) {
		initializeUI(objParent);		
    }

	/**
	 * _objParent must be set before isSPCacheEnabled, which asks the parent for its subsystem.
	 * jbInit must run before _initializeControls, which needs _rscMgr and the tables laid out
	 * there. Any exception is logged and swallowed, which can leave a partly built page.
	 */
	protected void initializeUI(LunPropertyDialog objParent)
	{
		try
		{				
			_objParent = objParent;
			/* Select if CacheEnabling will be done at lun Or at SP level.
			 */
			_isSPCacheEnabled = isSPCacheEnabled();
			
		    jbInit();
			_initializeControls();

		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception occurred","LunPropertiesCachePage::LunPropertiesCachePage()");
		}

	}

	protected boolean isSPCacheEnabled()
	{
		// Asks the version manager whether the subsystem's CIMOM supports the capability passed as
		// 16. The answer selects SP-level caching for the life of the page.
		return JNfxVersionManager.getInstance().doesCimomSupport(_objParent.getSubsystemObj(),16);
	}
	
	protected boolean isCimomAtLeastZeus()
	{
		// True when the subsystem's CIMOM is at least the version given here. jbInit uses this to
		// decide whether the Enable Caching box is shown.
		return JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_objParent.getSubsystemObj(),"6.30.0");
	}
    /**Component initialization*/
	
    void jbInit() throws Exception {
		
		// Every label, mnemonic, message and help id on this page is looked up in this bundle.
		_rscMgr = new JNfxResourceManager("LunProperties");

		/* With caching administered at SP level the write aside range differs.
		 */
		if (_isSPCacheEnabled == true)
		{
			maxWriteAside = MCC_WRITE_ASIDE_MAX_VALUE;
			minWriteAside = MCC_WRITE_ASIDE_MIN_VALUE;	
		}
		else
		{
			maxWriteAside = WRITE_ASIDE_MAX_VALUE;
			minWriteAside = WRITE_ASIDE_MIN_VALUE;
		}
		
		jTextIdleDelayTime = new JTextField(new ValidateDocument(IDLE_DELAY_MIN_VALUE, IDLE_DELAY_MAX_VALUE, _objParent), "", 7);
		// The lower bound given to this document is MCC_WRITE_ASIDE_MIN_VALUE in both modes, and
		// the upper bound follows the SP-level choice. isDataValid checks the text separately
		// against minWriteAside and maxWriteAside.
		jTextWriteAsideSize = new JTextField(new ValidateDocument(MCC_WRITE_ASIDE_MIN_VALUE, _isSPCacheEnabled?MCC_WRITE_ASIDE_MAX_VALUE:WRITE_ASIDE_MAX_VALUE, _objParent), "", 7);

		border2 = BorderFactory.createEmptyBorder(5,5,5,5);

		/* With caching administered at SP level the cache statistics table displays
		 * the heading "LUN SP Cache Statistics" instead of 
		 * "Storage Processor Cache Statistics"
		 */
		if (_isSPCacheEnabled == true)
		{
			titledBorder1 = new TitledBorder(_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_LUN_SP_STATS"));
		}
		else
		{
			titledBorder1 = new TitledBorder(_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_SP_STATS"));
		}
		/*
    	 * This section displays statistics about EFD cache.
    	 */
		titledBorderEFDStats = new TitledBorder(_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFD_STATS"));

		border1 = BorderFactory.createEmptyBorder(5,5,5,5);

		border3 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(148, 145, 140),new Color(103, 101, 98)),BorderFactory.createEmptyBorder(5,5,5,5));
		border4 = BorderFactory.createEmptyBorder(5,5,5,5);

	

		this.setLayout(borderLayout3);
		this.setBorder(border2);
		this.setToolTipText("");

		/*  
		 * This part holds the two tables - SP Cache Stats and EFD Cache Stats
		 * SP Cache Stats is a table which has the Cache Statistics at the Lun level
		 * EFD Cache Stats gives per SP statistics about EFD Cache at the Lun Level.
		*/
		
		cacheStatsContainerPanel.setLayout(new GridBagLayout());

		// The stats container is a one-column grid. The SP statistics panel takes row 0, and with
		// both weights at 1.0 it grows to fill the space the container is given.
		GridBagConstraints spStatsConstraints = new GridBagConstraints();
	    spCacheStatsPanel.setBorder(titledBorder1);
	    spCacheStatsPanel.setLayout(borderLayout5);
	    //add the SP Cache Stats panel to the first row in cacheStatsContainerPanel
	    spStatsConstraints.gridx = 0; 
	    spStatsConstraints.gridy = 0;		
	    spStatsConstraints.fill = GridBagConstraints.BOTH;
	    spStatsConstraints.weightx = 1.0;
	    spStatsConstraints.weighty = 1.0;
	    cacheStatsContainerPanel.add(spCacheStatsPanel,spStatsConstraints);
		
		GridBagConstraints effStatsConstraints = new GridBagConstraints();
	    efdCacheStatsPanel.setBorder(titledBorderEFDStats);
	    efdCacheStatsPanel.setLayout(new BorderLayout());	    
	    // Constraints for the second row in cacheStatsContainerPanel
		effStatsConstraints.gridx = 0; 
		effStatsConstraints.gridy = 1;		
		effStatsConstraints.fill = GridBagConstraints.BOTH;
		effStatsConstraints.weightx = 1.0;
		effStatsConstraints.weighty = 1.0;
	   	
		//set the layout of the panel holding the checkbox
	    jPanel3.setLayout(gridBagLayout1);
	    // Retrieve the correct locale strings from the resource file.   	    
	    jCheckReadCache.setText(_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_READCACHE"));
		// charAt(0) needs each mnemonic resource to be non-empty. An empty string throws
		// StringIndexOutOfBoundsException, which initializeUI catches and logs, leaving the rest
		// of jbInit undone.
		jCheckReadCache.setMnemonic(_rscMgr.getString("LUNPROPERTY_MNEMONIC_R").charAt(0));
		jCheckEFDCache.setMnemonic(_rscMgr.getString("LUNPROPERTY_MNEMONIC_F").charAt(0));
	    jCheckEnableCaching.setText(_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_ENABLECACHE"));	    
		jCheckEnableCaching.setMnemonic(_rscMgr.getString("LUNPROPERTY_MNEMONIC_H").charAt(0));
		if (_isSPCacheEnabled == true)
		{							
			jCheckWriteCache.setText(_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_USE_WRITECACHE"));
			jCheckEFDCache.setText(_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFDCACHE"));
		}
		else
		{
			jCheckWriteCache.setText(_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_WRITECACHE"));
			jCheckEFDCache.setText(_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFDCACHE"));
		}	    
		jCheckWriteCache.setMnemonic(_rscMgr.getString("LUNPROPERTY_MNEMONIC_W").charAt(0));
	    jScrollPaneSPStats.getViewport().setBackground(Color.white);
	    jScrollPaneSPStats.setBorder(BorderFactory.createLoweredBevelBorder());
	    jScrollPaneEFDStats.getViewport().setBackground(Color.white);
	    jScrollPaneEFDStats.setBorder(BorderFactory.createLoweredBevelBorder());
	    spCacheScrollPanel.setLayout(new BorderLayout());
	    spCacheScrollPanel.setBorder(border4);
	    efdCacheScrollPanel.setLayout(new BorderLayout());
	    efdCacheScrollPanel.setBorder(border4);
	    jPanel4.setLayout(borderLayout1);
	    jPanel5.setLayout(gridLayout2);
	    jLabelIdleDelay.setText(_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_IDLEDELAY"));
	    jPanel6.setLayout(gridLayout3);
	    jLabelWriteAsideSize.setText(_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_WRITEASIDE"));
	    
	    borderLayout2.setVgap(5);
	    borderLayout1.setHgap(5);
	    borderLayout1.setVgap(5);
	    gridLayout1.setColumns(1);
	    gridLayout1.setRows(2);
	    gridLayout2.setColumns(1);
	    gridLayout2.setRows(2);
	    gridLayout2.setVgap(5);
	    gridLayout3.setColumns(1);
	    gridLayout3.setRows(2);
	    gridLayout3.setVgap(5);
	    
	    // Resulting tree: the checkbox column jPanel3 sits NORTH and the stats container sits
	    // CENTER. The SP stats panel holds the table, with jPanel4 below it; jPanel4 holds the
	    // labels in jPanel5 (WEST) and the fields in jPanel6 (CENTER).
	    this.add(cacheStatsContainerPanel, BorderLayout.CENTER);	    
	    spCacheStatsPanel.add(spCacheScrollPanel, BorderLayout.CENTER);
	    spCacheScrollPanel.add(jScrollPaneSPStats, BorderLayout.CENTER);
	    spCacheScrollPanel.add(jPanel4, BorderLayout.SOUTH);
	    efdCacheStatsPanel.add(efdCacheScrollPanel, BorderLayout.CENTER);
	    efdCacheScrollPanel.add(jScrollPaneEFDStats, BorderLayout.CENTER);
	    jPanel4.add(jPanel5, BorderLayout.WEST);
	    jPanel4.add(jPanel6, BorderLayout.CENTER);
	    // In SP mode the idle-delay label and field are never added, so only write-aside appears.
	    // The field still exists and is still filled by _updateData and read by isDataValid and
	    // buildConfirmationString.
	    if (!_isSPCacheEnabled)jPanel5.add(jLabelIdleDelay, null);
	    jPanel5.add(jLabelWriteAsideSize, null);
	    if (!_isSPCacheEnabled)jPanel6.add(jTextIdleDelayTime, null);
	    jPanel6.add(jTextWriteAsideSize, null);
	    jScrollPaneSPStats.getViewport().add(jTableCacheStats, null);
	    jScrollPaneEFDStats.getViewport().add(jTableEFDCacheStats,null);
	    
	    this.add(jPanel3,BorderLayout.NORTH);	    
	    // Next free row in jPanel3. Each checkbox added takes one row, so rows move up when a box
	    // is left out. In LUN mode at a new enough CIMOM: Enable 0, Read 1, Write 2, EFD 3. In SP
	    // mode: Write 0, EFD 1.
	    int iYIndex = 0;
	    int enableCachingVisible = 0;

	    GridBagConstraints checkBoxConstraints = new GridBagConstraints();		
		Insets eastPadding = new Insets(0,0,0,0);

		// The Enable Caching box is shown only when the CIMOM is new enough and caching is not
		// administered at SP level; the second test overrides the first.
		if (true == isCimomAtLeastZeus())
			enableCachingVisible = 1;
		// Do not show the enable caching option if caching is administered at SP level
		if (_isSPCacheEnabled)
			enableCachingVisible = 0;
		
	    if (1 == enableCachingVisible)
	    {
	    	// With Enable Caching present, the boxes below it get a 20-pixel left inset (Insets
	    	// order is top, left, bottom, right) so they sit indented under it. Otherwise the
	    	// inset stays zero.
	    	eastPadding = new Insets(0,20,0,0);
	    	checkBoxConstraints.gridx = 1; 
	    	checkBoxConstraints.gridy = iYIndex++;		
		    checkBoxConstraints.fill = GridBagConstraints.BOTH;
	        checkBoxConstraints.weightx = 1.0;
	        checkBoxConstraints.weighty = 1.0;
	    	jPanel3.add(jCheckEnableCaching,checkBoxConstraints);
	    }
	    /* With caching administered at SP level the Read Cache cannot be
	     * administered at the lun level.
		 */
	    if (!_isSPCacheEnabled)
	    {
	    	checkBoxConstraints = new GridBagConstraints();
	    	checkBoxConstraints.gridx = 1; 
	    	checkBoxConstraints.gridy = iYIndex++;		
	    	checkBoxConstraints.insets =eastPadding;
	    	checkBoxConstraints.fill = GridBagConstraints.BOTH;
	    	checkBoxConstraints.weightx = 1.0;
	    	checkBoxConstraints.weighty = 1.0;		
	    	jPanel3.add(jCheckReadCache,checkBoxConstraints);
	    }
	    
	    checkBoxConstraints = new GridBagConstraints();
	    checkBoxConstraints.gridx = 1; 
	    checkBoxConstraints.gridy = iYIndex++;
	    checkBoxConstraints.insets =eastPadding;
		checkBoxConstraints.fill = GridBagConstraints.BOTH;
	    checkBoxConstraints.weightx = 1.0;
	    checkBoxConstraints.weighty = 1.0;
	    jPanel3.add(jCheckWriteCache,checkBoxConstraints);
	    
	    /* Add EFD Cache option to the page. 
    	 */
	    checkBoxConstraints = new GridBagConstraints();
	    checkBoxConstraints.gridx = 1; 
	    // EFD is the last row, so iYIndex is used without incrementing.
	    checkBoxConstraints.gridy = iYIndex;
	    checkBoxConstraints.insets =eastPadding;
		checkBoxConstraints.fill = GridBagConstraints.BOTH;
	    checkBoxConstraints.weightx = 1.0;
	    checkBoxConstraints.weighty = 1.0;
	    jPanel3.add(jCheckEFDCache,checkBoxConstraints);

	}
		
	/**
	 * Loads data only the first time the page is shown; later reloads go through update.
	 * populateControls catches Exception itself, so the default cursor is restored after it
	 * returns.
	 */
	public void onSetActive()
	{		
		if (false == _bInitialized)
		{
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			populateControls();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
		
	/**
	 * Reads the controls into the new-value fields, then adds one localized line for each setting
	 * that differs from its loaded value, in the order read, write, EFD, write-aside, idle delay.
	 * It returns an empty string when nothing changed. Both text fields go through
	 * Integer.parseInt and throw NumberFormatException on non-numeric text, so call this only
	 * after isDataValid has returned an empty string.
	 */
	public String buildConfirmationString()
	{							
		String str = "";
	
		// After this call the getters return what the controls show rather than what was loaded.
		_updateData(true);
		
		if (_bReadCacheEnabled != _bCurrentReadCacheEnabled)
		{
			if (true == _bReadCacheEnabled)
			{
				str += _rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_READCACHE_ENABLE");
				str += LunUtility.strLineSeparator;
			}
			else
			{
				str += _rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_READCACHE_DISABLE");
				str += LunUtility.strLineSeparator;
			}
			
		}
		
		if (_bWriteCacheEnabled != _bCurrentWriteCacheEnabled)
		{
			if (true == _bWriteCacheEnabled)
			{
				str += _rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_WRITECACHE_ENABLE");
				str += LunUtility.strLineSeparator;
			}
			else
			{
				str += _rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_WRITECACHE_DISABLE");
				str += LunUtility.strLineSeparator;
			}
			
		}
		
		/* EFD Cache change
    	 */
		if (_bEFDCacheEnabled!= _bCurrentEFDCacheEnabled)
		{
			if (true == _bEFDCacheEnabled)
			{
				str += _rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFDCACHE_ENABLE");
				str += LunUtility.strLineSeparator;
			}
			else
			{
				str += _rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFDCACHE_DISABLE");
				str += LunUtility.strLineSeparator;
			}
			
		}
		
		
		if (_iWriteAsideSize != _iCurrentWriteAsideSize)
		{
			String msg = _rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_WRITEASIDE_CACHE");
			// The size is passed as a String, so MessageFormat inserts it unformatted. For
			// example, 2048 appears as "2048" rather than as a locale-grouped "2,048".
			MessageFormat fmtr = new MessageFormat(msg);
			Object[] args = {String.valueOf(_iWriteAsideSize)};            
            str += fmtr.format(args);
			str += LunUtility.strLineSeparator;
		}	
		
		int tempIdleDelay = _iCurrentIdleDelay;
		tempIdleDelay = Integer.parseInt(jTextIdleDelayTime.getText());
				
		if (_iIdleDelay != _iCurrentIdleDelay)
		{
			String msg = _rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_IDLEDELAY_TIME");  
			MessageFormat fmtr = new MessageFormat(msg);
			Object[] args = {String.valueOf(_iIdleDelay)};
            str += fmtr.format(args);
			str += LunUtility.strLineSeparator;
		}

		return str;
		
	}

	/**
	 * Returns an empty string when both fields hold base-10 integers within their inclusive
	 * ranges. Otherwise it returns a heading line followed by one line per bad field, each naming
	 * the allowed bounds. For example, write-aside "8" in LUN mode fails 16..65534, while "0"
	 * passes in SP mode (0..65536).
	 */
	public String isDataValid()
	{
		String str = "";
		String strError = "";
		String msg = "";
		
		if (false == _isInputValidInteger(jTextIdleDelayTime.getText(),IDLE_DELAY_MIN_VALUE,IDLE_DELAY_MAX_VALUE))
		{
			msg = _rscMgr.getString("LUNPROPERTY_CACHEPAGE_VALIDATE_IDELDELAY_ERROR");
		
			MessageFormat fmtr = new MessageFormat(msg);
			Object[] args = {String.valueOf(IDLE_DELAY_MIN_VALUE),String.valueOf(IDLE_DELAY_MAX_VALUE)};
            strError = fmtr.format(args);
			strError += LunUtility.strLineSeparator;		
		}	
		
		// strError is appended to here, so when both fields are wrong the idle-delay line comes
		// first, then the write-aside line.
		if (false == _isInputValidInteger(jTextWriteAsideSize.getText(),minWriteAside,maxWriteAside))
		{
			msg = _rscMgr.getString("LUNPROPERTY_CACHEPAGE_VALIDATE_WRITEASIDE_ERROR");
			
			MessageFormat fmtr = new MessageFormat(msg);
			Object[] args = {String.valueOf(minWriteAside),String.valueOf(maxWriteAside)};
            strError += fmtr.format(args);
			strError += LunUtility.strLineSeparator;					
		}	
		
		if (strError.length() > 0)
		{
			msg = _rscMgr.getString("LUNPROPERTY_CACHEPAGE_INCORRECT_VALUES");
			str = msg;
			str += LunUtility.strLineSeparator;
			str += strError;
		}
		
		return str;
				
	}
	
	/**
	 * The new-value fields must already hold what was saved, which buildConfirmationString
	 * ensures. This does not clear the dirty flag; resetDirtyBit does that.
	 */
	public void refreshChanges()
	{
		// After saving changes, set the current values to 
		// have the newly saved values
		_bCurrentReadCacheEnabled = _bReadCacheEnabled;			
		_bCurrentWriteCacheEnabled = _bWriteCacheEnabled;
		_bCurrentEFDCacheEnabled = _bEFDCacheEnabled;
		_iCurrentWriteAsideSize = _iWriteAsideSize;
		_iCurrentIdleDelay = _iIdleDelay;		
	}
	
	/**
	 * Set by checkbox clicks in the listener or through ValidateDocument.setDirtyFlag. While it is
	 * set, update() leaves the controls alone so unsaved edits are not overwritten.
	 */
	public boolean isPageDirty()
	{
		return _bIsPageDirty;
	}
		
	public boolean getReadCacheEnabled()
	{			
		return _bReadCacheEnabled;
	}
	
	public boolean getWriteCacheEnabled()
	{			
		return _bWriteCacheEnabled;
	}
	
	public boolean getEFDCacheEnabled()
	{			
		return _bEFDCacheEnabled;
	}
	
	public int getWriteAsideSize()
	{			
		return _iWriteAsideSize;
	}
	
	public int getIdleDelay()
	{			
		return _iIdleDelay;
	}
		
	/**
	 * All later property reads use these two objects. The EFD feature check is made against this
	 * subsystem object rather than the parent's.
	 */
	public void setObject(INaviObject obj, INaviObject subSystem)
	{
		_objectLun = obj;
		_objectSubsystem = subSystem;
		_subsystemInfo = new SubsystemInfo();
		_isSingleSPBigfoot = _subsystemInfo.IsSingleSPBigfoot(_objectSubsystem);
    }
		
	public void resetDirtyBit()
	{
		_bIsPageDirty = false;
	}
	
	/**
	 * Shows or hides the idle-delay and write-aside label and field, then rebinds the page to the
	 * normal or engineering-mode help topic. It uses _rscMgr and the text fields created in
	 * jbInit, so initializeUI must have run first.
	 */
	public void setEngineeringMode(boolean engineeringMode)
	{
		_engineeringMode = engineeringMode;

		if (true == _engineeringMode)
		{			
			jLabelIdleDelay.setVisible(true);
			jTextIdleDelayTime.setVisible(true);
			jLabelWriteAsideSize.setVisible(true);
			jTextWriteAsideSize.setVisible(true);		
			
			/* On single SP Bigfoot systems the idle delay and write aside
			 * controls are disabled.
			 */
			if (_isSingleSPBigfoot)
			{
				jLabelIdleDelay.setEnabled(false);
				jTextIdleDelayTime.setEnabled(false);
				jLabelWriteAsideSize.setEnabled(false);
				jTextWriteAsideSize.setEnabled(false);				
			}
		}
		else
		{
			jLabelIdleDelay.setVisible(false);
			jTextIdleDelayTime.setVisible(false);
			jLabelWriteAsideSize.setVisible(false);
			jTextWriteAsideSize.setVisible(false);
		}
		JNfxHelp hlp = JNfxHelp.getInstance();
		StringBuffer strHelpXmlId = new StringBuffer(_rscMgr.getString("LUNPROPERTY_HELP_CACHE_PAGE"));

		// strHelpXmlId is never null here, because the StringBuffer constructor either returns an
		// object or throws. The error branch is therefore reached only when JNfxHelp.getInstance
		// returns null.
		if (hlp != null && strHelpXmlId != null)
		{
			hlp.deregisterComponent(this);
			if( false == _engineeringMode )
			{
				hlp.registerComponent(this, strHelpXmlId.toString());
			}
			else
			{
				hlp.registerComponent(this, _rscMgr.getString("LUNPROPERTY_HELP_CACHE_PAGE_ENG_MODE"));
			}
		}
		else
		{
			JNfxLog.ERROR("LUN Properties Cache Tab: Could not initialize help.",
					      "LUNPropertiesCachePage.setEngineeringMode()");
		}		
	}
	
	/**
	 * Reloads from the LUN only after the first load and only while the user has no unsaved
	 * checkbox or dirty-flag changes.
	 */
	public void update()
	{
		if (true == _bInitialized && false == isPageDirty())
		{
			populateControls();
		}
	}
	
	public void onClose()
	{
		
	}
	
	public void setPiranhaFlag(boolean isPiranha)
	{
		_isPiranha = isPiranha;
	}

	/**
	 * One listener instance serves all four checkboxes and tells them apart by event source.
	 */
	protected void _addAControldapters()
	{
		CheckBoxListener LunCheckBoxListener = new CheckBoxListener();

		jCheckReadCache.addActionListener(LunCheckBoxListener);
		jCheckWriteCache.addActionListener(LunCheckBoxListener);
		jCheckEnableCaching.addActionListener(LunCheckBoxListener);
		jCheckEFDCache.addActionListener(LunCheckBoxListener);
	}
	/* Put any initialization the controls that needs to be done
	 * in this member function
	 */
	protected void _initializeControls()
	{
		// Row labels are fixed here with "0" placeholders. _populateCacheStatsList later
		// overwrites column 1 by row index, so rows must stay in this order: 0 read hit ratio, 1
		// write hit ratio, 2 prefetched, 3 unused prefetched, and 4 write flush (LUN mode only).
		_tableModel = new JNfxTableModel();
		_efdCacheTableModel = new JNfxTableModel();
		
		_strNA = _rscMgr.getString("LUNPROPERTY_STR_NA");
		
		_addAControldapters();		

		// Initialize the table models
		_tableModel.setHeader(2);				
		_efdCacheTableModel.setHeader(new String[] {"Properties","SPA","SPB"});
		jTableCacheStats.setModel(_tableModel);
		jTableCacheStats.setReadOnly();
		// EFD Cache Stats Table
		jTableEFDCacheStats.setModel(_efdCacheTableModel);
		jTableEFDCacheStats.setReadOnly();
		
		int iWidth = jTableCacheStats.getPreferredScrollableViewportSize().width;		
		// Widths in pixels; column 0 holds the property labels.
		jTableCacheStats.setColWidth(0,275);
		jTableCacheStats.setColWidth(1,90); 
		jTableEFDCacheStats.setColWidth(0,275);
		jTableEFDCacheStats.setColWidth(1,90);

		/* With caching administered at SP level different values appear in the
		 * cache statistic table.
		 */
		if (_isSPCacheEnabled == false)
		{
			_tableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_READ_CACHE_HIT_RATIO_SQUARE"),"0"});
			_tableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_WRITE_CACHE_HIT_RATIO_SQUARE"),"0"});
			_tableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_BLOCKS_PREFETCHED"),"0"});
			_tableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_UNUSED_BLOCKS_PREFETCHED"),"0"});
			_tableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_WRITE_CACHE_FLUSH_SQUARE"),"0"});
		}
		else
		{
			_tableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_READ_CACHE_HIT_RATIO"),"0"});
			_tableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_WRITE_CACHE_HIT_RATIO"),"0"});				
			_tableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_BLOCKS_PREFETCHED"),"0"});				
			_tableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_BLOCKS_PREFETCHED_AND_UNUSED"),"0"});				
		}
		
		// EFD Cache Stats Table  
		_efdCacheTableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFDC_READ_HITS_SPA"),"0"});
		_efdCacheTableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFDC_READ_MISSES_SPA"),"0"});
		_efdCacheTableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFDC_WRITE_HITS_SPA"),"0"});
		_efdCacheTableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFDC_WRITE_MISSES_SPA"),"0"});
		_efdCacheTableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFDC_READ_HITS_SPB"),"0"});
		_efdCacheTableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFDC_READ_MISSES_SPB"),"0"});
		_efdCacheTableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFDC_WRITE_HITS_SPB"),"0"});
		_efdCacheTableModel.addRow(new String[] {_rscMgr.getString("LUNPROPERTY_STR_CACHEPAGE_EFDC_WRITE_MISSES_SPB"),"0"});		
	}
	
	/* Fills the controls with data from the lun. Called from onSetActive and
	 * from update to reset the controls to the values in the lun.
	 */
	protected void populateControls()
	{
		// Order matters. The support flags are set first because _refreshData and
		// _populateCacheStatsList skip unsupported properties. The LUN values are then loaded and
		// pushed into the controls. If anything throws, _bInitialized stays false, so the next
		// onSetActive tries the whole load again.
		try
		{			
			_bProcessListener = false;
				
			_bIsReadCacheSupported = _isReadCacheSupported();
			_bIsWriteCacheSupported = _isWriteCacheSupported();
			_bIsEFDCacheSupported = _isEFDCacheSupported();
			
			_refreshData();
			
			// If ReadCache, WriteCache & EFD cache are Enabled, check the 
			// Enable Caching checkbox.
			if (_bReadCacheEnabled && _bWriteCacheEnabled && _bEFDCacheEnabled)
			{
				// Enable Caching is checked here only when all three are enabled, and cleared
				// otherwise. _updateData(false) then copies the three fields into their checkboxes.
				jCheckEnableCaching.setSelected(true);
			}
			else
			{
				jCheckEnableCaching.setSelected(false);
			}
			
			// Pushes the loaded values into the read, write and EFD boxes and both text fields.
			_updateData(false);

			/* Do not display the EFD Cache option and statistics if the 
			 * EFD cache feature is not enabled.
			 */
			try
			{
				// When the subsystem lacks the EFD cache feature, the EFD box and stats panel are
				// removed on every call. Container.remove of a component that is not a child does
				// nothing, so repeated updates do no harm.
				if (false == _bIsEFDCacheSupported)
				{
					jPanel3.remove(jCheckEFDCache);
					cacheStatsContainerPanel.remove(efdCacheStatsPanel);
				}
				else if (false == _isEFDLUN())
				{
					if(true == _bEFDCacheEnabled)
						jCheckEFDCache.setSelected(true);
					else
						jCheckEFDCache.setSelected(false);
				}
				else
				{
					if (true == _bEFDCacheEnabled)
						jCheckEFDCache.setSelected(true);
					else
						jCheckEFDCache.setSelected(false);
				}
			}
			catch(Exception ex)
			{				
				JNfxLog.ERROR("Exception occurred","LunPropertiesCachePage::LunPropertiesCachePage()");
			}
			
			// This only hides the fields. Making them visible is left to setEngineeringMode.
			if (false == _engineeringMode)
			{
				jLabelIdleDelay.setVisible(false);
				jTextIdleDelayTime.setVisible(false);
				jLabelWriteAsideSize.setVisible(false);
				jTextWriteAsideSize.setVisible(false);
			}
			
			_populateCacheStatsList();
			
			_bInitialized = true;

			// Raised before the enable/disable adjustments below; setEnabled does not fire action
			// events.
			_bProcessListener = true;
			
			// The Piranha flag disables the read, write and Enable Caching boxes. The single-SP
			// case disables write and Enable Caching but keeps read cache changeable. The EFD box
			// is left enabled in both cases.
			if (false == _subsystemTypeCanChangeCacheSettings())
			{
				jCheckWriteCache.setEnabled(false);	
				jCheckReadCache.setEnabled(false);	
				jCheckEnableCaching.setEnabled(false);
			}
			else if (_isSingleSPBigfoot)
			{
				jCheckWriteCache.setEnabled(false);	
				jCheckReadCache.setEnabled(true);
				jCheckEnableCaching.setEnabled(false);
			}
		}
		catch (Exception e)
		{
			_bProcessListener = true;
			JNfxLog.ERROR("Exception occurred","LunPropertiesCachePage::populateControls()");
		}
	}
	
	/**
	 * Each cache flag is read only if its kind is supported, and a field is overwritten only when
	 * the property is present. The baseline and the new-value field get the same value, so the
	 * page starts with no differences. Idle delay and write-aside are read whatever the support
	 * flags say.
	 */
	private void _refreshData() throws NaviAPIException	
	{
		INaviValue naviValue = null;
		

		if (true == _bIsReadCacheSupported)
		{
			naviValue = LunUtility.getPropertyValue(_objectLun,"IsReadCacheEnabled");
			if (null != naviValue)
			{
				_bReadCacheEnabled = naviValue.getAsBool();
				_bCurrentReadCacheEnabled = _bReadCacheEnabled;
			}
		}
		
		if (true == _bIsWriteCacheSupported)
		{
			naviValue = LunUtility.getPropertyValue(_objectLun,"IsWriteCacheEnabled");
			if (null != naviValue)
			{
				_bWriteCacheEnabled = naviValue.getAsBool();
				_bCurrentWriteCacheEnabled = _bWriteCacheEnabled;
			}
		}
		
		// EFD cache state 3 means enabled
		if (true == _bIsEFDCacheSupported)
		{
			naviValue = LunUtility.getPropertyValue(_objectLun,"EFDCacheState");
			if (null != naviValue)
			{
				// For example, a state of 3 gives true; 0, 5 or any other value gives false.
				if(3 == naviValue.getAsInt())
					_bEFDCacheEnabled = true;
				else
					_bEFDCacheEnabled = false;
				_bCurrentEFDCacheEnabled = _bEFDCacheEnabled;
			}
		}
		
				
		naviValue = LunUtility.getPropertyValue(_objectLun,"IdleDelay");
		if (null != naviValue)
		{
			_iIdleDelay = naviValue.getAsInt();
			_iCurrentIdleDelay = _iIdleDelay;
		}
		
		naviValue = LunUtility.getPropertyValue(_objectLun,"WriteAsideSize");
		if (null != naviValue)
		{
			_iWriteAsideSize = naviValue.getAsInt();
			_iCurrentWriteAsideSize = _iWriteAsideSize;
		}
	}	

	protected void _populateEFDCacheStatsList() throws NaviAPIException
	{
		INaviValue naviValue = null;		
				
		
	}
	
	/**
	 * Writes column 1 of _tableModel by fixed row index. A row keeps its previous value when its
	 * property is missing. A hit ratio of 0xFFFFFFFF, the largest unsigned 32-bit value, is shown
	 * as the not-available text instead of 4294967295.
	 */
	protected void _populateCacheStatsList() throws NaviAPIException
	{
		INaviValue naviValue = null;		
				
		if (true == _bIsReadCacheSupported)
		{
			naviValue = LunUtility.getPropertyValue(_objectLun,"ReadHitRatio");
			if (null != naviValue)
			{
				long lcount = naviValue.getAsUInt();
				if(lcount == 0xFFFFFFFFL)
					_tableModel.updateCell(0,1,_strNA);
				else
					_tableModel.updateCell(0,1,String.valueOf(lcount));
			}
		}		
		
		if (true == _bIsWriteCacheSupported)
		{
			naviValue = LunUtility.getPropertyValue(_objectLun,"WriteHitRatio");
			if (null != naviValue)
			{
				long lcount = naviValue.getAsUInt();
				if(lcount == 0xFFFFFFFFL)
					_tableModel.updateCell(1,1,_strNA);
				else
					_tableModel.updateCell(1,1,String.valueOf(lcount));
			}
		}
		
		_nPrevPollTime += 1;
		
		// If prefetch is not supported, rows 2 and 3 show the not-available text. If it is
		// supported but a count is missing, the row keeps its old value.
		naviValue = LunUtility.getPropertyValue(_objectLun, "IsPrefetchSupported");
		if (null != naviValue)
		{
			if (true == naviValue.getAsBool())
			{
				naviValue = LunUtility.getPropertyValue(_objectLun, "NumberOfBlocksPrefetched");
				if (null != naviValue)
				{
					_tableModel.updateCell(2,1,String.valueOf(naviValue.getAsUInt()));
				}
			}
			else
			{
				_tableModel.updateCell(2,1,_strNA);
	       }
		}
		
		naviValue = LunUtility.getPropertyValue(_objectLun,"IsPrefetchSupported");
		if (null != naviValue)
		{
			if (true == naviValue.getAsBool())
			{
				naviValue = LunUtility.getPropertyValue(_objectLun, "NumberOfUnusedPrefetchBlocks");
				if (null != naviValue)
				{
					_tableModel.updateCell(3,1,String.valueOf(naviValue.getAsUInt()));
				}
			}
			else
			{
				_tableModel.updateCell(3,1,_strNA);
		     }
		}
		
		/* With caching administered at SP level the write cache flush row
		 * is not shown.
		 */
		if (_isSPCacheEnabled == false)
		{
			if (true == _bIsWriteCacheSupported)
			{
				naviValue = LunUtility.getPropertyValue(_objectLun,"PercentWriteFlush");
				if (null != naviValue)
				{
					_tableModel.updateCell(4,1,String.valueOf(naviValue.getAsUInt()));
				}
			}
			else
			{
				_tableModel.updateCell(4,1,_strNA);
			}
		}		
	}
			
	/**
	 * With true, reads the controls into the new-value fields, and a non-numeric text field throws
	 * NumberFormatException out of this method. With false, pushes the new-value fields into the
	 * controls. populateControls uses false; buildConfirmationString uses true.
	 */
	private void _updateData(boolean bDataUpdateForNaviCLIOnly)
	{
		if(bDataUpdateForNaviCLIOnly == false)
		{
			jCheckReadCache.setSelected(_bReadCacheEnabled);
			jCheckWriteCache.setSelected(_bWriteCacheEnabled);
			jCheckEFDCache.setSelected(_bEFDCacheEnabled);
			jTextWriteAsideSize.setText(String.valueOf(_iWriteAsideSize));
			jTextIdleDelayTime.setText(String.valueOf(_iIdleDelay));
		}
		else
		{
			// In read mode the EFD box is stored into _bEFDCacheEnabled.
			_bEFDCacheEnabled = jCheckEFDCache.isSelected();
			_bReadCacheEnabled = jCheckReadCache.isSelected();
			_bWriteCacheEnabled = jCheckWriteCache.isSelected();
			_iWriteAsideSize = Integer.parseInt(jTextWriteAsideSize.getText());
			_iIdleDelay = Integer.parseInt(jTextIdleDelayTime.getText());			
		}
	}
	
	/**
	 * A missing property counts as unsupported.
	 */
	private boolean _isReadCacheSupported() throws NaviAPIException
	{
		
		INaviValue naviValue = LunUtility.getPropertyValue(_objectLun, "IsReadCacheSupported");
		
		if (null != naviValue)
		{
			return naviValue.getAsBool();
		}
		
		return false;
	}
	
	private boolean _isWriteCacheSupported() throws NaviAPIException
	{
		
		INaviValue naviValue = LunUtility.getPropertyValue(_objectLun, "IsWriteCacheSupported");
		
		if (null != naviValue)
		{
			return naviValue.getAsBool();
		}
		
		return false;
	}
	
	/**
	 * The answer depends only on the subsystem, so every LUN on it gets the same result. A new
	 * model is built on each call, including each getEFDCacheSetting call.
	 */
	private boolean _isEFDCacheSupported() throws Exception
	{		
		boolean isEFDCacheSupported =false;	
		// Checks whether EFD Cache feature is enabled in the subsystem.
		EFDProvisioningModel model = new EFDProvisioningModel(_objectSubsystem);
        isEFDCacheSupported = model.isEFDCacheFeatureEnabled();
                      
		return isEFDCacheSupported;
	}
	
	/**
	 * Parses in base 10 with inclusive bounds. Empty text, blanks, non-digits and values beyond
	 * int range fail through NumberFormatException; a leading sign is accepted. For example, with
	 * 16..65534, "16" passes while "15", "65535" and " 20" fail.
	 */
	private boolean _isInputValidInteger(String str, int minValue, int maxValue)
	{
		boolean rc = true;
		try
		{				
			int value = Integer.parseInt(str,10);
			
			if (value < minValue || value > maxValue)
			{
				rc = false;
			}
		}
		catch(NumberFormatException e)
		{
			rc = false;
		}
			
		return rc;
	}		
	
	/**
	 * Only the flag set by setPiranhaFlag decides the result.
	 */
	private boolean _subsystemTypeCanChangeCacheSettings()
	{
		boolean bRetVal = true;
		
		if (true == _isPiranha)
		{
			bRetVal = false;
		}
		
		return bRetVal;
	}
	
	public int getEFDCacheSetting()
	{
		// 1 when EFD cache is not supported, 3 when selected, 5 when not selected
		int bEFDCacheSetting = 1;		
		
		try 
		{			
			// Reads the checkbox directly rather than _bEFDCacheEnabled, so the result reflects
			// the UI without a prior _updateData call. If the support check throws, this logs the
			// error and returns 1.
			if(true == _isEFDCacheSupported())
			{
				if (true == jCheckEFDCache.isSelected())
					bEFDCacheSetting = 3;
				else
					bEFDCacheSetting = 5;				
			}	
		}
		catch (Exception e) 
		{
			JNfxLog.ERROR("Exception occurred","LunPropertiesCachePage::getEFDCacheSetting()");
		}
		
		return bEFDCacheSetting;
	}
	
	private boolean _isEFDLUN()
	{
		boolean isEFDLUN = false; 
		
		//Check if the LUN is on EFD drives (drive types 6 to 9)
        try
        {
        	// The LUN is queried on every call, and the listener calls this on every event. A
        	// missing property or any exception gives false; for example, DriveType 7 gives true
        	// and 5 gives false.
        	INaviValue value=LunUtility.getPropertyValue(_objectLun,"DriveType");
        	
        	if(value !=null)
        	{
            	int driveType = value.getAsInt();
            	if(driveType == 6 ||
            			driveType == 7 ||
            			driveType == 8 ||
            			driveType == 9)
        		{
            		isEFDLUN = true;
        		}
        	}
        	
        }
        catch(Exception ex)
		{
			JNfxLog.ERROR("Failed to get whether the LUN is EFD", "LunPropertiesCachePage::LunPropertiesCachePage()");
		}
		return isEFDLUN;
	}
	
	private class CheckBoxListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			// Dirty marking and the cascade from Enable Caching run only while _bProcessListener
			// is true. The final sync of the Enable Caching box at the end of this method always
			// runs.
			if (true == _bProcessListener)
			{
				if (event.getSource() == jCheckReadCache || event.getSource() == jCheckWriteCache||
						event.getSource() == jCheckEFDCache || event.getSource() == jCheckEnableCaching	)
				{
					_bIsPageDirty = true;
					// Tells the dialog that the page has unsaved edits.
					_objParent.setModifiedFlag(true);
				}	
				
				boolean isLUNEFD = _isEFDLUN();
				
				if(event.getSource() == jCheckEnableCaching)
				{
					try
					{
				        // Check the 'Enable Caching' check box, check the 
				        // ReadCache, WriteCache and EFD Cache checkboxes.
				         if (true == jCheckEnableCaching.isSelected())
				        {
				        	jCheckReadCache.setSelected(true);
				            jCheckWriteCache.setSelected(true);
				            
				            // On an EFD LUN, checking Enable Caching selects read and write but
				            // clears EFD. The sync below then sees EFD unchecked and clears Enable
				            // Caching again, leaving read and write checked.
				            if (false == isLUNEFD)
				            {
				            	jCheckEFDCache.setSelected(true);
				            }
				            else
				            {
				            	jCheckEFDCache.setSelected(false);
				            }
				        } 
				        // If Enable Caching is unchecked, uncheck the 
				        // ReadCache, WriteCache and EFD cache checkboxes
				        else 
				        {
				            jCheckReadCache.setSelected(false);
				            jCheckWriteCache.setSelected(false);
				            jCheckEFDCache.setSelected(false);
				        }  
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception occurred","LunPropertiesCachePage::LunPropertiesCachePage()");
					}
				}
				else if(event.getSource() == jCheckEFDCache)
				{
					// Ask for confirmation before enabling EFD cache on an EFD lun
					if (true == isLUNEFD && true == jCheckEFDCache.isSelected())
					{
						int retCode = FxOptionPane.showConfirmDialog(null,
								_rscMgr.getString("LUNPROPERTY_STR_EFD_CACHE_WARNING"),
								_rscMgr.getString("LUNPROPERTY_STR_WARNING"),
								0);
								
						if (retCode == 1)
						{
							jCheckEFDCache.setSelected(false);
						}
					}
				}
			}
			
			
			// On unselecting any of the ReadCache, WriteCache and EFD cache
			// checkboxes uncheck the Enable Caching checkbox; when all of
			// them are selected check it.
	        if (!jCheckReadCache.isSelected() || !jCheckWriteCache.isSelected()||
	        		!jCheckEFDCache.isSelected())
	        {
	            jCheckEnableCaching.setSelected(false);
	        }
	        // Example: with read and write checked and EFD unchecked, the first test clears Enable
	        // Caching and this one is skipped. With all three checked, the first test is skipped
	        // and this one sets Enable Caching.
	        if (jCheckReadCache.isSelected() && jCheckWriteCache.isSelected()&&
	        		jCheckEFDCache.isSelected())
	        {
	            jCheckEnableCaching.setSelected(true);
	        }
		}
	}
	
	/**
	 * Validating document for the two numeric text fields, built with the field's range and the
	 * parent dialog. It exposes this page's _bProcessListener and dirty flag through the two
	 * methods below.
	 */
	class ValidateDocument extends JNfxValidateDocument
	{	
				
		ValidateDocument(int minValue, int maxValue, JNfxDialog objDialog)
		{
			super(minValue, maxValue, objDialog);
		}
		
		public boolean getProcessListener()
		{
			return _bProcessListener;
		}
		public void setDirtyFlag(boolean bIsPageDirty)
		{
			// Marking the page dirty here also stops update() from reloading the controls until
			// resetDirtyBit runs.
			_bIsPageDirty = bIsPageDirty;
		}
	}
}
