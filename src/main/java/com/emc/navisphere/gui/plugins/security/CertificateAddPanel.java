/*
 * Builds the input panel for adding a certificate: two grouped radio buttons choose between a file
 * path, typed or picked with a browse button, and pasted text, and choosing one enables its own
 * fields and disables the other's. The parent CertificateAddDialog reads isAddFromFile,
 * getCertificatePath and getCertificateText to check the input, then calls readCertficiateFile,
 * which reads at most 20480 bytes of the file, Base64-encodes them and hands the string back
 * through the dialog's setCertificateBase64String. initialize must run before any other method
 * here, because the components are created there; the constructor only records the parent.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.navisphere.commapi.util.base64.BASE64Encoder;
import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

/***
 * Panel for add certificate dialog
 */
class CertificateAddPanel extends FxPanel {

    private JRadioButton _addFromFile = null;
    private JRadioButton _addFromText = null;
    private JPanel _northPanel = null;
    private JPanel _certificatePathPanel = null;
    private JScrollPane _scrollPane = null;
    private LayoutManager _certificatePathLayout = null;
    private GridLayout _northGridLayout = null;
    private FxTextField _certFilePath  = null;
    private FxTextArea _certContent = null;
    private FxButton _browseBtn = null;
    private ButtonGroup _radioBtnGroup = null;
    private CertificateAddDialog _parentDlg = null;

    private JNfxResourceManager _rscMgr = null;
    /**
     * Constructor
     *
     * @param parentDlg - parent certificate add dialog
     * */
    public CertificateAddPanel(CertificateAddDialog parentDlg)
    {
        // The parent is needed later, since readCertficiateFile writes its encoded result into
        // this dialog.
        this._parentDlg = parentDlg;
        if (null == _parentDlg)
        {
            // sanity check failed
            JNfxLog.ERROR("Parent dialog was null", "CertificateAddPanel::constructor");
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

        // Without the resource manager no labels can be loaded, so the panel is left without
        // components.
        if(null == _rscMgr)
        {
            JNfxLog.ERROR("Could not open Security string resource file", "CertificateAddPanel::jbInit()");
            return;
        }
        _northPanel  = new JPanel();
        // Three rows in one column: the file radio button, the path field with its browse button,
        // then the text radio button; the text area sits below in the centre.
        _northGridLayout = new GridLayout(3, 1);
        _radioBtnGroup = new ButtonGroup();

        _addFromFile = new JRadioButton(_rscMgr.getString("CERTIFICATE_ADD_FROM_FILE_TEXT"));
        _addFromText = new JRadioButton(_rscMgr.getString("CERTIFICATE_ADD_FROM_TEXT_TEXT"));

        _certFilePath = new FxTextField();
        _browseBtn = new FxButton(_rscMgr.getString("CERTIFICATE_BROWSE_BTN_TEXT"));
        _certContent = new FxTextArea();
        _scrollPane  = new JScrollPane(_certContent);

        // Putting both radio buttons in one group makes their selection exclusive, which
        // isAddFromFile relies on to tell the mode.
        _radioBtnGroup.add(_addFromFile);
        _radioBtnGroup.add(_addFromText);
        // default value

        _addFromFile.setSelected(true);
        // The listeners are attached only at the end of initialize, so the enabled state for the
        // default file mode is applied directly here.
        addFromFile();
        _certificatePathLayout = new BorderLayout(5, 5);
        _certificatePathPanel  = new JPanel();
        // The text area's own border moves to the scroll pane and the area gets an empty one, so
        // the frame surrounds the whole viewport, scroll bar included, instead of scrolling with
        // the text.
        _scrollPane.setBorder(_certContent.getBorder());
        _certContent.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        _scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        _certificatePathPanel.setLayout(_certificatePathLayout);
        _certificatePathPanel.add(_certFilePath, BorderLayout.CENTER);
        _certificatePathPanel.add(_browseBtn, BorderLayout.EAST);

        _northGridLayout.setVgap(8);
        _northPanel.setLayout(_northGridLayout);
        _northPanel.add(_addFromFile);
        _northPanel.add(_certificatePathPanel);
        _northPanel.add(_addFromText);

        this.setLayout(new BorderLayout());
        this.add(_northPanel, BorderLayout.NORTH);
        this.add(_scrollPane, BorderLayout.CENTER);
        // Runs last, after every component it registers on has been created.
        initializeListener();
    }

    /**
     * Initialize listener for push buttons in this panel
     */
    private void initializeListener()
    {
        GeneralActionListener listener = new GeneralActionListener();

        _browseBtn.addActionListener(listener);
        _addFromFile.addActionListener(listener);
        _addFromText.addActionListener(listener);
    }

    /***
     * When select from file option from screen
     */
    private void addFromFile()
    {
        // File mode: the path field and browse button are usable and the text area is disabled.
        _certFilePath.setEnabled(true);
        _browseBtn.setEnabled(true);

        _certContent.setEnabled(false);
    }

    /***
     * Select from text text field
     */
    private void addFromText()
    {
        // Text mode mirrors addFromFile: only the text area is usable.
        _certFilePath.setEnabled(false);
        _browseBtn.setEnabled(false);

        _certContent.setEnabled(true);
    }


    /***
     *  filter for JNfxFileChooser, only directories and certificate files are shown
     */
    class CertificateFileFilter extends FileFilter {

        @Override
        public boolean accept(File f) {
            String fileName = f.getName();
            boolean bnResult = false;
            // Directories are accepted so the user can still move through folders in the chooser.
            if(f.isDirectory())
            {
                bnResult = true;
            }
            // The extension match is case-sensitive, so a name such as CERT.PEM does not pass the
            // filter.
            if(fileName.endsWith(".pem") ||
               fileName.endsWith(".arm") ||
               fileName.endsWith(".der") ||
               fileName.endsWith(".pfx") ||
               fileName.endsWith(".cer") ||
               fileName.endsWith(".p7b") ||
               fileName.endsWith(".crt") ||
               fileName.endsWith(".p7c"))
            {
                bnResult = true;
            }
            return bnResult;
        }

        @Override
        public String getDescription() {
            return _rscMgr.getString("CERTIFICATE_ADD_CERTIFICATE_FILE_EXTENSION");
        }
    }


    /***
     *  listener for browse file button
     *
     * @param e - action event
     */
    private void ButtonBrowse_actionPerformed(ActionEvent e)
    {
        try
        {
            JNfxFileChooser fileChooser = new JNfxFileChooser();
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.addChoosableFileFilter(new CertificateFileFilter());
            fileChooser.setDialogTitle(_rscMgr.getString("CERTIFICATE_BROWSE_FILE_DIALOG_TITLE"));
            // The look and feel decides how the result is handled: under Motif only an approved
            // choice fills the field, with the absolute path; otherwise any result other than
            // cancel fills it with the path as given by the chooser.
            LookAndFeel oldLF = UIManager.getLookAndFeel();
            int dialogResult = fileChooser.showDialog(this, "OK");
            if("Motif".equals(oldLF.getID()))
            {
                if(dialogResult == JFileChooser.APPROVE_OPTION)
                {
                    String selectedFile = fileChooser.getSelectedFile().getAbsolutePath();
                     // Update the certificate file path text field
                    _certFilePath.setText(selectedFile);
                }
            }
            else if(dialogResult != JFileChooser.CANCEL_OPTION)
            {
                String selectedFilePath = fileChooser.getSelectedFile().getPath();
                // Update the certificate file path text field
                _certFilePath.setText(selectedFilePath);
            }
        }
        catch(Exception ex)
        {
            // Any failure is only logged, and the path field keeps its previous text.
            JNfxLog.ERROR("Exception catched in LDAPCertificatePane::ButtonImport_actionPerformed", ex.getMessage());
        }
    }

    /**
     * action listener for the browse button and the radio buttons
     */
    private class  GeneralActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e) {

