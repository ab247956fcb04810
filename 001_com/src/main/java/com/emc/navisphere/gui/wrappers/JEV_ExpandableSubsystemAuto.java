/*
 * Wraps one remote management object, held in the inherited _naviObject, in typed Java calls.
 * Property getters check a property name, read it and convert it to a long, a boolean, or an array
 * of longs or strings. Method wrappers pack their arguments into Param objects, call executeMethod
 * by name, and turn the returned value into an error wrapper, a boolean, an array or a
 * factory-built object. Association methods fetch related objects by association name and wrap
 * each one through its factory. Property getters and method wrappers log through JNfxLog and
 * rethrow the same exception when a read or result conversion fails; the class declares no fields,
 * so every call goes straight to the wrapped object.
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

public class JEV_ExpandableSubsystemAuto extends JEV_ChameleonSubsystem
{
    /**
     * Each constructor passes its arguments unchanged to the matching superclass constructor and
     * does nothing else, so any setup of the wrapped object happens in the superclass.
     */
    public JEV_ExpandableSubsystemAuto (INaviObject naviObject)
    {
        super (naviObject);
    }
    public JEV_ExpandableSubsystemAuto (INaviObject naviObject, 
                                    boolean isTransient)
    {
        super (naviObject, isTransient);
    }
    /**
     * The properties array is handed on as given; this class stores no reference to it.
     */
    public JEV_ExpandableSubsystemAuto (INaviObject naviObject, 
                                    String [] properties)
    {
        super (naviObject, properties);
    }
    public JEV_ExpandableSubsystemAuto (INaviObject naviObject, 
                                    boolean isTransient,
                                    String[] properties)
    {
        super (naviObject, isTransient, properties);
    }

    /**
     * Returns the MaxNumberOfFlexIOModulesPerSP property read through getAsUInt. The initial 0 is
     * never returned on failure, because every exception inside the read is rethrown after
     * logging.
     */
    public  long MaxNumberOfFlexIOModulesPerSP ()
    throws Exception
    {
        long result = 0;

        // testProperty runs before the try block, so an exception from it reaches the caller
        // without the log entry written in the catch below.
        testProperty ("MaxNumberOfFlexIOModulesPerSP");

        try
        {
            // If getPropertyByName or getValue returns null, the resulting NullPointerException is
            // caught here too and goes through the same log-and-rethrow path.
            result = 
                _naviObject.getPropertyByName (
                    "MaxNumberOfFlexIOModulesPerSP").getValue ().getAsUInt ();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR (
                "Exception detected obtaining property " +
                "MaxNumberOfFlexIOModulesPerSP in class " + 
                "EV_ExpandableSubsystem", "EV_ExpandableSubsystem");
            // Rethrows the same exception object, so callers see its original type and stack
            // trace; the log line only adds context.
            throw e;
        }
        return result;
    }
//----------------------------------------------------------------------------
    public  long MaxNumberOfFlexBackEndPortsPerSP ()
    throws Exception
    {
        long result = 0;

        testProperty ("MaxNumberOfFlexBackEndPortsPerSP");

        try
        {
            result = 
                _naviObject.getPropertyByName (
                    "MaxNumberOfFlexBackEndPortsPerSP").getValue ().getAsUInt ();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR (
                "Exception detected obtaining property " +
                "MaxNumberOfFlexBackEndPortsPerSP in class " + 
                "EV_ExpandableSubsystem", "EV_ExpandableSubsystem");
            throw e;
        }
        return result;
    }
//----------------------------------------------------------------------------
    public  long MaxNumberOfFlexFibreChannelPortsPerSP ()
    throws Exception
    {
        long result = 0;

        testProperty ("MaxNumberOfFlexFibreChannelPortsPerSP");

        try
        {
            result = 
                _naviObject.getPropertyByName (
                    "MaxNumberOfFlexFibreChannelPortsPerSP").getValue ().getAsUInt ();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR (
                "Exception detected obtaining property " +
                "MaxNumberOfFlexFibreChannelPortsPerSP in class " + 
                "EV_ExpandableSubsystem", "EV_ExpandableSubsystem");
            throw e;
        }
        return result;
    }
