/*
 * Swing panel that shows one source LU's details and the LUs it can migrate to, confirms the
 * user's choice, and starts the migration through the migration feature. setObjectsWire must run
 * first: it stores the subsystem, source and feature, then fills _initialDestLUs with the
 * candidates that pass _validateDestinationLU. initializeControls then fills the source labels and
 * the table, and FolderSelectionPanel reads rows back through pass and getValueAt.
 * confirmStartMigration picks the destination from the selection and sets _wDestLU, so it must
 * precede startMigrationWire, which re-validates and sends the request. _displayPanelErrors
 * reports whichever error either step left behind.
 */
package com.emc.navisphere.gui.plugins.manager.LUNMigration;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.folderselection.LUNSelectionModel;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Snap;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALUComponent;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Also acts as the view filter for its own FolderSelectionPanel, so the panel's rows and cell text
 * come from pass, getValueAt and getFilteredObjects below.
 */
public class StartMigrationPanel extends JPanel implements IViewFilter
{
    private  JEV_SPSubsystem _wSubsystem = null;
    private  JEV_LU _wSourceLU = null;
    private  JNavi_LUNMigrationFeature _wFeature = null;
    private  boolean _engineeringMode = false;
    /**
     * Result of the last StartMigration call; it stays null when validation stops the request
     * first, and _displayPanelErrors clears it after showing it.
     */
    private  JNavi_Error _startMigrationError = null;

    private  JNfxResourceManager _rscMgr = null;
    GridLayout gridLayout1 = new GridLayout();
    JPanel BasePanel = new JPanel();
    BorderLayout BasePanelLayout = new BorderLayout();
    JPanel PropertiesPanel = new JPanel();
    BorderLayout PropertiesPanelLayout = new BorderLayout();
    JPanel PropLabelsPanel = new JPanel();
    JPanel PropValuesPanel = new JPanel();
    JLabel RateLabel = new JLabel();
    JLabel SourceNameLabel = new JLabel();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    JLabel SourceNameValue = new JLabel();
    JComboBox RateComboBox = new JComboBox();
    TitledBorder titledBorder1;

    FolderSelectionPanel _selectablePanel = new FolderSelectionPanel();
    LUNSelectionModel _selectablePanelModel = null;
    /**
     * Candidate destinations shown in the table; getLUNsWire rebuilds it, LUAdded and LURemoved
     * edit it, and pass and getFilteredObjects read it.
     */
    ArrayList<JEV_LU> _initialDestLUs = new ArrayList<JEV_LU>();
    /**
     * Set only by confirmStartMigration from the first selected row; startMigrationWire reads it
     * without a null check.
     */
    JEV_LU _wDestLU = null;

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    JLabel SourceIDLabel = new JLabel();
    JLabel SourceCapacityLabel = new JLabel();
    JLabel SourceIDValue = new JLabel();
    JLabel SourceCapacityValue = new JLabel();
    JLabel SourceStoragePoolLabel = new JLabel();
    JLabel SourceStoragePoolValue = new JLabel();

    

    /**
     * Indexed by the error codes below, so each code's position here must stay equal to its
     * constant value; index 0 is never read because callers only look up nonzero codes.
     */
    private String[] _errorMessages =
    {
        "",
        "LUN_MIGRATION_START_REQUEST_FAILED",
        "LUN_MIGRATION_START_DEST_CANT_BE_EXPANDING",
        "LUN_MIGRATION_START_DEST_CANT_BE_BINDING",
        "LUN_MIGRATION_START_DEST_CANT_BE_IN_SG",
        "LUN_MIGRATION_START_DEST_CANT_BE_HOT_SPARE",
        "LUN_MIGRATION_START_DEST_CANT_BE_PRIVATE",
        "LUN_MIGRATION_START_DEST_CANT_BE_SMALLER_THAN_SOURCE",
        "LUN_MIGRATION_START_DEST_CANT_BE_SAME_LU_AS_SOURCE",
        "LUN_MIGRATION_START_LU_EXPANDING_ERROR",
        "LUN_MIGRATION_START_SOURCE_IN_METALUN_CANT_MIGRATE_TO_METALUN",
        "LUN_MIGRATION_START_SOURCE_IN_METALUN_CAPACITY_MUST_MATCH",
        "LUN_MIGRATION_START_SOURCE_IN_METALUN_DRIVE_TYPE_MUST_MATCH",
        "LUN_MIGRATION_START_SOURCE_IN_METALUN_RAID_TYPE_MUST_MATCH",
        "LUN_MIGRATION_START_SOURCE_IN_METALUN_REDUNDANCY_MUST_MATCH",
        "LUN_MIGRATION_START_LU_DRIVER_PRIVATE_ERROR",
        "LUN_MIGRATION_START_DEST_CANT_HAVE_LAYERED_DRIVERS",
        "LUN_MIGRATION_START_SOURCE_W_DRIVERS_CANT_GROW"
    };

