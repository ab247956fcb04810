/*
 * Shows which storage arrays a primary subsystem can mirror with, in two tables. Arrays with a
 * full or partial connection go in one table and arrays with no connection go in the other, and
 * the user can connect or disconnect the selected array. setObjects must run before
 * initiateAndPopulate. It stores the primary subsystem, its remote-mirror feature and the known
 * objects; initiateAndPopulate then fills the name label and both tables from the feature's list
 * of mirrorable WWNs. Each WWN is placed by a combined status built from the local and remote
 * sides. Row clicks drive the parent dialog's buttons. OnConnect and OnDisconnect confirm the
 * change, apply it on both sides, and then start a background worker that polls the status and
 * rebuilds both tables.
 */
package com.emc.navisphere.gui.plugins.mirrorview;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.ExtendedErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.MultiErrorWrapper;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * Implementing INaviObserver lets update() receive change notices for the primary subsystem and
 * for subsystems shown in the tables. Button enabling and focus go through the owning
 * ManageMirrorViewConnectionsDialog.
 */
public class ManageMirrorViewConnectionsPanel extends JNfxPanel implements INaviObserver
{
	// Panel layout managers.
	BorderLayout mainLayout = new BorderLayout();

	JPanel headerPanel = new JPanel();
	BorderLayout headerLayout = new BorderLayout();

	/**
	 * Holds the two bordered table panels; jbInit gives it a GridLayout, so the enabled panel,
	 * added first, sits on the left and the disabled panel on the right.
	 */
	JPanel tablesPanel = new JPanel();

	// Table borders - created with localized titles in jbInit.
	TitledBorder enabledBorder;
	TitledBorder disabledBorder;
	
	// Instance variables
	private SubsystemWrapper _passedSubsystem = null;
	
	private JNfxResourceManager _rscMgr = null;
	/**
	 * The owning dialog, used for every button state change and for the initial focus request, so
	 * it must be set before initiateAndPopulate or any row click.
	 */
	private ManageMirrorViewConnectionsDialog _parent = null;
	
	boolean _engineeringMode = false;

	/**
	 * Remote-mirror feature of the primary subsystem. It is set in setObjects and fetched again
	 * from _passedSubsystem inside the background workers after each refresh, so later status
	 * lookups use the object the subsystem currently returns.
	 */
	RMFeatureWrapper _rmfeature = null;
	/**
	 * The remote subsystem of the latest connect or disconnect, kept in a field so the background
	 * worker can update, refresh and query it after the button handler has returned; it is only
	 * assigned when the selected row carries a subsystem.
	 */
	private SubsystemWrapper _remoteSelectedSubsystem = null;
	private CIMObserverProperty _subsystemChangeProperty = null;
	/**
	 * Combined status captured just before an enable or disable call, -1 until the first one. The
	 * worker compares each polled status with it and calls Update() on the subsystems only after
	 * the status has moved away from this value.
	 */
	private int _iOriginalConnectionState = -1;
	
	/**
	 * Objects passed to setObjects; each mirrorable WWN is looked up in this array through
	 * MirrorViewUtility.ConvertArrayWWNtoSubsystem, and a null result is treated as an array with
	 * no known subsystem.
	 */
	private INaviObject [] _subsystemList = null;
	
	BorderLayout disabledLayout = new BorderLayout();
	BorderLayout enabledLayout = new BorderLayout();
    /**
     * Lists mirrorable arrays whose combined status is 3 or 5, the no-connection codes; filled by
     * _populateUnconnectedList.
     */
    JNfxTable _disabledTable = new JNfxTable();
    JPanel disabledPanel = new JPanel();
    /**
     * Lists mirrorable arrays whose combined status is anything other than 3 or 5, that is, any
     * full or partial connection; filled by _populateConnectedList.
     */
    JNfxTable _enabledTable = new JNfxTable();
    JPanel enabledPanel = new JPanel();
    GridLayout tablesLayout = new GridLayout();
    /**
     * Shows the primary subsystem's name; blank until _initPrimaryStorageSystemName runs, and read
     * again by update() when the primary subsystem changes.
     */
    JLabel _storageSystemField = new JLabel();
    JLabel primaryLabel = new JLabel();
    
    //----------------------------------------------------------------------------
    // Class that encapsulates subsystem data.
    //----------------------------------------------------------------------------
    private class SubsystemItemInfo
    {
    	/**
    	 * Item data stored beside each table row by _addWWNtoList. _subsystem is null for a WWN
    	 * that matched no known subsystem, while _wwn always holds the array WWN used for enable,
    	 * disable and mirror checks.
    	 */
    	private SubsystemWrapper _subsystem;
    	private String _wwn;
    	
    	public SubsystemItemInfo ( SubsystemWrapper ss, String wwn )
    	{
    		_subsystem = ss;
    		_wwn = wwn;
    	}
    	
    }
	
