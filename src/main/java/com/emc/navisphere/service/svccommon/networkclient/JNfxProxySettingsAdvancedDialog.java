/*
 * A Swing dialog for entering HTTP, SSL and SOCKS proxy hosts and ports plus a no-proxy exception
 * list, checking them, and installing them on the shared network client. The constructor lays out
 * the fields and can seed the HTTP and SSL fields from caller values; onRequestData fetches the
 * client and its current properties, and onReceivedData copies them into the fields only when the
 * HTTP fields are still blank. On OK, onOkPreTask copies trimmed text into _localProxyProp and
 * validates hosts, then ports. onOkTask installs the properties and runs the panel's URL check,
 * and onOkTaskFinished either rolls back and keeps the dialog open or closes it and sets
 * proxySettingsApplied.
 */
package com.emc.navisphere.service.svccommon.networkclient;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.ToolTipLabel;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JNfxProxySettingsAdvancedDialog extends JNfxDialog
{

    /*
     * Member Variables
     *
    ***********************************************************************/

    /* Main Frame Panel */
    private JPanel _panelMain = new JPanel();

    /* Labels for Text Boxes */
    private JLabel _labelHttpProxyHost = null;
    private JLabel _labelHttpPort = null;
    private JLabel _labelSSLProxyHost = null;
    private JLabel _labelSSLPort = null;
    private JLabel _labelSOCKSHost = null;
    private JLabel _labelSOCKSPort = null;
    private JLabel _labelNonProxy = null;

    /* Text Boxes */
    private JTextField _tfdHttpProxyHost = new JTextField();
    private JTextField _tfdHttpPort = new JTextField();
    private JTextField _tfdSSLProxyHost = new JTextField();
    private JTextField _tfdSSLPort = new JTextField();
    private JTextField _tfdSOCKSHost = new JTextField();
    private JTextField _tfdSOCKSPort = new JTextField();
    private JTextField _tfdNonProxy = new JTextField();


    /* Layout information */
    private GridBagLayout _lytMain = new GridBagLayout();
    /**
     * A 5-pixel gap on every side of each cell, shared by all components through _gbc.
     */
    private Insets _insets = new Insets(5,5,5,5);
    /**
     * One mutable constraints object is reused for every add, so any field set before an add stays
     * in force for all later adds until it is reset; the order of the assignments in the
     * constructor decides the layout.
     */
    private GridBagConstraints _gbc = new GridBagConstraints(
                                          0, 0,
                                          1, 1,
                                          0.0, 0.0,
                                          GridBagConstraints.EAST,
                                          GridBagConstraints.HORIZONTAL,
                                          _insets,
                                          0, 0);

    /* ResourceManager */
     private JNfxResourceManager _rscMgr = null;

    /* Proxy Properties */
    private JNfxProxyProperties _proxyProp = null;
    /**
     * Set only by onRequestData; onOkTask and onOkTaskFinished dereference it, so onRequestData
     * must have run and succeeded before OK is processed.
     */
    private JNfxNetworkClient _jnfxNetworkClient = null;
    private JNfxProxySettingsPanel _jnfxProxySettingsDlg = null;
    /**
     * Holds the failure from the last onOkTask so onOkTaskFinished can decide between rollback and
     * close; cleared at the start of each onOkPreTask so an earlier failure is not reported again.
     */
    private Exception _proxySettingsException = null;

    /**
     * Used only as the preferred size passed in the constructor.
     */
    private static int WIDTH = 400;
    private static int HEIGHT = 250;

    /**
     * A single instance reused on every OK press, refilled from the fields each time by
     * onOkPreTask.
     */
    private JNfxProxyProperties _localProxyProp = new JNfxProxyProperties();
    /**
     * The client's properties captured just before the new ones are installed, so a failed URL
     * check can put them back.
     */
    private JNfxProxyProperties _oldProxyProperties = null;

    // True once the proxy settings have been applied
    public boolean proxySettingsApplied = false;

    /*---------------------------------------------------------------------*
     * JNfxProxySettingsAdvancedDialog()
     **---------------------------------------------------------------------
     * Purpose: Constructor
     *
     **********************************************************************/
    public JNfxProxySettingsAdvancedDialog(JNfxProxySettingsPanel jnfxProxySettingsDlg,
                                            String httpProxyHost,
                                            String httpPort)
    {
        // Rows 1 and 4 receive no components, so the layout collapses them and the three proxy
        // rows and the exception panel sit directly below one another.
        super();
        _jnfxProxySettingsDlg = jnfxProxySettingsDlg;

        /* Initialize resource manager */
        _rscMgr  = new JNfxResourceManager("ProxyDialog");

        /* Create the labels */
        _labelHttpProxyHost = new JLabel(_rscMgr.getString("PROXY_DIALOG_HTTP_PROXY"));
        _labelHttpPort = new JLabel(_rscMgr.getString("PROXY_DIALOG_PORT"));
        _labelSSLProxyHost = new JLabel(_rscMgr.getString("PROXY_DIALOG_SSL_PROXY"));
        _labelSSLPort = new JLabel(_rscMgr.getString("PROXY_DIALOG_PORT"));
        _labelSOCKSHost = new ToolTipLabel(_rscMgr.getString("PROXY_DIALOG_SOCKS_HOST"));
        _labelNonProxy = new ToolTipLabel(_rscMgr.getString("PROXY_DIALOG_NO_PROXY_FOR"));
        _labelSOCKSPort = new JLabel(_rscMgr.getString("PROXY_DIALOG_PORT"));

        _panelMain.setLayout(_lytMain);

        /* Add the components */
        _panelMain.add(_labelHttpProxyHost, _gbc);

        _gbc.gridwidth=1;
        _gbc.gridy=2;
        _panelMain.add(_labelSSLProxyHost, _gbc);

        _gbc.gridy=3;
        _panelMain.add(_labelSOCKSHost, _gbc);

        // Column 1 holds the host fields; weightx 0.65 against the port column's 0.35 gives hosts
        // roughly two thirds of any extra width.
        _gbc.gridx=1;
        _gbc.gridy=0;
        _gbc.weightx=0.65;
        _panelMain.add(_tfdHttpProxyHost, _gbc);

        _gbc.gridy=2;
        _panelMain.add(_tfdSSLProxyHost, _gbc);

        _gbc.gridy=3;
        _panelMain.add(_tfdSOCKSHost, _gbc);

        // Column 2 holds the "port" labels with no weight, so they keep their natural width.
        _gbc.gridx=2;
        _gbc.gridy=0;
        _gbc.weightx=0.0;
        _panelMain.add(_labelHttpPort, _gbc);

        _gbc.gridy=2;
        _panelMain.add(_labelSSLPort, _gbc);

        _gbc.gridy=3;
        _panelMain.add(_labelSOCKSPort, _gbc);

        _gbc.gridx=3;
        _gbc.gridy=0;
        _gbc.weightx=0.35;
        _panelMain.add(_tfdHttpPort, _gbc);

        _gbc.gridy=2;
        _panelMain.add(_tfdSSLPort, _gbc);

        _gbc.gridy=3;
        _panelMain.add(_tfdSOCKSPort, _gbc);

        /* Exception List */
        JPanel panelExceptionList = new JPanel(new GridBagLayout());
        // The exception panel has its own GridBagLayout but reuses _gbc, so its first add still
        // carries weightx 0.35 and gridwidth 4 left over from earlier steps.
        panelExceptionList.setBorder(BorderFactory.createTitledBorder(_rscMgr.getString("PROXY_ADVANCED_DIALOG_EXCEPTION_LIST")));
        // Spanning all four columns at row 5 stretches the exception panel across the full width
        // below the proxy rows.
        _gbc.gridx=0;
        _gbc.gridy=5;
        _gbc.gridwidth=4;
        _panelMain.add(panelExceptionList, _gbc);

        _gbc.gridx = 0;
        _gbc.gridy = 0;
        panelExceptionList.add(_labelNonProxy, _gbc);

        _gbc.gridx=0;
        _gbc.gridy=1;
        _gbc.gridwidth=4;
        // From here on weightx is 1.0, which also applies to the delimiter label added below.
        _gbc.weightx=1.0;
        panelExceptionList.add(_tfdNonProxy, _gbc);

        JLabel lblExceptionList = new JLabel(
            _rscMgr.getString("PROXY_ADVANCED_DIALOG_EXCEPTION_LIST_DELIMITER"));
        _gbc.gridx = 0;
        _gbc.gridy = 2;
        panelExceptionList.add(lblExceptionList, _gbc);

        // When the caller supplies an HTTP host, the SSL host is seeded with the same text; with
        // null the fields stay empty and onReceivedData may later fill them from stored settings.
        if (httpProxyHost != null)
        {
            _tfdHttpProxyHost.setText(httpProxyHost);
            _tfdSSLProxyHost.setText(_tfdHttpProxyHost.getText());
        }

        // Same mirroring for the port: passing "8080" puts "8080" in both the HTTP and SSL port
        // fields.
        if (httpPort != null)
        {
            _tfdHttpPort.setText(httpPort);
            _tfdSSLPort.setText(_tfdHttpPort.getText());
        }

        // Size and title are set after the panel is added; WIDTH and HEIGHT give a preferred size
        // of 400 by 250.
        addPanel(_panelMain);

        // Set the frame size
        setPreferredSize(new Dimension(WIDTH, HEIGHT));

        // Set Frame title
        setTitle(_rscMgr.getString("PROXY_DIALOG_PROXY_SETTINGS"));
    }

    @Override
    public void onInit() throws Exception {

        // Buttons are placed at the bottom edge, and the OK button becomes the default so Enter
        // triggers OK.
        setButtonLocation("South");

        // OK, Cancel and Help buttons
        showButtons(11);

        setDefaultButton(getOKButton());
    }



    /**
     * Returns true only when all checks pass; in that case buttons stay disabled and the wait
     * cursor stays on until onOkTaskFinished restores them, while any failure restores both here
     * before returning false.
     */
    public boolean onOkPreTask()
    {
        boolean okProceedProxy = true;

        enableButtons(false);
        _proxySettingsException = null;
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        _localProxyProp.httpProxyHost = _tfdHttpProxyHost.getText().trim();
        _localProxyProp.httpProxyPort = _tfdHttpPort.getText().trim();

        _localProxyProp.sslProxyHost = _tfdSSLProxyHost.getText().trim();
        _localProxyProp.sslProxyPort = _tfdSSLPort.getText().trim();

        _localProxyProp.socksProxyHost = _tfdSOCKSHost.getText().trim();
        _localProxyProp.socksProxyPort = _tfdSOCKSPort.getText().trim();

        _localProxyProp.noProxyForList = _tfdNonProxy.getText().trim();

        // Enabling the proxy is forced on every OK, whatever was stored before.
        _localProxyProp.useProxy = true;

        // If noProxyConfigured reports true, the HTTP-address error is shown and neither the host
        // nor the port checks run.
        if (_localProxyProp.noProxyConfigured())
        {
            JNfxMessageBox.showErrorMessage(
                _rscMgr.getString("INVALID_HTTP_PROXY_ADDRESS_MESSAGE") +
                _rscMgr.getString("PROXY_ADDRESS_ERROR_ADDTIONAL_TEXT"),
                _rscMgr.getString("PROXY_SETTINGS_DIALOG_ERROR_TITLE"));
            okProceedProxy = false;
        }
        else
        {
            // Host checks run first; port checks run only when every host passes, so the user sees
            // at most one error per OK press.
            if (_checkHostValues() == false)
            {
                okProceedProxy = false;
            }
            else if (_checkPortValues() == false)
            {
                okProceedProxy = false;
            }
        }

        /* Bail at this point if not all the values are correct */
        if (okProceedProxy == false)
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            enableButtons(true);
            return false;
        }

        return true;
    }


    /**
     * Checks HTTP, then SSL, then SOCKS, stopping after the first failure. A protocol is checked
     * when either its host or its port text is non-empty, so a port typed with a blank host still
     * sends the empty host string to validHostValue; the helper decides whether that is rejected.
     */
    private boolean _checkHostValues()
    {
        boolean okHostValue = true;
        String proxyErrorAdditionalText = _rscMgr.getString(
            "PROXY_ADDRESS_ERROR_ADDTIONAL_TEXT");

        /* check Http Proxy Host setting */
        if (_localProxyProp.httpProxyHost.length() != 0 ||
            _localProxyProp.httpProxyPort.length() != 0)
        {
            try
            {
                JNfxProxyValidationHelper.validHostValue(_localProxyProp.httpProxyHost);
            }
            catch (JNfxHostValueException e)
            {
                JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("INVALID_HTTP_PROXY_ADDRESS_MESSAGE") +
                    proxyErrorAdditionalText,
                    _rscMgr.getString("INVALID_HTTP_PROXY_ADDRESS_TITLE"));
                okHostValue = false;
            }
        }

        /* check HTTPS Proxy Host setting */
        if (okHostValue && (_localProxyProp.sslProxyHost.length() != 0 ||
            _localProxyProp.sslProxyPort.length() != 0))
        {
            try
            {
                JNfxProxyValidationHelper.validHostValue(_localProxyProp.sslProxyHost);
            }
            catch (JNfxHostValueException e)
            {
                JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("INVALID_HTTPS_PROXY_ADDRESS_MESSAGE") +
                    proxyErrorAdditionalText,
                    _rscMgr.getString("INVALID_HTTPS_PROXY_ADDRESS_TITLE"));
                okHostValue = false;
            }
        }

        /* check Socks Proxy Host setting */
        if (okHostValue && (_localProxyProp.socksProxyHost.length() != 0 ||
            _localProxyProp.socksProxyPort.length() != 0))
        {
            try
            {
                JNfxProxyValidationHelper.validHostValue(_localProxyProp.socksProxyHost);
            }
            catch (JNfxHostValueException e)
            {
                JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("INVALID_SOCKS_PROXY_ADDRESS_MESSAGE") +
                    proxyErrorAdditionalText,
                    _rscMgr.getString("INVALID_SOCKS_PROXY_ADDRESS_TITLE"));
                okHostValue = false;
            }
        }

        return okHostValue;
    }


    /**
     * Returns false either when a host has no port or when a port fails validPortValue. Ports are
     * checked only for protocols with a non-empty host, since a port with an empty host was
     * already handled by the host check.
     */
    private boolean _checkPortValues()
    {
        boolean okPortValue = true;

        /* First check for empty port values */
        if ((_localProxyProp.httpProxyHost.length() != 0 &&
                 _localProxyProp.httpProxyPort.length() == 0) ||
            (_localProxyProp.sslProxyHost.length() != 0 &&
                 _localProxyProp.sslProxyPort.length() == 0) ||
            (_localProxyProp.socksProxyHost.length() != 0 &&
                 _localProxyProp.socksProxyPort.length() == 0))
        {
            // A missing port is not treated as a hard error: the defaults are filled into both the
            // model and the visible field and false is returned, so the user sees the values and
            // must press OK again. Example: SSL host "proxy" with a blank port gets "443" and the
            // dialog stays open.
            okPortValue = false;
            JNfxMessageBox.showMessage(
                _rscMgr.getString("PROXY_PORT_VALUE_EMPTY_MESSAGE"),
                _rscMgr.getString("PROXY_PORT_VALUE_EMPTY_TITLE"));

            if (_localProxyProp.httpProxyHost.length() != 0 &&
                _localProxyProp.httpProxyPort.length() == 0)
            {
                _localProxyProp.httpProxyPort = "80";
                _tfdHttpPort.setText("80");
            }

            if (_localProxyProp.sslProxyHost.length() != 0 &&
                _localProxyProp.sslProxyPort.length() == 0)
            {
                _localProxyProp.sslProxyPort = "443";
                _tfdSSLPort.setText("443");
            }

            if (_localProxyProp.socksProxyHost.length() != 0 &&
                _localProxyProp.socksProxyPort.length() == 0)
            {
                _localProxyProp.socksProxyPort = "1080";
                _tfdSOCKSPort.setText("1080");
            }
        }

        /* Check Http Port values */
        else if (_localProxyProp.httpProxyHost.length() != 0)
        {
            try
            {
                JNfxProxyValidationHelper.validPortValue(_localProxyProp.httpProxyPort);
            }
            catch (JNfxPortValueException e2)
            {
                JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("INVALID_HTTP_PROXY_PORT_MESSAGE") +
                    _rscMgr.getString("PROXY_PORT_ERROR_ADDTIONAL_TEXT"),
                    _rscMgr.getString("INVALID_HTTP_PROXY_PORT_TITLE"));
                okPortValue = false;
            }
        }

        /* Check HTTPS Port Values */
        if (okPortValue &&
             _localProxyProp.sslProxyHost.length() != 0)
        {
            try
            {
                JNfxProxyValidationHelper.validPortValue(_localProxyProp.sslProxyPort);
            }
            catch (JNfxPortValueException e3)
            {
                JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("INVALID_HTTPS_PROXY_PORT_MESSAGE") +
                    _rscMgr.getString("PROXY_PORT_ERROR_ADDTIONAL_TEXT"),
                    _rscMgr.getString("INVALID_HTTPS_PROXY_PORT_TITLE"));
                okPortValue = false;
            }
        }

        /* Check SOCKS port values */
        if (okPortValue &&
            _localProxyProp.socksProxyHost.length() != 0)
        {
            try
            {
                JNfxProxyValidationHelper.validPortValue(_localProxyProp.socksProxyPort);
            }
            catch (JNfxPortValueException e4)
            {
                JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("INVALID_SOCKS_PROXY_PORT_MESSAGE") +
                    _rscMgr.getString("PROXY_PORT_ERROR_ADDTIONAL_TEXT"),
                    _rscMgr.getString("INVALID_SOCKS_PROXY_PORT_TITLE"));
                okPortValue = false;
            }
        }

        return okPortValue;
    }


    public void onOkTask()
    {
        // Captures the current properties before replacing them, because accessWebURLS tests
        // connectivity through the newly installed settings.
        _oldProxyProperties = _jnfxNetworkClient.getProxyProperties();

        _jnfxNetworkClient.setProxyProperties(_localProxyProp);
        // Any exception is stored and logged instead of thrown, leaving the user-facing decision
        // to onOkTaskFinished.
        try
        {
            _jnfxProxySettingsDlg.accessWebURLS();
        }
        catch (Exception ex)
        {
            _proxySettingsException = ex;
            JNfxLog.ERROR("Exception: " + _proxySettingsException, "JNfxProxySettingsAdvanced::onOkTask()");
        }
    }


    /**
     * With no stored exception it closes straight away. After a failure the user is asked whether
     * to keep the new settings anyway; any answer other than the one compared below reinstalls the
     * saved properties and returns false, keeping the dialog open with buttons usable again.
     */
    public boolean onOkTaskFinished()
    {
        if (_proxySettingsException != null)
        {
            String title = _rscMgr.getString("PROXY_SETTINGS_DIALOG_ERROR_TITLE");
            int selection = JNfxMessageBox.showConfirmationMessage(
                   _rscMgr.getString("PROXY_SETTINGS_DIALOG_ERROR_MESSAGE"),
                   title);

            // Restore the previous settings unless the user confirmed
            if (selection != 16)
            {
                _jnfxNetworkClient.setProxyProperties(_oldProxyProperties);

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                enableButtons(true);
                return false;
            }
        }

        closeWindow();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Set only on this closing path, so callers can tell an applied change from a cancel or
        // rollback.
        proxySettingsApplied = true;
        return true;
    }

    /**
     * Used to lock the buttons for the duration of validation and the OK task, and to unlock them
     * on each path that keeps the dialog open.
     */
    public void enableButtons(boolean value)
    {
         setEnabled(3, value);
    }


    /**
     * Failures are only logged, leaving the client and _proxyProp null; onReceivedData then fills
     * nothing because it checks _proxyProp for null.
     */
    public void onRequestData()
    {
        try
        {
            _jnfxNetworkClient = JNfxNetworkClient.getInstance();
            _proxyProp = _jnfxNetworkClient.getProxyProperties();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception: " + e, "JNfxProxySettingsAdvanced::onRequestData()");
        }
    }

    /**
     * Stored settings are loaded only when both HTTP host and HTTP port fields are empty. If the
     * constructor seeded "proxy" and "8080", the stored SSL, SOCKS and exception-list values are
     * not loaded at all, so those fields stay as the constructor left them.
     */
    public void onReceivedData()
    {
        if (_tfdHttpProxyHost.getText().length() == 0 &&
            _tfdHttpPort.getText().length() == 0)
        {
            if (_proxyProp != null)
            {
                _tfdHttpProxyHost.setText(_proxyProp.httpProxyHost);
                _tfdHttpPort.setText(_proxyProp.httpProxyPort);
                _tfdSSLProxyHost.setText(_proxyProp.sslProxyHost);
                _tfdSSLPort.setText(_proxyProp.sslProxyPort);
                _tfdSOCKSHost.setText(_proxyProp.socksProxyHost);
                _tfdSOCKSPort.setText(_proxyProp.socksProxyPort);
                _tfdNonProxy.setText(_proxyProp.noProxyForList);
             }
        }
    }

    @Override
    public void onHelp() {
        // Opens the help topic for this dialog by its key.
        ContextSensitiveHelp.getInstance().launchContextSensitiveHelp("PROXY_SETTINGS_ADVANCED_DIALOG_HELP");
    }
}
