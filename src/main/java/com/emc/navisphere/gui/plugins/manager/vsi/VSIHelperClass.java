package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_OperatingSystemSA;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeature;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VirtualConfig;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

/**
 * The <SAMP>VSIHelperClass</SAMP> class has the helper methods that perform
 * the different functionalities of the VSI plugin feature.
 */
public class VSIHelperClass
{
    /** The <SAMP>IFxCoreLogger</SAMP> logger. */
    private static IFxCoreLogger _logger = null;
    
    /** The UNKNOWN string constant. */
    private static final String UNKNOWN_STR = "UNKNOWN";
    
    /** The VMWARE string constant. */
    private static final String VMWARE_STR = "VMware";
    
    /** The VMWARE_LEGACY1 string constant. */
    private static final String VMWARE_LEGACY1 = "ELvmnix";
    
    /** The VMWARE_LEGACY2 string constant. */
    private static final String VMWARE_LEGACY2 = "ESX"; 
    
    /**
     * Constructor of the <SAMP>VSIHelperClass</SAMP> class.
     */
    public VSIHelperClass()
    {
        // The static methods also log through _logger, which is assigned here.
        _logger = _getLogger();
    }
    
    /**
     * Gets the <code>IFxCoreLogger</code> logger
     * 
     * @return Returns the <code>IFxCoreLogger</code> logger
     */
    private IFxCoreLogger _getLogger()
    {
        if (_logger == null)
        {
            FxCoreLogManager logMgr = FxCoreLogManager.getInstance();
            _logger = logMgr.getCoreLogger("VSIHelperClass");
        }

        return _logger;
    }
    
    /**
     * Gets the <code>JNaviSrv_ServerFeature</code> 
     * 
     * @param  subsystem
     *         The subsystem - <code>JEV_Subsystem</code>
     *          
     * @return Returns the <code>JNaviSrv_ServerFeature</code> 
     */
    public static JNaviSrv_ServerFeature getServerFeature(JEV_Subsystem subsystem)
    {
        JNaviSrv_ServerFeature serverFeature=null;
        try
        {
            INaviObject featureObj = SubsystemFeatureCacheManager.getInstance()
                    .getSubsystemFeatureByName(subsystem.getNaviObject(),
                            "NaviSrv_ServerFeature" );

            if (featureObj != null)
            {
                serverFeature = JNaviSrv_ServerFeatureFactory.Create(featureObj);
            }
        }
        catch(Exception e)
        {
            _logger.exception(e);
        }
        return serverFeature;
    }
    
    /**
     * Gets the <code>JNaviSrv_VirtualConfig</code> object 
     * 
     * @param  subsystem
     *         The subsystem - <code>JEV_Subsystem</code>
     *          
     * @return Returns the <code>JNaviSrv_VirtualConfig</code> object 
     */
    public static JNaviSrv_VirtualConfig getVCObject(JEV_Subsystem subsystem)
    {
        JNaviSrv_VirtualConfig vcObject=null;
        try
        {
            JNaviSrv_ServerFeature serverFeature=getServerFeature(subsystem);
            if(serverFeature !=null)
            {
                JNaviSrv_VirtualConfig[] vcList =
                    serverFeature.NaviSrv_FeatureHasVirtualConfig(null);
                // Only the first virtual config of the server feature is used.
                if (vcList == null || vcList.length <= 0)
                {
                    JNfxLog.ERROR("Invalid ESX Config Object encountered",
                                    "CredentialsPanel.okChangePreTask()");
                }
                else
                {
                    vcObject=vcList[0];
                }
            }
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }
        
        return vcObject;
    }
    
    /**
     * Adds a server(poll target) to the Virtual Center
     * 
     * @param  credData
     *         The CredentialsData
     *          
     * @param  spSubsystem
     *         The <code>JEV_SPSubsystem</code>
     *          
     * @return Returns a <code>JNavi_Error</code> error
     *         if error occured during the operation.
     */
    public JNavi_Error performAddPollTarget(CredentialsData credData,
                                            JEV_SPSubsystem spSubsystem)
    {
        // Null is returned when no config object is found or the call throws, as well as whenever
        // AddPollTarget itself returns null.
        JNavi_Error error = null;
        try
        {
            JNaviSrv_VirtualConfig es = getVCObject(spSubsystem);
            if (es != null)
            {
                String pollTarget = null;
                // A hypervisor is addressed by its ESX server's HostID, any other host by its host
                // name, with flag 1 or 2 from _convertIsHypervisor.
                if (credData.isHypervisor())
                {
                    JEV_Server hostServer = credData.getESXServer();
                    pollTarget = hostServer.HostID();
                }
                else
                {
                    pollTarget = credData.getHostName();
                }
                
                error = es.AddPollTarget(_convertIsHypervisor(
                                credData.isHypervisor()),
                                pollTarget,
                                credData.getDescription(),
                                credData.getUserName(),
                                credData.getPassword());
            }
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }
        
        return error;
    }
    
