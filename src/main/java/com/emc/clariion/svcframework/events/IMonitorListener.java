/*
 * Callback interface through which monitor listeners receive each MonitorEvent.
 */
package com.emc.clariion.svcframework.events;

import java.util.EventListener;

public interface IMonitorListener extends EventListener {
    
    public void objectMonitored(MonitorEvent event);

}
