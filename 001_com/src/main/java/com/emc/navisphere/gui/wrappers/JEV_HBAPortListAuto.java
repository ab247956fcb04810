/*
 * Wraps one object held in the inherited _naviObject and exposes it as typed Java calls, along
 * three paths. Property getters look a value up by name with getPropertyByName and convert it to
 * String, long, boolean or long[]. Method wrappers build a parameter array and a fresh
 * ParamArrayList, call executeMethod, and turn the returned INaviValue into a wrapper, boolean or
 * long[]. Association getters call associators and wrap each object through a factory. Conversion
 * failures are logged with JNfxLog.ERROR and rethrown; _naviObject is the only state the calls
 * share.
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
 * Keeps no fields of its own, so every member works through _naviObject and each call asks that
 * object again rather than reading a local copy.
 */
public class JEV_HBAPortListAuto extends JEV_Object {

    /**
     * The four constructors add no logic and forward every argument to JEV_Object, which decides
     * what indicator and associationList mean.
     */
    public JEV_HBAPortListAuto(INaviObject no) {
        super(no);
    }//end JEV_HBAPortListAuto()

    public JEV_HBAPortListAuto(INaviObject no, boolean indicator) {
        super(no, indicator);
    }//end JEV_HBAPortListAuto()

    public JEV_HBAPortListAuto(INaviObject no, String[] associationList) {
        super(no, associationList);
    }//end JEV_HBAPortListAuto()

    public JEV_HBAPortListAuto(INaviObject no, boolean indicator, String[] associationList) {
        super(no, indicator, associationList);
    }//end JEV_HBAPortListAuto()

//properties:


