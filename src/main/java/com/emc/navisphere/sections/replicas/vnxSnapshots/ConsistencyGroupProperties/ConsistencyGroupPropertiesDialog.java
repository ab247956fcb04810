package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;
import java.awt.Dimension;
import java.text.MessageFormat;

/**
 * 
 * Dialog view of all Consistency Group Properties tabs
 */
public class ConsistencyGroupPropertiesDialog extends FxTabbedDialogView {
	boolean _bReturn = false;
	private static String _resource = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";
	private FxResourceBundle _bundle = null;

	private ConsistencyGroupPropertiesGeneralPage _generalTab = null;
	private ConsistencyGroupPropertiesMemberPage _memberTab = null;
	private ConsistencyGroupPropertiesSnapshotsPage _snapshotsTab = null;
	
	private INaviObject _cg = null; // CG object
	private INaviObject _subsystem = null;// Subsystem (parent)
	private boolean _isOkButtonClicked = false;

	//define dialog modification return value
	final static int success = 0;
	final static int errors = 1;
	final static int failure = 2;
	final static int noChange = -1;
	
	//define tab index
	private static final int _GENERAL_TAB = 0;
	private static final int _MEMBER_TAB = 1;
	private static final int _SNAPSHOT_TAB = 2;
	/**
	 * These indices must match the order of the addTab calls in initialize.
	 */
	private int _selectedIndex = _GENERAL_TAB;
	

	/**
	 * construct Consistency Group Properties dialog objects and passing related objects
	 * @param subsystem
	 * @param cg
	 */
	public ConsistencyGroupPropertiesDialog(INaviObject subsystem, INaviObject cg) {
		_cg = cg;
		_subsystem = subsystem;
		// Without a parent given, the subsystem is derived from the group itself.
		if (_subsystem == null) {
			_subsystem = VNXSnapshotHelper.getSubSystemObject(_cg);
		}
		
		//set view object
		setViewObject(cg);
	}

	/**
	 * initialize Consistency Group Properties dialog objects and 
	 * set tabs and its objects in to tabbed panel
	 */
	public void initialize() {
		_bundle = FxResourceBundle.getBundle(_resource);
		
		//set dialog size
		setPreferredSize(new Dimension(600, 440));
		
		//create general tab
		_generalTab = new ConsistencyGroupPropertiesGeneralPage(this, _cg);
		
		//create member tab
		ConsistencyGroupMemberButtonAction.setSubSystemObject(_subsystem); //set subsystem for the member button actions
		// The subsystem is set through a static call before the member page is built, so the last
		// dialog opened decides which subsystem the member buttons use.
		_memberTab = new ConsistencyGroupPropertiesMemberPage(this, _cg);
		
		//create snapshots tab
		_snapshotsTab = new ConsistencyGroupPropertiesSnapshotsPage(this, _cg);
		
		//add tabs in to the tabbed panel
		addTab( _bundle.getString("CG_PROPERTIES_GENERAL_TAB"), _generalTab );
		addTab( _bundle.getString("CG_PROPERTIES_MEMBER_TAB"), _memberTab );
		addTab( _bundle.getString("CG_PROPERTIES_SNAPSHOT_TAB"), _snapshotsTab );

		//init super class
		super.initialize();
		// Clears any modified state raised while the tabs were built and initialized.
		setModified(false);		
	}

	public void unInitialize() {
		super.unInitialize();
		setViewObject(null);		
	}

	/**
	 * override to return Consistency Group Properties dialog title
	 */
	public String getTitle() {
		// Empty until initialize has loaded the bundle.
		String title = new String();
		
		if(_bundle != null)
			title = _bundle.getString("CG_PROPERTIES_TITLE");
		
		return title;
	}

	/**
	 * A checker to tell if the general tab page is dirty or not
	 */
	public boolean isGeneralPageDirty(){
		return _generalTab.getIsPageDirty();
	}
	
	/**
	 * override to handle the dialog OK event
	 */
	public boolean onOk() {
		// The work runs in onOkButton and onApplyButton; this returns false in the code shown.
		return _bReturn;
	}

	/**
	 * override to handle the dialog Apply event
	 */
	
	public boolean onApply(){
		return _bReturn;
	}

	/**
	 * call in dialog close event
	 */
	public boolean onClose() {	
		return true; // always process close event
	}

