package com.emc.navisphere.service.urc.gui.wizard.CheckUpgradeReadiness;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;

import java.util.Comparator;

/**
 * FX label result comparator.
 */
class FxLabelResultComparator implements Comparator<FxLabel> {
    /**
     * Compare given labels to see which one should be shown above the other.
     *
     * @param label1 First label
     * @param label2 Second label
     * @return > 0 if first one is greater than second, = 0 if they are equal, < 0 if second one is greater than first
     */
    @Override
    public int compare(FxLabel label1, FxLabel label2) {
        // Each label's object must be a RuleResultType; any other non-null object makes this cast
        // throw ClassCastException.
        IRunRuleResult.RuleResultType resultType1 = (IRunRuleResult.RuleResultType)label1.getObject();
        IRunRuleResult.RuleResultType resultType2 = (IRunRuleResult.RuleResultType)label2.getObject();

        // Equal types tie, including two nulls; comparing with == means a null type never throws
        // here.
        if ( resultType1 == resultType2) {
            return 0;
        }
        else { // resultType1 != resultType2
            // In ascending order NO_ACTION_POSSIBLE sorts first, then ACTION_REQUIRED, then
            // ACTION_RECOMMENDED, and NO_ACTION_NEEDED last.
            if ( resultType1 == IRunRuleResult.RuleResultType.NO_ACTION_NEEDED) {
                return 1;
            }

            if ( resultType1 == IRunRuleResult.RuleResultType.NO_ACTION_POSSIBLE) {
                return -1;
            }

            // resultType1 is neither NO_ACTION_NEEDED nor NO_ACTION_POSSIBLE
            if ( resultType2 == IRunRuleResult.RuleResultType.NO_ACTION_NEEDED) {
                // resultType2 is tested only after resultType1 is ruled out of both ends, so these
                // returns need no check of resultType1.
                return -1;
            }

            if ( resultType2 == IRunRuleResult.RuleResultType.NO_ACTION_POSSIBLE) {
                return 1;
            }

            // resultType2 is neither NO_ACTION_NEEDED nor NO_ACTION_POSSIBLE
            if (( resultType1 == IRunRuleResult.RuleResultType.ACTION_RECOMMENDED) &&
                ( resultType2 == IRunRuleResult.RuleResultType.ACTION_REQUIRED)) {
                return 1;
            }

            if (( resultType1 == IRunRuleResult.RuleResultType.ACTION_REQUIRED) &&
                ( resultType2 == IRunRuleResult.RuleResultType.ACTION_RECOMMENDED)) {
                return -1;
            }

            // All other result types should be sorted as equal
            return 0;
        }
    }
}
