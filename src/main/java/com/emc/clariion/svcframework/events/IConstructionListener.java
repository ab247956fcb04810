/*
 * Callback interface through which construction listeners receive each ConstructionEvent.
 */
package com.emc.clariion.svcframework.events;

import java.util.EventListener;

public interface IConstructionListener extends EventListener {
    
    public void objectConstructed(ConstructionEvent event);
}
