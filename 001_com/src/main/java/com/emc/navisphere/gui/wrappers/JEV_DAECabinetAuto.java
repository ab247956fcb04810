/*
 * Exposes a DAE cabinet's managed-object data as typed Java values by reading named properties,
 * invoking named server methods and following named associations on the wrapped INaviObject held
 * in the inherited _naviObject field. Each property getter calls testProperty first and then
 * converts the property's value. Each method wrapper calls executeMethod with an empty or
 * one-element argument list and converts whatever comes back. Association readers turn associator
 * results into device wrappers through per-type factories. In getters and method wrappers,
 * failures inside the try are logged through JNfxLog and rethrown unchanged.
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
 * Declares no fields of its own, and no accessor caches a result, so each call queries _naviObject
 * again.
 */
public class JEV_DAECabinetAuto extends JEV_Cabinet
{
    /**
     * All four constructors only forward the same arguments to the matching JEV_Cabinet
     * constructor; fGet and saT are interpreted there, not in this class.
     */
    public JEV_DAECabinetAuto(INaviObject naviObject) { super(naviObject); }

    public JEV_DAECabinetAuto(INaviObject naviObject, boolean fGet) { super(naviObject, fGet); }



    public JEV_DAECabinetAuto(INaviObject naviObject, String[] saT) { super(naviObject, saT); }

    public JEV_DAECabinetAuto(INaviObject naviObject, boolean fGet, String[] saT) { super(naviObject, fGet, saT); }



    /**
     * Pattern shared by every scalar property getter below: testProperty runs before and outside
     * the try, so anything it throws propagates without the log line, while lookup and conversion
     * failures are logged and rethrown. The initial 0 is never returned, because the try either
     * returns or the catch rethrows.
     */
    public long NumberOfDisks() throws Exception
    {
        long lReturnValue = 0;
        testProperty( "NumberOfDisks" );
        try
        {
            // The three calls are chained, so a failure at any step, including a
            // NullPointerException from a null intermediate result, lands in the catch below.
            lReturnValue = _naviObject.getPropertyByName("NumberOfDisks").getValue().getAsUInt();
            return(lReturnValue);
        }
        catch(Exception e)
        {
            // Both arguments carry the CIM class name EV_DAECabinet rather than this Java class's
            // name, so search the logs for that text.
            JNfxLog.ERROR("Exception detected obtaining property NumberOfDisks in class EV_DAECabinet", "EV_DAECabinet");
            // Rethrowing the same exception object keeps its original type and stack trace for the
            // caller.
            throw(e);
        }
    }

