/*
 * Swing panel that lists the snapshots sessions of a snapshot's source LUN that can still be
 * activated, lets the user pick one, and activates it on the snapshot. _setObjects must run first,
 * then processRequestData loads the source LUN and its sessions and registers network observers,
 * and processReceivedData builds the table from them. Confirmation goes through
 * _confirmActivateSnapshot, the activation and subsystem refresh through _applyChanges, and any
 * error is shown by _displayPanelErrors. While the panel is open, the observer callback update
 * keeps the table in step with sessions added or removed on the array, until
 * _deregisterAllObservers is called.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Acts as its own observer, so the two CIMObserverProperty objects registered below call back into
 * update on this instance.
 */
public class ActivateSnapshotPanel extends JPanel implements INaviObserver {

    private JEV_Subsystem _wSubsystem = null;
    private JNaviSnap_SnapShot _wSnapshot = null;
    private JEV_LU _wSrcLUN = null;
    private JNaviSnap_SnapViewFeature _wSVFeature = null;
    /**
     * Sessions of the source LUN as fetched in processRequestData; null until then or when no
     * source LUN was found, in which case the table stays empty.
     */
    private JNaviSnap_Session[] _wSessions = null;
    /**
     * Error result of the last activation, kept from _applyChanges so that _displayPanelErrors can
     * report it later; null means the call returned no error object.
     */
    private JNavi_Error _wMultiError = null;
    private JNfxResourceManager _rscMgr = null;
    private JNfxTableModel _sessionsTableModel = null;
    private JNfxVersionManager _versionManager =
                    JNfxVersionManager.getInstance();
    /**
     * Null whenever registration failed, so _deregisterAllObservers skips it.
     */
    private CIMObserverProperty _obsSessionRemoval = null;
    private CIMObserverProperty _obsSessionAddition = null;
    /**
     * Both column widths are applied in _initializeDialog after the model is set.
     */
    private final static int SESSION_COL_WIDTH = 180;
    private final static int CREATION_TIME_COL_WIDTH = 180;
    /**
     * Used to clear its change-event flag after an error and to close it when the last listed
     * session disappears.
     */
    private JNfxDialog _parentDialog;

    BorderLayout borderLayout1 = new BorderLayout();
    Border border2;
    JPanel jPanelNorth = new JPanel();
    JPanel jPanelCenter = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    Border border3;
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanelNorthNorth = new JPanel();
    JLabel jLabelSnapshot = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JNfxTable jTable1 = new JNfxTable();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel1 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    JLabel jLabelSrcLUN = new JLabel();
    JLabel jLabelSnapshotName = new JLabel();
    JLabel jLabelSrcLUNName = new JLabel();

    private String _strSrcLUNName = new String();
    /**
     * WWN of the source LUN, used both to fetch its sessions and to test whether each session is
     * already activated on a snapshot of that LUN.
     */
    private String _strTluWWN = new String();
    private String _strSnapshotName = new String();

