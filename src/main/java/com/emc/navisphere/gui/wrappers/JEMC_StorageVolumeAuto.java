package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper over an EMC_StorageVolume instance. Each getter reads one named property from
 * _naviObject, logs any failure and rethrows it. The string literal is the lookup key, so it must
 * stay identical in testProperty and getPropertyByName.
 */
public class JEMC_StorageVolumeAuto extends JCIM_StorageVolume
{
    public JEMC_StorageVolumeAuto(final INaviObject object)
    {
        super(object);
    }

    public JEMC_StorageVolumeAuto(final INaviObject object, final boolean refresh)
    {
        super(object, refresh);
    }

    public JEMC_StorageVolumeAuto(final INaviObject object, final String[] clientSideProperties)
    {
        super(object, clientSideProperties);
    }

    public JEMC_StorageVolumeAuto(final INaviObject object, final boolean refresh, final String[] clientSideProperties)
    {
        super(object, refresh, clientSideProperties);
    }

    /**
     @return boolean value if true or false; otherwise throws an Exception if the property is
     not known for this object.
     */
    public boolean SeqentialAccess() throws Exception
    {
        boolean value;

        // testProperty is called outside the try, so anything it throws bypasses the log line
        // below.
        testProperty("SeqentialAccess");
        try
        {
            value = _naviObject.getPropertyByName("SeqentialAccess").getValue().getAsBool();
        }
        catch (final Exception ex)
        {
            // Log messages use the CIM class name EMC_StorageVolume as text and category, not this
            // Java class name.
            JNfxLog.ERROR("Exception detected obtaining property SeqentialAccess in class EMC_StorageVolume",
                    "EMC_StorageVolume");
            throw ex;
        }

        return value;
    }

    /**
     @return boolean value if true or false; otherwise throws an Exception if the property is
     not known for this object.
     */
    public boolean EMCIsMapped() throws Exception
    {
        boolean value;

        testProperty("EMCIsMapped");
        try
        {
            value = _naviObject.getPropertyByName("EMCIsMapped").getValue().getAsBool();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property EMCIsMapped in class EMC_StorageVolume",
                    "EMC_StorageVolume");
            throw ex;
        }

