/*
 * Supplies the rows and cell values for a table of logical units held in reserved LUN pools.
 * getINaviObjects finds the snapshot feature of the current system and gathers pool LUs. They come
 * either from one global pool or from the SPA and SPB pools, depending on the Cimom version and
 * the feature's global-pool flag, and are handed back as their underlying navi objects.
 * getDisplayInfoForColumn adjusts two columns before deferring to the base model: EV_ThinLU and
 * EV_DLU rows show a pool name in the RAID group column, and the drive type column can show a
 * drive type string instead. The resource bundle is loaded on each request and also kept in the
 * inherited _bundle field.
 */
package com.emc.navisphere.sections.replicas.ReservedLUNPool;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Represents a model for the Free Snapshot LUs for the cache scope.
 * <p/>
 * The model provides access to the following properties:
 * <ul>
 * <li>Name - The name of the LUN
 * <li>DriveType - The drive type.
 * <li>RAIDType - The raid type of this LUN
 * <li>Capacity - The capacity of this LUN
 * <li>LUNumber - The LUN number
 * </ul>
 */
public class FreeLUsTableModel extends CIMObjectTableModel {

    /**
     * Passes the configuration node straight to the base table model; this class adds no state of
     * its own.
     */
    public FreeLUsTableModel(Node parametersConfiguration) throws Exception {
        super(parametersConfiguration);
    }

    protected FxResourceBundle getResourceBundle() {
        // The bundle is looked up again on every call and also stored in the inherited _bundle
        // field, so code that reads that field sees the bundle returned here.
        _bundle = FxResourceBundle
                .getBundle("com.emc.navisphere.sections.replicas.resources.ReservedLUNPool");
        return _bundle;
    }

    @Override
    protected Object getDisplayInfoForColumn(int colIndex, TableColumnInfo tableColumnInfo, INaviObject obj, String property) {
        FxLabel label = null;
        Object objectToDisplay = null;
        // The pool lookup uses the row object's own instance name, so the object called subsystem
        // is the pooled object for this row; it feeds the version check and the drive type string
        // below.
        INaviObject subsystem = ObjectPool.getInstance().getOrCreateObject(obj.getInstanceName());

        // For EV_ThinLU and EV_DLU rows the RAID group column is redirected to ThinPoolName, so
        // the base class renders the pool name; all other rows keep RAIDGroupID.
        if (property.equals("RAIDGroupID")) {
          if (obj.classIsA("EV_ThinLU") || obj.classIsA("EV_DLU")) {
            property = "ThinPoolName";
          }
        }
        if( property.equals("DriveType"))
        {
            INaviProperty driveTypeListProp = null;
            // DriveTypeList is read only when the Cimom is at least 6.22.0; on older versions the
            // property stays null and DriveType is rendered by the base class as usual.
            if( JNfxVersionManager.getInstance().IsCimomAtLeastVersion( subsystem, "6.22.0"))
            {
                driveTypeListProp = subsystem.getPropertyByName("DriveTypeList");
            }
            // When the list property exists, the cell becomes a label built from DiskUtils' drive
            // type string, and the base rendering is skipped entirely.
            if ( driveTypeListProp != null )
            {
                String driveTypes = "";
                driveTypes = DiskUtils.getDriveTypesAsString(subsystem);
                return new FxLabel(driveTypes);
            }
        }
        // Every other column, and DriveType when no list is available, goes to the base model with
        // the possibly rewritten property name.
        objectToDisplay = super.getDisplayInfoForColumn(colIndex, tableColumnInfo, obj,property);
        return objectToDisplay;
    }

    // If cimomVersion < 6.24.0 then get both pool lus for both SP's
    // If cimomVersion >= 6.24.0 and isUsingGlobalLUNPool == false then get both pool lus for both SP's
    // If cimomVersion >= 6.24.0 and isUsingGlobalLUNPool == true then get the global lun pool that should be attached to the array

