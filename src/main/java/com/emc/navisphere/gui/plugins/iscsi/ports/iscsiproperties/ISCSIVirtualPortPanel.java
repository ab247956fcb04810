/*
 * Shows and edits the network settings of one iSCSI virtual port: the IPv4 mode, address, gateway
 * and subnet mask, optional IPv6 and VLAN settings, the TCP port and the initiator-authentication
 * flag. The owning dialog builds the panel and calls init with the port object, which caches the
 * current values and registers an observer. It then calls updatePanel to fill and enable the
 * controls. Before applying, preUpdateCheck validates the entries; updateNetworkPortal then
 * modifies the existing portal or creates one, waits for the observer to report a change and
 * re-reads the cached values. isModified compares the controls against those cached values,
 * listeners push that result or a dirty flag to the dialog, and onClose removes the observer and
 * the listeners.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.CalISCSIPort;
import com.emc.navisphere.gui.plugins.utilities.CalISCSITarget;
import com.emc.navisphere.gui.plugins.utilities.CalNetworkHelper;
import com.emc.navisphere.gui.plugins.utilities.CalVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.ipControl;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * This panel is used to show the properties of a selected Virtual Port ISCSI port, and to allow
 * one to modify these properties.
 */

public class ISCSIVirtualPortPanel extends JPanel
{
    /**
     * Observer registered on _calISCSIPort. It is replaced on each init and removed in onClose;
     * its callback sets _gotUpdate and may re-read the cached values in the background.
     */
    private MyPortObserver myPortObserver = null;

    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Sentinel for "no number", used for the TCP port, the VLAN ID and the virtual port number.
     * Because it is below 0, an unparsed port always fails the 0-65535 range check.
     */
    private static final int OUT_OF_RANGE = -1;
    /**
     * TCP port shown when the virtual port has no iSCSI target yet, or when reading the portal
     * properties fails.
     */
    private static final String DEFAULT_TCPIP_PORT = "3260";
    private static final int DEFAULT_MTU_SIZE = 1500;

    private boolean _engMode = false;

    private ISCSIVirtualPortDialog _iSCSIVirtualPortDialog = null;
    private JNfxResourceManager _rscMgr = null;
    private JNfxResourceManager _spMgr = null;
    private INaviObject _portObj = null;
    private JNaviConnection_Feature _connectionFeature = null;

    /**
     * Identifiers read in _initPortProperties. They stay -1 when init has not run or the read
     * fails.
     */
    private long _spID = -1;
    private long _portID = -1;
    private long _physicalID = -1;
    private boolean _isIscsiAliasSupported = false;
    private boolean _isIPv6Supported = false;
    private boolean _isDHCPSupported = false;
    private boolean _hasFlexPorts = false;

    /**
     * IPv4 address last read from the system by _populateIPv4AddressFields; _hasIpAddressChanged
     * compares the address box against it.
     */
    private String _oldIp = "";
    /**
     * Values last read from the system or last applied successfully. isModified compares each
     * control against one of these, so they are refreshed after every successful create or modify
     * and after each observer notification.
     */
    private String _ipAddress;
    private String _gateway;
    private String _subnetMask;
    private String _tcpipPort;
    private String _portWWN;
    private String _portAlias;
    private boolean _requiresAuth;
    private boolean _enableVLanTagging;
    private String _vlanIdText;

    /**
     * Set as a side effect of the _has...Changed checks, holding the box contents those checks
     * saw.
     */
    private String _newIPAddress;
    private String _newSubnetMask;
    private String _newGateway;

    private int _portType = OUT_OF_RANGE;

    private CalISCSIPort _calISCSIPort = null;
    private CalNetworkHelper _calNetworkHelper = null;
    private CalVirtualPort _calVirtualPort = null;
    private CalISCSITarget _calISCSITarget = null;
    /**
     * Written by the observer callback and polled by updateNetworkPortal while it waits. Volatile
     * so that the write becomes visible to the waiting loop on another thread.
     */
    private volatile boolean _gotUpdate = false;

    //~ IPv4 components
    JLabel _ipv4ModeLabel = new JLabel();
    private JComboBox _ipv4ModeComboBox = new JComboBox();
    private ipControl _ipAddressBox = new ipControl();
    private ipControl _gatewayBox = new ipControl();
    private ipControl _subnetMaskBox = new ipControl();
    private JLabel _ipAddrLabel;
    private JLabel _gatewayLabel;
    private JLabel _subnetMaskLabel;
    private JTextField _tcpipPortText = new JTextField();
    private JCheckBox _requiresAuthCheckBox = new JCheckBox();
    private JTextField _aliasText = new JTextField();
    private JTextField _iqnText = new JTextField();

    private String _lastMsg = null;
    private JNavi_Error _naviError = null;
    /**
     * Shared listener instances, so the same objects can be removed again in
     * _deregisterActionListeners.
     */
    private ISCSIModifiedKeyAdapter _keyListener = new ISCSIModifiedKeyAdapter();
    private ISCSIModifiedActionListener _actionListener = new ISCSIModifiedActionListener();

    //~ IPv6 components
    JLabel _ipv6ModeLabel = new JLabel();
    JLabel _ipv6PrefixLabel = new JLabel();
    JLabel _ipv6GatewayLabel = new JLabel();
    JLabel _ipv6LocalAddressLabel = new JLabel();
    JLabel _ipv6GlobalAddressLabel = new JLabel();
    JComboBox _ipv6ModeComboBox = new JComboBox();
    ipControl2 _ipv6LocalAddressField = new ipControl2(ipControl2.ALLOW_IPV6);
    ipControl2 _ipv6GlobalAddressField = new ipControl2(ipControl2.ALLOW_IPV6);
    ipControl2 _ipv6PrefixField = new ipControl2(ipControl2.ALLOW_IPV6);
    ipControl2 _ipv6TmpPrefixField = new ipControl2(ipControl2.ALLOW_IPV6);
    ipControl2 _ipv6GatewayField = new ipControl2(ipControl2.ALLOW_IPV6);

    //~ IPv4 Configuration Settings
    private String _strIPv4ConfigDisabled = "";
    private String _strIPv4ConfigAutoDHCP = "";
    private String _strIPv4ConfigManual = "";

    //~ IPv6 Configuration Settings
    private String _strIPv6ConfigDisabled = "";
    private String _strIPv6ConfigAutomatic = "";
    private String _strIPv6ConfigManual = "";

    /**
     * Text shown in IPv6 fields whose value is not known yet. It is replaced by a resource string
     * when the IPv6 panel is built.
     */
    private String _strTBD = "TBD";
    /**
     * Set when the user changes an IPv4 or IPv6 mode. isModified does not look at the modes, so
     * updateNetworkPortal also checks this flag. While it is set, the mode combos are not
     * overwritten from the system and observer refreshes are skipped.
     */
    private boolean _isPageDirty = false;

    private boolean _isVLANSupported = false;
    private JCheckBox _enableVLanTaggingCheckBox = new JCheckBox();
    private JTextField _vlanIdTextField = new JTextField();
    private JLabel _vlanIdLabel = new JLabel();
    private JLabel _vlanIdRangeLabel = new JLabel();
    private JPanel _vlanPanel;
    private boolean _checkIncompleteConfig = true; // flag used to remember whether or not to call _checkForIncompleteConfiguration

    /**
     * Fires on IPv4 mode changes made by the user; the populate code detaches it during
     * programmatic selection. It marks the dialog modified and the page dirty, then re-applies the
     * field states and address contents for the newly chosen mode.
     */
    private ActionListener _ipv4ConfigurationListener = new ActionListener() {
		public void actionPerformed(ActionEvent event)
		{
            _iSCSIVirtualPortDialog.setModifiedFlag(true);
            _isPageDirty = true;
            _populateIPv4Data();
		}
    };

    /**
     * IPv6 counterpart of the IPv4 mode listener. It marks the page dirty and re-runs the IPv6
     * population for the chosen mode.
     */
    private ActionListener _ipv6ConfigurationListener = new ActionListener() {
		public void actionPerformed(ActionEvent event)
		{
            _iSCSIVirtualPortDialog.setModifiedFlag(true);
            _isPageDirty = true;
            _populateIPv6Data();
		}
    };

    static final boolean bIPv6DEBUG = false;
    static final int iIPv6DEBUG_InitialMode = 2;

    /**
     * IPv6 support is read before jbInit because _initializeControls uses it to decide whether to
     * offer the Disabled IPv4 mode and whether to build the IPv6 panel. If the read fails, the
     * flag stays false and the failure is logged.
     */
    public ISCSIVirtualPortPanel(ISCSIVirtualPortDialog iscsiPropertiesDialog, CalISCSIPort calPort, CalVirtualPort calVirtualPort)
    {
        super();

        _iSCSIVirtualPortDialog = iscsiPropertiesDialog;
        _isIscsiAliasSupported = iscsiPropertiesDialog.isIscsiAliasSupported();
        _calISCSIPort = calPort;
        _calNetworkHelper = new CalNetworkHelper();
        _calVirtualPort = calVirtualPort;

        try{ _isIPv6Supported = _calISCSIPort.getIsIPv6Supported(); }
        catch(Exception exception){ JNfxLog.ERROR("Exception: " + exception, "ISCSIVirtualPortPanel.constructor"); }

        jbInit();
    }

