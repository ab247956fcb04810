/*
 * Tracks one storage system in a domain by collecting its SP addresses into a display string, the
 * inherited address set and a CIMOM cluster, and by keeping that cluster registered with
 * CimomClusterManager for heartbeat. It has two setup paths: init from URLs probes the gateway EV
 * subsystem for IPv6 SP addresses, while init from a directory object reads NaviDir_SystemInfo
 * nodes or a NaviDir_DirectoryEntry nodeinfo string. manage() then finishes discovery and
 * registers observers chosen by the credential scope. Those observers call update(), which tells
 * the owning NaviDomain when the user's account or LDAP roles change. unmanage() and deinit() undo
 * the observers and the cluster registration.
 */
package com.emc.navisphere.commapi.services.domainManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.Cimom;
import com.emc.navisphere.commapi.services.cimomManager.CimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.logging.JNfxTokenizer;

import java.lang.reflect.Array;
import java.net.URL;
import java.util.Arrays;

public class NaviDomainMember extends DomainMember implements INaviDomainMember, INaviObserver
{
	NaviDomain naviDomain = null;
	private CimomCluster cimomCluster = null;
	/**
	 * True when init was handed a cluster from outside; deinit then leaves that cluster's
	 * heartbeat and cimoms untouched.
	 */
	private boolean sharedCluster = false;
	/**
	 * Guards CimomClusterManager notifications so repeated start or stop calls add or remove the
	 * cluster once.
	 */
	private boolean clusterRegistered = false;
	private boolean gateway = false;
	private boolean gatewayCluster = false;
	private URL hostUrl = null;
	private String systemId = null;
	private String systemName = null;
	/**
	 * When true, node addresses read from directory objects are kept only if they equal the host
	 * of hostUrl.
	 */
	private boolean matchHostOnly = false;
	
	// IPv6 support
	private StringBuffer ipAddressList = null;
	/**
	 * Two slots indexed like the SP net admin list; a slot stays null when its admin entry was
	 * null.
	 */
	private NaviDomainMember$MySPNetAdminObserver[] spNetAdminObservers = null;
	private URL nodeUrl = null;
	
	// status
	private int discoveryStatus = NaviDomain.DISCOVERY_STATUS_UNKNOWN;
	
	// for observation
	private JNfxObserverManager observerManager = null;
	/**
	 * Cache filled by findSecurityAccount and cleared by deregisterObservers, so each manage after
	 * an unmanage looks the account up again.
	 */
	private INaviObject securityAccount = null;
	private NaviUserCredential credential = null;
	private INaviObject securityAdmin = null;
	
	private INaviObject ldapFeature = null;	
	
	/**
	 * Set before any work is done, so a later call from manage returns at once even if the first
	 * discovery found nothing.
	 */
	private boolean discovered = false; // discoverAddresses has already been called on this domain memeber

	// prevent the default constructor from being enabled
	private NaviDomainMember()	{}
	
	/**
	 * Keeps the domain for credential lookups and account-change callbacks; one of the init
	 * methods must still run before the member is usable.
	 */
	public NaviDomainMember(NaviDomain nd)
	{		
		naviDomain = nd;
		observerManager = new JNfxObserverManager();
	}
	
	/**
	 * Order matters here: addresses go into the cluster first, discovery follows, then the cluster
	 * is registered for heartbeat, and only then is its state read for discoveryStatus.
	 */
	public void init(URL url, URL backupUrl, boolean isGateway, boolean isGatewayCluster, boolean matchHostOnly, CimomCluster sharedCluster, NaviUserCredential credential)
	{
		super.init();
		hostUrl = url;
		this.matchHostOnly = matchHostOnly;
		gateway = isGateway;
		gatewayCluster = isGatewayCluster;
		ipAddressList = new StringBuffer();
		this.credential = credential;		
		
		// A shared cluster is used as given, and its gateway flag is not changed.
		if (null != sharedCluster)
		{
			cimomCluster = sharedCluster;
			this.sharedCluster = true; // has a shared cluster
		}
		else
		{
			cimomCluster = new CimomCluster();
			this.sharedCluster = false; // no shared cluster
			if (isGatewayCluster)
				cimomCluster.setGateway(isGatewayCluster);
		}
		discoveryStatus = NaviDomain.DISCOVERY_STATUS_IN_PROGRESS;
		// we'll blindly add the IP address. We'll coe back and enumerated SP Net Admin objects after this
		// for IPv6
		if (true == NetUtil.isIPv4Address(CIMAPI.decodeIPv6Host(url.getHost())))
		{
			_addIPAddress(url);
			if (null != backupUrl)
				_addIPAddress(backupUrl);
		}
		
		// discover the SP addresses of the storage system
		discoverAddresses(url);
		
		startHeartbeat();
		
		// A cluster state of 2 maps to unreachable; any other state is reported as successful.
		if (2 == cimomCluster.getCimomClusterState())
			discoveryStatus = NaviDomain.DISCOVERY_STATUS_UNREACHABLE;
		else
			discoveryStatus = NaviDomain.DISCOVERY_STATUS_SUCCESSFUL;	// weak status
	}
	
