/*
 * Wraps one remote EV_KFlareFeatures object so the GUI can read its feature flags and call its two
 * methods as ordinary Java calls. Every property getter follows the same sequence: testProperty
 * with the property name, then a by-name lookup on the shared _naviObject handed to the
 * superclass, then a conversion to boolean or unsigned integer. Any failure in the lookup or
 * conversion is logged and rethrown. The two method wrappers pack their argument into a
 * one-element parameter array, run the named remote method, and turn a non-null result into a
 * boolean, or return false when the result is null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/*
* ----------------------------------------------------------
* CLASS:          JEV_KFlareFeatures
* SUBCLASS_OF:    JEV_Object
* ----------------------------------------------------------
*/

public class JEV_KFlareFeaturesAuto
    extends JEV_Object
{

/*
* ----------------------------------------------------------
* Constructor(s)
* ----------------------------------------------------------
*/
    public JEV_KFlareFeaturesAuto(INaviObject navialTypeObject)
    {
        // Each constructor only forwards to JEV_Object, which holds the wrapped object in
        // _naviObject for the getters below; the flag and name array decide which properties the
        // superclass fetches up front, and this class keeps no state of its own.
        super(navialTypeObject);
    }
    
    public JEV_KFlareFeaturesAuto(INaviObject navialTypeObject,    boolean fetchAllProperties)
    {
        super(navialTypeObject, fetchAllProperties);
    }
    
    public JEV_KFlareFeaturesAuto(INaviObject navialTypeObject, String[] propertiesToFetch)
    {
        super(navialTypeObject, propertiesToFetch);
    }

    /**
     * With both a flag and a property list, the choice of what to prefetch is left entirely to the
     * superclass; JEV_KFlareFeaturesFactory uses this form for all its Create overloads.
     */
    public JEV_KFlareFeaturesAuto(INaviObject navialTypeObject,    boolean fetchAllProperties, String[] propertiesToFetch)
    {
        super(navialTypeObject, fetchAllProperties, propertiesToFetch);
    }

/*
* ----------------------------------------------------------
* Property members
* ----------------------------------------------------------
*/

    //
    //Method: IsAutoFormatEnabled()
    //
    public boolean IsAutoFormatEnabled()
        throws Exception
    {
        // The false start value never reaches the caller on a failed read, because every exception
        // inside the try below is rethrown; it is returned only after a successful assignment.
        boolean temp = false;
        // testProperty runs before the try block, so anything it throws goes straight to the
        // caller without the error log entry written below.
        testProperty("IsAutoFormatEnabled");
        try
        {
            // Three steps can fail here (property lookup, value fetch, boolean conversion), and
            // each one lands in the same catch block.
            temp = _naviObject.getPropertyByName("IsAutoFormatEnabled").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            // The log text names the remote class EV_KFlareFeatures rather than this Java class,
            // so searches of the log should use that name.
            JNfxLog.ERROR("Exception detected obtaining property IsAutoFormatEnabled in class EV_KFlareFeatures", "EV_KFlareFeatures");
            // The same exception object is rethrown, so callers see the original type and message,
            // and the log line is only an extra record.
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsSystemDiskWriteCached()
    //
    public boolean IsSystemDiskWriteCached()
        throws Exception
    {
        boolean temp = false;
        // The property name appears three times in each getter (the check, the lookup and the log
        // text), and all three must change together if the remote property is renamed.
        testProperty("IsSystemDiskWriteCached");
        try
        {
            temp = _naviObject.getPropertyByName("IsSystemDiskWriteCached").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsSystemDiskWriteCached in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsRaid3FUA()
    //
    public boolean IsRaid3FUA()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsRaid3FUA");
        try
        {
            temp = _naviObject.getPropertyByName("IsRaid3FUA").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsRaid3FUA in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsSpecificDiskDownloadSupported()
    //
    public boolean IsSpecificDiskDownloadSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsSpecificDiskDownloadSupported");
        try
        {
            temp = _naviObject.getPropertyByName("IsSpecificDiskDownloadSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsSpecificDiskDownloadSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: RAIDOptimizationType()
    //
    public long RAIDOptimizationType()
        throws Exception
    {
        // This getter returns a number instead of a flag, so its start value is 0 instead of
        // false; as with the others, that value is never returned when the read fails.
        long temp = 0;
        testProperty("RAIDOptimizationType");
        try
        {
            // The unsigned value from getAsUInt is stored in a long and returned as the raw
            // number; nothing here maps it to named optimisation types.
            temp = _naviObject.getPropertyByName("RAIDOptimizationType").getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property RAIDOptimizationType in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsDiskZeroingSupported()
    //
    public boolean IsDiskZeroingSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsDiskZeroingSupported");
        try
        {
            temp = _naviObject.getPropertyByName("IsDiskZeroingSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsDiskZeroingSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsWarmRebootSupported()
    //
    public boolean IsWarmRebootSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsWarmRebootSupported");
        try
        {
            temp = _naviObject.getPropertyByName("IsWarmRebootSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsWarmRebootSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsEnhancedBindSupported()
    //
    public boolean IsEnhancedBindSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsEnhancedBindSupported");
        try
        {
            temp = _naviObject.getPropertyByName("IsEnhancedBindSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsEnhancedBindSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsRaid3OnNTSupported()
    //
    public boolean IsRaid3OnNTSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsRaid3OnNTSupported");
        try
        {
            // Like every boolean getter in this class, a missing property or a value that cannot
            // convert to boolean is an exception, never a false result.
            temp = _naviObject.getPropertyByName("IsRaid3OnNTSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsRaid3OnNTSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsFrontEndSpeedSupported()
    //
    public boolean IsFrontEndSpeedSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsFrontEndSpeedSupported");
        try
        {
            temp = _naviObject.getPropertyByName("IsFrontEndSpeedSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsFrontEndSpeedSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsHi5RAIDTypeSupported()
    //
    public boolean IsHi5RAIDTypeSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsHi5RAIDTypeSupported");
        try
        {
            temp = _naviObject.getPropertyByName("IsHi5RAIDTypeSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsHi5RAIDTypeSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsHiddenLunSupported()
    //
    public boolean IsHiddenLunSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsHiddenLunSupported");
        try
        {
            temp = _naviObject.getPropertyByName("IsHiddenLunSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsHiddenLunSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsPNRSupported()
    //
    public boolean IsPNRSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsPNRSupported");
        try
        {
            temp = _naviObject.getPropertyByName("IsPNRSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsPNRSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsLUNZSupported()
    //
    public boolean IsLUNZSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsLUNZSupported");
        try
        {
            temp = _naviObject.getPropertyByName("IsLUNZSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsLUNZSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsRaid6Supported()
    //
    public boolean IsRaid6Supported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsRaid6Supported");
        try
        {
            // The lookup is made on the live _naviObject on every call; this class keeps no cached
            // copy, so whatever the superclass stores is what is read.
            temp = _naviObject.getPropertyByName("IsRaid6Supported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsRaid6Supported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsIPV6Supported()
    //
    public boolean IsIPV6Supported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsIPV6Supported");
        try
        {
            temp = _naviObject.getPropertyByName("IsIPV6Supported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsIPV6Supported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsAutoTieringSupported()
    //
    public boolean IsAutoTieringSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsAutoTieringSupported");
        try
        {
            temp = _naviObject.getPropertyByName("IsAutoTieringSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsAutoTieringSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsMCRSupported()
    //
    public boolean IsMCRSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsMCRSupported");
        try
        {
            temp = _naviObject.getPropertyByName("IsMCRSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsMCRSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: IsDataEncryptionSupported()
    //
    public boolean IsDataEncryptionSupported()
        throws Exception
    {
        boolean temp = false;
        testProperty("IsDataEncryptionSupported");
        try
        {
            // Last of the property getters; a new feature flag is added by copying this method and
            // changing all three occurrences of the name.
            temp = _naviObject.getPropertyByName("IsDataEncryptionSupported").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsDataEncryptionSupported in class EV_KFlareFeatures", "EV_KFlareFeatures");
            throw (e);
        }
        return temp;
    } 
 
/*
* ----------------------------------------------------------
* Generic Method members
* ----------------------------------------------------------
*/
    
    //Method: HasFeature()
    //
    public boolean HasFeature(long whichKfFeature)
        throws Exception
    {
        // False is returned both when the remote method reports false and when it returns no value
        // at all, so callers cannot tell those two cases apart.
        boolean ret = false;
        INaviActualParameter[] params = new INaviActualParameter[1];
        INaviValue temp = null;
        // The parameter name "whichKfFeature" must match the remote method's argument name,
        // because parameters are passed by name.
        params[0] = new Param("whichKfFeature", whichKfFeature);
        // The exit parameter list has to be supplied to executeMethod, but this wrapper never
        // reads it after the call.
        ParamArrayList exitParams = new ParamArrayList();
        // Exceptions from executeMethod itself are outside any try block, so they reach the caller
        // without the log entry written for conversion failures.
        temp = _naviObject.executeMethod("HasFeature", params, exitParams);
        if (temp != null)
        {
            try
            {
                // Only the conversion of a non-null result is guarded; if it fails, the error is
                // logged under the method name and rethrown.
                ret = temp.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method HasFeature obtaining return result", "HasFeature");
                throw (e);
            }
        }
        return ret;
    }
    
    //Method: UpdateKFlareFeatures()
    //
    public boolean UpdateKFlareFeatures(JEV_KFlareFeatures updateSource)
        throws Exception
    {
        // Same pattern as HasFeature: a null remote result yields false.
        boolean ret = false;
        INaviActualParameter[] params = new INaviActualParameter[1];
        INaviValue temp = null;
        // The source object is sent by its instance name, not as an object, so the remote side has
        // to resolve it; a null updateSource throws NullPointerException here, before any remote
        // call is made.
        params[0] = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        ParamArrayList exitParams = new ParamArrayList();
        // The call is made on this wrapper's own object, with updateSource only as the argument,
        // so the target is this EV_KFlareFeatures instance.
        temp = _naviObject.executeMethod("UpdateKFlareFeatures", params, exitParams);
        if (temp != null)
        {
            try
            {
                ret = temp.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateKFlareFeatures obtaining return result", "UpdateKFlareFeatures");
                throw (e);
            }
        }
        // True only when the remote call returned a value that converted to true.
        return ret;
    }
 
}
