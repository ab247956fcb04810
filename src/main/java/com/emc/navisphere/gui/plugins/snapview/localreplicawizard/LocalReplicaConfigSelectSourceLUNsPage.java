package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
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
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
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
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneFeatureWrapper;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewUtility;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewWrapper;
import com.emc.navisphere.gui.plugins.snapview.cloneview.LunWrapper;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Wizard step for selecting the source LUNs of a local replica.
 * Only the LUNs of the virtual arrays attached to the selected servers
 * that can be snapped or cloned are offered.
 */

public class LocalReplicaConfigSelectSourceLUNsPage extends JNfxWizardStep
            implements IViewFilter, JNfxSelectionPanelListener
{
  /* core logger from JNfxFramework for logging messages */
  private IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
  
  /**
   * The jnfx folder selection panel that contains 
   * all the LUNs available on a storage system.
   */
  FolderSelectionPanel _selectablePanel = new FolderSelectionPanel(this);
  
  /**
   * A boolean stating if we have sized the columns or not yet
   */
  private boolean _columnsSized = false;
  
  /**
   * The resource bundler for this wizard.  Initialized in jbInit.
   */
  private JNfxResourceManager _rscMgr = null;
  
  /**
   * The clone feature object for the LUN to be copied.
   */
  CloneFeatureWrapper _wcCloneFeature = null;
  
  /**
   * The snap view feature object for the LUN to snap.
   */
  JNaviSnap_SnapViewFeature _wSnapFeature = null;
  
  /**
   * The EV_VirtualArrayFeature cim object.  Used for associators.
   */    
  INaviObject _VAFeature = null;
  
  
  /**
   * Boolean for making a clone or snapshot.  Value of true means its a 
   * snapshot.
   */
  boolean _replicaTypeSnapshot = true; 
  
  /**
   * The wizard navigator used to enable the next button.
   */
  WizardNavigator _nav = null;
  
  /**
   * The user clicked wizard navigation 'next' with an invalid input.
   */
  boolean _isInvalidInput = false;
  
  /**
   * Keeps track of the replicable LUs
   */
  Vector _lunObjects = new Vector();
  /**
   * Keeps track of the Storage Groups of replicable LUs
   */
  Vector _storageGroups = new Vector();
  
  Border _border1;
  BorderLayout _borderLayout1 = new BorderLayout();
  BorderLayout _borderLayout2 = new BorderLayout();
  BorderLayout _borderLayout4 = new BorderLayout();
  BorderLayout _borderLayout5 = new BorderLayout();
  JTextArea _instructionText = new JTextArea();
  JPanel _textPanel = new JPanel();
  JPanel _controlPanel = new JPanel();
  JPanel _instructionPanel = new JPanel();
  JScrollPane _serverScrollPane = new JScrollPane();
  JLabel _spaceLabel = new JLabel();
  JNfxHelpLink _troubleShootingLink = new JNfxHelpLink();
  
 /* number of bytes per block, 512 bytes/block */
  private static final double BYTES_PER_BLOCK = 512.0;
  
  /* number of bytes per gigabyte */
  private static final double BYTES_PER_GB = 1024 * 1024 * 1024;
  
  private static final int STORAGE_GROUP_ROOT_NODE_ROWNUM = 0;
  
  /**
   * The storage system taken from the wizard data.
   */
  JEV_SPSubsystem _subsystem = null;
  
  /**
   * Default no-argument class constructor.
   */
  public LocalReplicaConfigSelectSourceLUNsPage() {
    super();
  }
   
  /**
   * Lays out the instruction text, the help link and the LUN selection panel.
   */
  protected void jbInit() {
    
    /*
     *  get the resource manager reference early on
     */
    _rscMgr = getResources();
    _borderLayout2.setVgap(5);
    this.setLayout(_borderLayout1);
    _textPanel.setLayout(_borderLayout2);
    _controlPanel.setLayout(_borderLayout4);
    _spaceLabel.setText("  ");
        
    /* 
     *  add the instruction text to _instructionPanel 
     */
    try
    { 
      _border1 = BorderFactory.createEmptyBorder(5,0,5,0);
      _instructionText.setBorder(_border1);
      _instructionText.setFont(this.getFont());
      _instructionText.setOpaque(false);
      _instructionText.setEditable(false);
      _instructionText.setLineWrap(true);
      _instructionText.setWrapStyleWord(true);
      _instructionText.setText(getDescription());
      _instructionPanel.setLayout(_borderLayout5);
      _instructionPanel.add(_instructionText, BorderLayout.CENTER);
      _instructionPanel.add(_spaceLabel, BorderLayout.SOUTH);
    }
    catch(Exception e) 
    {
        _logger.exception(e);
    }
    
    _troubleShootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
    _troubleShootingLink.setHelpTopic(_rscMgr.getString("SELECT_SOURCE_LUNS_HELP_ID"));
    
    /* 
     *  add the panels created above to the 
     *  textPanel and the controlPanel. 
     */
    _textPanel.add(_instructionPanel, BorderLayout.NORTH);
    _textPanel.add(_troubleShootingLink, BorderLayout.SOUTH);
    this.add(_textPanel, BorderLayout.NORTH);
   
    /* 
     *  set the selection mode of the selection panel
     */
    _selectablePanel.setSelectionMode(1);
     
    _controlPanel.add(_spaceLabel, BorderLayout.NORTH);
    _controlPanel.add(_selectablePanel, BorderLayout.CENTER);    
  
    this.add(_controlPanel, BorderLayout.CENTER);    
  }
  
  /**
   * initializes the storage groups tree for display
   * used by wizard menu
   */
  private void _initializeTable() {
    
   _subsystem = (JEV_SPSubsystem) getDataModel().getWizardData("storage system");
   
    try
     {
      // If building the model fails, the error is logged and the header and column widths are
      // still set.
      JnfxPopulatedTreeModel jnpm = new FolderTreeTableXMLModel(_subsystem.getNaviObject(),"/treetable/wizardselection/nodes/wizardselectiontreetablenodes.xml","treetable/wizardselection/treetabledisplaybuilders").getPopulatedModel();
      DefaultCoreSortedTreeModel cdstm = new DefaultCoreSortedTreeModel(jnpm);
      _selectablePanel.setObjectsWire(_subsystem.getNaviObject(), cdstm, this);
      _selectablePanel.setDefaultFilterEnabled(true);
     }
      catch(Exception e)
     {
      _logger.error("Exception caught in setObjects: ");        
     } 

    /*
     * set the server panel header based on the 
     * resource bundler values.  The strings displayed in the
     * tree table depends on the node providers
     */
    String[] headerString = {_rscMgr.getString("LUN_NAME"), _rscMgr.getString("LOGICAL_DEVICE"),_rscMgr.getString("DRIVE_TYPE")};
    _selectablePanel.setHeader(headerString);
    
    /*
     * grab the tree table and the selected table from the 
     * panel and set the column widths.
     */
    JNfxTreeTable ttable = _selectablePanel.getSelectionTreetable();
    int ttWidth = ttable.getWidth();   
    // Column 0 gets 40% of the tree table width; the rest is split 60/40 for the selected table,
    // e.g. width 500 gives 200, 180 and 120.
    int initColWidth0 = (int)(ttWidth*.40);
    int initColWidth1 = ttWidth - initColWidth0;
    int initColWidth2 = (int)(initColWidth1*.60);
    int initColWidth3 = (int)(initColWidth1*.40);
    ttable.setColWidth(0,initColWidth0);
    JNfxTable stable = _selectablePanel.getSelectedItemsTable();
    stable.setColWidth(0,initColWidth0);
    stable.setColWidth(1,initColWidth2);
    stable.setColWidth(2,initColWidth3);
  }
  
 
  /**
   * Collects the LUNs of the servers selected on the previous page
   * that can be snapped or cloned and fills the selection panel
   * with them.
   */
  private void _populateTable() {
  	try {
  	    // The selection panel, its header and column widths are Swing state, set on the event
  	    // thread.
  	    SwingUtilities.invokeAndWait(() -> _initializeTable());
  	} catch (Exception e) {
  	    _logger.exception(e);
  	}
  	WizardData wData = getDataModel();
    ArrayList serverList = (ArrayList)wData.getWizardData("servers");
  
    try{

        _subsystem = (JEV_SPSubsystem)wData.getWizardData("storage system");

        /*
         * check for a null wizard data sub system.  If this occurs in any
         * way, we can't continue populating wizard data, so we bail.
         */
        if(_subsystem == null)
            return;
    
        // The storage system is also stored under "Secondary" for later pages.
        wData.putWizardData("Secondary", _subsystem);
      
        _wSnapFeature = SnapViewUtility.getSVFeature(_subsystem);
        _wcCloneFeature = CloneViewUtility.GetCloneFeature(_subsystem.getNaviObject());
        // The wizard data must hold a Boolean here; a missing value fails the unboxing and ends in
        // the outer catch.
        _replicaTypeSnapshot = ((Boolean)(wData.getWizardData("replicaTypeSnapshots"))).booleanValue();

        // Only the feature for the chosen replica type is required; without it nothing is
        // collected and done() reports that no LUNs are available.
        if(_replicaTypeSnapshot && _wSnapFeature == null )
        {
          _logger.error("Snap Feature null");
          return;
        }
        else if(!_replicaTypeSnapshot && _wcCloneFeature == null)
        {
          _logger.error("Clone Feature null");
          return;
        }
        
        // May be null; _getLUList then treats access control as disabled and offers no LUNs.
        _VAFeature = SubsystemFeatureCacheManager.getInstance().
        getSubsystemFeatureByName(_subsystem.getNaviObject(),"EV_VirtualArrayFeature");
        		
        _getLUList(_subsystem, serverList);
   
        // populateData runs after _getLUList so the pass filter already sees the full replicable
        // list. It changes the panel, so it runs on the event thread.
        SwingUtilities.invokeAndWait(() -> _selectablePanel.populateData());
   
        /*
         * Now that we've populated the table, call the expandStorageGroups method
         * to expand all the storage groups showing the LUNs in those Storage 
         * Groups. It waits for each expansion, so it stays on this thread.
         */
        JTree jTree = null;
        jTree = _selectablePanel.getSelectionTreetable().getTree();
        if(null != jTree)
            ReplicaSelectLunSGTreeNodeExpansion.expandStorageGroups(
                      jTree, _selectablePanel, _storageGroups);
        } catch (Exception ex) {
			_logger.exception(ex);
		}
  }
  /**
   * Adds the LUN to the replicable LUNs if it is valid and can be
   * snapped or cloned, and records the name of its storage group.
   * @param lu - The LUN to evaluate
   * @param subsystem - The storage system to which the LUN belongs
   * @param sourceLUs - List of LUs available to the clone feature
   * @param cloneSourceLUs - List of clone source LUs that can take another clone
   * @param object - the virtual array the LUN belongs to
   */
  private void _addValidLUsToVector(JEV_LU lu,
                                    JEV_SPSubsystem subsystem,
                                    ArrayList sourceLUs,
                                    ArrayList cloneSourceLUs,
                                    INaviObject object) {
    try
    { 
      boolean isReplicable = false;
      boolean isCloneable = false;
 
      // A LUN must be valid and neither migrating nor expanding before the snapshot or clone test
      // is made.
      if (SnapViewUtility.isLUNValid(lu, false) 
      	    && SnapViewUtility.isLUNMigratingOrExpanding(lu) == false ){
       if( _replicaTypeSnapshot ){
        isReplicable = _isLUSnappable(lu);
       }
       else{
         //check if it is a clone source
         isCloneable = _isLUCloneable(lu, sourceLUs, cloneSourceLUs);
       }

       // The test matching the chosen replica type decides; the other flag stays false.
       if (   ( isReplicable == true && _replicaTypeSnapshot == true )
           || (  isCloneable == true  && _replicaTypeSnapshot == false )){
          _lunObjects.add(lu);             
          /* Build the list of storage groups */
           JEV_VirtualArray my_VA = JEV_VirtualArrayFactory.Create(object, true);
           if (null != my_VA) {
             _storageGroups.add(my_VA.Name());
           }
       } 
      }
    }catch(Exception e){
    	_logger.exception(e); 
    }
  }
     
  /**
   * Collects the replicable LUNs of the virtual arrays attached to the
   * servers selected on the previous page.
   * @param subsystem - the storage system to which the server list belongs
   * @param serverList - ArrayList of servers for which to retrieve a list of 
   * LUNs.
   */
 private void _getLUList(JEV_SPSubsystem subsystem, ArrayList serverList){
 
     INaviObject[] luList = null;
     INaviObject virtualArray =  null;
	 JEV_LU lu = null; 
     ArrayList luListCloneView = new ArrayList();
     ArrayList cloneSourceLUs = new ArrayList();
    
     if(!_replicaTypeSnapshot)
     {
 		
         boolean noFilter = false;
         String[] properties = {};
         String[] clonePropertyName; 
     
         /*
          * Dorado and later CIMOMs provide additional LUN properties.
          */
         if (JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(subsystem.getNaviObject()))
         {
           String[] clonePropertyName2 = 
             {"Name", "LUNumber", "ObjectType", "IsTransitioning","IsPublic","DriverNameList","IsMigrating",
               "SnapCount", "SnapLunCount", "OpsType", "IsExpanding", "OpsState"};
           clonePropertyName = clonePropertyName2;
         }
         else
         {
           String[] clonePropertyName1 = 
           {"Name", "LUNumber", "ObjectType", "IsTransitioning","IsPublic","DriverNameList","IsMigrating" };
           clonePropertyName = clonePropertyName1;
         }  
       
         ArrayList availableLUs = _wcCloneFeature.GetAvailableLUs(clonePropertyName,noFilter);
         for (int i=0; i< availableLUs.size(); i++) {
           LunWrapper lunWrapper = (LunWrapper)availableLUs.get(i);
           // Available LUs are rewrapped as JEV_LU so _isLUCloneable can match them by LUNumber.
           lu = new JEV_LU(lunWrapper.getCIMObject());
           luListCloneView.add(lu);
         }
         // Only clone sources whose views still have room for another clone are included.
         cloneSourceLUs = _getCloneViewSourceLUs();  
       }
     
	  // now handle snapview luList
      boolean isAccessControlEnabled = true;
      String prop = "IsAccessControlEnabled";
      try{
          // A missing feature or an unreadable property both count as access control disabled.
          if (_VAFeature == null){
       	     isAccessControlEnabled = false;
          } else {
             isAccessControlEnabled = _VAFeature.getPropertyByName(prop).
		                                     getValue().getAsBool();
          }    
       }
    catch(Exception e){
    	isAccessControlEnabled = false;
     }
     
      String[] properties1 = {};
      String[] attachedLunProperties;
      /*
       * Dorado and later CIMOMs provide additional LUN properties.
       */
      if (JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(subsystem))
      {
        String[] attachedLunProperties2= {"Name", "WWN", "LUNNumber", "Capacity", "RAIDType","DriveType", "ObjectType", "LUNumber", "IsTransitioning","IsPublic", "NumberOfSLUs", "HostDriveInfo", "DriveTypeList", "RAIDGroupID", "IsExpanding", "OpsType", "OpsState", "SnapCount", "SnapLunCount"};
        attachedLunProperties = attachedLunProperties2;
      }
      else
      {
        String[] attachedLunProperties1 = {"Name", "WWN", "LUNNumber", "Capacity", "RAIDType","DriveType", "ObjectType", "LUNumber", "IsTransitioning","IsPublic", "NumberOfSLUs", "HostDriveInfo", "DriveTypeList", "RAIDGroupID", "IsExpanding", "OpsType", "OpsState"};
        attachedLunProperties = attachedLunProperties1;
      }
      	
          
      // Without access control no virtual arrays are read and the replicable list stays empty.
      if (!isAccessControlEnabled) {
        _logger.error("Access Logix is not supported.");
      }
      else {
            // Returns null if reading attached hosts fails; the null is still handed to
            // setVirtualArrayList, and the loop below is skipped.
            ArrayList vaList = _getVirtualArrayListForSubsystem(_subsystem,serverList);
            //we need to save this list for later pages;
            //the Provisioning Wizards use it during population
            SnapViewUtility.setVirtualArrayList(vaList);
            
            if (vaList != null && vaList.size() >0) {
                 for(int h=0; h< vaList.size(); h++) {
                     virtualArray = (INaviObject)vaList.get(h);
                     luList = CIMAPI.NaviValuesToNaviObjects(
                               virtualArray.associators("EV_HasLUList", "", attachedLunProperties));
                
                     if (luList != null) {
                     JEV_LU luTemp;
                     for(int i = 0 ; i< luList.length ; i++){
                         // Snapshot LUs are never offered as sources.
                         if( luList[i].classIsA("EV_SnapLU") ){
                           continue;
                         }
                         luTemp = JEV_LUFactory.Create(luList[i]); 
        
                         // luListCloneView and cloneSourceLUs are empty in snapshot mode and only
                         // used for clones.
                         _addValidLUsToVector(luTemp, subsystem, luListCloneView, cloneSourceLUs, virtualArray);

                         // caches the drive type string of the LUN for display
                         LUUtility.getCacheLUDriveTypeAsString(luTemp.getNaviObject());
                     }
                    }
                        
             	}
          }
     }	
     virtualArray = null;
     luList = null;
}

 /**
 * Get the clone source LUs to find out if the current selection is cloneable.
 * @return An ArrayList of clone source LUNs that can take another clone.
 */
 private ArrayList _getCloneViewSourceLUs(){
	ArrayList cloneViewSourceLUs = new ArrayList();
	
	JEV_LU my_lun = null; 
	LunWrapper lunWrapper = null;
	
	CloneViewWrapper[] cloneArray = _wcCloneFeature.GetCloneViews();
	
	if (cloneArray != null && cloneArray.length > 0) {
		int maxClones = _wcCloneFeature.GetMaxClonesPerView();
    	
    	for(int i=0 ; i<cloneArray.length; i++)
    	{
    		// Views already at the maximum are left out; with a maximum of 8, a view holding 8
    		// clones is skipped and one holding 7 is kept.
    		if (cloneArray[i].GetCloneCount() < maxClones) {
    			lunWrapper = cloneArray[i].GetSourceLUN();
    			my_lun = new JEV_LU(lunWrapper.getCIMObject());
    			cloneViewSourceLUs.add(my_lun);
    		}
    	}
    }	
	return cloneViewSourceLUs;
}
 
 /**
  * Determines if the LUN can be snapped.
  * @param lun The LUN to test
  * @return Always true.
  */
private boolean _isLUSnappable(JEV_LU lun) {
    return true;
}

/**
 * Determines if the LUN can be cloned by looking it up in the
 * LUs available to the clone feature and in the clone source LUs.
 * @param lun The LUN to test
 * @return True if the LUN is in one of the two lists.
 */ 
private boolean _isLUCloneable(JEV_LU lun, ArrayList sourceLUs, ArrayList cloneSourceLUs ){
   long theLunID = 0;
   boolean returnVal = false;
   
   // A LUN whose number cannot be read is never cloneable.
   try {
        theLunID = lun.LUNumber();
    } catch (Exception e){
     	return false;
    }
    
   try {
           // Matching is by LUNumber only, first against the available LUs, then against the clone
           // sources.
           for (int i=0; i<sourceLUs.size(); i++){
               if(((JEV_LU)sourceLUs.get(i)).LUNumber() == theLunID){
                   returnVal = true;
                   break;
               }
           }        
           
           if (!returnVal) {
	           for(int j=0; j < cloneSourceLUs.size(); j++){
	               if (cloneSourceLUs != null){
	                   if(((JEV_LU)cloneSourceLUs.get(j)).LUNumber() == theLunID){
	            	    returnVal = true;
	                   }
	               }
	           }
           }
     }
     catch(Exception ex)
     {
        // If a lookup fails midway, any match found before the failure still counts.
        return returnVal;
     }
     
     return returnVal;
}
  

/**
 * Make a list of virtual arrays based on the first selected server.
 * The virtual arrays are queried each time we're called.
 * @param serverList A List of servers with attached Virtual Arrays.
 * @return ArrayList containing the INaviObjects associated to
 * the server
 */
private ArrayList _getVirtualArraysForServerList(ArrayList serverList) {
  // Only the first server in the list is used; a null or empty list yields an empty result.
  ArrayList virtualArrays = new ArrayList();
  if (    serverList != null
       && serverList.size() > 0
      )
  {
    JEV_Server server = (JEV_Server)serverList.get(0);
    INaviObject serverObj = server.getNaviObject();
    
    String[] attachedVAProps = {"Name"};
      
      INaviObject[] vaArray = CIMAPI.NaviValuesToNaviObjects(serverObj.associators(
        "EV_HasVirtualArrayList", "EV_VirtualArray", attachedVAProps));

      if (vaArray != null && vaArray.length > 0)
      {
        for(int i = 0; i < vaArray.length; i++ )
        {
          virtualArrays.add(vaArray[i]);
        }
      }
  }
  return virtualArrays;
}

/**
 * Provide a method to return all of the virtual arrays of the attached hosts
 * that match the given servers.
 * @param subsystem The Storage System whose servers we wish to retrieve
 * @param serverList The servers belonging to the Storage System that we wish to retrieve
 * @return An ArrayList of virtual arrays for the given servers, or null
 * if the attached hosts could not be read
 */
private ArrayList _getVirtualArrayListForSubsystem(JEV_Subsystem subsystem,ArrayList serverList)
{
  ArrayList vaList = new ArrayList();

  try
  {
    // get an array of attached hosts for the system
    INaviObject naviObj = _VAFeature;
    String ipAdd = null;
    String[] serverProps = {"IPAddress"};
    String[] attachedHostProps = {"HostIPAddress"};
    JEV_Server currentServer = null;

    // Attached hosts are read again for every server; a null server list throws and ends in the
    // null return.
    for (int i = 0; i < serverList.size(); i++){
      currentServer = (JEV_Server)serverList.get(i);    
      currentServer.refreshProperties(serverProps);
      ipAdd = currentServer.IPAddress(); 

      INaviObject[] hostArray = CIMAPI.NaviValuesToNaviObjects(naviObj.associators(
                               "EV_HasAttachedHost", "", attachedHostProps));

      INaviObject hostObj = null;
      // find the attached host with the server's IP address
      for (int j=0; j<hostArray.length;j++)
      {
          hostObj = hostArray[j];
          // Hosts are matched to servers by IP address ignoring case; only the first matching host
          // is used.
          if (ipAdd.compareToIgnoreCase( hostObj.getPropertyValueByName(attachedHostProps[0]) ) == 0)
          {
              ArrayList vas = _isValidHBA(hostObj);
              if(vas != null)
              {
                vaList.addAll(vas);
              }
              break;
          }
      }
    }
  } catch (Exception e) {
    _logger.error("Exception occurred while getting attached hosts");
    vaList = null;
  }

  return vaList;
}
  
/** 
 * Make sure we have a valid hbaObj and that it has a known list of virtual 
 * arrays.
 * @param hbaObj The HBA whose virtual array we wish to retrieve
 * @return An ArrayList of virtual arrays belonging to the HBA
 */
private ArrayList _isValidHBA( INaviObject hbaObj )
{
  String[] vaProps = {"VAType","Name","WWN"};
  INaviObject[] vaArray = CIMAPI.NaviValuesToNaviObjects(hbaObj.associators("EV_HasKnownVAList", "", vaProps));
  INaviObject vaObj;
  int vaType;
  ArrayList isfr = new ArrayList();
  
  for (int i = 0;  i < vaArray.length; ++i)
  {
    vaObj = vaArray[i];
    // A VA whose VAType can't be read keeps 6 and is left out, because only types 3 and 1 are
    // kept.
    vaType = 6; // some value that doesn't represent valid VA types
    try
    {
      vaType = ((Integer)vaObj.getPropertyByName(vaProps[0]).getValue().getAsInt()).intValue();
    }
    catch (Exception e)
    {
      _logger.error("Exception occurred while getting virtual array");
    }
    if (vaType == 3 || vaType == 1)
    {
      isfr.add(vaObj);
    }
  }
  return isfr;
}


 /**
  * This is called to update the panel before display.
  */
 public void updateDisplay() {
     
    if (_nav == null) { 
      _nav = ((WizardData)(getDataModel())).getWizardNavigator();
    }
    if(isDirectionForward())
    {
    	if (_lunObjects != null)
     	_lunObjects.removeAllElements();
        // Population runs on a worker thread; the wait cursor it has the event thread set is reset
        // in done() whether or not any LUN was found.
        FxCoreSwingWorker menuPopulator = new FxCoreSwingWorker()
        {
            @Override
            public Object doInBackground()
            {
                SwingUtilities.invokeLater(() -> setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)));
    	        _populateTable();
                return null;
            }

            @Override
            public void done() 
            {
                // An empty list at this point covers every early return in _populateTable, such as
                // a missing feature or no storage system, as well as servers with no replicable
                // LUNs.
                if( _lunObjects != null && _lunObjects.size() == 0 ){
                  String replicaCreation = _rscMgr.getString("WIZARD_TITLE_SNAPSHOT");
                  if(!_replicaTypeSnapshot ){
                    replicaCreation = _rscMgr.getString("WIZARD_TITLE_CLONE");
                  }
                  JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_SOURCE_NO_LUNS_AVAILABLE"), replicaCreation);
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        };
        menuPopulator.execute();  
    }
    // This runs as soon as the worker is started, so it reflects the selection present at that
    // moment; later selection changes arrive through fireChange.
    _nav.setNextEnabled(_shouldNextBeEnabled());
 }

 /**
  * Put the list of selected LUN objects in the data model
  */
public void updateDataModel(boolean next){

    // Reset on every call so a rejected attempt does not keep routing getNext to the invalid
    // branch after a valid one.
    _isInvalidInput = false;
    if (next)
    {
        WizardData wData = getDataModel();
        
        // The default filter passes only LUNs that are in _lunObjects, so the selected items are
        // replicable LUNs.
        FolderSelectionPanel panel = _selectablePanel;
        ArrayList lunObjects = null;
        Vector v = panel.getSelectedItems();
        if (v == null)
        {
            _logger.error("No LUNs were selected.");         
        }
        else
        {
            int len = v.size();
            
            if (len > 0)
            {
                lunObjects = new ArrayList(len);
                for (int i=0; i<len; i++)
                    lunObjects.add(JEV_LUFactory.Create((INaviObject)(v.elementAt(i))));
            }
        }
        
        // Both a null selection vector and an empty one are rejected with the same message.
        if (null == lunObjects || lunObjects.size() == 0)
        {
            String replicaCreation = _rscMgr.getString("WIZARD_TITLE_SNAPSHOT");
            if(!_replicaTypeSnapshot )
            {
                replicaCreation = _rscMgr.getString("WIZARD_TITLE_CLONE");
            }
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_SOURCE_MUST_SELECT_AT_LEAST_ONE"), replicaCreation);
            // getNext turns this flag into the "invalid" input for the state machine, so the
            // wizard stays on this page.
            _isInvalidInput = true;
         return;
        }
        
        //put the EV_VirtualArrayFeature in the wizard data if there is a filter
        if (_VAFeature != null)
        {
         wData.putWizardData("wVAFeature", JEV_VirtualArrayFeatureFactory.Create(_VAFeature));
        }
        
        if (_wcCloneFeature!= null)
        {
         wData.putWizardData("cloneFeatureWrapper",_wcCloneFeature);
        }
        
        if (_wSnapFeature != null)
        {
          wData.putWizardData("snapFeature",_wSnapFeature);
        }
        
        wData.putWizardData("SourceLUs", lunObjects);
    }
    
    // Going back clears the storage group names, since each forward population appends one name
    // per added LUN and would otherwise pile up repeats.
    if(!next && null != _storageGroups)
        _storageGroups.removeAllElements();
 }

 /**
  * We must have at least one lun to enable the next button
  * @return True if the next button should be enabled.
  */
public boolean _shouldNextBeEnabled(){
	
	  // At least one selected item is needed to enable Next.
	  Vector v = _selectablePanel.getSelectedItems();
	  if (   (null != v)
	      && (v.size() > 0)
	     )
	    return true;
	  else
	    return false;
}

/**
 * This is needed to implement the wizard framework. 
 * The next step depends on whether the input was invalid.
 */
public String getNext(boolean forward) {
	String strStateMachine = null;
    try 
    {
      ArrayList alsInputs = new ArrayList(1);
      // The state machine gets an empty input list for valid input and ["invalid"] otherwise.
      if (true == _isInvalidInput)
      {
        alsInputs.add("invalid");
      }
      strStateMachine = getDataModel().getStateMachine().getNext(forward, alsInputs);
      
      return strStateMachine;
    } 
    catch (NullPointerException e) 
    {
      _logger.exception(e);
      return null;
    }
}

/**
 * This method is called when the panel is destroyed
 * we need to get rid of all the unused object references.
 */
public void onDestroy(){
	
 _selectablePanel.onClose();
 _wcCloneFeature = null;
 _wSnapFeature = null;
 _VAFeature = null;
 _subsystem = null;
 if (_lunObjects != null){
    _lunObjects.removeAllElements();
    _lunObjects = null;
  }
  _troubleShootingLink.onDestroy();
  // Drops the drive type strings cached during population by getCacheLUDriveTypeAsString.
  LUUtility.clearHashMap();

}

/** 
 * This method filters the table by passing nodes that are not LUNs
 * and only those LUNs that are in the list of replicable LUNs.
 * @param node 
 * @return A boolean indicating if the node should be passed through
 */
public boolean pass(Object node) {
	
  JEV_LU lunTemp = null;
  DefaultCoreIDTreeNode treeNode = (DefaultCoreIDTreeNode)((DefaultCoreFilteredTreeModel.FilteredTreeNode)node).getCoreTreeNode();
  if (treeNode instanceof ExtendedCLARiiONTreeNode)
  {
      ExtendedCLARiiONTreeNode folderNode = (ExtendedCLARiiONTreeNode)treeNode;
      INaviInstanceName navInstName = folderNode.getInstanceName();
      lunTemp = JEV_LUFactory.Create(ObjectPool.getInstance().getOrCreateObject(navInstName));
      
  }
     
  // A null LUN, including any node that is not an ExtendedCLARiiONTreeNode, is treated as a
  // non-LUN node such as a folder and always passes.
  if (null == lunTemp) // the node does not represent a LUN .. always pass it
    return true; 
  
  boolean returnValue = true;
  
  if (lunTemp != null){
      // With an empty replicable list every LUN node is hidden; membership uses the Vector's
      // contains and so follows JEV_LU equality.
      if (_lunObjects != null && _lunObjects.size() > 0){
        if (_lunObjects.contains(lunTemp) == false){
          returnValue = false;
        }
  	}
  	else
        returnValue = false;
  }
  
  return returnValue;
   
}

 /** 
 * This method returns the navi objects of the replicable LUNs
 * @return Vector of INaviObjects of the filtered items which pass(Object)
 */
public Vector getFilteredObjects() {

    Vector victorObjs = new Vector();

    // The returned objects keep the order in which the LUNs were added.
    for (int i=0; i<_lunObjects.size(); i++)
        victorObjs.add( ((JEV_LU)_lunObjects.elementAt(i)).getNaviObject() );
        
    return(victorObjs);
    
}

/**
 * Used for the treetable model 
 * @param node
 * @param column
 * @return The Object at the specified node and column.
 */
public Object getValueAt(Object node, int column){

  // Column 1 falls back to the not-available text; unknown columns and read failures return null.
  JEV_LU lunTemp = JEV_LUFactory.Create(FolderSelectionPanel.getNaviObject(node));
  String lunID   = null;  

  if (lunTemp != null)
  {
    try
    {
      switch(column)
      {
        case 0:
          lunID = lunTemp.Name();
          break;
        case 1:                    
          lunID = lunTemp.HostDriveInfo();
          if(lunID == null)
              lunID = _rscMgr.getString("SELECT_SOURCE_LUNS_NA");
          break;
       case 2:                    
          lunID = LUUtility.getCacheLUDriveTypeAsString(lunTemp.getNaviObject());
          break;
       default:
        lunID   = null;
      }
    }
    catch(Exception e)
    {
      _logger.exception(e);
    }   
  }
  return (Object)lunID;
}

/**
 * Every selection change is accepted.
 */
public boolean firePreChange(int selectedRow) {
    return true;
}

/**
 * Called after each selection change so Next follows whether anything is selected.
 */
public void fireChange() {
    try
    {
        _nav.setNextEnabled(_shouldNextBeEnabled());
    }catch ( Exception ex )
    {
        _logger.exception(ex);
    }    
}

}
