package com.emc.navisphere.gui.plugins.manager.Folder;

import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchGetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.GetInstanceRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderNodesManager;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_Folder;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * 
 * <p>Description: Configure LUNS tab</p>
 */


public class FolderPropertiesLunTab extends JPanel implements JNfxSelectionPanelListener 
{
    /**
     * Tab for choosing which LUNs belong to a folder. Pending additions and removals are the
     * difference between the selected table and the folder's current LUNs. They are applied with
     * AddLU and RemoveLU, each keyed by the LUN's WWN.
     */
    private JNfxResourceManager _rscMgr = null;
    private JEV_SPSubsystem _subsystem = null;
    private INaviObject _subsysNaviObj = null;
    private JNavi_Folder _folder = null;
    private FolderTreeTableXMLModel _folderModel = null;
    private JPanel mainPanel = null;
    
    private BorderLayout thisPanelBorderLayout= null,
                 mainPanelborderLayout = null,
                 lunsPanelborderLayout = null;


    FolderPropertiesDialog _parentDialog = null;
    
  //------------------------------------------------------------------------------------------------
  //------------------------------ To implement Multi-Selectable Panel -----------------------------
  //------------------------------------------------------------------------------------------------
        
    private FolderSelectionPanel lunSelectablePanel = new FolderSelectionPanel(false);
    public static final int PREFERRED_TAB_WIDTH = 600;
    public static final int PREFERRED_TAB_HEIGHT = 350;
    private JNfxTableModel _tableModelSelectedLUNs = null;
    private static final double LUN_BYTES_PER_BLOCK = 512.0; 
    private static final double LUN_KILOBYTE = 1024.0;

    
    FolderNodesManager _folderMgr = null;
    /**
     * Lists of JEV_LU that are null until the first hasChange call and are rebuilt by each one.
     */
    private Vector _vRemovedLuns = null;
    private Vector _vAddedLuns = null;
    private HashMap<String, INaviObject> _lunMap = new HashMap<String, INaviObject>();

    private String _strSubsystemName = "";
    private String _strFolderName = "";
    
    /**
     * Set only by hasChange, and true only when the matching list is non-empty.
     */
    private boolean  _addLunsDirty = false,
              _removeLunsDirty = false;
   
    private INaviObject _folderFeature = null;
    
 
    private StringBuffer _errorSuccessString = null;
    /**
     * Snapshot of the folder's LUNs, taken again by each hasChange call.
     */
    private INaviObject[] _vOrigLUNs = null;
    private FolderPropertiesLUNFilter _luFilterObj = null;
    
    /**
     * Constructor
     */
    public FolderPropertiesLunTab(FolderPropertiesDialog dialog,
            JEV_SPSubsystem subsystem,
            JNavi_Folder folder,
            INaviObject nObj,
            JNfxResourceManager rscMgr){

    	  _parentDialog = dialog;
          _subsystem = subsystem;
          _folder = folder;
          _folderFeature = nObj;
          _rscMgr = rscMgr;
          // The subsystem passed in must be non-null, since its navi object is read here.
          _subsysNaviObj = _subsystem.getNaviObject();
          _luFilterObj = new FolderPropertiesLUNFilter();
          try
          {
  	        jbInit();
          }
          catch(Exception e)
          {
  	        e.printStackTrace();
  	        JNfxLog.ERROR("Exception occured in jbInit",
  	        		      "FolderPropertiesLunTab::FolderPropertiesLunTab()");
          }
    }
    
    private void jbInit() throws Exception {

	    //  make sure we obtain the subsystems name 
  		try 
  		{
  	       // If the name cannot be read it stays empty, and the titles from _getTitle then show an
  	       // empty subsystem name.
  	       _strSubsystemName = _subsystem.Name();
  		}
  		catch (Exception ex) 
  		{
  			JNfxLog.ERROR("Unable to obtain subsystem name",
  					      "FolderPropertiesLunTab::jbInit()");
  		}
  	    
	    // get an instance of the folder mgr
  		_folderMgr = FolderNodesManager.getInstance();
  		
  		// Without the folder manager the panel is not laid out and _tableModelSelectedLUNs stays
  		// null, so later table access in this tab fails.
  		if (_folderMgr != null) 
  		{
  	    
  		       // set a handle to this folder's name - both for convenience and for code readability
  	        _strFolderName = _folder.folderName();
  	        
  	        mainPanel = new JPanel();
  	        
  	        thisPanelBorderLayout = new BorderLayout();
  	        mainPanelborderLayout = new BorderLayout();
  	        lunsPanelborderLayout = new BorderLayout();
  	        
  	        setLayout(thisPanelBorderLayout);
  	        mainPanel.setLayout(mainPanelborderLayout);

            lunSelectablePanel.setPreferredSize(new Dimension(PREFERRED_TAB_WIDTH, PREFERRED_TAB_HEIGHT));                
            
            lunSelectablePanel.setSelectionMode(1);
           
            mainPanel.add(lunSelectablePanel, BorderLayout.CENTER);
  	        
  	        add(mainPanel,BorderLayout.CENTER);

  	        // The selection panel owns this model, so rows it adds and rows added by
  	        // getInitialLUNs share it.
  	        _tableModelSelectedLUNs = lunSelectablePanel.getSelectedItemsTableModel();
  	        lunSelectablePanel.setPanelSelectionListener(this);
  		}
  		else
  		{
  			JNfxLog.ERROR("Unable to obtain instance of Folder Nodes Manager",
  					      "FolderPropertiesLunTab::jbInit()");
  		}  		
    }
    
