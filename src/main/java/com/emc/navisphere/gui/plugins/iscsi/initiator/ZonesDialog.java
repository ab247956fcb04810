package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 *
 * Dialog for viewing/creating/editing/deleting subsystem-Host iSCSI connections.
 */
public class ZonesDialog extends JNfxDialog {
    static private final boolean         DEBUG = false;

    // Resource manager for this class
    static private final JNfxResourceManager _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");

    // Parent dialog (of the tree)
    private IscsiInitiatorTabbedDialog _parent = null;

    // Master copy of zones (extracted from _parent in onRequestData)
    private ZonesTree _zt = null;

    // Saves this from the parent in onRequestData
    private JEV_Subsystem _initiatorStorageSystem = null;

    // Buttons on the bottom of the dialog
    private JButton[] _buttonArray       = null;

    /**
     * Each listener is kept in a field so _deregisterListeners can remove the same instance later.
     */
    private ActionListener _addButtonListener = null;

    private ActionListener _modifyButtonListener = null;

    private ActionListener _deleteButtonListener = null;

    private ActionListener _testButtonListener = null;

    /**
     * Guards _registerListeners against attaching every listener twice.
     */
    private boolean _isListening = false;

    //
    // The buttons array only contains ZonesPanel-specific buttons
    // NOT the usual OK, Cancel etc. buttons
    //
    static private final int   NUM_NONSTANDARD_BUTTONS = 4;

    /**
     * These indices into _buttonArray fix each button's meaning. onInit creates the buttons in the
     * order add, modify, delete, test, so the literal slots 0 to 3 there must match these
     * constants.
     */
    static private final int ADD_BUTTON_INDEX = 0;
    static private final int DELETE_BUTTON_INDEX = 1;
    static private final int MODIFY_BUTTON_INDEX = 2;
    static private final int TEST_BUTTON_INDEX = 3;


    //
    // Table panel on the dialog
    //
    private ZonesPanel     _zonesPanel = null;

    //----------------------------------------------------------------------
    //
    // Methods
    //
    //----------------------------------------------------------------------

    public ZonesDialog (IscsiInitiatorTabbedDialog parent)
    {
        _parent = parent;
    }

    private void jbInit()
    {
        onInit();
    }

    //
    // Initialize this JNfxDialog.
    //
    public void onInit()
    {
        // The wait cursor stays until onReceivedData has added the panel.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        setLayout( new BorderLayout() );

        //
        // Create and initialize
        //
        _zonesPanel = new ZonesPanel(this);

        //----------------------------------------------------------------------
        //
        // Initialize the buttons
        //
        //----------------------------------------------------------------------

        _buttonArray = new JButton[ NUM_NONSTANDARD_BUTTONS ];

        String nextIndexStr;
        String nextMnemonicStr;

        nextIndexStr = _rscMgr.getString( "ZONES_STR_ADD_BUTTON_TEXT" );
        nextMnemonicStr = _rscMgr.getString("ZONES_STR_ADD_BUTTON_MNEMONIC");
        // Slot 0 is ADD_BUTTON_INDEX.
        _buttonArray[0] = new JButton(nextIndexStr);
        // A null mnemonic leaves the button without one. An empty string would make charAt(0)
        // throw.
        if (nextMnemonicStr != null) {
            _buttonArray[0].setMnemonic( nextMnemonicStr.charAt( 0 ) );
        }

        nextIndexStr = _rscMgr.getString( "ZONES_STR_MODIFY_BUTTON_TEXT" );
        nextMnemonicStr = _rscMgr.getString("ZONES_STR_MODIFY_BUTTON_MNEMONIC");
       // Slot 2 is MODIFY_BUTTON_INDEX.
       _buttonArray[2] = new JButton(nextIndexStr);
        if (nextMnemonicStr != null) {
            _buttonArray[2].setMnemonic( nextMnemonicStr.charAt( 0 ) );
        }

        nextIndexStr = _rscMgr.getString( "ZONES_STR_DELETE_BUTTONN_TEXT" );
        nextMnemonicStr = _rscMgr.getString("ZONES_STR_DELETE_BUTTON_MNEMONIC");
        // Slot 1 is DELETE_BUTTON_INDEX.
        _buttonArray[1] = new JButton(nextIndexStr);
        if (nextMnemonicStr != null) {
            _buttonArray[1].setMnemonic( nextMnemonicStr.charAt( 0 ) );
        }

        nextIndexStr = _rscMgr.getString( "ZONES_STR_TEST_BUTTON_TEXT" );
        nextMnemonicStr = _rscMgr.getString("ZONES_STR_TEST_BUTTON_MNEMONIC");
        // Slot 3 is TEST_BUTTON_INDEX.
        _buttonArray[3] = new JButton(nextIndexStr);
        if (nextMnemonicStr != null) {
            _buttonArray[3].setMnemonic( nextMnemonicStr.charAt( 0 ) );
        }

        //
        // Set the initial button states for no selected zone
        //
        setButtonStates( null );

        //
        // Add button stays disabled until the data has been received
        //
        _buttonArray[ ADD_BUTTON_INDEX ].setEnabled( false );

        //---------------------------------
        // Register Listeners for selections
        //---------------------------------

        _registerListeners();

        // Buttons are located at the south
        setButtonLocation( "South" );     

        //
        // Now add the buttons to the button area
        //
        addButtons( _buttonArray );

        // Show the dialog's standard buttons
        showButtons( 64 );

        // Now define help topics
        String helpTopicString = _rscMgr.getString("CONNECTIONS_TAB_HELP_TOPIC_ID");
        if (helpTopicString.length() > 0) {
            setF1HelpLink(helpTopicString);
        } else {
            JNfxLog.ERROR( "Could not initialize help", "ZonesDialog.onInit()");
        }
    }

