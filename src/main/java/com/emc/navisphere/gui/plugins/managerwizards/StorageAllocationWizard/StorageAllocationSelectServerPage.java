/*
 * Lets the user choose which servers get the new storage, from a filterable table that a
 * background worker fills. jbInit builds the layout and table header; updateDisplay, when moving
 * forward, either reloads the table or only clears checks after a rejected submission, then sets
 * whether Next is enabled. updateDataModel checks the selection and stores it under "servers"
 * (null when not assigning), then checks the storage system. A failure in either check sets
 * _isInvalidInput, which getNext passes to the state machine as "invalid" and the next forward
 * updateDisplay reads. The selection listener and the Refresh button keep Next and the table
 * current.
 */
package com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard;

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
import com.emc.navisphere.gui.plugins.utilities.AssignServerOptionalPanel;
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

/**
 * Select Server page for the Storage Allocation Wizard.
 */
public class StorageAllocationSelectServerPage extends JNfxWizardStep {

    /**
     * Filled in jbInit from getResources(); holds the link text, help topic, wizard title and
     * error strings for this page.
     */
    private JNfxResourceManager           _rscMgr                     = null;
    WizardNavigator                       _nav                        = null; 
    /**
     * Cleared at the start of every updateDataModel call and set when a check fails; read by
     * getNext and by the next forward updateDisplay.
     */
    boolean                               _isInvalidInput             = false;
    /**
     * Passed to the table panel, the header, the row data and the OS name update, so all of them
     * use the same selection layout. Being static, it is already set when the instance field below
     * is initialized.
     */
    private static boolean SINGLE_SELECTION_MODEL = false;
    /**
     * Built during field initialization with the selection listener; that listener finds the
     * navigator lazily, since the data model may not be ready this early.
     */
    private FilterTablePanel _filterTablePanel                        = 
                                                                                                 new FilterTablePanel(new SelectServerListener(), SINGLE_SELECTION_MODEL);
    /**
     * Wraps the table panel; its assign choice decides whether checked rows are required and
     * stored.
     */
    private AssignServerOptionalPanel _assignServerPanel    = new AssignServerOptionalPanel(_filterTablePanel);
    private SelectServerPageUtil                      _selectServerPageUtil     = new SelectServerPageUtil();

    BorderLayout                          _mainLayout                 = new BorderLayout();
    BorderLayout                          _textLayout                 = new BorderLayout();
    BorderLayout                          _troubleshootingLayout      = new BorderLayout();
    BorderLayout                          _linkLayout                 = new BorderLayout();
    BorderLayout                          _instructionLayout          = new BorderLayout();
    Border                                _border;
    JTextArea                             _instructionText            = new JTextArea();
    JPanel                                _textPanel                  = new JPanel();
    JPanel                                _troubleshootingPanel       = new JPanel();
    JNfxHelpLink                          _troubleshootingLink        = new JNfxHelpLink();
    JPanel                                _controlPanel               = new JPanel();
    JLabel                                _spaceLabel                 = new JLabel();
    JPanel                                _linkPanel                  = new JPanel();
    JPanel                                _instructionPanel           = new JPanel();
    final RefreshButtonListener    _refreshButtonListener              = new RefreshButtonListener();

