/*
 * Reads the AddressOrigin property of a wrapped INaviObject as an int after the inherited
 * testProperty check, logging and rethrowing any read failure; JCIM_DNSSettingDataAuto inherits
 * this getter through JCIM_IPAssignmentSettingData.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JCIM_IPAssignmentSettingDataAuto extends JCIM_SettingData
{
    /**
     * Constructors forward their arguments unchanged to the matching JCIM_SettingData constructor.
     */
    public JCIM_IPAssignmentSettingDataAuto(INaviObject naviObject) {
        super(naviObject);
    }
    public JCIM_IPAssignmentSettingDataAuto(INaviObject naviObject, boolean onDemand) {
        super(naviObject, onDemand);
    }
    public JCIM_IPAssignmentSettingDataAuto(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }
    public JCIM_IPAssignmentSettingDataAuto(INaviObject naviObject, boolean onDemand, String[] properties) {
        super(naviObject, onDemand, properties);
    }


    public int AddressOrigin() throws Exception {
        final int defaultValue = 0 ;
        String name = "AddressOrigin" ;

        // Outside the try, so its exceptions bypass the log call below.
        testProperty(name);

        try {
            // The raw int from getAsInt is returned with no mapping to names.
            int i = _naviObject.getPropertyByName(name).getValue().getAsInt();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_IPAssignmentSettingData", "CIM_IPAssignmentSettingData");
            throw ex;
        }
    }
}
