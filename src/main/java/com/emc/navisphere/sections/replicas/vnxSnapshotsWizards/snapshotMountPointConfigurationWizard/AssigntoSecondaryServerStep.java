/*
 * Wizard step where the user checks one or more secondary servers to receive a snapshot. jbInit
 * builds the layout: instruction text, a troubleshooting help link, and a filter table with a
 * refresh button. updateDisplay reloads the server list in the background when the page is entered
 * going forward. updateDataModel checks the user's choice when leaving forward and stores it in
 * the wizard data. The _isInvalidInput flag links these calls: updateDataModel sets it,
 * updateDisplay clears the selection instead of reloading when it is set, and getNext passes it to
 * the wizard state machine as the "invalid" condition.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAssignmentUtility;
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
import javax.swing.border.Border;

/* 
 * The Select Server Page allows the user to select one or more servers from a list
 * of servers that are shown at the time the Select Server Page appears.
 */
public class AssigntoSecondaryServerStep extends JNfxWizardStep  
{
    private JNfxResourceManager _rscMgr = null;
    WizardNavigator             _nav = null;
    /**
     * True after the last forward attempt to leave the page failed a check. It is reset at the
     * start of every updateDataModel call.
     */
    boolean                     _isInvalidInput = false;

    /**
     * The same flag value goes to the panel constructor, the header, the row data and the OS name
     * update, so they all agree on how rows are laid out.
     */
    private static boolean      SINGLE_SELECTION_MODEL = false;

    /**
     * Built in a field initializer with a SelectServerListener, which reads _nav and the wizard
     * data model whenever the checked rows change.
     */
    private FilterTablePanel    _filterTablePanel = new FilterTablePanel(new SelectServerListener(), SINGLE_SELECTION_MODEL); 
    private SelectServerPageUtil _selectServerPageUtil = new SelectServerPageUtil();
 
    BorderLayout _borderLayout1 = new BorderLayout();
    BorderLayout _borderLayout2 = new BorderLayout();
    BorderLayout _borderLayout4 = new BorderLayout();
    BorderLayout _borderLayout5 = new BorderLayout();
    BorderLayout _borderLayout6 = new BorderLayout();
     
     
    FxPanel      _textPanel          = new FxPanel();
    FxPanel      _troubleShootingPanel = new FxPanel();
    FxPanel      _controlPanel       = new FxPanel();
    FxPanel      _linkPanel          = new FxPanel();
    FxPanel      _instructionPanel   = new FxPanel();	   
        
    JNfxHelpLink _troubleShootingLink = new JNfxHelpLink();
    
    FxLabel      _spaceLabel         = new FxLabel();
    FxTextArea   _instructionText    = new FxTextArea();
 
    Border       _border1;
    
    /**
     * Attached to the filter panel's refresh button in jbInit.
     */
    final RefreshButtonListener _refreshButtonListener = new RefreshButtonListener();
    protected void jbInit() throws Exception  
    {
        // _rscMgr must be set first, because the help link, the title and the messages below all
        // read from it.
        _rscMgr = getResources();
        getDataModel();
       
        try 
		{

            setLayout(_borderLayout1);
            

            _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
  
            _instructionText.setBorder(_border1);
            _instructionText.setFont(getFont());
            _instructionText.setOpaque(false);  
            _instructionText.setEditable(false);  
            _instructionText.setLineWrap(true);    
            _instructionText.setWrapStyleWord(true);   
			_instructionText.setText(getDescription());
			_spaceLabel.setText("  ");

			_instructionPanel.setLayout(_borderLayout6);

			_instructionPanel.add(_instructionText, BorderLayout.CENTER);
			_instructionPanel.add(_spaceLabel, BorderLayout.SOUTH);
				
            
		} 
		catch (Exception e) 
		{
			FxCoreLogManager.getInstance();
			IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
			logger.exception(e);
        } 

		// Both the link text and the help topic come from resource keys in this step's resources.
		_troubleShootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
        _troubleShootingLink.setHelpTopic(_rscMgr.getString("SELECT_SECONDARY_SERVER_HELP_ID"));    
        
        _borderLayout5.setVgap(5);
        _spaceLabel.setText("  ");
		_troubleShootingPanel.setLayout(_borderLayout5);

		_troubleShootingPanel.add(_troubleShootingLink, BorderLayout.CENTER);
		_troubleShootingPanel.add(_spaceLabel, BorderLayout.SOUTH);       
        
		_textPanel.setLayout(_borderLayout2);

		_textPanel.add(_instructionPanel, BorderLayout.CENTER);
 
                
          
		// The table border title comes from a separate resource bundle, SelectServerPageWizards,
		// not from _rscMgr.
		String filterTableBorder = new JNfxResourceManager("SelectServerPageWizards").getString("SELECT_SERVER_FILTER_TABLE_BORDER");
		_filterTablePanel.setBorderTitle(filterTableBorder);
        _filterTablePanel.getRefreshButton().addActionListener(_refreshButtonListener);
        
		_controlPanel.setLayout(_borderLayout4);
		
		_controlPanel.add(_troubleShootingPanel,BorderLayout.NORTH);
		_controlPanel.add(_filterTablePanel, BorderLayout.CENTER);

		this.add(_textPanel, BorderLayout.NORTH);     
		this.add(_controlPanel, BorderLayout.CENTER);
	                             
        // The header and the table are set up only after the panel has been placed in the layout.
        _initializeTable();
    }
    
