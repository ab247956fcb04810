package com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderNodesManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Folder;
import com.emc.navisphere.gui.wrappers.JNavi_FolderConfigFeature;
import com.emc.navisphere.gui.wrappers.JNavi_FolderConfigFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_FolderFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Page used to select a folder for the LUNs to be created in.
 * New folders can be created, too.
 *
 */
public class StorageAllocationSelectFolderPage extends JNfxWizardStep   {

	// Table of folder names
	private JNfxTable _selectFolderTable = new JNfxTable(false);
	private JNfxTableModel _selectFolderTableModel = new JNfxTableModel();

	// Store the current subsystem and feature in here.
	JEV_SPSubsystem 				_subsystem = null;
	JNavi_FolderConfigFeature   	_wFolderFeature= null;

	// resource manager
	private JNfxResourceManager _rscMgr = null;

	// Wizard navigator
	WizardNavigator _nav = null;

	// Error flag
	boolean _isInvalidInput = false;

	/**
	 * Upper limit for a new folder name, compared against the trimmed name's String length.
	 */
	private static final int NUM_MAX_NAME_LENGTH_BYTES = 64;

	BorderLayout _borderLayout1 = new BorderLayout();
	JTextArea 				_instructionText = new JTextArea();
	Border _border1;
	JPanel _buttonAndRBPanel = new JPanel();
	JPanel _controlPanel = new JPanel();
	BorderLayout _borderLayout2 = new BorderLayout();
	JPanel _topPanel = new JPanel();
	BorderLayout _borderLayout4 = new BorderLayout();
	JPanel _radioBtnPanel = new JPanel();
	JRadioButton _noAssignFoldersRB = new JRadioButton();
	JRadioButton _assignFoldersRB = new JRadioButton();
	ButtonGroup _folderButtonGroup = new ButtonGroup();
	GridLayout _gridLayout1 = new GridLayout();
	BorderLayout _borderLayout5 = new BorderLayout();
	/**
	 * The table supplies its own scroll component, which becomes the center of the control panel.
	 */
	JPanel _folderScrollPanel =  _selectFolderTable.getComp();
	JCheckBox _addLUNsNewFolderCheckBox = new JCheckBox();
	JTextField _folderNameText = new JTextField();
	JPanel _checkTextBoxPanel = new JPanel();
	FlowLayout _fLayout1 = new FlowLayout(FlowLayout.LEFT);
	JPanel _folderNameTextPanel = new JPanel();
	JPanel _innerPanel = new JPanel();
	JPanel _textPanel = new JPanel();
	GridLayout _gridLayout3 = new GridLayout();
	BorderLayout _borderLayout6 = new BorderLayout();
	BorderLayout _borderLayout7 = new BorderLayout();

	public StorageAllocationSelectFolderPage() {
	}



