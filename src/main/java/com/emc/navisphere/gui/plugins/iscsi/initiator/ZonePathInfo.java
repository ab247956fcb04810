/*
 * Keeps the in-memory form of one iSCSI zone path: the target IP, the TCP port, a description, and
 * the SP ports and network virtual ports the path runs through, tied to an IscsiZone. It can be
 * filled from a provider JNaviConnection_ZonePath wrapper. It can be compared with that wrapper or
 * with another ZonePathInfo to spot changes, and written back through the modify and verify calls.
 * Whether the zone supports network virtual ports picks the branch in most methods. Without them
 * only SP ports count, and provider methods are run by name with an FEPortList array; with them
 * the virtual port lists are used and the wrapper's typed methods are called. Many methods read
 * _zone, so it must be set first; clone leaves it null.
 */
package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.wrappers.JClar_IPAssignment;
import com.emc.navisphere.gui.wrappers.JClar_IPProtocolEndpoint;
import com.emc.navisphere.gui.wrappers.JClar_NetworkPort;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JNaviConnection_ZonePath;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.navisphere.logging.JNfxLog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Cloneable so a copy can be taken with clone, which detaches the copy from its zone.
 */
public class ZonePathInfo implements Cloneable
{
  /**
   * STATIC MEMBERS
   */
  public static final long STANDARD_ISCSI_LISTENING_PORT = 3260;
  private static final boolean DEBUG = false;
  private static final JNfxResourceManager _rscMgr = new JNfxResourceManager
    ("IscsiInitiatorRsc");

  /**
   * CLASS MEMBERS
   */
  private IscsiZone _zone = null;
  /**
   * Starts empty rather than null because equals is called on it directly in update,
   * numPathsToPorts and numPathsFromTo.
   */
  private String _targetIpAddress = "";
  /**
   * Defaults to the standard iSCSI port until a caller or the provider wrapper supplies another.
   */
  private long _tcpListeningPort = STANDARD_ISCSI_LISTENING_PORT;
  private String _description = "";
  /**
   * Null when the path has no provider object behind it, either before it is created or after
   * update changes the target IP; every provider call and refresh needs it set.
   */
  private JNaviConnection_ZonePath _pathWrapper = null;
  /**
   * Holds the SP ports the path uses; the update methods replace it with the caller's list instead
   * of copying it.
   */
  private SPPort.List _portsInPath = new SPPort.List();
  /**
   * Only read when the zone supports network virtual ports; simulated virtual ports are never put
   * here, only their parent SP ports.
   */
  private NetworkVirtualPort.List _vPortsInPath = new NetworkVirtualPort.List();

  /**
   * CONSTRUCTOR(S)
   */
  public ZonePathInfo(IscsiZone zone)
  {
    _zone = zone;
  }


  /**
   * In the case of a simulated path, and you have a list of virtual ports
   * that you want to assign to the path later on.
   * If you want to leave it as simulated, you can just pass in null.
   * Constructor
   */
  public ZonePathInfo(IscsiZone zone, NetworkVirtualPort.List vPorts, String targetIp,
                      long targetTcp, String description) {
    // Chains to the basic constructor first so _zone is set before the setters and _setPortLists
    // run.
    this(zone);
    setTargetIpAddress(targetIp);
    setTcpListeningPort(targetTcp);
    setDescription(description);
    // A null or empty vPorts leaves both port lists empty, which keeps the path simulated.
    _setPortLists(vPorts);
  }

  public ZonePathInfo(IscsiZone zone, JNaviConnection_ZonePath path)
    throws Exception
  {
    this(zone);
    _pathWrapper = path;
    // Reads the IP, port, description and port lists from the provider at construction; any
    // provider failure propagates out of the constructor.
    if (_pathWrapper != null)
      _setFromWrapper();
  }


  public Object clone() throws CloneNotSupportedException
  {
    // Object.clone copies fields shallowly, so the copy shares the port lists and the path wrapper
    // with this object.
    ZonePathInfo newPathInfo = (ZonePathInfo) super.clone();
    // Clears the zone on the copy; the caller must call setZone before using any method that reads
    // _zone.
    newPathInfo.setZone(null);
    return newPathInfo;
  }

  /**
   * ACCESSORS
   */
  public IscsiZone getZone()
  {
    return _zone;
  }

  public SPPort.List getPathPorts()
  {
    return _portsInPath;
  }

  public NetworkVirtualPort.List getPathVirtualPorts()
  {
    return _vPortsInPath;
  }

