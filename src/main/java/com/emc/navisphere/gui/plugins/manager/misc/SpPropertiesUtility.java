/*
 * Builds the display strings, numbers and remote calls behind the SP properties dialogs, for one
 * SP object and its subsystem taken from the dialog when this object is built. Property reads go
 * through the package-private getValueAs* helpers. They turn a missing object, property or value
 * into a fixed default (false, -1, -1.0 or an empty string) instead of throwing. Remote operations
 * use executeMethod with a Param array and a ParamArrayList for outputs, and several paths pick
 * between older and newer call styles by CIMOM version checks. Most display getters first test
 * IsManaged or IsPresent and otherwise return the localized not-applicable text. Network, SNMP and
 * agent-configuration methods take the object they act on as an argument, so callers first obtain
 * it from getNetAdmin or getRemoteConfigAgent.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSPDevice;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

/*
 * Class that provides a common repository for all utilities used by SPProperties
 * dialogs and its subdialogs  
 */
public class SpPropertiesUtility {

	/**
	 * Returned by getPeerBootState when the SP is not an EV_ExpandableSPDevice or the read throws.
	 * The value -10 matches no case in getPeerBootStateString, so the text falls back to
	 * SP_STR_BOOT_STATE_DEFAULT.
	 */
	public static final int BOOT_STATE_UNDEFINED = -10;

	/**
	 * Returned by getPeerBootFault under the same conditions. The value -10 matches no case in
	 * getPeerBootFaultString, which then keeps SP_STR_BOOT_FAULT_DEFAULT.
	 */
	public static final int BOOT_FAULT_UNDEFINED = -10;

	// Constant for IPV6 mode, Disable
	public static final int EV_IPV6_MODE_DISABLED = 0;

	// Constant for IPV6 mode, Automatic
	public static final int EV_IPV6_MODE_AUTOMATIC = 1;

	// Constant for IPV6 mode, Manual
	public static final int EV_IPV6_MODE_MANUAL = 2;

	// Constant for Invalid IPV6 mode
	public static final int EV_IPV6_MODE_INVALID = -1;
	public static final String EV_SPNET_ADMIN_DEF_BLANK = "__BLANK__";

	// Hashtable to store privileged user names
	private Hashtable privilegedUsers = new Hashtable();

	// Object Handle to the subsystem
	private INaviObject _objectSubSystem;

	//Object handle to the SP
	private INaviObject _objectSP;

	//Instance of Resource Manager 
	private JNfxResourceManager _rscMgr;

	// Instance of JNfxVersionManager to access version infor
	private JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();

	// Instance of Formatter class to format date time info
	private DecimalFormat _blankFormat;

	/**
	 * Pads to at least two digits: 5 becomes "05" and 123 stays "123". Used for the minor and
	 * build parts of the firmware and PROM revisions.
	 */
	private DecimalFormat _zeroFormat;

	/**
	 * Pads to three digits, so 7 becomes "007". Used only for the build part of the longer
	 * firmware revision that newer subsystems report.
	 */
	private DecimalFormat _zerozeroFormat;

	// Instance fo not applicable string.
	private String _strNotApplicable;

	// SNMP service state value meaning enabled
	private static final int STATE_ENABLED = 1;

	/**
	 * Constructor of SpPropertiesUtility. Initializes all private members and
	 * does not create any new handles.
	 * 
	 * @param dialog
	 *            SpPropertiesDialog handle
	 */
	public SpPropertiesUtility(SpPropertiesDialog dialog) {
		// initialize the logger
		_getLogger();
		// The handles and the resource manager are copied from the dialog's fields at
		// construction. If the dialog later points those fields at another SP or subsystem, this
		// object keeps reading the old ones.
		_objectSubSystem = dialog._objectSubSystem;
		_objectSP = dialog._objectSP;
		_rscMgr = dialog.rscMgr;
		// The "##" pattern adds no padding, so major revision parts print as plain numbers, e.g. 6
		// stays "6". The two patterns below add zero padding.
		_blankFormat = new DecimalFormat("##");
		_zeroFormat = new DecimalFormat("00");
		_zerozeroFormat = new DecimalFormat("000");
		// Looked up once because many getters return this localized text when the SP is unmanaged
		// or absent, or when a remote call gives no reply.
		_strNotApplicable = _rscMgr.getString("SP_STR_NOT_APPLICABLE");
	}

	/**
	 * Instance field initializers run before the constructor body, so this null assignment happens
	 * before the constructor's _getLogger call creates the logger. Every other method uses _logger
	 * directly and depends on that constructor call having already run.
	 */
	private IFxCoreLogger _logger = null;

	/**
	 * Method to get the logger, creating it on first use
	 * 
	 */
	private IFxCoreLogger _getLogger() {
		// Creates the logger on first call, named after the runtime class, and returns the same
		// instance afterwards.
		if (_logger == null) {
			FxCoreLogManager.getInstance();
			_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		}
		return _logger;
	}

	/**
	 * Method to get the SP handle
	 * 
	 */
	public INaviObject getSP() {
		return _objectSP;

	}

	/**
	 * Method to get the Subsystem handle
	 * 
	 */
	public INaviObject getSubSystem() {
		return _objectSubSystem;
	}

	/**
	 * Method to check whether dpe is present or not
	 * 
	 */
	public boolean hasDPE() {
		// A missing ObjectType reads as -1, which is none of the three accepted codes, so an SP
		// whose type cannot be read counts as having no DPE. The result gates the loop-failover,
		// cross-loop and cabling getters.
		int type = getValueAsInt(_objectSP, "ObjectType");
		if (type == 88 || type == 84
				|| type == 13) {
			return true;
		}
		return false;
	}

	/**
	 * Method to get signature string for SP as a hex value
	 * 
	 */
	public String getSignature() {
		StringBuffer returnString = null;

		returnString = new StringBuffer("0x");
		int tempInt = getValueAsInt(_objectSP, "Signature");

		// Pads single-digit hex to two digits: Signature 10 gives "0x0a" and 255 gives "0xff". A
		// missing Signature reads as -1, and toHexString treats the int as unsigned, so it prints
		// "0xffffffff".
		if (Integer.toHexString(tempInt).length() < 2) {
			returnString.append("0");
			returnString.append(Integer.toHexString(tempInt));
		} else {
			returnString.append(Integer.toHexString(tempInt));
		}

		return returnString.toString();
	}

	/**
	 * Method to get the current state for SP - Present / Faulted
	 * 
	 */
	public String getCurrentState() {
		String tempString = null;

		// IsPresent is tested first, so an SP that is both present and faulted reports as present.
		// The faulted text appears only when IsPresent is false.
		if (getValueAsBool(_objectSP, "IsPresent"))
			tempString = _rscMgr.getString("SP_STR_SP_PRESENT");
		else if (getValueAsBool(_objectSP, "IsFaulted"))
			tempString = _rscMgr.getString("SP_STR_SP_FAULTED");
		else
			tempString = _rscMgr.getString("SP_STR_SP_NOT_PRESENT");

		return tempString;
	}

	/**
	 * Method to get the Model
	 * 
	 */
	public String getModel() {
		String tempString = null;
		int tempInt = 0;

		try {
			// newer subsystems report the model name directly
			if (JEV_Subsystem.IsChameleonOrBeyond(_objectSubSystem)
					&& _versionManager.IsCimomAtLeastVersion(_objectSubSystem,
							"6.4.0")) {
				// Subsystems that pass IsChameleonOrBeyond and run CIMOM 6.4.0 or later return the
				// model name as a subsystem string property, which skips the numeric table below.
				// SubSystemPropertyList_B is the list that includes ModelNumberAsString.
				tempString = _objectSubSystem
						.getPropertyValueByName("ModelNumberAsString");
			} else {
				// Older subsystems give a numeric ModelNumber read from the SP, and each known
				// code maps to one resource key. For example, 4700 selects
				// SP_STR_MODEL_TYPE_K10_MODEL4700 and 5300 selects SP_STR_MODEL_TYPE_K1_MODEL5300.
				tempInt = getValueAsInt(_objectSP, "ModelNumber");
				switch (tempInt) {

				case ModelType.X1Model400:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_X1_MODEL400");
					break;
				case ModelType.X1Model430:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_X1_MODEL430");
					break;
				case ModelType.X1Model300:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_X1_MODEL300");
					break;
				case ModelType.X1Model500:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_X1_MODEL500");
					break;
				case ModelType.X1Model305:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_X1_MODEL305");
					break;
				case ModelType.X1Model230:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_X1_MODEL230");
					break;
				case ModelType.CHAM2Model630:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_CHAM2_MODEL630");
					break;
				case ModelType.CHAM2Model600:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_CHAM2_MODEL600");
					break;
				case ModelType.X1Model200:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_X1_MODEL200");
					break;
				case ModelType.CHAM2Model700:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_CHAM2_MODEL700");
					break;
				case ModelType.K2Model4500:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K2_MODEL4500");
					break;
				case ModelType.K2Model4400:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K2_MODEL4400");
					break;
				case ModelType.K2Model4300:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K2_MODEL4300");
					break;
				case ModelType.K10Model4700:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K10_MODEL4700");
					break;
				case ModelType.K10Model4702:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K10_MODEL4702");
					break;
				case ModelType.K2Model5600:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K2_MODEL5600");
					break;
				case ModelType.K2Model5603:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K2_MODEL5603");
					break;
				case ModelType.K2Model5700:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K2_MODEL5700");
					break;
				case ModelType.K2Model5800:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K2_MODEL5800");
					break;
				case ModelType.K2Model5900:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K2_MODEL5900");
					break;

				case ModelType.C2Model7305:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_C2_MODEL7305");
					break;

				case ModelType.C2Model7624:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_C2_MODEL7624");
					break;
				case ModelType.C1Model7340:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_C1_MODEL7340");
					break;

				case ModelType.C1Model7341:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_C1_MODEL7341");
					break;
				case ModelType.C1Model7345:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_C1_MODEL7345");
					break;

				case ModelType.C3Model7350:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_C3_MODEL7350");
					break;

				case ModelType.C3Model7355:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_C3_MODEL7355");
					break;

				case ModelType.NestModel5000:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_NEST_MODEL5000");
					break;

				case ModelType.K1Model5300:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K1_MODEL5300");
					break;

				case ModelType.K1Model5200:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K1_MODEL5200");
					break;

				case ModelType.K5Model5400:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K5_MODEL5400");
					break;

				case ModelType.K5Model5500:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K5_MODEL5500");
					break;

				case ModelType.K2Model7200:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K2_MODEL7200");
					break;

				case ModelType.K2Model7300:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_K2_MODEL7300");
					break;

				// Reached both for -1 from a missing ModelNumber property and for any code that
				// has no case above.
				default:
					tempString = _rscMgr
							.getString("SP_STR_MODEL_TYPE_UNKNOWN");

				}
			}
		} catch (Exception e) {
			// Any exception from the version checks, the property read or the lookup gives null
			// here, not the unknown-model text, so callers must be ready for a null model.
			_logger.error("Exception occured : " + e.getMessage(),
					"SpPropertiesUtility", "getModel()");
			tempString = null;

		}
		return tempString;
	}

