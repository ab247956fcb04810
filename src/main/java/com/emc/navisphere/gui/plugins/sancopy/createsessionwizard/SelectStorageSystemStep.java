/*
 * Wizard step that lists the storage systems from DataMoverHelper.getSANCopyStorageSystem in a
 * single-selection table and enables Next only while exactly one row is selected. Each row keeps
 * its JEV_Subsystem as item data, which updateDataModel reads back when moving forward. If
 * DataMoverHelper's monitor-role or local-replication-role check is true for that system, an error
 * is shown and the invalid-input flag is set. Otherwise the system, a one-element wrapper array
 * and its ISC and SAN Copy Lite flags go into the shared DmWizardData. getNext turns the flag and
 * the ISC setting into a single decision for the state machine.
 */
package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;

public class SelectStorageSystemStep extends JNfxWizardStep
{
	public SelectStorageSystemStep ()
    {
    }
    
    protected JNfxTable _selectStorageSystemTable = new JNfxTable(true);
    /**
     * Holds one row per storage system, each paired with its JEV_Subsystem, which updateDataModel
     * retrieves by row index.
     */
    protected JNfxTableModel _selectStorageSystemTableModel = new JNfxTableModel();
    
    private JEV_SPSubsystem[] wSPSubsystems;
    private INaviObject[] _allSubsystems = null;
    protected JNfxResourceManager _rscMgr = null;
    
    /**
     * Captured once in jbInit; updateDataModel and getNext dereference it, so jbInit must run
     * while the data model is already attached.
     */
    private DmWizardData _data = null;
    
    /**
     * Fetched in updateDisplay; the table's mouse listener uses it, so it relies on updateDisplay
     * having run first.
     */
    WizardNavigator _nav = null;
    
    /**
     * Set when a role check rejects the selected system or its error message fails; reset at the
     * start of each updateDataModel call and read by getNext.
     */
    protected boolean _isInvalidInput = false;
    
    //-------- Components --------
    JTextArea _instructionText = new JTextArea();
    BorderLayout _borderLayout1 = new BorderLayout();
    Border _border1;
    BorderLayout _borderLayout2 = new BorderLayout();
    JPanel _textPanel = new JPanel();
    JPanel _linkPanel = new JPanel();
    JPanel _troubleshootingPanel = new JPanel();
    BorderLayout _borderLayout4 = new BorderLayout();
    protected JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();
    JPanel _controlPanel = new JPanel();
    GridLayout _gridLayout2 = new GridLayout();
    BorderLayout _borderLayout5 = new BorderLayout();
    JScrollPane _storageSystemScrollPane = new JScrollPane();
    BorderLayout _borderLayout3 = new BorderLayout();
    JLabel _spaceLabel = new JLabel();
    BorderLayout _borderLayout6 = new BorderLayout();
    BorderLayout _borderLayout7 = new BorderLayout();
    JPanel _instructionPanel = new JPanel();
    
    protected void jbInit()
    {
        _rscMgr = new JNfxResourceManager("DataMover");
        _data = (DmWizardData) getDataModel();
        
    	try
        {
    		_border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
            setLayout(_borderLayout1);
            _instructionText.setBorder(_border1);
            _instructionText.setFont(this.getFont());
            _instructionText.setOpaque(false);
            _instructionText.setEditable(false);
            _instructionText.setLineWrap(true);
            _instructionText.setWrapStyleWord(true);
            _instructionText.setText(getDescription());
            _instructionText.setFocusable(false);
            // Added to the step here and then to _instructionPanel two lines down; a Swing
            // component has only one parent, so it ends up only in the panel.
            this.add(_instructionText);
            _instructionPanel.setLayout(_borderLayout7);
            _instructionPanel.add(_instructionText, BorderLayout.CENTER);
            _spaceLabel.setText("  ");
            _instructionPanel.add(_spaceLabel, BorderLayout.SOUTH);
        }
        catch (Exception e)
        {
            // A failure in this block is logged and layout continues, so the rest of the step is
            // still built.
            JNfxLog.handleException(e, "SelectStorageSystemStep.jbinit()");
        }
        // The step's layout is replaced with _borderLayout2: initialiseControls puts the text
        // panel at NORTH and the scrolling table goes to CENTER.
        this.setLayout(_borderLayout2);
        _textPanel.setLayout(_borderLayout3);
        _troubleshootingPanel.setLayout(_borderLayout4);
        _troubleshootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
        _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_STORAGE_SYSTEM_HELP_ID"));
        this.setLayout(_borderLayout2);
        _textPanel.setLayout(_borderLayout3);
        _controlPanel.setLayout(_borderLayout5);
        _gridLayout2.setColumns(1);
        _gridLayout2.setRows(2);
        _gridLayout2.setVgap(2);
        _borderLayout3.setVgap(3);
        _spaceLabel.setText(" ");
        initialiseControls();
        _storageSystemScrollPane.getViewport().add(_selectStorageSystemTable);
        _controlPanel.add(_storageSystemScrollPane, BorderLayout.CENTER);
        this.add(_controlPanel, BorderLayout.CENTER);
        // Headers, model, single selection and the mouse listener are set after the table is
        // already in the scroll pane.
        _initializeTable();
    }
    
