/*
 * Presents a wizard page that lists servers in a single-selection filter table and checks the
 * chosen host against the storage systems before the wizard moves on. On each forward entry,
 * `_populateTable` reads the subsystem list on the calling thread and then fills the server rows
 * on a background worker. When the page is left, `updateDataModel` reads the selected server and
 * checks that some subsystem has a target map entry with `IsDefined` true whose first HBA port
 * reports that host name. If the check passes, the host name is stored in the
 * `FailoverWizardData`; if not, the input is flagged invalid. `getNext` passes that flag to the
 * state machine as an "invalid" option, and the Next button follows whether any row is checked.
 */
package com.emc.navisphere.gui.plugins.manager.misc.FailoverWizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.utilities.FilterTablePanel;
import com.emc.navisphere.gui.plugins.utilities.SelectServerPageUtil;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_Server;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JTextArea;

//----------------------------------------------------------------------------
/**
 * <p>
 * JavaBean to select the Server.
 * </p>
 * 
 */
public class SelectHostStep extends JNfxWizardStep
{
    /**
     * Created in `jbInit`; `updateDataModel` uses it for its error texts, so `jbInit` must have
     * run first.
     */
    private JNfxResourceManager		rscMgr                 = null;
    
    /**
     * Fetched lazily from the data model the first time Next enablement is set, then shared by
     * `updateDisplay` and the selection listener.
     */
    private WizardNavigator			_nav				   = null;
    
    /**
     * Set by `updateDataModel` when the chosen host has no connected array and reset on every
     * call; `updateDisplay` and `getNext` read it.
     */
    private boolean					_isInvalidInput        = false;
    
    private static final String		INVALID_STRING         = "invalid";

    /**
     * Passed to both the filter table and the page utility so that the header, the row layout and
     * the selection mode agree.
     */
    private static boolean SINGLE_SELECTION_MODEL = true;

    /**
     * Used only as the initial capacity of the list built in `updateDataModel`.
     */
    private static final int                _selectedServerNum = 1;

    
    
    /**
     * Built at field initialization with the inner selection listener, so selection changes can
     * update Next enablement from the start.
     */
    private FilterTablePanel            _filterTablePanel =
        new FilterTablePanel(new SelectServerListener(), SINGLE_SELECTION_MODEL);

    private SelectServerPageUtil          _selectServerPageUtil     = new SelectServerPageUtil();
    
    protected SubsystemFeatureCacheManager _subSystemMgr = null;
    
    private FailoverWizardData _data       = null;

    private final static int    DEFAULT_COLUMN_WIDTH         = 100;

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Stays null until `_populateTable` runs; `_checkConnectedArrays` scans whatever list the
     * latest load stored here.
     */
    INaviObject[] _subSystems;
    JTextArea jDescriptionText = new JTextArea();
    JTextArea jInstructionText = new JTextArea();
    final RefreshButtonListener _refreshButtonListener = new RefreshButtonListener();

    /**
     * Builds the page with the instruction text on top, the server table in the centre and the
     * description below, then sets up the table columns; any exception is logged and leaves the
     * page partly built.
     */
    protected void jbInit()
    {
        try
        {
            rscMgr = new JNfxResourceManager("FailoverWizard");
            this.setLayout(borderLayout1);

            jDescriptionText.setFont(this.getFont());
            jInstructionText.setFont(this.getFont());

            jDescriptionText.setLineWrap(true);
            jDescriptionText.setWrapStyleWord(true);
            jDescriptionText.setText(rscMgr.getString("WIZARD_SELECTHOST_STEP_DESCRIPTION"));
            jDescriptionText.setEditable(false);
            jDescriptionText.setOpaque(false);

            jInstructionText.setEditable(false);
            jInstructionText.setOpaque(false);
            jInstructionText.setText(rscMgr.getString("WIZARD_SELECTHOST_STEP_INSTRUCTION"));
            jInstructionText.setLineWrap(true);
            jInstructionText.setWrapStyleWord(true);

            // The border title comes from the `SelectServerPageWizards` bundle rather than this
            // wizard's bundle.
            String filterTablePanelBorderTitle =
                (new JNfxResourceManager("SelectServerPageWizards"))
                    .getString("SELECT_SERVER_FILTER_TABLE_BORDER");
            _filterTablePanel.setBorderTitle(filterTablePanelBorderTitle);
            // Refresh reloads the table through the same path used when entering the page forward.
            _filterTablePanel.getRefreshButton().addActionListener(_refreshButtonListener);

            this.add(jInstructionText, BorderLayout.NORTH);
            this.add(_filterTablePanel, BorderLayout.CENTER);
            this.add(jDescriptionText, BorderLayout.SOUTH);
            
            _initializeTable();
        } catch (Exception exception)
        {
            FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(
                FxCoreLevel.ERROR,
                "error initializing",
                exception
            );
        }
    }

    
    // sets columns sizes and borders
    private void _initializeTable()
    {
       
        // The header comes from the page utility for single selection, and the table must be
        // initialized with it before column widths are applied.
        String[] clmNames =
            _selectServerPageUtil.getHeader(SINGLE_SELECTION_MODEL);
        _filterTablePanel.setHeader(clmNames);
        _filterTablePanel.initializeTable();

        // The first three columns get widths of 100, 100 and 160.
        int[] clmSizes = {DEFAULT_COLUMN_WIDTH, DEFAULT_COLUMN_WIDTH, DEFAULT_COLUMN_WIDTH+60};
        _filterTablePanel.sizeColumns(clmSizes);
    }
    
