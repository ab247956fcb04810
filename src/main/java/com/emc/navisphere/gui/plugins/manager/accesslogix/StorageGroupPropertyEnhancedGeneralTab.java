package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * General tab of the enhanced storage group properties dialog.
 */
public class StorageGroupPropertyEnhancedGeneralTab extends JPanel {
	// name of the internal storage group, which cannot be renamed
	private static String INTERNAL_STORAGE_GROUP = "~filestorage";
	BorderLayout borderLayout1 = new BorderLayout();
	javax.swing.border.Border border1;
	javax.swing.border.Border border2;
	javax.swing.border.TitledBorder titledBorder1;
	javax.swing.border.Border border3;
	javax.swing.border.TitledBorder titledBorder2;
	javax.swing.border.Border border4;
	javax.swing.border.Border border5;
	javax.swing.border.Border border7;
	javax.swing.border.TitledBorder titledBorder4;
	javax.swing.border.Border border11;
	javax.swing.border.Border border12;
	javax.swing.border.Border border13;
	JLabel jLabelStorageSystem = new JLabel();
	JLabel jLabelWWNStatic = new JLabel();
	JLabel jLabelWWN = new JLabel();
	JLabel jLabelStorageSystemName = new JLabel();
	/**
	 * Stays false until the tab is first selected. Until then isPageDirty always returns false, so
	 * an unvisited tab never renames.
	 */
	boolean _isInitialized = false;
	/**
	 * Baseline for change detection. It is replaced by the new name after a successful rename, so
	 * later edits are compared against that name.
	 */
	private String _strOriginalStorageGroupName = "";
	boolean nameChanged = false;
	// will the page need to put up a confirmation dialog
	private boolean _bchangeName = false;

	private StorageGroupPropertyEnhancedDialog _objParent = null;
	boolean _bProcessListener = true; 
	// data members
	// Store all commands to execute and their data in vector
	// implement getResults for consuming by the containing dialog
	// implement getConfirmationMessages for confirm on Ok dialog
	private Vector<SGresults> _vResults = new Vector<SGresults>();
	private SGUtil _sgUtil = null;
	boolean bIsPageDirty = false;       
	/**
	 * IsPageDirty is set by isPageDirty and getResults. bIsPageDirty is set only by the key
	 * listener, and isPageDirty does not read it.
	 */
	boolean IsPageDirty = false;
	private String _strSubsystemName = null;

	private JNfxResourceManager _rscMgr = null;

	/**
	 * Creates the general tab for the given dialog.
	 */
	public StorageGroupPropertyEnhancedGeneralTab(StorageGroupPropertyEnhancedDialog objParent) {
		// The storage group, subsystem name and sgUtil are read from the parent's fields, so the
		// parent must set them before building this tab.
		try {
			_objParent = objParent;
			_objectStorageGroup = objParent._objectStorageGroup;
			_strSubsystemName = objParent._strSubsystemName;
			_sgUtil = objParent.sgUtil;
			jbInit();
			_getLogger();
			_addControlListeners();
		} catch (Exception e) {
			_logger.exception(e);
		}
	}

