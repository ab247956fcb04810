package com.emc.navisphere.gui.plugins.security;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.util.base64.BASE64Encoder;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviSec_CertificateFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.Dimension;
import java.io.UnsupportedEncodingException;

import javax.swing.BorderFactory;

/**
 * Class for dialog that allow user to add trusted certificate
 */
public class CertificateAddDialog extends FxDialogView{
    private JNfxResourceManager _rscMgr =  SecurityUtilities.getRscMgr();
    private CertificateAddPanel _addCertPanel  = null;
    private String _certificateBase64String = "";
    private JNfxAction  _tableUpdateAction = null;
    private JEV_SPSubsystem _subsystem = null;
    private boolean _bOnlyGetCertificate = false;
    private int _buttonMask  = 11;

    private static int PREFERRED_DIALOG_WIDTH  = 350;
    private static int PREFERRED_DIALOG_HEIGHT = 400;
    /**
     * Constructor
     * @param jvSub - JEV_SPSubsystem
     * */
    public CertificateAddDialog(JEV_SPSubsystem jvSub)
    {
        _subsystem = jvSub;
    }
    /**
     * Default constructor
     * */
    public CertificateAddDialog()
    {

    }

    /***
     * Specify whether the add certificate process will really occur
     *
     * @param onlyGetCertificate set to true if you don't really want to add a trusted certificate
     */
    public void setOnlyGetCertificate(boolean onlyGetCertificate) {
        this._bOnlyGetCertificate = onlyGetCertificate;
    }

    public String getCertificateBase64String() {
        return _certificateBase64String;
    }

    public void setCertificateBase64String(String certificateBase64String) {
        this._certificateBase64String = certificateBase64String;
    }