    /**
     * update the List with the data entered by the user in this page.
     */
    public void updateDataModel(boolean forward)   
    {
        // Cleared first so an earlier failed attempt does not keep blocking navigation. Going
        // backward, nothing is checked or stored.
        _isInvalidInput = false;
        
        if(forward)
        {
            WizardData model = getDataModel();
            Object rsdata[] = null;
            String wizardTitle = _rscMgr.getString("WIZARD_TITLE");
    
            Integer[] selectedRows = _filterTablePanel.getCheckedRows();
            // If the checked rows fail validation, the step is marked invalid and returns before
            // anything is stored.
            if(!_selectServerPageUtil.validateCheckedRows(selectedRows, wizardTitle))
            {
                _isInvalidInput = true;
                return;
            }
            
            ArrayList selectedServerList = _filterTablePanel.getRowObjects(selectedRows);
            if((selectedServerList != null) && (selectedServerList.size() > 0))
            {
                HashMap serverInfoList = null;
                // The storage system stored under "storage system" must be a JEV_SPSubsystem; its
                // navi object is used to build the server information table for the chosen
                // servers.
                serverInfoList = WizardLUNAssignmentUtility.buildServerTable(selectedServerList,((JEV_SPSubsystem)model.getWizardData("storage system")).getNaviObject());
                String errorMsg = WizardLUNAssignmentUtility.checkForSharedStorageGroups(serverInfoList);
                // A non-empty message from the shared storage group check is shown as an error and
                // blocks the step; an empty message stores the table under "serverinfo".
                if(errorMsg.length() != 0)
                {
                    JNfxMessageBox.showErrorMessage(errorMsg, wizardTitle);
                    _isInvalidInput = true;
                    return;
                }
                else
                {
                    getDataModel().putWizardData("serverinfo", serverInfoList);
                }
            }//if
            
            //This warning check ensures the source server is not same as the secondary server to which the snapshot is being assigned
            ArrayList selectedSrvListArr = selectedServerList;
            // Only the first entry of the "servers" wizard data is compared, using equals, against
            // each chosen server.
            ArrayList srcServer = ((ArrayList) model.getWizardData("servers"));
            if((selectedSrvListArr.size() > 0) && (srcServer.size() > 0))
            {
                for(int i=0; i<selectedSrvListArr.size(); i++)
                {
                    Object selectedSrvObj = selectedSrvListArr.get(i);
                    if(selectedSrvObj.equals(srcServer.get(0)))
                    {
                        String msgKey = _rscMgr.getString("SELECT_SECONDARY_SERVER_SRC_AND_SNAPSHOT_SAME_SG");
                        // The step is blocked only when the resource text is non-empty and
                        // showWarningMessage returns 64. Any other return value lets the loop go
                        // on and the selection be saved.
                        if ( (msgKey.length() != 0) && (JNfxMessageBox.showWarningMessage(msgKey, wizardTitle) == 64) )
                        {
                            _isInvalidInput = true;
                            return;
                        }
                    }
                }
            }
            
            // store the output
            model.putWizardData("replicaServers", selectedServerList);
        }//if
    }
    
