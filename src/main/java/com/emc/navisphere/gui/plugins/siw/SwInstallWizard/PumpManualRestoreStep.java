/*
 * Shows one manually fixed pump task at a time: its title, description and restore instructions,
 * plus a checkbox the user ticks once that task has been restored by hand. The task comes from the
 * manual task list in PumpInfo. That list is moved with moveToRight on a forward display and with
 * moveToLeft on Back, so this one step serves every manual task. getNext and getPrevious route
 * back into this step through "NextPumpManualRestore" while hasLeft (forward) or hasRight (back)
 * reports more.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.IPumpTask;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.PumpInfo;
import com.emc.navisphere.gui.plugins.siw.common.ArchAbacus;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PumpManualRestoreStep extends ActionStep {
   protected JTextArea _actionDescription;
   protected JCheckBox _isManualInstructionConfirmed;
   protected PumpInfo _pumpInfo;
   /**
    * This is the task on display, set in updateDisplay. The checkbox listener acts on it, so
    * updateDisplay must run before the box is clicked.
    */
   private IPumpTask _task;
   private static JNfxResourceManager _rscMgr = new JNfxResourceManager(
         "PUMP");

   protected void jbInit() {
      try {
         super.jbInit();
         _pumpInfo = _data.getPumpInfo();
         _actionDescription = BlendedTextArea.create(new JLabel());
         JProgressBar progressBar = new JProgressBar();
         progressBar.setIndeterminate(true);
         progressBar.setVisible(true);
         progressBar.setPreferredSize(new Dimension(100, 0));
         Box progressBox = Box.createHorizontalBox();
         progressBox.add(Box.createRigidArea(new Dimension(100, 0)));
         progressBox.add(progressBar);
         progressBox.add(Box.createRigidArea(new Dimension(100, 0)));
         CardLayout cardLayout = new CardLayout();
         _actionPanel.setLayout(cardLayout);
         JScrollPane scrollPane = new JScrollPane(_actionDescription,
               JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
               JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
         scrollPane.setBorder(null);
         _actionPanel.add(scrollPane, "description");
         _isManualInstructionConfirmed = new JCheckBox(
               _rscMgr.getString("PUMP_MANUAL_RESTORE_TASK_RESTORED"));
         _isManualInstructionConfirmed.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent event) {
               // Ticking the box calls restore() and unticking it calls fix() on the shown task,
               // so each click flips that task's state.
               if (_isManualInstructionConfirmed.isSelected()) {
                  _task.restore();
               } else {
                  _task.fix();
               }

            }
         });
         _operationPanel.add(_isManualInstructionConfirmed);
         _operationPanel.add(Box.createHorizontalGlue());
      } catch (Exception e) {
         JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
               "PumpManualRestoreStep.jbInit()");
      }

   }

   public void updateDisplay() {
      ArchAbacus manualFixedTasks = _pumpInfo.getManualFixedTasks();
      // Only a forward display advances the list; on the way back, getPrevious has already moved
      // it with moveToLeft.
      if (_pumpInfo.getPumpForward()) {
         manualFixedTasks.moveToRight();
      }

      _task = (IPumpTask) manualFixedTasks.getRightBead();

      try {
         // setSelected fires no ActionEvent, so syncing the box from hasRestored calls neither
         // restore nor fix. Any exception is printed and the page is still filled.
         _isManualInstructionConfirmed.setSelected(_task.hasRestored());
      } catch (Exception e) {
         e.printStackTrace();
      }

      _descriptionTitle.setTitle(_task.getTitle());
      _introduction.setText(_task.getDescription());
      _introduction.setCaretPosition(0);
      _actionDescription.setText(_task.getRestoreInstruction());
      _actionDescription.setCaretPosition(0);
      // Next is offered when the check passed or hasLeft is true; otherwise only Finish is on.
      // Unlike the auto restore step, this step does not look at the bypass flag.
      if (_data.getPumpInfo().getPuCheckResult() == PumpInfo.PuCheckResult.PASS) {
         _navigationInfo.setText(_rscMgr.getString("PUMP_CHECK_NEXT_LABEL"));
         _data.getWizardNavigator().setNextEnabled(true);
         _data.getWizardNavigator().setFinishEnabled(false);
      } else if (_data.getPumpInfo().getManualFixedTasks().hasLeft()) {
         _navigationInfo.setText(_rscMgr.getString("PUMP_CHECK_NEXT_LABEL"));
         _data.getWizardNavigator().setNextEnabled(true);
         _data.getWizardNavigator().setFinishEnabled(false);
      } else {
         _navigationInfo.setText(_rscMgr.getString("PUMP_MANUAL_RESTORE_NAV_CLOSE"));
         _data.getWizardNavigator().setNextEnabled(false);
         _data.getWizardNavigator().setFinishEnabled(true);
      }

   }

   public void updateDataModel(boolean forward) {
      _pumpInfo.setPumpForward(forward);
   }

   public String getPrevious(boolean back) {
      if (!back) {
         return "";
      } else {
         ArrayList list = new ArrayList();
         // The list moves back one step before the test. If hasRight is then true the step
         // re-enters itself; otherwise the base class picks the previous step.
         _pumpInfo.getManualFixedTasks().moveToLeft();
         if (_pumpInfo.getManualFixedTasks().hasRight()) {
            list.add("NextPumpManualRestore");
            return _data.getStateMachine().getNext(back, list);
         } else {
            return super.getPrevious(back);
         }
      }
   }

   public String getNext(boolean forward) {
      if (!forward) {
         return "";
      } else {
         ArrayList list = new ArrayList();
         // While hasLeft is true the step routes to itself for another task, and otherwise to
         // "OK"; the backward path names no target.
         if (_pumpInfo.getManualFixedTasks().hasLeft()) {
            list.add("NextPumpManualRestore");
         } else {
            list.add("OK");
         }

         return _data.getStateMachine().getNext(forward, list);
      }
   }
}
