package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for the HBA port class that adds modifications to the
 * auto-generated wrapper code.
 * <p>
 * Provides following modified methods:
 *   <ul>
 *     <li>PortType</li>
 *   </ul>
 * </p>
 */
public class JEV_HBAPort extends JEV_HBAPortAuto
{
    ///////////////////////// DATA MEMBERS ///////////////////////////
    
    private static JNfxResourceManager resourceManager = null;
    /** Flag indicating if the PortType property is supported by the SP */
    private boolean portTypeSupported = false;
    /** array holding string values for port types (0 unknown, 1 Fibre, 2 iSCSI) */
    private static String[] portTypeStrings = new String[3];

    
    ///////////////////////// CONSTRUCTORS ///////////////////////////

    /**
     * Constructor.
     *
     * @param naviObject object to wrap
     */
    public JEV_HBAPort(INaviObject naviObject)
    {
        super(naviObject);
        initResources();
        // Support is decided once, at construction. The flag is never refreshed afterwards.
        checkPortTypeSupport(naviObject);
    }


    /**
     * Constructor.
     *
     * @param naviObject        object to wrap
     * @param onDemandAccess    true if all non-value properties are to be marked
     *                          for on-demand access, false to prefetch all
     */
    public JEV_HBAPort(INaviObject naviObject,
                       boolean onDemandAccess)
    {
        super(naviObject, onDemandAccess);
        initResources();
        checkPortTypeSupport(naviObject);
    }


    /**
     * Constructor.
     *
     * @param naviObject    object to wrap
     * @param properties    leading set of properties to be prefetched with
     *                      remaining properties marked for on-demand access
     */
    public JEV_HBAPort(INaviObject naviObject,
                       String[] properties)
    {
        super(naviObject, properties);
        initResources();
        checkPortTypeSupport(naviObject);
    }


    /**
     * Constructor.
     *
     * @param naviObject        object to wrap
     * @param onDemandAccess    true if all non-value properties are to be marked
     *                          for on-demand access, false to prefetch all
     * @param properties        leading set of properties to be marked for
     *                          on-demand access to remaining properties
     */
    public JEV_HBAPort(INaviObject naviObject,
                       boolean onDemandAccess,
                       String[] properties)
    {
        super(naviObject, onDemandAccess, properties);
        initResources();
        checkPortTypeSupport(naviObject);
    }


    /////////////////////////// ACCESSORS ////////////////////////////
    
    /**
     * Return what kind of port this is.
     * <p>
     * This method may be called regardless of whether the underlying
     * SP supports the PortType property. If not supported, then the
     * method will assume that the port is a Fibre port (1).
     * <p>
     *
     * @return  integer indicating what kind of port this is.
     */
    @Override
    public long PortType() throws Exception
    {
        if (portTypeSupported) {
            return super.PortType();
        } else {
            return 1L;
        }
    }


    public String getPortTypeAsString()
    {
        try {
            // The port type indexes portTypeStrings directly: 1 gives the Fibre string, 2 the
            // iSCSI string and 0 the empty string. Any exception here, including an index outside
            // 0..2, falls back to entry 0.
            return portTypeStrings[(int)PortType()];
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception getting PortType", "JEV_HBAPort.getPortTypeAsString");
            return portTypeStrings[0];
        }
    }

    /**
     * Return a string representation of a given port type.
     */
    public static String portTypeToString(long type)
    {
        // type must be 0, 1 or 2, and nothing here catches an index error. The table is filled
        // here on first use if no JEV_HBAPort has been built yet.
        if (portTypeStrings[0] == null) {
            initResources();
        }
        return portTypeStrings[(int)type];
    }


    ////////////////////////////// UTILITIES /////////////////////////


    /**
     * Initialize static instances of ResourceManager and string array.
     */
    private static void initResources()
    {
        // Every constructor calls this, so the static table and resource manager shared by all
        // instances are rebuilt for each new port. The table must be filled before
        // getPortTypeAsString or portTypeToString is used.
        resourceManager = new JNfxResourceManager("PortPropertiesRsc");
        portTypeStrings[0] = "";
        portTypeStrings[1] = resourceManager.getString("PORT_STR_PORT_TYPE_FIBRE");
        portTypeStrings[2] = resourceManager.getString("PORT_STR_PORT_TYPE_ISCSI");
    }

    
    /**
     * Query the underlying SP/CIMOM to see if the JEV_HBAPort PortType
     * property is supported (support level 2).
     * 
     * @param naviObject the one to query for support in its class
     */
    private void checkPortTypeSupport(INaviObject naviObject)
    {
        // Level 2 is the same level JEV_HBAPortList uses to decide that PortType may be read from
        // a contained port.
        portTypeSupported = JNfxVersionManager.getInstance().doesCimomSupport(naviObject, 2);
    }
}