    /**
     * Initialize controls in each panel (selectable, selected). Also
     * initialize table headers for selectable and selected lun panels.
     */
    public void initializeControls() 
    {
    	 String [] luHeaders = new String[4];;
    	 luHeaders[0] = _rscMgr.getString("FOLDERPROP_STR_LUNS_TABLE_COLUMN_NAME");
    	 luHeaders[1] = _rscMgr.getString("FOLDERPROP_STR_LUNS_TABLE_COLUMN_ID");
    	 luHeaders[2] = _rscMgr.getString("FOLDERPROP_STR_LUNS_TABLE_COLUMN_CAPACITY");
    	 luHeaders[3] = _rscMgr.getString("FOLDERPROP_STR_LUNS_TABLE_COLUMN_DRIVETYPE");
    	 
    	 lunSelectablePanel.setHeader(luHeaders);   	 
    	 // The filter gets the same headers so its display columns match the table's.
    	 _luFilterObj.setDisplayColumns(luHeaders);
    }
    
    
    /**
     * Set Object and Object Path in the panels.  Then populate
     * the tables for the selectable and selected LUN panels.
     */
	public void setObjectsWire() 
	{

		try 
		{
			  _folderModel = new FolderTreeTableXMLModel(_subsysNaviObj);                
		      JnfxPopulatedTreeModel populatedModel = _folderModel.getPopulatedModel();
		      DefaultCoreSortedTreeModel defTreeModel = new DefaultCoreSortedTreeModel(
                    populatedModel);

		      lunSelectablePanel.setObjectsWire(_subsysNaviObj, defTreeModel, _luFilterObj);
		      
		      } 
		catch (Exception ex) 
		{
			JNfxLog.ERROR("Caught Exception while setting up the LUN selection panel: " + ex,
					      "FolderPropertiesLunTab::setObjectsWire()");
		}

	}

    
    /**
     * Drops the changed LUN from the added and removed lists. If it was
     * pending addition, it is also removed from the selected LUN table.
     * <br> This method does not do any validation on whether 
     * the LUN can be added to the folder or not.
     */
    
    public void update( INaviObject source, INaviObject nObj, CIMObserverProperty event )
    {
        JEV_LU lu = new JEV_LU( nObj );
        boolean luInAddedList = false;
        int i = 0;
         
        // Called for its side effect of rebuilding _vAddedLuns and _vRemovedLuns from the table
        // before the changed LUN is dropped from them below.
        hasChange();

        // check if already in added list
        if (_vAddedLuns != null)
        {
            int size = _vAddedLuns.size();
            for (i=0; i<size; i++)
            {
                JEV_LU luAdded = (JEV_LU) _vAddedLuns.elementAt(i);

                if (lu.getInstanceName().equals(luAdded.getInstanceName()) )
                {
                    // Break right after removing, because the loop bound was captured before the
                    // removal and the later elements have shifted down.
                    _vAddedLuns.removeElementAt(i);
                    luInAddedList = true;
                    break;
                }
            }
        }
        
         
            // check if already in removed list
        if (_vRemovedLuns != null)
        {
            int size = _vRemovedLuns.size();

            for (i=0; i<size; i++)
            {
                JEV_LU luRemoved = (JEV_LU) _vRemovedLuns.elementAt(i);

                if (lu.getInstanceName().equals(luRemoved.getInstanceName()))
                {
                    _vRemovedLuns.removeElementAt(i);
                    break;
                }
            }
        }
        
        // A LUN that was pending addition is also taken off the selected table, so the next
        // hasChange no longer sees it as added.
        if (luInAddedList == true)
        {
            // remove from select lus panel
            _removeLUNfromSelectedTable(lu);
        }
        else
        {
            // The modified flag is cleared when the changed LUN was not a pending addition
            // and no additions or removals remain.
            if (((_vRemovedLuns == null) || (_vRemovedLuns.size() == 0))
                    && ((_vAddedLuns == null) || (_vAddedLuns.size() == 0)))
            {
                    _parentDialog.setModifiedFlag(false);
                }
            }

         LUUtility.getCacheLUDriveTypeAsString(nObj);
      } 

