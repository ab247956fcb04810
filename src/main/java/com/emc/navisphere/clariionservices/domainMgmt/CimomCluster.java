package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;

import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The CimomCluster groups the cimoms of a domain member. It keeps track of the
 * active cimom, monitors it with a periodic heartbeat and fails over to
 * another cimom of the cluster when the active one stops responding.
 * 
 */
public class CimomCluster {
	/**
	 * The host lookup, the failover and the heartbeat cast every member to Cimom, so only Cimom
	 * instances may be added.
	 */
	private ArrayList<IFxClusterMember> _cimomList = new ArrayList<IFxClusterMember>();
	/**
	 * Heartbeat period in seconds, replaced by HEARTBEAT_SLEEP_TIMEOUT when that property is
	 * available.
	 */
	private int _pingSleepInterval = 120;
	private NaviDomainMember _memberScope = null;
	private Timer _timerObj = null;
	private Timer _suspendTimerObj = null;
	// store the cluster version so we only do it once.
	private String _clusterVersion = null;
	/**
	 * -1 means not yet fetched; once computed, even a fallback of 0 is cached and never fetched
	 * again.
	 */
	private int _nMaxPostRequestSize = -1;
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

	/**
	 * constructor
	 */
	protected CimomCluster(NaviDomainMember parent) {
		_memberScope = parent;
	}

	/**
	 * This method adds a new cimom to the cluster. The cimom is only added if
	 * it has a URL and no cimom with the same host is already in the cluster.
	 * 
	 */
	protected void addClusterMember(IFxClusterMember cimomToAdd) {
		// Duplicates are found through the alternate addresses of existing members, not through
		// URL equality.
		if ((cimomToAdd != null) && (cimomToAdd.getURL() != null) && (getCimomByHost(cimomToAdd.getURL().getHost()) == null)) {
			_cimomList.add(cimomToAdd);
		}
	}

	/**
	 * This method remove a cimom to the cluster. the cimom will be removed
	 * unconditionally
	 * 
	 */
	protected void removeClusterMember(IFxClusterMember cimomToRemove) {
		_cimomList.remove(cimomToRemove);
	}

	/**
	 * This methods gets the cimom list for the cluster
	 * 
	 * @return cimomList
	 */
	protected IFxClusterMember[] getAllClusterMembers() {
		IFxClusterMember[] arCimoms = new IFxClusterMember[_cimomList.size()];
		_cimomList.toArray(arCimoms);
		return arCimoms;
	}

	/**
	 * This method returns the cimom which is currently active in this cluster.
	 * 
	 * @return the active cimom
	 */
	protected IFxClusterMember getActiveClusterMember() {
		IFxClusterMember result = null;
		for (IFxClusterMember theCimom : _cimomList) {
			if (theCimom.isActive()) {
				result = theCimom;
				break;
			}
		}
		// The cluster must hold at least one cimom; on an empty list get(0) throws
		// IndexOutOfBoundsException.
		if (result == null) {
			// there are no active cimoms in the cluster,
			// fall back to the first cimom
			result = _cimomList.get(0);
		}
		return result;
	}

	/**
	 * This method explicitly sets the cluster member to be active
	 * 
	 */
	protected void setActiveClusterMember(IFxClusterMember activeMember) {
		IFxClusterMember cimomToUse = null;
		for (IFxClusterMember localCimom : _cimomList) {
			// Cimom equality compares hosts, so the member found may be a different instance from
			// activeMember.
			if (localCimom.equals(activeMember)) {
				cimomToUse = localCimom;
				((Cimom) cimomToUse).setActive(true);
				break;
			}
		}
		if (cimomToUse != null) {
			for (IFxClusterMember otherCimom : _cimomList) {
				if (otherCimom != cimomToUse) {
					((Cimom) otherCimom).setActive(false);
				}
			}
		}
	}

