package com.emc.navisphere.gui.plugins.security;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviSec_Certificate;
import com.emc.navisphere.gui.wrappers.JNaviSec_CertificateFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.BorderFactory;

/**
 * This class implements the dialog that is used to prompt the user to see if
 * he/she wants to add the specified certificate to the SPS trust store.
 */
@SuppressWarnings("serial")
public class CertificatePromptDialog extends FxDialogView {

    /**
     * A collection of certificates obtained from the BASE64 input certificate
     * string.
     */
    private ArrayList<JNaviSec_Certificate> _wCertificates = new ArrayList<JNaviSec_Certificate>();

    /**
     * Resource manager
     */
    private JNfxResourceManager _rscMgr = SecurityUtilities.getRscMgr();

    /**
     * User interface panel which shows the certificate information and
     * prompting the user if he/she wants to add the certificate.
     */
    private CertificatePromptCertificatePanel _promptPanel = null;

    /**
     * BASE64 encoded string of the certificate collection.
     */
    private String _certificateBase64String = null;

    /**
     * Logger
     */
    private static IFxCoreLogger _logger = null;

    /**
     * SPS System
     */
    private JEV_SPSubsystem _subsystem = null;

    /**
     * is certificate dialog canceled.
     */
    private boolean _canceled = false;
    
    /**
     * Server name of the connection
     */
    private String _serverName = null;

    /**
     * Server ip of the connection
     */
    private String _serverIp = null;

    /**
     * Buttons to be included
     */
    private int _buttonMask = 11;

    /**
     * Preferred dialog width
     */
    private static int PREFERRED_DIALOG_WIDTH = 480;

    /**
     * Preferred dialog height
     */
    private static int PREFERRED_DIALOG_HEIGHT = 380;

    /**
     * Flag to show whether to add new certificates
     */
    private boolean _enableAddCertificates = true;

    /**
     * Is user pressing the OK button.
     */
    private boolean _userPressedOK = false;
    
    /**
     * Is the CIMOM at least version 7.32.0
     */
    private boolean _isAtLeastR32 = false;

    /**
     * Construct the dialog using a certificate base 64 string
     * 
     * @param certificateBase64String BASE64 string representing certificates
     */
    public CertificatePromptDialog(String certificateBase64String) {
        // Save the base 64 certificate string.
        _certificateBase64String = certificateBase64String;
    }

    /**
     * Construct the dialog without a certificate string
     */
    public CertificatePromptDialog() {}
    
    /**
     * Construct the dialog using a certificate base 64 string
     * 
     * @param certificateBase64String BASE64 string representing certificates
     * @param subsystem system where certificates are coming from
     */
    public CertificatePromptDialog(String certificateBase64String, JEV_SPSubsystem subsystem) {
        // Save the base 64 certificate string.
    	_certificateBase64String = certificateBase64String;
    	// May be null; it is passed as given to SecurityUtilities.getCertificateFeature for both
    	// parsing and adding.
    	_subsystem = subsystem;
    }

