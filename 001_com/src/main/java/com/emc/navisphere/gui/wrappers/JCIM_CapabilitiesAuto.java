/*
 * Wraps an INaviObject so its InstanceID property can be read as a string, with the inherited
 * testProperty check run before the read and any read failure logged and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JCIM_CapabilitiesAuto extends JCIM_ManagedElement
{
    /**
     * Each of the four constructors hands its arguments unchanged to the matching
     * JCIM_ManagedElement constructor.
     */
    public JCIM_CapabilitiesAuto(INaviObject naviObject) {
        super(naviObject);
    }
    public JCIM_CapabilitiesAuto(INaviObject naviObject, boolean onDemand) {
        super(naviObject, onDemand);
    }
    public JCIM_CapabilitiesAuto(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }
    public JCIM_CapabilitiesAuto(INaviObject naviObject, boolean onDemand, String[] properties) {
        super(naviObject, onDemand, properties);
    }


    public String InstanceID() throws Exception {
        final String defaultValue = "unavailable" ;
        String name = "InstanceID" ;

        // Runs outside the try, so an exception thrown here skips the log line below.
        testProperty(name);

        try {
            String i = _naviObject.getPropertyByName(name).getValue().getAsString();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_Capabilities", "CIM_Capabilities");
            throw ex;
        }
    }
}