	/*
	 * 1.connect to array, get spinfo, get SPNetAdmins, get IPv6 addresses, update IPaddressList
	 * 2.add SP addresses to IPaddressList and CimomCluster
	 */
	private void discoverAddresses(URL addedAddress)
	{
		if (true == discovered) return;
		discovered = true;
		// no auto-discovery in RSC mode
		if (true == JNfxRunEnvironment.isRscMode()) return;
		String IPAddress = null;
		int portNumber = 0;
		// manage passes null, so discovery then falls back to the host and port of the cluster's
		// active cimom.
		if (addedAddress != null)
		{
			IPAddress = CIMAPI.decodeIPv6Host(addedAddress.getHost());
			portNumber = addedAddress.getPort();
		} else
		{
			Cimom activeCimom = (Cimom)cimomCluster.getActiveCimom();
			IPAddress = activeCimom.getHost();
			portNumber = activeCimom.getPort();
		}
		IPAddress = NetUtil.normalizeIpAddress(IPAddress);
		boolean isIPv6Supported = false;
		// Only the IsIPV6Supported property is requested from the gateway EV subsystem.
		INaviObject evSubSystem_allProperties = NetUtil.getGatewayEVSubSystem(IPAddress, new String[] { "IsIPV6Supported" });
		if (null != evSubSystem_allProperties)
		{
			isIPv6Supported = NetUtil.getIsIPv6Supported(evSubSystem_allProperties);
		}
		// With no subsystem or no IPv6 support, nothing more is added, and only the addresses
		// already in the cluster remain.
		if (null != evSubSystem_allProperties && true == isIPv6Supported)
		{
			INaviObject[] allSPNetAdmins = NetUtil.getSPNetAdminsFromSubsystem(evSubSystem_allProperties, isIPv6Supported);
			// Rows 0 and 1 hold one SP each; the first entry of a row becomes a cimom on the login
			// port, and the whole row is added as alternates.
			String[][] spNetWorkInfoArray = NetUtil.getStorageSystemIPAddresses(allSPNetAdmins, isIPv6Supported);
			if (null != spNetWorkInfoArray)
			{
				// The SP whose row contains the login address is added first. For example, a login
				// address found in row 1 puts row 1's first entry ahead of row 0's, and row 1 is
				// the one passed to adjustForIPv6Cimom.
				if (true == com.emc.navisphere.commapi.util.NetUtil.doesListContainIPAddress(spNetWorkInfoArray[0], IPAddress))
				{
					// logged in to SPa via IPv6
					_addIPAddress(spNetWorkInfoArray[0][0], portNumber, portNumber);
					_addIPAddress(spNetWorkInfoArray[1][0], portNumber, portNumber);
					_addAlternateIPAddresses(spNetWorkInfoArray[0]);
					_addAlternateIPAddresses(spNetWorkInfoArray[1]);
					cimomCluster.adjustForIPv6Cimom(spNetWorkInfoArray[0], IPAddress);
				} else if (true == com.emc.navisphere.commapi.util.NetUtil.doesListContainIPAddress(spNetWorkInfoArray[1], IPAddress))
				{
					// logged in to SPb via IPv6
					_addIPAddress(spNetWorkInfoArray[1][0], portNumber, portNumber);
					_addIPAddress(spNetWorkInfoArray[0][0], portNumber, portNumber);
					_addAlternateIPAddresses(spNetWorkInfoArray[1]);
					_addAlternateIPAddresses(spNetWorkInfoArray[0]);
					cimomCluster.adjustForIPv6Cimom(spNetWorkInfoArray[1], IPAddress);
				} else
				{
					// logged in to storage via IPv4
					_addIPAddress(IPAddress, portNumber, portNumber);
					_addIPAddress(spNetWorkInfoArray[0][0], portNumber, portNumber);
					_addIPAddress(spNetWorkInfoArray[1][0], portNumber, portNumber);
					_addAlternateIPAddresses(spNetWorkInfoArray[0]);
					_addAlternateIPAddresses(spNetWorkInfoArray[1]);
				}
			} else {
				_addIPAddress(IPAddress, portNumber, portNumber);
			}
			// Observers on the SP net admins let later SP network changes feed new alternate
			// addresses into this member.
			registerSpNetAdminObservers(allSPNetAdmins, isIPv6Supported);
		}
	}
	
