package com.emc.services.certificatevalidationservice.dialogs;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTabbedPane;
import com.emc.guitoolkit.view.IFxView;
import com.emc.services.certificatevalidationservice.FxCertificate;
import com.emc.services.certificatevalidationservice.FxSecureSystem;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;

/**
 * <p><code>FxCertificateDetailsDialog</code> provides the dialog for expanding the details panel 
 * of the certificate information.
 */

public class FxCertificateDetailsDialog extends FxCertificateBaseDialog {
  //==========================================================================
  //===  Data Members  =======================================================
  //==========================================================================
  
  //If a secure system is managed by this dialog, add a tabbed pane.
  private FxTabbedPane _tabbedPane = null;

  //Indicates if details have been expanded (true) or not (false)
  private Boolean _detailsVisible = false;
  
  /**
   * Hides the base class _bundle. This bundle supplies the help topic, while code in
   * FxCertificateBaseDialog still reads the base class bundle.
   */
  protected FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatedetailsdialog");
  
  //==========================================================================
  //===  Constructors  =======================================================
  //==========================================================================
  
  /**
   * Constructor.
   */
  public FxCertificateDetailsDialog() {
    super();
  }
  
  /**
   * Constructor.
   * @param fxCert
   */
  public FxCertificateDetailsDialog(FxCertificate fxCert) {
    super(fxCert);
  }
  
  /**
   * Constructor.
   * @param sys
   */
  public FxCertificateDetailsDialog(FxSecureSystem sys) {
    super(sys);
  }
  
  //==========================================================================
  //===  Public methods  =====================================================
  //==========================================================================
  
  /**
   * Initializes the dialog
   */
  public void initialize() {
    // Content is built here and passed to setContentView before super.initialize(), which adds it
    // to the dialog.
    FxPanel container = new FxPanel();
    container.setLayout(new BorderLayout());
    if ( null != _secureSystem ) {
      // A secure system gets one tab per connection certificate, each labeled with its target
      // host.
      _tabbedPane = new FxTabbedPane();
      FxCertificate[] connCertificates = _secureSystem.getConnectionCertificates();
      if ( null != connCertificates ) {
        for ( FxCertificate fxCert : connCertificates ) {
          // Each connection certificate must have a target URL, since getHost() is called on it
          // without a check.
          String label = (fxCert.getTargetURL()).getHost();
          // Panels receive this dialog so they can read and toggle the shared details flag.
          FxCertificateDetailsPanel details = new FxCertificateDetailsPanel(fxCert, this);
          _tabbedPane.addTab(label, (IFxView) details);
        }
      }
      _tabbedPane.initialize();
      FxPanel tabbedPanel = new FxPanel();
      tabbedPanel.setLayout( new BorderLayout() );
      tabbedPanel.add(_tabbedPane, BorderLayout.CENTER);
      container.add(tabbedPanel, BorderLayout.CENTER);
    }
    if ( null != _fxCert ) {
      FxCertificateDetailsPanel details = new FxCertificateDetailsPanel(_fxCert, this);
      details.initialize();
      container.add(details, BorderLayout.CENTER);
    }
    setContentView( container );
    setHelpTopic(_bundle.getString("HELP_TOPIC_ID"));
    super.initialize();
  }
  
  /**
   * Returns if the details of the certificate are visible or not.
   */  
  public boolean isDetailsVisible() {
    // Unboxed on return. It is never null, because it starts false and the setter takes a
    // primitive.
    return _detailsVisible;
  }

  /**
   * Set the state of the certificate details expansion flag
   * @param detailsVisible
   */
  public void setDetailsVisible(boolean detailsVisible) {
    // Shared by every details panel of this dialog, so a toggle in one tab affects each panel
    // built afterward.
    this._detailsVisible = detailsVisible;
  }
  
}
