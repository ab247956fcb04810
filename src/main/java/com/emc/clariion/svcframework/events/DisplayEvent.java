/*
 * Event for IDisplayObjectListener that carries a display object plus a state saying whether it
 * was loaded or unloaded.
 */
package com.emc.clariion.svcframework.events;

import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;

import java.util.EventObject;

public class DisplayEvent extends EventObject {
    
    public static final int LOAD = 0;
    public static final int UNLOAD = 1;
    
    /**
     * Meant to hold LOAD or UNLOAD, but the constructor accepts any int without checking it.
     */
    private int state;
    private IGenericObject object;
    
    public DisplayEvent(Object source, IGenericObject object, int state) {
        super(source);
        this.state = state;
        this.object = object;
    }
    
    public int getState() {
        return state;
    }
    
    public IGenericObject getOjbect() {
        return object;
    }
}
