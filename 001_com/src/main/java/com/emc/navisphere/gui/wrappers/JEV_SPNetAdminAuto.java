/*
 * Wraps one remote network-administration object and exposes its settings: IPv4 and IPv6
 * addressing, DNS, trusted hosts, SNMP and management-port speed. Each property getter checks the
 * name with testProperty, reads the property by name from the inherited _naviObject and converts
 * it to a boolean, long, String or array. Failures are logged and then rethrown. Each method
 * wrapper builds named Param inputs, calls _naviObject.executeMethod with a server method name and
 * turns the returned value into a JEV_ERROR, JEV_MultiError, string, long, boolean or
 * JEV_SPSubsystem. The association methods follow named associations to related feature and
 * subsystem objects. The class keeps no state of its own beyond what JEV_Object holds.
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
 * Every member reaches the remote object through the inherited _naviObject, and no fields are
 * declared here. Calls can be made in any order, because each getter or method is a separate round
 * trip with no local caching.
 */
public class JEV_SPNetAdminAuto extends JEV_Object{
	
	// _______________ C O N S T R U C T O R ________________

	public JEV_SPNetAdminAuto(INaviObject o)
	{
		// Each of the four constructors only forwards its arguments to the matching JEV_Object
		// constructor. Any handling of refresh or propertyList happens there, not in this class.
		super(o);
	}

	public JEV_SPNetAdminAuto(INaviObject o, boolean refresh)
	{
		super(o, refresh);
	}

	/**
	 * propertyList is passed through unchanged; this class does not check which property names it
	 * contains.
	 */
	public JEV_SPNetAdminAuto(INaviObject o,String propertyList[])
	{
		super(o, propertyList);
	}

	public JEV_SPNetAdminAuto(INaviObject o, boolean refresh,String propertyList[])
	{
		super(o, refresh, propertyList);
	}

	// _______________ P R O P E R T I E S ________________

	/**
	 * flag IsTrustedHostUsed
	 */
	public boolean IsTrustedHostUsed()	throws Exception {
		// THIS serves both as the exact property name sent to the remote object and as the label
		// in the log text, so renaming it changes which property is read.
		final String THIS = "IsTrustedHostUsed";
		boolean value=false;
		// testProperty runs before the try block, so an exception it throws reaches the caller
		// without the ERROR log line written below.
		testProperty(THIS);
		try {
			// The property is looked up by name, and getAsBool converts its value. A failure at
			// any step of this chain, including a missing property or value, lands in the catch
			// below.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsBool();
		} catch (Exception e){
			// The log text names EV_SPNetAdmin as the class and category. The exception is then
			// rethrown unchanged, so callers still see the original failure.
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin" ,"EV_SPNetAdmin");
			throw e;
		}
			return value;
	}
	