	/**
	 * Takes the first network admin feature and the IPv6 flag from the subsystem object, then
	 * delegates to the three-argument form.
	 */
	boolean registerSpNetAdminObservers(INaviObject evSubSystem_allProperties)
	{
		boolean isIPv6Supported = false;
		INaviObject spNetAdmin0 = NetUtil.getNetworkAdminFeature(evSubSystem_allProperties);
		isIPv6Supported = NetUtil.getIsIPv6Supported(evSubSystem_allProperties);
		return registerSpNetAdminObservers(evSubSystem_allProperties, spNetAdmin0, isIPv6Supported);
	}
	
	/**
	 * Returns false, with nothing registered, when IPv6 is unsupported, the first admin or the
	 * admin list is missing, or an exception is thrown.
	 */
	boolean registerSpNetAdminObservers(INaviObject evSubSystem_allProperties, INaviObject spNetAdmin0First, boolean isIPv6Supported)
	{
		try
		{
			if (false == isIPv6Supported) return false;
			if (null == spNetAdmin0First) return false;
			INaviObject[] allSPNetAdmins = NetUtil.getSPNetAdmins(spNetAdmin0First, isIPv6Supported);
			if (null == allSPNetAdmins) return false;
			// A fresh array replaces any earlier one each time this runs.
			spNetAdminObservers = new NaviDomainMember$MySPNetAdminObserver[2];
			spNetAdminObservers[0] = spNetAdminObservers[1] = null;
			for (int i = 0 ; i < allSPNetAdmins.length; i++)
			{
				if (null != allSPNetAdmins[i])
				{
					spNetAdminObservers[i] = new NaviDomainMember$MySPNetAdminObserver(this);
					spNetAdminObservers[i].registerObserver(allSPNetAdmins[i]);
				}
			}
			return true;
		} catch (Exception e)
		{
			JNfxLog.ERROR(e.toString(), "NaviDomainMember.registerSpNetAdminObservers");
		}
		return false;
	}

	/**
	 * Same registration as above, but for an admin list that discoverAddresses has already
	 * fetched.
	 */
	boolean registerSpNetAdminObservers(INaviObject[] allSPNetAdmins, boolean isIPv6Supported)
	{
		try
		{
			if (false == isIPv6Supported) return false;
			if (null == allSPNetAdmins) return false;
			spNetAdminObservers = new NaviDomainMember$MySPNetAdminObserver[2];
			spNetAdminObservers[0] = spNetAdminObservers[1] = null;
			for (int i = 0 ; i < allSPNetAdmins.length; i++)
			{
				if (null != allSPNetAdmins[i])
				{
					spNetAdminObservers[i] = new NaviDomainMember$MySPNetAdminObserver(this);
					spNetAdminObservers[i].registerObserver(allSPNetAdmins[i]);
				}
			}
			return true;
		} catch (Exception e)
		{
			JNfxLog.ERROR(e.toString(), "NaviDomainMember.registerSpNetAdminObservers");
		}
		return false;
	}
	
