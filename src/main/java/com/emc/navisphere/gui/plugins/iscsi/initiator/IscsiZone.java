package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Zone;
import com.emc.navisphere.gui.wrappers.JNaviConnection_ZonePath;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Editable model of one iSCSI connection zone, which is compared against a copy to decide what to
 * write back to the database and which target accounts to delete or create. Its name, digest
 * flags, credentials and path list are kept in memory until syncToDatabase writes them.
 */
public class IscsiZone implements Cloneable
{
	private static final JNfxResourceManager _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");

	private static final boolean DEBUG = false;

	private ZonesTree _zt = null;

	//
	// JNavi object for the current zone
	//
	private JNaviConnection_Zone _zoneWrapper = null;

	// paths belonging to this zone
	// only valid for the pathes that
	// have ports configured in them
	private ArrayList<ZonePathInfo> _paths = new ArrayList<ZonePathInfo>();

	private ZoneCredentialInfo _credInfo;

	private JEV_Subsystem _subsystemWrapper = null;

	private INaviObject _subsystem = null;

	private String _subsystemName = null;

	// zone name
	private String _zoneName = null;

	// Header Digest enabled
	private boolean _isHeaderDigestEnabled = false;

	// Data Digest enabled
	private boolean _isDataDigestEnabled = false;

	private JNaviConnection_Feature _featureHint = null;

	private TargetAccountList _acctsToDeleteList = null;

	private TargetAccountList _acctsToCreateList = null;

	// flag whether new zone has been created in the database
	private boolean _hasCreatedZoneInDb = false;

	private boolean _verifyStatus = false;

	/*
	 * Construct a new instance
	 */
	public IscsiZone(ZonesTree zt)
	{
		_zt = zt;
		_zoneName = "";
		// The name starts as "" rather than null, so the getName().equals(...) comparisons
		// elsewhere work on a zone that is not yet named. Credentials start from the tree's global
		// auth settings.
		_setCredInfo(new ZoneCredentialInfo(_zt.getGlobalAuth(), this));
	}

	/*
	 * Construct an instance from an existing provider object
	 */
	public IscsiZone(JNaviConnection_Zone zoneWrapper, ZonesTree zt, boolean refreshPaths)
	{
		// Runs the basic setup first so that _credInfo exists before refreshFromDatabase sets the
		// credential fields.
		this(zt);
		// Set the provider connection zone object
		setProviderZoneObject(zoneWrapper);
		// refresh from database info
		refreshFromDatabase(refreshPaths);
	}

	public JNaviConnection_Zone getZoneWrapper()
	{
		return _zoneWrapper;
	}

	public boolean isNetworkVirtualPortSupported()
	{
		return _zt.isNetworkVirtualPortSupported();
	}

	public String getName()
	{
		return _zoneName;
	}

	public boolean isHeaderDigestEnabled()
	{
		return _isHeaderDigestEnabled;
	}

	public boolean isDataDigestEnabled()
	{
		return _isDataDigestEnabled;
	}

	public String getSubsystemName()
	{
		return _subsystemName;
	}

	public long getCredPolicy()
	{
		return _credInfo.getAuthUsage();
	}

	public String getCredPolicyString()
	{
		return _credInfo.getCredPolicyString();
	}

	public String getUserName()
	{
		return _credInfo.getUserName();
	}

	public boolean isUsingZoneSpecificCreds()
	{
		return _getCredInfo().isUsingZoneSpecificCreds();
	}

	public boolean isUsingNoCreds()
	{
		return _getCredInfo().isUsingNoCreds();
	}

	public boolean isUsingGlobalCreds()
	{
		return _getCredInfo().isUsingGlobalCreds();
	}

	public String getPassword()
	{
		return _credInfo.getPassword();
	}

	public boolean isAsciiPassword()
	{
		return _credInfo.isAsciiPassword();
	}

	public ArrayList getAllPaths()
	{
		// may have to add pseudo paths
		// for paths in the database that
		// have no local paths corresponding
		// to them.
		return _paths;
	}

	public JNaviConnection_Feature getFeatureHint()
	{
		return _featureHint;
	}

	public TargetAccountList getAcctsToDeleteList()
	{
		return _acctsToDeleteList;
	}

	public TargetAccountList getAcctsToCreateList()
	{
		return _acctsToCreateList;
	}

	public HashMap<String, NetworkVirtualPort> getPortMap()
	{
		return _zt.getPortMap();
	}

	public void setProviderZoneObject(JNaviConnection_Zone connZone)
	{
		_zoneWrapper = connZone;
	}

	public void setCredPolicy(int credPolicy)
	{
		_credInfo.setAuthUsage(credPolicy);
	}

	public void setUserName(String userName)
	{
		_credInfo.setUserName(userName);
	}

	public void setIsHeaderDigestEnabled(boolean isHeaderDigestEnabled)
	{
		_isHeaderDigestEnabled = isHeaderDigestEnabled;
	}

	public void setIsDataDigestEnabled(boolean isDataDigestEnabled)
	{
		_isDataDigestEnabled = isDataDigestEnabled;
	}

	public void setPassword(String password)
	{
		_credInfo.setPassword(password);
	}

	public void setIsAsciiPassword(boolean isAsciiPassword)
	{
		_credInfo.setIsAsciiPassword(isAsciiPassword);
	}

	public void setFeatureHint(JNaviConnection_Feature cf)
	{
		_featureHint = cf;
	}

	public void setName(String zoneName)
	{
		_zoneName = zoneName;
	}

	/************************** Private Methods *****************************/

	public INaviObject getSubsystem()
	{
		return _subsystem;
	}

	private ZoneCredentialInfo _getCredInfo()
	{
		return _credInfo;
	}

	private void _setCredInfo(ZoneCredentialInfo credInfo)
	{
		_credInfo = credInfo;
	}

	/************************** Path Methods *********************************/

