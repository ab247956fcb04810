/*
 * Finds the legacy and NAS read services through the CIM API and collects the IP addresses of the
 * gateway agents they report. The constructor first fills the static service list for a host and
 * then asks each service for its gateway entries, parsing each agent's info string. Service list
 * and indexes are static, so each new instance replaces them for all instances, while the agent
 * list belongs to the instance.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class LegacyArrayInfo {
	public final static int LEGACY = 0;
	public final static int NAS = 1;

	/**
	 * Positions of each service in _services, or -1 when that service was not found.
	 */
	private static int NASSVS = -1;
	private static int LEGACYSVS = -1;

	private static INaviAPI _cimAPI = null;
	private static LegacyService[] _services = null;

	private ArrayList<String> agents = new ArrayList<String>();
	private JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();

	/**
	 * _getServices must run first, since _getAgents reads the list it builds.
	 */
	public LegacyArrayInfo(String host) throws Exception {
		// initialize array
		_getServices(host, true);

		// now get all the systems
		_getAgents();

	}

	/**
	 * Returns the instance's own list, not a copy.
	 */
	public ArrayList<String> getAgents() throws Exception {
		return agents;
	}

	/**
	 * Only the first instance of each service kind is used, and a service is kept only when
	 * readOnly is true. The legacy query is scoped to the host; the NAS query is not. When neither
	 * service is found, _services is left empty.
	 */
	private static void _getServices(String host, boolean readOnly)
			throws Exception {
		// Reset before the lookup so a missing CIM API or no services leaves an empty list with
		// both indexes at -1.
		_services = new LegacyService[0];
		LEGACYSVS = -1;
		NASSVS = -1;
		_cimAPI = CIMAPI.getInstance();
		if (_cimAPI == null)
			return;

		int num = 0;
		INaviObject legRead = null;

		LegacyService legRService = null;
		INaviObject[] legRNaviObject = null;
		legRNaviObject = CIMAPI.NaviValuesToNaviObjects(_cimAPI
				.enumerateInstances("NaviLegacy_ReadService", null,
						new String[] { CIMAPI
								.convertIpAddresstoURLString(host) }));
		if (legRNaviObject.length > 0) {
			legRead = legRNaviObject[0];
		}
		if (legRead != null && readOnly) {
			legRService = new LegacyService();
			legRService.type = LEGACY;
			legRService.read = legRead;
			legRService.readOnly = readOnly;
			num++;
		}

		LegacyService nasRService = null;
		INaviObject nasRead = null;
		INaviObject[] nasRNaviObject = null;
		nasRNaviObject = CIMAPI.NaviValuesToNaviObjects(_cimAPI
				.enumerateInstances("NaviNAS_ReadService", null));
		if (nasRNaviObject.length > 0) {
			nasRead = nasRNaviObject[0];
		}
		if (nasRead != null && readOnly) {
			nasRService = new LegacyService();
			nasRService.type = NAS;
			nasRService.read = nasRead;
			nasRService.readOnly = readOnly;
			num++;
		}

		if (num == 0) {
			return;
		}
		// if there are some services let's add it to array
		_services = new LegacyService[num];
		// The legacy service, when present, takes index 0 and NAS follows it.
		int i = 0;

		if (legRService != null) {
			LEGACYSVS = i;
			_services[i++] = legRService;
		}

		if (nasRService != null) {
			NASSVS = i;
			_services[i++] = nasRService;
		}

	}

	/**
	 * Returns early at an unknown service type, a call whose Success is not true, or a parse
	 * error, keeping addresses added so far and skipping later services; an exception from
	 * executeMethod itself propagates to the caller.
	 */
	private void _getAgents() throws Exception {

		for (int i = 0; i < _services.length; i++) {
			if (_services[i].type != LEGACY && _services[i].type != NAS)
				return;

			INaviActualParameter[] inParams = new INaviActualParameter[0];
			ParamArrayList outParams = new ParamArrayList();
			INaviValue retVal = _services[i].read.executeMethod(
					"getAllGateWayEntries", inParams, outParams);

			INaviValue[] agentList = null;

			if (!_processErrorValue(retVal))
				return;

			// If more than one output is named gateWaySystems, the last one wins.
			for (int x = 0; x < outParams.size(); x++) {
				try {
					if (((INaviActualParameter) outParams.get(x)).getName()
							.compareTo("gateWaySystems") == 0) {
						agentList = ((INaviActualParameter) outParams.get(x))
								.getValue().getAsArray();
					}
				} catch (Exception e) {
					JNfxLog.DEBUG(
							"Exception occurred: " + e.getMessage(),
							"LegacyArrayInfo:_getAgents()");
					INaviObject agent = null;
					return;
				}
			}

			if (agentList != null) {

				for (int j = 0; j < agentList.length; j++) {

					try {
						INaviObject agent = agentList[j].getAsObject();
						// Agents the framework does not support through the CIM object are skipped
						// without error.
						if (_versionManager.frameworkSupportsObjectCIMOM(agent)) {
							String agentInfo = agent.getPropertyByName(
									"agentInfo").getValue().getAsString();
							if (agentInfo == null)
								continue;
							// Splits on '=', ',' and ';' so keys and values alternate: for
							// "Name=a,IPAddress=x" the tokens are Name, a, IPAddress, x, and x is
							// added. An IPAddress key as the last token throws
							// NoSuchElementException.
							StringTokenizer ss = new StringTokenizer(agentInfo,
									"=,;");
							try {
								while (ss.hasMoreTokens()) {
									String key = ss.nextToken();
									if (key.compareToIgnoreCase("IPAddress") == 0) {
										String ip = ss.nextToken();
										agents.add(ip);
									}
								}
							} catch (NoSuchElementException e) {
								JNfxLog.DEBUG(
										"Exception occurred: " + e.getMessage(),
										"LegacyArrayInfo:_getAgents()");
								return;
							}
						}
					} catch (Exception e) {
						JNfxLog.DEBUG(
								"Exception occurred: " + e.getMessage(),
								"LegacyArrayInfo:_getAgents()");
						return;
					}
				}
			}
		}

	}

	/**
	 * True only when the returned object's Success property is true; a null value or any exception
	 * gives false.
	 */
	private static boolean _processErrorValue(INaviValue retVal) {
		try {
			if (retVal == null)
				return false;

			INaviObject naviObj = retVal.getAsObject();
			boolean bSuccess = naviObj.getPropertyByName("Success").getValue()
					.getAsBool();
			if (bSuccess)
				return true;
			else
				return false;
		} catch (Exception e) {
			JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
					"LegacyArrayInfo:_processErrorValue()");
			return false;
		}
	}

}