//----------------------------------------------------------------------------
    public  long MaxNumberOfFlexiSCSIPortsPerSP ()
    throws Exception
    {
        long result = 0;

        testProperty ("MaxNumberOfFlexiSCSIPortsPerSP");

        try
        {
            result = 
                _naviObject.getPropertyByName (
                    "MaxNumberOfFlexiSCSIPortsPerSP").getValue ().getAsUInt ();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR (
                "Exception detected obtaining property " +
                "MaxNumberOfFlexiSCSIPortsPerSP in class " + 
                "EV_ExpandableSubsystem", "EV_ExpandableSubsystem");
            throw e;
        }
        return result;
    }
//----------------------------------------------------------------------------
    public  long MaxNumberOfFlex10GiSCSIPortsPerSP ()
    throws Exception
    {
        long result = 0;

        testProperty ("MaxNumberOfFlex10GiSCSIPortsPerSP");

        try
        {
            result = 
                _naviObject.getPropertyByName (
                    "MaxNumberOfFlex10GiSCSIPortsPerSP").getValue ().getAsUInt ();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR (
                "Exception detected obtaining property " +
                "MaxNumberOfFlex10GiSCSIPortsPerSP in class " + 
                "EV_ExpandableSubsystem", "EV_ExpandableSubsystem");
            throw e;
        }
        return result;
    }
