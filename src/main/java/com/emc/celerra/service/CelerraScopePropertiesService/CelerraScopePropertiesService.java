/*
 * Listens for scope-service messages with id 8. For each logged-in CelerraScope that is not a
 * FileMergedChildScope, it fills in Celerra-specific scope properties and then navigates to the
 * scope if its host matches its domain's host. startup must run first, because it obtains the
 * message service and registers the subscriber. Filling properties ensures the scope's CutHost has
 * an SSH connection, reads a version and an optional mode over HTTPS into instance fields, and
 * records the captive state. When no mode is reported and the version does not start with "5.6",
 * properties are fetched synchronously and an id-16 message is published; otherwise background
 * threads add them.
 */
package com.emc.celerra.service.CelerraScopePropertiesService;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.ChangeAdminCredentialsOnClariionUtils;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.mergedScope.scope.FileMergedChildScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.CelerraScopeBase;
import com.emc.uniman.login.AddDualCSPropertiesThread;
import com.emc.uniman.login.AddHostNameThread;
import com.emc.uniman.login.AddPropertiesThread;
import com.emc.uniman.login.CelerraConnection;
import com.emc.uniman.login.CelerraSystemInfo;
import com.emc.uniman.login.CheckCaptiveThread;
import com.emc.uniman.login.GetRolesThread;
import com.emc.uniman.login.LoginUtil;
import com.emc.uniman.util.CelerraConstants;
import com.emc.uniman.util.CelerraUnimanUtil;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class CelerraScopePropertiesService implements ICelerraScopePropertiesService {
	
	IFxMessageService msgSvc;
	/**
	 * setModeAndVersion overwrites both fields on each putAdditionalScopePropertyValues call, and
	 * the branch later in that same call reads them.
	 */
	String mode = null;
	String version = null;

	/**
	 * Gets the display name of this service.
	 * 
	 * @return The display name of this service. <br /> Cannot be null.
	 * @see com.emc.core.servicemgr.IFxService#getName()
	 */
	@Override
	public String getName() {
		return ICelerraScopePropertiesService.SCOPE_PROPERTIES_SERVICE;
	}

	/**
	 * Starts up the service.
	 * 
	 * @param serviceManager
	 *            An instance of a service manager. <br /> Never null.
	 * @param properties
	 *            Any properties passed in to this function. <br /> Can be null.
	 * @see com.emc.core.servicemgr.IFxService#startup(com.emc.core.servicemgr.IFxServiceManager,
	 *      java.util.Map)
	 */
	@Override
	public void startup(IFxServiceManager serviceManager, Map<String, String> properties) {
		this.msgSvc = (IFxMessageService) FxServiceFactory.getInstance().getService("MessageService");
		ScopeSubscriber scopeSubscriber = new ScopeSubscriber();
		// The subscriber only acts on messages with id 8 from this topic.
		msgSvc.subscribe("ScopeService", scopeSubscriber);
	}

	/**
	 * Shuts down the service.
	 * 
	 * @see com.emc.core.servicemgr.IFxService#shutDown()
	 */
	@Override
	public void shutDown() {

	}

	/**
	 * Adds the additional scope properties which are required by Celerra.
	 * 
	 * @param scope
	 * @throws Exception
	 */
	public void putAdditionalScopePropertyValues(CelerraScope scope) throws Exception {    
		// If the base object is null, the method logs and returns without setting any property.
		CelerraScopeBase baseObject = (CelerraScopeBase) scope.getBaseObject();

		if (baseObject == null) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"putAdditionalScopePropertyValues baseobject is null");
			return;
		}
		
		String host = baseObject.getHost();                
		IFxPasswordCredential pwcreds = (IFxPasswordCredential) scope.getUserCredentials();
		// The scope must already carry a CutHost under "cutHost", because the next line
		// dereferences it.
		CutHost cutHost = (CutHost) scope.getPropertyValue("cutHost");
		// An SSH connection is opened only when the primary login has none, so repeated scope
		// events reuse an existing connection.
		if (cutHost.getPrimaryLogin().getConnection()==null)
			SSHConnection.connect(cutHost);
			
        // This must run before the branch below, which decides on the mode and version fields it
        // sets.
        setModeAndVersion(host);

		boolean isCaptive = false;
		
		ChangeAdminCredentialsOnClariionUtils utils = new ChangeAdminCredentialsOnClariionUtils(cutHost);
		// If the captive check fails, the error is logged and the host is treated as not captive.
		try {
		    isCaptive = utils.isCaptive();
		} catch (Exception e) {
		    cutHost.getLogger().debug("CelerraScopePropertiesService Error getting showChangeAdminCredentials ", e);
		}
		cutHost.getLogger().debug("CelerraScopePropertiesService isCaptive " + isCaptive);
		cutHost.setCaptive(isCaptive);
                IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
		// The role and captive checks run on the thread service, so they may finish after this
		// method returns.
		threadService.execute(new GetRolesThread(scope, mode, cutHost));
		threadService.execute(new CheckCaptiveThread(scope, mode, cutHost));


                if ((this.version == null || !this.version.startsWith("5.6")) && mode == null) {
					
				CelerraSystemInfo systeminfo = LoginUtil.getSystemPropertiesAndName6(cutHost);
				if (systeminfo == null) {
					throw new CelerraException("LoginUtil.getSystemPropertiesAndName6 Error getting properties");
				}
				scope.putPropertyValue("SCOPE_ID", systeminfo.getSerial());
				// the reported version uses dashes; normalize them to dots
				 String version =systeminfo.getVersion();
				 // This local version shadows the field, so everything below uses the
				 // system-reported value, not the HTTPS one.
				 if (version != null && version.length() > 0)
					 version = version.replace("-", ".");
				
				 scope.putPropertyValue("SCOPE_SW_REVISION", version);
				
				 String model = systeminfo.getModel();
				 scope.putPropertyValue("SCOPE_MODEL", model);
				 scope.putPropertyValue("ModelNumberAsString", model);
				 // The display model combines the model with the dot-normalized version.
				 scope.putPropertyValue("DISPLAY_SCOPE_MODEL", CelerraAPIHelper.constructDisplayModel(model, version));
				 
				 if (cutHost != null){
					 cutHost.setFromVersion(version);
				 }
				
				scope.putPropertyValue("cutHost", cutHost);
				scope.putPropertyValue("SYSTEM_SECTION_NAVIGATION_STACK",new String[]{"SYSTEM", "SYSTEM_DETAILS"});
                                scope.putPropertyValue("SCOPE_NAME",systeminfo.getHostname());
				FxDefaultDisplayBuilder celeraBuilderObj = new FxDefaultDisplayBuilder(systeminfo.getHostname(), CelerraConstants.CELERRA_ICON);
				scope.setDisplayBuilder(celeraBuilderObj);
				if(CelerraUnimanUtil.compareVersion(version, "7.0.50.0") >= 0){
				    threadService.execute(new AddDualCSPropertiesThread(scope));
				}
				IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
				if(msgService != null){
				    // The published id is 16, so this class's own subscriber, which handles only
				    // id 8, does not process it again.
				    msgService.publishMessage(new FxMessage("ScopeService",16L,scope));
				}
			}
			else{
			    // In this path both property threads run asynchronously, and nothing is published
			    // here.
			    threadService.execute(new AddPropertiesThread(scope, mode, cutHost));
                                threadService.execute(new AddHostNameThread(scope, mode, cutHost));
			}
	}

	private void setModeAndVersion(String host) {
		// Resetting first means any early return leaves both fields null, which steers the caller
		// to the synchronous path.
		mode = null;
		version = null;
		URL hostURL = null;
		try{
			hostURL = new URL("https", host, "");
		}catch(MalformedURLException e){
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"putAdditionalScopePropertyValues getMode: Malformed url", e);
			return;
		}

		CelerraConnection[] celerraConn = {new CelerraConnection(hostURL)};
		String s = LoginUtil.getCelerraVersion(celerraConn);

		// A null reply leaves mode and version null.
		if (s == null)
			return;

		/*
		 * The response is <versionnumber>;<modename> when a mode is
		 * reported. Else just the version number is returned.
		 */
		if (!s.contains(";")){
		    mode = null; 
		    version = s; 
		    return; 
		}

		String s2[] = s.split(";");                
                mode = s2[1]; 
                version = s2[0]; 
	}

	/**
	 * This methods will check if the newly logged in scope is the default
	 * logged in Celerra (by comparing the host name) and navigates to it in
	 * system details screen
	 * 
	 * @param scope
	 */
	private void setTargetCelerra(CelerraScope scope) throws Exception {
		String host = ((CelerraScopeBase) scope.getBaseObject()).getHost();

		IFxDomainService dService = (IFxDomainService) FxServiceFactory.getService("DomainService");
		IFxDomainScope dscope = dService.getDomainforScope(scope);

		// The domain host comes from the domain scope's connection URL.
		String dhost = ((IFxConnection) dscope.getBaseObject()).getConnectionURL().getHost();

		// The match is exact string equality, so the scope's host and the URL's host must be
		// written the same way.
		if (dhost.equals(host)) {

			// navigate to the scope if the navigation service is available
			IFxNavigationService navService = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
			if ((navService != null) && (scope != null)) {
				navService.navigateToScope(new FxNavigationInformation(scope.getScopeUniqueID()));
			}

		}
	}

	/**
	 * Get WrapperBundle
	 * 
	 * @return
	 */
	private FxResourceBundle _getResourceBundle() {
		return FxResourceBundle
				.getBundle("com.emc.navisphere.sections.sectionServices.resources.clariionScopeProperties");
	}
	
	public class ScopeSubscriber extends FxMessageSubscriber {

        public ScopeSubscriber() {
            super(8L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT, -1);
        }

        public void onProcessMessage(IFxMessage message) {
            if (null != message && 8L == message.getId()) {
                IFxScope scope = (IFxScope)message.getPayload();
                
                // Merged child scopes are skipped even though they are CelerraScope instances.
                if(scope instanceof CelerraScope && !(scope instanceof FileMergedChildScope)){
                    CelerraScope cscope = (CelerraScope) scope; 
                  //check whether the scope is logged in or not. If not return from here.
                    if(!cscope.isLoggedIn()){
                        return; 
                    } 
                    try{
                        putAdditionalScopePropertyValues(cscope);
                        // Navigation runs only if property filling did not throw. An exception
                        // from either call is logged and swallowed.
                        setTargetCelerra(cscope);
                    }catch(Exception e){
                        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"Exception while Adding Additional properties to Celerra scope in CelerraScopePropertiesService", e);
                    }
                }
            }
        }
    }

}