  public boolean isNetworkVirtualPortSupported()
  {
    // Throws NullPointerException when _zone is null, such as on a fresh clone.
    return _zone.isNetworkVirtualPortSupported();
  }

  /**
   * Builds a new list of the provider wrappers behind each path port, in the same order as
   * getPathPorts.
   */
  public SPPort.PortWrapperList getPortWrapperList()
  {
    SPPort.PortWrapperList results = new SPPort.PortWrapperList();
    Iterator iter = this.getPathPorts().iterator();
    while (iter.hasNext())
    {
      SPPort port = (SPPort) iter.next();
      results.add(port.getWrapper());
    }
    return results;
  }

  public NetworkVirtualPort.VPortWrapperList getVirtualPortWrapperList()
  {
    // Same as getPortWrapperList but for virtual ports, returning each one's JClar_VirtualPort
    // wrapper.
    NetworkVirtualPort.VPortWrapperList results = new NetworkVirtualPort
      .VPortWrapperList();
    Iterator iter = this.getPathVirtualPorts().iterator();
    while (iter.hasNext())
    {
      NetworkVirtualPort vPort = (NetworkVirtualPort) iter.next();
      results.add(vPort.getVirtualPortWrapper());
    }
    return results;
  }

  public String getTargetIpAddress()
  {
    return _targetIpAddress;
  }

  public void setTargetIpAddress(String ip)
  {
    _targetIpAddress = ip;
  }

  public long getTcpListeningPort()
  {
    return _tcpListeningPort;
  }

  public String getDescription()
  {
    return _description;
  }

  public JNaviConnection_ZonePath getPathWrapper()
  {
    return _pathWrapper;
  }

  public void setZone(IscsiZone zone)
  {
    _zone = zone;
  }

  public void setTcpListeningPort(long tcpPort)
  {
    _tcpListeningPort = tcpPort;
  }

  public void setDescription(String description)
  {
    _description = description;
  }

  public void setProviderZonePathObject(JNaviConnection_ZonePath path)
  {
    _pathWrapper = path;
  }


  public void update(SPPort.List ports, String targetIp,
                     long targetTcp, String description)
  {
    _portsInPath = ports;
    // A new target IP means a different portal, so the provider wrapper is dropped; afterwards
    // isInSync and the wrapper-based matches return false until setProviderZonePathObject is
    // called.
    if (!this.getTargetIpAddress().equals(targetIp))
    {
      setTargetIpAddress(targetIp);
      setProviderZonePathObject(null);
    }
    setTcpListeningPort(targetTcp);
    setDescription(description);
  }

  public void update(SPPort.List ports, NetworkVirtualPort.List vPorts,
                     String targetIp, long targetTcp, String description)
  {
    // Stores the virtual ports first, then reuses the four-argument update for the rest.
    _vPortsInPath = vPorts;
    update(ports, targetIp, targetTcp, description);
  }

  public void updatePorts(SPPort.List ports)
  {
    _portsInPath = ports;
  }

  public void updatePorts(SPPort.List ports, NetworkVirtualPort.List vPorts)
  {
    // Virtual ports are replaced before delegating, so both lists change together.
    _vPortsInPath = vPorts;
    updatePorts(ports);
  }


  /**
   * PUBLIC METHODS
   */
  public boolean refreshFromDatabase()
  {
    // Returns false and changes nothing when there is no wrapper to read from.
    if (getPathWrapper() == null)
    {
      JNfxLog.ERROR("Null wrapper in ZonePathInfo",
                    "ZonePathInfo.refreshFromDatabase");
      return false;
    }
    try
    {
      // An exception here can leave the object half refreshed, since _setFromWrapper sets the
      // scalar fields and clears the lists before reading ports.
      _setFromWrapper();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception caught", "ZonePathInfo.refreshFromDatabase");
      return false;
    }
    return true;
  }

  /*
  * Used to indicate if the ZonePath of this object matches what is in the
  * provider database.
  */
  public boolean isInSync() throws Exception
  {
    JNaviConnection_ZonePath wrapper = getPathWrapper();
    // A path without a provider object is never considered in sync.
    if (wrapper == null)
      return false;
    return this.contentMatches(wrapper);
  }

