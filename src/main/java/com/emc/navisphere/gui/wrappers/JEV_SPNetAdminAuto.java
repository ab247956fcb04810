/*
 * Exposes the network settings of one managed object, held in the inherited _naviObject field, as
 * typed Java calls. Property readers pass a property name to testProperty, fetch the property
 * under that same name and convert its value to a boolean, long, String or array, logging and
 * rethrowing any failure in the conversion. Remote operations pack their arguments into named
 * Param objects, call executeMethod with the method name and an empty ParamArrayList for outputs,
 * and turn a non-null reply into an error wrapper, string, boolean, array or subsystem wrapper; a
 * null reply leaves the method's initial value. Only SetNetAdminTrustedHosts reads the output list
 * back, writing results into the caller's arrays. The two association methods follow a named
 * association and wrap each related object through a factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Holds no fields of its own; every reader and operation goes through _naviObject, so a wrapper
 * reflects whatever object it was built around and calls on it reach that object directly.
 */
public class JEV_SPNetAdminAuto extends JEV_Object
{
    /**
     * Each constructor passes its arguments unchanged to the matching JEV_Object constructor,
     * which decides what i_ancestors and i_params mean for the wrapped object.
     */
    public JEV_SPNetAdminAuto(INaviObject i_object)
    {
        super(i_object);
    }
    public JEV_SPNetAdminAuto(INaviObject i_object, boolean i_ancestors)
    {
        super(i_object, i_ancestors);
    }
    public JEV_SPNetAdminAuto(INaviObject i_object, String[] i_params)
    {
        super(i_object, i_params);
    }
    public JEV_SPNetAdminAuto(INaviObject i_object, boolean i_ancestors, String[] i_params)
    {
        super(i_object, i_ancestors, i_params);
    }
    /**
     * Reads the boolean property IsTrustedHostUsed. The property name is used twice, for
     * testProperty and for getPropertyByName, and both must stay the same string for the check and
     * the lookup to refer to one property.
     */
    public boolean IsTrustedHostUsed()
        throws Exception
    {
        // This initial false is never returned: either getAsBool assigns retval or an exception
        // escapes the method.
        boolean retval = false;
        // Runs outside the try, so an exception thrown here reaches the caller without the log
        // line written by the handler below.
        testProperty("IsTrustedHostUsed");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("IsTrustedHostUsed");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsBool();
        }
        catch (Exception e)
        {
            // Logs and then rethrows the same exception object, so callers receive the original
            // exception type rather than a default value.
            JNfxLog.ERROR("Exception detected obtaining property IsTrustedHostUsed in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads IsInfoValid as a boolean in the same sequence as IsTrustedHostUsed; the false
     * initializer is overwritten or the failure propagates, so false here always comes from the
     * property itself.
     */
    public boolean IsInfoValid()
        throws Exception
    {
        boolean retval = false;
        testProperty("IsInfoValid");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("IsInfoValid");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsInfoValid in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminSP through getAsUInt and returns it as a long; a 0 result is the property's
     * value, since any failure to read it is rethrown rather than turned into the initial 0.
     */
    public long NetAdminSP()
        throws Exception
    {
        long retval = 0;
        testProperty("NetAdminSP");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminSP");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminSP in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminNetworkName as a string. The "unavailable" initializer is only a placeholder
     * that is overwritten on success; on failure the exception propagates, so this reader never
     * hands back that word as a fallback.
     */
    public String NetAdminNetworkName()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("NetAdminNetworkName");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminNetworkName");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminNetworkName in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminIP as a string with the same check, lookup, conversion and log-then-rethrow
     * order as the other string readers.
     */
    public String NetAdminIP()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("NetAdminIP");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminIP");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminIP in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminIPV6GlobalUnicastIP as a string; the name passed to testProperty and
     * getPropertyByName must match for the same property to be checked and fetched.
     */
    public String NetAdminIPV6GlobalUnicastIP()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("NetAdminIPV6GlobalUnicastIP");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminIPV6GlobalUnicastIP");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminIPV6GlobalUnicastIP in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminIPV6LinkLocalIP as a string, following the same path as NetAdminIP.
     */
    public String NetAdminIPV6LinkLocalIP()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("NetAdminIPV6LinkLocalIP");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminIPV6LinkLocalIP");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminIPV6LinkLocalIP in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminSubnetMask as a string; the value is returned exactly as getAsString produces
     * it, with no parsing or validation here.
     */
    public String NetAdminSubnetMask()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("NetAdminSubnetMask");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminSubnetMask");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminSubnetMask in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminGateway as a string, using the same check, lookup and conversion order as the
     * other string readers.
     */
    public String NetAdminGateway()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("NetAdminGateway");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminGateway");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminGateway in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminIPV6Gateway as a string; SetNetAdminIPV6Gateway and SetNetAdminAllParameters
     * are the operations that send a new value for it.
     */
    public String NetAdminIPV6Gateway()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("NetAdminIPV6Gateway");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminIPV6Gateway");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminIPV6Gateway in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminIPV6Prefix as a string, returned as delivered by getAsString.
     */
    public String NetAdminIPV6Prefix()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("NetAdminIPV6Prefix");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminIPV6Prefix");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminIPV6Prefix in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminIPV6PrefixLength through getAsUInt as a long; no range check is applied here,
     * so any value the property holds is passed through.
     */
    public long NetAdminIPV6PrefixLength()
        throws Exception
    {
        long retval = 0;
        testProperty("NetAdminIPV6PrefixLength");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminIPV6PrefixLength");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminIPV6PrefixLength in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminIPV6Mode as a long; SetNetAdminAllParameters sends a value of the same long
     * type under the parameter name ipv6Mode.
     */
    public long NetAdminIPV6Mode()
        throws Exception
    {
        long retval = 0;
        testProperty("NetAdminIPV6Mode");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminIPV6Mode");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminIPV6Mode in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminIPV6InterfaceID as a string, with the same failure handling as the other
     * readers.
     */
    public String NetAdminIPV6InterfaceID()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("NetAdminIPV6InterfaceID");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminIPV6InterfaceID");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminIPV6InterfaceID in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminIPV6SubnetID as a string, with the same failure handling as the other readers.
     */
    public String NetAdminIPV6SubnetID()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("NetAdminIPV6SubnetID");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminIPV6SubnetID");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminIPV6SubnetID in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminBroadcast as a string; SetNetAdminBroadcast is the matching operation that
     * sends a new value.
     */
    public String NetAdminBroadcast()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("NetAdminBroadcast");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminBroadcast");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminBroadcast in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminDNS as a string; SetNetAdminDNS is the matching operation that sends a new
     * value.
     */
    public String NetAdminDNS()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("NetAdminDNS");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminDNS");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminDNS in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads the array property TrustedHostIPList and converts each element to a string. Unlike the
     * scalar readers, the conversion covers a whole array, so one bad element fails the entire
     * call.
     */
    public String[] TrustedHostIPList()
        throws Exception
    {
        // Stays null only if an exception is thrown, and in that case it is rethrown, so a caller
        // that gets a normal return always gets a non-null array.
        String[] retval = null;
        testProperty("TrustedHostIPList");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("TrustedHostIPList");
            INaviValue naviVal = property.getValue();
            // If getAsArray returns null, reading its length throws a NullPointerException, which
            // the handler below logs and rethrows like any other failure.
            INaviValue[] naviVals = naviVal.getAsArray();
            int num = naviVals.length;
            // The result has the same length and order as the property's array: an empty property
            // array gives a zero-length result, and a three-element array gives String[3] with
            // element i taken from naviVals[i].
            retval = new String[num];
            for (int i = 0; i < num; i++)
            {
                // If any element fails to convert, the partly filled array is discarded and the
                // exception propagates after logging.
                retval[i] = naviVals[i].getAsString();
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property TrustedHostIPList in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads TrustedHostSubnetList exactly as TrustedHostIPList is read: element by element into a
     * new array of the same length and order, with no check here that the two lists have equal
     * lengths.
     */
    public String[] TrustedHostSubnetList()
        throws Exception
    {
        String[] retval = null;
        testProperty("TrustedHostSubnetList");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("TrustedHostSubnetList");
            INaviValue naviVal = property.getValue();
            INaviValue[] naviVals = naviVal.getAsArray();
            int num = naviVals.length;
            retval = new String[num];
            for (int i = 0; i < num; i++)
            {
                retval[i] = naviVals[i].getAsString();
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property TrustedHostSubnetList in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NumberOfTrustedHosts as a long; it is read separately from the list properties, and
     * nothing here compares it with their lengths.
     */
    public long NumberOfTrustedHosts()
        throws Exception
    {
        long retval = 0;
        testProperty("NumberOfTrustedHosts");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NumberOfTrustedHosts");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfTrustedHosts in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads SNMPServiceState as a long; EnableSNMPService and DisableSNMPService are the
     * operations that change the service.
     */
    public long SNMPServiceState()
        throws Exception
    {
        long retval = 0;
        testProperty("SNMPServiceState");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("SNMPServiceState");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SNMPServiceState in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads SNMPCommunity as a string; SetSNMPCommunity is the operation that sends a new value.
     */
    public String SNMPCommunity()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("SNMPCommunity");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("SNMPCommunity");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SNMPCommunity in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads MgmtPortIPPropsAAOKey as a string; SetMgmtPortIPPropsAAOKey sends a new value and
     * discards any reply.
     */
    public String MgmtPortIPPropsAAOKey()
        throws Exception
    {
        String retval = "unavailable";
        testProperty("MgmtPortIPPropsAAOKey");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("MgmtPortIPPropsAAOKey");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property MgmtPortIPPropsAAOKey in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminManagementPortCurrentSpeed as a long, separate from the requested speed read
     * below.
     */
    public long NetAdminManagementPortCurrentSpeed()
        throws Exception
    {
        long retval = 0;
        testProperty("NetAdminManagementPortCurrentSpeed");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminManagementPortCurrentSpeed");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminManagementPortCurrentSpeed in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminManagementPortRequestedSpeed as a long; the value sent as managementPortSpeed
     * by SetNetAdminManagementPortSpeed or SetNetAdminAllParameters is a long of the same type.
     */
    public long NetAdminManagementPortRequestedSpeed()
        throws Exception
    {
        long retval = 0;
        testProperty("NetAdminManagementPortRequestedSpeed");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminManagementPortRequestedSpeed");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminManagementPortRequestedSpeed in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads the array property NetAdminManagementPortAllowedSpeeds into a long array of the same
     * length and order, converting each element with getAsUInt; an empty property array gives a
     * zero-length result.
     */
    public long[] NetAdminManagementPortAllowedSpeeds()
        throws Exception
    {
        long[] retval = null;
        testProperty("NetAdminManagementPortAllowedSpeeds");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminManagementPortAllowedSpeeds");
            INaviValue naviVal = property.getValue();
            // A null from getAsArray makes the length read throw, and that failure is logged and
            // rethrown by the handler below.
            INaviValue[] naviVals = naviVal.getAsArray();
            int num = naviVals.length;
            retval = new long[num];
            for (int i = 0; i < num; i++)
            {
                retval[i] = naviVals[i].getAsUInt();
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminManagementPortAllowedSpeeds in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads IsNetAdminManagementPortSpeedAutoNegotiateActive as a boolean, following the same path
     * as the other boolean readers.
     */
    public boolean IsNetAdminManagementPortSpeedAutoNegotiateActive()
        throws Exception
    {
        boolean retval = false;
        testProperty("IsNetAdminManagementPortSpeedAutoNegotiateActive");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("IsNetAdminManagementPortSpeedAutoNegotiateActive");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsNetAdminManagementPortSpeedAutoNegotiateActive in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminManagementPortSpeedDuplex as a long, separate from the requested duplex value
     * read below.
     */
    public long NetAdminManagementPortSpeedDuplex()
        throws Exception
    {
        long retval = 0;
        testProperty("NetAdminManagementPortSpeedDuplex");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminManagementPortSpeedDuplex");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminManagementPortSpeedDuplex in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads NetAdminManagementPortRequestedSpeedDuplex as a long; the value sent as
     * managementPortSpeedDuplexMode is a long of the same type.
     */
    public long NetAdminManagementPortRequestedSpeedDuplex()
        throws Exception
    {
        long retval = 0;
        testProperty("NetAdminManagementPortRequestedSpeedDuplex");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("NetAdminManagementPortRequestedSpeedDuplex");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NetAdminManagementPortRequestedSpeedDuplex in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Reads IsNetAdminManagementPortLinkUp as a boolean; false is returned only when the property
     * itself says false, since failures are rethrown.
     */
    public boolean IsNetAdminManagementPortLinkUp()
        throws Exception
    {
        boolean retval = false;
        testProperty("IsNetAdminManagementPortLinkUp");
        try
        {
            INaviProperty property;
            property = _naviObject.getPropertyByName("IsNetAdminManagementPortLinkUp");
            INaviValue naviVal = property.getValue();
            retval = naviVal.getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsNetAdminManagementPortLinkUp in class EV_SPNetAdmin", "EV_SPNetAdmin");
            throw e;
        }
        return retval;
    }
    /**
     * Sends all nine network settings in one remote call and returns the reply wrapped as an error
     * object, or null when executeMethod returns null. Exceptions from executeMethod itself are
     * not caught here, so they reach the caller without a log line.
     */
    public JEV_ERROR SetNetAdminAllParameters(String networkName, String ipAddress, String subnet, String gateway, String ipV6Gateway, String ipV6Prefix, long ipV6Mode, long managementPortSpeed, long managementPortSpeedDuplexMode) throws Exception
    {
        // Each Param name is the exact string sent with the call, case included ("NetworkName",
        // "IP", "subnet", "ipv6Gateway" and so on), and the array below fixes their order, so
        // renaming or reordering changes what the remote method receives.
        Param param_networkName = new Param("NetworkName", networkName);
        Param param_ipAddress = new Param("IP", ipAddress);
        Param param_subnet = new Param("subnet", subnet);
        Param param_gateway = new Param("Gateway", gateway);
        Param param_ipV6Gateway = new Param("ipv6Gateway", ipV6Gateway);
        Param param_ipV6Prefix = new Param("ipv6Prefix", ipV6Prefix);
        Param param_ipV6Mode = new Param("ipv6Mode", ipV6Mode);
        Param param_managementPortSpeed = new Param("managementPortSpeed", managementPortSpeed);
        Param param_managementPortSpeedDuplexMode = new Param("managementPortSpeedDuplexMode", managementPortSpeedDuplexMode);
        INaviActualParameter[] inputParams = {
                                                 param_networkName,
                                                 param_ipAddress,
                                                 param_subnet,
                                                 param_gateway,
                                                 param_ipV6Gateway,
                                                 param_ipV6Prefix,
                                                 param_ipV6Mode,
                                                 param_managementPortSpeed,
                                                 param_managementPortSpeedDuplexMode
        };
        // An output list is supplied because executeMethod takes one, but this method never reads
        // it after the call.
        ParamArrayList outputParams = new ParamArrayList();
        JEV_ERROR retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("SetNetAdminAllParameters",
                                                             inputParams,
                                                             outputParams);
        // A null reply skips the conversion and returns the initial null, so callers must treat
        // null as no error object rather than as success or failure.
        if (naviVal != null)
        {
            try
            {
                // The reply is first copied into a new object of class EV_ERROR and then wrapped
                // by the factory with true; if either step throws, the failure is logged under
                // this method's name and rethrown.
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNetAdminAllParameters obtaining return result", "SetNetAdminAllParameters");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Gets the trusted host IP list by running the remote method GetTrustedHostIPList instead of
     * reading the TrustedHostIPList property. A null reply returns null, whereas an empty array
     * reply returns a zero-length array.
     */
    public String[] GetTrustedHostIPList() throws Exception
    {
        String[] retVal = null;
        INaviActualParameter[] inputParams = {};
        ParamArrayList outputParams = new ParamArrayList();
        INaviValue naviVal = _naviObject.executeMethod("GetTrustedHostIPList",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                // Elements are converted one by one into a new array of the same length and order;
                // a failed conversion of any element discards the whole result and rethrows after
                // logging.
                INaviValue[] naviVals = naviVal.getAsArray();
                int num = naviVals.length;
                retVal = new String[num];
                for (int i = 0; i < num; i++)
                {
                    retVal[i] = naviVals[i].getAsString();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetTrustedHostIPList obtaining return result", "GetTrustedHostIPList");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Gets the subnet list through the remote method GetTrustedHostSubnetList, with the same null
     * and empty handling as GetTrustedHostIPList.
     */
    public String[] GetTrustedHostSubnetList() throws Exception
    {
        String[] retVal = null;
        INaviActualParameter[] inputParams = {};
        ParamArrayList outputParams = new ParamArrayList();
        INaviValue naviVal = _naviObject.executeMethod("GetTrustedHostSubnetList",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviValue[] naviVals = naviVal.getAsArray();
                int num = naviVals.length;
                retVal = new String[num];
                for (int i = 0; i < num; i++)
                {
                    retVal[i] = naviVals[i].getAsString();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetTrustedHostSubnetList obtaining return result", "GetTrustedHostSubnetList");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Asks the remote method GetTrustedHostIPAt for one IP, passing index as a long Param named
     * index. No bounds check happens here; a null reply returns the string "unavailable" rather
     * than null.
     */
    public String GetTrustedHostIPAt(long index) throws Exception
    {
        String retVal = "unavailable";
        Param param_index = new Param("index", index);
        INaviActualParameter[] inputParams = {
                                                 param_index
        };
        ParamArrayList outputParams = new ParamArrayList();
        INaviValue naviVal = _naviObject.executeMethod("GetTrustedHostIPAt",
                                                             inputParams,
                                                             outputParams);
        // Only a non-null reply is converted; a conversion failure is logged and rethrown, so
        // "unavailable" comes only from the null-reply case.
        if (naviVal != null)
        {
            try
            {
                retVal = naviVal.getAsString();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetTrustedHostIPAt obtaining return result", "GetTrustedHostIPAt");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Same call shape as GetTrustedHostIPAt but for the subnet at the given index; a null reply
     * gives "unavailable".
     */
    public String GetTrustedHostSubnetAt(long index) throws Exception
    {
        String retVal = "unavailable";
        Param param_index = new Param("index", index);
        INaviActualParameter[] inputParams = {
                                                 param_index
        };
        ParamArrayList outputParams = new ParamArrayList();
        INaviValue naviVal = _naviObject.executeMethod("GetTrustedHostSubnetAt",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                retVal = naviVal.getAsString();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetTrustedHostSubnetAt obtaining return result", "GetTrustedHostSubnetAt");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Runs the remote method GetParentSubsystem and wraps the result, or returns null when the
     * reply is null.
     */
    public JEV_SPSubsystem GetParentSubsystem() throws Exception
    {
        JEV_SPSubsystem retVal = null;
        INaviActualParameter[] inputParams = {};
        ParamArrayList outputParams = new ParamArrayList();
        INaviValue naviVal = _naviObject.executeMethod("GetParentSubsystem",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                // Unlike the error-returning operations, the reply is read with getAsObject
                // directly instead of being copied through WrapperUtility.CopyObjectFromValue, and
                // the subsystem factory is then called with true.
                INaviObject dog = naviVal.getAsObject();
                retVal = JEV_SPSubsystemFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetParentSubsystem obtaining return result", "GetParentSubsystem");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Sends another wrapper's object to the remote method ChangeSPNetAdmin together with an
     * updatetrustedhosts flag, and returns the reply as a multi-error wrapper, or null when the
     * reply is null.
     */
    public JEV_MultiError ChangeSPNetAdmin(JEV_SPNetAdmin netadmin, boolean updateTrustedHosts) throws Exception
    {
        // Only the instance name string of the other object is sent, not the object; a null
        // netadmin or a null inner object throws a NullPointerException here, before any remote
        // call is made.
        Param param_netadmin = new Param("netadmin", netadmin.getNaviObject().getInstanceName());
        Param param_updateTrustedHosts = new Param("updatetrustedhosts", updateTrustedHosts);
        INaviActualParameter[] inputParams = {
                                                 param_netadmin,
                                                 param_updateTrustedHosts
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_MultiError retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("ChangeSPNetAdmin",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                // The reply is copied into an EV_MultiError object, not an EV_ERROR, so this
                // operation returns JEV_MultiError rather than JEV_ERROR.
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_MultiError");
                retVal = JEV_MultiErrorFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ChangeSPNetAdmin obtaining return result", "ChangeSPNetAdmin");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Sends a new network name as the single Param networkname to SetNetAdminNetworkName and
     * returns an error wrapper, or null on a null reply. A null networkname is passed to Param as
     * is.
     */
    public JEV_ERROR SetNetAdminNetworkName(String networkname) throws Exception
    {
        Param param_networkname = new Param("networkname", networkname);
        INaviActualParameter[] inputParams = {
                                                 param_networkname
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_ERROR retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("SetNetAdminNetworkName",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNetAdminNetworkName obtaining return result", "SetNetAdminNetworkName");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Sends a new IP string under the Param name ip; the reply is handled exactly as in
     * SetNetAdminNetworkName.
     */
    public JEV_ERROR SetNetAdminIP(String ip) throws Exception
    {
        Param param_ip = new Param("ip", ip);
        INaviActualParameter[] inputParams = {
                                                 param_ip
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_ERROR retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("SetNetAdminIP",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNetAdminIP obtaining return result", "SetNetAdminIP");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Sends the subnet mask under the Param name subnet and converts a non-null reply into an
     * error wrapper.
     */
    public JEV_ERROR SetNetAdminSubnetMask(String subnet) throws Exception
    {
        Param param_subnet = new Param("subnet", subnet);
        INaviActualParameter[] inputParams = {
                                                 param_subnet
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_ERROR retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("SetNetAdminSubnetMask",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNetAdminSubnetMask obtaining return result", "SetNetAdminSubnetMask");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Sends the gateway under the Param name gateway and converts a non-null reply into an error
     * wrapper.
     */
    public JEV_ERROR SetNetAdminGateway(String gateway) throws Exception
    {
        Param param_gateway = new Param("gateway", gateway);
        INaviActualParameter[] inputParams = {
                                                 param_gateway
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_ERROR retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("SetNetAdminGateway",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNetAdminGateway obtaining return result", "SetNetAdminGateway");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Sends the IPv6 gateway under the Param name ipv6Gateway; a null reply returns null.
     */
    public JEV_ERROR SetNetAdminIPV6Gateway(String ipv6_gateway) throws Exception
    {
        Param param_ipv6_gateway = new Param("ipv6Gateway", ipv6_gateway);
        INaviActualParameter[] inputParams = {
                                                 param_ipv6_gateway
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_ERROR retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("SetNetAdminIPV6Gateway",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNetAdminIPV6Gateway obtaining return result", "SetNetAdminIPV6Gateway");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Sends the IPv6 prefix under the Param name prefix; the reply goes through the same EV_ERROR
     * copy and factory steps as the other setters.
     */
    public JEV_ERROR SetNetAdminIPV6Prefix(String ipv6_prefix) throws Exception
    {
        Param param_ipv6_prefix = new Param("prefix", ipv6_prefix);
        INaviActualParameter[] inputParams = {
                                                 param_ipv6_prefix
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_ERROR retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("SetNetAdminIPV6Prefix",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNetAdminIPV6Prefix obtaining return result", "SetNetAdminIPV6Prefix");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Sends the broadcast address under the Param name broadcast and converts a non-null reply
     * into an error wrapper.
     */
    public JEV_ERROR SetNetAdminBroadcast(String broadcast) throws Exception
    {
        Param param_broadcast = new Param("broadcast", broadcast);
        INaviActualParameter[] inputParams = {
                                                 param_broadcast
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_ERROR retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("SetNetAdminBroadcast",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNetAdminBroadcast obtaining return result", "SetNetAdminBroadcast");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Sends the DNS value under the Param name dns and converts a non-null reply into an error
     * wrapper.
     */
    public JEV_ERROR SetNetAdminDNS(String dns) throws Exception
    {
        Param param_dns = new Param("dns", dns);
        INaviActualParameter[] inputParams = {
                                                 param_dns
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_ERROR retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("SetNetAdminDNS",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNetAdminDNS obtaining return result", "SetNetAdminDNS");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Replaces the trusted host lists through one remote call and returns an error wrapper, or
     * null on a null reply. It is also the only method here that reads output parameters back:
     * matching outputs are written into element 0 of the arrays the caller passed in, so those
     * arrays serve as both input and output.
     */
    public JEV_ERROR SetNetAdminTrustedHosts(String[] trustedhostIPList, String[] trustedhostSubnetList) throws Exception
    {
        int num;
        Value[] arrayVal;
        // A null trustedhostIPList or trustedhostSubnetList throws a NullPointerException before
        // any remote call. The two lengths are not checked against each other here.
        num = trustedhostIPList.length;
        arrayVal = new Value[num];
        for (int i = 0; i < num; i++)
        {
            // Each string is wrapped in a Value at the same index, so a two-entry list becomes a
            // Value[2] sent as one Param marked with the type "array".
            arrayVal[i] = new Value(trustedhostIPList[i]);
        }
        Param param_trustedhostIPList = new Param("trustedhostIPList", arrayVal, "array");
        num = trustedhostSubnetList.length;
        // arrayVal is pointed at a new array rather than overwritten in place, so the Value array
        // already handed to the first Param is left unchanged.
        arrayVal = new Value[num];
        for (int i = 0; i < num; i++)
        {
            arrayVal[i] = new Value(trustedhostSubnetList[i]);
        }
        Param param_trustedhostSubnetList = new Param("trustedhostSubnetList", arrayVal, "array");
        INaviActualParameter[] inputParams = {
                                                 param_trustedhostIPList,
                                                 param_trustedhostSubnetList
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_ERROR retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("SetNetAdminTrustedHosts",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNetAdminTrustedHosts obtaining return result", "SetNetAdminTrustedHosts");
                throw e;
            }
        }
        // Outputs are read only after the return value has been converted; if that conversion
        // throws, the caller's arrays are not touched.
        INaviActualParameter[] outputParameters = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);

        for (int i = 0; i < outputParameters.length; i++)
        {
            // Null entries in the output list are skipped, and entries with other names are
            // ignored.
            if (outputParameters[i] != null)
            {
                // compareTo returning 0 means an exact, case-sensitive name match, so an output
                // named with different case would not be picked up.
                if(outputParameters[i].getName().compareTo("trustedhostIPList") == 0)
                {
                    try
                    {
                        // The output may come back as an array or as a single value; in the array
                        // case only its first element is used.
                        if (outputParameters[i].getValue().getType().isArray())
                        {
                            // Overwrites only element 0 of the caller's array. Passing {"a", "b"}
                            // and receiving an output array whose first element is "c" leaves the
                            // caller holding {"c", "b"}.
                            trustedhostIPList[0] = outputParameters[i].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            trustedhostIPList[0] = outputParameters[i].getValue().getAsString();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter trustedhostIPList in method SetNetAdminTrustedHosts", "SetNetAdminTrustedHosts");
                        // Element 0 is set to "unavailable" before the exception is rethrown, so
                        // after a failure the caller's array no longer holds its original first
                        // entry.
                        trustedhostIPList[0] = "unavailable";
                        throw e;
                    }
                }
                // A separate if rather than an else, but one name cannot equal both strings, so
                // each entry updates at most one of the two arrays.
                if(outputParameters[i].getName().compareTo("trustedhostSubnetList") == 0)
                {
                    try
                    {
                        if (outputParameters[i].getValue().getType().isArray())
                        {
                            trustedhostSubnetList[0] = outputParameters[i].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            trustedhostSubnetList[0] = outputParameters[i].getValue().getAsString();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter trustedhostSubnetList in method SetNetAdminTrustedHosts", "SetNetAdminTrustedHosts");
                        trustedhostSubnetList[0] = "unavailable";
                        throw e;
                    }
                }
            }
        }
        return retVal;
    }
    /**
     * Adds one trusted host by sending its IP and subnet as the Params trustedhostIP and
     * trustedhostSubnet; a non-null reply becomes an error wrapper, and a null reply returns null.
     */
    public JEV_ERROR AddNetAdminTrustedHost(String trustedhostIP, String trustedhostSubnet) throws Exception
    {
        Param param_trustedhostIP = new Param("trustedhostIP", trustedhostIP);
        Param param_trustedhostSubnet = new Param("trustedhostSubnet", trustedhostSubnet);
        INaviActualParameter[] inputParams = {
                                                 param_trustedhostIP,
                                                 param_trustedhostSubnet
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_ERROR retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("AddNetAdminTrustedHost",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method AddNetAdminTrustedHost obtaining return result", "AddNetAdminTrustedHost");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Removes one trusted host using the same two Param names and the same reply handling as
     * AddNetAdminTrustedHost; the IP and subnet are sent as given, with no lookup against the
     * current lists here.
     */
    public JEV_ERROR RemoveNetAdminTrustedHost(String trustedhostIP, String trustedhostSubnet) throws Exception
    {
        Param param_trustedhostIP = new Param("trustedhostIP", trustedhostIP);
        Param param_trustedhostSubnet = new Param("trustedhostSubnet", trustedhostSubnet);
        INaviActualParameter[] inputParams = {
                                                 param_trustedhostIP,
                                                 param_trustedhostSubnet
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_ERROR retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("RemoveNetAdminTrustedHost",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method RemoveNetAdminTrustedHost obtaining return result", "RemoveNetAdminTrustedHost");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Runs EnableSNMPService with no inputs and returns the reply as a multi-error wrapper, or
     * null when the reply is null.
     */
    public JEV_MultiError EnableSNMPService() throws Exception
    {
        INaviActualParameter[] inputParams = {};
        ParamArrayList outputParams = new ParamArrayList();
        JEV_MultiError retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("EnableSNMPService",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_MultiError");
                retVal = JEV_MultiErrorFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method EnableSNMPService obtaining return result", "EnableSNMPService");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Runs DisableSNMPService with no inputs; the reply is handled exactly as in
     * EnableSNMPService.
     */
    public JEV_MultiError DisableSNMPService() throws Exception
    {
        INaviActualParameter[] inputParams = {};
        ParamArrayList outputParams = new ParamArrayList();
        JEV_MultiError retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("DisableSNMPService",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_MultiError");
                retVal = JEV_MultiErrorFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method DisableSNMPService obtaining return result", "DisableSNMPService");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Sends a new SNMP community string under the Param name snmpCommunity and returns the reply
     * as a multi-error wrapper, or null on a null reply.
     */
    public JEV_MultiError SetSNMPCommunity(String snmpCommunity) throws Exception
    {
        Param param_snmpCommunity = new Param("snmpCommunity", snmpCommunity);
        INaviActualParameter[] inputParams = {
                                                 param_snmpCommunity
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_MultiError retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("SetSNMPCommunity",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_MultiError");
                retVal = JEV_MultiErrorFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetSNMPCommunity obtaining return result", "SetSNMPCommunity");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Sends the key under the Param name aaoKey and ignores whatever executeMethod returns, so
     * only exceptions thrown by the call itself tell the caller that something went wrong.
     */
    public void SetMgmtPortIPPropsAAOKey(String aaoKey) throws Exception
    {
        Param param_aaoKey = new Param("aaoKey", aaoKey);
        INaviActualParameter[] inputParams = {
                                                 param_aaoKey
        };
        ParamArrayList outputParams = new ParamArrayList();
        _naviObject.executeMethod("SetMgmtPortIPPropsAAOKey",
                                  inputParams,
                                  outputParams);
    }
    /**
     * Sends the instance name of updateSource to the remote method UpdateSPNetAdmin and returns
     * its boolean reply. A null reply returns false, which cannot be told apart from a false
     * reply.
     */
    public boolean UpdateSPNetAdmin(JEV_SPNetAdmin updateSource) throws Exception
    {
        // A null updateSource throws a NullPointerException here, before the remote call is made.
        Param param_updateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        INaviActualParameter[] inputParams = {
                                                 param_updateSource
        };
        ParamArrayList outputParams = new ParamArrayList();
        boolean retVal = false;
        INaviValue naviVal = _naviObject.executeMethod("UpdateSPNetAdmin",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                // If the reply is not readable as a boolean, the exception is logged under this
                // method's name and rethrown instead of returning false.
                retVal = naviVal.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPNetAdmin obtaining return result", "UpdateSPNetAdmin");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Runs the remote method GetNetAdminManagementPortAllowedSpeeds and converts the reply element
     * by element into a long array of the same length and order. A null reply gives null, and an
     * empty array reply gives a zero-length array.
     */
    public long[] GetNetAdminManagementPortAllowedSpeeds() throws Exception
    {
        long[] retVal = null;
        INaviActualParameter[] inputParams = {};
        ParamArrayList outputParams = new ParamArrayList();
        INaviValue naviVal = _naviObject.executeMethod("GetNetAdminManagementPortAllowedSpeeds",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviValue[] naviVals = naviVal.getAsArray();
                int num = naviVals.length;
                retVal = new long[num];
                for (int i = 0; i < num; i++)
                {
                    retVal[i] = naviVals[i].getAsUInt();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetNetAdminManagementPortAllowedSpeeds obtaining return result", "GetNetAdminManagementPortAllowedSpeeds");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Sends the speed and duplex mode as two long Params in that order and returns the reply as a
     * multi-error wrapper, or null when the reply is null.
     */
    public JEV_MultiError SetNetAdminManagementPortSpeed(long managementPortSpeed, long managementPortSpeedDuplexMode) throws Exception
    {
        Param param_managementPortSpeed = new Param("managementPortSpeed", managementPortSpeed);
        Param param_managementPortSpeedDuplexMode = new Param("managementPortSpeedDuplexMode", managementPortSpeedDuplexMode);
        INaviActualParameter[] inputParams = {
                                                 param_managementPortSpeed,
                                                 param_managementPortSpeedDuplexMode
        };
        ParamArrayList outputParams = new ParamArrayList();
        JEV_MultiError retVal = null;
        INaviValue naviVal = _naviObject.executeMethod("SetNetAdminManagementPortSpeed",
                                                             inputParams,
                                                             outputParams);
        if (naviVal != null)
        {
            try
            {
                INaviObject dog = WrapperUtility.CopyObjectFromValue(naviVal, "EV_MultiError");
                retVal = JEV_MultiErrorFactory.Create(dog, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNetAdminManagementPortSpeed obtaining return result", "SetNetAdminManagementPortSpeed");
                throw e;
            }
        }
        return retVal;
    }
    /**
     * Follows the EV_HasParentFeature association to EV_NetworkAdminFeature objects, passing
     * i_params both to associators and to each factory call. A null or empty result returns null,
     * never a zero-length array, so callers must check for null. Checked exceptions are not
     * declared here.
     */
    public JEV_NetworkAdminFeature[] EV_HasParentFeature(String[] i_params)
    {
        JEV_NetworkAdminFeature[] retVal = null;
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentFeature", "EV_NetworkAdminFeature", i_params));
        if (objects != null)
        {
            // The zero-length case is turned into null here, so a caller never sees an empty
            // JEV_NetworkAdminFeature array.
            if (objects.length != 0)
            {
                int num = objects.length;
                retVal = new JEV_NetworkAdminFeature[num];
                for (int i = 0; i < num; i++)
                {
                    retVal[i] = JEV_NetworkAdminFeatureFactory.Create(objects[i], i_params);
                }
            }
        }
        return retVal;
    }
    /**
     * Follows EV_HasParentSubsystem to EV_SPSubsystem objects in the same way as
     * EV_HasParentFeature: one wrapper per related object in the returned order, and null for a
     * null or empty result.
     */
    public JEV_SPSubsystem[] EV_HasParentSubsystem(String[] i_params)
    {
        JEV_SPSubsystem[] retVal = null;
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentSubsystem", "EV_SPSubsystem", i_params));
        if (objects != null)
        {
            if (objects.length != 0)
            {
                int num = objects.length;
                retVal = new JEV_SPSubsystem[num];
                for (int i = 0; i < num; i++)
                {
                    // Unlike GetParentSubsystem, which calls the factory with true, this path
                    // calls it with the caller's i_params, so the two ways of reaching the parent
                    // subsystem build their wrappers differently.
                    retVal[i] = JEV_SPSubsystemFactory.Create(objects[i], i_params);
                }
            }
        }
        return retVal;
    }

}
