/*
 * Lets the user pick one production server from a filter table, saves it in the wizard data and
 * checks that a storage system can be found for it. jbInit builds the layout and the table header.
 * Each forward visit reloads the server rows on a background worker, and the selection listener
 * turns Next on or off. updateDataModel saves the choice under "servers" and sets _isInvalidInput
 * when no storage system is found. getNext passes that flag to the state machine, and
 * updateDisplay reads it on the next forward visit.
 */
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
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.FilterTablePanel;
import com.emc.navisphere.gui.plugins.utilities.SelectServerPageUtil;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_Server;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class LocalReplicaConfigSelectProductionServerPage extends JNfxWizardStep
{
    //######################################################################################
    // Constructors
    //######################################################################################
    public LocalReplicaConfigSelectProductionServerPage()
    {
    }

    //######################################################################################
    // public methods for JNfxWizardStep super class
    //######################################################################################
    //
    // initialize the panels
    //
    protected void jbInit()
    {
        // Get the resource manager
        _rscMgr = getResources();

        // An earlier step must have stored a Boolean under "replicaTypeSnapshots"; if the value is
        // missing, unboxing it throws a NullPointerException.
        _snapshots = ((Boolean)((WizardData)getDataModel()).getWizardData("replicaTypeSnapshots")).booleanValue();

        // Build the table panel
        setLayout(_borderLayout1);
        _border1 = BorderFactory.createEmptyBorder(5,0,5,0);
        _instructionText.setBorder(_border1);
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        // The instruction text is the step's own description, shown in a wrapping, read-only text
        // area.
        _instructionText.setText(getDescription());
        _spaceLabel.setText("  ");
        _instructionPanel.setLayout(_borderLayout6);
        _instructionPanel.add(_instructionText, BorderLayout.CENTER);
        _instructionPanel.add(_spaceLabel, BorderLayout.SOUTH);

        _troubleShootingLink.setLinkText(
            _rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
        _troubleShootingLink.setHelpTopic(
            _rscMgr.getString("SELECT_PRODUCTION_SERVER_HELP_ID"));
        _linkPanel.setLayout(_borderLayout4);
        _linkPanel.add(_troubleShootingLink, BorderLayout.WEST);
        _troubleShootingPanel.setLayout(_borderLayout3);
        _troubleShootingPanel.add(_linkPanel, BorderLayout.CENTER);

        _textPanel.setLayout(_borderLayout2);
        _textPanel.add(_instructionPanel, BorderLayout.NORTH);
        _textPanel.add(_troubleShootingPanel, BorderLayout.CENTER);
        _textPanel.add(_spaceLabel, BorderLayout.SOUTH);

        String localTitle = null;
        // The filter table's border title comes from the separate "SelectServerPageWizards"
        // resource bundle, not from this page's resource manager.
        JNfxResourceManager rsrcMgr = new JNfxResourceManager("SelectServerPageWizards");
        
        localTitle = rsrcMgr.getString("SELECT_SERVER_FILTER_TABLE_BORDER");
        
        _filterTablePanel.setBorderTitle(localTitle);
        // Refresh reloads the rows through the same background path used by updateDisplay.
        _filterTablePanel.getRefreshButton().addActionListener(_refreshButtonListener);
        
        add(_textPanel, BorderLayout.NORTH);
        add(_filterTablePanel, BorderLayout.CENTER);
        
        // Only the header is set up here; rows are loaded later, on forward visits and on refresh.
        _initializeTable();
    }

    private void _initializeTable()
    {
        String[] header = _selectServerPageUtil.getHeader(SINGLE_SELECTION_MODEL);
        _filterTablePanel.setHeader(header);

        _filterTablePanel.initializeTable();
    }

    private void _populateTable()
    {
        // The server query and row building run in doInBackground. Filling the table, change
        // notification and the default selection wait for done().
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            // Filled by doInBackground and read in done(); if the query fails, both stay null.
            private JEV_Server[] servers = null;
            private Vector rowData = null;

            public Object doInBackground()
            {
                servers = _selectServerPageUtil.getMultiDomainServerList();
                rowData = _selectServerPageUtil.getRowData(servers, SINGLE_SELECTION_MODEL);
                return null;
            }

            public void done()
            {
                // The rows are shown first, so the OS-name update and the default selection below
                // work on the new model.
                _filterTablePanel.populateTable(rowData);

                // The OS-name update is skipped when the query found no servers.
                if(servers != null && servers.length > 0)
                {
                    _selectServerPageUtil.updateOSNameInBackGround(servers, _filterTablePanel.getTableModel(), SINGLE_SELECTION_MODEL);
                }

                _filterTablePanel.fireTableDataChanged();
                // The default selection is made after the change notice, so it applies to the rows
                // just loaded.
                _filterTablePanel.setDefaultSelection();
            }
        };
        
        // execute returns at once, so the Next check at the end of updateDisplay can run before
        // the new rows arrive.
        worker.execute();
    }

    public void updateDisplay()
    {
        
        // Going backward leaves the current rows and selection as they are.
        if(isDirectionForward())
        {
            // After updateDataModel has flagged the chosen server, the page is shown again with
            // the selection cleared rather than reloaded.
            if(_isInvalidInput)
            {
                // clear the table
                _filterTablePanel.clearSelection();
            }
            else
            {
                // populate the table 
                _populateTable();
            }
        }
        
        // The navigator is fetched lazily, and the same field is shared with SelectServerListener.
        if(_nav == null)
        {
            _nav = getDataModel().getWizardNavigator();
        }

        _nav.setNextEnabled(_shouldNextBeEnabled());
    }

    public void updateDataModel(boolean valid)
    {
        // The flag is cleared on every call, so an earlier failure is not carried over to a new
        // choice.
        _isInvalidInput = false;
        
        if (valid)
        {
            // Put the servers in a list with 1 entry.
            //
            WizardData data = getDataModel();

            // In single-selection mode this is the one checked server.
            JEV_Server server = (JEV_Server)_filterTablePanel.getSelectObject();
            // The capacity is 1, because exactly one server is stored.
            ArrayList serverList = new ArrayList(_selectedServerNum);
            serverList.add(server);

            // Even though there is only 1 server in the list, things below expect server list.
            //
            data.putWizardData("servers", serverList);

            // If a valid storage system couldn't be found.
            //
            if (!WizardUtilities.getStorageSystem(data, true))
            {
                // getNext reads this flag to send the state machine the "invalid" branch.
                _isInvalidInput = true;
                String errorMessage = null;
                String errorTitle  = _rscMgr.getString("SELECT_STORAGE_SYSTEM_NO_VALID_SYSTEM_ERROR_TITLE");
                                
                // The wording depends on the replica type read in jbInit.
                if(_snapshots)
                {
                    errorMessage = _rscMgr.getString("SELECT_STORAGE_SYSTEM_NO_VALID_SYSTEM_ERROR_SNAPSHOTS");
                }
                else
                {
                    errorMessage = _rscMgr.getString("SELECT_STORAGE_SYSTEM_NO_VALID_SYSTEM_ERROR");
                }

                JNfxMessageBox.showErrorMessage(errorMessage, errorTitle);
            }
        }
    }

    public String getNext(boolean future)
    {
        try
        {
            // If we don't have a valid storage system, flag it as invalid for the state machine.
            //
            ArrayList next = new ArrayList(1);
            // The list passed on is empty for a valid server and holds "invalid" for an invalid
            // one; the state machine chooses the step from it.
            if (true == _isInvalidInput)
            {
                next.add("invalid");
            }

            return getDataModel().getStateMachine().getNext(future, next);
        }
        catch (Exception e)
        {
            // Any failure is logged at ERROR level, and the method then returns null.
            FxCoreLogManager.getInstance();
            FxCoreLevel level = FxCoreLevel.ERROR;
            String msg = "error getting the next step";
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(level, msg, e);
        }
        return null;
    }

    public boolean _shouldNextBeEnabled()
    {
        // Next is on while at least one row is checked.
        if(_filterTablePanel.getNumberOfRowsChecked() > 0)
        {
            return true;
        }

        return false;
    }
    
    public void onDestroy()
    {
        // Releases the help link's resources when the page is destroyed.
        _troubleShootingLink.onDestroy();
    }

    /*******************************
     * Begin Inner Class Definition
     *******************************/
    private class SelectServerListener implements JNfxSelectionPanelListener
    {
        /**
         * Every selection change is allowed; only the state after the change is checked.
         */
        public boolean firePreChange(int type)
        {
            return true;
        }

        /**
         * This runs on each selection change and keeps Next in step with the number of checked
         * rows.
         */
        public void fireChange()
        {
            if(_nav == null)
            {
                _nav = getDataModel().getWizardNavigator();
            }

            _nav.setNextEnabled(_shouldNextBeEnabled());
        }
    }


    /*******************************
     * Begin Inner Class Definition
     *******************************/
    private class RefreshButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Refresh reruns the full server query and replaces the table's rows.
            _populateTable();
        }
    }    


    //######################################################################################
    // Private statics
    //######################################################################################
    //
    private static boolean SINGLE_SELECTION_MODEL = true;

    /**
     * This is used only as the initial capacity of the server list.
     */
    private static final int  _selectedServerNum = 1;

    //######################################################################################
    // Private members (all must be prefixed with "_")
    //######################################################################################
    //
    private JNfxResourceManager _rscMgr = null;
    
    private WizardNavigator _nav = null;

    private boolean _isInvalidInput = false;

    /**
     * The selection listener and the single-selection mode are fixed when the field is created,
     * before jbInit runs.
     */
    private FilterTablePanel _filterTablePanel = new FilterTablePanel(new SelectServerListener(),  SINGLE_SELECTION_MODEL);
    private SelectServerPageUtil _selectServerPageUtil = new SelectServerPageUtil();

    /**
     * The default value is replaced from the wizard data in jbInit.
     */
    boolean _snapshots = true;

    final RefreshButtonListener _refreshButtonListener = new RefreshButtonListener();

    BorderLayout _borderLayout1 = new BorderLayout();
    BorderLayout _borderLayout2 = new BorderLayout();
    BorderLayout _borderLayout3 = new BorderLayout();
    BorderLayout _borderLayout4 = new BorderLayout();
    BorderLayout _borderLayout6 = new BorderLayout();
    Border       _border1;
    JPanel   _textPanel = new JPanel();
    JPanel   _troubleShootingPanel = new JPanel();
    JPanel   _linkPanel = new JPanel();
    JPanel   _instructionPanel = new JPanel();
    JTextArea _instructionText = new JTextArea();
    JNfxHelpLink _troubleShootingLink = new JNfxHelpLink();
    JLabel _spaceLabel = new JLabel();
}
