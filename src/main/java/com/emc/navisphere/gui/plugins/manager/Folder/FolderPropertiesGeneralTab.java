package com.emc.navisphere.gui.plugins.manager.Folder;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_Folder;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
This is the class for the General tab on the Folder Properties Dialog.
*/
public class FolderPropertiesGeneralTab extends JPanel 
{

    /**
    Label for the Storage System field.
    */
    JLabel jLabelStorageSystem = null;

    /**
    Label for the Folder Type field.
    */
    JLabel jLabelFolderType = null;

    /**
    Label for the Folder Name field.
    */
    JLabel jLabelFolderName = null;

    /**
    Value for the Storage System field.
    */
    JLabel jLabelStorageSystemValue = null;

    /**
    Value for the Folder Type field.
    */
    JLabel jLabelFolderTypeValue = null;

    /**
    Value for the Folder Name field.
    */
    JTextField jTextFolderNameValue = null;

    /**
    This panel contains all the labels on the General tab.
    */
    JPanel _labelsPanel = null;

    /**
    This panel contains all the value fields on the General tab.
    */
    JPanel _controlsPanel = null;

    /**
    This panel contains all the value fields and labels on the General tab.
    */
    JPanel _generalTabMainPanel = null;

    /**
    Border for the _generalTabMainPanel.
    */
    Border _generalTabMainPanelBorder = null;

    /**
    Parent Dialog of this Panel.
    */
    FolderPropertiesDialog _objParent = null;

    /**
    Listener processing flag; not consulted by this panel.
    */
    boolean _bProcessListener = true;

    /**
    Resource manager to get application strings.
    */
    private JNfxResourceManager _rscMgr = null;

    /**
    Subsystem object.
    */
    private JEV_SPSubsystem _subsystem = null;
    
    /**
    Folder object.
    */
    private JNavi_Folder _folder = null;

    /**
    Flag to indicate whether folder name is editable.
    */
    private boolean _folderNameEditable = true;
	
    /**
    Holds the information for the result of the folder operation.
    */
    private JNavi_Error _result = null;

    /**
    Holds the original/unmodified folder name.
    */
    private String _origFolderName = "";

    /**
    Holds the subsystem name.
     */
    private String _subsystemName = "";

    /**
    Maximum length of folder name in number of bytes
    */
    private static final int NUM_MAX_NAME_LENGTH_BYTES = 64;

    /**
    Constructor.
    @param objParent The parent object container (usually a Dialog).
    @param objSubsystem The subsystem where the folder resides on.
    @param objFolder The folder to be modified.
    @param rscMgr The resource manager object.
    @param bEditable Flag to indicate whether folder name is editable.
    */
    public FolderPropertiesGeneralTab(FolderPropertiesDialog objParent, 
                                      JEV_SPSubsystem objSubsystem,
                                      JNavi_Folder objFolder,
                                      JNfxResourceManager rscMgr,
                                      boolean bEditable) 
    {
        _objParent = objParent;
        _subsystem = objSubsystem;
        _folder = objFolder;
        _folderNameEditable = bEditable;
        _rscMgr = rscMgr;

        try 
        {
            // jbInit must run first because _populate fills the components it creates. An
            // exception from either is only logged, which can leave the panel partly built.
            jbInit();
            _populate();
        } 
        catch(Exception ex) 
        {
            JNfxLog.ERROR("Exception occurred", 
                "FolderPropertiesGeneralTab::FolderPropertiesGeneralTab()");
        }
    }

