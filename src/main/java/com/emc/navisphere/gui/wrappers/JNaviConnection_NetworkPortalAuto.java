package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

/**
 * Reads NaviConnection_NetworkPortal properties, invokes its remote methods and follows its
 * associations. Getters log a failure and rethrow it, so "unavailable", 0 and false are only
 * initial values and never reach a caller as the result of a failed read.
 */
public class JNaviConnection_NetworkPortalAuto extends JEV_BASE {


    //-------------------------------------------------------------------------

	// constructors
	//

    public JNaviConnection_NetworkPortalAuto(INaviObject obj)
    {
        super(obj);
    }
    public JNaviConnection_NetworkPortalAuto(INaviObject obj, boolean full_obj_props_flag)
    {
        super(obj, full_obj_props_flag);
    }
    public JNaviConnection_NetworkPortalAuto(INaviObject obj, String[] navimethodnames)
    {
        super(obj, navimethodnames);
    }

    public JNaviConnection_NetworkPortalAuto(INaviObject obj,boolean full_obj_props_flag,String[] navimethodnames)
    {
        super(obj,full_obj_props_flag, navimethodnames);
    }


	//-------------------------------------------------------------------------

	//
	// Properties
	//

    public String portalID() throws Exception
    {
        // ID of Portal
		//
		//
        String portalID = "unavailable";

        String errmsg = null;
        String propertyname = "portalID";

        // Called before the try, so an exception from testProperty propagates without the log
        // entry this getter writes.
        testProperty(propertyname);

        try
        {
            portalID = _naviObject.getPropertyByName(propertyname).getValue().getAsString();

        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkPortal";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkPortal");
            throw ex;
        }

        return portalID;
    }
    //------------------------------------------------------------------------

    public long IPPortNumber() throws Exception
    {
        // IPPortNumber associated with Portal
		//
		//
        String errmsg = null;
        // Holds an unsigned 32-bit value, 0 to 4294967295; the same applies to PortSpeed and
        // MTUsize below.
        long IPPortNumber = 0;
        String propertyname = "IPPortNumber";

        testProperty(propertyname);

        try
        {
            // IPPortNumber is an unsigned 32 bit int - but since java does not support
            // the use of unsigned integers greater than 16 bits, java makes the assumption
            // that all 32 bit integers are signed - so a unsigned 32 bit integer
            // is allocated as a long
            //
            IPPortNumber = _naviObject.getPropertyByName(propertyname).getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkPortal";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkPortal");
            throw ex;
        }

        return IPPortNumber;
    }