//----------------------------------------------------------------------------
    public  long [] CurrentSPSubFRUTypes ()
    throws Exception
    {
        long [] result = null;
        testProperty ("CurrentSPSubFRUTypes");
        try
        {
            // If getAsArray returns null, reading its length throws NullPointerException, which is
            // logged and rethrown, so a normal return from this getter is never null.
            INaviValue [] naviValues = 
                _naviObject.getPropertyByName ("CurrentSPSubFRUTypes").getValue ().getAsArray ();
            final int length = naviValues.length;
            // The array is built inside the try, so if one element fails to convert, the partly
            // filled array is dropped and only the exception leaves the method.
            result = new long [length];
            for (int i = 0; i < length; i++)
            {
                result [i] = naviValues [i].getAsUInt();
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR ("Exception detected obtaining " +
                    "property CurrentSPSubFRUTypes in class EV_ExpandableSubsystem", "EV_ExpandableSubsystem");
            throw e;
        }
        return result;
    }
    
//----------------------------------------------------------------------------
    public  long NumberFlexPorts ()
    throws Exception
    {
        long result = 0;

        testProperty ("NumberFlexPorts");

        try
        {
            result = 
                _naviObject.getPropertyByName (
                    "NumberFlexPorts").getValue ().getAsUInt ();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR (
                "Exception detected obtaining property " +
                "NumberFlexPorts in class " + 
                "EV_ExpandableSubsystem", "EV_ExpandableSubsystem");
            throw e;
        }
        return result;
    }
//----------------------------------------------------------------------------
    public  boolean IsDeltaPollSupported ()
    throws Exception
    {
        boolean result = false;

        testProperty ("IsDeltaPollSupported");

        try
        {
            result = 
                _naviObject.getPropertyByName (
                    "IsDeltaPollSupported").getValue ().getAsBool ();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR (
                "Exception detected obtaining property " +
                "IsDeltaPollSupported in class " + 
                "EV_ExpandableSubsystem", "EV_ExpandableSubsystem");
            throw e;
        }
        return result;
    }
//----------------------------------------------------------------------------
    public  long [] SupportedSLICTypes ()
    throws Exception
    {
        long [] result = null;
        testProperty ("SupportedSLICTypes");
        try
        {
            INaviValue [] naviValues = 
                _naviObject.getPropertyByName ("SupportedSLICTypes").getValue ().getAsArray ();
            final int length = naviValues.length;
            result = new long [length];
            for (int i = 0; i < length; i++)
            {
                result [i] = naviValues [i].getAsUInt();
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR ("Exception detected obtaining " +
                    "property SupportedSLICTypes in class EV_ExpandableSubsystem", "EV_ExpandableSubsystem");
            throw e;
        }
        return result;
    }
    
//----------------------------------------------------------------------------
    public  String [] SupportedSLICLabels ()
    throws Exception
    {
        String [] result = null;
        testProperty ("SupportedSLICLabels");
        try
        {
            INaviValue [] naviValues = 
                _naviObject.getPropertyByName ("SupportedSLICLabels").getValue ().getAsArray ();
            final int length = naviValues.length;
            result = new String [length];
            for (int i = 0; i < length; i++)
            {
                result [i] = naviValues [i].getAsString();
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR ("Exception detected obtaining " +
                    "property SupportedSLICLabels in class EV_ExpandableSubsystem", "EV_ExpandableSubsystem");
            throw e;
        }
        return result;
    }
    
//----------------------------------------------------------------------------
    public JEV_ERROR RescanBackendBus ()
    throws Exception
    {
        JEV_ERROR result = null;

        /* Make actual parameter list if necessary */
        INaviActualParameter aActualParameters [] = new INaviActualParameter [] {};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "RescanBackendBus", aActualParameters, aReturnList);

        // executeMethod runs outside any try, so an exception from the remote call itself
        // propagates without this method's log entry; only the conversion of the returned value is
        // logged.
        if (naviValue != null)
        {
            try
            {
                result = JEV_ERRORFactory.Create (
                                WrapperUtility.CopyObjectFromValue (naviValue, 
                                    "EV_ERROR"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "RescanBackendBus" +
                            "obtaining return result", 
                            "RescanBackendBus");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    @Override
    public  JEV_Resume  GetResume (
            long  resumeType,  long  ensclosureID,  long  devNumber,  long  busID)
    throws Exception
    {
        JEV_Resume result = null;

        /* Make actual parameter list if necessary */
        Param param0 = new Param (
                "resumeType", resumeType);
        Param param1 = new Param (
                "ensclosureID", ensclosureID);
        Param param2 = new Param (
                "devNumber", devNumber);
        Param param3 = new Param (
                "busID", busID);
        // The Params are listed in the same order as the Java arguments; the name strings and this
        // order are all that tie each value to its remote parameter.
        INaviActualParameter aActualParameters [] = 
                    new INaviActualParameter []
                                {param0,param1,param2,param3};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "GetResume", aActualParameters, aReturnList);

        // A null value from the call leaves result null, so callers must check for null before
        // using the resume.
        if (naviValue != null)
        {
            try
            {
                result = JEV_ResumeFactory.Create (
                             naviValue.getAsObject (), 
                                true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "GetResume" +
                            "obtaining return result", 
                            "GetResume");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    @Override
    public  JEV_Resume [] GetResumeList (long resumeType)
    throws Exception
    {
        JEV_Resume [] result = null;

        /* Make actual parameter list if necessary */
        Param param0 = new Param (
                "resumeType", resumeType);
        INaviActualParameter aActualParameters [] = 
                    new INaviActualParameter []
                                {param0};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "GetResumeList", aActualParameters, aReturnList);

        if (naviValue != null)
        {
            try
            {
                // Any element that fails to convert or wrap aborts the whole list: the exception
                // is logged and rethrown and the partial array is dropped.
                INaviValue [] naviArrayValue = naviValue.getAsArray();
                final int length = naviArrayValue.length;
                result = new JEV_Resume [length];
                for (int i = 0; i < length; i++)
                {
                    result [i] = JEV_ResumeFactory.Create (
                                     naviArrayValue [i].getAsObject(), 
                                     true);
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "GetResumeList" +
                            "obtaining return result", 
                            "GetResumeList");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    public  boolean UpdateExpandableSubsystem (
            JEV_ExpandableSubsystem updateSource)
    throws Exception
    {
        boolean result = false;

        /* Make actual parameter list if necessary */
        Param param0 = new Param (
                "updateSource", 
                updateSource.getNaviObject ().getInstanceName ());
        INaviActualParameter aActualParameters [] = 
                    new INaviActualParameter []
                                {param0};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "UpdateExpandableSubsystem", aActualParameters, aReturnList);

        // The method returns false both when the call yields no value and when it yields false, so
        // callers cannot tell those two cases apart.
        if (naviValue != null)
        {
            try
            {
                result = naviValue.getAsBool ();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "UpdateExpandableSubsystem" +
                            "obtaining return result", 
                            "UpdateExpandableSubsystem");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    public  long [] GetCurrentSPSubFRUTypes ()
    throws Exception
    {
        long [] result = null;

        /* Make actual parameter list if necessary */
        INaviActualParameter aActualParameters [] = new INaviActualParameter [] {};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "GetCurrentSPSubFRUTypes", aActualParameters, aReturnList);

        if (naviValue != null)
        {
            try
            {
                INaviValue naviArrayValues [] = naviValue.getAsArray ();
                final int length = naviArrayValues.length;
                result = new long [length];
                for (int i = 0; i < length; i++)
                {
                    result [i] = naviArrayValues [i].getAsUInt ();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "GetCurrentSPSubFRUTypes" +
                            "obtaining return result", 
                            "GetCurrentSPSubFRUTypes");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    public  JEV_FlexPort  GetFlexPort (
            long  role,  long  spSuffix,  long  logicalPortID)
    throws Exception
    {
        JEV_FlexPort result = null;

        /* Make actual parameter list if necessary */
        Param param0 = new Param (
                "role", role);
        Param param1 = new Param (
                "spSuffix", spSuffix);
        Param param2 = new Param (
                "logicalPortID", logicalPortID);
        INaviActualParameter aActualParameters [] = 
                    new INaviActualParameter []
                                {param0,param1,param2};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "GetFlexPort", aActualParameters, aReturnList);

        if (naviValue != null)
        {
            try
            {
                result = JEV_FlexPortFactory.Create (
                             naviValue.getAsObject (), 
                                true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "GetFlexPort" +
                            "obtaining return result", 
                            "GetFlexPort");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    public JEV_ERROR EraseArrayConfiguration ()
    throws Exception
    {
        JEV_ERROR result = null;

        /* Make actual parameter list if necessary */
        INaviActualParameter aActualParameters [] = new INaviActualParameter [] {};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "EraseArrayConfiguration", aActualParameters, aReturnList);

        if (naviValue != null)
        {
            try
            {
                result = JEV_ERRORFactory.Create (
                                WrapperUtility.CopyObjectFromValue (naviValue, 
                                    "EV_ERROR"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "EraseArrayConfiguration" +
                            "obtaining return result", 
                            "EraseArrayConfiguration");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    public  JEV_ERROR SetPortConfiguration (

            long  [] ioModuleSuffixes,  
            long  [] physicalPortIDs,  
            long  [] portRole,  
            long  [] portUsage,  
            long  [] transportType,  
            long  [] logicalPortID,  
            long  [] wwnIDs,  
            long  [] ioModuleGroup)
    throws Exception
    {
        JEV_ERROR result = null;

        /* Make actual parameter list if necessary */
        Value values0[] = new Value [ioModuleSuffixes.length];
        // A null array throws NullPointerException on its length while the parameters are built,
        // before executeMethod runs and outside any try, so no log entry is written.
        for (int i = 0; i < ioModuleSuffixes.length; i++)
        {
            values0[i] = new Value(ioModuleSuffixes[i]);
        }
        Param param0 = new Param (
                "ioModuleSuffixes", values0, "array");
        Value values1[] = new Value [physicalPortIDs.length];
        for (int i = 0; i < physicalPortIDs.length; i++)
        {
            values1[i] = new Value(physicalPortIDs[i]);
        }
        Param param1 = new Param (
                "physicalPortIDs", values1, "array");
        Value values2[] = new Value [portRole.length];
        for (int i = 0; i < portRole.length; i++)
        {
            values2[i] = new Value(portRole[i]);
        }
        Param param2 = new Param (
                "portRole", values2, "array");
        Value values3[] = new Value [portUsage.length];
        for (int i = 0; i < portUsage.length; i++)
        {
            values3[i] = new Value(portUsage[i]);
        }
        Param param3 = new Param (
                "portUsage", values3, "array");
        Value values4[] = new Value [transportType.length];
        for (int i = 0; i < transportType.length; i++)
        {
            values4[i] = new Value(transportType[i]);
        }
        Param param4 = new Param (
                "transportType", values4, "array");
        Value values5[] = new Value [logicalPortID.length];
        for (int i = 0; i < logicalPortID.length; i++)
        {
            values5[i] = new Value(logicalPortID[i]);
        }
        Param param5 = new Param (
                "logicalPortID", values5, "array");
        Value values6[] = new Value [wwnIDs.length];
        for (int i = 0; i < wwnIDs.length; i++)
        {
            values6[i] = new Value(wwnIDs[i]);
        }
        Param param6 = new Param (
                "wwnIDs", values6, "array");
        Value values7[] = new Value [ioModuleGroup.length];
        for (int i = 0; i < ioModuleGroup.length; i++)
        {
            values7[i] = new Value(ioModuleGroup[i]);
        }
        Param param7 = new Param (
                "ioModuleGroup", values7, "array");
        // The eight Params are listed in the order of the Java arguments, ioModuleSuffixes first
        // and ioModuleGroup last; reordering them changes which array sits at which position.
        INaviActualParameter aActualParameters [] = 
                    new INaviActualParameter []
                                {param0,param1,param2,param3,param4,param5,param6,param7};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "SetPortConfiguration", aActualParameters, aReturnList);

        // The returned value is copied into an EV_ERROR object and wrapped, as in the other
        // configuration calls; a null value from the call gives a null result.
        if (naviValue != null)
        {
            try
            {
                result = JEV_ERRORFactory.Create (
                                WrapperUtility.CopyObjectFromValue (naviValue, 
                                    "EV_ERROR"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "SetPortConfiguration" +
                            "obtaining return result", 
                            "SetPortConfiguration");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    public  JEV_ERROR SetPortConfigurationA (

            long  [] ioModuleSuffixes,  
            long  [] physicalPortIDs,  
            long  [] portRole,  
            long  [] portUsage,  
            long  [] transportType,  
            long  [] logicalPortID,  
            long  [] wwnIDs,  
            long  [] ioModuleGroup,  
            boolean  rebootPeer)
    throws Exception
    {
        JEV_ERROR result = null;

        /* Make actual parameter list if necessary */
        Value values0[] = new Value [ioModuleSuffixes.length];
        for (int i = 0; i < ioModuleSuffixes.length; i++)
        {
            values0[i] = new Value(ioModuleSuffixes[i]);
        }
        Param param0 = new Param (
                "ioModuleSuffixes", values0, "array");
        Value values1[] = new Value [physicalPortIDs.length];
        for (int i = 0; i < physicalPortIDs.length; i++)
        {
            values1[i] = new Value(physicalPortIDs[i]);
        }
        Param param1 = new Param (
                "physicalPortIDs", values1, "array");
        Value values2[] = new Value [portRole.length];
        for (int i = 0; i < portRole.length; i++)
        {
            values2[i] = new Value(portRole[i]);
        }
        Param param2 = new Param (
                "portRole", values2, "array");
        Value values3[] = new Value [portUsage.length];
        for (int i = 0; i < portUsage.length; i++)
        {
            values3[i] = new Value(portUsage[i]);
        }
        Param param3 = new Param (
                "portUsage", values3, "array");
        Value values4[] = new Value [transportType.length];
        for (int i = 0; i < transportType.length; i++)
        {
            values4[i] = new Value(transportType[i]);
        }
        Param param4 = new Param (
                "transportType", values4, "array");
        Value values5[] = new Value [logicalPortID.length];
        for (int i = 0; i < logicalPortID.length; i++)
        {
            values5[i] = new Value(logicalPortID[i]);
        }
        Param param5 = new Param (
                "logicalPortID", values5, "array");
        Value values6[] = new Value [wwnIDs.length];
        for (int i = 0; i < wwnIDs.length; i++)
        {
            values6[i] = new Value(wwnIDs[i]);
        }
        Param param6 = new Param (
                "wwnIDs", values6, "array");
        Value values7[] = new Value [ioModuleGroup.length];
        for (int i = 0; i < ioModuleGroup.length; i++)
        {
            values7[i] = new Value(ioModuleGroup[i]);
        }
        Param param7 = new Param (
                "ioModuleGroup", values7, "array");
        // rebootPeer goes out as a plain boolean Param, not an array, and is placed ninth and last
        // in the list.
        Param param8 = new Param (
                "rebootPeer", rebootPeer);
        INaviActualParameter aActualParameters [] = 
                    new INaviActualParameter []
                                {param0,param1,param2,param3,param4,param5,param6,param7,param8};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "SetPortConfigurationA", aActualParameters, aReturnList);

        if (naviValue != null)
        {
            try
            {
                result = JEV_ERRORFactory.Create (
                                WrapperUtility.CopyObjectFromValue (naviValue, 
                                    "EV_ERROR"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "SetPortConfigurationA" +
                            "obtaining return result", 
                            "SetPortConfigurationA");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    public  JEV_ERROR PersistPortConfiguration (long nduDelay)
    throws Exception
    {
        JEV_ERROR result = null;

        /* Make actual parameter list if necessary */
        Param param0 = new Param (
                "nduDelay", nduDelay);
        INaviActualParameter aActualParameters [] = 
                    new INaviActualParameter []
                                {param0};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "PersistPortConfiguration", aActualParameters, aReturnList);

        if (naviValue != null)
        {
            try
            {
                result = JEV_ERRORFactory.Create (
                                WrapperUtility.CopyObjectFromValue (naviValue, 
                                    "EV_ERROR"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "PersistPortConfiguration" +
                            "obtaining return result", 
                            "PersistPortConfiguration");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    public  JEV_ERROR CoordinatedReboot (long nduDelay)
    throws Exception
    {
        JEV_ERROR result = null;

        /* Make actual parameter list if necessary */
        Param param0 = new Param (
                "nduDelay", nduDelay);
        INaviActualParameter aActualParameters [] = 
                    new INaviActualParameter []
                                {param0};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "CoordinatedReboot", aActualParameters, aReturnList);

        if (naviValue != null)
        {
            try
            {
                result = JEV_ERRORFactory.Create (
                                WrapperUtility.CopyObjectFromValue (naviValue, 
                                    "EV_ERROR"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "CoordinatedReboot" +
                            "obtaining return result", 
                            "CoordinatedReboot");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    public  long [] GetSupportedSLICTypes ()
    throws Exception
    {
        long [] result = null;

        /* Make actual parameter list if necessary */
        INaviActualParameter aActualParameters [] = new INaviActualParameter [] {};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "GetSupportedSLICTypes", aActualParameters, aReturnList);

        if (naviValue != null)
        {
            try
            {
                INaviValue naviArrayValues [] = naviValue.getAsArray ();
                final int length = naviArrayValues.length;
                result = new long [length];
                for (int i = 0; i < length; i++)
                {
                    result [i] = naviArrayValues [i].getAsUInt ();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "GetSupportedSLICTypes" +
                            "obtaining return result", 
                            "GetSupportedSLICTypes");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    public  String [] GetSupportedSLICLabels ()
    throws Exception
    {
        String [] result = null;

        /* Make actual parameter list if necessary */
        INaviActualParameter aActualParameters [] = new INaviActualParameter [] {};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "GetSupportedSLICLabels", aActualParameters, aReturnList);

        if (naviValue != null)
        {
            try
            {
                INaviValue naviArrayValues [] = naviValue.getAsArray ();
                final int length = naviArrayValues.length;
                result = new String [length];
                for (int i = 0; i < length; i++)
                {
                    result [i] = naviArrayValues [i].getAsString ();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "GetSupportedSLICLabels" +
                            "obtaining return result", 
                            "GetSupportedSLICLabels");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    public  JEV_ERROR ReplaceOrUpgradeIOModules (
            boolean  trueReplaceFalseUpgrade,  long  targetedSP)
    throws Exception
    {
        JEV_ERROR result = null;

        /* Make actual parameter list if necessary */
        Param param0 = new Param (
                "trueReplaceFalseUpgrade", trueReplaceFalseUpgrade);
        Param param1 = new Param (
                "targetedSP", targetedSP);
        INaviActualParameter aActualParameters [] = 
                    new INaviActualParameter []
                                {param0,param1};

        /* Make actual return list if necessary */
        ParamArrayList aReturnList = new ParamArrayList ();

        /* Execute the method */
        INaviValue naviValue = _naviObject.executeMethod (
                "ReplaceOrUpgradeIOModules", aActualParameters, aReturnList);

        if (naviValue != null)
        {
            try
            {
                result = JEV_ERRORFactory.Create (
                                WrapperUtility.CopyObjectFromValue (naviValue, 
                                    "EV_ERROR"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method " +
                            "ReplaceOrUpgradeIOModules" +
                            "obtaining return result", 
                            "ReplaceOrUpgradeIOModules");
                throw e;
            }
        }
        return result;
    }


//----------------------------------------------------------------------------
    public  JEV_ExpandableCabinet []  EV_HasExpandableCabinet (
            String [] desiredProperties)
    {
        JEV_ExpandableCabinet [] result = null;
        // The cast assumes NaviValuesToNaviObjects returns an INaviObject array; if it does not, a
        // ClassCastException leaves the method.
        final INaviObject [] userObjects = (INaviObject [])
            CIMAPI.NaviValuesToNaviObjects (
           _naviObject.associators ("EV_HasExpandableCabinet", 
                    "EV_ExpandableCabinet", desiredProperties));

        /* Convert the INaviObjects to actual wrapper objects */ 
        if (userObjects != null)
        {
            final int length = userObjects.length;
            // Skipping the allocation when length is 0 is what makes an empty association come
            // back as null rather than as an empty array.
            if (length != 0)
            {
                result = new JEV_ExpandableCabinet [length];
                for (int i = 0; i < length; i++)
                {
                    result [i] = JEV_ExpandableCabinetFactory.Create (
                            userObjects [i], desiredProperties);
                }
            }
        }

        return result;
    }


//----------------------------------------------------------------------------
    @Override
    public  JEV_Cabinet []  EV_HasCabinet (
            String [] desiredProperties)
    {
        JEV_Cabinet [] result = null;
        final INaviObject [] userObjects = (INaviObject [])
            CIMAPI.NaviValuesToNaviObjects (
           _naviObject.associators ("EV_HasCabinet", 
                    "EV_Cabinet", desiredProperties));

        /* Convert the INaviObjects to actual wrapper objects */ 
        if (userObjects != null)
        {
            final int length = userObjects.length;
            if (length != 0)
            {
                result = new JEV_Cabinet [length];
                for (int i = 0; i < length; i++)
                {
                    result [i] = JEV_CabinetFactory.Create (
                            userObjects [i], desiredProperties);
                }
            }
        }

        return result;
    }


//----------------------------------------------------------------------------
    @Override
    public  JEV_DPECabinet []  EV_HasDPE (
            String [] desiredProperties)
    {
        JEV_DPECabinet [] result = null;
        final INaviObject [] userObjects = (INaviObject [])
            CIMAPI.NaviValuesToNaviObjects (
           _naviObject.associators ("EV_HasDPE", 
                    "EV_DPECabinet", desiredProperties));

        /* Convert the INaviObjects to actual wrapper objects */ 
        if (userObjects != null)
        {
            final int length = userObjects.length;
            if (length != 0)
            {
                result = new JEV_DPECabinet [length];
                for (int i = 0; i < length; i++)
                {
                    result [i] = JEV_DPECabinetFactory.Create (
                            userObjects [i], desiredProperties);
                }
            }
        }

        return result;
    }


//----------------------------------------------------------------------------
    @Override
    public  JEV_SPDevice []  EV_HasSP (
            String [] desiredProperties)
    {
        JEV_SPDevice [] result = null;
        final INaviObject [] userObjects = (INaviObject [])
            CIMAPI.NaviValuesToNaviObjects (
           _naviObject.associators ("EV_HasSP", 
                    "EV_SPDevice", desiredProperties));

        /* Convert the INaviObjects to actual wrapper objects */ 
        if (userObjects != null)
        {
            final int length = userObjects.length;
            if (length != 0)
            {
                result = new JEV_SPDevice [length];
                for (int i = 0; i < length; i++)
                {
                    result [i] = JEV_SPDeviceFactory.Create (
                            userObjects [i], desiredProperties);
                }
            }
        }

        return result;
    }


//----------------------------------------------------------------------------
    public  JEV_FlexPort []  EV_HasFlexPortList (
            String [] desiredProperties)
    {
        JEV_FlexPort [] result = null;
        final INaviObject [] userObjects = (INaviObject [])
            CIMAPI.NaviValuesToNaviObjects (
           _naviObject.associators ("EV_HasFlexPortList", 
                    "EV_FlexPort", desiredProperties));

        /* Convert the INaviObjects to actual wrapper objects */ 
        if (userObjects != null)
        {
            final int length = userObjects.length;
            if (length != 0)
            {
                result = new JEV_FlexPort [length];
                for (int i = 0; i < length; i++)
                {
                    result [i] = JEV_FlexPortFactory.Create (
                            userObjects [i], desiredProperties);
                }
            }
        }

        return result;
    }

}
