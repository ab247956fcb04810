/*
 * Contract for evaluators that turn the packages being installed into a WarningItem; the
 * implementations shown return null when no warning applies.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning;

import com.emc.navisphere.commapi.interfaces.INaviObject;

import java.util.AbstractList;

public interface IPackageWarningEvaluator {
    public WarningItem getWarningItem(AbstractList<INaviObject> installingPkgs);
}