        /**
         * Removes the provided LUN from the selected lun table.  
         * @param   lu  Object to be removed
        */
    	  
     private void _removeLUNfromSelectedTable(JEV_LU lu)
     {
    	 if(null!=lunSelectablePanel.getSelectedItems()){
            for (int i=0; i<lunSelectablePanel.getSelectedItems().size(); i++) {

                JEV_LU selectedLUs = new JEV_LU(lunSelectablePanel.getSelectedItems().elementAt(i));

                if ((selectedLUs != null) && (selectedLUs.getInstanceName().equals(lu.getInstanceName())) ) {
                    // Row i of the table model is taken to correspond to element i of
                    // getSelectedItems. Only the first matching row is removed.
                    lunSelectablePanel.getSelectedItemsTableModel().removeRow(i);
                    break;
                }
            }
    	 }
    }
     
     /**
      * Fills the selected table with the LUNs that are currently assigned
      * to this folder.
      */
     public void getInitialLUNs() 
     {
    	 INaviObject[] assignedLUNs = _folderMgr.getLUsForFolder(_subsysNaviObj, _folder.getNaviObject(), 0);
    	 String strNumber = "";
    	 String strTypeDisplay = "";
    	 String strDriveType = "";
         String luID = "";
         String luName = "";
         String luCapacity = "";
         String luDriveType = "";
         JEV_LU lu = null;
         
    	 if (null != assignedLUNs) {
            for (int i = 0; i < assignedLUNs.length; i++) {
            	
            	// _getIDString later casts this factory result according to its ObjectType.
            	lu = JEV_LUFactory.Create(assignedLUNs[i]);
            	
            	strNumber = "";
            	strTypeDisplay = "";
            	strDriveType = "";
            	
            	luID = _getIDString(lu);
            	luName = _getNameString(lu);
            	luCapacity = _getCapacityString(lu);
            	luDriveType = LUUtility.getCacheLUDriveTypeAsString(assignedLUNs[i]);
        		
            	// The row's item data is the LU's navi object, which _determineLUNsAdded and
            	// _determineLUNsRemoved read back through getItemData.
            	_tableModelSelectedLUNs.addRow(new Object[] { luName,
            										  luID,
              										  luCapacity,
              										  luDriveType},
              										  lu.getNaviObject());
			}
    	 }
     }     
     
     /**
      * Validation includes
      * 1) Check if the folder can accommodate lun's selected. 
      * i.e. (number of existing luns + number to be added less number to removed must be equal to
      * or less then the folder allowed maximum number of luns)
      */
    public boolean validateChanges() 
    {
    	int origCount = 0;
    	int addCount = 0;
    	int removeCount = 0;
    	int availableSlotCount = 0;
    	
    	if(null != _vOrigLUNs)
    		origCount = _vOrigLUNs.length;
    	if(null != _vAddedLuns)
    		addCount = _vAddedLuns.size();
    	if(null != _vRemovedLuns)
    		removeCount = _vRemovedLuns.size();
    	
    	// The dirty flags and the added and removed lists come from the most recent hasChange
    	// call. This method does not recompute them, so hasChange must run first.
    	if(_addLunsDirty || _removeLunsDirty)
  	    {   	
		    // Integer.parseInt throws NumberFormatException when the MaxNumberOfLuns property is
		    // missing or is not a whole number, and nothing here catches it.
		    int maxLUs = Integer.parseInt(_folderFeature.getPropertyValueByName("MaxNumberOfLuns"));

		    // This is the LUN count the folder would hold after the commit, not a count of free
		    // slots. For example, 10 original + 3 added - 2 removed gives 11, which is accepted
		    // when the maximum is 11 or more.
		    availableSlotCount = origCount + addCount - removeCount;
		    
		    if (availableSlotCount <= maxLUs)
		    {
		    	// Only a confirmation result equal to 16 approves the commit. Any other answer
		    	// makes validation fail, as does an over-limit count, so commitChanges should
		    	// follow only a true result.
		    	if (16 == _confirmAddRemoveLUNs()) 
		    	{
		    		return true;
		    	}
		    }
		    else
		    {
		       String errorTemplate = _rscMgr.getString("FOLDERPROP_ERROR_MAX_LIMIT_REACHED");
		       MessageFormat errorMsgFormat = new MessageFormat(errorTemplate);
		       // Placeholder {0} receives the folder maximum and {1} the resulting count, for
		       // example "8" and "10".
		       JNfxMessageBox.showErrorMessage(errorMsgFormat.format((new Object[] {Integer.toString(maxLUs),
		    		                                       Integer.toString(availableSlotCount)})),
		    		                                       _getTitle());
		    	
		    }
  	    }
	    return false;
    }
    
