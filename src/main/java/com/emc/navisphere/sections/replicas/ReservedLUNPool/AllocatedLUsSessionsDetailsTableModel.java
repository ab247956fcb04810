/*
 * A table model that lists the SnapView sessions running on the source LU of a reserved LUN pool
 * allocation. getINaviObjects reads the source LU WWN from the selected object and asks the
 * subsystem's SnapView feature for the sessions on that LUN. The CIMOM version decides which class
 * and property hold the WWN. getDisplayInfoForColumn builds the creation-time cell itself and
 * hands every other column with a property name to the base class. Header text comes from the
 * SnapshotSessions resource bundle.
 */
package com.emc.navisphere.sections.replicas.ReservedLUNPool;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.sections.replicas.snapshots.SnapshotsHelper;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class AllocatedLUsSessionsDetailsTableModel extends CIMObjectTableModel {
    /**
     * The logger is static and is assigned again by each constructor, so all instances share one
     * logger.
     */
    private static IFxCoreLogger _logger = null;

    /**
     * Default constructor
     * 
     * @param node - Xml Node information to create the table
     **/
    public AllocatedLUsSessionsDetailsTableModel(Node node) throws Exception {
        super(node);

        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    }

    /**
     * Get resource bundle string for Table header
     **/
    protected FxResourceBundle getResourceBundle() {
        // The inherited bundle field is set on every call, so it is only filled once headers have
        // been requested.
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.SnapshotSessions");
        return _bundle;
    }

    /**
     * Get source LU object array 
     * 
     * @return Snapview session object list
     **/
    public INaviObject[] getINaviObjects() {
        // This stays null when there is no object or system, no WWN is found, there are no
        // sessions, or an exception occurs, so callers get null rather than an empty array.
        INaviObject[] sessionObjects = null;

        if (_naviObject != null && _system != null) {

            JEV_Subsystem subsys = JEV_SubsystemFactory.Create(_system);

            String tluWWN;
            INaviObject parentObj = null;

            try {

                tluWWN = null;

                // For CIMOM 6.24.0 or later the WWN is read as SourceLUWWN from an allocated-cache
                // object; for older versions it is read as TLUWWN from a snap TLU cache. If the
                // object is not of the class expected for its version, tluWWN stays null and no
                // sessions are looked up.
                if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject, "6.24.0")) {
                    if (_naviObject.classIsA("NaviSnap_AllocatedCache")) {
                        parentObj = ObjectPool.getInstance().getOrCreateObject(_naviObject);
                        tluWWN = parentObj.getPropertyValueByName("SourceLUWWN");
                    }
                } else {
                    if (_naviObject.classIsA("EV_SnapTLUCache")) {
                        parentObj = ObjectPool.getInstance().getOrCreateObject(_naviObject);
                        tluWWN = parentObj.getPropertyValueByName("TLUWWN");
                    }
                }

                JNaviSnap_SnapViewFeature svFeature = SnapViewUtility.getSVFeature(subsys);

                // Sessions are looked up only when the SnapView feature exists and a WWN was
                // found.
                if (svFeature != null && tluWWN != null) {
                    JNaviSnap_Session[] sessions = SnapViewUtility.getSessionsByLUN(svFeature,
                            tluWWN);

                    if (sessions != null && sessions.length > 0) {
                        sessionObjects = new INaviObject[sessions.length];
                        for (int lupCount = 0; lupCount < sessions.length; lupCount++) {
                            sessionObjects[lupCount] = sessions[lupCount].getNaviObject();
                        }
                    }
                }
            } catch (Exception e) {
                _logger.log(FxCoreLevel.ERROR,
                        "AllocatedLUsSessionsDetailsTableModelclass - getINaviObjects: ", e);
            }
        }

        return sessionObjects;
    }

    /**
     * Override CIMObjectTableModel.getDisplayInfoForColumn method 
     * and get the displayinfo for the column
     * 
     * @param col - Column position of the table
     * @param tableColInfo - Column object of the table
     * @param naviObject - Navi object 
     * @param propertyName - Property for the column
     * 
     **/
    @Override
    protected Object getDisplayInfoForColumn(int col, TableColumnInfo tableColInfo,
            INaviObject naviObject, String propertyName) {
        Object objectToReturn = null;
        
        // This column is matched by its header label, ignoring case, before the property name is
        // checked, so it works even when its property name is empty.
        if (tableColInfo.getHeaderLabel().equalsIgnoreCase("SessionCreationTime")) {
            if (naviObject != null) {
                // For a null row object the creation-time cell stays null.
                objectToReturn = SnapshotsHelper.getCreationTimeString(naviObject,
                        getSubsystem());
            }
        } else if (!propertyName.equals("")) {
            objectToReturn = super.getDisplayInfoForColumn(col, tableColInfo, naviObject,
                    propertyName);
        }

        return objectToReturn;
    }
}
