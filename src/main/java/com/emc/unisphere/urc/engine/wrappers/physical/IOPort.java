/*
 * Adds port classification and display text on top of the raw IOPortAuto properties. Usage and
 * State codes are compared against the constants below and turned into keys looked up in the
 * URCEngine resource bundle. LogicalPortID is overridden so that a port whose usage is not
 * positive reports -1, and isSamePort relies on that override.
 */
package com.emc.unisphere.urc.engine.wrappers.physical;

import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

public class IOPort extends IOPortAuto 
{
    private final static int ROLE_FE = 1;
    private final static int PORT_FC = 1;

    /**
     * Usage codes and state codes are separate scales, so SPECIAL_PORT and UNKNOWN_PORT both being
     * 1 do not clash; 0 means uninitialized on both scales.
     */
    private final static int UNINITIALIZED_PORT =0;
    private final static int SPECIAL_PORT = 1;
    private final static int NORMAL_PORT = 2;

    private final static int UNKNOWN_PORT = 1;
    private final static int EMPTY_PORT = 2;
    private final static int MISSING_PORT = 3;
    private final static int FAULTED_PORT = 4;
    private final static int ENABLED_PORT = 5;

    public IOPort(PlainValueObject obj) 
    {
        super(obj);
    }

    public int LogicalPortID()
    {
        // Only a positive PortUsage exposes the stored id; usage 0 or a negative value yields -1
        // without reading the LogicalPortID property at all.
        if (PortUsage() > 0)
            return super.LogicalPortID();
        else
            return -1;
    }

    public boolean isFrontEndPort() {
        return (ROLE_FE == PortRole());
    }

    public boolean isFibreChannelPort() {
        return (PORT_FC == TransportType());
    }

    public boolean isSpecialPort()
    {
        return (PortUsage() == SPECIAL_PORT);
    }

    public String getUsageAsString()
    {
        int port_usage = PortUsage();
        IURCRscBundle bundle = URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine");

        if(port_usage==UNINITIALIZED_PORT)
            return bundle.getString("PORT_UNINITIALIZED");

        if(port_usage==SPECIAL_PORT)
            return bundle.getString("PORT_SPECIAL");

        // Codes other than 0, 1 and 2, such as 3 or -1, fall through to the PORT_UNKNOWN key.
        if(port_usage==NORMAL_PORT)
            return bundle.getString("PORT_NORMAL");

        else
            return bundle.getString("PORT_UNKNOWN");
    }

    public String getStateAsString()
    {
        int port_state = State();
        IURCRscBundle bundle = URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine");

        if(port_state==UNINITIALIZED_PORT)
            return bundle.getString("PORT_UNINITIALIZED");

        // State 1 maps to the same PORT_UNKNOWN key that getUsageAsString uses as its fallback,
        // while codes outside 0 to 5 get PORT_INVALID.
        if(port_state==UNKNOWN_PORT)
            return bundle.getString("PORT_UNKNOWN");

        if(port_state==EMPTY_PORT)
            return bundle.getString("PORT_EMPTY");

        if(port_state==MISSING_PORT)
            return bundle.getString("PORT_MISSING");

        if(port_state==FAULTED_PORT)
            return bundle.getString("PORT_FAULTED");

        if(port_state==ENABLED_PORT)
            return bundle.getString("PORT_ENABLED");

        else
            return bundle.getString("PORT_INVALID");
    }

    public boolean isEnabledPort()
    {
        return (ENABLED_PORT == State());
    }

    public boolean isSamePort(IOPort second)
    {
        // Because LogicalPortID is overridden, two ports whose usage is not positive both report
        // -1 and match on SPID and PhysicalPortID alone, even if their stored logical ids differ.
        if(second == null)
            return false;
        
        // just compare by SPID, LogicalPortID and PhysicalPortID
        boolean isSame = SPID() == second.SPID() 
                        && LogicalPortID() == second.LogicalPortID()
                        && PhysicalPortID() == second.PhysicalPortID();
        return isSame;
    }

}
