package com.emc.guitoolkit.masterdetail;

import com.emc.guitoolkit.view.IFxView;

import java.util.Arrays;

/**
 * Use this class to transport Master Detail Model Events.
 *
 * @see com.emc.guitoolkit.masterdetail.FxMasterDetailMessageMap
 */
public class FxMasterEvent {
    /**
     * Member variable strMasterKey
     */
    private String _strMasterKey = null;
    private IFxView _master = null;
    private Object[] _objects = null;

    /**
     * Equals
     *
     * @param event <code>FxMasterEvent</code>
     * @return boolean
     */
    public boolean equals(FxMasterEvent event) {

        // Overloads rather than overrides Object.equals, so hash collections still use identity.
        // Keys are compared by reference, not by String content, and a null argument throws
        // NullPointerException.
        if (_strMasterKey != event._strMasterKey)
            return false;
        // Masters must be the same instance.
        if (_master != event._master)
            return false;
        // Element-wise equals, where two null arrays count as equal but null and non-null do not.
        if (!Arrays.equals(_objects, event._objects))
            return false;
        return true;
    }

    /**
     * Generates a master event.
     *
     * @param strMasterKey The key of the current master.
     * @param master       The current master.
     * @param objects      Any details belonging to the master.
     */
    public FxMasterEvent(String strMasterKey, IFxView master, Object[] objects) {
        super();

        _strMasterKey = strMasterKey;
        _master = master;
        // The array is stored as given, so later changes by the caller also change this event and
        // its equals result.
        _objects = objects;
    }

    /**
     * Returns the master key for this event.
     *
     * @return String - The key for the current master object.
     */
    public String getMasterKey() {
        return _strMasterKey;
    }

    /**
     * Returns the actual master object.
     *
     * @return Object - The current master object.
     */
    public IFxView getMaster() {
        return _master;
    }

    /**
     * Returns the details associated with the current master object.
     *
     * @return Object[] - Whatever details are associated with the
     *         master object.
     */
    public Object[] getObjects() {
        return _objects;
    }
}
