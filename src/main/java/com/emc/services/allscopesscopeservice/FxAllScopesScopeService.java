/*
 * Creates, registers, looks up and removes the all-scopes scope in the ScopeService, identified by
 * a fixed unique ID. At startup the runtime property addAllScopesScopeOnStartup decides whether
 * addAllScopesScope runs. Adding first checks getAllScopesScope, so a call made while a scope with
 * that ID is already found adds nothing. The scope itself is built from a resource bundle's text
 * and icon.
 */
package com.emc.services.allscopesscopeservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

public class FxAllScopesScopeService implements IFxAllScopesScopeService {
	/**
	 * This ID is given to the created scope and used by getAllScopesScope to find it again, so
	 * both paths must use this same value.
	 */
	private String ALL_SCOPES_SCOPE_UNIQUE_ID = "Fx-All-Scopes-Scope-Id_System";

	public FxAllScopesScopeService() {
	}

	@Override
	public String getName() {
		return ALL_SCOPES_SCOPE_SERVICE_NAME;
	}

	@Override
	public void shutDown() {
	}

	@Override
	public void startup(final IFxServiceManager serviceMgr, final Map<String, String> serviceParams) {
		boolean shouldAddAllScopesScope = true;
		// check runtime property to see if all scopes scope should be added
		IFxRuntimePropertiesService runtimeProps = (IFxRuntimePropertiesService) FxServiceFactory
				.getService("RuntimePropertiesService");

		// Passes true along with the property name; the scope is added only when the call returns
		// true.
		if (runtimeProps.getRuntimeProperty("addAllScopesScopeOnStartup", shouldAddAllScopesScope)) {
			this.addAllScopesScope();
		}
	}

	@Override
	public void addAllScopesScope() {
		// If a scope with the ID is already found, nothing is created.
		if (null == getAllScopesScope()) {

			IFxAllScopesScope allAllScopesScopeScope = _createAllScopesScope();

			// add this directly to the system
			if (null != allAllScopesScopeScope) {
				IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
				scopeService.addScope(allAllScopesScopeScope);
			}

		}
	}

	@Override
	public void removeAllScopesScope() {
		IFxAllScopesScope allAllScopesScopeScope = getAllScopesScope();
		if (null != allAllScopesScopeScope) {
			IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
			scopeService.removeScope(allAllScopesScopeScope);
		}
	}

	@Override
	public IFxAllScopesScope getAllScopesScope() {
		// Returns whatever the ScopeService holds under ALL_SCOPES_SCOPE_UNIQUE_ID, cast to
		// FxAllScopesScope.
		IFxAllScopesScope allAllScopesScopeScope = null;

		// get the scope that represents the fx all scopes scope unique id
		allAllScopesScopeScope = (FxAllScopesScope) ((IFxScopeService) FxServiceFactory
				.getService("ScopeService")).getScopeWithUniqueID(ALL_SCOPES_SCOPE_UNIQUE_ID);

		return allAllScopesScopeScope;
	}

	/**
	 * Builds the scope with the display name ALL_SYSTEMS_TEXT and the icon FOLDERS_IMAGE from the
	 * allscopesscope bundle. Any exception from the bundle lookup or the FxScope constructor is
	 * logged as a warning and becomes null.
	 */
	private IFxAllScopesScope _createAllScopesScope() {
		try {
			final FxResourceBundle nfo_bundle = FxResourceBundle
					.getBundle("com.emc.services.allscopesscopeservice.resources.allscopesscope");

			// get the default scope name from a resource bundle
			String allScopesScopeNodeName = nfo_bundle.getString("ALL_SYSTEMS_TEXT");
			ImageIcon allScopesScopeIcon = nfo_bundle.getIconFromKey("FOLDERS_IMAGE");

			FxAllScopesScope fxAllScopesScope = new FxAllScopesScope("All-Scopes-Scope", allScopesScopeNodeName,
					allScopesScopeIcon);
			// Login is turned off and selection on. The unique ID must be set so that
			// getAllScopesScope can find this scope once it is added.
			fxAllScopesScope.setScopeLoginSupported(false);
			fxAllScopesScope.setScopeSelectable(true);
			fxAllScopesScope.setScopeUniqueID(ALL_SCOPES_SCOPE_UNIQUE_ID);
			return fxAllScopesScope;
		} catch (final Exception e) {
			Logger.getLogger(FxAllScopesScopeService.class.getName()).log(Level.WARNING,
					"Could not create the all scopes scope", e);
			return null;
		}
	}
}
