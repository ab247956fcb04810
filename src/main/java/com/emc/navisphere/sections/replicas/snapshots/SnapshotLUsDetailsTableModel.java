package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * Table of the sessions running on one snapshot, given as a NaviSnap_SnapShot or EV_SLU object.
 */
public class SnapshotLUsDetailsTableModel extends CIMObjectTableModel {
    /**
     * Constructor of SnapshotLUsDetailsTableModel.
     *
     * @param node DOM node that create this object
     */
    public SnapshotLUsDetailsTableModel(Node node) throws Exception {
        super(node);
    }

    /**
     * Get the resource bundle specific to this model.
     *
     * @return the resource bundle for this class
     */
    protected FxResourceBundle getResourceBundle() {
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.SnapshotLUs");
        return _bundle;
    }

    public INaviObject[] getINaviObjects() {
        INaviObject naviObjects[] = null;

        // Both the snapshot object and the system must be set, otherwise the table gets no rows
        // (null).
        if( _naviObject != null && _system != null ) {
            if( _naviObject.classIsA( "NaviSnap_SnapShot" ) || _naviObject.classIsA( "EV_SLU" ) ) {
                try {
                    INaviObject naviSnap = ObjectPool.getInstance().getOrCreateObject(_naviObject);
                    if(naviSnap != null) {
                        JNaviSnap_SnapShot snapObj = JNaviSnap_SnapShotFactory.Create( naviSnap, null );
                        // When the snapshot reports no active sessions the session query is
                        // skipped and null is returned.
                        if(snapObj != null && snapObj.AreSessionsActive()) {
                        // The properties read later by getDisplayInfoForColumn, such as the
                        // rollback and transition flags and the creation time, are fetched
                        // together with the sessions.
                        JNaviSnap_Session[] sessions = snapObj.SnapShotHasSession( new String[] { "SessionName", "CreationTime",
                                                                                                  "SessionState", "IsConsistentlyStarted",
                                                                                                  "IsRollBackInProgress", "IsTransitioning" } );
                            // No sessions gives null, not a zero-length array.
                            if( sessions != null && sessions.length > 0 ) {
                                naviObjects = new INaviObject[sessions.length];
                                for(int i = 0; i < sessions.length; i++) {
                                    naviObjects [ i ] = sessions[i].getNaviObject();
                                }
                            }
                        }
                    }
                } catch ( Exception ex ) {
                    FxCoreLogManager.getCoreLogger(this).log( FxCoreLevel.ERROR, "SnapshotLUsDetailsTable - getINaviObjects: ", ex );
                }
            }
        }
        return naviObjects;
    }

    /**
     * Returns the JNfx Table cell's value for the column specified.
     *
     * @param columnIndex int, The index of the column for the displayInfo
     * @param columnInfo TableColumnInfo, The TableColumnInfo  for the column specified by columnIndex
     * @param naviObj INaviObject, The row's INaviObject object that contains property info
     * @param propstr String, The property shown in the column; empty for computed columns
     * @return the session state text, the creation time, or the inherited display value
     */
    protected Object getDisplayInfoForColumn( int columnIndex, TableColumnInfo columnInfo,
                                              INaviObject naviObj, String propstr ) {
        Object columnVal = null;
        // propstr must not be null; an empty string marks a computed column.
        if( !propstr.equals( "" ) ) {
            // Only EV_SnapSession rows get the derived state text; NaviSnap_Session rows fall
            // through to the inherited value of the raw property.
            if( propstr.equalsIgnoreCase( "SessionState" ) && naviObj.classIsA( "EV_SnapSession" ) ) {
                try {
                    JNaviSnap_Session snapSessionObj = JNaviSnap_SessionFactory.Create(naviObj);
                    // Rollback is checked before transitioning, so a session that is both shows as
                    // rolling back. If a call throws, the cell stays null.
                    if( snapSessionObj.IsRollBackInProgress() == true ) {
                        // Reads _bundle as assigned by getResourceBundle.
                        columnVal = _bundle. getString( "SNAPSHOT_LUS_DETAILS_SESSION_ROLLING_BACK" );
                    }
                    else if( snapSessionObj.IsTransitioning() ) {
                        columnVal = _bundle.getString( "SNAPSHOT_LUS_DETAILS_SESSION_STOPPING2" );
                    }
                    else {
                        columnVal = _bundle.getString( "SNAPSHOT_LUS_DETAILS_SESSION_NORMAL" );
                    }
                } catch ( Exception ex ) {
                    FxCoreLogManager.getCoreLogger(this).log( FxCoreLevel.ERROR, "SnapshotLUsDetailsTable - getDisplayInfoForColumn: ", ex );
                }
            } else {
                columnVal = super.getDisplayInfoForColumn( columnIndex, columnInfo, naviObj, propstr );
            }
        } else {
            // Computed columns other than SessionCreationTime are left null.
            if( columnInfo.getHeaderLabel().equalsIgnoreCase( "SessionCreationTime" ) ) {
                columnVal = SnapshotsHelper.getCreationTimeString( naviObj, _system );
            }
        }

        return columnVal;
    }
}