	/**
	 * <code>jbInit</code>
	 */
	protected void jbInit() {
		_rscMgr = new JNfxResourceManager("StorageAllocationSelectFolder");
		_border1 = BorderFactory.createEmptyBorder(5,0,5,0);
		setLayout(_borderLayout1);
		_instructionText.setOpaque(false);
		_addLUNsNewFolderCheckBox.setOpaque(false);
		_folderNameText.setOpaque(false);
		_folderNameTextPanel.setOpaque(false);
		_textPanel.setOpaque(false);
		_innerPanel.setOpaque(false);
		_checkTextBoxPanel.setOpaque(false);
		_radioBtnPanel.setOpaque(false);
		_noAssignFoldersRB.setOpaque(false);
		_assignFoldersRB.setOpaque(false);
		_topPanel.setOpaque(false);
		_controlPanel.setOpaque(false);
		_buttonAndRBPanel.setOpaque(false);

		_instructionText.setBorder(_border1);
		_instructionText.setFont(getFont());
		_instructionText.setEditable(false);
		_instructionText.setLineWrap(true);
		_instructionText.setWrapStyleWord(true);
		_instructionText.setFocusable(false);
		try {
			// If the description cannot be read, the error is logged and the instruction text
			// stays empty.
			_instructionText.setText(this.getDescription());
		} catch (Exception e) {
			JNfxLog.handleException(e,"StorageAllocationSelectFolderPage.jbinit(), could not get description");
		}

		_addLUNsNewFolderCheckBox.setText(_rscMgr.getString("SELECT_FOLDER_NEWFOLDER_CHKBOX"));
		_addLUNsNewFolderCheckBox.setSelected(false);
		_folderNameText.setPreferredSize(new Dimension(100, 20));
		_folderNameText.setText("");
		_folderNameText.setEditable(false);
		_folderNameTextPanel.setLayout(_fLayout1);
		_folderNameTextPanel.add(_folderNameText, null);

		_gridLayout3.setColumns(1);
	    _gridLayout3.setRows(1);
		_textPanel.setLayout(_gridLayout3);
		_textPanel.add(_folderNameTextPanel, null);

		_innerPanel.setLayout(_borderLayout7);
		_innerPanel.add(_addLUNsNewFolderCheckBox, BorderLayout.WEST);
		_innerPanel.add(_textPanel, BorderLayout.CENTER);

		_checkTextBoxPanel.setLayout(_borderLayout6);
		_checkTextBoxPanel.setBorder(BorderFactory.createTitledBorder(_rscMgr.getString("SELECT_FOLDER_BORDER_TITLE")));
		_checkTextBoxPanel.add(_innerPanel, BorderLayout.CENTER);

		_radioBtnPanel.setLayout(_gridLayout1);
		_gridLayout1.setColumns(1);
		_gridLayout1.setRows(2);
		_gridLayout1.setVgap(2);
		_noAssignFoldersRB.setText(_rscMgr.getString("SELECT_FOLDER_NO_ASSIGN"));
		_assignFoldersRB.setText(_rscMgr.getString("SELECT_FOLDER_ASSIGN_LUNS"));
		_radioBtnPanel.add(_noAssignFoldersRB, null);
		_radioBtnPanel.add(_assignFoldersRB, null);
		// The group makes the two radio buttons mutually exclusive.
		_folderButtonGroup.add(_assignFoldersRB);
		_folderButtonGroup.add(_noAssignFoldersRB);

		// All four controls share one listener type, which tells them apart by event source; the
		// text field fires on Enter.
		_noAssignFoldersRB.addActionListener(new RBActionListener());
		_assignFoldersRB.addActionListener(new RBActionListener());
		_addLUNsNewFolderCheckBox.addActionListener(new RBActionListener());
		_folderNameText.addActionListener(new RBActionListener());
		_buttonAndRBPanel.setLayout(_borderLayout2);
		_controlPanel.setLayout(_borderLayout5);
		_topPanel.setLayout(_borderLayout4);
		_borderLayout1.setVgap(10);
		_borderLayout4.setVgap(10);
		this.add(_controlPanel, BorderLayout.CENTER);
		_buttonAndRBPanel.add(_radioBtnPanel, BorderLayout.NORTH);
		_buttonAndRBPanel.add(_checkTextBoxPanel, BorderLayout.CENTER);
		_controlPanel.add(_buttonAndRBPanel, BorderLayout.NORTH);
		_controlPanel.add(_folderScrollPanel, BorderLayout.CENTER);
		this.add(_topPanel, BorderLayout.NORTH);
		_topPanel.add(_instructionText, BorderLayout.NORTH);

	    // Initialize table columns
		_initializeTable();
	}

	// Initialize the single column folder name table.
	private void _initializeTable() {
		try {
			// Setup the name header
			String nameHeader = _rscMgr.getString("SELECT_FOLDER_NAME");
			String[] header = { nameHeader };
			_selectFolderTableModel.setHeader(header);
			_selectFolderTable.setModel(_selectFolderTableModel);
			_selectFolderTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Every selection change re-evaluates whether Next is enabled.
			_selectFolderTable.getSelectionModel().addListSelectionListener(new TableListener());
			_selectFolderTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

			_selectFolderTable.setTableSortable();
		} catch (Exception e) {
			JNfxLog.handleException(e, "StorageAllocationSelectFolderPage._initializeTable");
		}
	}