    /** retrieves the HostName property */
    public String HostName() throws Exception {
        String nullRet = "unavailable";
        // testProperty runs with the same name before the read, so any check it makes on the
        // property comes ahead of getPropertyByName.
        testProperty("HostName");
        try {
            // The value is fetched by name and converted with getAsString; an exception from
            // either the lookup or the conversion lands in the catch below.
            return _naviObject.getPropertyByName("HostName").getValue().getAsString();
        } catch (Exception e) {
            // The failure is logged and the same exception is rethrown, so the caller still gets
            // its original type and message; no default value is substituted.
            JNfxLog.ERROR("Exception detected obtaining property HostName in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end HostName()

    /** retrieves the HostIPAddress property */
    public String HostIPAddress() throws Exception {
        String nullRet = "unavailable";
        testProperty("HostIPAddress");
        try {
            // Returned as the string the object holds; no parsing or format check on the address
            // happens here.
            return _naviObject.getPropertyByName("HostIPAddress").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostIPAddress in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end HostIPAddress()

    /** retrieves the HostID property */
    public String HostID() throws Exception {
        String nullRet = "unavailable";
        testProperty("HostID");
        try {
            return _naviObject.getPropertyByName("HostID").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostID in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end HostID()

    /** retrieves the NumberOfHBAPorts property */
    public long NumberOfHBAPorts() throws Exception {
        long nullRet = 0;
        testProperty("NumberOfHBAPorts");
        try {
            // getAsUInt is kept as a long, which holds every unsigned 32-bit value, e.g.
            // 4294967295, that an int would turn negative.
            return _naviObject.getPropertyByName("NumberOfHBAPorts").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfHBAPorts in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end NumberOfHBAPorts()

    /** retrieves the HostLoginStatus property */
    public long HostLoginStatus() throws Exception {
        long nullRet = 0;
        testProperty("HostLoginStatus");
        try {
            // The raw status number is returned as is; no mapping to named states happens in this
            // class.
            return _naviObject.getPropertyByName("HostLoginStatus").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostLoginStatus in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end HostLoginStatus()

    /** retrieves the HostManagementStatus property */
    public long HostManagementStatus() throws Exception {
        long nullRet = 0;
        testProperty("HostManagementStatus");
        try {
            return _naviObject.getPropertyByName("HostManagementStatus").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostManagementStatus in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end HostManagementStatus()

    /** retrieves the OSName property */
    public String OSName() throws Exception {
        String nullRet = "unavailable";
        testProperty("OSName");
        try {
            return _naviObject.getPropertyByName("OSName").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property OSName in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end OSName()

    /** retrieves the IsAttachedHost property */
    public boolean IsAttachedHost() throws Exception {
        int nullRet = 0;
        testProperty("IsAttachedHost");
        try {
            // Converted with getAsBool, so the property is read as a flag rather than as a number
            // or string.
            return _naviObject.getPropertyByName("IsAttachedHost").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsAttachedHost in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end IsAttachedHost()

    /** retrieves the LoggedInPorts property */
    public long[] LoggedInPorts() throws Exception {
        long[] nullRet = null;
        testProperty("LoggedInPorts");
        try {
            // The array property is read once; if getAsArray gives null, temp1.length throws a
            // NullPointerException, which the catch logs and rethrows.
            INaviValue[] temp1 = _naviObject.getPropertyByName("LoggedInPorts").getValue().getAsArray();
            // One output slot per element, so an empty property yields long[0], not null.
            long[] temp2 = new long[temp1.length];
            // Elements are converted in order with getAsUInt, e.g. values 1, 4, 7 give {1, 4, 7};
            // one element that fails to convert aborts the whole read.
            for (int i = 0; i < temp2.length; i++)
                temp2[i] = temp1[i].getAsUInt();
            return temp2;
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property LoggedInPorts in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end LoggedInPorts()

    /** retrieves the IsManuallyRegistered property */
    public boolean IsManuallyRegistered() throws Exception {
        int nullRet = 0;
        testProperty("IsManuallyRegistered");
        try {
            // Only reads the flag; this class has no property setters, and writes go through
            // executeMethod calls such as SetManuallyRegistered below.
            return _naviObject.getPropertyByName("IsManuallyRegistered").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsManuallyRegistered in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end IsManuallyRegistered()

    /** retrieves the ConnectionTypes property */
    public long[] ConnectionTypes() throws Exception {
        long[] nullRet = null;
        testProperty("ConnectionTypes");
        try {
            // Same element-wise conversion as LoggedInPorts, so order is kept and the length
            // matches the property array.
            INaviValue[] temp1 = _naviObject.getPropertyByName("ConnectionTypes").getValue().getAsArray();
            long[] temp2 = new long[temp1.length];
            for (int i = 0; i < temp2.length; i++)
                temp2[i] = temp1[i].getAsUInt();
            return temp2;
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ConnectionTypes in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end ConnectionTypes()

    /** retrieves the NumPathSupportSmartPoll property */
    public long NumPathSupportSmartPoll() throws Exception {
        long nullRet = 0;
        testProperty("NumPathSupportSmartPoll");
        try {
            // A count returned as long; 0 is an ordinary value here and not a sign of failure,
            // since failures throw instead.
            return _naviObject.getPropertyByName("NumPathSupportSmartPoll").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumPathSupportSmartPoll in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end NumPathSupportSmartPoll()

    /** retrieves the ServerNeedSmartPoll property */
    public boolean ServerNeedSmartPoll() throws Exception {
        int nullRet = 0;
        testProperty("ServerNeedSmartPoll");
        try {
            return _naviObject.getPropertyByName("ServerNeedSmartPoll").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ServerNeedSmartPoll in class EV_HBAPortList"
            ,"EV_HBAPortList");
            throw e;
        }//end try-catch
    }//end ServerNeedSmartPoll()


//methods:


    public JEV_AttachedServer GetAttachedServer() throws Exception {
        //EV_AttachedServer GetAttachedServer( );


        // declare a couple variables
        JEV_AttachedServer retJEV_AttachedServer = null;
        // No arguments, yet an empty array is still built, because executeMethod takes its
        // parameters as an array.
        INaviActualParameter[] params = new INaviActualParameter[0];

        // A new, empty ParamArrayList is made per call and not read afterwards here, so nothing
        // carries over between calls.
        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("GetAttachedServer"
                                        , params, pal);

        // Only the result conversion sits inside the try, so an exception from executeMethod
        // itself reaches the caller without this log entry; a null result leaves the return value
        // null.
        if (returnValue != null
        ) try {
            // The result is unwrapped with getAsObject and wrapped by JEV_AttachedServerFactory
            // with indicator true.
            retJEV_AttachedServer = JEV_AttachedServerFactory.Create(returnValue.getAsObject(),true);
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method GetAttachedServerobtaining return result"
            ,"GetAttachedServer");
            throw e;
        }//end try-catch

        return retJEV_AttachedServer;
    }//end GetAttachedServer()
    public JEV_VirtualArray[] GetKnownVAList() throws Exception {
        //EV_VirtualArray [] GetKnownVAList( );


        // declare a couple variables
        JEV_VirtualArray[] retJEV_VirtualArray = null;
        INaviActualParameter[] params = new INaviActualParameter[0];

        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("GetKnownVAList"
                                        , params, pal);

        if (returnValue != null
        ) try {
            // Each array element becomes one JEV_VirtualArray, index for index, e.g. three
            // elements give length 3; an empty array gives length 0, while a null returnValue
            // gives null.
            INaviValue[] tmpRet = returnValue.getAsArray();
            retJEV_VirtualArray = new JEV_VirtualArray[tmpRet.length];
            for(int i = 0; i< tmpRet.length; i++)
            retJEV_VirtualArray[i] = JEV_VirtualArrayFactory.Create(tmpRet[i].getAsObject(),true);
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method GetKnownVAListobtaining return result"
            ,"GetKnownVAList");
            throw e;
        }//end try-catch

        return retJEV_VirtualArray;
    }//end GetKnownVAList()
    public JEV_MultiError AttachToVirtualArray(JEV_VirtualArray vaPointer) throws Exception {
        //EV_MultiError AttachToVirtualArray( [IN] EV_VirtualArray* attachTo);


        // parse our input variables here

        Param paramIN_vaPointer = new Param("attachTo",vaPointer.getNaviObject().getInstanceName());     //[reference]
        // declare a couple variables
        JEV_MultiError retJEV_MultiError = null;
        // The virtual array goes over as a reference: its instance name is sent under the name
        // attachTo, not the wrapper itself, and a null vaPointer throws before executeMethod runs.
        INaviActualParameter[] params = {
            paramIN_vaPointer
        };

        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("AttachToVirtualArray"
                                        , params, pal);

        if (returnValue != null
        ) try {
            // Unlike the object lookups, the result goes through
            // WrapperUtility.CopyObjectFromValue with the class name EV_MultiError, and that
            // object is wrapped by JEV_MultiErrorFactory with indicator true.
            retJEV_MultiError = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"EV_MultiError"),true);
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method AttachToVirtualArrayobtaining return result"
            ,"AttachToVirtualArray");
            throw e;
        }//end try-catch

        // Null when the call returned nothing; otherwise the error wrapper the caller must
        // inspect, since this method throws only when executeMethod or the conversion does.
        return retJEV_MultiError;
    }//end AttachToVirtualArray()
    public JEV_MultiError AttachToVirtualArrayA(String vaWWN) throws Exception {
        //EV_MultiError AttachToVirtualArrayA( [IN] string vaWWN);


        // parse our input variables here

        Param paramIN_vaWWN = new Param("vaWWN",vaWWN);
        // declare a couple variables
        JEV_MultiError retJEV_MultiError = null;
        // The string is sent unchanged under the name vaWWN; no format check is made here.
        INaviActualParameter[] params = {
            paramIN_vaWWN
        };

        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("AttachToVirtualArrayA"
                                        , params, pal);

        if (returnValue != null
        ) try {
            retJEV_MultiError = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"EV_MultiError"),true);
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method AttachToVirtualArrayAobtaining return result"
            ,"AttachToVirtualArrayA");
            throw e;
        }//end try-catch

        return retJEV_MultiError;
    }//end AttachToVirtualArrayA()
    public JEV_MultiError AttachToDefaultVA() throws Exception {
        //EV_MultiError AttachToDefaultVA( );


        // declare a couple variables
        JEV_MultiError retJEV_MultiError = null;
        // Takes no input, so which virtual array counts as default is decided by whatever runs
        // AttachToDefaultVA, not by this class.
        INaviActualParameter[] params = new INaviActualParameter[0];

        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("AttachToDefaultVA"
                                        , params, pal);

        if (returnValue != null
        ) try {
            retJEV_MultiError = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"EV_MultiError"),true);
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method AttachToDefaultVAobtaining return result"
            ,"AttachToDefaultVA");
            throw e;
        }//end try-catch

        return retJEV_MultiError;
    }//end AttachToDefaultVA()
    public JEV_MultiError MakeHostTrusted(String password) throws Exception {
        //EV_MultiError MakeHostTrusted( [IN] string password);


        // parse our input variables here

        Param paramIN_password = new Param("password",password);
        // declare a couple variables
        JEV_MultiError retJEV_MultiError = null;
        // The password is placed in a Param named password and handed to executeMethod; this class
        // keeps no field holding it.
        INaviActualParameter[] params = {
            paramIN_password
        };

        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("MakeHostTrusted"
                                        , params, pal);

        if (returnValue != null
        ) try {
            // Same EV_MultiError copy-and-wrap path as the attach methods above.
            retJEV_MultiError = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"EV_MultiError"),true);
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method MakeHostTrustedobtaining return result"
            ,"MakeHostTrusted");
            throw e;
        }//end try-catch

        return retJEV_MultiError;
    }//end MakeHostTrusted()
    /**
     * Runs the no-argument StopTrustingHost call and returns its EV_MultiError wrapper, or null
     * when nothing comes back.
     */
    public JEV_MultiError StopTrustingHost() throws Exception {
        //EV_MultiError StopTrustingHost( );


        // declare a couple variables
        JEV_MultiError retJEV_MultiError = null;
        INaviActualParameter[] params = new INaviActualParameter[0];

        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("StopTrustingHost"
                                        , params, pal);

        if (returnValue != null
        ) try {
            retJEV_MultiError = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"EV_MultiError"),true);
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method StopTrustingHostobtaining return result"
            ,"StopTrustingHost");
            throw e;
        }//end try-catch

        return retJEV_MultiError;
    }//end StopTrustingHost()
    /**
     * This method neither clears nor replaces _naviObject, so later calls on this wrapper still go
     * to the same instance.
     */
    public JEV_MultiError RemoveHost() throws Exception {
        //EV_MultiError RemoveHost( );


        // declare a couple variables
        JEV_MultiError retJEV_MultiError = null;
        INaviActualParameter[] params = new INaviActualParameter[0];

        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("RemoveHost"
                                        , params, pal);

        if (returnValue != null
        ) try {
            retJEV_MultiError = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"EV_MultiError"),true);
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method RemoveHostobtaining return result"
            ,"RemoveHost");
            throw e;
        }//end try-catch

        return retJEV_MultiError;
    }//end RemoveHost()
    public JEV_Server GetParentServer() throws Exception {
        //EV_Server GetParentServer( );


        // declare a couple variables
        JEV_Server retJEV_Server = null;
        INaviActualParameter[] params = new INaviActualParameter[0];

        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("GetParentServer"
                                        , params, pal);

        if (returnValue != null
        ) try {
            // Wrapped through JEV_ServerFactory with indicator true, as in GetAttachedServer; a
            // null return value gives null.
            retJEV_Server = JEV_ServerFactory.Create(returnValue.getAsObject(),true);
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method GetParentServerobtaining return result"
            ,"GetParentServer");
            throw e;
        }//end try-catch

        return retJEV_Server;
    }//end GetParentServer()
    public boolean UpdateHBAPortList(JEV_HBAPortList updateSource) throws Exception {
        //boolean UpdateHBAPortList( [IN] EV_HBAPortList* updateSource);


        // parse our input variables here

        Param paramIN_updateSource = new Param("updateSource",updateSource.getNaviObject().getInstanceName());     //[reference]
        // declare a couple variables
        boolean retboolean = false;
        // updateSource is passed by instance name under the name updateSource; a null argument
        // throws a NullPointerException before any remote call.
        INaviActualParameter[] params = {
            paramIN_updateSource
        };

        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("UpdateHBAPortList"
                                        , params, pal);

        if (returnValue != null
        ) try {
            // Read as a boolean; a null return value also yields false, so to the caller that case
            // looks the same as a false result.
            retboolean = returnValue.getAsBool();
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method UpdateHBAPortListobtaining return result"
            ,"UpdateHBAPortList");
            throw e;
        }//end try-catch

        return retboolean;
    }//end UpdateHBAPortList()
    public boolean SetManuallyRegistered(JEV_HBASPPortState updateSource) throws Exception {
        //boolean SetManuallyRegistered( [IN] EV_HBASPPortState* updateSource);


        // parse our input variables here

        Param paramIN_updateSource = new Param("updateSource",updateSource.getNaviObject().getInstanceName());     //[reference]
        // declare a couple variables
        boolean retboolean = false;
        // The argument is a JEV_HBASPPortState, not a boolean; its instance name is sent as the
        // updateSource reference.
        INaviActualParameter[] params = {
            paramIN_updateSource
        };

        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("SetManuallyRegistered"
                                        , params, pal);

        if (returnValue != null
        ) try {
            retboolean = returnValue.getAsBool();
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method SetManuallyRegisteredobtaining return result"
            ,"SetManuallyRegistered");
            throw e;
        }//end try-catch

        return retboolean;
    }//end SetManuallyRegistered()
    public long[] GetLoggedInPorts() throws Exception {
        //uint32 [] GetLoggedInPorts( );


        // declare a couple variables
        long[] retlong = null;
        INaviActualParameter[] params = new INaviActualParameter[0];

        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("GetLoggedInPorts"
                                        , params, pal);

        if (returnValue != null
        ) try {
            // Same uint conversion as the LoggedInPorts property, but fetched by a method call;
            // here a null return gives null, while an empty array gives long[0].
            INaviValue[] tmpRet = returnValue.getAsArray();
            retlong = new long[tmpRet.length];
            for(int i = 0; i< tmpRet.length; i++)
            retlong[i] = tmpRet[i].getAsUInt();
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method GetLoggedInPortsobtaining return result"
            ,"GetLoggedInPorts");
            throw e;
        }//end try-catch

        return retlong;
    }//end GetLoggedInPorts()
    public long[] GetConnectionTypes() throws Exception {
        //uint32 [] GetConnectionTypes( );


        // declare a couple variables
        long[] retlong = null;
        INaviActualParameter[] params = new INaviActualParameter[0];

        ParamArrayList pal = new ParamArrayList();



        //execute the method
        INaviValue returnValue = _naviObject.executeMethod("GetConnectionTypes"
                                        , params, pal);

        if (returnValue != null
        ) try {
            // Each element of the returned array becomes one long in the same order, e.g. two
            // elements give a two-slot array.
            INaviValue[] tmpRet = returnValue.getAsArray();
            retlong = new long[tmpRet.length];
            for(int i = 0; i< tmpRet.length; i++)
            retlong[i] = tmpRet[i].getAsUInt();
        }catch (Exception e) {
            JNfxLog.ERROR(
            "Exception generated in method GetConnectionTypesobtaining return result"
            ,"GetConnectionTypes");
            throw e;
        }//end try-catch

        return retlong;
    }//end GetConnectionTypes()


//associations:

    /**
     * Get the EV_HBAPort objects associated with this object through EV_HasHBAPort.
     */
    public JEV_HBAPort[] EV_HasHBAPort(String[] attributes) {
        // Stays null when nothing is found, so callers get null rather than an empty array and
        // must check for it.
        JEV_HBAPort[] retJEV_HBAPort = null;
        // associators takes the association class, then the result class, then attributes; the
        // same attributes array is later handed to each wrapper.
        INaviValue[] array = _naviObject.associators(
                "EV_HasHBAPort",			// AssociationClass
                "EV_HBAPort",		// Result Class Name
                attributes);
        // CIMAPI turns the values into INaviObject instances before wrapping; a null and an empty
        // result are both treated as no match.
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(array);
        if (objects == null || objects.length == 0)
            return retJEV_HBAPort;

        retJEV_HBAPort = new JEV_HBAPort[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // Each object is wrapped with the attribute list, not the indicator flag used by the
            // method wrappers; e.g. two objects give a two-element array in the order returned.
            retJEV_HBAPort[i] = JEV_HBAPortFactory.Create(objects[i],attributes);
        }
        return retJEV_HBAPort;

    }//end EV_HasHBAPort()

    /**
     * Get the EV_HBAPort objects associated with this object through EV_HasHBAPortList.
     */
    public JEV_HBAPort[] EV_HasHBAPortList(String[] attributes) {
        JEV_HBAPort[] retJEV_HBAPort = null;
        // Same result class, EV_HBAPort, as EV_HasHBAPort; the only difference in the code is the
        // association class name.
        INaviValue[] array = _naviObject.associators(
                "EV_HasHBAPortList",			// AssociationClass
                "EV_HBAPort",		// Result Class Name
                attributes);
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(array);
        if (objects == null || objects.length == 0)
            return retJEV_HBAPort;

        retJEV_HBAPort = new JEV_HBAPort[objects.length];
        for (int i = 0; i < objects.length; i++) {
            retJEV_HBAPort[i] = JEV_HBAPortFactory.Create(objects[i],attributes);
        }
        return retJEV_HBAPort;

    }//end EV_HasHBAPortList()

