/*
 * Shows a short certificate warning dialog. It holds a table of warning or error rows derived from
 * the certificate's validation result, a table with the subject and issuer names of the first
 * certificate in the chain, and a Details button. The dialog's initialize first reads whether a
 * persisted certificate store exists, then builds and initializes the content panel. That panel
 * reads the store flag and sets the dialog background color through the outer dialog's fields.
 * When the certificate still needs acceptance the close button is relabelled as a reject button,
 * and onCloseButton uses that label to record a rejection.
 */
package com.emc.services.certificatevalidationservice.dialogs;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxPropertyControl;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.renderers.FxLabelCellRenderer;
import com.emc.guitoolkit.table.renderers.FxMultiLineCellRenderer;
import com.emc.services.certificatevalidationservice.FxCertificate;
import com.emc.services.certificatevalidationservice.FxCertificateUtilities;
import com.emc.services.certificatevalidationservice.IFxCertificate;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.services.splashservice.IFxSplashService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * 
 * class that implements the Certificate Short Description View
 *
 */
public class FxCertificateShortDescDialog extends FxCertificateBaseDialog
{
    /**
     * Receives the subject and issuer rows through toArray in the panel's getInfoPanel.
     */
    private Object[][] _dataEntries = null;
    /**
     * Set by the panel's initialize from the UI defaults before either table is built, then
     * applied as both tables' background.
     */
    private Color _dialogBackgroundColor = null;
    /**
     * Set in initialize before the panel is created; when it is false, getTitlePanel adds a
     * warning row saying the Java certificate store is not present.
     */
    private boolean _javaCertStorePresent = false;
    
    //Resource bundle for this dialog
    protected FxResourceBundle _bundle = FxResourceBundle.getBundle(
            "com.emc.services.certificatevalidationservice.resources.certificateshortdescdialog");
    
    //Other needed bundle
    protected FxResourceBundle _certBundle = FxResourceBundle.getBundle(
    "com.emc.services.certificatevalidationservice.resources.certificatevalidation");    

    public FxCertificateShortDescDialog()
    {
        super();
    }
    
    public FxCertificateShortDescDialog(FxCertificate certParam)
    {
        super(certParam);
    }
    
    public void initialize()
    {
        IFxSplashService splashService = 
            (IFxSplashService) FxServiceFactory.getService("SplashService");
        
        // Turn off splash screen timer, so it does not disappear until we are ready for it
        if (null != splashService)
        {
            splashService.stopSplashOnTimeOut();
        }

        IFxCertificateValidationService fxCertificateValidationSvc = 
            (IFxCertificateValidationService)FxServiceFactory.getService(
                    "CertificateValidationService");
        
        // With no validation service, or with validation disabled, no content view is set and the
        // superclass initialize is not called, though the reject relabelling below still runs.
        if ((null != fxCertificateValidationSvc) 
                && (fxCertificateValidationSvc.isValidationEnabled()))
        {
            // Must be read before the panel is initialized, because getTitlePanel reads this flag
            // from the dialog.
            _javaCertStorePresent = 
                    fxCertificateValidationSvc.isPersistedCertStorePresent();
            FxCertificateShortDescPanel fxCertDetailsPanel = new FxCertificateShortDescPanel(_fxCert);
            fxCertDetailsPanel.initialize();

            setContentView(fxCertDetailsPanel);
            setHelpTopic(_bundle.getString("HELP_TOPIC_ID"));  
            // The content view and help topic are set before the superclass initialize runs.
            super.initialize();
        }            
            
        // Relabelling the close button is also the signal that onCloseButton later checks to
        // record a rejection.
        if ((null != _fxCert) && (_fxCert.isInNeedOfAcceptance()))
        {
            // 32 is the close button of the button panel
            FxButton button = getButtonPanel().getButton(32);
            button.setText(_bundle.getString("REJECT_BUTTON_TEXT"));
            button.setMnemonic(_bundle.getString("REJECT_BUTTON_MNEMONIC"));
        }
    }
    
    /**
     * Calls super.onCloseButton() first, then marks the certificate as rejected
     * if the close button was relabelled as the reject button.
     */
    public void onCloseButton()
    {
        // The superclass close handling runs before any rejection is recorded.
        super.onCloseButton();

        FxButton button = getButtonPanel().getButton(32);  
        
        // The button label is the only marker, so a certificate is marked rejected on close only
        // when initialize relabelled the button, which happens only for a certificate that needed
        // acceptance.
        if ((0 == button.getText().compareTo(
                _bundle.getString("REJECT_BUTTON_TEXT")))
                && (null != _fxCert))
        {
            _fxCert.setAcceptanceChoice(IFxCertificate.ACCEPTANCE_CHOICE.REJECTED);
        }
    }
    
