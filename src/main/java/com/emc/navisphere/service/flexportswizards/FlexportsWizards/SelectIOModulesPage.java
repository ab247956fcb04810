/*
 * Lists the I/O module slots whose SPA or SPB module needs attention, lets the user check rows and
 * pick a module type, draws a slot picture for each SP, and checks port limits before storing the
 * choice in the wizard data. jbInit builds the panels and the empty table. On a forward entry with
 * an empty table, updateDisplay reads the config maps, calls _populateTable to build rows and
 * count the ports already in use, then fills _slotArrayList and lays out the graphics chosen by
 * subsystem type. _slotArrayList is shared by the checkbox overlay, highlight and layout methods,
 * which index it with offsets from the graphics helper. updateDataModel adds the checked rows'
 * ports to the counts, and any failed limit sets _isInvalidInput, which getNext uses to pick the
 * next page.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Editor.JNfxComboBoxCellEditor;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Renderer.JNfxComboBoxCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOCarrierDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsGraphicsHelper;
import com.emc.navisphere.service.flexportswizards.IOModuleConfigInfo;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * Registers itself as listener on its own table model, so checking or unchecking a row updates the
 * Next button and the green checkbox overlays in the slot graphics through tableChanged.
 */
public class SelectIOModulesPage extends JNfxWizardStep  implements TableModelListener {
    /**
     * Slots per SP in the layout used for subsystem types 915 and 923: list entries 0 to 4 are
     * drawn for SPB and 5 to 9 for SPA.
     */
    private static final int MAX_TRIDENT_IRONCLAD_IOMODULES = 5;   //per SP
    /**
     * Length of _SPSlots and the list size the 922 layout needs, which is 2 ×
     * NUM_IOMODULE_MEGATRON = 22 labels.
     */
    private static final int MAX_IOMODULES = 22;   // size of the slot label array
    private static final int NUM_ROWS_TRIDENT_IRONCLAD = 1; 

    private static final int NUM_COLS_TRIDENT_IRONCLAD = 5;

    /**
     * The 4-column rows used by _setupDreadnoughtGraphics, which stacks an SPB row, an SPA row and
     * a row built from the entries left over after each.
     */
    private static final int NUM_ROWS_DREADNOUGHT = 1; 
    private static final int NUM_COLS_DREADNOUGHT = 4;
    /**
     * Start of each SP's row in _slotArrayList for the Dreadnought layout: SPB uses entries 0 to 3
     * and SPA 6 to 9, while entries 4, 5, 10 and 11 go into the carrier row.
     */
    private static final int ARRAYLIST_DREADNOUGHT_SPB_INDEX = 0;
    private static final int ARRAYLIST_DREADNOUGHT_SPA_INDEX = 6;
    
    /**
     * Indexes into the five columns set in _initializeTable: 0 is the checkbox and 4 is the type.
     * Columns 1 to 3 hold the module name and the SPA and SPB states.
     */
    private static final int COLUMN_CHECKBOX = 0;
    private static final int COLUMN_TYPE = 4;

    /**
     * Ports added per module to the running counts, both in _populateTable for modules already
     * present and in updateDataModel for checked rows.
     */
    private static final int NUM_PORTS_FIBRE_MODULE = 4;
    private static final int NUM_PORTS_iSCSI_MODULE = 2;
    private static final int NUM_PORTS_iSCSI_4PORT_MODULE = 4;
    private static final int NUM_PORTS_SAS_MODULE  = 4;
    private static final int NUM_PORTS_FCOE_MODULE  = 2;

    /**
     * Sentry layout: two slots per SP, drawn from list entries 0 and 1 for SPB and 2 and 3 for
     * SPA.
     */
    private static final int MAX_SENTRY_IOMODULES = 2;   //per SP
    private static final int NUM_ROWS_SENTRY = 1; 
    private static final int NUM_COLUMNS_SENTRY = 2;
   
    /**
     * The column count is one more than the module count because the management-module label sits
     * in the same grid row. SPB takes list entries 0 to 10 and SPA 11 to 21.
     */
    private static final int NUM_IOMODULE_MEGATRON = 11;                // per SP, without the management module
    private static final int NUM_COLS_MEGATRON = NUM_IOMODULE_MEGATRON +1;         // modules + management module
    private static final int NUM_ROWS_MEGATRON = 1;
    
    /**
     * Slot id (the row's item data) whose slot labels currently have the blue border; -1 means
     * none. updateDisplay resets it so a rebuilt list is highlighted again.
     */
    private int                      _previousSelectedLocation = -1;
    /**
     * Checked rows as of the last tableChanged. The next event compares its set with this one to
     * decide whether overlays are added or removed; null until the first event.
     */
    Integer previousCheckedRows [] = null;

    private JNfxResourceManager _rscMgr          = null;
    private IFxCoreLogger           _coreLogger       = null;
    private WizardNavigator         _nav              = null;
    private FlexportsGraphicsHelper _graphicsHelper = null;
    FlexportsArrayHelper            _arrayHelper      = null;
    
    /**
     * Read from the array helper in jbInit, before _populateTable runs. When true, module types
     * come from the SLIC labels and types the subsystem reports; otherwise from two fixed resource
     * strings.
     */
    boolean isLibraOrBetter = false;

        /**
         * Parallel arrays: label z names numeric type z. updateDataModel maps the chosen combo
         * text back to a type through them. They are filled only when isLibraOrBetter holds and
         * become empty arrays if the query throws.
         */
        String supportedLabels[] = null;
        long supportedTypes[];
    
        /**
         * Per-SP port limits read from the subsystem wrapper in _populateTable. The FCoE and SAS
         * limits are read only from cimom 7.30.10 and 7.31.0 on, and otherwise keep their previous
         * value, 0 at first.
         */
        private int maxFCPortsPerSP = 0;
        private int maxSASPortsPerSP = 0;
        private int maxFCoEPortsPerSP = 0;
    
        /**
         * Ports already in use, counted from zero on each _populateTable call. updateDataModel
         * copies them into local variables before adding the checked rows, so repeated validation
         * never adds twice.
         */
        private int currentISCSIPorts = 0;
        private int current10GISCSIPorts = 0;
        private int currentSASPorts = 0;
        private int currentFCoEPorts = 0;
        private int currentFCPorts = 0;
    
        /**
         * Both are set again for every slot inside the _populateTable loop. isSentry also picks
         * the strip icons and the layout in updateDisplay.
         */
        boolean isSentry = false;
        boolean isScorpionOrBetter = false;

    /**
     * Both maps are keyed by slot number as a decimal string ("0", "1", …) and hold
     * IOModuleConfigInfo values; _populateTable walks keys 0 to size-1 in the SPA map and looks up
     * the same keys in the SPB map.
     */
    private HashMap                 _SPACurrentConfigInfo     = null;    // SPA module info from the wizard data
    private HashMap                 _SPBCurrentConfigInfo     = null;   // SPB module info from the wizard data
    /**
     * Read from wizard data in updateDisplay. It selects the strip icons, the layout method, the
     * label mapping in _setupArrayListOfIcons and the empty icon used by _removeCheckboxIcon.
     */
    private long                    _subsystemType            = 0;
    /**
     * Set by updateDataModel when validation fails. getNext then routes with "invalid", and
     * updateDisplay does not rebuild the page while it is true.
     */
    private boolean                 _isInvalidInput           = false;

       /**
        * Column widths are derived once from the scroll pane width on the first forward display;
        * later displays keep them.
        */
       private boolean                 _columnsSized             = false;
    
    // number of rows checked by default; used to decide whether the hardware install page is needed
    private int _defaultSelectedRows = 0;

    // Border for all the graphics slots in the graphics panel  
    Border _emptyBorder;

    /**
     * Blue marks the slots of the selected row, light gray is the default slot border restored by
     * _setupBorderOnLabels, black outlines SP panels and gray outlines the slot strips.
     */
    Border _blackBorder;
    Border _blueBorder;
    Border _lightGrayBorder;

    Border _grayBorder;

    // Layout for the select I/O Modules Page 
    BorderLayout _mainLayout        = new BorderLayout();
    BorderLayout _instructionPanelLayout = new BorderLayout();
    BorderLayout _linkPanelLayout = new BorderLayout();
    BorderLayout _textPanelLayout  = new BorderLayout();
    BorderLayout _tablePanelLayout  = new BorderLayout();

    FlowLayout _flowGraphicsPanelLayout = new FlowLayout();

    FlowLayout _SPBFlowPanelLayout = new FlowLayout();
    FlowLayout _SPAFlowPanelLayout = new FlowLayout();
    GridLayout _SPBGridPanelLayout = new GridLayout();
    GridLayout _SPAGridPanelLayout= new GridLayout();

       GridLayout _carrierGridPanelLayout = new GridLayout();

    BorderLayout _SPBPanelLayout = new BorderLayout();
    BorderLayout _SPAPanelLayout= new BorderLayout();
    BorderLayout _SPGraphicsLayout= new BorderLayout();

    GridLayout _ioModulesPanelBLayout = new GridLayout();
    GridLayout _ioModulesPanelALayout = new GridLayout();
    
    // Value Labels for the select I/O Modules Page
    JTextArea           _instructionText                 = new JTextArea();
    
    /**
     * Created in jbInit with a click handler that opens the help topic. onDestroy calls its
     * onDestroy.
     */
    JNfxLink _troubleshootingLink = null;
    
    // Table for the select I/O Modules Page
    JNfxTable _selectIOModulesTable            = new JNfxTable(false);         // table used to select the I/O Modules
    /**
     * Besides the cell values, each row carries the slot id as item data (set by addRow in
     * _populateTable). Every method that maps a row to graphics offsets or config map keys reads
     * that id through getItemData.
     */
    JNfxTableModel  _selectIOModulesTableModel = new  JNfxTableModel();   //table used to select the I/O Modules
    JLabel _spaceLabel                         = new JLabel(" ");
    
    // Graphic representations for the Select I/O Modules Page 
    JLabel                        _SPBGraphicLabel            = new JLabel();
    JLabel                        _SPGraphicLabel             = new JLabel();

    JScrollPane _IOModuleScrollPane    = new JScrollPane();

    // Panels for the Select IO Module Page
    JPanel                         _instructionPanel        = new JPanel();
    JPanel                         _linkPanel               = new  JPanel();
    JPanel                         _tablePanel              = new JPanel();
    JPanel                         _textPanel               = new JPanel();
    JPanel                         _SPBPanel                = new JPanel();
    JPanel                         _SPBFlowPanel            = new JPanel();
    JPanel                         _SPBGridPanel            = new JPanel();
    JPanel                         _SPAPanel                = new JPanel();
    JPanel                         _SPAFlowPanel            = new JPanel();
    JPanel                         _SPAGridPanel            = new JPanel();
       JPanel                          _carrierGridPanel        = new JPanel();
    JPanel                         _SPGraphics              = new JPanel();
    JPanel                         _flowGraphicsPanel       = new JPanel();

    JLabel           _mgmtSlotA                            = new JLabel();
    JLabel           _mgmtSlotB                            = new JLabel();

    JPanel _ioModulesPanelA                    = new JPanel();
    JPanel _ioModulesBottomPartPanelA          = new JPanel();
    JPanel _topPartPanelA                      = new JPanel();
    JPanel _allPartsPanelA                     = new JPanel();
    JPanel _ioModulesPanelB                    = new JPanel();
    JPanel _ioModulesBottomPartPanelB          = new JPanel();
    JPanel _topPartPanelB                      = new JPanel();
    JPanel _allPartsPanelB                     = new JPanel();
    JPanel _SPBHellcatPanel                    = new JPanel();
    JPanel _SPAHellcatPanel                    = new JPanel();

