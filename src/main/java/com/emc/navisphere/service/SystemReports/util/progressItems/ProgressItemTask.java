package com.emc.navisphere.service.SystemReports.util.progressItems;

import com.emc.navisphere.commapi.stateManagement.JobAdapter;

import java.awt.Component;

import javax.swing.event.ChangeListener;

/**
 * A {@link ProgressItemTask} provides a tandem implementation of {@link IProgressItemModel} and
 * {@link JobAdapter}. After creation, a ProgressItemTask can be added to a {@link ProgressItemsPanel},
 * and work can be executed using the standard {@link JobAdapter} "_runModule" method mechanism.
 * 
 * ProgressItemTask delegates its {@link IProgressItemModel} behavior to a nested
 * {@link DefaultProgressItemModel} instance.
 */
public abstract class ProgressItemTask extends JobAdapter implements IProgressItemModel
{
   /**
    * Every model call is delegated here. Listeners receive events whose source is this inner
    * model, not the task.
    */
   private IProgressItemModel model = new DefaultProgressItemModel();
   
   
   public ProgressItemTask(String title)
   {
      // The model field is assigned after the JobAdapter constructor returns and before this body
      // runs.
      setTitle(title);
   }
   
   public abstract boolean process();
   
   
   // Returns 2 on success and -1 on failure.
   protected int _runModule() throws Exception
   {
      // Each setState fires a change, so listeners see IN_PROGRESS before process() starts. If
      // process() throws, the state stays IN_PROGRESS and the exception propagates.
      setState(ProgressItemState.IN_PROGRESS);
      boolean success = process();
      if (success)
         setState(ProgressItemState.COMPLETED);
      else
         setState(ProgressItemState.ERROR);
      return success ? 2 : -1;
   }

   public void setErrorMessage(String message, String details)
   {
      // Concatenation turns a null argument into the text "null". This fires two events: the
      // message change first, then ERROR.
      setMessage(message + "\n\n" + details);
      setState(ProgressItemState.ERROR);
   }
   
   public void addChangeListener(ChangeListener listener)
   {
      model.addChangeListener(listener);
   }

   public String getMessage()
   {
      return model.getMessage();
   }

   public int getPercentComplete()
   {
      return model.getPercentComplete();
   }

   public ProgressItemState getState()
   {
      return model.getState();
   }

   public String getTitle()
   {
      return model.getTitle();
   }

   public void removeChangeListener(ChangeListener listener)
   {
      model.removeChangeListener(listener);
   }

   public void setMessage(String message)
   {
      model.setMessage(message);
   }

   public void setPercentComplete(int percentComplete)
   {
      model.setPercentComplete(percentComplete);
   }

   public void setState(ProgressItemState state)
   {
      model.setState(state);
   }

   public void setTitle(String title)
   {
      model.setTitle(title);
   }

   public Component getCustomComponent()
   {
      return model.getCustomComponent();
   }

   public void setCustomComponent(Component custom)
   {
      model.setCustomComponent(custom);
   }   
}