    /**
     * Edits the poll target.
     * 
     * @param  credData
     *         The CredentialsData
     *          
     * @param  spSubsystem
     *         The <code>JEV_SPSubsystem</code>
     *          
     * @return Returns a <code>JNavi_Error</code> error
     *         if error occured during the operation.
     */
    public JNavi_Error performEditPollTarget(CredentialsData credData,
                                             JEV_SPSubsystem spSubsystem)
    {
        JNavi_Error error = null;
        try
        {
            JNaviSrv_VirtualConfig es = getVCObject(spSubsystem);
            if (es != null)
            {
                String userName=credData.getUserName();
                String pollTarget = credData.isHypervisor() ? 
                        credData.getESXServer().HostID() : credData.getHostName();
                // With a null or empty user name, only the description is changed and the stored
                // credentials are left alone.
                if(userName !=null && !userName.isEmpty())  
                {
                	// The target and flag are chosen the same way as in performAddPollTarget.
                	error = es.ModifyPollTarget(_convertIsHypervisor(credData.isHypervisor()), 
                			pollTarget,
                			credData.getDescription(),
                			credData.getUserName(),
                			credData.getPassword());
                }
                else
                {
                	error = es.ModifyPollTargetDescription(_convertIsHypervisor(credData.isHypervisor()),
                			pollTarget,
                			credData.getDescription());
                }                
            }
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }
        
        return error;
    }

    /**
     * Remove a server(poll target) from the Virtual Center
     * 
     * @param  credData
     *         The CredentialsData
     *          
     * @param  spSubsystem
     *         The <code>JEV_SPSubsystem</code>
     *          
     * @return Returns a <code>JNavi_Error</code> error
     *         if error occured during the operation.
     */
    public JNavi_Error performRemovePollTarget(CredentialsData credData,
                                               JEV_SPSubsystem spSubsystem)
    {
        JNavi_Error error = null;
        try
        {
            JNaviSrv_VirtualConfig es = getVCObject(spSubsystem);
            if (es != null)
            {
                // The target is chosen the same way as in performAddPollTarget, so that a removal
                // names the target that was added.
                String pollTarget = credData.isHypervisor() ? 
                        credData.getESXServer().HostID() : credData.getHostName();
                
                error = es.RemovePollTarget(_convertIsHypervisor(
                                credData.isHypervisor()), pollTarget);
            }
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }
        
        return error;
    }
    
    /**
     * Gets the valid servers of the given subsystem
     * 
     * @param  subsystem
     *         The <code>JEV_SPSubsystem</code>
     *          
     * @return Returns the <code>INaviObject</code> array
     */
    public static INaviObject[] getServersForHost(JEV_SPSubsystem subsystem)
    {
        INaviObject[] serversList = null;
        
        ArrayList serverVector = new ArrayList();
        TopLevelObjectManager topMgr = TopLevelObjectManager.getInstance();
        INaviObject[] serverArray = topMgr.getTopLevelObject(subsystem.
                                        getInstanceName().getCimomCluster(),"EV_Server");							 
        
        for(int i = 0; i < serverArray.length; i++)
        {
            JEV_Server emcServer;
            try
            {
                emcServer = JEV_ServerFactory.Create(serverArray[i]);
                // These refreshed properties include the IPAddress, NumberOfHBAPortLists,
                // IsDMFArrayInitiatorRecord and PollType values that validateServer reads.
                emcServer.refreshProperties(new String[] {"HostName", "IPAddress",
                                                          "NumberOfHBAPortLists",
                                                          "IsDMFArrayInitiatorRecord",
                                                          "PollType"});
                emcServer = validateServer(emcServer);
                if (emcServer != null)
                    serverVector.add(emcServer.getNaviObject());
            }
            catch (Exception e)
            {
                _logger.exception(e);
            }
        }
        // When no server passes validation the result is an empty array, not null.
        serversList = (INaviObject[]) 
            serverVector.toArray(new INaviObject[serverVector.size()]);
        
        return serversList;
    }

