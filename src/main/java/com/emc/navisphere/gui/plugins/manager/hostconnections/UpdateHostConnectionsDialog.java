/*
 * Shows a host's connections in a HostConnectPanel and lets the user reconnect them. onInit
 * creates the resource manager, logger, title, panel and a disabled Reconnect button, and sets a
 * wait cursor. onRequestData builds the panel's tree table model from the host unless the host's
 * IPAddress is UNKNOWN. onReceivedData then either reports that error and closes, or enables
 * Reconnect and initializes the tree table. The refresh hooks run the panel's refresh-all under a
 * wait cursor.
 */
package com.emc.navisphere.gui.plugins.manager.hostconnections;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JButton;

public class UpdateHostConnectionsDialog extends JNfxDialog {
    private JNfxResourceManager _rscMgr = null;

    private INaviObject _objectHost = null;
    private HostConnectPanel _UpdateHostConnectionsPanel = null;
    private TopLevelObjectManager _topMgr = null;
    JButton [] _buttonArray;
    private String _hostName = null;

    /**
     * Set by onRequestData when the host has no known IP address; onReceivedData checks it to show
     * an error and close instead of loading the table.
     */
    private boolean unknownIPError = false;

    private IFxCoreLogger _logger = null;

    public UpdateHostConnectionsDialog(INaviObject object)
    {
        _objectHost = object;
    }

    public UpdateHostConnectionsDialog(INaviObject object, boolean reconnect)
    {
        _objectHost = object;
        this.initialize();
        // _UpdateHostConnectionsPanel is assigned only in onInit, so these calls depend on
        // initialize having run it; the model is built before onReconnect acts on it.
        _UpdateHostConnectionsPanel.ConstructTreeTableModel(_objectHost);
        _UpdateHostConnectionsPanel.onReconnect();
    }

    public void onInit()
    {
        _rscMgr = new JNfxResourceManager("HostConnections");
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

        setPreferredSize(new java.awt.Dimension(632, 350));

        if(null == _rscMgr)
        {
            _logger.error("Unable to create resource manager");
            dispose();
            return;
        }

        setTitle(getTitleString());

        _UpdateHostConnectionsPanel = new HostConnectPanel(this);
        addPanel(_UpdateHostConnectionsPanel);

        //Add custom buttons
        _buttonArray = new JButton[1];
        String title = _rscMgr.getString("HOST_CONNECTION_STR_RECONNECT_BUTTON_TEXT");
        String mnemonic = _rscMgr.getString("HOST_CONNECTION_STR_RECONNECT_BUTTON_MNEMONIC");
        _buttonArray[0] = new JButton(title);
        // Uses the first character of the localized mnemonic, or 'N' when the resource returns
        // null.
        _buttonArray[0].setMnemonic((null != mnemonic) ? mnemonic.charAt(0) : 'N');
        _buttonArray[0].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setReturnValue(0);
                _UpdateHostConnectionsPanel.onReconnect();
            }
        });

        // Stays disabled until onReceivedData finds a known IP address and loads the tree table.
        _buttonArray[0].setEnabled(false);
        addButtons(_buttonArray);
        setButtonLocation("South");
        showButtons(137);
        // onReceivedData resets this cursor before it checks for the unknown-IP error, so both of
        // its paths restore the cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public String getTitleString()
    {
        try
        {
            // If the lookup throws, the exception is ignored and the title uses whatever _hostName
            // held before, which is null on the first call.
            _hostName = _objectHost.getPropertyValueByName("HostName");
        } catch (Exception e)
        {
        }
        String title = _rscMgr.getString("HOST_CONNECTIONS_STR_DIALOG_TITLE");
        MessageFormat format = new MessageFormat(title);
        return format.format(new Object[] {_hostName});
    }

    public void onRequestData()
    {
        try
        {
            // No IP address for this host, don't connect to it
            if(_objectHost.getPropertyValueByName("IPAddress").equals("UNKNOWN"))
            {
                unknownIPError = true;
                return;
            }

            _UpdateHostConnectionsPanel.ConstructTreeTableModel(_objectHost);

        }
        catch(Exception e)
        {
            // Any failure, such as a null IPAddress value making equals throw, is only logged;
            // unknownIPError stays false and the model may be left unbuilt.
            _logger.exception(e);
        }
    }

    public void onReceivedData()
    {
        String helpID = _rscMgr.getString("HOST_CONNECTIONS_HELP_ID");
        // An empty help ID leaves F1 help unset and is logged only at debug level.
        if(helpID.length() > 0) setF1HelpLink(helpID); else _logger.debug("Could not initialize help");

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        if(unknownIPError)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("HOST_CONNECTIONS_UNKNOWN_IP_ERROR"), getTitleString());
            closeWindow();
            return;
        }
            _buttonArray[0].setEnabled(true);
        _UpdateHostConnectionsPanel.initializationTreeTable();
    }

    public boolean onOkPreTask()
    {
        return true;
    }

    public boolean onRefreshPreTask()
    {
        // Turned off again in onRefreshTaskFinished; onRefreshTask reloads everything through the
        // panel in between.
        JNfxRunEnvironment.setWaitCursor(true);
        return true;
    }

    public void onRefreshTask()
    {
        _UpdateHostConnectionsPanel.onRefreshAll();
    }

    public boolean onRefreshTaskFinished()
    {
        JNfxRunEnvironment.setWaitCursor(false);

        return true;
    }

    public boolean onOkTaskFinished()
    {
        setChangeEventFlag(false);

        return true;
    }

    public boolean onClose()
    {
        return true;
    }

    public void onHelp()
    {
        JNfxHelp helpMgr = JNfxHelp.getInstance();

        if(null != helpMgr)
            helpMgr.showHelpForComponent(this);
        else
            _logger.error("Error in onHelp, no Help Manager");

        return;
    }

    public INaviObject getSelectedHost()
    {
        return _objectHost;
    }
}
