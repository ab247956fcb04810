package com.emc.celerra.commapi.events;

import java.util.EventObject;

/**
 * The <code>UpdateGUIEvent</code> class represents an updated GUI event
 * that is fired when a job or group of jobs that supports dynamic GUI updates
 * executes.
 */
public class UpdateGUIEvent extends EventObject
{
  // Define task types that can fire update GUI events
  public static final int TYPE_UNKNOWN = 0;
  /**
   * Values 0 to 6 must stay distinct because listeners compare against these constants, and the
   * constructor accepts any int unchecked.
   */
  public static final int TYPE_SEQUENCE_STARTED = 1;
  public static final int TYPE_SEQUENCE_ENDED = 2;
  public static final int TYPE_TASK_STARTED = 3;
  public static final int TYPE_TASK_UPDATED = 4;
  public static final int TYPE_TASK_ENDED = 5;
  public static final int TYPE_TASK_TIMEOUT = 6;
  
  private Object m_dataObject; // data object sent from the task to update the GUI for this event
  
  /**
   * Holds one of the TYPE_ constants, fixed at construction.
   */
  private int m_eventType;
  
  /**
   * Creates a new instance of the class.
   *
   * @param source is the task firing the event.
   * @param eventType is one of the task types defined in this
   * class, such as TYPE_SEQUENCE_STARTED or TYPE_TASK_STARTED, and used
   * by the listener to determine what type of event fired.
   * @param dataObject is the data object sent with the event, which
   * is used by the listener to update the GUI.
   */
  public UpdateGUIEvent(Object source, int eventType, Object dataObject)
  {
    // EventObject rejects a null source with IllegalArgumentException; dataObject may be null,
    // since nothing checks it.
    super(source);
    m_eventType = eventType;
    m_dataObject = dataObject;
  }

  /**
   * Returns the data object sent by the task with this event.
   *
   * @return The data object sent with this event.
   */
  public Object getDataObject()
  {
    return m_dataObject;
  }
  
  /**
   * Returns the event type.
   *
   * @return The event type of this event - e.g. TYPE_TASK_STARTED or TYPE_TASK_ENDED.
   */
  public int getEventType()
  {
    return m_eventType;
  }
}