    BorderLayout _spareBorderLayout1 =  new BorderLayout();
    BorderLayout _spareBorderLayout2 =  new BorderLayout();
    FlowLayout _spareFlowLayout = new FlowLayout();
    /**
     * Slot labels in the order the graphics helper's offsets refer to: SPB icons first, then SPA.
     * Offsets are list positions, not _SPSlots indexes. Updates remove and re-add at the same
     * position so the order never changes.
     */
    ArrayList _slotArrayList = new ArrayList(MAX_IOMODULES*2);       // ArrayList used for graphics

    /**
     * Pool of labels reused for every layout. _setupArrayListOfIcons decides which pool index
     * shows which SP icon, depending on subsystem type.
     */
    JLabel _SPSlots[] = new JLabel[MAX_IOMODULES];

       /**
        * Strip labels under each SP's slots; updateDisplay sets their icon by subsystem type
        * before the layout method adds them.
        */
       JLabel _SPSlotStripA             = new JLabel();
       JLabel _SPSlotStripB             = new JLabel();

    // For Dreadnought only:
    JLabel _dreadnoughtSPSlotLabel1 = new JLabel();
    JLabel _dreadnoughtSPSlotLabel2 = new JLabel();
    JLabel _dreadnoughtSPSlotLabel3 = new JLabel();

    /**
     * One combo shared by every type cell editor. _populateTable adds its items, either the
     * supported SLIC labels or the two fixed types.
     */
    private JComboBox _typeComboBox = new JComboBox();

    /**
     * All setup happens in jbInit, which relies on getDataModel and getResources being available.
     */
    public SelectIOModulesPage() {
    }


    /**
     * Initializes the layout, the instruction text, the help link and the table of the SelectIOModulesPage.
     */
    protected void jbInit() {
        // The array helper fetched here is needed at once for isLibraOrBetter and the help link.
        // updateDisplay fetches it again from the wizard data.
        _rscMgr = getResources();
        _coreLogger = FxCoreLogManager.getCoreLogger(this);
        _arrayHelper = ((FlexportsWizardsData)getDataModel()).getFlexportsArrayHelper();

    // Borders are created before _setupBorderOnLabels runs, since that method applies
    // _lightGrayBorder to every slot label.
    _emptyBorder = BorderFactory.createEmptyBorder(5, 0, 5, 0);
    _blackBorder = BorderFactory.createLineBorder(Color.BLACK,1);
    _blueBorder = BorderFactory.createLineBorder(Color.BLUE,2);
    _lightGrayBorder = BorderFactory.createLineBorder(Color.LIGHT_GRAY,2);
    _grayBorder = BorderFactory.createLineBorder(Color.GRAY,1);
        
    _mainLayout.setHgap(5);
    _mainLayout.setVgap(5);
        this.setLayout(_mainLayout);
    
        // Creating array of JLabels:
        for (int i = 0; i < _SPSlots.length; i++)
        {
             // The labels must exist before _setupBorderOnLabels below; onDestroy sets them back
             // to null.
             _SPSlots[i] = new JLabel();    
        }
    
    _setupBorderOnLabels();
    
    _instructionText.setBorder(_emptyBorder);
    _instructionText.setFont(this.getFont());
    _instructionText.setOpaque(false);
    _instructionText.setEditable(false);
    _instructionText.setLineWrap(true);
    _instructionText.setWrapStyleWord(true);
    _instructionText.setText(getDescription());
    _instructionText.setFocusable(false);
        // The text area is added to the page and then to _instructionPanel. Swing removes a
        // component from its old parent when it is added to a new one, so it ends up only inside
        // _instructionPanel.
        this.add(_instructionText);


    _instructionPanel.setLayout(_instructionPanelLayout);
    _instructionPanel.add(_instructionText,BorderLayout.CENTER);


    _linkPanel.setLayout(_linkPanelLayout);
    // The help topic is chosen each time the link is clicked, from the cimom version the helper
    // reports.
    _troubleshootingLink =  new JNfxLink(_rscMgr.getString(
	    "FLEXPORT_WIZARD_TROUBLESHOOTING_LINK")) 
	{
		public void handleClick()
		{   		    
			ContextSensitiveHelp.getInstance().launchContextSensitiveHelp(_getHelpFileIDBasedOnRelease());
		}
	};
    _linkPanel.add(_troubleshootingLink, BorderLayout.WEST);
    

    _textPanel.setLayout(_textPanelLayout);
    _textPanel.add(_instructionPanel, BorderLayout.NORTH);
    _textPanel.add(_linkPanel,BorderLayout.CENTER); 
    // Page layout: text and link at NORTH, the table in the center, the slot graphics at SOUTH.
    this.add(_textPanel, BorderLayout.NORTH);


    _tablePanel.setLayout(_tablePanelLayout);
    _IOModuleScrollPane.setPreferredSize(new Dimension(568,220));
    _tablePanel.add(_IOModuleScrollPane, BorderLayout.CENTER);
    _tablePanel.add(_spaceLabel, BorderLayout.SOUTH);
    
    // The viewport takes the table's background so the empty area below a few rows looks like part
    // of the table.
    _IOModuleScrollPane.getViewport().setBackground(_selectIOModulesTable.getBackground());
    _IOModuleScrollPane.getViewport().add(_selectIOModulesTable);
    _tablePanel.setPreferredSize(new Dimension(568,220));

        isLibraOrBetter = _arrayHelper.isLibraOrBetter();
    this.add(_tablePanel, BorderLayout.CENTER);    

    _typeComboBox.setEnabled(true);
    
    _SPGraphics.setLayout(_SPGraphicsLayout);
        _SPGraphics.setPreferredSize(new Dimension(568,160));

    _flowGraphicsPanel.setLayout(_flowGraphicsPanelLayout);
    this.add(_SPGraphics,BorderLayout.SOUTH);

    // Runs last so the header, selection listener and model listener are in place before
    // updateDisplay first fills the table.
    _initializeTable();
        
    }
    
    /**
     * Tests the newest threshold first. For example, cimom 7.32 fails the 7.33.0 test and passes
     * 7.31.0, giving the second id; anything below 7.31.0 falls through to the last id.
     */
    private String _getHelpFileIDBasedOnRelease() {
        String helpFileId = null;
        if (_arrayHelper.isCimomAtLeastVersion("7.33.0")) {
            helpFileId = "IOMSFP_INSTALL_VNX2_SELECT_IO_MODULES_HELP";
        }
        else if (_arrayHelper.isCimomAtLeastVersion("7.31.0")) {
            helpFileId = "IOMSFP_INSTALL_VNX_SELECT_IO_MODULES_HELP";
        }
        else {
            helpFileId = "IOMSFP_INSTALL_CLARIION_SELECT_IO_MODULES_HELP";
        }
        return helpFileId;

    }

    // select and shuffle modules page 
    private void _initializeTable() {
        // Any exception here is logged and the table stays without header or listeners.
        try {
            
            final String IO_MODULE_COLUMN_NAME   = _rscMgr.getString("FLEXPORTS_IOMODULE_ID");
            final String SPA_STATE_COLUMN_NAME   = _rscMgr.getString("FLEXPORTS_SPA_STATE");
            final String SPB_STATE_COLUMN_NAME   = _rscMgr.getString("FLEXPORTS_SPB_STATE");
            final String TYPE_COLUMN_NAME        = _rscMgr.getString("FLEXPORTS_IOMODULE_TYPE");
            // The order must match COLUMN_CHECKBOX (0) and COLUMN_TYPE (4); the empty first header
            // is the checkbox column.
            final String[] COLUMN_ARRAY          =  { "", // checkbox Column
                                                        IO_MODULE_COLUMN_NAME,
                                                        SPA_STATE_COLUMN_NAME,
                                                        SPB_STATE_COLUMN_NAME,
                                                        TYPE_COLUMN_NAME };
            
            _selectIOModulesTableModel.setHeader(COLUMN_ARRAY);
            _selectIOModulesTable.setModel(_selectIOModulesTableModel);
            // Single selection lets TableSelectionListener highlight the slots of exactly one row.
            _selectIOModulesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            TableSelectionListener listener = new TableSelectionListener();
            _selectIOModulesTable.getSelectionModel().addListSelectionListener(listener);
            
            _selectIOModulesTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            
            
            _selectIOModulesTable.setTableSortable();
            // Edits of the checkbox cells fire tableChanged on this page, which keeps Next and the
            // overlays current.
            _selectIOModulesTableModel.addTableModelListener(this);
            
            _selectIOModulesTable.setRowHeight(25);
            _selectIOModulesTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            _selectIOModulesTable.setRowMargin(3);
            _selectIOModulesTable.setShowHorizontalLines(true);
            _selectIOModulesTable.setShowVerticalLines(true);
            _selectIOModulesTable.setSurrendersFocusOnKeystroke(true);
            

        } catch (Exception e) {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to initialize the I/O modules table.", e);
        }
    }