	/**
	 * This method looks through the list of cimoms that this cluster contains.
	 * 
	 * @return whether or not the cluster contains this cimom
	 */
	protected boolean containsCimom(ICimom testCimom) {
		boolean bResult = false;
		if (testCimom != null) {
			for (IFxClusterMember cimom : _cimomList) {
				URL testCimomsURL = testCimom.getURL();
				bResult = NetUtil.areIPAddressesEqual(cimom.getURL().toString(), testCimomsURL.toString());
				if (bResult) {
					break;
				}
			}
		}
		return bResult;
	}

	/**
	 * This method verifies whether a cluster contains the cimom with the
	 * supplied host.
	 * 
	 * @param cimomToSearchFor
	 *            the host to search for.
	 * @return whether the host is contained in the cluster.
	 */
	protected boolean containsCimom(String cimomToSearchFor) {
		boolean bResult = false;
		if (cimomToSearchFor != null) {
			for (IFxClusterMember theMember : _cimomList) {
				bResult = NetUtil.areIPAddressesEqual(theMember.getURL().toString(), cimomToSearchFor);
				if (bResult) {
					break;
				}
			}
		}
		return bResult;
	}

	/**
	 * This method checks the health of a cimom in the cluster.
	 * 
	 * @return 1 if the cimom was ok, 0 otherwise
	 */
	protected static int pingClusterMember(IFxClusterMember test, int timeOut) {
		// Any exception from the heartbeat counts as a failure; the result is only ever 0 or 1.
		int bResult = 0;
		String string = test.getURL().toString();
		try {
			CIMAPI.getInstance().heartBeat(string, false, timeOut, null);
			bResult = 1;
			FxCoreLogManager.getCoreLogger(CimomCluster.class).debug("Cluster is in good state: " + test.getURL());
		} catch (Exception e) {
			bResult = 0;
			FxCoreLogManager.getCoreLogger(CimomCluster.class).exception("Error pinging Cluster member", e);
		}
		return bResult;
	}

	/**
	 * This method returns whether or not attempts to failover reveals a working
	 * cimom in the cluster.
	 * 
	 * @return whether the cluster was successfully failed over to a working
	 *         cimom
	 */
	protected boolean attemptFailOver(IFxClusterMember badCimom) {
		if (badCimom == null) {
			_logger.debug("attemptFailOver, exclude CIMOM is null.");
		} else {
			_logger.debug("attemptFailOver on " + badCimom.getURL());
		}
		boolean bResult = false;

		IFxClusterMember cimomToUse = null;

		for (IFxClusterMember cimomToSubstitute : _cimomList) {
			// Members are tried in list order, skipping any equal to badCimom; with a null
			// badCimom all are tried. Each member that does not answer is marked inactive, and the
			// first that answers becomes active.
			if ((badCimom == null) || ((badCimom != null) && !badCimom.equals(cimomToSubstitute))) {
				int behaviour = pingClusterMember(cimomToSubstitute, 5);
				if (behaviour == 1) {
					cimomToUse = cimomToSubstitute;
					((Cimom) cimomToUse).setActive(true);
					bResult = true;
					break;
				} else {
					((Cimom) cimomToSubstitute).setActive(false);
				}
			}
		}
		return bResult;
	}

