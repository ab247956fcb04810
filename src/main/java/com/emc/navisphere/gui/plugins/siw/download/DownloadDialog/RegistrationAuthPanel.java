/*
 * Form panel for the registration login dialog: a usage message above three label and field rows
 * for storage system model, serial number and email address. init must be called before use; it
 * loads label text from the PowerlinkLogin resources, puts the service provider name into the
 * usage message, and nests BorderLayout and single-column GridLayout panels.
 * RegistrationAuthDialog prefills the model and serial number, reads the serial number and email
 * fields, and moves focus between fields through the accessors.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

//=========================================================================================
class RegistrationAuthPanel extends JPanel {

    //---------------------------------------------------------------------------------------
    //MEMBER DATA
    //---------------------------------------------------------------------------------------
    private BorderLayout _borderLayout1 = new BorderLayout();
    private BorderLayout _borderLayout2 = new BorderLayout();
    private BorderLayout _borderLayout5 = new BorderLayout();
    private BorderLayout _borderLayout6 = new BorderLayout();
    /**
     * Labels and fields sit in two parallel grids, so rows line up only while both hold the same
     * count of components in the same order.
     */
    private GridLayout _gridLayout1 = new GridLayout();
    private GridLayout _gridLayout2 = new GridLayout();
    /**
     * Holds the label grid WEST and the field grid CENTER, so the fields take the remaining width.
     */
    private JPanel _jPanel1 = new JPanel();
    private JPanel _mainPanel = new JPanel();
    private JPanel _gridPanel = new JPanel();
    private JPanel _leftPanel = new JPanel();
    private JPanel _rightPanel = new JPanel();
    private JLabel _usageLabel = new JLabel();
    private JLabel _hwModelLabel = new JLabel();
    private JLabel _serialNumberLabel = new JLabel();
    private JLabel _emailAddressLabel = new JLabel();
    private JTextField _hwModelTextField = new JTextField();
    private JTextField _serialNumberTextField = new JTextField();
    private JTextField _emailAddressTextField = new JTextField();
    /**
     * Both borders are created in init, not at construction.
     */
    private Border _gridPanelBorder;
    private Border _mainPanelBorder;
    /**
     * Null until init runs; none of the accessors use it.
     */
    private JNfxResourceManager _rscMgr = null;

    //---------------------------------------------------------------------------------------
    //PUBLIC METHODS
    //---------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------
    //  Name        init
    //---------------------------------------------------------------------------------------
    /**
     * @throws Exception
     */
    public void init() throws Exception {
        _rscMgr = new JNfxResourceManager("PowerlinkLogin");
        _mainPanelBorder = BorderFactory.createEmptyBorder(15, 10, 10, 10);
        _gridPanelBorder = BorderFactory.createEmptyBorder(15, 0, 15, 0);
        // Every layout is assigned before children are added, because the BorderLayout constraints
        // used below only take effect on panels that already use BorderLayout.
        this.setLayout(_borderLayout1);
        _mainPanel.setLayout(_borderLayout6);
        _gridPanel.setLayout(_borderLayout5);
        _leftPanel.setLayout(_gridLayout1);
        _rightPanel.setLayout(_gridLayout2);
        _hwModelLabel.setText(_rscMgr.getString("REG_AUTH_DIALOG_STORAGE_SYSTEM_MODEL"));
        _serialNumberLabel.setText(_rscMgr.getString("REG_AUTH_DIALOG_SERIAL_NUMBER"));
        _emailAddressLabel.setText(_rscMgr.getString("REG_AUTH_DIALOG_EMAIL_ADDRESS"));
        _usageLabel.setHorizontalAlignment(SwingConstants.LEFT);
        // The service provider name from the settings singleton fills the first MessageFormat
        // argument of the usage text.
        String sp = RegCustomdata.getInstance().getServiceProviderName();
        String usageLabelText = _rscMgr.getString("REG_AUTH_DIALOG_ENTER_SERIAL_NUMBER");
        usageLabelText = MessageFormat.format(usageLabelText, sp);
        _usageLabel.setText(usageLabelText);
        _mainPanel.setBorder(_mainPanelBorder);
        _gridPanel.setBorder(_gridPanelBorder);
        _gridLayout1.setColumns(1);
        // Zero rows with one column lets the grid add a row per component: three labels give three
        // rows, spaced 10 pixels apart.
        _gridLayout1.setRows(0);
        _gridLayout1.setVgap(10);
        _gridLayout2.setColumns(1);
        _gridLayout2.setRows(0);
        _gridLayout2.setVgap(10);
        _borderLayout5.setHgap(5);
        _jPanel1.setLayout(_borderLayout2);
        // 5-pixel gap between the label column and the field column.
        _borderLayout2.setHgap(5);
        _jPanel1.add(_leftPanel, BorderLayout.WEST);
        _jPanel1.add(_rightPanel, BorderLayout.CENTER);
        // NORTH keeps the rows at their preferred height instead of stretching them over the
        // dialog's height.
        _gridPanel.add(_jPanel1, BorderLayout.NORTH);
        _leftPanel.add(_hwModelLabel);
        _leftPanel.add(_serialNumberLabel);
        _leftPanel.add(_emailAddressLabel);
        _rightPanel.add(_hwModelTextField);
        _rightPanel.add(_serialNumberTextField);
        _rightPanel.add(_emailAddressTextField);
        _mainPanel.add(_usageLabel, BorderLayout.NORTH);
        _mainPanel.add(_gridPanel, BorderLayout.CENTER);
        // Same NORTH placement for the whole form, leaving any extra height empty below it.
        this.add(_mainPanel, BorderLayout.NORTH);
    } //init

    //---------------------------------------------------------------------------------------
    //  Name        setHwModel
    //---------------------------------------------------------------------------------------
    public void setHwModel(String hwModel ) {
        _hwModelTextField.setText(hwModel);
        // A non-null model is shown read-only; a null one leaves an empty, editable field.
        _hwModelTextField.setEditable(( hwModel == null ) );
    }

    //---------------------------------------------------------------------------------------
    //  Name        getSerialNumber
    //---------------------------------------------------------------------------------------
    public String getSerialNumber() {
        // Returns the text as typed, untrimmed, so spaces-only input is not empty.
        return _serialNumberTextField.getText();
    }
    //---------------------------------------------------------------------------------------
    //  Name        setSerialNumber
    //---------------------------------------------------------------------------------------
    public void setSerialNumber( String sn ) {
        _serialNumberTextField.setText(sn);
    }
    //---------------------------------------------------------------------------------------
    //  Name        requestSerialNumberFocus
    //---------------------------------------------------------------------------------------
    public void requestSerialNumberFocus() {
        // Used on opening and after a failed serial number check.
        _serialNumberTextField.requestFocus();
    }


    //---------------------------------------------------------------------------------------
    //  Name        getEmailAddress
    //---------------------------------------------------------------------------------------
    public String getEmailAddress() {
        // Returns the text as typed; an empty field gives an empty string, which onOkPreTask
        // rejects.
        return _emailAddressTextField.getText();
    }
    //---------------------------------------------------------------------------------------
    //  Name        requestEmailAddressFocus
    //---------------------------------------------------------------------------------------
    public void requestEmailAddressFocus() {
        // Used on opening when the serial number is prefilled, and after a failed email check.
        _emailAddressTextField.requestFocus();
    }




} //RegistrationAuthPanel
//=========================================================================================