    /**
     * Get the EV_AttachedServer objects associated with this object through EV_HasAttachedServer.
     */
    public JEV_AttachedServer[] EV_HasAttachedServer(String[] attributes) {
        JEV_AttachedServer[] retJEV_AttachedServer = null;
        // Association counterpart of GetAttachedServer: it returns an array of wrappers instead of
        // one and builds them with the attribute list.
        INaviValue[] array = _naviObject.associators(
                "EV_HasAttachedServer",			// AssociationClass
                "EV_AttachedServer",		// Result Class Name
                attributes);
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(array);
        if (objects == null || objects.length == 0)
            return retJEV_AttachedServer;

        retJEV_AttachedServer = new JEV_AttachedServer[objects.length];
        for (int i = 0; i < objects.length; i++) {
            retJEV_AttachedServer[i] = JEV_AttachedServerFactory.Create(objects[i],attributes);
        }
        return retJEV_AttachedServer;

    }//end EV_HasAttachedServer()

    /**
     * Get the EV_VirtualArray objects associated with this object through EV_HasKnownVAList.
     */
    public JEV_VirtualArray[] EV_HasKnownVAList(String[] attributes) {
        JEV_VirtualArray[] retJEV_VirtualArray = null;
        // Association form of GetKnownVAList; here an empty result gives null, while the method
        // form gives an empty array.
        INaviValue[] array = _naviObject.associators(
                "EV_HasKnownVAList",			// AssociationClass
                "EV_VirtualArray",		// Result Class Name
                attributes);
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(array);
        if (objects == null || objects.length == 0)
            return retJEV_VirtualArray;

        retJEV_VirtualArray = new JEV_VirtualArray[objects.length];
        for (int i = 0; i < objects.length; i++) {
            retJEV_VirtualArray[i] = JEV_VirtualArrayFactory.Create(objects[i],attributes);
        }
        return retJEV_VirtualArray;

    }//end EV_HasKnownVAList()

