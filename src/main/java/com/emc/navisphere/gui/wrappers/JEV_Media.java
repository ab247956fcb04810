/*
 * Concrete media wrapper. It forwards every constructor to JEV_MediaAuto, which supplies the
 * property readers, the remote calls and the partition lookup.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_Media extends JEV_MediaAuto{
    public JEV_Media(INaviObject naviObject){
        super(naviObject);
    }

    public JEV_Media(INaviObject naviObject, boolean loadProperties){
        super(naviObject, loadProperties);
    }

    public JEV_Media(INaviObject naviObject, String[] keyProperties){
        super(naviObject, keyProperties);
    }

    public JEV_Media(INaviObject naviObject, boolean loadProperties, String[] keyProperties){
        super(naviObject, loadProperties, keyProperties);
    }


}
