/*
 * Lazily created single instance that builds FolderNodeModel trees for a subsystem and answers
 * folder and LU queries. A model is populated either at once or by a PopulateModel job queued on
 * the job processor created with the instance. Folder lists are read from the root children of a
 * freshly built model, which is then deInit-ed so its observers go away. Every query first checks
 * that the subsystem exposes Navi_FolderConfigFeature in the feature cache.
 */
package com.emc.navisphere.gui.plugins.utilities.folderselection;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;

import java.util.Enumeration;
import java.util.Vector;

public class FolderNodesManager {

  /**
   * Created on the first getInstance call and cleared by unInitialize, after which the next call
   * builds a new one with its own job processor.
   */
  private static FolderNodesManager _instance = null;
  private JobProcessor _folderJobProcessor = null;

  /**
   * Selectors for getLUsForFolder, each mapped to a class-name filter.
   */
  public static final int ALL_EV_LUs = 0;
  public static final int EV_LUN = 1;
  public static final int EV_ConcreteLU = 2;
  public static final int EV_SLU = 3;

  /**
   * Selectors for getFoldersForSubsystem; any value other than the user or system one falls to the
   * default case and returns every folder.
   */
  public static final int ALL_FOLDERS = 0;
  public static final int USER_DEFINED_FOLDERS = 1;
  public static final int SYSTEM_DEFINED_FOLDERS = 2;

  public static FolderNodesManager getInstance() {
    if (_instance == null)
      _instance = new FolderNodesManager();
    return _instance;
  }

  private FolderNodesManager() {
    _init();
  }

  private void _init() {
    // A single processor named NodeModelQueueProcessor runs the PopulateModel jobs queued by
    // addFolderModelForSubsystem.
    _folderJobProcessor = new JobProcessor("NodeModelQueueProcessor", 1, true);
  }