        return value;
    }

    /**
     The World Wide Name assigned to the volume

     @return String value, or throws an Exception if the property is
     not known for this object.
     */
    public String EMCWWN() throws Exception
    {
        // The initial text is never returned: success overwrites it and failure rethrows.
        String value = "unavailable";

        testProperty("EMCWWN");
        try
        {
            value = _naviObject.getPropertyByName("EMCWWN").getValue().getAsString();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property EMCWWN in class EMC_StorageVolume",
                    "EMC_StorageVolume");
            throw ex;
        }

        return value;
    }

    /**
     Block Size

     @return String value, or throws an Exception if the property is
     not known for this object.
     */
    public String EMCDataFormat() throws Exception
    {
        String value = "unavailable";

        testProperty("EMCDataFormat");
        try
        {
            value = _naviObject.getPropertyByName("EMCDataFormat").getValue().getAsString();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property EMCDataFormat in class EMC_StorageVolume",
                    "EMC_StorageVolume");
            throw ex;
        }

        return value;
    }

    /**
     True if this LUN is a MetaLUN

     @return boolean value if true or false; otherwise throws an Exception if the property is
     not known for this object.
     */
    public boolean EMCIsComposite() throws Exception
    {
        boolean value;

        testProperty("EMCIsComposite");
        try
        {
            value = _naviObject.getPropertyByName("EMCIsComposite").getValue().getAsBool();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property EMCIsComposite in class EMC_StorageVolume",
                    "EMC_StorageVolume");
            throw ex;
        }

        return value;
    }

    /**
     For administrator convenience

     @return String value, or throws an Exception if the property is
     not known for this object.
     */
    public String EMCVolumeLabel() throws Exception
    {
        String value = "unavailable";

        testProperty("EMCVolumeLabel");
        try
        {
            value = _naviObject.getPropertyByName("EMCVolumeLabel").getValue().getAsString();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property EMCVolumeLabel in class EMC_StorageVolume",
                    "EMC_StorageVolume");
            throw ex;
        }

        return value;
    }

    /**
     Attribute codes of the volume

     @return long values, or throws an Exception if the property is
     not known for this object.
     */
    public long[] EMCVolumeAttributes() throws Exception
    {
        // Stays null only when an exception is thrown, and that exception propagates. An empty
        // property array yields an empty long[], not null.
        long[] value = null;
        INaviValue[] naviValues = null;

        testProperty("EMCVolumeAttributes");
        try
        {
            naviValues = _naviObject.getPropertyByName("EMCVolumeAttributes").getValue().getAsArray();
            final int count = naviValues.length;
            value = new long[count];

            for (int i = 0; i < count; i++)
            {
                // If any one element fails conversion, the whole call throws and no partial array
                // is returned.
                value[i] = naviValues[i].getAsUInt();
            }
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property EMCVolumeAttributes in class EMC_StorageVolume",
                    "EMC_StorageVolume");
            throw ex;
        }

        return value;
    }

    /**
     Indicates type of volume

     @return String values, or throws an Exception if the property is
     not known for this object.
     */
    public String[] EMCVolumeAttributesDescription() throws Exception
    {
        String[] value = null;
        INaviValue[] naviValues = null;

        testProperty("EMCVolumeAttributesDescription");
        try
        {
            // If the property holds no values, the loop does not run and an empty String[] is
            // returned.
            naviValues = _naviObject.getPropertyByName("EMCVolumeAttributesDescription").getValue().getAsArray();
            final int count = naviValues.length;
            value = new String[count];

            for (int i = 0; i < count; i++)
            {
                // A conversion failure on any element aborts the whole call. The caller never sees
                // a partly filled array.
                value[i] = naviValues[i].getAsString();
            }
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property EMCVolumeAttributesDescription in class EMC_StorageVolume",
                    "EMC_StorageVolume");
            throw ex;
        }

        return value;
    }

    /**
     Preferred Owning SP for this LUN

     @return String value, or throws an Exception if the property is
     not known for this object.
     */
    public String EMCDefaultOwningStorageProcessor() throws Exception
    {
        String value = "unavailable";

        testProperty("EMCDefaultOwningStorageProcessor");
        try
        {
            value = _naviObject.getPropertyByName("EMCDefaultOwningStorageProcessor").getValue().getAsString();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property EMCDefaultOwningStorageProcessor in class EMC_StorageVolume",
                    "EMC_StorageVolume");
            throw ex;
        }

        return value;
    }

    /**
     Current Owning SP for this LUN

     @return String value, or throws an Exception if the property is
     not known for this object.
     */
    public String EMCCurrentOwningStorageProcessor() throws Exception
    {
        String value = "unavailable";

        testProperty("EMCCurrentOwningStorageProcessor");
        try
        {
            value = _naviObject.getPropertyByName("EMCCurrentOwningStorageProcessor").getValue().getAsString();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property EMCCurrentOwningStorageProcessor in class EMC_StorageVolume",
                    "EMC_StorageVolume");
            throw ex;
        }

        return value;
    }

    /**
     True if this LUN is thinly provisioned

     @return boolean value if true or false; otherwise throws an Exception if the property is
     not known for this object.
     */
    public boolean ThinlyProvisioned() throws Exception
    {
        boolean value;

        testProperty("ThinlyProvisioned");
        try
        {
            value = _naviObject.getPropertyByName("ThinlyProvisioned").getValue().getAsBool();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ThinlyProvisioned in class EMC_StorageVolume",
                    "EMC_StorageVolume");
            throw ex;
        }

        return value;
    }

    /**
     * Follows the EMC_UEM_StorageVolumeReplicationGroupAssoc association to its replication
     * groups. Returns null, not an empty array, when there are none, so callers must null-check.
     */
    public JEMC_UEM_ReplicationGroup[] EMC_UEM_StorageVolumeReplicationGroupAssoc(final String[] propsList)
    {
        JEMC_UEM_ReplicationGroup[] value = null;
        final INaviValue[] naviValues = _naviObject.associators("EMC_UEM_StorageVolumeReplicationGroupAssoc", "EMC_UEM_ReplicationGroup", propsList);
        final INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);

        if ((naviObjects != null) && (naviObjects.length != 0))
        {
            final int count = naviObjects.length;

            value = new JEMC_UEM_ReplicationGroup[count];
            for (int i = 0; i < count; i++)
            {
                // propsList is passed both to the server query and to each wrapper, so the
                // wrappers expect the same property set that was fetched.
                value[i] = JEMC_UEM_ReplicationGroupFactory.Create(naviObjects[i], propsList);
            }
        }

        return value;
    }
}
