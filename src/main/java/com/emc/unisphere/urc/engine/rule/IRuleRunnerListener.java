package com.emc.unisphere.urc.engine.rule;

import com.emc.unisphere.urc.engine.rule.run.IRule;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;

import java.util.List;

/**
 * Callbacks from URCRuleRunner, made synchronously on the thread running runRules, in order:
 * start, then progress per rule, then completed.
 */
public interface IRuleRunnerListener {

    void onStartRunRules(List<IRule> allRulesToRun);

    /**
     * The listener is notified the progress when the runner starts to run one rule or when one rule is completed
     * 
     * @param runningRule The rule currently running
     * @param completedRuleResults List of rules that are completed
     */
    void onProgress(List<IRule> runningRule, List<IRunRuleResult> completedRuleResults);

    /**
     * Also called after a cancel; the list then holds only results of rules run before it.
     */
    void onCompleted(List<IRunRuleResult> completedRuleResults);

}
