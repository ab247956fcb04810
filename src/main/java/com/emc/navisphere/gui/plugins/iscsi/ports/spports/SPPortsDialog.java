/*
 * Lists the iSCSI ports of a subsystem in an SPPortsPanel and offers Properties, Ping and Trace
 * buttons that forward clicks to the panel. onInit creates the resource manager, title, panel and
 * buttons, leaves the buttons disabled and sets a wait cursor. onRequestData builds the panel's
 * tree model from the subsystem. onReceivedData enables the buttons, populates and adds the panel,
 * sets F1 help and restores the cursor.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.spports;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JButton;

/**
 * Title: SPPortsDialog Description: display a dialog to see all the
 * iSCSI ports on the subsystem along with the Ping and
 * Traceroute and property dialog for ports
 * 
 */
public class SPPortsDialog extends JNfxDialog 
{
	private JNfxResourceManager _rscMgr = null;
	private INaviObject _sourceObject = null;
	private SPPortsPanel _SPPortsPanel = null;
	/**
	 * Button order 0, 1, 2 is Properties, Ping, Trace; each button's return value matches its
	 * index.
	 */
	JButton[] _buttonArray;
	

	public SPPortsDialog( INaviObject object ) 
	{
		_sourceObject = object;		
	}

    	public void onInit() 
    	{
        	//
        	// Load up the resource manager
        	_rscMgr = new JNfxResourceManager("SPPorts");
		setPreferredSize(new Dimension( 550, 300));
		if (null == _rscMgr) 
		{
	            JNfxLog.ERROR("Unable to create resource manager","GroupEditHBADialog.onInit()");
		    dispose();
		    return;
		}
		
        	// The title needs _rscMgr, so it must be built after the resource manager exists.
        	setTitle( _getTitleString());
	    	// The panel exists before the buttons so the click listeners always have a target.
	    	_SPPortsPanel = new SPPortsPanel( this);
	    	
	    	//Buttons
	    	_buttonArray = new JButton[3];
	    	
	    	String tempString = _rscMgr.getString("SP_PORT_STR_PROPERTIES_BUTTON_TEXT");
	    	String  str_btnID = _rscMgr.getString("SP_PORT_STR_PROPERTIES_BUTTON_MNEMONIC");
	    	
	    	_buttonArray[0] = new JButton(tempString);
	    	if (str_btnID != null) {
	        	_buttonArray[0].setMnemonic(str_btnID.charAt(0));
	    	}
	    	_buttonArray[0].addActionListener(new ActionListener() {
		  		public void actionPerformed(ActionEvent e) {
		    			// Each button records its own index as the return value before forwarding
		    			// the click.
		    			setReturnValue(0);
		       	 		_SPPortsPanel.onPropertybtnClicked();
	    			}
			    }
			);
			
			tempString = _rscMgr.getString("SP_PORT_STR_PING_BUTTON_TEXT");
			str_btnID = _rscMgr.getString("SP_PORT_STR_PING_BUTTON_MNEMONIC");
      	
			_buttonArray[1] = new JButton(tempString);
	      	if (str_btnID != null) {
	    	    	_buttonArray[1].setMnemonic(str_btnID.charAt(0));
	      	}
	      	_buttonArray[1].addActionListener(new ActionListener() {
	          		public void actionPerformed(ActionEvent e) {
			    	setReturnValue(1);
		            	_SPPortsPanel.onPingbtnClicked();
	            		}
	        	    }
	      	);

	    	tempString = _rscMgr.getString("SP_PORT_STR_TRACE_ROUTE_BUTTONN_TEXT"); 
			str_btnID = _rscMgr.getString("SP_PORT_STR_TRACE_ROUTE_BUTTON_MNEMONIC");
	    	
			_buttonArray[2] = new JButton(tempString);
	    	if (str_btnID != null) 
	    	{
	        	_buttonArray[2].setMnemonic(str_btnID.charAt(0));
	    	}
	    	_buttonArray[2].addActionListener(new ActionListener() {
		      		public void actionPerformed(ActionEvent e) {
		        		setReturnValue(2);
		        		_SPPortsPanel.onTracebtnClicked();
		      		}
		    	});
		
			// Buttons stay disabled until onReceivedData enables them, so clicks cannot reach a
			// panel with no data.
			setButtonStates(false);
			addButtons(_buttonArray);
			setButtonLocation("South");
			showButtons(9);
	
			// This wait cursor stays until onReceivedData resets it.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    	}
	
    	/**
    	 * Formats SP_PORTS_TITLE with the subsystem's Name property; if reading the name throws,
    	 * the title is formatted with "".
    	 */
    	public String _getTitleString() 
    	{
        	String name = "";
        	try {
            		name = _sourceObject.getPropertyValueByName("Name");
       		} catch (Exception ex) 	{
            		JNfxLog.ERROR("Exception occured in obtaining name for subsystem","SPPortsDialog._getTitlteString");
        	}

        	String tempTitle = _rscMgr.getString("SP_PORTS_TITLE");
        	MessageFormat format = new MessageFormat(tempTitle);
        	return format.format(new Object[] { name });
    	}
    	
    	/**
    	 * Exceptions from building the tree model are logged and not rethrown.
    	 */
    	public void onRequestData() 
    	{
        	try {
            		_SPPortsPanel.constructTreeModel(_sourceObject);
        	} catch (Exception ex) 	{
         		JNfxLog.ERROR("Exception occured in network calls","SPPortsDialog.onRequestData");
        	}	
    	}
    	
    	/**
    	 * The buttons are enabled before populate, so they stay enabled even when populating
    	 * fails.
    	 */
    	public void onReceivedData() 
    	{
		// Enable all the buttons
		//
		for(int i=0; i<_buttonArray.length; i++ ) 
		{
	    		_buttonArray[i].setEnabled(true);
		}
        	try 
        	{
			_SPPortsPanel.populate();
        	} 
        	catch (Exception ex) 
        	{
        		JNfxLog.ERROR("Exception occured in populating the dialog","SPPortsDialog.onReceivedData");
        	}	
        	String help = _rscMgr.getString("SP_PORT_HELP_ID");
		// The panel is added only after data arrives, so the dialog shows it once it is filled.
		addPanel( _SPPortsPanel);
        	if( help.length() > 0 ) 
        	{
                	setF1HelpLink( help);
        	} 
        	else 
        	{
                	JNfxLog.DEBUG( "Could not initialize help","UpdateHostConnectionsDialog:OnInit");
        	}
	
        	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));  
		// Re-lays out the dialog now that the panel has been added.
		revalidate();
    	}
		
	/**
     	* Method: onOkPreTask
     	* Purpose: This method is about to get called. 
     	*          The preTask allows validation of the data to determine, if the data is valid 
     	*      a return of true will result 
     	*          in the onOkTask being invoked followed by onOkTaskFinished. 
     	*          If the data is invalid, false is returned. 
    	 */
	public boolean onOkPreTask() 
	{

 		return true;
	}

	/**
     	* Method: onOkTask 
     	* Purpose: This method is the customization of the okTask that changes
     	*          the input to the selected output. 
 	    */
    	public void onOkTask() 
    	{
    	}

    	/**
     	* Method: onOkTaskFinished 
     	* Purpose: This method is called after the okTaskFinished
    	 */
    	public boolean onOkTaskFinished() 
    	{
	        setChangeEventFlag( false );
		return true;
    	}

    	public boolean onClose() 
    	{
    		return true;
	}
	
	public void onHelp() 
	{
		JNfxHelp _jNfxHelp = JNfxHelp.getInstance();
		if( null != _jNfxHelp) 
		{
			_jNfxHelp.showHelpForComponent( this);
		} 
		else 
		{
			JNfxLog.ERROR("Error in onHelp, no Help Manager","ConnectivityStatusDialog.onHelp()");
		}
	}
	
	/**
	 * Sets every button at once; requires _buttonArray to be filled, as it is in onInit before the
	 * first call.
	 */
	public void setButtonStates(boolean value)
	{
		for(int i=0; i<_buttonArray.length; i++ ) 
		{
			_buttonArray[i].setEnabled(value);
		}
	}
}
