package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.io.PrintWriter;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.TitledBorder;

/**
 * Drives two progress bars, one for the current step and one for the whole operation. Both count
 * whole seconds, taken from the DataStore's recorded progress plus the time elapsed in the running
 * substep.
 */
public class ProgressMode {

   /** Const */
   private final int MILLI_SECONDS_IN_SECOND=1000;

   /** Members for JComponenets */
   private JPanel _progressContainer;
   private JProgressBar _jStepProgress = null;
   private JProgressBar _jOperationProgress = null;
   private JLabel      _longerThanExpectedMsg = null;
   private JPanel _stepPanel;
   private JPanel _operationPanel;
   private TitledBorder _stepBorder;
   private TitledBorder _operationBorder;

   private JNfxResourceManager _rscMgr=null;

   /** Members for Installer Control Panel Data Store*/
   private DataStore _dS;

   /** Members for Progress Bar */
   private int _stepProgress;
   private int _operationProgress;

   private boolean _bInstallComplete = false;

   /* variables for time settings */
   private int _stepsCompleted = 0;
   private int _subStepsCompleted = 0;
   private long _timeSubStepStarted;

   private String _presentStepName;
   private String _totalTimeRemaining= "";
   private String _stepTimeRemaining= "";

   public static final int NUMBER_OF_STEPS_REQUIRED_TO_CALCULATE_INSTALL_TIME = 2;

   private PrintWriter _pw = null;
   /**
    * Constructor for ProgressMode class takes two parameters as inputs.
    *
    * @param dS a DataStore object. This object, which is shared between
    *        the main class and InstallerControlPanel class, holds all
    *        information of operation, including current step, substep and
    *        assoicated waiting time.
    * @param rscMgr a JNfxResourceManager object which is a wrapper of
    *        ResourceBundle class. This object is used to get localized
    *        resources necessary for creating UI.
    */
   public ProgressMode(DataStore dS, JNfxResourceManager rscMgr) {

      // to initialize members
      _dS = dS;
      _rscMgr = rscMgr;
      _stepTimeRemaining = _rscMgr.getString("NDU_TIME_REM");
      _progressContainer = new JPanel(new BorderLayout());
      // The DataStore is shared with the control panel, so the counters are read as one consistent
      // snapshot under its lock.
      synchronized (_dS) {
         _stepsCompleted = _dS.stepsCompleted;
         _subStepsCompleted = _dS.subStepsCompleted;
         _bInstallComplete = _dS.bInstallCompleted;
         _dS.initUnmonitoredSteps(_stepsCompleted, _subStepsCompleted);
      }
      // Elapsed time for the substep already running is counted from construction, not from when
      // it really began.
      _timeSubStepStarted = System.currentTimeMillis();
      _dS.tLStep = SMSUtility.processTime(_dS.getEstimatedTimeOfCurrentStep());
      _dS.tLOperation = SMSUtility.processTime(_dS.getEstimatedOverallTime());
   }

   /*
    * Methods to support graphic component
    */

   //populate GUI and draw the progress bars
    public void populateGUI(){
       _jStepProgress=new JProgressBar();
       _jStepProgress.setMinimum(0);
       // The bar maximum is in whole seconds; for example, an estimate of 125400 ms gives 125.
       _jStepProgress.setMaximum((int)(_dS.getEstimatedTimeOfCurrentStep()/MILLI_SECONDS_IN_SECOND));
       _jStepProgress.setStringPainted(true);

      _presentStepName = _dS.getCurrentStepName();

      _stepBorder = BorderFactory.createTitledBorder
         (_presentStepName + " " + _dS.tLStep);

       _stepPanel = new JPanel(new BorderLayout());

       _stepPanel.setBorder(_stepBorder);
      
       _longerThanExpectedMsg =
         new JLabel(_rscMgr.getString("NDU_TIME_LONGER_THAN_EXPECTED"));
       _longerThanExpectedMsg.setVisible(false);
       _stepPanel.add(_longerThanExpectedMsg, BorderLayout.NORTH);
       _stepPanel.add(_jStepProgress, BorderLayout.SOUTH);

       _jOperationProgress=new JProgressBar();
       _jOperationProgress.setMinimum(0);
       _jOperationProgress.setMaximum((int)(_dS.getEstimatedOverallTime()/MILLI_SECONDS_IN_SECOND));
       _jOperationProgress.setStringPainted(true);
      
       // With two or fewer steps no overall time is shown, only a "calculating" title.
       if (_dS.getNumberOfSteps() <= NUMBER_OF_STEPS_REQUIRED_TO_CALCULATE_INSTALL_TIME) {
          _operationBorder= BorderFactory.createTitledBorder
             (_parseOperationNameForTimeCalculating(_dS.operationName)); 
       } else {
          _operationBorder= BorderFactory.createTitledBorder
             (_dS.operationName + " " + _dS.tLOperation); 
       }
      
       _operationPanel = new JPanel(new BorderLayout());
       _operationPanel.setBorder(_operationBorder);
       _operationPanel.add(_jOperationProgress, BorderLayout.SOUTH);

       _progressContainer.add(_stepPanel,BorderLayout.NORTH);
      
       _progressContainer.add(_operationPanel,BorderLayout.SOUTH);
       //cap the container height at its preferred size
       _progressContainer.setMaximumSize(_progressContainer.getPreferredSize());
       _progressContainer.repaint();
    }

