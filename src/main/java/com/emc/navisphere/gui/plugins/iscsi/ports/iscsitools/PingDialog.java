/*
 * Runs a ping or traceroute dialog for one selected storage-processor object, either a port or the
 * SP itself, around a PingPanel that does the actual work. onInit picks the target object, sets
 * the generic flag from its class, builds the Start button and creates the panel. onRequestData
 * hands the target to the panel and reads back the port ID. onReceivedData uses that ID to build
 * the title, then refreshes the panel and sets the help link. Each of these three methods uses
 * fields set by the one before it, so they must run in that order.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.iscsitools;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.JButton;

/*****************************************************************************
* Description:
*      Dialog that hosts the ping panel.
*****************************************************************************
*/
public class PingDialog extends JNfxDialog
{
    /**
     * Initial dialog size in pixels, applied once in onInit.
     */
    private static final int PREFERRED_DIALOG_WIDTH  = 650;
    private static final int PREFERRED_DIALOG_HEIGHT = 400;
    /**
     * Sentinel that _portID keeps until onRequestData stores the panel's port ID.
     */
    private static final int OUT_OF_RANGE            = -1;

    /**
     * Set to true in onInit when the target is an EV_SPDevice, which gives a title without a port
     * number; false for an EV_SPPort.
     */
    private boolean      _genericPing      = false; // generic ping from base component
    private PingPanel    _pingPanel        = null;
    /**
     * Created with the dialog; its text and mnemonic are only filled in by onInit.
     */
    private JButton      _startButton      = new JButton();
    private JNfxResourceManager _rscMgr    = null; // resource manager
    private boolean      _applyTaskSuccess = false;
    /**
     * Target handed to the panel; stays null if onInit finds no selected objects.
     */
    private INaviObject  _inObj            = null; // selected object
    /**
     * Object supplied through a constructor; when non-null it takes precedence over the current
     * selection.
     */
    private INaviObject  _naviObj          = null;
    private int          _portID           = OUT_OF_RANGE; // an invalid port ID
    /**
     * Chooses the traceroute or ping resource keys for the title and help topic.
     */
    private boolean      _traceroute       = false; // traceroute instead of ping
    private boolean      _isIscsiMTUSupported = false;

    /**
     * Filled in by onRequestData and used as argument {0} of both title formats.
     */
    private String      _arrayName = null;

    /**************************************************************************
    * @param traceroute - true for traceroute, false for ping
    * @param isIscsiMTUSupported - whether iSCSI MTU is supported
    **************************************************************************
    */
    public PingDialog( boolean traceroute, boolean isIscsiMTUSupported )
    {
            _traceroute = traceroute;
            _isIscsiMTUSupported = isIscsiMTUSupported;
    }

    /**
     * Ping mode, with the target taken from the current selection in onInit.
     */
    public PingDialog( )
    {
            _traceroute = false;
            _isIscsiMTUSupported = false;
    }

    /**************************************************************************
    * @param naviObj - NaviObject for which Ping should be performed
    **************************************************************************
    */
    public PingDialog( INaviObject naviObj )
    {

           // The traceroute flag stays off, so a dialog built this way always pings.
           _naviObj	 = naviObj;
            _traceroute = false;
            _isIscsiMTUSupported = false;
    }

    public PingDialog( INaviObject naviObj, boolean traceroute, boolean isIscsiMTUSupported )
    {
            _traceroute = traceroute;
            _naviObj	 = naviObj;
            _isIscsiMTUSupported = isIscsiMTUSupported;
    }

    public boolean isTraceroute()
    {
    	return _traceroute;
    }

    /**
     * Returns false until onInit has classified the target.
     */
    public boolean isGenericPing() {
		return _genericPing;
	}

    public boolean isIscsiMTUSupported()
    {
    	return _isIscsiMTUSupported;
    }

    /**************************************************************************
    * Initializes the dialog.
    **************************************************************************
    */
    private void jbInit(  )
    {
        onInit();
        return;
    }

    /**************************************************************************
    * Initialize panel content and build layout.
    **************************************************************************
    */
    public void onInit()
    {
        // lengthy op : 'wait' cursor
        setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        //selected Object
        if ((_naviObjects != null) && (_naviObjects.length > 0)) {

		// An explicit constructor object overrides the first selected object.
		if(_naviObj != null) {
			_inObj = _naviObj;
		}
		else {
	            _inObj = _naviObjects[0];
		}
		
	        // If the target is neither class, _genericPing keeps its previous value, which is
	        // false on a fresh dialog.
	        if(_inObj.classIsA("EV_SPDevice")) {
  	        	_genericPing = true;
	        }
	        else if(_inObj.classIsA("EV_SPPort")) {
  	        	_genericPing = false;
			}
        }

        //...Get dialog text from resources...
        _rscMgr = new JNfxResourceManager( "PortPropertiesRsc" );
        setPreferredSize( new Dimension( PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT ) );
        setModifiedFlag( false );

        //...Set up the buttons...
        _startButton.setText( _rscMgr.getString("PING_START_BUTTON_TEXT") );
        // Uses only the first character of the resource, so an empty string would throw
        // StringIndexOutOfBoundsException.
        char myChar = _rscMgr.getString("PING_START_BUTTON_MNEMONIC").charAt( 0 );
        _startButton.setMnemonic(myChar);
        // The same array goes to both the dialog and the panel, so both refer to the same Start
        // button instance.
        JButton    buttons[ ] = { _startButton };
        addButtons( buttons );
        showButtons( 9 );

        // create ping panel
        _pingPanel = new PingPanel( this );
        _pingPanel.setUserButtons( buttons );
        addPanel( _pingPanel );
        return;
    }

