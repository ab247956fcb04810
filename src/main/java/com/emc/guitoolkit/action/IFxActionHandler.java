package com.emc.guitoolkit.action;

/**
 * 
 * IFXActionHandler is the interface for handling the action based on the
 * action object that is being passed in.
 *
 */
public interface IFxActionHandler extends IFxDisplayHandler {
	

	/**
     * This method will perform an action
     * @param actionObjects list of action sources to be passed to this call to perform the action
     */
    public void performAction(IFxActionSource[] actionObjects);
}