    public JPanel getPanel() {
       return _progressContainer;
    }

   /**
     * refresh function
     */
   public void refreshGUI() {
      // This must run first because it refreshes _bInstallComplete, tLStep and tLOperation, which
      // the titles below read.
      progressCalculations();

      if (_bInstallComplete) {

          SMS.log(_pw, _dS.toString(), "ProgressMode.InstallComplete");

          _stepBorder.setTitle(_presentStepName.trim() +
                               SMSUtility.timeDelimiter + "  " +
                               _stepTimeRemaining +
                               SMSUtility.timeDelimiter + "  " +
                               SMSUtility.processTime(0) 
                               );
         //Set _totolTimeRemaining to the string in resource bundle
         _totalTimeRemaining= 
            _parseOperationNameForTimeRemaining(_dS.operationName);
         // The resource string is a MessageFormat pattern, and the remaining time is filled in as
         // its argument.
         String str = MessageFormat.format (_totalTimeRemaining, 
                                            SMSUtility.processTime(0) );
         _operationBorder.setTitle(str);
      } else {

         _stepBorder.setTitle(_presentStepName.trim() +
                               SMSUtility.timeDelimiter + "  " +
                               _stepTimeRemaining +
                               SMSUtility.timeDelimiter + "  " +
                               _dS.tLStep);
         if (_dS.getNumberOfSteps() <= 
            NUMBER_OF_STEPS_REQUIRED_TO_CALCULATE_INSTALL_TIME) {
            String str = 
               _parseOperationNameForTimeCalculating(_dS.operationName);
            _operationBorder.setTitle(str);
         } else {
            //Set _totolTimeRemaining to the string in resource bundle
            _totalTimeRemaining= 
               _parseOperationNameForTimeRemaining(_dS.operationName);
            String str = MessageFormat.format (_totalTimeRemaining, 
                                              _dS.tLOperation);
            _operationBorder.setTitle(str);
         }
      }
         
      _progressContainer.repaint();
   }

   /**
    * Shows or hides the warning that the step takes longer than expected,
    * switching the step progress bar to indeterminate mode while shown.
    */
   private void setShowLongerTimeWarning(boolean bDisplay) {
      _longerThanExpectedMsg.setVisible(bDisplay);
      _jStepProgress.setIndeterminate(bDisplay);
      // An empty string hides the percent text while the bar is indeterminate; null restores the
      // default percent text.
      _jStepProgress.setString(bDisplay ? "" : null);
   }

