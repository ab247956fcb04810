package com.emc.services.certificatevalidationservice.dialogs;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLink;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPropertyControl;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.renderers.FxLabelCellRenderer;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * <p><code>FxCertificateMgmtDialog</code> provides the certificate management dialog.
 * </p>
 */

public class FxCertificateMgmtDialog extends FxDialogView {
  //==========================================================================
  //===  Data Members  =======================================================
  //==========================================================================
  private static final String CERT_MGMT_DIALOG_XML_PATH = "services/certificatevalidation/certificateMgmtPanel.xml";

  //Background color grabbed from defaults table.
  private Color _dialogBackgroundColor = null;

  /**
   * Supplies the description text, icons and help topic.
   */
  protected FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatemgmtdialog");
  /**
   * Supplies the missing-store warning text shared with the other certificate dialogs.
   */
  protected FxResourceBundle _certBundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatevalidation");

  //==========================================================================
  //===  Constructors  =======================================================
  //==========================================================================

  /**
   * Constructor.
   */
  public FxCertificateMgmtDialog() {
    super();
    // Same button panel setup as FxCertificateBaseDialog, which this dialog does not extend.
    getButtonPanel().setButtonMask(40);
  }

  //==========================================================================
  //===  Public methods  =====================================================
  //==========================================================================

  /**
   * Initializes the dialog.
   */
  public void initialize() {
    setLayout(new BorderLayout());
    // This is null if the key is absent from the defaults. The table background then falls back to
    // its parent's.
    _dialogBackgroundColor = UIManager.getDefaults().getColor("Dialog.background.color");

    //Create up to two rows: the info text and whether the persisted Java cert store is missing.
    List<Object[]> rowData = new ArrayList<Object[]>();
    FxLabel imageLabel = new FxLabel();
    imageLabel.setIcon( _bundle.getIconFromKey("INFO_IMAGE"));
    // Column 0 holds a label so that the image renderer can show its icon. Column 1 holds the
    // text.
    Object[] dataRow = new Object[]{
      imageLabel,
      _bundle.getString("DESC_TEXT")
    };
    rowData.add( dataRow );
    //Secondly warn if validation is enabled but the persisted cert store is missing.
    IFxCertificateValidationService certVS = (IFxCertificateValidationService) FxServiceFactory.getService("CertificateValidationService");    
    // The warning row is added only when validation is enabled and the store is missing. Otherwise
    // the table has only the info row.
    if( ( null != certVS ) && ( certVS.isValidationEnabled() ) ) {
      if( !certVS.isPersistedCertStorePresent() ) {
        //Add another row of data.
        imageLabel = new FxLabel();
        imageLabel.setIcon( _bundle.getIconFromKey("WARNING_IMAGE"));
        dataRow = new Object[] {
        imageLabel,
        _certBundle.getString("JAVA_STORE_NOT_PRESENT")
        };
        rowData.add(dataRow);
      }
    }

    //Build the table with the rows.
    FxDefaultTableModel tableModel = null;
    FxDefaultTable table = null;
    Object[][] data = null;
    // Both headers are empty; the table acts as a message area.
    String[] barIds = {"", ""};
    // Presized to the row count (1 or 2) by 2 columns before toArray fills it.
    data = new Object[rowData.size()][2];
    data = rowData.toArray( data );
    tableModel = new FxDefaultTableModel( data, barIds );
    FxPropertyControl propControl = new FxPropertyControl( tableModel);
    propControl.initialize();
    table = propControl.getTable();
    table.setBackground(_dialogBackgroundColor);
    // Adds 30 pixels to the default row height; for example, a 16-pixel row becomes 46.
    table.setRowHeight(table.getRowHeight() + 30);

    //For each row set the proper image cell renderer.
    FxLabelCellRenderer imgCellRenderer = new FxLabelCellRenderer();
    imgCellRenderer.setVerticalAlignment(SwingConstants.TOP);
    table.getColumnModel().getColumn(0).setCellRenderer(imgCellRenderer);
    table.sortColumn(-1); //This is needed else the FxLabels get switched and have to be manually shifted around.
    // Min, max and preferred width are all 50, so the icon column cannot be resized.
    table.getColumnModel().getColumn(0).setMaxWidth(50);
    table.getColumnModel().getColumn(0).setMinWidth(50);
    table.getColumnModel().getColumn(0).setPreferredWidth(50);
    add( table, BorderLayout.NORTH );

    //Add the view defined in the XML panel file.
    FxXMLLink xmlLink = new FxXMLLink( CERT_MGMT_DIALOG_XML_PATH, FxXMLLink.LINK_TYPE.FILE );
    // The view defined in the XML file fills the area below the message table.
    FxView view = new FxView( xmlLink );
    view.initialize();
    add( view, BorderLayout.CENTER );
    setHelpTopic(_bundle.getString("HELP_TOPIC_ID"));
    // The table and view are added before super.initialize() runs.
    super.initialize();
  }
}