	void jbInit() throws Exception {
		_rscMgr = new JNfxResourceManager(
		"StorageGroup");
		this.setLayout(borderLayout1);
		border1 = BorderFactory.createEmptyBorder(10, 10, 10, 10);
		border2 = BorderFactory.createEtchedBorder(Color.white, new Color(
		148,
		145,
		140));
		border3 = BorderFactory.createEtchedBorder(Color.white, new Color(
		148,
		145,
		140));
		border4 = BorderFactory.createEtchedBorder(Color.white, new Color(
		148,
		145,
		140));
		border5 = BorderFactory.createEmptyBorder(5, 0, 2, 0);
		border7 = BorderFactory.createEmptyBorder(0, 0, 5, 0);
		titledBorder4 = new TitledBorder(BorderFactory.createEmptyBorder(), "");
		border11 = BorderFactory.createEmptyBorder(0, 5, 0, 0);
		border12 = BorderFactory.createEmptyBorder(0, 5, 0, 0);
		border13 = BorderFactory.createEmptyBorder(0, 5, 0, 0);
		this.setBorder(border1);
		this.setLayout(borderLayout1);
		jLabelStorageSystem.setText(_rscMgr
		.getString("CREATESTORAGEGROUP_STR_STORAGESYSTEM_LABEL"));
		jLabelWWNStatic.setText(_rscMgr.getString("STORAGEGROUPPROP_STR_SG_WWN_LABEL"));

		jLabelStorageGroup.setText(_rscMgr
		.getString("CREATESTORAGEGROUP_STR_STORAGE_GROUP_LABEL"));
		leftPanel.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		gridLayout1.setRows(4);
		rightPanel.setLayout(gridLayout2);
		gridLayout2.setColumns(1);
		gridLayout2.setRows(4);
		borderLayout1.setHgap(5);
		borderLayout1.setVgap(5);
		comboboxPanel.setLayout(borderLayout2);
		contentPanel.setLayout(borderLayout3);
		borderLayout3.setHgap(5);
		borderLayout3.setVgap(5);
		leftPanel.add(jLabelStorageSystem, BorderLayout.WEST);
		rightPanel.add(jLabelStorageSystemName, BorderLayout.CENTER);
		rightPanel.add(jLabelWWN, BorderLayout.CENTER);
		rightPanel.add(jTextStorageGroup, null);
		leftPanel.add(jLabelStorageSystem, BorderLayout.WEST);
		leftPanel.add(jLabelWWNStatic, BorderLayout.WEST);
		leftPanel.add(jLabelStorageGroup, null);
		this.add(contentPanel, BorderLayout.NORTH);
		rightPanel.add(comboboxPanel, null);
		contentPanel.add(leftPanel, BorderLayout.WEST);
		contentPanel.add(rightPanel, BorderLayout.CENTER);
	}

	/**
	 * initialize the logger.
	 */
	private IFxCoreLogger _getLogger() {
		if (_logger == null) {
			FxCoreLogManager.getInstance();
			_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		}
		return _logger;
	}

	/**
	 * _addControlListeners 
	 * adds listeners to various controls around the general tab
	 */
	private void _addControlListeners() {
		// let's add in the keylistening fun
		TextKeyAdapter tka = new TextKeyAdapter();
		jTextStorageGroup.addKeyListener(tka);
	}

	// all the gui stuff
	JTextField jTextStorageGroup = new JTextField();
	JLabel jLabelStorageGroup = new JLabel();
	JPanel leftPanel = new JPanel();
	JPanel rightPanel = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout2 = new GridLayout();
	JPanel comboboxPanel = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel contentPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();

	/**
	 * This gains control if this tab is selected. Now is when we populate the
	 * data.
	 */
	public void onSelected() {
		// Data is loaded only on the first selection, so later selections keep whatever the user
		// has typed.
		if (!_isInitialized) {
			_objParent.setWaitCursor(true);
			populateData();
			_objParent.setWaitCursor(false);
			_isInitialized = true;
		}
	}

	/**
	 * Updates the data from the object.
	 * 
	 */
	private void populateData() {
		// fill in the name.
		INaviObject sgObj = _objectStorageGroup;
		String strSGName = sgObj.getPropertyValueByName(STR_NAME);
		_strOriginalStorageGroupName = strSGName;
		String strDialogTitle = _rscMgr
		.getString("STORAGEGROUPPROP_STR_DIALOG_TITLE");

		MessageFormat format = new MessageFormat(strDialogTitle);
		// {0} in the title pattern receives the subsystem name and {1} the storage group name.
		Object[] args = {
			_strSubsystemName,
			strSGName };
			strDialogTitle = format.format(args);
			_objParent.setTitle(strDialogTitle);
			String strDescription = _strSubsystemName + " - " + strSGName;
			_objParent.setDescriptionString(strDescription);
			jTextStorageGroup.setText(strSGName);
			// the internal storage group name is not editable
			if( INTERNAL_STORAGE_GROUP.equals(strSGName)){
				jTextStorageGroup.setEnabled(false);
			}
			// fixup the wwn.
			String strWWName = sgObj.getPropertyValueByName("WWName");
			jLabelWWN.setText(strWWName);
			// fill in the storage system
			jLabelStorageSystemName.setText(_strSubsystemName);
		}

