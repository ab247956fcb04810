/*
 * Hosts the panel that edits per-subsystem UI access and runs it through the dialog hooks: onInit
 * builds the panel, onRequestData has it gather subsystem access info, and onReceivedData fills
 * its tables and shows any initial errors. Apply and OK both send changes through the panel's
 * applychanges and share its isModified flag, so OK skips a resend after a successful Apply. The
 * confirmation dialog returns its updated table through updateMainHashTable. OK, Cancel and Close
 * each clear the panel's rows through cleanUP. onInit must run before every other hook, because it
 * creates the resource manager and the panel that they use.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;
import java.util.Hashtable;

public class ConfigureUIAccessDialog extends JNfxDialog{

    private ConfigureUIAccessPanel	_configureUIAccessPanel		= null;
	private	JNfxResourceManager		_rscMgr						= null;
	/**
	 * Holds the result of the last Apply. A successful Apply clears the panel's modified flag, so OK
	 * does not resend changes that Apply already pushed successfully.
	 */
	private	boolean					_isApplied					= false;
	
    private	JNfxVersionManager		_versionManager				= JNfxVersionManager.getInstance();

    public ConfigureUIAccessDialog() throws Exception {
    }

	public void onInit(){
		try
		{
			_rscMgr = new JNfxResourceManager("Security");
	    }
		catch (Exception ex)
		{
	        JNfxLog.ERROR("Exception occured in ConfigureUIAccessDialog::onInit", ex.getMessage());
	    }
		
	    setPreferredSize(new Dimension(600, 300));
	    setTitle(_rscMgr.getString ("SECURITY_STR_CONFIGURE_UI_ACCESS_DIALOG_TITLE"));	    
	    
	    _configureUIAccessPanel = new ConfigureUIAccessPanel(this);
	    addPanel(_configureUIAccessPanel);
	    setButtonLocation ("South");
	    showButtons (15);
	}

    public void onRequestData(){		
        setWaitCursor(true);
        _disableButtons();
        // The panel gathers the access info here, and onReceivedData later displays it.
        _configureUIAccessPanel.buildSubSysWebAccessInfo();        
        setWaitCursor(false);
    }

    public void onReceivedData(){
        setWaitCursor(true);
        setEnabled(8, true);
        requestButtonFocus(2);
        _setHelpFile();        
        _configureUIAccessPanel.populateTables();
        _configureUIAccessPanel.displayAllSysWebAccessInitialError();        
        setWaitCursor(false);
    }
    
    private void _setHelpFile() {    	
		String sHelpFile		= "";
		String sF1Help			= null;
		sF1Help = _rscMgr.getString ("SECURITY_STR_CONFIGURE_UI_ACCESS_DIALOG_HELP");
		// An empty help string leaves the F1 link unset and only writes a debug log.
		if (sF1Help.length() > 0)
		{
			setF1HelpLink (sF1Help);
		}
		else
		{
			JNfxLog.DEBUG ("Could not get help topic from resource", "ConfigureUIAccessDialog._setHelpFile");
		}
	}
    
    /**
     * The confirmation dialog calls this after Yes with the table holding the results; a null
     * table leaves the panel's current table untouched.
     */
    public void updateMainHashTable(Hashtable tempHashtable){
    	if(tempHashtable != null){
    		_configureUIAccessPanel.setMainHashTable(tempHashtable);
    	}
    }

	public boolean onApplyPreTask()
	{
		setWaitCursor(true);
		_disableButtons();
		return true;
	}
	
	public void onApplyTask()
	{
		// isModified is cleared only on success, so after a failed Apply, OK sends the same
		// changes again.
		_isApplied = _applyChanges();		
		if (_isApplied)
			_configureUIAccessPanel.isModified = false;
	}
	
	public boolean onApplyTaskFinished()
	{	
		// Tables are rebuilt after every Apply, whether or not it succeeded, so they show what the
		// panel now holds.
		_configureUIAccessPanel.populateTables();
		setWaitCursor(false);
		return true;
	}
	
	public boolean onOkPreTask()
	{	
		return true;
	}
	
	/**
	 * Changes are applied only if the panel is modified since the last successful Apply.
	 */
	public void onOkTask ()
	{	
		if (_configureUIAccessPanel.isModified) 
			_applyChanges();
	}
	
	public boolean onOkTaskFinished()
	{		
		_configureUIAccessPanel.cleanUP();
		return true;
	}

	public void onCancel ()
	{
		_configureUIAccessPanel.cleanUP();
		super.onCancel();
	}

	public boolean onClose ()
	{
		_configureUIAccessPanel.cleanUP();
		return true;
	}

	public void onHelp ()
	{
		// When no help instance is available, the request only writes a debug log.
		JNfxHelp helpInstance =JNfxHelp.getInstance();
        if (null != helpInstance)
            helpInstance.showHelpForComponent(getHelpButton());
        else
            JNfxLog.DEBUG("Could not get JNfxHelp", "ConfigureUIAccessDialog.onHelp");
	}
	
	private void _disableButtons()
	{
		setEnabled(4, false);		
	}
	
	/**
	 * Apply and OK both come through here, so the panel's applychanges result is their one success
	 * signal.
	 */
	private boolean _applyChanges()
	{
		return _configureUIAccessPanel.applychanges();
	}

    
}