    /**
     * Builds the controls and leaves them disabled. updatePanel enables them once init has loaded
     * the values.
     */
    private void jbInit()
    {
        _initResourceMgrs();
        _initializeControls();
        _setAllControls(false);
    }

    /**
     * Must run before updatePanel. The connection feature is needed by create and modify; port
     * properties supply the SP, port IDs, IQN and alias; portal properties are read from
     * _calVirtualPort. A previous observer is deregistered before a new one is created, so
     * repeated calls do not leave two observers registered.
     */
    public void init(INaviObject portObj) {
        _portObj = portObj;
        _initConnectionFeature();
        _initPortProperties();
        _initPortalProperties();
        if (myPortObserver != null) {
            _deregisterObserver();
        }
        myPortObserver = new MyPortObserver();
        _registerObserver();
        _registerActionListeners();
    }

    /**
     * This method attempts to update the panel.
     */
    public boolean updatePanel()
    {
        // _populateControls returns at once when the dialog already reports a modification, so
        // pending user edits survive a refresh.
        _populateControls();

        // The flag is cleared before the check, so the incomplete-configuration message appears at
        // most once per panel, on the first update.
        if(_checkIncompleteConfig)
        {
            _checkIncompleteConfig = false;
            _checkForIncompleteConfiguration();
        }

        // Enabling also pushes the current isModified result to the dialog through
        // _setAllControls.
        _setAllControls(true);
        return true;
    }

    /**
     * This method checks to see if this is a Virtual Port with an incomplete configuration,
     * and if so displays a message about it.
     */
    private void _checkForIncompleteConfiguration()
    {
        // check to see if this is a shown virtual port without a configured iSCSI target;
        // if so show the user a special message
        if(_calVirtualPort != null && _calVirtualPort.getVirtualPortWrapper() != null)
            if(!_calVirtualPort.isISCSITargetConfigured())
            {
                // build an array list of virtual ports to be sent to a method to construct our message
                ArrayList<CalVirtualPort> vpPanelArray = new ArrayList<CalVirtualPort>();
                // The shared message builder takes a list of virtual ports, so this single port is
                // wrapped in a one-element list.
                vpPanelArray.add(_calVirtualPort);

                // show the message
                ISCSIv2Panel.showIncompleteConfigMessage(_rscMgr, vpPanelArray);
            }
    }

    public long getPortID(){ return _portID; }
    public long getPhysicalID() { return _physicalID; }
    public boolean hasFlexPorts(){ return _hasFlexPorts; }

    public String getSpName()
    {
        String spName = null;
        // An _spID of 1 selects SP A. Any other value, including -1 before init, selects SP B.
        if(_spID == 1)
            spName = _rscMgr.getString("ISCSI_STR_SPA");
        else
            spName = _rscMgr.getString("ISCSI_STR_SPB");
        return spName;
    }

    public String getSPSuffix()
    {
        String returnStr = null;
        // Uses the same rule as getSpName: 1 gives the SP A suffix and everything else gives the
        // SP B suffix.
        if(_spID == 1)
            returnStr = _rscMgr.getString("ISCSI_STR_SPA_SUFFIX");
        else
            returnStr = _rscMgr.getString("ISCSI_STR_SPB_SUFFIX");
        return returnStr;
    }

    /**
     * This method is used to make certain that the proposed IP address, subnet mask, and gateway
     * are valid before any attempt is made to modify or create an ISCSI portal.
     * @return True if the panel is valid; false otherwise.
     */
    public boolean preUpdateCheck()
    {
        // Clears any message from an earlier operation, so displayLastMsg cannot show a stale
        // result.
        _lastMsg = null;

        boolean validPanel = false;
        // Blank or non-numeric port text leaves this at -1. For example, "abc" fails to parse,
        // stays -1 and reaches the bad-port branch.
        int port = OUT_OF_RANGE;
        String portStr = _tcpipPortText.getText();
        String title = _rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_MESSAGE_TITLE");
        String message = _rscMgr.getString("ISCSI_STR_CHANGING_PROPERTIES_WARNING");

        try
        {
            if(portStr != null && !portStr.equals(""))
                port = Integer.parseInt(portStr);
        }
        catch(NumberFormatException exception){}

        // The checks run in order: port range, IP address, subnet mask, then gateway. The first
        // failure picks the message. For example, "70000" exceeds 65535 and is reported as a bad
        // port before any address is examined.
        if(port >= 0 && port <= 65535)
        {
            // The address and the mask must always be legal. An empty gateway box, read as "...",
            // is accepted, but a non-empty gateway must be legal.
            if(!_ipAddressBox.isIpAddressLegal())
                message = _rscMgr.getString("ISCSI_STR_BAD_IP_ADDRESS");
            else if(!_subnetMaskBox.isIpAddressLegal())
                message = _rscMgr.getString("ISCSI_STR_BAD_SUBNET_MASK");
            else if ( _gatewayBox.getIpAddress().equals( "..." ) || _gatewayBox.isIpAddressLegal() )
            {
                validPanel = true;
            }
            else
                message = _rscMgr.getString("ISCSI_STR_BAD_GATEWAY");
        }
        else
        {
            message = _rscMgr.getString("ISCSI_STR_BAD_PORT_NUMBER");
        }

        // if the panel is otherwise good, check the VLAN configuration for validity
        if(validPanel && _isVLANSupported)
        {
            // VLAN rules are checked only after the basic fields pass, so the user sees a single
            // error message.
            String vlanErrorMessage = _validateVLANConfiguration();
            if(vlanErrorMessage != null)
            {
                message = vlanErrorMessage;
                validPanel = false;
            }
        }

        if(validPanel)
        {
            // Against a CIMOM that passes IsCimomAtLeastPlatteRiverVersion, no warning is shown.
            // Otherwise the changing-properties warning is shown, and the panel passes only when
            // that dialog returns 16. A failed check instead shows the chosen error message.
            if(_versionManager.IsCimomAtLeastPlatteRiverVersion(_portObj) ||
               JNfxMessageBox.showWarningMessage(message, title) == 16)
            {
                validPanel = true;
            }
            else
                validPanel = false;
        }
        else
            JNfxMessageBox.showErrorMessage(message, title);

        return validPanel;
    }

    /**
     * This method validates the VLAN configuration. There are three points to consider:
     * 1. If VLAN tagging is enabled, the VLAN ID must be in the allowed range.
     * 2. If VLAN tagging is enabled, that VLAN ID must not already be in use by another virtual port.
     * 3. If VLAN tagging is not enabled, then there must be no other VPs without VLAN tagging enabled.
     * @return A String to display to the user if a problem exists, null otherwise.
     */
    private String _validateVLANConfiguration()
    {
        // Returns null when VLANs are unsupported, so the preUpdateCheck guard and this check
        // agree.
        if(_isVLANSupported)
        {
            // With tagging checked, the ID must parse, lie in the range allowed by
            // CalVirtualPort.isValidVLANid, and be unused by other tagged ports. With tagging
            // unchecked, any other untagged virtual port on the same network port makes the entry
            // invalid, so at most one untagged port is allowed.
            if(_enableVLanTaggingCheckBox.isSelected())
            {
                String vlanIdStr = _vlanIdTextField.getText();
                if(vlanIdStr != null)
                {
                    int vlanId = OUT_OF_RANGE;
                    // Trimmed so that " 12 " parses as 12. Text that still fails to parse, such as
                    // "12a", yields the bad-ID message.
                    vlanIdStr = vlanIdStr.trim();
                    try
                    {
                        vlanId = Integer.parseInt(vlanIdStr);
                    }
                    catch(Exception exception)
                    {
                        return _rscMgr.getString("ISCSI_STR_BAD_VLAN_ID");
                    }

                    if(!CalVirtualPort.isValidVLANid(vlanId))
                        return _rscMgr.getString("ISCSI_STR_BAD_VLAN_ID");
                    // Uniqueness is checked only after the range check, so an out-of-range ID
                    // reports "bad ID" and not "in use".
                    if(!_validateUniqueVLANID(_calVirtualPort, vlanId))
                        return _rscMgr.getString("ISCSI_STR_VLAN_ID_IN_USE");
                }
            }
            else
            {
                // otherwise, if there is another virtual port without VLAN tagging enabled,
                // return a message warning the user not to disable this setting here
                if(_countVLANTaggingDisabledOnOther(_calVirtualPort) > 0)
                    return _rscMgr.getString("ISCSI_STR_VLAN_TAGGING_DISABLED_ON_OTHER");
            }
        }

        return null;
    }