	protected synchronized void startClusterHeartBeat() {
		// Both timers are cancelled so a restart never leaves two heartbeat tasks or a pending
		// resume. When the suspend task itself calls this, cancelling its own timer lets that task
		// finish and its thread end.
		if (_timerObj != null) {
			_timerObj.cancel();
		}

		if (_suspendTimerObj != null) {
			_suspendTimerObj.cancel();
		}

		TimerTask taskObj = new TimerTask() {
			@Override
			public void run() {
				// heart beat task: contact the active cimom and update the
				// cluster state based on the response

				IFxClusterMember cimomToUse = getActiveClusterMember();
				// If no member is active, the first member of the list is the one pinged.
				int iPingStatus = pingClusterMember(cimomToUse, 10);
				if (iPingStatus == 1) {
					// The state moves to GOOD only when the pinged member was inactive or the
					// state was UNKNOWN. After a failover the substitute is already active, so the
					// state stays FAILOVER while it keeps answering.
					if (!((Cimom) cimomToUse).isActive() || _memberScope.getClusterState() == IFxClusterScope.ClusterState.UNKNOWN) {
						((Cimom) cimomToUse).setActive(true);
						_memberScope.setClusterState(IFxClusterScope.ClusterState.GOOD);
					}
				} else {
					// ping failed
					((Cimom) cimomToUse).setActive(false);

					// move to failover state and check other cimoms in the
					// cluster
					boolean failOverStatus = attemptFailOver(cimomToUse);

					if (failOverStatus) { // was able to fail over
						_memberScope.setClusterState(IFxClusterScope.ClusterState.FAILOVER);
					} else {
						_memberScope.setClusterState(IFxClusterScope.ClusterState.BAD);
					}
				}
			}
		};

		IFxRuntimePropertiesService lookup = (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
		if (lookup != null) {
			// Read on every start, so a changed property takes effect at the next restart.
			_pingSleepInterval = lookup.getRuntimeProperty("HEARTBEAT_SLEEP_TIMEOUT", _pingSleepInterval);
		}

		_timerObj = new Timer("HeartBeatTimer");
		// The first run is immediate; the period is in milliseconds, e.g. the default 120 gives
		// 120000. The property must be positive, since Timer.schedule rejects a period of zero or
		// less.
		_timerObj.schedule(taskObj, 0, _pingSleepInterval * 1000);
	}

	protected synchronized void manualHeartBeat() {
		// The pending resume is dropped first so it cannot start a second heartbeat after this
		// restart.
		if (_suspendTimerObj != null) {
			_suspendTimerObj.cancel();
			_suspendTimerObj.purge();
			_suspendTimerObj = null;
		}

		// stop the old one
		stopCimomClusterHeartBeat();

		// restart it manually again
		startClusterHeartBeat();
	}

	protected synchronized void stopCimomClusterHeartBeat() {
		if (_timerObj != null) {
			// Interrupt the heart beat monitoring task
			_timerObj.cancel();
			_timerObj.purge();
			_timerObj = null;
		}
	}

	protected synchronized boolean suspendHeartBeat(int interval) {
		boolean bResult = true;
		try {
			// let us kill the current heartBeat and the new heartBeat task
			if (interval >= 0) {
				if (_suspendTimerObj != null) {
					_suspendTimerObj.cancel();
				}

				stopCimomClusterHeartBeat();

				TimerTask taskObj = new TimerTask() {
					@Override
					public void run() {
						startClusterHeartBeat();
					}
				};

				_suspendTimerObj = new Timer("SuspendHeartBeatTimer");
				// Delay in milliseconds, e.g. 30 gives 30000; the timer fires once and restarts
				// the heartbeat.
				_suspendTimerObj.schedule(taskObj, interval * 1000);
			} else {
				bResult = false;
			}
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Error in supspend heart beat", e);
			bResult = false;
		}
		return bResult;
	}

	protected String getClusterVersion() {
		// Only a non-empty version is cached; a failed lookup or a missing CIMOM record is retried
		// on the next call.
		if (_clusterVersion == null || _clusterVersion.isEmpty()) {
			IFxClusterMember theCimom = getActiveClusterMember();
			if (theCimom != null) {
				try {
					String sHost = theCimom.getURL().toString();
					CIMAPI cimapi = CIMAPI.getInstance();
					if (sHost != null) {
						INaviValue[] versionValues = null;
						try {
							String cimomIP = sHost;
							String classname = "Navi_Revision";
							String[] properties = { "revision", "featurename" };
							String[] cimomList = { cimomIP };
							versionValues = cimapi.enumerateInstances(classname, properties, cimomList);
						} catch (Exception e) {
							JNfxLog.ERROR(e.getMessage(), "getCIMOMVersion");
							versionValues = null;
						}
						INaviObject[] versionObjects = CIMAPI.NaviValuesToNaviObjects(versionValues);

						if (null != versionObjects && versionObjects.length > 0) {
							int size = versionObjects.length;
							for (int i = 0; i < size; i++) {
								try {
									if (versionObjects[i] != null) {
										String sFeatureName = versionObjects[i].getPropertyByName("featurename").getValue().getAsString();
										if (sFeatureName != null && sFeatureName.equalsIgnoreCase("CIMOM")) {
											_clusterVersion = versionObjects[i].getPropertyByName("revision").getValue().getAsString();
											break;
										}
									}
								} catch (Exception e) {

								}
							}
						}
					}
				} catch (Exception e) {
					JNfxLog.ERROR(e.getMessage(), "getCIMOMVersion");
				}
			}
		}
		return _clusterVersion;
	}

	protected static String getCimomVersion(String sCimomIP) {
		String sCimomVersion = null;
		CIMAPI cimapi = CIMAPI.getInstance();
		if (sCimomIP != null) {
			INaviValue[] versionValues = null;
			try {
				String cimomIP = sCimomIP;
				String classname = "Navi_Revision";
				String[] properties = { "revision", "featurename" };
				String[] cimomList = { cimomIP };
				versionValues = cimapi.enumerateInstances(classname, properties, cimomList);
			} catch (Exception e) {
				JNfxLog.ERROR(e.getMessage(), "getCIMOMVersion");
				versionValues = null;
			}
			INaviObject[] versionObjects = CIMAPI.NaviValuesToNaviObjects(versionValues);

			if (null != versionObjects && versionObjects.length > 0) {
				int size = versionObjects.length;
				for (int i = 0; i < size; i++) {
					try {
						if (versionObjects[i] != null) {
							String sFeatureName = versionObjects[i].getPropertyByName("featurename").getValue().getAsString();
							if (sFeatureName != null && sFeatureName.equalsIgnoreCase("CIMOM")) {
								sCimomVersion = versionObjects[i].getPropertyByName("revision").getValue().getAsString();
								break;
							}
						}
					} catch (Exception e) {

					}
				}
			}
		}
		return sCimomVersion;
	}

	protected int getCimomFlavour() {
		long flavour = 0;
		CIMAPI cimapi = CIMAPI.getInstance();
		INaviValue[] versionValues = null;
		try {
			String sHost = getActiveClusterMember().getURL().toString();
			String classname = "Navi_Revision";
			String cimomIP = sHost;
			String[] cimomIPList = { cimomIP };
			versionValues = cimapi.enumerateInstances(classname, null, cimomIPList);
		} catch (Exception e) {
			JNfxLog.ERROR(e.getMessage(), "getCIMOMFLavour");
			versionValues = null;
		}
		INaviObject[] versionObjects = CIMAPI.NaviValuesToNaviObjects(versionValues);

		if ((null != versionObjects) && (versionObjects.length > 0)) {
			int size = versionObjects.length;
			for (int i = 0; i < size; i++) {
				try {
					if (versionObjects[i] != null) {
						String sFeatureName = versionObjects[i].getPropertyByName("featurename").getValue().getAsString();
						if (sFeatureName != null && sFeatureName.equalsIgnoreCase("CIMOM")) {
							// Flavour is read as unsigned and narrowed to int, so values above
							// 2147483647 wrap, e.g. 4294967295 becomes -1. Without a CIMOM record
							// the result is 0.
							flavour = versionObjects[i].getPropertyByName("Flavour").getValue().getAsUInt();
							break;
						}
					}
				} catch (Exception e) {
				}
			}
		}
		return new Integer((int) flavour);
	}

	protected int getMaxPostRequestSize() {
		if (_nMaxPostRequestSize == -1) {
			// Servers older than 6.26.0 get 0 without a request.
			if (JNfxVersionManager.compareCimomVersions(getClusterVersion(), "6.26.0") >= 0) {
				try {
					CIMAPI cimapi = CIMAPI.getInstance();
					INaviValue returnValues[] = cimapi.enumerateInstances("Navi_CimomHTTPInfo", new String[] { "maxpostrequestsize" }, _memberScope);
					INaviObject toMax[] = CIMAPI.NaviValuesToNaviObjects(returnValues);
					if (toMax.length > 0) {
						_nMaxPostRequestSize = toMax[0].getPropertyByName("maxpostrequestsize").getValue().getAsInt();
					} else {
						FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.WARNING,
								"Running 6.26 without and do not have a Navi_CimomHTTPInfo available." + "Software Upgrade is needed.");
						_nMaxPostRequestSize = 0; // zero bytes
					}
				} catch (Exception e) {
					FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "getMaxPostRequestSize Error", e);
					_nMaxPostRequestSize = 0; // zero bytes
				}
			} else {
				_nMaxPostRequestSize = 0;
			}
		}
		return _nMaxPostRequestSize;
	}

	protected String getCimomSubnetMask() {
		String sSubnetMask = "";
		CIMAPI cimapi = CIMAPI.getInstance();
		INaviValue[] versionValues = null;
		try {
			String sHost = getActiveClusterMember().getURL().toString();
			String classname = "Navi_NetworkInfo";
			String cimomIP = sHost;
			String[] cimomIPList = { cimomIP };
			versionValues = cimapi.enumerateInstances(classname, null, cimomIPList);
		} catch (Exception e) {
			JNfxLog.ERROR(e.getMessage(), "getCimomSubnetMask");
			versionValues = null;
		}
		INaviObject[] versionObjects = CIMAPI.NaviValuesToNaviObjects(versionValues);

		if ((null != versionObjects) && (versionObjects.length > 0)) {
			int size = versionObjects.length;
			for (int i = 0; i < size; i++) {
				try {
					if (versionObjects[i] != null) {
						String sFeatureName = versionObjects[i].getPropertyByName("featurename").getValue().getAsString();
						// Only the record whose featurename is Network, ignoring case, supplies
						// the mask; otherwise the initial value is returned.
						if (sFeatureName != null && sFeatureName.equalsIgnoreCase("Network")) {
							sSubnetMask = versionObjects[i].getPropertyByName("mask").getValue().getAsString();
							break;
						}
					}
				} catch (Exception e) {
				}
			}
		}
		return sSubnetMask;
	}

	protected boolean isDegraded() {
		boolean bResult = false;
		for (IFxClusterMember theMember : _cimomList) {
			// Pings every member in turn and stops at the first failure, so the call can block
			// once per member; an empty cluster is not degraded.
			int behaviour = pingClusterMember(theMember, 5);
			if (behaviour != 1) {
				bResult = true;
				break;
			}
		}
		return bResult;
	}

	protected Cimom getCimomByHost(String host) {
		Cimom theCimom = null;
		// check alternate ip address also
		for (int index = 0; index < _cimomList.size(); index++) {
			theCimom = (Cimom) _cimomList.get(index);
			String[] ipAddresses = theCimom.getAlternateIpAddresses();
			if (ipAddresses != null) {
				// Matching uses each member's alternate addresses, so a member whose list is empty
				// is never found.
				if (NetUtil.doesListContainIPAddress(ipAddresses, host)) {
					return theCimom;
				}
			}
		}
		return null;
	}

	protected Cimom getCimomByHost(String[] hosts) {
		Cimom theCimom = null;
		// Hosts are tried in order and the first match wins; a null or empty array returns null.
		if ((hosts != null) && (hosts.length > 0)) {
			for (String hostName : hosts) {
				theCimom = getCimomByHost(hostName);
				if (theCimom != null) {
					return theCimom;
				}
			}
		}
		return theCimom;
	}
}
