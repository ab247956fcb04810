/*
 * Dialog that shows the file transfer service of one storage processor, found by walking from the
 * SP to its subsystem and then to an attached server. The methods depend on being called in order.
 * onInit loads the resource bundles, builds the panel and sets a wait cursor. onRequestData finds
 * the subsystem and service and hands them to the panel, with the IP address chosen during the
 * search. onReceivedData then either reports an error and closes, or restores the cursor, sets the
 * title and registers help. The lookup helpers write _spIPAddress as a side effect, and
 * _isInternalErrorOccured carries a failed lookup from onRequestData to onReceivedData.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_FileTransferSA;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

/**
 * Main dialog of the File Transfer Manager. It is constructed with the
 * storage processor object whose file transfer service is shown.
 */
public class FileTransferManagerDialog extends JNfxDialog
{
    /**
     * Installed as the dialog's layout in onInit, before the button row and the main panel are
     * added.
     */
    BorderLayout borderLayout1 = new BorderLayout();

    private JNfxResourceManager _rscMgr = null;

    private JNfxResourceManager _frameworkRscMgr = null;

    /**
     * Storage processor the dialog was opened for. It stays null when the constructor gets null,
     * which later makes onRequestData skip the lookup and flag an internal error.
     */
    private INaviObject _SPDevice;

    /**
     * Result of the lookup in onRequestData. Null means no file transfer service was found, and
     * onReceivedData then closes the dialog with an error.
     */
    private INaviObject _fileTransferSA;

    /**
     * First subsystem reached from the SP through EV_HasSPSubsystem. _getFileTransferSA reads this
     * field, so it must be set before that call.
     */
    private INaviObject _k10Subsystem;

    private FileTransferManagerPanel _mainPanel;

    private INaviObject[] _SPServers, _SPAttachedServers;

    /**
     * Server returned by GetServerByID on the host-connection path; its EV_HasFileTransfer
     * association yields the service.
     */
    private INaviObject _spRealAttachedServer;

    /**
     * Address handed to the panel along with the service. It is set by whichever lookup path finds
     * a match, and is otherwise left null.
     */
    private String _spIPAddress;

    private String _helpTopic;

    /**
     * Set by onRequestData when no service was found. onReceivedData reads it to show the error
     * and close the window.
     */
    private boolean _isInternalErrorOccured = false;

    /**
     * Only the first element of the selection is used; a null first element leaves _SPDevice
     * unset.
     */
    public FileTransferManagerDialog(INaviObject[] selectedNaviObjects) throws Exception
    {
        if (selectedNaviObjects[0] != null)
        {
            _SPDevice = selectedNaviObjects[0];
        }

    }

    public FileTransferManagerDialog(INaviObject naviObj) throws Exception
    {
        if (naviObj != null)
        {
            _SPDevice = naviObj;
        }
    }

    /**
     * Reports the flag set in onRequestData, which is true once the service lookup has come back
     * empty.
     */
    public boolean isInternalErrorOccured()
    {
        return _isInternalErrorOccured;
    }

    void jbInit() throws Exception
    {
        onInit();
    }

    /**
     * Called when the window is starting up. Setup the dialog by adding panel to
     * this dialog.
     */
    public void onInit()
    {
        // Both resource bundles are loaded first, because onRequestData and onReceivedData return
        // early when either is missing.
        _rscMgr = new JNfxResourceManager("FileTransferManager");
        _frameworkRscMgr = new JNfxResourceManager("Framework");

        if ((_rscMgr == null) || (_frameworkRscMgr == null))
        {
            return;
        }

        setPreferredSize(new Dimension(625, 300));
        this.setLayout(borderLayout1);

        try
        {
            // buttons at the bottom of the dialog
            setButtonLocation("South");

            showButtons(9);

            // add main panel
            try
            {
                // If the panel cannot be constructed, an internal error box is shown but setup
                // goes on without adding a panel.
                _mainPanel = new FileTransferManagerPanel();
            }
            catch (Exception ex1)
            {
                JNfxMessageBox.showInternalErrorMessage("File Transfer Manager");
            }

            if (null != _mainPanel)
            {
                addPanel(_mainPanel);
            }

            _rscMgr.getIcon("JNFX_ICON_ARRAY");
            setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY"));
            // The wait cursor stays on through populatePreTask and the data request, until
            // onReceivedData resets it.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // call dialog funcs
            _mainPanel.populatePreTask();
        }
        catch (Exception exIllegalArg)
        {
            // Any exception during layout or panel setup is only logged, and the dialog is left as
            // far as setup got.
            JNfxLog.ERROR("Error occurred while initializing dialog.",
                    "FileTransferManagerDialog.onInit()");
        }
    }

    public void onEngineeringMode()
    {}
    
