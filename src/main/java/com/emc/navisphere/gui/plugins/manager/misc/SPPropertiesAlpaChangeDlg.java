/*
 * Shows a dialog for changing the SCSI ID of one storage-processor port, then writes it back
 * through the subsystem. The parent tab supplies a property utility and a port list; the combo box
 * is filled with the IDs of ports of type 1. Picking a port shows that port's current ID in the
 * text field. On OK the entered value is range-checked and compared with the current one. A
 * changed value is applied only after the user confirms a reboot: the port index is mapped to an
 * ID by a remote method call, and the new value is then set.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SPPort;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *  Dialog to allow the user to change ALPA settings
 */
public class SPPropertiesAlpaChangeDlg extends JNfxDialog implements ActionListener {
    // max scsiid for alpa
    private static final int _MAX_SCSIID = 255; 

    private JLabel _jLabel1 = new JLabel();
    private JLabel _jLabel2 = new JLabel();
    private JPanel _panel = new JPanel();
    private JComboBox _portIDCombo = new JComboBox();
    private JTextField _SCSIIDtext = new JTextField();

    /**
     * Filled by onOk from the current combo selection and text field, then read by _setALPA, so
     * onOk must set them before _setALPA runs.
     */
    private int _savedPort = 0;
    private int _savedSCSI = 0;

    /**
     * Stays null until jbInit runs, so onOk and the error dialogs need onInit to have completed.
     */
    private JNfxResourceManager _rscMgr = null;
    /**
     * Both this field and _spPorts come from the parent tab in the constructor, and stay null if
     * either parent call throws.
     */
    private SpPropertiesUtility _spUtil = null;
    private SPPort.List _spPorts = null;

    private IFxCoreLogger _logger = null;

    /**
     * Create a dialog to allow the user to change ALPA settings.
     * 
     * @param parent The parent tab
     */
    public SPPropertiesAlpaChangeDlg(SpPropertiesAlpaTab parent) {
        super();
        // Creates the logger before the try block, because the catch handler uses _logger
        // directly.
        _getLogger();
        
        try
        {
            _spUtil = parent.getSpPropertiesUtility();
            _spPorts = parent.getSpPortList();
        }
        catch ( Exception e )
        {
            _logger.exception( e );
        }
    }

    /**
     * Creates the logger on first use and returns the same instance on later calls.
     */
    private IFxCoreLogger _getLogger()
    {
        if ( null==_logger )
        {
            FxCoreLogManager fxCoreLog = FxCoreLogManager.getInstance();
            _logger = fxCoreLog.getCoreLogger( this.getClass().getName() );
        }
        return _logger;
    }

    private void jbInit() throws Exception
    {
        _rscMgr = new JNfxResourceManager("SPProperties");

        _jLabel1.setText(_rscMgr.getString("SP_STR_ALPA_PAGE_PORT_ID_LABEL"));
        _jLabel2.setText(_rscMgr.getString("SP_STR_ALPA_PAGE_SCSI_ID_LABEL"));

        _portIDCombo.setMaximumRowCount(2);
        // The listener is registered before populateData. When the combo is filled and its
        // selection set, actionPerformed fires, so the text field starts with the selected port's
        // current ID.
        _portIDCombo.addActionListener(this);
        _SCSIIDtext.setColumns(5);

        _panel.add(_jLabel1);
        _panel.add(_portIDCombo);
        _panel.add(_jLabel2);
        _panel.add(_SCSIIDtext);

        this.addPanel(_panel);
        this.setTitle(_rscMgr.getString("SP_STR_ALPA_CHANGE_DLG_TITLE"));
        this.setTitleIcon(_rscMgr.getIcon("SP_STR_ALPA_CHANGE_DLG_ICON"));
        this.setButtonLocation("South");
        this.showButtons(3);
        populateData();
    }

    /**
     * 
     * Called when dialog is initially shown.
     * This method performs basic setup of the dialog's GUI.
     */
    public void onInit() {
        try {
            jbInit();
        } catch (Exception e) {
            // Only a fixed message is logged at debug level; the exception object itself is not
            // passed to the logger.
            _getLogger().debug( "Exception occurred",
                                "SPPropertiesAlpaChangeDlg",
                                "onInit()");
        }
    }

