/*
 * Gives property-level access to a physical LUN object for the mapped RAID views. Most getters
 * first refresh the single property they read and then read it through MappedRAIDUtility with a
 * fallback default, so each call can make its own request; a missing value yields the default (-1,
 * 0 or false). Drive types come from DiskUtils, while the LU type and the striping size are
 * derived without a property of their own.
 */
package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;

/**
 * This is a class that provides simple access to the LUN fields
 */
public class LunWrapper extends MappedRAIDLUBaseWrapper {

    /**
     * The getters cast the wrapped object to CIMObject, so it must be one.
     */
    public LunWrapper(INaviObject naviObject) {
        super(naviObject);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getName()
     */
    public String getName() {
        // Each getter refreshes only its own property, so reading several properties costs one
        // refresh apiece.
        String[] properties = new String[] { "Name" };
        _naviObject.refreshProperties(properties);
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "Name");
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getDefaultOwningSPID()
     */
    public long getDefaultOwningSPID() {
        String[] properties = new String[] { "DefaultOwner" };
        _naviObject.refreshProperties(properties);
        // A missing DefaultOwner reads as -1 and so falls into the non-1 branch below.
        int defaultOwner = MappedRAIDUtility.getProperty((CIMObject) _naviObject, "DefaultOwner", -1);
        // Maps DefaultOwner to an SP index: 1 gives 0, and any other value, including the -1
        // default, gives 1; for example, DefaultOwner 2 returns 1.
        return (defaultOwner == 1 ? 0 : 1);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getDriveType()
     */
    public long[] getDriveType() {
        // Unlike the other getters, no property is refreshed here before the drive types are read.
        return DiskUtils.getDriveTypes(_naviObject);
    }

    /**
     * @return HostDriveInfo
     */
    public String getHostDriveInfo() {
        String[] properties = new String[] { "HostDriveInfo" };
        _naviObject.refreshProperties(properties);
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "HostDriveInfo");
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getWWN()
     */
    public String getWWN() {
        String[] properties = new String[] { "WWN" };
        _naviObject.refreshProperties(properties);
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "WWN");
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getID()
     */
    public String getID() {

        String[] properties = new String[] { "ID" };
        _naviObject.refreshProperties(properties);
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "ID");
    }

    public int getLUNNumber() {

        String[] properties = new String[] { "LUNNumber" };
        _naviObject.refreshProperties(properties);
        // Returns -1 when LUNNumber is absent.
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "LUNNumber", -1);
    }

    public boolean isBinding() {

        String[] properties = new String[] { "IsBinding" };
        _naviObject.refreshProperties(properties);
        // Boolean flags default to false, so an absent flag reads the same as a cleared one.
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "IsBinding", false);
    }

    public boolean isPublic() {

        String[] properties = new String[] { "IsPublic" };
        _naviObject.refreshProperties(properties);
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "IsPublic", false);
    }

    public boolean isExpanding() {

        String[] properties = new String[] { "IsExpanding" };
        _naviObject.refreshProperties(properties);
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "IsExpanding", false);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#isTransitioning()
     */
    public boolean isTransitioning() {

        String[] properties = new String[] { "IsTransitioning" };
        _naviObject.refreshProperties(properties);
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "IsTransitioning", false);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getAutoAssign()
     */
    public boolean getAutoAssign() {
        String[] properties = new String[] { "IsAutoAssignEnabled" };
        _naviObject.refreshProperties(properties);
        // Reads IsAutoAssignEnabled, a different property name from the AutoAssign that
        // MappedRAIDALUWrapper reads.
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "IsAutoAssignEnabled", false);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getAutoTrespass()
     */
    public boolean getAutoTrespass() {
        String[] properties = new String[] { "IsAutoTrespassEnabled" };
        _naviObject.refreshProperties(properties);
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "IsAutoTrespassEnabled", false);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getCapacity()
     */
    public long getCapacity() {
        String[] properties = new String[] { "Capacity" };
        _naviObject.refreshProperties(properties);
        // Capacity is read as an unsigned 64-bit value, with 0 as the default.
        return MappedRAIDUtility.getUInt64Property((CIMObject) _naviObject, "Capacity", 0L);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getElementSize()
     */
    public long getElementSize() {
        String[] properties = new String[] { "ElementSize" };
        _naviObject.refreshProperties(properties);
        // ElementSize is read as an int, defaulting to 0, and widened to long.
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "ElementSize", 0);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getRAIDType()
     */
    public int getRAIDType() {
        String[] properties = new String[] { "RAIDType" };
        _naviObject.refreshProperties(properties);
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "RAIDType", 0);
    }

    public int getRAIDGroupID() {
        String[] properties = new String[] { "RAIDGroupID" };
        _naviObject.refreshProperties(properties);
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "RAIDGroupID", 0);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getLUType()
     */
    public int getLUType() {
        // Constant 0 with no request, whereas MappedRAIDALUWrapper returns 2 for the same method,
        // so this value separates a plain LUN from an ALU.
        return 0;
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getSizeOfLUNForStriping()
     */
    public long getSizeOfLUNForStriping() {
        // For a single LUN the striping size is its full capacity, so this makes the same refresh
        // and read as getCapacity.
        return getCapacity();
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#isRedundant()
     */
    public boolean isRedundant() {
        String[] properties = new String[] { "IsHighAvailability" };
        _naviObject.refreshProperties(properties);
        // Redundancy is read from IsHighAvailability, whereas the ALU wrapper reads IsRedundant.
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "IsHighAvailability", false);
    }


    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#isFaulted()
     */
    public boolean isFaulted() {
        String[] properties = new String[] { "IsFaulted" };
        _naviObject.refreshProperties(properties);
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "IsFaulted", false);
    }

}
