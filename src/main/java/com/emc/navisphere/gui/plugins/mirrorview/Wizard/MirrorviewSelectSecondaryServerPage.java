/*
 * Lets the user decide whether to assign secondary servers and, if so, check any number of them in
 * a multi-select table. Each display reloads the table in a background worker, unless the last
 * Continue was rejected, in which case only the selection is cleared; the Refresh button also
 * reloads it. Next is enabled when "do not assign" is chosen or at least one row is checked, and
 * this is re-evaluated on display and on every table selection change. On Continue,
 * updateDataModel validates the checked servers and their shared storage groups against the
 * "Secondary" system already in the wizard data, then stores the results. Its outcome is kept in
 * _isInvalidInput, which getNext hands to the state machine as an "invalid" define, so the flag
 * reflects the current attempt only if updateDataModel runs before getNext.
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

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
 * This class represents secondary server select page in the
 * MirrorView wizards
 */
public class MirrorviewSelectSecondaryServerPage extends JNfxWizardStep 
{
   /**
    *  Resource manager for this page
    */
    private JNfxResourceManager _rscMgr = null;
    
    /**
     * Wizard Navigator to enable and disable Next button based on 
     * user input.
     */
    WizardNavigator _nav = null;

    /**
     * flag to indicate the user input in this page is invalid or not
     */
    boolean _isInvalidInput = false;
    
    /**
     * Single Selection model
     */
    private static boolean SINGLE_SELECTION_MODEL = false;

    /**
     * Filter Table panel
     */
    private FilterTablePanel _filterTablePanel = 
        new FilterTablePanel(new SelectServerListener(), 
                             SINGLE_SELECTION_MODEL);

    /**
     * Optional Assign Server panel consisting of 2 radio buttons
     * "Assign" and "Do not assign"
     */
    private AssignServerOptionalPanel _assignServerPanel = 
        new AssignServerOptionalPanel(_filterTablePanel);

    /**
     * Utility Class for this page
     */
    private SelectServerPageUtil _selectServerPageUtil =
        new SelectServerPageUtil();

    /**
     * Each panel built in jbInit gets its own layout instance, because a BorderLayout keeps
     * references to the components placed in its container.
     */
    BorderLayout _borderLayout1 = new BorderLayout();
    BorderLayout _borderLayout2 = new BorderLayout();
    BorderLayout _borderLayout3 = new BorderLayout();
    BorderLayout _borderLayout4 = new BorderLayout();
    BorderLayout _borderLayout5 = new BorderLayout();
    BorderLayout _borderLayout6 = new BorderLayout();
    
    Border _border1;

    JTextArea _instructionText = new JTextArea();
    JPanel _textPanel = new JPanel();
    
    /** Components for the troubleshooting link */
    JPanel _troubleshootingPanel = new JPanel();
    JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();
    JPanel _controlPanel = new JPanel();
    JLabel _spaceLabel = new JLabel();    
    JPanel _linkPanel = new JPanel();
    
    final RefreshButtonListener _refreshButtonListener = new RefreshButtonListener();
    
    /**
     * This method initializes this panel.
     */    
    protected void jbInit()
    {
        // Must run before the help-link setup below, which reads its strings from _rscMgr.
        _rscMgr = this.getResources();
        
        // Only the instruction text setup is guarded; if it fails, the error is logged and the
        // rest of the page is still built.
        try {
            this.setLayout(_borderLayout1);
            
            // Adds 5 pixels of space above and below the instruction text and none at the sides.
            _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
            _instructionText.setBorder(_border1);
            _instructionText.setFont(this.getFont());
            // Not opaque, not editable and not focusable, so the text area acts as a word-wrapped
            // label showing the step description.
            _instructionText.setOpaque(false);
            _instructionText.setEditable(false);
            _instructionText.setLineWrap(true);
            _instructionText.setWrapStyleWord(true);
            _instructionText.setText(this.getDescription());
            _instructionText.setFocusable(false);
        }catch(Exception e) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error initializing ", e);                                        
        }
        
        _troubleshootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
        _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_SERVER_HELP_ID"));
        
        _troubleshootingPanel.setLayout(_borderLayout4);
        _troubleshootingPanel.add(_linkPanel, BorderLayout.CENTER);
        _linkPanel.setLayout(_borderLayout6);
        _linkPanel.add(_troubleshootingLink, BorderLayout.WEST);