   /**
    * Reads the current step state from the DataStore and updates
    * the progress bars and remaining times accordingly.
    */
   private void progressCalculations() {
      int  stepsCompleted = 0;
      int  subStepsCompleted = 0;

      // Only copies are taken under the lock; the comparison and bar updates below run outside it.
      synchronized (_dS) {
         stepsCompleted = _dS.stepsCompleted;
         subStepsCompleted = _dS.subStepsCompleted;
         _bInstallComplete = _dS.bInstallCompleted;
      }
      /**
       * If the current subStep is still running, no actionPerfomed
       * will be done. ProgressMode will update progress based
       * on the elapsed time.
       */
      if (_subStepsCompleted != subStepsCompleted ||
          _stepsCompleted != stepsCompleted || 
          _bInstallComplete) {

         /**
          * This is a new step or new substep.  Update previous subSteo
          * of DataStore using the elapsed time.   DataStore object is
          * only updated when a new separate activation is started.
          */
         long lTimeofCurrentSubStep = System.currentTimeMillis() - 
                                      _timeSubStepStarted;
         // The actual time is recorded against the old step and substep indices, so this must come
         // before they are overwritten below.
         _dS.updateActualTime4Step(_stepsCompleted, _subStepsCompleted, 
                                   lTimeofCurrentSubStep);
         // Restarts the elapsed-time clock for the new substep.
         _timeSubStepStarted = System.currentTimeMillis();

         setShowLongerTimeWarning(false);

         _subStepsCompleted = subStepsCompleted;
         if (_stepsCompleted != stepsCompleted || _bInstallComplete) {
            _stepsCompleted = stepsCompleted;
            if (_bInstallComplete) {
               SMS.log(_pw, _dS.toString(), "ProgressMode.InstallComplete.");
               // On completion both bars are filled and both remaining times set to zero. The
               // early return skips _updateProgressBar, so elapsed time cannot move the bars
               // again.
               _jStepProgress.setValue(_jStepProgress.getMaximum());
               _jOperationProgress.setValue(_jOperationProgress.getMaximum());
               _dS.tLOperation = SMSUtility.processTime(0);
               _dS.tLStep = SMSUtility.processTime(0);
               return;
            } else {
               SMS.log(_pw, _dS.toString(), "ProgressMode.StartANewStep");
               _presentStepName = _dS.getCurrentStepName();
            }
         } 

         // The maxima are reset from the current estimates after the actual time is recorded. This
         // drops any extension _updateProgressBar added during the previous substep.
         _jStepProgress.setMaximum((int)(_dS.getEstimatedTimeOfCurrentStep() / 
                                         MILLI_SECONDS_IN_SECOND));
         _jOperationProgress.setMaximum((int)(_dS.getEstimatedOverallTime() / 
                                              MILLI_SECONDS_IN_SECOND));

         SMS.log(_pw,
                 _presentStepName + " substep " +
                  _subStepsCompleted + " starts, update the maximum step progress to " + 
                  _jStepProgress.getMaximum() +
                  ", and maximum overall progress to " + 
                  _jOperationProgress.getMaximum(),
                  "ProgressMode.startNewSubstep()");
      }

      _updateProgressBar();
   }

   /**
    * Step and overall progress are the DataStore progress plus time elapsed in this substep, in
    * ms, truncated to whole seconds.
    */
   private void _updateProgressBar() {
      final String FUNCNAME = "ProgressMode._updateProgressBar";

      long lTimeOfCurrentSubStep = 0;
      lTimeOfCurrentSubStep = System.currentTimeMillis() - 
                              _timeSubStepStarted;
      _stepProgress = (int) ((_dS.getProgressOfCurrentStep() +
                               lTimeOfCurrentSubStep) /
                              MILLI_SECONDS_IN_SECOND );

      _operationProgress = (int) ((_dS.getOverallProgress() +
                                   lTimeOfCurrentSubStep) /
                                   MILLI_SECONDS_IN_SECOND);

      //IF the distance from current time to max time is less than 5 seconds
      int threshold = 5;
      // Near the end, both maxima are pushed out so the bar never fills while the step is still
      // running. For example, max 100 and progress 97 give advance 5+97+1-100 = 3, a new max of
      // 103 and a gap of 6.
      if (_jStepProgress.getMaximum() - _stepProgress
          <= threshold) {

         //then   try to expand the window, 1 more second longer than max
         int advance = threshold + _stepProgress + 1 - 
                       _jStepProgress.getMaximum();

         int befStepMax = _jStepProgress.getMaximum();
         int befOpMax = _jOperationProgress.getMaximum();

         //increase step progress bar
         _jStepProgress.setMaximum(befStepMax + advance);
         //increase operation progress bar
         _jOperationProgress.setMaximum(befOpMax + advance);

         SMS.log(_pw, "Update the step progress to " +
                  _stepProgress + "/" + 
                  _jStepProgress.getMaximum() +
                  ", overall progress to " + 
                  _operationProgress + 
                  "/" + _jOperationProgress.getMaximum(),
                  FUNCNAME);
         int estimated_time = (int)(_dS.getEstimatedTimeOfCurrentStep() / 
                                    MILLI_SECONDS_IN_SECOND);
         // The warning shows once the extended maximum passes twice the estimate; an estimate of
         // 60 s triggers it at a max above 120.
         if (estimated_time > 0 &&
             _jStepProgress.getMaximum() >
             estimated_time * 2) {
            SMS.log(_pw, "The updated max step progress is " + 
                         _jStepProgress.getMaximum() + 
                         " which is twice longer than estimated time " +
                         estimated_time, FUNCNAME);
            setShowLongerTimeWarning(true);
         }
      }

      _jStepProgress.setValue(_stepProgress);
      // Remaining step time is the gap to the maximum, converted back to ms for display.
      _dS.tLStep = SMSUtility.processTime(
                     (_jStepProgress.getMaximum() - 
                      _stepProgress) * MILLI_SECONDS_IN_SECOND
                   );
                                                                             
      // With two or fewer steps the overall bar shows only the "calculating" text and its value is
      // left unchanged.
      if (_dS.getNumberOfSteps() <= NUMBER_OF_STEPS_REQUIRED_TO_CALCULATE_INSTALL_TIME) {
         _jOperationProgress.setString(_rscMgr.getString("NDU_TIME_CALCULATING"));
      }
      else {
         _jOperationProgress.setValue(_operationProgress);
      }
      // The remaining overall time is still computed here even while "calculating" is shown.
      long operationRemaining = _jOperationProgress.getMaximum() - _operationProgress;
      _dS.tLOperation = SMSUtility.processTime(
                          operationRemaining * MILLI_SECONDS_IN_SECOND);
   }
    
