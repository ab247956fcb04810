/*
 * Static helpers send each control-station API action through CelerraAPI.executeAction and cast
 * the returned Response to the subtype that action expects. Each call wraps a request in a
 * CelerraAction that carries the same action string as the request itself. init sends
 * startupInformation (GUI locale, primary-login credentials, CUT version) and then fetches a
 * non-full configuration, which it stores on the primary login. Configuration and state responses
 * have their version strings rewritten from dashes to dots, and the configuration call rejects
 * dual control stations on versions below 7.0.50.0. The later methods go through private invoke
 * overloads, where generateAction copies the request's action name onto the wrapper.
 */
package com.emc.celerra.commapi.celerraapi;

import com.emc.celerra.NSTlayout.NSTcelerra;
import com.emc.celerra.jaxb.CheckLanguagePackSpaceRequest;
import com.emc.celerra.jaxb.CheckLanguagePackSpaceResponse;
import com.emc.celerra.jaxb.Configuration;
import com.emc.celerra.jaxb.ControlStation;
import com.emc.celerra.jaxb.CustomComponent;
import com.emc.celerra.jaxb.DoCsFailoverRequest;
import com.emc.celerra.jaxb.DoCsFailoverResponse;
import com.emc.celerra.jaxb.DoRestartTomcatRequest;
import com.emc.celerra.jaxb.DoRestartTomcatResponse;
import com.emc.celerra.jaxb.DomainUserCelerraAdmin;
import com.emc.celerra.jaxb.GetCelerraConfigurationRequest;
import com.emc.celerra.jaxb.GetCelerraConfigurationResponse;
import com.emc.celerra.jaxb.GetLockRequest;
import com.emc.celerra.jaxb.GetLockResponse;
import com.emc.celerra.jaxb.GetStateRequest;
import com.emc.celerra.jaxb.GetStateResponse;
import com.emc.celerra.jaxb.GetUpgradetasksRequest;
import com.emc.celerra.jaxb.GetUpgradetasksResponse;
import com.emc.celerra.jaxb.InstallLanguagePacksRequest;
import com.emc.celerra.jaxb.InstallLanguagePacksResponse;
import com.emc.celerra.jaxb.LanguagePack;
import com.emc.celerra.jaxb.LanguagePackage;
import com.emc.celerra.jaxb.LanguagePackages;
import com.emc.celerra.jaxb.Request;
import com.emc.celerra.jaxb.Response;
import com.emc.celerra.jaxb.RunUpgradetasksRequest;
import com.emc.celerra.jaxb.RunUpgradetasksResponse;
import com.emc.celerra.jaxb.SendUpgradeParametersRequest;
import com.emc.celerra.jaxb.SendUpgradeParametersResponse;
import com.emc.celerra.jaxb.StartupInformationRequest;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.commapi.util.CulhamScopeUtility;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.services.versionservice.FxServiceVersion;
import com.emc.services.versionservice.IFxVersionService;
import com.emc.uniman.util.CelerraUnimanUtil;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.List;

/**
 * This class helps reduce code duplication for each API call in this
 * automation.
 */
public class CelerraAPIHelper {

    /**
     * we should update the model value or not
     */
    private static boolean updateGatewayModel = true;    
	