    /**
     * Get the EV_TargetMapEntry objects associated with this object through EV_HasTMEList.
     */
    public JEV_TargetMapEntry[] EV_HasTMEList(String[] attributes) {
        JEV_TargetMapEntry[] retJEV_TargetMapEntry = null;
        // Results are wrapped by JEV_TargetMapEntryFactory with the same attributes that were
        // passed to the query.
        INaviValue[] array = _naviObject.associators(
                "EV_HasTMEList",			// AssociationClass
                "EV_TargetMapEntry",		// Result Class Name
                attributes);
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(array);
        if (objects == null || objects.length == 0)
            return retJEV_TargetMapEntry;

        retJEV_TargetMapEntry = new JEV_TargetMapEntry[objects.length];
        for (int i = 0; i < objects.length; i++) {
            retJEV_TargetMapEntry[i] = JEV_TargetMapEntryFactory.Create(objects[i],attributes);
        }
        return retJEV_TargetMapEntry;

    }//end EV_HasTMEList()

    /**
     * Get the EV_VirtualArrayFeature objects associated with this object through EV_HasParentFeature.
     */
    public JEV_VirtualArrayFeature[] EV_HasParentFeature(String[] attributes) {
        JEV_VirtualArrayFeature[] retJEV_VirtualArrayFeature = null;
        // Same lookup-and-wrap steps as the other associations, with EV_VirtualArrayFeature as the
        // result class.
        INaviValue[] array = _naviObject.associators(
                "EV_HasParentFeature",			// AssociationClass
                "EV_VirtualArrayFeature",		// Result Class Name
                attributes);
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(array);
        if (objects == null || objects.length == 0)
            return retJEV_VirtualArrayFeature;

        retJEV_VirtualArrayFeature = new JEV_VirtualArrayFeature[objects.length];
        for (int i = 0; i < objects.length; i++) {
            retJEV_VirtualArrayFeature[i] = JEV_VirtualArrayFeatureFactory.Create(objects[i],attributes);
        }
        return retJEV_VirtualArrayFeature;

    }//end EV_HasParentFeature()

    /**
     * Get the EV_Server objects associated with this object through EV_HasParentServer.
     */
    public JEV_Server[] EV_HasParentServer(String[] attributes) {
        JEV_Server[] retJEV_Server = null;
        // Returns an array, unlike GetParentServer, which returns one wrapper; a caller wanting a
        // single parent picks an element itself.
        INaviValue[] array = _naviObject.associators(
                "EV_HasParentServer",			// AssociationClass
                "EV_Server",		// Result Class Name
                attributes);
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(array);
        if (objects == null || objects.length == 0)
            return retJEV_Server;

        retJEV_Server = new JEV_Server[objects.length];
        for (int i = 0; i < objects.length; i++) {
            retJEV_Server[i] = JEV_ServerFactory.Create(objects[i],attributes);
        }
        return retJEV_Server;

    }//end EV_HasParentServer()

}
