package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus;

import java.io.PrintWriter;
import java.util.Arrays;

/**
 * Class
 * <tt>NDUStep</tt>.Class to handle information on each step in NDU.
 * <p>
 * Description: 
 * It includes the step name,step detail, step failure information, the 
 * Property Name  to check on, so as to determine failure status, the peer step,
 * numSubStep, initial estimated time for every sub-step, actual time for every sub-step,
 * state, means if NOT_RUN, RUNNING, or COMPLETE.
 *
 */
class NDUStep {
    
    
    private String stepName = null;
    private String stepDetail = null;
    private String stepFailureInfo = null;
    private String propertyName = null;
    private NDUStep peerStep = null;
    /**
     * Time per substep in milliseconds; toString prints it divided by 1000 as seconds. The default
     * is 30 s.
     */
    private long subStepTime = 30*1000L;
    /**
     * -1 means the substep count is unset. The methods that fill the time array do nothing until
     * it is set.
     */
    private int numSubStep = -1;
    private long[] actualCostTime = null;
    private DataStore.StepState state = DataStore.StepState.NOT_RUN;
    /**
     * Substeps finished while the step is RUNNING. In that state getActualStepTime sums only this
     * many entries.
     */
    private int _completeSubsteps = 0;
    private boolean fixedTimeStep = false;
    private PrintWriter _pw = null;
    
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    
    NDUStep(PrintWriter pw) {
        _pw = pw;
    }
    
    
    /**
     * Update the actual time for a substep.
     *
     *
     * @param substep   - substep index
     * @param runTime   - time of substep
     */
    void updateActualTime4Substep(int substep, long runTime) {
        
        if (null == actualCostTime) {
            if (numSubStep < 0)
                return;
            // Allocated once, sized by the count at that moment. A later setNumSubStep does not
            // resize it, so substep must stay below the count used here.
            actualCostTime = new long[numSubStep];
        }
        actualCostTime[substep] = runTime;
    }
    
    /**
     * Get theoretical cost time for the step
     *
     *
     * @return the theoretical time cost for the step.
     *
     */
    long getTheoryStepTime() {
        // Nominal total time. Example: 4 substeps at 30000 ms give 120000 ms.
        return subStepTime * numSubStep;
    }
    
    
    /**
     * Update state to RUNNING (or COMPLETE when all substeps are done), and fill in
     * theoretical cost time for the first given substeps.
     *
     * @param stepsDone - number of substeps already done in the step
     */
    void updateFirstSubstepsWithTheoryValue(int stepsDone) {
        
        if (numSubStep < 0)
            return;
        
        // stepsDone must not exceed numSubStep, since it bounds the writes into the array below.
        if (stepsDone == numSubStep) {
            state = DataStore.StepState.COMPLETE;
        } else {
            state = DataStore.StepState.RUNNING;
        }
        
        if (null == actualCostTime) {
            actualCostTime = new long[numSubStep];
        }
        
        // Fills the finished substeps with the nominal time. _completeSubsteps is unchanged here,
        // so a RUNNING step counts these entries only after setCompleteSubsteps.
        for (int i = 0; i < stepsDone; i ++) {
            actualCostTime[i] = subStepTime;
        }
    }
    
    
    /**
     * Get actual time for the step
     *
     * @return measured actual time
     */
    long getActualStepTime() {
        
        // -1 marks a step not started. 0 means started but with no times recorded.
        if (state == DataStore.StepState.NOT_RUN) {
            return -1;
        }
        
        if (null == actualCostTime) {
            return 0;
        }
        
        
        long ret = 0;
        
        int subSteps = numSubStep;
        // Example: times [30000, 45000, 0] with 2 complete substeps while RUNNING give 75000.
        if (state == DataStore.StepState.RUNNING) {
            subSteps = _completeSubsteps;
        }
        for (int i = 0; i < subSteps; i ++ ) {
            ret += actualCostTime[i];
        }
        
        return ret;
    }
    
    
    /**
     * Get estimated time for a step
     *
     *
     * @param estimator The estimator for the remaining substeps.
     *
     * @return estimated time of the step
     */
    long getEstimatedTime(TimeEstimator estimator) {
        
        long ret = 0;
        
        String fName = "DataStore.getEstimatedTime";
        
        // Order matters: a completed step's measured time wins over the fixed nominal time, and
        // that wins over the peer-based guess.
        if (state == DataStore.StepState.COMPLETE) {
            ret = this.getActualStepTime();
            SMS.log(_pw, "The step " + stepName + " is complete, return actual time " + ret,
                    fName);
        } else if (fixedTimeStep) {
            ret = this.getTheoryStepTime();
            SMS.log(_pw, "The step " + stepName + " is fixed, return theory time " + ret,
                    fName);
        } else if ((peerStep != null) && (peerStep.state == DataStore.StepState.COMPLETE)) {
            //the actual time on current SP is slower than its peer's
            ret = (long)(peerStep.getActualStepTime() * 1.2);
            SMS.log(_pw, "The peer step of step " + stepName
                    + " is complete, return peer's actual time " + ret, fName);
        } else {
            
            // Only a RUNNING step adds elapsed time, so the -1 of NOT_RUN never enters the sum. A
            // NOT_RUN step estimates all numSubStep substeps. Example: RUNNING with 3 of 5 done
            // gives elapsed time plus the estimate for 2.
            int subSteps = 0;
            if (state == DataStore.StepState.RUNNING) {
                ret += this.getActualStepTime();
                subSteps = _completeSubsteps;
                
            }
            ret += estimator.getEstimatedTime4Substeps(subStepTime, numSubStep - subSteps);
            
            SMS.log(_pw, "Calculate estimated time for step " + stepName + ": "
                    + ret, fName);
        }
        
        return ret;
    }
    
    
    // Accessors
    String getStepName() {
        return stepName;
    }
    
