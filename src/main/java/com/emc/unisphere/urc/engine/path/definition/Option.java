package com.emc.unisphere.urc.engine.path.definition;

import com.emc.unisphere.urc.engine.path.ActionType;
import com.emc.unisphere.urc.engine.path.InvalidPathException;
import com.emc.unisphere.urc.engine.path.common.Tags;
import com.emc.unisphere.urc.engine.xml.URCXMLLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

/**
 * This class defies an option for an upgrade path. An option includes an action type,
 * identifier, rule set and target storage configuration. 
 */
public class Option {
	
	// Unique identifier of the option. It is used to distinguish options in same path.
	private String _identifier = null;
	
	// Option action type
	private ActionType _action = null;
	
	// Target storage configuration of the option. If the option is present by its identifier to upgrader, 
	// upgrader will try to upgrade from current configuration to this target configuration. 
	Configuration _targetConfiguration = null;
	
	// List of rules to be satisfied for automatically making the option
	private List<Rule> _rules = null;

	/**
	 * Constructor. Build the object from a DOM node.
	 * @param optionNode DOM node of the option.
	 * 
	 * @throws InvalidPathException If the XML is in invalid format. 
	 */
	public Option(Node optionNode) throws InvalidPathException {

		// The id is required. Uniqueness among options in one path is not checked here.
		_identifier = URCXMLLoader.getAttributeValue(optionNode, Tags.TAG_ID);
		if (_identifier == null || _identifier.isEmpty()) {
			throw new InvalidPathException("No option identifier");
		}

		String actionValueInString = URCXMLLoader.getAttributeValue(optionNode,
				Tags.TAG_ACTION);
		_action = ActionType.parse(actionValueInString);

		// Any action value that ActionType.parse maps to UNKNOWN is rejected.
		if (_action == ActionType.UNKNOWN) {
			throw new InvalidPathException("Invalid action type: "
					+ actionValueInString);
		}

		// Only the first configuration child is used.
		Node configurationNode = URCXMLLoader
				.getFirstChildNodeByName(optionNode, Tags.TAG_CONFIGURATION);
		if (configurationNode == null) {
			throw new InvalidPathException("No target configuration for option: "
					+ _identifier);
		}
		
		// The target is kept as raw strings; it is evaluated later.
		_targetConfiguration = new Configuration(configurationNode);

		Node rulesNode = URCXMLLoader
				.getFirstChildNodeByName(optionNode, Tags.TAG_RULES);
		// The rules element and at least one rule are both required, so a constructed option never
		// has an empty rule list.
		if (rulesNode == null) {
			throw new InvalidPathException("No rules element for option: "
					+ _identifier);
		} else {
			_rules = new ArrayList<Rule>();
			List<Node> ruleNodes = URCXMLLoader.getChildNodesByName(
					rulesNode, Tags.TAG_RULE);
			if (ruleNodes.isEmpty()) {
				throw new InvalidPathException("No rule for option: "
						+ _identifier);
			}
			Iterator<Node> ruleIterator = ruleNodes.iterator();
			while (ruleIterator.hasNext()) {
				Node ruleNode = ruleIterator.next();
				// One invalid rule aborts construction of the whole option.
				Rule rule = new Rule(ruleNode);
				_rules.add(rule);
			}
		}
	}

	/**
	 * Get the identifier.
	 * @return The identifier.
	 */
	public String getIdentifier() {
		return _identifier;
	}

	/**
	 * Get the action type.
	 * @return The action type.
	 */
	public ActionType getAction() {
		return _action;
	}

	/**
	 * Get the target configuration.
	 * @return The target configuration.
	 */
	public Configuration getConfiguration() {
		return _targetConfiguration;
	}

	/**
	 * Get the rules for automatically making the current option.
	 * @return The list of rules. 
	 */
	public List<Rule> getRules() {
		return _rules;
	}
}
