/*
 * Checks how many backend buses each storage processor, loaded with its children, reports, and
 * says that no action is possible when any processor has more than BE_BUS_LIMIT. runRule builds an
 * internal-error result up front and returns it both for a null or empty processor list and for
 * any URCException. Otherwise it starts from a pass result, which only the first over-limit
 * processor replaces.
 */
package com.emc.unisphere.urc.conversion.rules;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.rule.run.AbstractURCRule;
import com.emc.unisphere.urc.engine.rule.run.DefaultRuleResult;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;
import com.emc.unisphere.urc.engine.wrappers.StorageProcessor;
import com.emc.unisphere.urc.engine.wrappers.URCWrapperHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BackendBusRule extends AbstractURCRule
{
	private IURCLogger _logger = URCLoggerManager.getUrcLogger(this);
	/**
	 * Maximum backend buses one storage processor may have; a count of exactly 2 still passes.
	 */
	private static int BE_BUS_LIMIT = 2;

    /**
     * Constructor.
     */
    public BackendBusRule()
    {
        super();
    }

    /**
     * 
     * Checking backend Bus number.
     * 
     * @return IRunRuleResult
     */
    public IRunRuleResult runRule() 
    {
        // Built before the try so the empty-list return and the exception handler give the same
        // internal-error result.
        IRunRuleResult errorResult = DefaultRuleResult.createRuleResultActionRequired(this, 
                getLocalizedMessage("COMMON_RULE_INTERNAL_ERROR_RESULT"),
                getLocalizedMessage("COMMON_RULE_INTERNAL_ERROR_ACTION"),
                getNotAvailableShortAsString());
        IRunRuleResult result;

        try {
            List spList = URCWrapperHelper.getSPsWithChildren(this.getExpressionParser());
            if(spList == null || spList.size() == 0 ) {
                _logger.error("No storage prcoessor(s) loaded.");
                return errorResult;
            }
            IRunRuleResult.RuleResultType ruleResultType;
            String shortMsg;
            String detail;
            String actionMsg;
            
            ruleResultType = IRunRuleResult.RuleResultType.NO_ACTION_NEEDED;
            detail = getLocalizedMessage("BACKEND_BUS_RULE_RESULT_PASS_DETAIL");
            actionMsg = getLocalizedMessage("COMMON_RULE_PASS_ACTION");
            shortMsg = this.getNotAvailableShortAsString();
           
            // Pass result, kept unless some processor exceeds the limit.
            result = new DefaultRuleResult(this,ruleResultType,detail,actionMsg, shortMsg); 

			List backendBusList = new ArrayList();
            Iterator spIter = spList.iterator();
   
            while(spIter.hasNext()) {
            	StorageProcessor sp = (StorageProcessor)spIter.next();
            	List threeBusList = sp.getAllBackendBuses(); 

                // Example: a processor with 3 buses gives 3 > 2, so the detail states 3 and the
                // loop breaks; later processors are not inspected, so only the first offender's
                // count is shown.
                if(threeBusList.size() > BE_BUS_LIMIT) {
                    ruleResultType = IRunRuleResult.RuleResultType.NO_ACTION_POSSIBLE;
                    detail = getFormattedLocalizedMessage("BACKEND_BUS_RULE_RESULT_DETAIL" , new Object[] {new Integer(threeBusList.size())});
                    actionMsg = getLocalizedMessage("BACKEND_BUS_RULE_ACTION");
                    shortMsg = this.getNotAvailableShortAsString();
                    result =  new DefaultRuleResult(this,ruleResultType, detail, actionMsg, shortMsg);
                    break;
                }
            }
            
        } catch (URCException e) {
            _logger.exception(e);
            return errorResult;
        }
        
        return result;
    }
}