    /**
     * Determines if there has been any change which must be committed to the array
     */
    public boolean hasChange() 
    {
       // Both flags are cleared and the original LUNs are fetched again on every call. Each call
       // therefore recomputes the pending changes from the current table and folder state instead
       // of accumulating them.
       _addLunsDirty = false;
       _removeLunsDirty = false;

       // capture current state of the system
       _getOrigLUs();
       
       if(_determineLUNsAdded())
           _addLunsDirty = true;
     
       if(_determineLUNsRemoved())
           _removeLunsDirty = true;

        if (false == _addLunsDirty && false == _removeLunsDirty) 
        {
        	return false;
        } 
        else 
	    {
	       return true;
	    }
	}
     
    /**
     * Fetches the LUNs currently assigned to this folder.
     */
    private void _getOrigLUs()
    {
    	_vOrigLUNs = _folderMgr.getLUsForFolder(_subsysNaviObj, _folder.getNaviObject(), 0);
    }
    
 	/** 
     * This method determines which lun's or slu's need to be added.  The method works by comparing
     * the pending list of LUNs to the original list.  If a lun exists in the current list but is not
     * in the original, it is added to the list of LUNs to add.
     *  
     * @return              a boolean indicating whether there is any LUNs to add or not
     */
     private boolean _determineLUNsAdded()
     {
     	 boolean luInOriginalArray;
     	 INaviObject naviLUN = null;
         int i,m;
         
         _vAddedLuns = new Vector(_tableModelSelectedLUNs.getRowCount());

         for (i=0; i<_tableModelSelectedLUNs.getRowCount(); i++)
         {
              luInOriginalArray = false;
              naviLUN = null;
              Object nameObj = _tableModelSelectedLUNs.getItemData(i);
              
              if (nameObj instanceof INaviObject)
              {
            	  naviLUN = (INaviObject)nameObj;
              }
              else if (nameObj instanceof JNfxExtendedUserObject)
              {
            	  Object userObj = ((JNfxExtendedUserObject)nameObj).getObject();
            	  if((userObj instanceof CIMInstanceName))
            	  {
            		  CIMInstanceName cimPath = (CIMInstanceName)userObj;
            		  naviLUN = ObjectPool.getInstance().getOrCreateObject(cimPath);
            	  }
              }
              // A row whose data is neither an INaviObject nor a CIM path stops
              // the scan. The method then reports no additions, and _vAddedLuns keeps only the
              // LUNs from earlier rows.
              if(null == naviLUN)
              {
         		  return false;
         	  }

              JEV_LU jnaviLUN = JEV_LUFactory.Create(naviLUN);
              
              if(null != _vOrigLUNs)
              {
                  for (m=0; m<_vOrigLUNs.length; m++)
                  {
             		   JEV_LU jnaviOrigLUN = JEV_LUFactory.Create(_vOrigLUNs[m]);
             		   
                       if (jnaviOrigLUN.getInstanceName().equals(jnaviLUN.getInstanceName()))
                       {
                           luInOriginalArray = true;
                           break;
                       }
                  }
              }
            
              if (!luInOriginalArray)
                 // lu not in original set, so add it to add list.
                 _vAddedLuns.add(jnaviLUN);
         }
     
         if (_vAddedLuns.size() > 0)
             return true;
         else
             return false;
     }
    
