/*
 * Builds every rule instance up front from the run-rule infos, then runs the rules one at a time
 * and collects their results while notifying registered listeners. The constructor resolves each
 * rule id through RuleDefinitionFactory, checks required parameters, loads the implementation
 * class by reflection and injects the definition, session, params and target configuration. A
 * missing definition, an unsupported type, a missing required parameter or a failed class load
 * aborts construction. runRules sends one start notification, a progress notification before each
 * rule and a completion notification with the accumulated results. A cancel request is honoured
 * only between rules, and a rule that throws an Exception yields an action-required result instead
 * of stopping the run.
 */
package com.emc.unisphere.urc.engine.rule;

import com.emc.unisphere.urc.engine.IStorageConfiguration;
import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.rule.definition.IRuleDefinition;
import com.emc.unisphere.urc.engine.rule.definition.IRuleParamDefinition;
import com.emc.unisphere.urc.engine.rule.definition.RuleDefinitionFactory;
import com.emc.unisphere.urc.engine.rule.run.DefaultRuleResult;
import com.emc.unisphere.urc.engine.rule.run.IRule;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleInfo;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;
import com.emc.unisphere.urc.engine.rule.run.InvalidRuleException;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class URCRuleRunner {

    private IURCSession _session = null;
    /**
     * Holds the rules in the order of the rule infos; the constructor fills it once and runRules
     * iterates it.
     */
    private List<IRule> _rules = new ArrayList<IRule>();
    private List<IRuleRunnerListener> _listeners = new ArrayList<IRuleRunnerListener>();
    /**
     * runRules returns this same list and passes it to onCompleted, so callers and listeners share
     * one instance.
     */
    private List<IRunRuleResult> _results = new ArrayList<IRunRuleResult>();
    private IStorageConfiguration _targetConfig = null;

    private IURCLogger _logger = URCLoggerManager.getUrcLogger(this);
    /**
     * Volatile so that a requestCancel call from another thread is seen by the loop in runRules;
     * nothing shown resets it to false.
     */
    private volatile boolean _cancelRequested = false;

    /**
     * Loaded by the constructor; it is used only to localize the internal-error result in
     * _runOneRule.
     */
    private IURCRscBundle _rscBundle = null;

    public URCRuleRunner(IURCSession session, IRunRuleInfo[] ruleInfos, IStorageConfiguration targetConfig)
            throws InvalidRuleException, URCException {

        // Arrays.asList wraps the array, so a null array throws NullPointerException here, while
        // an empty array reaches the IllegalArgumentException check below.
        this(session, Arrays.asList(ruleInfos), targetConfig);
    }

    public URCRuleRunner(IURCSession session, List<IRunRuleInfo> ruleInfos, IStorageConfiguration targetConfig)
            throws InvalidRuleException, URCException {

        _rscBundle = URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine");

        if (session == null) {
            throw new NullPointerException("URC session cannot be null.");
        }

        // An empty list is rejected as well as null, so a runner that is constructed always holds
        // at least one rule.
        if (ruleInfos == null || ruleInfos.isEmpty()) {
            throw new IllegalArgumentException("No rules information were passed in.");
        }

        this._session = session;
        this._targetConfig = targetConfig;
        // Must come after the session and target configuration are stored, because each created
        // rule is handed those fields.
        _createRuleInstances(ruleInfos);
    }

    public List<IRunRuleResult> runRules() {

        _notifyStartRunRules();

        // Rules run in order on the caller's thread, and the cancel flag is checked before each
        // one, so a rule that is already running finishes and its result is kept.
        for (IRule rule : _rules) {

            String ruleId = rule.getId();
            if (_cancelRequested) {
                _logger.info("The task is cancelled by user when it is able to run rule: " + ruleId);
                break;
            }

            _logger.info("running rule: " + ruleId);
            // Progress is reported before the rule runs, so listeners see it as running with only
            // the earlier results counted as completed.
            _notifyProgress(rule);
            IRunRuleResult result = _runOneRule(rule);
            _results.add(result);
        }

        // Completion is reported even after a cancel, with results only for the rules that ran;
        // for example, cancelling during the second of three rules gives two results.
        _notifyCompleted();

        return _results;
    }

    public void addRuleRunnerListener(IRuleRunnerListener l) {
        // Null listeners are ignored, but duplicates are not filtered, so a listener added twice
        // is notified twice.
        if (l != null) {
            _listeners.add(l);
        }
    }

    public void removeRuleRunnerListener(IRuleRunnerListener l) {
        // List.remove drops only the first matching entry.
        if (l != null) {
            _listeners.remove(l);
        }
    }

    public void requestCancel() {
        _cancelRequested = true;
    }

    private void _notifyStartRunRules() {
        for (IRuleRunnerListener l : _listeners) {
            // Passes the internal rule list itself rather than a copy.
            l.onStartRunRules(_rules);
        }
    }

    private void _notifyProgress(IRule rule) {
        // Both lists are built fresh for each notification, so a listener that keeps or alters
        // them does not touch _results.
        List<IRule> runningRuleList = new ArrayList<IRule>();
        runningRuleList.add(rule);

        List<IRunRuleResult> runResults = new ArrayList<IRunRuleResult>();
        runResults.addAll(_results);
        for (IRuleRunnerListener l : _listeners) {
            l.onProgress(runningRuleList, runResults);
        }
    }

    private void _notifyCompleted() {
        for (IRuleRunnerListener l : _listeners) {
            l.onCompleted(_results);
        }
    }

    private void _createRuleInstances(List<IRunRuleInfo> ruleInfos) throws InvalidRuleException {

        for (IRunRuleInfo ri : ruleInfos) {
            // A null definition means the id is unknown to the factory.
            IRuleDefinition ruleDef = RuleDefinitionFactory.getRuleDefinitionById(ri.getId());
            if (ruleDef == null) {
                throw new InvalidRuleException(
                        ri.getId(),
                        MessageFormat
                                .format("No rule definition are found for rule id={0}.  This is likely caused by the rule id is not correctly configured.",
                                        ri.getId()));
            }

            // Only Java-type definitions are supported; any other type aborts construction of the
            // whole runner, as does any earlier failure in this loop.
            if (ruleDef.getType() == IRuleDefinition.RuleType.Java) {
                IRule r = _createJavaRule(ruleDef, ri);
                _rules.add(r);
            }
            else {
                throw new InvalidRuleException(ri.getId(), "Unsupported rule type, type = " + ruleDef.getType());
            }
        }

    }

    private IRule _createJavaRule(IRuleDefinition ruleDef, IRunRuleInfo ruleInfo) throws InvalidRuleException {

        Class< ? > ruleClass = null;
        Object ruleObj = null;
        String ruleId = ruleInfo.getId();

        try {

            // Required parameters are checked before the class is loaded; a failure here is caught
            // below and rewrapped with the rule id.
            _checkRequiredParam(ruleId, ruleDef, ruleInfo);

            String className = ruleDef.getImplementation();
            // The implementation class is loaded by name, and newInstance needs an accessible
            // no-arg constructor.
            ruleClass = Class.forName(className);
            ruleObj = ruleClass.newInstance();
            // The instance is created before this type check, so the constructor of a class that
            // is not an IRule still runs.
            if (!(ruleObj instanceof IRule)) {
                throw new InvalidRuleException(ruleId,
                        "The rule class name should implement the IRule interface, class name = " + className);
            }
            IRule rule = (IRule) ruleObj;

            // Each setter is looked up by name and exact parameter type; _invokeMethod only logs
            // failures, so a rule that lacks a setter is still returned, just without that value.
            _invokeMethod(ruleClass, ruleObj, "setRuleDefinition", new Class< ? >[] { IRuleDefinition.class }, ruleDef);
            _invokeMethod(ruleClass, ruleObj, "setURCSession", new Class< ? >[] { IURCSession.class }, this._session);
            _invokeMethod(ruleClass, ruleObj, "setRuleParams", new Class< ? >[] { List.class }, ruleInfo.getParams());
            _invokeMethod(ruleClass, ruleObj, "setTargetConfiguration", new Class< ? >[] { IStorageConfiguration.class },
                    this._targetConfig);

            return rule;
        }
        catch (Exception e) {
            throw new InvalidRuleException(ruleId, e);
        }
    }

    private void _checkRequiredParam(String ruleId, IRuleDefinition ruleDef, IRunRuleInfo ruleInfo)
            throws InvalidRuleException {
        for (IRuleParamDefinition pd : ruleDef.getParamDefs()) {
            if (pd.isRequired()) {
                // Optional parameters are skipped, and the first missing required one stops the
                // check.
                if (!ruleInfo.hasParam(pd.getName())) {
                    throw new InvalidRuleException(MessageFormat.format("The required parameter {0} is not passed in.",
                            pd.getName()));
                }
            }
        }
    }

    private void _invokeMethod(Class< ? > clazz, Object object, String methodName, Class< ? >[] paramTypes,
            Object... params) {

        try {
            // getMethod finds only public methods, including inherited ones, and throws rather
            // than returning null when none matches, so a missing setter lands in the catch.
            Method m = clazz.getMethod(methodName, paramTypes);
            if (m != null) {
                m.invoke(object, params);
            }
        }
        catch (Exception e) {
            // The failure is logged and swallowed, so rule creation goes on.
            _logger.exception("Failed to invoke method " + methodName, e);
        }
    }

    private IRunRuleResult _runOneRule(IRule rule) {
        IRunRuleResult result = null;

        try {
            // Whatever runRule returns, including null, becomes this rule's entry in the results.
            result = rule.runRule();
        }
        catch (Exception e) {

            _logger.exception("Exception while running rule: " + rule.getId(), e);
            // An Exception from the rule becomes an action-required result with localized
            // internal-error texts and an empty third text, so the run continues with the next
            // rule.
            result = DefaultRuleResult.createRuleResultActionRequired(rule,
                    _rscBundle.getString("URC_RULE_INTERNAL_ERROR_RESULT"),
                    _rscBundle.getString("URC_RULE_INTERNAL_ERROR_ACTION"), "");
        }

        return result;
    }

}
