package com.emc.navisphere.gui.common.utilities.JNfxWizard;

/**

        The interface between the wizard data model
        and the GUI navigation component

 */
public interface WizardNavigator
{
    // API
    /**
     * Add a NavigatorListener to the navigator. This allows the vetoing of
     * stepping or canceling.
     * @param   l   Listener to add.
     */
    public void addNavigatorListener(NavigatorListener l);

    /**
     * Remove a NavigatorListener.
     * @param   l   Listener to remove.
     */
    public void removeNavigatorListener(NavigatorListener l);

    /**
     * Set the states of the Navigator Back button
     * @param   bState  State of the Back button.
     */
    public void setBackEnabled(boolean bState);

    /**
     * Set the states of the Navigator Next button
     * @param   bState  State of the Next button.
     */
    public void setNextEnabled(boolean bState);

    /**
     * Set the states of the Navigator Finish button
     * @param   bState  State of the Finish button.
     */
    public void setFinishEnabled(boolean bState);

    /**
     * Set the states of the Navigator Cancel button
     * @param   bState  State of the Cancel button.
     */
    public void setCancelEnabled(boolean bState);

    /**
     * Return the Back button state
     * @return bState   State of the Back button.
     */
    public boolean getBackEnabled();

    /**
     * Return the Next button state
     * @return bState   State of the Next button.
     */
    public boolean getNextEnabled();

    /**
     * Return the Finish button state
     * @return bState   State of the Finish button.
     */
    public boolean getFinishEnabled();

    /**
     * Return the Cancel button state
     * @return bState   State of the Cancel button.
     */
    public boolean getCancelEnabled();
    
    /*
    * Request focus for the Next button
    */
    public void requestNextFocus();

    /*
    * Request focus for the Back button
    */
    public void requestBackFocus();

 
    /*
    * Request focus for the Cancel button
    */
    public void requestCancelFocus();
   
    /*
    * Request focus for the Finish button
    */
    public void requestFinishFocus();
    
}
// END WizardNavigator