  /*
  * Used to indicate if the ZonePathInfo of this object's PathWrapper matches what is in the
  * provider database to identify user may change path manually or through UI
  * to sync up this object to stay current with Array object database
  */
  public boolean contentMatches(JNaviConnection_ZonePath wrapper)
    throws Exception
  {
    // Checks run cheapest first: portal (IP and TCP port), then description, then port membership;
    // the first difference returns false.
    if (!targetPortalEquals(wrapper.IPAddress(), wrapper.IPPortNumber()))
      return false;
    if (!this.getDescription().equals(wrapper.description()))
      return false;
    if (!this.isNetworkVirtualPortSupported())
    {
      // Asks the provider only for the Name property of each SP port in the path.
      JEV_SPPort[] evPorts = wrapper.NaviConnection_ZonePathHasPort
        (new String[]{"Name"});
      // Both sides empty counts as a match; exactly one side empty, or different counts, is a
      // mismatch.
      if (getPathPorts().size() == 0 &&
          (evPorts == null || evPorts.length == 0))
        return true;
      else if (evPorts == null || evPorts.length == 0)
        return false;
      else if (evPorts.length != getPathPorts().size())
        return false;
      else  //finally, the right compares.  the meaty stuff
      {
        //First clone and sort both lists
        SPPort.PortWrapperList thisWrapperList = (SPPort.PortWrapperList)
          this.getPortWrapperList().clone();
        // Both lists are sorted by instance name string so they can be compared element by element
        // regardless of order; for example local [B, A] and provider [A, B] both become [A, B] and
        // match.
        Collections.sort(thisWrapperList, new PortComparator());
        // Sorting a clone keeps the provider array's order as returned.
        JEV_SPPort[] clone1WrapperList = evPorts.clone();
        Arrays.sort(clone1WrapperList, new PortComparator());

        Iterator iter = thisWrapperList.iterator();
        try
        {
          for (int j = 0; j < evPorts.length; j++)
          {
            INaviInstanceName name = ((JEV_SPPort) iter.next())
              .getInstanceName();
            if (!clone1WrapperList[j].getInstanceName().equals(name))
              return false;
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Error when comparing two zone path " + e.getMessage(),
                        "NetworkVirtualPort.contentMatches()");
          return true;
        }

      }
    }
    else
    {
      // With virtual ports the provider side is built by walking IP assignments to endpoints to
      // virtual ports, so it holds no duplicates.
      NetworkVirtualPort.VPortWrapperList vPortPaths =
        _getVPortWrapperFromZonePath(wrapper);

      // Equal sizes plus every local port being found in the provider list makes the two sets
      // match.
      if (vPortPaths.size() != _vPortsInPath.size())
      {
        return false;
      }
      else if (vPortPaths.size() != 0)
      {
        NetworkVirtualPort.VPortWrapperList thisWrapperList =
        (NetworkVirtualPort.VPortWrapperList)this.getVirtualPortWrapperList().clone();

        //now, just simple linear search is fine.
        for (int i = 0; i < thisWrapperList.size(); i++)
        {
          JClar_VirtualPort nextVPort = thisWrapperList.get(i);
          INaviInstanceName nextObjectName = null;
          if(nextVPort != null)
            nextObjectName = nextVPort.getInstanceName();

          boolean found = false;

          // A null local virtual port, or one without an instance name, is treated as a mismatch.
          if(nextObjectName == null)
            return false;
          else
          {
            for(int j = 0; j < vPortPaths.size(); j++)
            {
              JClar_VirtualPort vPortPath = vPortPaths.get(j);
              INaviInstanceName objectName = null;
              if(vPortPath != null)
                objectName = vPortPath.getInstanceName();

              // Null provider entries or names are skipped rather than failing the search.
              if(objectName != null && nextObjectName.equals(objectName))
              {
                found = true;
                break;
              }
            }
          }
          if (!found)
          {
            return false;
          }

        }
      }
    }
    return true;
  }

  /*
  * Compares the target IP address of this path with the given address
  * after resolving both.
  */
  public boolean targetPortalEquals(String ipAddr)
  {
    // Both strings go through InetAddress.getByName, so two different texts for the same address
    // compare equal; a host name may need a DNS lookup.
    String ip = this.getTargetIpAddress();
    InetAddress inet1 = null;
    InetAddress inet2 = null;

    try
    {
      inet1 = InetAddress.getByName(ip);
    }
    catch (UnknownHostException uhe)
    {
      // An unresolvable local address makes the portals unequal and is logged.
      JNfxLog.ERROR(
        MessageFormat.format("Invalid IP address format in zone path: {0}", ip), "ZonePathInfo.targetPortalEquals(ipAddr)");
      return false;
    }

    try
    {
      inet2 = InetAddress.getByName(ipAddr);
    }
    catch (UnknownHostException uhe)
    {
      // An unresolvable given address also gives false and is logged.
      JNfxLog.ERROR(
        MessageFormat.format
        ("Given invalid IP address format: {0}", ipAddr),
        "ZonePathInfo.targetPortalEquals(ipAddr)");
      return false;
    }

    // InetAddress.equals compares the raw address bytes, not the text or host name.
    if (inet1.equals(inet2))
      return true;

    return false;
  }

