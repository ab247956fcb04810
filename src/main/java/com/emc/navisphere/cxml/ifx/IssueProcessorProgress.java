package com.emc.navisphere.cxml.ifx;

import java.util.Observable;

/**
 * Observable of the {@link IssueProcessor}. Used to communicate the step in processing and the total steps needing to take place.
 */
public class IssueProcessorProgress extends Observable{
	private int _maxSteps;
	private int _currentStep;
	private int _issuesIdentified;
	
	public IssueProcessorProgress(){
		// Starts at one step with none done, so the progress state is valid before the first
		// reset.
		reset(1);
	}
	
	/**
	 * Reset function to manipulate the observable to be reused multiple times.
	 * @param steps Integer value for the maximum number of steps there are to process in this iteration. <b>Must not be negative</b>
	 */
	public void reset(int steps){
		if(steps < 0){
			throw new IllegalArgumentException("Must have at least zero steps.");
		}
		
		_maxSteps = steps;
		_currentStep = 0;
		_issuesIdentified = 0;
		// Observable sends nothing unless setChanged() is called first.
		setChanged();
		notifyObservers();
	}
	
	/**
	 * Used to increment the step count of current step. Will also cause an observable event
	 * @param definition {@link IIssueDefinition} that was used to produce the step in processing
	 */
	public void incrementStep(IIssueDefinition definition){
		// No upper bound: more increments than the reset count push the current step past max
		// steps.
		_currentStep++;
		
		setChanged();
		// Observers get the definition as the argument here. Reset and issue-count updates pass
		// null.
		notifyObservers(definition);
	}
	
	/**
	 * Sets the total number of issues identified and fires the Observable
	 * @param issueCount Must not be negative.
	 */
	public void setNumberOfIssuesIdentified(int issueCount){
		if(issueCount < 0){
			throw new IllegalArgumentException("Total number of identified issues can not be less than zero");
		}
		
		_issuesIdentified = issueCount;
		
		setChanged();
		notifyObservers();
	}
	
	/**
	 * @return integer value representing the current step in processing
	 */
	public int getCurrentStep(){
		return _currentStep;
	}
	
	/**
	 * @return integer value representing the maximum number of steps in processing
	 */
	public int getMaxSteps(){
		return _maxSteps;
	}

	/**
	 * @return integer value representing the total number of issues identified
	 */
	public int getNumberOfIssuesIdentified() {
		return _issuesIdentified;
	}
}
