package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.utility.SwingWorker;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.Action;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Class that supplies a button that can execute work from a separate thread in
 * in its actionPeformed()
 */
public class JWorkerButton extends JButton{
   
   /**
    * Created at field initialisation, which runs before the constructor body, so setModel below
    * can install it.
    */
   private WorkerButtonModel _buttonModel = new WorkerButtonModel();
   private IButtonWorker _workerIF = null;
   
   public JWorkerButton(){
      this(null, null); // Create button with no text or icon
   }
   
   public JWorkerButton(Icon icon){
      this(null, icon); // Create button with icon and no text
   }
   
   public JWorkerButton(String text){
      this(text, null); // Create button with text and no icon
   }
   
   public JWorkerButton(Action a){
      // The action is applied after the defaults, so its text and icon replace the empty ones.
      this(); // Call button ctor with default text and icon
      setAction(a);// Set action that will dicate how button looks
   }
   
   public JWorkerButton(String text, Icon icon){
      // Call superclass con structor
      super();
      
      // Specify our custom ButtonModel
      setModel(_buttonModel);
      
      // Set text/icon as well as defaults for other properties
      init(text, icon);
   }
   
   /**
    * This method provides the client object with a reference to the work object
    * that is to be executed from the actionPeformed() method. In essence, it 
    * provides the callback functionality
    */
   public void setWorker(IButtonWorker workerIF){
      _workerIF = workerIF;
   }
   
   /**
    * Returns null only because construct must yield an Object; the result is never used.
    */
   private Object _performWork(){
      
      if( _workerIF != null ){
         _workerIF.onPerformWork();
      }

      return null;
   }
   
   private class WorkerButtonModel extends DefaultButtonModel{
      
      AWTEvent _currentEvent = null;
      
      /**
       * Overriding setPressed() to handle button clicks differently.
       * When there is a IButtonWorker object registered with the button 
       * and the user is clicking it, create the SwingWorker and enque the work
       * object.
       */
      public void setPressed(boolean b){
         // True only when a pressed, armed, enabled button is released, which marks a completed
         // user click. Without a worker the default behaviour is used.
         if( _workerIF != null && !b && isPressed() && isEnabled() && isArmed() ){
            // Saved because endButtonPress runs after the work finishes, when the current event is
            // no longer this click.
            _currentEvent = EventQueue.getCurrentEvent();
            
            // Called before the button is disabled and before the background work starts.
            _workerIF.onButtonPress();
            
            // User has clicked a button that has a worker override
            
            // Disable button so it can't be clicked again
            setEnabled( false );
             
            // Create the worker thread that will execute the
            //  clients work object
            SwingWorker worker = 
               new SwingWorker(){
                  // Contract 1: Enque work object here
                  public Object construct(){
                     
                     // This runs in the worker started below, not in the calling handler.
                     return JWorkerButton.this._performWork();
                  }
               
                  // Contract 2: Called when work done
                  public void finished(){{
                     // Only after this call are the button re-enabled and its ActionListeners
                     // notified.
                     _buttonModel.endButtonPress();
                  }}
               };
             
            // Start our worker, endButtonPress() will be called when the work is done
            worker.start();
         } else {
         // Not a user click or no work object registered, do default action
            super.setPressed(b);
         }
      }
      
      /**
       * ActionListeners hear about a worker click only here, after the work has finished, not when
       * the button is released.
       */
      public void endButtonPress(){
         // Reenable button so it can be clicked again
         setEnabled(true);         
          
         // Set button back to armed state
         setArmed(true);
            
         // Register action and fire event to BasicButtonListener or client 
         int modifier = 0;
         AWTEvent e = _currentEvent;
         if (e instanceof InputEvent) {
            modifier = ((InputEvent)e).getModifiers();
         } else if (e instanceof ActionEvent) {
            modifier = ((ActionEvent)e).getModifiers();
         }
          
         // The event carries the button's action command and the modifiers of the original click.
         fireActionPerformed(
            new ActionEvent(
               this,
               ActionEvent.ACTION_PERFORMED,
               getActionCommand(),
               EventQueue.getMostRecentEventTime(),
               modifier));
      }
   } // end class WorkerButtonModel       
} // end class JWorkerButton