    /**
     * Same read-and-convert steps as NumberOfDisks, for the NumberOfBatteries property, converted
     * with getAsUInt.
     */
    public long NumberOfBatteries() throws Exception
    {
        long lReturnValue = 0;
        testProperty( "NumberOfBatteries" );
        try
        {
            lReturnValue = _naviObject.getPropertyByName("NumberOfBatteries").getValue().getAsUInt();
            return(lReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfBatteries in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same steps as NumberOfDisks for NumberOfFans; the property name string in testProperty,
     * getPropertyByName and the log text must all be kept in step when edited.
     */
    public long NumberOfFans() throws Exception
    {
        long lReturnValue = 0;
        testProperty( "NumberOfFans" );
        try
        {
            lReturnValue = _naviObject.getPropertyByName("NumberOfFans").getValue().getAsUInt();
            return(lReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfFans in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same steps as NumberOfDisks, for the NumberOfPowerSupplies property.
     */
    public long NumberOfPowerSupplies() throws Exception
    {
        long lReturnValue = 0;
        testProperty( "NumberOfPowerSupplies" );
        try
        {
            lReturnValue = _naviObject.getPropertyByName("NumberOfPowerSupplies").getValue().getAsUInt();
            return(lReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfPowerSupplies in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same steps as NumberOfDisks, for the NumberOfLCCs property.
     */
    public long NumberOfLCCs() throws Exception
    {
        long lReturnValue = 0;
        testProperty( "NumberOfLCCs" );
        try
        {
            lReturnValue = _naviObject.getPropertyByName("NumberOfLCCs").getValue().getAsUInt();
            return(lReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfLCCs in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same steps as NumberOfDisks, for the NumberOfInterposers property.
     */
    public long NumberOfInterposers() throws Exception
    {
        long lReturnValue = 0;
        testProperty( "NumberOfInterposers" );
        try
        {
            lReturnValue = _naviObject.getPropertyByName("NumberOfInterposers").getValue().getAsUInt();
            return(lReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfInterposers in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Location comes back as a number from getAsUInt, not as text; callers that show it must
     * format it themselves.
     */
    public long Location() throws Exception
    {
        long lReturnValue = 0;
        testProperty( "Location" );
        try
        {
            lReturnValue = _naviObject.getPropertyByName("Location").getValue().getAsUInt();
            return(lReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Location in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Boolean getters use getAsBool; the false initializer is never returned, since every path
     * returns the converted value or rethrows.
     */
    public boolean IsLCCChannelFaulted() throws Exception
    {
        boolean bReturnValue = false;
        testProperty( "IsLCCChannelFaulted" );
        try
        {
            bReturnValue = _naviObject.getPropertyByName("IsLCCChannelFaulted").getValue().getAsBool();
            return(bReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsLCCChannelFaulted in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Converts an array-valued property element by element: the result has the source array's
     * length and index i holds element i's getAsBool, so a source of three values true, false,
     * true yields boolean[3] in that order. An empty source gives a zero-length array, never null.
     */
    public boolean[] CombinedPortBypassStatus() throws Exception
    {
        boolean[] baReturnValue = null;
        testProperty( "CombinedPortBypassStatus" );
        try
        {
            // If getAsArray yields null, reading its length below throws NullPointerException,
            // which the catch logs and rethrows like any other failure.
            INaviValue[] ArrayValue = _naviObject.getPropertyByName("CombinedPortBypassStatus").getValue().getAsArray();
            int cntr;
            baReturnValue = new boolean[ArrayValue.length];
            for(cntr=0;cntr < baReturnValue.length; cntr++)
            {

                // If getAsBool throws for any element, the partly filled array is dropped because
                // the exception leaves the method through the catch.
                baReturnValue[cntr] = ArrayValue[cntr].getAsBool();
            }
            return(baReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property CombinedPortBypassStatus in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same element-wise conversion as CombinedPortBypassStatus, applied to the
     * CombinedDiskReqBypassStatus property; GetCombinedDiskReqBypassStatus builds a boolean[] from
     * a method call instead.
     */
    public boolean[] CombinedDiskReqBypassStatus() throws Exception
    {
        boolean[] baReturnValue = null;
        testProperty( "CombinedDiskReqBypassStatus" );
        try
        {
            INaviValue[] ArrayValue = _naviObject.getPropertyByName("CombinedDiskReqBypassStatus").getValue().getAsArray();
            int cntr;
            baReturnValue = new boolean[ArrayValue.length];
            for(cntr=0;cntr < baReturnValue.length; cntr++)
            {

                baReturnValue[cntr] = ArrayValue[cntr].getAsBool();
            }
            return(baReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property CombinedDiskReqBypassStatus in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Unlike the other numeric getters this one converts with getAsUInt64; if the property's type
     * changes, the converter here must change with it.
     */
    public long UnusedPhysicalDiskCapacity() throws Exception
    {
        long lReturnValue = 0;
        testProperty( "UnusedPhysicalDiskCapacity" );
        try
        {
            lReturnValue = _naviObject.getPropertyByName("UnusedPhysicalDiskCapacity").getValue().getAsUInt64();
            return(lReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property UnusedPhysicalDiskCapacity in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same boolean read as IsLCCChannelFaulted, for the IsInitialized property.
     */
    public boolean IsInitialized() throws Exception
    {
        boolean bReturnValue = false;
        testProperty( "IsInitialized" );
        try
        {
            bReturnValue = _naviObject.getPropertyByName("IsInitialized").getValue().getAsBool();
            return(bReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsInitialized in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same boolean read as IsLCCChannelFaulted, for the IsForeign property.
     */
    public boolean IsForeign() throws Exception
    {
        boolean bReturnValue = false;
        testProperty( "IsForeign" );
        try
        {
            bReturnValue = _naviObject.getPropertyByName("IsForeign").getValue().getAsBool();
            return(bReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsForeign in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same boolean read as IsLCCChannelFaulted, for the IsNumberUnique property.
     */
    public boolean IsNumberUnique() throws Exception
    {
        boolean bReturnValue = false;
        testProperty( "IsNumberUnique" );
        try
        {
            bReturnValue = _naviObject.getPropertyByName("IsNumberUnique").getValue().getAsBool();
            return(bReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsNumberUnique in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same boolean read as IsLCCChannelFaulted, for the IsRemoved property.
     */
    public boolean IsRemoved() throws Exception
    {
        boolean bReturnValue = false;
        testProperty( "IsRemoved" );
        try
        {
            bReturnValue = _naviObject.getPropertyByName("IsRemoved").getValue().getAsBool();
            return(bReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsRemoved in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same boolean read as IsLCCChannelFaulted, for the IsSwappingDataValid property.
     */
    public boolean IsSwappingDataValid() throws Exception
    {
        boolean bReturnValue = false;
        testProperty( "IsSwappingDataValid" );
        try
        {
            bReturnValue = _naviObject.getPropertyByName("IsSwappingDataValid").getValue().getAsBool();
            return(bReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsSwappingDataValid in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same numeric read as NumberOfDisks, for the EnclosureNumber property.
     */
    public long EnclosureNumber() throws Exception
    {
        long lReturnValue = 0;
        testProperty( "EnclosureNumber" );
        try
        {
            lReturnValue = _naviObject.getPropertyByName("EnclosureNumber").getValue().getAsUInt();
            return(lReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property EnclosureNumber in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same numeric read as NumberOfDisks, for the NumberOfAvailableSlots property.
     */
    public long NumberOfAvailableSlots() throws Exception
    {
        long lReturnValue = 0;
        testProperty( "NumberOfAvailableSlots" );
        try
        {
            lReturnValue = _naviObject.getPropertyByName("NumberOfAvailableSlots").getValue().getAsUInt();
            return(lReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfAvailableSlots in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same numeric read as NumberOfDisks, for the RecommendedEnclosureNumber property.
     */
    public long RecommendedEnclosureNumber() throws Exception
    {
        long lReturnValue = 0;
        testProperty( "RecommendedEnclosureNumber" );
        try
        {
            lReturnValue = _naviObject.getPropertyByName("RecommendedEnclosureNumber").getValue().getAsUInt();
            return(lReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property RecommendedEnclosureNumber in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Property form of the missing-enclosure list: each element is converted with getAsUInt into a
     * long[] of the same length, so two source elements give long[2]. This getter never returns
     * null, whereas GetMissingEnclosureNumbers, which goes through executeMethod, can.
     */
    public long[] MissingEnclosureNumbers() throws Exception
    {
        long[] baReturnValue = null;
        testProperty( "MissingEnclosureNumbers" );
        try
        {
            INaviValue[] ArrayValue = _naviObject.getPropertyByName("MissingEnclosureNumbers").getValue().getAsArray();
            int cntr;
            baReturnValue = new long[ArrayValue.length];
            for(cntr=0;cntr < baReturnValue.length; cntr++)
            {

                baReturnValue[cntr] = ArrayValue[cntr].getAsUInt();
            }
            return(baReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property MissingEnclosureNumbers in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Same boolean read as IsLCCChannelFaulted, for the IsDevicesInit property.
     */
    public boolean IsDevicesInit() throws Exception
    {
        boolean bReturnValue = false;
        testProperty( "IsDevicesInit" );
        try
        {
            bReturnValue = _naviObject.getPropertyByName("IsDevicesInit").getValue().getAsBool();
            return(bReturnValue);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsDevicesInit in class EV_DAECabinet", "EV_DAECabinet");
            throw(e);
        }
    }

    /**
     * Method wrappers differ from property getters: there is no testProperty step, executeMethod
     * runs outside the try so its own exceptions pass through unlogged, and a null return value
     * yields null rather than an exception. No arguments are sent as an empty array, not null.
     */
    @Override
    public long[] GetCurrentDriveTypes() throws Exception
    {
        long[] laReturnValue = null;
        INaviActualParameter[] InputParameters = new INaviActualParameter[0];
        int cntr = 0;
        ParamArrayList OutputParameters = new ParamArrayList();
        INaviValue ReturnValue = _naviObject.executeMethod("GetCurrentDriveTypes", InputParameters, OutputParameters);
        // A null result skips conversion, so callers must test for null separately from an empty
        // array, which a non-null empty result produces.
        if(ReturnValue  != null)
        {
            try
            {
                INaviValue[] ArrayValue = ReturnValue.getAsArray();
                laReturnValue =  new long[ArrayValue.length];
                for(cntr = 0; cntr < laReturnValue.length;cntr++)
                {

                    // Each element is converted with getAsUInt into the slot of the same index.
                    laReturnValue[cntr] = ArrayValue[cntr].getAsUInt();
                }
                return(laReturnValue);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCurrentDriveTypesobtaining return result", "GetCurrentDriveTypes");
                throw(e);
            }
        }
        return(laReturnValue);
    }

    /**
     * Same call-and-convert flow as GetCurrentDriveTypes with getAsBool per element; it mirrors
     * the CombinedPortBypassStatus property getter but may return null.
     */
    public boolean[] GetCombinedPortBypassStatus() throws Exception
    {
        boolean[] laReturnValue = null;
        INaviActualParameter[] InputParameters = new INaviActualParameter[0];
        int cntr = 0;
        ParamArrayList OutputParameters = new ParamArrayList();
        INaviValue ReturnValue = _naviObject.executeMethod("GetCombinedPortBypassStatus", InputParameters, OutputParameters);
        if(ReturnValue  != null)
        {
            try
            {
                INaviValue[] ArrayValue = ReturnValue.getAsArray();
                laReturnValue =  new boolean[ArrayValue.length];
                for(cntr = 0; cntr < laReturnValue.length;cntr++)
                {

                    laReturnValue[cntr] = ArrayValue[cntr].getAsBool();
                }
                return(laReturnValue);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCombinedPortBypassStatusobtaining return result", "GetCombinedPortBypassStatus");
                throw(e);
            }
        }
        return(laReturnValue);
    }

    /**
     * Same flow as GetCombinedPortBypassStatus, executing GetCombinedDiskReqBypassStatus on the
     * server.
     */
    public boolean[] GetCombinedDiskReqBypassStatus() throws Exception
    {
        boolean[] laReturnValue = null;
        INaviActualParameter[] InputParameters = new INaviActualParameter[0];
        int cntr = 0;
        ParamArrayList OutputParameters = new ParamArrayList();
        INaviValue ReturnValue = _naviObject.executeMethod("GetCombinedDiskReqBypassStatus", InputParameters, OutputParameters);
        if(ReturnValue  != null)
        {
            try
            {
                INaviValue[] ArrayValue = ReturnValue.getAsArray();
                laReturnValue =  new boolean[ArrayValue.length];
                for(cntr = 0; cntr < laReturnValue.length;cntr++)
                {

                    laReturnValue[cntr] = ArrayValue[cntr].getAsBool();
                }
                return(laReturnValue);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCombinedDiskReqBypassStatusobtaining return result", "GetCombinedDiskReqBypassStatus");
                throw(e);
            }
        }
        return(laReturnValue);
    }

    public JEV_ERROR InitializeEnclosure(long lEnclosureNumber) throws Exception
    {
        JEV_ERROR lfpReturnValue = null;
        // The value travels under the string enclosureNumber, not the Java parameter name, so
        // renaming lEnclosureNumber changes nothing sent.
        Param EnclosureNumber = new Param("enclosureNumber", lEnclosureNumber);
        INaviActualParameter[] InputParameters = {EnclosureNumber};
        ParamArrayList OutputParameters = new ParamArrayList();
        INaviValue ReturnValue = _naviObject.executeMethod("InitializeEnclosure", InputParameters, OutputParameters);
        if(ReturnValue  != null)
        {
            try
            {
                // The returned value is first copied into an EV_ERROR object by
                // WrapperUtility.CopyObjectFromValue and then wrapped by JEV_ERRORFactory.Create
                // with true as its flag; a failure in either step is logged and rethrown.
                lfpReturnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ReturnValue, "EV_ERROR"),true );
                return(lfpReturnValue);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method InitializeEnclosureobtaining return result", "InitializeEnclosure");
                throw(e);
            }
        }
        // Reached only when executeMethod returned null, so the caller gets null instead of a
        // JEV_ERROR wrapper.
        return(lfpReturnValue);
    }

    /**
     * Same result handling as InitializeEnclosure, but with no input parameters.
     */
    public JEV_ERROR GetSwappingDataFromFlare() throws Exception
    {
        JEV_ERROR lfpReturnValue = null;
        INaviActualParameter[] InputParameters = new INaviActualParameter[0];
        ParamArrayList OutputParameters = new ParamArrayList();
        INaviValue ReturnValue = _naviObject.executeMethod("GetSwappingDataFromFlare", InputParameters, OutputParameters);
        if(ReturnValue  != null)
        {
            try
            {
                lfpReturnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ReturnValue, "EV_ERROR"),true );
                return(lfpReturnValue);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetSwappingDataFromFlareobtaining return result", "GetSwappingDataFromFlare");
                throw(e);
            }
        }
        return(lfpReturnValue);
    }

    /**
     * Same flow as GetCurrentDriveTypes, converting each element with getAsUInt.
     */
    public long[] GetMissingEnclosureNumbers() throws Exception
    {
        long[] laReturnValue = null;
        INaviActualParameter[] InputParameters = new INaviActualParameter[0];
        int cntr = 0;
        ParamArrayList OutputParameters = new ParamArrayList();
        INaviValue ReturnValue = _naviObject.executeMethod("GetMissingEnclosureNumbers", InputParameters, OutputParameters);
        if(ReturnValue  != null)
        {
            try
            {
                INaviValue[] ArrayValue = ReturnValue.getAsArray();
                laReturnValue =  new long[ArrayValue.length];
                for(cntr = 0; cntr < laReturnValue.length;cntr++)
                {

                    laReturnValue[cntr] = ArrayValue[cntr].getAsUInt();
                }
                return(laReturnValue);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetMissingEnclosureNumbersobtaining return result", "GetMissingEnclosureNumbers");
                throw(e);
            }
        }
        return(laReturnValue);
    }

    /**
     * Only the other cabinet's instance name, read from its wrapped object, is sent as parameter
     * rightHandSide.
     */
    public boolean UpdateDAECabinet(JEV_DAECabinet rightHandSide) throws Exception
    {
        boolean bReturnValue = false;
        // This lookup runs before executeMethod and outside any try, so a null rightHandSide
        // throws NullPointerException with no log entry.
        Param RightHandSide = new Param("rightHandSide", rightHandSide.getNaviObject().getInstanceName());
        INaviActualParameter[] InputParameters = {RightHandSide};
        ParamArrayList OutputParameters = new ParamArrayList();
        INaviValue ReturnValue = _naviObject.executeMethod("UpdateDAECabinet", InputParameters, OutputParameters);
        if(ReturnValue  != null)
        {
            try
            {
                // false is returned both when the result converts to false and when executeMethod
                // returns null, so the return value alone cannot tell these apart.
                bReturnValue = ReturnValue .getAsBool();
                return(bReturnValue);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateDAECabinetobtaining return result", "UpdateDAECabinet");
                throw(e);
            }
        }
        return(bReturnValue);
    }

    @Override
    public String[] GetStatus() throws Exception
    {
        // Overrides the inherited GetStatus with the same executeMethod flow as
        // GetCurrentDriveTypes, converting each element with getAsString; a null result returns
        // null.
        String[] saReturnValue = null;
        INaviActualParameter[] InputParameters = new INaviActualParameter[0];
        int cntr = 0;
        ParamArrayList OutputParameters = new ParamArrayList();
        INaviValue ReturnValue = _naviObject.executeMethod("GetStatus", InputParameters, OutputParameters);
        if(ReturnValue  != null)
        {
            try
            {
                INaviValue[] ArrayValue = ReturnValue.getAsArray();
                saReturnValue =  new String[ArrayValue.length];
                for(cntr = 0; cntr < saReturnValue.length;cntr++)
                {

                    saReturnValue[cntr] = ArrayValue[cntr].getAsString();
                }
                return(saReturnValue);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetStatusobtaining return result", "GetStatus");
                throw(e);
            }
        }
        return(saReturnValue);
    }

    /**
     * Follows the EV_HasBattery association to EV_BatteryDevice instances, passing saT both to
     * associators and to each factory call. No throws clause and no try/catch, so nothing is
     * logged here.
     */
    public JEV_BatteryDevice[] EV_HasBattery(String[] saT)
    {
        JEV_BatteryDevice[] oReturnValue = null;
        INaviObject[] TempObjectArray;
        TempObjectArray = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators("EV_HasBattery", "EV_BatteryDevice", saT ));
        // A null or empty associator result both return null, never a zero-length array, so
        // callers need a null test before looping.
        if(TempObjectArray != null && TempObjectArray.length != 0)
        {oReturnValue = new JEV_BatteryDevice[TempObjectArray.length];
            for(int cntr=0; cntr < oReturnValue.length; cntr++)
            {
                // Index i of the result wraps TempObjectArray[i], built by
                // JEV_BatteryDeviceFactory with the same saT.
                oReturnValue[cntr] = JEV_BatteryDeviceFactory.Create(TempObjectArray[cntr], saT);
            }
        }
        return(oReturnValue);
    }

    /**
     * Same as EV_HasBattery, for the EV_HasDisk association and JEV_DiskDeviceFactory.
     */
    public JEV_DiskDevice[] EV_HasDisk(String[] saT)
    {
        JEV_DiskDevice[] oReturnValue = null;
        INaviObject[] TempObjectArray;
        TempObjectArray = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators("EV_HasDisk", "EV_DiskDevice", saT ));
        if(TempObjectArray != null && TempObjectArray.length != 0)
        {oReturnValue = new JEV_DiskDevice[TempObjectArray.length];
            for(int cntr=0; cntr < oReturnValue.length; cntr++)
            {
                oReturnValue[cntr] = JEV_DiskDeviceFactory.Create(TempObjectArray[cntr], saT);
            }
        }
        return(oReturnValue);
    }

    /**
     * Same as EV_HasBattery, for the EV_HasFan association and JEV_FanDeviceFactory.
     */
    public JEV_FanDevice[] EV_HasFan(String[] saT)
    {
        JEV_FanDevice[] oReturnValue = null;
        INaviObject[] TempObjectArray;
        TempObjectArray = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators("EV_HasFan", "EV_FanDevice", saT ));
        if(TempObjectArray != null && TempObjectArray.length != 0)
        {oReturnValue = new JEV_FanDevice[TempObjectArray.length];
            for(int cntr=0; cntr < oReturnValue.length; cntr++)
            {
                oReturnValue[cntr] = JEV_FanDeviceFactory.Create(TempObjectArray[cntr], saT);
            }
        }
        return(oReturnValue);
    }

    /**
     * Same as EV_HasBattery; the association is EV_HasPowerSupply while the result class is
     * EV_PowerDevice.
     */
    public JEV_PowerDevice[] EV_HasPowerSupply(String[] saT)
    {
        JEV_PowerDevice[] oReturnValue = null;
        INaviObject[] TempObjectArray;
        TempObjectArray = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators("EV_HasPowerSupply", "EV_PowerDevice", saT ));
        if(TempObjectArray != null && TempObjectArray.length != 0)
        {oReturnValue = new JEV_PowerDevice[TempObjectArray.length];
            for(int cntr=0; cntr < oReturnValue.length; cntr++)
            {
                oReturnValue[cntr] = JEV_PowerDeviceFactory.Create(TempObjectArray[cntr], saT);
            }
        }
        return(oReturnValue);
    }

    /**
     * Same as EV_HasBattery, for the EV_HasLCC association and JEV_LCCDeviceFactory.
     */
    public JEV_LCCDevice[] EV_HasLCC(String[] saT)
    {
        JEV_LCCDevice[] oReturnValue = null;
        INaviObject[] TempObjectArray;
        TempObjectArray = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators("EV_HasLCC", "EV_LCCDevice", saT ));
        if(TempObjectArray != null && TempObjectArray.length != 0)
        {oReturnValue = new JEV_LCCDevice[TempObjectArray.length];
            for(int cntr=0; cntr < oReturnValue.length; cntr++)
            {
                oReturnValue[cntr] = JEV_LCCDeviceFactory.Create(TempObjectArray[cntr], saT);
            }
        }
        return(oReturnValue);
    }

    /**
     * Same as EV_HasBattery, for the EV_HasInterposer association and JEV_InterposerDeviceFactory.
     */
    public JEV_InterposerDevice[] EV_HasInterposer(String[] saT)
    {
        JEV_InterposerDevice[] oReturnValue = null;
        INaviObject[] TempObjectArray;
        TempObjectArray = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators("EV_HasInterposer", "EV_InterposerDevice", saT ));
        if(TempObjectArray != null && TempObjectArray.length != 0)
        {oReturnValue = new JEV_InterposerDevice[TempObjectArray.length];
            for(int cntr=0; cntr < oReturnValue.length; cntr++)
            {
                oReturnValue[cntr] = JEV_InterposerDeviceFactory.Create(TempObjectArray[cntr], saT);
            }
        }
        return(oReturnValue);
    }

}