  public boolean targetPortalEquals(String ipAddr, long ipPort)
  {
    // Both parts must agree; for example the same IP with TCP port 3261 against this path's 3260
    // returns false.
    if (!this.targetPortalEquals(ipAddr))
      return false;
    return (this.getTcpListeningPort() == ipPort);
  }

  /**
   * Returns true at the first difference from the template: portal, description, SP port set, then
   * virtual port set.
   */
  public boolean isChangedWrt(ZonePathInfo templatePath)
  {
    if (!this.targetPortalEquals(templatePath.getTargetIpAddress(),
                                 templatePath.getTcpListeningPort()))
      return true;
    if (!this.getDescription().equals(templatePath.getDescription()))
      return true;
    SPPort.List thisPathPorts = this.getPathPorts();
    SPPort.List thatPathPorts = templatePath.getPathPorts();
    // Equal size plus containment is a set comparison that ignores order; it relies on the equals
    // of SPPort.
    if (thisPathPorts.size() != thatPathPorts.size())
      return true;
    for (int i = 0; i < thisPathPorts.size(); i++)
    {
      if (!thatPathPorts.contains(thisPathPorts.get(i)))
        return true;
    }

    // Virtual ports are only compared when the zone supports them; otherwise that list is ignored.
    if (isNetworkVirtualPortSupported())
    {
      NetworkVirtualPort.List thisPathVirtualPorts = this.getPathVirtualPorts();
      NetworkVirtualPort.List thatPathVirtualPorts = templatePath.getPathVirtualPorts();
      if (thisPathVirtualPorts.size() != thatPathVirtualPorts.size())
        return true;
      for (int i = 0; i < thisPathVirtualPorts.size(); i++)
      {
        if (!thatPathVirtualPorts.contains(thisPathVirtualPorts.get(i)))
          return true;
      }
    }
    return false;
  }

  /*
  * Function that returns a list of TargetAccountTuple.
  * The returned list is independent of the database
  * Type: Collection<TargetAccountTuple>
  */
  public java.util.ArrayList getTargetAccounts()
  {
    // Builds one TargetAccountTuple per path port, sized to the port count up front.
    java.util.ArrayList ta =
      new java.util.ArrayList(this.getPathPorts().size());
    String targetIp = this.getTargetIpAddress();
    // The same zone credentials are used for every tuple; only the port's node name changes.
    String userName = _zone.getUserName();
    String pwd = _zone.getPassword();
    boolean isAcsii = _zone.isAsciiPassword();
    TargetAccountTuple tuple = null;

    Iterator iter = this.getPathPorts().iterator();
    while (iter.hasNext())
    {
      SPPort port = (SPPort) iter.next();
      try
      {
        // The port's WWN value is passed as the node name of the tuple.
        String nodeName = port.getPortWWN();
        tuple = new TargetAccountTuple(targetIp, nodeName, userName, pwd, isAcsii,
                                       getZone().getPortMap());
        ta.add(tuple);
      }
      catch (Exception e)
      {
        // A port that fails is logged and skipped, so the list can be shorter than the path's port
        // count.
        JNfxLog.ERROR("Exception fetching iqn from front-end port",
                      "ZonePathInfo.getTargetAccounts");
      }
    }
    return ta;
  }


