/*
 * Adds replication group property getters and association navigation on top of the _Exp layer. The
 * getters follow the testProperty, lookup, convert, then log-and-rethrow pattern. The association
 * methods ask the wrapped object for associators through a named association class and result
 * class, and convert the returned values with CIMAPI.NaviValuesToNaviObjects. Each resulting
 * object is then wrapped by its type's factory, with propertyList passed as names, which makes the
 * factory use expand true. These association methods neither declare exceptions nor log.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JEMC_UEM_ReplicationGroupAuto
    extends JEMC_UEM_ReplicationGroup_Exp
{
    public JEMC_UEM_ReplicationGroupAuto (INaviObject naviObject)
    {
        super (naviObject);
    }

    public JEMC_UEM_ReplicationGroupAuto (INaviObject naviObject, boolean expand)
    {
        super (naviObject, expand);
    }

    public JEMC_UEM_ReplicationGroupAuto (INaviObject naviObject, String[] names)
    {
        super (naviObject, names);
    }

    public JEMC_UEM_ReplicationGroupAuto (INaviObject naviObject, boolean expand, String[] names)
    {
        super (naviObject, expand, names);
    }


    /**
     * Reads a boolean through getAsBool. The false start value is never returned on failure, since
     * the exception is rethrown.
     */
    public boolean EMCAutoDelete ()
                        throws Exception
    {
        boolean val = false;
        testProperty ("EMCAutoDelete");
        try {
            INaviProperty prop = _naviObject.getPropertyByName ("EMCAutoDelete");
            INaviValue value = prop.getValue ();
            val = value.getAsBool ();
        } catch (Exception e) {
            JNfxLog.ERROR ("Exception detected obtaining property EMCAutoDelete in class EMC_UEM_ReplicationGroup", "EMC_UEM_ReplicationGroup");
            throw e;
        }
        return (val);
    }
    

    /**
     * Converts each array element with getAsInt, keeping the order; an empty array yields a
     * zero-length int[], not null.
     */
    public int[] OperationalStatus ()
                        throws Exception
    {
        int[] val = null;
        testProperty ("OperationalStatus");
        try {
            INaviProperty prop = _naviObject.getPropertyByName ("OperationalStatus");
            INaviValue value = prop.getValue ();
            INaviValue[] naviValues = value.getAsArray ();
            val = new int[naviValues.length];
            for (int i = 0; i < val.length; i++) {
                val[i] = naviValues[i].getAsInt ();
            }
        } catch (Exception e) {
            JNfxLog.ERROR ("Exception detected obtaining property OperationalStatus in class EMC_UEM_ReplicationGroup", "EMC_UEM_ReplicationGroup");
            throw e;
        }
        return (val);
    }
    

    /**
     * Unsigned read kept in a long, as with ErrorCode on the error wrapper.
     */
    public long EMCStatusCode ()
                        throws Exception
    {
        long val = 0;
        testProperty ("EMCStatusCode");
        try {
            INaviProperty prop = _naviObject.getPropertyByName ("EMCStatusCode");
            INaviValue value = prop.getValue ();
            val = value.getAsUInt ();
        } catch (Exception e) {
            JNfxLog.ERROR ("Exception detected obtaining property EMCStatusCode in class EMC_UEM_ReplicationGroup", "EMC_UEM_ReplicationGroup");
            throw e;
        }
        return (val);
    }
    

    /**
     * Same unsigned-into-long conversion as EMCStatusCode.
     */
    public long EMCStateInternal ()
                        throws Exception
    {
        long val = 0;
        testProperty ("EMCStateInternal");
        try {
            INaviProperty prop = _naviObject.getPropertyByName ("EMCStateInternal");
            INaviValue value = prop.getValue ();
            val = value.getAsUInt ();
        } catch (Exception e) {
            JNfxLog.ERROR ("Exception detected obtaining property EMCStateInternal in class EMC_UEM_ReplicationGroup", "EMC_UEM_ReplicationGroup");
            throw e;
        }
        return (val);
    }
    

    /**
     * Follows the group-to-group association and wraps each result with
     * JEMC_UEM_ReplicationGroupFactory, so results may be subclasses such as the dummy leaf.
     */
    public JEMC_UEM_ReplicationGroup[] EMC_UEM_ReplicationGroupReplicationGroupAssoc (String[] propertyList)
    {
        JEMC_UEM_ReplicationGroup[] val = null;
        INaviObject[] array = CIMAPI.NaviValuesToNaviObjects (_naviObject.associators ("EMC_UEM_ReplicationGroupReplicationGroupAssoc",
            "EMC_UEM_ReplicationGroup", propertyList));
	    // A null or empty associator result gives a null return rather than an empty array, so
	    // callers must check for null before reading length.
	    if (array != null && array.length != 0)
	    {
            val = new JEMC_UEM_ReplicationGroup[array.length];
            for (int i = 0; i < val.length; i++) {
                // The factory's result is stored as is, so a null from the factory leaves a null
                // slot in the returned array.
                val[i] = JEMC_UEM_ReplicationGroupFactory.Create (array[i], propertyList);
            }
        }
        return (val);
    }
    

    /**
     * Same pattern as the group association, but targets EMC_StorageVolume and wraps results with
     * JEMC_StorageVolumeFactory.
     */
    public JEMC_StorageVolume[] EMC_UEM_StorageVolumeReplicationGroupAssoc (String[] propertyList)
    {
        JEMC_StorageVolume[] val = null;
        INaviObject[] array = CIMAPI.NaviValuesToNaviObjects (_naviObject.associators ("EMC_UEM_StorageVolumeReplicationGroupAssoc",
            "EMC_StorageVolume", propertyList));
	    if (array != null && array.length != 0)
	    {
            val = new JEMC_StorageVolume[array.length];
            for (int i = 0; i < val.length; i++) {
                val[i] = JEMC_StorageVolumeFactory.Create (array[i], propertyList);
            }
        }
        return (val);
    }
    
}
