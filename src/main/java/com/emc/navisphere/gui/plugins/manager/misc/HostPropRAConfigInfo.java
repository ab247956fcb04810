/*
 * Holds an editable copy of a host agent's remote configuration, read from one configuration
 * object and written back through a single method call. The constructor reads the scalar
 * properties, fetches the privileged users in one batched request and loads the communication
 * devices through an association. Setters and the add and remove methods change only this
 * in-memory copy. applyConfiguration first adds or removes each array option whose dirty flag is
 * set, then packs every field into the parameters of SetConfigurationA and returns that call's
 * result. The two list getters return the live lists, so a caller's edits to them are what gets
 * applied.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.plugins.utilities.HostPropConfigDeviceInfo;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

public class HostPropRAConfigInfo
{
    // Private variables
    private boolean _bInitialized = false;

    /**
     * Source of all values read here; it stays null with the no-argument constructor, and then
     * updateCommsDeviceList does nothing and isInitialized stays false.
     */
    private INaviObject _objRemoteAgentConfig = null;

    /**
     * -1 is the value before anything is read; with the no-argument constructor these keep -1
     * unless a setter is called, and applyConfiguration sends them unchanged.
     */
    private int _nBaudRate = -1;
    private int _nLogSize = -1;
    private int _nPollInterval = -1;
    private String _sContactInfo = null;
    private String _sHostDescription = null;
    private boolean _bAutoDetectState = false;
    private ArrayList _alPrivilegedUsersList = new ArrayList();
    /**
     * The dirty flags are set only by their setters and never cleared here, so once a setter runs,
     * every later applyConfiguration sends that option again.
     */
    private boolean _bMegaPoll = false;
    private boolean _bMegaPollDirty = false;
    private boolean _bUseExplicitDeviceNames = false;
    private boolean _bUseExplicitDeviceNamesDirty = false;
    /**
     * Holds HostPropConfigDeviceInfo entries; list order becomes the index order of the parallel
     * device arrays in applyConfiguration.
     */
    private ArrayList _alCommsDeviceList = new ArrayList();

    // Constructors
    public HostPropRAConfigInfo()
    {
    }

    /**
     * With a null object every field keeps its default and the object reports itself as not
     * initialized.
     */
    public HostPropRAConfigInfo(INaviObject objRemoteAgentConfig)
    {
        _objRemoteAgentConfig = objRemoteAgentConfig;
        if (_objRemoteAgentConfig != null)
        {
            _nBaudRate = HostPropUtils.getUIntPropertyValue(_objRemoteAgentConfig, "BaudRate");
            _nLogSize = HostPropUtils.getUIntPropertyValue(_objRemoteAgentConfig, "MaxNumberOfLogEntries");
            _nPollInterval = HostPropUtils.getUIntPropertyValue(_objRemoteAgentConfig, "PollingInterval");
            _sContactInfo = HostPropUtils.getStringPropertyValue(_objRemoteAgentConfig, "ContactInfo");
            _sHostDescription = HostPropUtils.getStringPropertyValue(_objRemoteAgentConfig, "HostDescription");
            _bAutoDetectState = HostPropUtils.getBooleanPropertyValue(_objRemoteAgentConfig, "IsAutoConfigEnabled");

            // Get list of priviliged users //
            _updatePrivilegedUsersList(HostPropUtils.getUIntPropertyValue(_objRemoteAgentConfig, "NumberOfPrivilegedUsers"));

            // Runs after the privileged users are loaded; the initialized flag is set even if that
            // load logged an error.
            updateCommsDeviceList();

            // Flag as initialized
            _bInitialized = true;
        }
    }

    // Private methods
    private void _updatePrivilegedUsersList(int nNumberOfPrivilegedUsers)
    {
       // One request per user index goes into a single batch, so a count of 3 sends
       // GetPrivilegedUserAt with index 0, 1 and 2 in one send instead of three separate calls.
       BatchMethodRequest batchMethodRequest = new BatchMethodRequest();
       ArrayList alBatchMethodRequest = new ArrayList();

       try
       {
           // A count of 0 adds no requests, yet the empty batch is still sent.
           for (int nCount = 0; nCount < nNumberOfPrivilegedUsers; nCount++)
           {
               Param paramIndex = new Param("index", nCount);
               INaviActualParameter[] params = {(INaviActualParameter) paramIndex};

               alBatchMethodRequest.add(new MethodRequest(_objRemoteAgentConfig.getInstanceName(),
                                                          "GetPrivilegedUserAt", params));
           }

           batchMethodRequest.addRequest(alBatchMethodRequest);

           batchMethodRequest.send();

           // Only the first value of each response row is kept, and users are appended in the
           // order the rows come back.
           INaviValue[][] values = batchMethodRequest.getResponseValues();
           for (int n = 0; n < values.length; n++)
           {
               String strTemp = values[n][0].toString();
               _alPrivilegedUsersList.add (strTemp);
           }
       }
       catch(Exception e)
       {
           // The error is only logged; users appended before the failure stay in the list and the
           // constructor carries on.
           JNfxLog.ERROR("Exception occured while updating privileged user list",
               "HostPropRAConfigInfo::_updatePrivilegedUsersList()");
       }
    }

    // Public methods
    public boolean isInitialized()
    {
        return(_bInitialized);
    }

    public void updateCommsDeviceList()
    {
        if (_objRemoteAgentConfig != null)
        {
            // A fresh list replaces the old one, so devices added locally are discarded, and a
            // list obtained earlier from getCommsDeviceList no longer reflects this object.
            _alCommsDeviceList = new ArrayList();
            INaviObject[] objCommDeviceArray = CIMAPI.NaviValuesToNaviObjects(
                _objRemoteAgentConfig.associators("EV_HasCommDevice", "", null));
            if (objCommDeviceArray != null)
            {
                for (int n = 0; n < objCommDeviceArray.length; n++)
                {
                    HostPropConfigDeviceInfo deviceInfo =
                        HostPropUtils.getDeviceInfoForObject(objCommDeviceArray[n]);
                    _alCommsDeviceList.add(deviceInfo);
                }
            }
        }
    }

    /**
     * Null device info is refused; the list itself is null only after setCommsDeviceList(null).
     */
    public boolean addCommDevice(HostPropConfigDeviceInfo deviceInfo)
    {
        boolean bSuccess = false;

        if ((_alCommsDeviceList != null) && (deviceInfo != null))
        {
            _alCommsDeviceList.add(deviceInfo);
            bSuccess = true;
        }

        return(bSuccess);
    }

    /**
     * Indexes outside 0 to size-1 return false instead of throwing.
     */
    public boolean removeCommDeviceAt(int nIndex)
    {
        boolean bSuccess = false;

        if ((_alCommsDeviceList != null) && (nIndex >= 0) && (nIndex < _alCommsDeviceList.size()))
        {
            _alCommsDeviceList.remove(nIndex);
            bSuccess = true;
        }

        return(bSuccess);
    }

    public void addPrivilegedUser(String strPrivilegedUser)
    {
        _alPrivilegedUsersList.add(strPrivilegedUser);
    }

    /**
     * Only the first exact match is removed; the argument's equals is called, so it must not be
     * null whenever the list has entries.
     */
    public boolean removePrivilegedUser(String strPrivilegedUser)
    {
        boolean bSuccess = false;

        int nSize = _alPrivilegedUsersList.size();
        for (int n = 0; n < nSize; n++)
        {
            String strCurrent = (String) _alPrivilegedUsersList.get(n);
            if (strPrivilegedUser.equals(strCurrent))
            {
                // The loop has to stop here, because remove shifts later entries down and nSize no
                // longer matches the list size.
                _alPrivilegedUsersList.remove(n);
                bSuccess = true;
                break;
            }
        }

        return(bSuccess);
    }
    public void setBaudRate(int nNewBaudRate) { _nBaudRate = nNewBaudRate; }
    public int getBaudRate() { return(_nBaudRate); }

    public void setLogSize(int nNewLogSize) { _nLogSize = nNewLogSize; }
    public int getLogSize() { return(_nLogSize); }

    public void setPollInterval(int nNewPollInterval) { _nPollInterval = nNewPollInterval; }
    public int getPollInterval() { return(_nPollInterval); }

    public void setContactInfo(String strNewContactInfo) { _sContactInfo = strNewContactInfo; }
    public String getContactInfo() { return(_sContactInfo); }

    public void setHostDescription(String strNewHostDescription) { _sHostDescription = strNewHostDescription; }
    public String getHostDescription() { return(_sHostDescription); }

    public void setAutoDetectState(boolean bAutoDetectState) { _bAutoDetectState = bAutoDetectState; }
    public boolean getAutoDetectState() { return(_bAutoDetectState); }

    public ArrayList getPrivilegedUsersList() { return(_alPrivilegedUsersList); }

    /**
     * Marks the option dirty even when the value is unchanged, which makes applyConfiguration send
     * it.
     */
    public void setMegaPoll(boolean bState)
    {
        _bMegaPoll = bState;
        _bMegaPollDirty = true;
    }

    public boolean getMegaPoll() { return(_bMegaPoll); }
    public boolean isMegaPollDirty() { return(_bMegaPollDirty); }

    // Specifies whether to use explicit device names in the Host Agent Configuration.
    public void setUseExplicitDeviceNames(boolean bState)
    {
        _bUseExplicitDeviceNames = bState;
        _bUseExplicitDeviceNamesDirty = true;
    }

    public boolean getUseExplicitDeviceNames() { return(_bUseExplicitDeviceNames); }
    public boolean isUseExplicitDeviceNamesDirty() { return(_bUseExplicitDeviceNamesDirty); }

    public ArrayList getCommsDeviceList() { return(_alCommsDeviceList); }
    public void setCommsDeviceList(ArrayList alCommsDeviceList) { _alCommsDeviceList = alCommsDeviceList; }

    public INaviValue applyConfiguration(INaviObject objRemoteAgentConfig)
    {
        INaviValue naviValue = null;
        if (objRemoteAgentConfig == null)
            return(naviValue);

        // Set the mega poll array option //
        if (_bMegaPollDirty)
        {
            // The option is inverted: megapoll false adds "nomegapoll" and megapoll true removes
            // it.
            String sOption = "nomegapoll";
            if (!_bMegaPoll)
                HostPropUtils.execSetStringMethod(objRemoteAgentConfig, "AddArrayOption",
                    "ArrayOption", sOption);
            else
                HostPropUtils.execSetStringMethod(objRemoteAgentConfig, "RemoveArrayOption",
                    "ArrayOption", sOption);
        }

        // Set the useExplicitDeviceNames array option //
        if (_bUseExplicitDeviceNamesDirty)
        {
            // Unlike megapoll, this option is direct: true adds "useexplicitdevicenames" and false
            // removes it.
            String sOption = "useexplicitdevicenames";
            if (_bUseExplicitDeviceNames)
                HostPropUtils.execSetStringMethod(objRemoteAgentConfig, "AddArrayOption",
                    "ArrayOption", sOption);
            else
                HostPropUtils.execSetStringMethod(objRemoteAgentConfig, "RemoveArrayOption",
                    "ArrayOption", sOption);
        }

        // Set up the parameters for the SetConfigurationA method //
        Param paramBaudRate = new Param("baudRate", _nBaudRate);
        Param paramLogSize = new Param("maxLogEntries", _nLogSize);
        Param paramPollInterval = new Param("pollingInterval", _nPollInterval);
        Param paramHostDesc = new Param("hostDescription", _sHostDescription);
        Param paramContactInfo = new Param("contactInfo", _sContactInfo);
        Param paramIsAutoConfigEnabled = new Param("isAutoConfigEnabled", _bAutoDetectState);

        // Array Param: privilegedUsers //
        int nCount = _alPrivilegedUsersList.size();
        // The users are copied in list order into a Value array, which is sent as one array
        // parameter.
        Value[] privilegedUsersArray = new Value[nCount];
        for (int n = 0; n < nCount; n++)
            privilegedUsersArray[n] = new Value((String) _alPrivilegedUsersList.get(n));
        Param paramPrivilegedUsers = new Param("privilegedUsers", privilegedUsersArray, "array");

        // Arrays to set the comms device names, descriptions, and connection types //
        nCount = _alCommsDeviceList.size();
        // The five arrays are parallel: index n in each of them describes the same device, list
        // entry n.
        Value[] OSDeviceNamesArray = new Value[nCount];
        Value[] deviceNamesArray = new Value[nCount];
        Value[] deviceDescriptionsArray = new Value[nCount];
        Value[] connectionTypesArray = new Value[nCount];
        Value[] closeDeviceHandlesArray = new Value[nCount];

        for (int n = 0; n < nCount; n++)
        {
            HostPropConfigDeviceInfo deviceInfo = (HostPropConfigDeviceInfo) _alCommsDeviceList.get(n);
            OSDeviceNamesArray[n] = new Value(deviceInfo.sOSDeviceName);
            deviceNamesArray[n] = new Value(deviceInfo.sDeviceName);
            // Pass a non-empty value when the description is not present.
            if (deviceInfo.sDeviceDescription.length() == 0)
                deviceInfo.sDeviceDescription = "  ";
            // The two-space replacement on the line above is written into the stored device info,
            // so the list entry keeps "  " after this call.
            deviceDescriptionsArray[n] = new Value(deviceInfo.sDeviceDescription);
            connectionTypesArray[n] = new Value(deviceInfo.nConnectionType);
            closeDeviceHandlesArray[n] = new Value(deviceInfo.bCloseDeviceHandle);
        }

        Param paramOSDeviceNames = new Param("OSDeviceNames", OSDeviceNamesArray, "array");
        Param paramDeviceNames = new Param("deviceNames", deviceNamesArray, "array");
        Param paramDeviceDescriptions = new Param("deviceDescriptions", deviceDescriptionsArray, "array");
        Param paramConnectionTypes = new Param("connectionTypes", connectionTypesArray, "array");
        Param paramCloseDeviceHandles = new Param("closeDeviceHandles", closeDeviceHandlesArray, "array");

        // Always true, so every SetConfigurationA call sent from here asks for the server to be
        // remanaged.
        boolean bRemanageServer = true;
        Param paramRemanageServer = new Param("bRemanageServer", bRemanageServer);

        // Parameters are listed in this fixed order and each carries its own name; the privileged
        // users are placed before isAutoConfigEnabled.
        INaviActualParameter[] params = {
                                         paramBaudRate,
                                         paramLogSize,
                                         paramPollInterval,
                                         paramHostDesc,
                                         paramContactInfo,
                                         paramPrivilegedUsers,
                                         paramIsAutoConfigEnabled,
                                         paramOSDeviceNames,
                                         paramDeviceNames,
                                         paramDeviceDescriptions,
                                         paramConnectionTypes,
                                         paramCloseDeviceHandles,
                                         paramRemanageServer
                                        };

        // The array options above have already been sent before this call, so they stay in effect
        // even if SetConfigurationA fails; a null argument returns null without any call.
        return(objRemoteAgentConfig.executeMethod("SetConfigurationA",
                                                  params,
                                                  new ParamArrayList()));
    }
}
