package com.emc.services.certificatevalidationservice.dialogs;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.guitoolkit.view.IFxView;
import com.emc.services.certificatevalidationservice.FxCertificate;
import com.emc.services.certificatevalidationservice.FxSecureSystem;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p><code>FxCertificateBaseDialog</code> provides a base dialog used by most cert dialogs.  
 * It provides control over accept buttons and the content view.
 */

public abstract class FxCertificateBaseDialog extends FxDialogView {
  //==========================================================================
  //===  Data Members  =======================================================
  //==========================================================================

  //The cert used by this dialog for displaying validation details or accepting the cert.
  protected FxCertificate _fxCert = null;

  //The secure system when using the dialog for cert mgmt.
  protected FxSecureSystem _secureSystem = null;

  //The content view
  protected IFxView   _contentView        = null;
  
  //Default is to show both buttons.
  protected long      _acceptButtonsMask  = ACCEPT_BUTTONS.TEMPORARY | ACCEPT_BUTTONS.PERMANENT;

  /**
   * Bundle for the accept button text and mnemonics; _addButtons reads this field even when a
   * subclass declares its own _bundle.
   */
  protected FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatebasedialog");

  
  //==========================================================================
  //===  Constructors  =======================================================
  //==========================================================================
  
  /**
   * Constructor.
   */
  public FxCertificateBaseDialog() {
    super();
    // Set in the no-arg constructor so that the other constructors, which chain through this(),
    // get the same button panel setup.
    getButtonPanel().setButtonMask(40);
  }

  /**
   * Constructor.
   * @param fxCert
   */
  public FxCertificateBaseDialog(FxCertificate fxCert) {
    // Chains to the no-arg constructor so the button mask is applied before the certificate is
    // stored.
    this();
    _fxCert = fxCert;
  }
  
  /**
   * Constructor.
   * @param sys
   */
  public FxCertificateBaseDialog(FxSecureSystem sys) {
    this();
    _secureSystem = sys;
  }
  
  /**
   * Add a view to the main part of the dialog.
   * @param view The view to place in the dialog.
   */
  public void setContentView(IFxView view) {
    _contentView = view;
  }

  /**
   * Initializes the dialog for display.
   */
  public void initialize() {
    //If this is a cert, add buttons.
    if(null != _fxCert) {
      // Custom buttons and the content view are added before super.initialize() runs, so they are
      // in place when the base dialog initializes.
      _addConnButtons();
    }

    //If this is a secure system, apply buttons as appropriate.
    if(null != _secureSystem) {
      _addSecureSystemButtons();
    }
    
    // A null content view leaves the main area empty. Subclasses call setContentView before
    // calling this method.
    if(null != _contentView) {
      addPanel(_contentView);
    }

    super.initialize();
  }
  
  /**
   * Should the accept buttons be shown?  Defaults to yes.
   * @param showAcceptButtons
   */
  public void setShowAcceptButtons(boolean showAcceptButtons) {
    // true restores the default of both flags (mask 3). false clears the mask, so _addButtons
    // creates neither button.
    if(showAcceptButtons) {
      _acceptButtonsMask = ACCEPT_BUTTONS.TEMPORARY | ACCEPT_BUTTONS.PERMANENT;
    }
    else {
      _acceptButtonsMask = 0;
    }
  }

  /**
   * Set the mask for the buttons to show.
   * @param mask
   */
  public void setShowAcceptButtons(long mask) {
    // Bits are ACCEPT_BUTTONS.TEMPORARY (1) and PERMANENT (2). For example, 1 shows only the
    // temporary button. Other bits are ignored. This takes effect only if set before initialize().
    _acceptButtonsMask = mask;
  }

  /**
   * Hides the help button.
   */
  public void dontShowHelpButton() {
    getButtonPanel().setButtonMask(32);
  }

  //==========================================================================
  //===  Protected methods  ==================================================
  //==========================================================================
  
  /**
   * Add the accept related buttons to the button panel.
   */
  protected void _addConnButtons() {
    // Accept buttons are offered only while the certificate still needs a user decision.
    if((null != _fxCert) && _fxCert.isInNeedOfAcceptance()) {
      _addButtons();
    }
  }
  
  /**
   * Add the buttons to the button panel for secure system management.
   */
  protected void _addSecureSystemButtons() {
    
  }
  
  /**
   * Define the accept buttons for this dialog based on the bitmask.
   */
  protected void _addButtons() {
    //Create temporary accept button if the mask contains that flag.
    if(0 != (_acceptButtonsMask & ACCEPT_BUTTONS.TEMPORARY)) {
      FxButton temporaryAccept = new FxButton(_bundle.getString("TEMPORARILY_ACCEPT_BUTTON_TEXT"));
      temporaryAccept.setMnemonic(_bundle.getString("TEMPORARILY_ACCEPT_BUTTON_MNEMONIC"));
      temporaryAccept.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          if ( null != _fxCert ) {
            // persist=false gives a temporary acceptance. The dialog closes only when a
            // certificate is present.
            _doAccept(_fxCert, false);
            close();
          }
        }
      });
      
      //Only if this cert can be managed.
      if((null != _fxCert) && _fxCert.isManageable()) {
        // The button is built even when it is not added. An unmanageable certificate gets no
        // accept buttons.
        getButtonPanel().addCustomButton(temporaryAccept);
      }
    }
    //Create the permanent accept button if the  mask contains that flag.
    if(0 != (_acceptButtonsMask & ACCEPT_BUTTONS.PERMANENT)) {
      FxButton permanentAccept = new FxButton(_bundle.getString("PERMANENTLY_ACCEPT_BUTTON_TEXT"));
      permanentAccept.setMnemonic(_bundle.getString("PERMANENTLY_ACCEPT_BUTTON_MNEMONIC"));
      boolean isStorePresent = false;
      // Permanent acceptance needs the persisted cert store. With no service, validation disabled,
      // or no store, the button is shown disabled rather than hidden.
      IFxCertificateValidationService cvs = (IFxCertificateValidationService) FxServiceFactory.getService("CertificateValidationService");
      if(null != cvs) {
        if(true == cvs.isValidationEnabled()) {
          isStorePresent = cvs.isPersistedCertStorePresent();          
        }
      }
      if(false == isStorePresent) {
        permanentAccept.setEnabled(false);
      }

      permanentAccept.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          if ( null != _fxCert ) {
            // persist=true asks for the acceptance to be stored, unlike the temporary button.
            _doAccept(_fxCert, true);
            close();
          }
        }
      });

      //Only if this cert can be managed.
      if((null != _fxCert) && _fxCert.isManageable()) {
        getButtonPanel().addCustomButton(permanentAccept);
      }
    }
  }
  
  //==========================================================================
  //===  Accept buttons mask  ================================================
  //==========================================================================

  public class ACCEPT_BUTTONS {
    /**
     * Bit flags combined with |. Each value must stay a distinct power of two so that the masks in
     * _addButtons can tell them apart.
     */
    static public final long TEMPORARY = 1;
    static public final long PERMANENT = 2;
  }
  
  //==========================================================================
  //===  Private methods  ====================================================
  //==========================================================================
  
  private void _doAccept(FxCertificate fxCert, boolean persist) {
    if ( null != fxCert ) {
      fxCert.accept(persist);
    }    
  }
}
