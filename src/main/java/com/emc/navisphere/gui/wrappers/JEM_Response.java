package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/*
  This is a wrapper class.  If you are planning to extend, please extend this class instead of the Auto.java class

*/

public class JEM_Response
    extends JEM_ResponseAuto {

    /**
     * Every constructor only forwards its arguments to JEM_ResponseAuto; this is the type Compare
     * takes as its argument.
     */
    public JEM_Response(INaviObject naviObject)                                           {
        super(naviObject);
    }

    public JEM_Response(INaviObject naviObject, boolean prefetch)                         {
        super(naviObject, prefetch);
    }

    public JEM_Response(INaviObject naviObject, String[] assocClassNames)                 {
        super(naviObject, assocClassNames);
    }

    public JEM_Response(INaviObject naviObject, boolean prefetch, String[] assocClassNames)  {
        super(naviObject, prefetch, assocClassNames);
    }
}
