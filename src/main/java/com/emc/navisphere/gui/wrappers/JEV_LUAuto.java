/*
 * Exposes one remote logical-unit object, held as the inherited _naviObject, to Java callers
 * through three kinds of members. Property getters read a named property and convert its
 * INaviValue to a long, boolean, String or array. Operations build a list of named Param inputs,
 * call executeMethod and convert the returned value, sometimes through a factory into another
 * wrapper. Associator methods follow a named association and wrap each related object with the
 * factory for its type. The class keeps no state of its own, so each call goes to the wrapped
 * object; getters and operations log conversion failures through JNfxLog and rethrow them, and
 * by-reference results come back in one-element arrays filled from the output list after the call.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields: every member reads or calls through _naviObject from JEV_Object and nothing
 * is cached in this class, so the object handed to a constructor decides what every getter,
 * operation and associator talks to.
 */
public class JEV_LUAuto extends JEV_Object
{
    /**
     * Forwards the object unchanged to JEV_Object; the other three constructors differ only in
     * also passing doPropertyCheck and/or revealedProperties, whose handling lives entirely in the
     * superclass.
     */
    public JEV_LUAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    /**
     * Same as the one-argument form, but also hands the property-check flag to the superclass.
     */
    public JEV_LUAuto(INaviObject naviObject, boolean doPropertyCheck)
    {
        super(naviObject, doPropertyCheck);
    }

    /**
     * Passes the list of revealed property names up to JEV_Object without copying or checking it
     * here.
     */
    public JEV_LUAuto(INaviObject naviObject, String[] revealedProperties)
    {
        super(naviObject, revealedProperties);
    }

    /**
     * Combines both optional arguments; like the other constructors it ends in a single super call
     * and does no work of its own.
     */
    public JEV_LUAuto(INaviObject naviObject, boolean doPropertyCheck, String[] revealedProperties)
    {
        super(naviObject, doPropertyCheck, revealedProperties);
    }



    //Properties

