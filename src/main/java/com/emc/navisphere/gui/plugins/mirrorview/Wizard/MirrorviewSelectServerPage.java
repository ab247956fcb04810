/*
 * Lets the user pick exactly one server in a single-select table, then resolves the storage
 * systems the MirrorView wizard will work on. When the step is reached going forward, a background
 * worker reloads the table, unless the last Continue was rejected, in which case only the
 * selection is cleared; Refresh also reloads it. Next is enabled only while a row is checked. On
 * Continue, the chosen server is stored as a one-element "servers" list,
 * WizardUtilities.getStorageSystem resolves systems from it, and the "storage systems" entry is
 * narrowed to systems with at least one mirror feature. A failure at either step shows an error
 * and sets _isInvalidInput, which getNext passes to the state machine as an "invalid" define.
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
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.FilterTablePanel;
import com.emc.navisphere.gui.plugins.utilities.SelectServerPageUtil;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * This class represents setup MirrorView select server page 
 * in the MirrorView wizards
 */
public class MirrorviewSelectServerPage extends JNfxWizardStep 
{
    /**
     *  Resource manager for this page
     */
    private JNfxResourceManager _rscMgr = null;

    /**
     * Wizard Navigator to enable and disable Next button based on 
     * user input.
     */
    private WizardNavigator _nav = null;

    /**
     * flag to indicate the user input in this page is invalid or not
     */
    private boolean _isInvalidInput = false;
    
    /**
     * Single Selection model
     */
    private static boolean SINGLE_SELECTION_MODEL = true;

    /** Selected Server count */
    private static final int _selectedServerNum = 1;
    
    /**
     * Filter Table panel
     */
    private FilterTablePanel _filterTablePanel = 
        new FilterTablePanel(new SelectServerListener(), 
                             SINGLE_SELECTION_MODEL);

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

    JPanel _troubleshootingPanel = new JPanel();
    JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();
    JLabel _spaceLabel = new JLabel();
    
    ButtonGroup _serverButtonGroup = new ButtonGroup();

    JPanel _linkPanel = new JPanel();
    JPanel _instructionPanel = new JPanel();

    final RefreshButtonListener _refreshButtonListener = new RefreshButtonListener();

    /**
     * This method initializes this panel.
     */    
    protected void jbInit()
    {
        // Must run before the help-link setup below, which reads its strings from _rscMgr.
        _rscMgr = this.getResources();
        
        // The instruction text and its panel are built inside the guard; if they fail, the error
        // is logged and the rest of the page is still built.
        try {
            this.setLayout(_borderLayout1);
            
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
            
            _spaceLabel.setText("  ");            
            _instructionPanel.setLayout(_borderLayout6);
            _instructionPanel.add(_instructionText, BorderLayout.CENTER);
            _instructionPanel.add(_spaceLabel, BorderLayout.SOUTH);
        }catch(Exception e) {      
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error initializing", e);                                                        
        }
        
        _troubleshootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
        _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_SERVER_HELP_ID"));

        _linkPanel.setLayout(_borderLayout5);
        _linkPanel.add(_troubleshootingLink, BorderLayout.WEST);
        _troubleshootingPanel.setLayout(_borderLayout4);
        _troubleshootingPanel.add(_linkPanel, BorderLayout.CENTER);
                
        // Leaves a 3-pixel vertical gap between the instruction panel, the help link and the
        // spacer label.
        _borderLayout3.setVgap(3);
        _spaceLabel.setText(" ");
        _textPanel.setLayout(_borderLayout3);
        _textPanel.add(_troubleshootingPanel, BorderLayout.CENTER);
        _textPanel.add(_instructionPanel, BorderLayout.NORTH);
        _textPanel.add(_spaceLabel, BorderLayout.SOUTH);
        
        this.add(_textPanel, BorderLayout.NORTH);
        // This page has no assign or do-not-assign panel; the table fills the center directly.
        this.add(_filterTablePanel, BorderLayout.CENTER);        
        // The border title comes from the shared "SelectServerPageWizards" bundle, not from this
        // page's own resources.
        String borderTitle = new JNfxResourceManager("SelectServerPageWizards").getString("SELECT_SERVER_FILTER_TABLE_BORDER");

        _filterTablePanel.setBorderTitle(borderTitle);
        _filterTablePanel.getRefreshButton().addActionListener(_refreshButtonListener);

        // Only the header is set up here; rows are filled later, when updateDisplay runs.
        _initializeTable();
    }

    /**
     * This method sets the filter table model header.
     */    
    private void _initializeTable()
    {
        // The true flag yields the single-selection header, matching the rows that getRowData
        // builds with the same flag.
        String[] header = _selectServerPageUtil.getHeader(SINGLE_SELECTION_MODEL);
        _filterTablePanel.setHeader(header);
        _filterTablePanel.initializeTable();
    }

