package com.emc.services.certificatevalidationservice.dialogs;

import com.emc.core.xml.FxXMLLink;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.view.FxView;
import com.emc.services.certificatevalidationservice.FxCertificate;
import com.emc.services.certificatevalidationservice.IFxCertificate;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * <p><code>FxCertificateDetailsPanel</code> provides the content view for the details of
 * the certificate being displayed.
 */

public class FxCertificateDetailsPanel extends FxPanel {
  //==========================================================================
  //===  Data Members  =======================================================
  //==========================================================================
  protected FxCertificate _fxCert = null;
  
  //Different bundles for different strings depending on the requirement
  protected FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatedetailsdialog");
  /**
   * Validation strings and the error icon come from this bundle. Layout strings and status icons
   * come from _bundle.
   */
  protected FxResourceBundle _certBundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatevalidation");
  
  /**
   * The parent dialog holds the expanded/collapsed state. It must be non-null before initialize()
   * or expandActionPerformed() runs.
   */
  private FxCertificateDetailsDialog _dialog = null;
  private FxLink _detailsLink = null;

  //==========================================================================
  //===  Constructors  =======================================================
  //==========================================================================

  /**
   * Constructor.
   * @param fxCert
   * @param parent Dialog parent of this panel.
   */
  public FxCertificateDetailsPanel(FxCertificate fxCert, FxCertificateDetailsDialog parent) {
    super();
    _dialog = parent;
    _fxCert = fxCert;
  }

  //==========================================================================
  //===  Public methods  =====================================================
  //==========================================================================
  /**
   * Initializes the panel
   */
  public void initialize() {
    super.initialize();
    setLayout(new BorderLayout());

    //Create the link for expanding and collapsing details.
    String expandText = _bundle.getString("DETAILS_OPEN");
    // Link text reflects the dialog's current state. It is read again on every rebuild.
    if(!_dialog.isDetailsVisible()) {
      expandText = _bundle.getString("DETAILS_CLOSED");
    }
    // A click flips the shared state and rebuilds this panel.
    _detailsLink = new FxLink(expandText) {
      public void handleClick() {
        expandActionPerformed();
      }
    };
    
    // Each entry becomes one row of the summary grid, in insertion order.
    ArrayList<FxPanel> labels = new ArrayList<FxPanel>();

    //Start with the system name.
    FxPanel systemNamePanel = new FxPanel();
    systemNamePanel.setLayout( new FlowLayout(FlowLayout.LEFT) );
    FxLabel imageLabel = new FxLabel();
    imageLabel.setIcon( _bundle.getIconFromKey("SYSTEM_IMAGE") );
    systemNamePanel.add( imageLabel );
    FxLabel systemLabel = null;
    // The target URL may be null; NA_LABEL is shown in place of the host.
    if ( null != _fxCert.getTargetURL() ) {
      systemLabel = new FxLabel((_fxCert.getTargetURL()).getHost());
    }
    else {
      systemLabel = new FxLabel(_bundle.getString("NA_LABEL"));
    }
    systemNamePanel.add( systemLabel );
    labels.add(systemNamePanel);

    //Next the validation results.
    FxPanel statusPanel = new FxPanel();
    statusPanel.setLayout( new FlowLayout(FlowLayout.LEFT));
    //Image for the status.
    FxLabel statusImage = new FxLabel();
    ImageIcon imageIcon = null;
    // Any progress state other than DONE gets the warning icon.
    if ( _fxCert.getProgress() != IFxCertificate.PROGRESS_STATE.DONE ) {
      imageIcon = _bundle.getIconFromKey("WARNING_IMAGE");
    } else {
      imageIcon = _bundle.getIconFromKey("INFO_IMAGE");
    }
    statusImage.setIcon( imageIcon );
    statusPanel.add( statusImage );
    FxLabel statusLabel = new FxLabel(_fxCert.getProgressAsString());
    statusPanel.add( statusLabel );
    labels.add(statusPanel);

    // For an unmanageable certificate there is no acceptance row. The panel shows a blank spacer
    // row, the message, then every validation result with the error icon.
    if ( !_fxCert.isManageable() ) {
      //The system cannot be managed; show the error and the validation results.
      String errorMsgStr = _certBundle.getString("SYSTEM_CANNOT_BE_MANAGED");
      FxLabel errorMsg = new FxLabel(errorMsgStr);
      FxPanel errorPanel = new FxPanel(new FlowLayout(FlowLayout.LEFT) );
      errorPanel.add(errorMsg);
      FxPanel space = new FxPanel();
      labels.add(space);
      labels.add(errorPanel);
      //Get the result.
      String[] resultStrs = _fxCert.getValidationResultAsStrings();
      if ( null != resultStrs ) {
        for ( String resultStr : resultStrs) {
          ImageIcon image = _certBundle.getIconFromKey("ERROR_SMALL_IMAGE");
          FxLabel resultImage = new FxLabel();
          resultImage.setIcon(image);
          FxPanel resultPanel = new FxPanel();
          resultPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
          resultPanel.add(resultImage);
          resultPanel.add( new FxLabel( resultStr ) );
          labels.add(resultPanel);
        }
      }
    } else {
      //Get the user acceptance, image and label.
      FxPanel userAcceptancePanel = new FxPanel();
      userAcceptancePanel.setLayout( new FlowLayout(FlowLayout.LEFT) );
      FxLabel userAcceptanceImage = new FxLabel();
      ImageIcon userIcon = null;
      if ( _fxCert.isInNeedOfAcceptance() ) {
        userIcon = _bundle.getIconFromKey("WARNING_IMAGE");
      } else {
        userIcon = _bundle.getIconFromKey("INFO_IMAGE");
      }
      userAcceptanceImage.setIcon( userIcon );
      userAcceptancePanel.add( userAcceptanceImage );
      FxLabel userAcceptanceLabel = new FxLabel(_fxCert.getAcceptanceChoiceAsString());
      userAcceptancePanel.add( userAcceptanceLabel );
      labels.add( userAcceptancePanel );

      //Get the validation results
      String[] resultStrs = _fxCert.getValidationResultAsStrings();
      if ( null != resultStrs ) {
        for ( String resultStr : resultStrs) {
          FxPanel resultPanel = new FxPanel();
          resultPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
          FxLabel resultImage = new FxLabel();
          // A result equal to the VALID_CERTIFICATE text, ignoring case, gets the info icon. Any
          // other result gets a warning.
          if (resultStr.equalsIgnoreCase(_certBundle.getString("VALID_CERTIFICATE"))) {
            resultImage.setIcon( _bundle.getIconFromKey("INFO_IMAGE") );
          } else {
            resultImage.setIcon( _bundle.getIconFromKey("WARNING_IMAGE") );
          }
          resultPanel.add(resultImage);
          resultPanel.add( new FxLabel( resultStr ) );
          labels.add(resultPanel);
        }
      }
    }
    // One extra row for the link placeholder. For example, 4 label panels give 5 rows. With 0
    // columns and exactly that many components, GridLayout lays them out in a single column.
    FxPanel summaryPanel = new FxPanel(new GridLayout(labels.size() + 1, 0));
    summaryPanel.setBorder(
    BorderFactory.createCompoundBorder(
    BorderFactory.createLineBorder(Color.black),
    BorderFactory.createEmptyBorder(10, 10, 10, 10)));


    //All labels will displayed with one on each row.
    for ( FxPanel label : labels ) {
      summaryPanel.add(label);
    }

    //Construct a placeholder so the expand link is thought of as being
    //in the next row and not part of what is above.
    FxPanel linkSpace = new FxPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    linkSpace.setBorder( BorderFactory.createEmptyBorder(10,10,0,10));
    linkSpace.add( _detailsLink );
    summaryPanel.add(linkSpace);

    add( summaryPanel, BorderLayout.NORTH );

    // The fields table is added only while expanded. When collapsed, CENTER stays empty.
    if ( _dialog.isDetailsVisible() ) {
      //add fields view.
      FxXMLLink detailsViewLink = new FxXMLLink("services/certificatevalidation/certificateDetailsPanel.xml", FxXMLLink.LINK_TYPE.FILE);
      FxView certificateTable = new FxCertificateFieldsTableView(_fxCert, detailsViewLink);
      certificateTable.initialize();
      add( certificateTable, BorderLayout.CENTER );    
    }
  }

