/*
 * Registers merged-scope support with two framework services when this service starts: a login
 * candidate with the login service, and a section contributor with the default layout service
 * keyed to IMergedScope. Either registration is skipped if its service lookup returns null. The
 * contributor supplies layout sections only for merged scopes, loading them from a fixed XML
 * resource.
 */
package com.emc.UEMComponents.usmDisplays.layout;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.guitoolkit.section.FxSection;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.navisphere.mergedScope.login.MergedScopeLoginCandidate;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.scopeservice.IFxScope;

import java.util.Map;

import javax.swing.SwingUtilities;

public class MergedScopeLayoutService implements IFxService {
	private static String XML_PATH = "NSTlayout/NSTCulham.xml";
	private static String SERVICE_ID = "usmMergedScopeLayout";
	
	public String getName() {
		return SERVICE_ID;
	}

	/**
	 * Nothing is unregistered here; the candidate and contributor added in startup stay
	 * registered.
	 */
	public void shutDown() {

	}

	public void startup(IFxServiceManager manager, Map<String, String> map) {
		// Tell the login service how to connect to a unified system (its block and file nodes)
		IFxLoginService loginService = (IFxLoginService) FxServiceFactory.getService("LoginService");
		if(loginService != null) {
			loginService.registerLoginCandidate(new MergedScopeLoginCandidate());
		}
		// The login candidate is registered before startup returns, but the layout contributor is
		// registered later, on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				IFxDefaultLayoutService defaultLayoutService = (IFxDefaultLayoutService) FxServiceFactory
				.getService("DefaultLayoutService");
				
				if(defaultLayoutService != null) {
					defaultLayoutService.addSectionManager(new MergedScopeSectionContributor(), IMergedScope.class);
				}
			}
			
		});
	}
	
	private class MergedScopeSectionContributor implements IFxDefaultLayoutService.IFxSectionContributor {

		public IFxSection[] getSections(IFxScope scope) {
			IFxSection[] sections = null;
			
			// Any other scope, or a failed load below, yields null.
			if(scope instanceof IMergedScope) {
				try {
					sections = FxSection.loadSections(XML_PATH);
				} catch(Exception ex) {
					FxCoreLogManager.getCoreLogger(this).exception(ex);
				}
			}
			return sections;
		}
		
	}

}
