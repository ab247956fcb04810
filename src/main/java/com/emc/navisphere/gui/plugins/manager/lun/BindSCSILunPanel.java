/*
 * Builds and drives a Swing panel for binding one or more SCSI LUNs on a storage subsystem: the
 * user picks a RAID type, a disk count or a manual disk set, and LUN properties, and BindLuns
 * turns those choices into repeated BindUtility.BindSCSILun calls. The call order the code relies
 * on is setObject, then optionally setEngineeringMode and setTitle, then InitializeControls, then
 * BindLuns, then onClose. The listener inner classes copy each control's state into private
 * fields, and BindLuns reads those fields. The _initialized flag keeps the RAID-type and
 * disk-count handlers idle while InitializeControls fills combos that fire events. Disk choice
 * lives in two table models, selected and available, which are refilled from the subsystem's
 * bindable disks after each bind, and a network observer is registered for each listed disk.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionDialog;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class BindSCSILunPanel extends JPanel implements INaviObserver
{
    private static final String BLANK_SPACE = " ";
    /**
     * Width in pixels given to both the name column and the capacity column of the disk table in
     * InitializeControls.
     */
    private static final int DEFAULT_TABLE_COLUMN_WIDTH = 150;

    JPanel jPanelLunProperties = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    JPanel jPanelDiskSelection = new JPanel();
    TitledBorder titledBorder2;
    JPanel jPanelDefaultOnwerNNumOfLuns = new JPanel();
    JPanel jPanelDefaultOwner = new JPanel();
    Border border3;
    TitledBorder titledBorder3;
    JRadioButton jRadioButtonSPA = new JRadioButton();
    JRadioButton jRadioButtonSPB = new JRadioButton();
    JRadioButton jRadioButtonAuto = new JRadioButton();
    ButtonGroup defaultOnwerRadioButtonGroup = new ButtonGroup();
    ButtonGroup chooseDiskRadioButtonGroup = new ButtonGroup();
    /**
     * Subsystem that every query and bind goes through; setObject sets it and InitializeControls
     * reads it at once, so setObject must come first.
     */
    protected INaviObject _objectSubsystem;
    /**
     * Disks passed to setObject; InitializeControls uses them only to fill the RAID-type combo.
     */
    private INaviObject[] _disks = null;
    /**
     * Value last chosen in the number-of-LUNs combo; BindLuns passes it into the confirmation
     * message and uses it in the continue-prompt test.
     */
    private int _numberOfLuns = 0;
    private int _raidType = 0;
    /**
     * Stays -1 until a disk count is parsed from the disk-count combo; it sets how many rows
     * _initDiskList preselects and is the divisor in _initNumberOfLuns.
     */
    private int _numberOfDisks = -1;
    /**
     * Stays -1 until it is read from the LUN ID combo through BindUtility.GetLunID; BindLuns moves
     * it forward after each LUN.
     */
    private int _lunID = -1;
    /**
     * LUN IDs fetched once in setObject; BindLuns removes each ID it binds from both this vector
     * and the combo, so that ID is not offered again.
     */
    private Vector _lunIDs = null;
    /**
     * Owner code: the SPA radio sets 1, SPB sets 2 and Auto sets 3; BindLuns treats 3 and the
     * initial -1 alike and picks an SP from the per-SP LUN counts.
     */
    private int _defaultOwner = -1;
    private int _rebuildPriority = 0;
    private int _verifyPriority = 0;
    /**
     * Starts at the same 128 that _initElementSize selects in every list it builds.
     */
    private int _elementSize = 128;
    /**
     * Set to 0 when the stripe-count text is MAX or is not all digits, and otherwise to the typed
     * number.
     */
    private long _stripeCount = 0;
    private boolean _readCache = true;
    private boolean _writeCache = true;
    private boolean _autoAssign = false;
    private boolean _minimalLatency = false;
    private boolean _engineeringMode = false;
    /**
     * True while disks are picked automatically; in that mode _initDiskList preselects rows and
     * the Select button is disabled.
     */
    private boolean _diskSelAuto = true;
    /**
     * Set only at the end of a successful InitializeControls; until then the RAID-type and
     * disk-count handlers return early, so the events fired while combos are filled do not
     * recompute the disk lists.
     */
    private boolean _initialized = false;
    /**
     * Passed as true to every bind; no shown code assigns it.
     */
    private boolean _noInitVerify = true;
    private String _title = "";
    /**
     * Disks handed to BindUtility.BindSCSILun; BindLuns rebuilds this list from _selDiskModel
     * before each bind.
     */
    private Vector _diskList = new Vector();
    /**
     * Rows of disks chosen for the next bind; each row carries its disk object as item data, and
     * the disk table displays this model.
     */
    private JNfxTableModel _selDiskModel = new JNfxTableModel();
    /**
     * Rows of bindable disks that were not preselected; in manual mode this model is handed to the
     * selection dialog together with _selDiskModel.
     */
    private JNfxTableModel _availDiskModel = new JNfxTableModel();
    private JNfxDialog _parent;
    private JNfxResourceManager _rscMgr;
    /**
     * Bindable disks for the current RAID type and disk count; fetched in InitializeControls and
     * fetched again after each bind.
     */
    private Vector _bindabledisks = new Vector();
    JPanel jPanelAlignOffset = new JPanel();
    JPanel jPanelChooseDisks = new JPanel();
    JPanel jPanelNumOfDisks = new JPanel();
    TitledBorder titledBorder4;
    JRadioButton jRadioAutomatic = new JRadioButton();
    JRadioButton jRadioManually = new JRadioButton();
    JPanel jPanelRaidType = new JPanel();
    JLabel jLabelRaidType = new JLabel();
    JComboBox jComboRaidType = new JComboBox();
    JComboBox jComboNumDisks = new JComboBox();
    JLabel jLabelNumOfDisks = new JLabel();
    JButton jButtonSelect = new JButton();
    JNfxTable jTableDiskList = new JNfxTable();
    JPanel jPanelLunPropLeftNRight = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JComboBox jComboVerifyPriority = new JComboBox();
    JComboBox jComboRebuildPriority = new JComboBox();
    JComboBox jComboElementSize = new JComboBox();
    JLabel jLabelLunID = new JLabel();
    JLabel jLabelElementSize = new JLabel();
    JLabel jLabelVerifyPriority = new JLabel();
    JLabel jLabelRebuildPriority = new JLabel();
    JComboBox jComboLunID = new JComboBox();
    JCheckBox jCheckReadCache = new JCheckBox();
    JCheckBox jCheckAutoAssign = new JCheckBox();
    JCheckBox jCheckWriteCache = new JCheckBox();
    JCheckBox jCheckMinLatency = new JCheckBox();
    JPanel jPanelLunPropRight = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanelNumLuns = new JPanel();
    JComboBox jComboNumberOfLuns = new JComboBox();
    JLabel jLabelNumOfLuns = new JLabel();
    JPanel jPanelStripeCount = new JPanel();
    JComboBox jComboStripeCount = new JComboBox();
    JLabel jLabelStripeCount = new JLabel();
    BorderLayout mainDialogBorderLayout = new BorderLayout();
    JPanel diskSelectionTopPanel = new JPanel();
    JPanel diskSelectionBottomPanel = new JPanel();
    BorderLayout tempLayout1 = new BorderLayout();
    JPanel tempPanel1 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel1 = new JPanel();
    GridLayout gridLayout3 = new GridLayout();
    JPanel jPanel2 = new JPanel();
    GridLayout gridLayout4 = new GridLayout();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout9 = new BorderLayout();
    BorderLayout borderLayout10 = new BorderLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    GridLayout gridLayout5 = new GridLayout();
    BorderLayout borderLayout12 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout13 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout14 = new BorderLayout();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout15 = new BorderLayout();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout16 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    BorderLayout borderLayout17 = new BorderLayout();
    GridLayout gridLayout6 = new GridLayout();
    GridLayout gridLayout7 = new GridLayout();
    JPanel jPanel11 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel10 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();

    /**
     * Any exception from jbInit is logged and swallowed, and the assignment of jparent is then
     * skipped; setObject stores the parent again, so it has to run before anything that uses
     * _parent.
     */
    public BindSCSILunPanel(JNfxDialog jparent) throws Exception
    {
        try
        {
            jbInit();
            _parent = jparent;
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred", "BindSCSILunPanel::BindSCSILunPanel()");
        }
    }

    /**
     * Builds the widget tree, the titled borders and the listeners without adding any items, so
     * every combo stays empty until InitializeControls fills it.
     */
    void jbInit() throws Exception
    {

        // Created first because every title, label and mnemonic below reads its text from it.
        _rscMgr = new JNfxResourceManager("BindLun");

        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
        _rscMgr.getString("BIND_STR_LUN_PROPERTIES"));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(134, 134, 134)), _rscMgr.getString("BIND_STR_DISK_SELECTION"));
        titledBorder3 = new TitledBorder(border3, _rscMgr.getString("BIND_LABEL_DEFAULT_OWNER"));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)),
                _rscMgr.getString("BIND_STR_CHOOSE_DISKS"));
        this.setLayout(mainDialogBorderLayout);

        jPanelRaidType.setLayout(borderLayout8);
        jPanelDefaultOwner.setLayout(gridLayout1);
        gridLayout1.setColumns(3);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(4);
        jPanel1.setLayout(gridLayout3);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(4);
        jPanel2.setLayout(gridLayout4);
        gridLayout4.setColumns(1);
        gridLayout4.setRows(4);
        jPanel3.setLayout(borderLayout7);
        borderLayout3.setHgap(5);
        borderLayout7.setHgap(5);
        jPanel4.setLayout(borderLayout9);
        borderLayout8.setHgap(5);
        gridLayout5.setColumns(2);
        jPanel5.setLayout(borderLayout13);
        borderLayout12.setHgap(5);
        jPanel6.setLayout(borderLayout14);
        jPanel7.setLayout(borderLayout15);
        jPanel8.setLayout(borderLayout16);
        jPanel9.setLayout(borderLayout17);
        gridLayout6.setColumns(1);
        gridLayout6.setRows(2);
        gridLayout7.setColumns(1);
        gridLayout7.setRows(2);
        borderLayout1.setHgap(5);
        jPanel11.setLayout(borderLayout2);
        jPanel10.setLayout(borderLayout5);
        borderLayout5.setHgap(5);
        jComboLunID.setPreferredSize(new Dimension(200, 21));
        jPanelRaidType.add(jLabelRaidType, BorderLayout.WEST);

        jPanel4.add(jComboRaidType, BorderLayout.WEST);
        jPanelRaidType.add(jPanel4, BorderLayout.CENTER);

        jPanelDiskSelection.setBorder(titledBorder2);
        jPanelDiskSelection.setLayout(borderLayout10);
        diskSelectionTopPanel.setLayout(borderLayout11);
        jPanelChooseDisks.setBorder(titledBorder4);
        jPanelChooseDisks.setLayout(gridLayout5);
        jPanelChooseDisks.add(jRadioAutomatic, null);
        jPanelChooseDisks.add(jRadioManually, null);
        jPanelNumOfDisks.setLayout(borderLayout12);
        jPanelNumOfDisks.add(jLabelNumOfDisks, BorderLayout.WEST);

        jPanel5.add(jComboNumDisks, BorderLayout.WEST);
        jPanelNumOfDisks.add(jPanel5, BorderLayout.CENTER);
        diskSelectionTopPanel.add(jPanel7, BorderLayout.EAST);
        diskSelectionTopPanel.add(jPanelChooseDisks, BorderLayout.WEST);
        jPanel7.add(jPanelNumOfDisks, BorderLayout.NORTH);
        tempLayout1.setHgap(5);
        diskSelectionBottomPanel.setLayout(tempLayout1);
        tempPanel1.setLayout(new BorderLayout());

        tempPanel1.add(jTableDiskList.getComp(), BorderLayout.CENTER);
        diskSelectionBottomPanel.add(tempPanel1, BorderLayout.CENTER);

        jPanel6.add(jButtonSelect, BorderLayout.NORTH);

        diskSelectionBottomPanel.add(jPanel6, BorderLayout.EAST);

        jPanelDiskSelection.add(diskSelectionTopPanel, BorderLayout.NORTH);
        jPanelDiskSelection.add(diskSelectionBottomPanel, BorderLayout.CENTER);
        jPanelLunProperties.setBorder(titledBorder1);
        jPanelLunProperties.setToolTipText("");
        jPanelLunProperties.setLayout(borderLayout6);
        jPanelDefaultOnwerNNumOfLuns.setLayout(borderLayout4);
        borderLayout4.setHgap(5);
        jPanelDefaultOwner.setBorder(titledBorder3);
        jRadioButtonSPA.setText(_rscMgr.getString("BIND_LABEL_SPA"));
        jRadioButtonSPA.setHorizontalAlignment(SwingConstants.CENTER);
        jRadioButtonSPB.setText(_rscMgr.getString("BIND_LABEL_SPB"));
        jRadioButtonSPB.setHorizontalAlignment(SwingConstants.CENTER);
        jRadioButtonAuto.setText(_rscMgr.getString("BIND_LABEL_AUTO"));
        jRadioButtonAuto.setHorizontalAlignment(SwingConstants.CENTER);
        jPanelAlignOffset.setLayout(borderLayout1);
        jRadioAutomatic.setText(_rscMgr.getString("BIND_LABEL_AUTOMATICALLY"));
        // Each mnemonic is the first character of its resource string.
        jRadioAutomatic.setMnemonic(_rscMgr.getString("BIND_MNEMONIC_AUTOMATICALLY").toCharArray()[0]);
        jRadioManually.setText(_rscMgr.getString("BIND_LABEL_MANUALLY"));
        jRadioManually.setMnemonic(_rscMgr.getString("BIND_MNEMONIC_MANUALLY").toCharArray()[0]);

        jLabelRaidType.setText(_rscMgr.getString("BIND_LABEL_RAID_TYPE"));
        jLabelRaidType.setHorizontalAlignment(SwingConstants.LEFT);
        jComboRaidType.setAutoscrolls(true);
        jLabelNumOfDisks.setText(_rscMgr.getString("BIND_LABEL_NUMBER_OF_DISKS"));
        jButtonSelect.setMnemonic(_rscMgr.getString("BIND_MNEMONIC_SELECT").toCharArray()[0]);
        jButtonSelect.setText(_rscMgr.getString("BIND_LABEL_SELECT"));
        jPanelLunPropLeftNRight.setLayout(borderLayout3);
        jLabelLunID.setText(_rscMgr.getString("BIND_LABEL_LUNID"));
        jLabelElementSize.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelElementSize.setText(_rscMgr.getString("BIND_LABEL_ELEMENT_SIZE"));
        jLabelVerifyPriority.setText(_rscMgr.getString("BIND_LABEL_VERIFY_PRIORITY"));
        jLabelRebuildPriority.setText(_rscMgr.getString("BIND_LABEL_REBUILD_PRIORITY"));
        jCheckReadCache.setText(_rscMgr.getString("BIND_LABEL_READ_CACHE"));
        jCheckReadCache.setMnemonic(_rscMgr.getString("BIND_MNEMONIC_READ_CACHE").toCharArray()[0]);
        jCheckAutoAssign.setText(_rscMgr.getString("BIND_LABEL_AUTO_ASSIGN"));
        jCheckAutoAssign.setMnemonic(_rscMgr.getString("BIND_MNEMONIC_AUTO_ASSIGN").toCharArray()[0]);
        jCheckWriteCache.setText(_rscMgr.getString("BIND_LABEL_WRITE_CACHE"));
        jCheckWriteCache.setMnemonic(_rscMgr.getString("BIND_MNEMONIC_WRITE_CACHE").toCharArray()[0]);
        jCheckMinLatency.setMnemonic(_rscMgr.getString("BIND_MNEMONIC_MIN_LATENCY").toCharArray()[0]);
        jCheckMinLatency.setText(_rscMgr.getString("BIND_LABEL_MIN_LATENCY"));
        jPanelLunPropRight.setToolTipText("");
        jPanelLunPropRight.setLayout(gridLayout2);
        jPanelNumLuns.setLayout(gridLayout6);
        jLabelNumOfLuns.setText(_rscMgr.getString("BIND_LABEL_NUMBER_OF_LUNS"));
        // Editable so the user can type a stripe count that is not in the list;
        // _onSelChangeStripeCount accepts only all-digit text, and MAX, as a number.
        jComboStripeCount.setEditable(true);
        jLabelStripeCount.setText(_rscMgr.getString("BIND_STR_STRIPECOUNT"));
        jPanelStripeCount.setLayout(gridLayout7);

        jPanelLunProperties.add(jPanelLunPropLeftNRight, BorderLayout.NORTH);

        jPanel1.add(jLabelLunID, null);
        jPanel1.add(jLabelElementSize, null);
        jPanel1.add(jLabelRebuildPriority, null);
        jPanel1.add(jLabelVerifyPriority, null);

        jPanel2.add(jComboLunID, null);
        jPanel2.add(jComboElementSize, null);
        jPanel2.add(jComboRebuildPriority, null);
        jPanel2.add(jComboVerifyPriority, null);
        jPanel3.add(jPanel9, BorderLayout.CENTER);

        jPanelLunPropRight.add(jCheckReadCache, null);
        jPanelLunPropRight.add(jCheckWriteCache, null);
        jPanelLunPropRight.add(jCheckAutoAssign, null);
        jPanelLunPropRight.add(jCheckMinLatency, null);
        jPanel3.add(jPanel1, BorderLayout.WEST);
        jPanel9.add(jPanel2, BorderLayout.CENTER);
        jPanelLunPropLeftNRight.add(jPanel3, BorderLayout.WEST);
        jPanelLunPropLeftNRight.add(jPanelLunPropRight, BorderLayout.CENTER);
        jPanelLunProperties.add(jPanelDefaultOnwerNNumOfLuns, BorderLayout.CENTER);
        jPanelDefaultOnwerNNumOfLuns.add(jPanelDefaultOwner, BorderLayout.WEST);
        jPanelDefaultOnwerNNumOfLuns.add(jPanelAlignOffset, BorderLayout.CENTER);
        jPanelDefaultOwner.add(jRadioButtonSPA, null);
        jPanelDefaultOwner.add(jRadioButtonSPB, null);
        jPanelDefaultOwner.add(jRadioButtonAuto, null);
        jPanel10.add(jPanelNumLuns, BorderLayout.WEST);
        jPanel10.add(jPanelStripeCount, BorderLayout.CENTER);
        jPanelNumLuns.add(jLabelNumOfLuns, null);
        jPanelNumLuns.add(jLabelStripeCount, null);
        jPanelStripeCount.add(jComboNumberOfLuns, null);
        jPanelStripeCount.add(jComboStripeCount, null);
        jPanelAlignOffset.add(jPanel10, BorderLayout.WEST);
        defaultOnwerRadioButtonGroup.add(jRadioButtonSPA);
        defaultOnwerRadioButtonGroup.add(jRadioButtonSPB);
        defaultOnwerRadioButtonGroup.add(jRadioButtonAuto);
        chooseDiskRadioButtonGroup.add(jRadioAutomatic);
        chooseDiskRadioButtonGroup.add(jRadioManually);
        // Final arrangement: the RAID type sits across the top, disk selection fills the center
        // and the LUN properties run along the bottom.
        this.add(jPanelRaidType, BorderLayout.NORTH);
        this.add(jPanelDiskSelection, BorderLayout.CENTER);
        this.add(jPanelLunProperties, BorderLayout.SOUTH);

        /* --begin----- Register Listeners --------------- */

        ComboItemChangedListener comboChangeListener = new ComboItemChangedListener();

        // Check boxes report through an ItemListener, while combos and radios report through
        // ActionListeners; each listener class tells the events apart by comparing the source
        // component.
        CheckBoxListener cboxLists = new CheckBoxListener();
        jCheckReadCache.addItemListener(cboxLists);
        jCheckAutoAssign.addItemListener(cboxLists);
        jCheckWriteCache.addItemListener(cboxLists);
        jCheckMinLatency.addItemListener(cboxLists);
        ComboBoxListener comboLists = new ComboBoxListener();
        jComboNumDisks.addActionListener(comboLists);
        jComboRaidType.addActionListener(comboLists);
        jComboVerifyPriority.addActionListener(comboLists);
        jComboRebuildPriority.addActionListener(comboLists);
        jComboElementSize.addActionListener(comboLists);
        jComboLunID.addActionListener(comboLists);
        jComboNumberOfLuns.addActionListener(comboLists);
        jComboStripeCount.addActionListener(comboLists);
        RadioButtonListener radioLists = new RadioButtonListener();
        jRadioButtonSPA.addActionListener(radioLists);
        jRadioButtonSPB.addActionListener(radioLists);
        jRadioButtonAuto.addActionListener(radioLists);
        jRadioAutomatic.addActionListener(radioLists);
        jRadioManually.addActionListener(radioLists);

        // The Select button opens the manual disk selection dialog, and it is enabled only while
        // manual selection is on.
        jButtonSelect.addActionListener(new ActionListener()
                                        {
                                            public void actionPerformed(
                                                    ActionEvent ae)
                                            {
                                                if (ae.getSource() == jButtonSelect)
                                                {
                                                    _onButtonSelect();
                                                }
                                            }
                                        });

        /* --end-------- Register Listeners --------------- */

    }

    /**
     * Called from the Automatic and Manually radios. Switching back to automatic runs
     * _initDiskList, which clears both tables and preselects again, so any manual picks are lost.
     */
    public void _onDiskSelectionOption(boolean auto)
    {
        _diskSelAuto = auto;
        _initDiskSelection();
        jButtonSelect.setEnabled(!_diskSelAuto);
    }

    /**
     * Runs when the RAID-type combo fires. It re-enables every control, rebuilds the disk-count
     * list for the new type and checks the first count against
     * BindUtility.IsValidNumOfDisksK10AndBefore. An empty or invalid count disables the controls
     * and clears the dialog's modified flag. A valid count refills disk selection, element size,
     * priorities and stripe count, then applies the per-type enablement.
     */
    public void _onSelChangeRaidType()
    {
        boolean bIsValid = false;
        if (!_initialized)
            return;

        //reset all options
        _setAllControlsState(true);

        _raidType = BindUtility.GetRaidType(jComboRaidType);
        // The upper bound is the size of _bindabledisks, which was fetched for the previous RAID
        // type; with 7 bindable disks, for example, only table entries of 7 or fewer are kept.
        _initNumberDisksCombo(_objectSubsystem ,_raidType, _bindabledisks.size());

        if (jComboNumDisks.getSelectedItem() != null)
        {
            // Entries added by _initNumberDisksCombo are built with Integer.toString, so this
            // parse gets a plain number.
            _numberOfDisks = Integer.parseInt((jComboNumDisks.getSelectedItem()).toString());
            if(BindUtility.IsValidNumOfDisksK10AndBefore(_raidType, _numberOfDisks))
            {
                bIsValid = true;
            }
        }
        if (!bIsValid)
        {
            // invalid combination
            _setAllControlsState(false);
            _parent.setModifiedFlag(false);
        }
        else
        {
            //now update lun properties based on raid type selected
            _initDiskSelection();
            // _enableControls selects fixed indices in these combos, so their lists must be
            // refilled before it runs.
            _initElementSize(_raidType);
            _initPriority(jComboRebuildPriority);
            _initPriority(jComboVerifyPriority);
            _initStripeCount();
            _enableControls();
            _parent.setModifiedFlag(true);
        }
    }

    /**
     * Once the panel is initialized, reparses the disk count and rebuilds the automatic selection;
     * a count of 0 or less skips the rebuild.
     */
    public void _onSelChangeNumOfDisks()
    {
        jTableDiskList.removeAll();

        if (this._initialized && jComboNumDisks.getSelectedItem() != null)
        {
            this._numberOfDisks = Integer.parseInt((this.jComboNumDisks.getSelectedItem()).toString());
            if(this._numberOfDisks > 0)
            {
                this._initDiskSelection();
            }
        }
    }

    /**
     * A null selection, as happens while the combo is cleared or refilled, keeps the previous ID.
     */
    public void _onSelChangeLunID()
    {
        if (jComboLunID.getSelectedItem() != null)
        {
            _lunID = BindUtility.GetLunID(jComboLunID);
        }
    }

    /**
     * Entries are decimal block counts from _initElementSize; a cleared selection keeps the last
     * size.
     */
    public void _onSelChangeElementSize()
    {
        if (this.jComboElementSize.getSelectedItem() != null)
        {
            this._elementSize = Integer.parseInt((this.jComboElementSize.getSelectedItem()).toString());
        }
    }

    public void _onSelChangeRebuildPriority()
    {
        if (this.jComboRebuildPriority.getSelectedItem() != null)
        {
            this._rebuildPriority = BindUtility.GetPriority(this.jComboRebuildPriority);
        }
    }

    public void _onSelChangeVerifyPriority()
    {
        this._verifyPriority = BindUtility.GetPriority(this.jComboVerifyPriority);
    }

    public void _onSelChangeNumberOfLuns()
    {
        if (this.jComboNumberOfLuns.getSelectedItem() != null)
        {
            this._numberOfLuns = Integer.parseInt((this.jComboNumberOfLuns.getSelectedItem()).toString());
        }
    }

    /**
     * Example: typing 2000 stores 2000, while MAX, text such as 12a, or any listed entry whose
     * text is not plain digits stores 0. Only BindLuns reads the stored value.
     */
    public void _onSelChangeStripeCount()
    {
        if (jComboStripeCount.getSelectedItem() != null)
        {
            if(_isValidLunSize(jComboStripeCount) && !"MAX".equals(this.jComboStripeCount.getSelectedItem()))
            {
                _stripeCount = Integer.parseInt((this.jComboStripeCount.getSelectedItem()).toString());
            }
            else
            {
                _stripeCount = 0;
            }
        }
    }

    // ContextSetter
    public void setObject(INaviObject objParent, JNfxDialog parent,
                          INaviObject[] disks)
    {
        // InitializeControls reads the subsystem and the disks stored here. The LUN IDs are
        // fetched only once, here, and BindLuns trims them as IDs are used.
        this._objectSubsystem = objParent;
        this._parent = parent;
        this._disks = disks;
        _lunIDs = BindUtility.GetLunIds(this._objectSubsystem, false);
    }

    /**
     * Applies per-RAID-type enablement and default selections after the combos have been refilled.
     * It first asks the subsystem for feature 4; when that feature reports IsEnabled true, the
     * auto-assign box is disabled for every type that would otherwise enable it. A
     * NaviAPIException from any query is logged and leaves the controls set only as far as the
     * method had got.
     */
    private void _enableControls()
    {
        try
        {
            _raidType = BindUtility.GetRaidType(this.jComboRaidType);

            // Enable AutoAssign only if feature 4 is not enabled.
            boolean bEnabled = true;
            Param  param = new Param("featureID", 4);
            INaviActualParameter[] params = {param};

            INaviValue result = _objectSubsystem.executeMethod("GetFeatureByID",params, null);
            // A null result or a null feature object leaves auto-assign enabled.
            if (result != null)
            {
                INaviObject objFeature = result.getAsObject();
                if (objFeature != null)
                {
                    INaviProperty prop;
                    INaviValue val;

                    prop = objFeature.getPropertyByName("IsEnabled");
                    val = prop.getValue();
                    if(val.getAsBool())
                        bEnabled = false;
                }
            }

            // Types 1 and 8 enable everything except minimal latency; 2 and 4 turn both priorities
            // off; 3 and 7 keep rebuild priority but not verify priority; 5 swaps the cache boxes
            // for minimal latency and has no element size; 6 disables every listed control,
            // including the owner radios. Any other type falls to default and keeps whatever state
            // the caller left.
            switch (_raidType)
            {
                case 1:
                case 8:
                    this.jCheckReadCache.setEnabled(true);
                    this.jCheckWriteCache.setEnabled(true);
                    this.jCheckAutoAssign.setEnabled(bEnabled);
                    this.jCheckMinLatency.setEnabled(false);
                    this.jComboRebuildPriority.setSelectedIndex(0);
                    this.jComboRebuildPriority.setEnabled(true);
                    this.jComboVerifyPriority.setSelectedIndex(0);
                    this.jComboVerifyPriority.setEnabled(true);
                    this.jComboElementSize.setEnabled(true);
                    // Index 5 is 128 in the list that _initElementSize builds for types other than
                    // 5: 4, 8, 16, 32, 64, 128, 256.
                    this.jComboElementSize.setSelectedIndex(5);
                    // Index 2 is the third stripe-count entry, the BIND_STR_Full item added by
                    // _initStripeCount.
                    this.jComboStripeCount.setSelectedIndex(2);
                    this.jComboStripeCount.setEnabled(true);
                    this.jRadioButtonSPA.setEnabled(true);
                    this.jRadioButtonSPB.setEnabled(true);
                    this.jRadioButtonAuto.setEnabled(true);
                    break;

                case 2:
                    this.jCheckReadCache.setEnabled(true);
                    this.jCheckWriteCache.setEnabled(true);
                    this.jCheckAutoAssign.setEnabled(bEnabled);
                    this.jCheckMinLatency.setEnabled(false);
                    this.jComboRebuildPriority.setSelectedIndex(-1);
                    this.jComboRebuildPriority.setEnabled(false);
                    this.jComboVerifyPriority.setSelectedIndex(-1);
                    this.jComboVerifyPriority.setEnabled(false);
                    this.jComboElementSize.setEnabled(true);
                    this.jComboElementSize.setSelectedIndex(5);
                    this.jComboStripeCount.setSelectedIndex(2);
                    this.jComboStripeCount.setEnabled(true);
                    this.jRadioButtonSPA.setEnabled(true);
                    this.jRadioButtonSPB.setEnabled(true);
                    this.jRadioButtonAuto.setEnabled(true);
                    break;

                case 3:
                    this.jCheckReadCache.setEnabled(true);
                    this.jCheckWriteCache.setEnabled(true);
                    this.jCheckAutoAssign.setEnabled(bEnabled);
                    this.jCheckMinLatency.setEnabled(false);
                    this.jComboRebuildPriority.setSelectedIndex(0);
                    this.jComboRebuildPriority.setEnabled(true);
                    this.jComboVerifyPriority.setSelectedIndex(-1);
                    this.jComboVerifyPriority.setEnabled(false);
                    this.jComboElementSize.setEnabled(false);
                    this.jComboStripeCount.setSelectedIndex(2);
                    this.jComboStripeCount.setEnabled(true);
                    this.jRadioButtonSPA.setEnabled(true);
                    this.jRadioButtonSPB.setEnabled(true);
                    this.jRadioButtonAuto.setEnabled(true);
                    break;

                case 4:
                    this.jCheckReadCache.setEnabled(true);
                    this.jCheckWriteCache.setEnabled(true);
                    this.jCheckAutoAssign.setEnabled(bEnabled);
                    this.jCheckMinLatency.setEnabled(false);
                    this.jComboRebuildPriority.setSelectedIndex(-1);
                    this.jComboRebuildPriority.setEnabled(false);
                    this.jComboVerifyPriority.setSelectedIndex(-1);
                    this.jComboVerifyPriority.setEnabled(false);
                    this.jComboElementSize.setEnabled(true);
                    this.jComboElementSize.setSelectedIndex(5);
                    this.jComboStripeCount.setSelectedIndex(2);
                    this.jComboStripeCount.setEnabled(true);
                    this.jRadioButtonSPA.setEnabled(true);
                    this.jRadioButtonSPB.setEnabled(true);
                    this.jRadioButtonAuto.setEnabled(true);
                    break;

                case 5:
                    this.jCheckReadCache.setEnabled(false);
                    this.jCheckWriteCache.setEnabled(false);
                    this.jCheckAutoAssign.setEnabled(bEnabled);
                    this.jCheckMinLatency.setEnabled(true);
                    this.jComboRebuildPriority.setSelectedIndex(0);
                    this.jComboRebuildPriority.setEnabled(true);
                    this.jComboVerifyPriority.setSelectedIndex(0);
                    this.jComboVerifyPriority.setEnabled(true);
                    this.jComboElementSize.setEnabled(false);
                    this.jComboElementSize.setSelectedIndex(-1);
                    this.jComboStripeCount.setSelectedIndex(2);
                    this.jComboStripeCount.setEnabled(true);
                    this.jRadioButtonSPA.setEnabled(true);
                    this.jRadioButtonSPB.setEnabled(true);
                    this.jRadioButtonAuto.setEnabled(true);
                    break;

                case 6:
                    this.jCheckReadCache.setEnabled(false);
                    this.jCheckWriteCache.setEnabled(false);
                    this.jCheckAutoAssign.setEnabled(false);
                    this.jCheckMinLatency.setEnabled(false);
                    this.jComboRebuildPriority.setSelectedIndex(-1);
                    this.jComboRebuildPriority.setEnabled(false);
                    this.jComboVerifyPriority.setSelectedIndex(-1);
                    this.jComboVerifyPriority.setEnabled(false);
                    this.jComboElementSize.setEnabled(false);
                    this.jComboElementSize.setSelectedIndex(-1);
                    this.jComboStripeCount.setSelectedIndex(-1);
                    this.jComboStripeCount.setEnabled(false);
                    this.jRadioButtonSPA.setEnabled(false);
                    this.jRadioButtonSPB.setEnabled(false);
                    this.jRadioButtonAuto.setEnabled(false);
                    break;

                case 7:
                    this.jCheckReadCache.setEnabled(true);
                    this.jCheckWriteCache.setEnabled(true);
                    this.jCheckAutoAssign.setEnabled(bEnabled);
                    this.jCheckMinLatency.setEnabled(false);
                    this.jComboRebuildPriority.setSelectedIndex(0);
                    this.jComboRebuildPriority.setEnabled(true);
                    this.jComboVerifyPriority.setSelectedIndex(-1);
                    this.jComboVerifyPriority.setEnabled(false);
                    this.jComboElementSize.setEnabled(true);
                    this.jComboElementSize.setSelectedIndex(5);
                    this.jComboStripeCount.setSelectedIndex(2);
                    this.jComboStripeCount.setEnabled(true);
                    this.jRadioButtonSPA.setEnabled(true);
                    this.jRadioButtonSPB.setEnabled(true);
                    this.jRadioButtonAuto.setEnabled(true);
                    break;

                default:
                    break;
            }

            // A second pass for type 5: verify priority stays enabled only on subsystem types 60,
            // 62 and 64. The same type test gates the extra 9-disk entry in _initNumberDisksCombo.
            int subsystemType = _objectSubsystem.getPropertyByName("SubsystemType").getValue().getAsInt();

            if(_raidType == 5 &&
                    subsystemType != 60 &&
                    subsystemType != 62 &&
                    subsystemType != 64)
            {
                this.jComboVerifyPriority.setSelectedIndex(-1);
                this.jComboVerifyPriority.setEnabled(false);
            }
        }
        catch (NaviAPIException navExcpt)
        {
            // On failure the switch may not have run, so the controls keep their earlier state.
            JNfxLog.ERROR("Exception occurred while enabaling/disabling controls", "BindSCSILUNPanel::_enableControls");
        }
    }

    /**
     * Refills a priority combo with the four resource strings and selects the first one. The
     * priority code is then read back into _rebuildPriority when the rebuild combo is passed, and
     * into _verifyPriority for any other combo.
     */
    private void _initPriority(JComboBox combo)
    {
        combo.removeAllItems();

        combo.addItem(_rscMgr.getString("BIND_STR_PRIORITY_ASAP"));
        combo.addItem(_rscMgr.getString("BIND_STR_PRIORITY_HIGH"));
        combo.addItem(_rscMgr.getString("BIND_STR_PRIORITY_MEDIUM"));
        combo.addItem(_rscMgr.getString("BIND_STR_PRIORITY_LOW"));

        if(combo.equals(jComboRebuildPriority))
        {
            combo.setSelectedIndex(0);
            this._rebuildPriority = BindUtility.GetPriority(combo);
        }
        else
        {
            combo.setSelectedIndex(0);
            this._verifyPriority = BindUtility.GetPriority(combo);
        }
    }

    private void _initElementSize(int raidType)
    {
        // Element sizes in blocks; 1 and 2 are offered only for RAID type 5.
        jComboElementSize.removeAllItems();
        if(raidType == 5)
        {
            jComboElementSize.addItem(Integer.toString(1));
            jComboElementSize.addItem(Integer.toString(2));
        }
        jComboElementSize.addItem(Integer.toString(4));
        jComboElementSize.addItem(Integer.toString(8));
        jComboElementSize.addItem(Integer.toString(16));
        jComboElementSize.addItem(Integer.toString(32));
        jComboElementSize.addItem(Integer.toString(64));
        jComboElementSize.addItem(Integer.toString(128));
        jComboElementSize.addItem(Integer.toString(256));

        // RAID type 11 allows only 128
        if(raidType == 11)
        {
            jComboElementSize.removeAllItems();
            jComboElementSize.addItem(Integer.toString(128));
        }
        // Selecting 128 fires the combo's action, which stores 128 in _elementSize; every list
        // built here contains 128.
        jComboElementSize.setSelectedItem(Integer.toString(128));
    }

    /**
     * The fields are written directly because setSelected fires an item event only when the state
     * changes, so a box that is already checked would not update them.
     */
    private void _initCache()
    {
        this.jCheckReadCache.setSelected(true);
        this._readCache = true;
        this.jCheckWriteCache.setSelected(true);
        this._writeCache = true;
    }

    /**
     * setSelected on a radio button fires no action event, so the code 3 that the Auto radio would
     * set is written here directly.
     */
    private void _initDefaultOwner()
    {
        this._defaultOwner = 3;
        this.jRadioButtonAuto.setSelected(true);
    }

    /**
     * Offers counts from 1 up to the number of disk groups that fit in the bindable disks, capped
     * by how many LUN IDs are free. Example: 20 bindable disks with 5 per LUN give 4, and with
     * only 3 IDs in the LUN ID combo the list stops at 3. Integer division drops leftovers, so 22
     * disks still give 4.
     */
    private void _initNumberOfLuns()
    {
        jComboNumberOfLuns.removeAllItems();
        long _numberOfBindableDisks = BindUtility.GetNumberOfBindableDisks
                              (this._objectSubsystem, this._raidType, false);

        int i = 1;
        int nMaxLUNS = (int)_numberOfBindableDisks / this._numberOfDisks;
        if(nMaxLUNS > this.jComboLunID.getItemCount())
            nMaxLUNS = this.jComboLunID.getItemCount();
        for (; i <= nMaxLUNS; i++)
        {
            jComboNumberOfLuns.addItem(Integer.toString(i));
        }
    }

    private void _updateControls()
    {
        int lunIDIndex = 1;
    }

    /**
     * Selecting the third entry fires the combo's action, so _stripeCount becomes 0 unless that
     * entry's text is all digits.
     */
    private void _initStripeCount()
    {
        this.jComboStripeCount.removeAllItems();
        this.jComboStripeCount.addItem(_rscMgr.getString("BIND_STR_500"));
        this.jComboStripeCount.addItem(_rscMgr.getString("BIND_STR_1000"));

        this.jComboStripeCount.addItem(_rscMgr.getString("BIND_STR_Full"));

        this.jComboStripeCount.setSelectedIndex(2);
    }

    // Valid when the stripe count text is "MAX" or all digits.
    private boolean _isValidLunSize(JComboBox combo)
    {
        boolean bIsValid = true;
        {
            String strValue = this.jComboStripeCount.getSelectedItem().toString();
            int len = strValue.length();

            if (!strValue.equals("MAX"))
            {
                for (int i = 0; i < len; i++)
                {
                    char value = strValue.charAt(i);

                    if (!Character.isDigit(value))
                    {
                        bIsValid = false;
                        break;
                    }
                }
            }
        }
        return bIsValid;
    }

    // The disk list is filled only when disks are chosen automatically.
    private void _initDiskSelection()
    {
        // Syncs the Automatic radio, the Select button and both count combos with _diskSelAuto. In
        // manual mode the count combos are disabled and the existing table rows are kept.
        this.jRadioAutomatic.setSelected(_diskSelAuto);
        this.jButtonSelect.setEnabled(!_diskSelAuto);
        this.jComboNumDisks.setEnabled(_diskSelAuto);
        this.jComboNumberOfLuns.setEnabled(_diskSelAuto);

        if (_diskSelAuto)
        {
            _initDiskList();
        }
    }

    /**
     * Rebuilds both tables from _bindabledisks. Observers are deregistered while the old rows
     * still exist, because _deRegisterModelObservers finds the disks through those rows; clearing
     * the rows first would leave those registrations out of reach.
     */
    private void _initDiskList()
    {
        this.jTableDiskList.removeAll();
        _deRegisterModelObservers( this._selDiskModel );
        _deRegisterModelObservers( this._availDiskModel );
        this._selDiskModel.removeAllRows();
        this._diskList.removeAllElements();
        this._availDiskModel.removeAllRows();
        Vector bindableDisks = new Vector();
        bindableDisks = this._bindabledisks;
        // Walks the vector backwards while j counts iterations. With 5 bindable disks and
        // _numberOfDisks 3, vector indices 4, 3 and 2 go to the selected model, and 1 and 0 go to
        // the available one.
        for (int i = (bindableDisks.size() - 1), j = 0; i >= 0; i--, j++)
        {
            try
            {
                INaviObject disk = (INaviObject) bindableDisks.get(i);
                // Refreshed so the name and capacity shown are current. A NaviAPIException here or
                // in the reads below skips this disk, which then appears in neither table.
                disk.refreshProperties( null );

                String diskName = disk.getPropertyByName("Name").getValue().getAsString();
                long diskCapacity = disk.getPropertyByName("Capacity").getValue().getAsUInt64();
                // Capacity is divided by 1024 with integer division and grouped for the locale
                // before the resource suffix is appended; for example, 146800 becomes 143.
                long diskCapacityMB = diskCapacity / 1024;
                NumberFormat nf = NumberFormat.getInstance();
                String strCapacity = nf.format(diskCapacityMB) + _rscMgr.getString("BIND_STR_GB");
                ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_DISK_16");
                JNfxIconLabel jDiskLabel = new JNfxIconLabel(diskName, icon);
                Object[] disKData =
                {
                    jDiskLabel, strCapacity
                };

                // The first _numberOfDisks disks are preselected
                if (j < _numberOfDisks)
                {
                    this._selDiskModel.addRow(disKData, disk);
                    _diskList.add(disk);
                }
                else
                {
                    this._availDiskModel.addRow(disKData, disk);
                }

                // Register for the disk's state changes
                _registerDiskStateObserver( disk );
            }
            catch (NaviAPIException navExcpt)
            {
                JNfxLog.DEBUG("BindSCSILun : Cannot remove disk from available list", "BindSCSILunPanel._initDiskList()");
            }

        }
    }

    /**
     * Fills every control for the subsystem given to setObject and sets the dialog's modified flag
     * to show whether a bind can proceed. Order matters: the RAID type decides the disk counts,
     * the first count gates everything else, the bindable disks depend on both, and the LUN count
     * depends on the disk count and the LUN IDs. Any NaviAPIException disables all controls,
     * clears the flag and shows the exception text.
     */
    public void InitializeControls()
    {
        this.setCursor(Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
        try
        {
            boolean bIsValid = false;

            int subsystemType = _objectSubsystem.getPropertyByName("SubsystemType").getValue().getAsInt();
            // The minimal-latency box is shown only on subsystem types 15 and 13.
            if( subsystemType == 15 || subsystemType == 13 )
            {
                this.jCheckMinLatency.setVisible(true);
            }
            else
            {
                this.jCheckMinLatency.setVisible(false);
            }

            // The stripe count is shown only in engineering mode, so setEngineeringMode has to be
            // called before this method.
            if( _engineeringMode ) {
                this.jComboStripeCount.setVisible( true );
                this.jLabelStripeCount.setVisible( true );
            }
            else
            {
                this.jComboStripeCount.setVisible( false );
                this.jLabelStripeCount.setVisible( false );
            }

            // Populate available RAID types from selected disks.
            BindUtility.InitRaidTypeCombo(this.jComboRaidType, this._objectSubsystem,
                                          null , this._disks );

            this._raidType = BindUtility.GetRaidType(this.jComboRaidType);
            // This initial disk-count list comes from BindUtility; later RAID-type changes rebuild
            // it with _initNumberDisksCombo instead.
            BindUtility.InitNumberDisksComboNonRaid(this.jComboNumDisks, this._objectSubsystem, this._raidType, false);
            //Find Initial Combo Value;
            if (this.jComboNumDisks.getSelectedItem() != null)
            {
                this._numberOfDisks = Integer.parseInt((this.jComboNumDisks.getSelectedItem()).toString());
                if(BindUtility.IsValidNumOfDisksK10AndBefore(this._raidType, this._numberOfDisks))
                {
                    bIsValid = true;
                }
            }
            if (!bIsValid)
            {
                //disable controls, cannot find a proper initial combo value
                _setAllControlsState(false);
                _parent.setModifiedFlag(false);
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("BIND_STR_NO_DISKS"), this._title);
                // The cursor is reset here because this return skips the reset at the end of the
                // method.
                this.setCursor(Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR) );
                return;
            }

            // Populate available Lun Ids.
            BindUtility.InitLunIDCombo(this.jComboLunID, this._lunIDs);
            this._lunID = BindUtility.GetLunID(this.jComboLunID);

            String[] header =
            {
                _rscMgr.getString("BIND_LABEL_NAME"),
                _rscMgr.getString("BIND_LABEL_CAPACITY")
            };
            this._selDiskModel.setHeader(header);
            this._availDiskModel.setHeader(header);
            // The table always shows the selected-disk model; the available model is seen only
            // through the selection dialog.
            this.jTableDiskList.setModel(this._selDiskModel);
            this.jTableDiskList.setColWidth(0, DEFAULT_TABLE_COLUMN_WIDTH);
            this.jTableDiskList.setColWidth(1, DEFAULT_TABLE_COLUMN_WIDTH);

            this._bindabledisks = BindUtility.GetAllBindableDisks(
                this._objectSubsystem, this._raidType, this._numberOfDisks);

            this._initDiskSelection();

            // Initialize controls based on RAID Type.
            this._initCache();
            this._initElementSize(_raidType);
            this._initPriority(jComboRebuildPriority);
            this._initPriority(jComboVerifyPriority);
            this._initDefaultOwner();
            this._initStripeCount();
            this._initNumberOfLuns();
            _parent.setModifiedFlag(true);
            // Set last so that the combo events fired by the steps above do not run the RAID-type
            // and disk-count handlers.
            this._initialized  = true;
        }
        catch (NaviAPIException naviExcpt)
        {
            JNfxLog.DEBUG("BindSCSILunPanel: Error occurred in _initializeControls", "BindSCSILunPanel.InitializeControls()");
            _setAllControlsState(false);
            _parent.setModifiedFlag(false);
            JNfxMessageBox.showErrorMessage(naviExcpt.toString(), this._title);
        }

        this.setCursor(Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR) );
    }

    private long _getNestSubsystemType(INaviObject objSubsystem)
    {
        long subsysType = -1;
        long modelNumber = 0;

        try
        {
            INaviValue[] spRefs;
            spRefs = objSubsystem.associators("EV_HasSP", "", null);
            INaviObject[] spObjs = CIMAPI.NaviValuesToNaviObjects(spRefs);

            if(spObjs.length > 0)
            {
                // Use the first SP reporting a non-zero model number
                for(int nIndex=0; nIndex < spObjs.length; nIndex++)
                {
                   modelNumber = spObjs[nIndex].getPropertyByName("ModelNumber").getValue().getAsInt();
                   if(modelNumber!= 0)
                       break;
                }
                if((modelNumber >= 5400) && (modelNumber <= 5500))
                    subsysType = 13;
                else if((modelNumber >= 5600) && (modelNumber <= 5700))
                {
                    subsysType = 84;
                }
                else if(((modelNumber >= 5800) && (modelNumber <= 5900)) || ((modelNumber >= 4300) && (modelNumber <= 4500)))
                {
                    subsysType = 58000;
                }
                else
                    subsysType = 15;
            }
            else
               subsysType = 15;
        }
        catch(NaviAPIException navExcpt)
        {
            JNfxLog.DEBUG("BindSCSILunPanel: Error occurred in _getNestSubsytem", "BindSCSILunPanel._getNestSubsystemType()");
            subsysType = 15;
        }
        return subsysType;
    }


    // Observe property changes of the disk.
    private void  _registerDiskStateObserver( INaviObject disk )
    {
        INaviProperty[] props = new INaviProperty[0];
        // Observer type 1 with an empty property array, the same type that update checks for.
        disk.registerNetworkObserver( new CIMObserverProperty(1,
                                            props , null, this));
    }

    private void  _deRegisterDiskStateObserver( INaviObject disk )
    {
        INaviProperty[] props = new INaviProperty[0];
        disk.deregisterNetworkObserver( new CIMObserverProperty(1,
                                            props , null, this));
    }

    /**
     * Reads each row's item data as its disk, so it must run before the model's rows are removed.
     */
    private void _deRegisterModelObservers( JNfxTableModel model )
    {
        for (int i = 0; i < model.getRowCount(); i++)
        {
            _deRegisterDiskStateObserver( (INaviObject)model.getItemData( i ) );
        }
    }

    public void setEngineeringMode( boolean bMode )
    {

        this._engineeringMode = bMode;
    }

    /**
     * Binds the chosen number of LUNs one after another, each with the current LUN ID and the
     * disks then in the selected model, and returns true only when every bind succeeded. Each
     * LUN's result message is collected, and all of them are shown at the end. After each LUN the
     * subsystem is polled and the disk lists are rebuilt, so the next bind draws on disks that are
     * still bindable.
     */
    public boolean BindLuns()
    {

        INaviObject selectedLUN = null;

        boolean bError = false;
        Vector vMessages = new Vector();
        // Read the current selections
        this._raidType = BindUtility.GetRaidType(jComboRaidType);
        // Read again from the combos so that the bind uses what they show now.
        this._lunID = BindUtility.GetLunID(jComboLunID);
        this._rebuildPriority = BindUtility.GetPriority(jComboRebuildPriority);
        this._verifyPriority = BindUtility.GetPriority(jComboVerifyPriority);

        // -------------------------------Confirm Message -----------------------------------------
        int ret = JNfxMessageBox.showConfirmationMessage(
                BindUtility.GetConfirmMessage(
                _objectSubsystem, this._raidType, this._defaultOwner,
                this._readCache, this._writeCache, false, _numberOfLuns),
                _title);

        // A confirmation result of 64 returns before any bind and leaves all state unchanged.
        if (ret == 64)
            return false;

        this.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));

        // ------------------------ Correcting Default Owner -------------------------------------
        int nDefOwner1 = -1;
        int nDefOwner2 = -1;

        // For the Auto choice, or when no choice has been made yet, the SP with fewer LUNs becomes
        // nDefOwner1 and takes even LUN IDs, while the other SP takes odd ones; a tie goes to SP
        // 1. Example: 3 LUNs on SP 1 and 5 on SP 2 make nDefOwner1 1, so LUN ID 10 goes to SP 1
        // and 11 to SP 2.
        if (this._defaultOwner == 3 || this._defaultOwner == -1)
        {
            long nNumOfLUNsSPA = BindUtility.GetNumberOfLunsForSP(this._objectSubsystem, 1);
            long nNumOfLUNsSPB = BindUtility.GetNumberOfLunsForSP(this._objectSubsystem, 2);

            if (nNumOfLUNsSPA <= nNumOfLUNsSPB)
            {
                nDefOwner1 = 1;
                nDefOwner2 = 2;
            }
            else
            {
                nDefOwner1 = 2;
                nDefOwner2 = 1;
            }
        }

        // ------------------------ Correcting Default Owner Ends -------------------------------
        boolean bBreakBindLoop = false;
        boolean bSuppressContinueMessage = false;

        // The loop count is the LUN-count combo's current entry, and a failure prompt can end the
        // loop early.
        int nLUNs = Integer.parseInt(jComboNumberOfLuns.getSelectedItem().toString());
        // Saved because the loop overwrites _defaultOwner with a concrete SP code; both exits
        // restore it so the user's choice survives for the next call.
        int savedOwner = this._defaultOwner;

        for (int i = 0; i < nLUNs && !bBreakBindLoop; i++)
        {
            String bindLunMsg = "";

            if (this._defaultOwner == 3 || this._defaultOwner == -1)
            {
                // Alternate the owner by LUN ID parity
                if (this._lunID % 2 == 0)
                    this._defaultOwner = nDefOwner1;
                else
                    this._defaultOwner = nDefOwner2;
            }
            // Vector _diskList should alwyas be initialized with the selected disks.
            this._diskList.removeAllElements();
            // _initializeAfterBind refills the selected model at the end of each pass, so the disk
            // list is rebuilt from that model every time.
            int nSize = this._selDiskModel.getRowCount();

            for (int j = 0; j < nSize; j++)
            {
                this._diskList.add((INaviObject) this._selDiskModel.getItemData(j));
            }

            // Now do the Bind...
            ErrorWrapper error;
            INaviValue result;
            // Raid type, priorities, LUN ID, owner and disks are set in this method; every other
            // argument comes from fields the listeners keep current.
            result = BindUtility.BindSCSILun(
                         this._objectSubsystem, this._raidType, this._lunID,
                         this._diskList, this._stripeCount, this._defaultOwner, this._rebuildPriority, this._verifyPriority,
                         this._readCache, this._writeCache, this._autoAssign, this._minimalLatency,
                         this._elementSize, this._noInitVerify);

            boolean success = false;
            String why = "";

            // ErrorWrapper supplies both the success flag and the reason text used in the failure
            // message.
            error = new ErrorWrapper(result);
            success = error.getSuccess();
            why = error.Why();

            if (success)
            {
                Object[] bindLunArgs =
                {
                    new Integer(this._lunID)
                };
                String strMessage = _rscMgr.getString("BIND_STR_LUN_MSGSUCCESS_FMT");
                MessageFormat mfBind = new MessageFormat(strMessage);
                bindLunMsg = mfBind.format(bindLunArgs);
                vMessages.addElement(bindLunMsg);

                // remove lun ID from lunID combo so it does not show up in the next bind operation
                Object selected = this.jComboLunID.getSelectedItem();
                this.jComboLunID.removeItem(selected);
                this._lunIDs.remove(selected);

                INaviActualParameter [] p = new INaviActualParameter[0];
                INaviValue val = null;
                try
                {
                    SubsystemInfo.pollSubsystem(_objectSubsystem);
                }
                catch(Exception e)
                {
                    JNfxLog.DEBUG("Exception occured: " +e.getMessage(),"BindSCSILunPanel::BindLUNs()(pollSubsystem)");
                }
            }
            else
            {
                Object[] bindLunArgs =
                {
                    new Integer(this._lunID), why
                };
                String strMessage = _rscMgr.getString("BIND_STR_LUN_MSG_FMT");
                MessageFormat mfBind = new MessageFormat(strMessage);
                bindLunMsg = mfBind.format(bindLunArgs);
                vMessages.addElement(bindLunMsg);
                bError = true;

                // The prompt is skipped once prompts have been suppressed and when i has reached
                // _numberOfLuns - 1. A result of 64 stops the loop, 16 suppresses later prompts,
                // and any other result continues.
                if (!bSuppressContinueMessage && (i < _numberOfLuns - 1))
                {
                    int ret2 = JNfxMessageBox.showContinueMessage(bindLunMsg, _title);

                    if (ret2 == 64)
                        bBreakBindLoop = true;
                    else
                    if (ret2 == 16)
                        bSuppressContinueMessage = true;
                }
            }

            //update selection to next available lunID
            int k = this.jComboLunID.getSelectedIndex();
            // Moves the selection to the next combo entry. Past the end the index becomes -1, and
            // the block below wraps it to 0; with 4 entries and index 3 selected, for example, the
            // next pass uses index 0.
            if (k + 1 < this.jComboLunID.getItemCount())
                this.jComboLunID.setSelectedIndex(k + 1);
            else
                this.jComboLunID.setSelectedIndex(-1);

            //if we removed the last LUN, select first LUN
            if (this.jComboLunID.getSelectedIndex() == -1)
            {
                this.jComboLunID.setSelectedIndex(0);
            }

            // The next pass binds with this ID.
            this._lunID = BindUtility.GetLunID(jComboLunID);

            // call pollSubsystem after bind a single Lun
            INaviActualParameter [] p = new INaviActualParameter[0];
            INaviValue val = null;
            try
            {
                // Polled after every LUN, whether it succeeded or failed, before
                // _initializeAfterBind asks the subsystem for bindable disks again.
                SubsystemInfo.pollSubsystem(_objectSubsystem);
            }
            catch(Exception e)
            {
                JNfxLog.DEBUG("Exception occured: " +e.getMessage(),"BindSCSILunPanel::BindLUNs()(pollSubsystem)");
            }
            //update selection of Disk List

            this._initializeAfterBind();

        }

        this.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));

        StringBuffer sbMessages = new StringBuffer(_rscMgr.getString("BIND_STR_RESULT_MSG2"));
        int j = vMessages.size();

        // Messages are appended from last to first, so the newest result comes first after the
        // BIND_STR_RESULT_MSG2 text.
        while (j > 0)
        {
            j--;
            sbMessages.append( vMessages.get(j).toString() );
            sbMessages.append( "\n" );
        }

        // A single failed LUN makes the whole call return false, even when other LUNs were bound.
        if( bError)
        {
                JNfxMessageBox.showErrorMessage(sbMessages.toString(), _title);
                this._defaultOwner = savedOwner;
                return false;
        }
        else
        {
                JNfxMessageBox.showMessage(sbMessages.toString(), _title);
        }

        this._defaultOwner = savedOwner;
        return true;
    }

    /**
     * Fetches the bindable disks again for the unchanged RAID type and disk count, refills the
     * tables in automatic mode, resets the stripe count and reapplies enablement. In manual mode
     * the selected model keeps its rows. The modified flag reports whether the selected row count
     * is valid for the RAID type.
     */
    private void _initializeAfterBind()
    {
        this._bindabledisks.removeAllElements();

        this._bindabledisks = BindUtility.GetAllBindableDisks(
            this._objectSubsystem, this._raidType, this._numberOfDisks);
        this._initDiskSelection();
        this._initStripeCount();
        this._enableControls();

        if(!BindUtility.IsValidNumOfDisksK10AndBefore(this._raidType, this._selDiskModel.getRowCount()))
        {
            // invalid combination
            _parent.setModifiedFlag(false);
        }
        else
        {
            _parent.setModifiedFlag(true);
        }
    }

    /**
     * Enables or disables the option controls as a group. The RAID-type, disk-count and LUN-count
     * combos are not touched, so the user can still pick another RAID type after a disable. The
     * priority, element-size and stripe-count selections are cleared in both cases, and each clear
     * fires that combo's action handler.
     */
    private void _setAllControlsState(boolean bFlag)
    {
       this.jRadioAutomatic.setEnabled(bFlag);
       this.jRadioManually.setEnabled(bFlag);
       this.jButtonSelect.setEnabled(bFlag);
       this.jCheckReadCache.setEnabled(bFlag);
       this.jCheckWriteCache.setEnabled(bFlag);
       this.jCheckAutoAssign.setEnabled(bFlag);
       this.jCheckMinLatency.setEnabled(bFlag);
       this.jComboLunID.setEnabled(bFlag);
       this.jComboRebuildPriority.setSelectedIndex(-1);
       this.jComboRebuildPriority.setEnabled(bFlag);
       this.jComboVerifyPriority.setSelectedIndex(-1);
       this.jComboVerifyPriority.setEnabled(bFlag);
       this.jComboElementSize.setEnabled(bFlag);
       this.jComboElementSize.setSelectedIndex(-1);
       this.jComboStripeCount.setSelectedIndex(-1);
       this.jComboStripeCount.setEnabled(bFlag);
       this.jRadioButtonSPA.setEnabled(bFlag);
       this.jRadioButtonSPB.setEnabled(bFlag);
       this.jRadioButtonAuto.setEnabled(bFlag);

    }

    public void _onButtonSelect()
    {
        // Hands the dialog the panel's own two models. The check afterwards reads the selected
        // model's row count, so whatever that model holds when the window returns decides the
        // modified flag, even when building the dialog threw.
        JNfxSelectionDialog jdiskSelectionDlg = new JNfxSelectionDialog();
        jdiskSelectionDlg.setHelpTopic(_rscMgr.getString("JNFX_DISK_SELECTION_HELP_TOPIC"));
        jdiskSelectionDlg.setPreferredSize(new Dimension(640,300));
        JNfxSelectionPanel jselectionPanel;
        try
        {
            jselectionPanel = jdiskSelectionDlg.getPanel();
            // hide the "filter for" controls
            jselectionPanel.getFilterForCombobox().setVisible(false);
            jselectionPanel.getFilterForLabel().setVisible(false);
            jselectionPanel.getFilterByLabel().setText(_rscMgr.getString("BIND_STR_SELECT_FROM"));
            // The only source offered is the all-cabinets entry.
            jselectionPanel.getFilterByCombobox().addItem(_rscMgr.getString("BIND_STR_ALLCABINETS"));

            // populate from the values of available disks and selected disks
            jselectionPanel.setAvailableTableTitle(_rscMgr.getString("BIND_LABEL_AVAILDISKS"));
            jselectionPanel.setSelectionPanelTitle(_rscMgr.getString("BIND_LABEL_SELECTDISKS"));
            jselectionPanel.setAvailableTableModel(_availDiskModel);
            jselectionPanel.setSelectedTableModel(_selDiskModel);
            jdiskSelectionDlg.showModalWindow(null);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred", "BindSCSILunPanel::_onButtonSelect()");
        }

        if (!BindUtility.IsValidNumOfDisksK10AndBefore(
            this._raidType, this._selDiskModel.getRowCount()))
        {
            // invalid combination
            _parent.setModifiedFlag(false);
        }
        else
        {
            _parent.setModifiedFlag(true);
        }
    }
    public void update(INaviObject source, INaviObject changedProperty, CIMObserverProperty observer)
    {
        // Disk state changes are currently not acted upon.
        if(observer.getType() == 1 && source != null)
        {
        }
    }

    /**
     * Rebuilds the disk-count combo for a RAID type from BindUtility.NumberDisksK10AndBefore,
     * keeping only counts up to iMaxCount; type 10 adds no table entries. Example: table entries
     * 3, 5 and 9 with iMaxCount 6 leave 3 and 5.
     */
    private void _initNumberDisksCombo(INaviObject objSubsystem, int raidType, int iMaxCount)
    {
        /*
         * Populate the # of Disks Combobox according to RAID type
         * to group the disks
         */
        this.jComboNumDisks.removeAllItems();

        long subsystemType = 0;

        try
        {
            if(raidType != 10)
            {
                int lenCount = BindUtility.NumberDisksK10AndBefore[raidType].length;
                for (int i = 0; i < lenCount; i++)
                {
                        int iValue = BindUtility.NumberDisksK10AndBefore[raidType][i];
                        if (iValue <= iMaxCount)
                        {
                           String strValue = Integer.toString(iValue);
                           this.jComboNumDisks.addItem(strValue);
                        }
                }
            }

            subsystemType = objSubsystem.getPropertyByName("SubsystemType").getValue().getAsInt();

            // Type 5 also gets a 9 entry after the table entries, on subsystem types other than
            // 60, 62 and 64, when at least 9 disks are bindable.
            if(raidType == 5 && subsystemType != 60 &&
                     subsystemType != 62 && subsystemType != 64
                     && iMaxCount >= 9)
            {
              int laneCount = 9;
              String laneCountStr = Integer.toString(laneCount);
              this.jComboNumDisks.addItem(laneCountStr);
            }
            if (this.jComboNumDisks.getItemCount() > 0)
            {
                // Type 1 tries to select 5. Adding the first entry already selected it, and a
                // non-editable combo ignores an item it does not hold, so without a 5 the first
                // entry stays selected.
                if (raidType == 1)
                {
                    this.jComboNumDisks.setSelectedItem("5");
                }
                else
                {
                    this.jComboNumDisks.setSelectedIndex(0);
                }
            }
            else
            {
                // With no entries the combo is disabled, and _onSelChangeRaidType then finds no
                // selection and disables the other controls.
                this.jComboNumDisks.setEnabled(false);
            }

        }
        catch (Exception e)
        {
            // Any exception, including one from the table lookup or the property read, is logged
            // here and keeps the entries added so far.
            JNfxLog.DEBUG("Exception occured: " +e.getMessage(),"BindUtility::InitNumberOfDisks");
        }

    }

    /**
     * Deregisters the observer for each disk still in the selected or available table. It always
     * returns true.
     */
    public boolean onClose()
    {
        for (int i = 0; i < this._selDiskModel.getRowCount(); i++)
        {
            _deRegisterDiskStateObserver( (INaviObject)this._selDiskModel.getItemData( i ) );
        }
        _deRegisterModelObservers( this._availDiskModel );

        return true;
    }

    public void setTitle( String title )
    {
        this._title = title;
    }

    class DiskData
    {
        public String _disk;
        public String _state;
        public Long _capacity;

        public DiskData(String strDisk, String strState, long uiCapacity)
        {
            _disk = strDisk;
            _state = strState;
            _capacity = new Long(uiCapacity);
        }
    }

    /**
     * Copies the read cache, write cache, auto-assign and minimal-latency check box states into the fields that
     * BindLuns passes to the bind.
     */
    private class CheckBoxListener implements ItemListener
    {
        public void itemStateChanged(ItemEvent event)
        {
            ItemSelectable item = event.getItemSelectable();

            if (item == jCheckAutoAssign)
            {
                if (event.getStateChange() == ItemEvent.SELECTED)
                    _autoAssign = true;
                else
                    _autoAssign = false;
            }
            else
             if (item == jCheckReadCache)
            {
                if (event.getStateChange() == ItemEvent.SELECTED)
                    _readCache = true;
                else
                    _readCache = false;

            }
            else
             if (item == jCheckWriteCache)
            {
                if (event.getStateChange() == ItemEvent.SELECTED)
                    _writeCache = true;
                else
                    _writeCache = false;

            }
            else
             if (item == jCheckMinLatency)
            {
                if (event.getStateChange() == ItemEvent.SELECTED)
                    _minimalLatency = true;
                else
                    _minimalLatency = false;
            }
        }
    }

    /**
     * Routes each combo's action event to its handler. Swing fires these events for user picks and
     * also when code changes the selection, as addItem on an empty combo, removeAllItems and
     * setSelectedIndex do; that is why the RAID-type and disk-count handlers check _initialized.
     */
    class ComboBoxListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();

            if (source == jComboRaidType)
            {
                _onSelChangeRaidType();
            }

            if (source == jComboNumDisks)
            {
                _onSelChangeNumOfDisks();
            }

            if (source == jComboLunID)
            {
                _onSelChangeLunID();
            }

            if (source == jComboElementSize)
            {
                _onSelChangeElementSize();
            }

            if (source == jComboRebuildPriority)
            {
                _onSelChangeRebuildPriority();
            }

            if (source == jComboVerifyPriority)
            {
                _onSelChangeVerifyPriority();
            }

            if (source == jComboNumberOfLuns)
            {
                _onSelChangeNumberOfLuns();
            }

            if (source == jComboStripeCount)
            {
                _onSelChangeStripeCount();
            }
        }
    }

    /**
     * The automatic and manual disk-selection radios and the default-owner radios are acted on here.
     */
    class RadioButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object source = event.getSource();

            if (source == jRadioAutomatic)
            {
                _onDiskSelectionOption(true);
            }

            // Owner codes are SPA 1, SPB 2 and Auto 3; BindLuns turns 3 into an actual SP for each
            // bind.
            if (source == jRadioButtonSPA)
            {
                _defaultOwner = 1;
            }

            if (source == jRadioButtonSPB)
            {
                _defaultOwner = 2;
            }

            if (source == jRadioButtonAuto)
            {
                _defaultOwner = 3;
            }

            if (source == jRadioManually)
            {
                _onDiskSelectionOption(false);
            }
        }
    }

    class ComboItemChangedListener implements ItemListener
    {
        public void itemStateChanged(ItemEvent event)
        {
            if (event.getSource() == jComboStripeCount)
            {
                if (jComboStripeCount.getSelectedItem() != null)
                {
                    // Stripe count changes are not handled here.
                }
            }
        }
    }

    class ComboFocusListener implements FocusListener
    {
        public void focusGained(FocusEvent e)
        {
            if (e.getSource() == jComboStripeCount)
            {
                JNfxLog.DEBUG(e.getSource().toString(), "BindSCSILunPanel$ComboFocusListener.focusGained()");
            }
        }
        public void focusLost(FocusEvent e)
        {
            if (e.getSource() == jComboStripeCount)
            {
                JNfxLog.DEBUG(e.getSource().toString(), "BindSCSILunPanel$ComboFocusListener.focusLost()");
            }
        }
    }
}