    protected void initialiseControls()
    {
        _linkPanel.setLayout(_borderLayout6);
        _linkPanel.add(_troubleshootingLink, BorderLayout.WEST);
        _troubleshootingPanel.add(_linkPanel, BorderLayout.CENTER);
        // The viewport takes the table's background, so the empty area below the rows matches
        // them.
        _storageSystemScrollPane.getViewport().setBackground(_selectStorageSystemTable.getBackground());
        _textPanel.add(_instructionPanel, BorderLayout.NORTH);
        _textPanel.add(_troubleshootingPanel, BorderLayout.CENTER);
        _textPanel.add(_spaceLabel, BorderLayout.SOUTH);
        this.add(_textPanel, BorderLayout.NORTH);
    }
    
    public void updateDisplay()
    {
        if (_nav == null)
            _nav = this.getDataModel().getWizardNavigator();
        // The table is rebuilt only when arriving forward; coming back keeps the earlier rows and
        // selection.
        if (this.isDirectionForward())
        {
            // The sortable column is cleared to -1 while rows are reloaded, then set back to
            // column 0, the storage system name.
            _selectStorageSystemTableModel.setSortableColumn(-1, true);
            _populateTable();
            _selectStorageSystemTableModel.setSortableColumn(0, true);
            // A single candidate is preselected, so Next can be enabled without a click.
            if (_selectStorageSystemTable.getRowCount() == 1)
            {
                _selectStorageSystemTable.setRowSelectionInterval(0, 0);
            }
        }
        // Next is recomputed on every display, forward or back.
        _nav.setNextEnabled(_shouldNextBeEnabled());
    }
    
    private void _initializeTable()
    {
        try
        {
            String storageSystemHeader = _rscMgr.getString("STORAGE_SYSTEM");
            String typeHeader = _rscMgr.getString("TYPE");
            String ipAddressHeader = _rscMgr.getString("IPADDRESS");
            String[] headers = { storageSystemHeader, typeHeader, ipAddressHeader };
            _selectStorageSystemTableModel.setHeader(headers);
            _selectStorageSystemTable.setModel(_selectStorageSystemTableModel);
            _selectStorageSystemTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _selectStorageSystemTable.addMouseListener(new TableListener());
            _selectStorageSystemTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
            _selectStorageSystemTable.setTableSortable();
        }
        catch (Exception ex)
        {
            JNfxLog.handleException(ex, "SelectStorageSystemPage._initializeTable");
        }
    }
    
    /**
     * Recomputes Next after each mouse click on the table, using the _nav fetched in
     * updateDisplay.
     */
    private class TableListener extends MouseAdapter
    {
        public void mouseClicked(MouseEvent event)
        {
            _nav.setNextEnabled(_shouldNextBeEnabled());
        }
    }
    
