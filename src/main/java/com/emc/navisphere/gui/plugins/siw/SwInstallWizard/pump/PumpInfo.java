package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck.PUChecker;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck.PUConfiguration;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck.PUResult;
import com.emc.navisphere.gui.plugins.siw.common.ArchAbacus;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.siw.common.FixedLengthCounter;
import com.emc.navisphere.gui.plugins.siw.common.FixedLengthDeque;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.List;

/**
 * Per-wizard state: the pump task list, the pump direction, and the collected PU data with its
 * valid-data counter.
 */
public final class PumpInfo {

	/**
	 * Samples per period plus one: a period of 3600 and an interval of 300 give 3600 / 300 + 1 =
	 * 13.
	 */
	public static final int DATA_LENGTH = (int) (PUConfiguration.getInstance()
			.getSamplePeriod()
			/ PUConfiguration.getInstance().getSampleInterval() + (long) 1); 

	public enum PuCheckResult{
		PASS, FAIL, UNKNOWN
	};
	
	private FixedLengthCounter _validPuDataCounter = new FixedLengthCounter(DATA_LENGTH);
	
	/**
	 * Flag to indicate the current pump direction. True means forward, false means backward
	 */
	private boolean _isPumpForward = true;
	
	// the configured pump tasks
	private ArchAbacus<IPumpTask> _pumpTasks = new ArchAbacus<IPumpTask>(new ArrayList<IPumpTask>());
	
	// store tasks that have been manually done. This field is used for caching.
	private ArchAbacus<IPumpTask> _manualFixedTasks = null;
	
	private PUChecker _puChecker = null;

	private PuCheckResult _puCheckResult = PuCheckResult.UNKNOWN;
	
	// the subsystem Obj to calculate PU check
	private INaviObject _subsystem = null;
	
	private static boolean IGNORE_PREREQUISITE  = false;
	
	static{
		// Read once when the class loads, so changing the setting afterwards has no effect on this
		// class.
		String sIgnore = ColuConfigManager.
		getInstance().getAttributeByName("PumpTask", "ignorePrerequisite");
		// Only a value equal to "true", ignoring case, enables the bypass. An absent or any other
		// value keeps prerequisites enforced.
		IGNORE_PREREQUISITE = sIgnore==null?false:Boolean.valueOf(sIgnore).booleanValue();
	}
	
	// collector for PU data
	private Deque<PUResult> _puData = new FixedLengthDeque<PUResult>(DATA_LENGTH);
	
	public void initialize(INaviObject subsys){
		this._subsystem = subsys;
		// If getManualFixedTasks has already run, its cached result still refers to the earlier
		// list.
		this._pumpTasks = PumpTaskFactory.getPumpTaskArcAbacus(subsys);
	}
	
	public PUChecker getChecker(){
		if(this._puChecker == null){
			// Built from the subsystem at first use, so initialize must run before this, and a
			// later initialize does not rebuild it.
			_puChecker = new PUChecker(new JEV_Subsystem(this._subsystem));
		}
		return this._puChecker;
	}
	
	public FixedLengthCounter getValidPuDataCounter(){
		return this._validPuDataCounter;
	}
	
	public void setPumpForward(boolean isForward){
		this._isPumpForward = isForward;
	}
	
	public boolean getPumpForward(){
		return this._isPumpForward;
	}
	
	public void setPumpTaskList(ArchAbacus<IPumpTask> tasks){
		this._pumpTasks = tasks;
	}
	
	public ArchAbacus<IPumpTask> getPumpTasks(){
		return this._pumpTasks;
	}
	
	public void setPuCheckResult(PuCheckResult result){
		this._puCheckResult = result;
	}
	
	public PuCheckResult getPuCheckResult(){
		return this._puCheckResult;
	}
	
	/**
	 * There is no validation for the check result. Assume the outside code has done the validation to make sure
	 * no data is missing and the list of PU result is in the order from less recent to more recent 
	 */
	public void addPuData(List<PUResult> puResults){
		_puData.addAll(puResults);
	}
	
