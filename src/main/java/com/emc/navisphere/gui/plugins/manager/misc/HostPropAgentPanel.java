package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The agent tab of the host properties dialog. Its lifecycle runs as follows: populateControls(),
 * and setRemoteAgentConfigCopy() or setAgentState() in either order, fill the controls; edits mark
 * the dialog modified; then save() is followed by displayErrorSuccessMessage().
 */
public class HostPropAgentPanel extends JPanel
{
    /**********************************************
     *               Instance Variables           *
     **********************************************/

    private INaviObject _objectHostServer               = null; 

    private HostPropertiesDialog _hostPropertiesDialog  = null; 
    private HostPropRAConfigInfo _hpRAConfigInfo        = null;	
    /**
     * Baseline for every has*Changed() check and for save(). It is replaced after a successful
     * save or reload.
     */
    private INaviObject _objAgentConfigOriginal         = null;	  // Represents the state of the agent config prior to changes

    /**
     * Device edits from the advanced dialog. They are null until that dialog returns 1, and are
     * reset after a save or reload.
     */
    private Vector<String> _vDeletedDevices                  = null;
    private Vector<String> _vAddedDevices                    = null;

    private Vector<String> _vDeletedNames                    = null;       // Used in the getAddedUsers() function

    private boolean _bScanned                           = false;
    private boolean _bMegapollChange                    = false;
    private boolean _bExplicitdevicenameChange          = false;
    private boolean _bOrigAutoConfig                    = false;

    private boolean _bDeviceListChange                  = false;	// Used to determine if the device list has changed

    /**
     * This is null until _populateUsersList() has run; the user-list methods rely on it.
     */
    private JNfxTableModel _usersTableModel             = null;
    private JNfxTable _usersTable                       = new JNfxTable();

    /**
     * Baseline checkbox states, indexed by NE_HP_MEGA_POLL and NE_HP_USE_EXPLICIT_NAME.
     */
    private boolean [] _uiArrayOptions = new boolean[NE_HP_MAX_NUMBER_OF_OPTIONS];

    private JNfxResourceManager _rscMgr                 = null;
    private JNfxResourceManager _frameworkRscMgr        = null;

    private boolean _bPanelActive       = false;
    private boolean _bPanelInitialized  = false;

    private boolean _bSaveInProgress    = false;

    private String _agentRev    = "";

    /**
     * Snapshot of the original privileged users, in list order, filled by retrieveData().
     */
    Vector<String> _vUsers = new Vector<String>();
    // Used in the retrieveData() function 
	
    // Set until the agent configuration has been supplied; until then
    // populateControls() only marks the panel as initialized.
    private boolean _pending = true;
    private boolean _bUsersListInitiated = false;

    /**
     * Holds the last result of save() or reload; displayErrorSuccessMessage() reports from it.
     */
    private INaviValue _valReturn = null;
    boolean _resultofSave = false;

    // panel components

    private BorderLayout _agentTabPanelBorderLayout = new BorderLayout();

    private JPanel _topPanel = new JPanel();
    private JPanel _middlePanel = new JPanel();
    private JPanel _bottomPanel = new JPanel();

    private JPanel _deviceConfigPanel = new JPanel();

    private BorderLayout _middlePanelBorderLayout = new BorderLayout();

    private JPanel _usersPanel = new JPanel();
    private JPanel _updatePanel = new JPanel();

    private TitledBorder _privilegedUsersTitledBorder;

    private JPanel _leftPanel = new JPanel();
    private JPanel _rightPanel = new JPanel();
    private JLabel _agentRevisionLabelD = new JLabel();
    private JLabel _agentRevisionLabel = new JLabel();
    private JLabel _hostLabelD = new JLabel();
    private JTextField _hostDescriptionTextField = new JTextField();
    private JLabel _contactLabelD = new JLabel();
    private JTextField _contactTextField = new JTextField();
    private JTextField _usersTextField = new JTextField();

    private Border _agentTabPanelBorder;

    private BorderLayout _bottomPanelBorderLayout = new BorderLayout();
    private JPanel _bottomCheckboxPanel = new JPanel();
    private JPanel _bottomButtonPanel = new JPanel();
    private BorderLayout _bottomCheckboxPanelBorderLayout = new BorderLayout();
    private JCheckBox _megapollCheckbox = new JCheckBox();
    private JCheckBox _explicitDeviceNamesCheckbox = new JCheckBox();
    private JButton _scanBusButton = new JButton();
    private JButton _reloadButton = new JButton();
    private JPanel _agentButtonBox = new JPanel();
    private BorderLayout _bottomButtonPanelBorderLayout = new BorderLayout();
    private JPanel _updateLeftPanel = new JPanel();

    private JPanel _updateRightPanel = new JPanel();
    private BorderLayout _deviceConfigPanelBorderLayout = new BorderLayout();
    private JCheckBox _autodetectCheckbox = new JCheckBox();
    private JButton _advancedButton = new JButton();
    private Border _deviceConfigPanelBorder;

    private JLabel _baudRateLabelD = new JLabel();
    private JComboBox _baudRateComboBox = new JComboBox();
    private JLabel _logLabelD = new JLabel();
    private JComboBox _logSizeComboBox = new JComboBox();
    private Border _updatePanelBorder;

    private BorderLayout _usersPanelBorderLayout = new BorderLayout();
    private Border _usersPanelBorder;
    private JScrollPane _usersJScrollPane = new JScrollPane();

    private JLabel _agentNotSupportedLabel = new JLabel();
	
    private String _helpTopic    = null;
    private IFxCoreLogger _logger = null;

    BorderLayout topPanelBorderLayout = new BorderLayout();
    GridLayout leftPanelGridLayout = new GridLayout();
    GridLayout rightPanelGridLayout = new GridLayout();
    BorderLayout updatePanelBorderLayout = new BorderLayout();
    GridLayout updateLeftPanelGridLayout = new GridLayout();
    GridLayout updateRightPanelGridLayout = new GridLayout();
    JPanel logSizePanel = new JPanel();
    JPanel baudRatePanel = new JPanel();
    BorderLayout logSizePanelBorderLayout = new BorderLayout();
    BorderLayout baudRatePanelBorderLayout = new BorderLayout();
    BorderLayout agentButtonBoxBorderLayout = new BorderLayout();
    
    /**********************************************
     *               Static Variables             *
     **********************************************/

    // Largest log size accepted by validateLogSize()
    static final int MAX_LOG_SIZE = 16799;

    // Number of extra empty rows offered in the privileged users table
    private static final int MAX_NUM_PRIVILEGED_USERS = 25;

    // String literal values to retrieve the property values from the agent
    static final String STR_CHECKBOX_STATE_ENABLE = "Enable";
    static final String STR_CHECKBOX_STATE_DISABLE = "Disable";
    /**
     * Option names compared ignoring case in _initOptionsControls().
     */
    static final String STR_NO_MEGAPOLL = "nomegapoll";
    static final String STR_USE_EXPLICIT_DEVICE_NAMES = "useexplicitdevicenames";

    // Maximum number of options in an option list box. Currently just mega poll and 
    // use explicit names.
    private static final int NE_HP_MAX_NUMBER_OF_OPTIONS    = 2;
    /**
     * Indexes into _uiArrayOptions; each must stay below NE_HP_MAX_NUMBER_OF_OPTIONS.
     */
    private static final int NE_HP_MEGA_POLL               = 0;
    private static final int NE_HP_USE_EXPLICIT_NAME       = 1;

    private static final boolean NE_HP_OPTION_DISABLE      = false;
    private static final boolean NE_HP_OPTION_ENABLE       = true;
	
    /**********************************************
     *               Constructors                 *
     **********************************************/

