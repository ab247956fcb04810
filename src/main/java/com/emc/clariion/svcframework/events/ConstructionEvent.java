/*
 * Event pairing a source with a GenericObject, delivered to
 * IConstructionListener.objectConstructed; getObject returns the same reference the constructor
 * received.
 */
package com.emc.clariion.svcframework.events;

import com.emc.clariion.svcframework.ObjectBroker.GenericObject;

import java.util.EventObject;

public class ConstructionEvent extends EventObject {
        
    private GenericObject object;
    
    public ConstructionEvent(Object source, GenericObject object) {
        super(source);
        this.object = object;
    }
    
    public GenericObject getObject() {
        return object;
    }

}
