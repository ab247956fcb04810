/*
 * Fixed integer indexes 0 to 4 naming the create-session wizard steps, from the instruction step
 * to the summary step.
 */
package com.emc.navisphere.gui.plugins.sancopy.misc;

public class DmConstants
{
	public static final int STEP_INSTRUCTION = 0;
	public static final int STEP_CLARIION_SOURCELUN=1;
	public static final int STEP_SELECTED_SOURCELUN=2;
	public static final int STEP_SESSION_NAME=3;
	public static final int STEP_SUMMARY = 4;
}
