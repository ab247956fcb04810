/*
 * Wraps one feature object held in the inherited _naviObject field and gives typed Java access to
 * it in three ways. Property getters read a named property and convert it with getAsUInt,
 * getAsString, getAsBool or getAsArray. Method wrappers send named Param values through
 * executeMethod and convert whatever comes back. Association queries call associators, turn the
 * resulting values into objects with CIMAPI.NaviValuesToNaviObjects and wrap each one through a
 * factory. A conversion failure is logged with JNfxLog and rethrown, so callers see exceptions
 * rather than silent defaults.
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

public class JEV_FeatureAuto extends JEV_Object
{
    /**
     * Each constructor passes its arguments unchanged to the matching JEV_Object constructor;
     * bInitFromNavi and properties are not inspected here.
     */
    public JEV_FeatureAuto(INaviObject naviObject)
    {
        super(naviObject);
    }
    public JEV_FeatureAuto(INaviObject naviObject, boolean bInitFromNavi)
    {
        super(naviObject, bInitFromNavi);
    }
    public JEV_FeatureAuto(INaviObject naviObject, String properties[])
    {
        super(naviObject, properties);
    }
    public JEV_FeatureAuto(INaviObject naviObject, boolean bInitFromNavi, String[] properties)
    {
        super(naviObject, bInitFromNavi, properties);
    }

    /**
     * This method returns NavisphereFeatureID
     */
    public long NavisphereFeatureID() throws Exception
    {
        // The initial 0 is never returned: either getAsUInt succeeds or the exception is logged
        // and rethrown.
        long  result = 0;
        // testProperty runs outside the try, so anything it throws reaches the caller without the
        // log line below.
        testProperty("NavisphereFeatureID");
        try
        {
            // If getPropertyByName yields null, the resulting NullPointerException is caught
            // below, logged and rethrown like any conversion failure.
            INaviValue nv = _naviObject.getPropertyByName("NavisphereFeatureID").getValue();
            result = nv.getAsUInt();
        }
        catch (Exception ex)
        {
            // Every getter logs under the fixed label EV_Feature together with the property name,
            // then rethrows the same exception object.
            JNfxLog.ERROR("Exception detected obtaining property " + "NavisphereFeatureID" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns FeatureName
     */
    public String FeatureName() throws Exception
    {
        // As with the numeric getters, the "unavailable" default is either overwritten or
        // abandoned by the rethrow, and is never handed back.
        String  result = "unavailable";
        testProperty("FeatureName");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("FeatureName").getValue();
            result = nv.getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "FeatureName" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsFlareFeature
     */
    public boolean IsFlareFeature() throws Exception
    {
        // The false default follows the same rule: a value that getAsBool cannot convert is logged
        // and rethrown, not reported as false.
        boolean  result = false;
        testProperty("IsFlareFeature");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsFlareFeature").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsFlareFeature" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsLicensableFeature
     */
    public boolean IsLicensableFeature() throws Exception
    {
        boolean  result = false;
        testProperty("IsLicensableFeature");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsLicensableFeature").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsLicensableFeature" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsDynamicFeature
     */
    public boolean IsDynamicFeature() throws Exception
    {
        boolean  result = false;
        testProperty("IsDynamicFeature");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsDynamicFeature").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsDynamicFeature" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsEnabled
     */
    public boolean IsEnabled() throws Exception
    {
        boolean  result = false;
        testProperty("IsEnabled");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsEnabled").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsEnabled" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns CheckDependencies
     */
    public boolean CheckDependencies() throws Exception
    {
        boolean  result = false;
        testProperty("CheckDependencies");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("CheckDependencies").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "CheckDependencies" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsInSubsystem
     */
    public boolean IsInSubsystem() throws Exception
    {
        boolean  result = false;
        testProperty("IsInSubsystem");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsInSubsystem").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsInSubsystem" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsSubsystemFeature
     */
    public boolean IsSubsystemFeature() throws Exception
    {
        boolean  result = false;
        testProperty("IsSubsystemFeature");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsSubsystemFeature").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsSubsystemFeature" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsRequired
     */
    public boolean IsRequired() throws Exception
    {
        boolean  result = false;
        testProperty("IsRequired");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsRequired").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsRequired" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsSPRequired
     */
    public boolean IsSPRequired() throws Exception
    {
        boolean  result = false;
        testProperty("IsSPRequired");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsSPRequired").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsSPRequired" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns NumberOfFields
     */
    public long NumberOfFields() throws Exception
    {
        // This count is read on its own, separately from NumericFieldList, and nothing here checks
        // that the two agree.
        long  result = 0;
        testProperty("NumberOfFields");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("NumberOfFields").getValue();
            result = nv.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "NumberOfFields" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns NumericFieldList
     */
    public long[] NumericFieldList() throws Exception
    {
        // The result stays null only when an exception is thrown, and that exception is rethrown
        // anyway. A successful read with no elements gives a zero-length array.
        long result[] = null;
        testProperty("NumericFieldList");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("NumericFieldList").getValue();
            // The property must hold an array, and each element is converted with getAsUInt. One
            // bad element aborts the whole read, so no partial array is returned. For example, a
            // stored array [3, 7] gives {3L, 7L}.
            INaviValue[] nvArray = nv.getAsArray();
            result = new long[nvArray.length];
            for (int i = 0; i < nvArray.length; i++)
            {
                result[i] = nvArray[i].getAsUInt();
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "NumericFieldList" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns FlareFeatureID
     */
    public long FlareFeatureID() throws Exception
    {
        long  result = 0;
        testProperty("FlareFeatureID");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("FlareFeatureID").getValue();
            result = nv.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "FlareFeatureID" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns LicenseDescription
     */
    public String LicenseDescription() throws Exception
    {
        String  result = "unavailable";
        testProperty("LicenseDescription");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("LicenseDescription").getValue();
            result = nv.getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "LicenseDescription" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsSupported
     */
    public boolean IsSupported() throws Exception
    {
        boolean  result = false;
        testProperty("IsSupported");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsSupported").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsSupported" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsLicensed
     */
    public boolean IsLicensed() throws Exception
    {
        boolean  result = false;
        testProperty("IsLicensed");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsLicensed").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsLicensed" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsLicenseDataValid
     */
    public boolean IsLicenseDataValid() throws Exception
    {
        boolean  result = false;
        testProperty("IsLicenseDataValid");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsLicenseDataValid").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsLicenseDataValid" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsFaulted
     */
    public boolean IsFaulted() throws Exception
    {
        boolean  result = false;
        testProperty("IsFaulted");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsFaulted").getValue();
            // Like every boolean getter in this class, a reply that getAsBool rejects surfaces as
            // an exception, never as false.
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsFaulted" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsTransitioning
     */
    public boolean IsTransitioning() throws Exception
    {
        boolean  result = false;
        testProperty("IsTransitioning");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsTransitioning").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsTransitioning" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns Status
     */
    public String[] Status() throws Exception
    {
        // The conversion runs element by element as in NumericFieldList, but uses getAsString. A
        // two-element status array gives a String[2] in the same order.
        String result[] = null;
        testProperty("Status");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("Status").getValue();
            INaviValue[] nvArray = nv.getAsArray();
            result = new String[nvArray.length];
            for (int i = 0; i < nvArray.length; i++)
            {
                result[i] = nvArray[i].getAsString();
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "Status" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method returns IsPartialFeature
     */
    public boolean IsPartialFeature() throws Exception
    {
        boolean  result = false;
        testProperty("IsPartialFeature");
        try
        {
            INaviValue nv = _naviObject.getPropertyByName("IsPartialFeature").getValue();
            result = nv.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsPartialFeature" + " in class " + "EV_Feature",  "EV_Feature" );
            throw ex;
        }
        return result;
    }
    /**
     * This method executes GetRequiredFeatures
     * param: featureList
     */
    public void GetRequiredFeatures(long featureList[])
        throws Exception
    {
        // Each long is wrapped in a Value and the whole set is sent as one parameter named
        // featureList of type "array". For example, {5, 9} becomes two Values under that name.
        Value value[] = new Value[featureList.length];
        for(int i = 0; i < featureList.length; i++)
            value[i] = new Value(featureList[i]);
        Param p1 = new Param("featureList", value, "array");
        INaviActualParameter[] params = { p1 };
        ParamArrayList out = new ParamArrayList();
        // executeMethod fills out with output parameters; the value the call itself returns is
        // ignored here.
        _naviObject.executeMethod("GetRequiredFeatures", params, out);
        INaviActualParameter[] outParams = (INaviActualParameter[]) out.toArray(new INaviActualParameter[out.size()]);
        // Only output parameters named exactly featureList are used, and null entries are skipped.
        // The result reaches the caller through the array argument, not through a return value.
        for(int j = 0; j < outParams.length; j++)
            if(outParams[j] != null && outParams[j].getName().compareTo("featureList") == 0)
                try
                {
                    // An array reply contributes only its first element, and a scalar reply
                    // contributes its own value. Either way only featureList[0] is overwritten, so
                    // the array needs at least one element and later entries keep their input
                    // values. For example, input {5, 9} with reply [2, 4] leaves {2, 9}.
                    if(outParams[j].getValue().getType().isArray())
                        featureList[0] = outParams[j].getValue().getAsArray()[0].getAsUInt();
                    else
                        featureList[0] = outParams[j].getValue().getAsUInt();
                }
                catch(Exception ec)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter " + "featureList" + " in method " + "GetRequiredFeatures",  "GetRequiredFeatures" );
                    // Index 0 is reset to 0 before rethrowing, so after a failure the caller's
                    // first slot no longer holds its input.
                    featureList[0] = (long)0L;
                    throw ec;
                }
    }
    /**
     * This method executes GetParentSubsystem
     */
    public JEV_Subsystem GetParentSubsystem()
        throws Exception
    {
        // This stays null when the call returns no value, so callers must handle a null subsystem.
        JEV_Subsystem result = null;
        INaviActualParameter[] params = { };
        ParamArrayList out = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("GetParentSubsystem", params, out);
        if(value != null)
            try
            {
                // The returned object is wrapped with bInitFromNavi set to true and no property
                // list.
                result = JEV_SubsystemFactory.Create(value.getAsObject(), true);
            }
            catch(Exception ec)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetParentSubsystem" + "obtaining return result",  "GetParentSubsystem" );
                throw ec;
            }
        return result;
    }


    /**
     * This method executes GetNumericFieldAt
     * param: index
     */
    public long GetNumericFieldAt(long index)
        throws Exception
    {
        // A null reply gives 0, which cannot be told apart from a field whose value really is 0.
        long result = 0;
        // The index goes out as a single scalar parameter named index; nothing here checks it
        // against NumberOfFields.
        Param p1 = new Param("index", index);
        INaviActualParameter[] params = { p1 };
        ParamArrayList out = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("GetNumericFieldAt", params, out);
        if(value != null)
            try
            {
                result = value.getAsUInt();
            }
            catch(Exception ec)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetNumericFieldAt" + "obtaining return result",  "GetNumericFieldAt" );
                throw ec;
            }
        return result;
    }
    /**
     * This method executes GetNumericFieldList
     */
    public long[] GetNumericFieldList()
        throws Exception
    {
        // Unlike the NumericFieldList property getter, a null reply here gives null instead of an
        // array or an exception.
        long result[] = null;
        INaviActualParameter[] params = { };
        ParamArrayList out = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("GetNumericFieldList", params, out);
        if(value != null)
            try
            {
                INaviValue[] nvArray = value.getAsArray();
                result = new long[nvArray.length];
                for (int i = 0; i < nvArray.length; i++)
                {
                    result[i] = nvArray[i].getAsUInt();
                }
            }
            catch(Exception ec)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetNumericFieldList" + "obtaining return result",  "GetNumericFieldList" );
                throw ec;
            }
        return result;
    }
    /**
     * This method executes UpdateFeature
     * param: RightHandSide
     */
    public boolean UpdateFeature(JEV_Feature RightHandSide)
        throws Exception
    {
        boolean result = false;
        // Only the argument's instance name is sent, read through getNaviObject(). A null
        // RightHandSide throws before any remote call is made.
        Param p1 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
        INaviActualParameter[] params = { p1 };
        ParamArrayList out = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("UpdateFeature", params, out);
        if(value != null)
            try
            {
                // false comes back both for a null reply and for an explicit false result.
                result = value.getAsBool();
            }
            catch(Exception ec)
            {
                JNfxLog.ERROR("Exception generated in method " + "UpdateFeature" + "obtaining return result",  "UpdateFeature" );
                throw ec;
            }
        return result;
    }
    /**
     * This method executes GetStatus
     */
    public String[] GetStatus()
        throws Exception
    {
        String result[] = null;
        INaviActualParameter[] params = { };
        ParamArrayList out = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("GetStatus", params, out);
        // A null reply returns null; a present reply that is not an array of strings is logged and
        // rethrown.
        if(value != null)
            try
            {
                INaviValue[] nvArray = value.getAsArray();
                result = new String[nvArray.length];
                for (int i = 0; i < nvArray.length; i++)
                {
                    result[i] = nvArray[i].getAsString();
                }
            }
            catch(Exception ec)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetStatus" + "obtaining return result",  "GetStatus" );
                throw ec;
            }
        return result;
    }
    /**
     * This method executes CallUpdate
     * param: updateSource
     */
    public boolean CallUpdate(JEV_Feature updateSource)
        throws Exception
    {
        boolean result = false;
        // Same calling form as UpdateFeature, under a different method name and parameter name; a
        // null updateSource throws before the call.
        Param p1 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        INaviActualParameter[] params = { p1 };
        ParamArrayList out = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("CallUpdate", params, out);
        if(value != null)
            try
            {
                result = value.getAsBool();
            }
            catch(Exception ec)
            {
                JNfxLog.ERROR("Exception generated in method " + "CallUpdate" + "obtaining return result",  "CallUpdate" );
                throw ec;
            }
        return result;
    }
    /**
     * This method executes GetBaseVersion
     */
    public JEV_Feature GetBaseVersion()
        throws Exception
    {
        JEV_Feature result = null;
        INaviActualParameter[] params = { };
        ParamArrayList out = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("GetBaseVersion", params, out);
        if(value != null)
            try
            {
                // Going through JEV_FeatureFactory means the wrapper class follows the returned
                // object's class name. The result is null if no factory in that chain accepts the
                // object.
                result = JEV_FeatureFactory.Create(value.getAsObject(), true);
            }
            catch(Exception ec)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetBaseVersion" + "obtaining return result",  "GetBaseVersion" );
                throw ec;
            }
        return result;
    }
    /**
     * This method executes an EV_HasFeature association query
     * @return An array of JEV_Subsystem wrapper objects passing properties in propertyList.
     */
    public JEV_Subsystem[] EV_HasFeature( String[] propertyList )
    {
        JEV_Subsystem[] outVal = null;
        // Asks for EV_Subsystem objects linked through EV_HasFeature; the same propertyList is
        // passed both to the query and to each wrapper.
        INaviValue[] nvArray = _naviObject.associators("EV_HasFeature", "EV_Subsystem", propertyList);
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(nvArray);
        // No results gives null, not a zero-length array, so callers must check for null.
        if (naviObjects == null || naviObjects.length == 0)
        {
            return null;
        }

        outVal = new JEV_Subsystem[naviObjects.length];

        for (int i = 0; i < outVal.length; i++)
        {
            // Objects are wrapped in order, so outVal[i] corresponds to naviObjects[i].
            outVal[i] = (JEV_Subsystem) JEV_SubsystemFactory.Create(naviObjects[i], propertyList);
        }

        return outVal;
    }

    /**
     * This method executes an EV_HasParentSubsystem association query
     * @return An array of JEV_Subsystem wrapper objects passing properties in propertyList.
     */
    public JEV_Subsystem[] EV_HasParentSubsystem( String[] propertyList )
    {
        JEV_Subsystem[] outVal = null;
        // Same steps as EV_HasFeature but through the EV_HasParentSubsystem association.
        // GetParentSubsystem reaches a parent through a method call instead.
        INaviValue[] nvArray = _naviObject.associators("EV_HasParentSubsystem", "EV_Subsystem", propertyList);
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(nvArray);
        if (naviObjects == null || naviObjects.length == 0)
        {
            return null;
        }

        outVal = new JEV_Subsystem[naviObjects.length];

        for (int i = 0; i < outVal.length; i++)
        {
            outVal[i] = (JEV_Subsystem) JEV_SubsystemFactory.Create(naviObjects[i], propertyList);
        }

        return outVal;
    }


    /**
     * This method executes an EV_HasBaseVersion association query
     * @return An array of JEV_Feature wrapper objects passing properties in propertyList.
     */
    public JEV_Feature[] EV_HasBaseVersion( String[] propertyList )
    {
        JEV_Feature[] outVal = null;
        // Wraps results with JEV_FeatureFactory.Create(object, propertyList), which sets
        // bInitFromNavi to true and picks the wrapper class by each object's class name.
        INaviValue[] nvArray = _naviObject.associators("EV_HasBaseVersion", "EV_Feature", propertyList);
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(nvArray);
        if (naviObjects == null || naviObjects.length == 0)
        {
            return null;
        }

        outVal = new JEV_Feature[naviObjects.length];

        for (int i = 0; i < outVal.length; i++)
        {
            // An element is null when no factory in the JEV_FeatureFactory chain accepts that
            // object's class.
            outVal[i] = (JEV_Feature) JEV_FeatureFactory.Create(naviObjects[i], propertyList);
        }

        return outVal;
    }

    /**
     * This method executes an Navi_FeatureHasAlertInfos association query
     * @return An array of JNaviAlertInfo wrapper objects passing properties in propertyList.
     */
    public JNaviAlertInfo[] Navi_FeatureHasAlertInfos( String[] propertyList )
    {
        JNaviAlertInfo[] outVal = null;
        // Targets NaviAlertInfo objects; otherwise it matches the other association queries,
        // including returning null when there are no results.
        INaviValue[] nvArray = _naviObject.associators("Navi_FeatureHasAlertInfos", "NaviAlertInfo", propertyList);
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(nvArray);
        if (naviObjects == null || naviObjects.length == 0)
        {
            return null;
        }

        outVal = new JNaviAlertInfo[naviObjects.length];

        for (int i = 0; i < outVal.length; i++)
        {
            outVal[i] = (JNaviAlertInfo) JNaviAlertInfoFactory.Create(naviObjects[i], propertyList);
        }

        return outVal;
    }
}
