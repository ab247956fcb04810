/*
 * Shows a sortable table with one row per disk of a storage subsystem and lets the user save the
 * table as a text file. Setup expects three steps in order: onInit builds a wait panel and the
 * Save button, onRequestData picks the column set, fills the table through _populateTable and
 * registers observers, and onReceivedData swaps the wait panel for the table. Each row is built by
 * _addDiskToTable from disk properties fetched in one associators call, plus a RAID group type and
 * private flag lookup that is refreshed before each fill. The column layout grows with the CIMOM
 * version and, at the newest level, with power-saving support, so the headers, the row arrays and
 * the Save thread must follow the same layout. Observers rebuild the title when the subsystem name
 * changes and close the dialog when the subsystem is removed, while _populateTable and the Save
 * thread share the table model under the dialog's monitor.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.ExampleFileFilter;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

//
//
// Dialog to show a summary of disk information
//
//

public class DiskSummaryDialog extends JNfxDialog implements INaviObserver, INaviTopLevelObjectListener {

    /**
     * Fixed pixel width of column 4, which holds the LUN IDs in every one of the four header
     * layouts, so a single index works for all of them.
     */
    public static final int LUN_ID_COLUMN_WIDTH = 100;
    /**
     * Used as both the preferred and the minimum size of the main panel.
     */
    public static final int DIALOG_WIDTH = 700;
    public static final int DIALOG_HEIGHT = 400;

    /**
     * Disk icons for the first column. The variants differ only in the index passed to getIcon,
     * and _addDiskToTable picks one from the disk's faulted, removed, empty, transitioning and
     * bypass flags.
     */
    public static final ImageIcon DEFAULT_DISK_ICON =
        JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16");

    public static final ImageIcon FAULTED_DISK_ICON =
        JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16", 2);

    public static final ImageIcon EMPTY_DISK_ICON =
        JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16", 5);

    public static final ImageIcon TRANSITIONING_DISK_ICON =
        JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16", 1);

    public static final ImageIcon NEEDS_ATTENTION_DISK_ICON =
        JNfxResourceManager.getInstance().getIcon("JNFX_ICON_DISK_16", 11);

    private Border _diskSummaryJPanelBorder;
    private JPanel _diskSummaryJPanel = new JPanel();
    private BorderLayout _diskSummaryJPanelBorderLayout = new BorderLayout();
    private JScrollPane _diskSummaryJScrollPane = new JScrollPane();
    private BorderLayout _mainPanelBorderLayout = new BorderLayout();
    /**
     * Holds the waiting label, which shows until onReceivedData replaces this panel with
     * _diskSummaryJPanel.
     */
    private JPanel _waitLabelPanel = null;
    private JLabel waitLabel = null;
    private JButton _jButtonSave;
    /**
     * Buttons handed to addButtons; it holds only the Save button.
     */
    private JButton[] _jDlgButtons;
    /**
     * Both are created in _initializeTable. The header length set on the model decides which row
     * array _addDiskToTable must add, so the two must always be chosen by the same rules.
     */
    private JNfxTable _diskSummaryJTable = null;
    private JNfxTableModel _diskSummaryTableModel = null;
    /**
     * The subsystem whose disks are listed. With null, the table stays empty, no observers are
     * registered and no title is set.
     */
    private INaviObject _objectSubsystem = null;
    private TopLevelObjectManager _topMgr = null;
    private JPanel _mainPanel = new JPanel();
    private JNfxResourceManager _rscMgr = null;

    /**
     * Shared version checker. Its answers choose the header layout, the row layout and the lines
     * that Save writes.
     */
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Observer on the subsystem's Name property. It is created in _registerObservers and removed
     * in _deregisterObservers.
     */
    private CIMObserverProperty _nameChangeObserver = null;
    /**
     * Header sets of 12, 13, 15 and 16 entries. Each must match, position by position, the row
     * array of the same size built in _addDiskToTable. The fourth set is built only when power
     * saving is supported.
     */
    private String[] _diskSummaryTableHeaders = null;
    private String[] _diskSummaryTableHeaders_2 = null;
    private String[] _diskSummaryTableHeaders_3 = null;
    private String[] _diskSummaryTableHeaders_4 = null;

    private Hashtable _lunCache = new Hashtable();
    private boolean _lunCacheInitialized = false;

    private IFxCoreLogger _logger;

    /**
     * Maps a RAID group ID to its RAID type. _updateRaidIDToRaidTypeMap fills it before each table
     * fill, and _addDiskToTable reads it for each disk. Keys and values are boxed Integers.
     */
    private HashMap _raidIDToTypeMap;

    /**
     * Maps a RAID group ID to its private flag. A true entry makes a disk in that group show the
     * not-available string as its user capacity.
     */
    private HashMap<Integer, Boolean> _raidIDToIsRGPrivateMap;

    /**
     * Set in onRequestData when the subsystem reports the power-saving feature. It selects the
     * 16-column layout and turns on the power-saving state column and icons.
     */
    private boolean _isPSSupported = false;
    /**
     * Resources for the power-saving strings and icons. It is created only together with
     * _isPSSupported, so it is null whenever that flag is false.
     */
    private JNfxResourceManager _psRscMgr;

    /**
     * Creates a new <code>DiskSummaryDialog</code> instance.
     *
     * @exception Exception if an error occurs
     */
    private DiskSummaryDialog() throws Exception {
        // The public constructor runs this first, so the logger and both RAID group maps exist
        // before any setup or fill method runs.
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        _raidIDToTypeMap = new HashMap();
        _raidIDToIsRGPrivateMap = new HashMap();
    }

    /**
     * Creates a new <code>DiskSummaryDialog</code> instance.
     *
     * @exception Exception if an error occurs
     */
    public DiskSummaryDialog(INaviObject objectSubsystem) throws Exception {
        this();
        _objectSubsystem = objectSubsystem;
    }

    /**
     * Builds the dialog's user interface.
     */
    public void onInit() {

        // Construct a resource manager
        _rscMgr = new JNfxResourceManager("DiskSummary");
        if (null == _rscMgr) {
            _logger.error("Unable to create resource manager", "DiskSummaryDialog", "onInit");
            dispose();
            return;
        }

        // Set up the border
        _diskSummaryJPanelBorder = BorderFactory.createEmptyBorder(15, 15, 15, 15);

        // Set up the user interface
        _diskSummaryJPanel.setLayout(_diskSummaryJPanelBorderLayout);
        // White viewport background for the table's scroll pane.
        _diskSummaryJScrollPane.getViewport().setBackground(Color.white);

        // Size is set on the main panel, which first holds the wait panel and later the table
        // panel, so both states get the same size.
        _mainPanel.setLayout(_mainPanelBorderLayout);
        _mainPanel.setPreferredSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
        _mainPanel.setMinimumSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));

        _diskSummaryJPanel.setBorder(_diskSummaryJPanelBorder);

        // Needs _rscMgr, created above, for the title text. With no subsystem the title stays
        // unset.
        _updateDialogTitle();

        // Wait panel placed in the center until onReceivedData swaps in the table panel.
        _waitLabelPanel = new JPanel();
        _waitLabelPanel.setOpaque(true);
        _waitLabelPanel.setBackground(Color.white);
        _waitLabelPanel.setLayout(new FlowLayout());

        // create JLabel to show wait state
        waitLabel = new JLabel( _rscMgr.getString("DISKSUMMARY_STR_WAITING") );
        _waitLabelPanel.add(waitLabel);
        _mainPanel.add(_waitLabelPanel, BorderLayout.CENTER);
        addPanel(_mainPanel);

        // create Save button
        _jButtonSave = new JButton( _rscMgr.getString("DISKSUMMARY_STR_BUT_LABEL_SAVE") );
        // Takes the first character of the mnemonic resource string, so that string must not be
        // empty or toCharArray()[0] throws.
        _jButtonSave.setMnemonic(
                _rscMgr.getString("DISKSUMMARY_STR_BUT_MNEMONIC_SAVE").toCharArray()[0]);
        // Saving runs through onSave, which hands the writing to a background Save thread.
        _jButtonSave.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                onSave();
            }

        });

        _jDlgButtons = new JButton[] {_jButtonSave};

        setButtonLocation(BorderLayout.SOUTH);
        addButtons(_jDlgButtons);

        showButtons(137);

        setLocation(20, 30);

    }

    // initialize column values from properties file
    public void onRequestData() {

        // The wait cursor stays until onReceivedData restores the default. This method also relies
        // on _rscMgr having been created by onInit.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Base 12-column layout, used below CIMOM 6.4.0.
        _diskSummaryTableHeaders = new String[] {
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_DISK"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_STATE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_RAW_CAP"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_USER_CAP"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_LUN_ID"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_LUN_TYPE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_HOT_SPARE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_FIRMWARE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_VENDOR"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_MODEL"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_BIND_SIGNATURE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_DRIVE_TYPE")
        };
        
        // Adds the TLA part number column at index 11, which shifts drive type to index 12.
        _diskSummaryTableHeaders_2 = new String[] {
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_DISK"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_STATE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_RAW_CAP"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_USER_CAP"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_LUN_ID"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_LUN_TYPE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_HOT_SPARE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_FIRMWARE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_VENDOR"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_MODEL"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_BIND_SIGNATURE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_CLARIION_TLA_PART_NUMBER"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_DRIVE_TYPE")
        };

        // Adds current and maximum speed at indexes 13 and 14.
        _diskSummaryTableHeaders_3 = new String[] {
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_DISK"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_STATE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_RAW_CAP"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_USER_CAP"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_LUN_ID"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_LUN_TYPE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_HOT_SPARE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_FIRMWARE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_VENDOR"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_MODEL"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_BIND_SIGNATURE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_CLARIION_TLA_PART_NUMBER"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_DRIVE_TYPE"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_CURRENT_SPEED"),
            _rscMgr.getString("DISKSUMMARY_STR_HEADER_MAX_SPEED")
        };

        // Power saving counts as supported only when the feature cache returns the power-saving
        // feature for this subsystem. The flag and the second resource manager must be set before
        // _initializeTable and _populateTable read them.
        if (_objectSubsystem != null && SubsystemFeatureCacheManager.getInstance().
                getSubsystemFeatureByName(_objectSubsystem, "EV_PowerSavingFeature") != null) {
            _isPSSupported = true;
            _psRscMgr = new JNfxResourceManager("PowerSavings");

            // Inserts the power-saving state at index 13, which moves the speeds to 14 and 15. The
            // Save thread mirrors this with its speedColumn offset.
            _diskSummaryTableHeaders_4 = new String[] {
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_DISK"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_STATE"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_RAW_CAP"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_USER_CAP"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_LUN_ID"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_LUN_TYPE"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_HOT_SPARE"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_FIRMWARE"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_VENDOR"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_MODEL"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_BIND_SIGNATURE"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_CLARIION_TLA_PART_NUMBER"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_DRIVE_TYPE"),
                _psRscMgr.getString("PS_STR_PS_STATE"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_CURRENT_SPEED"),
                _rscMgr.getString("DISKSUMMARY_STR_HEADER_MAX_SPEED")
            };
        }

        // The table and model must exist before rows are added. The first fill sorts by column 0
        // and does not clear any rows.
        _initializeTable();
        _populateTable(true, false);

        // Observers are registered last. onClose and notifyObjectRemoved undo this registration.
        _registerObservers();
    }

    public void onReceivedData() {
        // Replaces the wait panel with the table panel. validate lays out the new child before
        // repaint draws it.
        _mainPanel.remove(_waitLabelPanel);
        _mainPanel.add(_diskSummaryJPanel, BorderLayout.CENTER);
        _mainPanel.validate();
        _mainPanel.repaint();

        // An empty help topic leaves F1 help unset and only logs an error.
        String helpTopic = _rscMgr.getString("DISKSUMMARY_STR_HELP_TOPIC");
        if (helpTopic.length() > 0)
            setF1HelpLink(helpTopic);
        else
            _logger.error("Could not initialize help.", "DiskSummaryDialog", "onReceivedData");

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    public void onOkTask() {
        onClose();
    }

    public boolean onOkTaskFinished() {
        // Clears the change-event flag and reports success.
        setChangeEventFlag(false);
        return true;
    }

    public void onCancel() {
        onClose();
    }

    public void onHelp() {
        // Help is shown only when the help singleton exists; otherwise the failure is logged.
        JNfxHelp help = JNfxHelp.getInstance();
        if (help != null)
            help.showHelpForComponent(this);
        else
            _logger.error(" Unable to launch Help Manager.", "DiskSummaryDialog", "onHelp");
    }

    public boolean onRefreshPreTask() {
        // Refresh runs as pre-task, task and finished. The wait cursor is set here and cleared in
        // onRefreshTaskFinished, with the table rebuilt in between.
        JNfxRunEnvironment.setWaitCursor(true);
        return true;
    }

    public void onRefreshTask() {
        // Clears all rows before refilling and skips the sort call, so each disk is added once
        // more and no rows are duplicated.
        _populateTable(false, true);
    }

    public boolean onRefreshTaskFinished() {
        JNfxRunEnvironment.setWaitCursor(false);
        return true;
    }

    public boolean onClose() {
        // Observers are removed before the base close, so no name or removal callback reaches the
        // closing dialog. This method always returns true.
        _deregisterObservers();
        super.onClose();
        return(true);
    }

    public void onSave() {

    // Single-file save chooser that accepts only files and filters for the txt extension.
    JNfxFileChooser chooser = new JNfxFileChooser();
    chooser.setMultiSelectionEnabled(false);
    chooser.setDialogTitle( _rscMgr.getString("DISKSUMMARY_STR_SAVE") );

    ExampleFileFilter filter = new ExampleFileFilter( "txt", "Text files " );
    chooser.setFileFilter( filter );
    chooser.setFileSelectionMode( JFileChooser.FILES_ONLY );
    int option = chooser.showSaveDialog( this );

    if ( option == JFileChooser.APPROVE_OPTION ) {
        // Only the selected file's name is kept. The path is rebuilt from the chooser's current
        // directory.
        String fileName = chooser.getSelectedFile().getName();
        // Create the new file in the same dir
        File file = new File( chooser.getCurrentDirectory(), fileName );
        // A null or empty name shows an error box instead of starting a write.
        if ( fileName != null && !( fileName.equals( "" ) ) ) {
            // Set the save button state
            setSaveButtonState( false );

            // Create the save thread
            Save save = new Save( file );
            save.start();
        }
        else {
            JOptionPane.showMessageDialog( this, "Invalid File Name",
                    "Invalid File Name", JOptionPane.ERROR_MESSAGE );
        }
    }

}

    /**
     * Enables or disables the Save button. onSave and the end of the Save thread call it.
     */
    public void setSaveButtonState( boolean status )
    {
    _jButtonSave.setEnabled( status );
}

    public void update(INaviObject source, INaviObject property, CIMObserverProperty request)
    {
        // Observer callback. Type 1 matches the CIMObserverProperty created in _registerObservers
        // for the Name property.
        if (request.getType() == 1)
        {
            try
            {
                // The title is rebuilt only when the source's ObjectType equals 281. A missing
                // property or value throws, and the exception is only logged.
                int typeValue = source.getPropertyByName("ObjectType").getValue().getAsInt();
                if (typeValue == 281)
                    _updateDialogTitle();
            }
            catch (Exception e)
            {
                _logger.exception(e, "DialogSummaryDialog", "update");
            }
        }
    }

    /**
     * Added objects need no action.
     */
    public void notifyObjectAdded(INaviObject object, String eventName, IFxDomainScope domain)
    {
    }

    public void notifyObjectRemoved(INaviObject object, String eventName, IFxDomainScope domain)
    {
        // If the current subsystem is removed, close the window
        try
        {
            // Null is ignored. When the removed object equals this dialog's subsystem, observers
            // are removed first and then the window closes. Any exception, including one from a
            // null _objectSubsystem, is logged.
            if (null != object)
            {
                if (_objectSubsystem.equals(object))
                {
                    _deregisterObservers();
                    closeWindow();
                }
            }
        }
        catch (Exception e)
        {
            _logger.exception(e, "DialogSummaryDialog", "notifyObjectRemoved");
        }

    }

    private void jbInit() throws Exception {
        onInit();
    }

    private void _updateDialogTitle()
    {
        // The title is the subsystem name, then " - ", then the resource title. When the name is
        // null or can't be read, only the resource title is used. With no subsystem, nothing is
        // set. Example: name Array1 gives "Array1 - " followed by the title text.
        if (_objectSubsystem != null)
        {
            // 32 is only the starting capacity; the buffer grows for longer names.
            StringBuffer titleBuffer = new StringBuffer(32);
            String subsystemName = null;

            try
            {
                subsystemName = _objectSubsystem.getPropertyValueByName("Name");
            }
            catch (Exception e)
            {
                subsystemName = null;
                _logger.exception(e, "DialogSummaryDialog", "_updateDialogTitle");
            }

            if (subsystemName != null)
            {
                titleBuffer.append(subsystemName);
                titleBuffer.append(" - ");
            }

            titleBuffer.append(_rscMgr.getString("DISKSUMMARY_STR_DIALOG_TITLE"));

            setTitle(titleBuffer.toString());
        }
    }

    private void _initializeTable() {

        _diskSummaryJTable = new JNfxTable(true);
        _diskSummaryJTable.setGridColor(Color.white);
        _diskSummaryTableModel = new JNfxTableModel();
        
        // Header choice by the subsystem's CIMOM version: 16 columns at 6.22.0 or later with power
        // saving, 15 columns at 6.22.0 without it, 13 columns at 6.4.0, and 12 columns below that.
        if (_versionManager.IsCimomAtLeastVersion(_objectSubsystem, "6.22.0"))
        {
            if (_isPSSupported) {
                _diskSummaryTableModel.setHeader(_diskSummaryTableHeaders_4);
            } else {
                _diskSummaryTableModel.setHeader(_diskSummaryTableHeaders_3);
            }
        }
        else if (_versionManager.IsCimomAtLeastVersion(_objectSubsystem, "6.4.0"))
            _diskSummaryTableModel.setHeader(_diskSummaryTableHeaders_2);
        else
            _diskSummaryTableModel.setHeader(_diskSummaryTableHeaders);
        
        // The model is attached before sorting is enabled, so sorting works over the chosen
        // columns.
        _diskSummaryJTable.setModel(_diskSummaryTableModel);
        _diskSummaryJTable.setTableSortable();

        // Keep the LUN ID column at a fixed width
        _diskSummaryJTable.doAutosize(4, false);
        _diskSummaryJTable.setColWidth(4, LUN_ID_COLUMN_WIDTH);

        _diskSummaryJTable.setEnabled(false);
        _diskSummaryJPanel.add(_diskSummaryJTable.getComp(), BorderLayout.CENTER);
    }

    /**
     * Synchronized on the dialog, which is the same monitor the Save thread holds while it reads
     * rows, so a refresh and a save never interleave. doSort is true only for the first fill, and
     * isRefresh is true only for refreshes.
     */
    private synchronized void _populateTable(boolean doSort, boolean isRefresh) {
        
        if (isRefresh)
            _diskSummaryTableModel.removeAllRows();

        INaviValue[] aoaDisks = null;

        if (null != _objectSubsystem)
        {
            // The RAID maps are refreshed before rows are built because _addDiskToTable reads them
            // for each disk.
            _updateRaidIDToRaidTypeMap();

            // Property names requested for each associated disk. The row builder and the DiskUtils
            // helpers read these by name.
            String[] propertyNameArray = {
                "AAOKey",
                "Name",
                "IsDiskProactiveSparing",
                "ProactivePercentComplete",
                "DiskState",
                "Capacity",
                "NumberOfUserSectors",
                "AllLUNIDs",
                "ProductRevision",
                "Vendor",
                "Product",
                "BindSignature",
                "SuffixAsInteger",
                "TLANumber",
                "IsFaulted",
                "IsEmpty",
                "IsRemoved",
                "IsTransitioning",
                "DriveType",
                "DriveTypeList",
                "PrefixAsInteger",
                "CurrentSpeed",
                "MaximumSpeed",
                "IsExpanding",
                "BusID",
                "RAIDGroupID",
                "IsRequestedBypass",
                "PowerSavingState"
            };

            aoaDisks = _objectSubsystem.associators(
                    "EV_HasAllDisks",
                    null,
                    propertyNameArray);
        }

        // A null result, or no subsystem, adds nothing. The table then stays empty on the first
        // fill and is left cleared on a refresh.
        if (aoaDisks != null)
        {
            INaviObject objectDisk;
            for (int i = 0; i < aoaDisks.length; ++i) {
                // A disk that fails is logged and skipped, so one bad disk does not stop the rest
                // from being listed.
                try {
                    objectDisk = aoaDisks[i].getAsObject();
                    _addDiskToTable(objectDisk);
                }
                catch (Exception e) {
                    _logger.exception(e, "DiskSummaryDialog", "_populateTable");
                }
            }

            if (doSort)
            {
                // Sorts on column 0 only on the first fill; a refresh does not make this call.
                _diskSummaryTableModel.setSortableColumn(0, true);
            }
        }
    }

    private void _addDiskToTable(INaviObject objectDisk) {

        // Every cell starts as an empty string, so a failed lookup leaves a blank cell rather than
        // a null one.
        String sDisk = "";
        ImageIcon imageDisk = DEFAULT_DISK_ICON;
        String sLunID = "";
        String sLunType = "";
        String sState = "";
        String sRawCapacity = "";
        String sUserCapacity = "";
        String sHotSpare = "";
        String sFirmware = "";
        String sVendor = "";
        String sModel = "";
        String sBindSig = "";
        String sTLANumber = "";
        String sDriveType = "";
        String currentSpeed = "";
        String maxSpeed = "";
        String powerSavingState = "";

        try
        {
            // The name falls back to an empty string on an exception or a null value.
            sDisk = objectDisk.getPropertyValueByName("Name");
        } catch (Exception e) {
            sDisk = "";
        }
        if (sDisk == null) sDisk = "";

        try
        {
            // While the disk is copying, the state comes from DiskHelperClass's proactive state
            // text; otherwise it comes from DiskUtils.
            if (DiskHelperClass.isCopying(objectDisk)) {
                sState = DiskHelperClass.ProactiveDiskState(objectDisk);
            } else {
                sState = DiskUtils.getDiskState(objectDisk);
            }
        } catch (Exception e) {
            sState = "";
            _logger.exception(e, "DiskSummaryDialog", "_addDiskToTable");
        }

        sRawCapacity = DiskUtils.getRawCapacity(objectDisk);
        sUserCapacity = DiskUtils.getUserCapacity(objectDisk);
        // LUN IDs become a comma list or the not-available string; see _lunIDsToString.
        int[] aiLunIDs = this._getLUNIDs(objectDisk);
        sLunID = _lunIDsToString(aiLunIDs);

        // Look up the RAID type of the disk's RAID group; RG private disks show no user capacity.
        int raidGroupId;
        try {
            // A missing RAIDGroupID gives -1. That finds no map entry unless some group reports ID
            // -1, so raidTypeEnum becomes -1. Example: a disk in group 5 whose map entry is type 3
            // passes 3 to both getRaidTypeAsString and getHotSpareReplacingDisk.
            raidGroupId = objectDisk.getPropertyByName("RAIDGroupID").getValue().getAsInt();
        } catch (Exception e) {
            raidGroupId = -1;
        }
        int raidTypeEnum;
        if (_raidIDToTypeMap.containsKey(raidGroupId)) {
            raidTypeEnum = ((Integer)_raidIDToTypeMap.get(raidGroupId)).intValue();
        } else {
            raidTypeEnum = -1;
        }
        // A disk in a private group replaces the user capacity computed above with the
        // not-available string.
        if (_raidIDToIsRGPrivateMap.containsKey(raidGroupId) && _raidIDToIsRGPrivateMap.get(raidGroupId).booleanValue()) {
            sUserCapacity = _rscMgr.getString("DISKSUMMARY_STR_NA");
        }      
        sLunType = DiskUtils.getRaidTypeAsString(raidTypeEnum);
        
        // The hot spare text uses the same RAID type as the LUN type column.
        sHotSpare = DiskUtils.getHotSpareReplacingDisk(objectDisk,
                                                       _objectSubsystem,
                                                       raidTypeEnum);
        try {
            sFirmware = objectDisk.getPropertyValueByName("ProductRevision");
        } catch (Exception e) {
            sFirmware = "";
            _logger.debug("Unable to get the ProductRevision property.", "DiskSummaryDialog", "_addDiskToTable");
        }

        try {
            sVendor = objectDisk.getPropertyValueByName("Vendor");
        } catch (Exception e) {
            sVendor = "";
            _logger.debug("Unable to get the Vendor property.", "DiskSummaryDialog", "_addDiskToTable");
        }

        try {
            sModel = objectDisk.getPropertyValueByName("Product");
        } catch (Exception e) {
            sModel = "";
            _logger.debug("Unable to get the Product property.", "DiskSummaryDialog", "_addDiskToTable");
        }

        sBindSig = DiskUtils.getBindSignature(objectDisk);

        // The TLA number is read only at CIMOM 6.4.0 or later, checked against the disk object.
        // Older disks keep an empty value, and their 12-column row does not use it.
        if ( _versionManager.IsCimomAtLeastVersion(objectDisk, "6.4.0" )) {
            try {
                sTLANumber = objectDisk.getPropertyValueByName("TLANumber");
            } catch (Exception e) {
                sTLANumber = "";
                _logger.debug("Unable to get the TLANumber property.", "DiskSummaryDialog", "_addDiskToTable");
            }
        }

        // A missing or unreadable flag counts as false; see _getBooleanPropertyValue.
        boolean bFaulted = this._getBooleanPropertyValue(objectDisk, "IsFaulted");
        boolean bEmpty = this._getBooleanPropertyValue(objectDisk, "IsEmpty");
        boolean bRemoved = this._getBooleanPropertyValue(objectDisk, "IsRemoved");
        boolean bTransitioning = this._getBooleanPropertyValue(objectDisk, "IsTransitioning");
        boolean bRequestedBypass = false;

        // The bypass flag is read only at CIMOM 6.22.0 or later and stays false below that.
        if ( _versionManager.IsCimomAtLeastVersion(objectDisk, "6.22.0" )) {
            bRequestedBypass = this._getBooleanPropertyValue(objectDisk, "IsRequestedBypass");
        }

        // Icon priority: faulted or removed first, then empty, then transitioning, then bypass
        // requested, else the default. Example: a disk that is both empty and transitioning gets
        // the empty icon.
        if (bFaulted || bRemoved) {
            imageDisk = FAULTED_DISK_ICON;
        }
        else if (bEmpty) {
            imageDisk = EMPTY_DISK_ICON;
        }
        else if (bTransitioning) {
            imageDisk = TRANSITIONING_DISK_ICON;
        }
        else if (bRequestedBypass) {
            imageDisk = NEEDS_ATTENTION_DISK_ICON;
        }
        else {
            imageDisk = DEFAULT_DISK_ICON;
        }
            
        try {
            sDriveType = DiskUtils.getDriveTypesAsString(objectDisk);
        } catch (Exception e) {
            sDriveType = "";
            _logger.debug("Unable to get the DriveType property.", "DiskSummaryDialog", "_addDiskToTable");
        }

        // Speeds and the power-saving state apply only at CIMOM 6.22.0 or later. A failure in
        // either speed call blanks both speeds.
        if ( _versionManager.IsCimomAtLeastVersion(objectDisk, "6.22.0" ))
        {
            try {
                currentSpeed = DiskUtils.getCurrentSpeedAsString(objectDisk);
                maxSpeed = DiskUtils.getMaxSpeedAsString(objectDisk);
            } catch (Exception e) {
                currentSpeed = "";
                maxSpeed = "";
                _logger.debug("Unable to get the CurrentSpeed or MaxSpeed property.", "DiskSummaryDialog", "_addDiskToTable");
            }

            // Power-saving state 0 keeps the status icon chosen above. States 1 to 4 replace it
            // with a power-saving icon, even over a faulted icon; for example, state 1 on a
            // faulted disk shows the spun-down icon. Any other value shows the unavailable text.
            if(_isPSSupported) {
                try {
                    long psState = objectDisk.getPropertyByName("PowerSavingState").getValue().getAsUInt();
                    // The unsigned value read as a long is narrowed to int before the switch.
                    switch (new Long(psState).intValue()) {
                        case 0: powerSavingState = _psRscMgr.getString("PS_STR_DISK_SPUN_UP"); break;
                        case 1: {
                            powerSavingState = _psRscMgr.getString("PS_STR_DISK_SPUN_DOWN");
                            imageDisk = _psRscMgr.getIcon("JNFX_ICON_STATE_SPUN_DOWN_16");
                            break;
                        }
                        case 2: {
                            powerSavingState = _psRscMgr.getString("PS_STR_DISK_SPINNING_DOWN");
                            imageDisk = _psRscMgr.getIcon("JNFX_ICON_STATE_SPINNING_DOWN_16");
                            break;
                        }
                        case 3: {
                            powerSavingState = _psRscMgr.getString("PS_STR_DISK_SPINNING_UP");
                            imageDisk = _psRscMgr.getIcon("JNFX_ICON_STATE_SPINNING_UP_16");
                            break;
                        }
                        case 4: {
                            powerSavingState = _psRscMgr.getString("PS_STR_DISK_REMOVED");
                            imageDisk = _psRscMgr.getIcon("JNFX_ICON_STATE_EMPTY");
                            break;
                        }
                        default: {
                            powerSavingState = _psRscMgr.getString("PS_STR_UNAVAILABLE");
                        }
                    }

                } catch (Exception e) {
                    // A read failure blanks the state text but keeps whichever icon was already
                    // chosen.
                    powerSavingState = "";
                    _logger.debug("Unable to get the Power Saving State property.", "DiskSummaryDialog", "_addDiskToTable");
                }
            }
        }

        // The first cell carries the name, the chosen icon and a device wrapper. The Save thread
        // reads the name back from it through getText.
        JNfxIconLabel diskLabel = new JNfxIconLabel( sDisk, imageDisk,JEV_DiskDeviceFactory.Create(objectDisk));
        // Four row shapes of 12, 13, 15 and 16 cells mirror the four header sets column for
        // column. Only one of them is added.
        Object[] oaRowData = new Object[] {
        	diskLabel,
            sState,
            sRawCapacity,
            sUserCapacity,
            sLunID,
            sLunType,
            sHotSpare,
            sFirmware,
            sVendor,
            sModel,
            sBindSig,
            sDriveType
        };
        
        Object[] oaRowData2 = new Object[] {
        	diskLabel,
            sState,
            sRawCapacity,
            sUserCapacity,
            sLunID,
            sLunType,
            sHotSpare,
            sFirmware,
            sVendor,
            sModel,
            sBindSig,
            sTLANumber,
            sDriveType
        };

        Object[] oaRowData3 = new Object[] {
        		diskLabel,
            sState,
            sRawCapacity,
            sUserCapacity,
            sLunID,
            sLunType,
            sHotSpare,
            sFirmware,
            sVendor,
            sModel,
            sBindSig,
            sTLANumber,
            sDriveType,
            currentSpeed,
            maxSpeed
        };
        
 
        Object[] oaRowData4 = new Object[] {
                diskLabel,
            sState,
            sRawCapacity,
            sUserCapacity,
            sLunID,
            sLunType,
            sHotSpare,
            sFirmware,
            sVendor,
            sModel,
            sBindSig,
            sTLANumber,
            sDriveType,
            powerSavingState,
            currentSpeed,
            maxSpeed
            };


        // The row shape is chosen from the disk's CIMOM version, while the header shape came from
        // the subsystem's version. Both checks must give the same answer for the row length to
        // match the header.
        if ( _versionManager.IsCimomAtLeastVersion(objectDisk, "6.22.0" )) {
        	if (_isPSSupported){
        	  _diskSummaryTableModel.addRow(oaRowData4, objectDisk);
        	} else {
        	  _diskSummaryTableModel.addRow(oaRowData3, objectDisk);
        	}
        }
        else if ( _versionManager.IsCimomAtLeastVersion(objectDisk, "6.4.0"))
            _diskSummaryTableModel.addRow(oaRowData2, objectDisk);
        else
            _diskSummaryTableModel.addRow(oaRowData, objectDisk);
    }

    /**
     * Fetches each RAID group's ID, type and private flag and writes them into the two maps. A
     * null feature leaves the maps unchanged, and any exception is logged.
     */
    private void _updateRaidIDToRaidTypeMap() {
        try {
            JEV_RAIDGroupFeature objRGService = JEV_SubsystemFactory.Create(_objectSubsystem).getRaidGroupFeature();
            if (null != objRGService) {
                String[] propertyNames = { "RAIDGroupID",
                        "RGRaidType", "IsPrivate" };

                JEV_RAIDGroup[] objRGs = objRGService.EV_HasRAIDGroup(propertyNames);

                for (int i = 0; i < objRGs.length; i++) {
                    // IDs and types arrive as longs and are narrowed to int to match the int keys
                    // used by _addDiskToTable.
                    int rgId = new Long(objRGs[i].RAIDGroupID()).intValue();
                    int raidTypeEnum = new Long(objRGs[i].RGRaidType()).intValue();

                    // Existing entries are replaced, so after a refresh the latest type and
                    // private flag seen for an ID are kept.
                    if (_raidIDToTypeMap != null) {
                        _raidIDToTypeMap.put(rgId, raidTypeEnum);
                    }

                    if (_raidIDToIsRGPrivateMap != null) {
                        _raidIDToIsRGPrivateMap.put(rgId, objRGs[i].IsPrivate());
                    }
                }

            }
        }
        catch (Exception e) {
            _logger.exception(e, "DialogSummaryDialog", "_populateTable()");
        }
    }

    /**
     * Returns true only for a value equal to "true", ignoring case. Null arguments, a null value
     * or any exception give false. Example: "TRUE" gives true and "yes" gives false.
     */
    private boolean _getBooleanPropertyValue(INaviObject objectInput, String sProperty) {
        String sValue = "";
        boolean retVal = false;

        if (objectInput != null && sProperty != null)
        {
            try {
                sValue = objectInput.getPropertyValueByName(sProperty);
                if (sValue.equalsIgnoreCase("true"))
                    retVal = true;
                else
                    retVal = false;
            }
            catch (Exception e) {
                retVal = false;
                _logger.debug(e.getMessage(), "DiskSummaryDialog", "_getBooleanPropertyValue");
            }
        }

        return retVal;
    }

    private void _registerObservers()
    {
        // With a subsystem, this watches its Name property over the network, with type 1 handled
        // by update, and listens for top-level subsystem events handled by the notify methods.
        // Without a subsystem it does nothing.
        if (null != _objectSubsystem)
        {
            // Subsystem name change observer
            INaviProperty subsystemName = _objectSubsystem.getPropertyByName("Name");
            INaviProperty[] properties = {subsystemName};

            _nameChangeObserver = new CIMObserverProperty(1, properties, null, this);

            _objectSubsystem.registerNetworkObserver(_nameChangeObserver);

            _topMgr = TopLevelObjectManager.getInstance();
            if (null != _topMgr)
            {
                _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
            }
        }
    }

    private void _deregisterObservers()
    {
        // Undoes _registerObservers and may run from both onClose and notifyObjectRemoved. _topMgr
        // is cleared, so a second call skips removing the listener; the name observer reference is
        // kept.
        if (null != _objectSubsystem)
        {
            if (_nameChangeObserver != null)
            {
                _objectSubsystem.deregisterNetworkObserver(_nameChangeObserver);
            }

            if (_topMgr != null)
            {
                _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
                _topMgr = null;
            }
        }
    }

    /**
     * Reads AllLUNIDs as an int array. Any failure, including a missing property, returns null,
     * which _lunIDsToString shows as not available. An empty property gives a zero-length array.
     */
    private int[] _getLUNIDs(INaviObject objectInput) {
        int[] arrValues = null;
        INaviValue[] aoaValues;
        
        try
        {
            INaviProperty propertyValues = objectInput.getPropertyByName("AllLUNIDs");
            aoaValues = propertyValues.getValue().getAsArray();
            arrValues = new int[aoaValues.length];
            for (int i = 0; i < aoaValues.length; ++i) {
                arrValues[i] = aoaValues[i].getAsInt();
            }
        } catch (Exception e) {
            arrValues = null;
            _logger.exception(e, "DiskSummaryDialog", "_getLUNIDs()");
        }

        return arrValues;
    }

    /**
     * Joins the IDs with commas and no spaces, so {0, 12, 7} gives "0,12,7". A null or empty array
     * gives the not-available string.
     */
    private String _lunIDsToString(int[] arrLunIDs) {
        if (arrLunIDs == null) return _rscMgr.getString("DISKSUMMARY_STR_NA");
        StringBuffer lunIDBuffer = new StringBuffer();

        for (int i = 0; i < arrLunIDs.length; ++i) {
            lunIDBuffer.append(Integer.toString(arrLunIDs[i]));
            if (i < arrLunIDs.length - 1) {
                lunIDBuffer.append( ',' );
            }
        }
        
        if (lunIDBuffer.length() == 0)
            lunIDBuffer.append( _rscMgr.getString("DISKSUMMARY_STR_NA"));

        return lunIDBuffer.toString();
    }

    /**
     * Background writer that puts the table into a text file. It reads rows while holding the
     * dialog's monitor and turns the Save button back on at its end, whether or not writing
     * failed.
     */
    private class Save extends Thread
    {
    private File _file = null;

    Save( File file )
    {
        _file = file;
    }

    public void run()
    {
        FileWriter writer = null;
        try
        {
        	
        	
            // FileWriter creates or overwrites the target file using the platform default
            // encoding.
            writer = new FileWriter( _file );
            
            // One buffer per output line. Each is reused for every row and reset at the end of the
            // row.
            StringBuffer stringBuffer1 = new StringBuffer();
	           StringBuffer stringBuffer2 = new StringBuffer();
	           StringBuffer stringBuffer3 = new StringBuffer();
	           StringBuffer stringBuffer4 = new StringBuffer();
	           StringBuffer stringBuffer5 = new StringBuffer();
	           StringBuffer stringBuffer6 = new StringBuffer();
	           StringBuffer stringBuffer7 = new StringBuffer();
	           StringBuffer stringBuffer8 = new StringBuffer();
	           StringBuffer stringBuffer9 = new StringBuffer();
	           StringBuffer stringBuffer10 = new StringBuffer();
	           StringBuffer stringBuffer11 = new StringBuffer();
	           StringBuffer stringBuffer12 = new StringBuffer();
	           StringBuffer stringBuffer13 = new StringBuffer();
	           StringBuffer stringBuffer14 = new StringBuffer();
	           StringBuffer stringBuffer15 = new StringBuffer();
	           StringBuffer stringBuffer16 = new StringBuffer();

            // write the contents of the table out to the file, one line per column for each row
            synchronized ( DiskSummaryDialog.this ) {
            // The row count and rows are read while holding the monitor, so _populateTable cannot
            // clear or add rows partway through the save.
            for ( int i = 0; i < _diskSummaryTableModel.getRowCount(); i++ )
            {
                // get the column values of the row
                Object[] oa = _diskSummaryTableModel.getRow( i );
                
                stringBuffer1.append("Disk:");
                // The disk name comes from the icon label in column 0, and this line ends with a
                // period.
                stringBuffer1.append(((JNfxIconLabel)oa[0]).getText());
                stringBuffer1.append(".\r\n");
                writer.write(stringBuffer1.toString());
              
                stringBuffer2.append("State:");
                stringBuffer2.append(oa[1].toString());
                stringBuffer2.append("\r\n");
                writer.write(stringBuffer2.toString());
                
                stringBuffer3.append("Raw Capacity:");
                stringBuffer3.append(oa[2].toString());
                stringBuffer3.append("\r\n");
                writer.write(stringBuffer3.toString());
                
                stringBuffer4.append("User Capacity:");
                stringBuffer4.append(oa[3].toString());
                stringBuffer4.append("\r\n");
                writer.write(stringBuffer4.toString());
                
                stringBuffer5.append("LUN ID:");
                stringBuffer5.append(oa[4].toString());
                stringBuffer5.append("\r\n");
                writer.write(stringBuffer5.toString());
                
                stringBuffer6.append("LUN Type:");
                stringBuffer6.append(oa[5].toString());
                stringBuffer6.append("\r\n");
                writer.write(stringBuffer6.toString());
                
                stringBuffer7.append("Hot Spare Replacing:");
                stringBuffer7.append(oa[6].toString());
                stringBuffer7.append("\r\n");
                writer.write(stringBuffer7.toString());
                
                stringBuffer8.append("Firmware:");
                stringBuffer8.append(oa[7].toString());
                stringBuffer8.append("\r\n");
                writer.write(stringBuffer8.toString());
                
                stringBuffer9.append("Vendor:");
                stringBuffer9.append(oa[8].toString());
                stringBuffer9.append("\r\n");
                writer.write(stringBuffer9.toString());
                
                stringBuffer10.append("Model:");
                stringBuffer10.append(oa[9].toString());
                stringBuffer10.append("\r\n");
                writer.write(stringBuffer10.toString());
                
                stringBuffer11.append("Bind Signature:");
                stringBuffer11.append(oa[10].toString());
                stringBuffer11.append("\r\n");
                writer.write(stringBuffer11.toString());

                  // The TLA line uses index 11, which exists in the 13-, 15- and 16-column rows.
                  // Version checks here use the subsystem, matching the header choice in
                  // _initializeTable.
                  if ( _versionManager.IsCimomAtLeastVersion(_objectSubsystem , "6.4.0" ))
                  {
                      stringBuffer12.append("CLARiiON TLA Part Number:");
                      stringBuffer12.append(oa[11].toString());
                      stringBuffer12.append("\r\n");
                      writer.write(stringBuffer12.toString());
                  }          
                  if ( _versionManager.IsCimomAtLeastVersion(_objectSubsystem, "6.22.0" ))
                  {
                      // With power savings the state column comes before the speed columns
                      int speedColumn = _isPSSupported ? 14 : 13;

                      // Example of the speed offset: with power saving, indexes 13, 14 and 15 hold
                      // the state, current speed and maximum speed, so speedColumn 14 gives
                      // current and 15 gives maximum. Without power saving, 13 and 14 are used.
                      stringBuffer13.append("Drive Type:");
                      stringBuffer13.append(oa[12].toString());
                      stringBuffer13.append("\r\n");
                      writer.write(stringBuffer13.toString());
                      
                      stringBuffer14.append("Current Speed:");
                      stringBuffer14.append(oa[speedColumn].toString());
                      stringBuffer14.append("\r\n");
                      writer.write(stringBuffer14.toString());
                      
                      stringBuffer15.append("Maximum Speed:");
                      stringBuffer15.append(oa[speedColumn + 1].toString());
                      stringBuffer15.append("\r\n");
                      writer.write(stringBuffer15.toString());
                  }

              // Two blank lines separate one disk's record from the next.
              stringBuffer16.append("\r\n");
                stringBuffer16.append("\r\n");
                writer.write(stringBuffer16.toString());
                
                // Emptying each buffer keeps the next row from repeating this row's text.
                stringBuffer1.setLength(0);
                stringBuffer2.setLength(0);
                stringBuffer3.setLength(0);
                stringBuffer4.setLength(0);
                stringBuffer5.setLength(0);
                stringBuffer6.setLength(0);
                stringBuffer7.setLength(0);
                stringBuffer8.setLength(0);
                stringBuffer9.setLength(0);
                stringBuffer10.setLength(0);
                stringBuffer11.setLength(0);
                stringBuffer12.setLength(0);
                stringBuffer13.setLength(0);
                stringBuffer14.setLength(0);
                stringBuffer15.setLength(0);
                stringBuffer16.setLength(0);
            }
            }

            writer.close();
        }
        catch ( IOException ex )
        {
            // An I/O error shows an error box titled with the dialog title and is logged at debug
            // level.
            JNfxMessageBox.showErrorMessage( _rscMgr.getString("DISKSUMMARY_STR_ERR_FILE_WRITE"),
                    _rscMgr.getString("DISKSUMMARY_STR_DIALOG_TITLE"));

            _logger.debug(ex.getMessage(), "DiskSummaryDialog$Save", "run");
        }
        catch ( RuntimeException ex )
        {
            // A runtime error while reading rows or writing shows the same error box and is logged
            // as an exception.
            JNfxMessageBox.showErrorMessage( _rscMgr.getString("DISKSUMMARY_STR_ERR_FILE_WRITE"),
                    _rscMgr.getString("DISKSUMMARY_STR_DIALOG_TITLE"));

            _logger.exception(ex, "DiskSummaryDialog$Save", "run");
        }
        finally
        {
            // Closes again in finally so the file is released when writing stopped partway
            // through.
            try
            {
                if ( writer != null )
                    writer.close();
            }
            catch ( IOException e )
            {
                _logger.exception(e, "DiskSummaryDialog::Save", "run");
            }
        }

        // Reset the save button
        setSaveButtonState( true );
    }

}

}
