/*
 * Swing tab that edits the SP network name and shows the virtual management port's number, IP
 * address, subnet mask and gateway, all read through a CalMgmtPort. Nothing is read until
 * onSelected first succeeds, which creates _calMgmtPort; the Properties button stays disabled
 * until then because the port dialog needs that object. Key releases in the name field mark the
 * page dirty and set the parent dialog's modified flag. GetChanges, isValidName and Apply each
 * read the trimmed field text and compare it with the name loaded at selection, and Apply writes
 * it through modifyNetworkPort only after the user confirms.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.CalMgmtPort;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Network tab of the SP properties for arrays with virtual management ports. It edits the SP
 * network name and shows the management port; the port's address settings are edited in
 * SpPropertiesNetworkVirtualPortDialog.
 */
public class SpPropertiesNetworkV2Tab extends JPanel {
    private static final long serialVersionUID = 1;
    private boolean _isInitialized = false;
    private boolean _isPageDirty = false;
    private boolean _isInDomain = true;
    /**
     * Baseline for change detection. It is loaded in onSelected and replaced after a successful
     * Apply, so a second Apply with the same text does nothing.
     */
    private String _oldNetworkName = "";
    /**
     * Refreshed by every _hasNetworkNameChanged call, so GetChanges and Apply each use the field
     * text as it is at their own call.
     */
    private String _newNetworkName = "";
    private SpPropertiesDialog _spDlg = null;
    /**
     * Stays null until the first successful onSelected.
     */
    private CalMgmtPort _calMgmtPort = null;
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("SPProperties");
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    private JTextField _networkName = new JTextField();
    private JLabel _portNumber = new JLabel();
    private JLabel _ipAddress = new JLabel();
    private JLabel _subnetMask = new JLabel();
    private JLabel _gateway = new JLabel();
    private JButton _propertiesButton = new JButton();

    public SpPropertiesNetworkV2Tab(SpPropertiesDialog parent) {
        if (parent == null) {
            // Fails at once, because the key listener, onSelected and Apply all call back into
            // _spDlg.
            throw new IllegalArgumentException("Network Tab creation Failed");
        }
        _spDlg = parent;
        jbInit();
    }