    /** This is where the dialog should add objects to collect information from
     * Storage Processor */
    public void onRequestData()
    {
        if ((_rscMgr == null) || (_frameworkRscMgr == null))
        {
            return;
        }

        // get k10 subsystem - needed to determine associations between objects
        // on k10
        if (_SPDevice != null)
        {
            String[] property =
            {"SubsystemType"};
            // Only SubsystemType is requested along the EV_HasSPSubsystem association, and the
            // first result is taken as the SP's subsystem.
            INaviObject[] k10Subsystems = CIMAPI.NaviValuesToNaviObjects(_SPDevice.associators(
                    "EV_HasSPSubsystem", "EV_SPSubsystem", property));
            _k10Subsystem = k10Subsystems[0];

            // The subsystem is stored first because the lookup reads _k10Subsystem instead of
            // taking it as an argument.
            _fileTransferSA = _getFileTransferSA(_SPDevice);
        }

        if (null == _fileTransferSA)
        {
            // This covers both a missing SP object and a failed lookup, since in either case
            // _fileTransferSA is still null here.
            _isInternalErrorOccured = true;
        }

        if ((null != _mainPanel) && (null != _fileTransferSA))
        {
            // The panel receives the service, the subsystem, the SP and the IP address chosen
            // during the lookup, and populateWire then fills it.
            _mainPanel.setObject(_fileTransferSA, _k10Subsystem, _SPDevice, _spIPAddress);
            _mainPanel.populateWire();
        }
    }

    /** called when we have gotten all of the data.
     */
    public void onReceivedData()
    {
        if ((_rscMgr == null) || (_frameworkRscMgr == null))
        {
            JNfxLog.ERROR("UI Strings could not be loaded from resource.",
                    "FileTransferManagerDialog::onReceivedData()");
            destroyWindow();
            return;
        }
        // With no service found, the window shows the resource error text and is destroyed before
        // any title or help setup.
        if (_isInternalErrorOccured)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("FTM_STR_ERROR_GETTING_FILES"),
                    _rscMgr.getString("FTM_STR_DIALOG_TITLE"));
            destroyWindow();
            return;
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // set dialog title string
        if (_SPDevice != null)
        {
            // The title pattern from resources is formatted with the SP's Name property as
            // argument {0}.
            String sTitle2 = _rscMgr.getString("FTM_STR_DIALOG_TITLE2");
            MessageFormat mf = new MessageFormat(sTitle2);
            Object[] objArray =
            {_SPDevice.getPropertyValueByName("Name")};
            setTitle(mf.format(objArray));
        }

