/*
 * Translates between display names and numeric codes for initiator (HBA) types, and between client
 * and array-side failover modes, using two fixed tables. It also creates or updates an array's
 * initiator record for an HBA port. To do so it reads properties from the port and from its
 * associated EV_HBAPort record, lets caller-supplied values override them, builds an ordered
 * parameter list and runs a create or change method on the subsystem. Which method names and
 * parameters are used depends on features the version manager reports. For iSCSI ports it finds
 * the portal group number by walking SP iSCSI admin, node, network port, virtual port, target
 * portal and portal group.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JClar_NetworkPort;
import com.emc.navisphere.gui.wrappers.JClar_SPEndpoint;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JClar_iSCSINode;
import com.emc.navisphere.gui.wrappers.JClar_iSCSIPortalGroup;
import com.emc.navisphere.gui.wrappers.JClar_iSCSITargetPortal;
import com.emc.navisphere.gui.wrappers.JClar_iSCSITargetPortalFactory;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntryFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_SPiSCSIAdmin;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The lookup tables are instance fields, so each static method builds a throwaway instance to
 * reach them; the resource strings in the initiator table are therefore resolved again on every
 * call.
 */
public class InitiatorHelper {
	// HBA Type Map Entry
	private class InitiatorMapEntry {
		private String _name;
		private int _value;

		InitiatorMapEntry(String name, int value) {
			_name = name;
			_value = value;
		}

		public String getName() {
			return _name;
		}

		public int getValue() {
			return _value;
		}
	}

	// Failover Map Entry
	private class FailoverModeMapEntry {
		private int _clientMode;
		private int _flareMode;

		FailoverModeMapEntry(int clientMode, int flareMode) {
			_clientMode = clientMode;
			_flareMode = flareMode;
		}

		public int getClientMode() {
			return _clientMode;
		}

		public int getFlareMode() {
			return _flareMode;
		}
	}

	/**
	 * Supplies the localized type names, the unknown-IP marker compared in the host ID logic and
	 * the text of the duplicate-IP confirmation dialog.
	 */
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager(
			"ConnectivityStatusRsc");

	/**
	 * Gates parameters and method names below by CIMOM feature numbers (2, 11, 13) and by a
	 * minimum CIMOM version.
	 */
	private static JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();

	private static IFxCoreLogger _coreLog = FxCoreLogManager
			.getCoreLogger(InitiatorHelper.class.getName());

