/*
 * Builds the form for creating a folder on one storage subsystem. The form shows the subsystem
 * name and a folder-name text field. The owning dialog calls validateFolderName, then
 * createFolder, then displayErrorSuccessMessage in that order. The last two share the call result
 * through _resultValue. Validation rejects names over 64 characters, blank names, names containing
 * the FOLDER_QUOTE resource string and names with characters outside printable ASCII. It then asks
 * the user to confirm. Each keystroke in the text field marks the parent dialog as modified.
 */
package com.emc.navisphere.gui.plugins.manager.Folder;

import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_FolderConfigFeature;
import com.emc.navisphere.gui.wrappers.JNavi_FolderConfigFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <p>This class creates the Create Folder Panel</p>
 */
public class CreateFolderPanel extends JPanel
{

    JPanel _createFolderMainPanel = null;
    JPanel _labelsPanel = null;
    JPanel _controlsPanel = null;
    JLabel _folderLabel = null;
    JLabel _storageSysNameLabel = null;
    JTextField _folderValueTextField = null;
    JLabel _storageSystemValueLabel = null;
    private JNfxResourceManager _rscMgr = null;
    private JEV_SPSubsystem _subsystem = null;
    private SubsystemFeatureCacheManager _featureManager = null;
    private CreateFolderDialog _parent = null;
    private String _subsystemName = "";
    /**
     * Set by createFolder and read by displayErrorSuccessMessage. It keeps its previous value if
     * the feature object cannot be obtained.
     */
    JNavi_Error _resultValue = null;
    /**
     * Compared against the character count of the trimmed name. Names that pass the later checks
     * are printable ASCII, so each character is one byte in an ASCII-compatible encoding.
     */
    private static final int NUM_MAX_NAME_LENGTH_BYTES = 64;

    public CreateFolderPanel(JEV_SPSubsystem jEVSubsystem, CreateFolderDialog aParent, JNfxResourceManager rscMgr)
    {
        _subsystem = jEVSubsystem;

        try
        {
            // On failure _subsystemName stays empty, so the value label and every message-box
            // title show an empty name.
            _subsystemName = _subsystem.Name();
        }
        catch (Exception ex)
        {
            String src = "CreateFolderPanel::CreateFolderPanel()";
            String msg = "Exception occurred while fetching subsystem name";
            JNfxLog.ERROR(msg, src);
        }

        _parent = aParent;
        _rscMgr = rscMgr;

        try
        {
            // Exceptions from building the form are logged and swallowed, which can leave the
            // panel partly built.
            jbInit();
        }
        catch (Exception ex)
        {
            String src = "CreateFolderPanel::CreateFolderPanel()";
            String msg = "Exception occurred in jbInit()";
            JNfxLog.ERROR(msg, src);
        }
    }

    private void jbInit() throws Exception
    {
        _featureManager = SubsystemFeatureCacheManager.getInstance();
        _createFolderMainPanel = new JPanel(new BorderLayout(5, 0));
        this.setLayout(new BorderLayout());
        // Each grid has three rows but holds only two components, so the third row stays empty and
        // the rows line up with the other grid.
        _labelsPanel = new JPanel(new GridLayout(3, 1, 5, 5)); //3 row, 1 column     
        _controlsPanel = new JPanel(new GridLayout(3, 1, 5, 5)); //3 row, 1 column
        _folderLabel = new JLabel();
        _storageSysNameLabel = new JLabel();
        _folderValueTextField = new JTextField();
        _storageSystemValueLabel = new JLabel();

        //Set the labels of the various items
        _folderLabel.setText(_rscMgr.getString("CREATEFOLDER_STR_FOLDER_LABEL"));
        _storageSysNameLabel.setText(_rscMgr.getString("CREATEFOLDER_STR_STORAGESYSTEM_LABEL"));
        _storageSystemValueLabel.setText(_subsystemName);

        //Add the items in the corresponding panels
        _labelsPanel.add(_storageSysNameLabel);
        _labelsPanel.add(_folderLabel);

        _controlsPanel.add(_storageSystemValueLabel);
        _controlsPanel.add(_folderValueTextField);

        //Add the panels to the main panel
        _createFolderMainPanel.add(_labelsPanel, BorderLayout.WEST);
        _createFolderMainPanel.add(_controlsPanel, BorderLayout.CENTER);

        _createFolderMainPanel.setOpaque(false);
        _labelsPanel.setOpaque(false);
        _storageSystemValueLabel.setOpaque(false);
        _storageSysNameLabel.setOpaque(false);
        _folderLabel.setOpaque(false);
        _folderValueTextField.setOpaque(false);
        _controlsPanel.setOpaque(false);
        // Placing the form in NORTH keeps it at its preferred height at the top of the panel.
        this.add(_createFolderMainPanel, BorderLayout.NORTH);
        _addListeners();

    }

    private void _addListeners()
    {
        TextKeyAdapter adapter = new TextKeyAdapter();
        _folderValueTextField.addKeyListener(adapter);
    }

    private class TextKeyAdapter extends KeyAdapter
    {
        @Override
		public void keyTyped(KeyEvent e)
        {
            Object src = e.getSource();
            // keyTyped fires for character input, so the modified flag is set on any typed
            // character.
            if (src == _folderValueTextField)
                _parent.setModifiedFlag(true);
        }
    }

