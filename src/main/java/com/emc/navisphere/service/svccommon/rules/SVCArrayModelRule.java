/*
 * Fails the rule when the array model matches any configured unsupported-model regular expression,
 * and succeeds otherwise. _loadRuleParameters fills the pattern list from the rule's DOM node, and
 * _runRule then tests the model against that list. If no patterns were loaded, the list is empty
 * and the rule succeeds.
 */
package com.emc.navisphere.service.svccommon.rules;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SVCArrayModelRule extends SVCRuleAdapter {

	private ArrayList _unsupportedModels = new ArrayList();

	private static final String UNSUPPORTED_MODEL_STR = "unsupportedModel";

	protected void _runRule() throws Exception {
		String arrayModel = _helper.getArrayModel();
		System.out.println("    Array model: " + arrayModel);

		boolean removedEnclosuresExist = false;

		int listSize = _unsupportedModels.size();
		for (int i = 0; i < listSize && !removedEnclosuresExist; i++) {
			String expression = (String) _unsupportedModels.get(i);

			// Each pattern must match the whole model text, ignoring case. For example, pattern
			// "ab-1.*" matches "AB-120" but not "XAB-120". The loop stops at the first match.
			Pattern p = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
			Matcher m = p.matcher(arrayModel);
			boolean removedEnclosuresExist2 = m.matches();
			removedEnclosuresExist = removedEnclosuresExist2;
		}

		if (removedEnclosuresExist) {
			_status = 2;
			SVCErrorEvent errorEvent = new SVCErrorEvent(this, 5);
			errorEvent.addRelatedObject(arrayModel);
			_addEventToFire(errorEvent);
		} else {
			SVCEvent successEvent = new SVCSuccessEvent(this, 5);
			_addEventToFire(successEvent);
			_status = 1;
		}
	}

	protected void _loadRuleParameters() throws Exception {
		NodeList nodes = _domNode.getChildNodes();
		// Clearing first keeps a reload from adding the same patterns twice.
		_unsupportedModels.clear();

		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			String currentNodeName = node.getNodeName();

			if (currentNodeName.equalsIgnoreCase(UNSUPPORTED_MODEL_STR)) {
				String currentModel = FxXMLLoader.getAttributeValue(node,
						"value");
				_unsupportedModels.add(currentModel);
			}
		}
	}
}
