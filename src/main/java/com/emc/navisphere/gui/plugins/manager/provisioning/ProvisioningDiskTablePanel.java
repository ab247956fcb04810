/*
 * Provides the disk section of the storage pool dialogs: the user takes either an automatic list
 * of disks supplied by the parent dialog or hand-picks disks in a modal two-table selection
 * dialog. The chosen disks live in _diskTableModel, one row per disk with the JEV_DiskDevice as
 * item data. That same model is handed to the selection dialog as its selected side, so moves made
 * there change this panel's table directly. A setData overload must run before the select button
 * is used, because the dialog reads the disk list, cabinets, subsystem name and title stored
 * there. Listeners keep the select button, the power saving checkbox and the raw capacity label in
 * step with the radio buttons and table changes, and the getters total capacity and counts per
 * drive type from the rows.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionDialog;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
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
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class ProvisioningDiskTablePanel extends JPanel{

    private JNfxResourceManager _rscMgr = null;
    private IFxCoreLogger _logger = null;

    //visual components
    private JLabel _capacityLabel = new JLabel();
    private JButton _selectButton = new JButton();
    private JRadioButton _autoRadioButton = new JRadioButton();
    private JRadioButton _manRadioButton = new JRadioButton();
    private ButtonGroup _diskSelectButtonGroup = new ButtonGroup();

    /**
     * Shows _diskTableModel; its header and column widths are fixed once in _initComponents.
     */
    private JNfxTable _diskTable = new JNfxTable();
    /**
     * Each row stores its JEV_DiskDevice as item data, which every getter, _isDiskAlreadySelected
     * and _areDriveTypesSame cast back from.
     */
    private JNfxTableModel _diskTableModel = new JNfxTableModel();//disks in the pool
    /**
     * Replaced with a fresh model each time the selection dialog opens and set to null after it
     * closes; _populateAvailableDiskList and ComboboxItemListener check it for null.
     */
    private JNfxTableModel _availDiskModel = new JNfxTableModel();

    private BorderLayout _diskSectionBorderLayout = new BorderLayout(0,5);
    private BorderLayout _diskSelectionTypeBorderLayout = new BorderLayout();
    private GridLayout _manButtonGridLayout = new GridLayout(1,2,10,0);

    private JPanel _diskSelectionTypePanel = new JPanel();
     private JPanel _manButtonPanel = new JPanel();

    private Border _diskEtchedBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    private Border _diskTitledBorder = null;

    //selection dialog components
    private JComboBox _jComboSelectBy= new JComboBox();
    /**
     * Row 0 is {-1,-1}, meaning no enclosure filter, and row i+1 holds the enclosure and bus IDs
     * of _cabinetList[i]; it is indexed by the filter combo's selected index.
     */
    private int[][] _iEnclosureAndBusIds = null;
    /**
     * Candidate disks; it feeds the available table of the selection dialog, and
     * _updateSelectedTable drops any selected row whose disk is no longer in it.
     */
    private Vector _diskList = null;
    private JEV_Cabinet[] _cabinetList = null;
    private String _subsystemName = null;
    private String _dialogTitle = null;


    /**
     * Value 0 selects the checks whose messages concern RAID groups, plus the power saving column;
     * value 1 selects the thin pool checks and, when the parent supports it, the heterogeneous
     * disk list.
     */
    private int _poolType = 0;
    //listeners
    private GeneralActionListener _generalActionListener = new GeneralActionListener();
    private DiskTableModelListener _diskTableModelListener = new DiskTableModelListener();

    //Power saving ( PS )
    private JPanel _powerSavingPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
    private JCheckBox _powerSavingBox = new JCheckBox();
    /**
     * Fixed at construction; when false, _psRscMgr stays null and no power saving strings, column
     * or checkbox listener are set up.
     */
    private boolean _isPSSupported = false;
    /**
     * Mirrors the power saving checkbox; set by CheckBoxListener and cleared again when too few
     * capable disks exist.
     */
    private  boolean _isPowerSavingCapable = false ;
    /**
     * Stays null unless the constructor taking a CreateStoragePoolDialog is used; _displayDiskList
     * does nothing without it.
     */
    private CreateStoragePoolDialog _parentDialog;
    private JNfxResourceManager _psRscMgr = null;

    //Limiting the Auto/Manul disk selection for provisioning fx.
    private boolean _isAutoSelectionAllowed = true;
    /**
     * Read by populate only while automatic selection is not allowed; it then decides whether
     * existing rows are cleared.
     */
    private boolean _clearDiskSelectionTable = false;
    /**
     * Set only by the subsystem constructor; used for the version check in _onButtonSelect and for
     * choosing the selection dialog type.
     */
    private JEV_SPSubsystem _wSubsystem = null;

    /**
     * Both resource managers are created before jbInit, because _initComponents reads labels from
     * them. Any exception from jbInit is only logged, so the panel can end up partly built.
     * _poolType is still 0 here, so whenever power saving is supported the table header gets the
     * extra power saving column, and a later setPoolType call does not rebuild it.
     */
    public ProvisioningDiskTablePanel(boolean isPSSupported) {
        super();
        _isPSSupported = isPSSupported;
        if (_isPSSupported ) {
            _psRscMgr = new JNfxResourceManager("PowerSavings");
        }

        _rscMgr = new JNfxResourceManager("CreateStoragePool");

        _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());

        try {
            jbInit();
        }
        catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * The delegating constructor runs first, so the auto radio button is already selected; the
     * parent's storage pool model is marked auto-selected to match it.
     */
    public ProvisioningDiskTablePanel(boolean isPSSupported, CreateStoragePoolDialog parent) {
        this(isPSSupported);

        _parentDialog = parent;
        if (_parentDialog != null) {
            _parentDialog.getStoragePoolModel().setAutoSelected(true);
        }
    }

    /**
     * No parent dialog is kept here, so the parent-only paths in _onButtonSelect and
     * _displayDiskList are skipped, and _wSubsystem drives the version check instead.
     */
    public ProvisioningDiskTablePanel(boolean isPSSupported, JEV_SPSubsystem wSubsys) {
        this(isPSSupported);
        _wSubsystem = wSubsys;
    }

    private void jbInit()
    throws Exception {

        // The layouts have to be in place before _initComponents adds children with BorderLayout
        // constraints.
        _diskTitledBorder = new TitledBorder(_diskEtchedBorder, _rscMgr.getString("CREATESTORAGEPOOL_STR_DISKS_BORDER"));

        this.setBorder(_diskTitledBorder);
        this.setLayout(_diskSectionBorderLayout);

        _diskSelectionTypePanel.setLayout(_diskSelectionTypeBorderLayout);
        _manButtonPanel.setLayout(_manButtonGridLayout);
        _initComponents();

    }

    /**
     * Stores every input the selection dialog needs, then removes selected rows whose disks are
     * missing from the new list.
     */
    protected void setData(Vector diskList, String subsystemName,JEV_Cabinet[]cabList, int poolType, String dialogTitle)
    {
         _diskList  = null;
        _subsystemName = null;
        _cabinetList = null;
        _dialogTitle = null;
        _diskList = diskList;
        _subsystemName = subsystemName;
        _cabinetList = cabList;
        _poolType = poolType;
        _dialogTitle =  dialogTitle;
        _updateSelectedTable();
    }

    /**
     * Keeps the subsystem name, cabinets and title from an earlier call, so the selection dialog
     * still needs the five-argument overload to have run once.
     */
    protected void setData(Vector diskList, int poolType)
    {
         _diskList  = diskList;
         _poolType = poolType;
        _updateSelectedTable();
    }

     /**
      * setSelected fires no ActionEvent, so unlike setAutoManButton this leaves the select button
      * and checkbox states as they were.
      */
     protected void setData(Vector diskList, int poolType, boolean auto)
    {
        setData(diskList, poolType);
        if (auto) {
            _autoRadioButton.setSelected(true);
        }else {
             _manRadioButton.setSelected(true);
        }
    }

    /**
     * Resets the panel to allow automatic selection and to leave rows alone in populate.
     */
    protected void setIsAutoSelectionAllowed(JEV_SPSubsystem wSubsys, boolean allowsAuto)
    {
        _isAutoSelectionAllowed = true;
        _clearDiskSelectionTable = false;
    }

    protected void setIsAutoSelectionAllowed(JEV_SPSubsystem wSubsys, boolean allowsAuto, long miscCaps)
    {
        // With miscCaps equal to 11 the same reset is done in place; otherwise the two-argument
        // overload does it, so either branch ends with auto allowed and clearing off.
        if (miscCaps == 11)
        {
            _isAutoSelectionAllowed = true;
            _clearDiskSelectionTable = false;
        }
        else
        {
            setIsAutoSelectionAllowed(wSubsys, allowsAuto);
        }
    }

    protected void setClearDiskSelectionTable(boolean clearDiskTable)
    {
        _clearDiskSelectionTable = clearDiskTable;
    }

    protected boolean getIsAutoSelectionAllowed()
    {
        return _isAutoSelectionAllowed;
    }

    protected void setPoolType(int type)
    {
        _poolType = type;
    }

    protected boolean isPowerSavingCapable()
    {
        return _isPowerSavingCapable;
    }

    protected void setAutoManButton(boolean auto)
    {
        if (auto)
        {
            _autoRadioButton.setSelected(true);
            // doClick fires GeneralActionListener and any listeners added through
            // addAutoManActionListeners, so the select button, checkbox and parent react as if the
            // user clicked.
            _autoRadioButton.doClick();
        }
        else
        {
            _manRadioButton.setSelected(true);
            _manRadioButton.doClick();
        }
    }

    /**
     * Changes only whether the buttons are enabled; which one is selected and the select button's
     * state stay as they are.
     */
    protected void enableAutoManButtons(boolean enabled) {
        _autoRadioButton.setEnabled(enabled);
        _manRadioButton.setEnabled(enabled);
    }

    /**
     * Leaves the manual button untouched; enableControls selects it right after calling this.
     */
    protected void setupForManualOnlyDiskSelection()
    {
        _autoRadioButton.setEnabled(false);
        _autoRadioButton.setSelected(false);
        this.setPowerSavingCheckBoxEnabled(false);
        this.setPowerSavingCheckboxSelected(false);
    }

    protected boolean hasSelectedDisk()
    {
        // True as soon as one row exists, whether it came from populate or from the selection
        // dialog.
        return (_diskTableModel.getRowCount() != 0);
    }

    /**
     * Adds Capacity() for each row whose item is exactly JEV_DiskDevice, since the class is
     * compared with equals, so subclasses are skipped. A row whose capacity read throws is logged
     * and left out, and the loop goes on. The sum is in the raw units of Capacity(); populate and
     * the table listener convert it for display.
     */
    protected long getSelectedDisksCapacity()
    {
        long capacity = 0;
        Object obj = null;
        JEV_DiskDevice device = null;
        for (int i = 0; i < _diskTableModel.getRowCount(); i++)
        {
            try
            {
                obj = _diskTableModel.getItemData(i);
                if (obj.getClass().equals(JEV_DiskDevice.class))
                {
                    device = (JEV_DiskDevice)obj;
                    capacity += device.Capacity();
                }
            }
            catch(Exception e)
            {
                _logger.exception(e);
            }
        }
        return capacity;
    }

    protected JEV_DiskDevice[] getSelectedDisks()
    {
        // The array follows table order and has one slot per row; each item is cast without a
        // check.
        JEV_DiskDevice[] selectedDisks = new JEV_DiskDevice[_diskTableModel.getRowCount()];
        for (int i = 0; i < _diskTableModel.getRowCount(); i++)
        {
            selectedDisks[i] = (JEV_DiskDevice)_diskTableModel.getItemData(i);
        }
        return selectedDisks;
    }

    /**
     * Bins capacity by drive type: the array index is DriveType(), with 12 slots. Two rows of
     * drive type 3 holding 100 and 200 leave slot 3 at 300 and every other slot at 0. A drive type
     * outside 0 to 11 throws inside the try, so that disk is logged and skipped.
     */
    protected long[] getSelectedDiskCapacities()
    {
        long[] possibleDriveTypeDiskCapacities = new long[12];
        Object obj = null;
        JEV_DiskDevice disk = null;
        int driveType = -1;

        for (int i = 0; i < _diskTableModel.getRowCount(); i++)
        {
            try
            {
                obj = _diskTableModel.getItemData(i);
                if (obj.getClass().equals(JEV_DiskDevice.class))
                {
                    disk = (JEV_DiskDevice) obj;
                    driveType = (int) disk.DriveType();
                    possibleDriveTypeDiskCapacities[driveType] += disk.Capacity();
                }
            }
            catch(Exception e)
            {
                _logger.exception(e);
            }
        }
        return possibleDriveTypeDiskCapacities;
    }

    /**
     * Same binning as getSelectedDiskCapacities but counts disks: three rows of type 5 give slot 5
     * the value 3.
     */
    protected int[] getSelectedDiskCountByType()
    {
        int[] possibleDriveTypeDiskCounts = new int[12];
        Object obj = null;
        JEV_DiskDevice disk = null;
        int driveType = -1;

        for (int i = 0; i < _diskTableModel.getRowCount(); i++)
        {
            try
            {
                obj = _diskTableModel.getItemData(i);
                if (obj.getClass().equals(JEV_DiskDevice.class))
                {
                    disk = (JEV_DiskDevice) obj;
                    driveType = (int) disk.DriveType();
                    possibleDriveTypeDiskCounts[driveType]++;
                }
            }
            catch(Exception e)
            {
                _logger.exception(e);
            }
        }
        return possibleDriveTypeDiskCounts;
    }


    protected boolean isAutoSelected()
    {
        return _autoRadioButton.isSelected();
    }

    /**
     * These listeners also hear the doClick calls from setAutoManButton and enableControls.
     */
    protected void addAutoManActionListeners(ActionListener l)
    {
        _autoRadioButton.addActionListener(l);
        _manRadioButton.addActionListener(l);
    }
    protected void removeAutoManActionListeners(ActionListener l)
    {
        _autoRadioButton.removeActionListener(l);
        _manRadioButton.removeActionListener(l);
    }

    /**
     * The selected model fires on populate, on pruning in _updateSelectedTable and on every move
     * in the selection dialog.
     */
    protected void addTableListener(TableModelListener l)
    {
        _diskTableModel.addTableModelListener(l);
    }
    protected void removeTableListener(TableModelListener l)
    {
        _diskTableModel.removeTableModelListener(l);
    }

    /**
     * Fills the table with the automatic disk list and shows its total raw capacity. Rows are
     * added only while auto selection is allowed; otherwise the total stays 0 and the label is
     * cleared. A disk whose capacity read fails is still added but not counted.
     */
    protected void populate(List<JEV_DiskDevice> deviceList)
    {
        //set the disk capacity label here
        MessageFormat formatter = new MessageFormat(_rscMgr.getString("CREATESTORAGEPOOL_STR_RAW_CAP_LABEL"));
       long totalDiskCap = 0;

        // Simplifies to: rows exist and either auto is allowed or the clear flag is set. In
        // manual-only mode without the flag, the user's picks survive.
        if (((_clearDiskSelectionTable && (!_isAutoSelectionAllowed)) || _isAutoSelectionAllowed)
           &&(_diskTableModel.getRowCount() != 0))
        {
                 _diskTableModel.removeAllRows();
        }

        if (_isAutoSelectionAllowed)
        {
            Object[] tableData = null;
            for (int i = 0; i < deviceList.size(); i++) {
                JEV_DiskDevice disk = deviceList.get(i);
                tableData = _getDiskData(disk);
                _diskTableModel.addRow(tableData, disk );
                try
                {
                    totalDiskCap += disk.Capacity();
                } catch (Exception ex)
                {
                    _logger.exception(ex);
                }
            }
        }
        // For example, a converted total of 1.23456 is shown as "1.235" and 2.5 as "2.5", because
        // the pattern keeps at most three decimals.
        if (totalDiskCap > 0)
        {
            double d = JNfxConversions.convertUnitsDouble(totalDiskCap, 1, 2);
            DecimalFormat f = new DecimalFormat("#.###");
             Object[] arg = {f.format(d)};
            _capacityLabel.setText(formatter.format(arg));
        }
        else
        {
             _capacityLabel.setText("");
        }
    }


    /**
     * Enables or greys the disk controls. The select button follows enable only in manual mode, so
     * in auto mode it stays disabled. When auto is not allowed the panel is forced to manual. If
     * enable is false, the manual button was disabled just above, so doClick fires nothing and
     * only setSelected takes effect.
     */
    protected void enableControls(boolean enable)
    {
        _autoRadioButton.setEnabled(enable);
        _manRadioButton.setEnabled(enable);
        _diskTable.setEnabled(enable);
        _capacityLabel.setEnabled(enable);
        if (enable == true) {
            // The table's parent is the container returned by getComp, so its background is tinted
            // together with the table.
            _diskTable.getParent().setBackground(Color.WHITE);
            _diskTable.setBackground(Color.WHITE);
        } else {
            _diskTable.getParent().setBackground(Color.LIGHT_GRAY);
            _diskTable.setBackground(Color.LIGHT_GRAY);
        }
        if (_manRadioButton.isSelected())
        {
            _selectButton.setEnabled(enable);
        }

        if (!_isAutoSelectionAllowed)
        {
            setupForManualOnlyDiskSelection();
            _selectButton.setEnabled(enable);
            _manRadioButton.setSelected(true);
            _manRadioButton.doClick();
        }
    }


    protected void setPowerSavingCheckBoxEnabled(boolean enable) {
        _powerSavingBox.setEnabled(enable);
    }
    protected void setPowerSavingCheckboxSelected(boolean b) {
        _powerSavingBox.setSelected(b);
    }

    /**
     * Reports whether the checkbox is enabled, not whether it is ticked.
     */
    protected boolean isUsePowerSavingCapableDisksBoxEnabled() {
        return _powerSavingBox.isEnabled();
    }

    protected void hidePowerSavingCapableColumn() {
        // Column 5 is the power saving column, which exists only when the header was built with
        // six titles.
        _diskTable.hideColumn(5);
        _powerSavingBox.setVisible(false);
    }
    protected void showPowerSavingCapableColumn() {
        _diskTable.showColumn(5);
        _powerSavingBox.setVisible(true);
    }

    /**
     * Builds the controls, with auto selected at start so the select button begins disabled. The
     * header column order (disk, capacity, drive type, model, state and optional power saving) has
     * to match the row arrays from _getDiskData.
     */
    private void _initComponents()
    {
        _autoRadioButton.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_AUTOMATIC_LABEL"));
        _autoRadioButton.setMnemonic(_rscMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_AUTO").charAt(0));
        _manRadioButton.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_MANUAL_LABEL"));
        _manRadioButton.setMnemonic(_rscMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_MANUAL").charAt(0));
        _diskSelectButtonGroup.add(_autoRadioButton);
        _diskSelectButtonGroup.add(_manRadioButton);

        _autoRadioButton.setSelected(true);

        _selectButton.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_SELECT_BUTTON"));
        _selectButton.setMnemonic(_rscMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_SELECT").charAt(0));
        // The manual panel's GridLayout has one fixed row, so it grows to three columns for the
        // manual button, the select button and the capacity label.
        _selectButton.setEnabled(_manRadioButton.isSelected());

       _manButtonPanel.add(_manRadioButton);
       _manButtonPanel.add(_selectButton);
  
       //set up _diskTableModel
        String diskString = _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DISK");
        String stateString = _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_STATE");
        String capacityString = _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_CAPACITY");
        String driveTypeString = _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DRIVETYPE");
        String modelString = _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_MODEL");

         String psString = null;

         // With power saving, the auto button and the checkbox share one flow panel at the top;
         // otherwise the auto button sits there alone.
         if (_isPSSupported && _poolType == 0 )
         {
             psString = _psRscMgr.getString("PS_STR_POWER_SAVING_CAPABLE");
            _diskTableModel.setHeader( new String[] {diskString,capacityString,driveTypeString,modelString,stateString,psString});

            _powerSavingBox.setText(_psRscMgr.getString("PS_STR_POWER_SAVING_CAPABLE_DISKS"));
            _powerSavingBox.addItemListener(new CheckBoxListener());
            _powerSavingPanel.add(_autoRadioButton);
            _powerSavingPanel.add(_powerSavingBox);


           _diskSelectionTypePanel.add(_powerSavingPanel, BorderLayout.NORTH);
            
         }else {

              _diskTableModel.setHeader( new String[] {diskString,capacityString,driveTypeString,modelString,stateString});
          _diskSelectionTypePanel.add( _autoRadioButton, BorderLayout.NORTH);
         }

         _diskSelectionTypePanel.add( _manButtonPanel, BorderLayout.CENTER);
        _manButtonPanel.add( _capacityLabel);

        //add things into their correct panels then into their panel
        _diskTable.setModel(_diskTableModel);
        _diskTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

       // add to this panel
        this.add(_diskSelectionTypePanel,BorderLayout.NORTH);
        this.add(_diskTable.getComp(),BorderLayout.CENTER);

        // Only the first four columns get fixed widths; the rest are sized by
        // AUTO_RESIZE_ALL_COLUMNS.
        _diskTable.setColWidth(0,145);
        _diskTable.setColWidth(1,57);
        _diskTable.setColWidth(2,85);
        _diskTable.setColWidth(3,55);
        // Listeners are attached last, so the setup above triggers none of them.
        _initInternalListeners();
    }


  private void _initInternalListeners()
    {
        _autoRadioButton.addActionListener(_generalActionListener);
        _manRadioButton.addActionListener(_generalActionListener);
        _selectButton.addActionListener(_generalActionListener);
        _diskTableModel.addTableModelListener(_diskTableModelListener);
          
    }

    /**
     * Opens the selection dialog and, only when it returns 1, checks the resulting selection
     * against the pool type's limits. Too many disks or mixed drive types clear every row, so the
     * user must pick again; too few disks leave the rows in place. With no error, the parent gets
     * the final count.
     */
    private void _onButtonSelect()
    {
        int returnValue = _showDiskSelectionDialog();
        if(returnValue == 1)
        {
            //Check if the number of new raid groups will exceed 16
            String errorString = null;
            // For this pool type, 17 selected disks fail the maximum of 16, and an empty table
            // fails the minimum of 1.
            if (_poolType == 0) {
                if(_diskTableModel.getRowCount() > 16)
                {
                    MessageFormat formatter = new MessageFormat(_rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_MAX_RGROUPS_EXCEEDED"));
                    errorString = formatter.format(new Object[] {Integer.toString(16)});
                    _diskTableModel.removeAllRows();
                }

                else if(_diskTableModel.getRowCount() < 1)
                {
                    MessageFormat formatter = new MessageFormat(_rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_RAIDGROUP_NOT_ENOUGH_DISK"));
                    errorString = formatter.format(new Object[] {Integer.toString(1)});
                }

                else if (!_areDriveTypesSame())
                {
                    // Raised when _areDriveTypesSame finds a pair that is neither the same type
                    // nor an allowed mix.
                    errorString = _rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_RAIDGROUP_NOT_SAME_DRIVES");
                    _diskTableModel.removeAllRows();
                }else if ( _isPSSupported ) {
                    //If there is any disk that is not power-saving-capable, reset the checkbox and show a warning message.
                    boolean isAllSelectedDisksPSCapable = true;

                    CreateStoragePoolAdvancedPanel advPanel = _parentDialog.getAdvancedPanel();
                    // The scan runs only while the advanced panel allows power savings, and it
                    // stops at the first disk that is not spin-down capable; a disk whose check
                    // throws counts as capable.
                    if (advPanel.isAllowPowerSavings()) {
                        for (int i = 0; i < _diskTableModel.getRowCount(); i++) {
                            JEV_DiskDevice disk = (JEV_DiskDevice) _diskTableModel.getItemData(i);
                            try {
                                if ( !disk.IsHWSpinDownCapable() ) {
                                    isAllSelectedDisksPSCapable = false;
                                    break;
                                }
                            }
                            catch (Exception ex){
                                _logger.exception(ex);
                            }
                        }

                        // Short-circuit order means the warning is shown only when a non-capable
                        // disk was found; a return of 16 from it turns the advanced panel's power
                        // saving option off.
                        if (!isAllSelectedDisksPSCapable &&
                                JNfxMessageBox.showWarningMessage(_psRscMgr.getString("PS_STR_MESSAGE_PS_SET_OFF"), _dialogTitle) ==
                                16) {
                            advPanel.setAllowPowerSavings(false);
                        }
                    }
                }

            } else if (_poolType == 1) {
                
                // If the thin pool limit is exceeded, the rows are removed and the minimum-count
                // check below is skipped.
                if(_diskTableModel.getRowCount() >  StoragePoolModel.NumberOfDisks.MAX_NUM_OF_DISKS_THIN)
                {
                    MessageFormat formatter = new MessageFormat(_rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_MAX_THINPOOLS_EXCEEDED"));
                    errorString = formatter.format(new Object[] {Integer.toString(StoragePoolModel.NumberOfDisks.MAX_NUM_OF_DISKS_THIN)});
                    _diskTableModel.removeAllRows();
                }
              
				// Allow at least 2 disks to be added on 6.30.0 and above
                else if ((_parentDialog!=null) &&
                		(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_parentDialog.getSubsystemObject(), "6.30.0")) ||
                		((_wSubsystem != null) && JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(_wSubsystem.getNaviObject()))) {
                	// Because && binds tighter than ||, this branch is taken when a parent dialog
                	// exists and passes the 6.30.0 check, or when _wSubsystem exists and passes
                	// the other version check.
                	if (_diskTableModel.getRowCount() < 2) {
                		MessageFormat formatter = new MessageFormat(_rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_POOL_NOT_ENOUGH_DISK"));
                        errorString = formatter.format(new Object[] {Integer.toString(2)});
                	}
					
                }else if(_diskTableModel.getRowCount() < 3)
                {
					// Fallback minimum: two disks pass under the branch above but fail here, where
					// three are needed.
					MessageFormat formatter = new MessageFormat(_rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_THINPOOL_NOT_ENOUGH_DISK"));
                    errorString = formatter.format(new Object[] {Integer.toString(3)});
                }
            }
            if(errorString != null)
            {
                JNfxMessageBox.showErrorMessage(errorString, _dialogTitle);
            }
			else if (_parentDialog != null)
			{
                // Runs only when every check passed, and passes the final disk count to the
                // parent (the create dialog; the expand dialog has none).
                _parentDialog.refreshRAIDType(_diskTableModel.getRowCount());
			}
        }
	}

    /**
     * Collects the indices of rows whose disk is not in _diskList, using Vector.contains and so
     * equals, then removes them from highest to lowest. For stale rows 1 and 3, row 3 goes first
     * and then row 1. Going upward would remove row 1 first, shifting the old row 3 to index 2 so
     * the wrong row would be removed.
     */
    private void _updateSelectedTable()
    {
        int row = -1;
        int rowCount = _diskTableModel.getRowCount();
        Vector selectedDiskIndice = new Vector();

        for (int i = 0; i < rowCount; i++)
        {
            Object obj = _diskTableModel.getItemData(i);
            if (_diskList.contains(obj) == false)
            {
                row = i;
                selectedDiskIndice.add(new Integer(row));
            }
        }

        if((selectedDiskIndice != null) && (selectedDiskIndice.size() > 0))
        {
            Collections.reverse(selectedDiskIndice);
            Iterator it = selectedDiskIndice.iterator();
            while(it.hasNext())
            {
                Integer selectedDiskIndex = (Integer)it.next();
                row = selectedDiskIndex.intValue();
                _diskTableModel.removeRow(row);
            }
        }
    }

    /**
     * Builds, shows and tears down the disk selection dialog and returns its return value.
     * SubsystemHelperClass decides between the summary variant at 700x600 and the plain dialog at
     * 700x300. The available side lists disks from _diskList not yet selected; the selected side
     * is _diskTableModel itself.
     */
    private int _showDiskSelectionDialog()
    {
        JNfxSelectionDialog diskSelectionDialog = null;

     // For MCR we need to add the summary panel in the Selection Dialog

        if(SubsystemHelperClass.isMCRActivated((_wSubsystem == null ? _wSubsystem : _wSubsystem.getNaviObject())))
        {

            diskSelectionDialog = new SelectionDialogWithSummary(_dialogTitle,_poolType);
            diskSelectionDialog.setPreferredSize(new java.awt.Dimension(700,600));
        }

        else
        {

         diskSelectionDialog = new JNfxSelectionDialog();

         diskSelectionDialog.setPreferredSize(new java.awt.Dimension(700,300));
        }

        diskSelectionDialog.setHelpTopic(_rscMgr.getString("JNFX_DISK_SELECTION_HELP_TOPIC"));

        StringBuffer sb = new StringBuffer();
        try
        {
            sb.append(_subsystemName);
        }
        catch(Exception e)
        {
            _logger.exception(e);
        }

        sb.append(" - ");
        sb.append(_rscMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_TITLE"));
        diskSelectionDialog.setTitle(sb.toString());
        diskSelectionDialog.setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY"));

        try
        {
            final JNfxSelectionPanel diskSelectionPanel = diskSelectionDialog.getPanel();

            diskSelectionPanel.setAvailableTableTitle(_rscMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_AVAILABLE_TITLE"));
            diskSelectionPanel.setSelectedTableTitle(_rscMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_SELECTED_TITLE"));
            diskSelectionPanel.setSelectionPanelTitle(_rscMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_SELECTPANEL_TITLE"));
            diskSelectionPanel.getFilterForCombobox().setVisible(false);
            diskSelectionPanel.getFilterForLabel().setVisible(false);
           _jComboSelectBy = diskSelectionPanel.getFilterByCombobox();

           diskSelectionPanel.getFilterByLabel().setText(_rscMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_FILTERBY"));
           // After the panel's own unselect moves rows back, the available list is rebuilt for the
           // current filter, so returned disks reappear only if they match it.
           ActionListener addlistSelDlg = new ActionListener()
           {
                public void actionPerformed(ActionEvent e)
                {
                    diskSelectionPanel.unselectButton_actionPerformed(e);
                    if ((null != _iEnclosureAndBusIds) && (null != _jComboSelectBy))
                    {
                        int index = _jComboSelectBy.getSelectedIndex();
                         _populateAvailableDiskList(_iEnclosureAndBusIds[index]);
                    }
                }
            };
         diskSelectionPanel.getUnSelectButton().addActionListener(addlistSelDlg);


            // The header mirrors the main table's columns, so rows moved between the two models
            // line up.
            _availDiskModel = new JNfxTableModel();
          if (_isPSSupported && ( _poolType == 0))
        {
                  _availDiskModel.setHeader(new String[] { _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DISK"),
                                                    _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_CAPACITY"),
                                                       _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DRIVETYPE"),
                                                       _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_MODEL"),
                                                       _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_STATE"),
                                                       _psRscMgr.getString("PS_STR_POWER_SAVING_CAPABLE")});

              }else {
                  _availDiskModel.setHeader(new String[] { _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DISK"),
                                                    _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_CAPACITY"),
                                                       _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DRIVETYPE"),
                                                       _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_MODEL"),
                                                       _rscMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_STATE")});
              }

            // The combo has to be filled first, because it builds _iEnclosureAndBusIds; {-1,-1}
            // then lists every available disk unfiltered.
            _populateSelectionDlgEnclosureCombo();
            _populateAvailableDiskList(new int[]{-1,-1});

            diskSelectionPanel.setAvailableTableModel(_availDiskModel);
            // Because the selected side is the panel's own model, each move fires
            // DiskTableModelListener and updates the capacity label at once.
            diskSelectionPanel.setSelectedTableModel(_diskTableModel);

            diskSelectionPanel.getSelectedTable().showColumn(1);
             diskSelectionPanel.getAvailableTable().setColWidth(0,150);
             diskSelectionPanel.getAvailableTable().setColWidth(1,55);
             diskSelectionPanel.getSelectedTable().setColWidth(0,150);
             diskSelectionPanel.getSelectedTable().setColWidth(1,55);
              diskSelectionPanel.getAvailableTable().setColWidth(2,55);
             diskSelectionPanel.getSelectedTable().setColWidth(2,55);
              diskSelectionPanel.getAvailableTable().setColWidth(3,120);
             diskSelectionPanel.getSelectedTable().setColWidth(3,120);
              diskSelectionPanel.getAvailableTable().setColWidth(4,55);
             diskSelectionPanel.getSelectedTable().setColWidth(4,55);


             JNfxTable psSelectedTable = diskSelectionDialog.getSelectedTable();

             // The dialog's column 5 is shown only when the rows carry a power saving value, which
             // is type 0 with power saving supported.
             if (_isPSSupported && ( _poolType == 0)) {
                 psSelectedTable.showColumn(5);
             }else  if (_isPSSupported && ( _poolType == 1)) {
                 psSelectedTable.hideColumn(5);
             }

            diskSelectionDialog.showModalWindow(null);
        }
        catch(Exception e)
        {
            _logger.exception(e);
        }


        // Clearing these turns the combo and unselect listeners into no-ops if they fire later,
        // since each one checks for null.
        _availDiskModel = null;
        _jComboSelectBy = null;
        _iEnclosureAndBusIds = null;
        return diskSelectionDialog.getReturnValue();
    }


    /**
     * Rebuilds the available table from _diskList. The selection holds {enclosure prefix, bus},
     * and {-1,-1} turns filtering off. Disks already selected by name are skipped. Matching rows
     * are gathered and added in one addRows call after sorting is switched back on. With {2,0}, a
     * disk at prefix 2 on bus 0 is listed and one at prefix 3 on bus 0 is not.
     */
    private void _populateAvailableDiskList(int[] selection) {

        Vector aDiskList = new Vector();

        try
        {
            JEV_DiskDevice disk;
            long prefix = -1;
            long bus = -1;
            Vector availDisks;

            if((selection.length == 2) && (null != _availDiskModel))
            {
                _availDiskModel.removeAllRows();
                _availDiskModel.setSortEnabled(false);
                int index;

                availDisks = _diskList;
                for (int i = 0; i < availDisks.size(); i++)
                {
                    // Walks _diskList from its last element to its first.
                    index = availDisks.size() - i - 1;
                    disk = (JEV_DiskDevice) availDisks.get(index);
                    if (null != disk)
                    {
                    // *************************************************
                    // now filter by the enclosure & bus
                    // *************************************************
                        if( !((-1 == selection[0]) && (-1 == selection[1])))
                        {
                            // Reset for each disk, so a disk whose IDs cannot be read keeps -1 and
                            // is dropped under any real filter.
                            prefix = bus = -1;
                            try
                            {
                                prefix = disk.DevicePrefix();
                                bus = disk.BusAsInteger();
                            }
                            catch (Exception e)
                            {
                                _logger.exception(e);
                            }
                            if (!((selection[0] == prefix) && (selection[1] == bus)))
                            {
                                continue;
                            }
                         }
                         if (false == _isDiskAlreadySelected(disk))
                         {
                            Object[] listRowData = _getDiskData(disk);

                            TableRow tableRow = new TableRow(listRowData, disk);

                                    aDiskList.add(tableRow);
                                }
                            }
                        }
                    _availDiskModel.setSortEnabled(true);
                }


                if ((aDiskList.size() > 0) && (_availDiskModel != null))
                {
                    TableRow[] tableRows = new TableRow[aDiskList.size()];
                    tableRows = (TableRow[]) aDiskList.toArray(tableRows);
                    _availDiskModel.addRows(tableRows);
                }
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }
    }


    /**
     * Matches on Name() rather than object identity, so a separate wrapper for a disk already in
     * the table is still found. The scan is linear over the selected rows and runs for each
     * candidate disk.
     */
    private boolean _isDiskAlreadySelected(JEV_DiskDevice disk)
    {
        JEV_DiskDevice diskSelected = null;
        String nameSelected = "";
        String nameDisk = "";

        for (int i = 0; i < _diskTableModel.getRowCount(); i++)
        {
            diskSelected = (JEV_DiskDevice) _diskTableModel.getItemData(i);
            if (null != diskSelected)
            {
                nameSelected = "";
                nameDisk = "";
                try
                {
                    nameSelected = diskSelected.Name();
                    nameDisk = disk.Name();
                }
                catch (Exception e)
                {
                    _logger.exception(e);
                }
                if (0 ==  nameDisk.compareTo(nameSelected))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Fills the filter combo and its parallel ID table. The first item is the "filter by" entry,
     * mapped to {-1,-1}. 9999 marks an ID that could not be read, and a cabinet with a missing
     * name or ID gets no combo item. The item listener is added after the items, so filling the
     * combo does not rebuild the available list.
     */
    private void _populateSelectionDlgEnclosureCombo()
  {
    if (null != _jComboSelectBy)
      {
          _jComboSelectBy.addItem(_rscMgr.getString("CREATESTORAGEPOOL_SELECTIONDLG_FILTERBY_ITEM"));
        _iEnclosureAndBusIds = new int[_cabinetList.length + 1][2];
          _iEnclosureAndBusIds[0][0] = -1;
          _iEnclosureAndBusIds[0][1] = -1;
      int enclosure = 9999;
      int bus = 9999;
      JEV_Cabinet cabinet = null;
      String name = null;

        for (int i = 0; i < _cabinetList.length; i++)
    {
          cabinet = _cabinetList[i];
            enclosure = 9999;
            bus = 9999;
            name = null;

            if (null != cabinet)
            {
                try
                {
                    enclosure = (int) cabinet.EnclosureID();
                    _iEnclosureAndBusIds[i + 1][0] = enclosure;
                    bus = (int) cabinet.BusID();
                    _iEnclosureAndBusIds[i + 1][1] = bus;
                    name = cabinet.Name();
                }
                catch (Exception e)
                {
                    _logger.exception(e);
                }
                if ((null != name) && (9999 != bus) && (9999 != enclosure))
                {
                    _jComboSelectBy.addItem(name);
                }
             }
        }
        ComboboxItemListener listener = new ComboboxItemListener();
        _jComboSelectBy.addItemListener(listener);
    }
}

    /**
     * Builds the first table cell: the disk's icon and localized name, with the disk attached. A
     * failed name lookup leaves the text empty but still returns a label.
     */
    private JNfxIconLabel _getDiskNameWIthIcon(JEV_DiskDevice disk)
    {
        ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_DISK_16", disk.getNaviObject());
        String name = "";
        try
        {
            name = disk.getLocalizedPropertyValue("Name", false);
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }

        return new JNfxIconLabel(name, icon, disk);
    }



    /**
     * Builds one table row in header order. The power saving cell starts as the "unavailable" text
     * and becomes yes or no once the spin-down check succeeds. Capacity is converted with
     * convertUnits(capacity, 1, 3) and formatted with two decimals; a failed read shows the
     * formatted zero. The array has six entries only for type 0 with power saving supported.
     */
    private Object[] _getDiskData(JEV_DiskDevice disk)
    {

        //get the name
        JNfxIconLabel label = _getDiskNameWIthIcon(disk);

        String nameFiber = DiskUtils.getDiskState(disk.getNaviObject());
        String dtypeString = DiskUtils.getDriveTypeAsString(disk.getNaviObject());
        String psString = null;
        int driveType = 0;

         if (_isPSSupported && _poolType== 0) {

             psString = _psRscMgr.getString( "PS_STR_UNAVAILABLE" );
            try {
                psString =( disk.IsHWSpinDownCapable() ? _psRscMgr.getString("PS_STR_YES"): _psRscMgr.getString("PS_STR_NO")) ;
            } catch (Exception ex) {
               _logger.exception(ex);
            }

        }

        //get the model
        String modelString = "";
        try
        {
            modelString = disk.getLocalizedPropertyValue("Product", false);
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }

        //get the capacity
        long capacity = 0;
        String capString = "";
        try
        {
            capacity = disk.Capacity();
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }

        capString = JNfxConversions.formatCapacity(JNfxConversions.convertUnits(capacity, 1, 3), 2, true);

          if(_isPSSupported && _poolType== 0 )
          {
                return new Object[] {label,capString,dtypeString,modelString, nameFiber,psString};
          }else {
                return new Object[] {label,capString,dtypeString,modelString, nameFiber};
          }

        
    }

    /**
     * Uses the first readable row's drive type as the reference and compares each later row with
     * it. An empty table returns true. A row whose DriveType throws is logged and skipped; if that
     * is the first row, the reference stays -1 and the next row becomes the reference.
     */
    private boolean _areDriveTypesSame()
    {
        boolean isSame = true;
        long firstDriveType = -1;
        long currentDriveType; 
        JEV_DiskDevice disk = null;

        for (int i = 0; i<_diskTableModel.getRowCount(); i++)
        {
            try
            {
                disk = (JEV_DiskDevice) _diskTableModel.getItemData(i);
                if (firstDriveType == -1)
                {
                    firstDriveType = disk.DriveType();
                }
                else
                {                   
                    currentDriveType = disk.DriveType();
                    // different flash drive types, or NL-SAS with SATA, may be mixed
                    if ((firstDriveType != currentDriveType) &&
                        !(DiskUtils.isFlashDrive(firstDriveType) && DiskUtils.isFlashDrive(currentDriveType)) &&
                        !DiskUtils.isNLSASAndSATACombination(firstDriveType, disk))
                    {
                        isSame = false;
                        return isSame;
                    }
                }
            }
            catch (Exception e)
            {
                _logger.exception(e);
            }
        }
        return isSame;
    }

  /**
   * Applies the power saving disk list from the parent when it holds at least the parent's
   * required number of disks. If not, an error is shown and the checkbox is unticked. That fires
   * CheckBoxListener with DESELECTED, which clears the flag and repopulates with the ordinary list
   * before the flag is cleared again here.
   */
  private void _displayPowerSavingDiskList() {
  //Inform user if there are not enough number of PS capable drives

        List displayableDiskList = _parentDialog.getDisplayablePSCapableDiskList();
        int numOfDisks = _parentDialog.getNumOfDisks();

        if (displayableDiskList.size() < numOfDisks) {
            JNfxMessageBox.showErrorMessage( _psRscMgr.getString("PS_STR_MESSAGE_NO_ENOUGH_DISKS"), _dialogTitle);
            this.setPowerSavingCheckboxSelected( false );
            _isPowerSavingCapable = false;

        }else {
            populate( displayableDiskList );
        }
    }

  /**
   * Chooses the heterogeneous list for type 1 pools when the parent supports it, otherwise the
   * parent's ordinary list, and populates the table with it.
   */
  private void _displayDiskList() {

     if (_parentDialog != null)
      {
           List displayableDiskList = null;
            if (_poolType == 1 && _parentDialog.getIsHeterogeneousDiskSelectionSupported()) {
                displayableDiskList = _parentDialog.getDisplayableHeterogeneousDiskList();
            } else  {
                displayableDiskList = _parentDialog.getDisplayableDiskList();
            }
            populate( displayableDiskList );
      }

    }

     public CreateStoragePoolDialog getParentDialog() {
         return _parentDialog;
     }

    //===================================================
    //Listeners
    //===================================================
     private class CheckBoxListener implements ItemListener {

          /**
           * Each toggle replaces the table contents: ticking switches to the power saving capable
           * list, unticking returns to the ordinary list.
           */
          public void itemStateChanged(ItemEvent e) {

             Object obj = e.getSource();
             if ( obj == _powerSavingBox)
             {
                 if (e.getStateChange() == ItemEvent.DESELECTED) {
                      _isPowerSavingCapable = false ;
                     _displayDiskList();
                 }else {
                     _isPowerSavingCapable = true;
                     _displayPowerSavingDiskList();
                 }
             }

         }
     }
     private class ComboboxItemListener implements ItemListener
      {
        public void itemStateChanged(ItemEvent e)
           {
             if (e.getSource() == _jComboSelectBy)
               {
               // A combo change fires DESELECTED for the old item and SELECTED for the new one;
               // acting only on SELECTED rebuilds the list once per change.
               if(e.getStateChange() == ItemEvent.SELECTED)
                  {
                  if ((null != _diskTableModel) && (null != _availDiskModel))
                     {
                      int index;
                    if (null != _iEnclosureAndBusIds)
                           {
                               index = _jComboSelectBy.getSelectedIndex();
                             _populateAvailableDiskList(_iEnclosureAndBusIds[index]);
                           }
                       else
                            {
                             // Fallback when the ID table is gone: show every available disk.
                             int selection[] = {-1,-1};
                            _populateAvailableDiskList(selection);
                            }
                         }
                  }
               }

        }//end itemStateChanged
    }

     private class DiskTableModelListener implements TableModelListener {
        public void tableChanged(TableModelEvent tme) {
            // Only manual mode updates the label here; in auto mode populate sets it, so the table
            // changes that populate causes do not overwrite it.
            if (_manRadioButton.isSelected())
            {
                if (_diskTableModel.getRowCount() > 0 )
                {
                     //draw the capacity
                    MessageFormat formatter = new MessageFormat(_rscMgr.getString("CREATESTORAGEPOOL_STR_RAW_CAP_LABEL"));
                      long total = 0;
                       total = getSelectedDisksCapacity();
                    if (total > 0)
                    {
                        double d = JNfxConversions.convertUnitsDouble(total, 1, 2);
                        DecimalFormat f = new DecimalFormat("#.###");
                       Object[] arg = {f.format(d)};

                         _capacityLabel.setText(formatter.format(arg));
                  }
                    else
                    {
                         _capacityLabel.setText("");
                    }
                }
                else
                {
                     _capacityLabel.setText("");
                }
            }
        }
    }
   
     private class GeneralActionListener implements ActionListener {
  
        /**
         * The button group leaves exactly one radio selected, so the select button is on only in
         * manual mode and the power saving checkbox only in auto mode. Going back to auto with the
         * power saving flag still set re-applies the capable disk list.
         */
        public void actionPerformed(ActionEvent ae) {
            if(ae.getSource() == _autoRadioButton)
            {
                _selectButton.setEnabled(_manRadioButton.isSelected());
                if (_isPSSupported && _poolType == 0)
                {
                    _powerSavingBox.setEnabled(_autoRadioButton.isSelected());
                    if (_isPowerSavingCapable ) {
                        _displayPowerSavingDiskList();
                    }
                }
            }
            else if(ae.getSource() == _manRadioButton)
            {
                _selectButton.setEnabled(_manRadioButton.isSelected());
                if (_isPSSupported && _poolType == 0)
                {
                    _powerSavingBox.setEnabled(_autoRadioButton.isSelected());
                }
            }
            else if(ae.getSource() == _selectButton)
            {
                _onButtonSelect();
            }
        }
    }

}