    private void jbInit() {
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
        JPanel namePanel = new JPanel(new BorderLayout(5, 0));
        namePanel.add(new JLabel(_rscMgr.getString("SP_STR_NETWORK_PAGE_NETWORK_NAME_LABEL")), BorderLayout.WEST);
        namePanel.add(_networkName, BorderLayout.CENTER);
        // Any released key, even an arrow key, sets the dirty flag. GetChanges still compares the
        // text, so a key that changes nothing reports no change.
        _networkName.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                _isPageDirty = true;
                _spDlg.setModifiedFlag(true);
            }
        });

        // Zero rows means any number of one-column rows. Labels and values are added in pairs, so
        // row i of each panel lines up.
        JPanel labels = new JPanel(new GridLayout(0, 1));
        JPanel values = new JPanel(new GridLayout(0, 1));
        labels.add(new JLabel(_rscMgr.getString("SP_STR_NETWORK_PAGE_VIRTUAL_PORT_NUMBER_LABEL")));
        values.add(_portNumber);
        labels.add(new JLabel(_rscMgr.getString("SP_STR_NETWORK_PAGE_IP_ADDRESS_LABEL")));
        values.add(_ipAddress);
        labels.add(new JLabel(_rscMgr.getString("SP_STR_NETWORK_PAGE_SUBNET_MASK_LABEL")));
        values.add(_subnetMask);
        labels.add(new JLabel(_rscMgr.getString("SP_STR_NETWORK_PAGE_GATEWAY_LABEL")));
        values.add(_gateway);
        JPanel portPanel = new JPanel(new BorderLayout(10, 5));
        portPanel.setBorder(BorderFactory.createTitledBorder(_rscMgr.getString("SP_STR_NETWORK_PAGE_TCP_IP_CONFIGURATION_LABEL")));
        portPanel.add(labels, BorderLayout.WEST);
        portPanel.add(values, BorderLayout.CENTER);
        JPanel buttonPanel = new JPanel(new BorderLayout());
        _propertiesButton.setText(_rscMgr.getString("SP_STR_NETWORK_PAGE_PROPERTIES_BUTTON"));
        // Enabled only in onSelected, after _calMgmtPort exists.
        _propertiesButton.setEnabled(false);
        _propertiesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _showPortProperties();
            }
        });
        buttonPanel.add(_propertiesButton, BorderLayout.EAST);
        portPanel.add(buttonPanel, BorderLayout.SOUTH);

        JPanel center = new JPanel(new BorderLayout());
        center.add(portPanel, BorderLayout.NORTH);
        add(namePanel, BorderLayout.NORTH);
        add(center, BorderLayout.CENTER);
    }

    /**
     * The tab loads its data on its first selection. A failed load leaves it uninitialised, so the
     * next selection tries again.
     */
    public void onSelected() {
        if (_isInitialized) {
            return;
        }
        // The cursor is reset after the try, so it is restored whether loading succeeds or throws.
        _spDlg.setWaitCursor(true);
        try {
            _calMgmtPort = new CalMgmtPort(JEV_SPDeviceFactory.Create(_spDlg._objectSP));
            _oldNetworkName = _calMgmtPort.NetAdminNetworkName();
            // A null name becomes "", so setText and the later equals comparisons work on a
            // string.
            if (_oldNetworkName == null) {
                _oldNetworkName = "";
            }
            _networkName.setText(_oldNetworkName);
            _populatePort();
            // These two run only if every read above succeeded; otherwise the next selection loads
            // again.
            _propertiesButton.setEnabled(true);
            _isInitialized = true;
        } catch (Exception ex) {
            _logger.exception(ex);
        }
        _spDlg.setWaitCursor(false);
    }

    private void _populatePort() throws Exception {
        // The port number is shown as decimal text of its long value.
        _portNumber.setText(Long.toString(_calMgmtPort.VirtualPortNumber()));
        _ipAddress.setText(_calMgmtPort.NetAdminIP());
        _subnetMask.setText(_calMgmtPort.NetAdminSubnetMask());
        _gateway.setText(_calMgmtPort.NetAdminGateway());
    }

    private void _showPortProperties() {
        try {
            SpPropertiesNetworkVirtualPortDialog dlg = new SpPropertiesNetworkVirtualPortDialog(
                    _spDlg._objectSP, _spDlg.spUtil, _spDlg._objectSubSystem, _calMgmtPort);
            dlg.showModalWindow(null);
            // The modal dialog has closed by this point, so the port is refreshed and the labels
            // are filled again to show any edits made there.
            _calMgmtPort.refresh(false);
            _populatePort();
        } catch (Exception ex) {
            _logger.exception(ex);
        }
    }

    void _checkDomainMembership() {
        // Domain membership means at least one NaviDir_MasterDirectoryInfo instance exists.
        INaviValue[] result = CIMAPI.getInstance().enumerateInstances("NaviDir_MasterDirectoryInfo", null);
        // A null result or an empty array both mean the SP is not in a domain.
        _isInDomain = result != null && result.length > 0;
    }

    /**
     * Returns an empty string before the tab has been shown or when the name is unchanged.
     */
    public String GetChanges() {
        StringBuffer changeBuffer = new StringBuffer();
        // Because of short-circuiting, _newNetworkName is refreshed only when the tab is loaded
        // and the user has typed.
        if (_isInitialized && _isPageDirty && _hasNetworkNameChanged()) {
            String strTmp = _rscMgr.getString("SP_STR_NETWORK_PAGE_NETWORK_NAME_CONFIRMATION");
            changeBuffer.append(new MessageFormat(strTmp).format(new Object[]{_newNetworkName}));
        }
        return changeBuffer.toString();
    }

    private boolean _hasNetworkNameChanged() {
        // Trimming makes "  spa " equal to "spa", so surrounding spaces alone never count as a
        // change.
        _newNetworkName = _networkName.getText().trim();
        return !_newNetworkName.equals(_oldNetworkName);
    }

    /**
     * Same rule as SpPropertiesNetworkTab: 1 to MAX_SPNETWORK_NAME letters, digits, '-' and '_',
     * with '-' and '_' neither first nor last.
     */
    public boolean isValidName() {
        String strName = _networkName.getText().trim();
        int length = strName.length();
        // An empty name and one longer than the limit both fail before any character is checked.
        if (length == 0 || length > SpPropertiesNetworkTab.MAX_SPNETWORK_NAME) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char c = strName.charAt(i);
            if (!Character.isLetterOrDigit(c)) {
                // For example, "sp-a_1" passes, while "-spa", "spa_" and "sp.a" fail: the first
                // two because of where the '-' or '_' sits, the last because of '.'.
                if ((c != '-' && c != '_') || i == 0 || i == length - 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Writes the new network name. Returns the success notice in element 0 and the error text in
     * element 1, like SpPropertiesNetworkTab.Apply.
     */
    public String[] Apply() {
        String[] strResult = {"", ""};
        if (!_hasNetworkNameChanged()) {
            return strResult;
        }
        int button = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("SP_STR_NETWORK_REBOOT_CONFIRM"),
                _rscMgr.getString("SP_STR_NETWORK_REBOOT_CONFIRM_TITLE"));
        // Any other button result leaves the name unchanged and returns two empty strings.
        if (button != 16) {
            return strResult;
        }
        MessageFormat errForm = new MessageFormat(_rscMgr.getString("SP_STR_ERROR_FORMAT"));
        String errStr = _rscMgr.getString("SP_STR_NETWORK_PAGE_SET_ERROR");
        _spDlg.setWaitCursor(true);
        try {
            // The port's current requested speed and duplex are read back and passed along with
            // the new name.
            JNavi_Error error = _calMgmtPort.modifyNetworkPort(_newNetworkName,
                    _calMgmtPort.getManagementPortRequestedSpeed(), _calMgmtPort.getPortSpeedDuplex(),
                    false, false, false, null);
            // A null result counts as a failure and is reported with an empty reason.
            if (error != null && error.success()) {
                // The new name becomes the baseline and the dirty flag is cleared, so GetChanges
                // reports nothing afterwards.
                _oldNetworkName = _newNetworkName;
                _isPageDirty = false;
                strResult[0] = _rscMgr.getString("SP_STR_NETWORK_PAGE_SET_SUCCESS") + System.getProperty("line.separator");
            } else {
                strResult[1] = errForm.format(new Object[]{errStr, error == null ? "" : error.why()});
            }
        } catch (Exception ex) {
            // An exception uses the same error format, with the exception message as the reason.
            strResult[1] = errForm.format(new Object[]{errStr, ex.getMessage()});
        }
        // The try catches every Exception, so this line is reached after both success and failure.
        _spDlg.setWaitCursor(false);
        return strResult;
    }

    /**
     * The tab registers no observers, so there is nothing to release.
     */
    public void deregisterObservers() {
    }
}