    // ============================================================================================================================
    /**
     * initialize override
     */
    @Override
    public void initialize() {

        // Get the logger for logging problems.
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

        // Returning here skips super.initialize, so loadData and updateView never run and no
        // content panel is set. The logger is fetched first so that this error can be written.
        if (null == _rscMgr)
        {
            // There is some sort of problem.
            // Log the error but don't do anything else.
            _logger.error("Could not open certificate string resource file - CertificatePromptDialog::onInit");
            return;
        }

        // Disable OK button until certificate is parsed.
        getButtonPanel().getButton(1).setEnabled(false);
        
        // Five-pixel empty margin on every side of the dialog content.
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5)); 

        // Create the certificate prompt panel.
        _promptPanel = new CertificatePromptCertificatePanel(this);

        // Add the prompt panel to the dialog.
        setContentPanel(_promptPanel);

        // Set the preferred width and height of the dialog.
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
        
        // Set which buttons the dialog shows.
        getButtonPanel().setButtonMask(_buttonMask);
                
        // Create the help id data
        setHelpTopic(_rscMgr.getString("CERTIFICATE_PROMPT_HELP_ID"));

        // Called to cause loadData() and updateView() to run.
        super.initialize();
    } // End of initialize method.

    // ============================================================================================================================
    /**
     * Parses the specified certificate for the specified server and stores it in the the collection of the output
     * certificates.
     */
    @Override
    protected Object loadData() {
    
        // Create an object that implements the CertificateFeature interface to
        // use to parse out the certificate from the input string.
    	JNaviSec_CertificateFeature certificateFeature = SecurityUtilities.getCertificateFeature(_subsystem);
    	if (certificateFeature != null)
    	{
        	try
    		{
        		// The CIMOM version decides which parse call is used; the flag is only ever set to
        		// true, never back to false.
        		if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(certificateFeature.getNaviObject(), "7.32.0"))
        			_isAtLeastR32 = true;
        		
		        // Parse out the certificates from certificate base 64 string.
        		JNavi_Error e;
        		if(_isAtLeastR32) {
        			e = certificateFeature.ParseCertificatesEx(_certificateBase64String, _wCertificates);
        		} else {
        			e = certificateFeature.ParseCertificates(_certificateBase64String, _wCertificates);
        		}
		
		        // A null result is treated like a failed parse; button 1 stays disabled from
		        // initialize, so OK cannot be used.
		        if (e == null || ! e.success())
		        { 
		            // Let the user know that the certificate was not retrieved.
		            _logger.error("Failed to retrieve the certificate from VMware Infrastructure. - CertificatePromptDialog::initialize::ParseCertificate");
		            JNfxMessageBox.showErrorMessage(_rscMgr.getString("ERROR_RETRIEVE_CERTIFICATE_FAILED"),
		            								_rscMgr.getString("ERROR_RETREIVE_CERTIFICATE_TITLE")); 
		        } 
		        else 
		        {
                    // We need to enable OK button now that we have a certificate.
                    getButtonPanel().getButton(1).setEnabled(true);
		        }
    		}
    		catch (Exception e)
    		{
            	// On an exception the error is only logged, no message is shown, and button 1
            	// stays disabled.
            	_logger.exception("CertificatePromptDialog::initialize::ParseCertificate", e);
    		}
    	}

        return null;
    }

    // ============================================================================================================================
    /**
     * Update the view since we have a model for it to use. Populates the certificate prompt panel with the
     * certificate information.
     */
    @Override
    protected void updateView(Object data) {     
        // Relies on initialize having created the panel before super.initialize calls this; the
        // data argument is ignored because loadData always returns null.
        _promptPanel.populateData();
    }

    // ============================================================================================================================
    /**
     * Returns the Title of the dialog.
     * @return The dialog title.
     */
    public String getTitle() {
        return _rscMgr.getString("CERTIFICATE_PROMPT_DIALOG_TITLE_TEXT");
    }

    // ============================================================================================================================
    /**
     * Returns the status of cancel action
     * 
     * @return True if user pressed cancel
     */
    public boolean getCancelState()
    {
        return _canceled;    
    }
    
    // ============================================================================================================================
    /**
     * Method to implement what to do when the Cancel button is pressed.
     * Records that the dialog was canceled.
     */    
    @Override
    public void onCancelButton() {
    
        // Set before the base handler runs, so the state is already recorded when the dialog
        // closes.
        _canceled = true;
        super.onCancelButton();
    }
    
    // ============================================================================================================================
    /**
     * Method to implement what to do when the OK button is pressed.
     * 
     * If adding certificates is enabled, the certificates are added on a worker thread while the cursor shows an hour
     * glass, and the dialog is closed once the add succeeds or the result is reported. Otherwise the dialog records
     * that OK was pressed and closes.
     */
    @Override
    public void onOkButton() {

        // Define a SwingWorker so that adds can be done asynchronously from the dialog and on a worker thread.
        FxCoreSwingWorker worker = new FxCoreSwingWorker() {

            // This method has the background task to perform.
            @Override()
            public Object doInBackground() {
    
                // The failure path below re-enables the buttons and restores the cursor but does
                // not close the dialog, so the user can press OK again or cancel.
                try {
                    
                	// Create an object that implements the CertificateFeature interface to
                    // use to add certificates to the server truststore.
                    JNaviSec_CertificateFeature certificateFeature = SecurityUtilities.getCertificateFeature(_subsystem);
                    // A missing certificate feature is reported as a failure, and the dialog still
                    // closes.
                    if (certificateFeature != null)
                    {                                       
                        // Add certificates to the truststore.
                        JNavi_Error e = certificateFeature.AddCertificates(_certificateBase64String);
                
                        // A null error has no reason to append, so only the generic text is shown.
                        if (e == null)
                        {
                            // Let the user know that the adding of the certificate to the server truststore failed.
                            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CERTIFICATE_ADD_FAILED_ERROR_TEXT"),
                                    _rscMgr.getString("CERTIFICATE_OPERATION_FAILED"));
                        } 
                        else if (!(e.success()))
                        {
                            // Let the user know that the adding of the certificate to the server truststore failed.
                            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CERTIFICATE_ADD_FAILED_ERROR_TEXT") + e.why(),
                                    _rscMgr.getString("CERTIFICATE_OPERATION_FAILED"));
                        }
                        else 
                        {
                            // Let the user know that the adding of the certificate to the server was successful.
                            JNfxMessageBox.showMessage(_rscMgr.getString("CERTIFICATE_ADD_SUCCESS_TEXT"),
                                    _rscMgr.getString("CERTIFICATE_ADD_SUCCESS"));
                        }
                    }
                    else
                    {                      
                        // Let the user know that the adding of the certificate to the server truststore failed.
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("CERTIFICATE_ADD_FAILED_ERROR_TEXT"),
                                _rscMgr.getString("CERTIFICATE_OPERATION_FAILED"));
                    }
    
                    // Enable buttons again.
                    enableButtons();
                    // Close dialog
                    close();
                
                } 
                catch (Exception e) {
                    JNfxLog.handleException(e, "CertificatePromptDialog::onOkButton");
                    // Let the user know that the adding of the certificate to the server truststore failed.
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("CERTIFICATE_ADD_FAILED_ERROR_TEXT"),
                            _rscMgr.getString("CERTIFICATE_OPERATION_FAILED"));
                    
                    enableButtons();
                    // done() also restores the cursor once the background task finishes, whichever
                    // path was taken.
                    FxHourGlassService.setWaitCursor(false);
                }
                // The result is not used; done() only restores the cursor.
                return null;
            } // End of doInBackground
            
            // Runs once the background task has finished, so the cursor doesn't get stuck.
            @Override()
            public void done() {
                // Return the cursor back to the default pointer.
                FxHourGlassService.setWaitCursor(false);
            }
            
        }; // End of worker task.

        // Disable buttons to prevent double-click problems.
        disableButtons();

        // When adding is off nothing is sent to the server; the caller reads getUserPressedOK
        // instead. On the add path that flag stays false.
        if ( _enableAddCertificates )
        {
            // Make cursor hour glass.
            FxHourGlassService.setWaitCursor(true);
        
            // Start worker task.
            worker.execute();
    
            // Re-enable buttons.
            enableButtons();
        }
        else
        {
            // Caller of the dialog does not expect any cert add to happen.
            _userPressedOK = true;
            
            enableButtons();
            
            // Close dialog
            close();
        }
    } // End of onOkButton.

    // ============================================================================================================================
    /**
     * Disables the OK and Cancel buttons.
     */
    private void disableButtons() {
        // Button 1 and button 2 are the two buttons that initialize and enableButtons also toggle.
        getButtonPanel().getButton(1).setEnabled(false);
        getButtonPanel().getButton(2).setEnabled(false);
    }

    // ============================================================================================================================
    /**
     * Enables the OK and Cancel buttons.
     */
    private void enableButtons() {
        getButtonPanel().getButton(1).setEnabled(true);
        getButtonPanel().getButton(2).setEnabled(true);
    }

    // ============================================================================================================================
    /**
     * Sets _enableAddCertificates flag
     * 
     * @param enable Target value of _enableAddCertificates
     */
    public void setEnableAddCertificates(boolean enable)
    {
        // Read only when OK is pressed, so it must be set before then.
        _enableAddCertificates = enable;
    }
    
    // ============================================================================================================================
    /**
     * Returns status of _userPressedOK. If set to true, user has pressed OK button.
     * 
     * @return  Status of _userPressedOK.
     */
    public boolean getUserPressedOK()
    {
        return _userPressedOK;
    }

    // ============================================================================================================================
    /**
     * Returns the BASE64 certificate string.
     * 
     * @return The BASE64 certificate string
     */
    public String getCertificateBase64String() {
        return _certificateBase64String;
    }

    // ============================================================================================================================
    /**
     * Set the BASE64 certificate string.
     * 
     * @param certificateBase64String The BASE64 certificate string.
     */
    public void setCertificateBase64String(String certificateBase64String) {
        // loadData and the OK handler read the field when they run, so a new value affects the
        // next parse or add, not certificates already parsed.
        _certificateBase64String = certificateBase64String;
    }

    // ============================================================================================================================
    /**
     * Returns the list of certificates parsed from the certificate string as JNaviSec_Certificate objects.
     * 
     * @return The list of JNaviSec_Certificate objects.
     */
    public ArrayList<JNaviSec_Certificate> getCertificates() {
        // Returns the dialog's own list, so changes made by the caller are seen by
        // checkCertificateMatch.
        return _wCertificates;
    }

    // ============================================================================================================================
    /**
     * Method to set the server information for which we are trying to add certificates.
     * 
     * @param serverName Name of the server for which the certificate is being prompted
     * @param serverIp IP of the server for which the certificate is being prompted
     */
    public void setServerInfo(String serverName, String serverIp)
    {
        // Either value may be null; a null value is skipped when matching.
        _serverName = serverName;
        _serverIp = serverIp;
    }

    // ============================================================================================================================
    /**
     * Method to check for the match of the server name and server ip with corresponding certificate entries
     * in our certificate list
     * 
     * @return True if the server name or IP matches a subject common name of a certificate, false otherwise.
     */
    public boolean checkCertificateMatch()
    {
        // Stays false when no certificates were parsed, or when both the server name and IP are
        // null, because each side of the test is skipped when its value is null.
        boolean matched = false;

        try
        {
            // Check names in each certificate.
            for (int i = 0; i < _wCertificates.size(); i++)
            {
                String commonName = _wCertificates.get(i).subjectCommonName();
                if (commonName != null )
                {
                    String[] names = commonName.split(", ");
    
                    for (int j = 0; j < names.length; j++)
                    {
                        if (names[j] != null)
                        {
                            // Test for equality, with both strings being converted to lower case.
                            if ((_serverName != null && names[j].toLowerCase().compareTo(_serverName.toLowerCase()) == 0) ||
                                    (_serverIp != null && names[j].toLowerCase().compareTo(_serverIp.toLowerCase()) == 0) )
                            {
                                matched = true;
                                // Leaves only the inner loop; the check on matched below is what
                                // stops the outer loop.
                                break;
                            }
                        }
                    }
                    
                    if (matched)
                    {
                        // exit from loop if we found a match
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception is logged and swallowed; the method then returns the flag as it stood,
            // false unless a match was already found.
            JNfxLog.handleException(e, "CertificatePromptDialog.CheckCertificateMatch");
        }

        return matched;
    }
    
    // ============================================================================================================================
} // End of CertificatePromptDialog class.