	/**
	 * Skips null slots and keeps the array itself; the result is always true.
	 */
	boolean deregisterSpNetAdminObservers()
	{
		if (null != spNetAdminObservers)
		{
			for (int i = 0 ; i < spNetAdminObservers.length; i++)
			{
				if (null != spNetAdminObservers[i])
				{
					spNetAdminObservers[i].deregisterObserver();
				}
			}
		}
		return true;
	}
	
	/**
	 * Reuses an existing address list and cluster if an earlier init made them. Any exception is
	 * logged and swallowed; if it comes before the status is set, discoveryStatus stays
	 * IN_PROGRESS.
	 */
	public void init(INaviObject naviObj, NaviUserCredential credential)
	{
		try
		{
			super.init();
			if (null == ipAddressList)
				ipAddressList = new StringBuffer();
			
			if (null == cimomCluster)
				cimomCluster = new CimomCluster();
			
			discoveryStatus = NaviDomain.DISCOVERY_STATUS_IN_PROGRESS;
			// The credential is stored after the directory object is processed, so the node
			// addresses added here map IPs using the domain's credential instead.
			processDirectoryObject(naviObj);
			this.credential = credential;
			startHeartbeat();
			
			if (2 == cimomCluster.getCimomClusterState())
				discoveryStatus = NaviDomain.DISCOVERY_STATUS_UNREACHABLE;
			else
				discoveryStatus = NaviDomain.DISCOVERY_STATUS_SUCCESSFUL;	// weak status
		}
		catch(Exception e)
		{
			JNfxLog.WARNING("Exception initializing Domain Member: " + hostUrl + " : " + e.getMessage(), "NaviDomainMember.init");
		}
	}
	
	/**
	 * Only a cluster this member created is unregistered and emptied. Both references are then set
	 * to null, so later calls that use cimomCluster or ipAddressList need a new init first.
	 */
	public void deinit()
	{
		try
		{
			super.deinit();
			
			if (false == sharedCluster)
			{
				stopHeartbeat();
				cimomCluster.removeAllCimoms();
			}
			cimomCluster = null;
			ipAddressList = null;
		}
		catch(Exception e)
		{
			JNfxLog.WARNING("Exception un-initializing Domain Member: " + hostUrl + " : " + e.getMessage(), "NaviDomainMember.deinit");
		}
	}
	
	/**
	 * For credential scope 2, the member becomes managed only when DomainUtilities reports LDAP
	 * support, and an LDAP observer takes the place of the account observers; otherwise nothing is
	 * managed or registered.
	 */
	public void manage()
	{
		discoverAddresses(null);
		if (credential.getScope() == 2)
		{
			if (DomainUtilities.isLDAPSupported(cimomCluster))
			{
				super.manage();
				DomainManager.getInstance().notifyDomainMemberManaged(this, naviDomain);
				registerLdapObserver();
			}
		} else
		{
			super.manage();
			DomainManager.getInstance().notifyDomainMemberManaged(this, naviDomain);
			// register for domain user account changes
			registerUserAccountObservers();
		}
	}	
	
	/**
	 * Undoes manage: observers on the account, admin and LDAP objects are removed first, then the
	 * SP net admin observers.
	 */
	public void unmanage()
	{
		super.unmanage();
		DomainManager.getInstance().notifyDomainMemberUnmanaged(this, naviDomain);
		deregisterObservers();
		// deregister spNetAdmin observers
		deregisterSpNetAdminObservers();
	}
	
	/**
	 * The match is on the URL's full string form as passed to the cluster.
	 */
	public boolean containsURL(URL url)
	{
		return cimomCluster.containsCimom(url.toString());
	}
	
	public ICimomCluster getCimomCluster()
	{
		return cimomCluster;
	}
	
	public int getDiscoveryStatus()
	{
		return discoveryStatus;
	}
	
	public String getNodeIpAddressesString()
	{
		return ipAddressList.toString(); 
	}
	
	public String getSystemID()
	{
		return systemId;
	}
	
	public boolean isGateway()
	{
		return gateway;
	}
	
	/**
	 * Heartbeat here consists only of registering the cluster with CimomClusterManager.
	 */
	public void startHeartbeat()
	{
		registerClusterWithManager();
	}
	
	public void stopHeartbeat()
	{
		unregisterClusterFromManager();
	}
	
