package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAssignmentUtility;
import com.emc.navisphere.gui.plugins.utilities.AssignServerOptionalPanel;
import com.emc.navisphere.gui.plugins.utilities.FilterTablePanel;
import com.emc.navisphere.gui.plugins.utilities.SelectServerPageUtil;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Displays a list of servers to select replica server(s).
 */
public class LocalReplicaConfigSelectSecondaryServerPage
    extends JNfxWizardStep {

    // the resources for this dialog
    private JNfxResourceManager _rscMgr = null;
    // the navigator for this wizard
    WizardNavigator _nav = null;
    /**
     * Set by updateDataModel when it refuses a forward move. getNext then passes "invalid" to the
     * state machine. The next forward updateDisplay only clears the table selection instead of
     * reloading the rows.
     */
    boolean _isInvalidInput = false;
    /**
     * Read in jbInit from the wizard data key "replicaTypeSnapshots". True picks the snapshot
     * wording for the radio buttons, title and warnings; false picks the clone wording.
     */
    boolean _snapshots = true;

    /**
     * The same value goes to the filter table, header, row data and OS-name update so they all
     * agree on one selection mode. In this mode servers are picked by checked rows.
     */
    private static boolean SINGLE_SELECTION_MODEL = false;
    /**
     * The listener re-evaluates the Next button on every selection change in the table.
     */
    private FilterTablePanel _filterTablePanel = new FilterTablePanel(new SelectServerListener(), SINGLE_SELECTION_MODEL);

    /**
     * The assign panel is built around the same filter table that lists the servers.
     */
    private AssignServerOptionalPanel _assignServerPanel = new AssignServerOptionalPanel(_filterTablePanel);
    private SelectServerPageUtil _selectServerPageUtil = new SelectServerPageUtil();

    BorderLayout _borderLayout1 = new BorderLayout();
    BorderLayout _borderLayout2 = new BorderLayout();
    BorderLayout _borderLayout4 = new BorderLayout();
    BorderLayout _borderLayout5 = new BorderLayout();
    BorderLayout _borderLayout6 = new BorderLayout();

    JPanel _textPanel = new JPanel();
    JPanel _troubleShootingPanel = new JPanel();
    JPanel _controlPanel = new JPanel();
    JPanel _radioBtnPane = new JPanel();
    JPanel _linkPanel = new JPanel();
    JPanel _instructionPanel = new JPanel();
    JNfxHelpLink _troubleShootingLink = new JNfxHelpLink();
    JLabel _spaceLabel = new JLabel();
    JTextArea _instructionText = new JTextArea();
    javax.swing.border.Border _border1;
    /**
     * Kept in a field so this one listener instance is what jbInit registers on the refresh
     * button.
     */
    final RefreshButtonListener _refreshButtonListener = new RefreshButtonListener();

    public LocalReplicaConfigSelectSecondaryServerPage()
    {
    }

    /**
     * Read resources and set up GUI components.
     */
    protected void jbInit()
    {
        _rscMgr = getResources();
        // The cast unboxes without a null check, so an earlier step must already have stored a
        // Boolean under "replicaTypeSnapshots".
        _snapshots = ((Boolean)((WizardData)getDataModel()).getWizardData("replicaTypeSnapshots")).booleanValue();

        try
        {
            setLayout(_borderLayout1);

            // Adds 5 pixels above and below the instruction text and none at the sides.
            _border1 = BorderFactory.createEmptyBorder(5,0,5,0);

        	_instructionText.setBorder(_border1);
        	_instructionText.setFont(getFont());
        	_instructionText.setOpaque(false);
        	_instructionText.setEditable(false);
        	_instructionText.setLineWrap(true);
        	_instructionText.setWrapStyleWord(true);
        	_instructionText.setText(getDescription());
    		// Two spaces give the label a height, so it acts as a vertical spacer under the text.
    		_spaceLabel.setText("  ");

    		_instructionPanel.setLayout(_borderLayout6);
    		_instructionPanel.add(_instructionText, BorderLayout.CENTER);
    		_instructionPanel.add(_spaceLabel, BorderLayout.SOUTH);
        }
        catch(Exception initException)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error initializing ", initException);
        }

        // Initialize the "troubleshooting" link
        _troubleShootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
        _troubleShootingLink.setHelpTopic(_rscMgr.getString("SELECT_SECONDARY_SERVER_HELP_ID"));

        // Add the troubleshooting link to the troubleshooting panel
        _borderLayout5.setVgap(5);
        // This is the same label instance added to the instruction panel above. A Swing component
        // has only one parent, so adding it to the troubleshooting panel takes it out of the
        // instruction panel.
        _spaceLabel.setText("  ");
        _troubleShootingPanel.setLayout(_borderLayout5);
        _troubleShootingPanel.add(_troubleShootingLink, BorderLayout.CENTER);
        _troubleShootingPanel.add(_spaceLabel, BorderLayout.SOUTH);

        // localize the radio button text based on whether the luns are
        // Snapshots or Clones
        if(!_snapshots)
        {
            _assignServerPanel.setAssignRBText(_rscMgr.getString("SELECT_SERVER_ASSIGN_LUNS_CLONE"));
            _assignServerPanel.setNoAssignRBText(_rscMgr.getString("SELECT_SERVER_NO_ASSIGN_CLONE"));
        }
        else
        {
            _assignServerPanel.setAssignRBText(_rscMgr.getString("SELECT_SERVER_ASSIGN_LUNS"));
            _assignServerPanel.setNoAssignRBText(_rscMgr.getString("SELECT_SERVER_NO_ASSIGN"));
        }

        // add the "select server" description and assignluns/noassignluns panel to this
        _textPanel.setLayout(_borderLayout2);
        _textPanel.add(_instructionPanel, BorderLayout.NORTH);
        _textPanel.add(_assignServerPanel, BorderLayout.SOUTH);
        
        // initialize filter table panel
        String filterBorderTitle = (new JNfxResourceManager("SelectServerPageWizards")).getString("SELECT_SERVER_FILTER_TABLE_BORDER");
        _filterTablePanel.setBorderTitle(filterBorderTitle);        
        _filterTablePanel.getRefreshButton().addActionListener(_refreshButtonListener);

        // add the filter table panel to this
        _controlPanel.setLayout(_borderLayout4);
        _controlPanel.add(_troubleShootingPanel, BorderLayout.NORTH);
        _controlPanel.add(_filterTablePanel, BorderLayout.CENTER);

        // add the text and control panels to this
        this.add(_textPanel, BorderLayout.NORTH);
        this.add(_controlPanel, BorderLayout.CENTER);

        // Only the header and table structure are set up here. Rows are loaded later by
        // updateDisplay or the refresh button.
        _initializeTable();
    }

    /**
     * Initialize the filter table
     */
    private void _initializeTable()
    {
        // get table header
        String[] header = _selectServerPageUtil.getHeader(SINGLE_SELECTION_MODEL);
        _filterTablePanel.setHeader(header);

        // initialize filter table
        _filterTablePanel.initializeTable();
    }

    /**
     * Populate filter table
     */
    private void _populateTable()
    {        
        // The server lookup and row building run in doInBackground. The radio buttons and the
        // table are set, and the table given its default selection, only in done.
        FxCoreSwingWorker fxSwingWorker = new FxCoreSwingWorker() {
            private JEV_Server domainServerList[] = null;
            private Vector rowDataVector = null;

            public Object doInBackground() {
                // get domain server list
                domainServerList = _selectServerPageUtil.getMultiDomainServerList();

                // get corresponding rowdata
                rowDataVector = _selectServerPageUtil.getRowData(domainServerList, SINGLE_SELECTION_MODEL);

                return null;
            }
            @Override
            public void done() {
                // initialize radio buttons
                if(rowDataVector != null && rowDataVector.size() > 0)
                    {
                    // The radio buttons get true only when at least one row was built. A null or
                    // empty result gives false.
                    _assignServerPanel.initializeRadioButtons(true);
                    }
                else
                    {
                    _assignServerPanel.initializeRadioButtons(false);
                    }

                // populate the filter table
                _filterTablePanel.populateTable(rowDataVector);

                // start the background thread to update os names
                if (domainServerList != null && domainServerList.length > 0)
                    {
                    // OS names are filled into the already populated table model afterwards. This
                    // is skipped when no servers were found.
                    _selectServerPageUtil.updateOSNameInBackGround(
                    		domainServerList, _filterTablePanel.getTableModel(), SINGLE_SELECTION_MODEL);
                    }

                // update model changes
                _filterTablePanel.fireTableDataChanged();

                // set default selection in table
                _filterTablePanel.setDefaultSelection();
            }
        };
        // Returns at once and the rows arrive later. Code that reads the table right after this
        // call may still see the old rows.
        fxSwingWorker.execute();
    }

    /**
     * Update display.
     * 
     */
    public void updateDisplay()
    {
        // Widths follow the current scroll pane width, so they are recomputed on every display.
        int [] colWidths = _selectServerPageUtil.getColumnWidths(_filterTablePanel.getScrollPaneWidth());
        _filterTablePanel.sizeColumns(colWidths);

        // Only a forward arrival reloads the rows. Coming back from a later step keeps the current
        // rows and checks.
        if (this.isDirectionForward()) {
            if (_isInvalidInput) {
                _filterTablePanel.clearSelection();
            } else {
                // populate table to refresh valid server list
                // for Lun Assignment
                _populateTable();
            }
        }
        // Enable or disable the Next button, based on what this page does.
        if(_nav == null)
        {
            // Fetched on first use and cached. SelectServerListener.fireChange does the same,
            // whichever runs first.
            _nav = this.getDataModel().getWizardNavigator();
        }
        
        _nav.setNextEnabled(_shouldNextBeEnabled());
    }

    /**
     * Determine what to do with the data we've been passed
     * for up to now.
     * 
     * This data is the user's choice to use the replicas with
     * or without LUN Assignment.
     */
    public void updateDataModel(boolean forward)
    {
        // Cleared on every call, so a refusal applies only to the move that caused it. Every early
        // return below sets it back to true.
        _isInvalidInput = false;
    	// Figure out if we should accept the dialog data.
        if(forward)
        {
            WizardData wizData = (WizardData)getDataModel();
            String regisTitle = null;
            String msg = null;

            if(_snapshots)
            {
                regisTitle = _rscMgr.getString("WIZARD_TITLE");
            }
            else
            {
                regisTitle = _rscMgr.getString("WIZARD_TITLE_CLONES");
            }

            // "replicaServers" ends up holding the checked server list when assigning, and null
            // when not assigning.
            if (_assignServerPanel.isAssignSelected())
                {
                // all checkbox to assign luns to servers
                Integer [] rowsChecked = _filterTablePanel.getCheckedRows();

                // make sure that the servers has a os name and os version
                boolean bValid = _selectServerPageUtil.validateCheckedRows(rowsChecked, regisTitle);
                // An invalid checked row stops the move before anything is stored.
                if(!bValid)
                {
                    _isInvalidInput = true;
                    return;
                }

                ArrayList serverVector = _filterTablePanel.getRowObjects(rowsChecked);

                WizardLUNAssignmentUtility helper = new WizardLUNAssignmentUtility();
                // "serverinfo" is written only when at least one server is checked and the shared
                // storage group check passes. Otherwise any earlier value stays.
                if (serverVector != null && serverVector.size() > 0)
                    {
                    // build server table to check for shared SGs
                    HashMap serverTable = WizardLUNAssignmentUtility.buildServerTable(serverVector,
                            ((JEV_SPSubsystem)wizData.getWizardData("Secondary")).getNaviObject());

                    // check for shared SGs
                    String sharedSGError = WizardLUNAssignmentUtility.checkForSharedStorageGroups(
                    		serverTable);
                    // A non-empty string means a shared storage group was found. The error is
                    // shown and nothing is stored.
                    if (sharedSGError.length() != 0)
                        {
                            JNfxMessageBox.showErrorMessage(sharedSGError, regisTitle);
                            _isInvalidInput = true;
                            return;
                        }

                    // store server info
                    this.getDataModel().putWizardData("serverinfo", serverTable);
                    }

                // warn the user if src server and assigned server are the same
                ArrayList srcServers = (ArrayList)wizData.getWizardData("servers");
                // Each checked server is compared with equals against only the first entry of the
                // wizard's "servers" list.
                if (serverVector.size()>0 && srcServers.size() > 0)
                {
                    for(int ii = 0; ii<serverVector.size(); ii++)
                    {
                        if(serverVector.get(ii).equals(srcServers.get(0)))
                        {
                            if(_snapshots)
                            {
                                msg = _rscMgr.getString("SELECT_SECONDARY_SERVER_SRC_AND_SNAPSHOT_SAME_SG");
                            }
                            else
                            {
                                msg = _rscMgr.getString("SELECT_SECONDARY_SERVER_SRC_AND_CLONE_SAME_SG");
                            }

                            // An empty resource string skips the warning and lets the move go on.
                            if(msg.length() !=0)
                            {
                                // Terminate assignment if user click "Cancel" (64) in
                                // confirmation dialog. Otherwise processing
                                // will continue
                                if(JNfxMessageBox.showWarningMessage(msg, regisTitle) == 64)
                                {
                                    // Any other answer continues the loop, so one warning appears
                                    // for each checked server that matches.
                                    _isInvalidInput = true;
                                    return;
                                }
                            }
                        }
                    }
                }

                // store in the WizardData
                getDataModel().putWizardData("replicaServers", serverVector);
            }
            else
            {
                // Not assigning clears a server list that an earlier pass may have stored.
                getDataModel().putWizardData("replicaServers", null);
            }
        }
    }

    /**
     * Determine if the contents of the dialog are valid.
     * "Next" is available if no server assignment is selected,
     * or if at least one server is checked.
     */
    public boolean _shouldNextBeEnabled() {
        // Not assigning always enables Next. When assigning, 0 checked rows disables it and 1 or
        // more enables it.
        boolean retVal = false;
        
        // if assign server is not checked, just return true
        if (!_assignServerPanel.isAssignSelected())
            return true;
        
        // number of servers checked
        int rowsChecked = _filterTablePanel.getNumberOfRowsChecked();
        if(rowsChecked > 0)
        {
            retVal = true;
        }
        else
        {
            retVal = false;
        }

        return retVal;
    }

    /**
     * Return the next step in the wizard.
     *
     * @return the next step.
     */
    public String getNext(boolean forward)
    {
        try
        {
            ArrayList arrayList = null;
            // An empty list lets the state machine take its normal path. "invalid" selects the
            // path for a refused move.
            arrayList = new ArrayList<>(1);

            if(true == _isInvalidInput)
            {
                arrayList.add("invalid");
            }

            return getDataModel().getStateMachine().getNext(forward, arrayList);
        }
        catch(Exception exception)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error getting the next step", exception);
            // Null is returned as the next step when the state machine call throws; the error is
            // logged first.
            return null;
        }
    }
    
    /**
     * Called when the wizard is destroyed.
     */
    public void onDestroy() 
    {
        // turn off the help link
        _troubleShootingLink.onDestroy();
    }
    
    private class RefreshButtonListener implements ActionListener {

        /**
         * Reloads the rows in the background, the same way a forward display does.
         */
        public void actionPerformed(ActionEvent e) {

            // populate filter table
            _populateTable();
        }
    }
    
    private class SelectServerListener implements JNfxSelectionPanelListener {

        /**
         * Every selection operation is allowed; only fireChange reacts to it.
         */
        public boolean firePreChange(int operation)
        {
            // no operation is rejected
            return true;
        }

        /**
         * Runs on each selection change and fetches the navigator if updateDisplay has not cached
         * it yet.
         */
        public void fireChange()
        {
            // enable / disable next button
            if (null == _nav)
                {
                _nav = LocalReplicaConfigSelectSecondaryServerPage.this.getDataModel().getWizardNavigator();
                }
            _nav.setNextEnabled(_shouldNextBeEnabled());

        }
    }
}
