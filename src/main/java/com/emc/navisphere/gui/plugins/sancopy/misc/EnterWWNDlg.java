/*
 * Shows a dialog where the user types a world wide name for a LUN, either as a LUN WWN of 16 hex
 * pairs or as a port WWN of 8 pairs plus a LUN number. The user's choice is passed to the wizard
 * panel that opened the dialog. The radio buttons go through ButtonListener, which swaps the field
 * template and sets _isPortWWNSelected. onOk uses that flag to pick the expected length in
 * _isWWNValidFormat and to decide which error text to show. A valid entry goes to
 * CLARiiONSourceLUNPanel when a wizard step was supplied, and to SelectDestinationLUNsPanel
 * otherwise. The boolean that panel returns decides whether the dialog closes or shows an error.
 */
package com.emc.navisphere.gui.plugins.sancopy.misc;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.IntegerTextField;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.sancopy.createsessionwizard.DmWizardData;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class EnterWWNDlg extends JNfxDialog
{    
    JPanel          jPanelMain  = new JPanel();
    JPanel          jPanelRadio = new JPanel();
    JPanel          jGridPanel  = new JPanel();
    JPanel          jGridPanel2 = new JPanel();
    JPanel          jPanelLUN   = new JPanel();  
    ButtonGroup     buttonGroup = new ButtonGroup();
    BorderLayout    borderLayout2 = new BorderLayout();
    JLabel          jLabel1 = new JLabel();
    JLabel          jLabelWWN = new JLabel();
    JLabel          jLabelLunNumber = new JLabel();
    JTextField      jTextFieldWWN = new JTextField();
    IntegerTextField  iTextFieldLUNNumber = new IntegerTextField();
    BorderLayout    borderLayout4 = new BorderLayout();
    BorderLayout    borderLayout5 = new BorderLayout();
    /**
     * jbInit and jGridPanel2 share this one two-row, one-column layout, so each panel stacks its
     * label above its field.
     */
    GridLayout      gridLayout = new GridLayout(2,1,1,2);
    ButtonListener  buttonListener = new ButtonListener();    
    
    /**
     * These are the templates placed in the WWN field for each mode. The LUN template is 16
     * colon-separated pairs, 47 characters, and the port template is 8 pairs, 23 characters, which
     * are exactly the lengths _isWWNValidFormat accepts.
     */
    private static final String LUNWWN_STRING   = "10:10:10:10:10:10:10:10:10:10:10:10:10:10:10:10";
    private static final String PORTWWN_STRING  = "10:10:10:10:10:10:10:10"; 
    /**
     * These byte counts are the number of pairs that validation walks. They are also the number
     * put into the format error message.
     */
    private static final int LUNWWN_BYTES  = 16;
    private static final int PORTWWN_BYTES  = 8;
    
    public JNfxResourceManager _rscMgr; 
    private JNfxVersionManager _versionMgr = JNfxVersionManager.getInstance();
    DmWizardData _data = null;
    /**
     * This flag is true while the port WWN plus LUN number option is chosen. Only ButtonListener
     * changes it, and it picks the length, the messages and whether onOk requires a LUN number.
     */
    private boolean _isPortWWNSelected = false;
    /**
     * A non-null step marks the source-LUN case. onInit and onOk branch on it, and onOk casts it
     * to CLARiiONSourceLUNPanel.
     */
    JNfxWizardStep _stepObj = null;
    SelectDestinationLUNsPanel _selectDestPanel = null;
    private JEV_Subsystem    _wsubsystemObj = null;    
    
    PopupMenu popupMenuPaste = new PopupMenu();
    MenuItem menuItemPaste = new MenuItem();
    JRadioButton portWWNLun = new JRadioButton();
    JRadioButton lunWWN = new JRadioButton();

    /**
     * The subsystem is stored before jbInit runs because onInit queries its CIMOM version.
     */
    public EnterWWNDlg(JEV_Subsystem ssObj, JNfxWizardStep stepObj) throws Exception
    {
        _wsubsystemObj = ssObj;
        _stepObj = stepObj;
        jbInit();
    }
    
    public EnterWWNDlg(JEV_Subsystem ssObj, SelectDestinationLUNsPanel selectDestPanel) throws Exception
    {       
        _wsubsystemObj = ssObj;
        _selectDestPanel = selectDestPanel;
    }
    
    void jbInit() throws Exception
    {
        borderLayout4.setVgap(5);
        onInit();
    }

    public void onInit()
    {
        // The wait cursor stays on until onReceivedData restores the default cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            _rscMgr = new JNfxResourceManager("DataMover");
            
            this.setLayout(borderLayout5);
            jPanelMain.setLayout(borderLayout4 );
            
            // The heading label differs for the source and destination cases, using the same test
            // that onOk applies.
            if (_stepObj != null)
            {
                jLabel1.setText(_rscMgr.getString("DM_ENTERWWN_STR_SRC_LABEL"));
            }
            else
            {
                jLabel1.setText(_rscMgr.getString("DM_ENTERWWN_STR_DEST_LABEL"));
            }
            jTextFieldWWN.setPreferredSize(new Dimension(244, 20));
            // The field starts in LUN WWN mode to match the radio button that is selected further
            // down.
            jTextFieldWWN.setText(LUNWWN_STRING);
            
            menuItemPaste.setLabel(_rscMgr.getString("DM_PASTE"));
            menuItemPaste.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    menuItemPaste_actionPerformed(e);}
            });
            // Right-click release on either the dialog or the text field opens the paste popup
            // through this_mouseReleased.
            this.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e){
                    this_mouseReleased(e);}
            });
            jTextFieldWWN.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e){
                    this_mouseReleased(e);}
            });
            
            this.add(jPanelMain, BorderLayout.NORTH);
            buttonGroup.add(portWWNLun);
            buttonGroup.add(lunWWN);
            jPanelMain.add(jPanelRadio, BorderLayout.WEST);
            jPanelRadio.add(lunWWN);
            jPanelRadio.add(portWWNLun);
            portWWNLun.addActionListener(buttonListener);
            lunWWN.addActionListener(buttonListener);
            
            // setSelected fires no ActionEvent, so ButtonListener does not run here. The field
            // template, the hidden LUN number and _isPortWWNSelected being false must already
            // describe LUN mode.
            lunWWN.setSelected(true); // default
           
            portWWNLun.setText(_rscMgr.getString("DM_ENTERWWN_PORTWWN_LUNNUMBER_RADIO_LABEL"));
            lunWWN.setText(_rscMgr.getString("DM_ENTERWWN_LUNWWN_RADIO_LABEL"));
            
            // The first character of the resource string becomes the keyboard mnemonic. This is
            // skipped when the lookup yields null.
            String port1 = _rscMgr.getString("DM_ENTERWWN_PORTWWN_LUNNUMBER_RADIO_LABEL_MNEMONIC_P");
            if (null != port1)
                portWWNLun.setMnemonic(port1.charAt(0));
            
            String lun1 = _rscMgr.getString("DM_ENTERWWN_LUNWWN_RADIO_LABEL_MNEMONIC_L");
            if (null != lun1)
                lunWWN.setMnemonic(lun1.charAt(0));
            
            jGridPanel.setLayout(gridLayout);
            jGridPanel2.setLayout(gridLayout);
            
            jLabelWWN.setText(_rscMgr.getString("DM_ENTERWWN_LUN_WWN_LABEL"));
            jLabelLunNumber.setText(_rscMgr.getString("DM_ENTERWWN_LUN_NUMBER_LABEL"));
            jGridPanel.add(jLabelWWN);
            jGridPanel.add(jTextFieldWWN);
            
            jGridPanel2.add(jLabelLunNumber);
            jGridPanel2.add(iTextFieldLUNNumber);
            
            jPanelLUN.add(jGridPanel, BorderLayout.CENTER);
            jPanelLUN.add(jGridPanel2, BorderLayout.EAST);
            
            jPanelMain.add(jPanelLUN, BorderLayout.SOUTH);
            popupMenuPaste.add(menuItemPaste);  
            
            setButtonLocation(BorderLayout.SOUTH);
            // The button set is chosen by the base dialog's code value.
            showButtons(11);

            // The focus request is queued on the event thread so that it runs after the current
            // work instead of during construction.
            SwingUtilities.invokeLater(new Runnable() {
                 public void run() {
                     jTextFieldWWN.requestFocus();
                }
           });
               
            // The LUN number field stays hidden and empty until port mode is chosen, and it
            // rejects negative values.
            iTextFieldLUNNumber.setText("");
            jLabelLunNumber.setVisible(false);
            iTextFieldLUNNumber.setVisible(false);
            iTextFieldLUNNumber.setMinimum(0);
            
            // If the subsystem's CIMOM is older than 6.18.0, the port option is disabled, leaving
            // LUN WWN entry as the only choice. Any exception thrown in onInit is logged and the
            // build stops where it failed.
            boolean isCimomAtRightVersion = _versionMgr.IsCimomAtLeastVersion(_wsubsystemObj.getNaviObject(), "6.18.0");
            if (!isCimomAtRightVersion)
            {
                portWWNLun.setEnabled(false);
            }
        }
        catch(Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "EnterWWNDlg.onInit()");
        }
    }

    /**
     * The subsystem name is filled into the title pattern as argument 0. If Name() throws, an
     * empty name is used.
     */
    public void onReceivedData()
    {               
        if (_wsubsystemObj != null)
        {            
            String systemName = "";
            try
            {
                systemName = _wsubsystemObj.Name();
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "EnterWWNDlg.onReceivedData()");
            }
            String dialogTitle = _rscMgr.getString("DM_ENTERWWN_STR_DIALOG_TITLE");
            this.setTitle((new MessageFormat(dialogTitle)).format(new Object[] { systemName, }));
        }
        
        // F1 help is linked only when the topic key resolves; otherwise a note goes to standard
        // error.
        String helpID = _rscMgr.getString("DM_ENTERWWN_STR_HELP_TOPIC");
        if (helpID != null)
        {
            setF1HelpLink(helpID);
        }
        else
        {
           System.err.println("Data Mover - EnterWWNDlg Dialog: Could not initialize help.");
        }
        
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Each failure path shows a message box and returns false, which keeps the dialog open. True
     * is returned only after the chosen panel accepts the WWN.
     */
    public boolean onOk()
    {
        this.setChangeEventFlag(false);
        String errMsg = null;
        String warningMsg = null;
        int len = 1;
                
        // Check input
        boolean validInput = _isWWNValidFormat();
        if(validInput == false)
        {
            String systemName = "";
            try
            {
                systemName = _wsubsystemObj.Name();
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "EnterWWNDlg.onOk()");
            }
            
            // Error msg
            String dialogTitle = _rscMgr.getString("DM_ENTERWWN_STR_DIALOG_TITLE");
            MessageFormat msg = new MessageFormat(dialogTitle);
            String sysName = systemName;
            String[] msgInfo = { sysName, "", "" };
            dialogTitle = msg.format(msgInfo);
            
            // The byte count fills argument 0 of the error text, for example "8" in port mode or
            // "16" in LUN mode.
            if(_isPortWWNSelected)
            {
                len = PORTWWN_BYTES; 
                errMsg = _rscMgr.getString("DM_PORT_WWN_INVALID_FORMAT_ERROR_MSG");
            }
            else
            {
                len = LUNWWN_BYTES;
                errMsg = _rscMgr.getString("DM_LUN_WWN_INVALID_FORMAT_ERROR_MSG");
            }
            
            msg = new MessageFormat(errMsg);
            String targetStrg = Integer.toString(len);
            
            String[] msgInfo2 = {targetStrg, "", "" };
            errMsg = msg.format(msgInfo2);
            JNfxMessageBox.showErrorMessage(errMsg, dialogTitle);
            
            return false;
        }
               
        // Only port mode requires a LUN number. In LUN mode the hidden field stays empty and its
        // empty text is still passed on.
        if(_isPortWWNSelected)
        {
            String LUNNumStr = iTextFieldLUNNumber.getText();
            
            if (LUNNumStr.trim().length() == 0)
            {             
                errMsg = _rscMgr.getString("DM_LUN_NUMBER_INVALID_FORMAT_ERROR_MSG");
                String dialogTitle = _rscMgr.getString("DM_ENTERLUN_NUMBER_STR_DIALOG_TITLE");
                JNfxMessageBox.showErrorMessage(errMsg, dialogTitle);
                return false;
            }
        }
        
        boolean isComplete = true;
        String titleStr = "";
        String warningMsgTitle = "";
        if (_stepObj != null)
        {
            // The source panel receives the WWN text and the LUN number text. Its boolean result
            // decides success.
            isComplete = ((CLARiiONSourceLUNPanel)_stepObj).setWWNinSourceTable(jTextFieldWWN.getText(), iTextFieldLUNNumber.getText());     
            titleStr = _rscMgr.getString("DM_ENTERWWN_STR_DIALOG_TITLE_SRC");
            warningMsg = _rscMgr.getString("DM_CREATE_SRC_LUN_BAD");
        }
        else
        {   
            String wwn = jTextFieldWWN.getText();
            wwn = wwn.trim();
           
            // The destination panel receives the trimmed WWN. On refusal the panel refreshes
            // itself from its combo selection before the duplicate-or-bad error appears.
            isComplete = _selectDestPanel.setWWNinDestSelectedTable(wwn, iTextFieldLUNNumber.getText());
            if (isComplete == false)
                _selectDestPanel.updatePanelFromComboSelection();
            
            titleStr = _rscMgr.getString("DM_ENTERWWN_STR_DIALOG_TITLE_DEST");
            warningMsg = _rscMgr.getString("DM_ENTERWWN_DUPLICATE_WWN_OR_LUN_BAD_ERR");
        }
        
        // On success two informational messages are shown in turn under the case-specific title.
        // On failure the warning chosen in the branch above is shown as an error.
        if (isComplete)
        {
            warningMsgTitle = titleStr;
            warningMsg = _rscMgr.getString("DM_ENTERWWN_STR_WARN");
            JNfxMessageBox.showMessage(warningMsg, warningMsgTitle);
            
            warningMsg = _rscMgr.getString("DM_ENTERWWN_STR_THIN_WARN");
            JNfxMessageBox.showMessage(warningMsg, warningMsgTitle);
        }
        else
        {
            warningMsgTitle = titleStr;            
            JNfxMessageBox.showErrorMessage(warningMsg, warningMsgTitle);
            return false;
        }
        
        return true;    // close dialog
    }
    
    /**
     * In LUN mode the trimmed text must be exactly 47 characters long. Pair i sits at indices 3i
     * and 3i+1, and a colon must sit at 3i+2 for every pair except the last. For example, i=15
     * checks indices 45 and 46 and then stops. Port mode applies the same walk with 23 characters
     * and 8 pairs. Hex letters are accepted in either case.
     */
    private boolean _isWWNValidFormat()
    {
        int wwnPerWord = 2;
        int wwnLen = 47;          
        int numWords = LUNWWN_BYTES;    
        if (_isPortWWNSelected)
        {
            wwnLen = 23;        // 8 hex pairs joined by colons
            numWords = PORTWWN_BYTES;
        }
        
        String wwnStr =  jTextFieldWWN.getText().trim();
        if (wwnStr.length() != wwnLen)
            return false;
        
        for(int i = 0; i < numWords; ++i) {
            for ( int j = 0; j < wwnPerWord; ++j) {
                char c = wwnStr.charAt(i*3 + j);
                 if ( Character.isDigit(c) || ((c >= 'a') && (c <= 'f')) ||
                      ((c >= 'A') && (c <= 'F')) )
                      continue;
                 
                 return false;                
            }   
            if ((i != numWords-1) && (wwnStr.charAt(i*3 + 2) != ':'))
                return false;
        } 
        return true;
    }

    public void onHelp() {
        JNfxHelp jHelp = JNfxHelp.getInstance();
        if (jHelp != null)
            jHelp.showHelpForComponent(this);
        else
            System.err.println("Data Mover - Enter WWN: Unable to launch Help Manager.");
    }
    
    /**
     * An AWT PopupMenu needs a parent component before show, so the menu is added to the dialog
     * first. It then opens at the click point of whichever component was clicked.
     */
    void this_mouseReleased(MouseEvent e)
    {
        if (e.isPopupTrigger())
        {
            this.add(popupMenuPaste);
            popupMenuPaste.show(e.getComponent(), e.getX(), e.getY());
        }
    }
    
    /**
     * Any source other than lunWWN is treated as the port radio button. Switching modes overwrites
     * whatever was typed with that mode's template.
     */
    private class ButtonListener implements ActionListener
    {
       public void actionPerformed(ActionEvent evt)
        {
            Object src = evt.getSource();
            if (src == lunWWN)
            {
                jLabelWWN.setText(_rscMgr.getString("DM_ENTERWWN_LUN_WWN_LABEL"));
                jLabelLunNumber.setVisible(false);               
                
                jTextFieldWWN.setPreferredSize(new Dimension(244, 20));
                jTextFieldWWN.setText(LUNWWN_STRING);
                iTextFieldLUNNumber.setVisible(false);
                _isPortWWNSelected = false;
            }
            else
            {
                jLabelWWN.setText(_rscMgr.getString("DM_ENTERWWN_PORT_WWN_LABEL"));
                // The field narrows for the shorter 23-character port template, and the LUN number
                // label and field become visible.
                jTextFieldWWN.setPreferredSize(new Dimension(124, 20));
                jTextFieldWWN.setText(PORTWWN_STRING);
                jLabelLunNumber.setVisible(true);
                iTextFieldLUNNumber.setVisible(true);
                _isPortWWNSelected = true;
            }
        }
    }
    
    /*
     * PopupMenu actions
     */    
    void menuItemPaste_actionPerformed(ActionEvent e)
    {
        _onPaste();    
    }
    
    /**
     * Non-empty text is cleared first, so the clipboard contents replace the field instead of
     * being inserted at the caret.
     */
    private void _onPaste()
    {
        if(jTextFieldWWN.getText().compareToIgnoreCase("") != 0)
            jTextFieldWWN.setText("");
        
        jTextFieldWWN.paste();        
    }   
}