    /** 
     * <p>Validate user input.</p>
     * <p>Check that the name does not exceed the 
     * max number of name length bytes and that folder name is not all whitespace.</p>
     * <p>Display error message when necessary.</p> 
     * 
     * @return boolean value to depends on user response and validation status
     */
    public boolean validateFolderName()
    {
    	
        // Leading and trailing whitespace is dropped before checking, so "  abc  " counts as 3
        // characters.
        String folderName = _folderValueTextField.getText().trim();
        String formatString = "";
        formatString = _rscMgr.getString("CREATEFOLDER_STR_DIALOG_TITLE");
        MessageFormat formatter = new MessageFormat(formatString);
        //for title of msg boxes
        String title = _getTitleString();

        boolean validFolderInput = false;

        //Check if length is acceptable
        if (folderName.length() <= NUM_MAX_NAME_LENGTH_BYTES && folderName.length() >= 0)
        {
            //Check if all whitespace is entered for folder name
            if (!(folderName.trim().length() == 0))
            {
            	// indexOf returns -1 only when the quote resource string does not occur in the
            	// name; any occurrence leads to the invalid-character error.
            	if ((folderName.indexOf(_rscMgr.getString("FOLDER_QUOTE")))==-1){
                //Display an information message to confirm that user
                //wants to proceed with folder creation
            	if(_containsNonPrintableCharacter(folderName)){
            		JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATEFOLDER_STR_INVALID_NONPRINTABLECHARACTER"), title);
            	}
            	else{
            	       String inforFormat = "";
                       inforFormat = _rscMgr.getString("CREATEFOLDER_STR_INITIATE_CREATION");
                       formatter = new MessageFormat(inforFormat);
                       Object[] args =
                       { folderName };
                       String infoStr = formatter.format(args);

                       //Ask user for confirmation
                       int mBtn = JNfxMessageBox.showConfirmationMessage(infoStr, title);
                       // Validation succeeds only when the confirmation box returns 16; any other
                       // button leaves the result false without a further message.
                       if (mBtn == 16)    
                            {

                           validFolderInput = true;
                       }
            	}
              }
            
            else{
        JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATEFOLDER_STR_INVALID_CHARACTER"), title);
        }

            }
            else
            {
            		JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATEFOLDER_STR_ERR_NAME_ALLWHITESPACE"), title);
            		
            }
        }
        else
        {
            //display an error and return
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATEFOLDER_STR_ERR_NAME_NUMBYTES"), title);
        }
        return validFolderInput;
    }

    /**
     * Returns on the first character outside 32 to 126. For example, a tab (9) or 'é' (233)
     * returns true, and an empty string returns false.
     */
    private boolean _containsNonPrintableCharacter(String stringInput){
    	
    	boolean hasNonPrintableCharacter=false;
    	char[] input = stringInput.toCharArray();
    	for (int i = 0; i < input.length; i++)
    	{
    	
    		//printable characters (ASCII) are between 32 and 126
    		if (((input[i])<32)||((input[i])>126)){
       		 return true;
       	}
       }
    	
      	return hasNonPrintableCharacter;
       
    }
    
    
    /** <p>Create a folder</p>
     */
    public void createFolder()
    {
        //Create an instance of the feature object
        JNavi_FolderConfigFeature folderConfigFeatureObject = JNavi_FolderConfigFeatureFactory.Create(_featureManager.getSubsystemFeatureByName(_subsystem.getNaviObject(), "Navi_FolderConfigFeature"));
        // A null feature object leaves _resultValue untouched, so the following
        // displayErrorSuccessMessage reports any earlier result.
        if (null != folderConfigFeatureObject)
        {
            // Trimmed the same way as in validateFolderName, so the name sent is the same text
            // that was checked.
            String folderName = _folderValueTextField.getText().trim();

            try
            {
                // If this call throws, _resultValue is cleared to null.
                _resultValue = folderConfigFeatureObject.CreateFolder(folderName);
            }
            catch (Exception ex)
            {
                String src = "CreateFolderPanel.createFolder()";
                String msg = "Caught Exception in create folder network call";
                JNfxLog.ERROR(msg, src);
                _resultValue = null;
            }

        }
        else
        {
            String src = "CreateFolderPanel.createFolder()";
            String msg = "Unable to obtain folder feature object";
            JNfxLog.ERROR(msg, src);
        }


    }

    /**
     * Shows the server's why() text when the result reports failure, and the success string
     * otherwise. It returns true only on success. A null result shows nothing and returns false.
     */
    public boolean displayErrorSuccessMessage()
    {
    	
        boolean returnCode = false;		
        if (null != _resultValue)
        {		

            try
            {
                JNavi_Error errorObjectTemp = _resultValue;
                if (!errorObjectTemp.success())
                {		                    
                    JNfxMessageBox.showErrorMessage(errorObjectTemp.why(), _getTitleString());
                }
                else
                {		                    
                    JNfxMessageBox.showMessage(_rscMgr.getString("JNFX_STR_SUCCESS"), _getTitleString());                    
                    returnCode = true;
                }
            }
            catch (Exception ex)
            {
                String src = "CreateFolderPanel.displayErrorSuccessMessage()";
                String msg = "Caught exception while creating JNavi_Error object";
                JNfxLog.ERROR(msg, src);
            }
        }
        return returnCode;
    }

    /**
     * Formats the same title pattern as the dialog, using the name cached in the constructor
     * rather than querying the subsystem again.
     */
    private String _getTitleString()
    {
        String formatString = "";
        String subsystemName = _subsystemName;
        formatString = _rscMgr.getString("CREATEFOLDER_STR_DIALOG_TITLE");
        Object[] args = new Object[]
        { subsystemName };
        MessageFormat formatter = new MessageFormat(formatString);
        return formatter.format(args);
    }

}
