/*
 * Exposes the copy-descriptor object held in the inherited _naviObject field through typed Java
 * calls. Property getters look a property up by name and convert it with a typed accessor. Action
 * methods pack their arguments into named Param objects, call executeMethod with the method name,
 * and turn a non-null return value into a JEV_ERROR, destination, feature or boolean result. The
 * start methods and VerifyDevice also copy named out-parameters back into one-element arrays
 * supplied by the caller. The EV_Has* methods follow named associations to related destination,
 * status and feature objects; the class declares no fields, so every call works on the object it
 * wraps.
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
 * Declares no fields of its own. Every getter, action and association call reads or drives the
 * inherited _naviObject, so two wrappers built over the same object share whatever state that
 * object holds.
 */
public class JEV_CopyDescriptorAuto extends JEV_Object
{
    /**
     * The four constructors pass their arguments to JEV_Object unchanged and do nothing else. Any
     * meaning of flag and args is decided in the superclass.
     */
    public JEV_CopyDescriptorAuto(INaviObject inaviobject)
    {
        super(inaviobject);
    }

    public JEV_CopyDescriptorAuto(INaviObject inaviobject, boolean flag)
    {
        super(inaviobject, flag);
    }

    public JEV_CopyDescriptorAuto(INaviObject inaviobject, String args[])
    {
        super(inaviobject, args);
    }

    /**
     * Combines both optional inputs of the overloads above in one super call.
     */
    public JEV_CopyDescriptorAuto(INaviObject inaviobject, boolean flag, String args[])
    {
        super(inaviobject, flag, args);
    }

    /**
     * The getters all follow one pattern. testProperty is called with the property name, then the
     * property is fetched by the same literal and converted. If a property is renamed, both
     * literals in the getter must change together. This one converts with getAsUInt and widens the
     * result into a long.
     */
    public long DescriptorID()
        throws Exception
    {
        long defProp = 0L;
        // Runs before the lookup, so any check it makes is applied ahead of getPropertyByName.
        testProperty("DescriptorID");
        long retVal = defProp;
        try
        {
            // Both getPropertyByName and getValue sit inside the try, so a failed lookup and a
            // failed conversion are logged the same way.
            INaviValue value = _naviObject.getPropertyByName("DescriptorID").getValue();
            retVal = value.getAsUInt();
        }
        catch (Exception ex)
        {
            // The message text and the source tag both say EV_CopyDescriptor, so log searches for
            // this class's entries must use that name.
            JNfxLog.ERROR("Exception detected obtaining property DescriptorID in class EV_CopyDescriptor", "EV_CopyDescriptor");
            // Rethrowing the caught object keeps its original type and stack trace. This compiles
            // because the method declares throws Exception.
            throw ex;
        }
        return retVal;
    }