	/**
	 * Table order is the order getInitiatorStrings returns; codes are unique here, so name-to-code
	 * and code-to-name lookups are one-to-one.
	 */
	private final InitiatorMapEntry[] _initiatorMap = {
			new InitiatorMapEntry(
					_rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_CLARIION_VNX"), 3),
			new InitiatorMapEntry(
					_rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_HP_AUTO_TRESPASS"), 2),
			new InitiatorMapEntry(
					_rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_HP_NO_AUTO_TRESPASS"), 10),
			new InitiatorMapEntry(
					_rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_SGI"), 9),
			new InitiatorMapEntry(
					_rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_FUJITSU"), 22),
			new InitiatorMapEntry(
					_rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_TRU64"), 28),
			new InitiatorMapEntry(
					_rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_RECOVERPOINT_APPLIANCE"), 31),
			new InitiatorMapEntry(
					_rscMgr.getString("CONNECTIVITY_STATUS_STR_HBA_TYPE_CELERRA"), 32) };

	// Pairs of (client mode, flare mode)
	private final FailoverModeMapEntry[] _failoverMap = {
			new FailoverModeMapEntry(0, 0),
			new FailoverModeMapEntry(1, 4),
			new FailoverModeMapEntry(2, 8),
			new FailoverModeMapEntry(3, 14),
			new FailoverModeMapEntry(4, 6),
			new FailoverModeMapEntry(101, 1),
			new FailoverModeMapEntry(102, 2),
			new FailoverModeMapEntry(112, 12),
			new FailoverModeMapEntry(114, 14)

	};

	/**
	 * Returns a new array of the display names in table order, one per table entry.
	 */
	public static String[] getInitiatorStrings() {
		InitiatorHelper helper = new InitiatorHelper();
		String[] result = new String[helper._initiatorMap.length];
		for (int ii = 0; ii < helper._initiatorMap.length; ++ii)
			result[ii] = helper._initiatorMap[ii].getName();
		return result;
	}

	/**
	 * Linear search by code; an unknown code falls back to its decimal text, e.g. 7 gives "7".
	 */
	public static String getStringForInitiator(int initiatorType) {
		InitiatorHelper helper = new InitiatorHelper();
		InitiatorMapEntry[] initMap = helper._initiatorMap;

		for (int i = 0; i < initMap.length; ++i)
			if (initMap[i].getValue() == initiatorType)
				return initMap[i].getName();
		return String.valueOf(initiatorType);
	}

	/**
	 * True only for a nonzero code that is absent from the table: 3 gives false, 0 gives false, 5
	 * gives true.
	 */
	public static boolean isArrayToArrayInitiator(int initiatorType) {
		InitiatorHelper helper = new InitiatorHelper();
		InitiatorMapEntry[] initMap = helper._initiatorMap;

		if (initiatorType == 0)
			return false;

		for (int i = 0; i < initMap.length; ++i)
			if (initMap[i].getValue() == initiatorType)
				return false;

		return true;
	}

	/**
	 * A case-insensitive name match wins first; otherwise the string is parsed as a number.
	 */
	public static int getInitiatorForString(String initiatorString) {
		InitiatorHelper helper = new InitiatorHelper();
		InitiatorMapEntry[] initMap = helper._initiatorMap;
		int i = 0;

		for (; i < initMap.length; ++i)
			if (initiatorString.compareToIgnoreCase(initMap[i].getName()) == 0)
				return initMap[i].getValue();

		int retVal = -1;
		try {
			// Integer.decode accepts decimal, "0x"/"#" hex and leading-zero octal, so "0x1F"
			// yields 31 and "017" yields 15.
			retVal = Integer.decode(initiatorString);
		} catch (NumberFormatException ex) {
			retVal = -1;
		}

		// Only 0 to 255 is accepted: "256", "-1" and unparsable text all return -1.
		if (retVal >= 0 && retVal <= 255)
			return retVal;

		return -1;
	}

	/**
	 * The first matching entry wins: array-side mode 14 appears for client modes 3 and 114, so 14
	 * maps back to 3. An unknown mode returns -1.
	 */
	public static int getClientModeFromFlareMode(int flareMode) {
		InitiatorHelper helper = new InitiatorHelper();
		FailoverModeMapEntry[] failMap = helper._failoverMap;
		for (int i = 0; i < failMap.length; ++i)
			if (failMap[i].getFlareMode() == flareMode)
				return failMap[i].getClientMode();
		return -1;
	}

	/**
	 * Client mode to array-side mode, first match; e.g. 102 gives 2 and an unlisted mode gives -1.
	 */
	public static int getFlareModeFromClientMode(int clientMode) {
		InitiatorHelper helper = new InitiatorHelper();
		FailoverModeMapEntry[] failMap = helper._failoverMap;
		for (int i = 0; i < failMap.length; ++i)
			if (failMap[i].getClientMode() == clientMode)
				return failMap[i].getFlareMode();
		return -1;
	}

	/**
	 * Create/ChangeInitiatorRecord to existing HBAport.
	 * 
	 * @param subsystem
	 * @param hbaPort
	 * @param initOptionsWrapper
	 * @param intiatorType
	 * @param userDefinedHostName
	 *            , NULL if any.
	 * @param userDefinedIPAddress
	 *            , NULL if any.
	 * @return
	 * @throws NaviAPIException
	 */
	public static INaviValue changeInitiatorRecord(INaviObject subsystem,
			INaviObject hbaPort, InitiatorOptionsWrapper initOptionsWrapper,
			int intiatorType, String userDefinedHostName,
			String userDefinedIPAddress, boolean isManagementHost)
			throws NaviAPIException {

		// Same as the fuller overload with bAutoRegisterHostId set to true, so the record's host
		// ID is kept.
		return changeInitiatorRecord(subsystem, hbaPort, initOptionsWrapper,
				intiatorType, userDefinedHostName, userDefinedIPAddress, true,
				isManagementHost);
	}

	/**
	 * Create/ChangeInitiatorRecord to existing HBAport.
	 * 
	 * @param subsystem
	 * @param hbaPort
	 * @param initOptionsWrapper
	 * @param intiatorType
	 * @param userDefinedHostName
	 *            , NULL if any.
	 * @param userDefinedIPAddress
	 *            , NULL if any.
	 * @param bAutoRegisterHostId
	 *            , If false, an empty host ID is used.
	 * @return
	 * @throws NaviAPIException
	 */
	public static INaviValue changeInitiatorRecord(INaviObject subsystem,
			INaviObject hbaPort, InitiatorOptionsWrapper initOptionsWrapper,
			int intiatorType, String userDefinedHostName,
			String userDefinedIPAddress, boolean bAutoRegisterHostId,
			boolean isManagementHost) throws NaviAPIException {
		// These must cover every property the overload taking an initiator record reads from it,
		// since only the listed properties are requested.
		String[] HBAPortProperties = new String[] { "HostName", "IPAddress",
				"DeviceDriverName", "HBAModelDescription", "VendorDescription",
				"PortType", "HostID" };

		INaviObject InitiatorRecord = null;
		INaviValue[] initiatorArray;

		// Polls the association up to 30 times, sleeping one second between attempts (about 30
		// seconds at most), and keeps the first record returned; an interrupt just moves on to the
		// next attempt.
		for (int i = 0; i < 30; ++i) {
			initiatorArray = hbaPort.associators("EV_HasHostInitiatorPort",
					"EV_HBAPort", HBAPortProperties);

			if (initiatorArray != null && initiatorArray.length > 0)
				InitiatorRecord = initiatorArray[0].getAsObject();

			if (InitiatorRecord != null)
				break;

			try {
				Thread.sleep(1000);
			} catch (InterruptedException ex) {
				// Keep on going...
			}
		}

		// Reached only after all attempts returned nothing; reported with code -1.
		if (InitiatorRecord == null)
			throw new NaviAPIException("No initiator record found for HBA port", -1);
		return changeInitiatorRecord(subsystem, hbaPort, InitiatorRecord,
				initOptionsWrapper, intiatorType, userDefinedHostName,
				userDefinedIPAddress, bAutoRegisterHostId, isManagementHost);

	}

	/**
	 * Create/ChangeInitiatorRecord to existing HBAport.
	 * 
	 * @param subsystem
	 * @param hbaPort
	 * @param initiatorRecord
	 *            , the EV_HBAPort record associated with hbaPort.
	 * @param initOptionsWrapper
	 * @param intiatorType
	 * @param userDefinedHostName
	 *            , NULL if any.
	 * @param userDefinedIPAddress
	 *            , NULL if any.
	 * @param bAutoRegisterHostId
	 *            , If false, an empty host ID is used.
	 * @return
	 * @throws NaviAPIException
	 */
	public static INaviValue changeInitiatorRecord(INaviObject subsystem,
			INaviObject hbaPort, INaviObject initiatorRecord,
			InitiatorOptionsWrapper initOptionsWrapper, int intiatorType,
			String userDefinedHostName, String userDefinedIPAddress,
			boolean bAutoRegisterHostId, boolean isManagementHost)
			throws NaviAPIException {
		String hostName = "";
		String hostID = "";
		String ipAddress = "";
		// Never changed afterwards, so useSystemType is always sent as false.
		boolean useSystemType = false;

		// Decides later whether a create or a change method is called.
		boolean bIsDefined = hbaPort.getPropertyByName("IsDefined").getValue()
				.getAsBool();

		String hbaPortWWN = hbaPort.getPropertyByName("HBAPortWWN").getValue()
				.getAsString();
		int spPortID = hbaPort.getPropertyByName("SPPortID").getValue()
				.getAsInt();
		String vaWWN = hbaPort.getPropertyByName("TargetWWN").getValue()
				.getAsString();

		// Record values are the defaults; a non-null user host name or IP replaces them, and
		// bAutoRegisterHostId false blanks the host ID.
		hostName = initiatorRecord.getPropertyByName("HostName").getValue()
				.getAsString();
		hostID = initiatorRecord.getPropertyByName("HostID").getValue()
				.getAsString();
		ipAddress = initiatorRecord.getPropertyByName("IPAddress").getValue()
				.getAsString();
		if (userDefinedHostName != null)
			hostName = userDefinedHostName;
		if (!bAutoRegisterHostId)
			hostID = "";
		if (userDefinedIPAddress != null)
			ipAddress = userDefinedIPAddress;

		String driverName = initiatorRecord.getPropertyByName(
				"DeviceDriverName").getValue().getAsString();
		String hbaModel = initiatorRecord.getPropertyByName(
				"HBAModelDescription").getValue().getAsString();
		String vendorString = initiatorRecord.getPropertyByName(
				"VendorDescription").getValue().getAsString();
		int portType = initiatorRecord.getPropertyByName("PortType").getValue()
				.getAsInt();

		String deviceName = "";
		INaviValue result = null;
		// With feature 13 the device name lookup also passes the port's PortalGroupID; otherwise
		// only the SP port ID is passed.
		if (_versionManager.doesCimomSupport(hbaPort, 13)) {
			long portalGroupID = hbaPort.getPropertyByName("PortalGroupID")
					.getValue().getAsUInt();

			result = initiatorRecord.executeMethod("GetDeviceNameA", new Param[] {
							new Param("spPortID", spPortID),
							new Param("portalGroupID", portalGroupID) },
					new ParamArrayList());
		} else {
			result = initiatorRecord.executeMethod("GetDeviceName",
					new Param[] { new Param("spPortID", spPortID) },
					new ParamArrayList());
		}

		// A null or non-string result throws here; it is logged and deviceName stays empty, so
		// registration still goes ahead.
		try {
			deviceName = result.getAsString();
		} catch (Exception e) {
			_coreLog.error("Cannot get device Name from hbaPort");
		}

		// Parameters are sent in insertion order; later steps append to this list depending on
		// CIMOM features.
		Vector vParams = new Vector();

		vParams.add(new Param("hbaPortWWN", hbaPortWWN));
		vParams.add(new Param("spPortID", spPortID));
		vParams.add(new Param("vaWWN", vaWWN));
		vParams.add(new Param("useSystemType", useSystemType));

		vParams.add(new Param("initiatorType", intiatorType));
		vParams.add(new Param("initiatorOptions",
				initOptionsWrapper.getAsNaviArray(), "array"));
		vParams.add(new Param("deviceName", deviceName));
		vParams.add(new Param("hostName", hostName));
		vParams.add(new Param("ipAddress", ipAddress));

		vParams.add(new Param("driverName", driverName));
		vParams.add(new Param("hbaModel", hbaModel));
		vParams.add(new Param("vendorString", vendorString));

		// From CIMOM 6.5.0 on, an empty string is always used for hostID
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(subsystem,
				"6.5.0")) {
			vParams.add(new Param("hostID", ""));
		} else {
			new InitiatorHelper();
			String strUnknown = _rscMgr.getString("IPADDR_UNKNOWN");

			if (ipAddress.equals("") || ipAddress.equals(strUnknown))
				vParams.add(new Param("hostID", hostID));
			else
				vParams.add(new Param("hostID", ""));
		}

		// portType is only sent when feature 2 is supported; the helper falls back to 0 if the
		// port type cannot be read.
		if (_versionManager.doesCimomSupport(subsystem, 2)) {
			vParams.add(new Param("portType", _determinePortType(initiatorRecord)));
		}

		// The portal group ID is only looked up for iSCSI ports;
		// it stays zero for all other ports.
		if (_versionManager.doesCimomSupport(subsystem, 13)) {
			long portalGroupID = 0;
			JEV_TargetMapEntry targetMapEntry = JEV_TargetMapEntryFactory
					.Create(hbaPort);
			try {
				// _getTMEPortWWN may return null, in which case getMatchingIscsiPort does not
				// filter nodes by IQN. Any failure in this lookup is logged and turned into a
				// NaviAPIException with code -1, so the record is not sent.
				if (2 == (int) targetMapEntry.SPPortType()) {
					long vPortId = targetMapEntry.VirtualPortID();
					int spId = (int) targetMapEntry.SPID();
					String sPortWwn = _getTMEPortWWN(targetMapEntry);
					portalGroupID = InitiatorHelper
							.getPortalGroupIDForVPort(subsystem, spId,
									spPortID, (int) vPortId, sPortWwn);
				}
			} catch (Exception e) {
				_coreLog.exception("When getting portal group ID for Create/ChangeInitiatorRecord", e);
				throw new NaviAPIException("Failed to get value for paramter portal group ID",
						-1);
			}
			vParams.add(new Param("portalGroupID", portalGroupID));
		}

		String methodName = null;
		Param dupIPParam = null;
		// With feature 13 a new record goes through CreateInitiatorRecordA with a duplicate-IP
		// check and always returns inside this block; an existing record falls through to
		// ChangeInitiatorRecordA without that check.
		if (_versionManager.doesCimomSupport(subsystem, 13)) {
			if (!bIsDefined) {
				methodName = "CreateInitiatorRecordA";

				dupIPParam = new Param("checkForDuplicateIP", true);
				vParams.add(dupIPParam);

				result = subsystem.executeMethod(methodName,
						(Param[]) vParams.toArray(new Param[] {}),
						new ParamArrayList());

				ErrorWrapper errWrapper = new ErrorWrapper(result);

				// Only a failure whose debug value 1 is 19777 prompts the user; other failures,
				// and the case where the dialog result is not 16, return the first result
				// unchanged.
				if ((false == errWrapper.getSuccess())
						&& (errWrapper.getDebugValue(1) == 19777)) {
					// Ok, check with the user to see if they will accept this
					if (JNfxMessageBox
							.showConfirmationMessage(
									MessageFormat
											.format(_rscMgr
													.getString("CONNECTIVITY_STATUS_STR_REG_INITR_WARNING_DUPLICATE_HOST_IP"),
													new Object[] { hbaPortWWN,
															ipAddress,
															hostName }),
									_rscMgr.getString("CONNECTIVITY_STATUS_STR_REG_INITR_WARNING_DUPLICATE_HOST_IP_TITLE"))
							== 16) {
						// The old parameter is removed before the new one is added, so only one
						// checkForDuplicateIP is sent, now at the end of the list.
						vParams.remove(dupIPParam);
						vParams.add(new Param("checkForDuplicateIP", false));

						result = subsystem
								.executeMethod(
										methodName,
										(Param[]) vParams
												.toArray(new Param[] {}),
										new ParamArrayList());

						return result;
					}
				}
				return result;
			}

			methodName = "ChangeInitiatorRecordA";

		} else {
			// Without feature 13 the plain method names are used and there is no duplicate-IP
			// check or prompt.
			methodName = bIsDefined ? "ChangeInitiatorRecord"
					: "CreateInitiatorRecord";
		}

		result = subsystem.executeMethod(methodName,
				(Param[]) vParams.toArray(new Param[] {}), new ParamArrayList());

		return result;
	}

	/**
	 * Returns 0 if the wrapper cannot be built or the property cannot be read.
	 */
	private static int _determinePortType(INaviObject initiatorRecord) {
		try {
			return (int) JEV_HBAPortFactory.Create(initiatorRecord, true).PortType();
		} catch (Exception e) {
			return 0;
		}
	}

	// Returns the WWN of the first SP port of the target map entry, or null.
	private static String _getTMEPortWWN(JEV_TargetMapEntry tmePort)
			throws Exception {
		// Only PortWWN is requested, and only the first SP port's value is used.
		String retval = null;
		String[] sportsProps = new String[] { "PortWWN" };
		JEV_SPPort[] sports = tmePort.EV_HasSPPort(sportsProps);
		if (sports != null && sports[0] != null) {
			retval = sports[0].PortWWN();
		}
		return retval;
	}

	// Helper method
	public static long getPortalGroupIDForVPort(INaviObject subsystem,
			int sp_id, int network_port_num, int v_port_num, String port_wwn)
			throws Exception {

		// Walks the chain step by step; every missing link is logged and thrown as an Exception,
		// unlike the final overload, which returns 0 when no portal or group is set.
		long result = 0;

		if (null == subsystem) {
			_coreLog.error("Unexpected empty object for selected port.");
			throw new Exception("Empty object for selected port.");
		}

		// Requires feature 11 on the subsystem.
		if (!_versionManager.doesCimomSupport(subsystem, 11)) {
			_coreLog.error("Called on R28- arrays.");
			throw new Exception("Not supported by R28- arrays.");
		}

		JNaviConnection_Feature connFeat = SubsystemInfo
				.getConnectionFeature(subsystem);

		if (connFeat == null) {
			_coreLog.error("Could not get wConnectionFeature");
			throw new Exception("Could not get wConnectionFeature");
		}

		// Picks the SP iSCSI admin whose SPID equals sp_id.
		JNaviConnection_SPiSCSIAdmin SPiSCSIAdmin = getMatchingSPiSCSIAdmin(
				new String[] { "SPID" },
				connFeat, sp_id);

		if (SPiSCSIAdmin == null) {
			_coreLog.error("Could not find NaviConnection_SPiSCSIAdmin");
			throw new Exception("Could not find NaviConnection_SPiSCSIAdmin");
		}

		// port_wwn is matched against node IQNs; null means any node may supply the network port.
		JClar_NetworkPort nwPort = getMatchingIscsiPort(new String[] { "PortNumber" },
				SPiSCSIAdmin, network_port_num, port_wwn);

		if (nwPort == null) {
			_coreLog.error("Could not find JClar_NetworkPort");
			throw new Exception("Could not find JClar_NetworkPort");
		}

		JClar_VirtualPort vPort = getMatchingVirtualPort(new String[] { "VirtualPortNumber" },
				nwPort, v_port_num);

		if (vPort == null) {
			_coreLog.error("Could not find JClar_VirtualPort");
			throw new Exception("Could not find JClar_VirtualPort");
		}

		result = getPortalGroupIDForVPort(vPort);

		return result;
	}

	// Helper method
	public static long getPortalGroupIDForVPort(JClar_VirtualPort vPort)
			throws Exception {

		// Uses the first target portal and its first portal group; either one missing is logged
		// and 0 is returned rather than thrown.
		long result = 0;

		if (null == vPort) {
			_coreLog.error("Unexpected empty object for JClar_VirtualPort");
			throw new Exception("Empty object for JClar_VirtualPort.");
		}

		JClar_iSCSITargetPortal array[] = getAssociatedTargetPortal(
				new String[] { "SPID" }, vPort);

		if ((array == null) || (array.length == 0)) {
			_coreLog.error("No iSCSI Target Portal is set");
			return result;
		}

		JClar_iSCSIPortalGroup pg_array[] = getPortalGroupForPortal(
				new String[] { "PortalGroupNumber" },
				array[0]);

		if ((pg_array == null) || (pg_array.length == 0)) {
			_coreLog.error("No iSCSI Target Portal Group is set");
			return result;
		}

		result = pg_array[0].PortalGroupNumber();

		return result;

	}

	// Helper method
	public static JNaviConnection_SPiSCSIAdmin getMatchingSPiSCSIAdmin(
			String[] propList, JNaviConnection_Feature connFeat, int SPID)
			throws Exception {

		if (null == connFeat)
			throw new IllegalArgumentException(
					"Null parameter for NaviConnection_Feature");

		// Throws when no admin objects come back, but returns null when none has the requested
		// SPID.
		JNaviConnection_SPiSCSIAdmin SPiSCSIAdmin[] = connFeat
				.NaviConnection_FeatureHasSPiSCSIAdmin(propList);

		if (SPiSCSIAdmin == null || SPiSCSIAdmin.length == 0) {
			_coreLog.debug("Could not get NaviConnection_SPiSCSIAdmin");
			throw new Exception("Could not get NaviConnection_SPiSCSIAdmin");
		}

		JNaviConnection_SPiSCSIAdmin SPiscsi = null;

		// SPiscsi is reset to null on each mismatch, so a full pass without a match leaves null.
		for (int i = 0; i < SPiSCSIAdmin.length; i++) {
			SPiscsi = SPiSCSIAdmin[i];
			if (null != SPiscsi && SPID == SPiscsi.SPID())
				break;
			else
				SPiscsi = null;
		}

		return SPiscsi;
	}

	// Helper method
	public static JClar_NetworkPort getMatchingIscsiPort(String[] propList,
			JNaviConnection_SPiSCSIAdmin spiscsi, int portID, String node_iqn)
			throws Exception {

		if (null == spiscsi) {
			throw new IllegalArgumentException(
					"Null parameter for JNaviConnection_SPiSCSIAdmin");
		}

		// A null array throws, while an empty one returns null.
		JClar_iSCSINode[] iscsiNodeArray = spiscsi
				.NaviConnection_SPiSCSIAdminHasiSCSINode(new String[] { "IQN" });
		if (iscsiNodeArray == null) {
			throw new Exception("Could not get JClar_iSCSINode");
		}

		if (iscsiNodeArray.length == 0) {
			_coreLog.debug("No iSCSI port is found");
			return null;
		}

		JClar_NetworkPort iscsiNetPort = null;

		// When node_iqn is given, only nodes with exactly that IQN are searched.
		boolean t2i = (null != node_iqn);

		for (int i = 0; i < iscsiNodeArray.length; i++) {

			if (null == iscsiNodeArray[i])
				continue;

			if (t2i && !(node_iqn.equals(iscsiNodeArray[i].IQN())))
				continue;

			// The first node with a network port numbered portID wins; a node with no such port
			// leaves iscsiNetPort null so the search continues.
			JClar_NetworkPort[] iscsiNetPorts = iscsiNodeArray[i]
					.Clar_iSCSINodeHas_NetworkPort(propList);

			if (null != iscsiNetPorts) {
				for (int j = 0; j < iscsiNetPorts.length; j++) {
					iscsiNetPort = iscsiNetPorts[j];
					if (null != iscsiNetPort
							&& portID == iscsiNetPort.PortNumber())
						break;
					else
						iscsiNetPort = null;
				}
			}

			if (null != iscsiNetPort)
				break;
		}

		return iscsiNetPort;
	}

	// Help method
	public static JClar_VirtualPort getMatchingVirtualPort(String[] propList,
			JClar_NetworkPort iscsiNetPort, long virtualPortNumber)
			throws Exception {

		if (null == iscsiNetPort) {
			throw new IllegalArgumentException(
					"Null parameter for JClar_NetworkPort");
		}

		// A null array throws; an empty array or no port with that number returns null.
		JClar_VirtualPort[] vPortArray = iscsiNetPort
				.Clar_NetworkPortHas_VirtualPort(propList);
		if (vPortArray == null) {
			throw new Exception(
					"No virtual port is configured on selected iSCSI port");
		}

		if (vPortArray.length == 0) {
			_coreLog.debug("No virtual port seems to be configured");
			return null;
		}

		JClar_VirtualPort vPort = null;

		for (int i = 0; i < vPortArray.length; i++) {
			vPort = vPortArray[i];
			if (null != vPort && virtualPortNumber == vPort.VirtualPortNumber())
				break;
			else
				vPort = null;
		}

		return vPort;

	}

	// Helper method
	public static JClar_iSCSITargetPortal[] getAssociatedTargetPortal(
			String propertyList[], JClar_VirtualPort virtualPort) {

		// Never returns null: a null port or a null endpoint list gives an empty array.
		if (null == virtualPort)
			return new JClar_iSCSITargetPortal[] {};

		JClar_SPEndpoint spCep[] = virtualPort
				.Clar_VirtualPortHas_SPEndpoint(propertyList);

		if (null == spCep)
			return new JClar_iSCSITargetPortal[] {};

		List lsPortals = new ArrayList();
		for (int i = 0; i < spCep.length; i++) {
			// Keeps only endpoints that are target portals and wraps each through the factory from
			// its underlying object.
			if ((Object) spCep[i] instanceof JClar_iSCSITargetPortal)
				lsPortals.add(JClar_iSCSITargetPortalFactory.Create(spCep[i]
						.getNaviObject()));
		}

		return (JClar_iSCSITargetPortal[]) lsPortals
				.toArray(new JClar_iSCSITargetPortal[] {});
	}

	// Helper method
	public static JClar_iSCSIPortalGroup[] getPortalGroupForPortal(
			String propertyList[], JClar_iSCSITargetPortal targetPortal) {

		// A null portal gives an empty array; otherwise the association result is returned as is,
		// possibly null, which the caller checks.
		if (null == targetPortal)
			return new JClar_iSCSIPortalGroup[] {};

		return targetPortal.Clar_iSCSIPortalGroupHas_Portal(propertyList);
	}

	/**
	 * Resolves to "%012X": uppercase hex zero-padded to 12 digits, e.g. 0x1A2B gives
	 * "000000001A2B"; a negative value prints as 16 hex digits of its two's complement.
	 */
	private final static String ISID_FORMATTER = String.format("%%0%dX", 12);
	public static String getISIDMessage(long isid) {
		return String.format(ISID_FORMATTER, isid);
	}
}
