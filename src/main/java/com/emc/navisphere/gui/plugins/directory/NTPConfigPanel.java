package com.emc.navisphere.gui.plugins.directory;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ipControl;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.navisphere.gui.wrappers.JNaviNTP_Feature;
import com.emc.navisphere.gui.wrappers.JNaviNTP_FeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Panel editing up to four NTP servers with optional key id and key value, plus start/stop and
 * sync interval. Call init before updatePanel. On apply, call detectServerChanges, then
 * detectControlChanges, then applyConfigChanges.
 */
public class NTPConfigPanel extends JPanel
{    
    // main feature pointer
    private JNaviNTP_Feature _oneNtpFeature = null;
    private boolean _isMixedDomain = false;
    private boolean _isDNSSupported = false;       //  version level does not support DNS
    private boolean _engineeringMode = false;
    // the NTP disclaimer feature
    private boolean _showNTPAuthenticationWarning = false;
    private JNfxResourceManager _rscMgr = null;
    private NTPConfigDialog _ntpDlg = null;
    private boolean _isInitialized = false;
    // current fetched values from array
    //  the number of minutes between NTP synchronization events
    private long _syncInterval = 0;
    private String _startstop = null;
    // server info arrays
    //    Note: _servers, _serverKeys, and _keyValues contain one record per "enabled:server" row
    //    It is possible to have up to four enabled servers
    //      These values are fetched from the array and are never modified
    private ArrayList _servers = null;
    private ArrayList _keyValues = null;  // zero-based
    private ArrayList _serverKeys = null;
    // These new array objects do the same thing as the previous objects
    //    These are used and modified by the Apply button
    //    See comment below about the user interface....
    private long _newSyncInterval = 0;
    private String _newStartstop = null;
    private ArrayList _newServers = null;
    private ArrayList _newKeyValues = null;
    private ArrayList _newServerKeys = null;
    //    The user interface uses the term "server entry" to denote an enabled x server address
    // Therefore, the _newSeId denotes the next enabled server entry to be added.
    //    Note that this value is not always in sync with the number of enabled servers
    //    For example, if user marks these rows to be deleted by clicking on the server x
    //         Rows:  1 2 3 4
    //      Active:   x   x
    private int _newSeId = 1;
    // maximum number of server entries managed by this panel
    private static final int _numEnts = 5;          // includes unused row 0
    /**
     * Rows 1 to _maxSvrEnts hold servers; row 0 of every row array is the header row.
     */
    private static final int _maxSvrEnts = 4;         // do not count unused arrayelement 0
    private static final int _MAX_KEYID_LENGTH = 5;
    private static final int _MAX_KEYVALUE_LENGTH = 16;


    private JPanel _jpArray[] = null;
    private JCheckBox _cbArray[] = null;   // delete checkboxes for each server row
    private ipControl2 _ipArray[] = null;
    private JTextField _kiArray[] = null;
    private JTextField _kvArray[] = null;
    private JComboBox _syncCombo = null;
    private String[]  _syncStrings = null;
    private long[] _syncMinuteVals = null;
    private String _cliSyncValue = null;    // there currently is no enumerated value for indeterminate non-zero interval
    private _serverEntry[] _seArray = null;
    private JLabel[] _jlArray = null;
    private String[] _strHeaders = null;
    private TitledBorder _borderControl = null;
    private TitledBorder _borderServers = null;
    private JPanel      _overallPanel = null;
    private JPanel      _controlPanel = null;
    private BorderLayout _borderLayoutDlg = null;
    private GridLayout     _gridLayoutOverall = null;
    private GridLayout     _gridLayoutControl = null;
    private JCheckBox _useNtpCB = null;
    /**
     * Starts true so events fired while controls are built and first filled are ignored until
     * _populateControls finishes.
     */
    private boolean _ignoreListener = true;
    private JScrollPane _serversScrollPane = null;
    private JPanel _serversInfoPanel = null;
    private Font _currentFont = null;
    private Font _headingFont = null;
    private StringBuffer _sbError = null;
    private StringBuffer _sbConfirm = null;
    private String NEWLINE = null;
    private String _methodError = "";

    private ItemListener _checkBoxListener = new ItemListener()
    {
        public void itemStateChanged(ItemEvent e)
        {
            if (_ignoreListener) return;
            // Any toggle marks the dialog modified, including toggling a box back to its old
            // state.
            _ntpDlg.setModifiedFlag(true);
        }
    };

    private ActionListener _syncComboActionListener = new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            if (_ignoreListener) return;

            JComboBox cb = (JComboBox)e.getSource();
            int sel = cb.getSelectedIndex();
            // The selected index maps directly into _syncMinuteVals. Its eight entries cover the
            // seven fixed items plus the optional non-enumerated item.
            _newSyncInterval = _syncMinuteVals[sel];

