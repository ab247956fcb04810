/*
 * Drives software package installs on a storage subsystem by calling methods and following
 * associations on INaviObject instances. Package properties and error codes are turned into
 * INST_TYP_ codes and localized reasons. The install file list is filtered, files are uploaded
 * over HTTP or through a legacy file transfer object, and InstallSoftwarePackages is started.
 * Afterwards the code polls for status changes and collects trespassed LUNs and SP health.
 * Instance methods share _rscMgr for all user-facing text and _versionManager for CIMOM version
 * checks, which decide the parameter sets that are sent. Many methods catch NaviAPIException, log
 * it, and return an empty string, false, 0 or null instead of throwing.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Timer;

public class NDUHelper {
	/**
	 * Built once in the constructor from the SWInstall resource name; every localized string in
	 * the instance methods comes from it, so a missing key shows up wherever that method's text is
	 * displayed.
	 */
	private JNfxResourceManager _rscMgr = null;
	public static String strNDUInstallDirectory = "/temp/navisphere/";
	/**
	 * convertFileNames prefixes every base file name with this value; it is public and not final,
	 * so a reassignment elsewhere changes every converted path from then on.
	 */
	public static String strNDUHomeDirectory = "c:\\temp\\navisphere\\";
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	/**
	 * Overwritten by every getNDUFeature call, including the ones _isAlreadyInstalled makes
	 * indirectly, so it holds whichever subsystem was passed last.
	 */
	INaviObject _subsysObj = null;

	public static String strHttpPrefix = "http://";
	public static int UPGRADE_BUTTON = 0x80;
	/**
	 * Masks a package error code down to its low 16 bits before the code is compared; for example
	 * 0x00018008 & 0xffff gives 0x8008, which then matches the already-installed case.
	 */
	public static final int ERROR_DECODER = 0xffff;
	private static final String RESOURCE_NAME = "SWInstall";

	private static IFxCoreLogger _logger = FxCoreLogManager
			.getCoreLogger(NDUHelper.class.getName());

	/* Install types */
	public static final int INST_TYP_NONE = 0;
	/**
	 * Together with INST_TYP_NONE, these codes are what getPackageInstallType and
	 * getRulesCompatability return, and what isSubsystemInstallable and getInstallTypeString read;
	 * a code with no case there maps to the unknown text.
	 */
	public static final int INST_TYP_ALREADY_INSTALLED = 1;
	public static final int INST_TYP_REBOOTLESS = 2;
	public static final int INST_TYP_NON_DISRUPTIVE = 3;
	public static final int INST_TYP_DISRUPTIVE = 4;
	public static final int INST_TYP_UNINSTALLABLE = 5;
	public static final int INST_TYP_DEPENDENCY_NOT_MET = 6;
	public static final int INST_TYP_DEGRADED = 7;
	public static final int INST_TYP_UNKNOWN = 8;
	public static final int INST_TYP_INSTALL_RULES_ERR = 9;

	/* OperationType - used for Warnings */
	public static final int OPERATION_TYP_INSTALL = 0;
	/**
	 * continueIfDegraded uses these values to choose the dialog title and reason; any other value
	 * leaves both empty, yet the dialog is still shown.
	 */
	public static final int OPERATION_TYP_UNINSTALL = 1;
	public static final int OPERATION_TYP_REVERT = 2;

	/**
	 * The only setup is the resource manager; _versionManager is already taken from the singleton
	 * by its field initializer.
	 */
	public NDUHelper() {
		super();
		_rscMgr = new JNfxResourceManager(RESOURCE_NAME);
	}

	/**********************************************************************************************
	 * getRulesCompatability() - Calculates Package's Compatibility with Install Rules
	 * 
	 * @param strPackageGeneration -
	 *            generation of the package to install
	 * @param strInstallRulesGeneration -
	 *            install rules generation
	 * @return INST_TYP_NONE if the package generation is not greater than the install rules
	 *         generation, otherwise INST_TYP_INSTALL_RULES_ERR
	 **********************************************************************************************/
	public int getRulesCompatability(String strPackageGeneration, String strInstallRulesGeneration) {

		int intPackageGeneration;
		int intCimInstallRules;

		// The rules generation is checked before the package generation, so when both are missing
		// only the rules message is logged; either missing one yields INST_TYP_INSTALL_RULES_ERR.
		if ((strInstallRulesGeneration == null) || (strInstallRulesGeneration.length() == 0)) {
			JNfxLog.ERROR("Rules generation was empty: ", "NDUHelper.getRulesCompatability()");
			return INST_TYP_INSTALL_RULES_ERR;
		}

		if ((strPackageGeneration == null) || (strPackageGeneration.length() == 0)) {
			JNfxLog.ERROR("Package generation was empty: ", "NDUHelper.getRulesCompatability()");
			return INST_TYP_INSTALL_RULES_ERR;
		}

		// Both values are trimmed, so " 4 " parses as 4, while text such as "4a" throws and ends
		// as an error. Traced: package 3 with rules 4, or 4 with 4, gives INST_TYP_NONE; package 5
		// with rules 4 gives INST_TYP_INSTALL_RULES_ERR.
		try {
			intPackageGeneration = Integer.parseInt(strPackageGeneration.trim());
			intCimInstallRules = Integer.parseInt(strInstallRulesGeneration.trim());
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
					"NDUHelper.getRulesCompatability()");
			return INST_TYP_INSTALL_RULES_ERR;
		}

		/* if Package gen is smaller (Navi rules is at least pkg install rules) */
		if (intPackageGeneration <= intCimInstallRules)
			return INST_TYP_NONE;

		/* default */
		return INST_TYP_INSTALL_RULES_ERR;

	}

	/**
	 * Returns the feature group object, or null when GetFeatureByID yields no value. A
	 * NaviAPIException from the call or from the refresh propagates to the caller, and subsysObj
	 * is stored in _subsysObj on every call.
	 */
	public INaviObject getNDUFeature(INaviObject subsysObj) throws NaviAPIException {

		INaviObject naviFeatureGroupObj = null;

		_subsysObj = subsysObj;

		/* Call GetFeatureByID to get the FeatureGroup instance */

		// 8 is the ID for NDU
		INaviValue featValue = subsysObj.executeMethod("GetFeatureByID",
				new INaviActualParameter[] { new Param("featureID", 8) }, new ParamArrayList());
		if (null != featValue) {
			naviFeatureGroupObj = featValue.getAsObject();
			// RefreshProperty using naviFeatureGroupObj would get
			// only those properties that were passed to GetFeatureByID
			// in this case there is no such property for FeatureGroup
			naviFeatureGroupObj.refreshProperties(null);
		}

		return naviFeatureGroupObj;

	}

	/**
	 * Returns the DeviceSuffix of the first SP from EV_HasSP that passes every health test, or 0
	 * when none does, when subsysObj is null, or when a NaviAPIException is raised.
	 */
	public int getSPDeviceSuffix(INaviObject subsysObj) {
		int nDeviceSuffix = 0;

		try {
			if (null != subsysObj) {
				INaviObject[] arySPs = CIMAPI.NaviValuesToNaviObjects(subsysObj.associators(
						"EV_HasSP", "", new String[] { "IsDegradedMode", "IsEmpty", "IsRemoved",
								"IsManaged", "DeviceSuffix" }));

				for (int iSP = 0; iSP < arySPs.length; iSP++) {
					INaviObject navSP = arySPs[iSP];
					// The flags start out in the healthy state except bIsManaged, so an SP that
					// lacks the IsManaged property fails the test below and is never picked.
					boolean bIsDegraded = false;
					boolean bIsEmpty = false;
					boolean bIsRemoved = false;
					boolean bIsManaged = false;
					INaviValue naviValue = null;

					if (null != navSP) {
						naviValue = SWInstallHelper.getPropertyValue(navSP, "IsDegradedMode");
						if (null != naviValue) {
							bIsDegraded = naviValue.getAsBool();
						}

						naviValue = SWInstallHelper.getPropertyValue(navSP, "IsEmpty");
						if (null != naviValue) {
							bIsEmpty = naviValue.getAsBool();
						}
						naviValue = SWInstallHelper.getPropertyValue(navSP, "IsRemoved");
						if (null != naviValue) {
							bIsRemoved = naviValue.getAsBool();
						}

						naviValue = SWInstallHelper.getPropertyValue(navSP, "IsManaged");
						if (null != naviValue) {
							bIsManaged = naviValue.getAsBool();
						}

						// An SP qualifies only when it is not degraded, not empty, not removed,
						// and managed. Example: SP one degraded and SP two healthy returns SP
						// two's suffix. A qualifying SP with no DeviceSuffix value is passed over
						// and the scan goes on.
						if ((false == bIsDegraded) && (false == bIsEmpty)
								&& (false == bIsRemoved) && (true == bIsManaged)) {
							naviValue = SWInstallHelper.getPropertyValue(navSP, "DeviceSuffix");
							if (null != naviValue) {
								nDeviceSuffix = naviValue.getAsInt();
								break;
							}
						}
					}
				}
			}
		} catch (NaviAPIException naviEx) {
			JNfxLog.ERROR("Exception occurred: " + naviEx.getMessage(),
					"NDUHelper.getSPDeviceSuffix()");
		}

		return nDeviceSuffix;
	}

	/**
	 * Mirrors getSPDeviceSuffix but returns the suffix of the first SP that fails at least one
	 * health test. Because a missing IsManaged reads as false, an SP without that property counts
	 * as unfunctional here. Returns 0 when nothing matches or on error.
	 */
	public int getSPDeviceSuffixUnfunctionalSP(INaviObject subsysObj) {
		int nDeviceSuffix = 0;

		try {
			if (null != subsysObj) {
				INaviObject[] arySPs = CIMAPI.NaviValuesToNaviObjects(subsysObj.associators(
						"EV_HasSP", "", new String[] { "IsDegradedMode", "IsEmpty", "IsRemoved",
								"IsManaged", "DeviceSuffix" }));

				for (int iSP = 0; iSP < arySPs.length; iSP++) {
					INaviObject navSP = arySPs[iSP];
					boolean bIsDegraded = false;
					boolean bIsEmpty = false;
					boolean bIsRemoved = false;
					boolean bIsManaged = false;
					INaviValue naviValue = null;

					if (null != navSP) {
						naviValue = SWInstallHelper.getPropertyValue(navSP, "IsDegradedMode");
						if (null != naviValue) {
							bIsDegraded = naviValue.getAsBool();
						}

						naviValue = SWInstallHelper.getPropertyValue(navSP, "IsEmpty");
						if (null != naviValue) {
							bIsEmpty = naviValue.getAsBool();
						}
						naviValue = SWInstallHelper.getPropertyValue(navSP, "IsRemoved");
						if (null != naviValue) {
							bIsRemoved = naviValue.getAsBool();
						}

						naviValue = SWInstallHelper.getPropertyValue(navSP, "IsManaged");
						if (null != naviValue) {
							bIsManaged = naviValue.getAsBool();
						}

						// This condition is the exact negation of the one in getSPDeviceSuffix, so
						// for a given SP list the two methods pick disjoint SPs.
						if ((true == bIsDegraded) || (true == bIsEmpty) || (true == bIsRemoved)
								|| (false == bIsManaged)) {
							naviValue = SWInstallHelper.getPropertyValue(navSP, "DeviceSuffix");
							if (null != naviValue) {
								nDeviceSuffix = naviValue.getAsInt();
								break;
							}
						}
					}
				}
			}
		} catch (NaviAPIException naviEx) {
			JNfxLog.ERROR("Exception occurred: " + naviEx.getMessage(),
					"NDUHelper.getSPDeviceSuffix()");
		}

		return nDeviceSuffix;
	}

	/*
	 * Returns 1 if the address belongs to the first SP, 2 if it belongs to the second SP, 0 otherwise.
	 */
	public int getSPDeviceSuffix(INaviObject subsysObj, String strIPAddress) {
		if (null == subsysObj) {
			_logger.error("subsystem object is null. Not able to continue.");
			return 0;
		}

		// Row 0 of the result lists the addresses of the SP reported as suffix 1, and row 1 those
		// reported as suffix 2.
		String[][] spIPAddresses = NetUtil.getStorageSystemIPAddresses(subsysObj);
		if ((null == spIPAddresses) || (spIPAddresses.length == 0)) {
			_logger.error("failed to get the IP addresses of the storage system. The IPAddresses object is either null or empty.");
			return 0;
		}

		// The address is normalised by CIMAPI.decodeIPv6Host before it is compared, while the raw
		// strIPAddress is only used in the failure log.
		String strHost = CIMAPI.decodeIPv6Host(strIPAddress);
		if (NetUtil.doesListContainIPAddress(spIPAddresses[0], strHost)) {
			return 1;
		}
		// The length test keeps a single-row result from indexing past its end; with one row, a
		// non-matching address falls through to 0.
		if (spIPAddresses.length >= 2
				&& NetUtil.doesListContainIPAddress(spIPAddresses[1], strHost)) {
			return 2;
		}

		_logger.error("The device suffix isn't found for ip address: " + strIPAddress);
		return 0;
	}

	/**
	 * True only when the agent list of a LegacyArrayInfo built from the address holds that exact
	 * string. An empty list, a missing entry, or any exception (including a null list dereferenced
	 * inside the try) gives false.
	 */
	public boolean isLegacyArray(String strIPAddress) {
		ArrayList<String> agentList = null;

		try {
			/*
			 * The address is a legacy array when the agent list of its LegacyArrayInfo contains it.
			 */
			LegacyArrayInfo objectMgr = new LegacyArrayInfo(strIPAddress);

			agentList = objectMgr.getAgents();

			if (agentList.size() == 0) {
				return false;
			}

			/* If the list contains strIPAddress then it is a legacy array */
			if (!agentList.contains(strIPAddress))
				return false;
			else
				return true;
		}
		/* Just in case something happens */
		catch (Exception e) {
			JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), "NDUHelper:isLegacyArray()");
			return false;
		}
	}

	/**
	 * Returns the HostIP of the first host connection for which the subsystem's Name is listed as
	 * unsupported and the string overload confirms a legacy array; otherwise it returns "".
	 * installSoftwarePackage treats a non-empty result as the legacy path.
	 */
	public String isLegacyArray(INaviObject subsysObj) {
		String strReturnIP = "";

		try {
			if (null != subsysObj) {
				INaviObject[] aryConnections = CIMAPI.NaviValuesToNaviObjects(subsysObj
						.associators("EV_HasHostConnection", "", new String[] { "HostIP",
								"CommunicationChannel" }));

				for (int i = 0; i < aryConnections.length; i++) {
					INaviObject navConn = aryConnections[i];
					if (null != navConn) {

						String strHostIP = "";
						INaviValue naviValue = SWInstallHelper.getPropertyValue(navConn, "HostIP");
						if (null != naviValue) {
							strHostIP = naviValue.getAsString();
						}

						// If Subsystem is Legacy and isLegacyArray () call
						// passes for HostIP then it is a legacy array
						String strSubsystemName = subsysObj.getPropertyValueByName("Name");
						if (isLegacySubsystem(strSubsystemName) && isLegacyArray(strHostIP)) {
							return strHostIP;
						}
					}
				}
			}
		} catch (NaviAPIException naviEx) {
			JNfxLog.DEBUG("Exception occurred: " + naviEx.getMessage(),
					"NDUHelper:isLegacyArray()");
		}

		return strReturnIP;
	}

	/**
	 * curSpUrlClr and hostIPs are parallel arrays. The result is curSpUrlClr[j] for the first
	 * connection on channelNum whose HostIP equals hostIPs[j]. Example: hostIPs {h1, h2} and URLs
	 * {u1, u2} with a matching connection at h2 returns u2; no match returns "".
	 */
	public String getSelectedSpUrl(INaviObject subsysObj, String[] curSpUrlClr, String[] hostIPs,
			int channelNum) {

		String strSpUrl = "";
		String strHostID = "";
		int iChnlNum = 0;

		// Either array null or empty, or a length mismatch, returns "" before any association is
		// queried.
		if ((null == curSpUrlClr) || (curSpUrlClr.length <= 0) || (null == hostIPs)
				|| (hostIPs.length <= 0) || (curSpUrlClr.length != hostIPs.length)) {
			return strSpUrl;
		}

		try {
			if (null != subsysObj) {
				INaviObject[] aryConnections = CIMAPI.NaviValuesToNaviObjects(subsysObj
						.associators("EV_HasHostConnection", "", new String[] { "HostIP",
								"CommunicationChannel" }));

				for (int i = 0; i < aryConnections.length; i++) {
					INaviObject navConn = aryConnections[i];
					if (null != navConn) {

						INaviValue naviValue = SWInstallHelper.getPropertyValue(navConn,
								"CommunicationChannel");
						if (null != naviValue) {
							// iChnlNum is not reset for each connection, so a connection without a
							// CommunicationChannel value is judged by the previous connection's
							// channel.
							iChnlNum = naviValue.getAsInt();
						}
						if (iChnlNum == channelNum) {

							String strHostIP = "";
							naviValue = SWInstallHelper.getPropertyValue(navConn, "HostIP");
							if (null != naviValue) {
								strHostIP = naviValue.getAsString();
								for (int j = 0; j < hostIPs.length; j++) {
									// compareTo makes the match exact and case-sensitive, so the
									// same address written differently does not match.
									if (strHostIP.compareTo(hostIPs[j]) == 0) {
										return curSpUrlClr[j];
									}
								}
							}

						}
					}
				}
			}
		} catch (NaviAPIException naviEx) {
			JNfxLog.DEBUG("Exception occurred: " + naviEx.getMessage(),
					"NDUHelper:getSelectedSpUrl()");
		}

		return strSpUrl;
	}

	/**
	 * Builds "name" + strSpace + "revision". If the revision lookup throws, the partial text
	 * already built (the name plus the space) is returned.
	 */
	public String getPackageNameWithRev(INaviObject packageObj) {
		String strPackageName = "";
		try {
			strPackageName = getPackageName(packageObj);
			strPackageName += SWInstallHelper.strSpace;
			strPackageName += getPackageRevision(packageObj);
		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"NDUHelper:getPackageNameWithRev()");
		}
		return strPackageName;

	}

	/**
	 * A package with an empty UPFPath counts as dependent; a lookup failure returns false.
	 */
	public boolean isDependentPackage(INaviObject packageObj) {
		try {
			if (getUPFPath(packageObj).length() < 1)
				return true;
			else
				return false;
		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"NDUHelper:isDependentPackage()");
		}
		return false;

	}

	/**
	 * True as soon as any non-null element has a non-empty UPFPath. Elements must be INaviObject
	 * or the cast throws an unchecked exception that is not caught here. The first
	 * NaviAPIException stops the scan and returns false.
	 */
	public boolean Is53Agent(Vector<?> vPackages) {

		INaviObject navPackage = null;

		try {
			for (int i = 0; i < vPackages.size(); i++) {
				navPackage = (INaviObject) vPackages.get(i);

				if (null != navPackage) {
					if (getUPFPath(navPackage).length() > 0)
						return true;
				}
			}
		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(), "NDUHelper:Is53Agent()");
		}
		return false;

	}

	/**
	 * Exactly four codes count as installable: REBOOTLESS, NON_DISRUPTIVE, DISRUPTIVE and
	 * DEGRADED; all others, including NONE and ALREADY_INSTALLED, do not.
	 */
	public boolean isSubsystemInstallable(int nInstallType) {
		if ((INST_TYP_NON_DISRUPTIVE == nInstallType) || (INST_TYP_DISRUPTIVE == nInstallType)
				|| (INST_TYP_DEGRADED == nInstallType) || (INST_TYP_REBOOTLESS == nInstallType)) {
			return true;
		} else {
			return false;
		}
	}

	public int getPackageInstallType(INaviObject packageObj, boolean bSpNotInstallable) {
		// The checks run in a fixed priority order: the bSpNotInstallable flag, then
		// IsInstallable, IsDisruptive and IsRebootRequired. Example: installable, not disruptive,
		// reboot required gives NON_DISRUPTIVE, and the same package without a reboot gives
		// REBOOTLESS. A NaviAPIException leaves INST_TYP_NONE.
		int nInstallType = INST_TYP_NONE;

		try {
			if (true == bSpNotInstallable)
				nInstallType = INST_TYP_DEGRADED;
			else if (false == packageObj.getPropertyByName("IsInstallable").getValue().getAsBool())
				nInstallType = INST_TYP_UNINSTALLABLE;
			else if (true == packageObj.getPropertyByName("IsDisruptive").getValue().getAsBool())
				nInstallType = INST_TYP_DISRUPTIVE;
			else if (false == packageObj.getPropertyByName("IsRebootRequired").getValue()
					.getAsBool())
				nInstallType = INST_TYP_REBOOTLESS;
			else
				nInstallType = INST_TYP_NON_DISRUPTIVE;

		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"NDUHelper:getPackageInstallType()");
		}
		return nInstallType;

	}

	/**
	 * Returns the package's IsHidden flag as is; a NaviAPIException reports the package as not
	 * hidden.
	 */
	public boolean isHiddenPackage(INaviObject packageObj) {

		try {
			if (false == packageObj.getPropertyByName("IsHidden").getValue().getAsBool())
				return false;
			else
				return true;
		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"NDUHelper:isHiddenPackage()");
		}
		return false;

	}

	/**
	 * Uploads a local file with an HTTP PUT and returns "" on status 200 or 201. Otherwise it
	 * returns the reason phrase, a formatted not-found message when the file can't be read, or the
	 * exception message. The localized unknown text is used when that message is empty.
	 */
	public static String postFile(String file_location, String hostIP, String filePath) {

		String strError = "";

		try {

			JNfxHTTPClient httpClient = new JNfxHTTPClient(120);
			JNfxHTTPResponse httpResp;
			File file = new File(file_location);
			if (true == file.canRead()) {
				httpResp = httpClient.sendPut(hostIP, filePath, file, null);
				// A status that is not numeric throws NumberFormatException, which lands in the
				// catch below and becomes the returned error text.
				int statusCode = Integer.parseInt(httpResp.getStatus());
				if (200 != statusCode && 201 != statusCode) {
					strError = httpResp.getReasonPhrase();
				}
			} else {
				// The method is static and cannot use _rscMgr, so it builds its own resource
				// manager for each message it needs.
				JNfxResourceManager rscMgr = new JNfxResourceManager(RESOURCE_NAME);
				String msgTxt = rscMgr.getString("SWINSTALL_FILENOTFOUND_ERROR1");
				MessageFormat myFormat = new MessageFormat(msgTxt);
				Object[] values = { (file.getName()) };
				String formattedMsg = myFormat.format(values);
				strError = formattedMsg;
			}
		} catch (Exception e) {
			strError = e.getMessage();
			if (null == strError || strError.length() <= 0) {
				JNfxResourceManager rscMgr = new JNfxResourceManager(RESOURCE_NAME);
				strError = rscMgr.getString("SWINSTALL_STR_UNKNOWN");
			}
			JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), "NDUHelper:postfile()");
		}

		return strError;
	}

	/**
	 * Sends a file to a legacy array through the PutFile method of the file transfer object
	 * reached over channelNum. Returns "" when the call reports Success, the Why text when it
	 * reports failure, and the localized transfer-failed message in every other case.
	 */
	public String _transferFileToLegacy(INaviObject naviSubsysObj, String file_name,
			String directory, String file_location, int channelNum) {

		String strError = "";
		INaviValue naviValue;
		boolean bValue = false;
		boolean bReturn = false;
		try {
			INaviObject FileTransfer = _getFileTransferSA(naviSubsysObj, channelNum);

			// No file transfer object (the array is not K10 or later, or no connection matches the
			// channel) returns the failure text without reading the file.
			if (null == FileTransfer) {
				strError = _rscMgr
						.getString("SWINSTALL_DETAILS_FILE_TRANSFER_FROM_PORTAL_TO_LEGACY_FAILED");
				return strError;
			}

			int k10Path = 0x02;
			long filesize = 0;
			int hiSize = 0;
			int loSize = 0;

			File file = new File(file_location);
			filesize = file.length();
			// The cast keeps the low 32 bits of the length and hiSize is always sent as 0; a
			// 1,000-byte file sends loSize 1000, and a file that does not exist sends 0.
			loSize = (int) filesize;

			// Build a "c:" path from the '/' separated directory
			String fileName = "c:";
			String fileLoc = directory;
			// Each directory segment must end with "/": "temp/navisphere/" becomes
			// "c:\temp\navisphere". Text without a final "/" makes indexOf return -1 and substring
			// throw, which ends in the generic failure message.
			while (!(fileLoc.length() == 0)) {
				int index = fileLoc.indexOf("/");
				String part = fileLoc.substring(0, index);
				fileLoc = fileLoc.substring(index + 1, fileLoc.length());
				fileName += "\\" + part;
			}

			fileName = fileName + "\\" + file_name;
			Param filename = new Param("filename", fileName);
			Param K10Path = new Param("K10Path", k10Path);
			Param lSize = new Param("loSize", loSize);
			Param hSize = new Param("hiSize", hiSize);

			naviValue = FileTransfer.executeMethod("PutFile", new INaviActualParameter[] {
					filename, K10Path, lSize, hSize }, new ParamArrayList());
			if (null != naviValue) {
				INaviObject navInstObj = naviValue.getAsObject();

				if (null != navInstObj) {
					naviValue = navInstObj.getPropertyByName("Success").getValue();
					bValue = naviValue.getAsBool();
					if (false == bValue) {
						naviValue = navInstObj.getPropertyByName("Why").getValue();
						strError = naviValue.getAsString();
						bReturn = false;
					} else
						bReturn = true;
				}
			}
		} catch (Exception e) {
			bReturn = false;
			JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
					"NduHelper:_transferFileToLegacy()");
		}
		// Covers an exception, a null result or a null result object: each leaves strError empty,
		// so the localized transfer-failed text is returned.
		if (!bReturn && strError.length() <= 0) {
			strError = _rscMgr
					.getString("SWINSTALL_DETAILS_FILE_TRANSFER_FROM_PORTAL_TO_LEGACY_FAILED");
		}

		return strError;

	}

	/**
	 * Returns the first EV_FileTransferSA object of the server behind the host connection on
	 * channelNum, or null when there is none. Only K10-or-later subsystems are searched, and the
	 * server is found by HostID through GetServerByID on the multi-host manager of the subsystem's
	 * cluster.
	 */
	private INaviObject _getFileTransferSA(INaviObject naviSubsysObj, int channelNum) {

		INaviObject naviCMI = null;

		if (null != naviSubsysObj) {

			INaviObject naviSubsys = naviSubsysObj;
			boolean ok = JEV_Subsystem.IsK10OrBeyond(naviSubsys);

			if (ok == false)
				return null;

			INaviObject[] hostlist = CIMAPI.NaviValuesToNaviObjects(naviSubsys
					.associators("EV_HasHostConnection", "EV_HostConnection", new String[] {
							"CommunicationChannel", "HostID", "HostIP" }));

			if (hostlist.length <= 0)
				return null;

			for (int i = 0; i < hostlist.length; i++) {
				INaviValue value = null;

				value = SWInstallHelper.getPropertyValue(hostlist[i], "CommunicationChannel");
				// A connection without a CommunicationChannel value ends the whole search with
				// null, even when a later connection would match.
				if (null == value)
					return null;

				// The channel text is parsed as an integer; a non-numeric value throws
				// NumberFormatException, which is not caught here and reaches the caller's catch.
				Integer intcommChannel = new Integer(hostlist[i]
						.getPropertyValueByName("CommunicationChannel"));

				if (intcommChannel.intValue() == channelNum) {
					String hostID = hostlist[i].getPropertyValueByName("HostID");
					INaviObject naviTopObjMgr = TopLevelObjectManager
							.getMultiHostRAIDXXWire(naviSubsysObj.getInstanceName().getCimomCluster(),
									new String[0]);

					if (naviTopObjMgr != null) {
						Param param = new Param("ID", hostID);
						INaviValue naviSAValue = naviTopObjMgr.executeMethod("GetServerByID",
								new INaviActualParameter[] { param }, new ParamArrayList());

						if (naviSAValue != null) {
							try {
								INaviObject naviSAObject = naviSAValue.getAsObject();
								INaviObject[] naviServersObject = CIMAPI
										.NaviValuesToNaviObjects(naviSAObject.associators(
												"EV_HasFileTransfer", "EV_FileTransferSA",
												new String[] { "NumberOfDirectories" }));
								// An empty association result, or a null first entry, moves on to
								// the next connection with the same channel instead of failing.
								if (naviServersObject.length == 0 || null == naviServersObject[0]) {
									continue;
								}

								naviCMI = naviServersObject[0];

								break;
							} catch (NaviAPIException e) {
								JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
										"Nduhelper:_getFileTransferSA()");
								continue;
							}
						}
					}
				}
			}
		}

		return naviCMI;

	}

	/**
	 * Starts InstallSoftwarePackages on the subsystem with the given UPF paths.
	 * DeleteFilesAfterGoodInstall is fixed to true and SkipDependencyCheck to false. CIMOMs at
	 * version 6.0.5 or later also get NDUDelayTime. Returns the raw result value.
	 */
	public INaviValue installSoftwarePackage(boolean ThisSPOnly, boolean PerformDegraded,
			int whichSP, String cimomIP, boolean IsDisruptive, int delay,

			Vector<?> upfPath, INaviObject naviFeatureGroupObj, INaviObject naviSubSysObj) {

		Value[] packageList = new Value[upfPath.size()];

		for (int i = 0; i < upfPath.size(); i++) {
			// Every element of upfPath must be a String, or the cast throws before any call is
			// made.
			packageList[i] = new Value((String) upfPath.get(i));
		}

		ParamArrayList paramList = new ParamArrayList();

		INaviActualParameter Params[] = null;

		INaviValue NaviValue = null;
		if (_versionManager.IsCimomAtLeastVersion(naviSubSysObj, "6.0.5")) {
			Params = new INaviActualParameter[] {
					new Param("packageList", packageList, "array"),
					new Param("WhichSP", whichSP),
					new Param("DeleteFilesAfterGoodInstall", true),
					new Param("ThisSPOnly", ThisSPOnly),
					new Param("IsDisruptive", IsDisruptive),
					new Param("PerformDegraded", PerformDegraded),
					new Param("SkipDependencyCheck", false),
					new Param("NDUDelayTime", delay) };
		} else {
			Params = new INaviActualParameter[] {
					new Param("packageList", packageList, "array"),
					new Param("WhichSP", whichSP),
					new Param("DeleteFilesAfterGoodInstall", true),
					new Param("ThisSPOnly", ThisSPOnly),
					new Param("IsDisruptive", IsDisruptive),
					new Param("PerformDegraded", PerformDegraded),
					new Param("SkipDependencyCheck", false) };
		}

		// The CIMAPI timeout is a shared singleton setting, so the old value is saved here and
		// restored in finally even when the call throws; other calls on CIMAPI during the install
		// see the raised 8 * 60 value.
		int nCimomStageTimeout = CIMAPI.getInstance().getTimeout();
		CIMAPI.getInstance().setTimeout(8 * 60); // cimom stage time out as of
													// now
		/*
		 * Note: If we don't have an array connection selected or specified, then we can only go through the traditional path, falling back to
		 * cimom local as there is no alternative.
		 */
		try {
			// A non-legacy subsystem with a non-empty cimomIP is called through that CIMOM
			// address; a legacy array, or a null or empty cimomIP, uses the subsystem object's own
			// executeMethod.
			if (isLegacyArray(naviSubSysObj).length() == 0 && null != cimomIP && cimomIP.length() != 0)
				NaviValue = CIMAPI.getInstance().executeMethod(cimomIP,
						naviSubSysObj.getInstanceName(), "InstallSoftwarePackages", Params, paramList);
			else
				NaviValue = naviSubSysObj.executeMethod("InstallSoftwarePackages", Params, paramList);
		} finally {
			/* Return cimom stage time out to the value before */
			CIMAPI.getInstance().setTimeout(nCimomStageTimeout);
		}
		return NaviValue;
	}

	/*
	 * Overload without a CIMOM address; installs through the subsystem object.
	 */
	public INaviValue installSoftwarePackage(boolean ThisSPOnly, boolean PerformDegraded,
			int whichSP, boolean IsDisruptive, int delay, Vector<?> upfPath,
			INaviObject naviFeatureGroupObj, INaviObject naviSubSysObj) {
		// Passing "" for cimomIP always takes the subsystem-object route in the nine-argument
		// overload.
		return installSoftwarePackage(ThisSPOnly, PerformDegraded, whichSP, "", IsDisruptive,
				delay, upfPath, naviFeatureGroupObj, naviSubSysObj);
	}

	/**
	 * Returns the text after the last platform file separator, or the whole string when there is
	 * none. On a platform whose separator is "/", "a/b/c.upf" gives "c.upf", while a path using
	 * only the other separator comes back whole. A null path throws.
	 */
	public static String getFileName(String strFilePath) {
		String strFileName = "";

		// Check for the platform file separator
		int lastIndex = strFilePath.lastIndexOf(System.getProperty("file.separator"));
		if (-1 != lastIndex) // found a separator
			strFileName = strFilePath.substring(lastIndex + 1);
		else {
			// Check the result name for a separator
			lastIndex = strFileName.lastIndexOf(System.getProperty("file.separator"));
			if (-1 != lastIndex) // found a separator
				strFileName = strFilePath.substring(lastIndex + 1);
			else
				// separator was not found
				strFileName = strFilePath;
		}

		return strFileName;
	}

	/**
	 * Shows a warning built from WARNING1 with two newlines and the WARNING2 text as its
	 * arguments. Returns true only when the dialog returns 16, and any other result is a refusal.
	 */
	public boolean onDisruptiveInstall(INaviObject naviSubSysObj, int whichSP)
			throws NaviAPIException {
		boolean bReturn = false;

		String strTitle = _rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE");

		String msgTemp = _rscMgr.getString("SWINSTALL_DETAILS_DISRUPTIVE_INSTALL_WARNING1");
		MessageFormat myFormat = new MessageFormat(msgTemp);
		Object[] values = { (SWInstallHelper.strNewLine), (SWInstallHelper.strNewLine),
				(_rscMgr.getString("SWINSTALL_DETAILS_DISRUPTIVE_INSTALL_WARNING2")) };
		String msgText = myFormat.format(values);

		if (16 == JNfxMessageBox.showWarningMessage(msgText, strTitle)) {
			bReturn = true;
		}

		return bReturn;
	}

	/*************************************************************************
	 * onPeerDownInstall() asks the user to confirm an install while the peer SP is down.
	 *************************************************************************/
	public boolean onPeerDownInstall() {

		boolean bReturn = false;

		if (16 == JNfxMessageBox.showConfirmationMessage(
				_rscMgr.getString("SWINSTALL_DETAILS_DEGRADED_INSTALL_WARNING"),
				_rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE")))
			bReturn = true;

		return bReturn;
	}

	/**********************************************************************************************
	 * convertFileNames() converts the UPF path names to strNDUHomeDirectory + base file name.
	 **********************************************************************************************/
	public Vector<String> convertFileNames(Vector<?> UPFPaths) {
		Vector<String> vConvertedPaths = new Vector<String>();
		String strBaseFileName = null;

		for (int i = 0; i < UPFPaths.size(); i++) // size = # of elements
		{
			strBaseFileName = NDUHelper.getFileName((String) UPFPaths.get(i));
			vConvertedPaths.add((NDUHelper.strNDUHomeDirectory + strBaseFileName));
		}

		return vConvertedPaths;
	}

	/**
	 * NONE, ALREADY_INSTALLED, DEPENDENCY_NOT_MET, UNKNOWN and INSTALL_RULES_ERR have no case of
	 * their own and all map to the unknown text.
	 */
	public String getInstallTypeString(int nInstallType, INaviObject packageObject) {
		String strInstallType = "";

		switch (nInstallType) {
		case INST_TYP_NON_DISRUPTIVE:
			strInstallType = _rscMgr.getString("SWINSTALL_DETAILS_INSTALL_TYPE_NON_DISRUPTIVE");
			break;
		case INST_TYP_DISRUPTIVE:
			strInstallType = _rscMgr.getString("SWINSTALL_DETAILS_INSTALL_TYPE_DISRUPTIVE");
			break;
		case INST_TYP_UNINSTALLABLE:
			strInstallType = _rscMgr.getString("SWINSTALL_DETAILS_INSTALL_TYPE_NOTINSTALLABLE");
			break;
		case INST_TYP_DEGRADED:
			strInstallType = _rscMgr.getString("SWINSTALL_DETAILS_INSTALL_TYPE_DEGRADED");
			break;
		case INST_TYP_REBOOTLESS:
			strInstallType = _rscMgr.getString("SWINSTALL_DETAILS_INSTALL_TYPE_REBOOTLESS");
			break;
		default:
			strInstallType = _rscMgr.getString("SWINSTALL_DETAILS_INSTALL_TYPE_UNKNOWN");
			break;
		}

		return strInstallType;
	}

	/*************************************************************************
	 * getNotInstallableCause() describes why a package is not installable, using the error code list
	 * when the cimom supports it.
	 *************************************************************************/
	public String getNotInstallableCause(INaviObject naviSubSysObj,
			Vector<INaviObject> vopackageObjList, INaviObject packageObject,
			boolean ErrorCodeSupportedCimom) {
		String strNotInstallableCause = "";

		// CIMOMs that report error codes are explained from those codes; the others are checked
		// against the installed package list and the dependencies.
		if (ErrorCodeSupportedCimom) {
			strNotInstallableCause = getNotInstallableCauseA(vopackageObjList, packageObject);
		} else {
			strNotInstallableCause = getNotInstallableCauseB(naviSubSysObj, vopackageObjList,
					packageObject);
		}

		return strNotInstallableCause;
	}

	/*************************************************************************
	 * getNotInstallableCauseA() method for cimom that supports Error code. Reads the package's error
	 * code list and returns the description of the most important error found. Errors 32772 and 32799
	 * refer to 'Dependency not installed' here.
	 *************************************************************************/
	private String getNotInstallableCauseA(Vector<INaviObject> vopackageObjList,
			INaviObject packageObject) {

		String strTemplate = "";

		INaviValue naviValue = null;
		try {
			naviValue = SWInstallHelper.getPropertyValue(packageObject, "ErrorCodeList");
			int nLen = naviValue.getAsArray().length;
			INaviValue[] nValues = new INaviValue[nLen];

			if (nLen == 0)
			{
				strTemplate = "";
				return strTemplate;
			}

			boolean bDownGrade = false; // Downgrade error code
			boolean bDependencyNotInstalled = false; // Dependency error
			// code
			boolean bAlreadyInstalled = false; // Already installed
			boolean bCommitRequired = false; // Commit decider
			boolean bMultipleRevisions = false; // Multiple revisions
			boolean bFailedPermitError = false; // Failed permit error
			boolean bBreakPermitError = false; // Break permit error

			nValues = naviValue.getAsArray();
			for (int itr = 0; itr < nValues.length; itr++) {
				int nTemp = nValues[itr].getAsInt();
				if (null != naviValue) {

					switch (nTemp & ERROR_DECODER) {
					case 0x8008: /* 32776 */
						bAlreadyInstalled = true;
						break;
					case 0x8004: /* 32772 */
					case 0x801f: /* 32799 */
						bDependencyNotInstalled = true;
						break;
					case 0x8020: /* 32800 */
						bDownGrade = true;
						break;
					case 0x800f: /* 32783 */
						bCommitRequired = true;
						break;
					case 0x801e: /* 32798 */
						bMultipleRevisions = true;
						break;
					case 0x803c: /* 32828 */
						bFailedPermitError = true;
						break;
					case 0x803d: /* 32829 */
						bBreakPermitError = true;
						break;
					// This assigns rather than appends, so codes {0x1234, 0x8008} give the unknown
					// text followed by the already-installed text.
					default: // Unknown
						strTemplate = _rscMgr.getString("SWINSTALL_DETAILS_INSTALL_TYPE_UNKNOWN");
					}
				}
			}

			// Only one reason is appended, by priority: multiple revisions, commit required,
			// already installed, downgrade, dependency, failed permit, break permit. Codes
			// {0x8008, 0x801e} therefore report only multiple revisions.
			if (bMultipleRevisions) {
				strTemplate += _rscMgr.getString("SWINSTALL_DETAILS_MULTIPLE_REVISIONS");
			} else if (bCommitRequired) {
				strTemplate += _rscMgr.getString("SWINSTALL_DETAILS_COMMIT_REQUIRED");
			} else if (bAlreadyInstalled) {
				strTemplate += _rscMgr.getString("SWINSTALL_DETAILS_ALREADY_INSTALLED");
			} else if (bDownGrade) {
				strTemplate += _rscMgr.getString("SWINSTALL_DETAILS_DOWNGRADE_NOT_ALLOWED");
			} else if (bDependencyNotInstalled) {
				// With true, the dependency text also names the packages in the list that depend
				// on this one.
				strTemplate += _getDependencyList(vopackageObjList, packageObject, true);
			} else if (bFailedPermitError) {
				strTemplate += _rscMgr.getString("SWINSTALL_DETAILS_FAILED_PERMIT");
			} else if (bBreakPermitError) {
				strTemplate += _rscMgr.getString("SWINSTALL_DETAILS_BREAK_PERMIT");
			}
		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"NDUHelper:getNotInstallableCauseA()");
			// A NaviAPIException anywhere above discards any partial text and returns only the
			// unknown text.
			strTemplate = _rscMgr.getString("SWINSTALL_DETAILS_INSTALL_TYPE_UNKNOWN");
		}

		return strTemplate;
	}

	/*************************************************************************
	 * getNotInstallableCauseB() for cimoms without error codes: reports an already installed
	 * package or its unmet dependencies.
	 *************************************************************************/
	private String getNotInstallableCauseB(INaviObject naviSubSysObj,
			Vector<INaviObject> vopackageObjList, INaviObject packageObject) {

		String strReason = "";

		String strPackageName;

		String strPackageRevision;
		try {
			strPackageName = getPackageName(packageObject);
			strPackageRevision = getPackageRevision(packageObject);

			boolean bFound = _isAlreadyInstalled(naviSubSysObj, packageObject, strPackageName,
					strPackageRevision);
			if (true == bFound) {
				strReason = _rscMgr.getString("SWINSTALL_DETAILS_ALREADY_INSTALLED");
			} else {
				strReason = _getDependencyList(vopackageObjList, packageObject, false);
			}
		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"NDUHelper:getNotInstallableCauseB()");
		}

		return strReason;
	}

	/*************************************************************************
	 * _isAlreadyInstalled() checks whether a package with the given name and revision is installed
	 *************************************************************************/
	private boolean _isAlreadyInstalled(INaviObject NaviSubSysObj, INaviObject packageObject,
			String strPackageName, String strPackageRevision) {
		boolean bReturn = false;

		try {

			INaviObject naviFeatureGroupObj = getNDUFeature(NaviSubSysObj);
			if (null != naviFeatureGroupObj) {
				INaviObject naviInstalledPackages[];

				// get the installed software package objects associated to
				// feature group
				naviInstalledPackages = CIMAPI.NaviValuesToNaviObjects(naviFeatureGroupObj
						.associators("EV_HasSoftwarePackage", "", null));

				// loop through to check if the current package object is
				// already installed
				for (int j = 0; j < naviInstalledPackages.length; j++) {
					INaviObject installedPackage = naviInstalledPackages[j];

					if (null != installedPackage) {

						// if the current package object name and revision
						// matches one of the installed objects, it is alredy
						// installed

						if ((0 == getPackageName(installedPackage).compareTo(strPackageName))
								&& 0 == (getPackageRevision(installedPackage))
										.compareTo(strPackageRevision)) {
							// flag that the package is already installed and
							// doe not process that package further
							bReturn = true;
							break;
						}
					}
				}
			}

		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"NDUHelper:isAlreadyInstalled()");
		}

		return bReturn;

	}

	/*********************************************************************************************
	 * isLegacySubsystem() - checks whether the named subsystem is one of the unsupported subsystems
	 *********************************************************************************************/
	private boolean isLegacySubsystem(String strSubsysName) {
		EVSubsystemService subsysSvc = (EVSubsystemService) FxServiceFactory
				.getService("SubsystemService");

		if (null == subsysSvc)
			return false;

		INaviObject[] aObsoleteArrays = subsysSvc.getUnsupportedSubsystems();
		if (null != aObsoleteArrays) {
			for (int i = 0; i < aObsoleteArrays.length; i++) {
				String strName = aObsoleteArrays[i].getPropertyValueByName("Name");
				if (0 == strName.compareToIgnoreCase(strSubsysName))
					return true;
			}
		}
		return false;
	}

	/**
	 * Combines the dependent packages (only when bListDependentPackage is true) with the required
	 * packages into "<not-met text> <details>". When both are empty, or a lookup throws before the
	 * details are built, it returns the localized unknown text.
	 */
	private String _getDependencyList(Vector<INaviObject> vopackageObjList,
			INaviObject packageObject, boolean bListDependentPackage) {
		String strTemplate = "";
		String strDetails = "";
		String strDetailsProxy = "";
		String strDependee = "";

		try {
			String strDependeePackage = _getDependencyofPackage(packageObject);
			if (bListDependentPackage)
				strDependee = _getDependentPackage(vopackageObjList, packageObject);
			if (strDependeePackage.length() > 0 || strDependee.length() > 0) {
				// At least one of the two lengths is positive here, so the array holds at least
				// two slots for indexes 0 and 1; for lengths 0 and 5 it has 6 slots.
				Object SubstituteValues[] = new String[strDependeePackage.length()
						+ strDependee.length() + 1];
				SubstituteValues[0] = strDependee;
				SubstituteValues[1] = strDependeePackage;
				// Dependent packages come first and required packages second; each already starts
				// with its own newline and header, so no separator is added.
				strDetailsProxy = MessageFormat.format("{0}{1}", SubstituteValues);
			}
		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"NDUHelper:getDependencyList");
		}

		if (strDetailsProxy.length() == 0) {
			Object SubstituteValues[] = { _rscMgr.getString("SWINSTALL_STR_UNKNOWN") };
			strTemplate = MessageFormat.format("{0}", SubstituteValues);
		} else {
			Object SubstituteValues[] = {
					_rscMgr.getString("SWINSTALL_STR_DEPENDENCY_NOT_MET"), strDetailsProxy };
			strTemplate = MessageFormat.format("{0} {1}", SubstituteValues);
		}
		return strTemplate;
	}

	/**
	 * Lists the packages from EV_HasDependency in reverse order. An entry whose revision contains
	 * the localized not-installed text reads "name revision"; otherwise the generation label sits
	 * before the revision. A non-empty list is returned as newline, header, newline, list; no
	 * dependencies returns "".
	 */
	private String _getDependencyofPackage(INaviObject packageObject) throws NaviAPIException {
		String strDetails = "";
		String strLogtemplate = "";
		INaviObject[] naviPackages = CIMAPI.NaviValuesToNaviObjects(packageObject.associators(
				"EV_HasDependency", "", new String[] { "Name", "Revision" }));
		if (null != naviPackages) { /* List() */
			for (int j = naviPackages.length - 1; j >= 0; j--) {
				INaviObject packageObj = naviPackages[j];
				if (null != packageObj) {
					String strRevision = getPackageRevision(packageObj);

					/*
					 * A revision holding the not-installed text is shown as is, otherwise it is prefixed with the generation label.
					 */
					if (strRevision.indexOf(_rscMgr.getString("SWINSTALL_STR_NOT_INSTALL")) != -1) {
						Object SubstituteValues[] = { strDetails, getPackageName(packageObj),
								strRevision };
						// strDetails starts empty, so the first entry begins with a space;
						// dependencies P2 then P1 give " P2 <label> r2 <strComma> P1 <label> r1".
						strDetails = MessageFormat.format("{0} {1} {2}", SubstituteValues);
					} else {
						Object SubstituteValues[] = { strDetails, getPackageName(packageObj),
								_rscMgr.getString("SWINSTALL_STR_GENERATION_2"), strRevision };
						strDetails = MessageFormat.format("{0} {1} {2} {3}", SubstituteValues);
					}
					// The separator is added only while j > 0, so the entry at index 0, which is
					// printed last, has none after it.
					if (strDetails.length() > 0 && j > 0) {
						Object SubstituteValues[] = { strDetails, SWInstallHelper.strComma };
						strDetails = MessageFormat.format("{0} {1}", SubstituteValues);
					}
				}
			}
		}
		if (strDetails.length() > 0) {
			Object SubstituteValues[] = { "\n",
					_rscMgr.getString("SWINSTALL_STR_DETAILED_REQUIRED_PACKAGES"), "\n",
					strDetails };
			strLogtemplate = MessageFormat.format("{0}{1}{2}{3}", SubstituteValues);
		}

		return strLogtemplate;
	}

	/**
	 * Collects, with comma separators, the descriptions of the other packages in the list that
	 * carry error code 0x8004 and declare a dependency named like packageObject. A non-empty
	 * result gets a newline, header, newline prefix; a NaviAPIException keeps what was gathered so
	 * far.
	 */
	private String _getDependentPackage(Vector<INaviObject> vopackageObjList,
			INaviObject packageObject) {

		String strDependeePackage = "";
		String strDependentPackages = "";
		int nLen = 0;
		boolean bStatus = false;
		try {
			for (int i = 0; i < vopackageObjList.size(); i++) {
				INaviObject naviSubPackageObj = vopackageObjList.get(i);

				if (null != naviSubPackageObj) {

					INaviValue naviValue = null;
					naviValue = SWInstallHelper
							.getPropertyValue(naviSubPackageObj, "ErrorCodeList");

					nLen = naviValue.getAsArray().length;
					// Packages with an empty ErrorCodeList cannot be waiting on a dependency, so
					// they are skipped.
					if (nLen == 0) {
						continue;
					}
					INaviValue[] nValues = new INaviValue[nLen];

					bStatus = false;
					nValues = naviValue.getAsArray();
					if (null != nValues) {
						for (int j = 0; j < nValues.length; j++) {

							int nTemp = nValues[j].getAsInt();
							nTemp = (nTemp & ERROR_DECODER);
							// Only 0x8004 counts here, whereas getNotInstallableCauseA also treats
							// 0x801f as a missing dependency.
							if (nTemp == 0x8004 /* 32772 */
							) {
								bStatus = true;
								break;
							}

						}
					}

					// The equals test keeps packageObject from being listed as depending on
					// itself.
					if (true == bStatus && !naviSubPackageObj.equals(packageObject)) {

						strDependeePackage = _isPackageDependentOnCurrentPackage(
								naviSubPackageObj, packageObject);
						if (strDependeePackage.length() > 0) {

							if (strDependentPackages.length() == 0) {
								strDependentPackages = strDependeePackage;
							} else {
								Object SubstituteValues[] = { strDependentPackages,
										SWInstallHelper.strComma, strDependeePackage };
								strDependentPackages = MessageFormat.format("{0}{1} {2}",
										SubstituteValues);
							}
						}
					}
				}
			}
		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"NDUHelper:_getDependentPackage");
		}

		if (strDependentPackages.length() > 0) {
			Object SubstituteValues[] = { "\n",
					_rscMgr.getString("SWINSTALL_STR_DETAILED_DEPENDENT_PACKAGES"), "\n",
					strDependentPackages };
			strDependentPackages = MessageFormat.format("{0}{1}{2}{3}", SubstituteValues);
		}

		return strDependentPackages;
	}

	/**
	 * Returns " name revision (label generation)" for sub as soon as one of its dependencies has
	 * the same name as packageObject, and "" otherwise. Only names are compared, so any revision
	 * of packageObject counts as a match.
	 */
	private String _isPackageDependentOnCurrentPackage(INaviObject sub, INaviObject packageObject)
			throws NaviAPIException {
		INaviObject[] naviPackages = CIMAPI.NaviValuesToNaviObjects(sub.associators(
				"EV_HasDependency", "", new String[] { "Name", "Revision", "Generation" }));
		String strDetails = "";
		String strDetailsProxy = "";

		if (null != naviPackages) {
			for (int j = naviPackages.length - 1; j >= 0; j--) {
				INaviObject packageObj = naviPackages[j];
				if (null != packageObj) {
					if (0 == getPackageName(packageObj).compareTo(
							getPackageName(packageObject))) {
						Object SubstituteValues[] = {
								strDetailsProxy,
								getPackageName(sub),
								getPackageRevision(sub),
								_rscMgr.getString("SWINSTALL_STR_OPEN_BRACKET"),
								_rscMgr.getString("SWINSTALL_STR_GENERATION_1"),
								getPackageGeneration(sub),
								_rscMgr.getString("SWINSTALL_STR_CLOSE_BRACKET") };

						strDetailsProxy = MessageFormat.format(
								"{0} {1} {2} {3}{4} {5}{6}", SubstituteValues);

						return strDetailsProxy;
					}
				}
			}
		}

		return strDetails;
	}

	/**
	 * With UPF paths, the list passed in is changed in place and returned. Without them, a new
	 * list is built by querying each file on the SP, and the original is left unchanged.
	 */
	public Vector<String> removePackageFromInstallList(INaviObject naviSubSysObj,
			INaviObject naviSPObject, INaviObject packageObject, Vector<String> fileList,
			int whichSP, boolean bContainsUPFPath) throws NaviAPIException {

		if (true == bContainsUPFPath)
			fileList = _removePackageFromInstallListA(packageObject, fileList);
		else
			fileList = _removePackageFromInstallListB(naviSubSysObj, naviSPObject, fileList,
					whichSP);

		return fileList;

	}

	/**
	 * Removes only the first entry that exactly equals the package's UPFPath; a lookup failure
	 * returns the list unchanged.
	 */
	private Vector<String> _removePackageFromInstallListA(INaviObject packageObject,
			Vector<String> fileList) throws NaviAPIException {
		try {
			String upfPath = getUPFPath(packageObject);

			/*
			 * Remove the first entry matching the selected package's UPF path.
			 */

			for (int i = 0; i < fileList.size(); i++) {
				if (0 == (fileList.get(i)).compareTo(upfPath)) {
					fileList.remove(i);
					break;
				}
			}
		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"NDUHelper:removePackageFromInstallListA");
		}
		return fileList;

	}

	// **************************************************************************
	// removePackageFromInstallListB()
	// returns a new list holding only the files whose package is queried
	// successfully and is not installed yet
	// **************************************************************************
	private Vector<String> _removePackageFromInstallListB(INaviObject naviSubSysObj,
			INaviObject naviSPObject, Vector<String> fileList, int whichSP)
			throws NaviAPIException {

		INaviValue naviValue = null;
		Vector<String> vNewInstallList = new Vector<String>();
		boolean bSuccess = false;
		boolean bSkipDependCheck = false;
		boolean bSkipReboot = false;

		boolean bWCASupportedCimom = false;
		// Both parameter arrays are reused across loop passes, and every slot is overwritten
		// before each call, so no value leaks from one file to the next.
		INaviActualParameter naviParams[] = new INaviActualParameter[7];
		INaviActualParameter naviParams2[] = new INaviActualParameter[5];

		INaviValue[] aryResultObject;

		// CIMOMs at version 6.28.0 or later take the seven-parameter form that adds the two
		// write-cache flags.
		if (_versionManager.IsCimomAtLeastVersion(naviSubSysObj, "6.28.0")) {
			bWCASupportedCimom = true;
		} else {
			bWCASupportedCimom = false;
		}

		INaviObject naviAryFitPackageObj = null;

		if (null != naviSPObject) {
			for (int i = 0; i < fileList.size(); i++) {

				String strFileName = fileList.get(i);

				Value[] pathList = new Value[1];
				pathList[0] = new Value(strFileName);
				INaviValue packageListArray[] = null;
				ParamArrayList naviRetParams = new ParamArrayList();

				/*
				 * Newer cimoms take the two write cache parameters as well; both are passed as false.
				 */
				if (true == bWCASupportedCimom) {
					naviParams[0] = new Param("fileNameList", pathList, "array");
					naviParams[1] = new Param("packageList", packageListArray, "array");
					naviParams[2] = new Param("WhichSP", whichSP);
					naviParams[3] = new Param("SkipDependCheck", bSkipDependCheck);
					naviParams[4] = new Param("SkipReboot", bSkipReboot);
					naviParams[5] = new Param("isWCAEnabled", false);
					naviParams[6] = new Param("isWCDisableRequired", false);

					naviValue = naviSPObject.executeMethod("QueryPackageFiles", naviParams,
							naviRetParams);
				} else {
					naviParams2[0] = new Param("fileNameList", pathList, "array");
					naviParams2[1] = new Param("packageList", packageListArray, "array");
					naviParams2[2] = new Param("WhichSP", whichSP);
					naviParams2[3] = new Param("SkipDependCheck", bSkipDependCheck);
					naviParams2[4] = new Param("SkipReboot", bSkipReboot);
					naviValue = naviSPObject.executeMethod("QueryPackageFiles", naviParams2,
							naviRetParams);
				}
				if (null != naviValue) {
					INaviObject inm = null;

					{
						inm = naviValue.getAsObject();
						if (null == inm) {
							continue;
						}
					}

					{
						naviValue = inm.getPropertyByName("Success").getValue();
						bSuccess = (true == naviValue.getAsBool()) ? true : false;
					}

					if (true == bSuccess) {
						// The package found for the file is read by position, from the second
						// return parameter.
						naviValue = ((INaviActualParameter) naviRetParams.get(1)).getValue();
						if (null != naviValue && naviValue.getType().isArray()) {
							aryResultObject = naviValue.getAsArray();
							if (null != aryResultObject && aryResultObject.length > 0) {
								naviAryFitPackageObj = aryResultObject[0].getAsObject();
								if (null != naviAryFitPackageObj) {
									String strName = getPackageName(naviAryFitPackageObj);
									String strRevision = getPackageRevision(naviAryFitPackageObj);
									// Each candidate file triggers _isAlreadyInstalled, and with
									// it a full feature-group lookup and refresh, so a long list
									// makes many round trips.
									if (false == _isAlreadyInstalled(naviSubSysObj,
											naviAryFitPackageObj, strName, strRevision))
										vNewInstallList.add(fileList.get(i));
								}
							}
						}
					}
				}
			}
		}

		return vNewInstallList;
	}

	/**********************************************************************************************
	 * getPackageName()
	 *********************************************************************************************/
	public String getPackageName(INaviObject naviObject) throws NaviAPIException {
		String strReturn = "";
		INaviValue naviValue = SWInstallHelper.getPropertyValue(naviObject, "Name");
		if (null != naviValue) {
			strReturn = naviValue.getAsString();
		}
		return strReturn;
	}

	/**********************************************************************************************
	 * getPackageRevision() gets the Revision property from SoftwarePackage [string]
	 *********************************************************************************************/
	public String getPackageRevision(INaviObject naviObject) throws NaviAPIException {
		String strReturn = "";
		INaviValue naviValue = SWInstallHelper.getPropertyValue(naviObject, "Revision");
		if (null != naviValue) {
			strReturn = naviValue.getAsString();
		}
		return strReturn;
	}

	/**********************************************************************************************
	 * getPackageEngRevision() gets the EngRevision property from SoftwarePackage [string]
	 *********************************************************************************************/
	public String getPackageEngRevision(INaviObject naviObject) throws NaviAPIException {
		String strReturn = "";
		INaviValue naviValue = SWInstallHelper.getPropertyValue(naviObject, "EngRevision");
		if (null != naviValue) {
			strReturn = naviValue.getAsString();
		}
		return strReturn;
	}

	/**********************************************************************************************
	 * getPackageGeneration() Gets the Generation property from SoftwarePackage; empty when it is
	 * missing or -1
	 *********************************************************************************************/
	public String getPackageGeneration(INaviObject naviObject) throws NaviAPIException {
		// -1 stands both for a missing property and for a reported -1, so both return ""; a
		// generation of 3 returns "3".
		String strReturn = "";
		int nGeneration = -1;
		INaviValue naviValue = SWInstallHelper.getPropertyValue(naviObject, "Generation");
		if (null != naviValue) {
			nGeneration = naviValue.getAsInt();
			strReturn = Integer.toString(nGeneration);
		}

		if (nGeneration == -1) {
			strReturn = "";
		}

		return strReturn;
	}

	/**********************************************************************************************
	 * getPackageRulesVersion() Gets the InstallRulesVersion property from SoftwarePackage
	 *********************************************************************************************/
	public String getPackageRulesVersion(INaviObject naviObject) throws NaviAPIException {
		String strReturn = "";
		INaviValue naviValue = SWInstallHelper.getPropertyValue(naviObject, "InstallRulesVersion");
		if (null != naviValue) {
			strReturn = naviValue.getAsString();
		}
		return strReturn;
	}

	/**********************************************************************************************
	 * getUPFPath() gets the UPFPath property from SoftwarePackage
	 *********************************************************************************************/
	public String getUPFPath(INaviObject naviObject) throws NaviAPIException {
		String strReturn = "";
		INaviValue naviValue = SWInstallHelper.getPropertyValue(naviObject, "UPFPath");
		if (null != naviValue) {
			strReturn = naviValue.getAsString();
		}
		return strReturn;
	}

	/*
	 * Polls the subsystem (or one SP) and waits up to 100 seconds for the NDU operation status to change.
	 */
	public static void PollSubsystemAndWaitForStatusChange(INaviObject naviSubsystem,
			INaviObject naviSP, int nSPtoPoll) {

		// Reading the status before the poll lets a change caused by the poll itself be detected;
		// if both reads fail, both are "" and the full wait is spent.
		String strNDUorig = _getNDUOperationStatus(naviSP);
		String strNDU = strNDUorig;

		try {

			/* Poll or refresh */
			if (0 != nSPtoPoll)
				PollPrimarySP(naviSubsystem, nSPtoPoll);
			else
				PollSubsystem(naviSubsystem);

			/* Wait for status to change */
			int repeat = 100;
			while ((0 == strNDUorig.compareTo(strNDU)) && repeat > 0) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				strNDU = _getNDUOperationStatus(naviSP);
				repeat -= 1;
			}
		} catch (Exception e) {
			JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
					"NDUHelper:PollSubsystemAndWaitForStatusChange()");
		}
	}

	public static void PollSubsystem(INaviObject naviSubsystem) {
		/* Refresh the storage system */
		INaviActualParameter[] naviRefreshParams;
		naviRefreshParams = new INaviActualParameter[] {};
		naviSubsystem.executeMethod("Update", naviRefreshParams, new ParamArrayList());
	}

	/**
	 * Finds the host connection whose non-zero CommunicationChannel equals nSPtoPoll and issues a
	 * forced Poll with its HostName and DeviceName. Returns the Poll result, or null when no
	 * connection matches, either name is empty, or an exception occurs.
	 */
	public static INaviValue PollPrimarySP(INaviObject naviSubsystem, int nSPtoPoll) {
		INaviObject navSP = null;
		INaviValue navResult = null;

		String strDevice = "";
		String strHost = "";
		try {
			INaviObject[] aryConnections = CIMAPI.NaviValuesToNaviObjects(naviSubsystem
					.associators("EV_HasHostConnection", "", new String[] {
							"CommunicationChannel", "HostName", "DeviceName" }));

			int nChannel = 0;
			for (int i = 0; i < aryConnections.length; i++) {
				navSP = aryConnections[i];
				if (null != navSP) {
					INaviValue naviValue = SWInstallHelper.getPropertyValue(navSP,
							"CommunicationChannel");
					if (null != naviValue) {
						nChannel = naviValue.getAsInt();
						if (nChannel != 0) {
							if (nChannel == nSPtoPoll) {
								naviValue = SWInstallHelper.getPropertyValue(navSP, "DeviceName");
								if (null != naviValue)
									strDevice = naviValue.getAsString();
								naviValue = SWInstallHelper.getPropertyValue(navSP, "HostName");
								if (null != naviValue)
									strHost = naviValue.getAsString();
								break;
							}
						}
					}
				}
			}

			if (strDevice.length() > 0 && strHost.length() > 0) {

				/*
				 * Forced hardware poll of the given host and device
				 */
				INaviActualParameter[] paramsPoll = new INaviActualParameter[] {
						new Param("ignoreFrequency", true), new Param("forceHardwarePoll", true),
						new Param("hostName", strHost), new Param("deviceName", strDevice) };

				ParamArrayList naviRetParams = new ParamArrayList();
				navResult = naviSubsystem.executeMethod("Poll", paramsPoll, naviRetParams);
			}

		} catch (Exception e) {
			JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
					"NDUHelper:PollPrimarySP()");
		}
		return navResult;
	}

	/**
	 * Runs IsNDUOperationStatus and, only when it returns true, gives back the value of the
	 * StatusString return parameter. Any other outcome returns "", which the caller compares as
	 * ordinary text.
	 */
	private static String _getNDUOperationStatus(INaviObject naviSPObject) {

		String strStatus = "";
		try {
			Param NDUParam = new Param("InProgressTrueDoneFalse ", false);
			Param StatusParam = new Param("StatusString", "");
			Param INTParam = new Param("NduOperation", 0);

			INaviActualParameter[] naviParams = { NDUParam, StatusParam, INTParam };
			ParamArrayList naviRetParams = new ParamArrayList();

			INaviValue naviValue = null;
			naviValue = naviSPObject.executeMethod("IsNDUOperationStatus", naviParams,
					naviRetParams);

			if (null != naviValue) {
				boolean bProcessable = false;
				try {
					bProcessable = naviValue.getAsBool();
				} catch (Exception ex) {
					bProcessable = false;
					JNfxLog.DEBUG("Exception occurred: " + ex.getMessage(),
							"NDUHelper:_getNDUOperationStatus()");
				}

				if (true == bProcessable) {
					if (naviRetParams.size() > 0) {
						int nIndex;
						for (nIndex = 0; nIndex < naviRetParams.size(); nIndex++) {
							INaviActualParameter retParam = (INaviActualParameter) naviRetParams
									.get(nIndex);
							if (null != retParam) {
								naviValue = retParam.getValue();
								if (null != naviValue) {
									if (retParam.getName().equals("StatusString")) {
										strStatus = naviValue.getAsString();
									}
								}
							}
						}
					}
				}
			}
		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"NDUHelper:_getNDUOperationStatus()");
		}
		return strStatus;
	}

	/************************************************************************************************************************************
	 * getTrespassedLuns() Gets the trespassed LUNs seen by every connected host.
	 ***********************************************************************************************************************************/
	public Vector<TrespassedLunInfo> getTrespassedLuns(INaviObject naviSubsysObj) {
		Vector<TrespassedLunInfo> vTrespassedLuns;
		vTrespassedLuns = new Vector<TrespassedLunInfo>();

		try {
			INaviObject[] hostArray = null;

			if (null != naviSubsysObj) {
				hostArray = CIMAPI.NaviValuesToNaviObjects(naviSubsysObj.associators(
						"EV_HasConnectedEVServerList", "", new String[] { "HostName", "IsK10",
								"IsChameleon", "NumberOfLUNs" }));

				// loop through every connected host
				for (int i = 0; i < hostArray.length; i++) {
					INaviObject host = hostArray[i];
					if (null != host) {

						// only hosts whose framework supports the object CIMOM
						if (_versionManager.frameworkSupportsObjectCIMOM(host)) {
							Vector<TrespassedLunInfo> vTrespassedInfo = _trespassedLuns(host,
									naviSubsysObj);
							if (null != vTrespassedInfo) {
								for (int j = 0; j < vTrespassedInfo.size(); j++) {
									vTrespassedLuns.add(vTrespassedInfo.get(j));
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
					"NDUHelper:getTrespassedLuns()");
		}

		return vTrespassedLuns;
	}

	/**
	 * Returns the trespassed, public, non-RAID-6 LUNs seen by one host as TrespassedLunInfo
	 * entries. Returns null when the host's name or LUN count can't be read.
	 */
	private Vector<TrespassedLunInfo> _trespassedLuns(INaviObject objHost, INaviObject objSubsys) {

		String LunName = "";
		String attachedServer = "";
		String physicalDrive = "";
		String logicalDrive = "";
		String currentSP = "";
		String defaultSP = "";

		String hostname = "";
		int numLuns = 0;
		int nIndex = 0;
		Vector<TrespassedLunInfo> vTrespassedLuns = new Vector<TrespassedLunInfo>();

		try {
			hostname = objHost.getPropertyByName("HostName").getValue().getAsString();
			numLuns = objHost.getPropertyByName("NumberOfLUNs").getValue().getAsInt();
		} catch (Exception E) {
			/*
			 * give up on this host when its name or LUN count could not be read
			 */

			if (hostname.length() == 0 || numLuns <= 0) {
				JNfxLog.DEBUG("Exception occurred: " + E.getMessage(),
						"NDUHelper:_trespassedLuns()");
				return null;
			}
		}

		INaviObject[] lunArray = CIMAPI.NaviValuesToNaviObjects(objHost.associators(
				"EV_HasLUNList", "EV_LU", new String[] { "CurrentOwner", "DefaultOwner", "Name",
						"RAIDType", "IsPublic", "ObjectType" }));

		try {
			if (null == lunArray) {

				return vTrespassedLuns;
			}

			// A LUN is trespassed only when both owners are known SP numbers (1 or 2) and they
			// differ: current 2 with default 1 qualifies, while an owner of 0 never does.
			boolean bIsTrespassed = false;
			for (nIndex = 0; nIndex < lunArray.length; nIndex++) {
				try {
					INaviObject lunObj = null;

					attachedServer = "";
					physicalDrive = "";
					logicalDrive = "";
					currentSP = "";
					defaultSP = "";
					lunObj = lunArray[nIndex];
					if (null != lunObj) {

						int nCurrentOwner = lunObj.getPropertyByName("CurrentOwner").getValue()
								.getAsInt();
						int nDefaultOwner = lunObj.getPropertyByName("DefaultOwner").getValue()
								.getAsInt();

						// If neither owner is unknown and they are not equal,
						// this LUN has been trespassed.
						if ((nCurrentOwner == 1 || nCurrentOwner == 2)
								&& (nDefaultOwner == 1 || nDefaultOwner == 2)
								&& (nCurrentOwner != nDefaultOwner))
							bIsTrespassed = true;
						else
							bIsTrespassed = false;

						if (bIsTrespassed) {
							INaviObject attachedServerObj = null;
							INaviObject storageEntryObj = null;

							// The attached server is fetched again for each trespassed LUN, and
							// only the host's first attached server is used to find the storage
							// entry.
							INaviObject[] attachedServerArray = CIMAPI
									.NaviValuesToNaviObjects(objHost.associators(
											"EV_HasAttachedServer", "", new String[] {
													"ServerName", "Name" }));
							if (null != attachedServerArray && attachedServerArray.length > 0)
								attachedServerObj = attachedServerArray[0];

							if (null != attachedServerObj) {
								INaviObject storageEntry;
								Param SPParam = new Param("attachedServer", attachedServerObj
										.getInstanceName());
								INaviValue naviRetVal = lunObj.executeMethod(
										"GetStorageEntryForServer",
										new INaviActualParameter[] { SPParam }, new ParamArrayList());
								if (naviRetVal != null) {
									try {
										storageEntry = naviRetVal.getAsObject();
										storageEntryObj = storageEntry;
									} catch (NaviAPIException e) {
										storageEntryObj = null;
										JNfxLog.DEBUG(
												"Exception occurred: " + e.getMessage(),
												"NDUHelper:_trespassedLuns()");
									}
								}
							}

							LunName = lunObj.getPropertyValueByName("Name");
							currentSP = getSpName(nCurrentOwner);
							defaultSP = getSpName(nDefaultOwner);

							INaviValue naviValue = LunUtility.getPropertyValue(lunObj,
									"ObjectType");
							int nObjectType = 0;
							if (null != naviValue) {
								nObjectType = naviValue.getAsInt();
							}

							int nType = 0;
							// RAIDType is read only when ObjectType is 32, so other objects keep
							// nType 0 and are never skipped for their RAID type.
							if (nObjectType == 32) { // if this is a lun, check
														// some extra properties
								naviValue = LunUtility.getPropertyValue(lunObj, "RAIDType");
								if (null != naviValue) {
									nType = naviValue.getAsInt();
								}
							}

							// Skip LUNs of RAID type 6 and private LUNs
							int nPublic = 0;

							naviValue = lunObj.getPropertyByName("IsPublic").getValue();
							if (false == naviValue.getAsBool())
								nPublic = 1;
							else
								nPublic = 0;

							// RAID type 6 LUNs and LUNs whose IsPublic is false are left out of
							// the result.
							if (6 == nType || 1 == nPublic)
								continue;

							if (null != attachedServerObj && null != storageEntryObj) {
								physicalDrive = storageEntryObj.getPropertyByName(
										"PhysicalDriveName").getValue().getAsString();
								logicalDrive = storageEntryObj
										.getPropertyValueByName("LogicalDriveInfo");
							}

							// An empty logical drive falls back to the physical drive name when
							// that is longer than one character, otherwise to the unknown text; a
							// null value for either also gives the unknown text.
							if (logicalDrive != null && physicalDrive != null) {
								if (logicalDrive.length() < 1) {
									if (physicalDrive.length() > 1)
										logicalDrive = physicalDrive;
									else
										logicalDrive = _rscMgr
												.getString("SWINSTALL_STR_UNKNOWN");
								}
							} else
								logicalDrive = _rscMgr.getString("SWINSTALL_STR_UNKNOWN");

							vTrespassedLuns.add(new TrespassedLunInfo(hostname, logicalDrive,
									LunName, currentSP, defaultSP));
						}
					}
				} catch (NaviAPIException e) {
					JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
							"NDUHelper:_trespassedLuns()");
					return vTrespassedLuns;
				}
			}
		} catch (Exception e) {
			JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), "NDUHelper:_trespassedLuns()");
			return vTrespassedLuns;
		}

		return vTrespassedLuns;
	}

	/************************************************************************************************************************************
	 * getSpName() returns the localized SP name for an SP number
	 * 
	 * @param nSPNum -
	 *            int value of desired SP
	 * @return "SP A", "SP B" or "Unknown", localized
	 ***********************************************************************************************************************************/
	private String getSpName(int nSPNum) {
		String SpName = "";
		switch (nSPNum) {
		case 1:
			SpName = _rscMgr.getString("SWINSTALL_SP_A");
			break;
		case 2:
			SpName = _rscMgr.getString("SWINSTALL_SP_B");
			break;
		default:
			SpName = _rscMgr.getString("SWINSTALL_STR_UNKNOWN");
			break;
		}
		return SpName;
	}

	/************************************************************************************************************************************
	 * degradedSP() checks whether either SP is in degraded mode and returns its name in strSPNameClarifier[0]
	 ***********************************************************************************************************************************/
	public boolean degradedSP(INaviObject naviSubSysObj, String strSPNameClarifier[]) {
		boolean bSPDegraded = false;
		INaviObject naviSubsysLoopObj = naviSubSysObj;
		INaviObject naviSPLoopObj = null;
		INaviObject naviSPObj;
		INaviValue naviValue = null;

		INaviValue naviSPValue = null;
		try {
			if (null != naviSubsysLoopObj) {
				INaviObject arySPObjects[] = CIMAPI.NaviValuesToNaviObjects(naviSubsysLoopObj
						.associators("EV_HasSP", "", new String[] { "IsDegradedMode", "Name" }));

				for (int i = 0; i < arySPObjects.length; i++) {
					naviSPObj = arySPObjects[i];
					if (null != naviSPObj) {
						boolean bIsDelegated = false;
						naviValue = SWInstallHelper.getPropertyValue(naviSPObj, "IsDegradedMode");
						if (null != naviValue) {
							bIsDelegated = naviValue.getAsBool();
						}

						if (true == bIsDelegated) {
							// we need now to find out if the following variable
							// is "A" or "B"
							naviSPValue = SWInstallHelper.getPropertyValue(naviSPObj, "Name");

							if (null != naviSPValue) {
								strSPNameClarifier[0] = naviSPValue.getAsString();
							}

							bSPDegraded = true;
							break; // we found a degraded SP, break out of loop
						}
					}
				}
			}
		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"SwOperationProgressHistory.startSPthread");
			bSPDegraded = false;
		}

		return bSPDegraded;
	}

	/************************************************************************************************************************************
	 * peerDownSP() checks whether either SP is empty or removed and returns its name in strSPNameClarifier[0]
	 ***********************************************************************************************************************************/
	public boolean peerDownSP(INaviObject naviSubSysObj, String strSPNameClarifier[]) {
		boolean bSPDown = false;
		INaviObject naviSubsysLoopObj = naviSubSysObj;
		INaviObject naviSPLoopObj = null;
		INaviObject naviSPObj;
		INaviValue naviValue = null;

		INaviValue naviSPValue = null;
		try {
			if (null != naviSubsysLoopObj) {
				INaviObject arySPObjects[] = CIMAPI.NaviValuesToNaviObjects(naviSubsysLoopObj
						.associators("EV_HasSP", "", new String[] { "IsEmpty", "IsRemoved", "Name" }));

				for (int i = 0; i < arySPObjects.length; i++) {
					naviSPObj = arySPObjects[i];
					if (null != naviSPObj) {
						boolean bIsEmpty = false;
						naviValue = SWInstallHelper.getPropertyValue(naviSPObj, "IsEmpty");
						if (null != naviValue) {
							bIsEmpty = naviValue.getAsBool();
						}

						boolean bIsRemoved = false;
						naviValue = SWInstallHelper.getPropertyValue(naviSPObj, "IsRemoved");
						if (null != naviValue) {
							bIsRemoved = naviValue.getAsBool();
						}

						if ((true == bIsEmpty) || (true == bIsRemoved)) {
							// we need now to find out if the following variable
							// is "A" or "B"
							naviSPValue = SWInstallHelper.getPropertyValue(naviSPObj, "Name");

							if (null != naviSPValue) {
								strSPNameClarifier[0] = naviSPValue.getAsString();
							}

							bSPDown = true;
							break; // we found a down SP, break out of loop
						}
					}
				}
			}
		} catch (NaviAPIException eNavi) {
			JNfxLog.DEBUG("Exception occurred: " + eNavi.getMessage(),
					"SwOperationProgressHistory.startSPthread");
			bSPDown = false;
		}

		return bSPDown;

	}

	/******************************************************************************************************************************
	 * continueIfDegraded() when an SP is down or degraded, asks the user to confirm the operation; returns true when it may go on
	 *****************************************************************************************************************************/
	public boolean continueIfDegraded(INaviObject subsysObj, int OperationType,
			int nRebootProperty, String strStorageArrayModel[]) {
		String strTitle = "";
		String strReason = "";
		boolean bReturn = false;
		strStorageArrayModel[0] = "";
		String strSpName[] = new String[] { "" };
		boolean bIsDegradedMode = false;
		int nIsDegradedProperty = 0;
		int nIsReadyProperty = 0;
		// The peer-down check runs first, and degradedSP is only consulted when no SP is down, so
		// a down SP decides both the label and the SP name.
		boolean bPeerDownSP = peerDownSP(subsysObj, strSpName);

		if (true == bPeerDownSP) {
			strStorageArrayModel[0] = _rscMgr.getString("SWINSTALL_DETAILS_STR_PEERDOWN_MODE");
		} else {
			bIsDegradedMode = degradedSP(subsysObj, strSpName);
			if ((true == bIsDegradedMode))
				strStorageArrayModel[0] = _rscMgr.getString("SWINSTALL_DETAILS_STR_DEGRADE_MODE");
		}

		if ((true == bIsDegradedMode) || (true == bPeerDownSP)) {
			SubsystemInfo subsysTemp = new SubsystemInfo();

			switch (OperationType) {
			case OPERATION_TYP_INSTALL:
				strTitle = _rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE");

				// A rebootless install on an X1 Lite non-HA subsystem returns true without a
				// dialog; every other case goes on to the confirmation.
				if (nRebootProperty == INST_TYP_REBOOTLESS) {
					if (true == subsysTemp.IsX1LiteNonHa(subsysObj)) {
						bReturn = true;
						return bReturn;
					} else
						strReason = _rscMgr.getString("SWINSTALL_DEGRADED_REBOOTLESS_INSTALL");
				} else if (true == subsysTemp.IsX1LiteNonHa(subsysObj)) {
					strReason = _rscMgr
							.getString("SWINSTALL_DEGRADED_DISRUPTIVE_INSTALL_X1_LITE_NON_HA");
				} else
					strReason = _rscMgr.getString("SWINSTALL_DEGRADED_DISRUPTIVE_INSTALL");
				break;

			case OPERATION_TYP_UNINSTALL:
				strTitle = _rscMgr.getString("SWINSTALL_UNINSTALL_TITLE");
				if (true == subsysTemp.IsX1LiteNonHa(subsysObj))
					strReason = _rscMgr.getString("SWINSTALL_DISRUPTIVE_UNINSTALL_STR");
				else
					strReason = _rscMgr.getString("SWINSTALL_DEGRADED_UNINSTALL_STR");
				break;

			case OPERATION_TYP_REVERT:
				strTitle = _rscMgr.getString("SWINSTALL_REVERT_TITLE");
				if (true == subsysTemp.IsX1LiteNonHa(subsysObj))
					strReason = _rscMgr.getString("SWINSTALL_DISRUPTIVE_REVERT_STR");
				else
					strReason = _rscMgr.getString("SWINSTALL_DEGRADED_REVERT_STR");
				break;
			}

			String strSubsysName = subsysObj.getPropertyValueByName("Name");
			if (strSubsysName == null)
				strSubsysName = "";

			// Name the SP that is still working
			// Don't default to SP A when there's no way to determine which is working!!!
			if (strSpName[0].indexOf(_rscMgr.getString("SWINSTALL_MNEMONIC_A")) != -1)
				strSpName[0] = _rscMgr.getString("SWINSTALL_SP_B");
			else if (strSpName[0].indexOf(_rscMgr.getString("SWINSTALL_MNEMONIC_B")) != -1)
				strSpName[0] = _rscMgr.getString("SWINSTALL_SP_A");
			else
				strSpName[0] = _rscMgr.getString("SWINSTALL_ONE_SP_STR");

			Object SubstituteValues[] = { strSubsysName, strSpName[0] };
			// The reason template receives the subsystem name as {0} and the working SP text as
			// {1}.
			String strMsgText = MessageFormat.format(strReason, SubstituteValues);

			if (16 == JNfxMessageBox.showConfirmationMessage(strMsgText, strTitle)) {
				bReturn = true;
			} else
				bReturn = false;
		} else
			bReturn = true;

		return bReturn;
	}

	/***********************************************************************************************************************************
	 * postFileAndUpdateProgPanel() uploads a file like postFile() and reports the bytes sent to the progress monitor.
	 **********************************************************************************************************************************/
	public String postFileAndUpdateProgPanel(String file_location, String hostIP, String filePath,
			final IProgressMonitor progMonitor) {
		String strError = "";
		try {
			final JNfxHTTPClient httpClient = new JNfxHTTPClient(120); // 120 second timeout
			JNfxHTTPResponse httpResp;

			File file = new File(file_location);

			// Report the bytes sent every 2 seconds
			Timer timerProgress = new Timer(2000,
					new ActionListener() {
						// The Swing timer runs this on the event dispatch thread while sendPut
						// runs on the calling thread, so httpClient's byte counter is read and
						// reset from both threads.
						public void actionPerformed(ActionEvent arg0) {
							progMonitor.addToProgress(httpClient.getBytesSent());
							httpClient._resetBytesSent();
						} // end actionPerformed()
					} // end ActionListener()
			); // end Timer
			timerProgress.start();

			try {
				if (true == file.canRead()) {
					httpResp = httpClient.sendPut(hostIP, filePath, file, null);
					timerProgress.stop();

					int statusCode = Integer.parseInt(httpResp.getStatus());
					if (200 != statusCode && 201 != statusCode) {
						strError = httpResp.getReasonPhrase();
					}
				} else {
					String msgTxt = _rscMgr.getString("SWINSTALL_FILENOTFOUND_ERROR1");
					MessageFormat myFormat = new MessageFormat(msgTxt);
					Object[] values = { (file.getName()) };
					String formattedMsg = myFormat.format(values);
					strError = formattedMsg;
				}
			} finally {
				timerProgress.stop();
			}
		} catch (Exception e) {
			strError = e.getMessage();
			if (null == strError || strError.length() <= 0) {
				strError = _rscMgr.getString("SWINSTALL_STR_UNKNOWN");
			}
			JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
					"NDUHelper:postFileAndUpdateProgPanel()");
		}

		return strError;
	}

	/**
	 * Delegates to the run environment and uses no state of this helper.
	 */
	@Deprecated
	public boolean IsLoggedInRscMode() {
		return JNfxRunEnvironment.isRscMode();
	}

	/**
	 * A null subsystem throws IllegalArgumentException; a cluster that is not a NaviDomainMember
	 * is reported as not in NAT mode.
	 */
	public static boolean isLoggedInNATMode(INaviObject naviSubSysObj) {
		if (null == naviSubSysObj) {
			_logger.warning("Null subSystemObj passed in");
			throw new IllegalArgumentException("Null subSystemObj passed in");
		}

		ICimomCluster cimomCluster = naviSubSysObj.getInstanceName().getCimomCluster();

		if (!(cimomCluster instanceof NaviDomainMember)) {
			_logger.warning("Non-Clariion object is being used");
			return false;
		}

		return ((NaviDomainMember) cimomCluster).isNATMode();
	}

	/*
	 * Gets the local IP address of the array agent reached through the given delegated IP, by enumerating
	 * NaviDir_LocalSystemInfo.
	 */
	public static String getActualLocalSpIP(String delegatedIP) {
		String strLocalSpIP = "";
		INaviValue[] naviNOValues = null;
		INaviObject[] naviNOs = null;

		CIMAPI cimomAPI = CIMAPI.getInstance();
		if (null == cimomAPI)
			return strLocalSpIP;

		if (null != delegatedIP && delegatedIP.length() > 0) {
			String delegatedIps[] = { delegatedIP };
			try {
				naviNOValues = cimomAPI.enumerateInstances("NaviDir_LocalSystemInfo", null,
						delegatedIps);
				if (null == naviNOValues || naviNOValues.length == 0) {
					JNfxLog
							.WARNING("Enumerating NaviDir_LocalSystemInfo returned 0 objects",
									"NDUHelper.getActualLocalSpIP()");
				}
				naviNOs = CIMAPI.NaviValuesToNaviObjects(naviNOValues);
				if (null != naviNOs) {
					INaviObject localSI = naviNOs[0];
					strLocalSpIP = localSI.getPropertyByName("localNodeIP").getValue()
							.getAsString();
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Error while enumerating NaviDir_LocalSystemInfo",
						"NDUHelper.getActualLocalSpIP()");
			}
		}
		return strLocalSpIP;
	}

	/****************************************************************************
	 * IsManagerEnabled() checks whether the -NavisphereManager package is active.
	 ***************************************************************************/
	public boolean IsManagerEnabled(INaviObject naviSubsysObj) {
		INaviValue naviValue = null;
		boolean bIsActive = false;

		if (null != naviSubsysObj) {
			INaviObject[] arySoftwarePackages = CIMAPI.NaviValuesToNaviObjects(naviSubsysObj
					.associators("EV_HasSoftwarePackage", "", new String[] { "Name", "IsActive" }));

			for (int i = 0; i < arySoftwarePackages.length; i++) {
				INaviObject packageObject = arySoftwarePackages[i];
				if (null != packageObject) {
					try { // it is possible to not have the
							// IsActive property...
						naviValue = packageObject.getPropertyByName("IsActive").getValue();
						bIsActive = naviValue.getAsBool();

						if ((true == bIsActive)
								&& (0 == getPackageName(packageObject).compareTo(
										"-NavisphereManager"))) {
							return true;
						}
					} catch (Exception e) {
						continue;
					}
				}
			}
		}

		return false;
	}
}