		/**
		 * _hasStorageGroupNameChanged utility to return whether or not the name has
		 * really been changed.
		 */
		private boolean _hasStorageGroupNameChanged() {
			// The field text is trimmed. With an original name of "SG1", the text " SG1 " counts
			// as unchanged.
			String newName = jTextStorageGroup.getText().trim();
			if (_strOriginalStorageGroupName.equals(newName)) {
				return false;
			} else {
				return true;
			}
		}

		public boolean isPageDirty()
		{

			if (_isInitialized) {
				// reset confirmation dialog
				_bchangeName = false;
				// A changed name makes the page dirty even when validation fails. _bchangeName is
				// set only for a name that passes, and each call with an invalid name shows the
				// error box again.
				if (_hasStorageGroupNameChanged() == true) {
					IsPageDirty = true;
					if (_validateSgName() == true) {
						_bchangeName = true;
					}
					return true;
				}
			}
			IsPageDirty = false;
			return false;
		}

		/**
		 * commitChanges commits the tab action
		 */
		public void commitChanges() {
			// The rename is issued unconditionally; whether the name changed is decided only in
			// isPageDirty.
			_renameStorageGroup();
			// no longer need this set to true
			_bchangeName = false;
		}
		
		/** 
		 * 
		 * @return boolean
		 * the utility does all the work for us.  
		 * When the validation returns an error back it will show
		 * the message.  We return false if we do not validate.
		 */
		private boolean _validateSgName(){
			int status = 0;
			boolean isValid = true;
			try {
				// Status 0 means valid, 1 means all whitespace and 2 means too many bytes. Any
				// other nonzero status is also treated as invalid, with an empty message text.
				status = StorageGroupUtility.IsStoragePoolNameValid(jTextStorageGroup.getText().trim());
				if( 0 != status){
					isValid = false;
					String strTitle = _sgUtil.getTitle();
					String msgToDisplay = "";
					if( status == 1){
						msgToDisplay = _rscMgr.getString("CREATESTORAGEGROUP_STR_ERR_NAME_ALLWHITESPACE");
					} else if( status == 2){
						msgToDisplay = _rscMgr.getString( "CREATESTORAGEGROUP_STR_ERR_NAME_NUMBYTES");
					}
					JNfxMessageBox.showErrorMessage(msgToDisplay, strTitle);
				}
			} catch (Exception e) {
				// An exception during validation is logged and the name is treated as invalid.
				FxCoreLogManager.getInstance();
				IFxCoreLogger lgr = 
					FxCoreLogManager.getCoreLogger(this.getClass().getName());
				lgr.log(FxCoreLevel.ERROR,"error validating storage group name",e);
				isValid = false;
				this._logger.exception(e);
			}
			return isValid;
		}
		
		/**
		 * _renameStorageGroup does the rename of the storage group
		 */
		private void _renameStorageGroup() {
			INaviObject sgObj = _objectStorageGroup;
			ParamArrayList arrList = new ParamArrayList();
			// build the new name
			Param param = null;
			// The trimmed text is sent, the same value that _hasStorageGroupNameChanged compares.
			String newName = jTextStorageGroup.getText().trim();
			param = new Param(STR_NEW_NAME, newName);
			INaviActualParameter params[] = { param };
			// The returned value is stored without being inspected; success or failure is read
			// later in getResults.
			INaviValue val = sgObj.executeMethod(STR_RENAME_VIRTUAL_ARRAY,
			params,
			arrList);
			SGresults sgr = new SGresults(val, SGresults._GENERAL_TAB);
			_vResults.clear();
			_vResults.add(sgr);
		}

		/**
		 * showConfirmation
		 * used by containing dialog to display a confirmation dialog
		 * prior to committing the data to the array.
		 * @return boolean is true if the dialog should be presented
		 */
		public boolean showConfirmation() {
			return _bchangeName;
		}


		/**
		 * The message is formatted with the trimmed new name and ends with a blank line to
		 * separate it from whatever follows.
		 */
		public StringBuffer getConfirmationMessages() {
			// the storage group utility supplies the message pattern
			String strSGName = jTextStorageGroup.getText().trim();
			StringBuffer results = new StringBuffer();
			String msg = _sgUtil.getStorageGroupNameChangedMessage();

			// now we handle the message formatting
			MessageFormat format = new MessageFormat(msg);

			// one param for this message: the new storage group name
			Object[] args = { strSGName };
			results.append(format.format(args));
			// separate
			results.append("\n\n");

			return results;
		}