	/**
     * Startup the CUT by sending startupInformation and fetching the primary configuration
     * @param cutHost
     * @throws CelerraException
     */
    public static void init(CutHost cutHost) throws CelerraException {
        /* 1. Send initial data */
        sendStartupInformation(cutHost);
        
        /* 2. Get a primary config */
        GetCelerraConfigurationResponse gccRes = getCelerraConfigurationResponse(cutHost,"false");
        // Only the non-full configuration fetched here is stored on the primary login;
        // getCelerraConfigurationResponse does not store what it returns, so a caller that fetches
        // a full configuration must store it itself.
        cutHost.getPrimaryLogin().setCelConfigurationResponse(gccRes);   
    }
    
       
    /**
     * Get the configuration of the Celerra
     * @param cutHost
     * @param full true will get full configuration
     * @return
     * @throws CelerraException
     */
    public static GetCelerraConfigurationResponse getCelerraConfigurationResponse(CutHost cutHost, String full) throws CelerraException{
        // The action name goes on both the wrapper and the request, and the two must match; the
        // invoke/generateAction path near the end of the class sets it once and copies it across.
        CelerraAction celAction = new CelerraAction();
        celAction.setAction("getCelerraConfiguration");

        GetCelerraConfigurationRequest gccReq = new GetCelerraConfigurationRequest();
        gccReq.setAction("getCelerraConfiguration");
        // full is a string flag; init passes "false".
        gccReq.setFull(full);
        celAction.setRequest(gccReq);
        
        Response ir = CelerraAPI.executeAction(cutHost, celAction);
        // The cast assumes executeAction answered with this subtype; any other Response type
        // throws ClassCastException.
        GetCelerraConfigurationResponse gccRes = (GetCelerraConfigurationResponse) ir;
        if (gccRes.getConfiguration() != null) {
            Configuration configuration = gccRes.getConfiguration();
            String fromVersion = configuration.getNasVersion().replaceAll("-",".");
            List <ControlStation> csList = configuration.getControlStations().getControlStation();
            if (CelerraUnimanUtil.compareVersion(fromVersion, "7.0.50.0") <0 && csList.size() > 1) {
                MessageInstanceInterface ccmdMessage = null;
                if (fromVersion.startsWith("7.")) {
                    ccmdMessage = MessageFactory.makeErrorVnx_oe_do_not_support_dual_cs();
                } else {
                    ccmdMessage = com.emc.nas.ccmd.cs_platform.internal.cus.MessageFactory.makeCriticalCus_do_not_support_dual_cs();
                }

                DisplayMessage message = new DisplayMessage(ccmdMessage);
                CelerraException celException = new CelerraException(message);
                throw celException;                
            }
        	// The dotted version is written back so that later readers, including
        	// constructDisplayModel, see the same form that is recorded on cutHost as the
        	// from-version.
        	gccRes.getConfiguration().setNasVersion(fromVersion);     
			cutHost.setFromVersion(fromVersion);
         
        }
        
        /* Adjust the model value for display on gateway systems */
        if (updateGatewayModel)
            updateModelValueForGateway(gccRes);        
        
        // The response is returned even when it has no configuration; in that case neither the
        // version handling nor the model rewrite takes place.
        return gccRes;
}
  	/**
     * once we get response to the getCelerraConfiguration call, we parse the
     * model value and modify it to match with the one that will be used in GUI
     * 
     * @param resp - the getCelerraConfiguration api response the model value
     *        contained
     */
    private static void updateModelValueForGateway(
            GetCelerraConfigurationResponse resp) {
        // A response without a configuration is left untouched.
        Configuration conf = resp.getConfiguration();
        if (conf != null) {
            // The model field is overwritten in place with the display string, so after this the
            // response no longer holds the raw model value.
            conf.setModel(constructDisplayModel(conf.getModel(), conf
                    .getNasVersion()));
        }
    }
    
	
	/**
	 * Chooses a localized system-type label: the VNX label from the merged-scope bundle when model
	 * and version identify a VNX gateway, otherwise the Celerra label from the CLARiiON scope
	 * bundle.
	 */
	public static String constructDisplayType(String model, String version) {
        FxResourceBundle bundle = null;
        if (CulhamScopeUtility.isAVNXGateway(model, version)) {
            bundle = FxResourceBundle.getBundle("com.emc.navisphere.mergedScope.resources.mergedscope");
            return bundle.getString("MERGED_SCOPE_SYSTEM_TYPE_VNX_LOCALIZED");
        } else {
            bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.sectionServices.resources.clariionScopeProperties");
            return bundle.getString("CELERRA_STRING_LOCALIZED");
        }
    }
	
