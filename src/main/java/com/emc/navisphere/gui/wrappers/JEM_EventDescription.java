/*
 * Concrete wrapper for remote EM_EventDescription objects. Its four constructors pass the remote
 * object, the flush flag and the propertyNames array unchanged to JEM_EventDescriptionAuto, from
 * which every other member is inherited.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_EventDescription extends JEM_EventDescriptionAuto
{

    public JEM_EventDescription(INaviObject objectEM_EventDescription)
    {
        super(objectEM_EventDescription);
    }

    public JEM_EventDescription(INaviObject objectEM_EventDescription, boolean flush)
    {
        super(objectEM_EventDescription, flush);
    }

    public JEM_EventDescription(INaviObject objectEM_EventDescription, String propertyNames[])
    {
        super(objectEM_EventDescription, propertyNames);
    }

    public JEM_EventDescription(INaviObject objectEM_EventDescription, boolean flush, String propertyNames[])
    {
        super(objectEM_EventDescription, flush, propertyNames);
    }
}
