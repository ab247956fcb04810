/*
 * Concrete wrapper for EV_LogicalDrive objects, built by JEV_LogicalDriveFactory. It adds nothing
 * and forwards each constructor to JEV_LogicalDriveAuto, which supplies the Name accessor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_LogicalDrive extends JEV_LogicalDriveAuto{
    public JEV_LogicalDrive(INaviObject naviObject){
        super(naviObject);
    }

    public JEV_LogicalDrive(INaviObject naviObject, boolean loadProperties){
        super(naviObject, loadProperties);
    }

    public JEV_LogicalDrive(INaviObject naviObject, String[] keyProperties){
        super(naviObject, keyProperties);
    }

    public JEV_LogicalDrive(INaviObject naviObject, boolean loadProperties, String[] keyProperties){
        super(naviObject, loadProperties, keyProperties);
    }
}