    /**
     * @return Returns the CurrentOwner.
     * @throws Exception
     */
    public long CurrentOwner()
                throws Exception
    {
        // The literal is the key given to both testProperty and getPropertyByName, so it must
        // match the wrapped object's property name exactly; the log text below spells the name out
        // again by hand and has to be kept in step if the key changes.
        final String propName = "CurrentOwner";
        // This 0 never reaches a caller: a successful read overwrites it, and any failure inside
        // the try is rethrown instead of returned.
        long ret_val = 0;

        // testProperty runs outside the try, so whatever it throws skips the JNfxLog entry below
        // and goes straight to the caller.
        testProperty(propName);
        try
        {
            // Looks the property up by name, takes its value and reads it with getAsUInt into a
            // Java long.
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            // Entries are logged under the tag EV_LU rather than this class's name; the same
            // exception object is then rethrown, so the caller still sees the original failure.
            JNfxLog.ERROR("Exception detected obtaining property CurrentOwner in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the DefaultOwner.
     * @throws Exception
     */
    public long DefaultOwner()
                throws Exception
    {
        // Same four steps as CurrentOwner with the key DefaultOwner; the operations
        // SetDefaultOwner and SetHostVisibility further down take their owner argument as a long
        // of the same Java type.
        final String propName = "DefaultOwner";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            // Read through getAsUInt like CurrentOwner, so both owner values come back as longs
            // that callers can compare directly.
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property DefaultOwner in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the Capacity.
     * @throws Exception
     */
    public long Capacity()
                throws Exception
    {
        // Capacity follows the shared getter shape; only the accessor on the read line differs
        // from the other numeric getters.
        final String propName = "Capacity";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            // The only getter in this class that uses getAsUInt64; every other long-valued getter
            // reads through getAsUInt, so switching the accessor here changes which conversion the
            // stored value goes through.
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt64();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Capacity in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the IsFaulted.
     * @throws Exception
     */
    public boolean IsFaulted()
                throws Exception
    {
        // Boolean getters start from false, but as with the numeric ones that default is never
        // returned, because success overwrites it and failure rethrows.
        final String propName = "IsFaulted";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            // Any exception from the name lookup, from getValue or from getAsBool lands in the
            // catch below and is logged before being rethrown.
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the IsTransitioning.
     * @throws Exception
     */
    public boolean IsTransitioning()
                throws Exception
    {
        // Same shape as IsFaulted with the key IsTransitioning; only the string key and the log
        // text differ, so a getter copied from this one must change both.
        final String propName = "IsTransitioning";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the Status.
     * @throws Exception
     */
    public String[] Status()
                throws Exception
    {
        // Array getters start from null, yet a successful read always replaces it with a new
        // array, so callers get either an array or an exception from this path, never null.
        final String propName = "Status";
        String[] ret_val = null;

        testProperty(propName);
        try
        {
            // getAsArray yields the stored elements in order, and the loop below keeps that order
            // in the result.
            INaviValue[] navi_ret_val = _naviObject.getPropertyByName(propName).getValue().getAsArray();
            // The result has exactly as many slots as the stored array, so an empty property gives
            // a zero-length array. For example, a stored array with two entries produces
            // String[2], with entry 0 converted first.
            ret_val = new String[navi_ret_val.length];
            for (int idx = 0; idx < ret_val.length; idx++)
            {
                // Each element is converted on its own with getAsString; a failure on any element
                // aborts the whole read, so no partly filled array is handed back.
                ret_val[idx] = navi_ret_val[idx].getAsString();
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Status in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the AreExtendedAttributesUsed.
     * @throws Exception
     */
    public boolean AreExtendedAttributesUsed()
                throws Exception
    {
        // A plain boolean read under the key AreExtendedAttributesUsed, with the same default,
        // logging and rethrow as IsFaulted.
        final String propName = "AreExtendedAttributesUsed";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property AreExtendedAttributesUsed in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the NumberOfDrivers.
     * @throws Exception
     */
    public long NumberOfDrivers()
                throws Exception
    {
        // NumberOfDrivers is read as a single count, while DriverNameList and FeatureIDList below
        // are read as arrays; this getter does not compare the count with either array's length.
        final String propName = "NumberOfDrivers";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            // getAsUInt again, so the count arrives as a long even though array lengths in Java
            // are ints.
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfDrivers in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the DriverNameList.
     * @throws Exception
     */
    public String[] DriverNameList()
                throws Exception
    {
        // Same element-by-element conversion as Status, applied to DriverNameList;
        // GetDriverNameList lower down fetches a list through a remote method call instead of a
        // property read.
        final String propName = "DriverNameList";
        String[] ret_val = null;

        testProperty(propName);
        try
        {
            INaviValue[] navi_ret_val = _naviObject.getPropertyByName(propName).getValue().getAsArray();
            // Sized from the stored array, so a property holding three names yields String[3] in
            // stored order.
            ret_val = new String[navi_ret_val.length];
            for (int idx = 0; idx < ret_val.length; idx++)
            {
                ret_val[idx] = navi_ret_val[idx].getAsString();
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property DriverNameList in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the FeatureIDList.
     * @throws Exception
     */
    public long[] FeatureIDList()
                throws Exception
    {
        // Like the other array getters, but each element becomes a long rather than a String.
        final String propName = "FeatureIDList";
        long[] ret_val = null;

        testProperty(propName);
        try
        {
            INaviValue[] navi_ret_val = _naviObject.getPropertyByName(propName).getValue().getAsArray();
            // A long[] sized to the stored array; a three-element property yields long[3], and an
            // empty one yields long[0].
            ret_val = new long[navi_ret_val.length];
            for (int idx = 0; idx < ret_val.length; idx++)
            {
                // Each element is read with getAsUInt, the same accessor the scalar feature-ID
                // getters use.
                ret_val[idx] = navi_ret_val[idx].getAsUInt();
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property FeatureIDList in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the IsPublic.
     * @throws Exception
     */
    public boolean IsPublic()
                throws Exception
    {
        // Boolean read under the key IsPublic; SetHostVisibility's first argument is the boolean
        // that the operation sends as truePublicFalsePrivate.
        final String propName = "IsPublic";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsPublic in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the IsDeviceMapCorrupt.
     * @throws Exception
     */
    public boolean IsDeviceMapCorrupt()
                throws Exception
    {
        // Boolean read under the key IsDeviceMapCorrupt; the false default is not returned on
        // success or failure.
        final String propName = "IsDeviceMapCorrupt";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsDeviceMapCorrupt in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the CanExtend.
     * @throws Exception
     */
    public boolean CanExtend()
                throws Exception
    {
        // Boolean read under the key CanExtend, following the same try, log and rethrow steps.
        final String propName = "CanExtend";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property CanExtend in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the IsConsumed.
     * @throws Exception
     */
    public boolean IsConsumed()
                throws Exception
    {
        // Boolean read under the key IsConsumed; ConsumingDriverName and ConsumingFeatureID below
        // are separate reads and are not checked against this flag.
        final String propName = "IsConsumed";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsConsumed in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the ConsumingDriverName.
     * @throws Exception
     */
    public String ConsumingDriverName()
                throws Exception
    {
        // String getters start from "unavailable", but the literal is only a placeholder here: a
        // successful read replaces it with whatever getAsString returns and a failure rethrows, so
        // this getter never hands the literal back.
        final String propName = "ConsumingDriverName";
        String ret_val = "unavailable";

        testProperty(propName);
        try
        {
            // The string is returned as getAsString produced it, with no trimming or null check in
            // this method.
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ConsumingDriverName in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the ConsumingFeatureID.
     * @throws Exception
     */
    public long ConsumingFeatureID()
                throws Exception
    {
        // Read with getAsUInt like the other feature IDs; the result is a long.
        final String propName = "ConsumingFeatureID";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ConsumingFeatureID in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the CreatingDriverName.
     * @throws Exception
     */
    public String CreatingDriverName()
                throws Exception
    {
        // String read under the key CreatingDriverName, with the same unused "unavailable"
        // starting value as ConsumingDriverName.
        final String propName = "CreatingDriverName";
        String ret_val = "unavailable";

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property CreatingDriverName in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the CreatingFeatureID.
     * @throws Exception
     */
    public long CreatingFeatureID()
                throws Exception
    {
        // Long read under the key CreatingFeatureID through getAsUInt.
        final String propName = "CreatingFeatureID";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property CreatingFeatureID in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the WWN.
     * @throws Exception
     */
    public String WWN()
                throws Exception
    {
        // String read under the key WWN; the value is passed through without any format check.
        final String propName = "WWN";
        String ret_val = "unavailable";

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property WWN in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the Name.
     * @throws Exception
     */
    public String Name()
                throws Exception
    {
        // String read under the key Name; SetName further down sends a new name through a remote
        // call rather than writing this property directly.
        final String propName = "Name";
        String ret_val = "unavailable";

        testProperty(propName);
        try
        {
            // Reads the current value each call; a name just changed through SetName is seen here
            // only if the wrapped object reports it.
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Name in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the LUNumber.
     * @throws Exception
     */
    public long LUNumber()
                throws Exception
    {
        // Long read under the key LUNumber through getAsUInt.
        final String propName = "LUNumber";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property LUNumber in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the LUType.
     * @throws Exception
     */
    public long LUType()
                throws Exception
    {
        // Long read under the key LUType through getAsUInt; this method attaches no meaning to the
        // number.
        final String propName = "LUType";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property LUType in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the CanUnbind.
     * @throws Exception
     */
    public boolean CanUnbind()
                throws Exception
    {
        // Boolean read under the key CanUnbind; the operation CanUnbindAndWhy asks the remote side
        // the same kind of question and also returns a reason code through an output parameter.
        final String propName = "CanUnbind";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property CanUnbind in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the NumberOfSLUs.
     * @throws Exception
     */
    public long NumberOfSLUs()
                throws Exception
    {
        // Count read under the key NumberOfSLUs; GetSLUList and EV_HasSLUList below return the
        // objects themselves.
        final String propName = "NumberOfSLUs";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfSLUs in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the NumberOfSnapSessions.
     * @throws Exception
     */
    public long NumberOfSnapSessions()
                throws Exception
    {
        // Count read under the key NumberOfSnapSessions via getAsUInt.
        final String propName = "NumberOfSnapSessions";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfSnapSessions in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the RemoteMirrorStatus.
     * @throws Exception
     */
    public long RemoteMirrorStatus()
                throws Exception
    {
        // Long read under the key RemoteMirrorStatus; SetRemoteMirrorStatus takes its argument as
        // a long of the same Java type.
        final String propName = "RemoteMirrorStatus";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property RemoteMirrorStatus in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the NumberOfEVServers.
     * @throws Exception
     */
    public long NumberOfEVServers()
                throws Exception
    {
        // Count read under the key NumberOfEVServers; EV_HasEVServerList is the matching
        // associator.
        final String propName = "NumberOfEVServers";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfEVServers in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the NumberOfOwnerServers.
     * @throws Exception
     */
    public long NumberOfOwnerServers()
                throws Exception
    {
        // Count read under the key NumberOfOwnerServers; EV_HasOwnerServer is the associator
        // returning those objects.
        final String propName = "NumberOfOwnerServers";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfOwnerServers in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the ID.
     * @throws Exception
     */
    public String ID()
                throws Exception
    {
        // String read under the key ID; the placeholder default is overwritten or the exception
        // rethrown, as with Name.
        final String propName = "ID";
        String ret_val = "unavailable";

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ID in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the HostDriveInfo.
     * @throws Exception
     */
    public String HostDriveInfo()
                throws Exception
    {
        // String read under the key HostDriveInfo and returned unparsed.
        final String propName = "HostDriveInfo";
        String ret_val = "unavailable";

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property HostDriveInfo in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the IsPartOfSnapCopyCache.
     * @throws Exception
     */
    public boolean IsPartOfSnapCopyCache()
                throws Exception
    {
        // Boolean read under the key IsPartOfSnapCopyCache; SetSnapCopyMembership below is the
        // operation that sends a membership value.
        final String propName = "IsPartOfSnapCopyCache";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsPartOfSnapCopyCache in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the HasActiveSnapSessions.
     * @throws Exception
     */
    public boolean HasActiveSnapSessions()
                throws Exception
    {
        // Boolean read under the key HasActiveSnapSessions, separate from the NumberOfSnapSessions
        // count above.
        final String propName = "HasActiveSnapSessions";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property HasActiveSnapSessions in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the ParentSubsystemWWN.
     * @throws Exception
     */
    public String ParentSubsystemWWN()
                throws Exception
    {
        // String read under the key ParentSubsystemWWN; GetParentSubsystem returns the whole
        // wrapped object instead.
        final String propName = "ParentSubsystemWWN";
        String ret_val = "unavailable";

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ParentSubsystemWWN in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the ParentSubsystemName.
     * @throws Exception
     */
    public String ParentSubsystemName()
                throws Exception
    {
        // String read under the key ParentSubsystemName with the usual log-and-rethrow handling.
        final String propName = "ParentSubsystemName";
        String ret_val = "unavailable";

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ParentSubsystemName in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the UserVAWWNs.
     * @throws Exception
     */
    public String[] UserVAWWNs()
                throws Exception
    {
        // Array of strings read under the key UserVAWWNs; GetUserVAWWNs fetches a list of the same
        // element type through a remote call.
        final String propName = "UserVAWWNs";
        String[] ret_val = null;

        testProperty(propName);
        try
        {
            INaviValue[] navi_ret_val = _naviObject.getPropertyByName(propName).getValue().getAsArray();
            ret_val = new String[navi_ret_val.length];
            // Converts in stored order; an empty stored array leaves a zero-length result rather
            // than null.
            for (int idx = 0; idx < ret_val.length; idx++)
            {
                ret_val[idx] = navi_ret_val[idx].getAsString();
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property UserVAWWNs in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the SessionCount.
     * @throws Exception
     */
    public long SessionCount()
                throws Exception
    {
        // Long read under the key SessionCount through getAsUInt.
        final String propName = "SessionCount";
        long ret_val = 0;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SessionCount in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the AllSLUNames.
     * @throws Exception
     */
    public String[] AllSLUNames()
                throws Exception
    {
        // Array of strings read under the key AllSLUNames; GetAllSLUNames is the remote-call
        // counterpart.
        final String propName = "AllSLUNames";
        String[] ret_val = null;

        testProperty(propName);
        try
        {
            INaviValue[] navi_ret_val = _naviObject.getPropertyByName(propName).getValue().getAsArray();
            ret_val = new String[navi_ret_val.length];
            for (int idx = 0; idx < ret_val.length; idx++)
            {
                ret_val[idx] = navi_ret_val[idx].getAsString();
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property AllSLUNames in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the IsAutoTrespassEnabled.
     * @throws Exception
     */
    public boolean IsAutoTrespassEnabled()
                throws Exception
    {
        // Boolean read under the key IsAutoTrespassEnabled; SetAutoTrespassEnabled sends a boolean
        // of this kind.
        final String propName = "IsAutoTrespassEnabled";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsAutoTrespassEnabled in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the IsAutoAssignSupported.
     * @throws Exception
     */
    public boolean IsAutoAssignSupported()
                throws Exception
    {
        // Boolean read under the key IsAutoAssignSupported; SetAutoAssignEnabled does not consult
        // this flag before calling the remote method.
        final String propName = "IsAutoAssignSupported";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsAutoAssignSupported in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the IsAutoAssignEnabled.
     * @throws Exception
     */
    public boolean IsAutoAssignEnabled()
                throws Exception
    {
        // Boolean read under the key IsAutoAssignEnabled through getAsBool.
        final String propName = "IsAutoAssignEnabled";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsAutoAssignEnabled in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }

    /**
     * @return Returns the IsMigrating.
     * @throws Exception
     */
    public boolean IsMigrating()
                throws Exception
    {
        // Boolean read under the key IsMigrating, the last property getter; the remote operations
        // follow.
        final String propName = "IsMigrating";
        boolean ret_val = false;

        testProperty(propName);
        try
        {
            ret_val = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsMigrating in class EV_LU", "EV_LU");
            throw e;
        }

        return ret_val;
    }



    //Operations

    public JEV_ERROR SetName( String newName )
                throws Exception
    {
        // methName is both the remote method name passed to executeMethod and the text in the log
        // message, so it must match the wrapped object's method name exactly.
        final String methName = "SetName";
        // Stays null unless the call returns a value, so callers of every JEV_ERROR operation must
        // handle a null result.
        JEV_ERROR ret_val = null;

        // One slot per input argument; the string in each Param is the parameter name the remote
        // method receives, so renaming the Java argument is harmless but changing that string is
        // not.
        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        naviParams[0] = new Param("newName", newName);
        // executeMethod receives this list for output parameters; SetName never reads it after the
        // call.
        ParamArrayList paramsOut = new ParamArrayList();

        // executeMethod runs outside the try, so its exceptions reach the caller without the
        // JNfxLog entry below; only the conversion of the result is logged.
        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        // A null return skips the conversion entirely and leaves ret_val null.
        if (retVal != null)
        {
            try
            {
                // CopyObjectFromValue turns the returned value into an INaviObject under the class
                // name EV_ERROR, and the factory then wraps it; the boolean overload of Create is
                // used here, whereas the associators pass requested property names.
                INaviObject naviRetVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                ret_val = JEV_ERRORFactory.Create(naviRetVal, true);
            }
            catch (Exception e)
            {
                // Logs with methName as the tag and rethrows the same exception, so a conversion
                // failure still surfaces to the caller.
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public JEV_ERROR SetHostVisibility( boolean truePublicFalsePrivate, long defaultOwner )
                throws Exception
    {
        // Same call-and-wrap steps as SetName, but with two inputs.
        final String methName = "SetHostVisibility";
        JEV_ERROR ret_val = null;

        // Two slots, the boolean in slot 0 and the owner in slot 1; each Param carries its own
        // name string, which is what the remote side matches on.
        INaviActualParameter[] naviParams = new INaviActualParameter[2];
        naviParams[0] = new Param("truePublicFalsePrivate", truePublicFalsePrivate);
        naviParams[1] = new Param("defaultOwner", defaultOwner);
        ParamArrayList paramsOut = new ParamArrayList();

        // The output list is passed along but never read afterwards.
        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                // Returned value converted as EV_ERROR and wrapped, exactly as in SetName.
                INaviObject naviRetVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                ret_val = JEV_ERRORFactory.Create(naviRetVal, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public JEV_ERROR SetDefaultOwner( long newOwner )
                throws Exception
    {
        // Single long input named newOwner; the result is an optional JEV_ERROR as in the other
        // setters.
        final String methName = "SetDefaultOwner";
        JEV_ERROR ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        // Param is built with the long directly; this method does no range check on newOwner.
        naviParams[0] = new Param("newOwner", newOwner);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviObject naviRetVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                // A null JEV_ERROR comes back whenever executeMethod returned null, so the absence
                // of an error object is not distinguished from a missing reply.
                ret_val = JEV_ERRORFactory.Create(naviRetVal, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public JEV_ERROR AddDriver( String driverName )
                throws Exception
    {
        // Sends driverName under the parameter name driverName; RemoveDriver and the query methods
        // below use the same parameter name.
        final String methName = "AddDriver";
        JEV_ERROR ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        naviParams[0] = new Param("driverName", driverName);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviObject naviRetVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                // Wraps the returned error object exactly like the other JEV_ERROR operations.
                ret_val = JEV_ERRORFactory.Create(naviRetVal, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public JEV_ERROR RemoveDriver( String driverName )
                throws Exception
    {
        // Same input as AddDriver; RemoveDriverFromObject further down sends the same input but
        // returns nothing.
        final String methName = "RemoveDriver";
        JEV_ERROR ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        naviParams[0] = new Param("driverName", driverName);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviObject naviRetVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                // Converted as EV_ERROR and wrapped with the boolean overload of
                // JEV_ERRORFactory.Create.
                ret_val = JEV_ERRORFactory.Create(naviRetVal, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public JEV_ERROR Trespass( long SPToUse )
                throws Exception
    {
        // Sends the long SPToUse under that exact parameter name; the method itself does not
        // validate the value.
        final String methName = "Trespass";
        JEV_ERROR ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        naviParams[0] = new Param("SPToUse", SPToUse);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviObject naviRetVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                // Wrapped as EV_ERROR like every other operation that returns JEV_ERROR.
                ret_val = JEV_ERRORFactory.Create(naviRetVal, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public String[] GetStatus()
                throws Exception
    {
        // Fetches the status through a remote call, unlike the Status property getter, and its
        // result can be null.
        final String methName = "GetStatus";
        String[] ret_val = null;

        // A zero-length array rather than null is passed for a call with no inputs; every
        // no-argument operation here does the same.
        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        // When nothing is returned the method returns null, whereas the Status getter always
        // returns an array or throws.
        if (retVal != null)
        {
            try
            {
                INaviValue[] naviRetVal = retVal.getAsArray();
                // Same per-element conversion as the array getters; a returned array of two
                // entries becomes String[2] in the same order.
                ret_val = new String[naviRetVal.length];
                for (int idx = 0; idx < ret_val.length; idx++)
                {
                    ret_val[idx] = naviRetVal[idx].getAsString();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public String GetDriverNameAt( long driverIndex )
                throws Exception
    {
        final String methName = "GetDriverNameAt";
        // When executeMethod returns null this "unavailable" is what the caller gets, so a missing
        // reply cannot be told apart from a driver whose name is that literal.
        String ret_val = "unavailable";

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        // The index is sent as a long with no range check here; out-of-range handling is left to
        // the remote side.
        naviParams[0] = new Param("driverIndex", driverIndex);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                // getAsString result is handed back as is.
                String naviRetVal = retVal.getAsString();
                ret_val = naviRetVal;
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public String[] GetDriverNameList()
                throws Exception
    {
        // No inputs; null when no value comes back, otherwise a String array in returned order.
        final String methName = "GetDriverNameList";
        String[] ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviValue[] naviRetVal = retVal.getAsArray();
                // Sized to the returned array, so an empty reply gives a zero-length array rather
                // than null.
                ret_val = new String[naviRetVal.length];
                for (int idx = 0; idx < ret_val.length; idx++)
                {
                    ret_val[idx] = naviRetVal[idx].getAsString();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public long GetFeatureIDAt( long driverIndex )
                throws Exception
    {
        final String methName = "GetFeatureIDAt";
        // Returns 0 when executeMethod gives no value, which looks the same as a real feature ID
        // of 0.
        long ret_val = 0;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        // Uses the parameter name driverIndex here too, the same name GetDriverNameAt sends.
        naviParams[0] = new Param("driverIndex", driverIndex);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                // Read with getAsUInt, matching the FeatureIDList getter's element conversion.
                long naviRetVal = retVal.getAsUInt();
                ret_val = naviRetVal;
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public long[] GetFeatureIDList()
                throws Exception
    {
        // No inputs; returns null on no reply and otherwise a long array in returned order.
        final String methName = "GetFeatureIDList";
        long[] ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviValue[] naviRetVal = retVal.getAsArray();
                ret_val = new long[naviRetVal.length];
                for (int idx = 0; idx < ret_val.length; idx++)
                {
                    // Each element read with getAsUInt; an element that fails to convert aborts
                    // the whole list through the catch below.
                    ret_val[idx] = naviRetVal[idx].getAsUInt();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public boolean IsDriverInStack( String driverName )
                throws Exception
    {
        final String methName = "IsDriverInStack";
        // Returns false when no value comes back, so no reply and a negative answer look the same
        // to the caller.
        boolean ret_val = false;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        naviParams[0] = new Param("driverName", driverName);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                // The boolean reply is passed straight through.
                boolean naviRetVal = retVal.getAsBool();
                ret_val = naviRetVal;
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public boolean IsDriverInStackA( long featureID )
                throws Exception
    {
        final String methName = "IsDriverInStackA";
        // Same question as IsDriverInStack but keyed by a long featureID instead of a driver name,
        // with the same false-on-no-reply behaviour.
        boolean ret_val = false;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        naviParams[0] = new Param("featureID", featureID);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                boolean naviRetVal = retVal.getAsBool();
                ret_val = naviRetVal;
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public boolean CanInsertDriver( String driverName )
                throws Exception
    {
        // Boolean reply for driverName; false both when the remote side says no and when nothing
        // is returned.
        final String methName = "CanInsertDriver";
        boolean ret_val = false;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        naviParams[0] = new Param("driverName", driverName);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                boolean naviRetVal = retVal.getAsBool();
                ret_val = naviRetVal;
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public boolean CanUnbindAndWhy( long[] whyEnum )
                throws Exception
    {
        // The only operation here with a long output parameter; the boolean result and the reason
        // code travel separately.
        final String methName = "CanUnbindAndWhy";
        boolean ret_val = false;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        // Only whyEnum[0] is sent, so whyEnum must be non-null with at least one element;
        // otherwise the method fails before any remote call.
        naviParams[0] = new Param("whyEnum", whyEnum[0]);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                // The boolean result is read first; parsing the output list below happens whether
                // or not a result was returned.
                boolean naviRetVal = retVal.getAsBool();
                ret_val = naviRetVal;
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        // The output list that executeMethod filled is copied into an array so each returned
        // parameter can be checked by name.
        INaviActualParameter[] naviParamsOut = (INaviActualParameter[])paramsOut.toArray(new INaviActualParameter[paramsOut.size()]);
        for (int ndx = 0; ndx < naviParamsOut.length; ndx++)
        {
            // Null entries are skipped, and only an entry named exactly whyEnum updates the
            // caller's array; if none matches, whyEnum[0] keeps the value the caller passed in.
            if (naviParamsOut[ndx] != null && naviParamsOut[ndx].getName().compareTo("whyEnum") == 0)
            {
                try
                {
                    // The output may arrive either as an array or as a single value, and both
                    // shapes are accepted.
                    if (naviParamsOut[ndx].getValue().getType().isArray())
                    {
                        INaviValue tmpValAry[] = naviParamsOut[ndx].getValue().getAsArray();
                        // Only the first element is used: an output array holding 7 and 9 leaves
                        // whyEnum[0] = 7 and drops the 9; an empty array makes this index throw,
                        // which the catch below handles.
                        whyEnum[0] = tmpValAry[0].getAsUInt();
                    }
                    else
                    {
                        // Scalar case, read directly with getAsUInt.
                        whyEnum[0] = naviParamsOut[ndx].getValue().getAsUInt();
                    }
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter whyEnum" + " in method " + methName, methName);
                    // Resets the slot to 0 before rethrowing, so after a failed read the caller's
                    // array holds 0 rather than its original input.
                    whyEnum[0] = 0;
                    throw e;
                }
            }
        }

        return ret_val;
    }



    public JEV_SLU[] GetSLUList()
                throws Exception
    {
        final String methName = "GetSLUList";
        // No inputs; null on no reply, otherwise one JEV_SLU per returned element.
        JEV_SLU[] ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviValue[] naviRetVal = retVal.getAsArray();
                ret_val = new JEV_SLU[naviRetVal.length];
                for (int idx = 0; idx < ret_val.length; idx++)
                {
                    // Each element is taken as an object and wrapped by JEV_SLUFactory; a reply
                    // with three elements gives JEV_SLU[3], and one bad element aborts the whole
                    // list.
                    INaviObject naviRetObj = naviRetVal[idx].getAsObject();
                    ret_val[idx] = JEV_SLUFactory.Create(naviRetObj, true);
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public JEV_SnapSession[] GetSnapSessionList()
                throws Exception
    {
        final String methName = "GetSnapSessionList";
        // Same list-of-objects conversion as GetSLUList, producing JEV_SnapSession wrappers.
        JEV_SnapSession[] ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviValue[] naviRetVal = retVal.getAsArray();
                ret_val = new JEV_SnapSession[naviRetVal.length];
                for (int idx = 0; idx < ret_val.length; idx++)
                {
                    INaviObject naviRetObj = naviRetVal[idx].getAsObject();
                    // Wrapped with the boolean overload of JEV_SnapSessionFactory.Create, the same
                    // one GetSnapSessions uses.
                    ret_val[idx] = JEV_SnapSessionFactory.Create(naviRetObj, true);
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public void SetSnapCopyMembership( long snapMembership )
                throws Exception
    {
        // Returns nothing: the reply and the output list are both discarded, so only an exception
        // from executeMethod tells the caller anything went wrong.
        final String methName = "SetSnapCopyMembership";

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        // snapMembership is sent as a long under that exact parameter name.
        naviParams[0] = new Param("snapMembership", snapMembership);
        ParamArrayList paramsOut = new ParamArrayList();

        _naviObject.executeMethod(methName, naviParams, paramsOut);
    }



    public JEV_RemoteMirror GetRemoteMirror()
                throws Exception
    {
        // A single returned object, read with getAsObject directly rather than through
        // CopyObjectFromValue as the EV_ERROR results are.
        final String methName = "GetRemoteMirror";
        JEV_RemoteMirror ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviObject naviRetVal = retVal.getAsObject();
                // Null when no value comes back; otherwise a new JEV_RemoteMirror wrapper on each
                // call.
                ret_val = JEV_RemoteMirrorFactory.Create(naviRetVal, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public JEV_RemoteMirror GetRemoteMirrorA( boolean[] isPrimary, boolean[] hasSecondaries )
                throws Exception
    {
        // Variant of GetRemoteMirror that also passes two booleans in and reads them back; both
        // holder arrays must be non-null with length of at least one.
        final String methName = "GetRemoteMirrorA";
        JEV_RemoteMirror ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[2];
        // Sends the current values of isPrimary[0] and hasSecondaries[0] as inputs before the call
        // fills them in.
        naviParams[0] = new Param("isPrimary", isPrimary[0]);
        naviParams[1] = new Param("hasSecondaries", hasSecondaries[0]);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviObject naviRetVal = retVal.getAsObject();
                // The main result is wrapped exactly as in GetRemoteMirror.
                ret_val = JEV_RemoteMirrorFactory.Create(naviRetVal, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        // Output parameters are processed after the main result, so a failure here can discard an
        // already wrapped mirror.
        INaviActualParameter[] naviParamsOut = (INaviActualParameter[])paramsOut.toArray(new INaviActualParameter[paramsOut.size()]);
        for (int ndx = 0; ndx < naviParamsOut.length; ndx++)
        {
            // Null entries are skipped up front, so both name tests below can call getName safely.
            if (naviParamsOut[ndx] == null)
                continue;
            // Names are compared exactly; an entry with any other name is ignored.
            if (naviParamsOut[ndx].getName().compareTo("isPrimary") == 0)
            {
                try
                {
                    if (naviParamsOut[ndx].getValue().getType().isArray())
                    {
                        INaviValue tmpValAry[] = naviParamsOut[ndx].getValue().getAsArray();
                        // Array-shaped output: only element 0 is used, the same rule as in
                        // CanUnbindAndWhy.
                        isPrimary[0] = tmpValAry[0].getAsBool();
                    }
                    else
                    {
                        isPrimary[0] = naviParamsOut[ndx].getValue().getAsBool();
                    }
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter isPrimary" + " in method " + methName, methName);
                    // On failure the holder is reset to false before rethrowing.
                    isPrimary[0] = false;
                    throw e;
                }
            }
            // Not chained with else, but one name cannot equal both strings, so at most one branch
            // runs for each entry.
            if (naviParamsOut[ndx].getName().compareTo("hasSecondaries") == 0)
            {
                try
                {
                    if (naviParamsOut[ndx].getValue().getType().isArray())
                    {
                        INaviValue tmpValAry[] = naviParamsOut[ndx].getValue().getAsArray();
                        // Same first-element rule for hasSecondaries.
                        hasSecondaries[0] = tmpValAry[0].getAsBool();
                    }
                    else
                    {
                        hasSecondaries[0] = naviParamsOut[ndx].getValue().getAsBool();
                    }
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter hasSecondaries" + " in method " + methName, methName);
                    // Reset to false on failure, mirroring isPrimary.
                    hasSecondaries[0] = false;
                    throw e;
                }
            }
        }

        // If neither name appears in the output list, both holders keep the values the caller
        // passed in.
        return ret_val;
    }



    public void SetRemoteMirrorStatus( long rmStatus )
                throws Exception
    {
        // Like SetSnapCopyMembership, sends one long and ignores any reply or output.
        final String methName = "SetRemoteMirrorStatus";

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        naviParams[0] = new Param("rmStatus", rmStatus);
        ParamArrayList paramsOut = new ParamArrayList();

        // Only exceptions from executeMethod reach the caller.
        _naviObject.executeMethod(methName, naviParams, paramsOut);
    }



    public JEV_VirtualArray[] GetVirtualArrayList()
                throws Exception
    {
        // No inputs; null on no reply, otherwise one JEV_VirtualArray per element, in returned
        // order.
        final String methName = "GetVirtualArrayList";
        JEV_VirtualArray[] ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviValue[] naviRetVal = retVal.getAsArray();
                ret_val = new JEV_VirtualArray[naviRetVal.length];
                for (int idx = 0; idx < ret_val.length; idx++)
                {
                    INaviObject naviRetObj = naviRetVal[idx].getAsObject();
                    // Wrapped through JEV_VirtualArrayFactory with the boolean overload.
                    ret_val[idx] = JEV_VirtualArrayFactory.Create(naviRetObj, true);
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public boolean UpdateLU( JEV_LU updateSource )
                throws Exception
    {
        // Sends another LU's identity and returns the remote boolean, false when nothing comes
        // back.
        final String methName = "UpdateLU";
        boolean ret_val = false;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        // Only the source's instance name string is sent, not the object; updateSource and its
        // getNaviObject must be non-null or the method fails before the remote call.
        naviParams[0] = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                boolean naviRetVal = retVal.getAsBool();
                ret_val = naviRetVal;
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public boolean UpdateLUA( JEV_LUState updateSource )
                throws Exception
    {
        // Same as UpdateLU, but the source is a JEV_LUState; the parameter name sent is still
        // updateSource.
        final String methName = "UpdateLUA";
        boolean ret_val = false;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        // Again only the instance name travels to the remote side.
        naviParams[0] = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                boolean naviRetVal = retVal.getAsBool();
                ret_val = naviRetVal;
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public JEV_SPSubsystem GetParentSubsystem()
                throws Exception
    {
        // Returns the parent as a wrapped object; the ParentSubsystemWWN and ParentSubsystemName
        // getters read single properties, and EV_HasParentSubsystem reaches it through an
        // association.
        final String methName = "GetParentSubsystem";
        JEV_SPSubsystem ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviObject naviRetVal = retVal.getAsObject();
                // Wrapped with JEV_SPSubsystemFactory; null when no value is returned.
                ret_val = JEV_SPSubsystemFactory.Create(naviRetVal, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    /**
     * Overrides the JEV_Object hook by forwarding the source's instance name to the remote method
     * of the same name; nothing local changes and no result is read.
     */
    @Override
    public void OnObserverFire( JEV_Object updateSource )
                throws Exception
    {
        final String methName = "OnObserverFire";

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        // updateSource must be non-null, since its getNaviObject is called before the remote call.
        naviParams[0] = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        ParamArrayList paramsOut = new ParamArrayList();

        _naviObject.executeMethod(methName, naviParams, paramsOut);
    }



    public JEV_StorageEntry GetStorageEntryForServer( JEV_AttachedServer[] attachedServer )
                throws Exception
    {
        final String methName = "GetStorageEntryForServer";
        // Takes the server in a one-element holder array and may replace it with a new wrapper
        // built from the output parameter.
        JEV_StorageEntry ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        // attachedServer[0] must be non-null; its instance name is the only input sent.
        naviParams[0] = new Param("attachedServer", attachedServer[0].getNaviObject().getInstanceName());
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviObject naviRetVal = retVal.getAsObject();
                // The storage entry result is wrapped first; the holder is updated afterwards from
                // the output list.
                ret_val = JEV_StorageEntryFactory.Create(naviRetVal, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        INaviActualParameter[] naviParamsOut = (INaviActualParameter[])paramsOut.toArray(new INaviActualParameter[paramsOut.size()]);
        for (int ndx = 0; ndx < naviParamsOut.length; ndx++)
        {
            // Only an output entry named attachedServer is used; other entries and nulls are
            // skipped.
            if (naviParamsOut[ndx] != null && naviParamsOut[ndx].getName().compareTo("attachedServer") == 0)
            {
                try
                {
                    if (naviParamsOut[ndx].getValue().getType().isArray())
                    {
                        INaviValue tmpValAry[] = naviParamsOut[ndx].getValue().getAsArray();
                        // A null or empty output array leaves attachedServer[0] as the caller
                        // passed it; the scalar branch below has no such guard.
                        if (tmpValAry != null && tmpValAry.length > 0)
                        {
                            // Reads the array again rather than reusing tmpValAry, takes element 0
                            // as an object and replaces the caller's element with a new wrapper,
                            // so the caller's original object is no longer in the holder.
                            attachedServer[0] = JEV_AttachedServerFactory.Create(naviParamsOut[ndx].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else
                    {
                        // Scalar case: the single value is read as an object and wrapped.
                        attachedServer[0] = JEV_AttachedServerFactory.Create(naviParamsOut[ndx].getValue().getAsObject(), true);
                    }
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter attachedServer" + " in method " + methName, methName);
                    // Clears the holder to null before rethrowing, so after a failure the caller's
                    // array no longer contains the server it passed in.
                    attachedServer[0] = null;
                    throw e;
                }
            }
        }

        return ret_val;
    }



    public String[] GetUserVAWWNs()
                throws Exception
    {
        // Remote-call counterpart of the UserVAWWNs getter; unlike the getter it can return null.
        final String methName = "GetUserVAWWNs";
        String[] ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviValue[] naviRetVal = retVal.getAsArray();
                ret_val = new String[naviRetVal.length];
                for (int idx = 0; idx < ret_val.length; idx++)
                {
                    // Each element converted with getAsString in returned order.
                    ret_val[idx] = naviRetVal[idx].getAsString();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public String[] GetAllSLUNames()
                throws Exception
    {
        // Remote-call counterpart of AllSLUNames, returning null when no value comes back.
        final String methName = "GetAllSLUNames";
        String[] ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviValue[] naviRetVal = retVal.getAsArray();
                ret_val = new String[naviRetVal.length];
                for (int idx = 0; idx < ret_val.length; idx++)
                {
                    // Same per-element string conversion as the other list operations.
                    ret_val[idx] = naviRetVal[idx].getAsString();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public JEV_SnapSession[] GetSnapSessions()
                throws Exception
    {
        // Returns JEV_SnapSession wrappers like GetSnapSessionList but calls the remote method
        // GetSnapSessions; the two are separate calls.
        final String methName = "GetSnapSessions";
        JEV_SnapSession[] ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviValue[] naviRetVal = retVal.getAsArray();
                ret_val = new JEV_SnapSession[naviRetVal.length];
                for (int idx = 0; idx < ret_val.length; idx++)
                {
                    INaviObject naviRetObj = naviRetVal[idx].getAsObject();
                    // Each returned element becomes its own wrapper; one element that is not an
                    // object aborts the whole list through the catch.
                    ret_val[idx] = JEV_SnapSessionFactory.Create(naviRetObj, true);
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public JEV_ERROR SetAutoTrespassEnabled( boolean AutoTrespassEnabled )
                throws Exception
    {
        // Sends the boolean under the parameter name AutoTrespassEnabled and returns an optional
        // JEV_ERROR.
        final String methName = "SetAutoTrespassEnabled";
        JEV_ERROR ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        naviParams[0] = new Param("AutoTrespassEnabled", AutoTrespassEnabled);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviObject naviRetVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                // Converted as EV_ERROR and wrapped like the other setters.
                ret_val = JEV_ERRORFactory.Create(naviRetVal, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public JEV_ERROR SetAutoAssignEnabled( boolean AutoAssignEnabled )
                throws Exception
    {
        // Sends the boolean under the parameter name AutoAssignEnabled; it does not first read
        // IsAutoAssignSupported.
        final String methName = "SetAutoAssignEnabled";
        JEV_ERROR ret_val = null;

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        naviParams[0] = new Param("AutoAssignEnabled", AutoAssignEnabled);
        ParamArrayList paramsOut = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod(methName, naviParams, paramsOut);

        if (retVal != null)
        {
            try
            {
                INaviObject naviRetVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                // Null result means no reply, not a confirmed success.
                ret_val = JEV_ERRORFactory.Create(naviRetVal, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + methName + "obtaining return result", methName);
                throw e;
            }
        }

        return ret_val;
    }



    public void RemoveDriverFromObject( String driverName )
                throws Exception
    {
        // Same input as RemoveDriver but returns nothing, so no error object reaches the caller.
        final String methName = "RemoveDriverFromObject";

        INaviActualParameter[] naviParams = new INaviActualParameter[1];
        naviParams[0] = new Param("driverName", driverName);
        ParamArrayList paramsOut = new ParamArrayList();

        // The reply and output list are both ignored.
        _naviObject.executeMethod(methName, naviParams, paramsOut);
    }



    // Associators

    public JEV_SLU[] EV_HasSLUList(String[] requestedProperties)
    {
        // Associators return null, not an empty array, when no related objects are found, so
        // callers must null-check before looping; these methods declare no checked exceptions and
        // log nothing.
        JEV_SLU[] ret_val = null;
        // The first string equals this method's name and the second is the wrapped type's name
        // without its leading J; requestedProperties goes both to this query and to each factory
        // call.
        INaviValue[] navi_ret_val = _naviObject.associators("EV_HasSLUList", "EV_SLU", requestedProperties);
        // Converts the returned values to INaviObject instances before wrapping.
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        // A null or empty conversion result both leave ret_val null.
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JEV_SLU[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Uses the factory overload that takes requested property names, unlike the
                // operations, which pass true.
                ret_val[ndx] = JEV_SLUFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JEV_SnapSession[] EV_HasSnapSessionList(String[] requestedProperties)
    {
        JEV_SnapSession[] ret_val = null;
        // Returns JEV_SnapSession like EV_HasSnapSessions further down; the two differ only in the
        // association name queried.
        INaviValue[] navi_ret_val = _naviObject.associators("EV_HasSnapSessionList", "EV_SnapSession", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JEV_SnapSession[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Each object is wrapped with the same requestedProperties array that was sent
                // with the query.
                ret_val[ndx] = JEV_SnapSessionFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JEV_RemoteMirror[] EV_HasRemoteMirror(String[] requestedProperties)
    {
        JEV_RemoteMirror[] ret_val = null;
        // Returns an array even though GetRemoteMirror returns a single object; callers pick the
        // element they need.
        INaviValue[] navi_ret_val = _naviObject.associators("EV_HasRemoteMirror", "EV_RemoteMirror", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JEV_RemoteMirror[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // One JEV_RemoteMirror per related object, in the order returned.
                ret_val[ndx] = JEV_RemoteMirrorFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JEV_Server[] EV_HasEVServerList(String[] requestedProperties)
    {
        JEV_Server[] ret_val = null;
        // EV_HasEVServerList and EV_HasEVServer below both yield JEV_Server through
        // JEV_ServerFactory and differ only in the association name.
        INaviValue[] navi_ret_val = _naviObject.associators("EV_HasEVServerList", "EV_Server", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JEV_Server[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                ret_val[ndx] = JEV_ServerFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JEV_Server[] EV_HasEVServer(String[] requestedProperties)
    {
        JEV_Server[] ret_val = null;
        // Same result type as EV_HasEVServerList, with the association name EV_HasEVServer.
        INaviValue[] navi_ret_val = _naviObject.associators("EV_HasEVServer", "EV_Server", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JEV_Server[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Wrapped exactly as in EV_HasEVServerList.
                ret_val[ndx] = JEV_ServerFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JEV_VirtualArray[] EV_HasVirtualArrayList(String[] requestedProperties)
    {
        JEV_VirtualArray[] ret_val = null;
        // Association counterpart of GetVirtualArrayList; this one returns null instead of an
        // empty array when nothing is related.
        INaviValue[] navi_ret_val = _naviObject.associators("EV_HasVirtualArrayList", "EV_VirtualArray", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JEV_VirtualArray[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Passes requestedProperties on to JEV_VirtualArrayFactory.
                ret_val[ndx] = JEV_VirtualArrayFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JEV_SPSubsystem[] EV_HasParentSubsystem(String[] requestedProperties)
    {
        JEV_SPSubsystem[] ret_val = null;
        // Returns an array even though GetParentSubsystem returns one object; with no related
        // subsystem the result is null.
        INaviValue[] navi_ret_val = _naviObject.associators("EV_HasParentSubsystem", "EV_SPSubsystem", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JEV_SPSubsystem[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Each related subsystem wrapped with the requested properties.
                ret_val[ndx] = JEV_SPSubsystemFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JEV_AttachedServer[] EV_HasOwnerServer(String[] requestedProperties)
    {
        JEV_AttachedServer[] ret_val = null;
        // Related objects come back as JEV_AttachedServer, the same type GetStorageEntryForServer
        // takes in its holder array.
        INaviValue[] navi_ret_val = _naviObject.associators("EV_HasOwnerServer", "EV_AttachedServer", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JEV_AttachedServer[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Wrapped through JEV_AttachedServerFactory with requestedProperties.
                ret_val[ndx] = JEV_AttachedServerFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JEV_SnapSession[] EV_HasSnapSessions(String[] requestedProperties)
    {
        JEV_SnapSession[] ret_val = null;
        // Same result type and factory as EV_HasSnapSessionList, with the association name
        // EV_HasSnapSessions.
        INaviValue[] navi_ret_val = _naviObject.associators("EV_HasSnapSessions", "EV_SnapSession", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JEV_SnapSession[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Each object wrapped with requestedProperties, as in EV_HasSnapSessionList.
                ret_val[ndx] = JEV_SnapSessionFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviClone_CloneFeature[] NaviClone_FeatureHasAvailableLUs(String[] requestedProperties)
    {
        JNaviClone_CloneFeature[] ret_val = null;
        // NaviClone_FeatureHasAvailableLUs and NaviClone_FeatureHasCPLs below both return
        // JNaviClone_CloneFeature and differ only in the association queried.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviClone_FeatureHasAvailableLUs", "NaviClone_CloneFeature", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviClone_CloneFeature[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Wrapped through JNaviClone_CloneFeatureFactory with the requested properties.
                ret_val[ndx] = JNaviClone_CloneFeatureFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviClone_CloneFeature[] NaviClone_FeatureHasCPLs(String[] requestedProperties)
    {
        JNaviClone_CloneFeature[] ret_val = null;
        // Same result type as the previous method; only the association name changes.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviClone_FeatureHasCPLs", "NaviClone_CloneFeature", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviClone_CloneFeature[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Identical wrapping to NaviClone_FeatureHasAvailableLUs.
                ret_val[ndx] = JNaviClone_CloneFeatureFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviClone_CloneView[] NaviClone_CloneViewHasSourceLUs(String[] requestedProperties)
    {
        JNaviClone_CloneView[] ret_val = null;
        // Follows the association to clone-view objects and wraps each as JNaviClone_CloneView.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviClone_CloneViewHasSourceLUs", "NaviClone_CloneView", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviClone_CloneView[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // One wrapper per related object, in returned order.
                ret_val[ndx] = JNaviClone_CloneViewFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviClone_Clone[] NaviClone_CloneHasLUs(String[] requestedProperties)
    {
        JNaviClone_Clone[] ret_val = null;
        // Follows NaviClone_CloneHasLUs and wraps each related object as JNaviClone_Clone.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviClone_CloneHasLUs", "NaviClone_Clone", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviClone_Clone[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Null rather than an empty array when no clone is related.
                ret_val[ndx] = JNaviClone_CloneFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviALU_ALUComponent[] NaviALU_ComponentHasLUs(String[] requestedProperties)
    {
        JNaviALU_ALUComponent[] ret_val = null;
        // Wraps each related object as JNaviALU_ALUComponent.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviALU_ComponentHasLUs", "NaviALU_ALUComponent", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviALU_ALUComponent[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // requestedProperties passed through to JNaviALU_ALUComponentFactory.
                ret_val[ndx] = JNaviALU_ALUComponentFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviALU_ALUFeature[] NaviALU_FeatureHasCleanLUs(String[] requestedProperties)
    {
        JNaviALU_ALUFeature[] ret_val = null;
        // First of three associations that all return JNaviALU_ALUFeature; only the association
        // name distinguishes them.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviALU_FeatureHasCleanLUs", "NaviALU_ALUFeature", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviALU_ALUFeature[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Same wrapping for every result of this association.
                ret_val[ndx] = JNaviALU_ALUFeatureFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviALU_ALUFeature[] NaviALU_FeatureHasDirtyLUs(String[] requestedProperties)
    {
        JNaviALU_ALUFeature[] ret_val = null;
        // Same result type as NaviALU_FeatureHasCleanLUs, queried under
        // NaviALU_FeatureHasDirtyLUs.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviALU_FeatureHasDirtyLUs", "NaviALU_ALUFeature", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviALU_ALUFeature[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Wrapped through JNaviALU_ALUFeatureFactory like the other two.
                ret_val[ndx] = JNaviALU_ALUFeatureFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviALU_ALUFeature[] NaviALU_FeatureHasAvailableLUs(String[] requestedProperties)
    {
        JNaviALU_ALUFeature[] ret_val = null;
        // Third of the JNaviALU_ALUFeature associations, under NaviALU_FeatureHasAvailableLUs.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviALU_FeatureHasAvailableLUs", "NaviALU_ALUFeature", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviALU_ALUFeature[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Identical wrapping; a caller that needs to tell the three cases apart must call
                // the matching method.
                ret_val[ndx] = JNaviALU_ALUFeatureFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNavi_MirrorFeature[] Navi_MirrorFeatureHasAvailableLUs(String[] requestedProperties)
    {
        JNavi_MirrorFeature[] ret_val = null;
        // Wraps each related object as JNavi_MirrorFeature.
        INaviValue[] navi_ret_val = _naviObject.associators("Navi_MirrorFeatureHasAvailableLUs", "Navi_MirrorFeature", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNavi_MirrorFeature[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // requestedProperties passed through to JNavi_MirrorFeatureFactory.
                ret_val[ndx] = JNavi_MirrorFeatureFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNavi_MirrorSource[] Navi_MirrorSourceHasLUs(String[] requestedProperties)
    {
        JNavi_MirrorSource[] ret_val = null;
        // Wraps each related object as JNavi_MirrorSource.
        INaviValue[] navi_ret_val = _naviObject.associators("Navi_MirrorSourceHasLUs", "Navi_MirrorSource", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNavi_MirrorSource[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Null when no mirror source is related.
                ret_val[ndx] = JNavi_MirrorSourceFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNavi_SecondaryMirrorImage[] Navi_SecondaryHasLUs(String[] requestedProperties)
    {
        JNavi_SecondaryMirrorImage[] ret_val = null;
        // Wraps each related object as JNavi_SecondaryMirrorImage.
        INaviValue[] navi_ret_val = _naviObject.associators("Navi_SecondaryHasLUs", "Navi_SecondaryMirrorImage", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNavi_SecondaryMirrorImage[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // One wrapper per related object, in returned order.
                ret_val[ndx] = JNavi_SecondaryMirrorImageFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNavi_SyncFeature[] Navi_SyncFeatureHasSPAWIL(String[] requestedProperties)
    {
        JNavi_SyncFeature[] ret_val = null;
        // Navi_SyncFeatureHasSPAWIL and Navi_SyncFeatureHasSPBWIL below return the same
        // JNavi_SyncFeature type and differ only in the association name.
        INaviValue[] navi_ret_val = _naviObject.associators("Navi_SyncFeatureHasSPAWIL", "Navi_SyncFeature", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNavi_SyncFeature[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Wrapped through JNavi_SyncFeatureFactory with requestedProperties.
                ret_val[ndx] = JNavi_SyncFeatureFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNavi_SyncFeature[] Navi_SyncFeatureHasSPBWIL(String[] requestedProperties)
    {
        JNavi_SyncFeature[] ret_val = null;
        // Same result type as the previous method under a different association name.
        INaviValue[] navi_ret_val = _naviObject.associators("Navi_SyncFeatureHasSPBWIL", "Navi_SyncFeature", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNavi_SyncFeature[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Identical wrapping to Navi_SyncFeatureHasSPAWIL.
                ret_val[ndx] = JNavi_SyncFeatureFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNavi_LUNMigrationSession[] Navi_LUNMigrationSessionHasSourceLU(String[] requestedProperties)
    {
        JNavi_LUNMigrationSession[] ret_val = null;
        // Source-side association; Navi_LUNMigrationSessionHasDestinationLU below returns the same
        // type from the other side.
        INaviValue[] navi_ret_val = _naviObject.associators("Navi_LUNMigrationSessionHasSourceLU", "Navi_LUNMigrationSession", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNavi_LUNMigrationSession[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Each related session wrapped with requestedProperties.
                ret_val[ndx] = JNavi_LUNMigrationSessionFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNavi_LUNMigrationSession[] Navi_LUNMigrationSessionHasDestinationLU(String[] requestedProperties)
    {
        JNavi_LUNMigrationSession[] ret_val = null;
        // Same result type as the source-side method, queried under the destination association
        // name.
        INaviValue[] navi_ret_val = _naviObject.associators("Navi_LUNMigrationSessionHasDestinationLU", "Navi_LUNMigrationSession", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNavi_LUNMigrationSession[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Null when this object is not a destination in any related session.
                ret_val[ndx] = JNavi_LUNMigrationSessionFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNavi_LUNMigrationFeature[] Navi_LUNMigrationFeatureHasAvailableLUs(String[] requestedProperties)
    {
        JNavi_LUNMigrationFeature[] ret_val = null;
        // Wraps each related object as JNavi_LUNMigrationFeature.
        INaviValue[] navi_ret_val = _naviObject.associators("Navi_LUNMigrationFeatureHasAvailableLUs", "Navi_LUNMigrationFeature", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNavi_LUNMigrationFeature[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // requestedProperties passed through to the factory, like every associator here.
                ret_val[ndx] = JNavi_LUNMigrationFeatureFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNavi_Folder[] Navi_FolderHasLUs(String[] requestedProperties)
    {
        JNavi_Folder[] ret_val = null;
        // Wraps each related object as JNavi_Folder.
        INaviValue[] navi_ret_val = _naviObject.associators("Navi_FolderHasLUs", "Navi_Folder", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNavi_Folder[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Null rather than empty when no folder is related.
                ret_val[ndx] = JNavi_FolderFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviNPO_NPOClass[] NaviNPO_ClassHasLUN(String[] requestedProperties)
    {
        JNaviNPO_NPOClass[] ret_val = null;
        // Wraps each related object as JNaviNPO_NPOClass.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviNPO_ClassHasLUN", "NaviNPO_NPOClass", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviNPO_NPOClass[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // One wrapper per related object, in returned order.
                ret_val[ndx] = JNaviNPO_NPOClassFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviSnap_SnapViewFeature[] NaviSnap_SnapFeatureHasAvailableLUs(String[] requestedProperties)
    {
        JNaviSnap_SnapViewFeature[] ret_val = null;
        // Wraps each related object as JNaviSnap_SnapViewFeature.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviSnap_SnapFeatureHasAvailableLUs", "NaviSnap_SnapViewFeature", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviSnap_SnapViewFeature[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Wrapped through JNaviSnap_SnapViewFeatureFactory with the requested properties.
                ret_val[ndx] = JNaviSnap_SnapViewFeatureFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviSnap_SnapShot[] NaviSnap_SnapShotHasSourceLU(String[] requestedProperties)
    {
        JNaviSnap_SnapShot[] ret_val = null;
        // Wraps each related object as JNaviSnap_SnapShot.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviSnap_SnapShotHasSourceLU", "NaviSnap_SnapShot", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviSnap_SnapShot[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Null when no snapshot is related.
                ret_val[ndx] = JNaviSnap_SnapShotFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviSnap_Cache[] NaviSnap_CacheHasLU(String[] requestedProperties)
    {
        JNaviSnap_Cache[] ret_val = null;
        // Wraps each related object as JNaviSnap_Cache; the IsPartOfSnapCopyCache getter is a
        // separate property read and is not consulted here.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviSnap_CacheHasLU", "NaviSnap_Cache", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviSnap_Cache[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // requestedProperties passed through to JNaviSnap_CacheFactory.
                ret_val[ndx] = JNaviSnap_CacheFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviSnap_Session[] NaviSnap_SessionHasSourceLU(String[] requestedProperties)
    {
        JNaviSnap_Session[] ret_val = null;
        // Wraps each related object as JNaviSnap_Session, a different wrapper type from the
        // JEV_SnapSession results of the EV_ associators.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviSnap_SessionHasSourceLU", "NaviSnap_Session", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviSnap_Session[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // One wrapper per related session, in returned order.
                ret_val[ndx] = JNaviSnap_SessionFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

    public JNaviSnap_SourceLURegion[] NaviSnap_SourceLURegionHasSourceLU(String[] requestedProperties)
    {
        JNaviSnap_SourceLURegion[] ret_val = null;
        // Last associator; wraps each related object as JNaviSnap_SourceLURegion.
        INaviValue[] navi_ret_val = _naviObject.associators("NaviSnap_SourceLURegionHasSourceLU", "NaviSnap_SourceLURegion", requestedProperties);
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(navi_ret_val);
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNaviSnap_SourceLURegion[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                ret_val[ndx] = JNaviSnap_SourceLURegionFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        // Null when no region is related, consistent with every other associator in the class.
        return ret_val;
    }

}