  /**
   * Given a list of virtual ports, return the number of paths from
   * this zonePath source to any one of these virtual ports.
   * <p/>
   * Meaningful only for a simulated path, since otherwise it ignores any
   * virtual port information that this ZonePathInfo might be carrying.
   */
  public int numPathsToPorts(NetworkVirtualPort.List vPorts)
  {
    // Null means no virtual port filter, so every path port counts as a path.
    if (vPorts == null)
      return _portsInPath.size();
    int paths = 0;
    Iterator iter = vPorts.iterator();
    while (iter.hasNext())
    {
      NetworkVirtualPort port = (NetworkVirtualPort) iter.next();
      if (port == null)
        continue;
      // Only the first IPv4 address of each virtual port is compared with the target IP.
      List addresses = port.getIpAddresses(NetUtil.IPV4);
      if (addresses != null && !addresses.isEmpty() &&
          this.getTargetIpAddress().equals(addresses.get(0)))
      {
        // One matching virtual port is enough, and the result is then the full path port count;
        // for example, with two path ports and one virtual port whose first IPv4 address equals
        // the target IP, the answer is 2, and with no match it is 0.
        paths = _portsInPath.size();
        break;
      }
    }
    return paths;
  }

  /**
   * Given a list of virtual ports for this frame and another list of virtual
   * ports for a different frame (can be null, in which case both frames
   * are the same), return the number of paths from any one of the virtual
   * ports in source frame to any one of the virtual ports in the destination
   * frame.
   * <p/>
   */
  public int numPathsFromTo(NetworkVirtualPort.List frameAPorts,
                            NetworkVirtualPort.List frameBPorts)
  {
    //If we want to check the paths in the same frame
    int paths = 0;
    // Same frame: counts each frame-A virtual port whose parent SP port is on the path and that is
    // simulated or listed in _vPortsInPath.
    if (frameBPorts == null)
    {
      Iterator iter = frameAPorts.iterator();
      while (iter.hasNext())
      {
        NetworkVirtualPort port = (NetworkVirtualPort) iter.next();
        // A port whose parent SP port is not in this path never counts, even when it is simulated.
        if (_portsInPath.contains(port.getParentSPPort()))
        {
          //If the port is just simulated, path is automatically established
          if (port.isSimulated() || _vPortsInPath.contains(port))
          {
            ++paths;
          }
        }
      }
    }
    else //If we want to check the paths through two different frames
    {
      // Different frames: first find the frame-B port whose first IPv4 address is the target IP,
      // then count frame-A ports by the same rule as the same-frame case.
      Iterator iter = frameBPorts.iterator();
      while (iter.hasNext()) //iterate through each target portal
      {
        NetworkVirtualPort port = (NetworkVirtualPort) iter.next();
        List addresses = port.getIpAddresses(NetUtil.IPV4);
        // Ports with no IPv4 address cannot be the target, so they are skipped.
        if (addresses == null || addresses.isEmpty())
          continue;
        String targetIp = (String) addresses.get(0);
        //To check whether the current port is the target port
        if (this.getTargetIpAddress().equals(targetIp))
        {
          Iterator iterA = frameAPorts.iterator();
          while (iterA.hasNext()) //iterate through each hbaAgent port
          {
            NetworkVirtualPort portA = (NetworkVirtualPort) iterA.next();
            if (_portsInPath.contains(portA.getParentSPPort()))
            {
              if (portA.isSimulated() || _vPortsInPath.contains(portA))
              {
                ++paths;
              }
            }
          }
          // Only the first frame-B port with the target IP is counted, so frame-A ports are never
          // counted twice.
          break; //You have found the target port.  No need to traverse more
        }
      }
    }
    return paths;
  }

  public boolean matches(ZonePathInfo otherPath)
  {
    if (otherPath == null)
      return false;
    // This class does not override equals, so this check is identity.
    if (equals(otherPath))
      return true;

    // Different objects match only when both have provider wrappers with the same instance name.
    if ((this.getPathWrapper() == null) || (otherPath.getPathWrapper() == null))
      return false;

    return (this.getPathWrapper().getInstanceName().equals
            (otherPath.getPathWrapper().getInstanceName()));
  }

  public boolean matches(JNaviConnection_ZonePath otherPath)
  {
    if (otherPath == null)
      return false;

    if (this.getPathWrapper() == null)
      return false;

    // Matches only when this path has a wrapper and both share the same instance name.
    return (this.getPathWrapper().getInstanceName().equals
            (otherPath.getInstanceName()));
  }

  public JNavi_Error modifyZonePath(JEV_SPPort[] ports, String targetIp,
                                    long targetTcp, String description)
    throws Exception
  {
    // Passes no virtual ports; those are only used when the zone supports them.
    return modifyZonePath(ports, null, targetIp, targetTcp, description);
  }

