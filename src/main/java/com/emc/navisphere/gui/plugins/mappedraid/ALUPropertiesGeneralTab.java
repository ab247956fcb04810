/*
 * Builds and drives the General tab of an ALU properties dialog. The tab shows read-only ALU facts
 * (state, number, unique ID, sizes, owners) and lets the user edit the name, default owner,
 * auto-assign, expansion priority and capacity. The caller hands in the objects with setObject and
 * loads data with requestData, and the first onSetActive picks a capacity unit and fills the
 * controls. ALU values are held twice: _current* fields keep what was read, and _latest* fields
 * follow the page through _updateData, so buildConfirmationString can compare the two to word each
 * change and mark the page dirty. The _processListener counter is raised while the code itself
 * sets controls, so the listeners flag changes only on user actions. Capacities are kept in blocks
 * and converted through unit codes MB 0, GB 1, TB 2 and blocks 3 whenever they are shown or read
 * back.
 */
package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class ALUPropertiesGeneralTab extends JPanel
{
    Border border1;
    JPanel BasePanel = new JPanel();
    BorderLayout BaseLayout = new BorderLayout();
    JPanel NamePanel = new JPanel();
    JPanel SizeOwnerPanel = new JPanel();
    JPanel CapacityPanel = new JPanel();
    JPanel NameValuesPanel = new JPanel();
    JPanel NameLabelsPanel = new JPanel();
    GridLayout gridLayout1NameValuesLayout = new GridLayout();
    GridLayout NameLabelsLayout = new GridLayout();
    JLabel StateLabel = new JLabel();
    JLabel WWNLabel = new JLabel();
    JLabel ALUNumberLabel = new JLabel();
    BorderLayout NameLayout = new BorderLayout();
    JLabel NameLabel = new JLabel();
    JLabel StateValue = new JLabel();
    JTextField NameValue = new JTextField();
    JLabel WWNValue = new JLabel();
    JLabel ALUNumberValue = new JLabel();
    BorderLayout SizeOwnerLayout = new BorderLayout();
    JPanel SizePanel = new JPanel();
    JPanel OwnershipPanel = new JPanel();
    JPanel SizeValuesPanel = new JPanel();
    JPanel SizeLabelsPanel = new JPanel();
    JLabel AlignmentOffsetLabel = new JLabel();
    JLabel PercentExpandedLabel = new JLabel();
    JLabel RawCapacityLabel = new JLabel();
    JLabel ElementSizeLabel = new JLabel();
    JLabel ElementMultiplierLabel = new JLabel();
    GridLayout SizeLabelsLayout = new GridLayout();
    BorderLayout SizeLayout = new BorderLayout();
    GridLayout SizeValuesLayout = new GridLayout();
    JLabel ElementSizeValue = new JLabel();
    JLabel ElementMultiplierValue = new JLabel();
    JLabel AlignmentOffsetValue = new JLabel();
    JLabel PercentExpandedValue = new JLabel();
    JLabel RawCapacityValue = new JLabel();
    JPanel OwnershipLabelsPanel = new JPanel();
    JPanel OwnershipValuesPanel = new JPanel();
    GridLayout OwnershipLabelsLayout = new GridLayout();
    JLabel DfltOwnerLabel = new JLabel();
    JLabel CurrentOwnerLabel = new JLabel();
    JLabel CurrentOwnerValue = new JLabel();
    BorderLayout OwnershipLayout = new BorderLayout();
    JPanel DefaultOwnerPanel = new JPanel();
    JRadioButton SPBRB = new JRadioButton();
    JRadioButton SPARB = new JRadioButton();
    GridLayout gridLayout1 = new GridLayout();
    TitledBorder OwnershipTitle = null;
    JPanel UserCapacityPanel = new JPanel();
    JRadioButton MBRB = new JRadioButton();
    JRadioButton GBRB = new JRadioButton();
    JRadioButton TBRB = new JRadioButton();
    JPanel UnitsPanel = new JPanel();
    JRadioButton BlocksRB = new JRadioButton();
    FlowLayout CapacityRadioLayout = new FlowLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    TitledBorder UserCapacityTitle = null;

    /**
     * Each group makes its buttons mutually exclusive: the two owners, the four units and the
     * three capacity choices.
     */
    ButtonGroup _defaultOwnerBtnGroup = new ButtonGroup();
    ButtonGroup _capacityUnitsBtnGroup = new ButtonGroup();
    ButtonGroup _maxCustomBtnGroup = new ButtonGroup();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel AA_PriorityPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JCheckBox AutoAssignCheckbox = new JCheckBox();

    private INaviObject             _LUObject      = null;
    private INaviObject             _ALUObject     = null;
    /**
     * Built in setObject over the ALU object, and every ALU property this tab shows goes through
     * it. setObject must therefore run before requestData, update or the first onSetActive.
     */
    private MappedRAIDALUWrapper    _ALUWrapper    = null;
    private INaviObject             _subsystemObject  = null;
    /**
     * Subsystem type code from SubsystemInfo.getPiranhaSubsysType. Type 0 allows blocks units and,
     * on a subsystem not reported as Bigfoot, the auto-assign setting. Type 1 also disables both
     * default-owner radio buttons.
     */
    private int                     _nPiranhaType  = 0;
    private JNfxResourceManager     _rscMgr        = null;
    private boolean                 _engineeringMode = false;
    private ALUPropertyDialog         _objParent     = null;

    /**
     * Set by requestData from the feature's canLUBeExpanded answer; while it is false,
     * _initializeCapacity disables all three capacity choice buttons.
     */
    boolean                 _canGrow = false;
    /**
     * Reason text handed back by canLUBeExpanded through a one-element array.
     */
    String                  _canGrowString = null;
    /**
     * Created in _setUpListeners with MinCapacityRB as its starting previous button; UnitsListener
     * asks it which capacity button was used last.
     */
    CapacityActionListener  _capListener = null;
    /**
     * Nesting counter that is above zero while the code itself sets controls. Every listener in
     * this class does nothing unless it is zero, so programmatic changes don't mark the page
     * dirty; for example, setSelectedItem on the priority combo box fires an action event.
     */
    private int             _processListener = 0;

    /**
     * Becomes true only at the end of a _populateControls run that finishes. onSetActive fills the
     * page only while it is false, and update reloads only once it is true.
     */
    private boolean         _bInitialized = false;
    /**
     * Set by any user edit the listeners see, and by buildConfirmationString for each changed
     * value. While it is set, update won't reload the page; resetDirtyBit clears it.
     */
    private boolean         _bIsPageDirty = false;

    /**
     * Values as last read from the ALU by _refreshData; buildConfirmationString compares each one
     * with its _latest* twin.
     */
    private String          _currentALUName = "";
    private boolean         _currentAutoAssign = false;
    private long            _currentDefaultOwner = 0;
    private String          _currentExpandPriority = "";
    /**
     * Unit code picked by _initializeCapacity; -1 means no unit has been picked yet, and that is
     * the only case in which _initializeCapacity picks one.
     */
    private int             _currentCapacityUnit = -1;
    private long            _currentMinCapBlocks = 0;
    /**
     * Largest user capacity in blocks, taken from the ALU's available user space. It bounds a
     * custom entry in validateInput, fills the maximum label and is used when Max is chosen; it
     * has no _latest* twin.
     */
    private long            _currentMaxCapBlocks = 0;

    /**
     * Values as the page holds them, read back by _updateData(true). The public getters return
     * these, so they match the page only after validateInput or buildConfirmationString has run.
     */
    private String          _latestALUName = "";
    private boolean         _latestAutoAssign = false;
    private long            _latestDefaultOwner = 0;
    private String          _latestExpandPriority = "";
    /**
     * Unit code the capacity text field and labels are currently shown in; UnitsListener sets it
     * after converting the text.
     */
    private int             _latestCapacityUnit = -1;
    /**
     * The requested capacity in blocks: the max bound, the min bound or the converted custom text,
     * depending on which capacity button is selected.
     */
    private long            _latestMinCapBlocks = 0;

    BorderLayout borderLayout5 = new BorderLayout();
    JPanel ExpandPriorityPanel = new JPanel();
    JLabel ExpandPriorityLabel = new JLabel();
    JComboBox ExpandPriorityCombobox = new JComboBox();
    GridLayout gridLayout2 = new GridLayout();
    JLabel MaxCapacityLabel = new JLabel();
    JLabel UnitsLabel = new JLabel();
    JPanel MaxCustomPanel_LHS = new JPanel();
    JLabel MinCapacityLabel = new JLabel();
    BorderLayout CapacityInputLayout = new BorderLayout();
    JPanel MaxCustomPanel_RHS = new JPanel();
    JRadioButton MinCapacityRB = new JRadioButton();
    JPanel CustomCapacityPanel = new JPanel();
    JTextField UserCapacityTextField = new JTextField();
    JRadioButton CustomCapacityRB = new JRadioButton();
    JRadioButton MaxCapacityRB = new JRadioButton();
    BorderLayout borderLayout9 = new BorderLayout();
    JPanel CapacityInputPanel = new JPanel();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();

    /**
     * Builds the controls, then attaches the listeners. An exception from either goes to
     * MappedRAIDUtility.handleException instead of being thrown; if jbInit throws, _setUpListeners
     * is skipped and the tab reacts to no user input.
     */
    public ALUPropertiesGeneralTab(ALUPropertyDialog objParent)
    {
        _objParent = objParent;
        // This MappedRAID resource manager supplies every label, mnemonic, format pattern and help
        // context, so it has to exist before jbInit runs.
        _rscMgr = new JNfxResourceManager("MappedRAID");
        try
        {
            jbInit();
            _setUpListeners();
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "ALUPropertiesGeneralTab.ALUPropertiesGeneralTab()");
        }
    }
    //Component initialization
    private void jbInit() throws Exception
    {
        // Lays out a base panel with the identity rows on top, the size and ownership groups in
        // the middle, and the auto-assign, priority and user capacity controls at the bottom. Each
        // labels panel and its values panel are parallel single-column grids, so their row counts
        // and add order must match.
        this.setLayout(gridLayout2);
        border1 = BorderFactory.createEmptyBorder(10,10,10,10);
        this.setBorder(border1);
        // Two rows in the ownership values column, for the default-owner radio pair and the
        // current owner label; they line up with the two ownership labels.
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        DefaultOwnerPanel.setLayout(borderLayout5);
        OwnershipLayout.setHgap(5);
        OwnershipLayout.setVgap(5);
        BaseLayout.setHgap(10);
        BaseLayout.setVgap(5);
        SizeOwnerLayout.setHgap(10);
        NameLayout.setHgap(5);
        borderLayout2.setVgap(5);
        ExpandPriorityLabel.setText(_rscMgr.getString("MAPPED_RAID_EXPANSION_PRIORITY"));
        borderLayout1.setVgap(10);
        MaxCapacityLabel.setText("");
        UnitsLabel.setText("");
        MaxCustomPanel_LHS.setLayout(gridLayout4);
        MinCapacityLabel.setText("");
        CapacityInputLayout.setHgap(5);
        MaxCustomPanel_RHS.setLayout(gridLayout3);
        MinCapacityRB.addActionListener(_capListener);
        MinCapacityRB.setText(_rscMgr.getString("MAPPED_RAID_USE_MIN_CAPACITY"));
        // Each mnemonic is the first character of its resource string, so an empty resource value
        // would throw here and end jbInit early.
        MinCapacityRB.setMnemonic(_rscMgr.getString("MAPPED_RAID_USE_MIN_CAPACITY_MNEMONIC_U").charAt(0));
        CustomCapacityPanel.setLayout(borderLayout9);
        UserCapacityTextField.setText("");
        CustomCapacityRB.setText(_rscMgr.getString("MAPPED_RAID_USE_CUSTOM_CAPACITY"));
        CustomCapacityRB.setMnemonic(_rscMgr.getString("MAPPED_RAID_USE_CUSTOM_CAPACITY_MNEMONIC_R").charAt(0));
        CustomCapacityRB.addActionListener(_capListener);
        MaxCapacityRB.setText(_rscMgr.getString("MAPPED_RAID_USE_MAX_CAPACITY"));
        MaxCapacityRB.setMnemonic(_rscMgr.getString("MAPPED_RAID_USE_MAX_CAPACITY_MNEMONIC_X").charAt(0));
        MaxCapacityRB.addActionListener(_capListener);
        borderLayout9.setHgap(5);
        CapacityInputPanel.setLayout(CapacityInputLayout);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(3);
        gridLayout4.setColumns(1);
        gridLayout4.setRows(3);
        this.add(BasePanel, null);
        BasePanel.setLayout(BaseLayout);
        NameValuesPanel.setLayout(gridLayout1NameValuesLayout);
        NameLabelsPanel.setLayout(NameLabelsLayout);
        StateLabel.setText(_rscMgr.getString("MAPPED_RAID_ALU_STATE"));
        WWNLabel.setText(_rscMgr.getString("MAPPED_RAID_ALU_UNIQUE_ID"));
        ALUNumberLabel.setText(_rscMgr.getString("MAPPED_RAID_ALU_NUMBER"));
        NamePanel.setLayout(NameLayout);
        NameLabel.setText(_rscMgr.getString("MAPPED_RAID_ALU_NAME"));
        StateValue.setText("");
        NameValue.setText("");
        WWNValue.setText("");
        // Four rows on each side pair the state, name, number and unique ID labels with their
        // values, in the order they are added below.
        NameLabelsLayout.setColumns(1);
        NameLabelsLayout.setRows(4);
        gridLayout1NameValuesLayout.setColumns(1);
        gridLayout1NameValuesLayout.setRows(4);
        SizeOwnerPanel.setLayout(SizeOwnerLayout);
        AlignmentOffsetLabel.setText(_rscMgr.getString("MAPPED_RAID_ALIGNMENT_OFFSET"));
        PercentExpandedLabel.setText(_rscMgr.getString("MAPPED_RAID_PERCENT_EXPANDED"));
        RawCapacityLabel.setText(_rscMgr.getString("MAPPED_RAID_RAW_CAPACITY"));
        ElementSizeLabel.setText(_rscMgr.getString("MAPPED_RAID_ELEMENT_SIZE"));
        ElementMultiplierLabel.setText(_rscMgr.getString("MAPPED_RAID_ELEMENT_MULTIPLIER"));
        SizeLabelsPanel.setLayout(SizeLabelsLayout);
        SizePanel.setLayout(SizeLayout);
        SizeValuesPanel.setLayout(SizeValuesLayout);
        ElementSizeValue.setText("");
        ElementMultiplierValue.setText("");
        AlignmentOffsetValue.setText("");
        PercentExpandedValue.setText("");
        RawCapacityValue.setText("");
        // Five rows on each side pair element size, multiplier, raw capacity, percent expanded and
        // alignment offset with their values.
        SizeLabelsLayout.setColumns(1);
        SizeLabelsLayout.setRows(5);
        SizeValuesLayout.setColumns(1);
        SizeValuesLayout.setRows(5);
        SizeLayout.setHgap(5);
        SizeLayout.setVgap(5);
        OwnershipValuesPanel.setLayout(gridLayout1);
        OwnershipLabelsPanel.setLayout(OwnershipLabelsLayout);
        DfltOwnerLabel.setText(_rscMgr.getString("MAPPED_RAID_DEFAULT_OWNER"));
        CurrentOwnerLabel.setText(_rscMgr.getString("MAPPED_RAID_CURRENT_OWNER"));
        OwnershipLabelsLayout.setColumns(1);
        OwnershipLabelsLayout.setRows(2);
        CurrentOwnerValue.setText("");
        OwnershipTitle = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white,new Color(148, 145, 140)),
            _rscMgr.getString("MAPPED_RAID_OWNERSHIP_TITLE") );
        // The title frame is wrapped around an inner empty border, which pads the ownership rows
        // away from the etched line.
        OwnershipPanel.setBorder(
            BorderFactory.createCompoundBorder(
                OwnershipTitle,
                BorderFactory.createEmptyBorder(0,5,5,5)
            ));
        OwnershipPanel.setLayout(OwnershipLayout);
        this.SPARB.setText(_rscMgr.getString("MAPPED_RAID_SP_A"));
        this.SPARB.setMnemonic(_rscMgr.getString("MAPPED_RAID_SP_A_MNEMONIC_S").charAt(0));
        this.SPBRB.setText(_rscMgr.getString("MAPPED_RAID_SP_B"));
        this.SPBRB.setMnemonic(_rscMgr.getString("MAPPED_RAID_SP_B_MNEMONIC_P").charAt(0));
        CapacityPanel.setLayout(borderLayout1);
        AA_PriorityPanel.setLayout(borderLayout3);
        AutoAssignCheckbox.setText(_rscMgr.getString("MAPPED_RAID_ENABLE_AUTO_ASSIGN"));
        BasePanel.add(NamePanel, BorderLayout.NORTH);
        BasePanel.add(SizeOwnerPanel, BorderLayout.CENTER);
        BasePanel.add(CapacityPanel, BorderLayout.SOUTH);
        NamePanel.add(NameLabelsPanel, BorderLayout.WEST);
        NamePanel.add(NameValuesPanel, BorderLayout.CENTER);
        // The label order here must match the value order added just after it, because the two
        // grids line up row by row.
        NameLabelsPanel.add(StateLabel, null);
        NameLabelsPanel.add(NameLabel, null);
        NameLabelsPanel.add(ALUNumberLabel, null);
        NameLabelsPanel.add(WWNLabel, null);
        NameValuesPanel.add(StateValue, null);
        NameValuesPanel.add(NameValue, null);
        NameValuesPanel.add(ALUNumberValue, null);
        NameValuesPanel.add(WWNValue, null);
        SizeOwnerPanel.add(SizePanel, BorderLayout.WEST);
        SizeOwnerPanel.add(OwnershipPanel, BorderLayout.EAST);
        OwnershipPanel.add(OwnershipLabelsPanel, BorderLayout.WEST);
        OwnershipPanel.add(OwnershipValuesPanel, BorderLayout.CENTER);
        OwnershipValuesPanel.add(DefaultOwnerPanel,  null);
        OwnershipValuesPanel.add(CurrentOwnerValue,  null);
        SizePanel.add(SizeLabelsPanel, BorderLayout.WEST);
        SizePanel.add(SizeValuesPanel, BorderLayout.CENTER);
        SizeLabelsPanel.add(ElementSizeLabel, null);
        SizeLabelsPanel.add(ElementMultiplierLabel, null);
        SizeLabelsPanel.add(RawCapacityLabel, null);
        SizeLabelsPanel.add(PercentExpandedLabel, null);
        SizeLabelsPanel.add(AlignmentOffsetLabel, null);
        SizeValuesPanel.add(ElementSizeValue, null);
        SizeValuesPanel.add(ElementMultiplierValue, null);
        SizeValuesPanel.add(RawCapacityValue, null);
        SizeValuesPanel.add(PercentExpandedValue, null);
        SizeValuesPanel.add(AlignmentOffsetValue, null);
        OwnershipLabelsPanel.add(DfltOwnerLabel, null);
        OwnershipLabelsPanel.add(CurrentOwnerLabel, null);
        DefaultOwnerPanel.add(SPARB, BorderLayout.WEST);
        DefaultOwnerPanel.add(SPBRB, BorderLayout.CENTER);
        CapacityPanel.add(UserCapacityPanel, BorderLayout.CENTER);
        UserCapacityPanel.setLayout(borderLayout2);
        UserCapacityTitle = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white,new Color(148, 145, 140)),
            _rscMgr.getString("MAPPED_RAID_USER_CAPACITY") );
        UserCapacityPanel.setBorder(
            BorderFactory.createCompoundBorder(
                UserCapacityTitle,
                BorderFactory.createEmptyBorder(0,10,5,10)
            ));
        MBRB.setText(_rscMgr.getString("MAPPED_RAID_MB"));
        GBRB.setText(_rscMgr.getString("MAPPED_RAID_GB"));
        TBRB.setText(_rscMgr.getString("MAPPED_RAID_TB"));
        MBRB.setMnemonic(_rscMgr.getString("MAPPED_RAID_MB_MNEMONIC_M").charAt(0));
        GBRB.setMnemonic(_rscMgr.getString("MAPPED_RAID_GB_MNEMONIC_G").charAt(0));
        TBRB.setMnemonic(_rscMgr.getString("MAPPED_RAID_TB_MNEMONIC_T").charAt(0));
        UnitsPanel.setLayout(CapacityRadioLayout);
        BlocksRB.setText(_rscMgr.getString("MAPPED_RAID_BLOCKS"));
        BlocksRB.setMnemonic(_rscMgr.getString("MAPPED_RAID_BLOCKS_MNEMONIC_B").charAt(0));
        CapacityRadioLayout.setAlignment(FlowLayout.LEFT);
        CapacityRadioLayout.setVgap(0);
        UnitsPanel.add(MBRB, null);
        UnitsPanel.add(GBRB, null);
        UnitsPanel.add(TBRB, null);
        UnitsPanel.add(BlocksRB, null);
        UserCapacityPanel.add(CapacityInputPanel, BorderLayout.CENTER);
        MaxCustomPanel_LHS.add(MinCapacityRB, null);
        MaxCustomPanel_LHS.add(MaxCapacityRB, null);
        MaxCustomPanel_LHS.add(CustomCapacityRB, null);
        CapacityInputPanel.add(MaxCustomPanel_RHS,  BorderLayout.CENTER);
        CapacityInputPanel.add(MaxCustomPanel_LHS, BorderLayout.WEST);
        MaxCustomPanel_RHS.add(MinCapacityLabel, null);
        MaxCustomPanel_RHS.add(MaxCapacityLabel, null);
        MaxCustomPanel_RHS.add(CustomCapacityPanel, null);
        CustomCapacityPanel.add(UserCapacityTextField, BorderLayout.CENTER);
        CustomCapacityPanel.add(UnitsLabel, BorderLayout.EAST);
        // GB starts selected, but on first activation _initializeCapacity clears every unit button
        // and selects one based on the capacity.
        MBRB.setSelected(false);
        GBRB.setSelected(true);
        TBRB.setSelected(false);
        BlocksRB.setSelected(false);
        // One listener serves all four unit buttons and tells them apart by event source.
        UnitsListener    unitsListener = new UnitsListener();
        this.MBRB.addActionListener(unitsListener);
        this.GBRB.addActionListener(unitsListener);
        this.TBRB.addActionListener(unitsListener);
        this.BlocksRB.addActionListener(unitsListener);
        UserCapacityPanel.add(UnitsPanel, BorderLayout.NORTH);
        CapacityPanel.add(AA_PriorityPanel, BorderLayout.NORTH);
        AA_PriorityPanel.add(AutoAssignCheckbox, BorderLayout.WEST);
        AA_PriorityPanel.add(ExpandPriorityPanel, BorderLayout.EAST);
        ExpandPriorityPanel.add(ExpandPriorityLabel, null);
        ExpandPriorityPanel.add(ExpandPriorityCombobox, null);
        // The items are the localized strings themselves. _updateData selects the item equal to
        // the string from getExpandPriorityAsString and reads back the selected string, so the two
        // wordings must match for the current priority to be shown.
        ExpandPriorityCombobox.addItem(_rscMgr.getString("MAPPED_RAID_LOW"));
        ExpandPriorityCombobox.addItem(_rscMgr.getString("MAPPED_RAID_MEDIUM"));
        ExpandPriorityCombobox.addItem(_rscMgr.getString("MAPPED_RAID_HIGH"));
        ExpandPriorityCombobox.addItem(_rscMgr.getString("MAPPED_RAID_ASAP"));


        _defaultOwnerBtnGroup.add(SPARB);
        _defaultOwnerBtnGroup.add(SPBRB);
        _capacityUnitsBtnGroup.add(MBRB);
        _capacityUnitsBtnGroup.add(GBRB);
        _capacityUnitsBtnGroup.add(TBRB);
        _capacityUnitsBtnGroup.add(BlocksRB);
        _maxCustomBtnGroup.add(MinCapacityRB);
        _maxCustomBtnGroup.add(MaxCapacityRB);
        _maxCustomBtnGroup.add(CustomCapacityRB);

        _registerHelp();
    }

    private void _registerHelp()
    {
        // Help is tied to the whole tab only when a help instance exists and the context string is
        // non-empty; otherwise an error is logged and the tab runs without help.
        String HelpContext = _rscMgr.getString("MAPPED_RAID_HELP_GENERAL_PAGE");
        JNfxHelp jNfxHelp = JNfxHelp.getInstance();

        if (null != jNfxHelp && HelpContext.length() > 0)
        {
            jNfxHelp.registerComponent(this, HelpContext);
        }
        else
        {
            JNfxLog.ERROR(
                "Coult not register for help",
                "ALUPropertiesGeneralTab"
            );
        }
    }

    private void _setUpListeners()
    {
        // A key release in the name or capacity field counts as an edit; one shared adapter marks
        // both the page and the parent dialog modified.
        TextKeyAdapter      keyListener = new TextKeyAdapter();
        NameValue.addKeyListener(keyListener);
        UserCapacityTextField.addKeyListener(keyListener);

        // The name field, owner buttons, auto-assign box and priority combo box only flag that
        // something changed; their values are read later by _updateData(true).
        GeneralActionListener    genListener = new GeneralActionListener();
        AutoAssignCheckbox.addActionListener(genListener);
        NameValue.addActionListener(genListener);
        SPBRB.addActionListener(genListener);
        SPARB.addActionListener(genListener);
        ExpandPriorityCombobox.addActionListener(genListener);

        // The listener starts with MinCapacityRB as the previous button, matching the Min choice
        // that _initializeCapacity selects.
        _capListener = new CapacityActionListener(MinCapacityRB);
        MinCapacityRB.addActionListener(_capListener);
        MaxCapacityRB.addActionListener(_capListener);
        CustomCapacityRB.addActionListener(_capListener);
    }

    //**********************************************************************************************************
    //**********************************************************************************************************
    // PUBLIC FUNCTIONS
    //**********************************************************************************************************
    //**********************************************************************************************************

    // Stores the engineering mode flag.
    public void setEngineeringMode(boolean mode)
    {
        _engineeringMode = mode;
    }

    /**
     * Stores the objects and wraps the ALU, but reads no ALU properties yet; that waits for
     * requestData or update. The subsystem type fetched here later decides which controls get
     * disabled.
     */
    public void setObject(
        INaviObject luObject,
        INaviObject aluObject,
        INaviObject subsystemObject
    )
    {
        _LUObject = luObject;
        _ALUObject = aluObject;
        _subsystemObject = subsystemObject;
        _ALUWrapper = new MappedRAIDALUWrapper(aluObject);
        _nPiranhaType = SubsystemInfo.getPiranhaSubsysType(_subsystemObject);
    }

    /**
     * Reads the page into the _latest* fields, then gathers alert text. The name is always
     * checked, and the capacity only for a custom entry, since the min and max values come from
     * the ALU itself. The buffer is returned for the caller to show.
     */
    public StringBuffer validateInput()
    {
        StringBuffer alerts = new StringBuffer(40);

        _updateData(true);

        alerts.append(MappedRAIDUtility.isALUNameValid(_latestALUName));

        // check capacity here (only if CustomCapacityRB is selected...
        if (0 != alerts.length())
        {
            // When the name check produced text, a blank line separates it from any capacity alert
            // that follows.
            alerts.append(MappedRAIDUtility.newLine);
            alerts.append(MappedRAIDUtility.newLine);
        }

        // A custom value is checked as typed, in the unit now shown, against the block bounds read
        // from the ALU.
        if (CustomCapacityRB.isSelected())
        {
            alerts.append(
                MappedRAIDUtility.isCapacityValid(
                    UserCapacityTextField.getText(),
                    _latestCapacityUnit,
                    _currentMinCapBlocks,
                    _currentMaxCapBlocks
                )
            );
        }

        return alerts;
    }


    /**
     * The first activation picks the capacity unit and fills the controls; later activations leave
     * the page as the user left it. _initializeCapacity must come first, because _populateControls
     * formats the capacities in the unit it picks. A fill that throws leaves _bInitialized false,
     * so the next activation tries again.
     */
    public void onSetActive()
    {
        if (false == _bInitialized)
        {
            _initializeCapacity();
            _populateControls();
        }
    }

    public void onClose()
    {
    }

    /**
     * Reads the page, then appends one localized sentence for each of name, priority, default
     * owner, auto-assign and capacity whose latest value differs from the last value read, marking
     * the page dirty for each. An empty result means nothing changed. Exceptions go to
     * handleException, and the text built so far is returned.
     */
    public String buildConfirmationString()
    {
        String      changeString = "";

        try
        {
            _updateData(true);

            // Names are compared exactly, so a change of letter case alone counts as a change.
            if (_currentALUName.compareTo(_latestALUName) != 0)
            {
                String          changeFormat = _rscMgr.getString(
                    "MAPPED_RAID_GENERAL_TAB_SET_LUNNAME_FMT"
                );
                MessageFormat   changeMsg = new MessageFormat(changeFormat);
                Object[]        changeArgs = {_latestALUName};

                changeString += changeMsg.format(changeArgs);
                _bIsPageDirty = true;
            }

            if (_currentExpandPriority.compareTo(_latestExpandPriority) != 0)
            {
                String          changeFormat = _rscMgr.getString(
                    "MAPPED_RAID_GENERAL_TAB_SET_EXPAND_PRIOIRITY_FMT"
                );
                MessageFormat   changeMsg = new MessageFormat(changeFormat);
                Object[]        changeArgs = {_latestExpandPriority};

                changeString += changeMsg.format(changeArgs);
                _bIsPageDirty = true;
            }

            if (_currentDefaultOwner != _latestDefaultOwner)
            {
                // Owner 0 is worded as SP A and any other value as SP B, the same mapping
                // _updateData uses for the radio buttons.
                if (0 == _latestDefaultOwner)
                {
                    changeString += _rscMgr.getString(
                        "MAPPED_RAID_GENERAL_TAB_SET_DEFOWNER_SPA"
                    );
                }
                else
                {
                    changeString += _rscMgr.getString(
                        "MAPPED_RAID_GENERAL_TAB_SET_DEFOWNER_SPB"
                    );
                }
                _bIsPageDirty = true;
            }

            if (_currentAutoAssign != _latestAutoAssign)
            {
                if (true == _latestAutoAssign)
                {
                    changeString += _rscMgr.getString(
                        "MAPPED_RAID_GENERAL_TAB_ENABLE_AUTO_ASSIGN"
                    );
                }
                else
                {
                    changeString += _rscMgr.getString(
                        "MAPPED_RAID_GENERAL_TAB_DISABLE_AUTO_ASSIGN"
                    );
                }
                _bIsPageDirty = true;
            }

            // Capacity is compared in blocks, while the message shows the requested size in the
            // unit now selected. For example, choosing Max while min and max differ always adds a
            // capacity line.
            if (_currentMinCapBlocks != _latestMinCapBlocks)
            {
                String          changeFormat = _rscMgr.getString(
                    "MAPPED_RAID_GENERAL_TAB_SET_CAPACITY_FMT"
                );
                MessageFormat   changeMsg = new MessageFormat(changeFormat);
                String          capacityString = MappedRAIDUtility.formatCapacity(
                    _latestMinCapBlocks,
                    _latestCapacityUnit,
                    true
                );
                Object[]        changeArgs = {capacityString};

                changeString += changeMsg.format(changeArgs);
                _bIsPageDirty = true;
            }
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(
                e,
                "ALUPropertiesGeneralTab.buildConfirmationString"
            );
        }

        return changeString;
    }

    /**
     * Returns the name as of the last _updateData(true), not the live text field.
     */
    public String getALUName()
    {
        return _latestALUName;
    }

    public boolean getAutoAssign()
    {
        return _latestAutoAssign;
    }

    /**
     * Requested capacity in blocks, from the last page read.
     */
    public long getUserCapacity()
    {
        return _latestMinCapBlocks;
    }

    public String getExpandPriority()
    {
        return _latestExpandPriority;
    }

    /**
     * After a page read, this is 0 when SP A was selected and 1 otherwise; after a refresh, it is
     * the ALU's own value.
     */
    public long getDefaultOwningSPID()
    {
        return _latestDefaultOwner;
    }

    /**
     * Reloads ALU data and the controls only after the first fill and while no user edit is
     * pending, so an outside refresh never overwrites unsaved input.
     */
    public void update()
    {
        if (    (true == _bInitialized)
            &&  (false == isPageDirty())
            )
        {
            _refreshData();
            _populateControls();
        }
    }

    public boolean isPageDirty()
    {
        return _bIsPageDirty;
    }

    /**
     * Re-runs _initializeCapacity. After the first call, it keeps the chosen unit and only
     * reselects Min, locks the text field and re-evaluates the capacity buttons. Then the dirty
     * flag is cleared.
     */
    public void resetDirtyBit()
    {
        _initializeCapacity();
        _bIsPageDirty = false;
    }

    //**********************************************************************************************************
    //**********************************************************************************************************
    // PRIVATE FUNCTIONS
    //**********************************************************************************************************
    //**********************************************************************************************************

    private void _populateControls()
    {
        // Writes the fields into the editable controls, fills the read-only labels from the
        // wrapper, and disables what the subsystem type can't change. The counter is raised for
        // the whole run and lowered on both the normal and the exception path, so no control
        // update here reaches the listeners.
        try
        {
            _processListener++;

            // Fills the editable controls from the _latest* fields in _latestCapacityUnit; this
            // runs under the counter because selecting the priority item fires an action event.
            _updateData(false);

            //---- name and state group
            int nState = _ALUWrapper.getCurrentState();

            // The numeric state is turned into display text by MappedRAIDUtility.
            StateValue.setText(MappedRAIDUtility.ALUStateToString(nState));
            ALUNumberValue.setText(String.valueOf(_ALUWrapper.getLUIDNumber()));
            WWNValue.setText(_ALUWrapper.getWWN());

            //---- size group

            // element size
            ElementSizeValue.setText(
                String.valueOf(_ALUWrapper.getComponentLUNElementSize())
            );

            // element multiplier
            ElementMultiplierValue.setText(
                String.valueOf(_ALUWrapper.getElementSize())
            );

            // raw capacity, shown in GB (blocks = 3, GB = 1)
            double      dRawSize = MappedRAIDUtility.convertUnits(
                _ALUWrapper.getPhysicalSize(),
                3,
                1
            );
            // Physical size is converted from blocks (3) to GB (1) and wrapped as a Double, and
            // the resource pattern lays out the number.
            Double      RawSize = new Double(dRawSize);
            MessageFormat messageFmt = new MessageFormat(
                _rscMgr.getString("MAPPED_RAID_RAWCAPACITY_GB")
            );
            RawCapacityValue.setText(messageFmt.format(new Object[] {RawSize}));

            messageFmt = new MessageFormat(
                _rscMgr.getString("MAPPED_RAID_PERCENT_FMT")
            );
            // The percent value is passed as a string, so the pattern inserts it as text rather
            // than formatting it as a number.
            String      percentExpanded = String.valueOf(_ALUWrapper.getPercentExpanded());
            PercentExpandedValue.setText(messageFmt.format(new String[] {percentExpanded}));

            //---- owner group
            long    lCurrentOwner = _ALUWrapper.getCurrentOwner();
            // The owner ID is narrowed to int for the SP name lookup.
            CurrentOwnerValue.setText(
                MappedRAIDUtility.getSPAsString((int)lCurrentOwner)
            );


            // On a type 1 subsystem both default-owner buttons are disabled, while the selected
            // one still shows the owner.
            if (_nPiranhaType == 1)
            {
                SPARB.setEnabled(false);
                SPBRB.setEnabled(false);
            }

            // Shown as the raw number returned by the wrapper, with no unit formatting.
            AlignmentOffsetValue.setText(
                String.valueOf(_ALUWrapper.getAlignmentOffset())
            );

            //---- disable settings this subsystem type cannot change
            if (_subsystemTypeCanChangeALUSettings() == false)
            {
                // When the settings can't be changed, auto-assign is locked. The priority box
                // stays usable, and is even made editable, only on a Bigfoot subsystem.
                AutoAssignCheckbox.setEnabled(false);

                // expansion priority stays usable only where the expansion rate is supported
                if (_subsystemTypeExpansionRateSupported())
                {
                    ExpandPriorityCombobox.setEditable(true);
                    ExpandPriorityCombobox.setEnabled(true);
                    ExpandPriorityLabel.setEnabled(true);
                }
                else
                {
                    ExpandPriorityCombobox.setEditable(false);
                    ExpandPriorityCombobox.setEnabled(false);
                    ExpandPriorityLabel.setEnabled(false);
                }
            }

            // If this subsystem does not support blocks
            // don't allow user to set units in blocks
            if (_subsystemTypeBlocksSupported() == false)
            {
                // Blocks are offered only for subsystem type 0.
                BlocksRB.setEnabled(false);
            }

            // Set only after every step above succeeded.
            _bInitialized = true;
            _processListener--;
        }
        catch (Exception e)
        {
            _processListener--;
            MappedRAIDUtility.handleException(
                e,
                "ALUPropertiesGeneralTab::_populateControls"
            );
        }
    }

    /**
     * Reloads ALU values into both field sets, then asks the parent's feature wrapper, in verbose
     * mode, whether this ALU can grow; the reason comes back through a one-element array. The
     * answer sets _canGrow, which _initializeCapacity reads, so this should run before the first
     * onSetActive. A failure goes to handleException and leaves _canGrow as it was.
     */
    public void requestData()
    {
        _refreshData();

        MappedRAIDFeatureWrapper    raidFeature = _objParent.getMRFeature();
        String[]    reason = new String[1];

        // find out from the ALU whether this ALU is capable of growing
        boolean     verbose = true;

        try
        {
            _canGrow = raidFeature.canLUBeExpanded(
                _ALUObject,
                reason,
                verbose
            );

            _canGrowString = reason[0];
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "SelectCapacityStep.updateDisplay");
        }
    }

    /**
     * Reloads the wrapper and sets each current/latest pair to the same ALU value. Right after a
     * refresh, buildConfirmationString finds no changes until the page is read again.
     */
    private void _refreshData()
    {
        _ALUWrapper.refreshProperties();

        // now set up for updating
        String   expandPriority = MappedRAIDUtility.getExpandPriorityAsString(_ALUWrapper.getExpandPriority());

        // always set the new and current name to the current.
        // buildConfirmationString compares the new and current to detect a changed name
        _currentALUName =
        _latestALUName = _ALUWrapper.getName();

        // always set the new and current owner to the current.
        // buildConfirmationString compares the new and current to detect a changed owner
        _currentDefaultOwner =
        _latestDefaultOwner = _ALUWrapper.getDefaultOwningSPID();

        // always set the new and current auto assign to the current.
        // buildConfirmationString compares the new and current to detect a changed autoAssign value
        _currentAutoAssign =
        _latestAutoAssign = _ALUWrapper.getAutoAssign();

        // always set the new and current expand priority to the current.
        // buildConfirmationString compares the new and current to detect a changed rate
        _latestExpandPriority =
        _currentExpandPriority = expandPriority;

        // get the max and min capacity. Set initial min capacity to current,
        // max capacity is how big the available user space is
        _currentMinCapBlocks =
        _latestMinCapBlocks = _ALUWrapper.getCapacity();
        // Maximum comes from the ALU's available user space in blocks; there is no latest value
        // for it because it is only a bound.
        _currentMaxCapBlocks = _ALUWrapper.getAvailableUser();
    }

    /**
     * With bFromPage false, writes the _latest* values and the min and max bounds into the
     * controls; with true, reads the controls back into the _latest* fields. Neither direction
     * changes the unit, and the read side never touches the _current* fields.
     */
    private void _updateData(boolean bFromPage)
    {
        // Are we updating the page or writing to our member data
        if (false == bFromPage)
        {
            double      dblLatestCapBlocks;

            // populate the capacity boxes (from blocks = 3)
            dblLatestCapBlocks = MappedRAIDUtility.convertUnits(
                _currentMinCapBlocks,
                3,
                _latestCapacityUnit
            );
            // The field shows the current capacity in the shown unit, truncated; if the conversion
            // gives 1.75, the field shows 1.
            long        minCapBlocks = (long)dblLatestCapBlocks;

            UserCapacityTextField.setText(String.valueOf(minCapBlocks));

            // on instantiation of page, set our minimum capacity so we
            // can use when MinCapacityRB is selected
            MinCapacityLabel.setText(
                MappedRAIDUtility.formatCapacity(
                    _currentMinCapBlocks,
                    _latestCapacityUnit,
                    true
                )
            );

            // on instantiation of page, set our maximum capacity so we
            // can use when MaxCapacityRB is selected
            MaxCapacityLabel.setText(
                MappedRAIDUtility.formatCapacity(
                    _currentMaxCapBlocks,
                    _latestCapacityUnit,
                    true
                )
            );

            // The name field gets the latest name, which equals the ALU name right after a
            // refresh.
            NameValue.setText(_latestALUName);

            // Owner 0 selects SP A and any other value selects SP B.
            if (0 == _latestDefaultOwner)
            {
                SPARB.setSelected(true);
            }
            else
            {
                SPBRB.setSelected(true);
            }

            // Setting the check box here fires no action through the listener's guard, because the
            // counter is up.
            AutoAssignCheckbox.setSelected(_latestAutoAssign);

            // set the latest expand priority
            ExpandPriorityCombobox.setSelectedItem(_latestExpandPriority);
        }
        else
        {
            // read the values from the page

            _latestALUName = NameValue.getText();

            // If SP A isn't selected, the owner is taken as 1.
            if (SPARB.isSelected())_latestDefaultOwner = 0;
            else _latestDefaultOwner = 1;

            // Auto-assign is read straight from the box, even when the box is disabled for this
            // subsystem.
            _latestAutoAssign = AutoAssignCheckbox.isSelected();

            // get the latest expand priority
            _latestExpandPriority = (String)ExpandPriorityCombobox.getSelectedItem();

            // Max and Min take the stored block values directly, so no unit rounding applies; only
            // a custom entry is converted.
            if (MaxCapacityRB.isSelected())
            {
                // set the latest capacity to the max
                _latestMinCapBlocks = _currentMaxCapBlocks;
            }
            else if (MinCapacityRB.isSelected())
            {
                // set the latest minCapacity to the min in blocks
                _latestMinCapBlocks = _currentMinCapBlocks;
            }
            else
            {
                // set the latest capacity to the value in the text field
                // convert value to blocks (3)
                try
                {
                    // The text is parsed as a whole number in _latestCapacityUnit and converted to
                    // blocks with the fraction truncated. Text that won't parse, such as "1.5" or
                    // an empty field, yields 0 blocks.
                    _latestMinCapBlocks = (long)MappedRAIDUtility.convertUnits(
                        new Long(UserCapacityTextField.getText()).longValue(),
                        _latestCapacityUnit,
                        3
                    );
                }
                catch (Exception e)
                {
                    // error parsing user capacity. setting capacity to zero
                    _latestMinCapBlocks = 0;
                }
            }
        }
    }

    /**
     * Sets up the capacity controls, with the counter raised so the button changes reach no
     * listener. An exception lowers the counter and is otherwise dropped.
     */
    private void _initializeCapacity()
    {
        try
        {
            _processListener++;

            if (-1 == _currentCapacityUnit)
            {
                // none of the units are selected
                MBRB.setSelected(false);
                GBRB.setSelected(false);
                TBRB.setSelected(false);
                BlocksRB.setSelected(false);

                // units: MB = 0, GB = 1, TB = 2, blocks = 3
                // if max capacity is less than 1 of a unit (TB, GB or MB), grey that unit
                double      dMaxGB = MappedRAIDUtility.convertUnits(
                    _currentMaxCapBlocks,
                    3,
                    1
                );
                double      dMaxMB = MappedRAIDUtility.convertUnits(
                    _currentMaxCapBlocks,
                    3,
                    0
                );

                // Example: if max converts to 0.8 TB, the TB button is disabled. Unit buttons
                // disabled here are never re-enabled in this class.
                if (MappedRAIDUtility.convertUnits(
                    _currentMaxCapBlocks,
                    3,
                    2
                   ) < 1)
                {
                    TBRB.setEnabled(false);
                }

                if (dMaxGB < 1)
                {
                    GBRB.setEnabled(false);
                }

                if (dMaxMB < 1)
                {
                    MBRB.setEnabled(false);
                }

                // select the largest unit of which the min capacity
                // is at least 1, falling back to blocks

                double      dMinTB = MappedRAIDUtility.convertUnits(
                    _currentMinCapBlocks,
                    3,
                    2
                );
                double      dMinGB = MappedRAIDUtility.convertUnits(
                    _currentMinCapBlocks,
                    3,
                    1
                );
                double      dMinMB = MappedRAIDUtility.convertUnits(
                    _currentMinCapBlocks,
                    3,
                    0
                );

                // Example: a capacity under 1 TB but at least 1 GB selects GB (1), and one under 1
                // MB selects blocks (3).
                if (dMinTB >= 1)
                {
                    _currentCapacityUnit = 2;
                    TBRB.setSelected(true);
                }
                else if (dMinGB >= 1)
                {
                    _currentCapacityUnit = 1;
                    GBRB.setSelected(true);
                }
                else if (dMinMB >= 1)
                {
                    _currentCapacityUnit = 0;
                    MBRB.setSelected(true);
                }
                else
                {
                    _currentCapacityUnit = 3;
                    BlocksRB.setSelected(true);
                }

                // set the latest capacity unit
                _latestCapacityUnit = _currentCapacityUnit;
            }

            // set up the radio buttons and text field default and
            // capacity to be used as the minimum
            MinCapacityRB.setSelected(true);
            // The text field stays locked until the user picks the custom choice.
            UserCapacityTextField.setEnabled(false);

            // Gray out all user capacity option buttons if the ALU can't expand
            //  or if the max available is the same as the current size
            if (    (_currentMinCapBlocks == _currentMaxCapBlocks)
                ||  (false == _canGrow)
                )
            {
                // The three choices are disabled when the ALU can't grow or when min already
                // equals max, leaving Min selected.
                MinCapacityRB.setEnabled(false);
                MaxCapacityRB.setEnabled(false);
                CustomCapacityRB.setEnabled(false);
            }
            else
            {
                MinCapacityRB.setEnabled(true);
                MaxCapacityRB.setEnabled(true);
                CustomCapacityRB.setEnabled(true);
            }

            _processListener--;
        }
        catch (Exception e)
        {
            _processListener--;
        }
    }

    /***************************************************************************************************
        Purpose: Updates capacity text field and max and min capacities labels
        based on selected capacity units
        Return: none
    ***************************************************************************************************/
    private void _capacityUnitsChanged(int previousUnit, int newUnit, Object capacityBtn)
    {
        // Reformats the min and max labels in the new unit and converts the text field. If the
        // last capacity choice was Max or Min, the field is refilled from that bound in blocks;
        // otherwise the typed number is converted from the previous unit. Example: custom text "3"
        // with previous unit TB (2) and new unit GB (1) becomes the truncated result of
        // convertUnits(3, 2, 1).
        JNfxResourceManager rscMgr = new JNfxResourceManager("MappedRAID");
        long        lLatestCapBlocks;
        // -1 marks a failed parse; a typed value of -1 is treated the same way and also leaves the
        // text unchanged.
        long        UNIT_NOT_SELECTED = -1;

        // Min and max capacities are held in blocks (3); custom capacity is in the previous unit
        if (capacityBtn == this.MaxCapacityRB)
        {
            lLatestCapBlocks = _currentMaxCapBlocks;
            // The bound is held in blocks, so the previous unit is replaced with 3 for the
            // conversion.
            previousUnit = 3;
        }
        else if (capacityBtn == this.MinCapacityRB)
        {
            lLatestCapBlocks = _currentMinCapBlocks;
            previousUnit = 3;
        }
        else
        {
            // Custom text is taken in the unit that was shown before this change.
            String      userCapacity = UserCapacityTextField.getText();

            try
            {
                lLatestCapBlocks = Long.parseLong(userCapacity);
            }
            catch (java.lang.NumberFormatException numberFormatException)
            {
                lLatestCapBlocks = UNIT_NOT_SELECTED;
                // A bad entry shows an error dialog; the labels below are still updated, but the
                // field keeps its text.
                JNfxMessageBox.showErrorMessage(
                    rscMgr.getString("MAPPED_RAID_INVALID_CAPACITY"),
                    rscMgr.getString("MAPPED_RAID_PROPERTIES_TITLE")
                );
            }
        }

        // Update min and max capacity labels
        MinCapacityLabel.setText(
            MappedRAIDUtility.formatCapacity(
                _currentMinCapBlocks,
                newUnit,
                true
            )
        );
        // Both labels are reformatted from the block bounds, even when the field's text could not
        // be parsed.
        MaxCapacityLabel.setText(
            MappedRAIDUtility.formatCapacity(
                _currentMaxCapBlocks,
                newUnit,
                true
            )
        );

        if (lLatestCapBlocks != UNIT_NOT_SELECTED)
        {
            // Display capacity in new units
            double      dLatestCapBlocks = MappedRAIDUtility.convertUnits(
                lLatestCapBlocks,
                previousUnit,   // convert from previous units
                newUnit         // to new unit
            );

            // truncate fraction
            lLatestCapBlocks = (long)dLatestCapBlocks;

            // The field now holds the value in the new unit, ready for UnitsListener to record
            // that unit.
            UserCapacityTextField.setText(String.valueOf(lLatestCapBlocks));
        }
    }

    /**
     * Handles the Min, Max and Custom buttons. Max and Min replace the text with that bound in the
     * current unit and lock the field; Custom unlocks the field for typing. The source is recorded
     * as the last capacity button, which UnitsListener passes on so a unit change converts from
     * the right starting value.
     */
    private class CapacityActionListener implements ActionListener
    {
        /**
         * Last capacity button acted on; it starts as the button given to the constructor and
         * changes only in actionPerformed.
         */
        private Object      _prevCapacityBtn = null;

        public CapacityActionListener(Object prevCapacityBtn)
        {
            _prevCapacityBtn = prevCapacityBtn;
        }

        public Object getCapacityBtn()
        {
            return _prevCapacityBtn;
        }

        public void actionPerformed(ActionEvent ae)
        {
            // check we're not in init mode
            if (0 == _processListener)
            {
                Object obj = ae.getSource();

                // Any capacity button click marks the page dirty and the parent modified, even if
                // the shown value ends up the same.
                _bIsPageDirty = true;

                // Mark the property dialog as having unapplied
                // changes and update the Apply button
                _objParent.setModifiedFlag(true);


                // ensure user capacity stays disabled if appropriate buttons selected
                if (obj == ALUPropertiesGeneralTab.this.MaxCapacityRB)
                {
                    // The bound is shown truncated in the current unit; if the conversion gives
                    // 1.9, the field shows 1.
                    long        dblCurrCapBlocks = (long)MappedRAIDUtility.convertUnits(
                        _currentMaxCapBlocks,
                        3,
                        _latestCapacityUnit
                    );
                    String      origCapacity = UserCapacityTextField.getText();
                    String      newCapacity = String.valueOf(dblCurrCapBlocks);

                    UserCapacityTextField.setText(newCapacity);
                    UserCapacityTextField.setEnabled(false);

                    // if user capacity has changed, notify
                    if (origCapacity.compareTo(newCapacity) != 0)
                    {
                        // These repeat the flags already set above, so a changed value is marked
                        // whether or not the earlier marking stays.
                        _objParent.setModifiedFlag(true);
                        _bIsPageDirty = true;
                    }
                }
                else if (obj == ALUPropertiesGeneralTab.this.MinCapacityRB)
                {
                    long        dblCurrCapBlocks = (long)MappedRAIDUtility.convertUnits(
                        _currentMinCapBlocks,
                        3,
                        _latestCapacityUnit
                    );
                    String      origCapacity = UserCapacityTextField.getText();
                    String      newCapacity = String.valueOf(dblCurrCapBlocks);

                    UserCapacityTextField.setText(newCapacity);
                    UserCapacityTextField.setEnabled(false);

                    // if user capacity has changed, notify
                    if (origCapacity.compareTo(newCapacity) != 0)
                    {
                        _objParent.setModifiedFlag(true);
                        _bIsPageDirty = true;
                    }
                }
                else
                {
                    // Custom keeps whatever text is present and only unlocks the field.
                    UserCapacityTextField.setEnabled(true);
                }

                // Recorded for Custom as well, so a later unit change converts the typed value
                // instead of a bound.
                _prevCapacityBtn = obj;
            }
        }
    }

    /**
     * Marks the page and parent dialog modified on any action from the name field, owner buttons,
     * auto-assign box or priority combo box, except while the counter is up.
     */
    private class GeneralActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent ae)
        {
            // check we're not in init mode
            if (0 == _processListener)
            {
                _bIsPageDirty = true;

                // Mark the property dialog as having unapplied
                // changes and update the Apply button
                _objParent.setModifiedFlag(true);
            }
        }
    }

    /**
     * Any key release in the name or capacity field counts as an edit, including keys that don't
     * change the text, such as the arrow keys.
     */
    private class TextKeyAdapter extends KeyAdapter
    {
        public void keyReleased(KeyEvent e)
        {
            // check we're not in init mode
            if (0 == _processListener)
            {
                // Mark the property dialog as having unapplied
                // changes and update the Apply button
                _objParent.setModifiedFlag(true);

                _bIsPageDirty = true;
            }
        }
    }


    /**
     * True only for subsystem type 0 when SubsystemInfo doesn't report a Bigfoot subsystem;
     * otherwise _populateControls locks auto-assign and may lock the priority box.
     */
    private boolean _subsystemTypeCanChangeALUSettings()
    {
        // only subsystem type 0 that is not a Bigfoot subsystem can change the settings
        if (   (_nPiranhaType != 0)
            || (SubsystemInfo.isBigfootSubsys(_subsystemObject))
            )
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * A Bigfoot subsystem keeps the priority box usable even when the other settings are locked.
     */
    private boolean _subsystemTypeExpansionRateSupported()
    {
        if (SubsystemInfo.isBigfootSubsys(_subsystemObject))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Only subsystem type 0 allows capacity in blocks.
     */
    private boolean _subsystemTypeBlocksSupported()
    {
        if (_nPiranhaType != 0)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /***************************************************************************************************
        Purpose: Updates capacity text field and max and min capacities labels
        based on selected capacity units
        Return: none
    ***************************************************************************************************/
    private class UnitsListener implements ActionListener
    {
        /**
         * Maps the clicked unit button to its code and has _capacityUnitsChanged convert the
         * labels and text, then records the new unit. The conversion runs before
         * _latestCapacityUnit changes, so the old unit is still known; a source that matches no
         * unit button leaves newUnit at -1.
         */
        public void actionPerformed(ActionEvent ae)
        {
            // check we're not in init mode
            if (0 == _processListener)
            {
                JNfxResourceManager rscMgr = new JNfxResourceManager("MappedRAID");
                int newUnit = -1;
                Object      obj = ae.getSource();

                // Update capacity if units have changed (MB = 0, GB = 1, TB = 2, blocks = 3)
                if (obj == ALUPropertiesGeneralTab.this.MBRB)
                {
                    newUnit = 0;
                }
                else if (obj == ALUPropertiesGeneralTab.this.GBRB)
                {
                    newUnit = 1;
                }
                else if (obj == ALUPropertiesGeneralTab.this.TBRB)
                {
                    newUnit = 2;
                }
                else if (obj == ALUPropertiesGeneralTab.this.BlocksRB)
                {
                    newUnit = 3;
                }

                // The last capacity button decides whether the field is refilled from a block
                // bound or converted from the typed value.
                _capacityUnitsChanged(
                    _latestCapacityUnit,
                    newUnit,
                    _capListener.getCapacityBtn() // send Button in order to...
                );
                                    // select appropriate size field
                                    // (min, max or custom)

                _latestCapacityUnit = newUnit;
            }
        }
    }
}