    //
    // Override of parent method.
    //
    public void onRequestData()
    {
        // Both values come from the parent only here, so getStorageSystem and getZonesTree return
        // null until the first request.
        _initiatorStorageSystem         = _parent.getStorageSystem();
        _zt                             = _parent.getZonesTree();

        _zonesPanel.onRequestData();
    }

    //
    // Override of parent method.
    //
    public void onReceivedData()
    {
        // Enable the add button
        _buttonArray[ ADD_BUTTON_INDEX ].setEnabled( true );

        // An exception from the panel is only logged. The panel is still added and Add is still
        // enabled.
        try {
            _zonesPanel.onReceivedData();
            
        } catch (Exception e) {
            JNfxLog.ERROR( e.getMessage(),
                           "ZonesDialog.onReceivedData()" );
        }

        addPanel( _zonesPanel );
        
        // reenable add button
        _buttonArray[ ADD_BUTTON_INDEX ].setEnabled( true );

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        revalidate();
        repaint();
    }

    //
    // This callback method is invoked when the user clicks on the x in the topright of the dialog
    //
    @Override
    public boolean onClose()
    {
        _deregisterListeners();
        
        return true;
    }

    //
    // Also propagates the modified flag to the parent dialog
    //
    @Override
    public void setModifiedFlag( boolean isModified )
    {
        // Keeps the parent tabbed dialog's modified state in step with this one.
        super.setModifiedFlag( isModified );  
        _parent.setModifiedFlag(isModified);
    }

    //
    // Enable or disable the buttons according to the selected zone
    //
    public void setButtonStates( IscsiZone  selectedZone )
    {
        // Must be the same number as NUM_NONSTANDARD_BUTTONS defined above
        JButton[] modifiedButtonArray = _buttonArray;

        // Add is always enabled here, which is why onInit disables it again right after its first
        // call.
        modifiedButtonArray[ ADD_BUTTON_INDEX ].setEnabled( true );

        modifiedButtonArray[ DELETE_BUTTON_INDEX ].setEnabled( selectedZone != null );
        modifiedButtonArray[ MODIFY_BUTTON_INDEX ].setEnabled( selectedZone != null );
        // Test needs a selected zone with at least one path to a port.
        modifiedButtonArray[ TEST_BUTTON_INDEX   ].setEnabled( selectedZone != null && selectedZone.numPathsToPorts( null ) > 0 );
    }

    public JEV_Subsystem getStorageSystem()
    {
        return _initiatorStorageSystem;
    }

    public ZonesTree getZonesTree()
    {
        return _zt;
    }

    //
    // Register Listeners for all buttons
    //
    private void _registerListeners()
    {
        // A second call does nothing, so the listeners are attached at most once.
        if (_isListening) {
            return;
        }
        
        //
        // Add dialog button listener
        //
        _addButtonListener = new ActionListener() {
                // The return value is set before the panel handles the click, so it is already in
                // place if the dialog closes.
                public void actionPerformed( ActionEvent e )
                {
                    //
                    // Set the dialog's return value on close
                    //
                    setReturnValue( ADD_BUTTON_INDEX );
                    _zonesPanel.onAddButtonClicked();
                }
            };
        _buttonArray[ ADD_BUTTON_INDEX ].addActionListener( _addButtonListener );


        //
        // Modify dialog button listener
        //
        _modifyButtonListener = new ActionListener() {
                public void actionPerformed( ActionEvent e )
                {
                    //
                    // Set the dialog's return value on close
                    //
                    setReturnValue( MODIFY_BUTTON_INDEX );
                    _zonesPanel.onPropButtonClicked();
                }
            };
        _buttonArray[ MODIFY_BUTTON_INDEX ].addActionListener( _modifyButtonListener );

        //
        // Delete dialog button listener
        //
        _deleteButtonListener = new ActionListener() {
                public void actionPerformed( ActionEvent e )
                {
                    //
                    // Set the dialog's return value on close
                    //
                    setReturnValue( DELETE_BUTTON_INDEX );
                    _zonesPanel.onDeleteButtonClicked();
                }
            };
        _buttonArray[ DELETE_BUTTON_INDEX ].addActionListener( _deleteButtonListener );

        //
        // Test dialog button listener
        //
        _testButtonListener = new ActionListener() {
                public void actionPerformed( ActionEvent e )
                {
                    //
                    // Set the dialog's return value on close
                    //
                    setReturnValue( TEST_BUTTON_INDEX );
                    _zonesPanel.onTestButtonClicked();
                }
            };
        _buttonArray[ TEST_BUTTON_INDEX ].addActionListener( _testButtonListener );
        
        _isListening = true;
    }
    
    //
    // Deregister listeners
    //
    private void  _deregisterListeners()
    {
        // Removes exactly the instances created in _registerListeners.
        _buttonArray[ ADD_BUTTON_INDEX ].removeActionListener( _addButtonListener );
        _buttonArray[ MODIFY_BUTTON_INDEX ].removeActionListener( _modifyButtonListener );
        _buttonArray[ DELETE_BUTTON_INDEX ].removeActionListener( _deleteButtonListener );
        _buttonArray[ TEST_BUTTON_INDEX ].removeActionListener( _testButtonListener );
    }
}
