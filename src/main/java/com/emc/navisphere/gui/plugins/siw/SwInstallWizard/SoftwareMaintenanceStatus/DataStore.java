/*
 * Holds the progress state of an NDU software operation for the SMS display, and estimates how
 * much time the operation has left. The constructor reads step definitions from SMS.xml into two
 * maps: one from property name to lower-cased step name, and one from that name to an NDUStep. It
 * then links each MASTER/SLAVE step to its peer. After an NDU call, the caller sets naviSteps,
 * subSteps, stepsCompleted, subStepsCompleted and bInstallCompleted, then calls initAfterNDUCall
 * to build the ordered _nduSteps array that the later step, time and update methods index into.
 * Recorded substep times go into the steps and into a shared TimeEstimator ratio, and both feed
 * the overall estimates.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Storing all the needed data for the SMS tool. This contains all the SMS
 * related info for UI to display. All info should be kept in this store.
 */
public class DataStore {
   /**
    * NDUStep has 3 potential stages
    */
   enum StepState {
      /**
       * getOverallProgress stops summing at the first step whose state is not COMPLETE.
       */
      NOT_RUN, RUNNING, COMPLETE
   }

   String result = "";
   boolean bInstallCompleted;
   int subStepsCompleted;
   /**
    * Index of the current step in _nduSteps; a value equal to the array length means every step is
    * done.
    */
   int stepsCompleted;
   /**
    * Step names reported by the NDU call, in run order; initAfterNDUCall matches them
    * case-insensitively against the SMS.xml names.
    */
   public String naviSteps[];
   /**
    * Substep count for the step at the same index in naviSteps; it is read only for recognized
    * steps.
    */
   int subSteps[];
   String sWUsedValues[];
   String operationName = "";
   long operationStartTime;
   long currentArrayTime;
   long operationFinishTime;
   boolean bShowTimeoutMsg = false;
   /**
    * Starts at construction time.
    */
   long lastUpdatedTime = 0;
   static final int DEFAULT_SUB_STEP_TIME = 30000; // millisecond
   String tLStep = "";
   String tLOperation = "";

   boolean pollingTimeout = false;

   boolean bErrorDuringOperation = false;

   // ordered steps
   private NDUStep _nduSteps[] = null;

   INaviObject subSystem = null;

   // If the first monitor was a call after an NDU operation, then ignore it
   private boolean _ignoreCurrentMonitorSubstep = true;
   /**
    * One estimator shared by all steps: updateActualTime4Step adjusts its actual-to-experience
    * ratio, and the overall and per-step estimates read it.
    */
   private TimeEstimator _timeEstimator = null;

   /**
    * Keyed by lower-cased step name, so lookups must lower-case first.
    */
   private HashMap<String, NDUStep> _hM;

   /**
    * Property name to lower-cased step name; getNDUStep goes through this map and then _hM.
    */
   private Map<String, String> _stepMap;

   private static final String _SMSConfigPath = "SMS/SMS.xml";
   private static final String LINE_SEPARATOR = System.getProperty("line.separator");
   
   private static final String UNDERSCORE_DETAIL = "_DETAIL";
   private static final String UNDERSCORE_INFO = "_INFO";
   private static final String PROPERTY_MASTER = "MASTER";
   private static final String PROPERTY_SLAVE = "SLAVE";
   
   private JNfxResourceManager _rscMgr = null;

   private PrintWriter _pw = null;