    /**
     * Validates the entered SCSI ID and applies the change if it differs.
     */
    public boolean onOk() {
        // With no port selected, returning false keeps the dialog open.
        if (_portIDCombo.getSelectedIndex() < 0)
            return false;
        // Combo items are displayed port IDs parsed as integers, so each item must be a numeric
        // string.
        _savedPort = Integer.parseInt((String) _portIDCombo.getItemAt(_portIDCombo.getSelectedIndex()));
        String s = _SCSIIDtext.getText();
        try {
            _savedSCSI = Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            // Non-numeric text becomes 256, one above the maximum. For example, "abc" gives 256,
            // which fails the 0..255 check and shows the invalid-ID message.
            _savedSCSI = 256;
        }
        if (_savedSCSI <= _MAX_SCSIID && _savedSCSI >= 0) {
            // An unchanged ID skips the remote update but still closes the dialog. A declined
            // reboot or a failed update inside _setALPA also still closes it.
            if (_isChanged(_savedPort, _savedSCSI))
                _setALPA();

            return super.onOk();
        } else {
            // A negative value and a value above 255 get separate messages under the same title.
            if (_savedSCSI < 0)
                JNfxMessageBox.showMessage(
                _rscMgr.getString("SP_STR_ALPA_CHANGE_NEGETIVE_SCSI_MSG"),
                    _rscMgr.getString("SP_STR_ALPA_CHANGE_INVALID_SCSI_TITLE"));
            if (_savedSCSI > _MAX_SCSIID)
                JNfxMessageBox.showMessage(
                _rscMgr.getString("SP_STR_ALPA_CHANGE_INVALID_SCSI_MSG"),
                    _rscMgr.getString("SP_STR_ALPA_CHANGE_INVALID_SCSI_TITLE"));

            // Selecting all of the rejected text lets the user type over it directly; returning
            // false keeps the dialog open.
            _SCSIIDtext.requestFocus();
            _SCSIIDtext.setSelectionStart(0);
            _SCSIIDtext.setSelectionEnd(_SCSIIDtext.getText().length());
            return false;
        }
    }

    /**
     * Fills the port combo with the front end ALPA ports.
     */
    public void populateData() {
        // count lets the first item be selected only when at least one port of type 1 was added.
        int count = 0;
        for (Iterator iterator = _spPorts.iterator(); iterator.hasNext();) {
            SPPort port = (SPPort) iterator.next();
            if (port.getPortType() == 1) {
                _portIDCombo.addItem(port.getDisplayedPortID());
                count++;
            }
        }
        if (count > 0)
            _portIDCombo.setSelectedIndex(0);
    }

    /**
     * Shows the current ID of the port with the selected displayed port ID.
     */
    public void actionPerformed(ActionEvent e) {
        int frontEndId = -1;
        if (e.getSource().equals(_portIDCombo)) {
            // The selected item is parsed as a port number and its current ID is looked up, so the
            // field always shows the stored value for the chosen port.
            int newPort = Integer.parseInt((String) _portIDCombo.getSelectedItem());
            frontEndId = _spUtil.getFrontEndId(newPort);
            _SCSIIDtext.setText(Integer.toString(frontEndId));
        }
    }

    /**
     * @param portID
     * @param newScsiID
     * @return boolean True if there is a change
     */
    private boolean _isChanged(int portID, int newScsiID) {
        // When the utility has no SP object the comparison is skipped, and any value counts as a
        // change.
        if (_spUtil.getSP() != null) {
            if (_spUtil.getFrontEndId(portID) == newScsiID)
                return false;
        }
        return true;
    }