    /**
     * Return codes of _validateDestinationLU and _validateSourceLU; 0 means the LU passed every
     * check.
     */
    private static final int LU_VALID = 0;
    private static final int START_MIGRATION_FAILED = 1;
    private static final int DEST_EXPANDING = 2;
    private static final int DEST_BINDING = 3;
    private static final int DEST_IN_SG = 4;
    private static final int DEST_HOT_SPARE = 5;
    private static final int DEST_PRIVATE = 6;
    private static final int DEST_TOO_SMALL = 7;
    private static final int DEST_SAME_AS_SOURCE = 8;
    private static final int SRC_EXPANDING = 9;
    private static final int SOURCE_IN_METALUN_CANT_MIGRATE_TO_METALUN = 10;
    private static final int SOURCE_IN_METALUN_CAPACITY_MUST_MATCH = 11;
    private static final int SOURCE_IN_METALUN_DRIVE_TYPE_MUST_MATCH = 12;
    private static final int SOURCE_IN_METALUN_RAID_TYPE_MUST_MATCH = 13;
    private static final int SOURCE_IN_METALUN_REDUNDANCY_MUST_MATCH = 14;
    private static final int SRC_PRIVATE_W_DRIVER = 15;
    private static final int DEST_W_DRIVER = 16;
    private static final int SRC_W_DRIVERS_CANT_GROW = 17;    

    private static long MAX_GB = 2048;
    /**
     * Evaluated in long arithmetic: 2048 * 1024^3 bytes / 512 = 4,294,967,296 blocks, minus 1
     * gives 4,294,967,295, the largest block count that does not trigger the large-capacity
     * warning.
     */
    private static long MAX_LUN_CAPACITY_BLOCKS = (MAX_GB * 1024 * 1024 * 1024 / 512) - 1;

    /**
     * Localized text of the last failed validation, reset at the start of each startMigrationWire
     * and shown by _displayPanelErrors.
     */
    String _strValidationError = null;

    /**
     * Properties fetched for every candidate LU and refreshed before starting; they cover the
     * fields _validateDestinationLU and getValueAt read, such as IsBinding, IsExpanding,
     * UserVAWWNs and DriverNameList.
     */
    String[] _destProps =
    {
        "Capacity", "DriveType", "RAIDType", "LUType", "WWN", "Name", "ObjectType",
        "IsHighAvailability", "DriverNameList", "IsTransitioning", "CurrentOwner",
        "IsPublic", "RAIDGroupID", "UserVAWWNs", "LUNumber", "IsBinding", "IsExpanding",
        "DriveTypeList", "ThinPoolName", "OpsType", "OpsState"
    };

    /**
     * Properties refreshed on the source LU just before it is validated and migrated.
     */
    String[] _srcProps =
    {
        "Name", "RAIDType", "LUNumber", "IsHighAvailability", "DriverNameList",
        "IsPublic", "IsTransitioning", "CurrentOwner", "WWN", "RAIDGroupID",
        "DriveType", "ObjectType", "LUType", "IsBinding", "Capacity", "DriveTypeList"
    };

    private JNaviALU_ALUComponent _parentComponent = null;

    private IFxCoreLogger _logger = null;
  
    public StartMigrationPanel()
    {
      // The logger is created before jbInit because the catch below uses it.
      _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());