   public DataStore(JNfxResourceManager p_rscMgr, PrintWriter p_pw,
         INaviObject p_subSystem, boolean ignoreCurrentMonitorSubstep)
         throws Exception {
      subSystem = p_subSystem;
      _rscMgr = p_rscMgr;
      _pw = p_pw;
      _ignoreCurrentMonitorSubstep = ignoreCurrentMonitorSubstep;
      _timeEstimator = new TimeEstimator(_pw);
      _hM = new HashMap<String, NDUStep>();
      _stepMap = new HashMap<String, String>();

      JNfxDOMParser _SMSParser = null;
      // A parser failure is logged and rethrown, so no store is built without step definitions.
      try {
         _SMSParser = new JNfxDOMParser(_SMSConfigPath);
      } catch (Exception _e) {
         SMS.log(_pw, "Exception creating : _SMSParser" + _e,
               "DataStore.DataStore");
         throw _e;
      }
      // Only the root element's children are scanned; nodes not named "step" (such as whitespace
      // text) are skipped.
      NodeList nodeList = _SMSParser.getDocument().getFirstChild()
            .getChildNodes();

      for (int i = 0; i < nodeList.getLength(); i++) {
         Node node = nodeList.item(i);
         if (!node.getNodeName().equals("step")) {
            continue;
         }
         // _getValue yields "" for a missing attribute, so a step with no subStepTime makes
         // Integer.parseInt throw NumberFormatException out of the constructor.
         String stepName = _getValue(node, "name");
         String propertyName = _getValue(node, "propertyName");
         String subStepTime = _getValue(node, "subStepTime");
         NDUStep step = new NDUStep(_pw);
         step.setStepName(stepName.toLowerCase());
         step.setPropertyName(propertyName);
			// The XML gives seconds; for example 45 becomes 45000 ms.
			step.setSubStepTime(Integer.parseInt(subStepTime) * 1000); // seconds
																		// to
																		// millisecond
         if ("Waiting due to NDU delay".equalsIgnoreCase(step
               .getStepName())) {
            step.setFixedTimeStep(true);
         }
			// With duplicate step names, the later entry replaces the earlier one.
			_hM.put(stepName.toLowerCase(), step); // steps for operation are
													// recognized case
													// insensitive
         _stepMap.put(propertyName, stepName.toLowerCase());
      }

      // peerStep
      for (String propName : _stepMap.keySet()) {
         String peerPropName = null;
         if (propName.contains(PROPERTY_MASTER)) {
            peerPropName = propName.replaceAll(PROPERTY_MASTER, PROPERTY_SLAVE);
         } else if (propName.contains(PROPERTY_SLAVE)) {
            peerPropName = propName.replaceAll(PROPERTY_SLAVE, PROPERTY_MASTER);
         }
         if (null == peerPropName) {
            continue;
         }
         NDUStep thisStep = getNDUStep(propName);
         // Null when the swapped property is not defined, which leaves the step with a null peer.
         NDUStep peerStep = getNDUStep(peerPropName);
         if (thisStep != null) {
            thisStep.setPeerStep(peerStep);
         }
      }

      // Sets a static delimiter that SMSUtility uses for every time string.
      SMSUtility.timeDelimiter = _rscMgr
            .getString("SMS_TIME_DELIMITER");
      lastUpdatedTime = System.currentTimeMillis();
   }

   /**
	 * Maps a step property name to the lower-cased step name defined in
	 * SMS.xml.
	 */
   public String getNaviStepName(String propName) {
      return _stepMap.get(propName);
   }

   /**
    * Returns null for a null or unknown property name, so callers need not check first.
    */
   private NDUStep getNDUStep(String propName) {
      if (null == propName) {
         return null;
      }
      String stepName = getNaviStepName(propName);
      if (null == stepName) {
         return null;
      }

      return _hM.get(stepName);
   }

   /**
    * Returns "" when the node has no attributes; an absent attribute makes getNamedItem return
    * null, and the caught NullPointerException keeps "".
    */
   private String _getValue(Node stepNode, String prop) {
      String value = "";
      if (stepNode.hasAttributes()) {
         NamedNodeMap nnm = stepNode.getAttributes();

         try {
            value = nnm.getNamedItem(prop).getNodeValue();
         } catch (NullPointerException npe) {

         }
      }
      return value;
   }