    /**
     * This method is used to determine whether the given VLAN ID is unique to other
     * virtual ports (all except the specified one). <HR>
     * @param vp specifies which port to exempt from the check.
     * @param vlanId is the VLAN ID to check.
     * @return true if the VLAN ID is unique; false if it already exists.
     */
    private boolean _validateUniqueVLANID(CalVirtualPort vp, int vlanId)
    {
        // Walks every virtual port of this port's network port. A port is skipped when it is vp
        // itself or when its wrapper equals vp's wrapper, so a vp without a wrapper only exempts
        // itself. Returns false on the first tagged port carrying the same number; untagged ports
        // are ignored whatever number they hold. If an exception occurs, it is logged and the ID
        // is treated as unique.
        try
        {
            boolean uniqueId = true;

            JClar_VirtualPort vpWrapper = vp.getVirtualPortWrapper();
            CalVirtualPort[] vpArray = _calISCSIPort.getCalNetworkPort().getVirtualPorts();

            if(vpArray != null)
            {
                for(int i = 0; i < vpArray.length; i++)
                {
                    CalVirtualPort currVp = vpArray[i];
                    JClar_VirtualPort currVpWrapper = currVp.getVirtualPortWrapper();
                    if(vp != null && vp != currVp && (vpWrapper == null || !vpWrapper.equals(currVpWrapper)))
                    {
                        if(currVpWrapper.VLANTaggingEnabled())
                        {
                            if(currVpWrapper.VLANNumber() == vlanId)
                                return false;
                        } // endif currVpWrapper.VLANTaggingEnabled()
                    } // endif vp is not the one we are exempting
                } // endfor all virtual ports on the calnetwork port
            } // endif vpArray != null

            return uniqueId;
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception: " + exception.toString(), "ISCSIVirtualPortPanel::_validateUniqueVLANID()");
            return true;
        }
     }

    /**
     * This method counts the number of Virtual ports available excluding the provided one
     * with VLAN Tagging disabled.
     * @param vp defines what port to exempt from the check; NULL means do not exempt any.
     * @return Number of VLan Tagging disabled. Could be zero.
     */
    private int _countVLANTaggingDisabledOnOther(CalVirtualPort vp)
    {
        // Unlike the uniqueness check, this one compares wrappers by reference. With a null vp,
        // every untagged port is counted. If an exception occurs, it is logged and the count
        // reached so far is returned.
        int count = 0;

        try
        {
            CalVirtualPort[] vpArray = _calISCSIPort.getCalNetworkPort().getVirtualPorts();

            if(vpArray != null)
            {
                for(int i = 0; i < vpArray.length; i++)
                {
                    CalVirtualPort currVp = vpArray[i];
                    JClar_VirtualPort currVpWrapper = currVp.getVirtualPortWrapper();

                    // if vp is not NULL, check port instance AND port wrapper
                    if(vp != null)
                    {
                        // if neither matches the current one, check VLAN Tagging
                        if((vp != currVp) && (vp.getVirtualPortWrapper() != currVpWrapper))
                        {
                            // if not enabled, increment the counter
                            if(!currVpWrapper.VLANTaggingEnabled())
                                ++count;
                        } // endif vp does not reference the current one
                    } // endif vp is not exempting any
                    else // check unconditionally on the currVpWrapper object
                    {
                        if(!currVpWrapper.VLANTaggingEnabled())
                            ++count;
                    } // endif vp is NULL
                } // endfor all virtual ports on the calnetwork port
            } // endif vpArray != null
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception: " + exception.toString(), "ISCSIVirtualPortPanel::_validateUniqueVLANID()");
        }

        return count;
    }

    /**
     * This method attempts to modify the Network Portal if the virtual port already exists, or to create it otherwise.
     * @return true if either the create or modify was successful, false otherwise.
     */
    public boolean updateNetworkPortal()
    {
        _lastMsg = null;
        boolean successfulync = true;
        // Mode changes are seen only through _isPageDirty. When neither source reports a change,
        // the method returns true without contacting the system.
        boolean modified = isModified() || _isPageDirty;

        if (modified)
        {
            // The controls are disabled while the request runs. _gotUpdate is reset so that only
            // notifications arriving after this point end the wait.
            _setAllControls(false);
            _gotUpdate = false;

            // An existing virtual port wrapper means the portal is modified; without one, a new
            // portal is created.
            if (_calVirtualPort != null && _calVirtualPort.wVirtualPort != null)
                successfulync = _modifyISCSITargetPortal();
            else
                successfulync = _createISCSITargetPortal();

            if (successfulync)
            {
                // If a notification already arrived, the method pauses 1 s. Otherwise it polls
                // every 2 s while loop++ < 60 holds, which allows counts 0 to 59, so at most 60
                // sleeps or about 120 s, then waits 1 s more. The calling thread is blocked for
                // the whole wait.
                if(_gotUpdate)
                    try { Thread.sleep(1000); }
                    catch(Exception exception){ }
                else
                {
                    // now wait until gotUpdate is true, but don't wait more than 60 tries (2 minutes)
                    int loop = 0;
                    while(!_gotUpdate && loop++ < 60)
                        try { Thread.sleep(2000); }
                        catch(Exception exception){ }

                    // sleep a bit more before a possible forced refresh
                    try { Thread.sleep(1000); }
                    catch(Exception exception){ }
                }

                // Without any notification, the port is refreshed explicitly so that the following
                // re-read sees the new state.
                if ( !_gotUpdate )
                    _calISCSIPort.refresh(true);

                // The virtual port is looked up again by the entered IP and the cached values are
                // re-read, so isModified starts from the applied state before the dirty flag is
                // cleared.
                _workerRefreshProperties();
                _isPageDirty = false;
            }
        }
        return successfulync;
    }

    public void setEngineeringMode( boolean engMode )
    {
        _engMode = engMode;
    }

    public void onClose()
    {
        _deregisterObserver();
        _deregisterActionListeners();
    }
    
    public void displayLastMsg(boolean infoDialog) {
        // A non-zero error code shows the error object's own dialog, clears both results and
        // returns. If reading the code throws, the exception is logged and the method falls
        // through to _lastMsg. Otherwise _lastMsg is shown as information or as an error according
        // to infoDialog. Both results are cleared on every path, so each message is shown once.
        String title = _rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_MESSAGE_TITLE");

        if(_naviError != null)
        {
            // if there is an error object from the last operation, check SUCCESS before going there
            try
            {
                if(_naviError.errorCode() != 0) // anything but a success
                {
                    JNfxMessageBox.showErrorMessage(_naviError.getNaviObject(), title);

                    // reset the error object and last message
                    _naviError = null;
                    _lastMsg = null;

                    return;
                }
            }
            catch(Exception exception){ JNfxLog.ERROR("Exception getting error code: " + exception.toString(), "ISCSIVirtualPortPanel::displayLastMsg()"); }
        }

        if(_lastMsg != null)
        {
            if(infoDialog)
                JNfxMessageBox.showMessage(_lastMsg, title);
            else
                JNfxMessageBox.showErrorMessage(_lastMsg, title);
        }

        _naviError = null;
        _lastMsg = null;
    }

    private void _initResourceMgrs()
    {
        // Port-specific strings come from PortPropertiesRsc; the shared network-page labels come
        // from SPProperties.
        _rscMgr = new JNfxResourceManager("PortPropertiesRsc");
        _spMgr = new JNfxResourceManager("SPProperties");
    }

    private void _initializeControls()
    {
        this.setLayout(new BorderLayout());
        JPanel basePanel;
        //----------------------------------------------------------------------------------------------------------
        // create the panel which contains the TCP/IP Configuration information
        //----------------------------------------------------------------------------------------------------------
        basePanel = new JPanel( new BorderLayout() );
        basePanel.setBorder( new TitledBorder( 
                BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ),
                _spMgr.getString("SP_STR_NETWORK_PAGE_TCP_IP_CONFIGURATION_LABEL") ) );

        // Labels and fields sit in parallel four-row grids: mode, IP, gateway and mask. A row
        // lines up only if its label and field are added at the same position in each grid.
        JPanel controlLabels4 = new JPanel( new GridLayout( 4, 1, 5, 5 ) );
        JPanel controlFields4 = new JPanel( new GridLayout( 4, 1, 5, 5 ) );

        JPanel grid4 = new JPanel( new BorderLayout() );
        grid4.add( controlLabels4, BorderLayout.WEST );
        grid4.add( controlFields4, BorderLayout.EAST );
        basePanel.add( grid4, BorderLayout.WEST );

        //~ Setup the configuration mode strings
        _strIPv4ConfigDisabled = _calNetworkHelper.ipv4ModeToString( 0L );
        _strIPv4ConfigAutoDHCP = _calNetworkHelper.ipv4ModeToString( 1L );
        _strIPv4ConfigManual   = _calNetworkHelper.ipv4ModeToString( 2L );

        _ipv4ModeLabel.setText( _spMgr.getString("SP_STR_NETWORK_PAGE_IPV4_MODE_LABEL") );
        _ipv4ModeComboBox.removeAllItems();
        // Disabled is offered only with IPv6 support, and Auto/DHCP only when _isDHCPSupported is
        // set; Manual is always present. The first entry is selected before the listener is
        // attached, so the initial selection does not mark the page dirty.
        if( _isIPv6Supported )
            _ipv4ModeComboBox.addItem( _strIPv4ConfigDisabled );
        if( _isDHCPSupported )
            _ipv4ModeComboBox.addItem( _strIPv4ConfigAutoDHCP );
        _ipv4ModeComboBox.addItem( _strIPv4ConfigManual );
        _ipv4ModeComboBox.setSelectedIndex( 0 );
        _ipv4ModeComboBox.addActionListener( _ipv4ConfigurationListener );
        // only show the mode selection when there is a choice to make
        if( _ipv4ModeComboBox.getModel().getSize() > 1 )
        {
            // When Manual is the only entry, the label and combo are left out, and the three
            // address rows fill the four-row grids.
            controlLabels4.add( _ipv4ModeLabel );
            controlFields4.add( _ipv4ModeComboBox );
        }

