/*
 * Wraps an INaviObject in JNaviCA_LDAPServer; each of the four constructors passes its arguments
 * unchanged to the matching JNaviCA_LDAPServerAuto constructor and adds no state or behaviour of
 * its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviCA_LDAPServer extends JNaviCA_LDAPServerAuto {
    public JNaviCA_LDAPServer(INaviObject obj){
        super(obj);
    }

    public JNaviCA_LDAPServer(INaviObject obj, boolean downLoad){
        super(obj, downLoad);
    }

    public JNaviCA_LDAPServer(INaviObject obj, String[] props){
        super(obj, props);
    }

    public JNaviCA_LDAPServer(INaviObject obj, boolean downLoad, String[] props){
        super(obj, downLoad, props);
    }

}