    /**
     * Sets the new SCSI ID on the selected port after the user confirms the reboot.
     */
    private void _setALPA() {
        StringBuffer errMsg = new StringBuffer();
        String newline = System.getProperty("line.separator");

        // Nothing is sent unless the reboot confirmation returns true.
        if (!_confirmReboot())
            return;

        // The SP's DeviceSuffix value and the chosen port index are the two inputs to the remote
        // lookup below.
        int sp = _spUtil.getValueAsInt(_spUtil.getSP(), "DeviceSuffix");
        // If the lookup throws or returns null, nothing is set and the error is shown.
        int dbAlpa = 0;

        INaviObject pSubSystemNavi = _spUtil.getSubSystem();

        Param paramSp = new Param("sp", sp);
        Param paramPort = new Param("portIndex", _savedPort);
        INaviActualParameter[] myinarguments = { paramSp, paramPort };
        ParamArrayList mypalArguments = new ParamArrayList();
        INaviValue outparam = null;
        try {
            // Maps the (sp, portIndex) pair to the ID that setFrontEndId expects as its first
            // argument. A null subsystem object makes this call throw, which the catch below
            // reports.
            outparam = pSubSystemNavi.executeMethod(
                    "GetFrontEndPortIdFromIndex", myinarguments,
                    mypalArguments);
            if (null != outparam)
                dbAlpa = outparam.getAsInt();
            else {
                _showErrorDialog(_rscMgr.getString("SP_STR_ALPA_PAGE_ERROR"));
                return;
            }

        } catch (Exception e) {

            _getLogger().error( "Exception occured while obtaining port ",
                                    "SpPropertiesAlpaChangeTab",
                                    "_setALPA()");
            _showErrorDialog(_rscMgr.getString("SP_STR_ALPA_PAGE_ERROR"));
            return;
        }
        if (_spUtil.getSubSystem() != null) {
            // The wait cursor is shown only for the duration of the blocking set call.
            setWaitCursor(true);

            INaviValue retVal = _spUtil.setFrontEndId(dbAlpa, _savedSCSI);

            setWaitCursor(false);

            ErrorWrapper errWrapper = new ErrorWrapper(retVal);
            try {
                // A failed result shows the generic error text, followed on a new line by the
                // reason from the wrapper.
                if (errWrapper.getSuccess() != true) {
                    errMsg.append(_rscMgr.getString("SP_STR_ALPA_PAGE_ERROR"));
                    errMsg.append(newline + errWrapper.Why());
                    _showErrorDialog(errMsg.toString());
                }
            } catch (Exception ex) {
                _getLogger().exception(ex);
            }
        }
    }

    private void _showErrorDialog(String msg) {
        // The dialog title is built by putting the subsystem's Name into the first argument of the
        // localized title pattern.
        String s = _spUtil.getValueAsString(_spUtil.getSubSystem(), "Name");
        String s2 = _rscMgr.getString("STORAGEPROCESSOR_STR_DIALOG_TITLE3");
        MessageFormat m = new MessageFormat(s2);
        String title = m.format(new Object[]{s});

        JNfxMessageBox.showErrorMessage(msg, title);
    }
    /**
     * Asks the user to confirm the reboot and returns true only when the message box returns 16.
     * The message is switched to a different text when the write cache state is 3 and the
     * subsystem reports GWCA as enabled.
     */
    private boolean _confirmReboot() {
        String title =_rscMgr.getString("SP_STR_REBOOT_CONFIRM_TITLE");
        String confirmMsg = _rscMgr.getString("SP_STR_REBOOT_CONFIRMATION");
        INaviObject sp  = _spUtil.getSP();
        if(sp!=null)
        {
            int wbState = 8;
            // Refreshes the property first, so the check uses the current cache state rather than
            // a cached one.
            sp.refreshProperties(new String[] { "WriteCacheState" });
            try
            {
                wbState = sp.getPropertyByName( "WriteCacheState" ).getValue().getAsInt();
            }
            catch ( Exception e )
            {
                // A failed read falls back to 8, which never matches 3, so the standard
                // confirmation text is kept.
                wbState = 8;
                _logger.error("Unable to get state of Write Cache", "SpPropertiesAlpaChangeTab", "_confirmReboot()");
            }
            if( wbState == 3 &&
                    this._isGWCAEnabled( _spUtil.getSubSystem() ) )
                confirmMsg = _rscMgr.getString( "SP_STR_GWCA_ENABLED_REBOOT_CONFIRMATION" );
        }

        int choice=JNfxMessageBox.showConfirmationMessage(confirmMsg,title);
        if(choice==16) 
        {

            return true;
        }
        else 
            return false;
    }

    /**
     * Returns true only when the CIMOM is at least version 6.28.0 and both IsGWCASupported and
     * IsGWCAEnabled are true. The version check runs first, so the properties are not read on
     * older versions. Any exception, such as a missing property, gives false.
     */
    private boolean _isGWCAEnabled( INaviObject subsystem )
    {
        try
        {
            JNfxVersionManager verMgr = JNfxVersionManager.getInstance();
            if ( !verMgr.IsCimomAtLeastVersion( subsystem, "6.28.0" ) )
            {
                return false;
            }
            boolean isSupported = subsystem.getPropertyByName( "IsGWCASupported" ).getValue().getAsBool();
            if ( !isSupported )
            {
                return false;
            }

            boolean isEnabled = subsystem.getPropertyByName( "IsGWCAEnabled" ).getValue().getAsBool();
            if ( !isEnabled )
            {
                return false;
            }
            return true;
        }
        catch ( Exception e )
        {
            return false;
        }
    }

}
