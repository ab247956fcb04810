package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.text.MessageFormat;
import java.util.HashMap;

import javax.swing.JButton;

/**
 * Dialog that tests the paths of one zone. The test starts on its own once the data has been
 * received.
 */
class ZoneTestDialog extends JNfxDialog
{
    // Zone 
    private IscsiZone _zone = null;

    // Subsystem is needed to determine the name for useful messages and titles
    private JEV_Subsystem _subsystem = null;

    // Name of the subsystem, which is extracted from _subsystem in onRequestData
    private String _arrayName = null;

    // Needed to map from real ports to virtual ports
    private NetworkVirtualPort.List _feVPorts = null;

    // Needed to map from virtual ports to the real ports
    private HashMap _portMap = null;

    // Zone test panel
    private ZoneTestPanel _zoneTestPanel = null;

    // Start button on the panel
    private JButton _startButton = new JButton();

    /**
     * Static, so every instance shares one resource manager.
     */
    private static final JNfxResourceManager _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");

    private boolean _applyTaskSuccess = false;

    //
    // Construct ourselves
    //
    public ZoneTestDialog (IscsiZone zone,
                           JEV_Subsystem subsystem,
                           NetworkVirtualPort.List feVPorts,
                           HashMap portMap)
    {
        _zone      = zone;
        _subsystem = subsystem;
        _feVPorts  = feVPorts;
        _portMap   = portMap;
    }

    //
    // Initialize this JNfxDialog.
    //
    private void jbInit() throws Exception {
        onInit();
    }

    //
    // Override parent's onInit method
    //
    public void onInit()
    {
        // The wait cursor stays until onReceivedData has started the test.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // We're not modified...
        setModifiedFlag( false );

        // Create our panel
        _zoneTestPanel = new ZoneTestPanel( this,
                                            _zone,
                                            _subsystem,
                                            _feVPorts,
                                            _portMap );

        // The preferred dialog width is the width of our panels preferred dimension
        setPreferredSize( _zoneTestPanel.getPreferredSize() );

        // The panel must already exist, because its preferred size sets the dialog's size.
        _startButton.setText( _rscMgr.getString( "ZONE_TEST_START_BUTTON_TEXT" ) );
        String mnemonicStr  = _rscMgr.getString( "ZONE_TEST_START_BUTTON_MNEMONIC" );
        // The mnemonic resource must be non-empty, because charAt(0) throws on an empty string.
        char   mnemonicChar = mnemonicStr.charAt( 0 );
        _startButton.setMnemonic( mnemonicChar );
        JButton   buttons[] = { _startButton };
        // The same one-button array is handed to the panel and added to the dialog's button area.
        _zoneTestPanel.setUserButtons( buttons );
        addButtons( buttons );

        // Update our button choice
        showButtons( 9 );

        // Place our panel in the dialog
        addPanel( _zoneTestPanel );
        
        JNfxHelp manager = JNfxHelp.getInstance();
        if (null != manager) {
            manager.registerComponent( this, _rscMgr.getString( "ZONE_TEST_HELP_TOPIC_ID" ) );  
        }
    }

    //
    // Override parent's method
    //
    public void onRequestData()
    {
        // On failure the name falls back to an empty string, so the title still formats.
        try {
            _arrayName = _subsystem.Name();

        } catch (Exception e) {
            _arrayName = "";
            JNfxLog.ERROR( "Exception getting array name: " + e.getMessage(), "ZoneTestDialog.onRequestData" );
        }

        // Update the panel with possible changes to host or subsystem
        _zoneTestPanel.init();
    }

    //
    // Override parent's method
    //
    public void onReceivedData()
    {
        // Update the title
        String titleFormat = _rscMgr.getString( "ZONE_TEST_TITLE_FORMAT" );
        // {0} is the array name and {1} is the zone name. _zone must be non-null here.
        setTitle( new MessageFormat( titleFormat ).format( new Object[] { _arrayName,
                                                                          _zone.getName() } ) );
        setTitleIcon( _rscMgr.getIcon("JNFX_ICON_ZONE_PATH"));

        // The panel is refreshed before the Start button is clicked below, so the automatic test
        // runs on current data.
        _zoneTestPanel.updatePanel();

        // Now define help topics
        String helpTopicString = _rscMgr.getString("ZONE_TEST_HELP_TOPIC_ID");
        if (helpTopicString.length() > 0) {
            setF1HelpLink(helpTopicString);
        } else {
            JNfxLog.ERROR( "Could not initialize help", "ZoneTestDialog.onReceivedData()");
        }

        // Trigger the "Start" action
        _startButton.doClick();

        // All done!
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    //
    // Called when OK is pressed.  Return true to close the dialog.
    //
    public boolean onOk()
    {
        // Close the test panel
        _zoneTestPanel.onClose();
        
        // The panel is closed on both the OK path and the window-close path. Returning true lets
        // the dialog close.
        return true;
    }

    //
    // This callback method is invoked when the user clicks on the x in the topright of the dialog
    //
    @Override
    public boolean onClose() {
        // Close the test panel
        _zoneTestPanel.onClose();
        
        return true;
    }

    
    public void onHelp()
    {
        JNfxHelp manager = JNfxHelp.getInstance();
        if (null != manager) { 
            manager.showHelpForComponent(this);
        } else {
            JNfxLog.ERROR( "No Help Manager", "ZoneTestDialog.onHelp()");
        }
    }

    // 
    // Enable or disable the default "OK" button.
    //
    public void enableOKButton( boolean enable )
    {
        getOKButton().setEnabled( enable );
    }
}
