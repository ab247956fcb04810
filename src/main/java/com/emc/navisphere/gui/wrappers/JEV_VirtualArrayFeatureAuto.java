/*
 * Wraps one management object, held in the inherited _naviObject field, and exposes its properties
 * and methods as typed Java calls. Property getters check a name with testProperty, read and
 * convert the property's value, and log then rethrow any failure. Method wrappers pack their
 * arguments into named Param objects and call executeMethod with the method name and an empty
 * ParamArrayList. A non-null return value is converted through the matching factory, and the list
 * is then scanned for output parameters, which are copied into element 0 of single-element array
 * arguments. Association methods fetch related objects by association and class name and wrap each
 * one, returning null when there are none.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own, so every call reads or invokes through the same inherited
 * _naviObject; two wrappers built on the same object see the same data.
 */
public class JEV_VirtualArrayFeatureAuto extends JEV_Feature {

    /**
     * Each constructor hands its arguments unchanged to JEV_Feature. The variants differ only in
     * whether suppressExceptionIfEmpty and requiredKeys are supplied, and their effect is decided
     * by the superclass.
     */
    public JEV_VirtualArrayFeatureAuto(INaviObject naviObject) {
        super(naviObject);
    }

    /**
     * Forwards the suppressExceptionIfEmpty flag exactly as given, with no required key list.
     */
    public JEV_VirtualArrayFeatureAuto(INaviObject naviObject, boolean suppressExceptionIfEmpty) {
        super(naviObject, suppressExceptionIfEmpty);
    }

    /**
     * Forwards a requiredKeys array to the superclass as the same reference, without copying or
     * checking it.
     */
    public JEV_VirtualArrayFeatureAuto(INaviObject naviObject, String[] requiredKeys) {
        super(naviObject, requiredKeys);
    }

    /**
     * Supplies both the flag and the key list; each of the other three constructors passes a
     * subset of these arguments.
     */
    public JEV_VirtualArrayFeatureAuto(INaviObject naviObject, boolean suppressExceptionIfEmpty, String[] requiredKeys) {
        super(naviObject, suppressExceptionIfEmpty, requiredKeys);
    }
    
