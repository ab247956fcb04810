/*
 * Wizard step that lists the storage system's LUNs in a folder selection panel and records the
 * ones the user picks as snapshot sources. When the step is entered going forward, updateDisplay
 * starts a background worker. The worker builds the tree model for the "storage system" wizard
 * entry and reads the virtual array feature. It collects the virtual array names for the chosen
 * servers into _storageGroups and the eligible LUNs into _lunObjects, then populates the panel,
 * whose rows are filtered by pass and filled by getValueAt from those shared vectors. Moving
 * forward, updateDataModel stores the selection as "SourceLUs" or sets a flag that getNext passes
 * to the state machine; moving back empties both vectors so the next forward entry refills them.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.managerwizards.ReplicaSelectLunSGTreeNodeExpansion;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JTree;
import javax.swing.border.Border;

public class SelectSourceLUNsStep extends JNfxWizardStep implements IViewFilter, JNfxSelectionPanelListener
{
	private IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
    /**
     * Tree table of candidates plus a table of chosen items; this step is passed in here and is
     * passed again to setObjectsWire in _initializeTable.
     */
    FolderSelectionPanel      			  _selectablePanel             = new FolderSelectionPanel(this);
    private boolean    					  _columnsSized                = false;
    private JNfxResourceManager           _rscMgr                      = null;
    /**
     * Virtual array feature of the subsystem, looked up in _populateTable; its
     * IsAccessControlEnabled property decides whether any LUNs are listed, and it is written to
     * the data model as wVAFeature only when non-null.
     */
    INaviObject 						  _VAFeature				   = null;
    WizardNavigator 				      _nav						   = null;
    /**
     * Set by updateDataModel when a forward move had no selection; getNext turns it into the
     * "invalid" state-machine key. Reset at the start of every updateDataModel call.
     */
    boolean 							  _isInvalidInput			   = false;
    
    /**
     * JEV_MLU wrappers that passed _isLUNValid and are not migrating or expanding. Only _getLUList
     * fills it, and it only appends, so it must be emptied (backward updateDataModel) before
     * another population.
     */
    Vector 					   		 	  _lunObjects                  = new Vector();
    /**
     * Names of the virtual arrays found for the selected servers, handed to the tree expansion
     * helper after population.
     */
    Vector						 		  _storageGroups			   = new Vector();
    Border 								  _border1;
    BorderLayout 						  _borderLayout1 = new BorderLayout();
    BorderLayout 						  _borderLayout2 = new BorderLayout();
    BorderLayout 						  _borderLayout4 = new BorderLayout();
    BorderLayout 						  _borderLayout5 = new BorderLayout();
    FxTextArea                            _instructionText            = new FxTextArea();
    FxPanel                               _textPanel                   = new FxPanel();
    FxPanel                               _controlPanel                = new FxPanel();
    FxPanel                               _instructionPanel            = new FxPanel();
    FxScrollPane                          _serverScrollPane            = new FxScrollPane();
    FxLabel								 _spaceLabel				= new FxLabel();
	JNfxHelpLink						_troubleShootingLink = new JNfxHelpLink();
	/**
	 * Storage system read from the "storage system" wizard entry during population.
	 */
	JEV_SPSubsystem						  _subsystem		=	null;
    
    public SelectSourceLUNsStep()
    {
    }

    /******************************************************************************
    * Internal routine that initializes the panel.
    ******************************************************************************/
    protected void jbInit()
        throws Exception
    {
        // Fetched first because the help link, error messages and column headers all read their
        // strings from this manager.
        _rscMgr = this.getResources();

        _borderLayout2.setVgap(5);
        
    	setLayout(_borderLayout1);
        _textPanel.setLayout(_borderLayout2);
        _controlPanel.setLayout(_borderLayout4);
        _spaceLabel.setText("  ");
        
        // Instruction text setup is guarded so that a failure is only logged and the rest of the
        // layout is still built.
        try
        {
        	_border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
        	_instructionText.setBorder(_border1);
            _instructionText.setFont(getFont());
            _instructionText.setOpaque(false);
            _instructionText.setEditable(false);
            _instructionText.setLineWrap(true);
			// Word wrap text instead of splitting word over line breaks
			_instructionText.setWrapStyleWord(true);
            
            _instructionText.setText(getDescription());
            _instructionPanel.setLayout(_borderLayout5);
            _instructionPanel.add(_instructionText, BorderLayout.CENTER);
            _instructionPanel.add(_spaceLabel, BorderLayout.SOUTH);
        }
        catch(Exception ex)
        {
            _logger.exception(ex);
        }
        
		_troubleShootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
		_troubleShootingLink.setHelpTopic(_rscMgr.getString("SELECT_SOURCE_LUNS_HELP_ID"));
        
        _textPanel.add(_instructionPanel, BorderLayout.NORTH);
        _textPanel.add(_troubleShootingLink, BorderLayout.SOUTH);
        add(_textPanel, BorderLayout.NORTH);
        
        _selectablePanel.setSelectionMode(1);
        _controlPanel.add(_spaceLabel, BorderLayout.NORTH);
						_controlPanel.add(_selectablePanel, BorderLayout.CENTER);
		add(_controlPanel, BorderLayout.CENTER);
    }

	//prepare arrays of objects to be displayed later by the table
	public Vector getFilteredObjects() 
	{
		// Unwraps each JEV_MLU in _lunObjects to its navi object in the same order; a null or
		// empty _lunObjects gives an empty vector, not null.
		Vector filteredObjects = new Vector();
		if (null != _lunObjects && _lunObjects.size() > 0) 
		{
			for (int i=0; i<_lunObjects.size(); i++) 
			{
				filteredObjects.add(((JEV_MLU)_lunObjects.elementAt(i)).getNaviObject());
			}
		}
		return filteredObjects;
	}
	
	/**
	 * Cell text for a tree row: the row object is wrapped as an MLU, and column 0 gives its name,
	 * column 1 its host drive info or the SELECT_SOURCE_LUNS_NA string when that is null, column 2
	 * its drive type string from LUUtility. Other columns, rows that do not wrap as an MLU and any
	 * exception (which is logged) all give null.
	 */
	public Object getValueAt(Object value, int column) 
	{
		JEV_MLU mlu = JEV_MLUFactory.Create(FolderSelectionPanel.getNaviObject(value));
		String mapValue = null;
		
		if (null != mlu)
		{
			try 
			{
				switch (column)
				{
					case 0: // LUN Name
						mapValue = mlu.Name();
						break;
					case 1: // Logical Drive
						mapValue = mlu.HostDriveInfo();
						if (null == mapValue)
						{
							mapValue = _rscMgr.getString("SELECT_SOURCE_LUNS_NA");
						}
						break;
					case 2: // Drive Type
						mapValue =  LUUtility.getCacheLUDriveTypeAsString(mlu.getNaviObject());
						break;
					default :
						mapValue = null;
						break;
				}
			} 
			catch (Exception e) 
			{
				_logger.exception(e);
			}
		}
    	return mapValue;
	}
	
	/**
	 * Row filter for the panel's tree; the argument must be a FilteredTreeNode or the cast fails.
	 * Nodes that are not ExtendedCLARiiONTreeNode, or whose object does not wrap as an MLU, pass.
	 * EV_LUN objects in that branch are rejected, and an MLU passes only if _lunObjects contains
	 * it (Vector.contains, which uses equals). While _lunObjects is null or empty, every MLU row
	 * is hidden.
	 */
	public boolean pass(Object vParentTreeNode) 
	{
		JEV_MLU mlu = null;
		boolean passed = false;
			
		DefaultCoreIDTreeNode vCoreTreeNode = (DefaultCoreIDTreeNode) ((DefaultCoreFilteredTreeModel.FilteredTreeNode) vParentTreeNode).getCoreTreeNode();

		if (vCoreTreeNode instanceof ExtendedCLARiiONTreeNode) 
		{
			INaviInstanceName instanceName = ((ExtendedCLARiiONTreeNode) vCoreTreeNode).getInstanceName();
			INaviObject naviObject = ObjectPool.getInstance().getOrCreateObject(instanceName);
			
			//filter out all EV_LUNs directly under subsystem
			if (naviObject.getInstanceName().classIsA("EV_LUN")) 
			{
				return false;
			}
			mlu = JEV_MLUFactory.Create(naviObject);
		}
		
		if (null == mlu)
		{
			return true;
		}
		
		passed = true;
		if (null != mlu)
		{
			if (null != _lunObjects && _lunObjects.size() > 0)
			{
				if (!_lunObjects.contains(mlu))
				{
					passed = false;
				}
			}
			else
			{
				passed = false;
			}
		}
		return passed;
	}
    
    /**
     * Closes the panel first, then drops the feature, subsystem and both vectors, and ends with
     * LUUtility.clearHashMap. The null checks in pass, getFilteredObjects, updateDataModel and the
     * worker's done tolerate the nulled vectors afterwards.
     */
    public void onDestroy()
    {
        _selectablePanel.onClose();
        _VAFeature = null;
        _subsystem = null;
        if (null != _lunObjects)
        {
        	_lunObjects.removeAllElements();
        	_lunObjects = null;
        }
        if (null != _storageGroups)
        {
        	_storageGroups.removeAllElements();
        	_storageGroups = null;
        }
        _troubleShootingLink.onDestroy();
        LUUtility.clearHashMap();
    }

    public void fireChange()
    {
        try
        {
        	// _nav is null until updateDisplay has run; the resulting exception is only logged and
        	// Next is left unchanged.
        	_nav.setNextEnabled(shouldNextBeEnabled());
        }
        catch(Exception e)
        {
            _logger.exception(e);
        }
    }
    
    public boolean firePreChange(int newValue)
    {
    	//always return true... changes between selecting vs selected components
    	//does not affect anything else.
    	return true;
    }
    
	/**
	 * Reads the panel on forward moves and writes the result to the data model; on backward moves
	 * it empties the shared vectors instead.
	 */
	public void updateDataModel(boolean isForward) 
	{
		//reset the error flag so we don't get stuck on a previous error
		_isInvalidInput = false;
		if (isForward)
		{
			WizardData dataModel = this.getDataModel();

			ArrayList alSourceLuns = null;
			// Selected items are navi objects; each is wrapped back into a JEV_MLU before it goes
			// into the data model.
			Vector v = _selectablePanel.getSelectedItems();
			if (null == v)
			{
				_logger.error ("No LUNs were selected.");
			}
			else
			{
				int iSize = v.size();
				
				if (iSize > 0) 
				{
					alSourceLuns = new ArrayList(iSize);
					for (int i = 0; i < iSize; i++) 
					{
						alSourceLuns.add(JEV_MLUFactory.Create((INaviObject) v.elementAt(i)));
					}
				}
			}
			// Null or empty selection: show the error, mark the input invalid so getNext adds the
			// "invalid" key, and return without writing anything to the data model.
			if (null == alSourceLuns || alSourceLuns.size() == 0)
			{
				String title = _rscMgr.getString("WIZARD_TITLE_SNAPSHOT");

				JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_SOURCE_MUST_SELECT_AT_LEAST_ONE"),
						title);
				_isInvalidInput = true;
				return;
			}
			// This method writes wVAFeature only when population found a feature.
			if (_VAFeature != null)
			{
				dataModel.putWizardData("wVAFeature", JEV_VirtualArrayFeatureFactory.Create(_VAFeature));
			}
			dataModel.putWizardData("SourceLUs", alSourceLuns);
		}
		if (!isForward)
		{
			//clear the storage group and LUN vector so they get refreshed when the subsystem
			//changes
			if (null != _storageGroups)
			{
				// Without this, the next forward entry would append to the old contents, because
				// _getLUList only adds.
				_storageGroups.removeAllElements();
			}
			if (null != _lunObjects)
			{
				_lunObjects.removeAllElements();
			}
		}
	}
    
    public void updateDisplay()
    {
		// The navigator is fetched on first display and kept for fireChange.
		if (null == _nav)
		{
			_nav = this.getDataModel().getWizardNavigator();
		}
		// Population runs only when the step is entered going forward; coming back from a later
		// step leaves the panel as it was.
		if (isDirectionForward()) 
		{
			FxCoreSwingWorker populateTable = new FxCoreSwingWorker() 
			{
				public Object doInBackground() 
				{
					// _populateTable runs the storage system queries on the worker thread; done
					// resets the wait cursor.
					SelectSourceLUNsStep.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					_populateTable();
					return null;
				}
				
				//This method will be called when the worker has finished.
				//This code will run on the Event Dispatch Thread.
				public void done() 
				{
					//_lunObjects and _storageGroups are the vectors that keep track of the
					//filtered node list and storage group names, respectively.  It is
					//populated as part of the table population.
					if (null == _lunObjects
							|| _lunObjects.size() == 0)
					{
						// Shown when no LUN passed the filters, which includes the case where
						// access control was off and nothing was collected.
						String title = _rscMgr.getString("WIZARD_TITLE_SNAPSHOT");

						JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_SOURCE_NO_LUNS_AVAILABLE"),
								title);
					}
					SelectSourceLUNsStep.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			};
			populateTable.execute();
		}
		// Runs right after the worker starts, so it reflects the selection before population
		// finishes; fireChange recomputes the same state later.
		_nav.setNextEnabled(shouldNextBeEnabled());
    }
    
	@Override
	public String getNext(boolean isForward)
	{
		try
		{
			// The key list holds "invalid" only when the last forward updateDataModel found no
			// selection. A NullPointerException from a missing data model or state machine is
			// logged and null is returned.
			ArrayList alKey = new ArrayList(1);
			if (true == _isInvalidInput)
			{
				alKey.add("invalid");
			}
			return this.getDataModel().getStateMachine().getNext(isForward,
					alKey);
		}
		catch (NullPointerException e)
		{
            _logger.exception(e);
			return null;
		}
	}
	
	public boolean shouldNextBeEnabled() 
	{
		// Next is enabled only when the panel reports at least one selected item; a null vector
		// counts as none.
		Vector v = _selectablePanel.getSelectedItems();
		if (null == v || v.size() <= 0)
		{
			return false;
		}
		return true;
    }

    //sets up the subsystem filter and populates the LUN table
    private void _populateTable()
    {
        // Model, headers and widths are set up before any data is fetched; alServer is the
        // "servers" wizard entry, and if it is null the virtual array lookup returns null instead
        // of failing here.
        _initializeTable();
        WizardData dataModel = (WizardData) this.getDataModel();
        ArrayList alServer = (ArrayList) dataModel.getWizardData("servers");
 		try
		{
			_subsystem = (JEV_SPSubsystem)dataModel.getWizardData("storage system");
			// With no storage system in the data model nothing is queried and nothing is added to
			// the vectors.
			if (_subsystem != null)
			{
				// Get the virtual array feature of the subsystem
			    _VAFeature =  SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
			    			_subsystem.getNaviObject(), "EV_VirtualArrayFeature");
					
			    //get the LUN list information for the selected servers
			    _getLUList(_subsystem, alServer);
	            // Runs after _getLUList so that pass, which reads _lunObjects, sees the complete
	            // list.
	            _selectablePanel.populateData();
	            
	            JTree tree = _selectablePanel.getSelectionTreetable().getTree();
	            if (null != tree)
	            {
	            	// The virtual array names gathered in _storageGroups choose which storage
	            	// group nodes the helper expands.
	            	ReplicaSelectLunSGTreeNodeExpansion.expandStorageGroups(tree, _selectablePanel, _storageGroups);
	            }
			}
		}
		catch(Exception e)
		{
			_logger.exception (e);
		}
	}

	private void _initializeTable()
	{
		// Reads the wizard entry directly and also refreshes the field, so it does not depend on
		// an earlier population.
		JEV_SPSubsystem currentSubsystem = (JEV_SPSubsystem) ((WizardData)this.getDataModel()).getWizardData("storage system");
		_subsystem = currentSubsystem;
		
        //setup the table
        try
        {
        	// Tree model for the subsystem, built from the wizard selection node XML and display
        	// builders; a failure, including a null subsystem, is only logged, and headers and
        	// widths are still set below.
        	JnfxPopulatedTreeModel vaLunPopulatedTree = new FolderTreeTableXMLModel
			( currentSubsystem.getNaviObject(),
			  "/treetable/vnxwizardselection/nodes/vnxwizardselectiontreetablenodes.xml",
			  "treetable/vnxwizardselection/treetabledisplaybuilders").getPopulatedModel();
        	_selectablePanel.setObjectsWire(currentSubsystem.getNaviObject(),
        			new DefaultCoreSortedTreeModel(vaLunPopulatedTree),
        			this);
            _selectablePanel.setDefaultFilterEnabled(true);
        }
        catch (Exception e)
        {
            _logger.error("Exception caught in setObjects: ");
        }
        String lunName = _rscMgr.getString("LUN_NAME");
        String logicalDevice = _rscMgr.getString("LOGICAL_DEVICE");
        String driveType = _rscMgr.getString("DRIVE_TYPE");
        String header[] = {lunName, logicalDevice, driveType};
        _selectablePanel.setHeader(header);

        JNfxTreeTable jNfxTreeTable = _selectablePanel.getSelectionTreetable();
        JNfxTable selectedItemsTable = _selectablePanel.getSelectedItemsTable();
		int tableWidth = jNfxTreeTable.getWidth();
		
		//divide up the table.  LUN Name is 40%, of the rest Logical Drive gets 60% and Drive Type 40%
		int nameWidth = (int) (tableWidth * .4);
		// With a width of 500: name 200, logical drive (300 * .6) = 180, drive type (300 * .4) =
		// 120. A tree table that is not yet laid out reports 0, so all widths come out 0. Only the
		// tree table's first column is sized here.
		int logicalDriveWidth = (int) ((tableWidth - nameWidth) * .6);
		int typeWidth = (int) ((tableWidth - nameWidth) * .4);
		
		jNfxTreeTable.setColWidth(0, nameWidth);
		selectedItemsTable.setColWidth(0, nameWidth);
		selectedItemsTable.setColWidth(1, logicalDriveWidth);
		selectedItemsTable.setColWidth(2, typeWidth);
	}

    /******************************************************************************
     * This method is used to fill Source Luns table
     * This will be the instance objects
     ******************************************************************************/
    private void _getLUList(JEV_SPSubsystem currentSubsystem, ArrayList alServer)
    {
	        
		// LUNs are read from the "storage system" wizard entry, while virtual arrays are looked up
		// for _subsystem; _populateTable sets both from that same entry.
		JEV_SPSubsystem subsystem                   = (JEV_SPSubsystem) ((WizardData)getDataModel()).getWizardData("storage system");
		
		//only need to get the LUs if access logix is supported.
        boolean isAccessControlled = false;
        try
        {
            // Listing requires access control on the virtual array feature. A missing feature, a
            // missing property or any read error counts as disabled, and then neither vector gets
            // anything.
            isAccessControlled = (null == _VAFeature) ? false :
            	_VAFeature.getPropertyByName("IsAccessControlEnabled").getValue().getAsBool();
        }
        catch (Exception e)
        {
        	isAccessControlled = false;
        }
        if (false == isAccessControlled)
        {
        	_logger.error("Access Logix is not supported.");
        }
        else
        {
        	//get the VA connections for the server, subsystem pairs and get the list of 
        	//SGs from the VA connections
        	
        	//We are now setting the table's header to be VA and we need the SG names
        	//so we put the VA names or SG names in a vector and set up the table
        	ArrayList alVA = _getVirtualArrayListForSubsystem(_subsystem, alServer);
        	// The list is handed to SnapViewUtility even when it is null or empty.
        	SnapViewUtility.setVirtualArrayList(alVA);
        	if (null != alVA && alVA.size() > 0)
        	{
        		JEV_VirtualArray virtualArray = null;
        		for (int i=0; i<alVA.size(); i++)
        		{
        			// Each virtual array's name goes into _storageGroups; an array whose name
        			// cannot be read is logged and skipped.
        			virtualArray = JEV_VirtualArrayFactory.Create((INaviObject) alVA.get(i), true);
        			if (null != virtualArray)
        			{
        				try
        				{
        					_storageGroups.add(virtualArray.Name());
        				}
        				catch(Exception e)
        				{
        					_logger.exception(e);
        				}
        			}
        		}
        	}
	        JEV_MLU mLUs[] = null;
	    	// Properties fetched with the LUN list. _isLUNValid is called below without a refresh,
	    	// so it relies on ObjectType, IsTransitioning and IsPublic being among them.
	    	String luAttributes[] = new String[] {
			    			"Name",
			    			"WWN",
			    			"LUNNumber",
			    			"HarvestPriority",
			    			"Capacity",
			    			"RAIDType",
			    			"DriveType",
			    			"ObjectType",
			    			"LUNumber",
			    			"DefaultOwner",
			    			"IsTransitioning",
			    			"IsPublic",
			    			"NumberOfSLUs",
			    			"HostDriveInfo",
			    			"SnapLunCount",
			    			"DriveTypeList",
			    			"RAIDGroupID",
	    			        "IsExpanding",
	    	                "OpsType",
	    	                "OpsState"};
	
		  	mLUs = subsystem.EV_HasMLU(luAttributes);
		  	
	    	  if (mLUs != null)
	    	  {
	    		  for (int i=0; i < mLUs.length; i++)
	    		  {
	    			  // A LUN is kept only if it is a valid snapshot source and SnapViewUtility
	    			  // does not report it as migrating or expanding.
	    			  if ((true == _isLUNValid(mLUs[i], false)) && (false == SnapViewUtility.isLUNMigratingOrExpanding(mLUs[i])))
	    			  {
	    				  this._lunObjects.add(mLUs[i]);
	    			  }
	                  // Called for every returned LUN, kept or not, and its result is discarded;
	                  // getValueAt's column 2 makes the same call.
	                  LUUtility.getCacheLUDriveTypeAsString(mLUs[i].getNaviObject());
	    		  }
	    	  }
        }
    }

     /******************************************************************************
     * Get all the VirtualArray List field for all hosts for a given client 
     ******************************************************************************/
    private ArrayList<INaviObject> _getVirtualArrayListForSubsystem(JEV_Subsystem subsystem, ArrayList alServer)
    {
    	// For each server, its IPAddress is refreshed and compared, ignoring case, with the
    	// HostIPAddress of each host attached to the virtual array feature. The first match adds
    	// its qualifying virtual arrays and ends that server's search, and a server with no match
    	// adds nothing. Any exception, including a null server list or feature, makes the whole
    	// result null rather than a partial list.
    	ArrayList vaList = new ArrayList();
    	try
    	{
    		String[] serverProperties = {"IPAddress"};
    		JEV_Server server = null;
	    	for (int i=0; i<alServer.size(); i++)
	    	{
	    		server = (JEV_Server) alServer.get(i);
	    		server.refreshProperties(serverProperties);
	    		String hostIPAddress = server.IPAddress();

    	        String attributes[] = {"HostIPAddress"};
    	        INaviObject attchedHostVAAssociatorNaviObjs[] = CIMAPI.NaviValuesToNaviObjects(_VAFeature.
    	        		associators("EV_HasAttachedHost", "", attributes));

	    		INaviObject attachedHostNaviObj = null;
	    		for (int j = 0; j < attchedHostVAAssociatorNaviObjs.length; j++)
	    		{
	    			attachedHostNaviObj = attchedHostVAAssociatorNaviObjs[j];
	    			if (hostIPAddress.compareToIgnoreCase(attachedHostNaviObj.getPropertyValueByName("HostIPAddress")) == 0)
	    			{
	    				ArrayList hostVAList = _isValidHBA(attachedHostNaviObj);
	    				
	    				if (null != hostVAList)
	    				{
	    	    			vaList.addAll(hostVAList);
	    				}
	    	    		break;
	    			}
	    		}
	    	}
    	}
		catch (Exception e)
		{
			_logger.error(("Exception occurred while getting attached hosts"));
			vaList = null;
		}
    	return vaList;
    }
    
    /******************************************************************************
     * Get VirutalArray list field for attached host after checking 
     * that host is valid HBA       
     ******************************************************************************/
    private ArrayList<INaviObject> _isValidHBA(INaviObject attachedHostNaviObj)
    {
        String vaAttributes[] = {"VAType", "Name", "WWN"};
        // Reads the virtual arrays known to one attached host and keeps those whose VAType is 1 or
        // 3. The returned list is never null, though it may be empty.
        INaviObject vaList[] = CIMAPI.NaviValuesToNaviObjects(attachedHostNaviObj.
        		associators("EV_HasKnownVAList", "", vaAttributes));
        ArrayList alVAList = new ArrayList();
        INaviObject virtualArrayNaviObj = null;

 		for (int j = 0; j < vaList.length; j++)
        {
 			virtualArrayNaviObj = vaList[j];
 			int iVAType = 6;   // VAType, used when the property can't be read
        	try
        	{
	            iVAType = virtualArrayNaviObj.getPropertyByName("VAType").getValue().getAsInt();   // VAType
        	}
        	catch (Exception e)
        	{
        		_logger.error(("Exception occurred while getting virtual array"));
        	}
        	
        	
            // A VAType that could not be read keeps the default 6, which matches neither value, so
            // that array is dropped.
            if (iVAType == 3 ||
            	iVAType == 1)
        		alVAList.add(virtualArrayNaviObj);
        }
 		
 		return alVAList;
    }
    
    /******************************************************************************
     * Check if the LUN can be used as a snapshot source
     ******************************************************************************/
    private boolean _isLUNValid(JEV_MLU mlu, boolean fireRequest)
    {	
        // Accepts a LUN when it is a DLU or thin LU, is not both of ObjectType 193 and of class
        // EV_SnapLU, is not transitioning and is public. With fireRequest true the three checked
        // properties are refreshed first; with false the values already fetched are used. A null
        // LUN or any exception gives false.
        try
        {
        	if (mlu != null)
        	{
        		if (fireRequest)
        		{
        			mlu.refreshProperties(new String[]{"ObjectType", "IsTransitioning", "IsPublic"});
        		}
        		//only allow DLUs or ThinLUs in the Snapshot Wizard
        		if (((mlu.getNaviObject().classIsA("EV_DLU")) || 
        				(mlu.getNaviObject().classIsA("EV_ThinLU"))) &&
				    ((mlu.ObjectType() != 193L)|| 
                    (!mlu.getNaviObject().classIsA("EV_SnapLU"))) && 
                    !mlu.IsTransitioning() && mlu.IsPublic())
        		{
        			return true;
        		}
        	}
        }
        catch (Exception e)
	    {
	    	_logger.exception (e);
	    }
	    return false;
    }
}