  public JNavi_Error modifyZonePath(JEV_SPPort[] ports, JClar_VirtualPort[] vPorts,
                                    String targetIp, long targetTcp, String description)
    throws Exception
  {

    JNavi_Error result = null;

    // Without virtual port support the provider method is called by name, with the SP ports turned
    // into an array of instance names.
    if (!this.isNetworkVirtualPortSupported())
    {
      Value valArray[] = new Value[ports.length];

      for (int i = 0; i < ports.length; i++)
      {
        valArray[i] = new Value(ports[i].getNaviObject().getInstanceName());
      }

      // Parameter names and the array type tag must be exactly the names the provider method
      // expects.
      Param p0 = new Param("FEPortList", valArray, "array");
      Param p1 = new Param("IPAddress", targetIp);
      Param p2 = new Param("IPPortNumber", targetTcp);
      Param p3 = new Param("description", description);

      INaviActualParameter[] inParams = new INaviActualParameter[]{p0, p1, p2, p3};
      ParamArrayList outParams = new ParamArrayList();

      // Needs _pathWrapper to be set; a null wrapper throws NullPointerException here.
      INaviValue nvReturned = _pathWrapper.getNaviObject().executeMethod
        ("modifyZonePath", inParams, outParams);
      // A null return value means no error object came back, and the method returns null.
      if (nvReturned != null)
      {
        // extract error
        try
        {
          // Turns the returned value into a Navi_Error object so the factory can wrap it.
          INaviObject objError = WrapperUtility.CopyObjectFromValue
            (nvReturned,
             "Navi_Error");
          result = JNavi_ErrorFactory.Create(objError, true);
        }
        catch (Exception e)
        {
          JNfxLog.ERROR(
            "Exception generated in method modifyZonePath" +
            "obtaining return result", "modifyZonePath");
          // The exception is rethrown after logging, so callers still see the failure.
          throw e;
        }
      }
    }
    else //Network Port Supported
    {
      // With virtual port support the wrapper's typed method gets both port arrays directly.
      result = _pathWrapper.modifyZonePath(ports, vPorts, targetIp, targetTcp, description);
    }

    return result;
  }

  public JNavi_Error modifyFEPortList(JEV_SPPort[] evp) throws Exception
  {
    // Delegates with no virtual ports, as the single-argument modifyZonePath does.
    return modifyFEPortList(evp, null);
  }

  /**
   * Same two branches as modifyZonePath, but only the front-end port list is sent.
   */
  public JNavi_Error modifyFEPortList(JEV_SPPort[] evp, JClar_VirtualPort[] vp)
    throws Exception
  {
    JNavi_Error result = null;

    if (!this.isNetworkVirtualPortSupported())
    {
      Value valArray[] = new Value[evp.length];

      for (int i = 0; i < evp.length; i++)
      {
        valArray[i] = new Value(evp[i].getNaviObject().getInstanceName());
      }

      Param p0 = new Param("FEPortList", valArray, "array");

      INaviActualParameter[] inParams = new INaviActualParameter[]{p0};
      ParamArrayList outParams = new ParamArrayList();

      INaviValue nvReturned = _pathWrapper.getNaviObject().executeMethod
        ("modifyFEPortList", inParams, outParams);
      if (nvReturned != null)
      {
        // extract error
        try
        {
          INaviObject objError = WrapperUtility.CopyObjectFromValue(nvReturned,
                                                               "Navi_Error");
          result = JNavi_ErrorFactory.Create(objError, true);
        }
        catch (Exception e)
        {
          JNfxLog.ERROR(
            "Exception generated in method modifyFEPortList" +
            "obtaining return result", "modifyFEPortList");
          throw e;
        }
      }
    }
    else //Network Port Supported
    {
      result = _pathWrapper.modifyFEPortList(evp, vp);
    }

    return result;
  }

  /**
   * Delegates with no virtual ports, so only SP ports are passed on.
   */
  public JNavi_Error verifyZonePath(JEV_SPPort[] evp) throws Exception
  {
    return verifyZonePath(evp, null);
  }

