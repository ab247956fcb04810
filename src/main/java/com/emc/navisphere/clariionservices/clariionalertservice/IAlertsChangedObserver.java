/*
 * Callbacks for components that track alerts: one alert deleted or changed, a new alert count, and
 * flags for alert state and initialization.
 */
package com.emc.navisphere.clariionservices.clariionalertservice;

import com.emc.navisphere.gui.wrappers.JNavi_Alert;

public interface IAlertsChangedObserver
{
    public void alertDeleted(JNavi_Alert alert);

    public void alertChanged(JNavi_Alert alert);

    public void alertCountChanged(int alertCount);

    public void alertStateChanged(boolean enabled);

    public void alertInitChanged(boolean enabled);
}