            // One listener serves all three controls, so the event source picks the action.
            if(e.getSource() == _browseBtn)
            {
                ButtonBrowse_actionPerformed(e);
            } else if(e.getSource() == _addFromFile ) {
                addFromFile();
            }
            else if(e.getSource() == _addFromText )
            {
                addFromText();
            }
        }
    }


    //return the certificate file path.
    public String getCertificatePath()
    {
        return _certFilePath.getText();
    }
    /**
     * Read the selected file and pass its Base64 encoded contents to the parent dialog
     * @return - flag to indicate whether the read operation was successful or not
     */
    public boolean readCertficiateFile()
    {
        // Opens whatever path is in the field, whether typed or chosen through the browse button.
        String pathToFile = _certFilePath.getText();
        BufferedInputStream bs = null;
        byte[] certificate = null;

        boolean bRetValue = false;
        try {
            // The buffer holds one byte over the limit and is filled by a single read call, so
            // nbytes above 20480 means the file is larger than allowed: a 30000-byte file yields
            // 20481 and is rejected, while a 1500-byte file yields 1500 and is copied.
            bs= new BufferedInputStream(new FileInputStream(pathToFile));
            // one byte more than the limit, so that an oversized file can be detected
            byte[] imgbuffer = new byte[20480 + 1];
            int nbytes = bs.read(imgbuffer, 0, imgbuffer.length);
            if(nbytes > 20480)
            {
                // An oversized file shows an error, moves focus to the browse button and leaves
                // bRetValue false.
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CERTIFICATE_ADD_STR_CERTIFICATE_FILE_TOO_LARGE_DESC"),
                        _rscMgr.getString("CERTIFICATE_ADD_STR_CERTIFICATE_FILE_TOO_LARGE_CAPTION"));
                _browseBtn.requestFocus();
            }
            else
            {
                // Trims the buffer to the bytes actually read; for an empty file read returns -1,
                // copyOf throws, and the catch leaves the result false.
                certificate = Arrays.copyOf(imgbuffer, nbytes);
                BASE64Encoder encode = new BASE64Encoder();
                _parentDlg.setCertificateBase64String(encode.encode(certificate));
                bRetValue = true;
            }
        } catch (Exception ex) {
           // A missing or unreadable file ends here, so the method returns false and the parent's
           // string is not set.
           JNfxLog.ERROR("Exception read local certificate file CertificateAddDialog::ReadCertificateFile", ex.getMessage());
        } finally {
            // The stream is closed in every case, including after the size rejection and after a
            // read failure.
            if (bs != null) {
                try {
                    bs.close();
                } catch (Exception ex) {
                    JNfxLog.ERROR("Exception read local certificate file CertificateAddDialog::ReadCertificateFile", ex.getMessage());
                }
            }
        }
        return bRetValue;
    }

    public String getCertificateText() {
        return _certContent.getText();
    }

    public boolean isAddFromFile() {
        return _addFromFile.isSelected();
    }
}