    /***
     * this method fires when dialog box initialized
     */
    public void initialize()
    {
        if(null == _rscMgr)
        {
            JNfxLog.ERROR("Could not open certificate string resource file", "CertificatePromptDialog::onInit");
            return;
        }
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // create content pane
        _addCertPanel = new CertificateAddPanel(this);
        setContentPanel(_addCertPanel);

        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));

        // create buttons
        getButtonPanel().setButtonMask(_buttonMask);

        // setup help topic id, to be able to bring up context sensitive help
        setHelpTopic(_rscMgr.getString("CERTIFICATE_ADD_CERT_HELP_ID"));

        super.initialize();
    }

    /**
     * Get the dialog title
     *
     * @return - title of the dialog
     */
    public String getTitle()
    {
        return _rscMgr.getString("CERTIFICATE_ADD_DIALOG_TITLE_TEXT");
    }
    /**
     * Reads the certificate and adds it in the background
     */
    public void onOkButton() {
        // Rejects the input when the field for the selected mode (file path or pasted text) is
        // blank. The worker later uses that same field.
        if(_addCertPanel.isAddFromFile() ? _addCertPanel.getCertificatePath().isEmpty() : _addCertPanel.getCertificateText().isEmpty())
        {
            JNfxMessageBox.showMessage(_rscMgr.getString("CERTIFICATE_ADD_STR_NO_INPUT_TEXT"), _rscMgr.getString("CERTIFICATE_ADD_STR_NO_INPUT_TITLE"));
            return;
        }
        // The cursor and buttons are set before the worker starts so OK cannot be pressed again
        // while it runs. done() always clears the wait cursor.
        FxHourGlassService.setWaitCursor(true);
        // Disable the dialog buttons
        disableButtons();
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                if(_addCertPanel.isAddFromFile())
                {
                    // On success readCertficiateFile() has already stored the Base64 string in
                    // this dialog through setCertificateBase64String, so nothing is left to do
                    // here.
                    if(_addCertPanel.readCertficiateFile() == true)
                    {
                        // We will only get the certificate from the right pane, and encode it as Base64 string
                    }
                    else
                    {
                        _certificateBase64String = "";
                        return null;
                    }
                }
                else
                {
                    String certificateString = _addCertPanel.getCertificateText();
                    // Encode the certificate string into base64 string
                    BASE64Encoder encode = new BASE64Encoder();
                    try {
                        // Pasted text is encoded as US-ASCII bytes. Java requires every platform
                        // to support US-ASCII, so the catch is not expected to be reached.
                        _certificateBase64String = encode.encode(certificateString.getBytes("US-ASCII"));
                    } catch (UnsupportedEncodingException e) {
                        JNfxLog.handleException(e, "CertificateAddDialog::onOk");
                    }
                }
                // In this mode nothing is sent to the array. The caller reads
                // getCertificateBase64String() after the dialog closes in done().
                if(_bOnlyGetCertificate == true)
                {
                    return null;
                }
                try {
                    JNavi_Error result = null;
                    JNaviSec_CertificateFeature tempCert = null;
                    // Without a subsystem the default certificate feature is used.
                    if(null == _subsystem)
                    {
                        tempCert = SecurityUtilities.getCertificateFeature();
                    }else
                    {
                        tempCert = SecurityUtilities.getCertificateFeature(_subsystem) ;
                    }
                    if(tempCert != null)
                    {
                        result = tempCert.AddCertificates(_certificateBase64String);
                        if(result.success())
                        {
                            JNfxMessageBox.showMessage(_rscMgr.getString("CERTIFICATE_ADD_SUCCESS_TEXT"), _rscMgr.getString("CERTIFICATE_ADD_SUCCESS"));
                            if(_tableUpdateAction != null)
                                _tableUpdateAction.fireChangeEvent();
                        }
                    }
                    // result stays null when no certificate feature was found. That case is
                    // reported by the second branch, without a reason text.
                    if(result != null && !result.success()) {
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("CERTIFICATE_ADD_FAILED_ERROR_TEXT")+result.why(),
                                _rscMgr.getString("CERTIFICATE_OPERATION_FAILED"));
                    }else if(tempCert == null){
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("CERTIFICATE_ADD_FAILED_ERROR_TEXT"),
                                _rscMgr.getString("CERTIFICATE_OPERATION_FAILED"));
                    }
                    // Enable both buttons and close the dialog ...
                    enableButtons();
                    close();
                }
                catch (Exception e) {
                    JNfxLog.handleException(e, "CertificateAddDialog::onOk");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("CERTIFICATE_ADD_FAILED_ERROR_TEXT"),
                            _rscMgr.getString("CERTIFICATE_OPERATION_FAILED"));
                    // Regardless we will enable both buttons ...
                    enableButtons();
                    FxHourGlassService.setWaitCursor(false);
                }
                return null;
            }
            // Runs after doInBackground. In add mode the dialog is already closed by then, so this
            // only clears the wait cursor.
            public void done() {
                FxHourGlassService.setWaitCursor(false);
                if(_bOnlyGetCertificate == true)
                {
                    enableButtons();
                    close();
                }
            }
        };
        worker.execute();
        // In add mode the dialog closes as soon as the worker starts. The worker reports the
        // outcome through its own message boxes.
        if(false == _bOnlyGetCertificate)
        {
            // Don't wait for the process to finish, we close the dialog immediately
            enableButtons();
            close();
        }

    }
    //Disable the dialog buttons
    private void  disableButtons()
    {
        // Same two button indexes that enableButtons() turns back on.
        getButtonPanel().getButton(1).setEnabled(false);
        getButtonPanel().getButton(2).setEnabled(false);

    }
    //Enable the dialog buttons
    private void enableButtons()
    {
        getButtonPanel().getButton(1).setEnabled(true);
        getButtonPanel().getButton(2).setEnabled(true);
    }
    public JNfxAction getTableUpdateAction()
    {
        return _tableUpdateAction;
    }
    public void setTableUpdateAction(JNfxAction tableUpdateAction)
    {
        _tableUpdateAction = tableUpdateAction;
    }
}