   // must be called after NDU call
   public void initAfterNDUCall() {
      String method = "DataStore.initAfterNDUCall()";
      _nduSteps = new NDUStep[naviSteps.length];

      for (int i = 0; i < naviSteps.length; i++) {
         // must compare step name case insensitive.
         NDUStep nduStep = _hM.get(naviSteps[i].toLowerCase());
         // An unknown name gets a fresh NDUStep with its raw name and the "unavailable" text, and
         // no substep count is set.
         if (null == nduStep) {
            _nduSteps[i] = new NDUStep(_pw);
            _nduSteps[i].setStepName(naviSteps[i]);
            String stepUnavailable = _rscMgr
                  .getString("NDU_PROGRESS_INFO_UNAVIALABLE");
            _nduSteps[i].setStepDetail(stepUnavailable);
            _nduSteps[i].setStepFailureInfo(stepUnavailable);
            SMS.log(_pw,
                  "Unrecognized NDU step found: " + naviSteps[i], method);
         } else {
            String propName = nduStep.getPropertyName();
            // From here the step's name is the localized resource text, not the lower-cased key,
            // but _hM keeps the key, so later lookups still work.
            nduStep.setStepName(_rscMgr.getString(propName));
            nduStep.setStepDetail(_rscMgr.getString(propName + UNDERSCORE_DETAIL));
            nduStep.setStepFailureInfo(_rscMgr.getString(propName + UNDERSCORE_INFO));
            nduStep.setNumSubStep(subSteps[i]);
            _nduSteps[i] = nduStep;
         }
      }
      // The remaining time is the estimated total minus the completed time; for example, 600000
      // minus 240000 gives processTime(360000).
      if (!bInstallCompleted) {
         tLOperation = SMSUtility.processTime(getEstimatedOverallTime()
               - getOverallProgress());
      } else
         tLOperation = SMSUtility.processTime(0);

      SMS.log(_pw, toString(), method);
      for (NDUStep ns : _nduSteps) {
			SMS.log(_pw, ns.toString(), method);
      }
   }

   NDUStep[] getNduSteps() {
      return _nduSteps;
   }

   int getNumberOfSteps() {
      // Returns -1 before initAfterNDUCall, which tells "not built" apart from zero steps.
      return null == _nduSteps ? -1 : _nduSteps.length;
   }

   String[] getNamesOfAllSteps() {
      if (null == _nduSteps) {
         return new String[0];
      }
      String names[] = new String[_nduSteps.length];
      for (int i = 0; i < _nduSteps.length; i++) {
         names[i] = _nduSteps[i].getStepName();
      }

      return names;
   }

   String getCurrentStepName() {
      // Once all steps are done, the last step's name is shown instead of indexing past the end.
      if (stepsCompleted == _nduSteps.length) {
         return _nduSteps[stepsCompleted - 1].getStepName();
      } else if (stepsCompleted >= 0 && stepsCompleted < _nduSteps.length) {
         return _nduSteps[stepsCompleted].getStepName();
      } else {
         return "";
      }
   }

   /**
    * Estimated time of the current step; if all the steps are complete, the
    * estimated time of the last step.
    */
   long getEstimatedTimeOfCurrentStep() {
      NDUStep nduStep = null;
      if (stepsCompleted < _nduSteps.length) {
         nduStep = _nduSteps[stepsCompleted];
      } else {
         nduStep = _nduSteps[_nduSteps.length - 1];
      }
      // The step computes its own estimate using the shared estimator's current ratio.
      return nduStep.getEstimatedTime(_timeEstimator);
   }

   /**
    * Actual time of the current step; if all the steps are complete, the
    * theory time of the last step.
    */
   long getProgressOfCurrentStep() {
      if (stepsCompleted < _nduSteps.length) {
         return _nduSteps[stepsCompleted].getActualStepTime();
      } else {
         return _nduSteps[_nduSteps.length - 1].getTheoryStepTime();
      }
   }