    /**
    Initialize the UI components.
    */
    private void jbInit()
    throws Exception
    {
        _generalTabMainPanelBorder = 
            BorderFactory.createEmptyBorder(10, 10, 10, 10);
        this.setBorder(_generalTabMainPanelBorder);

        this.setLayout(new BorderLayout());
        // Both grids share the same row count and gap and are filled in the same order, so each
        // label lines up with its value. The fourth row stays empty.
        _labelsPanel = new JPanel(new GridLayout(4, 1, 5, 5));
        _controlsPanel = new JPanel(new GridLayout(4, 1, 5, 5));
        _generalTabMainPanel = new JPanel(new BorderLayout(5, 1));

        //labels
        jLabelStorageSystem = new JLabel();
        jLabelStorageSystemValue = new JLabel();
        jTextFolderNameValue = new JTextField();
        jLabelFolderName = new JLabel();
        jLabelFolderType = new JLabel();
        jLabelFolderTypeValue = new JLabel();

        //set text for the labels
        jLabelStorageSystem.setText(
            _rscMgr.getString("FOLDERPROP_STR_STORAGESYSTEM_LABEL"));
        jLabelFolderName.setText(
            _rscMgr.getString("FOLDERPROP_STR_FOLDER_LABEL"));
        jLabelFolderType.setText(
            _rscMgr.getString("FOLDERPROP_STR_FOLDERTYPE_LABEL"));

        _labelsPanel.add(jLabelStorageSystem);
        _labelsPanel.add(jLabelFolderName);
        _labelsPanel.add(jLabelFolderType);

        _controlsPanel.add(jLabelStorageSystemValue);
        _controlsPanel.add(jTextFolderNameValue);
        _controlsPanel.add(jLabelFolderTypeValue); 
        
        _generalTabMainPanel.add(_labelsPanel, BorderLayout.WEST);
        _generalTabMainPanel.add(_controlsPanel, BorderLayout.CENTER);
        // NORTH keeps the form at its preferred height at the top of the tab instead of stretching
        // it.
        this.add(_generalTabMainPanel, BorderLayout.NORTH);
    }

    /**
    Populate the panel with the necessary data.
    */
    private void _populate()
    {
        //storage system name
        try
        {
            _subsystemName = _subsystem.Name();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Unable to retrieve subsystem name", 
                "FolderPropertiesGeneralTab._populate()");
        }

        // If Name() threw, the label and every dialog title get the initial empty value.
        jLabelStorageSystemValue.setText(_subsystemName);