    String getPropertyName() {
        return propertyName;
    }
    
    void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }
    
    NDUStep getPeerStep() {
        return peerStep;
    }
    
    void setPeerStep(NDUStep peerStep) {
        this.peerStep = peerStep;
    }
    
    long getSubStepTime() {
        return subStepTime;
    }
    
    void setSubStepTime(long subStepTime) {
        this.subStepTime = subStepTime;
    }
    
    int getNumSubStep() {
        return numSubStep;
    }
    
    void setNumSubStep(int numSubStep) {
        this.numSubStep = numSubStep;
    }
    
    DataStore.StepState getState() {
        return state;
    }
    
    void setState(DataStore.StepState state) {
        this.state = state;
        // Marking COMPLETE counts every substep as done, so numSubStep must be set first.
        if (state == DataStore.StepState.COMPLETE) {
            _completeSubsteps = numSubStep;
        }
    }
    
    boolean isFixedTimeStep() {
        return fixedTimeStep;
    }
    
    void setFixedTimeStep(boolean fixedTimeStep) {
        this.fixedTimeStep = fixedTimeStep;
    }
    
    
    /**
     * Returns the step's own array, not a copy, so writes through it change the recorded times.
     */
    long[] getActualCostTime() {
        return actualCostTime;
    }
    
    void setStepName(String stepName) {
        this.stepName = stepName;
    }
    
    void setStepDetail(String stepDetail) {
        this.stepDetail = stepDetail;
    }

    void setStepFailureInfo(String stepFailureInfo) {
        this.stepFailureInfo = stepFailureInfo;
    }

    void setCompleteSubsteps(int completeSubsteps) {
        this._completeSubsteps = completeSubsteps;
    }
    
    String getStepDetail(){
    	return this.stepDetail;
    }
    
    String getStepFailureInfo()
    {
        return this.stepFailureInfo;
    }
    
    public String toString() {
    	StringBuilder sb = new StringBuilder();
    	
    	sb.append(" name: ")
    	  .append(stepName)
    	  .append(LINE_SEPARATOR);
    	
    	sb.append(" detail: ")
    	  .append(stepDetail)
    	  .append(LINE_SEPARATOR);
    	
    	sb.append(" stepFailureInfo: ")
	      .append(stepFailureInfo)
	      .append(LINE_SEPARATOR);
    	
    	sb.append(" propertyName: ")
    	  .append(propertyName)
    	  .append(LINE_SEPARATOR);
    	
    	sb.append(" peerStepPropertyName: ")
    	  .append((null == peerStep) ? "null" : peerStep.getStepName())
    	  .append(LINE_SEPARATOR);
    	
    	// Whole seconds by integer division; 1500 ms prints as 1 sec.
    	sb.append(" subStepTime: ")
    	  .append(subStepTime / 1000L)
    	  .append(" sec")
    	  .append(LINE_SEPARATOR);
    	
    	sb.append(" numSubStep: ")
    	  .append(numSubStep)
    	  .append(LINE_SEPARATOR);
    	
    	String costTimeStr = "null";
    	if (null != actualCostTime) {
    		costTimeStr = Arrays.toString(actualCostTime);
    	}
    	sb.append(" actualCostTime: ")
    	  .append(costTimeStr)
    	  .append(LINE_SEPARATOR);
    	
    	sb.append(" state: ")
    	  .append(state)
    	  .append(LINE_SEPARATOR);
    	
    	sb.append(" fixedTimeStep: ")
    	  .append(fixedTimeStep)
    	  .append(LINE_SEPARATOR);
    	
    	return sb.toString();
    }
}