    protected void _populateTable()
    {
        // Existing rows are cleared first so repeated forward visits do not duplicate entries; a
        // null result leaves the table empty.
        _selectStorageSystemTableModel.removeAllRows();
        JEV_Subsystem subsysObj = null;
        JEV_Subsystem[] fssubsysObjs = DataMoverHelper.getSANCopyStorageSystem ();
        
        try 
        {
	        if (fssubsysObjs != null){
	        	// For each of the storage systems in the domain
	        	for (int i=0;i <fssubsysObjs.length; i++)
	        	{  	
	                String name = fssubsysObjs[i].Name();
	                String type = SubsystemInfo.getSubsysTypeString (fssubsysObjs[i].getNaviObject ());
	                // The IP column is built from the CIMOM cluster addresses of the system's
	                // instance name.
	                String ipAddress = DataMoverHelper.getCIMOMAddresses(fssubsysObjs[i].getInstanceName().getCimomCluster ());
	               
	                Object[] row = { name, type, ipAddress };
	                // If an exception occurs, the loop stops and the rows already added stay in
	                // the table.
	                _selectStorageSystemTableModel.addRow(row, fssubsysObjs[i]);
	            }
	        }
        }
    	catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SelectStorageSystemStep._populateTable()");
        }
    }
    
    public void updateDataModel(boolean saving)
    {
        // Cleared first so a rejection from an earlier attempt does not block a later, acceptable
        // selection.
        _isInvalidInput = false;
        
        // Nothing is written when going back or without exactly one selected row, so getNext then
        // uses the ISC flag already in the data model.
        if (this.isDirectionForward() && _selectStorageSystemTable.getSelectedRowCount() == 1)
        {
            int nRow = _selectStorageSystemTable.getSelectedRow();
            JEV_Subsystem out = (JEV_Subsystem) _selectStorageSystemTableModel.getItemData(nRow);
            
            // The monitor check comes first; when it is true, the local replication check is never
            // reached.
            if (DataMoverHelper.checkMonitorRole(out))
            {
                try
                {
                    MessageFormat form = new MessageFormat(_rscMgr.getString("MONITOR_CALLER_NOT_PRIVILEDGED"));
                    String title = _rscMgr.getString("WIZARD_TITLE_STR");
                    String storage = out.Name();
                    
                    // The message pattern receives the storage system name as argument 0 and the
                    // wizard title as argument 1.
                    JNfxMessageBox.showErrorMessage(form.format(new Object[] { storage, title }), title);
                    
                    //The user is not priviledged to create SANCopy session, back .
                    _isInvalidInput = true;
                    return;
                }
                catch (Exception e)
                {
                    // Even if building or showing the message fails, the selection is still
                    // rejected.
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SelectStorageSystemStep.updateDataModel()");
                    _isInvalidInput = true;
                    return;
                }
            }
            if (DataMoverHelper.checkLocalReplicationRole(out))
            {
                try
                {
                    String strContent = _rscMgr.getString("LOCALDATAPROTECTION_CALLER_NOT_PRIVILEDGED");
                    
                    INaviObject inoSecurity = NaviSecurityInformation.getInstance().getSecurityAdminObject();
                    
                    JNfxVersionManager nfxVerMan = JNfxVersionManager.getInstance ();
                    
                    String strCimomVersionMin731 = "7.31.0";
                    
                    // Below CIMOM 7.31.0 on the security admin object, the LOCALREPLICATION
                    // wording replaces the LOCALDATAPROTECTION one.
                    if (!nfxVerMan.IsCimomAtLeastVersion(inoSecurity, strCimomVersionMin731))
                    {
                        strContent = _rscMgr.getString("LOCALREPLICATION_CALLER_NOT_PRIVILEDGED");
                    }
                    
                    MessageFormat form = new MessageFormat(strContent);
                    
                    String title = _rscMgr.getString("WIZARD_TITLE_STR");
                    String storage = out.Name();
                    
                    JNfxMessageBox.showErrorMessage(form.format(new Object[] { storage, title }), title);

                    //The user is not priviledged to create SANCopy session, back .
                    _isInvalidInput = true;
                    return;
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SelectStorageSystemStep.updateDataModel()");
                    _isInvalidInput = true;
                    return;
                }
            }
            
            // Only a system that passed both role checks reaches here; it becomes the source
            // system and the sole wrapper object.
            JEV_Object[] wrapperObjects = new JEV_Object[] { out };
            _data.setSourceStorageSystemObj(out);
            _data.setWrapperObjects(wrapperObjects);
            
            // The ISC flag stored here decides between Incremental and Full in getNext.
            boolean isISCSupported = DataMoverHelper.isISCSupported (out);
            _data.setIsISCFeaturePresent(isISCSupported);
            
            //Set SANCopyLite flag
            _data.isSanCopyLite = DataMoverHelper.isSANCopLite(out);
        }
    }
    
    public String getNext(boolean forward)
    {
        try
        {
            ArrayList decisions = new ArrayList(1);
            
            // Exactly one decision is sent: "invalid" wins over the ISC flag, then "Incremental"
            // if ISC is present, else "Full".
            if (true == _isInvalidInput)
            {
                decisions.add("invalid");
            }
            else if (_data.getIsISCFeaturePresent())
            {
                decisions.add("Incremental");
            }
            else
            {
                decisions.add("Full");
            }
            String next = getDataModel().getStateMachine().getNext(forward, decisions);
            return next;
        }
        catch (NullPointerException e)
        {
            // A NullPointerException, for example from a null _data or a missing state machine, is
            // logged and null is returned.
            JNfxLog.ERROR("Null Pointer Exception occurred: " + e.getMessage(), "SelectStorageSystemStep.getNext()");
        }
        return null;
    }
    
    /**
     * Enables the next button based on state of the users selection. returns true if next should be enabled else false.
     */
    private boolean _shouldNextBeEnabled()
    {
        if (_selectStorageSystemTable.getSelectedRowCount() == 1)
            return true;
        else
            return false;
    }
    
    public void onDestroy()
    {
        // Clears the table's rows and lets the help link release its own resources.
        _selectStorageSystemTableModel.removeAllRows();
        _troubleshootingLink.onDestroy();
    }
}
