package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for EV_HBAPortList class, which provides access to connection
 * type information.
 * <p>
 * Provides the following additional abstractions of data:
 * <ul>
 * <li> hasIscsiPort()   - determine if one or more iSCSI ports are present in the system
 * <li> hasFibrePort()   - determine if one or more Fibre ports are present in the system
 * </ul>
 * </p>
 */
public class JEV_HBAPortList extends JEV_HBAPortListAuto
{
    /** Instance of utility for checking for current versions of software. */
    private JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
    
    /** Instance of resource manager for accessing string resources used by port properties. */
    private JNfxResourceManager resourceManager = new JNfxResourceManager("PortPropertiesRsc");

    /** Flag indicating if the port type information for this port list has been recorded. */
    private boolean portTypesRecorded = false;
    /** Flag indicating if 1 or more instances of JEV_HBAPort contained by the port list is of type iSCSI. */
    private boolean hasIscsi = false;
    /** Flag indicating if 1 or more instances of JEV_HBAPort contained by the port list is of type Fibre. */
    private boolean hasFibre = false;

    ///////////////////////// CONSTRUCTORS ///////////////////////////

    /**
     * Initialise class data from given input.
     * <p>
     * @param naviObject the EV_HBAPortList object and properties to access
     */
    public JEV_HBAPortList(INaviObject naviObject)
    {
        super(naviObject);
    }


    /**
     * Initialise class data from given input.
     * <p>
     * @param naviObject        the EV_HBAPortList object and properties to access
     * @param onDemandAccess    true if properties are to be marked for on-demand access
     */
    public JEV_HBAPortList(INaviObject naviObject,
                           boolean onDemandAccess)
    {
        super(naviObject, onDemandAccess);
    }


    /**
     * Initialise class data from given input.
     * <p>
     * @param naviObject   the EV_HBAPortList object and properties to access
     * @param properties   the properties of the HBA list class to access
     */
    public JEV_HBAPortList(INaviObject naviObject,
                           String[] properties)
    {
        super(naviObject, properties);
    }


    /**
     * Initialise class data from given input.
     * <p>
     * @param naviObject        the EV_HBAPortList object and properties to access
     * @param onDemandAccess    true if properties are to be marked for on-demand access
     * @param properties        the properties of the HBA list class to access
     */
    public JEV_HBAPortList(INaviObject naviObject,
                           boolean onDemandAccess,
                           String[] properties)
    {
        super(naviObject, onDemandAccess, properties);
    }


    ///////////////////////////// ACCESSORS ///////////////////////////

    /**
     * Determine if one or more iSCSI ports are present in the port list.
     *
     * @return true if one or more iSCSI ports are present, false if not
     */
    public boolean hasIscsiPort()
    {
        // Port types are worked out on first use and cached. If recording fails, portTypesRecorded
        // stays false and the next call queries again.
        if (!portTypesRecorded) {
            recordPortTypes();
        }

        return hasIscsi;
    }


    /**
     * Determine if one or more Fibre ports are present in the port list.
     *
     * @return true if one or more Fibre ports are present, false if not
     */
    public boolean hasFibrePort()
    {
        if (!portTypesRecorded) {
            recordPortTypes();
        }

        return hasFibre;
    }


    /**
     * Return a string view of the kind of ports this list has.
     *
     * @return string description of the kinds of ports present
     */
    public String getPortTypesAsString()
    {
        String types = resourceManager.getString("PORT_STR_PORT_TYPE_UNKNOWN");

        // The combined Fibre and iSCSI case is tested before either one alone. When neither flag
        // is set, including after a failed recording, the unknown string is returned.
        if (this.hasFibrePort() && hasIscsiPort()) {
            types = resourceManager.getString("PORT_STR_PORT_TYPE_FIBRE_ISCSI");
        } else if (this.hasFibrePort()) {
            types = resourceManager.getString("PORT_STR_PORT_TYPE_FIBRE");
        } else if (this.hasIscsiPort()) {
            types = resourceManager.getString("PORT_STR_PORT_TYPE_ISCSI");
        }

        return types;
    }


    //////////////////////////// UTILITIES ////////////////////////////

    /**
     * Determine which port types (Fibre, iSCSI) are present in this port list.
     */
    private void recordPortTypes()
    {
        // check the CIMOM support level: with connection type support (1) the
        // list reports its types directly, with port type support (2) the type
        // is read from a contained port, otherwise all ports are Fibre
        
        if (this.versionManager.doesCimomSupport(getNaviObject(), 1)) {
            // Level 1 is tested first, so a CIMOM that also reports level 2 still takes this path.
            long[] types = null;
            try {
                // A null array from GetConnectionTypes fails at types.length and ends in the catch
                // below.
                types = GetConnectionTypes();
                for (int i = 0; i < types.length; i++) {
                    // Connection type codes use the same numbering as JEV_HBAPort: 1 is Fibre and
                    // 2 is iSCSI. Other codes are logged and skipped without failing the
                    // recording.
                    switch ((int)types[i]) {
                    case 2:
                        this.hasIscsi = true;
                        break;
                    case 1:
                        this.hasFibre = true;
                        break;
                    default:
                        JNfxLog.ERROR("Unexpected port type value: " 
                                + types[i],
                                "JEV_HBAPortList._recordPortTypes()");
                    }
                }
                // now have all info: mark as recorded so don't need to run again
                this.portTypesRecorded = true;
            } catch (Exception ex) {
                // Flags already set from earlier entries stay set. Because portTypesRecorded stays
                // false, the next accessor call queries again.
                JNfxLog.ERROR("With Combo System support: " + ex.toString(),
                        "JEV_HBAPortList._recordPortTypes()");
                // if can't get information about the ports in this case,
                // then assume there are no iSCSI ports (i.e., an unexpected
                // error has occured)
            }
        } else if (this.versionManager.doesCimomSupport(getNaviObject(), 2)) {
            // in these versions, ports could be Fibre or iSCSI, but need to get
            // the actual information
            JEV_HBAPort[] ports = this.EV_HasHBAPort(new String[] {"PortType"});
            // Only the first contained port decides here. Type 2 sets hasIscsi and any other value
            // counts as Fibre, so at most one flag is set on this path. A null result records
            // nothing and is retried on the next call.
            if (ports != null && ports[0] != null) {
                try {
                    if (ports[0].PortType() == 2L) {
                        this.hasIscsi = true;
                    } else {
                        this.hasFibre = true;
                    }
                    // now have all info: mark as recorded so don't need to run again
                    this.portTypesRecorded = true;
                } catch (Exception ex) {
                    // Not marked as recorded, so the next accessor call reads the port again.
                    JNfxLog.ERROR("With Port Type support: " + ex.toString(),
                            "JEV_HBAPortList._recordPortTypes()");
                    // if can't get information about the ports in this case,
                    // then assume there are no iSCSI ports (i.e., an unexpected
                    // error has occurred)
                }
            }
        }
        else {
            // in this case, the CIMOM host has no support for the PortType
            // property, so pre-supposition that all ports are Fibre
            this.hasFibre = true;
            // This branch needs no query, so it always records and is never retried.
            this.portTypesRecorded = true;
        }
    }

}
