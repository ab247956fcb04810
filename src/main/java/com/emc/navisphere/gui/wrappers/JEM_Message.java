package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/*
  This is a wrapper class.  If you are planning to extend, please extend this class instead of the Auto.java class

*/

public class JEM_Message
    extends JEM_MessageAuto {

    /**
     * Every constructor only forwards its arguments to JEM_MessageAuto; JEM_MessageFactory always
     * uses the three-argument form.
     */
    public JEM_Message(INaviObject naviObject)                                           {
        super(naviObject);
    }

    public JEM_Message(INaviObject naviObject, boolean prefetch)                         {
        super(naviObject, prefetch);
    }

    public JEM_Message(INaviObject naviObject, String[] assocClassNames)                 {
        super(naviObject, assocClassNames);
    }

    public JEM_Message(INaviObject naviObject, boolean prefetch, String[] assocClassNames)  {
        super(naviObject, prefetch, assocClassNames);
    }
}