	/**
	 * Counts new valid PU data.
	 * @param count
	 */
	public void count(int count){
		_validPuDataCounter.add(count);
	}
	
	/**
	 * @return number of PU data that needs to be counted for a total DATA_LENGTH number of PU data
	 */
	public int getRemainder(){
		// With DATA_LENGTH 13 and 5 counted, 8 remain.
		return DATA_LENGTH - this._validPuDataCounter.getCount();
	}
	
	public PUResult getLastData(){
		return this._puData.peekLast();
	}
	
	public boolean hasEnoughData(){
		return this._puData.size() == DATA_LENGTH;
	}
	
	public Collection<PUResult> getPuData(){
		return this._puData;
	}
	
	/**
	 * return a list of pump task, including auto/manual tasks, that have been fixed.
	 */
	public List<IPumpTask> getFixedPumpTasks(){
		List<IPumpTask> planedTasks = this._pumpTasks.asList();
		List<IPumpTask> tasks = new ArrayList<IPumpTask>();
		for(IPumpTask task : planedTasks){
			if(task.hasFixed()){
				tasks.add(task);
			}
		}
		return tasks;
	}
	

	public boolean hasAutoFixedTasks(){
		return this.getAutoFixedTasks().size() != 0;
	}
	/**
	 * @return list of tasks that has been auto fixed.
	 */
	public List<IPumpTask> getAutoFixedTasks(){
		List<IPumpTask> planedTasks = this._pumpTasks.asList();
		List<IPumpTask> tasks = new ArrayList<IPumpTask>();
		for(IPumpTask task : planedTasks){
			if(task.hasFixed() && task.isAutoFix()){
				tasks.add(task);
			}
		}
		return tasks;
	}
	
	/**
	 * Tells if user has done any restore operation on a pump task.
	 */
	public boolean hasRestoredPumpTask(){
		List<IPumpTask> planedTasks = this._pumpTasks.asList();
		for(IPumpTask task : planedTasks){
			if(task.hasRestored()){
				return true;
			}
		}
		return false;		
	}	
	/**
	 * @return manual tasks that have been fixed
	 */
	public ArchAbacus<IPumpTask> getManualFixedTasks(){
		// Computed once and reused, so tasks fixed after the first call do not appear.
		if(this._manualFixedTasks != null){
			return this._manualFixedTasks;
		}
		
		List<IPumpTask> tasks = this._pumpTasks.asList();
		List<IPumpTask> fixedTasks = new ArrayList<IPumpTask>();
		for(IPumpTask task : tasks){
			if(task.hasFixed() && !task.isAutoFix()){
				fixedTasks.add(task);
			}
		}
		this._manualFixedTasks = new ArchAbacus<IPumpTask>(fixedTasks);
		return this._manualFixedTasks;
	}
	
	public boolean hasManualFixedTasks(){
		return this.getManualFixedTasks().size() != 0;
	}
	
	public boolean isPrerequisiteSatisfied(){
		if(IGNORE_PREREQUISITE){
			return true;
		}
		// Every task in this list except the last must have been checked, and a FAILED check must
		// have a fix attempt. PASSED and UNKNOWN checks do not block.
		List<IPumpTask> tasks = _pumpTasks.getRightAsList();
		// The list must not be empty, because subList(0, -1) throws IndexOutOfBoundsException.
		List<IPumpTask> checkRequiredTasks = tasks.subList(0, tasks.size()-1);
		for(int i=0; i<checkRequiredTasks.size(); i++){
			IPumpTask task = checkRequiredTasks.get(i);
			if(!task.hasChecked()){
				return false;	
			}
			if(task.getCheckResult().getActionResultType() == ActionResult.ActionResultType.FAILED && 
					!task.hasAttemptToFix()){
				return false;
			}
		}
		return true;
	}
}
