package com.emc.navisphere.gui.common.utilities.JNfxWizard;

/**

        Saves the current state of the Navigator buttons and reverts the buttons back
        to the prior state when restoreButtonStates() is called.
        If more buttons are added to the Navigator, add them here

 */
public class WizardNavigatorStateManager
{
    // Constants
    public static final int BACK_BUTTON      = 1;
    /**
     * The constants are distinct powers of two, so they combine into one mask: BACK_BUTTON |
     * CANCEL_BUTTON is 9.
     */
    public static final int NEXT_BUTTON      = 2;
    public static final int FINISH_BUTTON    = 4;
    public static final int CANCEL_BUTTON    = 8;

    private WizardNavigator _nav        = null;

    private boolean _backState          = true;
    private boolean _nextState          = true;
    private boolean _finishState        = true;
    private boolean _cancelState        = true;


    /**
     * Constructor.
     * @param   navigator   The navigator object whose buttons will have the state change.
     */
    public WizardNavigatorStateManager(WizardNavigator navigator)
    {
        // The snapshot is taken once, here; later changes made through the navigator are not
        // tracked. navigator must be non-null.
        _nav = navigator;

        _backState = _nav.getBackEnabled();
        _nextState = _nav.getNextEnabled();
        _finishState = _nav.getFinishEnabled();
        _cancelState = _nav.getCancelEnabled();
    }

    /**
     * Control which buttons change state and to which state. Given the appropriate constants,
     *  the buttons states can be changed. Like so:
     * <p>
     * setNavigationButtonStates(WizardNavigatorStateManager.NEXT_BUTTON, true) would enable the Next button.
     * <p>
     * setNavigationButtonStates(WizardNavigatorStateManager.FINISH_BUTTON, false) would disable the Finish button.
     * <p>
     * setNavigationButtonStates(WizardNavigatorStateManager.BACK_BUTTON | WizardNavigatorStateManager.CANCEL_BUTTON , false)
     *      would disable the Back and Cancel buttons.
     * @param   whichButtons    Which buttons to change state for..
     * @param   bState          New state to set.
     */
    public void setNavigationButtonStates(int whichButtons, boolean bState)
    {
        // Buttons whose bit is not in the mask are left untouched; other bits are ignored, and a
        // mask of 0 changes nothing.
        if ((whichButtons & BACK_BUTTON) !=0)
           _nav.setBackEnabled(bState);

        if ((whichButtons & NEXT_BUTTON) !=0)
           _nav.setNextEnabled(bState);

        if ((whichButtons & FINISH_BUTTON) !=0)
           _nav.setFinishEnabled(bState);

        if ((whichButtons & CANCEL_BUTTON) !=0)
           _nav.setCancelEnabled(bState);
    }

    /**
     * Overload of setNavigationButtonStates(int, boolean). Sets all buttons to true or false.
     * @param   bState  , state to set the buttons.
     */
    public void setNavigationButtonStates(boolean bState)
    {
        // All four bits together give the mask 15.
        setNavigationButtonStates(BACK_BUTTON | NEXT_BUTTON | FINISH_BUTTON | CANCEL_BUTTON, bState);
    }

    /**
     * Restore the state of the buttons to what they were when the class
     * was first instantiated.
     */
    public void restoreButtonStates()
    {
        // Restores the construction-time snapshot, not the state from before the most recent
        // change.
        _nav.setBackEnabled(_backState);
        _nav.setNextEnabled(_nextState);
        _nav.setFinishEnabled(_finishState);
        _nav.setCancelEnabled(_cancelState);
    }

}
// END WizardNavigatorStateManager