            // This only ever sets the flag. Selecting the original interval again does not clear
            // it.
            if (_newSyncInterval != _syncInterval)
                _ntpDlg.setModifiedFlag(true);
        }
    };


    /**
     * Constructor - Construct a NTPConfig Property Panel
     * @param dlg - dialog that is the parent of this panel
     */
    public NTPConfigPanel(NTPConfigDialog dlg)
    {
        // An exception while building is only logged, so the panel may be left partly built.
        try
        {
            _ntpDlg = dlg;
            jbInit();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(e.toString(), "NTPConfigPanel::NTPConfigPanel()");
        }
    }

    /**
     * Update ntpconfig panel values
     */
    public void updatePanel()
    {
        // Loading restarts at row 1.
        _newSeId = 1;
        _populateControls();
    }

    /**
     * _init - initialize ntpconfig panel values
     * @return success or failure
     */
    public boolean init()
    {
        boolean bInitSuccess = false;

        try
        {
            _gatherDomainInfo();
            // No in-domain subsystem had an NTP feature; init must succeed before updatePanel,
            // which reads the fetched values.
            if (null == _oneNtpFeature)
            {
                _methodError = _rscMgr.getString("DOMAIN_NTP_ERROR_NOT_IN_DOMAIN");
                JNfxLog.ERROR("no NTP feature located", "NTPConfigPanel::init()");
                return false;
            }
            bInitSuccess = gatherNtpConfigInfo();
        }
        catch (Exception ex)
        {
            bInitSuccess = false;
            JNfxLog.ERROR(ex.toString(), "NTPConfigPanel::init()");
        }
        return bInitSuccess;
    }

    /**
     * Get NTP feature created after gathering domain information
     * @return NTP feature object
     */
    public JNaviNTP_Feature getNtpFeature()
    {
        return _oneNtpFeature;
    }

    /**
     * Get flag set when a domain subsystem has no NTP feature
     * @return flag mixed domain
     */
    public boolean isMixedDomain()
    {
        return _isMixedDomain;
    }

    /**
     * Get ntpconfig printable error string
     * @return error string
     */
    public String getErrorString()
    {
        // The error and confirmation buffers accumulate across calls until cleared.
        return _sbError.toString();
    }
    
    /**
     * Get ntpconfig confirmation string
     * @return confirmation string
     */
    public String getConfirmString()
    {
        return _sbConfirm.toString();
    }
    
    /**
     * Clear error string buffer
     */
    public void clearErrorString()
    {
        _sbError.setLength(0);
    }
    
    /**
     * Clear confirmation string buffer
     */
    public void clearConfirmString()
    {
        _sbConfirm.setLength(0);
    }

    /**
     * Get method error string
     * @return error string
     */
    public String getMethodError()
    {
        return _methodError;
    }

    /** 
     * Reconfigure NTP feature
     * @return success or failure
     */
    public boolean applyConfigChanges()
    {
        try
        {
            // modified fields have already been verified
            String[] applyServers = null;
            String[] applyKeys = null;
            long[] applyServerKeys = null;

            // _newServers, _newServerKeys and _newKeyValues are filled together in
            // detectServerChanges, so all three have the same size here.
            int size = _newServers.size();
            if (size == 0)
            {
                // With no servers, a one-element array holding "" and key 0 is sent instead of a
                // zero-length array.
                applyServers = new String[1];
                applyServers[0] = "";

                applyKeys = new String[1];
                applyKeys[0] = "";

                applyServerKeys = new long[1];
                applyServerKeys[0] = 0;
            }
            else
            {
                applyServers = (String[])_newServers.toArray(new String[size]);
                applyKeys = (String[])_newKeyValues.toArray(new String[size]);
                Long[] lObjsArray = (Long[])_newServerKeys.toArray(new Long[size]);

                applyServerKeys = new long[size];
                for ( int j = 0; j < size; j++ )
                    applyServerKeys[j] = lObjsArray[j].longValue();
            }

            // If detectControlChanges has not run, _newStartstop is null and "stop" is sent.
            String cmd = null;
            if (_newStartstop == _rscMgr.getString("DOMAIN_NTP_STR_STARTED"))
                cmd = "start";
            else
                cmd = "stop";

            JNavi_Error err = _oneNtpFeature.ntpconfigure(cmd, applyServers, applyServerKeys, applyKeys, _newSyncInterval);
            if (err.success() == false )
            {
                _methodError = _naviErrorToString(err);
                return false;
            }

            _methodError = "";
            return true;
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(e.toString(), "NTPConfigPanel::applyConfigChanges()");
            _methodError = e.toString();
            return false;
        }
    }

    /**
     * Set engineering mode
     * @param emode - We pass in mode here and store it in this object
     * so if this ui is reset, this mode can be reapplied.
     */
    public void setEngineeringMode(boolean emode)
    {
        _engineeringMode = emode;
    }
    
    /**
     * Clear the listeners associated with the check boxes and the sync combo box
     */
    public void unListen()
    {
        // Set first so document callbacks that still arrive do nothing.
        _ignoreListener = true;
        _useNtpCB.removeItemListener(_checkBoxListener);
        _syncCombo.removeActionListener(_syncComboActionListener);
        // do not forget that index 0 is not used in the array
        for (int s = 1 ; s < _numEnts; s++)
        {
            _cbArray[s].removeItemListener(_checkBoxListener);
            // After this the key fields are null, so detectServerChanges, _clearControls and
            // _isApplyValid would throw. Call this only when the panel is being discarded.
            _kiArray[s] = null;
            _kvArray[s] = null;
        }
    }

    /**
     * Retrieve NTP configuration from the array
     */
    public boolean gatherNtpConfigInfo()
    {
        try
        {
            // clear the error string
            _methodError = "";

            // do not fetch domain or feature at this time.
            // the domain was fetched during the initialization of the dialog
            _servers.clear();
            _keyValues.clear();
            _serverKeys.clear();
 
            String[] serversVal = new String[1];
            String[] serverkeysVal = new String[1];
            String[] keysVal = new String[1];
            long[] syncintervalVal = new long[1];
            String[] ntpcmdVal = new String[1];

            // Each one-element array is an out-parameter filled by the feature; list values arrive
            // as single space-separated strings.
            JNavi_Error err = _oneNtpFeature.getntpconfiguration(serversVal, serverkeysVal, keysVal, syncintervalVal, ntpcmdVal);
            if (err.success() == false)
            {
                _methodError = _naviErrorToString(err);
                return false;
            }

            if (syncintervalVal.length == 0)
            {
                _methodError = _rscMgr.getString("DOMAIN_NTP_ERROR_GET_CONFIG");
                JNfxLog.ERROR("syncinterval was empty", "NTPConfigPanel::gatherNtpConfigInfo()");
                return false;
            }
            _syncInterval = syncintervalVal[0];

            if (ntpcmdVal.length == 0)
            {
                _methodError = _rscMgr.getString("DOMAIN_NTP_ERROR_GET_CONFIG");
                JNfxLog.ERROR("ntpcmdVal was empty", "NTPConfigPanel::gatherNtpConfigInfo()");
                return false;
            }
            _startstop = ntpcmdVal[0];

            String il = null;
            if (serversVal[0] == null)
            {
                _methodError = _rscMgr.getString("DOMAIN_NTP_ERROR_GET_CONFIG");
                JNfxLog.ERROR("serversVal was null", "NTPConfigPanel::gatherNtpConfigInfo()");
                return false;
            }
            il = serversVal[0];
            // An empty server string is the "no servers" state. It returns true with all three
            // lists empty, and the key strings are not read.
            if (il.length() == 0)
                return true;
            String[] token = il.split(" ",-1);
            Long lVal = null;

            int numCount = 0;
            // At most the first four tokens are read; any more are ignored.
            if (_maxSvrEnts < token.length)
                numCount = _maxSvrEnts;
            else
                numCount = token.length;

            for (int i = 0; i < numCount; i++)
            {
                // verify that the server address is valid.
                // if it is not, do not add it to the array
                boolean addIt = (_isDNSSupported || NetUtil.isIpAddressLegalV4(token[i])) ? true : false;
                if ( true == addIt )
                    _servers.add(token[i]);
                else
                {
                    String tmp = token[i];
                    JNfxLog.ERROR(tmp + " server was not IPv4 format. Skipping _servers.add", "NTPConfigPanel::gatherNtpConfigInfo()");
                }
            }

            if (serverkeysVal[0] == null)
            {
                _methodError = _rscMgr.getString("DOMAIN_NTP_ERROR_GET_CONFIG");
                JNfxLog.ERROR("serverkeysVal was null", "NTPConfigPanel::gatherNtpConfigInfo()");
                return false;
            }
            il = serverkeysVal[0];
            String[] keyToken = il.split(" ",-1);
            numCount = 0;
            if (_maxSvrEnts < keyToken.length)
                numCount = _maxSvrEnts;
            else
                numCount = keyToken.length;
            for (int i = 0; i < numCount; i++)
            {
                // verify the server IP address of this entry is valid before adding it
                boolean addIt = (_isDNSSupported || NetUtil.isIpAddressLegalV4(token[i])) ? true : false;
                if ( true == addIt )
                {
                    // A non-numeric key token throws NumberFormatException. The catch returns
                    // false with the lists partly filled.
                    lVal = new Long(keyToken[i]);
                    _serverKeys.add(lVal);
                }
                else
                {
                    String tmp = token[i];
                    JNfxLog.ERROR(tmp + " server was not IPv4 format. Skipping _serverKeys.add", "NTPConfigPanel::gatherNtpConfigInfo()");
                }
            }

            if (keysVal[0] == null)
            {
                _methodError = _rscMgr.getString("DOMAIN_NTP_ERROR_GET_CONFIG");
                JNfxLog.ERROR("_keyValues was null", "NTPConfigPanel::gatherNtpConfigInfo()");
                return false;
            }
            il = keysVal[0];
            String[] valueToken = il.split(" ",-1);
            numCount = 0;
            if (_maxSvrEnts < valueToken.length)
                numCount = _maxSvrEnts;
            else
                numCount = valueToken.length;
            for (int i = 0; i < numCount; i++)
            {
                // verify the server IP address of this entry is valid before adding it
                boolean addIt = (_isDNSSupported || NetUtil.isIpAddressLegalV4(token[i])) ? true : false;
                if ( true == addIt )
                    _keyValues.add(valueToken[i]);
                else
                {
                    String tmp = token[i];
                    JNfxLog.ERROR(tmp + " server was not IPv4 format. Skipping _keyValues.add", "NTPConfigPanel::gatherNtpConfigInfo()");
                }
            }
            return true;
        }
        catch(Exception e)
        {
            JNfxLog.ERROR(e.toString(), "NTPConfigPanel::gatherNtpConfigInfo()");
            _methodError = e.toString();
        }

        return false;
    }

    /**
     * Detect modifications to server values by comparing current set against
     * values in FSU
     * @return 0=no need to update, -1=error, 1=update necessary
     */
    public int detectServerChanges()
    {
        // Key Values are Optional.
        // Only 4 (_maxSvrEnts) ip addresses are handled.
        // There should never be blanks between servers.
        // However, for a brief period of time, some may exist as the servers are "added and deleted"

        boolean IsChange = false;
        int RetVal = 0;
        String emptyStr = "";
        String MySrv = emptyStr;
        int srvAddrCount = 0;
        int okCount = 0;

        // Begin with a clean array of servers to be pulled from the UI Array of data values
        // Do not touch original _servers, _serverKeys, _keyValues
        _newServers.clear();
        _newServerKeys.clear();
        _newKeyValues.clear();
        _showNTPAuthenticationWarning = false;

        String ip = null;
        String kidStr = null;
        String kvalStr = null;
        boolean isKisterChecked = false;

        // begin checking values as they exist in the UI
        for (int i = 1; i < _numEnts; i++)        // ***** ITERATE THROUGH RECORDS
        {
            ipControl2 uipc = _ipArray[i];
            ip = uipc.getIpAddress();

            kidStr = _kiArray[i].getText();
            kvalStr = _kvArray[i].getText();
            isKisterChecked = _cbArray[i].isSelected();

            // EARLY RETURN
            // the ip address is not present
            // but the keyIdentifer or the keyValue is present
            if (ip.length() == 0)
            {
                // A row with a key id or key value but no address is rejected. A fully empty row
                // is skipped.
                if ((kidStr.length() != 0) || (kvalStr.length() != 0))
                {
                    MySrv = _rscMgr.getString("DOMAIN_NTP_FORMAT_INCOMPLETE_ENTRY");
                    _sbError.append(MySrv);
                    _sbError.append(NEWLINE);
                    // This and the other early returns leave _newServers and _sbConfirm holding
                    // the rows already processed; the caller clears the buffers.
                    return -1;
                }
            }
            else
            {
                // the ip address is present and the delete flag is checked
                if (isKisterChecked)
                {
                    //  DELETE
                    // the "delete" flag is checked
                    //______________________________
                    // this item will not appear in the _newServers object
                    // however...we indicate that there is something to change
                    IsChange = true;
                }
                else
                {
                    // the ip address is present and the delete flag is NOT checked
                    //______________________________________
                    //NOTE: ALL invalid ip addresses and improperly formatted valid ip addresses must be caught here
                    final boolean isValidIP = uipc.isIpAddressLegal();
                    if (!isValidIP)
                    {
                        MySrv = MessageFormat.format(_rscMgr.getString("DOMAIN_NTP_FORMAT_INVALID_IP"), new Object[] {ip});
                        _sbError.append(MySrv);
                        _sbError.append(NEWLINE);
                        return -1;
                    }
                    
                    // verify that the ip addr is unique (it only occurs once)
                    final boolean uniqueIP = _validateIpAddress(ip);

                    if (!uniqueIP)
                    {
                        return -1;
                    }

                   // ensure the ip address format
                   boolean validFormat = _validateIpFormat(ip);
                   if ( !validFormat )
                   {
                       MySrv = MessageFormat.format(_rscMgr.getString("DOMAIN_NTP_FORMAT_INVALID_IP"), new Object[] {ip});
                       _sbError.append(MySrv);
                       _sbError.append(NEWLINE);
                       return -1;                      
                   }

                    // if the keyId is empty, then there is also no key Value -- this condition does not require an error
                    long keyId = 0;
                    // An empty key id becomes "0" for the checks below; key id 0 means no
                    // authentication.
                    if (kidStr.length() == 0)
                    {
                        // only display keyidentifier = 0, remove keyValue
                        kidStr = "0";
                        keyId = 0;
                    }
                    else
                    {
                        // convert the supplied string to a long
                        keyId = _serverKIatol(kidStr);
                        if ( -1 == keyId )
                            return -1;                   // error already capture within _serverKIatol() method
                    }

                    // If there is a non-zero Key Identifier, we must also have a corresponding key value

                    if ( 0 < keyId )
                        _showNTPAuthenticationWarning = true;

                    // The checks run in a fixed order, and only the first failure for a row is
                    // reported.
                    final boolean validKI = _validateKeyIndex(keyId,kvalStr);
                    if (!validKI)
                        return -1;

                    // only need perform this check when the key identifer is not zero
                    final boolean uniqueKV = _validateKeyValueUniqueness(kidStr,kvalStr);
                    if (!uniqueKV)
                        return -1;

                    // Confirm the syntax of the kalVal only when there is a key value (key index not zero)
                    if ((0 != keyId) && !_validateKeyValue(kvalStr, kidStr))
                        return -1;

                    // the new item summary will be printed out in the confirmation box
                    final boolean isChange = _isThisNew(ip,kidStr,kvalStr);
                    if ( isChange )
                        IsChange = true;

                    // Notice that we are adding the item to the NEW ARRAY even when the item is not new
                    _newServers.add(ip);
                    _newServerKeys.add(new Long(keyId));
                    _newKeyValues.add(kvalStr);

                      // if this is the first confirmation item displayed, include the header string
                      if (0 == srvAddrCount)
                      {
                          MySrv = _rscMgr.getString("DOMAIN_NTP_FORMAT_CONFIRM");
                          _sbConfirm.append(MySrv);
                          _sbConfirm.append(NEWLINE);
                          _sbConfirm.append(NEWLINE);
                      }

                    if (0 != keyId)
                        MySrv = MessageFormat.format(_rscMgr.getString("DOMAIN_NTP_FORMAT_CONFIRM_ITEM"), new Object[] {ip,kidStr,kvalStr});
                    else
                        MySrv = MessageFormat.format(_rscMgr.getString("DOMAIN_NTP_FORMAT_CONFIRM_ITEM_NO_AUTH"), new Object[] {ip});

                    _sbConfirm.append(MySrv);
                    _sbConfirm.append(NEWLINE);

                    okCount++;
                    srvAddrCount++;
                }         // END OF -- if (isKisterChecked)
            }       // end of -- if (ip.length() == 0)
        }

        // FOLLOWING THE PROCESSING OF ALL SERVERS
        if (okCount == 0)
        {
            // NO SERVERS DESIRED
            MySrv = _rscMgr.getString("DOMAIN_NTP_FORMAT_CONFIRM_ITEM_NO_SERVERS");
            _sbConfirm.append(MySrv);
            _sbConfirm.append(NEWLINE);
        }

        // 0 means the combo was not touched since _setNtpControl reset it, so the fetched interval
        // is kept. Fetched 60 with an untouched combo gives 60 and no change.
        if (0 == _newSyncInterval)
            _newSyncInterval = _syncInterval;

        // if we have not caught a change anywhere in the server array, then we capture the change here
        if (_newSyncInterval != _syncInterval)
            IsChange = true;

        // DETERMINE THE INTERVAL
        String mySyncVal = _translateSyncInterval(_newSyncInterval);

        MySrv = MessageFormat.format(_rscMgr.getString("DOMAIN_NTP_FORMAT_CONFIRM_INTERVAL"), new Object[] {mySyncVal});
        _sbConfirm.append(MySrv);
        _sbConfirm.append(NEWLINE);

        // Only 0 or 1 are returned here; every error path returned -1 earlier.
        RetVal = (IsChange) ? 1 : 0;

        return RetVal;       //  0 = no change     1 = change
    }

    /**
     * Is NTP Authentication warning msg flag set
     * @return boolean flag
     */
    public boolean shouldShowNTPAuthenticationWarningMsg()
    {
        return _showNTPAuthenticationWarning;
    }

    /**
     * Detect modifications to control values by comparing current set against
     * values in FSU
     * @return 0=no need to update, -1=error, 1=update necessary
     */
    public int detectControlChanges ()
    {
        boolean IsChange = false;
        int RetVal = 0;
        String tmpStr = "";

        boolean isStarted = 
            _useNtpCB.isSelected() ? true : false;

        // _validateStartStop reads _newServers, so detectServerChanges must have run first in the
        // same apply. Requesting start with no servers left returns -1.
        if ( isStarted ) 
        { 
            if ( !_validateStartStop() )
                return -1;
            _newStartstop = _rscMgr.getString("DOMAIN_NTP_STR_STARTED");
        } 
        else
        {
            _newStartstop = _rscMgr.getString("DOMAIN_NTP_STR_NOT_STARTED");
        }
        
        tmpStr = MessageFormat.format(_rscMgr.getString("DOMAIN_NTP_FORMAT_CONFIRM_STARTSTOP"), new Object[] {_newStartstop});
        _sbConfirm.append(tmpStr);

        // The requested state is compared with the fetched _startstop. Leaving NTP on when it was
        // already started is no change.
        if ( isStarted != (_startstop.compareTo(_rscMgr.getString("DOMAIN_NTP_STR_STARTED"))==0) )
            IsChange = true;

        RetVal = (IsChange) ? 1 : 0;
        return RetVal;
    }

    /////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    // PRIVATE METHODS
    /////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////

    /**
     * Convert an error object to a native string
     * @param err an error object returned by via a feature method
     * @return native string method error
     */
    private String _naviErrorToString(JNavi_Error err)
    {
        String szRet = null;
        try
        {
            long errVal = err.errorCode();
            if (errVal == 0x6000L)
            {
                szRet = _rscMgr.getString("DOMAIN_NTP_ERROR_E_EXCEPTION");
            }
            else if (errVal == 0x6001L)
            {
                szRet = _rscMgr.getString("DOMAIN_NTP_ERROR_E_INVALID_ARG");
            }
            else if (errVal == 0x6002L)
            {
                szRet = _rscMgr.getString("DOMAIN_NTP_ERROR_E_UPDATE_FAILURE");
            }
            else if (errVal == 0x6021L)
            {
                szRet = _rscMgr.getString("DOMAIN_NTP_ERROR_INVALID_SERVER_ARG");
            }
            else if (errVal == 0x6022L)
            {
                szRet = _rscMgr.getString("DOMAIN_NTP_ERROR_INVALID_SERVER_KEY_ARG");
            }
            else if (errVal == 0x6023L)
            {
                szRet = _rscMgr.getString("DOMAIN_NTP_ERROR_INVALID_SERVER_KEYVALUE_ARG");
            }
            else
            {
                // Codes without a resource string are shown in hex with the feature's reason. Code
                // 0x6010 with reason "x" gives "0x6010 - x".
                szRet = "" + "0x" + Long.toHexString(errVal) + " - " + err.why();
            }
        }
        catch (Exception e)
        {
            szRet = e.toString();
        }
        return szRet;
    }

    /**
     * Initialize the panel and its controls
     */
    private void jbInit()
    {
        _rscMgr = new JNfxResourceManager("Directory");
        _initializeControls();
    }

    /**
     * Initialize panel controls
     */
    private void _initializeControls()
    {
        // Initialize error messages
        _sbError = new StringBuffer();
        _sbConfirm = new StringBuffer();
        NEWLINE = System.getProperty("line.separator");

        // Main Control array
        // one _servers object contains four records
        _servers = new ArrayList();
        _keyValues = new ArrayList();
        _serverKeys = new ArrayList();

        // OK...these are the worker arrays used by Apply routine
        _newServers = new ArrayList();
        _newKeyValues = new ArrayList();
        _newServerKeys = new ArrayList();

        // the "use NTP" checkbox
        _useNtpCB = new JCheckBox(_rscMgr.getString("DOMAIN_NTP_STR_ENABLE"));
        _useNtpCB.setActionCommand("USENTP");
        _useNtpCB.addItemListener(_checkBoxListener);

        // There are 5 rows of data with multiple Gui Controls:
        // Delete Checkbox .. Server Address .. Key Index .. Key Value ..
        _jpArray  = new JPanel[_numEnts];
        _cbArray  = new JCheckBox[_numEnts];
        _ipArray  = new ipControl2[_numEnts];
        _kiArray  = new JTextField[_numEnts];
        _kvArray  = new JTextField[_numEnts];

        // sync intervals between 30 minutes and 30 days; the last minute value is reserved for a non-enumerated interval
        _syncStrings = new String[7];
        _syncStrings[0] = _rscMgr.getString("DOMAIN_NTP_STR_30_MIN");
        _syncStrings[1] = _rscMgr.getString("DOMAIN_NTP_STR_1_HOUR");
        _syncStrings[2] = _rscMgr.getString("DOMAIN_NTP_STR_4_HOURS");
        _syncStrings[3] = _rscMgr.getString("DOMAIN_NTP_STR_12_HOURS");
        _syncStrings[4] = _rscMgr.getString("DOMAIN_NTP_STR_1_DAY");
        _syncStrings[5] = _rscMgr.getString("DOMAIN_NTP_STR_7_DAYS");
        _syncStrings[6] = _rscMgr.getString("DOMAIN_NTP_STR_30_DAYS");
        _cliSyncValue = "";
        // Eight minute values against seven strings; slot 7 is reserved for a non-enumerated
        // interval and starts at 0.
        _syncMinuteVals = new long[8];
        _syncMinuteVals[0] = 30;
        _syncMinuteVals[1] = 60;
        _syncMinuteVals[2] = 240;
        _syncMinuteVals[3] = 720;
        _syncMinuteVals[4] = 1440;
        _syncMinuteVals[5] = 10080;
        _syncMinuteVals[6] = 43200;
        _syncMinuteVals[7] = 0;

        // To help with all the messy processing the concept of "server x" is used across many lines
        // This is a worker object
        _seArray  = new _serverEntry[_numEnts];

        // for the row of labels that tell the column headers, there should be 4 labels
        _jlArray = new JLabel[_maxSvrEnts];
        _strHeaders = new String[_maxSvrEnts];
        _strHeaders[0] = _rscMgr.getString("DOMAIN_NTP_STR_COL_HDR_1");
        _strHeaders[1] = _rscMgr.getString("DOMAIN_NTP_STR_COL_HDR_2");
        _strHeaders[2] = _rscMgr.getString("DOMAIN_NTP_STR_COL_HDR_3");
        _strHeaders[3] = _rscMgr.getString("DOMAIN_NTP_STR_COL_HDR_4");

        ////////////////////////////////////////////
        // These are the outside panels to make the grid overall layout
        ////////////////////////////////////////////
        _overallPanel = new JPanel();
        _controlPanel = new JPanel();
        _borderLayoutDlg = new BorderLayout();
        _gridLayoutOverall = new GridLayout();
        _gridLayoutControl = new GridLayout(1, 1);

        // each row will contain several GUI controls
        _serversScrollPane = new JScrollPane();
        _serversInfoPanel = new JPanel();

        // set the fonts of the panel
        _currentFont = getFont();
        String fontName = _currentFont.getFontName();
        _headingFont = new Font(fontName, Font.BOLD, _currentFont.getSize());

        // a delete icon is used to indicate the column of Delete checkboxes
        ImageIcon delIcon = _rscMgr.getIcon("NTP_DELETE_ICON");

        //
        // The main data edit array is called _seArray  (serverEntry array)
        //    do not count from zero
        //
        _initSeArray();

        // Create Tool Tip Text
        String cdTT[] = new String[_maxSvrEnts];
        cdTT[0] = _rscMgr.getString("DOMAIN_NTP_COL_1_TOOLTIP");
        cdTT[1] = _rscMgr.getString("DOMAIN_NTP_COL_2_TOOLTIP");
        cdTT[2] = _rscMgr.getString("DOMAIN_NTP_COL_3_TOOLTIP");
        cdTT[3] = _rscMgr.getString("DOMAIN_NTP_COL_4_TOOLTIP");

        for ( int i = 0; i < _maxSvrEnts; i++ )
        {
            if (i == _serversColumns.ColServerX)
            {
                // Column 1 - Delete icon
                _jlArray[i] = new JLabel(delIcon);
            }
            else
            {
                // The 3 column headers: each one has its own string and its own font
                _jlArray[i] = new JLabel(_strHeaders[i]);
                _jlArray[i].setFont(_headingFont);
            }
            _jlArray[i].setToolTipText(cdTT[i]);
        }

        // For each row, the following controls are created: a delete checkbox, an ip address control, a key index field, and a key value field
        for (int j = 0; j < _numEnts; j++)
        {
            _jpArray[j] = new JPanel();
            // Row 0 is the header row; its controls are created but never placed in the layout.
            if (j == _serversColumns.ColServerX)
            {
                // the column headers are structured into panels of etched borders and they become part of a column in the GridBagLayout
                _jpArray[j].setBorder(BorderFactory.createEtchedBorder());
            }
            else
            {
                // do not add an etched border on the exterior
                _jpArray[j].setBorder(BorderFactory.createEmptyBorder());

                _jpArray[j].setVisible(true);
            }

            _cbArray[j] = new JCheckBox();
            // leave the checkboxes not enabled; they are enabled when a server is loaded into the row
            _cbArray[j].setEnabled(false);
            _cbArray[j].setActionCommand("DELSERVER");
            _cbArray[j].addItemListener(_checkBoxListener);

            // initialize the ip address control
            _ipArray[j] = new ipControl2( ipControl2.ALLOW_IPV4 ); // do not allow any name resolution at this time

            // size the ip address control like a plain ipControl
            ipControl ipTemp = new ipControl();
            Dimension sizer =  ipTemp.getPreferredSize();
            _ipArray[j].setPreferredSize( sizer );
            _ipArray[j].setToolTipText(cdTT[1]);

            // create a keyAdapter to catch the key stream
            IPAddressKeyAdapter adapter = new IPAddressKeyAdapter();
            adapter.setControlId(j);
            _ipArray[j].setKeyListener(adapter);
            _kiArray[j] = new JTextField(new KeyIdDocument(), null, _MAX_KEYID_LENGTH);       // limit the number of characters
            _kiArray[j].setToolTipText(cdTT[2]);
            _kvArray[j] = new JTextField(new KeyValueDocument(), null, _MAX_KEYVALUE_LENGTH - 4);  // column count narrower than the maximum key value length
            _kvArray[j].setToolTipText(cdTT[3]);
        }

        // size the column headers to the widths of the controls in their columns
        int iHgt = _jlArray[0].getPreferredSize().height;

        // the checkbox column should be a constant width
        int iCbw = _cbArray[0].getPreferredSize().width;
        _jlArray[0].setPreferredSize(new Dimension(iCbw, iHgt));
        _jlArray[0].setHorizontalAlignment(SwingConstants.CENTER);

        // colWidth will be constant, but is initialized and set beforehand
        int iCw = _ipArray[0].getPreferredSize().width;
        _jlArray[1].setPreferredSize(new Dimension(iCw, iHgt));
        _jlArray[1].setHorizontalAlignment(SwingConstants.CENTER);

        int iK1w = _kiArray[0].getPreferredSize().width;
        _jlArray[2].setPreferredSize(new Dimension(iK1w, iHgt));
        _jlArray[2].setHorizontalAlignment(SwingConstants.CENTER);

        int iK2w = _kvArray[0].getPreferredSize().width;
        _jlArray[3].setPreferredSize(new Dimension(iK2w, iHgt));
        _jlArray[3].setHorizontalAlignment(SwingConstants.CENTER);

        _borderServers = new TitledBorder( BorderFactory.createTitledBorder(_rscMgr.getString("DOMAIN_NTP_STR_SERVERS_BORDER")) );
        _borderControl = new TitledBorder( BorderFactory.createTitledBorder(_rscMgr.getString("DOMAIN_NTP_STR_CONTROL_BORDER")) );

        _gridLayoutOverall.setColumns(1);
        _gridLayoutOverall.setRows(1);
        _overallPanel.setLayout(_gridLayoutOverall);

        // add the jlabels and the servers texts to the scroller
        JComponent compServersBuffer = _buildServersPanel();
        compServersBuffer.setBorder(_borderServers);

        // ok, let's make that final control panel
        JPanel controlBuffer = _buildControlPanel();

        // _controlPanel holds the single row control panel
        _controlPanel.setLayout(_gridLayoutControl);
        _controlPanel.setBorder(_borderControl);
        _controlPanel.add(controlBuffer,null);

        _overallPanel.add(compServersBuffer,null);

        this.setLayout(_borderLayoutDlg);
        this.add(_controlPanel,BorderLayout.NORTH);
        this.add(_overallPanel,BorderLayout.CENTER);
    }

    /**
     * Build control panel for this dialog
     * @return This control panel
     */
    private JPanel _buildControlPanel()
    {
        // set control panel values
        _useNtpCB.setSelected(true);
          
        // GridBagLayout mgr for this panel
        // START
        JPanel controlPanelTemp = new JPanel(new GridBagLayout());
        GridBagConstraints gbcC = new GridBagConstraints();
        gbcC.insets = new Insets(0, 1, 0, 1);
        gbcC.gridx = 0;
        gbcC.gridy = 0;
        gbcC.weighty = 1.0;
        gbcC.weightx = 1.0;
        gbcC.fill = GridBagConstraints.BOTH;
        gbcC.anchor = GridBagConstraints.FIRST_LINE_START;
        // END GridBagLayout mgr for this panel
        controlPanelTemp.add(_useNtpCB, gbcC);

        // sync panel: the interval combo box and its label
        JPanel syncPanelTemp = new JPanel(new GridBagLayout());
        GridBagConstraints gbcS = new GridBagConstraints();
        gbcS.insets = new Insets(0, 5, 0, 0);
        gbcS.gridx = 0;
        gbcS.gridy = 0;
        gbcS.weighty = 1.0;
        gbcS.weightx = 0.2;
        gbcS.fill = GridBagConstraints.HORIZONTAL;
        gbcS.anchor = GridBagConstraints.FIRST_LINE_START;
        JLabel intervalLabel = new JLabel(_rscMgr.getString("DOMAIN_NTP_STR_INTERVAL"));
        _syncCombo = new JComboBox(_syncStrings);
        _syncCombo.setActionCommand("SYNCCOMBO");
        _syncCombo.addActionListener(_syncComboActionListener);
        syncPanelTemp.add(_syncCombo, gbcS);
        gbcS.gridx = 1;
        gbcS.weightx = 0.8;
        syncPanelTemp.add(intervalLabel, gbcS);

        // create a Jpanel holding the checkbox and the sync panel side by side
        JPanel templateCtrlBufferTemp = new JPanel(new GridLayout(1,2));
        templateCtrlBufferTemp.add(_useNtpCB);
        templateCtrlBufferTemp.add(syncPanelTemp);

        return templateCtrlBufferTemp;
    }

    /**
     * Build server panel for this dialog
     * @return This server panel
     */
    private JPanel _buildServersPanel()
    {
        // Let's get this scroll engine on the road
        _serversScrollPane.getViewport().setBackground( Color.white );
        _serversScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        _serversScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // _serversInfoPanel holds the JLabel array and the servers controls
        _serversInfoPanel.setLayout(new GridBagLayout());
        // a gridbagconstraint is required to add the rows of headers and data to the _serversInfoPanel
        GridBagConstraints gbcSP = new GridBagConstraints();
        gbcSP.gridx = 0;
        gbcSP.gridy = 0;
        gbcSP.weighty = 0.1;
        gbcSP.weightx = 1.0;
        gbcSP.fill = GridBagConstraints.HORIZONTAL;
        gbcSP.anchor = GridBagConstraints.FIRST_LINE_START;

        for (int w = 0; w < _numEnts; w++)
        {
            GridBagLayout tempGrid2 = new GridBagLayout();
            GridBagConstraints gbcSPU = new GridBagConstraints();

            // GridLayout for a row...svrX, svrAddr, SvrKeyIndex, SvrKeyValue
            _jpArray[w].setLayout(tempGrid2);

            gbcSPU.gridy = 0;
            gbcSPU.weighty = 1.0;
            gbcSPU.weightx = 1.0;
            gbcSPU.fill = GridBagConstraints.BOTH;
            // Row 0 (ColServerX is 0) is the header row; rows 1 to 4 hold the editable controls.
            if (w == _serversColumns.ColServerX)
                gbcSPU.anchor = GridBagConstraints.CENTER;
            else
                gbcSPU.anchor = GridBagConstraints.FIRST_LINE_START;

            // OK...the server x jlabel icon and the svr x check box.  Use the same constraint
            gbcSPU.gridx = _serversColumns.ColServerX;
            gbcSPU.weightx = 0.1;
            gbcSPU.gridwidth = 1;
            if (w == _serversColumns.ColServerX)
            {
                _jpArray[w].add(_jlArray[0], gbcSPU);
            }
            else
            {
                _jpArray[w].add(_cbArray[w], gbcSPU);
            }

            // OK...the server address
            gbcSPU.gridx = _serversColumns.ColServerAddress;
            gbcSPU.weightx = 0.1;
            gbcSPU.gridwidth = 2;

            if (w == _serversColumns.ColServerX)
                _jpArray[w].add(_jlArray[1], gbcSPU);
            else
                _jpArray[w].add(_ipArray[w], gbcSPU);

            // OK...the server key index
            gbcSPU.gridx = 3;
            gbcSPU.weightx = 0.4;
            gbcSPU.gridwidth = 2;
            if (w == _serversColumns.ColServerX)
            {
                _jpArray[w].add(_jlArray[2], gbcSPU);
            }
            else
            {
                _jpArray[w].add(_kiArray[w], gbcSPU);
            }

            // OK...the server keyVal
            gbcSPU.gridx = 5;
            gbcSPU.weightx = 0.4;
            gbcSPU.gridwidth = 2;
            if (w == _serversColumns.ColServerX)
            {
                _jpArray[w].add(_jlArray[3], gbcSPU);
            }
            else
            {
                _jpArray[w].add(_kvArray[w], gbcSPU);
            }

            // OK...now add each panel array element to the _serversInfoPanel
            gbcSP.gridy = w;
            _serversInfoPanel.add(_jpArray[w], gbcSP);
        }

        // set the serverscrollpane to the "_serversInfoPanel" containing the columns
        _serversScrollPane.getViewport().add(_serversInfoPanel, null);

        //  Create a holder for the buffer
        JPanel containerBuffer = new JPanel(new GridBagLayout());       // this is the container that makes the scroll pane grow/shrink
        GridBagConstraints gbcContServ = new GridBagConstraints();
        gbcContServ.gridx = 0;
        // -1 is GridBagConstraints.RELATIVE.
        gbcContServ.gridy = -1;
        gbcContServ.weighty = 1.0;
        gbcContServ.weightx = 1.00;
        gbcContServ.fill = GridBagConstraints.BOTH;
        gbcContServ.anchor = GridBagConstraints.FIRST_LINE_START;
        containerBuffer.add(_serversScrollPane, gbcContServ);
        // END _serversScrollPane

        return containerBuffer;
    }

    /**
     * (Re)populate the ntpconfig panel
     */
    private void _populateControls()
    {
        // Programmatic setText and setSelected calls below would otherwise fire listeners and mark
        // the dialog modified. The flag is cleared only after all values are loaded.
        _ignoreListener = true;              // ignore event listeners
        // Rebuilding _seArray drops earlier entries, so _isThisNew compares only against the
        // values loaded now.
        _initSeArray();
        _clearControls();
        // populate control panel first, then the servers
        _setNtpControl();
        _setNtpConfig();
        // a change can only occur when the user clicks on the dlg box
        _ignoreListener = false;
    }

    /**
     * Clear and disable the server row controls
     */
    private void _clearControls()
    {
        String il[] = new String[4];
        il[0] = "";
        il[1] = "";
        il[2] = "";
        il[3] = "";

        // clear and disable the checkboxes
        for ( int i = 0; i < _numEnts; i++ )
        {
            _cbArray[i].setSelected(false);
            _cbArray[i].setEnabled(false);
            _cbArray[i].setToolTipText("");

            _kiArray[i].setText("");
            _kvArray[i].setText("");

            // Row 0 is cleared too, although it is not shown.
            _ipArray[i].setIpAddress(il);
            if (_isDNSSupported)
            {
                // DNS support also allows IPv6 addresses and host names in the rows.
                _ipArray[i].setIPv6Allowed(true);
                _ipArray[i].setNameAllowed(true);
            }
        }
    }

    /**
     * _gatherDomainInfo
     *    fetch all subsystems
     *    iterate through them and find EV subsystems that are in a Domain
     *    with those subsystems, find the NTP feature.
     *    a feature from a DNS capable version is preferred
     *    a domain subsystem without an NTP feature marks the domain as mixed
     */
    private void _gatherDomainInfo()
    {
        INaviObject[] ss = _getAllSubsystems();
        int iLen = 0;
        if (ss != null)
        {
            iLen = ss.length;
            for (int i = 0; i < iLen; i++)
            {
                if (_isInDomain(ss[i]) == false)
                    continue;
                // The first feature found is kept unless a later one supports DNS. Once a
                // DNS-capable feature is stored, no further replacement happens.
                JNaviNTP_Feature myNtpFeature = _getNtpFeatureFromSubSystem(ss[i]);
                if (myNtpFeature == null)
                    _isMixedDomain = true;
                else if (_oneNtpFeature == null)
                {
                    // first feature found: with or without DNS
                    _oneNtpFeature = myNtpFeature;
                    // A feature on a CIMOM of at least version "7.32.0" enables DNS names and IPv6
                    // in the server rows.
                    if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(myNtpFeature.getNaviObject(), "7.32.0"))
                        _isDNSSupported = true;
                }
                else if (_isDNSSupported == false)
                {
                    // a feature is already stored but without DNS support
                    if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(myNtpFeature.getNaviObject(), "7.32.0"))
                    {
                        // overwrite _oneNtpFeature with a feature that supports DNS
                        _isDNSSupported = true;
                        _oneNtpFeature = myNtpFeature;   
                    }
                }
            }
        }     
    }

    /**
     * Is the subsystem configured in a domain
     *
     * @param ss the subsystem to check
     * @return true if the subsystem's local system info reports it is configured
     */
    private boolean _isInDomain(INaviObject ss)
    {
        boolean isInDomain = false;

        try
        {
            ICimomCluster iCimomCluster = ss.getInstanceName().getCimomCluster();
            if (null == iCimomCluster)
            {
                return false;
            }

            ICimom iCimom = iCimomCluster.getActiveCimom();
            if (null == iCimom)
            {
                return false;
            }

            INaviAPI myCimApiClient = CIMAPI.getInstance();
            String[] urls = null;
            urls = new String[1];
            urls[0] = iCimom.getSecureURLasString();
            INaviValue[] nav_systemArr =
                myCimApiClient.enumerateInstances("NaviDir_LocalSystemInfo", null, urls);

            if (null == nav_systemArr)
            {
                return false;
            }

            // now convert the value into the object
            INaviObject[] nav_obj = CIMAPI.NaviValuesToNaviObjects(nav_systemArr);
            if (null == nav_obj)
            {
                return false;
            }

            // Only the first instance is read. An empty array throws here, and the catch below
            // turns that into false.
            INaviObject nav_one_obj = nav_obj[0];
            if (null == nav_one_obj)
            {
                return false;
            }

            // A missing isConfigured property also throws and yields false.
            isInDomain = nav_one_obj.getPropertyByName("isConfigured").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            isInDomain = false;
            JNfxLog.ERROR(ex.toString(), "NTPConfigPanel::_isInDomain()");
        }

        return isInDomain;
    }

    /**
     * Fetch the NTP feature of a subsystem
     * @param ss - retrieve the NTP feature associated with this subsystem
     * if ss or feature == null, return NULL
     * @return JNaviNTP_Feature object
     */
    private JNaviNTP_Feature _getNtpFeatureFromSubSystem(INaviObject ss)
    {
        JNaviNTP_Feature ntpFeature = null;
        if (ss != null)
        {
            INaviObject nAgentObj =
                SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName( ss, "NaviNTP_Feature" );
            if( nAgentObj != null )
            {
                ntpFeature = 
                    JNaviNTP_FeatureFactory.Create(nAgentObj, true, null);
            }
        }
        return ntpFeature;
    }

    /**
     * Set ntp config information in the popup GUI
     */
    private void _setNtpConfig()
    {
        String myIp = null;
        String myKId = null;
        String myKVal = null;
        Long myLong = null;

        if (_servers != null)
        {
            int size = _servers.size();
            for (int i = 0; i < size; i++ )
            {
                myIp = (String)_servers.get(i);
                // Relies on _servers, _serverKeys and _keyValues being index-aligned, as
                // gatherNtpConfigInfo keeps them.
                myLong =  (Long)_serverKeys.get(i);

                // a key index of 0 means no authentication
                if (myLong.longValue() == 0)
                {
                    myKId = "";
                    myKVal = "";
                }
                else
                {
                    myKId = myLong.toString();
                    myKVal = (String)_keyValues.get(i);
                }

                _addServerEntryItem(myIp,myKId,myKVal);

                // enable the delete checkbox of this server entry
                _cbArray[_newSeId].setEnabled(true);
                _cbArray[_newSeId].setToolTipText(_rscMgr.getString("DOMAIN_NTP_COL_1_TOOLTIP"));

                _jpArray[_newSeId].setVisible(true);
                // increment the to-be next server entry
                if ( _newSeId < _maxSvrEnts )
                    _newSeId++;
            }

            // show the next panel if not maxIndex
            if ( _newSeId < _maxSvrEnts )
            {
                _jpArray[_newSeId].setVisible(true);
                _newSeId++;
            }
        }
    }

    /**
     * Set ntp controls in the popup GUI
     */
    private void _setNtpControl()
    {
        // add ntpcontrols
        if (_startstop.compareTo(_rscMgr.getString("DOMAIN_NTP_STR_STARTED"))==0)
            _useNtpCB.setSelected(true);
        else
            _useNtpCB.setSelected(false);

        // initialize the combobox value used when detecting changes
        _newSyncInterval = 0;
        // if the minute sync interval value matches one of the enumerated values, check it
        boolean isFound = false;
        // The loop covers only the entries shown in the combo, so slot 7 is matched only once an
        // earlier refresh has added its item.
        for (int i = 0; i < _syncMinuteVals.length && i < _syncCombo.getItemCount(); i++)
        {
            if (_syncInterval == _syncMinuteVals[i])
            {
                _syncCombo.setSelectedIndex(i);
                isFound = true;
                break;
            }
        }

        if (!isFound)
        {
            // the sync interval is a non-enumerated value (e.g. set through the CLI)
            boolean fixValueExists = false;

            // if _cliSyncValue is a zero length string, we can addItem as usual
            // otherwise, we need to remove the previously added item first
            if (_cliSyncValue.length() != 0)
                fixValueExists = true;
            Long myLong = new Long(_syncInterval);

            // NOTE: syncminutevals has 8 entries, the last one holds the non-enumerated value
            _syncMinuteVals[_syncMinuteVals.length - 1] = _syncInterval;

            _cliSyncValue = myLong.toString();
            _cliSyncValue += " ";
            _cliSyncValue += "Mins";

            if (fixValueExists)
            {
                // remove the previously added non-enumerated item
                _syncCombo.removeItemAt(_syncMinuteVals.length - 1);
            }

            _syncCombo.addItem(_cliSyncValue);
            _syncCombo.setSelectedIndex(_syncMinuteVals.length - 1);

        }
    } //_setNtpControl()

    /**
     * Fetches all subsystem objects
     * @return array of Subsystem INaviObject's
     */
    private INaviObject[] _getAllSubsystems()
    {
        INaviObject[] ss = null;
        try
        {
            ss =
                TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(e.toString(), "NTPConfigPanel::_getAllSubsystems()");
        }
        return ss;
    }

    /**
     * Populates the per-server values for the Server being Added.
     * @param ipAddress The IP Address of the server in question
     * @param kid  The key identifier for the server in question
     * @param kval The key value for the server in question
     * Note: the _serverEntry at index _newSeId is used for the server
     */
    private void _addServerEntryItem(String ipAddress, String kid, String kval)
    {
        // use the server array index
        _seArray[_newSeId]._ip = ipAddress;
        _seArray[_newSeId]._kid = kid;
        _seArray[_newSeId]._kval = kval;
        _seArray[_newSeId]._inUse = true;

        // _id equals the row index given by _initSeArray, so the controls of row _newSeId are
        // filled.
        int myId = _seArray[_newSeId]._id;

        // fill the appropriate text gui controls
        _ipArray[myId].setIpAddress(ipAddress);
        _kiArray[myId].setText(kid);
        _kvArray[myId].setText(kval);
        return;
    }

    /**
     * Validate the control values of all server rows
     * LISTENER-INDEPENDENT
     * @return VALUE BOOLEAN - IS VALID APPLY
     */
    private boolean _isApplyValid()
    {
        // iterate through the server rows (row 0 holds the headers)
        for (int i = 1; i < _numEnts; i++)
        {
            // it does not matter if the delete checkbox is selected

            // check the validity of the well-formatted ipaddress
            if ( _ipArray[i].isIpAddressLegal() )
            {
                // key index and key value must either both be present or both be absent
                if (   ( 0 != _kiArray[i].getText().length() || 0 != _kvArray[i].getText().length() )
                    && ( 0 == _kiArray[i].getText().length() || 0 == _kvArray[i].getText().length() ) )
                        return false;
            }
            else
            {
                // an invalid ip address, or key values without an ip address
                if (_ipArray[i].getIpAddress().length() != 0)
                    return false;

                // Key text without a valid address makes the rows unappliable.
                if (_kiArray[i].getText().length() != 0 || _kvArray[i].getText().length() != 0)
                    return false;
            }
        }
        return true;
    } // finish applyValid()

    /**
     * Translate the interval passed into its string representation - ex 60 to "1 hour"
     * @param interval the interval
     * @return the string representation of the interval
     */
    private String _translateSyncInterval(long interval)
    {
        String syncVal = null;
        for (int i=0; i < _syncMinuteVals.length; i++)
        {
            if (interval == _syncMinuteVals[i])
            {
                // the last _syncMinuteVals entry has no matching string
                int myLen = _syncStrings.length;
                // Index 7 has no string, so the minutes form below is used.
                if ( i <= (myLen - 1) )
                {
                    syncVal = _syncStrings[i];
                }
                break;
            }
        }

        // interval not in the list, present it in minutes
        if (syncVal == null)
        {
            Long myLong = new Long(interval);
            String myLongStr = myLong.toString();
            syncVal = myLongStr + " " + _rscMgr.getString("DOMAIN_NTP_STR_SYNC_MINUTES");
        }
        return syncVal;
    }

    //////////////////////////////////////////////////////
    //////////////////////////////////////////////////////
    // ---- HERE BEGIN A SERIES OF GENERIC VALIDATION METHODS
    //////////////////////////////////////////////////////
    //////////////////////////////////////////////////////

    /**
     * Validate that we cannot start NTP when there are no servers
     * @return is valid apply
     */
    private boolean _validateStartStop()
    {
        // Requires detectServerChanges to have filled _newServers.
        if (_newServers.size() == 0)
        {
            String MySrv = _rscMgr.getString("DOMAIN_NTP_ERROR_NO_SERVERS");
            _sbError.append(MySrv);
            _sbError.append(NEWLINE);
            return false;
        }

        return true;
    }

    /**
     * Verify that the ip is identical to a single _ipArray element
     * @param ip takes a single formatted ip address and compares it to all sets in the Gui array
     * @return If only one instance is discovered, return true -- meaning unique.
     * Return false if we find no instance or if we find more than one instance.
     */

    private boolean _validateIpAddress(String ip)
    {
        int total = 0;

        for ( int i = 1; i < _numEnts; i++ )
        {
            String ipAddr = _ipArray[i].getIpAddress();
            // Counts matching rows 1 to 4 with NetUtil equality. The row itself gives 1, and each
            // repeat adds 1, so an address in two rows reports 2.
            if (NetUtil.areIPAddressesEqual(ipAddr, ip))
                total++;
        }

        if (total == 1)
            return true;

        String MySrvTmp = _rscMgr.getString("DOMAIN_NTP_FORMAT_REPEAT_IP");
        String totStr = new Integer(total).toString();
        String MySrv = MessageFormat.format(MySrvTmp, new Object[] {ip,totStr});

        _sbError.append(MySrv);
        _sbError.append(NEWLINE);
        return false;
    }

    /**
     * Verify that the ip address format is acceptable
     * @param ip takes a single formatted ip address and dissects the segments
     * @return false for class E, zero, broadcast and loopback IPv4 addresses and
     * for any-local, loopback and multicast IPv6 addresses, true otherwise
     */

    private boolean _validateIpFormat(String ip)
    {
        if ( NetUtil.isIpAddressLegalV4(ip) )
        {
            // will be parsing input from a 4 element dotted decimal string
            String regex = new String("\\D");
            String[] tokens = ip.split(regex,-1);

            if ( 4 != tokens.length )
                return false;

            Integer myInt0 = new Integer(tokens[0]);
            Integer myInt1 = new Integer(tokens[1]);
            Integer myInt2 = new Integer(tokens[2]);
            Integer myInt3 = new Integer(tokens[3]);

            int int0 = myInt0.intValue();
            int int1 = myInt1.intValue();
            int int2 = myInt2.intValue();
            int int3 = myInt3.intValue();

            // class E not allowed
            if ( int0 > 223 )
                return false;

            // this is a zero address
            if ( (0 == int0) && (0 == int1) && (0 == int2) && (0 == int3) )
                return false;

            // this is a broadcast address
            if ( (255 == int0) && (255 == int1) && (255 == int2) && (255 == int3) )
                return false;

            // this is a loopback address
            if ( (127 == int0) && (0 == int1) && (0 == int2) && (1 == int3) )
                return false;
        }

        else if ( NetUtil.isIpAddressLegalV6(ip) )
        {
            // check for special IPv6 addresses
            try
            {
                // For an IPv6 literal, getByName only parses the text and does no name lookup.
                InetAddress ia = InetAddress.getByName(ip);
                if ( (ia.isAnyLocalAddress())
                     || (ia.isLoopbackAddress())
                     || (ia.isMulticastAddress()) )
                {
                    return false;
                }
            }
            catch (Exception e)
            {
                // A parse failure is logged, and the address is then accepted by the return below.
                JNfxLog.ERROR(e.toString(), "NTPConfigPanel::_validateIpFormat()");
            }
        }

        // it is a DNS Name...there are no additional cases to check at this time
        return true;
    }

    /**
     * Verify that the key index matches up against the key values
     * @param kiVal is the Key Index that we are checking
     * @param kvTxt is the Key Value belonging to the key index
     * @return If the ki=0, then no kv can be present else return false
     * Return false if the key index is out of the range 1..65534
     */
    private boolean _validateKeyIndex(long kiVal, String kvTxt)
    {
        // first check:  if KeyIdentifer == 0, then the KeyValue must be empty
        if ( 0 == kiVal )
        {
            if (kvTxt.length() != 0)
            {
                //the KeyIdentifier 0 cannot have a non-zero length key value.
                String MySrvTmp = _rscMgr.getString("DOMAIN_NTP_FORMAT_INVALID_KEY_VALUE_FOR_INDEX_0");
                String MySrv = MessageFormat.format(MySrvTmp, new Object[] {kvTxt});
                _sbError.append(MySrv);
                _sbError.append(NEWLINE);
                return false;
            }
            else
                return true;    // valid case
        }

        else if ( (1 > kiVal) || (kiVal > 65534) )
        {
            String kiStr = new Long(kiVal).toString();
            String MySrvTmp = _rscMgr.getString("DOMAIN_NTP_FORMAT_INVALID_KEY_INDEX_VALUE");
            String MySrv = MessageFormat.format(MySrvTmp, new Object[] {kiStr});
            _sbError.append(MySrv);
            _sbError.append(NEWLINE);
            return false;
        }

        else
            return true;
    }   // end of -- _validateKeyIndex()

    /**
     * Verify that all key values that have the same key index also have the same key value
     * @param kiTxt is the Key Index txtcontrol that we are checking
     * @param kvTxt is the Key Value txtcontrol that we are checking
     * @return If we find another occurance in the gui array where the KeyIndex matches and the KeyValue does NOT match, return false (Error)
     * Return true if no instance is found where the KeyIndex matches and the KeyValue does not match.
     */
    private boolean _validateKeyValueUniqueness(String kiTxt, String kvTxt)
    {
        int total = 0;

        // a KeyIdentifer of 0 has no KeyValue
        if (kiTxt.compareTo("0") == 0)
            return true;  //  this condition is handled elsewhere

        // iterate through all the elements in the array looking for duplicates
        for (int i = 1; i < _numEnts; i++)
        {
            // count the rows where the key index matches but the key value differs
            if ( (_kiArray[i].getText().compareTo(kiTxt)==0) &&
                 (_kvArray[i].getText().compareTo(kvTxt)!=0) )
                    total++;
        }

        // Example: key id 5 appears in two rows with values "abc" and "xyz". Checking "abc" finds
        // total 1, and the message reports 2.
        boolean retVal = (total == 0) ? true : false;
        if ( retVal )
        {
            return true;
        }

        total++;    // the entry that we are checking also must be counted

        String MySrvTmp = _rscMgr.getString("DOMAIN_NTP_FORMAT_INVALID_KEY_VALUE_UNIQUE");
        String totStr = new Integer(total).toString();
        String MySrv = MessageFormat.format(MySrvTmp, new Object[] {kiTxt,totStr});
        _sbError.append(MySrv);
        _sbError.append(NEWLINE);
        return false;
    }

    /**
     * Verify that key values enforce all rules
     * @param kvTxt is the Key Value text that we are checking
     * @param kiTxt is the Key Index text belonging to the key value
     * @return false if the key value is empty, too long, or contains a space or "#"
     */
    private boolean _validateKeyValue(String kvTxt, String kiTxt)
    {
        String starT = "'";
        String starB = "'";

        // The single quotes make leading or embedded spaces visible in the message.
        String tmpSTR = starT + kvTxt;
        String kv = tmpSTR + starB;

        // the key value must be present and no longer than the maximum length
        if ((0 != kvTxt.length()) && (_MAX_KEYVALUE_LENGTH >= kvTxt.length()))
        {
            //find SPACE character and "#" symbol
            int spCharIndex = kvTxt.indexOf(" ");

            if (spCharIndex != -1)
            {
                String MySrvTmp = _rscMgr.getString("DOMAIN_NTP_FORMAT_INVALID_KEY_VALUE_SPACE");
                String MySrv = MessageFormat.format(MySrvTmp, new Object[] {kiTxt, kv});
                _sbError.append(MySrv);
                _sbError.append(NEWLINE);
                return false;
            }

            int shCharIndex = kvTxt.indexOf("#");
            if (shCharIndex != -1)
            {
                String MySrvTmp = _rscMgr.getString("DOMAIN_NTP_FORMAT_INVALID_KEY_VALUE_SHARP");
                String MySrv = MessageFormat.format(MySrvTmp, new Object[] {"#", kiTxt, kv});
                _sbError.append(MySrv);
                _sbError.append(NEWLINE);
                return false;
            }

            return true;
        }

        String lenStr = new Integer(kvTxt.length()).toString();
        String MySrvTmp = _rscMgr.getString("DOMAIN_NTP_FORMAT_INVALID_KEY_VALUE_LENGTH");
        String MySrv = MessageFormat.format(MySrvTmp, new Object[] {kiTxt, lenStr});
        _sbError.append(MySrv);
        _sbError.append(NEWLINE);
        return false;
    }   // end of -- _validateKeyValue()

    /**
     * Has this particular server,key,keyval combination already been stored?
     * @param ip IP Address of the server to check
     * @param kid KeyIdentifier of the server to check
     * @param kval KeyValue of the server to check
     * @return Return boolean verifying whether this is a new entry
     */
    private boolean _isThisNew(String ip, String kid, String kval)
    {
        _serverEntry cur ;

        // kid when zero can be either "" or "0"
        for (int i=1;i<_numEnts;i++)
        {
            cur = _seArray[i];
            if (cur._inUse == false) continue;

            String myKid = "";
            // Rows loaded by _setNtpConfig store "" for key id 0, while detectServerChanges passes
            // "0", so both forms are treated as "no key" before comparing.
            if ((kid.length() == 0) || (kid.compareTo("0") == 0))
                myKid = "";
            else
                myKid = kid;

            // Any in-use loaded row may match, not just the row at the same position. Moving an
            // unchanged server to another row is therefore not a change.
            if ((cur._ip.compareTo(ip) == 0 ) &&
                (cur._kid.compareTo(myKid) == 0 ) &&
                (cur._kval.compareTo(kval) == 0 ) )
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Convert server Key Index to numeric long value
     * @param kiVal key index value of the server to be converted to a long Value
     * @return Return the KeyIndex as a long value
     * if -1 returned, then an error was populated into the buffer
     */
    private long _serverKIatol(String kiVal)
    {
        long retVal = -1;
        long ilKi = -1;

        try
        {
            // KeyIdDocument admits only digits, so a parse failure and the -1 sentinel cannot be
            // confused with a real key id.
            Long tempLong = new Long(kiVal);
            ilKi = tempLong.longValue();
        }
        catch (NumberFormatException e)
        {
            // the key index is not a decimal number that fits into a long
            String MySrvTmp = _rscMgr.getString("DOMAIN_NTP_FORMAT_KEY_INDEX_NUMBER");
            String MySrv = MessageFormat.format(MySrvTmp, new Object[] {kiVal});
            _sbError.append(MySrv);
            _sbError.append(NEWLINE);
            ilKi = -1;
        }

        return ilKi;
    }

    /**
     * Initialize the master server array _seArray (serverEntry array)
     */
    private void _initSeArray()
    {
        for (int i = 1; i < _numEnts; i++)
            _seArray[i] = new _serverEntry(i);
    }

    /**
     * Internal class definitions
     */

    private class IPAddressKeyAdapter extends KeyAdapter
    {
        private int id;

        public void setControlId(int id)
        {
            this.id = id;
        }

        public void keyReleased(KeyEvent e)
        {
            if (_ignoreListener)
                return;

            // An invalid address in the edited row disables Apply even if other rows hold valid
            // changes.
            if (!_ipArray[id].isIpAddressLegal())
            {
                // not possible to apply any changes if it is not a valid address
                _ntpDlg.setModifiedFlag(false);
            }
            else
            {
                // something changed and nothing is an invalid ip
                // use the generic Apply Routine.
                boolean isValidApply = _isApplyValid();
                _ntpDlg.setModifiedFlag(isValidApply);
            }
            return;
        }
    }

    /**
     * KeyIdDocument - The Document (text) which needs to be checked
     */
    class KeyIdDocument extends PlainDocument
    {
        public int maxLength = _MAX_KEYID_LENGTH;

        public KeyIdDocument()
        {
            super();
        }

        public boolean isValidText()
        {
            String val = "";
            readLock();

            try
            {
                val = this.getText(0, this.getLength());
            }
            catch (BadLocationException e)
            {
                JNfxLog.ERROR(e.toString(), "NTPConfigPanel, KeyIdDocument::isValidText()");
            }

            readUnlock();
            return isValidText(val);
        }

        public boolean isValidLength()
        {
            return (this.getLength() <= maxLength);
        }

        public boolean isValidText(String val)
        {
            for (int i = 0; i < val.length(); i++)
            {
                int digVal = 
                    Character.digit(val.charAt(i), 10); //0-9
                if (digVal == -1)
                    return false;
                // numChars is the document length before this insertion, so a leading zero is
                // refused only when the field is empty. Typing "0" into an empty field beeps,
                // while typing "0" after "1" gives "10".
                int numChars = this.getLength();
                if ((i == 0) && (numChars == 0) && (digVal == 0))
                    return false;
            }
            return true;
        }

        public void insertString(int offVal, String val, AttributeSet sVal)
            throws 
                BadLocationException
        {
            // The length after insertion is checked, so a paste that would exceed the limit is
            // refused whole.
            int checkLen = this.getLength() + val.length();
            if (checkLen > this.maxLength)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            if (!isValidText(val))
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            super.insertString(offVal, val, sVal);

            // The empty statement is deliberate: while listeners are suppressed, nothing runs
            // after the insertion.
            if (_ignoreListener);
            else
            {
                boolean isValidEntry = _isApplyValid();
                _ntpDlg.setModifiedFlag(isValidEntry);
            }
        }

        public void remove(int i0, int i1)
            throws 
                BadLocationException
        {
            super.remove(i0,i1);

            if (_ignoreListener);
            else
            {
                boolean isValidEntry = _isApplyValid();
                _ntpDlg.setModifiedFlag(isValidEntry);
            }
        }
    }

    /**
     * KeyValueDocument - The Document (text) which needs to be checked
     */
    class KeyValueDocument extends PlainDocument
    {
        /**
         * 16 matches _MAX_KEYVALUE_LENGTH, which _validateKeyValue also enforces; the field shows
         * only 12 columns.
         */
        public int maxLength = _MAX_KEYVALUE_LENGTH;

        public KeyValueDocument()
        {
            super();
        }

        public boolean isValidText()
        {
            String val = "";
            readLock();

            try
            {
                val = this.getText(0, this.getLength());
            }
            catch (BadLocationException e)
            {
                JNfxLog.ERROR(e.toString(), "NTPConfigPanel, KeyValueDocument::isValidText()");
            }

            readUnlock();
            return isValidText(val);
        }

        public boolean isValidLength()
        {
            return (this.getLength() <= maxLength);
        }

        public boolean isValidText(String val)
        {
            for (int i = 0; i < val.length(); i++)
            {
                char cVal = val.charAt(i);
                // Space and '#' are refused as they are typed, the same characters
                // _validateKeyValue reports.
                if (cVal == ' ')
                    return false;
                else if (cVal == '#')
                    return false;
            }
            return true;
        }

        public void insertString(int offVal, String val, AttributeSet sVal)
            throws 
                BadLocationException
        {
            int checkLen = this.getLength() + val.length();
            if (checkLen > this.maxLength)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // The whole inserted string is refused if any character is invalid.
            if (!isValidText(val))
            {
                 Toolkit.getDefaultToolkit().beep();
                 return;
            }

            super.insertString(offVal, val, sVal);

            if (_ignoreListener);
            else
            {
                boolean isValidEntry = _isApplyValid();
                _ntpDlg.setModifiedFlag(isValidEntry);
            }
        }

        public void remove(int i0, int i1)
            throws 
                BadLocationException
        {
            // After a deletion, validity is re-evaluated so Apply can turn back on or off.
            super.remove(i0,i1);

            if (_ignoreListener);
            else
            {
                boolean isValidEntry = _isApplyValid();
                _ntpDlg.setModifiedFlag(isValidEntry);
            }
        }
    }

    /////////////////////////////////////////
    //   private nested classes
    /////////////////////////////////////////

    // Server Entry Class
    private class _serverEntry
    {
        /**
         * Fixed at construction to the row index this entry describes.
         */
        private int _id;
        private boolean _inUse;
        private String _ip;
        private String _kid;
        private String _kval;

        /**
         * An entry starts unused with empty strings, so _isThisNew skips it until a server is
         * loaded into its row.
         */
        public _serverEntry (int id)
        {
            _id = id;
            _inUse = false;
            _ip = "";
            _kid = "";
            _kval = "";
        }
    }

    // column indices of the servers table
    private static class _serversColumns
    {
        public static final int ColServerX = 0;
        public static final int ColServerAddress = 1;
        public static final int ColServerKey = 2;
        public static final int ColServerKeyVal = 3;
    }
}  // finish class NTPConfigPanel
