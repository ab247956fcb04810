/*
 * Presents an EV_SPPort object, held in the inherited _naviObject, as typed Java values and calls.
 * Each property getter first calls testProperty with the property name, then reads that property
 * and converts it to a long, String, boolean, double or long[]. A failed read is logged through
 * JNfxLog and rethrown. Method wrappers pack their arguments into Param objects, call
 * executeMethod with a fresh output list and convert any return value, keeping a default when none
 * comes back. Association methods list related objects through associators and wrap each one with
 * its own type's factory.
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
 * _naviObject and testProperty come from the JEV_Port chain; every getter, call and association
 * below goes through that one object.
 */
public class JEV_SPPortAuto 
    extends JEV_Port
{
    /**
     * The four constructors pass their arguments unchanged to JEV_Port, so any property loading is
     * decided there.
     */
    public JEV_SPPortAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_SPPortAuto(INaviObject naviObject, boolean loadProperties)
    {
        super(naviObject, loadProperties);
    }

    public JEV_SPPortAuto(INaviObject naviObject, String[] loadProperties)
    {
        super(naviObject, loadProperties);
    }

    public JEV_SPPortAuto(INaviObject naviObject, boolean loadProperties, String[] loadArgs)
    {
        super(naviObject, loadProperties, loadArgs);
    }

    /**
     * This is the pattern for every getter below. The caller gets either the converted property
     * value or an exception, never the initial 0.
     */
    public long PortID() throws Exception
    {
        long result = 0;

        // testProperty runs outside the try, so anything it throws reaches the caller without the
        // JNfxLog entry below.
        testProperty("PortID");
        
        try
        {
            // If the property is absent or cannot be converted, the exception raised in this chain
            // is caught just below.
            result = _naviObject.getPropertyByName("PortID").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            // Logs the property and class names, then rethrows the same exception, so the caller
            // still sees the failure.
            JNfxLog.ERROR("Exception detected obtaining property PortID in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Read the same way as PortID. JEV_SPPort.compareTo orders ports by PortID, not by this value.
     */
    public long PortIndex() throws Exception
    {
        long result = 0;

        testProperty("PortIndex");
        
        try
        {
            result = _naviObject.getPropertyByName("PortIndex").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property PortIndex in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * SPID is the first key in JEV_SPPort.compareTo. A failure here makes that comparison return
     * 0, so the two ports count as equal.
     */
    public long SPID() throws Exception
    {
        long result = 0;

        testProperty("SPID");
        
        try
        {
            result = _naviObject.getPropertyByName("SPID").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SPID in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * String getter using getAsString. The initial text is always replaced, or the method throws,
     * so the caller never receives it.
     */
    public String PortDescription() throws Exception
    {
        String result = "unavailable";

        testProperty("PortDescription");
        
        try
        {
            result = _naviObject.getPropertyByName("PortDescription").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property PortDescription in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Boolean getter using getAsBool. A failure is rethrown rather than reported as false.
     */
    public boolean IsFrontEndLinkUp() throws Exception
    {
        boolean result = false;

        testProperty("IsFrontEndLinkUp");
        
        try
        {
            result = _naviObject.getPropertyByName("IsFrontEndLinkUp").getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsFrontEndLinkUp in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Returns the raw number. ConvertSPPortState below sends such a number to the object's own
     * method of that name.
     */
    public long SPPortState() throws Exception
    {
        long result = 0;

        testProperty("SPPortState");
        
        try
        {
            result = _naviObject.getPropertyByName("SPPortState").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SPPortState in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Raw numeric value. ConvertSPPortType below sends such a number to the object's own method of
     * that name.
     */
    public long PortType() throws Exception
    {
        long result = 0;

        testProperty("PortType");
        
        try
        {
            result = _naviObject.getPropertyByName("PortType").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property PortType in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * String getter with the same contract as PortDescription.
     */
    public String PortIPAddress() throws Exception
    {
        String result = "unavailable";

        testProperty("PortIPAddress");
        
        try
        {
            result = _naviObject.getPropertyByName("PortIPAddress").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property PortIPAddress in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * String getter. Absence or a failed conversion surfaces as an exception, not as the initial
     * text.
     */
    public String MacAddress() throws Exception
    {
        String result = "unavailable";

        testProperty("MacAddress");
        
        try
        {
            result = _naviObject.getPropertyByName("MacAddress").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property MacAddress in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * String getter with the same log-and-rethrow handling as the others.
     */
    public String Alias() throws Exception
    {
        String result = "unavailable";

        testProperty("Alias");
        
        try
        {
            result = _naviObject.getPropertyByName("Alias").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Alias in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Numeric getter read with getAsUInt.
     */
    public long SFPState() throws Exception
    {
        long result = 0;

        testProperty("SFPState");
        
        try
        {
            result = _naviObject.getPropertyByName("SFPState").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SFPState in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Boolean getter. A caller that treats an exception as not faulted must catch it itself.
     */
    public boolean IsFaulted() throws Exception
    {
        boolean result = false;

        testProperty("IsFaulted");
        
        try
        {
            result = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Numeric getter read with getAsUInt, using the property name FabricS_ID as written.
     */
    public long FabricS_ID() throws Exception
    {
        long result = 0;

        testProperty("FabricS_ID");
        
        try
        {
            result = _naviObject.getPropertyByName("FabricS_ID").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property FabricS_ID in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * String getter with the same contract as the others.
     */
    public String FabricWWN() throws Exception
    {
        String result = "unavailable";

        testProperty("FabricWWN");
        
        try
        {
            result = _naviObject.getPropertyByName("FabricWWN").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property FabricWWN in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * String getter with the same contract as the others.
     */
    public String NameServerWWN() throws Exception
    {
        String result = "unavailable";

        testProperty("NameServerWWN");
        
        try
        {
            result = _naviObject.getPropertyByName("NameServerWWN").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NameServerWWN in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Numeric getter. RequestedSpeed and IsFrontEndSpeedAutoNegotiateActive below are separate
     * properties, each fetched on its own.
     */
    public long FrontEndSpeed() throws Exception
    {
        long result = 0;

        testProperty("FrontEndSpeed");
        
        try
        {
            result = _naviObject.getPropertyByName("FrontEndSpeed").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property FrontEndSpeed in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Numeric getter read with getAsUInt.
     */
    public long RequestedSpeed() throws Exception
    {
        long result = 0;

        testProperty("RequestedSpeed");
        
        try
        {
            result = _naviObject.getPropertyByName("RequestedSpeed").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property RequestedSpeed in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Boolean getter read with getAsBool.
     */
    public boolean IsFrontEndSpeedAutoNegotiateActive() throws Exception
    {
        boolean result = false;

        testProperty("IsFrontEndSpeedAutoNegotiateActive");
        
        try
        {
            result = _naviObject.getPropertyByName("IsFrontEndSpeedAutoNegotiateActive").getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsFrontEndSpeedAutoNegotiateActive in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Array getter that copies each element into a long[] in the same order. Example: three
     * returned values give a long[3] whose index 0 holds the first value.
     */
    public long[] FrontEndAllowedSpeeds() throws Exception
    {
        long[] result = null;

        testProperty("FrontEndAllowedSpeeds");
        
        try
        {
            // If the value is not an array, or getAsArray yields null, the exception is caught
            // below and rethrown after logging.
            INaviValue[] arr = _naviObject.getPropertyByName("FrontEndAllowedSpeeds").getValue().getAsArray();
            int len = arr.length;
            result = new long[len];

            // A failure on any element aborts the whole read, so no partly filled array ever
            // reaches the caller.
            for (int i=0; i<len; i++)
                result[i] = arr[i].getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property FrontEndAllowedSpeeds in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Numeric getter read with getAsUInt.
     */
    public long PreferredLoopID() throws Exception
    {
        long result = 0;

        testProperty("PreferredLoopID");
        
        try
        {
            result = _naviObject.getPropertyByName("PreferredLoopID").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property PreferredLoopID in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * String getter. SetAAOKey below sends a new key through a method call rather than setting
     * this property.
     */
    public String AAOKey() throws Exception
    {
        String result = "unavailable";

        testProperty("AAOKey");
        
        try
        {
            result = _naviObject.getPropertyByName("AAOKey").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Numeric getter. Writes, BlocksRead, BlocksWritten and QueueFullBusy below follow the same
     * pattern, and each calls testProperty on its own.
     */
    public long Reads() throws Exception
    {
        long result = 0;

        testProperty("Reads");
        
        try
        {
            result = _naviObject.getPropertyByName("Reads").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Reads in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Numeric getter read with getAsUInt.
     */
    public long Writes() throws Exception
    {
        long result = 0;

        testProperty("Writes");
        
        try
        {
            result = _naviObject.getPropertyByName("Writes").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Writes in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Numeric getter read with getAsUInt.
     */
    public long BlocksRead() throws Exception
    {
        long result = 0;

        testProperty("BlocksRead");
        
        try
        {
            result = _naviObject.getPropertyByName("BlocksRead").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property BlocksRead in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Numeric getter read with getAsUInt.
     */
    public long BlocksWritten() throws Exception
    {
        long result = 0;

        testProperty("BlocksWritten");
        
        try
        {
            result = _naviObject.getPropertyByName("BlocksWritten").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property BlocksWritten in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Numeric getter read with getAsUInt.
     */
    public long QueueFullBusy() throws Exception
    {
        long result = 0;

        testProperty("QueueFullBusy");
        
        try
        {
            result = _naviObject.getPropertyByName("QueueFullBusy").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property QueueFullBusy in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * The only getter here that converts with getAsDouble.
     */
    public double PerformanceTime() throws Exception
    {
        double result = 0;

        testProperty("PerformanceTime");
        
        try
        {
            result = _naviObject.getPropertyByName("PerformanceTime").getValue().getAsDouble();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property PerformanceTime in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Boolean getter. FlashLED below drives the LED through a method call.
     */
    public boolean IsFlashable() throws Exception
    {
        boolean result = false;

        testProperty("IsFlashable");
        
        try
        {
            result = _naviObject.getPropertyByName("IsFlashable").getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsFlashable in class EV_SPPort", "EV_SPPort");
            throw (e);
        }

        return (result);
    }

    /**
     * Sends the source port by its instance name, not by its property values, as the single
     * argument. A null updateSource throws NullPointerException before executeMethod is called.
     */
    public boolean UpdateSPPort(JEV_SPPort updateSource)
      throws Exception
    {
        boolean result = false;

        // input parameter updateSource
        Param updateSource_Parm = new Param("updateSource", updateSource.getNaviObject().getInstanceName());

        // input parameters
        INaviActualParameter[] inputParameters = {updateSource_Parm  };

        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("UpdateSPPort", inputParameters, outputParameters);

        // When executeMethod gives no value, the result stays false, so the caller cannot tell
        // that case from a real false reply.
        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPPortobtaining return result", "UpdateSPPort");
                throw (e);
            }
        }


        return (result);
    }

    /**
     * Asks the object through executeMethod instead of reading the FrontEndAllowedSpeeds property.
     * It returns null, not an empty array, when no value comes back.
     */
    public long[] GetFrontEndAllowedSpeeds()
      throws Exception
    {
        long[] result = null;


        // input parameters
        INaviActualParameter[] inputParameters = {  };

        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("GetFrontEndAllowedSpeeds", inputParameters, outputParameters);

        if (returnValue != null)
        {
            try
            {
                // Converts the reply element by element. Example: a two-element reply gives a
                // long[2], and a bad element throws after logging.
                INaviValue[] naviValueResult = returnValue.getAsArray();
                int numEntries = naviValueResult.length;
                result = new long[numEntries];
                for (int i=0; i<numEntries; i++)
                    result[i] = naviValueResult[i].getAsUInt();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetFrontEndAllowedSpeedsobtaining return result", "GetFrontEndAllowedSpeeds");
                throw (e);
            }
        }


        return (result);
    }

    /**
     * Sends enumValue as the only argument and returns the numeric reply. The result is 0 when
     * there is no reply, which callers cannot tell apart from a real 0.
     */
    public long ConvertSPPortState(long enumValue)
      throws Exception
    {
        long result = 0;

        // input parameter enumValue
        Param enumValue_Parm = new Param("enumValue", enumValue);

        // input parameters
        INaviActualParameter[] inputParameters = {enumValue_Parm  };

        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("ConvertSPPortState", inputParameters, outputParameters);

        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsUInt();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ConvertSPPortStateobtaining return result", "ConvertSPPortState");
                throw (e);
            }
        }


        return (result);
    }

    /**
     * Same flow as ConvertSPPortState, but calls the object's ConvertSPPortType method.
     */
    public long ConvertSPPortType(long enumValue)
      throws Exception
    {
        long result = 0;

        // input parameter enumValue
        Param enumValue_Parm = new Param("enumValue", enumValue);

        // input parameters
        INaviActualParameter[] inputParameters = {enumValue_Parm  };

        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("ConvertSPPortType", inputParameters, outputParameters);

        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsUInt();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ConvertSPPortTypeobtaining return result", "ConvertSPPortType");
                throw (e);
            }
        }


        return (result);
    }

    /**
     * Sends the key as the only argument. Because the method returns nothing, only an exception
     * from executeMethod can signal failure.
     */
    public void SetAAOKey(String aaoKey)
      throws Exception
    {

        // input parameter aaoKey
        Param aaoKey_Parm = new Param("aaoKey", aaoKey);

        // input parameters
        INaviActualParameter[] inputParameters = {aaoKey_Parm  };

        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("SetAAOKey", inputParameters, outputParameters);



        return ;
    }

    /**
     * The array is an in/out holder. Only element 0 is sent, and only element 0 may be replaced
     * with a freshly loaded wrapper from the output parameters.
     */
    public void AddSPPortPerformance(JEV_SPPortPerformance[] newSPPortPerf)
      throws Exception
    {

        // input parameter newSPPortPerf
        Param newSPPortPerf_Parm = new Param("newSPPortPerf", newSPPortPerf[0].getNaviObject().getInstanceName());

        // input parameters
        INaviActualParameter[] inputParameters = {newSPPortPerf_Parm  };

        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("AddSPPortPerformance", inputParameters, outputParameters);

        // process the output parameters.
        INaviActualParameter[] arr = (INaviActualParameter[])outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);

        // Scans every output parameter, so if several carry the name newSPPortPerf, the last one
        // that converts wins.
        for (int i=0; i<arr.length; i++)
        {
            
            // Requires an exact, case-sensitive match on the name. Entries that are null or named
            // differently are skipped, and if none match, element 0 keeps the wrapper that was
            // passed in.
            if (arr[i] != null && arr[i].getName().compareTo("newSPPortPerf") == 0)
            {
                try
                {
                    // An array value gives its first element and a single value gives itself. Both
                    // are wrapped with property loading on.
                    if (arr[i].getValue().getType().isArray())
                    {
                        INaviValue[] nvArr = arr[i].getValue().getAsArray();
                        
                        // An empty or null array leaves element 0 unchanged instead of failing.
                        if (nvArr != null && nvArr.length > 0)
                            newSPPortPerf[0] = JEV_SPPortPerformanceFactory.Create(arr[i].getValue().getAsArray()[0].getAsObject(), true);
                    }
                    else
                        newSPPortPerf[0] = JEV_SPPortPerformanceFactory.Create(arr[i].getValue().getAsObject(), true);
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter newSPPortPerf in method AddSPPortPerformance", "AddSPPortPerformance");
                    // Clears element 0 before rethrowing, so the caller never keeps a
                    // half-processed entry.
                    newSPPortPerf[0] = null;
                    throw (e);
                }
            }
        

        }

        return ;
    }

    /**
     * Wraps the returned object with property loading on, and returns null when executeMethod
     * gives no value.
     */
    public JEV_FlexPort GetFlexPort()
      throws Exception
    {
        JEV_FlexPort result = null;


        // input parameters
        INaviActualParameter[] inputParameters = {  };

        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("GetFlexPort", inputParameters, outputParameters);

        if (returnValue != null)
        {
            try
            {
                result = JEV_FlexPortFactory.Create(returnValue.getAsObject(), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetFlexPortobtaining return result", "GetFlexPort");
                throw (e);
            }
        }


        return (result);
    }

    /**
     * Sends TrueTurnOn as the only argument. A returned value is passed with the class name
     * EV_ERROR to WrapperUtility.CopyObjectFromValue, and the resulting object is wrapped with
     * loading on; with no value the result is null.
     */
    public JEV_ERROR FlashLED(boolean TrueTurnOn)
      throws Exception
    {
        JEV_ERROR result = null;

        // input parameter TrueTurnOn
        Param TrueTurnOn_Parm = new Param("TrueTurnOn", TrueTurnOn);

        // input parameters
        INaviActualParameter[] inputParameters = {TrueTurnOn_Parm  };

        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("FlashLED", inputParameters, outputParameters);

        if (returnValue != null)
        {
            try
            {
                result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "EV_ERROR"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method FlashLEDobtaining return result", "FlashLED");
                throw (e);
            }
        }


        return (result);
    }

    /**
     * The FCoE ports on this SP port, or null when none is associated.
     */
    public JClar_FCoEPort[] Clar_FCoEPortHas_FCoEFEPort(String[] loadProperties)
    {
        JClar_FCoEPort[] result = null;
        // associators receives the association name, the result class name and loadProperties.
        // CIMAPI then turns the returned values into objects.
        INaviObject[] naviObjectArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_FCoEPortHas_FCoEFEPort", "Clar_FCoEPort", loadProperties));

        // A null list and an empty list both give null, so callers never receive an empty array.
        if ((naviObjectArray != null) && (naviObjectArray.length != 0))
        {
            result = new JClar_FCoEPort[naviObjectArray.length];
            for (int i = 0; i < naviObjectArray.length; i++)
            {
                // Each element is wrapped with the same loadProperties, which sets what the
                // factory loads for it.
                result[i] = JClar_FCoEPortFactory.Create(naviObjectArray[i], loadProperties);
            }
        }
        return (result);
    }

    /**
     * Same flow as Clar_FCoEPortHas_FCoEFEPort, through EV_HasSPPortPerformance to
     * EV_SPPortPerformance objects. It returns null when there are none.
     */
    public JEV_SPPortPerformance[] EV_HasSPPortPerformance(String[] loadProperties)
    {

        JEV_SPPortPerformance[] result = null;
        INaviObject[] naviObjectArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPPortPerformance", "EV_SPPortPerformance", loadProperties));

        if ((naviObjectArray != null) && (naviObjectArray.length != 0))
        {
            int size = naviObjectArray.length;
            result = new JEV_SPPortPerformance[size];

            for (int i = 0; i < size; i++)
            {
                result[i] = JEV_SPPortPerformanceFactory.Create(naviObjectArray[i], loadProperties);
            }
        }
        return (result);
    }

    /**
     * Lists EV_FlexPort objects through EV_HasFlexPort. Unlike GetFlexPort, it can return several,
     * and it gives null rather than an empty array.
     */
    public JEV_FlexPort[] EV_HasFlexPort(String[] loadProperties)
    {

        JEV_FlexPort[] result = null;
        INaviObject[] naviObjectArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFlexPort", "EV_FlexPort", loadProperties));

        if ((naviObjectArray != null) && (naviObjectArray.length != 0))
        {
            int size = naviObjectArray.length;
            result = new JEV_FlexPort[size];

            for (int i = 0; i < size; i++)
            {
                result[i] = JEV_FlexPortFactory.Create(naviObjectArray[i], loadProperties);
            }
        }
        return (result);
    }

    /**
     * Lists NaviConnection_ZonePath objects through NaviConnection_ZonePathHasPort, one wrapper
     * per object in the same order.
     */
    public JNaviConnection_ZonePath[] NaviConnection_ZonePathHasPort(String[] loadProperties)
    {

        JNaviConnection_ZonePath[] result = null;
        INaviObject[] naviObjectArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_ZonePathHasPort", "NaviConnection_ZonePath", loadProperties));

        if ((naviObjectArray != null) && (naviObjectArray.length != 0))
        {
            int size = naviObjectArray.length;
            result = new JNaviConnection_ZonePath[size];

            for (int i = 0; i < size; i++)
            {
                result[i] = JNaviConnection_ZonePathFactory.Create(naviObjectArray[i], loadProperties);
            }
        }
        return (result);
    }

    /**
     * Lists NaviConnection_NetworkPortal objects through NaviConnection_PortalHasPort. It returns
     * null when there are none.
     */
    public JNaviConnection_NetworkPortal[] NaviConnection_PortalHasPort(String[] loadProperties)
    {

        JNaviConnection_NetworkPortal[] result = null;
        INaviObject[] naviObjectArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_PortalHasPort", "NaviConnection_NetworkPortal", loadProperties));

        if ((naviObjectArray != null) && (naviObjectArray.length != 0))
        {
            int size = naviObjectArray.length;
            result = new JNaviConnection_NetworkPortal[size];

            for (int i = 0; i < size; i++)
            {
                result[i] = JNaviConnection_NetworkPortalFactory.Create(naviObjectArray[i], loadProperties);
            }
        }
        return (result);
    }

    /**
     * Lists Clar_NetworkPort objects through Clar_NetworkPortHas_iSCSIFEPort, passing
     * loadProperties to both the query and each wrapper.
     */
    public JClar_NetworkPort[] Clar_NetworkPortHas_iSCSIFEPort(String[] loadProperties)
    {

        JClar_NetworkPort[] result = null;
        INaviObject[] naviObjectArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_NetworkPortHas_iSCSIFEPort", "Clar_NetworkPort", loadProperties));

        if ((naviObjectArray != null) && (naviObjectArray.length != 0))
        {
            int size = naviObjectArray.length;
            result = new JClar_NetworkPort[size];

            for (int i = 0; i < size; i++)
            {
                result[i] = JClar_NetworkPortFactory.Create(naviObjectArray[i], loadProperties);
            }
        }
        return (result);
    }



}
