/*
 * Asks the user to confirm pending UI access changes before they are sent. It is built with the
 * access dialog and the shared table of subsystem entries, and in onInit it hands that table to a
 * ConfigureUIConfirmationPanel and adds localized Yes and No buttons whose clicks go straight to
 * the panel. onReceivedData fills the panel's table, and updateMainHashTable is how the panel
 * returns the updated table to the access dialog.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JButton;

public class ConfigureUIConfirmationDialog extends JNfxDialog{
	
	private JNfxResourceManager 	    _rscMgr							    = null;
	
	ConfigureUIAccessDialog _parent										= null;
	private CIMAPI						_cimapi							    = null;

	/**
	 * The caller passes this table in, and this dialog passes it unchanged to the panel.
	 */
	private Hashtable		            _allSubSysWebAccessInfoTable	    = null;
	
	private ConfigureUIConfirmationPanel	_configureUIConfirmationPanel	= null;
	
	JButton yesButton, noButton = null;
	
	public ConfigureUIConfirmationDialog(ConfigureUIAccessDialog parent, Hashtable tempHashtable){
	    _parent = parent;
	    _allSubSysWebAccessInfoTable = tempHashtable;
	    _cimapi = CIMAPI.getInstance();
	}
	
	public void onInit(){
		try{
	        _rscMgr = new JNfxResourceManager("Security");
	    }catch (Exception ex){
	        JNfxLog.ERROR("Exception occured in ConfigureUIConfirmationDialog::onInit", ex.getMessage());
	    }
		setPreferredSize(new Dimension(500, 300));
		setTitle(_rscMgr.getString ("SECURITY_STR_CONFIGURE_UI_ACCESS_WARNING_TITLE"));
		
		_configureUIConfirmationPanel = new ConfigureUIConfirmationPanel(this , _allSubSysWebAccessInfoTable);
		
		String buttonStr = _rscMgr.getString ("SECURITY_STR_CONFIGURE_UI_ACCESS_YES");
		String buttonMnemonic = _rscMgr.getString ("SECURITY_STR_YES_BUTTON_MNEMONIC");
		// The mnemonic is the first character of the resource string; when that string is null it
		// stays '\0'.
		char mnemonic = '\0';
		if (buttonMnemonic != null){
			mnemonic = buttonMnemonic.toCharArray ()[0];
		}
		
		yesButton = new JButton(buttonStr);
		yesButton.setMnemonic (mnemonic);
		yesButton.addActionListener (new ActionListener ()
		  {
		    public void actionPerformed (ActionEvent e)
		    {
		    	// Yes runs the panel's handler, which sends every selected change, returns the
		    	// table to the parent and opens the status dialog.
		    	_configureUIConfirmationPanel.yesButton_actionPerformed();
		    }
		  });
		yesButton.setEnabled(true);
			
		buttonStr = _rscMgr.getString ("SECURITY_STR_CONFIGURE_UI_ACCESS_NO");
		buttonMnemonic = _rscMgr.getString ("SECURITY_STR_NO_BUTTON_MNEMONIC");
		mnemonic = '\0';
		if (buttonMnemonic != null){
			mnemonic = buttonMnemonic.toCharArray ()[0];
		}
		
		noButton = new JButton(buttonStr);
		noButton.setMnemonic (mnemonic);
		noButton.addActionListener (new ActionListener ()
		  {
		    public void actionPerformed (ActionEvent e)
		    {
		    	// No only closes this window; nothing is sent and the table is not changed.
		    	_configureUIConfirmationPanel.noButton_actionPerformed();
		    }
		  });
		noButton.setEnabled(true);
		
		JButton	buttonList[] 	= { yesButton, noButton};
		addButtons(buttonList);		
		
		addPanel(_configureUIConfirmationPanel);
		showButtons(0);
	}
	
	public void onRequestData(){
		
	}
	
	public void onReceivedData()
	{
		setWaitCursor(true);
		// The panel already built its layout in its constructor, so this step only loads the rows.
		_configureUIConfirmationPanel.populateTables();
		setWaitCursor(false);
	}
	
	public boolean onClose ()
	{
		_configureUIConfirmationPanel.cleanUP();
        return true;
    }
	
	public void updateMainHashTable(Hashtable tempHashTable){
		if(tempHashTable != null){
			// Forwards to the access dialog; a null table is dropped here and would be dropped
			// there as well.
			_parent.updateMainHashTable(tempHashTable);
		}
	}

}