	/**
	 * Type 1 is a property change, routed by the source's class name. Other types are only
	 * examined when a target is given: type 3 on a security account target counts as a removal.
	 * Any exception is logged and dropped.
	 */
	public void update(INaviObject source, INaviObject target, CIMObserverProperty propertyToMonitor)
	{
		if (null == propertyToMonitor)
			return;
			
		if (1 == propertyToMonitor.getType())
		{
			try
			{
				// determine which observer triggered the status update
				if (0 == source.getInstanceName().getClassName().compareTo("NaviSec_SecurityAccount"))
					notifyUserAccountChanged();
				else if (0 == source.getInstanceName().getClassName().compareTo("NaviCA_LDAPFeature"))
				{
					checkLdapSettingsChanged();
				}
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Could not process update().", "NaviDomainMember");
			}
		}
		else if (null != target)
		{
			try
			{
				// determine which observer triggered the status update
				if (0 == target.getInstanceName().getClassName().compareTo("NaviSec_SecurityAccount"))
				{
					// check for instance removal
					if (3 == propertyToMonitor.getType())
					{
						JNfxLog.DEBUG("Received Security Account removal observer.", "NaviDomainMember");
						onSecurityAccountRemoved(target);
					}
				}
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Could not process update().", "NaviDomainMember");
			}	
		}
	}
	
	// PRIVATE METHODS
	private void processDirectoryObject(INaviObject naviObj)
	{	
		// Objects of any other class are ignored and add no addresses.
		String className = naviObj.getInstanceName().getClassName();
		
		if ((0 != className.compareTo("NaviDir_SystemInfo")) &&
			(0 != className.compareTo("NaviDir_DirectoryEntry")))
		{
			return;
		}
		
		if (0 == className.compareTo("NaviDir_SystemInfo"))
			processSystemInfo(naviObj);
		
		if (0 == className.compareTo("NaviDir_DirectoryEntry"))
			processDirectoryEntry(naviObj);
	}
	
	private void processSystemInfo(INaviObject naviObj)
	{
	    extractSystemInfo(naviObj);
	    
		// A null or empty node list, which fetchNodeObjects has already logged, leaves the system
		// info set but adds no addresses.
		INaviObject[] childNaviObjs = fetchNodeObjects(naviObj);
		if (null != childNaviObjs && childNaviObjs.length > 0)
		{
			for (int i = 0; i < childNaviObjs.length; i++)
				addNodeAddress(childNaviObjs[i]);
	    }
	}
	
	/**
	 * Returns null when the NaviDir_SystemHasNode associator call throws; an empty result is
	 * logged but still returned.
	 */
	private INaviObject[] fetchNodeObjects(INaviObject naviObj)
	{
		INaviObject[] childNaviObjs = null;
		String cazzName = naviObj.getInstanceName().toString();
		
		try
		{
			INaviValue[] nvlRetVal = naviObj.associators("NaviDir_SystemHasNode", null, null);
			childNaviObjs = CIMAPI.NaviValuesToNaviObjects(nvlRetVal);
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Error while invoking associator NaviDir_SystemHasNode on " + cazzName, "NaviDomainMember");
		}
		
		if (null == childNaviObjs || childNaviObjs.length == 0)
			JNfxLog.ERROR("_fetchNodeInfoNaviObjs() returned 0 nodes for system: " + naviObj.toString(), "NaviDomainMember");
		
		return childNaviObjs;
	}
	
	private void addNodeAddress(INaviObject naviObj)
	{
		try
		{
			String str1 = naviObj.getPropertyByName("ipAddress").getValue().getAsString();
			String str2 = naviObj.getPropertyByName("port").getValue().getAsString();
			String str3 = naviObj.getPropertyByName("securePort").getValue().getAsString();
			
			// nodeUrl is set before the host filter runs, so it also holds nodes that are later
			// skipped.
			nodeUrl = CIMAPI.convertStringToURL(str1, false);
			if (matchHostOnly)
			{
				if (false == NetUtil.areIPAddressesEqual(str1, CIMAPI.decodeIPv6Host(hostUrl.getHost())))
				{
					return;
				}
			}
			// Port and secure port must parse as ints; a missing property or a bad number is
			// caught below and only that node is skipped.
			_addIPAddress(str1, Integer.parseInt(str2), Integer.parseInt(str3));
			
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Error while parsing: " + naviObj.toString(), "DomainMember");
		}
	}

