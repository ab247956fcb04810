/*
 * Loads the wizard exclusion rules from wizards/dependencies.xml and answers whether a wizard may
 * start next to the wizards already present. startup creates both maps and passes the file stream
 * and this loader to FxXMLLoader.readXML, and loadXML fills the exclusion map. getIncompatibleList
 * compares the exclusions with the wizard lists from WizardUtilities. isIncompatibleWizardRunning
 * turns any match into a modeless error message. Display names are looked up by instantiating
 * wizard classes and are cached in _wizardMap. startup must run before any query, because both
 * maps are null until then and again after shutDown.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.xml.FxExternalXMLLoader;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.scopeservice.IFxScope;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WizardDependencyXMLLoader implements FxExternalXMLLoader, IWizardExclusionCheckService {

	private static final String WIZARD_DEPENDENCY_FILE_NAME = "wizards/dependencies.xml";
	private static final String NODE_NAME = "wizard";
	private static final String SUB_NODE_NAME = "exclusion";
	private static final String CLASS_NAME = "class_name";
	private static final String WIZARD_ID = "id";
	private static final String WIZARD_SCOPE = "scope";

	/**
	 * Cache from wizard class name to display name, filled lazily by _findWizardName; class names
	 * that fail to resolve are not stored.
	 */
	private HashMap<String, String> _wizardMap = null;
	/**
	 * Maps a wizard class name to its exclusions; a later wizard element with the same class_name
	 * replaces the earlier list.
	 */
	private HashMap<String, ArrayList<ExclusionId>> _incompatiableWizardMap = null;

	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("GeneralWizard");

	public String getName() {
		return "WizardExclusionCheckService";
	}

	/**
	 * After this call, getIncompatibleList throws NullPointerException;
	 * isIncompatibleWizardRunning catches it, logs it and answers false.
	 */
	public void shutDown() {
		_wizardMap = null;
		_incompatiableWizardMap = null;
	}

	public void startup(IFxServiceManager owner, Map<String, String> options) {
		_wizardMap = new HashMap<String, String>();
		_incompatiableWizardMap = new HashMap<String, ArrayList<ExclusionId>>();

		// A missing file gives a null stream and leaves both maps empty, so no wizard is ever
		// reported as incompatible; a parse failure is logged and keeps whatever was read so far.
		try {
			InputStream in = JNfxRunEnvironment.getFileAsStream(WIZARD_DEPENDENCY_FILE_NAME);
			if (in != null)
				FxXMLLoader.readXML(in, this);
		} catch (Exception ex) {
			FxCoreLogManager.getCoreLogger(this).exception(ex);
		}
	}

	public void loadXML(Element elem) {
		// getElementsByTagName matches descendants at any depth, not only direct children.
		NodeList nodes = elem.getElementsByTagName(NODE_NAME);
		for (int i = 0; i < nodes.getLength(); ++i) {
			Node node = nodes.item(i);
			String incompatibleClassName = FxXMLLoader.getAttributeValue(node, CLASS_NAME);
			if (incompatibleClassName != null) {
				ArrayList<ExclusionId> wIdList = new ArrayList<ExclusionId>();
				NodeList subNodes = ((Element) node).getElementsByTagName(SUB_NODE_NAME);
				for (int j = 0; j < subNodes.getLength(); ++j) {
					Node subNode = subNodes.item(j);
					String id = FxXMLLoader.getAttributeValue(subNode, WIZARD_ID);
					// Exclusions with a missing or empty id are dropped.
					if (id != null && id.length() > 0) {
						String scope = FxXMLLoader.getAttributeValue(subNode, WIZARD_SCOPE);
						// Only a scope of "any", in any letter case, makes the exclusion check
						// every wizard; a missing or other scope checks only the given subsystem's
						// wizards.
						boolean allScope = scope == null ? false
								: (scope.equalsIgnoreCase("any") ? true : false);
						wIdList.add(new ExclusionId(id, allScope));
					}
				}

				// An empty list is still stored; getIncompatibleList then finds no match and
				// returns null.
				_incompatiableWizardMap.put(incompatibleClassName, wIdList);
			}
		}
	}

	/**
	 * Returns true only after a conflict was found and the message shown; a null class name, no
	 * conflict or any exception gives false.
	 */
	@Override
	public boolean isIncompatibleWizardRunning(String wizardClassName, IFxScope subSystemScope,
			String applicationMessage) {
		try {
			if (wizardClassName != null) {
				List<String> incompatibleList = getIncompatibleList(wizardClassName, subSystemScope);
				if (incompatibleList == null) {
					return false;
				} else {
					// construct the message to be displayed to the user
					StringBuffer sb = null;
					// A null or blank application message falls back to the resource text.
					if (applicationMessage == null || applicationMessage.trim().length() == 0)
						sb = new StringBuffer(_rscMgr.getString("INCOMPATIBLE_WIZARD_NOT_ALLOWED"));
					else
						sb = new StringBuffer(applicationMessage);

					// Each name is appended with a newline; names equal, ignoring case, to the
					// checked class name are left out.
					for (String wName : incompatibleList) {
						if (!wizardClassName.equalsIgnoreCase(wName))
							sb.append(wName + "\n");
					}
					JNfxMessageBox.showModelessErrorMessage(sb.toString(), _findWizardName(wizardClassName));
					return true;
				}
			}
		} catch (Exception ex) {
			FxCoreLogManager.getCoreLogger(this).exception(ex);
		}

		return false;
	}

	/**
	 * Create a new instance of the class named wizardClassName and get its wizard name. Names are cached; if the
	 * class cannot be used, the class name itself is returned.
	 */
	private String _findWizardName(String wizardClassName) {

		// check the existing map
		if (_wizardMap.containsKey(wizardClassName))
			return _wizardMap.get(wizardClassName);

		// construct the instance of the wizard passed in
		try {
			// Needs an accessible no-argument constructor, and actually constructs the wizard; any
			// failure falls through to returning the class name uncached, so it is retried on the
			// next call.
			Object obj = this.getClass().getClassLoader().loadClass(wizardClassName).newInstance();
			if (obj instanceof IWizardTitle) {
				String wName = ((IWizardTitle) obj).getWizardName();
				_wizardMap.put(wizardClassName, wName);
				return wName;
			} else {
				FxCoreLogManager.getCoreLogger(this).error("This wizardclass is not the instanceof IWizardDependency");
			}
		} catch (Exception ex) {
			// eat the exception and log it
			FxCoreLogManager.getCoreLogger(this).exception("Unable to load the class" + wizardClassName, ex);
		}

		return wizardClassName;
	}

	/**
	 * Returns null when the class has no rules or none of its excluded wizards is present;
	 * otherwise returns display names.
	 */
	@Override
	public List<String> getIncompatibleList(String wizardClassName, IFxScope subSystemScope) {

		ArrayList<ExclusionId> exclusionIdList = _incompatiableWizardMap.get(wizardClassName);
		if (exclusionIdList != null) {
			boolean matchFound = false;

			List<String> validWizardList = null;
			// With a null scope, validWizardList stays null, so only exclusions with scope "any"
			// can match.
			if (subSystemScope != null) {
				validWizardList = WizardUtilities.getAllWizardsForSubsystem(subSystemScope);
			}

			List<String> totalWizardList = WizardUtilities.getAllWizardsForSubsystem(null);

			// The loop stops at the first excluded class found in the list that fits its scope.
			for (ExclusionId exId : exclusionIdList) {
				if (exId.excludeAllScopes && totalWizardList != null) {
					if (totalWizardList.contains(exId.wizardClass)) {
						matchFound = true;
						break;
					}
				} else {
					if (validWizardList != null) {
						if (validWizardList.contains(exId.wizardClass)) {
							matchFound = true;
							break;
						}
					}
				}
			}

			// On a match, the names of every exclusion are returned, not only the present ones,
			// with duplicate display names kept once. Example: with exclusions A (any) and B,
			// where only B is present, the result is [name of A, name of B].
			if (matchFound) {
				ArrayList<String> nameList = new ArrayList<String>();
				for (ExclusionId eId : exclusionIdList) {
					String wName = _findWizardName(eId.wizardClass);
					if (!nameList.contains(wName)) {
						nameList.add(wName);
					}
				}

				return nameList;
			}
		}
		return null;
	}

	private static class ExclusionId {
		String wizardClass;
		boolean excludeAllScopes;

		ExclusionId(String wClass, boolean aScopes) {
			wizardClass = wClass;
			excludeAllScopes = aScopes;
		}
	}
}
