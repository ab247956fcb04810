package com.emc.navisphere.service.SystemReports.util.progressItems;

import java.awt.Component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Plain bean model. Every setter fires a change to all listeners, even when the new value equals
 * the old one.
 */
public class DefaultProgressItemModel implements IProgressItemModel
{

   protected EventListenerList listenerList = new EventListenerList();

   /**
    * Only one <code>ChangeEvent</code> is needed per model instance since the event's only (read-only)
    * state is the source property. The source of events generated here is always "this". The event is
    * lazily created the first time that an event notification is fired.
    */
   protected transient ChangeEvent changeEvent = null;

   /**
    * Title and message are never null here, because their setters turn null into "".
    * ProgressItemView calls length() on the message and relies on this.
    */
   protected String title = "";

   protected String errorMessage = "";

   protected String errorDetails = "";

   /**
    * Starts as null, not NOT_STARTED. The view shows its default icon for a null state.
    */
   protected ProgressItemState state = null;

   protected int percentComplete = 0;

   protected Component customComponent = null;

   public String getMessage()
   {
      return errorMessage;
   }

   public void setMessage(String message)
   {
      this.errorMessage = message == null ? "" : message;
      fireStateChanged();
   }

   public int getPercentComplete()
   {
      return percentComplete;
   }

   public void setPercentComplete(int percentComplete)
   {
      // No range check. The view treats 0 and 100 as "no bar shown".
      this.percentComplete = percentComplete;
      fireStateChanged();
   }

   public ProgressItemState getState()
   {
      return state;
   }

   public void setState(ProgressItemState state)
   {
      this.state = state;
      fireStateChanged();
   }

   public String getTitle()
   {
      return title;
   }

   public void setTitle(String title)
   {
      this.title = title == null ? "" : title;
      fireStateChanged();
   }

   public Component getCustomComponent()
   {
      return customComponent;
   }

   public void setCustomComponent(Component customComponent)
   {
      this.customComponent = customComponent;
      fireStateChanged();
   }

   public void removeChangeListener(ChangeListener listener)
   {
      listenerList.remove(ChangeListener.class, listener);
   }

   public void addChangeListener(ChangeListener listener)
   {
      listenerList.add(ChangeListener.class, listener);
   }

   /**
    * Send a {@link ChangeEvent}, whose source is this <code>DefaultProgressItemModel</code>, to
    * each <code>ChangeListener</code>. When a <code>ChangeListener</code> has been added to the model,
    * this method needs to be called each time a property changes (a property is described by the
    * existence of a "set" method-- if the value of state x changes, this method should called by setX.)
    */
   protected void fireStateChanged()
   {
      Object[] listeners = listenerList.getListenerList();
      // EventListenerList stores (class, listener) pairs, so the loop steps by two from the end.
      // The listener added last is notified first.
      for (int i = listeners.length - 2; i >= 0; i -= 2)
      {
         if (listeners[i] == ChangeListener.class)
         {
            // Lazily create the event:
            if (changeEvent == null)
               changeEvent = new ChangeEvent(this);
            ((ChangeListener) listeners[i + 1]).stateChanged(changeEvent);
         }
      }
   }
}
