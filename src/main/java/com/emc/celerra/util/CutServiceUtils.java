package com.emc.celerra.util;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.commapi.sshapi.SSHExecStatus;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.CelerraCatalog;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.CelerraCatalogParser;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.DownloadWizardData;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoIdentifier;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoVersionInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.NasRelease;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.VersionTableData;
import com.emc.celerra.gui.plugins.cut.common.CelerraWizardData;
import com.emc.celerra.jaxb.Backend;
import com.emc.celerra.jaxb.Configuration;
import com.emc.celerra.jaxb.GetCelerraConfigurationResponse;
import com.emc.celerra.jaxb.GetSummaryUpgradetasksResponse;
import com.emc.celerra.simulator.XMLResponseSimulator;
import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.common.MessageFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.loginservice.IFxLogoutHandler;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.CelerraScopeBase;
import com.emc.uniman.login.CelerraOnlyListCookieManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CutServiceUtils {

    private static final String DOMAIN_DIRECTORY = "/nas/http/domain/";    
    private static final String DOMAIN_MASTER_FILE = "domain_master";    
    /**
     * The output names an entry only when something matching domain_master exists in
     * /nas/http/domain/. grep and tail -1 reduce the listing to at most one name, and
     * isCelerraInDomain reads any output containing that name as domain membership.
     */
    private static final String CHECK_IN_DOMAIN_COMMAND = "cd "+DOMAIN_DIRECTORY+";ls -m1rt | grep \"" + DOMAIN_MASTER_FILE + "\" | tail -1";
	private static Map<String, String> activeDownloadVersionsMap = new Hashtable<String, String>();

	// this collection represents the upgrade software versions that are used
	// for prechecks and upgrade activities
	// for each software version key there is a list of hosts that can be
	// updated
	// until the list is empty the upgrade software version is still in use
	private static Map<String, ArrayList<String>> activePuhcAndUpgradeVersionsMap = new Hashtable<String, ArrayList<String>>();

	/**
	 * A file scope is returned as is. For a merged scope the first FILE child is used, and any
	 * other scope type, or a merged scope with no file child, gives null.
	 */
	public static CelerraScope getCelerraScope(IFxScope scope) {

		CelerraScope celerraScope = null;

		if (scope instanceof CelerraScope) {

			celerraScope = (CelerraScope) scope;

		} else if (scope instanceof IMergedScope) {

			IMergedScope mergedScope = (IMergedScope) scope;

			IFxScope[] childFileScopes = mergedScope
					.getScopesOfType(IMergedScopeConnection.NodeType.FILE);

			if ((childFileScopes != null) && (childFileScopes.length > 0)) {

				celerraScope = (CelerraScope) childFileScopes[0];
			}
		}

		return celerraScope;
	}

    /**
     * Get the CUTHost from a file subsystem scope or a merged scope.
     */
    public static CutHost getCutHost(IFxScope mergedScope) throws NaviToolException
    {
        // A null here means neither a file scope nor a merged scope with a file child was passed,
        // and that is reported as an exception.
        CelerraScope fileScope = getCelerraScope(mergedScope);
        if (fileScope == null)
        {
            throw new NaviToolException("CutServiceUtil", 0, "Invalid paratmeter: " +
                                        "no file subsystem scope is passed in along with the parameter.");
        }
        else
        {
            // May return null when the scope has no cutHost property.
            return (CutHost)fileScope.getPropertyValue("cutHost");
        }
    }

	public static CelerraScope getCurrentCelerraScope() {
		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
				.getInstance().getService("ScopeService");

		IFxScope ifxScope = scopeService.getCurrentScope();
		return getCelerraScope(ifxScope);
	}

    /**
     * Get the officially Navisphere scope based on the current scope selected.
     *
     * @return the officially Navisphere scope, if the current scope selected
     *         is not a NaviScope, NULL is returned.
     */
    public static NaviDomainMember getCurrentNaviScope()
    {
        IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getInstance()
                .getService("ScopeService");
        NaviDomainMember scope = null;

        IFxScope ifxScope = scopeService.getCurrentScope();
        if (ifxScope instanceof NaviDomainMember)
        {
            scope = (NaviDomainMember)ifxScope;
        }
        else if (ifxScope instanceof IMergedScope)
        {
            // Only the first BLOCK child of a merged scope is used.
            IMergedScope mergedScope = (IMergedScope) ifxScope;
            IFxScope[] blockScopes = mergedScope.
                getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
            if ((blockScopes != null) && (blockScopes.length > 0))
            {
                scope = (NaviDomainMember)blockScopes[0];
            }
        }
        return scope;
    }

	public static CelerraScope getCurrentCelerraScope(CutHost cutHost) {
		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
				.getInstance().getService("ScopeService");
		
		IFxScope[] scopes = scopeService.getAllScopes(); 
		for (int i=0;i<scopes.length;i++){
			IFxScope ifxScope = scopes[i];
			if (ifxScope instanceof CelerraScope) {
				CelerraScope scope = (CelerraScope) ifxScope;
				// Every registered CelerraScope is expected to carry a cutHost property with a
				// primary login. Hosts are compared case-insensitively, and the first match is
				// returned.
				String scopeHost =((CutHost) scope.getPropertyValue("cutHost")).getPrimaryLogin().getHost();
				if (scopeHost.equalsIgnoreCase(cutHost.getPrimaryLogin().getHost())){
					return scope;
				}

			} 
		}
		return null;
	}
	
	public static IFxScope getScopeByUniqueId(String id){
		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
		.getInstance().getService("ScopeService");
		return scopeService.getScopeWithUniqueID(id);		
	}
	
	public static CelerraScope getCelerraScopeById(String id) {
		IFxScope ifxScope = getScopeByUniqueId(id);
		if (ifxScope!=null && ifxScope instanceof CelerraScope) {
			return (CelerraScope) ifxScope;
		} 
		return null;
	}


	/**
     * Return the Navisphere scope based on the UUID passed in.
     *
     * @param id the UUID of the navisphere scope.
     * @return the Navisphere scope with the UUID specified, null if it is invalid
     *         or not a NaviScope.
     */
    public static NaviScope getNaviScopeById(String id)
    {
        IFxScope ifxScope = getScopeByUniqueId(id);
        if ((ifxScope != null) && (ifxScope instanceof NaviScope))
        {
            return (NaviScope)ifxScope;
        }
        return null;
    }

    /**
     * Return the Navisphere scope based on the IP passed in.
     *
     * @return null if there is no Navisphere scope with the IP used
     */
    public static NaviScope getNaviScopeByIp(String ip)
    {
        IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getInstance().getService("ScopeService");
        IFxScope[] scopes = scopeService.getAllScopes();
        for (int i = 0; i < scopes.length; i++)
        {
            IFxScope scope = scopes[i];
            if (scope instanceof NaviScope)
            {
                NaviScope naviScope = (NaviScope)scope;
                IFxClusterMember[] clusterMembers = naviScope.getAllClusterMembers();
                if (clusterMembers != null)
                {
                    for (int j = 0; j < clusterMembers.length; j++)
                    {
                        IFxClusterMember clusterMember = clusterMembers[j];
                        // Any cluster member whose URL host matches case-insensitively selects
                        // that scope, and the first match in scope order wins.
                        if (clusterMember.getURL().getHost().equalsIgnoreCase(ip))
                        {
                            return naviScope;                            
                        }
                    }
                }               
            }           
        }
        return null;
    }

    /**
     * get the IP of the Navisphere scope provided.
     *
     * @param nscope the Navisphere scope
     * @return the IP of the Navisphere scope
     */
    public static String getIpOfNaviScope(NaviScope nscope)
    {
        IFxClusterMember[] clusterMembers = nscope.getAllClusterMembers();
        if (clusterMembers != null)
        {
            for (int j = 0; j < clusterMembers.length; j++)
            {
                IFxClusterMember clusterMember = clusterMembers[j];
                // Returns the host of the first cluster member only. A null or empty member array
                // gives null.
                return clusterMember.getURL().getHost();
            }
        }
        return null;
    }

    /**
     * Returns the CutHost based on the hostname passed in.
     */
    public static CutHost getCutHost(String host)
    {
        IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getInstance()
                .getService("ScopeService");
        IFxScope[] scopes = scopeService.getAllScopes();
        for (int i = 0; i < scopes.length; i++)
        {
            IFxScope ifxScope = scopes[i];
            if (ifxScope instanceof CelerraScope)
            {
                CelerraScope scope = (CelerraScope)ifxScope;
                // Matching is done against the scope's unique ID, compared case-insensitively,
                // rather than against the login host.
                if (scope.getScopeUniqueID().equalsIgnoreCase(host))
                {
                    return (CutHost)scope.getPropertyValue("cutHost");
                }
            }
        }
        return null;
    }

	/**
	 * Lists the existing FxScopes.
	 * 
	 */
	public static void listScopes() {
		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
				.getInstance().getService("ScopeService");

		IFxScope[] scopes = scopeService.getAllScopes();

		for (int i = 0; i < scopes.length; i++) {
			IFxScope ifxScope = scopes[i];
			System.out.println("ScopeUniqueID:" + ifxScope.getScopeUniqueID());
			System.out.println("Scopestate:" + ifxScope.getScopeState());

			if (ifxScope instanceof CelerraScope) {
				CelerraScope scope = (CelerraScope) ifxScope;

				Object obj = scope.getBaseObject();

				if (obj != null && obj instanceof CelerraScopeBase) {
					CelerraScopeBase csb = (CelerraScopeBase) obj;

					System.out.println("baseurl:" + csb.getBaseUrl());
					System.out.println("host:" + csb.getHost());
					System.out.println("domainName:" + csb.getDomainName());
				}
			}
		}
	}
	
	/**
	 * Removes a scope from the "Scope" service registry.
	 * 
	 * @param scope scope to be removed
	 * @return true if scope removed, false otherwise
	 */
	public static boolean removeScope(CelerraScope scope){
		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
		.getInstance().getService("ScopeService");
		return scopeService.removeScope(scope);
	}
	
	public static void setAsCurrentScope(String host){
		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getInstance().getService("ScopeService");
		// The scope is selected through the combo model by host string, so the value must match an
		// item in that model.
		scopeService.getScopeSelectorComboModel().setSelectedItem(host);		
	}
	
    public static void logoutScope(CelerraScope scope)
            throws CelerraException
    {
        // A scope without a CUT host has nothing to log out.
        CutHost cutHost = (CutHost)scope.getPropertyValue("cutHost");
        if (cutHost == null)
        {
            return;
        }

        CelerraWizardData celWizData = cutHost.getCelWizardData();
        if (celWizData != null)
        {
            JNfxWizard wizard = celWizData.getJNfxWizard();
            // The wizard's logout action runs before it is closed, and both run before the SSH
            // connection closes.
            if (wizard instanceof IFxLogoutHandler)
            {
                ((IFxLogoutHandler) wizard).performLogoutAction();
            }

            // Close the wizard if it was opened...
            if (wizard != null)
            {
                wizard.close();
            }
        }

        SSHConnection.closeConnection(cutHost);

        // Logging must happen before closeScopeLogger, because the logger is closed on the next
        // line.
        cutHost.getLogger().info("CutServiceUtils.logoutScope successful "+cutHost.getPrimaryLogin().getHost());
        CutLogger.closeScopeLogger(cutHost.getLogger());
    }
    
    
    public static boolean isClariionUpgradeWizardRunning()
    {
        // Always reports the wizard as running.
        return true;
    }

    /**
     * If the host is in simulator mode, sets the simulator.
     *
     * @param cutHost the host into check if it is in simulator mode and to set
     * the simulator into.
     */
    public static void checkForSimulator(CutHost cutHost)
    {
        // The simulator is built from the primary login's host, user name and password. Hosts not
        // in simulator mode are left unchanged.
        if (XMLResponseSimulator.checkHostForSimulatorMode(cutHost.getPrimaryLogin().getHost()))
        {
            CelerraLogin login = cutHost.getPrimaryLogin();
            XMLResponseSimulator simulator =
                new XMLResponseSimulator(login.getHost(), login.getUserName(), login.getPassword());
            cutHost.setSimulator(simulator);

            cutHost.getLogger().debug("* Setting the SIMULATOR MODE for host = " + login.getHost());
        }
    }

    /**
     * Method sets the version that is used by the download software task
     * @param upgradeVersion version used by the task
     * @param cutHostIp the celerra host used
     * @return true if there is no other task working with the upgradeVersion 
     * 
     */
    public static boolean addVersionUsedForDownloadTask(String upgradeVersion, String cutHostIp) {
    	// The first caller wins. A second request for the same version fails even from the same
    	// host, and only removeVersionUsedByDownloadTask with that host frees it.
    	if(activeDownloadVersionsMap.containsKey(upgradeVersion)){
    		return false;
    	} else {
    		activeDownloadVersionsMap.put(upgradeVersion, cutHostIp);
    		return true;
    	}
    }
    
    /**
     * Method removes the version that was used by the download software task
     * @param upgradeVersion version to be removed
     * @param cutHostIp the celerra host used
     * @return true if the download task was using the upgradeVersion 
     * 
     */    
    public static boolean removeVersionUsedByDownloadTask(String upgradeVersion, String cutHostIp) {
    	if (activeDownloadVersionsMap.get(upgradeVersion) == null) {
    		return false;
    	} else {
        	// Only the host that took the lock can release it, with a case-insensitive match. Any
        	// other host leaves the lock in place and gets false.
        	if(activeDownloadVersionsMap.get(upgradeVersion).equalsIgnoreCase(cutHostIp)){
        		activeDownloadVersionsMap.remove(upgradeVersion);
        		return true;
        	}
        	return false;
    	}
    }


    
    /**
     * Method checks whether the version is locked by a download task or by
     * a precheck or upgrade task
     * @param upgradeVersion version to be checked
     * @return cutHostIp if the version is locked by a download task, the list
     *         of hosts if it is locked by a precheck or upgrade task, null otherwise.
     * 
     */    
    public static String checkVersionLockedOnDownloadTask(String upgradeVersion) {
    	// With no locks of either kind, null is returned without any lookup.
    	if (activeDownloadVersionsMap.isEmpty() && activePuhcAndUpgradeVersionsMap.isEmpty()) {
    		return null;
    	}
    	
    	if(activeDownloadVersionsMap.containsKey(upgradeVersion)){
    		return activeDownloadVersionsMap.get(upgradeVersion);
    	}
    	
    	if(activePuhcAndUpgradeVersionsMap.containsKey(upgradeVersion)){
			return activePuhcAndUpgradeVersionsMap.get(upgradeVersion).toString();
    	}
    	return null;
    }


    
    /******************************/
    /**** UPGRADE ALREADY LOCKED VERSIONS****/
    /*******************************/
	/**
	 * Method creates a new lock for the version used by the precheck task
	 * 
	 * @param upgradeVersion
	 *            version used by the task
	 * @param cutHostIp
	 *            the celerra host used
	 * 
	 */
	public static void addVersionUsedForUpgradeTask(String upgradeVersion,
			String cutHostIp) {
		ArrayList<String> activeHosts = null;
		// The same host may be added more than once for a version. ArrayList.remove(Object) drops
		// one occurrence per call, so the lock holds until every add has a matching
		// removeVersionUsedByUpgradeTask.
		if (activePuhcAndUpgradeVersionsMap.containsKey(upgradeVersion)) {
			activeHosts = activePuhcAndUpgradeVersionsMap.get(upgradeVersion);
			activeHosts.add(cutHostIp);
			activePuhcAndUpgradeVersionsMap.put(upgradeVersion, activeHosts);
		} else {
			activeHosts = new ArrayList<String>();
			activeHosts.add(cutHostIp);
			activePuhcAndUpgradeVersionsMap.put(upgradeVersion, activeHosts);
		}
	}
    
    /**
     * Method removes the version that was used by the upgrade software task
     * @param upgradeVersion version to be removed
     * @param cutHostIp the celerra host used
     * @return true if the task was using the upgradeVersion
     * 
     */
	public static boolean removeVersionUsedByUpgradeTask(String upgradeVersion,
			String cutHostIp) {
		if (upgradeVersion == null) {
			return false;
		}

		ArrayList<String> activeHosts = activePuhcAndUpgradeVersionsMap
				.get(upgradeVersion);

		// A missing or empty host list counts as "not locked". An empty list left in the map is
		// removed here, and false is returned.
		if (activeHosts == null || activeHosts.isEmpty()) {
			activePuhcAndUpgradeVersionsMap.remove(upgradeVersion);
			return false;
		} else {
			if (activeHosts.contains(cutHostIp)) {
				activeHosts.remove(cutHostIp);
				System.out.println("removed lock for " + upgradeVersion
						+ " -- " + cutHostIp);
				// Removing the last host also drops the version key, so
				// checkVersionLockedOnDownloadTask stops reporting the version as locked.
				if (activeHosts.isEmpty()) {
					activePuhcAndUpgradeVersionsMap.remove(upgradeVersion);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Method checks whether the version is locked by a download task and if
	 * it is the method returns the cutHostIp
	 * 
	 * @param upgradeVersion
	 *            version to be checked
	 * @return cutHostIp if the version is locked - used by a download task.
	 * 
	 */
	public static String checkVersionLockedOnUpgradTask(String upgradeVersion) {
		// Only the download lock map is consulted here. Versions held by precheck or upgrade tasks
		// are not reported.
		if (activeDownloadVersionsMap.isEmpty()) {
			return null;
		}
		
		return activeDownloadVersionsMap.get(upgradeVersion);
	}

    
    
    /**
     * Updates the CUT host toVersion from the summary upgrade tasks response,
     * and updates the properties of the scope with the CUT host's host.
     */
    public static void updateVersionInScope(
            GetSummaryUpgradetasksResponse summaryUpgradetasksResponse,
            CutHost cutHost) 
    {

    	String toVersion = summaryUpgradetasksResponse.getToVersion();
    	// Update the toVersion in the CUT Host
    	cutHost.setToVersion(toVersion);

        // A CelerraScope for this host must be registered, because the lookup result is
        // dereferenced without a null check.
        CelerraScope scope = getCurrentCelerraScope(cutHost);
        
        CelerraScopeBase baseObject = (CelerraScopeBase)scope.getBaseObject();

       	// The cutHost property is stored again along with the new revision, and the scope is then
       	// published on the message service under the ScopeService topic.
       	scope.putPropertyValue("SCOPE_SW_REVISION", toVersion);
       	scope.putPropertyValue("cutHost", cutHost);
    
       	IFxMessageService msgService = (IFxMessageService)FxServiceFactory.getInstance().
       							getService("MessageService");
       	msgService.publishMessage(new FxMessage("ScopeService", 
       			16L, scope));
      	     	
    }
	
	/**
	* Removes host name from the Celerra only cookie manager.
	*/
   	public static void removeHostFromCookieManager(String host){ 
       	CelerraOnlyListCookieManager colcm = 
       		CelerraOnlyListCookieManager.getInstance();
   		// Hosts not in the cookie list are left alone.
   		if (colcm.listContainsHost(host)){
   			colcm.removeHostFromListCookie(host);	
   		}
   	}
   	
   	/**
   	 * method that checks if it's not trying to add a duplicate scope. 
   	 * if yes then issue a warning message and return true
   	 * @param host - ip that might be a duplicate 
   	 * @return - true/false 
   	 */
   	public static boolean doesScopeExist(String host){
   		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
		.getInstance().getService("ScopeService");
   		IFxScope[] scopes = scopeService.getAllScopes(); 
   		for (int i=0;i<scopes.length;i++){
   			IFxScope ifxScope = scopes[i];
   			if (ifxScope instanceof CelerraScope) {
   				CelerraScope scope = (CelerraScope) ifxScope;
   				String scopeHost =((CelerraScopeBase) scope.getBaseObject()).getHost();
   				// The host match is case-insensitive. Every CelerraScope's base object is cast to
   				// CelerraScopeBase, and on a match a warning dialog is shown before true is
   				// returned.
   				if (scopeHost.equalsIgnoreCase(host))	{ 
                    FxCoreLogManager.getCoreLogger("CutServiceUtils").log(FxCoreLevel.ERROR, "CutServiceUtils:doesScopeExist duplicate scope ip:"+host); 
                    MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningDuplicateScope(host);
                    DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
                    DialogHelper.showWarningMessageDialog(null, dispMsg);
   					return true;}
   			}
   		}
   		return false;
   	}

   	/**
   	 * method that do a quick verification for the Celerra version to be 5.6 and above
   	 * @param version - the version string
   	 * @return true if the version is less than 5.6 - false otherwise
   	 */
	public static boolean isVersionLessThan56(String version, String host) {
		if (version == null) return false;
		
		// Only a plain decimal string parses. A value such as "5.6.40" makes Float.parseFloat
		// throw NumberFormatException, which reaches the caller. A null version counts as 5.6 or
		// newer.
		if (Float.parseFloat(version) >= 5.6F) {
			return false;
		}
		// Before returning true, the method logs an error and shows a blocking warning dialog, so
		// callers get user-visible output as a side effect.
		FxCoreLogManager.getCoreLogger("CutServiceUtils").log(FxCoreLevel.ERROR, "CutServiceUtils:isVersionLessThan56 version:"+version+" for host:"+host); 
		MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningCelerraVersionBefore56(host);
		DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
		DialogHelper.showWarningMessageDialog(null, dispMsg);
		return true;

	}		

	
	/**
	 * method that check if the celerra is in a domain
	 * @return if the domain_master file exists
	 */
	public static boolean isCelerraInDomain(CutHost host) {
		SSHExecStatus sshStatus = null;
		try {
			sshStatus = SSHConnection.execCmdWithInputWaitConditions(
					host.getPrimaryLogin().getConnection(),
					CHECK_IN_DOMAIN_COMMAND, "");

			// A null status or result is treated as not being in a domain. The file name is
			// matched case-insensitively.
			if (sshStatus != null && sshStatus.getResult() != null) {
				return sshStatus.getResult().toLowerCase().contains(
						DOMAIN_MASTER_FILE.toLowerCase());
			} else {
				// no result from the command, so not in a domain
				host.getLogger().info(
						"CutServiceUtils.isCelerraInDomain : not joined a domain");
				return false;	
			}
		} catch (IOException ioe) {
			host.getLogger().info(
					"CutServiceUtils.isCelerraInDomain failed:"
							+ ioe.getMessage());
			return false;

		} catch (CelerraException ce) {
			host.getLogger().info(
					"CutServiceUtils.isCelerraInDomain failed:"
							+ ce.getMessage());
			return false;

		}
	}
    public static void createCUSConnection(CutHost cutHost) throws CelerraException{
        if (cutHost==null)
            throw new CelerraException("cutHost is null");
        // Either a simulator or a known CUS path means the connection is already set up, so
        // nothing is redone.
        if ((cutHost.getSimulator()!=null) || cutHost.getPrimaryLogin().getPathToCUS()!=null)
            return;    
        checkForSimulator(cutHost);
        // checkForSimulator must run first because it may attach a simulator. The real SSH connect
        // and CUS setup only run for hosts not in simulator mode.
        if (cutHost.getSimulator()==null){           
            SSHConnection.connect(cutHost);
            SSHConnection.execCusConnection(cutHost);
        }
    }
    
	/**
	 * Call the XMLAPI to get the celerra configuration response.
	 * 
	 * @param cutHost
	 * 
	 * @return true if invoked the XMLAPI or false
	 * @throws CelerraException if XMLAPI failed.
	 */
	public static boolean getCelerraConfigurationResponse(CutHost cutHost)
			throws CelerraException {
		// A null host or primary login returns false without calling the API.
		if (cutHost != null && cutHost.getPrimaryLogin() != null) {
			// only call the API when no configuration with back-end storage is cached yet
			GetCelerraConfigurationResponse celerraConfigurationReponse = cutHost
					.getPrimaryLogin().getCelConfigurationResponse();
			// A cached response counts as usable only when it lists at least one backend.
			// Otherwise the API is called again and the result is cached even if it still has no
			// backends.
			if (celerraConfigurationReponse == null
					|| celerraConfigurationReponse.getConfiguration() == null
					|| celerraConfigurationReponse.getConfiguration()
							.getBackends() == null
					|| celerraConfigurationReponse.getConfiguration()
							.getBackends().getBackend().isEmpty()) {
				celerraConfigurationReponse = CelerraAPIHelper
						.getCelerraConfigurationResponse(cutHost, "true");
				cutHost.getPrimaryLogin().setCelConfigurationResponse(
						celerraConfigurationReponse);
				return true;

			}
		}
		return false;

	}
    
	/**
	 * Builds one row per backend: [name, model, ucode/flare version]. It also stores the NAS
	 * model, NAS version and backend versions in data, which getGotoVersionInfoInAndOutFamily
	 * reads. Returns null when no configuration response is cached.
	 */
	public static Object[][] setNasAndBackendInfo(DownloadWizardData data){
    	
		GetCelerraConfigurationResponse celerraConfigurationReponse = data.getCutHost().getPrimaryLogin().getCelConfigurationResponse();
		if (celerraConfigurationReponse!=null){
	    	Configuration conf = celerraConfigurationReponse.getConfiguration();
	    	ArrayList<VersionTableData> backendStorageVersions = new ArrayList<VersionTableData>();

    	
			// A cached response is assumed to carry a configuration with a backends element, since
			// neither is null-checked.
			List<Backend> backends = conf.getBackends().getBackend();
			int size = backends.size();
			Object[][] info = new Object[size][3];
			        
			for (int i = 0; i < size ; i++) {
				Backend end = backends.get(i);
				info[i][0] = end.getName();
				info[i][1] = end.getModel();
				info[i][2] = end.getUcodeOrFlareVersion();
				
				
                VersionTableData tableData = new VersionTableData();
                tableData.setFlareValue(end.getUcodeOrFlareVersion());
                tableData.setSsmValue(end.getModel());
                backendStorageVersions.add(tableData);
	        
			}
			
	  
        
            data.setNasModel(conf.getModel());
            data.setNasVersion(conf.getNasVersion());
			data.setSelectedBackendStorageVersions(backendStorageVersions);			
			return info;
		}else{
			return null;
		}
		
	}
	/**
	 * Looks up the In Family and Out of Family goto versions and stores them in the wizard data.
	 * 
	 * @param data
	 * @param identifiers - if should return identifiers as well, otherwise should be null;
	 * @throws Exception
	 */
	public static void getGotoVersionInfoInAndOutFamily(DownloadWizardData data, GotoIdentifier[] identifiers)
									throws Exception
	{
			// Identifiers are returned only when the array has at least two slots. Slot 0 receives
			// the In Family identifier and slot 1 the Out of Family identifier.
			boolean returnIdentifier = true; 
			if (identifiers == null || identifiers.length < 2){
				returnIdentifier=false;
			}
			
			// Get the Celerra model, nas osrevision & backend hardware varsion
			String celeraModel = data.getNasModel();
            String nasVer      = data.getNasVersion();
            ArrayList<VersionTableData> backendStorageVersions = data.getSelectedBackendStorageVersions();
					
			// Get In/Out of Family release packages for all software packages installed
            CelerraCatalogParser catalogParser = new CelerraCatalogParser(data);
            GotoVersionInfo gotoVersionInfoInFamily = null;
            GotoVersionInfo gotoVersionInfoOutOfFamily = null;
            String nasIdentifierIn = "";
            String nasIdentifierOut = "";

            try {

                CelerraCatalog celerraCatalog  =  data.getCelerraCatalog(); 
                ArrayList<NasRelease> nasReleaseList = celerraCatalog.getNasFilteredReleaseList();
                HashMap<String, GotoVersionInfo> dynamicCatalogMap = celerraCatalog.getDynamicCatalogMap();
            
                // In Family
                GotoIdentifier gotoIdentifierIFObj = catalogParser.getInFamilyGotoVersionIdentifier(nasVer,
                                                                            celeraModel, backendStorageVersions,nasReleaseList);
                if (returnIdentifier)
                	identifiers[0] = gotoIdentifierIFObj;
                
                // Get the next software revision for the In Family pkg
                nasIdentifierIn = gotoIdentifierIFObj.getGotoVersionIdentifier();
                // A null identifier gives a null lookup here, which later clears both the In
                // Family info and package in data.
                gotoVersionInfoInFamily = dynamicCatalogMap.get(nasIdentifierIn);
                data.log("Goto version for In Family upgrade software version : " +
                                    (nasIdentifierIn == null ? "Not available" : nasIdentifierIn));
                data.debug("  GotoVersionInfoInFamily  :" + gotoVersionInfoInFamily);


                // Out of Family
                GotoIdentifier gotoIdentifierOOFObj = catalogParser.getOutOfFamilyGotoVersionIdentifier(nasVer,
                                                                            celeraModel, backendStorageVersions, nasReleaseList);
                
                if (returnIdentifier)
                	identifiers[1] = gotoIdentifierOOFObj;                
                // Get the next software revision for the Out of Family pkg
                nasIdentifierOut = gotoIdentifierOOFObj.getGotoVersionIdentifier();
                gotoVersionInfoOutOfFamily = dynamicCatalogMap.get(nasIdentifierOut);
                data.log("Goto version for Out of Family upgrade software version : " +
                                    (nasIdentifierOut == null ? "Not available" : nasIdentifierOut));

                data.debug(" gotoVersionInfoOutOfFamily :" + gotoVersionInfoOutOfFamily);

                // The goto info and its package identifier are always set together, or both
                // cleared together.
                if (gotoVersionInfoInFamily != null)
                {
                    data.setGotoVersionInfoInFamily(gotoVersionInfoInFamily);
                    data.setInFamilySwPkg(nasIdentifierIn);
                }
                else
                {
                    data.setGotoVersionInfoInFamily(null);
                    data.setInFamilySwPkg(null);
                }
                if (gotoVersionInfoOutOfFamily != null)
                {
                    data.setGotoVersionInfoOutOfFamily(gotoVersionInfoOutOfFamily);
                    data.setOutOfFamilySwPkg(nasIdentifierOut);
                }
                else
                {
                    data.setGotoVersionInfoOutOfFamily(null);
                    data.setOutOfFamilySwPkg(null);
                }

            } catch(NullPointerException e) {
                data.debug("Error in getting the goto version info",e);	                
                data.setGotoVersionInfoInFamily(null);
                data.setInFamilySwPkg(null);
                data.setGotoVersionInfoOutOfFamily(null);
                data.setOutOfFamilySwPkg(null);
            } 


	}
	
	
}
