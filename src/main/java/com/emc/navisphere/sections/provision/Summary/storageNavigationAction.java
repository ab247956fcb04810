/*
 * Wraps an array of destination objects as an action source whose key comes from that array; the
 * array is stored by reference and can be swapped later through the setter.
 */
package com.emc.navisphere.sections.provision.Summary;

import com.emc.guitoolkit.action.IFxActionSource;

public class storageNavigationAction
  implements IFxActionSource
{

    public storageNavigationAction(Object destination[])
    {
        _destination = null;
        _destination = destination;
    }

    @Override
    public String getKey()
    {
        // With no destination set there is no key, so callers get null.
        if(_destination != null)
            return _destination.toString();
        else
            return null;
    }

    public Object[] getDestination()
    {
        return _destination;
    }

    public void setDestination(Object destination[])
    {
        _destination = destination;
    }

    /**
     * The constructor, setter, getter and getKey all share this field, and it may hold null.
     */
    protected Object _destination[];
}
