package com.emc.clariion.utility;

/**
 * This interface is implemented by classes that want to drive a generic
 * busy-type button. The class provides a method that is called when the button
 * is pressed and another method is called to actually perform the work done by
 * the button.
 */

public interface IButtonWorker {

    /**
     * This should be implemented to provide the code to be run when the button
     * is pressed.
     */
    public void onButtonPress();

    /**
     * This should be implemented to do the actual work of the button.
     */
    public void onPerformWork();

}
