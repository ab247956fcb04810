/*
 * Supplies the rows and localized cell text for a table of LUNs on the selected subsystem.
 * getINaviObjects enumerates EV_LU instances over the subsystem's CIMOM cluster, asks for a
 * property list that grows with the CIMOM version, and drops SLUs and snapshot LUs from the
 * result. getDisplayInfoForColumn turns each object's properties into display text: it handles
 * state, thin, RAID group, drive type, usage, tiering, auto-delete and deduplication columns
 * itself and passes every other column to the base model. When the subsystem supports LUN
 * migration, initialize registers this model as an observer of migration sessions, update reloads
 * the table on a matching notification, and unInitialize removes those observers. Several cell
 * paths fetch a property from the server only when the object does not already carry it.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.LUNMigration.LUNMigrationUtility;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_DLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_SnapLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_ThinLUFactory;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationFeature;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * LUNTableModel provides data content for the LUNTable.
 * 
 * This class specifies which data objects have to be used and which properties
 * of those objects need to be included.
 */
public class LUNTableModel
    extends CIMObjectTableModel
    implements INaviObserver
{
    /**
     * Created only in initialize, and only when LUN migration is supported; otherwise it stays
     * null, which unInitialize checks before deregistering.
     */
    private ObserverManager     _observerManager = null;
    /**
     * Formats the InitialTier and TieringPolicy cells, which are filled only for MLUs.
     */
    private AutoTieringHelper   _atHelper = new AutoTieringHelper();

    public LUNTableModel(Node builderNode) throws Exception
    {
        super(builderNode);
    }

    /**
     * Observer registration runs before the base initialization. Any exception is logged and not
     * rethrown, so a failure during registration also skips super.initialize.
     */
    public void initialize()
    {
        // Initialize Class Specific Properties:
        try
        {
          Object objSubsystem = null;

          // If the LUNMigration feature is supported by target subsystem,
          // register for updates for it
          JNavi_LUNMigrationFeature lunMigFeature = LUNMigrationUtility.getLUNMigrationFeature(getSubsystem());
          // A null feature and an unsupported feature are treated the same way: nothing is
          // registered and _observerManager stays null.
          if ((lunMigFeature != null) && (lunMigFeature.IsSupported()))
          {
              _observerManager = new ObserverManager();
            BatchObserverRequest batchObserverRequest = new BatchObserverRequest();
            // Watches Navi_LUNMigrationSession changes under the feature's instance, with this
            // model as the callback and type code 6. The update method matches that same code
            // together with the Navi_LUNMigrationFeature class name.
            ObserverRequest observerRequest = new ObserverRequest(lunMigFeature.getInstanceName(),
                                                                  "Navi_LUNMigrationSession",
                                                                  this,
                                                                  6,
                                                                  _observerManager);
            batchObserverRequest.addRequest(observerRequest);
              batchObserverRequest.sendInBackground();
          }

            // Reached only if the migration lookup and the observer request above did not throw.
            super.initialize();
        }
        catch (Exception e)
        {
          FxCoreLogManager.getCoreLogger(this).log(
              FxCoreLevel.ERROR,
              "Exception initializing LUN table model in LUNTableModel::initialize",
              e);
        }
    }

  /**
   * Loads the luntable bundle on every call and stores it in the inherited _bundle field. The
   * SnapshotAutoDelete branch below reads that field directly instead of calling this method.
   */
  protected FxResourceBundle getResourceBundle()
    {
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections." +
                                  "provision.resources.luntable");
        return _bundle;
    }

    /**
      * Return object data for display in the column specified by columnIndex.
      * @param columnIndex Index of the column being displayed.
      * @param columnInfo Column parameters for the column being displayed.
      * @param naviObject The object being displayed in the column being displayed.
      * @param propertyName Property name for the column being displayed.
      * @return Display value for the cell.
      */
    protected Object getDisplayInfoForColumn(int columnIndex,
                                             TableColumnInfo columnInfo,
                                             INaviObject naviObject,
                                             String propertyName)
    {
        // The empty string is returned for skipped objects, for concrete LUs in the state and
        // drive columns, and when a state read fails.
        Object result = "";

        // Ignore null objects; they are not shown in the table.
        if ((naviObject == null) || (propertyName == null)) return result;

        // Do not attempt to retrieve EV_LU properties from an EV_ConcreteLU.
        if (naviObject.classIsA("EV_ConcreteLU") &&
                (propertyName.equals("DriveTypeList") ||
                 propertyName.equals("StateString")))
        {
            return result;
        }

        // StateString is resolved by subclass. Thin LUs, DLUs and snapshot LUs map their numeric
        // CurrentState through a resource table. Any other LU maps getLunState through the
        // LUNSTATE key of the EV_LU resources.
        if ( propertyName.equals("StateString") )
        {
          FxResourceDisplayBuilder fxResourceDisplayBuilder = null;
          if (naviObject.classIsA("EV_ThinLU"))
          {
              long currentState = 0;
              JEV_ThinLU thinLUN = JEV_ThinLUFactory.Create(naviObject);
              try
              {
                    // CurrentState is fetched from the server only when the object does not
                    // already carry it, which avoids a server call for every cell.
                    if ( thinLUN.getNaviObject().getPropertyByName("CurrentState") == null )
                    {
                        thinLUN.refreshProperties(new String[]{"CurrentState"});
                    }
                    currentState = thinLUN.CurrentState();
                    // Looks up the numeric state under the CURRENTSTATE key of the EV_ThinLU
                    // resources. If any step in this try throws, the builder stays null and the
                    // cell is empty.
                    fxResourceDisplayBuilder = new FxResourceDisplayBuilder(currentState,
                                                                "com/emc/navisphere/gui/wrappers/resources/EV_ThinLU",
                                                                -1,
                                                                "CURRENTSTATE");
                }
                catch (Exception e)
                {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                                                             "Exception getting Thin LUN CurrentState property in LUNTableModel::getCapacityDataForDisplay",
                                                             e);
                }
              }
          else if (naviObject.classIsA("EV_DLU"))
          {
            long currentState = 0;
            JEV_DLU dluLUN = JEV_DLUFactory.Create(naviObject);
            try
            {
              if ( dluLUN.getNaviObject().getPropertyByName("CurrentState") == null )
              {
                dluLUN.refreshProperties(new String[]{ "CurrentState"});
              }
              currentState = dluLUN.CurrentState();
              // Same lookup as for thin LUs, but using the EV_DLU resource table.
              fxResourceDisplayBuilder = new FxResourceDisplayBuilder(currentState,
              "com/emc/navisphere/gui/wrappers/resources/EV_DLU",
              -1,
              "CURRENTSTATE");
            }
            catch (Exception e)
            {
              FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
              "Exception getting Thin LUN CurrentState property in LUNTableModel::getCapacityDataForDisplay",
              e);
            }
          }
          else if (naviObject.classIsA("EV_SnapLU"))
          {
              long currentState = 0;
              JEV_SnapLU snapLUN = JEV_SnapLUFactory.Create(naviObject);
              try
              {
                  if ( snapLUN.getNaviObject().getPropertyByName("CurrentState") == null )
                  {
                      snapLUN.refreshProperties(new String[]{"CurrentState"});
                  }
                  currentState = snapLUN.CurrentState();
                  // Snapshot mount points take their state text from the EV_MLU resource table,
                  // not from a table of their own.
                  fxResourceDisplayBuilder = new FxResourceDisplayBuilder(currentState,
                                                              "com/emc/navisphere/gui/wrappers/resources/EV_MLU",
                                                              -1,
                                                              "CURRENTSTATE");
              }
              catch (Exception e)
              {
                  FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                                                           "Exception getting Snapshot Mount Point CurrentState property in LUNTableModel::getCapacityDataForDisplay",
                          e);
              }
          }
          else
          {
              // A generic LU's state depends on several flags. All flags missing from the object
              // are collected and fetched in one refresh call instead of one call per property.
              JEV_LU tempLUN = JEV_LUFactory.Create(naviObject);

              // If getLunState throws, the error is logged and the builder stays null, so the
              // cell stays blank.
              int lunState = 0;
              String []refreshProps = new String[0];
              ArrayList<String> refreshArrList = new ArrayList<String>();

              if ( tempLUN.getNaviObject().getPropertyByName("IsFaulted") == null )
              {
                refreshArrList.add("IsFaulted");
              }
              if ( tempLUN.getNaviObject().getPropertyByName("IsTransitioning") == null )
              {
                refreshArrList.add("IsTransitioning");
              }
              // IsInCacheDirtyState is never requested for SLUs, even when it is absent.
              if ( (tempLUN.getNaviObject().getPropertyByName("IsInCacheDirtyState") == null) && (!naviObject.classIsA("EV_SLU")) )
              {
                refreshArrList.add("IsInCacheDirtyState");
              }
              if ( refreshArrList.size() > 0 )
              {
                // The zero-length array only supplies the element type, so toArray allocates a new
                // array of the list's size. For example, if IsFaulted and IsTransitioning are both
                // missing, the result is a two-element array.
                refreshProps = refreshArrList.toArray(refreshProps);
                if ( refreshProps != null )
                {
                    // This refresh sits outside the try below, so an exception thrown here is not
                    // logged by that catch and leaves the method.
                    tempLUN.refreshProperties(refreshProps);
                }
              }

              try
              {
                lunState = tempLUN.getLunState();
                fxResourceDisplayBuilder = new FxResourceDisplayBuilder(lunState,
                                                 "com/emc/navisphere/gui/wrappers/resources/EV_LU",
                                                 -1,
                                                 "LUNSTATE");
              }
              catch (Exception e)
              {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                                                         "Exception getting LUN state in LUNTableModel::getDisplayInfoForColumn",
                                                         e);
              }
            }
            // The builder stays null when reading the state failed.
            return (fxResourceDisplayBuilder != null) ? fxResourceDisplayBuilder.getLocalizedText() : result;
        }
        else if (naviObject != null && propertyName != null)
        {
            // Thin is 1 for thin LUs and snapshot LUs and 0 for every other class, and the number
            // is localized through the THIN key of the EV_LU resources.
            if ( propertyName.equals("Thin") )
            {
                int isThin = 0;
                if (naviObject.classIsA("EV_ThinLU"))
                {
                    isThin = 1;
                }
                else if (naviObject.classIsA("EV_SnapLU"))
                {
                    isThin = 1;
                }
                FxResourceDisplayBuilder fxResourceDisplayBuilder = new FxResourceDisplayBuilder(isThin,
                                                                        "com/emc/navisphere/gui/wrappers/resources/EV_LU",
                                                                        -1,
                                                                        "THIN");
                return fxResourceDisplayBuilder.getLocalizedText();
            }
            else if ( naviObject.classIsA("EV_MLU") &&
                      propertyName.equals("RAIDGroupID") )
            {
                // For an MLU, show its Thin Pool name in the RAID group column.
                propertyName = "ThinPoolName";

                // The column name is rewritten here, so the base call at the end reads
                // ThinPoolName instead of RAIDGroupID for this cell. The pool name is fetched
                // first if the object does not have it.
                if ( naviObject.getPropertyByName("ThinPoolName") == null )
                {
                    naviObject.refreshProperties(new String[]{"ThinPoolName"});
                }
            }
         }

        // Every class except EV_ConcreteLU reaches this point, because concrete LUs returned empty
        // for this column earlier.
        if ( propertyName.equals("DriveTypeList") )
        {
            if ( naviObject.getPropertyByName("DriveTypeList") == null )
            {
                naviObject.refreshProperties(new String[]{"DriveTypeList"});
            }
            
            return DiskUtils.getDriveTypesAsString(naviObject);
        }

        // In the AdditionalInfo column only a Usage value of "4" gets text here, the
        // WRITEINTENTLOG resource string. Any other value, or a Usage that is still null after one
        // refresh, falls through to the checks below and then to the base model.
        if (columnInfo.getHeaderLabel().equals("AdditionalInfo"))
        {
            String value = naviObject.getPropertyValueByName("Usage");
            if (value == null)
            {
                naviObject.refreshProperties(new String[] { "Usage" });
                value = naviObject.getPropertyValueByName("Usage");
            }
            if (value != null)
            {
                if (value.equals("4"))
                {
                    return getResourceBundle().getString("WRITEINTENTLOG");
                }
            }
        }

        // These three header-based columns always return from their own branch. InitialTier and
        // TieringPolicy are empty for anything that is not an MLU.
        if (columnInfo.getHeaderLabel().equals("InitialTier"))
        {
            result = "";
            if (naviObject.classIsA("EV_MLU"))
            {
                result = _atHelper.getInitialTierAsString(naviObject);
            }
            return result;
        }
        else if (columnInfo.getHeaderLabel().equals("TieringPolicy"))
        {
            result = "";
            if (naviObject.classIsA("EV_MLU"))
            {
                result = _atHelper.getTieringPolicyAsString(naviObject);
            }
            return result;
        }
        else if (columnInfo.getHeaderLabel().equals("SnapshotAutoDelete"))
        {
            result = "";
            if (naviObject.classIsA("EV_MLU"))
            {
                long harvestPriority = 0;
                JEV_MLU mlu = JEV_MLUFactory.Create(naviObject);
                try 
                {
                     harvestPriority = mlu.HarvestPriority();
                     // A HarvestPriority of 0 is shown as auto-delete off and any other value as
                     // on. If reading it throws, the cell stays empty. Non-MLUs always show off.
                     if (harvestPriority == 0)
                        result = _bundle.getString("AUTODELETE_OFF");
                     else
                        result = _bundle.getString("AUTODELETE_ON");
                }
                catch (Exception e)
                {
                    FxCoreLogManager.
                        getCoreLogger(this).exception(e);
                }
                
            }
            else
            {
                result = _bundle.getString("AUTODELETE_OFF");
            }
            return result;
        }

        // Non-MLUs get an empty cell. For an MLU, CurrentDedupState is localized under the
        // DEDUPLICATION key. If that read throws, the error is logged and the cell falls through
        // to the base model.
        if (propertyName.equals("DEDUPLICATION"))
        {
            // check if it's an EV_MLU class
            if (!naviObject.classIsA("EV_MLU"))
            {
                return "";
            }
            
            try {
                // get the current dedup state
                long currDedupState = -1;
                JEV_MLU mlu = JEV_MLUFactory.Create(naviObject);
                currDedupState = mlu.CurrentDedupState();
                
                // get the localized string
                FxResourceDisplayBuilder fxrdb = new FxResourceDisplayBuilder(
                    currDedupState, 
                    "com/emc/navisphere/gui/wrappers/resources/EV_MLU", 
                    -1,
                    "DEDUPLICATION");
                return fxrdb.getLocalizedText();
            }
            catch (Exception e)
            {
                FxCoreLogManager.
                    getCoreLogger(this).exception(e);
            }
        }

        // Every column not handled above, including a RAIDGroupID that was renamed to
        // ThinPoolName, is rendered by the base model.
        result = super.getDisplayInfoForColumn(columnIndex,
                                               columnInfo,
                                               naviObject,
                                               propertyName);
        return result;
    }   // Method: getDisplayInfoForColumn

    /**
     * Creates a FxTableRow instance for the object specified by naviObject.
     * @param rowData Table row data.
     * @param naviObject LUN object which is used to create the row.
     * @return Created table row.
     */
    protected FxTableRow createTableRow(Object[] rowData, INaviObject naviObject)
    {
        // Each row keeps the LUN object together with its cell data.
        return new FxTableRow(rowData, naviObject);
    }   // Method: createTableRow

    /**
     * Reloads the whole table only for a modification of type 6 on an object whose class is
     * exactly Navi_LUNMigrationFeature. Every other notification, and a null object, is ignored.
     * Failures, such as a null modificationType, are logged.
     */
    public void update(INaviObject naviObject, INaviObject source, CIMObserverProperty modificationType)
    {
        try
        {
            if (naviObject != null)
            {
              if (modificationType.getType() == 6 &&
                     naviObject.getInstanceName().getClassName().compareTo("Navi_LUNMigrationFeature") == 0)
                {
                    refreshData();
                }
            }
        }
        catch (Exception e)
        {
          FxCoreLogManager.getCoreLogger(this).log(
              FxCoreLevel.ERROR,
              "Exception updating LUN table model in LUNTableModel::update",
              e);
        }
    }

    /**
     * Removes the migration observers added in initialize before the base teardown runs. When
     * migration was unsupported there is nothing to remove.
     */
    public void unInitialize()
    {
        if (_observerManager != null)
            _observerManager.deregisterAllObservers();

        super.unInitialize();
    }

    /**
     * Returns null, not an empty array, when the cluster or CIMAPI is missing, when the
     * enumeration throws, or when no LUNs remain after filtering.
     */
    public INaviObject[] getINaviObjects()
    {
        INaviObject []lunArray = null;
        ArrayList<INaviObject> alLuns = new ArrayList<INaviObject>();
        INaviObject [] lunArrayTemp = null;
        ICimomCluster cluster = getSubsystem().getInstanceName().getCimomCluster();
        CIMAPI cimapi = CIMAPI.getInstance();
        INaviValue [] lunsValues = null;

        if (cluster == null || cimapi == null)
        {
            return lunArrayTemp;
        }

        try
        {
            JEV_SPSubsystem subsys = JEV_SPSubsystemFactory.Create(getSubsystem());
            if (subsys != null)
            {
                  JNfxVersionManager jnfxVersionManager = JNfxVersionManager.getInstance();

                // Request the set of properties supported by the CIMOM version.
                if (jnfxVersionManager.IsCimomAtLeastRockiesVersion(subsys.getNaviObject()))
                    lunsValues = cimapi.enumerateInstances("EV_LU", new String[] {
                            "Name", "LUNumber", "IsFaulted",
                            "IsTransitioning", "LUType", "RAIDType",
                            "RAIDGROUPID", "Capacity", "DriveTypeList",
                            "DriveType", "CurrentOwner", "HostDriveInfo",
                            "IsPublic", "DefaultOwner", "IsInCacheDirtyState",
                            "PercentBound", "PercentRebuilt", "WWN",
                            "NumberOfEVServers", "Usage", "CurrentState",
                            "ThinPoolName", "ObjectType", "IsCompressed",
                            "TierPlacementPreference", "AutoTieringPolicy",
                            "ThinPoolKey", "EFDCacheState", "IsWriteCacheEnabled",
                            "HarvestPriority","CurrentDedupState",
                            "SnapCount"}, cluster);
                else if (jnfxVersionManager.IsCimomAtLeastVersion(subsys.getNaviObject(),"7.32.0"))
                {
                    // When the Rockies check fails but the CIMOM is at least 7.32.0, the request
                    // leaves out CurrentDedupState and SnapCount.
                    lunsValues = cimapi.enumerateInstances("EV_LU", new String[] {
                            "Name", "LUNumber", "IsFaulted",
                            "IsTransitioning", "LUType", "RAIDType",
                            "RAIDGROUPID", "Capacity", "DriveTypeList",
                            "DriveType", "CurrentOwner", "HostDriveInfo",
                            "IsPublic", "DefaultOwner", "IsInCacheDirtyState",
                            "PercentBound", "PercentRebuilt", "WWN", 
                            "NumberOfEVServers", "Usage", "CurrentState",
                            "ThinPoolName", "ObjectType", "IsCompressed",
                            "TierPlacementPreference", "AutoTieringPolicy", 
                            "ThinPoolKey", "EFDCacheState", "IsWriteCacheEnabled",
                            "HarvestPriority"}, cluster);
                }
                else
                {
                    // For CIMOMs below 7.32.0, HarvestPriority is also left out of the request.
                    lunsValues = cimapi.enumerateInstances("EV_LU", new String[] {
                            "Name", "LUNumber", "IsFaulted",
                            "IsTransitioning", "LUType", "RAIDType",
                            "RAIDGROUPID", "Capacity", "DriveTypeList",
                            "DriveType", "CurrentOwner", "HostDriveInfo",
                            "IsPublic", "DefaultOwner", "IsInCacheDirtyState",
                            "PercentBound", "PercentRebuilt", "WWN", 
                            "NumberOfEVServers", "Usage", "CurrentState",
                            "ThinPoolName", "ObjectType", "IsCompressed", 
                            "TierPlacementPreference", "AutoTieringPolicy",
                            "ThinPoolKey", "EFDCacheState",
                            "IsWriteCacheEnabled" }, cluster);
                }
                // Convert values to objects.
                if (lunsValues != null)
                    lunArray = CIMAPI.NaviValuesToNaviObjects(lunsValues);
                // The enumerated objects can include EV_SLU and EV_SnapLU instances, and these are
                // removed here. For example, 10 results containing 2 SLUs and 1 snapshot LU leave
                // 7 rows.
                if (lunArray != null)
                {
                    // Exclude SLUs and snapshot LUs from the lun collection.
                    for (int i = 0; i < lunArray.length; i++)
                    {
                        if ((!lunArray[i].classIsA("EV_SLU")) && !lunArray[i].classIsA("EV_SnapLU"))
                        {
                            alLuns.add(lunArray[i]);
                        }
                    }
                }
                // If the filtered list is empty, lunArrayTemp stays null and the method returns
                // null.
                if (alLuns != null && alLuns.size() > 0)
                {
                    lunArrayTemp = new INaviObject[alLuns.size()];
                    alLuns.toArray(lunArrayTemp);
                }
            }
        }
        catch (Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "LUNTableModel class - getINaviObjects: ", e);
        }

        return lunArrayTemp;
    }
}