  /**
   * Asks the provider to verify the path with the given ports; it builds parameters and reads
   * results the same way as modifyFEPortList.
   */
  public JNavi_Error verifyZonePath(JEV_SPPort[] evp, JClar_VirtualPort[] vp)
    throws Exception
  {
    JNavi_Error result = null;

    if (!this.isNetworkVirtualPortSupported())
    {
      Value valArray[] = new Value[evp.length];

      for (int i = 0; i < evp.length; i++)
      {
        valArray[i] = new Value(evp[i].getNaviObject().getInstanceName());
      }

      Param p0 = new Param("FEPortList", valArray, "array");

      INaviActualParameter[] inParams = new INaviActualParameter[]{p0};
      ParamArrayList outParams = new ParamArrayList();

      INaviValue nvReturned = _pathWrapper.getNaviObject().executeMethod
        ("verifyZonePath", inParams, outParams);
      if (nvReturned != null)
      {
        // extract error
        try
        {
          INaviObject objError = WrapperUtility.CopyObjectFromValue(nvReturned,
                                                               "Navi_Error");
          result = JNavi_ErrorFactory.Create(objError, true);
        }
        catch (Exception e)
        {
          JNfxLog.ERROR(
            "Exception generated in method modifyFEPortList" +
            "obtaining return result", "modifyFEPortList");
          throw e;
        }
      }
    }
    else //Network Port Supported
    {
      result = _pathWrapper.verifyZonePath(evp, vp);
    }

    return result;
  }


  /**
   * PRIVATES
   */
  private void _setFromWrapper() throws Exception
  {
    // Scalar fields are copied before the lists are cleared, so an early return below still leaves
    // IP, port and description up to date.
    setTargetIpAddress(_pathWrapper.IPAddress());
    setTcpListeningPort(_pathWrapper.IPPortNumber());
    setDescription(_pathWrapper.description());
    // Both lists are emptied so nothing from an earlier state remains after a refresh.
    this._portsInPath.clear();
    this._vPortsInPath.clear();

    if (isNetworkVirtualPortSupported())
    {
      NetworkVirtualPort.VPortWrapperList vPortWrappers = _getVPortWrapperFromZonePath(_pathWrapper);

      //Couldn't get any JClar_VirtualPort object from the zone path
      if (vPortWrappers == null || vPortWrappers.isEmpty())
      {
        // No virtual ports found leaves both lists empty and is logged, not thrown.
        JNfxLog.ERROR("Failed to get JClar_VirtualPort objects",
                      "ZonePathInfo._setFromWrapper()");
        return;
      }

      Iterator iter = vPortWrappers.iterator();
      while (iter.hasNext())
      {
        JClar_VirtualPort vPortWrapper = (JClar_VirtualPort) iter.next();
        // A virtual port with no front-end SP port is dropped from both lists, so each entry added
        // to one list has a matching entry in the other.
        SPPort spPort = _getSPPortFromVPortWrapper(vPortWrapper);
        if (spPort != null)
        {
          this._portsInPath.add(spPort);
          this._vPortsInPath.add(new NetworkVirtualPort(spPort, vPortWrapper));
        }
      }
    }
    else //Port Supported
    {
      // A null property list fetches the ports with all their properties.
      JEV_SPPort[] spPorts = _pathWrapper.NaviConnection_ZonePathHasPort(null);
      if (spPorts == null || spPorts.length < 1)
      {
        JNfxLog.ERROR("Failed to get EV_SPPort objects from the zonePath",
                      "ZonePathInfo._setFromWrapper()");
        return;
      }
      for (int i = 0; i < spPorts.length; i++)
      {
        // Each provider port is mapped onto the zone's system SP port list, so path entries come
        // from that list.
        this._portsInPath.add(SPPort.wrapperToSpport(spPorts[i],
                                                     _zone.getSystemSpportList()));
      }
    }
  }

  /**
   * Collects the distinct virtual ports reached from the zone path:
   * 1. CPath -> IA -> IPPE   (NaviConnection_ZonePathHasIPAssignment, Clar_IPProtocolEndpointHas_IPAssignment)
   * 2. IPPE -> V             (Clar_VirtualPortHas_IPProtocolEndpoint)
   */
  private NetworkVirtualPort.VPortWrapperList _getVPortWrapperFromZonePath(JNaviConnection_ZonePath cPath)
  {
    // Always returns a list, never null; missing links at any level are logged and skipped, so a
    // broken chain gives a shorter or empty list.
    NetworkVirtualPort.VPortWrapperList vPortWrappers =
      new NetworkVirtualPort.VPortWrapperList();

    JClar_IPAssignment ipA[] = cPath.NaviConnection_ZonePathHasIPAssignment(null);
    if (ipA == null)
    {
      JNfxLog.ERROR("No IP assignment is found from zone path",
                    "ZonePathInfo._getVPortWrapperFromZonePath()");
      return vPortWrappers;
    }

    for (int i = 0; i < ipA.length; i++)
    {
      JClar_IPProtocolEndpoint ipPe[] = ipA[i].Clar_IPProtocolEndpointHas_IPAssignment(null);
      if (ipPe == null)
      {
        JNfxLog.ERROR("No IP Protocol Endpoint is found from IPAssigment",
                      "ZonePathInfo._getVPortWrapperFromZonePath()");
        continue;
      }
      for (int j = 0; j < ipPe.length; j++)
      {
        JClar_VirtualPort vp[] = ipPe[j].Clar_VirtualPortHas_IPProtocolEndpoint(null);
        if (vp == null || vp.length <= 0)
        {
          JNfxLog.ERROR("No virtual port is found from ipProtocolEndPoint",
                        "ZonePathInfo._getVPortWrapperFromZonePath()");
          continue;
        }
        for (int k = 0; k < vp.length; k++)
        {
          // The contains check stops a virtual port reached through more than one endpoint from
          // being added twice.
          if (!vPortWrappers.contains(vp[k]))
            vPortWrappers.add(vp[k]);
        }
      }
    }

    return vPortWrappers;


  }

