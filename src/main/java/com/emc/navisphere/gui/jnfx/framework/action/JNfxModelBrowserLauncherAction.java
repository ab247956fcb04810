/*
 * Action handler that opens a browser on a URL chosen by model conditions. Its condition elements
 * are loaded as conditional URLs in document order; on each action the first one whose rules pass
 * and whose URL is non-empty is opened.
 */
package com.emc.navisphere.gui.jnfx.framework.action;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.utilities.FxBrowserLauncher;

import java.util.List;

import org.w3c.dom.Node;

public class JNfxModelBrowserLauncherAction extends FxDefaultActionHandler {
	List<IJNfxConditionalUrl> _conditions;


	public JNfxModelBrowserLauncherAction(Node node) throws Exception {
		super(node);
		_conditions = FxXMLLoader.getObjects(node, "condition", IJNfxConditionalUrl.class, JNfxConditionalUrl.class);
	}

	public void performAction(IFxActionSource[] sources) {
		if (_conditions == null) {
			FxCoreLogManager.getCoreLogger(this).error(
					"Initialiation unsuccessful due to no valid condition");
			return;
		}
		
		// The loop stops after the first launch attempt even if it fails, so later conditions are
		// only tried when earlier ones do not apply.
		for (IJNfxConditionalUrl jnfxurl : _conditions) {
			String url = jnfxurl.getUrl();
			if ( jnfxurl.validateRules()) {
				if (url != null && !url.isEmpty()) {
					try {
						FxBrowserLauncher.openURL(url);
					} catch (Exception e) {
						FxCoreLogManager.getCoreLogger(this).error("Exception when launching prowser: " + e.getMessage());
					}
					
					break;
				}
			}
		}
	}
}
