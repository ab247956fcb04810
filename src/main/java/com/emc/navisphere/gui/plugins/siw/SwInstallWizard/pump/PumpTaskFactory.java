/*
 * Builds a subsystem's pump tasks from the latest pump rules. Each rule becomes an automatic or a
 * manual task, and the tasks are sorted by run order. Every call creates a new RuleMgr and new
 * task objects, so tasks from separate calls share no check, repair or restore state.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgr;
import com.emc.navisphere.gui.plugins.siw.common.ArchAbacus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Node;

public class PumpTaskFactory {
	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(PumpTaskFactory.class.getName());

	public static List<IPumpTask> getPumpTasks(INaviObject subsys){
		List<IPumpTask> taskList = new ArrayList<IPumpTask>();
		RuleMgr ruleMgr = new RuleMgr(subsys);
		String [] rules = ruleMgr.getLatestRules("pump", "all");
		// A null rule array gives an empty list, never null.
		if(rules == null){
			_logger.error("No pump task available.");
			return taskList;
		}
		AbstractPumpTaskAdapter task = null;
		for(String ruleId: rules){
			task = null;

			Node node = ruleMgr.getNode(ruleId);
			if(node == null){
				// internal error. This should not happen unless there is something wrong with xml file.
				_logger.error("Cannot find XML node for pump task "+ruleId);
				continue;
			}
			// a pump task is either an auto fix or instructions for a manual fix
			boolean isAuto = RuleHelper.getValueAsBoolean(node, IPumpConstants.AUTO_FIX_TAG, false);
			// autoFix defaults to false, so a node without it becomes a ManualPumpTask.
			if(isAuto){
				task = new AutoPumpTask(ruleId, ruleMgr);
			}
			else{
				task = new ManualPumpTask (ruleId, ruleMgr);
			}
			taskList.add(task);
		}
		// Sorting uses compareTo on run order; for example, orders 3 and 1 compare as 3 - 1 = 2,
		// so the order-1 task comes first.
		Collections.sort(taskList);
		
		return taskList;
	}
	
	public static ArchAbacus<IPumpTask> getPumpTaskArcAbacus(INaviObject subsys){
		return new ArchAbacus<IPumpTask>(PumpTaskFactory.getPumpTasks(subsys));
	}

	public static IPumpTask getPumpTaskById(INaviObject subsys, String pumpTaskId){
		List<IPumpTask> tasks = PumpTaskFactory.getPumpTasks(subsys);
		IPumpTask rval = null;
		for(IPumpTask task : tasks){
			// Matching ignores case and the first match wins; null is returned if none matches,
			// and the full list is rebuilt for every lookup.
			if(task.getId().equalsIgnoreCase(pumpTaskId)){
				rval = task;
				break;
			}
		}
		return rval;
	}

}
