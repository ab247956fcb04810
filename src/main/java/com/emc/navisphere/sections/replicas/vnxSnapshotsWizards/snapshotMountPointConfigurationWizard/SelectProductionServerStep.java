/*
 * Lets the user pick one server from a filterable table, stores it in the shared wizard data under
 * "servers", and checks through WizardUtilities.getStorageSystem that a valid storage system can
 * be obtained for it. jbInit builds the instruction text, the troubleshooting help link and the
 * table header once. Each forward entry reloads the rows on a background worker. updateDataModel
 * sets an invalid-input flag that updateDisplay and getNext both read, so a failed check both
 * clears the selection and steers the state machine to another step. The wizard navigator is
 * fetched lazily from the data model and cached in _nav, and Next is enabled only while a row is
 * checked.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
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
import javax.swing.border.Border;

public class SelectProductionServerStep extends JNfxWizardStep
{

    private JNfxResourceManager _rscMgr = null;
    private WizardNavigator     _nav = null;
    /**
     * Cleared at the start of every updateDataModel call and set only when the storage-system
     * check fails. While set, updateDisplay clears the selection instead of reloading, and getNext
     * passes "invalid" to the state machine.
     */
    private boolean _isInvalidInput = false;

    /**
     * Given to the table panel, the header builder and the row builder, so all three use the same
     * selection mode.
     */
    private static boolean SINGLE_SELECTION_MODEL = true;
    private static final int _selectedServerNum = 1;
 
    /**
     * Built during construction, before jbInit runs. The listener is an inner class, so selection
     * changes reach this step's navigator and Next-button logic.
     */
    private FilterTablePanel _filterTablePanel = new FilterTablePanel(
           new SelectServerListener(), SINGLE_SELECTION_MODEL);

    private SelectServerPageUtil _selectServerPageUtil = new SelectServerPageUtil();
    
     // Layout Managers
     BorderLayout  _borderLayout1 = new BorderLayout();
     BorderLayout  _borderLayout2 = new BorderLayout();
     BorderLayout  _borderLayout3 = new BorderLayout();
     BorderLayout  _borderLayout4 = new BorderLayout();
     BorderLayout  _borderLayout6 = new BorderLayout();
     Border        _border1;
     FxPanel       _textPanel         = new FxPanel();
     FxPanel       _troubleShootingPanel  = new FxPanel();
     FxPanel       _linkPanel         = new FxPanel();
     FxPanel       _instructionPanel  = new FxPanel();
 
     // Labels
     FxTextArea    _instructionText        = new FxTextArea();
     JNfxHelpLink _troubleShootingLink     = new JNfxHelpLink();
     FxLabel       _spaceLabel        = new FxLabel();
     
    final RefreshButtonListener _refreshButtonListener = new RefreshButtonListener();
     
    /**
    *
    * Builds the components of this step.
    *
    */
   protected void jbInit() throws Exception
   {

      
      _rscMgr = getResources();
      getDataModel();

      this.setLayout( _borderLayout1 );
      
      _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
      
      // Set up the text fields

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
      
      _troubleShootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
      _troubleShootingLink.setHelpTopic(_rscMgr.getString("SELECT_PRODUCTION_SERVER_HELP_ID"));
      _linkPanel.setLayout(_borderLayout4);
      _linkPanel.add(_troubleShootingLink, BorderLayout.WEST);
      _troubleShootingPanel.setLayout(_borderLayout3);
      _troubleShootingPanel.add(_linkPanel, BorderLayout.CENTER);
      _textPanel.setLayout(_borderLayout2);
      _textPanel.add(_instructionPanel, BorderLayout.NORTH);
      _textPanel.add(_troubleShootingPanel, BorderLayout.CENTER);
      _textPanel.add(_spaceLabel, BorderLayout.SOUTH);

      // Set up filtering table.
      JNfxResourceManager rscMgr = new JNfxResourceManager("SelectServerPageWizards");
      // The border title comes from the "SelectServerPageWizards" bundle, not the step's own
      // resources held in _rscMgr.
      String borderTitle = rscMgr.getString(
                                 "SELECT_SERVER_FILTER_TABLE_BORDER");

       _filterTablePanel.setBorderTitle(borderTitle);
        // Repopulate the table when the refresh button is pressed
        _filterTablePanel.getRefreshButton().addActionListener(_refreshButtonListener);

        this.add(_textPanel,BorderLayout.NORTH);
        this.add(_filterTablePanel,BorderLayout.CENTER);
        // Only the header is set here. Rows are loaded later, by _populateTable, when the step is
        // shown going forward or when refresh is pressed.
        _initializeTable();

    }
    
    public void updateDataModel(boolean bValidate)
    {
       // Reset on every call, so a failure from an earlier pass does not stick when this pass
       // skips validation or succeeds.
       _isInvalidInput = false;

       if (bValidate == true)
       {
           // Get the model.
           WizardData dataModel = getDataModel();
           // Get the user selected server.
           JEV_Server selServer =
                (JEV_Server)_filterTablePanel.getSelectObject();
          
           // Add it to the Wizard data model.
           ArrayList selServerList = new ArrayList(_selectedServerNum);
           // Next is enabled only while a row is checked, so a selection normally exists when
           // validation runs.
           selServerList.add(selServer);
           // Stored before the storage-system lookup because that call is handed the same data
           // model. Any earlier "servers" entry is replaced.
           dataModel.putWizardData("servers", selServerList);
              
           // Try to get the valid storage system
           if (WizardUtilities.getStorageSystem(dataModel, true) == false)
           {
               this._isInvalidInput = true;
               final String exceptionMsg = null; 
               final String errMsgTitle =
                _rscMgr.getString(
                "SELECT_STORAGE_SYSTEM_NO_VALID_SYSTEM_ERROR_TITLE");         
               JNfxMessageBox.showErrorMessage(
                _rscMgr.getString(
                "SELECT_STORAGE_SYSTEM_NO_VALID_SYSTEM_ERROR_SNAPSHOTS"), 
                errMsgTitle);
               // The flag stays set after this return, so getNext will send the wizard down the
               // "invalid" path.
               return;
           }
       }
       
    }
    
    public void updateDisplay()
    {
        // Moving back into this step leaves the current rows and selection untouched.
        if (isDirectionForward()) 
        {
            if (_isInvalidInput)
            {
                // After a failed check the old choice is dropped rather than the table being
                // reloaded, so the user has to choose again.
                _filterTablePanel.clearSelection();
            }
            else
            {
                _populateTable();
            }
        }
                
        if(_nav == null)
        {
            // Fetched on first use and cached. fireChange does the same, so whichever runs first
            // sets it.
            _nav = getDataModel().getWizardNavigator();
        }
        // Re-evaluated on every display. The rows may still be loading at this point.
        _nav.setNextEnabled(shouldNextBeEnabled());
    }

    public String getNext(boolean forward) 
    {
      try
      {
        // The list passed to the state machine is empty on the normal path and holds only
        // "invalid" after a failed check. The state machine picks the next step from that input.
        ArrayList arrayList = new ArrayList(1);
        
        if(true == _isInvalidInput)
        {    
            arrayList.add("invalid");            
        }

        return getDataModel().getStateMachine().getNext(forward, arrayList);
      }
      catch (Exception e)
      {
         FxCoreLogManager fxCoreLogManager = FxCoreLogManager.getInstance();  
         fxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR,
                 "error getting the next step",e);
         // Any exception is logged and null is returned in place of a step name.
         return null;
      }
    }
    
    /**
     * Equivalent to getNumberOfRowsChecked() > 0. For example, 0 checked rows gives false and 1
     * gives true.
     */
    public boolean shouldNextBeEnabled()
    {
       // Should be true so long as the filter table has a row checked.
       if(_filterTablePanel.getNumberOfRowsChecked() > 0)
       {
           return true;
       }
       else
       {
           return false;
       }
    }
     
    private void _initializeTable()
    {
        // The header depends on the selection mode, so it must match the mode later used by
        // getRowData.
        String[] header = _selectServerPageUtil.getHeader(SINGLE_SELECTION_MODEL);
        _filterTablePanel.setHeader(header);
        _filterTablePanel.initializeTable();

    }
    

    private void _populateTable()
    {
        // Populate the table.
       FxCoreSwingWorker worker = new FxCoreSwingWorker() 
       {
            // These hold the worker's results so done() can use them on the event thread after
            // doInBackground finishes.
            private JEV_Server[] servers = null;
            private Vector rows = null;

            // The server list is fetched and the rows are built off the calling thread, so a slow
            // lookup does not block the dialog.
            public Object doInBackground() 
            {
               servers =
                      _selectServerPageUtil.getMultiDomainServerList();
               // The second parameter in getRowData indicates a single
               // selection model is being used.
               rows = _selectServerPageUtil.getRowData(servers, SINGLE_SELECTION_MODEL);
               return null;
            }
            // The table is filled, listeners are notified and the default row is selected only
            // after loading has finished, on the event thread. Selecting earlier could act on an
            // empty or partial table.
            public void done() 
            {
               _filterTablePanel.populateTable(rows);
                
               // Now update the OS names in background.
               if(servers != null && servers.length > 0)
               {
                   // Runs only after the rows are in the table, because it is given the table
                   // model. It is skipped when the lookup returned null or no servers.
                   _selectServerPageUtil.updateOSNameInBackGround(
                          servers, _filterTablePanel.getTableModel(),
                          SINGLE_SELECTION_MODEL);
               }

                _filterTablePanel.fireTableDataChanged();
                _filterTablePanel.setDefaultSelection();
            }
       };
       worker.execute();

    }
    
    private class SelectServerListener implements JNfxSelectionPanelListener
    {
        public SelectServerListener()
        {
            
        }
        
        /**
         * Always returns true, so no column change is ever vetoed.
         */
        public boolean firePreChange(int colIndex)
        {
            return true;
        }
        
        public void fireChange()
        {
            // Keeps Next in step with each check or uncheck, using the same rule as updateDisplay.
            if(_nav == null)
            {
                _nav = getDataModel().getWizardNavigator();
            }
            _nav.setNextEnabled(shouldNextBeEnabled());
        }
        
    }
    
    private class RefreshButtonListener implements ActionListener
    {
        // Constructor
        public RefreshButtonListener()
        {
            
        }
        public void actionPerformed(ActionEvent e)
        {
            // Reloads on every press, whatever the direction or invalid flag. Each press starts a
            // new background worker.
            _populateTable();
        }
    }
    

}