   /**
    * If all steps are completed, this function returns the overall
    * progressed time; otherwise, it returns the estimated overall time
    * calculated by the time estimator.
    */
   long getEstimatedOverallTime() {
      // When every step is done, the estimate equals the actual progress, so initAfterNDUCall
      // shows zero time left.
      if (stepsCompleted >= _nduSteps.length) {
         return getOverallProgress();
      }

      return _timeEstimator.getEstimatedTime4Steps(_nduSteps);
   }

   /**
    * Sum of the actual step times of the leading completed steps.
    */
   long getOverallProgress() {
      long pastTime = 0L;
      // The sum stops at the first step that is not complete; for states COMPLETE, RUNNING,
      // COMPLETE, only the first step's time counts.
      for (int k = 0; k < _nduSteps.length
            && StepState.COMPLETE == _nduSteps[k].getState(); k++) {
         pastTime += _nduSteps[k].getActualStepTime();
      }
      return pastTime;
   }

   void updateActualTime4Step(final int stepIndex, final int subIndex,
         final long actualTime) {
      // Out-of-range indexes are ignored without logging.
      if (stepIndex < 0 || subIndex < 0 || stepIndex >= _nduSteps.length
            || subIndex >= _nduSteps[stepIndex].getNumSubStep()) {
         return;
      }
      final String method = "DataStore.updateActualTime4Step";
      NDUStep step = _nduSteps[stepIndex];
      // The flag is read before it is cleared, so only the first call after construction or a
      // re-arm stores the step's default time and skips the ratio update.
      final boolean ignoredSubstep = _ignoreCurrentMonitorSubstep;
      if (ignoredSubstep) {
         _ignoreCurrentMonitorSubstep = false;
         // first call after NDU operation, thus set time to default value
         step.updateActualTime4Substep(subIndex, step.getSubStepTime());
      } else {
         step.updateActualTime4Substep(subIndex, actualTime);
      }
      SMS.log(_pw, "Updated actual time of step " + step.getStepName()
            + " (step " + stepIndex + ") subStep " + subIndex + " to "
            + step.getActualCostTime()[subIndex], method);
      // Ignored first samples and fixed-time steps do not change the ratio, so they cannot skew
      // later estimates.
      if (!ignoredSubstep && !step.isFixedTimeStep()) {
         _timeEstimator.updateActual2ExperienceRatio(actualTime, step.getSubStepTime());
         SMS.log(_pw, "Update Ratio for step " + stepIndex + " substep "
               + subIndex + ", new ratio:"
               + _timeEstimator.getActual2ExperienceRatio(), method);
      }
      // The update is for the step now running: substeps after subIndex up to subStepsCompleted
      // are zeroed. For example, subIndex 1 and subStepsCompleted 4 zero substeps 2 and 3.
      if (stepIndex == stepsCompleted) {
         // try best to set the actual time to the substeps before
         for (int j = subIndex + 1; j < subStepsCompleted; j++) {
            step.updateActualTime4Substep(j, 0);
         }
         step.setCompleteSubsteps(subStepsCompleted);
         return;
      } else if (stepIndex < stepsCompleted) {
         /**
          * For all previous steps, set state to complete and update actual time
          * for the remaining substeps.
          */
         step.setState(StepState.COMPLETE);
         int l = stepIndex + 1;
         while (l < stepsCompleted) {
            NDUStep step2 = _nduSteps[l++];
            step2.setState(StepState.COMPLETE);
            int numSubstep = step2.getNumSubStep();
            // A negative count writes no substep times, but the step is still marked complete.
            if (numSubstep < 0) {
               continue;
            }
            for (int k = 0; k < numSubstep; k++) {
               step2.updateActualTime4Substep(k, 0);
            }
         }
			// set all previous unset substeps to 0 (update these 0s)
         if (stepsCompleted < _nduSteps.length) {
            NDUStep step3 = _nduSteps[stepsCompleted];
            step3.setState(StepState.RUNNING);
            step3.setCompleteSubsteps(subStepsCompleted);
            for (int k = 0; k < subStepsCompleted; k++) {
               step3.updateActualTime4Substep(k, 0);
            }
         }
      }
   }

