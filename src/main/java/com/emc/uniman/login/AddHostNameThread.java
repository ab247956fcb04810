package com.emc.uniman.login;

import com.emc.celerra.commapi.sshapi.SSHManager;
import com.emc.celerra.startup.util.WizClientRequest;
import com.emc.celerra.util.CutHost;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.CelerraScopeBase;
import com.emc.uniman.util.CelerraConstants;

import java.util.ArrayList;

/**
 * Finds a display name for a Celerra scope and applies it. The name starts as the primary login
 * host; a non-empty mode asks SSHManager for it, and otherwise the control station list is
 * requested from the wizard servlet under the base URL and the hostname is parsed from the reply.
 * The name is then stored as SCOPE_NAME, a display builder with the Celerra icon replaces the old
 * one, and a scope property message is published.
 */
public class AddHostNameThread implements Runnable {

	private CelerraScope scope;
	private CutHost cutHost;
	private String mode;
	public AddHostNameThread(CelerraScope scope, String mode, CutHost cutHost) {
		this.scope = scope;
		this.cutHost = cutHost;
		this.mode = mode;
	}

	@Override
	public void run() {
		// The scope's base object must be a CelerraScopeBase or this cast throws
		// ClassCastException outside the try block.
		CelerraScopeBase baseObj = (CelerraScopeBase) scope
		.getBaseObject();
		String hostname = cutHost.getPrimaryLogin().getHost();
		try {
			
			if (mode != null && mode.length() > 0) {
				hostname = SSHManager.getHostName(cutHost);				
			} else {
				String baseUrl = baseObj.getBaseUrl();
				baseUrl += "/servlets/wizards?";
				ArrayList<String> properties = new ArrayList<String>();
				properties.add("hostname,address");
				ArrayList<String> dataOut = new ArrayList<String>();
				ArrayList<String> retMsgs = new ArrayList<String>();
				String response = WizClientRequest.getListAndFormat(
						"controlStation", null, properties, baseUrl, dataOut,
						retMsgs, "");
				if (response != null && response.length() > 0) {
					// A match must be past index 0; the scan then skips the whole '
					// hostname:string="' prefix and reads up to the next quote, e.g. 'x
					// hostname:string="cs0"' yields "cs0". With no closing quote, substring throws
					// and the catch below handles it.
					int pos = response.indexOf(" hostname:");
					if (pos > 0) {
						pos += " hostname:string=\"".length();
						hostname = response.substring(pos,
								response.indexOf("\"", pos));
					}
				}
			}
			scope.putPropertyValue("SCOPE_NAME", hostname);
			FxDefaultDisplayBuilder celeraBuilderObj = new FxDefaultDisplayBuilder(
					hostname, CelerraConstants.CELERRA_ICON);
			scope.setDisplayBuilder(celeraBuilderObj);
			cutHost.getLogger().debug("AddHostNameThread hostname:" + hostname);
			IFxMessageService msgService = (IFxMessageService) FxServiceFactory
					.getService("MessageService");
			if (msgService != null) {
				// publish a scope property change message
				msgService.publishMessage(new FxMessage("ScopeService",
						16L, this.scope));
			}

		} catch (RuntimeException e) {
			// On a runtime failure, no property, display builder or message is set.
			cutHost.getLogger().error(
					"AddHostNameThread Celerra " + hostname + " exception", e);
		}

	}
}
