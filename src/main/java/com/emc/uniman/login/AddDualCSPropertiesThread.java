package com.emc.uniman.login;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.jaxb.ControlStation;
import com.emc.celerra.jaxb.GetCelerraConfigurationResponse;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraLogin;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.mergedScope.scope.FileMergedChildScope;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.mergedScope.service.IMergedScopeService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.uniman.CelerraScope;

import java.util.ArrayList;
import java.util.List;

/**
 * Refreshes control station data in this order: ensure the CUS connection, fetch the station list,
 * set the standby login, write the URLs to the scope or its parent merged scope, then publish a
 * change.
 */
public class AddDualCSPropertiesThread implements Runnable {

	private CelerraScope _scope;
	private CutHost _cutHost;
	private static final String PROTOCOL = "https://";
	private IFxCoreLogger _logger = LoggerFactory.getCoreLogger(this);
	
	public AddDualCSPropertiesThread(CelerraScope scope) {
		_scope = scope;
		// cutHost is read once here, so later changes to the scope property are not seen.
		_cutHost = (CutHost)scope.getPropertyValue("cutHost");
	}

	@Override
	public void run() {
		
	    // If the connection to CUS is not ready, try to create it synchronously here
		if (!createCSConnection()) {
			// Without a connection nothing is changed or published.
			return;
		}
		
		// Retrieve the new Control Station information
	    List<ControlStation> csList = getCSList(_cutHost);

	    // Set the standby Control Station login information so that CUT can communicate with standby CS
		setStandbyCSLogin(_cutHost, csList);
	   
	    // Based on the Control Station information, get the new scope URLs
	    Object csURLs = getScopeURLs(csList);   
	    // getScopeURLs returns a String for a single station and an array otherwise. The
	    // single-station String stops here, so only multi-station lists reach the scope.
	    if (csURLs == null || !csURLs.getClass().isArray()) {
	    	return;
	    }	
	    
	    // For a merged scope, we need to update control station URLs on the merged scope
		IFxScope changedScope = null;
		// _scope is declared CelerraScope, so the next branch takes every non-null scope that is
		// not a merged child. The error branch only ever sees null.
		if (_scope instanceof FileMergedChildScope) {
			
			// Retrieve the parent merged scope first
			IMergedScopeService mergedScopeService = (IMergedScopeService) FxServiceFactory.getService("MergedScopeService");
			if (mergedScopeService == null) {
				return;
			}
			
			changedScope = mergedScopeService.getParentMergedScope(_scope);
			if (!(changedScope instanceof MergedScope)) {
				return;
			}
			
			// Update the parent scope based on new control station information
			((MergedScope)changedScope).putPropertyValue("FileURLs", csURLs);
			
		// For a normal scope, we need to update control station URL on the scope
		} else if (_scope instanceof CelerraScope) {		
			changedScope = _scope;	
			((CelerraScope)changedScope).putPropertyValue("SCOPE_URL", csURLs);
		} else {
			_logger.error("The scope is neither FileMergedChildScope nor CelerraScope: " + _scope);
			return;
		}
		
		// Publish the message for the scope changes 
		IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
		if (msgService != null) {
			msgService.publishMessage(new FxMessage("ScopeService", 16L, changedScope));
		}
		
	}
	
	private boolean createCSConnection() {  
		if (_cutHost == null) {
			_logger.error("Cannot create CUS communication since cutHost is null");
			return false;
		}	
		
		// Setup runs only when there is neither a simulator nor a CUS path. If checkForSimulator
		// finds a simulator, SSH is skipped.
		if (_cutHost.getSimulator() == null && _cutHost.getPrimaryLogin().getPathToCUS() == null ) {
			
			try {	
				CutServiceUtils.checkForSimulator(_cutHost);			
				if(_cutHost.getSimulator() == null) {
					SSHConnection.connect(_cutHost);
 					SSHConnection.execCusConnection(_cutHost);		
				}			
			} catch ( CelerraException e) {
				_logger.error("Cannot create CUS communication due to " + e.getMessage());
				return false;
			}
			
		}
		
		return true;
	}
	
	private List<ControlStation> getCSList(CutHost cutHost) {		
		GetCelerraConfigurationResponse gccRes = null;
	
		try {
			gccRes = CelerraAPIHelper.getCelerraConfigurationResponse(cutHost,"false");
		} catch (CelerraException e) {
			_logger.error("Cannot get Control Station configuration due to " + e.getMessage());
			return null;
		}
		
		// The response is stored on the primary login even when it is null.
		cutHost.getPrimaryLogin().setCelConfigurationResponse(gccRes);
		
		if (gccRes != null && gccRes.getConfiguration() != null && gccRes.getConfiguration().getControlStations()!= null) {		
			return gccRes.getConfiguration().getControlStations().getControlStation();  
		}
		
		return null;
	}
	
	private Object getScopeURLs(List<ControlStation> csInfo) {
		if (csInfo == null) {
			return null;
		}
	
		int size = csInfo.size();
		if (size == 1) {
			return PROTOCOL + csInfo.get(0).getExternalIp();
		} else {
			List<String> csURLs = new ArrayList<String>(size);			
			
			for(ControlStation cs : csInfo) {			
				String externalIP = cs.getExternalIp();
				if (externalIP != null && !externalIP.equalsIgnoreCase("Unavailable")) {
					csURLs.add(PROTOCOL + externalIP);
				}			
			}
			
			return csURLs.toArray();
		}
	}
	
	
	/**
	 * Needs two or more stations. The standby is the first station whose IP differs from the
	 * primary host, ignoring case, and it reuses the primary user name and password.
	 */
	private void setStandbyCSLogin(CutHost cutHost, List<ControlStation> csInfo) {
		if (cutHost == null || cutHost.getPrimaryLogin() == null) {
			_logger.error("Cannot set standby Control Station login information since the primary Control Station login information is not available."); 
			return;
		}
			
		if (csInfo == null) {
			_logger.error("Cannot set standby Control Station login information since Control Station information is not available."); 
			return;
		}
		
		if (csInfo.size() < 2) {
			_logger.info("Skip setting standby Control Station login information since it's single CS system.");
			return;
		}
		
		String primaryCSIP = cutHost.getPrimaryLogin().getHost();
		String standbyCSIP = null;
		
		// Get the standby Control Station information 
		for(ControlStation cs : csInfo) {			
			String externalIP = cs.getExternalIp();
			if (externalIP == null) {
				continue;
			}
			
			if (!externalIP.equalsIgnoreCase(primaryCSIP)) {
				standbyCSIP = externalIP;
				break;
		    }			
		}		
	
		// If stand by Control Station IP address is not available, we do not set the standby CS login
		if (standbyCSIP == null) {
			_logger.warning("Cannot set standby Control Station login information since its IP address is not available");
			return; 
		}
			
		// Set standby CS login			
		CelerraLogin primaryLoginInfo = cutHost.getPrimaryLogin();
		CelerraLogin standbyLoginInfo = new CelerraLogin();
		standbyLoginInfo.setHost(standbyCSIP);		
		standbyLoginInfo.setUserName(primaryLoginInfo.getUserName());
		standbyLoginInfo.setPassword(primaryLoginInfo.getPassword());
		
		cutHost.setStandbyLogin(standbyLoginInfo);
	}

}
