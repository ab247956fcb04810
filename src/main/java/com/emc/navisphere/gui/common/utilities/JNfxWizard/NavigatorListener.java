/*
 * Listener registered with a WizardNavigator, with one no-argument callback each for next, back,
 * cancel and finish.
 */
package com.emc.navisphere.gui.common.utilities.JNfxWizard;

/**

        Navigator Listener

 */
public interface NavigatorListener
{
    // API
    public void nextStep();
    public void backStep();
    public void cancel();
    public void finish();
}
// END NavigatorListener
