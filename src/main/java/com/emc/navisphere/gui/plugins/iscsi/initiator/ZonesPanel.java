package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessagePanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.WrapTextArea;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Zone;
import com.emc.navisphere.gui.wrappers.JNaviConnection_ZonePath;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Panel class to contain the table that displays all of the zones and their attributes.
 * Called by the parent zones dialog.
 */
public class ZonesPanel extends JPanel {
    private static final boolean DEBUG = false;

    private ZonesDialog _parentDialog = null;           /* Parent dialog that called this panel */
    private ZonesTree _zt = null;                       /* Zone tree displayed */
    private JEV_Subsystem _initiatorStorageSystem = null;          /* Storage system managed by initiator */
    private static final JNfxResourceManager _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");

    private ZonesTableModel _zonesTableModel = null;
    private ZonesTable _zonesTable = null;
    public static final int INVALID_ROW_INDEX = -1;

    HashMap<String, NetworkVirtualPort> _portMap = null;
    /**
     * _confirmDelete sets this before every delete. DeleteWorker copies the value when it is
     * built, so a later confirmation cannot change a delete already running.
     */
    private boolean _propagateDelete = true;
    private JNaviConnection_Feature _connectionFeature              = null;
    private NetworkVirtualPort.List _feVPorts = null;      /* FE Virtual Ports on initiator */
    private ZoneGlobalAuth _zga = null;
    private ArrayList _zones = null;
    private ZoneListenerClass _zoneListener = null;
    private PathListenerClass _pathListener = null;
    private ZgaListenerClass _zgaListener = null;

    /**
     * With zero rows and one column, GridLayout adds a row for each component, so the results
     * panels stack vertically with a 10-pixel gap between them.
     */
    private static final int ROWS = 0;        // Variable number of rows.
    private static final int COLS = 1;        // Only one column.
    private static final int HGAP = 0;        // N/A - Single column.
    private static final int VGAP = 10;       // Vertical space between multiple components.

    /**
     * Class Constructor.
     * @param dialog: the parent zones dialog that called us.
     */
    public ZonesPanel( ZonesDialog dialog ){
        _parentDialog = dialog;
        // The constructor only sets the layout and a wait cursor; the data is loaded later by
        // onRequestData, then shown by onReceivedData.
        try {
            onInit();
        }
        catch(Exception e) {
            JNfxLog.ERROR(e.getMessage(), "ZonesPanel.ZonesPanel()");
        }
    }

    /*
     * Initializes the panel.
     */
    private void jbInit() throws Exception {
        onInit();
    }