	public synchronized StatusMsg addPath(ZonePathInfo path)
	{
		StatusMsg msg = new StatusMsg(true, "");

		// A duplicate means the same target IP and TCP port as an existing path. The checks run in
		// order, so only the first failing rule is reported and nothing is added.
		if (getZonePath(path.getTargetIpAddress(), path.getTcpListeningPort()) != null) {
			// Duplicate target ip exists
			msg.set(false, IscsiZone._rscMgr.getString("ZONE_PATH_DUPLICATE_TARGET_IP_ERROR_MESSAGE"));
			return msg;
		}

		// A path with no FE ports is never stored, so every stored path has at least one port.
		if (path.getPathPorts().size() <= 0) {
			// Require FE port to add it to zone path
			msg.set(false, IscsiZone._rscMgr.getString("ZONE_PATH_NO_FE_PORT_ERROR_MESSAGE"));
			return msg;
		}

		if (!SelectPortControl.isValidInetAddressFormat(path.getTargetIpAddress())) {
			// Invalid target ip address format
			msg.set(false, IscsiZone._rscMgr.getString("ZONE_PATH_BAD_TARGET_IP_ADDRESS_FORMAT"));
			return msg;
		}
		_paths.add(path);

		return msg;
	}// addPath

	public synchronized StatusMsg deletePath(ZonePathInfo path)
	{
		// The match uses indexOf, so it depends on ZonePathInfo.equals, and only the first match
		// is removed.
		int index = _paths.indexOf(path);
		if (index != -1) {
			_paths.remove(index);
			if (_paths.size() <= 0) {
				// wake up threads waiting in awaitZeroPaths
				notifyAll();
			}
			return new StatusMsg(true, "");
		}
		// path not found
		return new StatusMsg(false, IscsiZone._rscMgr.getString("ZONE_PATH_NOT_FOUND"));
	}

	// blocks until all paths of this zone have been deleted
	public synchronized void awaitZeroPaths()
	{
		try {
			// The loop guards against spurious wakeups. An interrupt ends the wait early, so the
			// caller may return while paths still remain.
			while (_paths.size() > 0) {
				wait();
			}
		}
		catch (InterruptedException ie) {
			JNfxLog.ERROR("Interrupted out of wait", "IscsiZone.awaitZeroPaths");
		}
	}

	/*************************** Wrapper API ***********************************/

	public JNavi_Error createZonePath(JEV_SPPort[] portsList, String targetIPAddress, long IPPortNumber,
			String description) throws Exception
	{
		return createZonePath(portsList, null, targetIPAddress, IPPortNumber, description);
	}

