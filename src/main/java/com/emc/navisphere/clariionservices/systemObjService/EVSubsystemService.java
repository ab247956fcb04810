package com.emc.navisphere.clariionservices.systemObjService;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDMStateChangeListener;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.domainMgmt.NaviOffArrayManagementMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.gui.wrappers.JEM_SA;
import com.emc.navisphere.gui.wrappers.JEM_SAFactory;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_HostConnection;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Represents a service that discovers and maintains the subsystems present in
 * the browser.
 *
 */
public class EVSubsystemService implements IFxService, ICimomClusterStateChange {

	/**
	 * Stands in for a subsystem whose CIMOM is below the minimum revision or not supported by the
	 * framework, so it can be shown and explored but not managed. The builder stays null if the
	 * wrapper factory returns null or building the display fails, and getDisplayBuilder then
	 * returns null.
	 */
	public class UnsupportedSubsystem extends CIMObject {
		FxDefaultDisplayBuilder	builder			= null;

		public UnsupportedSubsystem(final INaviObject object) {
			super((CIMInstanceName) object.getInstanceName(), (Property[]) object
					.getProperties());
			final JEV_Subsystem SA = JEV_SubsystemFactory.Create(object);
			if (SA != null) {
				final FxResourceBundle bundle = FxResourceBundle
						.getBundle("com.emc.navisphere.clariionservices.systemObjService.resources.systemObjService");
				try {
					final String fw = OperatingEnvUtility
							.getActiveOperatingEnvRevision(object);
					this.builder = new FxDefaultDisplayBuilder(SA.Name(), bundle
							.getIconFromKey("UNSUPPORTED_SUBSYSTEM_ICON"), SA
							.getNaviObject(), bundle.getFormattedString(
							"UNSUPPORTED_SUBSYSTEM_TOOLTIP", fw), SA.Name());
				} catch (final Exception e) {
					EVSubsystemService.this._logger.exception(e);
				}
			}
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.lang.Comparable#compareTo(java.lang.Object)
		 */
		public int compareTo(final Object obj) {
			// Ordering is delegated to the display builder built in the constructor; without one,
			// instance names are compared.
			if (this.builder == null) {
				return String.valueOf(this.getInstanceName()).compareTo(String.valueOf(
						obj instanceof INaviObject ? ((INaviObject) obj).getInstanceName() : obj));
			}
			return this.builder.compareTo(obj);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see com.emc.navisphere.commapi.cimapi.CIMObject#getDisplayBuilder()
		 */
		@Override
		public IFxDisplayBuilder getDisplayBuilder() {
			return this.builder;
		}
	}

	/**
	 * Helper internal class that subscribes to the domain member added and
	 * removed messages of the domain service
	 */
	private class DomainSubscriber extends FxMessageSubscriber {

		public DomainSubscriber() {
			// message ids 1 (added) and 2 (removed)
			super(3L,
					IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT,
					-1);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see com.emc.core.services.messageservice.IFxMessageSubscriber#onProcessMessage(com.emc.core.services.messageservice.IFxMessage)
		 */
		public void onProcessMessage(final IFxMessage message) {
			final long msgId = message.getId();
			NaviDomainMember dmMember = null;
			IFxDomainScope domain = null;
			if (msgId == 1L
					|| msgId == 2L) {
				// Only IFxScope[] payloads are handled. If the array holds several members or
				// domains, the last of each wins.
				if (message.getPayload() instanceof IFxScope[]) {
					final IFxScope[] payload = (IFxScope[]) message.getPayload();
					for (int i = 0; i < payload.length; i++) {
						if (payload[i] instanceof NaviDomainMember) {
							dmMember = (NaviDomainMember) payload[i];
						} else if (payload[i] instanceof IFxDomainScope) {
							domain = (IFxDomainScope) payload[i];
						}
					}

					// Both a domain member and its domain must be present. An added member is
					// discovered only if it is already logged in, while a removal is always
					// processed.
					if (dmMember != null && domain != null) {
						if (msgId == 1L) {
							if (NaviDomain.isScopeLoggedIn(dmMember)) {
								_addSubsystems(dmMember, domain);
							}
						} else if (msgId == 2L) {
							_removeSubsystems(dmMember, domain);
						}
					}
				}
			}
		}
	}

	/**
	 * Helper class that is an internal message subscriber to the Scope status
	 * events
	 */
	private class ScopeSubscriber extends FxMessageSubscriber {
		public ScopeSubscriber() {
			// Ids 8 (scope added) and 32 (state changed). Id 32 is also the id stateChange publishes on
			// "ScopeService", so this subscriber receives the state changes this service itself announces.
			super(40L,
					IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT,
					-1);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see com.emc.core.services.messageservice.IFxMessageSubscriber#onProcessMessage(com.emc.core.services.messageservice.IFxMessage)
		 */
		public void onProcessMessage(final IFxMessage message) {
			if (message.getPayload() instanceof NaviDomainMember) {
				final NaviDomainMember dm = (NaviDomainMember) message
						.getPayload();
				// Subsystems are added only for a logged-in member without a subsystem object, and
				// removed only for a logged-out member that has one. The other two combinations
				// are ignored, which makes repeated notifications no-ops.
				if (dm.isLoggedIn() && dm.getSubSystemObject() == null) {
					_addSubsystems(dm, dm.getParentDomain());
				} else if (!dm.isLoggedIn() && dm.getSubSystemObject() != null) {
					_removeSubsystems(dm, dm.getParentDomain());
				}
			}
		}
	}

	public static final String		SUBSYSTEM_SERVICE_NAME			= "SubsystemService";
	public static final String		TLO_TYPE						= "EV_Subsystem";
	private IFxCoreLogger			_logger;
	private DomainSubscriber		_domainSubscriber				= null;
	private ScopeSubscriber			_scopeSubscriber				= null;
	private String[]				_tloExclusions					= null;
	private String[]				_tloProperties					= null;
	private Set<INaviObject>		_unsupportedSubsystems			= null;
	private NaviDMStateChangeListener _dmListener					= null;

	private String					_minRevision					= null;

	/**
	 * Return currently set minimum revision.
	 *
	 * @return - current minimum revision set using setMinimumRevision or the
	 *         revision read from the runtime properties
	 */
	public String getMinimumRevision() {
		return this._minRevision;
	}

	/**
	 * Return the name of the service
	 *
	 * @return SUBSYSTEM_SERVICE_NAME for this service
	 */
	public String getName() {
		return SUBSYSTEM_SERVICE_NAME;
	}

	/**
	 * Returns the supported subsystem that belongs to the given CIMOM cluster.
	 *
	 * @param cluster
	 *            - CIMOM cluster associated with this subsystem.
	 * @return subsystem - base object of the subsystem. <code>null</code>
	 *         if the base object can't be found.
	 */
	public INaviObject getSubsystems(final ICimomCluster cluster) {
		final INaviObject subsystems[] = this.getAllSubsystems();
		if (subsystems != null && subsystems.length > 0) {
			// Scope ids are compared ignoring case, and the first supported match is returned.
			final String scopeId = cluster.getScopeUniqueID();
			for (int i = 0; i < subsystems.length; i++) {
				if (scopeId
						.equalsIgnoreCase(subsystems[i].getInstanceName()
								.getCimomCluster().getScopeUniqueID())
								&& !(subsystems[i] instanceof UnsupportedSubsystem)) {
					return subsystems[i];
				}
			}
		}
		return null;
	}

	/**
	 * Get the subsystem that is associated with this instance of CIMInstance
	 * name
	 *
	 */

	public INaviObject getSubsystem(final INaviInstanceName instanceName) {
		return this.getSubsystems(instanceName.getCimomCluster());
	}

	/**
	 * Get the subsystem that is associated with this instance of a server
	 *
	 */
	public INaviObject getSubsystem(final INaviObject server) {
		// Returns null for non-K10 hosts and when any wrapper call throws; the exception is
		// logged.
		final JEM_SA SA = JEM_SAFactory.Create(server);
		if (SA != null) {
			try {
				if (!SA.IsK10Host()) {
					return null;
				}

				final String hostId = SA.HostId();
				// For CIMOM revision 6.24.0 and above, resolve the subsystem
				// through the server's IP address.
				if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
						server, "6.24.0")) {
					final INaviObject navi_server = ((EVServerService) FxServiceFactory
							.getService("ServerService"))
							.getServer(server);
					if (navi_server != null) {
						// Resolves the subsystem through its IP address, using the CIMOM
						// alternate-address lookup in getSubsystem(String).
						return this.getSubsystem(JEV_ServerFactory
								.Create(navi_server).IPAddress());
					} else {
						// IP Address is not yet discovered. Use EV_HasAttached
						// server
						// association and try again.
						// The host id of the host and the host id returned by
						// EV_HasAttachedServer must match up.
						final JEV_AttachedServer[] servers = SA
								.EV_HasAttachedServer(new String[] { "ServerID",
										"ServerIPAddress" });
						// If attached servers exist but none has a matching host id, control falls
						// through to the null return below.
						if (servers != null && servers.length > 0) {
							for (int i = 0; i < servers.length; i++) {
								if (hostId.equalsIgnoreCase(servers[i]
										.ServerID())) {
									return this.getSubsystem(servers[i]
											.ServerIPAddress());
								}
							}
						} else {
							return null;
						}
					}
				}
				// Older
				else {
					// Iterate over all subsystems and get the list of all host
					// connections on each subsystem. If
					// the hostId associated with the current server matches the
					// request hostId, then that
					// is the right subsystem.
					final INaviObject subsystems[] = this.getAllSubsystems();
					if (subsystems != null && subsystems.length > 0) {
						for (int i = 0; i < subsystems.length; i++) {
							// Issues one association query per known subsystem, so cost grows with
							// the number of subsystems in the browser.
							final JEV_HostConnection conns[] = JEV_SubsystemFactory
									.Create(subsystems[i]).EV_HasHostConnection(
											new String[] { "HostID" });
							if (conns != null && conns.length > 0) {
								for (int j = 0; j < conns.length; j++) {
									if (hostId.equalsIgnoreCase(conns[j]
											.HostID())) {
										return subsystems[i];
									}
								}
							}
						}
					}
				}
				return null;
			} catch (final Exception e) {
				this._logger.exception(e);
				return null;
			}
		}
		return null;
	}

	/**
	 * Returns the subsystem given the subsystems IP address.
	 *
	 * @param address
	 *            - IP address associated with this subsystem.
	 * @return subsystem - base object of the provided subsystem.
	 * @return <code>null</code> if no base object exists with the mentioned IP
	 *         address.
	 */
	public INaviObject getSubsystem(final String address) {
		// Iterate through all the subsystems
		final INaviObject subsystems[] = this.getAllSubsystems();
		if (subsystems != null && subsystems.length > 0) {
			for (int i = 0; i < subsystems.length; i++) {
				final IFxClusterMember clusterMembers[] = subsystems[i]
						.getInstanceName().getCimomCluster()
						.getAllClusterMembers();
				if (clusterMembers != null) {
					// get the list of alternate ips for each cimomclustermember
					// belonging to this cimom cluster/domain
					for (int j = 0; j < clusterMembers.length; j++) {
						final String altIps[] = ((Cimom) clusterMembers[j])
								.getAlternateIpAddresses();
						// A failed address comparison is logged and the search continues with the
						// next cluster member.
						try {
							if (altIps != null
									&& NetUtil.doesListContainIPAddress(altIps,
											address)) {
								return subsystems[i];
							}
						} catch (final Exception e) {
							this._logger.exception(e);
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns an array of all the subsystems existing in the GUI browser
	 *
	 * @return array
	 */
	public INaviObject[] getAllSubsystems() {
		// Never returns null. Without the domain service, or with no domains, the result is an
		// empty array. Members without a base object and unsupported subsystems are left out.
		INaviObject tloArray[] = null;
		final List subsystemsList = new ArrayList();

		// Get your domain service
		final IFxDomainService domainService = (IFxDomainService) FxServiceFactory
				.getService("DomainService");
		if (domainService != null) {
			final IFxDomainScope domainArray[] = domainService.getAllDomains();
			if (domainArray != null && domainArray.length > 0) {
				for (int i = 0; i < domainArray.length; i++) {
					final IFxClusterScope clusterArray[] = domainArray[i]
							.getDomainMembers();
					if (clusterArray != null && clusterArray.length > 0) {
						for (int k = 0; k < clusterArray.length; k++) {

							// if the baseObject of this clusterArray element is not null,
							// it is a subsystem.
							if (clusterArray[k] != null
									&& clusterArray[k] instanceof NaviDomainMember) {
								final NaviDomainMember dmember = (NaviDomainMember) clusterArray[k];
								final INaviObject subsystem = dmember.getBaseObject();
								if ( subsystem != null
										&& !(subsystem instanceof UnsupportedSubsystem) ) {
									subsystemsList.add(subsystem);
								}
							}
						}
					}
				}
			}
		}
		tloArray = new INaviObject[subsystemsList.size()];
		return (INaviObject[]) subsystemsList.toArray(tloArray);
	}

	/**
	 * Returns an array of subsystems defined in a domain
	 *
	 * @param domain
	 *            reference of the domain
	 *
	 * @return array
	 */
	public INaviObject[] getSubsystems(final IFxDomainScope domain) {
		final List subsystemsList = new ArrayList();
		// Unlike getAllSubsystems, this keeps null base objects and unsupported subsystems, so
		// callers must expect null elements. The domain must not be null.
		final IFxClusterScope domainMembers[] = domain.getDomainMembers();
		if (domainMembers != null && domainMembers.length > 0) {
			for (int k = 0; k < domainMembers.length; k++) {

				// collect the base object of each navi domain member
				if (domainMembers[k] != null
						&& domainMembers[k] instanceof NaviDomainMember) {
					final NaviDomainMember dmember = (NaviDomainMember) domainMembers[k];
					final INaviObject subsystem = dmember.getBaseObject();
					subsystemsList.add(subsystem);
				}
			}
		}
		final INaviObject tloArray[] = new INaviObject[subsystemsList.size()];
		return (INaviObject[]) subsystemsList.toArray(tloArray);
	}

	/**
	 * Returns an array of all the unsupported subsystems existing in the GUI
	 * browser. The unsupported subsystems are subsystems whose CIMOM
	 * version is so old and cannot support the NaviGUI feature set.
	 *
	 * @return array of unsupported subsystems
	 */
	public INaviObject[] getUnsupportedSubsystems() {
		// Returns a snapshot copy. The set itself is created in startup.
		final INaviObject array[] = new INaviObject[this._unsupportedSubsystems
				.size()];
		return this._unsupportedSubsystems.toArray(array);
	}

	/**
	 * Method called to set the minimum revision supported by the GUI.
	 * @param version
	 */
	public void setMinimumRevision(final String version) {
		this._minRevision = version;
	}

	/**
	 * Callback invoked by the framework during a shutdown or restart of the
	 * application.
	 */
	public void shutDown() {
		// remove the cimom state change notification
		this._dmListener.deregisterStateChangeListener();
		this._dmListener = null;

		// remove the message service subscribers
		final IFxMessageService messageService = (IFxMessageService) FxServiceFactory
				.getService("MessageService");
		if (messageService != null) {
			messageService.unSubscribe(this._domainSubscriber);
			messageService.unSubscribe(this._scopeSubscriber);
		}
		this._domainSubscriber = null;
		this._scopeSubscriber = null;

		// clear all references and class members
		this._tloExclusions = null;
		this._tloProperties = null;
		this._logger = null;
		// The set is emptied but kept, so getUnsupportedSubsystems still returns an empty array
		// after shutdown.
		this._unsupportedSubsystems.clear();
	}

	/**
	 * Callback invoked by the framework during the beginning of the
	 * application. Reads the runtime properties, subscribes to the
	 * "DomainServiceMap" and "ScopeService" messages and registers for
	 * domain member state changes.
	 *
	 * @param manager
	 *            - service manager
	 * @param context
	 *            - application context associated with this application.
	 */
	public void startup(final IFxServiceManager manager, final Map<String, String> context) {
		this._logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		final IFxRuntimePropertiesService ps = (IFxRuntimePropertiesService) FxServiceFactory
				.getService("RuntimePropertiesService");
		if (ps != null) {
			// Used when the runtime property is not set; getMinimumRevision reports it until
			// setMinimumRevision replaces it.
			this._minRevision = ps.getRuntimeProperty("MinimumRevision", "6.19.0");
			// read in the TLO properties
			this._tloProperties = ps.getRuntimeProperty("TLOProperties_SubsystemService", "" ).split(",");
			if (this._tloProperties == null) {
				this._tloProperties = new String[0];
			}
			// read in the TLO exclusions
			this._tloExclusions = ps.getRuntimeProperty( "TLOExclusions_SubsystemService", "" ).split(",");
			if (this._tloExclusions == null) {
				this._tloExclusions = new String[0];
			}
		}

		// create the unsupported subsystems list
		this._unsupportedSubsystems = Collections
				.synchronizedSet(new HashSet());

		final IFxMessageService messageService = (IFxMessageService) FxServiceFactory
				.getService("MessageService");
		if (messageService != null) {
			// subscribe to relevant messages from the domain service
			this._domainSubscriber = new DomainSubscriber();
			messageService.subscribe("DomainServiceMap",
					this._domainSubscriber);
			// subscribe to the scope login success messages
			this._scopeSubscriber = new ScopeSubscriber();
			messageService.subscribe("ScopeService",
					this._scopeSubscriber);
		}

		// register for state changes of the navi domain members
		this._dmListener = new NaviDMStateChangeListener(this);
		this._dmListener.registerStateChangeListener();
	}

	/**
	 * Called by NaviDMStateChangeListener to handle state changes of NaviDomain
	 */
	@Override
	public void stateChange(final ICimomCluster cimomCluster, final IFxClusterScope.ClusterState state) {
		boolean modelChanged = false;
		if (cimomCluster != null) {
			if (cimomCluster instanceof NaviDomainMember) {

				if (cimomCluster.getClusterState() == IFxClusterScope.ClusterState.GOOD) {

					// A GOOD member that already has a base object needs no discovery; only its
					// flags are restored, mirroring the BAD branch.
					if (cimomCluster.getBaseObject() == null) {
						// no subsystem for this NaviProxy is discovered.. Do discovery in the member's own domain
						// (a member can turn GOOD before the scope tree holds it, where no domain is found for it)
						modelChanged = this._addSubsystems((NaviDomainMember)cimomCluster, ((NaviDomainMember)cimomCluster).getParentDomain());
					} else {
						// update the scope with isSystem and Explore flags
						(NaviDomainMember.class.cast(cimomCluster)).setScopeSelectable(
								!(cimomCluster.getBaseObject() instanceof UnsupportedSubsystem));
						NaviDomainMember.class.cast(cimomCluster).setScopeUnmanaged(true);
						modelChanged = true;
					}

				} else if (cimomCluster.getClusterState() == IFxClusterScope.ClusterState.BAD) {
					// update the scope with isSystem and Explore flags
					(NaviDomainMember.class.cast(cimomCluster)).setScopeUnmanaged(false);
					NaviDomainMember.class.cast(cimomCluster).setScopeSelectable(false);
					modelChanged = true;
				}
			}
		}

		if (modelChanged) {
			final IFxMessageService ms = (IFxMessageService) FxServiceFactory.getService("MessageService");
			if (ms != null) {
				// publish the scope state change messages
				ms.publishMessage(new FxMessage("ScopeService",
						32L,
						cimomCluster));
				ms.publishMessage(new FxMessage("ScopeService",
						64L,
						cimomCluster));
			}

			// refresh the layout if this scope is the current one
			this._revalidateCurrentSections(cimomCluster);
		}
	}

	/**
	 * Helper method invoked to discover the subsystem object under the domain
	 * member and set it as the member's base object. Only done when the member
	 * is in a good state, the domain connection succeeded and no base object
	 * is set yet.
	 *
	 * @param domainMember
	 *            - domain scope to be discovered.
	 * @param domain
	 *            - domain the member belongs to.
	 * @return true if the scope model changed; false otherwise
	 */
	private boolean _addSubsystems(final NaviDomainMember domainMember,	final IFxDomainScope domain) {
		boolean modelChanged = false;
		// Discovered only once the scope tree holds the member: the listeners of the new subsystem look its
		// member up there. A member that turns GOOD or logged in before that is discovered when its scope is
		// added (ScopeSubscriber).
		if (domainMember != null && domain != null && Arrays.asList(NaviDomain.getNaviDomainMembers()).contains(domainMember)) {
			// Discovery runs only for a GOOD member with a known CIMOM version, whose domain state
			// has effect bit 1 set, and that has no base object yet. The last condition keeps
			// repeated add requests from discovering twice.
			if (domainMember.getClusterState() == IFxClusterScope.ClusterState.GOOD
					&& domainMember.getCimomClusterVersion() != null
					&& FxGUIConstants.containsEffect(
						1L,
						domain.getScopeState())
						&& domainMember.getBaseObject() == null) {
				// get the subsystems
				final INaviObject subsystems[] = this._getSubsystems(NaviDomainMember.class
						.cast(domainMember));
				// just check to see if it is not null and non-empty. Null is
				// for critical errors.
				if (subsystems != null && subsystems.length > 0) {
					// a subsystem was discovered
					if (subsystems[0] != null) {
						domainMember.putPropertyValue(
								"DISPLAY_SCOPE_TYPE",
								FxResourceBundle
								.getBundle(
										"com.emc.navisphere.mergedScope.resources.mergedscope")
										.getString(
												"MERGED_SCOPE_SYSTEM_TYPE_VNX"));

						// set the new subsystem as the base object of the
						// domain member.
						(NaviDomainMember.class
								.cast(domainMember))
								.setBaseObject(subsystems[0]);
						// set the scope as explorable and selectable
						(NaviDomainMember.class.cast(domainMember))
							.setScopeUnmanaged(true);
						NaviDomainMember.class.cast(domainMember)
							.setDisplayBuilder(subsystems[0].getDisplayBuilder());

						// add object to object pool so that it maybe
						// retrieved using getinstancename
						ObjectPool.getInstance().addObject(subsystems[0]);

						// check if the subsystem is supported or not. If
						// unsupported, these subsystems must not have scopes.
						// Don't add them to the list of Subsystems in the
						// browser.
						if (subsystems[0] instanceof UnsupportedSubsystem) {
							(NaviDomainMember.class
									.cast(domainMember))
									.setScopeSelectable(false);
							NaviDomainMember.class.cast(domainMember)
							.setScopeSupported(false);
						} else {
							(NaviDomainMember.class
									.cast(domainMember)).setScopeSelectable(true);
							NaviDomainMember.class.cast(domainMember)
							.setScopeSupported(true);
							NaviDomainMember.class.cast(domainMember)
							.setLoggedIn(true);
						}

						// publish the new top level object
						final IFxMessageService messageService = (IFxMessageService) FxServiceFactory
								.getService("MessageService");
						if (messageService != null) {
							messageService
									.publishMessage(new FxMessage(
											"TopLevelObjectServiceMap",
											1L,
											new Object[] { subsystems[0],
													domain }));
						}

						modelChanged = true;
					} else {
						// disable the logged in flag for domain member,
						// i.e. off array.
						NaviDomainMember.class.cast(domainMember)
						.setLoggedIn(false);
						// set subsystem to unknown
						(NaviDomainMember.class.cast(domainMember))
								.setScopeSelectable(false);
						(NaviDomainMember.class
								.cast(domainMember)).setScopeUnKnown(true);

						modelChanged = true;
					}
				} else {
					// subsystem is an offarray management member
					NaviOffArrayManagementMember.createNaviOffArrayManagementMember( domainMember);
				}
			}
		}
		return modelChanged;
	}

	/**
	 * Helper method that asks the layout service to revalidate when the given
	 * scope is the current block scope.
	 */
	private void _revalidateCurrentSections(final IFxClusterScope cimomCluster) {
		if (ScopeUtility.getCurrentBlockScope() == cimomCluster) {
			final IFxMessageService ms = (IFxMessageService) FxServiceFactory
					.getService("MessageService");
			if (ms != null) {
				ms.publishMessage(new FxMessage(
										"LayoutService",
								1L, null));
			}
		}
	}

	/**
	 * Helper method that returns the IP address of a CIMOM given it's URL.
	 * @param url
	 * @return the host address, or an empty string on failure
	 */
	private String _getIPAddress(final String url) {
		try {
			final StringTokenizer st = new StringTokenizer(url, " ");
			String tmp = "";
			String urlOnly = "";
			if (st.hasMoreTokens()) {
				tmp = st.nextToken(); // Get only the URL
			}
			final URL _url = new URL(tmp);
			final InetAddress addr = InetAddress.getByName(_url.getHost());
			urlOnly = addr.getHostAddress();
			return urlOnly;
		} catch (final Exception e) {
			this._logger.exception(e);
			return "";
		}
	}

	/**
	 * Helper method to get all subsystem objects. This method is a
	 * wrapper over the Cimapi enumerateInstances method. Filters on the properties
	 * of the subsystems and special keys are provided here. Note that this filters
	 * based on the IsA association.
	 * @return the subsystems, or <code>null</code> if none were found or an
	 *         error occurred
	 */
	private INaviObject[] _getSubsystems(final NaviDomainMember domainMember) {
		INaviObject subsystems[] = null;
		try {
			final INaviValue tloArray[] = CIMAPI.getInstance()
					.enumerateInstances(TLO_TYPE, this._tloProperties, domainMember);
			if (tloArray != null && tloArray.length > 0) {
				// filter out the subsystem objects based on the "IsA"
				// association
				final List filteredArray = new ArrayList(tloArray.length);
				for (int i = 0; i < tloArray.length; i++) {
					boolean ok = true;

					// filter out exclusions
					for (int t = 0; t < this._tloExclusions.length; t++) {
						if (tloArray[i].getAsObject().classIsA(
								this._tloExclusions[t])) {
							ok = false;
							break;
						}
					}

					// filter out other objects
					if (ok) {
						INaviObject unsupportedSubsystem = null;
						final JNfxVersionManager versionManager = JNfxVersionManager
								.getInstance();
						final INaviObject asObject = tloArray[i].getAsObject();
						final boolean IsCimomAtMinimumRevision = versionManager.IsCimomAtLeastMinimumRevision(asObject);
						final boolean IsCimomSupportedByFw = versionManager.frameworkSupportsCIMOM(asObject.getCIMOMVersion());
						// Failing either check keeps the object in the result as an
						// UnsupportedSubsystem rather than dropping it. The wrapper is also
						// recorded in the unsupported set.
						if (!IsCimomAtMinimumRevision || !IsCimomSupportedByFw) {
							// make sure that the cimom is at least at the
							// minimum revision supported by
							// the GUI. If not, the subsystem can be at most
							// explored and not managed.
							unsupportedSubsystem = new UnsupportedSubsystem(tloArray[i].getAsObject());
							synchronized (this._unsupportedSubsystems) {
								this._unsupportedSubsystems.add(unsupportedSubsystem);
							}
							filteredArray.add(unsupportedSubsystem);
						} else {
							unsupportedSubsystem = tloArray[i].getAsObject();
							filteredArray.add(unsupportedSubsystem);
						}
					}
				}
				// An empty array here means objects were found but all were excluded. Null means
				// none were found or an exception occurred.
				subsystems = new INaviObject[filteredArray.size()];
				subsystems = (INaviObject[]) filteredArray.toArray(subsystems);
			}
		} catch (final Exception e) {
			this._logger.exception(e);
		}
		return subsystems;
	}

	/**
	 * Helper function to check if this domainMember object belongs to a
	 * subsystem or not. If it does, return false, else true.
	 *
	 * @param domainMember
	 * @return boolean
	 */
	public boolean isOffArray(final NaviDomainMember domainMember) {
		// Each call runs a full enumeration, and every unsupported subsystem it finds adds a new
		// wrapper to the unsupported set.
		final INaviObject subsystems[] = this._getSubsystems(domainMember);
		if (subsystems == null || subsystems.length <= 0) {
			return true;
		}
		return false;

	}

	/**
	 * Helper method invoked when the subsystem has died. Removes the Subsystem
	 * base object from the domain member.
	 *
	 * @param domainMember
	 *            - domain scope whose subsystem is removed.
	 * @param domainRef
	 *            - domain the member belongs to.
	 */
	private void _removeSubsystems(final IFxClusterScope domainMember,
			final IFxDomainScope domainRef) {
		if (domainMember != null && domainMember instanceof NaviDomainMember) {
			final INaviObject subsystem = (NaviDomainMember
					.class.cast(domainMember)).getBaseObject();
			if (subsystem != null) {
				// if the tlo is not supported, then it is only contained
				// in the unsupported list.
				if (subsystem instanceof UnsupportedSubsystem) {
					// The set entry is removed and the base object cleared. The same wrapper instance
					// was added both here and as the base object, so the removal matches. No removal
					// message is published.
					this._unsupportedSubsystems.remove(subsystem);
					(NaviDomainMember.class
							.cast(domainMember)).setBaseObject(null);
				} else {
					// publish the removal of the top level object
					final IFxMessageService messageService = (IFxMessageService) FxServiceFactory
							.getService("MessageService");
					if (messageService != null) {
						messageService.publishMessage(new FxMessage(
								"TopLevelObjectServiceMap",
								2L,
								new Object[] { subsystem, domainRef }));
						(NaviDomainMember.class
								.cast(domainMember)).setBaseObject(null);
					}
				}
			}
		}
	}
}