        // Leaves a 3-pixel vertical gap between the instruction text, the help link and the spacer
        // label.
        _borderLayout3.setVgap(3);
        _textPanel.setLayout(_borderLayout3);
        // A single space gives the label a text height, so it serves as a blank spacer row.
        _spaceLabel.setText(" ");
        _textPanel.add(_troubleshootingPanel, BorderLayout.CENTER);
        _textPanel.add(_instructionText, BorderLayout.NORTH);
        _textPanel.add(_spaceLabel, BorderLayout.SOUTH);
        
        // The border title comes from the shared "SelectServerPageWizards" bundle, not from this
        // page's own resources.
        String borderTitle = new JNfxResourceManager("SelectServerPageWizards").getString("SELECT_SERVER_FILTER_TABLE_BORDER");

        _filterTablePanel.setBorderTitle(borderTitle);
        // A Refresh click starts the same background reload that updateDisplay uses.
        _filterTablePanel.getRefreshButton().addActionListener(_refreshButtonListener);
        
        _controlPanel.setLayout(_borderLayout5);
        _controlPanel.add(_assignServerPanel, BorderLayout.NORTH);
        _controlPanel.add(_filterTablePanel, BorderLayout.CENTER);

        this.add(_textPanel, BorderLayout.NORTH);
        this.add(_controlPanel, BorderLayout.CENTER);
        