	private void registerUserAccountObservers()
	{
		// The lookup fills the securityAccount field; if no match exists, no account or admin
		// observer is registered.
		findSecurityAccount(credential);
		if (null == securityAccount)
		{
			JNfxLog.ERROR("Could not register domain user account observers for ", "NaviDomainMember");
			return;
		}
		
		INaviProperty[] propertyList = new INaviProperty[] {securityAccount.getPropertyByName("userName"), 
															securityAccount.getPropertyByName("role"), 
															securityAccount.getPropertyByName("scope"),
															securityAccount.getPropertyByName("credentials")
														   };
		// Watches four properties of the account as type 1 changes, which update() routes to
		// notifyUserAccountChanged.
		CIMObserverProperty observerProp = new CIMObserverProperty(1, propertyList, null, this);
		observerManager.registerObserver(securityAccount, observerProp);
		
		// now initialize observer for user management events
		findSecurityAdmin();
		if (null != securityAdmin)
		{
			// register for instance removal
			CIMObserverProperty observerProp2 = new CIMObserverProperty(3, null, "NaviSec_SecurityAccount", this);
			observerManager.registerObserver(securityAdmin, observerProp2);
		}
		
	}
	
	private void registerLdapObserver()
	{
		// When the feature cannot be obtained, no LDAP observer is registered and ldapFeature
		// stays null.
		ldapFeature = DomainUtilities.getLDAPFeature(cimomCluster);
		if (ldapFeature != null)
		{
			INaviProperty[] propertyList = new INaviProperty[] {ldapFeature.getPropertyByName("ClearCacheObserverable")};
			CIMObserverProperty observerProp = new CIMObserverProperty(1, propertyList, null, this);
			observerManager.registerObserver(ldapFeature, observerProp);
		}
	}
	
	/**
	 * Clears each watched object's observers and its cached reference, so the next manage
	 * registers fresh ones.
	 */
	private void deregisterObservers()
	{
		if ((null != observerManager) && (null != securityAccount))
		{
			observerManager.deregisterAllObserversForObject(securityAccount);
			securityAccount = null;
		}
		
		if ((null != observerManager) && (null != securityAdmin))
		{
			observerManager.deregisterAllObserversForObject(securityAdmin);
			securityAdmin = null;
		}
		if ((null != observerManager) && (null != ldapFeature))
		{
			observerManager.deregisterAllObserversForObject(ldapFeature);
			ldapFeature = null;
		}
		
	}
	
	/**
	 * Returns the cached account when one exists; otherwise it lists every account on the cluster
	 * and takes the first with the same user name and scope. Entries whose properties cannot be
	 * read are skipped, and null is returned when nothing matches or the listing throws.
	 */
	private INaviObject findSecurityAccount(NaviUserCredential credential)
	{
		if (null != securityAccount)
			return securityAccount;
	
		if (null == credential)
		{
			securityAccount = null;
			return null;
		}
		try
		{
			INaviValue[] naviAccountList = CIMAPI.getInstance().enumerateInstances("NaviSec_SecurityAccount",	null, cimomCluster);
		
			if (null != naviAccountList && naviAccountList.length > 0)
			{
				for(int i = 0; i < naviAccountList.length; i ++)
				{
					INaviObject thisAcc = null;
					try
					{
						thisAcc = naviAccountList[i].getAsObject();
						String username = thisAcc.getPropertyByName("userName").getValue().getAsString();
						int scope = thisAcc.getPropertyByName("scope").getValue().getAsInt();	
						
						if ((null != credential.getUsername()) && (0 == credential.getUsername().compareTo(username)) &&
							(scope == credential.getScope()))
						{	
							securityAccount = thisAcc;
							return securityAccount;
						}
					}
					catch(Exception e)
					{
						continue;
					}
				}
			}
			
			return null;
		}
		catch(Exception e)
		{
			return null;
		}
	}

	public INaviObject getSecurityAdminNaviObj()
	{
		return (findSecurityAdmin());
	}