   /**
    * Returns the current percent complete. 
    * @return a String representation of the current percent 
    *         complete.
    */
   public String getPercentComplete() {
      // Before populateGUI has run this reports "0%".
      return getProgressOperationPercentComplete() + "%";
   }
                
   /**
    * Returns the progress of current subStep
    * @return percent complete as an int
    */
   public int getProgressSubStepPercentComplete() {
      // JProgressBar object may not have been established yet
      // JProgressBar._jStepProgress should be checked to see if it is not null.
      if (_jStepProgress == null) {
         return 0;
      } else {
         // getPercentComplete returns 0.0 to 1.0; the cast truncates, so 0.999 gives 99.
         return (int) (_jStepProgress.getPercentComplete() * 100);
      }
   }

   /**
    * Returns the overall progress of current operation 
    * @return percent complete as an int
    */
   public int getProgressOperationPercentComplete() {
      // JProgressBar object may not have been established yet
      // JProgressBar._jOperationProgress should be checked to see if it is not null.
      if (_jOperationProgress == null) {
         return 0;
      } else {
         return (int) (_jOperationProgress.getPercentComplete() * 100);
      } 
   }
    
   public void setPrintWriter(PrintWriter pw) {
      _pw = pw;
   }
   
   /**
    * Matches the localized operation name case-insensitively and ignoring surrounding spaces; any
    * other name gets the UNKNOWN text. operationName must not be null.
    */
   private String _parseOperationNameForTimeRemaining(String operationName) {
      if (operationName.trim().equalsIgnoreCase
                        (_rscMgr.getString("NDU_STR_INSTALL")))
         return _rscMgr.getString("NDU_TOTAL_TIME_REMAINING_FOR_INSTALL");
      else if (operationName.trim().equalsIgnoreCase
                             (_rscMgr.getString("NDU_STR_UNINSTALL")))
         return _rscMgr.getString("NDU_TOTAL_TIME_REMAINING_FOR_UNINSTALL");
      else if (operationName.trim().equalsIgnoreCase
                             (_rscMgr.getString("NDU_STR_REVERT")))
         return _rscMgr.getString("NDU_TOTAL_TIME_REMAINING_FOR_REVERT");
      else if (operationName.trim().equalsIgnoreCase
                             (_rscMgr.getString("NDU_STR_COMMIT")))
         return _rscMgr.getString("NDU_TOTAL_TIME_REMAINING_FOR_COMMIT");
      else
         return _rscMgr.getString("NDU_TOTAL_TIME_REMAINING_FOR_UNKNOWN");
   }

   /**
    * Same matching as above, but returns the "calculating" text used while too few steps exist for
    * an overall estimate.
    */
   private String _parseOperationNameForTimeCalculating(String operationName) {
      if (operationName.trim().equalsIgnoreCase
                        (_rscMgr.getString("NDU_STR_INSTALL")))
         return _rscMgr.getString("NDU_TOTAL_TIME_CALCULATING_FOR_INSTALL");
      else if (operationName.trim().equalsIgnoreCase
                             (_rscMgr.getString("NDU_STR_UNINSTALL")))
         return _rscMgr.getString("NDU_TOTAL_TIME_CALCULATING_FOR_UNINSTALL");
      else if (operationName.trim().equalsIgnoreCase
                             (_rscMgr.getString("NDU_STR_REVERT")))
         return _rscMgr.getString("NDU_TOTAL_TIME_CALCULATING_FOR_REVERT");
      else if (operationName.trim().equalsIgnoreCase
                             (_rscMgr.getString("NDU_STR_COMMIT")))
         return _rscMgr.getString("NDU_TOTAL_TIME_CALCULATING_FOR_COMMIT");
      else
         return _rscMgr.getString("NDU_TOTAL_TIME_CALCULATING_FOR_UNKNOWN");
   }
}