    // property getters
    public boolean IsAccessControlEnabled() throws Exception
    {
        final boolean defaultValue = false;
        final String propName = "IsAccessControlEnabled";
        // testProperty runs before any read, so the name is checked against the wrapped object
        // first. What happens for a name it rejects is decided in JEV_Feature.
        testProperty(propName);
        try {
            // Fetches the property, takes its value and converts it to a boolean in one chain, so
            // an exception from any link lands in the catch below.
            return _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (final Exception ex)
        {
            // The failure is logged with the property name and then rethrown as the same exception
            // object, so no value is returned on error and callers still see the original cause.
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads NumberOfAttachedHosts with the same check, read and rethrow steps, converting with
     * getAsUInt and returning the result as a long.
     */
    public long NumberOfAttachedHosts() throws Exception
    {
        final long defaultValue = 0;
        final String propName = "NumberOfAttachedHosts";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Same read path for NumberOfSPPorts; the count comes back through getAsUInt as a long and is
     * not cached, so each call reads the property again.
     */
    public long NumberOfSPPorts() throws Exception
    {
        final long defaultValue = 0;
        final String propName = "NumberOfSPPorts";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads NumberOfVirtualArrays as a long through getAsUInt. Like every getter here, it has no
     * fallback value: a conversion failure surfaces as an exception, not a zero.
     */
    public long NumberOfVirtualArrays() throws Exception
    {
        final long defaultValue = 0;
        final String propName = "NumberOfVirtualArrays";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads NumberOfUserVirtualArrays, a separate property from NumberOfVirtualArrays; this
     * wrapper does not relate the two counts to each other.
     */
    public long NumberOfUserVirtualArrays() throws Exception
    {
        final long defaultValue = 0;
        final String propName = "NumberOfUserVirtualArrays";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Returns DefaultVirtualArrayType as a long. It is the read side of the defaultType argument
     * that SetDefaultVirtualArray sends.
     */
    public long DefaultVirtualArrayType() throws Exception
    {
        final long defaultValue = 0;
        final String propName = "DefaultVirtualArrayType";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Returns DefaultVirtualArrayWWN as a string through getAsString. The value returned is
     * whatever that call yields, and failures are rethrown rather than replaced with a marker
     * string.
     */
    public String DefaultVirtualArrayWWN() throws Exception
    {
        final String defaultValue = "unavailable";
        final String propName = "DefaultVirtualArrayWWN";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads BuildDefaultVAIndicator as a string with the same check, read and rethrow sequence as
     * the other string getter.
     */
    public String BuildDefaultVAIndicator() throws Exception
    {
        final String defaultValue = "unavailable";
        final String propName = "BuildDefaultVAIndicator";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads NumberOfTargetMapEntries through getAsUInt. EV_HasTargetMapEntry below fetches the
     * related objects themselves rather than their count.
     */
    public long NumberOfTargetMapEntries() throws Exception
    {
        final long defaultValue = 0;
        final String propName = "NumberOfTargetMapEntries";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads NumberOfArrayTMEs as a long. The related entries can be fetched through
     * EV_HasArrayTME.
     */
    public long NumberOfArrayTMEs() throws Exception
    {
        final long defaultValue = 0;
        final String propName = "NumberOfArrayTMEs";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads TotalNumberOfTMEs as a long, taken as reported. It is not computed here from the other
     * two entry counts.
     */
    public long TotalNumberOfTMEs() throws Exception
    {
        final long defaultValue = 0;
        final String propName = "TotalNumberOfTMEs";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads IsManagementLoginEnabled as a boolean. EnableManagementLogin and
     * DisableManagementLogin are the method calls that share the ManagementLogin name.
     */
    public boolean IsManagementLoginEnabled() throws Exception
    {
        final boolean defaultValue = false;
        final String propName = "IsManagementLoginEnabled";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads IsUsingHostID as a boolean through getAsBool, logging and rethrowing on failure.
     */
    public boolean IsUsingHostID() throws Exception
    {
        final boolean defaultValue = false;
        final String propName = "IsUsingHostID";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads NumberOfAttachedSystems as a long through getAsUInt.
     */
    public long NumberOfAttachedSystems() throws Exception
    {
        final long defaultValue = 0;
        final String propName = "NumberOfAttachedSystems";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads NumberOfAttachedArrays as a long through getAsUInt.
     */
    public long NumberOfAttachedArrays() throws Exception
    {
        final long defaultValue = 0;
        final String propName = "NumberOfAttachedArrays";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads CurrentSystemType as a long, returned as a raw number with no mapping to named types.
     */
    public long CurrentSystemType() throws Exception
    {
        final long defaultValue = 0;
        final String propName = "CurrentSystemType";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads ConfiguredSystemType as a long. It is a separate property from CurrentSystemType, and
     * this wrapper does not compare the two.
     */
    public long ConfiguredSystemType() throws Exception
    {
        final long defaultValue = 0;
        final String propName = "ConfiguredSystemType";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads DefaultIsLunSNInVpdp80 as a boolean through getAsBool.
     */
    public boolean DefaultIsLunSNInVpdp80() throws Exception
    {
        final boolean defaultValue = false;
        final String propName = "DefaultIsLunSNInVpdp80";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Reads DefaultLunZ as a boolean through getAsBool.
     */
    public boolean DefaultLunZ() throws Exception
    {
        final boolean defaultValue = false;
        final String propName = "DefaultLunZ";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Unlike the count getters, this one converts with getAsInt and returns an int, so a caller
     * storing it must not widen it as though it came from getAsUInt.
     */
    public int DefaultAutoTrespass() throws Exception
    {
        final int defaultValue = 0;
        final String propName = "DefaultAutoTrespass";
        testProperty(propName);
        try {
            return _naviObject.getPropertyByName(propName).getValue().getAsInt();
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property "+propName+
                              " in class EV_VirtualArrayFeature", "EV_VirtualArrayFeature");
            throw ex;
        }
    }
    /**
     * Creates a virtual array with arrayName, lunList and creationTag used as in/out holders. Only
     * element 0 of arrayName and creationTag is sent, and every LUN in lunList is sent by instance
     * name. After the call, output parameters with those three names overwrite element 0 of the
     * matching array. Returns the EV_ERROR wrapper, or null if the call returned no value.
     */
    public JEV_ERROR CreateVirtualArray(String[] arrayName, JEV_VirtualLUN[] lunList, String[] creationTag, 
                                        boolean sharingDedicated) throws Exception
    {
        // Stays null unless the invoked method returns a value, so a null result says nothing by
        // itself about whether the creation happened.
        JEV_ERROR result = null;
        // Only arrayName[0] is read. An empty arrayName array throws
        // ArrayIndexOutOfBoundsException here, before anything is sent.
        Param arrayNameParam = new Param("arrayName", arrayName[0]);
        // Holds one Value per LUN with that LUN's instance name, not the wrapper object. For
        // example, three LUNs give a Value[3] of three instance names, and an empty lunList gives
        // Value[0].
        Value[] lunListValues = new Value[lunList.length];
        for (int i = 0; i < lunList.length; ++i)
        {
            // A null element in lunList, or one whose getNaviObject returns null, throws
            // NullPointerException here, before the invoked method runs.
            lunListValues[i] = new Value(lunList[i].getNaviObject().getInstanceName());
        }
        // Packs all LUN names into the single parameter lunList, tagged with the type string
        // array, so a zero- or one-LUN list still goes out as one array parameter.
        Param lunListParam = new Param("lunList", lunListValues, "array");
        // As with arrayName, only creationTag[0] is sent, and an empty creationTag array fails
        // here with an index exception.
        Param creationTagParam = new Param("creationTag", creationTag[0]);
        Param sharingDedicatedParam = new Param("sharingDedicated", sharingDedicated);
        // The output scan below matches on the names set in each Param, not on their positions in
        // this array.
        INaviActualParameter[] params = new INaviActualParameter[] {arrayNameParam, lunListParam, creationTagParam, sharingDedicatedParam};
        // Starts empty. It is handed to executeMethod, and whatever it holds afterwards is read
        // back as output parameters.
        ParamArrayList paramList = new ParamArrayList();
        // The string must match the invoked method's name exactly; it is the only link between
        // this wrapper and the method it calls.
        INaviValue _returnValue = _naviObject.executeMethod("CreateVirtualArray", params, paramList);
        if (_returnValue != null)
        {
            try {
                // Passes the return value and the class name EV_ERROR to
                // WrapperUtility.CopyObjectFromValue and wraps the result with JEV_ERRORFactory.
                // If this throws, the exception leaves the method and no output parameter is
                // copied back.
                result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method CreateVirtualArray"+"obtaining return result", "CreateVirtualArray");
                throw ex;
            }
        }
        // Copies the list into an array sized to its current length. The typed array passed to
        // toArray fixes the element type, so the cast succeeds.
        INaviActualParameter[] resultParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
        for (int i = 0; i < resultParams.length; ++i)
        {
            // Null entries are skipped rather than dereferenced, so a list padded with nulls does
            // not fail the scan.
            if (resultParams[i] != null)
            {
                // Names match exactly and case-sensitively. The three name checks are not chained
                // with else, but a name can match only one of them. If the list held two entries
                // named arrayName, the later one would overwrite the earlier.
                if (resultParams[i].getName().compareTo("arrayName") == 0)
                {
                    try {
                        // An array-typed output is reduced to its first element. An empty array
                        // here throws at the [0] index, and the catch handles it like any other
                        // conversion failure.
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            arrayName[0] = resultParams[i].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            arrayName[0] = resultParams[i].getValue().getAsString();
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter arrayName in method CreateVirtualArray", "CreateVirtualArray");
                        // On any conversion failure, the caller's slot gets the string unavailable
                        // before the exception is rethrown. Slots already written earlier in the
                        // same loop stay written.
                        arrayName[0] = "unavailable";
                        throw ex;
                    }
                }
                // Only lunList[0] receives an output. For example, with three LUNs passed in and
                // an output array of two objects, lunList[0] becomes a wrapper of the first
                // object, while lunList[1] and lunList[2] keep the caller's LUNs.
                if (resultParams[i].getName().compareTo("lunList") == 0)
                {
                    try {
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            INaviValue[] values = resultParams[i].getValue().getAsArray();
                            // A null or empty output array leaves lunList[0] as the caller passed
                            // it instead of failing.
                            if (values != null && values.length > 0)
                            {
                                // Reads the array again and wraps its first element's object with
                                // JEV_VirtualLUNFactory, using the flag true.
                                lunList[0] = JEV_VirtualLUNFactory.Create(resultParams[i].getValue().getAsArray()[0].getAsObject(), true);
                            }
                        }
                        else
                        {
                            // A scalar output is wrapped directly. The caller's original LUN
                            // object in slot 0 is replaced, not updated in place.
                            lunList[0] = JEV_VirtualLUNFactory.Create(resultParams[i].getValue().getAsObject(), true);
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter lunList in method CreateVirtualArray", "CreateVirtualArray");
                        // A conversion failure leaves lunList[0] null, so a caller that catches
                        // the exception must not reuse that slot as the LUN it passed in.
                        lunList[0] = null;
                        throw ex;
                    }
                }
                // Handled like arrayName: the first element of an array output, or the scalar
                // string, goes into creationTag[0].
                if (resultParams[i].getName().compareTo("creationTag") == 0)
                {
                    try {
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            creationTag[0] = resultParams[i].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            creationTag[0] = resultParams[i].getValue().getAsString();
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter creationTag in method CreateVirtualArray", "CreateVirtualArray");
                        // Failure sets creationTag[0] to unavailable and rethrows. An arrayName
                        // written earlier in this loop is kept.
                        creationTag[0] = "unavailable";
                        throw ex;
                    }
                }
            }
        }
        // Returned only after all outputs have been copied back, and still null if the invoked
        // method gave no return value.
        return result;
    }
    /**
     * Takes a plain name, a tag and JEV_LUN objects, and sends the same four parameter names as
     * CreateVirtualArray to the method CreateVirtualArrayA. No outputs are read back, so nothing
     * the caller passed is changed.
     */
    public JEV_ERROR CreateVirtualArrayA(String arrayName, JEV_LUN[] lunList, String creationTag, 
                                         boolean sharingDedicated) throws Exception
    {
        JEV_ERROR result = null;
        Param arrayNameParam = new Param("arrayName", arrayName);
        // Each LUN contributes its instance name. A null lunList, or a null element in it, throws
        // NullPointerException before the call.
        Value[] lunListValues = new Value[lunList.length];
        for (int i = 0; i < lunList.length; ++i)
        {
            lunListValues[i] = new Value(lunList[i].getNaviObject().getInstanceName());
        }
        Param lunListParam = new Param("lunList", lunListValues, "array");
        Param creationTagParam = new Param("creationTag", creationTag);
        Param sharingDedicatedParam = new Param("sharingDedicated", sharingDedicated);
        INaviActualParameter[] params = new INaviActualParameter[] {arrayNameParam, lunListParam, creationTagParam, sharingDedicatedParam};
        // The list is still passed to executeMethod, but nothing reads it afterwards, so any
        // output parameters are dropped.
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("CreateVirtualArrayA", params, paramList);
        if (_returnValue != null)
        {
            try {
                // Conversion follows the same EV_ERROR path as CreateVirtualArray; a failure is
                // logged under CreateVirtualArrayA and rethrown.
                result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method CreateVirtualArrayA"+"obtaining return result", "CreateVirtualArrayA");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Same shape as CreateVirtualArrayA, but takes JEV_LU objects and sends their instance names
     * under the parameter name luList rather than lunList, to the method CreateVirtualArrayB.
     */
    public JEV_ERROR CreateVirtualArrayB(String arrayName, JEV_LU[] luList, String creationTag, 
                                         boolean sharingDedicated) throws Exception
    {
        JEV_ERROR result = null;
        Param arrayNameParam = new Param("arrayName", arrayName);
        Value[] luListValues = new Value[luList.length];
        for (int i = 0; i < luList.length; ++i)
        {
            // Only the instance name of each LU is sent. A list of two LUs, for example, gives a
            // two-element array parameter named luList.
            luListValues[i] = new Value(luList[i].getNaviObject().getInstanceName());
        }
        Param luListParam = new Param("luList", luListValues, "array");
        Param creationTagParam = new Param("creationTag", creationTag);
        Param sharingDedicatedParam = new Param("sharingDedicated", sharingDedicated);
        INaviActualParameter[] params = new INaviActualParameter[] {arrayNameParam, luListParam, creationTagParam, sharingDedicatedParam};
        ParamArrayList paramList = new ParamArrayList();
        // As in the A variant, the output list is not scanned after this call.
        INaviValue _returnValue = _naviObject.executeMethod("CreateVirtualArrayB", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method CreateVirtualArrayB"+"obtaining return result", "CreateVirtualArrayB");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Identifies the virtual array only by its WWN string. The outcome comes back as an EV_ERROR
     * wrapper, and null means the call gave no return value.
     */
    public JEV_ERROR DeleteVirtualArray(String virtualArrayWWN) throws Exception
    {
        JEV_ERROR result = null;
        Param virtualArrayWWNParam = new Param("virtualArrayWWN", virtualArrayWWN);
        INaviActualParameter[] params = new INaviActualParameter[] {virtualArrayWWNParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("DeleteVirtualArray", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method DeleteVirtualArray"+"obtaining return result", "DeleteVirtualArray");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Sends a numeric type and a WWN in one call. This wrapper checks neither value, and the
     * result can be read back through the DefaultVirtualArrayType and DefaultVirtualArrayWWN
     * properties.
     */
    public JEV_ERROR SetDefaultVirtualArray(long defaultType, String defaultArrayWWN) throws Exception
    {
        JEV_ERROR result = null;
        Param defaultTypeParam = new Param("defaultType", defaultType);
        Param defaultArrayWWNParam = new Param("defaultArrayWWN", defaultArrayWWN);
        INaviActualParameter[] params = new INaviActualParameter[] {defaultTypeParam, defaultArrayWWNParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("SetDefaultVirtualArray", params, paramList);
        if (_returnValue != null)
        {
            try {
                // A failed conversion of the return value is logged under SetDefaultVirtualArray
                // and rethrown. The call itself has already completed by then.
                result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetDefaultVirtualArray"+"obtaining return result", "SetDefaultVirtualArray");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Passes the password string unchanged as an ordinary named parameter, and returns an EV_ERROR
     * wrapper or null.
     */
    public JEV_ERROR EnableManagementLogin(String password) throws Exception
    {
        JEV_ERROR result = null;
        Param passwordParam = new Param("password", password);
        INaviActualParameter[] params = new INaviActualParameter[] {passwordParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("EnableManagementLogin", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method EnableManagementLogin"+"obtaining return result", "EnableManagementLogin");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Mirrors EnableManagementLogin: a single password parameter and an EV_ERROR result, calling
     * DisableManagementLogin instead.
     */
    public JEV_ERROR DisableManagementLogin(String password) throws Exception
    {
        JEV_ERROR result = null;
        Param passwordParam = new Param("password", password);
        INaviActualParameter[] params = new INaviActualParameter[] {passwordParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("DisableManagementLogin", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method DisableManagementLogin"+"obtaining return result", "DisableManagementLogin");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Sends oldPassword and newPassword as two named parameters in a single call. This wrapper
     * does not compare them.
     */
    public JEV_ERROR ChangeLoginPassword(String oldPassword, String newPassword) throws Exception
    {
        JEV_ERROR result = null;
        Param oldPasswordParam = new Param("oldPassword", oldPassword);
        Param newPasswordParam = new Param("newPassword", newPassword);
        INaviActualParameter[] params = new INaviActualParameter[] {oldPasswordParam, newPasswordParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ChangeLoginPassword", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ChangeLoginPassword"+"obtaining return result", "ChangeLoginPassword");
                throw ex;
            }
        }
        return result;
    }
    /**
     * One boolean sets the direction for the whole list. Every port state is sent by instance name
     * in one array parameter, and passwordForEnable is sent whether the flag is true or false. The
     * result is an EV_MultiError wrapper, not EV_ERROR.
     */
    public JEV_MultiError AddOrRemoveTrustedPorts(boolean trueEnableFalseDisable, JEV_HBASPPortState[] portStateList, String passwordForEnable) throws Exception
    {
        JEV_MultiError result = null;
        Param trueEnableFalseDisableParam = new Param("trueEnableFalseDisable", trueEnableFalseDisable);
        // A null portStateList throws NullPointerException on its length, before any call. An
        // empty one sends an empty array.
        Value[] portStateListValues = new Value[portStateList.length];
        for (int i = 0; i < portStateList.length; ++i)
        {
            portStateListValues[i] = new Value(portStateList[i].getNaviObject().getInstanceName());
        }
        Param portStateListParam = new Param("portStateList", portStateListValues, "array");
        Param passwordForEnableParam = new Param("passwordForEnable", passwordForEnable);
        INaviActualParameter[] params = new INaviActualParameter[] {trueEnableFalseDisableParam, 
                                                                portStateListParam, 
                                                                passwordForEnableParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("AddOrRemoveTrustedPorts", params, paramList);
        if (_returnValue != null)
        {
            try {
                // Uses the class name EV_MultiError and JEV_MultiErrorFactory. Passing EV_ERROR
                // here would not match the declared return type.
                result = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_MultiError"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method AddOrRemoveTrustedPorts"+"obtaining return result", "AddOrRemoveTrustedPorts");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Sends the new default type and its WWN together, and returns an EV_MultiError wrapper, or
     * null when the call returns nothing.
     */
    public JEV_MultiError EnableAccessControl(long newDefault, String newDefaultWWN) throws Exception
    {
        JEV_MultiError result = null;
        Param newDefaultParam = new Param("newDefault", newDefault);
        Param newDefaultWWNParam = new Param("newDefaultWWN", newDefaultWWN);
        INaviActualParameter[] params = new INaviActualParameter[] {newDefaultParam, newDefaultWWNParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("EnableAccessControl", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_MultiError"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method EnableAccessControl"+"obtaining return result", "EnableAccessControl");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Identifies the entry by HBA port WWN, SP port id and virtual array WWN, sent as three
     * separate parameters. The result is a single EV_ERROR.
     */
    public JEV_ERROR CreateTME(String hbaPortWWN, long spPortID, String vaWWN) throws Exception
    {
        JEV_ERROR result = null;
        Param hbaPortWWNParam = new Param("hbaPortWWN", hbaPortWWN);
        Param spPortIDParam = new Param("spPortID", spPortID);
        Param vaWWNParam = new Param("vaWWN", vaWWN);
        INaviActualParameter[] params = new INaviActualParameter[] {hbaPortWWNParam, spPortIDParam, vaWWNParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("CreateTME", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method CreateTME"+"obtaining return result", "CreateTME");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Sends fourteen named parameters describing one initiator and returns an EV_MultiError
     * wrapper. No argument is an in/out holder, so the output list is never read.
     */
    public JEV_MultiError ChangeInitiatorRecord(String hbaPortWWN, long spPortID, String vaWWN, 
                                                boolean useSystemType, long initiatorType, long[] initiatorOptions, String deviceName, 
                                                String hostName, String ipAddress, String driverName, String hbaModel, 
                                                String vendorString, String hostID, long portType) throws Exception
    {
        JEV_MultiError result = null;
        Param hbaPortWWNParam = new Param("hbaPortWWN", hbaPortWWN);
        Param spPortIDParam = new Param("spPortID", spPortID);
        Param vaWWNParam = new Param("vaWWN", vaWWN);
        Param useSystemTypeParam = new Param("useSystemType", useSystemType);
        Param initiatorTypeParam = new Param("initiatorType", initiatorType);
        // Each long option becomes its own Value. For example, options {1, 4} become two Values
        // sent as one array parameter, and a zero-length array sends an empty one. A null array
        // throws before the call.
        Value[] initiatorOptionsValues = new Value[initiatorOptions.length];
        for (int i = 0; i < initiatorOptions.length; ++i)
        {
            initiatorOptionsValues[i] = new Value(initiatorOptions[i]);
        }
        Param initiatorOptionsParam = new Param("initiatorOptions", initiatorOptionsValues, "array");
        Param deviceNameParam = new Param("deviceName", deviceName);
        Param hostNameParam = new Param("hostName", hostName);
        Param ipAddressParam = new Param("ipAddress", ipAddress);
        Param driverNameParam = new Param("driverName", driverName);
        Param hbaModelParam = new Param("hbaModel", hbaModel);
        Param vendorStringParam = new Param("vendorString", vendorString);
        Param hostIDParam = new Param("hostID", hostID);
        Param portTypeParam = new Param("portType", portType);
        // This wrapper fills in no defaults, so every argument is forwarded as given, in the order
        // the method declares them.
        INaviActualParameter[] params = new INaviActualParameter[] {hbaPortWWNParam, 
                                                                spPortIDParam, 
                                                                vaWWNParam, 
                                                                useSystemTypeParam, 
                                                                initiatorTypeParam, 
                                                                initiatorOptionsParam, 
                                                                deviceNameParam, 
                                                                hostNameParam, 
                                                                ipAddressParam, 
                                                                driverNameParam, 
                                                                hbaModelParam, 
                                                                vendorStringParam, 
                                                                hostIDParam, 
                                                                portTypeParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ChangeInitiatorRecord", params, paramList);
        if (_returnValue != null)
        {
            try {
                // The multi-error return is converted the same way as in AddOrRemoveTrustedPorts.
                result = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_MultiError"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ChangeInitiatorRecord"+"obtaining return result", "ChangeInitiatorRecord");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Takes the same fourteen arguments as ChangeInitiatorRecord and builds them identically, but
     * calls CreateInitiatorRecord and returns a single EV_ERROR wrapper.
     */
    public JEV_ERROR CreateInitiatorRecord(String hbaPortWWN, long spPortID, String vaWWN, 
                                           boolean useSystemType, long initiatorType, long[] initiatorOptions, 
                                           String deviceName, String hostName, String ipAddress, String driverName, 
                                           String hbaModel, String vendorString, String hostID, 
                                           long portType) throws Exception
    {
        JEV_ERROR result = null;
        Param hbaPortWWNParam = new Param("hbaPortWWN", hbaPortWWN);
        Param spPortIDParam = new Param("spPortID", spPortID);
        Param vaWWNParam = new Param("vaWWN", vaWWN);
        Param useSystemTypeParam = new Param("useSystemType", useSystemType);
        Param initiatorTypeParam = new Param("initiatorType", initiatorType);
        // Options are expanded into one Value each, exactly as in ChangeInitiatorRecord.
        Value[] initiatorOptionsValues = new Value[initiatorOptions.length];
        for (int i = 0; i < initiatorOptions.length; ++i)
        {
            initiatorOptionsValues[i] = new Value(initiatorOptions[i]);
        }
        Param initiatorOptionsParam = new Param("initiatorOptions", initiatorOptionsValues, "array");
        Param deviceNameParam = new Param("deviceName", deviceName);
        Param hostNameParam = new Param("hostName", hostName);
        Param ipAddressParam = new Param("ipAddress", ipAddress);
        Param driverNameParam = new Param("driverName", driverName);
        Param hbaModelParam = new Param("hbaModel", hbaModel);
        Param vendorStringParam = new Param("vendorString", vendorString);
        Param hostIDParam = new Param("hostID", hostID);
        Param portTypeParam = new Param("portType", portType);
        INaviActualParameter[] params = new INaviActualParameter[] {hbaPortWWNParam, 
                                                                spPortIDParam, 
                                                                vaWWNParam, 
                                                                useSystemTypeParam, 
                                                                initiatorTypeParam, 
                                                                initiatorOptionsParam, 
                                                                deviceNameParam, 
                                                                hostNameParam, 
                                                                ipAddressParam, 
                                                                driverNameParam, 
                                                                hbaModelParam, 
                                                                vendorStringParam, 
                                                                hostIDParam, 
                                                                portTypeParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("CreateInitiatorRecord", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method CreateInitiatorRecord"+"obtaining return result", "CreateInitiatorRecord");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Calls with no arguments and wraps each element of the returned array with
     * JEV_VirtualArrayFactory. Returns null when the call gives no value, and a zero-length array
     * when it gives an empty one, so callers need to check for both.
     */
    public JEV_VirtualArray[] GetVirtualArrayList() throws Exception
    {
        JEV_VirtualArray[] result = null;
        // An empty parameter array is still passed, since executeMethod takes the array in every
        // call.
        INaviActualParameter[] params = new INaviActualParameter[] {};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetVirtualArrayList", params, paramList);
        if (_returnValue != null)
        {
            try {
                // The array conversion and every element conversion share one try block. If
                // element 3 of 5 fails, the partly filled result is discarded and the exception is
                // rethrown.
                INaviValue[] _iif = _returnValue.getAsArray();
                int _size = _iif.length;
                result = new JEV_VirtualArray[_size];
                for (int _i = 0; _i < _size; ++_i)
                {
                    result[_i] = JEV_VirtualArrayFactory.Create(_iif[_i].getAsObject(), true);
                }
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetVirtualArrayList"+"obtaining return result", "GetVirtualArrayList");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Same list conversion as GetVirtualArrayList, with one extra parameter luWWN. The absent and
     * empty cases still differ: null versus a zero-length array.
     */
    public JEV_VirtualArray[] GetVirtualArrayListForLU(String luWWN) throws Exception
    {
        JEV_VirtualArray[] result = null;
        Param luWWNParam = new Param("luWWN", luWWN);
        INaviActualParameter[] params = new INaviActualParameter[] {luWWNParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetVirtualArrayListForLU", params, paramList);
        if (_returnValue != null)
        {
            try {
                INaviValue[] _iif = _returnValue.getAsArray();
                int _size = _iif.length;
                result = new JEV_VirtualArray[_size];
                for (int _i = 0; _i < _size; ++_i)
                {
                    result[_i] = JEV_VirtualArrayFactory.Create(_iif[_i].getAsObject(), true);
                }
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetVirtualArrayListForLU"+"obtaining return result", "GetVirtualArrayListForLU");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Wraps the single returned object. Unlike the error results, there is no CopyObjectFromValue
     * step: the value's getAsObject goes straight to the factory.
     */
    public JEV_VirtualArray GetDefaultVirtualArray() throws Exception
    {
        JEV_VirtualArray result = null;
        INaviActualParameter[] params = new INaviActualParameter[] {};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetDefaultVirtualArray", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_VirtualArrayFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetDefaultVirtualArray"+"obtaining return result", "GetDefaultVirtualArray");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Converts the result identically to GetDefaultVirtualArray, but calls
     * GetDefaultVirtualArrayA.
     */
    public JEV_VirtualArray GetDefaultVirtualArrayA() throws Exception
    {
        JEV_VirtualArray result = null;
        INaviActualParameter[] params = new INaviActualParameter[] {};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetDefaultVirtualArrayA", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_VirtualArrayFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetDefaultVirtualArrayA"+"obtaining return result", "GetDefaultVirtualArrayA");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Returns false both when the invoked method answers false and when it returns no value, so
     * the two cases look the same to the caller. Only a conversion failure becomes an exception.
     */
    public boolean IsDefaultIndicator(String vaWWN) throws Exception
    {
        boolean result = false;
        Param vaWWNParam = new Param("vaWWN", vaWWN);
        INaviActualParameter[] params = new INaviActualParameter[] {vaWWNParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("IsDefaultIndicator", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsBool();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method IsDefaultIndicator"+"obtaining return result", "IsDefaultIndicator");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Looks up one virtual array by a WWN string and returns null when the call gives no value.
     */
    public JEV_VirtualArray GetVirtualArrayByWWN(String wwn) throws Exception
    {
        JEV_VirtualArray result = null;
        Param wwnParam = new Param("wwn", wwn);
        INaviActualParameter[] params = new INaviActualParameter[] {wwnParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetVirtualArrayByWWN", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_VirtualArrayFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetVirtualArrayByWWN"+"obtaining return result", "GetVirtualArrayByWWN");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Sends port[0] by instance name and returns every virtual array in the result. If the call
     * also yields an output named port, port[0] is replaced with a new wrapper from
     * JEV_HBAPortFactory.
     */
    public JEV_VirtualArray[] GetVirtualArrayByHBAPort(JEV_HBAPort[] port) throws Exception
    {
        JEV_VirtualArray[] result = null;
        // port must hold at least one element with a navi object. An empty array or a null port[0]
        // throws before the call, and elements after index 0 are ignored.
        Param portParam = new Param("port", port[0].getNaviObject().getInstanceName());
        INaviActualParameter[] params = new INaviActualParameter[] {portParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetVirtualArrayByHBAPort", params, paramList);
        if (_returnValue != null)
        {
            try {
                // A null or zero-length returned array follows the same rules as in
                // GetVirtualArrayList.
                INaviValue[] _iif = _returnValue.getAsArray();
                int _size = _iif.length;
                result = new JEV_VirtualArray[_size];
                for (int _i = 0; _i < _size; ++_i)
                {
                    result[_i] = JEV_VirtualArrayFactory.Create(_iif[_i].getAsObject(), true);
                }
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetVirtualArrayByHBAPort"+"obtaining return result", "GetVirtualArrayByHBAPort");
                throw ex;
            }
        }
        // The output scan runs even when the return value was null. It looks only for an entry
        // named port.
        INaviActualParameter[] resultParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
        for (int i = 0; i < resultParams.length; ++i)
        {
            if (resultParams[i] != null)
            {
                if (resultParams[i].getName().compareTo("port") == 0)
                {
                    try {
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            INaviValue[] values = resultParams[i].getValue().getAsArray();
                            // A null or empty output array leaves port[0] as the caller passed it.
                            if (values != null && values.length > 0)
                            {
                                port[0] = JEV_HBAPortFactory.Create(resultParams[i].getValue().getAsArray()[0].getAsObject(), true);
                            }
                        }
                        else
                        {
                            // A scalar output replaces port[0] with a fresh wrapper of the
                            // returned object.
                            port[0] = JEV_HBAPortFactory.Create(resultParams[i].getValue().getAsObject(), true);
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter port in method GetVirtualArrayByHBAPort", "GetVirtualArrayByHBAPort");
                        // A conversion failure leaves port[0] null. Any array already built is not
                        // returned, because the exception is rethrown.
                        port[0] = null;
                        throw ex;
                    }
                }
            }
        }
        return result;
    }
    /**
     * Converts the result the same way as GetVirtualArrayByWWN, but calls GetVirtualArrayByWWNA.
     */
    public JEV_VirtualArray GetVirtualArrayByWWNA(String wwn) throws Exception
    {
        JEV_VirtualArray result = null;
        Param wwnParam = new Param("wwn", wwn);
        INaviActualParameter[] params = new INaviActualParameter[] {wwnParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetVirtualArrayByWWNA", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_VirtualArrayFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetVirtualArrayByWWNA"+"obtaining return result", "GetVirtualArrayByWWNA");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Looks up a virtual array by the name given as userName. IsVANameMultiple can tell the caller
     * whether that name is shared by more than one array.
     */
    public JEV_VirtualArray GetVirtualArrayByName(String userName) throws Exception
    {
        JEV_VirtualArray result = null;
        Param userNameParam = new Param("userName", userName);
        INaviActualParameter[] params = new INaviActualParameter[] {userNameParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetVirtualArrayByName", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_VirtualArrayFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetVirtualArrayByName"+"obtaining return result", "GetVirtualArrayByName");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Sends both a name and a creation tag, so two arrays that share a name can be told apart by
     * tag. Returns null when the call gives no value.
     */
    public JEV_VirtualArray GetVirtualArrayByNameTag(String userName, String creationTag) throws Exception
    {
        JEV_VirtualArray result = null;
        Param userNameParam = new Param("userName", userName);
        Param creationTagParam = new Param("creationTag", creationTag);
        INaviActualParameter[] params = new INaviActualParameter[] {userNameParam, creationTagParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetVirtualArrayByNameTag", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_VirtualArrayFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetVirtualArrayByNameTag"+"obtaining return result", "GetVirtualArrayByNameTag");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Sends the numeric type as vaType and wraps the single returned object. The value of vaType
     * is passed unchecked.
     */
    public JEV_VirtualArray GetVirtualArrayByType(long vaType) throws Exception
    {
        JEV_VirtualArray result = null;
        Param vaTypeParam = new Param("vaType", vaType);
        INaviActualParameter[] params = new INaviActualParameter[] {vaTypeParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetVirtualArrayByType", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_VirtualArrayFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetVirtualArrayByType"+"obtaining return result", "GetVirtualArrayByType");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Looks up one SP port by numeric id and wraps the result with JEV_SPPortFactory. Returns null
     * when the call gives no value.
     */
    public JEV_SPPort GetSPPortByID(long id) throws Exception
    {
        JEV_SPPort result = null;
        Param idParam = new Param("id", id);
        INaviActualParameter[] params = new INaviActualParameter[] {idParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetSPPortByID", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_SPPortFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetSPPortByID"+"obtaining return result", "GetSPPortByID");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Identical to GetSPPortByID except that it calls GetSPPortByIDA.
     */
    public JEV_SPPort GetSPPortByIDA(long id) throws Exception
    {
        JEV_SPPort result = null;
        Param idParam = new Param("id", id);
        INaviActualParameter[] params = new INaviActualParameter[] {idParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetSPPortByIDA", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_SPPortFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetSPPortByIDA"+"obtaining return result", "GetSPPortByIDA");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Looks up an SP port by a string key instead of a numeric id, with the same null-on-no-value
     * result.
     */
    public JEV_SPPort GetSPPortByKey(String key) throws Exception
    {
        JEV_SPPort result = null;
        Param keyParam = new Param("key", key);
        INaviActualParameter[] params = new INaviActualParameter[] {keyParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetSPPortByKey", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_SPPortFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetSPPortByKey"+"obtaining return result", "GetSPPortByKey");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Returns a single JEV_HBAPortList for the host name. Absence is signalled by null, not by an
     * empty list object.
     */
    public JEV_HBAPortList GetAttachedHostByName(String hostName) throws Exception
    {
        JEV_HBAPortList result = null;
        Param hostNameParam = new Param("hostName", hostName);
        INaviActualParameter[] params = new INaviActualParameter[] {hostNameParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedHostByName", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_HBAPortListFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedHostByName"+"obtaining return result", "GetAttachedHostByName");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Same lookup and conversion as GetAttachedHostByName, but calls GetAttachedHostByNameA.
     */
    public JEV_HBAPortList GetAttachedHostByNameA(String hostName) throws Exception
    {
        JEV_HBAPortList result = null;
        Param hostNameParam = new Param("hostName", hostName);
        INaviActualParameter[] params = new INaviActualParameter[] {hostNameParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedHostByNameA", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_HBAPortListFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedHostByNameA"+"obtaining return result", "GetAttachedHostByNameA");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Looks up the attached host by its IP address string, returning one HBA port list or null.
     */
    public JEV_HBAPortList GetAttachedHostByIPAddress(String ipAddress) throws Exception
    {
        JEV_HBAPortList result = null;
        Param ipAddressParam = new Param("ipAddress", ipAddress);
        INaviActualParameter[] params = new INaviActualParameter[] {ipAddressParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedHostByIPAddress", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_HBAPortListFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedHostByIPAddress"+"obtaining return result", "GetAttachedHostByIPAddress");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Looks up the attached host by host ID, returning one HBA port list or null.
     */
    public JEV_HBAPortList GetAttachedHostByID(String hostID) throws Exception
    {
        JEV_HBAPortList result = null;
        Param hostIDParam = new Param("hostID", hostID);
        INaviActualParameter[] params = new INaviActualParameter[] {hostIDParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedHostByID", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_HBAPortListFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedHostByID"+"obtaining return result", "GetAttachedHostByID");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Same as GetAttachedHostByID, but calls GetAttachedHostByIDA.
     */
    public JEV_HBAPortList GetAttachedHostByIDA(String hostID) throws Exception
    {
        JEV_HBAPortList result = null;
        Param hostIDParam = new Param("hostID", hostID);
        INaviActualParameter[] params = new INaviActualParameter[] {hostIDParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedHostByIDA", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_HBAPortListFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedHostByIDA"+"obtaining return result", "GetAttachedHostByIDA");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Returns the boolean answer for vaName. As with IsDefaultIndicator, a missing return value
     * reads as false.
     */
    public boolean IsVANameADuplicate(String vaName) throws Exception
    {
        boolean result = false;
        Param vaNameParam = new Param("vaName", vaName);
        INaviActualParameter[] params = new INaviActualParameter[] {vaNameParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("IsVANameADuplicate", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsBool();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method IsVANameADuplicate"+"obtaining return result", "IsVANameADuplicate");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Returns the boolean answer for vaName from a separate invoked method, IsVANameMultiple. A
     * missing return value also reads as false.
     */
    public boolean IsVANameMultiple(String vaName) throws Exception
    {
        boolean result = false;
        Param vaNameParam = new Param("vaName", vaName);
        INaviActualParameter[] params = new INaviActualParameter[] {vaNameParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("IsVANameMultiple", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsBool();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method IsVANameMultiple"+"obtaining return result", "IsVANameMultiple");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Sends another feature wrapper by instance name only. updateSource must be non-null with a
     * navi object, or NullPointerException is thrown before the call.
     */
    public boolean UpdateVAFeature(JEV_VirtualArrayFeature updateSource) throws Exception
    {
        boolean result = false;
        Param updateSourceParam = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        INaviActualParameter[] params = new INaviActualParameter[] {updateSourceParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("UpdateVAFeature", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsBool();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method UpdateVAFeature"+"obtaining return result", "UpdateVAFeature");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Overrides the JEV_Feature version. It accepts any feature wrapper, sends its instance name
     * to CallUpdate, and returns false when the call gives no value.
     */
    @Override
    public boolean CallUpdate(JEV_Feature updateSource) throws Exception
    {
        boolean result = false;
        Param updateSourceParam = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        INaviActualParameter[] params = new INaviActualParameter[] {updateSourceParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("CallUpdate", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsBool();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method CallUpdate"+"obtaining return result", "CallUpdate");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Passes the bCheckDiskState flag through and returns the boolean answer. A missing return
     * value reads as false.
     */
    public boolean IsTransitioningA(boolean bCheckDiskState) throws Exception
    {
        boolean result = false;
        Param bCheckDiskStateParam = new Param("bCheckDiskState", bCheckDiskState);
        INaviActualParameter[] params = new INaviActualParameter[] {bCheckDiskStateParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("IsTransitioningA", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsBool();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method IsTransitioningA"+"obtaining return result", "IsTransitioningA");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Overrides the JEV_Feature version by calling GetStatus on the wrapped object and converting
     * each returned element with getAsString. Returns null for no value, and an empty array for an
     * empty result.
     */
    @Override
    public String[] GetStatus() throws Exception
    {
        String[] result = null;
        INaviActualParameter[] params = new INaviActualParameter[] {};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetStatus", params, paramList);
        if (_returnValue != null)
        {
            try {
                INaviValue[] _iif = _returnValue.getAsArray();
                int _size = _iif.length;
                result = new String[_size];
                for (int _i = 0; _i < _size; ++_i)
                {
                    result[_i] = _iif[_i].getAsString();
                }
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetStatus"+"obtaining return result", "GetStatus");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Sends newPort[0] by instance name and returns nothing. Its only output is an updated
     * newPort[0] when the call yields a parameter named newPort.
     */
    public void InitializePort(JEV_Port[] newPort) throws Exception
    {
        Param newPortParam = new Param("newPort", newPort[0].getNaviObject().getInstanceName());
        INaviActualParameter[] params = new INaviActualParameter[] {newPortParam};
        ParamArrayList paramList = new ParamArrayList();
        // The return value is ignored, so success is only signalled by the absence of an
        // exception.
        _naviObject.executeMethod("InitializePort", params, paramList);
        INaviActualParameter[] resultParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
        for (int i = 0; i < resultParams.length; ++i)
        {
            if (resultParams[i] != null)
            {
                if (resultParams[i].getName().compareTo("newPort") == 0)
                {
                    try {
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            INaviValue[] values = resultParams[i].getValue().getAsArray();
                            // A null or empty output array leaves newPort[0] unchanged.
                            if (values != null && values.length > 0)
                            {
                                newPort[0] = JEV_PortFactory.Create(resultParams[i].getValue().getAsArray()[0].getAsObject(), true);
                            }
                        }
                        else
                        {
                            // A scalar output replaces newPort[0] with a new JEV_PortFactory
                            // wrapper.
                            newPort[0] = JEV_PortFactory.Create(resultParams[i].getValue().getAsObject(), true);
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter newPort in method InitializePort", "InitializePort");
                        // A conversion failure sets newPort[0] to null before the exception is
                        // rethrown.
                        newPort[0] = null;
                        throw ex;
                    }
                }
            }
        }
    }
    /**
     * Starts from the string unavailable, so a call that returns no value yields that string
     * rather than null. A real answer replaces it.
     */
    public String CreateTMETag(String HBAPortWWN, long SPID) throws Exception
    {
        String result = "unavailable";
        Param HBAPortWWNParam = new Param("HBAPortWWN", HBAPortWWN);
        Param SPIDParam = new Param("SPID", SPID);
        INaviActualParameter[] params = new INaviActualParameter[] {HBAPortWWNParam, SPIDParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("CreateTMETag", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsString();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method CreateTMETag"+"obtaining return result", "CreateTMETag");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Takes no arguments and returns the generated string, or unavailable when the call gives no
     * value.
     */
    public String GenerateCreationTag() throws Exception
    {
        String result = "unavailable";
        INaviActualParameter[] params = new INaviActualParameter[] {};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GenerateCreationTag", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsString();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GenerateCreationTag"+"obtaining return result", "GenerateCreationTag");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Sends systemName[0] and returns one HBA port list. If the call yields an output named
     * systemName, its string overwrites systemName[0]. An empty systemName array throws before the
     * call.
     */
    public JEV_HBAPortList GetAttachedSystemByName(String[] systemName) throws Exception
    {
        JEV_HBAPortList result = null;
        Param systemNameParam = new Param("systemName", systemName[0]);
        INaviActualParameter[] params = new INaviActualParameter[] {systemNameParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedSystemByName", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_HBAPortListFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedSystemByName"+"obtaining return result", "GetAttachedSystemByName");
                throw ex;
            }
        }
        // The scan runs whether or not a return value was converted, and only looks for
        // systemName.
        INaviActualParameter[] resultParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
        for (int i = 0; i < resultParams.length; ++i)
        {
            if (resultParams[i] != null)
            {
                if (resultParams[i].getName().compareTo("systemName") == 0)
                {
                    try {
                        // An array output supplies its first element. An empty one throws at the
                        // index, and the catch sets systemName[0] to unavailable and rethrows.
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            systemName[0] = resultParams[i].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            systemName[0] = resultParams[i].getValue().getAsString();
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter systemName in method GetAttachedSystemByName", "GetAttachedSystemByName");
                        // Set before the rethrow, so a caller that catches the exception finds
                        // unavailable, not the name it sent.
                        systemName[0] = "unavailable";
                        throw ex;
                    }
                }
            }
        }
        return result;
    }
    /**
     * Same in/out handling of systemName as GetAttachedSystemByName, but calls
     * GetAttachedSystemByNameA.
     */
    public JEV_HBAPortList GetAttachedSystemByNameA(String[] systemName) throws Exception
    {
        JEV_HBAPortList result = null;
        Param systemNameParam = new Param("systemName", systemName[0]);
        INaviActualParameter[] params = new INaviActualParameter[] {systemNameParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedSystemByNameA", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_HBAPortListFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedSystemByNameA"+"obtaining return result", "GetAttachedSystemByNameA");
                throw ex;
            }
        }
        INaviActualParameter[] resultParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
        for (int i = 0; i < resultParams.length; ++i)
        {
            if (resultParams[i] != null)
            {
                if (resultParams[i].getName().compareTo("systemName") == 0)
                {
                    try {
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            systemName[0] = resultParams[i].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            systemName[0] = resultParams[i].getValue().getAsString();
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter systemName in method GetAttachedSystemByNameA", "GetAttachedSystemByNameA");
                        systemName[0] = "unavailable";
                        throw ex;
                    }
                }
            }
        }
        return result;
    }
    /**
     * Looks up the attached array by its WWN, returning one HBA port list or null.
     */
    public JEV_HBAPortList GetAttachedArrayByWWN(String remoteArrayWWN) throws Exception
    {
        JEV_HBAPortList result = null;
        Param remoteArrayWWNParam = new Param("remoteArrayWWN", remoteArrayWWN);
        INaviActualParameter[] params = new INaviActualParameter[] {remoteArrayWWNParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedArrayByWWN", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_HBAPortListFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedArrayByWWN"+"obtaining return result", "GetAttachedArrayByWWN");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Returns one HBA port list per attached array matching enablingStatus. As with the virtual
     * array lists, null and a zero-length array are distinct results.
     */
    public JEV_HBAPortList[] GetAttachedArraysByEnablingStatus(long enablingStatus) throws Exception
    {
        JEV_HBAPortList[] result = null;
        Param enablingStatusParam = new Param("enablingStatus", enablingStatus);
        INaviActualParameter[] params = new INaviActualParameter[] {enablingStatusParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedArraysByEnablingStatus", params, paramList);
        if (_returnValue != null)
        {
            try {
                INaviValue[] _iif = _returnValue.getAsArray();
                int _size = _iif.length;
                result = new JEV_HBAPortList[_size];
                for (int _i = 0; _i < _size; ++_i)
                {
                    result[_i] = JEV_HBAPortListFactory.Create(_iif[_i].getAsObject(), true);
                }
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedArraysByEnablingStatus"+"obtaining return result", "GetAttachedArraysByEnablingStatus");
                throw ex;
            }
        }
        return result;
    }
    /**
     * found[0] is sent as an input and may come back as an output named found. The returned list
     * is null when the call gives no value, so callers should check both.
     */
    public JEV_HBAPortList GetAttachedArrayByEnablingStatus(String arrayWWN, long enablingStatus, boolean[] found) throws Exception
    {
        JEV_HBAPortList result = null;
        Param arrayWWNParam = new Param("arrayWWN", arrayWWN);
        Param enablingStatusParam = new Param("enablingStatus", enablingStatus);
        // Only found[0] is read. An empty found array throws here, before the call.
        Param foundParam = new Param("found", found[0]);
        INaviActualParameter[] params = new INaviActualParameter[] {arrayWWNParam, enablingStatusParam, foundParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedArrayByEnablingStatus", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_HBAPortListFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedArrayByEnablingStatus"+"obtaining return result", "GetAttachedArrayByEnablingStatus");
                throw ex;
            }
        }
        INaviActualParameter[] resultParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
        for (int i = 0; i < resultParams.length; ++i)
        {
            if (resultParams[i] != null)
            {
                if (resultParams[i].getName().compareTo("found") == 0)
                {
                    try {
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            // An array output supplies its first boolean, and a scalar output is
                            // converted with getAsBool.
                            found[0] = resultParams[i].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            found[0] = resultParams[i].getValue().getAsBool();
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter found in method GetAttachedArrayByEnablingStatus", "GetAttachedArrayByEnablingStatus");
                        // On a conversion failure, found[0] is set to false and the exception is
                        // rethrown.
                        found[0] = false;
                        throw ex;
                    }
                }
            }
        }
        return result;
    }
    /**
     * Converts each returned element to a string, giving one WWN per entry. The result is null for
     * no value, and an empty array for an empty result.
     */
    public String[] GetAttachedArrayWWNsByEnablingStatus(long enablingStatus) throws Exception
    {
        String[] result = null;
        Param enablingStatusParam = new Param("enablingStatus", enablingStatus);
        INaviActualParameter[] params = new INaviActualParameter[] {enablingStatusParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedArrayWWNsByEnablingStatus", params, paramList);
        if (_returnValue != null)
        {
            try {
                INaviValue[] _iif = _returnValue.getAsArray();
                int _size = _iif.length;
                result = new String[_size];
                for (int _i = 0; _i < _size; ++_i)
                {
                    result[_i] = _iif[_i].getAsString();
                }
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedArrayWWNsByEnablingStatus"+"obtaining return result", "GetAttachedArrayWWNsByEnablingStatus");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Sends spAStatus[0] and spBStatus[0] as inputs and copies outputs with those names back into
     * them. transport is input only. For example, if the outputs hold spAStatus 2 and no
     * spBStatus, then spAStatus[0] becomes 2 and spBStatus[0] keeps its input value.
     */
    public boolean GetAttachedArrayEnablingStatus(String arrayWWN, long[] spAStatus, long[] spBStatus, long transport) throws Exception
    {
        boolean result = false;
        Param arrayWWNParam = new Param("arrayWWN", arrayWWN);
        // Both status arrays must have at least one element, or an index exception is thrown
        // before the call.
        Param spAStatusParam = new Param("spAStatus", spAStatus[0]);
        Param spBStatusParam = new Param("spBStatus", spBStatus[0]);
        Param transportParam = new Param("transport", transport);
        INaviActualParameter[] params = new INaviActualParameter[] {arrayWWNParam, spAStatusParam, spBStatusParam, transportParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedArrayEnablingStatus", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsBool();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedArrayEnablingStatus"+"obtaining return result", "GetAttachedArrayEnablingStatus");
                throw ex;
            }
        }
        INaviActualParameter[] resultParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
        for (int i = 0; i < resultParams.length; ++i)
        {
            if (resultParams[i] != null)
            {
                // The two status names are checked independently for each entry, so they can
                // arrive in either order within the list.
                if (resultParams[i].getName().compareTo("spAStatus") == 0)
                {
                    try {
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            spAStatus[0] = resultParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            spAStatus[0] = resultParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter spAStatus in method GetAttachedArrayEnablingStatus", "GetAttachedArrayEnablingStatus");
                        // A failure resets only the status being read to 0. If spBStatus fails
                        // after spAStatus was copied, spAStatus[0] keeps its new value.
                        spAStatus[0] = 0;
                        throw ex;
                    }
                }
                if (resultParams[i].getName().compareTo("spBStatus") == 0)
                {
                    try {
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            spBStatus[0] = resultParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            spBStatus[0] = resultParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter spBStatus in method GetAttachedArrayEnablingStatus", "GetAttachedArrayEnablingStatus");
                        spBStatus[0] = 0;
                        throw ex;
                    }
                }
            }
        }
        return result;
    }
    /**
     * Same in/out handling of spAStatus and spBStatus as GetAttachedArrayEnablingStatus, but calls
     * GetAttachedArrayLoggedInStatus.
     */
    public boolean GetAttachedArrayLoggedInStatus(String arrayWWN, long[] spAStatus, long[] spBStatus, long transport) throws Exception
    {
        boolean result = false;
        Param arrayWWNParam = new Param("arrayWWN", arrayWWN);
        Param spAStatusParam = new Param("spAStatus", spAStatus[0]);
        Param spBStatusParam = new Param("spBStatus", spBStatus[0]);
        Param transportParam = new Param("transport", transport);
        INaviActualParameter[] params = new INaviActualParameter[] {arrayWWNParam, spAStatusParam, spBStatusParam, transportParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedArrayLoggedInStatus", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsBool();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedArrayLoggedInStatus"+"obtaining return result", "GetAttachedArrayLoggedInStatus");
                throw ex;
            }
        }
        INaviActualParameter[] resultParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
        for (int i = 0; i < resultParams.length; ++i)
        {
            if (resultParams[i] != null)
            {
                if (resultParams[i].getName().compareTo("spAStatus") == 0)
                {
                    try {
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            spAStatus[0] = resultParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            spAStatus[0] = resultParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter spAStatus in method GetAttachedArrayLoggedInStatus", "GetAttachedArrayLoggedInStatus");
                        // Reset to 0 on failure before the rethrow, matching the enabling-status
                        // variant.
                        spAStatus[0] = 0;
                        throw ex;
                    }
                }
                if (resultParams[i].getName().compareTo("spBStatus") == 0)
                {
                    try {
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            spBStatus[0] = resultParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            spBStatus[0] = resultParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter spBStatus in method GetAttachedArrayLoggedInStatus", "GetAttachedArrayLoggedInStatus");
                        spBStatus[0] = 0;
                        throw ex;
                    }
                }
            }
        }
        return result;
    }
    /**
     * Sends arrayWWN[0], the enable flag and transport, and returns an EV_MultiError wrapper. If
     * the call yields an output named arrayWWN, it overwrites arrayWWN[0].
     */
    public JEV_MultiError ChangeAttachedArrayEnablingStatus(String[] arrayWWN, boolean enableTrueDisableFalse, 
                                                            long transport) throws Exception
    {
        JEV_MultiError result = null;
        Param arrayWWNParam = new Param("arrayWWN", arrayWWN[0]);
        Param enableTrueDisableFalseParam = new Param("enableTrueDisableFalse", enableTrueDisableFalse);
        Param transportParam = new Param("transport", transport);
        INaviActualParameter[] params = new INaviActualParameter[] {arrayWWNParam, enableTrueDisableFalseParam, transportParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ChangeAttachedArrayEnablingStatus", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_MultiError"), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ChangeAttachedArrayEnablingStatus"+"obtaining return result", "ChangeAttachedArrayEnablingStatus");
                throw ex;
            }
        }
        // The output is copied back even when the multi-error result is null, since the scan does
        // not depend on the return value.
        INaviActualParameter[] resultParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
        for (int i = 0; i < resultParams.length; ++i)
        {
            if (resultParams[i] != null)
            {
                if (resultParams[i].getName().compareTo("arrayWWN") == 0)
                {
                    try {
                        if (resultParams[i].getValue().getType().isArray())
                        {
                            arrayWWN[0] = resultParams[i].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            arrayWWN[0] = resultParams[i].getValue().getAsString();
                        }
                    }
                    catch (final Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter arrayWWN in method ChangeAttachedArrayEnablingStatus", "ChangeAttachedArrayEnablingStatus");
                        // arrayWWN[0] becomes unavailable on failure, so the WWN the caller sent
                        // is lost from that slot.
                        arrayWWN[0] = "unavailable";
                        throw ex;
                    }
                }
            }
        }
        return result;
    }
    /**
     * The parameter is sent as luWWN even though the Java argument is named LUwwn. The invoked
     * method sees the name given in the Param, not the Java name.
     */
    public JEV_VirtualArray[] GetUserDefinedVAListForLU(String LUwwn) throws Exception
    {
        JEV_VirtualArray[] result = null;
        Param LUwwnParam = new Param("luWWN", LUwwn);
        INaviActualParameter[] params = new INaviActualParameter[] {LUwwnParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetUserDefinedVAListForLU", params, paramList);
        if (_returnValue != null)
        {
            try {
                INaviValue[] _iif = _returnValue.getAsArray();
                int _size = _iif.length;
                result = new JEV_VirtualArray[_size];
                for (int _i = 0; _i < _size; ++_i)
                {
                    result[_i] = JEV_VirtualArrayFactory.Create(_iif[_i].getAsObject(), true);
                }
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetUserDefinedVAListForLU"+"obtaining return result", "GetUserDefinedVAListForLU");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Sends the same luWWN parameter but expects a single object, wrapped with
     * JEV_VirtualArrayFactory, or null.
     */
    public JEV_VirtualArray GetUserDefinedVAForLU(String LUwwn) throws Exception
    {
        JEV_VirtualArray result = null;
        Param LUwwnParam = new Param("luWWN", LUwwn);
        INaviActualParameter[] params = new INaviActualParameter[] {LUwwnParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetUserDefinedVAForLU", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_VirtualArrayFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetUserDefinedVAForLU"+"obtaining return result", "GetUserDefinedVAForLU");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Looks up an attached system by ID string, returning one HBA port list or null.
     */
    public JEV_HBAPortList GetAttachedSystemByID(String systemID) throws Exception
    {
        JEV_HBAPortList result = null;
        Param systemIDParam = new Param("systemID", systemID);
        INaviActualParameter[] params = new INaviActualParameter[] {systemIDParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAttachedSystemByID", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_HBAPortListFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedSystemByID"+"obtaining return result", "GetAttachedSystemByID");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Returns nothing and reads neither the return value nor the output list, so the caller only
     * learns of failure through an exception from executeMethod.
     */
    public void SetStreamAttachedServers(boolean streamAttachedServers) throws Exception
    {
        Param streamAttachedServersParam = new Param("streamAttachedServers", streamAttachedServers);
        INaviActualParameter[] params = new INaviActualParameter[] {streamAttachedServersParam};
        ParamArrayList paramList = new ParamArrayList();
        _naviObject.executeMethod("SetStreamAttachedServers", params, paramList);
    }
    /**
     * Returns 0 when the call gives no value, which a caller cannot tell apart from a real count
     * of zero.
     */
    public long GetNumberOfLoggedInInitiators(long spPortId) throws Exception
    {
        long result = 0;
        Param spPortIdParam = new Param("spPortId", spPortId);
        INaviActualParameter[] params = new INaviActualParameter[] {spPortIdParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetNumberOfLoggedInInitiators", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsUInt();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetNumberOfLoggedInInitiators"+"obtaining return result", "GetNumberOfLoggedInInitiators");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Same conversion and 0 fallback as GetNumberOfLoggedInInitiators, but calls
     * GetNumberOfDefinedInitiators.
     */
    public long GetNumberOfDefinedInitiators(long spPortId) throws Exception
    {
        long result = 0;
        Param spPortIdParam = new Param("spPortId", spPortId);
        INaviActualParameter[] params = new INaviActualParameter[] {spPortIdParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetNumberOfDefinedInitiators", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsUInt();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetNumberOfDefinedInitiators"+"obtaining return result", "GetNumberOfDefinedInitiators");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Same conversion and 0 fallback, calling GetNumberOfNotLoggedInInitiators.
     */
    public long GetNumberOfNotLoggedInInitiators(long spPortId) throws Exception
    {
        long result = 0;
        Param spPortIdParam = new Param("spPortId", spPortId);
        INaviActualParameter[] params = new INaviActualParameter[] {spPortIdParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetNumberOfNotLoggedInInitiators", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = _returnValue.getAsUInt();
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetNumberOfNotLoggedInInitiators"+"obtaining return result", "GetNumberOfNotLoggedInInitiators");
                throw ex;
            }
        }
        return result;
    }
    /**
     * Looks up one HBA-to-SP port state by object key and wraps it with JEV_HBASPPortStateFactory,
     * or returns null.
     */
    public JEV_HBASPPortState GetHBASPPortStateByObjKey(String key) throws Exception
    {
        JEV_HBASPPortState result = null;
        Param keyParam = new Param("key", key);
        INaviActualParameter[] params = new INaviActualParameter[] {keyParam};
        ParamArrayList paramList = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetHBASPPortStateByObjKey", params, paramList);
        if (_returnValue != null)
        {
            try {
                result = JEV_HBASPPortStateFactory.Create(_returnValue.getAsObject(), true);
            } 
            catch (final Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetHBASPPortStateByObjKey"+"obtaining return result", "GetHBASPPortStateByObjKey");
                throw ex;
            }
        }
        return result;
    }

    /**
     * Follows the association EV_HasAttachedHost to EV_HBAPortList objects and wraps each one.
     * requiredKeys goes both to the associators query and to every factory call. This method
     * declares no checked exception.
     */
    public JEV_HBAPortList[] EV_HasAttachedHost(String[] requiredKeys)
    {
        JEV_HBAPortList[] result = null;
        // associators takes the association name first and the result class name second.
        // CIMAPI.NaviValuesToNaviObjects turns its values into navi objects.
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAttachedHost", "EV_HBAPortList", requiredKeys));
        // Zero matches give null, not an empty array, unlike the method-call list wrappers above.
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_HBAPortList[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_HBAPortListFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Same lookup for the association EV_HasAttachedHostList, which has the same result class as
     * EV_HasAttachedHost.
     */
    public JEV_HBAPortList[] EV_HasAttachedHostList(String[] requiredKeys)
    {
        JEV_HBAPortList[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAttachedHostList", "EV_HBAPortList", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_HBAPortList[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_HBAPortListFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasSPPort to EV_SPPort objects, wrapping each with JEV_SPPortFactory and the same
     * requiredKeys.
     */
    public JEV_SPPort[] EV_HasSPPort(String[] requiredKeys)
    {
        JEV_SPPort[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPPort", "EV_SPPort", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_SPPort[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_SPPortFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasSPPortList to EV_SPPort objects, returning null when there are none.
     */
    public JEV_SPPort[] EV_HasSPPortList(String[] requiredKeys)
    {
        JEV_SPPort[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPPortList", "EV_SPPort", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_SPPort[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_SPPortFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasVirtualArray to EV_VirtualArray objects. This is an association query, unlike
     * GetVirtualArrayList, which invokes a method.
     */
    public JEV_VirtualArray[] EV_HasVirtualArray(String[] requiredKeys)
    {
        JEV_VirtualArray[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasVirtualArray", "EV_VirtualArray", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_VirtualArray[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_VirtualArrayFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasVirtualArrayList to EV_VirtualArray objects, with the same null-when-empty
     * rule.
     */
    public JEV_VirtualArray[] EV_HasVirtualArrayList(String[] requiredKeys)
    {
        JEV_VirtualArray[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasVirtualArrayList", "EV_VirtualArray", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_VirtualArray[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_VirtualArrayFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Returns an array even for a default array association; a caller wanting one object takes
     * element 0 after checking for null.
     */
    public JEV_VirtualArray[] EV_HasDefaultVirtualArray(String[] requiredKeys)
    {
        JEV_VirtualArray[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDefaultVirtualArray", "EV_VirtualArray", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_VirtualArray[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_VirtualArrayFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasTargetMapEntry to EV_TargetMapEntry objects, wrapped with
     * JEV_TargetMapEntryFactory.
     */
    public JEV_TargetMapEntry[] EV_HasTargetMapEntry(String[] requiredKeys)
    {
        JEV_TargetMapEntry[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasTargetMapEntry", "EV_TargetMapEntry", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_TargetMapEntry[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_TargetMapEntryFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasArrayTME to EV_TargetMapEntry objects, with the same result class and the same
     * null on no match.
     */
    public JEV_TargetMapEntry[] EV_HasArrayTME(String[] requiredKeys)
    {
        JEV_TargetMapEntry[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasArrayTME", "EV_TargetMapEntry", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_TargetMapEntry[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_TargetMapEntryFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasTargetMapEntryList to EV_TargetMapEntry objects.
     */
    public JEV_TargetMapEntry[] EV_HasTargetMapEntryList(String[] requiredKeys)
    {
        JEV_TargetMapEntry[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasTargetMapEntryList", "EV_TargetMapEntry", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_TargetMapEntry[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_TargetMapEntryFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasArrayTMEList to EV_TargetMapEntry objects.
     */
    public JEV_TargetMapEntry[] EV_HasArrayTMEList(String[] requiredKeys)
    {
        JEV_TargetMapEntry[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasArrayTMEList", "EV_TargetMapEntry", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_TargetMapEntry[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_TargetMapEntryFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasAllTMEs to EV_TargetMapEntry objects. The count property TotalNumberOfTMEs is
     * read separately and not checked against the length here.
     */
    public JEV_TargetMapEntry[] EV_HasAllTMEs(String[] requiredKeys)
    {
        JEV_TargetMapEntry[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAllTMEs", "EV_TargetMapEntry", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_TargetMapEntry[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_TargetMapEntryFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasAttachedSystemList to EV_HBAPortList objects, wrapping each with requiredKeys.
     */
    public JEV_HBAPortList[] EV_HasAttachedSystemList(String[] requiredKeys)
    {
        JEV_HBAPortList[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAttachedSystemList", "EV_HBAPortList", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_HBAPortList[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_HBAPortListFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasAttachedSystem to EV_HBAPortList objects, returning null when there are none.
     */
    public JEV_HBAPortList[] EV_HasAttachedSystem(String[] requiredKeys)
    {
        JEV_HBAPortList[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAttachedSystem", "EV_HBAPortList", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_HBAPortList[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_HBAPortListFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasAttachedArray to EV_HBAPortList objects, the same result class as the attached
     * host and system associations.
     */
    public JEV_HBAPortList[] EV_HasAttachedArray(String[] requiredKeys)
    {
        JEV_HBAPortList[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAttachedArray", "EV_HBAPortList", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_HBAPortList[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_HBAPortListFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
    /**
     * Follows EV_HasAttachedArrayList to EV_HBAPortList objects. Each element is built through
     * JEV_HBAPortListFactory with the caller's requiredKeys.
     */
    public JEV_HBAPortList[] EV_HasAttachedArrayList(String[] requiredKeys)
    {
        JEV_HBAPortList[] result = null;
        INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAttachedArrayList", "EV_HBAPortList", requiredKeys));
        if (_naviObjects != null && _naviObjects.length != 0)
        {
            int _size = _naviObjects.length;
            result = new JEV_HBAPortList[_size];
            for (int i = 0; i < _size; ++i)
            {
                result[i] = JEV_HBAPortListFactory.Create(_naviObjects[i], requiredKeys);
            }
        }
        return result;
    }
}
