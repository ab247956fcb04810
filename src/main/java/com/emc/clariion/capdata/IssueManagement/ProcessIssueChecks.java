/*
 * Registers checks and selectors, then on each processIssueChecks run walks the checks in
 * insertion order, keeps those whose mask covers the mode, and finds the first selector with the
 * same class name. Each issue that selector returns is added to the object's cap unless already
 * present, and a check with no matching selector is only logged.
 */
package com.emc.clariion.capdata.IssueManagement;

import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public class ProcessIssueChecks {

	private static final Debuggable _debug = new Debuggable(ProcessIssueChecks.class.getName(),false);
	private ArrayList<IssueStateSelector> _st;
	private ArrayList<ICheckIssue> _iss;
	
	public ProcessIssueChecks(){
		_st = new ArrayList<IssueStateSelector>();
		_iss = new ArrayList<ICheckIssue>();
	}
	
	public void addStateSelector(IssueStateSelector iss){
		_st.add(iss);
	}
	
	public void addIssueCheck(ICheckIssue element){
		_iss.add(element);
	}
	
	public void addIssueChecks(ICheckIssue iss){
		_iss.add(iss);
	}

	/**
	 * Linear scan in registration order: the first selector with an equal name wins, and null
	 * means none matched.
	 */
	private IssueStateSelector findStateForCondition(String cname){
		Iterator<IssueStateSelector> i = _st.iterator();
		while(i.hasNext()){
			IssueStateSelector iss = i.next();
			if(iss.getClassName().equals(cname))
				return iss;
		}
		return null;
	}
	
	public void processIssueChecks(CapObject capData, int mode){
		Iterator<ICheckIssue> i = _iss.iterator();
		while(i.hasNext()){
			ICheckIssue ic = i.next();
			if(ic.inReportMode(mode)){
				IssueStateSelector iss = findStateForCondition(ic.getClassName());
				if(iss != null){
					ArrayList<CapIssue> arr = iss.checkCondition(capData,ic);
					// A null result from a selector is skipped rather than iterated.
					if(arr != null){
						Iterator<CapIssue> k = arr.iterator(); 
						while(k.hasNext()){
							CapIssue ci = k.next();
							_debug.debugMessage("addIssue: " + ci.getProblemTranslated());
							addIssue(capData, ci);
						}
					}
				}else{
					Logger.report("Unable to find executor for class "+
							ic.getClassName());
				}				
			}
		}
	}

	/**
	 * Relies on the issue list's contains, so an issue equal to one already recorded is not added
	 * a second time.
	 */
	public static void addIssue(CapObject component, CapIssue issue) {
		if (!component.getCap().getIssues().contains(issue)) {
			component.getCap().addIssue(issue);
		}
	}
	
}