    /**
     * This class contains the contents panel of 
     * FxCertificateShortDescDialog view.
     * 
     * 
     */
    public class FxCertificateShortDescPanel extends FxPanel
    {
        /**
         * Declares its own certificate field, hiding the dialog's, and holds the certificate
         * passed in; the bundles below are loaded again for each panel, with the same paths as the
         * dialog's.
         */
        protected FxCertificate _fxCert = null;
        
        protected FxResourceBundle _bundle = FxResourceBundle.getBundle(
                "com.emc.services.certificatevalidationservice.resources.certificateshortdescdialog");
        
        //Other needed bundle
        protected FxResourceBundle _certBundle = FxResourceBundle.getBundle(
                "com.emc.services.certificatevalidationservice.resources.certificatevalidation");          
    
        public FxCertificateShortDescPanel(FxCertificate certParam)
        {        
           // The constructor only stores the certificate; initialize must run before the panel has
           // any contents.
           _fxCert = certParam;
        }
        
        /**
         * this methods initializes the table rows with warning texts and icons.
         * 
         * @return the panel holding the warning table
         */
        public JPanel getTitlePanel()
        {
            int numOfRows = 0;
            // The store warning, when present, is always the first row. After it come either one
            // error row per validation string for a non-manageable certificate, or warning rows
            // for bits 0x01, 0x40 and 0x20 in that order. For example, a manageable certificate
            // with result 0x21 and a present store gets two rows: NOT_TRUSTED_TEXT, then
            // CERTIFICATE_MD5_SIGNATURE_SHORT.
            long validationResult = _fxCert.getValidationResult();
            String errorMsg = null;
            Object [] tableData = null;        
            
            List<Object[]> tableDataList = new ArrayList<Object[]>();
            
            if (!FxCertificateShortDescDialog.this._javaCertStorePresent)
            {
                ImageIcon icon = _certBundle.getIconFromKey("WARNING_SMALL_IMAGE");
                FxLabel warningLabel = new FxLabel();
                warningLabel.setIcon(icon);
                tableData = new Object[2];
                tableData[0] = warningLabel;
                tableData[1] = _certBundle.getString("JAVA_STORE_NOT_PRESENT");
                tableDataList.add(tableData);
                numOfRows++;                
            }
            
            if (!_fxCert.isManageable())
            {
                // If the error strings are null, no rows are added and errorMsg stays null, so the
                // panel shows no "cannot be managed" label either.
                String [] errors = _fxCert.getValidationResultAsStrings();
                if (null != errors)
                {                    
                    errorMsg = _certBundle.getString("SYSTEM_CANNOT_BE_MANAGED");
                    for (String str : errors)
                    {
                        ImageIcon icon = _certBundle.getIconFromKey("ERROR_SMALL_IMAGE");
                        FxLabel warningLabel = new FxLabel();
                        warningLabel.setIcon(icon);
                        tableData = new Object[2];
                        tableData[0] = warningLabel;
                        tableData[1] = str;
                        tableDataList.add(tableData);
                        numOfRows++;                
                    }
                }
            }
            else
            {
                if (0x01L == (validationResult & 0x01L))
                {
                    ImageIcon icon = _certBundle.getIconFromKey("WARNING_SMALL_IMAGE");
                    FxLabel warningLabel = new FxLabel();
                    warningLabel.setIcon(icon);
                    tableData = new Object[2];
                    tableData[0] = warningLabel;
                    tableData[1] = _bundle.getString("NOT_TRUSTED_TEXT");
                    tableDataList.add(tableData);
                    numOfRows++;
                }
    
                // Check to see if this row should be displayed.
                if (0x40L == (validationResult & 0x40L))
                {
                    String msgStr = null;
                    // Without a target URL the message stays null, but the row is still added with
                    // its icon.
                    if (null != _fxCert.getTargetURL())
                    {
                        msgStr = _certBundle.getFormattedString("CERTIFICATE_URL_MISMATCH", _fxCert.getTargetURL().getHost());
                    }

                    ImageIcon icon = _certBundle.getIconFromKey("WARNING_SMALL_IMAGE");
                    FxLabel warningLabel = new FxLabel();
                    warningLabel.setIcon(icon);
                    tableData = new Object[2];
                    tableData[0] = warningLabel;
                    tableData[1] = msgStr;
                    tableDataList.add(tableData);
                    numOfRows++;
                }
    
                // Check to see if this row should be displayed.
                if (0x20L == (validationResult & 0x20L))
                {
                    ImageIcon icon = _certBundle.getIconFromKey("WARNING_SMALL_IMAGE");
                    FxLabel warningLabel = new FxLabel();
                    warningLabel.setIcon(icon);
                    tableData = new Object[2];
                    tableData[0] = warningLabel;
                    tableData[1] = _certBundle.getString("CERTIFICATE_MD5_SIGNATURE_SHORT");
                    tableDataList.add(tableData);
                    numOfRows++;
                }
            }
            
            tableData = null;
            String [] columnNames = {"", ""};

            // The array is sized to the row count, so toArray fills and returns this same array,
            // and tableData.length equals the number of rows used for the height below.
            tableData = new Object[tableDataList.size()][2];  
            
            // Create table
            FxPropertyControl errorTable = new FxPropertyControl(
                        new FxDefaultTableModel((Object[][]) tableDataList.toArray(tableData),
                                 columnNames));
            //doing this to get the look and feel right
            errorTable.initialize();
    
            FxDefaultTable dataTable = errorTable.getTable();
            dataTable.setBackground(FxCertificateShortDescDialog.this._dialogBackgroundColor);
            // Each row is made 5 pixels taller than the table's default row height.
            dataTable.setRowHeight(dataTable.getRowHeight()+5);
            
            FxLabelCellRenderer firstColCellRenderer = new FxLabelCellRenderer();
            // 1 is SwingConstants.TOP
            firstColCellRenderer.setVerticalAlignment(1);
            dataTable.getColumnModel().getColumn(0).
                setCellRenderer(firstColCellRenderer);
            dataTable.sortColumn(-1);
            // Fixing the minimum, maximum and preferred width at 30 keeps the icon column from
            // resizing.
            dataTable.getColumnModel().getColumn(0).setMaxWidth(30);
            dataTable.getColumnModel().getColumn(0).setMinWidth(30);
            dataTable.getColumnModel().getColumn(0).setPreferredWidth(30);
            
            JScrollPane scrollPane = new JScrollPane(dataTable);
            // The preferred height grows by 40 pixels per row: three rows give 500 by 120, and
            // with no rows the preferred height is 0.
            scrollPane.setPreferredSize(new Dimension(500, 40 * tableData.length));
            scrollPane.getViewport().setOpaque(false);
            scrollPane.setOpaque(false);
            scrollPane.setBorder(BorderFactory.createEmptyBorder(10, 20, 0, 20));
            
            FxPanel panel = new FxPanel();
            panel.setLayout(new BorderLayout());
            panel.add(scrollPane, BorderLayout.CENTER);
            panel.setBorder(BorderFactory.createLineBorder(Color.black));
            
            // The "cannot be managed" label goes above the table only for a non-manageable
            // certificate that returned error strings.
            if (null != errorMsg)
            {
                FlowLayout fl = new FlowLayout();
                fl.setAlignment(FlowLayout.LEFT);
                FxPanel warningPanel = new FxPanel(fl);                
                FxLabel msgLabel = new FxLabel(errorMsg);
                warningPanel.add(msgLabel);
                panel.add(warningPanel, BorderLayout.NORTH);
            }
            
            return panel;    
        }
        
