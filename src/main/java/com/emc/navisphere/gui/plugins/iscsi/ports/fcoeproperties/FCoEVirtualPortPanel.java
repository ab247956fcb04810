/*
 * Shows one FCoE virtual port in a Swing panel and lets the user switch a user-specified VLAN ID
 * on or off and edit its number. The constructor builds the controls. init stores the port
 * wrappers, reads the port, SP, virtual-port and initiator data into fields, and registers
 * observers. updatePanel then copies those fields into the controls. The VLAN values read from the
 * virtual port are the baseline. isModified, getChangeConfirmation and updateFCoEVirtualPort
 * compare the checkbox and text field against that baseline, and updateFCoEVirtualPort replaces it
 * after a successful ModifySettings. Observer callbacks arrive in update, which reloads and
 * repaints only while nothing is modified; onClose deregisters them.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.fcoeproperties;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxGridBagPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.utilities.CalSettingsFactory;
import com.emc.navisphere.gui.plugins.utilities.CalVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JClar_FCEndpoint;
import com.emc.navisphere.gui.wrappers.JClar_FCoEPort;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Acts as the INaviObserver for its own port and virtual-port objects. The owning dialog drives it
 * through init, updatePanel, getChangeConfirmation, updateFCoEVirtualPort, displayLastMsg and
 * onClose.
 */
public class FCoEVirtualPortPanel extends JPanel implements INaviObserver
{
    /**
     * Resource pattern for the port state text, formatted with the SP name, half the port ID, the
     * port state string and the SFP state string.
     */
    final String STR_PORT_STATE_KEY                  = "FCPORT_STR_STATUS";
    /**
     * Used in place of STR_PORT_STATE_KEY when the SFP state is 4, which getPortSFPStateString
     * labels as unequal.
     */
    final String STR_PORT_STATE_PLUS_INST_KEY        = "FCPORT_STR_STATUS_PLUS_INSTRUCTION";

    /**
     * Shared manager whose IsCimomAtLeastVersion checks against the port object gate the fault,
     * SFP and flex-port reads.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    // Macros
    private static final int OUT_OF_RANGE = -1;
    /**
     * Compared with _spID from the FCoE port wrapper, so _initSpObject can pick the device named
     * "SP A" or "SP B".
     */
    private static final int SPA = 1;
    private static final int SPB = 2;

    private boolean           _engMode             = false;
    /**
     * _checkVLanParametersModified and update call into this dialog directly, so it has to be set
     * before the controls are populated.
     */
    private FCoEVirtualPortDialog _fcoeVirtualPortDialog      = null;              // Our parent
    private JNfxResourceManager _rscMgr              = null;
    /**
     * Set only when _initSpObject finds a matching SP device; once it is non-null, later calls
     * skip the lookup.
     */
    private INaviObject       _spObject            = null;
    /**
     * Resolved once from the port object. It is needed for SPPort construction, the initiator
     * feature lookup and the Fleet check.
     */
    private INaviObject       _subSystemObj        = null;
    /**
     * Panel's main port object: the key for every version check, the flex-port lookup and the
     * first observer request.
     */
    private INaviObject       _portObj             = null;
    /**
     * Cached port wrapper. reInit nulls it so _initPortProperties rebuilds it and reads fresh
     * values.
     */
    private SPPort            _mySPPort            = null;  
    /**
     * Non-null when the port has an associated flex port; this changes which state icon
     * _populateControls picks.
     */
    private INaviObject       _flexPortObj         = null;
    /**
     * Supplies the SP ID and port type in _initPortProperties, so init must set it before that
     * method runs.
     */
    private JClar_FCoEPort         wFCoEPort    = null;
    /**
     * Source of the VLAN baseline and target of ModifySettings; it is also observed for VLAN
     * changes.
     */
    private JClar_VirtualPort      _wVirtualPort     = null;
    /**
     * Optional endpoint supplying the WWN and MAC address; when null, those fields keep their
     * previous values.
     */
    private JClar_FCEndpoint       _wFCEndpoint      = null;
    /**
     * Both flags are set only in init, and only when the flex port serves MirrorView; together
     * they choose the normal or grayed MirrorView icon.
     */
    protected boolean         isMVEnablerInstalled = false;
    protected boolean         isForMirrorView      = false;

    /**
     * Both names are filled by _initSpObject from the matched SP device; they stay empty when no
     * device matches.
     */
    private String            _spName              = "";
    private String            _spDeviceName        = "";
    /**
     * All three IDs start at OUT_OF_RANGE. _initPortProperties resets _spID and _portID to it when
     * the port cannot be read.
     */
    private int               _spID                = OUT_OF_RANGE;
    private int               _portID              = OUT_OF_RANGE;
    private int               _physicalID          = OUT_OF_RANGE;
    /**
     * Read from the virtual port by _initVirtualPortProperties.
     */
    private long              _virtualPortNumber   = 0;
    /**
     * Shown in the WWN label. It is set back to "Unknown" when the port properties cannot be read.
     */
    private String            _WWN                 = "Unknown";
    private int               _portType            = OUT_OF_RANGE;
    /**
     * MAC address taken from the endpoint and shown under the VN port ID heading.
     */
    private String            _macAddress          = "";
    /**
     * Baseline for the checkbox. It is the inverse of IsUsingDiscoveredVLAN, and a successful
     * update replaces it.
     */
    private boolean           isUserSpecifiedVLANID = false;
    /**
     * Baseline VLAN number. The text field is compared against it, and vlanNumberToString shows it
     * when the checkbox is off.
     */
    private int               vlanNumber           = 0;
    /**
     * Trimmed text of the last successfully applied VLAN ID.
     */
    private String            _vlanIdText          = "";

