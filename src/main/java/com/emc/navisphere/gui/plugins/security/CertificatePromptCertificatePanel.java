/*
 * Shows the certificates held by the parent CertificatePromptDialog in a sortable four-column
 * table, with a styled message above it whose bold heading depends on whether the dialog reports a
 * certificate match. initialize builds the message pane and table; populateData, which needs the
 * components from initialize, appends one row per certificate and rewrites the message, and
 * resetFields removes all rows. A double click on the table opens a CertificatePropertiesDialog
 * for the certificate stored with the first selected row.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Renderer.JNfxTextFieldCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.wrappers.JNaviSec_Certificate;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JTextPane;
import javax.swing.table.TableColumnModel;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Panel for certificate prompt dialog
 */
class CertificatePromptCertificatePanel extends FxPanel {

    private JNfxResourceManager _rscMgr = null;
    private JNfxTable _certificateTable = new JNfxTable(true);
    private JNfxTableModel _certificateTableModel = new JNfxTableModel();

    private JNfxTextFieldCellRenderer _issuedByCellRenderer = new JNfxTextFieldCellRenderer();
    private JNfxTextFieldCellRenderer _issuedFromCellRenderer = new JNfxTextFieldCellRenderer();
    private JNfxTextFieldCellRenderer _validFromCellRenderer = new JNfxTextFieldCellRenderer();
    private JNfxTextFieldCellRenderer _expiresOnCellRenderer = new JNfxTextFieldCellRenderer();

    CertificatePromptDialog _parentDlg = null;
    BorderLayout _panelLayout = new BorderLayout();

    JTextPane _messageLabel = null;
    /**
     * Constructor
     *
     * @param parentDlg - parent certificate prompt dialog
     * */
    public CertificatePromptCertificatePanel( CertificatePromptDialog parentDlg)
    {

        this._parentDlg = parentDlg;
        if (null == _parentDlg)
        {
            // sanity check failed
            JNfxLog.ERROR("Parent dialog was null", "CertificatePromptCertificatePanel::constructor");
            return;
        }
    }

