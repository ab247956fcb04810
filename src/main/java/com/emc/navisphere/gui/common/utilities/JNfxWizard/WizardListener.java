package com.emc.navisphere.gui.common.utilities.JNfxWizard;

/**

        The wizard event interface

*/
public interface WizardListener 
{
   // API
   /**
    * This method is called when the JNfxWizard has executed successfully.
    * @param result    The return value (data) to pass to the caller.
    */
   public void finished(Object result);

   /**
    * This method is called when the JNfxWizard has been canceled.
    */
   public void canceled();
}
// END WizardListener
