/*
 * Reports how much rack space converting the array needs, always as a manual check. It finds the
 * enclosure on bus 0 with enclosure number 0 and sets the requirement to 1 when its type is one of
 * the two listed DAE codes, and to the maximum of 2 otherwise. The message also names the source
 * and target hardware models. When that enclosure or its type is missing, or a lookup throws, the
 * result reports the maximum instead.
 */
package com.emc.unisphere.urc.conversion.rules;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.rule.run.AbstractURCRule;
import com.emc.unisphere.urc.engine.rule.run.DefaultRuleResult;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;
import com.emc.unisphere.urc.engine.wrappers.Enclosure;
import com.emc.unisphere.urc.engine.wrappers.URCWrapperHelper;

import java.util.List;

public class RackSpaceRule extends AbstractURCRule {

	private static final String DAE_TYPE920 = "920";

	private static final String DAE_TYPE919 = "919";

	/**
	 * Used whenever the requirement cannot be worked out, so the larger figure is reported.
	 */
	private static final int MAX_RACK_SPACE_REQUIRED_FOR_CONVERSION = 2;

	private IURCLogger _logger = URCLoggerManager.getUrcLogger(RackSpaceRule.class);

	@Override
	public IRunRuleResult runRule() {
		try {
            List<Enclosure> enclosures = URCWrapperHelper.getEnclosures(getExpressionParser());
            Enclosure bus0Enclosure0 = null;

            // The first enclosure matching bus 0 and enclosure 0 is used; an empty list leaves
            // bus0Enclosure0 null.
            for (Enclosure enclosure : enclosures) {
                if (enclosure.Bus() == 0 && enclosure.EnclosureNumber() == 0) {
                    bus0Enclosure0 = enclosure;
                    break;
                }
            }

            DefaultRuleResult resultCannotBeDetermined = DefaultRuleResult.createRuleResultManualCheckRequired(this, getLocalizedMessage("COMMON_RULE_ERROR_REQUIRED_INFO_MISSING"), getFormattedLocalizedMessage("RACK_SPACE_RULE_WARNING_ACTION", MAX_RACK_SPACE_REQUIRED_FOR_CONVERSION), getNotAvailableShortAsString());

            if (bus0Enclosure0 == null) {
                _logger.error("bus 0, encolusre 0 not found in the common xml.");
                return resultCannotBeDetermined;
            }

            String daeType = bus0Enclosure0.Type();
            if (daeType == null) {
                return resultCannotBeDetermined;
            }

            int requiredRackSpaceForConversion = 0;

            // The match is on exact strings: "920" yields 1, while any other non-null type, even
            // an empty one, yields 2.
            if (daeType.equals(DAE_TYPE919) || daeType.equals(DAE_TYPE920)) {
                requiredRackSpaceForConversion = 1;
            } else {
                requiredRackSpaceForConversion = MAX_RACK_SPACE_REQUIRED_FOR_CONVERSION;
            }

            String sourceModel = this.getURCSession().getSourceConfiguration().getHwModel();
            String targetModel = this.getTargetConfiguration().getHwModel();

            // Even when every lookup succeeds the type is MANUAL_CHECK_REQUIRED; only the amount
            // named in the messages changes.
            return new DefaultRuleResult(this, IRunRuleResult.RuleResultType.MANUAL_CHECK_REQUIRED, getFormattedLocalizedMessageAsIText("RACK_SPACE_RULE_WARNING", sourceModel, targetModel, requiredRackSpaceForConversion), getFormattedLocalizedMessageAsIText("RACK_SPACE_RULE_WARNING_ACTION", requiredRackSpaceForConversion));
        } catch (URCException e) {
            _logger.exception(e);
            return DefaultRuleResult.createRuleResultManualCheckRequired(this, getLocalizedMessage("COMMON_RULE_INTERNAL_ERROR"), getFormattedLocalizedMessage("RACK_SPACE_RULE_WARNING_ACTION", MAX_RACK_SPACE_REQUIRED_FOR_CONVERSION), getNotAvailableShortAsString());
        }
    }
}
