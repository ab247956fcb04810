package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgr;

import org.w3c.dom.Node;

/**
 * Shared base for pump tasks. The rule node is looked up once in the constructor, and every flag
 * below is read from that node on each call, defaulting to false when absent.
 */
public abstract class AbstractPumpTaskAdapter implements IPumpTask{
	protected String taskId = null;
	protected RuleMgr ruleMgr = null;
	protected RuleHelper ruleHelper = null;
	protected Node node = null;

	protected JNfxResourceManager rscMgr = new JNfxResourceManager("PUMP");
	private IFxCoreLogger _logger;

	private ActionResult _checkResult = null;
	
	public AbstractPumpTaskAdapter(String id, RuleMgr ruleMgr){
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		this.taskId = id;
		this.ruleMgr = ruleMgr;
		// ruleMgr must not be null, since it is dereferenced here to resolve the node and helper
		// for this task id.
		node = ruleMgr.getNode(taskId);
		ruleHelper = ruleMgr.getRuleHelper();
	}
	
	public String getId(){
		return this.taskId;
	}
	
	public String getTitle(){
		return ruleMgr.getTitle(this.taskId);
	}
	
	public String getDescription(){
		return ruleMgr.getDescription(this.taskId);
	}
			
	public String getFixDescription(){
		return ruleMgr.getFixDescription(this.taskId);
	}
	
	public String getFixWarning(){
		return ruleMgr.getFixWarning(this.taskId);
	}
	
	/**
	 * @return true if it needs to check this task before user manually declare if this one has been fixed.
	 */
	public boolean isAutoCheck(){
		return RuleHelper.getValueAsBoolean(node, IPumpConstants.AUTO_CHECK_TAG, false);
	}
	
	public boolean isAutoFix(){
		return RuleHelper.getValueAsBoolean(this.node, IPumpConstants.AUTO_FIX_TAG, false);
	}
	
	/**
	 * A pump task with a prerequisite is available only if all previous tasks have been checked
	 * or user thinks all failed checks have been fixed.
	 * 
	 * @return true if it has prerequisite
	 */
	public boolean hasPrerequisite(){
		return RuleHelper.getValueAsBoolean(this.node, IPumpConstants.HAS_PREREQUISITE, false);
	}
	
	/**
	 * This is a flag for UI, telling whether the user can acknowledge a risk warning for this task.
	 * 
	 * @return True is this pump task has a risk warning, But user can acknowledge
	 * 		such risk. Return false if this pump task doesn't have risk warning
	 */
	public boolean requireWarning(){
		return RuleHelper.getValueAsBoolean(this.node, IPumpConstants.REQUIRE_WARNING, false);
	}
	
	/**
	 * Each task has an order attribute. The pump task configuration window will invoke
	 * this method and load the configured pump task in the right order
	 */
	public int getRunOrder(){
		// An unconfigured task gets Integer.MAX_VALUE, so it sorts after every configured task.
		int order = RuleHelper.getValueAsInt(node, "runOrder", Integer.MAX_VALUE);
		if(order == Integer.MAX_VALUE){
			_logger.warning("The run order attribute isn't configed in the xml file.  Using the max value" +
					" for it. Task Id = "+this.taskId);
		}
		return order;
	}

	/**
	 * Orders pump tasks by their configured run order.
	 */
	public int compareTo(IPumpTask task){
		int thisOrder = this.getRunOrder();
		int taskOrder = task.getRunOrder();
		// Ascending by run order, which is the order Collections.sort gives the task list in
		// PumpTaskFactory.
		return thisOrder - taskOrder;
	}

	public ActionResult check() {
		_logger.warning("Start run the check for task id = "+this.taskId);
		// Each call replaces the previous result, and hasChecked stays true from the first call
		// on.
		_checkResult = ActionResult.createActionResult(ruleMgr.runRule(this.taskId), ruleMgr.getRuleMsg(this.taskId));
		return _checkResult;
	}
	
	public boolean hasChecked(){
		return _checkResult != null ? true : false;
	}

	public ActionResult getCheckResult() {
		return _checkResult;
	}
	
	public String getFixOperationName(){
		String operationName = ruleHelper.getIValue(node, "actionName");
		// A missing or empty actionName falls back to the generic resource text.
		if(operationName == null || operationName.length() == 0){
			operationName = rscMgr.getString("PUMP_TASK_FIX_OPERATION_NAME");
		}
		return operationName;
	}
}
