/*
 * Gives typed Java access to a remote INaviObject held in the inherited _naviObject field. Each
 * property getter passes the property name to testProperty, reads the value by name and converts
 * it to a String, long, boolean or array; a failed read is logged and the same exception is
 * rethrown. Each method wrapper builds an array of named Param inputs, calls executeMethod and
 * converts the return value when there is one, falling back to a default such as false, 0 or null
 * when none comes back. SetNDUFeature also reads a named output parameter back into the caller's
 * array. The two association methods follow an association to related objects and wrap each one
 * through a factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_NDUSoftwarePackageAuto extends JEV_Object{
    /**
     * Each constructor forwards its object, and any property flag or name list, unchanged to the
     * matching JEV_Object constructor, and does nothing else.
     */
    public JEV_NDUSoftwarePackageAuto(INaviObject o)
    {
        super(o);
    }

    public JEV_NDUSoftwarePackageAuto(INaviObject o,
                                      boolean fGetProperties)
    {
        super(o, fGetProperties);
    }

    public JEV_NDUSoftwarePackageAuto(INaviObject o,
                                      String[] props)
    {
        super(o, props);
    }

    public JEV_NDUSoftwarePackageAuto(INaviObject o,
                                      boolean fGetProperties, String[] props)
    {
        super(o, fGetProperties, props);
    }

    /**
     * Every property getter below has this shape. The method either returns the converted value or
     * throws, so the initial "unavailable" is not what a caller gets when a read fails; the
     * failure reaches them as an exception.
     */
    public String Name() throws Exception
    {
        String rc = "unavailable";
        // testProperty is called outside the try, so anything it throws skips the logging below
        // and reaches the caller directly.
        testProperty("Name");
        try
        {
            rc = _naviObject.getPropertyByName("Name").getValue().getAsString();
        }
        catch(Exception e)
        {
            // The error is logged and then the same exception object is rethrown, so the caller
            // still sees its original type and stack trace.
            JNfxLog.ERROR("Exception detected obtaining property Name in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public String EngName() throws Exception
    {
        String rc = "unavailable";
        testProperty("EngName");
        try
        {
            rc = _naviObject.getPropertyByName("EngName").getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property EngName in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public String Revision() throws Exception
    {
        String rc = "unavailable";
        testProperty("Revision");
        try
        {
            rc = _naviObject.getPropertyByName("Revision").getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Revision in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public String EngRevision() throws Exception
    {
        String rc = "unavailable";
        testProperty("EngRevision");
        try
        {
            rc = _naviObject.getPropertyByName("EngRevision").getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property EngRevision in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public String VendorName() throws Exception
    {
        String rc = "unavailable";
        testProperty("VendorName");
        try
        {
            rc = _naviObject.getPropertyByName("VendorName").getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property VendorName in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public String PackageDescription() throws Exception
    {
        String rc = "unavailable";
        testProperty("PackageDescription");
        try
        {
            rc = _naviObject.getPropertyByName("PackageDescription").getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property PackageDescription in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    /**
     * The property is read with getAsUInt and returned as a long. GenerationString below is a
     * separate property with its own read; it is not formatted from this number.
     */
    public long Generation() throws Exception
    {
        long rc = 0L;
        testProperty("Generation");
        try
        {
            rc = _naviObject.getPropertyByName("Generation").getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Generation in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public String GenerationString() throws Exception
    {
        String rc = "unavailable";
        testProperty("GenerationString");
        try
        {
            rc = _naviObject.getPropertyByName("GenerationString").getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property GenerationString in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    /**
     * This getter only reads the flag. Changing it goes through SetSkipReboot, which invokes a
     * remote method instead of writing the property.
     */
    public boolean SkipReboot() throws Exception
    {
        boolean rc = false;
        testProperty("SkipReboot");
        try
        {
            rc = _naviObject.getPropertyByName("SkipReboot").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SkipReboot in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    /**
     * This flag is paired with IsWCDestageRequired, and SetCacheBooleans writes the two together
     * in a single call.
     */
    public boolean IsWCAEnabled() throws Exception
    {
        boolean rc = false;
        testProperty("IsWCAEnabled");
        try
        {
            rc = _naviObject.getPropertyByName("IsWCAEnabled").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsWCAEnabled in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public boolean IsWCDestageRequired() throws Exception
    {
        boolean rc = false;
        testProperty("IsWCDestageRequired");
        try
        {
            rc = _naviObject.getPropertyByName("IsWCDestageRequired").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsWCDestageRequired in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public String LicenseText() throws Exception
    {
        String rc = "unavailable";
        testProperty("LicenseText");
        try
        {
            rc = _naviObject.getPropertyByName("LicenseText").getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property LicenseText in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public boolean IsCommitRequired() throws Exception
    {
        boolean rc = false;
        testProperty("IsCommitRequired");
        try
        {
            rc = _naviObject.getPropertyByName("IsCommitRequired").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsCommitRequired in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public boolean IsRevertAvailable() throws Exception
    {
        boolean rc = false;
        testProperty("IsRevertAvailable");
        try
        {
            rc = _naviObject.getPropertyByName("IsRevertAvailable").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsRevertAvailable in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public boolean IsActive() throws Exception
    {
        boolean rc = false;
        testProperty("IsActive");
        try
        {
            rc = _naviObject.getPropertyByName("IsActive").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsActive in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public boolean IsComplete() throws Exception
    {
        boolean rc = false;
        testProperty("IsComplete");
        try
        {
            rc = _naviObject.getPropertyByName("IsComplete").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsComplete in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public boolean IsRebootRequired() throws Exception
    {
        boolean rc = false;
        testProperty("IsRebootRequired");
        try
        {
            rc = _naviObject.getPropertyByName("IsRebootRequired").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsRebootRequired in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public boolean IsSystemSoftware() throws Exception
    {
        boolean rc = false;
        testProperty("IsSystemSoftware");
        try
        {
            rc = _naviObject.getPropertyByName("IsSystemSoftware").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsSystemSoftware in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public boolean IsInstallable() throws Exception
    {
        boolean rc = false;
        testProperty("IsInstallable");
        try
        {
            rc = _naviObject.getPropertyByName("IsInstallable").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsInstallable in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public boolean IsDisruptive() throws Exception
    {
        boolean rc = false;
        testProperty("IsDisruptive");
        try
        {
            rc = _naviObject.getPropertyByName("IsDisruptive").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsDisruptive in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public boolean IsHidden() throws Exception
    {
        boolean rc = false;
        testProperty("IsHidden");
        try
        {
            rc = _naviObject.getPropertyByName("IsHidden").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsHidden in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public boolean IsUninstallable() throws Exception
    {
        boolean rc = false;
        testProperty("IsUninstallable");
        try
        {
            rc = _naviObject.getPropertyByName("IsUninstallable").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsUninstallable in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    /**
     * This is a plain string read like Name. The path text is returned exactly as the object
     * reports it, with no local checks.
     */
    public String UPFPath() throws Exception
    {
        String rc = "unavailable";
        testProperty("UPFPath");
        try
        {
            rc = _naviObject.getPropertyByName("UPFPath").getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property UPFPath in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    /**
     * Each element of the array-valued property is copied into a new long[] of the same length. An
     * empty remote array gives a zero-length result, not null. GetErrorCodeList gets its list by
     * invoking a method instead of reading this property.
     */
    public long[] ErrorCodeList() throws Exception
    {
        long[] rc = null;
        testProperty("ErrorCodeList");
        try
        {
            // If getAsArray yields null, the v.length read raises NullPointerException. That
            // exception is caught, logged and rethrown like any other read failure.
            INaviValue[] v = _naviObject.getPropertyByName("ErrorCodeList").getValue().getAsArray();
            int s = v.length;
            rc = new long[s];
            for(int i=0;i<s;++i)
                rc[i] = v[i].getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ErrorCodeList in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    /**
     * This is read as its own property. Nothing here compares it with the length of the array that
     * ErrorCodeList returns.
     */
    public long NumberOfErrorCodes() throws Exception
    {
        long rc = 0L;
        testProperty("NumberOfErrorCodes");
        try
        {
            rc = _naviObject.getPropertyByName("NumberOfErrorCodes").getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfErrorCodes in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    public long NumberOfDependencies() throws Exception
    {
        long rc = 0L;
        testProperty("NumberOfDependencies");
        try
        {
            rc = _naviObject.getPropertyByName("NumberOfDependencies").getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfDependencies in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    /**
     * This is the same element-by-element copy as ErrorCodeList, but each entry is converted with
     * getAsString. For example, a three-element remote array yields a String[3] in the same order.
     */
    public String[] FirmwareFilenameAndRevisionList() throws Exception
    {
        String[] rc = null;
        testProperty("FirmwareFilenameAndRevisionList");
        try
        {
            INaviValue[] v = _naviObject.getPropertyByName("FirmwareFilenameAndRevisionList").getValue().getAsArray();
            int s = v.length;
            rc = new String[s];
            for(int i=0;i<s;++i)
                rc[i] = v[i].getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property FirmwareFilenameAndRevisionList in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    /**
     * This count is an independent property read and is not derived from the list above.
     */
    public long CountOfFilenameAndRevisions() throws Exception
    {
        long rc = 0L;
        testProperty("CountOfFilenameAndRevisions");
        try
        {
            rc = _naviObject.getPropertyByName("CountOfFilenameAndRevisions").getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property CountOfFilenameAndRevisions in class EV_NDUSoftwarePackage","EV_NDUSoftwarePackage");
            throw e;
        }
        return rc;
    }

    /**
     * The other package is sent by its instance name in a parameter called "rhs", so the remote
     * method does the comparison, not local code. If rhs is null, a NullPointerException is raised
     * before any call is made.
     */
    public boolean IsPackageEqual(JEV_NDUSoftwarePackage rhs) throws Exception
    {
        boolean rc = false;
        INaviActualParameter[] in_p = new INaviActualParameter[1];
        in_p[0] = new Param("rhs", rhs.getNaviObject().getInstanceName());
        // out_p collects output parameters, but this method ignores them and uses only the return
        // value.
        ParamArrayList out_p = new ParamArrayList();
        INaviValue ret = _naviObject.executeMethod("IsPackageEqual", in_p, out_p);
        // When executeMethod returns null, the method gives back false rather than raising an
        // error.
        if(ret != null)
        {
            try
            {
                rc = ret.getAsBool();
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method IsPackageEqual"+
                        "obtaining return result","IsPackageEqual");
                throw e;
            }
        }
        return rc;
    }

    /**
     * The return value and the output parameters of the remote call are both discarded. The only
     * outcome a caller can observe is whether an exception is thrown.
     */
    public void SetSkipReboot(boolean isSkipReboot) throws Exception
    {
        INaviActualParameter[] in_p = new INaviActualParameter[1];
        in_p[0] = new Param("skipReboot", isSkipReboot);
        ParamArrayList out_p = new ParamArrayList();
        _naviObject.executeMethod("SetSkipReboot", in_p, out_p);
    }

    /**
     * Both cache flags are sent in one call, as parameters named wcaEnabled and wcDestageRequired.
     * They are always set together, never one at a time.
     */
    public void SetCacheBooleans(boolean wcaEnabled, boolean wcDestageRequired) throws Exception
    {
        INaviActualParameter[] in_p = new INaviActualParameter[2];
        in_p[0] = new Param("wcaEnabled", wcaEnabled);
        in_p[1] = new Param("wcDestageRequired", wcDestageRequired);
        ParamArrayList out_p = new ParamArrayList();
        _naviObject.executeMethod("SetCacheBooleans", in_p, out_p);
    }

    /**
     * The method is invoked with an empty input array, and its array return value is converted
     * element by element. It returns null when the call gives no value, but a zero-length array
     * when the value is an empty list, so callers must handle both cases.
     */
    public long[] GetErrorCodeList() throws Exception
    {
        long[] rc = null;
        INaviActualParameter[] in_p = new INaviActualParameter[0];
        ParamArrayList out_p = new ParamArrayList();
        INaviValue ret = _naviObject.executeMethod("GetErrorCodeList", in_p, out_p);
        if(ret != null)
        {
            try
            {
                INaviValue[] v = ret.getAsArray();
                int s = v.length;
                rc = new long[s];
                for(int i=0;i<s;++i)
                    rc[i] = v[i].getAsUInt();
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetErrorCodeList"+
                        "obtaining return result","GetErrorCodeList");
                throw e;
            }
        }
        return rc;
    }

    /**
     * The index is passed on with no local range check against NumberOfErrorCodes. When the call
     * gives no value the method returns 0, which looks the same as a real code of 0.
     */
    public long GetErrorCodeAt(long index) throws Exception
    {
        long rc = 0L;
        INaviActualParameter[] in_p = new INaviActualParameter[1];
        in_p[0] = new Param("index", index);
        ParamArrayList out_p = new ParamArrayList();
        INaviValue ret = _naviObject.executeMethod("GetErrorCodeAt", in_p, out_p);
        if(ret != null)
        {
            try
            {
                rc = ret.getAsUInt();
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetErrorCodeAt"+
                        "obtaining return result","GetErrorCodeAt");
                throw e;
            }
        }
        return rc;
    }

    /**
     * The one-element array works as an in-out holder. feature[0] is sent by its instance name,
     * and if the call reports an output named "feature", feature[0] is replaced by a new wrapper
     * created with the flag true. The caller must pass an array of length one or more with a
     * non-null first element, otherwise the method fails before the remote call is made.
     */
    public void SetNDUFeature(JEV_NDUFeature [] feature) throws Exception
    {
        INaviActualParameter[] in_p = new INaviActualParameter[1];
        in_p[0] = new Param("feature", feature[0].getNaviObject().getInstanceName());
        ParamArrayList out_p = new ParamArrayList();
        _naviObject.executeMethod("SetNDUFeature", in_p, out_p);
        // The collected outputs are turned into an array so that each one can be checked by name.
        INaviActualParameter[] naviParmOptions = (INaviActualParameter[])(INaviActualParameter[])
                out_p.toArray(new INaviActualParameter[out_p.size()]);
        // Every output is scanned in turn. If several are named "feature", each one overwrites
        // feature[0], so the last one that converts wins. If none match, feature[0] keeps the
        // object that was passed in.
        for (int i = 0; i < naviParmOptions.length; ++i)
            if (naviParmOptions[i] != null && naviParmOptions[i].getName().compareTo("feature")==0)
            {
                try
                {
                    // The output can come back as an array or as a single object. For an array
                    // only element 0 is used; for example, two returned features produce a wrapper
                    // for the first one only.
                    if(naviParmOptions[i].getValue().getType().isArray())
                    {
                        INaviValue[] values = naviParmOptions[i].getValue().getAsArray();
                        // A null or empty array is skipped, and feature[0] stays as it was.
                        if (null == values || 0 >= values.length)
                        {
                            continue;
                        }
                        feature[0] = JEV_NDUFeatureFactory.Create(naviParmOptions[i].getValue().getAsArray()[0].getAsObject(), true);
                    }
                    else
                    {
                        feature[0] = JEV_NDUFeatureFactory.Create(naviParmOptions[i].getValue().getAsObject(), true);
                    }
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter "+naviParmOptions[i].getName()+" in method SetNDUFeature", "SetNDUFeature");
                    // After a failure feature[0] holds null, not the input object, and the
                    // exception is then rethrown.
                    feature[0] = null;
                    throw e;
                }
            }
    }

    /**
     * This follows the same pattern as IsPackageEqual, but the other package is sent under the
     * parameter name "RightHandSide", and a null return gives false.
     */
    public boolean UpdateSoftwarePackage(JEV_NDUSoftwarePackage rhs) throws Exception
    {
        boolean rc = false;
        INaviActualParameter[] in_p = new INaviActualParameter[1];
        in_p[0] = new Param("RightHandSide", rhs.getNaviObject().getInstanceName());
        ParamArrayList out_p = new ParamArrayList();
        INaviValue ret = _naviObject.executeMethod("UpdateSoftwarePackage", in_p, out_p);
        if(ret != null)
        {
            try
            {
                rc = ret.getAsBool();
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSoftwarePackage"+
                        "obtaining return result","UpdateSoftwarePackage");
                throw e;
            }
        }
        return rc;
    }

    /**
     * This works like GetErrorCodeList but converts each element with getAsString. It returns null
     * when the call gives no value.
     */
    public String[] GetFirmwareFilenameAndRevisionList() throws Exception
    {
        String[] rc = null;
        INaviActualParameter[] in_p = new INaviActualParameter[0];
        ParamArrayList out_p = new ParamArrayList();
        INaviValue ret = _naviObject.executeMethod("GetFirmwareFilenameAndRevisionList", in_p, out_p);
        if(ret != null)
        {
            try
            {
                INaviValue[] v = ret.getAsArray();
                int s = v.length;
                rc = new String[s];
                for(int i=0;i<s;++i)
                    rc[i] = v[i].getAsString();
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetFirmwareFilenameAndRevisionList"+
                        "obtaining return result","GetFirmwareFilenameAndRevisionList");
                throw e;
            }
        }
        return rc;
    }

    /**
     * The EV_HasDependency association is followed to EV_NDUSoftwareDependency objects, asking for
     * props_to_get, and each result is wrapped through the dependency factory with the same list.
     * The method declares no checked exception and does no logging.
     */
    public JEV_NDUSoftwareDependency[] EV_HasDependency(String[] props_to_get)
    {
        JEV_NDUSoftwareDependency[] jeva = null;
        INaviObject[] jeva_wb = CIMAPI.NaviValuesToNaviObjects(
                _naviObject.associators("EV_HasDependency", "EV_NDUSoftwareDependency", props_to_get));
        // A null result and a zero-length result both end up as a null return, never an empty
        // array.
        if (null != jeva_wb && 0 != jeva_wb.length)
        {
            int s = jeva_wb.length;
            jeva = new JEV_NDUSoftwareDependency[s];
            for(int i = 0; i < s; i++)
                jeva[i] = JEV_NDUSoftwareDependencyFactory.Create(jeva_wb[i], props_to_get);
        }
        return jeva;
    }

    /**
     * This works the same way as EV_HasDependency, but follows the EV_HasNDUFeature association to
     * EV_NDUFeature objects and wraps each one with JEV_NDUFeatureFactory.
     */
    public JEV_NDUFeature[] EV_HasNDUFeature(String[] props_to_get)
    {
        JEV_NDUFeature[] jeva = null;
        INaviObject[] jeva_wb = CIMAPI.NaviValuesToNaviObjects(
                _naviObject.associators("EV_HasNDUFeature", "EV_NDUFeature", props_to_get));
        if (null != jeva_wb && 0 != jeva_wb.length)
        {
            int s = jeva_wb.length;
            jeva = new JEV_NDUFeature[s];
            for(int i = 0; i < s; i++)
                jeva[i] = JEV_NDUFeatureFactory.Create(jeva_wb[i], props_to_get);
        }
        return jeva;
    }
}
