package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/*
  This is a wrapper class.  If you are planning to extend, please extend this class instead of the Auto.java class

*/

public class JEM_NTEvent
    extends JEM_NTEventAuto {

    /**
     * Every constructor only forwards to JEM_NTEventAuto; JEM_NTEventFactory always uses the
     * three-argument form and passes prefetch explicitly.
     */
    public JEM_NTEvent(INaviObject naviObject)                                           {
        super(naviObject);
    }

    public JEM_NTEvent(INaviObject naviObject, boolean prefetch)                         {
        super(naviObject, prefetch);
    }

    public JEM_NTEvent(INaviObject naviObject, String[] assocClassNames)                 {
        super(naviObject, assocClassNames);
    }

    public JEM_NTEvent(INaviObject naviObject, boolean prefetch, String[] assocClassNames)  {
        super(naviObject, prefetch, assocClassNames);
    }
}