	/**
	 * Uses the first NaviSec_SecurityAdmin instance found. Every failure path resets the cache to
	 * null, so the next call tries again.
	 */
	private INaviObject findSecurityAdmin()
	{
		if (null != securityAdmin)
			return securityAdmin;
		
		// add check for null cimom cluster
		if (null == cimomCluster)
		{
			JNfxLog.ERROR("Could not obtain NaviSec_SecurityAdmin because null cimom cluster from ", "NaviDomainMember");
			securityAdmin = null;
			return null;
		}
		
		try
		{
			INaviValue[] naviAdminList = CIMAPI.getInstance().enumerateInstances("NaviSec_SecurityAdmin",	null, cimomCluster);
		
			if (null != naviAdminList && Array.getLength(naviAdminList) > 0)
			{
				securityAdmin = ((INaviValue)Array.get(naviAdminList, 0)).getAsObject();
				return securityAdmin;
			}
			
			JNfxLog.ERROR("Could not obtain NaviSec_SecurityAdmin object from ", "NaviDomainMember");
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Could not obtain NaviSec_SecurityAdmin because of exception from ", "NaviDomainMember");
		}
		
		securityAdmin = null;
		return null;
	}
	
	/**
	 * Because the cached account is reused, the comparison is with the account found at manage
	 * time, matched on name and scope.
	 */
	private void onSecurityAccountRemoved(INaviObject removedAccount)
	{
		findSecurityAccount(credential);
		//		do we have securityAccount ?	is securityAccount same as removedAccount
		if ((null != securityAccount) && isSameAccount(securityAccount, removedAccount))
			notifyUserAccountChanged();
	}
	
	private void notifyUserAccountChanged()
	{
		naviDomain.onUserAccountChanged(this);
	}
	
	/**
	 * Logs in again with a copy of the credential against the active cimom's secure URL. Role sets
	 * are compared after sorting, so [b, a] and [a, b] count as equal and cause no notification; a
	 * failed login or any difference in roles notifies the domain.
	 */
	private void checkLdapSettingsChanged()
	{
		NaviUserCredential naviUserCredential = new NaviUserCredential(credential.getUsername(), credential.getPassword(), credential.getScope());
		if (NaviSecurityInfoUtil.login(naviUserCredential, cimomCluster.getActiveCimom().getSecureURLasString()))
		{
			Object[] roles = credential.getCurrentRoles().toArray();
			Object[] compareRoles = naviUserCredential.getCurrentRoles().toArray();
			if (roles.length == compareRoles.length)
			{
				Arrays.sort(roles);
				Arrays.sort(compareRoles);
				if (Arrays.equals(roles, compareRoles))
				{
					return;
				}
			}
		}
		notifyUserAccountChanged();	
	}
	
	/**
	 * Any failure while reading the properties of either object yields false.
	 */
	private boolean isSameAccount(INaviObject account1, INaviObject account2)
	{
		try
		{
			//	does name & scope match
			String userName = account1.getPropertyByName("username").getValue().getAsString();
			int scope = account1.getPropertyByName("scope").getValue().getAsInt();
			
			String userName2 = account2.getPropertyByName("username").getValue().getAsString();
			int scope2 = account2.getPropertyByName("scope").getValue().getAsInt();
			
			if (scope != scope2)
			    return false;
				
			if (0 != userName.compareTo(userName2))
				return false;
				
			return true;
		}
		catch(Exception e)
		{
			return false;
		}
	}
	
	private void extractSystemInfo(INaviObject naviObj)
	{
	    try
	    {
            systemId = naviObj.getPropertyByName("systemID").getValue().getAsString();
            systemName = naviObj.getPropertyByName("systemName").getValue().getAsString();
	    }
	    catch(Exception e)
	    {
	        JNfxLog.ERROR("Unable to extract system info for " + hostUrl, "DomainMember");
	    }
	}
	
	/**
	 * The nodeinfo string holds one node per ";"-separated entry.
	 */
	private void processDirectoryEntry(INaviObject naviObj)
	{
		extractSystemInfo(naviObj);
		String nodeInfoStr = naviObj.getPropertyValueByName("nodeinfo");
		String[] arrNodes = JNfxTokenizer.tokenizer(nodeInfoStr, ";");
		
		// add all node addresses
		for (int i = 0; i < arrNodes.length; i++)
		{
			addNodeInfo(arrNodes[i]);
		}
		naviObj = null;
	}
	