  private boolean _isFolderModelPresent(INaviObject associatedObj) {
    if (SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
        associatedObj, "Navi_FolderConfigFeature") != null)
      return true;
    else
      return false;
  }

  /**
   * Each call builds a new model synchronously; returns null when the subsystem lacks the folder
   * feature.
   */
  public FolderNodeModel getFolderModelForSubsystem(INaviObject associatedObj) {
    if (_isFolderModelPresent(associatedObj))
      return addFolderModelForSubsystem(associatedObj, false);

    return null;
  }

  public INaviObject[] getFoldersForSubsystem(INaviObject associatedObj) {
    return getFoldersForSubsystem(associatedObj, ALL_FOLDERS);

  }

  /**
   * Keeps only root children whose object's class is exactly Navi_Folder, which leaves out the
   * storage-group and snapshot nodes. Returns null without the folder feature and an empty array
   * when nothing matches; the temporary model is deInit-ed afterwards.
   */
  public INaviObject[] getFoldersForSubsystem(INaviObject associatedObj,
                                              int folderTypeReq) {
    INaviObject[] folders = null;
    Vector vect = new Vector(2);
    FolderNodeModel model = getFolderModelForSubsystem(associatedObj);

    if (model != null) {
      JNfxTreeTableNode rootNode = (JNfxTreeTableNode) model.getRoot();
      INaviObject[] tmp = new INaviObject[rootNode.getChildCount()];
      int count = 0;
      for (Enumeration e = rootNode.children(); e.hasMoreElements();) {
        JNfxTreeTableNode node = (JNfxTreeTableNode) e.nextElement();

        INaviObject folder = (INaviObject) node.getAssociatedObj();
        if (folder.getInstanceName().getClassName().equals("Navi_Folder")) {
          switch (folderTypeReq) {
            case USER_DEFINED_FOLDERS:
              if (!isPredefinedFolder(folder))
                vect.add(folder);
              break;
            case SYSTEM_DEFINED_FOLDERS:
              if (isPredefinedFolder(folder))
                vect.add(folder);
              break;

            default:
              vect.add(folder);
          }
        }
        count++;
      }

      //copy to array folders
      folders = new INaviObject[vect.size()];
      vect.toArray(folders);

      model.deInit();
    }
    model = null;

    return folders;
  }

  /**
   * A folder counts as predefined when folderType is above zero: 0 means user-defined, 2 means
   * predefined. If the property cannot be read, the folder is treated as user-defined.
   */
  public boolean isPredefinedFolder(INaviObject folder) {
    long folderType = 0;
    try {
      folderType = folder.getPropertyByName("folderType").getValue().getAsInt();
    } catch (Exception e) {
      return false;
    }

    return (folderType > 0) ? true : false;
  }

  /**
   * Returns null for a null subsystem. With populate true the model is returned at once and filled
   * later on the job thread, so callers may first see it empty.
   */
  public FolderNodeModel addFolderModelForSubsystem(INaviObject associatedObj,
      boolean populate) {
    FolderNodeModel model = null;
    //create a folder model. If populate is set to true then populate it
    //asyncly
    if (associatedObj != null) {
      String name = associatedObj.getPropertyValueByName("Name");
      JNfxTreeTableNode rootNode = new JNfxTreeTableNode(name);
      rootNode.setAssociatedObj(associatedObj);
      model = new FolderNodeModel(rootNode);
      if (populate) {
        //put the populate module on the job processor
        PopulateModel module = new PopulateModel(associatedObj, model);
        _folderJobProcessor.add(module);
      } else
        _populateModel(associatedObj, model);
    }

    return model;

  }

  /**
   * Synchronized on the manager, so a queued job and direct calls never populate at the same time.
   * Without the folder feature the model keeps only its bare root.
   */
  private synchronized void _populateModel(INaviObject associatedObj,
                                           FolderNodeModel model) {

    //fetch the folder feature for the box
    SubsystemFeatureCacheManager cacheMngr = SubsystemFeatureCacheManager.
        getInstance();
    INaviObject folderConfigFeatureObj = cacheMngr.getSubsystemFeatureByName(
        associatedObj, "Navi_FolderConfigFeature");
    INaviObject evVirtualArrayFeature = cacheMngr.getSubsystemFeatureByName(
        associatedObj, "EV_VirtualArrayFeature");
    //call model init
    if (folderConfigFeatureObj != null)
      if (model.init(associatedObj, folderConfigFeatureObj,
                     evVirtualArrayFeature)) ;

  }

  /**
   * associatedObj is used only for the feature check; the returned LUs come from folderObj.
   * Returns null without the feature, and an unknown typeOfStorage leaves the filter empty, as
   * ALL_EV_LUs does.
   */
  public INaviObject[] getLUsForFolder(INaviObject associatedObj,
                                       INaviObject folderObj, int typeOfStorage) {
    String[] requiredPropertiesArray;
    requiredPropertiesArray = new String[]
        {
        "WWN", "Capacity", "Name", "LUNumber", "LUNNumber",
        "DriveType", "IsTransitioning", "IsExpanding", "ObjectType",
        "CurrentOwner", "IsPublic", "IsFaulted", "UserVAWWNs",
        "DriverNameList", "RAIDType", "DefaultOwner", "HostDriveInfo",
        "IsPartOfSnapCopyCache", "HasActiveSnapSessions", "NumberOfSLUs",
        "RemoteMirrorStatus", "SnapCopyMembership", "IsPSM",
        "LUType", "IsInCacheDirtyState", "TLUName", "TLUWWN",
        "AreSessionsActive", "IsUserCreated",
        "SLUNumber","DriveTypeList","OpsType","OpsState"
	};

    INaviObject[] objects = null;
    String typeOfLun = "";

    if (_isFolderModelPresent(associatedObj)) {

      //type of LU
      switch (typeOfStorage) {
        case ALL_EV_LUs:
          typeOfLun = "";
          break;
        case EV_LUN:
          typeOfLun = "EV_LUN";
          break;
        case EV_ConcreteLU:
          typeOfLun = "EV_ConcreteLU";
          break;
        case EV_SLU:
          typeOfLun = "EV_SLU";
          break;
      }
      objects = FolderNodeModel.getChildrenForFoldersWire(folderObj,
          requiredPropertiesArray, typeOfLun);
    }
    return objects;

  }

  /**
   * Drops both references so that the next getInstance builds a fresh manager and processor.
   */
  public void unInitialize() {
    _folderJobProcessor = null;
    _instance = null;
  }

  /**
   * Job that runs _populateModel on the processor thread for one subsystem and model.
   */
  class PopulateModel
      extends JobAdapter {
    FolderNodeModel 	_model = null;
    INaviObject			_subsystem = null;

    public PopulateModel(INaviObject subsystem, FolderNodeModel model) {
      _model = model;
      _subsystem = subsystem;
    }

    /**
     * Returns 2 when population finishes without an exception and -1 when one is thrown.
     */
    protected int _runModule() {
      try {
        _populateModel(_subsystem, _model);
        return 2;
      } catch (Exception e) {
        return -1;
      }
    }
  }


}