    /**
     * Builds the page: instruction text on top, the assign panel in the middle and the
     * troubleshooting link below, all in the north slot, with the filter table filling the center.
     * Only the instruction setup sits in the try; if it fails, the error is logged and the rest of
     * the layout is still built.
     */
    protected void jbInit() {

        _rscMgr = getResources();
        
            try {
                setLayout(_mainLayout);
                _border = BorderFactory.createEmptyBorder(5,0,5,0);
                // The stuff between Welcome and next screen instruction
                _instructionText.setBorder(_border);
                _instructionText.setFont  (getFont());
                _instructionText.setOpaque(false);
                _instructionText.setEditable(false);
                _instructionText.setLineWrap(true);
                _instructionText.setWrapStyleWord(true);
                _instructionText.setText(getDescription()); 
                _instructionPanel.setLayout(_instructionLayout);
                _instructionPanel.add(_instructionText, BorderLayout.CENTER);
                _spaceLabel.setText("  ");
                _instructionPanel.add(_spaceLabel, BorderLayout.SOUTH);
            }
            catch (Exception e) {
                FxCoreLogManager.getInstance();
               FxCoreLogManager.getCoreLogger (getClass().getName()).log (FxCoreLevel.ERROR , "error initializing", e);
            }

        _troubleshootingPanel.setLayout(_troubleshootingLayout);
        _troubleshootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
        _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_SERVER_HELP_ID"));
        _linkPanel.setLayout(_linkLayout);
        _linkPanel.add(_troubleshootingLink, BorderLayout.WEST);
        // A Swing component has only one parent, so this add moves _spaceLabel out of the
        // instruction panel's south slot and into the troubleshooting panel.
        _spaceLabel.setText("  ");
        _troubleshootingPanel.add(_linkPanel, BorderLayout.CENTER);
        _troubleshootingPanel.add(_spaceLabel, BorderLayout.SOUTH);
        _textLayout.setVgap(3);
        _textPanel.setLayout(_textLayout);
        _textPanel.add(_instructionPanel, BorderLayout.NORTH);
        _textPanel.add(_assignServerPanel, BorderLayout.CENTER);
        _textPanel.add(_troubleshootingPanel, BorderLayout.SOUTH);

        this.add(_textPanel, BorderLayout.NORTH);
        // Add the Filter Table Panel
        this.add(_filterTablePanel, BorderLayout.CENTER);
        // The table border title comes from a separate shared resource bundle, not from this
        // page's own resources.
        JNfxResourceManager spRM = new JNfxResourceManager("SelectServerPageWizards");
        String tableBorderTitle = spRM.getString("SELECT_SERVER_FILTER_TABLE_BORDER");
        _filterTablePanel.setBorderTitle(tableBorderTitle);
        _filterTablePanel.getRefreshButton().addActionListener(_refreshButtonListener);
        // Only the header is set here; rows are loaded later by updateDisplay or by the Refresh
        // button.
        _initializeTable();
    }
    
    /**
     * Columns must be set before initializeTable; the header uses the same selection flag as the
     * rows built later.
     */
    private void _initializeTable(){
        String[] header = _selectServerPageUtil.getHeader(SINGLE_SELECTION_MODEL);
        _filterTablePanel.setHeader(header);
        _filterTablePanel.initializeTable();      
    }
    
    /**
     * doInBackground fetches the servers across domains and turns them into rows. done then
     * applies the results: it sets the assign radio buttons, fills the table, starts the OS name
     * update, refreshes the view and applies the default selection.
     */
    private void _populateTable(){
        FxCoreSwingWorker populateDetailsWorker = new FxCoreSwingWorker() {

            // These worker fields carry the results from doInBackground to done.
            private JEV_Server[] servers;
            private Vector rowData;

            public Object doInBackground() {
           servers = _selectServerPageUtil.getMultiDomainServerList();
                                        rowData = _selectServerPageUtil.getRowData(servers, SINGLE_SELECTION_MODEL);
               
               return null;
            }

            public void done() {
                                        // Initialize the radio buttons depending on whether any servers were found
                                        if(rowData != null && rowData.size()>0)
                                            _assignServerPanel.initializeRadioButtons(true);
                                        else
                                            _assignServerPanel.initializeRadioButtons(false);

                                        // Now populate the table; OS names are only updated if servers were obtained
                    _filterTablePanel.populateTable(rowData);
                                        // rowData can be null or empty and is still handed to
                                        // populateTable, but the OS name update only starts when
                                        // at least one server came back.
                                        if(servers != null && servers.length > 0)
                                            _selectServerPageUtil.updateOSNameInBackGround(servers,_filterTablePanel.getTableModel(), SINGLE_SELECTION_MODEL);

                // The table is told its data changed before the default selection is applied, so
                // the selection is made against the new rows.
                _filterTablePanel.fireTableDataChanged();
               _filterTablePanel.setDefaultSelection();
               
            }

         };
         populateDetailsWorker.execute();
    }
     
    /**
     * Column widths are worked out again on every display from the current scroll pane width, so
     * they follow any change in the wizard's size.
     */
    public void updateDisplay() {

        // Size the columns
        int[] colWidths = _selectServerPageUtil.getColumnWidths(_filterTablePanel.getScrollPaneWidth());
        _filterTablePanel.sizeColumns(colWidths);

        // Coming back from a later page skips this block and keeps the table as it was.
        if(isDirectionForward()) {
            // After a rejected submission the rows are kept and only the checks are cleared, so
            // the server list is not fetched again.
            if (_isInvalidInput) {
                _filterTablePanel.clearSelection();
            } else {
                _populateTable();
            }
        }
        
        // Keep the page components translucent to the wizard background
        _instructionText.setOpaque(false);
        _instructionPanel.setOpaque(false);
        _controlPanel.setOpaque(false);
        _linkPanel.setOpaque(false);
        _troubleshootingLink.setOpaque(false);
        _troubleshootingPanel.setOpaque(false);
        _spaceLabel.setOpaque(false);
        _textPanel.setOpaque(false);
        
        _instructionText.setBorder(_border);
        _instructionText.setFont(this.getFont());
        
        // The navigator is looked up once and cached; the listener uses the same field.
        if (_nav == null) _nav = getDataModel().getWizardNavigator();
        _nav.setNextEnabled(_shouldNextBeEnabled()); 
    }