	/**
	 * Trace: a null model gives ""; a model that is not a gateway comes back unchanged; a VG50
	 * gateway gives "VMAX VG50"; any other gateway model M gives "VNX M".
	 */
	public static String constructDisplayModel(String model, String version) {
        if (model == null)
            return "";
        else if (!CulhamScopeUtility.isAVNXGateway(model, version))
            return model;
        else if (CulhamScopeUtility.isVMAXVg50(model))
            return "VMAX VG50";
        else
            return "VNX " + model;
    }
     /**
     * Send startup information to the cut
     * @param cutHost
     * @throws CelerraException 
     */
    public static void sendStartupInformation(CutHost cutHost) throws CelerraException {
        /* 1 Send initial data */
        CelerraAction celAction = new CelerraAction();
        // The wrapper and the request carry the same action string, as in the other hand-built
        // calls.
        celAction.setAction("startupInformation");

        StartupInformationRequest suReq = new StartupInformationRequest();
        suReq.setAction("startupInformation");
        // Sends the GUI's base locale string and the CUT version, which is "" when neither version
        // source yields a value.
        suReq.setLanguage(CelerraAPIHelper.getLocaleString());
        suReq.setUsername(cutHost.getPrimaryLogin().getUserName());
        suReq.setPassword(cutHost.getPrimaryLogin().getPassword());
        suReq.setVersion(CelerraAPIHelper.getCutVersion());
        celAction.setRequest(suReq);
        
        // The returned Response is ignored, so a problem can only surface here as a thrown
        // CelerraException.
        CelerraAPI.executeAction(cutHost, celAction);
    }
    /**
     * Fetches state through getState, which also caches the state response on the primary login.
     * wizardName must be non-null whenever the state is paused or running.
     */
    public static GetStateResponse checkState(JNfxResourceManager resourceMgr, CutHost cutHost, String wizardName) throws CelerraException {
        // pause_pending always fails; paused or running fails only for the health check wizard
        GetStateResponse gsRes = getState(cutHost);
        // getStateString yields an upgrade's simple state, or the operation name for anything
        // other than an upgrade, so the comparisons below match either.
        String state = CelerraAPIHelper.getStateString(gsRes);
        if (state != null && state.equals("pause_pending")){
            cutHost.getLogger().info("The upgrade is being paused (pause_pending).");
            MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorUpgradePausePending();
            DisplayMessage message = new DisplayMessage(ccmdMessage);
            throw new CelerraException(message);
        }
        else if (state != null && (state.equals("paused") || state.equals("running"))) {
            cutHost.getLogger().info("The upgrade is paused or running.");
            MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorUpgradePaused();
            DisplayMessage message = new DisplayMessage(ccmdMessage);
            CelerraException ce = new CelerraException(message);
            // For any other wizard the exception is built but not thrown; the paused or running
            // state is only logged, and the response is returned.
            if (wizardName.contains("HEALTH_CHECK_WIZARD"))
                throw ce;
        }
        return gsRes;
    }
    
    
    /**
     * Simple state, or the operation if not upgrade
     * @param gsRes
     * @return
     * @throws CelerraException 
     */
    public static String getStateString(GetStateResponse gsRes) throws CelerraException{
        // Trace: a null operation gives ""; "upgrade" with simple state "paused" gives "paused";
        // "upgrade" with a null simple state gives "upgrade"; any other operation is returned as
        // it is.
        String operation = gsRes.getOperation();
        if (operation != null) {
        	if (! operation.equals("upgrade")) 
        		return operation;
        	
            String state = gsRes.getSimpleState();
            if (state != null)
                return state;
        }
        else
            operation = "";
        
        return operation;
    }
   
     /**
     * Get the state
     * @param cutHost
     * @return
     * @throws CelerraException 
     */
    public static GetStateResponse getState(CutHost cutHost) throws CelerraException{
        // Uses the same hand-built action pattern as getCelerraConfigurationResponse.
        CelerraAction celAction = new CelerraAction();
        celAction.setAction("getState");

        GetStateRequest gsReq = new GetStateRequest();
        gsReq.setAction("getState");
        celAction.setRequest(gsReq);
        
        Response ir = CelerraAPI.executeAction(cutHost, celAction);
        GetStateResponse gsRes = (GetStateResponse) ir;
        // Null versions are left null; others are converted from dashes to dots, as for the
        // configuration's NAS version.
        if (gsRes.getFromVersion() != null)
        	gsRes.setFromVersion(gsRes.getFromVersion().replaceAll("-","."));
        if (gsRes.getToVersion() != null)
        	gsRes.setToVersion(gsRes.getToVersion().replaceAll("-","."));
        // Replaces any state response stored earlier on the primary login, so checkState and
        // direct callers both refresh it.
        cutHost.getPrimaryLogin().setStateResponse(gsRes);
        
        return gsRes;
    }

    /**
     * Reserve CUT
     * @param cutHost
     * @return
     * @throws CelerraException 
     */
    public static GetLockResponse getLock(CutHost cutHost) throws CelerraException{
        CelerraAction celAction = new CelerraAction();
        celAction.setAction("getLock");

        GetLockRequest glReq = new GetLockRequest();
        glReq.setAction("getLock");
        celAction.setRequest(glReq);
        
        Response ir = CelerraAPI.executeAction(cutHost, celAction);
        // As with the other calls, a response of the wrong subtype throws ClassCastException here.
        GetLockResponse glRes = (GetLockResponse) ir;
        
        return glRes;
    }