  /**
   * Needed for dialog update of details panel.
   */
  public void unInitialize() {
    // Clears all children so that a following initialize() rebuilds from scratch instead of adding
    // a second set.
    removeAll();
    super.unInitialize();
  }

  //==========================================================================
  //===  Link handling methods called by this panel  =========================
  //==========================================================================
  public void expandActionPerformed() {
    //Swap the links state.
    boolean tmp = _dialog.isDetailsVisible();
    // Flipped before the rebuild, because initialize() reads this flag.
    _dialog.setDetailsVisible( !tmp );
    //rebuild the panel.
    unInitialize();
    initialize();
    // Packs the dialog the view is shown in so the window resizes to the new content, at most nine
    // tenths of the screen (as the window service shows it), centred again. Outside a JDialog no
    // pack happens and only validate/repaint run.
    Window window = SwingUtilities.getWindowAncestor(_dialog);
    if( window instanceof JDialog ) {
      window.pack();
      Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
      window.setSize(Math.min(window.getWidth(), screen.width * 9 / 10), Math.min(window.getHeight(), screen.height * 9 / 10));
      window.setLocationRelativeTo(window.getOwner());
    }
    _dialog.validate();
    _dialog.repaint();
  }

  //==========================================================================
  //===  Private view  =======================================================
  //==========================================================================
  private class FxCertificateFieldsTableView extends FxView {
    
    private FxCertificate _fxCert = null;
    
    public FxCertificateFieldsTableView(FxCertificate fxCert, FxXMLLink link) {
      super(link);
      _fxCert = fxCert;
    }
    
    public void initialize() {
      super.initialize();
      // The XML view must define CERTIFICATE_DETAILS_TABLE, and its base model must be an
      // FxCertificateDetailsTableModel, or these casts fail.
      FxDefaultTable certTable = (FxDefaultTable)getXMLLink().getObjectReference("CERTIFICATE_DETAILS_TABLE");
      FxCertificateDetailsTableModel certTableModel = (FxCertificateDetailsTableModel)certTable.getBaseModel();
      certTableModel.setCertificateValidationState(_fxCert);
      // The certificate is set before the refresh so that loadData sees it.
      certTableModel.refreshData();
    }
  }
}
