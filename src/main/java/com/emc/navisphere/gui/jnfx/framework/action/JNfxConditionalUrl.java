/*
 * Pairs a URL with a model condition read from an XML node. A browser-launch action checks
 * validateRules against the current scope's model before it calls getUrl. The model attribute is a
 * regular expression, the exclude attribute a comma-separated list that vetoes a match.
 */
package com.emc.navisphere.gui.jnfx.framework.action;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Node;

public class JNfxConditionalUrl implements IJNfxConditionalUrl{
	private String _url;
	private Pattern _modelPattern = null;
	private List<String> _exclusions;
	
	/**
	 * An invalid model pattern is logged and left null, which makes validateRules return false for
	 * every scope.
	 */
	public JNfxConditionalUrl(Node node) throws Exception {
		String model = FxXMLLoader.getAttributeValue(node, "model");
		if (model != null ) {
			try {
				_modelPattern = Pattern.compile(model );
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).error("Invalid pattern specified for mode: " + model + "  throws exception: " + e.getMessage());
				_modelPattern = null;
			}
		}
		String key = "";
		// A missing or unparsable URL attribute makes URI.create throw; the error is logged and
		// rethrown, so no instance is built.
		try {
			key = FxXMLLoader.getAttributeValue(node, "URL");

			// If the URL includes a scheme, take the URL as is.
			if (URI.create(key).getScheme() != null) {
				_url = key;
			}
			else {
				// Without a scheme the attribute is a resource key; the bundle lookup falls back
				// to the key itself when no entry exists.
				_url = new FxResourceDisplayBuilder(node).getBundle().getString(key, key);
			}
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).error("Unable to obtain URL for key '" + key + "' at " + FxXMLLoader.nodePath(node) + " - " + e.getMessage());
			throw e;
		}

		_exclusions = new ArrayList<String>();

		String exclude = FxXMLLoader.getAttributeValue(node, "exclude");
		if (exclude != null) {
			_constructExclusions(exclude);
		}

	}
	
	/**
	 * Returns true only when the scope model is a String, is not excluded and fully matches the
	 * pattern; example: pattern "AB.*" accepts "AB12" but not "XAB1". No scope service, no scope
	 * or a non-String model gives false.
	 */
	public boolean validateRules() {
		boolean isValidated = false;
		IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
		if (scopeService != null) {
			IFxScope scope = scopeService.getCurrentScope();
			if (scope != null) {
				Object model = scope.getPropertyValue("SCOPE_MODEL");
				if (model instanceof String) {
					if (StringUtility.containsIgnoreCase(_exclusions, (String) model )) {
						return false;
					}
					if (_modelPattern != null) {
						Matcher matcher = _modelPattern.matcher((String) model);
						isValidated = matcher.matches();
					}
				}
			}
		}
		return isValidated;
	}
	
	public String getUrl() {
		return _url;
	}

	/**
	 * A value made only of commas, such as ",", splits into no tokens and is logged; otherwise
	 * each token is trimmed, so " a, b" yields "a" and "b".
	 */
	private void _constructExclusions(String exclude) {
		String[] tok = exclude.split(",");
		if (tok == null || tok.length == 0) {
			FxCoreLogManager.getCoreLogger(this).error(
					"Invalid exclude is set");
			return;
		}
		for (String str : tok) {
			_exclusions.add(str.trim());
		}
	}

}
