package com.emc.unisphere.urc.engine.path.definition;

import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.path.InvalidPathException;
import com.emc.unisphere.urc.engine.path.common.Tags;
import com.emc.unisphere.urc.engine.xml.URCXMLLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

/**
 * 
 * This class defines a set of storage configuration conditions. If storage
 * configuration have multiple upgrade paths, proper path should be determined
 * by the storage configuration properties and conditions.
 * 
 * <p>
 * Referring to {@code Condition} for how condition is defined.
 * 
 * @see Condition
 * 
 */
public class ConditionSet {

	List<Condition> _conditions = new ArrayList<Condition>();

	/**
	 * Constructor
	 * 
	 * @param conditionsNode
	 *            conditions XML element node
	 * @throws InvalidPathException
	 */
	public ConditionSet(Node conditionsNode) throws InvalidPathException {

		// Get condition list
		List<Node> conditionList = URCXMLLoader.getChildNodesByNamePattern(
				conditionsNode, Tags.TAG_CONDITION_PATTERN);
		// An empty conditions element is rejected. Without this check, matched would return true
		// for a set with no conditions.
		if (conditionList.isEmpty()) {
			throw new InvalidPathException(
					"No condition entry for condition definition");
		}

		Iterator<Node> iter = conditionList.iterator();
		while (iter.hasNext()) {
			Node conditionNode = iter.next();
			// One invalid condition aborts construction of the whole set.
			Condition condition = new Condition(conditionNode);
			
			// Record the condition entry
			_conditions.add(condition);
		}
	}

	/**
	 * Check if the condition definition is matching
	 * 
	 * @param session
	 *            URC session
	 * @return True indicating that all conditions are matched
	 */
	public boolean matched(IURCSession session) throws URCException {

		// Conditions are combined with AND in the order they were found. Evaluation stops at the
		// first false, so later conditions are neither evaluated nor able to throw.
		for (Condition condition : _conditions) {

			// Check if each condition matched
			if (!condition.matched(session)) {
				return false;
			}
		}

		return true;
	}
}