    /** populates the table with the list of servers
     */
    private void _populateTable()
    {
    	// The subsystem list is read before the worker starts, so it is already current when the
    	// user can make a selection that gets checked.
    	_subSystems = 
            TopLevelObjectManager.getInstance().getTopLevelObjectInstances
            ("EV_Subsystem");
    	

        FxCoreSwingWorker worker = new FxCoreSwingWorker() 
        {
        	public Object doInBackground() 
            {
                // The server list and row vector are built inside the worker; the OS name update
                // is started only when at least one server was found.
                JEV_Server  serverListMultiDomain[] =_selectServerPageUtil.getMultiDomainServerList();
                Vector      rowData		 =_selectServerPageUtil.getRowData(serverListMultiDomain, SINGLE_SELECTION_MODEL);
                
                _filterTablePanel.populateTable(rowData);
                
                if((serverListMultiDomain != null) && (serverListMultiDomain.length > 0))
                    _selectServerPageUtil.updateOSNameInBackGround
                    (serverListMultiDomain, _filterTablePanel.getTableModel(), SINGLE_SELECTION_MODEL);
                
                return null;
            }

            // Runs after `doInBackground` finishes: it tells the table its rows changed and then
            // applies the panel's default selection.
            public void done() 
            {
                _filterTablePanel.fireTableDataChanged();
                     
                _filterTablePanel.setDefaultSelection();
            }
        };
        worker.execute();
    }

    
    /**
     * update the panels display for this data model
     * 
     */
    public void updateDisplay()
    {
        // Only forward entry touches the table: after a failed host check the rows are kept and
        // only the selection is cleared, otherwise the list is reloaded. Moving backward leaves
        // the table as it was.
        if ( isDirectionForward() )
        {
            if ( _isInvalidInput )
            {
                _filterTablePanel.clearSelection();
            }
            else
            {
                _populateTable();
            }
        }
        if (_nav == null)
        {
            _nav = getDataModel().getWizardNavigator();
        }
        // Reflects the rows checked at this moment, since the background load may still be
        // running.
        _nav.setNextEnabled(_shouldNextBeEnabled());
        
    }

    /**
     * update the data model for the inputs in this panel data.
     * checkInput means perform check on current server selection for Selecthost step.
     */
    public void updateDataModel(boolean checkInput)
    {        
        // Reset on each call so that an earlier failure does not carry over when the input is not
        // checked.
        _isInvalidInput = false;
        
        if ( checkInput )
        {            
            String         hostName    = null;            
            FailoverWizardData wizardDataModel = (FailoverWizardData)getDataModel();
            // With no selection this is null; `HostName` then throws, the exception is logged,
            // `hostName` stays null and nothing is stored.
            JEV_Server selectedServer = (JEV_Server)(_filterTablePanel.getSelectObject());
            ArrayList<JEV_Server> selectedServers = new ArrayList(_selectedServerNum);
            selectedServers.add(selectedServer);
            
            try
            {
            	hostName = selectedServer.HostName();
                // When no subsystem links to the host, the page is marked invalid, an error is
                // shown and the method returns before the host name is stored.
                if (!_checkConnectedArrays(hostName))
                {
                	_isInvalidInput = true;
                    JNfxMessageBox.showErrorMessage(rscMgr.getString
                    	("WIZARD_SELECTSTORAGESYSTEMS_STEP_NOSTORAGESYSTEMS"),
                        rscMgr.getString("WIZARD_SELECTSTORAGESYSTEMS_STEP_TITLE_NOSTORAGESYSTEMS"));
                    return;
                }
                
                
                
            }
            catch ( Exception exception )
            {
                FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(
                FxCoreLevel.ERROR,
                "error updating data model",
                exception
                );
            }
            
            // Reached when the check passed, or when it threw after the host name was read; in
            // both cases the name is stored.
            if ( hostName != null)
                    wizardDataModel.setHostName( hostName );
        }
    }

     
    /**
     * return the state of enablement for the next button for this data model
     * 
     * @return true if at least one server has been selected, else false
     */
    public boolean _shouldNextBeEnabled()
    {
        if(_filterTablePanel.getNumberOfRowsChecked() > 0)
            return true;
        else
            return false;
    }
    
   
    /**
     * returns the class protocol name of the next panel for this data model
     * 
     * @return Info for the next wizard step
     */
    public String getNext(boolean forward)
    {
        try
        {
            ArrayList<String> options = new ArrayList(1);
            // The state machine receives the options list, which is empty for valid input and
            // holds "invalid" otherwise; any exception makes this method return null.
            if ( true == _isInvalidInput )
            {
                options.add( INVALID_STRING );
            }
            
            return getDataModel().getStateMachine().getNext( forward, options );
        }
        catch ( Exception exception )
        {
            FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(
            FxCoreLevel.ERROR,
            "error getting the next step",
            exception
            );
            
            return null;
        }
    }
    