    // select and shuffle modules page 
    void _populateTable() {

        // The counts are reset so each rebuild counts the modules present from zero;
        // _defaultSelectedRows likewise counts only this build's pre-checked rows.
        currentISCSIPorts     = 0;
        current10GISCSIPorts  = 0;
        currentFCoEPorts      = 0;
        currentSASPorts       = 0;
        currentFCPorts        = 0;
	// Determines the number of rows that have a checkbox that is checked.  Indicates the default selected rows.
        _defaultSelectedRows  = 0;

        // The subsystem wrapper is stored in the wizard data under "Subsystem Wrapper"; any
        // exception while reading its limits is logged by the outer catch below.
        JEV_ExpandableSubsystem expandableSub =
            (JEV_ExpandableSubsystem)((WizardData)getDataModel()).getWizardData("Subsystem Wrapper");
    
        try {
	       // The FC limit is read on every version, FCoE from cimom 7.30.10 and SAS (back-end)
	       // from 7.31.0.
	       maxFCPortsPerSP  = (int)expandableSub.MaxNumberOfFlexFibreChannelPortsPerSP();
        if(_arrayHelper.isCimomAtLeastVersion("7.30.10")) {
	       maxFCoEPortsPerSP = (int)expandableSub.MaxNumberOfFlexFCoEPortsPerSP();
        }
        
        if(_arrayHelper.isCimomAtLeastVersion("7.31.0")) {
               maxSASPortsPerSP = (int)expandableSub.MaxNumberOfFlexBackEndPortsPerSP();
        }

		if (isLibraOrBetter) {
                        // The inner catch leaves empty label and type arrays, so the combo and the
                        // type mapping in updateDataModel see no supported types instead of
                        // stopping the build.
                        try {
                           supportedLabels = expandableSub.SupportedSLICLabels(expandableSub.getNaviObject());
                           supportedTypes = expandableSub.SupportedSLICTypes(expandableSub.getNaviObject());
                        } catch (Exception ex) {
                                _coreLogger.exception(ex);
                                supportedLabels = new String[0];
                                supportedTypes = new long[0];
                        }
		}
        } catch (Exception ex) {
                _coreLogger.exception(ex);
        }

		// Either every supported SLIC label or the two fixed types become combo items.
		if (isLibraOrBetter) {
	            for ( int ii = 0; ii < supportedLabels.length; ii++ )
    	        _typeComboBox.addItem(supportedLabels[ii]);
		} else {
        	_typeComboBox.addItem(_rscMgr.getString("FLEXPORT_4G_FIBRE_IOMODULE_TYPE"));
        	_typeComboBox.addItem(_rscMgr.getString("FLEXPORT_1G_ISCSI_IOMODULE_TYPE"));
		}
        
        // Rows and editable flags are cleared so the row index i used below with setCellEditable
        // lines up with the rows added in this pass.
        _selectIOModulesTableModel.removeAllRows();
        _selectIOModulesTableModel.clearEditableStates();



        // Both config maps are required; without them only an error is logged and the table stays
        // empty, which updateDisplay then reports to the user.
        if (_SPACurrentConfigInfo != null && _SPBCurrentConfigInfo != null) {

            Object rowData[];
            JEV_IOModuleDevice spaModule = null;
            JEV_IOModuleDevice spbModule = null;
            int spaState = -1;
            int spaType  = -1;
            int spbState = -1;
            int spbType  = -1;
            int spaSLICType = -1;
            int spbSLICType = -1;
            boolean spbIsUninitialized = false;
            boolean spaIsUninitialized = false;
            
            // i counts rows actually added, while slot counts map entries; skipped slots add no
            // row, so the two differ.
            int i = 0;        // counter for selectedIOModulesTableModel
                 
            // The SPB map is read with the same key as the SPA map, so it must hold every slot the
            // SPA map holds.
            for (int slot = 0; slot < _SPACurrentConfigInfo.size(); slot ++) {
                IOModuleConfigInfo spaInfo = (IOModuleConfigInfo)_SPACurrentConfigInfo.get(Integer.toString(slot));
                spaModule = spaInfo._IOModule;
                IOModuleConfigInfo spbInfo = (IOModuleConfigInfo)_SPBCurrentConfigInfo.get(Integer.toString(slot));

                
                spbModule = spbInfo._IOModule;

                // Values are reset for every slot so a property read that throws leaves -1 instead
                // of the previous slot's values.
                spaState     = -1;
                spaType      = -1;
                spbState     = -1;
                spbType      = -1;
                spaSLICType  = -1;
                spbSLICType  = -1;

                spaIsUninitialized = false;
                spbIsUninitialized = false;

                // Set to true if the module states on the two SPs are not the same.
                boolean isSPEvenness = false;
                isSentry = _arrayHelper.isSentry();
                isScorpionOrBetter = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_arrayHelper.getSubsystemNaviObject(),"7.31.0"); 
                
                try {
                    // The SLIC class is read only from cimom 7.31.0 on; below that it stays 0, so
                    // every slot passes the class filter. Slots whose SPA class is 2 or 3 get no
                    // row and add no ports.
                    long spaSLICClass = 0; 
			if (isScorpionOrBetter) {
			    spaSLICClass = spaModule.SLICClass();  
			}
                        // slots with SLIC class 2 or 3 are not listed
                        if (spaSLICClass != 2L && spaSLICClass != 3L) {
                            try {
                                spaState = (int)spaModule.DeviceState();
                                spaType  = (int)spaModule.TransportType();
                                spbType  = (int)spbModule.TransportType();
                                spbState = (int)spbModule.DeviceState();

                                if (isLibraOrBetter) {
                                    spaSLICType = (int)spaModule.SLICType();
                                    spbSLICType = (int)spbModule.SLICType();
                                }

   	                     // A module with power status 2 and device state 3 is shown as
   	                     // uninitialized, which pre-checks its row and keeps it out of the port
   	                     // counts below.
   	                     if (spbModule.PowerStatus() == 2L && spbState == 3)
    	    	                 spbIsUninitialized = true;

       	             if (spaModule.PowerStatus() == 2L && spaState == 3)
           	                 spaIsUninitialized = true;

			     // Different states on SPA and SPB, as judged by isAsymmetricIOModule, also
			     // pre-check the row.
			     isSPEvenness = FlexportsArrayHelper.isAsymmetricIOModule(spaState, spbState);
			     
                    			// For a module with power status 1 whose transport type is not 1,
                    			// any flex port returned by EV_HasUnPersistedFlexPorts marks that
                    			// SP's module as uninitialized as well.
                    			JEV_FlexPort persistedFlexports[] = null;
                    			// powered modules with unpersisted flex ports count as uninitialized
                            	if(spbModule.PowerStatus() == 1L) {
                            	    if(spbType != 1){
                            	    	 persistedFlexports = spbModule.EV_HasUnPersistedFlexPorts(
                            	    	      new String[] {"IsPersisted"});
                            	    	 if (persistedFlexports != null && persistedFlexports.length > 0 ) {
                            	    	     spbIsUninitialized = true;
                            	    	 }
                            	    }            	                
                            	}

                            	if(spaModule.PowerStatus() == 1L) {
                            	    if(spaType != 1){
                            	    	 persistedFlexports = spaModule.EV_HasUnPersistedFlexPorts(
                            	    			  new String[] {"IsPersisted"});
                            	    	 if (persistedFlexports != null && persistedFlexports.length > 0 ) {
                            	    	     spaIsUninitialized = true;
                            	    	 }
                            	    }
                            	}
                    			
                    			
                            } catch (Exception ex) {
                                // After an exception the values read so far stay and the rest
                                // remain -1, so the slot can still be counted or listed.
                                _coreLogger.log(FxCoreLevel.ERROR,"Exception caught while trying to get IO Module DeviceState and TransportType.",ex);
                            }
                            
			    // Adds the ports of modules already in use, skipping uninitialized ones. Without
			    // SLIC support, transport type 2 adds 2 iSCSI ports. With it, SLIC type 2 adds 2;
			    // type 64 adds 4 iSCSI, 128 or 2048 adds 4 SAS, 32 adds 2 FCoE and 4 adds 4 FC.
			    // Each slot adds to at most one count.
			    if ( !isLibraOrBetter ) {

				if ((spaType == 2) && !spaIsUninitialized || 
					(spbType == 2) && !spbIsUninitialized) {
					    currentISCSIPorts += NUM_PORTS_iSCSI_MODULE;
				}

			    } else if ( spaSLICType == 2 && !spaIsUninitialized ||
					spbSLICType == 2 && !spbIsUninitialized ) {

				     currentISCSIPorts += NUM_PORTS_iSCSI_MODULE;

			    } else if ( ( spaSLICType != 1024 && spaSLICType != 8192 &&
					  spaSLICType != 8 && spaSLICType != 512 || spaIsUninitialized ) &&
					( spbSLICType != 1024 && spbSLICType != 8192 &&
					  spbSLICType != 8 && spbSLICType != 512 || spbIsUninitialized ) ) {

				if ( isScorpionOrBetter && spaSLICType == 64 && !spaIsUninitialized ||
					spbSLICType == 64 && !spbIsUninitialized ) {

					currentISCSIPorts += NUM_PORTS_iSCSI_4PORT_MODULE;

				} else if (isScorpionOrBetter && ( spaSLICType == 128 || spaSLICType == 2048 ) &&
							!spaIsUninitialized ||
                                                    ( spbSLICType == 128 || spbSLICType == 2048 ) &&
							!spbIsUninitialized ) {

					currentSASPorts    += NUM_PORTS_SAS_MODULE;

				} else if ( isScorpionOrBetter && spaSLICType == 32 && 
							!spaIsUninitialized ||
                                                     spbSLICType == 32 && 
							!spbIsUninitialized ) {

					currentFCoEPorts    += NUM_PORTS_FCOE_MODULE;

				} else if ( isScorpionOrBetter && spaSLICType == 4 &&
							!spaIsUninitialized ||
                                                     spbSLICType == 4 &&
							!spbIsUninitialized ) {

					currentFCPorts += NUM_PORTS_FIBRE_MODULE;

				}

			    } else {
				// Reached when an initialized side reports SLIC type 1024, 8192, 8 or 512; such a
				// slot adds 2 to the 10G iSCSI count.
				current10GISCSIPorts += NUM_PORTS_iSCSI_MODULE;
			    }


                        // A row is listed only when either SP's module has device state 1 or is
                        // uninitialized. Other slots may still have been counted above.
                        if((spaState == 1) 
                                    || (spbState == 1)
            	    	    || spaIsUninitialized
            	    	    || spbIsUninitialized)
                            {
                             // The row name is the resource text followed by the slot number, for
                             // example "<text> 3" for slot 3.
                             StringBuffer name = new StringBuffer(_rscMgr.getString("FLEXPORT_WIZARD_IOMODULE_NODE"));
                             name.append(" ");
                             name.append(Integer.toString(slot));
                            
                             String spaStateString = null;
                             String spbStateString = null;
            
           	                    // The uninitialized text takes priority; otherwise the graphics
           	                    // helper turns the numeric device state into text.
           	                    if(spaIsUninitialized)
               	                    spaStateString = _rscMgr.getString("FLEXPORTS_UNINITIALIZED");
                                    
               	                if(spbIsUninitialized)
               	                    spbStateString = _rscMgr.getString("FLEXPORTS_UNINITIALIZED");

	            	    	    if(spaStateString == null)
                                 spaStateString = _graphicsHelper._getDeviceStateAsString(spaState);
                               
                              if(spbStateString == null)
                                 spbStateString = _graphicsHelper._getDeviceStateAsString(spbState);
                             
                              String typeString = null;
                          
			     // Without SLIC support the type is the fibre text unless either side has
			     // transport type 2, which gives the iSCSI text. With SLIC support the first
			     // supported label is the default, replaced by SPA's SLIC label when SPA's SLIC
			     // type is set (not -1, 0 or Integer.MIN_VALUE), otherwise by SPB's under the same
			     // test.
			     if (!isLibraOrBetter) {
				    typeString = _rscMgr.getString("FLEXPORT_4G_FIBRE_IOMODULE_TYPE");
				    if (spaType == 2 || spbType == 2) {
					    typeString = _rscMgr.getString("FLEXPORT_1G_ISCSI_IOMODULE_TYPE");
				    }	    
			     } else {
			     	
	                      	if (supportedLabels.length > 0)
	                      	    typeString = supportedLabels[0];
				   if ( spaSLICType != -1 && spaSLICType != 0 &&
					spaSLICType != Integer.MIN_VALUE) {
						try {
							typeString = spaModule.SLICLabel();
						} catch (Exception e) { 
        	      			   	      _coreLogger.exception(e);
						}
	                        } else if ( spbSLICType != -1 && spbSLICType != 0 &&
					spbSLICType != Integer.MIN_VALUE) {
						try {
							typeString = spbModule.SLICLabel();
						} catch (Exception e) {
        	      			   	      _coreLogger.exception(e);
						}
                	            }
			   	}

                              // Uninitialized or asymmetric modules start checked and are counted
                              // in _defaultSelectedRows, which _gotoHardwareInstallPage compares
                              // with the final number of checked rows.
                              Boolean checkboxValue = Boolean.FALSE;
                              
                              if(spaIsUninitialized || spbIsUninitialized || isSPEvenness)
                              {
                                  checkboxValue = Boolean.TRUE;
				  _defaultSelectedRows++;
                              }
                              
                              rowData = new Object[] { checkboxValue, 
                                                                name.toString(),
                                           spaStateString,
                                           spbStateString,
                                           typeString };
                               
                              try {
                                   // The slot id the module reports becomes the row's item data.
                                   // If reading or parsing it throws, the error is logged and no
                                   // row is added for this slot.
                                   long moduleSlot = Long.parseLong(spaModule.SPSlotIDAsString(_arrayHelper.getNumberOfIOModules()));
                                   _selectIOModulesTableModel.addRow(rowData, (int)moduleSlot);
                              } catch (Exception e) {
                                  _coreLogger.log(FxCoreLevel.ERROR,"Exception caught while getting the I/O Module slot.",e);
                              }



                                // neither SP reports a known transport type
                              if((spaType != 1 
                                      && spaType != 2 
                                              && spaType != 4
                                              && spaType != 3)
                             && (spbType != 1 
                                   && spbType != 2
                                           && spbType != 4
                                           && spbType != 3)) {                                        
                                  // The type cell can be edited only when neither SP reports
                                  // transport type 1, 2, 3 or 4.
                                  _selectIOModulesTableModel.setCellEditable(i,COLUMN_TYPE);
                                }
                              
                              if(checkboxValue.equals(Boolean.TRUE))
                                _nav.setNextEnabled(true);
                              else {
			          // Pre-checked rows enable Next and keep a non-editable checkbox, so they
			          // cannot be unchecked. Other rows get an editable checkbox, and their type
			          // is replaced by the placeholder text, which _shouldNextBeEnabled treats as
			          // no type chosen.
			          _selectIOModulesTableModel.setCellEditable(i,COLUMN_CHECKBOX);
				  String typeInitString = _rscMgr.getString("FLEXPORTS_IOMODULE_INIT_TYPE");

	 		          _selectIOModulesTableModel.setValueAt(typeInitString,i, COLUMN_TYPE);
                              }	
                              i = i+1; 
                           }
                        }
                } catch (Exception ex) {
                    _coreLogger.log(FxCoreLevel.ERROR,"Exception caught while reading the I/O Module properties.",ex);
                }
            }

            
            
        // The type column gets a combo editor that selects the item equal to the cell value, and a
        // renderer that shows just that value.
        TableColumn typeColumn = _selectIOModulesTable.getColumnModel().getColumn(COLUMN_TYPE);
        typeColumn.setCellEditor(new JNfxComboBoxCellEditor(_typeComboBox) {
             
                public Component getTableCellEditorComponent(JTable table,
                                                             Object value,
                                                             boolean isSelected,
                                                             int row,
                                                             int column)
                {
                    // Select the item that equals the value by its index.
		    JComboBox comboBox = (JComboBox)super.getTableCellEditorComponent(
                    						table,
                                                value,
                                                isSelected,
                                                row,
                                                column);
                                                
                    // The combo's selection before the search is kept only for the debug messages.
                    Object origSelectedItem = comboBox.getSelectedItem();
                    int   origSelectedIndex = comboBox.getSelectedIndex();
                    
                    boolean foundItem = false;
                    for ( int itemIndex = 0; itemIndex < comboBox.getItemCount(); itemIndex ++ )
                    {
                        if ( comboBox.getItemAt(itemIndex).equals(value) )
                        {
                            comboBox.setSelectedIndex(itemIndex);
                            _coreLogger.debug("For combo box in ("
                                  + row
                                  + ","
                                  + column
                                  + "), set the selected item from <"
                                  + origSelectedItem
                                  + ">("
                                  + origSelectedIndex
                                  + ") to <"
                                  + comboBox.getItemAt(itemIndex)
                                  + ">("
                                  + itemIndex
                                  + "), the original value to set is "
                                  + value);
                            foundItem = true;
                            break;
                        }
                    }

                    // If no item equals the value, the selection is cleared (index -1) so a
                    // selection left from another row is not shown.
                    if ( !foundItem )
                    {
                        // could not find the value in the item list, so clear the selection
                        comboBox.setSelectedIndex(-1);
                        _coreLogger.debug("For the combo box in ("
                              + row
                              + ","
                              + column
                              + "), cannot find the value in the item list. Set the selected item from <"
                              + origSelectedItem
                              + ">("
                              + origSelectedIndex
                              + ") to <"
                              + comboBox.getSelectedItem()
                              + ">("
                              + comboBox.getSelectedIndex()
                              + "), the original value to set is "
                              + value);
                    }
                    // The returned combo is the shared _typeComboBox, so its selection changes on
                    // each edit of any row.
                    return comboBox;
                }
            });
       
     // The renderer shows the cell text directly, so a row shows its type even when the combo
     // holds no matching item.
     typeColumn.setCellRenderer(new TableCellComboBoxRenderer());
        } else {
            _coreLogger.log(FxCoreLevel.ERROR,"Cannot populate the I/O Modules table.");
            
        }
    }

        /**
         * Rebuilds only when moving forward, with an empty table and no earlier invalid input;
         * otherwise rows and graphics stay as they were. In every case the Next button is set
         * again at the end.
         */
        public void updateDisplay()
    {
        // The navigator is fetched on the first display; tableChanged skips its Next update while
        // it is still null.
        if (_nav == null)
            _nav = this.getDataModel().getWizardNavigator();

        if (isDirectionForward() && (_selectIOModulesTableModel.getRowCount() == 0) & (_isInvalidInput == false)) {

                FlexportsWizardsData w =((FlexportsWizardsData)getDataModel());

	    	// When no subsystem type is stored, the previous value (0 at first) stays in use.
	    	Long subsystemType = (Long)w.getWizardData("Subsystem Type");
                if (subsystemType != null)
                    _subsystemType        =    subsystemType.longValue();
		_SPACurrentConfigInfo = (HashMap)w.getWizardData("SPA Current Config");
		_SPBCurrentConfigInfo = (HashMap)w.getWizardData("SPB Current Config");

		_arrayHelper = w.getFlexportsArrayHelper();

		_graphicsHelper = _arrayHelper.getGraphicsHelper();

	      // Widths are 8%, 20%, 20%, 20% and 32% of the scroll pane's current width; for 568 px
	      // this gives 45, 113, 113, 113 and 181 px after truncation.
	      if (!_columnsSized) {
                int scrollPaneWidth = _IOModuleScrollPane.getWidth();

	         int column1Width = (int)(scrollPaneWidth*.08);           // checkbox
                int column2Width = (int)(scrollPaneWidth*.2);             // module name
                int column3Width = (int)(scrollPaneWidth*.2);             // SPA state
                int column4Width = (int)(scrollPaneWidth*.2);             // SPB state
                int column5Width = (int)(scrollPaneWidth*.32);             // type

                _selectIOModulesTable.setColWidth(0,column1Width);
                _selectIOModulesTable.setColWidth(1, column2Width);
                _selectIOModulesTable.setColWidth(2, column3Width);
                _selectIOModulesTable.setColWidth(3, column4Width);
                _selectIOModulesTable.setColWidth(4, column5Width);
		_columnsSized = true;
            }

                // The sortable column is set to -1 before filling and to column 1 (the module
                // name) once rows exist.
                _selectIOModulesTableModel.setSortableColumn( -1, true);
          

            // The highlight, the label list and the previous checked rows are cleared so nothing
            // from an earlier build carries over.
            _previousSelectedLocation = -1; 
            _slotArrayList.clear();
            previousCheckedRows = null;

            _populateTable();
                     
            // With no rows, an error box is shown, Back and Next are disabled and only Cancel
            // stays, and the graphics are not built, so _slotArrayList stays empty.
            if (_selectIOModulesTableModel.getRowCount() <= 0) 
            {
                _coreLogger.log(FxCoreLevel.ERROR, "Could not find any empty I/O Module Slots or preinstalled i/o modules");
                FlexportsWizardsData wizard =((FlexportsWizardsData)getDataModel());
                JNfxMessageBox.showErrorMessage( _rscMgr.getString("FLEXPORTS_NO_MODULES_FOUND_ERROR"),  wizard.getWizardTitle());
                _nav.setBackEnabled(false);
                _nav.setNextEnabled(false);
                _nav.setCancelEnabled(true);

                return;
            }
            else
            {
                _selectIOModulesTableModel.setSortableColumn(COLUMN_CHECKBOX + 1, true);
                // The first checked row is selected, or row 0 when none is checked. The list is
                // still empty here, so the listener skips the highlight, and
                // _setupArrayListOfIcons applies it later from the selected row.
                Integer selectedIOModules[] = _selectIOModulesTable.getRowsWithValue(COLUMN_CHECKBOX, Boolean.TRUE);
                
                // With no checked rows, select the first row so that a row is always selected.
                if (selectedIOModules.length == 0)
                {
                  _selectIOModulesTable.setRowSelectionInterval(0,0);
                }
                else
                {
                    // Otherwise select the first checked row
                   int row = selectedIOModules[0].intValue();
                   _selectIOModulesTable.setRowSelectionInterval(row,row);
                }
            }
           
           // Initialize the icons in the graphics panel

        ArrayList spbIconList = new ArrayList();
        // The two icon lists are replaced below by the lists the graphics helper returns.
        ArrayList spaIconList = new ArrayList();
        
        // Types 915 and 923 are tested before isSentry. Types 915, 923 and 922 also get
        // management-module icons; any other type that is not Sentry gets the three Dreadnought
        // strip labels.
        if ( _subsystemType == 915L || _subsystemType == 923L) {

                ImageIcon mahicon      = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MGMT_MODULE");
                _mgmtSlotB.setIcon(mahicon);
                _mgmtSlotB.setBorder(_lightGrayBorder);
                _mgmtSlotA.setIcon(mahicon);
                _mgmtSlotA.setBorder(_lightGrayBorder);
    
                ImageIcon slotIconA = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_SLOTS_A_LABEL");
                ImageIcon slotIconB = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_SLOTS_B_LABEL");
                _SPSlotStripA.setIcon(slotIconA);
                _SPSlotStripA.setBorder(_grayBorder);
                _SPSlotStripB.setIcon(slotIconB);
                _SPSlotStripB.setBorder(_grayBorder);

        } else if ( isSentry) {

                ImageIcon slotIconA = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_SLOTA_LABEL_HELLCAT");
                ImageIcon slotIconB = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_SLOTB_LABEL_HELLCAT");
                _SPSlotStripA.setIcon(slotIconA);
                _SPSlotStripA.setBorder(_grayBorder);
                _SPSlotStripB.setIcon(slotIconB);
                _SPSlotStripB.setBorder(_grayBorder);

        } else if ( _subsystemType == 922L ) {

                // Megatron management modules and slot labels for SPB and SPA.
                ImageIcon mahicon      = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MGMT_MODULE");
                _mgmtSlotB.setIcon(mahicon);
                _mgmtSlotB.setBorder(_lightGrayBorder);
                _mgmtSlotA.setIcon(mahicon);
                _mgmtSlotA.setBorder(_lightGrayBorder);
    
                ImageIcon megatronIconA = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MEGATRON_A_LABEL");
                ImageIcon megatronIconB = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MEGATRON_B_LABEL");
                _SPSlotStripA.setIcon(megatronIconA);
                _SPSlotStripA.setBorder(_grayBorder);
                _SPSlotStripB.setIcon(megatronIconB);
                _SPSlotStripB.setBorder(_grayBorder);

        } else {
                   // Setup the Dreadnought SPS slots:
                ImageIcon dreadIcon1 = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_DREADNOUGHT_SLOTS_LABEL1");
                ImageIcon dreadIcon2 = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_DREADNOUGHT_SLOTS_LABEL2");
                ImageIcon dreadIcon3 = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_DREADNOUGHT_SLOTS_LABEL3");
                _dreadnoughtSPSlotLabel1.setIcon(dreadIcon1);
                _dreadnoughtSPSlotLabel1.setBorder(_grayBorder);
                _dreadnoughtSPSlotLabel2.setIcon(dreadIcon2);
                _dreadnoughtSPSlotLabel2.setBorder(_grayBorder);
                _dreadnoughtSPSlotLabel3.setIcon(dreadIcon3);
                _dreadnoughtSPSlotLabel3.setBorder(_grayBorder);


        }


        // SPB (2L) is set up before SPA (1L) because _setupArrayListOfIcons adds the SPB labels to
        // the list first.
        spbIconList = _graphicsHelper.setupSPGraphics(_SPBCurrentConfigInfo,2L, _subsystemType);
        spaIconList = _graphicsHelper.setupSPGraphics(_SPACurrentConfigInfo,1L, _subsystemType);

           _setupArrayListOfIcons(spbIconList,spaIconList);

   	     // The layout chosen here must match the label mapping used in _setupArrayListOfIcons for
   	     // the same subsystem type.
   	     if (_subsystemType == 915L || _subsystemType == 923L)
            _setupTridentIroncladGraphics();
       	     else if(_subsystemType == 922L) 
           	 _setupMegatronGraphics();
       	     else if (isSentry)
                _setupHellcatLightningGraphics();
       	     else
                _setupDreadnoughtGraphics();
  
                 } 
        // Runs on every display, including a return from a later page, so Next reflects the rows
        // checked now.
        _nav.setNextEnabled(_shouldNextBeEnabled());
    }
    
    // Grid of 5 slots per SP plus the management module
    public void  _setupTridentIroncladGraphics() {
        
        // SPB gets the management label, a 1×5 grid of list entries 0 to 4 and its slot strip; SPA
        // then takes entries 5 to 9.
        _SPBGraphicLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE"));
    _SPBGridPanel.setLayout(_SPBGridPanelLayout);
    _SPBGridPanelLayout.setRows(NUM_ROWS_TRIDENT_IRONCLAD);
        _SPBGridPanelLayout.setColumns(NUM_COLS_TRIDENT_IRONCLAD);

    _SPBFlowPanel.setPreferredSize(new Dimension(266,124));
    _SPBFlowPanel.setLayout(_SPBFlowPanelLayout);
    _SPBFlowPanel.setBackground(Color.LIGHT_GRAY);
    _SPBFlowPanel.setBorder(_blackBorder);
    
       // The list must hold both SPs' ten labels; if it is shorter, SPB's management label and
       // slots are left out and an error is logged.
       if(_slotArrayList.size() >= MAX_TRIDENT_IRONCLAD_IOMODULES*2) {
           _SPBFlowPanel.add(_mgmtSlotB);
           for (int i = 0; i < MAX_TRIDENT_IRONCLAD_IOMODULES; i++) 
            _SPBGridPanel.add((JLabel)_slotArrayList.get(i));
    } else {
               _coreLogger.log(FxCoreLevel.ERROR,"Invalid I/O module information returned.");
       }



    _SPBFlowPanel.add(_SPBGridPanel);
    _SPBFlowPanel.add(_SPSlotStripB);
    _SPBPanel.setLayout(_SPBPanelLayout);
    _SPBPanel.add(_SPBFlowPanel,BorderLayout.CENTER);
    _SPBPanel.add(_SPBGraphicLabel,BorderLayout.NORTH);
    _flowGraphicsPanel.add(_SPBPanel);
    
    _SPGraphicLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE"));
    _SPAGridPanel.setLayout(_SPAGridPanelLayout);
    _SPAGridPanelLayout.setRows(NUM_ROWS_TRIDENT_IRONCLAD);
        _SPAGridPanelLayout.setColumns(NUM_COLS_TRIDENT_IRONCLAD);

    _SPAFlowPanel.setPreferredSize(new Dimension(266,128));
    _SPAFlowPanel.setLayout(_SPAFlowPanelLayout);
    _SPAFlowPanel.setBackground(Color.LIGHT_GRAY);
    _SPAFlowPanel.setBorder(_blackBorder);

    _SPAFlowPanel.add(_mgmtSlotA);
    // The SPA entries follow SPB's five in _slotArrayList, as _setupArrayListOfIcons adds them.
    for (int i = 5; i < MAX_TRIDENT_IRONCLAD_IOMODULES*2; i++) 
            _SPAGridPanel.add((JLabel)_slotArrayList.get(i));
    _SPAFlowPanel.add(_SPAGridPanel);
    
     _SPAFlowPanel.add(_SPSlotStripA);
    _SPAPanel.setLayout(_SPAPanelLayout);
    _SPAPanel.add(_SPAFlowPanel,BorderLayout.CENTER);

    _SPAPanel.add(_SPGraphicLabel,BorderLayout.NORTH);
    _flowGraphicsPanel.add(_SPAPanel);
        _SPGraphics.setPreferredSize(new Dimension(536,160));
    _SPGraphics.add(_flowGraphicsPanel,BorderLayout.CENTER);
    
    }

    // Grid of the management module plus 11 slots per SP (MEGATRON)
    private void _setupMegatronGraphics()
    {

        // The management label goes inside the 1×12 grid here, before the eleven slot labels of
        // each SP.
        _SPBGraphicLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE"));
    _SPBGridPanel.setLayout(_SPBGridPanelLayout);
    _SPBGridPanelLayout.setRows(NUM_ROWS_MEGATRON);
        _SPBGridPanelLayout.setColumns(NUM_COLS_MEGATRON);

    _SPBFlowPanel.setPreferredSize(new Dimension(500,120));
    _SPBFlowPanel.setLayout(_SPBFlowPanelLayout);
    _SPBFlowPanel.setBackground(Color.LIGHT_GRAY);
    _SPBFlowPanel.setBorder(_blackBorder);
    
           // Fewer than 22 labels leaves SPB's grid without its management label and slots, and an
           // error is logged.
           if(_slotArrayList.size() >= MAX_IOMODULES) {
           _SPBGridPanel.add(_mgmtSlotB);
           for (int i = 0; i < NUM_IOMODULE_MEGATRON; i++) 
            _SPBGridPanel.add((JLabel)_slotArrayList.get(i));
    } else {
               _coreLogger.log(FxCoreLevel.ERROR,"Invalid I/O module information returned.");
       }



    _SPBFlowPanel.add(_SPBGridPanel);
    _SPBFlowPanel.add(_SPSlotStripB);
    _SPBPanel.setLayout(_SPBPanelLayout);
    _SPBPanel.add(_SPBFlowPanel,BorderLayout.CENTER);
    _SPBPanel.add(_SPBGraphicLabel,BorderLayout.NORTH);
    _flowGraphicsPanel.add(_SPBPanel);
    
    _SPGraphicLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE"));
    _SPAGridPanel.setLayout(_SPAGridPanelLayout);
    _SPAGridPanelLayout.setRows(NUM_ROWS_MEGATRON);
        _SPAGridPanelLayout.setColumns(NUM_COLS_MEGATRON);

    _SPAFlowPanel.setPreferredSize(new Dimension(500,120));
    _SPAFlowPanel.setLayout(_SPAFlowPanelLayout);
    _SPAFlowPanel.setBackground(Color.LIGHT_GRAY);
    _SPAFlowPanel.setBorder(_blackBorder);

    _SPAGridPanel.add(_mgmtSlotA);
    // SPA uses list entries 11 to 21, the ones _setupArrayListOfIcons filled from _SPSlots[i +
    // 11].
    for (int i = NUM_IOMODULE_MEGATRON; i < MAX_IOMODULES; i++) 
            _SPAGridPanel.add((JLabel)_slotArrayList.get(i));
    _SPAFlowPanel.add(_SPAGridPanel);
    
     _SPAFlowPanel.add(_SPSlotStripA);
    _SPAPanel.setLayout(_SPAPanelLayout);
    _SPAPanel.add(_SPAFlowPanel,BorderLayout.CENTER);
    _SPAPanel.add(_SPGraphicLabel,BorderLayout.NORTH);
    _flowGraphicsPanel.add(_SPAPanel);
        _SPGraphics.setPreferredSize(new Dimension(836,290));
    _SPGraphics.add(_flowGraphicsPanel,BorderLayout.CENTER);

    }

    // Box layout with 2 slots per SP (HELLCAT/Lightning)
     public void _setupHellcatLightningGraphics()
    {
    // Each SP gets a 1×2 grid: SPB from list entries 0 and 1, SPA from 2 and 3, with the title
    // above it in a vertical BoxLayout.
    _SPBGraphicLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE"));

    _ioModulesPanelB.setLayout(_ioModulesPanelBLayout);
    _ioModulesPanelBLayout.setRows(NUM_ROWS_SENTRY);
    _ioModulesPanelBLayout.setColumns(NUM_COLUMNS_SENTRY);

    _SPBFlowPanel.setPreferredSize(new Dimension(150,124));
    _SPBFlowPanel.setLayout(_SPBFlowPanelLayout);
    _SPBFlowPanel.setBackground(Color.LIGHT_GRAY);
    _SPBFlowPanel.setBorder(_blackBorder);
    
       // No size check is made here, so the list must already hold at least four labels.
       for (int i = 0; i < MAX_SENTRY_IOMODULES; i++) 
        _ioModulesPanelB.add((JLabel)_slotArrayList.get(i));

    _SPBFlowPanel.add(_ioModulesPanelB);
    _SPBFlowPanel.add(_SPSlotStripB);

    _SPBPanel.setPreferredSize(new Dimension(100,125));
    _SPBPanel.setLayout(new BoxLayout(_SPBPanel,BoxLayout.Y_AXIS));
    _SPBGraphicLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    _SPBPanel.add(_SPBGraphicLabel);
    _SPBFlowPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
    _SPBPanel.add(_SPBFlowPanel);
    
    _flowGraphicsPanel.setPreferredSize(new Dimension(200,135));
    _flowGraphicsPanel.add(_SPBPanel);

    
    _SPGraphicLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE"));

    _ioModulesPanelA.setLayout(_ioModulesPanelALayout);
    _ioModulesPanelALayout.setRows(NUM_ROWS_SENTRY);
    _ioModulesPanelALayout.setColumns(NUM_COLUMNS_SENTRY);


    _SPAFlowPanel.setPreferredSize(new Dimension(100,125));
    _SPAFlowPanel.setLayout(_SPBFlowPanelLayout);
    _SPAFlowPanel.setBackground(Color.LIGHT_GRAY);
    _SPAFlowPanel.setBorder(_blackBorder);

    // SPA's labels are the list entries after SPB's two.
    for (int i = MAX_SENTRY_IOMODULES; i < (MAX_SENTRY_IOMODULES*2); i++) 
            _ioModulesPanelA.add((JLabel)_slotArrayList.get(i));
        
    _SPAFlowPanel.add(_ioModulesPanelA);
    _SPAFlowPanel.add(_SPSlotStripA);

    _SPAPanel.setPreferredSize(new Dimension(100,125));
    _SPAPanel.setLayout(new BoxLayout(_SPAPanel,BoxLayout.Y_AXIS));  
    _SPGraphicLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    _SPAPanel.add(_SPGraphicLabel);
    _SPAFlowPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
    _SPAPanel.add(_SPAFlowPanel);
    _flowGraphicsPanel.add(_SPAPanel);

    _SPGraphics.setPreferredSize(new Dimension(240,135));
    _SPGraphics.add(_flowGraphicsPanel,BorderLayout.CENTER);
    
    }
    // Box layout with a row of 4 slots per SP and a row of the remaining slots (DREADNOUGHT)
    public void _setupDreadnoughtGraphics()
    {
        // _flowGraphicsPanel stacks vertically: strip label 1, the SPB row, strip label 2, the SPA
        // row, strip label 3 and the carrier row.
        _flowGraphicsPanel.setBackground(Color.LIGHT_GRAY);
        _flowGraphicsPanel.setPreferredSize(new Dimension(250,166));
        _SPGraphics.setPreferredSize(new Dimension(250,166));
        
        BoxLayout flowGraphicsPanelLayout = new BoxLayout(_flowGraphicsPanel,BoxLayout.Y_AXIS);
        _flowGraphicsPanel.setLayout(flowGraphicsPanelLayout);
        _flowGraphicsPanel.setBorder(_blackBorder);
        
        _SPBGridPanel.setLayout(new BoxLayout(_SPBGridPanel,BoxLayout.X_AXIS));
        
        // Twelve entries are required (SPA start 6 + 4 columns + 2 carrier entries); with fewer,
        // the SPB row stays empty and an error is logged.
        if(_slotArrayList.size() >= ARRAYLIST_DREADNOUGHT_SPA_INDEX + NUM_COLS_DREADNOUGHT + 2) 
        {
            for (int i = 0; i < NUM_COLS_DREADNOUGHT; i++) 
                _SPBGridPanel.add((JLabel)_slotArrayList.get(ARRAYLIST_DREADNOUGHT_SPB_INDEX + i));
        } else {
            _coreLogger.error("_slotArrayList("+_slotArrayList+") is smaller than MAX_IOMODULES("+MAX_IOMODULES+")");
        }
        _dreadnoughtSPSlotLabel1.setAlignmentX(Component.CENTER_ALIGNMENT);
        _dreadnoughtSPSlotLabel1.setBorder(_emptyBorder);
        _flowGraphicsPanel.add(_dreadnoughtSPSlotLabel1);
        _SPBGridPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
        _flowGraphicsPanel.add(_SPBGridPanel);
        
        _SPAGridPanel.setLayout(new BoxLayout(_SPAGridPanel,BoxLayout.X_AXIS));
        _SPAGridPanelLayout.setRows(NUM_ROWS_DREADNOUGHT);
        _SPAGridPanelLayout.setColumns(NUM_COLS_DREADNOUGHT);      

        // SPA's four-slot row uses list entries 6 to 9.
        for (int i = ARRAYLIST_DREADNOUGHT_SPA_INDEX; i < (ARRAYLIST_DREADNOUGHT_SPA_INDEX + NUM_COLS_DREADNOUGHT); i++) 
            _SPAGridPanel.add((JLabel)_slotArrayList.get(i));
        
        _dreadnoughtSPSlotLabel2.setAlignmentX(Component.CENTER_ALIGNMENT);
        _dreadnoughtSPSlotLabel2.setBorder(_emptyBorder);
        _flowGraphicsPanel.add(_dreadnoughtSPSlotLabel2);
        _SPAGridPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
        _flowGraphicsPanel.add(_SPAGridPanel);


		  
        _carrierGridPanel.setLayout(new BoxLayout(_carrierGridPanel,BoxLayout.X_AXIS));
        _carrierGridPanelLayout.setRows(NUM_ROWS_DREADNOUGHT);
        _carrierGridPanelLayout.setColumns(NUM_COLS_DREADNOUGHT);  

	// The carrier row takes the two entries after each SP's four, list entries 4 and 5, then 10
	// and 11.
	int index = ARRAYLIST_DREADNOUGHT_SPB_INDEX + NUM_COLS_DREADNOUGHT;
	_carrierGridPanel.add((JLabel)_slotArrayList.get(index));
	_carrierGridPanel.add((JLabel)_slotArrayList.get(index + 1));

	index = ARRAYLIST_DREADNOUGHT_SPA_INDEX + NUM_COLS_DREADNOUGHT;
	_carrierGridPanel.add((JLabel)_slotArrayList.get(index));
	_carrierGridPanel.add((JLabel)_slotArrayList.get(index + 1));

        _dreadnoughtSPSlotLabel3.setAlignmentX(Component.CENTER_ALIGNMENT);
        _dreadnoughtSPSlotLabel3.setBorder(_emptyBorder);
        _flowGraphicsPanel.add(_dreadnoughtSPSlotLabel3);

        _carrierGridPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
        _flowGraphicsPanel.add(_carrierGridPanel);
			    
        // The stacked panel is placed at NORTH of the graphics panel, not in the center as in the
        // other layouts.
        _SPGraphics.add(_flowGraphicsPanel,BorderLayout.NORTH);
    
    }

    /**
     * Gives every slot label and both management labels the light gray border, removing any blue
     * highlight before a rebuild.
     */
    public void _setupBorderOnLabels() 
    {
        for (int i = 0; i < _SPSlots.length; i++)
            _SPSlots[i].setBorder(_lightGrayBorder);

    _mgmtSlotA.setBorder(_lightGrayBorder);
    _mgmtSlotB.setBorder(_lightGrayBorder);      
        
    }
    
    /**
     * Fills _slotArrayList from the two icon lists, then applies the selected-row highlight and
     * the checkbox overlays again. List order is the order of adds, so for Dreadnought the SPB
     * icons go to labels 0, 1, 2, 3, 8, 9 (list entries 0 to 5) and the SPA icons to labels 4, 5,
     * 6, 7, 10, 11 (entries 6 to 11).
     */
    public void _setupArrayListOfIcons(ArrayList spbIconList, ArrayList spaIconList)
    {
          _slotArrayList.clear();
           _setupBorderOnLabels();
           
           // The selected row and the checked rows are read before the labels get fresh icons, so
           // both can be drawn again on the new icons afterwards.
           int selectedRow = _selectIOModulesTable.getSelectedRow();
        Integer[] selectedRows =
            _selectIOModulesTable.getRowsWithValue(COLUMN_CHECKBOX, Boolean.TRUE);

           
           if (spbIconList != null && spbIconList.size() > 0) {

                // For 922 the icon index is the label index. For other types icons 0 to 3 use
                // labels 0 to 3, and icons 4 and 5 use labels 4 and 5 for 915/923 or labels 8 and
                // 9 otherwise; further icons are ignored.
                for (int i = 0; i < spbIconList.size(); i++) {
                  if ( _subsystemType == 922L ) {
                     _SPSlots[i].setIcon((Icon)spbIconList.get(i));
                    _slotArrayList.add(_SPSlots[i]);
                  } else {

                    if(i == 0) {            
                                  _SPSlots[0].setIcon((Icon)spbIconList.get(i));
                                  _slotArrayList.add(_SPSlots[0]);
                        }

                    if(i == 1) {
                               _SPSlots[1].setIcon((Icon)spbIconList.get(i));
                               _slotArrayList.add(_SPSlots[1]);
                    }

                    if(i == 2) {
                               _SPSlots[2].setIcon((Icon)spbIconList.get(i));
                                  _slotArrayList.add(_SPSlots[2]);
                    }

                    if(i == 3) {
                                  _SPSlots[3].setIcon((Icon)spbIconList.get(i));
                                  _slotArrayList.add(_SPSlots[3]);
                    }

                    if(i == 4) {
		      if ( _subsystemType == 915L || _subsystemType == 923L) {
                                  _SPSlots[4].setIcon((Icon)spbIconList.get(i));
                                  _slotArrayList.add(_SPSlots[4]);
			}
                        else {
                                  _SPSlots[8].setIcon((Icon)spbIconList.get(i));
                                  _slotArrayList.add(_SPSlots[8]);
	              }
                    }

	            if(i == 5) {
        	      if ( _subsystemType == 915L || _subsystemType == 923L) {
                          _SPSlots[5].setIcon((Icon)spbIconList.get(i));
                          _slotArrayList.add(_SPSlots[5]);
                      }
                      else
                       {
                          _SPSlots[9].setIcon((Icon)spbIconList.get(i));
                          _slotArrayList.add(_SPSlots[9]);
		       }
                    }
                  }
               } 

           // For 922 SPA icon i uses label i + 11. Otherwise icons 0 and 1 use labels 6, 7
           // (915/923), 2, 3 (Sentry) or 4, 5; icons 2 and 3 use 8, 9 (915/923) or 6, 7; icons 4
           // and 5 use 10 and 11.
           if (spaIconList != null && spaIconList.size() > 0) {
                 for (int i = 0; i < spaIconList.size(); i++) {

                  if ( _subsystemType == 922L ) {
                    _SPSlots[i + NUM_IOMODULE_MEGATRON].setIcon((Icon)spaIconList.get(i));
                    _slotArrayList.add(_SPSlots[i + NUM_IOMODULE_MEGATRON]);
                  } else {
                    if (i == 0) {
		      if ( _subsystemType == 915L || _subsystemType == 923L) {
	                   _SPSlots[6].setIcon((Icon)spaIconList.get(i));
        	           _slotArrayList.add(_SPSlots[6]);
		       } else if (isSentry) {
	                   _SPSlots[2].setIcon((Icon)spaIconList.get(i));
        	           _slotArrayList.add(_SPSlots[2]);
		       } else {
                           _SPSlots[4].setIcon((Icon)spaIconList.get(i));
                           _slotArrayList.add(_SPSlots[4]);
		       }
                    }
                    if (i == 1) {
		      if ( _subsystemType == 915L || _subsystemType == 923L) {
                        _SPSlots[7].setIcon((Icon)spaIconList.get(i));
                        _slotArrayList.add(_SPSlots[7]);
                       } else if (isSentry){
                           _SPSlots[3].setIcon((Icon)spaIconList.get(i));
                           _slotArrayList.add(_SPSlots[3]);
                       } else {
                           _SPSlots[5].setIcon((Icon)spaIconList.get(i));
                           _slotArrayList.add(_SPSlots[5]);
		       }

                    }
                    if (i == 2) {
		      if ( _subsystemType == 915L || _subsystemType == 923L) {
                           _SPSlots[8].setIcon((Icon)spaIconList.get(i));
                           _slotArrayList.add(_SPSlots[8]);
                      } 
		      else {
                           _SPSlots[6].setIcon((Icon)spaIconList.get(i));
                           _slotArrayList.add(_SPSlots[6]);
		      }


                    }

                    if (i == 3) {
		      if ( _subsystemType == 915L || _subsystemType == 923L) {
                           _SPSlots[9].setIcon((Icon)spaIconList.get(i));
                           _slotArrayList.add(_SPSlots[9]);
                       } 
		      else {
                           _SPSlots[7].setIcon((Icon)spaIconList.get(i));
                           _slotArrayList.add(_SPSlots[7]);
		      }

                    }
                     if (i == 4) {
                           _SPSlots[10].setIcon((Icon)spaIconList.get(i));
                           _slotArrayList.add(_SPSlots[10]);
                    }
                     if (i == 5) {
                           _SPSlots[11].setIcon((Icon)spaIconList.get(i));
                           _slotArrayList.add(_SPSlots[11]);
                    }

                }
               } 
           }
                  
                // Update the border of the selected row in the selectIOModulesTable.
               _updateSlotArrayListForGraphics(selectedRow);
               
                 // Before this loop the selected row's slots get the blue border, which is always
                 // applied here because updateDisplay reset _previousSelectedLocation; then every
                 // checked row gets its green checkbox overlay again on the fresh icons.
                 for (int i = 0; i < selectedRows.length; i++)
                {
                   _overlayCheckboxIcon(selectedRows[i].intValue());
               } 
           }
    }
    
    /**
     * Interface method implementation, is called when the table model
     * has changed.
     * @param e the table model event
     */
    public void tableChanged(TableModelEvent e) {

	// Table events fire while _populateTable adds rows, before the navigator is known, so the Next
	// update is skipped then.
	if( _nav != null)
            _nav.setNextEnabled(_shouldNextBeEnabled());
        
        if(_selectIOModulesTableModel.getRowCount() > 0) {
           Integer selectedRows[] = _selectIOModulesTable.getRowsWithValue(COLUMN_CHECKBOX, Boolean.TRUE);
           
           _updateSlotCheckboxIcons(selectedRows);
           
           previousCheckedRows = selectedRows;
        }
    }

    /**
     * Update the graphics of the I/O modules table which ones are checked/unchecked.
     */
    public void _updateSlotCheckboxIcons(Integer selectedRows[])
    {
         // Works by row count: more checked rows than before re-overlays every checked row, fewer
         // removes the overlay of each previously checked row that is no longer checked, and the
         // same count changes nothing. Nothing happens before previousCheckedRows is first set.
         if(previousCheckedRows != null) {
            if(selectedRows.length > previousCheckedRows.length) {
                for (int i = 0; i < selectedRows.length; i++)
                {
                    _overlayCheckboxIcon(selectedRows[i].intValue());
                }
            }
            else if(previousCheckedRows.length > selectedRows.length)  {
                // Example: previous {1, 3}, now {3}. Row 1 finds no match, so doRemoval is true
                // and its overlay is removed; row 3 matches and keeps it.
                boolean doRemoval = false;
                for (int i = 0; i < previousCheckedRows.length; i++)
                {
                    for (int j = 0; j < selectedRows.length; j++)
                    {
                        if(previousCheckedRows[i].intValue() == selectedRows[j].intValue()) {
                            doRemoval = false;
                            break;
                        }
                        else
                            doRemoval = true;
                    }
                    
                    // With no checked rows the inner loop never runs, so the length test is what
                    // removes every previous overlay.
                    if(doRemoval || selectedRows.length == 0)        
                        _removeCheckboxIcon(previousCheckedRows[i].intValue());
                }
            }     
         }
    }


    public void _overlayCheckboxIcon(int row)
    {
        // The row's slot id is turned by the graphics helper into one or more list offsets, one
        // for each label that shows that slot.
        int slot = (Integer)_selectIOModulesTableModel.getItemData(row);
        int offsetList[] = _graphicsHelper.getArrayOffsets(slot,_subsystemType);

        for (int i = 0; i < offsetList.length; i++) 
        {
            if(_slotArrayList.size() > 0) {
                JLabel location = (JLabel)_slotArrayList.get(offsetList[i]);
                ImageIcon deviceIcon  = (ImageIcon)location.getIcon();
              
                ImageIcon overlayIcon = _rscMgr.getIcon("FLEXPORT_ICON_GREEN_CHECKBOX");
    
                Image di = deviceIcon.getImage();
                Image oi = overlayIcon.getImage();
                Image mergedImage = _graphicsHelper._mergeImage(di,oi,0,0);
    
                ImageIcon mi = new ImageIcon(mergedImage);
    
                // The label's current icon is merged with the green checkbox at (0, 0). The label
                // is removed and re-inserted at the same offset so the list order stays intact.
                _slotArrayList.remove(offsetList[i]);
                location.setIcon(mi);
                _slotArrayList.add(offsetList[i],location);
            }
        }
    }


     public void _removeCheckboxIcon(int row)        
    {
        int slot = (Integer)_selectIOModulesTableModel.getItemData(row);
        int offsetList[] = _graphicsHelper.getArrayOffsets(slot,_subsystemType);
        for (int i = 0; i < offsetList.length; i++) 
        {
            JLabel location = (JLabel)_slotArrayList.get(offsetList[i]);
            ImageIcon deviceIcon  = null;
            
        
          // The overlay is undone by showing an empty-slot icon, not the icon the slot had before:
          // the horizontal one for subsystem type 914, otherwise the icon whose key is stored
          // under the resource string.
          if(_subsystemType == 914L)  {
            deviceIcon  = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_IOMODULE_HORIZONTAL_EMPTY");
         } else
            deviceIcon  = _rscMgr.getIcon(_rscMgr.getString("FLEXPORT_WIZARD_ICON_IOMODULE_EMPTY"));
            
            _slotArrayList.remove(offsetList[i]);
            location.setIcon(deviceIcon);
            _slotArrayList.add(offsetList[i],location);
               
       }
    }
    /**
     * Get information on whether the Next button should be enabled.
     * 
     * @return true if one or more rows in the selectIOModulesTable are checked and all of them have a module type
     */
    public boolean _shouldNextBeEnabled()
    {
        // Next is allowed only when at least one row is checked and every checked row has a type
        // that is non-null and differs, ignoring case, from the placeholder text. For example, two
        // checked rows, one still showing the placeholder, give false.
        boolean result = false;
        // Retrieve the rows that have a checkbox that is checked.
        Integer selectedRows[] = 
        _selectIOModulesTable.getRowsWithValue(COLUMN_CHECKBOX, Boolean.TRUE);
        
        if (selectedRows != null && selectedRows.length > 0)
        {
            result = true;
	    // Disable the Next button if no module type has been selected for any IO module
	    // whose checkbox is checked.
            for (int row : selectedRows) {
               String moduleType = (String)_selectIOModulesTable.getValueAt(row, COLUMN_TYPE);
               if (null == moduleType || moduleType.equalsIgnoreCase(_rscMgr.getString("FLEXPORTS_IOMODULE_INIT_TYPE"))) {
	         result = false;
		 break;
	       }
            }
        }
        return result;
    }

    /* 
       The Hardware Install page is needed if more rows are checked than were checked by default,
       or if a carrier install was selected earlier in the wizard.
    */
    private boolean _gotoHardwareInstallPage()
    {
        // Example: two rows were checked by default and the user checks a third, so 3 > 2 gives
        // true. With no extra rows, the Boolean stored under "carrierInstallSelected" decides.
        boolean result = false;
        
        if(_selectIOModulesTable.getRowsWithValue(COLUMN_CHECKBOX, Boolean.TRUE).length > _defaultSelectedRows) {
            result = true;
        }
        else {
          Boolean resultPtr = (Boolean)((WizardData)getDataModel()).getWizardData("carrierInstallSelected");
          if(resultPtr.booleanValue()) {
             result = true;
          }
        }
        
        return result;    
    }
  
    public String getNext(boolean forward) {
        // The state machine picks the next page from the condition list: "invalid" after failed
        // validation, "HardwareInstallPage" when that page is needed, otherwise an empty list.
        ArrayList conditionList = new ArrayList(1);
        if (true == _isInvalidInput) {
            conditionList.add("invalid");
            return getDataModel().getStateMachine().getNext(forward,conditionList);
        } 
        if(_gotoHardwareInstallPage()) {
            conditionList.add("HardwareInstallPage");
            return getDataModel().getStateMachine().getNext(forward,conditionList);
        } else {
            return getDataModel().getStateMachine().getNext(forward, conditionList);
        }
    }

        public void updateDataModel(boolean validate) {
 
	    // The port counts start from the modules already in use and only the local copies grow, so
	    // leaving the page again validates from the same base.
	    int tmpISCSIPorts     = currentISCSIPorts;
	    int tmp10GISCSIPorts  = current10GISCSIPorts;
	    int tmpFCoEPorts      = currentFCoEPorts;
	    int tmpSASPorts       = currentSASPorts;
	    int tmpFCPorts        = currentFCPorts;
		boolean needFCPortsLimitWarning = false;
	    WizardData w =((WizardData)getDataModel());


            // "PoseidonInstalled" and the invalid flag are reset on every call, even without
            // validation.
            w.putWizardData("PoseidonInstalled", Boolean.FALSE);
            _isInvalidInput = false;        // reset everytime entered

       if ( validate ) {
            
            // When a carrier is needed the user must confirm; only a dialog result of 16 records
            // NeedIOCarrier and continues. Any other result marks the input invalid and stops.
            w.putWizardData("NeedIOCarrier",Boolean.FALSE);     // reset everytime entered

            String msgBoxTitle = _rscMgr.getString("WIZARD_TITLE");
            if(needIOModuleCarrier()) {
                int result = JNfxMessageBox.showConfirmationMessage( _rscMgr.getString("FLEXPORTS_NEED_IOMODULE_CARRIER"), 
                                                                    msgBoxTitle);
                if (result == 16) {
                   _isInvalidInput = false;
                   w.putWizardData("NeedIOCarrier",Boolean.TRUE);
                }
                 else {
               _isInvalidInput = true;
               return;
                 }
            } 
            
        
        // The two arrays are parallel: entry i holds the slot id and the numeric type of checked
        // row i.
        Integer selectedRows[] = _selectIOModulesTable.getRowsWithValue(COLUMN_CHECKBOX, Boolean.TRUE);
            Integer selectedIOModules[] = new Integer[selectedRows.length];
            Integer selectedIOModuleTypes[] = new Integer[selectedRows.length];
        
        if (selectedRows.length > 0)
        {
            // Retrieve and store all the rows of the selectIOModulesTable that are selected, in an array.
            for (int i = 0; i < selectedRows.length; i++)
            {
                selectedIOModules[i] = (Integer)_selectIOModulesTableModel.getItemData(selectedRows[i]);
                String typeString = (String)_selectIOModulesTableModel.getValueAt(selectedRows[i],COLUMN_TYPE);

				if ( !isLibraOrBetter ) 
				{
					// Without SLIC support, a row whose text matches the 1G iSCSI label (ignoring
					// case) gets type 2 and adds 2 iSCSI ports; any other text gets type 1.
					if (typeString.compareToIgnoreCase(_rscMgr.getString("FLEXPORT_1G_ISCSI_IOMODULE_TYPE")) == 0) {
                    	selectedIOModuleTypes[i] = new Integer(2);
                    	tmpISCSIPorts     += NUM_PORTS_iSCSI_MODULE;
					} else {
                    	selectedIOModuleTypes[i] = new Integer(1);
					}
				} else {

        				// With SLIC support the type text is matched against the supported labels,
        				// ignoring case, to find its numeric type; if no label matches, the entry
        				// stays null.
        				for ( int z = 0; z < supportedLabels.length; z++ )
        				{
					    if (typeString.compareToIgnoreCase(supportedLabels[z]) == 0) {

        					selectedIOModuleTypes[i] = new Integer((int)supportedTypes[z]);

						// Types 1, 4 and 4096 make the fibre-channel limit check below run.
						if ( supportedTypes[z] == 1L || 
							supportedTypes[z] == 4L ||
						   	supportedTypes[z] == 4096L ) {
							
							needFCPortsLimitWarning = true;
						}

						// The helper says how many 10G and 1G iSCSI ports the type adds.
						tmp10GISCSIPorts     += _arrayHelper.get10GISCSIPortNumber(supportedTypes[z]);
						tmpISCSIPorts     += _arrayHelper.get1GISCSIPortNumber(supportedTypes[z]);
						// Below cimom 7.31.0, types 8 and 512 set "PoseidonInstalled". From
						// 7.31.0, type 32 adds 2 FCoE ports, 128 or 2048 adds 4 SAS ports and 4
						// adds 4 FC ports.
						if (!isScorpionOrBetter) {
							if ( supportedTypes[z] == 8L || 
								supportedTypes[z] == 512L) {
								w.putWizardData("PoseidonInstalled", Boolean.TRUE);
							}					
						} else if (supportedTypes[z] == 32L) {
								tmpFCoEPorts += NUM_PORTS_FCOE_MODULE;
						} 
						else if ( isScorpionOrBetter && (supportedTypes[z] == 128L || supportedTypes[z] == 2048L) ) {
								tmpSASPorts += NUM_PORTS_SAS_MODULE;
						} 
						else if ( isScorpionOrBetter &&(supportedTypes[z] == 4L) ) {
							        tmpFCPorts += NUM_PORTS_FIBRE_MODULE;
						}
					    }
        				}
				}
            }
        }

	        // Below 7.31.0 the free FC ports are the limit minus the persisted ports in the wizard
	        // data: none free is an error, fewer than 4 only warns. Example: limit 12 with 10 in
	        // use leaves 2, so the warning shows "12", "10" and "2".
	        if (needFCPortsLimitWarning) {
                if (!isScorpionOrBetter) {
			        int fcPortsInUse = (Integer)w.getWizardData("Persisted FC Ports");
			        int freeFCPorts = maxFCPortsPerSP - fcPortsInUse;
			        if(freeFCPorts == 0) {
	                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("FLEXPORTS_FIBRE_PORT_LIMITS_ERROR"),
	                            _rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
	                    _isInvalidInput = true;
	                    return;
				
			        } else if (freeFCPorts < 4) {

                			String messageFormat =
		                    _rscMgr.getString("FLEXPORTS_FIBRE_PORT_LIMITS_WARNING");
		                Object[] args = {Integer.toString(maxFCPortsPerSP), Integer.toString(fcPortsInUse), Integer.toString(freeFCPorts)};

		                MessageFormat fmt = new MessageFormat(messageFormat);
		                JNfxMessageBox.showMessage(fmt.format(args),
	                             _rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
			        }
                } else {
				// From 7.31.0 the FC count is compared with the limit, and Sentry adds 4 more
				// ports first. Example: a count of 8 becomes 12, which passes a limit of 12.
				if (isSentry) {
					tmpFCPorts += NUM_PORTS_FIBRE_MODULE;
				}
		                if(tmpFCPorts > maxFCPortsPerSP) {
                    			JNfxMessageBox.showErrorMessage(_rscMgr.getString("FLEXPORTS_FIBRE_PORT_LIMITS_ERROR"),
	                            _rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
                    			_isInvalidInput = true;
                    			return;
				 } 
			}
			  
	        }         


		// The iSCSI checks show their own message, so only the flag is set here.
		if (isISCSIExceedLimitation(tmpISCSIPorts, tmp10GISCSIPorts)) {
			_isInvalidInput = true;
			return;
		}

                // SAS and FCoE are checked after FC and iSCSI; the first limit exceeded shows its
                // message and stops.
                if(tmpSASPorts > maxSASPortsPerSP) {
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("FLEXPORTS_SAS_PORT_LIMITS_ERROR"),
                            _rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
                    _isInvalidInput = true;
                    return;
                }

                if(tmpFCoEPorts > maxFCoEPortsPerSP) {
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("FLEXPORTS_FCOE_PORT_LIMITS_ERROR"),
                            _rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
                    _isInvalidInput = true;
                    return;
                }
            // The selection is stored only after every check passes. With no checked rows both
            // arrays are empty.
            w.putWizardData("SelectedIOModules",selectedIOModules);
            w.putWizardData("SelectedIOModuleTypes",selectedIOModuleTypes);

            } 
   }

        /**
         * Asks the array helper about the 1G limit, then the total, then 10G. The first limit
         * exceeded shows its message and returns true, and later limits are not checked.
         */
        private boolean isISCSIExceedLimitation(int iSCSIPorts, int iSCSIPorts10G) {
                if (_arrayHelper.is1GISCSIPortExceedLimitation(iSCSIPorts)) {
			JNfxMessageBox.showErrorMessage (_rscMgr.getString("FLEXPORTS_1GB_ISCSI_PORT_LIMITS_ERROR"),
				_rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
			return true;
                }
                if (_arrayHelper.isTotalISCSIPortExceedLimitation(iSCSIPorts, iSCSIPorts10G)) {
			JNfxMessageBox.showErrorMessage (_rscMgr.getString("FLEXPORTS_ISCSI_PORT_LIMITS_ERROR"),
				_rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
			return true;
                }
                if (_arrayHelper.is10GISCSIPortExceedLimitation(iSCSIPorts10G)) {
			JNfxMessageBox.showErrorMessage (_rscMgr.getString("FLEXPORTS_10GB_ISCSI_PORT_LIMITS_ERROR"),
				_rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
			return true;
                }
		return false;
        }
        
    /**
     * Determine if we need a carrier or not.
     * 
     * @return true if we need a carrier, false otherwise
     */
    private boolean needIOModuleCarrier() {
        // Only subsystem type 914 with at least one checked row can need a carrier.
        WizardData w =((WizardData)getDataModel());
        Integer selectedRows[] = _selectIOModulesTable.getRowsWithValue(COLUMN_CHECKBOX, Boolean.TRUE);
        
        if(selectedRows.length > 0 && _subsystemType == 914L)
            {
            JEV_ExpandableSubsystem subsystem = 
	       (JEV_ExpandableSubsystem)w.getWizardData("Subsystem Wrapper");
            String [] FIELDS =
                {"NumberOfExpandableSPDevices",
                 "NumberOfIOModules",
                 "NumberOfIOCarriers"};
            
	    // Carriers come from the first expandable cabinet the subsystem reports.
	    JEV_IOCarrierDevice io_carrier[] = subsystem.EV_HasExpandableCabinet(FIELDS)[0].EV_HasIOCarrierList(null);
            
	    // With no carriers listed the flag stays true and no carrier is needed. An exception while
	    // reading keeps what was found up to that point.
	    boolean isCarriersInstalled = true;
            try
            {                                              
               for(int i=0;i<io_carrier.length;i++)
               {
		  if (!(io_carrier[i].IsInserted()))
		         isCarriersInstalled = false;
               }
		
            }catch(Exception ex)
             {
                _coreLogger.log(FxCoreLevel.ERROR,"Exception caught while getting the carrier property.",ex);
             }
                 
        // When a carrier is missing, the answer is true as soon as a checked slot's SPA or SPB
        // module reports IsInIOCarrier. A failed lookup for one slot is logged and the next slot
        // is tried.
        if (isCarriersInstalled == false) {
            for (int i = 0; i < selectedRows.length; i++) {
                Integer selectedSlot = (Integer)_selectIOModulesTableModel.getItemData(selectedRows[i]);
				try {
				   if(((IOModuleConfigInfo)_SPACurrentConfigInfo.get(Integer.toString(selectedSlot)))._IOModule.IsInIOCarrier()) 
                   {
					return true;
                   }
                   if(((IOModuleConfigInfo)_SPBCurrentConfigInfo.get(Integer.toString(selectedSlot)))._IOModule.IsInIOCarrier())
                   {
                    return true;
                   }
                       
				}
				catch(Exception ex) {
					_coreLogger.log(FxCoreLevel.ERROR,"Exception caught while getting carrier property.",ex);
				}
            }
        }
       }
        
        return false;
    }


     /**
      * Moves the blue border from the previously highlighted slot's labels to the labels of the
      * slot in the given row. Nothing changes when the row's slot is already the highlighted one.
      */
     private void _updateSlotArrayListForGraphics(int row)
    {
        int slot = (Integer)_selectIOModulesTableModel.getItemData(row);
        if(_previousSelectedLocation != slot) {
            // The old slot's labels get the light gray border back; -1 means no slot has been
            // highlighted yet.
            if(_previousSelectedLocation > -1) {
                int oldOffsetArraysA[] = _graphicsHelper.getArrayOffsets(_previousSelectedLocation,_subsystemType);
                for (int i = 0; i < oldOffsetArraysA.length; i++) 
                {
                    JLabel location = (JLabel)_slotArrayList.get(oldOffsetArraysA[i]);
                    _slotArrayList.remove(oldOffsetArraysA[i]);
                    location.setBorder(_lightGrayBorder);
                    _slotArrayList.add(oldOffsetArraysA[i],location);
                }
            }
        
            int offsetArraysA[] = _graphicsHelper.getArrayOffsets(slot,_subsystemType);
        
            for (int i = 0; i < offsetArraysA.length; i++) 
            {
               JLabel location = (JLabel)_slotArrayList.get(offsetArraysA[i]);
               _slotArrayList.remove(offsetArraysA[i]);

                // Border highlighting
                location.setBorder(_blueBorder);          
                _slotArrayList.add(offsetArraysA[i],location);
            }  
        
            _previousSelectedLocation = slot;
        }
    }
    /**
     * Destroys the page - called just before the controller object is removed.
     */
    public void onDestroy() {
        
    // Releases the link, clears the rows and sets the labels and config maps to null, so the page
    // cannot be displayed again afterwards.
    _troubleshootingLink.onDestroy();

        _selectIOModulesTableModel.removeAllRows();
        _mgmtSlotA   = null;
        _mgmtSlotB   = null;

        for (int i = 0; i < _SPSlots.length; i++)
                _SPSlots[i] = null;
        
        _SPSlotStripA = null;
        _SPSlotStripB = null;

        _dreadnoughtSPSlotLabel1 = null; 
        _dreadnoughtSPSlotLabel2 = null;
        _dreadnoughtSPSlotLabel3 = null;
    
        _SPACurrentConfigInfo     = null;
        _SPBCurrentConfigInfo     = null;
    }

    /**
     * Custom cell renderer for the combo box type table column
     */
    class TableCellComboBoxRenderer extends JNfxComboBoxCellRenderer {
        public TableCellComboBoxRenderer() {
            
        }
        /**
         * The renderer refills itself with only the cell value and selects it, so any text shows
         * as is, even one that is not among the editor's items.
         */
        public Component getTableCellRendererComponent(JTable     table,
                                                       Object     value,
                                                       boolean    isSelected,
                                                       boolean    hasFocus,
                                                       int        row,
                                                       int        column) 
        {
          Component component = null;
          super.removeAllItems();
          super.addItem(value);
          super.setSelectedItem(value);

          component = this;
    
              _coreLogger.log(FxCoreLevel.DEBUG,"getTableCellRendererComponent is called, "
                          + "isSelected:" + isSelected
                          + ", hasFocus:" + hasFocus
                          + ", row:" + row
                          + ", column:" + column
                          + ", value:" + value);
    
          // When _provider is set it decides whether the cell is drawn enabled.
          if (_provider != null)
        {
           // Disable the cell if necessary.
           component.setEnabled(_provider.isTableCellEnabled(table,row,column));
        }

          return component;
      }
    }

    /**
     * On a selection change after the graphics exist, updates Next and moves the slot highlight to
     * the selected row. An empty label list (before the graphics are built) or a cleared selection
     * (-1) skips the update.
     */
    private class TableSelectionListener
                  implements ListSelectionListener {

         public void valueChanged(ListSelectionEvent e) {
               if(_slotArrayList.size() > 0) {
                  _nav.setNextEnabled(_shouldNextBeEnabled());
        
	      int row = _selectIOModulesTable.getSelectedRow();
                 if (row != -1)
                    _updateSlotArrayListForGraphics(row);
               }
         }
    }
}