    public INaviObject[] getINaviObjects() {
        // Returns an empty array unless both _naviObject and _system are set, because
        // js_fsnpcfs_arr starts empty and is only filled inside that check.
        Vector unallocatedCacheLUNs = null;
        JNaviSnap_SnapViewFeature featureSP = null;
        JNaviSnap_CachePool[] allocatedPool = null;
        boolean isUsingGlobalPool = false;
        JEV_Subsystem ev_subsys = null;
        Vector js_fsnpcfs_arr = new Vector();
        if (_naviObject != null && _system != null) {
            ev_subsys = JEV_SubsystemFactory.Create(_system);
            featureSP = SnapViewUtility.getSVFeature(ev_subsys);
            // When the SnapView utility finds no feature, the array-level feature from
            // DataMoverHelper is wrapped instead; if neither exists, no LUs are gathered.
            if (featureSP == null)
            {
                INaviObject snapviewFeature = DataMoverHelper.getArrraySVFeature(ev_subsys);
                if (snapviewFeature != null)
                {
                    featureSP = JNaviSnap_SnapViewFeatureFactory.Create(snapviewFeature);
                }
            }
            if (featureSP != null)
            {
                if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(ev_subsys.getNaviObject(), "6.24.0"))
                {
                    // A failure while reading the global-pool flag is logged and leaves
                    // isUsingGlobalPool false, so the per-SP pools are read instead.
                    try {
                        if (featureSP != null && featureSP.IsUsingGlobalLUNPool())
                        {
                            isUsingGlobalPool = true;
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Error in getChildNodes()", "ReplicationCacheLUNBuilder");
                    }
                    if (isUsingGlobalPool)
                    {
                        // if global lun pool should only get a single lun pool
                        allocatedPool = featureSP.NaviSnap_FeatureHasCachePool(null);
                        // Only the first pool returned is treated as the global pool; its LUs are
                        // appended to the still-empty js_fsnpcfs_arr.
                        _getUnallocatedCacheLUNs(js_fsnpcfs_arr, allocatedPool[0]);
                    }
                    else
                    {
                        // The empty vector is replaced by the combined SPA and SPB pool LUs; older
                        // Cimom versions below take the same path without checking the flag.
                        js_fsnpcfs_arr = _getSPAandSPBCache(featureSP);
                    }
                }
                else
                {
                    js_fsnpcfs_arr = _getSPAandSPBCache(featureSP);
                }
            }
        }
        // Converts the gathered LU wrappers into navi objects, keeping the order in which they
        // were added.
        return _getINaviObjectArrayFromVector(js_fsnpcfs_arr);
    }

    /**
     * Appends each LU that the given pool reports to js_vl_arr; a null or empty result adds
     * nothing and leaves the vector unchanged.
     */
    private void _getUnallocatedCacheLUNs(Vector js_vl_arr, JNaviSnap_CachePool allocatedPool)
    {
        // Requested with each pool LU; besides the shown columns this includes ThinPoolName and
        // DriveTypeList, which getDisplayInfoForColumn reads for thin rows and the drive type
        // column.
        String cacheLUNProperties[] = {"Name", "DriveType", "RAIDType",
                "LUNumber", "LUType", "RAIDGROUPID", "Capacity","ThinPoolName",
          "DriveTypeList"    };

        JEV_LU lunPoolLuns[] = allocatedPool.NaviSnap_CacheHasLU(cacheLUNProperties);
        if (lunPoolLuns != null && lunPoolLuns.length > 0) {
            for (JEV_LU lu : lunPoolLuns) {
                js_vl_arr.addElement(lu);
            }
        }
    }

    /**
     * Each element is cast to JEV_LU before its navi object is taken, so the vector must hold only
     * LU wrappers; the result has exactly the vector's size.
     */
    private INaviObject[] _getINaviObjectArrayFromVector( Vector js_lu_arr )
    {
        INaviObject naviObjs[] = new INaviObject[ js_lu_arr.size() ];
        for( int i = 0, loopMax = js_lu_arr.size(); i < loopMax; i++ )
        {
            naviObjs[ i ] = ((JEV_LU)js_lu_arr.get( i )).getNaviObject();
        }

        return naviObjs;
    }

    /**
     * SPA's pool is read before SPB's, so SPA's LUs come first in the table; only the first pool
     * in each returned array is used.
     */
    private Vector _getSPAandSPBCache(JNaviSnap_SnapViewFeature featureSP)
    {
        Vector js_fsnpcfs_arr = new Vector();
        JNaviSnap_CachePool allocatedPoolSPA[] = featureSP.NaviSnap_FeatureHasSPACache( new String[] {""});
        JNaviSnap_CachePool allocatedPoolSPB[] = featureSP.NaviSnap_FeatureHasSPBCache( new String[] {""});

        _getUnallocatedCacheLUNs(js_fsnpcfs_arr, allocatedPoolSPA[0]);
        _getUnallocatedCacheLUNs(js_fsnpcfs_arr, allocatedPoolSPB[0]);

        return js_fsnpcfs_arr;
    }
}