	/**
	 * flag IsInfoValid
	 */
	public boolean IsInfoValid()	throws Exception {
		final String THIS = "IsInfoValid";
		boolean value=false;
		testProperty(THIS);
		try {
			// Same read pattern as IsTrustedHostUsed: the result is either the converted property
			// value or a logged and rethrown exception, never the initial false after a failure.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsBool();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public long NetAdminSP()	throws Exception {
		final String THIS = "NetAdminSP";
		long value=0;
		testProperty(THIS);
		try {
			// getAsUInt yields the value as a long. The number is returned as received, and no
			// mapping to named SP identities is done here.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsUInt();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public String NetAdminNetworkName()	throws Exception {
		final String THIS = "NetAdminNetworkName";
		// The "unavailable" default is only a placeholder. The method either returns what
		// getAsString produced or rethrows, so a read failure never shows up as "unavailable".
		String value="unavailable";
		testProperty(THIS);
		try {
			// The string comes back exactly as stored on the remote object; no trimming or
			// validation is applied.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public String NetAdminIP()	throws Exception {
		final String THIS = "NetAdminIP";
		String value="unavailable";
		testProperty(THIS);
		try {
			// The IPv4 address is read the same way as the network name: one named lookup,
			// converted to a string.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}
	
	/**
	 * IPV6 is the IPV6 Global unicast address
	 */
	public String NetAdminIPV6GlobalUnicastIP()	throws Exception {
		final String THIS = "NetAdminIPV6GlobalUnicastIP";
		String value="unavailable";
		testProperty(THIS);
		try {
			// Read as a separate property from the link-local address below; the two values are
			// not derived from each other here.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	/**
	 * IPV6 is the IPV6 Link-Local address
	 */
	
	public String NetAdminIPV6LinkLocalIP()	throws Exception {
		final String THIS = "NetAdminIPV6LinkLocalIP";
		String value="unavailable";
		testProperty(THIS);
		try {
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public String NetAdminSubnetMask()	throws Exception {
		final String THIS = "NetAdminSubnetMask";
		String value="unavailable";
		testProperty(THIS);
		try {
			// The subnet mask is returned as text, not parsed into a numeric mask.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public String NetAdminGateway()	throws Exception {
		final String THIS = "NetAdminGateway";
		String value="unavailable";
		testProperty(THIS);
		try {
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public String NetAdminIPV6Gateway()	throws Exception {
		final String THIS = "NetAdminIPV6Gateway";
		String value="unavailable";
		testProperty(THIS);
		try {
			// The IPv6 gateway is a separate property from the IPv4 gateway above, and each is
			// read on its own.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public String NetAdminIPV6Prefix()	throws Exception {
		final String THIS = "NetAdminIPV6Prefix";
		String value="unavailable";
		testProperty(THIS);
		try {
			// The prefix text and its numeric length, read by NetAdminIPV6PrefixLength, are
			// separate properties that this class does not cross-check.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public long NetAdminIPV6PrefixLength()	throws Exception {
		final String THIS = "NetAdminIPV6PrefixLength";
		long value=0;
		testProperty(THIS);
		try {
			// The prefix length is read as an unsigned integer into a long, so it is returned as a
			// plain number and not as part of the prefix string.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsUInt();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	/**
	 * Indicates which mode of network settings is currently set on the management port
	 */
	
	public long NetAdminIPV6Mode()	throws Exception {
		final String THIS = "NetAdminIPV6Mode";
		long value=0;
		testProperty(THIS);
		try {
			// The mode is returned as a raw number. Interpreting its values is left to callers,
			// and SetNetAdminAllParameters sends the same kind of long back as ipv6Mode.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsUInt();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public String NetAdminIPV6InterfaceID()	throws Exception {
		final String THIS = "NetAdminIPV6InterfaceID";
		String value="unavailable";
		testProperty(THIS);
		try {
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public String NetAdminIPV6SubnetID()	throws Exception {
		final String THIS = "NetAdminIPV6SubnetID";
		String value="unavailable";
		testProperty(THIS);
		try {
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public String NetAdminBroadcast()	throws Exception {
		final String THIS = "NetAdminBroadcast";
		String value="unavailable";
		testProperty(THIS);
		try {
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public String NetAdminDNS()	throws Exception {
		final String THIS = "NetAdminDNS";
		String value="unavailable";
		testProperty(THIS);
		try {
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	/**
	 * Reads an array property and converts each element to a string. Unlike the scalar getters, it
	 * returns from inside the try block.
	 */
	public String[] TrustedHostIPList()	throws Exception {
		final String THIS = "TrustedHostIPList";
		 INaviValue[] encodedArray = null;
		 String[] decodedArray = null;
        int i;
		testProperty(THIS);
		try {
	        // If the property holds no array, encodedArray is null and the .length access that
	        // follows throws; that exception is logged and rethrown like any other read failure.
	        encodedArray = _naviObject.getPropertyByName(THIS).getValue().getAsArray();
	        decodedArray = new String[encodedArray.length];
	        // The elements are copied in the same order, one for one. For example, an array of 3
	        // values yields a String[3], and an empty array yields a String[0], not null.
	        for (i = 0; i < encodedArray.length; i++)
	        	decodedArray[i] = encodedArray[i].getAsString();
			return decodedArray;
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
	}

	public String[] TrustedHostSubnetList()	throws Exception {
		final String THIS = "TrustedHostSubnetList";
		 INaviValue[] encodedArray = null;
		 String[] decodedArray = null;
       int i;
		testProperty(THIS);
		try {
	        // Read independently of TrustedHostIPList. Nothing here checks that the IP list and
	        // the subnet list have the same length.
	        encodedArray = _naviObject.getPropertyByName(THIS).getValue().getAsArray();
	        decodedArray = new String[encodedArray.length];
	        for (i = 0; i < encodedArray.length; i++)
	        	decodedArray[i] = encodedArray[i].getAsString();
			return decodedArray;
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
	}

	/**
	 * the number of trusted hosts.
	 */
	
	public long NumberOfTrustedHosts()	throws Exception {
		final String THIS = "NumberOfTrustedHosts";
		long value=0;
		testProperty(THIS);
		try {
			// This count is its own property on the remote object, not computed from the length of
			// TrustedHostIPList.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsUInt();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}
	
	/**
	 * state of the SNMP service
	 */
	public long SNMPServiceState()	throws Exception {
		final String THIS = "SNMPServiceState";
		long value=0;
		testProperty(THIS);
		try {
			// The SNMP state is returned as a raw number. Enable/DisableSNMPService below change
			// it through method calls rather than through a setter.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsUInt();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public String SNMPCommunity()	throws Exception {
		final String THIS = "SNMPCommunity";
		String value="unavailable";
		testProperty(THIS);
		try {
			// The community string is returned as stored. SetSNMPCommunity writes it through a
			// remote method call.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public String MgmtPortIPPropsAAOKey()	throws Exception {
		final String THIS = "MgmtPortIPPropsAAOKey";
		String value="unavailable";
		testProperty(THIS);
		try {
			// The key is read back as text; SetMgmtPortIPPropsAAOKey writes it using the parameter
			// name aaoKey.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsString();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}
	
	/**
	 * Provides the current link speed
	 */
	
	public long NetAdminManagementPortCurrentSpeed()	throws Exception {
		final String THIS = "NetAdminManagementPortCurrentSpeed";
		long value=0;
		testProperty(THIS);
		try {
			// This is the current link speed. It can differ from
			// NetAdminManagementPortRequestedSpeed, which holds the configured value.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsUInt();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	/**
	 * Provides the desired (configured) link speed, which may or may not be the same as 
	 * the current speed
	 */
	
	public long NetAdminManagementPortRequestedSpeed()	throws Exception {
		final String THIS = "NetAdminManagementPortRequestedSpeed";
		long value=0;
		testProperty(THIS);
		try {
			// This is the requested speed that SetNetAdminManagementPortSpeed and
			// SetNetAdminAllParameters send as managementPortSpeed.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsUInt();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	/**
	 * a list of Management Port Speeds that can be selected
	 */
	
	public long[] NetAdminManagementPortAllowedSpeeds()	throws Exception {
		final String THIS = "NetAdminManagementPortAllowedSpeeds";
		 INaviValue[] encodedArray = null;
		 long[] decodedArray = null;
      int i;
		testProperty(THIS);
		try {
	        // Each element is converted with getAsUInt into a long[]. An array of 4 speeds gives a
	        // long[4] in the same order.
	        encodedArray = _naviObject.getPropertyByName(THIS).getValue().getAsArray();
	        decodedArray = new long[encodedArray.length];
	        for (i = 0; i < encodedArray.length; i++)
	        	decodedArray[i] = encodedArray[i].getAsUInt();
			return decodedArray;
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
	}

	public boolean IsNetAdminManagementPortSpeedAutoNegotiateActive()	throws Exception {
		final String THIS = "IsNetAdminManagementPortSpeedAutoNegotiateActive";
		boolean value=false;
		testProperty(THIS);
		try {
			// Read as a boolean, separately from the speed values; this class does not derive it
			// from them.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsBool();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public long NetAdminManagementPortSpeedDuplex()	throws Exception {
		final String THIS = "NetAdminManagementPortSpeedDuplex";
		long value=0;
		testProperty(THIS);
		try {
			// The duplex value in effect is returned as a raw number. The requested duplex value
			// is read by the getter below.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsUInt();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	public long NetAdminManagementPortRequestedSpeedDuplex()	throws Exception {
		final String THIS = "NetAdminManagementPortRequestedSpeedDuplex";
		long value=0;
		testProperty(THIS);
		try {
			// This is the duplex mode that was asked for, which the setters send as
			// managementPortSpeedDuplexMode.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsUInt();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}

	/**
	 * indicates if the link is up
	 */
	
	public boolean IsNetAdminManagementPortLinkUp()	throws Exception {
		final String THIS = "IsNetAdminManagementPortLinkUp";
		boolean value=false;
		testProperty(THIS);
		try {
			// The link state is read fresh from the remote object on every call, so consecutive
			// calls can differ.
			value = _naviObject.getPropertyByName(THIS).getValue().getAsBool();
		} catch (Exception e){
			JNfxLog.ERROR("Exception detected obtaining property " + THIS + " in class " + "EV_SPNetAdmin", "EV_SPNetAdmin");
			throw e;
		}
		return value;
	}
	
	// ____________________ M E T H O D S ______________________
	
	public JEV_ERROR SetNetAdminAllParameters( String networkName, String ip, String subnet,
	 String gateway, String ipv6Gateway, String ipv6Prefix, long ipv6Mode, long managementPortSpeed, long managementPortSpeedDuplexMode) throws Exception{
		
						// The result stays null when the remote call returns no value, so callers
						// must handle null as well as an error object.
						JEV_ERROR result = null;
						// executeMethod matches parameters by name, so each string here is exactly
						// what the remote method receives. Casing varies between names, for
						// example NetworkName versus subnet.
						Param p1 = new Param("NetworkName", networkName);
						Param p2 = new Param("IP", ip);
		                Param p3 = new Param("subnet", subnet);
		                Param p4 = new Param("Gateway", gateway);
		                Param p5 = new Param("ipv6Gateway", ipv6Gateway);
		                Param p6 = new Param("ipv6Prefix", ipv6Prefix);
		                // The three long arguments go across as numeric Params, and the six string
		                // arguments go as string Params.
		                Param p7 = new Param("ipv6Mode", ipv6Mode);
		                Param p8 = new Param("managementPortSpeed", managementPortSpeed);
		                Param p9 = new Param("managementPortSpeedDuplexMode", managementPortSpeedDuplexMode);
		                // All nine values are sent together in one executeMethod call, rather than
		                // through the separate single-value setters further below.
		                INaviActualParameter[] inputParams = {p1, p2, p3, p4, p5, p6, p7, p8, p9};
						ParamArrayList outputArrayList = new ParamArrayList();
						// executeMethod takes an output list, so one is created here. This method
						// does not read it afterwards.
						INaviValue naviValue = 	_naviObject.executeMethod("SetNetAdminAllParameters", inputParams, outputArrayList);
						if (naviValue != null)	
							try{
							 // CopyObjectFromValue builds an EV_ERROR object from the returned
							 // value, and JEV_ERRORFactory.Create then wraps it in a JEV_ERROR
							 // using the flag true.
							 result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true);
							} catch (Exception e){
								JNfxLog.ERROR("Exception generated in method " + "SetNetAdminAllParameters" + "obtaining return result", "SetNetAdminAllParameters");
								throw e;
							}
						return result;
							
	}
	/**
	 * returns the entire list of trusted hosts
	 */
	public String[] GetTrustedHostIPList() throws Exception{
		// Gets the list through a remote method call rather than reading the TrustedHostIPList
		// property, with no testProperty check first.
		int i = 0;
		String[] result = null;
		INaviActualParameter[] inputParams = new INaviActualParameter[0];
		ParamArrayList outputArrayList = new ParamArrayList();
		// An empty input array is passed because the remote method takes no arguments.
		INaviValue naviValue = _naviObject.executeMethod("GetTrustedHostIPList", inputParams, outputArrayList);
		INaviValue[] codedResult;
		if (naviValue != null)	
			try{
				// If the remote call returned a value, it is unpacked as an array. For 4 entries
				// the result is a String[4] in the same order.
				codedResult = naviValue.getAsArray();
				result = new String[codedResult.length];
				for (i = 0; i < result.length; i++)
					result[i] = codedResult[i].getAsString();
				
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "GetTrustedHostIPList" + "obtaining return result", "GetTrustedHostIPList");
				throw e;
			}
		// Returns null when the remote call returned no value, and a zero-length array when it
		// returned an empty array.
		return result;
	}
	
	public String[] GetTrustedHostSubnetList() throws Exception{
		int i = 0;
		String[] result = null;
		INaviActualParameter[] inputParams = new INaviActualParameter[0];
		ParamArrayList outputArrayList = new ParamArrayList();
		// Same pattern as GetTrustedHostIPList, but for the subnet list, and its result is
		// likewise null when no value comes back.
		INaviValue naviValue = _naviObject.executeMethod("GetTrustedHostSubnetList", inputParams, outputArrayList);
		INaviValue[] codedResult;
		if (naviValue != null)	
			try{
				codedResult = naviValue.getAsArray();
				result = new String[codedResult.length];
				for (i = 0; i < result.length; i++)
					result[i] = codedResult[i].getAsString();
				
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "GetTrustedHostSubnetList" + "obtaining return result", "GetTrustedHostSubnetList");
				throw e;
			}
		return result;
	}
	/**
	 * returns a single trusted host from its position in the trusted host list
	 */
	public String GetTrustedHostIPAt(long index) throws Exception{
		// Unlike the property getters, "unavailable" is returned here when the remote call gives
		// no value.
		String result = "unavailable";
		// The index is sent as a long. Any bounds check on it is left to the remote side, because
		// nothing here compares it with NumberOfTrustedHosts.
		Param p1 = new Param("index", index);
         INaviActualParameter[] inputParams = {p1};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("GetTrustedHostIPAt", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				result = naviValue.getAsString();
			} catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "GetTrustedHostIPAt" + "obtaining return result", "GetTrustedHostIPAt");
				throw e;
			}
		return result;
	}
	/**
	 * returns the subnet associated with the index in the array
	 */
	public String GetTrustedHostSubnetAt(long index) throws Exception{
		String result = "unavailable";
		Param p1 = new Param("index", index);
        INaviActualParameter[] inputParams = {p1};
		ParamArrayList outputArrayList = new ParamArrayList();
		// Shares the index convention of GetTrustedHostIPAt, so the same index selects the IP and
		// its subnet from their respective lists.
		INaviValue naviValue = _naviObject.executeMethod("GetTrustedHostSubnetAt", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				result = naviValue.getAsString();
			} catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "GetTrustedHostSubnetAt" + "obtaining return result", "GetTrustedHostSubnetAt");
				throw e;
			}
		return result;
	}
	/**
	 * returns the parent of this object
	 */
	public JEV_SPSubsystem GetParentSubsystem() throws Exception{
		JEV_SPSubsystem result = null;
		INaviActualParameter[] inputParams = new INaviActualParameter[0];
		ParamArrayList outputArrayList = new ParamArrayList();
		// Calls a remote method and expects a single object back, unlike EV_HasParentSubsystem,
		// which walks an association and can return several.
		INaviValue naviValue = _naviObject.executeMethod("GetParentSubsystem", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				 // getAsObject is used directly here, without CopyObjectFromValue, and the object
				 // is passed to JEV_SPSubsystemFactory.Create with the flag true.
				 result = JEV_SPSubsystemFactory.Create(naviValue.getAsObject(),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "GetParentSubsystem" + "obtaining return result", "GetParentSubsystem");
				throw e;
			}
		return result;
	}
	public JEV_MultiError ChangeSPNetAdmin(JEV_SPNetAdmin netadmin, boolean upTH) throws Exception{
		JEV_MultiError result = null;
		// Only the other object's instance name is sent, not its properties. A null netadmin
		// throws a NullPointerException before any remote call is made.
		Param p1 = new Param("netadmin", netadmin.getNaviObject().getInstanceName());
		// upTH is sent as the boolean parameter updatetrustedhosts.
		Param p2 = new Param("updatetrustedhosts", upTH);
        INaviActualParameter[] inputParams = {p1, p2};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("ChangeSPNetAdmin", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				 // This call can report several errors, so the result is wrapped as a
				 // JEV_MultiError instead of a single JEV_ERROR.
				 result = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_MultiError"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "ChangeSPNetAdmin" + "obtaining return result", "ChangeSPNetAdmin");
				throw e;
			}
		return result;
	}
	public JEV_ERROR SetNetAdminNetworkName(String newNA) throws Exception{
		JEV_ERROR result = null;
		// The name is sent as lowercase networkname, which differs from the NetworkName spelling
		// used in SetNetAdminAllParameters.
		Param p1 = new Param("networkname", newNA);
         INaviActualParameter[] inputParams = {p1};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("SetNetAdminNetworkName", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				 result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "SetNetAdminNetworkName" + "obtaining return result", "SetNetAdminNetworkName");
				throw e;
			}
		return result;
	
	}
	public JEV_ERROR SetNetAdminIP(String newip) throws Exception{
		JEV_ERROR result = null;
		// Sends one string parameter named ip and wraps any returned value as a JEV_ERROR; the
		// result is null when nothing comes back.
		Param p1 = new Param("ip", newip);
        INaviActualParameter[] inputParams = {p1};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("SetNetAdminIP", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				 result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "SetNetAdminIP" + "obtaining return result", "SetNetAdminIP");
				throw e;
			}
		return result;
	}
	public JEV_ERROR SetNetAdminSubnetMask(String newSubnet) throws Exception{
		JEV_ERROR result = null;
		// The parameter is named subnet, the same name SetNetAdminAllParameters uses for this
		// value.
		Param p1 = new Param("subnet", newSubnet);
         INaviActualParameter[] inputParams = {p1};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("SetNetAdminSubnetMask", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				 result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "SetNetAdminSubnetMask" + "obtaining return result", "SetNetAdminSubnetMask");
				throw e;
			}
		return result;
	}
	public JEV_ERROR SetNetAdminGateway(String newGateway) throws Exception{
		JEV_ERROR result = null;
		// The parameter is lowercase gateway here, while SetNetAdminAllParameters uses Gateway.
		Param p1 = new Param("gateway", newGateway);
         INaviActualParameter[] inputParams = {p1};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("SetNetAdminGateway", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				 result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "SetNetAdminGateway" + "obtaining return result", "SetNetAdminGateway");
				throw e;
			}
		return result;
		
	}
	/***
	 * sets the IPV6 gateway for netadmin
	 */
	public JEV_ERROR SetNetAdminIPV6Gateway(String newIPV6Gateway) throws Exception{
		JEV_ERROR result = null;
		// Uses the same ipv6Gateway parameter name as SetNetAdminAllParameters.
		Param p1 = new Param("ipv6Gateway", newIPV6Gateway);
        INaviActualParameter[] inputParams = {p1};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("SetNetAdminIPV6Gateway", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
			result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "SetNetAdminIPV6Gateway" + "obtaining return result", "SetNetAdminIPV6Gateway");
				throw e;
			}
		return result;
	}
	/***
	 * sets the IPV6 prefix for netadmin
	 */
	public JEV_ERROR SetNetAdminIPV6Prefix(String newIPV6Prefix) throws Exception{
		JEV_ERROR result = null;
		// The parameter name here is prefix, while SetNetAdminAllParameters sends ipv6Prefix.
		Param p1 = new Param("prefix", newIPV6Prefix);
	     INaviActualParameter[] inputParams = {p1};
			ParamArrayList outputArrayList = new ParamArrayList();
			INaviValue naviValue = _naviObject.executeMethod("SetNetAdminIPV6Prefix", inputParams, outputArrayList);
			if (naviValue != null)	
				try{
				result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true);
				}catch (Exception e){
					JNfxLog.ERROR("Exception generated in method " + "SetNetAdminIPV6Prefix" + "obtaining return result", "SetNetAdminIPV6Prefix");
					throw e;
				}
		return result;
}
	public JEV_ERROR SetNetAdminBroadcast(String newBroadcast) throws Exception{
		JEV_ERROR result = null;
		// The broadcast address is only settable through this method; SetNetAdminAllParameters has
		// no broadcast argument.
		Param p1 = new Param("broadcast", newBroadcast);
        INaviActualParameter[] inputParams = {p1};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("SetNetAdminBroadcast", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
			result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "SetNetAdminBroadcast" + "obtaining return result", "SetNetAdminBroadcast");
				throw e;
			}
		return result;
	}
	public JEV_ERROR SetNetAdminDNS(String newDNS) throws Exception{
		JEV_ERROR result = null;
		// DNS is likewise only set through this method and is not part of
		// SetNetAdminAllParameters.
		Param p1 = new Param("dns", newDNS);
        INaviActualParameter[] inputParams = {p1};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("SetNetAdminDNS", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
			result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "SetNetAdminDNS" + "obtaining return result", "SetNetAdminDNS");
				throw e;
			}
		return result;
	}
	/**
	 * Update list of Trusted Hosts array.  This will create a list of both Trusted Host IP and 
	 * Trusted Host IP subnets
	 */
	public JEV_ERROR SetNetAdminTrustedHosts(String[] trustedHIP, String[] trustedH) throws Exception{
		JEV_ERROR result = null;
		int i;
		// Each IP string is wrapped in its own Value so the list can be sent as one array
		// parameter. A null trustedHIP throws before any remote call is made.
		Value[] encodedArray = new Value[trustedHIP.length];
		for (i = 0; i < trustedHIP.length; i++)
			encodedArray[i] = new com.emc.navisphere.commapi.util.Value(trustedHIP[i]);
		// The "array" type string tells Param to send the Value[] as an array. The same tag is
		// used for the subnet list.
		Param p1 = new Param("trustedhostIPList", encodedArray, "array");
		// encodedArray is reassigned for the subnet list. The IP list stays inside p1, so the two
		// lists can differ in length.
		encodedArray = new Value[trustedH.length];
		for (i = 0; i < trustedH.length; i++)
			encodedArray[i] = new com.emc.navisphere.commapi.util.Value(trustedH[i]);
		Param p2 = new Param("trustedhostSubnetList", encodedArray, "array");
        INaviActualParameter[] inputParams = {p1,p2};
		ParamArrayList outputArrayList = new ParamArrayList();
		// Unlike the other setters, this call's output list is read after it returns, to write
		// values back into the caller's arrays.
		INaviValue naviValue = _naviObject.executeMethod("SetNetAdminTrustedHosts", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
			result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "SetNetAdminTrustedHosts" + "obtaining return result", "SetNetAdminTrustedHosts");
				throw e;
			}
		// Retrieves output values back into the first element of the input arrays
		INaviActualParameter[] outputParams = (INaviActualParameter[])outputArrayList.toArray(new INaviActualParameter[outputArrayList.size()]);
		// Null entries are skipped. For each output parameter, its name decides which input array
		// receives the value.
		for (i = 0; i < outputParams.length; i++){
			if (outputParams[i] != null){
				// compareTo returning 0 means an exact, case-sensitive name match.
				if (outputParams[i].getName().compareTo("trustedhostIPList") == 0)
					try{
						// Only element 0 is written back. For example, with 3 IP entries sent and
						// an output array of 2, only trustedHIP[0] changes and trustedHIP[1] and
						// [2] keep their values. A zero-length trustedHIP throws at this write.
						if (outputParams[i].getValue().getType().isArray())
							trustedHIP[0] = outputParams[i].getValue().getAsArray()[0].getAsString();
						else
							trustedHIP[0] = outputParams[i].getValue().getAsString();
					} catch (Exception e){
						JNfxLog.ERROR("Exception retrieving output parameter " + "trustedhostIPList" + " in method " + "SetNetAdminTrustedHosts", "SetNetAdminTrustedHosts");
						// The slot is set to "unavailable" before rethrowing, so the caller's
						// array shows the failure even though the exception still propagates.
						trustedHIP[0] = "unavailable";
						throw e;
					}
				// Same write-back for the subnet list, into trustedH[0], using the same
				// array-or-scalar check.
				if (outputParams[i].getName().compareTo("trustedhostSubnetList") == 0)
					try{
						if (outputParams[i].getValue().getType().isArray())
							trustedH[0] = outputParams[i].getValue().getAsArray()[0].getAsString();
						else
							trustedH[0] = outputParams[i].getValue().getAsString();
					} catch (Exception e){
						JNfxLog.ERROR("Exception retrieving output parameter " + "trustedhostSubnetList" + " in method " + "SetNetAdminTrustedHosts", "SetNetAdminTrustedHosts");
						// Mirrors the IP branch: the slot is marked "unavailable", then the
						// exception is rethrown.
						trustedH[0] = "unavailable";
						throw e;
					}
					
			}
		}
		// The caller gets the wrapped error, or null, and may also see element 0 of each input
		// array replaced by an output value.
		return result;
	}
	/**
	 * adds a trusted host IP and subnet pair
	 */
	public JEV_ERROR AddNetAdminTrustedHost(String trustedIP, String trustedSub) throws Exception{
		JEV_ERROR result = null;
		// Adds one IP and subnet pair in a single call, rather than resending the whole lists as
		// SetNetAdminTrustedHosts does.
		Param p1 = new Param("trustedhostIP", trustedIP);
		Param p2 = new Param("trustedhostSubnet", trustedSub);
        INaviActualParameter[] inputParams = {p1,p2};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("AddNetAdminTrustedHost", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
			result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "AddNetAdminTrustedHost" + "obtaining return result", "AddNetAdminTrustedHost");
				throw e;
			}
		return result;
	}
	/**
	 * removes selected entry from list
	 */
	public JEV_ERROR RemoveNetAdminTrustedHost(String trustedIP, String trustedSub) throws Exception{
		JEV_ERROR result = null;
		// Uses the same two parameter names as AddNetAdminTrustedHost, so the entry to remove is
		// identified by both its IP and its subnet.
		Param p1 = new Param("trustedhostIP", trustedIP);
		Param p2 = new Param("trustedhostSubnet", trustedSub);
       INaviActualParameter[] inputParams = {p1,p2};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("RemoveNetAdminTrustedHost", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
			result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_ERROR"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "RemoveNetAdminTrustedHost" + "obtaining return result", "RemoveNetAdminTrustedHost");
				throw e;
			}
		return result;
	}
	/**
	 * This will enable the SNMP service
	 */
	public JEV_MultiError EnableSNMPService() throws Exception{
		JEV_MultiError result = null;
		INaviActualParameter[] inputParams = new INaviActualParameter[0];
		ParamArrayList outputArrayList = new ParamArrayList();
		// Takes no inputs; the outcome comes back as a JEV_MultiError, or as null when no value is
		// returned.
		INaviValue naviValue = _naviObject.executeMethod("EnableSNMPService", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				result = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_MultiError"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "EnableSNMPService" + "obtaining return result", "EnableSNMPService");
				throw e;
			}
		return result;
	}
	
	/**
	 * This will disable the SNMP service
	 */
	public JEV_MultiError DisableSNMPService() throws Exception{
		JEV_MultiError result = null;
		INaviActualParameter[] inputParams = new INaviActualParameter[0];
		ParamArrayList outputArrayList = new ParamArrayList();
		// This mirrors EnableSNMPService; the remote method name is the only difference.
		INaviValue naviValue = _naviObject.executeMethod("DisableSNMPService", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				result = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_MultiError"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "DisableSNMPService" + "obtaining return result", "DisableSNMPService");
				throw e;
			}
		return result;
		
	}
	/**
	 * sets the SNMP community string
	 */
	public JEV_MultiError SetSNMPCommunity(String snmpo) throws Exception{  
		JEV_MultiError result = null;
		// The community string is sent as snmpCommunity, and the result is a JEV_MultiError or
		// null.
		Param p1 = new Param("snmpCommunity", snmpo);
		INaviActualParameter[] inputParams = {p1};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("SetSNMPCommunity", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				result = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_MultiError"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "SetSNMPCommunity" + "obtaining return result", "SetSNMPCommunity");
				throw e;
			}		return result;

	}
	public void SetMgmtPortIPPropsAAOKey(String key) throws Exception{
		// The key is sent as aaoKey. This method returns nothing, so only a thrown exception tells
		// the caller that the call failed.
		Param p1 = new Param("aaoKey", key);
		INaviActualParameter[] inputParams = {p1};
		ParamArrayList outputArrayList = new ParamArrayList();
		// Any value returned by executeMethod is not kept, and the output list is not read.
		_naviObject.executeMethod("SetMgmtPortIPPropsAAOKey", inputParams, outputArrayList);
		
				
	}
	/**
	 * this updates the attributes in this EV_SPNetAdmin instance from the given source.
	 * This is "true" if the update is successful.
	 * @param newN: the new specified EV_SPNetAdmin
	 * @return flag
	 */
	public boolean UpdateSPNetAdmin(JEV_SPNetAdmin newN) throws Exception{
		boolean result = false;
		// Only the source object's instance name is sent. A null newN throws before any remote
		// call is made.
		Param p1 = new Param("updateSource", newN.getNaviObject().getInstanceName());
		INaviActualParameter[] inputParams = {p1};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("UpdateSPNetAdmin", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				// Returns false both when the remote side reports false and when no value comes
				// back, so the two cases look the same to the caller.
				result = naviValue.getAsBool();
			} catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "UpdateSPNetAdmin" + "obtaining return result", "UpdateSPNetAdmin");
				throw e;
			}
		return result;
	}
	public long[] GetNetAdminManagementPortAllowedSpeeds() throws Exception{
		int i = 0;
		long[] result = null;
		INaviActualParameter[] inputParams = new INaviActualParameter[0];
		ParamArrayList outputArrayList = new ParamArrayList();
		// Gets the allowed speeds through a remote method call, without a testProperty check,
		// unlike the NetAdminManagementPortAllowedSpeeds property getter.
		INaviValue naviValue = _naviObject.executeMethod("GetNetAdminManagementPortAllowedSpeeds", inputParams, outputArrayList);
		INaviValue[] codedResult;
		if (naviValue != null)	
			try{
				codedResult = naviValue.getAsArray();
				result = new long[codedResult.length];
				for (i = 0; i < result.length; i++)
					result[i] = codedResult[i].getAsUInt();
				
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "GetNetAdminManagementPortAllowedSpeeds" + "obtaining return result", "GetNetAdminManagementPortAllowedSpeeds");
				throw e;
			}
		return result;
	}
	/**
	 * sets the link speed, and whether it is full or half duplex
	 */
	public JEV_MultiError SetNetAdminManagementPortSpeed(long speed, long fullduplex) throws Exception{
		JEV_MultiError result = null;
		// Sends the same two parameter names that SetNetAdminAllParameters uses for speed and
		// duplex mode.
		Param p1 = new Param("managementPortSpeed", speed);
		// Despite the fullduplex argument name, the value is a long and is sent as given, not as a
		// boolean.
		Param p2 = new Param("managementPortSpeedDuplexMode", fullduplex);
		INaviActualParameter[] inputParams = {p1, p2};
		ParamArrayList outputArrayList = new ParamArrayList();
		INaviValue naviValue = _naviObject.executeMethod("SetNetAdminManagementPortSpeed", inputParams, outputArrayList);
		if (naviValue != null)	
			try{
				result = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue,"EV_MultiError"),true);
			}catch (Exception e){
				JNfxLog.ERROR("Exception generated in method " + "SetNetAdminManagementPortSpeed" + "obtaining return result", "SetNetAdminManagementPortSpeed");
				throw e;
			}
		return result;
	}
	
	// ____________________ A S S O C I A T I O N S ______________________
	
	/**
	 * returns the associated EV_NetworkAdminFeature objects
	 */
	public JEV_NetworkAdminFeature[] EV_HasParentFeature(String[] propertyList){
		
		// Declares no checked exceptions, unlike the other members; any runtime failure from
		// associators passes straight through without logging.
		JEV_NetworkAdminFeature[] result = null;
			// associators takes the association name, the target class name and propertyList.
			// NaviValuesToNaviObjects then turns the returned values into objects.
			INaviObject[] value = CIMAPI.NaviValuesToNaviObjects((_naviObject.associators("EV_HasParentFeature","EV_NetworkAdminFeature", propertyList)));
			// If nothing is found, the result is null rather than an empty array, so callers must
			// check for null before reading length.
			if (value != null && value.length != 0){
				result = new JEV_NetworkAdminFeature[value.length]; 
				for (int i = 0; i < value.length; i++)
					result[i] = JEV_NetworkAdminFeatureFactory.Create(value[i], propertyList);
			}
			return result;
	}
	/**
	 * returns the parent subsystems of this object
	 */

	public JEV_SPSubsystem[] EV_HasParentSubsystem(String[] propertyList){
	
		JEV_SPSubsystem[] result = null;
			// Same association walk as EV_HasParentFeature, but following EV_HasParentSubsystem to
			// EV_SPSubsystem objects.
			INaviObject[] value = CIMAPI.NaviValuesToNaviObjects((_naviObject.associators("EV_HasParentSubsystem","EV_SPSubsystem", propertyList)));
			if (value != null && value.length != 0){
				result = new JEV_SPSubsystem[value.length]; 
				// Here the factory is given propertyList, while GetParentSubsystem uses the flag
				// true. For 2 associated objects the result holds 2 wrappers in the same order.
				for (int i = 0; i < value.length; i++)
					result[i] = JEV_SPSubsystemFactory.Create(value[i], propertyList);
			}
			return result;
	}

}