	private void addNodeInfo(String nodeInfoStr)
	{
		String[] arrTokens = JNfxTokenizer.tokenizer(nodeInfoStr, ",");
		
		int index = arrTokens[0].indexOf("=");
		String ipaddrstr = arrTokens[0].substring(index + 1);
		if (matchHostOnly)
		{
			if (false == NetUtil.areIPAddressesEqual(ipaddrstr, CIMAPI.decodeIPv6Host(hostUrl.getHost())))
			{
				return;
			}
		}
		index = arrTokens[2].indexOf("=");
		String portstr = arrTokens[2].substring(index + 1);
		
		index = arrTokens[3].indexOf("=");			
		String securePortstr = arrTokens[3].substring(index + 1);			
		_addIPAddress(ipaddrstr, Integer.parseInt(portstr), Integer.parseInt(securePortstr));
	}
	
	private void registerClusterWithManager()
	{
		if (!clusterRegistered)
		{
			clusterRegistered = true;
			CimomClusterManager.getInstance().notifyClusterAdded(cimomCluster);
		}
	}

	private void unregisterClusterFromManager()
	{
		if (clusterRegistered)
		{
			clusterRegistered = false;
			CimomClusterManager.getInstance().notifyClusterRemoved(cimomCluster);
		}
	}
	
	// PROTECTED METHODS
	protected void _addIPAddress(URL url)
	{
		if (null != url)
			_addIPAddress(CIMAPI.decodeIPv6Host(url.getHost()), url.getPort(), url.getPort());
	}
    
	/**
	 * Empty and already known addresses are skipped. A new one goes into the inherited set and the
	 * display list, is mapped to the domain credential if that credential is logged in, and
	 * becomes a new cimom in the cluster.
	 */
	protected void _addIPAddress(String ipAddr, int portNum, int secPortNum)
	{
		if ((null == ipAddr) || (0 >= ipAddr.length())) return;
		if (containsIPAddress(ipAddr)) return; 
				
		addIPAddress(ipAddr);
		if (ipAddressList.length() > 0)
			ipAddressList.append("; ");
		ipAddressList.append(ipAddr);
		
		NaviUserCredential naviCredential = naviDomain.getUserCredential();
		if (null != naviCredential && naviCredential.isLoggedIn())
			NaviSecurityInfoUtil.addIPToCredentialMapping(ipAddr, naviCredential);
		Cimom cimom = new Cimom(ipAddr, portNum, secPortNum);
		cimomCluster.addCimom(cimom, true, false);
	}
	
	/**
	 * Alternate addresses join the inherited set and the display list but get no cimom of their
	 * own; the full array still goes to the cluster, even when every entry was already known.
	 */
	protected void _addAlternateIPAddresses(String[] ipAddrs)
	{
		if (ipAddrs == null) return;
		for (int i = 0; i < ipAddrs.length; i++)
		{
			if (ipAddrs[i] != null && 0 < ipAddrs[i].length())
			{
				String addr = ipAddrs[i];
				if (!containsIPAddress(addr))
				{
					addIPAddress(addr);
					if (ipAddressList.length() > 0)
						ipAddressList.append("; ");
					ipAddressList.append(addr);
				}
			}
		}
		cimomCluster.setCimomAlternateIpAddresses(ipAddrs);
	}
	
	protected void _removeIPAddress(URL url)
	{
		removeIPAddress(CIMAPI.decodeIPv6Host(url.getHost()));
			
		ICimom cimom = cimomCluster.getCimom(url.toString());
		if (null != cimom)
			cimomCluster.removeCimom(cimom);
	}
	
	protected void _removeAllIPAddresses()
	{
		removeAllIPAddresses();
	    cimomCluster.removeAllCimoms();
	}
	
	/**
	 * The count comes from the cluster's cimoms, so alternates added only to the list are not
	 * included.
	 */
	protected int _getNumIPAddresses()
	{
		return cimomCluster.getNumCimoms();
	}
	
}