	/**
	 * handle press HELP button
	 */
	public void onHelpButton() {
		FxView fxview = null;

		switch (_selectedIndex)
		{
		case _GENERAL_TAB:
			fxview = _generalTab;
			break;
		case _MEMBER_TAB:
			fxview = _memberTab;
			break;
		case _SNAPSHOT_TAB:
			fxview = _snapshotsTab;
			break;
		default:
			fxview = _generalTab;
	
		}

		JNfxHelp help = JNfxHelp.getInstance();
		if (help != null) {
			help.showHelpForComponent((Component) fxview);
		} else {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, 
					"Unable to launch Help Manager: ConsistencyGroupPropertiesDialog::onHelpButton()");
		}		
	}
	
	/**
	 * handle press OK button
	 */
	public void onOkButton(){
		_isOkButtonClicked = true;
		onApplyButton();
	}
	
	/**
	 * handle press Apply button
	 */
	public void onApplyButton(){
		FxCoreSwingWorker work = new FxCoreSwingWorker(){
			// Index 0 holds the general tab result and index 1 the member tab result; -1 means no
			// change.
			int[] error = new int[2];

			public Object doInBackground() {
				FxHourGlassService.setWaitCursor(true);
				error[0] = noChange;
				error[1] = noChange;

				try {
					int confirm = _confirmModification();
					// Only 16 applies changes and 64 restores the original members without
					// applying. Any other value, including -1 when nothing is dirty, applies
					// nothing.
					if(confirm == 16){
						error = _applyChanges();
					}else{
						if(confirm == 64){
							_memberTab.resetOriginalMembers();
						}
						else {
							if(confirm != -1){
								error[0] = failure;
							}
							return null;
						}
					}
				} catch (Exception e) {
					FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception("ConsistencyGroupPropertiesDialog::onApplyButton working thread", e);
					error[0] = failure;
				}
				return null;
			}

			public void done() {
				FxHourGlassService.setWaitCursor(false);

				// With OK, the dialog closes when each tab succeeded or was unchanged. A cancelled
				// confirmation is marked as a failure, so OK keeps the dialog open.
				if ((error[0] == success && error[1] == success && _isOkButtonClicked)
						|| ((error[0] == success || error[0] == noChange)
								&& (error[1] == success || error[1] == noChange) && _isOkButtonClicked)){
					//no tab failed after OK. Close the dialog
					close();
				} else if ((error[0] == success || error[1] == success)
						&& (error[0] == success || error[0] == noChange)
						&& (error[1] == success || error[1] == noChange)){
					//all tabs applied. Just mark the form to clean and continue
					setModified(false);
					_memberTab.setIsPageDirty(false);
				} else {
					_isOkButtonClicked = false;//reset the flag if any tab was not applied
				}

				// Any single successful tab posts the action message.
				if((error[0] == success || error[1] == success)){
					JNfxMessageHelper.postActionMessage(null);
				}
			}
		};
		work.execute();			
	}

	/**
	 * Apply changes before submission to server. This is called when OK and Apply button is clicked
	 */
	private int[] _applyChanges() {
		int[] error = new int[2];
		error[0] = noChange;
		error[1] = noChange;

		int retval = 0;

		//General Tab
		if(_generalTab.getIsPageDirty()){
			// A tab is reset only when its apply returns 0, so a failed tab keeps the user's
			// edits.
			retval = _generalTab.applyChanges();
			if(retval == 0){
				_generalTab.reset();
			}
			error[0] = retval; 
		}
		
		//Member Tab
		if(_memberTab.getIsPageDirty()){
				retval = _memberTab.applyChanges();
				if(retval == 0){
					_memberTab.setIsPageDirty(false);
					_memberTab.setModified(false);
					_memberTab.resetTableModel();
				}
			error[1] = retval;
		}
				
		// One successful tab is enough to poll the subsystem.
		if((error[0] == success) || (error[1] == success)){ // Any success modification will trigger update data
			_updateData();
		}
		
		return error;
	}

	/**
	 * Display a confirmation box with user before commit data. This is called when OK and Apply button is clicked
	 */
	private int _confirmModification() {
		StringBuffer confirmationStr = new StringBuffer();
		String NEW_LINE = System.getProperty("line.separator");

		//General Tab
		if(_generalTab.getIsPageDirty()){
			String msg = _generalTab.getConfirmationString();
			if(msg != null && msg.length() > 0){
				confirmationStr.append(msg);
				confirmationStr.append(NEW_LINE);
			}
		}
		
		//Member Tab
		if(_memberTab.getIsPageDirty()){
			String msg = _memberTab.getConfirmationString();
			if(msg != null && msg.length() > 0){
				confirmationStr.append(msg);
				confirmationStr.append(NEW_LINE);
			}
		}

		// Each dirty page with a non-empty string adds one line to the message.
		String message = MessageFormat.format(_bundle.getString("CONFIRM_CHANGES_MSG"), confirmationStr.toString());

		int returnValue = -1;
		// The box is shown only when some page gave text; otherwise -1 is returned with no prompt.
		if (confirmationStr.length() > 0) {
			returnValue = JNfxMessageBox.showConfirmationMessage(message, getTitle());
			// A box closed without an answer also gives -1: return 0 so it is not taken for
			// nothing to confirm.
			if (returnValue == -1) {
				returnValue = 0;
			}
		}

		return returnValue;
	}
	
	/**
	 * handle activates a particular tab or switches between tabs(registers new help ids)
	 */
	public void onTabSelected(int index) {
		String helpId = null;
		FxView fxview = null;

		// Kept so Help opens the page of the tab currently selected.
		_selectedIndex = index;
		
		switch (index) {
		case _GENERAL_TAB:
			helpId = _bundle.getString("CG_GENERAL_HELP_ID");
			fxview = _generalTab;
			break;
		case _MEMBER_TAB:
			helpId = _bundle.getString("CG_MEMBER_HELP_ID");
			fxview = _memberTab;
			break;
		case _SNAPSHOT_TAB:
			helpId = _bundle.getString("CG_SNAPSHOT_HELP_ID");
			fxview = _snapshotsTab;
			break;
		default:
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Unknow tab: ConsistencyGroupPropertiesDialog::onTabSelected()");
			break;
		}
		
		//register for help
		JNfxHelp help = JNfxHelp.getInstance();
		if (help != null) {
			help.registerComponent((Component) fxview, helpId);
		} else {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, 
					"Could not register for help: ConsistencyGroupPropertiesDialog::onTabSelected()");
		}
	}

	/**
	 * Update subsystem status once the data applying finished in dialog
	 */
	private void _updateData() {
		// Polling errors are logged and do not change the apply results.
		if(_subsystem != null){
			try{
				SubsystemInfo.pollSubsystem(_subsystem);
			}catch(Exception e){
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ConsistencyGroupPropertiesDialog  - _updateData", e);
			}
		}
	}
}