    /**
     * Returns the server object
     * if the server is:
     * 1. Not ChameleonOrBeyond or K10OrBeyond
     * 2. Not DMF Array Initiator record
     * 3. Has a valid HBA port list
     * or else returns null. 
     * 
     * @param  server
     *         The Server object
     *          
     * @return Returns a Server object
     */
    public static JEV_Server validateServer(JEV_Server server)
    {
        try
        {
	        // A server is rejected if any of these hold, including an IPAddress of "UNKNOWN" in
	        // any letter case or no HBA port lists.
	        if ((JEV_Server.IsChameleonOrBeyond(server.getNaviObject())) 
	            || JEV_Server.IsK10OrBeyond(server.getNaviObject())
	            || server.IsDMFArrayInitiatorRecord() 
	            || server.IPAddress().compareToIgnoreCase(UNKNOWN_STR) == 0
	            || server.NumberOfHBAPortLists() <= 0)
	        {
	            server = null;
	        }
	        else if (server.PollType() == 5L ||
	        		 server.PollType() == 4L)  
	        {
	        	// Polled hosts are kept only if their OS is VMware
	        	String assoc_name="";
	        	JEV_AttachedServer attachedServers[]=server.EV_HasAttachedServer(new String[]{assoc_name});
	        	if(attachedServers==null || attachedServers.length<=0) return null;
	        	JEV_AttachedServer attachedServer=attachedServers[0];
	        	if(attachedServer == null) return null;
	        	JEV_OperatingSystemSA osSA[]=attachedServer.EV_HasOperatingSystem(new String[]{"OSName","OSVersionAsString"});
	        	if(osSA==null || osSA.length<=0)return null;
	        	JEV_OperatingSystemSA os=osSA[0];
	        	String osname=os.OSName();
	        	String osversion=os.OSVersionAsString();
	        	// Only the first attached server and its first operating system are examined. The
	        	// server is kept when OSName contains "VMware" or the version string contains
	        	// "ELvmnix" or "ESX"; the contains checks are case-sensitive.
	        	if (!osname.contains(VMWARE_STR) && !osversion.contains(VMWARE_LEGACY1) && !osversion.contains(VMWARE_LEGACY2))
	        	{	        		
	        		server=null;
	        	}      		
	        }	       
        }
        catch (Exception e)
        {
            // Any failure during validation rejects the server rather than keeping it.
            _logger.log(FxCoreLevel.ERROR, "error validating the EV_Server object", e);
            server = null;
        }
        return server;
    }  
    
    /**
     * disconnects the Host.
     * 
     * @param  server
     *         The Server object
     * 
     * @return Returns a value.
     */
    public INaviValue disconnectHost(JEV_Server server)    
    {
        // Null is returned when server is null, when it has no HBA port lists, or when the call
        // fails.
        INaviValue valError = null;
        try
        {   
            INaviObject virtualArray=null;
                    if (server != null)
                    {
                        JEV_VirtualArray[] vArray = server.GetVirtualArrayList();
                        if (vArray != null)
                        {
                            // The first virtual array of the server receives the disconnect
                            // request.
                            virtualArray=vArray[0].getNaviObject();
                        }	
                        JEV_HBAPortList[] hbaList = server.EV_HasHBAPortList(null);
                        if (hbaList != null)
                        {
                            // All HBA port lists of the server are disconnected in one call, each
                            // passed by its instance name in the "hostList" array.
                            Value[] refArray = new Value[hbaList.length];
                            for(int i = 0; i < hbaList.length; i++)
                            {
                                refArray[i] = new Value(hbaList[i].getNaviObject().getInstanceName());
                            }                        
                            Param array = new Param("hostList",refArray,"array");      
                            valError = virtualArray.executeMethod("DisconnectHosts",new INaviActualParameter[]{array}, new ParamArrayList());                       
                        }	
                    }
        }
        catch (Exception e)
        {
            _logger.log(FxCoreLevel.ERROR, "error disconnecting the EV_Server object", e);          
        }  
        return valError;
    }
    
    /**
     * gets the host name for the given Server Object.
     * 
     * @param  server
     *         The Server object
     * 
     * @return Returns a string.
     * @throws Exception 
     */
    public String getHostName(JEV_Server server) throws Exception    
    {   
        String hostName=null;
        try
        {
            if (server != null)
            {
                JEV_HBAPortList[] hbaList = server.EV_HasHBAPortList(null);
                if (hbaList != null)
                {                                
                    // The host name comes from the first HBA port list. Errors are logged and give
                    // null, so in practice this method does not throw.
                    hostName = hbaList[0].HostName();
                }
            }
        }            
        catch (Exception exp)
        { 
            _logger.log(FxCoreLevel.ERROR,
                    "error while getting host name", exp);
        }
        return hostName;
    }
    
    /**
     * Converts a boolean flag to an integer flag
     * 
     * @param  isHypervisor
     *         The boolean flag
     *          
     * @return Returns the integer flag equivalent value
     */
    private static int _convertIsHypervisor(boolean isHypervisor)
    {
        // 1 marks a hypervisor target and 2 any other target.
        return isHypervisor ? 1 :
                              2;
    }
}