    /**************************************************************************
    * Request ping data.
    **************************************************************************
    */
    public void onRequestData()
    {
        // Needs onInit to have run first, because _pingPanel is still null before that.
        _arrayName = IscsiHelper.getArrayName( _inObj );
        _pingPanel.init( _inObj );
        // Read only after init, because the panel works out the port ID from the target object.
        _portID = _pingPanel.getPortID();
        return;
    }

    /**************************************************************************
    * Build dialog title.  Update info on the panels.
    **************************************************************************
    */
    public void onReceivedData()
    {
        //...Format the dialog title...
        String strTitleFormat = null;
        String spName = null;
        int    portNumber = 0;

        //common variables
        spName  = _pingPanel.getSpName();

        // A port target gets a three-argument title with a port number, and a generic SP target
        // gets a two-argument title.
        if(!_genericPing) {

        	//local variables
        	MessageFormat formatTitle = null;          // title formatter

		if (_traceroute) {
            	    strTitleFormat = _rscMgr.getString( "TRACEROUTE_STR_TITLE");
            	} else {
            	    strTitleFormat = _rscMgr.getString( "PING_STR_TITLE");
            	}

        	formatTitle = new MessageFormat( strTitleFormat );
        	// Integer division, so IDs 4 and 5 both display as port 2. If the ID is still -1, the
        	// result is 0, since Java truncates toward zero.
        	portNumber = _portID / 2;              // as displayed in GUI

        	// Fills placeholders {0}, {1} and {2} of the resource pattern, in that order.
        	Object argsTitle[] = { _arrayName, spName, new Integer( portNumber) };

        	//...Format the title string...
        	String strTitle = formatTitle.format( argsTitle );
        	setTitle( strTitle );
        	setTitleIcon( _rscMgr.getIcon( "JNFX_ICON_SPPORT" ));

	} else {

		if (_traceroute) {
			strTitleFormat = _rscMgr.getString( "TRACEROUTE_STR_GENERIC_TITLE");
		} else {
			strTitleFormat = _rscMgr.getString( "PING_STR_GENERIC_TITLE");
		}
       		MessageFormat formatTitle = null;          // title formatter

        	formatTitle = new MessageFormat( strTitleFormat );
        	// The generic pattern has only {0} and {1}, so no port number is passed.
        	Object argsTitle[] = { _arrayName, spName };

        	//...Format the title string...
        	String strTitle = formatTitle.format( argsTitle );
        	setTitle( strTitle );
        	setTitleIcon( _rscMgr.getIcon( "JNFX_ICON_SPPORT" ));
	}
        // Refreshed after the title so the panel shows the data loaded in onRequestData.
        _pingPanel.updatePanel(  );

        // Set help link for dialog
        String strHelpTopic = null;
        if (_traceroute) {
            strHelpTopic = _rscMgr.getString("TRACEROUTE_STR_HELP_TOPIC");
        } else {
            strHelpTopic = _rscMgr.getString("PING_STR_HELP_TOPIC");
        }
        // If the topic is empty, no F1 link is set and only an error is logged.
        if (strHelpTopic.length() > 0) {
            setF1HelpLink(strHelpTopic);
        } else {
            JNfxLog.ERROR("Could not initialize help", "PingDialog::onInit()");
        }

        // Restores the cursor that onInit switched to WAIT.
        setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
        return;
    }

    /**************************************************************************
    * User closed dialog
    *
    *  @return boolean - true=close was successful
    **************************************************************************
    */
    public boolean onOk()
    {
        // Clears the change event before the panel shuts down, and returning true lets the dialog
        // close.
        setChangeEventFlag( false ); // do not notify parent
        _pingPanel.onClose();
        return true;
    }

    /**************************************************************************
    * User closed dialog
    **************************************************************************
    */
    public boolean onClose()
    {
        // Same panel shutdown as onOk, but the change-event flag is left as it is.
        _pingPanel.onClose();
        return true;
    }

    /**************************************************************************
    * Engineer mode
    **************************************************************************
    */
    public void onEngineeringMode()
    {
        // Passes the inherited engineering-mode state through to the panel.
        _pingPanel.setEngineeringMode( _engMode );
    }


    /**************************************************************************
    * Show help for this dialog
    **************************************************************************
    */
    public void onHelp()
    {
        JNfxHelp help = JNfxHelp.getInstance();
        // With no help manager, only an error is logged and nothing is shown.
        if (null != help) {
            help.showHelpForComponent(this);
        } else {
            JNfxLog.ERROR("No Help Manager", "PingDialog::onHelp()");
        }
    }

    /**************************************************************************
    * Enables OK Button
    **************************************************************************
    */

    public void enableOKButton(boolean enableOK)
    {
          	 // Lets callers, for example the panel, switch the inherited OK button on or off.
          	 getOKButton().setEnabled(enableOK);
    }



}
