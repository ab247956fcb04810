package com.emc.navisphere.service.svcframework.utility;

/**
 * Splits a button's work into the reaction to the press and the work done after it.
 */
public interface IButtonWorker {

	/**
	 * This will be called every time the button is pressed.  It can update the display.
	 */
	void onButtonPress();

	/**
	 * At some point something will happen.   E.g. the button will be pressed then
	 * a new thread will be loaded to do the actual work.   (Not on the event thread, 
	 * because that would lock up the panel when the events wuere not coming in) 
	 */
	void onPerformWork();

}