	/**
	 * Method to get the total memory for SP
	 * 
	 */
	public String getTotalMemory() {
		// Formats TotalMemory through the SP_STR_TOTAL_MEMORY_FORMAT2 pattern, with the number as
		// argument 0. An unmanaged SP gives the not-applicable text, and a missing property
		// formats as -1.
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsManaged")) {
			String formatString = _rscMgr
					.getString("SP_STR_TOTAL_MEMORY_FORMAT2");
			MessageFormat msgFormat = new MessageFormat(formatString);
			Integer totalMemory = new Integer(getValueAsInt(_objectSP,
					"TotalMemory"));
			Object[] obj = { totalMemory };
			tempString = msgFormat.format(obj);
		}
		return tempString;
	}
	
	/**
	 * Same flow as getTotalMemory but reads CommittedMemoryInMB. Because both use the same
	 * pattern, the two figures show the same unit text.
	 */
	public String getCommittedMemoryInMB() {
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsManaged")) {
			String formatString = _rscMgr
					.getString("SP_STR_TOTAL_MEMORY_FORMAT2");
			MessageFormat msgFormat = new MessageFormat(formatString);
			Integer totalMemory = new Integer(getValueAsInt(_objectSP,
					"CommittedMemoryInMB"));
			Object[] obj = { totalMemory };
			tempString = msgFormat.format(obj);
		}
		return tempString;
	}
	/**
	 * Method to get the Firmware revision for SP
	 * 
	 */
	public String getFirmwareRev() {
		// Unmanaged SPs keep the not-applicable text. For managed SPs the property values are
		// padded first: major with "##", minor and build with "00".
		String returnString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsManaged")) {
			// Get the property values.
			int spMajor = getValueAsInt(_objectSP, "FirmwareMajorRevision");
			int spMinor = getValueAsInt(_objectSP, "FirmwareMinorRevision");
			int spBuild = getValueAsInt(_objectSP, "FirmwareBuildRevision");
			String formatString = "";
			String formatString2 = "";
			String major = _blankFormat.format(new Integer(spMajor).longValue());
			String minor = _zeroFormat.format(new Integer(spMinor).longValue());
			String build = _zeroFormat.format(new Integer(spBuild).longValue());
			MessageFormat msgFormat = new MessageFormat(formatString);
			Object[] obj = { major, minor, build, "." };

			// Only subsystems that are IsChameleonOrBeyond and run CIMOM 6.1.0 or later get the
			// longer form. It adds hardware, software and distribution parts and prints the build
			// with three digits.
			if (_versionManager.IsCimomAtLeastVersion(_objectSubSystem, "6.1.0")
					&& JEV_Subsystem.IsChameleonOrBeyond(_objectSubSystem)) {

				int spHardware = getValueAsInt(_objectSP,
						"FirmwareHardwareRevision");
				int spSoftware = getValueAsInt(_objectSP,
						"FirmwareSoftwareRevision");
				int spDistribution = getValueAsInt(_objectSP,
						"FirmwareDistributionRevision");
				String hardware = _blankFormat.format(new Integer(spHardware)
						.longValue());
				String software = _blankFormat.format(new Integer(spSoftware)
						.longValue());
				String distribution = _blankFormat.format(new Integer(
						spDistribution).longValue());
				String buildKMH = _zerozeroFormat.format(new Integer(spBuild)
						.longValue());
				MessageFormat msgFormat2 = new MessageFormat(formatString2);
				Object[] obj2 = { major, minor, hardware, software,
						distribution, buildKMH, "." };

				// From CIMOM 6.6.0 the software part, argument 3, is left out. With major 6, minor
				// 26, hardware 0, software 1, distribution 2 and build 7 the result is
				// "6.26.0.2.007".
				if (_versionManager.IsCimomAtLeastVersion(_objectSubSystem,
						"6.6.0")) {
					returnString = MessageFormat
							.format(
									"{0}{6}{1}{6}{2}{6}{4}{6}{5}",
									obj2);

				} else {
					// Below 6.6.0 all six parts appear, and the minor number sets their order.
					// Minor 1 keeps hardware before software, e.g. hardware 3, software 4,
					// distribution 2, build 7 give "6.01.3.4.2.007". Any other minor swaps them,
					// so minor 2 gives "6.02.4.3.2.007".
					if (spMinor == 1) {
						formatString2 = "{0}{6}{1}{6}{2}{6}{3}{6}{4}{6}{5}";
						returnString = MessageFormat.format(formatString2,
								obj2);
					} else {
						formatString2 = "{0}{6}{1}{6}{3}{6}{2}{6}{4}{6}{5}";
						returnString = MessageFormat.format(formatString2,
								obj2);
					}

				}
			} else {
				// Argument 3 is the "." separator, so the pattern joins major, minor and build
				// with dots: 6, 1 and 5 give "6.01.05".
				returnString = MessageFormat.format("{0}{3}{1}{3}{2}", obj);
			}
			return returnString;
		}
		return returnString;
	}

	/**
	 * Method to get the PROM revision for this SP
	 * 
	 */
	public String getPROMRev() {
		// Builds the PROM revision by plain concatenation rather than MessageFormat, with the same
		// padding as the short firmware form: 2, 3 and 10 give "2.03.10".
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsManaged")) {
			int spPromMajor = getValueAsInt(_objectSP, "PromMajorRevision");
			int spPromMinor = getValueAsInt(_objectSP, "PromMinorRevision");
			int spPromBuild = getValueAsInt(_objectSP, "PromBuildRevision");
			String promMajor = _blankFormat.format(new Integer(spPromMajor)
					.longValue());
			String promMinor = _zeroFormat.format(new Integer(spPromMinor)
					.longValue());
			String promBuild = _zeroFormat.format(new Integer(spPromBuild)
					.longValue());

			tempString = promMajor + "." + promMinor + "." + promBuild;
		}
		return tempString;

	}

	/**
	 * Calls HasDataFailedOver with index 0 and shows the boolean as the localized true or false
	 * text. Unmanaged SPs, SPs without a DPE, a null reply and a thrown exception all leave the
	 * not-applicable text.
	 */
	public String getDataLoopFailover() {
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsManaged") && hasDPE()) {
			Param currentParam = null;
			INaviActualParameter[] methodParams = null;
			ParamArrayList resultParams = null;
			INaviValue methodReturnValue = null;

			currentParam = new Param("index", 0);
			methodParams = new INaviActualParameter[] { currentParam };
			resultParams = new ParamArrayList();

			try {

				methodReturnValue = _objectSP.executeMethod(
						"HasDataFailedOver", methodParams, resultParams);

				if (methodReturnValue != null) {

					if (methodReturnValue.getAsBool())
						tempString = _rscMgr.getString("SP_STR_TRUE");
					else
						tempString = _rscMgr.getString("SP_STR_FALSE");
				}
			} catch (Exception e) {
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getDataLoopFailover()");
			}
		}
		return tempString;
	}

	/**
	 * Same gating and true/false mapping as getDataLoopFailover, using the HasCommandFailedOver
	 * method.
	 */
	public String getCommandLoopFailover() {
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsManaged") && hasDPE()) {
			Param currentParam = null;
			INaviActualParameter[] methodParams = null;
			ParamArrayList resultParams = null;
			INaviValue methodReturnValue = null;

			currentParam = new Param("index", 0);
			methodParams = new INaviActualParameter[] { currentParam };
			resultParams = new ParamArrayList();

			try {

				methodReturnValue = _objectSP.executeMethod(
						"HasCommandFailedOver", methodParams, resultParams);

				if (methodReturnValue != null) {

					if (methodReturnValue.getAsBool())
						tempString = _rscMgr.getString("SP_STR_TRUE");
					else
						tempString = _rscMgr.getString("SP_STR_FALSE");
				}
			} catch (Exception e) {
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getCommandLoopFailover()");
			}
		}
		return tempString;
	}

	/**
	 * Same gating and true/false mapping as getDataLoopFailover, using the IsIllegalCrossLoop
	 * method.
	 */
	public String getIllegalCrossLoop() {
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsManaged") && hasDPE()) {
			Param currentParam = null;
			INaviActualParameter[] methodParams = null;
			ParamArrayList resultParams = null;
			INaviValue methodReturnValue = null;

			currentParam = new Param("index", 0);
			methodParams = new INaviActualParameter[] { currentParam };
			resultParams = new ParamArrayList();

			try {

				methodReturnValue = _objectSP.executeMethod(
						"IsIllegalCrossLoop", methodParams, resultParams);

				if (methodReturnValue != null) {

					if (methodReturnValue.getAsBool())
						tempString = _rscMgr.getString("SP_STR_TRUE");
					else
						tempString = _rscMgr.getString("SP_STR_FALSE");
				}
			} catch (Exception e) {
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getIllegalCrossLoop()");
			}
		}
		return tempString;
	}

	/**
	 * Makes two kinds of calls. GetNumberOfCableConnections returns a count n.
	 * GetCableConnectionPrefixAsInteger is then called once for each lccIndex from 0 to n-1,
	 * always with index 0.
	 */
	public String getEnclosureCablingOrder() {
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsManaged") && hasDPE()) {
			Param currentParam = null;
			Param index = null;
			INaviActualParameter[] methodParams = null;
			ParamArrayList resultParams = null;
			INaviValue methodReturnValue = null;

			currentParam = new Param("index", 0);
			methodParams = new INaviActualParameter[] { currentParam };
			resultParams = new ParamArrayList();

			try {

				methodReturnValue = _objectSP.executeMethod(
						"GetNumberOfCableConnections", methodParams,
						resultParams);

				if (methodReturnValue != null) {
					int numFrontEnd = methodReturnValue.getAsInt();

					StringBuffer sbCircleCabling = new StringBuffer();

					// Each prefix is followed by a space, so replies 2 and 0 give "2 0 " with a
					// trailing space. A count of 0 or less gives the empty string, not the
					// not-applicable text, and a null reply for one index skips that entry.
					for (int i = 0; i < numFrontEnd; i++) {
						currentParam = new Param("lccIndex", i);
						index = new Param("index", 0);
						methodParams = new INaviActualParameter[] { currentParam, index };
						// The same resultParams list is passed to every call in the loop, and its
						// contents are never read here.
						methodReturnValue = _objectSP.executeMethod(
								"GetCableConnectionPrefixAsInteger",
								methodParams, resultParams);

						if (methodReturnValue != null) {

							int cableOrder = methodReturnValue.getAsInt();

							sbCircleCabling.append(Integer
									.toString(cableOrder)
									+ " ");
						}

					}
					tempString = sbCircleCabling.toString();
				}
			} catch (Exception e) {
				// tempString is set only after the loop ends. A failure partway through therefore
				// drops the partial list and returns the not-applicable text.
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getEnclosureCablingOrder()");
			}
		}
		return tempString;
	}

	/**
	 * Skipped for IsK10 subsystems and for SPs that report no front-end chips; a missing chip
	 * count reads -1 and also skips. Otherwise the id of front end 0 from GetFrontEndID is shown
	 * as a decimal string.
	 */
	public String getSCSITargetId() {
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsManaged")
				&& !JEV_Subsystem.IsK10(_objectSubSystem)) {
			if (getValueAsInt(_objectSP, "NumberOfFrontEndChips") > 0) {

				Param currentParam = null;
				INaviActualParameter[] methodParams = null;
				ParamArrayList resultParams = null;
				INaviValue methodReturnValue = null;

				currentParam = new Param("index", 0);
				methodParams = new INaviActualParameter[] { currentParam };
				resultParams = new ParamArrayList();

				try {

					methodReturnValue = _objectSP.executeMethod(
							"GetFrontEndID", methodParams, resultParams);

					if (methodReturnValue != null) {
						tempString = Integer.toString(methodReturnValue
								.getAsInt());
					}
				} catch (Exception e) {
					_logger.error("Exception occured : " + e.getMessage(),
							"SpPropertiesUtility", "getSCSITargetId()");
				}
			}
		}
		return tempString;
	}

	/**
	 * Method to get the Serial Number for SP
	 * 
	 */
	public String getSerialNumber() {
		String tempString = null;

		// getValueAsString returns an empty string, not null, when the SP handle or the property
		// is missing.
		tempString = getValueAsString(_objectSP, "SpSerialNumber");

		return tempString;
	}

	/**
	 * Method to get the Read Cache State for SP
	 * 
	 */
	public String getReadCacheState() {
		// Only present SPs are queried. Replies "Enabled" and "Disabled", in any letter case, map
		// to localized text; any other reply is shown exactly as returned.
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsPresent")) {
			Param currentParam = null;
			INaviActualParameter[] methodParams = null;
			ParamArrayList resultParams = null;
			INaviValue methodReturnValue = null;

			currentParam = new Param("index", 0);
			methodParams = new INaviActualParameter[] { currentParam };
			resultParams = new ParamArrayList();

			try {

				methodReturnValue = _objectSP.executeMethod(
						"GetReadCacheStateAsString", methodParams, resultParams);

				if (methodReturnValue != null) {
					if (methodReturnValue.getAsString().equalsIgnoreCase(
							"Enabled"))
						tempString = _rscMgr.getString("SP_STR_ENABLE");
					else if (methodReturnValue.getAsString()
							.equalsIgnoreCase("Disabled"))
						tempString = _rscMgr.getString("SP_STR_DISABLED");
					else
						tempString = methodReturnValue.getAsString();
				}
			} catch (Exception e) {
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getReadCacheState()");
			}
		}
		return tempString;
	}

	/**
	 * Method to get the Total Read Cache Size for SP
	 * 
	 */
	public String getTotalReadCacheSize() {
		// Unlike getReadCacheSize, this passes ForAllSPs=true instead of index 0, here to
		// GetMaximumReadCacheSize. The number is formatted with the same memory pattern as
		// getTotalMemory.
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsPresent")) {
			Param currentParam = null;
			INaviActualParameter[] methodParams = null;
			ParamArrayList resultParams = null;
			INaviValue methodReturnValue = null;

			currentParam = new Param("ForAllSPs", true);
			methodParams = new INaviActualParameter[] { currentParam };
			resultParams = new ParamArrayList();

			try {

				methodReturnValue = _objectSP.executeMethod(
						"GetMaximumReadCacheSize", methodParams, resultParams);

				if (methodReturnValue != null) {
					String formatString = _rscMgr
							.getString("SP_STR_TOTAL_MEMORY_FORMAT2");
					MessageFormat msgFormat = new MessageFormat(formatString);
					Object[] obj = { new Integer(methodReturnValue.getAsInt()) };
					tempString = msgFormat.format(obj);
				}
			} catch (Exception e) {
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getTotalReadCacheSize()");

			}
		}
		return tempString;
	}

	/**
	 * Method to get the Read Cache Size for SP
	 * 
	 */
	public String getReadCacheSize() {
		// Reads this SP's read cache size through GetReadCacheSize with index 0 and formats it
		// with the memory pattern. Absent SPs and failures give the not-applicable text.
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsPresent")) {
			Param currentParam = null;
			INaviActualParameter[] methodParams = null;
			ParamArrayList resultParams = null;
			INaviValue methodReturnValue = null;

			currentParam = new Param("index", 0);
			methodParams = new INaviActualParameter[] { currentParam };
			resultParams = new ParamArrayList();

			try {

				methodReturnValue = _objectSP.executeMethod(
						"GetReadCacheSize", methodParams, resultParams);

				if (methodReturnValue != null) {
					String formatString = _rscMgr
							.getString("SP_STR_TOTAL_MEMORY_FORMAT2");
					MessageFormat msgFormat = new MessageFormat(formatString);
					Object[] obj = { new Integer(methodReturnValue.getAsInt()) };
					tempString = msgFormat.format(obj);
				}
			} catch (Exception e) {
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getReadCacheSize()");
			}
		}
		return tempString;
	}

	/**
	 * Method to get the Write Cache State for SP
	 * 
	 */
	public String getWriteCacheState() {
		// Same case-insensitive Enabled/Disabled mapping as getReadCacheState, using
		// GetWriteCacheStateAsString.
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsPresent")) {
			Param currentParam = null;
			INaviActualParameter[] methodParams = null;
			ParamArrayList resultParams = null;
			INaviValue methodReturnValue = null;

			currentParam = new Param("index", 0);
			methodParams = new INaviActualParameter[] { currentParam };
			resultParams = new ParamArrayList();

			try {

				methodReturnValue = _objectSP.executeMethod(
						"GetWriteCacheStateAsString", methodParams,
						resultParams);

				if (methodReturnValue != null) {
					if (methodReturnValue.getAsString().equalsIgnoreCase(
							"Enabled"))
						tempString = _rscMgr.getString("SP_STR_ENABLE");
					else if (methodReturnValue.getAsString()
							.equalsIgnoreCase("Disabled"))
						tempString = _rscMgr.getString("SP_STR_DISABLED");
					else
						tempString = methodReturnValue.getAsString();
				}
			} catch (Exception e) {
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getWriteCacheState()");
			}
		}
		return tempString;
	}

	/**
	 * Method to get the Total Write Cache Size for SP
	 * 
	 */
	public String getTotalWriteCacheSize() {
		// Counterpart of getTotalReadCacheSize for the write cache: GetMaximumWriteCacheSize with
		// ForAllSPs=true.
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsPresent")) {
			Param currentParam = null;
			INaviActualParameter[] methodParams = null;
			ParamArrayList resultParams = null;
			INaviValue methodReturnValue = null;

			currentParam = new Param("ForAllSPs", true);
			methodParams = new INaviActualParameter[] { currentParam };
			resultParams = new ParamArrayList();

			try {

				methodReturnValue = _objectSP.executeMethod(
						"GetMaximumWriteCacheSize", methodParams, resultParams);

				if (methodReturnValue != null) {
					String formatString = _rscMgr
							.getString("SP_STR_TOTAL_MEMORY_FORMAT2");
					MessageFormat msgFormat = new MessageFormat(formatString);
					Object[] obj = { new Integer(methodReturnValue.getAsInt()) };

					tempString = msgFormat.format(obj);
				}
			} catch (Exception e) {
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getTotalWriteCacheSize()");
			}
		}
		return tempString;
	}

	/**
	 * Method to get the Write Cache Size for SP
	 * 
	 */
	public String getWriteCacheSize() {
		// Counterpart of getReadCacheSize for the write cache, using GetWriteCacheSize with index
		// 0.
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsPresent")) {
			Param currentParam = null;
			INaviActualParameter[] methodParams = null;
			ParamArrayList resultParams = null;
			INaviValue methodReturnValue = null;

			currentParam = new Param("index", 0);
			methodParams = new INaviActualParameter[] { currentParam };
			resultParams = new ParamArrayList();

			try {

				methodReturnValue = _objectSP.executeMethod(
						"GetWriteCacheSize", methodParams, resultParams);

				if (methodReturnValue != null) {
					String formatString = _rscMgr
							.getString("SP_STR_TOTAL_MEMORY_FORMAT2");
					MessageFormat msgFormat = new MessageFormat(formatString);
					Object[] obj = { new Integer(methodReturnValue.getAsInt()) };
					tempString = msgFormat.format(obj);
				}
			} catch (Exception e) {
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getWriteCacheSize()");
			}
		}
		return tempString;
	}

	/**
	 * Method to get the Write Cache Type for SP
	 * 
	 */
	public String getWriteCacheType() {
		// The boolean from IsWriteCacheMirrored selects the mirrored or non-mirrored text. Absent
		// SPs and failed calls give the not-applicable text.
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsPresent")) {
			Param currentParam = null;
			INaviActualParameter[] methodParams = null;
			ParamArrayList resultParams = null;
			INaviValue methodReturnValue = null;

			currentParam = new Param("index", 0);
			methodParams = new INaviActualParameter[] { currentParam };
			resultParams = new ParamArrayList();

			try {

				methodReturnValue = _objectSP.executeMethod(
						"IsWriteCacheMirrored", methodParams, resultParams);

				if (methodReturnValue != null) {
					if (methodReturnValue.getAsBool())
						tempString = _rscMgr
								.getString("SP_STR_CACHE_PAGE_MIRRORED");
					else
						tempString = _rscMgr.getString("SP_STR_CACHE_PAGE_NON_MIRRORED");
				}
			} catch (Exception e) {
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getWriteCacheType()");
			}
		}
		return tempString;
	}

	/**
	 * Method to get the Page size for SP
	 * 
	 */
	public String getPageSize() {
		String tempString = _strNotApplicable;
		if (getValueAsBool(_objectSP, "IsPresent")) {
			Param currentParam = null;
			INaviActualParameter[] methodParams = null;
			ParamArrayList resultParams = null;
			INaviValue methodReturnValue = null;

			currentParam = new Param("index", 0);
			methodParams = new INaviActualParameter[] { currentParam };
			resultParams = new ParamArrayList();

			try {

				methodReturnValue = _objectSP.executeMethod("GetPageSize",
						methodParams, resultParams);

				// Only replies 0, 2, 4, 8 and 16 have texts. Any other reply keeps the
				// not-applicable string, because the switch has no default branch.
				if (methodReturnValue != null) {
					switch (methodReturnValue.getAsInt()) {
					case 0:
						tempString = _rscMgr
								.getString("SP_STR_CACHE_PAGE_INVALID");
						break;
					case 2:
						tempString = _rscMgr
								.getString("SP_STR_CACHE_PAGE_2KB");
						break;
					case 4:
						tempString = _rscMgr
								.getString("SP_STR_CACHE_PAGE_4KB");
						break;
					case 8:
						tempString = _rscMgr
								.getString("SP_STR_CACHE_PAGE_8KB");
						break;
					case 16:
						tempString = _rscMgr
								.getString("SP_STR_CACHE_PAGE_16KB");
						break;

					}
				}
			} catch (Exception e) {
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getPageSize()");
			}
		}
		return tempString;
	}

	/**
	 * Common Utility functions
	 * 
	 */

	/**
	 * Returns true if the subsystem is ready to support SP Signature
	 * 
	 * @param none
	 *            uses instance variables
	 * 
	 * @return boolean --> if subsystem is ready to support SP signature
	 */
	public boolean getIsSPSupported() {
		int _subsystem_properties_index = 0;
		// Reads IsSPSupported from the subsystem object, not the SP. A missing property gives
		// false.
		return getValueAsBool(_objectSubSystem, "IsSPSupported");
	}

	/**
	 * Returns true if the logging is enabled
	 * 
	 * @param none
	 *            uses instance variables
	 * 
	 * @return boolean --> if logging is enabled on the SP
	 */
	public boolean getLoggingState() {
		int _sp_properties_index = 0;
		// Reads IsStatisticsLoggingEnabled from the SP. A missing handle or property reports
		// logging as disabled.
		return getValueAsBool(_objectSP, "IsStatisticsLoggingEnabled");
	}

	/**
	 * Returns the last time in seconds at which the data was collected
	 * 
	 * @param none
	 *            uses instance variables
	 * 
	 * @return double --> seconds of data collection/poll interval
	 */
	public double getPollTimeComplete() {
		double tempDouble = 0;
		// A missing PerformanceTime gives -1.0 from getValueAsDouble, not zero.
		return getValueAsDouble(_objectSP, "PerformanceTime");

	}

	/**
	 * Returns the frontend data in sectors blocks that are read in the last
	 * polling interval for this SP
	 * 
	 * @param none
	 * 
	 * @return long frontend data read in blocks
	 */
	public long getFrontEndBlocksRead() {
		long lv = -1;
		// The two block counters use the private getValueAsUInt64 helper. -1 means the object,
		// property or value was missing.
		return getValueAsUInt64(_objectSP, "FrontEndBlocksRead");

	}

	/**
	 * Returns the frontend data in sectors blocks that are written in the last
	 * polling interval for this SP
	 * 
	 * @param none
	 * 
	 * @return long frontend data written in blocks
	 */
	public long getFrontEndBlocksWritten() {
		long lv = -1;
		return getValueAsUInt64(_objectSP, "FrontEndBlocksWritten");

	}

	/**
	 * Returns the frontend read count for this SP
	 * 
	 * @param none
	 * 
	 * @return int frontend read count
	 */
	public int getFrontEndReadCount() {
		int i = -1;
		// This getter and the count and tick getters that follow return raw property readings,
		// with -1 for a missing value. Any rate or percentage is left to the caller.
		return getValueAsInt(_objectSP, "FrontEndReadCount");

	}

	/**
	 * Returns the frontend write count for this SP
	 * 
	 * @param none
	 * 
	 * @return int frontend write count
	 */
	public int getFrontEndWriteCount() {
		int i = -1;
		return getValueAsInt(_objectSP, "FrontEndWriteCount");

	}

	/**
	 * Returns the number of busy ticks for this SP
	 * 
	 * @param none
	 * 
	 * @return int busy ticks
	 */
	public int getSPBusyTicks() {
		int i = -1;
		return getValueAsInt(_objectSP, "SPBusyTicks");

	}

	/**
	 * Returns the number of idle ticks for this SP
	 * 
	 * @param none
	 * 
	 * @return int idle ticks
	 */
	public int getSPIdleTicks() {
		int i = -1;
		return getValueAsInt(_objectSP, "SPIdleTicks");

	}

	/**
	 * Returns the read cache hit ratio in the last polling interval
	 * 
	 * @param none
	 * 
	 * @return int cache hit ratio
	 */
	public int getReadCacheHitRatio() {
		// The hit-ratio and page getters below call SP methods with index 0 and, unlike the
		// display getters, do not check IsManaged or IsPresent. -1 comes back when the reply is
		// null or the call throws.
		int i = -1;
		Param currentParam = null;
		INaviActualParameter[] methodParams = null;
		ParamArrayList resultParams = null;
		INaviValue methodReturnValue = null;

		currentParam = new Param("index", 0);
		methodParams = new INaviActualParameter[] { currentParam };
		resultParams = new ParamArrayList();

		try {

			methodReturnValue = _objectSP.executeMethod(
					"GetReadCacheHitRatio", methodParams, resultParams);

			if (methodReturnValue != null) {
				i = methodReturnValue.getAsInt();
			}
		} catch (Exception e) {
			_logger.error("Exception occured : " + e.getMessage(),
					"SpPropertiesUtility", "getReadCacheHitRatio()");
		}
		return i;
	}

	/**
	 * Returns the write cache hit ratio in the last polling interval
	 * 
	 * @param none
	 * 
	 * @return int cache hit ratio
	 */
	public int getWriteCacheHitRatio() {
		int i = -1;
		Param currentParam = null;
		INaviActualParameter[] methodParams = null;
		ParamArrayList resultParams = null;
		INaviValue methodReturnValue = null;

		currentParam = new Param("index", 0);
		methodParams = new INaviActualParameter[] { currentParam };
		resultParams = new ParamArrayList();

		try {

			methodReturnValue = _objectSP.executeMethod(
					"GetWriteCacheHitRatio", methodParams, resultParams);

			if (methodReturnValue != null) {
				i = methodReturnValue.getAsInt();
			}
		} catch (Exception e) {
			_logger.error("Exception occured : " + e.getMessage(),
					"SpPropertiesUtility", "getWriteCacheHitRatio()");
		}
		return i;
	}

	/**
	 * Returns the number of pages that currently contain data that has not yet
	 * been written to disk.
	 * 
	 * @param none
	 * 
	 * @return int number of write pages
	 */
	public int getNumberOfWritePages() {
		int i = -1;
		Param currentParam = null;
		INaviActualParameter[] methodParams = null;
		ParamArrayList resultParams = null;
		INaviValue methodReturnValue = null;

		currentParam = new Param("index", 0);
		methodParams = new INaviActualParameter[] { currentParam };
		resultParams = new ParamArrayList();

		try {

			methodReturnValue = _objectSP.executeMethod(
					"GetNumberOfWritePages", methodParams, resultParams);

			if (methodReturnValue != null) {
				i = methodReturnValue.getAsInt();
			}
		} catch (Exception e) {
			_logger.error("Exception occured : " + e.getMessage(),
					"SpPropertiesUtility", "getNumberOfWritePages()");
		}
		return i;
	}

	/**
	 * Returns the number of cache pages that are not yet used for
	 * reading/writing data.
	 * 
	 * @param none
	 * 
	 * @return int number of unassigned pages
	 */
	public int getNumberOfUnassignedPages() {
		int i = -1;
		Param currentParam = null;
		INaviActualParameter[] methodParams = null;
		ParamArrayList resultParams = null;
		INaviValue methodReturnValue = null;

		currentParam = new Param("index", 0);
		methodParams = new INaviActualParameter[] { currentParam };
		resultParams = new ParamArrayList();

		try {

			methodReturnValue = _objectSP.executeMethod(
					"GetNumberOfUnassignedPages", methodParams, resultParams);

			if (methodReturnValue != null) {
				i = methodReturnValue.getAsInt();
			}
		} catch (Exception e) {
			_logger.error("Exception occured : " + e.getMessage(),
					"SpPropertiesUtility", "getNumberOfUnassignedPages()");
		}
		return i;
	}

	/**
	 * The number of write pages divided by the number of total pages.
	 * 
	 * @param none
	 * 
	 * @return int percentage of dirty pages
	 */
	public int getPercentDirtyPages() {
		// The percentage arrives from GetPercentDirtyPages as an integer; no division happens in
		// this method.
		int i = -1;
		Param currentParam = null;
		INaviActualParameter[] methodParams = null;
		ParamArrayList resultParams = null;
		INaviValue methodReturnValue = null;

		currentParam = new Param("index", 0);
		methodParams = new INaviActualParameter[] { currentParam };
		resultParams = new ParamArrayList();

		try {

			methodReturnValue = _objectSP.executeMethod(
					"GetPercentDirtyPages", methodParams, resultParams);

			if (methodReturnValue != null) {
				i = methodReturnValue.getAsInt();
			}
		} catch (Exception e) {
			_logger.error("Exception occured : " + e.getMessage(),
					"SpPropertiesUtility", "getPercentDirtyPages()");
		}
		return i;
	}

	/**
	 * Returns the dirty cache page amount.
	 * 
	 * @param none
	 * 
	 * @return String dirty cache page amount
	 */
	public String getDirtyCachePageAmount() {
		// Delegates to SubsystemHelperClass with this SP's handle, so the formatting rules live
		// there.
		return SubsystemHelperClass.getDirtyCachePageAmount(_objectSP);
	}

	/**
	 * Returns true if the SP is unsafe to be removed for upgrade
	 * 
	 * @param none
	 *            uses instance variables
	 * 
	 * @return boolean --> if the SP is unsafe to be removed for upgrade
	 */
	public boolean isSPUnSafeToBeRemoved() {
		boolean tempBool = false;
		// Refreshes only IsSPUnsafeToRemove before the read. The answer then reflects the SP's
		// current state rather than a value fetched earlier with the other properties.
		_objectSP.refreshProperties(new String[] { "IsSPUnsafeToRemove" });
		if (getValueAsBool(_objectSP, "IsSPUnsafeToRemove"))
			tempBool = true;

		return tempBool;
	}

	public boolean isGWCASupported() {

		boolean gwcaSupported = false;
		// All three conditions are required: CIMOM 6.28.0 or later, SP present, and
		// IsGWCASupported true. A missing property reads as false.
		if (_versionManager.IsCimomAtLeastVersion(_objectSubSystem, "6.28.0")
				&& (getValueAsBool(_objectSP, "IsPresent"))
				&& (getValueAsBool(_objectSP, "IsGWCASupported"))) {
			gwcaSupported = true;
		}
		return gwcaSupported;
	}

	public String getGWCACacheState() {

		String tempString = _strNotApplicable;
		// For a present SP, IsGWCAEnabled alone picks the enabled or disabled text; support is not
		// checked in this method. Absent SPs give the not-applicable text.
		if (getValueAsBool(_objectSP, "IsPresent")) {
			if (getValueAsBool(_objectSP, "IsGWCAEnabled")) {
				tempString = _rscMgr.getString("SP_STR_ENABLE");
			} else {
				tempString = _rscMgr.getString("SP_STR_DISABLED");
			}

		}
		return tempString;
	}

	/**
	 * Method to get the Net Admin Object
	 * 
	 */

	public INaviObject getNetAdmin(String hostNumber) {

		INaviObject[] netAdminObjectAssociators = null;
		INaviValue methodReturn = null;
		INaviValue[] associatorValues = null;
		INaviObject result = null;

		// From CIMOM 6.24.0 the feature call and both association lookups go through CIMAPI,
		// addressed to hostNumber. Older versions call the subsystem and feature objects directly
		// and ignore hostNumber.
		boolean cimom624 = JNfxVersionManager.getInstance()
				.IsCimomAtLeastVersion(_objectSubSystem, "6.24.0");

		INaviActualParameter[] param = new INaviActualParameter[1];

		// feature holding the SP network settings
		int featureID = 5;
		param[0] = new Param("featureID", featureID);

		ParamArrayList paramArrayList = new ParamArrayList();

		if (cimom624) {
			methodReturn = CIMAPI.getInstance().executeMethod(hostNumber,
					_objectSubSystem.getInstanceName(), "GetFeatureByID", param,
					paramArrayList);
		} else {
			methodReturn = _objectSubSystem.executeMethod("GetFeatureByID",
					param, paramArrayList);
		}

		if (methodReturn != null) {
			try {
				// Only the conversion and association steps are inside this try. An exception
				// thrown by the GetFeatureByID call above reaches the caller instead of being
				// logged.
				INaviObject objectFeature = methodReturn.getAsObject();
				if (objectFeature != null) {

					// The default list covers IPv4 and SNMP properties. From 6.28.0 a longer list
					// adds IPv6, management port speed, duplex and link-state properties.
					String[] query_properties = PropertyList.NetAdminPropertyList;
					if (JNfxVersionManager.getInstance()
							.IsCimomAtLeastVersion(_objectSubSystem, "6.28.0")) {
						query_properties = new String[] { "NetAdminIP",
								"NetAdminGateway", "NetAdminSubnetMask",
								"NetAdminNetworkName", "NetAdminIPv6Mode",
								"NetAdminIPv6LinkLocalIP",
								"NetAdminIPv6GlobalUnicastIP",
								"NetAdminIPv6Prefix", "NetAdminIPv6Gateway",
								"SnmpCommunity",
								"isSNMPServiceControlSupported",
								"SNMPServiceState",
								"NetAdminManagementPortCurrentSpeed",
								"NetAdminManagementPortRequestedSpeed",
								"NetAdminManagementPortAllowedSpeeds",
								"IsNetAdminManagementPortSpeedAutoNegotiateActive",
								"NetAdminManagementPortSpeedDuplex",
								"NetAdminManagementPortRequestedSpeedDuplex",
								"IsNetAdminManagementPortLinkUp" };
					}

					// depending on the device suffix it is either
					// is attached to A or B
					int deviceSuffix = getValueAsInt(_objectSP, "DeviceSuffix");
					// DeviceSuffix 1 selects the EV_HasSPANetworkAdmin association. Any other
					// value, including -1 for a missing property, selects EV_HasSPBNetworkAdmin.
					if (deviceSuffix == 1) // if A
					{
						if (cimom624) {
							associatorValues = CIMAPI.getInstance().associators(
									objectFeature.getInstanceName(),
									"EV_HasSPANetworkAdmin", "",
									query_properties, hostNumber);
						} else {
							associatorValues = objectFeature
									.associators(
											"EV_HasSPANetworkAdmin",
											"", query_properties);
						}
					} else // if B
					{
						if (cimom624) {
							associatorValues = CIMAPI.getInstance().associators(
									objectFeature.getInstanceName(),
									"EV_HasSPBNetworkAdmin", "",
									query_properties, hostNumber);
						} else {
							associatorValues = objectFeature
									.associators(
											"EV_HasSPBNetworkAdmin",
											"", query_properties);
						}
					}

					netAdminObjectAssociators = CIMAPI
							.NaviValuesToNaviObjects(associatorValues);

					// Only the first associated object is returned. With no association the result
					// stays null.
					if (netAdminObjectAssociators != null
							&& netAdminObjectAssociators.length > 0) {
						result = netAdminObjectAssociators[0];
					}

				}

			} catch (Exception e) {

				_logger.error("Error in getNetAdmin() : "
						+ "Unable to get Net Admin Object", "SpPropertiesUtility",
						"getNetAdmin()");
			}

		}

		return result;

	}

	/**
	 * Method to get the Net Admin feature object
	 * 
	 */

	public INaviObject getNetAdminFeature() {

		INaviValue methodReturn = null;
		INaviObject result = null;

		INaviActualParameter[] param = new INaviActualParameter[1];

		// feature holding the SP network settings
		int featureID = 5;
		param[0] = new Param("featureID", featureID);

		ParamArrayList paramArrayList = new ParamArrayList();
		// Fetches the same feature object as getNetAdmin, but always through the subsystem object
		// whatever the CIMOM version, and does not follow the per-SP association.
		methodReturn = _objectSubSystem.executeMethod("GetFeatureByID", param,
				paramArrayList);

		if (methodReturn != null) {
			try {
				result = methodReturn.getAsObject();
			} catch (Exception e) {
				_logger
						.error("Error in getNetAdminFeature() : "
								+ "Unable to get Net Admin FeatureObject",
								"SpPropertiesUtility", "getNetAdminFeature()");
			}

		}

		return result;

	}

	/**
	 * * Method to get IP address for SP
	 * 
	 */

	public String getIPAddress(INaviObject netAdminObject) {
		// This getter and the other net admin field getters return null for a null object. They
		// return an empty string when the property is missing, because getValueAsString returns ""
		// in that case.
		String tempString = null;
		if (netAdminObject != null)
			tempString = getValueAsString(netAdminObject, "NetAdminIP");

		return tempString;

	}

	/**
	 * * Method to get gateway address for SP
	 * 
	 */

	public String getGateway(INaviObject netAdminObject) {
		String tempString = null;
		if (netAdminObject != null)
			tempString = getValueAsString(netAdminObject, "NetAdminGateway");

		return tempString;
	}

	/**
	 * * Method to get subnet mask for SP
	 * 
	 */

	public String getSubnet(INaviObject netAdminObject) {
		String tempString = null;
		if (netAdminObject != null)
			tempString = getValueAsString(netAdminObject, "NetAdminSubnetMask");

		return tempString;
	}

	/**
	 * * Method to get network name for SP
	 * 
	 */

	public String getNetworkName(INaviObject netAdminObject) {
		String tempString = null;
		if (netAdminObject != null)
			tempString = getValueAsString(netAdminObject, "NetAdminNetworkName");

		return tempString;
	}

	/**
	 * * Method to get IPv6 Modefor SP
	 * 
	 */

	public long getIPv6Mode(INaviObject netAdminObject) {
		// A null object gives -1, the same value as EV_IPV6_MODE_INVALID. Otherwise the mode is
		// read as an unsigned value.
		long tempLong = -1;
		if (netAdminObject != null)
			tempLong = getValueAsUInt(netAdminObject, "NetAdminIPV6Mode");

		return tempLong;
	}

	/**
	 * * Method to get IPv6 Global Address for SP
	 * 
	 */

	public String getIPv6GlobalAddress(INaviObject netAdminObject) {
		String tempString = null;
		if (netAdminObject != null)
			tempString = getValueAsString(netAdminObject,
					"NetAdminIPV6GlobalUnicastIP");

		return tempString;
	}

	/**
	 * * Method to get IPv6 Local address for SP
	 * 
	 */

	public String getIPv6LocalAddress(INaviObject netAdminObject) {
		String tempString = null;
		if (netAdminObject != null)
			tempString = getValueAsString(netAdminObject,
					"NetAdminIPV6LinkLocalIP");

		return tempString;
	}

	/**
	 * * Method to get IPv6 Prefix for SP
	 * 
	 */

	public String getIPv6Prefix(INaviObject netAdminObject) {
		String tempString = null;
		if (netAdminObject != null)
			tempString = getValueAsString(netAdminObject, "NetAdminIPv6Prefix");

		return tempString;
	}

	/**
	 * * Method to get IPv6 Gateway for SP
	 * 
	 */

	public String getIPv6Gateway(INaviObject netAdminObject) {
		String tempString = null;
		if (netAdminObject != null)
			tempString = getValueAsString(netAdminObject,
					"NetAdminIPv6Gateway");

		return tempString;
	}

	/**
	 * Maps a displayed IPv6 mode label back to its code. The text must equal one resource string
	 * exactly, case included; for example the SP_STR_NETWORK_PAGE_IPV6_MODE_MANUAL text gives 2.
	 * Empty or unmatched text gives -1, and a null argument throws because equals is called on it.
	 */
	public long ipv6ModeStringToLong(String strMode) {
		long mode = EV_IPV6_MODE_INVALID;

		if (strMode.equals("")) {
			mode = EV_IPV6_MODE_INVALID;
		} else if (strMode
				.equals(_rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_AUTO"))) {
			mode = EV_IPV6_MODE_AUTOMATIC;
		} else if (strMode
				.equals(_rscMgr
						.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_MANUAL"))) {
			mode = EV_IPV6_MODE_MANUAL;
		} else if (strMode.equals(_rscMgr
				.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_DISABLED"))) {
			mode = EV_IPV6_MODE_DISABLED;
		} else {
			mode = EV_IPV6_MODE_INVALID;
		}

		return mode;

	}

	/**
	 * * Method to set Net admin parameters for SP. The values are network
	 * name, IP, subnet mask and gateway, optionally followed by IPv6 gateway,
	 * IPv6 prefix and IPv6 mode.
	 * 
	 */

	public INaviValue setNetAdminParameters(String[] netAdminValues,
			INaviObject object) {
		INaviValue returnValue = null;

		// Accepts exactly 4 values (IPv4 only) or 7 values (IPv4 plus IPv6). Any other length, a
		// null array or a null object returns null without a remote call.
		if (object != null && netAdminValues != null
				&& (netAdminValues.length == 4 || netAdminValues.length == 7)) {
			Param networkNameParam = null;
			Param ipParam = null;
			Param subnetParam = null;
			Param gatewayParam = null;
			Param ipv6GatewayParam = null;
			Param ipv6PrefixParam = null;
			Param ipv6ModeParam = null;
			Param portSpeed = null;
			Param portDuplexMode = null;

			// Positions are fixed: 0 network name, 1 IP, 2 subnet mask, 3 gateway. With 7 values,
			// 4 is the IPv6 gateway, 5 the IPv6 prefix and 6 the IPv6 mode label.
			networkNameParam = new Param("NetworkName", netAdminValues[0]);
			ipParam = new Param("IP", netAdminValues[1]);
			subnetParam = new Param("subnet", netAdminValues[2]);
			gatewayParam = new Param("Gateway", netAdminValues[3]);

			INaviActualParameter[] actualParameter = new INaviActualParameter[] {
					networkNameParam, ipParam, subnetParam, gatewayParam };
			if (netAdminValues.length == 7) {

				// Ipv6 specifics
				ipv6GatewayParam = new Param("ipv6Gateway", netAdminValues[4]);
				ipv6PrefixParam = new Param("ipv6Prefix", netAdminValues[5]);
				// The mode arrives as a display label and is converted here. A label that matches
				// none of the three resource strings is sent as -1.
				ipv6ModeParam = new Param("ipv6Mode", ipv6ModeStringToLong(netAdminValues[6]));
				
				// The seven-value form also sends managementPortSpeed 0 and
				// managementPortSpeedDuplexMode -1. These are fixed values, not taken from
				// netAdminValues.
				portSpeed = new Param("managementPortSpeed", 0L);

				portDuplexMode = new Param("managementPortSpeedDuplexMode", -1L);

				actualParameter = new INaviActualParameter[] { networkNameParam,
						ipParam, subnetParam, gatewayParam, ipv6GatewayParam,
						ipv6PrefixParam, ipv6ModeParam, portSpeed, portDuplexMode };
				
				
			}

			ParamArrayList paramArrayList = new ParamArrayList();

			returnValue = object.executeMethod("SetNetAdminAllParameters",
					actualParameter, paramArrayList);
		}
		return returnValue;
	}

	/**
	 * * Method to get the status of SNMP for this SP
	 * 
	 */

	public boolean isSNMPEnabled(INaviObject object) {
		boolean snmpSupported = false;
		int tempInt = 0;
		// Only STATE_ENABLED counts as on. A CIMOM below 6.7.0 leaves 0, and a missing property
		// gives -1; both report SNMP as disabled.
		if (_versionManager.IsCimomAtLeastVersion(object, "6.7.0")
				&& object != null) {
			tempInt = getValueAsInt(object, "SNMPServiceState");
		}
		if (tempInt == STATE_ENABLED)
			snmpSupported = true;

		return snmpSupported;
	}

	/**
	 * * Method to get the SNMP Community property
	 * 
	 */

	public String getSNMPCommunity(INaviObject object) {
		String snmpCommunityName = null;
		// A null object gives null, while a missing property gives an empty string.
		if (object != null)
			snmpCommunityName = getValueAsString(object, "SnmpCommunity");

		return snmpCommunityName;

	}

	/**
	 * * Method to enable the SNMP service
	 * 
	 */

	public INaviValue setNetAdminEnableSNMP(INaviObject object, String hostNum) {

		INaviValue result = null;
		INaviActualParameter[] actualParameter = null;

		if (object != null) {
			ParamArrayList paramArrayList = null;

			actualParameter = new INaviActualParameter[0];
			paramArrayList = new ParamArrayList();

			// The version is checked on the subsystem, not on object. From 6.24.0 the call is
			// routed through CIMAPI to hostNum by the object's instance name; older CIMOMs call
			// the object directly. A null object returns null.
			if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
					_objectSubSystem, "6.24.0")) {
				result = CIMAPI.getInstance().executeMethod(hostNum,
						object.getInstanceName(), "EnableSNMPService",
						actualParameter, paramArrayList);
			} else {
				result = object.executeMethod("EnableSNMPService",
						actualParameter, paramArrayList);
			}
		}

		return result;

	}

	/**
	 * * Method to disable the SNMP service
	 * 
	 */

	public INaviValue setNetAdminDisableSNMP(INaviObject object, String hostNum) {

		INaviValue result = null;
		INaviActualParameter[] actualParameter = null;

		if (object != null) {
			ParamArrayList paramArrayList = null;

			actualParameter = new INaviActualParameter[0];
			paramArrayList = new ParamArrayList();

			// Same routing as setNetAdminEnableSNMP, invoking DisableSNMPService.
			if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
					_objectSubSystem, "6.24.0")) {
				result = CIMAPI.getInstance().executeMethod(hostNum,
						object.getInstanceName(), "DisableSNMPService",
						actualParameter, paramArrayList);
			} else {
				result = object.executeMethod("DisableSNMPService",
						actualParameter, paramArrayList);
			}
		}

		return result;

	}

	/**
	 * * Method to set the SNMP Community property
	 * 
	 */

	public INaviValue setNetAdminSNMPCommunity(INaviObject object,
			String hostNum, String snmpCommunityName) {

		INaviValue result = null;
		INaviActualParameter[] actualParameter = null;

		if (object != null) {
			Param snmpCommunityNameParam = null;
			ParamArrayList paramArrayList = null;

			snmpCommunityNameParam = new Param("snmpCommunity",
					snmpCommunityName);

			actualParameter = new INaviActualParameter[] { snmpCommunityNameParam };
			paramArrayList = new ParamArrayList();

			// Unlike enable and disable, this call always goes through CIMAPI with hostNum,
			// whatever the CIMOM version.
			result = CIMAPI.getInstance().executeMethod(hostNum,
					object.getInstanceName(), "SetSNMPCommunity",
					actualParameter, paramArrayList);
		}

		return result;

	}

	/**
	 * Method to get the number of front end chips for this SP
	 * 
	 */
	public int getNoOfFrontEndChips() {
		int tempInt = -1;
		return getValueAsInt(_objectSP, "NumberOfFrontEndChips");
	}

	/**
	 * Method to get the front end id for given index
	 * 
	 */
	public int getFrontEndId(int index) {
		int tempInt = -1;

		Param currentParam = null;
		INaviActualParameter[] methodParams = null;
		ParamArrayList resultParams = null;
		INaviValue methodReturnValue = null;

		// Same GetFrontEndID call as getSCSITargetId, but for any front-end index and returning
		// the raw int. -1 comes back on a null reply or failure.
		currentParam = new Param("index", index);
		methodParams = new INaviActualParameter[] { currentParam };
		resultParams = new ParamArrayList();

		try {

			methodReturnValue = _objectSP.executeMethod("GetFrontEndID",
					methodParams, resultParams);

			if (methodReturnValue != null) {
				tempInt = methodReturnValue.getAsInt();
			}
		} catch (Exception e) {
			_logger.error("Exception occured : " + e.getMessage(),
					"SpPropertiesUtility", "getFrontEndId()");
		}
		return tempInt;
	}

	/**
	 * Method to set the front end id for given index
	 * 
	 */
	public INaviValue setFrontEndId(int portId, int id) {

		Param currentParam = null;
		INaviActualParameter[] methodParams = null;
		ParamArrayList resultParams = null;
		INaviValue methodReturnValue = null;

		// Param -- portId
		currentParam = new Param("portId", portId);

		// Param -- id
		Param currentParam1 = new Param("id", id);

		// Create ActualParams Object
		methodParams = new INaviActualParameter[] { currentParam, currentParam1 };

		// Create resultParams Object
		resultParams = new ParamArrayList();

		try {
			// SetFrontEndId is invoked on the subsystem, not the SP, with the port and the new id.
			// An exception is logged and null returned, so null covers both no reply and failure.
			methodReturnValue = _objectSubSystem.executeMethod("SetFrontEndId",
					methodParams, resultParams);
		} catch (Exception e) {
			_logger.exception(e);
		}

		return methodReturnValue;
	}

	/**
	 * Method to get the server for given id
	 * 
	 */

	public INaviObject getServerbyID(INaviObject object, String id) {

		INaviObject returnValue = null;

		// A null server container returns null before any remote call. A null reply also gives
		// null.
		if (object == null)
			return returnValue;

		INaviValue methodReturn = null;
		Param param = new Param("ID", id);

		ParamArrayList paramArrayList = new ParamArrayList();

		INaviActualParameter[] actualParameter = { param };

		try {
			methodReturn = object.executeMethod("GetServerByID",
					actualParameter, paramArrayList);

			if (methodReturn != null) {
				returnValue = methodReturn.getAsObject();
			}

		} catch (Exception e) {
			_logger.error("Exception occured : " + e.getMessage(),
					"SpPropertiesUtility", "getServerbyID()");
		}

		return returnValue;
	}

	/**
	 * Method to get the remote configAgent object for this SP
	 * 
	 */
	public INaviObject getRemoteConfigAgent(INaviObject objSA) {
		INaviObject objServer = null;
		INaviObject returnValue = null;

		int lDevice = getValueAsInt(_objectSP, "DeviceSuffix");

		INaviValue[] resultVals = _objectSubSystem.associators(
				"EV_HasHostConnection", "",
				PropertyList.HostConnPropertyList);

		INaviObject[] objConnArray = CIMAPI.NaviValuesToNaviObjects(resultVals);

		if (objConnArray != null && objConnArray.length > 0) {
			for (int i = 0; i < objConnArray.length; i++) {
				INaviObject objConn = objConnArray[i];

				int channelNumber = getValueAsInt(objConn,
						"CommunicationChannel");
				// From CIMOM 6.24.0 every host connection qualifies. Below it, only a connection
				// whose CommunicationChannel equals this SP's DeviceSuffix does. The loop does not
				// stop at a match, so the last qualifying connection that yields a remote agent
				// sets the result.
				if (_versionManager.IsCimomAtLeastVersion(_objectSubSystem,
						"6.24.0")
						|| (!_versionManager.IsCimomAtLeastVersion(
								_objectSubSystem, "6.24.0") && lDevice == channelNumber)) {
					String hostID = getValueAsString(objConn, "HostID");
					// With a null objSA no server lookup happens, and the result stays null.
					if (objSA != null) {
						objServer = getServerbyID(objSA, hostID);
						if (objServer != null) {
							// Takes the first EV_HasRemoteAgentConfig associator of the server
							// found by the connection's HostID, fetching RemoteAgentPropertyList
							// with it.
							INaviValue[] results = objServer.associators(
									"EV_HasRemoteAgentConfig",
									"", PropertyList.RemoteAgentPropertyList);

							INaviObject[] remoteAgentArray = CIMAPI
									.NaviValuesToNaviObjects(results);

							if (remoteAgentArray != null
									&& remoteAgentArray.length > 0) {
								returnValue = remoteAgentArray[0];
							}
						}
					}
				}
			}
		}

		return returnValue;

	}

	/**
	 * Method to get the contact information data state
	 * 
	 */
	public int getContactInfoDataState(INaviObject agentconfig) {
		int returnValue = -1;

		// This getter and the three data-state getters below read one integer property each from
		// the agent config. They give -1 for a null object or a missing property.
		returnValue = getValueAsInt(agentconfig, "ContactInfoDataState");

		return returnValue;
	}

	/**
	 * Method to get the Host Description data state
	 * 
	 */
	public int getHostDescDataState(INaviObject agentconfig) {
		int returnValue = -1;

		returnValue = getValueAsInt(agentconfig, "HostDescriptionDataState");

		return returnValue;
	}

	/**
	 * Method to get the Privileged users list data state
	 * 
	 */
	public int getPrivilegedUsersListDataState(INaviObject agentconfig) {
		int returnValue = -1;

		returnValue = getValueAsInt(agentconfig,
				"PrivilegedUsersListDataState");

		return returnValue;
	}

	/**
	 * Method to get the Poll Interval data state
	 * 
	 */
	public int getPollIntervalDataState(INaviObject agentconfig) {
		int returnValue = -1;

		returnValue = getValueAsInt(agentconfig, "PollingIntervalDataState");

		return returnValue;
	}

	/**
	 * Method to get the Agent revision for logical hostname
	 * 
	 */
	public String getAgentRevision(INaviObject sasubsystem) {
		// Returns the literal "Unknown", not localized text, for a null sasubsystem or when no
		// matching connection gives a revision.
		String returnString = "Unknown";
		if (sasubsystem == null)
			return returnString;

		int lDevice = getValueAsInt(_objectSP, "DeviceSuffix");
		INaviValue[] resultVals = _objectSubSystem.associators(
				"EV_HasHostConnection", "",
				PropertyList.HostConnPropertyList);
		INaviObject[] objConnArray = CIMAPI.NaviValuesToNaviObjects(resultVals);

		if (objConnArray != null && objConnArray.length > 0) {
			for (int i = 0; i < objConnArray.length; i++) {
				INaviObject objConn = objConnArray[i];
				int channelNumber = getValueAsInt(objConn,
						"CommunicationChannel");
				// Only connections whose CommunicationChannel equals this SP's DeviceSuffix are
				// queried; this method has no CIMOM version branch. Each successful reply
				// overwrites the one before.
				if (lDevice == channelNumber) {
					String logicalHostNameOfSA = getValueAsString(objConn,
							"ClientHostName");

					// GetAgentRevision takes the connection's logical host name and an empty rev
					// placeholder. The revision comes back as the first output parameter.
					Param param1 = new Param("hostname", logicalHostNameOfSA);
					Param param2 = new Param("rev", "");
					INaviActualParameter[] methodTable = { param1, param2 };
					ParamArrayList paramArrayList = new ParamArrayList();

					try {
						INaviValue result = sasubsystem.executeMethod(
								"GetAgentRevision", methodTable,
								paramArrayList);

						ErrorWrapper ew = new ErrorWrapper(result);
						if (ew.getSuccess()) {
							if (paramArrayList != null) {
								INaviActualParameter[] actualParameter = (INaviActualParameter[]) paramArrayList
										.toArray(new INaviActualParameter[paramArrayList
												.size()]);

								// the revision is returned in the first
								// output parameter
								if (actualParameter != null) {
									// An empty output list makes index 0 throw. The catch logs it
									// and keeps the result from any earlier connection.
									returnString = actualParameter[0].getValue()
											.getAsString();
								}
							}
						}
					} catch (Exception e) {
						_logger.exception(e);
					}
				}
			}
		}
		return returnString;
	}

	/**
	 * Method to get the Agent revision for Zeus and Caspian.
	 * 
	 */
	public String getAgentRevisionStartingZeus(INaviObject sasubsystem) {
		// The default is the localized unknown-model text, unlike the literal "Unknown" used by
		// the other two agent revision methods.
		String returnString = _rscMgr.getString("SP_STR_MODEL_TYPE_UNKNOWN");
		if (sasubsystem == null)
			return returnString;

		try {
			// Looks up EV_Subsystem top-level objects in the same CIMOM cluster as sasubsystem and
			// uses only the first one found.
			ICimomCluster clust = sasubsystem.getInstanceName()
					.getCimomCluster();
			INaviObject[] topLevelObjWithFLAREProtocol = TopLevelObjectManager
					.getInstance().getTopLevelObject(clust,
							"EV_Subsystem");
			if (topLevelObjWithFLAREProtocol != null
					&& topLevelObjWithFLAREProtocol.length > 0) {
				// -- refresh is required.

				JEV_SPSubsystem spSubsystem = JEV_SPSubsystemFactory
						.Create(topLevelObjWithFLAREProtocol[0]);

				// Only an expandable subsystem has UEMVersionNumber. That single property is
				// refreshed right before it is read, and other subsystem types keep the default
				// text.
				if (spSubsystem instanceof JEV_ExpandableSubsystem) {

					String[] expandable_subsys_props = { "UEMVersionNumber" };
					spSubsystem.refreshProperties(expandable_subsys_props);
					returnString = ((JEV_ExpandableSubsystem) spSubsystem)
							.UEMVersionNumber();
				}
			}

		} catch (Exception e) {
			_logger.error("Error getting AgentRevision", "SpPropertiesUtility",
					"getAgentRevisionStartingZeus");
		}

		return returnString;
	}

	/**
	 * Method to get the Agent revision for Mars and beyond.
	 * 
	 */
	public String getAgentRevisionAfterMars(INaviObject sasubsystem,
			INaviObject objSP) {
		String returnString = "Unknown";
		if (sasubsystem == null)
			return returnString;

		// Collects the SP's IP addresses so that attached servers can be matched to this SP by IP.
		JEV_SPDevice spDevice = JEV_SPDeviceFactory.Create(objSP);
		String spIPArray[] = JNfxFaultsDialog.getSPIPAddresses(spDevice);
		String returnValue = null;
		String logicalHostNameOfSA = null;
		INaviObject objSantronAgent = null;
		String ipURL = null;
		ICimomCluster clust = null;
		try {
			clust = objSP.getInstanceName().getCimomCluster();
			clust.getAllCimoms();
			INaviObject[] objConnArray = null;
			INaviValue[] resultVals = null;
			// Enumerates every EV_AttachedServer in the SP's cluster. A server matches when its
			// ServerIPAddress appears among the SP addresses.
			resultVals = CIMAPI.getInstance().enumerateInstances(
					"EV_AttachedServer", null, clust);

			objConnArray = CIMAPI.NaviValuesToNaviObjects(resultVals);

			if (objConnArray != null && objConnArray.length > 0) {
				for (int i = 0; i < objConnArray.length; i++) {

					String serverIP = objConnArray[i].getPropertyByName(
							"ServerIPAddress").getValue().getAsString();
					boolean found = NetUtil.doesListContainIPAddress(spIPArray,
							serverIP);
					if (found) {
						String clientHostName = JEV_AttachedServerFactory
								.Create(objConnArray[i]).ServerName();

						Param param1 = new Param("hostname",
								clientHostName);
						Param param2 = new Param("rev", "");
						INaviActualParameter[] methodTable = { param1, param2 };
						ParamArrayList paramArrayList = new ParamArrayList();
						try {
							INaviValue result = null;

							// Casts the cluster to NaviDomainMember to find the CIMOM serving that
							// IP. A failed cast or lookup is caught by the inner catch and the
							// loop goes on, and a null CIMOM skips the server.
							ICimom cimom = ((NaviDomainMember) clust)
									.getCimomByHost(serverIP);

							if (cimom == null) {
								continue;
							}
							ipURL = cimom.getSecureURLasString();

							// Sends the call to that CIMOM's secure URL. Each successful reply
							// overwrites returnString, so the last matching server wins.
							result = CIMAPI.getInstance().executeMethod(
									ipURL, sasubsystem.getInstanceName(),
									"GetAgentRevision",
									methodTable, paramArrayList);

							ErrorWrapper ew = new ErrorWrapper(result);
							if (ew.getSuccess()) {
								if (paramArrayList != null) {
									INaviActualParameter[] actualParameter = (INaviActualParameter[]) paramArrayList
											.toArray(new INaviActualParameter[paramArrayList
													.size()]);

									// the revision is returned in the first
									// output parameter
									if (actualParameter != null) {
										returnString = actualParameter[0]
												.getValue().getAsString();
									}
								}
							}
						} catch (Exception e) {
							_logger
									.error("Error getting AgentRevision",
											"FileTransferManagerDialog",
											"getAgentRevisionAfterMars");
						}
					}
				}
			}
		} catch (Exception e) {
			// A failure outside the per-server try, such as a server with no ServerIPAddress
			// value, ends the whole scan. The result found so far is then returned.
			_logger.error("Error getting EV_AttachedServer",
					"FileTransferManagerDialog", "getAgentRevisionAfterMars");
		}
		return returnString;
	}

	/**
	 * Method to get the contact information for remoteConfigAgent object
	 * 
	 */
	public String getContactInfo(INaviObject objRemoteAgent) {
		String returnString = null;

		returnString = getValueAsString(objRemoteAgent, "ContactInfo");

		return returnString;
	}

	/**
	 * Method to get the Host Description for remoteConfigAgent object
	 * 
	 */
	public String getHostDesc(INaviObject objRemoteAgent) {
		String returnString = null;

		returnString = getValueAsString(objRemoteAgent, "HostDescription");
		// getValueAsString gives "" for a missing property. This extra check also turns a null
		// text value into "", so the method never returns null.
		if (returnString == null)
			returnString = "";

		return returnString;
	}

	/**
	 * Method to get the Poll Interval for remoteConfigAgent object
	 * 
	 */
	public int getPollInterval(INaviObject objRemoteAgent) {
		int returnValue = -1;

		returnValue = getValueAsInt(objRemoteAgent, "PollingInterval");

		return returnValue;
	}

	/**
	 * Method to get the BaudRate for remoteConfigAgent object
	 * 
	 */
	public int getBaudRate(INaviObject objRemoteAgent) {
		return getValueAsInt(objRemoteAgent, "BaudRate");
	}

	/**
	 * Method to get the Max Log entries for remoteConfigAgent object
	 * 
	 */
	public int getMaxLogEntries(INaviObject objRemoteAgent) {
		return getValueAsInt(objRemoteAgent, "MaxNumberOfLogEntries");
	}

	/**
	 * Method to get the Auto Configuration state for remoteConfigAgent object
	 * 
	 */
	public boolean getAutoConfig(INaviObject objRemoteAgent) {
		return getValueAsBool(objRemoteAgent, "IsAutoConfigEnabled");
	}

	/**
	 * Method to set the parameters for remoteConfigAgent object
	 * 
	 */
	public INaviValue setRemoteConfigSA(INaviObject objRemoteAgent,
			String contactInfo, String hostDescription, int pollInterval,
			int baud, int maxLogEntries, boolean autoConfig,
			Vector privilegedUsers) {
		// Param -- pollingInterval
		Param pollingInterval = new Param("pollingInterval", pollInterval);

		Param hostDescriptionParam = new Param("hostDescription",
				hostDescription);

		Param contactInfoParam = new Param("contactInfo", contactInfo);

		Param baudParam = new Param("baudRate", baud);

		Param maxLogParam = new Param("maxLogEntries", maxLogEntries);

		Param autoConfigParam = new Param("isAutoConfigEnabled", autoConfig);

		// Here privilegedUsers is the Vector parameter, which hides the cache field of the same
		// name. Each element must be a String or the cast throws, and a null Vector throws at
		// size().
		Value privilegedUsersValues[] = new Value[privilegedUsers.size()];
		for (int i = 0; i < privilegedUsers.size(); i++) {
			privilegedUsersValues[i] = new Value((String) privilegedUsers.get(i));
		}
		Param privilegedUsersParam = new Param("privilegedUsers",
				privilegedUsersValues, "array");

		// The six device-related arrays are always sent empty and bRemanageServer is false. The
		// only values taken from the caller are the agent settings and the user list.
		Value OSDeviceNamesValues[] = new Value[0];
		Value deviceNamesValues[] = new Value[0];
		Value deviceDescripitonsValues[] = new Value[0];
		Value connectionTypeValues[] = new Value[0];
		Value arrayIdentifiersValues[] = new Value[0];
		Value closeDeviceHandlesValues[] = new Value[0];

		Param OSDeviceNamesParam = new Param("OSDeviceNames",
				OSDeviceNamesValues, "array");
		Param deviceNamesParam = new Param("deviceNames", deviceNamesValues,
				"array");
		Param deviceDescrpitionsParam = new Param("deviceDescriptions",
				deviceDescripitonsValues, "array");
		Param connectionTypeParam = new Param("connectionTypes",
				connectionTypeValues, "array");
		Param arrayIdentifiersParam = new Param("arrayIdentifiers",
				arrayIdentifiersValues, "array");
		Param closeDeviceHandlesParam = new Param("closeDeviceHandles",
				closeDeviceHandlesValues, "array");
		Param fullRemanageAfterConfig = new Param("bRemanageServer", false);

		// Parameters go in a fixed order: baud rate, max log entries, polling interval, host
		// description, contact info, privileged users, auto-config, then the six device arrays and
		// the remanage flag. The reply is returned unchecked.
		return objRemoteAgent.executeMethod("SetConfigurationA",
				new INaviActualParameter[] { baudParam, maxLogParam,
						pollingInterval, hostDescriptionParam,
						contactInfoParam, privilegedUsersParam, autoConfigParam,
						OSDeviceNamesParam, deviceNamesParam,
						deviceDescrpitionsParam, connectionTypeParam,
						arrayIdentifiersParam, closeDeviceHandlesParam,
						fullRemanageAfterConfig }, new ParamArrayList());
	}

	/**
	 * Method to get the username for a given privileged user index
	 * 
	 */
	public String getPrivilegedUserAt(INaviObject objAgentConfig, int index) {
		// Names are cached per index in the privilegedUsers Hashtable, so a repeated index returns
		// without a remote call.
		Integer idx = new Integer(index);

		// Cache privileged user names into a local hash table
		if (privilegedUsers.containsKey(idx))
			return (String) privilegedUsers.get(idx);

		String userName = null;
		Param idParam = new Param("index", index);
		INaviActualParameter[] actualParamList = { idParam };
		ParamArrayList paramArrayList = new ParamArrayList();

		if (objAgentConfig != null) {
			INaviValue returnValue = objAgentConfig.executeMethod(
					"GetPrivilegedUserAt", actualParamList,
					paramArrayList);

			// Only a name that was read successfully is cached. A null object, a null reply or a
			// conversion error returns null and leaves the index uncached, so the next call asks
			// again. No method here clears the cache, so a cached name is reused for the life of
			// this instance.
			if (returnValue != null) {
				try {
					userName = returnValue.getAsString();

					// Store the privileged user name in local hash table
					privilegedUsers.put(idx, userName);
				} catch (Exception e) {
					userName = null;
				}
			}
		}
		return userName;
	}

	/**
	 * Method to get the global time for the SubSystem
	 * 
	 */
	public Calendar getTime() {
		// Reads SystemTime from the SP as an unsigned value and lets JNfxTime turn it into a
		// Calendar. A missing property passes -1 to that conversion.
		long RWTime = getValueAsUInt(_objectSP, "SystemTime");
		JNfxTime jnftime = new JNfxTime();
		Calendar calendar = jnftime.getCalendarFromTime(RWTime);

		return calendar;
	}

	/**
	 * Method to set the global time for the SubSystem
	 * 
	 */

	public INaviValue setTime(Calendar calendar) {
		// Shifts the caller's Calendar in place by getRWJavaTimeConverter, so it holds the shifted
		// time afterwards, and passing the same instance again shifts it twice. The value sent is
		// the shifted millis divided by 1000, so 5,999 ms becomes 5 seconds.
		calendar.setTimeInMillis(calendar.getTimeInMillis() + JNfxTime.getRWJavaTimeConverter());
		long RWTime = calendar.getTime().getTime() / 1000L;
		Param timeParam = new Param("NewTime", RWTime);
		INaviActualParameter[] actualParameter = { timeParam };
		ParamArrayList paramArrayList = new ParamArrayList();
		INaviValue methodReturn = null;
		try {
			methodReturn = _objectSP.executeMethod("SetSystemTime",
					actualParameter, paramArrayList);
		} catch (Exception e) {
			_logger.exception(e);
		}

		return methodReturn;
	}

	/**
	 * doUpdate method
	 */
	public void doUpdate() {
		// Runs the subsystem's Update method with no arguments and discards the reply. Callers
		// therefore never see a failure reported in the return value.
		INaviActualParameter[] actualParameter = new INaviActualParameter[0];
		ParamArrayList paramArrayList = new ParamArrayList();
		_objectSubSystem.executeMethod(
				"Update", actualParameter, paramArrayList);
	}

	/************************************************************************************************
	 * Utility method to get the property information from a NaviObject
	 ************************************************************************************************/

	boolean getValueAsBool(INaviObject object, String propertyName) {
		// Every getValueAs* helper follows this pattern. A null object returns the default at
		// once; a missing property or value leaves the default; a conversion exception is logged
		// and also leaves it. getPropertyByName is called up to three times per read.
		boolean tempBool = false;

		if (object == null)
			return tempBool;

		try {
			if (object.getPropertyByName(propertyName) != null)
				if (object.getPropertyByName(propertyName).getValue() != null)
					tempBool = object.getPropertyByName(propertyName).getValue()
							.getAsBool();
		} catch (Exception e) {
			_logger.error("Error in getting value of " + propertyName,
					"SpPropertiesUtility", "getValueAsBool()");
		}
		return tempBool;
	}

	int getValueAsInt(INaviObject object, String propertyName) {
		// The -1 default also flows into checks such as hasDPE and the DeviceSuffix comparisons,
		// where it matches none of the expected values.
		int tempInt = -1;

		if (object == null)
			return tempInt;

		try {
			if (object.getPropertyByName(propertyName) != null)
				if (object.getPropertyByName(propertyName).getValue() != null)
					tempInt = object.getPropertyByName(propertyName).getValue()
							.getAsInt();
		} catch (Exception e) {
			_logger.error("Error in getting value of " + propertyName,
					"SpPropertiesUtility", "getValueAsInt()");
		}
		return tempInt;
	}

	long getValueAsUInt(INaviObject object, String propertyName) {
		// Reads through getAsUInt into a long. -1 is returned for a missing object, property or
		// value.
		long tempLong = -1;

		if (object == null)
			return tempLong;

		try {
			if (object.getPropertyByName(propertyName) != null)
				if (object.getPropertyByName(propertyName).getValue() != null)
					tempLong = object.getPropertyByName(propertyName).getValue()
							.getAsUInt();
		} catch (Exception e) {
			_logger.error("Error in getting value of " + propertyName,
					"SpPropertiesUtility", "getValueAsUInt()");
		}
		return tempLong;
	}

	private long getValueAsUInt64(INaviObject object, String propertyName) {
		long tempLong = -1;

		if (object == null)
			return tempLong;

		try {
			if (object.getPropertyByName(propertyName) != null)
				if (object.getPropertyByName(propertyName).getValue() != null)
					tempLong = object.getPropertyByName(propertyName).getValue()
							.getAsUInt64();
		} catch (Exception e) {
			_logger.error("Error in getting value of " + propertyName,
					"SpPropertiesUtility", "getValueAsUInt64()");
		}
		return tempLong;
	}

	String getValueAsString(INaviObject object, String propertyName) {
		// The default is an empty string rather than null, so a missing text property cannot be
		// told apart from an empty one.
		String tempString = "";

		if (object == null)
			return tempString;

		try {
			if (object.getPropertyByName(propertyName) != null)
				if (object.getPropertyByName(propertyName).getValue() != null)
					tempString = object.getPropertyByName(propertyName)
							.getValue().getAsString();
		} catch (Exception e) {
			_logger.error("Error in getting value of " + propertyName,
					"SpPropertiesUtility", "getValueAsString()");
		}
		return tempString;
	}

	double getValueAsDouble(INaviObject object, String propertyName) {
		double tempDouble = -1.0;

		if (object == null)
			return tempDouble;

		try {
			if (object.getPropertyByName(propertyName) != null)
				if (object.getPropertyByName(propertyName).getValue() != null)
					tempDouble = object.getPropertyByName(propertyName)
							.getValue().getAsDouble();
		} catch (Exception e) {
			_logger.error("Error in getting value of " + propertyName,
					"SpPropertiesUtility", "getValueAsDouble()");
		}
		return tempDouble;
	}

	/**
	 * Method to check whether SNMP Control is supported or not
	 * 
	 */
	public boolean isSCMSupported(INaviObject object) {
		boolean snmpSupported = false;
		// Reports IsSNMPServiceControlSupported only for a non-null object on CIMOM 6.7.0 or
		// later; otherwise it returns false.
		if (object != null && _versionManager.IsCimomAtLeastVersion(object, "6.7.0")
				&& object != null)
			snmpSupported = getValueAsBool(object, "IsSNMPServiceControlSupported");

		return snmpSupported;
	}

	/**
	 * Method to check whether PeerBootState Enum value is supported or not
	 * 
	 */
	public boolean isPeerBootStateSupported() {

		boolean isSupported = false;
		try {
			// Requires both CIMOM 6.26.0 or later and IsHammerOrBeyond. An exception from either
			// check is logged and treated as unsupported.
			if (_versionManager.IsCimomAtLeastVersion(_objectSubSystem, "6.26.0")
					&& JEV_Subsystem.IsHammerOrBeyond(_objectSubSystem)) {
				isSupported = true;
			}
		} catch (Exception e) {
			_logger.exception(e);
		}
		return isSupported;
	}

	/**
	 * Method to check whether the CPU module of the subsystem model is a FRU
	 * 
	 */
	public boolean isCPUModuleAFRU() {

		boolean isAfru = false;
		try {
			// Only IsHammer subsystems on CIMOM 6.26.0 or later are checked. The model string must
			// match, ignoring case, an f or c variant of CX3-10, -20 or -40, or CX3-80: "cx3-20F"
			// matches but plain "CX3-20" does not. A null model string throws at the comparison
			// and is caught, giving false.
			if (_versionManager.IsCimomAtLeastVersion(_objectSubSystem, "6.26.0")
					&& JEV_Subsystem.IsHammer(_objectSubSystem)) {
				String modelNumberAsString = _objectSubSystem
						.getPropertyValueByName("ModelNumberAsString");

				if (modelNumberAsString
						.equalsIgnoreCase(HammerModel.CX3_10f)
						|| modelNumberAsString
								.equalsIgnoreCase(HammerModel.CX3_10c)
						|| modelNumberAsString
								.equalsIgnoreCase(HammerModel.CX3_20f)
						|| modelNumberAsString
								.equalsIgnoreCase(HammerModel.CX3_20c)
						|| modelNumberAsString
								.equalsIgnoreCase(HammerModel.CX3_40f)
						|| modelNumberAsString
								.equalsIgnoreCase(HammerModel.CX3_40c)
						|| modelNumberAsString
								.equalsIgnoreCase(HammerModel.CX3_80)) {
					isAfru = true;
				}
			}
		} catch (Exception e) {
			_logger.exception(e);
		}

		return isAfru;
	}

	/**
	 * Method to get the PeerBootState property in int
	 * 
	 */
	public int getPeerBootState() {
		int peerBootState = BOOT_STATE_UNDEFINED;

		try {
			// Only SP objects of class EV_ExpandableSPDevice are read; others return the undefined
			// marker. The long from the wrapper is narrowed to int.
			if (_objectSP.classIsA("EV_ExpandableSPDevice")) {
				JEV_ExpandableSPDevice expandableSPRef = JEV_ExpandableSPDeviceFactory
						.Create(_objectSP);

				if (expandableSPRef != null) {

					peerBootState = (int) expandableSPRef.PeerSPBootState();
				}
			}
		} catch (Exception e) {
			peerBootState = BOOT_STATE_UNDEFINED;
		}

		return peerBootState;

	}

	/**
	 * Method to get the peer boot state in String
	 * 
	 */
	public String getPeerBootStateString() {
		String tempString = _rscMgr
				.getString("SP_STR_BOOT_STATE_DEFAULT");

		// Codes 0 to 6 and -1 map to resource texts; for example 5 gives SP_STR_BOOT_STATE_HUNG
		// and 1 gives SP_STR_BOOT_STATE_DONE. BOOT_STATE_UNDEFINED and any other code keep
		// SP_STR_BOOT_STATE_DEFAULT.
		switch (getPeerBootState()) {
		case 0:
			tempString = _rscMgr.getString("SP_STR_BOOT_STATE_UNKNOWN");
			break;
		case 1:
			tempString = _rscMgr.getString("SP_STR_BOOT_STATE_DONE");
			break;
		case 3:
			tempString = _rscMgr.getString("SP_STR_BOOT_STATE_BOOTING");
			break;
		case 2:
			tempString = _rscMgr.getString("SP_STR_BOOT_STATE_DEGRADED");
			break;
		case 4:
			tempString = _rscMgr.getString("SP_STR_BOOT_STATE_FAILED");
			break;
		case 5:
			tempString = _rscMgr.getString("SP_STR_BOOT_STATE_HUNG");
			break;
		case 6:
			tempString = _rscMgr.getString("SP_STR_BOOT_STATE_DUMPING");
			break;
		case -1:
			tempString = _rscMgr.getString("SP_STR_BOOT_STATE_INVALID");
			break;
		}
		return tempString;

	}

	/**
	 * Method to get the PeerBootFault property in int
	 * 
	 */
	public int getPeerBootFault() {
		int peerBootFault = BOOT_FAULT_UNDEFINED;

		try {
			// Same class guard and undefined fallback as getPeerBootState, here for
			// PeerSPBootFault.
			if (_objectSP.classIsA("EV_ExpandableSPDevice")) {
				JEV_ExpandableSPDevice expandableSPRef = JEV_ExpandableSPDeviceFactory
						.Create(_objectSP);

				if (expandableSPRef != null) {

					peerBootFault = (int) expandableSPRef.PeerSPBootFault();
				}
			}
		} catch (Exception e) {
			peerBootFault = BOOT_FAULT_UNDEFINED;
		}
		return peerBootFault;
	}

	/**
	 * Method to get the PeerBootFault in String
	 * 
	 */
	public String getPeerBootFaultString() {

		// The peer boot state is read once, before the switch, because several fault codes below
		// choose their text from it.
		String tempString = _rscMgr
				.getString("SP_STR_BOOT_FAULT_DEFAULT");
		// peer boot state: 5 is hung, 3 is booting
		int currentBootState = getPeerBootState();
		// Each fault code selects one resource key; for example 12 gives SP_STR_BOOT_FAULT_DIMM_3
		// and 125 gives SP_STR_BOOT_FAULT_MEM_CONFIG. Codes without a case, including
		// BOOT_FAULT_UNDEFINED, keep SP_STR_BOOT_FAULT_DEFAULT.
		switch (getPeerBootFault()) {

		case -1:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_INVALID");
			break;
		case 1:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_IO_0");
			break;
		case 2:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_IO_1");
			break;
		case 4:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_CPU_IO_0");
			break;
		case 5:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_CPU_IO_1");
			break;
		case 9:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMM_0");
			break;
		case 10:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMM_1");
			break;
		case 11:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMM_2");
			break;
		case 12:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMM_3");
			break;
		case 13:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMM_4");
			break;
		case 14:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMM_5");
			break;
		case 15:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMM_6");
			break;
		case 16:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMM_7");
			break;
		case 0:
			// For codes 0 and 7 the key depends on isCPUModuleAFRU. The _CX3_20_40 key is used
			// whenever that check is false, which includes non-Hammer subsystems and CIMOMs below
			// 6.26.0.
			if (isCPUModuleAFRU())
				tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_CPU");
			else
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_CPU_CX3_20_40");
			break;
		case 21:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_VRM_0");
			break;
		case 22:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_VRM_1");
			break;
		case 7:
			if (isCPUModuleAFRU()) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_CPU_DIMMS");
			} else {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_CPU_DIMMS_CX3_20_40");
			}
			break;
		case 8:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMMS");
			break;
		case 17:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMM_0_1");
			break;
		case 18:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMM_2_3");
			break;
		case 19:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMM_4_5");
			break;
		case 20:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIMM_6_7");
			break;
		case 3:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_ANNEX");
			break;
		case 6:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_CPU_ANNEX");
			break;
		case 24:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_ANNEX_MIDFUSE");
			break;

		case 25:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_CANT_ISOLATE");
			break;

		case 26:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_ENCL");
			break;

		case 27:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_SFP");
			break;

		case 23:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_MGMT");
			break;

		case 125:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_MEM_CONFIG");
			break;

		case 38:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_CMI_PATH");
			break;

		case 39:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_ILL_CONFIG");
			break;

		case 40:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_SW_IMAGE");
			break;
		case 44:

		{
			// Decides whether every peer SP is managed. SPs whose DeviceSuffix differs from this
			// SP's count as peers, and one unmanaged peer selects the _UNMANAGED text. If this SP
			// is not expandable its suffix stays -1, so every listed SP counts as a peer, this one
			// included.
			boolean allManaged = true;
			try {

				long deviceSuffix = -1L;
				if (_objectSP.classIsA("EV_ExpandableSPDevice")) {
					JEV_ExpandableSPDevice spExpandable = JEV_ExpandableSPDeviceFactory
							.Create(_objectSP);
					deviceSuffix = spExpandable.DeviceSuffix();
				}
				JEV_SPSubsystem spSubsystem = JEV_SPSubsystemFactory
						.Create(_objectSubSystem);
				if (spSubsystem != null) {
					String[] sp_properties = { "isManaged", "DeviceSuffix", };

					JEV_SPDevice[] deviceArray = spSubsystem
							.EV_HasSP(sp_properties);
					for (int j = 0; j < deviceArray.length; j++) {
						if (deviceArray[j].DeviceSuffix() != deviceSuffix) {
							// Is the peer managed ?
							if (!deviceArray[j].IsManaged()) {
								allManaged = false;
							}
						}
					}
				}

			} catch (Exception e) {
				// On an exception allManaged keeps its last value. That is true unless an
				// unmanaged peer was already seen, so a query that fails early gives the plain
				// APP_RUNNING text.
				_logger.error("Exception occured : " + e.getMessage(),
						"SpPropertiesUtility", "getPeerBootFaultString()");
			}

			if (allManaged)
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_APP_RUNNING");
			else
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_APP_RUNNING_UNMANAGED");
		}
			break;
		case 43:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_SW_PANIC");
			break;
		case 41:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DISK_ACCESS");
			break;
		case 37:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DEGRADED");
			break;
		case 45:
			// For code 45 and the other state-dependent codes, only a hung or booting peer changes
			// the text. Any other peer state, including an unreadable one, keeps the default fault
			// text.
			if (currentBootState == 5) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_HUNG_OS_RUNNING");
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_OS_RUNNING");
			}
			break;
		case 52:
			if (currentBootState == 5) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_HUNG_POST_BLADE");
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_POST_BLADE");
			}
			break;
		case 42:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_BLADE_FUP");
			break;
		case 47:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_BLADE_SERVICED");
			break;
		case 46:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_REMOTE_FRU_FUP");
			break;
		case 53:
			if (currentBootState == 5) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_HUNG_POST_CPU_IO_0");
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_POST_CPU_IO_0");
			}
			break;
		case 54:
			if (currentBootState == 5) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_HUNG_POST_CPU_IO_1");
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_POST_CPU_IO_1");
			}
			break;
		case 55:
			if (currentBootState == 5) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_HUNG_POST_CPU_ANNEX");
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_POST_CPU_ANNEX");
			}
			break;
		case 56:
			if (currentBootState == 5) {
				// When the peer is hung, codes 56, 57, 62 and 63 also split on isCPUModuleAFRU.
				// Their booting texts do not make that split.
				if (isCPUModuleAFRU()) {
					tempString = _rscMgr
							.getString("SP_STR_BOOT_FAULT_HUNG_POST_CPU_DIMMS");
				} else {
					tempString = _rscMgr
							.getString("SP_STR_BOOT_FAULT_HUNG_POST_CPU_DIMMS_CX3_20_40");
				}
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_POST_CPU_DIMMS");
			}
			break;
		case 57:
			if (currentBootState == 5) {

				if (isCPUModuleAFRU()) {
					tempString = _rscMgr
							.getString("SP_STR_BOOT_FAULT_HUNG_POST_CPU");
				} else {
					tempString = _rscMgr
							.getString("SP_STR_BOOT_FAULT_HUNG_POST_CPU_CX3_20_40");
				}
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_POST_CPU");
			}
			break;
		case 58:
			if (currentBootState == 5) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_HUNG_POST_COMPLETE");
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_POST_COMPLETE");
			}
			break;
		case 59:
			if (currentBootState == 5) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_HUNG_BIOS_CPU_IO_0");
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_BIOS_CPU_IO_0");
			}
			break;
		case 60:
			if (currentBootState == 5) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_HUNG_BIOS_CPU_IO_1");
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_BIOS_CPU_IO_1");
			}
			break;
		case 61:
			if (currentBootState == 5) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_HUNG_BIOS_CPU_ANNEX");
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_BIOS_CPU_ANNEX");
			}
			break;
		case 62:
			if (currentBootState == 5) {
				if (isCPUModuleAFRU()) {
					tempString = _rscMgr
							.getString("SP_STR_BOOT_FAULT_HUNG_BIOS_CPU_DIMMS");
				} else {
					tempString = _rscMgr
							.getString("SP_STR_BOOT_FAULT_HUNG_BIOS_CPU_DIMMS_CX3_20_40");
				}
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_BIOS_CPU_DIMMS");
			}
			break;
		case 63:
			if (currentBootState == 5) {
				if (isCPUModuleAFRU()) {
					tempString = _rscMgr
							.getString("SP_STR_BOOT_FAULT_HUNG_BIOS_CPU");
				} else {
					tempString = _rscMgr
							.getString("SP_STR_BOOT_FAULT_HUNG_BIOS_CPU_CX3_20_40");
				}
			} else if (currentBootState == 3) {
				tempString = _rscMgr
						.getString("SP_STR_BOOT_FAULT_BOOTING_BIOS_CPU");
			}
			break;
		case 64:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIAG_IO_2");
			break;
		case 65:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIAG_IO_3");
			break;
		case 66:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIAG_IO_4");
			break;
		case 67:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIAG_IO_5");
			break;
		case 68:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIAG_DW_IO_0");
			break;
		case 69:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIAG_DW_IO_1");
			break;
		case 70:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_POST_CPU_IO_2");
			break;
		case 71:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_POST_CPU_IO_3");
			break;
		case 72:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_POST_CPU_IO_4");
			break;
		case 73:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_POST_CPU_IO_5");
			break;
		case 74:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_POST_CPU_DW_IO_0");
			break;
		case 75:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_POST_CPU_DW_IO_1");
			break;
		case 76:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_BIOS_CPU_IO_2");
			break;
		case 77:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_BIOS_CPU_IO_3");
			break;
		case 78:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_BIOS_CPU_IO_4");
			break;
		case 79:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_BIOS_CPU_IO_5");
			break;
		case 80:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_BIOS_CPU_DW_IO_0");
			break;
		case 81:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_BIOS_CPU_DW_IO_1");
			break;

		case 82:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_POST_ANNEX_IO_4");
			break;

		case 83:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_POST_ANNEX_IO_5");
			break;

		case 84:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_POST_ANNEX_IO_4_5");
			break;

		case 85:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_POST_CPU_ANNEX_IO_4");
			break;

		case 86:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_POST_CPU_ANNEX_IO_5");
			break;

		case 87:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_POST_CPU_ANNEX_IO_4_5");
			break;

		case 88:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_POST_CPU_MGMT_A");
			break;

		case 89:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_POST_CPU_MGMT_B");
			break;

		case 90:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_POST_CPU_MGMT_A_B");
			break;
		case 255:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_BIOS_CPU_ONLY");
			break;
		case 91:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIAG_FLASH");
			break;

		case 92:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_POST_FLASH");
			break;
		case 93:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_BIOS_FLASH");
			break;

		case 94:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_POST_FLASH_CPU");
			break;
		case 95:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_POST_ALL_CPU");
			break;

		case 96:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIAG_UDOC");
			break;
		case 97:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_POST_UDOC");
			break;
		case 98:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_BIOS_UDOC");
			break;
		case 99:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_POST_CPU_VRM_0");
			break;
		case 100:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_POST_CPU_VRM_1");
			break;
		case 101:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_POST_CPU_VRM_0_2");
			break;
		case 102:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_DIAG_CPU_TO_FLASH");
			break;
		case 103:
			tempString = _rscMgr
					.getString("SP_STR_BOOT_FAULT_DIAG_INCORRECT_CPU");
			break;
		case 104:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIAG_CPU_IO_2");
			break;
		case 105:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIAG_CPU_IO_3");
			break;
		case 106:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIAG_CPU_IO_4");
			break;
		case 107:
			tempString = _rscMgr.getString("SP_STR_BOOT_FAULT_DIAG_CPU_IO_5");
			break;

		}
		return tempString;
	}

	/**
	 * Returns a fixed management port speed value.
	 * 
	 */
	public long GetNetAdminPortSpeed() {
		long NetAdminPortSpeed = 4096L;
		return NetAdminPortSpeed;
	}

	public long GetNetAdminReqestedPortSpeed() {
		long NetAdminPortSpeed = 8192L;
		return NetAdminPortSpeed;
	}

	public int GetNetAdminSpeedDuplex() {
		int NetAdminSpeedDuplex = 0;
		return NetAdminSpeedDuplex;
	}

	public boolean IsNetAdminSpeedAutoNegotiateActive() {
		boolean NetAdminSpeedAutoNegotiateActive = true;
		return NetAdminSpeedAutoNegotiateActive;
	}

	public long[] GetNetAdminAllowedPortSpeeds() {
		long NetAdminPortSpeed[] = { 32768L, 4096L, 8192L, 1L };
		return NetAdminPortSpeed;
	}

	public void SetNetAdminPortSpeed(long speed) {
		_logger.log(FxCoreLevel.INFO, "***************Setting Speed**************");
		_logger.log(FxCoreLevel.INFO, "Setting the speed:" + speed);
	}

	/*
	 * Class to map Hammer model type numbers
	 */
	public final static class HammerModel {

		/**
		 * Model strings compared case-insensitively in isCPUModuleAFRU. Only the f and c variants
		 * of 10, 20 and 40, plus CX3_80, take part in that check.
		 */
		public static final String CX3_10 = "CX3-10";
		public static final String CX3_10f = "CX3-10f";
		public static final String CX3_10c = "CX3-10c";

		public static final String CX3_20 = "CX3-20";
		public static final String CX3_20f = "CX3-20f";
		public static final String CX3_20c = "CX3-20c";

		public static final String CX3_40 = "CX3-40";
		public static final String CX3_40f = "CX3-40f";
		public static final String CX3_40c = "CX3-40c";

		public static final String CX3_80 = "CX3-80";
	}

	/*
	 * 
	 * CLASS FOR MAPPING THE SPECIFIC MODEL TYPES.
	 */
	private static class ModelType {

		/**
		 * Numeric ModelNumber codes that getModel's switch maps to resource keys. Each constant's
		 * name ends with its code.
		 */
		public static final int K1Model5200 = 5200;
		public static final int K1Model5300 = 5300;

		public static final int K5Model5400 = 5400;
		public static final int K5Model5500 = 5500;

		public static final int K2Model5600 = 5600;
		public static final int K2Model5603 = 5603;
		public static final int K2Model5700 = 5700;
		public static final int K2Model5800 = 5800;
		public static final int K2Model5900 = 5900;

		public static final int K2Model4300 = 4300;
		public static final int K2Model4400 = 4400;
		public static final int K2Model4500 = 4500;

		public static final int K2Model7200 = 7200;
		public static final int K2Model7300 = 7300;
		public static final int NestModel5000 = 5000;

		public static final int C2Model7305 = 7305;
		public static final int C2Model7624 = 7624;

		public static final int C1Model7340 = 7340;
		public static final int C1Model7341 = 7341;
		public static final int C1Model7345 = 7345;

		public static final int C3Model7350 = 7350;
		public static final int C3Model7355 = 7355;

		public static final int K10Model4700 = 4700;
		public static final int K10Model4702 = 4702;

		public static final int CHAM2Model600 = 600;
		public static final int X1Model400 = 400;
		public static final int X1Model305 = 305;
		/**
		 * X1LiteModel200 and X1Model200 share 200, and X1LiteModel230 and X1Model230 share 230.
		 * Java allows one case per value, so getModel's switch uses only the X1 names.
		 */
		public static final int X1LiteModel200 = 200;
		public static final int X1Model200 = 200;

		public static final int CHAM2Model630 = 630;
		public static final int X1Model430 = 430;
		public static final int X1LiteModel230 = 230;
		public static final int X1Model230 = 230;
		public static final int CHAM2Model700 = 700;

		public static final int X1Model500 = 500;
		public static final int X1Model300 = 300;

	}

	/**
	 * 
	 * 
	 * TO START MAINTAINING A LIST OF ALL PROPERTIES FETCHED FROM THIS UTILITY
	 * CLASS. PLEASE CHECK IF YOU HAVE ADDED NEW PROPERTY HERE. MUST.
	 *  
	 */

	public static class PropertyList {

		// -- Cim properties fetched
		public static final String[] SPPropertyList = { "IsManaged",
				"IsPresent", "IsFaulted", "Name", "Signature",
				"SpSerialNumber", "ModelNumber", "TotalMemory", "ObjectType",
				"NumberOfFrontEndChips", "FirmwareMajorRevision",
				"FirmwareMinorRevision", "FirmwareBuildRevision",
				"PromMajorRevision", "PromMinorRevision", "PromBuildRevision",
				"IsStatisticsLoggingEnabled", "PerformanceTime",
				"FrontEndBlocksRead", "FrontEndBlocksWritten",
				"FrontEndReadCount", "FrontEndWriteCount", "SPBusyTicks",
				"SPIdleTicks", "DeviceSuffix",
				// used to get the global time for the Subsystem
				"SystemTime", };

		/**
		 * Superset of SPPropertyList. It adds the three firmware parts that getFirmwareRev reads
		 * on newer subsystems.
		 */
		public static final String[] SPPropertyList_B = { "IsManaged",
				"IsPresent", "IsFaulted", "Name", "Signature",
				"SpSerialNumber", "ModelNumber", "TotalMemory", "ObjectType",
				"NumberOfFrontEndChips", "FirmwareMajorRevision",
				"FirmwareMinorRevision", "FirmwareBuildRevision",
				"FirmwareHardwareRevision", "FirmwareSoftwareRevision",
				"FirmwareDistributionRevision", "PromMajorRevision",
				"PromMinorRevision", "PromBuildRevision",
				"IsStatisticsLoggingEnabled", "PerformanceTime",
				"FrontEndBlocksRead", "FrontEndBlocksWritten",
				"FrontEndReadCount", "FrontEndWriteCount", "SPBusyTicks",
				"SPIdleTicks", "DeviceSuffix",
				// used to get the global time for the Subsystem
				"SystemTime", };

		/**
		 * IsSPSupported in this list is the property getIsSPSupported reads from the subsystem.
		 */
		public static final String[] SubSystemPropertyList = { "Name",
				"SubsystemType", "IsSPSupported", "Id",
				"IsFrontEndSpeedSupported" };

		/**
		 * Adds ModelNumberAsString, which getModel and isCPUModuleAFRU read from the subsystem on
		 * newer versions, and NaviSubsystemType.
		 */
		public static final String[] SubSystemPropertyList_B = { "Name",
				"SubsystemType", "IsSPSupported", "Id",
				"IsFrontEndSpeedSupported", "ModelNumberAsString",
				"NaviSubsystemType" };

		/**
		 * Same as the _B list plus IsIPv6Supported.
		 */
		public static final String[] SubSystemPropertyList_6_28 = { "Name",
				"SubsystemType", "IsSPSupported", "Id",
				"IsFrontEndSpeedSupported", "ModelNumberAsString",
				"NaviSubsystemType",
				"IsIPv6Supported" };

		/**
		 * CommunicationChannel, HostID and ClientHostName are the fields that getRemoteConfigAgent
		 * and getAgentRevision read from each host connection.
		 */
		public static final String[] HostConnPropertyList = {
				"CommunicationChannel", "HostID", "ClientHostName", "HostIP" };

		/**
		 * Fetched with each remote agent config in getRemoteConfigAgent. It covers the data
		 * states, the settings read by the agent getters and the privileged user count.
		 */
		public static final String[] RemoteAgentPropertyList = {
				"ContactInfoDataState", "HostDescriptionDataState",
				"PollingIntervalDataState", "PrivilegedUsersListDataState",
				"ContactInfo", "HostDescription", "PollingInterval",
				"BaudRate", "MaxNumberOfLogEntries", "IsAutoConfigEnabled",
				"NumberOfPrivilegedUsers" };

		/**
		 * Default query list for getNetAdmin below CIMOM 6.28.0. It has no IPv6 properties, so the
		 * IPv6 getters on such an object read their defaults.
		 */
		public static final String[] NetAdminPropertyList = { "NetAdminIP",
				"NetAdminGateway", "NetAdminSubnetMask", "NetAdminNetworkName",
				"isSNMPServiceControlSupported", "SNMPServiceState" };

		public static final String[] CommDevicePropertyList = { "DeviceSpec",
				"Name", "Description", "ArrayIdentifierString",
				"isCloseDeviceHandle" };

	}

}