    // Default constructor
    // Private so the default constructor is not accessible
    private HostPropAgentPanel()
    {
        _getLogger();
		
        // Attempt to initialize the object, catching the exception if we can't.
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            _logger.exception(ex, "HostPropAgentPanel", "HostPropAgentPanel()");
        }
    }

    // Custom constructor
    public HostPropAgentPanel(INaviObject objectEngine, HostPropertiesDialog hpDlg)
    {
        _getLogger();
		
        _hostPropertiesDialog = hpDlg;
		
        // Attempt to initialize the object, catching the exception if we can't.
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            _logger.exception(ex, "HostPropAgentPanel", "HostPropAgentPanel()");
        }

        _objectHostServer = objectEngine;
        _hpRAConfigInfo = new HostPropRAConfigInfo();
    }

    /**
     * Both constructors call this first because the exception handler around jbInit() logs through
     * _logger.
     */
    private IFxCoreLogger _getLogger()
    {
        if (_logger == null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }
    
    /**********************************************
     *            Public Methods                  *
     **********************************************/

    // setRemoteAgentConfigCopy
    //
    // <HostPropRAConfigInfo> info
    public void setRemoteAgentConfigCopy(HostPropRAConfigInfo info, INaviObject remoteAgentCopy)
    {
        _hpRAConfigInfo = info;

        _objAgentConfigOriginal = remoteAgentCopy;
        _pending = false;

        // Before the first populateControls() call only the references are stored, and
        // populateControls() picks them up later. Afterwards the users snapshot is reread and
        // every control is refilled at once.
        if (_bPanelInitialized == true)
        {
            retrieveData();
            populateControls();
        }
    }

    public void setAgentState()
    {
        // This releases the pending state without replacing the configuration, then fills the
        // controls if the panel has already been shown.
        _pending = false;

        if (_bPanelInitialized == true)
        {
            populateControls();
        }
    }
	
    // Returns a list of of the users that have been added to _objAgentConfigOriginal
    // that are added in the UI table
    public Vector<String> getAddedUsers()
    {
        // Compares the table against the original list row by row. For example, originals [a, b,
        // c] and table rows [a, x, "", d] record b and c as deleted and return x and d as added.
        // Original rows are compared untrimmed, and added names are trimmed, with blanks dropped.
        Vector users = new Vector();
		
        // Replaced on every call, so getDeletedUsers() reflects only the most recent call.
        _vDeletedNames = new Vector();
        INaviValue [] asVal = null;
        String userName = null;
        String tableUser = null;
		
        int numOrigUsers = HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "NumberOfPrivilegedUsers");

        try
        {
            asVal = _objAgentConfigOriginal.getPropertyByName("PrivilegedUsersList").getValue().getAsArray();

            for (int i = 0; i < numOrigUsers; i++)
            {
                userName = asVal[i].getAsString();
                Object userNameWithSpaces = null;
                
                try {userNameWithSpaces = _usersTableModel.getValueAt(i, 0);}
                catch (Exception e)
                {
                    _logger.exception(e, "HostPropAgentPanel", "getAddedUsers()");
                    userNameWithSpaces = "";
                }
                tableUser =  userNameWithSpaces.toString();

                if (userName.equals(tableUser) == false)
                {
                    _vDeletedNames.addElement(userName);
					
                    tableUser = tableUser.trim();
                    if (tableUser.equals("") == false)
                        users.addElement(tableUser);
                }
            }
        }
        catch (Exception e)
        {
            _logger.exception(e, "HostPropAgentPanel", "getAddedUsers()");
        }
		
        int numCurrentUsers = _usersTableModel.getRowCount();
		
        // Now add in the new users that have been added to the list
        for (int i = numOrigUsers; i < numCurrentUsers; i++)
        {
            Object newUser = null; 
            
            try {newUser = _usersTableModel.getValueAt(i, 0);}
            catch (Exception e)
            {
                _logger.exception(e, "HostPropAgentPanel", "getAddedUsers()");
                newUser = "";
            }
            
            tableUser = newUser.toString();
            tableUser = tableUser.trim();
            if (tableUser.equals("") == false)
                users.addElement(tableUser);
        }

        // Return the added users to the caller.
        return users;
    }

    // Returns the change state of the auto-detect checkbox
    public boolean getAutoDetectState()
    {
        return _autodetectCheckbox.isSelected();
    }

    // Returns the current selected option of the baud rate
    public String getBaudRate()
    {
        String strBaudRate = null;

        Object obj = _baudRateComboBox.getSelectedItem();
        if (obj != null)
            strBaudRate = obj.toString();

        return strBaudRate;
    }

    // Returns the user-entered contact info string
    public String getContactInfo()
    {
        return _contactTextField.getText().trim();
    }

    // Returns a list of deleted usernames
    // Must be called after getAddedUsers() is called
    public Vector<String> getDeletedUsers()
    {
        // This is null until getAddedUsers() has run.
        return _vDeletedNames;
    }

    // Returns the state of the explicit device names checkbox
    // The options are: Enable
    //                  Disable
    public String getExplicitNamesState()
    {
        //if the checkbox is selected, return enabled, else return disabled
        if (_explicitDeviceNamesCheckbox.isSelected())
            return STR_CHECKBOX_STATE_ENABLE;
        else
            return STR_CHECKBOX_STATE_DISABLE;
    }

    // Returns the user-entered host description
    public String getHostDescription()
    {
        return _hostDescriptionTextField.getText().trim();
    }

    // Returns the current selected option of the log size
    public String getLogSize()
    {
        String strLogSize = null;

        Object obj = _logSizeComboBox.getSelectedItem();
        if (obj != null)
            strLogSize = obj.toString();

        return strLogSize;
    }

    // Returns the state of the megapoll checkbox
    // The options are: Enable
    //                  Disable
    public String getMegaPollState()
    {
        //if the checkbox is selected, return enabled, else return disabled
        if (_megapollCheckbox.isSelected())
            return STR_CHECKBOX_STATE_ENABLE;
        else
            return STR_CHECKBOX_STATE_DISABLE;
    }

    // Method that determines if the auto-detect state has changed.
    // The auto-detect state is the state of the check box that enables 
    // auto-detection of the devices
    public boolean hasAutoDetectChanged()
    {
        boolean bChanged = false;

        boolean autodetectStateUI = true;

        autodetectStateUI = getAutoDetectState();

        // Check to see if the UI is reflecting a different auto-detect state
        if (autodetectStateUI != _bOrigAutoConfig)
            bChanged = true;

        return bChanged;
    }


    // Returns true if the baud rate setting has been modified, false otherwise
    public boolean hasBaudRateChanged()
    {
        boolean bChanged = false;
        int currentBaudRate = 0;
        int originalBaudRate = 0;

        // Only check to see if the baud rate combo box is enabled, otherwise it hasn't changed
        if (_baudRateComboBox.isEnabled())
        {
            // Get the value of the lookup property
            try
            {
                // A selection that is missing or does not parse counts as a change.
                String strCurrentBaudRate = _baudRateComboBox.getSelectedItem().toString();
                currentBaudRate = Integer.parseInt(strCurrentBaudRate);
            }
            catch (NumberFormatException nfe)
            {
                _logger.exception(nfe);
                bChanged = true;
                return bChanged;
            }
            catch (Exception ex)
            {
                _logger.exception(ex);
                bChanged = true;
                return bChanged;    
            }
            originalBaudRate = HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "BaudRate");
			
            // Compare the new in-memory lookup value to the original lookup value
            if (currentBaudRate != originalBaudRate)
                bChanged = true;
            else
                bChanged = false;
        }

        return bChanged;    
    }


    // Method to determine if the user has modified the contact info control.
    public boolean hasContactInfoChanged()
    {
        boolean bChanged = false;
        String contactInfo, origContactInfo;

        if (_contactTextField.isEnabled())
        {
            // Get the contact info from the control and the original object
            contactInfo = _contactTextField.getText().trim();
            origContactInfo = HostPropUtils.getStringPropertyValue(_objAgentConfigOriginal, "ContactInfo");
            // A null stored value is treated as "" so that an empty field counts as unchanged.
            if (origContactInfo == null) origContactInfo = "";

            // Compare the two contact information
            if (contactInfo.equals(origContactInfo) == false)
                bChanged = true;
            else
                bChanged = false;
        }
        return bChanged;
    }


    // Method to determine if the user has modified the devices list.
    public boolean hasDeviceListChanged()
    {
        // Once set, _bDeviceListChange stays true even if the vectors are later emptied. Only a
        // successful save or a reload clears it.
        if (!(_vAddedDevices == null) && !_vAddedDevices.isEmpty())
        {
            _bDeviceListChange = true;
            return true;
        }
        if (!(_vDeletedDevices == null) && !_vDeletedDevices.isEmpty())
        {
            _bDeviceListChange = true;
            return true;
        }
        // A bus scan counts as a device list change
        if (_bScanned == true) 
        {
            _bDeviceListChange = true;
            return true;
        }
        if (_bDeviceListChange == true)
            return true;
        else
            return false;
    }


    // Method to determine if the user has modified the host description control.
    public boolean hasHostDescriptionChanged()
    {
        boolean bChanged = false;
        String hostDesc, origHostDesc;

        if (_hostDescriptionTextField.isEnabled())
        {
            // Get the host description from the control and the original object
            hostDesc = _hostDescriptionTextField.getText().trim();
            origHostDesc = HostPropUtils.getStringPropertyValue(_objAgentConfigOriginal, "HostDescription");
            // A null stored value is treated as "" so that an empty field counts as unchanged.
            if (origHostDesc == null) origHostDesc = "";

            // Compare the two host descriptions
            if (hostDesc.equals(origHostDesc) == false)
                bChanged = true;
            else
                bChanged = false;
        }
        return bChanged;
    }


    // Method that determines if the log size has been modified by the user
    public boolean hasLogSizeChanged()
    {
        boolean bChanged = false;
        int currentLogSize = 0;
        int originalLogSize = 0;

        // Only check to see if the log size combo box is enabled, otherwise it hasn't changed
        if (_logSizeComboBox.isEnabled())
        {
            // Get the value of the lookup property
            try
            {
                // A selection that is missing or does not parse counts as a change.
                String strCurrentLogSize = _logSizeComboBox.getSelectedItem().toString();
				
                currentLogSize = Integer.parseInt(strCurrentLogSize);
            }
            catch (NumberFormatException nfe)
            {
                _logger.exception(nfe);
                bChanged = true;
                return bChanged;
            }
            catch (Exception ex)
            {
                _logger.exception(ex);
                bChanged = true;
                return bChanged;    
            }
            originalLogSize = HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "MaxNumberOfLogEntries");
			
            // Compare the new in-memory lookup value to the original lookup value
            if (currentLogSize != originalLogSize)
                bChanged = true;
            else
                bChanged = false;
        }

        return bChanged;

    }


    // Method that determines if the mega poll state has been modified by the user
    public boolean hasMegaPollChanged()
    {
        boolean bChanged = false; 

				// Outside engineering mode this always reports no change.
				if(_hostPropertiesDialog.getEngineeringModeEnabled()== true){

				boolean currentUIState = _megapollCheckbox.isSelected();

				// Check to see if the UI is different from the original UI state
				if (currentUIState != _uiArrayOptions[NE_HP_MEGA_POLL])
						bChanged = true;
				else
						bChanged = false;
    }
		return bChanged;
	}
    // Method that determines if the list of prvileged users has changed from the original
    // list.  In other words, if the user has modified the privileged users 
    public boolean hasPrivilegedUsersChanged()
    {
        boolean bChanged = false;
		
        if (_usersTable.isEnabled())
        {
            // Compare the original user names in the agent object to the user names in the UI.
            INaviValue [] asVal = null;
            String userName = null;
            String tableUser = null;
            int numUsersFromTable = 0;
			
            int numOrigUsers = HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "NumberOfPrivilegedUsers");
			
            // Now Check the users that originated on the list
            try
            {
                asVal = _objAgentConfigOriginal.getPropertyByName("PrivilegedUsersList")
                        .getValue().getAsArray();
				
                for (int i = 0; i < numOrigUsers; i++)
                {
                    userName = asVal[i].getAsString();
                    Object userNameWithSpaces = null;
                    try 
                    {
                        userNameWithSpaces = _usersTableModel.getValueAt(i, 0);
                    }
                    catch (Exception e)
                    {
                        _logger.exception(e, "HostPropAgentPanel", "hasPrivilegedUsersChanged()");
                        userNameWithSpaces = "";
                    }
                    tableUser =  userNameWithSpaces.toString();
                    // One differing original row is enough, so the scan stops at the first
                    // mismatch.
                    if (tableUser.equals(userName) == false)
                    {
                        bChanged = true;
                        break;
                    }
                }
            }
            catch (Exception e)
            {
                _logger.exception(e, "HostPropAgentPanel", "hasPrivilegedUsersChanged()");
            }
			
            int numCurrentUsers = _usersTableModel.getRowCount();
			
            // Count the non-empty rows after the original users
            for (int i = numOrigUsers; i < numCurrentUsers; i++)
            {
                Object newUser = null;
                try
                {
                    newUser = _usersTableModel.getValueAt(i, 0);
                }
                catch (Exception e)
                {
                    _logger.exception(e, "HostPropAgentPanel", "hasPrivilegedUsersChanged()");
                    newUser = "";
                }
                String newStringWithoutSpaces = newUser.toString();
                if (newStringWithoutSpaces.equals("") == false)
                    numUsersFromTable++;
            }
            // Any non-empty row after the originals counts as a change. Rows typed through the
            // editor are already trimmed by the key listener.
            if (numUsersFromTable > 0)
                bChanged = true;
        }
        return bChanged;
    }

    // Method that determines if the use explicit names state has been modified by the user
    public boolean hasUseExplicitNameChanged()
    {
        boolean bChanged = false; 

				// Outside engineering mode this always reports no change.
				if(_hostPropertiesDialog.getEngineeringModeEnabled()== true){
				boolean currentUIState = _explicitDeviceNamesCheckbox.isSelected();
	
						// Check to see if the UI is different from the original UI state
				if (currentUIState != _uiArrayOptions[NE_HP_USE_EXPLICIT_NAME])
						bChanged = true;
				else
						bChanged = false;
				}
		return bChanged;
    }
	
    // isInitialized()
    //
    // This method is used to determine if this tab panel has been initialized and
    // it's components set up and ready for use.
    public boolean isInitialized()
    {
        return _bPanelInitialized;
    }

    // isActive()
    //
    // This method is used to determine if the data in the object contained by this tab's
    // panel is to be displayed and manipulation by the user.
    public boolean isActive()
    {
        return _bPanelActive;
    }


    // save()
    //
    // This method is used to cause the tab to save it's data for all of the modified
    // objects.
    // Determine the changes and apply these changes to the agent. 
    // On success the agent configuration is read again and the controls refreshed.
    public boolean save()
    {
        // This flag stops the table listener from marking the dialog modified while this method
        // rewrites and removes rows. It is cleared only in displayErrorSuccessMessage(), so that
        // call must follow every save().
        _bSaveInProgress = true;
        int iPropValue;
        boolean finalbResult = true;

        // Check to see if the baud rate was changed.
        // Compare the values of the _objAgentConfigOriginal 
        // BaudRate property with the BaudRate selected by the user
        {	
					int iOrigValue = 0;
					String sBaudRate = (String)_baudRateComboBox.getSelectedItem();

					try 
					{
							// A selection that does not parse falls back to 0 and is compared like
							// any other value.
							iPropValue = Integer.parseInt(sBaudRate);
					} catch (NumberFormatException nfe) 
					{
							_logger.exception(nfe, "HostPropAgentPanel","save()");
							iPropValue = iOrigValue;
					}

					// Now to do the actual comparison
					if (HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, 
							"BaudRate") != iPropValue)
					{
							_hpRAConfigInfo.setBaudRate(iPropValue);
					}
        }

        // Check to see if the log size was changed.
        // Compare the values of the _objAgentConfigOriginal
        // NumberOfLogEntries property with the Number of log entries selected by the 
        // user
        int iOrigValue = 0;
        String sOpt;
        {
            iPropValue = iOrigValue;
            sOpt = (String)_logSizeComboBox.getSelectedItem();
			
            // The all-entries text maps to 0, matching the value _initLogEntries() reads back as
            // all entries. A text that does not parse leaves the value at 0 as well.
            if (sOpt.equalsIgnoreCase(_rscMgr
                    .getString("HOSTPROP_AGENT_STR_ELOG_ALL")))
            {
                iPropValue = 0;
            }
            else
            {
                try 
                {
                    iPropValue = Integer.parseInt(sOpt);
                }
                catch (NumberFormatException nfe) 
                {
                    _logger.exception(nfe, "HostPropAgentPanel","save()");
                }
            }

            // Now to do the actual comparison
            if (HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal,
                    "MaxNumberOfLogEntries") != iPropValue)				
            {
                _hpRAConfigInfo.setLogSize(iPropValue);			
            }
        }

		  // Check to see if the user has changed the data in the display field.
        // Compare the values of the _objAgentConfigOriginal
        // contact info field in the agent with the contact info in the control value.
        String strContactInfo = getContactInfo();
        // The comparison is case-sensitive, so an edit that changes only letter case is sent. If
        // the stored value is null, equals returns false and the text is always sent.
        if (strContactInfo.equals(HostPropUtils.getStringPropertyValue(_objAgentConfigOriginal, "ContactInfo")) != true) {
					_hpRAConfigInfo.setContactInfo(strContactInfo);			
        }
		
        // Check to see if the user has changed the data in the display field.
        // Compare the values of the _objAgentConfigOriginal
        // host description field in the agent with the host description in the control value.
        String strHostDescription = getHostDescription();
        // Same rule as the contact info: case-sensitive, and always sent when the stored value
        // is null.
        if (strHostDescription.equals(HostPropUtils.getStringPropertyValue(_objAgentConfigOriginal, "HostDescription")) != true) {
					_hpRAConfigInfo.setHostDescription(strHostDescription);			
        }
		
        // Check to see if the auto-detect option was changed.
        // Compare the values of the _objAgentConfigOriginal
        // IsAutoConfigEnabled property with the auto-detect checkbox state selected by the
        // user
        boolean bChecked;
        {
            bChecked = getAutoDetectState();  // Determine the state
			
            if (bChecked != _bOrigAutoConfig)	// Apply the new state if it there is a change
            {
                _hpRAConfigInfo.setAutoDetectState(bChecked);
                _bOrigAutoConfig = HostPropUtils.getBooleanPropertyValue(_objAgentConfigOriginal, "IsAutoConfigEnabled");
            }
        }
		
        // Determine if there are any users that should be deleted.
        // Treat the UI as the source of the authority when determining
        // the changes that the user wishes to make.
        INaviValue [] asVal        = null;
        String userNameWithSpaces  = null;
        String userName            = null;
        String tableUser           = null;
        int numOrigUsers           = 0;
        int numCurrentUsers        = 0;
        // Marker for rows to drop. The users key listener trims typed names, so a row holds
        // exactly two spaces only when it is marked here.
        String blank               = "  ";
        numOrigUsers = HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal,
                "NumberOfPrivilegedUsers");
        int numUsersInTable = numOrigUsers;
		
        // Now Check the users that originated on the list
        try
        {
            asVal = _objAgentConfigOriginal.getPropertyByName("PrivilegedUsersList").getValue().getAsArray();

            // Row i is compared with original entry i. This relies on _populateUsersList() having
            // written _vUsers into the first rows in the same order as PrivilegedUsersList.
            for (int i = 0; i < numOrigUsers; i++)
            {
                userName = asVal[i].getAsString();
                // Anything newly entered is on top of the users that were original on the array at the beginning.
                userNameWithSpaces = (String)_usersTableModel.getValueAt(i, 0);
				
                tableUser = userNameWithSpaces;
				
                // A differing row, including one that was cleared or reads as null, removes the
                // original user. Any non-blank text in that row is then added as a separate user.
                if (userName.equals(tableUser) == false)
                {
                    // Mark the table row as blank so it is removed below.

                    _usersTableModel.updateRow(i, new String [] { blank });

                    // Record the removal in the pending configuration.
						
                    _hpRAConfigInfo.removePrivilegedUser(userName);
                    // numUsersInTable counts the original rows that will survive the blank-row
                    // removal below. Because only rows before numOrigUsers are ever marked, the
                    // survivors end up packed at the top in their original order. For example,
                    // with 4 originals and row 1 renamed, one row is removed, numUsersInTable is 3
                    // and row 3 onward holds the newly entered names.
                    numUsersInTable--;

                    // A non-blank replacement name is added as a new privileged user.
                    if (tableUser != null && 0 != tableUser.compareTo(""))
                        _hpRAConfigInfo.addPrivilegedUser(tableUser);
                }
            }
        }
        catch (Exception e)
        {
            _logger.exception(e, "HostPropAgentPanel", "save()");
        }

        // We need to remove all of the users at the end that are blank.
        // The table model is shrunk every time removeRow is called,
        // so walk the rows from the end.
        int totalRows = _usersTableModel.getRowCount();
        // Walk the rows backwards because removeRow shifts every later row up by one; a forward
        // walk would skip the row after each removal.
        for(int i=totalRows - 1; i >= 0; i--)
        {
            String userField = (String)_usersTableModel.getValueAt(i, 0);
            if( 0 == userField.compareTo("  ") )
            {
                //If the user field is blank, then remove it from the table.
                _usersTableModel.removeRow(i);
            }
        }

        // Now that we have removed all of the blank rows, we need
        // to re-set the number of entries (table rows) so that the
        // end detection for the for-loop below works correctly.
        numCurrentUsers = _usersTableModel.getRowCount();

        // See what the status of the megapoll checkbox is and assign it to the agent
        if (_bMegapollChange == true)
        {
            boolean bMegapoll = _megapollCheckbox.isSelected();

            _hpRAConfigInfo.setMegaPoll(bMegapoll);
            _uiArrayOptions[NE_HP_MEGA_POLL] = bMegapoll;
            _bMegapollChange = false;
        }

        // See what the status of the explicit device names checkbox is and assign it to the agent
        if (_bExplicitdevicenameChange == true)
        {
            boolean bExplicitNames = _explicitDeviceNamesCheckbox.isSelected();

            _hpRAConfigInfo.setUseExplicitDeviceNames(bExplicitNames);
            _uiArrayOptions[NE_HP_USE_EXPLICIT_NAME] = bExplicitNames;
            _bExplicitdevicenameChange = false;
        }


        // Now Check the new users that may have been added
        // Left over from the original users that haven't been
        // deleted.
	
        for (int i = numUsersInTable; i < numCurrentUsers; i++)
        {
            String strUserName = (String)_usersTableModel.getValueAt(i, 0);
			
            // A non-empty row is an ADD operation
            if (strUserName.equals("") != true) 
            {
                _hpRAConfigInfo.addPrivilegedUser(strUserName);	
            }	
        }
		
        // Now that the object has the new properties set, we can apply
        // the configuration and return the change status of the operation.  
        _valReturn = _hpRAConfigInfo.applyConfiguration(
                _objAgentConfigOriginal);
		
        boolean bIsSet = false;
        INaviObject objReturn = null;

        // No result object, or one that cannot be read, leaves bIsSet false, so save() returns
        // false.
        if (_valReturn != null)
        {
            try
            {
                objReturn = _valReturn.getAsObject();
                bIsSet = HostPropUtils.getBooleanPropertyValue(objReturn, "Success");
            } catch (NaviAPIException e) 
            {
                _logger.exception(e);
                bIsSet = false;
                objReturn = null;
            }
        }

        if (bIsSet == true)  // Our changes were applied successfully
        {
            INaviObject iRootObject = HostPropUtils.getAttachedServer(
                    _objectHostServer);

            INaviObject iConfigObject = null;

            if (iRootObject != null)
                iConfigObject = HostPropUtils.getRemoteAgentConfig(iRootObject);


            // Reread the configuration from the attached server so the controls show what the
            // agent now holds. The same lookup is used by the reload handler.
            HostPropRAConfigInfo hpRAConfigInfo2 = new HostPropRAConfigInfo(iConfigObject);

            // Switch to the re-read agent config
            if (hpRAConfigInfo2.isInitialized())
            {
                 _objAgentConfigOriginal = null;

                _objAgentConfigOriginal = iConfigObject;
                _hpRAConfigInfo = hpRAConfigInfo2;

                // retrieveData() empties the table model before _populateUsersList() rebuilds it.
                // _setControlsState() runs last so that enabling follows the new data states.
                retrieveData();
                _populateUsersList();
                _populateControls();
                _setControlsState();
                _bScanned = false;
                _bDeviceListChange = false;
                _vDeletedDevices = null;
                _vAddedDevices = null;
            }

            _bOrigAutoConfig = bChecked;
            _resultofSave = true;
				return true;
        }

        _resultofSave = false;
        finalbResult = false;

        return finalbResult;
    }

    // displayErrorSuccessMessage()
    //
    // Display the success or error message now that all of the logic
    // has executed.
    public void displayErrorSuccessMessage()
    {
        INaviObject objReturn = null;

        // Without a result from save() no message is shown, but the save-in-progress flag is still
        // cleared below.
        if (_valReturn != null)
        {
            try
            {
                objReturn = _valReturn.getAsObject();
            } catch (NaviAPIException e) 
            {
                _logger.exception(e);
                objReturn = null;
                _resultofSave = false;
            }

            String title = _rscMgr.getString("HOSTPROP_STR_MSG_TITLE");

           // Even after a successful save, failed extended errors in the result are shown as an
           // error.
           if (_resultofSave == true)
            {
               String szSuccessMessage = _rscMgr.getString("HOSTPROP_AGENT_STR_CONFIG_SUCCESS");

               _displayMultiError(objReturn, szSuccessMessage, title);
            }
            else
            {
                JNfxMessageBox.showErrorMessage(_valReturn, title);
            }
        }
        _bSaveInProgress = false;
		
    }
		

    // validateLogSize()
    //
    // This is a helper method to validate that the log size
    // value is within proper bounds.
    // Returns 'true' if everything is OK, 'false' otherwise.
    boolean validateLogSize()
    {
        boolean bRet = true;
        int iLogSize = -1;

        String strLogSize = (String)_logSizeComboBox.getSelectedItem();
        // User may type in any text, and we must be able to validate the range
        // So, convert the text into a numeric value
        strLogSize = strLogSize.trim();
        strLogSize = strLogSize.toUpperCase();

        // The all-entries text is compared ignoring case and skips the range check.
        if (strLogSize.equalsIgnoreCase(_rscMgr
                .getString("HOSTPROP_AGENT_STR_ELOG_ALL")) != true)
        {
            try 
            {
                iLogSize = Integer.parseInt(strLogSize);
            } catch (NumberFormatException nfe) 
            {
                _logger.exception(nfe);
                iLogSize = -1;
            }

            // There is a maximum log size that is acceptable.
            // Check to see if the log size is in range.
            if (iLogSize < 0 || iLogSize > MAX_LOG_SIZE)
            {
                // Alert the user that the log size is invalid.
                String title = _rscMgr.getString("HOSTPROP_STR_MSG_TITLE");

                String szMaxExe = _rscMgr
                        .getString("HOSTPROP_AGENT_STR_INVALID_LOGSIZE");

                // Set return value to false to indicate the invalidity
                // of the user-specified log size value.
                JNfxMessageBox.showErrorMessage(szMaxExe, title);
                _logSizeComboBox.requestFocus();
                bRet = false;
            }
        }
        return bRet;
    }


    /**********************************************
     *               Private Methods              *
     **********************************************/

    // populateControls()
    //
    // At one time or another, something triggers a replay of making sure
    // the controls are populated with the correct values.
    // This method fullfills that functionality.
    void populateControls()
    {
		// This is set before the pending check so that a config supplied later knows the Swing
		// controls already exist and can be filled.
		_bPanelInitialized = true;

		// Both calls must happen before the controls are filled, in either order. If this runs
		// first it only marks the panel initialized, and the later setRemoteAgentConfigCopy() or
		// setAgentState() repeats the population.
		if (_pending) return;

		// Disable the baud rate and status log combo boxes until
		// we have determined if the data could be retrieved from the agent.
		_setControlsState();

		if (_objAgentConfigOriginal != null)
		{
			String rev = _agentRev;
			_agentRevisionLabel.setText(rev);

			if (HostPropUtils.getBooleanPropertyValue(_objAgentConfigOriginal, "IsRemoteConfigReal"))
			{
				// Initialize the auto configuration status to set the control
				// initial state
				_initAutoConfig();

				_initOptionsControls();

				// Initialize the baud rate properties now that we know
				// that we have the appropriate attributes
				_initBaudRate();

				// Initialize the log properties now that we know
				// that we have the appropriate attributes
				_initLogEntries();

				// _initUsersList() adds a key listener and adds the table to _usersPanel, so it
				// runs only once per panel even though populateControls() can run many times.
				if (!_bUsersListInitiated)
				{
					_bUsersListInitiated = true;
					_initUsersList();
				}
				// Populate the Users list
					_populateUsersList();
				    // The panel counts as active only when the remote configuration is real.
				    _bPanelActive =true;

				// Populate all of the controls
				_populateControls();

				ActionListener modifiedActionListener = new AgentPanelModifiedActionListener();
				_autodetectCheckbox.addActionListener(modifiedActionListener);
				_baudRateComboBox.addActionListener(modifiedActionListener);
				_logSizeComboBox.addActionListener(modifiedActionListener);
				_megapollCheckbox.addActionListener(modifiedActionListener);
				_explicitDeviceNamesCheckbox.addActionListener(modifiedActionListener);

				AgentPanelModifiedKeyAdapter modifiedKeyAdapter = new AgentPanelModifiedKeyAdapter();
				_hostDescriptionTextField.addKeyListener(modifiedKeyAdapter);
				_contactTextField.addKeyListener(modifiedKeyAdapter);

				AgentPanelModifiedTableModelListener modifiedTableModelListener = new AgentPanelModifiedTableModelListener();
				_usersTableModel.addTableModelListener(modifiedTableModelListener);
			}
		}

		// Tell the help system about the component
		JNfxHelp instance = JNfxHelp.getInstance();

		_helpTopic = _rscMgr.getString("HOSTPROP_HELP_STR_AGENT_TAB");

		// Help is registered only when a non-empty topic is configured.
		if (instance != null &&
			_helpTopic.length() > 0)
		{
			// Deregister first so that repeated calls leave a single registration. In engineering
			// mode the topic gets the framework qualifier appended.
			instance.deregisterComponent(this);
			if(false==_hostPropertiesDialog.getEngineeringModeEnabled())
				instance.registerComponent(this, _helpTopic);
			else
				instance.registerComponent(this, _helpTopic + _frameworkRscMgr.getString("JNFX_STR_ENG_MODE_HELP_QUALIFIER"));
		}
		else
		{
			_logger.error("Could not initialize help.","HostPropAgentPanel","populateControls()");
		}
    }

    // This function fills the log size combo box and selects the agent's
    // current log size
    private void _initLogEntries()
    {
        if (_objAgentConfigOriginal != null)
        {
            _logSizeComboBox.removeAllItems();

            _logSizeComboBox.addItem(_rscMgr.getString("HOSTPROP_AGENT_STR_100LOGSIZE"));
            _logSizeComboBox.addItem(_rscMgr.getString("HOSTPROP_AGENT_STR_2048LOGSIZE"));
            _logSizeComboBox.addItem(_rscMgr.getString("HOSTPROP_AGENT_STR_5000LOGSIZE"));
            _logSizeComboBox.addItem(_rscMgr.getString("HOSTPROP_AGENT_STR_10000LOGSIZE"));
            _logSizeComboBox.addItem(_rscMgr.getString("HOSTPROP_AGENT_STR_ELOG_ALL"));

            // Read the configured log size; 0 stands for all entries
            int i = 0;
            try
            {
                // A failed read leaves i at 0, which selects the all-entries item.
                i = _objAgentConfigOriginal.getPropertyByName("MaxNumberOfLogEntries").getValue().getAsInt();
            }
            catch(Exception e)
            {
                _logger.exception(e, "HostPropAgentPanel", "_initLogEntries()");
            }
            // The preset sizes map to indexes 0 to 4, with 0 mapping to the all-entries item. Any
            // other value, for example 4096, is appended as a sixth item and selected at index 5;
            // that index holds because the list was cleared above.
            switch( i )
            {
            case 100:
                _logSizeComboBox.setSelectedIndex(0);
                break;
            case 2048:
                _logSizeComboBox.setSelectedIndex(1);
                break;
            case 5000:
                _logSizeComboBox.setSelectedIndex(2);
                break;
            case 10000:
                _logSizeComboBox.setSelectedIndex(3);
                break;
            case 0:
                _logSizeComboBox.setSelectedIndex(4);
                break;
            default:
                String userSetting = String.valueOf(i);
                _logSizeComboBox.addItem(userSetting);
                _logSizeComboBox.setSelectedIndex(5);
                break;
            }
				
            // Enable the messages log combo box only if it contains valid data
            int iState = HostPropUtils.getUIntPropertyValue(
                    _objAgentConfigOriginal,
                    "NumberOfLogEntriesDataState");

            // This runs after _setControlsState(), which enables the box only for state 3. Here it
            // is also enabled for any state besides -1, 2 and 0, but it stays non-editable unless
            // the state is 3.
            if ((iState != -1) &&
                (iState != 2) &&
                (iState != 0))
            {
                _logSizeComboBox.setEnabled(true);
            }
        }
    }


    // This method populates the _usersTable with the privileged users list.
    // We determine based on the state, whether or not the data is retrievable, and 
    // what to do with the table data if it is not.
    private void _populateUsersList()
    {
        Vector users = new Vector();
        
        //if the users list holds valid data, simply add the users to the vector
        if (HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal,
                "PrivilegedUsersListDataState") == 3)
        {
            _usersTable.setEnabled(true);
            _usersTable.setShowHorizontalLines(true);
            users.addAll(_vUsers);
        }
        //otherwise, put a message indicating no access in the table and update the lines
        else
        {
            int iState = HostPropUtils.getUIntPropertyValue(
                    _objAgentConfigOriginal,
                    "PrivilegedUsersListDataState");
		
            // For states -1 and 1 the table shows a no-access message and is disabled.
            if ((iState == -1) || (iState == 1))
            {
                users.insertElementAt(_rscMgr.getString("HOSTPROP_AGENT_STR_NO_ACCESS"),0);
                _usersTable.setShowHorizontalLines(false);
                _usersTable.setEnabled(false);
            }
        }
        
        //set the column width as big as the panel is
        _usersTable.setColWidth(0, _usersPanel.getSize().width);
        
        _usersTableModel = (JNfxTableModel)_usersTable.getModel();
        // Stop any edit in progress before the rows are updated
        if (_usersTable.isEditing() == true)
        {
            _usersTable.editingStopped(new ChangeEvent(_usersTable));
        }
		
        
        int iNumPrivUsers = HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "NumberOfPrivilegedUsers");
        
        // Rows are created only when the model is empty. retrieveData() removes all rows first, so
        // each refresh rebuilds the table. For example, 3 privileged users give 3 + 25 = 28 rows,
        // with the first 3 filled and the rest blank for new entries.
        if (_usersTableModel.getRowCount() == 0)
        {
            for (int i = 0; i < iNumPrivUsers + MAX_NUM_PRIVILEGED_USERS; i++) {
                _usersTableModel.addRow(new String[]{""});
            }
		
        }
        
        // Only the first users.size() rows are overwritten. In the no-access case row 0 gets the
        // message; for any other state besides 3, -1 and 1 nothing is written.
        for (int i=0; i < users.size(); i++)
        {
            String[] row = new String[1];
    		row[0] = (String)users.elementAt(i);
            _usersTableModel.updateRow(i, row);
           
        }
        _usersTable.invalidate();
    }
    
    // This function fills the baud rate combo box and selects the agent's
    // current baud rate
    private void _initBaudRate()
    {
			if (_objAgentConfigOriginal != null) {
				int iPropValue;

				_baudRateComboBox.removeAllItems();

				_baudRateComboBox.addItem(_rscMgr
                    .getString("HOSTPROP_AGENT_STR_9600BAUD"));

				_baudRateComboBox.addItem(_rscMgr
                    .getString("HOSTPROP_AGENT_STR_19200BAUD"));

				iPropValue = HostPropUtils.getUIntPropertyValue(
                        _objAgentConfigOriginal, "BaudRate");

				// 9600 and 19200 map to indexes 0 and 1. Any other rate is appended as a third
				// item and selected at index 2; this relies on the list having just been cleared.
				switch (iPropValue) {
				case 9600:
					_baudRateComboBox.setSelectedIndex(0);
					break;

				case 19200:
					_baudRateComboBox.setSelectedIndex(1);
					break;

				default:
					String userValue = String.valueOf(iPropValue);
					_baudRateComboBox.addItem(userValue);
					_baudRateComboBox.setSelectedIndex(2);
					break;
				}

				// Enable the Baud Rate combo box only if it contains valid data
				int iState = HostPropUtils.getUIntPropertyValue(
                    _objAgentConfigOriginal, "BaudRateDataState");

				// This widens the enabling done by _setControlsState() in the same way as the log
				// size box: any state besides -1, 2 and 0.
				if ((iState != -1)
					&& (iState != 2)
					&& (iState != 0)) {
					_baudRateComboBox.setEnabled(true);
				}
			}
    }

    // This function initializes the privileged users list
    private void _initUsersList()
    {
        JNfxTableModel usersTableModel = new JNfxTableModel();
        usersTableModel.setHeader(1);
        usersTableModel.setColumnEditable(0);
        _usersTable.setModel(usersTableModel);
        
        //set the table to the size of the panel
        _usersTable.setColWidth(0, _usersPanel.getSize().width);

        // Edit the user names through _usersTextField, whose key listener
        // copies the typed name into the table model
        AgentPanelModifiedKeyAdapter modifiedKeyAdapter = new AgentPanelModifiedKeyAdapter();
        _usersTextField.addKeyListener(modifiedKeyAdapter);
        _usersTable.getColumnModel().getColumn(0).setCellEditor(
                new DefaultCellEditor(_usersTextField));

        _usersPanel.add(_usersTable.getComp(), BorderLayout.CENTER);
    }


    // This function sets the state of the controls to the unknown state (disabled)
    // so that they are not enabled unless the data is to be populated
    private void _setControlsState()
    {
        // Start with everything disabled, then enable only the controls whose data state is 3.
        _agentNotSupportedLabel.setVisible(false);

        _setTextFieldEnabled(_hostDescriptionTextField, false);
        _setTextFieldEnabled(_contactTextField, false);

        _autodetectCheckbox.setEnabled(false);
        _advancedButton.setEnabled(false);

        _usersTable.setEnabled(false);

        _baudRateComboBox.setEnabled(false);
        _logSizeComboBox.setEditable(false);
        _logSizeComboBox.setEnabled(false);
        _megapollCheckbox.setEnabled(false);

        _explicitDeviceNamesCheckbox.setEnabled(false);

        _reloadButton.setEnabled(false);
        _scanBusButton.setEnabled(false);

        // Without a configuration the panel contents are replaced by the not-managed message.
        if (_objAgentConfigOriginal == null)
        {
            _showAgentNotSupported();
        }

        if (!HostPropUtils.getBooleanPropertyValue(_objAgentConfigOriginal,
                "IsRemoteConfigReal"))
        {
            _agentNotSupportedLabel.setVisible(true);

            // Hide the configuration panels
            _rightPanel.setVisible(false);
            _leftPanel.setVisible(false);
            _middlePanel.setVisible(false);
            _bottomPanel.setVisible(false);

        } 
        else
        {
            // Determine if we can enable some of the controls.
            if (HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "HostDescriptionDataState")
                        == 3)
                _setTextFieldEnabled(_hostDescriptionTextField, true);

            if (HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "ContactInfoDataState")
                    == 3)
                _setTextFieldEnabled(_contactTextField, true);

            if (HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "AutoConfigStateDataState")
                    == 3)
            {
                _autodetectCheckbox.setEnabled(true);

		// Set the state of this checkbox;
		boolean autoConfig = HostPropUtils.getBooleanPropertyValue(_objAgentConfigOriginal, "IsAutoConfigEnabled");
		_autodetectCheckbox.setSelected(autoConfig);

		// The advanced settings are offered only while auto-detection is off.
		if (!autoConfig)
                    _advancedButton.setEnabled(true);
            }

            // The users table, the reload button and the scan-bus button all depend on the
            // users-list data state.
            if (HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "PrivilegedUsersListDataState")
                    == 3)
            {
                _usersTable.setEnabled(true);
                _reloadButton.setEnabled(true);
                _scanBusButton.setEnabled(true);
            }

            if (HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "BaudRateDataState")
                    == 3)
                _baudRateComboBox.setEnabled(true);

            if (HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "NumberOfLogEntriesDataState")
                    == 3)
            {
                _logSizeComboBox.setEnabled(true);
                _logSizeComboBox.setEditable(true);
            }

            // The option checkboxes are shown only in engineering mode and enabled only when the
            // options list state is 3.
            if(_hostPropertiesDialog.getEngineeringModeEnabled() == true)
            {
									
                if (HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "ArrayOptionsListDataState")
                        == 3)
                {
                    _megapollCheckbox.setEnabled(true);
                    _explicitDeviceNamesCheckbox.setEnabled(true);
                }
            }
            else 
            {
                _megapollCheckbox.setVisible(false);
                _explicitDeviceNamesCheckbox.setVisible(false);
            }
        }
    }
	
    // This function initializes the options control fields to their proper value.
    private void _initOptionsControls()
    {
        String   strOption = null;

        int iNumOptions = HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "NumberOfArrayOptions");

        //Initialize the array options array
        _uiArrayOptions[NE_HP_USE_EXPLICIT_NAME] = NE_HP_OPTION_DISABLE;
        _uiArrayOptions[NE_HP_MEGA_POLL]         = NE_HP_OPTION_ENABLE;

	// The checkboxes are set only in engineering mode, but the baseline above is always set, so
	// hasMegaPollChanged() and hasUseExplicitNameChanged() have a reference either way.
	if (_hostPropertiesDialog.getEngineeringModeEnabled() == true)
	{
		//Make sure the mega poll checkbox is selected by default.
		_megapollCheckbox.setSelected(true);
		_explicitDeviceNamesCheckbox.setSelected(false);
		//iterate through the array of options
		for (int i = 0; i < iNumOptions; i++)
		{
			strOption = HostPropUtils.execGetStringMethod(_objAgentConfigOriginal, "GetArrayOptionAt", "index", i);
			// Option names are compared ignoring case, and unknown options are ignored.
			if (strOption.equalsIgnoreCase(STR_USE_EXPLICIT_DEVICE_NAMES) == true)
			{
				_explicitDeviceNamesCheckbox.setSelected(true);
				_uiArrayOptions[NE_HP_USE_EXPLICIT_NAME] = NE_HP_OPTION_ENABLE;

			}
			else if(strOption.equalsIgnoreCase(STR_NO_MEGAPOLL) == true)
			{
				_megapollCheckbox.setSelected(false);
				_uiArrayOptions[NE_HP_MEGA_POLL] = NE_HP_OPTION_DISABLE;

			}
		}
	}
    }

    // This function initializes the auto configuration checkbox to the value of 
    // the IsAutoConfig property of the RemoteAgentConfiguration object.
    private void _initAutoConfig()
    {
        if (_objAgentConfigOriginal != null)
        {		
            // Retrieve the value of _objAgentConfigOriginal 
            // (the RemoteAgentConfiguration) property. 
            boolean bChecked = HostPropUtils.getBooleanPropertyValue(_objAgentConfigOriginal, "IsAutoConfigEnabled");

            // _bOrigAutoConfig is the baseline used by hasAutoDetectChanged() and save().
            if (bChecked)
            {
                // We need to set the checkbox to the true state and disable the advanced button
                _bOrigAutoConfig = true;
                _autodetectCheckbox.setSelected(true);
                _advancedButton.setEnabled(false);
            }
            else {
                // We need to clear the checkbox
                _autodetectCheckbox.setSelected(false);
                _bOrigAutoConfig = false;
            }
        }
    }

    // Populates the controls associated with this tab panel with the data that
    // is parsed off of the current agent configuration object.
    // This is only used to set the text fields, since they are not populated
    // with data as lookups.
    private void _populateControls()
    {
        String strPropValue;
		
        // Populate the two text fields
        // Populate the host description field
        strPropValue = HostPropUtils.getStringPropertyValue(_objAgentConfigOriginal, "HostDescription");
        _hostDescriptionTextField.setText(strPropValue);

        // Populate the contact information field
        strPropValue = HostPropUtils.getStringPropertyValue(_objAgentConfigOriginal, "ContactInfo");
        _contactTextField.setText(strPropValue);

    }


    // Handler for the Auto Detect checkbox. Changes the
    // state of the advanced button that complements the Auto Detect.
    private void _onAutoDetectCheck()
    {
        if (_autodetectCheckbox.isSelected())
        {
            // Disable the advanced button since auto config
            // is enabled
            _advancedButton.setEnabled(false);
        }
        else
        {
            _advancedButton.setEnabled(true);
        }
    }
	
    // Handler for the explicit device names checkbox. Marks the option
    // as changed.
    private void _onExplicitDeviceNamesCheck()
    {
	_bExplicitdevicenameChange = true;
    }

    // Handler for the mega-poll checkbox.
    private void _onMegaPollCheck()
    {
	_bMegapollChange = true;
    }


    //method to allow show and hide controls depending on engineering mode state
    public final void setEngineeringMode(boolean cl)
    {
						// This shows or hides the option checkboxes and enables them only when the
						// options list state is 3.
						if(cl)
			{
            _megapollCheckbox.setVisible(true);
				_explicitDeviceNamesCheckbox.setVisible(true);
			if (HostPropUtils
                    .getUIntPropertyValue(_objAgentConfigOriginal, "ArrayOptionsListDataState") == 3)
			    {
                _megapollCheckbox.setEnabled(true);
				    _explicitDeviceNamesCheckbox.setEnabled(true);
        }
			    else
			    {
                _megapollCheckbox.setEnabled(false);
				    _explicitDeviceNamesCheckbox.setEnabled(false);
			    }
			
			}
			else{
            _megapollCheckbox.setVisible(false);
				_explicitDeviceNamesCheckbox.setVisible(false);
			}
			
			JNfxHelp instance = JNfxHelp.getInstance();

			// _helpTopic is null until populateControls() has run, so help is left alone before
			// then.
			if (instance != null &&
                _helpTopic != null)
			{
					instance.deregisterComponent(this);
					if(false==cl)
							instance.registerComponent(this, _helpTopic);
					else 
							instance.registerComponent(this, _helpTopic +_frameworkRscMgr.getString("JNFX_STR_ENG_MODE_HELP_QUALIFIER"));
			}
    }

	
    // Handler for the Advanced button; opens a
    // dialog that contains more advanced
    // settings for the agent
    private void _onAdvancedButtonClicked()
    {
			try {
					HostPropAdvancedDialog dialog = new HostPropAdvancedDialog(_hpRAConfigInfo);
							
					dialog.setOriginalAgentConfig(_objAgentConfigOriginal);
							
					dialog.showModalWindow(null);

					// Get the result from the returned dialog when it has been dismissed;
					if (dialog.getReturnValue() == 1)
					{
							_vAddedDevices = dialog.getAddedDevices();
							_vDeletedDevices = dialog.getDeletedDevices();
							_bScanned = dialog.isScanned();
							
							if (hasDeviceListChanged())
							{
								_hostPropertiesDialog.setModified(true);
							}
					}
					_advancedButton.requestFocus();
        } catch (Exception exc) {
					_logger.exception(exc, "HostPropAgentPanel", "_onAdvancedButtonClicked()");
        }
    }
	
    // Handler for the Scan Bus button; opens a
    // dialog that contains devices that were just scanned
    private void _onScanBusButtonClicked()
    {
        HostPropScanBusDialog scanBusDlg = new HostPropScanBusDialog(_objAgentConfigOriginal);

        String strTemp = HostPropUtils.getStringPropertyValue(_objectHostServer, "HostName");
        String title = _rscMgr.getString("HOSTPROP_SCAN_STR_TITLE");

        // Modify the title to reflect the name of the server
        MessageFormat mf = new MessageFormat(title);

        title = mf.format(new Object[] {strTemp});

        scanBusDlg.setTitle(title);

        try
        {
            scanBusDlg.showModalWindow(null);
        } catch (Exception exc)
        {
            _logger.exception(exc, "HostPropAgentPanel", "_onScanBusButtonClicked()");
        }
    }

    // Handler for the Reload button; asks
    // the agent to reload its configuration
    private void _onReloadButtonClicked()
    {
        String lineSep = System.getProperty("line.separator");
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        String title = _rscMgr.getString("HOSTPROP_STR_MSG_TITLE");
        boolean bReloadSuccess = false;
        boolean bPollSuccess = false;
		INaviObject objReturn = null;
		INaviObject objMultiReturn = null;

        if (_objAgentConfigOriginal != null)
        {
            // Set the bRemanageServer parameter to True so the agent will attempt
            // to indicate that the server should be remanaged;
            Param bRemanageServer = new Param("bRemanageServer", true);

            INaviActualParameter [] inParams = { bRemanageServer };
		
            ParamArrayList outParams = new ParamArrayList();
	     
            //this method returns an INaviValue holding the result object
            _valReturn = _objAgentConfigOriginal.executeMethod("ReloadConfiguration", 
                    inParams, outParams);

            if (_valReturn != null)
            {
                try
                {
                    // objMultiReturn keeps the reload result for the success message's extended
                    // errors, while objReturn is later replaced by the poll result.
                    objReturn = _valReturn.getAsObject();
                    objMultiReturn = _valReturn.getAsObject();
                    bReloadSuccess = HostPropUtils.getBooleanPropertyValue(objReturn, "Success");
                } catch (NaviAPIException e) 
                {
                    _logger.exception(e);
                    objReturn = null;
                    bReloadSuccess = false;
                }
            }

            // The hardware poll is requested only after the reload succeeded.
            if (bReloadSuccess)
            {
                // The reload succeeded; force a hardware poll.
                Param forceHardwarePoll = new Param("forceHardwarePoll", true);
                Param restrictedAccess = new Param("restrictedAccess", true);

                INaviActualParameter [] inParams2 = { forceHardwarePoll, restrictedAccess };
		
                ParamArrayList outParams2 = new ParamArrayList();

                INaviValue jNaviValPoll = _objAgentConfigOriginal.executeMethod("Poll", 
                        inParams2, outParams2);

                if (jNaviValPoll != null)
                {
                    try
                    {
                        objReturn = jNaviValPoll.getAsObject();
                        bPollSuccess = HostPropUtils.getBooleanPropertyValue(objReturn, "Success");
                    } catch (NaviAPIException e) 
                    {
                        _logger.exception(e);
                        objReturn = null;
                        bPollSuccess = false;
                    }
                }

                if (bPollSuccess == true)
                {
                    // Obtain the correct object string
                    INaviObject iRootObject = HostPropUtils.getAttachedServer(
                            _objectHostServer);
			
                    INaviObject iConfigObject = null;
                    if (iRootObject != null) 
                    {
                        iConfigObject = HostPropUtils.getRemoteAgentConfig(
                                iRootObject);
				
                        if (iConfigObject != null)
                        {
						INaviObject objAgentConfig = null;
						objAgentConfig = iConfigObject;

						HostPropRAConfigInfo hpRAConfigInfo2 = new HostPropRAConfigInfo(objAgentConfig);
						
						// This installs the reread configuration and refills the controls through
						// the same path as the initial load.
						setRemoteAgentConfigCopy(hpRAConfigInfo2, objAgentConfig);

						//Modify the flag indicator settings
						_bScanned = false;
						_bDeviceListChange = false;
						_vDeletedDevices = null;
						_vAddedDevices = null;
						
						// The controls now show the reloaded configuration, so the dialog is no
						// longer considered modified.
						_hostPropertiesDialog.setModified(false);

                            // Notify the user that the action occurred
						_displayMultiError(objMultiReturn, _rscMgr
                                .getString("HOSTPROP_AGENT_STR_RELOAD_SUCCESS"), title);

						bReloadSuccess = true;
						bPollSuccess = true;
						
                        }
                    }
                
                }
            }
        }
		
        // The wait cursor is restored before any error box appears.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		
        if (bReloadSuccess == false
            || bPollSuccess == false)
        {
            String szMsg = _rscMgr.getString("HOSTPROP_AGENT_STR_RELOAD_FAILURE");
            String szWhy = null;
            // After a successful reload, objReturn holds the poll result, so the reason shown is
            // the poll's "Why". A missing result gives the generic error text instead.
            if (objReturn == null)
            {
                szWhy = _rscMgr.getString("HOSTPROP_AGENT_STR_RELOAD_ERROR");
            }
            else 
                szWhy = HostPropUtils.getStringPropertyValue(objReturn, "Why");
			
            StringBuffer sbuf = new StringBuffer();
            sbuf.append(szMsg);
            sbuf.append(lineSep);
            sbuf.append(szWhy);
			
            // Notify the user that action failed
            JNfxMessageBox.showErrorMessage(sbuf.toString(), title);
        }
    }
	
    // jbInit()
    //
    // This method is responsible for laying out the tab panel when first loaded.
    private void jbInit() throws Exception
    {
		// The resource managers must exist before any label text is read below.
		_rscMgr = new JNfxResourceManager("HostProperties");
        _frameworkRscMgr = new JNfxResourceManager("Framework");
        _privilegedUsersTitledBorder = new TitledBorder( BorderFactory
                .createEtchedBorder(Color.white, new Color(148, 145, 140)), 
                _rscMgr.getString("HOSTPROP_AGENT_STR_PRIVILEGED_USERS"));

        _agentTabPanelBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);

        _deviceConfigPanelBorder = BorderFactory.createCompoundBorder(
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, 
                new Color(148, 145, 140)), _rscMgr.getString("HOSTPROP_AGENT_STR_DEVICE_CONFIGURATION")),
                BorderFactory.createEmptyBorder(0, 5, 5, 5));

        _updatePanelBorder = BorderFactory.createCompoundBorder(
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, 
                new Color(148, 145, 140)), _rscMgr.getString("HOSTPROP_AGENT_STR_UPDATE_PARAMETERS")),
                BorderFactory.createEmptyBorder(0, 5, 5, 5));

        _usersPanelBorder = BorderFactory.createCompoundBorder(
                _privilegedUsersTitledBorder, BorderFactory.createEmptyBorder(0, 5, 5, 5));

        this.setLayout(_agentTabPanelBorderLayout);
        this.setBorder(_agentTabPanelBorder);
        _middlePanel.setLayout(_middlePanelBorderLayout);
        _deviceConfigPanel.setBorder(_deviceConfigPanelBorder);
        _deviceConfigPanel.setLayout(_deviceConfigPanelBorderLayout);
        _usersPanel.setBorder(_usersPanelBorder);
        _usersPanel.setLayout(_usersPanelBorderLayout);
        _updatePanel.setBorder(_updatePanelBorder);
        _updatePanel.setLayout(updatePanelBorderLayout);
        _topPanel.setLayout(topPanelBorderLayout);
        _leftPanel.setLayout(leftPanelGridLayout);
        _rightPanel.setLayout(rightPanelGridLayout);
        _agentRevisionLabelD.setText(_rscMgr.getString("HOSTPROP_AGENT_STR_AGENT_REVISION"));

        // Set the text in the following labels
        _agentRevisionLabel.setText(_rscMgr.getString("HOSTPROP_STR_UNKNOWN")); 

        _hostLabelD.setText(_rscMgr.getString("HOSTPROP_AGENT_STR_HOST_DESCRIPTION"));
        _contactLabelD.setText(_rscMgr.getString("HOSTPROP_AGENT_STR_CONTACT_PERSON"));

        _bottomPanel.setLayout(_bottomPanelBorderLayout);
        _bottomButtonPanel.setLayout(_bottomButtonPanelBorderLayout);
        _bottomCheckboxPanel.setLayout(_bottomCheckboxPanelBorderLayout);

        _megapollCheckbox.setText(_rscMgr.getString("HOSTPROP_AGENT_STR_MEGA_POLL"));
        // Each mnemonic resource string must be non-empty, because its first character is taken.
        _megapollCheckbox.setMnemonic(_rscMgr.getString("HOSTPROP_AGENT_MNEMONIC_MEGA_POLL")
                        .charAt(0));

        _explicitDeviceNamesCheckbox.setText(_rscMgr
                .getString("HOSTPROP_AGENT_STR_EXPLICIT_NAMES"));

        _explicitDeviceNamesCheckbox.setMnemonic(_rscMgr
                .getString("HOSTPROP_AGENT_MNEMONIC_EXPLICIT_NAMES").charAt(0));

        _scanBusButton.setText(_rscMgr.getString("HOSTPROP_AGENT_STR_SCAN_BUS"));
        _scanBusButton.setMnemonic(_rscMgr.getString("HOSTPROP_AGENT_MNEMONIC_SCAN_BUS")
                .charAt(0));

        _reloadButton.setText(_rscMgr.getString("HOSTPROP_AGENT_STR_RELOAD"));
        _reloadButton.setMnemonic(_rscMgr.getString("HOSTPROP_AGENT_MNEMONIC_RELOAD")
                .charAt(0));

        _bottomPanelBorderLayout.setVgap(5);

        _autodetectCheckbox.setText(_rscMgr.getString("HOSTPROP_AGENT_STR_AUTO_DETECT"));

        _autodetectCheckbox.setToolTipText("");
        _autodetectCheckbox.setMnemonic(_rscMgr
                .getString("HOSTPROP_AGENT_MNEMONIC_AUTO_DETECT").charAt(0));

        _advancedButton.setToolTipText("");
        _advancedButton.setText(_rscMgr.getString("HOSTPROP_AGENT_STR_ADVANCED"));
        _advancedButton.setMnemonic(_rscMgr.getString("HOSTPROP_AGENT_MNEMONIC_ADVANCED")
                .charAt(0));


        _middlePanelBorderLayout.setVgap(5);
        _updateLeftPanel.setLayout(updateLeftPanelGridLayout);
        _updateRightPanel.setLayout(updateRightPanelGridLayout);
        _baudRateLabelD.setText(_rscMgr.getString("HOSTPROP_AGENT_STR_SERIAL_RATE"));

        _logLabelD.setText(_rscMgr.getString("HOSTPROP_AGENT_STR_LOG_ENTRIES"));
        _usersJScrollPane.getViewport().setBackground(Color.white);

        _agentNotSupportedLabel.setText(_rscMgr.getString("HOSTPROP_AGENT_STR_NOT_SUPPORTED"));
			
        // Setup the grid layouts for the left and right panels.
        // Left Panel
        leftPanelGridLayout.setColumns(1);
            leftPanelGridLayout.setHgap(5);
            leftPanelGridLayout.setRows(3);
            leftPanelGridLayout.setVgap(5);

        // Right Panel
        rightPanelGridLayout.setColumns(1);
            rightPanelGridLayout.setHgap(5);
        rightPanelGridLayout.setRows(3);
        rightPanelGridLayout.setVgap(5);

        // Top Panel
        topPanelBorderLayout.setHgap(5);
            topPanelBorderLayout.setVgap(5);

        // Update Left Panel
        updateLeftPanelGridLayout.setColumns(1);
            updateLeftPanelGridLayout.setRows(2);
        updateLeftPanelGridLayout.setVgap(5);

        // Update Right Panel
        updateRightPanelGridLayout.setColumns(1);
        updateRightPanelGridLayout.setRows(2);
        updateRightPanelGridLayout.setVgap(5);

        // Update Panel
        updatePanelBorderLayout.setHgap(5);
            updatePanelBorderLayout.setVgap(5);
			
        // Log size panel layout
        logSizePanel.setLayout(logSizePanelBorderLayout);

        // Baud rate panel layout
        baudRatePanel.setLayout(baudRatePanelBorderLayout);

        // For the Agent Button Box
        _agentButtonBox.setLayout(agentButtonBoxBorderLayout);
        agentButtonBoxBorderLayout.setHgap(5);
				
        this.add(_topPanel, BorderLayout.NORTH);
        _topPanel.add(_leftPanel,  BorderLayout.WEST);
        _topPanel.add(_rightPanel,  BorderLayout.CENTER);
				
        // Adding stuff to the left panel
            _leftPanel.add(_agentRevisionLabelD, null);
        _leftPanel.add(_hostLabelD, null);
        _leftPanel.add(_contactLabelD, null);

        // This label notes that remote configuration of the agent is not supported.
        _topPanel.add(_agentNotSupportedLabel,  BorderLayout.NORTH);

        // Adding stuff to the right panel
        _rightPanel.add(_agentRevisionLabel, null);
        _rightPanel.add(_hostDescriptionTextField, null);
        _rightPanel.add(_contactTextField, null);
				
        this.add(_middlePanel, BorderLayout.CENTER);
        _middlePanel.add(_deviceConfigPanel, BorderLayout.NORTH);
        _deviceConfigPanel.add(_autodetectCheckbox, BorderLayout.WEST);
        _deviceConfigPanel.add(_advancedButton, BorderLayout.EAST);

        _middlePanel.add(_usersPanel, BorderLayout.CENTER);

        _middlePanel.add(_updatePanel, BorderLayout.SOUTH);
        _updatePanel.add(_updateLeftPanel, BorderLayout.WEST);
        _updatePanel.add(_updateRightPanel, BorderLayout.CENTER);
        _updateLeftPanel.add(_baudRateLabelD, null);
        _updateLeftPanel.add(_logLabelD, null);

        _updateRightPanel.add(baudRatePanel, null);
        _updateRightPanel.add(logSizePanel, null);
        logSizePanel.add(_logSizeComboBox, BorderLayout.WEST);
        baudRatePanel.add(_baudRateComboBox, BorderLayout.WEST);

        this.add(_bottomPanel, BorderLayout.SOUTH);
        _bottomPanel.add(_bottomCheckboxPanel, BorderLayout.NORTH);
        _bottomCheckboxPanel.add(_megapollCheckbox, BorderLayout.WEST);
        _bottomCheckboxPanel.add(_explicitDeviceNamesCheckbox, BorderLayout.CENTER);

        _bottomPanel.add(_bottomButtonPanel, BorderLayout.CENTER);
        _agentButtonBox.add(_scanBusButton, BorderLayout.WEST);
        _agentButtonBox.add(_reloadButton, BorderLayout.CENTER);
        _bottomButtonPanel.add(_agentButtonBox, BorderLayout.WEST);
			
        _usersJScrollPane.setHorizontalScrollBarPolicy(
            JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        _usersJScrollPane.setVerticalScrollBarPolicy(
            JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        // Add the event handlers for each field
        AgentPanelButtonListener buttonListener = new AgentPanelButtonListener();
        // The click handlers are registered once here. The modified-state listeners are added
        // later, in populateControls().
        _autodetectCheckbox.addActionListener(buttonListener);
        _explicitDeviceNamesCheckbox.addActionListener(buttonListener);
        _megapollCheckbox.addActionListener(buttonListener);																								
        _advancedButton.addActionListener(buttonListener);
        _reloadButton.addActionListener(buttonListener);
        _scanBusButton.addActionListener(buttonListener);
    }



    // _getServerAgentRevision()
    //
    // This method is a helper method that asks the multi-host object
    // for the full agent revision of the host.
    private String _getServerAgentRevision(INaviObject iServer)
    {
        String strRet = "";

        try
        {	
            INaviObject objMultiHost = 
                TopLevelObjectManager.getMultiHostRAIDXXWire(
                        iServer.getInstanceName().getCimomCluster(), new String[0]);

            if (objMultiHost == null) 
            {
                return strRet;
            }

            // The host's IP address is passed as the "hostname" argument of GetAgentRevisionFull.
            String strTemp = HostPropUtils.getStringPropertyValue(_objectHostServer, 
				"IPAddress");

            Param pIn = new Param("hostname", strTemp);
            Param pOut = new Param("rev", "");

            // pOut is passed in with the inputs; the returned revision comes back in outParams.
            INaviActualParameter [] inParams = { pIn, pOut };
            ParamArrayList outParams = new ParamArrayList();

            objMultiHost.executeMethod("GetAgentRevisionFull", 
                inParams, outParams);
		
            // Only the first out parameter is read, and it must be named "rev". Any other shape,
            // or any exception, yields "".
            if (outParams.size() > 0)
            {
                if (outParams.get(0) == null) {
                    return strRet;
                }

                INaviActualParameter oParam = (INaviActualParameter)outParams.get(0);

                if (!oParam.getName().equals("rev"))
                    return strRet;
			
                strRet = oParam.getValue().getAsString();
            }
        } 
        catch (Exception e)
        {
            _logger.exception(e, "HostPropAgentPanel", "_getServerAgentRevision()");
            strRet = "";
        }

        return strRet;
    }


    /*******************************************
     *             Helper Methods              *
     *******************************************/

    private void _showAgentNotSupported()
    {
        String hostName = HostPropUtils.getStringPropertyValue(
                _objectHostServer, "HostName");

        // Replace the panel contents with a message naming the host
        remove(_topPanel);
        remove(_middlePanel);
        remove(_bottomPanel);

        JTextArea textArea = new JTextArea();

        textArea.setWrapStyleWord(true);
        textArea.setLineWrap(true);
        textArea.setBackground(SystemColor.control);
        textArea.setEditable(false);
        textArea.setFont(new Font("Dialog", Font.PLAIN, 12));

        String title = _rscMgr.getString("HOSTPROP_AGENT_STR_NOT_MANAGED");

        // The resource text is a MessageFormat pattern with the host name as argument {0}; literal
        // apostrophes in it must be doubled.
        MessageFormat mf = new MessageFormat(title);

        title = mf.format(new Object[] {hostName});

        textArea.setText(title);
        add(textArea, BorderLayout.NORTH);
        repaint();
    }

    /**
     * The background follows the enabled state so that disabled fields look like the surrounding
     * panel. A null field is ignored.
     */
    private void _setTextFieldEnabled(JTextField tf, boolean bSet)
    {
        if (tf != null)
        {
            if (bSet == true)
            {
                tf.setEnabled(true);
                tf.setBackground(SystemColor.window);
            }
            else {
                tf.setEnabled(false);	
                tf.setBackground(SystemColor.control);
            }
        }
    }

    private void _displayMultiError(INaviObject object, String szSuccessMsg, String title)
    {
	String sep = System.getProperty("line.separator");
	boolean bIsError = false;
	String szErrorMsg = "";
	try {
		// If ExtendedErrors cannot be read, the exception is only logged and the success message
		// is still shown.
		INaviValue [] extErrs = object.getPropertyByName("ExtendedErrors").getValue().getAsArray();
		StringBuffer bufErrMsg = null; 
		bufErrMsg = new StringBuffer();
		for(int i=0; i<extErrs.length; i++)
		{
			INaviObject extError = extErrs[i].getAsObject();
			// Every entry whose Success is false adds its "Why" text on its own line. Any one of
			// them turns the whole report into an error.
			if(!extError.getPropertyByName("Success").getValue().getAsBool())
			{
				bIsError = true;
				bufErrMsg.append(extError.getPropertyByName("Why").getValue().getAsString());
				bufErrMsg.append(sep);
			}
		}

		szErrorMsg = bufErrMsg.toString();

	}catch(Exception ex) 
	{
		_logger.exception(ex);
	}
	
	if(bIsError)
	{
		JNfxMessageBox.showErrorMessage(szErrorMsg, title);
	}
	else 
	{
		JNfxMessageBox.showMessage(szSuccessMsg, title);
						   // The action message is posted only when no extended error was found.
						   JNfxMessageHelper.postActionMessage(null);
	}
    }

	
    /*************************************************
     *                 Inner Classes                 *
     *************************************************/


    /**
     * This inner class is used to respond to button events
     */

    private class AgentPanelButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent ae)
        {
            Object ob = ae.getSource();

            if (ob.equals(_autodetectCheckbox ))
            {
                _onAutoDetectCheck();
            }
            else if (ob.equals(_explicitDeviceNamesCheckbox))
            {
                _onExplicitDeviceNamesCheck();
            }
            else if (ob.equals(_megapollCheckbox))
            {
                _onMegaPollCheck();
            }
            else if (ob.equals(_advancedButton))
            {
                _onAdvancedButtonClicked();
            }
            else if (ob.equals(_reloadButton))
            {
                _onReloadButtonClicked();
            }
            else if (ob.equals(_scanBusButton))
            {
                _onScanBusButtonClicked();
            }
        }
    }

    public void retrieveData()
    {
        // Nothing is read without a configuration. The users snapshot is replaced only if the
        // whole list reads without error.
        if (_objAgentConfigOriginal != null)
        {
            // Determine the current agent's revision when we enter the tab
            _agentRev = _getServerAgentRevision(_objectHostServer);
        
            int iNumPrivUsers = HostPropUtils.getUIntPropertyValue(_objAgentConfigOriginal, "NumberOfPrivilegedUsers");

            INaviValue [] asVal = null;
            String strUserName = null;
			
            try
            {
                asVal = _objAgentConfigOriginal.getPropertyByName("PrivilegedUsersList").getValue().getAsArray();
                _vUsers.clear();
			     
                // Now Check the users that originated on the list
                for (int i = 0; i < iNumPrivUsers; i++)
                {
                    strUserName = asVal[i].getAsString();
                    _vUsers.addElement(strUserName);					
                }
				// Emptying the model makes _populateUsersList() rebuild the rows from the new
				// snapshot.
				if(_usersTableModel !=null)
					_usersTableModel.removeAllRows();
            }
            catch(Exception e)
            {
                _logger.exception(e, "HostPropAgentPanel", "retrieveData()");
            }
        }
    }

    /**
     * This inner class is used to respond to action events of the panel controls
     * so that we can determine if the object is "modified" or not.
     */
    private class AgentPanelModifiedActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent ae)
        {
            Object ob = ae.getSource();	
            boolean isModified = false;
            if (ob.equals(_autodetectCheckbox))
            {
                isModified = hasAutoDetectChanged();
            }
            else if (ob.equals(_usersTable))
            {
                isModified = hasPrivilegedUsersChanged();
            }
            else if (ob.equals(_baudRateComboBox))
            {
                isModified = hasBaudRateChanged();
            }
            else if (ob.equals(_logSizeComboBox))
            {
                isModified = hasLogSizeChanged();
            }
            else if (ob.equals(_megapollCheckbox))
            {
                isModified = hasMegaPollChanged();
            }
            else if (ob.equals(_explicitDeviceNamesCheckbox))
            {
                isModified = hasUseExplicitNameChanged();
            }

            // This only ever sets the modified state; it is never cleared here.
            if (isModified)
                _hostPropertiesDialog.setModified(true);
        }
    }

    /**
     * This inner class is used to respond to focus loss of the panel controls
				so that we can determine if the user has modified
				the properties page during an edit session (if a tab set is modified, we must
				check to see if it has been modified during an edit session before setting
				the host properties dialog to the modified state).
     */
    private class AgentPanelModifiedFocusAdapter extends FocusAdapter
    {
        public void focusLost(FocusEvent fe)
        {
            Object source = fe.getSource();
            boolean isModified = false;

            if (source.equals(_hostDescriptionTextField))
            {
                isModified = hasHostDescriptionChanged();
            }
            else if (source.equals(_contactTextField))
            {
                // Only need to check if the user has modified the contact information control.
                isModified = hasContactInfoChanged();
            }
            else if (source.equals(_autodetectCheckbox))
            {
                isModified = hasAutoDetectChanged();
            }
            else if (source.equals(_usersTable))
            {
                isModified = hasPrivilegedUsersChanged();
            }
            else if (source.equals(_baudRateComboBox))
            {
                isModified = hasBaudRateChanged();
            }
            else if (source.equals(_logSizeComboBox))
            {
                isModified = hasLogSizeChanged();
            }
            else if (source.equals(_megapollCheckbox))
            {
                isModified = hasMegaPollChanged();
            }
            else if (source.equals(_explicitDeviceNamesCheckbox))
            {
                isModified = hasUseExplicitNameChanged();
            }

            if (isModified)
                _hostPropertiesDialog.setModified(true);
        }

    }


    /**
     * The inner class is used to determine if the user has entered anything in the
     * text fields or the _usersTable for which we should define the property edits
     */
    private class AgentPanelModifiedKeyAdapter extends KeyAdapter
    {
		
        public void keyReleased(KeyEvent e)
        {
            Object source = e.getSource();
            boolean isModified = false;

            if (source.equals(_hostDescriptionTextField))
            {
                isModified = hasHostDescriptionChanged();
            }
            else if (source.equals(_contactTextField))
            {
                // Only need to check if the user has modified the contact information control.
                isModified = hasContactInfoChanged();
            }
            else if( source.equals(_usersTextField) )
            {
                // The trimmed text is copied into the editing row on every key release, so the
                // table model and hasPrivilegedUsersChanged() see the new name before editing
                // stops.
                _usersTableModel.updateRow
                  (_usersTable.getEditingRow(), new String[]{_usersTextField.getText().trim()});

                // Check whether the users list now differs from the original.
                isModified = hasPrivilegedUsersChanged();
            }

            if (isModified)
            {
                _hostPropertiesDialog.setModified(true);
            }	
        }
    }

    /**
     * The inner class is used to determine if the user has changed the privileged
     * users table.  If the user has actually modified the agent tab set, we want to make
     * sure that we notify the host properties dialog callback mechanism.
     */
    private class AgentPanelModifiedTableModelListener implements TableModelListener
    {
        public void tableChanged(TableModelEvent e)
        {
            Object source = e.getSource();
            boolean isModified = false;

            if (source.equals(_usersTableModel))
            {
                isModified = hasPrivilegedUsersChanged();
            }	

            // Row updates and removals done by save() also fire this listener; they are ignored
            // while the save is in progress.
            if ((isModified) &&
                (_bSaveInProgress == false))
            {
                _hostPropertiesDialog.setModified(true);
            }		
        }
    }

}
