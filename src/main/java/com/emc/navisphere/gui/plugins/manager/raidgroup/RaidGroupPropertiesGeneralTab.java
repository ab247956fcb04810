/*
 * Builds and runs the General tab of a RAID group properties dialog. It shows the group's ID,
 * type, drive types, capacities and state list, and, unless the dialog reports MCR as activated,
 * an expand/defragment priority combo and an auto-destroy checkbox. The constructor takes the
 * dialog's RaidGroupUtil and subsystem and lays out the widgets in jbInit. Values are read from
 * RaidGroupUtil in populateData, which onSelected runs on the first selection only.
 * actionPerformed compares the edited values with their originals to mark the page and dialog
 * modified, GetUpdateMessage describes the pending changes, and UpdateMemberVariables makes the
 * edited values the new baseline after they are applied.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Title: General Page Description: This class displays the General Page
 * Information of the RaidGroup properties window
 */

public class RaidGroupPropertiesGeneralTab extends JPanel
        implements ActionListener {

    /**
     * Displays the entries of _listModel; jbInit attaches the model and places the list in a
     * white-backed scroll pane.
     */
    protected JList _rgStateInfoList = new JList();
    protected JCheckBox _rgAutoDestroy = new JCheckBox();
    protected JLabel _percentExpandDefragLabel = new JLabel();
    protected JLabel _percentExpandDefragValue = new JLabel();

    /**
     * Cleared and refilled by _populateStateInfo on every populateData call, so repeated loads do
     * not duplicate entries.
     */
    protected DefaultListModel _listModel = new DefaultListModel();

    /**
     * The current checkbox value, kept by actionPerformed. The original is the value read from the
     * RAID group, or the value last committed by UpdateMemberVariables. Comparing the two decides
     * dirtiness and the update message.
     */
    private boolean _autoBtnState;
    private boolean _originalAutoBtnState;
    /**
     * Priority held as a combo index, 0 low, 1 medium, 2 high. The original is the raw value from
     * getRgExpDefragPriority, which may fall outside 0 to 2.
     */
    private int _expnDefrgPriority;
    private int _originalExpnDefrgPriority;

    /**
     * Set by actionPerformed whenever either value differs from its original. While it is true,
     * populateData does not reload priority or auto-destroy, so the user's pending edits are not
     * overwritten.
     */
    boolean isPageDirty = false;
    /**
     * Guards onSelected so the first selection of the tab loads the data once.
     */
    private boolean _isInitialized = false;

    /**
     * Any nonzero value makes _subsystemTypeCanChangeRGSettings return false, which disables the
     * priority combo and the checkbox. It has to be set before the data is populated to have an
     * effect.
     */
    private int _nPiranhaType = 0; // piranha flag

    // Subsystem proxy
    private INaviObject _objectSubsystem = null;

    // Properties Dialog
    private RaidGroupPropertiesDialog _rgDlg = null;

    // Set resource Manager
    protected JNfxResourceManager _rscMgr = null;

    // Raidgroup Utility object
    private RaidGroupUtil _rgUtil = null;

    // SubsystemInfo object
    private SubsystemInfo _subsystemInfo = null;

    JPanel jPanelGeneral = new JPanel();
    JPanel jPanelCapacity = new JPanel();
    TitledBorder titledBorder1;
    JPanel jPanelUpper = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel expdfgPanel = new JPanel();
    JLabel expdfgLabel = new JLabel();
    JPanel autoDesPanel = new JPanel();
    BorderLayout borderLayout11 = new BorderLayout();
    JPanel percentPanel = new JPanel();
    BorderLayout borderLayout12 = new BorderLayout();
    JPanel lowerInnerPanel = new JPanel();
    JPanel jPanelLower = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanelMiddle = new JPanel();
    TitledBorder titledBorder2;
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout10 = new BorderLayout();
    BorderLayout borderLayout13 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    protected JComboBox _rgExpDefragPriority = new JComboBox();
    BorderLayout borderLayout14 = new BorderLayout();
    BorderLayout borderLayout15 = new BorderLayout();
    JPanel jCapPanelCenter = new JPanel();
    JPanel jCapPanelWest = new JPanel();
    BorderLayout borderLayout19 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    protected JLabel totCapLabel = new JLabel();
    protected JLabel _raidGrTotCap = new JLabel();
    protected JLabel freeCapLabel = new JLabel();
    protected JLabel _raidGrFreeCap = new JLabel();
    protected JLabel larConLabel = new JLabel();
    protected JLabel _raidGrLargestSeg = new JLabel();
    JPanel jInfoPanelWest = new JPanel();
    protected JLabel raidGrIDLabel = new JLabel();
    protected JLabel _raidGrID = new JLabel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel idPanel = new JPanel();
    BorderLayout borderLayout17 = new BorderLayout();
    protected JLabel _raidGrType = new JLabel();
    protected JLabel driveTypeLabel = new JLabel();
    JPanel typePanel = new JPanel();
    BorderLayout borderLayout18 = new BorderLayout();
    protected JLabel _driveType = new JLabel();
    JPanel jInfoPanelCenter = new JPanel();
    JPanel driveTypePanel = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JLabel raidGrTypeLabel = new JLabel();
    BorderLayout borderLayoutDrType = new BorderLayout();
    Border border1;
    TitledBorder titledBorder3;
    Border border2;
    Border border3;
    TitledBorder titledBorder4;
    Border border4;

    /**
     * Shared version manager, used in jbInit to pick the expand/defrag label by CIMOM revision.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager
            .getInstance();

    private IFxCoreLogger _logger = null;

    /**
     * A null dialog throws before the logger is obtained, so the exception is dropped without
     * logging and jbInit never runs. Exceptions from jbInit are logged, and the panel keeps
     * whatever widgets were added before the failure.
     */
    public RaidGroupPropertiesGeneralTab(RaidGroupPropertiesDialog dialog) {
        try {
            // sanity check for null dialog passed
            if (dialog == null) {
                throw new Exception("General Tab creation Failed");
            }
            _rgDlg = dialog;
            // These assignments must come before jbInit. It reads the MCR flag from _rgDlg, passes
            // _objectSubsystem to the Dorado check, and reads the element size through _rgUtil.
            _rgUtil = _rgDlg.rgUtil;

            _subsystemInfo = new SubsystemInfo();
            _objectSubsystem = _rgDlg.getSubsys();
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
            this.jbInit();
        } catch (Exception e) {
            if (_logger != null) {
                _logger.exception(e);
            }
        }
    }

    /**
     * Initialises all the widgets placed on the general page
     */
    void jbInit() throws Exception {
        // Set resource Manager
        _rscMgr = new JNfxResourceManager("RGProperties");

        // Each titled section is an etched border wrapped in a titled border and then in an empty
        // inset. border2 frames the capacity panel with 5-pixel side insets, and border4 frames
        // the state-info panel with an extra 5-pixel bottom inset.
        border1 = javax.swing.BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140));
        titledBorder3 = new TitledBorder(border1, _rscMgr
                .getString("RG_STR_GENERAL_PAGE_CAPACITY_LABEL"));
        border2 = javax.swing.BorderFactory.createCompoundBorder(titledBorder3,
                javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 5));
        border3 = javax.swing.BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140));
        titledBorder4 = new TitledBorder(border3, _rscMgr
                .getString("RG_STR_GENERAL_PAGE_STATE_INFO_LABEL"));
        border4 = javax.swing.BorderFactory.createCompoundBorder(titledBorder4,
                javax.swing.BorderFactory.createEmptyBorder(0, 5, 5, 5));
        borderLayout10.setHgap(5);
        borderLayout11.setHgap(5);
        jPanel1.setLayout(borderLayout14);
        borderLayout2.setVgap(5);
        borderLayout1.setVgap(5);
        borderLayout3.setVgap(5);
        borderLayout7.setVgap(5);
        jCapPanelWest.setLayout(gridLayout1);
        jCapPanelCenter.setLayout(gridLayout2);
        totCapLabel.setText(_rscMgr
                .getString("RG_STR_GENERAL_PAGE_TOTAL_CAPACITY_LABEL"));
        freeCapLabel.setText(_rscMgr
                .getString("RG_STR_GENERAL_PAGE_FREE_CAPACITY_LABEL"));
        larConLabel.setText(_rscMgr
                .getString("RG_STR_GENERAL_PAGE_LARGEST_SEGMENT_LABEL"));
        // With zero rows and one column, GridLayout stacks children in a single column with one
        // row per child. The label grid and the value grid each get three children, so every label
        // lines up with its value by position.
        gridLayout1.setColumns(1);
        gridLayout1.setRows(0);
        gridLayout1.setVgap(5);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(0);
        gridLayout2.setVgap(5);
        borderLayout19.setHgap(5);
        jPanelUpper.setBackground(SystemColor.control);
        jInfoPanelWest.setLayout(borderLayout17);
        raidGrIDLabel.setText(_rscMgr.getString("RG_STR_GENERAL_PAGE_ID_LABEL"));
        borderLayout4.setHgap(5);
        idPanel.setLayout(borderLayout4);
        driveTypeLabel.setText(_rscMgr
                .getString("RG_STR_GENERAL_PAGE_DRIVE_TYPE_LABEL"));
        typePanel.setLayout(borderLayout5);
        borderLayout18.setHgap(15);
        jInfoPanelCenter.setLayout(borderLayout18);
        driveTypePanel.setLayout(borderLayoutDrType);
        borderLayout5.setHgap(5);
        raidGrTypeLabel.setText(_rscMgr
                .getString("RG_STR_GENERAL_PAGE_TYPE_LABEL"));
        borderLayoutDrType.setHgap(5);
        borderLayout15.setHgap(15);
        jPanelGeneral.setLayout(borderLayout15);
        jPanelCapacity.setLayout(borderLayout19);
        titledBorder1 = new TitledBorder(javax.swing.BorderFactory
                .createEtchedBorder(Color.white, new Color(148, 145, 140)),
                _rscMgr.getString("RG_STR_GENERAL_PAGE_CAPACITY_LABEL"));
        // The upper panel holds the ID/type/drive-type row in its center and the capacity block
        // below it.
        jPanelCapacity.setBorder(border2);
        jPanelCapacity.add(jCapPanelWest, BorderLayout.WEST);
        jPanelCapacity.add(jCapPanelCenter, BorderLayout.CENTER);
        jPanelUpper.setLayout(borderLayout2);
        jPanelUpper.add(jPanelGeneral, BorderLayout.CENTER);
        jPanelUpper.add(jPanelCapacity, BorderLayout.SOUTH);

        // When MCR is activated the expand/defragment part is not included
        if (!_rgDlg._bisMCRActivated) {
            expdfgPanel.setLayout(borderLayout10);
            // **** Set the label depending upon the CIMOM revision
            if (_versionManager.IsCimomAtLeastMinimumRevision("7.31.0")) {
                expdfgLabel.setText(_rscMgr
                        .getString("RG_STR_GENERAL_PAGE_DEFRAG_LABEL"));
            } else {
                expdfgLabel.setText(_rscMgr
                        .getString("RG_STR_GENERAL_PAGE_EXPAND_DEFRAG_LABEL"));
            }

            expdfgPanel.add(expdfgLabel, BorderLayout.WEST);
            expdfgPanel.add(jPanel1, BorderLayout.CENTER);
            // The listener is attached before the items. Adding the first item to an empty combo
            // selects it and fires an action event, so actionPerformed runs here with index 0.
            // Items are added low, medium, high, so indices 0, 1 and 2 match the priority values
            // used in _populateOperationPriority and GetUpdateMessage.
            _rgExpDefragPriority.addActionListener(this);
            _rgExpDefragPriority.addItem(_rscMgr
                    .getString("RG_STR_PRIORITY_LOW"));
            _rgExpDefragPriority.addItem(_rscMgr
                    .getString("RG_STR_PRIORITY_MEDIUM"));
            _rgExpDefragPriority.addItem(_rscMgr
                    .getString("RG_STR_PRIORITY_HIGH"));
            jPanel1.add(_rgExpDefragPriority, BorderLayout.WEST);
            autoDesPanel.setLayout(borderLayout11);
            autoDesPanel.add(_rgAutoDestroy, BorderLayout.WEST);
            borderLayout12.setHgap(5);
            percentPanel.setLayout(borderLayout12);
            percentPanel.add(_percentExpandDefragLabel, BorderLayout.WEST);
            percentPanel.add(_percentExpandDefragValue, BorderLayout.CENTER);
            lowerInnerPanel.setLayout(borderLayout7);
            lowerInnerPanel.add(percentPanel, BorderLayout.NORTH);
            lowerInnerPanel.add(expdfgPanel, BorderLayout.CENTER);
            lowerInnerPanel.add(autoDesPanel, BorderLayout.SOUTH);
            jPanelLower.setLayout(borderLayout3);
            jPanelLower.add(lowerInnerPanel, BorderLayout.CENTER);
        }
        jPanelMiddle.setLayout(borderLayout13);
        titledBorder2 = new TitledBorder(javax.swing.BorderFactory
                .createEtchedBorder(Color.white, new Color(148, 145, 140)),
                _rscMgr.getString("RG_STR_GENERAL_PAGE_STATE_INFO_LABEL"));
        jPanelMiddle.setBorder(border4);
        jScrollPane1.getViewport().setBackground(Color.white);
        jScrollPane1.getViewport().add(_rgStateInfoList, null);
        jPanelMiddle.add(jScrollPane1, BorderLayout.CENTER);
        _rgStateInfoList.setModel(_listModel);
        this.setLayout(borderLayout1);
        this.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        this.add(jPanelUpper, BorderLayout.NORTH);
        if (!_rgDlg._bisMCRActivated) {
            this.add(jPanelLower, BorderLayout.SOUTH);
        }
        this.add(jPanelMiddle, BorderLayout.CENTER);
        _rgAutoDestroy.setText(_rscMgr
                .getString("RG_STR_GENERAL_PAGE_AUTO_DESTROY_LABEL"));
        // Only the first character of the resource string is used. An empty string would throw
        // here, and the constructor's catch would log it.
        char mnemonic = _rscMgr.getString("RG_STR_GENERAL_PAGE_AUTO_DESTROY_MNEMONIC")
                .charAt(0);
        _rgAutoDestroy.setMnemonic(mnemonic);
        // The listener is attached even when MCR is activated, although the checkbox is only shown
        // otherwise.
        _rgAutoDestroy.addActionListener(this);
        jPanelGeneral.add(jInfoPanelWest, BorderLayout.WEST);
        jInfoPanelWest.add(idPanel, BorderLayout.WEST);
        idPanel.add(raidGrIDLabel, BorderLayout.WEST);
        idPanel.add(_raidGrID, BorderLayout.CENTER);
        jPanelGeneral.add(jInfoPanelCenter, BorderLayout.CENTER);
        driveTypePanel.add(driveTypeLabel, BorderLayout.WEST);
        driveTypePanel.add(_driveType, BorderLayout.CENTER);
        jInfoPanelCenter.add(typePanel, BorderLayout.WEST);
        jInfoPanelCenter.add(driveTypePanel, BorderLayout.CENTER);
        typePanel.add(raidGrTypeLabel, BorderLayout.WEST);
        typePanel.add(_raidGrType, BorderLayout.CENTER);
        jCapPanelWest.add(totCapLabel, null);
        jCapPanelWest.add(freeCapLabel, null);
        jCapPanelWest.add(larConLabel, null);
        jCapPanelCenter.add(_raidGrTotCap, null);
        jCapPanelCenter.add(_raidGrFreeCap, null);
        jCapPanelCenter.add(_raidGrLargestSeg, null);

        // Adds the stripe-size row only for subsystems whose CIMOM is at least the Dorado version.
        // Its text is read from _rgUtil once, at build time, and populateData does not refresh it.
        if (JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(_objectSubsystem))
            jPanelGeneral.add(getElementSizePanel(), BorderLayout.SOUTH);
    }

    /**
     * Read by _subsystemTypeCanChangeRGSettings during population, so it must be called before the
     * first onSelected to have an effect.
     */
    public void setPiranhaFlag(int piranhaType) {
        _nPiranhaType = piranhaType;
    }

    /**
     * This method is called by the Dialog when this page is selected. This is
     * done so the data does not have to be stored before all the values for
     * this page is faulted.
     *
     */
    public void onSelected() {
        // The wait cursor covers the data load. If populateData throws, the cursor is not reset
        // and _isInitialized stays false, so the next selection tries again.
        if (!_isInitialized) {
            _rgDlg.setWaitCursor(true);
            populateData();
            _rgDlg.setWaitCursor(false);
            _isInitialized = true;
        }
    }

    /**
     * POPULATES the data
     */
    public void populateData() {
        _raidGrID.setText(_rgUtil.getRgID());
        _raidGrType.setText(_rgUtil.getRgTypeAsString());
        _driveType.setText(DiskUtils.getDriveTypesAsString(_rgUtil.getRg()));

        // A group with no LUNs but a nonzero RAID type is shown as if LUNs existed. All three
        // capacity labels then get the same text.
        int noOfLuns = _rgUtil.getNoOfLuns();
        int rgRaidType = _rgUtil.getRgRaidType();
        if (noOfLuns == 0 && rgRaidType != 0) // passing as if LUNs exist
                                                // condition
        {
            String capInBytes = "";
            // On CIMOM 7.32.0 or later that shared text is the largest segment, and on older
            // revisions it is the capacity-as-if-bound. Each label reads as the display value,
            // three spaces, then the byte value.
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_objectSubsystem, "7.32.0")) {
                    capInBytes = _rgUtil.getRgLargestSeg() + "   " + _rgUtil.getRgLargestSegInBytes();
            } else {
                capInBytes = _rgUtil.getCapacityAsIfBound() + "   " + _rgUtil.getCapacityAsIfBoundInBytes();
            }
            _raidGrTotCap.setText(capInBytes);
            _raidGrFreeCap.setText(capInBytes);
            _raidGrLargestSeg.setText(capInBytes);

        } else {
            // With LUNs bound, or with RAID type 0, each label takes its own total, free or
            // largest-segment pair, in the same "value   bytes" form.
            _raidGrTotCap.setText(_rgUtil.getRgTotCapacity() + "   "
                    + _rgUtil.getRgTotCapacityInBytes());

            _raidGrFreeCap.setText(_rgUtil.getRgFreeCapacity() + "   "
                    + _rgUtil.getRgFreeCapacityInBytes());

            _raidGrLargestSeg.setText(_rgUtil.getRgLargestSeg() + "   "
                    + _rgUtil.getRgLargestSegInBytes());
        }

        // The state list is rebuilt on every call, while priority and auto-destroy are reloaded
        // only when the page holds no unsaved edits.
        _populateStateInfo();
        if (!_rgDlg._bisMCRActivated) {
            _populateExpandDefrag();
            if (!isPageDirty) {
                _populateOperationPriority();
                _populateAutoDestroy();
            }
        }
    }

    /**
     * POPULATES the State information and Hotspare replacement
     */
    private void _populateStateInfo() {
        // The state value is a bit mask. 0x4 means expanding, 0x8 defragmenting and 0x10 halted,
        // and each set bit adds its own line. For example, 0xC lists both expanding and
        // defragmenting. Zero adds "invalid", and a nonzero value with none of these bits, such as
        // 0x1, adds nothing.
        int rgStateInfo = _rgUtil.getRgStateInfo();
        int count = 0;
        _listModel.clear();
        String HOTSPARE_STRING = "";

        // The state info is a bit mask, hence the bit comparison checks
        if ((rgStateInfo & 0x4) == 0x4) {
            _listModel.addElement(_rscMgr
                    .getString("RG_STR_STATE_INFO_EXPANDING"));
        }
        if ((rgStateInfo & 0x8) == 0x8) {
            _listModel.addElement(_rscMgr
                    .getString("RG_STR_STATE_INFO_DEFRAGMENTING"));
        }
        if ((rgStateInfo & 0x10) == 0x10) {
            _listModel.addElement(_rscMgr.getString("RG_STR_STATE_INFO_HALTED"));
        }
        if (rgStateInfo == 0) {
            _listModel.addElement(_rscMgr
                    .getString("RG_STR_STATE_INFO_INVALID"));
        }

        // We now want to take a look at the dynamic property 'IsTransitioning'.
        // if this is true we want to display 'Transitioning'.

        boolean bIsTransitioning = _rgUtil.getValueAsBool(_rgUtil.getRg(),
                "IsTransitioning");
        // Transitioning is read as a separate boolean property and is appended after the bit-mask
        // entries.
        if (bIsTransitioning) {
            _listModel.addElement(_rscMgr
                    .getString("RG_STR_STATE_INFO_TRANSITIONING"));
        }
        // Below is code for populating hotspare replacement information
        if (_rgUtil.getRgType() == 32) {
            // This string is used for populating the state info for hotspare
            // replacement
            HOTSPARE_STRING = _rscMgr
                    .getString("RG_STR_DISK_PAGE_TABLE_COLUMN_HOTSPAREREPLACEMENT")
                    + ": ";
            // For RAID type 32 a hot-spare replacement line is added. It is built from the first
            // disk and the first LUN, or a null LUN when there are none. getDisks must return at
            // least one disk, because disk[0] is read unconditionally.
            INaviObject[] disk = _rgUtil.getDisks(false);
            INaviObject[] libObj = _rgUtil.getLunObj();

            if (libObj == null || libObj.length <= 0) {
                HOTSPARE_STRING += _rgUtil.getHotSpareReplacingRG(disk[0],
                        null);
            } else {
                HOTSPARE_STRING += _rgUtil.getHotSpareReplacingRG(disk[0],
                        libObj[0]);
            }
            _listModel.addElement(HOTSPARE_STRING);
        }
    }

    /**
     * POPULATES the Percent Expand Defrag
     */
    private void _populateExpandDefrag() {
        // *** Change the label as per the CIMOM revision only if it's not
        // already defragmenting
        if (!_rgUtil.getRgIsDefragmenting()) {
            // When the group is not defragmenting, CIMOM versions older than 7.31.0 show percent
            // expanded and newer ones show percent defragmented. A group that is already
            // defragmenting always shows percent defragmented.
            if (JNfxVersionManager.compareCimomVersions(_objectSubsystem.getInstanceName().getCIMOMVersion(),
                    "7.31.0") < 0) {
                // Older than revision 7.31.0
                _percentExpandDefragLabel.setText(_rscMgr
                        .getString("RG_STR_GENERAL_PAGE_PERCENT_EXPANDED_LABEL"));
                _percentExpandDefragValue.setText(_rgUtil
                        .getRgPercentExpanded());
            } else {
                _percentExpandDefragLabel.setText(_rscMgr
                        .getString("RG_STR_GENERAL_PAGE_PERCENT_DEFRAGMENTED_LABEL"));
                _percentExpandDefragValue.setText(_rgUtil
                        .getRgPercentDefragmented());
            }
        } else {
            // If it's already defragmenting then change the label
            _percentExpandDefragLabel.setText(_rscMgr
                    .getString("RG_STR_GENERAL_PAGE_PERCENT_DEFRAGMENTED_LABEL"));
            _percentExpandDefragValue.setText(_rgUtil
                    .getRgPercentDefragmented());
        }

        // The labels are only ever disabled here and never re-enabled, so once disabled they stay
        // disabled for the life of the tab.
        if (!_rgUtil.getDefragBtnStatus()) {
            _percentExpandDefragLabel.setEnabled(false);
            _percentExpandDefragValue.setEnabled(false);
        }
    }

    /**
     * POPULATES the Operation Priority
     */
    private void _populateOperationPriority() {
        // For 0 to 2, setSelectedIndex with the listener attached fires actionPerformed when the
        // selection changes, which sets _expnDefrgPriority to that same index, so the page stays
        // clean. Any other value shows medium with the listener detached. _expnDefrgPriority then
        // keeps the out-of-range original and no change is recorded. For example, a value of 3
        // displays medium and is not counted as an edit.
        _originalExpnDefrgPriority = _rgUtil.getRgExpDefragPriority();
        _expnDefrgPriority = _originalExpnDefrgPriority;
        switch (_originalExpnDefrgPriority) {
        case 0: {
            _rgExpDefragPriority.setSelectedIndex(0);
            break;
        }
        case 1: {
            _rgExpDefragPriority.setSelectedIndex(1);
            break;
        }
        case 2: {
            _rgExpDefragPriority.setSelectedIndex(2);
            break;
        }
        default: {
            _rgExpDefragPriority.removeActionListener(this);
            _rgExpDefragPriority.setSelectedIndex(1);
            _rgExpDefragPriority.addActionListener(this);
            break;
        }
        }

        // If Piranha or Bigfoot then disable this field as operation not allowed.
        if (!_subsystemTypeCanChangeRGSettings()) {
            _rgExpDefragPriority.setEnabled(false);
            _rgExpDefragPriority.setEditable(false);
        }

        // else check if the subsystem is not expandable and it is not defragmentable
        else if (!_rgUtil.isRGExpandable() && !_rgUtil.getDefragBtnStatus()) {
            _rgExpDefragPriority.setEnabled(false);
            _rgExpDefragPriority.setEditable(false);
            expdfgLabel.setEnabled(false);
            expdfgLabel.setEnabled(false);
        } else {
            _rgExpDefragPriority.setEnabled(true);
            _rgExpDefragPriority.setEditable(false);
            expdfgLabel.setEnabled(true);
            expdfgLabel.setEnabled(true);
        }
    }

    /**
     * POPULATES the Auto Destroy status
     */
    private void _populateAutoDestroy() {
        // Loads the checkbox and both tracked values from the group's will-be-removed state.
        // setSelected does not fire an action event, so the page stays clean.
        _originalAutoBtnState = _rgUtil.getRgIsWillBeRemoved();
        _autoBtnState = _originalAutoBtnState;
        _rgAutoDestroy.setSelected(_originalAutoBtnState);

        // If Piranha or Bigfoot, then disable this field as operation not allowed.
        if (!_subsystemTypeCanChangeRGSettings()) {
            _rgAutoDestroy.setEnabled(false);
        }
    }

    /**
     * @return Returns the Auto Destruct Status
     */
    public boolean GetAutoDestroyStatus() {
        // Returns the edited value, which equals the original when the user changed nothing.
        return _autoBtnState;
    }

    /**
     * @return Returns the Expand Defragment priority
     */
    public int GetExpnDefrgmtPriority() {
        // This is the combo index, or the raw out-of-range value loaded by
        // _populateOperationPriority if the user never changed the selection.
        return _expnDefrgPriority;
    }

    /**
     * @return Returns the update message from the General Page
     */
    public String GetUpdateMessage() {
        // Returns an empty string when neither value differs from its original. A changed priority
        // is inserted as argument {0} of the format message, and values 3 and above fall back to
        // the invalid text. For example, going from medium to high and turning auto-destroy on
        // gives the formatted high message, a line separator, then the enable text.
        String strApplyMessage = "";
        String newline = System.getProperty("line.separator");

        if (_expnDefrgPriority != _originalExpnDefrgPriority) {
            String strExpnDefrgString = "";
            switch (_expnDefrgPriority) {
            case 0: {
                strExpnDefrgString = _rscMgr
                        .getString("RG_STR_PRIORITY_LOW");
                break;
            }
            case 1: {
                strExpnDefrgString = _rscMgr
                        .getString("RG_STR_PRIORITY_MEDIUM");
                break;
            }
            case 2: {
                strExpnDefrgString = _rscMgr
                        .getString("RG_STR_PRIORITY_HIGH");
                break;
            }
            case 3: {
                strExpnDefrgString = _rscMgr
                        .getString("RG_STR_PRIORITY_INVALID");
                break;
            }
            default:
                strExpnDefrgString = _rscMgr
                        .getString("RG_STR_PRIORITY_INVALID");
            }
            String pattern = _rscMgr
                    .getString("RG_STR_CHANGE_EXPAND_DEFRAG_FORMAT_MESSAGE");
            MessageFormat formatter = new MessageFormat(pattern);
            strApplyMessage = formatter.format(new Object[] { strExpnDefrgString });
        }

        if (_autoBtnState != _originalAutoBtnState) {
            // The separator is added only when a priority message already precedes, so a lone
            // auto-destroy change starts with no blank line.
            if (strApplyMessage.length() > 0) {
                strApplyMessage += newline;
            }
            if (_autoBtnState) {
                // Appended after the priority message, on its own line.
                strApplyMessage += _rscMgr
                        .getString("RG_STR_ENABLE_AUTO_DESTRUCT");
            } else {
                strApplyMessage += _rscMgr
                        .getString("RG_STR_DISABLE_AUTO_DESTRUCT");
            }
        }
        return strApplyMessage;
    }

    /**
     * Run after changes are applied. It makes the edited values the baseline and clears the dirty
     * flag, so GetUpdateMessage then returns an empty string and populateData may reload the
     * controls.
     */
    public void UpdateMemberVariables() {
        _originalAutoBtnState = _autoBtnState;
        _originalExpnDefrgPriority = _expnDefrgPriority;
        isPageDirty = false;
    }

    /**
     * Called when the user makes a selection.
     */
    public void actionPerformed(ActionEvent e) {
        // Check the Auto Destroy Button
        if (e.getSource() == _rgAutoDestroy) {
            // Each source updates only its own tracked value, and the dirty check below then looks
            // at both.
            _autoBtnState = _rgAutoDestroy.isSelected();
        }

        // Check the Expand Defragment combo box
        if (e.getSource() == _rgExpDefragPriority) {
            _expnDefrgPriority = _rgExpDefragPriority.getSelectedIndex();
        }
        // If both values match their originals, the page is clean and the dialog's modified flag
        // is cleared, including when events fire during initial population. A difference marks the
        // page dirty, but the dialog flag is set only when the dialog is not read-only.
        if ((_expnDefrgPriority == _originalExpnDefrgPriority)
                && (_autoBtnState == _originalAutoBtnState)) {
            isPageDirty = false;
            _rgDlg.setModifiedFlag(false);
        } else {
            isPageDirty = true;
        }
        if (isPageDirty && !(_rgDlg.isReadOnly())) {
            _rgDlg.setModifiedFlag(true);
        }
    }

    /**
     * @return true if the piranha flag is not set and the subsystem is not a
     *         Bigfoot subsystem, otherwise false
     */
    private boolean _subsystemTypeCanChangeRGSettings() {
        // Returns true only when the piranha flag is 0 and the subsystem is not Bigfoot. Either
        // condition alone blocks editing.
        if (_nPiranhaType == 0 &&
                !(_subsystemInfo.isBigfootSubsys(_objectSubsystem))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a left-aligned row with a caption and a value, both carrying the same tooltip. An
     * element size of exactly 128 shows the default text, and any other size shows the
     * high-bandwidth text.
     */
    private JPanel getElementSizePanel() {
        JPanel ESizePanel = new JPanel();
        ESizePanel.setLayout(new FlowLayout(FlowLayout.LEADING)); // leading
                                                                   // alignment
        JLabel descLabel = new JLabel();
        descLabel.setText(_rscMgr.getString("RG_STR_STRIPESIZE_LABEL"));
        descLabel.setToolTipText(_rscMgr
                .getString("RG_STR_STRIPESIZE_TOOLTIP_PROPERTIES"));

        JLabel stripesizeLabel = new JLabel();

        stripesizeLabel.setToolTipText(_rscMgr
                .getString("RG_STR_STRIPESIZE_TOOLTIP_PROPERTIES"));

        if ((_rgUtil.getRgElementSize() == 128))
            stripesizeLabel.setText(_rscMgr
                    .getString("RG_STR_STRIPESIZE_DEFAULT_TEXT"));
        else
            stripesizeLabel.setText(_rscMgr
                    .getString("RG_STR_STRIPESIZE_HIGHBANDWIDTH_TEXT"));

        ESizePanel.add(descLabel);
        ESizePanel.add(stripesizeLabel);

        return ESizePanel;
    }

}