    /**
     * Result of the last ModifySettings call. A null result is reported as an unexpected error.
     */
    private JNavi_Error       _naviError           = null;
    /**
     * Pending message for displayLastMsg, which shows it once and then clears it.
     */
    private String            _lastMsg             = null;

    /**
     * Set only when, on CIMOM 6.28.0 or later, the port reports at least one flex port.
     */
    private boolean           _isFleetArray        = false;

    // Port Properties
    private JLabel            _wwnLabel                       = new JLabel();
    private JLabel            _vnportMacAddressLabel          = new JLabel();
    private JLabel            _vnportMacAddressValueLabel     = new JLabel();

    /**
     * Becomes the label font size in _populateControls on Fleet-or-beyond arrays; callers read it
     * through getExtraVerticalSpace.
     */
    private int               _extraVerticalSpace             = 0;        // Extra space for Fleet arrays

    /**
     * Label/value pairs for the defined, logged-in and not-logged-in initiator counts; the values
     * come from the *ValueStr fields.
     */
    private JLabel            _loggedInInitiatorsLabel        = new JLabel();
    private JLabel            _notLoggedInInitiatorsLabel     = new JLabel();
    private JLabel            _definedInitiatorsLabel         = new JLabel();
    private JLabel            _loggedInInitiatorsValueLabel   = new JLabel();
    private JLabel            _notLoggedInInitiatorsValueLabel= new JLabel();
    private JLabel            _definedInitiatorsValueLabel    = new JLabel();
    /**
     * Shows _WWN after each _populateControls.
     */
    private JLabel            _wwnValueLabel                  = new JLabel();

    /**
     * Selected means a user-specified VLAN ID; it also enables the VLAN ID label and field.
     */
    private JCheckBox         _userSpecifiedVLanIdCheckBox    = new JCheckBox();
    private JLabel            _vlanIdLabel                    = new JLabel();
    /**
     * _createVLanPanel assigns a new 10-column field here before any listener is attached, so only
     * that later instance appears on screen.
     */
    private JTextField        _vlanIdTextField                = new JTextField(5);

    /**
     * Container for the ID, initiator and VLAN groups, placed in the panel's center.
     */
    private JNfxGridBagPanel  _portPanel                      = null;    
    private JPanel            _statePanel                     = null;
    private JPanel            _labelsPanel                    = null;    
    private JPanel            _controlsPanel                  = null;    
    private JPanel            _iconPanel                      = null;
    /**
     * _stateIconLabel sits at the top of _iconPanel in the west; _populateControls sets its icon.
     */
    private JLabel            _stateLabel                     = null;
    private JLabel            _stateIconLabel                 = null;
    private JPanel            _additionalPanel                = null;

    /**
     * All three counts start as the not-available text in _getInitiatorsInfo and change only when
     * the feature call returns a value.
     */
    private String            _definedInitiatorsValueStr      = null;
    private String            _loggedInInitiatorsValueStr     = null; 
    private String            _notLoggedInInitiatorsValueStr  = null;

    // Action Listeners
    private FCPortModifiedActionListener _actionListener = new FCPortModifiedActionListener();
    /**
     * Recomputes the dialog's modified flag after each key release in the VLAN ID field.
     */
    private FCoEModifiedKeyAdapter       _keyListener    = new FCoEModifiedKeyAdapter();
    /**
     * Platform line separator placed between the two lines of the confirmation message.
     */
    private String                    _newline        = System.getProperty ("line.separator");