    /**
     * Called when a page is navigated to. 
     */
    public void updateDisplay()
    {
        // Column widths are recomputed from the current scroll pane width on every visit.
        int[] colsWidth = _selectServerPageUtil.getColumnWidths(_filterTablePanel.getScrollPaneWidth());
        _filterTablePanel.sizeColumns(colsWidth);
        
        // Forward arrival after a failed check clears the selection instead of reloading. Any
        // other forward arrival reloads the server list. Backward arrival leaves the table as it
        // was.
        if(isDirectionForward())
        {
            if(_isInvalidInput == true)
            {
                _filterTablePanel.clearSelection();
            }
            else
            {
                _populateTable();
            }
        }//if
        
        // The navigator is fetched from the data model once and cached. SelectServerListener does
        // the same, so whichever runs first fills it.
        if(_nav == null)
        {
             WizardData model = getDataModel();
            _nav = model.getWizardNavigator();
        }
        _nav.setNextEnabled(shouldNextBeEnabled());
    }
    
    /**
     * Called through SelectServerListener when the selection changes
     * on the table. The Next button is enabled when at least one server
     * is checked.
     */
    public boolean shouldNextBeEnabled()
    {
        // Next is enabled as soon as at least one row is checked.
        if( _filterTablePanel.getNumberOfRowsChecked() > 0)
            return true;
        else
            return false;
    }
   
    /**
     * Called by the wizard framework when direction assessment is needed
     */
    public String getNext(boolean forward)
    {
        try
        {
            // When _isInvalidInput is set, the condition list holds "invalid", so the state
            // machine can send the wizard somewhere other than its normal next state.
            ArrayList condVals = new ArrayList(1);
            
            if(true == _isInvalidInput)
                condVals.add("invalid");
             
			return getDataModel().getStateMachine().getNext(forward, condVals);
        }
        catch(NullPointerException npe)
        {
            // A NullPointerException here, for example from a missing data model or state machine,
            // gives null instead of a next state.
            return null;
        }
    }
    
    /**
     * Initializes the table.
     */
     private void _initializeTable()
    {
        // The header layout depends on the same selection flag used for the row data.
        String[] colHeaders = _selectServerPageUtil.getHeader(SINGLE_SELECTION_MODEL);
        _filterTablePanel.setHeader(colHeaders); 
        _filterTablePanel.initializeTable();
    }
    
    /**
     * populates the table with the new server list.
     */
    private void _populateTable()     
    {
        // The server list is fetched and the rows built in doInBackground. Filling the table, the
        // refresh and default selection happen in done, after loading.
        FxCoreSwingWorker backgroundWorker = new FxCoreSwingWorker() 
        {
            // These are worker fields so that done can read what doInBackground produced.
            private JEV_Server[] serverList = null;
            private Vector serverData = null;

            public Object doInBackground() 
            {
                // Fetching the server list runs off the event thread so the wizard page stays
                // responsive.
                serverList = _selectServerPageUtil.getMultiDomainServerList();
                serverData = _selectServerPageUtil.getRowData(serverList, SINGLE_SELECTION_MODEL);
                return null;
            }  
      
            public void done() 
            {
                _filterTablePanel.populateTable(serverData);
                // OS names are filled into the table model by a separate background update,
                // started only when at least one server was found.
                if((serverList != null) && (serverList.length > 0))
                    _selectServerPageUtil.updateOSNameInBackGround(serverList, _filterTablePanel.getTableModel(), SINGLE_SELECTION_MODEL);
                _filterTablePanel.fireTableDataChanged();
                _filterTablePanel.setDefaultSelection();
            }
        };
        // execute returns at once; the table changes only later, when done runs.
        backgroundWorker.execute();
    }
    
    /**
     * listener for the refresh button click in the filter table panel.
     */
    private class RefreshButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // A refresh reloads the list the same way as a forward arrival, replacing the current
            // rows.
            _populateTable();
        }   
    }
    
    /**
     * listener for selection changes in the table
     */
    private class SelectServerListener implements JNfxSelectionPanelListener
    {
        public boolean firePreChange(int i)
        {
            // Always returns true, so no selection change is ever vetoed.
            return true;
        }

        public void fireChange()
        {
            // The navigator is fetched lazily, because a change can fire before updateDisplay has
            // cached it.
            if(_nav == null)
            {
                 WizardData model = getDataModel();
                _nav = model.getWizardNavigator();
            }
            _nav.setNextEnabled(shouldNextBeEnabled());
        }
    }   
        

}
