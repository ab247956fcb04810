/*
 * Event carrying an arbitrary object, possibly null, with its source to
 * IMonitorListener.objectMonitored.
 */
package com.emc.clariion.svcframework.events;

import java.util.EventObject;

public class MonitorEvent extends EventObject {
        
    private Object object;
    
    public MonitorEvent(Object source, Object object) {
        super(source);
        this.object = object;
    }
    
    public Object getObject() {
        return object;
    }
}
