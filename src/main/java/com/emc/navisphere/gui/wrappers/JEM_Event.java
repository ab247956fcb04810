/*
 * Thin concrete wrapper for remote EM_Event objects. Each constructor passes its arguments
 * unchanged to JEM_EventAuto, which holds all the property getters and setters.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_Event extends JEM_EventAuto
{

    public JEM_Event(INaviObject objectEM_Event)
    {
        super(objectEM_Event);
    }

    public JEM_Event(INaviObject objectEM_Event, boolean flush)
    {
        super(objectEM_Event, flush);
    }

    public JEM_Event(INaviObject objectEM_Event, String propertyNames[])
    {
        super(objectEM_Event, propertyNames);
    }

    public JEM_Event(INaviObject objectEM_Event, boolean flush, String propertyNames[])
    {
        super(objectEM_Event, flush, propertyNames);
    }
}
