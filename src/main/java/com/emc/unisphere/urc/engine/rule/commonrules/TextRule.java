/*
 * Builds a rule result purely from its configured parameters: it reads a result type, a header
 * key, an optional comma-separated list of body keys and an action key, localizes each key, and
 * assembles the texts into detail, action and solution containers. With no body keys the detail
 * holds only the header; otherwise the localized body lines become bullets under it. A missing
 * type defaults to manual-check-required and a missing action key to a default key. A missing
 * header, or any other exception, yields a manual-check-required internal-error result.
 */
package com.emc.unisphere.urc.engine.rule.commonrules;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.report.object.Bullet;
import com.emc.unisphere.urc.engine.report.object.TextContainer;
import com.emc.unisphere.urc.engine.report.object.TextWithLink;
import com.emc.unisphere.urc.engine.rule.definition.RuleParamValue;
import com.emc.unisphere.urc.engine.rule.run.AbstractURCRule;
import com.emc.unisphere.urc.engine.rule.run.DefaultRuleResult;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;

import java.util.ArrayList;
import java.util.List;

public class TextRule extends AbstractURCRule {


    /**
     * These are parameter names read through getParamValueByName, except DEFAULT_RULE_ACTION_KEY,
     * which is a message key used when no action key is configured.
     */
    private final String RULE_RETURN_TYPE = "ruleReturnType";
    private final String RULE_RESULT_DETAIL_HEADER = "ruleResultDetailHeader";
    private final String RULE_RESULT_DETAIL_BODY = "ruleResultDetailBody";
    private final String DEFAULT_RULE_ACTION_KEY = "DEFAULT_TEXT_RULE_ACTION_KEY";
    private final String RULE_ACTION_KEY = "ruleActionKey";


    private IURCLogger _logger = URCLoggerManager.getUrcLogger(TextRule.class);

    @Override
    public IRunRuleResult runRule() {
        try {
            IRunRuleResult.RuleResultType resultType = _getResultType();
            String resultHeaderKey = _getResultDetailHeaderKey();
            List<String> resultBodyKeys = _getResultDetailBodyKeyList();
            String actionKey = _getActionKey();

            String localizedMessageHeader = getLocalizedMessage(resultHeaderKey);

            List<String> localizedMessageBody = new ArrayList<String>();

            String localizedMessageAction = getLocalizedMessage(actionKey);

            // Body lines keep the order of the keys in the parameter.
            for (String bodyKey : resultBodyKeys){
                localizedMessageBody.add(getLocalizedMessage(bodyKey));
            }

            TextContainer textResultDetail = null;
            TextContainer textResultSolution = null;
            TextContainer textResultAction = null;

            // Two body keys give a header with two bullets beneath it; with none, the detail holds
            // just the header text.
            if (localizedMessageBody.size() > 0){
                Bullet bulletItems1 = new Bullet(localizedMessageBody);
                textResultDetail = new TextContainer(new TextWithLink(localizedMessageHeader), bulletItems1);
            }
            else {
                textResultDetail = new TextContainer(new TextWithLink(localizedMessageHeader));
            }

            textResultAction = new TextContainer(new TextWithLink(localizedMessageAction));
            // The solution text is always empty.
            textResultSolution = new TextContainer("");

            DefaultRuleResult rResult = new DefaultRuleResult(this, resultType, textResultDetail, textResultAction, textResultSolution);
            return rResult;
        }
        catch (Exception ex) {
            // This catch covers the header check, type parsing and message lookups, so runRule
            // hands URCRuleRunner a result instead of throwing an Exception.
            _logger.exception(ex);

            // The fallback uses a fixed message key with empty action and solution texts.
            DefaultRuleResult rResult = new DefaultRuleResult(this, IRunRuleResult.RuleResultType.MANUAL_CHECK_REQUIRED,
                    getLocalizedMessageAsIText("COMMON_RULE_INTERNAL_ERROR"), 
                    new TextWithLink(""),
                    new TextWithLink(""));

            return rResult;
        }
    }

    private IRunRuleResult.RuleResultType _getResultType() throws URCException {
        RuleParamValue pv = this.getParamValueByName(RULE_RETURN_TYPE);

        // With no return-type parameter the result is manual-check-required; handling of an
        // unrecognized value is left to RuleResultType.parse.
        if (pv == null) {
            return IRunRuleResult.RuleResultType.MANUAL_CHECK_REQUIRED;
        }

        return IRunRuleResult.RuleResultType.parse(pv.getValueAsString());
    }

    private String _getResultDetailHeaderKey() throws URCException {

        RuleParamValue pv = this.getParamValueByName(RULE_RESULT_DETAIL_HEADER);

        // The header is the only mandatory parameter here, and this exception is caught in
        // runRule.
        if (pv == null){
            throw new IllegalArgumentException("Result detail header is not given");
        }

        return pv.getValueAsString();
    }

    private List<String> _getResultDetailBodyKeyList() throws URCException {

        List<String> textRuleMessageKeyList = new ArrayList<String>();

        RuleParamValue pv = this.getParamValueByName(RULE_RESULT_DETAIL_BODY);

        if (pv == null){
            return textRuleMessageKeyList;
        }

        List<String> textRuleMessageKeyListTemp = pv.getValueAsList(",");

        // A null split result falls back to the empty list created above.
        if (textRuleMessageKeyListTemp == null){
            // do nothing as textRuleMessageKeyList has been initialized
        }
        else{
            textRuleMessageKeyList = textRuleMessageKeyListTemp;
        }

        return textRuleMessageKeyList; 
    }


    private String _getActionKey() throws URCException {

        RuleParamValue pv = this.getParamValueByName(RULE_ACTION_KEY);

        if (pv == null) {
            // With no action-key parameter the default message key is localized instead.
            return DEFAULT_RULE_ACTION_KEY;
        }

        return pv.getValueAsString();
    }


}