        try
        {
            jbInit();
        }
        catch(Exception e)
        {
          _logger.exception(e);
        }
    }

    /**
     * Builds the static layout: a labels column and a values column, each a 5-row grid, so the
     * i-th label added lines up with the i-th value added.
     */
    void jbInit() throws Exception
    {
        _rscMgr = new JNfxResourceManager("LUNMigrationStartDialog");
        if (null == _rscMgr)
        {
          _logger.error("Unable to create resource manager");
        }
        // _rscMgr is dereferenced here, so a failed lookup surfaces as an exception that the
        // constructor logs.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("LUN_MIGRATION_START_AVAILABLE_LUNS_LABEL"));
        setPreferredSize(new Dimension(450, 300));
        setLayout(gridLayout1);
        BasePanel.setLayout(BasePanelLayout);
        PropertiesPanel.setLayout(PropertiesPanelLayout);
        RateLabel.setText(_rscMgr.getString("LUN_MIGRATION_START_RATE_LABEL"));
        SourceNameLabel.setText(_rscMgr.getString("LUN_MIGRATION_START_SOURCE_NAME_LABEL"));
        PropLabelsPanel.setLayout(gridLayout2);
        PropValuesPanel.setLayout(gridLayout3);
        gridLayout2.setColumns(1);
        gridLayout2.setHgap(0);
        // Five rows, one per label/value pair (name, ID, storage pool, capacity, rate).
        gridLayout2.setRows(5);
        gridLayout1.setColumns(0);
        PropertiesPanelLayout.setHgap(5);
        PropertiesPanelLayout.setVgap(5);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(5);
        SourceIDLabel.setText(_rscMgr.getString("LUN_MIGRATION_START_SOURCE_ID_LABEL"));
        SourceCapacityLabel.setText(_rscMgr.getString("LUN_MIGRATION_START_SOURCE_CAPACITY_LABEL"));
        SourceStoragePoolLabel.setText(_rscMgr.getString("LUN_MIGRATION_START_SOURCE_STORAGE_POOL_LABEL"));
        SourceIDValue.setText("");
        SourceCapacityValue.setText("");
        SourceStoragePoolValue.setText("");



        this.add(BasePanel, null);
        BasePanel.add(PropertiesPanel,BorderLayout.NORTH);
        BasePanel.add(_selectablePanel,BorderLayout.CENTER);
        PropertiesPanel.add(PropLabelsPanel, BorderLayout.WEST);
        PropertiesPanel.add(PropValuesPanel, BorderLayout.CENTER);
        // The add order of labels must match the add order of values below, or rows pair the wrong
        // label and value.
        PropLabelsPanel.add(SourceNameLabel, null);
        PropLabelsPanel.add(SourceIDLabel, null);
        PropLabelsPanel.add(SourceStoragePoolLabel, null);
        PropLabelsPanel.add(SourceCapacityLabel, null);
        PropLabelsPanel.add(RateLabel, null);
        PropValuesPanel.add(SourceNameValue, null);
        PropValuesPanel.add(SourceIDValue, null);
        PropValuesPanel.add(SourceStoragePoolValue, null);
        PropValuesPanel.add(SourceCapacityValue, null);
        PropValuesPanel.add(RateComboBox, null);
        // Item order matters: startMigrationWire sends the selected index (0 to 3) as the rate, so
        // reordering these changes the rate requested.
        RateComboBox.addItem(_rscMgr.getString("LUN_MIGRATION_RATE_LOW"));
        RateComboBox.addItem(_rscMgr.getString("LUN_MIGRATION_RATE_MEDIUM"));
        RateComboBox.addItem(_rscMgr.getString("LUN_MIGRATION_RATE_HIGH"));
        RateComboBox.addItem(_rscMgr.getString("LUN_MIGRATION_RATE_ASAP"));

        _selectablePanel.setAvailableTableTitle(_rscMgr.getString("LUN_MIGRATION_START_AVAILABLE_LUNS_LABEL"));
        _selectablePanel.setPreferredSize(new Dimension(454, 175));
        _selectablePanel.setSelectionMode(0);

    }

    /**
     * Sets the table headers; their order must match the column indexes handled in getValueAt (0
     * name, 1 ID, 2 storage pool, 3 capacity, 4 drive type).
     */
    private void _initializeTable()
    {
        try
        {
            String strLuId = _rscMgr.getString("LUN_MIGRATION_START_TBL_COL_ID");
            String strLuName = _rscMgr.getString("LUN_MIGRATION_START_TBL_COL_NAME");
            String strStoragePool = _rscMgr.getString("LUN_MIGRATION_START_TBL_COL_STORAGE_POOL");
            String strCapacity = _rscMgr.getString("LUN_MIGRATION_START_TBL_COL_CAPACITY");
            String strDriveType = _rscMgr.getString("LUN_MIGRATION_START_TBL_COL_DRIVE_TYPE");
            _selectablePanel.setHeader( new String[]
                                        {
                                            strLuName,
                                            strLuId,
                                            strStoragePool,
                                            strCapacity,
                                            strDriveType
                                        });
        }
        catch (Exception e)
        {
          _logger.exception(e);
        }
    }

    /**
     * Precondition: setObjectsWire has run, because _wSourceLU is dereferenced at once; any
     * exception is logged and leaves the labels filled only up to the failing step.
     */
    public void initializeControls()
    {
        try
        {
            _initializeTable();
            SourceNameValue.setText(_wSourceLU.Name());

            // The LU number is narrowed to int before being formatted as decimal and hex.
            int luNumber = (int)_wSourceLU.LUNumber();
            SourceIDValue.setText(LUNMigrationUtility.GetLuNumberAsDecAndHexString(luNumber));
            // The storage pool text depends on LUType: type 0 is read as a JEV_LUN and shows its
            // RAID group ID after a prefix, types 3 and 6 show the thin pool name, and any other
            // type shows the not-applicable text; getValueAt repeats this choice for column 2.
            if(_wSourceLU.LUType() == 0L)
            {
                JEV_LUN lun = (JEV_LUN)(Object)_wSourceLU;
                SourceStoragePoolValue.setText(_rscMgr.getString("LUN_MIGRATION_START_SOURCE_STORAGE_POOL_RAID_PREFIX_LABEL") + " " + Long.toString(lun.RAIDGroupID()));
            }
            else if(_wSourceLU.LUType() == 3L)
            {
                JEV_ThinLU lun = (JEV_ThinLU)_wSourceLU;
                SourceStoragePoolValue.setText(lun.ThinPoolName());
            }
            else if(_wSourceLU.LUType() == 6L)
            {
                JEV_DLU lun = (JEV_DLU)_wSourceLU;
                SourceStoragePoolValue.setText(lun.ThinPoolName());
            }
            else
            {
                SourceStoragePoolLabel.setText(_rscMgr.getString("LUN_MIGRATION_START_SOURCE_STORAGE_POOL_LABEL"));
                SourceStoragePoolValue.setText(_rscMgr.getString("LUN_MIGRATION_START_NA"));
            }
            long lCapacityBlocks = _wSourceLU.Capacity();
            NumberFormat numberFormat = NumberFormat.getInstance();
            String strCapacityGb = _blocksToGBFormat(lCapacityBlocks);
            // Bytes are blocks times 512, computed in double and truncated; for example 2,097,152
            // blocks gives 1,073,741,824 bytes.
            long lCapacityBytes = (long)(lCapacityBlocks * 512.0);
            String strFormat = _rscMgr.getString("LUN_MIGRATION_START_CAPACITY_FMT");
            MessageFormat fmt = new MessageFormat(strFormat);
            // Argument {0} is the GB text from the resource pattern and {1} is the byte count with
            // locale digit grouping.
            Object[] args = {strCapacityGb, numberFormat.format(lCapacityBytes)};
            String strCapacity = fmt.format(args);
            SourceCapacityValue.setText(strCapacity);
            // Selects the default rate by matching the localized High string, which must equal the
            // item added in jbInit.
            RateComboBox.setSelectedItem(_rscMgr.getString("LUN_MIGRATION_RATE_HIGH"));         
            // Repopulation calls back into pass and getValueAt, so the labels and _initialDestLUs
            // are ready before this runs.
            _selectablePanel.populateData();
        }
        catch (Exception e)
        {
           _logger.exception(e);
        }
    }

    /**
     * Wires the selection panel to the subsystem, then stores the objects and builds the candidate
     * list; the fields must be set before getLUNsWire because it calls the feature and compares
     * each candidate with the source.
     */
    public void setObjectsWire(JEV_SPSubsystem wSubsystem,JEV_LU sourceLU,JNavi_LUNMigrationFeature wFeature)
    {
        // When the folder-config feature is absent, the panel gets no tree model; otherwise it
        // gets a sorted folder tree with the default filter turned on.
        Object obj = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName( wSubsystem.getNaviObject(), "Navi_FolderConfigFeature");
        if (obj == null)
        {
            _selectablePanel.setObjectsWire(wSubsystem.getNaviObject(), null, this);
        }
        else
        {
            try
            {
                FolderTreeTableXMLModel model = new FolderTreeTableXMLModel(wSubsystem.getNaviObject());
                 JnfxPopulatedTreeModel populatedModel = model.getPopulatedModel();
                 DefaultCoreSortedTreeModel sortedModel = new DefaultCoreSortedTreeModel(populatedModel);
                _selectablePanel.setObjectsWire(wSubsystem.getNaviObject(), sortedModel, this);
                _selectablePanel.setDefaultFilterEnabled(true);                
            }
            catch(Exception E)
            {
               // A failure building the folder model is only logged, leaving the selection panel
               // without setObjectsWire from this branch.
               _logger.error("Exception caught in setObjects: " + E.getMessage());
            }
        }

        _wSubsystem = wSubsystem;
        _wSourceLU = sourceLU;
        _wFeature = wFeature;
        getLUNsWire();
    }

    public void setEngineeringMode(boolean mode)
    {
        _engineeringMode = mode;
    }

    /**
     * Returns false only when a validation check fails or an exception occurs; a request the array
     * rejects still returns true, with the error kept in _startMigrationError for
     * _displayPanelErrors.
     */
    public boolean startMigrationWire()
    {
        boolean bStatus = true;
        _strValidationError = null;

        try
        {
            // Refreshes both LUs, and the parent component when set, so the checks below use
            // current values instead of those loaded when the candidate list was built.
            _wSourceLU.getNaviObject().refreshProperties(_srcProps);
            _wDestLU.getNaviObject().refreshProperties(_destProps);
            if(_parentComponent !=null)
            {
                _parentComponent.getNaviObject().refreshProperties();
            }

            String strSourceLUWWN = _wSourceLU.WWN();
            String strDestLUWWN = _wDestLU.WWN();

            // The destination is checked before the source, and the first nonzero code becomes the
            // localized message.
            int startMigrationError = _validateDestinationLU(_wDestLU);
            if(startMigrationError !=0)
            {
                _strValidationError = _rscMgr.getString(_errorMessages[startMigrationError]);
                return false;
            }
            startMigrationError = _validateSourceLU(_wSourceLU);
            if(startMigrationError !=0)
            {
                _strValidationError = _rscMgr.getString(_errorMessages[startMigrationError]);
                return false;
            }

            // The rate is the combo box index, so it depends on the item order set in jbInit.
            _startMigrationError = _wFeature.StartMigration(strSourceLUWWN,strDestLUWWN, RateComboBox.getSelectedIndex());
            // The subsystem and feature are polled only after a successful request.
            if((_startMigrationError != null)&&_startMigrationError.success())
            {
                SubsystemInfo.pollSubsystem(_wSubsystem.getNaviObject());
                _wFeature.Poll(false);
            }
        }
        catch (Exception e)
        {
            _logger.exception(e);
            bStatus = false;
        }
        return bStatus;
    }

    /**
     * Shows the outcome using both the array's result and any validation text, then clears
     * _startMigrationError so a later call does not repeat it; _strValidationError is cleared by
     * the next startMigrationWire.
     */
    public void _displayPanelErrors()
    {
        try
        {

            String strTitle = _rscMgr.getString("LUN_MIGRATION_START_TITLE");
            LUNMigrationUtility.showResult(_startMigrationError, strTitle ,_wSourceLU.Name(), _strValidationError );
            JNfxMessageHelper.postActionMessage(null);

        }
        catch (Exception e)
        {
          _logger.exception(e);
        }
        _startMigrationError = null;
    }


    // 64 is the message box result that cancels the migration
    public int confirmStartMigration()
    {
        // Runs a chain of dialogs and returns 64 as soon as any step cancels or fails; only when
        // every step passes does it return the final confirmation dialog's own result.
        if(_rscMgr == null)
        {
            return 64;
        }


        String strMessage = null;
        try
        {
            Vector selectedLUs = _selectablePanel.getSelectedItems();
            // With no selection, an error is shown and the migration is cancelled.
            if(selectedLUs == null || selectedLUs.size() == 0)
            {
                String strMsg = _rscMgr.getString("LUN_MIGRATION_START_NO_DESTINATION");
                String strTitle = _rscMgr.getString("LUN_MIGRATION_START_TITLE");
                JNfxMessageBox.showErrorMessage(strMsg, strTitle);
                return 64;
            }
            String strSourceName = _wSourceLU.Name();

            // Only the first selected item is used; it becomes _wDestLU even if a later dialog
            // cancels.
            INaviObject destLUNaviObject = (INaviObject)selectedLUs.get(0);
            _wDestLU = JEV_LUFactory.Create(destLUNaviObject);

            // A thin destination always gets a warning, and when the source is a JEV_LUN or
            // JEV_DLU the source warning is placed in front of it.
            if(_wDestLU instanceof JEV_ThinLU)
            {
                int selectedValue = -1;
                StringBuffer thinWarning = new StringBuffer(_rscMgr.getString("LUN_MIGRATION_DEST_THIN_LUN_WARNING" ) );

                if((Object)_wSourceLU instanceof JEV_LUN || _wSourceLU instanceof JEV_DLU)
                {
                    thinWarning.insert(0, (_rscMgr.getString("LUN_MIGRATION_SOURCE_THIN_LUN_WARNING" ) + " " ) );
                }

                selectedValue = JNfxMessageBox.showWarningMessage(thinWarning.toString(), _rscMgr.getString("LUN_MIGRATION_START_TITLE"));
                if(selectedValue == 64)
                {
                    return 64;
                }
            }

            // The snapshot warnings below run only when the array's CIMOM passes the version
            // check.
            if(_versionManager.IsCimomAtLeastDoradoVersion(_wSubsystem.getNaviObject()))
            {
                if(_wSourceLU.getNaviObject().classIsA("EV_DLU") || _wSourceLU.getNaviObject().classIsA("EV_ThinLU"))
                {
                    // DLU and thin sources are read as JEV_MLU to get their snapshot count; the
                    // warning appears only when that count is above zero and the destination is an
                    // EV_LUN, EV_DLU or EV_ThinLU.
                    long snapCount = ((JEV_MLU)_wSourceLU).SnapCount();
                    if(snapCount > 0)
                    {
                        if((_wDestLU.getNaviObject().classIsA("EV_LUN"))||(_wDestLU.getNaviObject().classIsA("EV_DLU"))||(_wDestLU.getNaviObject().classIsA("EV_ThinLU")))
                        {
                            String strFormat = _rscMgr.getString("LUN_MIGRATION_MLU_TO_FLU_MIGRATE_WARNING");
                            MessageFormat fmt = new MessageFormat(strFormat);
                            Object[] args = {strSourceName};
                            String strMsg = fmt.format(args);
                            String strTitle = _rscMgr.getString("LUN_MIGRATION_START_TITLE");
                            int selectedValue = JNfxMessageBox.showWarningMessage(strMsg, strTitle);
                            if(selectedValue == 64)
                            {
                                return 64;
                            }
                        }
                    }
                }

                else if(_wSourceLU.getNaviObject().classIsA("EV_SnapLU"))
                {
                    // A snap LU source warns only when its snap association returns at least one
                    // snap and the destination is one of the same three classes.
                    JEMC_UEM_Snap[] snaps = ((JEV_SnapLU)_wSourceLU).EMC_UEM_SourceLUToSnapAssoc(null);
                    if(snaps !=null&&snaps.length>0)
                    {
                        if((_wDestLU.getNaviObject().classIsA("EV_LUN"))||(_wDestLU.getNaviObject().classIsA("EV_DLU"))||(_wDestLU.getNaviObject().classIsA("EV_ThinLU")))
                        {
                            MessageFormat fmt = null;
                            String strFormat = _rscMgr.getString("LUN_MIGRATION_SNAPLU_TO_FLU_OR_MLU_MIGRATE_WARNING");
                            fmt = new MessageFormat(strFormat);
                            Object[] args = {strSourceName};
                            String strMsg = fmt.format(args);
                            String strTitle = _rscMgr.getString("LUN_MIGRATION_START_TITLE");
                            int selectedValue = JNfxMessageBox.showWarningMessage(strMsg, strTitle);
                            if(selectedValue == 64)
                            {
                                return 64;
                            }
                        }
                    }
                }
            }


            String strDestinationName = _wDestLU.Name();


            // Choosing the ASAP rate requires one more confirmation.
            if(RateComboBox.getSelectedItem().equals(_rscMgr.getString("LUN_MIGRATION_RATE_ASAP")))
            {
                int selectedValue = JNfxMessageBox.showConfirmationMessage( _rscMgr.getString("LUN_MIGRATION_DUDLWARNING" ), _rscMgr.getString("LUN_MIGRATION_START_TITLE"));
                if(selectedValue == 64)
                    return 64;
            }

            // Exactly one capacity case applies: above the limit warns about large capacity,
            // larger than the source warns about growth, smaller than the source stops with an
            // error, and equal sizes add no text; for example a 1,000-block source with a
            // 2,000-block destination gets the growth warning.
            long nDestinationCapacityBlocks = _wDestLU.Capacity();
            long lSourceCapacityBlocks = _wSourceLU.Capacity();
            String strCapacityWarning = "";
            
            if (nDestinationCapacityBlocks > MAX_LUN_CAPACITY_BLOCKS)
            {
                strCapacityWarning = _rscMgr.getString("LUN_MIGRATION_LARGE_CAPACITY");
            }
            else if (lSourceCapacityBlocks < nDestinationCapacityBlocks)
            {
                strCapacityWarning = _rscMgr.getString("LUN_MIGRATION_START_DEST_BIGGER_THAN_SOURCE");
            }
            else if(lSourceCapacityBlocks > nDestinationCapacityBlocks)
            {
                String strMsg = _rscMgr.getString(_errorMessages[DEST_TOO_SMALL]);
                String strTitle = _rscMgr.getString("LUN_MIGRATION_START_TITLE");
                JNfxMessageBox.showErrorMessage(strMsg, strTitle);
                return 64;
            }

            String strFormat = _rscMgr.getString("LUN_MIGRATION_START_CONFIRM_FMT");
            MessageFormat fmt = new MessageFormat(strFormat);

            // Argument {2} is the capacity warning text, or an empty string when no warning
            // applies.
            Object[] args = { strSourceName, strDestinationName,strCapacityWarning };
            strMessage = fmt.format(args);
        }
        catch (Exception e)
        {
          _logger.exception(e);
          return 64;
        }
        // Reached only when no step above returned early; the caller treats 64 as cancel.
        return JNfxMessageBox.showConfirmationMessage(strMessage,_rscMgr.getString("LUN_MIGRATION_START_TITLE"));
    }


    /**
     * Removes the first candidate whose instance name matches and repopulates the table; the break
     * stops the loop right after the removal shifts the indexes, and an unknown LU changes
     * nothing.
     */
    public void LURemoved(INaviObject lun)
    {
        int nNumLUs = _initialDestLUs.size();
        for(int i=0;i<nNumLUs; i++)
        {
            JEV_LU oLU = _initialDestLUs.get(i);
            if(lun.getInstanceName().equals(oLU.getInstanceName()))
            {
                _initialDestLUs.remove(i);
                _selectablePanel.populateData();
                break;
            }
        }
    }

    /**
     * Adds the LU without running _validateDestinationLU or checking for a duplicate, then
     * repopulates the table.
     */
    public void LUAdded(INaviObject lun)
    {
        JEV_LU oLU = JEV_LUFactory.Create(lun);
        _initialDestLUs.add(oLU);
        _selectablePanel.populateData();
    }

    /**
     * Rebuilds the candidate list from the feature's available LUs, keeping only those that
     * _validateDestinationLU accepts; a null or empty answer leaves the list empty, and an
     * exception keeps whatever was added before it.
     */
    public void getLUNsWire()
    {
        _initialDestLUs.clear();
        try
        {
            // Passing _destProps makes the returned LUs carry the properties that validation and
            // the table read.
            JEV_LU[] arrLus = _wFeature.Navi_LUNMigrationFeatureHasAvailableLUs(_destProps);
            if(arrLus == null || arrLus.length <=0)
            {
                return;
            }


            for(int i=0;i<arrLus.length;i++)
            {
                JEV_LU oLU = arrLus[i];

                boolean bValid = _validateDestinationLU(oLU) == LU_VALID;
                if(bValid)
                {
                    _initialDestLUs.add(oLU);
                }
            }
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }        
    }

    /**
     * Drops the candidates and references; the panel needs setObjectsWire again before further
     * use.
     */
    public void uninitialize()
    {
        _initialDestLUs.clear();
        _wFeature = null;
        _wSubsystem = null;
        _wSourceLU = null;
    }

    /**
     * Formats a block count as GB text using the resource-supplied DecimalFormat pattern and the
     * utility's blocks-to-GB conversion.
     */
    private String _blocksToGBFormat(long lCapacityBlocks)
    {
        String strFmt = _rscMgr.getString("LUN_MIGRATION_START_GB");
        DecimalFormat oDecimalFmt = null;

        long lCapacityBytes = 0;
        double fCapacityGb = 0;

        oDecimalFmt = new DecimalFormat(strFmt);
        fCapacityGb = LUNMigrationUtility.BlocksToGB(lCapacityBlocks);
        lCapacityBytes = (long)(lCapacityBlocks * 512.0);
        return oDecimalFmt.format(fCapacityGb);
    }

    /**
     * Checks run in a fixed order and the first failure returns its code: binding, expanding,
     * smaller than source, hot spare, in a storage group, same WWN, private, layered drivers; an
     * exception gives START_MIGRATION_FAILED.
     */
    private int _validateDestinationLU(JEV_LU oDestinationLU)
    {
        try
        {
            if(oDestinationLU.IsBinding())
            {
                return DEST_BINDING;
            }
            if(oDestinationLU.IsExpanding())
            {
                return DEST_EXPANDING;
            }

            // Needs _wSourceLU set, so this cannot run before setObjectsWire.
            long lDestinationCapacity = oDestinationLU.Capacity();
            long lSourceCapacity = _wSourceLU.Capacity();            

            if(lDestinationCapacity < lSourceCapacity)
            {
                return DEST_TOO_SMALL;
            }

            if(oDestinationLU.LUType() == 0L)
            {
                long lRaidType = ((JEV_LUN)(Object)oDestinationLU).RAIDType();
                // RAID type 6 is a hot spare
                if(lRaidType == 6L)
                {
                    return DEST_HOT_SPARE;
                }
            }

            // Any user virtual-array WWN on the destination counts as storage group membership.
            String[] arrVAWWNs = oDestinationLU.UserVAWWNs();
            if(arrVAWWNs !=null && arrVAWWNs.length>0)
            {
                return DEST_IN_SG;
            }

            String strSourceWWN = _wSourceLU.WWN();
            String strDestWWN = oDestinationLU.WWN();
            // The WWN comparison is exact and case-sensitive.
            if(strSourceWWN.compareTo(strDestWWN) == 0)
            {
                return DEST_SAME_AS_SOURCE;
            }


            boolean publicLU = oDestinationLU.IsPublic();
            if(publicLU == false)
            {
                return DEST_PRIVATE;
            }

            String[]driverList = oDestinationLU.DriverNameList();
            if(driverList !=null && driverList.length > 0)
            {
                return DEST_W_DRIVER;
            }

            // Smaller destinations were already rejected above, so this passes only equal sizes; a
            // larger destination is refused when the source has layered drivers, for example a
            // 2,000-block destination for a 1,000-block source with one driver returns
            // SRC_W_DRIVERS_CANT_GROW.
            if (lSourceCapacity >= lDestinationCapacity)
            {
                return LU_VALID;
            }
            
            driverList = _wSourceLU.DriverNameList();
            if (driverList !=null && driverList.length > 0)
            {
                return SRC_W_DRIVERS_CANT_GROW;
            }

            return LU_VALID;
        }
        catch (Exception e)
        {
          _logger.exception(e);
        }
        return START_MIGRATION_FAILED;
    }

    /**
     * An expanding source fails before its public flag or drivers are read; an exception gives
     * START_MIGRATION_FAILED.
     */
    private int _validateSourceLU(JEV_LU oSourceLU)
    {
        try
        {
            // A public source is valid without looking at its drivers. A private source is valid
            // only when its driver list is null or empty; a list with any driver gives
            // SRC_PRIVATE_W_DRIVER.
            if(oSourceLU.IsExpanding())
            {
                return SRC_EXPANDING;
            }

            boolean bPublic = oSourceLU.IsPublic();
            if(bPublic)
            {
                return LU_VALID;
            }

            String[] arrDriverList = oSourceLU.DriverNameList();
            if(arrDriverList == null || arrDriverList.length == 0)
            {
                return LU_VALID;
            }

            return SRC_PRIVATE_W_DRIVER;
            
        }
        catch (Exception e)
        {
          _logger.exception(e);
        }
        return START_MIGRATION_FAILED;
    }
    
    /**
     * Folders always pass so the tree can be browsed, snapshot-view and virtual-array feature
     * nodes never pass, and any other node passes only if its LU wrapper is found in
     * _initialDestLUs by contains.
     */
    public boolean pass(Object userObject)
    {
        Object oValue = null;
        INaviObject naviObject = FolderSelectionPanel.getNaviObject(userObject);
        if(naviObject !=null)
        {
            String className =  naviObject.getInstanceName().getClassName();
            if(className.equalsIgnoreCase("Navi_Folder"))
                return true;
            if(className.compareToIgnoreCase("NaviSnap_SnapViewFeature")==0)
                return false;
            else if(className.compareToIgnoreCase("EV_VirtualArrayFeature")==0)
                return false;
        }
        JEV_LU lunObject = JEV_LUFactory.Create(naviObject);
        if(_initialDestLUs.contains(lunObject))
            return true;
        return false;
    }

    
    /**
     * Supplies table cell text by column index, in the header order set in _initializeTable;
     * unknown columns, a null wrapper or a failed read yield null.
     */
    public Object getValueAt(Object userObject,int columnIndex)
    {
        JEV_LU lunObject = JEV_LUFactory.Create(FolderSelectionPanel.getNaviObject(userObject));
        Object oValue = null;
        if(lunObject !=null)
        {
            try
            {
                switch(columnIndex)
                {
                    case 0:
                        oValue = lunObject.Name();
                        break;
                    case 1:
                        // The table shows the LU number in decimal only, while the source label
                        // shows decimal and hex.
                        oValue = Long.toString(lunObject.LUNumber());
                        break;  
                    case 2:
                        String strStoragePool = "";
                        // Same LUType choice as the source storage pool label in
                        // initializeControls.
                        if(lunObject.LUType() == 0L)
                        {
                            JEV_LUN lun = (JEV_LUN)(Object)lunObject;
                            strStoragePool = _rscMgr.getString("LUN_MIGRATION_START_SOURCE_STORAGE_POOL_RAID_PREFIX_LABEL") + " " + Long.toString(lun.RAIDGroupID());
                        }
                        else if(lunObject.LUType() == 3L)
                        {
                            JEV_ThinLU lun = (JEV_ThinLU)lunObject;
                            strStoragePool = lun.ThinPoolName();
                        }
                        else if(lunObject.LUType() == 6L)
                        {
                            JEV_DLU lun = (JEV_DLU)lunObject;
                            strStoragePool = lun.ThinPoolName();
                        }
                        else
                        {
                            strStoragePool = _rscMgr.getString("LUN_MIGRATION_START_NA");
                        }
                        oValue = strStoragePool;
                        break;                        
                    case 3:
                        // Uses the same GB formatting as the source capacity label, so the two
                        // columns compare directly.
                        oValue = _blocksToGBFormat(lunObject.Capacity());
                        break;
                    case 4:                    
                        // Drive type text comes from the LU's underlying object rather than the
                        // wrapper.
                        oValue = DiskUtils.getDriveTypesAsString(lunObject.getNaviObject());
                        break;
                   default:
                        oValue = null;
                        break;
                }
            }
            catch(Exception e)
            {
                JNfxLog.DEBUG("","");
            }
        }
        return oValue;
    }
    /*
        Filter interface
    */
    public Vector getFilteredObjects()
    {
        // Returns the underlying objects of the candidate list in list order; an empty list gives
        // an empty Vector.
        Vector<Object> naviObjects = new Vector<Object>();
        if(_initialDestLUs != null && _initialDestLUs.size() >0)
        {
            for(int i=0;i<_initialDestLUs.size();i++)
            {
                naviObjects.add(_initialDestLUs.get(i).getNaviObject());
            }
        }
        else
        {
            naviObjects = new Vector();
        }
        return naviObjects;

    }
    /**
     * Returns the list field itself, so a caller's changes alter what pass and getFilteredObjects
     * see.
     */
    public ArrayList<JEV_LU> getInitialDestLUs()
    {
        return _initialDestLUs;
    }
}