        // Register this dialog with the Help Manager
        JNfxHelp helpMgr = JNfxHelp.getInstance();
        // Help is registered only when a help manager exists and the topic string is non-empty.
        // Otherwise the failure is logged and the dialog runs without help.
        _helpTopic = _rscMgr.getString("FTM_STR_HELP_TOPIC");
        if ((null != helpMgr) && (_helpTopic.length() > 0))
        {
            helpMgr.registerComponent(this, _helpTopic);
        }
        else
        {
            JNfxLog.ERROR("Could not initialize help.",
                    "FileTransferManagerDialog.onReceivedData()");
        }

    }

    /**
     * Finds the file transfer service through the attached server whose IP
     * address matches one of the storage processor's addresses.
     *
     * @param naviObj
     * the storage processor
     *
     * @return the EV_FileTransferSA object, or null if none was found
     */
    private INaviObject _getFileTransferSAFromAttachedServer(INaviObject naviObj)
    {
        // Stays null unless a matching attached server exposes a file transfer service.
        INaviObject retObj = null;
        // These are the SP's own addresses; an attached server qualifies when its ServerIPAddress
        // is one of them.
        String[] validIpAddrs = JNfxFaultsDialog.getSPIPAddresses(JEV_SPDeviceFactory.Create(naviObj));
        String attachedServerIP;

        try
        {
            ICimomCluster cimomCluster = naviObj.getInstanceName().getCimomCluster();
            // Every EV_AttachedServer on the SP's CIMOM cluster is enumerated and checked.
            INaviObject[] attachedServers = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance()
                    .enumerateInstances("EV_AttachedServer", null, cimomCluster));

            if (attachedServers != null && attachedServers.length > 0)
            {
                // The loop does not stop at a match. When several servers match, the service of
                // the last one found replaces earlier results, and _spIPAddress is set again each
                // time.
                for (int i = 0; i < attachedServers.length; i++)
                {
                    attachedServerIP = attachedServers[i].getPropertyByName("ServerIPAddress").
                            getValue().getAsString();
                    if (NetUtil.doesListContainIPAddress(validIpAddrs, attachedServerIP))
                    {
                        JEV_FileTransferSA[] fileSAs =
                                JEV_AttachedServerFactory.Create(attachedServers[i]).EV_HasFileTransfer(
                                new String[]
                                {"NumberOfDirectories"});
                        if (null != fileSAs && fileSAs.length > 0)
                        {
                            retObj = fileSAs[0].getNaviObject();
                            // _spIPAddress comes from NetUtil.getIPMatchProtocol over the cluster
                            // and the SP's address list, not from the server's ServerIPAddress.
                            _spIPAddress = NetUtil.getIPMatchProtocol(cimomCluster, validIpAddrs);
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            // Errors are logged, and the method returns whatever it found before the failure,
            // possibly null.
            JNfxLog.ERROR("Error getting EV_AttachedServer", "FileTransferManagerDialog._getFileTransferSA");
        }

        return retObj;
    }

    /**
     * Finds the SP's service starting from _k10Subsystem. Returns null when no subsystem is set,
     * when it is not K10OrBeyond, when no host connection matches, or when the server lookup
     * fails. On CIMOM 6.24.0 and later it delegates to the attached-server search.
     */
    private INaviObject _getFileTransferSA(INaviObject naviObj)
    {
        INaviObject retObj = null;
        INaviObject[] hostConnections;
        String hostIDPropName, commChanPropName, hostIDPropValue, hostIPPropName;
        hostIDPropName = "HostID";
        hostIPPropName = "HostIP";
        commChanPropName = "CommunicationChannel";
        hostIDPropValue = "";

        String[] property = null;

        if (null != _k10Subsystem)
        {
            INaviObject k10Subsystem = _k10Subsystem;
            if (!JEV_Subsystem.IsK10OrBeyond(k10Subsystem))
            {
                return null;
            }
            // Newer CIMOMs are handled entirely by the attached-server search, so the
            // host-connection scan below only runs for older ones.
            if (true == JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObj,
                    "6.24.0"))
            {
                return _getFileTransferSAFromAttachedServer(naviObj);
            }
            property = new String[]
            {commChanPropName, hostIDPropName, hostIPPropName};

            // Each host connection is fetched with its channel, host ID and host IP in a single
            // association call.
            hostConnections = CIMAPI.NaviValuesToNaviObjects(k10Subsystem.associators(
                    "EV_HasHostConnection", "EV_HostConnection", property));

            if (hostConnections.length <= 0)
            {
                return null;
            }

            for (int i = 0; i < hostConnections.length; i++)
            {
                // DeviceSuffix and CommunicationChannel are parsed as decimal integers. A suffix
                // "1" therefore matches a channel "1" or "01" and skips a channel "0".
                String daeBusNumber = naviObj.getPropertyValueByName("DeviceSuffix");

                Integer commChan = new Integer(hostConnections[i]
                        .getPropertyValueByName(commChanPropName));

                int channel = commChan.intValue();

                Integer dae = new Integer(daeBusNumber);

                int searchVal = dae.intValue();

                // the host connection on the SP's channel identifies its attached server
                if (channel == searchVal)
                {
                    // The matching connection supplies the host ID used for GetServerByID, and the
                    // IP that is later handed to the panel.
                    hostIDPropValue = hostConnections[i].getPropertyValueByName(hostIDPropName);
                    _spIPAddress = hostConnections[i].getPropertyValueByName(hostIPPropName);

                    INaviObject typicalServer;
                    TopLevelObjectManager naviObjMgr = TopLevelObjectManager.getInstance();
                    // An empty property list is passed, because the wire object is only used to
                    // run GetServerByID on the same cluster.
                    typicalServer = naviObjMgr.getMultiHostRAIDXXWire(k10Subsystem.
                            getInstanceName().getCimomCluster(), new String[0]);

                    if (typicalServer != null)
                    {
                        INaviValue outValue = typicalServer.executeMethod("GetServerByID",
                                new INaviActualParameter[]
                                {new Param("ID", hostIDPropValue)},
                                new ParamArrayList());

                        if (null != outValue)
                        {
                            try
                            {
                                _spRealAttachedServer = outValue.getAsObject();

                                INaviObject[] fileSAArr = CIMAPI.NaviValuesToNaviObjects(
                                        _spRealAttachedServer.associators("EV_HasFileTransfer",
                                        "EV_FileTransferSA", new String[]
                                        {"NumberOfDirectories"}));

                                // The first associated EV_FileTransferSA is returned at once,
                                // which ends the scan at the first channel match that succeeds.
                                if (null != fileSAArr[0])
                                {

                                    return fileSAArr[0];
                                }

                            }
                            catch (Exception exHack)
                            {
                                // A failure on one connection is logged, and the scan goes on to
                                // the next host connection.
                                JNfxLog.ERROR("Error occurred during get FileTransferSA object.",
                                        "FileTransferManagerDialog._getFileTransferSA()");
                            }
                        }
                    }
                }

            }
        }
        return retObj;
    }

    public void onHelp()
    {
        JNfxHelp helpMgr = JNfxHelp.getInstance();
        if (null != helpMgr)
        {
            helpMgr.showHelpForComponent(this);
        }
        else
        {
            JNfxLog.ERROR("Help manager not found, cannot open Help.",
                    "FileTransferManagerDialog.onHelp()");
        }
    }

    /**
     * Clears the change-event flag and always reports success; no other work is done on OK.
     */
    @Override
    public boolean onOk()
    {
        boolean success = true;

        setChangeEventFlag(false);
        return success;
    }

    /**
     * Compares the argument with the stored SP object, not with another dialog, so passing the SP
     * the dialog was opened for yields true.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean areEqual = false;

        if (obj.equals(this._SPDevice))
        {
            areEqual = true;
        }

        return areEqual;
    }
}
