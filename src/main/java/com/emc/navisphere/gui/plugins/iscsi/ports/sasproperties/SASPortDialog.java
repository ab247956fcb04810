package com.emc.navisphere.gui.plugins.iscsi.ports.sasproperties;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.ImageIcon;

/*****************************************************************************
* Description:
*      Dialog hosting the Property Panels for SAS
*****************************************************************************
*/
public class SASPortDialog extends JNfxDialog
{
    // Dialog size.
    protected static final int PREFERRED_DIALOG_WIDTH  = 450;
    /**
     * Base height. onInit may add 100, and onReceivedData adds the panel's extra space as well.
     */
    protected static final int PREFERRED_DIALOG_HEIGHT = 270;

    private static final int OUT_OF_RANGE = -1; // invalid port ID


    // resource manager for dialog and SAS panels
    protected JNfxResourceManager _rscMgr = null;

    // panel instances for display
    protected SASPortPanel _sasPortPanel = null;

    /**
     * Stays null when nothing is selected; both the version check and the panel then receive null.
     */
    private INaviObject  _portObj       = null; // selected object
    protected String       _arrayName     = null; // name of the array

    private boolean      _makeChange = false;


    /**************************************************************************
    * Initializes the dialog.
    **************************************************************************
    */
    private void jbInit()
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
        setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));

        int dialogHeight = PREFERRED_DIALOG_HEIGHT;

        // view is FLEX SPPort - exact one port
        if ((_naviObjects != null) && (_naviObjects.length > 0))
        {
            // Only the first selected object is used, even if more are selected.
            _portObj = _naviObjects[0];
        }

        _rscMgr = new JNfxResourceManager(
            "PortPropertiesRsc" );

        // newer CIMOM versions need extra room
        if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_portObj,
						    "7.31.0"))
	{
	     // 270 becomes 370 for CIMOM 7.31.0 or later.
	     dialogHeight += 100;
	}
        
        // Initial size only. onReceivedData replaces it with a value that also includes the 100
        // added above.
        setPreferredSize( new Dimension( PREFERRED_DIALOG_WIDTH, dialogHeight ) );
        setModifiedFlag( false );

        // create flex panel
        showButtons( 11 );
        // Created after the size and buttons are set, and bound to the port chosen above.
        _sasPortPanel = new SASPortPanel( this, _portObj );
        addPanel( _sasPortPanel );
        return;
    }

    /**************************************************************************
    * Request port data.
    **************************************************************************
    */
    public void onRequestData()
    {
	// The array name is fetched before the panel loads, and both happen before onReceivedData
	// builds the title.
	_arrayName = IscsiHelper.getArrayName(_portObj);
        _sasPortPanel.init();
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

        strTitleFormat = _rscMgr.getString(
                    "SASPORT_STR_FLEX_TITLE");

        MessageFormat formatTitle = new MessageFormat( strTitleFormat );


        String spName     = _sasPortPanel.getSpName();
        String spSuffix   = _sasPortPanel.getSpSuffix();
        // For example, port ID 3 or 2 gives 1.
        int    portNumber = _sasPortPanel.getPortID() / 2;
        int physicalID    = _sasPortPanel.getPhysicalID();

        // Order must match the resource pattern: {0} array, {1} SP name, {2} physical ID, {3} SP
        // suffix, {4} port number.
        Object argsTitle[] = { _arrayName, spName, new Integer(physicalID),
                                   spSuffix, new Integer(portNumber)};

        //...Format the title string...
        String strTitle = formatTitle.format( argsTitle );
        setTitle( strTitle );

        // set icon
        INaviObject flexPort = _sasPortPanel.getFlexPort();
        ImageIcon portIcon = null;
        // An icon is only looked up when the panel has a flex port. Otherwise an error is logged
        // and the title icon is left unchanged.
        if (flexPort != null) {
            portIcon = IscsiHelper.getPortIcon( flexPort, _sasPortPanel.isForMirrorView, _sasPortPanel.isMVEnablerInstalled);
        }
        if (portIcon != null) {
            setTitleIcon( portIcon );
        } else {
            JNfxLog.ERROR("Could not get port icon", "SASPortDialog::onReceivedData()");
        }

        _sasPortPanel.updatePanel(  );
        // For example, extra space of 50 gives 450 x 320, plus the 100 for CIMOM 7.31.0 or later.
        setPreferredSize( new Dimension( PREFERRED_DIALOG_WIDTH,
                  PREFERRED_DIALOG_HEIGHT + (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_portObj,
                  "7.31.0") ? 100 : 0) + _sasPortPanel.getExtraVerticalSpace()) );

        // Set help link for dialog
        String strHelpTopic = _rscMgr.getString(
                   "SASPORT_STR_HELP_TOPIC");
        if (strHelpTopic.length() > 0) {
            setF1HelpLink(strHelpTopic);
        } else {
            JNfxLog.ERROR("Could not initialize help", "SASPortDialog::onInit()");
        }

        // Ends the wait cursor set in onInit.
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
	    // Unlike cancel and close, OK does not shut down the panel.
	    return true;
    }
  
    /**************************************************************************
    * Handle the cancel button
    **************************************************************************
    */
    public void onCancel()
    {
	// The panel is shut down before the base class handles the cancel.
	_sasPortPanel.onClose();
    	super.onCancel();
    }
    /**************************************************************************
    * User closed dialog
    **************************************************************************
    */
    public boolean onClose()
    {
        _sasPortPanel.onClose();

        return true;
    }

    /**************************************************************************
    * Engineer mode
    **************************************************************************
    */
    public void onEngineeringMode()
    {
        _sasPortPanel.setEngineeringMode( _engMode );
    }


    /**************************************************************************
    * Show help for this dialog
    **************************************************************************
    */
    public void onHelp()
    {
        JNfxHelp help = JNfxHelp.getInstance();
        if (help != null) {
            help.showHelpForComponent(this);
        } else {
            JNfxLog.ERROR("No Help Manager", "SASPortDialog::onHelp()");
        }
    }

}