		/**
		 * getResults
		 * 
		 * returns the rename result; a failure is put into the given table
		 */
		public Hashtable<String, INaviObject> getResults(Hashtable<String, String> failed) {
			// Returns null when no command has been recorded.
			Hashtable<String, INaviObject> successes = null;
			if ((_vResults != null) && (_vResults.size() > 0)) {
				successes = new Hashtable<String, INaviObject>(_vResults.size());
				SGresults sgr = null;
				ErrorWrapper ew = null;
				for (int i = 0; i < _vResults.size(); i++) {
					INaviObject sgo = null;
					sgr = _vResults.get(i);
					int result = sgr.getSGTab();
					INaviValue val = sgr.getResult();
					if (result == SGresults._GENERAL_TAB) {
						// we know it is the general tab, put the results into the
						// results table
						String resultName = _rscMgr.getString("STORAGEGROUPPROP_STR_RENAME_RESULTS");
						if (val != null) {
							ew = new ErrorWrapper(val);
						}
						try {
							// If extracting the object fails, the failure is logged and success is
							// still judged by the ErrorWrapper below.
							sgo = val.getAsObject();
							successes.put(resultName, sgo);
						} catch (Exception ex) {
							// log the exception
							FxCoreLogManager.getInstance();
							IFxCoreLogger lgr = 
								FxCoreLogManager.getCoreLogger(this.getClass().getName());
							lgr.log(FxCoreLevel.ERROR,"error updating results in the general tab",ex);
						}
						// On success the baseline becomes the new name, so isPageDirty then
						// reports false. On failure the reason goes into the failed table and the
						// field reverts to the original name.
						if (ew.getSuccess()) {
							_strOriginalStorageGroupName = jTextStorageGroup.getText().trim();
						} else {
							failed.put(resultName, ew.Why());
							// set the name back to the original
							jTextStorageGroup.setText(_strOriginalStorageGroupName);
						}
						IsPageDirty = false;
						// Only the first general-tab entry is handled; any later entries in
						// _vResults are not examined.
						return successes;
					}
				}
			}
			return successes;
		}
		// holds the result of an executed command and the tab it came from
		protected class SGresults {
			private INaviValue _result;
			private int _sgTab;
			private INaviValue _results[];
			private String _names[];
			private boolean _hasGroupResults = false;
			// constants for sgtabs
			public final static int _GENERAL_TAB = 0;
			public final static int _LUN_REMOVE_TAB = 1;
			public final static int _LUN_ADD_TAB = 2;
			public final static int _HOST_REMOVE_TAB = 3;
			public final static int _HOST_ADD_TAB = 4;
			SGresults(INaviValue value, int sgtab) {
				_result = value;
				_sgTab = sgtab;
			}

			SGresults(INaviValue values[], String names[], int sgtab) {
				_results = values;
				_names = names;
				_sgTab = sgtab;
				_hasGroupResults = true;
			}

			public INaviValue getResult() {
				return _result;
			}

			public INaviValue[] getResults() {
				return _results;
			}

			public String[] getNames() {
				return _names;
			}

			boolean hasGroupResults() {
				return _hasGroupResults;
			}

			public int getSGTab() {
				return _sgTab;
			}
		}

		private class TextKeyAdapter extends KeyAdapter {
			@Override
			public void keyReleased(KeyEvent e) {
				// Any released key sets the flags, but isPageDirty decides by comparing the text,
				// not by these flags.
				if (true == _bProcessListener) {
					Object obj = e.getSource();
					if (obj == jTextStorageGroup) {
						// flag the parent tabbed dialog as modified
						_objParent.setModifiedFlag(true);
						bIsPageDirty = true;
					}
				}
			}
		}
		// constants
		private final static String STR_NAME = "Name";
		private final static String STR_NEW_NAME = "newName";
		private final static String STR_RENAME_VIRTUAL_ARRAY = "RenameVirtualArray";
		private INaviObject _objectStorageGroup = null;

		private IFxCoreLogger _logger = null;
}
