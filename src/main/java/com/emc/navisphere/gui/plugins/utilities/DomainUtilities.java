package com.emc.navisphere.gui.plugins.utilities;

import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;

public class DomainUtilities {
  /**
   * Returns true if an INaviObject is logged out of its scope: its scope state lacks the logged-in
   * flag (1L, which FxScope.setLoggedIn sets).
   *
   * @param naviObject INaviObject whose log in status is sought.
   * @return true if the specified object is logged out of its scope.
   */
  public static boolean isLoggedout(INaviObject naviObject) {
    boolean isLoggedout = false;

    // naviObject must not be null.
    ICimomCluster cimomCluster = naviObject.getInstanceName().getCimomCluster();

    // An object with no cluster counts as logged in.
    if (cimomCluster != null) {
      long scopeState = cimomCluster.getScopeState();
      // Only the logged-in flag in the scope state is tested.
      if (!FxGUIConstants.containsEffect(1L, scopeState))
        isLoggedout = true;
    }

    return isLoggedout;
  }

  public static boolean isLoggedIn(INaviObject naviObject) {
    return !isLoggedout(naviObject);
  }
}
