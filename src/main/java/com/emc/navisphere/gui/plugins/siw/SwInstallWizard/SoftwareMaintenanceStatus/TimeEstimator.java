package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus;

import java.io.PrintWriter;

/**
 * Scales experience-based step times by the mean ratio of actual to experience time over completed
 * steps.
 */
class TimeEstimator {
    
    /** Const */
    static final int MILLI_SECONDS_IN_SECOND=1000;

    private static final String LINE_SEPARATOR=System.getProperty("line.separator");
    
    private float _act2ExpRatioSum=0.0f;
    private int _ratioCnt = 0;

    private PrintWriter _pw = null;

    TimeEstimator(PrintWriter pw) {
      _pw = pw;
    }
    
    /**
     * Gets the ratio between actual step time and experience time
     * @return the ratio between actual and experience time
     */
    float getActual2ExperienceRatio(){
       // With no completed samples, estimates are used unscaled.
       if (0 == _ratioCnt) {
          return 1.0f;
       }

      // A mean of zero or below falls back to 1.0, so estimates never collapse to zero.
      float ratio = _act2ExpRatioSum / _ratioCnt;      
        //if ratio is unavilable ( 0 or negative), then ratio is set to 1.0f
      return ratio > 0.0f? ratio : 1.0f;
   }

  /*
   * Update the ratio of actual to experience time.
   * A new ratio is calculated using actual and experience time.
   * This ratio will be used to estimate future experience time
   * by making it propotional to the actual time of only completed
   * step.
   */
    void updateActual2ExperienceRatio(long actualStepTime, long experienceStepTime){
       
      // Each completed step adds its own ratio; for example, 90 s actual against 60 s experience
      // adds 1.5.
      _act2ExpRatioSum += actualStepTime * 1.0 / experienceStepTime;
      _ratioCnt++;
   }

  /**
   * Calculate estimated time for substep.
   * Estimated time equals to ratio multiplied by number of sub-step
   * multiplied by experience substep time
   */
    long getEstimatedTime4Substeps(long substepTime, int subStepCnt){
      // For example, 20000 ms × 3 substeps × ratio 1.5 gives 90000 ms.
      return (long)(substepTime * subStepCnt * getActual2ExperienceRatio());
   }
   
  /**
   * Calculate estimated time for steps of operation
   * Estimated of step is the sum of the estimated time of substeps.
   * And the estimated time for substep equals to ratio multiplied by number
   * of sub-step multiplied by experience substep time
   */
    long getEstimatedTime4Steps(NDUStep [] steps){
       long   estimatedTime = 0;      

       StringBuilder sb = new StringBuilder();
       sb.append("estimated overall time, ratio = ").append(getActual2ExperienceRatio()).append(LINE_SEPARATOR);
       for(int i=0; i < steps.length; i++){

            
          // Each step computes its own estimate through this estimator, so the current ratio
          // applies to every step.
          long  stepTime = steps[i].getEstimatedTime( this);

          sb.append(steps[i].getStepName()).append(":").append(stepTime).
            append(" (").append(steps[i].getSubStepTime()).
            append("*").append(steps[i].getNumSubStep()).
            append("); " ).append(LINE_SEPARATOR);


          estimatedTime += stepTime;
          
      }

      // The per-step breakdown is logged together with the ratio used.
      SMS.log(_pw, sb.toString(), "TimeEstimator.getEstimatedTime4Steps");

      return estimatedTime;
      
   }
  
    
}
