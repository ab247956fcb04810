/*
 * Builds and runs the panel that edits one iSCSI zone inside its properties dialog. The panel
 * holds a name field, a credential-policy radio group beside a zone-specific credentials panel,
 * and two digest checkboxes. Below them sit a one-row table for composing a new path, above a
 * table of the zone's existing paths. The constructor builds the widgets and registers listeners,
 * then loads the zone and clones it as the baseline for change detection. Listeners write edits
 * straight into _zone and report _isModified to the dialog. effectChanges relies on the flag
 * conditionallyAskAboutPropagation sets, and showApplyResults reports the _result that
 * effectChanges leaves.
 */
package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessagePanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.WrapTextArea;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The <code>ZonePropertiesPanel</code> provides the area of the
 * <code>ZonePropertiesDialog</code> in which the user can manipulate
 * the properties associated with a <code>IscsiZone</code>
 *
 */

public class ZonePropertiesPanel
    extends JNfxPanel
{
// Class variables
    private static final boolean DEBUG = false;


// Instance variables
    private JNfxResourceManager _rscMgr      = null;
    /**
     * Dialog title read in onInit; the add-path panel uses it as the caption of its error boxes.
     */
    private String              _title       = "";
    /**
     * Outcome of the last populate or apply. effectChanges replaces it with the object
     * syncToDatabase returns, and showApplyResults formats its message.
     */
    private StatusMsg           _result      = null;

    /**
     * Horizontal and vertical gaps of the three-row GridLayout that stacks the credential-policy
     * radio buttons.
     */
    private static final int    HGAP         = 0;
    private static final int    VGAP         = 10;

    /**
     * Holds the very object passed in, not a copy, so every listener edit lands on the caller's
     * zone at once.
     */
    private IscsiZone           _zone        = null;
    /**
     * Baseline clone taken in populateControls and again after a successful apply. It is compared
     * by _isModified, passed to propagateToTargets, and reinstalled by onClose when modifying.
     */
    private IscsiZone           _zoneInitial = null;
    /**
     * Front-end virtual ports given to both path tables and used to render a path's ports as text.
     */
    private NetworkVirtualPort.List _feVPorts    = null;
    /**
     * Target portals keyed by target IP address that no path of the zone uses yet, so they can
     * still be offered for a new path. Adding a path shrinks it, and an edit in the display table
     * rebuilds it.
     */
    private HashMap             _zoneSpecificPortMap  = null;

    // Event handling related:
    private ZonePropertiesDialog _parentDialog = null;

    // User interface components:
    private JTextField   _zoneNameField  = null;

    /**
     * Radio group choosing among global, zone-specific or no credentials; it enables
     * _specificCredsPanel only for zone-specific.
     */
    private CredsUsagePolicyPanel _credsPolicyPanel = null;    
    private IscsiZoneCredentialPanel      _specificCredsPanel = null;

    private JCheckBox    _headerDigestCheckBox  = null;
    private JCheckBox    _dataDigestCheckBox  = null;

    /**
     * One-row editor where the user composes the next path before pressing the add button.
     */
    private AddZonePathPanel       _addZonePathPanel = null;
    private JButton                _addZonePathButton = null;

    /**
     * Table of the zone's current paths; its selection enables the delete button.
     */
    private IscsiZonePathPanel     _displayZonePathsPanel = null;
    private JButton                _deleteZonePathButton = null;

    /**
     * Each listener is kept in a field so _deregisterListeners can remove the same instance it
     * added.
     */
    private ZoneNameFocusListener _zoneNameFocusListener = null;
    private SpecificCredsPanelListener _specificCredsPanelListener = null;    
    private HeaderDigestItemListener  _headerDigestListener  = null;
    private DataDigestItemListener     _dataDigestListener     = null;
    private PathsPanelListener       _addPathPanelListener     = null;
    private PathsPanelListener       _displayPathsPanelListener = null;

    /**
     * Two instances of one class: one enables the delete button from the display table's
     * selection, the other enables the add button from the add row's selection.
     */
    private PathListSelectionListener _pathListListener = null;
    private PathListSelectionListener _addPathListListener = null;

    private AddButtonListener      _addButtonListener     = null;
    private DeleteButtonListener   _deleteButtonListener  = null;

    /**
     * Stops a second _registerListeners call from attaching every listener twice.
     */
    private boolean _listenersAreRegistered = false;
    /**
     * Name shown when the zone was loaded; readScreen puts it back if the user empties the field.
     */
    private String _origConnectionName = "";

    /**
     * Decides whether effectChanges pushes credential changes to targets and rolls them back on
     * failure. conditionallyAskAboutPropagation sets it; populateControls resets it to true.
     */
    private boolean _propagateToTarget = true;
    /**
     * Together with _userAlreadyWarned, makes the credential-change warning appear at most once,
     * and only after a path was added since the last populateControls.
     */
    private boolean _userAddedPath = false;
    private boolean _userAlreadyWarned = false;

// Constructors:
    public ZonePropertiesPanel( ZonePropertiesDialog pd, IscsiZone zone, NetworkVirtualPort.List feVPorts, 
                                HashMap portMap )
    {
        // Initialization code
        _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");
        // Starts as success so a panel that is never applied still reports success.
        _result = new StatusMsg(true, "");
        
        _parentDialog = pd;
        _feVPorts     = feVPorts;
        // Cloned so that removing used portals in onInit never alters the caller's map.
        _zoneSpecificPortMap  = (HashMap) portMap.clone();
        _zone         = zone;
        
        String fnName = "ZonePropertiesPanel constructor";

        // Null arguments are only logged; construction carries on.
        if ( pd == null ) { 
            JNfxLog.ERROR("null parentDlg", fnName);
        }
        if ( zone == null ) {
            JNfxLog.ERROR("null zone", fnName);
        }
        if ( feVPorts == null ) { 
            JNfxLog.ERROR("null feVPorts", fnName);
        }
        if ( portMap == null ) { 
            JNfxLog.ERROR("null portMap", fnName);
        }

        // Order matters: onInit reads _zone, _feVPorts and the port map set above, and
        // populateControls needs the widgets onInit creates.
        onInit();
        populateControls(zone);

    } // ZonePropertiesPanel()
    
    private void jbInit() throws Exception
    {
        this.onInit();

    } // jbInit()

// Methods:
    public void onInit()
    {
        JPanel cp = (JPanel) null;
        String strTemp;

        // Requires a non-null parent dialog; the title is fetched once here.
        _title = _parentDialog.getTitleString();


    //--- Create upper panel
        _zoneNameField = new JTextField();
        
        strTemp = _rscMgr.getString("ZONE_PROPERTIES_ZONE_NAME_LABEL");
        JLabel label = new JLabel(strTemp);
        // Ties the label to the field for accessibility and mnemonic focus.
        label.setLabelFor(_zoneNameField);
        
        JPanel zoneNamePanel = new JPanel();
        zoneNamePanel.setLayout(new BorderLayout());

        zoneNamePanel.add(label, BorderLayout.WEST);
        zoneNamePanel.add(_zoneNameField, BorderLayout.CENTER);

        // Both credential panels must exist before cp is laid out and before _registerListeners
        // attaches to _specificCredsPanel.
        _credsPolicyPanel = new CredsUsagePolicyPanel();
        _specificCredsPanel = new IscsiZoneCredentialPanel();
 
        cp = new JPanel();
        EtchedBorder credsPanelBorder = new EtchedBorder(EtchedBorder.RAISED);
        strTemp = _rscMgr.getString("ZONE_PROPERTIES_CREDS_PANEL_BORDER_TITLE");
        TitledBorder tb = new TitledBorder( credsPanelBorder, strTemp);
        cp.setBorder(tb);

        cp.setLayout(new GridBagLayout());
        // One grid row: the radio column takes 0.3 of the extra width, the credentials panel 0.7.
        cp.add(_credsPolicyPanel, new CredsPolicyConstraints());        
        cp.add(_specificCredsPanel, new SpecificCredsConstraints());

        strTemp = _rscMgr.getString("HEADER_DIGEST_CHECKBOX_TEXT");
        _headerDigestCheckBox = new JCheckBox(strTemp);
        
        strTemp = _rscMgr.getString("DATA_DIGEST_CHECKBOX_TEXT");
        _dataDigestCheckBox = new JCheckBox(strTemp);
        
        JPanel hdPanel = new JPanel();
        // Leading-aligned flow with no horizontal gap and a 10-pixel vertical gap above and below
        // the checkboxes.
        hdPanel.setLayout(new FlowLayout(FlowLayout.LEADING,0,10));
        hdPanel.add(_headerDigestCheckBox);
        hdPanel.add(_dataDigestCheckBox);
                
        JPanel upperPanel = new JPanel();
        upperPanel.setLayout( new BorderLayout() );
        upperPanel.add(zoneNamePanel, BorderLayout.NORTH);
        upperPanel.add(cp, BorderLayout.CENTER);
        upperPanel.add(hdPanel, BorderLayout.SOUTH);

    //--- Create lower panel:
        ZonePathInfo zpi;
        String tpAddr; // Target portal address

	// Drops every target address already used by a path, so the add row cannot offer it again.
	// Example: map {A, B, C} with paths on A and C leaves {B}.
	Iterator it = _zone.getAllPaths().iterator();
        while (it.hasNext()) {
            zpi = (ZonePathInfo) it.next();
            tpAddr = zpi.getTargetIpAddress();
            if ( _zoneSpecificPortMap.containsKey(tpAddr) ) {
                _zoneSpecificPortMap.remove(tpAddr); // used paths don't get to be chosen
            }
        }
        
        // Display table is built from the zone's paths and receives the trimmed portal map.
        _displayZonePathsPanel = new IscsiZonePathPanel( _parentDialog.getSubsystem(), _zone, _feVPorts, _zoneSpecificPortMap);

	strTemp = _rscMgr.getString("ZONE_PATH_DELETE_BUTTON_TEXT");
	_deleteZonePathButton = new JButton(strTemp);
	// Disabled until a row is selected in the display table; _pathListListener toggles it.
	_deleteZonePathButton.setEnabled( false );

	// Must follow _displayZonePathsPanel, which it keeps to refresh after an add. Its super
	// constructor also reads _feVPorts and _zoneSpecificPortMap, which are already set.
	_addZonePathPanel = new AddZonePathPanel( _displayZonePathsPanel );
	strTemp = _rscMgr.getString("ZONE_PATH_ADD_BUTTON_TEXT");
	(_addZonePathButton = new JButton(strTemp)).setEnabled( false );

        cp = new JPanel();
        EtchedBorder lowerPanelBorder = new EtchedBorder(EtchedBorder.RAISED);
        strTemp = _rscMgr.getString("ZONE_PROPERTIES_PATHS_PANEL_BORDER_TITLE");
        tb = new TitledBorder( lowerPanelBorder, strTemp);
        cp.setBorder(tb);

        // Column 0 holds the add row (row 0) over the display table (rows 1–2), and column 1 the
        // matching buttons. Extra height splits 0.25 to 0.75.
        cp.setLayout(new GridBagLayout());
        cp.add(_addZonePathPanel, new AddPanelConstraints());        
        cp.add(_addZonePathButton, new AddButtonConstraints());
        cp.add(_displayZonePathsPanel, new DisplayPanelConstraints());        
        cp.add(_deleteZonePathButton, new DeleteButtonConstraints());

    //--- Register listeners
        _registerListeners();

        // Focus starts in the name field; ZoneNameFocusListener marks the dialog modified when it
        // gains focus.
        _zoneNameField.requestFocusInWindow();

    //--- Set overall layout
        this.setLayout(new GridBagLayout());
        // The upper panel takes no extra height; the lower panel spans rows 1–3 and absorbs all of
        // it.
        this.add(upperPanel, new UpperPanelConstraints());
        this.add(cp, new LowerPanelConstraints());

    } // onInit()
    
    /**
     * Loads a zone into every control and resets the per-load propagation and warning flags. It is
     * called once from the constructor and can be called again to show another zone.
     */
    public void populateControls( IscsiZone zone )
    {
        _zone = zone;
        _propagateToTarget = true;
        _userAddedPath = false;
        _userAlreadyWarned = false;
        
        // With no zone, records a failure in _result and leaves all controls as they were.
        if ( zone == null ) {
            JNfxLog.ERROR("null zone", "ZonePropertiesPanel.populateControls");
            String msg = _rscMgr.getString("NO_ZONE_ON_POPULATE_MESSAGE");
            _result.set(false, msg);
            return;
        }
        
        // The baseline clone below is taken before the global-credential default, so that default
        // counts as a change against the baseline.
        _result.set(true, "");

        // initial copy of the zone, synced with database
        _zoneInitial = (IscsiZone) _zone.clone();

        // Are we adding a zone? and do we have valid 
        // array global CHAP credentials?
        if ( _parentDialog.isAddingZone() &&
             (_parentDialog.getZoneGlobalAuth().isUsable()) )
        {
            // Use array global CHAP credentials by default
            _zone.setCredPolicy( 2 );
        }

        // zone name stuff:
        _origConnectionName = _zone.getName();
        // The radio group and credentials panel are filled after the default policy, so they show
        // it.
        _zoneNameField.setText(_origConnectionName);
        
        // credentials stuff:
        _credsPolicyPanel.populateControls( zone );
        _specificCredsPanel.populateControls( zone );
        
        // Listeners are already registered, so a checkbox that changes state here fires its item
        // listener. That listener writes the same value back into _zone and refreshes the modified
        // flag.
        _headerDigestCheckBox.setSelected(_zone.isHeaderDigestEnabled());
        _dataDigestCheckBox.setSelected(_zone.isDataDigestEnabled());

        _displayZonePathsPanel.populateControls(zone);
        // Replaces the add row with a fresh path tied to the newly loaded zone.
        _addZonePathPanel.updateDefaultPath(zone);

    } // populateControls()
    
    public boolean onClose()
    {
	// Detaches listeners so later component events no longer touch _zone or the dialog.
	_deregisterListeners();

	// When modifying, replaceInTree is given the baseline instead of the edited _zone. After a
	// successful apply that baseline equals the applied state.
	if ( ! _parentDialog.isAddingZone() ) {
	    _zoneInitial.replaceInTree();
	    _parentDialog.refreshZonesTableModel();
	}

        // Never refuses to close.
        return(true);

    } // onClose()
    
    public void onCancel()
    {
        onClose();

    } // onCancel()
    
    public void cleanup() 
    {
	_deregisterListeners();

    } // cleanup()
    
    /**
     * Shows an informational table of targets produced by the helper (last argument false). A null
     * table means there is nothing to warn about, and no dialog appears.
     */
    public void conditionallyWarnOfUnmanagedTargets()
    {
	JNfxTable table = 
	    IscsiInitiatorHelper.makeTargetTable( _zone, _zone.getPortMap(), false );

	if ( table == null )
	    return;

	JPanel jp = new JPanel();
	jp.setLayout(new BorderLayout());
	String strIntro = _rscMgr.getString("UNMANAGED_TARGETS_INTRO_TEXT");

	jp.add(new WrapTextArea(strIntro),BorderLayout.NORTH);
	jp.add(table, BorderLayout.CENTER);
	
	String strTemp = _rscMgr.getString("UNMANAGED_TARGETS_WARNING_TITLE");

	JNfxMessagePanel.showMessage( jp, strTemp );
    } // conditionallyWarnOfUnmanagedTargets()
    
    /**
     * Builds a confirmation panel with an intro text. For an add, it also shows the targets table
     * (last argument true) when the helper returns one.
     */
    public boolean confirmWithUser( boolean bIsAdd )
    {
	JPanel jp = new JPanel();;
	jp.setLayout(new BorderLayout());
	jp.setBackground(Color.WHITE);

	String strIntro = null;
	String strTemp = null;

	if ( bIsAdd ) {
	    strTemp = _rscMgr.getString("ADD_ZONE_CONFIRM_DIALOG_TITLE");
	    strIntro = _rscMgr.getString("ADD_ZONE_INTRO_TO_CONFIRM_MESSAGE");

	    JNfxTable jt = 
		IscsiInitiatorHelper.makeTargetTable( _zone, _zone.getPortMap(), true );
	    
	    if ( jt != null ) {
		JPanel jp2 = new JPanel( new BorderLayout() );
		String strMsgTargetTable = 
		    _rscMgr.getString("ADD_ZONE_INTRO_TO_PROP_TARGETS_MESSAGE");
		jp2.add( new WrapTextArea( strMsgTargetTable ), BorderLayout.NORTH );
		jp2.add( jt, BorderLayout.CENTER );
		jp.add( jp2, BorderLayout.CENTER );
	    }
	} 
	else {
	    strTemp = _rscMgr.getString("MODIFY_ZONE_CONFIRM_DIALOG_TITLE");
	    strIntro = _rscMgr.getString("MODIFY_ZONE_INTRO_TO_CONFIRM_MESSAGE");
	}

	jp.add(new WrapTextArea(strIntro),BorderLayout.NORTH);
	
	int nConfirm = JNfxMessagePanel.showConfirmationMessage(jp, strTemp);
	// True only when the returned choice equals 16, the same value
	// conditionallyAskAboutPropagation compares against.
	return( nConfirm == 16 );

    } // confirmWithUser()
    
    /**
     * Applies the edits: optional propagation to targets, then a database sync, with rollback of
     * propagated accounts on failure. Returns whether the zone was saved.
     */
    public boolean effectChanges()
    {
	// Short-circuits. Propagation runs only when _propagateToTarget is set, and the user is asked
	// only when propagateToTargets reports failure. The method aborts only if the user then
	// declines to continue.
	if( ( _propagateToTarget ) &&                                      
	    ( !_zone.propagateToTargets(_zoneInitial) ) &&
	    ( !PropagationHelper.continueDespitePropagationErrors
	      ( _zone.getAcctsToDeleteList(), _zone.getAcctsToCreateList() )))
	{
	    _result.set(false, _rscMgr.getString("ZONE_CHANGE_USER_ABORT_MESSAGE"));
	    
	    // Undoes the account deletions and creations already made; if that also fails, the errors
	    // are shown to the user.
	    if ( !PropagationHelper.rollbackPropagation
		 ( _zone.getAcctsToDeleteList(), 
		   _zone.getAcctsToCreateList() ) ) 
	    {
		PropagationHelper.reportRollbackErrors
		    (_zone.getAcctsToDeleteList(), 
		     _zone.getAcctsToCreateList());
	    }
	    // Always false here, since _result was just set to failure.
	    return( _result.success() );
	}


	// A thrown exception leaves the previous _result object, set to failure with a generic
	// message, and is logged.
	try {
	    _result = _zone.syncToDatabase();
	}
	catch (Exception ee) {
	    _result.set(false, _rscMgr.getString("SYNC_TO_DATABASE_INTERNAL_ERROR_MESSAGE"));
	    JNfxLog.ERROR("Exception syncing zone data to database: " + ee.getMessage(),
			  "ZonePropertiesPanel.effectChanges()");
	}

	// A failed sync after propagation rolls the target accounts back. This rollback's own result
	// is not checked.
	if ( !_result.success() &&                                    
	     _propagateToTarget )         
	  PropagationHelper.rollbackPropagation( _zone.getAcctsToDeleteList(),
						 _zone.getAcctsToCreateList() );

	// On success the baseline becomes the applied state, so hasChanges turns false and a later
	// propagation compares against it.
	boolean bSuccess = _result.success();
	if (bSuccess) {
	    _zoneInitial = (IscsiZone) _zone.clone();// to initialize next
	                                          // modification
	}
	return(bSuccess);
    } // effectChanges() 
    
    /**
     * Chooses an add or modify title and a success or failure intro. A failure intro inserts
     * _result's message as argument {0} of the resource pattern.
     */
    public void showApplyResults(boolean bIsAdd)
    {
	String strTemp = null;
	String strMsgIntro = null;

	if (bIsAdd) {
	    strTemp = _rscMgr.getString("ADD_ZONE_RESULTS_DIALOG_TITLE");
	    if (_result.success() == true) {
		strMsgIntro = _rscMgr.getString("ADD_ZONE_SUCCESS_INTRO_TEXT");
	    } 
	    else {
		String string_pattern = _rscMgr.getString("ADD_ZONE_FAILURE_MESSAGE_FORMAT");
		strMsgIntro = new MessageFormat(string_pattern).format
		    (new Object[]{_result.getMsg()});
	    }
	} 
	else {		
	    strTemp = _rscMgr.getString("MODIFY_ZONE_RESULTS_DIALOG_TITLE");
	    if (_result.success() == true) {
		strMsgIntro = _rscMgr.getString("MODIFY_ZONE_SUCCESS_INTRO_TEXT");
	    } 
	    else {
		String string_pattern = 
		    _rscMgr.getString("MODIFY_ZONE_FAILURE_MESSAGE_FORMAT");
		strMsgIntro = new MessageFormat(string_pattern).format
		    (new Object[]{_result.getMsg()});
	    }
	}
	// The helper receives the propagation flag and the account lists, so it can also report what
	// was pushed to targets.
	PropagationHelper.showApplyResults( strTemp,
		 strMsgIntro,
		 _propagateToTarget,
		 _zone.getAcctsToDeleteList(),
		 _zone.getAcctsToCreateList(),
		 _result.success());
    } // showApplyResults
    
    public boolean hasChanges()
    {
        if ( _isModified() ) {
            return(true);
        }
        else {
            return(false);
        }
    } // hasChanges()
    
    /**
     * Copies the name, credentials and digest choices into _zone and validates them. Returns false
     * at the first problem after showing an error, so the caller can keep the dialog open.
     */
    public boolean readScreen()
    {
        String inputString;
        String strMsg;
        
    //--- Read the _zone name
        inputString = _zoneNameField.getText();
        // Any non-empty text is accepted, including only spaces.
        if (inputString.length() > 0) {
            _zone.setName(inputString);
        }
        else { 
	    // An empty name is rejected; both the field and the zone go back to the name shown at
	    // load.
	    strMsg = _rscMgr.getString("MODIFY_ZONE_ERR_CONNECTION_NAME_EMPTY");
	    String strTemp = _rscMgr.getString("MODIFY_ZONE_RESULTS_DIALOG_TITLE");
	    JNfxMessageBox.showErrorMessage( strMsg, strTemp );
            _zoneNameField.setText(_origConnectionName);
            _zone.setName(_origConnectionName);
            _parentDialog.setModifiedFlag( _isModified() );
            return( false ); // do not progress until user has entered a proper name
        }
        
    //--- Read & validate zone-specific credentials
	if( _zone.isUsingZoneSpecificCreds() ) {
	  
	    // Credentials are checked only under the zone-specific policy. An empty user name stops
	    // here without moving focus.
	    if (_specificCredsPanel.getUserNameField().length() <= 0) {
		String strMessage = _rscMgr.getString("MODIFY_ZONE_ERR_USER_NAME_EMPTY");
		String strTemp = _rscMgr.getString("MODIFY_ZONE_RESULTS_DIALOG_TITLE");
		JNfxMessageBox.showErrorMessage( strMessage, strTemp );
		return( false );
	    } // check empty user name
	    
	    // Mismatched password entries move focus to the credentials panel. Nothing is written to
	    // _zone until both checks pass.
	    if (!_specificCredsPanel.passwordsMatch()) {
		strMsg = _rscMgr.getString("INITIATOR_CREDS_PASSWORD_MISMATCH_MESSAGE");
		String strTemp = _rscMgr.getString("ZONE_PROPERTIES_CREDS_PANEL_BORDER_TITLE");
		JNfxMessageBox.showErrorMessage( strMsg, strTemp );
		_specificCredsPanel.requestFocusInWindow();
		return( false ); // do not progress until user ok's password match
	    } // check passwords match
	    
	    _zone.setUserName(_specificCredsPanel.getUserNameField());
	    _zone.setPassword(_specificCredsPanel.getPasswordField());
	    // The ASCII flag is the inverse of the panel's hex setting.
	    _zone.setIsAsciiPassword(!_specificCredsPanel.getPasswordIsHex());
	    
	} // if using zone-specific credentials
        
    //--- Read the header and data digest selection check boxes

        _zone.setIsHeaderDigestEnabled(_headerDigestCheckBox.isSelected());
        _zone.setIsDataDigestEnabled(_dataDigestCheckBox.isSelected());

        // Refreshes the dialog's modified state after all reads.
        _parentDialog.setModifiedFlag( _isModified() );
        
        return(true);

    } // readScreen()
    
    /**
     * Decides whether credential changes should be pushed to targets; the result is left in
     * _propagateToTarget.
     */
    public void conditionallyAskAboutPropagation()
    {

        boolean bVsGroup = false;
        // The same helper table as the unmanaged-targets warning. bVsGroup is true only when it
        // lists exactly one row per path of the zone.
        JNfxTable jt = 
	    IscsiInitiatorHelper.makeTargetTable
	    ( _zone, _zone.getPortMap(), false );

	if( ( jt != null) && 
	    ( jt.getModel() != null ) )
	{
	    ArrayList pathsList = _zone.getAllPaths();
	    if ( pathsList != null )
		bVsGroup = ( pathsList.size() == jt.getModel().getRowCount() );
	}

        // Defaults to no propagation. The user is asked only when bVsGroup is false and the zone
        // changed in a propagable way. Example: 3 paths and a 3-row table never prompt and never
        // propagate.
        _propagateToTarget = false;
        if ( !bVsGroup &&  _zone.isChangedInPropagableWayWrt(_zoneInitial) ) {	    
	    int choice = JNfxMessageBox.showConfirmationMessage2
		( _rscMgr.getString("PROPAGATION_CONFIRMATION_QUESTION"),	 
		  _rscMgr.getString("PROPAGATION_CONFIRMATION_TITLE") );
            // A choice of 16 turns propagation on; any other answer leaves it off.
            _propagateToTarget = choice == 16;
        }

    } // conditionallyAskAboutPropagation()
    
    // return true if some field has changed
    private boolean _isModified()
    {
        // Without a zone or a baseline nothing counts as modified, as after populateControls was
        // given null.
        if (_zone == null) {
            return(false);
        }
        if (_zoneInitial == null) {
            return(false);
        }
        // Dirty if the data differs from the baseline, a path cell is still being edited, or the
        // two password entries disagree.
        return(_zone.isChangedWrt(_zoneInitial) ||
	       _displayZonePathsPanel.isEditing() ||
	       !_specificCredsPanel.passwordsMatch());
        
    } // _isModified()
    
    private void _registerListeners()
    {
	// Listeners are created fresh on each real registration; only the instances stored in fields
	// can be removed later.
	if ( _listenersAreRegistered ) return;

	_zoneNameFocusListener = new ZoneNameFocusListener();
	_specificCredsPanelListener = new SpecificCredsPanelListener();
	_headerDigestListener = new HeaderDigestItemListener();
	_dataDigestListener = new DataDigestItemListener();
	// AddZonePathPanel extends IscsiZonePathPanel, so one listener class serves both tables, each
	// bound to its own panel.
	_addPathPanelListener = new PathsPanelListener( _addZonePathPanel );
	_displayPathsPanelListener = new PathsPanelListener( _displayZonePathsPanel );
	_pathListListener = new PathListSelectionListener( _deleteZonePathButton );
	_addPathListListener = new PathListSelectionListener( _addZonePathButton );
	_addButtonListener = new AddButtonListener();
	_deleteButtonListener = new DeleteButtonListener();
	
	_zoneNameField.addFocusListener(_zoneNameFocusListener);
	_specificCredsPanel.addActionListener(_specificCredsPanelListener);
	_specificCredsPanel.addFieldFocusListener(_specificCredsPanelListener);
	_headerDigestCheckBox.addItemListener(_headerDigestListener);
	_dataDigestCheckBox.addItemListener( _dataDigestListener );
	_addZonePathPanel.addListener(_addPathPanelListener);
	_displayZonePathsPanel.addListener(_displayPathsPanelListener);
	_displayZonePathsPanel.addListener(_pathListListener);
	_addZonePathPanel.addListener(_addPathListListener);
	_addZonePathButton.addActionListener(_addButtonListener);
	_deleteZonePathButton.addActionListener(_deleteButtonListener);
        
	// Set last, after every listener is attached.
	_listenersAreRegistered = true;

    } // _registerListeners()

    private void _deregisterListeners()
    {
	// _listenersAreRegistered stays true after this, so a later _registerListeners call returns
	// without reattaching.
	_zoneNameField.removeFocusListener(_zoneNameFocusListener);
	_specificCredsPanel.removeActionListener(_specificCredsPanelListener);
	_specificCredsPanel.removeFieldFocusListener(_specificCredsPanelListener);
	_headerDigestCheckBox.removeItemListener(_headerDigestListener);
	_dataDigestCheckBox.removeItemListener( _dataDigestListener );
	_displayZonePathsPanel.removeListener(_displayPathsPanelListener);
	_displayZonePathsPanel.removeListener(_pathListListener);
	_addZonePathPanel.removeListener(_addPathPanelListener);
	_addZonePathPanel.removeListener(_addPathListListener);
	_addZonePathButton.removeActionListener(_addButtonListener);
	_deleteZonePathButton.removeActionListener(_deleteButtonListener);

    } // _deregisterListeners()

    private void _conditionalCredChangeWarning()
    {
	// Shows the credential-change warning at most once per load, and only after a path was added.
	if ( _userAddedPath && !_userAlreadyWarned ) {
	    JNfxMessageBox.showMessage( _rscMgr.getString("CRED_CHANGE_WARNING"), 
			_rscMgr.getString("CRED_CHANGE_WARNING_TITLE"));
		_userAlreadyWarned = true;
	}
    } //_conditionalCredChangeWarning()


    void invokeStopCellEditing()
    {
	// Commits any pending cell edit in the display table so its value reaches the model before
	// reading or applying.
	_displayZonePathsPanel.invokeStopCellEditing();

    } // invokeStopCellEditing()


    void updateTargetPortalList(HashMap portMap)
    {
	// Cloned so later removals on add or delete never alter the caller's map. Both tables then
	// receive the same new instance.
	_zoneSpecificPortMap  = (HashMap) portMap.clone();
	_addZonePathPanel.updateTargetPortalList( _zoneSpecificPortMap );
	_displayZonePathsPanel.updateTargetPortalList( _zoneSpecificPortMap );
    } // updateTargetPortalList()

// Nested Classes
    private class UpperPanelConstraints extends GridBagConstraints
    {
        public UpperPanelConstraints()
        {
            // Cell (0,0), one cell, grows horizontally only, filling both ways inside its cell.
            super(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, 
                  GridBagConstraints.BOTH, new Insets(0,0,0,0), 0, 0);
        }
        
    } // nested class UpperPanelConstraints

    private class AddButtonConstraints extends GridBagConstraints
    {
        public AddButtonConstraints()
        {
            // Cell (1,0) beside the add row, 0.25 of the extra height, 5-pixel insets.
            super(1, 0, 1, 1, 0.0, 0.25, GridBagConstraints.LINE_START, 
                  GridBagConstraints.HORIZONTAL, new Insets(5,5,5,5), 0, 0);
        }
        
    } // nested class AddButtonConstraints

    private class DeleteButtonConstraints extends GridBagConstraints
    {
        public DeleteButtonConstraints()
    {
            // Column 1, rows 1–2 beside the display table, 0.75 of the extra height.
            super(1, 1, 1, 2, 0.0, 0.75, GridBagConstraints.LINE_START, 
                  GridBagConstraints.HORIZONTAL, new Insets(5,5,5,5), 0, 0);
        }
        
    } // nested class DeleteButtonConstraints

    private class AddPanelConstraints extends GridBagConstraints
    {
        public AddPanelConstraints()
        {
            // Cell (0,0) of the lower panel; grows in both directions with 0.25 vertical weight.
            super(0, 0, 1, 1, 1.0, 0.25, GridBagConstraints.CENTER, 
                  GridBagConstraints.BOTH, new Insets(5,5,5,5), 0, 0);
        }
        
    } // nested class AddPanelConstraints

    private class DisplayPanelConstraints extends GridBagConstraints
    {
        public DisplayPanelConstraints()
    {
            // Column 0, rows 1–2, 0.75 vertical weight, so the paths table gets most of the
            // height.
            super(0, 1, 1, 2, 1.0, 0.75, GridBagConstraints.CENTER, 
                  GridBagConstraints.BOTH, new Insets(5,5,5,5), 0, 0);
        }
        
    } // nested class DisplayPanelConstraints

    private class LowerPanelConstraints extends GridBagConstraints
    {
        public LowerPanelConstraints()
        {
            // Row 1 of the whole panel, spanning three rows with full weight, so it takes all
            // resizing.
            super(0, 1, 1, 3, 1.0, 1.0, GridBagConstraints.CENTER, 
                  GridBagConstraints.BOTH, new Insets(0,0,0,0), 0, 0);
        }
        
    } // nested class LowerPanelConstraints
     
    /**
     * The PathsPanelListener maintains consistency between the list
     * of paths displayed in the <code>IscsiZonePathPanel</code> (the JTable)
     * and underlying data objects (the <code>IscsiZone</code>).  This is
     * done by registering this listener with the JTable object within 
     * the IscsiZonePathPanel.
     */
    private class PathsPanelListener implements TableModelListener
    {
        /**
         * The table whose row getters supply the new values for the edited row's path.
         */
        private IscsiZonePathPanel _panel = null;

        public PathsPanelListener(IscsiZonePathPanel panel) { _panel = panel; }

        public void tableChanged( TableModelEvent e )
        {
            // The event source must be a JNfxTableModel, and each row's item data a ZonePathInfo.
            JNfxTableModel tableModel = (JNfxTableModel) e.getSource();
	    
            // Only UPDATE events change data: the edited row's ZonePathInfo is overwritten from
            // the panel's getters. In the add row this object is the pending _pathToAdd.
            if ( e.getType() == TableModelEvent.UPDATE ) {
		int row = e.getFirstRow();

		// Uses the first row of the event; a multi-row update refreshes only that row.
		ZonePathInfo zpi = (ZonePathInfo) tableModel.getItemData(row);
		zpi.update( _panel.getSelectedPorts(row), 
			    _panel.getSelectedVPorts(row),
			    _panel.getTargetIpAddress(row),
			    _panel.getTcpListeningPort(row),
			    _panel.getDescription(row) );
		
		// Zone-Specific Target Portal list needs to be updated
		// on all changes to the Display Panel:

                if( _panel instanceof AddZonePathPanel ) {
                    
                    //do nothing            
                }
                else {                  

                    // currentZoneSpecificPortals
                    _zoneSpecificPortMap  = (HashMap) _zone.getPortMap().clone();

                    // Rebuilds the free-portal map from the zone's full port map minus every
                    // address shown in the display table. Example: zone {A, B, C} with rows on A
                    // and B leaves {C}.
                    String tpAddr; 
                    for (int i=0; i < tableModel.getRowCount(); i++) {
                        tpAddr = ((ZonePathInfo) tableModel.getItemData(i)).getTargetIpAddress();
                        // remove used paths, so they can't be chosen...
                        if ( _zoneSpecificPortMap.containsKey(tpAddr) ) { 
                            _zoneSpecificPortMap.remove(tpAddr); 
                        }
                    }

                    // Both tables receive the same new map instance that the field now holds.
                    _addZonePathPanel.updateTargetPortalList( _zoneSpecificPortMap );
                    _displayZonePathsPanel.updateTargetPortalList( _zoneSpecificPortMap );
                }

            } // if type = UPDATE
            else if ((e.getType() == TableModelEvent.INSERT) ||
                     (e.getType() == TableModelEvent.DELETE)) 
            {
                //nothing to do
            } // if INSERT/DELETE
            
            // Runs for every event type, so inserts and deletes also refresh the dialog's modified
            // flag.
            _parentDialog.setModifiedFlag( _isModified() );
            
        } // tableChanged()
        
    } // nested class PathsPanelListener

    private class PathListSelectionListener implements ListSelectionListener
    {
        private JButton _button = null;

        public PathListSelectionListener(JButton button)  { _button = button; }

        public void valueChanged(ListSelectionEvent e)
        {
	    // Skips intermediate events while a drag-selection is still adjusting.
	    if ( e.getValueIsAdjusting() )
		return;
	    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
	    // The bound button is enabled exactly when its table has a selection.
	    _button.setEnabled(!lsm.isSelectionEmpty());
            _parentDialog.setModifiedFlag( _isModified() );
        }
    } // nested class PathListSelectionListener

    private class AddButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
	{
	    // Adds the pending path, then pushes the now-smaller portal map back into the add row.
	    _addZonePathPanel.onAddButtonClicked();
	    _addZonePathPanel.updateTargetPortalList( _zoneSpecificPortMap );
	}
    } // nested class AddButtonListener

    /**
     * A single-row path table used as an editor for the next path. It owns the pending
     * ZonePathInfo and moves it into the zone when the add button is pressed.
     */
    private class AddZonePathPanel extends IscsiZonePathPanel
    {
	/**
	 * Preferred size of the add row's table area: 700 by 150 pixels.
	 */
	private static final int PREFERRED_DIALOG_WIDTH     = 700;
	private static final int PREFERRED_DIALOG_HEIGHT    = 150;
	private Dimension _preferredDialogDimension = new Dimension(PREFERRED_DIALOG_WIDTH,
								    PREFERRED_DIALOG_HEIGHT);
	/**
	 * The table always holds exactly one row, at index 0.
	 */
	private static final int ONLY_ROW_INDEX = 0;

	private IscsiZonePathPanel _displayPanel = null;	
	private ZonePathInfo _pathToAdd = null;

        public AddZonePathPanel( IscsiZonePathPanel displayPanel ) {
	    // Passing a null zone gives an empty table to which the single pending row is added. It
	    // reads outer fields, so _feVPorts and _zoneSpecificPortMap must already be set.
	    super( _parentDialog.getSubsystem(), null, _feVPorts, _zoneSpecificPortMap );

            _displayPanel = displayPanel;
	    this.setPreferredSize(_preferredDialogDimension);
	    _pathToAdd = new ZonePathInfo(_zone);
	    _addRow( _pathToAdd );

	    JNfxTableModel tableModel = getModel();
	    // Columns 1–3 (selection label, target address, description) are editable; column 0, the
	    // ports text, is not.
	    tableModel.setCellEditable( ONLY_ROW_INDEX, 1 );
	    tableModel.setCellEditable( ONLY_ROW_INDEX, 2 );
	    tableModel.setCellEditable( ONLY_ROW_INDEX, 3 );

	} // constructor

        public void updateDefaultPath( IscsiZone zone ) {
	    // Discards the pending row and starts a new one tied to the given zone.
	    super.getModel().removeAllRows();
	    _pathToAdd = new ZonePathInfo( zone ); 
	    _addRow( _pathToAdd );
	} // updateDefaultPath()

	/**
	 * Row layout: ports text, selection label, target address, description. The path object is
	 * stored as the row's item data.
	 */
	private void _addRow( ZonePathInfo  pathToAdd )
	{
	    ArrayList data = new ArrayList();
	    data.add( IscsiInitiatorHelper.getPortsInZonePathAsString( pathToAdd, _feVPorts ) );
	    String strTemp = _rscMgr.getString("ZONE_PROPERTIES_SELECT_LABEL");
	    data.add( strTemp );
	    data.add( pathToAdd.getTargetIpAddress() );
	    data.add( pathToAdd.getDescription() );
	    super.getModel().addRow( data.toArray(), pathToAdd );

	} // _addRow()
	
	public void onAddButtonClicked() {

	    // Resolves to this panel's inherited method, not the outer one, so the add row's own
	    // pending edit is committed before the path is read.
	    invokeStopCellEditing();
	    // A rejected path shows the zone's message and leaves the row as it was for correction.
	    StatusMsg sm = _zone.addPath( _pathToAdd );
	   
	    if ( !sm.success() ) { 
		JNfxMessageBox.showErrorMessage(sm.getMsg(), _title);
		return;
	    }

	    // the added target portal can no longer be chosen
	    _zoneSpecificPortMap.remove( _pathToAdd.getTargetIpAddress() );
	    // After the used address is removed, the display table gets the reduced map too.
	    _displayPanel.updateTargetPortalList( _zoneSpecificPortMap );
	    // Editable states are cleared before the row is removed, then set again on the replacement
	    // row.
	    getModel().clearEditableStates();
	    getModel().removeRow( ONLY_ROW_INDEX );
	    _pathToAdd = new ZonePathInfo(_zone);
	    _addRow( _pathToAdd );
	    // Arms the one-time credential-change warning.
	    _userAddedPath = true;
	    
	    JNfxTableModel tableModel = getModel();
	    tableModel.setCellEditable( ONLY_ROW_INDEX, 1 );
	    tableModel.setCellEditable( ONLY_ROW_INDEX, 2 );
	    tableModel.setCellEditable( ONLY_ROW_INDEX, 3 );
	    
	    // Rebuilds the display table from the zone so the new path appears.
	    _displayPanel.updateZonePathTableModel(); 
	    
	} // onAddButtonClicked()
	
    } // nested class AddZonePathPanel

    private class DeleteButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e){
	    // The display table removes the selected path and is handed the shared portal map; the add
	    // row then reloads from that same map.
	    _displayZonePathsPanel.onDeleteButtonClicked(_zoneSpecificPortMap);
	    _addZonePathPanel.updateTargetPortalList(_zoneSpecificPortMap);

	} // actionPerformed
	
    } // nested class DeleteButtonListener

    private class ZoneNameFocusListener extends FocusAdapter
    {
        public void focusGained(FocusEvent evt) {
            // Gaining focus alone marks the dialog modified.
            _parentDialog.setModifiedFlag( true );
        }

        public void focusLost(FocusEvent evt) {
            // Temporary focus loss, such as to another window, keeps the field's text out of the
            // zone.
            if (evt.isTemporary()) {
                return;
            }
            // Writes whatever text is present, even empty; readScreen rejects an empty name later.
            _zone.setName(_zoneNameField.getText());
            _parentDialog.setModifiedFlag( _isModified() );
        }

    } // nested class ZoneNameFocusListener

    private class CredsPolicyConstraints extends GridBagConstraints
    {
        public CredsPolicyConstraints()
        {
            // Cell (0,0): no fill, 0.3 of the extra width.
            super(0, 0, 1, 1, 0.3, 0.5, GridBagConstraints.CENTER, 
                  GridBagConstraints.NONE, new Insets(2,2,2,2), 0, 0);
        }
        
    } // nested class CredsPolicyConstraints

    private class SpecificCredsConstraints extends GridBagConstraints
    {
        public SpecificCredsConstraints()
        {
            // Cell (1,0): fills both ways, 0.7 of the extra width.
            super(1, 0, 1, 1, 0.7, 0.5, GridBagConstraints.LINE_START, 
                  GridBagConstraints.BOTH, new Insets(2,2,2,2), 0, 0);
        }
        
    } // nested class SpecificCredsConstraints

    private class SpecificCredsPanelListener extends FocusAdapter
	implements ActionListener
    {
        /**
         * Mirrors the name field: focus alone marks modified, and a permanent focus loss copies
         * the credentials into _zone.
         */
        public void focusGained(FocusEvent evt) {
            _parentDialog.setModifiedFlag( true );
        }
        
        public void focusLost(FocusEvent evt) {
            if (evt.isTemporary()) {
                return;
            }
            // Credentials are copied only under the zone-specific policy, so other policies leave
            // the zone's stored values untouched.
            if ( _zone.isUsingZoneSpecificCreds() ) {
                _zone.setUserName(_specificCredsPanel.getUserNameField());
                _zone.setPassword(_specificCredsPanel.getPasswordField());
                _zone.setIsAsciiPassword(!_specificCredsPanel.getPasswordIsHex());
            }
            _parentDialog.setModifiedFlag( _isModified() );
        }    

        public void actionPerformed(ActionEvent e) {
	    
	    // An action in the credentials panel first may show the one-time warning, then copies the
	    // fields as on focus loss.
	    _conditionalCredChangeWarning();
	    if ( _zone.isUsingZoneSpecificCreds() ) {
		_zone.setUserName(_specificCredsPanel.getUserNameField());
		_zone.setPassword(_specificCredsPanel.getPasswordField());
		_zone.setIsAsciiPassword(!_specificCredsPanel.getPasswordIsHex());
	    }
	    _parentDialog.setModifiedFlag( _isModified() );
        }
        
    } // nested class SpecificCredsPanelListener

    private class HeaderDigestItemListener implements ItemListener     
    {
        public void itemStateChanged(ItemEvent e)
        {
	    // Mirrors the checkbox state into the zone, then recomputes the modified flag.
	    if ( e.getStateChange() == ItemEvent.SELECTED )
		_zone.setIsHeaderDigestEnabled(true);
	    else
		_zone.setIsHeaderDigestEnabled(false);
	    _parentDialog.setModifiedFlag(_isModified());
        }

    } // nested class HeaderDigestItemListener


    private class DataDigestItemListener implements ItemListener     
    {
        public void itemStateChanged(ItemEvent e)
        {
            // Same as the header digest listener, for the data digest flag.
            if ( e.getStateChange() == ItemEvent.SELECTED )
		_zone.setIsDataDigestEnabled(true);
            else
		_zone.setIsDataDigestEnabled(false);
	    _parentDialog.setModifiedFlag(_isModified());
        }

    }  // nested class DataDigestItemListener

    /**
     * Three mutually exclusive radio buttons whose action commands are the policy numbers. A click
     * sets the zone's policy and enables or disables the zone-specific credentials panel.
     */
    private class CredsUsagePolicyPanel
            extends JPanel implements ActionListener
    {
        /**
         * Action command strings "2", "1" and "0", which actionPerformed decodes back into the
         * policy number.
         */
        String strCredPolicyGlobal;
        String strCredPolicyZoneSpecific;
        String strCredPolicyNone;

        private JRadioButton _useGlobalCredsRadioButton = null;
        private JRadioButton _useZoneSpecificCredsRadioButton = null;
        private JRadioButton _useNoCredsRadioButton = null;

        public CredsUsagePolicyPanel() {
            super();
            
            // credential policies: 2 = global, 1 = zone specific, 0 = none
            strCredPolicyGlobal = new Long(2L).toString();
            strCredPolicyZoneSpecific = new Long(1L).toString();            
            strCredPolicyNone = new Long(0L).toString();

            String strTemp = null;

            // Three rows, one column, so the buttons stack vertically 10 pixels apart.
            setLayout(new GridLayout(3, 1, HGAP, VGAP));
            
            strTemp = _rscMgr.getString("ZONE_CREDS_POLICY_GLOBAL_RADIO_BUTTON_LABEL");
            _useGlobalCredsRadioButton = new JRadioButton(strTemp);
            _useGlobalCredsRadioButton.setActionCommand(strCredPolicyGlobal);
            _useGlobalCredsRadioButton.addActionListener(this);

            strTemp = _rscMgr.getString("ZONE_CREDS_POLICY_ZONE_SPECIFIC_RADIO_BUTTON_LABEL");
            _useZoneSpecificCredsRadioButton = new JRadioButton(strTemp);
            _useZoneSpecificCredsRadioButton.setActionCommand(strCredPolicyZoneSpecific);
            _useZoneSpecificCredsRadioButton.addActionListener(this);
            
            strTemp = _rscMgr.getString("ZONE_CREDS_POLICY_NO_CREDS_BUTTON_LABEL");
            _useNoCredsRadioButton = new JRadioButton(strTemp);
            _useNoCredsRadioButton.setActionCommand(strCredPolicyNone);
            _useNoCredsRadioButton.addActionListener(this);
            
            // The group keeps exactly one button selected once any is selected.
            ButtonGroup radioButtonGroup = new ButtonGroup();
            radioButtonGroup.add(_useGlobalCredsRadioButton);
            radioButtonGroup.add(_useZoneSpecificCredsRadioButton);
            radioButtonGroup.add(_useNoCredsRadioButton);
            
            add(_useGlobalCredsRadioButton);               
            add(_useZoneSpecificCredsRadioButton);               
            add(_useNoCredsRadioButton);               

        } // constructor

        public void actionPerformed(ActionEvent e) {
            String cmd = e.getActionCommand();
	    
	    // The warning comes before the policy change, so it can appear even when the same policy
	    // is reselected.
	    _conditionalCredChangeWarning();
            try {
		// Decodes the action command; a non-numeric command is logged and leaves the policy
		// unchanged.
		int iCmd = Integer.decode(cmd).intValue(); 
		// Choosing global credentials while they are unusable shows a message for the first
		// matching reason: disabled, then pending deletion, then undefined.
		if ( iCmd == 2 ) {
		    ZoneGlobalAuth zga = _parentDialog.getZoneGlobalAuth();
		    if( !zga.isUsable() ) {
			String strTitle = 
			    _rscMgr.getString("NO_ZONE_GLOBAL_AUTH_WARNING_TITLE");
			String strMsg = "";
			String strMsg_format;
			if( !zga.isEnabled() ){
			    strMsg_format = 
				_rscMgr.getString("NO_ZONE_GLOBAL_AUTH_DISABLED");
			    strMsg = 
				new MessageFormat(strMsg_format).format( 
				   new Object[]{ 
				   _rscMgr.getString("ARRAY_SHARED_CREDENTIALS_TAB_LABEL"),
				   _rscMgr.getString("TOP_LEVEL_DIALOG_STR"),
				   _rscMgr.getString("INITIATOR_CREDS_ENABLE_CREDS_CHECKBOX_TEXT")
				  } );
			} else if( zga.isDeletePending() ){
			    strMsg_format = 
				_rscMgr.getString("NO_ZONE_GLOBAL_AUTH_DELETING");
			    strMsg = 
				new MessageFormat(strMsg_format).format( 
				   new Object[]{ 
				   _rscMgr.getString("ARRAY_SHARED_CREDENTIALS_TAB_LABEL"),
				   _rscMgr.getString("TOP_LEVEL_DIALOG_STR")
				  } );
			} else if( !zga.isDefined() ) {
			    strMsg_format = 
				_rscMgr.getString("NO_ZONE_GLOBAL_AUTH_UNDEFINED");
			    strMsg = 
				new MessageFormat(strMsg_format).format( 
				   new Object[]{ 
				   _rscMgr.getString("ARRAY_SHARED_CREDENTIALS_TAB_LABEL"),
				   _rscMgr.getString("TOP_LEVEL_DIALOG_STR")
				  } );
			} else {
			    // If no known reason applies, the error is logged and an empty message is still
			    // shown.
			    JNfxLog.ERROR
				("Unknown reason for unusable " + "zone global authentication credentials", "ZonePropertiesPanel.CredsUsagePolicyPanel.ActionPerformed()");
			}
			JNfxMessageBox.showMessage( strMsg, strTitle );
		    }                    
		}		
		// The chosen policy is stored even when global credentials are unusable.
		_zone.setCredPolicy(iCmd);
            }
            catch(NumberFormatException nfe) {
                JNfxLog.ERROR(nfe.toString(), 
                              "ZonePropertiesPanel.CredsUsagePolicyPanel.actionPerformed()");
            }
                           
	    // Reloads the credentials panel and its enabled state for the new policy, then refreshes
	    // the modified flag.
	    _specificCredsPanel.populateControls(_zone);
            setEnabledAsAppropriate(_zone);            
            _parentDialog.setModifiedFlag( _isModified() );
	}

	/**
	 * The credentials panel is enabled only under the zone-specific policy.
	 */
	public void setEnabledAsAppropriate( IscsiZone zone ) {

	    if ( zone.isUsingGlobalCreds() ) {
		_specificCredsPanel.setEnabled(false);
	    }
	    else if (zone.isUsingZoneSpecificCreds() ) {
		_specificCredsPanel.setEnabled(true);		
	    }
	    else {
		_specificCredsPanel.setEnabled(false);
	    }
        }
        
	/**
	 * setSelected changes the selection without firing an ActionEvent, so loading a zone never
	 * runs actionPerformed or its warnings.
	 */
	public void populateControls( IscsiZone zone ) {

            if ( zone.isUsingGlobalCreds() ) {
                _useGlobalCredsRadioButton.setSelected(true);
            }
            else if ( zone.isUsingZoneSpecificCreds() ) {
                _useZoneSpecificCredsRadioButton.setSelected(true);
            }
            else {
                _useNoCredsRadioButton.setSelected(true);
            }
            
            setEnabledAsAppropriate(zone);
         }

    } // nested class CredsUsagePolicyPanel




} // ZonePropertiesPanel class
