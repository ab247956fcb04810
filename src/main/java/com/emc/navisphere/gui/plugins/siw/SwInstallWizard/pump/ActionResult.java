/*
 * Holds the outcome of a check, repair or restore as a result type plus a detail message, and maps
 * an integer code from the rules engine to a type.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump;

public class ActionResult {

	public enum ActionResultType{PASSED, FAILED, UNKNOWN};
	
	private ActionResultType _type = null;
	private String _detail = null;
	
	public ActionResult (ActionResultType type, String detail){
		this._type = type;
		this._detail = detail;
	}
	
	public ActionResultType getActionResultType(){
		return _type;
	}
	
	public String getDetail(){
		return _detail;
	}
	
	public static final ActionResult createActionResult(int code, String msg){
		ActionResult result = null;
		// Only code 2 gives PASSED and 3 gives FAILED; any other value, including 0 or a negative,
		// gives UNKNOWN, and msg is kept as passed in.
		switch(code){
			case 2:
				result = new ActionResult(ActionResultType.PASSED, msg);
				break;
			case 3:
				result = new ActionResult(ActionResultType.FAILED, msg);
				break;
			default: 
				result = new ActionResult(ActionResultType.UNKNOWN, msg);
				break;
		}
		return result;
	}
}