     /**
     * This method determines which lun's or slu's have been removed.  This is done by comparing
     * the original list of LUNs to the pending list.  If a LUN exists in the original list but
     * is not in the selected table, it has been removed.
     * 
     * @return              a boolean indicating whether there is any LUNs to be removed.
     */
     private boolean _determineLUNsRemoved()
     {
          boolean luInCurrentTree;
          INaviObject naviLUN = null;

          int i,j;
          
          // With no original LUNs nothing can be removed. Returning here also skips rebuilding
          // _vRemovedLuns.
          if(null == _vOrigLUNs)
          {
              return false;
          }
          
          _vRemovedLuns = new Vector(_tableModelSelectedLUNs.getRowCount());
          
          if(null != _vOrigLUNs)
          {
         
	          for (i=0; i<_vOrigLUNs.length; i++)
	          {
	              luInCurrentTree = false;
	              JEV_LU jevLUN = null;
	              
	              jevLUN = JEV_LUFactory.Create(_vOrigLUNs[i]);
	              
	              for (j=0; j<_tableModelSelectedLUNs.getRowCount(); j++)
	              {              
	              	  naviLUN = null;
	              	  Object nameObj = _tableModelSelectedLUNs.getItemData(j);
	                  
	                  if (nameObj instanceof INaviObject)
	                  {
	                	  naviLUN = (INaviObject)nameObj;
	                  }
	                  else if (nameObj instanceof JNfxExtendedUserObject)
	                  {
	                	  Object userObj = ((JNfxExtendedUserObject)nameObj).getObject();
	                	  
	                	  if((userObj instanceof CIMInstanceName))
	                	  {
	                		  CIMInstanceName cimPath = (CIMInstanceName)userObj;
	                		  naviLUN = ObjectPool.getInstance().getOrCreateObject(cimPath);
	                	  }
	                  }
	                  // As in _determineLUNsAdded, one unresolvable row makes the method report no
	                  // removals. _vRemovedLuns then holds whatever was found for the earlier
	                  // original LUNs.
	                  if(null == naviLUN)
	                  {
	             		  return false;
	             	  }
	                  
	                  JEV_LU jevSelected = JEV_LUFactory.Create(naviLUN);
	                  
	                  if (jevLUN.getInstanceName().equals(jevSelected.getInstanceName()))
	                  {
	                      luInCurrentTree = true;
	                      break;
	                  }
	               }                       
	     
	               if (!luInCurrentTree)
	               {
	                  // lu is not in current set, so add it to remove list.
	                  _vRemovedLuns.add(jevLUN);            
	               }
	          }
          }
         
          if (_vRemovedLuns.size() > 0)
             return true;
         else
             return false;
     }

    
    /**
     * Loop through the added LUNs and add them, and perform the same for the removed
     * LUNs.
     */
    public void commitChanges() 
    {
		// A fresh buffer is used for each commit. Additions are applied before removals, and each
		// step runs only if hasChange marked it dirty.
		_errorSuccessString = new StringBuffer("");

		if (_addLunsDirty)
			_addLuns();
		if (_removeLunsDirty)
			_removeLuns();

	}
    
    // Fetches the WWNs of the added LUNs in one batch, then adds each LUN
    // to the folder and collects any errors.
    private void _addLuns() 
    {
    	 String lunName = null;
    	 String wwn = null;
    	 JEV_LU lu = null;
    	 
    	 JNavi_Error naviError = null;
		 // All WWN reads go out as one batch request, which is sent before any AddLU call.
		 BatchGetInstanceRequest bcRequest = new BatchGetInstanceRequest();
		 String[] properties = new String[] { "WWN" };
		 
		 for (int i=0; i<_vAddedLuns.size(); i++)
		 {
			if (_vAddedLuns.elementAt(i) != null)
			{
				   lu = (JEV_LU)_vAddedLuns.elementAt(i);
				   bcRequest.addRequest(new GetInstanceRequest(lu.getInstanceName(), properties));
			}
		 }
		 
		 bcRequest.send();
    	 
	     for (int i=0; i<_vAddedLuns.size(); i++)
	     {
			   if (_vAddedLuns.elementAt(i) != null)
			   {
					   lu = (JEV_LU)_vAddedLuns.elementAt(i);
							
					   if (lu != null) 
					   {					   
							   lunName = _getNameString(lu);
							   wwn = _getWWNString(lu);
					
							   naviError = null;
							   try 
							   {
							       // If AddLU throws, naviError stays null and the catch below
							       // puts this LUN's message into the result summary.
							       naviError = _folder.AddLU(wwn);
							   } 
							   catch (Exception ex) 
							   {
								   JNfxLog.ERROR("Caught Exception in method AddLU",
						                          "FolderPropertiesLunTab::_addLuns()");
								   _errorSuccessString.append(new MessageFormat(_rscMgr.getString("FOLDERPROP_ERROR_LUN_NOT_ADDED"))
								           .format(new Object[] { lunName }) + "\n");
							   }
							
							   // The message is built for every LUN, but _buildErrorString returns
							   // it only when naviError reports failure with a non-empty reason.
							   String errorTemplate = _rscMgr.getString("FOLDERPROP_ERROR_LUN_NOT_ADDED");
							   MessageFormat errorMsgFormat = new MessageFormat(errorTemplate);
							   String errorMsg = errorMsgFormat.format((new Object[] { lunName }));
							
							   _errorSuccessString.append(_buildErrorString(errorMsg, naviError));
								 
					   } 
					   else 
					   {
						   JNfxLog.ERROR("Got null LUN object",
				                   "FolderPropertiesLunTab::_addLuns()");
					   }
			   }
	        }
    }
    