  /**
   * Follows virtual port to network port to iSCSI front-end port and wraps the first non-null
   * front-end port found.
   */
  private SPPort _getSPPortFromVPortWrapper(JClar_VirtualPort vPortWrapper)
  {
    SPPort result = null;

    if (vPortWrapper == null)
    {
      JNfxLog.ERROR("Paramter for JClar_VirtualPort is null",
                    "ZonePathInfo._getSPPortFromVPortWrapper()");
      return result;
    }
    JClar_NetworkPort[] np = vPortWrapper.Clar_NetworkPortHas_VirtualPort(null);
    if (np == null || np.length <= 0)
    {
      JNfxLog.ERROR("Could not get Clar_NetworkPort from Clar_VirtualPort",
                    "ZonePathInfo._getSPPortFromVPortWrapper()");
      return null;
    }
    else
    {
      for (int i = 0; i < np.length; i++)
      {
        JEV_SPPort[] plx = np[i].Clar_NetworkPortHas_iSCSIFEPort(null);
        if (plx != null)
        {
          for (int j = 0; j < plx.length; j++)
          {
            if (plx[j] != null)
            {
              // Returns at the first non-null front-end port; later ones are ignored.
              return new SPPort(plx[j]);
            }
          }
        }
      }
    }

    if (result == null)
    {
      // Reached only when no network port leads to a non-null front-end port.
      JNfxLog.ERROR("Get null EV_SPPort from JClar_NetworkPort",
                    "ZonePathInfo._getSPPortFromVPortWrapper()");
      return null;
    }
    return result;
  }

  private class PortComparator implements Comparator
  {
    public int compare(Object o1, Object o2)
    {
      // Orders SP ports by the string form of their instance names, so the sort is lexicographic
      // and the same for both lists in contentMatches.
      return ((JEV_SPPort) o1).getInstanceName().toString().compareTo(
        ((JEV_SPPort) o2).getInstanceName().toString());
    }
  }

  //convenience function
  private void _setPortLists(NetworkVirtualPort.List vPorts)
  {
    // Both lists are reset before being filled, so a null or empty vPorts leaves the path with no
    // ports.
    _portsInPath.clear();
    _vPortsInPath.clear();

    if (vPorts != null && vPorts.size() > 0)
    {
      Iterator iter = vPorts.iterator();
      while (iter.hasNext())
      {
        NetworkVirtualPort vPort = (NetworkVirtualPort) iter.next();
        if (vPort == null)
        {
          JNfxLog.ERROR("NUll NetworkVirtualPort in the list",
                        "ZonePathInfo._setPortLists()");
          continue;
        }
        // A real virtual port adds both its parent SP port and itself; a simulated one adds only
        // its parent SP port, which numPathsFromTo still counts through isSimulated.
        if (!vPort.isSimulated())
        {
          _portsInPath.add(vPort.getParentSPPort());
          _vPortsInPath.add(vPort);
        }
        else
        {
          _portsInPath.add(vPort.getParentSPPort());
        }      
      }
    }
  }  // end of _setPortLists()

  private class VirtualPortComparator implements Comparator
  {
    public int compare(Object o1, Object o2)
    {
      // Orders virtual ports by the string form of their instance names.
      return ((JClar_VirtualPort) o1).getInstanceName().toString().compareTo(
        ((JClar_VirtualPort) o2).getInstanceName().toString());
    }
  }
}