        /**
         * this method provides the filled table showing the common name and organization
         * of the certificate's subject and issuer.
         * 
         * @param certificate the certificate to describe
         * @return the scroll pane holding the table
         */
        public JComponent getInfoPanel(X509Certificate certificate)
        {
            List<Object[]> tableDataList = new ArrayList<Object[]>();
            Object [] tableData = null;
            
            //First 2 rows in table are the common name and organization
            HashMap<String, String> dnMap = FxCertificateUtilities.parseDN(
                    certificate.getSubjectDN().toString());            
            String commonName = dnMap.get("CN");
            
            // A missing CN becomes an empty string; the organization is appended in brackets as
            // returned by the lookup.
            if (null == commonName)
            {
                commonName = "";
            }
            
            String commonOrg = dnMap.get("O");
            
            tableData = new Object[2];
            
            tableData[0] = new FxLabel(_bundle.getString("SYSTEM_LABEL"));
            tableData[1] = new FxLabel(commonName + " [" + commonOrg + "]");
            
            tableDataList.add(tableData);
            
            dnMap = FxCertificateUtilities.parseDN(
                    certificate.getIssuerDN().toString());            
            String issuerCommonName = dnMap.get("CN");
            
            if (null == issuerCommonName)
            {
                issuerCommonName = "";
            }
            
            String issuerCommonOrg = dnMap.get("O");
            
            tableData = new Object[2];
            
            tableData[0] = new FxLabel(_bundle.getString("ISSUER_LABEL"));
            tableData[1] = new FxLabel(issuerCommonName + " [" + issuerCommonOrg + "]");
            
            tableDataList.add(tableData);
            
            String [] columnNames = {"", ""};

            // Sized to the two rows built above, so toArray fills this dialog field and returns it
            // as the model's data.
            FxCertificateShortDescDialog.this._dataEntries = new Object[tableDataList.size()][2];  
            
            // Create table
            FxPropertyControl fxCerPropertyControl1 = new FxPropertyControl(
                        new FxDefaultTableModel(tableDataList.toArray(
                                FxCertificateShortDescDialog.this._dataEntries),
                                 columnNames));
            //doing this to get the look and feel right
            fxCerPropertyControl1.initialize();
    
            FxDefaultTable certificateTable = fxCerPropertyControl1.getTable();
            // The label column is fixed at 70 pixels wide by matching minimum, maximum and
            // preferred widths.
            certificateTable.getColumnModel().getColumn(0).setMaxWidth(70);
            certificateTable.getColumnModel().getColumn(0).setMinWidth(70);
            certificateTable.getColumnModel().getColumn(0).setPreferredWidth(70);
            certificateTable.getColumnModel().getColumn(0).
                setCellRenderer(new FxMultiLineCellRenderer(0));
            certificateTable.setBackground(FxCertificateShortDescDialog.this._dialogBackgroundColor);
            certificateTable.sortColumn(-1);
            
            JScrollPane scrollPane = new JScrollPane(certificateTable);
           
            // Unlike the warning table, the info table has a fixed preferred size of 450 by 100,
            // since it always holds two rows.
            scrollPane.setPreferredSize(new Dimension(450, 100));
            scrollPane.getViewport().setOpaque(false);
            scrollPane.setOpaque(false);
            scrollPane.setBorder(BorderFactory.createEmptyBorder(10, 20, 0, 20));
            
            return scrollPane;    
        }
    