        _ipAddrLabel = new JLabel(_spMgr.getString("SP_STR_NETWORK_PAGE_IP_ADDRESS_LABEL"));
        controlLabels4.add( _ipAddrLabel );

        controlFields4.add( _ipAddressBox );

        _gatewayLabel = new JLabel(_spMgr.getString("SP_STR_NETWORK_PAGE_GATEWAY_LABEL"));
        controlLabels4.add( _gatewayLabel );

        controlFields4.add( _gatewayBox );

        _subnetMaskLabel = new JLabel(_spMgr.getString("SP_STR_NETWORK_PAGE_SUBNET_MASK_LABEL"));
        controlLabels4.add( _subnetMaskLabel );

        controlFields4.add( _subnetMaskBox );

        JLabel tcpipPortLabel = new JLabel(_rscMgr.getString("ISCSI_STR_TCPIP_PORT_LABEL"));

        // rightC stacks the TCP/IP section (north), the optional IPv6 section (center) and the
        // optional VLAN section (south). rightEC puts rightC above the authentication section.
        JPanel rightEC = new JPanel( new BorderLayout() );
        JPanel rightC = new JPanel( new BorderLayout() );
        rightEC.add( rightC, BorderLayout.NORTH );
        rightC.add( basePanel, BorderLayout.NORTH );

        //----------------------------------------------------------------------------------------------------------
        // add the IPv6 configuration panel
        //----------------------------------------------------------------------------------------------------------
        if( _isIPv6Supported )
            rightC.add( _createIPv6Panel(), BorderLayout.CENTER );

        //----------------------------------------------------------------------------------------------------------
        // add the panel to control the VLAN configuration, if the target system supports VLANs
        //----------------------------------------------------------------------------------------------------------
        try{ _isVLANSupported = _calISCSIPort.isVLANSupported(); }
        catch(Exception exception){ JNfxLog.ERROR("Exception: " + exception, "ISCSIVirtualPortPanel._initializeControls"); }
        // VLAN support is read here, before the VLAN panel is built. _setAllControls,
        // preUpdateCheck and _initPortalProperties read the same flag. If the read fails, the flag
        // stays false and no VLAN panel is added.
        if(_isVLANSupported)
        {
            _vlanPanel = _createVLanPanel();
            rightC.add(_vlanPanel, BorderLayout.SOUTH);
        }

