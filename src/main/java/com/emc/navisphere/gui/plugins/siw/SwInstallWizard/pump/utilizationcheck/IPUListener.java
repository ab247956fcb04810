/*
 * Callback contract through which the checker pushes paired utilization results, collection and
 * start-up errors, and remaining-wait updates to registered observers.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck;

import java.util.List;

public interface IPUListener {

	public void notifyUtilization (List<PUResult> results);

	public void notifyCollectionError(PUCheckException e);

	public void notifyInitError(PUCheckException e);

	public void notityTimeLeft(long timeLeft);
}
