/*
 * Represents a pump task the user carries out by hand. fix and restore only record the user's
 * declaration and return PASSED results built once from resource strings. Progress lives in two
 * flags rather than in stored results, which is why getFixResult and getRestoreResult throw.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgr;

public class ManualPumpTask extends AbstractPumpTaskAdapter{

	private ActionResult _fixResult = new ActionResult(ActionResult.ActionResultType.PASSED, 
			rscMgr.getString("PUMP_TASK_MANUAL_FIX_MSG"));
	private ActionResult _restoreResult = new ActionResult(ActionResult.ActionResultType.PASSED, 
			rscMgr.getString("PUMP_TASK_MANUAL_RESTORE_MSG"));
	
	private boolean _hasFixed = false;
	private boolean _hasRestored = false;
	
	private IFxCoreLogger _logger;

	public ManualPumpTask (String id, RuleMgr ruleMgr){
		super(id, ruleMgr);
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	}

	public ActionResult fix() {
		_logger.warning("User has declared that he/she has followed the manual fix instruction for rule id = "+this.taskId);
		_hasFixed = true;
		// Declaring a new fix clears an earlier restore, so hasRestored is false until restore is
		// called again; restore leaves _hasFixed unchanged.
		_hasRestored = false;
		return _fixResult;
	}

	public ActionResult getFixResult() {
		throw new UnsupportedOperationException("Manual task doesn't have fix result right now.");
	}
	
	public boolean hasAttemptToFix(){
		// For a manual task, an attempt and a completed fix are the same event, so both methods
		// read the one flag.
		return _hasFixed;
	}

	public boolean hasFixed(){
		return _hasFixed;
	}

	public ActionResult restore() {
		_logger.warning("User has declared that he/she has followed the manual restore instruction for rule id = "+this.taskId);
		_hasRestored = true;
		return _restoreResult;
	}

	public ActionResult getRestoreResult(){
		throw new UnsupportedOperationException("Manual task doesn't have restore result right now.");
	}

	public boolean hasRestored(){
		return _hasRestored;
	}

	public String getRestoreInstruction(){
		return this.ruleMgr.getRuleHelper().getIValue(node, "restoreInstructions");
	}

	public boolean isRestorable(){
		// Restorability comes only from the XML restorable flag, which is false when absent.
		return RuleHelper.getValueAsBoolean(this.node, IPumpConstants.RESTOREABLE_TAG, false);
	}
}
