package com.emc.navisphere.gui.plugins.iscsi.security.usermgmt;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_UserAccount;
import com.emc.navisphere.gui.wrappers.JNaviConnection_UserAccountFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * This class provides the user interface to view, add, modify and/or remove
 * user accounts for a session and contains functionality to dynamically change
 * the UI when user accounts are created,  modified or deleted remotely by other Navisphere clients.
 *<BR><BR>
 */
public class UserMgmtPanel extends JPanel
{
	//Indices of columns in the table
	final static private int USER_MGMT_TABLE_COLS			= 3;
	/**
	 * Column indices must follow the header order set in _initializeControls and the row layout in
	 * _populateControls.
	 */
	final static private int INITIATOR_COL					= 0;
	final static private int USER_COL						= 1;
	final static private int DEFINED_FOR_COL				= 2;
	final static private int INVALID_ROW					= -1;
	


	private UserMgmtDialog		_userMgmtDialog				= null;

	/** Resource manager for viewing user accounts */
	private JNfxResourceManager	_rscMgr						= null;

	/*!< Array object. */
	private INaviObject			_obj						= null;

	/*!< Connection feature.*/
	private JNaviConnection_Feature _connectionFeature		= null;

	/*!< Array name.*/
	private String				_arrayName					= null;

	/*!< User Accounts.*/
	private Vector				_userAccounts				= null;

	/** Table containing user accounts */
	private JNfxTable			_userAcctTable				= new JNfxTable();

	/** Data model of the account table */
	private JNfxTableModel		_userAcctTableModel			= new JNfxTableModel();

	/** Mouse adapter for user management events */
	private UserMgmtMouseAdapter _userMgmtMouseAdapter			= new UserMgmtMouseAdapter();

	/** Buttons for user account management tasks*/
	private JButton				_addButton					= null;
	private JButton				_modifyButton				= null;
	private JButton				_deleteButton				= null;

	/** Action listeners for user account management tasks */
	private UserMgmtButtonActionListener _addActionListener		= new UserMgmtButtonActionListener(0);
	private UserMgmtButtonActionListener _modifyActionListener	= new UserMgmtButtonActionListener(1);
	private UserMgmtButtonActionListener _deleteActionListener	= new UserMgmtButtonActionListener(2);

	/** Observers for handling dynamic user account updates remotely */
	private UserMgmtObserver	_userMgmtObserver			= null;


	private String				_initiatorNameStr			= null;
	private String				_userNameStr				= null;
	private String				_definedForStr				= null;
	private String				_initiatorStr				= null;
	private String				_targetStr					= null;
	private boolean				_engMode					= false;

	/**
	 * Constructs the user management panel for the passed in dialog.
	 */	
	public UserMgmtPanel( UserMgmtDialog userMgmtDialog )
	{
		super();
		_userMgmtDialog = userMgmtDialog;
		jbInit();
	}

	/**
	 * Initializes the various components of the user management UI.
	 */
	private void jbInit()
	{
		_rscMgr = new JNfxResourceManager("UserMgmtRsc");
		// Strings must be loaded before the controls, because the table headers are taken from
		// them.
		_initializeStrings();
		// The table stays disabled until updatePanel has filled it.
		_userAcctTable.setEnabled(false);
		_initializeControls();
	}

	/**
	 * Retrieves the user accounts of the array, registers the observers
	 * for remote changes and the listeners for the controls.
	 * 
	 * @param obj - Array for which the user accounts need to be displayed.
	 */
	public void init( INaviObject obj )
	{
		_obj = obj;

		_arrayName = IscsiHelper.getArrayName(obj);
		_connectionFeature = SubsystemInfo.getConnectionFeature(obj);
		_userAccounts = IscsiHelper.getUserAccounts(obj);
		_userMgmtObserver = new UserMgmtObserver();
		// _userAccounts and _connectionFeature must be set before this call, since registration
		// reads both.
		_userMgmtObserver._registerObservers();

		// setUserButtons must have been called first, because the buttons are dereferenced here
		// without a null check.
		_registerActionListeners();
	}
	
