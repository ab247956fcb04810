/*
 * Contract for a step that returns, as a string, its own choice of the next step.
 */
package com.emc.navisphere.gui.common.utilities.JNfxWizard;

public interface INfxDecisionStep
{
	public String decideNextStep();

}
