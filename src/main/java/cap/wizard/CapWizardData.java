/*
 * Holds the button-enable flags and the aborted and finished outcome of a wizard run, and
 * announces each change to its observers. Each setter stores the new value and notifies with the
 * matching WZD_ACTION_* string, but only when the value actually differs. All flag fields are
 * static, so every instance, clones included, reads and writes one shared set of values. The
 * no-arg constructor resets that set to all enabled, not aborted and not finished.
 */
package cap.wizard;

import java.util.Observable;

public class CapWizardData extends Observable
                           implements Cloneable {
   //---------------------------------------------------------------
   // Class Literal Definitions
   //---------------------------------------------------------------

   public static final String WZD_ACTION_ENABLEBACK   = "EnablePrevious";
   /**
    * Passed as the argument of notifyObservers; CapWizard.update matches them with equals to pick
    * the button to refresh or to quit or finish.
    */
   public static final String WZD_ACTION_ENABLECANCEL = "EnableCancel";
   public static final String WZD_ACTION_ENABLEFINISH = "EnableFinish";
   public static final String WZD_ACTION_ENABLENEXT   = "EnableNext";
   public static final String WZD_ACTION_ENABLERESET  = "EnableReset";
   public static final String WZD_ACTION_CANCEL       = "Cancel";
   public static final String WZD_ACTION_FINISH       = "Finish";

   //---------------------------------------------------------------------------
   // Local Object Definitions
   //---------------------------------------------------------------------------

   private static boolean enableBack   = true;
   /**
    * Static fields belong to the class, so a change made through one instance is seen by every
    * other.
    */
   private static boolean enableCancel = true;
   private static boolean enableFinish = true;
   private static boolean enableNext   = true;
   private static boolean enableReset  = true;

   private static boolean isAborted  = false;
   private static boolean isFinished = false;

   //---------------------------------------------------------------------------
   // Constructor
   //---------------------------------------------------------------------------

   public CapWizardData() {
      // Resets the shared flags, so creating any new instance also changes what existing instances
      // report.
      enableBack   = true;
      enableCancel = true;
      enableFinish = true;
      enableNext   = true;
      enableReset  = true;

      isAborted  = false;
      isFinished = false;
   }

   //---------------------------------------------------------------------------
   // Copy Constructor
   //---------------------------------------------------------------------------

   public CapWizardData( CapWizardData org ) {
   }

   //---------------------------------------------------------------------------
   // Override Object Methods
   //---------------------------------------------------------------------------

   public Object clone() {
      // The copy constructor copies nothing and leaves the shared flags as they are; the clone
      // gets its own empty observer list from Observable's constructor, so observers of the source
      // are not carried over.
      return new CapWizardData( this );
   }

   //---------------------------------------------------------------------------
   // Get Methods
   //---------------------------------------------------------------------------

   public boolean getEnableBack() {
      return enableBack;
   }

   public boolean getEnableCancel() {
      return enableCancel;
   }

   public boolean getEnableFinish() {
      return enableFinish;
   }

   public boolean getEnableNext() {
      return enableNext;
   }

   public boolean getEnableReset() {
      return enableReset;
   }

   public boolean getIsAborted() {
      return isAborted;
   }

   public boolean getIsFinished() {
      return isFinished;
   }

   //---------------------------------------------------------------------------
   // Set Methods
   //---------------------------------------------------------------------------

   public void setEnableBack( boolean enableBack ) {
      // setChanged is needed because Observable.notifyObservers does nothing unless the changed
      // flag is set. Example: with the flag true, setEnableBack(true) sends nothing, while
      // setEnableBack(false) stores false and sends EnablePrevious once.
      if( CapWizardData.enableBack != enableBack ) {
         CapWizardData.enableBack = enableBack;

         setChanged();
         notifyObservers( WZD_ACTION_ENABLEBACK );
      }
   }

   public void setEnableCancel( boolean enableCancel ) {
      if( CapWizardData.enableCancel != enableCancel ) {
         CapWizardData.enableCancel = enableCancel;

         setChanged();
         notifyObservers( WZD_ACTION_ENABLECANCEL );
      }
   }

   public void setEnableFinish( boolean enableFinish ) {
      if( CapWizardData.enableFinish != enableFinish ) {
         CapWizardData.enableFinish = enableFinish;

         setChanged();
         notifyObservers( WZD_ACTION_ENABLEFINISH );
      }
   }

   public void setEnableNext( boolean enableNext ) {
      if( CapWizardData.enableNext != enableNext ) {
         CapWizardData.enableNext = enableNext;

         setChanged();
         notifyObservers( WZD_ACTION_ENABLENEXT );
      }
   }

   public void setEnableReset( boolean enableReset ) {
      if( CapWizardData.enableReset != enableReset ) {
         CapWizardData.enableReset = enableReset;

         setChanged();
         notifyObservers( WZD_ACTION_ENABLERESET );
      }
   }

   /**
    * Sends the Cancel action on any change, including a change back to false.
    */
   public void setIsAborted( boolean isAborted ) {
      if( CapWizardData.isAborted != isAborted ) {
         CapWizardData.isAborted = isAborted;

         setChanged();
         notifyObservers( WZD_ACTION_CANCEL );
      }
   }

   /**
    * Sends the Finish action on any change, including a change back to false.
    */
   public void setIsFinished( boolean isFinished ) {
      if( CapWizardData.isFinished != isFinished ) {
         CapWizardData.isFinished = isFinished;

         setChanged();
         notifyObservers( WZD_ACTION_FINISH );
      }
   }
}