        // Only the header is set up here; rows are filled later, when updateDisplay runs.
        _initializeTable();
    }

    /**
     * This method sets the filter table model header.
     */    
    private void _initializeTable()
    {
        // getHeader and getRowData receive the same selection flag, so the columns match the rows
        // built later.
        String[] header = _selectServerPageUtil.getHeader(SINGLE_SELECTION_MODEL);
        _filterTablePanel.setHeader(header);
        _filterTablePanel.initializeTable();
    }

    /**
     * This method populates the Filter table panel for secondary 
     * server selection.
     */
    private void _populateTable()
    {
        // The server list and row data are fetched in doInBackground, off the event thread. done()
        // then sets the radio buttons, fills the table, refreshes the view and applies the
        // default selection once the rows are in.
        FxCoreSwingWorker populateTableWorker = new FxCoreSwingWorker()
        {
            // Written in doInBackground and read in done, so the page's components are only
            // touched after the fetch has finished.
            private JEV_Server[] serverInfo = null;
            private Vector rowData = null;

            public Object doInBackground()
            {                
                serverInfo = _selectServerPageUtil.getMultiDomainServerList();
                rowData = _selectServerPageUtil.getRowData(serverInfo, SINGLE_SELECTION_MODEL);
                return null;
            }
            
            public void done()
            {
                // The radio buttons are initialized with true only when at least one row was
                // built; a null or empty result passes false.
                if(rowData != null && rowData.size() > 0)
                {
                    _assignServerPanel.initializeRadioButtons(true);
                }
                else
                {
                    _assignServerPanel.initializeRadioButtons(false);
                }
                
                // populateTable is called even when rowData is null or empty.
                _filterTablePanel.populateTable(rowData);

                // OS names are filled in by a separate background update, which starts only when
                // at least one server was found.
                if(serverInfo != null && serverInfo.length > 0)
                    _selectServerPageUtil.updateOSNameInBackGround(serverInfo, _filterTablePanel.getTableModel(), SINGLE_SELECTION_MODEL);

                _filterTablePanel.fireTableDataChanged();
                // The default selection is applied after the data-changed event, so it acts on the
                // newly loaded rows.
                _filterTablePanel.setDefaultSelection();
            }        
        };
        
        populateTableWorker.execute();
    }

    /**
     * Column widths are recomputed from the current scroll pane width on every display. After a
     * rejected Continue the existing rows are kept and only the selection is cleared; otherwise
     * the table is reloaded.
     */
    public void updateDisplay()
    {
        int[] widths = _selectServerPageUtil.getColumnWidths(_filterTablePanel.getScrollPaneWidth());
        _filterTablePanel.sizeColumns(widths);

        if(_isInvalidInput)
        {
            _filterTablePanel.clearSelection();
        }
        else
        {
            _populateTable();
        }
        
        //Get the handle to the Wizard Navigator        
        if(_nav == null)            
            _nav = this.getDataModel().getWizardNavigator();
        // The Next state is computed at once, before the worker finishes, so it reflects the rows
        // checked at this moment.
        _nav.setNextEnabled(this._shouldNextBeEnabled());
    }

    public void updateDataModel(boolean isContinue)
    {
        // The flag is cleared first, so each Continue starts as valid; Back (isContinue false)
        // stores nothing.
        _isInvalidInput = false;
        if(isContinue)
        {
            WizardData wizardData = this.getDataModel();
            
            if(_assignServerPanel.isAssignSelected()) // assign selected?
            {
                String title = _rscMgr.getString("WIZARD_TITLE");
                Integer[] checkedServers = _filterTablePanel.getCheckedRows();
                // If validation fails, the page is marked invalid and returns before any wizard
                // data is written.
                if (!_selectServerPageUtil.validateCheckedRows(checkedServers, title))
                {
                    _isInvalidInput = true;
                    return;
                }
                
                ArrayList servers = _filterTablePanel.getRowObjects(checkedServers);
                
                WizardLUNAssignmentUtility wLUNUtil = new WizardLUNAssignmentUtility(); 
                
                // A null or empty server list skips the shared-group check and "serverinfo", but
                // "secondaryservers" is still stored.
                if (servers != null && servers.size() > 0)
                {
                    /** Handle the shared storage groups for secondary servers */
                    HashMap serverInfo = WizardLUNAssignmentUtility.buildServerTable(servers, ((JEV_SPSubsystem)wizardData.getWizardData("Secondary")).getNaviObject());
                    
                    String warningMessage = WizardLUNAssignmentUtility.checkForSharedStorageGroups(serverInfo);
                    // A non-empty message means a conflict: it is shown as an error and the step
                    // is marked invalid, so neither key is written.
                    if (warningMessage.length() != 0)
                    {
                        JNfxMessageBox.showErrorMessage(warningMessage, title);
                        _isInvalidInput = true;
                        return;
                    }
                        getDataModel().putWizardData("serverinfo", serverInfo);
                }
                
                // With "do not assign", null is stored under the same key, so a list from an
                // earlier pass does not carry forward.
                wizardData.putWizardData("secondaryservers", servers);    
            }
            else
                wizardData.putWizardData("secondaryservers", null);    
        }
    }

    /**
     * This method returns if Next button should be enabled or not
     */
    public boolean _shouldNextBeEnabled()
    {
        // With "do not assign" selected, Next is always enabled; with "assign", it needs at least
        // one checked row, so zero checked rows gives false.
        if(!_assignServerPanel.isAssignSelected())
            return true;
        else
        if(_filterTablePanel.getNumberOfRowsChecked() > 0)
            return true;
        else
            return false;
    }
    
    @Override
    public String getNext(boolean isDirectionForward)
    {
        try {
            //make an empty ArrayList to start adding the values we wish to evaluate against.
            ArrayList defines = new ArrayList(1);
            // The state machine picks the next step from the direction and these defines; an empty
            // list means the normal path.
            if (true == _isInvalidInput)
                defines.add("invalid");
            
            WizardData wizardData = this.getDataModel();
            
            return wizardData.getStateMachine().getNext(isDirectionForward, defines);
            
        } catch (Exception e) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error getting the next step", e);                                                    
        }
        // If the state machine throws, the error is logged and null is returned as the next step.
        return null;
    }
    
    public void onDestroy() 
    {
        // Passes teardown on to the help link.
        _troubleshootingLink.onDestroy(); 
    }    
    
    /**
     * Event listener invoked on selection events in the filter table
     */
    private class SelectServerListener implements JNfxSelectionPanelListener
    {
        public boolean firePreChange(int selectedRow)
        {
            // Every selection change is allowed.
            return true;
        }
        
        /**
         * Next is re-evaluated after each selection change. The navigator is fetched here as well,
         * since this can fire before updateDisplay has stored it.
         */
        public void fireChange()
        {            
            //Get the handle to the Wizard Navigator        
            if(_nav == null)            
                _nav = getDataModel().getWizardNavigator();
            _nav.setNextEnabled(_shouldNextBeEnabled());
        }
            
    }
    
    /**
     * Event listener invoked on Refresh button click event
     */
    private class RefreshButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent anEvent) {
            // Reloads the server list in the background, the same way updateDisplay does.
            _populateTable();
        }
    }
}
