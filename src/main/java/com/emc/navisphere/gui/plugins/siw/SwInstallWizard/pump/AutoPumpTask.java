/*
 * Runs a pump task's automatic repair and restore by loading a class named by the task's
 * actionClass value and calling it as IFix or IRestore. The class is loaded through RuleFinder
 * from the task's source jar and cached, so fix, restore and isRestorable share one instance. Each
 * run stores its ActionResult, which backs hasAttemptToFix, hasFixed and hasRestored. A class that
 * cannot be loaded, has the wrong interface or throws gives an UNKNOWN result with an
 * internal-error message instead of an exception.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IFix;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRestore;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleFinder;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgr;

public class AutoPumpTask extends AbstractPumpTaskAdapter{

	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass()
			.getName());
	
	private Object _actionInstance = null;
	private ActionResult _fixResult = null;
	private ActionResult _restoreResult = null;
	
	public AutoPumpTask(String id, RuleMgr ruleMgr){
		super(id, ruleMgr);
	}

	public ActionResult fix() {
		_logger.warning("Start the fix for task id = "+this.taskId);
		
		Object actionInstance = _getActionInstance();
		
		// A missing or wrongly typed action still stores a result, so hasAttemptToFix becomes true
		// while hasFixed stays false.
		if(actionInstance == null || !(actionInstance instanceof IFix)){
			_logger.error("The action instance is null or the action class doesn't implements the IFix interface. Task ID = "+this.taskId);
			_fixResult = new ActionResult(ActionResult.ActionResultType.UNKNOWN, rscMgr.getString("PUMP_TASK_FIX_INTERNAL_ERROR"));
			return _fixResult;
		}
		
		try{
			IFix fixInst = (IFix)actionInstance;
			// The integer from runFix goes through createActionResult, so only code 2 makes
			// hasFixed true; the message is read from getFixMsg after the run.
			_fixResult = ActionResult.createActionResult(fixInst.runFix(ruleMgr.getSubsystemObj(), node),
					fixInst.getFixMsg());
		}
		catch (Exception e) {
			_logger.exception(e);
			_fixResult = new ActionResult(ActionResult.ActionResultType.UNKNOWN, rscMgr.getString("PUMP_TASK_FIX_INTERNAL_ERROR"));
		}
		
		return _fixResult;		
	}

	public ActionResult restore(){
		_logger.warning("start restore for task id = "+this.taskId);
		
		Object action = this._getActionInstance();
		// As in fix, every path stores _restoreResult, so hasRestored reflects only the latest
		// restore call.
		if(action == null || !(action instanceof IRestore)){
			_logger.error("The action instance is null or the action class doesn't implements the IRestore interface. Task ID = "+this.taskId);
			_restoreResult = new ActionResult(ActionResult.ActionResultType.UNKNOWN, rscMgr.getString("PUMP_TASK_RESTORE_INTERNAL_ERROR"));
			return _restoreResult;			
		}
		try{
			IRestore restoreInst = (IRestore)action;
			_restoreResult = ActionResult.createActionResult(restoreInst.restore(ruleMgr.getSubsystemObj(), node),
					restoreInst.getRestoreMsg());
		}catch (Exception e) {
			_logger.exception(e);
			_restoreResult = new ActionResult(ActionResult.ActionResultType.UNKNOWN, rscMgr.getString("PUMP_TASK_RESTORE_INTERNAL_ERROR"));
		}
		return _restoreResult;
	}
	
	public ActionResult getFixResult() {
		return _fixResult;
	}
	
	public boolean hasAttemptToFix(){
		return this._fixResult == null ? false: true;
	}

	public boolean hasFixed(){
		return this._fixResult != null && 
			this._fixResult.getActionResultType() == ActionResult.ActionResultType.PASSED ? true : false; 
	}

	public ActionResult getRestoreResult(){
		return _restoreResult;
	}
	
	public boolean hasRestored(){
		return _restoreResult != null && 
			_restoreResult.getActionResultType() == ActionResult.ActionResultType.PASSED ? true : false;
	}
	
	public String getRestoreInstruction(){
		// Automatic tasks carry no restore instructions, so callers must know the task type before
		// asking.
		throw new UnsupportedOperationException("Auto restore doesn't need restore instruction right now.");
	}

	public boolean isRestorable(){
		// This call loads and caches the action class if needed; null fails instanceof, so a
		// missing or unloadable class reads as not restorable.
		return _getActionInstance() instanceof IRestore;
	}

	private Object _getActionInstance(){
		// A failed load leaves _actionInstance null, so each later call tries to load the class
		// again and logs the error again.
		if(_actionInstance != null){
			return _actionInstance;
		}
		
		// check if there is a fix class available
		String fixClass = RuleHelper.getValue(node, "actionClass");
		if(fixClass == null){
			// no fix class configured for an auto fix task; treated as an internal error
			_logger.error("The task is declared as an auto fix, but there is no fix class configured for it. " +
					"Task id:"+taskId);
			return null;
		}
		
		RuleFinder ruleFinder = RuleFinder.getInstance(ruleMgr.getSubsystemObj());
		String src = ruleMgr.getSourceJar(taskId);
		try{
			// newInstance needs an accessible no-argument constructor; its absence or any loading
			// error is logged and gives null.
			Class<?> fixCls = ruleFinder.loadClass(fixClass, src);
			_actionInstance = fixCls.newInstance();
		}
		catch(Exception e){
			_logger.exception(e);
			return null;
		}
		return _actionInstance;
	}
}