    /***
     * Initialize panel components
     */
    public void initialize()
    {
        super.initialize();
        _rscMgr = SecurityUtilities.getRscMgr();
        if (null == _rscMgr)
        {
            JNfxLog.ERROR("Could not open Security string resource file", "CertificatePromptCertificatePanel::jbInit()");
            return;
        }
        // A read-only text pane is used rather than a label so the message can mix bold and plain
        // runs.
        _messageLabel = new JTextPane();
        _messageLabel.setEditable(false);
        _messageLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        String[] columnHeader = {_rscMgr.getString("ISSUED_BY_TEXT"),
                                 _rscMgr.getString("ISSUED_TO_TEXT"),
                                 _rscMgr.getString("VALID_FROM_TEXT"),
                                 _rscMgr.getString("EXPIRES_ON_TEXT")};

        // The header order must match the certificateColumns indexes and the order of values built
        // in populateData.
        _certificateTableModel.setHeader(columnHeader);
        _certificateTable.setModel(_certificateTableModel);
        _certificateTable.setEnabled(true);
        _certificateTable.setTableSortable();
        _certificateTable.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        TableColumnModel  columnModel = _certificateTable.getColumnModel();

        (columnModel.getColumn(certificateColumns.ISSUED_BY)).setCellRenderer(_issuedByCellRenderer);
        (columnModel.getColumn(certificateColumns.ISSUED_TO)).setCellRenderer(_issuedFromCellRenderer);
        (columnModel.getColumn(certificateColumns.VALID_FROM)).setCellRenderer(_validFromCellRenderer);
        (columnModel.getColumn(certificateColumns.EXPIRES_ON)).setCellRenderer(_expiresOnCellRenderer);

        this.setLayout(_panelLayout);
        this.add(_messageLabel, BorderLayout.NORTH);
        this.add(_certificateTable.getComp(), BorderLayout.CENTER);

        DoubleClickListener listener = new DoubleClickListener();
        // Registered on the table itself, so the listener checks that the source is a JNfxTable
        // before using it.
        _certificateTable.addMouseListener(listener);
    }
    /**
     * Inner class for the column indexes of the certificate table
     */
    protected static class certificateColumns {
        /**
         * Column positions in the table model; each also selects the renderer set for that column
         * in initialize.
         */
        protected static final int ISSUED_BY       = 0;
        protected static final int ISSUED_TO    = 1;
        protected static final int VALID_FROM    = 2;
        protected static final int EXPIRES_ON    = 3;
    }
    /**
     * Internal method to populate data in rows and columns of the table
     */
    protected void populateData()
    {
        // The list comes from the parent dialog; when it is null or empty no rows are added but
        // the message is still written.
        ArrayList<JNaviSec_Certificate> certificates	= _parentDlg.getCertificates();

        try{
            if (certificates != null && certificates.size() > 0)	{
                for (JNaviSec_Certificate cert : certificates) {
                    // The subject falls back from common name to organization to organization
                    // unit, skipping any field whose value equals the not-available resource text
                    // ignoring case; for example, a common name equal to that text with a real
                    // organization gives the organization. If all three match, the unit value is
                    // used as is.
                    String subject			= _rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE");

                    if (cert.subjectCommonName().compareToIgnoreCase(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE")) != 0)
                        subject		= cert.subjectCommonName();
                    else if (cert.subjectOrganization().compareToIgnoreCase(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE")) != 0)
                        subject		= cert.subjectOrganization();
                    else
                        subject		= cert.subjectOrganizationUnit();

                    // The issuer follows the same common name, organization, organization unit
                    // fallback as the subject.
                    String issuer			= _rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE");

                    if (cert.issuerCommonName().compareToIgnoreCase(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE")) != 0)
                        issuer		= cert.issuerCommonName();
                    else if (cert.issuerOrganization().compareToIgnoreCase(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE")) != 0)
                        issuer		= cert.issuerOrganization();
                    else
                        issuer		= cert.issuerOrganizationUnit();
                    Object rowValues[] = {issuer, subject, cert.startDateString(), cert.expirationDateString()};
                    // Each row keeps its certificate object as the row item, which the
                    // double-click handler reads back to open properties; rows are appended, so
                    // without resetFields a second call lists every certificate twice.
                    _certificateTableModel.addRow(rowValues, cert);
                }
            }

            StyledDocument style		= _messageLabel.getStyledDocument();
            // The message is cleared first, so repeated calls replace it instead of adding to it.
            style.remove(0, style.getLength());
            SimpleAttributeSet boldAttr	= new SimpleAttributeSet();
            StyleConstants.setBold(boldAttr, true);

            // The bold heading depends on the dialog's match check; the description that follows
            // is appended with no attributes, so it shows as plain text.
            if(_parentDlg.checkCertificateMatch() == true)
                style.insertString(style.getLength(), _rscMgr.getString("CERTIFICATE_PROMPT_TRUST_LABEL_GENERAL_TEXT"), boldAttr);
            else
                style.insertString(style.getLength(), _rscMgr.getString("CERTIFICATE_PROMPT_TRUST_LABEL_NOTA_MATCH_TEXT"), boldAttr);
            style.insertString(style.getLength(), _rscMgr.getString("CERTIFICATE_PROMPT_TRUST_LABEL_DESC"), null);
        }catch(Exception e){
            // Any failure is only logged; rows added before it stay in the table.
            JNfxLog.ERROR(e.getMessage(), "CertificatePromptCertificatePanel::_initTextFieldPanel");
        }

    }

    protected void resetFields()
    {
        // Clears only the table rows; the message is rewritten on the next populateData call.
        _certificateTableModel.removeAllRows();
    }
    /**
     * Internal class to handle double click event on the certificate table
     */
    private class DoubleClickListener implements MouseListener
    {
        public void mouseClicked(MouseEvent e)
        {
            int clickCount = e.getClickCount();
            // Only a click count of exactly two opens the properties; single and triple clicks are
            // ignored.
            if(clickCount == 2)
            {
                Object src = e.getSource();
                if(src instanceof JNfxTable)
                {
                    JNfxTable certTable = (JNfxTable)src;
                    int[] selectedRows = certTable.getSelectedRows();
                    // Find the selected certificate
                    TableRow[] rows =  _certificateTableModel.getTableRows(selectedRows);
                    // Only the first selected row is used, and nothing happens when it is missing
                    // or its item is not a certificate.
                    if(rows == null || rows.length<=0||
                            rows[0] == null ||rows[0].getItem() == null||
                            !(rows[0].getItem()  instanceof JNaviSec_Certificate))
                    {
                        //no certificate selected.
                        return;
                    }
                    // Otherwise, present the properties dialog
                    JNaviSec_Certificate cert = (JNaviSec_Certificate) (rows[0].getItem());
                    CertificatePropertiesDialog certPropertiesDialog = new CertificatePropertiesDialog(cert);
                    try {
                        // Shown as a modal dialog, with any failure logged.
                        certPropertiesDialog.showModalContainer(certPropertiesDialog.getTitle());
                    } catch (Exception e1) {
                        JNfxLog.ERROR(e1.getMessage(), "CertificatePromptCertificatePanel::DoubleClickListener show certificate properties.");
                    }
                }
            }
        }

        /**
         * The remaining MouseListener methods must be present but need no action here.
         */
        public void mousePressed(MouseEvent e) {

        }

        public void mouseReleased(MouseEvent e) {

        }

        public void mouseEntered(MouseEvent e) {

        }

        public void mouseExited(MouseEvent e) {

        }

    }
}