	/**
	 * @param userButtons are the add, modify and delete buttons for the user accounts.
	 * Their initial state depends on the roles of the current user.
	 */
	public void setUserButtons(JButton[] userButtons)
	{
		boolean isModifiedCIMOMVres = false;
		boolean val = false;
		// Exactly three buttons are expected, in the order add, modify, delete. Any other array is
		// logged and leaves the button fields null.
		if(userButtons != null && userButtons.length == 3)
		{
			_addButton = userButtons[0];
			_modifyButton = userButtons[1];
			_deleteButton = userButtons[2];
			NaviSecurityInformation nsi = NaviSecurityInformation.getInstance();
			if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(nsi.getSecurityAdminObject(), "7.31.0"))
				isModifiedCIMOMVres = true;
			if(isModifiedCIMOMVres)
			{
				// The val passed here only matters when the user lacks these roles, because
				// _enableButtons rechecks the roles and disables everything when one is present.
				if((nsi.hasRole(2)) 
						|| (nsi.hasRole(256)))
					_enableButtons(val);
				else 
					_enableButtons(!val);					
			}
			else 
			{
				if((nsi.hasRole(2))) 
					_enableButtons(val);
				else
					_enableButtons(!val);
			}
		}
		else
		{
			JNfxLog.ERROR("Invalid buttons array","UserMgmtPanel::setUserButtons()");
		}
	}

	/**
	 * Populates/updates the panels controls with information from the
	 * backend.
	 */
	public boolean updatePanel()
	{
		_populateControls();
		_userAcctTable.setEnabled(true);
		return true;
	}

	public void setEngineeringMode(boolean engMode)
	{
		_engMode = engMode;
	}
	
	/**
	 * Cleans up any resources for this panel like observers and
	 * listeners. 
	 */
	public void onClose()
	{
		// Listeners and observers are removed here. The buttons must still be set, since they are
		// dereferenced without a null check.
		_obj = null;
		_deregisterActionListeners();
		if(_userMgmtObserver != null)
		{
			_userMgmtObserver._deregisterObservers();
		}
	}

	/**
	 * Retrieves and stores GUI labels and dialog strings
	 */
	private void _initializeStrings()
	{
		_initiatorNameStr	= _rscMgr.getString("USER_MGMT_STR_INITIATOR_NAME");
		_userNameStr		= _rscMgr.getString("USER_MGMT_STR_USER_NAME");
		_definedForStr		= _rscMgr.getString("USER_MGMT_STR_DEFINED_FOR");
		_initiatorStr		= _rscMgr.getString("USER_MGMT_STR_INITIATOR");
		_targetStr			= _rscMgr.getString("USER_MGMT_STR_TARGET");
	}

	/**
	 * Creates the controls for displaying user account information.
	 */
	private void _initializeControls()
	{
		this.setLayout(new BorderLayout());

		String[] initialHeaders = {_initiatorNameStr, _userNameStr, _definedForStr};
		_userAcctTableModel.setHeader(initialHeaders);

		_userAcctTable.setModel(_userAcctTableModel);
		_userAcctTable.setTableSortable();
		_userAcctTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		_userAcctTable.setRowSelectionAllowed(true);
		_userAcctTable.setVisible(true);
		JScrollPane userAcctSP = new JScrollPane();
		userAcctSP.getViewport().add(_userAcctTable, null);
		userAcctSP.getViewport().setBackground(Color.white);
		userAcctSP.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		userAcctSP.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.add(userAcctSP, BorderLayout.CENTER);
	}

	/**
	 * Populates the user account table with the user accounts retrieved
	 * for the array.
	 */
	private void _populateControls()
	{
		//remove all the old rows first
		_userAcctTableModel.removeAllRows();

		// The table was already cleared above, so a null or empty list leaves it empty.
		if ((_userAccounts == null) || (_userAccounts.size() <= 0))
		{
			return;
		}

		int rows = _userAccounts.size();
		// Each row holds the three columns: initiator name, user name and defined-for label.
		Object[][] rowData = new Object[rows][USER_MGMT_TABLE_COLS];
		int currentRow = 0;
		Iterator it = _userAccounts.iterator();
		// Rows are collected first and added in one call, so an exception leaves the table empty
		// rather than partly filled.
		try
		{
			while ((currentRow < rows) && it.hasNext())
			{
				JNaviConnection_UserAccount userAcct =
					(JNaviConnection_UserAccount)it.next();
				//Note: The row data must be in the same order as the columns were inserted into
				//table model.
				rowData[currentRow][INITIATOR_COL] = userAcct.initiatorName();
				rowData[currentRow][USER_COL]      = userAcct.userName();
				rowData[currentRow][DEFINED_FOR_COL] = _definedFor(userAcct);
				currentRow++;
			}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR(e.toString(), "UserMgmtPanel::_populateControls");
			return;
		}
		_userAcctTableModel.addRows(rowData);
	}
    /**
     * Computes button state from the current user's roles and the table selection. Role 2, or role
     * 256 on a CIMOM of at least 7.31.0, disables all three regardless of val. Otherwise add
     * follows val, modify is enabled only for exactly one selected row, and delete for one or
     * more. With val false no selection is read, so all but add end up disabled.
     */
    private void _enableButtons(boolean val)
	{
        boolean isModifiedCIMOMVres = false;
        NaviSecurityInformation nsi = NaviSecurityInformation.getInstance();
        if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(nsi.getSecurityAdminObject(), "7.31.0"))
        	isModifiedCIMOMVres = true;
        if(isModifiedCIMOMVres)
        {
            if((nsi.hasRole(2)) || (nsi.hasRole(256))){
            	_addButton.setEnabled(false);
            	_modifyButton.setEnabled(false);
            	_deleteButton.setEnabled(false);	
            }
            else{
		        _addButton.setEnabled(val);
		        int rows = 0;
		        if(val && (_userAcctTable != null)){
		        	rows = _userAcctTable.getSelectedRowCount();
		        }
		        if (rows == 0){
		        	_modifyButton.setEnabled(false);
		        	_deleteButton.setEnabled(false);
		        }
		        else if (rows == 1){
		        	_modifyButton.setEnabled(true);
		        	_deleteButton.setEnabled(true);
		        }
		        else{
		        	_modifyButton.setEnabled(false);
		        	_deleteButton.setEnabled(true);
		        }		        
            }
        }
        else{
            if(!(nsi.hasRole(2))){
		        _addButton.setEnabled(val);
		        int rows = 0;
		        if(val && (_userAcctTable != null)){
		        	rows = _userAcctTable.getSelectedRowCount();
		        }
		        if (rows == 0){
		        	_modifyButton.setEnabled(false);
		        	_deleteButton.setEnabled(false);
		        }
		        else if (rows == 1){
		        	_modifyButton.setEnabled(true);
		        	_deleteButton.setEnabled(true);
		        }
		        else{
		        	_modifyButton.setEnabled(false);
		        	_deleteButton.setEnabled(true);
		        }		              
            }
            else{
            	_addButton.setEnabled(false);
            	_modifyButton.setEnabled(false);
            	_deleteButton.setEnabled(false);
            }
        }
        
	}
	/**
	 * Enables action listeners for the controls in the panel.
	 */
	private void _registerActionListeners()
	{
		_userAcctTable.addMouseListener(_userMgmtMouseAdapter);
		JTableHeader tableHeader = _userAcctTable.getTableHeader();
		if (tableHeader != null)
		{
			tableHeader.addMouseListener(_userMgmtMouseAdapter);
		}

		_addButton.addActionListener(_addActionListener);
		_modifyButton.addActionListener(_modifyActionListener);
		_deleteButton.addActionListener(_deleteActionListener);
	}

	/**
	 * Removes action listeners that had been added for the controls on this panel.
	 */
	private void _deregisterActionListeners()
	{
		_userAcctTable.removeMouseListener(_userMgmtMouseAdapter);
		JTableHeader tableHeader = _userAcctTable.getTableHeader();
		if (tableHeader != null)
		{
			tableHeader.removeMouseListener(_userMgmtMouseAdapter);
		}

		_addButton.removeActionListener(_addActionListener);
		_modifyButton.removeActionListener(_modifyActionListener);
		_deleteButton.removeActionListener(_deleteActionListener);
	}

	/**
	 * Searches {@link #_userAccounts} for the specified initiator/user name and returns
	 * the matching account
	 * 
	 * @param initiatorName - Initiator side of the target/initiator pair of the account to search for.
	 * @param userName - User name for the account being searched for
	 * @return - The JNaviConnection_UserAccount wrapper for the matching user account
	 * 			 or null if the user account is not found in the list.
	 */
	private JNaviConnection_UserAccount _findUserAcct(String initiatorName, String userName)
	{
		return IscsiHelper.findUserAcct(_userAccounts, initiatorName, userName);
	}

	/**
	 * Finds the row in the table belonging to the specified initiator/target
	 * user account for update.
	 * 
	 * @param initiatorName - Initiator side of the target/initiator for
	 * 						  which the table row is to be found
	 * @param userName - user name
	 * 
	 * @return - The row in the table corresponding to the
	 * 			 user account with the given initiator and user name
	 * 			 or -1 if the row is not found
	 */
	private int _findTableRow(String initiatorName, String userName)
	{
		// Compares the displayed cell values. Returns the first row whose initiator and user name
		// both match.
		for (int currentRow = 0; currentRow < _userAcctTable.getRowCount(); ++currentRow)
		{
			String curInit = (String)_userAcctTable.getValueAt(currentRow, INITIATOR_COL);
			String curUser = (String)_userAcctTable.getValueAt(currentRow, USER_COL);

			if (curInit.equals(initiatorName) && curUser.equals(userName))
			{
				return currentRow;
			}
		}
		return INVALID_ROW;
	}

	/**
	 * Gets all of the user accounts that are selected in the table
	 * 
	 * @return Vector containing the selected user accounts of type JNaviConnection_UserAccount
	 * 		   or null if no entries are selected.
	 */
	private Vector _getSelectedAccounts()
	{
		//Determine which rows, if any, are selected
		int[] selected = _userAcctTable.getSelectedRows();
		if ((selected == null) || (selected.length == 0))
		{
			//Nothing selected
			return null;
		}

		// Rows whose account is no longer in _userAccounts are skipped. The result can therefore
		// be shorter than the selection, or an empty Vector rather than null.
		Vector userAccts = new Vector(selected.length);
		for (int current = 0; current < selected.length; ++current)
		{
			int currentRow = selected[current];

			//Get the user account object for the selected entry
			String initiator = (String)_userAcctTable.getValueAt(currentRow, INITIATOR_COL);
			String user      = (String)_userAcctTable.getValueAt(currentRow, USER_COL);
			JNaviConnection_UserAccount userAcct = _findUserAcct(initiator, user);
			if (userAcct != null)
			{
				userAccts.add(userAcct);
			}
		}
		return userAccts;
	}
	
	/**
	 * Determines what host/client this account is for.
	 * 
	 * @param userAccount - account for to determine for which client/host it is defined for
	 * @return the target label for a local account, otherwise the initiator label
	 */
	private String _definedFor(JNaviConnection_UserAccount userAccount)
	{
		try
		{
			if (userAccount.local())
			{
				//The agent is local to the array, so this means the account was defined here
				return _targetStr;
			}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR(e.toString(), "UserMgmtPanel::_definedFor");
		}
		return _initiatorStr;
	}

	/**
	 * Displays dialog for adding a new user account
	 */

	private void _addUserAcct()
	{
		// The add dialog is opened from a background worker, with the array as its only argument.
		FxCoreSwingWorker addWorker = new FxCoreSwingWorker()
		{
			public Object doInBackground()
			{
				AddUserDialog dlg = new AddUserDialog();
				INaviObject[] objects = new INaviObject[1];
				objects[0] = _obj;
				try
				{
					dlg.showModalWindow(objects);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					JNfxLog.ERROR(e.toString(), "UserMgmtPanel::_addUser()");
				}
				return null;
			}
			public void done()
			{
			}
		};
		addWorker.execute();
	}


	/**
	 * Displays dialog for modifying an existing user
	 */
	private void _modifyUserAcct()
	{
		Vector userAccts = _getSelectedAccounts();
		// Modify applies only to a single account. A multi-row selection returns here without
		// feedback.
		if ((userAccts == null) || (userAccts.size() != 1))
		{
			//Nothing selected, or more than one item selected
			return;
		}

		final JNaviConnection_UserAccount userAcct = (JNaviConnection_UserAccount)userAccts.firstElement();
		if (userAcct == null)
		{
			JNfxLog.ERROR("Cannot find the selected user account","UserMgmtPanel::_modifyUser()");
			return;
		}
		FxCoreSwingWorker modifyWorker = new FxCoreSwingWorker()
		{
			public Object doInBackground()
			{
				ModifyUserDialog dlg = new ModifyUserDialog(userAcct);
				INaviObject[] objects = new INaviObject[1];
				objects[0] = _obj;
				try
				{
					dlg.showModalWindow(objects);
				}
				catch (Exception e)
				{
					JNfxLog.ERROR(e.toString(), "UserMgmtPanel::_modifyUser()");
				}
				return null;
			}
			public void done()
			{
			}
		};
		modifyWorker.execute();
	}

	/**
	 * Prompts the user to confirm the selection and if confirmed
	 * deletes the selected user accounts.
	 */
	private void _deleteUserAcct()
	{
		Vector userAccts = _getSelectedAccounts();
		// Nothing is deleted unless the user confirms in _confirmDelete.
		if ((userAccts == null) || (userAccts.size() < 1))
		{
			return;
		}

		if (!_confirmDelete(userAccts))
		{
			return;
		}
		new DeleteWorker(userAccts).execute();
	}
	private class DeleteWorker extends FxCoreSwingWorker
	{
		private Vector _userAccts = null;
		private String _errorMsg = null;
		private JNavi_Error _naviError = null;
		public DeleteWorker(Vector userAccts)
		{
			_userAccts = userAccts;
		}
		/**
		 * Deletes in list order and stops at the first failure, so accounts before the failing one
		 * stay deleted. The table is not touched here; rows disappear only through the remove
		 * observer.
		 */
		public Object doInBackground()
		{
			_errorMsg = null;
			_naviError = null;
			Iterator it = _userAccts.iterator();
			while (it.hasNext())
			{
				JNaviConnection_UserAccount userAcct = (JNaviConnection_UserAccount)it.next();
				try
				{
					_naviError = userAcct.deleteUser();
					if (!_naviError.success())
					{
						_errorMsg = _naviError.why();
						break;
					}
				}
				catch (Exception e)
				{
					_errorMsg = e.toString();
					break;
				}
			}
			return null;
		}
		public void done()
		{
			String title  = _rscMgr.getString("DELETE_USER_STR_TITLE");
			// A nonzero error code shows the error object's own message and skips the generic
			// success or failure message below.
			if (_naviError != null)
			{
				try
				{
					if (_naviError.errorCode() != 0)
					{
						JNfxMessageBox.showErrorMessage(_naviError.getNaviObject(), title);
						_naviError = null;
						return;
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception getting error code: " + e.toString(),
								"UserMgmtPanel::DeleteWorkerThread::finished()");
				}
			}
			// _errorMsg is null only when every delete succeeded, or when the loop ended without a
			// failure being recorded.
			if (_errorMsg == null)
			{
				String msg = _rscMgr.getString("USER_MGMT_STR_SUCCESS");
				JNfxMessageBox.showMessage(msg, title);
			}
			else
			{
				JNfxLog.ERROR(_errorMsg, "DeleteWorker::construct()");
				JNfxMessageBox.showErrorMessage(_errorMsg, title);
			}
		}
	}
	/**
	 * Displays a message to the user stating which user accounts are being deleted.
	 * @return true if the user confirmed the deletion
	 */
	private boolean _confirmDelete(Vector userAccts)
	{
		String title  = _rscMgr.getString("DELETE_USER_STR_TITLE");
		String message = _rscMgr.getString("DELETE_USER_STR_WARNING");

		String userAcctFormat = _rscMgr.getString("DELETE_USER_STR_USER_ACCT_FORMAT");
		MessageFormat format = new MessageFormat(userAcctFormat);

		Iterator it = userAccts.iterator();
		while (it.hasNext())
		{
			JNaviConnection_UserAccount userAcct = (JNaviConnection_UserAccount)it.next();
			try
			{
				String defFor = null;
				if (userAcct.local())
				{
					defFor = "Target";
				}
				else defFor = "Initiator";
				Object[] formatArgs = { defFor, userAcct.initiatorName(), userAcct.userName() };
				// One formatted entry per account is appended to the warning, in selection order.
				message += format.format(formatArgs);
			}
			catch (Exception e)
			{
				// Any exception while building the text cancels the delete, because false is
				// returned before the confirmation is shown.
				JNfxLog.ERROR(e.toString(), "UserMgmtPanel::_confirmDelete()");
				return false;
			}
		}

		int result = JNfxMessageBox.showConfirmationMessage(message, title);
		return (result == 16);
	}


	private class UserMgmtButtonActionListener implements ActionListener
	{
		private int	_id	= 0;

		public UserMgmtButtonActionListener(int id)
		{
			super();
			this._id = id;
		}

		public void actionPerformed(ActionEvent e)
		{
			// Buttons are disabled while the action is dispatched and recomputed afterwards. Add
			// and modify return as soon as their worker starts, so re-enabling does not wait for
			// their dialogs to close. The delete confirmation runs on this thread, so the buttons
			// stay disabled while it is shown.
			UserMgmtPanel.this._enableButtons(false);
			switch(_id)
			{
			case 0:
				UserMgmtPanel.this._addUserAcct();
				break;
			case 1:
				UserMgmtPanel.this._modifyUserAcct();
				break;

			case 2:
				UserMgmtPanel.this._deleteUserAcct();
				break;

			default:
				break;
			}
			UserMgmtPanel.this._enableButtons(true);
		}
	}

	/**
	 * Class for listening to mouse events in the user management panel. This
	 * adapter sets the appropriate state of the buttons when the table or its
	 * header is clicked.
	 */
	private class UserMgmtMouseAdapter extends MouseAdapter
	{
		public UserMgmtMouseAdapter()
		{
			super();
		}

		/**
		 * Runs after a click on the table or its header so that the buttons follow the new
		 * selection.
		 */
		public void mouseReleased(MouseEvent me)
		{
			//Enable/disable buttons according to panel
			UserMgmtPanel.this._enableButtons(true);
		}
	}

	/**
	 * Observer for handling changes to user accounts made remotely, such as adding,
	 * modifying or removing user accounts.
	 */
	private class UserMgmtObserver implements INaviObserver
	{
		/*!< Observer for when an existing user account changes.*/
		private CIMObserverProperty	_changeObserver			= new CIMObserverProperty(
				1, null, "NaviConnection_UserAccount", this);

		/*!< Observer for when a new user account is created.*/
		private CIMObserverProperty	_addObserver			= new CIMObserverProperty(
				5, null, "NaviConnection_UserAccount",
				this);

		/*!< Observer for when an existing user account is removed.*/
		private CIMObserverProperty	_removeObserver			= new CIMObserverProperty(
				6, null, "NaviConnection_UserAccount",
				this);

		public UserMgmtObserver()
		{
			super();
		}

		/**
		 * This method is called from the back-end when an event of interest has occured.
		 * It checks to determine if the event if of the correct type, and if so updates the
		 * panel accordingly.
		 */
		public void update(INaviObject caller, INaviObject subject, CIMObserverProperty poProp)
		{
			//If the caller is null, that means the object was already deleted
			if (caller == null) 
				return;

			// A change event carries the account in caller, while add and remove events carry it
			// in subject.
			if (_changeObserver != null && poProp.isMatch(_changeObserver))
			{
				//Update the display if an existing user acount update is received
				JNaviConnection_UserAccount userAcct  = JNaviConnection_UserAccountFactory.Create(caller,true);
				try
				{
					String initiator = userAcct.initiatorName();
					String user = userAcct.userName();
					int currentRow = _findTableRow(initiator, user);
					if (currentRow != INVALID_ROW)
					{
						//Note: Initiator name and user name shouldn't change, so only
						//		target data is updated.
						String defFor = _definedFor(userAcct);
						_userAcctTableModel.setValueAt(defFor, currentRow, DEFINED_FOR_COL);
					}
					else
					{
						JNfxLog.ERROR("Changed object not in the user account table", "UserMgmtObserver::update()");
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR(e.toString(), "UserMgmtObserver::update()");
					return;
				}
			}
			else if (_addObserver != null && poProp.isMatch(_addObserver))
			{
				//Add the new user account to the display.
				if (subject == null) 
					return;
				JNaviConnection_UserAccount userAcct  = JNaviConnection_UserAccountFactory.Create(subject,true);
				Object[] rowData = new Object[USER_MGMT_TABLE_COLS];
				try
				{
					rowData[INITIATOR_COL]   = userAcct.initiatorName();
					rowData[USER_COL]        = userAcct.userName();
					rowData[DEFINED_FOR_COL] = _definedFor(userAcct);
				}
				catch (Exception e)
				{
					JNfxLog.ERROR(e.toString(), "UserMgmtObserver::update()");
					return;
				}
				// The account joins the list and gets the change observer, so later updates to it
				// reach this panel and it is deregistered in onClose.
				_userAcctTableModel.addRow(rowData);
				_userAccounts.add(userAcct);
				//Add the new account to our list of accounts and register for changes
				userAcct.registerNetworkObserver(_changeObserver);
			}
			else if (_removeObserver != null && poProp.isMatch(_removeObserver))
			{
				//Remove the user account from the display.
				if (subject == null)
					return;
				JNaviConnection_UserAccount userAcct  = JNaviConnection_UserAccountFactory.Create(subject,true);
				String initiator = null;
				String user = null;
				try
				{
					initiator = userAcct.initiatorName();
					user = userAcct.userName();
				}
				catch (Exception e)
				{
					JNfxLog.ERROR(e.toString(), "UserMgmtObserver::update()");
					return;
				}

				//Delete the entry from our list
				userAcct = _findUserAcct(initiator, user);
				if (userAcct != null)
				{
					//Unregister for updates before removing from our list
					userAcct.deregisterNetworkObserver(_changeObserver);
					_userAccounts.remove(userAcct);
				}
				int currentRow = _findTableRow(initiator, user);
				if (currentRow != INVALID_ROW)
				{
					_userAcctTableModel.removeRow(currentRow);
				}

				// Buttons are recomputed because the removed row may have been part of the
				// selection, which changes whether modify and delete apply.
				_enableButtons(true);
			}
		}

		private void _registerObservers()
		{
			try
			{
				if ( _userAccounts != null && _changeObserver != null)
				{
					//Register for all user accounts for this array
					Iterator it = _userAccounts.iterator();
					while (it != null && it.hasNext())
					{
						JNaviConnection_UserAccount userAcct = (JNaviConnection_UserAccount)it.next();
						// A failed registration for one account is logged and the loop continues.
						// An exception skips all remaining registrations.
						if (!userAcct.registerNetworkObserver(_changeObserver).getAsBool())
						{
							JNfxLog.ERROR("_changeObserver registration failed", "UserMgmtObserver::_registerObservers()");
						}
					}
				}
				
				if ((_connectionFeature != null) && (_addObserver != null))
				{
					//Watch the connection feature for new user accounts being created.
					if (!_connectionFeature.registerNetworkObserver(_addObserver).getAsBool())
					{
						JNfxLog.ERROR("_addObserver registration failed", "UserMgmtObserver::_registerObservers()");
					}
				}
				if ((_connectionFeature != null) && (_removeObserver != null))
				{
					//Watch for deleted user accounts too.
					if (!_connectionFeature.registerNetworkObserver(_removeObserver).getAsBool())
					{
						JNfxLog.ERROR("_removeObserver registration failed", "UserMgmtObserver::_registerObservers()");
					}
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR(e.toString(), "UserMgmtObserver::_registerObservers()");
			}
		}

		private void _deregisterObservers()
		{
			try
			{
				if (_userAccounts != null && _changeObserver != null)
				{
					//Deregister from all user accounts for this array
					Iterator it = _userAccounts.iterator();
					while (it != null && it.hasNext())
					{
						JNaviConnection_UserAccount userAcct = (JNaviConnection_UserAccount)it.next();

						if (!userAcct.deregisterNetworkObserver(_changeObserver).getAsBool())
						{
							JNfxLog.ERROR("_changeObserver deregistration failed", "UserMgmtObserver::_deregisterObservers()");
						}
					}
				}
				
				if ((_connectionFeature != null) && (_addObserver != null))
				{
					//Stop watching the connection feature for new users being created.
					if (!_connectionFeature.deregisterNetworkObserver(_addObserver).getAsBool())
					{
						JNfxLog.ERROR("_addObserver deregistration failed", "UserMgmtObserver::_deregisterObservers()");
					}
				}
				if ((_connectionFeature != null) && (_removeObserver != null))
				{
					//Stop watching for deleted users too.
					if (!_connectionFeature.deregisterNetworkObserver(_removeObserver).getAsBool())
					{
						JNfxLog.ERROR("_removeObserver deregistration failed", "UserMgmtObserver::_deregisterObservers()");
					}
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR(e.toString(), "UserMgmtObserver::_deregisterObservers()");
			}
		}
	}
}
