package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import java.util.ArrayList;

/**

        The wizard state machine interface

 */
public interface StateMachine
{
   // API
   /**
    * Get the ID of  the next transition from this step.
    * @param forward Indicates the direction of travel through the state machine.
    * @return ID of the next wizard step.
    */
    public String   getNext(boolean forward, ArrayList caDataModel);

   /**
    * Get the previous transition to this step.
    * @param   forward The direction of travel through the state machine.
    * @return The ID of the previous wizard step.
    */
    public String   getPrevious(boolean forward);
}
// END StateMachine