    /**
     * Get list of tasks to executed
     * @param cutHost
     * @return
     * @throws CelerraException 
     */
    public static GetUpgradetasksResponse getUpgradetasks(CutHost cutHost) throws CelerraException{
        CelerraAction celAction = new CelerraAction();
        // The wire name is "getUpgradeTasks" with a capital T; the request and response class
        // names spell it differently, and only this string is sent.
        celAction.setAction("getUpgradeTasks");

        GetUpgradetasksRequest gutReq = new GetUpgradetasksRequest();
        gutReq.setAction("getUpgradeTasks");
        celAction.setRequest(gutReq);
        
        Response ir = CelerraAPI.executeAction(cutHost, celAction);
        GetUpgradetasksResponse gutRes = (GetUpgradetasksResponse) ir;
        
        return gutRes;
    }
    

    /**
     * Run the upgrade tasks
     * @param cutHost
     * @return
     * @throws CelerraException 
     */
    public static RunUpgradetasksResponse runUpgradetasks(CutHost cutHost) throws CelerraException{
        CelerraAction celAction = new CelerraAction();
        // Same wire-name spelling as getUpgradeTasks: "runUpgradeTasks".
        celAction.setAction("runUpgradeTasks");

        RunUpgradetasksRequest rutReq = new RunUpgradetasksRequest();
        rutReq.setAction("runUpgradeTasks");
        celAction.setRequest(rutReq);
        
        Response ir = CelerraAPI.executeAction(cutHost, celAction);
        RunUpgradetasksResponse rutRes = (RunUpgradetasksResponse) ir;
        
        return rutRes;
    }

    /**
     * Send all the parameters necessary to execute the tasks
     * @param cutHost
     * @param isRunUpgrade
     * @param isOnlineUpgrade
     * @param languagePacks
     * @param customComponents
     * @param domainUserCelerraAdmin
     * @return
     * @throws CelerraException 
     */
    public static SendUpgradeParametersResponse sendUpgradeParameters(CutHost cutHost, 
    																  boolean isRunUpgrade, 
    																  boolean isOnlineUpgrade, 
    																  List<LanguagePackage> languagePacks, 
    																  List<CustomComponent> customComponents,
    																  DomainUserCelerraAdmin domainUserCelerraAdmin) throws CelerraException{
        CelerraAction celAction = new CelerraAction();
        celAction.setAction("sendUpgradeParameters");

        SendUpgradeParametersRequest supReq = new SendUpgradeParametersRequest();
        supReq.setRunUpgrade(isRunUpgrade); // set the runUpgrade flag
        supReq.setOnlineUpgrade(isOnlineUpgrade);
        /* language package list */
        supReq.setLanguagePackages(new LanguagePackages());
        // languagePacks and customComponents are iterated directly, so both must be non-null; with
        // empty lists an empty LanguagePackages container is still set and no custom components
        // are added.
        for(LanguagePackage langPack : languagePacks){
            supReq.getLanguagePackages().getLanguagePackage().add(langPack);
        }
        
        for(CustomComponent cc : customComponents){
            // Components are added to the request's own list, which the request object supplies,
            // rather than replacing it.
            supReq.getCustomComponent().add(cc);
        }
        
        supReq.setDomainUserCelerraAdmin(domainUserCelerraAdmin);        
        
        // Setting the action after the payload is harmless, because nothing is sent until
        // executeAction below.
        supReq.setAction("sendUpgradeParameters");
        celAction.setRequest(supReq);
        
        Response ir = CelerraAPI.executeAction(cutHost, celAction);
        SendUpgradeParametersResponse supRes = (SendUpgradeParametersResponse) ir;
        
        return supRes;
    }

