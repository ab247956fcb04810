/*
 * Shows and edits the power-saving settings of one storage system: a system-wide enable checkbox,
 * a per-RAID-group "allow" flag in a table, and a statistics-logging checkbox. onInit builds the
 * controls, onRequestData reads the server values and fills the table, and onReceivedData copies
 * the read flags into the checkboxes, so onInit must run before the other two. Each setting is
 * kept as an original value from the server and a current value from the UI. onOkPreTask turns the
 * differences into one confirmation text. onOkTask then sends only the changed settings from a
 * background worker and polls the subsystem when it is done.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableButtonMouseListener;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.SpringLayoutGrid;
import com.emc.navisphere.gui.plugins.manager.raidgroup.RaidGroupPowerSavingsDialog;
import com.emc.navisphere.gui.plugins.utilities.AnalyzerCommonUtilities;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_PowerSavingFeature;
import com.emc.navisphere.gui.wrappers.JEV_PowerSavingFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeatureFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class StorageSystemPowerSavingsDialog extends JNfxDialog 
{
    /**
     * Every row holds a Boolean allow flag, a link-style button and an eligibility string, in that
     * column order, and carries its JEV_RAIDGroup wrapper as item data for lookups by row index.
     */
    private JNfxTable       _RGTable;

    private RAIDGroupsTableModel    _RGTableModel;
    private JCheckBox               _powerBox;
    private JCheckBox               _logBox;
    private JButton                 _refreshButton; 
    private CheckBoxListener        _boxListener;
    private JTextArea               _noteLabel;
    private String                  _noteOn;
    private String                  _noteOff;
    private String                  _systemIdleTime;
    /**
     * Formatted start time kept by _displayStartTime so that CheckBoxListener can show it again
     * when the logging box is rechecked.
     */
    private String                  _logStartTime;
    private JLabel                  _idleTimeValue;
    private JLabel                  _startTimeLabel;
    private JLabel                  _logStartTimeValue;
    /**
     * Raw start time from the server; _displayStartTime truncates it to a long before formatting.
     */
    private double                  _loggingStartTime;
    private String                  _loggingStartDate;
    /**
     * The non-Org flags follow the checkboxes through CheckBoxListener, and the Org flags hold
     * what _getDataForControls last read. A change is any pair that differs.
     */
    private boolean                 _isPowerSavingEnabled;
    private boolean                 _isOrgPowerSavingEnabled;
    private boolean                 _isStatisticsEnabled;
    private boolean                 _isOrgStatisticsEnabled;
    /**
     * Set by onOkPreTask and read by onOkTask, which does nothing unless the user confirmed.
     */
    private boolean                 _isConfirmed;
    /**
     * Overwritten by each system-wide or statistics apply call, so it reflects the last of those
     * that ran.
     */
    private boolean                 _isSuccess;
    private INaviObject             _subsystemObject;
    private INaviObject             _psFeature;
    private JEV_PowerSavingFeature  _wrapPSFeature;
    private JEV_RAIDGroupFeature    _wRGFeature;
    private JEV_RAIDGroup[]         _wRaidGroups;
    private INaviObject[]           _raidGroups;
    /**
     * Rebuilt from the table model by CheckBoxCellEditor each time an allow cell is edited.
     */
    private HashMap<JEV_RAIDGroup, Boolean> _disableRGs;
    /**
     * Server value of each group's allow flag, stored when its row is added. It is cleared once
     * the OK worker finishes.
     */
    private HashMap<JEV_RAIDGroup, Boolean> _orgAllowPSMap;  
    /**
     * Only the groups whose table flag differs from _orgAllowPSMap. _isRGAllowPowerSavingsChanged
     * rebuilds it, and both the confirmation text and the batch request read it.
     */
    private HashMap<JEV_RAIDGroup, Boolean> _modifiedAllowPSMap;

    private JNfxResourceManager _rscMgr;
    private IFxCoreLogger       _logger; 
    private static String       LINE_SEPARATOR = System.getProperty("line.separator");
    
    /**
     * Selectors for _changeButtonLinkColor; any value other than LINK_COLOR_BLUE gives white text.
     */
    private static int          LINK_COLOR_BLUE = 0;
    private static int          LINK_COLOR_WHITE = 1;

    /**
     * Only stores the subsystem. Controls are built later in onInit, which reads this object's
     * Name property for the title, so it must not be null.
     */
    public StorageSystemPowerSavingsDialog(INaviObject obj)
    {
        _subsystemObject = obj;
    }
    
    public void onInit()
    {
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        _rscMgr = new JNfxResourceManager("PowerSavings");
        String strOn1 = _rscMgr.getString("PS_STR_STORAGE_SYSTEM_NOTE_ON1");
        String strOn2 = _rscMgr.getString("PS_STR_STORAGE_SYSTEM_NOTE_ON2");
        String strOff1 = _rscMgr.getString("PS_STR_STORAGE_SYSTEM_NOTE_OFF1");
        String strOff2 = _rscMgr.getString("PS_STR_STORAGE_SYSTEM_NOTE_OFF2");
        // Each note is joined from two resource strings. CheckBoxListener swaps between them when
        // the power box changes.
        _noteOn = strOn1 + strOn2;
        _noteOff = strOff1 + strOff2;
        JPanel mainPanel = new JPanel(new SpringLayout()); 
        mainPanel.setBorder(
            new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
                    null));
        // Power Savings
        JPanel panel1 = new JPanel(); 
        // Create checkbox to enable/disable power saving for storage system
        // add item listener to checkbox
        _boxListener = new CheckBoxListener();
        // One _boxListener instance serves both _powerBox and _logBox and tells them apart by
        // event source.
        _powerBox = new JCheckBox(_rscMgr.getString("PS_STR_ENABLE_STORAGE_SYSTEM")); 
        _powerBox.addItemListener(_boxListener); 
        // Create a label with dynamic text to display the information to user
        _noteLabel = new JTextArea(_noteOn);
        // Turns the text area into a read-only, wrapping, transparent label.
        makeLabelStyle(_noteLabel);
        _noteLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
        // display idletime information for user
        JPanel idleTimePanel = new JPanel(new FlowLayout(FlowLayout.LEADING));  
        JLabel time1 = new JLabel(_rscMgr.getString("PS_STR_STORAGE_SYSTEM_IDLE_TIME"));  
        _idleTimeValue = new JLabel();
        JLabel time2 = new JLabel(_rscMgr.getString("PS_STR_MINUTES"));
        idleTimePanel.add(time1);
        idleTimePanel.add(_idleTimeValue);
        idleTimePanel.add(time2);
        // put together checkbox, label and idle time information.
        panel1.setMinimumSize(new Dimension (400, 100));
        // Three rows: the checkbox, the note and the idle-time line.
        panel1.setLayout(new GridLayout(3,1,0,0));
        panel1.add(_powerBox);
        panel1.add(_noteLabel);
        panel1.add(idleTimePanel);
        TitledBorder tb1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, 
                new Color(134, 134, 134)), _rscMgr.getString("PS_STR_STORAGE_SYSTEM_POWER_SAVINGS")); 
        panel1.setBorder(tb1);
        // Raid Group link button table	
        JPanel layoutPanel = new JPanel();
        _RGTable = new JNfxTable();      
        _RGTableModel = new RAIDGroupsTableModel();    
        // The same listener is added to both the row and the column selection models, but
        // valueChanged acts only on row-model events.
        SelectionListener listener = new SelectionListener(_RGTable);
        _RGTable.getSelectionModel().addListSelectionListener(listener);
        _RGTable.getColumnModel().getSelectionModel().addListSelectionListener(listener);
        _RGTable.setGridColor(Color.white);
        // Single selection keeps exactly one link drawn in white by SelectionListener.
        _RGTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
     
        String headers[] = new String[]
        {
            _rscMgr.getString("PS_STR_ALLOW_POWER_SAVINGS"),
            _rscMgr.getString("PS_STR_STORAGE_POOL"),
            _rscMgr.getString("PS_STR_POWER_SAVING_ELIGIBLE")            
        };
        // Header order must match the Object[] that _addRGToTable builds: allow flag, group
        // button, eligibility.
        _RGTableModel.setHeader(headers);
        _RGTable.setModel(_RGTableModel);   

        _RGTable.setTableSortable();
            
        // These three minimum widths are repeated in _resetRGTable, so the two places must stay in
        // step.
        TableColumn column0 = _RGTable.getColumnModel().getColumn(0);
        column0.setMinWidth(130);
    
        TableColumn column1 = _RGTable.getColumnModel().getColumn(1);
        column1.setMinWidth(135);

        TableColumn column2 = _RGTable.getColumnModel().getColumn(2);
        column2.setMinWidth(135);
        _RGTable.addMouseListener(new JNfxTableButtonMouseListener(_RGTable));         

        // display checkbox using checkbox editor
        column0.setCellEditor(new CheckBoxCellEditor());
        // Column 2 is centred, and "No" cells get an explanatory tooltip.
        column2.setCellRenderer(new PowerSavingEligibleRenderer());      
        layoutPanel.setLayout(new BorderLayout());
        layoutPanel.add(_RGTable.getComp(), BorderLayout.CENTER);
    
        TitledBorder tb2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, 
                new Color(134, 134, 134)), _rscMgr.getString("PS_STR_STORAGE_POOL_POWER_SAVINGS"));
        layoutPanel.setBorder(tb2);

        // add statistics display information 		
        JPanel panel2 = new JPanel(); 
        panel2.setMinimumSize(new Dimension (400, 70));
        // Two rows: the logging checkbox and the start-time line.
        panel2.setLayout(new GridLayout(2, 1, 0, 0));
        TitledBorder tb3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, 
                new Color(134, 134, 134)), _rscMgr.getString("PS_STR_POWER_SAVING_STATISTICS"));
        panel2.setBorder(tb3);
		
        _logBox = new JCheckBox(_rscMgr.getString("PS_STR_ENABLE_STATISTICS_LOGGING"));
      	_logBox.addItemListener(_boxListener); 

        JPanel logBoxPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        logBoxPanel.add(_logBox);

        JPanel logStartTimePanel = new JPanel(new FlowLayout(FlowLayout.LEADING));        
        _startTimeLabel = new JLabel(_rscMgr.getString("PS_STR_LOGGING_START_TIME"));
        _logStartTimeValue = new JLabel();
        logStartTimePanel.add(_startTimeLabel);
        logStartTimePanel.add(_logStartTimeValue);
		
        _refreshButton = new JButton(_rscMgr.getString("PS_STR_REFRESH")); 
        // The mnemonic is the first character of the resource string, so an empty string would
        // throw from charAt(0).
        _refreshButton.setMnemonic(_rscMgr.getString("PS_STR_REFRESH_MNEMONIC_R").charAt(0));
        _refreshButton.addActionListener(new ButtonListener());

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttonPanel.add(_refreshButton);

        panel2.add(logBoxPanel);
        panel2.add(logStartTimePanel); 
        
        mainPanel.add(panel1);
        mainPanel.add(layoutPanel);
        mainPanel.add(panel2);
        mainPanel.add(buttonPanel);
       
        // Lay out the Panel
        SpringLayoutGrid.makeCompactGrid(mainPanel,
                                       4, 1, //rows, cols
                                       0, 0,  //initX, initY
                                       0, 0); //xPad, yPad
 
        setLayout(new BorderLayout());
        add(mainPanel, BorderLayout.CENTER);
        showButtons(11);

        String message2 = _rscMgr.getString("PS_STR_STORAGE_SYSTEM_TITLE");
        MessageFormat format = new MessageFormat(message2);
        // The system's Name property fills placeholder {0} of the title pattern.
        String strSystemName = _subsystemObject.getPropertyValueByName("Name");
        String title = format.format( new Object []
        { 
            strSystemName 
        });
        setTitle(title);
        setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY"));
        setPreferredSize(new Dimension(480, 550));
        // Both maps are created here, so onRequestData, which fills _orgAllowPSMap through
        // _addRGToTable, depends on onInit running first.
        _orgAllowPSMap = new HashMap<JEV_RAIDGroup, Boolean>();
        _modifiedAllowPSMap = new HashMap<JEV_RAIDGroup, Boolean>();  
        _isSuccess = true;    
        JNfxHelp helpManager = JNfxHelp.getInstance();
        String helpFile = _rscMgr.getString("PS_STR_STORAGE_SYSTEM_HELP");
        // Help is registered only when a help manager exists and the help resource text is
        // non-empty; otherwise the failure is only logged.
        if ((helpManager != null) && (helpFile.length() > 0))
        {
            helpManager.registerComponent(this, helpFile);
        }
        else
        {
            _logger.error("Could not initialize help", "StorageSystemPowerSavingsDialog",
                    "onInit()");
        }        
    } 

    public void onRequestData() 
    {
        // Reads the feature values into fields before the table is rebuilt. Rows are added here,
        // not in onReceivedData.
        _getDataForControls();
        _populateTableWithRAIDGroups();
    } 

    public void onReceivedData() 
    {
        // Calling setSelected fires CheckBoxListener only when the state actually changes. A box
        // that stays unchecked therefore keeps the initial _noteOn text and the false flag, which
        // still matches a disabled server value.
        _updateControls();    
    } 

    /**
     * Looks up the power-saving feature once and caches it in _psFeature. It builds a fresh
     * wrapper on every call and refreshes five properties. Each property is read in its own try
     * block, so one failed read leaves the others intact. A failed flag read keeps the earlier
     * current and original values, and a failed idle-time read shows the unavailable text.
     */
    private void _getDataForControls()
    {
        if(_psFeature == null)
        {
            _psFeature = FeatureUtility.getFeatureByID(_subsystemObject, 12);
        }

        if (_psFeature != null)
        {
            _wrapPSFeature = JEV_PowerSavingFeatureFactory.Create(_psFeature);
            String[] fieldNames = 
            { 
                "IsGlobalPowerSavingEnabled", 
                "SysDefaultIdleTime",
                "IsPowerSavingStatsLoggingEnabled", 
                "PowersavingsStartDate", 
                "PowersavingsStartTime"     
            };
            
            // refresh data:
            _wrapPSFeature.refreshProperties(fieldNames);

            // IS GLOBAL POWER SAVING ENABLED 
            try
            {
                _isOrgPowerSavingEnabled = _wrapPSFeature.IsGlobalPowerSavingEnabled();
                // Copying the original into the current flag discards any unapplied checkbox
                // change, which is what Refresh relies on.
                _isPowerSavingEnabled = _isOrgPowerSavingEnabled;               
            }
            catch(Exception e)
            {
                _logger.exception(e, "IsGlobalPowerSavingEnabled in StorageSystemPowerSavingsDialog",
                        "_getDataForControls()");
            }

            try
            {
                _systemIdleTime = Long.toString(_wrapPSFeature.SysDefaultIdleTime());
            }
            catch(Exception e)
            {
                _systemIdleTime = _rscMgr.getString("PS_STR_UNAVAILABLE");
                _logger.exception(e, "SysDefaultIdleTime in StorageSystemPowerSavingsDialog",
                        "_getDataForControls()");
            }               

            try
            {
                _isOrgStatisticsEnabled = _wrapPSFeature.IsPowerSavingStatsLoggingEnabled();
                _isStatisticsEnabled = _isOrgStatisticsEnabled;
                _loggingStartDate = _wrapPSFeature.PowersavingsStartDate();               
                _loggingStartTime = _wrapPSFeature.PowersavingsStartTime();     
                // On the first load the log box has not been set yet, so this shows the
                // unavailable text until _displayStartTime overwrites it in _updateControls.
                if (_logBox.isSelected() == false)
                {
                    _logStartTimeValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
                }       
            }
            catch(Exception e)
            {
                _logger.exception(e, "IsPowerSavingStatsLoggingEnabled in StorageSystemPowerSavingsDialog",
                         "_getDataForControls()");
            }                
        }
        else
        {
            _logger.error("_psFeature is null", "StorageSystemPowerSavingsDialog", 
                    "_getDataForControls()");
        }
    }

    /**
     * Does nothing when the feature lookup failed, leaving the controls as they were built.
     */
    private void _updateControls()
    {
        if (_psFeature != null)
        {
            _powerBox.setSelected(_isPowerSavingEnabled);           
            _idleTimeValue.setText(_systemIdleTime);           
            _logBox.setSelected(_isStatisticsEnabled);
            _displayStartTime(_loggingStartDate, _loggingStartTime);          
            validate();
        }
    }

    /**
     * Clears the rows, gets the RAID group feature from the feature cache by name, and reads the
     * groups with seven fields. Every non-private group gets a row. Any exception is logged, and
     * the table keeps whatever rows were added before it.
     */
    private void _populateTableWithRAIDGroups()
    {
        _RGTableModel.removeAllRows();

        try
        {
            INaviObject pfmObject = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
                    _subsystemObject, "EV_RAIDGroupFeature");   
            if (pfmObject == null)
            {
                _logger.error("Invalid RAID Group feature encountered",
                        "StorageSystemPowerSavingsDialog", "_populateTableWithRAIDGroups()");
            }
            
            _wRGFeature = JEV_RAIDGroupFeatureFactory.Create(pfmObject);
            String[] fieldNames = 
            { 
               "RGUserDefinedPowerSaving", 
               "RAIDGroupID",
               "RAIDType", 
               "DriveTypeList",
               "IsRGPowerSavingEligible", 
               "IsPrivate",
               "ModifyPowerSavingSetting"
            };
            // Requests these seven fields for each group. The wrappers are kept in _wRaidGroups.
            _wRaidGroups = _wRGFeature.EV_HasRAIDGroup(fieldNames);

            if (_wRaidGroups != null && _wRaidGroups.length > 0)
            {
                for(int i = 0; i < _wRaidGroups.length; i += 1)
                {
                    // skip private raid groups
                    if (_wRaidGroups[i].IsPrivate() == false)
                    {
                        _addRGToTable(_wRaidGroups[i]);
                    }
                }

                if (_RGTable.getRowCount() > 0)
                {
                    // Selecting row 0 fires SelectionListener, which draws that row's link in
                    // white.
                    _RGTable.setRowSelectionInterval(0, 0);
                }
            }          
        }
        catch(Exception e)
        {
            _logger.exception(e, "StorageSystemPowerSavingsDialog", "_populateTableWithRAIDGroups()");
        }
    }
    
    /**
     * Removes the table's child components and sets the same model again, then reapplies the
     * minimum widths that onInit gives the three columns.
     */
    private void _resetRGTable()
    {
        _RGTable.removeAll();
        _RGTable.setModel(_RGTableModel);
    
        TableColumn column0 = _RGTable.getColumnModel().getColumn(0);
        column0.setMinWidth(130);
    
        TableColumn column1 = _RGTable.getColumnModel().getColumn(1);
        column1.setMinWidth(135);

        TableColumn column2 = _RGTable.getColumnModel().getColumn(2);
        column2.setMinWidth(135);
    }

    /**
     * Builds one row from a group wrapper and records the group's original allow value. The link
     * button shows the ID through the PS_STR_RG_NAME_ID1 pattern, and the eligibility text is Yes,
     * No or the unavailable text. Any failure is logged and the row is skipped.
     */
    private void _addRGToTable(JEV_RAIDGroup wRaidGroup)
    {
        try
        {
            // create buttons
            long longRGID = wRaidGroup.RAIDGroupID(); 
            String strID = Long.toString(longRGID);
            JButton raidGroupID = null;      

            Boolean b = null;
            try
            {
                boolean allowPS = 
                    wRaidGroup.RGUserDefinedPowerSaving();
                b = new Boolean(allowPS);

                // remember the original value to detect changes later
                _orgAllowPSMap.put(wRaidGroup, b);
            }
            catch(Exception e)
            {
                b = new Boolean(false);
                _logger.exception(e, "RGUserDefinedPowerSaving() in StorageSystemPowerSavingsDialog",
                        "_addRGToTable()");
            }
        
            // add raid group id to button and set up button properties
            String raidGroupIdText = _rscMgr.getString("PS_STR_RG_NAME_ID1");
            MessageFormat raidGroupText = new MessageFormat(raidGroupIdText);
            // The ID is passed as a string, so group 7 fills {0} with "7" without any number
            // formatting.
            String name = raidGroupText.format( new Object[]
            {
                strID 
            });
       
            // Underlined blue HTML makes the button look like a link. From the first selection
            // change on, _changeButtonLinkColor rewrites this text with a fixed "RAID Group "
            // prefix instead of the resource pattern.
            String strName = "<html><u><font color=blue>" + name + "</font></u></html>";
            raidGroupID = new JButton(strName);            
            raidGroupID.setContentAreaFilled(false); // make the background transparent
            raidGroupID.setHorizontalAlignment(SwingConstants.LEFT);
                
            // add mouse listener to button
            ButtonMouseListener buttonListener = new ButtonMouseListener();
            raidGroupID.addMouseListener(buttonListener);       

            String elligible = null;
        
            try
            {
                // The renderer, the editor and getDisableMap all compare column 2 with the
                // PS_STR_NO text, ignoring case, so these strings decide whether the checkbox can
                // be enabled.
                if  (wRaidGroup.IsRGPowerSavingEligible())
                {
                    elligible = _rscMgr.getString("PS_STR_YES");
                }
                else
                {
                    elligible = _rscMgr.getString("PS_STR_NO");
                }
            }
            catch(Exception e)
            {
                elligible = _rscMgr.getString("PS_STR_UNAVAILABLE");
                _logger.exception(e, "IsRGPowerSavingEligible() in StorageSystemPowerSavingsDialog",
                        "_addRGToTable()");
            }

            Object obj[] = new Object[]
            {
                b, raidGroupID, elligible
            };
            // The wrapper is attached as item data. It is the key into both allow maps and is how
            // editors and listeners find the group for a row.
            _RGTableModel.addRow(obj, wRaidGroup);
        }
        catch(Exception e)
        {
            _logger.exception(e, "StorageSystemPowerSavingsDialog", "_addRGToTable()");
        }
    }

    private boolean _isSystemPowerSavingsChanged() 
    {
        return _isPowerSavingEnabled != _isOrgPowerSavingEnabled;
    }

    private boolean _isStatisticsChanged() 
    {
        return _isStatisticsEnabled != _isOrgStatisticsEnabled;
    }

    /**
     * Returns whether any row's allow flag differs from its original, and as a side effect
     * rebuilds _modifiedAllowPSMap. Both onOkPreTask and _handleRaidGroupsAllowPowerSavings call
     * it, and each call recomputes the map from the table.
     */
    private boolean _isRGAllowPowerSavingsChanged() 
    {
        boolean changed = false;

        if (_RGTableModel == null || _RGTableModel.getRowCount() == 0)
        {
            return false;
        }
    
        // stop editing before we go through the table 
        int i = _RGTable.getSelectedRow();
        // Stopping the selected row's column-0 editor commits a checkbox click that is still being
        // edited into the model before column 0 is read.
        TableCellEditor tableCellEdtor = _RGTable.getCellEditor(i, 0);
        if (tableCellEdtor != null)
        {
            tableCellEdtor.stopCellEditing();
        }

        int totalRows = _RGTableModel.getRowCount();

        //check if the 'Allow Power Saving' has been changed
        for(i = 0; i < totalRows; i += 1)
        {
            JEV_RAIDGroup wRaidGroup =  (JEV_RAIDGroup)_RGTableModel.getItemData(i);
            Boolean allowPowerSaving = (Boolean)_RGTableModel.getValueAt(i, 0);
            // Example: an original true now shown as false is stored as false. If it is toggled
            // back to true, the entry is removed, so the map holds only real differences.
            if(!(allowPowerSaving.equals(_orgAllowPSMap.get(wRaidGroup))))
            {
                changed = true;
                //save modified settings
                _modifiedAllowPSMap.put(wRaidGroup, allowPowerSaving);
            }
            else
            {
                _modifiedAllowPSMap.remove(wRaidGroup);
            }
        }  
        return changed;
    }

    private boolean _displayConfirmation(String message, String title)
    {
        boolean result = false;
        int answer = JNfxMessageBox.showConfirmationMessage(message, title);
        // Only an answer equal to 16 counts as confirmation; every other answer returns false.
        if(answer == 16) 
        {
            result = true;
        }            
        return result;
    }
    
    /**
     * A null strDate shows the unavailable text. _logStartTime must split on spaces into at least three parts.
     * Only parts 1 and 2 are used, after the server's date.
     */
    private void _displayStartTime(String strDate, double dTime)
    {
        if (strDate != null)
        {
            // Every "/" in the server date becomes "-" before it is shown.
            strDate = strDate.replaceAll("/", "-");
        }
        // The fractional part of the raw time is dropped.
        long longTime = (new Double(dTime)).longValue();
        JNfxTime nfxTime = new JNfxTime();
        // The formatted value is stored even when logging is off, so CheckBoxListener has it if
        // the box is checked again.
        _logStartTime = nfxTime.getISODateTimeString(longTime, true, true); 
  
        if(_logBox.isSelected())
        {
            // The start time is shown only when the logging state matches the server and the date
            // was read. A newly checked, unapplied box shows the unavailable text.
            if (_isStatisticsEnabled == _isOrgStatisticsEnabled && strDate != null)
            {
                setStartTimeLabelEnable(true);
                String timeStamp[] = _logStartTime.split(" ");
                StringBuilder builder = new StringBuilder();
                builder.append(strDate).append(" ");
                // For a formatted value with tokens T0 T1 T2, the label reads "strDate T1 T2"; T0
                // is replaced by the server's date.
                builder.append(timeStamp[1]).append(" ");
                builder.append(timeStamp[2]);
                _logStartTimeValue.setText(builder.toString());
            }
            else
            {
                // An unapplied change still enables the label but shows the unavailable text
                // instead of a time.
                setStartTimeLabelEnable(true);
                _logStartTimeValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
            }
        }
        else
        {
            // With logging off, the value is reset and both labels are greyed out together.
            _logStartTimeValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
            setStartTimeLabelEnable(false);
        }             
    }
    
    /**
     * Runs on the worker thread. It sends the enable or disable request only when the system flag
     * changed. A failed result shows the server's reason, with a title that matches the direction,
     * and an exception is only logged.
     */
    private void _handleStorageSystemPowerSavings()
    {
        if (_isSystemPowerSavingsChanged())   
        {       
            try
            {       
                JEV_ERROR result = 
                    _wrapPSFeature.EnableDisablePowerSaving(_isPowerSavingEnabled);         
                // Overwrites _isSuccess; the statistics step can overwrite it again later.
                _isSuccess = result.Success(); 
                if(_isSuccess == false) 
                {
                    if(_isPowerSavingEnabled)
                    {
                        JNfxMessageBox.showErrorMessage(result.Why(), 
                                _rscMgr.getString("PS_STR_ENABLE_STORAGE_SYSTEM"));   
                    }
                    else
                    {
                        JNfxMessageBox.showErrorMessage(result.Why(), 
                                _rscMgr.getString("PS_STR_DISABLE_STORAGE_SYSTEM"));   
                    }
                }  
            }
            catch (Exception e)
            {
                _logger.exception(e,"StorageSystemPowerSavingsDialog",
                        "_handleStorageSystemPowerSavings()");
            }
        }
    }

    /**
     * Recomputes the changed groups. For each one it calls the wrapper's ModifyPowerSavingSetting,
     * then adds a method request with the new value to one batch. After the batch is sent, each
     * failed response is turned into an ID line and a reason. All failures are shown in one error
     * dialog; if there are none, a single success message is shown.
     */
    private void _handleRaidGroupsAllowPowerSavings()
    {
        // Ok button is clicked(for RAID Group)
        if (_isRGAllowPowerSavingsChanged())     
        {        
            StringBuilder strError = new StringBuilder("");
            BatchMethodRequest batchRequest = new BatchMethodRequest();
            
            Iterator<JEV_RAIDGroup> keySetIter = _modifiedAllowPSMap.keySet().iterator();
            int i = 0;
            // The array is sized to the number of changed groups. i advances only for non-null
            // keys, so slots line up with the groups that were processed.
            _raidGroups = new INaviObject[_modifiedAllowPSMap.size()];
            //Using BatchMethodRequest to call the same method for multiple objects.
            while(keySetIter.hasNext())
            {
                JEV_RAIDGroup obj = keySetIter.next();
                if(obj != null)
                {
                    Boolean actualEnableValue = _modifiedAllowPSMap.get(obj);
                    try
                    {
                        obj.ModifyPowerSavingSetting(actualEnableValue);
                        try
                        {
                            _raidGroups[i] =
                                obj.getNaviObject();
                        }
                        catch(Exception ex)
                        {
                            _logger.exception(ex, "getNaviObject() in StorageSystemPowerSavingsDialog",
                                    "onOkTask()");
                        }          
                        try
                        {
                    	        // If getNaviObject failed, this slot is null and the cast or call
                    	        // throws. The exception is logged and that group is left out of
                    	        // the batch.
                    	        CIMObject aCimObject = (CIMObject)_raidGroups[i];
                            // Each request carries one boolean parameter named enableOnDisableOff,
                            // holding the group's new allow value.
                            Param p = new Param("enableOnDisableOff", actualEnableValue.booleanValue());
                            INaviActualParameter []parameters = {p};
                            batchRequest.addRequest((new MethodRequest(aCimObject.getInstanceName(),
                                    "ModifyPowerSavingSetting", parameters)));
                        }
                        catch(Exception ex)
                        {
                            _logger.exception(ex, "MethodRequest() in StorageSystemPowerSavingsDialog",
                                    "onOkTask()");    
                        }
                    }
                    catch(Exception ex)
                    {
                        _logger.exception(ex, "ModifyPowerSavingSetting() in StorageSystemPowerSavingsDialog",
                                "onOkTask()");
                    }
                    i += 1;
                }
            }        
            batchRequest.send();           
            INaviValue[][] wvals = batchRequest.getResponseValues();
            INaviValue[] result = null;
            ErrorWrapper err = null;
            INaviInstanceName navInstName = null;
            // Response row iCount is paired with request iCount, so the code depends on the batch
            // keeping request order.
            for (int iCount = 0; iCount < wvals.length; iCount++)
            {
                result = wvals[iCount];
                // The first value of each response row is read as the status for that request.
                err = new ErrorWrapper(result[0]);
                //instance name of the request
                navInstName = batchRequest.getRequests()[iCount].getInstanceName();
                if(!err.getSuccess())
                {
                    //look up the failed RAID group
                    INaviObject raidGroup = ObjectPool.getInstance().getObject(navInstName);
                    String groupIdMsg = _rscMgr.getString("PS_STR_RG_NAME_ID");
                    MessageFormat raidGroupIDMessage = new MessageFormat(groupIdMsg);
                    String prop = raidGroup.getPropertyValueByName("RAIDGroupID");
                    String strOutSuccessPool = raidGroupIDMessage.format(new Object[]{prop});
                    // Each failure adds the formatted ID, the reason and a blank line, so several
                    // failures stack up in one dialog.
                    strError.append(strOutSuccessPool);
                    strError.append(LINE_SEPARATOR);
                    strError.append(err.Why());
                    strError.append(LINE_SEPARATOR);
                    strError.append(LINE_SEPARATOR);
                }
            }
            String strTitle = _rscMgr.getString("PS_STR_MODIFY_RG_POWER_SAVINGS");
            if (strError.length() > 0)
            {
              JNfxMessageBox.showErrorMessage(strError.toString(), strTitle);
            } 
            else 
            {
              JNfxMessageBox.showMessage(_rscMgr.getString("PS_STR_SUCCESS"), strTitle);
            }          
        }       
    }    

    /**
     * Turning logging on is sent directly. Turning it off is refused with an error dialog, and
     * nothing is sent, while AnalyzerCommonUtilities reports the subsystem's data logger as
     * running.
     */
    private void _handleStatisticsLogging()
    {
        // handle EnableDisablePowerSavingStatsLogging
        if (_isStatisticsChanged())      
        {        
            if (_isStatisticsEnabled)
            {
                enableDisableStatistics();
            }        
            else
            {
                boolean isClientRunning = AnalyzerCommonUtilities.isDataLoggerRunning(_subsystemObject);
                if (isClientRunning)
                {
                    String msg = _rscMgr.getString("PS_DISABLE_STASTICS_CLIENT_ERROR");
                    JNfxMessageBox.showErrorMessage(msg,
                            _rscMgr.getString("PS_STR_DISABLE_STATISTICS_LOGGING"));   
                } 
                else
                {
                    enableDisableStatistics();
                }
            }  
        }      
    }   

    /**
     * Inserts the group ID as a string into placeholder {0}; for example, ID 7 fills the pattern
     * with "7".
     */
    private String _getRaidGroupFormattedMessage(String strMessage, long raidGroupIDValue)
    {
        MessageFormat msgFormat = null;
        msgFormat = new MessageFormat(strMessage);
        String strRaidGroupID = Long.toString(raidGroupIDValue);
        String msg = msgFormat.format(new Object[]{strRaidGroupID});
        return msg;
    }	
    
    /**
     * Keeps the caption and the value enabled or disabled together.
     */
    private void setStartTimeLabelEnable(boolean isEnable)
    {
        _startTimeLabel.setEnabled(isEnable);
        _logStartTimeValue.setEnabled(isEnable);
    }

    /**
     * Collects one line for each pending change: the system flag, each changed group and the
     * logging flag. It asks for confirmation only when there is at least one line. With no changes
     * it shows a notice and returns false, which stops the OK flow. The result is also stored in
     * _isConfirmed for onOkTask.
     */
    public boolean onOkPreTask() 
    {
        _isConfirmed = false;
        String strTitle = _rscMgr.getString("PS_STR_STORAGE_SYSTEM_POWER_SAVINGS");
        StringBuilder confirmMsg = new StringBuilder();      	
        if (_isSystemPowerSavingsChanged()) 
        {   
            if (_isPowerSavingEnabled)
            {
                confirmMsg.append(_rscMgr.getString("PS_STR_MESSAGE_ENABLE_STORAGE_SYSTEM_PS"));
                confirmMsg.append(LINE_SEPARATOR);
            }
            else 
            {
                confirmMsg.append(_rscMgr.getString("PS_STR_MESSAGE_DISABLE_STORAGE_SYSTEM_PS"));
                confirmMsg.append(LINE_SEPARATOR);
            }    
        }

        // This call rebuilds _modifiedAllowPSMap, which the loop below reads.
        if (_isRGAllowPowerSavingsChanged()) 
        {  
	        JEV_RAIDGroup wRaidGroup;
	        Boolean allowPowerSaving;
	        for (Iterator<JEV_RAIDGroup> i = _modifiedAllowPSMap.keySet().iterator(); i.hasNext();)
	        {     
	            wRaidGroup =  i.next();
	            try
	            {
	                long raidGroupIDValue = wRaidGroup.RAIDGroupID();
	                allowPowerSaving = 
	                    _modifiedAllowPSMap.get(wRaidGroup);
	                // A group switched on gets one of two messages, depending on the pending
	                // system flag rather than the server's. Any group switched off gets the
	                // disable message.
	                if(allowPowerSaving.booleanValue())
	                {
	                    // Uses the pending checkbox state, so the text describes the result after
	                    // this OK.
	                    if (_isPowerSavingEnabled)
	                    {
	                    	String strEnable = _rscMgr.getString("PS_STR_MESSAGE_PS_TAKE_EFFECT");
	                        confirmMsg.append(_getRaidGroupFormattedMessage(strEnable, raidGroupIDValue));
	                        confirmMsg.append(LINE_SEPARATOR);
	                    }
	                    else
	                    {
	                    	String strDisable = _rscMgr.getString(
	                            "PS_STR_MESSAGE_SELECT_SYSTEM_PS");
	                        confirmMsg.append(_getRaidGroupFormattedMessage(strDisable, raidGroupIDValue));
	                        confirmMsg.append(LINE_SEPARATOR);
	                    }
	                }
	                else
	                {
	                	String strDisablePS = _rscMgr.getString(
	                        "PS_STR_MESSAGE_RG_DIABLE_PS");
	                    confirmMsg.append(_getRaidGroupFormattedMessage(strDisablePS, raidGroupIDValue));
	                    confirmMsg.append(LINE_SEPARATOR);
	                }
	            }
	            catch(Exception ex)
	            {
	                _logger.exception(ex, "StorageSystemPowerSavingsDialog",
	                        "onOkPreTask()");
	            }
	        }
        }

        if (_isStatisticsChanged())
        {	
            if (_isStatisticsEnabled)
            {
                confirmMsg.append(_rscMgr.getString("PS_STR_MESSAGE_ENABLE_STATISTICS_LOGGING"));
                confirmMsg.append(LINE_SEPARATOR);
            }
            else
            {
                confirmMsg.append(_rscMgr.getString("PS_STR_MESSAGE_DISABLE_STATISTICS_LOGGING"));
                confirmMsg.append(LINE_SEPARATOR);
            }
        }

        if (confirmMsg.length() != 0) 
        {
            _isConfirmed = _displayConfirmation(confirmMsg.toString(), strTitle);
        }
        else   
        {
            // With nothing changed, onOkTask sees false and sends no requests.
            _isConfirmed = false;
            JNfxMessageBox.showMessage(_rscMgr.getString("PS_STR_MESSAGE_NO_CHANGE"), strTitle);
        }
        return _isConfirmed;         
    }

    /**
     * Resets _isSuccess and, if the user confirmed, runs the three apply steps on a worker in a
     * fixed order: system flag, RAID groups, statistics. The worker's done step clears both allow
     * maps and polls the subsystem.
     */
    public void onOkTask() 
    {
        _isSuccess = true;  
        if (_isConfirmed)       
        {
            FxCoreSwingWorker worker = new FxCoreSwingWorker() 
            {
                public Object doInBackground()
                {
                    // The wait cursor is switched on inside the background work and switched off
                    // in done.
                    setWaitCursor(true); 

                    _handleStorageSystemPowerSavings();

                    _handleRaidGroupsAllowPowerSavings(); 
                                              
                    _handleStatisticsLogging();

                    return null;
                }

                public void done()
                {
                    // After this clear, _orgAllowPSMap is filled again only when rows are re-added
                    // by _populateTableWithRAIDGroups.
                    _modifiedAllowPSMap.clear();
                    _orgAllowPSMap.clear();
                    setWaitCursor(false);
                    try
                    {
                        // Polling the subsystem updates its objects after the changes; a failure
                        // here is only logged.
                        SubsystemInfo.pollSubsystem(_subsystemObject);
                    }
                    catch(Exception e)
                    {
                        _logger.exception(e, "StorageSystemPowerSavingsDialog", "onOkTask()");
                    }
                }
            };
            worker.execute();
        }
    }

    public boolean onOkTaskFinished() 
    {
        // Returns true regardless of _isSuccess and without waiting for the worker started by
        // onOkTask.
        boolean result = true;
        return result;
    } 

    public void onHelp() 
    {
        // Shows the help registered in onInit; if there is no help manager, it only logs the
        // failure.
        JNfxHelp helpManager = JNfxHelp.getInstance();
        if (null != helpManager) 
        {
            helpManager.showHelpForComponent(this);
        } 
        else 
        {
            _logger.error("No help Manager", "StorageSystemPowerSavingsDialog", "onHelp()");
        }
    }   

    /**
     * Needs _wrapPSFeature and _wRGFeature from an earlier onRequestData. The worker refreshes
     * both features' properties in the background. done then reads the data again, rebuilds the
     * table and resets the controls, which drops unapplied checkbox changes because the current
     * flags are reset to the originals.
     */
    private void _refreshActionPerformed() 
    {
        FxCoreSwingWorker worker = new FxCoreSwingWorker() 
        {
            public Object doInBackground()
            {
                setWaitCursor(true);  
                String[] psFieldNames =         // fields to refresh
                { 
                    "IsGlobalPowerSavingEnabled", 
                    "SysDefaultIdleTime",
                    "IsPowerSavingStatsLoggingEnabled", 
                    "PowersavingsStartDate", 
                    "PowersavingsStartTime"
                };
                // refresh data:
                _wrapPSFeature.refreshProperties(psFieldNames);

                String[] fieldNames = 
                {
                    "RGUserDefinedPowerSaving", 
                    "RAIDGroupID", 
                    "IsRGPowerSavingEligible", 
                    "IsPrivate",
                    "ModifyPowerSavingSetting"
                };
                // Refreshes five of the seven fields that _populateTableWithRAIDGroups requests.
                _wRGFeature.refreshProperties(fieldNames);               
                return null;
            }

            public void done()
            {
                // _getDataForControls refreshes the power-saving properties once more before
                // reading them.
                _getDataForControls();    
                _resetRGTable();
                _populateTableWithRAIDGroups();
                _updateControls();  
                setWaitCursor(false);
            }
        };
        worker.execute();                    
    }

    /**
     * Rebuilds the link text of one row as "RAID Group " followed by the ID, in blue or white. The
     * text is underlined HTML in both cases. An index with no row throws inside the try, and the
     * exception is logged.
     */
    private void _changeButtonLinkColor(int index, int color)
    {
        try
        {
            JEV_RAIDGroup wRaidGroup =  (JEV_RAIDGroup)_RGTableModel.getItemData(index);
            JButton button = (JButton)_RGTableModel.getValueAt(index, 1);
            long raidGroupID = wRaidGroup.RAIDGroupID();
            // Produces the plain decimal ID, for example 12 becomes "12".
            String groupIdMsg = Long.toString(Long.valueOf(raidGroupID).longValue());
            String messageRG = "RAID Group ";
            String strOutSuccessPool = messageRG + groupIdMsg;
            if (color == LINK_COLOR_BLUE)
            {
                strOutSuccessPool = "<html><u><font color=blue>" + strOutSuccessPool + "</font></u></html>";
                button.setText(strOutSuccessPool);
            }
            else
            {
                strOutSuccessPool = "<html><u><font color=white>" + strOutSuccessPool + "</font></u></html>";
                button.setText(strOutSuccessPool);
            }
        }        
        catch(Exception e)
        {
            _logger.exception(e, "_setHighLightedButton" + " in StorageSystemPowerSavingsDialog",
                    "RAIDGroupID()");
        }
    }

    /**
     * Makes a text area behave like a wrapping label: read-only, transparent, not focusable, and
     * using the dialog's font. Returns null for null input.
     */
    private JTextArea makeLabelStyle(JTextArea label)
    {
        if (label == null) 
        {
            return null;
        }
        label.setEditable(false);
        // A null cursor makes the area use its parent's cursor.
        label.setCursor(null);
        label.setOpaque(false);
        label.setFocusable(false);
        label.setLineWrap(true);
        label.setWrapStyleWord(true);
        label.setFont(getFont());

        return label;
    }

    /**
     * Sends the current logging flag to the server. A failed result shows the server's reason,
     * with a title that matches the direction, and updates _isSuccess. An exception is only
     * logged.
     */
    private void enableDisableStatistics()
    {
        try
        {       
            JEV_ERROR result = 
                _wrapPSFeature.EnableDisablePowerSavingStatsLogging(_isStatisticsEnabled);         
            _isSuccess = result.Success(); 
            if(_isSuccess == false) 
            {
                if(_isStatisticsEnabled)
                {       		
                    JNfxMessageBox.showErrorMessage(result.Why(), 
                            _rscMgr.getString("PS_STR_ENABLE_STATISTICS_LOGGING"));   
                }
                else
                {
                    JNfxMessageBox.showErrorMessage(result.Why(), 
                            _rscMgr.getString("PS_STR_DISABLE_STATISTICS_LOGGING"));   
                }
            }  
        }
        catch (Exception e)
        {
            _logger.exception(e,"StorageSystemPowerSavingsDialog", 
                    "enableDisableStatistics()");
        }   
    }
       
    private class ButtonListener implements ActionListener
    {  
        /**
         * Acts only on the Refresh button.
         */
        public void actionPerformed(ActionEvent e) 
        {    
            Object src = e.getSource();
            if(src == _refreshButton)    
            {
                _refreshActionPerformed();
            }
        }   
    }  	

    /**
     * Centres the eligibility text. Cells whose text equals PS_STR_NO get a tooltip saying power
     * saving is not supported; other cells get the tooltip cleared, because one renderer component
     * is reused for every cell.
     */
    private class PowerSavingEligibleRenderer extends DefaultTableCellRenderer
    {
        public Component getTableCellRendererComponent (JTable table,
                                        Object value,
                                        boolean isSelected,
                                        boolean isFocused,
                                        int row,
                                        int column)
        {
            JLabel component = (JLabel)super.getTableCellRendererComponent(table, value,
                          isSelected, isFocused, row, column);

            component.setHorizontalAlignment(SwingConstants.CENTER);
            String tip = "";
            if (component.getText().equalsIgnoreCase(_rscMgr.getString("PS_STR_NO")))
            {
                tip = _rscMgr.getString("PS_STR_MESSAGE_NOT_SUPPORT_PS");
                component.setToolTipText(tip);
            }
            else
            {
                component.setToolTipText(null);
            }
            return component;
        }
    }	

  // ButtonMouseListener.
    private class ButtonMouseListener extends MouseAdapter 
    {  
        public void mouseEntered(MouseEvent e) 
        {
        }

        public void mouseExited(MouseEvent e) 
        {
        }

        /**
         * Computes the row from the click height: for y 47 with a row height of 16, integer
         * division gives row 2. That index is used directly as the model row for getItemData. Any
         * exception, such as a row that does not exist, is logged.
         */
        public void mouseClicked(MouseEvent e) 
        {
            try
            {                       
                int selectedRow = 0;
                int y = e.getY();
                int yHeight  = y / _RGTable.getRowHeight();
                selectedRow = yHeight;

                // get the associated RAIDGroup from the table of this mouseEvent
                JEV_RAIDGroup wPoolItem =  (JEV_RAIDGroup)_RGTableModel.getItemData(selectedRow);
                
                RaidGroupPowerSavingsDialog dlg = new RaidGroupPowerSavingsDialog();
                
                INaviObject naviObject = wPoolItem.getNaviObject();
                INaviObject[] objects = {naviObject};      
                // Opens a modeless RAID group dialog for the clicked group, passing its object and
                // a one-element array holding the same object.
                dlg.showModelessWindow(objects[0], objects, false);
            }
            catch(Exception ex)
            {
                _logger.exception(ex,"StorageSystemPowerSavingsDialog",
                        "ButtonMouseListener()");
            }        
        }
    }     	

    /**
     * Editor for the allow column. One checkbox instance is reused for every row. It is enabled
     * unless the group is both off and marked "No" for eligibility, so such a group can stay off
     * but cannot be switched on here.
     */
    private class CheckBoxCellEditor extends AbstractCellEditor
                                        implements TableCellEditor
    {
        protected JCheckBox checkBox;

        public CheckBoxCellEditor() 
        {  
            checkBox = new JCheckBox();  
            checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        }  

        public Component getTableCellEditorComponent(JTable table,
                                                    Object value,
                                                    boolean isSelected,
                                                    int row,
                                                    int column) 
        {
            checkBox.setSelected(((Boolean)value).booleanValue());      	
            // The shared checkbox is re-enabled on each call so that a state left over from an
            // earlier row does not carry over.
            checkBox.setEnabled(true);
            Component component = table.getDefaultRenderer(Boolean.class).
                getTableCellRendererComponent(table, value, true, true, row, column);

            if(component != null)
            {
                // Matches the background of the default Boolean renderer drawn as selected and
                // focused.
                checkBox.setBackground(component.getBackground());          
                Object elligibleObj = table.getValueAt(row, 2);  

                RAIDGroupsTableModel tableModel = (RAIDGroupsTableModel)table.getModel();
                JEV_RAIDGroup wraidgroup = null; 
                wraidgroup = (JEV_RAIDGroup)tableModel.getItemData(row); 

                // Recomputed on every edit from the current model rows and stored in the outer
                // _disableRGs field.
                _disableRGs = tableModel.getDisableMap(); 
                if(((Boolean)value).booleanValue())
                {
                    checkBox.setEnabled(true);   
                    checkBox.setToolTipText(null);
                }
                else if((elligibleObj.toString()).equalsIgnoreCase(_rscMgr.getString("PS_STR_NO")))
                {
                    // getDisableMap holds exactly the rows that are off and marked "No", so this
                    // row's entry is present and false, and the checkbox is disabled with an
                    // explanatory tooltip.
                    if (wraidgroup != null)
                    {
                        Boolean allowPS = _disableRGs.get(wraidgroup);
                        if(allowPS != null)
                        {                        
                            if (!allowPS.booleanValue())
                            {
                                checkBox.setEnabled(false);   
                                String disableMsg = _rscMgr.getString("PS_STR_MESSAGE_NOT_ALLOW_PS");
                                checkBox.setToolTipText(disableMsg);
                            }
                            else
                            {
                                checkBox.setEnabled(true);   
                                checkBox.setToolTipText(null);
                            }
                        }
                    }
                }
                else 
                {
                    // handle "unavailable" and "yes"
                    checkBox.setEnabled(true);
                    checkBox.setToolTipText(null);
                }
            }                        
            return checkBox;
        }   
 
        public Object getCellEditorValue()
        {
            // Written back into column 0 when editing stops; _isRGAllowPowerSavingsChanged forces
            // that stop before it reads the column.
            return new Boolean(checkBox.isSelected());
        }           
    }      

    /**
     * Keeps link colours in step with the selection. The first and last rows of the changed range
     * are drawn blue, then the selected row is drawn white. White is applied last so it wins when
     * the selected row is inside that range. Example: moving from row 0 to row 3 gives first 0 and
     * last 3, so rows 0 and 3 turn blue and then row 3 turns white.
     */
    private class SelectionListener implements ListSelectionListener 
    {
        JTable table;
        SelectionListener(JTable table) 
        {
            this.table = table;
        }
        public void valueChanged(ListSelectionEvent e) 
        {
            // Events from the column selection model and tables without row selection are ignored.
            if (e.getSource() == table.getSelectionModel()
                    && table.getRowSelectionAllowed()) 
            {
                int row = table.getSelectedRow();
               
                int firstIndex = e.getFirstIndex();
                int lastIndex = e.getLastIndex();
               
               // set the color of the affected links to blue
               _changeButtonLinkColor(firstIndex, LINK_COLOR_BLUE);
               _changeButtonLinkColor(lastIndex, LINK_COLOR_BLUE);
               _changeButtonLinkColor(row, LINK_COLOR_WHITE);
            }
        }       
    }

    private class CheckBoxListener implements ItemListener 
    {   
        /**
         * Turns each checkbox change into the matching current flag. For the power box it also
         * swaps the note. For the log box it decides what the start-time line shows: cleared gives
         * the unavailable text, greyed out; rechecked back to the server state gives
         * _logStartTime; checked against the server state gives the unavailable text, enabled.
         */
        public void itemStateChanged(ItemEvent e) 
        { 
            Object source = e.getSource(); 
            if(source == _powerBox)
            {    
                 if (e.getStateChange() == ItemEvent.DESELECTED) 
                 { 
                     _noteLabel.setText(_noteOn);  
                     _isPowerSavingEnabled = false;                                       
                 }
                 else
                 {
                     _noteLabel.setText(_noteOff); 
                     _isPowerSavingEnabled = true;                
                 }
             }
             else if(source == _logBox)
             {              
                 if(e.getStateChange() == ItemEvent.DESELECTED)
                 {                
                     _isStatisticsEnabled = false; 
                     _logStartTimeValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
                     setStartTimeLabelEnable(false);
                 }     
                 else
                 {
                     _isStatisticsEnabled = true; 
                     try
                     {
                         if(_isStatisticsEnabled == _isOrgStatisticsEnabled)
                         {
                             setStartTimeLabelEnable(true);
                             // Shows the full formatted _logStartTime, not the server-date form
                             // that _displayStartTime builds.
                             _logStartTimeValue.setText(_logStartTime);
                         }
                         else
                         {
                             setStartTimeLabelEnable(true);
                             _logStartTimeValue.setText(_rscMgr.getString("PS_STR_UNAVAILABLE"));
                         }                                          
                     }
                     catch(Exception ex)
                     {
                         _logger.exception(ex, "StorageSystemPowerSavingsDialog",
                             "CheckBoxListener.itemStateChanged()");
                     }
                 }                           
              }                                             
        }            
    }
 
    /**
     * Only column 0, the allow checkbox, is editable; the button and eligibility columns are
     * read-only.
     */
    private class RAIDGroupsTableModel extends JNfxTableModel
    {  
        public boolean isCellEditable(int row, int column) 
        { 
            if(column == 0)
            {
                return true;
            }
            else
            {
                return false;   
            }
        } 
        
        /**
         * Returns the rows whose allow flag is false and whose eligibility text equals PS_STR_NO,
         * ignoring case. Every value stored is false. Example: a group that is off and marked No
         * is included, and the same group switched on is not.
         */
        public HashMap getDisableMap()
        {
            HashMap<JEV_RAIDGroup, Boolean> map = new HashMap<JEV_RAIDGroup, Boolean>();
            for (int i = 0; i < getRowCount(); i++)
            {
                Boolean allowPS = (Boolean)getValueAt(i, 0);
                JEV_RAIDGroup ralidGroup = (JEV_RAIDGroup)getItemData(i);
                // Column 2 holds the strings set by _addRGToTable, so the String cast holds for
                // rows added there.
                String powerSaving = (String)getValueAt(i, 2);
                if (allowPS.booleanValue() == false && powerSaving.equalsIgnoreCase(_rscMgr.getString("PS_STR_NO")))
                {
                    map.put(ralidGroup, allowPS); 
                }
            }
            return map;           
        }    
    }    
}
