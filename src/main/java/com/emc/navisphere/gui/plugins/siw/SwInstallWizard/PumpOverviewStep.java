/*
 * Introduces the pump tasks as a wizard step. jbInit lays out fixed text paragraphs around an
 * empty task label, and updateDisplay fills that label from PumpInfo's task list each time the
 * page is shown. Next routes to "NextPumpTask" and Back to "RetryPumpCheck" through the shared
 * state machine. updateDataModel records the direction in PumpInfo, where the manual restore step
 * reads it through getPumpForward.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.IPumpTask;
import com.emc.navisphere.gui.plugins.siw.common.ui.AlignedLabel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PumpOverviewStep extends JNfxWizardStep {
   /**
    * This stays null until setDataModel runs. updateDisplay, updateDataModel and the routing
    * methods all dereference it, so the wizard must set it first.
    */
   private SwInstallWizardData _data = null;
   private AlignedLabel _taskList;
   private static final Dimension PARAGRAPH_SPACE = new Dimension(0, 10);
   private JNfxResourceManager _rscMgr = new JNfxResourceManager(
         "PUMP");

   protected void jbInit() {
      try {
         this.setLayout(new BorderLayout());
         JPanel navigationPanel = new JPanel();
         this.add(navigationPanel, "South");
         // Axis 0 is BoxLayout.X_AXIS, so the navigation label is laid out horizontally along the
         // bottom.
         navigationPanel.setLayout(new BoxLayout(navigationPanel, 0));
         navigationPanel.add(new JLabel(_rscMgr.getString("PUMP_CHECK_NEXT_LABEL")));
         Box contentBox = Box.createVerticalBox();
         // Added without a constraint, the content box goes to the BorderLayout center.
         this.add(contentBox);
         contentBox.add(new AlignedLabel(_rscMgr.getString("PUMP_OVERVIEW_DESCRIPTION_PART1")));
         contentBox.add(Box.createRigidArea(PARAGRAPH_SPACE));
         contentBox.add(new AlignedLabel(_rscMgr.getString("PUMP_OVERVIEW_DESCRIPTION_PART2")));
         contentBox.add(Box.createRigidArea(PARAGRAPH_SPACE));
         contentBox.add(new AlignedLabel(_rscMgr.getString("PUMP_OVERVIEW_TASK_HEADER")));
         // This label is left empty here and holds only the task text that updateDisplay writes.
         this._taskList = new AlignedLabel();
         contentBox.add(this._taskList);
         contentBox.add(new AlignedLabel(_rscMgr.getString("PUMP_OVERVIEW_PRIMUS_CODE")));
         contentBox.add(Box.createRigidArea(PARAGRAPH_SPACE));
         contentBox.add(new AlignedLabel(_rscMgr.getString("PUMP_OVERVIEW_RESTORE_INFO")));
      } catch (Exception e) {
         JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
               "PumpOverviewStep.jbInit()");
      }

   }

   public JNfxWizardData getDataModel() {
      return this._data;
   }

   public void setDataModel(JNfxWizardData data) {
      this._data = (SwInstallWizardData) data;
   }

   public String getNext(boolean forward) {
      if (!forward) {
         return "";
      } else {
         ArrayList list = new ArrayList();
         list.add("NextPumpTask");
         return this._data.getStateMachine().getNext(forward, list);
      }
   }

   public String getPrevious(boolean back) {
      if (!back) {
         return "";
      } else {
         ArrayList list = new ArrayList();
         list.add("RetryPumpCheck");
         return this._data.getStateMachine().getNext(back, list);
      }
   }

   public void updateDisplay() {
      // Next is enabled on this page whatever the task list holds.
      this._data.getWizardNavigator().setNextEnabled(true);
      StringBuilder builder = new StringBuilder();
      Iterator iterator = this._data.getPumpInfo().getPumpTasks().asList()
            .iterator();

      // Each task title fills {0} of PUMP_OVERVIEW_TASK_ENTRY, and the joined entries then fill
      // {0} of PUMP_OVERVIEW_TASK_BODY. Two tasks give the body pattern around two consecutive
      // entries; with no tasks it gets an empty string.
      while(iterator.hasNext()) {
         IPumpTask task = (IPumpTask)iterator.next();
         builder.append(MessageFormat.format(_rscMgr.getString("PUMP_OVERVIEW_TASK_ENTRY"), task.getTitle()));
      }

      String taskBody = MessageFormat.format(_rscMgr.getString("PUMP_OVERVIEW_TASK_BODY"), builder.toString());
      this._taskList.setText(taskBody);
   }

   public void updateDataModel(boolean forward) {
      // Stores the direction on PumpInfo rather than in this step, so later steps can tell how
      // they were reached.
      this._data.getPumpInfo().setPumpForward(forward);
   }
}