	/**
	 * <code>updateDisplay</code>
	 */
	public void updateDisplay() {
		// The listeners call _nav, which is only set here on the first display.
		if(_nav == null){
			_nav = getDataModel().getWizardNavigator();
		}
		// The table and defaults are rebuilt only when arriving forward; coming back keeps the
		// user's choices.
		if (isDirectionForward()) {
		    // Disable table sorting temporarily
		    _selectFolderTableModel.setSortableColumn(-1, true);
			_populateTable();
			_selectFolderTableModel.setSortableColumn(0, true);

			// If there is only one folder, select it
			if((_selectFolderTable.getRowCount() == 1)){
				_selectFolderTable.setRowSelectionInterval(0,0);
			}
			// Set the radio buttons according to whether there are folders
			_initializeRadioButtons();
		}
		//Set next enabled accordingly.
		_nav.setNextEnabled(_shouldNextBeEnabled());
	}

	//Go through the folders and put their names on the table.
	void _populateTable(){
		WizardData dataModel = getDataModel();

		try{
			// Rows are cleared first so each forward visit does not duplicate folders.
			_selectFolderTableModel.removeAllRows();
			// Expects the "storage system" entry to hold a JEV_SPSubsystem.
			_subsystem = (JEV_SPSubsystem) dataModel.getWizardData("storage system");
			if(_subsystem == null){
				JNfxLog.ERROR("Invalid storage system",
					"StorageAllocationSelectFolderPage._populateTable()");
			}
			INaviObject naviObjectFolder = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_subsystem.getNaviObject(),"Navi_FolderConfigFeature");
			// Without the folder feature the table stays empty, so the radio buttons default to
			// not assigning.
			if (naviObjectFolder==null){
				JNfxLog.ERROR("Invalid Folder feature encountered",
			            "StorageAllocationSelectFolderPage._populateTable()");
				return;
			}
			_wFolderFeature = JNavi_FolderConfigFeatureFactory.Create(naviObjectFolder);
			INaviObject[] master_folders =
				FolderNodesManager.getInstance().getFoldersForSubsystem(_subsystem.getNaviObject(),1);
			JNavi_Folder folder;
			for(int index = 0; index < master_folders.length; index ++){
				folder = JNavi_FolderFactory.Create(master_folders[index]);
				_addFolderToTable(folder);
			}
		}catch(Exception x){
			// Any failure is logged; rows added before it remain.
			JNfxLog.handleException(x, "StorageAllocationSelectFolderPage._populateTable()");
		}
	}

	/**
	 * Initialize the radio button and check box based on the available
	 * folders.
	 */
	private void _initializeRadioButtons(){
		// With folders, default to assigning into an existing one; with none, force no assignment
		// and disable the table and the new folder checkbox.
		if(_selectFolderTable.getRowCount() > 0){
			//If there are rows, then default it to assign LUNs to a folder.
			_assignFoldersRB.setSelected(true);
			//Then have this not selected(no default).
			_noAssignFoldersRB.setSelected(false);
			//Set the new folder to not selected(no default).
			_addLUNsNewFolderCheckBox.setSelected(false);
			//Make the text field not editable.
			_folderNameText.setEditable(false);
			_folderNameText.setText("");
			_selectFolderTable.setEnabled(true);
		}else{
			//No folders to show, so establish the default for these radio boxes
			//Default to not assigning LUNs to a folder.
			_noAssignFoldersRB.setSelected(true);
			//Do not create a new folder by default.
			_addLUNsNewFolderCheckBox.setSelected(false);
			//Disable the checkbox for creating a new folder.
			_addLUNsNewFolderCheckBox.setEnabled(false);
			//Make the text field uneditable.
			_folderNameText.setEditable(false);
			//Set the assign option not selected.
			_assignFoldersRB.setSelected(false);
			//Set the table to be off
			_selectFolderTable.setEnabled(false);
		}
	}

	//Add the folder to the table. Only the name is shown; the folder itself
	//is kept as the row's data.
	private void _addFolderToTable(JNavi_Folder folder){
		try{
			String name = folder.folderName();
			Object[] row = {name};
			// The folder object is kept as the row's item data; updateDataModel reads it back by
			// row index.
			_selectFolderTableModel.addRow(row, (Object)folder);
		}catch(Exception e){
			JNfxLog.handleException(e, "StorageAllocationSelectFolderPage._addFolderToTable()");
		}
	}

	/**
	 * Returns whether the Next button should be enabled for the current selection.
	 */
	public boolean _shouldNextBeEnabled() {
		//No to assigning LUNs to a folder.
		if(_noAssignFoldersRB.isSelected()){
			return true;
		}else{
			//Assigning LUNs to a folder.
			if(_assignFoldersRB.isSelected()){
				if(_addLUNsNewFolderCheckBox.isSelected()){
					//LUNs are to be put in a new folder.
					return true;
				}else{
					//Only one folder is allowed to be selected.
					if(_selectFolderTable.getSelectedRowCount() == 1){
						//All is good.
						return true;
					}else{
						//The user has not selected a folder from list.
						return false;
					}
				}
			}else{
				//This should never be reached as either radio buttons or one
				//or the other should be selected.
				return false;
			}
		}
	}
	/**
	 * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#updateDataModel(boolean)
	 */
	public void updateDataModel(boolean direction) {
		// Nothing is stored when moving backward.
		if (isDirectionForward()) {
			WizardData dataModel = getDataModel();
			// The flag is reset on every forward update; getNext reads it to choose the next step.
			_isInvalidInput = false;

			//Assigning the LUNs to a folder.
			if(_assignFoldersRB.isSelected()){
				//Checking if this LUNs will be added to a new folder.
				if(_addLUNsNewFolderCheckBox.isSelected()){
					//Get and validate the folder name.
					String folderName = _folderNameText.getText().trim();
					// validateFolderName rereads the text field and shows its own error box.
					if(validateFolderName()){
						//Set the name of new folder.
						dataModel.putWizardData("NewFolder", folderName);
						//Make it clear that we are not using an existing folder
						dataModel.putWizardData("Folder", null);
						_isInvalidInput = false;
					}else{
						//Clear the text field, so we can enter something
						//valid later.
						_folderNameText.setText("");
						// The checkbox stays selected and the field is emptied so the user can
						// retype on this page.
						_addLUNsNewFolderCheckBox.setSelected(true);
						_isInvalidInput = true;
					}
				}else{
					//Get the folder to put the LUNs in.

					int row = _selectFolderTable.getSelectedRow();
					dataModel.putWizardData("Folder",
							(JNavi_Folder)_selectFolderTableModel.getItemData(row));
					dataModel.putWizardData("NewFolder",null);
					// If nothing is selected, the popup warning indicating user
					// must select folder to proceed.
					if (_selectFolderTable.getSelectedRowCount() == 0) {
						String title = _rscMgr.getString("WIZARD_TITLE");
						JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_FOLDER_TO_PROCEED"), title);
						_isInvalidInput = true;
					} // end of if-clause
				}
			}else{
				//Assigning no LUNs to a folder.
				dataModel.putWizardData("Folder", null);
				// Both entries are cleared so no earlier choice carries over.
				dataModel.putWizardData("NewFolder", null);

			}
		}// End of if
	}


	/**
	 * Validate the folder name that user new entered into this wizard page.
	 * If not valid, show error message then return false.
	 * @return true if passed the above validation, false if failed.
	 */
	public boolean validateFolderName(){
		//Start with the valid flag set
		boolean valid = true;
		String title = _rscMgr.getString("WIZARD_TITLE");
		// Set the errorMessage to contain any error message but initally it
        // will be initialized to null as there is no error
        String errorMessage = null;

		// Validate folder name
		// Check to make sure that the folder name is not too long or not too short,
        // does not contain all spaces, non printable characters or quotes,
        // and is unique

        try
        {
            // Trim off front and back spaces of folder name.
        	String folderName = _folderNameText.getText().trim();
           //Check to make sure that the folder name is not too long or not too short.
			if ((folderName.length() > NUM_MAX_NAME_LENGTH_BYTES) ||
				(folderName.length() < 0)) {
				// A trimmed name longer than 64 characters fails here and skips the other checks.
				errorMessage = _rscMgr.getString("SELECT_FOLDER_NAME_ERR_NUMBYTES");
				valid = false;
			} else {
				// Cannot contain all spaces
				if (folderName.trim().length()==0){
					errorMessage = _rscMgr.getString("SELECT_FOLDER_NAME_ERR_ALLWHITESPACES");
					valid = false;
				} // end of if-clause
				// cannot contain non print characters
				if (WizardUtilities.containsNonPrintableCharacter(folderName)){
					errorMessage = _rscMgr.getString("SELECT_FOLDER_NAME_ERR_NONPRINTABLECHAR");
					valid = false;
				} // end of if()

				// Find out if the folder exists
				INaviObject[] master_folders =
					FolderNodesManager.getInstance().getFoldersForSubsystem(_subsystem.getNaviObject(),1);
				JNavi_Folder folder;
				for(int index = 0; index < master_folders.length; index ++){
					folder = JNavi_FolderFactory.Create(master_folders[index]);

					if(folder.folderName().compareToIgnoreCase(folderName) == 0){
						errorMessage = _rscMgr.getString("SELECT_FOLDER_NAME_ALREADY_EXISTS");
						valid = false;
						break;
					} // end of if-clause
				}

				//None of the names are allowed to contain a ".
				if (folderName.indexOf(_rscMgr.getString("SELECT_FOLDER_NAME_QUOTE")) != -1)
				{
					errorMessage = _rscMgr.getString("SELECT_FOLDER_NAME_CANNOT_CONTAIN_QUOTATION");
					valid = false;
				}
			} // end of if-clause
        }
        catch(Exception ex)
        {
           	String logMsg = "Caught Exception in validateFolderName network call";
            // An exception is only logged; no message box is shown for it.
            JNfxLog.ERROR(logMsg,"StorageAllocationSelectFolderPage.validateFolder()");
            valid = false;
        }
        //If the user invalidated the input, give the user an opportunity to
        //fix it before moving onto the next screen.
        if(errorMessage != null){
        	JNfxMessageBox.showErrorMessage(errorMessage, title);
        }

		return valid;
	}

	@Override
	public String getNext(boolean forward) {
		try {
			ArrayList dataList = new ArrayList(1);
			//check if the user has entered a valid folder name
			if(true == _isInvalidInput){
				dataList.add("invalid");
			} // end of if()
			return getDataModel().getStateMachine().getNext(forward,dataList);
		} catch (NullPointerException e) {
			// A null pointer during lookup is logged and no next step is returned.
			JNfxLog.handleException(e,"StorageAllocationSelectFolderPage.getNext()");
			return null;
		}
	}

	//Table selection listener
	private class TableListener implements ListSelectionListener{
		public void valueChanged(ListSelectionEvent e) {
			_nav.setNextEnabled(_shouldNextBeEnabled());
		}
	}

	private class RBActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			//Determine where the event came from.
			Object source = e.getSource();
			//Update the Next button for the current selection.
			_nav.setNextEnabled(_shouldNextBeEnabled());
			Integer selectedItemIndex = _selectFolderTable.getSelectedRow();

			//The user has choosen that no LUN should be assigned to a folder.
			if(source == _noAssignFoldersRB){
				if(selectedItemIndex != null){
					_selectFolderTable.clearSelection();
				}
			    _selectFolderTable.setEnabled(false);
				_addLUNsNewFolderCheckBox.setSelected(false);
			    _addLUNsNewFolderCheckBox.setEnabled(false);
				_folderNameText.setEditable(false);
			    _folderNameText.setText("");
			}
		    //The user has choosen that LUNs should be assigned to a folder.
		    if(source == _assignFoldersRB){
		    	//Enable the folder selection table.
			    _selectFolderTable.setEnabled(true);
			    //By default put LUNs in an existing folder.
			    _addLUNsNewFolderCheckBox.setSelected(false);
			    //Enable the checkbox for adding LUNs to a new folder.
		    	_addLUNsNewFolderCheckBox.setEnabled(true);
		    	_folderNameText.setEditable(false);
		    }

		    //The user is creating a new folder for LUNs to be added to.
			if(source == _addLUNsNewFolderCheckBox){
				if(_addLUNsNewFolderCheckBox.isSelected()){
					if(selectedItemIndex != null){
						_selectFolderTable.clearSelection();
					}
					_selectFolderTable.setEnabled(false);
				    _folderNameText.setEditable(true);
				}else{
					//The user has decided to put LUNs in existing folder.
					_selectFolderTable.setEnabled(true);
					_folderNameText.setEditable(false);
					_folderNameText.setText("");
				}
			}
		}
	}

	/**
	 * Clears the folder table.
	 */
	public void onDestroy()
	{
		_selectFolderTableModel.removeAllRows();

	}
}