        //----------------------------------------------------------------------------------------------------------
        // create the authentication panel
        //----------------------------------------------------------------------------------------------------------
        JPanel authPanel = new JPanel( new GridLayout( 2, 1, 5, 5 ) );
        authPanel.setBorder( new TitledBorder( 
                BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ),
                _rscMgr.getString("ISCSI_STR_AUTHENTICATION_LABEL") ) );

        _requiresAuthCheckBox.setText(_rscMgr.getString("ISCSI_STR_REQUIRE_INITIATOR_AUTH"));
        JPanel labelPanel = new JPanel(new BorderLayout());
        labelPanel.add(_requiresAuthCheckBox, BorderLayout.WEST);

        authPanel.add(labelPanel);
        rightEC.add( authPanel, BorderLayout.SOUTH );

        //----------------------------------------------------------------------------------------------------------
        // build the panel for the virtual port portion of the dialog
        //----------------------------------------------------------------------------------------------------------
        long vpNumber = OUT_OF_RANGE;
        // A missing wrapper or a failed read leaves vpNumber at -1, and the title pattern is then
        // filled with an empty string instead of a number.
        String vpNumberStr = "";
        try
        {
            JClar_VirtualPort vpWrapper = _calVirtualPort.getVirtualPortWrapper();
            if(vpWrapper != null)
                vpNumber = vpWrapper.VirtualPortNumber();
        }
        catch(Exception exception){ JNfxLog.ERROR("Exception: " + exception, "ISCSIVirtualPortPanel._initializeControls"); }
        if(vpNumber != OUT_OF_RANGE)
            vpNumberStr = Long.toString(vpNumber);
        String formatStr = _rscMgr.getString("ISCSI_STR_VIRTUAL_PORT_NUMBER_LABEL");
        MessageFormat messageFormat = new MessageFormat(formatStr);
        String titleText = messageFormat.format(new Object[]{vpNumberStr});

        JPanel vPortPanel = new JPanel(new BorderLayout());
        vPortPanel.setBorder( new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), titleText) );
        vPortPanel.add(rightEC, BorderLayout.NORTH);

        // The read-only IQN row is shown only with alias support. _populateControls fills it from
        // _portWWN.
        if(_isIscsiAliasSupported)
        {
            JPanel topPanel = new JPanel( new BorderLayout() );
            JPanel alignPanel = new JPanel( new BorderLayout() );
            JLabel iqnLabel = new JLabel( _rscMgr.getString( "ISCSI_STR_IQN" ) );
            _iqnText.setPreferredSize( new Dimension( 300, 24 ) );
            _iqnText.setEditable( false );

            JPanel tempPanel = new JPanel( new BorderLayout(5, 5) );
            tempPanel.add( iqnLabel, BorderLayout.WEST );
            tempPanel.add( _iqnText, BorderLayout.EAST );

            JPanel removeablePanel = new JPanel( new BorderLayout() );
            removeablePanel.setBorder(new EmptyBorder(5, 5, 5, 5));
            removeablePanel.add( tempPanel, BorderLayout.WEST );

            alignPanel.add( removeablePanel, BorderLayout.NORTH );
            topPanel.add( alignPanel, BorderLayout.NORTH );
            this.add( topPanel, BorderLayout.NORTH );
        }

        //----------------------------------------------------------------------------------------------------------
        // finally populate the dialog
        //----------------------------------------------------------------------------------------------------------
        this.add( vPortPanel, BorderLayout.CENTER );
    }

    /**
     * The mode is set first, from the system unless the page is dirty. The field states follow
     * from the selected mode, and the address boxes are filled last according to that mode.
     */
    private void _populateIPv4Data()
    {
        _populateIPv4ModeField();
        _setIPv4FieldEnableStates();
        _populateIPv4AddressFields();
    }

    private void _populateIPv4ModeField()
    {
        // A dirty page keeps the user's chosen mode instead of resetting it to the stored one.
        if( _isPageDirty )
        {
            return;
        }

        long mode = 0;
        String textStr = "";
        try
        {
            mode = _calVirtualPort.getIPv4Mode();
            textStr = _calNetworkHelper.ipv4ModeToString( mode );
            // The listener is detached around setSelectedItem, so this programmatic selection
            // neither marks the page dirty nor re-enters _populateIPv4Data.
            _ipv4ModeComboBox.removeActionListener( _ipv4ConfigurationListener );
            _ipv4ModeComboBox.setSelectedItem( textStr );
            _ipv4ModeComboBox.addActionListener( _ipv4ConfigurationListener );
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception: " + ex, "ISCSIVirtualPortPanel._populateIPv4ModeField" );
        }
    }

    /**
     * "on" controls enabled and "off" controls editable. DHCP shows the addresses read-only,
     * Manual makes them editable, and Disabled or no selection greys them out.
     */
    private void _setIPv4FieldEnableStates()
    {
        boolean isDhcpSelected = false;
        boolean isManualSelected = false;
        boolean on = false;
        boolean off = false;
        String ipv4Mode = (String)_ipv4ModeComboBox.getSelectedItem();

        if( ipv4Mode != null && ipv4Mode.equals( _strIPv4ConfigAutoDHCP ) )
        {
            on = true;
            off = false;
        }
        else if( ipv4Mode != null && ipv4Mode.equals( _strIPv4ConfigManual ) )
        {
            on = true;
            off = true;
        }
        else
        {
            on = false;
            off = false;
        }

        _ipAddrLabel.setEnabled( on );
        _ipAddressBox.setEnabled( on );
        _ipAddressBox.setEditable( off );

        _gatewayLabel.setEnabled( on );
        _gatewayBox.setEnabled( on );
        _gatewayBox.setEditable( off );

        _subnetMaskLabel.setEnabled( on );
        _subnetMaskBox.setEnabled( on );
        _subnetMaskBox.setEditable( off );
    }

    /**
     * Null values from the system become "". _oldIp is recorded here for _hasIpAddressChanged.
     */
    private void _populateIPv4AddressFields()
    {
        try
        {
            long mode = _calVirtualPort.getIPv4Mode();
            String modeText = _calNetworkHelper.ipv4ModeToString(mode);
            String ipAddress = _calVirtualPort.getIPv4Address();
            String gateway = _getCalVirtualPortIPv4GatewayString();
            String subnet = _calVirtualPort.getIPv4SubnetMask();

            if( ipAddress == null )
            {
                ipAddress = "";
            }
            if( gateway == null )
            {
                gateway = "";
            }
            if( subnet == null )
            {
                subnet = "";
            }

            if( ipAddress != null )
            {
                _oldIp = ipAddress;
            }

            String userSelectedMode = (String)_ipv4ModeComboBox.getSelectedItem();

            // With DHCP selected, the stored values are shown only if the system is also in DHCP;
            // switching a manual port to DHCP blanks the boxes. Manual always shows the stored
            // values as a starting point. A null selection throws inside the try block and is only
            // logged.
            if( userSelectedMode.equals(_strIPv4ConfigAutoDHCP) )
            {
                if(modeText.equals(_strIPv4ConfigAutoDHCP))
                {
                    _ipAddressBox.setIpAddress(ipAddress);
                    _gatewayBox.setIpAddress(gateway);
                    _subnetMaskBox.setIpAddress(subnet);
                }
                else
                {
                    _ipAddressBox.clear();
                    _gatewayBox.clear();
                    _subnetMaskBox.clear();
                }
            }
            else if( userSelectedMode.equals( _strIPv4ConfigManual) )
            {
                _ipAddressBox.setIpAddress(ipAddress);
                _gatewayBox.setIpAddress(gateway);
                _subnetMaskBox.setIpAddress(subnet);
            }
            else
            {
                _ipAddressBox.clear();
                _gatewayBox.clear();
                _subnetMaskBox.clear();
            }
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception: " + ex, "ISCSIVirtualPortPanel._populateIPv4AddressFields()" );
        }
    }
    /**
     * Sets the IPv6 mode strings and labels, fills the mode combo and attaches the field
     * listeners, then lays out five label/field rows.
     */
    private JPanel _createIPv6Panel()
    {
        JPanel panel = null;

        _strIPv6ConfigDisabled   = _calNetworkHelper.ipv6ModeToString( 0L );
        _strIPv6ConfigAutomatic  = _calNetworkHelper.ipv6ModeToString( 1L );
        _strIPv6ConfigManual     = _calNetworkHelper.ipv6ModeToString( 2L );

        _strTBD                  = _spMgr.getString( "SP_STR_NETWORK_PAGE_IPV6_MODE_TBD" );

        _ipv6ModeLabel.setText(_spMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_LABEL"));
        _ipv6PrefixLabel.setText(_spMgr.getString("SP_STR_NETWORK_PAGE_IPV6_GLOBAL_PREFIX_LABEL"));
        _ipv6GatewayLabel.setText(_spMgr.getString("SP_STR_NETWORK_PAGE_IPV6_GATEWAY_LABEL"));
        _ipv6LocalAddressLabel.setText(_spMgr.getString("SP_STR_NETWORK_PAGE_IPV6_LOCAL_IP_LABEL"));
        _ipv6GlobalAddressLabel.setText(_spMgr.getString("SP_STR_NETWORK_PAGE_IPV6_GLOBAL_IP_LABEL"));

        _ipv6ModeComboBox.removeAllItems();
        _ipv6ModeComboBox.addItem( _strIPv6ConfigDisabled );
        _ipv6ModeComboBox.addItem( _strIPv6ConfigAutomatic );
        _ipv6ModeComboBox.addItem( _strIPv6ConfigManual );
        // The first entry (Disabled) is selected before the listener is attached, so building the
        // panel does not mark the page dirty.
        _ipv6ModeComboBox.setSelectedIndex( 0 );
        _ipv6ModeComboBox.addActionListener( _ipv6ConfigurationListener );

        if( _isIPv6Supported )
        {
            // Fields whose value is not known display the TBD resource text.
            _ipv6LocalAddressField.setTbdText( _strTBD );
            _ipv6GlobalAddressField.setTbdText( _strTBD );
            _ipv6PrefixField.setTbdText( _strTBD );
            _ipv6GatewayField.setTbdText( _strTBD );

            _ipv6GlobalAddressField.setKeyListener( _keyListener );
            _ipv6PrefixField.setKeyListener( _keyListener );
            _ipv6GatewayField.setKeyListener( _keyListener );

            // Recomputing the global address is deferred with invokeLater, so it reads the prefix
            // field after the typed key has been applied to it.
            _ipv6PrefixField.setKeyListener( new KeyAdapter()
            {
                public void keyTyped( KeyEvent ev )
                {
                    SwingUtilities.invokeLater( new Runnable()
                    {
                        public void run()
                        {
                            //~ Setup all of the IPv6 fields
                            _processIPv6ManualInputChange();
                        } // end run()
                    } );
                } // end keyTyped( KeyEvent )
            } );
        }

        // Labels go in column 0 and fields in column 1, one row per setting. Only the mode combo
        // stretches horizontally; fill is reset to NONE for the rows below it.
        JPanel rightA1 = new JPanel( new GridBagLayout() );
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets( 0, 5, 3, 0 );

        //~ Mode
        c.gridx = 0;
        c.gridy = 0;
        c.weighty = 0.;
        rightA1.add( _ipv6ModeLabel, c );
        c.gridx = 1;
        c.gridy = 0;
        c.weighty = 1.;
        c.fill = GridBagConstraints.HORIZONTAL;
        rightA1.add( _ipv6ModeComboBox, c );

        //~ Local IP
        c.fill = GridBagConstraints.NONE;
        c.gridx = 0;
        c.gridy = 1;
        c.weighty = 0.;
        rightA1.add( _ipv6LocalAddressLabel, c );
        c.gridx = 1;
        c.gridy = 1;
        c.weighty = 1.;
        rightA1.add( _ipv6LocalAddressField, c );

        //~ Global IP
        c.gridx = 0;
        c.gridy = 2;
        c.weighty = 0.;
        rightA1.add( _ipv6GlobalAddressLabel, c );
        c.gridx = 1;
        c.gridy = 2;
        c.weighty = 1.;
        rightA1.add( _ipv6GlobalAddressField, c );

        //~ Prefix
        c.gridx = 0;
        c.gridy = 3;
        c.weighty = 0.;
        rightA1.add( _ipv6PrefixLabel, c );
        c.gridx = 1;
        c.gridy = 3;
        c.weighty = 1.;
        rightA1.add( _ipv6PrefixField, c );

        //~ Gateway
        c.gridx = 0;
        c.gridy = 4;
        c.weighty = 0.;
        rightA1.add( _ipv6GatewayLabel, c );
        c.gridx = 1;
        c.gridy = 4;
        c.weighty = 1.;
        rightA1.add( _ipv6GatewayField, c );


        // Placing the grid WEST keeps it at its preferred width instead of stretching it across
        // the section.
        JPanel rightC1 = new JPanel( new BorderLayout() );
        rightC1.add( rightA1, BorderLayout.WEST );

        panel = new JPanel( new BorderLayout() );
        TitledBorder tb1 = new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ), _spMgr.getString( "SP_STR_NETWORK_PAGE_IPV6_CONFIGURATION_LABEL" ) );
        panel.setBorder( new CompoundBorder( new EmptyBorder( 0, 0, 0, 0 ), tb1 ) );
        panel.add( rightC1, BorderLayout.WEST );

        return panel;

    } // end _createIPv6Panel()

    private void _processIPv6ManualInputChange()
    {
        // Called from the prefix key listener to recompute the derived global address after each
        // keystroke.
        _setIPv6ManualFields();
    }

    /**
     * Follows the same order as IPv4: mode, then field states, then address contents.
     */
    private void _populateIPv6Data()
    {
        if( _isIPv6Supported )
        {
            _populateIPv6ModeField();
            _setIPv6FieldEnableStates();
            _populateIPv6AddressFields();
        }
    }

    /**
     * The local and global addresses are never editable; in Manual mode the global address is
     * computed from the prefix and the local address. Prefix and gateway are editable only in
     * Manual.
     */
    private void _setIPv6FieldEnableStates()
    {
        //~ Get the current mode and set the field states.
        boolean manual = false;
        boolean automatic = false;
        String mode = "";
        boolean enable = false;
        boolean editable = false;
        mode = (String)_ipv6ModeComboBox.getSelectedItem();
        if( mode != null && mode.equals( _strIPv6ConfigAutomatic ) )
        {
            enable = true;
            editable = false;
        }
        else if( mode != null && mode.equals( _strIPv6ConfigManual ) )
        {
            enable = true;
            editable = true;
        }
        else
        {
            enable = false;
            editable = false;
        }

        _ipv6LocalAddressLabel.setEnabled( enable );
        _ipv6LocalAddressField.setEnabled( enable );
        _ipv6LocalAddressField.setEditable( false ); // Manual or Auto-config - Local Always NoneEditable

        _ipv6GlobalAddressLabel.setEnabled( enable );
        _ipv6GlobalAddressField.setEnabled( enable );
        _ipv6GlobalAddressField.setEditable( false ); // Manual or Auto-config - Global Always NoneEditable

        _ipv6PrefixLabel.setEnabled( enable );
        _ipv6PrefixField.setEnabled( enable );
        _ipv6PrefixField.setEditable( editable );

        _ipv6GatewayLabel.setEnabled( enable );
        _ipv6GatewayField.setEnabled( enable );
        _ipv6GatewayField.setEditable( editable );
    }

    private void _populateIPv6ModeField()
    {
        // Unsupported IPv6 or a dirty page leaves the combo as it is.
        if( !_isIPv6Supported || _isPageDirty )
        {
            return;
        }

        //~ Enable the iPv6 components if iPv6 is enabled.
        long mode;
        // A failed read falls back to mode 0, which selects the Disabled string.
        try
        {
            mode = _calVirtualPort.getIPv6Mode();
        }
        catch( Exception ex )
        {
            mode = 0L;
        }
        _ipv6ModeLabel.setEnabled( _isIPv6Supported );
        _ipv6ModeComboBox.setEnabled( _isIPv6Supported );

        String textStr = _calNetworkHelper.ipv6ModeToString( mode );
        _ipv6ModeComboBox.removeActionListener( _ipv6ConfigurationListener );
        _ipv6ModeComboBox.setSelectedItem( textStr );
        _ipv6ModeComboBox.addActionListener( _ipv6ConfigurationListener );
    }

    /**
     * A failed read keeps all values as "". A mode of "" matches no mode string, so the Automatic
     * branch then shows TBD placeholders.
     */
    private void _populateIPv6AddressFields()
    {
        String mode = "";
        String local = "";
        String global = "";
        String prefix = "";
        String gateway = "";

        try
        {
            long ipMode = _calVirtualPort.getIPv6Mode();
            mode = _calNetworkHelper.ipv6ModeToString( ipMode );
            local = _calVirtualPort.getIPv6LocalAddress();
            global = _calVirtualPort.getIPv6GlobalAddress();
            prefix = _calVirtualPort.getIPv6Prefix();
            gateway = _calVirtualPort.getIPv6Gateway();
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception: " + ex, "ISCSIVirtualPortPanel._populateIPv6AddressFields" );
        }

        String currentMode = (String)_ipv6ModeComboBox.getSelectedItem();

        // With Automatic selected and the system also automatic, the stored values are shown;
        // otherwise the local address (TBD if empty) and TBD placeholders are shown. Manual shows
        // the stored local address, prefix and gateway, then computes the global address. Disabled
        // blanks every field.
        if( currentMode.equals( _strIPv6ConfigAutomatic ) )
        {
            if( mode.equals( _strIPv6ConfigAutomatic ) )
            {
                _ipv6LocalAddressField.setIpAddress( local );
                _ipv6GlobalAddressField.setIpAddress( global );
                _ipv6PrefixField.setIpAddress( prefix );
                _ipv6GatewayField.setIpAddress( gateway );
            }
            else
            {
                _ipv6LocalAddressField.setIpAddress( _translateEmptyToTBD( local ) );
                _ipv6GlobalAddressField.setIpAddress( _strTBD );
                _ipv6PrefixField.setIpAddress( _strTBD );
                _ipv6GatewayField.setIpAddress( _strTBD );
            }
        }
        else if( currentMode.equals( _strIPv6ConfigManual ) )
        {
            _ipv6LocalAddressField.setIpAddress( _translateEmptyToTBD( local ) );
            _ipv6PrefixField.setIpAddress( prefix );
            _ipv6GatewayField.setIpAddress( gateway );

            //~ Setup all of the manual fields
            _setIPv6ManualFields();
        }
        else
        {
            _ipv6LocalAddressField.setIpAddress( "" );
            _ipv6GlobalAddressField.setIpAddress( "" );
            _ipv6PrefixField.setIpAddress( "" );
            _ipv6GatewayField.setIpAddress( "" );
        }
    }

    private String _translateEmptyToTBD( String str )
    {
        // Null and empty strings both become the TBD text; anything else is returned unchanged.
        if( str == null || str.length() == 0 )
            str = _strTBD;

        return str;
    }

    /**
     * The global address is formed from a 64-bit prefix taken from the prefix field and the local
     * address, using NetUtil.combineIPv6. The result is shown compressed, or as TBD when it cannot
     * be formed.
     */
    private void _setIPv6ManualFields()
    {
        String[] local;
        String[] prefix = null;
        String[] global = new String[8];

        if( ( prefix = _ipv6PrefixField.getIpAddressAsArray() ) != null )
        {
            // An empty array means the prefix text did not parse. If it has no "::" and fewer than
            // 8 colon groups, it is completed: "2001:db8" becomes "2001:db8::", and "2001:db8:"
            // also becomes "2001:db8::". The completed text is parsed in the hidden temporary
            // field, so the visible prefix stays as typed.
            if( prefix.length == 0 )
            {
                String tmp = _ipv6PrefixField.getIpAddress();
                int p;
                if( ( p = tmp.indexOf( "::" ) )== -1 && tmp.split( ":" ).length < 8 )
                {
                    //~ Auto-Complete fields
                    if( tmp.length() > 0 )
                    {
                        if( tmp.charAt( tmp.length() - 1 ) == ':' )
                            tmp += ":";
                        else
                            tmp += "::";
                    }
                    _ipv6TmpPrefixField.setIpAddress( tmp );
                    prefix = _ipv6TmpPrefixField.getIpAddressAsArray();
                }
            }
        }

        // A null or empty result, or one whose first group is null, shows TBD instead of an
        // address.
        global = NetUtil.combineIPv6( prefix, 64, _ipv6LocalAddressField.getIpAddressAsArray() );
        if( global != null && ( global.length > 0 ) && (global[0] != null) )
            _ipv6GlobalAddressField.setIpAddress( NetUtil.compressIPv6Address( global ) );
        else
            _ipv6GlobalAddressField.setIpAddress( _strTBD );
    }

    private JPanel _createVLanPanel()
    {
        // Replaces the field-initialized controls with new ones. The item listener toggles the ID
        // controls, the action listener updates the modified flag, and the key listener on the ID
        // field does the same for typing.
        _enableVLanTaggingCheckBox = new JCheckBox(_spMgr.getString("SP_STR_VLAN_TAGGING_CHECKBOX"));
        _enableVLanTaggingCheckBox.addItemListener(new VLanCheckBoxListener());
        _enableVLanTaggingCheckBox.addActionListener(_actionListener);

        _vlanIdLabel = new JLabel(_spMgr.getString("SP_STR_VLAN_ID_LABEL"));
        _vlanIdTextField = new JTextField(10);
        _vlanIdTextField.addKeyListener(_keyListener);
        _vlanIdRangeLabel = new JLabel(_spMgr.getString("SP_STR_VLAN_ID_RANGE"));

        JPanel controlCheckPanel = new JPanel( new BorderLayout() );
        controlCheckPanel.add(_enableVLanTaggingCheckBox, BorderLayout.WEST);

        JPanel controlIdPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
        controlIdPanel.add(_vlanIdLabel);
        controlIdPanel.add(_vlanIdTextField);
        controlIdPanel.add(_vlanIdRangeLabel);

        TitledBorder border = new TitledBorder(
            BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
            _spMgr.getString("SP_STR_VLAN_CONFIGURATION_LABEL"));

        JPanel wholePanel = new JPanel( new BorderLayout() );
        wholePanel.setBorder(border);
        wholePanel.add(controlCheckPanel, BorderLayout.NORTH);
        wholePanel.add(controlIdPanel, BorderLayout.SOUTH);

        JPanel thePanel = new JPanel(new BorderLayout());
        thePanel.add(wholePanel, BorderLayout.NORTH);

        return thePanel;
    }

    /**
     * This method is used to enable or disable the VLAN ID controls
     * based on the state of the checkbox.
     */
    private void _checkVLanParametersModified()
    {
        // Despite its name, this only enables or disables the ID label, field and range hint. It
        // runs on checkbox changes, after population, and when the controls are re-enabled.
        boolean enabled = _enableVLanTaggingCheckBox.isSelected();
        _vlanIdLabel.setEnabled(enabled);
        _vlanIdTextField.setEnabled(enabled);
        _vlanIdRangeLabel.setEnabled(enabled);
    }

    /**
     * This method is used to populate the VLAN panel with the current information for the
     * associated virtual port.
     */
    private void _populateVLanData()
    {
        try
        {
            if(_isVLANSupported)
            {
                JClar_VirtualPort vpWrapper = _calVirtualPort.getVirtualPortWrapper();
                if(vpWrapper != null)
                {
                    boolean isVLanTaggingEnabled = vpWrapper.VLANTaggingEnabled();
                    int vlanNumber = vpWrapper.VLANNumber();
                    String vlanIdStr = "";
                    // Numbers of 0 or below are shown blank; for example, a stored 0 leaves the
                    // field empty.
                    if(vlanNumber > 0)
                        vlanIdStr = Integer.toString(vlanNumber);
                    _enableVLanTaggingCheckBox.setSelected(isVLanTaggingEnabled);
                    _vlanIdTextField.setText(vlanIdStr);
                    _checkVLanParametersModified();
                }
            }
        }
        catch(Exception exception){ JNfxLog.ERROR("Exception: " + exception, "ISCSIVirtualPortPanel._populateVLANData"); }
    }

    private void _populateControls()
    {
        // Skipped while the dialog reports a modification, so observer refreshes do not replace
        // values the user is still editing.
        if(_iSCSIVirtualPortDialog.isModified()) return;

        if(_isIscsiAliasSupported)
        {
            // The round trip normalizes the alias. JTextField.setText(null) leaves "", so
            // _portAlias becomes "" instead of null, and isModified does not report a change at
            // once.
            _aliasText.setText(_portAlias);
            _portAlias = _aliasText.getText();
            _iqnText.setText( _portWWN );  //! set the IQN in the text box
        }

        _tcpipPortText.setText(_tcpipPort);

        _populateIPv4Data();
        _populateIPv6Data();
        _populateVLanData();

        _requiresAuthCheckBox.setSelected(_requiresAuth);
    }

    /**
     * The editable controls and the dialog flags follow "on". Turning on re-gates the VLAN ID
     * field by its checkbox, since it was just enabled unconditionally, and sets the dialog's
     * modified state from isModified. Flag value 4 is passed only when turning off.
     */
    private void _setAllControls(boolean on)
    {
        _ipAddressBox.setEnabled(on);
        _gatewayBox.setEnabled(on);
        _subnetMaskBox.setEnabled(on);
        _tcpipPortText.setEnabled(on);
        _requiresAuthCheckBox.setEnabled(on);
        if(_isIscsiAliasSupported)
            _aliasText.setEnabled(on);

        _ipAddressBox.setControlEnabled(on);
        _gatewayBox.setControlEnabled(on);
        _subnetMaskBox.setControlEnabled(on);

        if(_isVLANSupported)
        {
            _enableVLanTaggingCheckBox.setEnabled(on);
            _vlanIdTextField.setEnabled(on);
            if(on)
                _checkVLanParametersModified();
        }

        // update the dialog buttons
        _iSCSIVirtualPortDialog.setEnabled(1, on);
        if(on)
            _iSCSIVirtualPortDialog.setModifiedFlag(isModified());
        else
        {
            _iSCSIVirtualPortDialog.setEnabled(4, on);
        }

        _iSCSIVirtualPortDialog.setEnabled(2, on);
        _iSCSIVirtualPortDialog.setEnabled(8, on);
    }

    private void _registerActionListeners()
    {
        // Every key release or checkbox action recomputes isModified and pushes it to the dialog.
        // _deregisterActionListeners removes the same instances.
        _ipAddressBox.setKeyListener(_keyListener);
        _gatewayBox.setKeyListener(_keyListener);
        _subnetMaskBox.setKeyListener(_keyListener);
        _tcpipPortText.addKeyListener(_keyListener);
        _requiresAuthCheckBox.addActionListener(_actionListener);
    }

    private void _deregisterActionListeners()
    {
        _ipAddressBox.removeKeyListener(_keyListener);
        _gatewayBox.removeKeyListener(_keyListener);
        _subnetMaskBox.removeKeyListener(_keyListener);
        _tcpipPortText.removeKeyListener(_keyListener);
        _requiresAuthCheckBox.removeActionListener(_actionListener);
    }

    private void _initPortProperties()
    {
        // Needs the port object from init. Flex ports are queried only when the CIMOM is at least
        // "6.28.0", and only the first flex port's physical port ID is kept. Failures are logged
        // and leave the defaults (-1, false, null).
        if(_portObj != null)
        {
            JEV_SPPort portWrapper = JEV_SPPortFactory.Create(_portObj);

            try
            {
                if(_versionManager.IsCimomAtLeastVersion(_portObj, "6.28.0"))
                {
                    String[] keys = { "PhysicalPortID" };
                    JEV_FlexPort[] flexPortWrappers = portWrapper.EV_HasFlexPort(keys);
                    if(flexPortWrappers != null && flexPortWrappers.length > 0)
                    {
                        // The ID is narrowed to int before being stored back in the long field.
                        _physicalID = (int)flexPortWrappers[0].PhysicalPortID();
                        _hasFlexPorts = true;
                    }
                }

                _spID = _calISCSIPort.SPID();
                _portID = _calISCSIPort.PortID();
                if(_isIscsiAliasSupported)
                {
                    _portWWN = _calISCSIPort.PortWWN();
                    _portAlias = _calISCSIPort.Alias();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Failed to get port properties: " + e.toString(),
                        "ISCSIVirtualPortPanel::_initPortProperties()");
            }
        }
    }

    /**
     * Looks up the virtual port by the IP now in the address box and keeps the current one when
     * nothing matches. After a modify that changes the IP, later reads therefore use the port that
     * carries the new address.
     */
    private void _updateCalVirtualPort()
    {
        CalVirtualPort vPort;

        String ip = _ipAddressBox.getIpAddress();
        vPort = _calISCSIPort.getCalNetworkPort().findCalVirtualPort( ip );
        if( vPort != null )
            _calVirtualPort = vPort;
    }

    private void _initPortalProperties()
    {
        // Stays true unless every read succeeds. The defaults below then replace everything, so a
        // partial read cannot leave a mix of old and new values.
        boolean error = true;
        try
        {
            _calISCSITarget = _calVirtualPort.getCalISCSITarget( _calVirtualPort.getCalIPv4Assignment() );
            if(_calISCSITarget != null)
            {
                // Without an iSCSI target, port 3260 and no authentication are assumed.
                _tcpipPort = Integer.toString((int)_calISCSITarget.getISCSITargetWrapper().tcpPortNumber());
                _requiresAuth = _calISCSITarget.getISCSIPortalGroup().RequiresAuthentication();
            }
            else
            {
                _tcpipPort = DEFAULT_TCPIP_PORT;
                _requiresAuth = false;
            }

            _ipAddress = _calVirtualPort.getIPv4Address();
            _gateway = _getCalVirtualPortIPv4GatewayString();
            _subnetMask = _calVirtualPort.getIPv4SubnetMask();

            JClar_VirtualPort vpWrapper = _calVirtualPort.getVirtualPortWrapper();
            if(_isVLANSupported && vpWrapper != null)
            {
                _enableVLanTagging = vpWrapper.VLANTaggingEnabled();
                // Unlike _populateVLanData, this keeps a raw 0 as "0". isModified compares the ID
                // text only while tagging is checked, so "0" against an empty field matters only
                // then.
                _vlanIdText = Integer.toString(vpWrapper.VLANNumber());
            }
            else
            {
                _enableVLanTagging = false;
                _vlanIdText = "";
            }

            error = false;
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Caught Exception while getting network portal properties: " + e.toString(),
                    "ISCSIVirtualPortPanel::_initPortalProperties()");
        }

        if(error == true)
        {
            _ipAddress = "";
            _gateway = "";
            _subnetMask = "";
            _tcpipPort = DEFAULT_TCPIP_PORT;
            _requiresAuth = false;
            _enableVLanTagging = false;
            _vlanIdText = "";
        }
    }

    private void _initConnectionFeature()
    {
        // create and modify refuse to run and report an uninitialized connection when this stays
        // null.
        try
        {
            _connectionFeature = SubsystemInfo.getConnectionFeature(_portObj);
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR( exception.toString(), "ISCSIVirtualPortPanel::initConnectionFeature()");
        }
    }

    private boolean _hasIpAddressChanged()
    {
        // The box is compared with the address recorded by the last population, not re-read from
        // the system.
        boolean changed = false;
        _newIPAddress = _ipAddressBox.getIpAddress();
        if (!_newIPAddress.equals(_oldIp))
            changed = true;
        return changed;
    }

    private boolean _hasSubnetMaskChanged()
    {
        boolean changed = false;
        // A failed or null read counts as "", so an empty mask box then reads as unchanged.
        String tempIp = null;
        try
        {
            tempIp = _calVirtualPort.getIPv4SubnetMask();
        }
        catch( Exception e )
        {
            //~ Defaults to "" below
        }

        if( tempIp == null )
            tempIp = "";

        _newSubnetMask = _subnetMaskBox.getIpAddress();
        if (!_newSubnetMask.equals(tempIp)) changed = true;
        return changed;
    }


    private boolean _hasGatewayChanged()
    {
        boolean changed = false;
        String tempIp = null;
        try{ tempIp = _getCalVirtualPortIPv4GatewayString(); }
        catch( Exception e )
        {
            //~ Defaults to null being OK
        }

         _newGateway = _getGatewayBoxString();
        if(!_newGateway.equals(tempIp)) changed = true;
        return changed;
    }

    private boolean _hasIPv4ConfigurationChanged()
    {
        // Stored mode 1 maps to DHCP, 2 to Manual, and anything else to Disabled. A failed read is
        // logged and treated as Disabled before the comparison with the combo selection.
        String currentConfig = "";
        long mode = 0;
        try
        {
            mode = _calVirtualPort.getIPv4Mode();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception: " + exception, "ISCSIVirtualPortPanel._hasIPv4ConfigurationChanged");
            mode = 0L;
        }
        if(mode == 1L) currentConfig = _strIPv4ConfigAutoDHCP;
        else if(mode == 2L) currentConfig = _strIPv4ConfigManual;
        else currentConfig = _strIPv4ConfigDisabled;

        String newConfig = (String)_ipv4ModeComboBox.getSelectedItem();
        return !currentConfig.equals(newConfig);
    }

    private boolean _createISCSITargetPortal() {
        // The mode is always sent as Manual. An empty gateway is sent as null, and a blank or
        // unparseable VLAN ID as -1. The port parse sits outside the try block and depends on
        // preUpdateCheck having accepted the port text. On success, the cached values take the
        // entered ones, so isModified becomes false; on failure, the error's why() text is kept.
        boolean success = false;
        long type = -1;
        long applicable_spid = -1;

        if (_connectionFeature == null)
        {
            _lastMsg = _rscMgr.getString("ISCSI_STR_NAVI_CONNECTION_FEATURE_UNINITIALIZED");
            return false;
        }

        String ipv4Mode = _strIPv4ConfigManual;
        int port = Integer.parseInt(_tcpipPortText.getText());
        String gateway = _gatewayBox.getIpAddress();
        if(gateway.equals("...")) gateway = null;

        String alias = _aliasText.getText();

        // get the vlan id value, if it is valid
        int vlanId = OUT_OF_RANGE;
        String vlanIdStr = _vlanIdTextField.getText();
        if(vlanIdStr != null)
        {
            vlanIdStr = vlanIdStr.trim();
            if(vlanIdStr.length() > 0)
                try{ vlanId = Integer.parseInt(vlanIdStr); }
                catch(Exception exception){}
        }

        try
        {
            _naviError = _calISCSIPort.createISCSITargetPortal(_portID,
                                                               port,
                                                               _ipAddressBox.getIpAddress(),
                                                               _subnetMaskBox.getIpAddress(),
                                                               gateway,
                                                               _calNetworkHelper.ipv4ModeStringToLong(ipv4Mode),
                                                               _requiresAuthCheckBox.isSelected(),
                                                               _enableVLanTaggingCheckBox.isSelected(),
                                                               vlanId);

            if(_naviError != null)
            {
                if(_naviError.success())
                {
                    success = true;
                    _ipAddress = _ipAddressBox.getIpAddress();
                    _gateway = _getGatewayBoxString();
                    _subnetMask = _subnetMaskBox.getIpAddress();
                    _tcpipPort = Integer.toString(port);
                    _requiresAuth = _requiresAuthCheckBox.isSelected();
                    _enableVLanTagging = _enableVLanTaggingCheckBox.isSelected();
                    _vlanIdText = vlanIdStr;
                    _lastMsg = _rscMgr.getString("PORT_STR_SUCCESS");
                }
                else // if not a success
                {
                    // update the lastMsg appropriately
                    _lastMsg = _naviError.why();
                }
            }
        }
        catch(Exception exception){ _lastMsg = exception.toString(); }

        if(!success)
            JNfxLog.ERROR( "Failed to create network portal: " + _lastMsg, "ISCSIVirtualPortPanel::_createNetworkPortal()");
        return success;
    }

    private boolean _modifyISCSITargetPortal()
    {
        // Unchanged IPv4 values are sent as null; only changed ones carry a value. Authentication
        // and VLAN settings are always sent, with 0 as the VLAN ID when the field is blank or
        // unparseable.
        boolean success = false;

        if (_connectionFeature == null)
        {
            _lastMsg = _rscMgr.getString("ISCSI_STR_NAVI_CONNECTION_FEATURE_UNINITIALIZED");
            return false;
        }

        boolean propertyChanged = false;
        String ipv4ModeStr = null;
        String ipAddr = null;
        String subnetMask = null;
        String gateway = null;
        int port = Integer.parseInt(_tcpipPortText.getText());

        if( _hasIPv4ConfigurationChanged() )
        {
            ipv4ModeStr = (String)_ipv4ModeComboBox.getSelectedItem();
            propertyChanged = true;
        }
        if( _hasIpAddressChanged() )
        {
            ipAddr = _ipAddressBox.getIpAddress();
            propertyChanged = true;
        }
        if( _hasSubnetMaskChanged() )
        {
            subnetMask = _subnetMaskBox.getIpAddress();
            propertyChanged = true;
        }
        if( _hasGatewayChanged( ) )
        {
            gateway = _gatewayBox.getIpAddress( );
            // A cleared gateway is sent as "" instead of null, because null stands for "unchanged"
            // in this call.
            if( gateway.equals( "..." ) )
            {
                gateway = "";
            }
            propertyChanged = true;
        }

        // get the VLAN ID info
        int vlanId = 0; // the default value
        String vlanIdStr = _vlanIdTextField.getText();
        if(vlanIdStr != null)
        {
            vlanIdStr = vlanIdStr.trim();
            if(vlanIdStr.length() > 0)
                try{ vlanId = Integer.parseInt(vlanIdStr); }
                catch(Exception exception){}
        }

        try
        {
            _naviError = _calISCSIPort.modifyISCSITargetPortal(_calISCSITarget,
                                                               _calVirtualPort,
                                                               ipAddr,
                                                               subnetMask,
                                                               gateway,
                                                               _calNetworkHelper.ipv4ModeStringToLong( ipv4ModeStr ),
                                                               _requiresAuthCheckBox.isSelected( ),
                                                               _enableVLanTaggingCheckBox.isSelected(),
                                                               vlanId);

            // A null result sets the unexpected-error message instead of leaving _lastMsg empty.
            if(_naviError != null)
            {
                if (_naviError.success())
                {
                    success = true;
                    // if the current alias is supported
                    if(_isIscsiAliasSupported)
                        _portAlias = _aliasText.getText();
                    _ipAddress = _ipAddressBox.getIpAddress();
                    _gateway = _getGatewayBoxString();
                    _subnetMask = _subnetMaskBox.getIpAddress();
                    _tcpipPort = Integer.toString(port);
                    _requiresAuth = _requiresAuthCheckBox.isSelected();
                    _enableVLanTagging = _enableVLanTaggingCheckBox.isSelected();
                    _vlanIdText = vlanIdStr;
                    _lastMsg = _rscMgr.getString("PORT_STR_SUCCESS");
                }
                else // if not a success
                {
                    // update the lastMsg appropriately
                    _lastMsg = _naviError.why();
                }
            }
            else // if _naviError == null
                _lastMsg = _rscMgr.getString("PING_STR_UNEXPECTED_ERROR");
        }
        catch(Exception exception){ _lastMsg = exception.toString(); }

        if(!success)
            JNfxLog.ERROR("Failed to modify network portal: " + _lastMsg, "ISCSIVirtualPortPanel::_modifyNetworkPortal()");

        return success;
    }

    public boolean isModified()
    {
        // The alias is compared only with alias support, and the VLAN ID only while tagging is
        // checked. Mode combos are not covered; mode changes are tracked through _isPageDirty.
        if( (_isIscsiAliasSupported && !_aliasText.getText().equals( _portAlias ) ) ||
            !_ipAddressBox.getIpAddress().equals( _ipAddress ) ||
            !_getGatewayBoxString().equals(_gateway) ||
            !_subnetMaskBox.getIpAddress().equals(_subnetMask) ||
            !_tcpipPortText.getText().equals(_tcpipPort) ||
            _enableVLanTaggingCheckBox.isSelected() != _enableVLanTagging ||
            (_enableVLanTaggingCheckBox.isSelected() && !_vlanIdTextField.getText().equals(_vlanIdText)) ||
            _requiresAuthCheckBox.isSelected() != _requiresAuth )
        {
            return true;
        }

        return false;
    }

    private String _getGatewayBoxString()
    {
        // A "..." box and a null value both become "" so the result matches the cached gateway
        // format.
        String gateway = _gatewayBox.getIpAddress();
        if(gateway == null || gateway.equals("..."))
            gateway = "";
        return gateway;
    }

    private String _getCalVirtualPortIPv4GatewayString()
    {
        String textStr = null;
        try
        {
            textStr = _calVirtualPort.getIPv4Gateway();
            if( textStr == null || textStr.equals("0.0.0.0") )
            {
                textStr = "";
            }
        }
        catch( Exception e ) {}
        return textStr;
    }

    /**
     * Recomputes isModified on every action, so the dialog returns to unmodified when the user
     * restores the original values.
     */
    private class ISCSIModifiedActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if(_iSCSIVirtualPortDialog != null)
                _iSCSIVirtualPortDialog.setModifiedFlag(isModified());
        }
    }

    /**
     * Recomputes on key release, after the keystroke has changed the field text.
     */
    private class ISCSIModifiedKeyAdapter extends KeyAdapter
    {
        public void keyReleased(KeyEvent e)
        {
            if(_iSCSIVirtualPortDialog != null)
                _iSCSIVirtualPortDialog.setModifiedFlag(isModified());
        }
    }

    /**
     * Keeps the enabled state of the VLAN ID controls in step with the tagging checkbox.
     */
    private class VLanCheckBoxListener implements ItemListener
    {
        /**
         * Updates the enabled state of the VLAN ID controls when the VLAN checkbox changes.
         */
		public void itemStateChanged(ItemEvent e)
		{
            if(e.getItemSelectable() == _enableVLanTaggingCheckBox)
                _checkVLanParametersModified();
		}
    }

    public void setFocus() {
        // Places the keyboard focus in the IPv4 address box.
        _ipAddressBox.requestFocus();
    }

    private void _registerObserver() {
        // Skipped when there is no port to observe.
        if (_calISCSIPort != null) {
            _calISCSIPort.registerObserver(myPortObserver);
        }
    }

    private void _deregisterObserver() {
        if (_calISCSIPort != null) {
            _calISCSIPort.deregisterObserver(myPortObserver);
        }
    }

    private void _workerRefreshProperties() {
        // The virtual port is updated first, so portal properties are read from the port matching
        // the entered IP.
        _updateCalVirtualPort();
        _initPortalProperties();
    }

    void updateControls() {
        // Entry point for the observer's done() step, which repopulates the controls after a
        // background refresh.
        _populateControls();
    }

    /**
     * Every non-null notification sets _gotUpdate, even when no refresh follows, so
     * updateNetworkPortal's wait can end. The cached values are re-read in the background and the
     * controls repopulated afterwards, but only when neither the page nor the dialog holds unsaved
     * edits.
     */
    class MyPortObserver implements INaviObserver {

        public void update(final INaviObject naviObject,
                           final INaviObject naviObject1, final CIMObserverProperty observerProperty) {

            if (naviObject == null)
                return;

            _gotUpdate = true;
            if (!_isPageDirty && !_iSCSIVirtualPortDialog.isModified()) {
                FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                    public Object doInBackground() {
                        _workerRefreshProperties();
                        return null;
                    }

                    public void done() {
                        updateControls();
                    }
                };
                worker.execute();
            }
        }
    }
}
