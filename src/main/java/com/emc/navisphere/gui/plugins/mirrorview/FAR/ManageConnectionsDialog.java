/*
 * Manages the mirror connections of one storage subsystem. It wraps the first entry of
 * _naviObjects as the subsystem and builds a ManageConnectionsPanel with added Connect and
 * Disconnect buttons. It then gives the panel every EV_Subsystem top-level instance as a
 * candidate. onRequestData first checks that the subsystem's mirror feature exists and uses
 * explicit connections; if the check fails, onReceivedData destroys the window instead of
 * populating it. A single observer on the subsystem's Name property retitles the dialog, and OK,
 * Cancel and Close remove that observer and close the panel. Apply is delegated to the panel.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ManageConnectionsDialog
    extends JNfxDialog
    implements INaviObserver
{

    private JEV_Subsystem _subsystem = null;

    private ManageConnectionsPanel _manageConnectionsPanel = null;

    private JNfxResourceManager _rscMgr = null;

    /**
     * Both buttons exist from construction and are toggled from outside through ConnectSetEnabled
     * and DisconnectSetEnabled.
     */
    private JButton _connectButton = new JButton();

    private JButton _disconnectButton = new JButton();

    /**
     * Result of _allowFunction in onRequestData. onReceivedData destroys the window when this is
     * false.
     */
    private boolean _canManageMirrorviewConnection = false;

    private SyncViewUtility _syncUtility = null;

    private PeriodicViewUtility _periodicUtility = null;

    /**
     * Utility used for the feature lookup. It is the sync utility when one is given, otherwise the
     * periodic utility, otherwise null.
     */
    private BaseViewUtility _utility = null;

    /**
     * 1 means only the sync utility was given, 2 only the periodic one, 3 both, and 0 neither.
     */
    private int _mirrorTypesAvailable = 0;

    /**
     * Nulled on deregistration, so repeated cleanup skips the second deregister.
     */
    private CIMObserverProperty _obsChange = null;

    /**
     * For example, with both utilities given, _utility is the sync utility and the count is 1 + 2
     * = 3. With only the periodic utility, _utility is the periodic one and the count is 2.
     */
    public ManageConnectionsDialog(SyncViewUtility syncUtility, PeriodicViewUtility periodicUtility)
        throws Exception
    {
        _syncUtility = syncUtility;
        _periodicUtility = periodicUtility;
        
        if (_syncUtility != null)
        {
            _utility = _syncUtility;
            ++_mirrorTypesAvailable;
        }

        if (_periodicUtility != null)
        {
            if (_utility == null)
            {
                _utility = _periodicUtility;
            }
            _mirrorTypesAvailable = _mirrorTypesAvailable + 2;
        }

    }

    /**
     * OK applies nothing itself. It clears the change-event flag, cleans up, destroys the window
     * and always returns true, so changes reach the panel only through Apply.
     */
    public boolean onOk()
    {
        setChangeEventFlag(false);

        int returnCode = 0;
        boolean b = true;

        _cleanup();
        destroyWindow();

        return b;
    }

    public void onCancel()
    {
        _cleanup();
        super.onCancel();
    }

    public boolean onApply()
    {
        return _applyChanges();
    }

    public boolean onClose()
    {
        _cleanup();

        return true;
    }

    /**
     * The observer is removed before the panel is closed.
     */
    private void _cleanup()
    {

        _deregisterObserver();

        if (_manageConnectionsPanel != null)
        {
            _manageConnectionsPanel.onClose();
        }
    }

    private void jbInit()
        throws Exception
    {
        onInit();
    }

    /**
     * Button labels and mnemonics come from resources, with each mnemonic taken as the first
     * character of its resource string. The subsystem, title, panel and buttons are set up only
     * when the first entry of _naviObjects is present.
     */
    public void onInit()
    {
        try
        {
            _rscMgr = new JNfxResourceManager("ManageMirrorViewConnections");

            _connectButton.setText(_rscMgr.getString("MANAGE_RM_CONNECT_BUTTON"));

            _connectButton.setMnemonic(_rscMgr.getString(
                "MANAGE_RM_CONNECT_BUTTON_MNEMONIC").toCharArray()[0]);

            _connectButton.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // The listeners read _manageConnectionsPanel only when clicked, so the
                        // panel assigned further down is in place by then.
                        _manageConnectionsPanel.OnConnect();
                    }
                }
            );

            _disconnectButton.setText(_rscMgr.getString(
                "MANAGE_RM_DISCONNECT_BUTTON"));

            _disconnectButton.setMnemonic(_rscMgr.getString(
                "MANAGE_RM_DISCONNECT_BUTTON_MNEMONIC").toCharArray()[0]);

            _disconnectButton.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        _manageConnectionsPanel.OnDisconnect();
                    }
                }
            );

            if (_naviObjects[0] != null)
            {
                // The subsystem is created and refreshed before the title is set, because
                // _setDialogTitle reads its name.
                _subsystem = JEV_SubsystemFactory.Create(_naviObjects[0]);
                _subsystem.refreshProperties(null);

                _setDialogTitle();

                _manageConnectionsPanel = new ManageConnectionsPanel(this,
                    _syncUtility,
                    _periodicUtility,
                    _utility,
                    _mirrorTypesAvailable);

                addPanel(_manageConnectionsPanel);

                setButtonLocation("South");

                addButtons(new JButton[]
                    {_connectButton, _disconnectButton});

                showButtons(
                    9);

            }
        }
        catch (NaviAPIException exception)
        {
            JNfxMessageBox.showInternalErrorMessage(
                "Manage MirrorView Connections dialog");
        }
        catch (Exception exception)
        {
            JNfxMessageBox.showInternalErrorMessage(
                "Manage MirrorView Connections dialog");
        }
    }

    /**
     * The feature check runs first. Only when it passes are all EV_Subsystem top-level instances
     * wrapped and handed to the panel together with this dialog's subsystem. Exceptions are shown
     * in an error box, and the flag keeps whatever value it had reached.
     */
    public void onRequestData()
    {
        setWaitCursor(true);
        try
        {
            _disableFields();

            _canManageMirrorviewConnection = _allowFunction();

            if (_canManageMirrorviewConnection)
            {

                if (true == isEnabled())
                {
                    setEnabled(13, false);
                }


                INaviObject[] subsystemInstances = TopLevelObjectManager.
                    getInstance().getTopLevelObjectInstances("EV_Subsystem");

                JEV_Subsystem[] subsystems = 
                	new JEV_Subsystem[subsystemInstances.length];

                for (int i = 0; i < subsystemInstances.length; i++)
                {
                    // Each candidate wrapper requests only the WWN property.
                    subsystems[i] = JEV_SubsystemFactory.Create(
                        subsystemInstances[i],
                        new String[]
                            {
                                "WWN"});

                }

                _manageConnectionsPanel.setObjects(_subsystem, subsystems);

                setEnabled(11, true);
            }
        }
        catch (NaviAPIException exception)
        {
            _handleException(exception);
        }
        catch (Exception exception)
        {
            _handleException(exception);
        }

        setWaitCursor(false);
    }

    /**
     * When the check failed, _allowFunction has already shown its message, and the window is
     * destroyed without populating. Otherwise the panel is populated, and then the Name observer
     * is registered. A missing help topic is only printed and logged.
     */
    public void onReceivedData()
    {
        setWaitCursor(true);

        if (!_canManageMirrorviewConnection)
        {
            destroyWindow();
        }
        else
        {

            try
            {
                _manageConnectionsPanel.initiateAndPopulate();

                _registerObserver();
            }
            catch (Exception exception)
            {
                _handleException(exception);
            }

            String helpTopic = _rscMgr.getString(
                "MANAGEMIRRORVIEWCONNECTIONS_STR_HELP");

            if (helpTopic.length() > 0)
            {
                setF1HelpLink(helpTopic);
            }
            else
            {
                String msg = "Could not get help topic from resource";

                System.err.println("ManageMirrorViewConnections: Could not initialize help.");
                JNfxLog.DEBUG(msg, "ManageMirrorViewConnections.onReceviedData");
            }

        }

        setWaitCursor(false);
    }

    public void onHelp()
    {
        JNfxHelp nfxHelp = JNfxHelp.getInstance();

        if (null != nfxHelp)
        {
            nfxHelp.showHelpForComponent(this);
        }
        else
        {
            JNfxLog.ERROR("No Help MirrorViewUI", "ManageMirrorViewConnections: Error in onHelp");
        }
    }

    /**
     * Every notification retitles the dialog whatever the operation, since the Name observer is
     * the only one this dialog registers.
     */
    public void update(INaviObject source, INaviObject instance,
        CIMObserverProperty operation)
    {
        try
        {
            _setDialogTitle();
        }
        catch (NaviAPIException exception)
        {
            _handleException(exception);
        }
        catch (Exception exception)
        {
            _handleException(exception);
        }
    }

    public void ConnectSetEnabled(boolean enabled)
    {
        _connectButton.setEnabled(enabled);
    }

    public void DisconnectSetEnabled(boolean enabled)
    {
        _disconnectButton.setEnabled(enabled);
    }

    /**
     * Watches the subsystem's Name property with this dialog as the callback. The descriptor is
     * kept for _deregisterObserver.
     */
    private void _registerObserver()
    {
        INaviProperty[] naviProps = new INaviProperty[1];
        naviProps[0] = _subsystem.getNaviObject().getPropertyByName("Name");
        _obsChange = new CIMObserverProperty(
                1, 
                naviProps, 
                null, 
                this
        );


        if (null != _subsystem)
        {
            _subsystem.registerNetworkObserver(_obsChange);
        }
    }

    private void _deregisterObserver()
    {
        if (_obsChange != null)
        {
            _subsystem.deregisterNetworkObserver(_obsChange);
            _obsChange = null;
        }
    }

    /**
     * The title is built as the subsystem name, then " - ", then the resource title. For example,
     * a subsystem named X gives "X - " followed by that title.
     */
    private void _setDialogTitle()
        throws NaviAPIException, Exception
    {
        StringBuffer strTitle = new StringBuffer(
            _subsystem.Name());
        strTitle.append(" - ");
        strTitle.append(_rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));

        setTitle(strTitle.toString());
    }

    /**
     * Puts the exception's code and message into the error box.
     */
    private void _handleException(NaviAPIException exception)
    {
        StringBuffer message = new StringBuffer("caught exception (");
        message.append(exception.getCode());
        message.append(") - ");
        message.append(exception.getMessage());

        JNfxMessageBox.showErrorMessage(
            message.toString(), "ManageMirrorViewConnectionsDialog");
    }

    private void _handleException(Exception exception)
    {
        StringBuffer message = new StringBuffer("caught exception ");
        message.append(exception.getMessage());

        JNfxMessageBox.showErrorMessage(
            message.toString(), "ManageMirrorViewConnectionsDialog");
    }

    private boolean _applyChanges()
    {
        return _manageConnectionsPanel.applyChanges();
    }

    private void _disableFields()
    {
        setEnabled(13, false);

        setEnabled(2, true);
    }

    /**
     * Returns false and shows an error when the utility finds no feature, or when the feature does
     * not use explicit connections. Otherwise it returns true. Both error boxes use the
     * connections title as their caption.
     */
    private boolean _allowFunction()
        throws NaviAPIException, Exception
    {
        boolean result = true;

        JNavi_MirrorFeature feature = _utility.GetRMFeature(_subsystem);

        if (feature == null)
        {
            result = false;
            JNfxMessageBox.showErrorMessage(
                _rscMgr.getString("MANAGE_RM_ERROR_NOT_SUPPORTED"),
                _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
        }
        else
        {
            if (!feature.IsExplicitConnectionUsed())
            {
                result = false;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString(
                    "MANAGE_RM_ERROR_NOT_EXPLICIT"),
                    _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
            }
        }

        return result;

    }
}
