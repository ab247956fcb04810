/*
 * Shows a storage system's per-SP memory in a read-only table and two pie charts, and lets the
 * user resize the SP A read cache, SP B read cache, write cache and RAID 3 memory through paired
 * sliders and text fields. populateControls must run first to build the components through jbInit;
 * updateControls then reads the SPs and memory data, fills the table, sets slider ranges, draws
 * the pies and enables only the controls the subsystem allows. The slider, mouse, focus and key
 * listeners keep each slider, text field, pie slice and int field in step, clamp values to the
 * available memory and set error and warning flags. confirmChanges and applyChanges both compare
 * those int fields with the strings kept in _memoryData, and either return confirmation lines or
 * invoke methods on the SP objects and return their errors.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import MSBChart.Chart;
import MSBChart.FillStyle;
import MSBChart.PieDataSerie;
import MSBChart.PiePlotter;
import MSBChart.Title;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxValidateDocument;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//
// File: JNfxStorageSystemPropertiesMemoryPage.java
//
// JNfx's "Memory" tab panel in the "Storage System Properties" dialog
//
//***************************************************************************
public class JNfxStorageSystemPropertiesMemoryPage extends JPanel
{
    static final String STR_BLANK = " ";

    /**
     * Totals and extended sizes per SP, read in updateControls; SliderChangeListener subtracts
     * both when it recomputes the free slice of each pie, so until updateControls has set them
     * they stay 0.
     */
    private int          _spaTotalMemory    = 0;
    private int          _spaExtendedSize   = 0;
    private int          _spbTotalMemory    = 0;
    private int          _spbExtendedSize   = 0;
    /**
     * Edited partition sizes, one int per control. The update methods and listeners write them;
     * the Has...Changed methods compare them with the strings in _memoryData, and _checkForChanges
     * sends them to the SPs.
     */
    protected int        _spaReadCacheMemory= 0;
    protected int        _spbReadCacheMemory= 0;
    protected int        _writeCacheMemory  = 0;
    protected int        _raid3Memory       = 0;
    /**
     * Total memory minus SP usage per SP, computed in setSPMemoryTable; they are the budgets the
     * memory usage checks and the write cache maximum are measured against, so 4096 total and 1024
     * usage give 3072.
     */
    protected int        _availSPAMemory    = 0;
    protected int        _availSPBMemory    = 0;
    /**
     * Copied from the parent dialog only when the version check in the read cache slider setup
     * passes; when a slider's maximum equals this limit, the clamp messages switch to the limit
     * wording.
     */
    protected int        _maxReadCacheLimitSPA = 0;
    protected int        _maxReadCacheLimitSPB = 0;
	/**
	 * Filled in updateControls only when SubsystemInfo.getPiranhaSubsysType returns 1, with the
	 * available NVRAM set equal to the total; otherwise both stay 0.
	 */
	private int          _totalNVRAM        = 0;
	private int          _availNVRAM        = 0;

	/**
	 * Last valid read cache values seen when the SP A or SP B text field gained focus;
	 * _checkForChanges passes them to checkMinimumReadCache as the value to restore if the user
	 * declines the warning.
	 */
	public  int          focusedValueSPA    = 0;
	public  int          focusedValueSPB    = 0;
    /**
     * Outcome of the most recent checkMinimumReadCache call: false only when a warning was shown
     * and the answer caused the previous value to be restored.
     */
    private boolean      _isYes;
    /**
     * Set by focusLost when a typed value did not fit the budget and the int field was clamped. In
     * confirm mode _checkForChanges then shows the error and syncs that cache's controls, and
     * while any of the three is set no confirmation line is added for any of the three cache
     * sections.
     */
    public  boolean      isSPAErrorMsg;
    public  boolean      isSPBErrorMsg;
    public  boolean      isWriteErrorMsg;

    /**
     * Set once checkMinimumReadCache has warned about that SP's minimum, so _checkForChanges does
     * not warn a second time; focusLost clears both on every focus loss.
     */
    private boolean      _isSPAWarningMsg      = false;
    private boolean      _isSPBWarningMsg      = false;

    /**
     * Five slices per SP, in the order read cache, write cache, RAID 3, SP usage, free; each index
     * takes the matching colour in _style. Both arrays are replaced in updateControls and then
     * edited in place by SliderChangeListener.
     */
    protected   double[] spAPieData;
    protected   double[] spBPieData;
	/**
	 * Row array refilled by setSPMemoryTable for the free memory row on every refresh.
	 */
	private     String[] _freeMemRowData   = new String[3];
    protected   FillStyle[] _style          = { new FillStyle(Color.red), new FillStyle(Color.blue), new FillStyle(Color.green), new FillStyle(Color.black), new FillStyle(Color.cyan) };
    /**
     * All-grey styles used when an SP is empty, so its pie shows five equal grey slices.
     */
    private     FillStyle[] _emptyStyle     = { new FillStyle(Color.lightGray), new FillStyle(Color.lightGray), new FillStyle(Color.lightGray), new FillStyle(Color.lightGray), new FillStyle(Color.lightGray) };
    /**
     * True once a key press or slider release has marked the page modified; updateControls then
     * returns at once so a refresh does not overwrite pending edits.
     */
    private     boolean  _modified         = false;
    /**
     * Lets setSliderSize run only for the first shown or resized event of the SP A slider.
     */
    private     boolean  _sliderSizeSet    = false;
    /**
     * Read once in the constructor. Only 0 lets memory settings be edited (editing listeners
     * added, controls left enabled); 1 selects the NVRAM-based write cache budgets.
     */
    private     int      _nPiranhaType     = 0;
	/**
	 * True when either single-SP flag below is true; several checks then treat SP B as absent or
	 * empty.
	 */
	private     boolean  _isSingleSP       = false;
	private     boolean  _isSingleSPBigfoot= false;
	private     boolean  _isSingleSPPiranha= false;

    protected JNfxStorageSystemPropertiesDialog _parentDialog = null;
    /**
     * Taken from the parent dialog; null only with the no-argument constructor, and then the setup
     * methods that test it skip their work.
     */
    private INaviObject                         _subsystemObject = null;
    /**
     * Resolved by _getSPs from the dialog's SP list by DeviceSuffix; null means that SP was not
     * found, and most methods then skip it or disable its controls.
     */
    private INaviObject                         _spA = null;
    private INaviObject                         _spB = null;
    private JNfxVersionManager                  _versionManager = null;

    // Stuff supporting display of table data
    //
    JNfxTableModel _memoryModel = new JNfxTableModel();

    // True if the panel components and controls have been initialized
    //
    private boolean _bPanelInitialized = false;

    // True if the read or write cache memory can be changed depending on
    // whether or not aux ports are present.
    //
    private boolean _canSPAReadCacheChange   = false;
    private boolean _canSPBReadCacheChange   = false;
    /**
     * Set by _getWriteCacheEnableState and cleared by _setSPReadCacheState when an SP is missing;
     * the mouse and change listeners act on the write cache slider only while it is true.
     */
    private boolean _canWriteCacheChange     = false;
    /**
     * Set only by _getRaid3BufferState; it decides whether the RAID 3 controls are enabled.
     */
    private boolean _canRaid3BufferChange    = false;

    /**
     * Re-entrancy guard for focusLost: the error boxes and requestFocus calls it can trigger may
     * raise further focus events, which are ignored while this is true.
     */
    private boolean _processingFocusLost = false;

    // Number of listeners registered, valid values are 0 and 1
    //
    private int _nListenersAdded = 0;

    // General logging statments
    //
    private IFxCoreLogger _logger = null;

    //Piranha Stuff
    Title title = new Title("");
    /**
     * Both charts share the one Title instance above, built with empty text.
     */
    PiePlotter plotSPA= new PiePlotter();
    PiePlotter plotSPB= new PiePlotter();
    protected Chart      chartSPA = new Chart(title, plotSPA, null, null);
    protected Chart      chartSPB = new Chart(title, plotSPB, null, null);
	private SubsystemInfo _subsystemInfo = null;

    /**
     * Created in jbInit, so every method that reads strings through it, including _isValid, needs
     * populateControls to have run first.
     */
    protected JNfxResourceManager _rscMgr = null;
    /**
     * Loaded in jbInit from the same resource bundle.
     */
    String STR_MB = null;

    // Memory data read from the subsystem
    //
    public SubsystemHelperClass.SPPropertiesMemoryData _memoryData = new SubsystemHelperClass.SPPropertiesMemoryData();

    //***********************************************************************
    //
    // JNfxStorageSystemPropertiesMemoryPage
    //
    // Class constructor
    //
    // PARAMETERS:
    //     dialog - The parent dialog that maintains this page
    //
    //***********************************************************************
    public JNfxStorageSystemPropertiesMemoryPage(JNfxStorageSystemPropertiesDialog dialog)
    {
        // The dialog must already hold its subsystem, since the piranha type and single-SP flags
        // are read from it here and fix for the page's lifetime whether editing listeners get
        // added.
        _getLogger();
        _parentDialog     = dialog;
        _subsystemObject  = _parentDialog.getSubsystem();
		_subsystemInfo    = new SubsystemInfo();
        _versionManager   = JNfxVersionManager.getInstance();

		_nPiranhaType     = _subsystemInfo.getPiranhaSubsysType(_subsystemObject);
    	_isSingleSPPiranha= _subsystemInfo.IsSingleSPPiranha(_subsystemObject);
		_isSingleSPBigfoot= _subsystemInfo.IsSingleSPBigfoot(_subsystemObject);

		// Combines both single-SP kinds into the one flag most checks use.
		if (_isSingleSPPiranha || _isSingleSPBigfoot)
    		_isSingleSP   = true;
    }

    //***********************************************************************
    //
    // JNfxStorageSystemPropertiesMemoryPage
    //
    // Class constructor
    //
    // PARAMETERS:
    //
    //***********************************************************************
    public JNfxStorageSystemPropertiesMemoryPage()
    {
        // Leaves the dialog, subsystem and subsystem info null; _getSPs then returns at once and
        // the methods that test _subsystemObject for null skip their work.
        _getLogger();
        _parentDialog     = null;
        _subsystemObject  = null;
		_subsystemInfo    = null;
    }

    //***********************************************************************
    //
    // _getLogger
    //
    // Returns the general logger use by this class
    //
    // PARAMETERS:
    //
    // RETURNS:
    //     The general logger or null if the logger could not be created
    //
    //***********************************************************************
    private IFxCoreLogger _getLogger()
    {
        // Created on the first call only; both constructors call this first so _logger is set
        // before any error path logs through the field.
        if (_logger == null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }

        return _logger;
    }

    //***********************************************************************
    //
    // jbInit
    //
    // Method invoked by the Java2 Code Generator
    //
    // PARAMETERS:
    //
    // RETURNS:
    //
    //***********************************************************************
    TitledBorder titledBorder1;
    JPanel       spMemoryPanel             = new JPanel();
    TitledBorder titledBorder2;
    JNfxTable    spMemoryTable  = new JNfxTable(true);
    TitledBorder titledBorder3;
    JPanel       memoryAllocationPanel     = new JPanel();
    TitledBorder titledBorder4;
    JPanel       userCustomizablePartitionsPanel = new JPanel();
    TitledBorder titledBorder5;
    BorderLayout borderLayout1             = new BorderLayout();
    JPanel       jPanel1                   = new JPanel();
    BorderLayout borderLayout2             = new BorderLayout();
    JPanel       jPanel2                   = new JPanel();
    JLabel       spBReadCacheMemoryLabel   = new JLabel();
    JLabel       spAReadCacheMemoryLabel   = new JLabel();
    /**
     * Label for the RAID 3 row; updateControls declares a local double with the same name, which
     * hides this field inside that method.
     */
    JLabel       raid3Memory               = new JLabel();
    JLabel       writeCacheMemoryLabel     = new JLabel();
    GridLayout   gridLayout1               = new GridLayout();
    JPanel       jPanel3                   = new JPanel();
    /**
     * The listeners tell the sliders apart by comparing the event source with these fields; their
     * ranges and values are set later by the _set...SliderProperties methods.
     */
    protected JSlider       spaReadCacheMemorySlider  = new JSlider(SwingConstants.HORIZONTAL);
    protected JSlider       spbReadCacheMemorySlider  = new JSlider(SwingConstants.HORIZONTAL);
    protected JSlider       raid3MemorySlider         = new JSlider(SwingConstants.HORIZONTAL);
    protected JSlider       writeCacheMemorySlider    = new JSlider(SwingConstants.HORIZONTAL);
    GridLayout   gridLayout2               = new GridLayout();
    JPanel       jPanel4                   = new JPanel();
    BorderLayout borderLayout4             = new BorderLayout();
    BorderLayout borderLayout6             = new BorderLayout();
    JPanel       jPanel5                   = new JPanel();
    JPanel       jPanel6                   = new JPanel();
    JLabel       raid3MB                   = new JLabel();
    JLabel       writeCacheMB              = new JLabel();
    JLabel       spbReadCacheMB            = new JLabel();
    JLabel       spaReadCacheMB            = new JLabel();
    /**
     * Five columns wide; the slider setup methods later replace each field's document with a
     * ValidateDocument built from the slider's range.
     */
    protected JTextField    spaReadCacheMemoryTextfield   = new JTextField(5);
    protected JTextField    writeCacheMemoryTextfield     = new JTextField(5);
    protected JTextField    raid3MemoryTextfield          = new JTextField(5);
    protected JTextField    spbReadCacheMemoryTextfield   = new JTextField(5);
    GridLayout   gridLayout3               = new GridLayout();
    GridLayout   gridLayout4               = new GridLayout();
    GridLayout   gridLayout6               = new GridLayout();
    /**
     * Pie panels; updateControls adds a chart to each, and _setSPReadCacheState enables each one
     * according to whether its SP exists.
     */
    protected JPanel       jPanelSPBPie            = new JPanel();
    protected JPanel       jPanelSPAPie            = new JPanel();
	Border       border1;
    TitledBorder titledBorder6;
    Border       border2;
    JPanel       jPanelLegend              = new JPanel();
    JLabel       jLabelLegendFree          = new JLabel();
    JLabel       jLabelLengendSPUsage      = new JLabel();
    JLabel       jLabelLegendRaid3         = new JLabel();
    JLabel       jLabelLegendWriteCache    = new JLabel();
    JLabel       jLabelLegendReadCache     = new JLabel();
    JPanel       jPanelPieChartBoth        = new JPanel();
    JPanel       jPanelLegendTop           = new JPanel();
    JPanel       jPanelLegendBot           = new JPanel();
    BorderLayout borderLayout3             = new BorderLayout();
    BorderLayout borderLayout5             = new BorderLayout();
    BorderLayout borderLayout7             = new BorderLayout();
    GridLayout   gridLayout8               = new GridLayout();
    FlowLayout   flowLayout1               = new FlowLayout();
    FlowLayout   flowLayout2               = new FlowLayout();

    /**
     * Builds the component tree: table and pies across the top, partition rows along the bottom.
     * _rscMgr is created first because every label, border and the table header read strings from
     * it. Listeners that edit values are added only when _subsystemTypeCanChangeMemorySettings is
     * true, so the constructor must have set _nPiranhaType before this runs.
     */
    private void jbInit() throws Exception
    {
        // Strings and common stuff
        //
        _rscMgr = new JNfxResourceManager("StorageSystemProperties");
        STR_MB  = _rscMgr.getString("JNFX_STR_MB");

        titledBorder1 = new TitledBorder(
        		BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),
        		_rscMgr.getString("JNFX_STR_SP_MEM")
        		);
        titledBorder2 = new TitledBorder(
        		BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),
                _rscMgr.getString("JNFX_STR_MEM_ALLOC")
                );
        titledBorder3 = new TitledBorder(
        		BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),
                _rscMgr.getString("JNFX_STR_USER_CUST_PART")
                );
        titledBorder4 = new TitledBorder("");
        border1       = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder5 = new TitledBorder(
        		BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white,Color.white,new Color(93, 93, 93),new Color(134, 134, 134)),
        		_rscMgr.getString("JNFX_STR_SPA")
        		);
		border2           = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white,Color.white,new Color(134, 134, 134),new Color(93, 93, 93));
        titledBorder6     = new TitledBorder(border2,_rscMgr.getString("JNFX_STR_SPB"));
        // The page uses a BorderLayout with table and pies in the centre and the partition rows to
        // the south.
        this.setLayout(borderLayout6);
        borderLayout6.setHgap(5);

        spMemoryPanel.setBorder(titledBorder1);
        spMemoryPanel.setLayout(borderLayout1);

		memoryAllocationPanel.setBorder(titledBorder2);

        userCustomizablePartitionsPanel.setBorder(titledBorder3);
        userCustomizablePartitionsPanel.setLayout(borderLayout4);

		// Needs _rscMgr, created above, for the column headers.
		_initializeSPMemoryTable();

        jPanel1.setLayout(borderLayout2);

        spBReadCacheMemoryLabel.setText(_rscMgr.getString("JNFX_STR_SPB_RD_CH_MEM"));
        spAReadCacheMemoryLabel.setToolTipText("");
        spAReadCacheMemoryLabel.setText(_rscMgr.getString("JNFX_STR_SPA_RD_CH_MEM"));
        raid3Memory.setText(_rscMgr.getString("JNFX_STR_RAID3_MEM"));
        writeCacheMemoryLabel.setText(_rscMgr.getString("JNFX_STR_WR_CH_MEM"));
        jPanel2.setLayout(gridLayout1);
        gridLayout1.setRows(3);
        gridLayout1.setColumns(1);

        jPanel3.setLayout(gridLayout2);
        gridLayout2.setRows(3);
        gridLayout2.setColumns(1);
        gridLayout2.setHgap(33);
        raid3MB.setText(_rscMgr.getString("JNFX_STR_MB_LBL"));
        writeCacheMB.setText(_rscMgr.getString("JNFX_STR_MB_LBL"));
        spbReadCacheMB.setText(_rscMgr.getString("JNFX_STR_MB_LBL"));
        spaReadCacheMB.setText(_rscMgr.getString("JNFX_STR_MB_LBL"));

        gridLayout3.setRows(3);
        gridLayout3.setColumns(1);

        jPanel6.setLayout(gridLayout3);
        gridLayout4.setRows(3);
        gridLayout4.setColumns(1);

        jPanel5.setLayout(gridLayout4);
        gridLayout6.setColumns(2);
        gridLayout6.setHgap(5);

        jPanel4.setLayout(gridLayout6);
        borderLayout4.setHgap(5);

        jPanelSPAPie.setBorder(titledBorder5);
        // Fixed 89 by 90 size so both pies stay equal side by side.
        jPanelSPAPie.setPreferredSize(new Dimension(89, 90));
        jPanelSPAPie.setMaximumSize(new Dimension(89, 90));

        jPanelSPBPie.setBorder(titledBorder6);
        jPanelSPBPie.setPreferredSize(new Dimension(89, 90));
        jPanelSPBPie.setMaximumSize(new Dimension(89, 90));

        // Set up the legend information for the SP memory pie charts.
        //
        jLabelLegendFree.setIcon(_rscMgr.getIcon("JNFX_ICON_LEGEND_FREE"));
        jLabelLegendFree.setText(_rscMgr.getString("JNFX_STR_LEGEND_FREE"));

        jLabelLengendSPUsage.setIcon(_rscMgr.getIcon("JNFX_ICON_LEGEND_SPUSAGE"));
        jLabelLengendSPUsage.setText(_rscMgr.getString("JNFX_STR_LEGEND_SPUSAGE"));

        jLabelLegendRaid3.setIcon(_rscMgr.getIcon("JNFX_ICON_LEGEND_RAID3"));
        jLabelLegendRaid3.setText(_rscMgr.getString("JNFX_STR_LEGEND_RAID3"));

        jLabelLegendWriteCache.setIcon(_rscMgr.getIcon("JNFX_ICON_LEGEND_WRITECACHE"));
        jLabelLegendWriteCache.setText(_rscMgr.getString("JNFX_STR_LEGEND_WRITECACHE"));

        jLabelLegendReadCache.setIcon(_rscMgr.getIcon("JNFX_ICON_LEGEND_READCACHE"));
        jLabelLegendReadCache.setText(_rscMgr.getString("JNFX_STR_LEGEND_READCACHE"));

        jPanelPieChartBoth.setLayout(gridLayout8);

        // JNfxTable hands out its visible component through getComp, which is what goes into the
        // panel.
        spMemoryPanel.add(spMemoryTable.getComp(), BorderLayout.CENTER);
        jPanel1.setLayout(borderLayout3);
        jPanel1.add(spMemoryPanel, BorderLayout.CENTER);
        jPanel1.add(memoryAllocationPanel, BorderLayout.EAST);

        // With the default one-row GridLayout the two pie panels sit side by side, SP A first.
        jPanelPieChartBoth.add(jPanelSPAPie);
        jPanelPieChartBoth.add(jPanelSPBPie);

        memoryAllocationPanel.setLayout(borderLayout5);
        // Pies sit above the legend inside the allocation panel, which lies east of the table.
        memoryAllocationPanel.add(jPanelPieChartBoth, BorderLayout.NORTH);
        memoryAllocationPanel.add(jPanelLegend, BorderLayout.SOUTH);

        jPanelLegendTop.setLayout(flowLayout1);
        jPanelLegendTop.add(jLabelLegendReadCache, null);
        jPanelLegendTop.add(jLabelLegendWriteCache, null);

        jPanelLegendBot.setLayout(flowLayout2);
        jPanelLegendBot.add(jLabelLengendSPUsage,null);
        jPanelLegendBot.add(jLabelLegendFree, null);

        jPanelLegend.setLayout(borderLayout7);
        jPanelLegend.add(jPanelLegendTop, BorderLayout.NORTH);
        jPanelLegend.add(jPanelLegendBot, BorderLayout.CENTER);

        // Labels on the west, sliders in the centre and text fields with unit labels on the east
        // form three aligned rows.
        userCustomizablePartitionsPanel.add(jPanel2, BorderLayout.WEST);
        jPanel2.add(spAReadCacheMemoryLabel);
        jPanel2.add(spBReadCacheMemoryLabel);
        jPanel2.add(writeCacheMemoryLabel);

        userCustomizablePartitionsPanel.add(jPanel3, BorderLayout.CENTER);

        jPanel3.add(spaReadCacheMemorySlider);
       	jPanel3.add(spbReadCacheMemorySlider);
        jPanel3.add(writeCacheMemorySlider);

        userCustomizablePartitionsPanel.add(jPanel4,  BorderLayout.EAST);
        jPanel4.add(jPanel5, null);
        jPanel5.add(spaReadCacheMemoryTextfield);
        jPanel5.add(spbReadCacheMemoryTextfield);
        jPanel5.add(writeCacheMemoryTextfield);
        jPanel4.add(jPanel6, null);

        jPanel6.add(spaReadCacheMB, null);
        jPanel6.add(spbReadCacheMB, null);
        jPanel6.add(writeCacheMB, null);


        //Append the TextFieldFoucsListener to Textfields
        spaReadCacheMemoryTextfield.addFocusListener(new TextFieldFoucsListener());
        // Focus listeners go on all four fields whatever the subsystem type, so validation and
        // clamping on focus loss run even when the editing listeners below are not added.
        spbReadCacheMemoryTextfield.addFocusListener(new TextFieldFoucsListener());
        writeCacheMemoryTextfield.addFocusListener(new TextFieldFoucsListener());
        raid3MemoryTextfield.addFocusListener(new TextFieldFoucsListener());

        //resize the sliders once when the SP A slider is first shown or resized
        spaReadCacheMemorySlider.addComponentListener(new ComponentAdapter() {
        	// Whichever of shown or resized arrives first sizes the sliders; _sliderSizeSet blocks
        	// later calls so user resizes do not keep resetting them.
        	public void  componentShown(ComponentEvent event) {
        		if (!_sliderSizeSet) {
        			setSliderSize();
        			_sliderSizeSet = true;
        		}
        	}
        	public void componentResized(ComponentEvent event) {
        		if (!_sliderSizeSet) {
        			setSliderSize();
        			_sliderSizeSet = true;
        		}
        	}
        });

		// BorderLayout so the chart added in updateControls fills its panel.
		jPanelSPAPie.setLayout(new BorderLayout());
		jPanelSPBPie.setLayout(new BorderLayout());

		// Listeners that allow editing are only added on non-piranha
		//
		if (_subsystemTypeCanChangeMemorySettings())
		{
	        // Mark the page modified when keys are pressed in the text fields.
	        //
	        spaReadCacheMemoryTextfield.addKeyListener(new TextFieldKeyListener());
	        // Key listeners only mark the page modified; the typed value itself is read on focus
	        // loss.
	        spbReadCacheMemoryTextfield.addKeyListener(new TextFieldKeyListener());
	        writeCacheMemoryTextfield.addKeyListener(new TextFieldKeyListener());
	        raid3MemoryTextfield.addKeyListener(new TextFieldKeyListener());

	        // Handle slider events for the slider GUI components.
	        //
	        spaReadCacheMemorySlider.addMouseListener(new SliderMouseListener());
	        spbReadCacheMemorySlider.addMouseListener(new SliderMouseListener());
	        raid3MemorySlider.addMouseListener(new SliderMouseListener());
	        writeCacheMemorySlider.addMouseListener(new SliderMouseListener());
		}

		this.add(jPanel1, BorderLayout.CENTER);
        this.add(userCustomizablePartitionsPanel, BorderLayout.SOUTH);

        //Register tab with the help handler so F1 or Help request shows correct section of help.
        JNfxHelp instance = JNfxHelp.getInstance();

        // Registration runs only when the help instance exists and the resource string is
        // non-empty; otherwise an error is logged and the page still works.
        String helpFile = _rscMgr.getString("JNFX_STR_HELP_MEMORY_TAB");

        if(instance != null && helpFile.length() > 0)
		{
            instance.registerComponent(this, helpFile);
        }
		else
		{
            _logger.error("Could not initialize help", "JNfxStorageSystemPropertiesMemoryPage", "jbInit()");
		}
    }

    /**
     * Makes every slider as tall as the SP A text field while keeping the SP A slider's current
     * width, so slider rows line up with the text field rows. For example a 60 by 20 text field
     * and a slider 150 pixels wide give all four sliders 150 by 20 as both size and preferred
     * size; validate then lays out jPanel3 again.
     */
    public void setSliderSize()
    {
        Dimension tdim =spaReadCacheMemoryTextfield.getSize();
        tdim.width=spaReadCacheMemorySlider.getSize().width;
        spaReadCacheMemorySlider.setSize(tdim);
        spbReadCacheMemorySlider.setSize(tdim);
        writeCacheMemorySlider.setSize(tdim);
        raid3MemorySlider.setSize(tdim);
        spaReadCacheMemorySlider.setPreferredSize(tdim);
        spbReadCacheMemorySlider.setPreferredSize(tdim);
        writeCacheMemorySlider.setPreferredSize(tdim);
        raid3MemorySlider.setPreferredSize(tdim);

        jPanel3.validate();
    }

    /**
     * Warns when a read cache slider was moved below the SP's minimum. _isYes starts true and
     * stays so when the minimum string is blank or NA, when the value equals preValue, or when it
     * is not below the minimum. With minimum 100, preValue 200 and slider 50 the warning shows;
     * any answer other than 16 puts slider and text back to 200 and sets _isYes false. The
     * matching SP's warning flag is set whatever the answer.
     */
    private void checkMinimumReadCache(JSlider slider,JTextField textField,String minString,String errMsgString,int preValue)
    {
    	_isYes =true;

    	if (!_isValid(minString))
    		return;

		int minReadCacheMemory = Integer.parseInt(minString);
		int currentSliderValue = slider.getValue();

		// Comparing with preValue keeps an untouched slider from warning even if its stored value
		// already sits under the minimum.
		if (currentSliderValue != preValue && currentSliderValue < minReadCacheMemory) {
			int option = JNfxMessageBox.showWarningMessage(
									new MessageFormat(_rscMgr.getString(errMsgString)).format(
									new Object[]{new Integer(minReadCacheMemory) }), "");
			// Restore the previous value unless the user accepted the warning
			if (16 != option) {
				slider.setValue(preValue);
				textField.setText(String.valueOf(preValue));
				_isYes = false;
			}

			// Identity checks pick the SP whose warning flag to set; any other pairing sets
			// neither.
			if (slider == spaReadCacheMemorySlider && textField == spaReadCacheMemoryTextfield)
				_isSPAWarningMsg=true;

			else if ( slider == spbReadCacheMemorySlider && textField == spbReadCacheMemoryTextfield)
				_isSPBWarningMsg=true;
		}
    }

    //***********************************************************************
    //
    // populateControls
    //
    // Method that initializes each of the dialog controls and forces them
    // to take on appropriate default values.
    //
    // PARAMETERS:
    //
    // RETURNS:
    //
    //***********************************************************************
    void populateControls()
    {
        // An exception from jbInit is only logged; the panel is marked initialized in both cases.
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "populateControls()");
        }

        // Note that the panel has been initialized
        //
        _bPanelInitialized = true;
    }

    //***********************************************************************
    //
    // isInitialized
    //
    // Method that returns whether or not the panel components have
    // been initialized. If the components have not yet been initialized
    // them it is important to not call methods like updateControls().
    //
    // PARAMETERS:
    //
    // RETURNS:
    //
    //***********************************************************************
    public boolean isInitialized()
    {
        return(_bPanelInitialized);
    }

	//***********************************************************************
    //
    // _updateSPAReadCache
    //
    // Update the plot to include the SP A read cache memory
    //
    // PARAMETERS:
    //
    // RETURNS:
    //
    //***********************************************************************
    private void _updateSPAReadCache()
    {
        // Reads the SP A text and ignores an empty field. A non-numeric or out-of-range value
        // shows an error with the slider's minimum and maximum and returns focus to the field,
        // leaving _spaReadCacheMemory as it was; with range 0 to 512, "600" reports 0 and 512. A
        // valid value is stored and pushed to the slider. When SliderChangeListener called this,
        // the slider already holds the value, so setValue fires no second change event and the
        // loop ends.
        String sVal = spaReadCacheMemoryTextfield.getText();

        if (sVal.length() > 0) {
	        int min = spaReadCacheMemorySlider.getMinimum();
	        int max = spaReadCacheMemorySlider.getMaximum();
	        if (!_isValidPartition(min, max, sVal)) {
	            String msg = _rscMgr.getString("JNFX_STR_SPA_READ_CACHE_INVALID");
	            JNfxMessageBox.showErrorMessage(new MessageFormat(msg).format(new Object[]{ new Integer(min), new Integer(max) }),
	                    _rscMgr.getString("JNFX_STR_ERROR_STR"));
	            spaReadCacheMemoryTextfield.requestFocus();
	        }
            else {
	            // Set the slider bar based on the textfield data
	            //
	            _spaReadCacheMemory = Integer.parseInt(sVal);
	            spaReadCacheMemorySlider.setValue(_spaReadCacheMemory);
			}
        }
    }

    //***********************************************************************
    //
    //_updateSPBReadCache()
    //
    // Update the plot to include the SP B read cache memory
    //
    // PARAMETERS:
    //
    // RETURNS:
    //
    //***********************************************************************
    private void _updateSPBReadCache()
    {
        // Same flow as _updateSPAReadCache, for SP B's field, slider and _spbReadCacheMemory.
        String sVal = spbReadCacheMemoryTextfield.getText();
        if (sVal.length() > 0) {
	        int min = spbReadCacheMemorySlider.getMinimum();
	        int max = spbReadCacheMemorySlider.getMaximum();
	        if (!_isValidPartition(min, max, sVal)) {
		        String msg = _rscMgr.getString("JNFX_STR_SPB_READ_CACHE_INVALID");
		        JNfxMessageBox.showErrorMessage( new MessageFormat( msg ).format(new Object[] {new Integer(min),new Integer(max)}),
		                _rscMgr.getString("JNFX_STR_ERROR_STR") );
		        spbReadCacheMemoryTextfield.requestFocus();
	        }
            else {
	            // Set the slider bar based on the textfield data
	            //
	            _spbReadCacheMemory = Integer.parseInt(sVal);
	            spbReadCacheMemorySlider.setValue(_spbReadCacheMemory);
			}
        }
    }

    //***********************************************************************
    //
    // _updateWriteCache
    //
    // Update the plot to include the write cache memory
    //
    // PARAMETERS:
    //
    // RETURNS:
    //
    //***********************************************************************
    private void _updateWriteCache()
    {
        // Same flow for the write cache field and _writeCacheMemory; the range comes from the
        // write cache slider, set in _setWriteCacheSliderProperties.
        String sVal = writeCacheMemoryTextfield.getText();
        if (sVal.length() > 0) {
	        int min = writeCacheMemorySlider.getMinimum();
	        int max = writeCacheMemorySlider.getMaximum();
	        if (!_isValidPartition(min, max, sVal)) {
		        String msg = _rscMgr.getString("JNFX_STR_WRITE_CACHE_INVALID");
		        JNfxMessageBox.showErrorMessage(new MessageFormat(msg).format(new Object[] { new Integer(min), new Integer(max) }),
		                _rscMgr.getString("JNFX_STR_ERROR_STR" ));
		        writeCacheMemoryTextfield.requestFocus();
	        }
            else {
	            // Set the slider bar based on the textfield data
	            //
	            _writeCacheMemory = Integer.parseInt(sVal);
	            writeCacheMemorySlider.setValue(_writeCacheMemory);
			}
        }
    }

    //***********************************************************************
    //
    // _updateRaid3Memory
    //
    // Update the plot to include the RAID 3 memory
    //
    // PARAMETERS:
    //
    // RETURNS:
    //
    //***********************************************************************
    private void _updateRaid3Memory()
    {
        // Same flow for the RAID 3 field and _raid3Memory, with the range that _getMaxRAID3Value
        // gave the slider.
        String sVal = raid3MemoryTextfield.getText();
        if (sVal.length() > 0) {
	        int min = raid3MemorySlider.getMinimum();
	        int max = raid3MemorySlider.getMaximum();
	        if (!_isValidPartition(min, max, sVal)) {
		        String msg = _rscMgr.getString("JNFX_STR_RAID3_INVALID");
		        JNfxMessageBox.showErrorMessage(new MessageFormat(msg).format(new Object[] { new Integer(min), new Integer(max) }),
		                _rscMgr.getString("JNFX_STR_ERROR_STR" ));
		        raid3MemoryTextfield.requestFocus();
	        }
            else {
	            // Set the slider bar based on the textfield data
	            //
	            _raid3Memory = Integer.parseInt(sVal);
	            raid3MemorySlider.setValue(_raid3Memory);
			}
        }
    }

    //***********************************************************************
    //
    // _isValidPartition
    //
    // Whether or not a value typed into a partition JTextField is a correct
    // value. This method makes sure that only numeric values are entered
    // and that the value falls is within the allowable range.
    //
    // PARAMETERS:
    //     minValue  - (i) Minimum value the partition can be set to
    //     maxValue  - (i) Maximum value the partition can be set to
    //     sVal      - (i) String representation of the value that the
    //                     user has entered into the JTextField
    //
    // RETURNS:
    //     true - The field contains a valid integer
    //     false - The field does not contain a valid integer
    //
    //***********************************************************************
    private boolean _isValidPartition(int minValue, int maxValue, String sVal)
    {
		// Ensure that this is a numeric string.
		//
		for( int nIndex = 0; nIndex < sVal.length(); nIndex ++ )
        {
			// Any non-digit, including a minus sign, space or decimal point, fails at once so
			// parseInt below only sees digits; callers skip empty text because an empty string
			// passes this loop.
			if(!Character.isDigit(sVal.charAt(nIndex)))
				return false;
		}

        // Ensure that the value is in the accepted range for the partition
        int nPartitionSize = Integer.parseInt(sVal);
        // Both bounds are inclusive: with range 0 to 100, "0" and "100" pass and "101" fails.
        if(nPartitionSize < minValue || nPartitionSize > maxValue)
        {
            return false;
        }

        return true;
    }

    //***********************************************************************
    //
    // onEngineeringMode
    //
    // Controls are changed due to Engineering Mode
    //
    //***********************************************************************
    public void onEngineeringMode()
    {
    }
    //***********************************************************************
    // setModified
    //
    // By setting the modified flag to true the apply button is enabled
    //
    //***********************************************************************
    public void setModified(boolean modify)
    {
        // Pushes the flag to the parent dialog, so _parentDialog must be set; false from the mouse
        // listener also clears the dialog's flag.
        _modified = modify;
        _parentDialog.setModifiedFlag(_modified);

    }
    /**
     * Initializes the Memory Table by giving it headers and populating it
     * with entries
     */
    private void _initializeSPMemoryTable()
    {
        // Create the header
        String[] sHeader = new String[3];
        // Three columns, the property name then SP A and SP B; the rows come from
        // setSPMemoryTable.
        sHeader[0] = _rscMgr.getString("JNFX_STR_PROPERTY");
        sHeader[1] = _rscMgr.getString("JNFX_STR_SPA");
        sHeader[2] = _rscMgr.getString("JNFX_STR_SPB");
        _memoryModel.setHeader(sHeader);
        spMemoryTable.setModel(_memoryModel);
        spMemoryTable.setTableSortable();

        spMemoryTable.setGridColor(Color.white);
        spMemoryTable.setShowHorizontalLines(false);
        spMemoryTable.setShowVerticalLines(false);
        spMemoryTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        spMemoryTable.setReadOnly();
        spMemoryTable.setAutosizeColumns(false);
    }

    //***********************************************************************
    //
    // updateControls()
    //
    // Updates the state of the controls.  Must be called after
    // populateControls() is called.
    //
    //***********************************************************************
    public void updateControls()
    {
        // Refresh entry point; must follow populateControls. _getSPs runs before the memory data
        // is read; setSPMemoryTable runs before _setSliderProperties because the write cache
        // maximum uses the _availSP values it computes; _setVariablesFromMemory runs before the
        // slider setup because that maximum subtracts the larger read cache. Pies follow, then the
        // enable states, and _setSubsystemTypeSliderConstraints last so its disabling wins.
        if (_modified)
            return;
        _getSPs();
        SubsystemHelperClass.getMemoryData(_subsystemObject, _memoryData);

        // No SP: blank out its values so the table shows "".
        //
        if (null == _spA)
        {
            // A missing SP gets blank strings rather than the NA text, so its table cells are
            // empty and the length checks below give 0 slices.
            _memoryData.totalMemoryA = "";
            _memoryData.spUsageA = "";
            _memoryData.freeMemoryA = "";
            _memoryData.readCacheMemoryA = "";
        }
        if (null == _spB)
        {
            _memoryData.totalMemoryB = "";
            _memoryData.spUsageB = "";
            _memoryData.freeMemoryB = "";
            _memoryData.readCacheMemoryB = "";
        }

        // Also computes _availSPAMemory and _availSPBMemory.
        setSPMemoryTable();
        // The read cache ints must be current before the slider setup computes the write cache
        // maximum.
        _setVariablesFromMemory();

        // Set the slider properties based on the SP memory data read
        _setSliderProperties();

        // RAID 3 text is set here; _setVariablesFromMemory does not touch it.
        raid3MemoryTextfield.setText(_memoryData.raid3Memory);
        double raid3Memory = 0;
        // The NA text leaves both the RAID 3 slice and _raid3Memory at 0.
        if (!_memoryData.raid3Memory.equals(_rscMgr.getString("JNFX_STR_NA"))){
            raid3Memory = parseDouble(_memoryData.raid3Memory);
            _raid3Memory = parseInt(_memoryData.raid3Memory);
        }

	    // Each blank string yields a 0 slice, and parseDouble also yields 0 for text that is not a
	    // number.
	    double splitReadCacheA=0;
	    if(_memoryData.readCacheMemoryA.length() > 0){
	       splitReadCacheA= parseDouble(_memoryData.readCacheMemoryA);
	    }
        double splitReadCacheB = 0;
	    if (_memoryData.readCacheMemoryB.length() > 0){
	       splitReadCacheB= parseDouble(_memoryData.readCacheMemoryB);
	    }
        double splitWriteCache = 0;
	    if (_memoryData.writeCacheMemory.length() > 0){
	       splitWriteCache= parseDouble(_memoryData.writeCacheMemory);
	    }

	    double spUsageA= 0;
	    if (_memoryData.spUsageA.length() > 0){
	       spUsageA = parseDouble(_memoryData.spUsageA);
	    }
	    double spUsageB= 0;
	    if (_memoryData.spUsageB.length() > 0){
	       spUsageB = parseDouble(_memoryData.spUsageB);
	    }

	    double freeMemoryA=0;
	    if (_memoryData.freeMemoryA.length() > 0){
	       freeMemoryA = parseDouble(_memoryData.freeMemoryA);
	    }

	    double freeMemoryB=0;
	    if (_memoryData.freeMemoryB.length() > 0){
	       freeMemoryB = parseDouble(_memoryData.freeMemoryB);
	    }
		boolean spAIsEmpty = false;
		int datum = 0;
		boolean spBIsEmpty = false;

		// A single-SP system with no SP B counts B as empty; if reading IsEmpty fails, both count
		// as not empty and their pies are drawn from the data.
		try {

			if (_spA != null) {
				spAIsEmpty = _spA.getPropertyByName("IsEmpty").getValue().getAsBool();
			}

			if (_spB != null) {
				spBIsEmpty = _spB.getPropertyByName("IsEmpty").getValue().getAsBool();
			}
			else if (_isSingleSP) {
				spBIsEmpty = true;
			}
    	}

    	catch (NaviAPIException naviapiexception) {
        	spAIsEmpty = false;
        	spBIsEmpty = false;
		}

        // Each SP's pie is drawn as an empty pie if that SP is empty.
        //
        if (spAIsEmpty)
        {
        	// Five equal values give five equal grey slices.
        	double[] emptyData = { 1.0, 1.0, 1.0, 1.0, 1.0 };
        	spAPieData = emptyData;
        }
        else
        {
	        // Write cache and RAID 3 are shared by both SPs, so both pies use the same values for
	        // slices 1 and 2.
	        double[] aData = {splitReadCacheA, splitWriteCache, raid3Memory, spUsageA, freeMemoryA};
	        spAPieData = aData;
        }

        if (spBIsEmpty)
        {
	    	double[] emptyData = { 1.0, 1.0, 1.0, 1.0, 1.0 };
	    	spBPieData = emptyData;
	    }
        else
        {
	        double[] bData = {splitReadCacheB, splitWriteCache, raid3Memory, spUsageB, freeMemoryB};
	        spBPieData = bData;
		}

        PieDataSerie d;

        // Initialize piecharts
  		if (!spAIsEmpty)
        {
  		   // _fixPieData edits the array in place, so spAPieData keeps the adjusted values that
  		   // SliderChangeListener later starts from.
  		   _fixPieData(spAPieData);
           d = new PieDataSerie(spAPieData, _style);
           d.valueFont = null;
           chartSPA.addSerie(d);
        }
        else
        {
        	// The SP is empty so that caches can't be modified
        	//
           d = new PieDataSerie(spAPieData, _emptyStyle);
           d.valueFont = null;
           chartSPA.addSerie(d);
        }

  		if (!spBIsEmpty)
  		{
  		   _fixPieData(spBPieData);
  		   d = new PieDataSerie(spBPieData, _style);
           d.valueFont = null;
           chartSPB.addSerie(d);
        }
        else
        {
        	// The SP is empty so that caches can't be modified
        	//
           d = new PieDataSerie(spBPieData, _emptyStyle);
           d.valueFont = null;
           chartSPB.addSerie(d);
        }

        // Adding without a constraint places chartSPA in the BorderLayout centre, the same place
        // chartSPB gets explicitly.
        jPanelSPAPie.add( chartSPA );
        jPanelSPBPie.add( BorderLayout.CENTER, chartSPB );

        // These run after the slider setup, so a disabled control still shows the value already
        // loaded into it.
        _setSPReadCacheState();
        _setWriteCacheState();
        _setRAID3MemoryState();

		// Totals and extended sizes feed the free-slice formula in SliderChangeListener; a failure
		// here is logged and leaves the earlier values.
		try {
	            Param p = new Param("index", 0 );

		    INaviActualParameter[] params = { p };

		    INaviValue value = null;

		    if (_spA != null)
		    {
		    	_spaTotalMemory = _spA.getPropertyByName("TotalMemory").getValue().getAsInt();
		    	value = _spA.executeMethod("GetExtendedSize",params,new ParamArrayList());
		        _spaExtendedSize = value.getAsInt();
			}

		    if (_spB != null)
		    {
		    	_spbTotalMemory = _spB.getPropertyByName("TotalMemory").getValue().getAsInt();
		    	value = _spB.executeMethod("GetExtendedSize",params,new ParamArrayList());
		        _spbExtendedSize = value.getAsInt();
			}
			// For Piranha systems we get NVRAM values - For checking max readcache
            //
            if ( SubsystemInfo.getPiranhaSubsysType(_subsystemObject) == 1 ) {
                // NVRAM is read from the subsystem only for piranha type 1, and all of it is taken
                // as available.
                _totalNVRAM = _subsystemObject.getPropertyByName("PhysicalSize").getValue().getAsInt();
                _availNVRAM = _totalNVRAM;
            }
        }
        catch (Exception ex) {
            _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "updateControls()");
        }

        // Runs last so that types which cannot change memory settings end with every partition
        // control disabled, whatever the state setters chose.
        _setSubsystemTypeSliderConstraints();
    }

    /**
     * Returns 0 and logs when the text is not a number, so a bad string becomes an empty slice
     * rather than an exception.
     */
    private double parseDouble(String value)
    {
        double drealValue = 0;
        try {
              drealValue = Double.parseDouble(value);
        } catch(NumberFormatException ex) {
            _logger.error("Exception occurred: for parseDouble: " + value);
        }
        return drealValue;
    }

    /**
     * Same as parseDouble for int; used for _raid3Memory.
     */
    private int parseInt(String value)
    {
        int irealValue = 0;
        try {
              irealValue = Integer.parseInt(value);
        } catch(NumberFormatException ex) {
            _logger.error("Exception occurred: for parseInt: " + value);
        }
        return irealValue;
    }

    /**
     * Get the storage processor objects from the parent dialog
     */
    private void _getSPs()
    {
        // Walks the dialog's SP list, taking DeviceSuffix 1 as SP A and 2 as SP B, and refreshes
        // each found SP's properties so the IsEmpty, TotalMemory and other reads later in the
        // refresh see current values. An SP missing from the list, or any failure, leaves the
        // field as it was before the call.
        if( _parentDialog != null )
        {
            try
            {
                // Get the storage processors
                //
                INaviObject[] sps = _parentDialog.getSubsystemSPs();
                if(sps != null)
                {
                    // Set the SP objects correctly
                    // so that we do not need to search them later.
                    //
                    for(int i = 0; i < sps.length; i++)
                    {
                        if(sps[i] != null)
                        {
                            int sp_suffix = sps[i].getPropertyByName("DeviceSuffix").getValue().getAsInt();

                            // SP A
                            //
                            if( sp_suffix == 1)
                            {
                                _spA = sps[i];
                                _spA.refreshProperties(null);
                            }

                            if(sp_suffix == 2)
                            {
                                _spB = sps[i];
                                _spB.refreshProperties(null);
                            }
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_getSPs()");
            }
        }
    }

	/**
	 * Copies read cache A, read cache B and write cache from _memoryData into their text fields
	 * and int fields; blank or NA entries are skipped and leave both unchanged. It runs twice per
	 * refresh because the slider setup replaces each field's document with setDocument, so the
	 * text is set again afterwards.
	 */
	private void _setVariablesFromMemory()
    {
        if(_isValid(_memoryData.readCacheMemoryA))
        {
            spaReadCacheMemoryTextfield.setText(_memoryData.readCacheMemoryA);
            _spaReadCacheMemory = Integer.parseInt(_memoryData.readCacheMemoryA);
        }
        if(_isValid(_memoryData.readCacheMemoryB))
        {
            spbReadCacheMemoryTextfield.setText(_memoryData.readCacheMemoryB);
            _spbReadCacheMemory = Integer.parseInt(_memoryData.readCacheMemoryB);
        }
        if(_isValid(_memoryData.writeCacheMemory))
        {
            writeCacheMemoryTextfield.setText(_memoryData.writeCacheMemory);
            _writeCacheMemory = Integer.parseInt(_memoryData.writeCacheMemory);
        }
    }

   /**
    * Set the slider properties based on all the different cache data that is
    * supposed to have already been populated
    */
   protected void _setSliderProperties()
   {
       // Read caches first, then the write cache, whose maximum depends on both read cache ints,
       // then RAID 3.
       _setSPAReadCacheSliderProperties();
       _setSPBReadCacheSliderProperties();
       _setWriteCacheSliderProperties();
       _setRAID3SliderProperties();

       // Register the slider listener since the slider properties have been set
       //
       if (_nListenersAdded == 0 && _subsystemTypeCanChangeMemorySettings())
       {
           ++_nListenersAdded;
           spaReadCacheMemorySlider.addChangeListener(new SliderChangeListener());
           spbReadCacheMemorySlider.addChangeListener(new SliderChangeListener());
           writeCacheMemorySlider.addChangeListener(new SliderChangeListener());
           raid3MemorySlider.addChangeListener(new SliderChangeListener());
       }

       // Set the text fields and values from the memory data
       //
       _setVariablesFromMemory();
   }

    /**
     * Sets the SP A slider range from 0 to the maximum SP A reports for GetMaximumReadCacheSize; a
     * null or non-atomic reply leaves the maximum 0. From the checked version on, the dialog's
     * limit caps it: SP maximum 1024 with limit 800 gives 800, while a limit of 2000 leaves 1024.
     * Nothing changes when SP A or the subsystem is missing, and a failure is logged.
     */
    private void _setSPAReadCacheSliderProperties()
    {
    	int nMaximumReadCache = 0;

        if(_subsystemObject != null)
        {
            try
            {
            	if (_spA != null)
            	{
		            INaviActualParameter np = null;
		            np = new Param("ForAllSPs", false);

		            INaviActualParameter[] params = { np };
		            INaviValue value = null;
		        	value = _spA.executeMethod("GetMaximumReadCacheSize", params, new ParamArrayList());

	                if(value != null && value.getType().isAtomic())
	                    nMaximumReadCache = value.getAsInt();

                    // From 7.32.0 on, also cap at the read cache limit kept by the parent dialog
                    //
                    if( _versionManager.IsCimomAtLeastVersion(_subsystemObject, "7.32.0") ) {
                        // Read straight from the parent dialog's field for SP A.
                        _maxReadCacheLimitSPA = _parentDialog._spaMaxReadCacheLimit;

                        // Use the smaller of the two limits
                        //
                        if ( _maxReadCacheLimitSPA < nMaximumReadCache )
                            nMaximumReadCache = _maxReadCacheLimitSPA;
                    }

	                // Minimum and maximum are set before the value because JSlider clamps the
	                // value into the current range, so a read value above the maximum shows as the
	                // maximum.
	                spaReadCacheMemorySlider.setMinimum(0);
		            spaReadCacheMemorySlider.setMaximum(nMaximumReadCache);
		            spaReadCacheMemorySlider.setMajorTickSpacing(1);

		            // Set the slider's value and then create a validation document
		            // on the text field associated with the slider.
		            //
					int nCurrentReadCacheMemory = 0;
					// Blank or NA read data starts the slider at 0.
					if(_isValid(_memoryData.readCacheMemoryA))
		                nCurrentReadCacheMemory = Integer.parseInt(_memoryData.readCacheMemoryA);
		            spaReadCacheMemorySlider.setValue(nCurrentReadCacheMemory);
		            // The text field's document is built with the same 0 to maximum range as the
		            // slider.
		            spaReadCacheMemoryTextfield.setDocument(new ValidateDocument(0, nMaximumReadCache, _parentDialog));
                }
            }
            catch(Exception ex)
            {
                _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_setSPAReadCacheSliderProperties()");
            }
        }
    }

    /**
     * Same steps as the SP A version, using SP B, _spbMaxReadCacheLimit and readCacheMemoryB.
     */
    private void _setSPBReadCacheSliderProperties()
    {
    	int nMaximumReadCache =0;

        if(_subsystemObject != null)
        {
            try
            {
            	if (_spB != null)
            	{
		            INaviActualParameter np = null;
		            np = new Param("ForAllSPs", false);

		            INaviActualParameter[] params = { np };
		            INaviValue value = null;

		            value = _spB.executeMethod("GetMaximumReadCacheSize", params, new ParamArrayList());

	                if(value != null && value.getType().isAtomic())
	                    nMaximumReadCache = value.getAsInt();

                    // From 7.32.0 on, also cap at the read cache limit kept by the parent dialog
                    //
                    if( _versionManager.IsCimomAtLeastVersion(_subsystemObject, "7.32.0") ) {
                        _maxReadCacheLimitSPB = _parentDialog._spbMaxReadCacheLimit;

                        // Use the smaller of the two limits
                        //
                        if ( _maxReadCacheLimitSPB < nMaximumReadCache )
                            nMaximumReadCache = _maxReadCacheLimitSPB;
                    }

					spbReadCacheMemorySlider.setMinimum(0);
		            spbReadCacheMemorySlider.setMaximum(nMaximumReadCache);
		            spbReadCacheMemorySlider.setMajorTickSpacing(1);

		            // Set the slider's value and then create a validation document
		            // on the text field associated with the slider.
		            //
					int nCurrentReadCacheMemory = 0;
					if(_isValid(_memoryData.readCacheMemoryB))
		                nCurrentReadCacheMemory = Integer.parseInt(_memoryData.readCacheMemoryB);
		            spbReadCacheMemorySlider.setValue(nCurrentReadCacheMemory);
		            spbReadCacheMemoryTextfield.setDocument(new ValidateDocument(0, nMaximumReadCache, _parentDialog));
                }
            }
            catch(Exception ex)
            {
                _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_setSPBReadCacheSliderProperties()");
            }
        }
    }

    /**
     * The write cache maximum is the available memory minus the larger read cache, then capped by
     * SP A's WriteCacheMaxSize when that is non-zero and smaller. With SP A 2000 and SP B 1800
     * available and read caches 300 and 500, it is 2000 - 500 = 1500; a WriteCacheMaxSize of 1024
     * lowers it to 1024, while 0 leaves 1500.
     */
    private void _setWriteCacheSliderProperties()
    {
    	int nMaximumWriteCache =0;
		int nAvailableMemory = 0;
		int nMaxSPMemory = 0;
		int nMinSPMemory = 0;
		int nMaxProperty = 0;

        // For piranha type 1 the larger of SP A's available memory and available NVRAM is used;
        // otherwise the larger of the two SPs' available memory.
        nAvailableMemory = (SubsystemInfo.getPiranhaSubsysType(_subsystemObject) == 1) ?
				     ( _availSPAMemory > _availNVRAM ? _availSPAMemory : _availNVRAM ) :
					     _availSPAMemory > _availSPBMemory ? _availSPAMemory:_availSPBMemory;

		// Get read cache max and min
		//
		nMaxSPMemory = _spaReadCacheMemory;
		nMinSPMemory = _spbReadCacheMemory;

		if( nMaxSPMemory < nMinSPMemory)
			nMaxSPMemory = nMinSPMemory;

		nMaximumWriteCache= nAvailableMemory - nMaxSPMemory;

    	// Get the "actual" max property of writecache from SPA, if it exists
    	//
    	try {
   			// A failure reading WriteCacheMaxSize is logged and the computed maximum stands.
   			nMaxProperty = _spA.getPropertyByName("WriteCacheMaxSize").getValue().getAsInt();

   			// If WriteCacheMaxSize lower than calculated max, use that instead
    		//
   			if ( (nMaximumWriteCache > nMaxProperty) && (nMaxProperty != 0) )
    			nMaximumWriteCache = nMaxProperty;

    	}
    	catch (NaviAPIException ex) {
            _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_setWriteCacheSliderProperties()");
    	}

		writeCacheMemorySlider.setMinimum(0);
        writeCacheMemorySlider.setMaximum(nMaximumWriteCache);
        writeCacheMemorySlider.setMajorTickSpacing(1);

        // Set the slider's value and then create a validation document
        // on the text field associated with the slider.
        //
		int nCurrentWriteCacheMemory = 0;
		// Blank or NA write cache data starts the slider at 0.
		if(_isValid(_memoryData.writeCacheMemory))
            nCurrentWriteCacheMemory = Integer.parseInt(_memoryData.writeCacheMemory);
        writeCacheMemorySlider.setValue(nCurrentWriteCacheMemory);
        writeCacheMemoryTextfield.setDocument(new ValidateDocument(0, nMaximumWriteCache, _parentDialog));
    }

    /**
     * The range runs from 0 to _getMaxRAID3Value's result; nothing is set when the subsystem is
     * missing.
     */
    private void _setRAID3SliderProperties()
    {
        if(_subsystemObject != null)
        {
            int nMaximumRAID3Memory = _getMaxRAID3Value();
            raid3MemorySlider.setMinimum(0);
            raid3MemorySlider.setMaximum(nMaximumRAID3Memory);
            raid3MemorySlider.setMajorTickSpacing(1);

            // Set the slider's value and then create a validation document
            // on the text field associated with this slider.
            //
            int nCurrentRAID3Memory = 0;

			// Blank or NA RAID 3 data starts the slider at 0.
			if(_isValidRaid3Memory(_memoryData.raid3Memory))
                nCurrentRAID3Memory = Integer.parseInt(_memoryData.raid3Memory);
            raid3MemorySlider.setValue(nCurrentRAID3Memory);
            raid3MemoryTextfield.setDocument(new ValidateDocument(0, nMaximumRAID3Memory, _parentDialog));
        }
    }

	/**
	 * Same test as _isValid: true only for non-empty text other than the NA resource string.
	 */
	private boolean _isValidRaid3Memory(String memory)
	{
		if(memory.length()>0 && ! memory.equals(_rscMgr.getString("JNFX_STR_NA")) )
			return true;
		return false;
	}

	/**
	 * True for non-empty text that is not the NA resource string; it does not check for digits, so
	 * a caller's parseInt still sees the raw text.
	 */
	private boolean _isValid(String memory)
	{
		if(memory.length() > 0 && !memory.equals(_rscMgr.getString("JNFX_STR_NA")))
			return true;
		return false;
	}
    /**
     * Return the maximum value for the RAID3 buffer.  For subsystem type 15 the
     * maximum value depends on whether the platform supports the phase 4 flare fix.
     */
    private int _getMaxRAID3Value()
    {
        // Subsystem type 15 gives 16 without phase 4 flare support and 14 with it; type 94 gives
        // 8; any other type asks an SP for GetMaximumRAID3Size across all SPs. A missing
        // subsystem, a null or non-atomic reply, or an exception yields 0, making the RAID 3 range
        // 0 to 0.
        int nMaxRAID3Value = 0;

        if( _subsystemObject != null )
        {
            try
            {
                int nSubsystemType = _subsystemObject.getPropertyByName("SubsystemType").getValue().getAsInt();

                // For type 15 check for the phase 4 flare fix; without it
                // the raid3 max is 16, otherwise 14
                if( nSubsystemType == 15 ) {
                    boolean bRPhase4FlareSupported =
                        _subsystemObject.getPropertyByName("IsPhase4FlareSupported").getValue().getAsBool();

                    if(!bRPhase4FlareSupported)
                        nMaxRAID3Value = 16;
                    else
                        nMaxRAID3Value = 14;
                }
				else if(nSubsystemType == 94)
                     nMaxRAID3Value = 8;
                else {
                    INaviActualParameter np = null;
                    np = new Param("ForAllSPs", true);

                    INaviActualParameter[] params = { np };
                    INaviValue value = null;

					// SP A is preferred; SP B is asked only when SP A is missing.
					if(_spA!=null) {
	                    value = _spA.executeMethod("GetMaximumRAID3Size", params, new ParamArrayList());

		                if(value != null && value.getType().isAtomic())
		                    nMaxRAID3Value = value.getAsInt();
		            }
					else if (_spB != null){
					    value = _spB.executeMethod("GetMaximumRAID3Size", params, new ParamArrayList());

		                if(value != null && value.getType().isAtomic())
		                    nMaxRAID3Value = value.getAsInt();
					}
                }
            }
            catch(Exception ex)
            {
                _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_getMaxRAID3Value()");
            }
        }

        return nMaxRAID3Value;
    }

    /**
     * Determine whether or not the read cache can be set depending on whether or
     * not the Aux port is physically connected to the front end port.
     */
    private void _setSPReadCacheState()
    {
        if(_subsystemObject != null)
        {
            try
            {
                // Disable the read cache settings for subsystem types 27 and 28
                // or when SPs are not supported
                int nPlatformTypeValue =
                    _subsystemObject.getPropertyByName("SubsystemType").getValue().getAsInt();
                // Types 27 and 28, or no SP support, disable both read cache rows and both pie
                // panels outright.
                if(nPlatformTypeValue == 27
					|| nPlatformTypeValue == 28
					|| !_subsystemObject.getPropertyByName("IsSPSupported").getValue().getAsBool() )
                {
                    spAReadCacheMemoryLabel.setEnabled(false);
                    spaReadCacheMemorySlider.setEnabled(false);
                    spaReadCacheMemoryTextfield.setEnabled(false);
                    spaReadCacheMB.setEnabled(false);
                    jPanelSPAPie.setEnabled(false);

                    spBReadCacheMemoryLabel.setEnabled(false);
                    spbReadCacheMemorySlider.setEnabled(false);
                    spbReadCacheMemoryTextfield.setEnabled(false);
                    spbReadCacheMB.setEnabled(false);
                    jPanelSPBPie.setEnabled(false);
                }
                else
				{
					// Recomputes _canSPAReadCacheChange and _canSPBReadCacheChange before they are
					// tested below.
					_getSPReadCacheEnabledState();

					// Enable or disable the text box contents and label for SP A based on needs.
					//
					if (null == _spA)
					{
                        // A missing SP A disables its row and pie and clears the write cache flag
                        // as well; _setWriteCacheState, called next, recomputes that flag only
                        // when it reaches _getWriteCacheEnableState.
                        spAReadCacheMemoryLabel.setEnabled(false);
                        spaReadCacheMemorySlider.setEnabled(false);
                        spaReadCacheMemoryTextfield.setEnabled(false);
                        spaReadCacheMB.setEnabled(false);
                        jPanelSPAPie.setEnabled(false);

						_canSPAReadCacheChange = false;
						_canWriteCacheChange = false;
					}
					else
					{
						if (true == _canSPAReadCacheChange)
						{
	                        spAReadCacheMemoryLabel.setEnabled(true);
	                        spaReadCacheMemorySlider.setEnabled(true);
	                        spaReadCacheMemoryTextfield.setEnabled(true);
	                        spaReadCacheMB.setEnabled(true);
						}
						else
						{
	                        spAReadCacheMemoryLabel.setEnabled(false);
	                        spaReadCacheMemorySlider.setEnabled(false);
	                        spaReadCacheMemoryTextfield.setEnabled(false);
	                        spaReadCacheMB.setEnabled(false);
						}

						// The pie panel stays enabled whenever the SP exists, even when its row is
						// disabled.
						jPanelSPAPie.setEnabled(true);
				 	 }

					// Enable or disable the text box contents and label for SP B based on needs.
					//
					if (null == _spB)
					{
                        spBReadCacheMemoryLabel.setEnabled(false);
                        spbReadCacheMemorySlider.setEnabled(false);
                        // The SP B slider is also reset to 0 when SP B is missing.
                        spbReadCacheMemorySlider.setValue(0);
                        spbReadCacheMemoryTextfield.setEnabled(false);
                        spbReadCacheMB.setEnabled(false);
                        jPanelSPBPie.setEnabled(false);

						_canSPBReadCacheChange = false;
						_canWriteCacheChange = false;
					}
					else
					{
					 	if (true == _canSPBReadCacheChange)
					 	{
		                    spBReadCacheMemoryLabel.setEnabled(true);
		                    spbReadCacheMemorySlider.setEnabled(true);
		                    spbReadCacheMemoryTextfield.setEnabled(true);
		                    spbReadCacheMB.setEnabled(true);
					 	}
						else
						{
	                        spBReadCacheMemoryLabel.setEnabled(false);
	                        spbReadCacheMemorySlider.setEnabled(false);
	                        spbReadCacheMemoryTextfield.setEnabled(false);
	                        spbReadCacheMB.setEnabled(false);
						}

                        jPanelSPBPie.setEnabled(true);
					}
                }
            }
            catch(Exception ex)
            {
                _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_setSPReadCacheState()");
            }
        }
    }

    /**
     * Fetches the subsystem's SPs through the EV_HasSP association with IsEmpty and IsFaulted.
     * Fewer than two SPs on a system that is not single-SP gives false, any empty or faulted SP
     * gives false, and otherwise the result is true. If the API call fails it returns true, so
     * that failure alone does not disable the write cache.
     */
    private boolean _SPStatus(INaviObject subsystem)
    {
        try
        {
			String[] s = { "IsEmpty", "IsFaulted" };
			INaviObject[] sp = CIMAPI.NaviValuesToNaviObjects( subsystem.associators("EV_HasSP", "", s) );

			if (sp.length < 2 && !_isSingleSP)
			    return false;

			for (int i = 0; i < sp.length; i++)
			{
			    if (sp[i].getPropertyByName("IsEmpty").getValue().getAsBool() ||
			        sp[i].getPropertyByName("IsFaulted").getValue().getAsBool())
			        return false;
			}

			return true;
		}
        catch (NaviAPIException exception)
        {
			_logger.error("Exception JNfxStorageSystemPropertiesMemoryPage::SPStatus");
			return true;
		}
    }

    /**
     * Determine for the subsystem and persistent storage, if we can change the
     * write cache state.
     */
    private void _setWriteCacheState()
    {
        if(_subsystemObject != null)
        {
            try
            {
                // Don't allow modifications to the write cache for subsystem
                // types 27 and 28, when not all SPs are present and healthy,
                // or when SPs are not supported.
                //
                int nPlatformTypeValue =
                    _subsystemObject.getPropertyByName("SubsystemType").getValue().getAsInt();
                // Through _SPStatus, write cache editing needs every SP present, not empty and not
                // faulted.
                if(nPlatformTypeValue == 27
					|| nPlatformTypeValue == 28
					|| !_SPStatus(_subsystemObject)
					|| !_subsystemObject.getPropertyByName("IsSPSupported").getValue().getAsBool() )
                {
                    writeCacheMemoryLabel.setEnabled(false);
                    writeCacheMemorySlider.setEnabled(false);
                    writeCacheMemoryTextfield.setEditable(false);
                    writeCacheMemoryTextfield.setEnabled(false);
                    writeCacheMB.setEnabled(false);
                }
                else
				{
					// Enables or disables the whole write cache row from the flag, setting enabled
					// and editable together.
					_getWriteCacheEnableState();

					// Enable or disable the text box contents and label based on needs.
					//
					if (true == _canWriteCacheChange)
					{
						writeCacheMemoryLabel.setEnabled(true);
						writeCacheMemorySlider.setEnabled(true);
						writeCacheMemoryTextfield.setEditable(true);
						writeCacheMemoryTextfield.setEnabled(true);
						writeCacheMB.setEnabled(true);
					}
			        else
					{
						writeCacheMemoryLabel.setEnabled(false);
						writeCacheMemorySlider.setEnabled(false);
						writeCacheMemoryTextfield.setEditable(false);
						writeCacheMemoryTextfield.setEnabled(false);
						writeCacheMB.setEnabled(false);
					}
                }
            }
            catch(Exception ex)
            {
                _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_setWriteCacheState()");
            }
        }
    }

    private void _setRAID3MemoryState()
    {
        if(_subsystemObject != null)
        {
            try
            {
                // Don't allow modifications to the RAID3 memory for subsystem
                // types 27 and 28, when SPs or RAID 3 are not supported, or if
                // the write buffer cannot be changed.
				//
                int nPlatformTypeValue =
                    _subsystemObject.getPropertyByName("SubsystemType").getValue().getAsInt();

                // RAID 3 also needs IsRAID3Supported; SP health is not checked here.
                if(nPlatformTypeValue == 27
					|| nPlatformTypeValue == 28
					|| !_subsystemObject.getPropertyByName("IsSPSupported").getValue().getAsBool()
					|| !_subsystemObject.getPropertyByName("IsRAID3Supported").getValue().getAsBool())
                {
                    raid3Memory.setEnabled(false);
                    raid3MemorySlider.setEnabled(false);
                    raid3MemoryTextfield.setEditable(false);
                    raid3MemoryTextfield.setEnabled(false);
                    raid3MB.setEnabled(false);
                }
				else
                {
					// Enables the row only when _getRaid3BufferState allows the buffer to change.
					_getRaid3BufferState();

					if (true == _canRaid3BufferChange)
					{
                        raid3Memory.setEnabled(true);
                        raid3MemorySlider.setEnabled(true);
                        raid3MemoryTextfield.setEditable(true);
                        raid3MemoryTextfield.setEnabled(true);
                        raid3MB.setEnabled(true);
					}
			       	else
               		{
                        raid3Memory.setEnabled(false);
                        raid3MemorySlider.setEnabled(false);
                        raid3MemoryTextfield.setEditable(false);
                        raid3MemoryTextfield.setEnabled(false);
                        raid3MB.setEnabled(false);
                    }
                }
            }
            catch(Exception ex)
            {
                _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_setRAID3MemoryState()");
            }
        }
    }

    //***********************************************************************
    //
    // HasSPAReadCacheChanged
    //
    //***********************************************************************
    public boolean HasSPAReadCacheChanged()
    {
        // Blank or NA read data counts as unchanged, whatever the field holds. Otherwise the int
        // field is compared with the parsed read value: read "256" and field 300 give true.
        if(!_isValid(_memoryData.readCacheMemoryA))
            return false;

        return(_spaReadCacheMemory !=
               Integer.parseInt(_memoryData.readCacheMemoryA));
    }

    //***********************************************************************
    //
    // HasSPBReadCacheChanged
    //
    //***********************************************************************
    public boolean HasSPBReadCacheChanged()
    {
        // Same rule for SP B.
        if(!_isValid(_memoryData.readCacheMemoryB))
            return false;

        return(_spbReadCacheMemory !=
               Integer.parseInt(_memoryData.readCacheMemoryB));
    }

    //***********************************************************************
    //
    // HasWriteCacheChanged
    //
    //***********************************************************************
    public boolean HasWriteCacheChanged()
    {
        // Compares the edited write cache with the value read at the last refresh; the read string
        // is parsed directly here.
        return(_writeCacheMemory !=
            Integer.parseInt(_memoryData.writeCacheMemory));
    }

    //***********************************************************************
    //
    // HasRAID3MemoryChanged
    //
    //***********************************************************************
    public boolean HasRAID3MemoryChanged()
    {
        // The NA text counts as unchanged; otherwise the RAID 3 int is compared with the parsed
        // read value.
        if (!_memoryData.raid3Memory.equals(_rscMgr.getString("JNFX_STR_NA")))
        {
            return(_raid3Memory !=
                Integer.parseInt(_memoryData.raid3Memory));
        }
        return false;
    }

    //***********************************************************************
    //
    // confirmChanges()
    //
    // Returns the messages describing the pending changes without
    // applying them.
    //
    // PARAMTERS:
    //     <none>
    //
    // RETURNS:
    //
    //***********************************************************************
    public String[] confirmChanges()
    {
        // Confirm mode returns confirmation lines for the changed partitions, and may show error
        // or warning boxes and reset controls along the way.
        return _checkForChanges(false /* Just confirm the changes */);
    }

    //***********************************************************************
    //
    // applyChanges()
    //
    // Called when the "Apply" button is clicked on.
    //
    // PARAMTERS:
    //     <none>
    //
    // RETURNS:
    //
    //***********************************************************************
    public String[] applyChanges()
    {
        // Apply mode sends the changed partitions to the SPs and returns one line per reported
        // failure.
        return _checkForChanges(true /* Apply the changes */);
    }

    //***********************************************************************
    //
    // checkForChanges
    //
    // Called when whatever events that would cause a changed to made to the
    // memory partitions are required.
    //
    // PARAMTERS:
    //     bApplyChanges - I-B - If true then apply any changes.  If false,
    //                         just confirm the changes )
    //
    // RETURNS:
    //     A list of errors that were returned as a result of applying the
    //         memory changes.  If no errors are returned then no errors
    //         were generated from the update.
    //
    //***********************************************************************
    private String[] _checkForChanges(boolean bApplyChanges)
    {
        // Walks the four partitions in a fixed order, SP A read, SP B read, write, RAID 3, and in
        // each either applies or describes the change. In apply mode a read cache change combined
        // with another change goes through one SetMemoryPartitions call carrying every size; a
        // lone change uses the single-size method. A successful read cache call sets nSizeChanged
        // to 0, which skips the separate write cache call. Example: SP A read 256 to 300 and write
        // 512 to 600 send SetMemoryPartitions with 300 and 600 to SP A; on success the write
        // section is skipped.
        String                   msg;
        // Holds confirmation lines in confirm mode and error lines in apply mode; either way it
        // becomes the returned array.
        Vector                   vErrorMessages         = new Vector(); // General errors from calling the SPs
        StringBuilder                       sbErrorMessage         = new StringBuilder();   // Very specific errors from calling the SPs
        MessageFormat            mf = null;
        String                   formatString           = _rscMgr.getString("JNFX_STR_ERROR_FORMAT");
        // Starts at 1; only a successful read cache call sets it to 0.
        int                      nSizeChanged           = 1;

        mf = new MessageFormat(formatString);

        //*********************************
        // SPA read cache
        //*********************************
        if (HasSPAReadCacheChanged())
        {
        	if (bApplyChanges)
        	{
        		// Stays null when the call below throws, and then no error line is added for this
        		// section.
        		INaviValue value = null;
        		boolean bSPBReadCacheChanged = false;
        		if (_spB != null)
        		{
        			bSPBReadCacheChanged = HasSPBReadCacheChanged();
        		}

    			// SP B's read cache only counts when SP B exists.
    			if (bSPBReadCacheChanged == true || HasWriteCacheChanged())
    			{
                    try
                    {
                        int nRAID3Size    = 0;
                        int nExtendedSPA  = 0;
                        int nExtendedSPB  = 0;
                        int nHi5CacheSize = 0;

                        // The same index 0 argument serves each query; RAID 3 and extended sizes
                        // are read back from the SPs rather than taken from the page fields.
                        Param p = new Param("index", 0 );
                        INaviActualParameter[] inp = { p };
                        value = _spA.executeMethod("GetRaid3Size", inp, new ParamArrayList());
                        if (value != null && value.getType().isAtomic())
                        {
                            nRAID3Size = value.getAsInt();
                        }

                        value = _spA.executeMethod("GetExtendedSize", inp, new ParamArrayList());
                        if (value != null && value.getType().isAtomic())
                        {
                            nExtendedSPA = value.getAsInt();
                        }

                        if (_spB != null)
                        {
                            value = _spB.executeMethod("GetExtendedSize", inp, new ParamArrayList());
                            if (value != null && value.getType().isAtomic())
                            {
                                nExtendedSPB = value.getAsInt();
                            }
                        }

                        // PgSize 255 and Hi5CacheMBSize 0 are fixed arguments; the rest carry
                        // current sizes, so the combined call restates every partition.
                        INaviActualParameter npPG = new Param("PgSize", 255);
                        INaviActualParameter npRAID3 = new Param("Raid3MBSize", nRAID3Size);
                        INaviActualParameter npWR = new Param("WriteCacheMBSize", _writeCacheMemory);
                        INaviActualParameter npSPARead = new Param("ReadCacheMBSizeSPA", _spaReadCacheMemory);
                        INaviActualParameter npSPBRead = new Param("ReadCacheMBSizeSPB", _spbReadCacheMemory);
                        INaviActualParameter npSPAExtended = new Param("ExtendedMBSizeSPA", nExtendedSPA);
                        INaviActualParameter npSPBExtended = new Param("ExtendedMBSizeSPB", nExtendedSPB);
                        INaviActualParameter npHi5Cache = new Param("Hi5CacheMBSize", nHi5CacheSize);

                        INaviActualParameter[] params = { npPG, npRAID3, npWR, npSPARead, npSPBRead, npSPAExtended, npSPBExtended, npHi5Cache };
                        value = _spA.executeMethod("SetMemoryPartitions", params, new ParamArrayList());
                    }
                    catch (Exception ex)
                    {
                        _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_checkForChanges()");
                    }
    			}
    			else
    	        {
                    // Only SP A's read size changes, through SetReadCacheSizeInMB.
                    Param p = new Param("SizeInMB", _spaReadCacheMemory );

                    INaviActualParameter[] params = { p };

                    value = _spA.executeMethod("SetReadCacheSizeInMB", params, new ParamArrayList());
                }

                // ErrorWrapper reads success and the reason from the reply; an exception while
                // reading it becomes a line of its own.
                if(value != null)
                {
                    ErrorWrapper errorWrapper = new ErrorWrapper(value);
                    try
                    {
                        if(!errorWrapper.getSuccess())
                        {
                            msg = _rscMgr.getString("JNFX_STR_SET_READ_CACHE_SIZE_SPA");
                            vErrorMessages.add(mf.format(new Object[]{ msg, errorWrapper.Why() }));
                        }
                        else
                        {
                            // This success stops the later separate write cache call.
                            nSizeChanged = 0;
                        }
                    }
                    catch(Exception ex)
                    {
                        msg = _rscMgr.getString("JNFX_STR_EXCEPTION_OCCURED");
                        vErrorMessages.add(mf.format(new Object[]{ msg, ex.getMessage() }));
                    }
                }
            }
			else if(isSPAErrorMsg)
			{
				// Confirm mode after focusLost clamped SP A: the clamped value is shown, pushed
				// into slider and text, focus returns to the field and the page stays modified,
				// and no confirmation line is added.
				msg = _rscMgr.getString("JNFX_STR_SPA_RDCACHE_LBL2");
				// The limit wording is used when the slider's maximum equals the dialog's limit on
				// a subsystem that passes the version check.
				if( _versionManager.IsCimomAtLeastVersion(_subsystemObject,"7.32.0") && spaReadCacheMemorySlider.getMaximum()==_maxReadCacheLimitSPA) {
					msg = _rscMgr.getString("JNFX_STR_SPA_RDCACHELIMIT_LBL2");
				}

            	JNfxMessageBox.showErrorMessage(new MessageFormat(msg).format(
                                  new Object[] {new Integer(_spaReadCacheMemory)}),"");

				// Setting the slider also fires SliderChangeListener, which redraws the SP A pie
				// with the clamped value.
				spaReadCacheMemorySlider.setValue(_spaReadCacheMemory);
				spaReadCacheMemoryTextfield.setText(Integer.toString(_spaReadCacheMemory));
				spaReadCacheMemoryTextfield.requestFocus();

			    setModified(true);
			}

			else if (!isSPAErrorMsg && !isSPBErrorMsg && !isWriteErrorMsg)
			{
				// Skips a second minimum warning if one was already shown since the last focus
				// loss; _isYes then keeps its previous value.
				if (!_isSPAWarningMsg) {
					checkMinimumReadCache(spaReadCacheMemorySlider,spaReadCacheMemoryTextfield,_memoryData.minReadCacheMemoryA, "JNFX_STR_SPA_RDCACHEMINLIMIT_LBL",focusedValueSPA);
		     	}
				// A declined warning leaves out the SP A confirmation line.
				if (_isYes) {
			     	msg = _rscMgr.getString("JNFX_STR_SET_SPA_READ_CACHE");
			     	vErrorMessages.add(new MessageFormat(msg).format(new Object[]{new Integer(_spaReadCacheMemory)}));
			    }

            }
        }

        //*********************************
        // SPB read cache
        //*********************************
        if (HasSPBReadCacheChanged())
        {
        	if (bApplyChanges)
        	{
        		INaviValue value = null;
        		boolean bSPAReadCacheChanged = false;
        		if (_spA != null)
        		{
        			bSPAReadCacheChanged = HasSPAReadCacheChanged();
        		}

    			// Mirrors the SP A section; when both read caches changed, the SP A section has
    			// already sent a combined call and this section sends one through SP B.
    			if (bSPAReadCacheChanged == true || HasWriteCacheChanged())
    			{
                    try
                    {
                        int nRAID3Size    = 0;
                        int nExtendedSPA  = 0;
                        int nExtendedSPB  = 0;
                        int nHi5CacheSize = 0;

                        Param p = new Param("index", 0 );
                        INaviActualParameter[] inp = { p };

            			// In this path the RAID 3 size is read from SP B.
            			if (_spB != null)
            			{
                            value = _spB.executeMethod("GetRaid3Size", inp, new ParamArrayList());
                            if (value != null && value.getType().isAtomic())
                            {
                                nRAID3Size = value.getAsInt();
                            }
                        }

                        value = _spA.executeMethod("GetExtendedSize", inp, new ParamArrayList());
                        if (value != null && value.getType().isAtomic())
                        {
                            nExtendedSPA = value.getAsInt();
                        }

                        if (_spB != null)
                        {
                            value = _spB.executeMethod("GetExtendedSize", inp, new ParamArrayList());
                            if (value != null && value.getType().isAtomic())
                            {
                                nExtendedSPB = value.getAsInt();
                            }
                        }

                        if (_spB != null)
                        {
	                        INaviActualParameter npPG = new Param("PgSize", 255);
	                        INaviActualParameter npRAID3 = new Param("Raid3MBSize", nRAID3Size);
	                        INaviActualParameter npWR = new Param("WriteCacheMBSize", _writeCacheMemory);
	                        INaviActualParameter npSPARead = new Param("ReadCacheMBSizeSPA", _spaReadCacheMemory);
	                        INaviActualParameter npSPBRead = new Param("ReadCacheMBSizeSPB", _spbReadCacheMemory);
	                        INaviActualParameter npSPAExtended = new Param("ExtendedMBSizeSPA", nExtendedSPA);
	                        INaviActualParameter npSPBExtended = new Param("ExtendedMBSizeSPB", nExtendedSPB);
	                        INaviActualParameter npHi5Cache = new Param("Hi5CacheMBSize", nHi5CacheSize);

	                        INaviActualParameter[] params = { npPG, npRAID3, npWR, npSPARead, npSPBRead, npSPAExtended, npSPBExtended, npHi5Cache };
	                        value = _spB.executeMethod("SetMemoryPartitions", params, new ParamArrayList());
                        }
                    }
                    catch (Exception ex)
                    {
                        _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_checkForChanges()");
                    }
    			}
    			else
    	        {
                    // With SP B missing no call is made and value stays null.
                    if(_spB != null)
                    {
                        Param p = new Param("SizeInMB", _spbReadCacheMemory );

                        INaviActualParameter[] params = { p };

                        value =
                        _spB.executeMethod("SetReadCacheSizeInMB", params, new ParamArrayList());
                    }
                }

                // Same reply handling as for SP A, with the SP B message.
                if(value != null)
                {
                    ErrorWrapper errorWrapper = new ErrorWrapper(value);
                    try
                    {
                        if(!errorWrapper.getSuccess())
                        {
                            msg = _rscMgr.getString("JNFX_STR_SET_READ_CACHE_SIZE_SPB");
                            vErrorMessages.add(mf.format(new Object[]{ msg, errorWrapper.Why()}));
                        }
                        else
                        {
                            nSizeChanged = 0;
                        }
                    }
                    catch(Exception ex)
                    {
                        msg = _rscMgr.getString("JNFX_STR_EXCEPTION_OCCURED");
                        vErrorMessages.add(mf.format(new Object[]{ msg, ex.getMessage() }));
                    }
                }
            }
			else if(isSPBErrorMsg)
			{
				msg = _rscMgr.getString("JNFX_STR_SPB_RDCACHE_LBL2");
				if (_versionManager.IsCimomAtLeastVersion(_subsystemObject,"7.32.0") && spbReadCacheMemorySlider.getMaximum()==_maxReadCacheLimitSPB) {
			    	msg = _rscMgr.getString("JNFX_STR_SPB_RDCACHELIMIT_LBL2");
				}

            	JNfxMessageBox.showErrorMessage(new MessageFormat(msg).format(
                                  new Object[] {new Integer(_spbReadCacheMemory)}),"");

				spbReadCacheMemorySlider.setValue(_spbReadCacheMemory);
				spbReadCacheMemoryTextfield.setText(Integer.toString(_spbReadCacheMemory));
				spbReadCacheMemoryTextfield.requestFocus();

			    setModified(true);
			}

			else if (!isSPAErrorMsg && !isSPBErrorMsg && !isWriteErrorMsg)
			{
				if (!_isSPBWarningMsg) {
					checkMinimumReadCache(spbReadCacheMemorySlider,spbReadCacheMemoryTextfield,_memoryData.minReadCacheMemoryB, "JNFX_STR_SPB_RDCACHEMINLIMIT_LBL",focusedValueSPB);
			    }

				if (_isYes) {
					msg = _rscMgr.getString("JNFX_STR_SET_SPB_READ_CACHE");
			        vErrorMessages.add(new MessageFormat(msg).format(new Object[]{new Integer(_spbReadCacheMemory)}));
				}
            }
        }

        //*********************************
        // Write Cache
        //*********************************
        if ((HasWriteCacheChanged()) && (nSizeChanged != 0))
        {
        	// Reached only when the write cache changed and no read cache call succeeded.
        	if (bApplyChanges)
        	{
        		INaviValue value = null;
                Param p = new Param("SizeInMB", _writeCacheMemory );

                INaviActualParameter[] params = { p };
        		// Tells the SP B attempt whether SP A already took the call.
        		boolean worked = false;

                try
                {
		            // Try SP A first.
		            //
		            if (_spA != null)
		            {
						// An empty SP A is passed over and SP B, if present and not empty, gets
						// the call instead.
						if (!_spA.getPropertyByName("IsEmpty").getValue().getAsBool())
						{
		               		value =
                           	_spA.executeMethod("SetWriteCacheSizeInMB", params, new ParamArrayList());
                            worked = true;
                        }
			        }

					// Otherwise try SP B
					if (!worked && _spB != null)
					{
						if (!_spB.getPropertyByName("IsEmpty").getValue().getAsBool())
						{
                            value =
                                _spB.executeMethod("SetWriteCacheSizeInMB", params, new ParamArrayList());
                        }
			       	}
                }
		        catch(Exception ex)
		        {
	                _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "checkForChanges()");
		        }

                if(value != null)
                {
                    ErrorWrapper errorWrapper = new ErrorWrapper(value);
                    try
                    {
                        if(!errorWrapper.getSuccess())
                        {
                            msg = _rscMgr.getString("JNFX_STR_SET_WRITE_CACHE_SIZE");
                            vErrorMessages.add(mf.format(new Object[]{ msg, errorWrapper.Why() }));
                        }
                    }
                    catch(Exception ex)
                    {
                        msg = _rscMgr.getString("JNFX_STR_EXCEPTION_OCCURED");
                        vErrorMessages.add(mf.format(new Object[]{ msg, ex.getMessage() }));
                    }
                }
        	}
			else if(isWriteErrorMsg)
	    	{
				// Confirm mode after focusLost clamped the write cache: shows the clamped value
				// and syncs slider and text, as the read cache sections do.
				msg = _rscMgr.getString("JNFX_STR_WRCACHE_LBL2");
				JNfxMessageBox.showErrorMessage(new MessageFormat(msg).format(
                                                new Object[]{new Integer(_writeCacheMemory)}),"");

				writeCacheMemorySlider.setValue(_writeCacheMemory);
				writeCacheMemoryTextfield.setText(Integer.toString(_writeCacheMemory));
				writeCacheMemoryTextfield.requestFocus();

			    setModified(true);
	    	}
	    	else if(!isSPAErrorMsg && !isSPBErrorMsg && !isWriteErrorMsg)
	    	{
		    	// Adds a confirmation line only when no focus clamp is pending for any cache.
		    	msg = _rscMgr.getString("JNFX_STR_SET_WRITE_CACHE");
		    	vErrorMessages.add(new MessageFormat(msg).format(new Object[]{new Integer(_writeCacheMemory)}));
	    	}
        }

        //*********************************
        // Raid3 Memory
        //*********************************
        if (HasRAID3MemoryChanged())
        {
        	if (bApplyChanges)
        	{
        		INaviValue value = null;
        		// RAID 3 goes through SP A unless SP A is empty, then through SP B; with SP A
        		// missing no call is made.
        		INaviObject spToModify = _spA;
                try
                {
		            // Set the RAID 3 partition through SP A, or through SP B
		            // if SP A is empty.
		            //
		            if (_spA != null && _spA.getPropertyByName("IsEmpty").getValue().getAsBool())
		            {
		                spToModify = _spB;
		            }

		            if (spToModify != null)
		            {
	                    Param p = new Param("SizeInMB", _raid3Memory );

	                    INaviActualParameter[] params = { p };

                        value =
                        spToModify.executeMethod("SetRAID3SizeInMB", params, new ParamArrayList());
                    }

                    // The reply is checked inside the same try as the call, so an exception from
                    // either becomes an exception line.
                    if(value != null)
		            {
			            ErrorWrapper errorWrapper = new ErrorWrapper(value);
			            if(!errorWrapper.getSuccess())
			            {
				            msg = _rscMgr.getString("JNFX_STR_SET_RAID3_SIZE");
				            vErrorMessages.add(mf.format(new Object[]{ msg, errorWrapper.Why() }));
			            }
		            }
                }
                catch(Exception ex)
                {
		            msg = _rscMgr.getString("JNFX_STR_EXCEPTION_OCCURED");
		            vErrorMessages.add(mf.format(new Object[]{ msg, ex.getMessage() }));
                }
        	}
        	else
        	{
        	    // Let the user know that the following will happen if they change the
        	    // raid3 memory:
        	    //
        	    //------------------------------------------
        	    //  Raid 3 cache memory is staged at size <%d> MBs.
        	    //    followed by the caches that will be disabled
        	    //  Restart all SPs to complete the process.
        	    //------------------------------------------
        	    //
        	    String lineBreak = "\r\n";
	            // Flags for the caches the warning lists; each is set when the matching state
	            // query returns 3, and the write cache state is asked of SP B only.
	            int    readCacheA = 0;
	            int    readCacheB = 0;
	            int    writeCache = 0;

	            Param p = new Param("index", 0 );

	            INaviActualParameter[] params = { p };
	            try
	            {
				    // A failure in these queries is logged and the warning is built from whatever
				    // flags were set.
				    if (_spA.executeMethod("GetReadCacheState", params, new ParamArrayList()).getAsInt() == 3)
				    {
				        readCacheA = 1;
		            }

				    if (_spB != null)
				    {
				        if (_spB.executeMethod("GetReadCacheState", params, new ParamArrayList()).getAsInt() == 3)
				        {
				            readCacheB = 1;
				        }

				        if (_spB.executeMethod("GetWriteCacheState", params, new ParamArrayList()).getAsInt() == 3)
				        {
			 	            writeCache = 1;
			 	        }
				    }
		        }
			    catch (Exception ex)
			    {
	                _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_checkForChanges()");
			    }

	            StringBuilder sbCaches = new StringBuilder();
	            if (readCacheA == 1)
	            {
	                sbCaches.append(_rscMgr.getString("JNFX_STR_DISABLE_SPA_READ_CACHE"));
	            }
	            if (readCacheB == 1)
	            {
	                sbCaches.append(_rscMgr.getString("JNFX_STR_DISABLE_SPB_READ_CACHE"));
	            }
	            if (writeCache == 1)
	            {
	                sbCaches.append(_rscMgr.getString("JNFX_STR_DISABLE_WRITE_CACHE"));
	            }

	            // One entry holds the RAID 3 staging text with the size, then the affected caches
	            // if any, two line breaks and the reboot notice.
	            msg = _rscMgr.getString("JNFX_STR_RAID3_WARNING");
			    sbErrorMessage.append(new MessageFormat(msg).format(new Object[]{new Integer(_raid3Memory)}));
			    // The extra line and cache list appear only when at least one cache would be
			    // affected.
			    if (sbCaches.length() > 0)
			    {
			        // Add an additional warning with all of the caches it will affect
			        //
         	 	    sbErrorMessage.append(_rscMgr.getString("JNFX_STR_RAID3_WARNING_CONT2"));
			        sbErrorMessage.append(sbCaches);
			    }
			    sbErrorMessage.append(lineBreak);
			    sbErrorMessage.append(lineBreak);
			    sbErrorMessage.append(_rscMgr.getString("JNFX_STR_REBOOT_WARNING"));

			    // Tack on the information string so that they have a chance to
			    // stop their operation.
			    //
			    vErrorMessages.add(sbErrorMessage.toString());
        	}
        }

        return (String[])vErrorMessages.toArray(new String[vErrorMessages.size()]);
    }

    /**
     * Set the data in the memory table.  This method is called each time we want a cache
     * updated.
     */
    protected void setSPMemoryTable()
    {
        // Rebuilds the table from _memoryData with total, SP usage and free rows, and derives
        // _availSPAMemory and _availSPBMemory as total minus usage. NA or blank values count as 0:
        // a total of 4096 with usage 1024 gives 3072, while an NA usage leaves all 4096 available.
        int totalmemoryA = 0;
        int totalmemoryB = 0;
        int spusageA = 0;
        int spusageB = 0;

        // Clear the model
        _memoryModel.removeAllRows();

        // Create rows of data
        String[] aTotalRow = new String[3]; // [Total Memory], SPA, SPB
        // Column 0 holds the label, columns 1 and 2 hold SP A and SP B.
        aTotalRow[0] = _rscMgr.getString("JNFX_STR_TOTAL_MEMORY");
        aTotalRow[1] = _memoryData.totalMemoryA;
        aTotalRow[2] = _memoryData.totalMemoryB;
        _memoryModel.addRow(aTotalRow, null);

        // A blank or NA total counts as 0.
        if(!aTotalRow[1].equals(_rscMgr.getString("JNFX_STR_NA")) && aTotalRow[1].length() > 0)
            totalmemoryA = Integer.parseInt(aTotalRow[1]);
        if(!aTotalRow[2].equals(_rscMgr.getString("JNFX_STR_NA")) && aTotalRow[2].length() > 0)
            totalmemoryB = Integer.parseInt(aTotalRow[2]);

        String[] aSPUsageRow = new String[3]; // [SP Usage], SPA, SPB
        aSPUsageRow[0] = _rscMgr.getString("JNFX_STR_SP_USAGE");
        aSPUsageRow[1] = _memoryData.spUsageA;
        aSPUsageRow[2] = _memoryData.spUsageB;
        _memoryModel.addRow(aSPUsageRow, null);

        if(!aSPUsageRow[1].equals(_rscMgr.getString("JNFX_STR_NA")) && aSPUsageRow[1].length() > 0)
            spusageA = Integer.parseInt(aSPUsageRow[1]);
        if(!aSPUsageRow[2].equals(_rscMgr.getString("JNFX_STR_NA")) && aSPUsageRow[2].length() > 0)
            spusageB = Integer.parseInt(aSPUsageRow[2]);

        _availSPAMemory = totalmemoryA - spusageA;
        _availSPBMemory = totalmemoryB - spusageB;

		// Create the Free Memory row since it doesn't have NA values.
		//
        String[] aFreeMemoryRow = new String[3];	 // [Free Memory], SPA, SPB
        // The free row is written into the shared _freeMemRowData array on each refresh.
        _freeMemRowData[0] = _rscMgr.getString("JNFX_STR_FREE_MEMORY");
        _freeMemRowData[1] = _memoryData.freeMemoryA;
        _freeMemRowData[2] = _memoryData.freeMemoryB;
        _memoryModel.addRow(_freeMemRowData, null);
	}

    /**
     * Determine all the caches that need to be disabled based on the partitions the
     * user has stored.  Returning the results in the boolean array in th following
     * order:
     *
     *   aDisableCache[0] = SP A read cache
     *   aDisableCache[1] = SP B read cache
     *   aDisableCache[2] = write cache
     *
     * PARAMETERS:
     *     aDisableCache [I,O] - Array corresponding to different caches
     *                           that trigger whether or not a warning
     *                           will be shown
     */
    public void determineCachesToDisable(boolean[] aDisableCache)
    {
        // Only sets entries to true and never clears them, so the caller supplies an array of at
        // least three entries with its own starting values.
        if (HasSPAReadCacheChanged())
        {
            aDisableCache[0] = true;
        }

        if (HasSPBReadCacheChanged())
        {
            aDisableCache[1] = true;
        }

        if (HasWriteCacheChanged())
        {
            aDisableCache[2] = true;
        }
    }

    /**
     * Check to see if the values the user has entered into all of the text fields
     * can be stored together on a single SP.  Returns false if not enough memory
     * is available.
     *
     * PARAMETERS:
     *     nTotalAvailableMemory - I-I - Total amount of memory available to the SP
     */
    private boolean _checkForCorrectMemoryUsage(int nTotalAvailableMemory)
    {
        // Each SP must hold its read cache plus the shared write cache, and the larger total is
        // compared with the budget. Read caches 300 and 500 with write 1000 give 1300 and 1500; a
        // budget of 1400 fails and 1500 passes.
        int nUsedSPA = _spaReadCacheMemory + _writeCacheMemory;
        int nUsedSPB = _spbReadCacheMemory + _writeCacheMemory;
        int nUsedMemory = (nUsedSPA > nUsedSPB)?nUsedSPA:nUsedSPB;
        if(nUsedMemory > nTotalAvailableMemory)
            return false;

        return true;
    }

    /**
     * Check to see if the values the user has entered into all of the text fields
     * can be stored together on SP A.  Returns false if not enough memory
     * is available.
     *
     * PARAMETERS:
     *     nTotalAvailableMemory - I-I - Total amount of memory available to the SP
     */
    private boolean _checkForSPAMemoryUsage(int nTotalAvailableMemory)
    {
        // SP A only: read 300 plus write 1500 makes 1800, which fails against 1700 available.
        int nUsedSPA = _spaReadCacheMemory + _writeCacheMemory;

        if(nUsedSPA > nTotalAvailableMemory)
            return false;

        return true;
    }

    /**
     * Check to see if the values the user has entered into all of the text fields
     * can be stored together on SP B.  Returns false if not enough memory
     * is available.
     *
     * PARAMETERS:
     *     nTotalAvailableMemory - I-I - Total amount of memory available to the SP
     */
    private boolean _checkForSPBMemoryUsage(int nTotalAvailableMemory)
    {
        // Same check for SP B's read cache plus the write cache.
        int nUsedSPB = _spbReadCacheMemory + _writeCacheMemory;

        if(nUsedSPB > nTotalAvailableMemory)
            return false;

        return true;
    }

    /**
     * Adjusts the pie data so that the "Free Space" slice never becomes zero and
     * slices near the half-way mark are pushed apart.  The adjustment is small so
     * that it causes no visible "jumps" between table and pie data.
     **/
    protected void _fixPieData( double[] data )
    {
        // Two passes nudge slices away from half the total, then the free slice gets a minimum and
        // a near half-and-half split is pushed apart. Each pass recomputes total and avg = total /
        // 2; step is avg/45 in the first pass and avg/90 in the second. For {0, 0, 0, 450, 450}:
        // pass one has avg 450 and step 10, so slices 3 and 4 become 460; pass two has avg 460 and
        // step about 5.11, giving 465.11 each.
        double total=0,delta=0,avg=0,step=0;

        for (int i=0; i<2; i++)
        {
            total = data[0] + data[1] + data[2] + data[3] + data[4];
            avg = total / 2.0D ;

            // The second pass uses the finer step, so its nudges are about half those of the
            // first.
            if (i==1)
            	step = avg / 90.0;
            else
                step = avg / 45.0;

            for (int j=0; j<5; j++)
            {
				delta = data[j] - avg;

  	            // A slice at avg or up to one step above gains a step; one below avg but within a
  	            // step loses one.
  	            if ( (delta >= 0.0) & (delta <= step) )
                    data[j] += step;

	            else if ( (delta < 0.0) & (delta >= -step) )
                    data[j] -= step;
            }
        }

        //give it some min display value
        if (data[4] == 0.0)
			data[4] += step/3.0;

        //if its nearly at half and half, kick value out a bit more
	    double temp = (data[0] + data[1] + data[2] + data[3])/total;
	    // A free slice that is exactly 0 after the passes has first gained a third of the last
	    // step. temp uses the total from the second pass: in the example 465.11 / 930.22 is 0.5,
	    // so slice 3 gains three steps to 480.44 and free loses four to 444.67.
	    if ( (temp>0.49) && (temp<0.51) )
	    {
			for (int i=0; i<3; i++)
				data[3]+=step;

			data[4]-=step*4;
	   	}
    }

    /**
     * Determine whether or not the read cache can be modified depending on whether
     * or not the Aux ports are physically connected to a hosts front-end port.
     */
    private void _getSPReadCacheEnabledState()
    {
        // For each SP that is not empty, the flag for SP A (DeviceSuffix 1) or SP B (any other
        // suffix) is set true unless the read cache state is 3 or 2 and the size is above 0. So
        // state 3 with size 0, or any other state, allows changes; state 2 with size 256 does not.
        // Empty SPs leave their flag false, and a failure stops the loop with later SPs left
        // false.
        boolean bIsSPReadCacheChangeable = false;

		// Reset these to unchangeable before updating them.
		//
        _canSPAReadCacheChange  = false;
        _canSPBReadCacheChange  = false;

        try
        {
            INaviObject sps[] = _parentDialog.getSubsystemSPs();
            int nSPSuffix = 1;

            for(int i = 0; i < sps.length; i ++)
            {
				int nSPAddress = sps[i].getPropertyByName("DeviceSuffix").getValue().getAsInt();

				// If the SP is empty no mods can be done to its caches.
				//
				if (!sps[i].getPropertyByName("IsEmpty").getValue().getAsBool())
				{
					bIsSPReadCacheChangeable = false;

					INaviActualParameter np = null;
					np = new Param("index", 0);

					INaviActualParameter[] params = { np };
					INaviValue value = sps[i].executeMethod("GetReadCacheState", params, new ParamArrayList());

					if (value.getAsInt() == 3 || value.getAsInt() == 2)
					{
		            	// The read cache is enabled so check whether a size has
		            	// been defined.
		            	//
		            	value = sps[i].executeMethod("GetReadCacheSize", params, new ParamArrayList());
						if (value.getAsInt() > 0)
						   bIsSPReadCacheChangeable = true;
					}

	       			if (nSPAddress == 1)
	       			{
               			if (false == bIsSPReadCacheChangeable)
               				_canSPAReadCacheChange = true;
					}
					else
					{
            			if (false == bIsSPReadCacheChangeable)
            				_canSPBReadCacheChange = true;
					}
				}
            }
       	}
        catch(Exception ex)
        {
            _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_isSPReadCacheEnabled()");
        }
    }

    /**
     * Determine whether or not the write cache can be modified.
     */
    private void _getWriteCacheEnableState()
    {
        // Computes _canWriteCacheChange, which starts false and is assigned only when the
        // subsystem is available and supports SPs. With WriteCacheEnable true the write cache can
        // change unless at least 2 is allocated and hardware is bound to it; with it false the
        // answer depends on the type and which SPs are present.
        boolean bIsWriteCacheChangeable = false;

        // Reset it to unchangeable before updating it.
        //
        _canWriteCacheChange = false;

        try
        {
			// Only check further when the subsystem is available and
			// supports SPs.
			//
			if (!SubsystemHelperClass.isUnavailable(_subsystemObject)) {
				if (_subsystemObject.getPropertyByName("IsSPSupported").getValue().getAsBool())
				{
	           		bIsWriteCacheChangeable = _subsystemObject.getPropertyByName("WriteCacheEnable").getValue().getAsBool();
	           		if (bIsWriteCacheChangeable)
	           		{
	           			// With write cache allocated, it can't be changed if
	           			// hardware is bound to the write cache.
	           			//
	           			if (SubsystemHelperClass.getWriteCacheAllocated(_subsystemObject) >= 2
	           			    && SubsystemHelperClass.hasHWToWriteCache(_subsystemObject))
	           				bIsWriteCacheChangeable = false;
	           		}
	            	else
					{
	            		boolean spAIsEmpty = false;
						boolean spBIsEmpty = false;

						if (_spA != null)
						{
							spAIsEmpty = _spA.getPropertyByName("IsEmpty").getValue().getAsBool();
						}
						if (_spB != null)
						{
							spBIsEmpty = _spB.getPropertyByName("IsEmpty").getValue().getAsBool();
						}

             			int nPlatformTypeValue = _subsystemObject.getPropertyByName("SubsystemType").getValue().getAsInt();
					  	// Types 56, 60, 62 and 64 allow changes unless both SPs are empty; for
					  	// other types a case not matched below leaves the answer false.
					  	if (nPlatformTypeValue == 56 ||
					  	    nPlatformTypeValue == 60 ||
	            	        nPlatformTypeValue == 62 ||
					  	    nPlatformTypeValue == 64)
					  	{
		            	   	if ((spAIsEmpty && spBIsEmpty))
				         	{
							    // With both SPs empty the write cache can't be modified
				         		//
					       		bIsWriteCacheChangeable = false;
				        	}
	              			else
	           				{
								 bIsWriteCacheChangeable = true;
	                		}
                		}
                		else if ((!_isSingleSP && !spAIsEmpty && !spBIsEmpty) ||
                        		  (_isSingleSPPiranha && !spAIsEmpty))
	              		{
	              			// This case would be a Piranha that is waiting for a write cache partition
	              			// to be created so allow it to be changed.
	              			//
		    	            bIsWriteCacheChangeable = true;
	              		}
                		else if (_isSingleSPBigfoot)
                		{
                			// A single SP Bigfoot can't have its write cache edited.
                			//
                			bIsWriteCacheChangeable = false;
                		}
				  	}

					_canWriteCacheChange = bIsWriteCacheChangeable;
	            }
           	}
        }
        catch(Exception ex)
        {
            _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_getWriteCacheEnableState()");
        }
    }

    /**
     * Determine whether or not the RAID 3 buffer can be modified.  Make sure that the array
     * supports write buffering and that force unit access is not set to on.
     */
    private void _getRaid3BufferState()
    {
        // Allows changes only when RAID 3 write buffering is supported, the type is 15 or 94, and
        // SystemRAID3ForceUnitAccess is false; any failure leaves it false.
        boolean bIsWRBufferChangeable = false;

        // Reset it to unchangeable before updating it.
        //
        _canRaid3BufferChange = false;

        try
        {
        	if (_subsystemObject.getPropertyByName("IsRAID3WriteBufferingSupported").getValue().getAsBool())
        	{
             	int nPlatformTypeValue =
	                 	_subsystemObject.getPropertyByName("SubsystemType").getValue().getAsInt();

            	// Only subsystem types 15 and 94 can change the RAID 3 write buffer.
            	//
		  		if (nPlatformTypeValue == 15 ||
		  		    nPlatformTypeValue == 94 )
           		{
					if (_subsystemObject.getPropertyByName("SystemRAID3ForceUnitAccess").getValue().getAsBool())
					{
						// With FUA on, the user has to turn FUA off before
						// they can modify the RAID 3 buffer.
						//
						bIsWRBufferChangeable = false;
					}
					else
					{
						bIsWRBufferChangeable = true;
					}
				}
           	}
        }
        catch(Exception ex)
        {
            _logger.error("Exception occurred", "JNfxStorageSystemPropertiesMemoryPage", "_getRaid3BufferState()");
        }

		_canRaid3BufferChange = bIsWRBufferChangeable;
    }

    /**
     * Disables all memory controls when the subsystem type cannot change
     * memory settings.
     */
    private void _setSubsystemTypeSliderConstraints()
    {
        // For types that cannot change memory settings, disables every partition control and makes
        // each text field read-only, overriding the state setters that ran before it.
        if (false == _subsystemTypeCanChangeMemorySettings())
        {
            spaReadCacheMemorySlider.setEnabled(false);
            spAReadCacheMemoryLabel.setEnabled(false);
            spaReadCacheMemoryTextfield.setEnabled(false);
            spaReadCacheMemoryTextfield.setEditable(false);
            spaReadCacheMB.setEnabled(false);

            spbReadCacheMemorySlider.setEnabled(false);
            spBReadCacheMemoryLabel.setEnabled(false);
            spbReadCacheMemoryTextfield.setEnabled(false);
            spbReadCacheMemoryTextfield.setEditable(false);
            spbReadCacheMB.setEnabled(false);

            raid3MemorySlider.setEnabled(false);
            raid3Memory.setEnabled(false);
            raid3MemoryTextfield.setEnabled(false);
            raid3MemoryTextfield.setEditable(false);
            raid3MB.setEnabled(false);

            writeCacheMemorySlider.setEnabled(false);
            writeCacheMemoryLabel.setEnabled(false);
            writeCacheMemoryTextfield.setEnabled(false);
            writeCacheMemoryTextfield.setEditable(false);
            writeCacheMB.setEnabled(false);
        }
	}

	/**
	 * Only _nPiranhaType 0 allows memory settings to be edited.
	 */
	private boolean _subsystemTypeCanChangeMemorySettings()
    {
    	if (0 == _nPiranhaType)
    		return true;

		return false;
	}

    //***********************************************************************
    //
    // SliderMouseListener
    //
    // Interace that is implemented in order to catch MouseEvents.
    //
    //***********************************************************************
    class SliderMouseListener implements MouseListener
    {
        /**
         * Value when the mouse last entered the slider; each slider has its own listener instance,
         * so each keeps its own baseline for the minimum warning.
         */
        int iEnteredValue;
        SliderMouseListener()
        {}

        public void mouseClicked(MouseEvent e)
        {
        }

        public void mousePressed(MouseEvent e)
        {
        }

        /**
         * Remember the slider value when the mouse enters.
         */
        public void mouseEntered(MouseEvent e)
        {
            // Only JSlider sources record a value.
            if(e.getSource() instanceof JSlider)
            {
                JSlider slider = (JSlider)e.getSource();
                iEnteredValue = slider.getValue();
            }
        }

        public void mouseExited(MouseEvent e)
        {
        }

        /**
         * On Mouse Release Event, check for the right amounts.
         */
        public void mouseReleased(MouseEvent e)
        {
            // Validates a finished drag on release. Only sliders whose change flag is true are
            // handled, and a disabled slider is ignored.
            Object slider = e.getSource();

            //*********************************
            // SPA read cache
            //*********************************
            if(slider.equals(spaReadCacheMemorySlider) && _canSPAReadCacheChange == true)
            {
               	// Ignore the release when the slider is disabled.
                //
                if (false == spaReadCacheMemorySlider.isEnabled())
                    return;

                // Over budget clamps SP A's read cache to what the write cache leaves: 2000
                // available and write 1500 give 500, which is shown in a box and pushed to slider
                // and text, firing SliderChangeListener to redraw the pie. Within budget, the
                // minimum check runs against the value the slider had when the mouse entered.
                if( !_checkForSPAMemoryUsage(_availSPAMemory) )
                {
                    int nNewValue = _availSPAMemory - _writeCacheMemory;
                    _spaReadCacheMemory=nNewValue;
                    String msg = _rscMgr.getString("JNFX_STR_SPA_RDCACHE_LBL2");
					if( _versionManager.IsCimomAtLeastVersion(_subsystemObject,"7.32.0") &&
											spaReadCacheMemorySlider.getMaximum()==_maxReadCacheLimitSPA) {
						msg = _rscMgr.getString("JNFX_STR_SPA_RDCACHELIMIT_LBL2");
					}

	            	JNfxMessageBox.showErrorMessage(new MessageFormat(msg).format(
	                                          new Object[] {new Integer(_spaReadCacheMemory)}),"");

	                spaReadCacheMemorySlider.setValue(_spaReadCacheMemory);
	                spaReadCacheMemoryTextfield.setText(Integer.toString(_spaReadCacheMemory));
	            }
				else
		            checkMinimumReadCache(spaReadCacheMemorySlider,spaReadCacheMemoryTextfield,_memoryData.minReadCacheMemoryA, "JNFX_STR_SPA_RDCACHEMINLIMIT_LBL",iEnteredValue);

                // A declined minimum warning clears the modified flag again, on this page and on
                // the dialog.
                setModified(true);

                if(!_isYes)
                    setModified(false );

            }

            //*********************************
            // SPB read cache
            //*********************************
            if(slider.equals(spbReadCacheMemorySlider) && _canSPBReadCacheChange == true)
            {
                // Ignore the release when the slider is disabled.
                //
                if (false == spbReadCacheMemorySlider.isEnabled())
                    return;

                // Same clamp for SP B: its available memory minus the write cache.
                if( !_checkForSPBMemoryUsage(_availSPBMemory) )
                {
                    int nNewValue = _availSPBMemory - _writeCacheMemory;
                    _spbReadCacheMemory=nNewValue;
                    String msg = _rscMgr.getString("JNFX_STR_SPB_RDCACHE_LBL2");
					if( _versionManager.IsCimomAtLeastVersion(_subsystemObject,"7.32.0") &&
											spbReadCacheMemorySlider.getMaximum()==_maxReadCacheLimitSPB) {
						msg = _rscMgr.getString("JNFX_STR_SPB_RDCACHELIMIT_LBL2");
					}

	                JNfxMessageBox.showErrorMessage( new MessageFormat( msg ).format(
	                                      new Object[] {new Integer(_spbReadCacheMemory)}),"");

                   	spbReadCacheMemorySlider.setValue(_spbReadCacheMemory);
                    spbReadCacheMemoryTextfield.setText(Integer.toString(_spbReadCacheMemory));
	            }
    			else
            		checkMinimumReadCache(spbReadCacheMemorySlider,spbReadCacheMemoryTextfield,_memoryData.minReadCacheMemoryB, "JNFX_STR_SPB_RDCACHEMINLIMIT_LBL",iEnteredValue);

                setModified( true );
                if(!_isYes)
                    setModified( false );
           }

            //*********************************
            // Write Cache
            //*********************************
            if(slider.equals(writeCacheMemorySlider) && _canWriteCacheChange == true)
            {
				int nWriteCacheMemory = 0;
                int nAvailableMemory = 0;

                // A single SP Piranha is limited by the smaller of SP A memory and NVRAM.
                //
                nAvailableMemory = _isSingleSPPiranha ?
 				     ( _availSPAMemory > _availNVRAM ? _availNVRAM : _availSPAMemory ) :
 					     _availSPAMemory > _availSPBMemory ? _availSPAMemory:_availSPBMemory;

                // If either SP's read cache plus write exceeds the budget, the write cache is cut
                // to what the larger read cache leaves: budget 2000, read caches 300 and 500 and
                // write 1700 give 2000 - 500 = 1500. A single SP ignores SP B's read cache.
                if( !_checkForCorrectMemoryUsage( nAvailableMemory ) )
                {
                    int nSPMemory = _spaReadCacheMemory;

                    if(!_isSingleSP && nSPMemory < _spbReadCacheMemory)
                        nSPMemory = _spbReadCacheMemory;

                    // Give the write cache the memory left by the larger read cache.
                    //
                    nWriteCacheMemory = nAvailableMemory - nSPMemory;

                    // Reset the write cache memory to an appropriate value and initialize it
                    // with this data.
                    //
                    _writeCacheMemory = nWriteCacheMemory;
                    String msg = _rscMgr.getString("JNFX_STR_WRCACHE_LBL2");
                    JNfxMessageBox.showErrorMessage(new MessageFormat(msg).format(
                                  new Object[] {new Integer(_writeCacheMemory)}),"");

                   	writeCacheMemorySlider.setValue(_writeCacheMemory);
                   	writeCacheMemoryTextfield.setText(Integer.toString(_writeCacheMemory));
                }

                // Marks modified after every handled write cache release, clamped or not.
                setModified(true);
            }
        }
    }

    //***********************************************************************
    //
    // SliderChangeListener
    //
    // Interface that is implemented in order to catch ChangeEvents.
    //
    //***********************************************************************
    class SliderChangeListener implements ChangeListener
    {
        /**
         * Fires on every value change of any slider, during drags and for setValue calls alike.
         * IsEmpty is re-read on each event, and a failed read counts both SPs as present.
         */
        public void stateChanged(ChangeEvent e)
        {
            Object slider = e.getSource();

            // Keep up with whether SP A or SP B is empty
			//
			boolean spAIsEmpty = false;
			boolean spBIsEmpty = false;

			try {

				if (_spA != null)
			  		spAIsEmpty = _spA.getPropertyByName("IsEmpty").getValue().getAsBool();

				if (_spB != null)
			  		spBIsEmpty = _spB.getPropertyByName("IsEmpty").getValue().getAsBool();

				// A single-SP system always counts SP B as empty, even after a successful read.
				if(_isSingleSP)
					spBIsEmpty = true;
		 	}
			catch (NaviAPIException napiexception)
			{
				spAIsEmpty = false;
				spBIsEmpty = false;
			 }

            //*********************************
            // SPA read cache
            //*********************************
            if(slider.equals(spaReadCacheMemorySlider) && _canSPAReadCacheChange == true)
            {
                // Syncs the text and then stores the value through _updateSPAReadCache; the slider
                // already holds nValue, so no second event follows.
                int nValue = spaReadCacheMemorySlider.getValue();

                spaReadCacheMemoryTextfield.setText(Integer.toString(nValue));
                _updateSPAReadCache();

                // Update the read cache slice of the pie.
                //
                spAPieData[0] = (double)nValue;

				// Maintain an absolute value, this is to support Piranha.
	            double dFormattedSP1FreeMemory = 0.0;
				// Free = total - read - write slice - RAID 3 slice - usage slice - extended size,
				// floored at 0; for instance 4096 - 512 - 1024 - 0 - 1500 - 100 = 960. Slices 1 to
				// 3 come from the array, so they carry any earlier _fixPieData nudges.
				dFormattedSP1FreeMemory = _spaTotalMemory - nValue -spAPieData[1] - spAPieData[2] -spAPieData[3] - _spaExtendedSize;
				if (dFormattedSP1FreeMemory < 0.0)
			        dFormattedSP1FreeMemory = 0.0;

	            spAPieData[4] = dFormattedSP1FreeMemory;
	            _fixPieData(spAPieData);

	            PieDataSerie temp2 = new PieDataSerie(spAPieData, _style);
	            temp2.valueFont = null;

	            // Clearing first keeps a single series per chart.
	            chartSPA.removeAll();
	            chartSPA.addSerie(temp2);
	            jPanelSPAPie.repaint();
            }
  	        else if(slider.equals(spbReadCacheMemorySlider) && _canSPBReadCacheChange == true)
            {
                int nValue = spbReadCacheMemorySlider.getValue();

                // Keep the text field and slider value in sync.
                //
                spbReadCacheMemoryTextfield.setText(Integer.toString(nValue));
                _updateSPBReadCache();

                spBPieData[0] = (double)nValue;

                // Maintain an absolute value, this is to support Piranha.
                double dFormattedSP2FreeMemory = 0.0;
                // Same free-slice formula for SP B with its own total and extended size.
                dFormattedSP2FreeMemory = _spbTotalMemory - nValue -spBPieData[1] - spBPieData[2] -spBPieData[3] - _spbExtendedSize;
				if (dFormattedSP2FreeMemory < 0.0)
			        dFormattedSP2FreeMemory = 0.0;

			    spBPieData[4] = dFormattedSP2FreeMemory;
			    _fixPieData(spBPieData);

			    PieDataSerie temp2 = new PieDataSerie(spBPieData, _style);
			    temp2.valueFont = null;

			    chartSPB.removeAll();
			    chartSPB.addSerie(temp2);
			    jPanelSPBPie.repaint();
            }
            else if(slider.equals(writeCacheMemorySlider) && _canWriteCacheChange == true)
            {
            	// If this platform is a single controller or if both SPs are
            	// not empty, then we are good to actually code this stuff up -
            	// otherwise don't do anything.
            	//
            	if ((false == _isSingleSP && false == spAIsEmpty && false == spBIsEmpty) ||
            	    (true  == _isSingleSP && false == spAIsEmpty))
            	{
	                // Reached only on a two-SP system with both SPs present, or a single-SP system
	                // with SP A present.
	                int nValue = writeCacheMemorySlider.getValue();

	                writeCacheMemoryTextfield.setText(Integer.toString(nValue));

	                // Maintain an absolute value, this is to support Piranha.
	                double dFormattedSP1FreeMemory = 0.0;
	                double dFormattedSP2FreeMemory = 0.0;
	                // Uses the read cache ints rather than slice 0, and redraws both pies since
	                // the write cache is shared.
	                dFormattedSP1FreeMemory = _spaTotalMemory - _spaReadCacheMemory - nValue - spAPieData[2] - spAPieData[3] - _spaExtendedSize;
				    if (dFormattedSP1FreeMemory < 0.0)
			            dFormattedSP1FreeMemory = 0.0;
	                dFormattedSP2FreeMemory = _spbTotalMemory - _spbReadCacheMemory - nValue - spBPieData[2] - spBPieData[3] - _spbExtendedSize;
				    if (dFormattedSP2FreeMemory < 0.0)
			            dFormattedSP2FreeMemory = 0.0;

                    // Slice 1 is the write cache on both pies.
                    spAPieData[1] = nValue;
                    spBPieData[1] = nValue;

                    spAPieData[4] = dFormattedSP1FreeMemory;
                    spBPieData[4] = dFormattedSP2FreeMemory;

                 	_fixPieData(spAPieData);
                 	_fixPieData(spBPieData);

                 	PieDataSerie temp1 = new PieDataSerie(spAPieData, _style);
	                PieDataSerie temp2 = new PieDataSerie(spBPieData, _style);

                 	temp1.valueFont = null;
                 	temp2.valueFont = null;

                 	chartSPA.removeAll();
                 	chartSPB.removeAll();
                 	chartSPA.addSerie(temp1);
                 	chartSPB.addSerie(temp2);
                 	jPanelSPAPie.repaint();
                 	jPanelSPBPie.repaint();

                	// Stores _writeCacheMemory after the redraw, showing the error box if the text
                	// is out of range.
                	_updateWriteCache();
            	}
            }
            else if(slider.equals(raid3MemorySlider) && !spAIsEmpty && !spBIsEmpty)
            {
                // Needs both SPs present, so on a single-SP system, where SP B counts as empty,
                // the RAID 3 slider does not update the pies; no change flag is checked here.
                int nValue = raid3MemorySlider.getValue();

                raid3MemoryTextfield.setText(Integer.toString(nValue));

                // Maintain an absolute value, this is to support Piranha.
                double dFormattedSP1FreeMemory = 0.0;
                double dFormattedSP2FreeMemory = 0.0;
				// Same free-slice formula as the read cache branch, with the new RAID 3 size in
				// slot 2.
				dFormattedSP1FreeMemory = _spaTotalMemory - _spaReadCacheMemory - spAPieData[1] - nValue - spAPieData[3] - _spaExtendedSize;
				if (dFormattedSP1FreeMemory < 0.0)
		        	dFormattedSP1FreeMemory = 0.0;
				dFormattedSP2FreeMemory = _spbTotalMemory - _spbReadCacheMemory - spBPieData[1] - nValue - spBPieData[3] - _spbExtendedSize;
				if (dFormattedSP2FreeMemory < 0.0)
		        	dFormattedSP2FreeMemory = 0.0;

                spAPieData[2] = nValue;
                spBPieData[2] = nValue;
				spAPieData[4] = dFormattedSP1FreeMemory;
                spBPieData[4] = dFormattedSP2FreeMemory;

				_fixPieData(spAPieData);
                _fixPieData(spBPieData);

				PieDataSerie temp1 = new PieDataSerie(spAPieData, _style);
                PieDataSerie temp2 = new PieDataSerie(spBPieData, _style);

                temp1.valueFont = null;
                temp2.valueFont = null;

                chartSPA.removeAll();
                chartSPB.removeAll();

                chartSPA.addSerie(temp1);
                chartSPB.addSerie(temp2);

                jPanelSPAPie.repaint();
                jPanelSPBPie.repaint();

                _updateRaid3Memory();
            }
        }
    }

    //***********************************************************************
    //
    // TextFieldFocusListener
    //
    // Interface that is implemented in order to pick up focus lost events
    //
    //***********************************************************************
    class TextFieldFoucsListener implements FocusListener
    {
        /**
         * Stores the field's value on entry as the baseline for the minimum warning in
         * _checkForChanges.
         */
        public void focusGained( FocusEvent focusevent )
		{
			// Save the text data before the focus is lost so it can
			// be used by a slider component to send up a warning.
			//
			if (focusevent.getSource() instanceof JTextField)
			{
				JTextField textField = (JTextField)focusevent.getSource();

	            if (textField.equals (spaReadCacheMemoryTextfield) && _isValid(textField.getText()))
	            {
                    // An empty or NA field keeps the value saved when it last held one.
                    focusedValueSPA  = Integer.parseInt(textField.getText());
	            }
	            if (textField.equals(spbReadCacheMemoryTextfield) && _isValid(textField.getText()))
	            {
                    focusedValueSPB = Integer.parseInt(textField.getText());
	            }
			}
        }

        /**
         * Validates the field being left. The warning flags are cleared before the re-entrancy
         * check, so even a nested event clears them.
         */
        public void focusLost( FocusEvent focusevent )
        {

            // Reset this flag every time the focus is lost.
            _isSPAWarningMsg = false;
        	_isSPBWarningMsg = false;

			if (_processingFocusLost == true)
			{
				// Ignore nested focus events.
				//
				return;
			}
            _processingFocusLost = true;

			Object text = focusevent.getSource();

            //
            // Determine whether or not an SP is empty.
            //
			boolean spAIsEmpty = false;
			boolean spBIsEmpty = false;

			try {

				if (_spA != null)
			  		spAIsEmpty = _spA.getPropertyByName("IsEmpty").getValue().getAsBool();

				if (_spB != null)
			  		spBIsEmpty = _spB.getPropertyByName("IsEmpty").getValue().getAsBool();
		 	}
			catch (NaviAPIException napiexception)
			{
				spAIsEmpty = false;
				spBIsEmpty = false;
			 }

            //*********************************
            // SPA read cache
            //*********************************
            if(text.equals(spaReadCacheMemoryTextfield) && !spAIsEmpty)
            {
            	// Over budget, only the int is clamped and isSPAErrorMsg set; slider and text keep
            	// the typed value until confirmChanges shows the error and syncs them. With 2000
            	// available and write 1500, a typed 700 becomes 500.
            	isSPAErrorMsg=false;
                _updateSPAReadCache();

                if( !_checkForSPAMemoryUsage(_availSPAMemory) )
                {
                    int nNewValue = _availSPAMemory - _writeCacheMemory;
                    _spaReadCacheMemory=nNewValue;
                    isSPAErrorMsg=true;
                }
            }

            //*********************************
            // SPB read cache
            //*********************************
            else if(text.equals( spbReadCacheMemoryTextfield) && !spBIsEmpty)
            {
                // Same check and clamp for SP B's read cache.
                isSPBErrorMsg=false;
                _updateSPBReadCache();

                if( !_checkForSPBMemoryUsage( _availSPBMemory ) )
                {
                    int nNewValue = _availSPBMemory - _writeCacheMemory;
                    _spbReadCacheMemory=nNewValue;
                    isSPBErrorMsg=true;
                }
            }

            //*********************************
            // Write Cache
            //*********************************
            else if(text.equals(writeCacheMemoryTextfield))
            {
              	// Only update the write cache when the needed SPs are present.
                //
    			isWriteErrorMsg = false;

                // _nPiranhaType 1 needs only SP A present; other types need both SPs.
                if ((_nPiranhaType != 1 && !spAIsEmpty && !spBIsEmpty) ||
                	(_nPiranhaType == 1 && !spAIsEmpty))
                {
	                _updateWriteCache();
					int nAvailableMemory = 0;
					// Piranha is limited by the smaller of SP A memory and NVRAM.
					//
					nAvailableMemory = (_nPiranhaType == 1) ?
					     ( _availSPAMemory > _availNVRAM ? _availNVRAM : _availSPAMemory ) :
						     _availSPAMemory > _availSPBMemory ? _availSPAMemory:_availSPBMemory;

	                // Over budget cuts _writeCacheMemory to what the larger read cache leaves (SP
	                // A's alone for _nPiranhaType 1) and sets isWriteErrorMsg; the controls are
	                // synced later in confirm mode. Budget 1500, read caches 300 and 500 and write
	                // 1200 give 1000.
	                if( !_checkForCorrectMemoryUsage( nAvailableMemory ) )
	                {
	                    // Give the write cache the memory left by the larger read cache.
	                    //
	                    int nSPMemory = _spaReadCacheMemory;
	                    if(_nPiranhaType != 1 && nSPMemory < _spbReadCacheMemory)
	                        nSPMemory = _spbReadCacheMemory;
	                    _writeCacheMemory = nAvailableMemory - nSPMemory;
						isWriteErrorMsg = true;
	                }
                }
            }

            //*********************************
            // Raid3 Memory
            //*********************************
            else if(text.equals(raid3MemoryTextfield)  && (!spAIsEmpty && !spBIsEmpty) )
            {
                // RAID 3 needs both SPs present; otherwise leaving the field does nothing.
                _updateRaid3Memory();
            }

            // Cleared at the end so the next focus loss is processed.
            _processingFocusLost = false;
        }
    }

    //***********************************************************************
    //
    // TextFieldKeyListener
    //
    // Interface that is implemented in order to catch key events from the
    // GUI text field components.
    //
    //***********************************************************************
    class TextFieldKeyListener implements KeyListener
    {
        public void keyTyped(KeyEvent keyevent)
        {
        }

        public void keyReleased(KeyEvent keyevent)
        {
        }

        /**
         * Any key press in one of the four fields marks both the dialog and the page modified,
         * even keys that leave the text unchanged, which stops updateControls from refreshing.
         */
        public void keyPressed(KeyEvent keyevent)
        {
        	Object text = keyevent.getSource();

            if(text.equals(spaReadCacheMemoryTextfield)
               || text.equals(spbReadCacheMemoryTextfield)
               || text.equals(writeCacheMemoryTextfield)
               || text.equals(raid3MemoryTextfield))
            {
				_parentDialog.setModifiedFlag( true );

	            _modified = true;
            }
        }
    }

    /**
     * Passes the range through to JNfxValidateDocument; the slider setup methods pass 0 and the
     * slider maximum. setDirtyFlag does nothing and getProcessListener returns false, so marking
     * the page modified is left to the key and mouse listeners.
     */
    class ValidateDocument extends JNfxValidateDocument
    {
        ValidateDocument(int nMinLength, int nMaxLength, JNfxDialog parentDialog)
        {
            super( nMinLength, nMaxLength, parentDialog );
        }

        public void setDirtyFlag( boolean dirtyFlag )
        {
            // The document does not mark the dialog dirty.
        }

        public boolean getProcessListener( )
        {
              return false;
        }
    }
}
