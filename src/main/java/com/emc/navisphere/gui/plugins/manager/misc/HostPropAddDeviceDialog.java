/*
 * Asks for a new device's OS device name, storage system, connection type and comment in a dialog
 * of four label and input rows. onInit builds the controls through jbInit. OK is accepted only
 * when the device name is not blank, and it sets return value 1; Cancel sets 2. Callers read the
 * entered values back through the getters, which trim the text fields.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Dialog that allows adding a virtual device
 */
public class HostPropAddDeviceDialog extends JNfxDialog
{
    /**
     * Created in jbInit, so it stays null until onInit has run; _verifyDeviceName depends on it.
     */
    private JNfxResourceManager     _rscMgr = null;
    private IFxCoreLogger            _logger = null;
    JPanel _exteriorPanel  = new JPanel();
    JLabel _OSDeviceLabelD = new JLabel();
    JLabel _storageSystemLabelD = new JLabel();
    JLabel _connectTypeLabelD = new JLabel();
    JLabel _commentLabelD = new JLabel();

    JTextField _OSDeviceNameTextField = new JTextField();
    JTextField _storageSystemTextField = new JTextField();
    JTextField _commentTextField = new JTextField();
    JComboBox _connectionTypeComboBox = new JComboBox();
    
    JPanel leftPanel = new JPanel();
    JPanel rightPanel = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border1;
    

    /**
     * The logger is created on first use, named after the runtime class, and reused on later
     * calls.
     */
    private IFxCoreLogger _getLogger()
    {
        if(_logger == null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }

        return _logger;
    }

    public void onInit()
    {
        IFxCoreLogger logger = this._getLogger();
        // A failure here is logged at debug level with the exception text, and the dialog may be
        // left partly built.
        try
        {
            // A failure here is logged at debug level with the exception text, and the dialog may be
            // left partly built.
            jbInit();
        }
        catch (Exception e)
        {
            logger.debug("Exception occurred: " + e, "HostPropAddDeviceDialog",
                         "onInit()");
        }
    }

    /**
     * Labels and inputs sit in two one-column, four-row grids side by side, so the n-th label
     * lines up with the n-th input; the order in which each panel adds its children must stay
     * matched.
     */
    private void jbInit() throws Exception
    {
        _rscMgr =
                new JNfxResourceManager("HostProperties");
        border1 = BorderFactory.createEmptyBorder(5,5,5,5);
        setBorder(border1);
        _exteriorPanel.setLayout(borderLayout2);
        _OSDeviceLabelD.setText(_rscMgr.getString("HOSTPROP_ADD_STR_OS_DEVICENAME"));
        _storageSystemLabelD.setText(_rscMgr.getString("HOSTPROP_ADD_STR_STORAGE_SYSTEM"));
        _connectTypeLabelD.setText(_rscMgr.getString("HOSTPROP_ADD_STR_CONNECTION_TYPE"));
        _commentLabelD.setText(_rscMgr.getString("HOSTPROP_ADD_STR_COMMENT"));
        leftPanel.setLayout(gridLayout1);
        rightPanel.setLayout(gridLayout2);
        jPanel1.setLayout(borderLayout1);
        leftPanel.add(_OSDeviceLabelD);
        leftPanel.add(_storageSystemLabelD);
        leftPanel.add(_connectTypeLabelD);
        leftPanel.add(_commentLabelD);
        rightPanel.add(_OSDeviceNameTextField);
        rightPanel.add(_storageSystemTextField);
        rightPanel.add(jPanel1, null);
        // Placed WEST inside jPanel1 so the combo keeps its preferred width instead of stretching
        // across the grid cell.
        jPanel1.add(_connectionTypeComboBox, BorderLayout.WEST);
        rightPanel.add(_commentTextField);
        _exteriorPanel.add(leftPanel, BorderLayout.WEST);
        _exteriorPanel.add(rightPanel, BorderLayout.CENTER);
        String lanType = _rscMgr.getString("HOSTPROP_ADD_STR_LAN");
        String ttyType = _rscMgr.getString("HOSTPROP_ADD_STR_TTY");
        String scsiType = _rscMgr.getString("HOSTPROP_ADD_STR_SCSI");
        // A JComboBox with an empty model selects the first item added, so LAN is preselected.
        _connectionTypeComboBox.addItem(lanType);
        _connectionTypeComboBox.addItem(ttyType);
        _connectionTypeComboBox.addItem(scsiType);
        add(_exteriorPanel, BorderLayout.NORTH);
        setButtonLocation("South");
        showButtons(3);
        borderLayout2.setHgap(5);
        borderLayout2.setVgap(5);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(4);
        gridLayout1.setColumns(1);
        gridLayout1.setRows(4);
        setTitle ( _rscMgr.getString("HOSTPROP_ADD_STR_TITLE"));
        
        this.setPreferredSize(new Dimension(300,150));
    } // end jbInit


    /*---------------------------------------------------------------------
     * onOK
     *
     *   Verifies that an OS device name was entered.
     *
     * @return  boolean
     *            true   : success
     *            false  : unsuccessful
     *------------------------------------------------------------------------*/
    @Override
    public boolean onOk()
    {
        // A blank device name returns false and leaves the return value unchanged.
        boolean status = false;
        if ( _verifyDeviceName() )
        {
            status = true;
            setReturnValue(1); 
        }
        return status;
    }  // end onOK()

    @Override
    public void onCancel()
    {
        // Return value 2 marks a cancel, set against 1 for an accepted OK.
        setReturnValue(2); 
    }
    
    public String getOSDeviceName()
    {
        return _OSDeviceNameTextField.getText().trim();
    }
    
    public String getStorageSystem()
    {
        return _storageSystemTextField.getText().trim();
    }
    
    public String getConnectionType()
    {
        // Returns the displayed resource string, so callers must compare it with the same
        // HOSTPROP_ADD_STR_* strings.
        return (String)_connectionTypeComboBox.getSelectedItem();
    }
    
    public String getComment()
    {
        return _commentTextField.getText().trim();
    }

    
    private boolean _verifyDeviceName()
    {
        boolean status = true;
        // Whitespace counts as empty, so "   " trims to "" and fails; the error is shown and focus
        // moves back to the field.
        if ( _OSDeviceNameTextField.getText().trim().equals("") )
        {
            String title = _rscMgr.getString("HOSTPROP_STR_MSG_TITLE");
            JNfxMessageBox.showErrorMessage(
               _rscMgr.getString("HOSTPROP_ADD_STR_ERR_OS_DEVICE_EMPTY"),
                title);
            status = false;
            _OSDeviceNameTextField.requestFocus();
        }
        return status;
    }
}