        //folder name
        try
        {
            // The baseline is read first and then shown, so the field and _origFolderName start
            // equal and hasChange starts out false.
            _origFolderName = _folder.folderName();
            jTextFolderNameValue.setText(_origFolderName);
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Unable to retrieve folder name", 
                "FolderPropertiesGeneralTab._populate()");
        }

        // Predefined folders get a read-only name field and no key listener, so typing never marks
        // the parent dialog modified. Only user-defined folders can raise that flag.
        if(!_folderNameEditable)
        {
            jLabelFolderTypeValue.setText(_rscMgr.getString(
                "FOLDERPROP_STR_FOLDERTYPE_PREDEFINED_LABEL"));

            jTextFolderNameValue.setEditable(false);
        }
        else
        {
            jLabelFolderTypeValue.setText(_rscMgr.getString(
                "FOLDERPROP_STR_FOLDERTYPE_USERDEFINED_LABEL"));

            _addControlListeners();
        }
    }

    /**
    This method will add the listener to all the controls on the General
    tab.
    */
    private void _addControlListeners()
    {
        TextKeyAdapter tkrText = new TextKeyAdapter();
        jTextFolderNameValue.addKeyListener(tkrText);
    }

    /**
    Called from the parent dialog to trigger the panel to commit its
    data.
    */
    public void commitChanges()
    {
        // The same trimmed text that validateName checked is sent for the rename.
        String newFolderName = jTextFolderNameValue.getText().trim();

        try
        {
            // If this call throws, _result stays null and no outcome is recorded.
            _result = null;
            _result = _folder.ModifyFolderName(newFolderName);
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Caught exception while modifying folder name", 
                "CreateFolderPanel.commitChanges()");
        }
    }
    
    /**
    Displays the error/success message based on the results of the 
    rename folder operation.
    */
    public void displayErrorSuccessMessage()
    {
        // _result is null unless the latest ModifyFolderName call returned. Until then no message
        // is shown.
        if(_result != null)
        {
            try
            {
                JNavi_Error err = _result;
                String strMsg = _rscMgr.getString("FOLDERPROP_STR_RENAME_RESULTS");
                MessageFormat formatter = new MessageFormat(strMsg);

                if(!err.success())
                {
                    String why = err.why();
                    JNfxMessageBox.showErrorMessage(
                        formatter.format(new Object[] {why}), 
                        _getTitle());
                }
                else
                {
                    JNfxMessageBox.showMessage(formatter.format(new Object[] 
                        {
                            _rscMgr.getString("JNFX_STR_SUCCESS")
                        }), _getTitle());
                    // The new name becomes the baseline only on success. hasChange and later
                    // titles then compare against it, and a failed rename keeps the old baseline.
                    _origFolderName = jTextFolderNameValue.getText().trim();
                }

                JNfxMessageHelper.postActionMessage(null);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Caught exception", 
                    "CreateFolderPanel.displayErrorSuccessMessage()");
            }
        }
    }

    /**
    Checks if there are pending modifications on the dialog.
    */
    public boolean hasChange()
    {
        // Letter case and surrounding spaces are ignored, so changing "Sales" to "SALES" or "
        // Sales " reports no pending change.
        String newFolderName = jTextFolderNameValue.getText().trim();

        //ignore case
        if(newFolderName.compareToIgnoreCase(_origFolderName) != 0)
            return true;
        
        return false;
    }

    private String _getTitle()
    {
        String strTitle = _rscMgr.getString("FOLDERPROP_STR_DIALOG_TITLE");
        MessageFormat formatter = new MessageFormat(strTitle);

        // The title uses the baseline name rather than the field text, so it shows the name from
        // before any unconfirmed edit.
        return formatter.format(new Object[] {_subsystemName, 
            _origFolderName});
    }

    /**
    This method will be called to validate the name in the name field.
    */
    public boolean validateName()
    {
        // Validation runs on the trimmed text, so a field holding only spaces becomes empty and
        // fails the all-whitespace check. The checks stop at the first failure and show its
        // message, and the confirmation is asked only after every check passes.
        String newFolderName = jTextFolderNameValue.getText().trim();
        String strTitle = _getTitle();
        String strErrMsg = "";
        MessageFormat formatter = new MessageFormat(strErrMsg);

        // Check if the name > 64 bytes
        if(newFolderName.length() > NUM_MAX_NAME_LENGTH_BYTES ||
           newFolderName.length() < 0)
        {
            strErrMsg = _rscMgr.getString("FOLDERPROP_STR_ERR_NAME_NUMBYTES");

            JNfxMessageBox.showErrorMessage(strErrMsg, strTitle);
            return false;
        }

        // Check if the name consists of all white space
        if(newFolderName.length() == 0)
        {
            strErrMsg = _rscMgr.getString(
                "FOLDERPROP_STR_ERR_NAME_ALLWHITESPACE");
            JNfxMessageBox.showErrorMessage(strErrMsg, strTitle);
            return false; 
        }

        // Check for invalid character(")
        if(newFolderName.indexOf(
            _rscMgr.getString("FOLDER_QUOTE")) != -1)
        {
            strErrMsg = _rscMgr.getString(
                "FOLDERPROP_STR_INVALID_CHARACTER");
            JNfxMessageBox.showErrorMessage(strErrMsg, strTitle);
            return false;
        }

        // Check non printable chars
        if(_containsNonPrintableCharacter(newFolderName))
        {
            strErrMsg = _rscMgr.getString(
            "CREATEFOLDER_STR_INVALID_NONPRINTABLECHARACTER");

            JNfxMessageBox.showErrorMessage(strErrMsg, strTitle);
            return false;
        }

        // confirm name change (16 is the "yes" response)
        strErrMsg = _rscMgr.getString("FOLDERPROP_STR_CONFIRM_NAMECHANGE");
        formatter = new MessageFormat(strErrMsg);

        // Any answer other than 16 returns false, so the caller treats the rename as not
        // confirmed.
        if(JNfxMessageBox.showConfirmationMessage(formatter.format(
           new Object[] {newFolderName}), strTitle) != 16)
        {
           return false;
        }

        return true;
    }

    //returns true if string contains a non-printable characters
    private boolean _containsNonPrintableCharacter(String str) 
    {
        char[] chars = str.toCharArray();

        for (int i = 0; i < chars.length; i++) 
        {
            // Only printable ASCII passes: space (0x20) through tilde (0x7e). Tabs, newlines and
            // every char above 0x7e fail, so "Café" is rejected at 'é'.
            if (chars[i] < 0x20 || chars[i] > 0x7e) 
            {
                return true;
            }
        }

        return false;
    }

   /**
   Change the name of the FolderNameValueField.
   */
   public void updateGeneralTab(String newFolderName)
   {
       jTextFolderNameValue.setText(newFolderName);
       // The text and the baseline are set together, so hasChange reports no change right after
       // this call.
       _origFolderName = newFolderName;
   }

   /**
   Private class to handle key events.
   */
   private class TextKeyAdapter extends KeyAdapter 
   {
        public void keyTyped(KeyEvent evt)
        {
            if(evt.getSource() == jTextFolderNameValue)
            {
                // This runs for every typed character, even one that leaves the name equal to the
                // baseline. hasChange is the content comparison.
                _objParent.setModifiedFlag(true);
            }
        }
   }
}
