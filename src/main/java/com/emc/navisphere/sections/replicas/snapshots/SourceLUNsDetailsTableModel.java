/*
 * Supplies the rows of a table listing the snapshots that belong to one selected source LU, with
 * some cells filled from an associated LU. getINaviObjects finds those snapshots through the
 * subsystem's feature object. For each one, it records the instance name of its EV_SLU in
 * _snapshotToSLUMap under the snapshot's WWN. The getDisplayInfoForColumn override reads that map
 * for the Name, HostDriveInfo and LUNumber cells and handles several other columns specially.
 * Because the map is filled only in getINaviObjects, those cells are empty until it has run.
 * createTableRow gives incremental snapshots a ReservedSnapShotExtendedActionSource as their row
 * source.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.plugins.snapview.SnapviewActions;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.Hashtable;

import org.w3c.dom.Node;

public class SourceLUNsDetailsTableModel extends CIMObjectTableModel
{
     /**
      * Static, so each new instance replaces the logger shared by all instances.
      */
     private static IFxCoreLogger _logger = null;
     /**
      * Maps a snapshot's WWN to the instance name of its EV_SLU. No method here clears it, so
      * entries stay across reloads of the same model.
      */
     private Hashtable<String, INaviInstanceName> _snapshotToSLUMap =
         new Hashtable<String, INaviInstanceName>();


	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
  
     //~ Constructors -----------------------------------------------------------------------------

     /**
      * create a new <code>SourceLUNsDetailsTableModel</code> instance.
      */
     public SourceLUNsDetailsTableModel(Node node) throws Exception
     {
         super(node);
         
         _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
     }

     //~ Methods ----------------------------------------------------------------------------------

     protected FxResourceBundle getResourceBundle()
     {
         _bundle = FxResourceBundle.getBundle(
             "com.emc.navisphere.sections.replicas.resources.SnapshotSourceLUNs");
         return _bundle;
     }

     /**
      * Returns null when no object or system is set, when the object isn't an EV_LU, when the
      * lookup throws, or when no snapshots are found. Otherwise it returns one node object per
      * snapshot.
      */
     public INaviObject[] getINaviObjects()
     {
             INaviObject[] objs = null;
             JNaviSnap_SnapShot[] snapshots = null;

             if ((_naviObject != null) && (_system != null))
             {
                 final JEV_Subsystem array =
                     JEV_SubsystemFactory.Create(_system);
                 JNaviSnap_SnapViewFeature snap =
                     SnapViewUtility.getSVFeature(array);
                 JEV_LU lu =  null;
                 
                 try
                 {
                     if (_naviObject.classIsA("EV_LU"))
                     {
                         lu =
                         JEV_LUFactory.Create(
                         ObjectPool.getInstance().getOrCreateObject(_naviObject));
                         if (lu!= null && snap != null)
                         {
                             snapshots = snap.GetSLUsByLUN(lu);
                         }
                         
                     }
                 }
                 catch(Exception ex)
                 {
                     _logger.log(FxCoreLevel.ERROR, "SourceLUNsDetailsTableModelclass - getINaviObjects: ", ex);
                 }
           }

             // An empty snapshot array is treated like null, so the caller gets null rather than a
             // zero-length array.
             if ((snapshots != null) && (snapshots.length > 0))
             {
                 objs = new INaviObject[snapshots.length];
                 
                 for (int i = 0; i < snapshots.length; ++i)
                 {   
                     try
                     {
                         if( _snapshotToSLUMap != null &&
                             !_snapshotToSLUMap.contains(snapshots[i].WWN()))
                         {
                             // On 6.24.0 or later, the EV_SLU is found through an association and
                             // stored only when exactly one EV_SLU comes back. On older servers,
                             // the snapshot's own instance name is stored when its object is of
                             // class EV_SLU.
                             if(_versionManager.IsCimomAtLeastVersion(_system, 
                                 "6.24.0"))
                             {
                                 JEV_SLU[] lus =
                                    snapshots[i].NaviSnap_SnapShotHasEV_SLUInfo(null);
             
                                 if(lus != null
                                    && lus.length == 1
                                    && lus[0].getNaviObject().classIsA("EV_SLU")) 
                                 {
                                     _snapshotToSLUMap.put(
                                             snapshots[i].WWN(),
                                             lus[0].getInstanceName());
                                 }
                             }
                             else
                             {
                                 if(snapshots[i].getNaviObject().classIsA("EV_SLU"))
                                 {
                                     _snapshotToSLUMap.put(
                                         snapshots[i].WWN(),
                                                snapshots[i].getInstanceName());
                                 }
                             }
                         }   
                     }
                     catch(Exception ex)
                     {
                         _logger.log(FxCoreLevel.ERROR, "SourceLUNsDetailsTableModelclass - getINaviObjects(SLU): ", ex);
                     }
                     // Assigned outside the try, so each snapshot is in the result even if its map
                     // step failed.
                     objs[i] = snapshots[i].getNaviObject();
                 }

             }

         return objs;
     }
     
    /**
     * Only objects of class NaviSnap_SnapShot or EV_SLU are handled; any other object, or a null
     * object or property name, yields null. Some columns return early, and every other path ends
     * with the parent's value.
     */
    @Override
    protected Object getDisplayInfoForColumn(
            int row,
            TableColumnInfo column,
            INaviObject obj,
            String propName)
    {
        Object data = null;
            
        if(obj != null && propName != null )
        {
            if( obj.classIsA("NaviSnap_SnapShot") 
                || ( obj.classIsA("EV_SLU") ) )
            {
                // Both classes are wrapped as a snapshot so that the same accessors serve either
                // kind of row.
                JNaviSnap_SnapShot snapshot = JNaviSnap_SnapShotFactory.Create(obj);
                if(propName.equals("SessionNameList"))
                {
                    try
                    {
                        if(snapshot != null)
                        {
                            String[] sessionArray = snapshot.SessionNameList();
                            if( (sessionArray != null) && (sessionArray.length > 0) )
                            {
                                // Only the first session name is shown; a null or empty list gives
                                // null.
                                data = sessionArray[0];
                            }
            			}
            			return data;
               		}
               		catch(Exception ex)
               		{
                       // After a failure the error is logged, and the cell falls through to the
                       // parent's value for this property.
                       _logger.log(FxCoreLevel.ERROR, "SourceLUNsDetailsTableModelclass - _setRow: ", ex);
               		}
                }
                
                else if(propName.equals("AreSessionsActive"))
                {
                    if(snapshot != null)
                    {
                        data = snapshot.getLocalizedPropertyName("AreSessionsActive");
                    }
                    
                }
                else if(propName.equals("SnapShotWWN"))
                {
                    // SLU rows show their own WWN
                    if (obj.classIsA("EV_SLU"))
                    {
                        try
                        {
                            data = 
                                obj.getPropertyByName("WWN").
                                    getDisplayBuilder().getLocalizedText();
                        }
                        catch(Exception ex)
                        {
                            FxCoreLogManager.getCoreLogger(this).log(
                                FxCoreLevel.ERROR, "SnapshotLUsTableModel - _setRow: ", ex);
                        }
                        // Returned even when null, so SLU rows never fall through to the parent;
                        // snapshot rows in this column do.
                        return data;
                    }
                }
                else if(propName.equals("Name")
                        || propName.equals("HostDriveInfo")
                        || propName.equals("LUNumber"))
                {
                    INaviObject sluObject = null;
                    INaviProperty prop = null;
                    String sData = "";

                    try
                    {
                        // Resolves the instance name that getINaviObjects stored under this
                        // snapshot's WWN. If this throws, the error is logged and sluObject stays
                        // null.
                        sluObject =
                            ObjectPool.getInstance().getOrCreateObject(
                                _snapshotToSLUMap.get(snapshot.WWN()));
                    }
                    catch(Exception ex)
                    {
                        _logger.log(FxCoreLevel.ERROR, "SourceLUNsDetailsTableModelclass - _setRow(WWN): ",  ex);
                    }
                    
                    if(sluObject!= null)
                    {
                        // Read from the associated LU, not from the row's own object.
                        prop =
                            sluObject.getPropertyByName((column).getPropertyName());
                    }
                                
                    if((prop != null))
                    {
                        sData =
                            prop.getDisplayBuilder().getLocalizedText();
                        
                        // For Name, the cell is the raw property paired with a SnapviewActions
                        // keyed SNAP_SNAPSHOT_PROPERTIES instead of plain text.
                        if( propName.equals("Name") )
                        {
                            SnapviewActions actions = new SnapviewActions();
                            actions.setKey("SNAP_SNAPSHOT_PROPERTIES");
                            return new FxActionInformation(prop, actions);
                        }
                    }
                        
                    // Without an associated LU or property, these three columns show an empty
                    // string and never the parent's value.
                    return sData;
                }
                
                data = super.getDisplayInfoForColumn(row, column, obj, propName);
            }
        }
        return data;
    }
    
    /**
     * A null object gives a null row. If reading IsIncremental throws, for example because the
     * property is absent, the parent's default row is used.
     */
    @Override
    protected FxTableRow createTableRow(Object[] values, INaviObject inaviObject)
    {
        FxTableRow row = null;
        INaviObject naviObj = null;
        
        try
        {
            if(inaviObject != null)
            {
                if(inaviObject.getPropertyByName("IsIncremental").getValue().getAsBool())            
                {
                    naviObj = inaviObject;
                
                    ReservedSnapShotExtendedActionSource extActionSource =
                        new ReservedSnapShotExtendedActionSource(naviObj.getInstanceName(), null, null);
                    row = new FxTableRow(values, extActionSource);
                }
                else
                    row = super.createTableRow(values, inaviObject);
            }
        }
        catch(Exception ex)
        {
            row = super.createTableRow(values, inaviObject);
        }
        
        return row;
    }

}