    /**
     * Tries three sources in order: the version service's entry for NSTcelerra.SERVICE_ID, then
     * the specification version of NSTcelerra's package, then "". The result is therefore never
     * null.
     */
    public static String getCutVersion() {
        /* get release version */
        String currentCUTVersion = null;
        IFxVersionService svc = (IFxVersionService) FxServiceFactory
        .getService("VersionService");
        if (svc != null) {
	        // A missing service or a missing version entry leaves currentCUTVersion null, which
	        // lets the package fallback run.
	        FxServiceVersion version = svc.getServiceVersion(NSTcelerra.SERVICE_ID);
	        if (version != null) {
	            currentCUTVersion = version.getVersion();
	        }
        }
        if (currentCUTVersion == null) {
            Package pack = null;
            // getPackage can return null when the class loader defines no package information.
            if ((pack = NSTcelerra.class.getPackage()) != null) {
                currentCUTVersion = pack.getSpecificationVersion();
            }
        }
        if (currentCUTVersion == null) {
            currentCUTVersion = "";
        }
        return currentCUTVersion;
    }
    
    
    /**
     * get current locale string associated to the GUI
     * 
     * @return current locale string associated to the GUI
     */
    public static String getLocaleString() {
        IFxServiceManager mgr = FxServiceFactory.getInstance();
        // Returns the string form of the service manager's base locale; sendStartupInformation
        // passes it as the language.
        return mgr.getLocale().getBaseLocale().toString();
    }
    
    /**
     * Check if the language pack install needs extra space on ctrl station.
     *  
     * @param cutHost
     * @return
     * @throws CelerraException
     */
    public static CheckLanguagePackSpaceResponse checkLanguagePackSpace(CutHost cutHost) throws CelerraException{
    	CheckLanguagePackSpaceRequest gccRequest = new CheckLanguagePackSpaceRequest();
    	// The invoke overload stamps the action name onto the request before it is wrapped.
    	return (CheckLanguagePackSpaceResponse)invoke(gccRequest, "checkLanguagePackSpace", cutHost);
    }  
    
    /**
     * Install the language package on ctrl station.
     *  
     * @param cutHost
     * @return
     * @throws CelerraException
     */
    public static boolean installLanguagePacakge(CutHost cutHost) throws CelerraException{
    	// Only this call passes an explicit timeout, 1200000, through the four-argument invoke;
    	// the other invoke-based calls use the three-argument executeAction.
    	InstallLanguagePacksResponse response = (InstallLanguagePacksResponse)invoke(new InstallLanguagePacksRequest(), "install_language_packs", cutHost, 1200000l);
    	
    	// Returns false at the first pack not marked successful; it returns true when every pack
    	// succeeded or the list is empty.
    	for(LanguagePack langPack : response.getLanguagePackList().getLanguagePacks().getLanguagePack()){
    		if(!langPack.isSuccess()){
    			return false;
    		}
    	}
    	
    	return true;
    }
    
    /**
     * Do the tomcat restart on ctrl station.
     *  
     * @param cutHost
     * @return
     * @throws CelerraException
     */
    public static boolean doRestartTomcat(CutHost cutHost) throws CelerraException{
    	DoRestartTomcatResponse response = (DoRestartTomcatResponse)invoke(new DoRestartTomcatRequest(), "do_restart_tomcat", cutHost);
    	// The result is the response's restart flag, not merely whether the call returned.
    	return response.isRestart();
    }
    
    /**
     * Do the failover on ctrl station.
     *  
     * @param cutHost
     * @return
     * @throws CelerraException
     */
    public static boolean doCSFailover(CutHost cutHost) throws CelerraException{
    	DoCsFailoverResponse response = (DoCsFailoverResponse)invoke(new DoCsFailoverRequest(), "do_cs_failover", cutHost);
    	// The result is the response's failover flag as reported by the control station.
    	return response.isCsFailedover();
    }
    
    /**
     * timeoutSec is forwarded unchanged to executeAction.
     */
    private static Response invoke(Request gccRequest, String action, CutHost cutHost, long timeoutSec) throws CelerraException{
        // The action is set on the request first, because generateAction copies it from there onto
        // the wrapper.
        gccRequest.setAction(action);
        return CelerraAPI.executeAction(cutHost, generateAction(gccRequest), timeoutSec);
    	
    }
    
    private static Response invoke(Request gccRequest, String action, CutHost cutHost) throws CelerraException{
        gccRequest.setAction(action);
        return CelerraAPI.executeAction(cutHost, generateAction(gccRequest));
    	
    }
    
    /**
     * Builds the wrapper so that its action name always equals the request's, which removes the
     * double assignment the hand-built calls above need.
     */
    private static CelerraAction generateAction(Request gccRequest){
        CelerraAction celAction = new CelerraAction();
        celAction.setAction(gccRequest.getAction());
        celAction.setRequest(gccRequest);
        return celAction;
    }
}