    private void _removeLuns()
    {
		JEV_LU lu = null;
		String lunName = null;
		String wwn = null;
		JNavi_Error naviError = null;

        for (int i=0; i<_vRemovedLuns.size(); i++)
        {
			   if (_vRemovedLuns.elementAt(i) != null)
			   {
			     lu = (JEV_LU)_vRemovedLuns.elementAt(i);					
			     if (lu != null) 
			     {
			        lunName = _getNameString(lu);
					wwn = _getWWNString(lu);
					
					naviError = null;
					try 
					{
					    naviError = _folder.RemoveLU(wwn);
					} 
					catch (Exception ex) 
					{
						JNfxLog.ERROR("Caught Exception in method RemoveLU",
                                "FolderPropertiesLunTab::_removeLuns()");
						_errorSuccessString.append(new MessageFormat(_rscMgr.getString("FOLDERPROP_ERROR_LUN_NOT_REMOVED"))
						        .format(new Object[] { lunName }) + "\n");
					}
									
					String errorTemplate = _rscMgr.getString("FOLDERPROP_ERROR_LUN_NOT_REMOVED");
					MessageFormat errorMsgFormat = new MessageFormat(errorTemplate);
					String errorMsg = errorMsgFormat.format((new Object[] { lunName }));
					
					_errorSuccessString.append(_buildErrorString(errorMsg, naviError));

				} 
			}
			else 
			{
				           // This branch logs when the list element itself is null.
				           JNfxLog.ERROR("Got null LUN object",
			                       "FolderPropertiesLunTab::_removeLuns()");
			}
        }
    }
    
    /**
 	 * Shows an error/success message in a popup window based on whether the user has made
 	 * any errors during the configuration of a folder's LUNs.
 	 */
    public void displayErrorSuccessMessage()
    {		
    	// A null buffer means commitChanges never ran, so nothing is shown. An empty buffer means
    	// every add and remove reported success.
    	if (null != _errorSuccessString)
    	{
			 String msgTemplate = _rscMgr.getString("FOLDERPROP_STR_C0NFIGURE_LUNS_RESULTS");		
			 MessageFormat msgMsgFormat = new MessageFormat(msgTemplate);
			 
			 String msg;
			 
			 if(_errorSuccessString.length() == 0)
			 {
				 msg = _rscMgr.getString("JNFX_STR_SUCCESS");
						
				 JNfxMessageBox.showMessage(msgMsgFormat.format((new Object[] { msg })),
				                            _getTitle());
			 }
			 else
			 {
			     JNfxMessageBox.showErrorMessage(msgMsgFormat.format((new Object[] { _errorSuccessString })),
			                                        _getTitle());
			 }
			 
			 JNfxMessageHelper.postActionMessage(null);
		 }//if ends				 

	}    

    
    
  /*-----------------------------------------------------
                          Other Methods
  ------------------------------------------------------*/     
    
    /**
     * Cleaning up
     */
     private void _clearTables()
     {
    	 
    	 if(_vRemovedLuns != null)
    	 {
    	     _vRemovedLuns.clear();
    	 }
    	 
    	 if(_vAddedLuns != null)
    	 {
    	         _vAddedLuns.clear();
    	 }
     }
     

