package com.emc.navisphere.commapi.interfaces;

/**
 * Callback from a queue processor: one method when the queue drains, one for progress text.
 */
public interface IQueueProcessorListener
{
   /**
    * called when the queue has no more items to be processed.
    */
   void queueEmpty();

   /**
    * called by the processor to inform the app of the method being executed
    *
    * @param updateTxt - updated informational message
    */
   void queueUpdate( String updateTxt );
}
