package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/** 
 * <p>This class is the agent tab on the SP Property dialog box.</p>  
 */ 
public class SPPropertiesAgentTab extends JPanel {
    /**
     * The table shows at least this many rows, and the first load fills at most this many
     * preallocated rows before appending.
     */
    private static final int _MAX_NUM_PRIVILEGED_USERS = 25;

    /* Version checking utility */
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	/* Navi object and property data members */
	private INaviObject _agentConfigOriginal = null;
	private INaviObject _raidXXObj = null;
	private INaviObject _objectSP = null;

	/* Misc flags */
	private boolean _isInitialized = false;
	private boolean _isPageDirty = false;
	private String _oldHostDesc = null;
	private String _oldContactInfo = null;

	/* UI data members */
	JLabel descLabel = new JLabel();
	JPanel rightPanel = new JPanel();
	JLabel contactLabel = new JLabel();
	JPanel leftPanel = new JPanel();
	JLabel agentRevLabel = new JLabel();
	JPanel topPanel = new JPanel();
	private JLabel _agentRevValue = new JLabel();
	private JTextField _contactText = new JTextField();
	private JTextField _descText = new JTextField();
	private JTextField _usersTextField = new JTextField();
	private JNfxTable _usersTable = new JNfxTable();
	private JNfxTableModel _usersTableModel = new JNfxTableModel();
	private JPanel _userPanel;
	private boolean _isPrivileged = false;
	private Vector _deletedUsers = null;

	/* Managers */
	private JNfxResourceManager _rscMgr = null;
	private SpPropertiesDialog _spDlg = null;
	private SpPropertiesUtility _spUtil = null;

	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout2 = new GridLayout();
	Border border1;
	TitledBorder titledBorder1;
	Border border4 = null;

	/** Logger  */
	private IFxCoreLogger _logger = null;


	//======================================================
	// Constructor and Initialization

	/** 
	 * <p>Constructor method</p>
	 */
	public SPPropertiesAgentTab(SpPropertiesDialog dialog) {
		// get our Logger.
		_getLogger();
		
		// Failures, including a null dialog, are only logged. The tab is then left without layout,
		// and with _spDlg null, onSelected does nothing.
		try {
			if (dialog == null)
				throw new IllegalArgumentException("Agent Tab creation Failed");

			_spDlg = dialog;
			_spUtil = dialog.spUtil;
			jbInit();
		} catch(Exception e) {
			_logger.exception(e);
		}
	}

	/* Returns the logger.
	 */
	private IFxCoreLogger _getLogger ( ) {
		// Created lazily and fetched first in the constructor, because the constructor's catch
		// block logs through it.
		if ( _logger == null ) {
			FxCoreLogManager.getInstance();
			_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		}
		
		return _logger;
	}