//------------------------------------------------------------------------


    public String IPAddress() throws Exception
    {
        // IP address associated with Portal
		//
		//
        String IPAddress = "unavailable";

        String errmsg = null;
        String propertyname = "IPAddress";

        testProperty(propertyname);

        try
        {
            IPAddress = _naviObject.getPropertyByName(propertyname).getValue().getAsString();

        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkPortal";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkPortal");
            throw ex;
        }

        return IPAddress;
    }
    //------------------------------------------------------------------------

    public String subnetMask() throws Exception
    {
        // subnet mask associated with Portal
		//
		//
        String subnetMask = "unavailable";

        String errmsg = null;
        String propertyname = "subnetMask";

        testProperty(propertyname);

        try
        {
            subnetMask = _naviObject.getPropertyByName(propertyname).getValue().getAsString();

        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkPortal";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkPortal");
            throw ex;
        }

        return subnetMask;
    }
    //------------------------------------------------------------------------

    public String gatewayAddress() throws Exception
    {
        // Gateway address associated with Portal
		//
		//
        String gatewayAddress = "unavailable";

        String errmsg = null;
        String propertyname = "gatewayAddress";

        testProperty(propertyname);

        try
        {
            gatewayAddress = _naviObject.getPropertyByName(propertyname).getValue().getAsString();

        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkPortal";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkPortal");
            throw ex;
        }

        return gatewayAddress;
    }
    //------------------------------------------------------------------------


    public boolean requiresAuthentication() throws Exception
    {
        // indicates if authentication is required for Portal
		//
		//
        String errmsg = null;
        boolean requiresAuthentication = false;
        String propertyname = "requiresAuthentication";

        testProperty(propertyname);

        try
        {
            requiresAuthentication = _naviObject.getPropertyByName(propertyname).getValue().getAsBool();
        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkPortal";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkPortal");
            throw ex;
        }

        return requiresAuthentication;
    }
    //------------------------------------------------------------------------

    public String alias() throws Exception
    {
        // Alias associated with Portal
		//
		//
        String alias = "unavailable";

        String errmsg = null;
        String propertyname = "alias";

        testProperty(propertyname);

        try
        {
            alias = _naviObject.getPropertyByName(propertyname).getValue().getAsString();

        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkPortal";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkPortal");
            throw ex;
        }

        return alias;
    }

    //------------------------------------------------------------------------


    public String name() throws Exception
    {
        // Name associated with Portal
		//
		//
        String name = "unavailable";

        String errmsg = null;
        String propertyname = "name";

        testProperty(propertyname);

        try
        {
            name = _naviObject.getPropertyByName(propertyname).getValue().getAsString();

        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkPortal";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkPortal");
            throw ex;
        }

        return name;
    }

    //------------------------------------------------------------------------

    public long PortSpeed() throws Exception
    {
        // Port Speed associated with Portal
		//
		//
        String errmsg = null;
        long PortSpeed = 0;
        String propertyname = "PortSpeed";

        testProperty(propertyname);

        try
        {
            // PortSpeed is an unsigned 32 bit int - but since java does not support
            // the use of unsigned integers greater than 16 bits, java makes the assumption
            // that all 32 bit integers are signed - so a unsigned 32 bit integer
            // is allocated as a long
            //
            PortSpeed = _naviObject.getPropertyByName(propertyname).getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkPortal";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkPortal");
            throw ex;
        }

        return PortSpeed;
    }

    //------------------------------------------------------------------------

    public long MTUsize() throws Exception
    {
        // MTU size associated with Portal
		//
		//
        String errmsg = null;
        long MTUsize = 0;
        String propertyname = "MTUsize";

        testProperty(propertyname);

        try
        {
            // MTUsize is an unsigned 32 bit int - but since java does not support
            // the use of unsigned integers greater than 16 bits, java makes the assumption
            // that all 32 bit integers are signed - so a unsigned 32 bit integer
            // is allocated as a long
            //
            MTUsize = _naviObject.getPropertyByName(propertyname).getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkPortal";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkPortal");
            throw ex;
        }

        return MTUsize;
    }

    /**
     * 
     * @return an array of the unsigned 32 bit values of MTUAllowedSizes
    */
    public long[] MTUAllowedSizes() throws Exception
    {
		//
        String errmsg = null;
        // Ends up the same length as the property's value array, possibly empty; null is never
        // returned because failures rethrow.
        long[] MTUAllowedSizes = null;
        String propertyname = "MTUAllowedSizes";

        testProperty(propertyname);

        try
        {
            INaviValue[] val_objs = _naviObject.getPropertyByName(propertyname).getValue().getAsArray();

            // MTUAllowedSizes is an unsigned 32 bit int - but since java does not support
            // the use of unsigned integers greater than 16 bits, java makes the assumption
            // that all 32 bit integers are signed - so unsigned 32 bit integers
            // are allocated as longs
            //
            int size = val_objs.length;
            MTUAllowedSizes = new long[size];

            for (int i = 0; i < size; i++)
            {

                // Each element is converted separately; one element that fails getAsUInt aborts
                // the whole read and discards those already converted.
                MTUAllowedSizes[i] = (val_objs[i]).getAsUInt();
            }
        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkPortal";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkPortal");
            throw ex;
        }

        return MTUAllowedSizes;
    }


	//----------------------------
	//
	// invoke pingNetworkNode method call for JNaviConnection_NetworkPortal
	//
	//-------------------------------------------------------------------------

    public JNavi_Error pingNetworkNode(String IPAddress,
                                       boolean TraceRoute,
                                       long PacketSize,
                                       long Count,
                                       long Timeout,
                                       long Delay,
                                       long TTL,
                                       boolean RunContinuously,
                                       boolean MTU,
                                       boolean PMTU,
                                       String[] CommandID)
        throws Exception
    {

        // pingNetworkNode starts a command to ping the network node
        // specified by IPAddress; the command ID is returned in CommandID[0].

        JNavi_Error navierror = null;

        //
        // pass input params to the navimethodname method
        //

        Param ip1 = new Param("IPAddress", IPAddress);
        Param ip2 = new Param("TraceRoute", TraceRoute);
        Param ip3 = new Param("PacketSize", PacketSize);
        Param ip4 = new Param("Count", Count);
        Param ip5 = new Param("Timeout", Timeout);
        Param ip6 = new Param("Delay", Delay);
        Param ip7 = new Param("TTL", TTL);
        Param ip8 = new Param("RunContinuously", RunContinuously);
        Param ip9 = new Param("MTU", MTU);
        Param ip10 = new Param("PMTU", PMTU);
        // CommandID is an in/out holder: only element 0 is sent and later overwritten, so it needs
        // at least one element or this line throws before any remote call.
        Param ip11 = new Param("CommandID", CommandID[0]);

        // Eleven arguments, each carried with the name the remote pingNetworkNode method receives.
        INaviActualParameter[] inparams = { ip1, ip2, ip3, ip4, ip5,
                                            ip6, ip7, ip8, ip9, ip10, ip11 };

        //
        // define output parameters (if any) returned from navimethodname
        //

        ParamArrayList outparams = new ParamArrayList();

        //
        // invoke method - then access results in the outparams parameter
        //

        INaviValue naviretval = _naviObject.executeMethod("pingNetworkNode", inparams, outparams);

        //
        // construct a JNavi_Error object from the returned value
        //

        if (naviretval != null)
        {
            // A non-null return value is read as a Navi_Error; a null return leaves navierror
            // null, and that null is what the caller gets.
            try
            {
                // The value is copied into a Navi_Error object and wrapped with
                // full_obj_props_flag true; a failure here is logged and rethrown, and the output
                // parameters are then never read.
                INaviObject navireterror = WrapperUtility.CopyObjectFromValue(naviretval, "Navi_Error");
                navierror = JNavi_ErrorFactory.Create(navireterror,true);
            }
            catch(Exception ex)
            {
                // Logged under the method name, then rethrown unchanged to the caller.
                String errmsg = "Exception generated in method " + "pingNetworkNode" + "obtaining return result";
                JNfxLog.ERROR(errmsg, "pingNetworkNode");
                throw ex;
            }
        } //if (naviretval != null): end

        //
        // access output parameters returned
        //

        INaviActualParameter[] naviparams = (INaviActualParameter[]) outparams.toArray(new INaviActualParameter[outparams.size()]);

        // Every returned parameter is scanned; if CommandID appears more than once the last one
        // wins, and if it is absent CommandID[0] keeps the value sent in.
        for (int i = 0; i < naviparams.length; i++)
        {

            INaviActualParameter naviobj = naviparams[i];

            // Null entries are skipped and the name must match exactly, including case.
            if (naviobj != null && naviobj.getName().compareTo("CommandID") == 0)
            {
                try
                {
                    // The value may come back as a scalar or an array; from an array only the
                    // first element is used, and an empty one fails here and goes to the catch.
                    if (naviobj.getValue().getType().isArray())
                    {
                        INaviValue[] values = naviobj.getValue().getAsArray();
                        CommandID[0] = values[0].getAsString();
                    }
                    else
                    {
                        CommandID[0] = naviobj.getValue().getAsString();
                    }

                }
                catch(Exception ex)
                {
                    String errmsg = "Exception retrieving output parameter " + "CommandID" + " in method " + "pingNetworkNode";
                    JNfxLog.ERROR(errmsg, "pingNetworkNode");
                    // Overwritten before the rethrow so the caller's holder no longer carries the
                    // ID it sent in.
                    CommandID[0]  = "unavailable";
                    throw ex;
                }
            } //if (naviobj def): end


        } //for (i): end

        //
        // return JNavi_Error object reference if set above
        //

        return navierror;
    }; // pingNetworkNode


    //-------------------------------------------------------------------------


    public JNavi_Error getCommandResults(String CommandID,
                                         boolean[] InProgress,
                                         Vector CommandResults)
        throws Exception
    {

        // Retrieves the results of the command specified by CommandID.
        // The command status is returned in InProgress[0] and the returned
        // ping results are added to CommandResults.
        //

        JNavi_Error navierror = null;

        //
        // pass input params to the navimethodname method
        //

        Param ip1 = new Param("CommandID", CommandID);
        // InProgress is an in/out holder like CommandID in pingNetworkNode: element 0 is sent and
        // replaced, so it needs at least one element.
        Param ip2 = new Param("InProgress", InProgress[0]);

        // The current contents of CommandResults are sent as instance names; an empty vector sends
        // an empty array.
        Value[] CommandResults_vals = new Value[CommandResults.size()];

        for (int i = 0; i < CommandResults.size(); i++)
        {
            // Every element must be a JEV_BASE, or this cast throws ClassCastException before the
            // remote call is made.
            JEV_BASE jobj = (JEV_BASE) CommandResults.elementAt(i);
            // Only the instance name is sent, not the object's properties.
            CommandResults_vals[i] = new Value(jobj.getNaviObject().getInstanceName());
        }

        Param ip3 = new Param("CommandResults", CommandResults_vals, "array");

        //
        // define input parameter array used in executeMethod
        //

        INaviActualParameter[] inparams = { ip1, ip2, ip3 };

        //
        // define output parameters (if any) returned from navimethodname
        //

        ParamArrayList outparams = new ParamArrayList();

        //
        // invoke method - then access results in the outparams parameter
        //

        INaviValue naviretval = _naviObject.executeMethod("getCommandResults", inparams, outparams);

        //
        // construct a JNavi_Error object from the returned value
        //

        if (naviretval != null)
        {
            try
            {
                INaviObject navireterror = WrapperUtility.CopyObjectFromValue(naviretval, "Navi_Error");
                navierror = JNavi_ErrorFactory.Create(navireterror,true);
            }
            catch(Exception ex)
            {
                String errmsg = "Exception generated in method " + "getCommandResults" + "obtaining return result";
                JNfxLog.ERROR(errmsg, "getCommandResults");
                throw ex;
            }
        } //if (naviretval != null): end

        //
        // access output parameters returned
        //

        INaviActualParameter[] naviparams = (INaviActualParameter[]) outparams.toArray(new INaviActualParameter[outparams.size()]);

        // Each parameter is tested against both names independently; null entries and parameters
        // with any other name are ignored.
        for (int i = 0; i < naviparams.length; i++)
        {

            INaviActualParameter naviobj = naviparams[i];

            if (naviobj != null)
            {

				if(naviobj.getName().compareTo("InProgress") == 0)
				{
					try
					{
                        if (naviobj.getValue().getType().isArray())
                        {
                            INaviValue[] values = naviobj.getValue().getAsArray();
                            // Only the first element of an array value is used; an empty array
                            // fails here and is handled by the catch.
                            InProgress[0] = values[0].getAsBool();
                        }
                        else
                        {
                            InProgress[0] = naviobj.getValue().getAsBool();
                        }
					}
					catch(Exception ex)
					{
						String errmsg = "Exception retrieving output parameter " + "InProgress" + " in method " + "getCommandResults";
						JNfxLog.ERROR(errmsg, "getCommandResults");
                        // Reset before the rethrow so the holder does not keep the value that was
                        // sent in.
                        InProgress[0] = false;
						throw ex;
					}
				} //if (naviobj def): end

				// Results are appended, not substituted: with two entries sent and three results
				// returned, the vector ends with five entries, the originals first.
				if(naviobj.getName().compareTo("CommandResults") == 0)
				{
					try
					{
                        if (naviobj.getValue().getType().isArray())
                        {
                            INaviValue[] values = naviobj.getValue().getAsArray();

                            // One wrapper is added per returned element, each built with
                            // full_obj_props_flag true.
                            for (int j = 0; j < values.length; j ++)
                            {
                                // Reads the array again on each pass; values serves only as the
                                // loop bound.
                                INaviObject ob = naviobj.getValue().getAsArray()[j].getAsObject();
                                CommandResults.add(JNaviConnection_PingResultFactory.Create(ob,true));
                            }
                        }
                        else
                        {
                            // A scalar value is treated as a single result and appended once.
                            INaviObject obj = naviobj.getValue().getAsObject();
                            CommandResults.add(JNaviConnection_PingResultFactory.Create(obj,true));
                        }
					}
					catch(Exception ex)
					{
						// Results appended before a failing element stay in the vector when the
						// exception is rethrown.
						String errmsg = "Exception retrieving output parameter " + "CommandResults" + " in method " + "getCommandResults";
						JNfxLog.ERROR(errmsg, "getCommandResults");
						throw ex;
					}
				} //if (naviobj def): end

            } //if (naviobj != null): end

        } //for (i): end

        //
        // return JNavi_Error object reference if set above
        //

        return navierror;
    }; // getCommandResults


    //-------------------------------------------------------------------------


    public JNavi_Error terminateCommand(String CommandID)
        throws Exception
    {

        // Terminates the command specified by CommandID.
        //

        JNavi_Error navierror = null;

        //
        // pass input params to the navimethodname method
        //

        Param ip1 = new Param("CommandID", CommandID);

        //
        // define input parameter array used in executeMethod
        //

        INaviActualParameter[] inparams = { ip1 };

        //
        // define output parameters (if any) returned from navimethodname
        //

        ParamArrayList outparams = new ParamArrayList();

        //
        // invoke method - then access results in the outparams parameter
        //

        INaviValue naviretval = _naviObject.executeMethod("terminateCommand", inparams, outparams);

        //
        // construct a JNavi_Error object from the returned value
        //

        if (naviretval != null)
        {
            // Only the return value is examined; outparams is handed to executeMethod but never
            // read, and a null return gives a null result.
            try
            {
                INaviObject navireterror = WrapperUtility.CopyObjectFromValue(naviretval, "Navi_Error");
                navierror = JNavi_ErrorFactory.Create(navireterror,true);
            }
            catch(Exception ex)
            {
                String errmsg = "Exception generated in method " + "terminateCommand" + "obtaining return result";
                JNfxLog.ERROR(errmsg, "terminateCommand");
                throw ex;
            }
        } //if (naviretval != null): end

        //
        // return JNavi_Error object reference if set above
        //

        return navierror;
    }; // terminateCommand



    //-------------------------------------------------------------------------


    public JNavi_Error destroyPortal()
        throws Exception
    {

        // invokes destroyPortal on this portal

        JNavi_Error navierror = null;

        //
        // define input parameter array used in executeMethod
        //

        INaviActualParameter[] inparams = {};

        //
        // define output parameters (if any) returned from navimethodname
        //

        ParamArrayList outparams = new ParamArrayList();

        //
        // invoke method - then access results in the outparams parameter
        //

        INaviValue naviretval = _naviObject.executeMethod("destroyPortal", inparams, outparams);

        //
        // construct a JNavi_Error object from the returned value
        //

        if (naviretval != null)
        {
            // destroyPortal takes no arguments and its output parameters are not read; only a
            // non-null return value becomes a Navi_Error.
            try
            {
                INaviObject navireterror = WrapperUtility.CopyObjectFromValue(naviretval, "Navi_Error");
                navierror = JNavi_ErrorFactory.Create(navireterror,true);
            }
            catch(Exception ex)
            {
                String errmsg = "Exception generated in method " + "destroyPortal" + "obtaining return result";
                JNfxLog.ERROR(errmsg, "destroyPortal");
                throw ex;
            }
        } //if (naviretval != null): end

        //
        // return JNavi_Error object reference if set above
        //

        return navierror;
    }; // destroyPortal




    //-------------------------------------------------------------------------


    public JNavi_Error resetPortal()
        throws Exception
    {

        // invokes resetPortal on this portal

        JNavi_Error navierror = null;

        //
        // define input parameter array used in executeMethod
        //

        INaviActualParameter[] inparams = {};

        //
        // define output parameters (if any) returned from navimethodname
        //

        ParamArrayList outparams = new ParamArrayList();

        //
        // invoke method - then access results in the outparams parameter
        //

        INaviValue naviretval = _naviObject.executeMethod("resetPortal", inparams, outparams);

        //
        // construct a JNavi_Error object from the returned value
        //

        if (naviretval != null)
        {
            // Same handling as destroyPortal: empty argument list, outputs ignored, a null return
            // gives a null result.
            try
            {
                INaviObject navireterror = WrapperUtility.CopyObjectFromValue(naviretval, "Navi_Error");
                navierror = JNavi_ErrorFactory.Create(navireterror,true);
            }
            catch(Exception ex)
            {
                String errmsg = "Exception generated in method " + "resetPortal" + "obtaining return result";
                JNfxLog.ERROR(errmsg, "resetPortal");
                throw ex;
            }
        } //if (naviretval != null): end

        //
        // return JNavi_Error object reference if set above
        //

        return navierror;
    }; // resetPortal



    //-------------------------------------------------------------------------


    public JNavi_Error modifyPortal(long PortID,
                                    long IPPortNumber,
                                    String IPAddress,
                                    String SubnetMask,
                                    String GatewayAddress,
                                    boolean requiresAuthentication,
                                    String Alias,
                                    long PortSpeed,
                                    long MTUsize)
        throws Exception
    {

        // invokes modifyPortal on this portal with the given configuration parameters

        JNavi_Error navierror = null;

        //
        // pass input params to the navimethodname method
        //

        Param ip1 = new Param("PortID", PortID);
        Param ip2 = new Param("IPPortNumber", IPPortNumber);
        Param ip3 = new Param("IPAddress", IPAddress);
        // Argument names are the remote method's, not the getters' property names: SubnetMask,
        // GatewayAddress and Alias differ in case from subnetMask, gatewayAddress and alias.
        Param ip4 = new Param("SubnetMask", SubnetMask);
        Param ip5 = new Param("GatewayAddress", GatewayAddress);
        Param ip6 = new Param("requiresAuthentication", requiresAuthentication);
        Param ip7 = new Param("Alias", Alias);
        Param ip8 = new Param("PortSpeed", PortSpeed);
        Param ip9 = new Param("MTUsize", MTUsize);

        //
        // define input parameter array used in executeMethod
        //

        INaviActualParameter[] inparams = { ip1, ip2, ip3, ip4, ip5,
                                            ip6, ip7, ip8, ip9 };

        //
        // define output parameters (if any) returned from navimethodname
        //

        ParamArrayList outparams = new ParamArrayList();

        //
        // invoke method - then access results in the outparams parameter
        //

        INaviValue naviretval = _naviObject.executeMethod("modifyPortal", inparams, outparams);

        //
        // construct a JNavi_Error object from the returned value
        //

        if (naviretval != null)
        {
            // A non-null return value becomes a Navi_Error; outputs are not read, so the caller
            // otherwise gets null.
            try
            {
                INaviObject navireterror = WrapperUtility.CopyObjectFromValue(naviretval, "Navi_Error");
                navierror = JNavi_ErrorFactory.Create(navireterror,true);
            }
            catch(Exception ex)
            {
                String errmsg = "Exception generated in method " + "modifyPortal" + "obtaining return result";
                JNfxLog.ERROR(errmsg, "modifyPortal");
                throw ex;
            }
        } //if (naviretval != null): end

        //
        // return JNavi_Error object reference if set above
        //

        return navierror;
    }; // modifyPortal






	//-------------------------------------------------------------------------
	//
	// associated objects
	//
	//-------------------------------------------------------------------------

    public JEV_SPPort[] NaviConnection_PortalHasPort(String[] navimethodnames)
    {
        // Stays null, not an empty array, when no port is associated; callers must test for null.
        JEV_SPPort[] ports = null;

        // Restricted to EV_SPPort objects across NaviConnection_PortalHasPort; navimethodnames
        // goes both to the query and to each wrapper.
        INaviObject[] naviports = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_PortalHasPort", "EV_SPPort", navimethodnames));

        if(naviports != null && naviports.length != 0 ) {
            int size = naviports.length;

            ports = new JEV_SPPort[size];

            for (int i = 0; i < size; i++) {
                ports[i] = JEV_SPPortFactory.Create(naviports[i], navimethodnames);
            }
        }
        return ports;
    }

	//-------------------------------------------------------------------------

    public JNaviConnection_PortalGroup[] NaviConnection_PortalGroupHasPortal(String[] navimethodnames)
    {
        // As with ports, null rather than an empty array when no NaviConnection_PortalGroup is
        // associated.
        JNaviConnection_PortalGroup[] portalgroups = null;

        INaviObject[] navigroups = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_PortalGroupHasPortal", "NaviConnection_PortalGroup", navimethodnames));

        if( navigroups != null && navigroups.length != 0 ) {
            int size = navigroups.length;

            portalgroups = new JNaviConnection_PortalGroup[size];

            for (int i = 0; i < size; i++) {
                portalgroups[i] = JNaviConnection_PortalGroupFactory.Create(navigroups[i], navimethodnames);
            }
        }
        return portalgroups;
    }

	//-------------------------------------------------------------------------


};
