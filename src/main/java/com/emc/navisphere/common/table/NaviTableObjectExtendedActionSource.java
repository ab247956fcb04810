package com.emc.navisphere.common.table;

import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;

/**
 * This class provides information about information in a table to the action services.
 * the table row object, the parent object, and the sub system object
 */
public class NaviTableObjectExtendedActionSource implements IFxExtendedActionSource {
    protected INaviInstanceName _naviObjInstance = null;
    protected INaviInstanceName _parentInstance = null;
    protected INaviInstanceName _systemInstance = null;

    /**
     * Constructor
     * @param naviObjInstance table row object
     * @param parentInstance object above the table object
     * @param systemInstance subsystem for this table
     */
    public NaviTableObjectExtendedActionSource(INaviInstanceName naviObjInstance,
                                               INaviInstanceName parentInstance,
                                               INaviInstanceName systemInstance) {
        // All three are stored as given, with no null checks, and the getters return these same
        // references.
        _naviObjInstance = naviObjInstance;
        _parentInstance = parentInstance;
        _systemInstance = systemInstance;
    }

    /**
     * Returns the table row object.
     * @return  the table row object.
     */
    public Object getActionObject() {
        return _naviObjInstance;
    }

    /**
     * Returns string description of the selected Object in the table
     * @return String of the selected Object in the table
     */
    public String getKey() {
        // Every call returns a new empty string, so this source never supplies a key for the row.
        return new String("");
    }
    /**
    * Returns the parent folder of the selected objects in the table
    * @return parent folder of the selected objects in the table
    */
    public Object getParentObject() {
        return _parentInstance;
    }

    /**
    * Returns the  System of the selected objects in the table
    * @return System of the selected objects in the table
    */
    public Object getSubsystem() {
        return _systemInstance;
    }
}