     /**
      * Constructs a message for the user to confirm before committing their changes
      * to the array.  The message includes the all the luns that will be affected.
      *  
      * @return    int     the confirmation value entered by the user
      */
 	 private int _confirmAddRemoveLUNs()
	 {
 		int confirm;
		String msgTemplate;
		String msg;
			
		String subsysTitle = _getTitle();
		StringBuffer fullMessage = new StringBuffer();		 
		MessageFormat msgMsgFormat = null;
		
		if (_addLunsDirty)
		{    
		     StringBuffer lunList = new StringBuffer("");
		     String lunName = null;
                     
		     try
		     {
                 // A dirty flag is set only when its list is non-empty, so size()-1 is at least 0
                 // here. With names A, B and C the loop writes "A, B, " and the last name
                 // completes "A, B, C".
                 for (int i=0; i<_vAddedLuns.size()-1; i++)
                 {
                 	lunName =  ((JEV_LU)_vAddedLuns.elementAt(i)).Name();
                 	
                 	lunList.append(lunName);
                 	lunList.append(", ");
                 }
                
                 lunName =  ((JEV_LU)_vAddedLuns.elementAt(_vAddedLuns.size()-1)).Name();
                 lunList.append(lunName);        
                
             
		         //fill message with LUN(s) names
		         msgTemplate = _rscMgr.getString("FOLDERPROP_STR_LIST_ADD_LUNS");
		         msgMsgFormat = new MessageFormat(msgTemplate);
		         msg = msgMsgFormat.format((new Object[] { _strFolderName, lunList.toString() }));
		     }
		     catch (Exception ex)
		     {
        	    // Any failure while reading a name drops the whole added-LUN section from the
        	    // confirmation text, but the confirmation is still shown.
        	    JNfxLog.DEBUG("Caught exception while retrieveing lun's name",
        	            "FolderPropertiesLunTab._confirmAddRemoveLUNs");
        	    msg = null;
             }
   
		     if (null != msg)
		     {
		         //add list of add luns to full message
		         fullMessage.append(msg);
		     }
	    }
	        
	    if (_removeLunsDirty)
		{       
		     StringBuffer lunList = new StringBuffer("");
		     String lunName = null;
                     
		     try
		     {
                 for (int i=0; i<_vRemovedLuns.size()-1; i++)
                 {
                 	lunName =  ((JEV_LU)_vRemovedLuns.elementAt(i)).Name();
                 	
                 	lunList.append(lunName);
                 	lunList.append(", ");
                 }
                
                 lunName =  ((JEV_LU)_vRemovedLuns.elementAt(_vRemovedLuns.size()-1)).Name();
                 lunList.append(lunName);        
                
             
		         //fill message with LUN(s) names
		         msgTemplate = _rscMgr.getString("FOLDERPROP_STR_LIST_REMOVE_LUNS");
		         msgMsgFormat = new MessageFormat(msgTemplate);
		         msg = msgMsgFormat.format((new Object[] { _strFolderName, lunList.toString() }));
		     }
		     catch (Exception ex)
		     {
        	    JNfxLog.DEBUG("Caught exception while retrieveing lun's name",
        	            "FolderPropertiesLunTab._confirmAddRemoveLUNs");
        	    msg = null;
             }

		     if (null != msg)
		     {
		         //add list of remove luns to full message
		         fullMessage.append(msg);
		     }
	    }
	        
	    //This sends the message to the user and gets their confirmation value.
	     confirm = JNfxMessageBox.showConfirmationMessage(fullMessage.toString(),
				                                           subsysTitle);
	        
	     return confirm; 		
     }
    
 	/**
 	 * Returns a string used to append to the folder name to display when showing messages
 	 * to the user
 	 * 
 	 *  @return  String    the string in which to append to the navi tree name
 	 */
 	private String _getTitle()
 	{
 		//Fills the message with the identifying folder name
 		String msgTemplate = _rscMgr.getString("FOLDERPROP_STR_DIALOG_TITLE");		
	    MessageFormat msgMsgFormat = new MessageFormat(msgTemplate);
		String subTitle = msgMsgFormat.format((new Object[] { _strSubsystemName, _strFolderName }));
		
		return subTitle;
 	}
 	
    /**
     * Checks if a provided JNavi_Error has returned success or failure.
     * If it's a failure, appends an error message to an existing string.
     * 
     * <br> @param      prepend     error message to append to the string
     * <br> @param      naviError   error to be depicted 
     * 
     * @return                      The error string with appended JNavi_Error
     */
 	
    private String _buildErrorString( String prepend, JNavi_Error naviError )
    {
	String cumulativeError = "";		
	try 
	{
	    String err = "";
		
	    if( naviError!=null )
	    {
	        if( !naviError.success() )
				err = naviError.why();
	
				if (err.length() > 0) 
	            {
					// With prepend "X" and reason "Y" the result is "X  Y\n". A null or successful
					// naviError, or an empty reason, yields "".
					cumulativeError = prepend + "  " + err + "\n";
	            }
		}
	}
	catch (Exception ex)
    {
		JNfxLog.ERROR("Caught Exception in building error string",
                "FolderPropertiesLunTab::_buildErrorString()");
	}
		
		if(cumulativeError.length() > 0)
			return cumulativeError.toString();
		else
			return "";		
    }

