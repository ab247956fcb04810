/*
 * Swing panel that shows one Fibre Channel SP port's properties and lets the user pick a new
 * front-end speed for it. The constructor builds the controls with the speed combo disabled. The
 * owning FCPortDialog then calls init() to resolve the subsystem, port, SP and flex-port objects
 * and cache their values in fields, and updatePanel() to copy those fields into the controls and
 * enable them according to the port's fault state. Changing the combo marks the dialog modified
 * through an inner listener. getChangeConfirmation() and setFibreSpeed() then apply the change
 * through the subsystem's SetFrontEndSpeed method, and displayLastMsg() reports the outcome. Most
 * features depend on the version the version manager reports for the port object.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.fcproperties;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxGridBagPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_FlexPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class FCPortPanel
    extends JPanel
{

    /**
     * Resource key of the state-line pattern. _populateControls fills it with the SP name, the
     * port number, the port state text and the SFP state text, in that order.
     */
    final String STR_PORT_STATE_KEY = "FCPORT_STR_STATUS";
    /**
     * Variant of the state-line pattern, chosen instead of STR_PORT_STATE_KEY only when the SFP
     * state is 4, the value getPortSFPStateString labels with the UNEQUAL key.
     */
    final String STR_PORT_STATE_PLUS_INST_KEY =
        "FCPORT_STR_STATUS_PLUS_INSTRUCTION";

    // JNfxVersionManager
    private static JNfxVersionManager _versionManager =
                                           JNfxVersionManager.getInstance();

    // constants
    private static final int OUT_OF_RANGE = -1;
    /**
     * SP identifiers compared with the ID from SPPort.getSPID() to pick the "SP A" or "SP B"
     * device in _initSpObject.
     */
    private static final int SPA          =  1;
    private static final int SPB          =  2;

    // variables
    private boolean   _engMode               = false;
    /**
     * Owning dialog. It supplies the speed-support flag and receives the modified flag whenever
     * the combo selection is compared with the current speed.
     */
    protected FCPortDialog _fcPortDialog        = null;
    protected JNfxResourceManager  _rscMgr          = null;
    private JNfxResourceManager  _spRscMgr             = null;
    /**
     * SP device object matching this port. _initSpObject sets it, and a non-null value makes later
     * calls return early.
     */
    private INaviObject _spObject     = null;
    private INaviObject _subSystemObj = null;
    private INaviObject _portObj      = null;
    /**
     * Cached wrapper for the port. It is created once by _initPortProperties and cleared by reInit
     * so the next call builds a fresh one.
     */
    private SPPort    _mySPPort       = null;

    // array logic objects store
    private INaviObject _flexPortObj        = null;

    /**
     * Set in init() only when the flex port is flagged for mirroring. The enabler flag
     * additionally needs at least one mirror package on the subsystem, and the pair selects one of
     * two mirror state icons.
     */
    protected boolean   isMVEnablerInstalled = false;
    protected boolean   isForMirrorView  = false;

    protected String    _spName               = "";
    protected String    _spDeviceName         = "";
    /**
     * Port identity values. They stay at OUT_OF_RANGE (-1) until _initPortProperties succeeds, and
     * that method resets them to -1 when it fails.
     */
    protected int       _spID                 = OUT_OF_RANGE;
    protected int       _portID               = OUT_OF_RANGE;
    protected int       _physicalID           = OUT_OF_RANGE;
    /**
     * Text shown in the WWN label. It falls back to "Unknown" when the port properties cannot be
     * read.
     */
    protected String    _portWWN              = "Unknown";
    /**
     * Actual port speed code. _getFrontEndSpeed resets it to -1 before each read, and a successful
     * set replaces it with the newly applied code.
     */
    protected long      _portSpeed            = OUT_OF_RANGE;
    /**
     * Speed codes the port accepts, one combo entry per code. A null or empty array means a single
     * not-applicable entry, a disabled combo, and no speed change ever reported.
     */
    protected long[]    _allowedSpeeds        = null;
    /**
     * Display value of the fastest speed the SFP supports. It is read only for fleet-or-later
     * arrays from 6.29.0 and otherwise stays -1.
     */
    protected long      _maxSfpSpeed          = OUT_OF_RANGE;

    protected int       _portType                       = OUT_OF_RANGE;
    /**
     * When true, the combo selects the auto string from the SP resources rather than a numeric
     * speed.
     */
    protected boolean   _isAutoNegotiateEnabled         = false; // default = NO
    protected boolean   _isFCPortSpeedSupported         = false; // default = NO

    /**
     * Speed last requested for the port, read from 6.22.0 on. From that version it is the baseline
     * both for the combo selection and for change detection.
     */
    private   long      _lRequestedSpeed         = OUT_OF_RANGE;

    /**
     * Outcome text of the last set attempt, either an error reason or the success string.
     * displayLastMsg shows it once and then clears it.
     */
    private String _lastMsg                       = null;
    /**
     * True only when a 6.28.0-or-later port has at least one flex port. That flex port also
     * supplies _physicalID.
     */
    protected boolean   _isFleetArray    = false;

    // controls on speed page
    protected JLabel    _wwnLabel                  = new JLabel();
    protected JComboBox _speedCombo                = new JComboBox();
    private   JLabel    _actualSpeedValue        = new JLabel();
    protected JLabel    _actualSpeedLabel           = new JLabel();
    protected JLabel    _maxSfpSpeedValue           = new JLabel();
    protected JLabel    _maxSfpSpeedLabel           = new JLabel();
    /**
     * Extra height in pixels the dialog should allow for the max SFP speed row. It is 0 unless
     * _populateControls makes that row visible.
     */
    protected int       _extraVerticalSpace      = 0;

    // controls on initiators info group
    private JLabel      _loggedInInitiatorsLabel           = new JLabel();
    private JLabel      _notLoggedInInitiatorsLabel        = new JLabel();
    private JLabel      _definedInitiatorsLabel            = new JLabel();

    protected JLabel   _speedLabel              = new JLabel();
    private   JLabel   _loggedInInitiatorsValueLabel           = new JLabel();
    private   JLabel   _notLoggedInInitiatorsValueLabel        = new JLabel();
    private   JLabel   _definedInitiatorsValueLabel            = new JLabel();
    private   JLabel   _wwnValueLabel                  = new JLabel();
    private   JLabel   _emcPartNumberLabel             = new JLabel();
    private   JLabel   _emcPartNumberValueLabel        = new JLabel();
    private   JLabel   _emcSerialNumberLabel           = new JLabel();
    private   JLabel   _emcSerialNumberValueLabel      = new JLabel();
    private   JLabel   _vendorPartNumberLabel          = new JLabel();
    private   JLabel   _vendorPartNumberValueLabel     = new JLabel();
    private   JLabel   _vendorSerialNumberLabel        = new JLabel();
    private   JLabel   _vendorSerialNumberValueLabel   = new JLabel();

    JNfxGridBagPanel _portPanel          = null;

    JPanel      _speedComboBoxPanel   = null;
    JPanel      _statePanel           = null;
    JPanel      _labelsPanel          = null;
    JPanel      _controlsPanel        = null;
    JPanel      _iconPanel            = null;
    JLabel      _stateLabel           = null;
    JLabel      _stateIconLabel       = null;
    /**
     * Set from the constructor's version check before jbInit runs. It decides both whether the
     * initiator group is built and whether its counts are fetched and shown.
     */
    private boolean   _displayInitiatorsInfo    = false;
    JPanel      _additionalPanel      = null;

    /**
     * Display strings gathered by _getInitiatorsInfo and _getConnectorInfo during init().
     * _populateControls later copies them into the value labels.
     */
    private String _definedInitiatorsValueStr          = null;
    private String _loggedInInitiatorsValueStr         = null;
    private String _notLoggedInInitiatorsValueStr      = null;
    private String _emcPartNumberValueStr              = null;
    private String _emcSerialNumberValueStr            = null;
    private String _vendorPartNumberValueStr           = null;
    private String _vendorSerialNumberValueStr         = null;

    /**
     * Single listener instance. Registration and removal must use this same object so that
     * removeActionListener finds it.
     */
    private FCPortModifiedActionListener _actionListener =
        new FCPortModifiedActionListener();

    /* Constructor */
    public FCPortPanel(FCPortDialog dialog, INaviObject portObj)
    {
        // Stores the dialog and port, then fixes the initiator-display flag from the port's
        // version. That flag must be set before jbInit, because _initializeControls reads it to
        // decide whether to build the initiator group.
        _fcPortDialog = dialog;
        _portObj = portObj;
        _isFCPortSpeedSupported = dialog.isFCPortSpeedSupported();

        if(_versionManager.IsCimomAtLeastVersion(_portObj, "6.18.0"))
        {
            _displayInitiatorsInfo = true;
        }

        jbInit();
    }

    /**
     * Loads the resource managers first, because every label text in _initializeControls comes
     * from _rscMgr. With _allowedSpeeds still null, _setAllControls(false) leaves the combo
     * disabled until updatePanel decides otherwise.
     */
    private void jbInit()
    {
        _initResourceMgrs();       
        
        _setAllControls(false);
        _initializeControls();
    }

    /**
     * Clearing the cached port wrapper forces _initPortProperties to build a new one. The ID, WWN,
     * type and speeds are then re-read from the array rather than from the old wrapper.
     */
    protected void reInit()
    {
        // get all the latest information
        _mySPPort = null;
        _initPortProperties();
        _getFrontEndSpeed();
    }


    /**
     * The order of these steps matters. The subsystem must exist before the SPPort wrapper is
     * built from it, and _initSpObject needs the SP ID that _initPortProperties reads. The
     * initiator counts need _portID, and _getFrontEndSpeed needs _flexPortObj for the max SFP
     * speed. The listener is registered last so that loading values never marks the dialog
     * modified.
     */
    public void init()
    {
        _initSubSystemObj();
        _initPortProperties();
        _initSpObject();

        if(_displayInitiatorsInfo)
        {
            _getInitiatorsInfo();
        }

        _flexPortObj = IscsiHelper.getAssociatedFlexPortObject(_portObj);

        if(_flexPortObj != null)
        {
            if(IscsiHelper.isPortForMirrorView(_flexPortObj))
            {
                isForMirrorView = true;

                if( IscsiHelper.hasAtleastOneMirrorPackage(_subSystemObj) )
                {
                    isMVEnablerInstalled = true;
                }
            }
            
            // show the information about the connector plugged into the port
            if(_versionManager.IsCimomAtLeastVersion(_portObj, "7.31.0"))
            {
                _getConnectorInfo();
            }
        }
        
        _getFrontEndSpeed();

        _registerActionListeners();
    }


    /**
     * Fills the controls first, then enables or disables the combo. Piranha subsystems are always
     * read-only. From 6.22.0 the combo is enabled when the port is not faulted, or, from 6.28.0,
     * when it is faulted with SFP state 4. Older versions are always enabled. If reading the fault
     * state throws, the combo keeps its previous state. The method always returns true.
     */
    public boolean updatePanel()
    {
        _populateControls();

        try
        {
            if(SubsystemInfo.isPiranhaSubsys(_subSystemObj))
            {
                _setAllControls(false);
            }
            else if (_versionManager.IsCimomAtLeastVersion(_portObj, "6.22.0"))
            {
                _setAllControls( (!_mySPPort.getPortWrapper().IsFaulted()) ||
                                 ( _versionManager.IsCimomAtLeastVersion(_portObj, "6.28.0") &&
                                   _mySPPort.getPortWrapper().IsFaulted() &&
                                   _mySPPort.getPortWrapper().SFPState() == 4)
                               ) ;
            }
            else
            {
                _setAllControls(true);
            }
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Failed to get Port Fault information: " + e.toString(),
                          "FCPortPanel::updatePanel()" );
        }

        // update OK/Apply button loosely
        _fcPortDialog.setModifiedFlag(_hasPortSpeedChanged());

        return true;
    }


    public int getPortID()
    {
        return _portID;
    }

    public int getPhysicalID()
    {
        return _physicalID;
    }

    public boolean isFleet()
    {
        return _isFleetArray;
    }
    
    public String getSpName()
    {
        return _spName;
    }

    public String getSpSuffix()
    {
        return _spDeviceName;
    }


    /**
     * Returns false without prompting when the selection matches the current or requested speed.
     * Otherwise a Yes/No box is shown, and only a return code of 16 counts as confirmation.
     */
    public boolean getChangeConfirmation()
    {
        if(!_hasPortSpeedChanged())
        {
            return false;
        }

        // Prompt user with a Question Box (Yes/No)
        String message = _spRscMgr.getString("SP_STR_SPEED_CHANGE_WARNING");
        String title   = _spRscMgr.getString("SP_STR_SPEED_PAGE_CHANGE_TITLE");
        int   ret   = JNfxMessageBox.showConfirmationMessage(message,title);

        return (ret == 16);
    }


    /* Set the port speed */
    public boolean setFibreSpeed()
    {
        // An unchanged selection reports success without calling the array, so the dialog can
        // apply all its pages unconditionally.
        if(!_hasPortSpeedChanged())
        {
            return true; // Nothing changed
        }

        return _setFrontEndSpeed();
    }


    public void setEngineeringMode(boolean engOn)
    {
        _engMode = engOn;
    }


    /**
     * Detaches the combo listener so later combo events no longer update a closing dialog.
     */
    public void onClose()
    {
        _deregisterActionListeners();
    }


    /**
     * infoMsg picks an information box or an error box. After showing the message it also clears
     * any posted action message and resets _lastMsg, so repeated calls show nothing until the next
     * set attempt.
     */
    public void displayLastMsg(boolean infoMsg)
    {
        if(_lastMsg != null)
        {
            String title = _rscMgr.getString("FCPORT_STR_MESSAGE_TITLE");
            if(infoMsg)
            {
                JNfxMessageBox.showMessage(_lastMsg,title);
            }
            else     // Error
            {
                JNfxMessageBox.showErrorMessage(_lastMsg, title);
            }
            JNfxMessageHelper.postActionMessage(null); // clear any posted message
            _lastMsg = null;
        }
    }

    public INaviObject getFlexPort()
    {
        return _flexPortObj;
    }


    /**
     * Two bundles are used: port-page strings, and SP-page strings for the speed-change warning
     * and the auto-speed entry.
     */
    private void _initResourceMgrs()
    {
        _rscMgr = new JNfxResourceManager( "PortPropertiesRsc" );
        
        _spRscMgr =  new JNfxResourceManager("SPProperties");

    }


    /**
     * Builds a grid of titled groups: port ID, speed, then the optional initiator and connector
     * groups, with the state icon to the west. The max SFP speed row is created hidden, and
     * _populateControls reveals it for fleet-or-later arrays.
     */
    protected void _initializeControls()
    {
        _iconPanel = new JPanel(new BorderLayout());
        _stateIconLabel = new JLabel();
        _iconPanel.add(_stateIconLabel, BorderLayout.NORTH);

        _stateLabel      = new JLabel();
        _statePanel      = new JPanel();

        _portPanel = new JNfxGridBagPanel();
        _actualSpeedLabel = new JLabel(_rscMgr.getString("FCPORT_STR_FIBRE_ACTUAL_SPEED_LABEL"));


        setLayout(new BorderLayout(5, 5));
        _speedLabel.setText( _rscMgr.getString("FCPORT_STR_FIBRE_SPEED_LABEL"));
        _maxSfpSpeedLabel.setText( _rscMgr.getString("FCPORT_STR_MAX_SFP_SPEED_LABEL"));
        _maxSfpSpeedLabel.setVisible(false);
        _maxSfpSpeedValue.setVisible(false);

        _wwnLabel.setText(_rscMgr.getString("FCPORT_STR_WWN_LABEL"));

        _statePanel.add(_stateLabel);
        
        JNfxGridBagPanel wWNPanel = new JNfxGridBagPanel(_rscMgr.getString("ISCSI_STR_PORT_ID_LABEL"));

        wWNPanel.addComp(_wwnLabel);
        wWNPanel.addCompLn(_wwnValueLabel);
        
        _portPanel.addCompLn(wWNPanel, .2);
        
        JNfxGridBagPanel speedPanel = new JNfxGridBagPanel(_rscMgr.getString("PORT_STR_PORT_SPEED"));

        speedPanel.addComp(_actualSpeedLabel);
        speedPanel.addCompLn(_actualSpeedValue);
        speedPanel.addComp(_speedLabel);
        speedPanel.addCompLn(_speedCombo);
        speedPanel.addComp(_maxSfpSpeedLabel);
        speedPanel.addCompLn(_maxSfpSpeedValue);
        
        _portPanel.addCompLn(speedPanel, .3);
        
        if(_displayInitiatorsInfo)
        {
            JNfxGridBagPanel initiatorPanel = new JNfxGridBagPanel(_rscMgr.getString("FCPORT_STR_INITIATORS_TITLE"));
            _definedInitiatorsLabel.setText(_rscMgr.getString("FCPORT_STR_DEFINED_INITIATORS_LABEL"));
            _loggedInInitiatorsLabel.setText(_rscMgr.getString("FCPORT_STR_LOGGED_IN_INITIATORS_LABEL"));
            _notLoggedInInitiatorsLabel.setText(_rscMgr.getString("FCPORT_STR_NOT_LOGGED_IN_INITIATORS_LABEL"));
            
            initiatorPanel.addComp(_definedInitiatorsLabel);
            initiatorPanel.addCompLn(_definedInitiatorsValueLabel);
            initiatorPanel.addComp(_loggedInInitiatorsLabel);
            initiatorPanel.addCompLn(_loggedInInitiatorsValueLabel);
            initiatorPanel.addComp(_notLoggedInInitiatorsLabel);
            initiatorPanel.addCompLn(_notLoggedInInitiatorsValueLabel);
            
            _portPanel.addCompLn(initiatorPanel, 1.0);
        }
        // The connector group uses the same 7.31.0 check as init(). Fields and labels therefore
        // only exist together, on a version that also fetches the data.
        if (_versionManager.IsCimomAtLeastVersion(_portObj, "7.31.0"))
        {                              
            JNfxGridBagPanel identityP = new JNfxGridBagPanel(_rscMgr.getString("FCPORT_STR_SFP_CONNECTOR_LABEL"));

            _emcPartNumberLabel.setText( _rscMgr.getString("FCPORT_STR_SFP_CONNECTOR_EMC_PART_NUMBER_LABEL"));
            _emcSerialNumberLabel.setText( _rscMgr.getString("FCPORT_STR_SFP_CONNECTOR_EMC_SERIAL_NUMBER_LABEL"));
            _vendorPartNumberLabel.setText( _rscMgr.getString("FCPORT_STR_SFP_CONNECTOR_VENDOR_PART_NUMBER_LABEL"));
            _vendorSerialNumberLabel.setText( _rscMgr.getString("FCPORT_STR_SFP_CONNECTOR_VENDOR_SERIAL_NUMBER_LABEL"));

            identityP.addComp(_emcPartNumberLabel);
            identityP.addCompLn(_emcPartNumberValueLabel);
            identityP.addComp(_emcSerialNumberLabel);
            identityP.addCompLn(_emcSerialNumberValueLabel);
            identityP.addComp(_vendorPartNumberLabel);
            identityP.addCompLn(_vendorPartNumberValueLabel);
            identityP.addComp(_vendorSerialNumberLabel);
            identityP.addCompLn(_vendorSerialNumberValueLabel);
            _portPanel.addCompLn(identityP, 1.0);
          }

        add(_portPanel, BorderLayout.CENTER);
        add(_iconPanel, BorderLayout.WEST);
    }


    /**
     * Refreshes the fault, SFP and port state live from the wrapper, then rebuilds the icon, the
     * state line, the speed combo and the value labels from cached fields. Without 6.22.0 or a
     * port wrapper the state line is empty and the icon uses key 0.
     */
    protected void _populateControls()
    {
        int    stateIconKey  = 0;

        // Default SFP state 3 maps to the OKAY text. It only matters if an exception occurs after
        // the version check.
        long sfpState = 3;
        long portState = 0;
        String portStateStr = "";
        String spPortStateForStatusFlag = STR_PORT_STATE_KEY;
        String spPortSFPStateStr = "";

        String stateLabel = "";

        try
        {
            if(_versionManager.IsCimomAtLeastVersion(_portObj, "6.29.0"))
            {

                JEV_SPSubsystem  subsys = JEV_SPSubsystemFactory.Create(_subSystemObj, true, null);
                // The max SFP speed row is shown only for fleet-or-later arrays from 6.29.0. The
                // extra height, one label-font size, is what getExtraVerticalSpace returns.
                if(subsys.IsFleetOrBeyond())
                {
                    _maxSfpSpeedLabel.setVisible(true);
                    _maxSfpSpeedValue.setVisible(true);
                    

                    if(UIManager.getFont("Label.font")!=null)
                    {
                        _extraVerticalSpace = UIManager.getFont("Label.font").getSize();
                    }
                }
            }

            if((_versionManager.IsCimomAtLeastVersion(_portObj, "6.22.0")) &&
                (_mySPPort != null) )
            {
                JEV_SPPort portObj = _mySPPort.getPortWrapper();
                // Refreshing these three properties first keeps the icon and the state line
                // current, instead of showing values cached by the wrapper.
                portObj.refreshProperties(new String[] {"IsFaulted", "SFPState", "SPPortState"});

                if(portObj.IsFaulted() )
                {
                    // error state icon
                    stateIconKey = 2;
                }

                sfpState    = _mySPPort.getPortWrapper().SFPState();

                portState = portObj.SPPortState();
                portStateStr = getPortStateString(portState);

                spPortSFPStateStr = getPortSFPStateString(sfpState);

                if(sfpState == 4)
                {
                    spPortStateForStatusFlag = STR_PORT_STATE_PLUS_INST_KEY;
                }

                // The port number shown is the port ID halved with integer division. For example,
                // port ID 5 gives 2 and port ID 4 also gives 2.
                stateLabel = MessageFormat.format(_rscMgr.getString(spPortStateForStatusFlag),
                                                  new Object [] { getSpName(),
                                                                  new Integer(getPortID()/2),
                                                                  portStateStr,
                                                                  spPortSFPStateStr});
            }


        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Failed to get Port State and Fault Information: " + e.toString(),
                          "FCPortPanel::_populateControls()" );

        }

        String stateIconStr = null;
        // Icon set choice: no flex port uses STATE_ICON; a non-mirror flex port uses STATE_ICON2;
        // a mirror port uses the MV icon when a mirror package exists and the grayed-out MV icon
        // when none does.
        if(_flexPortObj != null)
        {

            if(isForMirrorView)
            {
                if(isMVEnablerInstalled)
                {
                    stateIconStr = _rscMgr.getString("MVPORT_STR_STATE_ICON");
                }
                else
                {
                    stateIconStr = _rscMgr.getString("MVPORT_STR_STATE_ICON_GRAYED_OUT");
                }
            }
            else
            {
                    stateIconStr = _rscMgr.getString("FCPORT_STR_STATE_ICON2");
            }
        }
        else
        {
            stateIconStr = _rscMgr.getString("FCPORT_STR_STATE_ICON");
        }

        ImageIcon icon  = _rscMgr.getIcon(stateIconStr,
                                           stateIconKey);
        _stateIconLabel.setIcon(icon);

        _stateLabel.setText(stateLabel);
        
        _wwnValueLabel.setText(_portWWN);



        // removeAllItems and addItem fire action events. Detaching the listener keeps this
        // programmatic refill from toggling the dialog's modified flag.
        _deregisterActionListeners();

        // populate controls for visible group
        _speedCombo.removeAllItems();
        String displaySpeed;
        String selectedSpeedStr= null;
        if ((_allowedSpeeds != null) && (_allowedSpeeds.length > 0) )
        {
            for(int spdIdx = 0; spdIdx < _allowedSpeeds.length; spdIdx++)
            {
                // Each allowed code is narrowed to int before conversion. For example, codes {2,
                // 4, 8} become three display strings in that order.
                displaySpeed = SPPort.getDisplaySpeed((int)_allowedSpeeds[spdIdx], _portType);
                _speedCombo.addItem(displaySpeed);
            }
        }
        else
        {
            // No allowed speeds
            _speedCombo.addItem(_rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE"));
            _speedCombo.setEnabled(false);
        }
        displaySpeed = SPPort.getDisplaySpeed(_portSpeed, _portType);
        // Auto-negotiate overrides everything. Otherwise versions from 6.22.0 select the requested
        // speed and older ones select the actual speed. If the resulting string is not one of the
        // combo entries, the uneditable combo keeps its current selection.
        if(_isAutoNegotiateEnabled)
        {
            selectedSpeedStr  = _spRscMgr.getString("SP_STR_PORT_SPEED_AUTO");
        }
        else
        {
            if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_portObj, "6.22.0"))
            {
                selectedSpeedStr  = SPPort.getDisplaySpeed(_lRequestedSpeed, _portType);
            }
            else
            {
                selectedSpeedStr  = displaySpeed;
            }
        }
        _speedCombo.setSelectedItem(selectedSpeedStr);
        _actualSpeedValue.setText(displaySpeed);
        // Shown as the raw number, so an unread value appears as -1. The row stays hidden unless
        // the fleet-or-later check above made it visible.
        _maxSfpSpeedValue.setText(_maxSfpSpeed + "");

        if(_displayInitiatorsInfo)
        {
            _definedInitiatorsValueLabel.setText(_definedInitiatorsValueStr);
            _loggedInInitiatorsValueLabel.setText(_loggedInInitiatorsValueStr);
            _notLoggedInInitiatorsValueLabel.setText(_notLoggedInInitiatorsValueStr);

        }

        if(_versionManager.IsCimomAtLeastVersion(_portObj, "7.31.0"))
        {            
            _emcPartNumberValueLabel.setText(_emcPartNumberValueStr);
            _emcSerialNumberValueLabel.setText(_emcSerialNumberValueStr);
            _vendorPartNumberValueLabel.setText(_vendorPartNumberValueStr);
            _vendorSerialNumberValueLabel.setText(_vendorSerialNumberValueStr);
         }

        _registerActionListeners();
    }
    //===========================
    // logic helper methods
    //===========================

    private void _setAllControls(boolean onOff)
    {
        // Enabling also needs at least one allowed speed, so an enable request still leaves the
        // not-applicable combo disabled.
        _speedCombo.setEnabled(onOff && (_allowedSpeeds != null) && (_allowedSpeeds.length > 0));
    }


    private void _registerActionListeners()
    {
        _speedCombo.addActionListener(_actionListener );
    }


    private void _deregisterActionListeners()
    {
        _speedCombo.removeActionListener(_actionListener);
    }


    /**
     * Matches SP device names "SP A" and "SP B", ignoring case, against _spID to record the SP
     * name, suffix and object. An exception on one device is logged and the loop moves to the
     * next. No match leaves the fields unchanged. It needs _initPortProperties to have set _spID
     * first.
     */
    private void _initSpObject()
    {
        if(_spObject != null)
        {
            return;              // Already initialized
        }

        // Looks the subsystem up again from the port instead of using _subSystemObj, so this
        // method does not depend on _initSubSystemObj having run.
        INaviObject subSystem = SubsystemInfo.getSubsystemObj(_portObj);

        if(subSystem == null)
        {
            return;
        }

        JEV_SPDevice []  spDeviceArr;
        JEV_SPSubsystem  subsys;

        subsys = JEV_SPSubsystemFactory.Create(subSystem,true,null);
        spDeviceArr = subsys.EV_HasSP(null);

        if( (spDeviceArr == null) || (spDeviceArr.length <= 0))
        {
            return;         // no SP
        }

        String spName;
        for(int i=0; i < spDeviceArr.length; i++ )
        {
            try
            {
                spName = spDeviceArr[ i ].Name();

                if( ( spName.equalsIgnoreCase( "SP A" ) )
                    && ( _spID == SPA ) )
                {
                    // FOUND: SP-A
                    _spName       = spName;
                    _spDeviceName = spDeviceArr[ i ].SuffixAsString();

                    _spObject     = spDeviceArr[ i ].getNaviObject();
                    return;

                }
                else if( ( spName.equalsIgnoreCase( "SP B" ) )
                         && ( _spID == SPB ) )
                {
                    // FOUND: SP-B
                    _spName       = spName;
                    _spDeviceName = spDeviceArr[ i ].SuffixAsString();

                    _spObject     = spDeviceArr[ i ].getNaviObject();
                    return;
                }
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Failed to get SP properties: " + e.toString(),
                              "FCPortPanel::_initSpObject()" );
            }
        }
    }

    /**
     * Runs once: a subsystem object that is already resolved is kept, and a null result is looked
     * up again on the next call.
     */
    private void _initSubSystemObj()
    {
        if(_subSystemObj != null)
        {
            return;            // Already initialized
        }

        _subSystemObj = SubsystemInfo.getSubsystemObj(_portObj);
    }


    /**
     * Builds the port wrapper only when none is cached, then always copies SP ID, port ID, WWN and
     * type from it. A null port or any exception falls through to reset those values, together
     * with the speeds, to their unknown values.
     */
    private void _initPortProperties()
    {

        try
        {
            if(_portObj != null)
            {
                if(_mySPPort == null)
                {
                    JEV_SPPort spPort = JEV_SPPortFactory.Create(_portObj);

                    if(_versionManager.IsCimomAtLeastVersion( _portObj, "6.28.0" ) )
                    {
                        // From 6.28.0 the first associated flex port supplies the physical ID and
                        // marks the array as fleet. With no flex ports both stay unchanged.
                        JEV_FlexPort[] flexPorts = spPort.EV_HasFlexPort(new String[] {"PhysicalPortID"});

                        if( (flexPorts != null) && (flexPorts.length > 0) )
                        {
                            _physicalID = (int)flexPorts[0].PhysicalPortID();
                            _isFleetArray = true;
                        }
                    }

                    _mySPPort  = new SPPort(_subSystemObj, spPort);
                }

                _spID      = _mySPPort.getSPID();
                _portID    = _mySPPort.getPortID();
                _portWWN   = _mySPPort.getPortWWN();
                _portType  = _mySPPort.getPortType();

                return;
            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Failed to get port properties: " + e.toString(),
                          "FCPortPanel::_initPortProperties()" );
            // Fall through
        }

        // Did not succeed getting port information
        _spID                  = OUT_OF_RANGE;
        _portID                = OUT_OF_RANGE;
        _portWWN               = "Unknown";
        _portSpeed             = OUT_OF_RANGE;
        _allowedSpeeds         = null;
        _maxSfpSpeed           = OUT_OF_RANGE;
    }


    /**
     * Resets the actual and max SFP speeds first, so a missing subsystem or port shows -1 rather
     * than stale values. The requested speed is kept from the previous read when reading it fails.
     */
    private void _getFrontEndSpeed()
    {
        _portSpeed             = OUT_OF_RANGE;
        _maxSfpSpeed           = OUT_OF_RANGE;

        if((_subSystemObj == null) || (_mySPPort == null))
        {
            return;
        }

        _portSpeed          = _mySPPort.getCurrentPortSpeed();
        _isAutoNegotiateEnabled =  _mySPPort.isAutoNegotiateEnabled();
        _allowedSpeeds      = _mySPPort.getAvailablePortSpeeds();

        if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_portObj, "6.22.0"))
        {
            try
            {
                 _lRequestedSpeed = _mySPPort.getPortWrapper().RequestedSpeed();

            }
            catch ( Exception e)
            {
                JNfxLog.ERROR(e.toString(),
                              "FCPortPanel::_getFrontEndSpeed");

            }

        }

        JEV_SPSubsystem  subsys = JEV_SPSubsystemFactory.Create(_subSystemObj, true, null);

        if( subsys != null )
        {
            if( subsys.IsFleetOrBeyond() )
            {
                // The max SFP speed needs a fleet-or-later array and version 6.29.0, the same pair
                // of conditions that makes its row visible.
                if( _versionManager.IsCimomAtLeastVersion( _portObj, "6.29.0" ) )
                {
                    _getMaxSfpSpeed();
                }
            }
        }
    }

    /**
     * Takes the last entry of the flex port's supported SFP speeds, converts it to display text,
     * and parses that text back to a number. For example, {2, 4, 8} uses 8. Any exception is
     * logged and leaves _maxSfpSpeed at -1 from _getFrontEndSpeed.
     */
    private void _getMaxSfpSpeed()
    {
         try
         {
            JEV_FlexPort flexport =  JEV_FlexPortFactory.Create(_flexPortObj);
            long[] supportedSpeeds = flexport.GetSupportedSFPSpeeds();
            _maxSfpSpeed = Long.valueOf(SPPort.getDisplaySpeed(supportedSpeeds[supportedSpeeds.length-1], _portType));
         }
        catch(Exception e)
        {
            MessageFormat info= new MessageFormat(e.toString());
            JNfxLog.ERROR(info.format(new Object[] {"Exception thrown: "}),
                          "FCPortPanel._getMaxSfpSpeed()") ;
        }
    }
    /**
     * Sends the selected speed code and _portID to the subsystem's SetFrontEndSpeed method. On
     * failure _lastMsg holds the error reason. On success the subsystem is polled, _lastMsg
     * becomes the success text and _portSpeed takes the new code. A failed poll is only logged and
     * does not change the returned success.
     */
    private boolean _setFrontEndSpeed()
    {
        _lastMsg = null;

        // Without a subsystem object there is nothing to call, so the uninitialized message is
        // stored for displayLastMsg.
        if(_subSystemObj == null)
        {
            _lastMsg = _rscMgr.getString( "FCPORT_STR_SUBSYSTEM_UNINITIALIZED");
            return false;
        }

        // newSPSpeed is the combo box selection
        long newSPSpeed  = SPPort.getPortSpeedCode(_speedCombo.getSelectedItem().toString(),
                                        _portType);

        INaviActualParameter[] params =
                    new INaviActualParameter[] {
                        new Param( "portId", _portID),
                        new Param( "speed" , newSPSpeed) };

        ParamArrayList outParams = new ParamArrayList();

        INaviValue retVal;

        retVal = _subSystemObj.executeMethod("SetFrontEndSpeed", params, outParams );
        
        ErrorWrapper errorWrapper = new ErrorWrapper( retVal );

        if(!errorWrapper.getSuccess())
        {
            _lastMsg = errorWrapper.Why();
            JNfxLog.ERROR("Failed to set the front end speed: " + _lastMsg,
                          "FCPortPanel::_setFrontEndSpeed()" );
        }
        else
        {
            //
            // Refresh the Subsystem object (the parent) to reflect the new values
            //

            try
            {
                SubsystemInfo.pollSubsystem(_subSystemObj);

            }
            catch(Exception e)
            {
                MessageFormat info= new MessageFormat(e.toString());
                JNfxLog.ERROR(info.format(new Object[] {"Exception thrown: "}),
                              "FCPortPanel._setPortSpeed()") ;
            }

            _lastMsg =  _rscMgr.getString("PORT_STR_SUCCESS");
            _portSpeed = newSPSpeed;
        }

        return errorWrapper.getSuccess();       // Did Succeeded   (only checks return code)
    }


    /**
     * Compares the speed code of the combo text with the baseline: the requested speed from
     * 6.22.0, otherwise the actual speed. Text that cannot be converted to a code throws
     * NumberFormatException and counts as a change.
     */
    private boolean _hasPortSpeedChanged()
    {
        if ((_allowedSpeeds == null) || (_allowedSpeeds.length == 0))
        {
            return false; // only the not-applicable entry is shown
        }
        String  newSPSpeedString = _speedCombo.getSelectedItem().toString();

        long oldSPSpeed  = _portSpeed;
        if(_versionManager.IsCimomAtLeastVersion( _portObj, "6.22.0" ) )
        {
            oldSPSpeed = _lRequestedSpeed;
        }

        long newSPSpeed;
        try
        {
            newSPSpeed  = SPPort.getPortSpeedCode(newSPSpeedString, _portType);
        }
        catch (NumberFormatException nfe)
        {
            return true;
        }

        return (newSPSpeed != oldSPSpeed);
    }

    /**
     * Each count starts as the not-available text and is replaced only by a non-null result. The
     * three queries run in separate try blocks, so one failure leaves the other two counts intact.
     * Without the virtual array feature all three stay not available. It uses _portID, so it runs
     * after _initPortProperties.
     */
    private void _getInitiatorsInfo()
    {
        INaviObject virtualArrayFeaturePtr;
        virtualArrayFeaturePtr =
                 SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_subSystemObj,"EV_VirtualArrayFeature");

        Param spPortIdParam = new Param("spPortId", _portID);

        INaviValue value;

        _definedInitiatorsValueStr          = _rscMgr.getString("FCPORT_STR_NOT_AVAILABLE_LABEL");
        _loggedInInitiatorsValueStr         = _rscMgr.getString("FCPORT_STR_NOT_AVAILABLE_LABEL");
        _notLoggedInInitiatorsValueStr      = _rscMgr.getString("FCPORT_STR_NOT_AVAILABLE_LABEL");

        if(virtualArrayFeaturePtr != null)
        {
            try
            {
                value = virtualArrayFeaturePtr.executeMethod("GetNumberOfDefinedInitiators",
                                                  new Param[] { spPortIdParam },
                                                  new ParamArrayList());
                if(value != null)
                {
                    _definedInitiatorsValueStr = Integer.toString(value.getAsInt());
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("FCPortPanel: Error occurred _getInitiatorsInfo", "ConnectivityStatusDialog._getInitiatorsInfo()");
            }
            try
            {
                value = virtualArrayFeaturePtr.executeMethod("GetNumberOfLoggedInInitiators",
                                                  new Param[] { spPortIdParam },
                                                  new ParamArrayList());
                if(value != null)
                {
                    _loggedInInitiatorsValueStr = Integer.toString(value.getAsInt());
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("FCPortPanel: Error occurred _getInitiatorsInfo", "ConnectivityStatusDialog._getInitiatorsInfo()");
            }
            try
            {
                value = virtualArrayFeaturePtr.executeMethod("GetNumberOfNotLoggedInInitiators",
                                                  new Param[] { spPortIdParam },
                                                  new ParamArrayList());

                if(value != null)
                {
                    _notLoggedInInitiatorsValueStr = Integer.toString(value.getAsInt());
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("FCPortPanel: Error occurred _getInitiatorsInfo", "ConnectivityStatusDialog._getInitiatorsInfo()");
            }

        }
    }
    
    /**
     * Refreshes the four SFP identity properties in one call before reading them, and replaces any
     * null with the not-available text. An exception partway through keeps the values already read
     * and leaves the rest as they were.
     */
    private void _getConnectorInfo()
    {
        JEV_FlexPort flexPort = JEV_FlexPortFactory.Create(_flexPortObj);
        String[] flexPortProperties = new String[] {
            "SFPEMCPartNumber", "SFPEMCSerialNumber",
            "SFPVendorPartNumber", "SFPVendorSerialNumber"};
        try
        {
            if (flexPort != null)
            {
                flexPort.refreshProperties(flexPortProperties);
                _emcPartNumberValueStr = flexPort.SFPEMCPartNumber();
                _emcSerialNumberValueStr = flexPort.SFPEMCSerialNumber();
                _vendorPartNumberValueStr = flexPort.SFPVendorPartNumber();
                _vendorSerialNumberValueStr = flexPort.SFPVendorSerialNumber();
                if (_emcPartNumberValueStr == null)
                {
                    _emcPartNumberValueStr = _rscMgr.getString("FCPORT_STR_NOT_AVAILABLE_LABEL");
                }
                
                if (_emcSerialNumberValueStr == null)
                {
                    _emcSerialNumberValueStr = _rscMgr.getString("FCPORT_STR_NOT_AVAILABLE_LABEL");
                }
                
                if (_vendorPartNumberValueStr == null)
                {
                    _vendorPartNumberValueStr = _rscMgr.getString("FCPORT_STR_NOT_AVAILABLE_LABEL");
                }
                
                if (_vendorSerialNumberValueStr == null)
                {
                    _vendorSerialNumberValueStr = _rscMgr.getString("FCPORT_STR_NOT_AVAILABLE_LABEL");
                }
            }
        } catch (Exception e)
        {
            JNfxLog.ERROR("FCPortPanel: Error occurred _getConnectorInfo", "FCPortPanel._getConnectorInfo()");
        }
    }

    /**
     * Port state 0 maps to offline and 1 to 4 map to online. Every other value maps to disabled; 6
     * and -1 are listed explicitly but give the same text as the final branch.
     */
    private static String getPortStateString(long spPortState)
    {
        JNfxResourceManager rscMgr = new JNfxResourceManager("PortPropertiesRsc");
        if(spPortState == 0)
        {
            return rscMgr.getString("FCPORT_STR_STATUS_OFFLINE");
        }
        else if( spPortState == 3 ||
                 spPortState == 2 ||
                 spPortState == 1 ||
                 spPortState == 4
                 )
        {
            return rscMgr.getString("FCPORT_STR_STATUS_ONLINE");
        }
        else if( spPortState == 6 ||
                 spPortState == -1 )
        {
            return rscMgr.getString("FCPORT_STR_STATUS_DISABLED");
        }
        else
        {
            return rscMgr.getString("FCPORT_STR_STATUS_DISABLED");
        }
    }

    /**
     * Maps SFP states 1, 2, 3, -1 and 4 to faulted, removed, okay, not-applicable and unequal
     * texts. Any other value gets the generic none text.
     */
    private static String getPortSFPStateString(long sfpState)
    {
        JNfxResourceManager rscMgr = new JNfxResourceManager("PortPropertiesRsc");
        if( sfpState == 1)
        {
            return rscMgr.getString("FCPORT_STR_SFP_STATUS_FAULTED");
        }
        else if( sfpState == 2 )
        {
            return rscMgr.getString("FCPORT_STR_SFP_STATUS_REMOVED");
        }
        else if( sfpState == 3 )
        {
            return rscMgr.getString("FCPORT_STR_SFP_STATUS_OKAY");
        }
        else if( sfpState == -1 )
        {
            return rscMgr.getString("FCPORT_STR_SFP_STATUS_NA");
        }
        else if( sfpState == 4 )
        {
            return rscMgr.getString("FCPORT_STR_SFP_STATUS_UNEQUAL");
        }
        else
        {
            return rscMgr.getString("FCPORT_STR_STATUS_NONE");
        }
    }
    
    /**
     * Returns 0 until updatePanel has run on a 6.29.0 fleet-or-later array and found a label font
     * in the UI defaults.
     */
    public int getExtraVerticalSpace()
    {
        return _extraVerticalSpace;
    }

        /** listener class to monitor modification to dialog */
    private class FCPortModifiedActionListener
        implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent evt)
        {
            // With no dialog to notify, events are ignored. Otherwise the dialog's OK/Apply state
            // follows whether the selection differs from the baseline speed.
            if(_fcPortDialog == null)
            {
                return;
            }
            _fcPortDialog.setModifiedFlag(_hasPortSpeedChanged());
        }
    }



} // end: FCPortPanel
