/*
 * Defines the observable contract for one progress entry: a title, one of four states, a
 * completion percentage, a message and an optional extra component. Setters are expected to notify
 * registered change listeners, which lets a view redraw itself from the model's current values.
 */
package com.emc.navisphere.service.SystemReports.util.progressItems;

import java.awt.Component;

import javax.swing.event.ChangeListener;

/**
 * Representation of a single progress item.
 */
public interface IProgressItemModel
{
   static enum ProgressItemState {NOT_STARTED, IN_PROGRESS, COMPLETED, ERROR}
   
   public String getTitle();
   
   public void setTitle(String title);
   
   public ProgressItemState getState();
   
   public void setState(ProgressItemState state);
   
   public int getPercentComplete();
   
   public void setPercentComplete(int percentComplete);
   
   public String getMessage();
   
   public void setMessage(String message);
   
   public Component getCustomComponent();
   
   public void setCustomComponent(Component custom);
   
   public void addChangeListener(ChangeListener listener);
   
   public void removeChangeListener(ChangeListener listener);
}