        /**
         * Common initializer to be called by the constructors when
         * dialog is displayed.
         */
        public void initialize()
        {
            // The color must be read before getTitlePanel and getInfoPanel run, because both apply
            // it to their tables.
            FxCertificateShortDescDialog.this._dialogBackgroundColor = 
                UIManager.getDefaults().getColor("Dialog.background.color");
            
            setLayout(new BorderLayout());
            
            if (null != _fxCert)
            {
                X509Certificate topCertInChain = null;

                // Only the first certificate in the chain is shown; with a null chain or a null
                // first entry no tables are added, but the Details button still is.
                if (null != _fxCert.getCertificateChain())
                {
                    topCertInChain  = _fxCert.getCertificateChain()[0];
                }
        
                //If top certificate in chain is not null, then create the panels
                if (null != topCertInChain)
                {
                    add(getTitlePanel(), BorderLayout.NORTH );
                    add(getInfoPanel(topCertInChain), BorderLayout.CENTER);
                }
    
                // Add details button
                FxButton detailsButton = new FxButton(_bundle.getString("DETAILS_BUTTON_TEXT"));
                detailsButton.setMnemonic(_bundle.getString("DETAILS_BUTTON_MNEMONIC"));
                // After displayDetailsDialog returns, the short dialog closes itself if the
                // certificate has been accepted by then.
                detailsButton.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent evtParam)
                    {
                        if (null == _fxCert)
                        {
                            return;
                        }
                        
                        _fxCert.displayDetailsDialog();
                        if (_fxCert.isAccepted())
                        {
                            FxCertificateShortDescDialog.this.close();
                        }
                    }
                });
                // The button goes into the outer dialog's button panel, not into this panel's
                // layout.
                FxCertificateShortDescDialog.this.getButtonPanel().addCustomButton(detailsButton);
            }
            
            // FxPanel's initialize runs only after the contents have been added.
            super.initialize();
        }
    }
}