    private class FCPortModifiedActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e) 
        {
            if (null == _fcoeVirtualPortDialog) return;
        }
    }

    /**
     * The flag comes from isModified, so typing the baseline number back clears it again.
     */
    private class FCoEModifiedKeyAdapter extends KeyAdapter {
        public void keyReleased(KeyEvent e) {
            if (null == _fcoeVirtualPortDialog) { return; }
            _fcoeVirtualPortDialog.setModifiedFlag(isModified());
        }
    }
    /**
     * Re-syncs field enablement, field text and the modified flag whenever the VLAN checkbox is
     * toggled.
     */
    private class VLanCheckBoxListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            if (e.getItemSelectable() == _userSpecifiedVLanIdCheckBox) { 
                _checkVLanParametersModified();
            }
        }
    }

    /**
     * update skips its refresh while this is true.
     */
    private boolean _isPageDirty = false;                  // Control's value has changed?

    // Utilities
    private ObserverManager  _observerManager = null;

    /**
     * Builds the controls only. No port data is shown until init and then updatePanel run.
     */
    public FCoEVirtualPortPanel(FCoEVirtualPortDialog fcoeVirtualPortDialog, INaviObject portObject) {

        _fcoeVirtualPortDialog = fcoeVirtualPortDialog;
        _portObj = portObject;

        jbInit();
    }

    /**
     * The resource manager must exist first, because every control label and icon name is read
     * from it.
     */
    private void jbInit() 
    {
        _initResourceMgrs();
        _setAllControls(false);
        _initializeControls();
    } 

    /** Re-inits the SP Port object that the Panel references.
     *  This allows it to reflect the current state of the SP Port
     *  after the port has been modified.
     */
    protected void reInit() {

        // Clearing the cached wrapper makes _initPortProperties build a new SPPort. _spObject is
        // not cleared, so the SP lookup is kept.
        _mySPPort  = null;

        // Port properties come first because they set the _spID that _initSpObject matches on.
        _initPortProperties();
        _initSpObject();
        _initVirtualPortProperties();
    }

    /** Initializes the Panel with all the SP Port information
     *  required.
     */
    public void init(JClar_FCoEPort fcoePort,
                     JClar_VirtualPort virtualPort,
                     JClar_FCEndpoint endpoint) 
    {
        // The wrappers must be stored before the reads below, which use them.
        wFCoEPort = fcoePort;
        _wVirtualPort = virtualPort;
        _wFCEndpoint = endpoint;

        // The subsystem is resolved first; the SPPort constructor and the initiator feature lookup
        // both need it.
        _initSubSystemObj();
        // _initPortProperties sets _spID for _initSpObject and _portID, which _getInitiatorsInfo
        // sends as spPortId.
        _initPortProperties();
        _initSpObject();
        _initVirtualPortProperties();
        _getInitiatorsInfo();

        _flexPortObj = IscsiHelper.getAssociatedFlexPortObject(_portObj);
        // MirrorView mode is flagged only for a flex port that serves MirrorView. The enabler flag
        // additionally needs at least one mirror package on the subsystem.
        if(_flexPortObj!= null && IscsiHelper.isPortForMirrorView(_flexPortObj)) {
            isForMirrorView = true;
            // check for installed mv enabler
            if(IscsiHelper.hasAtleastOneMirrorPackage(_subSystemObj)) {
                isMVEnablerInstalled = true;
            }
        }
        // Observers are registered after all reads, so callbacks into update find the wrappers and
        // baseline already set.
        _registerObservers();
        _registerActionListeners();
    }

    /** Updates the Panel with up to date SP Port information
     *  @return true if update is successful, otherwise false
     */
    public boolean updatePanel() {

        // Controls are filled first; the enable decision below then depends on the subsystem type
        // and the port's fault state.
        _populateControls();
        try {
            // Piranha subsystems are disabled. On CIMOM 6.22.0 or later, controls are enabled when
            // the port is not faulted, or when it is faulted with SFP state 4 on 6.28.0 or later.
            // Older CIMOMs are always enabled.
            if(SubsystemInfo.isPiranhaSubsys(_subSystemObj)) {
                _setAllControls(false);
            } else if (_versionManager.IsCimomAtLeastVersion(_portObj, "6.22.0"))
            {
                _setAllControls(!_mySPPort.getPortWrapper().IsFaulted() ||
                        (_versionManager.IsCimomAtLeastVersion(_portObj, "6.28.0") &&
                                _mySPPort.getPortWrapper().IsFaulted() &&
                                _mySPPort.getPortWrapper().SFPState() == 4L));
            }
            else
                _setAllControls(true);
        } catch (Exception ex)
        {
            // A failure here is only logged; the method still returns true.
            JNfxLog.ERROR("Failed to get Port Fault information: " + ex.toString(),
                          "FCoEVirtualPortPanel::updatePanel()");
        }

        return true;
    }

    /**
     * @return The Unisphere Port ID number
     */
    public int getPortID() { return _portID; }

    /**
     * @return The hardware port ID number
     */
    public int getPhysicalID() { return _physicalID; }

    /**
     * @return the virtual port number
     */
    public long getVirtualPortNumber() {
        return _virtualPortNumber;
    }

    /**
     * @return True if the array is Fleet or later
     */
    public boolean isFleet() { return _isFleetArray; }

    /**
     * @return Storage Processor name to which this panel belongs
     */
    public String  getSpName() { return _spName; }

    /**
     * @return Storage Processor unique name suffix to which this panel belongs
     */
    public String  getSpSuffix() { return _spDeviceName; }

    /**
     * Applies the checkbox and VLAN ID through ModifySettings and leaves a result message in
     * _lastMsg. It returns true only when the returned error reports success.
     */
    public boolean updateFCoEVirtualPort() 
    {
        try
        {
            // The checkbox state is passed to the settings factory as useDynamicVlan.
            boolean useDynamicVlan = _userSpecifiedVLanIdCheckBox.isSelected();
            String vlanIdText = _vlanIdTextField.getText().trim();
            int vlanId = 0;
            
            try
            {
                // Empty or non-numeric text leaves vlanId at 0; for example, "" or "abc" both send
                // 0.
                vlanId = Integer.parseInt(vlanIdText);
            }
            catch (Exception e)
            {
                // empty, leave vlanId as 0
            }
            
            String settings =
                CalSettingsFactory.create_Clar_VirtualPortSettingsAsXML(useDynamicVlan, vlanId);

            _naviError = _wVirtualPort.ModifySettings(settings);

            // A null result is not treated as success; it yields the unexpected-error message.
            if(_naviError != null)
            {
                // On success the applied checkbox state, VLAN ID and text become the new baseline,
                // so isModified reports false until the user edits again.
                if(_naviError.success())
                {
                    isUserSpecifiedVLANID = useDynamicVlan;
                    vlanNumber = vlanId;
                    _vlanIdText = vlanIdText;
                    _lastMsg = _rscMgr.getString("PORT_STR_SUCCESS");

                    return true;
                }

                // On failure the baseline is kept, so the panel still counts as modified.
                _lastMsg = _naviError.why();
            }
            else
            {
                _lastMsg = _rscMgr.getString("FCOE_STR_UNEXPECTED_ERROR");
            }
        }
        catch(Exception ex)
        {
            // Any exception, including from the settings factory, becomes the message and gives
            // false.
            _lastMsg = ex.toString();
        }

        return false;
    }

    /**
     * Lists each difference from the baseline and returns false when there is none. Invalid input
     * gets an error box and false; otherwise the user is asked to confirm. Returns true only on
     * confirmation.
     */
    public boolean getChangeConfirmation() 
    {
        String confirmationTitle = _rscMgr.getString("FCOE_STR_VIRTUAL_PORT_MESSAGE_TITLE");
        StringBuilder confirmationMessage = new StringBuilder();
        int changes = 0;
        String confirmationMsg = "";
        String vlanIdStr = Integer.toString(vlanNumber);
        boolean useDynamicVlan = _userSpecifiedVLanIdCheckBox.isSelected();
        
        // A changed checkbox adds either the enabled line or the disabled line, depending on its
        // new state.
        if (useDynamicVlan != isUserSpecifiedVLANID)
        {
            String key;

            if(useDynamicVlan)
            {
                key = "FCOE_STR_USER_SPECIFIED_VLAN_ID_ENABLED";
            }
            else
            {
                key = "FCOE_STR_USER_SPECIFIED_VLAN_ID_DISABLED";
            }
            
            confirmationMsg = _rscMgr.getString(key);
            confirmationMessage.append(confirmationMsg);
            changes += 1;
        }
        
        String vlanIdTxt = _vlanIdTextField.getText().trim();
        // Starts at -1 so that empty or bad text always differs from the baseline. For example,
        // with a baseline of 100 and an empty field, -1 ≠ 100 counts a change, and validation then
        // rejects it.
        int vlanId = -1;
        
        if (vlanIdTxt.length() > 0)
        {
            try
            {
                vlanId = Integer.parseInt(vlanIdTxt);
            }
            catch (Exception e)
            {
                // empty, leave vlanId as -1
            }
        }
        
        // The number counts only while the checkbox is selected. For example, a baseline of 100
        // and text "200" add a line formatted with "200".
        if (useDynamicVlan && vlanId != vlanNumber)
        {
            changes += 1;
            String id = Integer.toString(vlanId);
            String msgFormat = _rscMgr.getString("FCOE_STR_VLAN_ID_CONFIRMATION");
            confirmationMsg = MessageFormat.format(msgFormat, id);

            // The separator is added only when a checkbox line already exists.
            if (0 < confirmationMessage.length())
            {
                confirmationMessage.append(_newline);
            }
            
            confirmationMessage.append(confirmationMsg);
        }

        // With nothing changed, no dialog is shown at all.
        if (0 == changes) return false;

        // Validation runs only after a change is found, so invalid text in an unchanged panel
        // raises no error.
        String errorMsg = _validateVLANConfiguration();
        
        if (null != errorMsg)
        {
             JNfxMessageBox.showErrorMessage(errorMsg, confirmationTitle);
             return false;
        }
        
        int result = JNfxMessageBox.showConfirmationMessage(confirmationMessage.toString(),
                                                                            confirmationTitle);
        // Only a result of 16 counts as confirmation; any other value returns false.
        if (16 == result)
        {
            return true;
        }

        return false;
    }

    /**
     * @return an error message if the data in the controls is invalid, null otherwise
     */
    private String _validateVLANConfiguration()
    {
        // The ID is checked only when the checkbox is selected; an unselected box always passes.
        if (_userSpecifiedVLanIdCheckBox.isSelected())
        {
            String text = _vlanIdTextField.getText();
            
            if (null != text)
            {
                int vlanId = -1;
                String idText = text.trim();
                
                try
                {
                    // Both a parse failure (such as an empty field) and an ID rejected by
                    // CalVirtualPort.isValidVLANid return the same bad-ID message.
                    vlanId = Integer.parseInt(idText);
                }
                catch (Exception ex)
                {
                    return _rscMgr.getString("FCOE_STR_BAD_VLAN_ID");
                }
                
                if (!CalVirtualPort.isValidVLANid(vlanId))
                {
                    return _rscMgr.getString("FCOE_STR_BAD_VLAN_ID");
                }
            }
        }
        
        return null;
    }

    public void setEngineeringMode(boolean on)
    {
       _engMode = on;
    }

    /**
     * Deregistering observers stops further calls into update after the dialog closes.
     */
    public void onClose() 
    {
        _deregisterObservers();
        _deregisterActionListeners();
    }
    
    /** Displays the message that was returned on a set module command.
     */
    public void displayLastMsg(boolean success)
    {
        // Does nothing when no message is pending. Clearing it afterwards means repeated calls
        // show each result only once.
        if(_lastMsg != null)
        {
            String title = _rscMgr.getString("FCOE_STR_VIRTUAL_PORT_MESSAGE_TITLE");

            if(success)
                JNfxMessageBox.showMessage(_lastMsg, title); 
            else
                JNfxMessageBox.showErrorMessage(_lastMsg, title);

            JNfxMessageHelper.postActionMessage(null);
            _lastMsg = null;
        }
    }
    
    // Returns Flex Port object associated with this Port
    public INaviObject getFlexPort() {
        return _flexPortObj;
    }

    /* The following are the helper functions of the constructor. */
    private void _initResourceMgrs() {
        // Same bundle name that the static state helpers load on their own.
        _rscMgr = new JNfxResourceManager("PortPropertiesRsc");
    }

    /** Creates and places all the controls in the screen.
     */
    protected void _initializeControls() {
        
    	// The state icon goes in the west; _portPanel takes the center.
    	_iconPanel = new JPanel(new BorderLayout());
        _stateIconLabel = new JLabel();
        
        _iconPanel.add(_stateIconLabel, BorderLayout.NORTH);

        _stateLabel = new JLabel();
        _statePanel = new JPanel();

        _portPanel = new JNfxGridBagPanel();

        this.setLayout(new BorderLayout(5, 5));

        _statePanel.add(_stateLabel);

        _wwnLabel.setText(_rscMgr.getString("FCOEPORT_STR_WWN_LABEL"));
        _vnportMacAddressLabel.setText(_rscMgr.getString("FCOEPORT_STR_VN_PORT_MAC_ADDRESS_LABEL"));

        // add the panels
        JNfxGridBagPanel IDsPanel = new JNfxGridBagPanel(_rscMgr.getString("FCOE_STR_VN_PORT_ID_LABEL"));

        JPanel wwnPanel = new JPanel(new BorderLayout());
        wwnPanel.add(_wwnLabel, BorderLayout.WEST);
        wwnPanel.add(_wwnValueLabel, BorderLayout.CENTER);
        IDsPanel.addComp(wwnPanel);
        // The empty label ends the WWN row, so the MAC row starts on a new line.
        IDsPanel.addCompLn(new JLabel());

        JPanel macPanel = new JPanel(new BorderLayout());
        macPanel.add(_vnportMacAddressLabel, BorderLayout.WEST);
        macPanel.add(_vnportMacAddressValueLabel, BorderLayout.CENTER);
        IDsPanel.addComp(macPanel);
        _portPanel.addCompLn(IDsPanel, 0.2);

        JNfxGridBagPanel initiatorsPanel = new JNfxGridBagPanel(_rscMgr.getString(
                                                                "FCPORT_STR_INITIATORS_TITLE"));
        _definedInitiatorsLabel.setText(_rscMgr.getString("FCPORT_STR_DEFINED_INITIATORS_LABEL"));
        _loggedInInitiatorsLabel.setText(_rscMgr.getString(
                                                          "FCPORT_STR_LOGGED_IN_INITIATORS_LABEL"));
        _notLoggedInInitiatorsLabel.setText(_rscMgr.getString(
                                                      "FCPORT_STR_NOT_LOGGED_IN_INITIATORS_LABEL"));
        
        initiatorsPanel.addComp(_definedInitiatorsLabel);
        initiatorsPanel.addCompLn(_definedInitiatorsValueLabel);
        initiatorsPanel.addComp(_loggedInInitiatorsLabel);
        initiatorsPanel.addCompLn(_loggedInInitiatorsValueLabel);
        initiatorsPanel.addComp(_notLoggedInInitiatorsLabel);
        initiatorsPanel.addCompLn(_notLoggedInInitiatorsValueLabel);
        _portPanel.addCompLn(initiatorsPanel, 1.0);
        
        // VLAN panel
        JNfxGridBagPanel vlanDataPanel = new JNfxGridBagPanel(_rscMgr.getString("FCOEPORT_STR_VLAN_TITLE"));
        vlanDataPanel.addComp(_createVLanPanel());
        _portPanel.addCompLn(vlanDataPanel, 1.0);
        
        add(_portPanel, BorderLayout.CENTER);
        add(_iconPanel, BorderLayout.WEST);
    }

    /**
     * Builds the checkbox row above a row holding the VLAN ID label and field, wiring their
     * listeners along the way.
     */
    private JPanel _createVLanPanel() 
    {
        _userSpecifiedVLanIdCheckBox.setText(
            _rscMgr.getString("FCOEPORT_STR_ENABLE_USER_SPECIFIED_VLAN_ID_LABEL"));
        _vlanIdLabel.setText(_rscMgr.getString("FCOEPORT_STR_VLAN_ID_LABEL"));
        // The item listener re-syncs on each toggle; the action listener is attached as well.
        _userSpecifiedVLanIdCheckBox.addItemListener(new VLanCheckBoxListener());
        _userSpecifiedVLanIdCheckBox.addActionListener(_actionListener);
        
        // This new field is the one placed in the layout, so the key listener must be attached to
        // it here.
        _vlanIdTextField = new JTextField(10);
        _vlanIdTextField.addKeyListener(_keyListener);

        JPanel vlanPriorityIdCheckBoxPanel = new JPanel(new BorderLayout());
        vlanPriorityIdCheckBoxPanel.add(_userSpecifiedVLanIdCheckBox, BorderLayout.WEST);
        
        JPanel vlanPriorityIdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        vlanPriorityIdPanel.add(_vlanIdLabel);
        vlanPriorityIdPanel.add(_vlanIdTextField);
        
        JPanel jumboFramePanel = new JPanel(new BorderLayout());
        jumboFramePanel.add(vlanPriorityIdCheckBoxPanel, BorderLayout.NORTH);
        jumboFramePanel.add(vlanPriorityIdPanel, BorderLayout.SOUTH);
        
        JPanel topPanel = new JPanel(new BorderLayout());
        topPanel.add(jumboFramePanel, BorderLayout.NORTH);

        return topPanel;
    }
        
    /**
     * Enables the label and field only while the checkbox is selected. It then adjusts the field
     * text and pushes isModified to the dialog.
     */
    private void _checkVLanParametersModified()
    {
        boolean enable = _userSpecifiedVLanIdCheckBox.isSelected();
        _vlanIdLabel.setEnabled(enable);
        _vlanIdTextField.setEnabled(enable);
        
        String NA = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");
        
        if (enable)
        {
            // Clears the not-applicable placeholder on enabling, so the user starts typing into an
            // empty field.
            if (_vlanIdTextField.getText().equals(NA))
            {
                _vlanIdTextField.setText("");
            }
        }
        else
        {
            // Disabling puts the baseline text back; for example, a baseline of 0 shows the
            // not-applicable string, and the comparison then rests on the checkbox alone.
            String text = vlanNumberToString(vlanNumber);
            _vlanIdTextField.setText(text);
        }

        _fcoeVirtualPortDialog.setModifiedFlag(isModified());
    }
    
    /**
     * Loads the baseline into the checkbox and field, then re-syncs, so right after population
     * isModified reports false.
     */
    private void _populateVLanData() {
        
        try
        {
            String numText = vlanNumberToString(vlanNumber);

            _userSpecifiedVLanIdCheckBox.setSelected(isUserSpecifiedVLANID);
            _vlanIdTextField.setText(numText);
            
            // Runs after both controls are set, so enablement and the placeholder cleanup see the
            // baseline values.
            _checkVLanParametersModified();
        }
        catch (Exception ex)
        {
            // Any failure, such as a missing dialog, is logged rather than thrown out of
            // _populateControls.
            JNfxLog.ERROR("Exception: " + ex, "FCoEVirtualPortPanel._populateVLANData");
        }
    }

    /** Converts VLAN number to equivalent text .
     */
    public String vlanNumberToString(int number)
    {
        // Only 1 through 4094 become digits. For example, 0, 4095 and -1 all give the
        // not-applicable text.
        String numText = "";
        
        if (number > 0 && number < 4095)
        {
            numText = Integer.toString(number);
        }
        else
        {
            numText = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");
        }
        
        return numText;
    }
    
    /**
     * True when the checkbox differs from the baseline, or when it is selected and the parsed
     * number differs. For example, with a baseline of on/100, text "100" gives false and "" parses
     * to 0, giving true.
     */
    public boolean isModified()
    {
        boolean useDynamicVlanNo = _userSpecifiedVLanIdCheckBox.isSelected();
        String vlanIdTxt = _vlanIdTextField.getText().trim();
        int vlanId = 0;
        
        // Empty or unparseable text counts as 0. With a baseline of 0, the cleared placeholder ""
        // therefore matches and is not a change.
        if (vlanIdTxt.length() > 0)
        {
            try
            {
                vlanId = Integer.parseInt(vlanIdTxt);
            }
            catch (Exception e)
            {
                // empty, leave vlanId as 0
            }
        }

        // A checkbox change alone is enough, whatever the text holds.
        if (isUserSpecifiedVLANID != useDynamicVlanNo) return true;
        
        // When unselected, the text is ignored, because _checkVLanParametersModified restores it
        // anyway.
        if (useDynamicVlanNo &&  vlanNumber != vlanId) return true;
        
        return false;
    }

    /** Populate Port Properties controls.
     */
    protected void _populateControls() {

        // Icon variant index passed to getIcon: 0 by default, 2 when the port reports a fault.
        int              icon       = 0;
        long             sfpState   = 0;
        long             state      = 3L;
        long             state1     = 0L;
        // Default state pattern, replaced when the SFP state is 4.
        String           propText   = STR_PORT_STATE_KEY;
        String           isPresent  = "";
        String           isLinkUp   = "";
        String           isEnabled  = "";
        String           iconName   = "";

        try
        {
            // This sets _extraVerticalSpace to the label font size on every call that meets the
            // conditions.
            if(_versionManager.IsCimomAtLeastVersion(_portObj, "6.29.0")
               && JEV_SPSubsystemFactory.Create( _subSystemObj, true, null ).IsFleetOrBeyond()
               && UIManager.getFont("Label.font") != null)
            {
                _extraVerticalSpace = UIManager.getFont("Label.font").getSize();
            }

            // Fault and SFP state are read only on CIMOM 6.22.0 or later and only once the SPPort
            // wrapper exists.
            if (_versionManager.IsCimomAtLeastVersion(_portObj, "6.22.0") && _mySPPort != null)
            {
                JEV_SPPort port = _mySPPort.getPortWrapper();
                // Refreshes the three properties before reading them, so the icon reflects current
                // values rather than cached ones.
                port.refreshProperties(new String[]{"IsFaulted", "SFPState", "SPPortState"});

                if (port.IsFaulted())
                    icon = 2;

                sfpState = _mySPPort.getPortWrapper().SFPState();
                // Both states are turned into display strings by the static helpers below.
                isPresent = getPortStateString(port.SPPortState());
                isEnabled = getPortSFPStateString(sfpState);

                if (sfpState == 4L)
                    propText = STR_PORT_STATE_PLUS_INST_KEY;

                MessageFormat.format(_rscMgr.getString(propText),
                                     getSpName(),
                                     new Integer(getPortID() / 2),
                                     isPresent,
                                     isEnabled);
            }
        }
        catch (Exception ex)
        {
            // On failure, the icon stays at variant 0 and the rest of the controls are still
            // filled.
            JNfxLog.ERROR("Failed to get Port State and Fault Information: " + ex.toString(),
                          "FCoEVirtualPortPanel::_populateControls()");
        }

		Object siteIDNaviObject = null;
		
        // Icon choice: a flex port serving MirrorView gets the MirrorView icon, grayed when no
        // enabler is installed. Any other flex port gets STATE_ICON2, and a port without a flex
        // port gets STATE_ICON.
        if(_flexPortObj != null)
        {
        	if(isForMirrorView)
            {
            	if(isMVEnablerInstalled) {
            		iconName = _rscMgr.getString("MVPORT_STR_STATE_ICON");
            	} else {
            		iconName = _rscMgr.getString("MVPORT_STR_STATE_ICON_GRAYED_OUT");
            	}
            }
            else
            {
            	iconName = _rscMgr.getString("FCPORT_STR_STATE_ICON2");
            }
        }
        else
        {
        	iconName = _rscMgr.getString("FCPORT_STR_STATE_ICON");
        }        
        // The name picks the icon set; the fault index picks the variant within it.
        ImageIcon iconImage = _rscMgr.getIcon(iconName, icon);
        _stateIconLabel.setIcon(iconImage);

        _wwnValueLabel.setText(_WWN);        
        _vnportMacAddressValueLabel.setText(_macAddress);

        _deregisterActionListeners();
        // Shows the counts computed by _getInitiatorsInfo during init; they are not re-queried
        // here.
        _definedInitiatorsValueLabel.setText(_definedInitiatorsValueStr);
        _loggedInInitiatorsValueLabel.setText(_loggedInInitiatorsValueStr);
        _notLoggedInInitiatorsValueLabel.setText(_notLoggedInInitiatorsValueStr);

        _registerActionListeners();

        // VLAN data comes last; it resets the field to the baseline and recomputes the modified
        // flag.
        _populateVLanData();
    }


    private void _setAllControls(boolean enable) 
    {
    }

    private void _registerActionListeners() 
    {
    }
    
    private void _deregisterActionListeners() 
    {
    }
    
    /**
     * Finds the SP device whose name matches _spID and stores its name, suffix and object. _spID
     * must already be set.
     */
    private void _initSpObject() 
    {
        if (_spObject != null) return;               // Already initialized

        INaviObject subObj = SubsystemInfo.getSubsystemObj(_portObj);
        // Without a subsystem object nothing is set, and a later call will try again.
        if (subObj == null) return;

        JEV_SPDevice[] spDevices = JEV_SPSubsystemFactory.Create(subObj, true, null).EV_HasSP(null);
        if (spDevices != null && spDevices.length > 0) 
        {
            for (int i = 0; i < spDevices.length; i++) 
            {
                try 
                {
                    String spDeviceName = spDevices[i].Name();
                    // Names are compared case-insensitively, and the first match wins. If _spID is
                    // OUT_OF_RANGE nothing matches, so the SP name stays empty.
                    if (spDeviceName.equalsIgnoreCase("SP A") && 
                                                                  _spID == SPA) 
                    {
                        _spName = spDeviceName;
                        _spDeviceName = spDevices[i].SuffixAsString();
                        _spObject = spDevices[i].getNaviObject();
                        return;
                    } 
                    else if (spDeviceName.equalsIgnoreCase("SP B") &&  
                             _spID == SPB) 
                    {    
                        _spName = spDeviceName;
                        _spDeviceName = spDevices[i].SuffixAsString();
                        _spObject = spDevices[i].getNaviObject();
                        return;
                    }   
                } 
                catch (Exception ex) 
                {
                    // A failing device is logged and the loop moves on to the next one.
                    JNfxLog.ERROR("Failed to get SP properties: " + ex.toString(),
                                  "FCoEVirtualPortPanel::_initSpObject()");
                }
            }
        }
    }
    
    /**
     * Looked up once; later calls keep the first non-null result.
     */
    private void _initSubSystemObj() {
        if (_subSystemObj != null) return;               // Already initialized
        _subSystemObj = SubsystemInfo.getSubsystemObj(_portObj);
    }

    /** Initialize SP Ports from Clariion command interface.
     */
    private void _initPortProperties() 
    {
        try
        {
            if (_portObj != null)
            {
                // The wrapper and physical ID are built only when no SPPort is cached, which means
                // at first init or after reInit.
                if(_mySPPort == null)
                {
                    JEV_SPPort port = JEV_SPPortFactory.Create(_portObj);
                    // On CIMOM 6.28.0 or later, the first flex port supplies the physical ID and
                    // marks the array as Fleet.
                    if(_versionManager.IsCimomAtLeastVersion(_portObj, "6.28.0"))
                    {
                        JEV_FlexPort[] flexPorts = port.EV_HasFlexPort(new String[]{ "PhysicalPortID" });
                        if(flexPorts != null && flexPorts.length > 0)
                        {
                            _physicalID = (int)flexPorts[0].PhysicalPortID();
                            _isFleetArray = true;
                        }
                    }
                    _mySPPort = new SPPort(_subSystemObj, port);
                }
                
                // SP ID, port ID and port type are re-read on every call, even when the SPPort is
                // cached.
                _spID = wFCoEPort.SPID();
                _portID = _mySPPort.getPortID();
                _portType = wFCoEPort.PortType();
                
                // Without an endpoint, the WWN and MAC keep their earlier values.
                if(_wFCEndpoint != null)
                {
                    _WWN = _wFCEndpoint.WWN();
                    _macAddress = _wFCEndpoint.MACAddress();
                }
                // Returning here skips the reset below, which runs only for a null port or an
                // exception.
                return;
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Failed to get virtual port properties: " + ex.toString(),
                          "FCoEVirtualPortPanel::_initPortProperties()");
        }
        // An exception thrown after _spID was read still resets both IDs and the WWN.
        _spID = OUT_OF_RANGE;
        _portID = OUT_OF_RANGE;
        _WWN = "Unknown";
    }
    
    private void _initVirtualPortProperties() 
    {
        // Same three properties that _registerObservers watches on the virtual port.
        String[] properties = new String[] 
        {
            "VirtualPortNumber",
            "IsUsingDiscoveredVLAN",
            "VLANNumber"
        };
        
        try
        {
            _wVirtualPort.refreshProperties(properties);
            _virtualPortNumber = _wVirtualPort.VirtualPortNumber();
            // The checkbox baseline is the inverse of the discovered-VLAN flag.
            isUserSpecifiedVLANID = !_wVirtualPort.IsUsingDiscoveredVLAN();
            vlanNumber = _wVirtualPort.VLANNumber();
        }
        catch (Exception ex)
        {
            // On failure the previous baseline and virtual port number are kept.
            JNfxLog.ERROR("Failed to get virtual port properties: " + ex.toString(),
                          "FCoEVirtualPortPanel::_initVirtualPortProperties()");
        }
    }

    /**
     * Fetches the three initiator counts for _portID from the subsystem's EV_VirtualArrayFeature.
     * Counts that cannot be fetched show the not-available text.
     */
    private void _getInitiatorsInfo() {
        INaviObject subSysFeatureObject = null;

        subSysFeatureObject =   SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_subSystemObj,
                                                 "EV_VirtualArrayFeature");
        Param[] param = null;
        // Sends _portID, so _initPortProperties must run first; otherwise OUT_OF_RANGE is sent.
        param = new Param[] { new Param("spPortId", _portID)};

        _definedInitiatorsValueStr =
            _rscMgr.getString("FCPORT_STR_NOT_AVAILABLE_INITIATORS_LABEL");
        _loggedInInitiatorsValueStr =
            _rscMgr.getString("FCPORT_STR_NOT_AVAILABLE_INITIATORS_LABEL");
        _notLoggedInInitiatorsValueStr =
            _rscMgr.getString("FCPORT_STR_NOT_AVAILABLE_INITIATORS_LABEL");

        // Without the feature object, all three counts keep the not-available text.
        if(subSysFeatureObject != null)
        {
            INaviValue value = null;
            // Each count has its own try, so one failing call does not block the other two.
            try
            {
                // get number of defined initiators for port.
                value = subSysFeatureObject.executeMethod("GetNumberOfDefinedInitiators",
                                                          param,
                                                          new ParamArrayList());
                // A null result leaves that count at the not-available text.
                if(value != null)
                    _definedInitiatorsValueStr= Integer.toString(value.getAsInt());
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("FCoEVirtualPortPanel: Error occurred _getInitiatorsInfo",
                               "FCoEVirtualPortPanel._getInitiatorsInfo()");
            }
            try
            {
                // get number of logged in initiators for port.
                value = subSysFeatureObject.executeMethod("GetNumberOfLoggedInInitiators",
                                                          param,
                                                          new ParamArrayList());

                if(value != null)
                    _loggedInInitiatorsValueStr= Integer.toString(value.getAsInt());
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("FCoEVirtualPortPanel: Error occurred _getInitiatorsInfo",
                              "FCoEVirtualPortPanel._getInitiatorsInfo()");
            }
            try
            {
                // get number of not logged in initiators for port.
                value = subSysFeatureObject.executeMethod("GetNumberOfNotLoggedInInitiators",
                                                          param,
                                                          new ParamArrayList());

                if(value != null)
                    _notLoggedInInitiatorsValueStr= Integer.toString(value.getAsInt());
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("FCoEVirtualPortPanel: Error occurred _getInitiatorsInfo",
                              "FCoEVirtualPortPanel._getInitiatorsInfo()");
            }
        }
    }

    /**
     * Maps 0 to offline, 1 through 4 to online, and every other value (6 and -1 included) to
     * disabled. It loads the resource bundle on each call.
     */
    private static String getPortStateString(long state)
    {
        JNfxResourceManager rscMgr = new JNfxResourceManager("PortPropertiesRsc");

        if(state == 0L)
            return rscMgr.getString("FCPORT_STR_STATUS_OFFLINE");

        if(state == 3L ||
           state == 2L ||
           state == 1L ||
           state == 4L)
        {
            return rscMgr.getString("FCPORT_STR_STATUS_ONLINE");
        }
        else if(state == 6L ||
                state == -1L)
        {
            return rscMgr.getString("FCPORT_STR_STATUS_DISABLED");
        }
        else
            return rscMgr.getString("FCPORT_STR_STATUS_DISABLED");
    }

    /**
     * Maps 1 to faulted, 2 to removed, 3 to okay, -1 to not applicable and 4 to unequal; any other
     * value gets the generic none text.
     */
    private static String getPortSFPStateString(long sfpState)
    {
        JNfxResourceManager rscMgr = new JNfxResourceManager("PortPropertiesRsc");

        if(sfpState == 1L)
            return rscMgr.getString("FCPORT_STR_SFP_STATUS_FAULTED");
        else if(sfpState == 2L)
            return rscMgr.getString("FCPORT_STR_SFP_STATUS_REMOVED");
        else if(sfpState == 3L)
            return rscMgr.getString("FCPORT_STR_SFP_STATUS_OKAY");
        else if(sfpState == -1L)
            return rscMgr.getString("FCPORT_STR_SFP_STATUS_NA");
        else if(sfpState == 4L)                     // Unequal
            return rscMgr.getString("FCPORT_STR_SFP_STATUS_UNEQUAL");
        else
            return rscMgr.getString("FCPORT_STR_STATUS_NONE");
    }

    /** Returns the extra vertical space that should be left to display properly,
     *  for Fleet Arrays.
     */
    public int getExtraVerticalSpace() { return _extraVerticalSpace; }

    /** Registers all events to be observed for the Panel.
     */
    private void _registerObservers()
    {
        // A new manager is created on each registration; _deregisterObservers clears whichever one
        // is current.
        _observerManager = new ObserverManager();

        BatchObserverRequest observerRequestBatch = new BatchObserverRequest();

        // Same three port properties that _populateControls refreshes, so changes to them trigger
        // a repaint.
        INaviProperty[] properties =
                    ObserverRequest.getProperties(new String[]{"IsFaulted", "SFPState",
                                                               "SPPortState"});
        observerRequestBatch.addRequest(
            new ObserverRequest(_portObj.getInstanceName(), properties, this,
                                1, _observerManager));

                
        properties = ObserverRequest.getProperties(new String[]{"VirtualPortNumber",
                                                                "VLANNumber",
                                                                "IsUsingDiscoveredVLAN"});
        observerRequestBatch.addRequest(
            new ObserverRequest(_wVirtualPort.getInstanceName(), properties, this,
                                1, _observerManager));

        // Sent in the background, so notifications reach update later rather than during init.
        observerRequestBatch.sendInBackground();
    }

    /**
     * De-registers all observers for this tab.
     */
    private void _deregisterObservers()
    {
        // Null when init never ran, in which case there is nothing to remove.
        if(_observerManager != null)
            _observerManager.deregisterAllObservers();
    }

    /** Handles all changes to all the observable events and updates the
     *  controls on the tab.
     */
    public void update(INaviObject subject, INaviObject arg1, CIMObserverProperty prop)
    {
        // Calls without a subject are ignored.
        if (subject == null) return;

        // If the tab or its parent dialog has been modified, don't update.
        if (_isPageDirty || _fcoeVirtualPortDialog.isModified()) return;

        // The baseline is reloaded before repainting. Since _populateControls resets the VLAN
        // controls to the baseline, the modified check above keeps user edits from being
        // overwritten.
        _initVirtualPortProperties();
        _populateControls();

        // Controls are re-enabled only while the dialog's OK button is enabled.
        if (_fcoeVirtualPortDialog.getOKButton().isEnabled()) _setAllControls(true);
    }
}
