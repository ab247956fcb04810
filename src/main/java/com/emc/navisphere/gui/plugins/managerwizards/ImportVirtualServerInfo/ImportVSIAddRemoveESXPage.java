/*
 * Lets the user pick which ESX servers stay tied to a storage system's virtual configuration, in
 * one step of a wizard. jbInit builds an instruction area and a two-table selection panel. On each
 * forward entry, updateDisplay refills the selected table from the configuration's poll targets
 * and the available table from all of the subsystem's servers, leaving out duplicates and Celerra
 * nodes. firePreChange handles each add or remove: an add asks for credentials and keys them by
 * server, and a remove either cancels a pending add or records the server for removal.
 * updateDataModel then writes both collections into the wizard data for later steps.
 */
package com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.manager.vsi.CredentialsData;
import com.emc.navisphere.gui.plugins.manager.vsi.CredentialsDialog;
import com.emc.navisphere.gui.plugins.manager.vsi.VSIHelperClass;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_PollTarget;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VirtualConfig;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;

/**
 * A wizard step that also listens to its own selection panel, which is built with this instance as
 * listener and calls firePreChange before rows move between tables.
 */
public class ImportVSIAddRemoveESXPage
        extends JNfxWizardStep
        implements JNfxSelectionPanelListener
{
    /**
     * Taken lazily from the wizard data key "storage system" on the first _populateTable call,
     * then reused on later refills.
     */
    private JEV_SPSubsystem              _subsystem                   =  null;
    private JNfxResourceManager          _rscMgr                      =  null;
    private WizardNavigator              _nav                         =  null;
    private ImportVSIWizardData          _data                        =  null;
    /**
     * Reset to false by updateDataModel on forward moves; getNext turns a true value into the
     * "invalid" state-machine tag.
     */
    private boolean                      _isInvalidInput              =  false;
    /**
     * Holds the result of the most recent credentials dialog, whether or not it succeeded.
     */
    private CredentialsData              _credentials                 =  null;
    /**
     * Maps a JEV_Server to its CredentialsData for servers added during the current visit;
     * updateDataModel reads it and a remove drops the entry.
     */
    private Hashtable                    _credentialHash              =  new Hashtable();
    /**
     * CredentialsData wrappers for servers that were already configured and were removed during
     * this visit; _indexOfRemoved keeps each server in it at most once.
     */
    private ArrayList                    _removedESXList              =  new ArrayList();

    private BorderLayout _borderLayout1 = new BorderLayout();
    private JTextArea    _instructionText     = new JTextArea();
    private Border       _border1;
    private JPanel _topPanel = new JPanel();
    private BorderLayout _borderLayout4 = new BorderLayout();
    private JNfxTable jTableAvailableSystems = null;
    private JNfxTable jTableSelectedSystems = null;
    private JNfxTableModel   _availableSystemsTableModel  =  null;
    private JNfxTableModel   _selectedSystemsTableModel   =  null;
    private ArrayList    _choiceList        =  null;
    private ArrayList           _selectedList          =  null;
    private JNfxSelectionPanel _selectionPanel = new JNfxSelectionPanel(this);

    /**
     * Builds the page after fetching the wizard data and resources, which the table setup below
     * and the later refresh methods depend on.
     */
    protected void jbInit()
    {
        // set the models
        _data = (ImportVSIWizardData) getDataModel();

        // set the resource manager
        _rscMgr = getResources();

        // Five pixels of padding above and below the instructions, none at the sides.
        _border1 = BorderFactory.createEmptyBorder(5,0,5,0);

        setLayout(_borderLayout1);
        _instructionText.setBorder(_border1);
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        // These settings make the text area act as a wrapped, read-only label that takes no
        // keyboard focus.
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setFocusable(false);

        // If the description cannot be read, the failure is logged and the rest of the page is
        // still built, with empty instructions.
        try
        {
            _instructionText.setText(getDescription());
        }
        catch (Exception ix)
        {
            JNfxLog.handleException(ix, "ImportVSIAddRemoveVCSPage.jbinit(), could not get description");
        }

        // hide filters
        _selectionPanel.getFilterByCombobox().setEnabled(false);
        _selectionPanel.getFilterByCombobox().setVisible(false);
        _selectionPanel.getFilterForCombobox().setEnabled(false);
        _selectionPanel.getFilterForCombobox().setVisible(false);
        _selectionPanel.getFilterByLabel().setVisible(false);
        _selectionPanel.getFilterByLabel().setEnabled(false);
        _selectionPanel.getFilterForLabel().setVisible(false);
        _selectionPanel.getFilterForLabel().setEnabled(false);
        // Single selection matters because an add in firePreChange reads one row through
        // getSelectedRow and opens one credentials dialog for it.
        _selectionPanel.getAvailableTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        _topPanel.setLayout(_borderLayout4);
        _borderLayout1.setVgap(10);
        _topPanel.setPreferredSize(new Dimension(200, 50));
        this.add(_topPanel, BorderLayout.NORTH);
        _topPanel.add(_instructionText, BorderLayout.NORTH);

        this.add(_selectionPanel, BorderLayout.CENTER);
        // _initializeTable must run first, since it creates the two table models that
        // _setupSelectionPanel hands to the panel; reversed, the panel would get null models.
        try
        {
            _initializeTable();
            _setupSelectionPanel();
        }
        catch (Exception ex)
        {
            JNfxLog.handleException(ex, "ImportVSIAddRemoveESXPage_jbInit()");
        }

    }

    /**
     * Gives both models the same two columns, hostname first and IP second, which _populateTable
     * relies on when it reads row[0] and row[1].
     */
    private void _initializeTable ()
    {
        //  set up the table
        String hostString = _rscMgr.getString( "WIZARD_ADD_REMOVE_ESX_HOSTS");
        String ipString = _rscMgr.getString( "WIZARD_ADD_REMOVE_ESX_IP");
        String[] header = {    hostString, ipString };

        _availableSystemsTableModel  =  new JNfxTableModel();
        _availableSystemsTableModel.setHeader( header );
        _selectedSystemsTableModel   =  new JNfxTableModel();
        _selectedSystemsTableModel.setHeader( header );

    }

    //-----------------------------------------------------------
    // method to set up the selection panel tables and titles
    //-----------------------------------------------------------

    void _setupSelectionPanel() throws Exception
    {

        // The JNfxTable views are kept in fields so updateDisplay and firePreChange can read row
        // counts and selections directly.
        jTableAvailableSystems = _selectionPanel.getAvailableTable();
        jTableSelectedSystems = _selectionPanel.getSelectedTable();

        // set up the panel headers
        _selectionPanel.setAvailableTableTitle( _rscMgr.getString ( "WIZARD_ADD_REMOVE_ESX_AVAILABLE_SUBTITLE"));
        _selectionPanel.setSelectedTableTitle(  _rscMgr.getString( "WIZARD_ADD_REMOVE_ESX_SELECTED_SUBTITLE"));

        //  set up the table
        _selectionPanel.setAvailableTableModel( _availableSystemsTableModel );
        _selectionPanel.setSelectedTableModel( _selectedSystemsTableModel );

    }

    //-----------------------------------------------------------
    // updateDisplay refreshes the tables when moving forward
    // onto the panel
    //-----------------------------------------------------------

    public void updateDisplay()
    {
        // Any exception during the refresh is logged, which leaves the tables as far as they got.
        try
        {
            // Check to see if we were instantiated
            if( null == this._nav )
            {
                // Instantiate the WizardNavigator for later use
                this._nav = this._data.getWizardNavigator();
            }

            // Only forward entry rebuilds the page; coming back from a later step keeps the user's
            // table contents and pending changes.
            if( this.isDirectionForward() )
            {
                // The refill runs with the sort column set to -1, and column 0, the hostname, is
                // restored once the rows are in.
                _availableSystemsTableModel.setSortableColumn(-1, true);
                _selectedSystemsTableModel.setSortableColumn(-1, true);
                this._populateTable();
                _availableSystemsTableModel.setSortableColumn(0, true);
                _selectedSystemsTableModel.setSortableColumn(0, true);

                // When exactly one server is available it is preselected, so the user can add it
                // without clicking the row first.
                if (jTableAvailableSystems.getRowCount() == 1)
                    jTableAvailableSystems.setRowSelectionInterval(0, 0);

                // The selected table has just been reloaded from the stored configuration, so
                // pending credentials and removals from an earlier visit are discarded along with
                // it.
                _credentialHash.clear();
                _removedESXList.clear();


            }

        }
        catch (Exception ex)
        {
            JNfxLog.handleException( ex, "ImportVSIAddRemoveVCSPage.updateDisplay()") ;
        }  // end try..catch

    }   // end of updateDisplay()


    //-----------------------------------------------------------
    // -- POPULATE TABLES --
    //-----------------------------------------------------------

    void _populateTable()
    {
        try
        {
            // Both tables are emptied first, so repeated forward visits never stack duplicate
            // rows.
            _availableSystemsTableModel.removeAllRows();
            _selectedSystemsTableModel.removeAllRows();

            if (_subsystem == null)
                _subsystem = (JEV_SPSubsystem) _data.getWizardData( "storage system");

            //  Populate the selected table
            JNaviSrv_VirtualConfig vc = _data.getVCObject(_subsystem);
            // With no virtual configuration the selected table stays empty, and every non-Celerra
            // server can appear as available.
            if (vc != null)
            {
                JNaviSrv_PollTarget[] pollTargets = vc.NaviSrv_VirtualConfigHasPollTarget(new String[] { "Type", "Server" });
                if (pollTargets != null)
                {
                    for (int i = 0; i<pollTargets.length; i++)
                    {
                        JNaviSrv_PollTarget pt = pollTargets[i];
                        // poll target type 1 is an ESX server
                        if (pt.Type() == 1L)
                        {
                            // Only the first server linked to each ESX poll target is shown; any
                            // further servers on the same target are ignored.
                            JEV_Server[] selectedServers = pt.NaviSrv_PollTargetHasEVServer(new String[] { "HostName", "IPAddress" } );
                            if (selectedServers != null  &&  selectedServers.length != 0)
                            {
                                JEV_Server selectedServer = selectedServers[0];
                                String hostname = selectedServer.HostName();
                                String ip  = selectedServer.IPAddress();
                                Object[] row = {hostname, ip};

                                //we aren't going to list up nodes that are Celerra nodes
                                if (!selectedServer.IsCelerra(false))
                                {
                                    _selectedSystemsTableModel.addRow(row, selectedServer);
                                }
                            }

                        }
                    }
                }

            }

            // Populate the available table
            VSIHelperClass vsi = new VSIHelperClass();
            // Here the selected table is complete, and its row count is read once so each
            // candidate server can be checked against it.
            INaviObject[] allServers = vsi.getServersForHost(_subsystem);
            int selectedSystemsRowsCount = _selectedSystemsTableModel.getRowCount();

            for (int i = 0; i < allServers.length; i++)
            {
                // Each server has its own try block, so one failing server, for example one whose
                // hostname is null at the equals call, is logged and skipped while the loop goes
                // on.
                try
                {
                    JEV_Server ev_server = JEV_ServerFactory.Create(allServers[i]);
                    String hostname = ev_server.HostName();
                    String ip  = ev_server.IPAddress();

                    //if the ESX appears in both the available and
                    //selected tables, we should not add it to the available
                    boolean alreadyAdded = false;
                    if (selectedSystemsRowsCount > 0)
                    {
                        for (int j = 0; j < selectedSystemsRowsCount; j++)
                        {
                            Object[] selectedRow = _selectedSystemsTableModel.getRow(j);
                            String selectedHostname = (String) selectedRow[0];
                            String selectedIP = (String) selectedRow[1];
                            // A match on either field is enough: a server with a new hostname but
                            // the IP of a selected row counts as already added and is left out.
                            if ( (hostname.equals(selectedHostname)) || (ip.equals(selectedIP)))
                            {
                                alreadyAdded = true;
                                break;
                            }
                            else
                                alreadyAdded = false;
                        }
                    }
                    if (!alreadyAdded)
                    {
                        //we aren't going to list up nodes that are Celerra nodes
                        Object[] avaiRow = {hostname, ip};
                        // The Celerra check comes after the duplicate check, so a Celerra server
                        // is left out of the available table whether or not it matched a selected
                        // row.
                        if (!ev_server.IsCelerra(false))
                        {
                            _availableSystemsTableModel.addRow(avaiRow, ev_server);
                        }
                    }
                }
                catch (Exception ex)
                {
                    JNfxLog.handleException( ex, "processing a server in ImportVSIAddRemoveESXPage._populateTable()") ;
                }
           }
        }
        catch (Exception ex)
        {
            JNfxLog.handleException( ex, "ImportVSIAddRemoveVCSPage._populateTable()") ;
        }
    }

    //-----------------------------------------------------------
    // -- UPDATE DATA MODEL --
    //-----------------------------------------------------------


    public void updateDataModel( boolean isCancel )
    {
        // check to see if we are getting data
        if( this.isDirectionForward() )
        {
            // input handling
            this._isInvalidInput = false;

            try
            {
                int selectedCount = _selectedSystemsTableModel.getRowCount();
                ArrayList al = new ArrayList();

                // Only selected rows that have credentials in the hash, meaning rows added during
                // this visit, contribute. If the table holds pre-existing A and newly added B, the
                // list holds only B's credentials.
                for (int i = 0; i < selectedCount; i++)
                {
                    JEV_Server selectedServer = (JEV_Server)_selectedSystemsTableModel.getItemData(i);

                    if (_credentialHash.containsKey(selectedServer))
                        al.add((CredentialsData)_credentialHash.get(selectedServer));
                }

                // Later steps read these two keys: new servers with their credentials, and removed
                // servers wrapped in CredentialsData.
                _data.putWizardData("ESX_Credentials", al);
                _data.putWizardData("ESX_Removals", _removedESXList);

            }
            catch (Exception ex)
            {
                JNfxLog.handleException( ex, "ImportVSIAddRemoveESXPage.updateDataModel()" );
            }

        }

    }   // end of updateDataModel()


    //-----------------------------------------------------------
    // -- GET NEXT --
    //-----------------------------------------------------------

    @Override
    public String getNext( boolean bit )
    {
        // When _isInvalidInput is set, the state machine gets the "invalid" tag and picks the next
        // page from it. A NullPointerException, such as a missing data model or state machine, is
        // logged and null is returned.
        try
        {
            // instantiate an ArrayList to hold our custom tags
            ArrayList tagList = new ArrayList( 1 );

            // do we have to decide what page to go to?
            if( true == this._isInvalidInput )
            {
                tagList.add( "invalid" );
            }

            // return the top next value from the state machine
            return this.getDataModel().getStateMachine().getNext( bit, tagList );

        }
        catch( NullPointerException npx )
        {
            JNfxLog.handleException( npx, "ImportVSIAddRemoveVCSPage.getNext()" );
            return( null );
        }
    }

    /**
     * Empties both tables and both pending collections, so nothing from this page outlives the
     * wizard.
     */
    public void onDestroy()
    {
        _selectedSystemsTableModel.removeAllRows();
        _availableSystemsTableModel.removeAllRows();
        _credentialHash.clear();
        _removedESXList.clear();

    }



    /**
     * Nothing happens after a change; all the work is done in firePreChange.
     */
    public void fireChange()
    {
        ;
    }

    /**
     * Runs before the panel moves rows, with 0 for an add and 1 for a remove. For an add it
     * returns whether the credentials dialog succeeded. For a remove it returns true unless an
     * exception occurs. Any other code, and any caught exception, returns false.
     */
    public boolean firePreChange(int i)
    {
        // 0 = add to the selected table
        if (i == 0)
        {
            try
            {
                // The subsystem is read from the wizard data each time here rather than from the
                // cached _subsystem field.
                JEV_SPSubsystem subsystem = (JEV_SPSubsystem) _data.getWizardData( "storage system");
                JEV_Server server = (JEV_Server) _availableSystemsTableModel.getItemData(jTableAvailableSystems.getSelectedRow());

                CredentialsDialog authDialog = new CredentialsDialog(2, subsystem, server);
                authDialog.showModalWindow(null);
                // The dialog result is always kept in _credentials, but only a successful one
                // enters the hash, keyed by the server the credentials report.
                _credentials = authDialog.getCredentialsData();
                if (authDialog.getSuccess())
                    _credentialHash.put(_credentials.getESXServer(), _credentials);

                return authDialog.getSuccess();
            }
            catch (Exception ex)
            {
                JNfxLog.handleException( ex, "ImportVSIAddRemoveVCSPage.AddVCSActionListener.actionPerformed" );
            }
        }
        // 1 = remove from the selected table
        else if (i == 1)
        {
            try
            {
                // Several selected rows can be removed in one move, and each one is handled on its
                // own.
                int[] selectedRows = jTableSelectedSystems.getSelectedRows();

                for (int i2 = 0; i2 < selectedRows.length; i2++)
                {
                    JEV_Server selectedServer = (JEV_Server)_selectedSystemsTableModel.getItemData(selectedRows[i2]);

                    // A server added during this visit has credentials in the hash, so removing it
                    // just cancels the add. A server that was already configured is recorded once
                    // for removal instead. Removing B, added earlier, empties its hash entry,
                    // while removing pre-existing A adds A to _removedESXList.
                    if (_credentialHash.containsKey(selectedServer))
                        _credentialHash.remove(selectedServer);
                    else if (_indexOfRemoved(selectedServer) < 0)
                        _removedESXList.add(new CredentialsData(selectedServer));

                }

                return true;
            }
            catch (Exception ex)
            {
                JNfxLog.handleException( ex, "ImportVSIAddRemoveVCSPage.AddVCSActionListener.actionPerformed" );
            }
        }

        // Reached only when the move code is neither 0 nor 1 or a branch caught an exception; both
        // successful branches return before it.
        setWaitCursor(false);

        return false;
    }

    /**
     * A linear search that compares the server with each recorded entry's server using equals, and
     * returns the matching index or -1 when none matches.
     */
    private int _indexOfRemoved(JEV_Server server)
    {
        for (int k = 0; k < _removedESXList.size(); k++)
        {
            if (server.equals(((CredentialsData)_removedESXList.get(k)).getESXServer()))
                return k;
        }
        return -1;
    }

    private CredentialsData[] _getSelectedSystemData()
    {
        CredentialsData[] credentialsArray = null;
        int rowCount = _selectedSystemsTableModel.getRowCount();
        ArrayList credList = new ArrayList();

        for (int i = 0; i < rowCount; i++)
        {
            Object[] row = _selectedSystemsTableModel.getRow(i);
            JEV_Server server = (JEV_Server)_selectedSystemsTableModel.getItemData(i);
            String hostname = (String)row[0];
            String ipAddress = (String)row[1];

        }

        return credentialsArray;
    }
}