    /**
     * This method populates the Filter table panel for 
     * server selection.
     */
    private void _populateTable()
    {
        // Fetching runs off the event thread, and done() fills the table, refreshes the view and
        // applies the default selection after rows are loaded. There are no assign radio buttons
        // to set on this page.
        FxCoreSwingWorker populateTableWorker = new FxCoreSwingWorker()
        {
            // Written in doInBackground and read in done, so the table is only touched after the
            // fetch has finished.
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
                // The table is filled even when rowData is null or empty; this page has no radio
                // buttons to set.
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

    public void updateDisplay()
    {
        // Only a forward arrival reloads the table or clears the selection. Coming back from a
        // later step leaves the rows and the checked server as they were, and then only the Next
        // state is refreshed.
        if(this.isDirectionForward())
        {
            if(_isInvalidInput)
            {
                _filterTablePanel.clearSelection();
            }
            else
            {
                _populateTable();
            }
        }
        
        //Get the handle to the Wizard Navigator        
        if(_nav == null)            
            _nav = this.getDataModel().getWizardNavigator();
        // The Next state is computed at once, before any worker finishes, so it reflects the rows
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
            
            // Relies on Next being enabled only while a row is checked; the selected row object is
            // cast to JEV_Server.
            JEV_Server secServer = (JEV_Server)_filterTablePanel.getSelectObject();
            // The list is sized for exactly one entry, the chosen server.
            ArrayList currServer = new ArrayList(_selectedServerNum);
            currServer.add(secServer);
            
           /**
            * We'll get only one server so just save the ArrayList of server with one entry
            * and get the mirror wizard to find the system.
            */
            wizardData.putWizardData("servers", currServer);
            // getStorageSystem works on the data model that now holds "servers", and the mirror
            // check that follows reads "storage systems" from it. A false result stops the step
            // with the no-valid-system error.
            if(!WizardUtilities.getStorageSystem(wizardData, true))
            {
                _isInvalidInput = true;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("MIRRORVIEW_WIZARD_NO_VALID_SYSTEM_ERROR"), _rscMgr.getString("MIRRORVIEW_WIZARD_NO_VALID_SYSTEM_ERROR_TITLE"));//no system
                return;
            }
            else if(!_isAllSubsystemsHaveMirrorPackageInstalled(wizardData))
            {
                // The second check failed: no resolved system has a mirror package. The same error
                // title is shown, with a different message.
                _isInvalidInput = true;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("MIRRORVIEW_WIZARD_STORAGE_SYSTEM_NO_MIRROR_PACKAGES"), _rscMgr.getString("MIRRORVIEW_WIZARD_NO_VALID_SYSTEM_ERROR_TITLE"));//no mirror package
                return;
            }
        }
    }

    /**
     * This method returns if Next button should be enabled or not
     */
    public boolean _shouldNextBeEnabled()
    {
        // True as soon as one row is checked and false when none are, so Next stays disabled until
        // a server is picked.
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
            // Reloads the server list in the background, the same way a forward updateDisplay
            // does.
            _populateTable();
        }
    }

    /**
     * Keeps only the storage systems that have at least one mirror package;
     * returns false if none is left.
     */
    private boolean _isAllSubsystemsHaveMirrorPackageInstalled(WizardData wizardData) 
    {
        // A missing "storage systems" entry leaves the filtered list empty, so the method returns
        // false.
        Vector storageSystems = (Vector)wizardData.getWizardData("storage systems");
        Vector filteredSystems = new Vector();
        JEV_SPSubsystem storageSystem = null;

        if(storageSystems != null)
        {
            for(int i = 0; i < storageSystems.size(); i++)
            {
                storageSystem = (JEV_SPSubsystem)storageSystems.get(i);
                // Systems are checked in list order and kept in that order. A system whose feature
                // lookup throws counts as having no package and is dropped.
                if (_hasAtleastOneMirrorPackage(storageSystem))
                   filteredSystems.add(storageSystem);
            }
        }

        if (filteredSystems != null && filteredSystems.size() > 0)
        { // one or more systems have a mirror package installed
            // The stored list is replaced only when some system qualifies. For example, three
            // systems with one having the sync feature store a one-element list and return true;
            // if none qualify, the original entry stays and the method returns false.
            wizardData.putWizardData("storage systems", filteredSystems);
        }
        
        if(filteredSystems.size() == 0)
             return false;
        else
             return true;
    }

    /**
     * Returns true if MirrorviewHelper finds either the PM feature or the sync feature on the
     * system. If either lookup throws, the error is logged and false is returned.
     */
    private boolean _hasAtleastOneMirrorPackage(JEV_SPSubsystem storageSystem) 
    {
        try
        {
            JNavi_PMFeature navi_pmFeature = MirrorviewHelper.GetPMFeature(storageSystem);
            JNavi_SyncFeature navi_syncPackage = MirrorviewHelper.GetSyncFeature(storageSystem);
            if (null != navi_pmFeature  ||
                null != navi_syncPackage)
                    return true;
        }
        catch(Exception e)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "error determining if storage system has atleast one mirror package", e); 
        }
        // Reached when both features are null or when a lookup threw.
        return false;
    }
}
