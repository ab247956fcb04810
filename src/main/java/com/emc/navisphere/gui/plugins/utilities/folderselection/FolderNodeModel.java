/*
 * Builds a tree-table model of a storage subsystem's folders, storage groups and snapshot LUNs,
 * and keeps it in step with change notifications. init makes the subsystem the root, registers add
 * and delete observers on the folder configuration, and inserts one node per folder, then an
 * optional "Storage Groups" node and a "Snapshot LUNs" node. Children below those nodes are
 * fetched on demand: expand queries the node's object the first time it opens and registers
 * observers for it. update receives the notifications and inserts or removes nodes, locating them
 * by instance name through findChild. Every register method records its observers in one
 * ObserverManager, which deInit clears along with the root's children.
 */
package com.emc.navisphere.gui.plugins.utilities.folderselection;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;
import com.emc.navisphere.gui.common.utilities.JNfxModel.JNfxDefaultTreeTableModel;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

public class FolderNodeModel extends JNfxDefaultTreeTableModel
  implements INaviObserver 
{

	/**
	 * Holds the objects fetched by the most recent expand of a LUN-bearing node; each such expand
	 * overwrites it.
	 */
	private INaviObject[] 					_associatedObjects = null;
	/**
	 * Collects each observer added by the register methods so that deInit can drop them in a
	 * single call.
	 */
	ObserverManager 						_observerManager = new ObserverManager();
	
	
	public FolderNodeModel(JNfxTreeTableNode rootNode)
	{
	  // Starts with no column names; init later replaces this root with one built from the
	  // subsystem object.
	  super(rootNode,new String[]{});
	}
	
		
	/**
	 * Returns false when the folder configuration has no folders, because the folder query then
	 * yields null; in that case no storage-group or snapshot node is added.
	 */
	protected final boolean init(INaviObject associatedObj, INaviObject folderConfig,
								 INaviObject evVirtualArrayFeature)
	{
		String subsystemName = associatedObj.getPropertyValueByName("Name");
		JNfxTreeTableNode rootNode = new JNfxTreeTableNode(new String[]{subsystemName},
			associatedObj, false);
		// The subsystem's "Name" property becomes the root label, replacing the root given to the
		// constructor.
		setRoot(rootNode);
  	// Registration happens before the folder query, so these observers stay registered even when
  	// init returns false.
  	registerFolderObserversWire(folderConfig);
		//add folders to model
		INaviObject folders[] = _initFoldersForSubsystemWire(associatedObj, folderConfig  );
		if(folders == null)
		return false;
		_populateFolderNodes(folders, rootNode );
		// The storage-group node exists only when the subsystem has the virtual array feature; its
		// children are loaded later by expand.
		if(evVirtualArrayFeature != null)
		{
			JNfxTreeTableNode sgNode = new JNfxTreeTableNode(new String[]{"Storage Groups"},
				evVirtualArrayFeature, false);
			insertNodeInto(sgNode, rootNode);
		}

		//Add the snapshot lun node to the model
		JNfxTreeTableNode snapLunNode = new JNfxTreeTableNode(new String[]
			{ "Snapshot LUNs"}, associatedObj, false);
		// This node carries the subsystem object rather than a folder or virtual array, so
		// expanding it goes to the final branch of _registerAndfetchLUNObjectsWire and lists
		// snapshot LUs.
		insertNodeInto(snapLunNode, rootNode);

		// Marking the root expanded makes expand ignore it.
		rootNode.setExpandedState(true);
		return true;
	}
	

	/**
	 * Builds all folder nodes first and inserts them in one batch; every folder node is a
	 * non-leaf, labelled by its "folderName" property.
	 */
	private void _populateFolderNodes(INaviObject[] folders, JNfxTreeTableNode rootNode)
	{
		if(folders == null || folders.length <= 0)
			return;
		
		JNfxTreeTableNode nodes[] = new JNfxTreeTableNode[folders.length];
		for (int i = 0; i < folders.length; i++)
			{
      String name = folders[i].getPropertyValueByName("folderName");
		    nodes[i] = new JNfxTreeTableNode(new String[]{name},folders[i], false);
		  }
		  
		insertNodesInto(nodes,rootNode);
	}

	/**
	 * Keeps only groups whose VAType reads 3; if reading that property throws for one group, only
	 * that group is skipped and logged.
	 */
	private void _populateStorageGroups(INaviObject[] storageGroups, JNfxTreeTableNode sgNode)
	{
		if ((storageGroups == null) || (storageGroups.length <= 0))
			return;
		
		Vector vect = new Vector();
	
		for (int i = 0; i < storageGroups.length; i++)
		{
	      	String name = storageGroups[i].getPropertyValueByName("Name");
			try
			{
				// only storage groups of VA type 3 are shown
				if ( (long)storageGroups[i].getPropertyByName("VAType").getValue().getAsInt() == 3 )
					vect.add(new JNfxTreeTableNode(new String[]{name},storageGroups[i], false));
			}
			catch(Exception e)
			{
				JNfxLog.DEBUG("Not adding the sg node because of the exception while obtaining the vatype", "FolderNodeModel()");
			}
		}
		  
		// The array may be empty when no group passes the filter; it is still passed to
		// insertNodesInto.
		JNfxTreeTableNode[] nodes = new JNfxTreeTableNode[vect.size()];
		vect.toArray(nodes);

		insertNodesInto(nodes, sgNode);
	}
	
  /**
   * Returns null when the association yields nothing, otherwise one object per folder carrying the
   * four requested properties.
   */
  private static INaviObject[] _initFoldersForSubsystemWire(INaviObject associatedObj, INaviObject folderConfig)
	{
	   INaviObject storageGroups[] = null;
	   INaviValue values[] = folderConfig.associators("Navi_FolderConfigFeatureHasFolders", " ",
     new String[]{"folderName","numberOfLUsInfolder", "FolderKey", "folderType"});
	   if(values != null && values.length > 0)
     storageGroups = CIMAPI.NaviValuesToNaviObjects(values);
	   return storageGroups;
	}
	
  /**
   * Fetches the virtual arrays associated with the feature object, passing null instead of a
   * property list.
   */
  private static INaviObject[] _initSGForSubsystemWire(INaviObject associatedObj)
	{
	   INaviObject storageGroups[] = null;
	   INaviValue values[] = associatedObj.associators("EV_HasVirtualArray", " ", null);
	   if(values != null && values.length > 0)
     storageGroups = CIMAPI.NaviValuesToNaviObjects(values);
	   return storageGroups;
	}
	
	/**
	 * Creates one add observer (type 5) and one delete observer (type 6), both limited to
	 * Navi_Folder and pointing at this model, keyed by the folder configuration's instance name.
	 */
	public void registerFolderObserversWire(INaviObject folderConfigObj)
	{
	  CIMObserverProperty addFolderProp = new CIMObserverProperty(
	    5, null, "Navi_Folder", this);
	  CIMObserverProperty delFolderProp = new CIMObserverProperty(
	    6, null, "Navi_Folder", this);
	  
	   _observerManager.registerObserver(folderConfigObj.getInstanceName(),addFolderProp);
	   _observerManager.registerObserver(folderConfigObj.getInstanceName(),delFolderProp);
	}
	
	
	/**
	 * Same pair of observers for EV_VirtualArray; expand calls this the first time the "Storage
	 * Groups" node opens.
	 */
	public void registerStorageGroupObserversWire(INaviObject virtualArrayObj) 
	{
	  CIMObserverProperty addSGProp = new CIMObserverProperty(
	    5, null, "EV_VirtualArray", this);
	  CIMObserverProperty delSGProp = new CIMObserverProperty(
	    6, null, "EV_VirtualArray", this);
	  
	   _observerManager.registerObserver(virtualArrayObj.getInstanceName(),addSGProp);
	   _observerManager.registerObserver(virtualArrayObj.getInstanceName(),delSGProp);
	}
  
  /**
   * Same pair for EV_LU on one folder; called from _registerAndfetchLUNObjectsWire when a folder
   * node first opens.
   */
  public void registerFolderLUNObserversWire(INaviObject folderObj) {
    CIMObserverProperty addLUProp = new CIMObserverProperty(
      5, null, "EV_LU", this);
    CIMObserverProperty delLUProp = new CIMObserverProperty(
      6, null, "EV_LU", this);
    
     _observerManager.registerObserver(folderObj.getInstanceName(),addLUProp);
     _observerManager.registerObserver(folderObj.getInstanceName(),delLUProp);
  }
  
  /**
   * Builds new property objects matching those from registerFolderLUNObserversWire and hands them
   * straight to the folder object instead of going through _observerManager.
   */
  public void deregisterFolderLUNObserversWire(INaviObject folderObj) {
    CIMObserverProperty addLUProp = new CIMObserverProperty(
      5, null, "EV_LU", this);
    CIMObserverProperty delLUProp = new CIMObserverProperty(
      6, null, "EV_LU", this);
    
     folderObj.deregisterNetworkObserver(addLUProp);
     folderObj.deregisterNetworkObserver(delLUProp);
  }  
	
	/**
	 * Additions under root: a folder becomes a new root child; a virtual array goes under the root
	 * child matching source, only if that node is expanded and VAType is 3; an LU class gets a
	 * leaf under the matching child if expanded. The LU check is a separate if, not part of the
	 * else chain. Any exception is logged and the notification dropped.
	 */
	public void update(INaviObject source, INaviObject associatedObj,
	CIMObserverProperty changeProp)
	{
    try
    {
		// 5 = object added
		if(changeProp.getType() == 5)
		{
			//if folder add
			if(associatedObj.classIsA("Navi_Folder"))
			{
			  String name = associatedObj.getPropertyValueByName("folderName");
				JNfxTreeTableNode newNode = new JNfxTreeTableNode(new String[]
				  { name}, associatedObj, false);
				//also add to model
				insertNodeInto(newNode, (JNfxTreeTableNode) getRoot());
			}
			//if storage group add
			else if(associatedObj.classIsA("EV_VirtualArray"))
			{
				// source is the object the observer was registered on, so this finds the root
				// child built from it.
				JNfxTreeTableNode sgNode =
				  findChild((JNfxTreeTableNode) getRoot(),source);
				// only storage groups of VA type 3 are shown
				if(sgNode.isExpanded() &&
				  (long)associatedObj.getPropertyByName("VAType").getValue().getAsInt() == 3)
				{
				  String name = associatedObj.getPropertyValueByName("Name");
			 	JNfxTreeTableNode newNode = new JNfxTreeTableNode(new String[]
				  { name}, associatedObj, false);
				//also add to model
				 insertNodeInto(newNode, sgNode);
				}
			}

			//if Lun add
			if ((associatedObj.classIsA("EV_LUN")) || (associatedObj.classIsA("EV_ConcreteLU")) ||
				 (associatedObj.classIsA("EV_SLU")) )
			{
				// Only direct children of the root are searched; a null result or an unexpanded
				// parent means nothing is inserted.
				JNfxTreeTableNode parentNode =
				  findChild((JNfxTreeTableNode) getRoot(),source);
				if( (parentNode != null) &&
				  (parentNode.isExpanded() == true))
				{
				  String name = associatedObj.getPropertyValueByName("Name");
				JNfxTreeTableNode newNode = new JNfxTreeTableNode(new String[]
				  { name}, associatedObj, true);
				//also add to model
				 insertNodeInto(newNode, parentNode);
				}
			}
		}
		// 6 = object deleted
		if(changeProp.getType() == 6)
		{
		  // Deletions are matched on the exact class name, ignoring case, rather than through
		  // classIsA.
		  String className = associatedObj.getInstanceName().getClassName();
			//if folder delete
			if(className.compareToIgnoreCase("Navi_Folder") == 0)
			{
			  //remove the associatedObj node
			  JNfxTreeTableNode node =
			    findChild((JNfxTreeTableNode) getRoot(), associatedObj);
			  if(node != null)
			  {
			  	removeNodeFromParent(node);
			  	// After the node is removed the whole model is reloaded, then the folder's LU
			  	// observers are deregistered.
			  	reload();
					deregisterFolderLUNObserversWire(associatedObj);
			  }
			}
			else if(className.compareToIgnoreCase("EV_VirtualArray") == 0)
			{
			  // Two-level lookup: the root child built from source, then the child matching the
			  // deleted object.
			  JNfxTreeTableNode node = findChild((JNfxTreeTableNode) getRoot(), source);
			  if(node != null)
			  {
			    JNfxTreeTableNode child =
			      findChild(node,associatedObj);
			    if(child != null)
				 	  removeNodeFromParent(child);
				}
			}
			else if((className.compareToIgnoreCase("EV_LU") == 0 ) ||
			  (className.compareToIgnoreCase("EV_SLU") == 0 ) ||
			  (className.compareToIgnoreCase("EV_LUN") == 0 ) ||
			  (className.compareToIgnoreCase("EV_ConcreteLU") == 0 ))
			{
			  JNfxTreeTableNode node = findChild((JNfxTreeTableNode) getRoot(), source);
			  if(node != null)
			  {
					    JNfxTreeTableNode child = findChild(node,associatedObj);
				 	    if(child != null)
					 	  removeNodeFromParent(child);
			  }
			}
	  }
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception on update of the folder model", "FolderNodeModel.update");
    }
    
  }
  
  /**
   * Scans only the direct children, comparing instance-name strings without regard to case.
   * Returns null when nothing matches or when any step throws, for example a child whose object is
   * not an INaviObject; the stack trace is printed.
   */
  public JNfxTreeTableNode findChild(JNfxTreeTableNode parentNode, INaviObject obj) 
  {
    JNfxTreeTableNode childNode = null;
  
    try {
      int n = getChildCount(parentNode);
      for (int i = 0; i < n; i++) {
        childNode = (JNfxTreeTableNode) parentNode.getChildAt(i);
        if (((INaviObject) childNode.getAssociatedObj()).getInstanceName().toString().compareToIgnoreCase(obj.getInstanceName().toString()) == 0)
          return childNode;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  
    return null;
  }
  
  public String toString()
  {
    // Returns an empty string in place of a model description.
    return "";
  }
	
	/**
	 * Works only once per node: after loading children the node is marked expanded, and later
	 * calls and update's insert checks see that flag. A node whose label equals "Storage Groups",
	 * ignoring case, loads virtual arrays; any other node loads LUs.
	 */
	public void expand(JNfxTreeTableNode node)
	{
    if (!node.isExpanded()) {
      if (node.toString().compareToIgnoreCase("Storage Groups") == 0) {
        INaviObject sgConfigObj = (INaviObject) node.getAssociatedObj();
        registerStorageGroupObserversWire(sgConfigObj);
        INaviObject[] storageGroups = _initSGForSubsystemWire(sgConfigObj);
        _populateStorageGroups(storageGroups, node);
      } else // handle nodes for luns
      {
        _associatedObjects = _registerAndfetchLUNObjectsWire((INaviObject) node.getAssociatedObj());
        _populateLUNNodes(_associatedObjects, node, true);
      }
  
      node.setExpandedState(true);
    }
  }
	
  /**
   * Chooses the query by exact class name: a folder registers LU observers and lists its LUs with
   * no class filter, a virtual array lists its LUs, and any other object is treated as the
   * snapshot parent.
   */
  private INaviObject[] _registerAndfetchLUNObjectsWire(INaviObject folderObj)
	{
	  INaviObject[] naviObjs = null;
	  
      String[] requiredPropsArray = new String[]
      	{
      	  "WWN", "Capacity", "Name", "LUNumber", "LUNNumber",
      	  "DriveType", "IsTransitioning", "IsExpanding", "ObjectType",
      	  "CurrentOwner", "IsPublic", "IsFaulted", "UserVAWWNs",
      	  "DriverNameList", "RAIDType", "DefaultOwner", "HostDriveInfo",
      	  "IsPartOfSnapCopyCache", "HasActiveSnapSessions", "NumberOfSLUs",
      	  "RemoteMirrorStatus", "SnapCopyMembership", "IsPSM",
          "LUType", "IsInCacheDirtyState", "TLUName", "TLUWWN", "AreSessionsActive","IsUserCreated", 
          "SLUNumber", "DriveTypeList", "OpsType", "OpsState"
          };
      if (folderObj.getInstanceName().getClassName().equals("Navi_Folder")){
        registerFolderLUNObserversWire(folderObj);
        naviObjs = getChildrenForFoldersWire(folderObj, requiredPropsArray, "");
      } else if (folderObj.getInstanceName().getClassName().equals("EV_VirtualArray")){
        naviObjs = _getChildrenForSGWire(folderObj, requiredPropsArray);
      }else{
        naviObjs = _initAllSLUsWire(folderObj);
      }
    
    return naviObjs;
  }
	
  /**
   * Does nothing for a null or empty array; expand always passes true, so LU nodes are leaves.
   */
  private void _populateLUNNodes(INaviObject lunObjs[], JNfxTreeTableNode parentNode , boolean leaf){
    //create n nodes from the lun objects
      
      if(lunObjs != null && lunObjs.length >0) {
        JNfxTreeTableNode lunNodes[] = new JNfxTreeTableNode[lunObjs.length];
        for (int i=0; i<lunObjs.length; i++){
          String name = lunObjs[i].getPropertyValueByName("Name");
          lunNodes[i] = new JNfxTreeTableNode(new String[]{name}, lunObjs[i], leaf);
        }
        //add to model
        insertNodesInto(lunNodes,parentNode);
      }
    }
  
  /**
   * Public and static so FolderNodesManager.getLUsForFolder can reuse it with a class-name filter
   * in types.
   */
  public static INaviObject[] getChildrenForFoldersWire(INaviObject obj, String[] props, String types){
    INaviObject[] folderChildren=null;
    INaviValue[] naviValues = obj.associators("Navi_FolderHasLUs", types, props);
    if (naviValues != null && naviValues.length > 0)
      folderChildren = CIMAPI.NaviValuesToNaviObjects(naviValues);
    return folderChildren;
  }
  
  private static INaviObject[] _getChildrenForSGWire(INaviObject obj, String[] props){
    INaviObject[] sgChildren=null;
    INaviValue[] naviValues = obj.associators("EV_HasLU", " ", props);
    if (naviValues != null && naviValues.length > 0)
      sgChildren = CIMAPI.NaviValuesToNaviObjects(naviValues);
    return sgChildren;
  }
  
  /**
   * The root node itself stays; only its children and the observers held by _observerManager are
   * removed.
   */
  public void deInit(){
    //remove all the nodes under the root node
    if(root instanceof JNfxTreeTableNode)
    ((JNfxTreeTableNode)root).removeAllChildren();
    
    //deregister the observers registered with the observer manager
    _observerManager.deregisterAllObservers();
    
  }
  
  
  /**
   * Restricted to EV_SLU objects, with a shorter property list than the other LU queries.
   */
  private INaviObject[] _initAllSLUsWire(INaviObject parent) {
    INaviObject[] slus = null;
    INaviValue[] values = null;
      
      values = parent.associators("EV_HasLU", "EV_SLU",
      new String[]{
          "WWN", "Name", "Capacity", "DriveTypeList",
      "IsTransitioning", "IsExpanding", "ObjectType",
      "CurrentOwner", "IsPublic", "IsFaulted", "DriverNameList",
          "RAIDType", "DefaultOwner", "HostDriveInfo", "LUType", "LUNumber"      
        });
      if (values != null && values.length > 0)
          slus = CIMAPI.NaviValuesToNaviObjects(values);
    return slus;
  }
   /**
    * Delegates to the superclass, so equality is whatever the superclass defines.
    */
   public boolean equals(Object another){
  	 boolean retVal = false;
  	 retVal = super.equals(another);
 	 return retVal;
  }
}
