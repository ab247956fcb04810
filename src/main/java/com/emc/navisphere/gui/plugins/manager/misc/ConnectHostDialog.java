package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Host connection dialog with Register, Scan and Details buttons. Each button forwards to
 * ConnectHostPanel.
 */
public class ConnectHostDialog extends JNfxDialog {

	@SuppressWarnings("unused")
	private INaviObject _objectSubsystem = null;
	@SuppressWarnings("unused")
	private INaviObject _objectVAFeat = null;
	@SuppressWarnings("unused")
	private INaviObject[] _objectHBAPortLists;
	private JButton[] _buttonArray;
	private JNfxResourceManager _rscMgr;
	private JNfxResourceManager _frameworkRscMgr;
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	/**
	 * These indices address _buttonArray, which holds three slots, so they must stay 0 to 2 and
	 * distinct.
	 */
	private int _registerButtonIndex = 0;
	private int _scanButtonIndex = 1;
	private int _detailsButtonIndex = 2;
	private String _helpTopic = null;
	private ConnectHostPanel _connectHostPanel;

	/**
	 * Component initialization
	 *
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		onInit();
	}

	/**
	 * Initialise the dialog
	 */
	public void onInit() {

		// resource manager for this dialog
		_rscMgr = new JNfxResourceManager("ConnectHostRsc");
		_frameworkRscMgr = new JNfxResourceManager("Framework");

		// The wait cursor set here is cleared in onReceivedData, even if the title or help lookup
		// there fails.
		setWaitCursor(true);
		setPreferredSize(new Dimension(700, 400));
		setTitleIcon(JNfxResourceManager.getInstance().getIcon("JNFX_ICON_HOST_16")); // Icon by Title

		_buttonArray = new JButton[3];

		String buttonText = _rscMgr.getString("CONNECT_HOST_STR_REGISTER_BUTTON_TEXT");
		String buttonMnemonic = _rscMgr.getString("CONNECT_HOST_STR_REGISTER_BUTTON_MNEMONIC");
		_buttonArray[_registerButtonIndex] = new JButton(buttonText);
		// Only the first character is used. An empty mnemonic string would throw
		// StringIndexOutOfBoundsException.
		_buttonArray[_registerButtonIndex].setMnemonic(buttonMnemonic.charAt(0));
		// The listeners read _connectHostPanel when clicked, so creating the panel at the end of
		// onInit is enough.
		_buttonArray[_registerButtonIndex].addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) { 
				_connectHostPanel.onRegister(); 
			} 
		} ); 
		
		buttonText = _rscMgr.getString("CONNECT_HOST_STR_SCAN_BUTTON_TEXT");
		buttonMnemonic = _rscMgr.getString("CONNECT_HOST_STR_SCAN_BUTTON_MNEMONIC");
		_buttonArray[_scanButtonIndex] = new JButton(buttonText);
		_buttonArray[_scanButtonIndex].setMnemonic(buttonMnemonic.charAt(0));
		_buttonArray[_scanButtonIndex].addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) { 
				_connectHostPanel.onScan(); 
			} 
		} ); 
		
		buttonText = _rscMgr.getString("CONNECT_HOST_STR_DETAILS_BUTTON_TEXT");
		buttonMnemonic = _rscMgr.getString("CONNECT_HOST_STR_DETAILS_BUTTON_MNEMONIC");
		_buttonArray[_detailsButtonIndex] = new JButton(buttonText);
		_buttonArray[_detailsButtonIndex].setMnemonic( buttonMnemonic.charAt(0));
		// Details starts hidden. setDetailsButton changes only enabled state, not visibility.
		_buttonArray[_detailsButtonIndex].setVisible(false);
		_buttonArray[_detailsButtonIndex].addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) { 
				_connectHostPanel.onDetails(); 
			} 
		} ); 
		

		// Add the Buttons	
		addButtons(_buttonArray);								// Add Buttons
		setButtonLocation("South");								// Button locations
		
		showButtons(9);


		_connectHostPanel = new ConnectHostPanel(this);
		addPanel(_connectHostPanel);
	}

	/**
	 * Request data
	 */
	public void onRequestData() {
	}

	/**
	 *  update and enable the screen
	 */
	public void onReceivedData() {


		try {
			setTitle(_rscMgr.getString("CONNECT_HOST_STR_DIALOG_TITLE"));
			_helpTopic = _rscMgr.getString("CONNECT_HOST_HELP_ID");
			setF1HelpLink(_helpTopic);
		} catch(Exception e) {
			JNfxLog.ERROR("ConnectHostDialog: Error occurred onReceivedData","ConnectHostDialog.onReceivedData()");
			}

		// Hide wait cursor
		setWaitCursor(false);
	}


	/**
	 * this method taken care of cleaning up the dialog.
	 * @return true if its ok to close; otherwise false
	 */
	public boolean onOk() {
		// Both onOk and onClose deregister the panel's observers and never veto closing. OK also
		// clears the change event flag first.
		super.setChangeEventFlag( false );
		_connectHostPanel.deregisterObservers();
		return true;
	}

	/**
	 * this method takes care of cleaning up the dialog that should be called when its ok to close.
	 * @return true if its ok to close; otherwise false
	 */
	public boolean onClose() {
		_connectHostPanel.deregisterObservers();
		return true;
	}


    /**
     * onEngineering
    */
    public void onEngineeringMode() {
    	
    	JNfxHelp helpInstance = JNfxHelp.getInstance();
    	// The component is deregistered first, then re-registered with the plain topic, or in
    	// engineering mode with the framework's qualifier appended.
    	helpInstance.deregisterComponent(this);    	
    	if( false == _engMode ) {
    		setF1HelpLink( _helpTopic );
    	}
    	else {
    		StringBuffer buff = new StringBuffer(_helpTopic);
        	buff.append(_frameworkRscMgr.getString("JNFX_STR_ENG_MODE_HELP_QUALIFIER"));
        	setF1HelpLink(buff.toString());
    	}
    }
    
    /**
     * Help button callback
     */
    public void onHelp() {
        JNfxHelp jnHelp = JNfxHelp.getInstance();
        if ( null != jnHelp ) {
            jnHelp.showHelpForComponent(this);
        } else {
            JNfxLog.ERROR("Error in onHelp, no Help Manager","ConnectHostDialog.onHelp()");
        }               
    }
    
    /**
     * Enable or Disable the Register Button
     * @param aFlag enable or disable the Register Button
     */
    public void setRegisterButton(boolean aFlag) {
        _buttonArray[_registerButtonIndex].setEnabled(aFlag);
    }
    
    /**
     * Enable or Disable the Scan Button
     * @param aFlag enable or disable the Scan Button
     */
    public void setScanButton(boolean aFlag) {
    	_buttonArray[_scanButtonIndex].setEnabled(aFlag);
    }
    
    /**
     * Enable or Disable the Details Button
     * @param aFlag enable or disable the Details Button
     */
    public void setDetailsButton(boolean aFlag) {
		_buttonArray[_detailsButtonIndex].setEnabled(aFlag);
    }
    
} // ConnectHostDialog