    /**
     * Builds only the static layout; no data is loaded until _setObjects and processRequestData
     * run. Layout failures are reported through handleException rather than thrown.
     */
    public ActivateSnapshotPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            SnapViewUtility.handleException("ActivateSnapshotPanel", "ActivateSnapshotPanel", e);
        }
    }

    /**
     * Needs _setObjects first, since it dereferences _wSnapshot and _wSVFeature. If the snapshot
     * has no source LUN it returns early, leaving names empty, _wSessions null and no observers
     * registered.
     */
    public void processRequestData() {

        try {
            // Only the Name and WWN properties are requested, which are the two read from the LUN
            // below.
            JEV_LU[] srcLun = _wSnapshot.NaviSnap_SnapShotHasSourceLU(new String[]{"Name","WWN"});
            if (null == srcLun || srcLun.length < 1){
                return;
            }
            // Only the first source LUN is used if several are returned.
            _wSrcLUN = srcLun[0];

            if (null != _wSrcLUN) {
                _strSrcLUNName = _wSrcLUN.Name();
            }

            _strSnapshotName = _wSnapshot.Name();

	        // Observers are registered before the session list is read, so a session created or
	        // removed after this point still reaches update.
	        _registerObservers();

            if (null != _wSrcLUN){
                _strTluWWN = _wSrcLUN.WWN();
                _wSessions = SnapViewUtility.getSessionsByLUN(_wSVFeature, _strTluWWN);
            }
                
        } catch (Exception e) {
            SnapViewUtility.handleException("ActivateSnapshotPanel", "processRequestData", e);
        }
    }

    /**
     * The wait cursor covers the table build; it is reset after _initializeDialog, which catches
     * its own exceptions.
     */
    public void processReceivedData() {

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Build the dialog
        _initializeDialog();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Creates the resource manager used by every other method for labels and messages, so it must
     * run before any of them. Labels sit in a two-row grid to the west with their values in a
     * matching grid beside them, and the sessions table fills the centre.
     */
    void jbInit() throws Exception {

        _rscMgr = new JNfxResourceManager("Snapview");

        border2 = BorderFactory.createEmptyBorder();
        // Titled etched border around the table area, padded 5 pixels left and right.
        border3 =
            BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
                                                                    _rscMgr.getString("SV_ACTIVATESNAPSHOT_SESSIONS_BORDER")),
                                                               BorderFactory.createEmptyBorder(0, 5, 0, 5));
        this.setBorder(border2);
        this.setLayout(borderLayout1);
        this.jPanelNorth.setLayout(borderLayout2);
        this.jPanelCenter.setLayout(borderLayout3);
        this.jPanelCenter.setBorder(border3);
        this.borderLayout1.setVgap(10);
        this.jPanelNorthNorth.setLayout(gridLayout1);
        this.jLabelSnapshot.setText(_rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_SNAPSHOT_LABEL"));
        this.gridLayout1.setColumns(1);
        this.gridLayout1.setHgap(5);
        this.gridLayout1.setRows(2);
        this.gridLayout1.setVgap(5);
        this.jPanel1.setLayout(gridLayout2);
        this.gridLayout2.setColumns(1);
        this.gridLayout2.setHgap(5);
        this.gridLayout2.setRows(2);
        this.gridLayout2.setVgap(5);
        this.jLabelSrcLUN.setToolTipText("");
        this.jLabelSrcLUN.setText(_rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_SRC_LUN_LABEL"));
        this.jLabelSrcLUNName.setToolTipText("");
        this.borderLayout2.setHgap(5);
        this.borderLayout2.setVgap(5);
        this.add(jPanelNorth, BorderLayout.NORTH);
        this.jPanelNorth.add(jPanelNorthNorth, BorderLayout.WEST);
        this.jPanelNorthNorth.add(jLabelSnapshot, null);
        this.jPanelNorthNorth.add(jLabelSrcLUN, null);
        this.jPanelNorth.add(jPanel1, BorderLayout.CENTER);
        this.jPanel1.add(jLabelSnapshotName, null);
        this.jPanel1.add(jLabelSrcLUNName, null);
        this.add(jPanelCenter, BorderLayout.CENTER);
        // The table is added through getComp, so whatever component it supplies (e.g. one with its
        // own scroller) goes into the layout.
        this.jPanelCenter.add(jTable1.getComp(), BorderLayout.CENTER);
        this.jPanelCenter.setPreferredSize(new Dimension(375,200));
    }

    /**
     * Fills the name labels and replaces the table model with a fresh two-column one, then
     * populates it. Any exception is logged and leaves the table as far as it got.
     */
    private void _initializeDialog() {
       try {
           jLabelSrcLUNName.setText(_strSrcLUNName);
           jLabelSnapshotName.setText(_strSnapshotName);

           // A new model on each call means repeated calls rebuild the table rather than append to
           // it.
           _sessionsTableModel = new JNfxTableModel();
           _sessionsTableModel.setHeader(new String[] { _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_COL_SESSION_TITLE"),
                                                        _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_COL_CREATIONTIME_TITLE") });

           jTable1.setModel(_sessionsTableModel);

           jTable1.setColWidth(0, SESSION_COL_WIDTH);
           jTable1.setColWidth(1, CREATION_TIME_COL_WIDTH);

           // Single selection, so _getSessionName and _applyChanges read only the first selected
           // row.
           jTable1.setTableSortable();
           jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
           _sessionsTableModel.setSortableColumn(0,true);

           // Add items to the Tables
           _populateTable();

       } catch (Exception e) {
           SnapViewUtility.handleException("ActivateSnapshotPanel", "_InitializeDialog", e);
       }
    }

    /**
     * Only stores references; it must be called before processRequestData, which uses the snapshot
     * and feature.
     */
    public void _setObjects(JEV_Subsystem subsystem,
                            JNaviSnap_SnapShot snapshot,
                            JNaviSnap_SnapViewFeature wSVFeature,
                            JNfxDialog parentDialog) throws Exception {
        _wSubsystem = subsystem;
        _wSnapshot = snapshot;
        _wSVFeature = wSVFeature;
        _parentDialog = parentDialog;
    }

    /**
     * Reads the label rather than the snapshot, so it returns empty text until processReceivedData
     * has set it.
     */
    public String _getSnapshotName() { 
        return jLabelSnapshotName.getText();
    }

    /**
     * Returns the name text from column 0 of the first selected row. With no selection the array
     * access throws, which is caught and turns into null.
     */
    public String _getSessionName()
    {
        try {
            int sel_count = jTable1.getSelectedRowCount();
            int sel_rows[] = jTable1.getSelectedRows();

            return (String)jTable1.getValueAt(sel_rows[0],0);
        }
        catch (Exception e)
        {
            SnapViewUtility.handleException("ActivateSnapshotPanel", "_getSessionName", e);
            return null;
        }
    }

    /**
     * Adds a row for each fetched session that isSessionActivated reports as free. Because that
     * check returns true on any failure, a session whose state cannot be read is left out.
     */
    private void _populateTable() {

        if (null != _wSessions) {
            for (int i = 0; i < _wSessions.length; i++){
                JNaviSnap_Session session = _wSessions[i];

                // only sessions not yet activated on a snapshot are listed
                if (false == isSessionActivated(session, _strTluWWN)) { 
                    _insertRowInTable(session);
                }
            }
            // Sorting on column 0 is re-applied once rows exist, so the list appears ordered by
            // session name.
            if ( null != _sessionsTableModel) 
            {
                 if (_sessionsTableModel.getRowCount() > 0)
                     _sessionsTableModel.setSortableColumn(0,true);
            }
        }
    }

    /**
     * Adds one row of name and ISO creation time, storing the session object itself as the row's
     * item data; _applyChanges, isSessionValid and update read it back by row index.
     */
    private void _insertRowInTable(JNaviSnap_Session session) {
        String strSessionName = null;
        try{
           strSessionName = session.SessionName();
        }catch(Exception e){
           JNfxLog.DEBUG("sessionName", "");
        }
        // A session whose name cannot be read is skipped entirely, so no row ever has a null name.
        if (strSessionName != null) {

             String strCreationTime = "";

             try {
                  // If the creation time cannot be read the row is still added, with an empty time
                  // cell.
                  strCreationTime = JNfxTime.getISODateTimeString(_wSVFeature.GetCreationTime(session), true, false);
             } catch (Exception e) {
                  SnapViewUtility.handleException("SessionPropertiesDialog", "_populateControls", e);
             }

             _sessionsTableModel.addRow(new Object[] { strSessionName, strCreationTime}, session);
        }
    }

    // Apply all changes and force a subsystem update

    public boolean _applyChanges() {
        // Activates the session stored with the first selected row on the snapshot. Activation
        // failures are only logged at debug level and leave multiError null, and the method
        // returns true in every case that reaches the end.
        JNavi_Error multiError = null;
        int[] sel_rows = jTable1.getSelectedRows();
        // Expects a selection; _confirmActivateSnapshot checks that one exists before this is
        // meant to run.
        JNaviSnap_Session session = (JNaviSnap_Session) _sessionsTableModel.getItemData(sel_rows[0]);
        String sessionName = null;
        try {
              sessionName = session.SessionName();
              if(null != sessionName)
                  multiError = _wSnapshot.ActivateSession(sessionName);
        } catch (Exception e) {
              JNfxLog.DEBUG("ActivateSession", "");
        }
            
        // Overwrites any earlier result, so a successful activation clears a previous error.
        if (null != multiError) 
        {
            _wMultiError = multiError;
        } else
            _wMultiError = null;

        // reload the subsystem
        if (null != _wSubsystem) {
           JEV_ERROR wRC = null;
           try {
                boolean bIsReloadSubsystem = true;
                // For a CIMOM at version 6.24.0 or later the feature is polled with reload set
                // before the subsystem update; older ones get only the update.
                if (_versionManager.IsCimomAtLeastVersion(_wSVFeature.getNaviObject(), "6.24.0")) 
                {
                    _wSVFeature.Poll(bIsReloadSubsystem);

                    wRC = _wSubsystem.Update();
                } else {
                    wRC = _wSubsystem.Update();
                }
                // A failed update is only logged, with its reason appended to the fixed text; it
                // never changes the return value or _wMultiError.
                if (wRC != null) 
                {
                    String strMessage = "";
                    boolean bSuccess = wRC.Success();
                    if (bSuccess == false) 
                        strMessage = wRC.Why();
                    if (bSuccess == false) 
                    {
                        StringBuffer strError = new StringBuffer("Subsystem Poll/Update Failed.");
                        strError.append(strMessage);
                        SnapViewUtility.logErrorCondition("ActivateSnapshotPanel","ApplyChanges",strError.toString());
                    }
               }
          } catch (Exception e) {
                  JNfxLog.DEBUG("Update", "");
          }
        }
        return true;
    }

    /**
     * Reports the stored activation error, if any, then posts a null action message, which runs
     * even when there was no error.
     */
    public void _displayPanelErrors() {
        JNavi_Error multiError = _wMultiError;
        if (null != multiError) {
            // A fresh error wrapper is built from the stored one's underlying object before being
            // displayed.
            multiError = JNavi_ErrorFactory.Create(multiError.getNaviObject());
            SnapViewUtility.displayResultMessage(multiError, _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
            // Clearing the change-event flag after an error keeps the parent dialog from treating
            // the activation as a completed change.
            _parentDialog.setChangeEventFlag(false);

            try{
                _wMultiError.success();
            } catch (Exception e){
                JNfxLog.DEBUG("Cannot get the success status from the activate snapshot operation", "");
            }
        }
        // Clear the action message
        String strMsg = null;
        JNfxMessageHelper.postActionMessage(strMsg);
    }

    /**
     * Returns 64 without asking when isSessionValid fails (it has already shown its own error);
     * otherwise returns whatever the confirmation box returns.
     */
    public int _confirmActivateSnapshot() throws Exception {
        // returned when the selection is not valid
        int result = 64;

        if (isSessionValid())
        {
            String strMessage = _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_CONFIRM1");
            MessageFormat mfIt = new MessageFormat(strMessage);
            // The confirmation text is a MessageFormat pattern filled with the snapshot name as
            // {0} and the selected session name as {1}.
            strMessage = mfIt.format(new Object[] { ActivateSnapshotPanel.this._getSnapshotName(),
                                                    ActivateSnapshotPanel.this._getSessionName() });

            result = JNfxMessageBox.showConfirmationMessage(strMessage, _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
        }
        return result;
    }

    /**
     * Observer callback for both registered observers. A removal event drops the matching row; an
     * addition event re-reads the LUN's sessions and inserts the new one only if it belongs to
     * this LUN and is free. Any exception is passed to handleException.
     */
    public void update(INaviObject sourceObject, INaviObject client, CIMObserverProperty prop)
    { 
        try {
               if (null != client)
               {
                   // Sessions are matched by comparing the string form of the client object with
                   // that of each row's stored session object.
                   String strClientWWN = client.toString();
                   JNaviSnap_Session session = JNaviSnap_SessionFactory.Create(client);

                   // Types 3 and 6 are the ones registered for removal in _registerObservers, 2
                   // and 5 for addition, depending on CIMOM version.
                   if (prop.getType() == 3 || prop.getType() == 6)
                   {
                       // Session Removal
                        int rows = jTable1.getRowCount();
                        // rows is the count before removal, so rows == 1 means the table just
                        // became empty; e.g. one listed session removed closes the dialog after
                        // the no-free-sessions message. Only the first match is removed.
                        for (int i = 0; i < rows; i++) {
                            JNaviSnap_Session sessionObject = (JNaviSnap_Session) _sessionsTableModel.getItemData(i);

                            if (strClientWWN.compareTo(sessionObject.getNaviObject().toString()) == 0) 
                            {
                                _sessionsTableModel.removeRow(i);
                                if (rows == 1) {
                                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("SV_ACTIVATESNAPSHOT_NO_FREE_SESSIONS"),
                                                                    _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
                                    ActivateSnapshotPanel.this._parentDialog.closeWindow();
                                } 
                                break;
                            }
                        }
                     } 
                     else if (prop.getType() == 2 || prop.getType() == 5)
                     {
                         // Session Addition
                            String strSrcLUNWWN = _wSrcLUN.WWN();
                            JNaviSnap_Session sessions[] = null;
                            // The full session list is fetched again so that sessions of other
                            // LUNs, which also trigger this event, are not added.
                            sessions = SnapViewUtility.getSessionsByLUN(_wSVFeature, strSrcLUNWWN);
                            if (null != sessions) {
                                for (int i = 0; i < sessions.length; i++) {
                                     // The session built from the client is the one inserted, once
                                     // the client is found among this LUN's sessions and is not
                                     // yet activated.
                                     if (strClientWWN.compareTo(sessions[i].getNaviObject().toString()) == 0 && 
                                              false == isSessionActivated(session, strSrcLUNWWN))
                                     {
                                          _insertRowInTable(session);
                                          break;
                                     }
                                }
                            }
                    }
                }
             } catch(Exception e) {
                          SnapViewUtility.handleException("ActivateSnapshotPanel", "update", e);
             }
    }

    /**
     * Registers one removal and one addition observer on the SnapView feature, choosing event type
     * and class name by CIMOM version. A failed registration nulls its field so that no
     * deregistration is attempted for it.
     */
    private void _registerObservers()
    {
         INaviProperty properties[] = null;
         try {
             // observer - to let us know when a session gets removed
             if (_versionManager.IsCimomAtLeastVersion(_wSVFeature.getNaviObject(), "6.24.0")) 
             {
                 // On 6.24.0 or later the NaviSnap_Session class with type 6 is watched; older
                 // versions use EV_SnapSession with type 3.
                 _obsSessionRemoval = new CIMObserverProperty(6, properties, "NaviSnap_Session", this);
             } else {
                 _obsSessionRemoval = new CIMObserverProperty(3, properties, "EV_SnapSession", this);
             }
             // handleObserverError returning true is taken as failure here, which is why the field
             // is cleared.
             if (SnapViewUtility.handleObserverError(_wSVFeature.registerNetworkObserver(_obsSessionRemoval),
                                                     "Session Removal observer registration failure",
                                                     "SnapView Activate Snapshot Panel")) {
                 _obsSessionRemoval = null;
             }

             // observer - to let us know of a new session object creation.
             if (_versionManager.IsCimomAtLeastVersion(_wSVFeature.getNaviObject(), "6.24.0")) 
             {
                 _obsSessionAddition = new CIMObserverProperty(5, properties, "NaviSnap_Session", this);
             } else {
                 _obsSessionAddition = new CIMObserverProperty(2, properties, "EV_SnapSession", this);
             }
             if (SnapViewUtility.handleObserverError(_wSVFeature.registerNetworkObserver(_obsSessionAddition),
                                                     "Session Addition observer registration failure",
                                                     "SnapView Activate Snapshot Panel")) {
                 _obsSessionAddition = null;
             }
          } catch (Exception e) {
                SnapViewUtility.handleException("ActivateSnapshotPanel", "_registerObservers", e);
          }
    }

     /**
      * Deregisters whichever observers were registered; failures are reported, but the fields are
      * not cleared.
      */
     public void _deregisterAllObservers()
     {
            try {
                  if (null != _obsSessionRemoval) {
                      SnapViewUtility.handleObserverError(_wSVFeature.deregisterNetworkObserver(_obsSessionRemoval),
                                                          "Session Removal observer deregister failure.",
                                                          "SnapView Activate Snapshot Panel");
                  }
                  if (null != _obsSessionAddition) {
                      SnapViewUtility.handleObserverError(_wSVFeature.deregisterNetworkObserver(_obsSessionAddition),
                                                          "Session Addition observer deregister failure.",
                                                          "SnapView Activate Snapshot Panel");
                  }
            } catch (Exception e) {
                  SnapViewUtility.handleException("ActivateSnapshotPanel", "_deregisterAllObservers", e);
            }
    }

    /**
     * Fails with an error message when nothing is selected, or when any selected session reports a
     * rollback in progress. If the rollback state cannot be read, that session is treated as
     * acceptable.
     */
    private boolean isSessionValid()
    {
        int sel_count = jTable1.getSelectedRowCount();
        if (0 == sel_count) {
            // No selection
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_IS_DATA_VALID_ERR"),
                                            _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
            return false;
        }

        int[] sel_rows = jTable1.getSelectedRows();

        // With single selection this loop checks at most one row, but it walks every selected
        // index.
        for (int i = 0; i < sel_count; i++)
        {
             JNaviSnap_Session session = (JNaviSnap_Session) _sessionsTableModel.getItemData(sel_rows[i]);

             try {
                   if (session.IsRollBackInProgress())
                   {
                       JNfxMessageBox.showErrorMessage(_rscMgr.getString("SV_ACTIVATESNAPSHOT_SESSION_ROLLING_BACK"),
                                                       _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
                       return false;
                   }
             }
             catch(Exception e) {
                   JNfxLog.DEBUG("IsRollBackInProgress", "");
             }    
         } 
         return true;
    }

    /**
     * Decides whether a session is already tied to a snapshot of the given LUN. The result is
     * false only when the session and its name are non-null, no snapshot is found for it on that
     * LUN and it is not transitioning; e.g. a free but transitioning session still counts as
     * activated.
     */
    private boolean isSessionActivated(JNaviSnap_Session session, String strTlu) 
    {
        // Defaulting to true means a null session or any exception hides the session from the
        // table.
        boolean rslt = true;
        if (null != session)
        {
            JNaviSnap_SnapShot slu = null;
            try{
               if (null != session.SessionName()) { 
                   // A snapshot found for this session on the LUN means it is already activated
                   // there.
                   slu = _wSVFeature.GetSLUBySession(session, strTlu);
                   // IsTransitioning is refreshed first so the check reads the current value
                   // rather than whatever was loaded earlier.
                   session.refreshProperties(new String[] { "IsTransitioning" });
                   if ((null == slu) && (false == session.IsTransitioning())) 
                   {
                       rslt = false;
                   }
               }
            } catch (Exception e) {
               JNfxLog.DEBUG("SessionName", "");
            }
         }
         return rslt;
    }
}