    /**
     * Same lookup-and-convert pattern as DescriptorID, but converted with getAsString.
     * ChangeDescriptorName is the action method that sends a replacement name under the parameter
     * newName.
     */
    public String DescriptorName()
        throws Exception
    {
        String defProp = "unavailable";
        testProperty("DescriptorName");
        String retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("DescriptorName").getValue();
            retVal = value.getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property DescriptorName in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Read as a string with getAsString. The same kind of identifier is sent back as newSrcWWN by
     * SetProperties, the SetPropertiesIncremental variants and ChangeSourceLUN.
     */
    public String SourceWWN()
        throws Exception
    {
        String defProp = "unavailable";
        testProperty("SourceWWN");
        String retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("SourceWWN").getValue();
            retVal = value.getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property SourceWWN in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Follows the string getter pattern under its own property name. Apart from the lookup literal
     * and the log text, it is identical to SourceWWN.
     */
    public String IncrementalSourceWWN()
        throws Exception
    {
        String defProp = "unavailable";
        testProperty("IncrementalSourceWWN");
        String retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("IncrementalSourceWWN").getValue();
            retVal = value.getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IncrementalSourceWWN in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Converted with getAsUInt64 rather than getAsUInt. The start-block arguments of the setters
     * and ChangeSourceStartBlock are built with the three-argument Param form that passes true.
     */
    public long SourceStartBlock()
        throws Exception
    {
        long defProp = 0L;
        testProperty("SourceStartBlock");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("SourceStartBlock").getValue();
            retVal = value.getAsUInt64();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property SourceStartBlock in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Returned as a string. The start methods exchange a value under the parameter name sessionID
     * through their one-element array argument.
     */
    public String SessionID()
        throws Exception
    {
        String defProp = "unavailable";
        testProperty("SessionID");
        String retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("SessionID").getValue();
            retVal = value.getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property SessionID in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Converted with getAsUInt into a long. That matches the long argument that ThrottleCopy and
     * ChangeThrottle send as throttleValue.
     */
    public long ThrottleValue()
        throws Exception
    {
        long defProp = 0L;
        testProperty("ThrottleValue");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("ThrottleValue").getValue();
            retVal = value.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ThrottleValue in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Uses the 64-bit accessor, like SourceStartBlock. ChangeCopyLength and the setters send
     * lengths through Param with the extra true argument.
     */
    public long CopyLength()
        throws Exception
    {
        long defProp = 0L;
        testProperty("CopyLength");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("CopyLength").getValue();
            retVal = value.getAsUInt64();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property CopyLength in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Converted with getAsBool. The autoRestart argument of SetPropertiesVersion4 and
     * SetPropertiesIncrementalAutoRestart is sent as a plain boolean Param.
     */
    public boolean AutoRestart()
        throws Exception
    {
        boolean defProp = false;
        testProperty("AutoRestart");
        boolean retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("AutoRestart").getValue();
            retVal = value.getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property AutoRestart in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Another 64-bit read with getAsUInt64. It differs from CopyLength only in the property name
     * looked up.
     */
    public long IncrementalCopyLength()
        throws Exception
    {
        long defProp = 0L;
        testProperty("IncrementalCopyLength");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("IncrementalCopyLength").getValue();
            retVal = value.getAsUInt64();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IncrementalCopyLength in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * The integer reading, via getAsUInt. UserBandWidthInMB below exposes a separate double-valued
     * property, and the setters send a double as bandWidthInMB.
     */
    public long UserBandWidth()
        throws Exception
    {
        long defProp = 0L;
        testProperty("UserBandWidth");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("UserBandWidth").getValue();
            retVal = value.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property UserBandWidth in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Read with getAsUInt. The setters send a long under the parameter name latency.
     */
    public long UserLatency()
        throws Exception
    {
        long defProp = 0L;
        testProperty("UserLatency");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("UserLatency").getValue();
            retVal = value.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property UserLatency in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Read with getAsUInt. The setters send a long under the parameter name granularity.
     */
    public long Granularity()
        throws Exception
    {
        long defProp = 0L;
        testProperty("Granularity");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("Granularity").getValue();
            retVal = value.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property Granularity in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Converted with getAsDouble. This is the only getter returning a floating-point value, and it
     * matches the double bandWidthInMBs argument of the setters.
     */
    public double UserBandWidthInMB()
        throws Exception
    {
        double defProp = 0.0D;
        testProperty("UserBandWidthInMB");
        double retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("UserBandWidthInMB").getValue();
            retVal = value.getAsDouble();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property UserBandWidthInMB in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Returned as a raw number from getAsUInt. No translation of the value into a named processor
     * is done here.
     */
    public long OwnerSP()
        throws Exception
    {
        long defProp = 0L;
        testProperty("OwnerSP");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("OwnerSP").getValue();
            retVal = value.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property OwnerSP in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Returned as a numeric code. The setters send a long under cpType, and this class maps
     * neither value to a name.
     */
    public long SanCopyType()
        throws Exception
    {
        long defProp = 0L;
        testProperty("SanCopyType");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("SanCopyType").getValue();
            retVal = value.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property SanCopyType in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Numeric code read with getAsUInt. It matches the incrementalCopyType long that the
     * incremental and Version4 setters send.
     */
    public long IncrementalCopyType()
        throws Exception
    {
        long defProp = 0L;
        testProperty("IncrementalCopyType");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("IncrementalCopyType").getValue();
            retVal = value.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IncrementalCopyType in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * A count read straight from the property. It is not computed from GetDestinationList or the
     * association methods, and nothing here keeps the two consistent.
     */
    public long NumberOfDestinations()
        throws Exception
    {
        long defProp = 0L;
        testProperty("NumberOfDestinations");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("NumberOfDestinations").getValue();
            retVal = value.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfDestinations in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Returned as read, with no clamping or range check in this wrapper.
     */
    public long PercentComplete()
        throws Exception
    {
        long defProp = 0L;
        testProperty("PercentComplete");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("PercentComplete").getValue();
            retVal = value.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property PercentComplete in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * Numeric status code passed through unmodified. EV_HasSessionStatus is the path to the
     * related status objects.
     */
    public long CopySessionStatus()
        throws Exception
    {
        long defProp = 0L;
        testProperty("CopySessionStatus");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("CopySessionStatus").getValue();
            retVal = value.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property CopySessionStatus in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * String read. GetDestByPortWWNandLUNnum takes a port WWN and LUN pair of the same shape for
     * destinations.
     */
    public String SrcPortWWN()
        throws Exception
    {
        String defProp = "unavailable";
        testProperty("SrcPortWWN");
        String retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("SrcPortWWN").getValue();
            retVal = value.getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property SrcPortWWN in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * The getAsUInt counterpart to SrcPortWWN. It completes the port-plus-LUN addressing of the
     * source.
     */
    public long SrcLunNumber()
        throws Exception
    {
        long defProp = 0L;
        testProperty("SrcLunNumber");
        long retVal = defProp;
        try
        {
            INaviValue value = _naviObject.getPropertyByName("SrcLunNumber").getValue();
            retVal = value.getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property SrcLunNumber in class EV_CopyDescriptor", "EV_CopyDescriptor");
            throw ex;
        }
        return retVal;
    }

    /**
     * sessionID is an in/out holder. Element 0 is sent, then replaced by the out-parameter of the
     * same name if the call returns one. The array must have at least one element, or reading
     * sessionID[0] throws ArrayIndexOutOfBoundsException before any call is made. Returns null
     * when executeMethod returns null.
     */
    public JEV_ERROR StartCopySessionIncremental(String sessionID[], boolean copyWholeLun)
        throws Exception
    {
        // Stays null unless a non-null return value converts successfully. Callers must handle a
        // null JEV_ERROR.
        JEV_ERROR methodResult = null;
        // A null element is passed through as the parameter value. Only index 0 is read, so longer
        // arrays are accepted, but their extra slots are ignored.
        Param arg0 = new Param("sessionID", sessionID[0]);
        Param arg1 = new Param("copyWholeLun", copyWholeLun);
        // Parameter order follows the argument list: sessionID first, then copyWholeLun.
        INaviActualParameter inaviactualparameter[] = {
            arg0, arg1
        };
        // Starts empty and is filled by executeMethod with any out-parameters. It is scanned only
        // after the return value has been handled.
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("StartCopySessionIncremental", inaviactualparameter, outparams);
        // When executeMethod returns null, conversion is skipped but the out-parameter scan below
        // still runs.
        if(retVal != null)
            try
            {
                // The value is first copied into an object through WrapperUtility with the
                // EV_ERROR class name, and only then wrapped by the factory. If either step
                // throws, the out-parameter scan never runs and sessionID[0] keeps the caller's
                // input.
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method StartCopySessionIncremental obtaining return result", "StartCopySessionIncremental");
                throw ex;
            }
        // toArray is given an array of exactly size() slots, so the cast array has one entry per
        // out-parameter.
        INaviActualParameter outargs[] = (INaviActualParameter[])outparams.toArray(new INaviActualParameter[outparams.size()]);
        // Names are matched exactly and case-sensitively by compareTo. If several entries are
        // named sessionID, each overwrites the last, so the final one wins. If none match,
        // sessionID[0] is left as the caller set it.
        for(int i = 0; i < outargs.length; i++)
            if(outargs[i] != null && outargs[i].getName().compareTo("sessionID") == 0)
                try
                {
                    // Accepts either an array or a scalar. For an array value, only element 0 is
                    // used, so a returned array of two ids yields the first one. An empty array
                    // would throw inside this try.
                    if(outargs[i].getValue().getType().isArray())
                        sessionID[0] = outargs[i].getValue().getAsArray()[0].getAsString();
                    else
                        sessionID[0] = outargs[i].getValue().getAsString();
                }
                catch(Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter sessionID in method StartCopySessionIncremental", "StartCopySessionIncremental");
                    // The marker is stored before rethrowing, so a caller that catches the
                    // exception finds "unavailable" in sessionID[0] rather than the input id.
                    sessionID[0] = "unavailable";
                    throw ex;
                }

        return methodResult;
    }

    /**
     * Same in/out handling of sessionID as StartCopySessionIncremental. Adds noMark as a long,
     * sent between sessionID and copyWholeLun, in that fixed order.
     */
    public JEV_ERROR StartCopySessionIncrementalA(String sessionID[], long noMark, boolean copyWholeLun)
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("sessionID", sessionID[0]);
        Param arg1 = new Param("noMark", noMark);
        Param arg2 = new Param("copyWholeLun", copyWholeLun);
        INaviActualParameter inaviactualparameter[] = {
            arg0, arg1, arg2
        };
        // Filled by executeMethod and read after the return value, in the same way as in
        // StartCopySessionIncremental.
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("StartCopySessionIncrementalA", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method StartCopySessionIncrementalA obtaining return result", "StartCopySessionIncrementalA");
                throw ex;
            }
        // Out-parameter handling matches the other start methods: exact name match, array or
        // scalar, and the last match wins.
        INaviActualParameter outargs[] = (INaviActualParameter[])outparams.toArray(new INaviActualParameter[outparams.size()]);
        for(int i = 0; i < outargs.length; i++)
            if(outargs[i] != null && outargs[i].getName().compareTo("sessionID") == 0)
                try
                {
                    if(outargs[i].getValue().getType().isArray())
                        sessionID[0] = outargs[i].getValue().getAsArray()[0].getAsString();
                    else
                        sessionID[0] = outargs[i].getValue().getAsString();
                }
                catch(Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter sessionID in method StartCopySessionIncrementalA", "StartCopySessionIncrementalA");
                    // On a conversion failure the marker replaces the caller's id before the
                    // exception propagates.
                    sessionID[0] = "unavailable";
                    throw ex;
                }

        return methodResult;
    }

    /**
     * The plain start call sends sessionID alone. Otherwise it shares the return and out-parameter
     * handling of the two incremental start methods.
     */
    public JEV_ERROR StartCopySession(String sessionID[])
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("sessionID", sessionID[0]);
        INaviActualParameter inaviactualparameter[] = {
            arg0
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("StartCopySession", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method StartCopySession obtaining return result", "StartCopySession");
                throw ex;
            }
        // Copies the out-parameters into an array so the name scan below can index them.
        INaviActualParameter outargs[] = (INaviActualParameter[])outparams.toArray(new INaviActualParameter[outparams.size()]);
        for(int i = 0; i < outargs.length; i++)
            if(outargs[i] != null && outargs[i].getName().compareTo("sessionID") == 0)
                try
                {
                    if(outargs[i].getValue().getType().isArray())
                        sessionID[0] = outargs[i].getValue().getAsArray()[0].getAsString();
                    else
                        sessionID[0] = outargs[i].getValue().getAsString();
                }
                catch(Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter sessionID in method StartCopySession", "StartCopySession");
                    // Same failure marker as the other start methods, set before the rethrow.
                    sessionID[0] = "unavailable";
                    throw ex;
                }

        return methodResult;
    }

    /**
     * Takes no arguments and sends a zero-length parameter array rather than null. Any
     * out-parameters are collected but never read.
     */
    public JEV_ERROR RestartCopySession()
        throws Exception
    {
        JEV_ERROR methodResult = null;
        INaviActualParameter inaviactualparameter[] = new INaviActualParameter[0];
        ParamArrayList outparams = new ParamArrayList();
        // The method name string is the only thing that tells this call apart from Abort, Pause,
        // Resume, Mark, UnMark and Trespass.
        INaviValue retVal = _naviObject.executeMethod("RestartCopySession", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method RestartCopySession obtaining return result", "RestartCopySession");
                throw ex;
            }
        return methodResult;
    }

    /**
     * No-argument action. It returns the converted JEV_ERROR, or null when the call returns
     * nothing.
     */
    public JEV_ERROR AbortCopySession()
        throws Exception
    {
        JEV_ERROR methodResult = null;
        INaviActualParameter inaviactualparameter[] = new INaviActualParameter[0];
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("AbortCopySession", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                // Same two-step conversion as every JEV_ERROR-returning method: copy the value
                // into an object with the EV_ERROR class name, then wrap it with the factory.
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method AbortCopySession obtaining return result", "AbortCopySession");
                throw ex;
            }
        return methodResult;
    }

    /**
     * No-argument action. As with the others, a non-null result is an object the caller must
     * inspect; no exception is raised here for a reported error.
     */
    public JEV_ERROR PauseCopySession()
        throws Exception
    {
        JEV_ERROR methodResult = null;
        INaviActualParameter inaviactualparameter[] = new INaviActualParameter[0];
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("PauseCopySession", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method PauseCopySession obtaining return result", "PauseCopySession");
                throw ex;
            }
        return methodResult;
    }

    /**
     * No-argument action. Its structure is identical to PauseCopySession apart from the method
     * name.
     */
    public JEV_ERROR ResumeCopySession()
        throws Exception
    {
        JEV_ERROR methodResult = null;
        INaviActualParameter inaviactualparameter[] = new INaviActualParameter[0];
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("ResumeCopySession", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ResumeCopySession obtaining return result", "ResumeCopySession");
                throw ex;
            }
        return methodResult;
    }

    /**
     * No-argument action named MarkCopySession.
     */
    public JEV_ERROR MarkCopySession()
        throws Exception
    {
        JEV_ERROR methodResult = null;
        INaviActualParameter inaviactualparameter[] = new INaviActualParameter[0];
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("MarkCopySession", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method MarkCopySession obtaining return result", "MarkCopySession");
                throw ex;
            }
        return methodResult;
    }

    /**
     * No-argument action sending the name UnMarkCopySession, with no parameters.
     */
    public JEV_ERROR UnMarkCopySession()
        throws Exception
    {
        JEV_ERROR methodResult = null;
        INaviActualParameter inaviactualparameter[] = new INaviActualParameter[0];
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("UnMarkCopySession", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method UnMarkCopySession obtaining return result", "UnMarkCopySession");
                throw ex;
            }
        return methodResult;
    }

    /**
     * No-argument action. It names no target processor, so any choice is made by the wrapped
     * object.
     */
    public JEV_ERROR Trespass()
        throws Exception
    {
        JEV_ERROR methodResult = null;
        INaviActualParameter inaviactualparameter[] = new INaviActualParameter[0];
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("Trespass", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method Trespass obtaining return result", "Trespass");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Sends throttleValue as a single long Param. The parameter name is the same as in
     * ChangeThrottle; only the method name differs.
     */
    public JEV_ERROR ThrottleCopy(long throttleValue)
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("throttleValue", throttleValue);
        INaviActualParameter inaviactualparameter[] = {
            arg0
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("ThrottleCopy", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ThrottleCopy obtaining return result", "ThrottleCopy");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Same single throttleValue parameter as ThrottleCopy, sent to the method named
     * ChangeThrottle.
     */
    public JEV_ERROR ChangeThrottle(long throttleValue)
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("throttleValue", throttleValue);
        INaviActualParameter inaviactualparameter[] = {
            arg0
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("ChangeThrottle", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ChangeThrottle obtaining return result", "ChangeThrottle");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Uses the three-argument Param form with true, as every copy-length and start-block value in
     * this class does.
     */
    public JEV_ERROR ChangeCopyLength(long newLength)
        throws Exception
    {
        JEV_ERROR methodResult = null;
        // Example: ChangeCopyLength(2048) sends one Param named newLength holding 2048, with the
        // extra true argument.
        Param arg0 = new Param("newLength", newLength, true);
        INaviActualParameter inaviactualparameter[] = {
            arg0
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("ChangeCopyLength", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ChangeCopyLength obtaining return result", "ChangeCopyLength");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Sends the new name as a single string Param. The DescriptorName getter reads back whatever
     * the object then reports.
     */
    public JEV_ERROR ChangeDescriptorName(String newName)
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("newName", newName);
        INaviActualParameter inaviactualparameter[] = {
            arg0
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("ChangeDescriptorName", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ChangeDescriptorName obtaining return result", "ChangeDescriptorName");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Packs 18 named parameters in a fixed order and sends them in one call. Each Java array is
     * turned into an array-typed Param of Value elements. A null array throws NullPointerException
     * when its length is read, before anything is sent. The five arrays are not checked against
     * each other for equal length.
     */
    public JEV_ERROR SetPropertiesVersion4(String newName, String newSrcWWN, String IncrementalSourceWWN, long newSourceSPID, long newSrcStartBlock, long newCopyLength, long newThrottle, String destWWNs[], 
            long destStartBlocks[], String destSPIDs[], long destLunNums[], long cpType, long incrementalCopyType, boolean inSyncDes[], double bandWidthInMBs, long latency, long granularity, 
            boolean autoRestart)
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("newName", newName);
        Param arg1 = new Param("newSrcWWN", newSrcWWN);
        // Parameters are matched by the name string in Param, not by the Java argument name, so
        // this name is what reaches the object.
        Param arg2 = new Param("newSrcPortWWN", IncrementalSourceWWN);
        Param arg3 = new Param("newSrcLunNum", newSourceSPID);
        // Start block and copy length use the three-argument Param form with true. newThrottle
        // below uses the two-argument form.
        Param arg4 = new Param("newSrcStartBlock", newSrcStartBlock, true);
        Param arg5 = new Param("newCopyLength", newCopyLength, true);
        Param arg6 = new Param("newThrottle", newThrottle);
        // Each element is wrapped in its own Value. Example: two WWN strings give a two-slot Value
        // array, sent as one destWWN Param. An empty array still sends an array Param with no
        // elements.
        Value arg7[] = new Value[destWWNs.length];
        for(int i = 0; i < destWWNs.length; i++)
            arg7[i] = new Value(destWWNs[i]);

        // The "array" type string marks this Param as holding the Value array rather than a single
        // value.
        Param arg7a = new Param("destWWN", arg7, "array");
        Value arg8[] = new Value[destStartBlocks.length];
        for(int i = 0; i < destStartBlocks.length; i++)
            arg8[i] = new Value(destStartBlocks[i]);

        // The name is spelled deststartBlock, with a lowercase s, here and in every other setter
        // and ReplaceDestinationList. Any change must keep these literals identical.
        Param arg8a = new Param("deststartBlock", arg8, "array");
        Value arg9[] = new Value[destSPIDs.length];
        for(int i = 0; i < destSPIDs.length; i++)
            arg9[i] = new Value(destSPIDs[i]);

        Param arg9a = new Param("destPortWWNs", arg9, "array");
        // LUN numbers are wrapped as Value(long) elements, with no extra flag, unlike the scalar
        // start-block Params.
        Value arg10[] = new Value[destLunNums.length];
        for(int i = 0; i < destLunNums.length; i++)
            arg10[i] = new Value(destLunNums[i]);

        Param arg10a = new Param("destLunNums", arg10, "array");
        Param arg11 = new Param("cpType", cpType);
        Param arg12 = new Param("incrementalCopyType", incrementalCopyType);
        // Booleans are wrapped one per element, so the sent array has the same length as
        // inSyncDes.
        Value arg13[] = new Value[inSyncDes.length];
        for(int i = 0; i < inSyncDes.length; i++)
            arg13[i] = new Value(inSyncDes[i]);

        Param arg13a = new Param("inSyncDes", arg13, "array");
        // The only double parameter in the call. It is sent under the singular name bandWidthInMB.
        Param arg14 = new Param("bandWidthInMB", bandWidthInMBs);
        Param arg15 = new Param("latency", latency);
        Param arg16 = new Param("granularity", granularity);
        Param arg17 = new Param("autoRestart", autoRestart);
        // The order here fixes the order of the parameter array: the seven scalars, the four
        // destination arrays, cpType, incrementalCopyType, inSyncDes, then bandwidth, latency,
        // granularity and autoRestart.
        INaviActualParameter inaviactualparameter[] = {
            arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7a, arg8a, arg9a, 
            arg10a, arg11, arg12, arg13a, arg14, arg15, arg16, arg17
        };
        ParamArrayList outparams = new ParamArrayList();
        // Any out-parameters collected in outparams are not read by this method.
        INaviValue retVal = _naviObject.executeMethod("SetPropertiesVersion4", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetPropertiesVersion4 obtaining return result", "SetPropertiesVersion4");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Same parameters as SetPropertiesIncremental with autoRestart appended as a 14th. It has no
     * source port, source LUN, destination port or destination LUN arrays, unlike
     * SetPropertiesVersion4.
     */
    public JEV_ERROR SetPropertiesIncrementalAutoRestart(String newName, String newSrcWWN, long newThrottle, long newSrcStartBlock, long newCopyLength, String destWWNs[], long destStartBlocks[], long cpType, long incrementalCopyType, 
            boolean inSyncDes[], double bandWidthInMBs, long latency, long granularity, boolean autoRestart)
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("newName", newName);
        Param arg1 = new Param("newSrcWWN", newSrcWWN);
        Param arg2 = new Param("newThrottle", newThrottle);
        Param arg3 = new Param("newSrcStartBlock", newSrcStartBlock, true);
        Param arg4 = new Param("newCopyLength", newCopyLength, true);
        // Builds the destWWN array Param one Value per string, as in the other setters.
        Value arg5[] = new Value[destWWNs.length];
        for(int i = 0; i < destWWNs.length; i++)
            arg5[i] = new Value(destWWNs[i]);

        Param arg5a = new Param("destWWN", arg5, "array");
        Value arg6[] = new Value[destStartBlocks.length];
        for(int i = 0; i < destStartBlocks.length; i++)
            arg6[i] = new Value(destStartBlocks[i]);

        Param arg6a = new Param("deststartBlock", arg6, "array");
        Param arg7 = new Param("cpType", cpType);
        Param arg8 = new Param("incrementalCopyType", incrementalCopyType);
        // inSyncDes becomes an array of boolean Values under the name inSyncDes.
        Value arg9[] = new Value[inSyncDes.length];
        for(int i = 0; i < inSyncDes.length; i++)
            arg9[i] = new Value(inSyncDes[i]);

        Param arg9a = new Param("inSyncDes", arg9, "array");
        Param arg10 = new Param("bandWidthInMB", bandWidthInMBs);
        Param arg11 = new Param("latency", latency);
        Param arg12 = new Param("granularity", granularity);
        Param arg13 = new Param("autoRestart", autoRestart);
        // Fourteen entries. autoRestart comes last, after granularity.
        INaviActualParameter inaviactualparameter[] = {
            arg0, arg1, arg2, arg3, arg4, arg5a, arg6a, arg7, arg8, arg9a, 
            arg10, arg11, arg12, arg13
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("SetPropertiesIncrementalAutoRestart", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetPropertiesIncrementalAutoRestart obtaining return result", "SetPropertiesIncrementalAutoRestart");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Thirteen parameters: the SetProperties seven, followed by cpType, incrementalCopyType,
     * inSyncDes, bandWidthInMB, latency and granularity.
     */
    public JEV_ERROR SetPropertiesIncremental(String newName, String newSrcWWN, long newThrottle, long newSrcStartBlock, long newCopyLength, String destWWNs[], long destStartBlocks[], long cpType, long incrementalCopyType, 
            boolean inSyncDes[], double bandWidthInMBs, long latency, long granularity)
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("newName", newName);
        Param arg1 = new Param("newSrcWWN", newSrcWWN);
        Param arg2 = new Param("newThrottle", newThrottle);
        Param arg3 = new Param("newSrcStartBlock", newSrcStartBlock, true);
        Param arg4 = new Param("newCopyLength", newCopyLength, true);
        // Same element-by-element wrapping of destination WWNs. A null destWWNs throws here,
        // before the call.
        Value arg5[] = new Value[destWWNs.length];
        for(int i = 0; i < destWWNs.length; i++)
            arg5[i] = new Value(destWWNs[i]);

        Param arg5a = new Param("destWWN", arg5, "array");
        Value arg6[] = new Value[destStartBlocks.length];
        for(int i = 0; i < destStartBlocks.length; i++)
            arg6[i] = new Value(destStartBlocks[i]);

        Param arg6a = new Param("deststartBlock", arg6, "array");
        Param arg7 = new Param("cpType", cpType);
        Param arg8 = new Param("incrementalCopyType", incrementalCopyType);
        Value arg9[] = new Value[inSyncDes.length];
        for(int i = 0; i < inSyncDes.length; i++)
            arg9[i] = new Value(inSyncDes[i]);

        Param arg9a = new Param("inSyncDes", arg9, "array");
        Param arg10 = new Param("bandWidthInMB", bandWidthInMBs);
        Param arg11 = new Param("latency", latency);
        Param arg12 = new Param("granularity", granularity);
        // Parameter order matches SetPropertiesIncrementalAutoRestart, minus the trailing
        // autoRestart.
        INaviActualParameter inaviactualparameter[] = {
            arg0, arg1, arg2, arg3, arg4, arg5a, arg6a, arg7, arg8, arg9a, 
            arg10, arg11, arg12
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("SetPropertiesIncremental", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetPropertiesIncremental obtaining return result", "SetPropertiesIncremental");
                throw ex;
            }
        return methodResult;
    }

    /**
     * The smallest setter: name, source WWN, throttle, source start block, copy length, and two
     * parallel destination arrays. Both arrays are sent as given, with no check that their lengths
     * match.
     */
    public JEV_ERROR SetProperties(String newName, String newSrcWWN, long newThrottle, long newSrcStartBlock, long newCopyLength, String destWWNs[], long destStartBlocks[])
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("newName", newName);
        Param arg1 = new Param("newSrcWWN", newSrcWWN);
        Param arg2 = new Param("newThrottle", newThrottle);
        Param arg3 = new Param("newSrcStartBlock", newSrcStartBlock, true);
        Param arg4 = new Param("newCopyLength", newCopyLength, true);
        Value arg5[] = new Value[destWWNs.length];
        for(int i = 0; i < destWWNs.length; i++)
            arg5[i] = new Value(destWWNs[i]);

        // Sent under destWWN, the same name the larger setters use.
        Param arg5a = new Param("destWWN", arg5, "array");
        Value arg6[] = new Value[destStartBlocks.length];
        for(int i = 0; i < destStartBlocks.length; i++)
            arg6[i] = new Value(destStartBlocks[i]);

        Param arg6a = new Param("deststartBlock", arg6, "array");
        // Seven entries, in the same leading order as the other setters.
        INaviActualParameter inaviactualparameter[] = {
            arg0, arg1, arg2, arg3, arg4, arg5a, arg6a
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("SetProperties", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetProperties obtaining return result", "SetProperties");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Despite the method name, the single argument is a WWN string, sent as newSrcWWN.
     */
    public JEV_ERROR ChangeSourceLUN(String newSrcWWN)
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("newSrcWWN", newSrcWWN);
        INaviActualParameter inaviactualparameter[] = {
            arg0
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("ChangeSourceLUN", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ChangeSourceLUN obtaining return result", "ChangeSourceLUN");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Single start-block Param in the true-flagged form.
     */
    public JEV_ERROR ChangeSourceStartBlock(long newSrcStartBlock)
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("newSrcStartBlock", newSrcStartBlock, true);
        INaviActualParameter inaviactualparameter[] = {
            arg0
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("ChangeSourceStartBlock", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ChangeSourceStartBlock obtaining return result", "ChangeSourceStartBlock");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Sends the full destination list as two parallel arrays, WWNs and start blocks, under the
     * same names the setters use. Example: WWNs {a, b} with blocks {0, 512} send two two-element
     * arrays. The call does not pair or validate them.
     */
    public JEV_ERROR ReplaceDestinationList(String destWWNs[], long destStartBlocks[])
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Value arg0[] = new Value[destWWNs.length];
        for(int i = 0; i < destWWNs.length; i++)
            arg0[i] = new Value(destWWNs[i]);

        // The WWN array is wrapped into a Param before the start-block array is built. A null
        // destStartBlocks therefore still fails before any call is made.
        Param arg0a = new Param("destWWN", arg0, "array");
        Value arg1[] = new Value[destStartBlocks.length];
        for(int i = 0; i < destStartBlocks.length; i++)
            arg1[i] = new Value(destStartBlocks[i]);

        Param arg1a = new Param("deststartBlock", arg1, "array");
        INaviActualParameter inaviactualparameter[] = {
            arg0a, arg1a
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("ReplaceDestinationList", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ReplaceDestinationList obtaining return result", "ReplaceDestinationList");
                throw ex;
            }
        return methodResult;
    }

    /**
     * ListEntry is sent under the parameter name action, not under its Java name. destWWN and the
     * start block follow it in that order.
     */
    public JEV_ERROR ChangeDestinationList(long ListEntry, String destWWN, long newStartBlock)
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("action", ListEntry);
        Param arg1 = new Param("destWWN", destWWN);
        // The start block goes out as startBlk, in the true-flagged Param form used for every
        // start-block value.
        Param arg2 = new Param("startBlk", newStartBlock, true);
        INaviActualParameter inaviactualparameter[] = {
            arg0, arg1, arg2
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("ChangeDestinationList", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ChangeDestinationList obtaining return result", "ChangeDestinationList");
                throw ex;
            }
        return methodResult;
    }

    /**
     * isReachable is an in/out holder like sessionID in the start methods. Element 0 is sent, then
     * overwritten by a returned isReachable out-parameter. It must have at least one element.
     */
    public JEV_ERROR VerifyDevice(String deviceWWN, boolean isReachable[])
        throws Exception
    {
        JEV_ERROR methodResult = null;
        Param arg0 = new Param("deviceWWN", deviceWWN);
        // The caller's current boolean is sent as input as well as being used to receive the
        // result.
        Param arg1 = new Param("isReachable", isReachable[0]);
        INaviActualParameter inaviactualparameter[] = {
            arg0, arg1
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("VerifyDevice", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR");
                methodResult = JEV_ERRORFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method VerifyDevice obtaining return result", "VerifyDevice");
                throw ex;
            }
        // Scanned for an entry named exactly isReachable. If several match, the last wins. If none
        // match, the caller's value stays as it was.
        INaviActualParameter outargs[] = (INaviActualParameter[])outparams.toArray(new INaviActualParameter[outparams.size()]);
        for(int i = 0; i < outargs.length; i++)
            if(outargs[i] != null && outargs[i].getName().compareTo("isReachable") == 0)
                try
                {
                    // Takes element 0 when the value is an array, otherwise reads the scalar
                    // boolean.
                    if(outargs[i].getValue().getType().isArray())
                        isReachable[0] = outargs[i].getValue().getAsArray()[0].getAsBool();
                    else
                        isReachable[0] = outargs[i].getValue().getAsBool();
                }
                catch(Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter isReachable in method VerifyDevice", "VerifyDevice");
                    // A conversion failure leaves false in the holder before the exception
                    // propagates.
                    isReachable[0] = false;
                    throw ex;
                }

        return methodResult;
    }

    /**
     * Returns null when the call returns nothing, but a zero-length array when it returns an empty
     * array. Callers must handle both cases.
     */
    public JEV_DMFDestination[] GetDestinationList()
        throws Exception
    {
        JEV_DMFDestination methodResult[] = null;
        INaviActualParameter inaviactualparameter[] = new INaviActualParameter[0];
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("GetDestinationList", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                // The return value is read as an array. Its length sets the result size exactly.
                INaviValue vals[] = retVal.getAsArray();
                int valsz = vals.length;
                methodResult = new JEV_DMFDestination[valsz];
                for(int i = 0; i < methodResult.length; i++)
                {
                    // Each element is converted with getAsObject and wrapped in turn. If any
                    // element fails, the partly built array is discarded and the exception is
                    // logged and rethrown.
                    INaviObject rVal = vals[i].getAsObject();
                    methodResult[i] = JEV_DMFDestinationFactory.Create(rVal, true);
                }

            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetDestinationList obtaining return result", "GetDestinationList");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Unlike the JEV_ERROR methods, the return value is converted directly with getAsObject,
     * without WrapperUtility. Returns null when the call returns nothing.
     */
    public JEV_DMFDestination GetDestinationByWWN(String wwn)
        throws Exception
    {
        JEV_DMFDestination methodResult = null;
        Param arg0 = new Param("wwn", wwn);
        INaviActualParameter inaviactualparameter[] = {
            arg0
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("GetDestinationByWWN", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = retVal.getAsObject();
                methodResult = JEV_DMFDestinationFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetDestinationByWWN obtaining return result", "GetDestinationByWWN");
                throw ex;
            }
        return methodResult;
    }

    /**
     * The port WWN is sent under the same name, wwn, that GetDestinationByWWN uses, plus a lun
     * parameter. Only the method name tells the two lookups apart.
     */
    public JEV_DMFDestination GetDestByPortWWNandLUNnum(String portWWN, long lunNum)
        throws Exception
    {
        JEV_DMFDestination methodResult = null;
        Param arg0 = new Param("wwn", portWWN);
        Param arg1 = new Param("lun", lunNum);
        INaviActualParameter inaviactualparameter[] = {
            arg0, arg1
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("GetDestByPortWWNandLUNnum", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = retVal.getAsObject();
                methodResult = JEV_DMFDestinationFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetDestByPortWWNandLUNnum obtaining return result", "GetDestByPortWWNandLUNnum");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Sends the other descriptor by reference, as the instance name of its underlying object, not
     * as a property copy. Returns the boolean the call reports, or false when it returns nothing.
     */
    public boolean UpdateCopyDescriptor(JEV_CopyDescriptor updateSource)
        throws Exception
    {
        boolean methodResult = false;
        // A null updateSource, or one whose getNaviObject returns null, throws
        // NullPointerException here, before any call is made.
        Param arg0 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        INaviActualParameter inaviactualparameter[] = {
            arg0
        };
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("UpdateCopyDescriptor", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                // A failing boolean conversion is logged and rethrown rather than read as false.
                methodResult = retVal.getAsBool();
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method UpdateCopyDescriptor obtaining return result", "UpdateCopyDescriptor");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Call-based lookup of the parent. It returns one wrapper, or null, whereas
     * EV_HasParentFeature walks the association and returns an array.
     */
    public JEV_DataMigrationFeature GetParentFeature()
        throws Exception
    {
        JEV_DataMigrationFeature methodResult = null;
        INaviActualParameter inaviactualparameter[] = new INaviActualParameter[0];
        ParamArrayList outparams = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("GetParentFeature", inaviactualparameter, outparams);
        if(retVal != null)
            try
            {
                INaviObject rVal = retVal.getAsObject();
                methodResult = JEV_DataMigrationFeatureFactory.Create(rVal, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetParentFeature obtaining return result", "GetParentFeature");
                throw ex;
            }
        return methodResult;
    }

    /**
     * Follows the association named EV_HasDestinationList to EV_DMFDestination objects. properties
     * is passed both to associators and to every factory call, so the query and the wrappers use
     * the same property list. Declares no checked exceptions.
     */
    public JEV_DMFDestination[] EV_HasDestinationList(String properties[])
    {
        JEV_DMFDestination returnArray[] = null;
        INaviValue navivalue[] = _naviObject.associators("EV_HasDestinationList", "EV_DMFDestination", properties);
        // Converts the returned values to objects in one step through the CIMAPI helper.
        INaviObject inaviobject[] = CIMAPI.NaviValuesToNaviObjects(navivalue);
        // Both a null and an empty result give null, never a zero-length array.
        if(inaviobject != null && inaviobject.length != 0)
        {
            returnArray = new JEV_DMFDestination[inaviobject.length];
            for(int i = 0; i < returnArray.length; i++)
                returnArray[i] = JEV_DMFDestinationFactory.Create(inaviobject[i], properties);

        }
        return returnArray;
    }

    /**
     * Same shape as EV_HasDestinationList, with the same result class, but follows the association
     * named EV_HasDestination.
     */
    public JEV_DMFDestination[] EV_HasDestination(String properties[])
    {
        JEV_DMFDestination returnArray[] = null;
        INaviValue navivalue[] = _naviObject.associators("EV_HasDestination", "EV_DMFDestination", properties);
        INaviObject inaviobject[] = CIMAPI.NaviValuesToNaviObjects(navivalue);
        if(inaviobject != null && inaviobject.length != 0)
        {
            returnArray = new JEV_DMFDestination[inaviobject.length];
            for(int i = 0; i < returnArray.length; i++)
                returnArray[i] = JEV_DMFDestinationFactory.Create(inaviobject[i], properties);

        }
        return returnArray;
    }

    /**
     * Follows EV_HasSessionStatus to EV_DMFStatus objects, wrapping each with the status factory.
     * Returns null when nothing is found.
     */
    public JEV_DMFStatus[] EV_HasSessionStatus(String properties[])
    {
        JEV_DMFStatus returnArray[] = null;
        INaviValue navivalue[] = _naviObject.associators("EV_HasSessionStatus", "EV_DMFStatus", properties);
        INaviObject inaviobject[] = CIMAPI.NaviValuesToNaviObjects(navivalue);
        if(inaviobject != null && inaviobject.length != 0)
        {
            returnArray = new JEV_DMFStatus[inaviobject.length];
            for(int i = 0; i < returnArray.length; i++)
                returnArray[i] = JEV_DMFStatusFactory.Create(inaviobject[i], properties);

        }
        return returnArray;
    }

    /**
     * Returns an array even for a parent association: one wrapper per object associators reports,
     * or null when there are none.
     */
    public JEV_DataMigrationFeature[] EV_HasParentFeature(String properties[])
    {
        JEV_DataMigrationFeature returnArray[] = null;
        INaviValue navivalue[] = _naviObject.associators("EV_HasParentFeature", "EV_DataMigrationFeature", properties);
        INaviObject inaviobject[] = CIMAPI.NaviValuesToNaviObjects(navivalue);
        if(inaviobject != null && inaviobject.length != 0)
        {
            returnArray = new JEV_DataMigrationFeature[inaviobject.length];
            for(int i = 0; i < returnArray.length; i++)
                returnArray[i] = JEV_DataMigrationFeatureFactory.Create(inaviobject[i], properties);

        }
        return returnArray;
    }
}