   /**
    * For steps that are not monitored, the actual cost time is init'd with the
    * theory value
    */
   void initUnmonitoredSteps(int stepsCompleted2, int subStepsCompleted2) {
      final String method = "DataStore.initUnmonitoredSteps";
      SMS.log(_pw, "Update actual time of steps/sub-steps before step "
            + stepsCompleted2 + " sub-step " + subStepsCompleted2
            + " with theory time.", method);
      // Every step before stepsCompleted2 gets theory times for all its substeps, then the current
      // step gets them for its first subStepsCompleted2 substeps.
      for (int i = 0; i < stepsCompleted2; i++) {
			_nduSteps[i].updateFirstSubstepsWithTheoryValue(_nduSteps[i]
					.getNumSubStep());
      }
      // Stops when all steps are already covered, since no current step exists to index.
      if (stepsCompleted2 >= _nduSteps.length) {
         return;
      }
		_nduSteps[stepsCompleted2].updateFirstSubstepsWithTheoryValue(subStepsCompleted2);
   }

   /**
    * Lets a caller re-arm the ignore flag, so the next monitored substep again takes the default
    * time and skips the ratio update.
    */
   void setIgnoreCurrentMonitorSubstep(boolean b) {
      _ignoreCurrentMonitorSubstep = b;
   }

   @Override
   public String toString() {
      // Holds this object's monitor while building the dump; the other methods do not synchronize.
      synchronized (this) {
         StringBuilder sb = new StringBuilder();
         sb.append("================DATA STORE===============").append(
               LINE_SEPARATOR);
         sb.append("lastUpdatedTime:").append(lastUpdatedTime).append(
               LINE_SEPARATOR);
         sb.append("bInstallCompleted:").append(bInstallCompleted).append(
               LINE_SEPARATOR);
         sb.append("naviSteps:").append(
               null == naviSteps ? "null" : Arrays
                     .toString(naviSteps)).append(LINE_SEPARATOR);
         sb.append("subSteps:").append(
               null == subSteps ? "null" : Arrays.toString(subSteps)).append(
               LINE_SEPARATOR);
         sb.append("sWUsedValues:").append(
               null == sWUsedValues ? "null" : Arrays
                     .toString(sWUsedValues)).append(LINE_SEPARATOR);
         sb.append("subStepsCompleted:").append(subStepsCompleted).append(
               LINE_SEPARATOR);
         sb.append("stepsCompleted:").append(stepsCompleted).append(
               LINE_SEPARATOR);
         sb.append("operationName:").append(operationName).append(
               LINE_SEPARATOR);
         sb.append("tLStep:").append(tLStep)
               .append(LINE_SEPARATOR);
         sb.append("tLOperation:").append(tLOperation)
               .append(LINE_SEPARATOR);
         sb.append("result:").append(result).append(LINE_SEPARATOR);
         sb.append("operationStartTime:").append(operationStartTime).append(
               LINE_SEPARATOR);
         sb.append("operationFinishTime:").append(operationFinishTime).append(
               LINE_SEPARATOR);
         sb.append("currentArrayTime:").append(currentArrayTime).append(
               LINE_SEPARATOR);
         sb.append("actual times: ").append(LINE_SEPARATOR);
         if (_nduSteps != null) {
            for (NDUStep s : _nduSteps) {
               String actualTimes = "null";
               // A step with no actual times is printed as "null".
               if (s.getActualCostTime() != null) {
                  actualTimes = Arrays.toString(s.getActualCostTime());
               }
               sb.append(" ").append(s.getStepName()).append(": ").append(
                     actualTimes).append(LINE_SEPARATOR);
            } // for
         } else {
            sb.append(" null").append(LINE_SEPARATOR);
         }
         sb.append("================END OF DATA STORE===============").append(
               LINE_SEPARATOR);
         return sb.toString();
      }// synchronized
   }

}