    /**
     * Returns true at the first target map entry, on any subsystem that has a virtual array
     * feature, whose `IsDefined` is true and whose first HBA port's `HostName` equals `hostName`
     * under case-sensitive `compareTo`. Example: subsystem A lacks the feature and is skipped, and
     * B's second entry matches, so true is returned without scanning further. Needs `_subSystems`
     * filled by `_populateTable`.
     */
    boolean _checkConnectedArrays(String hostName) 
	{
		boolean isArrayConnected = false;
		FailoverWizardData wizardDataModel = (FailoverWizardData)getDataModel();
        
        INaviObject[] virtualPorts = null;
        _subSystemMgr = 
            SubsystemFeatureCacheManager.getInstance();
        for (int k = 0; k < _subSystems.length; k++)
        {
        	try 
        	{
        		INaviObject navTME;
        		INaviObject virtualArrayFeatureInfo = 
        			_subSystemMgr.getSubsystemFeatureByName 
        			(_subSystems[k], "EV_VirtualArrayFeature");
        		INaviObject[] targetMapEntry = null;
        		if (virtualArrayFeatureInfo != null)
        		{
        		    targetMapEntry = 
                    	CIMAPI.NaviValuesToNaviObjects (
        				virtualArrayFeatureInfo.associators("EV_HasAllTMEs", "EV_TargetMapEntry",
        				new String[]{"SPPortID", "IsLoggedIn", "IsDefined"}) );
					for (int s = 0; s < targetMapEntry.length; s++)
					{
						navTME = targetMapEntry[s];
						virtualPorts = 
							CIMAPI.NaviValuesToNaviObjects (
							navTME.associators("EV_HasHostInitiatorPort", "EV_HBAPort",
									new String[]{"HostName"}) );
						  
						
						try 
						{
							boolean isLoggedIn = false;
							// The flag is read from the `IsDefined` property of the entry.
							isLoggedIn = navTME.getPropertyByName("IsDefined").getValue().getAsBool();
							
							// An entry with no HBA port makes `virtualPorts[0]` throw; the
							// exception is logged and the next entry is checked.
							if((0 == hostName.compareTo
	    							(virtualPorts[0].getPropertyByName("HostName").getValue().getAsString())) && true == isLoggedIn)
	    						return true;
						}
						catch (Exception ex) 
						{
			                FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(
			    				FxCoreLevel.ERROR,
			    				"error occured while checking for connected arrays",
			    				ex
			    			);
						}
					}
        		}
        	}
			catch (Exception ex) 
			{                
                // A failure on one subsystem is logged and the scan goes on with the next one.
                FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(
					FxCoreLevel.ERROR,
					"error occured while checking for connected arrays",
					ex
				);
			}
        }
		// Reached only when no entry matched; the flag is never set true, so the result is false.
		return isArrayConnected;
	}

    
    /**
     * Gets the data model associated with this data panel
     * 
     * @return The data model
     */
    public JNfxWizardData getDataModel()
    {
        return _data;
    }
    
    public void setDataModel(JNfxWizardData data)
    {
        // The cast means a data model of any other type throws `ClassCastException` here.
        _data = (FailoverWizardData)data;
    }
    
    /**
     *Action listener for refresh button. Refreshes the Host list table.
     */
    private class RefreshButtonListener implements ActionListener 
    {

        public void actionPerformed(ActionEvent e) 
        {
            // Reloads both the subsystem list and the server rows on demand, in whichever
            // direction the wizard last moved.
            _populateTable();
        }
    }
    

    private class SelectServerListener implements JNfxSelectionPanelListener
    {
        
        
        public SelectServerListener() 
        {
        }

        
        public boolean firePreChange(int type)
        {
            // Always lets the selection change.
            return true;
        }

        public void fireChange()
        {
            // Each selection change recomputes Next enablement, fetching the navigator lazily as
            // `updateDisplay` does.
            if (_nav == null)
            {
                _nav = getDataModel().getWizardNavigator();
            }
            _nav.setNextEnabled(_shouldNextBeEnabled());
            
        }
        
    }
}