	/**
	 * <P>Initialization method for the graphical layout.</P>
	 */
	void jbInit() throws Exception {
		_rscMgr = new JNfxResourceManager("SPProperties");
		border1 = BorderFactory.createEmptyBorder(5,5,5,5);

		// prepare the table model
		_usersTableModel.setHeader(1);
		_usersTableModel.setColumnEditable(0);
		_usersTable.setModel(_usersTableModel);

		// adjust the user text field
		_usersTextField.addKeyListener(new AgentTabModifiedKeyAdapter());
		// The users column uses this text field as its editor, so the key adapter can watch names
		// while they are typed.
		_usersTable.getColumnModel().getColumn(0).setCellEditor(
			new DefaultCellEditor(_usersTextField));

		_userPanel = new JPanel();
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140))
			, _rscMgr.getString("SP_STR_AGENT_PAGE_PRIVILEGED_USERS_LABEL"));
		border4 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(0,0,0,0));
	
		// setup the layout
		_userPanel.setLayout(new BorderLayout());
		_userPanel.setBorder(border4);
		setLayout(borderLayout1);
	    topPanel.setLayout(borderLayout2);
		rightPanel.setLayout(gridLayout2);
		gridLayout1.setColumns(1);
		gridLayout1.setRows(0);
		gridLayout2.setColumns(1);
		gridLayout2.setRows(0);
		borderLayout2.setHgap(5);
	
		// add the table
		_userPanel.add(_usersTable.getComp(), BorderLayout.CENTER);
		_usersTable.setShowHorizontalLines(true);

		// setup the controls
		descLabel.setText(_rscMgr.getString("SP_STR_AGENT_PAGE_DESCRIPTION_LABEL"));
		contactLabel.setText(_rscMgr.getString("SP_STR_AGENT_PAGE_CONTACT_PERSON_LABEL"));
		leftPanel.setLayout(gridLayout1);
		agentRevLabel.setText(_rscMgr.getString("SP_STR_AGENT_PAGE_AGENT_REV_LABEL"));
	
		// start adding the controls
		leftPanel.add(agentRevLabel, null);
		leftPanel.add(contactLabel,  null);
		leftPanel.add(descLabel,     null);
		rightPanel.add(_agentRevValue, null);
		rightPanel.add(_contactText, null);
		rightPanel.add(_descText, null);
		topPanel.add(leftPanel, BorderLayout.WEST);
		topPanel.add(rightPanel, BorderLayout.CENTER);
		setBorder(border1);
		add(topPanel, BorderLayout.NORTH);
		add(_userPanel, BorderLayout.CENTER);
		
		// add the key listener to detect changes
		AgentTabModifiedKeyAdapter adapter = new AgentTabModifiedKeyAdapter();
		_contactText.addKeyListener(adapter);
		_descText.addKeyListener(adapter);
	}

	/** 
	 * <p>Sets the navi object for agent configuration</p> 
	 * @param agentConfigObj
	 */

	public void setAgentConfig(INaviObject agentConfigObj) {
		// save the agent configuration object
		if(agentConfigObj != null)
			_agentConfigOriginal = agentConfigObj;
	}

	/** 
	 * <p>Sets the navi object for RaidXX and SP.</p> 
	 * <p>Both are used to determine the Agent Revision</p>
	 * @param raidXXObj
	 * @param objectSP
	 */

	public void setRaidXX(INaviObject raidXXObj, INaviObject objectSP) {
		// save the raidXX object
		if(raidXXObj != null)
			_raidXXObj = raidXXObj;

		// save the SP navi object
		if(objectSP != null)
			_objectSP = objectSP;
	}

	/** 
	 * <p>When the Agent Tab is selected in the SP properties dialog,<br>
	 * the controls are populated once.</p>
	 */
	public void onSelected() {
		// if the page is already initialized or _spDlg==null, exit
		if(!_isInitialized && _spDlg != null) {
			// change the cursor
			_spDlg.setWaitCursor(true);
			// The wait cursor brackets the refresh, because populateData fetches properties from
			// the agent configuration.
			populateData();
			
			// change the cursor back
			_spDlg.setWaitCursor(false);

			// mark this as initialized
			_isInitialized = true;
		}

	}

	/** 
	 * <p>Refresh properties and populate controls with property values.</p>
	 */

	public void populateData() {
		// configure the controls
		_setControlsState();
		
		// Without a configuration object, only the control states are set. The fields stay empty
		// and no table listener is attached.
		if(_spUtil != null && _agentConfigOriginal != null) {

			// refresh the properties
			_agentConfigOriginal.refreshProperties(SpPropertiesUtility.PropertyList.RemoteAgentPropertyList);
			String agentRevision = null;

			// get the agent revision value
			if(_versionManager.IsCimomAtLeastVersion(_objectSP, "6.30.0")) {
				agentRevision = _spUtil.getAgentRevisionStartingZeus(_objectSP);
			} else if (_versionManager.IsCimomAtLeastVersion(_objectSP, "6.24.0")) {
				agentRevision = _spUtil.getAgentRevisionAfterMars(_raidXXObj,_objectSP);
			} else {
				agentRevision = _spUtil.getAgentRevision(_raidXXObj);
			}
			
			_agentRevValue.setText(agentRevision);
				
			// get contact info string
			String contactInfoStr = _spUtil.getContactInfo(_agentConfigOriginal);
			_contactText.setText(contactInfoStr);
			// These saved values are the baseline the change checks compare the trimmed field text
			// against.
			_oldContactInfo = contactInfoStr;
	
			// get HostDescription string
			String hostDescStr = _spUtil.getHostDesc(_agentConfigOriginal);
			_descText.setText(hostDescStr);
			_oldHostDesc = hostDescStr;	
			// Get Privileged Users list
			_populateUserList();
			
			// start listening to modifications
			AgentTabModifiedTableModelListener tableModelListener = new AgentTabModifiedTableModelListener();
			// The listener is attached only after the fields and rows are filled, so loading the
			// current values does not mark the page dirty or set the dialog's modified flag.
			_usersTableModel.addTableModelListener(tableModelListener);
		}

	}

	/**
	 * <P>Return the changes for the Agent Tab</P>
	 */
	public String GetChanges() {
		// new line character
		String newLine = System.getProperty("line.separator");
		String temp = null;
		StringBuffer changes = new StringBuffer();

		//if page not visited yet then return immediately
		if(!_isInitialized) {
			// An empty result means nothing to confirm: either the tab was never shown or no
			// change was detected.
			return changes.toString();
		}

		//if page not modified then return immediately
		if(!_isPageDirty) {
			return changes.toString();
		}

		// check Contact Info
		if(_hasContactInfoChanged()) {
			temp = _rscMgr.getString("SP_STR_AGENT_CONTACT_INFO_CONFIRM");       
			MessageFormat _fmtObj = new MessageFormat(temp);
			// The trimmed field text fills the first placeholder of the confirmation message.
			changes.append(_fmtObj.format(new Object [] {_contactText.getText().trim()}));
		}

		// check Host Description
		if(_hasHostDescriptionChanged()) {
			temp = _rscMgr.getString("SP_STR_AGENT_HOST_DESC_CONFIRM");       
			MessageFormat _fmtObj = new MessageFormat(temp);
			changes.append(_fmtObj.format(new Object [] {_descText.getText().trim()}));
		}
		
		// check Privileged Users list
		if(_hasPriviledgedUsersListChanged()) {
			Vector addedUsers = _getAddedUsers();
			// This must follow _getAddedUsers, which fills the list returned here.
			Vector deletedUsers = _getDeletedUsers();
			StringBuffer addedUsersBuffer = new StringBuffer();
			StringBuffer deletedUsersBuffer = new StringBuffer();
			
			// get the added users, if any
			if(!addedUsers.isEmpty()) {
				addedUsersBuffer.append(_rscMgr.getString("SP_STR_AGENT_ADDED_USERS_CONFIRM") + newLine);
				
				for(int i=0; i<addedUsers.size(); i++)
					addedUsersBuffer.append(addedUsers.get(i).toString() + newLine);
			}

			// get the deleted users
			if(!deletedUsers.isEmpty()) {
				deletedUsersBuffer.append(_rscMgr.getString("SP_STR_AGENT_DELETED_USERS_CONFIRM") + newLine);

				for(int i=0; i<deletedUsers.size(); i++)
					deletedUsersBuffer.append(deletedUsers.get(i).toString() + newLine);
			}
			
			// append both the buffers
			changes.append(addedUsersBuffer.toString() + deletedUsersBuffer.toString());
		}

		return changes.toString();
		
	}

	/**
	 * <p>Method to persist changes to the CIMOM</p>
	 */
	public String Apply() {
		// Error wrapper to wrap the error code
		ErrorWrapper _errWrapper = null;

		// First set any data, if required
		// get the host description
		String hostDescStr = _descText.getText().trim();
				
		// get the contact info String
		String contactInfoStr = _contactText.getText().trim();

		// get pollInterval value
		int pollIntervalVal = _spUtil.getPollInterval(_agentConfigOriginal);
		
		// get baudRate value
		int baudRateVal = _spUtil.getBaudRate(_agentConfigOriginal);
		
		// get MaxLogEntries value
		int maxLogEntriesVal = _spUtil.getMaxLogEntries(_agentConfigOriginal);

		// get AutoConfig value
		boolean autocfgVal = _spUtil.getAutoConfig(_agentConfigOriginal);

		// get the value of the Privileged Users and store in a Vector
		Vector users = new Vector(1,5);
		// Only contact info, description and users come from this tab. Poll interval, baud rate,
		// log size and auto-config were read back from the agent configuration above, so they are
		// resent unchanged.
		int count = _usersTableModel.getRowCount();
		String user = null;

		// Commit any cell still being edited, so the name typed last reaches the model before rows
		// are read. Without this, that entry would be left out of the update.
		if(_usersTable.isEditing())
			_usersTable.editingStopped(new ChangeEvent(_usersTable));

		// get valid user names
		for(int i=0; i<count; i++) {
			user = _getUserAtRow(i);
			// Blank rows are placeholders and are not sent as users.
			if(_isPrivileged && !user.equals("")) users.add(user);
		}

		// set the remote configuration
		INaviValue naviVal = _spUtil.setRemoteConfigSA(
								_agentConfigOriginal,
								contactInfoStr,
								hostDescStr,
								pollIntervalVal,
								baudRateVal,
								maxLogEntriesVal,
								autocfgVal,
								users);

		// wrap the returned Navi value
		_errWrapper = new ErrorWrapper(naviVal);

		// get a MessageFormat for forming the error message
		String fmtMsg = _rscMgr.getString("SP_STR_ERROR_FORMAT");
		String errMsg = _rscMgr.getString("SP_STR_AGENT_PAGE_SET_ERROR");
		MessageFormat errFmtObj = new MessageFormat(fmtMsg);

		try {
		    // An empty return means success. Any other return is a formatted error built from the
		    // resource format with the page error and the reason.
		    if (_errWrapper.getSuccess() == true) {
		        // if the value is successfully changed, we store the new value
		        // on the screen as well
		        _oldContactInfo = contactInfoStr;
		        // After a successful set, the saved values become the new baseline, so the same
		        // edits are not reported as changes again.
		        _oldHostDesc = hostDescStr;
	
		        // Call CIMOM to perform the poll operation
		        boolean forceHardwarePoll = true;
		        boolean restrictedAccess = false;
	
		        // Poll
		        Param forceHardwarePollParam = new Param("forceHardwarePoll",forceHardwarePoll);
		        Param restrictedAccessParam = new Param("restrictedAccess",restrictedAccess);
	
		        // Poll takes its parameters by position: forceHardwarePoll first, then
		        // restrictedAccess.
		        INaviActualParameter inParm[] = new INaviActualParameter[2];
		        inParm[0]=forceHardwarePollParam;
		        inParm[1]=restrictedAccessParam;
	
		        _agentConfigOriginal.executeMethod("Poll",inParm,null);
	
		        return "";
	
	        // show error message
		    } else {
		        return errFmtObj.format(new Object[]{errMsg, _errWrapper.Why()});
		    }

		    // unknown error
		} catch(Exception e) {
		    // Exceptions from the set, the error check or the poll are reported through the same
		    // format as a failed set, instead of propagating to the dialog.
		    return errFmtObj.format(new Object[]{errMsg, e.getMessage()});
		}
	}

	//======================================================
	// Private helper methods

	/**
	 * <P>Disable the text fields according to the data states</P>
	 */
	private void _setControlsState() {
		
		// if we didn't get an object, disable all controls
		if(_agentConfigOriginal == null) {
			_contactText.setEnabled(false);
			_descText.setEnabled(false);
			_usersTable.setEnabled(false);
			_isPrivileged = false;

		// else configure each one based on its data state
		} else {
			// set contact text
			if(_spUtil.getContactInfoDataState(_agentConfigOriginal) == 3)
				_contactText.setEnabled(true);
			else
				_contactText.setEnabled(false);
			
			// set description text
			if(_spUtil.getHostDescDataState(_agentConfigOriginal) == 3)
				_descText.setEnabled(true);
			else
				_descText.setEnabled(false);
			
			// set the privileged users table
			int priviledgedStatus = _spUtil.getPrivilegedUsersListDataState(_agentConfigOriginal);
			// The users table is enabled for data state 3 or 1. The contact and description fields
			// are enabled only for state 3.
			if(priviledgedStatus == 3 || priviledgedStatus == 1) {
				_usersTable.setEnabled(true);
				_isPrivileged = true;
			} else {
				_usersTable.setEnabled(false);
				_isPrivileged = false;
			}	
		}
	}

	/**
	 * <P>The following method populate privileged user list from the Agent configuration object.</P>
	 */
	private void _populateUserList() {
		// do we have any privileges?
		if(_spUtil.getPrivilegedUsersListDataState(_agentConfigOriginal) != 1) {
			// allow editing
			_usersTable.setEnabled(true);
			// Any data state other than 1 fills an editable list. State 1 shows a single no-access
			// message row instead.
			_isPrivileged = true;
	
			// add 25 rows to still show 25 rows if there are less than 25 users
			for(int i=0;i < _MAX_NUM_PRIVILEGED_USERS; i++)
				_usersTableModel.addRow(new String[]{""});
	
			// for each user name
			String user = null;
			int userCnt = _spUtil.getValueAsInt(_agentConfigOriginal,"NumberOfPrivilegedUsers");
	
			// load no more than 25 users in the allocated table
			int iterateTo = userCnt;
			if(userCnt > _MAX_NUM_PRIVILEGED_USERS) iterateTo = _MAX_NUM_PRIVILEGED_USERS;
			for(int i=0; i< iterateTo; i++) {
				user = _spUtil.getPrivilegedUserAt(_agentConfigOriginal, i);
				_usersTableModel.updateRow(i,new Object[]{user});
			}
			
			// add more rows if needed
			if(userCnt >= _MAX_NUM_PRIVILEGED_USERS) {
				// Reached only when the count exceeds the preallocated rows. At exactly 25 the
				// loop body does not run.
				for(int i=_MAX_NUM_PRIVILEGED_USERS; i< userCnt; i++) {
					user = _spUtil.getPrivilegedUserAt (_agentConfigOriginal, i);
					_usersTableModel.addRow(new Object[]{user});
				}
				// add an extra empty row to allow for adding a new user
				_usersTableModel.addRow(new String[]{""});
			}
			
			// initialize the width
			_usersTable.setColWidth(0, _userPanel.getSize().width);
			// turn on lines
			_usersTable.setShowHorizontalLines(true);
		} else {
			// disable editing
			_usersTable.setEnabled(false);
			_isPrivileged = false;

			// present the message
			String noAccessMsg = _rscMgr.getString("SP_STR_AGENT_PAGE_NO_ACCESS_USER");
			_usersTableModel.addRow(new String[]{noAccessMsg});
			// initialize the width
			_usersTable.setColWidth(0, _userPanel.getSize().width);
			// turn off lines
			_usersTable.setShowHorizontalLines(false);
		}
		
	}

	/**
	 * <P>Check whether ContactInfo value has changed or not</P>
	 * @return boolean
	 */
	private boolean _hasContactInfoChanged() {
		boolean hasChanged = false;
		if(_contactText.isEnabled()) {
        	hasChanged = !_contactText.getText().trim().equals(_oldContactInfo);
		}
		return hasChanged;
	}

	/**
	 * <P>Check whether Host Description value has changed or not</P>
	 * @return boolean
	 */
	private boolean _hasHostDescriptionChanged() {
		boolean hasChanged = false;
		if(_descText.isEnabled()) {
        	hasChanged = !_descText.getText().trim().equals(_oldHostDesc);
		}
		return hasChanged;
	}

	/**
	 * <P>Check whether Privileged Users list has changed or not</P>
	 * @return boolean
	 */
	private boolean _hasPriviledgedUsersListChanged() {
		// assume false
		boolean hasChanged = false;

		// check is users are priviliged to modify
		if(_isPrivileged) {
			// check the users values
			int numPrivUsers = _spUtil.getValueAsInt(_agentConfigOriginal,"NumberOfPrivilegedUsers");
		
			// for each of the original users
			for(int i=0; i< numPrivUsers; i++) {
				// Comparison is by row position, so reordering names or clearing a row counts as a
				// change even if the set of names is the same.
				if(!_spUtil.getPrivilegedUserAt(_agentConfigOriginal, i).equals(_getUserAtRow(i))) {
					hasChanged = true;
					break;
				}
			}

			if(!hasChanged) {
				// look beyond the original value to see if we added
				// a user
				int numAdded = numPrivUsers;
				int count = _usersTableModel.getRowCount();
				for(int i=numPrivUsers; i<count; i++) {
					if(!_getUserAtRow(i).equals("")) 
						numAdded++;
					// The first non-empty row past the original users is enough to mark the list
					// as changed. Trailing empty rows never count.
					if(numAdded > numPrivUsers) {
						hasChanged = true;
						break;
					}
				}	// for...
			}
		}

		return hasChanged;
	}

	/**
	 * <P>Returns a vector of users who were added</P>
	 * @return Vector
	 */
	private Vector _getAddedUsers() {

		Vector addedUsers = new Vector(1,5);
		
		// Side effect: this rebuilds the deleted-user list, so _getDeletedUsers only returns
		// current data after this method has run. GetChanges relies on calling this one first.
		_deletedUsers = new Vector(1,5);

		int numPrivUsers = _spUtil.getValueAsInt(_agentConfigOriginal,
			"NumberOfPrivilegedUsers");

		// compare the current user with the previous list
		for(int i=0; i<numPrivUsers; i++) {
			//get the entry from the original list
			String oldUser = _spUtil.getPrivilegedUserAt(_agentConfigOriginal,i);

			// get the entry from the current list
			String newUser = _getUserAtRow(i);
			
			// Rows are compared by position. Original [a, b] against rows [b, a] reports a and b
			// as deleted and b and a as added, and a blanked row reports only a deletion.
			if(!oldUser.equals(newUser)){
				_deletedUsers.addElement(oldUser);
				// be sure we only add non-empty string names!
				newUser = newUser.trim();
				if(!newUser.equals(""))
					addedUsers.addElement(newUser);
			}
		}

		int count = _usersTableModel.getRowCount();
		for(int i=numPrivUsers; i<count; i++) {
			String userName = _getUserAtRow(i).trim();
			// be sure we only add non-empty string names!
			if(!userName.equals(""))
				addedUsers.addElement(userName);
		}

		return addedUsers;
	}

	/**
	 * <P>Gets a vector of all deleted users, if any.</P>
	 * @return Vector
	 */
	private Vector _getDeletedUsers() {
		return _deletedUsers;
	}

	/**
	 * <P>Little helper to make code easier to read.</P>
	 * @return String
	 */
	private String _getUserAtRow(int row){
		Object user = null;
		try {
			user = _usersTableModel.getValueAt(row, 0);
		} catch(Exception e) {
			_logger.error("Exception thrown in SP Properties Agent Tab");
			_logger.exception(e);
		}
		return user.toString();
	}

	private class AgentTabModifiedKeyAdapter extends KeyAdapter {
		public void keyReleased(KeyEvent event){
			boolean hasChanged = false;

			// get the source
			Object src = event.getSource();

			// check for its type and compare accordingly
			if(src.equals(_contactText)) {
				// One adapter instance serves both text fields and tells them apart by event
				// source.
				hasChanged = _hasContactInfoChanged();
			} else if(src.equals(_descText)) {
				hasChanged = _hasHostDescriptionChanged();
			} else if(src.equals(_usersTextField)) {
				// update the entry in the users table
				_usersTableModel.updateRow(_usersTable.getEditingRow(), new String[]{_usersTextField.getText().trim()});
				hasChanged = _hasPriviledgedUsersListChanged();
			}
		
			// if it has changed, set the modified flag and the page dirty flag
			if(hasChanged) {
				_spDlg.setModifiedFlag(true);
				_isPageDirty = true;
			}
		}
	}

	/**
	 * <P>Keep track of whether we have modified anything or not.</P>
	 */
	private class AgentTabModifiedTableModelListener implements TableModelListener {
		public void tableChanged(TableModelEvent event) {
			boolean hasChanged = false;
			
			// Only changes from the users model affect the dirty flag.
			if(event.getSource().equals(_usersTableModel)) {
				hasChanged = _hasPriviledgedUsersListChanged();
			}

			if(hasChanged) {
				_spDlg.setModifiedFlag(true);
				_isPageDirty = true;
			}

			// add an empty row if no empty row is left
			boolean addRow = true;
			int count = _usersTableModel.getRowCount();
			for(int i=0; i<count; i++)
				if(_getUserAtRow(i).equals(""))
					addRow = false;

			if(addRow) {
				_usersTableModel.addRow(new String[]{""});
			}
		}
	}
}	// class SPPropertiesAgentTab
