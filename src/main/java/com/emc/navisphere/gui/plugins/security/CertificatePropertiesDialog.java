package com.emc.navisphere.gui.plugins.security;

import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNaviSec_Certificate;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/** This class implements the dialog that displays the properties of a certificate.
 */
@SuppressWarnings("serial")
public class CertificatePropertiesDialog extends FxDialogView {
    
    private JNfxResourceManager _rscMgr = SecurityUtilities.getRscMgr();
    
    /**
     * Differs from the prompt dialog's mask of 11 and is applied to the button panel in
     * initialize.
     */
    private int _buttonMask = 9;
    
    private CertificatePropertiesPanel _certPropPanel = null;
    
    /**
     * Null unless the constructor or setCertificate supplies a certificate; neither checks for
     * null.
     */
    private JNaviSec_Certificate _certificate = null;
    
    // BASE64 encoded string of the certificate that we are displaying.
    private String _certificateBase64String = "";

    // Preferred dialog width
    private static int PREFERRED_DIALOG_WIDTH = 500;
    
    // Preferred dialog height
    private static int PREFERRED_DIALOG_HEIGHT = 370;
    
    // ===================================================================================================================
    /** Constructs a certificate properties dialog using the specified certificate.
     *  
     *  @param certificate is an instance of JNaviSec_Certificate that contains the certificate information
     *  to display in the properties dialog.
     */
    public CertificatePropertiesDialog(JNaviSec_Certificate certificate) {
        // Save the certificate.
        _certificate = certificate;
    }

    // ============================================================================================================================
    /** Handles the initialize method.  Creates the certificate properties panel and adds it to
     *  the dialog.
     */
    @Override
    public void initialize() {

        // Returning here skips super.initialize and leaves the dialog without its properties
        // panel.
        if (null == _rscMgr)
        {
            // There is some sort of problem.
            // Log the error but don't do anything else.
            JNfxLog.ERROR("Could not open certificate string resource file", "CertificatePromptDialog::onInit");
            return;
        }
        
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5)); 

        // Created only after the resource check, so a missing resource manager leaves the dialog
        // with no content.
        _certPropPanel = new CertificatePropertiesPanel(this);
        
        // Add the properties panel to the dialog.
        setContentPanel(_certPropPanel);

        // Set the preferred width and height of the dialog.
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
        
        // Set which buttons the dialog shows.
        getButtonPanel().setButtonMask(_buttonMask);
        
        // Create the help id data
        setHelpTopic(_rscMgr.getString("CERTIFICATE_CERT_PROP_HELP_ID"));

        // Called last, after the content panel, size, buttons and help topic are set.
        super.initialize();
    } // End of initialize method.

    // ============================================================================================================================
    /** Override of the default onOkButton method.  Closes the dialog.
     */
    @Override
    public void onOkButton() {
        // Now we can close the dialog.
        close();
    }   // End of onOkButton.

    // ============================================================================================================================
    /**
     * Returns the Title of the dialog.
     */
    public String getTitle() {
        return _rscMgr.getString("CERTIFICATE_PROPERTIES_DIALOG_TITLE_TEXT");
    }
    
    // ============================================================================================================================
    /** Returns the BASE64 certificate string.
     * @return The BASE64 certificate string.
     */
    public String getCertificateBase64String() {
        // Returns an empty string rather than null until the setter is called.
        return _certificateBase64String;
    }

    // ============================================================================================================================
    /** Set the BASE64 certificate string.
     * @param certificateBase64String - The BASE64 certificate string.
     */
    public void setCertificateBase64String(String certificateBase64String) {
        this._certificateBase64String = certificateBase64String;
    }

    // ============================================================================================================================
    /** Gets the JNaviSec_Certificate object that contains information about the certificate to display in the 
     *  properties dialog.
     *  
     *  @return JNaviSec_Certificate object
     */
    public JNaviSec_Certificate getCertificate() {
        return _certificate;
    }

    // ============================================================================================================================
    /** Sets the JNaviSec_Certificate object that contains information about the certificate to display in the 
     *  properties dialog.
     *
     *  @param certificate is a JNaviSec_Certificate object 
     */
    public void setCertificate(JNaviSec_Certificate certificate) {
        this._certificate = certificate;
    }
    
    // ============================================================================================================================
} // End of CertificatePropertiesDialog class