    /**
     * Handles Initial data
     */
    public void onInit() {
        setLayout( new BorderLayout() );
        // The wait cursor stays on until onReceivedData has built the table and resets it.
        setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) );
    }

    /**
     * Request data from iSCSI agent
     */
    public void onRequestData() {
        _initiatorStorageSystem = _parentDialog.getStorageSystem();
        _zt = _parentDialog.getZonesTree();

        _zga = _zt.getGlobalAuth();
        _portMap = _zt.getPortMap();

        // Each call registers three new listeners on the tree. Every zone, path or global-auth
        // event then reloads the whole table model.
        _zoneListener = new ZoneListenerClass();
        _zt.addListener(_zoneListener);

        _pathListener = new PathListenerClass();
        _zt.addListener(_pathListener);

        _zgaListener = new ZgaListenerClass();
        _zt.addListener(_zgaListener);

        _feVPorts = _zt.getSystemNetworkVirtualPortList();
        try {
            // A failure here is only logged, and _zonesTableModel stays as it was.
            _zonesTableModel = new ZonesTableModel( _zt.getAllZones(), _feVPorts, _portMap );
        }
        catch ( Exception exc ) {
            JNfxLog.ERROR("Exception creating table model", "ZonesPanel.onRequestData()");
        }
    }

    /**
     * Receiving data from iSCSI agent
     */
    public void onReceivedData() {
        // This uses the model built in onRequestData, so onRequestData must run first.
        if ( _zonesTableModel == null ) {
            JNfxLog.ERROR("No table model to display", "ZonesPanel.onReceivedData()");
            setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR) );
            return;
        }
        _zonesTable = new ZonesTable( _zonesTableModel );
        // The listener widens any selection to the whole zone and updates the dialog buttons.
        _zonesTable.getSelectionModel().addListSelectionListener( new _ZonesListSelectionListener() );

        /*
         * Formatting of the zone name, credential policy and user name cells.
         */
        _zonesTable.getColumnModel().getColumn(_zonesTableModel.getZoneNameColIndex()).setCellRenderer(new ZoneCellRenderer());
        // The renderer compares the zone-name column whatever column it draws. All three columns
        // therefore blank together on rows that continue a zone.
        _zonesTable.getColumnModel().getColumn(_zonesTableModel.getCredPolicyColIndex()).setCellRenderer(new ZoneCellRenderer());
        _zonesTable.getColumnModel().getColumn(_zonesTableModel.getUserNameColIndex()).setCellRenderer(new ZoneCellRenderer());

        /*
         * Scroll pane holding the zones table
         */
        JScrollPane spCurrentStorage = new JScrollPane( _zonesTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        // The white viewport background fills the area below the last row.
        spCurrentStorage.getViewport().setBackground( Color.white );
        spCurrentStorage.getViewport().add( _zonesTable );
        add( spCurrentStorage, BorderLayout.CENTER );

        setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR) );
    }

    /**
     * Launches a Add Zone subDialog to add a new zone.
     */
    public void onAddButtonClicked() {
        try {
            IscsiZone zone = new IscsiZone(_zt);           /* New zone being created */
            ZonePropertiesDialog zpd = new ZonePropertiesDialog( zone, _zt,
                                                                 _initiatorStorageSystem,
                                                                 _feVPorts,
                                                                 _portMap,
                                                                 this );
            // A new zone passes null where the modify path passes the zone's own object.
            zpd.showModelessWindow( null, new INaviObject[]{ _initiatorStorageSystem.getNaviObject() }, false );
        }
        catch ( Exception exc ) {
            JNfxLog.ERROR("Exception creating add zone dialog", "ZonesPanel.onAddButtonClicked()");
        }
    }

    /**
     * Opens the modify zone dialog for the selected zone.  Logs an error if no zone is selected.
     */
    public void onPropButtonClicked() {
        final String location = "ZonesPanel.onPropButtonClicked()";
        IscsiZone zone = _getSelectedZone();
        if ( zone == null ) {
            JNfxLog.ERROR("Modify button enabled, but no IscsiZone selected", location );
            return;
        }

        ZonePropertiesDialog currentZpd = new ZonePropertiesDialog(zone, _zt,
                                                                   _initiatorStorageSystem,
                                                                   _feVPorts,
                                                                   _portMap, this);


        INaviObject initiatorObject       = zone.getZoneWrapper().getNaviObject();
        INaviObject storageSystemObject = _initiatorStorageSystem.getNaviObject();
        INaviObject[] storageSystemObjects = {storageSystemObject};

        try {
            currentZpd.showModelessWindow( initiatorObject, storageSystemObjects, false );
        }
        catch ( Exception exc ) {
            JNfxLog.ERROR("Caught exception creating dialog to modify zone", location );
        }
    }

    /**
     * Opens the zone test dialog for the selected zone.
     */
    public void onTestButtonClicked() {
        final String location = "ZonesPanel.onTestButtonClicked";
        IscsiZone zone = _getSelectedZone();
        if ( zone == null ) {
            JNfxLog.ERROR("Test button enabled and clicked with no zone selected", location );
            return;
        }

        /*
         * If no associated zone connection provider for the specified connection, return.
         */
        if ( zone.getZoneWrapper() == null ) {
            JNfxLog.ERROR("No zone wrapper for zone", location );
            return;
        }

        // A zone with no paths cannot be tested. The user is told with a message box, not only
        // through the log.
        if ( zone.numPathsToPorts(null) <= 0 ) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("ZONE_TEST_PATHWAY_REQUIRED_MESSAGE"),
                                            _rscMgr.getString("ZONE_TEST_PATHWAY_REQUIRED_MESSAGE_BOX_TITLE"));
            return;
        }

        try {
            ZoneTestDialog ztd = new ZoneTestDialog(zone, _initiatorStorageSystem, _feVPorts, _portMap);
            INaviObject[] naviObjects = {_initiatorStorageSystem.getNaviObject()};
            ztd.showModelessWindow(zone.getZoneWrapper().getNaviObject(), naviObjects, false);
        }
        catch (Exception exc) {
            JNfxLog.ERROR("Exception creating zone test dialog", "ZonesPanel.onTestButtonClicked()");
        }
    }

    /**
     * Initiates the delete of the selected zone.
     */
    public void onDeleteButtonClicked() {
        IscsiZone zone = _getSelectedZone();
        if ( zone == null ) {
            JNfxLog.ERROR("No IscsiZone to delete!", "ZonesPanel.onDeleteButton");
            return;
        }

        /*
         * In all cases, first have the user confirm the operation. If they decline, return immediately.
         */
        if ( !_confirmDelete(zone) ) {
            return;
        }

        // The flag passed here is the one _confirmDelete has just set. The deletion itself runs in
        // the worker, off the calling thread.
        setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        new DeleteWorker(_propagateDelete, zone).execute();
    }

    /**
     * Reloads all the data in the table of zones.
     */
    public void refreshZonesTableModel() {
        // Holding the tree's monitor keeps this read from interleaving with other blocks
        // synchronized on the same tree.
        synchronized(_zt) { _zonesTableModel.refreshTableData( _zt.getAllZones() ); }
    }

    /**
     * Find the zone of the selected row. If there is no zone selected, this returns null.
     *
     * @return the selected zone.
     */
    private IscsiZone _getSelectedZone(){
        // getSelectedRow is -1 when nothing is selected. Callers treat a null zone as "no
        // selection".
        int selectedRow = _zonesTable.getSelectedRow();
        ZonesTableModel model = (ZonesTableModel) _zonesTable.getModel();
        return model.getZone(selectedRow);
    }

    /**
     * Ask the user to confirm the deletion of the zone. If the zone has managed targets, the user may also be asked
     * whether the deletion should propagate to the associated target accounts.
     *
     * @param zone: the zone to be deleted.
     *
     * @return true if the user has confirmed the operation. Else false.
     */
    private boolean _confirmDelete( IscsiZone zone ) {
        boolean ok = false;                         /* Return value */

        String title = _rscMgr.getString("DELETE_ZONE_STR_TITLE");
        // A null table means the zone has no targets and selects the plain confirmation text
        // below.
        JNfxTable targetsTable = IscsiInitiatorHelper.makeTargetTable( zone, _portMap, true );

        /*
         * If there are targets, build the message that will go in the first dialog.  Else use static text.
         */
        if ( targetsTable != null ) {
            String topText = _rscMgr.getString("DELETE_ZONE_INTRO_TEXT");
            JPanel panel = new JPanel();
            panel.setLayout( new BorderLayout() );
            panel.add( new WrapTextArea(topText), BorderLayout.NORTH );
            panel.add( targetsTable, BorderLayout.CENTER );
            JNfxMessageBox jnmb = new JNfxMessageBox();
            // Only a result of 16 counts as confirmation; any other answer leaves ok false.
            ok = (JNfxMessagePanel.showConfirmationMessage( panel, title ) == 16);

            /*
             * If the user is ok with the delete AND the zone isn't definingGLobal or 'no credentials" access,
             * and we have a valid Global Auth, then we ask the user if s/he wants to propagate the delete to any associated targets.,
             * or not. Else we set the child propagation flag OFF.
             */
            if ( ok ) {
                // Propagation is turned off without asking when the zone uses no credentials, or
                // uses global credentials while the global auth is not usable.
                if ( zone.isUsingNoCreds() || (zone.isUsingGlobalCreds() && !_zga.isUsable()) ) {
                    _propagateDelete = false;
                }
                else {
                    title = _rscMgr.getString("DELETE_ZONE_PROPAGATE_TITLE");
                    String msg = _rscMgr.getString("DELETE_ZONE_PROPAGATE_QUESTION");
                    _propagateDelete = (JNfxMessageBox.showConfirmationMessage2(msg, title) == 16);
                }
            }
        }

        /*
         * User will be asked the delete question no matter what. Just the wording will be slightly different.
         */
        else {
            // With no targets there is nothing to propagate to, so the flag is cleared before the
            // question is asked.
            _propagateDelete = false;
            ok = JNfxMessageBox.showConfirmationMessage( _rscMgr.getString("DELETE_ZONE_NO_MANAGED_TARGET_MESSAGE"), title ) == 16;
        }

        return ok;
    }

    /**
     * Worker class to perform the actual deletion of a zone.
     */
    private class DeleteWorker extends FxCoreSwingWorker {
        private IscsiZone _zone = null;
        /*
         * True when the user specifically requests that the operation propagate to any associated target/host accounts.
         */
        private boolean _propagateRequested = true;

        /**
         * The result starts as success, and each step only overwrites it on failure. done()
         * therefore reports success when no step failed.
         */
        private StatusMsg _result = new StatusMsg(true, _rscMgr.getString("DELETE_ZONE_SUCCESS_MESSAGE"));

        /**
         * Only constructor.
         * @param propagate: if true it indicates that the delete operation should propagate to any associated target accounts.
         * @param zone: the zone to be deleted.
         */
        public DeleteWorker( boolean propagate, IscsiZone zone ) {
            _propagateRequested = propagate;
            _zone = zone;
        }

        public Object doInBackground() {
            final String location = "ZonesPanel.HandleDeleteThread.construct";

            // The zone captured at the click is checked when the worker runs. If it is missing,
            // the delete stops with a not-found message.
            if ( _zone == null ) {
                JNfxLog.ERROR("No Connection Set Found with specified name", location);
                _result.set(false, _rscMgr.getString("ZONE_PATH_NOT_FOUND"));
                return null;
            }

            /*
             * If propagation has been requested, delete the associated target accounts and show the user any
             * accounts whose deletion failed. The zone itself is deleted afterwards in either case.
             */
            if ( _propagateRequested && !_zone.propagateForZoneDeletion() ) {
                try {
                    SwingUtilities.invokeAndWait(new Runnable() {
                        @Override
                        public void run() {
                            TargetAccountList acctsToDeleteList = _zone.getAcctsToDeleteList();
                            TargetAccountList failedAccounts = acctsToDeleteList.getTuples( TargetAccountTuple.AccountTxState.FAILED );
                            String title = _rscMgr.getString("DELETE_ZONE_PROPAGATION_FAILURE_DIALOG_TITLE");
                            String preamble = _rscMgr.getString("DELETE_ZONE_PROPAGATION_FAILURE_DIALOG_TOP_TEXT");
                            String postscript = _rscMgr.getString("DELETE_ZONE_PROPAGATION_FAILURE_DIALOG_BOTTOM_TEXT");

                            TargetAccountsPanel taPanel = new TargetAccountsPanel(preamble, failedAccounts, true, postscript);

                            JNfxMessagePanel.showMessage( taPanel, title );
                        }
                    });
                }
                catch ( Exception exc ) {
                    // A failure to show the dialog is only logged; the zone deletion still goes
                    // ahead.
                    JNfxLog.ERROR("Exception while waiting on thread to display target account deletion errors: " + exc.getMessage(), location );
                }
            }

            /*
             * Get the iSCSI zone connection provider; if not found then error and return.
             */
            JNaviConnection_Zone zoneWrapper = _zone.getZoneWrapper();
            if ( zoneWrapper == null ) {
                JNfxLog.ERROR( "No Connection Provider object for zone", location );
                _result.set(false, _rscMgr.getString("DELETE_ZONE_INTERNAL_ERROR_MESSAGE"));
                return null;
            }

            /*
             * Delete the zone, handling any caught exceptions.
             */
            try {
                // An unsuccessful JNavi_Error replaces the result, so its message is what done()
                // shows.
                JNavi_Error destroyErr = zoneWrapper.destroyZone();
                if ( !destroyErr.success() ) {
                    _result.set(destroyErr);
                }
            }
            catch ( Exception exc ) {
                _result.set(false, _rscMgr.getString("DELETE_ZONE_INTERNAL_ERROR_MESSAGE"));
                JNfxLog.ERROR(exc.toString(), location );
            }

            return null;
        }

        public void done() {
            setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );

            String title = _rscMgr.getString("DELETE_ZONE_RESULTS_TITLE");
            JPanel panel = new JPanel();
            panel.setLayout( new BorderLayout() );
            panel.add( new WrapTextArea(_result.getMsg()), BorderLayout.NORTH );
            panel.setBackground( Color.WHITE );

            /*
             * Unless no propagation was requested, display the results of any iSCSI target operations.
             */
            if ( _propagateRequested ) {
                WrapTextArea wta = null;
                TargetAccountsPanel tap = null;
                boolean gotContent = false;
                JPanel stuffPanel = new JPanel();
                stuffPanel.setLayout(new GridLayout(ROWS, COLS, HGAP, VGAP));
                stuffPanel.setBackground(Color.WHITE);

                TargetAccountList deletedTuples = _zone.getAcctsToDeleteList().getTuples(TargetAccountTuple.AccountTxState.DELETED);
                if (deletedTuples.size() > 0) {
                    String preamble = _rscMgr.getString("DELETE_ZONE_PROPAGATION_DELETIONS_INTRO");
                    gotContent = true;
                    tap = new TargetAccountsPanel(preamble, deletedTuples, false, null);
                    stuffPanel.add(tap);
                }
                
                TargetAccountList inUseTuples = _zone.getAcctsToDeleteList().getTuples(TargetAccountTuple.AccountTxState.IN_USE);
                if ( inUseTuples.size() > 0 ) {
                    String topText = _rscMgr.getString("DELETE_ZONE_PROPAGATION_IN_USE_INTRO");
                    gotContent = true;
                    tap = new TargetAccountsPanel(topText, inUseTuples, false, null);
                    stuffPanel.add(tap);
                }

                // The grid is added only when at least one list is non-empty, so an empty grid
                // takes no space.
                if (gotContent) {
                    panel.add(stuffPanel, BorderLayout.CENTER);
                }
            }
            
            JNfxMessagePanel.showMessage( panel, title );
        }
    }

    /**
     * Implements actions to be taken when any zone path events are fired by the zones tree model.
     */
    protected class PathListenerClass implements ZonesTree.IPathEventListener {

        /**
         * Initiate behavior when any path event is fired.
         *
         * @param pathInfo: reference to an os object used during the path event processing operation
         * @param event: the type of path event that was fired.
         */
        @Override
        public void onPathEvent(ZonePathInfo pathInfo, int event) {
            /*
             * Refresh the entire zones table so that the change will be displayed.
             */
            refreshZonesTableModel();

            /*
             * Reselect the whole zone of the selected row.
             */
            if ( event == 0 ) {
                int selectedRow = _zonesTable.getSelectedRow();
                // getSelectedRow returns -1, equal to INVALID_ROW_INDEX, when no row is selected.
                if ( selectedRow != INVALID_ROW_INDEX ) {
                    _zonesTable.setWholeZoneSelected( selectedRow );
                }
            }
        }

        /**
         * Refreshes the zones table to reflect the deletion event.
         *
         * @param path: the path that was deleted.
         */
        @Override
        public void onPathDelete( JNaviConnection_ZonePath path ) {
            refreshZonesTableModel();
        }

        /**
         * Dump the state of the zones table model to the console.
         */
        @Override
        public void dumpToConsole() { _zonesTableModel.dumpToConsole(); }
    }

    protected class ZgaListenerClass implements ZonesTree.IZgaEventListener {

        /**
         * Refreshes the zones table when any ZGA event is fired.
         *
         * @param zga: ZGA that the event affected.
         * @param event: the type of of ZGA event (add, modify, delete,...etc) that was fired.
         */
        @Override
        public void onZgaEvent(ZoneGlobalAuth zga, int event) {
            refreshZonesTableModel();
        }
    }

    /**
     * Blanks the cells of rows that continue the zone of the row above.
     */
    private class ZoneCellRenderer extends DefaultTableCellRenderer {
        public ZoneCellRenderer() {
        }

        /**
         * This method is used when rendering the cell to check its position and determine whether or not the value column data should be displayed.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row, int column) {
            /*
             * If this is a contiguous row then we check for whether there's a change in zone name. If the name hasn't changed, we clear out the cell
             * value before going to the default renderer. Else we just go immediately to the default renderer.
             */
            if ( (row > 0) && _zonesTableModel.areZonesContiguous() ) {
                int    columnIndex   = _zonesTableModel.getZoneNameColIndex();
                String currentValue  = (String) _zonesTableModel.getValueAt(row, columnIndex);
                String previousValue = (String) _zonesTableModel.getValueAt(row - 1, columnIndex);

                if ( currentValue.equals(previousValue) ) {
                    value = "";
                }
            }

            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }

    /**
     * Zone listeners implements a ZonesTree standard listener element for zone events.
     */
    protected class ZoneListenerClass implements ZonesTree.IZoneEventListener {
        /**
         * Method implements the ZonesTree IZoneEventListener interface. Its purpose is to refresh the model on a zone event (add, delete or modify).
         *
         * @param zone: IscsiZone object connected the event.
         * @param event: type of zone event (add, delete, modify).
         */
        @Override
        public void onZoneEvent(IscsiZone zone,int event) {
            refreshZonesTableModel();
        }
    }

    /**
     * Listener for user selection of zones in the zones table. Selects all rows of the selected zone and sets the dialog
     * buttons accordingly.
     */
    private class _ZonesListSelectionListener implements ListSelectionListener {
        @Override
        public void valueChanged(ListSelectionEvent le) {
            // Intermediate events during a drag are ignored; only the final selection is handled.
            if ( le.getValueIsAdjusting() ) {
                return;
            }

            ListSelectionModel listSelectionModel = (ListSelectionModel) le.getSource();
            if ( listSelectionModel.isSelectionEmpty() ) {
                _parentDialog.setButtonStates( null );                       /* No zone is selected */
                return;
            }
            else {
                // The lowest selected row decides the zone. setWholeZoneSelected changes the
                // selection and fires this listener again, and the table's guard flag stops that
                // nested call from reselecting.
                int ndx = listSelectionModel.getMinSelectionIndex();
                _zonesTable.setWholeZoneSelected( ndx );                               /* Selects the whole zone containing the specified row */

                // The zone is read after the selection is widened, so it comes from the zone's own
                // rows.
                IscsiZone zone = _getSelectedZone();
                _parentDialog.setButtonStates( zone );
           }
        }
    }
}