	public JNavi_Error createZonePath(JEV_SPPort[] portsList, JClar_VirtualPort[] vportsList, String targetIPAddress, long IPPortNumber,
			String description) throws Exception
	{
		JNavi_Error navi = null;
		// Without virtual port support, the provider method is called directly with four
		// parameters, and vportsList is ignored. The result is null when the call returns no
		// value.
		if (!isNetworkVirtualPortSupported())
		{
			// The one-element array is only scratch space; each slot of portValues gets its own
			// Value.
			INaviValue[] vals = {null};
			Value[] portValues = new Value[portsList.length];
			for(int i=0; i<portsList.length; i++)
			{
				vals[0] = new Value(portsList[i].getNaviObject().getInstanceName());
				portValues[i] = (Value)vals[0];
			}
			// FEPortList
			Param p1 = new Param("FEPortList", (INaviValue[])portValues, "array");

			// IPAddress
			Param p2 = new Param("IPAddress", targetIPAddress);
			// IPPortNumber
			Param p3 = new Param("IPPortNumber", IPPortNumber);
			// description
			Param p4 = new Param("description", description);

			INaviActualParameter[] params = {p1, p2, p3, p4};
			ParamArrayList paramArrayList = new ParamArrayList();
			INaviValue naviVal = getZoneWrapper().getNaviObject().executeMethod("createZonePath", params,
					paramArrayList);
			if (naviVal != null)
			{
				try
				{
					INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal, "Navi_Error");
					navi = JNavi_ErrorFactory.Create(naviObj, true);
				}
				catch (Exception e)
				{
					com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method createZonePath" +
						"obtaining return result", "IscsiZone.createZonePath()");
					throw e;
				}
			}
		}
		else
		{
			// With virtual port support the wrapper builds the call itself, and vportsList may be
			// null.
			navi = getZoneWrapper().createZonePath(portsList, vportsList, targetIPAddress, IPPortNumber,
					description);
		}
		return navi;
	}

	public boolean matches(IscsiZone z)
	{
		if (z == null)
			return false;
		// Two zones match if they are the same object or if both have provider objects with the
		// same instance name. A zone with no provider object only matches itself.
		if (this.equals(z))
			return true;
		if (getZoneWrapper() == null || z.getZoneWrapper() == null)
			return false;
		return getZoneWrapper().getInstanceName().equals(z.getZoneWrapper().getInstanceName());
	}

	public boolean isChangedWrt(IscsiZone z)
	{
		if (z == null)
			return true;

		// Name and digest flags are only config changes. Any account-affecting difference is
		// decided by _elementAffectingTargetAcctChanged.
		if (!getName().equals(z.getName()))
			return true;

		if (isHeaderDigestEnabled() != z.isHeaderDigestEnabled())
			return true;

		if (isDataDigestEnabled() != z.isDataDigestEnabled())
			return true;

		return _elementAffectingTargetAcctChanged(z);

	}

	public boolean isChangedInPropagableWayWrt(IscsiZone z)
	{
		//
		// The bits above all comprise the zone's config, and amount
		// to nothing more than a way of indicating when the zone's
		// config is different from that of the database
		//
		// this leaves the question of account changes
		//
		//
		if (!_elementAffectingTargetAcctChanged(z))
			return false;

		// Decision table for a real account change (z is the earlier state). With no earlier zone,
		// or an unchanged policy, the change propagates only for zone-specific credentials or
		// usable global credentials. Moving from unusable global credentials to no credentials
		// does not propagate. Moving from no credentials to unusable global credentials does not
		// propagate either. Every other policy change propagates.
		boolean globalCredsUsable = false;
		globalCredsUsable = _zt.getGlobalAuth().isUsable();

		//
		// the account has changed, so we now have to look at
		// whether this is one of the changes that can be propagated
		//

		//
		// at least one path will make our accounts appear differently
		// when we're:
		// creating a new account branch
		// changing from nocreds to zonespecific creds
		// changing from globalcreds to zonespecific creds
		// changing from globalcreds to some other kind of creds
		//
		if (z == null) {
			//
			// all paths are either new paths or paths which will no
			// longer be using globalcreds
			//
			if (isUsingZoneSpecificCreds())
				return true;
			else
				if (isUsingGlobalCreds() && globalCredsUsable)
					return true;
				else
					return false;
		}
		//
		// the branch listing has changed, but mayn't have ever been initialized,
		// so handle thus.
		//
		if (getCredPolicy() == z.getCredPolicy()) {
			//
			// we know that we haven't switched from global creds
			//
			if (isUsingZoneSpecificCreds())
				return true;
			else
				if (isUsingGlobalCreds() && globalCredsUsable)
					return true;
				else
					return false;
		}
		//
		// the credential policy has changed.  Since changing credentials
		// should change branches in all instances except that of switching
		// between no creds and global creds, an assertion that to desired
		// credentials are not those of the global category is correct
		//
		if (z.isUsingGlobalCreds() && !globalCredsUsable) {
			//
			// the global credentials were marked not-usable and we no
			// longer use global credentials in any case
			//
			if (isUsingNoCreds()) {
				//
				// the no creds paths have not changed
				//
				return false;
			}
			//
			// we were using credentials, but we no longer
			// need to try any of the old paths
			//
			return true;
		}

		// Nested ifs with no else: this returns false only when z used no credentials, this zone
		// uses global credentials, and those are unusable.
		if (z.isUsingNoCreds())
			if (isUsingGlobalCreds())
				if (!globalCredsUsable)
					return false;

		// any other circumstance and careful consideration should reveal
		// that we should be returning true
		return true;
	}

	private boolean _elementAffectingTargetAcctChanged(IscsiZone z)
	{
		if (z == null)
			return true;
		// something we couldn't have been initialized in the first place
		if (getCredPolicy() != z.getCredPolicy())
			return true;

		// User name, password and ASCII flag are compared only for zone-specific credentials. With
		// other policies, differing stored values do not count as a change.
		if (isUsingZoneSpecificCreds()) {
			if (!getUserName().equals(z.getUserName()))
				return true;

			if (!getPassword().equals(z.getPassword()))
				return true;

			if (isAsciiPassword() != z.isAsciiPassword())
				return true;
		}
		//
		// only check ports if the basic credential parms are the same
		//

		ArrayList ourPaths = getAllPaths();
		ArrayList yourPaths = z.getAllPaths();

		// Paths are compared by position, so the same paths in a different order count as a
		// change.
		if (ourPaths.size() != yourPaths.size())
			return true;

		for (int i = 0; i < ourPaths.size(); i++) {
			ZonePathInfo ourPath = (ZonePathInfo) ourPaths.get(i);
			ZonePathInfo yourPath = (ZonePathInfo) yourPaths.get(i);
			if (ourPath.isChangedWrt(yourPath)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks each port of each path separately. The first failure, a null result or an exception
	 * returns false, and a zone with no paths returns true. The one-element arrays are reused on
	 * every call.
	 */
	public boolean verifyZonePaths()
	{
		ArrayList<ZonePathInfo> paths = getAllPaths();
		JEV_SPPort[] ports = new JEV_SPPort[1];
		JClar_VirtualPort[] vports = new JClar_VirtualPort[1];
		for (ZonePathInfo zp : paths) {
			if (zp == null) {
				JNfxLog.ERROR("Zone path is null", "IScsiZone.verifyZonePaths()");
				return false;
			}
			if (!isNetworkVirtualPortSupported()) {
				Iterator i = zp.getPortWrapperList().iterator();
				while (i.hasNext()) {
					ports[0] = (JEV_SPPort) i.next();
					try {
						JNavi_Error ze = zp.verifyZonePath(ports);
						if (ze != null && ze.success())
							continue;
						else
							return false;
					}
					catch (Exception e) {
						JNfxLog.ERROR(e.toString(), "IscsiZone.verifyZonePaths()");
						return false;
					}
				}
			}
			else {
				SPPort.PortWrapperList spportList = zp.getPortWrapperList();
				NetworkVirtualPort.VPortWrapperList vportList = zp.getVirtualPortWrapperList();
				for (int i=0; i<vportList.size(); i++)
				{
					// The SP port list and the virtual port list are paired by index, so the SP
					// list must be at least as long as the virtual port list.
					ports[0] = spportList.get(i);
					vports[0] = vportList.get(i);
					try {
						JNavi_Error ze = zp.verifyZonePath(ports, vports);
						if (ze != null && ze.success())
							continue;
						else
							return false;
					}
					catch (Exception e) {
						JNfxLog.ERROR(e.toString(), "IscsiZone.verifyZonePaths()");
						return false;
					}
					
				}
			}
		}
		return true;
	}

	protected ZonePathInfo _getPath(JNaviConnection_ZonePath znp)
	{
		if (znp == null)
			return null;
		ZonePathInfo zpi = null;
		ArrayList<ZonePathInfo> paths = getAllPaths();
		for (ZonePathInfo zp : paths) {
			// Paths not yet written to the database have no wrapper and can never match. A null
			// argument gives null.
			if (zp.getPathWrapper() == null)
				continue;
			if (zp.getPathWrapper().getInstanceName().equals(znp.getInstanceName()))
			{
				zpi = zp;
				break;
			}
		}
		return zpi;
	}

	/**
	 * Both lists are built before either is applied. Deletion runs before creation, and creation
	 * runs even if deletion failed. When both zones use no credentials, the lists from any earlier
	 * call are left as they were.
	 */
	public boolean propagateToTargets(IscsiZone z)
	{
		// cheap out, if they all have no creds
		if (z.isUsingNoCreds() && isUsingNoCreds()) {
			return true;
		}

		_acctsToDeleteList = _buildTargetAccountsDeleteList(z);
		_acctsToCreateList = _buildTargetAccountsCreateList(z);
		boolean deletedAccts = _acctsToDeleteList.deleteAccounts();
		boolean createdAccts = _acctsToCreateList.createAccounts();

		return deletedAccts && createdAccts;
	}

	/*
	 * After zone has been deleted, delete undeleted accounts. Accounts in this zone are not used by any other entities.
	 * If any are, then don't delete them.
	 */
	public boolean propagateForZoneDeletion()
	{
		// After a zone is removed, nothing remains to create. Its own accounts are deleted except
		// those marked as still used elsewhere.
		_acctsToCreateList = null;
		_acctsToDeleteList = new TargetAccountList(_zt);
		_acctsToDeleteList.addAll(this.getTargetAccounts());
		_acctsToDeleteList.rectify();
		_acctsToDeleteList.markAccountsInUse();
		return _acctsToDeleteList.deleteAccounts();
	}

	protected TargetAccountList _buildTargetAccountsDeleteList(IscsiZone b)
	{
		// ourList holds this zone's current accounts, so accounts still needed here are never put
		// on the delete list.
		TargetAccountList delList = new TargetAccountList(_zt);
		TargetAccountList ourList = new TargetAccountList(_zt);
		ourList.addAll(this.getTargetAccounts());
		ourList.rectify();

		//
		// only do the ports and compare to ours if the credentials condition
		// is the same, or if they've gotten rid of the paths by using no creds
		//
		if ((this.getCredPolicy() == b.getCredPolicy() ||
			 b.isUsingNoCreds())
			&&
			(
			 (!isUsingZoneSpecificCreds() ||
			 (this.getUserName().equals(b.getUserName()) &&
			 this.getPassword().equals(b.getPassword())))
			)
			) {

			// Port-level comparison is only valid when the old credentials b used still describe
			// the accounts, or when b used no credentials. The ASCII flag is not part of this
			// test.
			ArrayList yourPaths = b.getAllPaths();
			// check each of your paths

			Iterator paths = yourPaths.iterator();
			while (paths.hasNext()) {
				ZonePathInfo yourPath = (ZonePathInfo) paths.next();
				ZonePathInfo ourPath = _getPath(yourPath.getPathWrapper());

				// A path that no longer exists here, or whose target IP changed, loses all its old
				// accounts except those this zone still uses.
				if (ourPath == null || !ourPath.targetPortalEquals(yourPath.getTargetIpAddress())) {
					// path no longer ours, delete its accounts that we don't use
					ArrayList yourAccounts = yourPath.getTargetAccounts();
					_removeIdentifiedAccts(yourAccounts, ourList);
					delList.addAll(yourAccounts);
					continue;
				}

				// they have been identified as our paths, at they match
				// in every way that's not related to port configuration

				if (ourPath == null)
					continue;

				// Both port arrays are sorted with SPPort.compareTo, so the loop below can walk
				// them as a sorted merge.
				SPPort.List yourPathPortList = yourPath.getPathPorts();
				SPPort yourPort[] = new SPPort[yourPathPortList.size()];
				yourPathPortList.toArray(yourPort);
				java.util.Arrays.sort(yourPort);

				// get the list for our path

				SPPort.List ourPathPortList = ourPath.getPathPorts();
				SPPort ourPort[] = new SPPort[ourPathPortList.size()];
				ourPathPortList.toArray(ourPort);
				java.util.Arrays.sort(ourPort);

				int ourIndex = 0;
				int yourIndex = 0;

				/*
				 * If a WWN is on yours, but not on ours, it should be deleted. If a WWN is on ours, but not yours, it
				 * is not affected so ignore it
				 */
				try {
					// Ports only in b's path get delete tuples. Example: ours [A, C], yours [A, B,
					// D] gives B and D, unless ourList has a matching account.
					while ((yourIndex < yourPort.length) && (ourIndex < ourPort.length)) {
						int compareTo = ourPort[ourIndex].compareTo(yourPort[yourIndex]);
						if (compareTo < 0)
							ourIndex++;
						else
							if (compareTo == 0) {
								ourIndex++;
								yourIndex++;
							}
							else {
								// we found an extra one on your side,
								// so we need to delete that WWN, so add the tuple
								String wwn = yourPort[yourIndex].getPortWWN();
								// Delete tuples use b's credentials, because they must identify
								// the accounts as they were created.
								String tip = yourPath.getTargetIpAddress();
								String userName = b.getUserName();
								String password = b.getPassword();
								boolean isAscii = b.isAsciiPassword();

								TargetAccountTuple tat = new TargetAccountTuple(tip, wwn, userName, password, isAscii,
										getPortMap());
								if (ourList.getMatchingAccount(tat) == null) {
									delList.add(tat);
								}
								yourIndex++;
							}
					}// while

					// if we are down to a list of our paths, and they have
					// remaining paths so we must delete these
					while (yourIndex < yourPort.length) {
						String wwn = yourPort[yourIndex].getPortWWN();
						String tip = yourPath.getTargetIpAddress();
						String userName = b.getUserName();
						String password = b.getPassword();
						boolean isAscii = b.isAsciiPassword();
						TargetAccountTuple tat = new TargetAccountTuple(tip, wwn, userName, password, isAscii,
								getPortMap());
						if (ourList.getMatchingAccount(tat) == null) {
							delList.add(tat);
						}
						yourIndex++;
					}// while
				}
				catch (Exception e) {
					// An exception skips the remaining ports of this path only; the next path is
					// still processed.
					JNfxLog.ERROR("Exception getting port name", "IscsiZone._buildTargetAccountsDeleteList");
				}
			} // while paths
		}
		else {
			// everything changed out on the array, so grab all your accounts, and put them
			// into your list, all of these, of course, will have to be truncated as well to
			// realize a list that has no duplicates, and then we will delete all the ones
			// that no one is using.
			delList.addAll(b.getTargetAccounts());
		}
		// Both branches end here, so the list is rectified and the accounts still in use are
		// marked before it is returned.
		delList.rectify();
		delList.markAccountsInUse();
		return delList;
	}

	protected TargetAccountList _buildTargetAccountsCreateList(IscsiZone b)
	{
		// start with our list
		TargetAccountList createList = new TargetAccountList(_zt);

		// Mirrors the delete test, but the relaxing condition is on this zone: no credentials, or
		// unusable global credentials. In those cases getTargetAccounts returns nothing, so little
		// is created.
		if ((getCredPolicy() == b.getCredPolicy() ||
			 isUsingNoCreds() || _isUsingUnusableGlobalCreds()
			 )
			&&
			(
			 (!isUsingZoneSpecificCreds())
			 ||
			 (this.getUserName().equals(b.getUserName()) &&
			 this.getPassword().equals(b.getPassword())))
			) {

			ArrayList ourPaths = getAllPaths();

			// check each of our paths
			Iterator paths = ourPaths.iterator();
			while (paths.hasNext()) {
				ZonePathInfo ourPath = (ZonePathInfo) paths.next();
				ZonePathInfo yourPath = b._getPath(ourPath.getPathWrapper());
				// A new path, or one whose target IP changed, needs all of its accounts created.
				if (yourPath == null || !ourPath.targetPortalEquals(yourPath.getTargetIpAddress())) {
					// new or changed path, create all its accounts
					createList.addAll(ourPath.getTargetAccounts());
					continue;
				}

				// they have been identified as our paths, at they match
				// in every way that's not related to port configuration

				if (yourPath == null)
					continue;

				SPPort.List yourPathPortList = yourPath.getPathPorts();
				SPPort yourPort[] = new SPPort[yourPathPortList.size()];
				yourPathPortList.toArray(yourPort);
				Arrays.sort(yourPort);

				// get the list for our path

				SPPort.List ourPathPortList = ourPath.getPathPorts();
				SPPort ourPort[] = new SPPort[ourPathPortList.size()];
				ourPathPortList.toArray(ourPort);
				Arrays.sort(ourPort);

				int ourIndex = 0;
				int yourIndex = 0;

				/*
				 * If a WWN is on ours, but not on yours, it should be created. If a WWN is on yours, but not ours, we
				 * don't want to create it, so ignore it
				 */
				try {
					// Ports only in this zone's path get create tuples with this zone's
					// credentials. Example: ours [A, B, D], yours [A, C] gives B and D.
					while ((yourIndex < yourPort.length) && (ourIndex < ourPort.length)) {
						int compareTo = ourPort[ourIndex].compareTo(yourPort[yourIndex]);
						if (compareTo == 0) {
							ourIndex++;
							yourIndex++;
						}
						else
							if (compareTo > 0) {
								yourIndex++;
							}
							else {
								// we found an extra one on our side,
								// so we need to create account for that WWN, so add the tuple
								String wwn = ourPort[ourIndex].getPortWWN();
								String tip = ourPath.getTargetIpAddress();
								String userName = getUserName();
								String password = getPassword();
								boolean isAscii = isAsciiPassword();
								TargetAccountTuple tat = new TargetAccountTuple(tip, wwn, userName, password, isAscii,
										getPortMap());
								createList.add(tat);
								ourIndex++;
							}
					}
					// if they are down to no more ports, and we have
					// remaining ports, we must create accounts for these
					while (ourIndex < ourPort.length) {
						String wwn = ourPort[ourIndex].getPortWWN();
						String tip = ourPath.getTargetIpAddress();
						String userName = getUserName();
						String password = getPassword();
						boolean isAscii = isAsciiPassword();
						TargetAccountTuple tat = new TargetAccountTuple(tip, wwn, userName, password, isAscii,
								getPortMap());
						createList.add(tat);
						ourIndex++;
					}
				}
				catch (Exception e) {
					JNfxLog.ERROR("Exception getting port name", "IscsiZone._buildTargetAccountsCreateList");
				}
			} // while paths
		}
		else {
			// everything changed out on the array, so grab all our accounts, and put them
			// into your list, all of these, of course, will have to be truncated as well to
			// realize a list that has no duplicates
			createList.addAll(getTargetAccounts());
		}
		// No in-use marking is needed here, unlike the delete list.
		createList.rectify();
		return createList;
	}// _buildTargetAccountsCreateList

	public ZonePathInfo getZonePath(String ipAddress, long tcpPort)
	{
		ZonePathInfo path = null;
		ArrayList<ZonePathInfo> paths = getAllPaths();

		for (ZonePathInfo z : paths) {
			if (z.targetPortalEquals(ipAddress, tcpPort))
				return z;
		}

		return path;
	}

	public ArrayList getTargetAccounts()
	{
		ArrayList targetAccounts = new ArrayList();

		// With no credentials, or with global credentials the tree reports as unusable, this zone
		// has no target accounts.
		if (_isUsingUnusableGlobalCreds() || isUsingNoCreds())
			return targetAccounts;

		ArrayList<ZonePathInfo> paths = getAllPaths();
		for (ZonePathInfo path : paths) {
			targetAccounts.addAll(path.getTargetAccounts());
		}
		return targetAccounts;
	}

	public TargetAccountTuple getMatchingAccount(TargetAccountTuple tat)
	{
		// A fresh list is built on every call from the current paths.
		return new TargetAccountList(_zt, getTargetAccounts()).getMatchingAccount(tat);
	}

	public int numPathsToPorts(NetworkVirtualPort.List portWrapperList)
	{
		int nPaths = 0;
		ArrayList<ZonePathInfo> portals = getAllPaths();

		for (ZonePathInfo zpi : portals) {
			nPaths += zpi.numPathsToPorts(portWrapperList);
		}
		return nPaths;
	}

	public int numPathsToPorts(NetworkVirtualPort.List spa, NetworkVirtualPort.List spb)
	{
		int nPaths = 0;

		// With no first list, this counts paths to spb alone.
		if (spa == null) {
			return numPathsToPorts(spb);
		}

		ArrayList<ZonePathInfo> portals = getAllPaths();

		for (ZonePathInfo zpi : portals) {
			nPaths += zpi.numPathsFromTo(spa, spb);
		}
		return nPaths;
	}

	public ArrayList<ZonePathInfo> getPathsToPorts(NetworkVirtualPort.List spa, NetworkVirtualPort.List spb)
	{
		ArrayList<ZonePathInfo> paths = new ArrayList<ZonePathInfo>();
		ArrayList<ZonePathInfo> portals = getAllPaths();

		for (ZonePathInfo zpi : portals) {
			if (zpi.numPathsFromTo(spa, spb) > 0) {
				paths.add(zpi);
			}
		}

		return paths;
	}

	public boolean isInSync() throws Exception
	{
		JNaviConnection_Zone zoneWrapper = getZoneWrapper();

		// A zone never written to the database is never in sync.
		if (zoneWrapper == null)
			return false;

		if (!getName().equals(zoneWrapper.name()))
			return false;

		if (isHeaderDigestEnabled() != zoneWrapper.isHeaderDigestEnabled())
			return false;

		if (isDataDigestEnabled() != zoneWrapper.isDataDigestEnabled())
			return false;

		if (!_getCredInfo().isInSync())
			return false;

		if (!_pathsInSync())
			return false;

		// everything is in sync
		return true;
	}

	protected boolean _pathsInSync() throws Exception
	{
		if (!_numPathsInSync())
			return false;

		ArrayList<ZonePathInfo> paths = getAllPaths();
		
		for (ZonePathInfo path : paths) {
			if (!path.isInSync())
				return false;
		}
		return true;
	}

	protected boolean _numPathsInSync()
	{
		int dbPathCount = 0;
		// A null result from the provider counts as zero database paths.
		JNaviConnection_ZonePath[] dbPaths = getZoneWrapper().NaviConnection_ZoneHasZonePath(null);
		if (dbPaths != null)
			dbPathCount = dbPaths.length;
		return (getAllPaths().size() == dbPathCount);
	}

	public StatusMsg syncToDatabase() throws Exception
	{
		StatusMsg msg = new StatusMsg(true, "");

		// Reset on every call, so it only says whether this particular call created the zone.
		_hasCreatedZoneInDb = false;

		JNaviConnection_Zone zoneWrapper = getZoneWrapper();

		// A zone without a provider object is created first. On success, _createZoneInDatabase has
		// set the wrapper that the later steps use.
		if (zoneWrapper == null) {
			msg = _createZoneInDatabase();
			if (!msg.success()) {
				return msg;
			}
			_hasCreatedZoneInDb = true;
			zoneWrapper = getZoneWrapper();
		}

		// Sync the name
		if (!getName().equals(zoneWrapper.name())) {
			// The steps run in a fixed order: name, digests, credentials, paths. On the first
			// failure, a zone created by this call is destroyed and its wrapper cleared, so the
			// next sync starts with a new create.
			msg.set(zoneWrapper.setName(getName()));
			if (!msg.success()) {
				// cleanup zone, if it was created
				if (hasCreatedZoneInDb())
					_cleanup(zoneWrapper);
				return msg;
			}
		}

		// Sync the Header Digest
		if (isHeaderDigestEnabled() != zoneWrapper.isHeaderDigestEnabled()) {
			msg.set(zoneWrapper.enableHeaderDigest(isHeaderDigestEnabled()));
			if (!msg.success()) {
				// cleanup zone, if it was created
				if (hasCreatedZoneInDb())
					_cleanup(zoneWrapper);
				return msg;
			}
		}

		// Sync the Data Digest
		if (isDataDigestEnabled() != zoneWrapper.isDataDigestEnabled()) {
			msg.set(zoneWrapper.enableDataDigest(isDataDigestEnabled()));
			if (!msg.success()) {
				// cleanup zone, if it was created
				if (hasCreatedZoneInDb())
					_cleanup(zoneWrapper);
				return msg;
			}
		}

		// Sync the Auth credentials
		if (!_getCredInfo().isInSync()) {
			// Unless credentials are zone-specific, empty strings are sent along with the policy.
			String userNm = "";
			String passwd = "";

			// read the creds in volatile memory
			if (isUsingZoneSpecificCreds()) {
				userNm = getUserName();
				passwd = getPassword();
			}

			msg.set(zoneWrapper.modifyAuth(userNm, passwd, isAsciiPassword(), getCredPolicy()));
			if (!msg.success()) {
				// cleanup zone, if it was created
				if (hasCreatedZoneInDb())
					_cleanup(zoneWrapper);
				return msg;
			}
		}

		// Sync the zone paths
		StatusMsg pathMsg = _syncZonePaths();
		if (!pathMsg.success()) {
			// cleanup zone, if it was created
			if (hasCreatedZoneInDb())
				_cleanup(zoneWrapper);
			return pathMsg;
		}

		return pathMsg;
	}

	/*
	 * Refresh this zone from database.
	 */
	public boolean refreshFromDatabase(boolean resetPaths)
	{
		JNaviConnection_Zone zoneWrapper = getZoneWrapper();

		if (zoneWrapper == null) {
			JNfxLog.ERROR("Null wrapper in IscsiZone", "IscsiZone.refreshFromDatabase");
			return false;
		}

		// Properties are refreshed before they are read, so the fields below reflect the
		// provider's current values.
		zoneWrapper.refreshProperties(null);

		try {
			// Name
			setName(zoneWrapper.name());

			// Header Digest
			setIsHeaderDigestEnabled(zoneWrapper.isHeaderDigestEnabled());

			// Data Digest
			setIsDataDigestEnabled(zoneWrapper.isDataDigestEnabled());

			// Credentials
			setCredPolicy((int) zoneWrapper.authUsage());

			// With global credentials, the local user name and password are left unchanged.
			if (isUsingZoneSpecificCreds()) {
				setUserName(zoneWrapper.userName());
				setPassword(zoneWrapper.password());
				setIsAsciiPassword(zoneWrapper.ascii());
			} // using zone specific creds
			else
				if (isUsingNoCreds()) {
					setUserName("");
					setPassword("");
				} // using no creds

			if (resetPaths) {
				// A new list replaces the old one instead of being cleared. Database paths that
				// fail addPath's checks (duplicate portal, no FE port, bad IP) are left out
				// without notice.
				_paths = new ArrayList<ZonePathInfo>();
				// paths
				JNaviConnection_ZonePath[] paths = zoneWrapper.NaviConnection_ZoneHasZonePath(null);
				if (paths != null) {
					for (int i = 0; i < paths.length; i++) {
						ZonePathInfo path = new ZonePathInfo(this, paths[i]);
						addPath(path);
					}
				}
			}
		}
		catch (Exception e) {
			JNfxLog.ERROR("Exception caught", "IscsiZone.refreshFromDatabase");
			return false;
		}

		return true;
	}

	public boolean hasCreatedZoneInDb()
	{
		return _hasCreatedZoneInDb;
	}

	public SPPort.List getSystemSpportList()
	{
		return _zt.getSystemSpportList();
	}

	@Override
	public Object clone()
	{
		// The superclass copy is shallow. Paths and credential info are copied again below; _zt,
		// the provider object and the account lists stay shared with the original.
		try {
			// copy the outer object
			IscsiZone clone = (IscsiZone) super.clone();
			// copy the paths
			clone._paths = new ArrayList<ZonePathInfo>(_paths.size());
			ZonePathInfo cpy;
			// Each copied path is pointed at the clone, so editing the clone's paths never reaches
			// back to this zone.
			for (ZonePathInfo path : _paths) {
				cpy = (ZonePathInfo) path.clone();
				// To avoid cross link
				cpy.setZone(clone);
				// add the cloned object to the list
				clone._paths.add(cpy);
			}
			// Copy the current credentials
			// no need to copy the undo credentials info
			clone._setCredInfo((ZoneCredentialInfo) (_getCredInfo().clone()));

			return clone;
		}
		catch (CloneNotSupportedException e) {
			// Not expected, since the class implements Cloneable. Callers would get null.
			JNfxLog.ERROR("Exception saving initial state of zone", "IscsiZone.clone()");
		}
		return null;
	} // clone

	public void replaceInTree()
	{
		_zt.replaceZone(this);
	}

	public void setLastKnownVerifyStatus(boolean verifyStatus)
	{
		_verifyStatus = verifyStatus;
	}

	public boolean getLastKnownVerifyStatus()
	{
		return _verifyStatus;
	}

	// creates only the zone object in the database
	protected StatusMsg _createZoneInDatabase() throws Exception
	{
		// Precondition: the zone has no provider object yet, which syncToDatabase ensures. After
		// the create, the new zone is found again by name.
		JNaviConnection_Zone[] trialZones = null;
		StatusMsg msg = new StatusMsg(true, "");

		JNaviConnection_Feature cf = _zt.getConnectionFeature();

		if (cf == null) {
			JNfxLog.ERROR("No Connection Provider Feature", "IscsiZone._createProviderZoneObject");
			msg.set(false, IscsiZone._rscMgr.getString("SYNC_TO_DATABASE_INTERNAL_ERROR_MESSAGE"));
			return msg;
		}

		String userName = "";
		String password = "";
		if (isUsingZoneSpecificCreds()) {
			userName = getUserName();
			password = getPassword();
		}
		// Credentials are sent only for zone-specific use. Other policies send empty strings.
		JNavi_Error error = cf.createZone(this.getName(), this.getCredPolicy(), userName,
				password, this.isAsciiPassword());

		if (!error.success()) {
			msg.set(error);
			return msg;
		}

		trialZones = cf.NaviConnection_FeatureHasZone(new String[] {"Name"});
		if ((trialZones != null) && (trialZones.length > 0)) {
			for (int i = 0; i < trialZones.length; i++) {
				String trialName = trialZones[i].name();
				// The first zone with the same name is taken, so this relies on zone names being
				// unique.
				if (getName().equals(trialName)) {
					// the zone we just created, record reference to it
					setProviderZoneObject(trialZones[i]);
					break;
				}
			}
			// Reaching here with a null wrapper means no zone with this name was found after a
			// successful create.
			if (_zoneWrapper == null) {
				// something happened between creating and attempting to add paths
				msg.set(false, IscsiZone._rscMgr.getString("NEW_ZONE_NOT_FOUND_MESSAGE"));
				return msg;// <---- exit
			}
			try {
				_zoneWrapper.refreshProperties(null);
			}
			catch (Exception e) {
				JNfxLog.ERROR(e.toString(), "IscsiZone._createZoneInDatabase()");
				msg.set(false, IscsiZone._rscMgr.getString("REFRESH_PROPERTIES_EXCEPTION_ERROR_MESSAGE"));
				return msg;
			}
			msg.set(true, "");
		}
		else {
			msg.set(false, IscsiZone._rscMgr.getString("NEW_ZONE_NOT_FOUND_MESSAGE"));
		}
		return msg;
	}

	/**
	 * Add new paths and delete paths of a zone in database
	 */
	protected StatusMsg _syncZonePaths() throws Exception
	{
		StatusMsg msg = new StatusMsg(true, "");
		JNaviConnection_ZonePath[] dbPaths = null;

		// get the JNavi object for zone
		// so that we can add and delete paths
		// to it.
		JNaviConnection_Zone zoneWrapper = getZoneWrapper();
		if (zoneWrapper == null) {
			JNfxLog.ERROR("No Connection Provider object for the current zone", "IscsiZone.syncZonePaths");
			msg.set(false, IscsiZone._rscMgr.getString("INTERNAL_UPDATE_ERROR"));
			return msg;
		}

		// for local path/new path
		// if path differet from previous one, modify it
		JNavi_Error error = null;

		boolean virtualPortSupported = isNetworkVirtualPortSupported();

		ArrayList<ZonePathInfo> localPaths = getAllPaths();

		JNaviConnection_ZonePath zonePath = null;
		for (ZonePathInfo path : localPaths) {

			// Checked inside the loop, so paths earlier in the list may already have been written
			// before this error is returned.
			if (path.getPathPorts().size() < 1) {
				// We have a zone path without any FE ports
				// Report an error and don't proceed further
				msg.set(false, IscsiZone._rscMgr.getString("ZONE_PATH_MODIFY_WITH_NO_FE_PORT_MESSAGE"));
				return msg;
			}

			// Only changed paths are written. A path with no provider object is created, and any
			// other path is modified.
			if (!path.isInSync()) {
				// get the ports of the path
				SPPort.PortWrapperList spPortList = path.getPortWrapperList();
				JEV_SPPort[] portsList = new JEV_SPPort[spPortList.size()];
				spPortList.toArray(portsList);

				// Stays null when virtual ports are unsupported or the path has none, and
				// createZonePath accepts that.
				JClar_VirtualPort[] vportsList = null;
				if (virtualPortSupported)
				{
					NetworkVirtualPort.VPortWrapperList vportList = path.getVirtualPortWrapperList();
					if ((vportList != null) && !vportList.isEmpty())
					{
						vportsList = new JClar_VirtualPort[vportList.size()];
						vportList.toArray(vportsList);
					}
				}
			
				// adds a path to database
				zonePath = path.getPathWrapper();
				try {
					if (zonePath == null) {
						error = createZonePath(portsList, vportsList, path.getTargetIpAddress(), path
								.getTcpListeningPort(), path.getDescription());
					}
					else {
						error = path.modifyZonePath(portsList, vportsList, path.getTargetIpAddress(), path
								.getTcpListeningPort(), path.getDescription());
					}
				}
				catch (Exception e) {
					JNfxLog.ERROR("Exception when adding/modifying zone path" + e.getMessage(),
							"IscsiZone._syncZonePaths()");
					msg.set(false, IscsiZone._rscMgr.getString("INTERNAL_UPDATE_ERROR"));
					return msg;
				}

				msg.set(error);
				if (!msg.success())
					return msg;
			} // !path.isInSync
		}

		// for path/paths in database
		// which are un-matched with local paths
		// delete them from database
		ArrayList dbPathsList = new ArrayList(localPaths.size());
		// Local paths without a provider object were just created in the database, so their
		// database instance names are not known locally yet.
		ArrayList unmatchedLocalPaths = new ArrayList();
		zonePath = null;

		for (ZonePathInfo path : localPaths) {
			zonePath = path.getPathWrapper();
			if (zonePath != null)
				dbPathsList.add(zonePath.getInstanceName());
			else
				unmatchedLocalPaths.add(path);
		}

		// Read again after the create/modify pass, so it includes the paths created above.
		dbPaths = zoneWrapper.NaviConnection_ZoneHasZonePath(null);

		// Nothing to delete when both sides are empty.
		if ((localPaths.size() == 0) && ((dbPaths == null) || (dbPaths.length == 0)))
			return msg;

		for (int i = 0; i < dbPaths.length; i++) {
			if (!dbPathsList.contains(dbPaths[i].getInstanceName())) {
				// the selected paths in db are not included in local paths
				// may be we have a newly created path and the instance name
				// present in it is not same as the one exist in database
				// so we should check the content of the paths before deleting them

				boolean pathNameMatched = false;
				// A database path that matches a new local path by content is adopted instead of
				// destroyed. Each database path is attached to at most one local path.
				Iterator iter = unmatchedLocalPaths.iterator();
				ZonePathInfo path;
				while (iter.hasNext() && !pathNameMatched) {
					// get the next local path
					// which does not have zone path
					path = (ZonePathInfo) iter.next();

					// compare the content of the path
					// if they matched save the reference
					// of the db path in the local path.
					if (path.contentMatches(dbPaths[i])) {
						path.setProviderZonePathObject(dbPaths[i]);
						pathNameMatched = true;
					}
				}

				// if there is no path availble in local
				// it implies that it has been deleted
				// if so, delete it in the database.
				if (!pathNameMatched) {
					// delete the path from database
					error = dbPaths[i].destroyZonePath();
					msg.set(error);
					if (!msg.success())
						return msg;
				} // pathNameMatched
			} // end if !dbPathsList.contains
		} // end for i

		return msg;
	}

	/*
	 * Cleanup the given zone. Cleanup involves deleting the zone on the backend and setting to null the wrapper
	 * object for the zone.
	 * 
	 * @param connZone - wrapper object for the zone to be cleaned up
	 */
	protected void _cleanup(JNaviConnection_Zone connZone) throws Exception
	{
		// The wrapper is cleared even if the destroy fails. In that case _hasCreatedZoneInDb stays
		// true.
		JNavi_Error error = null;

		// delete database zone object of this zone
		error = connZone.destroyZone();

		if (!error.success())
			JNfxLog.ERROR("Failed to destroy zone.", "IscsiZone._cleanup");
		else
			_hasCreatedZoneInDb = false; // object deleted from database

		// set the wrapper object to null
		setProviderZoneObject(null);
	}

	protected void _removeIdentifiedAccts(ArrayList accts, TargetAccountList identifiedAccounts)
	{
		if (accts == null || identifiedAccounts == null)
			return;

		// Removes from accts in place, through the iterator. A null argument leaves accts
		// untouched.
		Iterator i = accts.iterator();
		TargetAccountTuple tat;
		while (i.hasNext()) {
			tat = (TargetAccountTuple) i.next();
			if (identifiedAccounts.getMatchingAccount(tat) != null)
				i.remove();
		}
	}

	private boolean _isUsingUnusableGlobalCreds()
	{
		// Without a tree, global credentials are never treated as unusable.
		if (isUsingGlobalCreds() && (_zt != null)) {
			return (_zt.getGlobalAuth().isUsable()) ? false : true;
		}
		return false;
	}

}
