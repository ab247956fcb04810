package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/*
  This is a wrapper class.  If you are planning to extend, please extend this class instead of the Auto.java class

*/

public class JEM_ResponseClariiPhone
    extends JEM_ResponseClariiPhoneAuto {

    /**
     * Every constructor only forwards its arguments to JEM_ResponseClariiPhoneAuto.
     */
    public JEM_ResponseClariiPhone(INaviObject naviObject)                                           {
        super(naviObject);
    }

    public JEM_ResponseClariiPhone(INaviObject naviObject, boolean prefetch)                         {
        super(naviObject, prefetch);
    }

    public JEM_ResponseClariiPhone(INaviObject naviObject, String[] assocClassNames)                 {
        super(naviObject, assocClassNames);
    }

    /**
     * This is the overload the factory calls, with prefetch and association names passed through
     * as given.
     */
    public JEM_ResponseClariiPhone(INaviObject naviObject, boolean prefetch, String[] assocClassNames)  {
        super(naviObject, prefetch, assocClassNames);
    }
}