   //-----------------------------------------------------------------------------
   // Constructors and initializers
   //-----------------------------------------------------------------------------
   public ManageMirrorViewConnectionsPanel ( ManageMirrorViewConnectionsDialog parent ) 
   {
         // jbInit runs before _parent is stored, so if it throws, the error is logged and printed
         // instead of propagating, and _parent stays null.
         try    
         {
               jbInit();
              _parent = parent;
         }    
         catch ( Exception ex ) 
         {
               JNfxLog.ERROR( "ManageMirrorViewConnectionsPanel() threw exception", "Manage MirrorView Connections dialog");
               ex.printStackTrace();
         }    
   }    
   //-----------------------------------------------------------------------------
   void jbInit() throws Exception
   {
	  // Establish the resource manager
      _rscMgr = new JNfxResourceManager("ManageMirrorViewConnections");

      // Set up localized borders.
      enabledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("MANAGE_STR_ENABLED_SYS"));
      disabledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("MANAGE_STR_UNKNOWN_SYS"));
        
      // Layout: a header strip in NORTH holds the localized primary label on the WEST and the name
      // label filling the CENTER, and the tables panel fills the CENTER of this panel.
      this.setLayout(mainLayout);
      this.setPreferredSize(new Dimension(620, 270));
      headerPanel.setLayout(headerLayout);
      tablesPanel.setLayout(tablesLayout);
      disabledPanel.setBorder(disabledBorder);
      disabledPanel.setLayout(disabledLayout);
      enabledPanel.setBorder(enabledBorder);
      enabledPanel.setLayout(enabledLayout);
      // A default GridLayout has one row, so the two panels added below sit side by side in equal
      // widths, with a 5 pixel vertical gap.
      tablesLayout.setColumns(2);
      tablesLayout.setVgap(5);
      _storageSystemField.setText("");
      primaryLabel.setText(_rscMgr.getString("MANAGE_STR_PRIMARY_SYS"));
      this.add(headerPanel, BorderLayout.NORTH);
      headerPanel.add(_storageSystemField, BorderLayout.CENTER);
      headerPanel.add(primaryLabel, BorderLayout.WEST);
      this.add(tablesPanel, BorderLayout.CENTER);
      tablesPanel.add(enabledPanel, null);
      enabledPanel.add(_enabledTable.getComp(), BorderLayout.CENTER);
      tablesPanel.add(disabledPanel, null);
      disabledPanel.add(_disabledTable.getComp(), BorderLayout.CENTER);
      
      // Listeners
      _disabledTable.addMouseListener(new MouseAdapter() {
            // Clicks in either table go to handlers that update the parent's buttons and clear the
            // other table's selection, so after a click only one table holds a selected row.
            public void mouseClicked(MouseEvent e) {
                _disabledTable_mouseClicked(e);
            }
        });
      _enabledTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                _enabledTable_mouseClicked(e);
            }
        });
   }
	
	
   //-----------------------------------------------------------------------------
   // Methods to initalize data for this panel.
   //-----------------------------------------------------------------------------
   public void setObjects( SubsystemWrapper passedSubsystem, INaviObject [] ssList )
		   throws NaviAPIException, Exception
   {
       // _initializeControls and every status lookup read _passedSubsystem, _rmfeature and
       // _subsystemList, which is why this must run first. A null passedSubsystem fails here at
       // GetRMFeature; a null feature leaves the connected table empty.
       _passedSubsystem = passedSubsystem;
       _rmfeature = _passedSubsystem.GetRMFeature();
       _subsystemList = ssList;
       
       // Register for changes to the subsystem
       this._registerSubsystemObserver();
   }
   //-----------------------------------------------------------------------------
   public void initiateAndPopulate() throws NaviAPIException, Exception
   {
	  // Builds the name label, both tables and the button states in one pass; see
	  // _initializeControls for the required order.
	  this._initializeControls();
   }
   //-----------------------------------------------------------------------------
   public boolean onClose()
   {
	   // Always returns true, so this panel never blocks the dialog from closing.
	   return true;
   }
   //-----------------------------------------------------------------------------
   // Handles called when an observed object changes.
   //-----------------------------------------------------------------------------
   public void update(INaviObject observedObject, INaviObject arg, CIMObserverProperty changedProperty)
   {
	   // Observer callback. A change on the primary subsystem only re-reads its name; any other
	   // object is cast to SubsystemWrapper and both tables repaint if they show it. A
	   // NaviAPIException shows its code and message; other exceptions show a localized update
	   // error and are logged.
	   try
	   {
		   // If the subsystem changed - update the name
		   if ( observedObject.equals(_passedSubsystem) )
		   {
			   _initPrimaryStorageSystemName();
		   }
		   else	// Update the lists
		   {
			   _updateConnectedList((SubsystemWrapper) observedObject);
			   _updateUnconnectedList((SubsystemWrapper) observedObject);
		   }
	   }
	   catch (NaviAPIException naviEx)
	   {
		   this._handleException(naviEx);
	   } 
	   catch (Exception ex)
	   {
		   String msg = _rscMgr.getString("MANAGE_RM_ERROR_UPDATE_LIST");
		   this._handleException(ex,msg, _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
	   }
   }
   //-----------------------------------------------------------------------------
   // Gives this panel a chance to apply changes (N/A)
   //-----------------------------------------------------------------------------
   public boolean applyChanges()
   {
       // Connect and disconnect take effect at once in OnConnect and OnDisconnect, so this always
       // reports false.
       return false;
   }

   
   
   //-----------------------------------------------------------------------------
   // Instance methods that do the work on this panel
   //-----------------------------------------------------------------------------
   private void _initializeControls()
   		  throws NaviAPIException, Exception
   {
      // Order matters: each _init*List installs a new table model that the following
      // _populate*List casts back and fills through _addWWNtoList. Button states are set last, so
      // they reflect the selection after both tables are rebuilt.
      _initPrimaryStorageSystemName();
	  _initConnectedList();
	  _populateConnectedList();
	  _initUnconnectedList();
	  _populateUnconnectedList();
	  _setButtonStates();
	  
	  // Give the focus to the first button on the parent.
	  _parent.requestButtonFocus(1);
   }
   //-----------------------------------------------------------------------------
   private void _initPrimaryStorageSystemName() throws NaviAPIException, Exception
   {
	   _storageSystemField.setText(_passedSubsystem.GetName());
   }
   //-----------------------------------------------------------------------------
   private void _initConnectedList()
   {
	   _initList(_enabledTable);
   }
   //-----------------------------------------------------------------------------
   private void _populateConnectedList() throws NaviAPIException, Exception
   {
	   // With no remote-mirror feature on the primary, no rows are added here.
	   if ( _rmfeature != null )
	   {
		   // Both populate methods walk the feature's mirrorable WWN list with the same filter. A
		   // WWN that passes goes to this table when _isAnyConnection is true and to the
		   // unconnected table otherwise.
		   String [] arrayWWNs = _rmfeature.GetListOfAllMirrorableArrayWWNs();

		   if ( ( null != arrayWWNs ) )
		   {
			   for ( int index = 0; index < arrayWWNs.length; index++ )
			   {
				   String nextArrayWWN = arrayWWNs [index];
				   SubsystemWrapper nextStorageSystem =
					   MirrorViewUtility.ConvertArrayWWNtoSubsystem(nextArrayWWN, _subsystemList);
				   
				   // A WWN is kept when it matches no known subsystem, an unmanaged array shown by
				   // its WWN, or when it matches one that has its own remote-mirror feature. Known
				   // subsystems without the feature appear in neither table.
				   if ( (nextStorageSystem == null) || _allowsMirroring(nextStorageSystem) )
				   {
					   // _isAnyConnection computes the combined status here, and _addWWNtoList
					   // computes it again for the status text, so each row costs two status
					   // lookups.
					   if (_isAnyConnection(nextStorageSystem, nextArrayWWN) )
					   {
						   _addWWNtoList(nextStorageSystem,nextArrayWWN,_enabledTable);
					   }
				   }
			   }
		   }
	   }
   }
   //-----------------------------------------------------------------------------
   private void _clearConnectedList()
   {
	   _clearList(_enabledTable);
   }
   //-----------------------------------------------------------------------------
   private void _updateConnectedList(SubsystemWrapper subsystemToUpdate)
   {
	   _updateList(_enabledTable,subsystemToUpdate);
   }
   //-----------------------------------------------------------------------------
   private void _initUnconnectedList()
   {
	   _initList(_disabledTable);
   }
   //-----------------------------------------------------------------------------
   private void _populateUnconnectedList() throws NaviAPIException, Exception
   {
	   // Same walk and filter as _populateConnectedList with the connection test negated, so only
	   // WWNs whose combined status is 3 or 5 are added.
	   String [] arrayWWNs = _rmfeature.GetListOfAllMirrorableArrayWWNs();

	   if ( ( null != arrayWWNs ) )
	   {
		   for ( int index = 0; index < arrayWWNs.length; index++ )
		   {
			   String nextArrayWWN = arrayWWNs [index];
			   SubsystemWrapper nextStorageSystem =
				   MirrorViewUtility.ConvertArrayWWNtoSubsystem(nextArrayWWN, _subsystemList);
			   if ( (nextStorageSystem == null) || _allowsMirroring(nextStorageSystem) )
			   {
				   if ( !_isAnyConnection(nextStorageSystem,nextArrayWWN) )
				   {
					   _addWWNtoList(nextStorageSystem,nextArrayWWN,_disabledTable);
				   }
			   }
		   }
	   }
   }
   //-----------------------------------------------------------------------------
   private void _clearUnconnectedList()
   {
	   _clearList(_disabledTable);
   }
   //-----------------------------------------------------------------------------
   private void _updateUnconnectedList(SubsystemWrapper subsystemToUpdate)
   {
	   _updateList(_disabledTable,subsystemToUpdate);
   }
   //-----------------------------------------------------------------------------
   private void _initList ( JNfxTable theTable )
   {
       // Each call creates a new model, dropping any rows the table held. Later code reaches the
       // rows by casting getModel() back to JNfxTableModel, so this must run before _addWWNtoList
       // or _clearList touch the table.
       JNfxTableModel tableModel = new JNfxTableModel();
       String [] columnHeaders = {_rscMgr.getString("MANAGE_RM_NAME_COLUMN"),_rscMgr.getString("MANAGE_RM_STATUS_COLUMN")};
       tableModel.setHeader(columnHeaders);
       theTable.setModel(tableModel);
       theTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       theTable.setModel(tableModel);
       // The name column and the status column both start 150 wide.
       theTable.setColWidth(0, 150);
       theTable.setColWidth(1, 150);
   }
   
   //-----------------------------------------------------------------------------
   private void _addWWNtoList ( SubsystemWrapper subsystem, String wwn, JNfxTable theTable )
   		   throws NaviAPIException, Exception
   {
	   JNfxTableModel tableModel = (JNfxTableModel) theTable.getModel();
	   String statusText;
	   // Unmanaged arrays, which have no subsystem, are displayed by their WWN; managed ones by
	   // their subsystem name.
	   String displayName = wwn;
	   // The initial 5 is always replaced, because both branches below compute the combined
	   // status.
	   int bidirectionStatus = 5;
	   if ( subsystem != null )
	   {
		   displayName = subsystem.GetName();
		   bidirectionStatus = _getFullConnectionStatus(subsystem,wwn);
	   }
	   else
	   {
		   bidirectionStatus = _getFullConnectionStatus(null,wwn);
	   }
	   
	   // The status code becomes localized text. The row stores the two display strings plus a
	   // SubsystemItemInfo, which is how the selection code gets back the subsystem and WWN behind
	   // a row.
	   statusText = _getStatusText(bidirectionStatus);
	   
	   //Add the item
	   tableModel.addRow(
			 new String[] { displayName, statusText },
			 new SubsystemItemInfo( subsystem, wwn ));

	   // Register for name changes
	   if ( subsystem != null )
	   {
		   // Managed subsystems are registered for change notices so their rows can be refreshed
		   // through update(); _clearList undoes this row by row.
		   _registerRemoteSubsystemObserver( subsystem );
	   }
   }
   //-----------------------------------------------------------------------------
   private void _clearList (JNfxTable theTable)
   {
	   // Observers must be removed before removeAllRows, because each row's subsystem can only be
	   // reached through its item data while the rows exist.
	   JNfxTableModel tableModel = (JNfxTableModel) theTable.getModel();
	   
	   // Remove any observers on the remote subsystems
	   for ( int rowNum = 0; rowNum < tableModel.getRowCount(); rowNum++ )
	   {
		   SubsystemItemInfo itemData = (SubsystemItemInfo) tableModel.getItemData(rowNum);
		   SubsystemWrapper subsystem = itemData._subsystem;
		   if ( subsystem != null )
		   {
			   this._deregisterRemoteSubsystemObserver( subsystem );
		   }
	   }
	   
	   tableModel.removeAllRows();
	   theTable.clearSelection();
   }
   //-----------------------------------------------------------------------------
   private void _updateList (JNfxTable theTable, SubsystemWrapper subsystemToUpdate)
   {
	   JNfxTableModel tableModel = (JNfxTableModel) theTable.getModel();
	   
	   // Finds the first row whose subsystem equals the changed one and repaints the whole model
	   // once. Later matches are not needed, because fireTableDataChanged covers every row.
	   for ( int rowNum = 0; rowNum < tableModel.getRowCount(); rowNum++ )
	   {
		   SubsystemItemInfo itemData = (SubsystemItemInfo) tableModel.getItemData(rowNum);
		   if ( itemData._subsystem.equals(subsystemToUpdate) )
		   {
			   tableModel.fireTableDataChanged();
			   break;
		   }
	   }
   }
   //-----------------------------------------------------------------------------
   private void _rebuildConnectionLists() throws NaviAPIException, Exception
   {
	   // Both tables are emptied, which deregisters their observers, before either is refilled.
	   // The populate methods query the WWN list and every status afresh, so the tables show the
	   // state as of the latest refresh of _rmfeature.
	   this._clearConnectedList();
	   this._clearUnconnectedList();
	   this._populateConnectedList();
	   this._populateUnconnectedList();
   }
   //-----------------------------------------------------------------------------
   /**
    * Returns true if the MirrorView feature is installed on the subsystem.
    * @param SS The display subsystem.
    * @return true if the MirrorView feature is installed on the subsystem.
    * @throws NaviAPIException
    * @throws Exception
    */
   private boolean _allowsMirroring ( SubsystemWrapper SS
   ) throws NaviAPIException, Exception
   {
	   boolean allowsMirroring = false;
	   
	   // Only checks that the subsystem exposes a remote-mirror feature; a null SS gives false.
	   if ( ( SS != null) && ( SS.GetRMFeature() != null ) )
	   {
		   allowsMirroring = true;
	   }
	   return allowsMirroring;
   }
   //-----------------------------------------------------------------------------
   private boolean _isAnyConnection( SubsystemWrapper subsystemToCheck, String wwnToCheck ) throws NaviAPIException, Exception
   {
	   // Starts true, and only the two no-connection codes turn it false. Any other code counts as
	   // connected, including 6 and any code the lookup table yields. Example: status 4, partial,
	   // lands in the enabled table.
	   boolean isAnyConnection = true;
	   // Translate to reflect expectations.  Enabled means there is a mirror connection - either full or partial.  Disabled means no
	   // connection at all (status 3 = none, 5 = unknown/none).
	   int fullStatus = _getFullConnectionStatus(subsystemToCheck,wwnToCheck);
	   if ( ( fullStatus == 3 ) || ( fullStatus == 5 ) )
	   {
		   isAnyConnection = false;
	   }
	   return isAnyConnection;
   }
   //-----------------------------------------------------------------------------
   private int _getFullConnectionStatus(SubsystemWrapper subsystemToCheck, String wwnToCheck)
   		throws NaviAPIException, Exception
   {
 	 // fullStatus starts at 0, so if the remote side is found but no fullLookup row matches the
 	 // local and remote pair, 0 is returned.
 	 int fullStatus = 0;
	 int localRM = 0;
	 int remoteRM = 0;
	 RMFeatureWrapper remoteRMFeature = null;
	 boolean foundRemote = false;
	 boolean foundRecord = false;
	 
	 // Get the local side setting - explicit connections not used gives state 3.
	 if ( _rmfeature.IsExplicitConnectionUsed() == false )
	 {
		 // Local side: with explicit connections off, the state is forced to 3; otherwise it is
		 // read from the primary's feature for the given remote WWN.
		 localRM = 3;
	 }
	 else
	 {
		 localRM = _rmfeature.GetRemoteMirrorConnectionState(wwnToCheck);
	 }
	 
	 // Get the remote side setting.
	 String subsystemWWN = _passedSubsystem.GetWWN();
	 // The remote side counts only when the WWN maps to a subsystem that has a remote-mirror
	 // feature, and foundRemote marks that case. The remote state is read for the primary's own
	 // WWN, with the same forcing to 3 when explicit connections are off.
	 if ( subsystemToCheck != null )
	 {
		remoteRMFeature = subsystemToCheck.GetRMFeature();
		if (remoteRMFeature != null)
		{
			if (remoteRMFeature.IsExplicitConnectionUsed() == false )
			{
				remoteRM = 3;
			}
			else
			{
				remoteRM = remoteRMFeature.GetRemoteMirrorConnectionState(subsystemWWN);
			}

			foundRemote = true;
		}
	 }

	 if (foundRemote)
	 {
		 // Look up in table to find correct static status
		 for ( int recNum = 0; !foundRecord && ( recNum < MirrorViewUtility.fullLookup.length ); recNum++ )
		 {
			 // Linear scan of MirrorViewUtility.fullLookup: column 0 is matched against localRM
			 // and column 1 against remoteRM. Column 2 of the first matching row becomes the
			 // result, and foundRecord stops the loop at that row.
			 if ( ( MirrorViewUtility.fullLookup[recNum][0] == localRM ) && (MirrorViewUtility.fullLookup[recNum][1] == remoteRM))
			 {
				 fullStatus = MirrorViewUtility.fullLookup[recNum][2];
				 foundRecord = true;
			 }
		 }
	 }
	 else
	 {
		 // No remote side: none (3) or unknown/partial (6).
		 if ( (localRM == 0) || (localRM == 4) )
		 {
			 // With only the local side known, local states 0 or 4 give 3 and anything else gives
			 // 6. Example: explicit connections off makes localRM 3, which is neither, so the
			 // result is 6, and _isAnyConnection counts that as a connection.
			 fullStatus = 3;
		 }
		 else
		 {
			 fullStatus = 6;
		 }
	 }
	 
	 return fullStatus;
   }
   //-----------------------------------------------------------------------------
   private String _getStatusText ( int fullStatus )
   {
	   String statusText = null;
	   String keyName = "MANAGE_RM_FC_INVALID_TXT";
	   // Codes 0 to 6 each pick a resource key; any other code keeps the invalid-text key set
	   // above.
	   switch (fullStatus)
	   {
	   case 0:
		   keyName = "MANAGE_RM_FC_BOTH";
		   break;
	   case 1:
		   keyName = "MANAGE_RM_FC_SPAONLY";
		   break;
	   case 2:
		   keyName = "MANAGE_RM_FC_SPBONLY";
		   break;
	   case 3:
		   keyName = "MANAGE_RM_FC_NONE";
		   break;
	   case 4:
		   keyName = "MANAGE_RM_FC_PARTIAL";
		   break;
	   case 5:
		   keyName = "MANAGE_RM_FC_UNKNOWN_NONE";
		   break;
	   case 6:
		   keyName = "MANAGE_RM_FC_UNKNOWN_PARTIAL";
		   break;
	   }
	   
	   statusText = _rscMgr.getString(keyName);
	   
	   return statusText;
   }
   //-----------------------------------------------------------------------------
   private void _registerSubsystemObserver()
   {
   }
   //-----------------------------------------------------------------------------
   private void _deregisterSubsystemObserver()
   {
   }
   //-----------------------------------------------------------------------------
   private CIMObserverProperty _getSubsystemChangeProperties ( SubsystemWrapper subsystem )
   {
	   // Builds an observer property for the Name property of the primary subsystem, with this
	   // panel as the observer.
	   INaviProperty [] allNaviProperties = new INaviProperty[1];

	   allNaviProperties[0] = _passedSubsystem.getCIMObject().getPropertyByName("Name");

	   // Return the observer property.
       return new CIMObserverProperty(1,
                       allNaviProperties, null, this);
   }
   //-----------------------------------------------------------------------------
   private void _registerRemoteSubsystemObserver ( SubsystemWrapper remoteSubsystem )
   {
   }
   //-----------------------------------------------------------------------------
   private void _deregisterRemoteSubsystemObserver ( SubsystemWrapper remoteSubsystem )
   {
   }
   //-----------------------------------------------------------------------------
   private void _setButtonStates()
   {
	   // Disable both buttons if no connection is selected.
       if ( ( _enabledTable.getSelectedRow() < 0 ) && ( _disabledTable.getSelectedRow() < 0 ) )
       {
    	   _parent.ConnectSetEnabled(false);
    	   _parent.DisconnectSetEnabled(false);
       }
       else
       {
   	   		// Enable both buttons.
   	   		_parent.ConnectSetEnabled(true);
   	   		// Both buttons turn on for a selected row in either table. Each handler then acts on
   	   		// whichever row is selected, whichever table it is in.
   	   		_parent.DisconnectSetEnabled(true);
       }
   }
   //-----------------------------------------------------------------------------
   private boolean _cfmConnectionOperation ( String cfmStr, boolean useWaitCursor )
   {
	   int msgResult = 0;
	   boolean retval = false;
	   
	   // Prompt the user to continue.
	   msgResult = JNfxMessageBox.showConfirmationMessage(cfmStr, _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
	   // Only a box result of 16 counts as confirmation; any other result returns false.
	   if ( msgResult == 16 )
	   {
		   retval = true;
	   }
	   
	   // The wait cursor is turned on whenever useWaitCursor is true, even when the user declines,
	   // so callers switch it off afterwards.
	   if ( useWaitCursor == true )
	   {
		   this.setWaitCursor(true);
	   }

	   return retval;
   }
   //-----------------------------------------------------------------------------
   private String _getConnectCfmStr() throws NaviAPIException, Exception
   {
	   String cfmStr = "";
	   
	   // The display name is the selected row's column 0 text, either a subsystem name or a raw
	   // WWN. With no selection or an empty name, the method returns an empty string.
	   String unmanagedName = _getSelectedRemoteDisplayName();
	   
	   if ( ( unmanagedName != null ) && ( unmanagedName.length() > 0 ) )
	   {
		   String localStorageSystemName = _passedSubsystem.GetName();
		   String strTemplate = _rscMgr.getString("MANAGE_RM_CFM_CONNECT");
		   // The template's {0} takes the primary's name and {1} the remote display name.
		   MessageFormat mf = new MessageFormat(strTemplate);
		   Object [] args = {localStorageSystemName,unmanagedName};
		   
		   cfmStr = mf.format(args);
	   
		   // Add the unmanaged message
		   if ( this._getSelectedSubsystem() == null )
		   {
			   // When the selected row has no subsystem, a warning formatted with its display name
			   // is appended.
			   strTemplate = _rscMgr.getString("MANAGE_RM_UNMANAGED_WARNING_TEXT");
			   MessageFormat mf2 = new MessageFormat(strTemplate);
			   Object [] unmanagedArgs = {unmanagedName};
			   cfmStr += mf2.format(unmanagedArgs);
		   }
	   }
	   
	   return cfmStr;
   }
   //-----------------------------------------------------------------------------
   private String _getSelectedRemoteDisplayName()
   {
	   String displayName = null;
	   int selectedRow = -1;
	   
	   // The enabled table is checked first, then the disabled one; because a click in one table
	   // clears the other, normally only one has a selection.
	   JNfxTable selectedTable = _enabledTable;
	   selectedRow = selectedTable.getSelectedRow();
	   
	   if ( selectedRow >= 0 )
	   {
	       JNfxTableModel tableModel = (JNfxTableModel) selectedTable.getModel();
		   // Column 0 holds the display name set by _addWWNtoList.
		   displayName = (String) tableModel.getValueAt(selectedRow, 0);
	   }
	   else
	   {
		   selectedTable = _disabledTable;
		   selectedRow = selectedTable.getSelectedRow();
		   if ( selectedRow >= 0 )
		   {
		       JNfxTableModel tableModel = (JNfxTableModel) selectedTable.getModel();
			   displayName = (String) tableModel.getValueAt(selectedRow, 0);
		   }
	   }
	   
	   return displayName;
   }
   //-----------------------------------------------------------------------------
   private SubsystemWrapper _getSelectedSubsystem()
   {
	   SubsystemWrapper selectedSubsystem = null;
	   
	   // Get the item info for the selected row.
	   SubsystemItemInfo selectedInfo = this._getSelectedItemInfo();
	   
	   // Returns null both when nothing is selected and when the selected row has no subsystem;
	   // the debug log marks the second case.
	   if ( selectedInfo != null )
	   {
		   selectedSubsystem = selectedInfo._subsystem;
		   if ( selectedSubsystem == null )
		   {
			   JNfxLog.DEBUG("_getSelectedSubsystem() returning null subsystem as selected item",
			      "Manage MirrorView Connections dialog");
		   }
	   }
  
	   return selectedSubsystem;
   }
   //-----------------------------------------------------------------------------
   private SubsystemItemInfo _getSelectedItemInfo()
   {
	   // Same enabled-then-disabled order as _getSelectedRemoteDisplayName, so both methods
	   // describe the same row.
	   SubsystemItemInfo selectedInfo = null;
	   int selectedRow = -1;
	   
	   // First see if the selected item is in the enabled list.
	   JNfxTable selectedTable = _enabledTable;
	   selectedRow = selectedTable.getSelectedRow();
	   
	   if ( selectedRow >= 0 )
	   {
		   // Found the selected item in the enabled list - return its info (subsystem may be null).
	       JNfxTableModel tableModel = (JNfxTableModel) selectedTable.getModel();
	       selectedInfo = (SubsystemItemInfo) tableModel.getItemData(selectedRow);
	       JNfxLog.DEBUG("_getSelectedItemInfo() retrieving item from enabled table",
	          "Manage MirrorView Connections dialog");
	   }
	   else
	   {
		   // Check the disabled list.
		   selectedTable = _disabledTable;
		   selectedRow = selectedTable.getSelectedRow();
		   if ( selectedRow >= 0 )
		   {
			   // Found the selected item in the disabled list - return its info (subsystem may be null).
		       JNfxTableModel tableModel = (JNfxTableModel) selectedTable.getModel();
		       selectedInfo = (SubsystemItemInfo) tableModel.getItemData(selectedRow);
			   JNfxLog.DEBUG("_getSelectedItemInfo() retrieving item from disabled table",
			      "Manage MirrorView Connections dialog");
		   }
		   else	// Both tables had no selected rows.
		   {
			   // With nothing selected, an error is logged and null is returned; OnConnect and
			   // OnDisconnect then skip the operation and only reset the buttons and the cursor.
			   JNfxLog.ERROR("_getSelectedItemInfo() Unable to locate a selected row",
			      "Manage MirrorView Connections dialog");
		   }
	   }
  
	   return selectedInfo;
   }
   //-----------------------------------------------------------------------------
   private String _getUnconnectCfmStr() throws NaviAPIException, Exception
   {
	   String cfmStr = "";
	   
	   // Builds the disconnect prompt in up to three parts: the formatted disconnect template, a
	   // warning if the primary already has a mirror with an image on the selected WWN, and the
	   // unmanaged warning.
	   String unmanagedName = _getSelectedRemoteDisplayName();
	   
	   if ( ( unmanagedName != null ) && ( unmanagedName.length() > 0 ) )
	   {
		   String localStorageSystemName = _passedSubsystem.GetName();
		   String strTemplate = _rscMgr.getString("MANAGE_RM_CFM_DISCONNECT");
		   MessageFormat mf = new MessageFormat(strTemplate);
		   Object [] args = {localStorageSystemName,unmanagedName};
		   
		   cfmStr = mf.format(args);

		   // Add the warning about existing mirrors with the remote system.
		   SubsystemItemInfo selectedItem = this._getSelectedItemInfo(); // Use this so knows whether enabled or disabled table.
		   if ( selectedItem != null )
		   {
			   // The WWN comes from the row's item data, so unmanaged rows are checked for
			   // existing mirrors too.
			   if ( this._hasMirrorWith(selectedItem._wwn) )
			   {
				   cfmStr += _rscMgr.getString("MANAGE_RM_CFM_HAS_MIRROR");
			   }
		   }
		   
		   // Add the unmanaged message
		   if ( this._getSelectedSubsystem() == null )
		   {
			   strTemplate = _rscMgr.getString("MANAGE_RM_UNMANAGED_WARNING_TEXT1");
			   MessageFormat mf2 = new MessageFormat(strTemplate);
			   Object [] unmanagedArgs = {unmanagedName};
			   cfmStr  += mf2.format(unmanagedArgs);
		   }
	   }
	   
	   return cfmStr;
   }
   
   //-----------------------------------------------------------------------------
   // Button Handlers
   //-----------------------------------------------------------------------------
   void OnConnect()
   {
	   int enableResp = 0;
	   boolean unmanaged = false;
	   String remoteName;
	   try
	   {	   
		   // The wait cursor goes on before the selection check and the confirmation prompt; paths
		   // that do not start the worker turn it off again further down.
		   this.setWaitCursor(true);

		   SubsystemItemInfo itemInfo = this._getSelectedItemInfo();
		   if ( itemInfo != null )
		   {
			   // Cfm.
			   if ( this._cfmConnectionOperation(this._getConnectCfmStr(), true) == true )
			   {
				   INaviValue localResult = null;
				   INaviValue remoteResult = null;
				   String remotePrimaryWWN;
				   this.setWaitCursor(true);
				   
				   // Attempt to enable the Remote Mirror connection.
				   remotePrimaryWWN = itemInfo._wwn;
				   SubsystemWrapper remoteSubsystemSelected = itemInfo._subsystem;
				   // The status before the change is recorded here; the worker starts calling
				   // Update() only once the polled status differs from it.
				   _iOriginalConnectionState = this._getFullConnectionStatus(remoteSubsystemSelected, remotePrimaryWWN);
				   // The primary enables its side toward the remote WWN. The remote subsystem,
				   // when known and carrying the feature, then enables its side toward the
				   // primary's WWN; an unmanaged array gets only the local call.
				   localResult = _rmfeature.EnableRemoteMirrorConnection(remotePrimaryWWN);
				   
				   // If there is a corresponding subsystem, enable the mirror connection from that subsystem
				   if ( remoteSubsystemSelected != null )
				   {
					   _remoteSelectedSubsystem = remoteSubsystemSelected;
					   
					   RMFeatureWrapper remoteRMFeature = _remoteSelectedSubsystem.GetRMFeature();
					   if ( remoteRMFeature != null )
					   {
						   remoteResult = remoteRMFeature.EnableRemoteMirrorConnection(_passedSubsystem.GetWWN());
					   }
				   }
				   
				   // Each call returns a value that wraps an object; the success flag is read
				   // through a property whose name comes from the resource key "success".
				   INaviObject localAsINaviObject = localResult.getAsObject();
				   
				   INaviObject remoteAsINaviObject = null;
				   if (null != remoteResult)
					   remoteAsINaviObject = remoteResult.getAsObject();
					   
				   // If the local result carries no object, no message is shown, and control falls
				   // through to resetting the buttons and cursor.
				   if (null != localAsINaviObject) {
					   boolean localSuccess = localAsINaviObject.getPropertyByName(_rscMgr.getString("success")).getValue().getAsBool();
					   
					   // Without a remote result, use the local result
					   boolean remoteSuccess = localSuccess;
					   if (null != remoteAsINaviObject)
						   remoteSuccess = remoteAsINaviObject.getPropertyByName(_rscMgr.getString("success")).getValue().getAsBool();
					   // Both flags must be true. Example: for an unmanaged array there is no
					   // remote result, so remoteSuccess copies localSuccess and the outcome
					   // depends on the local call alone.
					   if ((localSuccess) && (remoteSuccess))
					   {
						   remoteName = null;
						   this._displaySuccessMessage(_rscMgr.getString("MANAGE_RM_SUCCESS"));
						   
						   // Disable the dialog buttons until the operation is completed.
						   _parent.setEnabled(1,false);
						   // Connect and Disconnect stay off while the worker runs; done() turns
						   // them back on.
						   _parent.ConnectSetEnabled(false);
						   _parent.DisconnectSetEnabled(false);
						   
						   // Establish a worker thread for the long process of updating the storage systems.
						   FxCoreSwingWorker worker = new FxCoreSwingWorker() {
				            @Override
				            public Object doInBackground() { 
				            	// Refreshes both subsystems and the feature, then polls the
				            	// combined status once a second until it reaches 0 or 20 passes
				            	// have run, then rebuilds both tables. Example: if the status
				            	// never reaches 0, the loop sleeps 1000 ms twenty times, about 20
				            	// seconds plus refresh time, and the tables are rebuilt anyway.
				            	int updateLoopCount = 0;
				            	ManageMirrorViewConnectionsPanel.this.setWaitCursor(true);
					            try
					            {
					            	if ( _remoteSelectedSubsystem != null )
					            	{
					            		_remoteSelectedSubsystem.Update();
					            	}
						            _passedSubsystem.Update();
						            _rmfeature = _passedSubsystem.GetRMFeature();
						            _rmfeature.refreshProperties(null);
						            boolean connected = false;
						            
						            // Wait until both sides are connected or 20 seconds max
						            String remoteWWN = _getSelectedItemInfo()._wwn;
						            int connectionState = _getFullConnectionStatus(_remoteSelectedSubsystem, remoteWWN);
						            // 0 is the code shown as connected on both sides, so a status
						            // already at 0 skips the loop entirely.
						            while ( ( connectionState != 0 ) 
						            		&& ( updateLoopCount < 20 ) )
						            {
						            	// The status is read at the top of each pass, from the
						            	// properties refreshed in the previous pass. The
						            	// subsystems get a full Update() only after the status has
						            	// left its value from before the change.
						            	connectionState = _getFullConnectionStatus(_remoteSelectedSubsystem, remoteWWN);
						            	
						            	// Check for change
						            	if ( _iOriginalConnectionState != connectionState )
						            	{
							            	if ( _remoteSelectedSubsystem != null )
							            	{
							            		_remoteSelectedSubsystem.Update();
							            	}
								            _passedSubsystem.Update();
						            	}
						            	
						            	if ( _remoteSelectedSubsystem != null )
						            	{
						            		_remoteSelectedSubsystem.refreshProperties(null);
						            	}
							            _passedSubsystem.refreshProperties(null);
							            // The feature is fetched again after each refresh and then
							            // refreshed itself, so the next status read uses current
							            // local state.
							            _rmfeature = _passedSubsystem.GetRMFeature();
							            _rmfeature.refreshProperties(null);
						            	updateLoopCount++;
						                Thread.sleep(1000);
						            }

						            // Rebuilding both tables moves the array into the connected or
						            // unconnected table according to the status it ended with.
						            ManageMirrorViewConnectionsPanel.this._rebuildConnectionLists();
					            }
								catch (NaviAPIException naviEx)
								{
									_handleException(naviEx);
								} 
								catch (Exception ex)
								{
    								String msg = _rscMgr.getString("MANAGE_RM_UNABLE_CONNECT");
									_handleException(ex, msg, _rscMgr.getString("MANAGE_RM_ERROR_CONNECT"));
					            	ManageMirrorViewConnectionsPanel.this.setWaitCursor(false);
								}
				                return null;
				            }
				            @Override
				            public void done() {
				            	// Turns the dialog's controls, Connect and Disconnect back on and
				            	// clears the wait cursor.
				            	_parent.setEnabled(9, true);
				            	_parent.ConnectSetEnabled(true);
				     		    _parent.DisconnectSetEnabled(true);
				     		   ManageMirrorViewConnectionsPanel.this.setWaitCursor(false);
				            }		  
						    };
						    worker.execute();
						    // The buttons and the cursor stay as they are until done() turns them back.
						    return;
					   }
					   else
					   {
						   // On failure, both results are shown together with the primary's name
						   // and the selected row's display name; remoteResult is null here for an
						   // unmanaged array.
						   JNfxMessageBox.showMultiErrorMessage (new INaviValue [] {localResult, remoteResult}, new String [] {_passedSubsystem.GetName(),_getSelectedRemoteDisplayName()}, _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));		   
						   this.setWaitCursor(false);
					   }
				   }
			   }
		   }
		   // Reached when nothing was selected, the prompt was declined, the local result had no
		   // object, or the change failed; the buttons then follow the current selection again.
		   this._setButtonStates();
		   this.setWaitCursor(false);
	   }	
	   catch (NaviAPIException naviEx)
	   {
		   this._handleException(naviEx);
	   } 
	   catch (Exception ex)
	   {
		   // Other errors show the localized unable-to-connect message under a connect-error title
		   // and log the exception message.
		   String msg = _rscMgr.getString("MANAGE_RM_UNABLE_CONNECT");
		   this._handleException(ex, msg, _rscMgr.getString("MANAGE_RM_ERROR_CONNECT"));
		   this.setWaitCursor(false);
	   }
   }
   //-----------------------------------------------------------------------------
   private void _reportConnectionErrors( String localName, INaviValue localResult, String remoteName, INaviValue remoteResult )
	  throws NaviAPIException, Exception
   {
	   // Builds one message covering both sides of a connection change. A side that succeeded
	   // without extended errors adds a success line. A side that succeeded with extended errors
	   // adds an unable-to-connect header and each error's Why(). A failed side adds its own
	   // Why().
	   StringBuffer msgBuffer = new StringBuffer("");
	   String title = _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE");
	   boolean localSuccess = false;
	   boolean remoteSuccess = false;
	   MultiErrorWrapper localError = null;
	   MultiErrorWrapper remoteError = null;
	   
	   if (localResult != null )
	   {
		   localError = new MultiErrorWrapper(localResult);
	   }
	   
	   if (remoteResult != null)
	   {
		   remoteError = new MultiErrorWrapper(remoteResult);
	   }

		// Add local results
	    if ((localError != null) && (localError.getSuccess()) && (!localError.areExtendedErrorsUsed()))
	    {
	    	// A blank-line separator is only added when the buffer already holds text.
	    	if ( msgBuffer.toString().compareTo("") != 0 )
	    	{
	    		msgBuffer.append("\r\n\r\n");
	    	}
	    	String strTemplate = _rscMgr.getString("MANAGE_RM_SUCCESS1");
	    	String msg = new MessageFormat(strTemplate).format(new Object[] {localName});
	    	msgBuffer.append(msg);
	    	localSuccess = true;
	    }
	    
		// Add remote results
	    if ((remoteError != null) && (remoteError.getSuccess()) && (!remoteError.areExtendedErrorsUsed()))
	    {
	    	if ( msgBuffer.toString().compareTo("") != 0 )
	    	{
	    		msgBuffer.append("\r\n\r\n");
	    	}
	    	String strTemplate = _rscMgr.getString("MANAGE_RM_SUCCESS1");
	    	String msg = new MessageFormat(strTemplate).format(new Object[] {remoteName});
	    	msgBuffer.append(msg);
	    	remoteSuccess = true;
	    }

		// Add local errors
	    if (localError != null)
	    {
	    	if (localError.getSuccess() == true)
	    	{
		    	if(localError.areExtendedErrorsUsed() == true)
		    	{
		    		String strTemplate = _rscMgr.getString("MANAGE_RM_UNABLE_CONNECT1");
		    		String msg = new MessageFormat(strTemplate).format(new Object[] {localName});
		    		msgBuffer.append(msg);
		    		ExtendedErrorWrapper [] errorArray = localError.getExtendedErrorArray();
		    		if (errorArray!= null)
		    		{
		    			for (int index = 0; index < errorArray.length; index++)
		    			{
		    				msgBuffer.append(errorArray[index].Why());
		    				if (index < (errorArray.length - 1))
		    				{
		    					msgBuffer.append("\r\n\r\n");
		    				}
		    			}
		    		}
		    	}
	    	}
	    	else
	    	{
	    		msgBuffer.append(localError.Why());
	    		msgBuffer.append("\r\n\r\n");
	    	}
	    }

		// Add remote errors
	    if (remoteError != null)
	    {
	    	if (remoteError.getSuccess() == true)
	    	{
		    	if(remoteError.areExtendedErrorsUsed() == true)
		    	{
		    		String strTemplate = null;
		    		String msg = null;
		    		strTemplate = _rscMgr.getString("MANAGE_RM_UNABLE_CONNECT1");
		    		msg = new MessageFormat(strTemplate).format(new Object[] {remoteName});
		    		msgBuffer.append(msg);
		    		ExtendedErrorWrapper [] errorArray = remoteError.getExtendedErrorArray();
		    		if (errorArray!= null)
		    		{
		    			for (int index = 0; index < errorArray.length; index++)
		    			{
		    				msgBuffer.append(errorArray[index].Why());
		    				if (index < (errorArray.length - 1))
		    				{
		    					msgBuffer.append("\r\n\r\n");
		    				}
		    			}
		    		}
		    		
		    	}
	    	}
	    	else
	    	{
	    		msgBuffer.append(remoteError.Why());
	    		msgBuffer.append("\r\n\r\n");
	    	}
	    }
	    
	    // Display info or error message
	    if ( localSuccess && remoteSuccess )
	    {
	    	// An information box appears only when both sides succeeded without extended errors;
	    	// otherwise an error box is shown. Example: a null remoteResult leaves remoteSuccess
	    	// false, so even a clean local success shows an error box.
	    	JNfxMessageBox.showMessage(msgBuffer.toString(), title);
	    }
	    else
	    {
	    	JNfxMessageBox.showErrorMessage(msgBuffer.toString(), title);
	    }
	    
   }
   //-----------------------------------------------------------------------------
   private boolean _hasMirrorWith ( String wwn ) throws NaviAPIException, Exception
   {
	   boolean hasMirror = false;
	   
	   // Scans every mirror of the primary and every image of each mirror, stopping at the first
	   // image whose WWN equals the given one; with no mirrors the result is false.
	   MirrorWrapper mirrors [] = _rmfeature.GetMirrorArray();
	   int mirrorCount = 0;
	   
	   // Cycle through mirrors looking for one whose images are on the remote subsystem
	   mirrorCount = mirrors.length;
	   for ( int mirrorIndex = 0; ( hasMirror == false ) && ( mirrorIndex < mirrorCount ); mirrorIndex++ )
	   {
		   MirrorImageWrapper [] pairs = mirrors[mirrorIndex].getMirrorImageArray();

		   // Now see if remote WWN matches passed wwn.
		   int pairCount = pairs.length;
		   for ( int pairIndex = 0; ( hasMirror == false) && ( pairIndex < pairCount ); pairIndex++ )
		   {
			   // Compare the image WWN.
			   String remoteWWN = pairs[pairIndex].getWWN();
			   if ( remoteWWN.equals(wwn) )
			   {
				   hasMirror = true;
			   }
		   }	
	   }
	   
	   return hasMirror;
   }
   //-----------------------------------------------------------------------------
   void OnDisconnect()
   {
	   // Same flow as OnConnect, with disable calls, the disconnect prompt, and a worker that
	   // waits for status 3 instead of 0.
	   boolean askAboutUnmirror = true;
	   boolean unmanaged = false;
	   int enableResponse = 0;
	   try
	   {	   
		   this.setWaitCursor(true);

		   SubsystemItemInfo itemInfo = this._getSelectedItemInfo();
		   if ( itemInfo != null )
		   {
			   if ( this._cfmConnectionOperation ( this._getUnconnectCfmStr(), true) == true )
			   {
				   INaviValue localResult = null;
				   INaviValue remoteResult = null;
				   String remotePrimaryWWN;
				   this.setWaitCursor(true);
				   
				   boolean remoteIsListedItem = false;
				   
				   // Attempt to disable the Remote Mirror connection.
				   remotePrimaryWWN = itemInfo._wwn;
				   SubsystemWrapper remoteSubsystemSelected = itemInfo._subsystem;
				   // The status before the change is recorded for the worker's change check, as in
				   // OnConnect.
				   _iOriginalConnectionState = this._getFullConnectionStatus(remoteSubsystemSelected, remotePrimaryWWN);
				   
				   // The local side is disabled toward the remote WWN first. The remote side is
				   // disabled toward the primary's WWN only when it is a known subsystem with the
				   // feature.
				   localResult = _rmfeature.DisableRemoteMirrorConnection(remotePrimaryWWN);

				   // If there is a corresponding subsystem, disable the mirror connection from that subsystem
				   if ( remoteSubsystemSelected != null )
				   {
					   _remoteSelectedSubsystem = remoteSubsystemSelected;
					   
					   // Check whether the remote system is listed in the disabled table.
					   if ( _isSelectedItemInConnectionList(remoteIsListedItem, remoteSubsystemSelected) )
					   {
						   askAboutUnmirror = false;
					   }
					   
					   RMFeatureWrapper remoteRMFeature = _remoteSelectedSubsystem.GetRMFeature();
					   if ( remoteRMFeature != null )
					   {
						   remoteResult = remoteRMFeature.DisableRemoteMirrorConnection(_passedSubsystem.GetWWN());
					   }
				   }

				   INaviObject remoteAsINaviObject = null;

				   INaviObject localAsINaviObject = localResult.getAsObject();
				   if (null != remoteResult)
					   remoteAsINaviObject = remoteResult.getAsObject();
					   
				   if (null != localAsINaviObject) {
					   boolean localSuccess = localAsINaviObject.getPropertyByName(_rscMgr.getString("success")).getValue().getAsBool();
					   
					   // Without a remote result, use the local result
					   boolean remoteSuccess = localSuccess;
					   if (null != remoteAsINaviObject)
						   remoteSuccess = remoteAsINaviObject.getPropertyByName(_rscMgr.getString("success")).getValue().getAsBool();
					   // As in OnConnect, an unmanaged array has no remote result, so the outcome
					   // depends on the local call alone.
					   if ((localSuccess) && (remoteSuccess))
					   {
						   this._displaySuccessMessage(_rscMgr.getString("MANAGE_RM_SUCCESS"));
						   
						   // Disable the dialog buttons until the operation is completed.
						   _parent.setEnabled(1,false);
						   _parent.ConnectSetEnabled(false);
						   _parent.DisconnectSetEnabled(false);
						   
						   // Establish a worker thread for the long process of updating the storage systems.
						   FxCoreSwingWorker worker = new FxCoreSwingWorker() {
				            @Override
				            public Object doInBackground() { 
				            	int updateLoopCount = 0;
				            	ManageMirrorViewConnectionsPanel.this.setWaitCursor(true);
					            try
					            {
					            	if ( _remoteSelectedSubsystem != null )
					            	{
					            		_remoteSelectedSubsystem.Update();
					            	}
						            _passedSubsystem.Update();
						            _rmfeature = _passedSubsystem.GetRMFeature();
						            _rmfeature.refreshProperties(null);
						            boolean connected = true;
						            
						            // Wait until the connection is disabled or 20 seconds max
						            String remoteWWN = _getSelectedItemInfo()._wwn;
						            int connectionState = _getFullConnectionStatus(_remoteSelectedSubsystem, remoteWWN);
						            // 3 is the code shown as no connection, so the poll ends once
						            // the combined status reports none, or after 20 passes of one
						            // second each.
						            while ( ( connectionState != 3 ) 
						            		&& ( updateLoopCount < 20 ) )
						            {
						            	connectionState = _getFullConnectionStatus(_remoteSelectedSubsystem, remoteWWN);
						            	// Check for change
						            	if ( _iOriginalConnectionState != connectionState )
						            	{
							            	if ( _remoteSelectedSubsystem != null )
							            	{
							            		_remoteSelectedSubsystem.Update();
							            	}
								            _passedSubsystem.Update();
						            	}
						            	
						            	if ( _remoteSelectedSubsystem != null )
						            	{
						            		_remoteSelectedSubsystem.refreshProperties(null);
						            	}
							            _passedSubsystem.refreshProperties(null);
							            _rmfeature = _passedSubsystem.GetRMFeature();
							            _rmfeature.refreshProperties(null);
						            	updateLoopCount++;
						                Thread.sleep(1000);
						            }
						            
						            // As with connect, both tables are rebuilt even if the status
						            // never reached the target.
						            ManageMirrorViewConnectionsPanel.this._rebuildConnectionLists();
					            }
								catch (NaviAPIException naviEx)
								{
									_handleException(naviEx);
								} 
								catch (Exception ex)
								{
    								String msg = _rscMgr.getString("MANAGE_RM_UNABLE_CONNECT");
    								_handleException(ex, msg, _rscMgr.getString("MANAGE_RM_ERROR_DISCONNECT"));
					            	ManageMirrorViewConnectionsPanel.this.setWaitCursor(false);
								}
				                return null;
				            }
				            @Override
				            public void done() {
				            	_parent.setEnabled(9, true);
				            	_parent.ConnectSetEnabled(true);
				    		    _parent.DisconnectSetEnabled(true);
				    		    ManageMirrorViewConnectionsPanel.this.setWaitCursor(false);
				            }		  
						    };
						    worker.execute();
						    // The buttons and the cursor stay as they are until done() turns them back.
						    return;
					   }
					   else
					   {
						   JNfxMessageBox.showMultiErrorMessage (new INaviValue [] {localResult, remoteResult}, new String [] {_passedSubsystem.GetName(),_getSelectedRemoteDisplayName()}, _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
						   this.setWaitCursor(false);
					   }
				   }
			   }
		   }
		   // Reached on the same non-worker paths as in OnConnect; the buttons follow the
		   // selection again and the cursor is cleared.
		   this._setButtonStates();
		   this.setWaitCursor(false);
	   }	
	   catch (NaviAPIException naviEx)
	   {
		   _handleException(naviEx);
	   } 
	   catch (Exception ex)
	   {
		   String msg = _rscMgr.getString("MANAGE_RM_UNABLE_CONNECT");
		   _handleException(ex, msg, _rscMgr.getString("MANAGE_RM_ERROR_DISCONNECT"));
		   this.setWaitCursor(false);
	   }
   }
   //-----------------------------------------------------------------------------
   private boolean _isSelectedItemInConnectionList ( boolean inList, SubsystemWrapper subsystem )
   {
	   // inList false picks the disabled table and true the enabled one; the JNfxTable created
	   // just above is replaced in both branches.
	   boolean inTheList = false;
	   JNfxTable theTable = new JNfxTable();
	   if (false == inList) {
		   theTable = _disabledTable;
	   } else {
		   theTable = _enabledTable;
	   }

	   try
	   {
		   JNfxTableModel theTableModel = (JNfxTableModel) theTable.getModel();
		   // Compares the subsystem's name with each row's column 0 text using compareTo, which is
		   // case-sensitive, and stops at the first equal string.
		   String name = subsystem.GetName();
		   for ( int rowNum = 0; rowNum < theTableModel.getRowCount(); rowNum++)
	       {
			   String ssName = (String) theTableModel.getValueAt(rowNum, 0);
			   if ( 0 == name.compareTo(ssName) )
			   {
				   inTheList = true;
				   break;
			   }
		   }
	   }
	   catch (NaviAPIException naviEx)
	   {
		   // Any error is reported to the user and the method returns false.
		   this._handleException(naviEx);
	   } 
	   catch (Exception ex)
	   {
		   String msg = _rscMgr.getString("MANAGE_RM_ERROR_SELECTED_ITEM");
		   this._handleException(ex, msg, _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
	   }
	   
	   return inTheList;
   }
   //-----------------------------------------------------------------------------
   // Exception handlers
   //-----------------------------------------------------------------------------
   private void _handleException(NaviAPIException naviEx)
   {
		// The message reads "caught exception (code) - message" and is shown under the
		// connection-panel title; nothing is logged here.
		StringBuffer msgBuffer = new StringBuffer ("caught exception (");
		msgBuffer.append(naviEx.getCode());
		msgBuffer.append(") - ");
		msgBuffer.append(naviEx.getMessage());
		JNfxMessageBox.showErrorMessage(msgBuffer.toString(), _rscMgr.getString("MANAGE_STR_MV_CONN_PANEL"));
   }
   //-----------------------------------------------------------------------------
   private void _handleException(Exception ioEx, String naviResourceString, String title)
   {
	   // The user sees only the localized message. The log line is the title, a localized colon,
	   // then the exception's message, or the localized message when the exception has none.
	   JNfxMessageBox.showErrorMessage(naviResourceString, title);

	   // Log the title followed by the exception message.
	   StringBuffer msg = new StringBuffer(title);
	   
	   // Append colon
	   msg.append(_rscMgr.getString("MANAGE_RM_COLON"));
	   
	   String exMsg = ioEx.getMessage();
	   if (null != exMsg)
	       msg.append(ioEx.getMessage());
	   else
		   msg.append(naviResourceString);
	   
	   JNfxLog.ERROR(msg.toString(), _rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
   }
   //-----------------------------------------------------------------------------
   // Table selection handlers
   //-----------------------------------------------------------------------------
   void _enabledTable_mouseClicked(MouseEvent e)
   {
	   // Buttons are set from the selection as it stands after the click, and the other table's
	   // selection is then cleared, so only one table holds a selected row.
	   _setButtonStates();
	   if ( _enabledTable.getSelectedRow() >= 0 )
	   {
		   _disabledTable.clearSelection();
	   }
   }
   //-----------------------------------------------------------------------------
   void _disabledTable_mouseClicked(MouseEvent e)
   {
	   _setButtonStates();
	   if ( _disabledTable.getSelectedRow() >= 0 )
	   {
		   _enabledTable.clearSelection();
	   }
   }

   /**
    * Shows the given text as an information box under the connections title; both worker paths
    * call it before starting.
    */
   private void _displaySuccessMessage (String msg)
   {
	   JNfxMessageBox dlg = new JNfxMessageBox();
	   dlg.showMessage(msg,_rscMgr.getString("MANAGE_RM_CONNECTIONS_TITLE"));
   }

}