    /**
	 * Extracts the ID and formats the String for viewing on the UI
	 * table view.
     * @param    lu    LUN to be viewed 
	 */
 	private String _getIDString(JEV_LU lu)
	{
 		// Stays the N/A text when reading the type or number throws.
 		String idString = _rscMgr.getString("FOLDERPROP_MSG_NA");
 		long num = 0;
 	
 		try
 		{
 		     long objType = lu.ObjectType();
 		 
 		     switch((int)objType)
 		     {
 		     	 case 32:
 		         {
 		             // Going through Object lets the cast compile whatever the relation between
 		             // JEV_LUN and JEV_LU. At run time lu must still be a JEV_LUN; otherwise the
 		             // ClassCastException is caught below and the N/A text is returned.
 		             JEV_LUN tmpLun = (JEV_LUN)(Object)lu;
 		             num = tmpLun.LUNNumber();
 		             idString = Long.toString(num);
                     break;
 		         }
 		         case 193:
                 {
 		        	 JEV_SLU tmpSlu = (JEV_SLU)(Object)lu;                      
                     num = tmpSlu.SLUNumber();
                     idString = Long.toString(num);
                     break;
                 }
 		         case 267:
 		         {
 		        	 JEV_LU tmpLun = lu;
 		        	 num = tmpLun.LUNumber();
 		        	 idString = Long.toString(num);
 		        	 break;
 		         }
 		         default:
  		         {
  		         	 num = lu.LUNumber();
                     idString = Long.toString(num);
 		         }
 		     }
 		}
 		catch(Exception ex)
 		{
 			JNfxLog.DEBUG("Cauught exception while obtaining LUN's ID",
 					"FolderPropertiesLunTab::_getIDString()");
 		}
		
 		return idString;
	}

 	/**
	 * Extracts the Capacity and formats the String for viewing on the UI
	 * table view.
     * @param    lu    LUN to be viewed 
	 */
 	private String _getCapacityString(JEV_LU lu)
	{
 		String gigaCapacity;

 		String naString = _rscMgr.getString("FOLDERPROP_MSG_NA");
 		String capacityString = naString;
 		  
 		try
 		{
 			// sliced LUs (type 193) show no capacity
 			if(lu.ObjectType() != 193L)
 			{
 				gigaCapacity = JNfxConversions.formatCapacity(lu.Capacity(), 2, true);
			
 				capacityString = gigaCapacity;
 			}
 		}
 		catch(Exception ex)
 		{
 			JNfxLog.DEBUG("Caught exception while obtaining LUN's Capacity",
 					"FolderPropertiesLunTab::_getCapacityString()");
 		}
		
 		return capacityString;
	}   
    
    /**
	 * Extracts the Name and formats the String for viewing on the UI
	 * table view.
     * @param    lu    LUN to be viewed 
	 */
 	private String _getNameString(JEV_LU lu)
	{
 		// On failure the empty name is what appears in the table and in the messages.
 		String naviLUName = "";
		
 		try
 		{   
			naviLUName = lu.Name();
 		} 
 		catch (Exception ex)
 		{
 			JNfxLog.DEBUG("Cannot get Name Property for LU.",
 					"FolderPropertiesLunTab::_getNameString()");
 		}// catch ends
 		
 		return naviLUName;
	}

    
 	/**
	 * Extracts the WWN for the provided LUN.
     * @param    lu    LUN to be viewed 
	 */
 	private String _getWWNString(JEV_LU lu)
	{
	     // On failure the empty string is returned and passed unchanged to AddLU or RemoveLU.
	     String wwn = "";
         	
	     try 
		 {
		     wwn = lu.WWN();
		 } 
		 catch (Exception ex) 
		 {
		     JNfxLog.DEBUG("Cannot get WWN Property for LU.",
 					"FolderPropertiesLunTab::_getWWNString()");
		 }
		 
	     return(wwn);
	}
 	
 	
  /*-----------------------------------------------------
      JNFX Selection Panel handler Implementations
  ------------------------------------------------------*/    	    

   public boolean pass(Object selection)
   {
	   // Every selection is accepted here and no change is vetoed; the limit check happens later
	   // in validateChanges.
	   return true;
   }

   public boolean firePreChange(int type)
   {
	   return true;
   }

   public void fireChange()
   {
       // Any selection change marks the dialog modified; update can clear the flag again.
       _parentDialog.setModifiedFlag(true);
   }
	    
   public void onClose()
   {
       // Clears the pending lists before the panel and table are released. Afterwards
       // _tableModelSelectedLUNs is null, so hasChange can no longer be called on this tab.
       _clearTables();
       lunSelectablePanel.onClose();
       
       if(_tableModelSelectedLUNs != null)
       {
           _tableModelSelectedLUNs.removeAllRows();
           _tableModelSelectedLUNs = null;
       }
       
       // The folder manager obtained through getInstance in jbInit, and the LUUtility map, are
       // released only after the table has been emptied.
       _folderMgr.unInitialize();
	   LUUtility.clearHashMap();
   }
  
}
