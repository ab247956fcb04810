/*
 * Builds a two-column field and value table that lists details for every certificate in a
 * certificate's chain. The column headers are stored as resource keys and shown as localized text
 * from the details-dialog bundle. A caller first stores the certificate with
 * setCertificateValidationState, then loadData walks the chain and _processCert appends six rows
 * per non-null certificate: a blank separator, then subject, issuer, signature algorithm,
 * valid-from and valid-to.
 */
package com.emc.services.certificatevalidationservice.dialogs;

import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.services.certificatevalidationservice.FxCertificate;
import com.emc.utilities.i18n.FxResourceBundle;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class FxCertificateDetailsTableModel extends FxDefaultTableModel {
  //==========================================================================
  //===  Data Members  =======================================================
  //==========================================================================
  FxCertificate _fxCert = null;
  protected FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatedetailsdialog");

  //Resource keys of the column headers, in column order.
  String[] _columnHeaderResourceKey = {
    "FIELD_COLUMN_HEADER",
    "VALUE_COLUMN_HEADER"
  };

  //==========================================================================
  //===  Constructors  =======================================================
  //==========================================================================
  public FxCertificateDetailsTableModel() {
    super();
    // The identifiers keep the raw resource keys, and the headers set below carry the localized
    // text for those keys in the same column order.
    setColumnIdentifiers(_columnHeaderResourceKey);
    Object[][] data = null;
    
    // Indices 0 and 1 are filled by hand, so this relies on the key array holding exactly two
    // entries.
    String[] barIds = new String[_columnHeaderResourceKey.length];
    barIds[0] = new String(_bundle.getString(_columnHeaderResourceKey[0]));
    barIds[1] = new String(_bundle.getString(_columnHeaderResourceKey[1]));
    setHeaders(barIds);
  }
  
  //==========================================================================
  //===  Public methods  =====================================================
  //==========================================================================
  
  /**
   * Sets the certificate validation state for this table to display.
   * @param fxCert
   */  
  public void setCertificateValidationState(FxCertificate fxCert) {
    // Only stores the certificate, and the rows stay unchanged until the model's data is reloaded,
    // as the details panel does by calling refreshData right after this.
    _fxCert = fxCert;
  }

  //==========================================================================
  //===  Data load method  ===================================================
  //==========================================================================
  protected List<FxTableRow> loadData() {
    // With no certificate or a null chain the list stays empty, giving an empty table. Null
    // entries in the chain are skipped, so a chain of three with one null gives two blocks of six
    // rows, twelve rows in all.
    ArrayList<FxTableRow> rows = new ArrayList<FxTableRow>();
    //Add each certificate in the chain.
    if ( null != _fxCert ) {
      X509Certificate certArray[] = _fxCert.getCertificateChain();
      if ( null != certArray ) {
        for ( X509Certificate cert : certArray ) {
          if ( null != cert ) {
            _processCert(cert, rows);
          }
        }
      }
    }
    return rows;
  }
  
  /**
   * Process an individual cert appending rows as needed.
   * @param cert
   * @param rows
   */
  private void _processCert(X509Certificate cert, ArrayList<FxTableRow> rows ) {
    if ( ( null == cert ) || ( null == rows ) ) {
      return;
    }
    String[] rowItems = new String[2];
    // The blank row separates each certificate's block from the one before, and it also leads the
    // first block, so the table starts with an empty row.
    rowItems[0] = " ";
    rowItems[1] = " ";
    rows.add( new FxTableRow(rowItems) );
    //Each cert starts with its subject.
    rowItems = new String[2];
    rowItems[0] = new String(_bundle.getString("SUBJECT"));
    if ( null == cert ) {
      rowItems[1] = _bundle.getString("NA_LABEL");
    } else {
      // The subject and issuer are shown as the full distinguished-name string, not split into
      // separate components.
      rowItems[1] = new String(cert.getSubjectDN().toString());
    }
    rows.add( new FxTableRow(rowItems) );
    //Next is the issuer.
    rowItems = new String[2];
    rowItems[0] = new String(_bundle.getString("ISSUER"));
    if ( null == cert ) {
      rowItems[1] = _bundle.getString("NA_LABEL");
    } else {
      rowItems[1] = new String(cert.getIssuerDN().toString());
    }
    rows.add( new FxTableRow(rowItems) );
    //Next is the signature algorithm.
    rowItems = new String[2];
    rowItems[0] = new String(_bundle.getString("SIGNATURE"));
    if ( null == cert ) {
      rowItems[1] = _bundle.getString("NA_LABEL");
    } else {
      rowItems[1] = new String(cert.getSigAlgName().toString());
    }
    rows.add( new FxTableRow(rowItems) );
   //Next is valid from this date
     rowItems = new String[2];
     rowItems[0] = new String(_bundle.getString("VALID_FROM"));
     if ( null == cert ) {
       rowItems[1] = _bundle.getString("NA_LABEL");
     } else {
       // Dates use Date.toString, which formats in the default time zone with a fixed English
       // pattern rather than following the bundle's locale.
       rowItems[1] = new String(cert.getNotBefore().toString());
     }
     rows.add( new FxTableRow(rowItems) );
    //Finally the date the certificate is valid to.
     rowItems = new String[2];
     rowItems[0] = new String(_bundle.getString("VALID_TO"));
     if ( null == cert ) {
       rowItems[1] = _bundle.getString("NA_LABEL");
     } else {
       rowItems[1] = new String(cert.getNotAfter().toString());
     }
     rows.add( new FxTableRow(rowItems) );
  }
}