    /**
     * Query the Manager for the current storage system/s
     *
     */
    public void updateDataModel(boolean directionForward) {
        // Each attempt starts unflagged; a backward move stores nothing and leaves the flag false.
        _isInvalidInput = false;
        if (directionForward) {
            WizardData wizardData = getDataModel();
       
               // Store the checked servers if assigning servers was selected
               if(_assignServerPanel.isAssignSelected()){
               
                // When validateCheckedRows returns false, the method returns with the flag set and
                // nothing stored, so the storage system check below is skipped.
                Integer[] checkedRows = _filterTablePanel.getCheckedRows();
                if(!_selectServerPageUtil.validateCheckedRows(checkedRows,_rscMgr.getString("WIZARD_TITLE"))){
                  _isInvalidInput = true;
                  return;
              }
               else
                   wizardData.putWizardData("servers", _filterTablePanel.getRowObjects(checkedRows));
               }else
               wizardData.putWizardData("servers", null);

               // Use it as appropriate
               if (!WizardUtilities.getStorageSystem(wizardData, false)) { // Only leave if selection is not valid
                   // This check runs whether or not servers were assigned; if it fails, the error
                   // box appears and the flag routes getNext to the "invalid" step.
                   _isInvalidInput = true;
                   JNfxMessageBox.showErrorMessage(_rscMgr.getString("ALLOCATION_WIZARD_NO_VALID_SYSTEM_ERROR"),
                                                   _rscMgr.getString("ALLOCATION_WIZARD_NO_VALID_SYSTEM_ERROR_TITLE"));
                   return;
               }
                   
           }

    }


    /**
     * Should Next be enabled
     *
     */
    public boolean _shouldNextBeEnabled() {
           // Next stays enabled unless assigning is chosen with nothing checked: assigning with 2
           // rows checked gives true, assigning with 0 gives false.
           if(!_assignServerPanel.isAssignSelected())
           return true;
           else if(_filterTablePanel.getNumberOfRowsChecked()>0)
           return true;
           else
           return false;
       }

    @Override
    public String getNext(boolean directionForward) {
        try {

            // The state machine gets an empty list after a valid submission and ["invalid"] after
            // a rejected one.
            ArrayList nextArgs = new ArrayList(1);

            // Based on the _isInvalidInput pass this information on as args
            if (true == _isInvalidInput) {
                nextArgs.add("invalid");
            }
            
            return (getDataModel().getStateMachine()).getNext(directionForward, nextArgs);
        } catch (Exception e) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger (getClass().getName()).log (FxCoreLevel.ERROR , "error getting the next step", e);

            // Any failure is logged and null comes back in place of a step name.
            return null;
        }
    }

    /**
    * Releases the resources held by the troubleshooting link.
    **/
    public void onDestroy() {
        
       // Called when the page is destroyed; it passes the call on to the help link.
       _troubleshootingLink.onDestroy();
    }

       //------------- Inner Class(s) --------------//
       
       /**
     * JNfxSelectionPanelListener implementation class.
     */
       private class SelectServerListener implements JNfxSelectionPanelListener {
       
        /**
         * Returning true lets every selection change go ahead.
         */
        public boolean firePreChange(int changeType) {
             return true;
        }

    
        /**
         * Runs after each selection change, so checking the first row or clearing the last one
         * turns Next on or off at once.
         */
        public void fireChange() {
            if (_nav == null)
                _nav = getDataModel().getWizardNavigator();
            _nav.setNextEnabled(_shouldNextBeEnabled());
        }

    }
    
      private class RefreshButtonListener implements ActionListener {
       public void actionPerformed(ActionEvent e) {
          // A full reload, with the same effects as a forward display: radio buttons, rows and
          // default selection are all reset.
          _populateTable();
       }
   }
 }
