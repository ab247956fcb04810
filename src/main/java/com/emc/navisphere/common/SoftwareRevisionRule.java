package com.emc.navisphere.common;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxRule;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

/**
 * Rule for fx toolkit actions. Checks the software revision of the arrays. When
 * choosing an action, the revision into the rule is checked against the array
 * based on the type of is given.
 */
public class SoftwareRevisionRule implements IFxRule {
	/**
	 * This field is static, so each new rule replaces the logger shared by all instances.
	 */
	private static IFxCoreLogger _logger = null;
	private static final String VERSION = "version";
	private static final String COMPARITOR = "is";
	private String _givenRevision = null;
	private String _comparison = null;

	/**
	 * Both the "version" and "is" attributes are used by validateRules.
	 */
	public SoftwareRevisionRule(Node node) throws Exception {
		_logger = FxCoreLogManager.getCoreLogger(this);
		_givenRevision = FxXMLLoader.getAttributeValue(node, VERSION);
		_comparison = FxXMLLoader.getAttributeValue(node, COMPARITOR);
		_logger.log(FxCoreLevel.DEBUG,
				"SoftwareRevisionRule(): version is " + _givenRevision);
		_logger.log(FxCoreLevel.DEBUG,
				"SoftwareRevisionRule(): is is " + _comparison);
	}

	/**
	 * Compares the current scope's SCOPE_SW_REVISION with the rule version part by part. Example:
	 * array "6.30.1", rule "6.31", is="lt": 6 equals 6, then 30 < 31 returns true.
	 */
	public boolean validateRules() {
		boolean match = false;
		int arrayRev = 0;
		int ruleRev = 0;
		String arrayRevSplit[] = null;
		String ruleRevSplit[] = null;

		// current scope is representative of array.
		IFxScope curScope = ((IFxScopeService) FxServiceFactory
				.getService("ScopeService"))
				.getCurrentScope();

		String arrayRevision = "";

		try {
			// A null current scope throws here and lands in the catch, which returns false just as
			// a null revision does.
			arrayRevision = (String) curScope
					.getPropertyValue("SCOPE_SW_REVISION");

			if (arrayRevision == null) {
				_logger.log(FxCoreLevel.ERROR,
						"SoftwareRevisionRule(): array revision is null.");
				_logger.log(FxCoreLevel.ERROR,
						"SoftwareRevisionRule(): assuming false");
				return false;
			}
			_logger.log(FxCoreLevel.DEBUG,
					"SoftwareRevisionRule(): array revision is: "
							+ arrayRevision);

		} catch (Exception e) {
			_logger.log(FxCoreLevel.DEBUG, "SoftwareRevisionRule(): exception: ",
					e.getMessage());
			_logger.log(FxCoreLevel.ERROR,
					"SoftwareRevisionRule(): assuming false");

			return false;
		}

		// split on "." and compare the parts numerically
		arrayRevSplit = arrayRevision.split("\\.");
		ruleRevSplit = _givenRevision.split("\\.");

		// Only the parts both revisions have are compared, so extra parts on the longer one are
		// ignored. For example, "6.30.1" eq "6.30" is true.
		for (int subVersion = 0; subVersion < arrayRevSplit.length
				&& subVersion < ruleRevSplit.length; subVersion++) {

			try {
				// A part that is not numeric on either side makes the rule false.
				arrayRev = Integer.parseInt(arrayRevSplit[subVersion]);
				ruleRev = Integer.parseInt(ruleRevSplit[subVersion]);
			} catch (Exception e) {
				_logger.log(FxCoreLevel.DEBUG,
						"SoftwareRevisionRule(): exception: ", e.getMessage());
				_logger.log(FxCoreLevel.ERROR,
						"SoftwareRevisionRule(): assuming false");
				return false;
			}

			// For lt and gt, revisions that are equal over the compared parts leave the loop with
			// match still false.
			if (_comparison.equalsIgnoreCase("lt")) {
				_logger.log(FxCoreLevel.DEBUG,
						"SoftwareRevisionRule(): inside lt");

				if (arrayRev < ruleRev) {
					// then nothing further matters
					return true;
				}

				// if arrayRev > then nothing further matters
				// assume false
				if (arrayRev > ruleRev) {
					return false;
				}

				// if equal, then continue
				// default to false

			} else if (_comparison.equalsIgnoreCase("lte")) {
				_logger.log(FxCoreLevel.DEBUG,
						"SoftwareRevisionRule(): inside lte");
				if (arrayRev < ruleRev) {
					// then nothing further matters
					return true;
				}

				// if arrayRev > then nothing further matters
				// assume false
				if (arrayRev != ruleRev) {
					return false;
				}

				// Equal so far. lte, gte and eq end true only if no later part differs.
				match = true;

			} else if (_comparison.equalsIgnoreCase("gt")) {
				_logger.log(FxCoreLevel.DEBUG,
						"SoftwareRevisionRule(): inside gt");
				if (arrayRev > ruleRev) {
					// then nothing further matters
					return true;
				}

				// if arrayRev < then nothing further matters
				// assume false
				if (arrayRev < ruleRev) {
					return false;
				}

				// if equal, then continue
				// default to false
			} else if (_comparison.equalsIgnoreCase("gte")) {
				_logger.log(FxCoreLevel.DEBUG,
						"SoftwareRevisionRule(): inside gte");

				if (arrayRev > ruleRev) {
					// then nothing further matters
					return true;
				}

				// if arrayRev < then nothing further matters
				if (arrayRev != ruleRev) {
					// assume false
					return false;
				}

				match = true;

			} else if (_comparison.equalsIgnoreCase("eq")) {
				_logger.log(FxCoreLevel.DEBUG,
						"SoftwareRevisionRule(): inside eq");

				// any difference then return false;
				if (arrayRev != ruleRev) {
					return false;
				}

				match = true;

			} else {

				// An unknown "is" value is only caught inside the loop, on the first pair of
				// parts.
				_logger.log(
						FxCoreLevel.ERROR,
						"SoftwareRevisionRule(): "
								+ "Unknown is type: possible types are: 'eq' 'gt' 'gte' 'lt' 'lte'");
				_logger.log(FxCoreLevel.ERROR,
						"SoftwareRevisionRule(): assuming false");
				return false;

			}
		}

		return match;
	}
}
