/*
 * Implements each listener callback with an empty body, so it works as a no-op listener or as a
 * base whose subclasses override only the notifications they need.
 */
package com.emc.unisphere.urc.engine.rule;

import com.emc.unisphere.urc.engine.rule.run.IRule;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;

import java.util.List;

public class DefaultRuleRunnerListener implements IRuleRunnerListener {

    public void onCompleted(List<IRunRuleResult> list) {
        // do nothing

    }

    public void onProgress(List<IRule> runningRules, List<IRunRuleResult> completedRuleResults) {
        // do nothing


    }

    public void onStartRunRules(List<IRule> list) {
        // do nothing
    }

}
